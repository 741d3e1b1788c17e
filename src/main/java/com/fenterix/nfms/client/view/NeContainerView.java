/*
 * Lists network elements from a NeContainerModel in a sortable table, with add and delete buttons
 * below it, and takes part in commit checks through checkCommit. getTable lazily builds the JTable
 * over a SortableTableModel that wraps the model's table model. refreshNeContainerView rebuilds
 * that table and the button row, which is how a model swapped in by setNeContainerModel becomes
 * visible. The delete action is enabled whenever the table has a selection, updated on mouse press
 * and on refresh. For an HGWNeContainerModel the constructor skips initGUI, so scrollPane and
 * actionPanel stay null and no children are added.
 */
package com.fenterix.nfms.client.view;

import com.fenterix.nfms.client.action.AddNeAction;
import com.fenterix.nfms.client.action.DeleteNeAction;
import com.fenterix.nfms.client.comp.SortableTableModel;
import com.fenterix.nfms.client.model.HGWNeContainerModel;
import com.fenterix.nfms.client.model.NeContainerModel;
import com.fenterix.nfms.client.model.TopoTreeModel;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.view.upgrade.GOT6000UpgradeTaskPropertyView;
import com.fenterix.nfms.client.view.upgrade.UpgradeTaskPropertyView;
import com.fenterix.nfms.server.filter.TopoFiltCriteria;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class NeContainerView extends JPanel implements ICommitView {

  private NeContainerModel model;

  private final TopoTreeModel topoModel;

  private final TaskPropertyView taskPropertyView;
  

  public NeContainerView(
      NeContainerModel model,
      TopoTreeModel topoModel,
      TaskPropertyView taskPropertyView) {

    this.model = model;

    this.topoModel = topoModel;

    this.taskPropertyView = taskPropertyView;
    
    // Returning here leaves the panel empty; refreshNeContainerView dereferences scrollPane and
    // actionPanel, so it needs initGUI to have run.
    if (model instanceof HGWNeContainerModel) {
      return;
    }
    
    initGUI();
  }

  public TaskPropertyView getTaskPropertyView() {
    return taskPropertyView;
  }

  public NeContainerModel getNeContainerModel() {
    return model;
  }

  /**
   * Only the field changes; the displayed table keeps wrapping the old table model until
   * refreshNeContainerView is called.
   */
  public void setNeContainerModel(NeContainerModel model) {
    this.model = model;
  }

  /**
   * Both upgrade property view kinds yield criteria built from their NE type with "*" as the
   * second argument; any other property view yields null.
   */
  public TopoFiltCriteria getTopoFilterCriteria() {
    if (taskPropertyView instanceof UpgradeTaskPropertyView) {
      
      UpgradeTaskPropertyView upgradeView = 
        (UpgradeTaskPropertyView) taskPropertyView;
      
      return new TopoFiltCriteria(upgradeView.getNeType(), "*");
    }
    else if (taskPropertyView instanceof GOT6000UpgradeTaskPropertyView) {
      GOT6000UpgradeTaskPropertyView upgradeView = 
        (GOT6000UpgradeTaskPropertyView) taskPropertyView;
      
      return new TopoFiltCriteria(upgradeView.getNeType(), "*");
    }
    
    return null;
  }
  
  private JScrollPane scrollPane;

  private JPanel actionPanel;

  private void initGUI() {
    setLayout(new BorderLayout());
   

    scrollPane = new JScrollPane(getTable());
    actionPanel = newActionPanel();
    add(scrollPane, BorderLayout.CENTER);
    add(actionPanel, BorderLayout.SOUTH);
  }

  /**
   * Goes through getTable, so this works before initGUI and overrides the default 600x200 set
   * there.
   */
  public void setTableViewportSize(int width, int height) {
    getTable().setPreferredScrollableViewportSize(new Dimension(width, height));
  }

  private JTable table = null;

  private JTable getTable() {
    if (table == null) {
      SortableTableModel sortModel = new SortableTableModel(model.getTableModel());
      table = new JTable(sortModel);
      sortModel.setTableHeader(table.getTableHeader());
      table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
      table.setPreferredScrollableViewportSize(new Dimension(600, 200));
      table.getTableHeader().setReorderingAllowed(false);
      // The listener calls getTable() when the event fires, so it reads whichever table the field
      // holds at that time.
      table.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
          getDeleteAction().setEnabled(getTable().getSelectedRowCount() > 0);
        }
      });
    }
    return table;
  }

  /**
   * Repeats getTable's setup on a fresh table over the current model. The new add button gets a
   * fresh AddNeAction, not the cached addAction, while delete reuses the cached deleteAction so
   * its enabled state carries over.
   */
  public void refreshNeContainerView() {
    scrollPane.getViewport().removeAll();
    SortableTableModel sortModel = new SortableTableModel(model.getTableModel());
    table = new JTable(sortModel);
    sortModel.setTableHeader(table.getTableHeader());
    table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
    table.setPreferredScrollableViewportSize(new Dimension(600, 200));
    table.getTableHeader().setReorderingAllowed(false);
    table.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        getDeleteAction().setEnabled(getTable().getSelectedRowCount() > 0);
      }
    });
    // getTable returns the table just assigned, because the field is no longer null.
    scrollPane.getViewport().add(getTable());
    actionPanel.removeAll();
    actionPanel.add(new JButton(new AddNeAction(this)));
    actionPanel.add(new JButton(getDeleteAction()));
    actionPanel.updateUI();
  }

  private JPanel newActionPanel() {
    JPanel panel = new JPanel(new FlowLayout());
    panel.add(new JButton(getAddAction()));
    panel.add(new JButton(getDeleteAction()));
    return panel;
  }

  private Action deleteAction = null;

  private Action getDeleteAction() {
    if (deleteAction == null) {
      deleteAction = new DeleteNeAction(this);
    }
    return deleteAction;
  }

  private Action addAction = null;

  private Action getAddAction() {
    if (addAction == null) {
      addAction = new AddNeAction(this);
    }
    return addAction;
  }

  public void deleteSelectedRows() {
    int count = getTable().getSelectedRowCount();
    // Nothing selected means nothing to remove.
    if (count <= 0) return;

    int[] rows = getTable().getSelectedRows();
    // the table shows the model's rows sorted, so each selected row is turned into its model row
    for (int i = 0; i < rows.length; i++) {
      // The cast holds because both places that create the table give it a SortableTableModel.
      rows[i] = ((SortableTableModel) getTable().getModel()).getModelRow(rows[i]);
    }
    // Converted indexes need not be ascending: view rows 0 and 1 that map to model rows 5 and 2
    // sort to [2, 5], so row 5 is removed before row 2.
    Arrays.sort(rows);
    // iterate from back to front so earlier removals don't shift later indexes
    for (int i = rows.length - 1; i >= 0; i--) {
      model.getTableModel().removeRow(rows[i]);
    }
  }

  public void refresh() {
    getDeleteAction().setEnabled(
        getTable().getSelectedRowCount() > 0
        );
  }

  public Component getView() {
    return this;
  }

  /**
   * A null result means the check passed; it fails only when the table shows no rows.
   */
  public String checkCommit() {

    if (getTable().getRowCount() <= 0) {
      return UIRes.getString("no.save.nes.msg");
    }

    return null;
  }

  /**
   * Nothing to store here; TaskAddView.newTask reads the NE list straight from the model.
   */
  public void commit() {
  }

  public TopoTreeModel getTopoModel() {
    return this.topoModel;
  }
}
