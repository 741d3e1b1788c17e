/*
 * Shows and edits the device's general alarm scalars: four true/false combos for the critical,
 * major and minor LEDs and the audible alarm, plus two read-only labels for the last session and
 * sequence numbers. The constructor binds one GponFmGeneralScalars bean to the application's SNMP
 * proxy and keeps it as the model. refresh passes the bean through BeanService.refreshBean and
 * copies its values into the widgets, while updateModel writes only the four combo values back.
 * Each combo holds an index that maps to a stored value of 1 or 2 through its paired value list.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.snmp.gui.SnmpApplyButton;
import com.fenterix.em.standard.snmp.gui.SnmpRefreshButton;
import com.fenterix.em.standard.util.BeanService;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponFmGeneralScalars;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GponFmGeneralScalarsPanel extends UPanel {
    /**
     * Stored values for the two labels, by index: "true" is 1 and "false" is 2; the other three
     * combos use the same pairing.
     */
    private int[] utsGponAlarmCsmCriticalLedControlVList = new int[]{1,2};
    private String[] utsGponAlarmCsmCriticalLedControlTList = new String[]{fStringMap.getString("true"), fStringMap.getString("false")};
    private JComboBox tfUtsGponAlarmCsmCriticalLedControl = new JComboBox(utsGponAlarmCsmCriticalLedControlTList);

    private int[] utsGponAlarmCsmMajorLedControlVList = new int[]{1,2};
    private String[] utsGponAlarmCsmMajorLedControlTList = new String[]{fStringMap.getString("true"), fStringMap.getString("false")};
    private JComboBox tfUtsGponAlarmCsmMajorLedControl = new JComboBox(utsGponAlarmCsmMajorLedControlTList);

    private int[] utsGponAlarmCsmMinorLedControlVList = new int[]{1,2};
    private String[] utsGponAlarmCsmMinorLedControlTList = new String[]{fStringMap.getString("true"), fStringMap.getString("false")};
    private JComboBox tfUtsGponAlarmCsmMinorLedControl = new JComboBox(utsGponAlarmCsmMinorLedControlTList);

    private int[] utsGponAlarmCsmAudibleControlVList = new int[]{1,2};
    private String[] utsGponAlarmCsmAudibleControlTList = new String[]{fStringMap.getString("true"), fStringMap.getString("false")};
    private JComboBox tfUtsGponAlarmCsmAudibleControl = new JComboBox(utsGponAlarmCsmAudibleControlTList);

    /**
     * These are plain labels, so the two numbers are display-only and updateModel never writes
     * them.
     */
    private JLabel tfUtsGponAlarmLastSessionNumber = new JLabel();
    private JLabel tfUtsGponAlarmLastSequenceNumber = new JLabel();

    /**
     * Each caption is the looked-up label text followed by " : ".
     */
    private final String utsGponAlarmCsmCriticalLedControl = fStringMap.getString("GponAlarmCsmCriticalLedControl")+" : ";
    private final String utsGponAlarmCsmMajorLedControl = fStringMap.getString("GponAlarmCsmMajorLedControl")+" : ";
    private final String utsGponAlarmCsmMinorLedControl = fStringMap.getString("GponAlarmCsmMinorLedControl")+" : ";
    private final String utsGponAlarmCsmAudibleControl = fStringMap.getString("GponAlarmCsmAudibleControl")+" : ";
    private final String utsGponAlarmLastSessionNumber = fStringMap.getString("GponAlarmLastSessionNumber")+" : ";
    private final String utsGponAlarmLastSequenceNumber = fStringMap.getString("GponAlarmLastSequenceNumber")+" : ";

    private SnmpApplyButton btApply;
    private SnmpRefreshButton btRefresh;
    public GponFmGeneralScalarsPanel(IApplication app) {
        super(app);
        // One bean is created here and kept for the panel's life; refresh and updateModel both
        // fetch it with getModel.
        this.setModel(new GponFmGeneralScalars(app.getSnmpProxy()));
        init();
    }

    public void initGui() {

        this.btApply = new SnmpApplyButton(fApplication,this);
        // Tags the apply action with the id "Modify_GponFmGeneralScalars"; the refresh button gets
        // no such id.
        this.btApply.getAction().putValue("id", "Modify_GponFmGeneralScalars");
        this.btRefresh = new SnmpRefreshButton(fApplication,this);

        JPanel buttonsPanel = new JPanel();
        buttonsPanel.add(btApply);
        buttonsPanel.add(btRefresh);

        JPanel baseInfoPanel = new JPanel();
        // Six rows of caption, widget and spacer, one row per scalar.
        NTLayout layout = new NTLayout(6, 3,NTLayout.FILL,NTLayout.CENTER,5,5);
        layout.setMargins(6,10,6,10);
        baseInfoPanel.setLayout(layout);
        baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

        baseInfoPanel.add(new JLabel(utsGponAlarmCsmCriticalLedControl));
        this.tfUtsGponAlarmCsmCriticalLedControl.setName(fStringMap.getString("GponAlarmCsmCriticalLedControl"));
        baseInfoPanel.add(this.tfUtsGponAlarmCsmCriticalLedControl);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(utsGponAlarmCsmMajorLedControl));
        this.tfUtsGponAlarmCsmMajorLedControl.setName(fStringMap.getString("GponAlarmCsmMajorLedControl"));
        baseInfoPanel.add(this.tfUtsGponAlarmCsmMajorLedControl);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(utsGponAlarmCsmMinorLedControl));
        this.tfUtsGponAlarmCsmMinorLedControl.setName(fStringMap.getString("GponAlarmCsmMinorLedControl"));
        baseInfoPanel.add(this.tfUtsGponAlarmCsmMinorLedControl);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(utsGponAlarmCsmAudibleControl));
        this.tfUtsGponAlarmCsmAudibleControl.setName(fStringMap.getString("GponAlarmCsmAudibleControl"));
        baseInfoPanel.add(this.tfUtsGponAlarmCsmAudibleControl);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(utsGponAlarmLastSessionNumber));
        this.tfUtsGponAlarmLastSessionNumber.setName(fStringMap.getString("GponAlarmLastSessionNumber"));
        baseInfoPanel.add(this.tfUtsGponAlarmLastSessionNumber);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(utsGponAlarmLastSequenceNumber));
        this.tfUtsGponAlarmLastSequenceNumber.setName(fStringMap.getString("GponAlarmLastSequenceNumber"));
        baseInfoPanel.add(this.tfUtsGponAlarmLastSequenceNumber);
        baseInfoPanel.add(new HSpacer());

        JPanel allPanel = new JPanel();

        layout = new NTLayout(2, 1,NTLayout.FILL,NTLayout.FILL,5,3);
        layout.setMargins(6,10,6,10);
        allPanel.setLayout(layout);

        allPanel.add(baseInfoPanel);
        allPanel.add(new VSpacer());

        // The form fills the centre and the buttons sit along the bottom.
        this.setLayout(new BorderLayout());
        this.add(allPanel, BorderLayout.CENTER);
        this.add(buttonsPanel, BorderLayout.SOUTH);
        
    }

    /**
     * There are no field limits to set here.
     */
    protected void initForm() {
    }

    public void refresh() {
        GponFmGeneralScalars mbean = (GponFmGeneralScalars)getModel();
        // The bean goes through BeanService.refreshBean before any getter is read, so the widgets
        // show whatever values that call leaves in it.
        BeanService.refreshBean(fApplication, mbean);

        // Each value picks its combo index; for example, 2 selects index 1 ("false"), and a value
        // not in the list selects index 0.
        this.tfUtsGponAlarmCsmCriticalLedControl.setSelectedIndex(getIndexFromValue(utsGponAlarmCsmCriticalLedControlVList,
                mbean.getGponAlarmCsmCriticalLedControl()));
        this.tfUtsGponAlarmCsmMajorLedControl.setSelectedIndex(getIndexFromValue(utsGponAlarmCsmMajorLedControlVList,
                mbean.getGponAlarmCsmMajorLedControl()));
        this.tfUtsGponAlarmCsmMinorLedControl.setSelectedIndex(getIndexFromValue(utsGponAlarmCsmMinorLedControlVList,
                mbean.getGponAlarmCsmMinorLedControl()));
        this.tfUtsGponAlarmCsmAudibleControl.setSelectedIndex(getIndexFromValue(utsGponAlarmCsmAudibleControlVList,
                mbean.getGponAlarmCsmAudibleControl()));
        // toString is called directly on each getter's result, so these getters must not return
        // null here.
        this.tfUtsGponAlarmLastSessionNumber.setText(mbean.getGponAlarmLastSessionNumber().toString());
        this.tfUtsGponAlarmLastSequenceNumber.setText(mbean.getGponAlarmLastSequenceNumber().toString());
    }

    /**
     * Only the four combos go back to the bean; each selected index maps through its value list,
     * so index 0 gives 1.
     */
    public void updateModel() {
        GponFmGeneralScalars mbean = (GponFmGeneralScalars)getModel();
        mbean.setGponAlarmCsmCriticalLedControl(new Integer(utsGponAlarmCsmCriticalLedControlVList[this.tfUtsGponAlarmCsmCriticalLedControl.getSelectedIndex()]));
        mbean.setGponAlarmCsmMajorLedControl(new Integer(utsGponAlarmCsmMajorLedControlVList[this.tfUtsGponAlarmCsmMajorLedControl.getSelectedIndex()]));
        mbean.setGponAlarmCsmMinorLedControl(new Integer(utsGponAlarmCsmMinorLedControlVList[this.tfUtsGponAlarmCsmMinorLedControl.getSelectedIndex()]));
        mbean.setGponAlarmCsmAudibleControl(new Integer(utsGponAlarmCsmAudibleControlVList[this.tfUtsGponAlarmCsmAudibleControl.getSelectedIndex()]));
    }

    /**
     * Same lookup that refresh uses: returns the first matching index, or 0 when v is absent.
     */
    public int getIndexFromValue(int[] list, int v){
        for(int i = 0; i!=list.length; ++i){
            if(list[i]==v)
                return i;
        }
        return 0;
    }
}
