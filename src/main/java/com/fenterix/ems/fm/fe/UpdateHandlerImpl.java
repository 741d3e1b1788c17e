/*
 * Each handler is registered for its module with the UpdateFE singleton and then receives events
 * through its update methods. Each event is checked against criteria properties that are fixed
 * when the handler is built, either read through ServerUserViewAPI for a named view or taken from
 * a ViewCriteria. Only matching events reach the listener. Any exception from the listener makes
 * the handler unregister itself, so that session gets no further updates.
 */
package com.fenterix.ems.fm.fe;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.inf.CommonViewAPI;
import com.fenterix.ems.fm.view.ViewCriteria;
import com.fenterix.ems.fm.view.ViewData;

import java.util.Properties;
import java.util.Vector;

/**
 * Passes the updates of one module (e.g. "Alarm") to a client listener, as long as they meet the
 * criteria of the view the client watches (a stored view, or ad hoc criteria). A handler made for
 * a listener registers itself with UpdateFE (start()) and close() removes it; a listener that
 * cannot be reached is dropped.
 */
public class UpdateHandlerImpl implements UpdateHandler {

    static String sLogFile = "logs/UpdateHandlerImpl.txt";
    private ServerUserViewAPI serverApi;
    private CommonViewAPI cvb;
    private String sessionId;
    private UpdateListener listener;
    private String module;
    private String user;
    private String viewId;
    private Properties criteria;
    private ViewData handleData;

    /**
     * Leaves every field null and never calls start(), so a handler built this way is not
     * registered for any module.
     */
    public UpdateHandlerImpl() {
    }

    public UpdateHandlerImpl(ServerUserViewAPI serverApi, CommonViewAPI cvb, String sessionId,
            UpdateListener listener, String module, String user, String viewId) {
        this.serverApi = serverApi;
        this.cvb = cvb;
        this.sessionId = sessionId;
        this.listener = listener;
        this.module = module;
        this.user = user;
        this.viewId = viewId;
        // A null view id or "All" in any case leaves criteria null, which lets every event
        // through. A failed lookup does the same, since it is only logged.
        if (viewId != null && !viewId.equalsIgnoreCase("All")) {
            try {
                criteria = serverApi.getCriteriaProperties(user, viewId);
            } catch (Exception e) {
                NmsLog.error(sLogFile, "criteria of view " + viewId + ": " + NMSUtil.getExceptionString(e));
            }
        }
        // Registering last means every field, the criteria included, is set before the handler is
        // handed to UpdateFE.
        start();
    }

    public UpdateHandlerImpl(ServerUserViewAPI serverApi, CommonViewAPI cvb, String sessionId,
            UpdateListener listener, String module, String user, ViewCriteria viewCriteria) {
        this.serverApi = serverApi;
        this.cvb = cvb;
        this.sessionId = sessionId;
        this.listener = listener;
        this.module = module;
        this.user = user;
        this.criteria = viewCriteria == null ? null : viewCriteria.getCriteriaProperties();
        start();
    }

    public void start() {
        UpdateFE.getInstance().registerForUpdate(module, this);
    }

    public void close() {
        UpdateFE.getInstance().unRegisterForUpdate(module, this);
    }

    /** Whether the update concerns an object of the watched view. */
    private boolean inView(UpdateEvent event) {
        // Having no criteria, or an event that carries no properties, counts as a match.
        if (criteria == null || criteria.isEmpty() || event.getProperties() == null) {
            return true;
        }
        Properties obj = event.getProperties();
        for (java.util.Enumeration e = criteria.propertyNames(); e.hasMoreElements();) {
            String key = (String) e.nextElement();
            String pattern = criteria.getProperty(key);
            // A key is not tested when its pattern is empty or "All", when the event lacks that
            // key, or when the pattern starts with "<" or "!". For example, criteria
            // {severity=Critical, source=All} test only severity.
            if (pattern == null || pattern.equals("") || pattern.equalsIgnoreCase("All")
                    || !obj.containsKey(key) || pattern.startsWith("<") || pattern.startsWith("!")) {
                continue;
            }
            // Every tested key must match, and the first mismatch rejects the event.
            if (!NMSUtil.checkMatchString(pattern, obj.getProperty(key))) {
                return false;
            }
        }
        return true;
    }

    public void update(UpdateEvent event) {
        if (!inView(event)) {
            return;
        }
        try {
            listener.update(event);
        } catch (Exception e) {
            NmsLog.error(sLogFile, "listener of session " + sessionId + " lost: " + e);
            // A listener that throws is treated as gone, so the handler removes itself from
            // UpdateFE.
            close();
        }
    }

    public void update(Vector events) {
        // Only matching events are collected, and when none match the listener is not called at
        // all.
        Vector mine = new Vector();
        for (int i = 0; i < events.size(); i++) {
            UpdateEvent ev = (UpdateEvent) events.elementAt(i);
            if (inView(ev)) {
                mine.addElement(ev);
            }
        }
        if (mine.isEmpty()) {
            return;
        }
        try {
            listener.update(mine);
        } catch (Exception e) {
            NmsLog.error(sLogFile, "listener of session " + sessionId + " lost: " + e);
            close();
        }
    }

    /** A change of the whole list (num_row objects now): passed on as an ALARM_LIST_CHANGE event. */
    public void update(int num_row, Properties properties) {
        // This event skips the view check, since it describes the whole list rather than one
        // object.
        UpdateEvent ev = new UpdateEvent();
        ev.setType(UpdateEvent.ALARM_LIST_CHANGE);
        // The caller's properties are cloned so that adding num_row leaves them unchanged. For
        // example, num_row 25 is stored as the string "25" under the key "num_row".
        Properties p = properties == null ? new Properties() : (Properties) properties.clone();
        p.setProperty("num_row", num_row + "");
        ev.setProperties(p);
        try {
            listener.update(ev);
        } catch (Exception e) {
            NmsLog.error(sLogFile, "listener of session " + sessionId + " lost: " + e);
            close();
        }
    }

    public void setHandleData(ViewData data) {
        handleData = data;
    }
}
