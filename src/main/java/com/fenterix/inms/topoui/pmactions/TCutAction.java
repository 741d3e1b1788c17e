/*
 * Stores all selected symbols in the shared "TClipBoard" resource under code 1, doing nothing when
 * that resource is absent. The status is 2 unless one group or only NEs are selected, all in the
 * same view, by a user with topology management permission, and TCutPasteCheckMgr finds nothing
 * against cutting the first symbol.
 */
package com.fenterix.inms.topoui.pmactions;

import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.TCutPasteCheckMgr;
import com.fenterix.inms.topoui.trans.TClipBoard;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.inms.topoui.v2.MenuItemAction;

/**
 * Action to cut selection to clipboard
 */
public class TCutAction extends MenuItemAction
{
	public void performAction()
	{
		TClipBoard clip = (TClipBoard)Main.getInstance().getResourceHolder("TClipBoard");
        if (clip != null)
        {
		    clip.setClipBoardValue(1, selection.getAllSelectedSymbols());
        }
	}

	public int judgeStatus()
	{
		if (selection.isOnlyOneGroupSelected() || selection.areAllSelectedNEs())
		{
			if (selection.isAllInSameView() && ClientEnv.instance().hasTopoManagementPermission())
			{
				UMapSymbol sym = selection.getFirstSymbol();

				// Only the first selected symbol is checked; a non-null answer from canBeCutted
				// means 2, null means 3.
				if (TCutPasteCheckMgr.getInstace().canBeCutted(sym, sym.getObjType()) != null)
				{
					return 2;
				}
				else
				{
					return 3;
				}
			}
			else
			{
				return 2;
			}
		}
		else
		{
			return super.judgeStatus();
		}
	}
}
