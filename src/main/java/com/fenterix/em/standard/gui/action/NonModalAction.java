/*
 * Builds a non-modal editor dialog for one function tree node. The active device manager's GUI
 * composer turns the node into a panel, and the dialog shows that panel under the node's user
 * object as its title.
 */
package com.fenterix.em.standard.gui.action;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.IEditorDialog;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.framework.gui.swing.tree.FunctionTreeNode;
import com.fenterix.em.standard.gui.EditorDialog;
import com.fenterix.em.standard.gui.GuiComposer;

/**
 * Class NonModalAction. Handles the actions performed on a function tree node
 * using a non modal editor dialog.
 */
public class NonModalAction extends FunctionTreeNodeAction {
    protected FunctionTreeNode fNode = null;

    public NonModalAction(IApplication anApplication, FunctionTreeNode aNode) {
        super(anApplication);
        fNode = aNode;
    }

    @Override
    protected IEditorDialog getEditorDialog() {
        // Each call creates a new dialog and a new panel, since nothing is cached.
        EditorDialog dialog = new EditorDialog(fApplication, false);
        // The cast requires the active device manager's composer to be a GuiComposer; any other
        // type throws ClassCastException.
        GuiComposer composer = (GuiComposer) fApplication.getActiveDeviceManager().getGuiComposer();
        UPanel panel = composer.composePanel(fNode);
        // String.valueOf gives "null" as the title when the node has no user object, instead of
        // throwing.
        dialog.setPanel(String.valueOf(fNode.getUserObject()), panel);
        return dialog;
    }
}
