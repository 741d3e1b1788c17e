package com.fenterix.inms.topoui.pmactions;

import com.fenterix.common.topo.model.ViewData;
import com.fenterix.inms.topoui.dlg.UIViewAUP;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.inms.topoui.v2.MenuItemAction;
import com.fenterix.inms.topoui.v2.TServerAgent;
import com.fenterix.inms.topoui.v2.TViewsManager;
import com.fenterix.util.SwingCommon;

import javax.swing.JFrame;

/**
 * This class stands for the action to create a view.
 *
 */
public class CreateViewAction
    extends MenuItemAction {


    /**
     * This function perform detailed action responding to the mouse-click
     * event.
     * In concrete class, you need implement this function to realize
     * the specific function triggered by mouse-click event.
     */
    public void performAction() {

        UIViewAUP dlg = new UIViewAUP();

        JFrame frame = ClientEnv.instance().getMainFrame();
        dlg.showDialog(frame, true);

        // A null result means the dialog closed without data, and nothing is sent to the server.
        ViewData data = (ViewData) dlg.getResult();

        if (data == null)
            return;

        // Send message to server and wait reply result.
        String msg = TServerAgent.getInstance().createView(data);

        // createView() returns an error message on failure and null on success. Listeners hear of
        // the new view, with code 0, only on success.
        if (msg != null) {
            SwingCommon.showErrorMessage(ClientEnv.instance().getMainFrame(),
                                         msg);
            return;
        }
        TViewsManager.getInstance().notifyListeners(
        data, 0);
    }

    /**
     * This function judges the status of the menuitem according to the selection.
     * In concrete class, you need implement this function to realize judgment.
     *
     * @return the judgment result, it should be one of DISABLE, ENABLE, FORBIDDEN;
     *  DISABLE stands for menuitem is disable currently. i.e. it is not allowed
     *   to do this action at present, the menuitem should be displayed gray.
     *  ENABLE stands for menuitem is enabled currently. i.e. it is allowed to
     *   do this action at present, the menuitem should be displayed enable.
     *  FORBIDDEN stands for menuitem is hidden now! i.e. the menu item should
     *   not be displayed at all at present.
     */
    public int judgeStatus() {
        // Always enabled, whatever the selection; performAction() uses no selection or group.
        return ENABLE;
    }

}
