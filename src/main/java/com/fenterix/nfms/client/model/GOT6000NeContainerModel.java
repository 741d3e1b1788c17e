/*
 * Supplies the columns and rows for a table of GOT6000 NEs. It overrides NeContainerModel's column
 * list and row builder. Each row shows the NE, its type label, version and IP, plus an FTP server
 * and an image location. Those last two are read live from the device by two SNMP GET calls per
 * row, so every row built costs two device queries.
 */
package com.fenterix.nfms.client.model;

import com.fenterix.em.broadband.common.util.OEMClientUtils;
import com.fenterix.nfms.client.code.ICoder;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.epi.neinfo.INeInfo;
import com.fenterix.nfms.server.ITopoMapService;
import com.fenterix.nms.taskapi.UTask;
import com.fenterix.snmp.beans.SnmpTarget;

import java.util.Arrays;
import java.util.Vector;

public class GOT6000NeContainerModel extends NeContainerModel {
	/**
	 * The same community string is set on both SNMP queries below.
	 */
	public static final String BBS4606READCOMMUNITY = "#0-16|public";

	protected static final String NE_UPGRADE_FTPSERVER = UIRes
			.getString("ne.upgrade.ftpServer");
	protected static final String NE_UPGRADE_IMAGELOCATION = UIRes
			.getString("ne.upgrade.imageLocation");

	private static final String[] COLUMNS = new String[] {
			GOT6000NeContainerModel.NE_NAME, GOT6000NeContainerModel.NE_TYPE,
			GOT6000NeContainerModel.NE_VERSION,
			GOT6000NeContainerModel.NE_IP,
			GOT6000NeContainerModel.NE_UPGRADE_FTPSERVER,
			GOT6000NeContainerModel.NE_UPGRADE_IMAGELOCATION };

	/**
	 * One shared, mutable Vector is returned to every instance, so any change made through
	 * getColumnVector affects all of them.
	 */
	private static final Vector COLUMN_VECTOR = new Vector(Arrays.asList(COLUMNS));

	public GOT6000NeContainerModel(UTask task, ICoder coder,
			ITopoMapService topoMapService) {
		super(task, coder, topoMapService);
	}

	protected Vector getColumnVector() {
		return COLUMN_VECTOR;
	}

	/**
	 * The cells must follow the COLUMNS order. The INeInfo itself fills the NE name column. A null
	 * neInfo throws before any cell is added.
	 */
	protected Vector newRow(INeInfo neInfo) throws Exception {
		Vector row = new Vector(COLUMNS.length);
		if (neInfo == null) {
			throw new Exception("neInfo is null ");
		}
		row.add(neInfo);
		row.add(OEMClientUtils.getLabelByNEType(neInfo.getType()));
		row.add(neInfo.getVersion());
		row.add(neInfo.getIpAddress());

		// The port comes from the "SnmpPort" user data when it is present, so "1161" gives 1161.
		// Without it the port is 161. A non-numeric value makes parseInt throw out of newRow.
		int port = neInfo.getUserData("SnmpPort") == null ? 161 : Integer.parseInt(neInfo.getUserData("SnmpPort"));
		row.add(getFtpServer(neInfo.getIpAddress(), port));
		row.add(getImagePath(neInfo.getIpAddress(), port));
		return row;
	}

	/**
	 * Returns whatever snmpGet reports for the fixed OID, and that value becomes the cell.
	 */
	private String getFtpServer(String targetHostIp, int port) {
		SnmpTarget target = new SnmpTarget();
		target.setCommunity(BBS4606READCOMMUNITY);
		target.setTargetHost(targetHostIp);
		target.setTargetPort(port);
		target.setObjectID(".1.3.6.1.4.1.40476.1.3.20.1.1.4.1.1.1.0");
		return target.snmpGet();
	}

	/**
	 * Same query as getFtpServer except for the OID.
	 */
	private String getImagePath(String targetHostIp, int port) {
		SnmpTarget target = new SnmpTarget();
		target.setCommunity(BBS4606READCOMMUNITY);
		target.setTargetHost(targetHostIp);
		target.setTargetPort(port);
		target.setObjectID(".1.3.6.1.4.1.40476.1.3.20.1.1.4.1.1.2.0");
		return target.snmpGet();
	}
}
