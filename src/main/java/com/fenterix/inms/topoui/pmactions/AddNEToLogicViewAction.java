/*
 * Decides when the add-to-logic-view menu item is offered, and opens the dialog that adds the
 * selected symbols to a logic view. judgeStatus enables it for a non-link symbol of the physical
 * view, but only when at least one non-physical view exists. performAction builds the dialog
 * inside a SwingWorker while a wait dialog is shown, and displays it from the worker's finished
 * step.
 */
package com.fenterix.inms.topoui.pmactions;

import com.fenterix.common.topo.model.UMapLink;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.NEIntoLogicViewDialog;
import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.intf.TView;
import com.fenterix.inms.topoui.v2.MenuItemAction;
import com.fenterix.inms.topoui.v2.TViewsManager;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.SwingWorker;

import java.util.Vector;

public class AddNEToLogicViewAction extends MenuItemAction {
	
	public int judgeStatus() {

		UMapSymbol symbol = selection.getFirstSymbol();

		if (symbol == null)
		    return FORBIDDEN;

		if (TopoUICommon.isSymbolOfView(symbol)) {
		    return FORBIDDEN;
		}

		TViewsManager manager = TViewsManager.getInstance();
		// A non-link physical-view symbol gets ENABLE only if existLogicView finds a view other
		// than the physical root. The else pairs with the inner if, so every other symbol falls
		// through to the inherited check.
		if (manager.isBelongToPhysicalView(symbol) && !(symbol instanceof UMapLink)) 
			if(!existLogicView())
			return FORBIDDEN;
		else
			return ENABLE;
		
		
		return super.judgeStatus();
	}

	/**
	 * This function perform detailed action responding to the mouse-click
	 * event.
	 * In concrete class, you need implement this function to realize
	 * the specific function triggered by mouse-click event.
	 */
	public void performAction() {

		SwingWorker news = new SwingWorker() {
			public Object construct() {
				if(waitDialog == null)
					waitDialog = (StdWorkerDialog)getUserObject();
				Vector symbols = selection.getAllSelectedSymbols();
				try {
					// If building the dialog throws, an error message is shown and dlg stays null,
					// so finished closes the wait dialog and shows nothing.
					dlg = new NEIntoLogicViewDialog(Main.getInstance().getMainFrame(),symbols);
				} catch (Exception e) {
					e.printStackTrace();
					SwingCommon.showErrorMessage(Main.getInstance().getMainFrame(),
							TextResourceAPI.getString("init_Add_Into_LogicView_fail"));
					System.out.println(e.getMessage());
					System.err.println("Init the add ne into logicview is fail");
				}
				return null;
			}

			public void finished() {
				super.finished();
				waitDialog.close();
				if(dlg!=null)
				dlg.showDialog();
			}
			private StdWorkerDialog waitDialog = null;
			private NEIntoLogicViewDialog dlg = null;
		};
		
		new StdWorkerDialog(Main.getInstance().getMainFrame(),
				news, TextResourceAPI.getString("title_waiting"), 
				TextResourceAPI.getString("init_logicView_Data"), true, true, 0);
		
		super.performAction();
	}
	
	private boolean existLogicView() 
	{
		Vector allView = TViewsManager.getInstance().getAllViews();
	      for (int i = 0; i < allView.size(); i++) {
	          // Returns true at the first view whose view symbol is not the physical view root; an
	          // empty view list gives false.
	          if (!TopoUICommon.isPhysicalViewRoot(((TView)allView.get(i)).getViewSymbol())) {
	        	  return true;
	          }
	      }
	      return false;
	}

	
}
