/*
 * Builds a fixed sample tree as a flat Vector of Properties, one per node, with ids numbered
 * consecutively from startSN. Nodes link to their parent through pid and carry a display name, a
 * cls level and a treego call that names the node id and its child count. The root has pid 0,
 * three group nodes under it declare 5, 10 and 100 children, and the 115 leaves follow in group
 * order, 119 nodes in all.
 */
package com.fenterix.nms.securitydb;

import java.util.Properties;
import java.util.Vector;

public class WacosNETreeDataAPIImplExample implements NETreeDataAPI{

   public WacosNETreeDataAPIImplExample(){
   }

	@Override
	public Vector loadNETreeData(int startSN) {

		int sid = startSN;
		Vector nodes = new Vector();
		Properties pp = new Properties();
		pp.setProperty("id", String.valueOf(sid++));
		pp.setProperty("pid", "0");
		pp.setProperty("cls", "0");
		pp.setProperty("name", "Wacos");
		pp.setProperty("dpname", "WACOS");
		pp.setProperty("url", "");
		nodes.addElement(pp);

		Properties pp1 = new Properties();
		pp1.setProperty("id", String.valueOf(sid++));
		// startSN equals the root's id because the root took the first value of sid.
		pp1.setProperty("pid", String.valueOf(startSN));
		pp1.setProperty("cls", "0");
		pp1.setProperty("dpname", "Type I");
		// sid - 1 is the id just assigned to this node, so with startSN 1 this url reads
		// treego('2',5).
		pp1.setProperty("url", "treego('" + String.valueOf(sid - 1) + "',"
				+ 5 + ")");
		pp1.setProperty("snum", "5"); // sub number
		nodes.addElement(pp1);

		Properties pp2 = new Properties();
		pp2.setProperty("id", String.valueOf(sid++));
		pp2.setProperty("pid", String.valueOf(startSN));
		pp2.setProperty("cls", "0");
		pp2.setProperty("dpname", "Type II");
		pp2.setProperty("url", "treego('" + String.valueOf(sid - 1) + "',"
				+ 10 + ")");
		pp2.setProperty("snum", "10"); // sub number
		nodes.addElement(pp2);

		Properties pp3 = new Properties();
		pp3.setProperty("id", String.valueOf(sid++));
		pp3.setProperty("pid", String.valueOf(startSN));
		pp3.setProperty("cls", "0");
		pp3.setProperty("dpname", "Type III");
		pp3.setProperty("url", "treego('" + String.valueOf(sid - 1) + "',"
				+ 100 + ")");
		pp3.setProperty("snum", "100"); // sub number
		nodes.addElement(pp3);

		int numsub11 = 5;
		for (int i = 0; i < numsub11; i++) {
			Properties pp4 = new Properties();
			pp4.setProperty("id", String.valueOf(sid++));
			pp4
					.setProperty("pid", String
							.valueOf(startSN + 1));
			pp4.setProperty("cls", "1");
			// The index is not padded, so the names run sub100 to sub104; in the Type III loop,
			// index 12 gives sub3012.
			pp4.setProperty("dpname", "sub10" + String.valueOf(i));
			pp4.setProperty("name", "sub10" + String.valueOf(i));

			pp4.setProperty("url", "treego('" + String.valueOf(sid - 1)
					+ "'," + 0 + ")");
			// Leaves declare zero children, matching the 0 passed in their treego url.
			pp4.setProperty("snum", "0");
			nodes.addElement(pp4);
		}

		int numsub21 = 10;
		for (int i = 0; i < numsub21; i++) {
			Properties pp4 = new Properties();
			pp4.setProperty("id", String.valueOf(sid++));
			pp4
					.setProperty("pid", String
							.valueOf(startSN + 2));
			pp4.setProperty("cls", "1");
			pp4.setProperty("dpname", "sub20" + String.valueOf(i));
			pp4.setProperty("name", "sub20" + String.valueOf(i));

			pp4.setProperty("url", "treego('" + String.valueOf(sid - 1)
					+ "'," + 0 + ")");
			pp4.setProperty("snum", "0");
			nodes.addElement(pp4);
		}

		int numsub31 = 100;
		for (int i = 0; i < numsub31; i++) {
			Properties pp4 = new Properties();
			pp4.setProperty("id", String.valueOf(sid++));
			pp4
					.setProperty("pid", String
							.valueOf(startSN + 3));
			pp4.setProperty("cls", "1");
			pp4.setProperty("dpname", "sub30" + String.valueOf(i));
			pp4.setProperty("name", "sub30" + String.valueOf(i));

			pp4.setProperty("url", "treego('" + String.valueOf(sid - 1)
					+ "'," + 0 + ")");
			pp4.setProperty("snum", "0");
			nodes.addElement(pp4);
		}
		// Nodes are in creation order, so each parent comes before its children.
		return nodes;
	}
}
