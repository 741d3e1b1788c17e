package com.fenterix.nms.securitydb;

/**
* A monitor info provider class should implement the interface of the class,
* and when server has new monitor information, it will call <sendMonitorInfo>
* to send the monitor info to external system.
* e.g.
* using email, sms, or something else.
*
*/

public interface IMonitorInfoMgr {
    /**
     * InfFactoryAPI creates a fresh instance for each message through a no-argument constructor.
     */
    public void sendMonitorInfo(SMMonitorInfo mi);

}
