/*
 * Checks one managed element's reachability on a pool thread and records any change in the
 * topology store and as an alarm. run calls checkStatus, which pings once through
 * HeartbeatTaskProxy.doPing and, on a "false" answer, retries with rising delays in pingAgain. A
 * final "true" leads to nodeActive and a final "false" to nodeDeactive. Each of these does nothing
 * when the element's communication state already matches; otherwise it writes a clone with the new
 * state through the topology API and sends a CLEAR or MAJOR alarm through generateEvent. doPing
 * uses the configured AbstractNEPing for the element type, or an ICMP ping to the element's IP
 * when there is none.
 */
package com.fenterix.nms.discovery;

import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.nms.alertdb.UEventAPI;
import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.lite.modelbridge.ModelBridge;
import com.fenterix.nms.lite.modelbridge.ParserNotReadyException;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.lite.util.APIUtil;
import com.fenterix.nms.topodb.ULManagedObject;
import com.fenterix.nms.util.ULPing;

import java.io.Serializable;
import java.util.Properties;

/**
 * Holds one element snapshot and runs one check; MEHealthChecker creates one task per selected
 * element in each round.
 */
public class HeartBeatThreadPoolTask implements Runnable, Serializable
{
    /**
     * Ping results are these strings, compared case-insensitively; a result that matches neither
     * one leaves the element's state untouched.
     */
    public static final String TRUE = "true";
    public static final String FALSE = "false";

    /**
     * @param meDN
     * @param me
     *            ManagedElement
     * @param pinger
     *            pinger for the element type
     */
    public HeartBeatThreadPoolTask(String meDN, ManagedElement me,
            Object pinger)
    {
        // pinger may be null; doPing then resolves one from NEPingConf by element type, or falls
        // back to ICMP.
        this.meDN = meDN;
        this.me = me;
        this.pinger = pinger;
    }

    public void run()
    {

        try
        {
            // The returned state is not used here; exceptions from the check are logged rather
            // than passed on to the executor.
            checkStatus(meDN, me, pinger);
        } catch (Exception e)
        {
            heartbeatlog.error("Error to chekcStatus",e) ;
            e.printStackTrace();
        }
    }

    private String checkStatus(String meDN, ManagedElement me, Object pinger)
    {
        // A null element counts as not reachable, but it changes no state and raises no alarm.
        if (me == null) {
            heartbeatlog.info("me==null with DN=" + meDN);
            return FALSE;
        }

        heartbeatlog.debug(Thread.currentThread().getName() + " now checking node:"
                + me.getDN() + " ip is=" + me.getIpAddress());

        String isActive = HeartbeatTaskProxy.doPing(pinger, me, false);
        // Only a definite "false" triggers retries, so one failed probe alone never marks the node
        // down.
        if (FALSE.equalsIgnoreCase(isActive))
        {
            isActive = pingAgain(pinger, me);
            if (FALSE.equalsIgnoreCase(isActive))
            {
                nodeDeactive(me);
            }
            else if (TRUE.equalsIgnoreCase(isActive))
            {
                nodeActive(me);
            }
        }
        else if (TRUE.equalsIgnoreCase(isActive))
        {
            nodeActive(me);
        }

        heartbeatlog.debug(Thread.currentThread().getName() + "check ManagedObject:"
                + me.getDN() + "ipAddress___" + me.getIpAddress()
                + " return " + isActive);

        return isActive;
    }

    private String pingAgain(Object pingerArg, ManagedElement me)
    {
        // With the defaults pingTimes=3 and increaseTime=100, the loop runs for i=1 and i=2. It
        // sleeps 100 ms and then 200 ms before each extra ping, which makes three pings in all,
        // counting the first one in checkStatus. A pingTimes of 1 or less means no retry, and the
        // result is "false".
        int timer = NEPingConf.getInstance().getPingTimes();
        int increaseTime = NEPingConf.getInstance().getIncreaseTime();

        int START = 1;
        int i = START;
        boolean isOK = false;
        for (; i < timer; i++)
        {
            try
            {//Sleep with increasing time, as 100ms, 200ms for default.
                // An interrupted sleep is logged and the ping still goes ahead.
                Thread.sleep(increaseTime * i);
            } catch (Exception e)
            {
                heartbeatlog.error("Error during sleeping for " + me, e);
            }
            String isActive = HeartbeatTaskProxy.doPing(pingerArg, me, false);
            // Any answer other than "true", including some other state string, counts as a failed
            // attempt here.
            if(TRUE.equalsIgnoreCase(isActive))
            {
                isOK = true;
                break;
            }
        }

        if (isOK)
        {
            return TRUE;
        }
        else
        {
            return FALSE;
        }
    }

    private synchronized void nodeActive(ManagedElement _me)
    {
        if (_me == null)
        {
            return;
        }

        //If a node is already reachable, nothing to activate
        if (_me.getCommunicationState()==ManagedElement.USAGE_REACHABLE)
        {
            return;
        }

        // The new contact time and state are set on this clone, not on _me.
        ManagedElement me = (ManagedElement)_me.clone();

        me.setLastContactTime(System.currentTimeMillis());

        // convert to the managed object model
        ULManagedObject mo = null;
        try
        {
            mo = ModelBridge.me2mo(me);
        } catch (ParserNotReadyException e1)
        {
            heartbeatlog.error("Error to call me2mo for " + me.getMOName() ,e1);
        }

        if (me.getCommunicationState() != ManagedElement.USAGE_REACHABLE)
        {
            me.setCommunicationState(ManagedElement.USAGE_REACHABLE);

            try
            {
                // If the topology update fails, the method returns before generateEvent, so no
                // CLEAR alarm is sent for this attempt.
                APIUtil.getTopoAPI().updateMO(me);
            } catch (Exception e)
            {
                heartbeatlog.error("Error to updateMO " + me.getMOName() ,e);
                me.setCommunicationState(ManagedElement.USAGE_UNREACHABLE);
                return;
            }
            HeartbeatTaskProxy.generateEvent(me, ManagedElement.CLEAR);
        }
    }

    private synchronized void nodeDeactive(ManagedElement _me)
    {
        if (_me == null)
        {
            return;
        }

        //If a node is already unreachable, nothing to deactivate
        if (_me.getCommunicationState()==ManagedElement.USAGE_UNREACHABLE)
        {
            return;
        }

        // The state change is made on the clone, not on the element held by the task.
        ManagedElement me = (ManagedElement)_me.clone();

        try
        {
            me.setCommunicationState(ManagedElement.USAGE_UNREACHABLE);
            APIUtil.getTopoAPI().updateMO(me);
        } catch (Exception e)
        {
            heartbeatlog.error("Error to updateMO " + me.getMOName() ,e);
        }

        // The MAJOR alarm is sent even when the topology update above failed, because the catch
        // block does not return.
        HeartbeatTaskProxy.generateEvent(me, ManagedElement.MAJOR);
    }

    /**
     * Static helpers shared by all tasks: pinging with a configured or ICMP pinger, and building
     * heartbeat alarms.
     */
    public static class HeartbeatTaskProxy
    {
        private static final String HB_ALARM_ID = "500_500";
        private static final String HB_ALARM_CATEGORY = "communication";
        private static final long PING_RESULT_RETRIEVE_INTERVAL = 2000;

        /**
         * Resolves the pinger from NEPingConf by element type; when that gives null, the private
         * overload uses ICMP.
         */
        public static String doPing(ManagedElement me,
                boolean isManualSync)
        {
            String type = me.getType();
            Object pinger = NEPingConf.getInstance().getPinger(type);

            return doPing(pinger, me, isManualSync);
        }

        public static void generateEvent(ManagedElement me, int severity)
        {
            boolean isSuccess = false;

            try
            {

                Alarm alarm = new Alarm();
                alarm.setSeverity(severity);
                String moName = me.getMOName();
                alarm.setAlarmId(HB_ALARM_ID);
                alarm.setCategory(HB_ALARM_CATEGORY);
                // The raise and clear alarms for one element carry the same entity string,
                // moName|500_500, and differ only in severity.
                alarm.setEntity(moName + "|" + HB_ALARM_ID);
                alarm.setEntityInstance(me.getIpAddress());
                alarm.setEntityType(DiscoveryResReader.getString("entity"));
                alarm.setNeType(me.getType());
                alarm.setSource(moName);
                alarm.setNeId(moName);
                alarm.setNeName(me.getUserLabel());
                alarm.setCreateTime(System.currentTimeMillis());
                alarm.setSource(moName);

                alarm.setMessage(DiscoveryResReader.getString("down"));
                alarm.setSpecialReason(DiscoveryResReader.getString("sp"));
                alarm.setProbableCause(DiscoveryResReader.getString("pc"));
                alarm.setHelp("PC=500,SP=500,ET=500");

                // isSuccess stays false if any step throws, and it only feeds the debug line
                // below.
                isSuccess = UEventAPI.addAlarm(alarm);
                boolean isRaiseAlarm = true;
                if(severity==ManagedElement.CLEAR)
                {
                    isRaiseAlarm = false;
                }
            }
            catch (Exception e)
            {
                heartbeatlog.error("Error to generateEvent: " + me + ", sev=" + severity, e);
            }

            heartbeatlog.debug(Thread.currentThread().getName() + " send alarm to " + me.getDN()
                    + (isSuccess ? " done" : " failed"));
        }

        private static String doPing(Object pingerArg, ManagedElement me,
                boolean isManualSync)
        {
            if (null == me)
            {
                return FALSE;
            }

            String moName = me.getMOName();

            Object pinger = pingerArg;
            if(null==pingerArg)
            {
               pinger  = NEPingConf.getInstance().getPinger(me.getType());
            }


            // Anything that is not an AbstractNEPing, as well as null, goes to the blocking ICMP
            // ping of the element's IP address.
            if (pinger == null || !(pinger instanceof AbstractNEPing))
            {
                try
                {
                    heartbeatlog.debug(Thread.currentThread().getName() + " ping the node " + moName
                            + " by icmp ping thread ");

                    if(ULPing.ping(me.getIpAddress()))
                    {
                        return HeartBeatThreadPoolTask.TRUE;
                    }
                    else
                    {
                        return HeartBeatThreadPoolTask.FALSE;
                    }
                  } catch (Exception e)
                  {
                      heartbeatlog.error("Error to ping " + moName + " by icmp ping.", e);
                      return FALSE;
                  }
            }
            else
            {
                AbstractNEPing pingImpl = (AbstractNEPing) pinger;
                // Locking on the pinger stops two threads from swapping the callback buffer of the
                // same pinger instance between setBuffer and reading the result.
                synchronized (pinger)
                {
                    final HBCallbackBuffer hbCallbackBuffer = new HBCallbackBuffer();
                    try
                    {
                        Properties properties = me.getProperties();
                        properties.put("name", moName);
                        properties.put("ipAddress", me.getIpAddress());
                        // The manual-sync flag is added only when isManualSync is true; the
                        // heartbeat tasks pass false.
                        if (isManualSync)
                        {
                            properties
                                    .put("NEPingIF_isManualSync", TRUE);
                        }
                        pingImpl.setBuffer(hbCallbackBuffer);
                        pingImpl.doPing(properties);
                    } catch (Exception ex)
                    {
                        heartbeatlog.error("Error to ping " + moName, ex);
                        ex.printStackTrace();
                    }

                    // The pinger reports through the buffer, keyed by element name. If nothing has
                    // arrived when doPing returns, the code waits PING_RESULT_RETRIEVE_INTERVAL (2
                    // s) once and reads again; a still-missing answer becomes "false".
                    String pingState = hbCallbackBuffer.getState(moName);
                    if (pingState == null)
                    {
                        try
                        {
                            Thread.sleep(PING_RESULT_RETRIEVE_INTERVAL);
                            pingState = hbCallbackBuffer.getState(moName);
                        } catch (InterruptedException e)
                        {
                            e.printStackTrace();
                        }
                    }

                    if (pingState != null)
                    {
                        return pingState;
                    }
                    else
                    {
                        return FALSE;
                    }
                }
            }
        }

    }

    /**
     * Snapshot of the element taken when MEHealthChecker built this task.
     */
    private ManagedElement me = null;

    private Object pinger = null;

    private String meDN = null;

    private static ULogger heartbeatlog = ULoggerUtil.getLogger("Dis");

}
