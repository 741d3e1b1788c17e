/*
 * A dialog panel for running inventory statistics: the user picks an inventory type and a
 * statistics type, fills in criteria, runs the query, then prints or exports the result table.
 * Criteria views and result views are loaded by class name into two SimilarViewManager card
 * stacks. The selected statistics type is the key that picks the visible card in both stacks, the
 * view that fills the criteria and the view that receives the rows. startStatistics builds a
 * StatCriteria, lets the criteria view fill it, and runs the query in a SwingWorker behind a
 * progress dialog; the finished callback strips the leading row count and hands the rows to the
 * result view.
 */
package com.fenterix.common.inventory.client;

import com.fenterix.common.inventory.client.pane.BaseStatResultUI;
import com.fenterix.common.inventory.model.StatCriteria;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.SwingWorker;
import com.fenterix.util.UIEntityAUCP;
import com.fenterix.util.swingx.LayoutHelper;
import com.fenterix.util.swingx.UBaseTable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

/**
 * <li> The UI for creating statistics result.
 * 
 * <li> Business Process: N/A
 * 
 * <li> Data Structure: N/A
 * 
 * <li> Other Modules: N/A
 * 
 */
public class StatisticsUI extends UIEntityAUCP {
    private static final long serialVersionUID = 6027142528487645874L;

    /**
     * Constructor
     * 
     * @param inventoryType the default Inventory Type for statistics
     * 
     * @see ComboBox4InventoryType
     */
    public StatisticsUI(String inventoryType) {
        defaultInventoryType = inventoryType;
        // defaultInventoryType is stored before initialize() so it is already in place when
        // initValue selects it.
        initialize();
    }//end of co ctor.

    /**
     * <li>Functionality: Gets the table of this statistics UI, e.g. to do print
     * and export
     * 
     * @return UBaseTable
     */
    public UBaseTable getCurrentTable() {
        // Uses the result card for the current statistics type; the result is null when no type is
        // selected or no view has that ID.
        SimilarView sv = svmanagerResult
                .getSimilarView(this.cbStatType.getSelectedStatType());
        if (sv == null) {
            return null;
        }
        // Every result view class must extend BaseStatResultUI, or this cast fails.
        return ((BaseStatResultUI) sv).getTable();
    }

    /**
     * Gets the title for this dialog.
     * 
     * @return java.lang.String
     */
    protected String getDialogTitle() {
        return TextResourceAPI.getString("inv_toolbar_tooltip_statistics");
    }

    /** ActionListener */
    public void actionPerformed(ActionEvent e) {
        // Print and export do nothing while no result view matches the current type.
        if (e.getSource() == btnPrint) {
            UBaseTable table = getCurrentTable();
            if (table != null) {
                table
                        .print(
                        TextResourceAPI.getString("inv_print_title_stat"));
            }
        } else if (e.getSource() == btnExport) {
            UBaseTable table = getCurrentTable();
            if (table != null) {
                table.export();
            }
        } else if (e.getSource() == btnDoStat) {
            startStatistics();
        } else {
            // All other sources are left to the superclass handler.
            super.actionPerformed(e);
        }
    }

    /**
     * Creates some button and returns a panel containing them.
     * 
     * @return JPanel
     */
    protected JPanel getButtons() {
        setDialogType(SB_CLOSE);

        btnPrint = SwingCommon.createButton(TextResourceAPI
                .getString("inv_statistics_button_print"), "", this);
        // Each mnemonic is the first character of its localized label, so an empty label string
        // would throw StringIndexOutOfBoundsException.
        btnPrint.setMnemonic(TextResourceAPI.getString(
                "inv_statistics_button_print").charAt(0));

        btnExport = SwingCommon.createButton(TextResourceAPI
                .getString("inv_statistics_button_export"), "", this);
        btnExport.setMnemonic(TextResourceAPI.getString(
                "inv_statistics_button_export").charAt(0));

        btnClose = SwingCommon.createButton(TextResourceAPI
                .getString("button_close"), "", this);
        btnClose.setMnemonic(TextResourceAPI.getString("button_close").charAt(
                0));

        // The help button is created here and added below under the same condition, so btnHelp is
        // added only when it exists.
        if (isHelpButtonVisible()) {
            btnHelp = com.fenterix.util.SwingCommon.createButton(
                    TextResourceAPI.getString("button_help"), "", this);
            btnHelp.setMnemonic(TextResourceAPI.getString("button_help")
                    .charAt(0));
        }

        // The buttons sit right-aligned in the order Print, Export, Close, then Help.
        JPanel p = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        p.add(btnPrint);
        p.add(btnExport);
        p.add(btnClose);
        if (isHelpButtonVisible()) {
            p.add(btnHelp);
        }

        return p;
    }

    /** Creates the components of this dialog. */
    protected void createComponents() {
        lbObject = new JLabel(TextResourceAPI
                .getString("inv_label_objective"), SwingConstants.LEFT);
        lbStatType = new JLabel(TextResourceAPI
                .getString("inv_statistics_label_stattype"), SwingConstants.LEFT);
        cbInventoryType = new ComboBox4InventoryType();
        // cbStatType is given cbInventoryType and so must be created after it.
        cbStatType = new ComboBox4StatType(cbInventoryType);

        //create the SimilarViewManager instances and add the similar views
        svmanagerCriteria = new SimilarViewManager();
        // Each class name is instantiated reflectively with its no-argument constructor; a bad
        // name only prints a stack trace, and that view is left out.
        Vector v = InventoryDataSource.getInstance()
                .getStatCriteriaUIClassNames();
        String str = null;
        for (int i = 0; i < SwingCommon.getVectorLength(v); i++) {
            str = (String) v.elementAt(i);
            svmanagerCriteria.addSimilarViewInfo(str);
        }

        btnDoStat = SwingCommon.createButton(TextResourceAPI
                .getString("inv_statistics_button_dostat"), "", this);
        btnDoStat.setMnemonic(TextResourceAPI.getString(
                "inv_statistics_button_dostat").charAt(0));

        //create the SimilarViewManager instances and add the similar views
        svmanagerResult = new SimilarViewManager();
        // Result views are looked up with the same statistics type ID as criteria views, so each
        // criteria view needs a result view that reports the same ID.
        v = InventoryDataSource.getInstance().getStatResultUIClassNames();

        for (int i = 0; i < SwingCommon.getVectorLength(v); i++) {
            str = (String) v.elementAt(i);
            svmanagerResult.addSimilarViewInfo(str);
        }
    }//end of createComponents.

    /** Layouts the components of this dialog. */
    protected void layoutUI() {
        LayoutHelper lh = new LayoutHelper();

        //make the 1st combobox line
        lh.addGUIElement(lbObject, "A");
        lh.addGUIElement(cbInventoryType, "B");
        lh.addGUIElement(lbStatType, "C");
        lh.addGUIElement(cbStatType, "D");

        // The single row string "ABCD" refers to the keys given to the four elements above.
        String[] rows =
        new String[] { "ABCD" };
        JPanel panelStatType = lh.layout(rows, (byte) 1);

        //make the Go button
        JPanel panelGoButton = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panelGoButton.add(btnDoStat);

        //make the Filter part
        JPanel panelUpper = new JPanel();
        BoxLayout boxUpper = new BoxLayout(panelUpper, BoxLayout.Y_AXIS);
        panelUpper.setLayout(boxUpper);
        panelUpper.add(panelStatType);
        panelUpper.add(Box.createVerticalStrut(5));
        panelUpper.add(new JSeparator());
        panelUpper.add(Box.createVerticalStrut(5));
        // The card panel is built once, on the first call, so only the views added in
        // createComponents appear in it.
        panelUpper.add(svmanagerCriteria.getAllViewsInCardBox());
        panelUpper.add(panelGoButton);
        panelUpper.setBorder(BorderFactory.createCompoundBorder(BorderFactory
                .createCompoundBorder(BorderFactory.createEmptyBorder(2, 5, 0,
                5), BorderFactory.createTitledBorder(TextResourceAPI
                .getString("inv_title_basicfilter"))), BorderFactory
                .createEmptyBorder(0, 3, 0, 3)));

        //make the Result part
        JPanel result = (JPanel) svmanagerResult.getAllViewsInCardBox();
        // The result card panel is the JPanel built by getAllViewsInCardBox; here it gets a titled
        // border with padding.
        result.setBorder(BorderFactory.createCompoundBorder(BorderFactory
                .createCompoundBorder(BorderFactory.createEmptyBorder(0, 5, 5,
                5), BorderFactory.createTitledBorder(TextResourceAPI
                .getString("inv_title_result"))), BorderFactory
                .createEmptyBorder(0, 5, 5, 5)));

        setLayout(new BorderLayout());
        add(panelUpper, BorderLayout.NORTH);
        add(result, BorderLayout.CENTER);
        add(Box.createVerticalStrut(5), BorderLayout.SOUTH);
        // The width is fixed at 650 pixels, while the height keeps the preferred height computed
        // from the added components.
        setPreferredSize(new Dimension(650, (int) getPreferredSize()
                .getHeight()));
    }//end of layoutUI.

    /** Sets listeners for the components of this dialog. */
    protected void initUIStatus() {
        // Both combo boxes trigger refreshUI, so the visible criteria and result cards follow a
        // change in either one.
        cbInventoryType.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                refreshUI();
            }
        });

        cbStatType.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                refreshUI();
            }
        });
    }//end of initUIStatus.

    /** Fills values into the dialog */
    protected void initValue() {
        cbInventoryType.setSelectedInventoryType(defaultInventoryType);
        // The explicit call shows the matching cards whether or not the selection change fired a
        // listener.
        refreshUI();
    }

    /** Refreshes the UI status */
    private void refreshUI() {
        // A null statistics type shows the blank card in both managers; setSelectedView does
        // nothing until getAllViewsInCardBox has built the card panels.
        this.svmanagerCriteria.setSelectedView(this.cbStatType
                .getSelectedStatType());
        this.svmanagerResult.setSelectedView(this.cbStatType
                .getSelectedStatType());
    }

    /** Starts this statistics */
    private void startStatistics() {
        // The type is captured once, so the result goes to the view chosen at the start even if
        // the combo box changes during the query.
        final String strCurrentStatType = this.cbStatType.getSelectedStatType();
        // The factory supplies the criteria object that the matching criteria view then fills.
        this.statcriteria = InventoryFactory.createStatCriteria(this.cbInventoryType.getSelectedInventoryType(), strCurrentStatType);
        try {
            this.statcriteria = (StatCriteria) svmanagerCriteria
                    .getObject(strCurrentStatType,
                            this.statcriteria);
        } catch (SimilarViewException e) {
            // If the view rejects its input, the error is shown and the run stops at the null
            // check below.
            SwingCommon.showErrorMessage(this, e);
            this.statcriteria = null;
        }

        // statcriteria is also null when no criteria view has the current type's ID.
        if (this.statcriteria == null) {
            System.err.println("StatisticsUI: null statcriteria found");
            return;
        }
        Component comp = this;

        SwingWorker job = new SwingWorker() {
            public Object construct() {
                // The query reads statcriteria through the outer instance field, so it uses
                // whatever that field holds when construct runs.
                return InventoryDataSource.getInstance()
                        .getStatisticsResult(StatisticsUI.this.statcriteria);
            }

            public void finished() {
                super.finished();
                // The waiting dialog is closed before any error message or result is shown.
                if (this.getUserObject() instanceof StdWorkerDialog) {
                    ((StdWorkerDialog) this.getUserObject()).close();
                }

                Object objReturn = get();
                Vector vResults = null;
                // An exception returned from construct is shown to the user and treated as no
                // result.
                if (objReturn instanceof Exception) {
                    SwingCommon.showErrorMessage(InventoryMainFrame
                            .getInstance(), ((Exception) objReturn)
                            .getMessage());
                    vResults = null;
                } else {
                    vResults = (Vector) objReturn;
                }
                // The first element must be an Integer row count: [2, rowA, rowB] becomes [rowA,
                // rowB], while an empty vector, a non-Integer head or a count of 0 yields null.
                if ((SwingCommon.getVectorLength(vResults) == 0)
                        || !(vResults.elementAt(0) instanceof Integer)
                        || (((Integer) vResults.elementAt(0)).intValue() == 0)) {
                    vResults = null;
                } else {
                    //remove the rowCount number
                    vResults.removeElementAt(0);
                }

                // For failed or empty queries, null is passed on to the result view.
                svmanagerResult.setObject(strCurrentStatType, vResults);
            }
        };

        // The progress dialog is owned by the dlg field inherited from the superclass and is
        // handed the worker to run.
        StdWorkerDialog dlg = new StdWorkerDialog(this.dlg, job, com.fenterix.inms.topoui.TextResourceAPI
                .getString("title_waiting"),
                com.fenterix.inms.topoui.TextResourceAPI
                .getString("inv_message_operation_in_progress"), true,
                0);
    }//end of startStatistics.
    
    

    /**
     * Opens the help document for this dialog.
     * 
     * @return false to skip super's behavior.
     */
    protected boolean help() {
        // Opens the statistics dialog's help topic with the inherited dialog as owner.
        Main.getInstance().getHelpBroker().openHelpDocument(
                dlg,
                "topintro_inventory_statdialog");
        return false;
    }//end of help.

    /**
     * Checks whether the HelpBroker is available.
     * 
     * @return true if the one installed, false otherwise.
     */
    protected boolean isHelpButtonVisible() {
        return Main.getInstance().getHelpBroker() != null;
    }

    // *******************************
    // private data members
    // *******************************
    private String defaultInventoryType = null;
    private JLabel lbObject = null;
    private JLabel lbStatType = null;
    private ComboBox4InventoryType cbInventoryType = null;
    private ComboBox4StatType cbStatType = null;
    private SimilarViewManager svmanagerCriteria = null;
    private SimilarViewManager svmanagerResult = null;
    private JButton btnDoStat = null;
    protected JButton btnPrint = null;
    protected JButton btnExport = null;
    /**
     * Set by startStatistics and read by its worker's construct; it is replaced each time a run
     * starts.
     */
    private StatCriteria statcriteria = null;
}//end of class.
