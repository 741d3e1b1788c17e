/*
 * Receives task change callbacks and republishes each one on the shared notification server.
 * update wraps the change type and task in a TaskChangedNotification, and notifyEvent wraps that
 * in an NFMSEvent and queues it under the "TopicOfNFMS" topic.
 */
package com.fenterix.nfms.server.impl;

import com.fenterix.common.notification.UNotificationServerImpl;
import com.fenterix.nfms.event.NFMSEvent;
import com.fenterix.nfms.event.TaskChangedNotification;
import com.fenterix.nms.taskapi.UTask;
import com.fenterix.nms.taskapi.UTaskObserver;

import java.rmi.RemoteException;

public class NFMSTaskObserverImpl implements UTaskObserver {

    public NFMSTaskObserverImpl() {
    }

    @Override
    public void update(int type, UTask task) throws RemoteException {
        TaskChangedNotification notification = new TaskChangedNotification(type, task);
        notifyEvent(notification);
    }

    private void notifyEvent(TaskChangedNotification notification) throws RemoteException {
        NFMSEvent event = new NFMSEvent(100000, notification);
        UNotificationServerImpl notificationServer = UNotificationServerImpl.getInstance();
        notificationServer.addNotification(event, "TopicOfNFMS");
    }

}
