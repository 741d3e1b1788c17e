/*
 * Connects the client to the server's history-alarm view, keyed by row id, and builds single
 * history alarms and alarm totals from it. The hooks give ClientAPIImpl the lookup name, key
 * field, module type and default field lists. getAlarm rebuilds an alarm from the row properties
 * the server returns for an id. getAllAlarmCount fetches every row of a named view under the
 * user's stored criteria and tallies severities and acknowledgements on the client.
 */
package com.fenterix.ems.fm.client.inf;

import com.fenterix.ems.fm.alarmdb.HistoryAlarm;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.fe.HistoryUserViewAPI;
import com.fenterix.ems.fm.view.ViewCriteria;
import com.fenterix.ems.fm.view.ViewData;

import java.util.Properties;
import java.util.Vector;

/**
 * Client API of the history alarms: the server's history view API (HistoryUserViewAPI.API_NAME),
 * keyed by id.
 */
public class ClientHistoryAlarmAPIImpl extends ClientAPIImpl implements ClientHistoryAlarmAPI {

    public ClientHistoryAlarmAPIImpl(String ipAddr, int port, String user, String password) throws Exception {
        super(ipAddr, port, user, password);
    }

    protected String getLookupName() {
        return HistoryUserViewAPI.API_NAME;
    }

    public String getModuleType() {
        return "HistoryAlarm";
    }

    protected String getKeyFieldName() {
        return "id";
    }

    public String getDefaultDisplayFields() {
        return FMClientUtil.getDefaultHisAlarmDisplayStr();
    }

    public String getDefaultOtherFields() {
        return "id;alarmId;neId;neType;entityType;entityInstance;specialReason;addInfo;ackUser;ackTime;clearMode;seqNo";
    }

    public HistoryAlarm getAlarm(String id) {
        try {
            // These are the server's properties of the row with this id under the current session;
            // null means there is no such row.
            Properties p = getServerAPI().getObjectProperties(getSessionId(), id);
            if (p == null) {
                return null;
            }
            HistoryAlarm alarm = new HistoryAlarm();
            // The entity is set from its own property before the whole property set is applied.
            alarm.setEntity(p.getProperty("entity"));
            alarm.setProperties(p);
            return alarm;
        } catch (Exception e) {
            // Failures are logged and give null, like a missing id.
            System.err.println("ClientHistoryAlarmAPIImpl.getAlarm(" + id + "): " + e);
            return null;
        }
    }

    public Properties getAllAlarmCount(String viewName) {
        Properties count = new Properties();
        try {
            ViewCriteria criteria = new ViewCriteria();
            criteria.setUserName(getUserName());
            criteria.setViewId(viewName);
            // Integer.MAX_VALUE asks for the whole view in one call, so the totals cover every row
            // rather than one page.
            criteria.setViewLength(Integer.MAX_VALUE);
            // the rows of the chosen view: the server filters by the criteria it is handed
            Properties viewCriteria = getServerAPI().getCriteriaProperties(getUserName(), viewName);
            // When no criteria are stored for this user and view, the criteria object carries only
            // the user, the view id and the length.
            if (viewCriteria != null) {
                criteria.setCriteriaProperties(viewCriteria);
            }
            ViewData data = getServerAPI().getData(getSessionId(), viewName, criteria);
            // The array is indexed directly by severity number 1 to 4, so index 0 stays unused,
            // and any other number is left out of the four severity totals.
            int[] sev = new int[5];
            int ack = 0;
            Vector rows = data.getData();
            for (int i = 0; i < rows.size(); i++) {
                Properties row = (Properties) rows.elementAt(i);
                try {
                    // a cleared alarm's severity is "clear"; it is counted by the severity it had
                    int s = Integer.parseInt(row.getProperty("previousSeverity", row.getProperty("severity", "-1")));
                    // Example: previousSeverity "2" counts as Major. A row with neither property
                    // reads "-1", and a non-numeric value throws and is skipped; both only add to
                    // Total.
                    if (s >= 1 && s <= 4) {
                        sev[s]++;
                    }
                } catch (NumberFormatException e) {
                }
                // A row counts as acknowledged when ackTime is present and is not "-1"; a missing
                // ackTime defaults to "-1" and so counts as unacknowledged.
                if (!"-1".equals(row.getProperty("ackTime", "-1"))) {
                    ack++;
                }
            }
            count.setProperty("Critical", sev[1] + "");
            count.setProperty("Major", sev[2] + "");
            count.setProperty("Minor", sev[3] + "");
            count.setProperty("Warning", sev[4] + "");
            // Total is the row count, so it can exceed the sum of the four severities. Example: 5
            // rows, 2 of them with ackTime set, give Ack 2 and UnAck 3.
            count.setProperty("Total", rows.size() + "");
            count.setProperty("Ack", ack + "");
            count.setProperty("UnAck", (rows.size() - ack) + "");
        } catch (Exception e) {
            // The counts are written only after the loop, so any failure before that returns an
            // empty Properties.
            System.err.println("ClientHistoryAlarmAPIImpl.getAllAlarmCount(" + viewName + "): " + e);
        }
        return count;
    }
}
