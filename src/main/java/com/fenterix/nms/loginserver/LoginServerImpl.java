/*
 * Chooses an FE server address for a session by counting current user sessions per server IP and
 * picking the least loaded FE. Sessions from the SM manager are grouped by server IP, then the FE
 * list is scanned in order: the first FE with no sessions wins at once; otherwise the one with the
 * smallest count wins. If the FE list is empty, or a lookup throws before any FE is picked, the BE
 * host address is returned.
 */
package com.fenterix.nms.loginserver;

import com.fenterix.nms.befe.BEFEContext;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.securitydb.session.UserSessionModel;
import com.fenterix.nms.util.SMAPIUtils;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class LoginServerImpl extends UnicastRemoteObject implements
		LoginServerApi {

	static ULogger logger= ULoggerUtil.getLogger("loginserver");
	
	public LoginServerImpl() throws RemoteException {

	}
	 
	private List getFEList() {
		return BEFEContext.getFEList();
	}
	
	private String getBEIP ()
	{
		return LiteContext.getServerHost();
	}
	
	// picks an FE without sessions, otherwise the FE with the fewest sessions
	@Override
	public synchronized String getFeServerAddress(String sessionId) {
		// Fallback address when no FE is picked.
		String sFE = getBEIP ();
		// Starts at MAX_VALUE so the first FE that has sessions always replaces it.
		int nSessionCount = Integer.MAX_VALUE;
		
		try{
			Object[] arr =  SMAPIUtils.getSMMgrAPI().getUserSessionMgr().getSessions().values().toArray();
			Hashtable ht = new Hashtable ();
			for (int i=0;i< arr.length;i++){
				UserSessionModel session = (UserSessionModel)arr[i];
				String sFEIP = session.getServerIP();
				
				List lstSession = (List)ht.get(sFEIP);
				if (lstSession == null) {
					lstSession = new ArrayList ();
					ht.put(sFEIP, lstSession );
				}
				lstSession.add(session);
			}
			
			List lstFE = getFEList();
			for (int i=0;i< lstFE .size();i++){
				String sFETemp =( String)lstFE.get(i);
				List lstSession = (List)ht.get(sFETemp);
				if (lstSession == null) {
					sFE = sFETemp;
					break;
				}
				// Strict less-than keeps the earlier FE on ties: with counts A=3, B=1, C=1, B is
				// chosen.
				if (lstSession.size() < nSessionCount ){
					nSessionCount = lstSession.size();
					sFE = sFETemp;
				}
			}			
		}catch(Exception e) {
			// The error is only logged; the address chosen so far is still returned.
			logger.error(e);
		}
		
		return sFE;
	}

}
