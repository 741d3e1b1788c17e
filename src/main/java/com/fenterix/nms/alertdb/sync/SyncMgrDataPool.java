/*
 * Keeps one process-wide pool of SyncMgrData requests, backed by a MessageList created once in the
 * private constructor. Producers hand requests to addMessage and consumers take them back through
 * getMessage, which casts each stored object to SyncMgrData.
 */
package com.fenterix.nms.alertdb.sync;

import java.util.Vector;

/**
 ** singleton pool holding pending sync requests
 */
public class SyncMgrDataPool {

    private MessageList buffer = null;
    private static SyncMgrDataPool _instance = null;

    public static SyncMgrDataPool getInstance(){
        // The pool is created on the first call and the same instance is returned after that.
        if (_instance == null){
            _instance = new SyncMgrDataPool();
        }
        return _instance;
    }

    private SyncMgrDataPool(){
        buffer = new MessageList();
    }

    public void addMessage(SyncMgrData data){
      // Null requests are dropped here and never reach the buffer.
      if (data == null){
          return;
      }
      buffer.putMessage(data);
    }

    public SyncMgrData getMessage(){
        return (SyncMgrData)buffer.getMessage();
    }

    public Vector getMessageList(){
        return buffer.getMessageList();
    }

}
