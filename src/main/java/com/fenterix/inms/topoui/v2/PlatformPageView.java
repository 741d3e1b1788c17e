package com.fenterix.inms.topoui.v2;

import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.intf.PageView;
import com.fenterix.inms.topoui.tgcl.DefaultTPTreeCtrler;
import com.fenterix.inms.topoui.tgcl.TPTree;
import com.fenterix.inms.topoui.tgcl.TPTreeDataBox;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

/**
 * The page of the main window that shows the topology tree: the views of the user with their
 * groups and NEs. A subclass may give the tree another data box and controller by createTree.
 * The tree of the page last initialized is the one getTree() returns.
 */
public class PlatformPageView implements PageView {

    /**
     * This is static, so the tree is shared by every page. The last initialize() sets it, and
     * close() of any page clears it, even when another page set it later.
     */
    private static TPTree theTree = null;

    public PlatformPageView() {
    }

    public static TPTree getTree() {
        return theTree;
    }

    /**
     * Called once per initialize(); a subclass overrides it to give another data box and
     * controller.
     */
    protected TPTree createTree() {
        return new TPTree(new TPTreeDataBox(), new DefaultTPTreeCtrler());
    }

    public String getTitle() {
        return TextResourceAPI.getString("title_topology");
    }

    public JComponent initialize() {
        TPTree tree = createTree();
        theTree = tree;
        return new JScrollPane(tree);
    }

    public void pageAdded() {
    }

    public void close() {
        theTree = null;
    }
}
