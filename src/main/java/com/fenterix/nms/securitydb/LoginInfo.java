package com.fenterix.nms.securitydb;

import java.io.Serializable;

/**
 * LoginInfo contains several kinds of information that some class will use for user
 * to login in.
 */
public class LoginInfo implements Serializable {
    /**
     * Values for theLoginType; the constructor and setLoginType accept any int without checking.
     */
    public static final int LOGIN_TYPE_COMMON_EMS = 0;

    public static final int LOGIN_TYPE_CUT_THROUGH = 1;

    /**
	 * LoginInfo constructor comment.
	 */
    public LoginInfo(String username, String password, String ip, int logintype) {
        theUserName = username;
        theUserPassword = password;
        theClientIP = ip;
        theLoginType = logintype;
    }

    /**
	 * @param username
	 *            java.lang.String
	 */
    public void setUserName(String username) {
        theUserName = username;
    }

    /**
	 * @return java.lang.String
	 */
    public String getUserName() {
        return theUserName;
    }

    /**
	 * @param password
	 *            java.lang.String
	 */
    public void setUserPassword(String password) {
        theUserPassword = password;
    }

    /**
	 * @param clientIp
	 *            java.lang.String
	 */
    public void setClientIP(String clientIp) {
        theClientIP = clientIp;
    }

    /**
	 * @param type
	 *            int LOGIN_TYPE_COMMON_EMS or LOGIN_TYPE_CUT_THROUGH
	 */
    public void setLoginType(int type) {
        theLoginType = type;
    }

    /**
	 * @return int
	 */
    public int getLoginType() {
        return theLoginType;
    }

    /**
	 * @return java.lang.String
	 */
    public String getUserPassword() {
        return theUserPassword;
    }

    /**
	 * @return java.lang.String
	 */
    public String getClientIP() {
        return theClientIP;
    }

    private String theUserName;

    private String theClientIP;

    /**
     * The password is held as a plain String and is serialized along with the object.
     */
    private String theUserPassword;

    private int theLoginType;
}
