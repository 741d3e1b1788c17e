package com.fenterix.nms.taskmgr.archvmgr.client.adapter;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Installed through ClientFactory.setClientAdapter, which reads getLanguage and getUserName once
 * at that point.
 */
public interface IClientAdapter {
	/**
	 * 获取远程服务API
	 * @param service_name_fe
	 * @throws RemoteException
	 * @return java.rmi.Remote
	 */
	public Remote getApi(String service_name_fe) throws RemoteException;

	/**
	 * 记录用户操作日志
	 * @param operateobj
	 * @param operation
	 * @param notation
	 * @param logStatus
	 */
	public void writeUserOPLog(String operateobj, String operation, String notation, short logStatus);

	/**
	 * 检查权限
	 * @param username
	 * @param operation_security_page_id
	 * @return boolean
	 */
	public boolean checkPermission(String username, String operation_security_page_id);

	/**
	 * 获取语言
	 * @return java.lang.String
	 */
	public String getLanguage();

	/**
	 * 获取用户名称
	 * @return java.lang.String
	 */
	public String getUserName();
}
