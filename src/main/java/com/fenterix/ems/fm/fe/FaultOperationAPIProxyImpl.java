/*
 * Exported RMI object that implements FaultOperationAPI by forwarding each call to a backing
 * FaultOperationAPI held in api. getAPIfromBE finds the backing object: on the FE side it is
 * fetched from the BE through FaultFE, and on the BE side from the local registry through NMSUtil.
 * The constructor, getAPI and refreshAPI are the only places that run the lookup; the alarm
 * methods read api directly and never retry it. Several overloads fill in defaults before
 * delegating, such as a syncToNE flag from FMUtil or a fixed local host name as remoteAddr.
 */
package com.fenterix.ems.fm.fe;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.FMUtil;
import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.ems.fm.exp.AlarmOperationException;
import com.fenterix.ems.fm.inf.FaultOperationAPI;
import com.fenterix.nms.befe.BEFEContext;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class FaultOperationAPIProxyImpl extends UnicastRemoteObject implements FaultOperationAPI, RefreshInterface
{
    /**
     * Log file that receives lookup failures from getAPIfromBE.
     */
    String sLogFile = "logs/FaultOperationAPIImpl.txt";
    
    /**
     * Backing API; null until a lookup succeeds, and set back to null at the start of each
     * refresh.
     */
    FaultOperationAPI api = null;
	/**
	 * Set only by the constructor, so it records the first lookup's result and is not updated by
	 * getAPI or refreshAPI.
	 */
	boolean initSucc = false;
    
    public FaultOperationAPIProxyImpl() throws RemoteException
    {
        api = null;
        // When the FE-side lookup fails, construction still completes; the error is logged and api
        // stays null.
        getAPIfromBE();
        if (api != null)
            initSucc = true;
    }

    public FaultOperationAPI getAPI()
    {
        // Retries the lookup only while api is null; once it is set, the same object is returned
        // until refreshAPI runs.
        if (api == null)
            getAPIfromBE();
        return api;
    }
    
    public void getAPIfromBE()
    {
        // On the FE side exceptions are caught and logged, leaving api unchanged; the BE branch
        // has no catch, so anything thrown by NMSUtil.getAPI or by the cast reaches the caller.
        if (!BEFEContext.isBESide()) /* running on FE */
        {
            try
            {
                api = (FaultOperationAPI) FaultFE.getBEAPI("FaultOperationAPI");
            }
            catch (Exception ex)
            {
                NmsLog.error(sLogFile, "Error in lookup up Alarm API from BE:"+NMSUtil.getExceptionString(ex));
            }
        }
        else
        {
            api = (FaultOperationAPI) NMSUtil.getAPI("FaultOperationAPI");
        }
    }
    public boolean ackAlarm(String alarmid, String notificationid) throws RemoteException, AlarmOperationException
    {
        // Passes straight through without a remoteAddr, unlike the two-argument unAckAlarm below.
        return api.ackAlarm(alarmid, notificationid);
    }
    public boolean ackAlarm(String alarmid, String notificationid, String remoteAddr) throws RemoteException, AlarmOperationException
    {
        return api.ackAlarm(alarmid, notificationid, remoteAddr);
    }
    public boolean ackAlarm(Alarm alert, String ticketNo)throws RemoteException, AlarmOperationException
    {
        // Takes syncToNE from FMUtil.ackNeAlarm, so whether the NE is updated follows that shared
        // setting.
        return api.ackAlarm(alert, ticketNo,FMUtil.ackNeAlarm);
    }
    public boolean unAckAlarm(String alarmid, String notificationid) throws RemoteException, AlarmOperationException
    {
        // Adds the fixed local host name as remoteAddr before delegating to the three-argument
        // form.
        return api.unAckAlarm(alarmid, notificationid, "localhost");
    }
    public boolean unAckAlarm(String alarmid, String notificationid, String remoteAddr) throws RemoteException, AlarmOperationException
    {
        return api.unAckAlarm(alarmid, notificationid, remoteAddr);
    }
    public boolean unAckAlarm(Alarm alert, String ticketNo)throws RemoteException, AlarmOperationException
    {
        // syncToNE comes from FMUtil.unAckNeAlarm.
        return api.unAckAlarm(alert, ticketNo, FMUtil.unAckNeAlarm);
    }
    public boolean clearAlarm(String alarmid, String notificationid) throws RemoteException, AlarmOperationException
    {
        return api.clearAlarm(alarmid, notificationid);
    }
    public boolean clearAlarm(String alarmid, String notificationid, boolean syncToNE) throws RemoteException, AlarmOperationException
    {
        // The boolean overloads of clear, ack and unAck add the local host name as remoteAddr and
        // call the four-argument form.
        return  api.clearAlarm(alarmid, notificationid, syncToNE, "localhost");
    }
    public boolean ackAlarm(String alarmid, String notificationid, boolean syncToNE) throws RemoteException, AlarmOperationException
    {
        return  api.ackAlarm(alarmid, notificationid, syncToNE, "localhost");
    }
    public boolean unAckAlarm(String alarmid, String notificationid, boolean syncToNE) throws RemoteException, AlarmOperationException
    {
        return  api.unAckAlarm(alarmid, notificationid, syncToNE, "localhost");
    }
    public boolean clearAlarm(String alarmid, String notificationid, boolean syncToNE, String remoteAddr) throws RemoteException, AlarmOperationException
    {
        return api.clearAlarm(alarmid, notificationid, syncToNE, remoteAddr);
    }
    public boolean ackAlarm(String alarmid, String notificationid, boolean syncToNE, String remoteAddr) throws RemoteException, AlarmOperationException
    {
        return api.ackAlarm(alarmid, notificationid, syncToNE, remoteAddr);
    }
    public boolean unAckAlarm(String alarmid, String notificationid, boolean syncToNE, String remoteAddr) throws RemoteException, AlarmOperationException
    {
        return  api.unAckAlarm(alarmid, notificationid, syncToNE, remoteAddr);
    }
    public boolean clearAlarm(Alarm alert, String ticketNo)throws RemoteException, AlarmOperationException
    {
        // syncToNE comes from FMUtil.clearNeAlarm.
        return api.clearAlarm(alert, ticketNo,FMUtil.clearNeAlarm);
    }
    public boolean clearAlarm(Alarm alert, String ticketNo, boolean syncToNE)throws RemoteException, AlarmOperationException
    {
        return api.clearAlarm(alert, ticketNo, syncToNE);
    }
    public boolean ackAlarm(Alarm alert, String ticketNo, boolean syncToNE)throws RemoteException,AlarmOperationException
    {
        return api.ackAlarm(alert, ticketNo, syncToNE);
    }
    public boolean unAckAlarm(Alarm alert, String ticketNo,boolean syncToNE)throws RemoteException,AlarmOperationException
    {
        return api.unAckAlarm(alert, ticketNo, syncToNE);
    }
    public boolean deleteAlarm(String alarmid, String notificationid)throws RemoteException,AlarmOperationException{
    	return api.deleteAlarm(alarmid, notificationid);
    }
    
    public boolean deleteAlarm(String alarmid, String notificationid, boolean syncToNE)throws RemoteException,AlarmOperationException
    {
    	return api.deleteAlarm(alarmid, notificationid,syncToNE);
    }
    
    public boolean deleteAlarm(String alarmid, String notificationid, boolean syncToNE, String remoteAddr) throws RemoteException,AlarmOperationException
    {
    	return api.deleteAlarm(alarmid, notificationid,syncToNE, remoteAddr);
    }
    
    public boolean deleteAlarm(Alarm alarm, String ticketNo)throws RemoteException,AlarmOperationException
    {
    	// Calls this class's own three-argument overload with syncToNE false, unlike ack, unAck
    	// and clear, which take their flag from FMUtil.
    	return deleteAlarm(alarm, ticketNo, false);
    }
    
    public boolean deleteAlarm(Alarm alarm, String ticketNo,boolean syncToNE)throws RemoteException,AlarmOperationException
    {
    	return api.deleteAlarm(alarm, ticketNo,syncToNE);
    }
    public boolean ackHistoryAlarm(String alarmid, String notificationid)throws RemoteException, AlarmOperationException
    {
    	return api.ackHistoryAlarm(alarmid, notificationid);
    }
    public boolean ackHistoryAlarm(String alarmid, String notificationid, String remoteAddr)throws RemoteException, AlarmOperationException
    {
    	return api.ackHistoryAlarm(alarmid, notificationid, remoteAddr);
    }
	public void refreshAPI()
	{
		// api is cleared first, so a failed FE lookup leaves it null instead of keeping the old
		// reference; getAPI then retries on its next call.
		api = null;
		getAPIfromBE();
	}
}
