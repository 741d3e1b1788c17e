/*
 * Adapts save-progress events to a remote console callback. Only network-element begin and end
 * events are forwarded, and a failed remote call goes to the debug log instead of propagating.
 * Shelf, slot and cancel events are ignored, and cancellation is always reported as not requested.
 */
package com.fenterix.nfms.server.impl;

import com.fenterix.nfms.client.callback.ISaveConsoleCallBack;
import com.fenterix.nfms.epi.save.ISaveExecuteMonitor;
import com.fenterix.nfms.log.Logger;

import java.rmi.RemoteException;

public class SaveExecuteMonitorAdaptor
    implements ISaveExecuteMonitor
{
  
    public SaveExecuteMonitorAdaptor(ISaveConsoleCallBack callBack)
    {
        callback = callBack;
    }
    
    public void beginSaveNe(String neName)
    {
        try
        {
            // Catching RemoteException here means a broken client connection does not raise an
            // exception into the save that is calling this monitor.
            callback.beginSaveNE(neName);
        }
        catch(RemoteException e)
        {
            Logger.writeDebugLog(e);
        }
    }
    
    public void endSaveNe(String neName, boolean ok)
    {
        try
        {
            callback.endSaveNE(neName, ok);
        }
        catch(RemoteException e)
        {
            Logger.writeDebugLog(e);
        }
    }
    
    public void beginSaveShelf(String neName, int shelfId)
    {
    }
    
    public void endSaveShelf(String neName, int shelfId, boolean ok)
    {
    }
    
    public void beginSaveSlot(String neName, int shelfId, int slotId)
    {
    }
    
    public void endSaveSlot(String neName, int shelfId, int slotId, boolean ok)
    {
    }
    
    /**
     * Always false, so no save is ever cancelled through this monitor.
     */
    public boolean isCancled()
    {
        return false;
    }
    
    public void cancelSaveNe(String neName)
    {
    }
    
    public void cancel()
    {
    }
    
    private final ISaveConsoleCallBack callback;
}
