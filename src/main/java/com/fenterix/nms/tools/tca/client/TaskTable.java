/*
 * Turns each MonitorTask into a four-column table row of name, type, trend and threshold range,
 * matching the four localized column headers.
 */
package com.fenterix.nms.tools.tca.client;

import com.fenterix.nms.tools.monitor.client.Messages;
import com.fenterix.nms.tools.tca.MonitorTask;
import com.fenterix.nms.tools.tca.TCAMessages;
import com.fenterix.util.swingx.UBaseTable;

import java.util.Vector;

public class TaskTable extends UBaseTable {

	@Override
	public Vector getAllColumnNames() {
		Vector v = new Vector(4);
		v.addElement(Messages.getString("Name"));
		v.addElement(Messages.getString("Measurement Item"));
		v.addElement(Messages.getString("Monitor Trend"));
		v.addElement(Messages.getString("Threshld Value"));
		return v;
	}

	/**
	 * set up the row's value
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Vector getValueByTarget(Object obj) {
		// Objects other than MonitorTask yield null instead of a row.
		if (obj instanceof MonitorTask) {
			MonitorTask log = (MonitorTask) obj;
			Vector v = new Vector();

			int itemNum = 4;
			for (int j = 0; j < itemNum; j++) {
				v.add(this.getColunmString(log, j));
			}
			return v;
		}
		return null;
	}

	private String getColunmString(MonitorTask task, int col) {
		switch (col) {
		case 0:
			return TCAMessages.getString(task.getName());
		case 1:
			return new TCATypeNamePair(task.getType(), null).toString();
		case 2:
			// Every row shows the rising trend; the task's own values are not read for this
			// column.
			return Messages.getString("Rising direction");
		case 3:
			// Shows the rising threshold, then the clear threshold; for example, top 80 and bottom
			// 60 give [80%,60%].
			return new String("[" + task.getTop() + "%" + "," + task.getBottom()+ "%" + "]");

		}

		// Any column index outside 0 to 3 gives an empty string.
		return "";
	}
	
	
}
