package com.fenterix.nms.securitydb;

import java.io.Serializable;

/**
 * This class describes an IP address that represents a UNMS client.
 */
public class IPAddress implements Serializable {

    /**
     * Construct an IPAddress object.
     */
    public IPAddress() {
        // Strings start empty, not null; the ID fields start at 0.
        theIPAddress = "";
        theNetMask = "";
        theStartIP = "";
        theEndIP = "";
    }

    /**
     * Construct an IPAddress object copying all attributes of another one.
     * @param _ipAddress the IPAddress to copy.
     */
    public IPAddress(IPAddress _ipAddress) {
        // Copies every field including the database ID; a null argument throws
        // NullPointerException.
        this.setID(_ipAddress.getID());
        this.setIPAddress(_ipAddress.getIPAddress());
        this.setNetMask(_ipAddress.getNetMask());
        this.setUsersID(_ipAddress.getUsersID());
        this.setStartIP(_ipAddress.getStartIP());
        this.setEndIP(_ipAddress.getEndIP());
    }

    /**
     * Initialize all attributes into the object.
     * @param id the database ID of the object.
     * @param users_id ID of Administrator or User that this IP address belongs to.
     * @param ipaddress a String that contains IP address.
     * @param netmask a String that contains IP Address net mask.
     */
    public IPAddress(int id, int users_id, String ipaddress, String netmask,
                     String start, String end) {
        m_id = id;
        m_iUsers_ID = users_id;
        theIPAddress = ipaddress;
        theNetMask = netmask;
        theStartIP = start;
        theEndIP = end;
    }

    /**
     * The database ID is 0 and the range ends are empty strings, as in the no-argument
     * constructor.
     */
    public IPAddress(int users_id, String ipaddress, String netmask) {
        m_id = 0;
        m_iUsers_ID = users_id;
        theIPAddress = ipaddress;
        theNetMask = netmask;
        theStartIP = "";
        theEndIP = "";
    }

    /**
     * Same as the six-argument constructor with the ID left at 0, to be set with setID.
     */
    public IPAddress(int users_id, String ipaddress, String netmask,
                     String start, String end) {
        m_id = 0;
        m_iUsers_ID = users_id;
        theIPAddress = ipaddress;
        theNetMask = netmask;
        theStartIP = start;
        theEndIP = end;
    }

    /**
     * Copy all attributes of another IPAddress into this one.
     * @param _ipAddress the IPAddress to copy.
     */
    public void setIPAddress(IPAddress _ipAddress) {
        // Overloaded with setIPAddress(String), so a bare null argument does not compile without a
        // cast.
        this.setID(_ipAddress.getID());
        this.setIPAddress(_ipAddress.getIPAddress());
        this.setNetMask(_ipAddress.getNetMask());
        this.setUsersID(_ipAddress.getUsersID());
        this.setStartIP(_ipAddress.getStartIP());
        this.setEndIP(_ipAddress.getEndIP());
    }

    /**
     * Return database ID of the object.
     * @return the ID of this object.
     */
    public int getID() {
        return m_id;
    }

    /**
     * Set the database ID of the object.
     * @param id database ID of an object.
     */
    public void setID(int id) {
        m_id = id;
    }

    /**
     * Return the Administrator or User's database ID who the IP address belongs to .
     * @return the Administrator or User's database ID.
     */
    public int getUsersID() {
        return m_iUsers_ID;
    }

    /**
     * Set the Administrator or User's database ID who the IP address belongs to .
     * @param users_id Administrator or User's database ID.
     */
    public void setUsersID(int users_id) {
        m_iUsers_ID = users_id;
    }

    /**
     * Return local IP address associated to a user.
     * @return a String that contains the local IP address associated to a user.
     */
    public String getIPAddress() {
        return theIPAddress;
    }

    /**
     * Set the local IP address.
     * @param ipaddress a String that contains the local IP address.
     */
    public void setIPAddress(String ipaddress) {
        theIPAddress = ipaddress;
    }

    /**
     * Get the IPAddress net mask.
     * @return a String that contains local IP address net mask.
     */
    public String getNetMask() {
        return theNetMask;
    }

    /**
     * Set the IP address net mask.
     * @param netmask a String that contains local IP address net mask.
     */
    public void setNetMask(String netmask) {
        theNetMask = netmask;
    }

    /**
     * Shows only the address, not the mask or the range.
     */
    public String toString() {
        return theIPAddress;
    }

    public void setStartIP(String start) {
        theStartIP = start;
    }

    public String getStartIP() {
        return theStartIP;
    }

    public void setEndIP(String end) {
        theEndIP = end;
    }

    public String getEndIP() {
        return theEndIP;
    }


    /**
     * Package-private, so classes in this package can read and write these without the setters.
     */
    int m_id;
    int m_iUsers_ID;
    String theIPAddress;
    String theNetMask;
    String theStartIP;
    String theEndIP;

}
