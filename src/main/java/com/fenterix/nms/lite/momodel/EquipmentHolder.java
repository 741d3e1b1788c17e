package com.fenterix.nms.lite.momodel;

/**
 * The model of equimpent holder mo. For this class, currently no need to
 * redefine any function of it, just share out of base class.
 * 
 */

public class EquipmentHolder extends AbstractMO {
	public EquipmentHolder() {
		super();
	}

	/**
	 * Holder types are stored as given. setHolderType does not check them against these strings.
	 */
	public static final String HOLDER_TYPE_CHASSIS = "CHASSIS";
	public static final String HOLDER_TYPE_SHELF = "SHELF";
	public static final String HOLDER_TYPE_SLOT = "SLOT";
	public static final String HOLDER_TYPE_SUB_SLOT = "SUB SLOT";
	public static final String HOLDER_TYPE_MOTHER_BOARD = "MOTHER BOARD";

	/**
	 * Holder states run from 1 to 4. An unset holder state reads as -1 from the unknown attribute.
	 */
	public static final int HOLDER_STATE_EMPTY = 1;
	public static final int HOLDER_STATE_ACCEPTABLE = 2;
	public static final int HOLDER_STATE_UNACCEPTABLE = 3;

	public static final int HOLDER_STATE_UNRECOGNIZED = 4;

	/**
	 * The userLabel key has the same text as in Equipment, but each class resolves it against its
	 * own name-type map.
	 */
	private static final String s_HolderType = "holderType";
	private static final String s_UserLabel = "userLabel";
	private static final String n_HolderState = "holderState";

	public void setHolderType(String aHolderType) {
		setAttribute(s_HolderType, aHolderType);
	}

	public String getHolderType() {
		return getAttribute(s_HolderType).toString();
	}

	public void setUserLabel(String aUserLabel) {
		setAttribute(s_UserLabel, aUserLabel);
	}

	public String getUserLabel() {
		return getAttribute(s_UserLabel).toString();
	}

	/**
	 * An int is passed, so holderState must be configured as Integer.
	 */
	public void setHolderState(int aHolderState) {
		setAttribute(n_HolderState, aHolderState);
	}

	public int getHolderState() {
		return getAttribute(n_HolderState).toInt();
	}

	// following methods are the actions of holder
	public void reset() {

	}

	public void lock() {

	}

	public void unLock() {

	}

} // End of class
