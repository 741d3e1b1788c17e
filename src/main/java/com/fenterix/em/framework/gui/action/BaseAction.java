package com.fenterix.em.framework.gui.action;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.util.MessageDialog;
import com.fenterix.em.framework.util.OperationCanceledException;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * An action of a device manager. executeAction does the work; a canceled operation ends quietly,
 * any other failure is shown to the user.
 */
public abstract class BaseAction extends AbstractAction {
    protected IApplication fApplication;

    public BaseAction(IApplication anApplication) {
        fApplication = anApplication;
    }

    public abstract void executeAction(ActionEvent e) throws Exception;

    /**
     * Every Exception stops here, so none reaches the Swing event thread; the cancel catch must
     * stay first, or a cancel would show the failure dialog.
     */
    public void actionPerformed(ActionEvent e) {
        try {
            executeAction(e);
        } catch (OperationCanceledException ex) {
            // the user canceled
        } catch (Exception ex) {
            ex.printStackTrace();
            MessageDialog.showOperationFailedDialog(fApplication);
        }
    }
}
