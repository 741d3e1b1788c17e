/*
 * Lists the UNIs of one ONU in a UniTable and offers actions on them: fetch, assign, detail,
 * refresh and close, plus select and unselect from a right-click menu. Two kinds of selection
 * drive the buttons. The table's highlighted rows enable select, unselect, fetch and detail, and
 * the count of the model's check marks enables assign. Fetch and assign first run
 * ActionValidUtil.isNeAlive and isSupportedOnu, then open a modal dialog. The assign dialog reads
 * the checked UNIs from this panel's model and calls refresh after it submits.
 */
package com.fenterix.em.onuprofilemgmt.client.gui.assign.uni;

import com.fenterix.em.onuprofilemgmt.client.gui.GuiUtil;
import com.fenterix.em.onuprofilemgmt.client.gui.assign.AssignDetailPanel;
import com.fenterix.em.onuprofilemgmt.client.gui.assign.FetchPanel;
import com.fenterix.em.onuprofilemgmt.client.gui.assign.SelectedCountChangeListener;
import com.fenterix.em.onuprofilemgmt.client.util.ActionValidUtil;
import com.fenterix.em.onuprofilemgmt.common.RES;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileAssignInfoModel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class UniInfoPanel extends JPanel {

    /**
     * The ONU whose UNIs are shown; it seeds the table model and is the subject of the isNeAlive
     * and isSupportedOnu checks.
     */
    private OnuProfileAssignInfoModel fOnuModel;
    
    private UniTable                fTable;
    /**
     * Select and unselect are never added to the button panel; the popup menu reads their enabled
     * state and reuses their listeners.
     */
    private JButton fSelectButton;         
    private JButton fUnSelectButton;   
    private JButton fFetchButton;      
    private JButton fAssignButton;     
    private JButton fDetailButton;
    private JButton fRefreshButton;
    private UniTableModel   fTableModel;
    private JButton fCloseButton;

    public UniInfoPanel(OnuProfileAssignInfoModel aSelectedOnu) {
        fOnuModel = aSelectedOnu;
        
        this.initGui();
        
        // Loads rows only after initGui, since fTable does not exist before it.
        fTable.refresh();
    }
    
    private void initGui() {
        this.setLayout(new BorderLayout());
        
        this.add(this.createCenterPanel(), BorderLayout.CENTER);
        this.add(this.createButtonPanel(), BorderLayout.SOUTH);
    }
    
    private Component createCenterPanel() {
        fTableModel = new UniTableModel(fOnuModel);
        fTable = new UniTable(fTableModel);
        
        fTable.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent e) {
                // isMetaDown is true for the right mouse button. Right-clicking a row that is not
                // highlighted moves the highlight to that row alone, so the popup actions apply to
                // the clicked row. Right-clicking inside an existing multi-row highlight keeps
                // that highlight.
                if (e.isMetaDown()) {
                    int aRow = fTable.rowAtPoint(e.getPoint());
                    if (!fTable.isRowSelected(aRow)) {
                        ListSelectionModel aSelectionModel = fTable.getSelectionModel();
                        aSelectionModel.clearSelection();
                        aSelectionModel.setSelectionInterval(aRow, aRow);
                    }
                    showPopupMenu(e);
                }
            }
        });
        
        ListSelectionModel    aSelectionModel = fTable.getSelectionModel();
        // Each highlight change re-evaluates select, unselect, fetch and detail.
        aSelectionModel.addListSelectionListener(new ListSelectionListener() {

            public void valueChanged(ListSelectionEvent e) {
                changeUseAble();
            }
            
        });
        
        // The model reports changes in the check-mark count, and that count also decides whether
        // assign is enabled.
        fTableModel.addSelectedCountChangeListener(new SelectedCountChangeListener() {

            public void selectCountChange(int aSelectedCount) {
                changeUseAble(aSelectedCount);
            }
            
        });
        
        return new JScrollPane(fTable);
    }

    private Component createButtonPanel() {
        JPanel aButtonPanel = new JPanel();
        
        fSelectButton   = new JButton(RES.getString("Select"));
        fSelectButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                select();
            }
        });
        
        fUnSelectButton = new JButton(RES.getString("UnSelect"));
        fUnSelectButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                unSelect();
            }
        });  

        fFetchButton    = new JButton(RES.getString("Fetch"));
        fFetchButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                fetch();
            }
            
        });
        
        fAssignButton   = new JButton(RES.getString("Assign"));
        fAssignButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                assign();
            }
            
        });
        
        fDetailButton   = new JButton(RES.getString("Detail"));
        fDetailButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                detail();
            }
            
        });
        
        fRefreshButton  = new JButton(RES.getString("Refresh"));
        fRefreshButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                refresh();
            }
            
        });
        
        fCloseButton    = new JButton(RES.getString("Close"));
        fCloseButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                JDialog aParentPanel = GuiUtil.getParentDialog(UniInfoPanel.this);
                aParentPanel.dispose();
            }
            
        });
        
        // Every action except refresh and close starts disabled until a highlight or a check mark
        // enables it.
        fSelectButton.setEnabled(false);
        fUnSelectButton.setEnabled(false);
        fFetchButton.setEnabled(false);
        fAssignButton.setEnabled(false);
        fDetailButton.setEnabled(false);
        
        aButtonPanel.add(fFetchButton);
        aButtonPanel.add(fAssignButton);
        aButtonPanel.add(fDetailButton);
        aButtonPanel.add(fRefreshButton);
        aButtonPanel.add(fCloseButton);
        
        return aButtonPanel;
    }

    private void select() {
        int[] aSelectedRows = fTable.getSelectedModelRows();
        fTableModel.setRowsSelected(aSelectedRows, true);
    }


    private void unSelect() {
        int[] aSelectedRows = fTable.getSelectedModelRows();
        fTableModel.setRowsSelected(aSelectedRows, false);
    }

    public void refresh() {
        fTable.refresh();
    }
    
    /**
     * Select and unselect need at least one highlighted row, while fetch and detail need exactly
     * one; two highlighted rows enable select and unselect but not fetch or detail. If every
     * highlighted row is already checked, select is disabled. Otherwise, if none of them is
     * checked, unselect is disabled. Assign is not changed here.
     */
    private void changeUseAble() {
        int aSelectedRowCount = fTable.getSelectedRowCount();
        
        fSelectButton.setEnabled(aSelectedRowCount > 0);
        fUnSelectButton.setEnabled(aSelectedRowCount > 0);
        fFetchButton.setEnabled(aSelectedRowCount == 1);
        fDetailButton.setEnabled(aSelectedRowCount == 1);
        
        int[] aSelectedRows = fTable.getSelectedModelRows();
        if (fTableModel.isAllSelected(aSelectedRows)) {
            fSelectButton.setEnabled(false);
        } else if (fTableModel.isSelectedEmpty(aSelectedRows)) {
            fUnSelectButton.setEnabled(false);
        }

    }
    
    /**
     * Applies the highlight rules, then enables assign when at least one row is checked; a count
     * of 0 disables it.
     */
    private void changeUseAble(int aSelectedRowCount) {
        this.changeUseAble();
        
        fAssignButton.setEnabled(aSelectedRowCount > 0);
    }

    /**
     * Builds the menu from whichever of select, unselect, fetch, detail and refresh are enabled.
     * Each item reuses its button's first listener, which is the only one createButtonPanel adds.
     * Assign and close are never in the menu, and a menu with no items is not shown.
     */
    private void showPopupMenu(MouseEvent e) {
        JPopupMenu  aPopupMenu = new JPopupMenu();
        
        if (fSelectButton.isEnabled()) {
            JMenuItem   aMenuItem = new JMenuItem(fSelectButton.getText());
            aMenuItem.addActionListener(fSelectButton.getActionListeners()[0]);
            aPopupMenu.add(aMenuItem);
        }
        
        if (fUnSelectButton.isEnabled()) {
            JMenuItem   aMenuItem = new JMenuItem(fUnSelectButton.getText());
            aMenuItem.addActionListener(fUnSelectButton.getActionListeners()[0]);
            aPopupMenu.add(aMenuItem);
        }
        
        if (fFetchButton.isEnabled()) {
            JMenuItem   aMenuItem = new JMenuItem(fFetchButton.getText());
            aMenuItem.addActionListener(fFetchButton.getActionListeners()[0]);
            aPopupMenu.add(aMenuItem);
        }
        
        if (fDetailButton.isEnabled()) {
            JMenuItem   aMenuItem = new JMenuItem(fDetailButton.getText());
            aMenuItem.addActionListener(fDetailButton.getActionListeners()[0]);
            aPopupMenu.add(aMenuItem);
        }
        
        if (fRefreshButton.isEnabled()) {
            JMenuItem   aMenuItem = new JMenuItem(fRefreshButton.getText());
            aMenuItem.addActionListener(fRefreshButton.getActionListeners()[0]);
            aPopupMenu.add(aMenuItem);
        }
        
        if (aPopupMenu.getComponentCount() < 1) {
            return;
        }
        
        aPopupMenu.show(fTable, e.getX(), e.getY());
    }
    
    private void fetch() {

        // If either check returns false, fetch ends before any dialog opens.
        if (!ActionValidUtil.isNeAlive(fOnuModel, GuiUtil.getParentFrame(this))) {
            return;
        }
        
        if (!ActionValidUtil.isSupportedOnu(fOnuModel, GuiUtil.getParentFrame(this))) {
            return;
        }
        
        
        // The dialog is modal to the enclosing dialog, so setVisible blocks until the dialog
        // closes.
        JDialog d = new JDialog(
                GuiUtil.getParentDialog(UniInfoPanel.this), true);
        d.setTitle(RES.getString("Fetch"));
        d.setIconImage(Toolkit.getDefaultToolkit().createImage(
                UniInfoPanel.class.getResource("/com/fenterix/em/onuprofilemgmt/client/gui/res/uni.png")));

        // Fetch is enabled only with exactly one highlighted row, so getSelectedModelRow refers to
        // that row.
        FetchPanel fetchPanel = new FetchPanel(fTableModel.getUniModel(fTable.getSelectedModelRow()));
        d.add(fetchPanel);

        d.pack();
        d.setLocationRelativeTo(d.getParent());
        d.setVisible(true);
    }
    
    private void assign() {
        if (!ActionValidUtil.isNeAlive(fOnuModel, GuiUtil.getParentFrame(this))) {
            return;
        }
        
        if (!ActionValidUtil.isSupportedOnu(fOnuModel, GuiUtil.getParentFrame(this))) {
            return;
        }

        JDialog d = new JDialog(
                GuiUtil.getParentDialog(UniInfoPanel.this), true);
        d.setTitle(RES.getString("Assign"));
        d.setIconImage(Toolkit.getDefaultToolkit().createImage(
                UniInfoPanel.class.getResource("/com/fenterix/em/onuprofilemgmt/client/gui/res/Assign.png")));

        // UniAssignPanel reads this panel's checked UNIs in its constructor and calls refresh on
        // this panel after saving.
        UniAssignPanel assignPanel = new UniAssignPanel(this);
        d.add(assignPanel);

        d.pack();
        d.setLocationRelativeTo(d.getParent());
        d.setVisible(true);
    }
    
    /**
     * Skips the alive and supported checks and shows the assignment details of the highlighted
     * row; the button is enabled only when exactly one row is highlighted.
     */
    protected void detail() {
        AssignDetailPanel aDetailPanel = new AssignDetailPanel(fTableModel.getUniModel(fTable.getSelectedModelRow()));
        
        GuiUtil.showDetailDialog(this, aDetailPanel);
    }

    public UniTable getTable() {
        return fTable;
    }

    /**
     * UniAssignPanel reads the checked UNIs through this model.
     */
    public UniTableModel getTableModel() {
        return fTableModel;
    }

}
