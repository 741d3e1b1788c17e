/*
 * Checks disk usage once per monitorSystem call, on the caller's thread, and raises or clears a
 * HardDisk_Overload alarm. getUsage picks a platform monitor from the os.name property read at
 * class load. Thresholds come from the Disk monitor task and default to 80 and 70. A static state
 * (0 initial, 1 clear, 3 alarmed) shared by all instances gives hysteresis, so an alarm is raised
 * once when usage goes above top and cleared once when it drops below bottom.
 */
package com.fenterix.nms.tools.tca;

import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.ems.fm.alarmdb.AlarmAPI;
import com.fenterix.nms.lite.LiteContext;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.RemoteException;

public class DiskMonitor implements SystemMonitorInf {
              public int getUsage() {
                  // Windows is matched case-sensitively on the raw os.name, while Linux is matched
                  // after lower-casing, and anything else goes to UnixSystemMonitor. Windows disk
                  // usage comes from a static method, the others from an instance.
                  if (DiskMonitor.os.indexOf("Windows") >= 0) {
                      return WinSystemMonitor.getDiskUsage();
                  } else if (DiskMonitor.os.toLowerCase().indexOf("linux") >= 0){
                      return LinuxSystemMonitor.getInstance().getDiskUsage();
                  } else {
                      return UnixSystemMonitor.getInstance().getDiskUsage();
                  }
              }
     public void monitorSystem(){
              int disk = getUsage();
              System.err.println("current disk=" + disk);
              int iTop = 80;
              int iBottom = 70;
              MonitorTask  task = null;
              task = SystemMonitorMgrImpl.getTaskByType("Disk");
              if(task != null){
                iTop = task.getTop();
                iBottom = task.getBottom();
              }
              System.err.println("top disk=" + iTop);
              System.err.println("bottom disk=" + iBottom);
              // With the defaults, readings of 85, 75, 65 and 82 give these results in turn: raise
              // and state 3; no change, since 75 is not below 70; clear and state 1; raise again
              // and state 3.
              switch(lock){
                case 0:
                  // initial state
                  if(disk > iTop){
                      // generate disk alarm
                     generateDiskAlarm(disk, iTop);
                     lock =3 ;
                   }else{
                    // clear disk alarm
                    clearDiskAlarm();
                    lock = 1;
                   }
                break;

                case 1:
                   //clear
                    if(disk > iTop){
                       generateDiskAlarm(disk,iTop);
                       lock = 3;
                    }
                break;
                case 3:
                  //alarm
                   if(disk < iBottom){
                     // clear disk alarm
                      clearDiskAlarm();
                      lock = 1;
                   }
                break;
              }
            }
     private void generateDiskAlarm(int current, int top) {
             Alarm alarm = new Alarm();
             // Uses the RMI hostname property and falls back to the local host address. serverIp
             // stays null if both are unavailable.
             String serverIp = System.getProperty("java.rmi.server.hostname");
             try{
                 if(serverIp == null){
                   serverIp = InetAddress.getLocalHost().getHostAddress();
                 }
             }catch(UnknownHostException ex){
               ex.printStackTrace();
             }
             String entityType = "EMS";
             String alarmID = "HardDisk_Overload";
             String entityInstance = serverIp ;
             // The entity "<serverIp>|HardDisk_Overload" is rebuilt the same way in
             // clearDiskAlarm, so both refer to the same alarm entity.
             String entity = entityInstance+"|"+alarmID;
             alarm.setSeverity(2);
             alarm.setAlarmId(alarmID);
             alarm.setCategory("qualityOfService");
             alarm.setEntity(entity);
             alarm.setEntityInstance(entityInstance);
             alarm.setEntityType(entityType);
             alarm.setSource("EMS");
             alarm.setCreateTime(System.currentTimeMillis());
             // Fills the Disk Alarm template with the current usage and the top threshold.
             alarm.setMessage(TCAMessages.getString("Disk Alarm",current + "",top + ""));
             alarm.setSpecialReason(TCAMessages.getString("HardDisk Overload"));
             alarm.setProbableCause(TCAMessages.getString("HardDisk Overload"));
             alarm.setNeType("EMS");
             alarm.setNeName("EMS");
             boolean f = false;
             try{
               f = SystemMonitorMgrImpl.sendAlarm(alarm);
             }catch(RemoteException ex){
               ex.printStackTrace();
             }
             // Logs the whole Alarm object, not the send result held in f.
             System.err.println("generate Disk alarm="  +alarm);

     }

     private void clearDiskAlarm(){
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
            String alarmID = "HardDisk_Overload";
            String entityInstance = serverIp ;
            String entity = entityInstance+"|"+alarmID;
            // Same fields as the raise except for severity 5 and the message, which is copied from
            // the stored alarm.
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
              // If the AlarmAPI lookup or getAlarm throws, or no alarm is stored for the entity,
              // the message is left unset and the clear is still sent.
              alarmAPI = (AlarmAPI) LiteContext.getLocalRepository().lookupObjectInRegistry("AlarmAPI");
              Alarm oldAlarm = alarmAPI.getAlarm(entity);
              if(oldAlarm!=null){
                String message = oldAlarm.getMessage();
	            alarm.setMessage(message);
              }
            }catch(Exception ex){
              ex.printStackTrace();
            }
           alarm.setSpecialReason(TCAMessages.getString("HardDisk Overload"));
           alarm.setProbableCause(TCAMessages.getString("HardDisk Overload"));
           alarm.setNeType("EMS");
           alarm.setNeName("EMS");
           boolean f = false;
           try{
              f = SystemMonitorMgrImpl.sendAlarm(alarm);
           }catch(RemoteException ex){
              ex.printStackTrace();
           }
           System.err.println("clear Disk alarm="  +alarm);

     }
    /**
     * Static, so every DiskMonitor instance shares one state, and only 0, 1 and 3 occur.
     */
    private static int lock = 0;
    static String os = null;
    static{
         // Read without lower-casing, which the case-sensitive Windows test in getUsage depends
         // on.
         os = System.getProperty("os.name");
    }
}
