/*
 * Server-side checks behind AuthenticationMgr, each answering a yes-or-no question about one user
 * from the USERS and USERSinfo tables. A password arrives encrypted, is decrypted with EncryptUtil
 * and hashed with SMUtil.getSHA, and it matches when the query finds a nonzero count of USERS
 * rows. The public IP and access-time checks first read the user's numeric id and checktype, which
 * decides whether the check applies. When it does, they fetch that user's allowed IP ranges or
 * access windows from UsersMgr, reached through SMAPIUtils, and accept on the first match.
 * Password expiry compares the stored EXPIREDDATE with the current clock in milliseconds.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.logdb.util.PooledRelationalAPI;
import com.fenterix.nms.securitydb.util.SMConstant;
import com.fenterix.nms.util.EncryptUtil;
import com.fenterix.nms.util.SMAPIUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

/**
* The Implement of the AuthenticationMgr
*/
public class AuthenticationMgrImpl implements AuthenticationMgr, SMConstant {
    static ULogger logger = ULoggerUtil.getLogger("SecurityManager");

     /**
      * There are no fields to set up; every check reads fresh data on each call.
      */
     public AuthenticationMgrImpl() throws RemoteException {
     }

    /**
     * verify the username and password and ipaddress of client
     *
     * @param username		the client username
     * @param password		the client password
     * @param ipaddress		the client ipaddress
     */
    public boolean checkPassword(String username, String password, String ipaddress) throws RemoteException, SQLException {
        logger.info("check the password!");
        logger.debug("User name is "+username+",IP address is "+ipaddress);
        //decrypt the password
        String decryptPassword = EncryptUtil.decrypt(password);
                
        // The ipaddress argument is only logged. Acceptance depends solely on the decrypted
        // password matching the stored hash through checkedPass.
        if (checkedPass(username, decryptPassword)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * verify the username and password of client
     *
     * @param username		the client username
     * @param password		the client password
     */
    public boolean checkPassword(String username, String password) throws RemoteException, SQLException {
        // The password must still be encrypted here, because the three-argument overload decrypts
        // it. The empty IP is only logged, so both overloads give the same answer.
        return checkPassword(username, password, "");
    }

    /**
     * verify the username and password
     *
     * @param username	the client username	
     * @param password   the client password
     */
    private boolean checkedPass(String username, String password) throws RemoteException, SQLException {
        // Only the SHA hash of the password is bound to the query, and the match is judged by the
        // row count, not by reading the stored value.
        String sqlstatement = "SELECT COUNT(*) FROM USERS WHERE userid=? AND password=?";
        boolean result = false;

        Vector v = new Vector();
        // Parameters bind by position, so the adds must follow the placeholders: userid first,
        // then the hash.
        v.add(new String(username));
        //hash the password
        v.add(SMUtil.getSHA(password));
        
        CachedRowSet crs = PooledRelationalAPI.executePrepareQueryStatement(sqlstatement, v);
        try {

            // If no row comes back, result stays false. A count of 0 gives false, and any other
            // count, such as 2 for duplicate rows, gives true.
            if (crs.next()) {
                int num = crs.getInt(1);
                if (num == 0) {
                    result = false;
                } else {
                    result = true;
                }
            }
        } catch (Exception ex) {
            // A failure while reading is printed and leaves result false.
            ex.printStackTrace();
        }

        if (crs != null) {
            crs.close();
        }

        return result;
    }
    
    /**
     * check the user's password expired or not.
     * whether return true or not
     */
    public boolean checkPwdExpired(String username) throws RemoteException, SQLException
    {
    	logger.info("Check user's password expired or not : "+username);
        // -1 means no expiry date was read. It also remains after an SQLException in the query or
        // read, so both cases answer "not expired".
        long pwdDate = -1;
    	String sqlstatement1 = "SELECT EXPIREDDATE FROM USERSinfo WHERE USERID=?";
        boolean result = false;
        CachedRowSet crs = null;
        
    	try
    	{
    		Vector v = new Vector();
    		v.add(String.valueOf(username));
    		crs = PooledRelationalAPI.executePrepareQueryStatement(sqlstatement1, v);
    	
        	if(crs.next())
    		{
    			// EXPIREDDATE is read as a long and compared with System.currentTimeMillis, so it
    			// is treated as epoch milliseconds.
    			pwdDate = crs.getLong(1);
    		}
        }catch(SQLException ex)
    	{
    		ex.printStackTrace();
    		logger.error("CheckPwdExpired error : "+ex.toString());
    	}
    	
    	// Closing has its own try block, so a close failure is only logged and does not change the
    	// answer.
    	try{
    		if(crs!=null)
    		{
    			crs.close();
    		}
    	}catch(SQLException e)
    	{
    		e.printStackTrace();
    		logger.error("CheckPwdExpired close cached row error:"+e.toString());
    	}
    	
    	if(pwdDate == -1)
        {
    		// Not find	
    		return false;
        }
    	
    	long lCurrent = System.currentTimeMillis();
    	logger.info("The password expired date is :"+ pwdDate + ".The current date is :" + lCurrent);
    	
    	// Expiry is inclusive: with a stored 1000 and a current 1000 the result is true, while a
    	// stored 1001 gives false.
    	if(pwdDate > lCurrent)
    	{
    		// Password not expired
    		result = false;
    	}
    	else
    	{
    		// Expired
    		result = true;
    	}
    	
    	return result;
    }

    boolean isInNetMask(String ip, String netmask) {
        if (ip == null || netmask == null) {
            return false;
        }

        try {
            StringTokenizer netmask_token = new StringTokenizer(netmask, ".");
            StringTokenizer ip_token = new StringTokenizer(ip, ".");
            while (netmask_token.hasMoreElements()) {
                String netmask_ip = netmask_token.nextToken();
                String ip_1 = ip_token.nextToken();
                if (netmask_ip.equalsIgnoreCase("0"))
                    return true;
                else if (!netmask_ip.equalsIgnoreCase(ip_1))
                    return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    String getSubNet(String ip, String netmask) {
        String subnet = null;
        try {
            StringTokenizer netmask_token = new StringTokenizer(netmask, ".");
            StringTokenizer ip_token = new StringTokenizer(ip, ".");
            while (netmask_token.hasMoreElements()) {
                String netmask_ip = netmask_token.nextToken();
                String ip_1 = ip_token.nextToken();

                int i_netmask = Integer.parseInt(netmask_ip);
                int i_ip = Integer.parseInt(ip_1);
                int i_net_ip = i_netmask & i_ip;

                if (subnet == null) {
                    subnet = new Integer(i_net_ip).toString();
                } else {
                    subnet += "." + i_net_ip;
                }
            }
        } catch (Exception e) {
            return null;
        }

        return subnet;
    }


    /**
     * Accepts when the address falls within any of the user's stored ranges and stops at the first
     * match. A null range list gives false, and an empty list also ends in false.
     */
    boolean checkIPAddress(int users_id, String ipaddress) throws RemoteException,
            SQLException {
        logger.debug("The check ip address is : "+ipaddress);
        // Range data comes from UsersMgr through the SMMgr API rather than from a query in this
        // class.
        SMMgr smmgr = SMAPIUtils.getSMMgrAPI();
        UsersMgr usersmgr = smmgr.getUsersMgrAPI();
           
        IPAddress[] ipaddress_s = usersmgr.getIPAddress(users_id);

        if (ipaddress_s == null) {
            logger.debug("The ip list is null, return false!");
            return false;
        }
        for (int i = 0; i < ipaddress_s.length; i++) {
            String ip_start = ipaddress_s[i].getStartIP();
            String ip_end = ipaddress_s[i].getEndIP();

            boolean ret = isIPInRange(ip_start, ip_end, ipaddress);
            if (ret) {
                return true;
            }

        }

        return false;
    }
    
    private long getValeOfIP(String ip)
	{
		long lRet = -1;
		
		try{
			InetAddress inetAddress = InetAddress.getByName(ip);
			
			byte[] bs = inetAddress.getAddress();
			
			long lValue = 0;
		
			for(int i = 0;i < bs.length;i ++)
			{
			
				int n = (int)bs[i];
				
				// Java bytes are signed, so values above 127 arrive negative; adding 256 restores
				// the 0..255 range, for example -64 becomes 192.
				if(n < 0)
				{
					n = 256+n;
				}	
						
				lValue = lValue*256 + n;
			}
			lRet = lValue;
		}catch(UnknownHostException e)
		{
			e.printStackTrace();
		}
		
		return lRet;
	}
			
    private boolean isIPInRange(String start, String end, String input) 
	{
		logger.debug("The start , end is :" + start + "," + end);
		logger.debug("The input is : " + input);
			
		boolean result = false;
		long lStartIP = getValeOfIP(start);
		long lEndIP = getValeOfIP(end);
		long lIP = getValeOfIP(input);
			
		if(lStartIP >= 0 && lEndIP >= 0 && lIP >= lStartIP && lIP <= lEndIP)
		{
			result = true;	
		}	
		
		logger.debug("The return result is :" + result);
		
		return result;
	}


    /**
     * Reads the user's id and checktype, then either passes without checking or tests the address
     * against the user's ranges. An unknown user, or an error while reading the row, returns
     * false.
     */
    public boolean checkIPAddress(String username, String ipaddress) throws RemoteException, SQLException {
        int users_id = 0;
        int checkType = 0;
        int privilege_id = 0;
        String sqlstatement1 = "SELECT users_id,checktype FROM USERS WHERE userid=?";

        Vector v = new Vector();
        v.add(String.valueOf(username));
        CachedRowSet crs = PooledRelationalAPI.executePrepareQueryStatement(sqlstatement1, v);
        try {
            if (crs.next()) {
                users_id = crs.getInt(1);
                checkType = crs.getInt(2);
                // Each branch closes the row set itself, so the early return for an unknown user
                // also releases it.
                crs.close();
            } else {
                crs.close();
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (crs != null) {
                crs.close();
            }
            return false;
        }

        if (crs != null) {
            crs.close();
        }

        // check types 0, 2 and -1 skip the IP address check
        if (checkType == 0 || checkType == 2 || checkType == -1) {
            return true;
        } else {
            // Any other checktype, such as 1 or 3, requires the address to fall within one of the
            // user's ranges.
            return checkIPAddress(users_id, ipaddress);
        }

    }

     /**
      * Minutes since midnight: 14:30 gives 14*60 + 30 = 870.
      */
     int getTime(Calendar calendar) {
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
    }


    /**
     * Each stored window carries its own time zone, so the same instant is read again in that zone
     * before its weekday and time of day are compared.
     */
    boolean checkAccessTime(int users_id, Date date) throws RemoteException,
            SQLException {
        Calendar dt = Calendar.getInstance();
        dt.setTime(date);

        SMMgr smmgr = SMAPIUtils.getSMMgrAPI();
        UsersMgr usersmgr = smmgr.getUsersMgrAPI();
        
        AccessTime[] accesstime_s = usersmgr.getAccessTime(users_id);

        // Without a window list the user gets no access.
        if (accesstime_s == null) {
            return false;
        }
        for (int i = 0; i < accesstime_s.length; i++) {
            AccessTime accesstime = accesstime_s[i];
            // Setting the zone keeps the instant but changes the fields read below, so each window
            // sees the local weekday and time of its own zone.
            dt.setTimeZone(TimeZone.getTimeZone(accesstime.getTimeZoneId()));
            int weekday = dt.get(Calendar.DAY_OF_WEEK);
            // Weekday values follow Calendar numbering, in which Sunday is 1 and Saturday is 7.
            if (accesstime.getWeekDay() == weekday) {
            	// Seconds since midnight in the window's zone, compared inclusively with its start
            	// and end. Example: 09:15:30 gives 9*3600 + 15*60 + 30 = 33330.
            	long lAccessTime = (dt.get(Calendar.HOUR_OF_DAY))*60*60 + (dt.get(Calendar.MINUTE))*60 + dt.get(Calendar.SECOND);

            	if (lAccessTime >= accesstime.getStartTime() && 
            			lAccessTime<= accesstime.getEndTime()) {
                return true;
                }
            }

        }
        return false;

    }

    /**
     * Uses the same id and checktype lookup as the public checkIPAddress; an unknown user returns
     * false.
     */
    public boolean checkAccessTime(String username, Date date) throws RemoteException, SQLException {
        int users_id = 0;
        int checkType = 0;
        int privilege_id = 0;
        String sqlstatement1 = "SELECT users_id,checktype FROM USERS WHERE userid=?";
        Vector v = new Vector();
        v.add(String.valueOf(username));
        CachedRowSet crs = PooledRelationalAPI.executePrepareQueryStatement(sqlstatement1, v);
        try {
            if (crs.next()) {
                users_id = crs.getInt(1);
                checkType = crs.getInt(2);
                crs.close();
            } else {
                crs.close();
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (crs != null) {
                crs.close();
            }
        }

        // check types 0, 1 and -1 skip the access time check
        if (checkType == 0 || checkType == 1 || checkType == -1) {
            return true;
        } else {
            // Any other checktype, such as 2, requires the date to fall within one of the user's
            // access windows.
            return checkAccessTime(users_id, date);
        }

    }
}
