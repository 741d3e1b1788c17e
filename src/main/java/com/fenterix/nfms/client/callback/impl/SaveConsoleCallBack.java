package com.fenterix.nfms.client.callback.impl;

import com.fenterix.nfms.client.IMsgPrinter;
import com.fenterix.nfms.client.callback.ISaveConsoleCallBack;
import com.fenterix.nfms.client.res.UIRes;

import java.rmi.RemoteException;

public class SaveConsoleCallBack extends ConsoleCallBack implements ISaveConsoleCallBack {

    public SaveConsoleCallBack(IMsgPrinter printer) throws RemoteException {
        super(printer);
    }

    public void beginSaveNE(String neName) throws RemoteException {
        // For example, with neName "ne1" this prints the info.start.save text followed by "ne1
        // ...".
        printer.printInfo(UIRes.getString("info.start.save") + neName + " ...");
    }

    public void endSaveNE(String neName, boolean isSuccess) throws RemoteException {
        if(isSuccess) {
            printer.printInfo(UIRes.getString("info.end.save") + neName + UIRes.getString("info.success"));
        } else {
            // Failure is reported through printError, and the line ends with "!".
            printer.printError(UIRes.getString("info.fail.save") + neName + "!");
        }
    }
}
