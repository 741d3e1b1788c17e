/*
 * Displays a reset report as a read-only table inside a scroll pane. getDataVector turns each "ne"
 * child of the root into a row of label, invoke time, finished time and status. createReportTable
 * wraps those rows in a non-editable table model and puts time renderers on the two time columns.
 * Both constructors set the root before calling initGUI, which builds the table from it.
 */
package com.fenterix.nfms.client.view.upgrade.reset;

import com.fenterix.nfms.client.model.TaskReportModel;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.util.ClientUtil;
import com.fenterix.nfms.client.view.IView;
import com.fenterix.nfms.client.view.RendererFactory;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.jdom.Element;

public class ResetReportView extends JPanel implements IView {
	private static final String INVOKE_TIME = UIRes.getString("INVOKE_TIME");

	private static final String DETECT_TIME = UIRes.getString("DETECT_TIME");

	/**
	 * The header order must match the order in which getDataVector adds values to each row. The
	 * two time headers are also the keys used to find their columns.
	 */
	private static final String[] COLUMN_NAME = { UIRes.getString("NE_LABEL"), INVOKE_TIME,
			DETECT_TIME, UIRes.getString("STATUS") };

	private final static Vector COLUMN_VEC = new Vector(Arrays.asList(COLUMN_NAME));

	TaskReportModel reportModel = null;

	Element root = null;

	public ResetReportView(Element _root, TaskReportModel model) {
		reportModel = model;
		root = _root;

		initGUI();
	}

	/**
	 * This constructor leaves reportModel null.
	 */
	public ResetReportView(Element _root) {
		root = _root;
		initGUI();
	}

	private void initGUI() {
		this.setLayout(new BorderLayout());

		this.add(createReportTable(root), BorderLayout.CENTER);
	}

	private JComponent createReportTable(Element _root) {
		// The anonymous model overrides isCellEditable to return false for every cell.
		JTable tblReport = new JTable(new DefaultTableModel(getDataVector(_root), COLUMN_VEC) {
			/*
			 * (non-Javadoc)
			 * 
			 * @see javax.swing.table.DefaultTableModel#isCellEditable(int, int)
			 */
			public boolean isCellEditable(int row, int column) {
				return false;
			}

		});
		TableColumn column = null;
		column = tblReport.getColumn(INVOKE_TIME);
		column.setCellRenderer(RendererFactory.REPORT_TIME_RENDERER);
		column = tblReport.getColumn(DETECT_TIME);
		column.setCellRenderer(RendererFactory.REPORT_TIME_RENDERER);

		return new JScrollPane(tblReport);
	}

	/**
	 * A missing label or status becomes "", and a missing time becomes "0". The times are kept as
	 * the raw attribute text for the time renderer, with no reformatting here.
	 */
	private Vector getDataVector(Element _root) {
		List nes = _root.getChildren("ne");
		Vector rows = new Vector();
		Iterator it = nes.iterator();
		while (it.hasNext()) {
			Element ne = (Element) it.next();
			Vector row = new Vector();
			row.add(ClientUtil.checkNull(ne.getAttributeValue("ne_label"), ""));
			row.add(ClientUtil.checkNull(ne.getAttributeValue("invoke_time"), "0"));
			row.add(ClientUtil.checkNull(ne.getAttributeValue("finished_time"), "0"));
			row.add(ClientUtil.checkNull(ne.getAttributeValue("status"), ""));

			rows.add(row);
		}
		return rows;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.fenterix.nfms.client.view.IView#getView()
	 */
	public Component getView() {
		return this;
	}

}
