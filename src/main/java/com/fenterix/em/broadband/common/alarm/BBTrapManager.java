/*
 * Receives SNMP traps, checks that each one comes from a managed element, and hands accepted traps
 * to BBFMworkflowCtrl.execute. It also takes alarm-sync completion events and passes their source
 * object to doActionPerform with the sync type. One instance is created when the class loads, and
 * its constructor runs init, which prepares the sequence-number manager and parsers and registers
 * the instance with AlarmSyncTask. Static counters and timestamps hold trap and alarm statistics
 * shared by all callers; other classes update them through the static setters, for example execute
 * adds one to trapProcessed per parsed trap.
 */
package com.fenterix.em.broadband.common.alarm;

import com.fenterix.em.broadband.common.alarm.parser.ParserFactory;
import com.fenterix.em.broadband.common.alarm.util.BBSessionSeqnoMgr;
import com.fenterix.em.broadband.common.alarmsync.event.SyncEvent;
import com.fenterix.em.broadband.common.alarmsync.sync.AlarmSyncTask;
import com.fenterix.em.broadband.common.util.FmLogUtil;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.lite.topo.TopoAPIImpl;
import com.fenterix.snmp.snmp2.SnmpPDU;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public class BBTrapManager implements ITrapManager {

    private static long trapReceiveTime = 0; //上一个接受到trap的时间
    private static long trapParseFinishTime = 0; //trap解析完毕的时间
    private static long trapAddFinishTime = 0; //插入信息完毕的时间
    private static long trapReceived = 0; //接受到trap数量
    private static long trapProcessed = 0; //处理商trap数量
    private static long alarmTried = 0; //插入告警信息条数
    private static long alarmAdded = 0; //成功插入告警信息条数
    private static boolean shouldAddAlarm = true; //告警信息是否需要插入数据库
    private static long eventTried = 0; //插入事件信息数量
    private static long eventAdded = 0; //成功插入事件信息数量

    /**
     * Static and set after the first construction, so any later new BBTrapManager() skips init and
     * does not initialise the parsers or register a listener again.
     */
    private static boolean initFlag = false;

    /**
     * Built during class initialisation, so init has run by the time getInstance returns.
     */
    private static BBTrapManager bbtrapManger = new BBTrapManager();

    public BBTrapManager() {
        if (!initFlag) {
            init();
        }
        initFlag = true;
    }

    public static BBTrapManager getInstance() {
        return bbtrapManger;
    }

    public void processTrap(Object trapPDU, String ipAddress) {
        BBFMworkflowCtrl.execute(trapPDU, ipAddress);
    }

    public void finishSyncUpdate(SyncEvent obj, int syncType) {
        Object result = obj.getSource();
        FmLogUtil.writeOutLog("BBTrapManager->finishSyncUpdate: Receive the Alarm sync Event from BBAlarmSyncImpl,the syncType is  "+syncType );
        BBFMworkflowCtrl.doActionPerform(result, syncType);
    }

    /**
     * 
     * 接收trap的入口
     */
    public Object applyTrapFilter(SnmpPDU snmpPDU) {
        // If the sender address is null, or is the loopback address and the local host cannot be
        // resolved, the PDU itself is returned. Every other path, accepted or rejected, returns
        // null.
        String senderIP =snmpPDU.getRemoteHost();
        if (senderIP == null) {
        	FmLogUtil.writeLostTrapLog("BBTrapManager->applyTrapFilter: The trap is lost because the send IP is null");
            return snmpPDU;
        } else {
            senderIP = senderIP.trim();
        }
        // Loopback senders are rewritten to this machine's own address, so validProcess looks up
        // the element by that address instead of 127.0.0.1.
        if (isLocalHost(senderIP)) {
            InetAddress add;
            try {
                add = InetAddress.getLocalHost();
                senderIP = add.getHostAddress();
            } catch (UnknownHostException e) {
            	FmLogUtil.writeLostTrapLog("BBTrapManager->applyTrapFilter: The trap is lost because trap from unknown host:"+senderIP);
                FmLogUtil.writeErrLog("BBTrapManager->applyTrapFilter: Trap from unknown host : " + e);
                
                return snmpPDU;
            }
        }
        
        //判断trap源是否valid
        if(!validProcess(senderIP)){
   		 	FmLogUtil.writeLostTrapLog("BBTrapManager->applyTrapFilter: The trap is lost because trap from unknown host or the host is unmanaged:"+senderIP);
   		 	return null; 
   		 }
        //记录发送方地址和snmpVersion
        FmLogUtil.writeOutLog("BBTrapManager->applyTrapFilter: Enter the Trap process filter, the sender IP Address is:" + senderIP
                +".The snmp version is :" + snmpPDU.getVersion());
      
        // Parsing and all actions run synchronously inside this filter call, before it returns.
        processTrap(snmpPDU, senderIP);
        return null;
    }

    private boolean validProcess(String senderIP) {
//      只处理处于managed状态的host发来的trap
    	
    	List mos;
        try {
            // A trap is accepted only if the first element returned for the address is in the
            // managed operation state. No element, any other state, or any exception from the
            // lookup rejects it.
            mos = TopoAPIImpl.getInstance().getMEListByAddress(senderIP);
            if(mos == null || mos.isEmpty()){
            	return false;
            }
            ManagedElement mo = (ManagedElement)mos.get(0);
            if(mo.getOperationState() != ManagedElement.OPSTATE_MANAGED){
            	return false;
            }
            return true;
        } catch (Exception e) {
        	FmLogUtil.writeErrLog("BBTrapManager->validProcess: Trap from unmanaged host:"+senderIP+" with exception:"+e);
            return false;
        }
	}

	private boolean isLocalHost(String senderIP) {
        // Exact text match after the trim above. Other loopback addresses or host names are not
        // treated as local.
        return "127.0.0.1".equalsIgnoreCase(senderIP);
    }

    /**
     * trap 解析初始化
     */
    public void init() {
        //获取BBSessionSeqnoMgr 实例，准备处理seqno
        BBSessionSeqnoMgr.getInstance();

        //初始化trap parser
        FmLogUtil.writeErrLog("BBTrapManager->init: the Parser resource and register the listener for BBAlarmSyncImpl*******" );
 
        ParserFactory.initParser();
        // Registers this instance as an alarm-sync listener, the route by which finishSyncUpdate
        // receives sync results.
        AlarmSyncTask.addListener(this);
    }

    /**
     * Plain static accessors for the shared statistics. Nothing in this class changes these values
     * itself; they change only through these setters.
     */
    public static long getTrapReceiveTime() {
        return trapReceiveTime;
    }

    public static void setTrapReceiveTime(long trapReceiveTime) {
        BBTrapManager.trapReceiveTime = trapReceiveTime;
    }

    public static long getTrapParseFinishTime() {
        return trapParseFinishTime;
    }

    public static void setTrapParseFinishTime(long trapParseFinishTime) {
        BBTrapManager.trapParseFinishTime = trapParseFinishTime;
    }

    public static long getTrapAddFinishTime() {
        return trapAddFinishTime;
    }

    public static void setTrapAddFinishTime(long trapAddFinishTime) {
        BBTrapManager.trapAddFinishTime = trapAddFinishTime;
    }

    public static long getTrapReceived() {
        return trapReceived;
    }

    public static void setTrapReceived(long trapReceived) {
        BBTrapManager.trapReceived = trapReceived;
    }

    public static long getTrapProcessed() {
        return trapProcessed;
    }

    public static void setTrapProcessed(long trapProcessed) {
        BBTrapManager.trapProcessed = trapProcessed;
    }

    public static long getAlarmTried() {
        return alarmTried;
    }

    public static void setAlarmTried(long alarmTried) {
        BBTrapManager.alarmTried = alarmTried;
    }

    public static long getAlarmAdded() {
        return alarmAdded;
    }

    public static void setAlarmAdded(long alarmAdded) {
        BBTrapManager.alarmAdded = alarmAdded;
    }

    public static long getEventTried() {
        return eventTried;
    }

    public static void setEventTried(long eventTried) {
        BBTrapManager.eventTried = eventTried;
    }

    public static long getEventAdded() {
        return eventAdded;
    }

    public static void setEventAdded(long eventAdded) {
        BBTrapManager.eventAdded = eventAdded;
    }

    public static boolean isShouldAddAlarm() {
        return shouldAddAlarm;
    }

    /**
     * Defaults to true until a caller sets it.
     */
    public static void setShouldAddAlarm(boolean shouldAddAlarm) {
        BBTrapManager.shouldAddAlarm = shouldAddAlarm;
    }

}
