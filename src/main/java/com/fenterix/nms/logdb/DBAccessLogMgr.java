package com.fenterix.nms.logdb;

import com.fenterix.nms.common.UCommonModuleAPI;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Date;

/**
 * The Interface DBAccessLogMgr.
 */
public interface DBAccessLogMgr
	extends Remote, UCommonModuleAPI
{

	/**
	 * Log.
	 *
	 * @param aLog the a log
	 *
	 * @return the dB access log
	 *
	 * @throws RemoteException the remote exception
	 * @throws SQLException the sQL exception
	 */
	public DBAccessLog log(DBAccessLog aLog)
		throws RemoteException, SQLException;

	/**
	 * Delete.
	 *
	 * @param aConditions the a conditions
	 *
	 * @throws RemoteException the remote exception
	 * @throws SQLException the sQL exception
	 */
	public void delete(DBAccessLog aConditions)
		throws RemoteException, SQLException;

	/**
	 * Delete.
	 *
	 * @param aOperID the a oper id
	 * @param aStartTime the a start time
	 * @param aEndTime the a end time
	 * @param aLogLevel the a log level
	 * @param aOperation the a operation
	 *
	 * @throws RemoteException the remote exception
	 * @throws SQLException the sQL exception
	 */
	public void delete(
		int aOperID,
		Date aStartTime,
		Date aEndTime,
		int aLogLevel,
		int aOperation)
		throws RemoteException, SQLException;

	/**
	 * Gets the log.
	 *
	 * @param aOperID the a oper id
	 * @param aStartTime the a start time
	 * @param aEndTime the a end time
	 * @param aLogLevel the a log level
	 * @param aOperation the a operation
	 *
	 * @return the log
	 *
	 * @throws RemoteException the remote exception
	 * @throws SQLException the sQL exception
	 */
	public DBAccessLog[] getLog(
		int aOperID,
		Date aStartTime,
		Date aEndTime,
		int aLogLevel,
		int aOperation)
		throws RemoteException, SQLException;

	/**
	 * Gets the log.
	 *
	 * @param aOperID the a oper id
	 * @param aStartTime the a start time
	 * @param aEndTime the a end time
	 * @param aLogLevel the a log level
	 * @param aOperation the a operation
	 * @param aStartIndex the a start index
	 * @param aEndIndex the a end index
	 *
	 * @return the log
	 *
	 * @throws RemoteException the remote exception
	 * @throws SQLException the sQL exception
	 */
	public DBAccessLog[] getLog(
		int aOperID,
		Date aStartTime,
		Date aEndTime,
		int aLogLevel,
		int aOperation,
		int aStartIndex,
		int aEndIndex)
		throws RemoteException, SQLException;

	/**
	 * Gets the log num.
	 *
	 * @param aOperID the a oper id
	 * @param aStartTime the a start time
	 * @param aEndTime the a end time
	 * @param aLogLevel the a log level
	 * @param aOperation the a operation
	 *
	 * @return the log num
	 *
	 * @throws RemoteException the remote exception
	 * @throws SQLException the sQL exception
	 */
	public int getLogNum(
		int aOperID,
		Date aStartTime,
		Date aEndTime,
		int aLogLevel,
		int aOperation)
		throws RemoteException, SQLException;

	/**
	 * Gets the all log.
	 *
	 * @return the all log
	 *
	 * @throws RemoteException the remote exception
	 * @throws SQLException the sQL exception
	 */
	public DBAccessLog[] getAllLog()
		throws RemoteException, SQLException;

	/**
	 * Gets the all log.
	 *
	 * @param aStartIndex the a start index
	 * @param aEndIndex the a end index
	 *
	 * @return the all log
	 *
	 * @throws RemoteException the remote exception
	 * @throws SQLException the sQL exception
	 */
	public DBAccessLog[] getAllLog(int aStartIndex, int aEndIndex)
		throws RemoteException, SQLException;

	/**
	 * Gets the all history log.
	 *
	 * @return the all history log
	 *
	 * @throws RemoteException the remote exception
	 * @throws LogException the log exception
	 */
	public String[] getAllHistoryLog()
		throws RemoteException, LogException;

	/**
	 * Delete history.
	 *
	 * @param aTime the a time
	 *
	 * @throws RemoteException the remote exception
	 * @throws LogException the log exception
	 */
	public void deleteHistory(String aTime)
		throws RemoteException, LogException;

	/**
	 * Backup.
	 *
	 * @throws RemoteException the remote exception
	 * @throws LogException the log exception
	 */
	public void backup()
		throws RemoteException, LogException;

}
