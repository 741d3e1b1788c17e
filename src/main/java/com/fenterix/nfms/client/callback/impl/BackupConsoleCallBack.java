/*
 * Turns backup progress calls into console lines through the printer inherited from
 * ConsoleCallBack, each built from a localized UIRes prefix plus the call's arguments. Begin
 * messages end in an ellipsis, and a failed file end goes to printError instead of printInfo.
 */
package com.fenterix.nfms.client.callback.impl;

import com.fenterix.nfms.client.IMsgPrinter;
import com.fenterix.nfms.client.callback.IBackupConsoleCallBack;
import com.fenterix.nfms.client.res.UIRes;

import java.rmi.RemoteException;

public class BackupConsoleCallBack extends ConsoleCallBack implements IBackupConsoleCallBack {

    public BackupConsoleCallBack(IMsgPrinter printer) throws RemoteException {
        super(printer);
    }

    public void beginBackupNe(String neName) throws RemoteException {
        printer.printInfo(new StringBuffer(UIRes.getString("start.backup.ne")).append(neName).append("...").toString());
    }

    public void beginBackupFile(String neName, String fileType, String remoteFile) throws RemoteException {
        printer.printInfo(new StringBuffer(UIRes.getString("start.backup.file")).append(fileType).append(" "
                + UIRes.getString("to")).append(remoteFile).append("...").toString());
    }

    public void endBackupFile(String neName, String fileType, String remoteFile, boolean isOK) throws RemoteException {
        // Only fileType is appended, so neName and remoteFile are not part of the end message.
        StringBuffer buffer = new StringBuffer(UIRes.getString("end.backup.file")).append(fileType);
        if(isOK) {
            printer.printInfo(buffer.append(" " + UIRes.getString("success")).toString());
        } else {
            printer.printError(buffer.append(" " + UIRes.getString("failure")).toString());
        }
    }

    public void endBackupNe(String neName) throws RemoteException {
        printer.printInfo(new StringBuffer(UIRes.getString("end.backup.ne")).append(neName).toString());
    }

}
