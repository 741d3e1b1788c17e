package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.input.StringTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponOntSipDialPlanTable;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GponOntSipDialPlanTablePanel extends UPanel {

    /**
     * The chooser is given the profile table panel's name in initGui, right after it is added to
     * the layout.
     */
    private ProfileChooser        tfUtsGponOntSipDialPlanProfileIndex = new ProfileChooser(fApplication);
    private IndexAutoGenField     tfUtsGponOntSipDialPlanId           = new IndexAutoGenField(fApplication, 1);
    /**
     * The codes run in reverse order of the labels: position 0, "add", is 2, and position 1,
     * "remove", is 1.
     */
    private int[]                 utsGponOntSipDialPlanActionVList    = { 2, 1 };
    private String[]              utsGponOntSipDialPlanActionTList    = { fStringMap.getString("add"), fStringMap.getString("remove") };
    private JComboBox             tfUtsGponOntSipDialPlanAction       = new JComboBox(utsGponOntSipDialPlanActionTList);
    private StringTextField       tfUtsGponOntSipDialPlanToken        = new StringTextField();

    private final String utsGponOntSipDialPlanProfileIndex = fStringMap.getString("GponOntSipDialPlanProfileIndex") + " : ";
    private final String utsGponOntSipDialPlanId           = fStringMap.getString("GponOntSipDialPlanId") + " : ";
    private final String utsGponOntSipDialPlanAction       = fStringMap.getString("GponOntSipDialPlanAction") + " : ";
    private final String utsGponOntSipDialPlanToken        = fStringMap.getString("GponOntSipDialPlanToken") + " : ";

    public GponOntSipDialPlanTablePanel(IApplication m) {
        super(m);
        init();
    }

    public void initGui() {
        JPanel baseInfoPanel = new JPanel();
        NTLayout layout = new NTLayout(5, 3, NTLayout.FILL, NTLayout.CENTER, 5, 5);
        layout.setMargins(6, 10, 6, 10);

        baseInfoPanel.setLayout(layout);
        baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

        baseInfoPanel.add(new JLabel(utsGponOntSipDialPlanProfileIndex));
        baseInfoPanel.add(tfUtsGponOntSipDialPlanProfileIndex);
        baseInfoPanel.add(new HSpacer());
        tfUtsGponOntSipDialPlanProfileIndex.setProfile("GponOntSipDialPlanProfileTable_Panel");

        baseInfoPanel.add(new JLabel(utsGponOntSipDialPlanId));
        baseInfoPanel.add(tfUtsGponOntSipDialPlanId.getIndexPanel(0));
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(utsGponOntSipDialPlanAction));
        tfUtsGponOntSipDialPlanAction.setName(fStringMap.getString("GponOntSipDialPlanAction"));
        baseInfoPanel.add(tfUtsGponOntSipDialPlanAction);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(utsGponOntSipDialPlanToken));
        tfUtsGponOntSipDialPlanToken.setName(fStringMap.getString("GponOntSipDialPlanToken"));
        baseInfoPanel.add(tfUtsGponOntSipDialPlanToken);
        baseInfoPanel.add(new HSpacer());

        JPanel allPanel = new JPanel();
        layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
        layout.setMargins(6, 10, 6, 10);

        allPanel.setLayout(layout);
        allPanel.add(baseInfoPanel);
        allPanel.add(new VSpacer());

        this.setLayout (new BorderLayout());
        this.add(allPanel, BorderLayout.CENTER);
    }

    protected void initForm() {
        // The entry id is limited to 1 through 255 on part 0, and the token to at most 28
        // characters.
        tfUtsGponOntSipDialPlanId.setValueScope(0, 1L, 255L);
        tfUtsGponOntSipDialPlanToken.setLenScope(0, 28);
    }

    public void refresh() {
        // The chooser is refreshed in both modes, before the add-mode return, so it is brought up
        // to date every time the form is refreshed.
        tfUtsGponOntSipDialPlanProfileIndex.refresh();

        if ("Add".equals(fCommand)) {
            return;
        } 
        
        // The profile index and the id together key the entry, so when editing both are shown but
        // locked, and updateModel writes them only on an add.
        tfUtsGponOntSipDialPlanProfileIndex.setEnabled(false);
        tfUtsGponOntSipDialPlanId.setEnabled(false);

        GponOntSipDialPlanTable mbean = (GponOntSipDialPlanTable) getModel();

        tfUtsGponOntSipDialPlanProfileIndex.setSelectedProfileIndex(mbean.getGponOntSipDialPlanProfileIndex().intValue());
        tfUtsGponOntSipDialPlanId.setValue(0, mbean.getGponOntSipDialPlanId().intValue());
        // A stored action of 1 gives position 1, "remove"; a stored 2 gives position 0, "add".
        tfUtsGponOntSipDialPlanAction.setSelectedIndex(getIndexFromValue(utsGponOntSipDialPlanActionVList, mbean.getGponOntSipDialPlanAction()));
        tfUtsGponOntSipDialPlanToken.setValue(mbean.getGponOntSipDialPlanToken());
    }

    public void updateModel() {
        if ("Add".equals(fCommand)) {
            // For an add, a new bean on the application's SNMP proxy replaces the model before the
            // cast below.
            setModel(new GponOntSipDialPlanTable(fApplication.getSnmpProxy()));
        }

        GponOntSipDialPlanTable mbean = (GponOntSipDialPlanTable) getModel();

        if ("Add".equals(fCommand)) {
            mbean.setGponOntSipDialPlanProfileIndex(new Integer((int) tfUtsGponOntSipDialPlanProfileIndex.getSelectedProfileIndex()));
            mbean.setGponOntSipDialPlanId(new Integer((int) tfUtsGponOntSipDialPlanId.getValue(0)));
        }

        // The position is mapped back to its code, so choosing "add" writes 2.
        mbean.setGponOntSipDialPlanAction(new Integer(utsGponOntSipDialPlanActionVList[tfUtsGponOntSipDialPlanAction.getSelectedIndex()]));
        mbean.setGponOntSipDialPlanToken(new String(tfUtsGponOntSipDialPlanToken.getValue()));
    }

    /**
     * Returns the first position whose code equals v, or 0 if none does, so an unknown action
     * shows "add" and would be written back as 2.
     */
    public int getIndexFromValue(int[] list, int v) {
        for (int i = 0; i != list.length; ++i) {
            if (list[i] == v) {
                return i;
            }
        }
        return 0;
    }
}
