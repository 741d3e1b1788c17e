/*
 * Shows a paged table of ONU profile-assignment records with buttons and a right-click menu that
 * act on them. The table has two kinds of selection: rows highlighted in the table, and rows
 * marked as selected in OnuTableModel. Highlighted rows decide which buttons are enabled, and
 * marked rows (or every page, in select-all mode) form the set handed on for assignment. The
 * model's count listener and the table's selection listener both run through changeUseAble.
 * Select, Unselect, Uni Info, Fetch, Assign and Detail each open a modal dialog or change marks,
 * and Refresh asks the PageBar to query again.
 */
package com.fenterix.em.onuprofilemgmt.client.gui;

import com.fenterix.em.onuprofilemgmt.client.gui.assign.AssignDetailPanel;
import com.fenterix.em.onuprofilemgmt.client.gui.assign.AssignPanel;
import com.fenterix.em.onuprofilemgmt.client.gui.assign.FetchPanel;
import com.fenterix.em.onuprofilemgmt.client.gui.assign.SelectedCountChangeListener;
import com.fenterix.em.onuprofilemgmt.client.gui.assign.onu.OnuTable;
import com.fenterix.em.onuprofilemgmt.client.gui.assign.onu.OnuTableModel;
import com.fenterix.em.onuprofilemgmt.client.gui.assign.uni.UniInfoPanel;
import com.fenterix.em.onuprofilemgmt.client.util.ActionValidUtil;
import com.fenterix.em.onuprofilemgmt.common.RES;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileAssignInfoModel;
import com.fenterix.util.SwingCommon;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class QueryAssignPanel extends JPanel {
	private static final long serialVersionUID = 5053966032127119218L;

	private PageBar pageBar;
	private OnuTable fTable;

	private JButton fSelectButton;
	private JButton fUnSelectButton;
	private JToggleButton fSelectAllButton;
	private JButton fUniInfoButton;
	private JButton fFetchButton;
	private JButton fAssignButton;
	private JButton fDetailButton;
	private JButton fRefreshButton;
	
	private OnuTableModel fTableModel;
	/**
	 * True while select-all mode covers every page, not just the rows on the current page;
	 * getSelectedOnuModelList and showPopupMenu check it.
	 */
	private boolean fIsSelectedAll = false;
	
	public QueryAssignPanel() {
		initGUI();
	}

	private void initGUI() {
		this.setLayout(new BorderLayout(20,20));
		 
		this.fTableModel = new OnuTableModel();
		fTable = new OnuTable(fTableModel);
		// These listeners are added before createButtonPanel creates the buttons, so they must not
		// fire until initGUI has finished, because changeUseAble reads the button fields.
		fTableModel.addSelectedCountChangeListener(new SelectedCountChangeListener() {
			public void selectCountChange(int selectedCount) {
				// Runs when the number of marked rows changes; it updates both the buttons and the
				// PageBar's selected-count display.
				changeUseAble(selectedCount);
				updateSelectedCount(selectedCount);
			}
		});
		ListSelectionModel selectionModel = fTable.getSelectionModel();
		selectionModel.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				changeUseAble();
			}			
		});
		
		fTable.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				// isMetaDown is true for a right-button release. Right-clicking a row that is not
				// highlighted replaces the highlight with that row, so the menu items act on the
				// row under the pointer.
				if (e.isMetaDown()) {
					int row = fTable.rowAtPoint(e.getPoint());
					if (!fTable.isRowSelected(row)) {//select the right button's row selection
						ListSelectionModel selectionModel = fTable.getSelectionModel();
						selectionModel.clearSelection();
						selectionModel.setSelectionInterval(row, row);
					}
					showPopupMenu(e);
				}
			}
			
		});
		
		JScrollPane tableScrollPane = new JScrollPane(fTable);
		JPanel tablePanel = new JPanel(new BorderLayout());
		pageBar = new PageBar(this);
		tablePanel.add(pageBar, BorderLayout.NORTH);
		tablePanel.add(tableScrollPane, BorderLayout.CENTER);
		// getWidth is still 0 while the constructor runs, so in practice only the 400-pixel
		// minimum height has an effect.
		tablePanel.setMinimumSize(new Dimension(getWidth(), 400));
		this.add(tablePanel,BorderLayout.CENTER);
		this.add(createButtonPanel(), BorderLayout.SOUTH);
	}

	private void updateSelectedCount(int selectedCount) {
		pageBar.setSelectedCount(selectedCount);		
	}
	/**
	 * @see #fFetchButton
	 * @see #fUniInfoButton
	 * @see #fDetailButton
	 * @see #fSelectButton
	 * @see #fUnSelectButton
	 */
	private void changeUseAble() {
		// Example: three highlighted rows enable Select and Unselect but disable Uni Info, Fetch
		// and Detail, which need exactly one row. If all three are already marked, the check below
		// also disables Select.
		int selectedRowCount = fTable.getSelectedRowCount();
		fSelectButton.setEnabled(selectedRowCount>0);
		fUnSelectButton.setEnabled(selectedRowCount>0);
		fUniInfoButton.setEnabled(selectedRowCount==1);
		fFetchButton.setEnabled(selectedRowCount==1);
		fDetailButton.setEnabled(selectedRowCount==1);
		
		int[] selectedRows = fTable.getSelectedModelRows();
		// If the highlighted rows are all marked, marking them again does nothing, so Select is
		// turned off. Otherwise, if none of them is marked, Unselect is turned off.
		if (fTableModel.isAllSelected(selectedRows)) {
			fSelectButton.setEnabled(false);
		} else if (fTableModel.isSelectedEmpty(selectedRows)) {
			fUnSelectButton.setEnabled(false);
		}
	}

	/**
	 * @see #fAssignButton
	 */
	private void changeUseAble(int selectedRowCount) {
		changeUseAble();
		fAssignButton.setEnabled(selectedRowCount>0);
	}

	private Component createButtonPanel() {
		createButtons();
		initButtons();
		JPanel buttonPanel = new JPanel(new BorderLayout());
		JPanel selectButton = new JPanel();		
		selectButton.add(fSelectAllButton);
		JPanel otherButton =new JPanel();
		otherButton.add(fFetchButton);
		otherButton.add(fAssignButton);
		otherButton.add(fDetailButton);
		otherButton.add(fUniInfoButton);
		otherButton.add(fRefreshButton);
		
		buttonPanel.add(selectButton,BorderLayout.WEST);
		buttonPanel.add(otherButton,BorderLayout.CENTER);
		return buttonPanel;
	}

	private void initButtons() {
		// Starting state before any listener has fired, with nothing highlighted and nothing
		// marked.
		fSelectButton.setEnabled(false);
		fUniInfoButton.setEnabled(false);
		fFetchButton.setEnabled(false);
		fAssignButton.setEnabled(false);
		fDetailButton.setEnabled(false);
	}

	private void createButtons() {
		fSelectButton = new JButton(RES.getString("Select"));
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
		fSelectAllButton = new JToggleButton(RES.getString("SelectAll")); 
		fSelectAllButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				selectAll();
			}
		});
		fUniInfoButton = new JButton(RES.getString("UniInfo"));
		fUniInfoButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				openUniInfo();
			}
		});
		fFetchButton = new JButton(RES.getString("Fetch"));
		fFetchButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				fetch();
			}
		});
		fAssignButton = new JButton(RES.getString("Assign"));
		fAssignButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				assign();
			}
		});
		fDetailButton = new JButton(RES.getString("Assign_Detail"));
		fDetailButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				detail();
			}
		});
		fRefreshButton = new JButton(RES.getString("Refresh"));
		fRefreshButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				refresh();
			}
		});
	}

	private void openUniInfo() {
		// The dialog is modal, so setVisible blocks until it closes. It shows the single
		// highlighted row, which is the only case in which this button is enabled.
		JDialog d = new JDialog(GuiUtil.getParentFrame(this), true);
		d.setTitle(RES.getString("UniInfo"));
		d.setIconImage(Toolkit.getDefaultToolkit().createImage(SwingCommon.getResourceURL(this,"res/uni.png")));
		UniInfoPanel uniInfoPanel = new UniInfoPanel(this.fTableModel.getOnuModel(
				fTable.getSelectedModelRow()));
		d.add(uniInfoPanel);
		d.pack();
		d.setLocationRelativeTo(d.getParent());
		d.setVisible(true);
	}

	private void selectAll() {
		// Flips select-all mode, and the same path runs from the toggle button and from the popup
		// menu item.
		this.setSelectedAll(!fIsSelectedAll);
	}
	public boolean isSelectedAll() {
		return fIsSelectedAll;
	}
	public void setSelectedAll(boolean b) {
		this.fIsSelectedAll = b;
		// The table marks or clears rows across all pages, and the PageBar and toggle button are
		// then brought in line with the new mode.
		this.fTable.setAllPagesSelected(fIsSelectedAll);
		if(fIsSelectedAll){
			pageBar.setSelectedAllPage();
			fSelectAllButton.setSelected(true);
		}else{
			pageBar.setSelectedCount(0);
			// Clearing the pressed state as well as the selected state makes the toggle button
			// look released when select-all is turned off from code rather than by a click.
			fSelectAllButton.getModel().setPressed(false);
			fSelectAllButton.setSelected(false);
		}
	}

	private void select() {
		int[] selectedModelRows = fTable.getSelectedModelRows();
		// Marks the highlighted rows in the model, which fires the count listener and updates the
		// buttons and the count display.
		fTableModel.setRowsSelected(selectedModelRows,true);
	}

	private void unSelect() {
		int[] selectedModelRows = fTable.getSelectedModelRows();
		fTableModel.setRowsSelected(selectedModelRows, false);
	}

	private void fetch() {
		OnuProfileAssignInfoModel onuModel = fTableModel.getOnuModel(fTable.getSelectedModelRow());
		// If the network element is not alive, the dialog is skipped and the user gets the check's
		// own feedback from the parent frame.
		if (!ActionValidUtil.isNeAlive(onuModel, GuiUtil.getParentFrame(this))) {
			return;
		}
		JDialog d = new JDialog(GuiUtil.getParentFrame(this), true);
		d.setTitle(RES.getString("Fetch"));
		d.setIconImage(Toolkit.getDefaultToolkit().createImage(SwingCommon.getResourceURL(this,"res/Fetch.png")));
		FetchPanel fetchPanel = new FetchPanel(onuModel);
		d.add(fetchPanel);
		d.pack();
		d.setLocationRelativeTo(d.getParent());
		d.setVisible(true);
	}

	private void showPopupMenu(MouseEvent e) {
		JPopupMenu popupMenu = new JPopupMenu();
		// Select and Unselect are left out of the menu in select-all mode, because marking single
		// rows does not change an all-pages selection.
		if (fSelectButton.isEnabled()&&!fIsSelectedAll) {
			JMenuItem menuItem = new JMenuItem(fSelectButton.getText());
			// Each menu item reuses the button's first listener, so choosing it does exactly what
			// clicking the button does.
			menuItem.addActionListener(fSelectButton.getActionListeners()[0]);
			popupMenu.add(menuItem);
		}
		if (fUnSelectButton.isEnabled()&&!fIsSelectedAll) {
			JMenuItem menuItem = new JMenuItem(fUnSelectButton.getText());
			menuItem.addActionListener(fUnSelectButton.getActionListeners()[0]);
			popupMenu.add(menuItem);
		}
		if (fSelectAllButton.isEnabled()) {
			JMenuItem menuItem = new JMenuItem(fSelectAllButton.getText());
			menuItem.addActionListener(fSelectAllButton.getActionListeners()[0]);
			popupMenu.add(menuItem);
		}
		if (fUniInfoButton.isEnabled()) {
			JMenuItem menuItem = new JMenuItem(fUniInfoButton.getText());
			menuItem.addActionListener(fUniInfoButton.getActionListeners()[0]);
			popupMenu.add(menuItem);
		}
		if (fFetchButton.isEnabled()) {
			JMenuItem menuItem = new JMenuItem(fFetchButton.getText());
			menuItem.addActionListener(fFetchButton.getActionListeners()[0]);
			popupMenu.add(menuItem);
		}
		if (fDetailButton.isEnabled()) {
			JMenuItem menuItem = new JMenuItem(fDetailButton.getText());
			menuItem.addActionListener(fDetailButton.getActionListeners()[0]);
			popupMenu.add(menuItem);
		}
		// Refresh is always added, so the menu is never empty when the count check runs.
		JMenuItem menuItem = new JMenuItem(fRefreshButton.getText());
		menuItem.addActionListener(fRefreshButton.getActionListeners()[0]);
		popupMenu.add(menuItem);
		if (popupMenu.getComponentCount() < 1) {
			return;
		}
		popupMenu.show(fTable, e.getX(), e.getY());
	}

	private void assign() {
		JDialog d = new JDialog(GuiUtil.getParentFrame(this), true);
		d.setTitle(RES.getString("Assign"));
		d.setIconImage(Toolkit.getDefaultToolkit().createImage(QueryAssignPanel.class.getResource("/com/fenterix/em/onuprofilemgmt/client/gui/res/Assign.png")));
		// The panel receives this panel so the assign dialog can read the rows through
		// getSelectedOnuModelList.
		AssignPanel assignPanel = new AssignPanel(this);
		d.add(assignPanel);
		d.pack();
		d.setLocationRelativeTo(d.getParent());
		d.setVisible(true);
	}

	private void detail() {
		AssignDetailPanel detailPanel = new AssignDetailPanel(fTableModel.getOnuModel(fTable.getSelectedModelRow()));
	    GuiUtil.showDetailDialog(this, detailPanel);
	}

	public void refresh() {
		// The PageBar runs the query again and reloads the table for its current page.
		pageBar.doQuery();
	}
	public PageBar getPagebar() {
		return pageBar;
	}

	public OnuTable getTable() {
		return fTable;
	}

	/**
	 * Replaces only the field; the listeners, scroll pane and table model set up in initGUI stay
	 * bound to the earlier table.
	 */
	public void setTable(OnuTable aTable) {
		fTable = aTable;
	}
	
	public Vector<OnuProfileAssignInfoModel> getSelectedOnuModelList(){
		Vector<OnuProfileAssignInfoModel> result =null;
		// In select-all mode the list comes from the table across all pages; otherwise only the
		// rows marked in the model are included.
		if(this.fIsSelectedAll){
			result = fTable.getAllPageOnuList();
		}else {
			result = fTableModel.getSelectedOnuList();
		}
		return result;
	}

}
