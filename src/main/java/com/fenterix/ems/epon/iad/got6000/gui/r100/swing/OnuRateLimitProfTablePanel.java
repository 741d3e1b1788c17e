/*
 * Swing form for viewing, adding or editing one row of OnuRateLimitProfTable: a profile index, a
 * name, and three traffic-descriptor profile choices (Dlf, bc, Mc), each paired with a "No Limit"
 * checkbox. The inherited fCommand decides the mode throughout. In "Add" mode refresh fills
 * defaults and updateModel builds a new table object. Otherwise refresh copies the current model
 * into the widgets and updateModel writes them back to it. afterUpdateModel then advances the
 * index field only after an add.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.input.StringTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuRateLimitProfTable;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class OnuRateLimitProfTablePanel extends UPanel
{
    /**
     * The index is only editable when adding; refresh disables it for existing rows, because their
     * index is shown but not written back.
     */
    private IndexAutoGenField tfOnuRateLimitProfIndex =
        new IndexAutoGenField(fApplication, 1);
    private StringTextField tfOnuRateLimitProfName =
        new StringTextField();
    private ProfileChooser tfOnuDlfTrafficDescriptorProfileIndex = new ProfileChooser(fApplication);
    /**
     * Must stay above the three checkboxes: field initializers run in source order, and each
     * checkbox label reads this string.
     */
    private final String noLimit = fStringMap.getString("No Limit");
    private JCheckBox tfOnuDlfNoLimit = new JCheckBox(noLimit);
    /**
     * Couples the chooser with its checkbox; refresh must call the panel's refresh after the
     * checkbox state changes so the panel follows it.
     */
    private EnableSwitchCheckboxPanel tfOnuDlfPanel = new EnableSwitchCheckboxPanel(tfOnuDlfTrafficDescriptorProfileIndex, tfOnuDlfNoLimit, false);

    private ProfileChooser tfOnubcTrafficDescriptorProfileIndex = new ProfileChooser(fApplication);
    private JCheckBox tfOnubcNoLimit = new JCheckBox(noLimit);
    private EnableSwitchCheckboxPanel tfOnubcPanel = new EnableSwitchCheckboxPanel(tfOnubcTrafficDescriptorProfileIndex, tfOnubcNoLimit, false);

    private ProfileChooser tfOnuMcTrafficDescriptorProfileIndex = new ProfileChooser(fApplication);
    private JCheckBox tfOnuMcNoLimit = new JCheckBox(noLimit);
    private EnableSwitchCheckboxPanel tfOnuMcPanel = new EnableSwitchCheckboxPanel(tfOnuMcTrafficDescriptorProfileIndex, tfOnuMcNoLimit, false);


    /**
     * Label texts get a " : " suffix, while setName in initGui uses the bare key.
     */
    private final String onuRateLimitProfIndex = fStringMap.getString("onuRateLimitProfIndex") + " : ";
    private final String onuRateLimitProfName = fStringMap.getString("onuRateLimitProfName") + " : ";

    private final String onuDlfTrafficDescriptorProfileIndex = fStringMap.getString("onuDlfTrafficDescriptorProfileIndex") + " : ";

    private final String onubcTrafficDescriptorProfileIndex = fStringMap.getString("onubcTrafficDescriptorProfileIndex") + " : ";

    private final String onuMcTrafficDescriptorProfileIndex = fStringMap.getString("onuMcTrafficDescriptorProfileIndex") + " : ";

    public OnuRateLimitProfTablePanel(IApplication app) {
      super(app);
      init();
    }

    public void initGui() {
      // basic panel
      JPanel baseInfoPanel = new JPanel();
      // Five rows of three cells are added below, each a label, an input and an HSpacer, so adding
      // or removing a field means changing this row count.
      NTLayout layout = new NTLayout(5, 3, NTLayout.FILL, NTLayout.CENTER, 5, 5);
      layout.setMargins(6, 10, 6, 10);
      baseInfoPanel.setLayout(layout);
      baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

      baseInfoPanel.add(new JLabel(onuRateLimitProfIndex));
      baseInfoPanel.add(tfOnuRateLimitProfIndex.getIndexPanel(0));
      baseInfoPanel.add(new HSpacer());


      baseInfoPanel.add(new JLabel(onuRateLimitProfName));
      tfOnuRateLimitProfName.setName(fStringMap.getString("onuRateLimitProfName"));
      baseInfoPanel.add(tfOnuRateLimitProfName);
      baseInfoPanel.add(new HSpacer());

      baseInfoPanel.add(new JLabel(onuDlfTrafficDescriptorProfileIndex));
      tfOnuDlfTrafficDescriptorProfileIndex.setName(fStringMap.getString("onuDlfTrafficDescriptorProfileIndex"));
      // All three choosers list the same "OnuBandwidthProf" profile, so the same index values are
      // valid for each.
      tfOnuDlfTrafficDescriptorProfileIndex.setProfile("OnuBandwidthProf");
      baseInfoPanel.add(tfOnuDlfPanel);
      baseInfoPanel.add(new HSpacer());

      baseInfoPanel.add(new JLabel(onubcTrafficDescriptorProfileIndex));
      tfOnubcTrafficDescriptorProfileIndex.setName(fStringMap.getString("onubcTrafficDescriptorProfileIndex"));
      tfOnubcTrafficDescriptorProfileIndex.setProfile("OnuBandwidthProf");
      baseInfoPanel.add(tfOnubcPanel);
      baseInfoPanel.add(new HSpacer());

      baseInfoPanel.add(new JLabel(onuMcTrafficDescriptorProfileIndex));
      tfOnuMcTrafficDescriptorProfileIndex.setName(fStringMap.getString("onuMcTrafficDescriptorProfileIndex"));
      tfOnuMcTrafficDescriptorProfileIndex.setProfile("OnuBandwidthProf");
      baseInfoPanel.add(tfOnuMcPanel);
      baseInfoPanel.add(new HSpacer());

      // all
      JPanel allPanel = new JPanel();
      // Stacks the bordered field panel above a VSpacer so the fields stay at the top.
      layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
      layout.setMargins(6, 10, 6, 10);
      allPanel.setLayout(layout);
      allPanel.add(baseInfoPanel);
      allPanel.add(new VSpacer());

      setLayout(new BorderLayout());
      this.add(allPanel, BorderLayout.CENTER);
   }

    protected void initForm() {
       tfOnuRateLimitProfIndex.setValueScope(0, 2, 512);
    }

    public void refresh() {
       // Choosers are reloaded in both modes before any selection is set, so a selected index can
       // be matched against current profiles.
       tfOnuDlfTrafficDescriptorProfileIndex.refresh();
       tfOnubcTrafficDescriptorProfileIndex.refresh();
       tfOnuMcTrafficDescriptorProfileIndex.refresh();

       // An added row has no model to read yet, so the index field gets the table and its own
       // refresh, all limits default to No Limit, and the method returns before getModel is
       // touched.
       if ("Add".equals(fCommand)) {
           tfOnuRateLimitProfIndex.setEnabled(true);
           tfOnuRateLimitProfIndex.setTable(fTable);
           tfOnuRateLimitProfIndex.refresh();

           tfOnuDlfNoLimit.setSelected(true);
           tfOnubcNoLimit.setSelected(true);
           tfOnuMcNoLimit.setSelected(true);

           tfOnuDlfPanel.refresh();
           tfOnubcPanel.refresh();
           tfOnuMcPanel.refresh();

           return;
       }

       // Editing an existing row: its index is fixed, so the field is shown read-only with the
       // model's value.
       tfOnuRateLimitProfIndex.setEnabled(false);

       OnuRateLimitProfTable mbean = (OnuRateLimitProfTable)getModel();

       tfOnuRateLimitProfIndex.setValue(0, mbean.getOnuRateLimitProfIndex().intValue());
       tfOnuRateLimitProfName.setValue(mbean.getOnuRateLimitProfName());
       tfOnuDlfTrafficDescriptorProfileIndex.setSelectedProfileIndex(mbean.getOnuDlfTrafficDescriptorProfileIndex().intValue());
       tfOnubcTrafficDescriptorProfileIndex.setSelectedProfileIndex(mbean.getOnubcTrafficDescriptorProfileIndex().intValue());
       tfOnuMcTrafficDescriptorProfileIndex.setSelectedProfileIndex(mbean.getOnuMcTrafficDescriptorProfileIndex().intValue());

       // a profile index of 4294967295 means no limit
       tfOnuDlfNoLimit.setSelected((4294967295L == mbean.getOnuDlfTrafficDescriptorProfileIndex().longValue()));
       tfOnubcNoLimit.setSelected((4294967295L == mbean.getOnubcTrafficDescriptorProfileIndex().longValue()));
       tfOnuMcNoLimit.setSelected((4294967295L == mbean.getOnuMcTrafficDescriptorProfileIndex().longValue()));

        // Panels refresh after setSelected above, so each reflects whether its checkbox is ticked.
        tfOnuDlfPanel.refresh();
        tfOnubcPanel.refresh();
        tfOnuMcPanel.refresh();

    }

    public void updateModel() {
      // Replaces whatever model was set with a fresh object built on the application's SNMP proxy,
      // so an add never writes into the previously viewed row.
      if ("Add".equals(fCommand)) {
          setModel(new OnuRateLimitProfTable(fApplication.getSnmpProxy()));
      }
      OnuRateLimitProfTable mbean = (OnuRateLimitProfTable)getModel();

      // The index is written only for a new row; an existing row keeps the index it was loaded
      // with.
      if ("Add".equals(fCommand)) {
         mbean.setOnuRateLimitProfIndex(new Integer((int)tfOnuRateLimitProfIndex.getValue(0)));
      }
      mbean.setOnuRateLimitProfName(new String(tfOnuRateLimitProfName.getValue()));
      // A ticked checkbox wins: the no-limit sentinel is stored whatever the chooser shows,
      // mirroring how refresh ticks the box when it reads that value.
      mbean.setOnuDlfTrafficDescriptorProfileIndex(new Long(tfOnuDlfNoLimit.isSelected() ?
                                                               4294967295L :
                                                               tfOnuDlfTrafficDescriptorProfileIndex.getSelectedProfileIndex()));
      mbean.setOnubcTrafficDescriptorProfileIndex(new Long(tfOnubcNoLimit.isSelected() ?
                                                              4294967295L :
                                                              tfOnubcTrafficDescriptorProfileIndex.getSelectedProfileIndex()));
      mbean.setOnuMcTrafficDescriptorProfileIndex(new Long(tfOnuMcNoLimit.isSelected() ?
                                                             4294967295L :
                                                             tfOnuMcTrafficDescriptorProfileIndex.getSelectedProfileIndex()));

    }

    public void afterUpdateModel() {
       if ("Add".equals(fCommand)) {
         // Runs only in Add mode, after updateModel has copied the current index into the new
         // model.
         tfOnuRateLimitProfIndex.increaseIndexValue();
       }
    }

    /**
     * Linear scan returning the first position holding v; with list {3, 7, 7} and v = 7 it returns
     * 1. With v = 9, or an empty list, it returns 0, the same result as a match in the first slot.
     */
    public int getIndexFromValue(int[] list, int v)
    {
        for(int i = 0; i != list.length; i++) {
            if (list[i] == v) return i;
        }
        return 0;
    }
}
