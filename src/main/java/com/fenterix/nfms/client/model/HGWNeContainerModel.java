/*
 * Table model of gateway ports paired with their NE info. The rows are first built lazily from the
 * task parameters: "ne_list" is decoded by the coder, "hgw_list" by this class's own
 * "ip,shelf,slot,port;" format, and "ne_type" goes with the NE ids to topoMapService. addNes
 * appends ports not already listed. getEncodeHGWList writes the rows back in the format decode
 * reads. getHGWUpgradeInfo groups the rows' ports by IP. Every row keeps its HGWLeafNode in the
 * HIDDEN_HGW column, and all the readers locate that column by name.
 */
package com.fenterix.nfms.client.model;

import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.nfms.client.code.ICoder;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.epi.neinfo.INeInfo;
import com.fenterix.nfms.server.ITopoMapService;
import com.fenterix.nms.taskapi.UTask;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

public class HGWNeContainerModel extends NeContainerModel {
	/**
	 * These copies are what createTableData and addNes use to reach the task, the coder and the
	 * topology service.
	 */
	private final UTask task;

	private final ICoder coder;

	private final ITopoMapService topoMapService;

	public HGWNeContainerModel(UTask task, ICoder coder,
			ITopoMapService topoMapService) {
		super(task, coder, topoMapService);
		this.task = task;
		this.coder = coder;
		this.topoMapService = topoMapService;
	}

	private static final String NE_HGW_IP = UIRes.getString("ne.hgw.ip");

	private static final String NE_SHELF = UIRes.getString("ne.shelf");

	private static final String NE_SLOT = UIRes.getString("ne.slot");

	private static final String NE_PORT = UIRes.getString("ne.port");

	/*
	 * The hidden column holding the HGWLeafNode of each row.
	 */
	private static final String HIDDEN_HGW = "HIDDEN_HGW";

	/**
	 * The order must match newRow. HIDDEN_HGW is a literal key, not a UIRes label, because
	 * findColumn looks it up by that name.
	 */
	private static final String[] COLUMNS = new String[] { HIDDEN_HGW,
			HGWNeContainerModel.NE_NAME, HGWNeContainerModel.NE_HGW_IP,
			HGWNeContainerModel.NE_SHELF, HGWNeContainerModel.NE_SLOT,
			HGWNeContainerModel.NE_PORT };

	private static final Vector COLUMN_VECTOR = new Vector(Arrays.asList(COLUMNS));

	protected Vector getColumnVector() {
		return COLUMN_VECTOR;
	}

	private DefaultTableModel tableModel = null;

	/**
	 * The model is created on the first call, which runs createTableData and its remote lookup.
	 * Later calls return the same instance, and no cell can be edited.
	 */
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

	/**
	 * Without a task the table starts empty. NE infos and gateway nodes are paired by index, so
	 * the i-th NE goes with the i-th "hgw_list" entry. A row that fails is printed and skipped,
	 * and any failure outside the loop returns the rows built so far.
	 */
	private Vector createTableData() {
		Vector rows = new Vector();
		if (task == null) {
			return rows;
		}

		try {
			Properties props = task.getTaskParameters();
			String[] neIds = coder.decode(props.getProperty("ne_list"));
			HGWLeafNode[] hgws = decode(props.getProperty("hgw_list"));

			String id = props.getProperty("ne_type");
			INeInfo[] neInfos = topoMapService.getNeInfos(id, neIds);

			for (int i = 0; i < neInfos.length; i++) {
				try {
					rows.add(newRow(hgws[i], neInfos[i]));
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (Exception ex) {

		}

		return rows;
	}

	/**
	 * "a,1,2,3;b,1,2,4" gives two nodes. Fields after the fourth are ignored, and the nodes carry
	 * no UMapLeaf.
	 */
	private HGWLeafNode[] decode(String encodeStr) {
		String[] arr = encodeStr.split(";");
		HGWLeafNode[] hgws = new HGWLeafNode[arr.length];
		for (int i = 0; i < arr.length; i++) {
			String[] node = arr[i].split(",");
			hgws[i] = new HGWLeafNode(node[0], node[1], node[2], node[3], null);
		}
		return hgws;
	}

	/**
	 * Every node is followed by ";", so one node gives "a,1,2,3;". decode still reads that back
	 * because split drops the trailing empty string.
	 */
	private String encode(HGWLeafNode[] hgws) {
		StringBuffer buffer = new StringBuffer(500);
		for (HGWLeafNode node : hgws) {
			buffer.append(node.getIpAddress()).append(",").append(
					node.getShelf()).append(",").append(node.getSlot()).append(
					",").append(node.getPort()).append(";");
		}
		return buffer.toString();
	}

	/**
	 * Nodes are written in current table row order.
	 */
	public String getEncodeHGWList() {
		int col = getTableModel().findColumn(HIDDEN_HGW);
		int rowCount = getTableModel().getRowCount();
		HGWLeafNode[] hgws = new HGWLeafNode[rowCount];
		for (int row = 0; row < rowCount; row++) {
			hgws[row] = (HGWLeafNode) getTableModel().getValueAt(row, col);
		}
		return encode(hgws);
	}

	protected Vector newRow(HGWLeafNode node, INeInfo neInfo) throws Exception {
		Vector row = new Vector(5);
		if (node == null) {
			throw new Exception("HGWLeafNode is null ");
		}
		row.add(node);
		row.add(neInfo);
		row.add(node.getIpAddress());
		row.add(node.getShelf());
		row.add(node.getSlot());
		row.add(node.getPort());
		return row;
	}

	/**
	 * Each node's user data must be a UMapLeaf, since its object id is what getNeInfos receives.
	 * The returned infos are matched to the nodes by index. The new rows are appended after the
	 * existing ones, and setDataVector makes DefaultTableModel notify its listeners of the change.
	 */
	public void addNes(HGWLeafNode[] nodes, String typeId) throws Exception {
		HGWLeafNode[] nodeArr = excludeExist(nodes);
		String[] neIds = new String[nodeArr.length];
		for (int i = 0; i < nodeArr.length; i++) {
			neIds[i] = ((UMapLeaf) nodeArr[i].getUserData()).getObjId();
		}
		INeInfo[] neInfos = topoMapService.getNeInfos(typeId, neIds);
		Vector v = getTableModel().getDataVector();
		for (int i = 0; i < nodeArr.length; i++) {
			v.add(newRow(nodeArr[i], neInfos[i]));
		}

		getTableModel().setDataVector(v, getColumnVector());
	}

	/**
	 * Nodes are compared by formatted description only against rows already in the table, not
	 * against one another within nodes.
	 */
	private HGWLeafNode[] excludeExist(HGWLeafNode[] nodes) {
		List nodeList = new ArrayList(nodes.length);
		HashMap allExistNodes = getAllNeIds();
		for (HGWLeafNode node : nodes) {
			if (!allExistNodes.containsKey(node.getFormattedDescription())) {
				nodeList.add(node);
			}
		}
		return (HGWLeafNode[]) nodeList.toArray(new HGWLeafNode[nodeList.size()]);
	}

	/**
	 * Only the keys matter and the values are all null, so two rows with the same description
	 * leave a single key.
	 */
	public HashMap getAllNeIds() {
		int col = getTableModel().findColumn(HIDDEN_HGW);
		int rowCount = getTableModel().getRowCount();
		HashMap map = new HashMap(rowCount);
		for (int row = 0; row < rowCount; row++) {
			HGWLeafNode leafNode = (HGWLeafNode) getTableModel().getValueAt(
					row, col);
			map.put(leafNode.getFormattedDescription(), null);
		}
		return map;
	}

	private HGWLeafNode[] getAllHGWLeafNodes() {
		int col = getTableModel().findColumn(HIDDEN_HGW);
		int rowCount = getTableModel().getRowCount();
		HGWLeafNode[] leafNodes = new HGWLeafNode[rowCount];
		for (int row = 0; row < rowCount; row++) {
			leafNodes[row] = (HGWLeafNode) getTableModel().getValueAt(row, col);
		}
		return leafNodes;
	}

	/**
	 * Only the keys are used, as the set of distinct IPs.
	 */
	private Map<String, Object> getIpCasheMap(HGWLeafNode[] leafNodes) {
		Map<String, Object> cacheMap = new HashMap<String, Object>();
		for (HGWLeafNode node : leafNodes) {
			if (!cacheMap.containsKey(node.getIpAddress())) {
				cacheMap.put(node.getIpAddress(), null);
			}
		}
		return cacheMap;
	}

	/**
	 * Rows a-1-2-3, b-1-1-1 and a-1-2-4 give a→[a-1-2-3, a-1-2-4] and b→[b-1-1-1]. Each list keeps
	 * table order, but the order of the IPs follows HashMap iteration.
	 */
	public Map<String, LinkedList<HGWLeafNode>> getHGWUpgradeInfo() {
		HGWLeafNode[] leafNodes = getAllHGWLeafNodes();
		Map<String, Object> cacheMap = getIpCasheMap(leafNodes);

		Set set = cacheMap.keySet();
		Iterator it = set.iterator();

		Map<String, LinkedList<HGWLeafNode>> map = new HashMap<String, LinkedList<HGWLeafNode>>();
		while (it.hasNext()) {
			String ip = (String) it.next();
			LinkedList<HGWLeafNode> ll = new LinkedList<HGWLeafNode>();
			for (HGWLeafNode node : leafNodes) {
				if (ip.equals(node.getIpAddress())) {
					ll.offer(node);
				}
			}
			map.put(ip, ll);
		}
		return map;
	}
}
