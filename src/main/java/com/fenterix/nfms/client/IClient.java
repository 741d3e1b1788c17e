/*
 * Defines the client hub that UI code goes through. It starts the client and runs work on threads,
 * and it hands out the server service interfaces for core, topology, task manager, download and
 * manual execution. It also gives access to the client configuration, the download table model and
 * the task observer callback. As a UNotificationClientListener it receives notifications, and it
 * reports whether the application is active until shutdown.
 */
package com.fenterix.nfms.client;

import com.fenterix.common.notification.nc.UNotificationClientListener;
import com.fenterix.nfms.client.callback.impl.TaskObserverCallBack;
import com.fenterix.nfms.client.view.backup.download.DownloadTableModel;
import com.fenterix.nfms.server.ClientConfigure;
import com.fenterix.nfms.server.IDownloadService;
import com.fenterix.nfms.server.IManualExecuteService;
import com.fenterix.nfms.server.INfmsCoreService;
import com.fenterix.nfms.server.ITaskManager;
import com.fenterix.nfms.server.ITopoMapService;

public interface IClient extends UNotificationClientListener
{

	public void start();

	public void startThread(Runnable r);

	public INfmsCoreService getCoreService();
	
	public ClientConfigure getClientConfigure();
	
	public ITopoMapService getTopoMapService();

	public ITaskManager getTaskManager();
	
	public IDownloadService getDownloadService();
	
	public DownloadTableModel getDownloadObserver();
	
	public IManualExecuteService getManualExecuteService();
	
	public TaskObserverCallBack getObserverCallBack();
	
	public boolean isAppActive();
	
	public void shutdown();
}
