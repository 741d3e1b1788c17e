package com.fenterix.nms.helpsys;

/**
 * FloatValueRegion is used to combine RestrictionLow/High, BoundaryLow/HighIncluded .
 */

public class FloatValueRegion {
	boolean includeMinBoundary;
	boolean includeMaxBoundary;
	float minValue;
	float maxValue;


	/**
	 * establish the region.
	 * @param includeMin char '(' or '['
	 * @param minVal minimum value
	 * @param maxVal maximum value
	 * @param includeMax char ')' or ']'
	 * @throws ValidationException
	 */
	public FloatValueRegion(char includeMin, String minVal, String maxVal, char includeMax)
	throws ValidationException {
		// Both brackets must be valid or ValidationException is thrown; '[' and ']' include the
		// bound, '(' and ')' exclude it.
		if((includeMin == '(' || includeMin == '[')
				&&(includeMax == ')' || includeMax == ']')){
			includeMinBoundary = (includeMin == '[');
			includeMaxBoundary = (includeMax == ']');
			try{
				// Non-numeric bounds become ValidationException. Min is not checked against max,
				// so with min greater than max no value passes.
				minValue = new Float(minVal).floatValue();
				maxValue = new Float(maxVal).floatValue();
			} catch (NumberFormatException ne) {
				ne.printStackTrace();
				throw new ValidationException();
			}
		} else {
			throw new ValidationException();
		}
	}

	/**
	 * Check value is in the region
	 * @param value a value will be checked
	 * @return whether the value locate in the region
	 */
	public boolean checkValidation(float value){
		// Example: for (1, 5], 5 passes and 1 fails. NaN passes both checks, since every
		// comparison with NaN is false.
		if((includeMinBoundary && value < minValue) || (!includeMinBoundary && value <= minValue)){
			return false;
		}
		if((includeMaxBoundary && value > maxValue) || (!includeMaxBoundary && value >= maxValue)){
			return false;
		}
		return true;
	}
}
