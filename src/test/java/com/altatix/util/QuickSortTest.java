/*
 * Checks QuickSort by subclassing it over an int array: the anonymous subclass supplies swap and
 * compareTo by index, and sort(lo, hi) reorders the array in place through them alone. One test
 * compares a shuffled array against Arrays.sort, the other checks that cells outside the range
 * stay put.
 */
package com.altatix.util;

import static org.junit.Assert.assertArrayEquals;

import java.util.Arrays;
import java.util.Random;

import org.junit.Test;

public class QuickSortTest {

    /**
     * Both bounds are inclusive, so a whole array is sorted with hi = length - 1.
     */
    private static void sort(final int[] data, int lo, int hi) {
        new QuickSort() {
            public void swap(int i, int j) {
                int t = data[i];
                data[i] = data[j];
                data[j] = t;
            }

            public int compareTo(int i, int j) {
                return Integer.compare(data[i], data[j]);
            }
        }.sort(lo, hi);
    }

    @Test
    public void sortsInPlace() {
        // The fixed seed 7 makes every run use the same 500 values, and 0..49 over 500 cells
        // forces many duplicates.
        int[] data = new Random(7).ints(500, 0, 50).toArray();
        int[] expected = data.clone();
        Arrays.sort(expected);
        sort(data, 0, data.length - 1);
        assertArrayEquals(expected, data);
    }

    @Test
    public void sortsOnlyTheGivenRange() {
        int[] data = {9, 5, 3, 4, 1, 0};
        sort(data, 1, 4);
        // Cells 1..4 hold 5, 3, 4, 1 and become 1, 3, 4, 5, while the 9 and 0 at the ends stay
        // untouched.
        assertArrayEquals(new int[] {9, 1, 3, 4, 5, 0}, data);
    }
}
