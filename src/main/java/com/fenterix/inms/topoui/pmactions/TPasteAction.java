/*
 * Pastes the shared clipboard's contents into a destination group that judgeStatus chooses and
 * stores in groupPasteDest, so judgeStatus has to run before performAction. A cut moves either one
 * group (moveGroupToAnotherGroup, then changeParentSymbolOfGroup) or a set of NEs
 * (moveNEsToAnotherGroup, then changeParentSymbolOfNEs). Each move screens its items locally, then
 * changes parent ids on the server in a SwingWorker driven by a StdWorkerDialog, and updates local
 * symbols and listeners only after the server answers. A copy adds one group or the nodes through
 * ActionAgent and empties the clipboard at once.
 */
package com.fenterix.inms.topoui.pmactions;

import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.custgroup.CustomizedGroupMgrV2;
import com.fenterix.inms.topoui.listview.EditLockManager;
import com.fenterix.inms.topoui.trans.TClipBoard;
import com.fenterix.inms.topoui.v2.ActionAgent;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.inms.topoui.v2.MenuItemAction;
import com.fenterix.inms.topoui.v2.TDesktopManager;
import com.fenterix.inms.topoui.v2.TServerAgent;
import com.fenterix.inms.topoui.v2.TViewsManager;
import com.fenterix.util.Debugger;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.SwingWorker;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.util.Vector;

/**
 * Action to paste objects from clipboard
 */
public class TPasteAction extends MenuItemAction
{
	public void performAction()
	{
		// The privilege check uses the destination from the last judgeStatus call; if it fails,
		// nothing is pasted and the clipboard keeps its contents.
		if (!EditLockManager.getInstance().judgePrivilege(ClientEnv.instance().getMainFrame(), groupPasteDest, true, true))
		{
			return;
		}

		TClipBoard clip = (TClipBoard)Main.getInstance().getResourceHolder("TClipBoard");
        if (clip == null)
        {
            return;
        }

		if (clip.isCutAction())
		{
            Vector vToBePasted = clip.getContents();

            // A cut holding exactly one USubMap is a group move; any other content is treated as
            // NEs, which moveNEsToAnotherGroup casts one by one to UMapLeaf.
            if(vToBePasted.size() == 1 && vToBePasted.elementAt(0) instanceof USubMap)
            {
                USubMap groupToBeMoved = (USubMap)vToBePasted.elementAt(0);
                this.moveGroupToAnotherGroup(groupPasteDest, groupToBeMoved);
            }
            else // must be NEs
            {
                moveNEsToAnotherGroup(groupPasteDest, vToBePasted);
            }
		}
		else if (clip.isCopyAction())
		{
            if(clip.containOnlyOneGroup())
            {
                // A copied group's type must be allowed under the destination; if it is not, the
                // constraint message is shown, and the clipboard is still emptied below.
                if(CustomizedGroupMgrV2.getInstance().isGroupTypeAllowed(groupPasteDest,
                    ((USubMap)clip.getContents().elementAt(0)).getObjType()))
                {
                    // The group is copied into a fresh USubMap, so setting the coordinates below
                    // moves the copy and not the clipboard's symbol.
                    USubMap groupToCopy = new USubMap();
                    ((USubMap)clip.getContents().elementAt(0)).copyTo(groupToCopy);
                    // The tree's popup gives no click point: the copy keeps the group's position.
                    Point clickpoint = this.selection.getClickPoint() != null ? this.selection.getClickPoint() : new Point(groupToCopy.getX(), groupToCopy.getY());
                    groupToCopy.setX( clickpoint.x );
                    groupToCopy.setY( clickpoint.y );
                    ActionAgent.addGroupInUserView(groupToCopy, groupPasteDest, clickpoint);
                }
                else
                {
                    SwingCommon.showInfoMessage(ClientEnv.instance().getMainFrame(), TextResourceAPI.getString("message_move_group_constraint",((USubMap)clip.getContents().elementAt(0)).getLabel(), groupPasteDest.getLabel()));
                }
            }
            else
            {
			    // Any copy other than a single group goes to ActionAgent with the raw click point,
			    // which is null when the tree's popup was used.
			    ActionAgent.addNodesInUserView(clip.getContents(), groupPasteDest, this.selection.getClickPoint(), true);
            }

			// Paste resets the action to none
			clip.empty();
		}
	}

	public int judgeStatus()
	{
		// The item applies with one group selected, or with nothing selected on a map, in which
		// case the paste goes into the group shown by the active desktop item.
		if (selection.isOnlyOneGroupSelected() || (selection.isSelectedOnMap() && selection.getSelectedCount() == 0))
		{
			if (selection.getSelectedCount() == 1)
			{
				// Side effect: the group stored here is the one performAction pastes into later.
				groupPasteDest = (USubMap)selection.getFirstSymbol();
			}
			else if (selection.getSelectedCount() == 0)
			{
				groupPasteDest = TDesktopManager.getInstance().getActiveDesktopItem().getTargetGroup();
			}

			// Without the map edit lock on the destination, the status is 2 whatever the clipboard
			// holds.
			if (!EditLockManager.getInstance().hasMapEditLock(groupPasteDest))
			{
				return 2;
			}

			TClipBoard clip = (TClipBoard)Main.getInstance().getResourceHolder("TClipBoard");

			// Example: contents cut from view A give 3 when pasted into a group of view A and 2
			// for view B; copied contents give 3 only in a different view that is not part of the
			// physical view.
			boolean isSourceDestInSameView = SwingCommon.isStringEqual(clip.getContentBelongedViewName(), groupPasteDest.getViewname());

			if (clip.isCutAction() && isSourceDestInSameView)
			{
				return 3;
			}
			else if (clip.isCopyAction() && !isSourceDestInSameView)
			{
				// copying into another view is allowed unless the dest group belongs to the physical view
				if (!TViewsManager.getInstance().isBelongToPhysicalView(groupPasteDest))
				{
					return 3;
				}
			}

			return 2;
		}
		else
		{
			return super.judgeStatus();
		}
	}

    private void moveGroupToAnotherGroup(USubMap groupDest, USubMap groupToBeMoved)
    {
		// This is a group to group move.

        // get the local symbol
        USubMap symbolLocal = (USubMap)TopoUICommon.getLocalSymbol(groupToBeMoved);
        // A null local symbol means the group no longer exists locally, so the clipboard is
        // emptied because its content is stale.
        if (symbolLocal == null)
        {
            String msg = TextResourceAPI.getString("message_cutcopypaste_group_deleted_byother");
            SwingCommon.showErrorMessage(ClientEnv.instance().getMainFrame(), msg);
            TClipBoard clip = (TClipBoard)Main.getInstance().getResourceHolder("TClipBoard");
            clip.empty();
            return;
        }

		// Rejects moving a group onto itself, or when isDescendant(groupDest, groupToBeMoved)
		// holds.
		if (groupDest == groupToBeMoved || TViewsManager.getInstance().isDescendant(groupDest, groupToBeMoved))
		{
			String msg = TextResourceAPI.getString("message_cutcopypaste_move_group_invalid");
			SwingCommon.showErrorMessage(ClientEnv.instance().getMainFrame(), msg);
			return;
		}

		// Check if the group is already under the dest group.
		if (SwingCommon.isStringEqual(groupToBeMoved.getParentSymbolId(), groupDest.getSymbolId()))
		{
			// A group already under the destination would not change, so only an info message is
			// shown and the clipboard is kept.
			String str = TextResourceAPI.getString("message_group_already_under_the_target", groupToBeMoved.getLabel(), groupDest.getLabel());
			SwingCommon.showInfoMessage(ClientEnv.instance().getMainFrame(), str);
			return;
		}

         // check the group type restrictions
        if (!CustomizedGroupMgrV2.getInstance().isGroupTypeAllowed(groupDest, groupToBeMoved.getObjType()))
        {
            String str = TextResourceAPI.getString("message_move_group_constraint", groupToBeMoved.getLabel(), groupDest.getLabel());

            SwingCommon.showInfoMessage(ClientEnv.instance().getMainFrame(), str);
            return;
        }

		// Check the edit privilege
		if (!EditLockManager.getInstance().judgePrivilege(ClientEnv.instance().getMainFrame(), symbolLocal, false, true))
		{
			// show message and return;
			USubMap groupParent = TopoUICommon.getParentGroup(groupToBeMoved);
			// Privilege is checked on the local symbol of the moved group, but the message names
			// that group's parent group.
			String msg = TextResourceAPI.getString("message_cutcopypaste_have_no_privilege", groupParent.getLabel());
			SwingCommon.showInfoMessage(ClientEnv.instance().getMainFrame(), msg);
			return;
		}

        // The clipboard's symbol, not the local one, is the object changed and sent to the server.
        this.changeParentSymbolOfGroup(groupToBeMoved, groupDest);
    }

	private void changeParentSymbolOfGroup(final USubMap groupToMove, final USubMap groupDestination)
	{
		if (groupToMove == null) return;

		SwingWorker job = new SwingWorker()
						  {
			// These keep the parent id and position from before construct changed them, so
			// finished can roll back on failure and pass the old parent to listeners.
			private String oldParentSymbolId = null;
			private int oldX;
			private int oldY;

			// The group object is changed before the server call, so its new parent and position
			// are visible locally until finished either keeps them or restores the old ones.
			public Object construct()
			{
				// Remember the old parent for the listeners
				oldParentSymbolId = groupToMove.getParentSymbolId();
				oldX = groupToMove.getX();
				oldY = groupToMove.getY();
				String newParentSymbolId = groupDestination.getSymbolId();

				groupToMove.setParentSymbolId(newParentSymbolId);

                // Set the position
                getPosition(groupToMove);

				// finished treats a String result as an error message and any other result as
				// success.
				return TServerAgent.getInstance().modifyGroup(groupToMove);
			}

			public void finished()
			{
				super.finished();

				// Close the dialog from wait.
				if (getUserObject() instanceof StdWorkerDialog)
				{
					// The worker's user object, when it is a StdWorkerDialog, is closed before any
					// message or notification.
					StdWorkerDialog dlg = (StdWorkerDialog)getUserObject();
					dlg.close();
				}

				Object objRet = get();
				if (objRet instanceof String)
				{
					String strRet = (String)objRet;
					// Rollback restores the parent id and both coordinates saved in construct.
					groupToMove.setParentSymbolId(oldParentSymbolId);
					groupToMove.setX(oldX);
					groupToMove.setY(oldY);
					SwingCommon.showErrorMessage(ClientEnv.instance().getMainFrame(), strRet);
					return;
				}

				Debugger.startTiming("after moveGroupToGroup");

				// modify local resource and notify
				Vector vAllRelatedSymbols = TViewsManager.getInstance().getAllNodesUnderGroup(groupToMove);

				// The resulting vector order is oldParentSymbolId, then the moved group, then
				// every node under it, and listeners receive it with code 5.
				vAllRelatedSymbols.insertElementAt(groupToMove, 0); // the position changes
				vAllRelatedSymbols.insertElementAt(oldParentSymbolId, 0); // the old parent symbol id goes first

				TViewsManager.getInstance().notifyListeners(vAllRelatedSymbols, 5);

				// The clipboard is emptied only on success, so a failed move keeps the cut
				// available.
				TClipBoard clip = (TClipBoard)Main.getInstance().getResourceHolder("TClipBoard");
		        clip.empty();

				Debugger.endTiming("after moveGroupToGroup");

			} // end of finished()
		};

		new StdWorkerDialog(ClientEnv.instance().getMainFrame(), job, TextResourceAPI.getString("title_waiting"), TextResourceAPI.getString("Changing the owning group of the selected NEs") + "...", true, 0);
	}

    /**
     * Writes the selection's click point into the symbol's coordinates and truncates each to int,
     * e.g. (120.7, 40.2) becomes (120, 40).
     */
    private void getPosition(final UMapSymbol symbol)
    {
        Point2D point = selection.getClickPoint();
        // The tree's popup gives no click point: the symbol keeps its position.
        if (point == null) return;
        symbol.setX((int)point.getX());
        symbol.setY((int)point.getY());
    }

	private void moveNEsToAnotherGroup(USubMap groupDest, Vector vNEsToBeMoved)
	{
		// bHasFiltered marks that at least one NE was dropped; strMessage gains one "\n label:
		// reason" line per dropped NE.
		boolean bHasFiltered = false;
		String strMessage = "";

		Vector vInvalidNEs = new Vector();
		// NEs missing locally are kept apart from the other rejects so the case where all of them
		// are missing can be detected.
		Vector vRemovedNEs = new Vector();

		// Each NE gets only its first failing check: missing locally, no edit privilege on its
		// current parent group, type not allowed in the destination, or already under the
		// destination.
		for (int i = 0; i < SwingCommon.getVectorLength(vNEsToBeMoved); i++)
		{
			UMapLeaf ne = (UMapLeaf)vNEsToBeMoved.elementAt(i);

			USubMap groupParent = TopoUICommon.getParentGroup(ne);
            // get the local symbol
            UMapLeaf symbolLocal = (UMapLeaf)TopoUICommon.getLocalSymbol(ne);

            if (symbolLocal == null)
            {
				bHasFiltered = true;
				String msg = TextResourceAPI.getString("message_cutpaste_ne_deleted_byother", groupParent.getLabel());
				strMessage += "\n" + ne.getLabel() + ": "  + msg;
                vRemovedNEs.addElement(ne);
            }
			else if (!EditLockManager.getInstance().judgePrivilege(ClientEnv.instance().getMainFrame(), groupParent, false, true))
			{
			    // check the edit privilege
				bHasFiltered = true;
				String msg = TextResourceAPI.getString("message_cutcopypaste_have_no_privilege", groupParent.getLabel());
				strMessage += "\n" + ne.getLabel() + ": "  + msg;
				vInvalidNEs.addElement(ne);
			}
			else if (!CustomizedGroupMgrV2.getInstance().isNETypeAllowed(groupDest, ne))
			{
				// check the NE type restrictions
				bHasFiltered = true;
				String msg = TextResourceAPI.getString("message_cutcopypaste_ne_not_allowed_in_group", groupDest.getLabel());
				strMessage += "\n" + ne.getLabel() + ": "  + msg;
				vInvalidNEs.addElement(ne);
			}
			else if (SwingCommon.isStringEqual(groupDest.getSymbolId(), ne.getParentSymbolId()))
			{
				bHasFiltered = true;
				String msg = TextResourceAPI.getString("message_cutcopypaste_already_under_group", groupDest.getLabel());
				strMessage += "\n" + ne.getLabel() + ": "  + msg;
				vInvalidNEs.addElement(ne);
			}
		} // end of checking

		// Remove the invalid NEs from pasting if necessary
		if (bHasFiltered)
		{
			String str = TextResourceAPI.getString("message_cutcopypaste_cannot_move_ne", SwingCommon.getTailedString(strMessage, ';'));
			SwingCommon.showErrorMessage(ClientEnv.instance().getMainFrame(), str);
			// If check error happened, just remove those NEs
            if (vRemovedNEs.size() == vNEsToBeMoved.size())
            {
                // if all selected object are removed, clear the clipboard
                TClipBoard clip = (TClipBoard)Main.getInstance().getResourceHolder("TClipBoard");
                clip.empty();
                return;
            }
			// Only when every NE is missing locally is the clipboard emptied; otherwise the
			// dropped NEs are removed from vNEsToBeMoved itself and the rest go on.
			for (int i = 0; i < vInvalidNEs.size(); i++)
			{
				vNEsToBeMoved.removeElement(vInvalidNEs.elementAt(i));
			}
            for (int i = 0; i < vRemovedNEs.size(); i++)
            {
                vNEsToBeMoved.removeElement(vRemovedNEs.elementAt(i));
            }
		}
		// When every NE was dropped and at least one was not missing locally, the method returns
		// here and leaves the clipboard filled.
		if (SwingCommon.getVectorLength(vNEsToBeMoved) == 0)
		{
			// If every selected node has invalid error and be filtered out. just return.
			return;
		}

		Debugger.startTiming(3);

		Vector vNewParentSymbolIds = new Vector();
		// One destination id per NE, because changeParentSymbolOfNEs pairs the two vectors by
		// index.
		for (int i = 0; i < SwingCommon.getVectorLength(vNEsToBeMoved); i++)
		{
			vNewParentSymbolIds.addElement(groupDest.getSymbolId());
		}

		changeParentSymbolOfNEs(vNEsToBeMoved, vNewParentSymbolIds);

		Debugger.endTiming("Move NEs to Group: " + SwingCommon.getVectorLength(vNEsToBeMoved) + "---", 3);
	}

	/**
	 * Moves the given NEs under their new parent groups, placing them
	 * relative to the click point.
	 */
	public void changeParentSymbolOfNEs(Vector vOldMapLeafs, Vector vNewParentSymbolIds)
	{
		// Element i of vNewParentSymbolIds is the new parent of element i of vOldMapLeafs, and the
		// server's result vector is read with the same index.
		if (SwingCommon.getVectorLength(vOldMapLeafs) == 0) return;

        // The tree's popup gives no click point: the NEs keep their positions (no shift from the
        // first NE's).
        Point2D point = selection.getClickPoint();
        // New positions keep each NE's offset from the first NE: with the first at (100, 50),
        // another at (130, 80) and a click at (200, 200), they move to (200, 200) and (230, 230).
        final int clickX = point == null ? ((UMapSymbol)vOldMapLeafs.get(0)).getX() : (int) point.getX();
        final int clickY = point == null ? ((UMapSymbol)vOldMapLeafs.get(0)).getY() : (int) point.getY();

        UMapSymbol firstSymbol = (UMapSymbol)vOldMapLeafs.get(0);
        final int originX = firstSymbol.getX();
        final int originY = firstSymbol.getY();

        // Holds the edited copies that are sent to the server; the original symbols are not
        // touched until finished.
        final Vector vChangedLeafList = new Vector(SwingCommon.getVectorLength(vOldMapLeafs));
		SwingWorker job = new SwingWorker()
						  {
			public Object construct()
			{
				for (int i = 0; i < SwingCommon.getVectorLength(vOldMapLeafs); i++)
				{
                    // Working on a copy means a server refusal leaves the local symbol unchanged.
                    UMapLeaf changedLeaf = new UMapLeaf();
                    ((UMapLeaf)vOldMapLeafs.elementAt(i)).copyTo(changedLeaf);
			        computePosition(changedLeaf, clickX, clickY, originX, originY);
                    vChangedLeafList.add(changedLeaf);
				}
				// finished expects an Exception, or a Vector holding one entry per NE that is null
				// when the move succeeded and a text resource key when it was refused.
				return TServerAgent.getInstance().changeParentSymbolIdOfNEs(vChangedLeafList, vNewParentSymbolIds);
			}

			public void finished()
			{
				super.finished();

				// Close the dialog from wait.
				if (getUserObject() instanceof StdWorkerDialog)
				{
					StdWorkerDialog dlg = (StdWorkerDialog)getUserObject();
					dlg.close();
				}

				Object objRet = get();
                // An Exception result stops before any local change, and the clipboard keeps its
                // contents.
                if (objRet instanceof Exception)
                {
                    SwingCommon.showErrorMessage(ClientEnv.instance().getMainFrame(), ((Exception)objRet).getMessage());
                    return;
                }
				Vector vRet = (Vector)objRet;

				// Collect the NEs the server refused to move.
				String strMessage = "";

				Debugger.startTiming("after moveNEToGroup");
				// The notifications for each NE are bracketed by code 3 before them and code 4
				// after them, both sent with null.
				TViewsManager.getInstance().notifyListeners(null, 3);
				for (int i = 0; i < SwingCommon.getVectorLength(vOldMapLeafs); i++)
				{
					// For each accepted NE, listeners get code 2 before its parent id changes and
					// code 0 after; only the parent id of the original is updated, while the new
					// position exists only in the copy sent to the server.
					UMapLeaf ne = (UMapLeaf)vOldMapLeafs.elementAt(i);

					UMapLeaf changeNe = (UMapLeaf)vChangedLeafList.elementAt(i);

					// A null vRet means every NE was accepted; a non-null entry names the resource
					// key for why that NE was refused, and that NE keeps its old parent.
					if (vRet != null && vRet.elementAt(i) != null)
					{
						strMessage += "\n" + ne.getLabel() + ": "  + TextResourceAPI.getString((String)vRet.elementAt(i));
						continue;
					}

					// keep track of the change.
					TViewsManager.getInstance().notifyListeners(ne, 2);

					// modify local resource and notify listeners
					ne.setParentSymbolId((String)vNewParentSymbolIds.elementAt(i));

					// keep track of the change.
					TViewsManager.getInstance().notifyListeners(ne, 0);
				}
				TViewsManager.getInstance().notifyListeners(null, 4);

				// The clipboard is emptied even when the server refused some or all NEs; the
				// refusals are then reported together in one message.
				TClipBoard clip = (TClipBoard)Main.getInstance().getResourceHolder("TClipBoard");
				clip.empty();
				Debugger.endTiming("after moveNEToGroup");

				if (!SwingCommon.isStringNull(strMessage))
				{
					SwingCommon.showErrorMessage(ClientEnv.instance().getMainFrame(), TextResourceAPI.getString("The owning group of the following NEs can not be changed") + ":" + strMessage);
				}

			}
		};

		new StdWorkerDialog(ClientEnv.instance().getMainFrame(), job, TextResourceAPI.getString("title_waiting"), TextResourceAPI.getString("Changing the owning group of the selected NEs") + "...", true, 0);
	}

    /**
     * Each coordinate becomes neworigin + (current - origin), so the symbol moves by the same
     * amount as the anchor.
     */
    private void computePosition(final UMapSymbol symbol, int neworiginX, int neworiginY, int originX, int originY)
    {
        int intervalX = symbol.getX() - originX;
        int intervalY = symbol.getY() - originY;

        symbol.setX(neworiginX+intervalX);
        symbol.setY(neworiginY+intervalY);
    }

	/**
	 * Set by judgeStatus when one group, or nothing on a map, is selected, and read by
	 * performAction; it stays null until then.
	 */
	private USubMap groupPasteDest = null;

}
