/*
 * Client-side session helper that lists logged-in users for a selected network node and
 * force-logs-out a session. getAllLoggedUsers first resolves the back-end address and compares it
 * with the node. A differing node is served from the local user session manager's sessions. A
 * matching node is served from the back end's SessionInfoManager. Either way each session becomes
 * a six-element String[] row for UserTable. Failures are printed or shown in a dialog rather than
 * thrown, so callers get no error signal.
 */
package com.fenterix.nms.tools.monitor.client.user;

import com.fenterix.client.util.NmsClientUtil;
import com.fenterix.nms.common.ClientCommonStore;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.securitydb.SMMgr;
import com.fenterix.nms.securitydb.session.SessionInfo;
import com.fenterix.nms.securitydb.session.SessionInfoManager;
import com.fenterix.nms.securitydb.session.UserSession;
import com.fenterix.nms.securitydb.session.UserSessionModel;
import com.fenterix.nms.sm.client.gui.util.SMClientUtil;
import com.fenterix.nms.sm.client.gui.util.SMExceptionParser;
import com.fenterix.nms.tools.monitor.beMngr.server.BEMonitor;
import com.fenterix.nms.tools.monitor.beMngr.server.BeServerDetails;
import com.fenterix.nms.tools.monitor.client.Messages;
import com.fenterix.nms.tools.util.FeListMaintainer;
import com.fenterix.nms.util.SMAPIUtils;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import javax.naming.NamingException;
import javax.swing.JFrame;

public class UserMngr {

	SimpleDateFormat sdf = new SimpleDateFormat("E MM:dd:yyyy  hh:mm a");

	/**
	 * Static, so shared by every instance; they are set only when getAllLoggedUsers cannot resolve
	 * the back-end host name.
	 */
	protected static BeServerDetails beServerDetails = null;
	protected static BEMonitor bEMonitor= null;

	public Vector getFEList(){
		Vector feVec = null;

		feVec = FeListMaintainer.getUpdatedFEList();
		return feVec;
	}
    
	 
    /**
     * The exception parser is set up with the client's language and country first so a
     * RemoteException dialog is localized; killIt receives the caller's own session key and the
     * target session ID. Nothing is returned, so the caller cannot tell whether the logout
     * succeeded.
     */
    public void forceUserLogout(String sessionID) {
        try {
        	SMExceptionParser.init(
    	            "smexception",new Locale(ClientCommonStore.getInstance().getTopoApi().getLanguage(),ClientCommonStore.getInstance().getTopoApi().getCountry()));
            SMMgr theSMMgrAPI = (SMMgr) NmsClientUtil.getBEAPI("SMMgrBE");
            SessionInfoManager sessionInfoManager = theSMMgrAPI
    		    .getSessionInfoManager();
            String currentSessionID = ClientCommonStore.getInstance().getSessionKey();
            sessionInfoManager.killIt(currentSessionID, sessionID);
        } catch (RemoteException ex) {
		SMClientUtil.showExceptionDialogByCode(new JFrame(), ex);
		return;	
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (NotBoundException e) {
            e.printStackTrace();
        } catch (NamingException e) {
            e.printStackTrace();
        }
    }
    public boolean isIPAddress(String strValue) {
        if (strValue == null || strValue.length() <= 0) {
            return false;
        }
        String[] strTmp = strValue.split("\\.");
        // Together these tests reject any part count other than four.
        if (strTmp.length <= 0 || strTmp.length < 4 || strTmp.length > 4) {
            return false;
        }

        for (int i = 0; i < strTmp.length; i++) {
            short nVal;
            try {
                nVal = Short.parseShort(strTmp[i]);
            } catch (NumberFormatException e) {
                // a non-numeric part means this is a host name
                return false;
            }
            if (nVal > 255 || nVal < 0) {
                return false;
            }
        }
        return true;
    }
    public Vector getAllLoggedUsers(String node,int depth)
    {

    	String beIP = NmsClientUtil.getBEHost();
		try {
			// Loopback names become this machine's address so they can match a node address taken
			// from the tree.
			if (beIP.equals("localhost") || beIP.equals("127.0.0.1")) {
				beIP = InetAddress.getLocalHost().getHostAddress();
			}
			// A host name is resolved by DNS; if that throws, the host is taken from the BEMonitor
			// server details instead, and any further failure leaves beIP unchanged.
			if (!isIPAddress(beIP)) {
				try {
					System.out.println("BE host name recieved, need to get the BE IP for Host name: "+beIP);
					beIP = InetAddress.getByName(beIP).getHostAddress();			
				} 
				catch(Exception e){
					bEMonitor = (BEMonitor) NmsClientUtil.getBEAPI("BEMonitorManager");
					beServerDetails = (BeServerDetails) bEMonitor.getAPI("BeServerDetails");
					beIP = beServerDetails.getServerDetails().getHost();				
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
    	System.out.println(" Node Requested " + node + " "+"BE IP" + beIP);
    	List list;
    	Vector userList = new Vector();
    	String[] userInfo = new String[5];
    	boolean fromFE=false;
    	try
    	{
    		// A node other than the back end is listed from the local session manager and limited
    		// to sessions whose server IP equals LiteContext.getServerHost(); fromFE records which
    		// session type the list then holds.
    		if(!node.equals(beIP))
    		{
    			fromFE = true;
    			list=new ArrayList();
    			try
    			{
    				Object[] arr = SMAPIUtils.getSMMgrAPI().getUserSessionMgr()
                            .getSessions().values().toArray();
    				for (int i = 0, len = arr.length; i < len; i++) {                        
                        UserSessionModel session = (UserSessionModel) arr[i];
                        if (LiteContext.getServerHost().equals(session.getServerIP())){
                        	list.add(session);
                        }                        
                    }
    			}
    			catch(Exception ex)
                {
    				ex.printStackTrace();
                }
    		}
    		else
    		{
    			System.out.println(" Invoking SessionInfoManager");
    			SMMgr theSMMgrAPI = (SMMgr) NmsClientUtil.getBEAPI("SMMgrBE");
    			SessionInfoManager sessionInfoManager = theSMMgrAPI.getSessionInfoManager();
    			list = sessionInfoManager.readSessionInfos();
    			// At depth 3 only sessions whose server IP equals the selected node are kept.
    			if(depth==3)
    			{
    				List tmp = new Vector();
    				SessionInfo obj;
    				for(Iterator it=list.iterator();it.hasNext();)
    				{
    					obj=(SessionInfo)it.next();
    					if(obj.getServerIP().equals(node))
    								tmp.add(obj);
    				}
    				list = tmp;
    			}
    		}
    		Iterator iter = list.iterator();
            String strTimeOut=null;
    		while (iter.hasNext()) {
    				// fromFE picks the cast because the two branches fill the list with different
    				// session classes.
    				if(!fromFE){
    					SessionInfo obj = (SessionInfo) iter.next();
    					System.out.println(obj.getUserName());
    					 int timeOut = obj.getConfiguredSessionTime();
                         // A timeout of -1 shows the fixed text "Never Expires"; otherwise, e.g.
                         // 30 becomes "30 " followed by the localized word for Minutes.
                         if(timeOut == -1)
                         {
                       	  strTimeOut = "Never Expires";
                         }
                         else
                         {
                         	 strTimeOut  = new Integer(obj.getConfiguredSessionTime()).toString() + " " + Messages.getString("Minutes");
                         }
    					// The sixth element, the session ID, is not displayed but is what the
    					// force logout action reads from the row.
    					userInfo = new String[] {obj.getUserName(), obj.getClientIP(), 
    							sdf.format(new java.util.Date(obj.getLoginTime())), 
    							sdf.format(new java.util.Date(obj.getLastAccessedTime())), strTimeOut, obj.getSessionID()};
    				}else{
    					UserSession userSessionObjects = (UserSession) iter.next();
    					userSessionObjects.getUserName();
                        int timeOut = userSessionObjects.getMaxInactiveInterval();
                        if(timeOut == -1)
                        {
                      	  strTimeOut = "Never Expires";
                        }
                        else
                        {
                        	 strTimeOut  = new Integer(userSessionObjects.getMaxInactiveInterval()).toString() + " " + Messages.getString("Minutes");
                        }
    					userInfo = new String[] {userSessionObjects.getUserName(), userSessionObjects.getClientIP(), 
    							sdf.format(new java.util.Date(userSessionObjects.getLoginTime())), 
    							sdf.format(new java.util.Date(userSessionObjects.getLastAccessedTime())), strTimeOut, userSessionObjects.getSessionID()};
    				}
    			// A new array is built for each session, so rows never share an array.
    			userList.add(userInfo);
    		}
    	}
		catch(Exception e)
		{
			// An exception ends the loop; rows added before it stay in the returned vector, which
			// is empty if none were added.
			e.printStackTrace();
		}
		return userList;
    }    
}
