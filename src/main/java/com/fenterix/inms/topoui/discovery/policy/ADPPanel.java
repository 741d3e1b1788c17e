package com.fenterix.inms.topoui.discovery.policy;

import com.fenterix.common.topo.discovery.model.DiscoveryPolicy;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.discovery.DiscoverCommon;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.swingx.UBaseTable;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The list of the automatic discovery policies, filled from the server, with buttons that add one
 * and modify, show or delete the selected one; the policy dialog adds the policy it has created
 * and replaces the one it has changed.
 */
public class ADPPanel extends JPanel {

    private static ADPPanel instance = null;

    private final PolicyTable table = new PolicyTable();

    private ADPPanel() {
        super(new BorderLayout());
        add(new JScrollPane(table), BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(dialogButton("DiscoveryPolicy_Add", 10));
        buttons.add(dialogButton("DiscoveryPolicy_Modify", 11));
        buttons.add(dialogButton("DiscoveryPolicy_Property", 12));
        JButton delete = new JButton(TextResourceAPI.getString("Delete"));
        delete.addActionListener(e -> deleteSelected());
        buttons.add(delete);
        add(buttons, BorderLayout.SOUTH);
    }

    /** Lists the server's policies. */
    public void refresh() {
        table.setRows(ADPProxy.getInstance().getAutoDiscoveryPolicies());
    }

    /** A button opening the policy dialog: 10 adds one, 11 modifies and 12 shows the selected one. */
    private JButton dialogButton(String key, int mode) {
        JButton button = new JButton(TextResourceAPI.getString(key));
        button.addActionListener(e -> {
            Vector selected = table.getSelectedTargets();
            if (mode == 10 || selected.size() == 1) {
                // the dialog reads the NE types and protocols through it, as NE Discovery does
                DiscoverCommon.initialize();
                new ADPDialog(mode == 10 ? null : (DiscoveryPolicy) selected.get(0), mode).showDialog(this, true, true);
            }
        });
        return button;
    }

    private void deleteSelected() {
        Vector selected = table.getSelectedTargets();
        if (selected.size() != 1
                || !SwingCommon.showConfirmMessage(this, TextResourceAPI.getString("DiscoveryPolicy_Delete_Confirm",
                        ((DiscoveryPolicy) selected.get(0)).getName()))) {
            return;
        }
        String result = ADPProxy.getInstance().deleteAutoDiscoveryPolicy(((DiscoveryPolicy) selected.get(0)).getName());
        if (result != null) {
            SwingCommon.showErrorMessage(this, result);
        } else {
            table.deleteRow(selected.get(0));
        }
    }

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
        public Vector getAllColumnNames() {
            Vector v = new Vector(5);
            v.addElement(TextResourceAPI.getString("DiscoveryPolicy_Name"));
            v.addElement(TextResourceAPI.getString("DiscoveryPolicy_Discovery_cycle"));
            v.addElement(TextResourceAPI.getString("DiscoveryPolicy_ProtocolType"));
            v.addElement(TextResourceAPI.getString("DiscoveryPolicy_StartIP"));
            v.addElement(TextResourceAPI.getString("DiscoveryPolicy_EndIP"));
            return v;
        }

        public Vector getValueByTarget(Object obj) {
            if (!(obj instanceof DiscoveryPolicy)) {
                return null;
            }
            DiscoveryPolicy p = (DiscoveryPolicy) obj;
            Vector v = new Vector(5);
            v.addElement(p.getName());
            ADPCycle cycle = ADPUtil.getCycle(p.getCycle());
            v.addElement(cycle == null ? "" : cycle.toString());
            v.addElement(p.getProtocolType());
            v.addElement(p.getStartIPAddress());
            v.addElement(p.getEndIPAddress());
            return v;
        }
    }
}
