package com.fenterix.em.standard.gui.action;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.IEditorDialog;
import com.fenterix.em.framework.gui.action.BaseAction;

import java.awt.event.ActionEvent;

/**
 * The action of a function tree node: it opens the node's editor dialog, which the subclass
 * supplies (modal or not).
 */
public abstract class FunctionTreeNodeAction extends BaseAction {
    public FunctionTreeNodeAction(IApplication anApplication) {
        super(anApplication);
    }

    protected abstract IEditorDialog getEditorDialog();

    public void executeAction(ActionEvent e) throws Exception {
        // With a modal dialog, setVisible(true) blocks here until the dialog is closed; a
        // non-modal dialog returns at once.
        getEditorDialog().setVisible(true);
    }
}
