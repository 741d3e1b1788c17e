package com.fenterix.em.framework.gui.swing.tree;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of a device manager's function tree; its action opens the node's function: the table
 * pane it names (paneId) or its panel class. A node with neither only groups others.
 */
public class FunctionTreeNode extends DefaultMutableTreeNode {
    private String fPanelClass;
    private String fPaneId;

    /**
     * The name is the node's user object and its label; the panel class and the pane id may each
     * be null.
     */
    public FunctionTreeNode(String aName, String aPanelClass, String aPaneId) {
        super(aName);
        fPanelClass = aPanelClass;
        fPaneId = aPaneId;
    }

    public String getPanelClass() {
        return fPanelClass;
    }

    public String getPaneId() {
        return fPaneId;
    }
}
