package com.fenterix.em.standard.gui.action;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.IEditorDialog;
import com.fenterix.em.framework.gui.swing.tree.FunctionTreeNode;
import com.fenterix.em.standard.gui.EditorDialog;

/**
 * Class NonModalAction. Handles the actions performed on a function tree node
 * using a non modal editor dialog.
 */
public class NonModalAction extends FunctionTreeNodeAction {
    protected FunctionTreeNode fNode = null;

    public NonModalAction(IApplication anApplication) {
        super(anApplication);
    }

    @Override
    protected IEditorDialog getEditorDialog() {
        // Passing false gives a non-modal editor, and each call builds a new dialog.
        return new EditorDialog(fApplication, false);
    }
}
