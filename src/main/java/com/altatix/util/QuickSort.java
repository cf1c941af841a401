package com.altatix.util;

/**
 * QuickSort: It is not a generic algorithm to work directly with java objects;
 * It must implement this abstract class. It must have 2 abstract methods: swap: To swap 2 elements at index i and j with i from 0 to array size - 1; compareTo: Compare 2 elements at
 * index i and j with i from 0 to array size - 1 This method will return as follows: negative: if array[i] < array[j] 0: if array[i] == array[j] positive: if array[i] > array[j]
 * 
 */
public abstract class QuickSort {
    /**
     * Sorts indices lo..hi inclusive. The left part is sorted by recursion, and the right part by
     * the next pass of the loop.
     */
    public void sort(int lo, int hi) {
        while (true) {
            int i = lo, j = hi;
            // The pivot is held as an index, not a copied value. For example, lo=0 and hi=9 give
            // mid=4.
            int mid = (lo + hi) >> 1;

            do {
                // Scans stop at any element equal to the pivot, including the pivot itself.
                while (compareTo(i, mid) < 0) {
                    i++;
                }
                while (compareTo(j, mid) > 0) {
                    j--;
                }

                if (i <= j) {
                    swap(i, j);
                    // keep tracking the pivot element after it was moved
                    if (mid == i) {
                        mid = j;
                    }
                    else if (mid == j) {
                        mid = i;
                    }

                    i++;
                    j--;
                }
            } while (i <= j);

            if (lo < j) {
                sort(lo, j);
            }
            lo = i;
            if (i >= hi) {
                break;
            }
        }
    }

    public abstract void swap(int i, int j);

    public abstract int compareTo(int i, int j);
}
