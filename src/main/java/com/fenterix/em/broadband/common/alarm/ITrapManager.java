package com.fenterix.em.broadband.common.alarm;

import com.fenterix.em.broadband.common.alarmsync.event.SyncEvent;
import com.fenterix.em.broadband.common.alarmsync.event.SyncEventListener;
import com.fenterix.nms.eventdb.ULTrapFilter;

/**
 * 所有的告警处理程序，必须实现这个interface 。
 * 
 */

public interface ITrapManager  extends ULTrapFilter,SyncEventListener{

    /**
     * trap 处理的起始接口，trapfilter 会调用此实现。
     */
    public void processTrap(Object trapPDU, String ipAddress);  

    /**
     * 当对设备当告警状态审计结束后，会通知此接口，trap处理程序就会这个接口被唤醒，然后
     * 继续下面的call flow 逻辑。
     */
    public void finishSyncUpdate(SyncEvent syncEvent, int i);

    /**
     * trap 处理程序初始化接口，启动trap 处理程序时，会调用此接口。
     */
    public void init();
}
