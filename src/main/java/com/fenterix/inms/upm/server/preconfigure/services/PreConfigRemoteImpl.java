package com.fenterix.inms.upm.server.preconfigure.services;

import com.fenterix.inms.upm.common.preconfigure.entities.BusyHour;
import com.fenterix.inms.upm.common.preconfigure.interfaces.PreConfigRemoteIntf;
import com.fenterix.inms.upm.common.util.PmException;
import com.fenterix.inms.upm.server.job.utils.CommonDBUtils;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * The pre-configuration service of the PM main process (the client's PreconfCmdExecutor talks to
 * it): the busy hours of UPM_BUSYHOUR (objects of type 1) and the time zone they are given in
 * (UPM_BUSYHOUR_TIMEZONE; the server's own zone until one is set).
 */
public class PreConfigRemoteImpl extends UnicastRemoteObject implements PreConfigRemoteIntf {
    /** The object type of the busy hours. */
    private static final int BUSY_HOUR = 1;

    public PreConfigRemoteImpl() throws RemoteException {
        super();
    }

    public BusyHour getBusyHourByType(int type) {
        return BusyHourMgr.getInstance().getBusyHour(type);
    }

    /** The pre-configured objects of the type: the busy hours for type 1. */
    public List getObjects(int pmType) throws PmException {
        if (pmType != BUSY_HOUR) {
            // Only type 1 exists; any other type is refused with a PmException.
            throw new PmException(6, 0, "Unknown pre-configuration object type " + pmType, null);
        }
        return BusyHourMgr.getInstance().getBusyHours();
    }

    public String getBusyHourTimezoneID() {
        Connection connection = CommonDBUtils.getConnection();
        try {
            try {
                PreparedStatement stmt = connection.prepareStatement(
                    "SELECT TIMEZONE_ID FROM UPM_BUSYHOUR_TIMEZONE");
                ResultSet rs = stmt.executeQuery();
                // Only the first row is read. setBusyHourTimezone keeps at most one.
                String id = rs.next() ? rs.getString(1) : null;
                stmt.close();
                // With no row or a NULL value the JVM's default zone is reported, so the answer
                // follows the server's zone until one is stored.
                return id == null ? TimeZone.getDefault().getID() : id;
            } finally {
                connection.close();
            }
        } catch (SQLException e) {
            throw new IllegalStateException("Cannot read the busy hour time zone: " + e);
        }
    }

    public boolean setBusyHourTimezone(TimeZone timeZone) {
        Connection connection = CommonDBUtils.getConnection();
        try {
            try {
                // The delete comes first so the table never holds more than the one zone inserted
                // below.
                PreparedStatement delete = connection.prepareStatement("DELETE FROM UPM_BUSYHOUR_TIMEZONE");
                delete.executeUpdate();
                delete.close();
                PreparedStatement insert = connection.prepareStatement(
                    "INSERT INTO UPM_BUSYHOUR_TIMEZONE (TIMEZONE_ID) VALUES (?)");
                insert.setString(1, timeZone.getID());
                insert.executeUpdate();
                insert.close();
                return true;
            } finally {
                connection.close();
            }
        } catch (SQLException e) {
            return false;
        }
    }

    /**
     * Sets the time zone and replaces the busy hours by the daily ones (BusyHour). Busy hours by
     * week day are not kept by this server: a non-empty weekly configuration is refused.
     */
    public boolean setData(TimeZone timeZone, List dailyConfig, HashMap weeklyConfig) {
        // A non-empty weekly configuration is refused before anything is written, so the stored
        // zone and busy hours stay unchanged.
        if (weeklyConfig != null && !weeklyConfig.isEmpty()) {
            return false;
        }
        // && stores the busy hours only after the zone is stored. If the busy hours then fail, the
        // new zone stays while the old busy hours remain.
        return setBusyHourTimezone(timeZone) && BusyHourMgr.getInstance().setBusyHours(dailyConfig);
    }
}
