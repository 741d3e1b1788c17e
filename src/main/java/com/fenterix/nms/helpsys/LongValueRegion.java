package com.fenterix.nms.helpsys;

/**
 * The class is used to handle data integrity constraint in help topic file.
 * Support the syntax "(minValue, maxValue)", "(minValue, maxValue]",
 * "[minValue, maxValue)", and "[minValue, maxValue]".
 */
public class LongValueRegion {
    boolean includeMinBoundary;

    boolean includeMaxBoundary;

    long minValue;

    long maxValue;

    /**
     * The constructor method.
     * 
     * @param includeMin
     *            minimun value is included or not inlcuded.
     * @param minVal
     *            the minimum value
     * @param maxVal
     *            the maximum value
     * @param includeMax
     *            the maximum value included or not included.
     */
    public LongValueRegion(char includeMin, String minVal, String maxVal, char includeMax)
            throws ValidationException {
        // The bracket rule is the same as in IntValueRegion: '(' or '[' before, ')' or ']' after.
        if (!(includeMin == '(' || includeMin == '[') || !(includeMax == ')' || includeMax == ']')) {
            throw new ValidationException();
        }

        includeMinBoundary = includeMin == '[';
        includeMaxBoundary = includeMax == ']';
        try {
            // Values must be decimal and fit in a long; surrounding spaces or other text raise
            // ValidationException.
            minValue = new Long(minVal).longValue();
            maxValue = new Long(maxVal).longValue();
        } catch (NumberFormatException ne) {
        	ne.printStackTrace();
            throw new ValidationException();
        }
    }

    /**
     * Is the value in the region. Value must large enough than minValue, and
     * small enough than maxValue.
     * 
     * @param value
     *            The value to check
     * @return true if the value is in the region
     */
    public boolean checkValidation(long value) {
        // For example, "[0, 10)" accepts 0 through 9, and "[7, 7]" accepts only 7.
        if ((!includeMinBoundary && value <= minValue)
                || (includeMinBoundary && value < minValue))
            return false;

        if ((!includeMaxBoundary && value >= maxValue)
                || (includeMaxBoundary && value > maxValue))
            return false;

        return true;
    }

}
