/*
 * Shows a save task's report as a table with one row for each ne element: NE, start time, end time
 * and result. fillTableModel fills the rows from the report root. initGUI puts renderers on all
 * four columns, which it finds by header text. showDetailView shows the selected NE's saved result
 * in a dialog. The lazily built sync button calls refresh again and reports any failure in a
 * dialog.
 */
package com.fenterix.nfms.client.view.save;

import com.fenterix.nfms.client.model.SortableNeElement;
import com.fenterix.nfms.client.model.TaskReportModel;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.util.ClientUtil;
import com.fenterix.nfms.client.view.RendererFactory;
import com.fenterix.nfms.client.view.TaskReportView;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JOptionPane;

import org.jdom.Element;

/**
 * Report of a save task: per NE its start and end time and whether its configuration was saved.
 * The sync button reads the report again while the task is running.
 */
public class SaveTaskReportView extends TaskReportView {

	/**
	 * Each localized header is also the identifier that getColumn uses to find the column in
	 * initGUI.
	 */
	private static final String NE_NAME = UIRes.getString("ne.name");

	private static final String START_TIME = UIRes.getString("start.time");

	private static final String END_TIME = UIRes.getString("end.time");

	private static final String RESULT = UIRes.getString("save.result");

	private static final Vector COLUMN_VEC = new Vector(Arrays.asList(new String[] { NE_NAME,
			START_TIME, END_TIME, RESULT }));

	/**
	 * Built on the first call to getSyncReportButton.
	 */
	private JButton syncReportButton = null;

	public SaveTaskReportView(TaskReportModel model) {
		super(model);
		initGUI();
	}

	protected void initGUI() {
		// The base setup runs first, so the table exists before its columns get their renderers.
		super.initGUI();
		getTable().getColumn(NE_NAME).setCellRenderer(RendererFactory.REPORT_NE_RENDERER);
		getTable().getColumn(START_TIME).setCellRenderer(RendererFactory.REPORT_TIME_RENDERER);
		getTable().getColumn(END_TIME).setCellRenderer(RendererFactory.REPORT_TIME_RENDERER);
		getTable().getColumn(RESULT).setCellRenderer(RendererFactory.REPORT_RESULT_RENDERER);
	}

	protected Vector getColumnVector() {
		return COLUMN_VEC;
	}

	protected void fillTableModel(Element root) {
		// Only direct children named "ne" are read. With none of them, the table has no rows.
		List nes = root.getChildren("ne");
		Vector rows = new Vector(nes.size());
		for (Iterator it = nes.iterator(); it.hasNext();) {
			Element ne = (Element) it.next();
			Vector row = new Vector(4);
			row.add(new SortableNeElement(ne));
			// A missing start or end time becomes "0".
			row.add(ClientUtil.checkNull(ne.getAttributeValue("start"), "0"));
			row.add(ClientUtil.checkNull(ne.getAttributeValue("end"), "0"));
			// A status attribute takes precedence: it is used as a resource key and its localized
			// text is shown. Without it, issaved is passed through unifyResultDisplay, and a
			// missing issaved becomes "Unknown" first.
			String status = ne.getAttributeValue("status");
			if (status != null)
				row.add(UIRes.getString(status));
			else
				row.add(ClientUtil.unifyResultDisplay(ClientUtil.checkNull(ne.getAttributeValue("issaved"), "Unknown")));
			rows.add(row);
		}
		getTableModel().setDataVector(rows, getColumnVector());
	}

	/** A save report has no per-file detail: the NE's result is all there is. */
	protected void showDetailView() {
		// Returns null when no NE row is selected, and then only the no-detail message is shown.
		Element ne = getSelectedNe();
		if (ne == null) {
			JOptionPane.showMessageDialog(this, UIRes.getString("no_detail_report"));
			return;
		}
		// The message is the NE's text followed by ": " and the result. It is built from issaved
		// only, even when the row showed a status.
		JOptionPane.showMessageDialog(this, new SortableNeElement(ne) + ": "
				+ ClientUtil.unifyResultDisplay(ClientUtil.checkNull(ne.getAttributeValue("issaved"), "Unknown")));
	}

	public JButton getSyncReportButton() {
		// Built once, so repeated calls return the same button with a single listener.
		if (syncReportButton == null) {
			syncReportButton = new JButton(UIRes.getString("sync.report"));
			syncReportButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						// Reads the report again through the base refresh. Any exception is
						// printed and reported in a dialog, and nothing is thrown back to the
						// caller.
						refresh();
					} catch (Exception ex) {
						ex.printStackTrace();
						JOptionPane.showMessageDialog(SaveTaskReportView.this, UIRes.getString("open.report.error"));
					}
				}
			});
		}
		return syncReportButton;
	}
}
