/*
 * Maps failover notification types to NS_BEFE_FailoverIF callbacks, calling the same callback on
 * every implementation in the client's list: 601 onBEDown, 602 onBEStandbyOkay, 603
 * onBEStandbyFailure, 606 onFEDown, 607 onFEOkay. Any other type logs one error per
 * implementation.
 */
package com.fenterix.common.notification.nc;

import com.fenterix.common.notification.NS_BEFE_FailoverIF;
import com.fenterix.common.notification.UNotificationEvent;
import com.fenterix.common.notification.UNotificationServerImpl;

import java.util.Vector;

/**
 * This class is mainly to handle the NS Failover notification events which are HA-related.
 *
 */

public class UNotificationClientFailoverHandler {
	private UNotificationClient theUNotificationClient=null;



	public UNotificationClientFailoverHandler(UNotificationClient nsClient){
		theUNotificationClient=nsClient;
	}

	public void processFailoverNotification(UNotificationEvent notification) {
		UNotificationServerImpl.log.debug("NS Client is in callFailoverImpl,Notification Type:"+notification.getEventType());

		// The list is read through the client on each event, so implementations added later, or
		// the new list made by a rebuild, are seen.
		Vector theNCFailverImplList=theUNotificationClient.getFailoverImplList();
		if(theNCFailverImplList==null || theNCFailverImplList.size()==0) return;


		int evtType=notification.getEventType();

		//to call Failover notification interface for NS Failover consideration
		for(int i=0;i<theNCFailverImplList.size();i++){
			NS_BEFE_FailoverIF failoverIf=(NS_BEFE_FailoverIF)theNCFailverImplList.elementAt(i);
			if(evtType==602)
				failoverIf.onBEStandbyOkay();
			else if(evtType==601)
				failoverIf.onBEDown();
			else if(evtType==603)
				failoverIf.onBEStandbyFailure();
			else if(evtType==607)
				failoverIf.onFEOkay();
			else if(evtType==606)
				failoverIf.onFEDown();
			else
				UNotificationServerImpl.log.error("Don't process Failover notification-type:"+evtType);
		}
	}
}
