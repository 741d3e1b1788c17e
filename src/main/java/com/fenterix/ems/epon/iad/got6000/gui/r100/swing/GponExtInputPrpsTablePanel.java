/*
 * Edits one external input property row: an id chosen from 1 to 12, a name of up to 255
 * characters, an enable flag and a voltage type. Each choice combo pairs a display list with a
 * parallel value array. getIndexFromValue turns a stored value into a combo position, and indexing
 * the value array turns a position back into a value. fCommand sets the mode. For "Add", refresh
 * leaves the widgets as they are with the id selectable, and updateModel first creates a fresh
 * model bound to the application's SNMP proxy. In any other mode, both methods work on the
 * existing model and the id is locked.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.input.StringTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponExtInputPrpsTable;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GponExtInputPrpsTablePanel extends UPanel {

    /**
     * The selectable ids are fixed at 1 through 12; refresh selects the entry equal to the model's
     * id.
     */
    private Integer[] utsGponExtInputPrpsIdVList = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 };
    private JComboBox tfUtsGponExtInputPrpsId = new JComboBox(utsGponExtInputPrpsIdVList);
    private StringTextField tfUtsGponExtInputPrpsName = new StringTextField();
    /**
     * Parallel to the display list below: position 0 means value 1 (true) and position 1 means
     * value 2 (false).
     */
    private int[] utsGponExtInputPrpsEnableVList = { 1, 2 };
    private String[] utsGponExtInputPrpsEnableTList = { fStringMap.getString("true"), fStringMap.getString("false") };
    private JComboBox tfUtsGponExtInputPrpsEnable = new JComboBox(utsGponExtInputPrpsEnableTList);
    /**
     * Position 0 means value 0 (lowVoltage) and position 1 means value 1 (highVoltage).
     */
    private int[] utsGponExtInputPrpsTypeVList = { 0, 1 };
    private String[] utsGponExtInputPrpsTypeTList = { fStringMap.getString("lowVoltage"), fStringMap.getString("highVoltage") };
    private JComboBox tfUtsGponExtInputPrpsType = new JComboBox(utsGponExtInputPrpsTypeTList);

    private int[] utsGponExtInputPrpsStatVList = { 0, 1 };
    private String[] utsGponExtInputPrpsStatTList = { fStringMap.getString("lowVoltage"), fStringMap.getString("highVoltage") };

    private final String utsGponExtInputPrpsId = fStringMap.getString("GponExtInputPrpsId");
    private final String utsGponExtInputPrpsName = fStringMap.getString("GponExtInputPrpsName");
    private final String utsGponExtInputPrpsAlmIdx = fStringMap.getString("GponExtInputPrpsAlmIdx");
    private final String utsGponExtInputPrpsEnable = fStringMap.getString("GponExtInputPrpsEnable");
    private final String utsGponExtInputPrpsType = fStringMap.getString("GponExtInputPrpsType");
    private final String utsGponExtInputPrpsStat = fStringMap.getString("GponExtInputPrpsStat");



    public GponExtInputPrpsTablePanel(IApplication app) {
        super(app);
        init();
    }

    public void initGui() {
        JPanel baseInfoPanel = new JPanel();
        // Four rows of caption, editor and spacer, filled in the order the fields are added below.
        NTLayout layout = new NTLayout(4, 3, NTLayout.FILL, NTLayout.CENTER, 5, 5);
        layout.setMargins(6, 10, 6, 10);
        baseInfoPanel.setLayout(layout);
        baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

        baseInfoPanel.add(new JLabel(utsGponExtInputPrpsId));
        baseInfoPanel.add(tfUtsGponExtInputPrpsId);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(utsGponExtInputPrpsName));
        tfUtsGponExtInputPrpsName.setName(fStringMap.getString("GponExtInputPrpsName"));
        baseInfoPanel.add(tfUtsGponExtInputPrpsName);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(utsGponExtInputPrpsEnable));
        tfUtsGponExtInputPrpsEnable.setName(fStringMap.getString("GponExtInputPrpsEnable"));
        baseInfoPanel.add(tfUtsGponExtInputPrpsEnable);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(utsGponExtInputPrpsType));
        tfUtsGponExtInputPrpsType.setName(fStringMap.getString("GponExtInputPrpsType"));
        baseInfoPanel.add(tfUtsGponExtInputPrpsType);
        baseInfoPanel.add(new HSpacer());

        JPanel allPanel = new JPanel();
        layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
        layout.setMargins(6, 10, 6, 10);
        allPanel.setLayout(layout);
        allPanel.add(baseInfoPanel);
        allPanel.add(new VSpacer());

        setLayout(new BorderLayout());
        add(allPanel, BorderLayout.CENTER);
    }

    protected void initForm() {
        tfUtsGponExtInputPrpsName.setLenScope(0, 255);
    }

    public void refresh() {
        // In add mode there is no row to read yet, so the widgets keep their current contents and
        // only the id is made editable.
        if ("Add".equals(fCommand))
        {
            tfUtsGponExtInputPrpsId.setEnabled(true);
            return;
        }
        GponExtInputPrpsTable mbean = (GponExtInputPrpsTable) this.getModel();
        // If the model's id is not among 1 to 12, a non-editable JComboBox keeps its previous
        // selection.
        tfUtsGponExtInputPrpsId.setSelectedItem(mbean.getGponExtInputPrpsId());
        // The id identifies the existing row, so it is locked while editing.
        tfUtsGponExtInputPrpsId.setEnabled(false);
        tfUtsGponExtInputPrpsName.setValue(mbean.getGponExtInputPrpsName());
        // Example: a stored enable value of 2 sits at position 1 and shows false; an unknown value
        // falls back to position 0 and shows true.
        tfUtsGponExtInputPrpsEnable.setSelectedIndex(getIndexFromValue(utsGponExtInputPrpsEnableVList, mbean.getGponExtInputPrpsEnable()));
        tfUtsGponExtInputPrpsType.setSelectedIndex(getIndexFromValue(utsGponExtInputPrpsTypeVList, mbean.getGponExtInputPrpsType()));
    }

    public void updateModel() {
        if ("Add".equals(fCommand))
        {
            // Replaces the panel's model, so the id and the fields below go into a new row object
            // rather than into the row last shown.
            setModel(new GponExtInputPrpsTable(fApplication.getSnmpProxy()));
            GponExtInputPrpsTable mbean = (GponExtInputPrpsTable) this.getModel();
            mbean.setGponExtInputPrpsId((Integer)tfUtsGponExtInputPrpsId.getSelectedItem());
        }
        // Reached in both modes; in add mode this is the model created just above.
        GponExtInputPrpsTable mbean = (GponExtInputPrpsTable) this.getModel();
        mbean.setGponExtInputPrpsName(new String(tfUtsGponExtInputPrpsName.getValue()));
        // The selected position indexes the value array, so choosing false stores 2 and choosing
        // true stores 1.
        mbean.setGponExtInputPrpsEnable(new Integer(utsGponExtInputPrpsEnableVList[tfUtsGponExtInputPrpsEnable.getSelectedIndex()]));
        mbean.setGponExtInputPrpsType(new Integer(utsGponExtInputPrpsTypeVList[tfUtsGponExtInputPrpsType.getSelectedIndex()]));
    }

    /**
     * Returns the first position that holds v, or 0 when v is absent, so an unrecognised stored
     * value shows as the first choice.
     */
    public int getIndexFromValue(int[] list, int v) {
        for (int i = 0; i != list.length; i++)
        {
            if (list[i] == v)
            {
                return i;
            }
        }
        return 0;
    }
}
