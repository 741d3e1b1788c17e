/*
 * Eagerly created singleton that resolves the AlarmNotificationTrigger instance by reflection on
 * first use and caches it as an AlarmNotificationHolder.
 */
package com.fenterix.common.topo.impl.inms;

import com.fenterix.common.topo.AlarmNotificationHolder;

import java.lang.reflect.Method;

public class AlarmNotificationHolderInitial {
    private AlarmNotificationHolderInitial() {
    }

    private static AlarmNotificationHolderInitial instance = new AlarmNotificationHolderInitial();
    private AlarmNotificationHolder holder;

    public static AlarmNotificationHolderInitial getInstance() {
        return instance;
    }

   /**
    * Looks up the AlarmNotificationTrigger singleton by reflection.
    * @return AlarmNotificationTrigger instance.
    */
    public AlarmNotificationHolder getAlarmNotificationHolder() {
        // If resolution fails, holder stays null and null is returned; the next call tries again.
        // Concurrent first calls both reach the synchronized getInstance, so they obtain the same
        // object.
        if (holder == null) {
            try {
                Class holderClass = Class.forName(
                    "com.fenterix.common.topo.impl.inms.AlarmNotificationTrigger");
                java.lang.reflect.Method method = holderClass.getDeclaredMethod(
                    "getInstance");
                // A null receiver is passed because getInstance is static. Calling it builds the
                // trigger, which blocks until the topology API is ready and starts its worker
                // threads.
                holder = (AlarmNotificationHolder) method.invoke(null);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return holder;
    }

}
