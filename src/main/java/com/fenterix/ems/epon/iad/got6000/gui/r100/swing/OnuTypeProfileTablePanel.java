/*
 * A Swing form for viewing and editing one ONU type profile, kept in an OnuTypeProfileTableBean
 * model. initGui lays out labelled inputs, and initForm sets the allowed ranges. refresh copies
 * the bean into the inputs, and updateModel copies the inputs back into the bean. The inherited
 * fCommand picks the mode. In "Add" mode the index input is editable, a new bean is created, and
 * the index advances afterwards. In any other mode the index is locked and the existing model is
 * read and changed in place. Hardware types go through two parallel arrays, with getIndexFromValue
 * mapping a stored code back to a combo position.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.input.IntegerTextField;
import com.fenterix.em.standard.util.gui.input.StringTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuTypeProfileTableBean;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class OnuTypeProfileTablePanel extends UPanel
{
    private IndexAutoGenField tfOnuTypeIndex = new IndexAutoGenField(fApplication, 1);
    private StringTextField tfOnuTypeName = new StringTextField();

    /**
     * Parallel arrays: code at position i pairs with the label at position i, and the combo shows
     * only labels, so both arrays must keep the same length and order.
     */
    private int[]    onuHardwareTypeVList  = {1, 2, 3, 4, 5, 6, 7, 8, 9};
    private String[] onuHardwareTypeTList = {fStringMap.getString("General"), fStringMap
            .getString("GOU0232"), fStringMap.getString("GOU0234"), fStringMap.getString("GOU0431"),
            fStringMap.getString("GOU0432"), fStringMap.getString("GOU0434"), fStringMap.getString("GOU0834"),
            fStringMap.getString("GOU1200M"), fStringMap.getString("GOU1500M")};
    /**
     * Built from the label array during field initialization, so that array must be declared above
     * this field.
     */
    private JComboBox                    tfOnuHardwareType          = new JComboBox(
            onuHardwareTypeTList);
    private IntegerTextField             tfOnuHardwareRevision      = new IntegerTextField();
    private IntegerTextField             tfOnuHardwareTypeValue     = new IntegerTextField();
    private IntegerTextField             tfOnuHardwareRevisionValue = new IntegerTextField();
    private ProfileChooser               tfOnuPhyPortBindingProfileIndex = new ProfileChooser(
            fApplication);
    private ProfileChooser               tfOnuIpHostConfigBindingProfileIndex = new ProfileChooser(
            fApplication);

    /**
     * Display labels get a " : " suffix, while the bare localized text is used as each component's
     * name.
     */
    private final String onuTypeIndex  = fStringMap.getString("onuTypeIndex") + " : ";
    private final String onuTypeName   = fStringMap.getString("onuTypeName") + " : ";
    private final String onuHardwareType = fStringMap.getString("onuHardwareType") + " : ";
    private final String onuHardwareRevision = fStringMap.getString("onuHardwareRevision") + " : ";
    private final String onuHardwareTypeValue = fStringMap.getString("onuHardwareTypeValue") + " : ";
    private final String onuHardwareRevisionValue = fStringMap.getString("onuHardwareRevisionValue") + " : ";
    private final String onuPhyPortBindingProfileIndex = fStringMap.getString("onuPhyPortBindingProfileIndex") + " : ";
    private final String onuIpHostConfigBindingProfileIndex = fStringMap.getString("onuIpHostConfigBindingProfileIndex") + " : ";

    /**
     * Field initializers run after super(app) returns, so any field that reads fApplication or
     * fStringMap sees the state the superclass constructor left.
     */
    public OnuTypeProfileTablePanel(IApplication app)
    {
        super(app);
        init();
    }

    public void initGui()
    {
        JPanel baseInfoPanel = new JPanel();
        // Nine rows by three columns. Each of the eight rows added below is a label, its input and
        // a horizontal spacer, so the order of add calls sets each input's position.
        NTLayout layout = new NTLayout(9, 3, NTLayout.FILL, NTLayout.CENTER, 5, 5);
        layout.setMargins(6, 10, 6, 10);
        baseInfoPanel.setLayout(layout);
        baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());
        baseInfoPanel.add(new JLabel(onuTypeIndex));
        // Index slot 0 is the only slot used; setValueScope, setValue and getValue all address
        // slot 0 too.
        baseInfoPanel.add(tfOnuTypeIndex.getIndexPanel(0));
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(onuTypeName));
        tfOnuTypeName.setName(fStringMap.getString("onuTypeName"));
        baseInfoPanel.add(tfOnuTypeName);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(onuHardwareType));
        tfOnuHardwareType.setName(fStringMap.getString("onuHardwareType"));
        baseInfoPanel.add(tfOnuHardwareType);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(onuHardwareRevision));
        tfOnuHardwareRevision.setName(fStringMap.getString("onuHardwareRevision"));
        baseInfoPanel.add(tfOnuHardwareRevision);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(onuHardwareTypeValue));
        tfOnuHardwareTypeValue.setName(fStringMap.getString("onuHardwareTypeValue"));
        baseInfoPanel.add(tfOnuHardwareTypeValue);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(onuHardwareRevisionValue));
        tfOnuHardwareRevisionValue.setName(fStringMap.getString("onuHardwareRevisionValue"));
        baseInfoPanel.add(tfOnuHardwareRevisionValue);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(onuPhyPortBindingProfileIndex));
        tfOnuPhyPortBindingProfileIndex.setName(fStringMap
                .getString("onuPhyPortBindingProfileIndex"));
        // The profile string chooses which profile list the chooser offers; the two choosers below
        // use different ones.
        tfOnuPhyPortBindingProfileIndex.setProfile("OnuPhyPortBindProfile");
        baseInfoPanel.add(tfOnuPhyPortBindingProfileIndex);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(onuIpHostConfigBindingProfileIndex));
        tfOnuIpHostConfigBindingProfileIndex.setName(
            fStringMap.getString("onuIpHostConfigBindingProfileIndex"));
        tfOnuIpHostConfigBindingProfileIndex.setProfile(
            "OnuIpHostBindProfileTable_Panel");
        baseInfoPanel.add(tfOnuIpHostConfigBindingProfileIndex);
        baseInfoPanel.add(new HSpacer());

        JPanel allPanel = new JPanel();
        // Two rows by one column: the form on top, then a vertical spacer to take up spare height.
        layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
        layout.setMargins(6, 10, 6, 10);
        allPanel.setLayout(layout);
        allPanel.add(baseInfoPanel);
        allPanel.add(new VSpacer());

        this.setLayout(new BorderLayout());
        this.add(allPanel, BorderLayout.CENTER);
     }

    protected void initForm()
    {

        // Index slot 0 accepts 1 to 128, and the name must be 1 to 32 characters long.
        tfOnuTypeIndex.setValueScope(0, 1L, 128L);
        tfOnuTypeName.setLenScope(1, 32);
    }

    public void refresh()
    {

        // Both choosers refresh in every mode, so their options are current before the edit branch
        // selects a stored profile index.
        tfOnuPhyPortBindingProfileIndex.refresh();
        tfOnuIpHostConfigBindingProfileIndex.refresh();

        if ("Add".equals(fCommand))
        {
            // In Add mode the index input gets the table and refreshes, while the other inputs
            // keep whatever they last held.
            tfOnuTypeIndex.setEnabled(true);
            tfOnuTypeIndex.setTable(fTable);
            tfOnuTypeIndex.refresh();
        }
        else
        {
            tfOnuTypeIndex.setEnabled(false);

            OnuTypeProfileTableBean mbean = (OnuTypeProfileTableBean) getModel();

            tfOnuTypeIndex.setValue(0, mbean.getOnuTypeIndex().intValue());
            tfOnuTypeName.setValue(mbean.getOnuTypeName());

            // A stored code becomes a combo position, for example code 5 becomes position 4. A
            // code not in the list, such as 12, falls back to position 0 ("General").
            tfOnuHardwareType.setSelectedIndex(getIndexFromValue(onuHardwareTypeVList,
                mbean.getOnuHardwareType().intValue()));

            tfOnuHardwareRevision.setValue(mbean.getOnuHardwareRevision().intValue());

            tfOnuHardwareTypeValue.setValue(mbean.getOnuHardwareTypeValue().intValue());

            tfOnuHardwareRevisionValue.setValue(mbean.getOnuHardwareRevisionValue().intValue());

            tfOnuPhyPortBindingProfileIndex.setSelectedProfileIndex(
                mbean.getOnuPhyPortBindingProfileIndex());

            tfOnuIpHostConfigBindingProfileIndex.setSelectedProfileIndex(
                mbean.getOnuIpHostConfigBindingProfileIndex());
        }
    }

    public void updateModel()
    {
        OnuTypeProfileTableBean mbean;

        // Only Add mode replaces the model with a new bean built on the SNMP proxy. Other modes
        // write into the bean refresh already loaded.
        if ("Add".equals(fCommand))
        {
            setModel(new OnuTypeProfileTableBean(fApplication.getSnmpProxy()));
        }
        mbean = (OnuTypeProfileTableBean) getModel();

        // The index is written only when adding. When editing, the index input is disabled and the
        // bean keeps its own index.
        if ("Add".equals(fCommand))
            mbean.setOnuTypeIndex(new Integer((int) tfOnuTypeIndex.getValue(0)));

        mbean.setOnuTypeName(new String(tfOnuTypeName.getValue()));

        // Reverse of the mapping in refresh: selected position 3 stores code 4.
        mbean.setOnuHardwareType( new Long(onuHardwareTypeVList[tfOnuHardwareType
                .getSelectedIndex()]));

        mbean.setOnuHardwareRevision( new Long(tfOnuHardwareRevision.getValue()));

        mbean.setOnuHardwareTypeValue( new Long(tfOnuHardwareTypeValue.getValue()));

        mbean.setOnuHardwareRevisionValue(new Long(tfOnuHardwareRevisionValue.getValue()));

        mbean.setOnuPhyPortBindingProfileIndex(new Long(
            tfOnuPhyPortBindingProfileIndex.getSelectedProfileIndex()));

        mbean.setOnuIpHostConfigBindingProfileIndex(new Long(
            tfOnuIpHostConfigBindingProfileIndex.getSelectedProfileIndex()));
    }

    /**
     * Called once the model holds the input values; only in Add mode does it ask the index input
     * to advance its value.
     */
    public void afterUpdateModel()
    {
        if ("Add".equals(fCommand))
            tfOnuTypeIndex.increaseIndexValue();
    }

    /**
     * A linear search that returns the first position holding v. It returns 0 when nothing matches
     * or the list is empty, so a miss can't be told apart from a match on the first entry.
     */
    public int getIndexFromValue(int[] list, int v)
    {
        for (int i = 0; i != list.length; ++i)
        {
            if (list[i] == v)
            {
                return i;
            }
        }
        return 0;
    }
}
