package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JPanel;

/**
 * The choice of a profile: the indexes of the rows of a profile table, named by the id of its
 * table pane in the device manager's description (setProfile), read from the device on refresh.
 */
public class ProfileChooser extends JPanel {

    private IApplication fApplication;

    private String profilePaneId;

    private JComboBox cbProfile = new JComboBox();

    public ProfileChooser(IApplication anApplication) {
        super(new BorderLayout());
        fApplication = anApplication;
        add(cbProfile, BorderLayout.CENTER);
    }

    /** The id of the table pane of the profiles, e.g. "OnuDscp2VlanPriMapProfTable_Panel". */
    public void setProfile(String aPaneId) {
        profilePaneId = aPaneId;
    }

    /** Reads the profiles' indexes from the device; the choice keeps its index when still there. */
    public void refresh() {
        Object selected = cbProfile.getSelectedItem();
        Vector indexes = new Vector();
        // The pane is built only to reach its model bean. A null pane or a model that is not a
        // bean gives an empty list.
        UPanel pane = fApplication.getActiveDeviceManager().getGuiComposer().composeSnmpTablePane(profilePaneId);
        if (pane != null && pane.getModel() instanceof SnmpMibBean) {
            try {
                // Reads every row of the profile table from the device.
                Vector rows = ((SnmpMibBean) pane.getModel()).retrieveAll();
                for (int i = 0; rows != null && i < rows.size(); i++) {
                    // Only the first index part, as Long, so it equals what
                    // setSelectedProfileIndex looks for.
                    Object index = ((SnmpMibBean) rows.get(i)).getIndex(0);
                    if (index instanceof Number) {
                        indexes.add(Long.valueOf(((Number) index).longValue()));
                    }
                }
            } catch (MibBeanException e) {
                // A failed read leaves the choice empty.
                e.printStackTrace();
            }
        }
        cbProfile.setModel(new DefaultComboBoxModel(indexes));
        // If the old index is gone, the first profile stays chosen.
        if (selected != null) {
            cbProfile.setSelectedItem(selected);
        }
    }

    public void setSelectedProfileIndex(long anIndex) {
        // Takes effect only once refresh has listed that index; otherwise the choice is kept.
        cbProfile.setSelectedItem(Long.valueOf(anIndex));
    }

    /** The chosen profile's index, 0 when there is none. */
    public long getSelectedProfileIndex() {
        Object selected = cbProfile.getSelectedItem();
        // 0 when nothing is chosen, so this cannot be told apart from a profile whose index is 0.
        return selected instanceof Number ? ((Number) selected).longValue() : 0;
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        cbProfile.setEnabled(enabled);
    }
}
