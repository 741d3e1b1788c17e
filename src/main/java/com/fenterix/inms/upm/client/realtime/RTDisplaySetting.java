/*
 * Shows a modal dialog with a measurement-item pane and an instance pane side by side, each filled
 * and preselected by the caller through setters that pass straight through to that pane. Pressing
 * OK reads both selections, warns and keeps the dialog open if either is empty, and otherwise
 * hands both lists to the registered listener and disposes the dialog. Close and Escape dismiss it
 * without notifying anyone.
 */
package com.fenterix.inms.upm.client.realtime;

import com.fenterix.inms.upm.client.common.gui.UPMButton;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

/**
    *
    * RTDisplaySetting is a Dialog.
    *
    */
public class RTDisplaySetting extends JDialog implements ActionListener {
        /**
         * While this stays null, a valid OK press passes the checks but neither notifies nor
         * closes the dialog.
         */
        private RTDisplaySettingChangeListener listener = null;

        // instance and measurement item panes
        private RTInstanceDisplaySettingPane instancePane = new RTInstanceDisplaySettingPane();
        /**
         * Both panes are created as field initializers, so they already exist when the constructor
         * body adds them to the layout.
         */
        private RTMeasurementItemDisplaySettingPane measurePane = new RTMeasurementItemDisplaySettingPane();

        public void setMeasurementItemList(List measList) {
                measurePane.setMeasList(measList);
        }

        public void setInstanceList(List instanceList) {
                instancePane.setInstanceList(instanceList);
        }

        /**
         * A null list means no preference, so every instance is selected; the same rule applies to
         * measurements below.
         */
        public void setSelectedInstance(List instanceList) {
                if (instanceList != null) {
                        instancePane.setSelected(instanceList);
                } else {
                        instancePane.selectAll();
                }
        }

        public void setSelectedMeasurement(List measurementList) {
                if (measurementList != null) {
                        measurePane.setSelected(measurementList);
                } else {
                        measurePane.selectAll();
                }
        }

        public void actionPerformed(ActionEvent e) {
                String cmd = e.getActionCommand();

                // The == comparison matches because the action commands set in the constructor use
                // the same string literals, which Java interns.
                if (cmd == "ok") {
                        List measList = measurePane.getSelected();

                        // Measurement items are checked before instances, so when both selections
                        // are empty only the measurement warning appears.
                        if (measList.size() == 0) {
                                // Passing this one-element options array shows a single OK button
                                // in place of the yes/no pair.
                                Object[] options = { RTResource.getString("button_ok") };
                                JOptionPane.showOptionDialog(null, RTResource.getString("not_select_measurement_item"),
                                        RTResource.getString("title_warning"), JOptionPane.YES_NO_OPTION,
                                        JOptionPane.WARNING_MESSAGE, null, options, options[0]);

                                return;
                        }

                        List instanceList = instancePane.getSelected();

                        if (instanceList.size() == 0) {
                                Object[] options = { RTResource.getString("button_ok") };
                                JOptionPane.showOptionDialog(null, RTResource.getString("not_select_instance_item"),
                                        RTResource.getString("title_warning"), JOptionPane.YES_NO_OPTION,
                                        JOptionPane.WARNING_MESSAGE, null, options, options[0]);

                                return;
                        }

                        // Instances are reported before measurements, and the dialog is disposed
                        // only after both calls return.
                        if (listener != null) {
                                listener.instanceSettingChanged(instanceList);
                                listener.measurementSettingChanged(measList);
                                dispose();
                        }
                } else if (cmd == "close") {
                        // Close drops the current selections without calling the listener.
                        setVisible(false);
                        dispose();
                }
        }

        public void setListener(RTDisplaySettingChangeListener listener) {
                this.listener = listener;
        }

        /**
         * Builds the layout here, while the listener, lists and selections are supplied afterwards
         * through the setters.
         */
        public RTDisplaySetting(JFrame parent) {
                super(parent, RTResource.getString("snapshot_display_setting_title"), true);

                JPanel contentPane = new JPanel(new BorderLayout());
                getContentPane().setLayout(new BorderLayout());
                getContentPane().add(contentPane);

                contentPane.setBorder(BorderFactory.createEmptyBorder(5, 5, 0, 5));

                // A 1x2 grid gives both panes equal width, with measurement items on the left and
                // instances on the right.
                JPanel centerPane = new JPanel(new GridLayout(1, 2));

                centerPane.add(measurePane);
                centerPane.add(instancePane);
                centerPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));

                contentPane.add(centerPane, BorderLayout.CENTER);

                JPanel bottomPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
                JButton okButton = new UPMButton(RTResource.getString("button_ok"));
                okButton.setActionCommand("ok");
                okButton.addActionListener(this);
                // The mnemonic is the first character of the localized label, so it follows
                // whatever text the resource supplies.
                okButton.setMnemonic(okButton.getText().charAt(0));

                JButton closeButton = new UPMButton(RTResource.getString("button_close"));
                closeButton.setActionCommand("close");
                closeButton.addActionListener(this);
                closeButton.setMnemonic(closeButton.getText().charAt(0));

                bottomPanel.add(okButton);
                bottomPanel.add(closeButton);
                contentPane.add(bottomPanel, BorderLayout.SOUTH);
        }

        /**
         * JDialog asks for its root pane through this override, which lets an Escape binding be
         * attached to the root pane it creates.
         */
        protected JRootPane createRootPane() {
                ActionListener actionListener = new ActionListener() {
                                public void actionPerformed(ActionEvent actionEvent) {
                                        // Escape only hides the dialog; unlike Close it does not
                                        // dispose it.
                                        RTDisplaySetting.this.setVisible(false);
                                }
                        };
                JRootPane rootPane = new JRootPane();
                KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
                // WHEN_IN_FOCUSED_WINDOW makes Escape work whichever child component has focus.
                rootPane.registerKeyboardAction(actionListener, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

                return rootPane;
        }
}
