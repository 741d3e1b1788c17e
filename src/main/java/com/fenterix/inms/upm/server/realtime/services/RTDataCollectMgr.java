package com.fenterix.inms.upm.server.realtime.services;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.modulemgr.PMConfMgr;
import com.fenterix.inms.upm.common.omcinterface.RealTimeIntf;
import com.fenterix.inms.upm.common.realtime.PMCounters;
import com.fenterix.inms.upm.common.realtime.PMMonitor;
import com.fenterix.inms.upm.common.realtime.PMOidInstance;
import com.fenterix.inms.upm.server.utils.PMLog;
import com.fenterix.inms.upm.server.utils.XMLUtil;
import com.fenterix.util.misc.OperationResult;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.jdom.Element;

/**
 * Reads the values of real-time monitors and snapshots from their NEs. The reading is done by the
 * real-time implementation of the monitor's OMC type, named in EMSServices.xml
 * (&lt;OMCType name="..."&gt;&lt;RealTime className="..."/&gt;&lt;/OMCType&gt;). The limits of the
 * real-time data tables are read from conf/inms/upm/RealTime.properties.
 */
public class RTDataCollectMgr {
    /**
     * Must stay above the static fields below. Static initializers run in textual order, and
     * number() reads this field.
     */
    private static final Properties settings = load();

    /** Rows kept in one real-time data table before a new one is started. */
    public static long maxRecordsCountInEachRTDataTable = number("maxRecordsCountInEachRTDataTable", 100000);

    /** How long (ms) real-time polling data are kept. */
    public static long PollingDataExpiredTime = number("PollingDataExpiredTime", 24L * 3600 * 1000);

    /** How many asynchronous savings of polling data may wait at once. */
    public static int maxConcurrentDBSavingOpertion = (int) number("maxConcurrentDBSavingOpertion", 10);

    /**
     * Created on first use by getInstance, under the class lock.
     */
    private static RTDataCollectMgr instance;

    /** The counters read for each monitor, by monitor id. */
    private final Map collectors = new HashMap();

    /** The real-time implementation of each OMC type. */
    private final Map realTimeIntfs = new HashMap();

    public static synchronized RTDataCollectMgr getInstance() {
        if (instance == null) {
            instance = new RTDataCollectMgr();
        }
        return instance;
    }

    /** The settings of the real-time service (conf/inms/upm/RealTime.properties). */
    static Properties load() {
        // A missing or unreadable file leaves this empty, so every number() gives its default.
        Properties p = new Properties();
        try {
            FileInputStream in = new FileInputStream(PMConfMgr.WebNMSRootDir + "/conf/inms/upm/RealTime.properties");
            try {
                p.load(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            PMLog.DEBUG("RealTimePM", "[RTDataCollectMgr] no real-time settings, defaults used: " + e);
        }
        return p;
    }

    /**
     * The value is trimmed. A value that is not a number throws NumberFormatException, which
     * during class loading becomes ExceptionInInitializerError.
     */
    static long number(String key, long defaultValue) {
        String value = settings.getProperty(key);
        return value == null ? defaultValue : Long.parseLong(value.trim());
    }

    /**
     * Reads the monitor's items from each of its instances: a map of the collect time to a map of
     * PMOidInstance to the value read (a String). Null when the monitor's OMC type has no
     * real-time implementation.
     */
    public Map getValues(PMMonitor monitor) {
        RealTimeIntf realTime = getRealTimeIntf(monitor.getEMSType());
        if (realTime == null) {
            return null;
        }
        PMCounters counters;
        synchronized (collectors) {
            // Counters are built once per monitor id and then reused. Changes to the item or
            // instance lists take effect only after removeCollector.
            counters = (PMCounters) collectors.get(new Long(monitor.getID()));
            if (counters == null) {
                List oids = new ArrayList();
                for (int i = 0; i < monitor.getMeasList().size(); i++) {
                    MeasurementItem item = (MeasurementItem) monitor.getMeasList().get(i);
                    for (int j = 0; j < monitor.getInstanceList().size(); j++) {
                        NamePair instance = (NamePair) monitor.getInstanceList().get(j);
                        oids.add(new PMOidInstance(item.getOID() + "." + instance.name,
                            item.getDataType(), instance.name));
                    }
                }
                counters = new PMCounters(monitor.getNE().name, oids);
                collectors.put(new Long(monitor.getID()), counters);
            }
        }
        try {
            // Taken before the read. Every value of one read is kept under this single time.
            long time = System.currentTimeMillis();
            Map read = realTime.getValues(counters);
            // Stored under the item's OID, as the saved rows (oid, instance, value) are read back.
            Map values = new HashMap();
            for (java.util.Iterator it = read.entrySet().iterator(); it.hasNext();) {
                Map.Entry e = (Map.Entry) it.next();
                PMOidInstance read1 = (PMOidInstance) e.getKey();
                String oid = read1.getOid().substring(0, read1.getOid().length() - read1.getInstance().length() - 1);
                values.put(new PMOidInstance(oid, (byte) -1, read1.getInstance()), e.getValue());
            }
            Map result = new LinkedHashMap();
            result.put(new Long(time), values);
            return result;
        } catch (Exception e) {
            PMLog.DEBUG("RealTimePM", "[RTDataCollectMgr:getValues] monitor " + monitor.getName() + ": " + e);
            return null;
        }
    }

    /** Resets the counter of the item on the monitor's NE; false when that cannot be done. */
    public boolean reset(PMMonitor monitor, String mesItem) {
        RealTimeIntf realTime = getRealTimeIntf(monitor.getEMSType());
        try {
            // Only the NE name and the item are passed. The counter list is empty.
            return realTime != null
                && realTime.resetCounter(new PMCounters(monitor.getNE().name, new ArrayList()), mesItem);
        } catch (Exception e) {
            PMLog.DEBUG("RealTimePM", "[RTDataCollectMgr:reset] monitor " + monitor.getName() + ": " + e);
            return false;
        }
    }

    /**
     * Tells the NE's real-time service of an operation on a monitor; null when the monitor's OMC
     * type has none.
     */
    public OperationResult maintainRealtimeMonitor(int operation, PMMonitor monitor) {
        RealTimeIntf realTime = getRealTimeIntf(monitor.getEMSType());
        if (realTime == null) {
            return null;
        }
        try {
            return realTime.maintainRealtimeMonitor(operation, monitor);
        } catch (Exception e) {
            // An exception becomes a failed result carrying its message ("null" when it has none)
            // and the exception itself.
            OperationResult result = new OperationResult();
            result.setSuccess(false);
            result.setMessage(String.valueOf(e.getMessage()));
            result.setException(e);
            return result;
        }
    }

    /** Forgets what is read for the monitor. */
    public boolean removeCollector(PMMonitor monitor) {
        synchronized (collectors) {
            collectors.remove(new Long(monitor.getID()));
        }
        // Always true, whether or not counters were held for the monitor.
        return true;
    }

    /**
     * Implementations are cached per OMC type only once created. A type without one re-reads
     * EMSServices.xml on every call.
     */
    private synchronized RealTimeIntf getRealTimeIntf(String omcType) {
        RealTimeIntf realTime = (RealTimeIntf) realTimeIntfs.get(omcType);
        if (realTime == null) {
            try {
                XMLUtil xml = XMLUtil.newDocument(PMConfMgr.getEMSServicesConfFile());
                Element omc = xml.getElement("OMCType", "name", omcType);
                List lst = omc == null ? null : xml.getElements("RealTime", omc);
                if (lst != null && !lst.isEmpty()) {
                    // The class must implement RealTimeIntf and have an accessible no-argument
                    // constructor. Otherwise the error is logged and null is returned.
                    realTime = (RealTimeIntf) Class.forName(((Element) lst.get(0))
                        .getAttributeValue("className")).getDeclaredConstructor().newInstance();
                    realTimeIntfs.put(omcType, realTime);
                }
            } catch (Exception e) {
                PMLog.DEBUG("RealTimePM", "[RTDataCollectMgr] no real-time service for " + omcType + ": " + e);
            }
        }
        return realTime;
    }
}
