/*
 * Selects a Security Manager category node when one of four view-list actions is dispatched. After
 * DefaultGuideTree builds the model, the constructor registers the tree with SMActionRepository
 * for those handlers. actionPerformed maps the handler to a node name and selects that node, and
 * the inherited valueChanged then fires NODE_SELECTION_CHANGE to the node change listeners.
 */
package com.fenterix.nms.sm.client.gui.ui.tree;

import com.fenterix.nms.sm.client.gui.Constants;
import com.fenterix.nms.sm.client.gui.IActionListener;
import com.fenterix.nms.sm.client.gui.misc.SMActionRepository;

import java.awt.event.ActionEvent;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * This tree is the entry to manage the security manager elements.
 */
public class SMGuideTree extends DefaultGuideTree implements Constants, IActionListener {

	public SMGuideTree() {
		this(new DefaultTreeNodeFactory(), new SMTreeRenderer(), new SMTreeModelFactory());
	}

	public SMGuideTree(ITreeNodeFactory aNodeFactory, DefaultTreeCellRenderer aCellRenderer,
					   ITreeModelFactory aTreeModelFactory) {
		super(aNodeFactory, aCellRenderer, aTreeModelFactory);
		// Registration comes after super, which has already built the model and filled the
		// factory's node table that handler calls look up.
		SMActionRepository.getInstance().registerForAction(VIEWUSERLIST_HANDLER, this);
		SMActionRepository.getInstance().registerForAction(VIEWROLELIST_HANDLER, this);
		SMActionRepository.getInstance().registerForAction(VIEWMODLIST_HANDLER, this);
		SMActionRepository.getInstance().registerForAction(VIEWSESSIONLIST_HANDLER, this);
	}

	public void actionPerformed(Long aHandler, ActionEvent aEvent) {
		System.out.println("action event is:" + aHandler);
		// Any other handler keeps this default and selects the root node.
		String nodeId = "Security Manager";
		if (aHandler.equals(VIEWUSERLIST_HANDLER)) {
			nodeId = "User";
		} else if (aHandler.equals(VIEWROLELIST_HANDLER)) {
			nodeId = "Role";
		} else if (aHandler.equals(VIEWMODLIST_HANDLER)) {
			nodeId = "MOD";
		} else if (aHandler.equals(VIEWSESSIONLIST_HANDLER)) {
			nodeId = "Session";
		}
		setSelectPath(nodeId);
	}

	private void setSelectPath(String nodeId) {
		// The cast requires the model factory to be an SMTreeModelFactory, and an unknown id
		// resolves to the root node there.
		MutableTreeNode node = ((SMTreeModelFactory) fTreeModelFactory).getTreeNodeById(nodeId);
		TreePath defaultPath = new TreePath(((DefaultMutableTreeNode) node).getPath());

		setSelectionPath(defaultPath);
	}
}
