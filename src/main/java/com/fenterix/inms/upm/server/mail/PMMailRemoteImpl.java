/*
 * Reads and writes three mail settings as rows of upm_PARAMETER, using a new connection for each
 * call. getTo splits the joined recipients. addTo and deleteTo read, change and write the list
 * under the instance lock, so two changes through this object cannot lose each other. A failed
 * read blocks both from writing.
 */
package com.fenterix.inms.upm.server.mail;

import com.fenterix.inms.upm.common.mail.interfaces.PMMailRemoteIntf;
import com.fenterix.inms.upm.server.job.utils.CommonDBUtils;
import com.fenterix.inms.upm.server.utils.PMLog;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The report mail settings of the PM main process, kept in upm_PARAMETER: SMTPHOST, MAILFROM and
 * MAILTO (the recipients joined by ";").
 */
public class PMMailRemoteImpl extends UnicastRemoteObject implements PMMailRemoteIntf {
    private static final String HOST = "SMTPHOST";
    private static final String FROM = "MAILFROM";
    private static final String TO = "MAILTO";

    public PMMailRemoteImpl() throws RemoteException {
        super();
    }

    public String getSmtpHost() {
        return read(HOST);
    }

    public boolean setSmtpHost(String host) {
        return write(HOST, host);
    }

    public String getFrom() {
        return read(FROM);
    }

    public boolean setFrom(String from) {
        return write(FROM, from);
    }

    public ArrayList getTo() {
        return toList(read(TO));
    }

    /**
     * An empty string gives an empty list, and "a;b" gives [a, b]; because split drops trailing
     * empty strings, "a;" gives [a].
     */
    private static ArrayList toList(String to) {
        ArrayList result = new ArrayList();
        if (to != null && to.length() > 0) {
            result.addAll(Arrays.asList(to.split(";")));
        }
        return result;
    }

    public synchronized boolean addTo(String to) {
        String stored = read(TO);
        // A null value means the read failed; stopping here keeps a list built from nothing from
        // overwriting the stored recipients.
        if (stored == null) {
            return false;
        }
        ArrayList all = toList(stored);
        // An address already present is not added twice, but the list is still written back.
        if (!all.contains(to)) {
            all.add(to);
        }
        return write(TO, String.join(";", all));
    }

    public synchronized boolean deleteTo(String to) {
        String stored = read(TO);
        if (stored == null) {
            return false;
        }
        ArrayList all = toList(stored);
        // remove drops only the first equal entry, and an absent address still leads to a
        // successful write.
        all.remove(to);
        return write(TO, String.join(";", all));
    }

    /** The setting's value, "" when it is not set, null when it cannot be read. */
    private static String read(String parameter) {
        try {
            Connection connection = CommonDBUtils.getConnection();
            try {
                PreparedStatement stmt = connection.prepareStatement(
                    "SELECT VALUE FROM upm_PARAMETER WHERE PARAMETER = ?");
                stmt.setString(1, parameter);
                ResultSet rs = stmt.executeQuery();
                String value = rs.next() ? rs.getString(1) : "";
                stmt.close();
                return value == null ? "" : value;
            } finally {
                connection.close();
            }
        } catch (Exception e) {
            // Any failure, including getting the connection, is logged and becomes null.
            PMLog.DEBUG("UPMJOB", "PMMailRemoteImpl: cannot read " + parameter + ", " + e);
            return null;
        }
    }

    private static boolean write(String parameter, String value) {
        try {
            Connection connection = CommonDBUtils.getConnection();
            try {
                // REPLACE INTO inserts the row, or replaces one that clashes on a unique key, so a
                // first write needs no existing row.
                PreparedStatement stmt = connection.prepareStatement(
                    "REPLACE INTO upm_PARAMETER (PARAMETER, VALUE) VALUES (?, ?)");
                stmt.setString(1, parameter);
                stmt.setString(2, value);
                stmt.executeUpdate();
                stmt.close();
                return true;
            } finally {
                connection.close();
            }
        } catch (Exception e) {
            PMLog.DEBUG("UPMJOB", "PMMailRemoteImpl: cannot store " + parameter + ", " + e);
            return false;
        }
    }
}
