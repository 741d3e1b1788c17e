/*
 * Carries out topology-view actions for the client UI: launching and closing the device management
 * window for a network element, editing links and views, resyncing a view and its alarms, and
 * copying nodes and groups into user views. Each action checks its preconditions in turn and shows
 * an error dialog, returning early, at the first one that fails. Server calls go through
 * TServerAgent, which returns null on success and a message string on failure. The copy actions
 * run through a SwingWorker with a StdWorkerDialog: construct creates symbols on the server and
 * gathers failures into two parallel vectors, then finished closes the dialog, notifies
 * TViewsManager listeners and shows any collected failures.
 */
package com.fenterix.inms.topoui.v2;

import com.fenterix.client.util.NmsClientUtil;
import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapLink;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.common.topo.model.ViewData;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.UILinkAUP;
import com.fenterix.inms.topoui.UIMenuDataMgr;
import com.fenterix.inms.topoui.UIMenuItemData;
import com.fenterix.inms.topoui.UINEContextInfo;
import com.fenterix.inms.topoui.UTopoUIContext;
import com.fenterix.inms.topoui.custgroup.CustomizedGroupMgrV2;
import com.fenterix.inms.topoui.dlg.UIViewAUP;
import com.fenterix.inms.topoui.entity.UViewSymbol;
import com.fenterix.inms.topoui.intf.TView;
import com.fenterix.inms.topoui.link.LinkManager;
import com.fenterix.inms.topoui.link.UILinkContextInfo;
import com.fenterix.nms.custom.client.FeatureInfoClient;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.logdb.LogMgr;
import com.fenterix.nms.logdb.UserOPLog;
import com.fenterix.nms.logdb.UserOPLogMgr;
import com.fenterix.nms.util.MessageResourceAPI;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.SwingWorker;
import com.fenterix.util.misc.GUIDGenerator;

import java.awt.Component;
import java.awt.Point;
import java.util.Date;
import java.util.List;
import java.util.Vector;

public class ActionAgent {


	/**
	 * Returns true only when the menu action runs and reports success. Checks happen in a fixed
	 * order: privilege, resolving the ManagedElement, maintenance state, menu item lookup, DVM
	 * validity, then domain control. Only the privilege and maintenance failures reset the
	 * parent's cursor before showing their message.
	 */
	public static boolean launchDVM(Object target, UIMenuItemData menuitemdata,
			Component parent, String command, Object parameters) {

		if (!TopoUICommon.hasPrivilege("OpenDvM")) {
			SwingCommon.setCursorDefault(parent);
			SwingCommon.showErrorMessage(parent, TextResourceAPI.getString("no_privilege_to_operate"));
			return false;
		}


		UINEContextInfo neinfo = null;
		ManagedElement me = null;
		String strOriginalNEType = null;


		String neid = null;
		// A UMapLeaf gives its object id and a String is taken as the NE id itself; a
		// ManagedElement target skips this lookup below.
		if (target instanceof UMapLeaf) {
			neid = ((UMapLeaf) target).getObjId();
		} else if (target instanceof String) {
			neid = (String) target;
		}


		if (target instanceof ManagedElement) {
			me = (ManagedElement) target;
		} else {
			me = TServerAgent.getInstance().getMONodeByNEId(neid);
			if (me == null) {
				SwingCommon.showErrorMessage(parent, TextResourceAPI.getString("launchDVM_invalid_ne"));
				return false;
			}
		}


		strOriginalNEType = me.getType();
		neinfo = TopoUICommon.getNEContextInfo(me);


		// The maintenance check applies only when the feature info does not report
		// "not_open_dvm_under_maintenance" as disabled for this NE type.
		if (!FeatureInfoClient.getInstance().getFeatureInfo().isNEDisable(strOriginalNEType, "not_open_dvm_under_maintenance")) {
			if (MEStatusHolder.getInstance().isSymbolMaintenance(neinfo.objName)) {
				SwingCommon.setCursorDefault(parent);
				SwingCommon.showErrorMessage(parent, TextResourceAPI.getString("mo_in_maintenance_state_cannot_launch_dvm"));
				return false;
			}
		}


		// A caller-supplied menu item is used as is; otherwise it is looked up by NE type under
		// the "Device Management" entry, and a missing entry means the type has no device
		// management window.
		if (menuitemdata == null) {
			menuitemdata = UIMenuDataMgr.getInstance().getMenuItemData((short) 5, neinfo.neType, "Device Management");
		}


		if (menuitemdata == null) {
			SwingCommon.showErrorMessage(
					parent, 
					TextResourceAPI.getString("not_support_ne_type_cannot_launch_dvm_part1") + UTopoUIContext.getInstance().getMOTypeLabel(strOriginalNEType) + TextResourceAPI.getString("not_support_ne_type_cannot_launch_dvm_part2")
					);
			return false;
		}


		// Both this check and canDomainControl return null when the launch may go ahead, and
		// otherwise a message that is shown to the user.
		String strReturn = TopoUICommon.isDVMValid(me);
		if (strReturn != null) {
			SwingCommon.showErrorMessage(parent, strReturn);
			return false;
		}


		strReturn = TopoUICommon.canDomainControl(me.getObjectInstance());
		if (strReturn != null) {
			SwingCommon.showErrorMessage(parent, strReturn);
			return false;
		}




		// The command and parameters travel to the menu action inside the context object, so they
		// must be set before processMenuItemAction.
		neinfo.command=command;
		neinfo.parameters=parameters;

		UTopoUIContext.getInstance().setTopoCursorWait();
		boolean ret = UIMenuDataMgr.getInstance().processMenuItemAction(neinfo, menuitemdata);
		UTopoUIContext.getInstance().setTopoCursorDefault();

		return ret;
	}


	/**
	 * Only a String target is passed on as the key of the frame to close; any other target returns
	 * false without closing anything.
	 */
	public static boolean closeDVM(Object target){
		if(target instanceof String)
			return UIMenuDataMgr.getInstance().getDvmFrameMgr().closeDvmFrame((String)target);
		else
			return false;
	}






	public static void modifyLink(UMapLink link, boolean canModify) {
		UILinkContextInfo linkinfo = LinkManager.getInstance().getLinkContextInfo(link);
		// canModify selects operation type 2, otherwise 3. When triggerLinkOperation returns
		// false, the built-in UILinkAUP dialog is shown instead and listeners are notified with
		// the resulting link.
		int oprType = canModify ? 2 : 3;
		boolean rt = LinkManager.getInstance().triggerLinkOperation(Main.getInstance().getMainFrame(), linkinfo, oprType);


		if (!rt) {
			UILinkAUP dlg = new UILinkAUP(link);
			dlg.showDialog(Main.getInstance().getMainFrame(), true);
			TViewsManager.getInstance().notifyListeners(dlg.getLink(), 1);
		}
	}



	public static void openView(UViewSymbol viewSymbol) {
		TViewsManager.getInstance().openView(viewSymbol, null);
	}



	public static void modifyView(UViewSymbol viewSymbol, boolean changeBackgroundOnly) {
		UIViewAUP dlg = new UIViewAUP(viewSymbol, false, changeBackgroundOnly);
		dlg.showDialog(ClientEnv.instance().getMainFrame(), true);
		// A null result means the dialog produced no data, so no server call or notification is
		// made.
		ViewData data = (ViewData) dlg.getResult();
		if (data == null) {
			return;
		}
		String str = TServerAgent.getInstance().modifyView(data);
		if (str != null) {
			SwingCommon.showErrorMessage(ClientEnv.instance().getMainFrame(), str);
			return;
		}
		TViewsManager.getInstance().notifyListeners(data, 1);
	}



	/**
	 * Message resource id for the operation text written to the user operation log.
	 */
	private static final int Data_Sync = 136;

	public static void syncView(final UViewSymbol viewSymbol) {
		// The view is closed and reopened so that it is rebuilt from current data, and the sync is
		// then written to the user operation log. A failure while logging is only printed and does
		// not undo the reload.
		TViewsManager.getInstance().closeView(viewSymbol, true, true);
		openView(viewSymbol);
		try {
			String hostname = UTopoUIContext.getInstance().getClientIP();
			String username = UTopoUIContext.getInstance().getLoginUserName();
			Date logTime = new Date(System.currentTimeMillis());
			// The message resources are initialised for the client's language before the object
			// and operation strings are read.
			MessageResourceAPI.init(UTopoUIContext.getInstance().getLanguage(), "");

			String operateobj = MessageResourceAPI.getGeneralString("PHYSICAL_VIEW");
			String operation = MessageResourceAPI.getString(Data_Sync);
			String notation = "";

			UserOPLog log = new UserOPLog(3, hostname, hostname,
					username, operateobj, operation, notation);
			log.setTime(logTime);
			log.setLogStatus((short) 1);

			LogMgr logMgr = (LogMgr) NmsClientUtil.getBEAPI("LogFEMgr");
			UserOPLogMgr theUserOPLogMgr = logMgr.getUserOPLogMgrAPI();
			theUserOPLogMgr.log(log);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	/**
	 * Drops every NE id whose symbol is in maintenance. The info message appears only when exactly
	 * one id was given and it was dropped; with several ids, the filtered list is passed on to
	 * neAlarmSync whatever its size.
	 */
	public static void syncAlarms(Vector vToBeSynced) {
		Vector vNotInMaintenance = new Vector();
		for (int i=0;i<SwingCommon.getVectorLength(vToBeSynced);i++ ) {
			String neid = (String) vToBeSynced.elementAt(i);
			if (!MEStatusHolder.getInstance().isSymbolMaintenance(neid)) {
				vNotInMaintenance.addElement(neid);
			}
		}

		if (SwingCommon.getVectorLength(vToBeSynced) == 1 && SwingCommon.getVectorLength(vNotInMaintenance) == 0) {
			SwingCommon.showInfoMessage(ClientEnv.instance().getMainFrame(), TextResourceAPI.getString("mo_in_maintenance_state_cannot_sync_alarm"));
			return;
		}

		Main.getInstance().getFMLauncher().neAlarmSync(vNotInMaintenance);
	}


	/**
	 * Synchronous variant for callers that already own a worker dialog: a failure is appended to
	 * the caller's parallel vectors, with the label at the same index as its reason. node must be
	 * a UMapLeaf because it is cast.
	 */
	public static void addNodeInUserView(UMapSymbol node, USubMap submap, 
			StdWorkerDialog waitDialog, Vector vErrorTargets, Vector vErrorReasons) {

		waitDialog.setMessage(TextResourceAPI.getString("message_view_add_nodes", node.getLabel()));


		UMapSymbol neToCreated = createUserViewSymbol((UMapLeaf)node, submap, null);
		String strMessage = TServerAgent.getInstance().addSymbol(neToCreated);
		if (strMessage != null) {
			vErrorTargets.addElement(neToCreated.getLabel());
			vErrorReasons.addElement(strMessage);
		}

	}


	/**
	 * Asynchronous single-node copy. The server add happens in construct, and the view listeners
	 * are told about the result in finished.
	 */
	public static void addNodeInUserView(UMapSymbol node, final USubMap submap) {

		final UMapSymbol nodeFinal = node;

		SwingWorker job = new SwingWorker() {
			private StdWorkerDialog waitDialog = null;
			private Vector vErrorTargets = new Vector();
			private Vector vErrorReasons = new Vector();

			// construct sets waitDialog from the worker's user object, and finished uses it too,
			// so finished depends on construct having run first.
			public Object construct() {
				if (waitDialog == null)
					waitDialog = (StdWorkerDialog) getUserObject();

				Vector vRet = new Vector();

				waitDialog.setMessage(TextResourceAPI.getString("message_view_add_nodes", nodeFinal.getLabel()));


				UMapSymbol neToCreated = createUserViewSymbol((UMapLeaf)nodeFinal, submap, null);
				String strMessage = TServerAgent.getInstance().addSymbol(neToCreated);
				if (strMessage == null) {
					vRet.addElement(neToCreated);
				} else {
					vErrorTargets.addElement(neToCreated.getLabel());
					vErrorReasons.addElement(strMessage);
				}

				return vRet;
			}

			public void finished() {
				super.finished();

				waitDialog.close();
				Vector vCreated = (Vector) get();
				// Notifications 3 and 4 surround one notification 0 for each created symbol, so
				// listeners see all additions from one operation as a single batch.
				TViewsManager.getInstance().notifyListeners(null, 3);
				for (int i=0; i<SwingCommon.getVectorLength(vCreated); i++) {
					TViewsManager.getInstance().notifyListeners(vCreated.elementAt(i), 0);
				}
				TViewsManager.getInstance().notifyListeners(null, 4);

				String strMessage = null;
				if (vErrorTargets.size() != 0) {
					strMessage = SwingCommon.getMessageString(
							TextResourceAPI.getString("message_view_add_nodes_failed"),
							vErrorTargets, vErrorReasons);
				}
				if (strMessage != null) {
					SwingCommon.showInfoMessage(ClientEnv.instance().getMainFrame(), strMessage);
				}
			}
		};

		new StdWorkerDialog(ClientEnv.instance().getMainFrame(), job, TextResourceAPI.getString("title_waiting"), "...",
				true, true, 0);
	}


	/**
	 * When shouldCheckDulplicateInView is set, vNodes is filtered in place, so the caller's list
	 * loses the rejected nodes. startpoint must be non-null whenever nodes remain, because
	 * getPoint reads its coordinates.
	 */
	public static void addNodesInUserView(List vNodes, final USubMap submap, final Point startpoint, boolean shouldCheckDulplicateInView) {

		if (vNodes == null)
			return;


		if (shouldCheckDulplicateInView) {
			TView currentView = TViewsManager.getInstance().getViewByName(submap.getViewname());
			String strMessage = "";
			String strErrMsg = "";
			boolean hasInvalid = false; 

			// i advances only when a node is kept, because remove shifts the later elements down.
			// Example: with [A, B, C] and B already in the view, A is kept at i=0, B is removed at
			// i=1, and C, now at index 1, is checked next.
			for (int i=0; i<vNodes.size();) {

				UMapLeaf ne = (UMapLeaf)vNodes.get(i);
				UMapLeaf symbolLocal = (UMapLeaf) TopoUICommon.getLocalSymbol(ne);
				// A node with no local symbol is treated as one deleted by another client and is
				// reported separately from duplicates.
				if(symbolLocal==null){
					vNodes.remove(i);
					strErrMsg += ("\n" + ne.getLabel());
					hasInvalid=true;
					continue;
				}



				// A node is rejected if the target view already holds a symbol for the same
				// object, or if the customized group does not allow its NE type.
				boolean notAllowed = (currentView.getSymbolByObjId(ne.getObjId()) != null ||
						!CustomizedGroupMgrV2.getInstance().isNETypeAllowed(submap, ne));
				if (notAllowed) {
					hasInvalid=true;

					vNodes.remove(i);
					strMessage += ("\n" + ne.getLabel());
					continue;
				}
				i++;
			}
			// Up to two sections, for duplicates and for deleted nodes, are joined into one info
			// message, and the nodes that remain are still added.
			if(hasInvalid){
				String strMsg = "";
				if (strMessage.trim().length() != 0) {
					strMsg += (TextResourceAPI.getString("message_cutcopypaste_already_in_view", currentView.getViewSymbol().getLabel(),strMessage) + "\n");
				}

				if (strErrMsg.trim().length() != 0) {
					strMsg += (TextResourceAPI.getString("message_copypaste_ne_deleted_byother", currentView.getViewSymbol().getLabel()) + ": " + strErrMsg );
				}

				SwingCommon.showInfoMessage(ClientEnv.instance().getMainFrame(),strMsg);
			}
		}


		if (vNodes.size() == 0)
			return;

		SwingWorker job = new SwingWorker() {

			public Object construct() {
				if (waitDialog == null)
					waitDialog = (StdWorkerDialog) getUserObject();

				Vector vRet = new Vector();
				// Cancelling the dialog stops the loop before the next node; nodes already added
				// stay on the server and are still reported in finished.
				for (int i=0; i< SwingCommon.getVectorLength(vNodes) && !waitDialog.isCanceled(); i++) {

					UMapLeaf neInPhysicalView = (UMapLeaf) vNodes.get(i);
					waitDialog.setMessage(TextResourceAPI.getString("message_view_add_nodes", neInPhysicalView.getLabel()));


					// The list index sets each node's grid position, so the layout follows the
					// order of the filtered list.
					Point p = getPoint(startpoint, i);
					UMapLeaf neToCreated = createUserViewSymbol(neInPhysicalView, submap, p);


					String strMessage = TServerAgent.getInstance().addSymbol(neToCreated);   
					if (strMessage == null) {
						vRet.addElement(neToCreated);
					} else {
						vErrorTargets.addElement(neToCreated.getLabel());
						vErrorReasons.addElement(strMessage);
					}
				}

				return vRet;
			}

			private StdWorkerDialog waitDialog = null;
			public void finished() {
				super.finished();

				waitDialog.close();
				Vector vCreated = (Vector) get();
				TViewsManager.getInstance().notifyListeners(null, 3);
				for (int i=0; i<SwingCommon.getVectorLength(vCreated); i++) {
					TViewsManager.getInstance().notifyListeners(vCreated.elementAt(i), 0);
				}
				TViewsManager.getInstance().notifyListeners(null, 4);

				String strMessage = null;
				if (vErrorTargets.size() != 0) {
					strMessage = SwingCommon.getMessageString(
							TextResourceAPI.getString("message_view_add_nodes_failed"),
							vErrorTargets, vErrorReasons);
				}
				if (strMessage != null) {
					SwingCommon.showInfoMessage(
							ClientEnv.instance().getMainFrame(), strMessage);
				}
			}

			private Vector vErrorTargets = new Vector();
			private Vector vErrorReasons = new Vector();
		};

		new StdWorkerDialog(ClientEnv.instance().getMainFrame(), job, TextResourceAPI.getString("title_waiting"), "...",
				true, true, 0);
	}


	/**
	 * Finds the view that each group belongs to and hands off to the recursive copy, which reports
	 * failures through the caller's vectors.
	 */
	public static void addGroupInUserView(USubMap groupToCopy, USubMap submapTarget,
			StdWorkerDialog waitDialog, Vector vErrorTargets, Vector vErrorReasons) {

		TView viewSource = TViewsManager.getInstance().getBelongedView(groupToCopy);
		TView viewTarget = TViewsManager.getInstance().getBelongedView(submapTarget);

		addGroupInUserView(viewSource, groupToCopy, viewTarget, submapTarget,
				waitDialog, vErrorTargets, vErrorReasons);

	}


	/**
	 * Asynchronous group paste. Unlike the node copies, it sends no listener notifications and
	 * only reports failures under the paste-group error heading.
	 */
	public static void addGroupInUserView(final USubMap groupToCopy, final USubMap submapTarget, final Point startpoint) {

		final TView viewSource = TViewsManager.getInstance().getBelongedView(groupToCopy);
		final TView viewTarget = TViewsManager.getInstance().getBelongedView(submapTarget);

		SwingWorker job = new SwingWorker() {
			private StdWorkerDialog waitDialog = null;
			private Vector vErrorTargets = new Vector();
			private Vector vErrorReasons = new Vector();

			public Object construct() {
				if (waitDialog == null)
					waitDialog = (StdWorkerDialog) getUserObject();

				addGroupInUserView(viewSource, groupToCopy, viewTarget, submapTarget,
						waitDialog, vErrorTargets, vErrorReasons);
				return null;
			}


			public void finished() {
				super.finished();

				waitDialog.close();

				String strMessage = null;
				if (vErrorTargets.size() != 0) {
					strMessage = SwingCommon.getMessageString(
							TextResourceAPI.getString("message_cutcopypaste_pastegroup_error"),
							vErrorTargets, vErrorReasons);
				}
				if (strMessage != null) {
					SwingCommon.showInfoMessage(ClientEnv.instance().getMainFrame(),
							strMessage);
				}

			}
		};

		new StdWorkerDialog(ClientEnv.instance().getMainFrame(), job, TextResourceAPI.getString("title_waiting"), "...",
				true, true, 0);
	}


	private static void addGroupInUserView(TView viewSource, USubMap groupSource, TView viewTarget, USubMap groupTargetParent,
			StdWorkerDialog workerdlg, Vector vErrorTargets, Vector vErrorReasons) {

		// Groups are matched by label: if the target view already has a group with this label, the
		// whole subtree is skipped and reported once.
		USubMap groupInTargetView = TViewsManager.getInstance().getGroupByLabelInView(viewTarget, groupSource.getLabel());
		if (groupInTargetView != null) {
			vErrorTargets.addElement(groupSource.getLabel());
			vErrorReasons.addElement(TextResourceAPI.getString("message_cutcopypaste_pastegroup_already_exists"));
			return;
		}

		workerdlg.setMessage(TextResourceAPI.getString("message_cutcopypaste_pastegroup_prompt", groupSource.getLabel()));

		USubMap groupNew = new USubMap();
		groupSource.copyTo(groupNew);
		// The copy gets a fresh symbol id and is re-parented under the target group and view, so
		// it cannot collide with the source group's id.
		groupNew.setSymbolId("group+" + GUIDGenerator.getInstance().genNewID());
		groupNew.setParentSymbolId(groupTargetParent.getSymbolId());
		groupNew.setViewname(groupTargetParent.getViewname());
		String strMessage = TServerAgent.getInstance().createGroup(groupNew);
		// Children are copied only after the group itself is created on the server; if that fails,
		// no children are attempted.
		if (strMessage == null) {


			Vector vChildren = viewSource.getChildSymbols(groupSource);
			for (int i=0; i<SwingCommon.getVectorLength(vChildren); i++) {
				UMapSymbol symbol = (UMapSymbol) vChildren.elementAt(i);
				// Subgroups recurse with the new group as parent, so nesting of any depth is
				// copied top-down.
				if (TopoUICommon.isSymbolOfGroup(symbol)) {

					addGroupInUserView(viewSource, (USubMap) symbol, viewTarget, groupNew, workerdlg, vErrorTargets, vErrorReasons);
				} else if (TopoUICommon.isSymbolOfNE(symbol) && symbol.getParentSymbolId().equals(groupSource.getSymbolId())) {

					if (viewTarget.getSymbolByObjId(symbol.getObjId()) != null) {
						vErrorTargets.addElement(symbol.getLabel());
						vErrorReasons.addElement(TextResourceAPI.getString("message_cutcopypaste_pastegroup_already_exists"));
					} else {

						workerdlg.setMessage(TextResourceAPI.getString("message_cutcopypaste_pastegroup_prompt", symbol.getLabel()));
						UMapLeaf neToCreated = createUserViewSymbol((UMapLeaf)symbol, groupNew, null);
						strMessage = TServerAgent.getInstance().addSymbol(neToCreated);

						// strMessage is reused for each child, and a failed child is recorded
						// without stopping its siblings.
						if (strMessage != null) {
							vErrorTargets.addElement(symbol.getLabel());
							vErrorReasons.addElement(strMessage);
						}
					}
				}
			}

		} else {
			vErrorTargets.addElement(groupSource.getLabel());
			vErrorReasons.addElement(strMessage);
		}
	}


	/**
	 * Copies the object identity (id, type, label, managed flag, IP address) from the source leaf
	 * into a new symbol placed under groupParent in that group's view.
	 */
	private static UMapLeaf createUserViewSymbol(UMapLeaf neInOtherView, USubMap groupParent, Point position) {
		UMapLeaf neToCreated = new UMapLeaf();
		// a symbol of its own in the view, as a new group gets one; the server keys symbols by it
		neToCreated.setSymbolId("node+" + GUIDGenerator.getInstance().genNewID());
		neToCreated.setParentSymbolId(groupParent.getSymbolId());
		neToCreated.setViewname(groupParent.getViewname());
		neToCreated.setObjId(neInOtherView.getObjId());
		neToCreated.setObjType(neInOtherView.getObjType());
		neToCreated.setLabel(neInOtherView.getLabel());
		neToCreated.setManaged(neInOtherView.isManaged());
		neToCreated.setIpAddress(neInOtherView.getIpAddress());


		// An explicit position overrides the coordinates; with null, the node keeps the
		// coordinates it had in the source view.
		if (position != null) {
			neToCreated.setX(position.x);
			neToCreated.setY(position.y);
		} else {
			neToCreated.setX(neInOtherView.getX());
			neToCreated.setY(neInOtherView.getY());
		}

		return neToCreated;
	}


	// lays nodes out in a grid of 8 columns, 80 pixels apart, starting at begin
	private static Point getPoint(Point begin, int number){

		// Example: number 10 gives column 2 and row 1, so the point is (begin.x + 160, begin.y +
		// 80); number 8 starts the second row at (begin.x, begin.y + 80).
		int xCount = number % 8;
		int yCount = number / 8;

		int x = xCount*80 + begin.x;
		int y = yCount*80 + begin.y;

		return new Point(x,y);
	}

}
