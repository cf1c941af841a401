package com.obroren.dcm.zoning.common.util;

import java.text.Collator;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

/**
 * The Class NaturalOrderComparator.
 */
public class NaturalOrderComparator implements Comparator<String> {
    
    /** The collator. */
    private final Collator collator = Collator.getInstance(Locale.getDefault());

    
    /**
     * Instantiates a new natural order comparator.
     */
    private NaturalOrderComparator() {
    }
    
    /**
     * Gets the single instance of NaturalOrderComparator.
     * 
     * @return single instance of NaturalOrderComparator
     */
    public static NaturalOrderComparator getInstance() {
        // The holder class loads on first call, so the instance is built lazily, once, without
        // locking.
        return NaturalOrderComparatorHolder.OBJ_INSTANCE;
    }
    
    /** 
     * Nested Class for singleton creation  
     */
    private static class NaturalOrderComparatorHolder {
        /** Singleton NaturalOrderComparator instance. */
        private static final NaturalOrderComparator OBJ_INSTANCE = new NaturalOrderComparator();
        
    }    
    
    /**
     * Checks if is numeric.
     *
     * @param character the character
     * @return true, if is numeric
     */
    private boolean isNumeric(final char character) {
        // ASCII digits only; other Unicode digits are handled as text.
        return character <= '9' && character >='0';
    }
    
    /**
     * Gets a chunk of same categories like only digits or only characters.
     *
     * @param comparedValue the compared value
     * @param valueLength length of the compared value
     * @param markerParam the marker param. Marks the position from where to read the character from.
     * @return a chunk of same category.
     */
    private String getChunkOfSameCategory(final String comparedValue, final int valueLength,
            final int markerParam) {
        final StringBuilder chunksOfSameCharType = new StringBuilder();
        int marker = markerParam;
        // markerParam must be less than valueLength; the first character is always taken, so a
        // chunk is never empty.
        char charAtMarkerIndex = comparedValue.charAt(marker);
        chunksOfSameCharType.append(charAtMarkerIndex);
        marker++;
        if (!isNumeric(charAtMarkerIndex)) {
            while (marker < valueLength) {
                charAtMarkerIndex = comparedValue.charAt(marker);
                if (isNumeric(charAtMarkerIndex)) {
                    break;
                }
                chunksOfSameCharType.append(charAtMarkerIndex);
                marker++;
            }
        } else {
            while (marker < valueLength) {
                charAtMarkerIndex = comparedValue.charAt(marker);
                if (!isNumeric(charAtMarkerIndex)) {
                    break;
                }
                chunksOfSameCharType.append(charAtMarkerIndex);
                marker++;
            }
        }
        return chunksOfSameCharType.toString();
    }
    /*
     * (non-Javadoc)
     * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
     */
    @Override
    public int compare(final String valueOne, final String valueTwo) {
        int compareValue = 0;
        int valueOneMarker = 0;
        int valueTwoMarker = 0;
        final int valueOneLen = valueOne.length();
        final int valueTwoLen = valueTwo.length();
        /*
         * The strings compared here may have different length.
         * So the loop executes till the end of the minimum length.
         * If after processing we find the shorter length compared string as a match
         * then the longer length string is assumed to be the bigger string.
         * 
         */
        while (valueOneMarker < valueOneLen && valueTwoMarker < valueTwoLen) {
            //find out all consecutive characters of the same category of "valueOne" into a chunk.
            final String valueOneChunk = getChunkOfSameCategory(valueOne, valueOneLen,
                    valueOneMarker);
            // Chunks are consecutive, so the marker moves to the first character of the other
            // category.
            valueOneMarker += valueOneChunk.length();
            //find out all consecutive characters of the same category of "valueTwo" into a chunk.
            final String valueTwoChunk = getChunkOfSameCategory(valueTwo, valueTwoLen,
                    valueTwoMarker);
            valueTwoMarker += valueTwoChunk.length();
            //compare the chunk pair.
            int result = 0;
            // Only a digit chunk against a digit chunk is compared numerically; a digit chunk
            // against a text chunk goes to the collator.
            final boolean areDigits = areCharsDigits(valueOneChunk.charAt(0), valueTwoChunk
                    .charAt(0));
            if (areDigits) {
                /*
                 * Compares two digits and see which one is bigger
                 * If two chunks have same length then the numerically bigger one is assumed
                 * as bigger. E.g. 10000000 is bigger than 20000000
                 * If the chunks have different length then any chunk with more length
                 * is assumed to be bigger. E.g. 000000002 is bigger than 0001
                 */
                result = numericCompareResult(valueOneChunk, valueTwoChunk);
            } else {
                //For compare use collator which uses Locale specific language to compare.
                result = collator.compare(valueOneChunk, valueTwoChunk);
            }
            if (result != 0) {
                compareValue = result;
                break;
            }
        }
        if (compareValue == 0) {
            //the loop may break due to loop ending, not due to the result.
            //hence check which string is bigger
            compareValue = valueOneLen - valueTwoLen;
        }
        return compareValue;
    }
    
    /** 
     * Method contents needed to be executed when the chunks are digits.
     * 
     * @param valueOneChunk a chunk of digits from the first compared value.
     * @param valueTwoChunk a chunk of digits from the second compared value.
     * 
     * @return negative number if the first chunk is smaller, 0 if the chunks are exactly same in value and position,
     * positive number if the first chunk is bigger than the second one.
     */
    private int numericCompareResult(final String valueOneChunk, final String valueTwoChunk) {
        int result = 0;
        final int valueOneChunkLen = valueOneChunk.length();
        final int valueTwoChunkLen = valueTwoChunk.length();
        // Leading zeros count toward length, so "0001" (4 digits) sorts after "2" (1 digit).
        result = valueOneChunkLen - valueTwoChunkLen;
        
        if (result == 0) {
            for (int index = 0; index < valueOneChunkLen; index++) {
                // Equal lengths compare digit by digit: "19" vs "21" gives '1'-'2' = -1.
                result = valueOneChunk.charAt(index) - valueTwoChunk.charAt(index);
                if (result != 0) {
                    break;
                }
            }
        }
        return result;
    }
    
    /**
     * Are the two passed character digits?
     *
     * @param char1 the char 1
     * @param char2 the char 2
     * @return true, if successful
     */
    private boolean areCharsDigits(final char char1, final char char2) {
        return isNumeric(char1) && isNumeric(char2);
    }
    
    /**
     * The main method.
     *
     * @param args the arguments
     */
    public static void main(final String[] args) {

        // Chunk 3 differs: 1 < 2, so the first string sorts first.
        String[] array = {"A113A1B3D","A113A2B3D6F"};

        //sorts in ascending order
        Arrays.sort(array, getInstance());
        System.out.println(Arrays.asList(array));
        String[] array1 = {"1A2B3DEFG","1A1B3D"};

        //sorts in ascending order
        Arrays.sort(array1, getInstance());
        System.out.println(Arrays.asList(array1));
        String[] array2 = {"1234","1234ab"};

        //sorts in ascending order
        Arrays.sort(array2, getInstance());
        System.out.println(Arrays.asList(array2));

    }
}
