/*
 * Base remote callback object that writes operation start and end to an IMsgPrinter and holds a
 * cancel flag that the local side sets and the remote side polls.
 */
package com.fenterix.nfms.client.callback.impl;

import com.fenterix.nfms.client.IMsgPrinter;
import com.fenterix.nfms.client.callback.IConsoleCallBack;
import com.fenterix.nfms.client.res.UIRes;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class ConsoleCallBack extends UnicastRemoteObject implements IConsoleCallBack {

    /**
     * volatile so that a setCanceled made on a local thread is visible when isCanceled runs on a
     * remote call thread.
     */
    private volatile boolean isCanceled = false;

    protected final IMsgPrinter printer;

    /**
     * Exporting happens in the UnicastRemoteObject superclass constructor, which is why this
     * constructor can throw RemoteException.
     */
    public ConsoleCallBack(IMsgPrinter printer) throws RemoteException {
        this.printer = printer;
    }

    public void start() throws RemoteException {
        printer.printInfo(UIRes.getString("oper.start"));
    }

    public void setCanceled() {
        isCanceled = true;
    }

    public boolean isCanceled() throws RemoteException {
        return isCanceled;
    }

    public void end() throws RemoteException {
        printer.printInfo(UIRes.getString("oper.end"));
        // After the end message the printer drops its callback reference, so end should be the
        // last call of an operation.
        printer.clearCallBack();
    }

    public IMsgPrinter getPrinter() {
        return printer;
    }

}
