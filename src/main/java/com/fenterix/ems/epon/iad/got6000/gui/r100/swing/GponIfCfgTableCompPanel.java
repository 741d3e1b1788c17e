/*
 * Shows the interface configuration SNMP table, built by the active device manager's GUI composer,
 * under a filter bar with a type picker and a filter button. initGui places the table in the
 * center and the filter bar on top. The row sorter is not built there: the first refresh creates
 * it after the table has been refreshed. From then on, each click of the filter button either
 * clears the filter or applies the picked type as a regex over the table's rows.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.klg.jclass.field.validate.JCStringValidator;
import com.klg.jclass.util.swing.JCListModel;
import com.klg.jclass.util.value.StringValueModel;
import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UComboField;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.snmp.gui.SnmpTable;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.RowFilter;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;


public class GponIfCfgTableCompPanel extends UPanel {
	UComboField cfCfgType = null;
	UPanel ifCfgTablePanel;
	JButton btnFilter;
	/**
	 * Stays null until the first refresh. That null state makes refresh call setFilter only once,
	 * so the button gets a single listener.
	 */
	protected TableRowSorter<TableModel> rowSorter;

	public GponIfCfgTableCompPanel(IApplication app) {
		super(app);
		init();
	}

	protected void initGui() {
		setLayout(new BorderLayout());

		add(getIfCfgTablePane(), BorderLayout.CENTER);
		add(getIfCfgFilterPane(), BorderLayout.NORTH);
	}

	private JComponent getIfCfgTablePane() {
		ifCfgTablePanel = fApplication.getActiveDeviceManager().getGuiComposer()
				.composeSnmpTablePane("GponIfCfgTable_Panel");
		return ifCfgTablePanel;
	}

	private JComponent getIfCfgFilterPane() {
		JPanel filterPanel = new JPanel();
		NTLayout layout = new NTLayout(2, 3, NTLayout.FILL, NTLayout.CENTER, 5, 5);
		layout.setMargins(6, 10, 6, 10);
		filterPanel.setLayout(layout);

		filterPanel.add(new JLabel(fStringMap.getString("GponIfStatIfTypeDisplay")));
		cfCfgType = new UComboField();
		filterPanel.add(cfCfgType);

		filterPanel.add(new HSpacer());
		// Entry 0 must stay the localized "all" choice, because the button handler treats index 0
		// as no filter.
		String[] string_values = { fStringMap.getString("ALL"), "Ethernet", "Trunk", "SVI", "Loopback", "Outband" };
		JCStringValidator sv = new JCStringValidator();
		// The picker accepts only entries of this list, or an empty value.
		sv.setMatchPickList(true);
		sv.setAllowNull(true);
		sv.setPickList(new JCListModel(string_values));
		cfCfgType.setValueModel(new StringValueModel());
		cfCfgType.setValidator(sv);
		filterPanel.add(getFilterButton());
		filterPanel.add(new HSpacer());

		filterPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2),
				BorderFactory.createTitledBorder(fStringMap.getString("GponIfCfgTable_Panel"))));
		return filterPanel;
	}

	/**
	 * Binds a new TableRowSorter to the table's current model and adds the button listener, so the
	 * table must already be composed.
	 */
	private void setFilter() {
		SnmpTable ifCfgTable = ifCfgTablePanel.getTable();
		rowSorter = new TableRowSorter<TableModel>(ifCfgTable.getModel());
		ifCfgTable.setRowSorter(rowSorter);
		btnFilter.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (cfCfgType.getSelectedIndex() == 0) {
					rowSorter.setRowFilter(null);
				} else {
					// With no column indices, regexFilter keeps a row when any cell's string
					// contains a match. Picking "SVI" therefore keeps every row with "SVI"
					// anywhere in it, not only in the type column.
					rowSorter.setRowFilter(RowFilter.regexFilter(cfCfgType.getSelectedItem().toString()));
				}
			}
		});
	}

	private JButton getFilterButton() {
		if (btnFilter == null) {
			btnFilter = new JButton(fStringMap.getString("btnFilterLabel"));
		}
		return btnFilter;
	}

	/**
	 * A failing table refresh is only printed, and the filter is still set up afterwards.
	 */
	public void refresh() {
		try {
			ifCfgTablePanel.refresh();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (rowSorter == null) {
			setFilter();
		}
	}
}
