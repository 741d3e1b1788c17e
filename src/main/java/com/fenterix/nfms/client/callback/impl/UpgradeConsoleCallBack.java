/*
 * Upgrade-progress callback that prints localized lines through the inherited printer: a start and
 * end line per name, a start line per image download naming the file type and remote file, and an
 * end line with success or failure.
 */
package com.fenterix.nfms.client.callback.impl;

import com.fenterix.nfms.client.IMsgPrinter;
import com.fenterix.nfms.client.callback.IUpgradeConsoleCallBackup;
import com.fenterix.nfms.client.res.UIRes;

import java.rmi.RemoteException;

public class UpgradeConsoleCallBack extends ConsoleCallBack implements IUpgradeConsoleCallBackup {

    public UpgradeConsoleCallBack(IMsgPrinter printer) throws RemoteException {
        super(printer);
    }

    public void beginUpgradeNe(String neName) throws RemoteException {
        printer.printInfo(new StringBuffer(UIRes.getString("start.upgrade.ne")).append(neName).append("...").toString());
    }

    public void beginDownloadImage(String neName, String fileType, String remoteFile) throws RemoteException {
        printer.printInfo(new StringBuffer(UIRes.getString("start.download.file")).append(fileType).append(" "
                + UIRes.getString("to")).append(remoteFile).append("...").toString());
    }

    /**
     * Success goes to printInfo and failure to printError; only fileType is appended, so neName
     * and remoteFile do not appear in the end message.
     */
    public void endDownloadImage(String neName, String fileType, String remoteFile, boolean isOK) throws RemoteException {
        StringBuffer buffer = new StringBuffer(UIRes.getString("end.download.file")).append(fileType);
        if(isOK) {
            printer.printInfo(buffer.append(" " + UIRes.getString("success")).toString());
        } else {
            printer.printError(buffer.append(" " + UIRes.getString("failure")).toString());
        }

    }

    public void endUpgradeNe(String neName) throws RemoteException {
        printer.printInfo(new StringBuffer(UIRes.getString("end.upgrade.ne")).append(neName).toString());
    }

}
