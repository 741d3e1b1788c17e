package com.fenterix.nms.securitydb;

import java.io.Serializable;

/**
 * The entity bean is for UserGroup
 */
public class UserGroup implements Serializable {

	private int m_iGroupID;

	private String theName;

	private String theDescription;

	/**
	 * Set only by the four-argument constructor; equals and hashCode rest on this field alone, not
	 * on m_iGroupID.
	 */
	private int m_ID;

	/**
	 * Constructor
	 */
	public UserGroup() {
	}

	/**
	 * Constructor
	 * 
	 * @param id
	 *            Object identifier
	 * @param groupID
	 *            Group identifier
	 * @param name
	 *            Group name
	 * @param description
	 *            Group description
	 */
	public UserGroup(int id, int groupID, String name, String description) {
		m_ID = id;
		m_iGroupID = groupID;
		theName = name;
		theDescription = description;
	}

	/**
	 * Get group identifier
	 * 
	 * @return Group identifier
	 */
	public int getGroupID() {
		return m_iGroupID;
	}

	/**
	 * Get group name
	 * 
	 * @return Group name
	 */
	public String getName() {
		return theName;
	}

	/**
	 * Get group description
	 * 
	 * @return Group description
	 */
	public String getDescription() {
		return theDescription;
	}

	/**
	 * Set group identifier
	 * 
	 * @param groupID
	 *            Group identifier
	 */
	public void setGroupID(int groupID) {
		m_iGroupID = groupID;
	}

	/**
	 * Set group name
	 * 
	 * @param name
	 *            Group name
	 */
	public void setName(String name) {
		theName = name;
	}

	/**
	 * Set group description
	 * 
	 * @param description
	 *            Group description
	 */
	public void setDescription(String description) {
		theDescription = description;
	}

	/**
	 * Get object identifier
	 * 
	 * @return Object identifier
	 */
	public int getID() {
		return m_ID;
	}

	/**
	 * Equals
	 * 
	 * @param usergroup
	 *            User group
	 * @return true if equals or false if not
	 */
	public boolean equals(UserGroup usergroup) {
		// Only m_ID is compared, so groups with the same id but a different name or groupID are
		// equal. A null argument throws NullPointerException.
		if (usergroup.getID() == m_ID) {
			return true;
		}
		return false;
	}

	@Override
	public boolean equals(Object obj) {
		// instanceof is false for null, so this overload returns false on null instead of
		// throwing.
		return obj instanceof UserGroup && equals((UserGroup) obj);
	}

	@Override
	public int hashCode() {
		// Consistent with equals. Groups from the no-argument constructor all keep m_ID at 0, so
		// they hash alike and compare equal.
		return m_ID;
	}
}
