/*
 * Shows a reset task's report as a table with one row for each ne element. refresh picks the
 * report root, which is the single report content for a run-once task and otherwise the report of
 * the runtime getRuntime returns. fillTableModel then turns each ne element into NE, invoke time,
 * finished time and status cells. initGUI finds columns by their header text, so the strings in
 * COLUMN_VEC must stay the ones initGUI looks up.
 */
package com.fenterix.nfms.client.view.reset;

import com.fenterix.nfms.client.model.ReportException;
import com.fenterix.nfms.client.model.SortableNeElement;
import com.fenterix.nfms.client.model.TaskReportModel;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.util.ClientUtil;
import com.fenterix.nfms.client.view.RendererFactory;
import com.fenterix.nfms.client.view.TaskReportView;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.jdom.Element;

/**
 * Report of a reset task (written in its reset folder): per NE when the reset was invoked, when it
 * finished and its status.
 */
public class ResetTaskReportView extends TaskReportView {

	/**
	 * Each localized header is also the identifier that getColumn uses to find the column in
	 * initGUI.
	 */
	private static final String NE_NAME = UIRes.getString("ne.name");

	private static final String INVOKE_TIME = UIRes.getString("invoke.time");

	private static final String FINISHED_TIME = UIRes.getString("finished.time");

	private static final String STATUS = UIRes.getString("task.status");

	private static final Vector COLUMN_VEC = new Vector(Arrays.asList(new String[] { NE_NAME,
			INVOKE_TIME, FINISHED_TIME, STATUS }));

	public ResetTaskReportView(TaskReportModel model) {
		super(model);
		initGUI();
	}

	protected void initGUI() {
		// The base setup runs first, so the table exists before its columns get their renderers.
		super.initGUI();
		getTable().getColumn(NE_NAME).setCellRenderer(RendererFactory.REPORT_NE_RENDERER);
		getTable().getColumn(INVOKE_TIME).setCellRenderer(RendererFactory.REPORT_TIME_RENDERER);
		getTable().getColumn(FINISHED_TIME).setCellRenderer(RendererFactory.REPORT_TIME_RENDERER);
	}

	protected Vector getColumnVector() {
		return COLUMN_VEC;
	}

	public void refresh() throws ReportException {
		// A run-once task has one report, so the runtime is not asked for. For any other task the
		// root depends on the runtime getRuntime returns.
		Element root = model.isRunonce() ? model.getResetReportContent()
				: model.getResetRootElement(getRuntime());
		fillTableModel(root);
	}

	protected void fillTableModel(Element root) {
		// Only direct children named "ne" are read. With none of them, the table keeps its headers
		// and has no rows.
		List nes = root.getChildren("ne");
		Vector rows = new Vector(nes.size());
		for (Iterator it = nes.iterator(); it.hasNext();) {
			Element ne = (Element) it.next();
			Vector row = new Vector(4);
			row.add(new SortableNeElement(ne));
			// A missing time becomes "0" and a missing status becomes an empty string, so every
			// row has four non-null cells.
			row.add(ClientUtil.checkNull(ne.getAttributeValue("invoke_time"), "0"));
			row.add(ClientUtil.checkNull(ne.getAttributeValue("finished_time"), "0"));
			row.add(ClientUtil.checkNull(ne.getAttributeValue("status"), ""));
			rows.add(row);
		}
		// Replaces all rows at once and sets the columns again from the same vector.
		getTableModel().setDataVector(rows, getColumnVector());
	}

	/** A reset report has no detail beyond its row. */
	protected void showDetailView() {
		// The same message is shown whatever row is selected.
		JOptionPane.showMessageDialog(this, UIRes.getString("no_detail_report"));
	}
}
