/*
 * Remote object that serves both EventAPI and RemoteEventAPI. Adds go through the EventMgr
 * singleton, while reads, updates and deletes go straight to the CommonEventAPIImpl singleton.
 * Alarms are passed to FaultMgrStub after the NE name is filled in. The object also hands out the
 * fault menu XML and stores per-client-type display column lists in a properties file, reading and
 * writing it under the instance lock.
 */
package com.fenterix.ems.fm.eventdb;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.FMUtil;
import com.fenterix.ems.fm.FaultMgrStub;
import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.nms.alertdb.RemoteEventAPI;
import com.fenterix.nms.alertdb.sync.AlarmSyncMgrImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import org.jdom.Element;
import org.jdom.input.SAXBuilder;

/**
 * The event API the server binds (as "UEventAPI"): new events go through EventMgr (filters, then
 * the store); reads and deletes go to the store.
 */
public class EventAPIImpl extends UnicastRemoteObject implements EventAPI, RemoteEventAPI {

    /**
     * Log file for the errors caught in this class.
     */
    static String sLogFile = "logs/EventAPIImpl.txt";
    /** The fault menu definition handed to the clients. */
    static String menuFile = "conf/alert/fmmenu.xml";
    /** Display columns per client type ("alarm", "defaultalarm", ...), joined by ';'. */
    static String columnsFile = "conf/alert/displaycolumns.conf";

    /**
     * The same store instance as the rest of the server, so inserts share its id counter.
     */
    private CommonEventAPIImpl store = CommonEventAPIImpl.getInstance();

    /**
     * UnicastRemoteObject exports the object while it is being built; a failed export surfaces as
     * RemoteException.
     */
    public EventAPIImpl() throws RemoteException {
        super();
    }

    /**
     * Always returns true; what EventMgr then does with the event is not reported back.
     */
    public boolean addEvent(Event event) throws RemoteException {
        EventMgr.getInstance().add(event);
        return true;
    }

    /**
     * Events are handed to EventMgr one at a time, not as one batch to the store.
     */
    public boolean addBatchEvent(Vector events) throws RemoteException {
        for (int i = 0; i < events.size(); i++) {
            EventMgr.getInstance().add((Event) events.elementAt(i));
        }
        return true;
    }

    public boolean deleteEvent(Event event) throws RemoteException {
        return store.deleteEvent(event.getId());
    }

    /**
     * The text is trimmed and parsed, so " 42 " deletes id 42; a non-numeric id returns false
     * rather than throwing.
     */
    public boolean deleteEvent(String eventId) throws RemoteException {
        try {
            return store.deleteEvent(Long.parseLong(eventId.trim()));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public Event getEvent(String eventId) throws RemoteException {
        // The id is matched as a bound string against the id column; the first match is returned,
        // or null when none is found or the read fails.
        Vector v = store.getEvents("id", eventId);
        return v.isEmpty() ? null : (Event) v.elementAt(0);
    }

    /**
     * All events of the NE in id order, or an empty Vector when none match or the read fails.
     */
    public Vector getNeEvent(String neId) throws RemoteException {
        return store.getEvents("neId", neId);
    }

    public boolean upateEvent(Event event) throws RemoteException {
        return store.updateEvent(event);
    }

    /**
     * New alarms go the way of the trap path: FaultMgrStub (filters, then AlarmMgr). An alarm that
     * names only its NE's id gets the NE's name from the topology.
     */
    public boolean addAlarm(Alarm alarm) throws RemoteException {
        // The name is looked up only when it is missing and the id is present; an existing name is
        // kept.
        if (alarm.getNeName() == null && alarm.getNeId() != null) {
            alarm.setNeName(FMUtil.getFault2TopoInf().getNeName(alarm.getNeId()));
        }
        FaultMgrStub.addAlarm(alarm);
        return true;
    }

    /** An NE type supports alarm sync when a sync class is registered for it. */
    public boolean isSupportAlarmSync(String neType) throws RemoteException {
        // A null type gives false without a lookup.
        return neType != null && AlarmSyncMgrImpl.nodeSyncClass.containsKey(neType);
    }

    public Element getTheFMMenuRootElement() throws RemoteException {
        try {
            // The file is parsed again on every call, so edits show up without a restart; read or
            // parse errors give null.
            return new SAXBuilder().build(new File(menuFile)).getRootElement();
        } catch (Exception e) {
            NmsLog.error(sLogFile, "getTheFMMenuRootElement(), " + NMSUtil.getExceptionString(e));
            return null;
        }
    }

    /**
     * Example: the entry "severity; source;;time" yields severity, source and time, because tokens
     * are trimmed and StringTokenizer skips empty ones. A type with no entry yields an empty
     * Vector.
     */
    public synchronized Vector getAlarmDisplayColumns(String clientType) throws RemoteException {
        Vector columns = new Vector();
        StringTokenizer st = new StringTokenizer(loadColumns().getProperty(clientType, ""), ";");
        while (st.hasMoreTokens()) {
            columns.add(st.nextToken().trim());
        }
        return columns;
    }

    /**
     * Elements are joined with ';' as their string forms, without trimming, so [a, b] is stored as
     * "a;b". Only this type's entry changes; the whole file is rewritten from the loaded
     * Properties, and comments that were in it are lost.
     */
    public synchronized boolean updateAlarmDisplayColumns(String clientType, Vector displayColumns)
            throws RemoteException {
        Properties prop = loadColumns();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < displayColumns.size(); i++) {
            if (i > 0) {
                sb.append(";");
            }
            sb.append(displayColumns.elementAt(i));
        }
        prop.setProperty(clientType, sb.toString());
        try {
            // If loading failed, prop is empty, so the file is rewritten holding only this client
            // type's entry.
            FileOutputStream out = new FileOutputStream(columnsFile);
            try {
                prop.store(out, "display columns per client type");
            } finally {
                out.close();
            }
            return true;
        } catch (Exception e) {
            NmsLog.error(sLogFile, "updateAlarmDisplayColumns(), " + NMSUtil.getExceptionString(e));
            return false;
        }
    }

    /**
     * A missing or unreadable file is logged and an empty Properties is returned, so callers see
     * no columns rather than an error.
     */
    private Properties loadColumns() {
        Properties prop = new Properties();
        try {
            FileInputStream in = new FileInputStream(columnsFile);
            try {
                prop.load(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            NmsLog.error(sLogFile, "loadColumns(), " + NMSUtil.getExceptionString(e));
        }
        return prop;
    }
}
