package com.fenterix.nms.helpsys;

/**
 * The class is used to handle data integrity constraint in help topic file.
 * Support the syntax "(minValue, maxValue)", "(minValue, maxValue]",
 * "[minValue, maxValue)", and "[minValue, maxValue]".
 */
public class IntValueRegion {
    boolean includeMinBoundary;

    boolean includeMaxBoundary;

    int minValue;

    int maxValue;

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
    public IntValueRegion(char includeMin, String minVal, String maxVal, char includeMax)
            throws ValidationException {
        // The min bracket must be '(' or '[' and the max bracket must be ')' or ']'; anything else
        // is rejected.
        if (!(includeMin == '(' || includeMin == '[') || !(includeMax == ')' || includeMax == ']')) {
            throw new ValidationException();
        }

        includeMinBoundary = includeMin == '[';
        includeMaxBoundary = includeMax == ']';
        try {
            // Only plain decimal text is accepted. Spaces, non-numbers or values outside int range
            // throw ValidationException.
            minValue = new Integer(minVal).intValue();
            maxValue = new Integer(maxVal).intValue();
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
    public boolean checkValidation(int value) {
        // For example, "(1, 5]" accepts 2 through 5. If minValue is above maxValue nothing passes,
        // and "(3, 3)" also accepts nothing.
        if ((!includeMinBoundary && value <= minValue)
                || (includeMinBoundary && value < minValue))
            return false;

        if ((!includeMaxBoundary && value >= maxValue)
                || (includeMaxBoundary && value > maxValue))
            return false;

        return true;
    }

}
