/*
 * Rewrites conf/sessionSeqno through BBSessionSeqnoMgr every 50 seconds, after registering
 * ShutDownHook so a final write happens at JVM exit.
 */
package com.fenterix.em.broadband.common.alarm.util;

class SessionStoreThread extends Thread{
    
    public SessionStoreThread(){
        super("BB_SessionStoreThread");
    }

    public void run() {
        Runtime.getRuntime().addShutdownHook(new ShutDownHook());
        while(true){
            try {
                Thread.sleep(50000);
                BBSessionSeqnoMgr.storeSessionSeq();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

}
