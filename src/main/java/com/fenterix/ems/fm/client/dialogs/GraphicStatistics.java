/*
 * Builds and shows a modal dialog that charts historical alarm counts per severity for one user
 * view. Below the chart it lists the acknowledged, unacknowledged and total counts.
 * showGraphicStatistics assembles the view combo box, a JFreeChart bar chart over a
 * DefaultCategoryDataset held in a field, and three read-only text fields, then loads counts for
 * the selected view from the history alarm API. actionPerformed listens to both the combo box and
 * the Close button: choosing a view reloads the same dataset and fields, and Close disposes the
 * dialog. The dataset, fields and zero-filled fallback Properties are created by
 * showGraphicStatistics, so the listener only works after that method has run.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.fenterix.ems.fm.client.browser.AbstractMainPanel;
import com.fenterix.ems.fm.client.browser.Actions;
import com.fenterix.ems.fm.client.inf.ClientHistoryAlarmAPI;
import com.fenterix.ems.fm.client.util.FMClientUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;

/**
 * This class is to show  history alarm graphic statistics
 */

public class GraphicStatistics implements ActionListener
{
    /**
     * Owner frame for the modal dialog; the dialog is also centred over it.
     */
    private java.awt.Frame browser = null;
    /**
     * Set by showGraphicStatistics and cleared to null by disposeDialog, which uses the null to
     * make a repeated close do nothing.
     */
    private javax.swing.JDialog graphicStatDialog = null;
    private javax.swing.JTabbedPane tabbedPane;

    Border etchedBorder;
    private JLabel viewNameLabel;
    private Dimension dimension;
    /**
     * Holds one value per severity row key under the single empty-string column key; both
     * showGraphicStatistics and actionPerformed write into it, and the chart redraws from it.
     */
    private org.jfree.data.category.DefaultCategoryDataset dataset;
    private JTextField ackTextField;
    private JTextField noAckTextField;
    private JTextField totalTextField;

    private JLabel ackLabel;
    private JLabel noAckLabel;
    private JLabel totalLabel;

    private JButton okButton;
    private JComboBox combo;
    private org.jfree.chart.JFreeChart chart;
    /**
     * Fallback counts, every entry "0", charted whenever the history API returns an empty
     * Properties for a view.
     */
    private Properties alarmProp;

    String[] viewNameList = {"View Name 1", "View Name 2"};
    /**
     * Localized severity names used as dataset row keys; the same strings are used on every
     * setValue call, so a reload replaces the existing bars instead of adding new ones.
     */
    String severity1;
    String severity2;
    String severity3;
    String severity4;
    String severity5;
    /**
     * Single column key shared by all bars, so each severity becomes its own series within one
     * category.
     */
    String category1;

    /**
     * Fetched once in the constructor and used both for the view list and for every count query.
     */
    ClientHistoryAlarmAPI historyAPI = null;

    /**
     * Bar renderer that picks each bar's paint from a fixed palette by series row.
     */
    class CustomRenderer extends org.jfree.chart.renderer.category.BarRenderer
    {
        private java.awt.Paint[] colors;

        public CustomRenderer(final java.awt.Paint[] colors) {
            this.colors = colors;
        }

        @Override
        public java.awt.Paint getItemPaint(final int row,
                                           final int column) {
            // The row index wraps around the palette; with series added in the order Critical,
            // Major, Minor, Warning, rows 0 to 3 are red, orange, yellow and cyan.
            return (colors[row % colors.length]);
        }
    }

    public GraphicStatistics(Properties prop) {
        // Expects the owner frame under the "Frame" key; a value of another type fails the cast.
        this((Frame) prop.get("Frame"));
    }


    public GraphicStatistics(java.awt.Frame browser) {
        this.browser = browser;
        historyAPI = FMClientUtil.getHistoryAlarmAPI();
    }

    /**
     * Builds the whole dialog, fills it for the selected view and shows it; because the dialog is
     * created modal, the final setVisible call blocks until the dialog is closed.
     */
    public void showGraphicStatistics() {
        MyCellRenderer rend = new MyCellRenderer();
        // Recreated on each call so the fallback always reports zeros.
        alarmProp = new Properties();
        alarmProp.setProperty("Critical", "0");
        alarmProp.setProperty("Major", "0");
        alarmProp.setProperty("Minor", "0");
        alarmProp.setProperty("Warning", "0");
        alarmProp.setProperty("Total", "0");
        alarmProp.setProperty("Ack", "0");
        alarmProp.setProperty("UnAck", "0");


        etchedBorder = BorderFactory.createEtchedBorder();
        graphicStatDialog = new javax.swing.JDialog(browser, getString("graphicStatistics"), true);
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        JPanel viewNamePanel = new JPanel();
        FlowLayout flowLay = new FlowLayout(FlowLayout.LEFT);
        flowLay.setHgap(10);
        viewNamePanel.setLayout(flowLay);
        viewNameLabel = new JLabel(getString("ViewName"));
        viewNameLabel.setSize(100, 25);
        viewNamePanel.add(viewNameLabel);

        // getViewNames never returns null, so an empty array simply leaves the combo box without
        // items.
        String[] viewList = getViewNames();
        if (viewList.length == 0) {
            combo = new JComboBox();
        } else {
            combo = new JComboBox(viewList);
        }
        // The renderer displays the user's all-history-alarms view under a localized label instead
        // of its raw name.
        combo.setRenderer(rend);
        combo.setPreferredSize(new Dimension(140, 25));
        // From here on, each new selection reloads the counts through actionPerformed.
        combo.addActionListener(this);
        viewNamePanel.add(combo);
        severity1 = getString("Critical");
        severity2 = getString("Major");
        severity3 = getString("Minor");
        severity4 = getString("Warning");
        severity5 = getString("Total");
        category1 = "";

        dataset = new org.jfree.data.category.DefaultCategoryDataset();
        // The three boolean flags turn the legend off, tooltips on and URL generation off.
        chart = org.jfree.chart.ChartFactory.createBarChart(getString("graphicStatistics"),
                getString("severity"), getString("counts"), dataset, org.jfree.chart.plot.PlotOrientation.VERTICAL,
                false, true, false);
        chart.setBackgroundPaint(new Color(0xBBBBDD));

        org.jfree.chart.plot.CategoryPlot plot = chart.getCategoryPlot();

        // Shown while the dataset is empty, for example when no view exists and no counts were
        // loaded.
        plot.setNoDataMessage("NO DATA!");

        final org.jfree.chart.renderer.category.CategoryItemRenderer renderer =
                new CustomRenderer(new java.awt.Paint[] {Color.red, Color.orange, Color.yellow, Color.cyan,
                        Color.blue, Color.green, Color.magenta, Color.blue});

        // Prints each bar's value as a label; the position set below anchors it just above the top
        // of the bar.
        renderer.setBaseItemLabelGenerator(new org.jfree.chart.labels.StandardCategoryItemLabelGenerator());
        renderer.setItemLabelsVisible(true);

        final org.jfree.chart.labels.ItemLabelPosition p =
                new org.jfree.chart.labels.ItemLabelPosition(org.jfree.chart.labels.ItemLabelAnchor.OUTSIDE12,
                        org.jfree.ui.TextAnchor.BASELINE_CENTER, org.jfree.ui.TextAnchor.TOP_CENTER, 0.0);

        renderer.setPositiveItemLabelPosition(p);

        plot.setRenderer(renderer);

        plot.getDomainAxis();

        final org.jfree.chart.axis.ValueAxis rangeAxis = plot.getRangeAxis();

        // Counts are whole numbers, so the axis uses integer tick units; the 10 percent upper
        // margin leaves room for the value label over the tallest bar.
        rangeAxis.setStandardTickUnits(org.jfree.chart.axis.NumberAxis.createIntegerTickUnits());

        rangeAxis.setUpperMargin(0.10);

        org.jfree.chart.ChartPanel chartPanel = new org.jfree.chart.ChartPanel(chart);

        chartPanel.setPreferredSize(new java.awt.Dimension(500, 270));
        JPanel graphStatPanel = new JPanel();

        graphStatPanel.setLayout(flowLay);
        graphStatPanel.add(chartPanel);
        graphStatPanel.setBorder(etchedBorder);
        JPanel totalPanel = new JPanel();

        // The same GridBagLayout instance later also lays out wholeContentPanel; it stores
        // constraints per component, so the two panels do not interfere.
        totalPanel.setLayout(gridbag);

        // gbc is reused for every cell; each new row increments gridy and resets gridx, and any
        // field not reassigned carries over to the next cell.
        gbc.weightx   = 0.5;
        gbc.weighty   = 0.5;
        // The labels and fields keep their preferred size.
        gbc.fill      = GridBagConstraints.NONE;
        gbc.anchor    = GridBagConstraints.NORTHWEST;
        gbc.insets    = new Insets(5,5,5,12);

        gbc.gridy     = 0;
        gbc.gridx     = 0;
        gbc.gridwidth = 1;

        ackLabel = new JLabel(getString("AckedAlarm") + " :");
        gridbag.setConstraints(ackLabel, gbc);
        totalPanel.add(ackLabel);
        gbc.anchor    = GridBagConstraints.NORTHWEST;
        gbc.gridx     = 1;
        gbc.gridwidth = 1;
        ackTextField = new JTextField(15);
        // Disabled so the counts are display-only; each starts at "0" until a view's counts
        // arrive.
        ackTextField.setEnabled(false);
        gridbag.setConstraints(ackTextField, gbc);
        totalPanel.add(ackTextField);

        ackTextField.setText("0");

        gbc.anchor    = GridBagConstraints.NORTHWEST;
        gbc.gridy++;
        gbc.gridx     = 0;
        gbc.gridwidth = 1;
        noAckLabel = new JLabel(getString("UnAckedAlarm") + " :");
        gridbag.setConstraints(noAckLabel, gbc);
        totalPanel.add(noAckLabel);
        gbc.anchor    = GridBagConstraints.NORTHWEST;
        gbc.gridx     = 1;
        gbc.gridwidth = 1;
        noAckTextField = new JTextField(15);
        noAckTextField.setEnabled(false);
        gridbag.setConstraints(noAckTextField, gbc);
        totalPanel.add(noAckTextField);

        noAckTextField.setText("0");

        gbc.anchor    = GridBagConstraints.NORTHWEST;
        gbc.gridy++;
        gbc.gridx     = 0;
        gbc.gridwidth = 1;
        totalLabel = new JLabel(getString("TotalAlarm") + " :");
        gridbag.setConstraints(totalLabel, gbc);
        totalPanel.add(totalLabel);
        gbc.anchor    = GridBagConstraints.NORTHWEST;
        gbc.gridx     = 1;
        gbc.gridwidth = 1;
        totalTextField = new JTextField(15);
        totalTextField.setEnabled(false);
        gridbag.setConstraints(totalTextField, gbc);
        totalPanel.add(totalTextField);
        totalTextField.setText("0");

        JPanel alarmDescPanel = new JPanel();
        FlowLayout flowLayout1 = new FlowLayout(FlowLayout.LEFT);

        alarmDescPanel.setLayout(flowLayout1);
        alarmDescPanel.add(totalPanel);
        alarmDescPanel.setBorder(etchedBorder);

        JPanel okButtonPanel = new JPanel();
        FlowLayout flowLayout = new FlowLayout(FlowLayout.RIGHT);

        okButtonPanel.setLayout(flowLayout);
        okButton = new JButton(getString("close"));
        okButton.setPreferredSize(new Dimension(80, 24));
        okButton.setMnemonic('C');
        okButton.addActionListener(this);
        okButtonPanel.add(okButton);

        Container cont = graphicStatDialog.getContentPane();

        cont.setLayout(new BorderLayout());

        JPanel wholeContentPanel = new JPanel();

        wholeContentPanel.setLayout(gridbag);

        // Resets the shared constraints for the outer panel: one column, with rows 0 to 3 holding
        // the view selector, chart, counts and button.
        gbc.weightx   = 0.5;
        gbc.weighty   = 0.5;
        gbc.fill      = GridBagConstraints.HORIZONTAL;
        gbc.anchor    = GridBagConstraints.NORTH;
        gbc.insets    = new Insets(20, 10, 5, 10);
        gbc.gridy     = 0;
        gbc.gridx     = 1;
        gbc.gridwidth = 1;
        gridbag.setConstraints(viewNamePanel, gbc);
        wholeContentPanel.add(viewNamePanel);

        gbc.insets    = new Insets(5, 10, 5, 10);
        gbc.gridy++;
        gbc.gridx     = 1;
        gbc.gridwidth = 1;
        gridbag.setConstraints(graphStatPanel, gbc);
        wholeContentPanel.add(graphStatPanel);

        gbc.fill      = GridBagConstraints.HORIZONTAL;

        gbc.gridy++;
        gbc.gridx     = 1;
        gbc.gridwidth = 1;
        gridbag.setConstraints(alarmDescPanel, gbc);
        wholeContentPanel.add(alarmDescPanel);

        gbc.fill      = GridBagConstraints.HORIZONTAL;

        gbc.gridy++;
        gbc.gridx     = 1;
        gbc.gridwidth = 1;

        gridbag.setConstraints(okButtonPanel, gbc);
        wholeContentPanel.add(okButtonPanel);
        // The scroll pane lets the content stay usable when the resizable dialog is made smaller
        // than its packed size.
        JScrollPane scrollPane = new JScrollPane(wholeContentPanel);

        scrollPane.setBorder(BorderFactory.createEmptyBorder());

        cont.add(scrollPane);
        String selectedView = AbstractMainPanel.getCurrentSelectedView();

        // For this non-editable combo box, a name that is not in the list leaves the current
        // selection, the first view, in place.
        if ((selectedView != null && !selectedView.equalsIgnoreCase(""))) {
            combo.setSelectedItem(selectedView);
        }

        // Counts are requested only when at least one view exists; otherwise the chart shows its
        // no-data message and the fields keep "0".
        if (viewList.length > 0) {
            try {
                Properties alarmPrp = historyAPI.getAllAlarmCount((String) combo.getSelectedItem());

                System.out.println("AlarmPrp " + alarmPrp);

                if (alarmPrp.isEmpty()) {
                    dataset.setValue(Integer.parseInt(alarmProp.getProperty("Critical")), severity1, category1);
                    dataset.setValue(Integer.parseInt(alarmProp.getProperty("Major")), severity2, category1);
                    dataset.setValue(Integer.parseInt(alarmProp.getProperty("Minor")), severity3, category1);
                    dataset.setValue(Integer.parseInt(alarmProp.getProperty("Warning")), severity4, category1);
                    totalTextField.setText(alarmProp.getProperty("Total"));
                    ackTextField.setText(alarmProp.getProperty("Ack"));
                    noAckTextField.setText(alarmProp.getProperty("UnAck"));
                } else {
                    // Example: a reply with Critical=3, Major=5, Minor=0, Warning=2 draws bars of
                    // height 3, 5, 0 and 2 and copies the Total, Ack and UnAck strings into the
                    // fields.
                    dataset.setValue(Integer.parseInt(alarmPrp.getProperty("Critical")), severity1, category1);
                    dataset.setValue(Integer.parseInt(alarmPrp.getProperty("Major")), severity2, category1);
                    dataset.setValue(Integer.parseInt(alarmPrp.getProperty("Minor")), severity3, category1);
                    dataset.setValue(Integer.parseInt(alarmPrp.getProperty("Warning")), severity4, category1);
                    totalTextField.setText(alarmPrp.getProperty("Total"));
                    ackTextField.setText(alarmPrp.getProperty("Ack"));
                    noAckTextField.setText(alarmPrp.getProperty("UnAck"));
                }
            } catch (Exception ee) {
                System.out.println("Exception : " + ee);
            }
        }

        Actions.registerHelp("fm_historyalarm_stat", wholeContentPanel, graphicStatDialog);

        // Packs to preferred sizes before positioning, so the dialog is centred at its final size.
        graphicStatDialog.pack();
        graphicStatDialog.setLocationRelativeTo(browser);
        graphicStatDialog.setResizable(true);
        graphicStatDialog.setVisible(true);
    }

    /**
     * Hides and releases the dialog; the null check makes a second call harmless.
     */
    private void disposeDialog() {
        if (graphicStatDialog == null) {
            return;
        }

        graphicStatDialog.setVisible(false);
        graphicStatDialog.dispose();
        graphicStatDialog = null;
    }

    /**
     * Close disposes the dialog; a combo selection queries counts for the chosen view and
     * overwrites the four bars and three fields in place.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == okButton) {
            disposeDialog();
        }

        if (e.getSource() == combo) {
            JComboBox cb = (JComboBox) e.getSource();
            Properties prop = new Properties();
            try {
                prop = historyAPI.getAllAlarmCount((String) cb.getSelectedItem());
                System.out.println("AlarmPrp " + prop);

                // An empty reply means no counts for this view, so the zero fallback is charted
                // and the old values are cleared.
                if (prop.isEmpty()) {
                    dataset.setValue(Integer.parseInt(alarmProp.getProperty("Critical")), severity1, category1);
                    dataset.setValue(Integer.parseInt(alarmProp.getProperty("Major")), severity2, category1);
                    dataset.setValue(Integer.parseInt(alarmProp.getProperty("Minor")), severity3, category1);
                    dataset.setValue(Integer.parseInt(alarmProp.getProperty("Warning")), severity4, category1);
                    totalTextField.setText(alarmProp.getProperty("Total"));
                    ackTextField.setText(alarmProp.getProperty("Ack"));
                    noAckTextField.setText(alarmProp.getProperty("UnAck"));
                } else {
                    dataset.setValue(Integer.parseInt(prop.getProperty("Critical")), severity1, category1);
                    dataset.setValue(Integer.parseInt(prop.getProperty("Major")), severity2, category1);
                    dataset.setValue(Integer.parseInt(prop.getProperty("Minor")), severity3, category1);
                    dataset.setValue(Integer.parseInt(prop.getProperty("Warning")), severity4, category1);
                    totalTextField.setText(prop.getProperty("Total"));
                    ackTextField.setText(prop.getProperty("Ack"));
                    noAckTextField.setText(prop.getProperty("UnAck"));
                }
            } catch (Exception ee) {
                System.out.println("Exception " + ee);
            }
        }

    }

    /**
     * An exception from the API leaves str null, so failures and null replies both produce the
     * same empty result.
     */
    private String[] getViewNames() {
        String[] str = null;
        try {
            str = historyAPI.getAllUserViewNames(0);
        } catch (Exception ee) {

        }

        // no view names are treated as an empty list
        return str == null ? new String[0] : str;
    }

    public String getString(String key) {
        return (FMClientUtil.getString(key));
    }

    /**
     * Combo box renderer that shows the user's all-history-alarms view under a localized label.
     */
    class MyCellRenderer extends javax.swing.plaf.basic.BasicComboBoxRenderer {

        public MyCellRenderer() {
        }

        public Component getListCellRendererComponent(javax.swing.JList list, Object value, int index,
                                                      boolean isSelected, boolean cellHasFocus) {
            super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

            if (value == null) {
                return this;
            }

            // Example: for user name "op1" the special view name is "op1_all_historyalarm",
            // matched ignoring case.
            String sDefaultViewName = FMClientUtil.getUserName() + "_all_" + "historyalarm";

            if (value.toString().equalsIgnoreCase(sDefaultViewName)) {
                setText(getString("AllHistoryAlarms"));
            } else {
                setText(value.toString());
            }

            return this;
        }
    }

}
