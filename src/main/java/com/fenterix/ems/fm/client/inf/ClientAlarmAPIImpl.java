/*
 * Connects the client to the server's current-alarm view and answers alarm look-ups on it. The
 * constructor passes the address and login to ClientAPIImpl, and the overridden hooks supply the
 * view's lookup name, key field, module type and default field lists. Single alarms come from the
 * API obtained as "AlarmAPI". The display-id methods read the trouble-shoot table from
 * getAllTroubleShoots, which maps an NE type to a table of TroubleShoot entries, and they rebuild
 * their answer on every call without caching it.
 */
package com.fenterix.ems.fm.client.inf;

import com.fenterix.ems.fm.TroubleShoot;
import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.ems.fm.alarmdb.AlarmAPI;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.fe.AlarmUserViewAPI;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * Client API of the current alarms: the server's alarm view API (AlarmUserViewAPI.API_NAME),
 * keyed by entity; single alarms come from the AlarmAPI.
 */
public class ClientAlarmAPIImpl extends ClientAPIImpl implements ClientAlarmAPI {

    public ClientAlarmAPIImpl(String ipAddr, int port, String user, String password) throws Exception {
        super(ipAddr, port, user, password);
    }

    protected String getLookupName() {
        return AlarmUserViewAPI.API_NAME;
    }

    public String getModuleType() {
        return "Alarm";
    }

    /**
     * Rows of this view are told apart by entity, so getAlarm takes an entity rather than an alarm
     * id.
     */
    protected String getKeyFieldName() {
        return "entity";
    }

    public String getDefaultDisplayFields() {
        return FMClientUtil.getDefaultCurAlarmDisplayStr();
    }

    public String getDefaultOtherFields() {
        return "id;alarmId;neId;neType;entityType;entityInstance;specialReason;addInfo;ackTime;previousSeverity;seqNo";
    }

    public Alarm getAlarm(String entity) {
        // Any failure of the lookup or the remote call is logged to stderr and returns null, the
        // same answer as for an entity that has no alarm.
        try {
            return ((AlarmAPI) getAPI("AlarmAPI")).getAlarm(entity);
        } catch (Exception e) {
            System.err.println("ClientAlarmAPIImpl.getAlarm(" + entity + "): " + e);
            return null;
        }
    }

    public Map getAlarmDisplayIdMap() {
        Map map = new HashMap();
        Hashtable all = getAllTroubleShoots();
        // A null table gives an empty map instead of a failure.
        if (all == null) {
            return map;
        }
        for (Enumeration e = all.elements(); e.hasMoreElements();) {
            Hashtable shoots = (Hashtable) e.nextElement();
            for (Enumeration s = shoots.elements(); s.hasMoreElements();) {
                TroubleShoot shoot = (TroubleShoot) s.nextElement();
                // The map is keyed by alarm id alone, so when the same alarm id appears under two
                // NE types, the entry enumerated last overwrites the earlier display id.
                map.put(shoot.getAlarmId(), shoot.getAlarmDisplayId());
            }
        }
        return map;
    }

    public Vector getAlarmIDByAlarmDisplayID(String displayId) {
        Vector ids = new Vector();
        Map map = getAlarmDisplayIdMap();
        for (java.util.Iterator it = map.keySet().iterator(); it.hasNext();) {
            Object id = it.next();
            // A null display id matches nothing and gives an empty vector. Example: with A1->10
            // and A2->10, display id 10 gives A1 and A2 in the map's order.
            if (displayId != null && displayId.equals(map.get(id)) && !ids.contains(id)) {
                ids.addElement(id);
            }
        }
        return ids;
    }

    public String getAlarmIDByAlarmDisplayIDType(String neType, String displayId) {
        Hashtable all = getAllTroubleShoots();
        // Only the entries of the given NE type are searched. A null table, a null NE type or an
        // unknown NE type gives an empty enumeration, so the loop is skipped.
        Hashtable shoots = all == null || neType == null ? null : (Hashtable) all.get(neType);
        for (Enumeration s = shoots == null ? new Vector().elements() : shoots.elements(); s.hasMoreElements();) {
            TroubleShoot shoot = (TroubleShoot) s.nextElement();
            if (displayId != null && displayId.equals(shoot.getAlarmDisplayId())) {
                return shoot.getAlarmId();
            }
        }
        // Without a match the display id is returned unchanged; for example, display id 10 with no
        // entry shown as 10 returns 10.
        return displayId;
    }
}
