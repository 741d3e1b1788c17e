/*
 * Watches CPU load and raises or clears a CPU_Overload alarm. getUsage picks a Windows, Linux or
 * other Unix monitor from os.name, and monitorSystem starts a thread that waits two minutes and
 * then runs one check. The check takes its thresholds from the CPU monitor task (80 and 70 without
 * one), logs the reading, and moves a static state shared by all instances: 0 initial, 1 clear, 3
 * alarmed. Both kinds of alarm go out through SystemMonitorMgrImpl.sendAlarm.
 */
package com.fenterix.nms.tools.tca;

import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.ems.fm.alarmdb.AlarmAPI;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.RemoteException;

public class CPUMonitor implements SystemMonitorInf {
    static String os = null;
    static ULogger loggerCPU = ULoggerUtil.getLogger("PLATFORM_CPU");

    static {
        os = System.getProperty("os.name").toLowerCase();
        loggerCPU.log("CPU Usage(%)");
        // One reading is taken and discarded while the class loads, after the log header is
        // written.
        getUsage();
    }

    /**
     * Get computer system CPU percentage
     * @return int
     */
    public static int getUsage() {
        // Example: an os.name of "Linux" lower-cases to "linux" and uses LinuxSystemMonitor. Any
        // name containing neither "windows" nor "linux" falls through to UnixSystemMonitor.
        if (os.indexOf("windows") >= 0) {
            return WinSystemMonitor.getInstance().getCPUUsage();
        } else if (os.indexOf("linux") >= 0){
            return LinuxSystemMonitor.getInstance().getCPUUsage();
        } else {
            //Non-windows and Non-linux
            return UnixSystemMonitor.getInstance().getCPUUsage();
        }
    }

    public void monitorSystem() {
       Thread t = new Thread(new Runnable(){
           public void run() {
               try {
                   // This wait delays the single check by 120000 ms. If the sleep is interrupted,
                   // the trace is printed and the check runs at once.
                   Thread.sleep(120000);
               } catch (Exception ex) {
                   ex.printStackTrace();
               }
               exeSystemMonitor();
           }
      }, "ExeuteCPUMonitorThread");
       t.start();
    }
    private void exeSystemMonitor(){
         int CPU = getUsage();
         int iTop = 80;
         int iBottom = 70;
         MonitorTask  task = null;
         task = SystemMonitorMgrImpl.getTaskByType("CPU");
         if(task != null){
            iTop = task.getTop();
            iBottom = task.getBottom();
         }
         System.err.println("current cpu=" + CPU);
         System.err.println("top cpu=" + iTop);
         System.err.println("bottom cpu=" + iBottom);
         CPUMonitor.loggerCPU.log(new Integer(CPU));
         // With the defaults, from state 0 a reading of 85 raises and sets 3. In state 3, 75
         // changes nothing because it is not below 70, and 65 clears and sets 1. In state 1, 80
         // does not raise because the test is strictly greater than top.
         switch(lock){
           case 0:
               // initial state
               if(CPU > iTop){
                 // generate cpu alarm
                generateCPUAlarm(CPU, iTop);
                lock = 3;
               }else{
                 // clear cpu alarm
                clearCPUAlarm();
                lock = 1;
               }
           break;

           case 1:
              //clear
               if(CPU > iTop){
                  generateCPUAlarm(CPU,iTop);
                  lock = 3;
               }
           break;
           case 3:
              //alarm
              if(CPU < iBottom){
                // clear cpu alarm
                 clearCPUAlarm();
                 lock = 1;
              }
           break;
         }
     }
     private void generateCPUAlarm(int current, int top) {
       System.err.println("generate cpu alarm");
       Alarm alarm = new Alarm();
       // The RMI hostname property wins. The local address is looked up only when that property is
       // unset, and serverIp stays null if the lookup fails too.
       String serverIp = System.getProperty("java.rmi.server.hostname");
       try{
           if(serverIp == null){
             serverIp = InetAddress.getLocalHost().getHostAddress();
           }
       }catch(UnknownHostException ex){
         ex.printStackTrace();
       }
       String entityType = "EMS";
       String alarmID = "CPU_Overload";
       String entityInstance = serverIp ;
       // The entity is "<serverIp>|CPU_Overload". clearCPUAlarm builds the same string, which ties
       // the clear to the raised alarm.
       String entity = entityInstance+"|"+alarmID;
       alarm.setSeverity(2);
       alarm.setAlarmId(alarmID);
       alarm.setCategory("qualityOfService");
       alarm.setEntity(entity);
       alarm.setEntityInstance(entityInstance);
       alarm.setEntityType(entityType);
       alarm.setSource("EMS");
       alarm.setCreateTime(System.currentTimeMillis());
       // The message fills the CPU_Alarm template with the current reading and the top threshold,
       // for example 85 and 80.
       alarm.setMessage(TCAMessages.getString("CPU_Alarm",current + "",top + ""));
       alarm.setSpecialReason(TCAMessages.getString("CPU Overload"));
       alarm.setProbableCause(TCAMessages.getString("CPU Overload"));
       alarm.setNeType("EMS");
       alarm.setNeName("EMS");
       boolean f = false;
       try{
         f = SystemMonitorMgrImpl.sendAlarm(alarm);
       }catch(RemoteException ex){
         ex.printStackTrace();
       }
       System.err.println("send CPU alarm=" +f);
     }

     private void clearCPUAlarm(){
       System.err.println("clear cpu alarm");
       Alarm alarm = new Alarm();
       String serverIp = System.getProperty("java.rmi.server.hostname");
       try{
           if(serverIp == null){
             serverIp = InetAddress.getLocalHost().getHostAddress();
           }
       }catch(UnknownHostException ex){
         ex.printStackTrace();
       }
       String entityType = "EMS";
       String alarmID = "CPU_Overload";
       String entityInstance = serverIp ;
       String entity = entityInstance+"|"+alarmID;
       // A clear differs from the raise in using severity 5 instead of 2, and in taking its
       // message from the stored alarm.
       alarm.setSeverity(5);
       alarm.setAlarmId(alarmID);
       alarm.setCategory("qualityOfService");
       alarm.setEntity(entity);
       alarm.setEntityInstance(entityInstance);
       alarm.setEntityType(entityType);
       alarm.setSource("EMS");
       alarm.setCreateTime(System.currentTimeMillis());
	   AlarmAPI alarmAPI=null;
	   try{
         // If the lookup or getAlarm throws, or no alarm is stored for the entity, the message
         // stays unset and the clear is still sent.
         alarmAPI = (AlarmAPI) LiteContext.getLocalRepository().lookupObjectInRegistry("AlarmAPI");
         Alarm oldAlarm = alarmAPI.getAlarm(entity);
         if(oldAlarm!=null){
           String message = oldAlarm.getMessage();
		   alarm.setMessage(message);
         }
       }catch(Exception ex){
         ex.printStackTrace();
       }
       alarm.setSpecialReason(TCAMessages.getString("CPU Overload"));
       alarm.setProbableCause(TCAMessages.getString("CPU Overload"));
       alarm.setNeType("EMS");
       alarm.setNeName("EMS");

       boolean f = false;
       try{
         f = SystemMonitorMgrImpl.sendAlarm(alarm);
       }catch(RemoteException ex){
         ex.printStackTrace();
       }
       System.err.println("clear CPU alarm=" +f);

     }
      private static int lock = 0;
}
