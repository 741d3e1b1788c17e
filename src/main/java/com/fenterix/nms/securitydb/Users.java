/*
 * Holds one user account record as a serializable value object: a numeric database id, a login id,
 * naming and description text, home directory, password, parent id, check type and a password-set
 * date kept as text. Fields are filled either through one of the constructors or through the
 * setters, and setUsers copies another record's ten account fields into an existing instance. A
 * last-active timestamp and a freeze flag are also kept, but neither the copy constructor nor
 * setUsers carries them over.
 */
package com.fenterix.nms.securitydb;

import java.io.Serializable;

/**
 * This class provides information stored in Users table.
 */

public class Users implements Serializable{

    /**
     * Starts every string field as an empty string, so getters on a fresh object return "" rather
     * than null; m_ID, parent id and check type keep the int default of 0.
     */
    public Users() {
        this.theUserID = ""; // user id is the login id
        this.theName = "";
        this.theFullName = "";
        this.theDescription = "";
        this.theHomeDirectory = "";
        this.thePassword = "";
        this.thePasswordSetDate = "";
    }


    /**
     * Copies the ten account fields through the setters; the new object's last-active time is its
     * own creation time and its freeze flag is false, whatever the source held. A null source
     * throws NullPointerException.
     */
    public Users(Users _users) {
        this.setID(_users.getID());
        this.setName(_users.getName());
        this.setFullName(_users.getFullName());
        this.setUserID(_users.getUserID());
        this.setDescription(_users.getDescription());
        this.setHomeDirectory(_users.getHomeDirectory());
        this.setPassword(_users.getPassword());
        this.setParentID(_users.getParentID());
        this.setCheckType(_users.getCheckType());
        this.setPasswordSetDate(_users.getPasswordSetDate());
    }
    
    
    
    /**
     * Overwrites this object's ten account fields in place from another record while leaving its
     * own last-active time and freeze flag unchanged, so other holders of this reference see the
     * new values.
     */
    public void setUsers(Users _users) {
        this.setID(_users.getID());
        this.setName(_users.getName());
        this.setFullName(_users.getFullName());
        this.setUserID(_users.getUserID());
        this.setDescription(_users.getDescription());
        this.setHomeDirectory(_users.getHomeDirectory());
        this.setPassword(_users.getPassword());
        this.setParentID(_users.getParentID());
        this.setCheckType(_users.getCheckType());
        this.setPasswordSetDate(_users.getPasswordSetDate());
    }


    /**
     * Leaves the password-set date null, while the ten-argument form sets it from its argument and
     * the default constructor sets it to an empty string.
     */
    public Users(int id,
                 String userid,
                 String name,
                 String fullName,
                 String description,
                 String password,
                 String homeDirectory,
                 int parentID,
		 		 int checkType){

        m_ID = id;
        this.theUserID = userid;
        this.theName = name;
        this.theFullName = fullName;
        this.theDescription = description;
        this.thePassword = password;
        this.theHomeDirectory = homeDirectory;
        this.m_iParentID = parentID;
		this.m_iCheckType = checkType;
    }

    public Users(int id,
                 String userid,
                 String name,
                 String fullName,
                 String description,
                 String password,
                 String homeDirectory,
                 int parentID,
		 		 int checkType,
		 		 String sPwdsetDate){

        m_ID = id;
        this.theUserID = userid;
        this.theName = name;
        this.theFullName = fullName;
        this.theDescription = description;
        this.thePassword = password;
        this.theHomeDirectory = homeDirectory;
        this.m_iParentID = parentID;
		this.m_iCheckType = checkType;
		this.thePasswordSetDate=sPwdsetDate;
    }
	public int getCheckType(){
		return m_iCheckType;
	}
	public void setCheckType(int Type){
		this.m_iCheckType = Type;
	}
    public String getUserID() {
        return theUserID;
    }

    // set the user login id, use only with care
    public void setUserID(String userid) {
        theUserID = userid;
    }

    /**
     * method setID.
     * @param aID - int
     */
    public void setID(int aID) {
        m_ID = aID;
    }

    /**
     * method getID.
     * @return int
     */
    public int getID() {
        return m_ID;
    }

    public String getName() {
        return theName;
    }

    public String getFullName() {
        return theFullName;
    }

    public String getDescription() {
        return theDescription;
    }

    public String getPassword() {
        return thePassword;
    }

    public String getHomeDirectory() {
        return theHomeDirectory;
    }

    public String getPasswordSetDate() {
        return thePasswordSetDate;
    }

    public int getParentID() {
        return m_iParentID;
    }

    public void setName(String name) {
        theName = name;
    }

    public void setFullName(String fullName) {
        theFullName = fullName;
    }

    public void setDescription(String description) {
        theDescription = description;
    }

    public void setPassword(String password) {
        thePassword = password;
    }

    public void setHomeDirectory(String homedirectory) {
        theHomeDirectory = homedirectory;
    }

    public void setParentID(int parentID) {
        m_iParentID = parentID;
    }

    public void setPasswordSetDate(String sDate) {
        this.thePasswordSetDate = sDate;
    }

    /**
     * method equals.
	 * @param users User
     */
    public boolean equals(Users users) {
        // Matches on m_ID alone, so two records with different names but the same id are equal.
        // This overloads rather than overrides Object.equals, so collections and hashCode still
        // compare by identity, and a null argument throws NullPointerException.
        if (users.getID() == this.m_ID) {
			return true;
		}
        return false;
    }

    @Override
    public String toString() {
        // Returns the short name, so anything that displays this object through toString shows it;
        // it is null if a constructor was given a null name.
        return theName;
    }
    public void setLastActiveTime(final long aTime) {
    	this.lLastActiveTime = aTime;
    }
    public long getLastActiveTime() {
    	return this.lLastActiveTime;
    }
    public void setFreeze(final boolean aFreeze){
    	this.blFreeze = aFreeze;
    }
    public boolean isFrozen(){
    	return this.blFreeze;
    }
    private int m_ID;
    private String theUserID;
    private String theName;
    private String theFullName;
    private String theDescription;
    private String theHomeDirectory;
    private String thePassword;
    private int m_iParentID;
    private int m_iCheckType;
    private String thePasswordSetDate;
    /**
     * Set from the clock when the instance is built, so until setLastActiveTime is called it holds
     * the construction time in epoch milliseconds, not the user's last action.
     */
    private long lLastActiveTime=System.currentTimeMillis();
    private boolean blFreeze=false;
}
