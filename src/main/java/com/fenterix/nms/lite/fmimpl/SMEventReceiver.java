/*
 * Receives security-manager events over RMI and keeps the domain column of stored alarms in step
 * with each managed object's domain membership. run calls register, which obtains the listener
 * manager (retrying with ten-second pauses) and registers this object so that update is called for
 * each event. For the handled types, update splits mo_name_list on commas, looks up each object's
 * domain ids and rewrites that object's alarm rows. The SMMgr reference is cached in a static
 * field shared by registration and lookup.
 */
package com.fenterix.nms.lite.fmimpl;

import com.fenterix.nms.alertdb.util.AlarmDB;
import com.fenterix.nms.securitydb.SMEvent;
import com.fenterix.nms.securitydb.SMListener;
import com.fenterix.nms.securitydb.SMListenerMgr;
import com.fenterix.nms.securitydb.SMMgr;
import com.fenterix.nms.util.APIUtils;

import java.rmi.RemoteException;
import java.util.Properties;
import java.util.StringTokenizer;

public class SMEventReceiver implements Runnable,SMListener{

	public SMEventReceiver(){
		
	}
	public void run(){
			registerSMEvent();
	}
	
	private void registerSMEvent(){
		System.err.println("[SMEventReceiver for FM :register] enterl");
		register();
	}
	
	public void update(SMEvent smEvent) throws java.rmi.RemoteException{
		System.err.println("[SMEventReceiver for FM :update] enterl");
		if(smEvent == null){
			System.err.println("[SMEventReceiver for FM :update] event is null");
			return;
		}
		System.err.println("[SMEventReceiver for FM :update] recv smEvent.type="+smEvent.getEventType() + ",obj="+smEvent.getEventObject());		
		String mo_name = smEvent.getEventObject().getProperty("mo_name");
		Properties p = smEvent.getEventObject();
		String domainId = p.getProperty("modid");
		String molist = p.getProperty("mo_name_list");
		int type = smEvent.getEventType();
		// Event types 34, 36 and 38 are all handled the same way; any other type is ignored.
		switch(type){
		case 34: // MOD_BULK_MODIFY
			System.err.println("[SMEventReceiver for FM :MOD_BULK_MODIFY] recv molist=" + molist + ",domainId=" + domainId);
			this.updateBatch(molist);
			break;
		case 36: // MOD_DEVICE_ADD
			System.err.println("[SMEventReceiver for FM :MOD_DEVICE_ADD] recv molist=" + molist + ",domainId=" + domainId);
			this.updateBatch(molist);
			break;
		case 38: // DOMAIN_DELETE
			System.err.println("[SMEventReceiver for FM :DOMAIN_DELETE] recv molist=" + molist + ",domainId=" + domainId);
			this.updateBatch(molist);
			break;
		default:
			break;
		}
	}
	
	// molist is a comma-separated list of MO names
	public void updateBatch(String molist,String domain){
		// Variant that applies one caller-supplied domain to every name; StringTokenizer skips
		// empty tokens, so "a,,b" yields only a and b.
		StringTokenizer st = new StringTokenizer(molist,",");
		for(;st.hasMoreTokens();){
			String neid = st.nextToken();
			this.updateSingle(neid,domain);
		}
	}

	public void updateBatch(String molist){
		StringTokenizer st = new StringTokenizer(molist,",");
		for(;st.hasMoreTokens();){
			String neid = st.nextToken();
			// Each name is looked up separately; if the lookup fails or returns no ids the domain
			// string is empty and updateSingle skips that name.
			String domain = SMEventReceiver.getDomainIdByMO(neid);
			this.updateSingle(neid,domain);
		}
	}
	
	private boolean updateSingle(String neId,String domain){
		if(neId == null || neId.length() ==0){
			return false;	
		}
		if(domain == null || domain.length() ==0){
			return false;
		}
		
		// escape quotes so values cannot break out of the SQL literals
		String sql = "update alarm set domain = '" + domain.replace("'", "''") + "' where neId = '" + neId.replace("'", "''") + "'"; 
		int i = -1;
		// The row count from AlarmDB is only logged; true is returned even when zero rows matched.
		i = AlarmDB.executeUpdate(sql);
		System.out.println("[SMEventReceiver]: update alarm's domain, " + i + " records updated!");
		return true;
	}
	
	private static String getDomainIdByMO(String neid){
		int[] domainID = null;
		try{
			if(theSMMgrAPI == null){
				theSMMgrAPI = APIUtils.getSMMgrAPI();
			}
			domainID = theSMMgrAPI.getMODomainMgrAPI().getDomainIdByMO(neid);
			}catch(Exception ex){
				ex.printStackTrace();
			}
			
			// Ids are wrapped in # and joined by commas, e.g. ids {3, 7} give "#3#,#7#" and {5}
			// gives "#5#"; null ids, including after an exception, or an empty array give the
			// empty string.
			String retIDs = "";
			if(domainID == null){
				return retIDs;
			}
			for(int i = 0;i<domainID.length;i++){
				if(i == domainID.length - 1){
					retIDs = retIDs +"#"+domainID[i]+"#";
				}else{
					retIDs = retIDs +"#"+domainID[i]+"#"+",";
				}

			}
			return retIDs;			
	}
	
	
	public void register(){
		int max = 10;
		int i = 0;
		SMListenerMgr smListenerMgr = null;
		// At most eleven attempts are made (i runs from 0 to 10), with a ten-second sleep after
		// each attempt that yields no listener manager or throws.
		while(smListenerMgr == null && i <= max){
 			try{
 				if(theSMMgrAPI == null){
 					theSMMgrAPI = APIUtils.getSMMgrAPI();
 				}
				if(theSMMgrAPI != null){
					smListenerMgr = theSMMgrAPI.getSMListenerMgrAPI();	
				}
				if(smListenerMgr == null){
					// give up after the retries are used up
					if(i > max){
						i++;
						break;
					}
					Thread.sleep(10*1000);
				}
				i++;
           }catch (InterruptedException ex) {
               ex.printStackTrace(System.err);
               i++;
           }catch (Exception e) {
              e.printStackTrace(System.err);
              i++;
              try{
                  Thread.sleep(10*1000);
              }catch (InterruptedException ex) {
              }
		    }
		}// end of while
		// Registration is attempted once; a RemoteException is printed and the receiver stays
		// unregistered.
		if(smListenerMgr != null){
			try{
				smListenerMgr.registerListener(this);					
				System.err.println("[SMEventReceiver for FM]:register sucess");
			}catch(RemoteException e){
				e.printStackTrace();
			}
		}		
	}


	/**
	 * Filled by whichever of register or getDomainIdByMO runs first, and reused afterwards.
	 */
	static SMMgr theSMMgrAPI = null;
}
