/*
 * Wraps a single MeasurementJob as a leaf node of the job tree. The constructor routes the job
 * through the overridden setUserObject, which rejects any other kind of user object, and
 * setAllowsChildren pins the node as a leaf; getTreeNodeList builds one node per job in a list.
 */
package com.fenterix.inms.upm.client.jobmgmnt;

import com.fenterix.inms.upm.client.util.UTPMDefaultTreeNode;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;

import java.util.Iterator;
import java.util.List;

import javax.swing.JPopupMenu;

/**
 * Tree node for the Job
 * 
 */
public class JobTreeNode extends UTPMDefaultTreeNode {
	private static final long serialVersionUID = 3114790638524076180L;
	//
	// the next four constant is done to calculate whether CMD_DELETE
	// CMD_PENDDING CMD_RUNNING or CMD_MAKEREPORT
	// should be enabled
	//
	public static final int JOB_ACTION_DELETE = 1;
	/**
	 * Each value is a distinct bit (1, 2, 4, 8), so several actions can be combined with | and
	 * tested with &; for example DELETE | RUNING gives 5.
	 */
	public static final int JOB_ACTION_PENDING = 2;
	public static final int JOB_ACTION_RUNING = 4;
	public static final int JOB_ACTION_MAKEREPORT = 8;

	public JobTreeNode(MeasurementJob job) {
		super("Job_Node");
		this.setUserObject(job);
	}

	public void setUserObject(Object obj) {
		// A null argument also fails this instanceof check, so a null job throws as well.
		if (obj instanceof MeasurementJob) {
			super.setUserObject(obj);
		} else {
			throw new RuntimeException(
					"Error! Job tree not can only support class Measurment Job class!");
		}
	}

	public void setAllowsChildren(boolean allows) {
		// The argument is ignored; passing false every time keeps this node a leaf whatever a
		// caller asks for.
		super.setAllowsChildren(false);
	}

	/**
	 * @see com.fenterix.inms.upm.client.util.UTPMDefaultTreeNode#getPopupMenu()
	 */
	public JPopupMenu getPopupMenu() {
		UTPMDefaultTreeNode parentNode = (UTPMDefaultTreeNode) this.getParent();

		if (parentNode == null) {
			return null;
		} else {
			Object obj = parentNode.getUserObject();

			if (!(obj instanceof JobGroup)) {
				return null;
			}
		}

		return null;
	}

	public static JobTreeNode[] getTreeNodeList(List jobList) {

		// Returns null, not an empty array, for a null or empty list, so callers must check for
		// null.
		if (jobList == null || jobList.size() == 0) {
			return null;
		}
		JobTreeNode[] nodes = new JobTreeNode[jobList.size()];
		int pos = 0;

		for (Iterator iterator = jobList.iterator(); iterator.hasNext();) {
			// Each element is cast, so an element that is not a MeasurementJob throws
			// ClassCastException before any node is made for it.
			MeasurementJob o = (MeasurementJob) iterator.next();
			nodes[pos++] = new JobTreeNode(o);
		}
		return nodes;
	}
}
