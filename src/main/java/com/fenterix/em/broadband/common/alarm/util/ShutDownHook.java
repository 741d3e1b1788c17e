/*
 * Writes the session and sequence file once when the JVM shuts down.
 */
package com.fenterix.em.broadband.common.alarm.util;

class ShutDownHook extends Thread{
    public ShutDownHook(){
        super("BB_ShutDownHook");
    }
    
    public void run(){
        BBSessionSeqnoMgr.storeSessionSeq();
    }
}
