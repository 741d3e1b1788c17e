/*
 * Batches event data and pushes it to registered listeners from a background thread. addData wraps
 * a type code and a Properties object and queues it. The AgedBasedUpdate thread, started by the
 * constructor, calls sendUpdate, waits about a second and repeats; each call drains the queue and
 * passes the whole batch as one Vector to every listener. register and unregister change the
 * listener list, and a listener whose receive throws is removed during delivery. addData,
 * sendUpdate, register and unregister all synchronise on the dispatcher.
 */
package com.fenterix.ems.fm;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.inf.SpecialEventListener;

import java.io.Serializable;
import java.util.Properties;
import java.util.Vector;

public class SpecailEventDispatcher implements Serializable {

    /**
     * Pairs a type code with its payload while it waits in the queue; the type is copied into the
     * payload as "datatype" only at delivery.
     */
    class ClientData implements Serializable {
        int dataType;

        Properties prop;

        public ClientData(int type, Properties prop) {
            this.dataType = type;
            this.prop = prop;
        }

        public int getDataType() {
            return this.dataType;
        }

        public Properties getData() {
            return prop;
        }
    }

    class AgedBasedUpdate extends Thread implements Serializable {
        public AgedBasedUpdate() {
        }

        /**
         * This assignment runs after the field initialiser below, so it replaces the 1000 ms
         * default.
         */
        public AgedBasedUpdate(long i) {
            //sleep interval
            iAgedUpdateInt = i;
        }

        /**
         * Each pass sends whatever is queued once, then waits iAgedUpdateInt ms, and passes repeat
         * for the life of the thread. A failing send is logged and the wait still happens.
         */
        public void run() {
            while (true) {
            try {
                sendUpdate();
            } catch (Exception e) {
                NmsLog.error(sLogFile,
                        "Exception happen in AgedBasedUpdate.run(), detail is:"
                                + NMSUtil.getExceptionString(e));
            }
            schedule();
            }
        }

        long iAgedUpdateInt = 1000;

        /**
         * The wait happens outside the dispatcher's lock, so addData can keep queuing between
         * passes.
         */
        public void schedule() {
            FMUtil.doWait(iAgedUpdateInt);
        }
    }

    String sLogFile = "logs/SpecailEventDispatcher.txt";
    
    Vector dataToClient = new Vector();

    Vector listeners = new Vector();
    
    AgedBasedUpdate updateThread = null;

    /**
     * Static and true, so every log call from any dispatcher writes at error level.
     */
    public static boolean debug = true;
    
    public SpecailEventDispatcher() {
        updateThread = new AgedBasedUpdate(1000);
        // The thread loops without end, so each dispatcher that is built keeps its own polling
        // thread running, at about one pass per second.
        updateThread.start();
    }
    
    /**
     * Queues data to be sent to the registered clients with the next update.
     * @param type
     * @param prop
     */
    public synchronized void addData(int type, Properties prop) {
        log("SpecialEventDispather.addData(), type=" + type + "; data=" + prop);
        ClientData data = new ClientData(type, prop);
        dataToClient.add(data);
        log("SpecialEventDispather.addData(),data size=" + dataToClient.size());
    }

    /**
     * Holds the dispatcher lock through delivery, so addData, register and unregister wait until
     * every listener's receive returns; an empty queue returns before any listener is touched.
     */
    public synchronized void sendUpdate() {
        NmsLog.debug(sLogFile, "call sendUpdate(), data size="
                + dataToClient.size());
        if (dataToClient.size() == 0)
            return;
        // The snapshot and the clear happen under the same lock, so data added later goes into the
        // next batch. The copy is shallow, so listeners get the same Properties objects that
        // producers passed in.
        Vector dataToBeSend = (Vector) dataToClient.clone();
        dataToClient.removeAllElements();
        NmsLog.debug(sLogFile, "after removed, send size="
                + dataToBeSend.size());
        fireDataUpdate(dataToBeSend);
    }

    private void SendSingleUpdate(ClientData data){
        try {
            int type = data.getDataType();
            if (!isValidType(type))
                return;
            Properties prop = data.getData();
            prop.setProperty("datatype", data.getDataType()+"");
            fireDataUpdate(prop);
        } catch (Exception e) {
        }        
    }
    
    private boolean isValidType(int type){
        return true;
    }
    
    private void fireDataUpdate(Properties prop) {
        for (int i = 0; i < listeners.size(); i++) {
            SpecialEventListener client = null;
            try {
                client = (SpecialEventListener) listeners.elementAt(i);
                client.receive(prop);
            } catch (Exception e) {
                NmsLog.error(sLogFile,
                        "Exception in fireDataUpdate(), detail is :"
                                + NMSUtil.getExceptionString(e));
                listeners.remove(client);
                i--;
            }
        }
    }

    private void fireDataUpdate(Vector data) {
        NmsLog.debug(sLogFile, "fireDataUpdate, come in vector size="
                + data.size());
        Vector propData = new Vector();
        for (int i = 0; i < data.size(); i++) {
            ClientData cData = (ClientData) data.elementAt(i);
            Properties pData = cData.getData();
            // Writes into the producer's own Properties: for example, addData(3, p) leaves p
            // holding datatype "3". Every listener receives this one propData Vector.
            pData.setProperty("datatype", cData.getDataType()+"");
            propData.add(pData);
        }
        
        NmsLog.debug(sLogFile, "fireDataUpdate, properties vector="
                + propData.size());
        
        NmsLog.debug(sLogFile,"fireDataUpdate, curernt listener:"+listeners.size());
        
        for (int i = 0; i < listeners.size(); i++) {
            SpecialEventListener client = null;
            NmsLog.error(sLogFile,"elemtn i "+ i);
            try {
                client = (SpecialEventListener) listeners.elementAt(i);
                NmsLog.error(sLogFile,"elemtn i is "+ client);
                client.receive(propData);
            } catch (Exception e) {
                NmsLog.error(sLogFile,
                        "Exception in fireDataUpdate(), detail is :"
                                + NMSUtil.getExceptionString(e));
                // A failing listener is removed and the index is stepped back, so the listener
                // shifted into slot i is not skipped. For example, with A, B and C and B failing
                // at i=1, the next pass reaches C at i=1.
                listeners.remove(client);
                i--;
            }
        }
    }

    /**
     * Registration is refused while FaultMgrStub.enablePopupWindow is false; duplicates are not
     * checked, so a client added twice receives each batch twice.
     */
    public synchronized void register(SpecialEventListener client) {
        if (!FaultMgrStub.enablePopupWindow) {
            log("PoupUP window is diasable, would not allow client to register");
            return;
        } else {
            log("register one listner:" + client);
            listeners.add(client);
            log("Curent listens are :" + listeners.size());
        }
    }

    public synchronized void unregister(SpecialEventListener client) {
        log("unregister one listner:" + client);
        // Vector.remove drops only the first equal entry.
        listeners.remove(client);
        log("Curent listens are :" + listeners.size());
    }

    public void log(String mes) {
        if (debug)
            NmsLog.error(sLogFile, mes);
    }
}
