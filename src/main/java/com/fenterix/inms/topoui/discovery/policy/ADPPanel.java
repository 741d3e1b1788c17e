package com.fenterix.inms.topoui.discovery.policy;

import com.fenterix.common.topo.discovery.model.DiscoveryPolicy;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.util.swingx.UBaseTable;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The list of the automatic discovery policies; the policy dialog adds the policy it has created
 * and replaces the one it has changed.
 */
public class ADPPanel extends JPanel {

    private static ADPPanel instance = null;

    private final PolicyTable table = new PolicyTable();

    private ADPPanel() {
        super(new BorderLayout());
        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    /**
     * Synchronized lazy creation, so there is one panel per client and the dialog's appends reach
     * the list the user sees.
     */
    public static synchronized ADPPanel getInstance() {
        if (instance == null) {
            instance = new ADPPanel();
        }
        return instance;
    }

    public void appendRow(DiscoveryPolicy policy) {
        table.appendRow(policy);
    }

    public void updateRow(DiscoveryPolicy oldPolicy, DiscoveryPolicy newPolicy) {
        table.updateRow(oldPolicy, newPolicy);
    }

    /** One row per policy: name, cycle, protocol, first and last IP address. */
    private static class PolicyTable extends UBaseTable {
        /**
         * The column order must match the value order of getValueByTarget.
         */
        public Vector getAllColumnNames() {
            Vector v = new Vector(5);
            v.addElement(TextResourceAPI.getString("DiscoveryPolicy_Name"));
            v.addElement(TextResourceAPI.getString("DiscoveryPolicy_Discovery_cycle"));
            v.addElement(TextResourceAPI.getString("DiscoveryPolicy_ProtocolType"));
            v.addElement(TextResourceAPI.getString("DiscoveryPolicy_StartIP"));
            v.addElement(TextResourceAPI.getString("DiscoveryPolicy_EndIP"));
            return v;
        }

        /**
         * Anything that is not a DiscoveryPolicy gives null instead of a row.
         */
        public Vector getValueByTarget(Object obj) {
            if (!(obj instanceof DiscoveryPolicy)) {
                return null;
            }
            DiscoveryPolicy p = (DiscoveryPolicy) obj;
            Vector v = new Vector(5);
            v.addElement(p.getName());
            // getCycle returns null for an unknown cycle type, which is shown as an empty cell.
            ADPCycle cycle = ADPUtil.getCycle(p.getCycle());
            v.addElement(cycle == null ? "" : cycle.toString());
            v.addElement(p.getProtocolType());
            v.addElement(p.getStartIPAddress());
            v.addElement(p.getEndIPAddress());
            return v;
        }
    }
}
