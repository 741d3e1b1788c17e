package com.fenterix.inms.upm.client.realtime;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementTypeSet;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.commoninfo.entities.NeType;
import com.fenterix.inms.upm.common.job.entities.NamePairWrapper;
import com.fenterix.inms.upm.common.omcinterface.UPMAbstractCommonFilter;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collections;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ToolTipManager;

/**
    *
    * MeasurementPane is a panel. It contains some drop down list boxes which are used
    * for choosing Measurement Type.
    */
public class MeasurementPane extends JPanel implements ActionListener {
        // Measurement Type change listener
        private MeasurementTypeChangeListener listener = null;
        /**
         * When set, the NE type list is narrowed only if the filter reports included NE infos, but
         * the version list is narrowed in actionPerformed whenever the filter is non-null.
         */
        private UPMAbstractCommonFilter filter;
        // drop down list of NE type
        JComboBox neTypeComboBox = new JComboBox();
        // drop down list of NE version
        JComboBox neVersionComboBox = new JComboBox();
        // drop down list of Measurement Type Set
        JComboBox mesTypeSetComboBox = new JComboBox();
        // drop down list of Measurement Type
        JComboBox mesTypeComboBox = new JComboBox();

        /**
         * Listeners are attached only after the NE type box is filled, so the auto-selection made
         * by the first addItem fires nothing and the other three boxes stay empty until setDefault
         * or a user choice.
         */
        public MeasurementPane() {
                // init GUI layout of this panel
                initGUILayout();

                // get NamePairWrapper list of NE type at first
                List tmpList = CommonInfoAgent.getInstance().getNeTypeList();

                if (tmpList != null && tmpList.size() != 0) {
                        try {
                                // If the items cannot be sorted, the exception is swallowed and
                                // the list keeps the order CommonInfoAgent returned.
                                Collections.sort(tmpList);
                        } catch (Exception e) {
                                //IGNORE THIS
                        }

                        //add each NE type into drop down list one by one
                        for (int i=0; i<tmpList.size(); i++) {
                                neTypeComboBox.addItem(tmpList.get(i));
                        }
                }

                // init Listener for all drop down list box
                initActionListener();
        }

        /**
         * @param _filter filter for filterout the NeType according to the included Ne list
         */
        public MeasurementPane(UPMAbstractCommonFilter _filter) {
                filter = _filter;

                // init GUI layout of this panel
                initGUILayout();
                if (null != filter && null != filter.getIncludedNEInfos()) {
                        // get NamePairWrapper list of NE type at first
                        List tmpList = CommonInfoAgent.getInstance().getNeTypeList();

                        // The filtered list replaces the full one; if the filter returns null,
                        // sort throws, the exception is swallowed, and the check below leaves the
                        // box empty.
                        tmpList = filter.getFilteredOutNETypesByNETypesNamePairWrapper(tmpList);
                        // sort the ne type
                        try {
                                Collections.sort(tmpList);
                        } catch (Exception e) {
                                //IGNORE THIS
                        }

                        if (tmpList != null && tmpList.size() != 0) {
                                //add each NE type into drop down list one by one
                                for (int i = 0; i < tmpList.size(); i++) {
                                        neTypeComboBox.addItem(tmpList.get(i));
                                }
                        }
                } else {

                        //add each NE type into drop down list one by one
                        List tmpList = CommonInfoAgent.getInstance().getNeTypeList();

                        // sort the ne type
                        try {
                                Collections.sort(tmpList);
                        } catch (Exception e) {
                                //IGNORE THIS
                        }

                        if (tmpList != null && tmpList.size() != 0) {
                                for (int i = 0; i < tmpList.size(); i++) {
                                        neTypeComboBox.addItem(tmpList.get(i));
                                }
                        }
                }
                // init Listener for all drop down list box
                initActionListener();
        }

        /**
        * init GUI layout for this panel
        */
        private void initGUILayout() {
                // Four rows of label and box. Labels get weight 1 and boxes weight 2, so extra
                // width is split 1:2. For example, 300 spare pixels give the label column 100 and
                // the box column 200.
                GridBagLayout gridbag = new GridBagLayout();
                GridBagConstraints c = new GridBagConstraints();
                setLayout(gridbag);
                setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 0));

                // get drop down list's preferred size
                // so all drop down lists can have same size
                neTypeComboBox.setPreferredSize(new Dimension(200, 21));

                JLabel neTypeLabel = new JLabel(RTResource.getString("ne_type_label"));
                JLabel versionLabel = new JLabel(RTResource.getString("ne_version_label"));
                JLabel measTypeSetLabel = new JLabel(RTResource.getString("meas_type_set_label"));
                JLabel measTypeLabel = new JLabel(RTResource.getString("meas_type_label"));
                // Every label and box gets this preferred size, 20 wide by 21 high. The grid then
                // stretches them through fill BOTH and the weights.
                Dimension d = neTypeComboBox.getPreferredSize();
                d.width = 20;

                c.fill = GridBagConstraints.BOTH;

                c.insets = new Insets(4, 4, 4, 4);

                // 1st row
                c.gridx = 0;
                c.gridy = 0;
                c.weightx = 1.0;
                neTypeLabel.setPreferredSize(d);
                addComponent(neTypeLabel, gridbag, c);

                c.gridx = 1;
                c.weightx = 2.0;
                neTypeComboBox.setPreferredSize(d);
                addComponent(neTypeComboBox, gridbag, c);

                // 2nd row
                c.gridx = 0;
                c.gridy = 1;
                c.weightx = 1.0;
                measTypeSetLabel.setPreferredSize(d);
                // A row is decided by the component passed to addComponent, not the one sized just
                // above. Row 2 holds the version label and box, and row 3 the type set label and
                // box.
                addComponent(versionLabel, gridbag, c);

                c.gridx = 1;
                c.weightx = 2.0;
                mesTypeSetComboBox.setPreferredSize(d);
                addComponent(neVersionComboBox, gridbag, c);

                // 3rd row
                c.gridx = 0;
                c.gridy = 2;
                c.weightx = 1.0;
                versionLabel.setPreferredSize(d);
                addComponent(measTypeSetLabel, gridbag, c);

                c.gridx = 1;
                c.weightx = 2.0;
                neVersionComboBox.setPreferredSize(d);
                addComponent(mesTypeSetComboBox, gridbag, c);

                // 4th row
                c.gridx = 0;
                c.gridy = 3;
                c.weightx = 1.0;
                measTypeLabel.setPreferredSize(d);
                addComponent(measTypeLabel, gridbag, c);

                c.gridx = 1;
                c.weightx = 2.0;
                mesTypeComboBox.setPreferredSize(d);
                addComponent(mesTypeComboBox, gridbag, c);
        }

        /**
         * The action commands route events in actionPerformed. A selection cascades from NE type
         * to version, type set and type, and only a measurement type selection reaches the
         * listener.
         */
        private void initActionListener() {
                neTypeComboBox.setActionCommand("ne_type");
                neTypeComboBox.addActionListener(this);

                neVersionComboBox.setActionCommand("ne_version");
                neVersionComboBox.addActionListener(this);

                mesTypeSetComboBox.setActionCommand("meas_type_set");
                mesTypeSetComboBox.addActionListener(this);

                mesTypeComboBox.setActionCommand("meas_type");
                mesTypeComboBox.addActionListener(this);

                ToolTipManager.sharedInstance().registerComponent(mesTypeComboBox);

                // ToolTipManager is shared by the whole application, so these delays (10 ms to
                // show, 2 s to dismiss) and the heavyweight popups apply to every tooltip, not
                // just this box.
                ToolTipManager.sharedInstance().setInitialDelay(10);
                ToolTipManager.sharedInstance().setReshowDelay(10);
                ToolTipManager.sharedInstance().setDismissDelay(2000);
                ToolTipManager.sharedInstance().setLightWeightPopupEnabled(false);

                mesTypeComboBox.setRenderer(new DefaultListCellRenderer() {
                                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
                                                boolean cellHasFocus) {
                                        // Each row's tooltip is its own text, so a name wider than
                                        // the box can still be read in full.
                                        setToolTipText(String.valueOf(value));
                                        return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                                }
                        });
        }

        /**
        * helper function, add component into specially grid bag
        * @param com1 - component to be added
        * @param gridbag - GridBagLayout
        * @param c - GridBagConstraints
        */
        private void addComponent(JComponent com1, GridBagLayout gridbag, GridBagConstraints c) {
                gridbag.setConstraints(com1, c);
                this.add(com1);
        }

        /**
         * set the Measurement Type Changed Listener
         * @param listener, MeasurementTypeChangedListener.
         */
        public void setListener(MeasurementTypeChangeListener listener) {
                this.listener = listener;
        }

        /**
         * After selection, get the  measurement type
         * @return MeasurementType
         */
        public MeasurementType getMeasurementType() {
                // Returns null while the measurement type box is empty, and it is empty when no
                // type in the chosen set has real time items.
                return (MeasurementType) mesTypeComboBox.getSelectedItem();
        }

        /**
         * Set as default, in the parent window(example , job Dialog)
         * Select the 1st ne type combo value and candidate value
         */
        public void setDefault() {
                // setSelectedIndex always notifies action listeners, so this starts the whole
                // cascade even if index 0 is already selected.
                if (neTypeComboBox.getItemCount() > 0) {
                        neTypeComboBox.setSelectedIndex(0);
                }
        }

        /**
         * reset the combo boxes.
         */
        public void resetGUI() {
                // Re-enables the boxes that setMeasurementType locked when it matched a value.
                neTypeComboBox.setEnabled(true);
                neVersionComboBox.setEnabled(true);
                mesTypeSetComboBox.setEnabled(true);
                mesTypeComboBox.setEnabled(true);
                setDefault();
        }

        /**
         * Set each value into each combo list
         * @param measType
         */
        public void setMeasurementType(MeasurementType measType) {
                // Order matters because each matched selection fires the event that refills the
                // next box, which must be filled before its own match is searched. A value with no
                // match leaves its box enabled, keeping its current selection.
                if (measType != null) {
                        setNeType(measType.getNeTypeName());
                        setNeVersion(measType.getMTS().getVersionNames());
                        setTypeSet(measType.getMTS().getNamePair().name);
                        setType(measType.getNamePair().name);
                } else {
                        if (neTypeComboBox.getItemCount() > 0) {
                                neTypeComboBox.setSelectedIndex(0);
                        }
                }
        }

        /**
        * set selection for NE type
        * @param neType NE type name
        */
        private void setNeType(String neType) {
                if (neTypeComboBox == null || neTypeComboBox.getItemCount() <= 0) {
                        return;
                }

                for (int i = 0; i < neTypeComboBox.getItemCount(); i++) {
                        String name = ((NamePairWrapper) neTypeComboBox.getItemAt(i)).innerPair
                                              .name;

                        if (name.equals(neType)) {
                                neTypeComboBox.setSelectedIndex(i);
                                // A matched box is disabled so the shown type cannot be changed
                                // until resetGUI.
                                neTypeComboBox.setEnabled(false);

                                return;
                        }
                }
        }

        /**
        * set selection for Measurement Type
        * @param type Measurement Type name
        */
        private void setType(String type) {
                if (mesTypeComboBox == null || mesTypeComboBox.getItemCount() <= 0) {
                        return;
                }

                for (int i = 0; i < mesTypeComboBox.getItemCount(); i++) {
                        String name = ((MeasurementType) mesTypeComboBox.getItemAt(i)).getNamePair().name;

                        if (name.equals(type)) {
                                mesTypeComboBox.setSelectedIndex(i);
                                mesTypeComboBox.setEnabled(false);

                                return;
                        }
                }
        }

        /**
        * set selection for NE version
        * @param neVersion NE Version
        */
        private void setNeVersion(NamePair neVersion) {
                if (neVersionComboBox == null || neVersionComboBox.getItemCount() <= 0) {
                        return;
                }

                for (int i = 0; i < neVersionComboBox.getItemCount(); i++) {
                        NamePair version = (NamePair) neVersionComboBox.getItemAt(i);

                        // Versions are matched with NamePair.equals on the whole pair, while the
                        // other setters compare only the name.
                        if (version.equals(neVersion)) {
                                neVersionComboBox.setSelectedIndex(i);
                                neVersionComboBox.setEnabled(false);

                                return;
                        }
                }
        }

        /**
        * set selection for Measurement Type Set
        * @param typeSet Measurement Type Set name
        */
        private void setTypeSet(String typeSet) {
                if (mesTypeSetComboBox == null || mesTypeSetComboBox.getItemCount() <= 0) {
                        return;
                }

                for (int i = 0; i < mesTypeSetComboBox.getItemCount(); i++) {
                        String name = ((MeasurementTypeSet) mesTypeSetComboBox.getItemAt(i)).getNamePair().name;

                        if (name.equals(typeSet)) {
                                mesTypeSetComboBox.setSelectedIndex(i);
                                mesTypeSetComboBox.setEnabled(false);

                                return;
                        }
                }
        }

        /**
        * Listener interface - ActionListener
        * @param e - ActionEvent
        */
        public void actionPerformed(ActionEvent e) {
                // Each branch refills the next box. Clearing a box with removeAllItems fires its
                // event with nothing selected, and adding the first item to an empty box selects
                // it and fires again, which is what carries the cascade forward.
                List comboBoxItemList = null;
                String cmd = e.getActionCommand();

                NamePairWrapper tempNeTypeName = null;
                NeType tempNeType = null;

                if (cmd.equals("ne_type")) {
                        tempNeTypeName = (NamePairWrapper) neTypeComboBox.getSelectedItem();
                        tempNeType = CommonInfoAgent.getInstance().getNeType(tempNeTypeName);

                        //only look up the versions if the ne type is found in buffer
                        if (tempNeType != null) {
                                comboBoxItemList = CommonInfoAgent.getInstance().getVersion(tempNeType);
                        }

                        //Filter the version list by the include NE list
                        if (null != filter && tempNeType != null) {
                                comboBoxItemList = filter
                                                           .getFilteredOutNEVersionsByNEInfos(comboBoxItemList,
                                                                           tempNeType.getNamePair().name);
                        }

                        // When no versions are found, the version, type set and type boxes keep
                        // their previous contents.
                        if (comboBoxItemList == null || comboBoxItemList.size() == 0) {
                                return;
                        }

                        //add each NE version into drop down list one by one
                        neVersionComboBox.removeAllItems();

                        try {
                                Collections.sort(comboBoxItemList);
                        } catch (Exception e1) {
                                //IGNORE THIS
                        }

                        for (int i = 0; i < comboBoxItemList.size(); i++) {
                                neVersionComboBox.addItem(comboBoxItemList.get(i));
                        }

                        //select the first version by default
                        if (comboBoxItemList.size() > 0) {
                                // This selection fires ne_version, which refills the type set box.
                                neVersionComboBox.setSelectedIndex(0);
                        }
                } else if (cmd.equals("ne_version")) {
                        tempNeTypeName = (NamePairWrapper) neTypeComboBox.getSelectedItem();
                        tempNeType = CommonInfoAgent.getInstance().getNeType(tempNeTypeName);

                        //if we cannot find ne type in buffer, return directly
                        if (tempNeType == null || neVersionComboBox.getItemCount() == 0) {
                                // Also reached when the ne_type branch clears the version box,
                                // because removeAllItems fires this event with an empty box.
                                return;
                        }

                        comboBoxItemList = CommonInfoAgent.getInstance()
                                                   .getMTS(tempNeType, ((NamePair) neVersionComboBox.getSelectedItem()).name);

                        // Fires meas_type_set with an empty box, which the guard there stops. The
                        // first set added is then auto-selected, firing meas_type_set to fill the
                        // types.
                        mesTypeSetComboBox.removeAllItems();

                        try {
                                Collections.sort(comboBoxItemList);
                        } catch (Exception e1) {
                                //IGNORE THIS
                        }

                        for (int i = 0; i < comboBoxItemList.size(); i++) {
                                mesTypeSetComboBox.addItem(comboBoxItemList.get(i));
                        }
                } else if (cmd.equals("meas_type_set")) {
                        // Stops the event fired while the type set box is being cleared.
                        if (mesTypeSetComboBox.getItemCount() == 0) {
                                return;
                        }

                        //if we cannot find Measurement Type Set in buffer, return directly
                        comboBoxItemList = CommonInfoAgent.getInstance()
                                                   .getMeasType((MeasurementTypeSet) mesTypeSetComboBox.getSelectedItem());

                        if (comboBoxItemList == null || comboBoxItemList.size() == 0) {
                                return;
                        }

                        // Fires meas_type with no selection, which that branch ignores.
                        mesTypeComboBox.removeAllItems();

                        try {
                                Collections.sort(comboBoxItemList);
                        } catch (Exception e1) {
                                //IGNORE THIS
                        }

                        for (int i = 0; i < comboBoxItemList.size(); i++) {
                                MeasurementType measType = (MeasurementType) comboBoxItemList.get(i);

                                //Only list the Measurement Types which have real time measurement items
                                if (measType.getAllMesItemForRealTime().size() > 0) {
                                        // A type with no real time items is left out. If all are
                                        // left out, the box stays empty and the listener keeps the
                                        // type it was last given.
                                        mesTypeComboBox.addItem(comboBoxItemList.get(i));
                                }
                        }

                        if (mesTypeComboBox.getItemCount() > 0) {
                                mesTypeComboBox.setSelectedIndex(0);
                        }
                } else if (cmd.equals("meas_type")) {
                        // Ignores the event fired while the box is cleared, so the listener only
                        // ever receives a non-null type.
                        if (mesTypeComboBox.getSelectedItem() == null) {
                                return;
                        }

                        tempNeTypeName = (NamePairWrapper) neTypeComboBox.getSelectedItem();
                        tempNeType = CommonInfoAgent.getInstance().getNeType(tempNeTypeName);

                        MeasurementType measType = (MeasurementType) mesTypeComboBox
                                                                                               .getSelectedItem();

                        if ((listener != null) && (measType != null)) {
                                listener.changed(measType);
                        }
                }
        }
}
