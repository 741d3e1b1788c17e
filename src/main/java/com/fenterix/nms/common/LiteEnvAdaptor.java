/*
 * Implements EnvAdaptorInf by delegating to services shared across the process. Global supplies
 * the language, and the encoding helpers convert names. BEFEContext locates the primary BE and
 * gives the deployment mode. The release info lists the supported EMS directories, the local
 * registry provides the version, and UEventAPI raises login-failure alarms. Every password change
 * is accepted.
 */
package com.fenterix.nms.common;

import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.inms.global.Global;
import com.fenterix.nms.alertdb.UEventAPI;
import com.fenterix.nms.befe.BEFEContext;
import com.fenterix.nms.jsp.util.EncodingPolicy;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.LiteMain;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;
import com.fenterix.nms.securitydb.util.SecuritydbProperties;
import com.fenterix.nms.util.EncodingUtil;
import com.fenterix.nms.util.ULNmsUtil;
import com.fenterix.nms.version.inf.VersionInfoInf;

import java.util.Vector;

public class LiteEnvAdaptor implements EnvAdaptorInf{
    public LiteEnvAdaptor(){
    }
    /**
     * Compares the Global language with chinese, ignoring case; a null language would throw a
     * NullPointerException here.
     */
    public boolean isUseChinese(){
        String lan=Global.getInstance().getLanguage();
        if(lan.equalsIgnoreCase("chinese"))
            return true;
        else
            return false;
    }

	public String doFileStoreConvert(String name){
		return EncodingPolicy.doFileStoreConvert(name);
	}
	
	public String doDisplayConvert(String name){
		return EncodingUtil.doDisplayConvert(name);
	}
	
	public String doStoreConvert(String name){
		return EncodingUtil.doStoreConvert(name);
	}
	
	/**
	 * Looks up the named object through ULNmsUtil in the registry on the primary BE host; any
	 * failure prints a message and returns null.
	 */
	public Object getBEAPI(String apiname) {
		try {
            String destHost = null;
			destHost = BEFEContext.getPrimaryBEHost();
			return ULNmsUtil.lookupObjectInRegistry(destHost, apiname);
		} catch (Exception exception) {
			System.err.println("Problem in getting " + apiname + " in FE Impl");
			exception.printStackTrace();
		}
		return null;
	}

	/**
	 * Running on the BE side is treated as running in a single JVM.
	 */
	public boolean isSingleJVM(){
		return BEFEContext.isBESide();
	}
	
	/**
	 * Builds a new Vector from the collection of valid config directories on every call.
	 */
	public Vector getSupportedEMS() {   
        return new Vector(LiteReleaseInfoReader.getAllValidConfDirs());
    }
	
	/**
	 * If the registry returns no service, the resulting exception is caught inside the try and
	 * null is returned.
	 */
	public String getServerVersion() { 
    	VersionInfoInf intf=(VersionInfoInf)LiteContext.getLocalRepository().lookupObjectInRegistry("VersionInfoService");
    	try {
    		return intf.getVersionInfo().toString();
    	}catch(Exception ex) { ex.printStackTrace();}
    	return null; 
	}
	
	public boolean isWebnmsReady(){
		return LiteMain.isReadyService();
	}
	
	/**
	 * Accepts every password change without examining its arguments.
	 */
	public boolean onChangeUserPassword(String uname,String oldPwd,String newPwd){	
		return true;
	}

	/**
	 * Builds a severity-1 alarm whose entity joins the alarm ID, the entity type and a user(host)
	 * instance. Example: user admin from host h1 gives the instance admin(h1) and the entity
	 * Auth_FailEMSadmin(h1).
	 */
	public void generateLoginFailAlarm(String username, String ip){
		Alarm alarm = new Alarm();
		alarm.setSeverity(1);
		String alarmID = "Auth_Fail";
		String entityType = "EMS";
		String entityInstance = username +"("+ip+")";
		String entity = alarmID+entityType+entityInstance;
		alarm.setAlarmId(alarmID);
		alarm.setCategory("communication");
		alarm.setEntity(entity);
		alarm.setEntityInstance(entityInstance);
		alarm.setEntityType(entityType);
		alarm.setSource("EMS");
		alarm.setCreateTime(System.currentTimeMillis());
		alarm.setMessage(SecuritydbProperties
						.getResourceString("Operator login error"));
		alarm.setSpecialReason(SecuritydbProperties
						.getResourceString("Operator login error"));
		alarm.setProbableCause(SecuritydbProperties
						.getResourceString("Authentication Failure"));
		alarm.setNeType("EMS");
		alarm.setNeName("EMS");
		 
		// The result of addAlarm is only printed; a failed send is neither retried nor reported to
		// the caller.
		boolean f = UEventAPI.addAlarm(alarm);
		System.out.println("Send login failure alarm=" + f);
	}
}
