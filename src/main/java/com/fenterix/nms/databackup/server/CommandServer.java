/*
 * Serves one client connection as a loop of serialized requests: each request is a command string,
 * sometimes followed by a BackupInfo, and most commands get one or more objects written back.
 * Store and restore go through the static dispose methods, which hand the work to DataBackupImpl.
 * The loop ends only when an exception is thrown, such as the client closing the socket, and then
 * both streams are closed.
 */
package com.fenterix.nms.databackup.server;

import com.fenterix.nms.databackup.common.model.BackupInfo;
import com.fenterix.nms.databackup.common.model.BackupItem;
import com.fenterix.nms.databackup.common.model.OperateResult;
import com.fenterix.nms.databackup.server.adaptor.ServerEnvAdaptor;

import java.io.File;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class CommandServer implements Runnable {
	public CommandServer(Socket socket) {
		this.socket = socket;
	}
	
	public void run() {
		ObjectInputStream ois = null;
		ObjectOutputStream oos = null;

		try {
			// The ObjectInputStream constructor blocks until the client's stream header arrives,
			// so the client must open its output stream before this returns.
			ois=new ObjectInputStream(socket.getInputStream());
			//Read only what the backup client sends: command strings and a BackupInfo with its items
			ois.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.lang.String;java.lang.Object;java.util.ArrayList;"
					+ "com.fenterix.nms.databackup.common.model.BackupInfo;com.fenterix.nms.databackup.common.model.BackupItem;!*"));
			oos=new ObjectOutputStream(socket.getOutputStream());
			//Get command
			while (true) {
				System.out.println("Waiting for receive command");
				// A command string that matches no branch gets no reply, and the loop waits for
				// the next command.
				String sCommand = (String)ois.readObject();
				System.out.println(sCommand);
				//Write the result into output stream
				if ("store".equals(sCommand)) {
					disposeStoreCommand(ois, oos);
				}
				else if ("restore".equals(sCommand)) {
					disposeRestoreCommand(ois, oos);
				}
				else if ("getAllModules".equals(sCommand)) {
					List<BackupItem> lstBackupItem = BackupItemParser.getInstance().getBackupItems();
					oos.writeObject(lstBackupItem);
				}
				else if ("getColumns".equals(sCommand)) {
					oos.writeObject(BackupItemParser.getColumns());					
				}
				else if ("getStoredList".equals(sCommand)) {
					List<BackupInfo> lstBackupInfo = new ArrayList<BackupInfo> ();
					// If the backup root does not exist, an empty list is still sent, so the
					// client always gets a reply.
					File f = new File(BackupItemParser.getInstance().getBackupRootDirectory());					
					if (f.exists()) {
						File[] arr = f.listFiles();
						DataBackupImpl impl = new DataBackupImpl();
						for (int i=0; i<arr.length; i++) {
							BackupInfo bi = impl.getBackupInfo(arr[i]);
							// Entries for which getBackupInfo returns null are skipped; the rest
							// get their absolute path recorded.
							if (bi != null) {
								bi.setDirectory(arr[i].getAbsolutePath());
								lstBackupInfo.add(bi);
							}								
						}						
					}					
					oos.writeObject(lstBackupInfo);
				}
				else if ("delete".equals(sCommand)) {
					BackupInfo bi = (BackupInfo)ois.readObject();
					DataBackupImpl impl = new DataBackupImpl();
					impl.deleteBackupInfo(bi);
					// The null is written as the reply to delete.
					oos.writeObject(null);
				}
				else if ("language".equals(sCommand)) {
					oos.writeObject(String.valueOf(ServerEnvAdaptor.getInstance().isChinese()));					
				}
			}
		}
		catch (Exception e) {
			try {
				if (ois != null) {
					ois.close();
				}
			}
			catch (Exception eTmp) {				
			}
			
			try {
				if (oos != null) {
					oos.close();
				}
			}
			catch (Exception eTmp) {				
			}			
		}
	}

	/**
	 * doStore also receives the output stream, so anything it writes comes before the
	 * OperateResult and the trailing null.
	 */
	public static void disposeStoreCommand(ObjectInputStream ois, ObjectOutputStream oos) throws Exception{
		BackupInfo bi = (BackupInfo)ois.readObject();
		DataBackupImpl impl = new DataBackupImpl();
		OperateResult or = impl.doStore(bi, oos);
		oos.writeObject(or);
		oos.writeObject(null);
	}
	
	public static void disposeRestoreCommand(ObjectInputStream ois, ObjectOutputStream oos) throws Exception{
		BackupInfo bi = (BackupInfo)ois.readObject();
		DataBackupImpl impl = new DataBackupImpl();
		OperateResult or = impl.doRestore(bi, oos);
		oos.writeObject(or);		
		oos.writeObject(null);		
	}
	

	/**
	 * Provides both object streams; it is set once in the constructor.
	 */
	private Socket socket;
}
