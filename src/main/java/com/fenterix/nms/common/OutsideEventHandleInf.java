package com.fenterix.nms.common;

/**
 * extenal event post support interface, The main frame use this interface to
 * connect outside event source. the outside event will be posted the form of
 * NMSAlarmEvent into plugin
 *
 */
public interface OutsideEventHandleInf {

    /**
     * Register the observer into main frmae, the handler will post the alarm
     * event of format so the plug-in can receive it.
     *
     *
     */
    void registerObserver();

    /**
     * Undoes registerObserver. Call it on the same instance that was registered.
     */
    void unregisterObserver();

    /**
     * the event handler system, the extenal event will be post to the plugin if
     * it implements this interface.
     *
     * The parameter maybe AlarmInfo object or NMSAlarmEvent objects.
     */
    void onEventReceive(Object event);
}
