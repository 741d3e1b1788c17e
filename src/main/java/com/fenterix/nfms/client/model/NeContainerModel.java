/*
 * Holds the NEs of one task as a read-only table: column 0 keeps the NE info object, and the other
 * columns show its type, version and IP. The table is built lazily on first use from the task's
 * ne_list. If that list cannot be decoded or looked up, the original string is kept: encoding
 * returns it unchanged and adding NEs is refused. New NEs are merged by MO name, and the table is
 * encoded back to an ne_list through the coder.
 */
package com.fenterix.nfms.client.model;

import com.fenterix.nfms.client.code.ICoder;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.epi.neinfo.INeInfo;
import com.fenterix.nfms.server.ITopoMapService;
import com.fenterix.nms.taskapi.UTask;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * The NEs of a task: a table with the NE info in column 0, filled from the task's ne_list (decoded
 * by the coder, looked up by the topo map service under the task's ne_type) and encoded back by
 * the coder.
 */
public class NeContainerModel {

	protected static final String NE_NAME = UIRes.getString("ne.name");

	protected static final String NE_TYPE = UIRes.getString("ne.type");

	protected static final String NE_VERSION = UIRes.getString("ne.version");

	protected static final String NE_IP = UIRes.getString("ne.ip");

	private static final Vector COLUMN_VECTOR = new Vector(Arrays.asList(new String[] { NE_NAME,
			NE_TYPE, NE_VERSION, NE_IP }));

	private final UTask task;

	private final ICoder coder;

	private final ITopoMapService topoMapService;

	private DefaultTableModel tableModel = null;

	/** The task's ne_list while its NEs could not be looked up, else null. */
	private String unloadedNeList = null;

	public NeContainerModel(UTask task, ICoder coder, ITopoMapService topoMapService) {
		this.task = task;
		this.coder = coder;
		this.topoMapService = topoMapService;
	}

	protected Vector getColumnVector() {
		return COLUMN_VECTOR;
	}

	/**
	 * Column 0 holds the info itself, so its toString fills the name column and getNeInfos can
	 * cast the object back.
	 */
	protected Vector newRow(INeInfo neInfo) throws Exception {
		if (neInfo == null)
			throw new Exception("neInfo is null ");
		Vector row = new Vector(4);
		row.add(neInfo);
		row.add(neInfo.getType());
		row.add(neInfo.getVersion());
		row.add(neInfo.getIpAddress());
		return row;
	}

	public DefaultTableModel getTableModel() {
		if (tableModel == null) {
			tableModel = new DefaultTableModel(createTableData(), getColumnVector()) {
				public boolean isCellEditable(int row, int column) {
					return false;
				}
			};
		}
		return tableModel;
	}

	private Vector createTableData() {
		Vector rows = new Vector();
		if (task == null)
			return rows;
		try {
			String neList = task.getTaskParameters().getProperty("ne_list");
			if (neList == null || neList.trim().length() == 0)
				return rows;
			// Set before decoding and cleared only after the lookup returns, so a failure in
			// either step leaves the raw list recorded.
			unloadedNeList = neList;
			String[] neIds = coder.decode(neList);
			INeInfo[] infos = topoMapService.getNeInfos(task.getTaskParameters().getProperty("ne_type"), neIds);
			unloadedNeList = null;
			for (int i = 0; i < infos.length; i++) {
				try {
					rows.add(newRow(infos[i]));
				} catch (Exception ex) {
					// A null info lands here, so that NE is printed and left out of the table.
					ex.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rows;
	}

	/** Adds the NEs of the given type that are not in the table yet. */
	public void addNes(String typeId, String[] neIds) throws Exception {
		Set existing = new HashSet();
		// Reading the rows first builds the table if needed, and that is what sets unloadedNeList,
		// so the check must come after this call.
		INeInfo[] current = getNeInfos();
		if (unloadedNeList != null)
			throw new Exception("the NEs of the task could not be loaded");
		for (int i = 0; i < current.length; i++)
			existing.add(current[i].getMoName());
		INeInfo[] infos = topoMapService.getNeInfos(typeId, neIds);
		for (int i = 0; i < infos.length; i++) {
			// Set.add returns false for an MO name already present, so duplicates already in the
			// table or repeated within neIds are skipped; null lookups are skipped too.
			if (infos[i] != null && existing.add(infos[i].getMoName()))
				getTableModel().addRow(newRow(infos[i]));
		}
	}

	private INeInfo[] getNeInfos() {
		int rowCount = getTableModel().getRowCount();
		INeInfo[] infos = new INeInfo[rowCount];
		for (int row = 0; row < rowCount; row++)
			infos[row] = (INeInfo) getTableModel().getValueAt(row, 0);
		return infos;
	}

	public String getEncodeNeList() {
		INeInfo[] infos = getNeInfos();
		// The original string wins while the NEs are unloaded, so the task's list is handed back
		// intact.
		if (unloadedNeList != null)
			return unloadedNeList;
		return coder.encode(infos);
	}
}
