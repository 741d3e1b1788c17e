/*
 * Shows the tasks of a TaskManageModel in a single-selection table, with buttons at the bottom and
 * a popup menu, both filled by callers through contributeAction. Each contributed action is added
 * to both places and kept in actionList. refreshActionState asks every action to update itself,
 * and it runs on each mouse release over the table. Column 0 values are cast to UTask by the
 * selection getters. Cells in the task-name column are also cast to UTask and drawn through
 * TaskUtil.getDisplayName. The model, topology model and name lookup are exposed for TaskAddView.
 */
package com.fenterix.nfms.client.view;

import com.fenterix.nfms.client.action.UITaskAction;
import com.fenterix.nfms.client.model.TaskManageModel;
import com.fenterix.nfms.client.model.TopoTreeModel;
import com.fenterix.nfms.client.res.ResConstants;
import com.fenterix.nfms.util.TaskUtil;
import com.fenterix.nms.taskapi.UTask;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class TaskManageView extends JPanel implements ITaskManageView {

  private final TaskManageModel model;
  private final TopoTreeModel topoModel;
  /**
   * Holds every contributed UITaskAction in contribution order, for refreshActionState.
   */
  private List actionList = new ArrayList();

  public TaskManageView(TaskManageModel model, TopoTreeModel topoModel) {
    this.model = model;
    this.topoModel = topoModel;

    initGUI();
  }

  public Component getView() {
    return this;
  }

  private void initGUI() {
    setLayout(new BorderLayout(0, 8));

    add(new JScrollPane(getTable()), BorderLayout.CENTER);
    add(getActionBox(), BorderLayout.SOUTH);
  }

  private JTable table;

  private JTable getTable() {
    if (table == null) {
      table = new JTable(model.getTableModel());
      table.addMouseListener(newPopupListener());
      table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
      table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      table.getTableHeader().setReorderingAllowed(false);

      // JTable.getColumn throws IllegalArgumentException if the model has no column with this
      // identifier.
      TableColumn column = table.getColumn(ResConstants.TASK_NAME);
      column.setCellRenderer(TASK_NAME_CELL_RENDERER);
    }
    return table;
  }

  private MouseAdapter newPopupListener() {
    return new MouseAdapter() {
      public void mouseReleased(MouseEvent e) {
        // Runs before the popup is shown, so menu items reflect the current selection.
        refreshActionState();
        if (e.isPopupTrigger()) {
          getPopupMenu().show(table, e.getX(), e.getY());
        }
      }
    };
  }

  private boolean isModifyEnable() {
    UTask task = getSelectedTask();

    // True only when a task is selected and its status is not 2.
    return task != null && task.getStatus() != 2;
  }

  private JPopupMenu popupMenu = null;
  
  private Box actionBox;

  private JPopupMenu getPopupMenu() {
    if (popupMenu == null) {
      popupMenu = new JPopupMenu();
    }
    return popupMenu;
  }

  private Box getActionBox() {
    if (actionBox == null) {
      actionBox = Box.createHorizontalBox();

      // The glue is added before any button, so contributed buttons sit at the right end of the
      // row.
      actionBox.add(Box.createHorizontalGlue());

      actionBox.setBorder(new EmptyBorder(0, 8, 0, 8));
    }
    return actionBox;
  }

  public void contributeAction(UITaskAction action) {
    actionList.add(action);
    getActionBox().add(new JButton(action));
    getPopupMenu().add(new JMenuItem(action));
  }

  /**
   * Keeps the popup and the button row in step: a separator in one, a 16-pixel strut in the other.
   */
  public void contributeActionSep() {
    getPopupMenu().addSeparator();
    getActionBox().add(Box.createHorizontalStrut(16));
  }

  public TaskManageModel getModel() {
    return this.model;
  }

  public TopoTreeModel getTopoModel() {
    return this.topoModel;
  }

  public UTask getSelectedTask() {
    int row = getTable().getSelectedRow();
    UTask task = null;
    // getSelectedRow returns -1 with no selection, so the result is then null.
    if (row >= 0) {
      task = (UTask) getTable().getValueAt(row, 0);
    }
    return task;
  }

  public UTask[] getSelectedTasks() {
    int[] rows = getTable().getSelectedRows();
    // Under SINGLE_SELECTION the array holds at most one task; it is empty with no selection.
    UTask[] task = new UTask[rows.length];
    for (int i = 0; i < rows.length; ++i) {
      task[i] = (UTask) getTable().getValueAt(rows[i], 0);
    }
    return task;
  }

  public void refreshActionState() {
    Iterator it = actionList.iterator();
    while (it.hasNext()) {
      UITaskAction action = (UITaskAction) it.next();
      action.refreshState();
    }
  }

  private static final TableCellRenderer TASK_NAME_CELL_RENDERER = new TaskNameCellRenderer();

  private static class TaskNameCellRenderer extends DefaultTableCellRenderer {

    public Component getTableCellRendererComponent(
        JTable table,
        Object value,
        boolean isSelected,
        boolean hasFocus,
        int row,
        int column) {
      // The superclass sets colours and focus border and returns itself as a JLabel; only the text
      // is replaced.
      JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
      UTask task = (UTask) value;
      label.setText(TaskUtil.getDisplayName(task));
      return label;
    }
  }

  /**
   * TaskAddView uses this to reject a duplicate name for a new task.
   */
  public boolean containTask(String name) {
    return model.containTask(name);
  }
}
