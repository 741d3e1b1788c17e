/*
 * Client side of an object-stream protocol over one socket. A request is a String command,
 * sometimes followed by a serialized object, and the replies are read back as objects. init must
 * succeed before any other call, because the streams are created lazily from the socket. doStore
 * and doRestore read replies until a null arrives and forward progress strings and the final
 * OperateResult message to an IWriteResult. All calls share the same streams, so requests must not
 * interleave.
 */
package com.fenterix.nms.databackup.client;

import com.fenterix.nms.databackup.common.MgProperties;
import com.fenterix.nms.databackup.common.inf.IWriteResult;
import com.fenterix.nms.databackup.common.model.BackupInfo;
import com.fenterix.nms.databackup.common.model.OperateResult;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

public class CommandClient {

	private Socket socket;

	private String sServerIP;

	private short nPort;

	private ObjectInputStream ois;

	private ObjectOutputStream oos;

	/**
	 * Returns null on success, or a localized error text naming the server and port on failure;
	 * the socket field is not set in that case.
	 */
	public String init() {
		try {
			socket = new Socket(getServerIP(), getPort());
		} catch (Exception e) {
			System.out.println(e);
			e.printStackTrace();
			return MgProperties.getResourceString("Can not connect with server")
					+ " " + sServerIP + ",Port:" + getPort();
		}
		return null;
	}

	/**
	 * Asks the server whether the language is Chinese
	 */
	public boolean isChinese() {
		boolean bl = false;
		try {
			System.out.println("Send comand:language");
			writeObject("language");
			// The reply is parsed with Boolean.valueOf, so anything other than "true" in any case,
			// and any failure, gives false.
			String s = (String) getObjectInputStream().readObject();
			bl = Boolean.valueOf(s).booleanValue();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bl;
	}

	/**
	 * @param wr
	 * @param bi
	 * @return Returns the error Message
	 */
	public String doStore(BackupInfo bi, IWriteResult wr) {
		try {
			writeObject("store");

			// reset clears the stream's back-reference table, so a BackupInfo sent before is
			// serialized again with its current state instead of as a reference to the earlier
			// copy.
			getObjectOutputStream().reset();
			writeObject(bi);

			Object o = null;
			// A null object from the server ends the loop. String replies are progress text, and
			// any other object is cast to OperateResult.
			while ((o = readObject()) != null) {
				if (o instanceof String) {
					wr.writeResult((String) o);
				} else {
					OperateResult or = (OperateResult) o;
					if (or.getErrorMsg() != null) {
						wr.writeResult(or.getErrorMsg());
					} else {
						wr.writeResult(MgProperties
								.getResourceString("Store successfully"));
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			return e.getMessage();
		}
		return null;
	}

	/**
	 * @param wr
	 * @param bi
	 * @return Returns the error Message
	 */
	public String doRestore(BackupInfo bi, IWriteResult wr) {
		try {

			// Same exchange as doStore, with the "restore" command and success text.
			getObjectOutputStream().writeObject("restore");

			getObjectOutputStream().reset();
			getObjectOutputStream().writeObject(bi);
			Object o = null;

			while ((o = getObjectInputStream().readObject()) != null) {

				if (o instanceof String) {
					wr.writeResult((String) o);
				} else {
					OperateResult or = (OperateResult) o;
					if (or.getErrorMsg() != null) {

						wr.writeResult(or.getErrorMsg());
					} else {

						wr.writeResult(MgProperties
								.getResourceString("Restore successfully"));
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();

			return e.getMessage();
		}

		return null;
	}

	public void setServerIP(String sServerIP) {
		this.sServerIP = sServerIP;
	}

	public String getServerIP() {
		return sServerIP;
	}

	public void setPort(short nPort) {
		this.nPort = nPort;
	}

	public short getPort() {
		return nPort;
	}

	public Object readObject() throws IOException, ClassNotFoundException {
		return getObjectInputStream().readObject();
	}

	public void writeObject(Object obj) throws IOException {
		getObjectOutputStream().writeObject(obj);
	}

	/**
	 * The ObjectInputStream constructor reads the peer's stream header, so the first call blocks
	 * until the server has opened its output stream.
	 */
	public ObjectInputStream getObjectInputStream() throws IOException {
		if (ois == null) {
			ois = new ObjectInputStream(socket.getInputStream());
		}
		return ois;
	}

	public ObjectOutputStream getObjectOutputStream() throws IOException {
		if (oos == null) {
			oos = new ObjectOutputStream(socket.getOutputStream());
		}
		return oos;
	}

	/**
	 * Each resource is closed separately and failures are ignored, so one failing close does not
	 * skip the rest.
	 */
	public void close() {
		try {
			if (ois != null) {
				ois.close();
			}
		} catch (Exception e) {

		}
		try {
			if (oos != null) {
				oos.close();
			}
		} catch (Exception e) {

		}
		try {
			if (socket != null) {
				socket.close();
			}
		} catch (Exception e) {

		}
	}

}
