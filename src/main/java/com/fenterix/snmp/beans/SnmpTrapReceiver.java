package com.fenterix.snmp.beans;

import com.fenterix.snmp.SnmpSessionFactory;
import com.fenterix.snmp.snmp2.DefaultSnmpAPI;
import com.fenterix.snmp.snmp2.SnmpClient;
import com.fenterix.snmp.snmp2.SnmpPDU;
import com.fenterix.snmp.snmp2.SnmpSession;

import java.applet.Applet;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

/**
 *
 * This is a simple component to receive Traps from SNMP
 * agents. <br><br>
 *
 *Example:<br>
 *<br>Suppose we want to receive SNMP Trap messages from an
device. <br>
 *<br>
 *First we create a new instance of SnmpTrapReceiver: <br>
 *<br>
 * <blockquote>SnmpTrapReceiver snmpTrapReceiver = new
SnmpTrapReceiver();</blockquote><br>
 *and then add a SnmpTrapListener instance to handle the
received SnmpTrapEvent objects:<br>
 *<br>
 * <blockquote>snmpTrapReceiver.addTrapListener(mySnmpTrapListener);</blockquote>
 *<br>
 */

public class SnmpTrapReceiver implements SnmpClient,
Serializable {

    /**
     * Listeners are called in the order they were added. The same Vector is read by callback while
     * other threads may add to it or remove from it.
     */
    private Vector listeners;

    private SnmpSession session;

    private Applet app = null;

    /**
     * Opens a session from the factory instance and registers this receiver as its client. An open
     * failure is rethrown unchecked, with the cause kept, so no receiver is returned.
     */
    public SnmpTrapReceiver() {
        if (DefaultSnmpAPI.info) System.err.println("SnmpTrapReceiver()");
        listeners = new Vector();
        session = SnmpSessionFactory.getInstance().getSnmpSession();

        session.addSnmpClient(this);
        try {
            session.open();
        } catch (Exception ex) {
            throw new RuntimeException("Could not open SNMP session", ex);
        }
    }

    /**
     * Works like the no-argument constructor, but the session is opened with the given Applet,
     * which is also kept in app.
     */
    public SnmpTrapReceiver(Applet app) {
        if (DefaultSnmpAPI.info) System.err.println("UTTrapReceiver(Applet " + app + ")");
        listeners = new Vector();
        this.app = app;
        session = SnmpSessionFactory.getInstance().getSnmpSession();

        session.addSnmpClient(this);
        try {
            session.open(app);
        } catch (Exception ex) {
            throw new RuntimeException("Could not open SNMP session", ex);
        }
    }

    /**
     *
     * Turns on/off debugging statments. <BR><BR>
     * Example:
     * <BR><BR>
     *
     * mySnmpTrapReceiver.setDebug(true) <BR><BR>
     */
    public void setDebug(boolean flag) {
        if (DefaultSnmpAPI.debug) System.err.println("setDebug(boolean " + flag + ")");
        session.getSnmpAPI().setDebug(flag);
    }

    /**
     *
     * Registers a trap listener to be notified when a SnmpTrapEvent occurs.
     * <BR><BR>
     * Example:
     * <BR><BR>
     *
     * mySnmpTrapReceiver.addTrapListener(myTrapListener) <BR><BR>
     */
    public void addTrapListener(SnmpTrapListener listener) {
        if (DefaultSnmpAPI.debug) System.err.println("addTrapListener(SnmpTrapListener " + listener + ")");
        // Null is ignored. Duplicates are kept, so a listener added twice gets each trap twice.
        if (listener != null) listeners.addElement(listener);
    }

    /**
     *
     * Unregisters a Trap Event Listener previously registered through addTrapListener().
     * <BR><BR>
     * Example:
     * <BR><BR>
     *
     * mySnmpTrapReceiver.removeTrapListener(unwantedTrapListener) <BR><BR>
     */

    public void removeTrapListener(SnmpTrapListener listener) {
        if (DefaultSnmpAPI.debug) System.err.println("removeTrapListener(SnmpTrapListener " + listener + ")");
        // Vector.remove drops only the first match, so a listener added twice must be removed
        // twice.
        if (listener != null) listeners.remove(listener);
    }

    /**
     * A null PDU passes. A PDU with no community passes only for a null password. Otherwise the
     * community must equal the password exactly, case included.
     */
    public boolean authenticate(SnmpPDU pdu, String password) {
        if (DefaultSnmpAPI.debug) System.err.println("authenticate(SnmpPDU " + pdu + ", String " + password + ")");
        if (pdu == null) return true;
        else if (pdu.getCommunity() == null)
            if (password == null) return true;
            else return false;
        else return (pdu.getCommunity()).equals(password);
    }

    public boolean callback(SnmpSession session, SnmpPDU pdu, int
                                    fid) {
        if (DefaultSnmpAPI.debug) System.err.println("callback(SnmpSession " + session + "SnmpPDU " + pdu + ", int " + fid + ")");
        // Each listener gets its own SnmpTrapEvent around the same PDU. An exception from one
        // listener skips the rest. Changing the listener list while this loop runs can make the
        // iterator throw ConcurrentModificationException.
        Iterator itr = listeners.iterator();
        while (itr.hasNext()) {
            ((SnmpTrapListener) itr.next()).receivedTrap(new SnmpTrapEvent(pdu));
        }
        return false;
    }

}
