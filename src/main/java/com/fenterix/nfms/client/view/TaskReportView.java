package com.fenterix.nfms.client.view;

import com.fenterix.nfms.client.model.ReportException;
import com.fenterix.nfms.client.model.SortableNeElement;
import com.fenterix.nfms.client.model.TaskReportModel;
import com.fenterix.nfms.client.res.UIRes;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import org.jdom.Element;

/**
 * Base view of a task's report: one row per NE of the report (the NE in column 0 as a
 * SortableNeElement). A recurring task has a report per run, chosen in the runtime box; a run-once
 * task has one. Subclasses give the columns, fill the rows and show an NE's detail.
 */
public abstract class TaskReportView extends JPanel implements IView {

	protected final TaskReportModel model;

	private JTable table = null;

	private DefaultTableModel tableModel = null;

	private JComboBox cbRuntime = null;

	private JButton showDetailButton = null;

	public TaskReportView(TaskReportModel model) {
		this.model = model;
	}

	protected abstract Vector getColumnVector();

	protected abstract void fillTableModel(Element root);

	protected abstract void showDetailView();

	/**
	 * Not called from the constructor.
	 */
	protected void initGUI() {
		setLayout(new BorderLayout());
		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
		top.add(new JLabel(model.getTaskName()));
		if (!model.isRunonce()) {
			top.add(getCbRuntime());
		}
		add(top, BorderLayout.NORTH);
		add(new JScrollPane(getTable()), BorderLayout.CENTER);
	}

	private JComboBox getCbRuntime() {
		if (cbRuntime == null) {
			// The runtimes are read once, when the box is first made. Runs added after that do not
			// appear until a new box is made.
			cbRuntime = new JComboBox(model.getRuntimes());
			cbRuntime.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					// A change of selection also fires a DESELECTED event. Only SELECTED
					// refreshes, so the report is loaded once per change.
					if (e.getStateChange() != ItemEvent.SELECTED)
						return;
					try {
						refresh();
					} catch (Exception ex) {
						ex.printStackTrace();
						// The table is emptied so rows from the previous run are not shown under
						// the new one.
						getTableModel().setRowCount(0);
					}
				}
			});
		}
		return cbRuntime;
	}

	/** The run whose report is shown; null for a run-once task. */
	protected String getRuntime() {
		if (model.isRunonce())
			return null;
		return (String) getCbRuntime().getSelectedItem();
	}

	protected DefaultTableModel getTableModel() {
		if (tableModel == null) {
			tableModel = new DefaultTableModel(new Vector(), getColumnVector()) {
				public boolean isCellEditable(int row, int column) {
					return false;
				}
			};
		}
		return tableModel;
	}

	/** The columns are made once, so the renderers subclasses set on them stay. */
	protected JTable getTable() {
		if (table == null) {
			table = new JTable(getTableModel());
			table.setAutoCreateColumnsFromModel(false);
			// Once sorting is on, view row indexes no longer match model indexes.
			table.setAutoCreateRowSorter(true);
			table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			table.getTableHeader().setReorderingAllowed(false);
		}
		return table;
	}

	/** The report element of the selected NE, or null when no row is selected. */
	protected Element getSelectedNe() {
		int row = getTable().getSelectedRow();
		if (row < 0)
			return null;
		// Maps the row from the sorted view back to the table model.
		row = getTable().convertRowIndexToModel(row);
		return ((SortableNeElement) getTableModel().getValueAt(row, 0)).getElement();
	}

	/** Reads the report (of the chosen run) again and refills the table. */
	public void refresh() throws ReportException {
		Element root;
		if (model.isRunonce()) {
			root = model.getReportContent();
		} else {
			String runtime = getRuntime();
			// A recurring task with no runs has an empty box, so nothing is selected.
			if (runtime == null) {
				getTableModel().setRowCount(0);
				return;
			}
			root = model.getRootElement(runtime);
		}
		fillTableModel(root);
	}

	public JButton getShowDetailButton() {
		if (showDetailButton == null) {
			showDetailButton = new JButton(UIRes.getString("show.detail"));
			showDetailButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showDetailView();
				}
			});
		}
		return showDetailButton;
	}

	public Component getView() {
		return this;
	}
}
