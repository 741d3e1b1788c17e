/*
 * Shows a dialog panel for picking one group, i.e. a sub-map of the physical view, from a tree.
 * constructITree builds a UDataBox: the physical view's root sub-map comes first, then
 * constructDataBox walks each child sub-map depth-first. Symbols that are not sub-maps are left
 * out of the tree. initValue preselects the group handed to the constructor and reveals it. ok()
 * accepts the choice only after an edit-privilege check and stores it as the dialog result, which
 * isCanceled and getSelectedGroup read back.
 */
package com.fenterix.inms.topoui;

import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.listview.EditLockManager;
import com.fenterix.inms.topoui.tgcl.TopoUtils;
import com.fenterix.inms.topoui.v2.TViewsManager;
import com.fenterix.tgcl.UDataBox;
import com.fenterix.tgcl.model.Element;
import com.fenterix.tgcl.model.Group;
import com.fenterix.tgcl.model.TypeInfo;
import com.fenterix.tgcl.tree.UTree;
import com.fenterix.tgcl.tree.UTreeNode;
import com.fenterix.util.UIEntityAUCP;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.TreeSelectionModel;

/**
 * The tree is built with single selection, so at most one group is ever selected and read back.
 */
public class GroupSelectPanel extends UIEntityAUCP{
	private UTree tree;
	/**
	 * Tree node that wraps the physical view's root sub-map; the expansion listener compares
	 * events against it to swap its icon.
	 */
	private Group rootGroup;

	/**
	 * Group to preselect when the panel opens; may be null for no preselection. ok() overwrites it
	 * with the confirmed choice.
	 */
	private USubMap selectedGroup = null;

	public GroupSelectPanel(USubMap selectedGroup) {
		this.selectedGroup = selectedGroup;
		initialize();
	}

	protected void createComponents() {
		constructITree();
	}

	protected void layoutUI() {
		setLayout(new BorderLayout());
		
		JPanel pnCenter = new JPanel();
		pnCenter.setLayout(new BorderLayout());

		JPanel pnTitle = new JPanel();
		pnTitle.setLayout(new BorderLayout());		

		// The label is passed as a literal key string and is not looked up through text().
		JLabel title = new JLabel("select_groups");

		pnTitle.add(title, BorderLayout.WEST);
		pnTitle.setBorder(BorderFactory.createEtchedBorder());

		add(pnTitle, BorderLayout.NORTH);

		JScrollPane p = new JScrollPane(tree);
		add(p, BorderLayout.CENTER);
		setPreferredSize(new Dimension(350, 400));
	}

	/**
	 * Preselection runs against the tree that createComponents built, so the tree must exist
	 * before this method is called.
	 */
	protected void initValue() {
		tree.addTreeExpansionListener(new TreeExpansionListener() {
			public void treeCollapsed(TreeExpansionEvent event) {				
				// Only the root node's icon changes: collapsing restores the icon for the root
				// sub-map's own object type.
				if(((UTreeNode)event.getPath().getLastPathComponent()).getElement().equals(rootGroup)) {
					rootGroup.setTypeInfo(TopoUtils.getTypeInfo(((USubMap) rootGroup.getUserObject()).getObjType()));
				}
			}

			public void treeExpanded(TreeExpansionEvent event) {

				if(((UTreeNode)event.getPath().getLastPathComponent()).getElement().equals(rootGroup)) {
					// Expanding the root swaps in the "view_open" type icon; other nodes keep
					// their icons.
					rootGroup.setTypeInfo(TopoUtils.getTypeInfo("view_open"));					
				}
			}
		});

		if (selectedGroup != null) {
			List selectList = new ArrayList();
			selectList.add(selectedGroup);
			tree.setSelected(selectList);

			Element element = tree.getDataBox().getElementByUserObject(selectedGroup);

			if (element != null) {
				// Expands the parent rather than the element itself, which is enough to make a
				// leaf group's row exist in the tree.
				Element elementParent = tree.getDataBox().getParent(element);

				if (elementParent != null) {
					tree.expand(elementParent.getUserObject());
				}
			}

			tree.ensureVisible(selectedGroup);
		}
	}

	protected String getDialogTitle() {
		String title = text("label_group_belong_to");
		// Drops the last character of the localized label, so a 10-character label becomes its
		// first 9 characters.
		title = title.substring(0, title.length() - 1);

		return title;
	}

	public USubMap getSelectedGroup() {
		// Only the first selected element is used; single-selection mode keeps the list at zero or
		// one entry.
		List selectedEleList = (List) tree.getSelectedElements();
		if (selectedEleList != null && selectedEleList.size() > 0) {
			return (USubMap)(tree.getSelectedElements().get(0)).getUserObject();
		}
		else
			return null;
	}

	/**
	 * Returns just the selected sub-map's label, not a path of ancestors, or null when nothing is
	 * selected.
	 */
	public String getGroupTreePath() {
		USubMap sym = getSelectedGroup();
		if (sym != null) {
			return sym.getLabel();
		}else {
			return null;
		}
	}

	public boolean isCanceled() {
		// The result is set only by a successful ok(), so closing the dialog any other way counts
		// as cancelled.
		return getResult() == null;
	}

	private void constructITree() {
		UDataBox dataBox = new UDataBox("Group DataBox");
		// If the physical view cannot be read, the exception is printed and the tree is still
		// created over whatever the data box holds by then.
		try {
			USubMap rootMap = TViewsManager.getInstance().getPhysicalView().getViewSymbol();
			
			rootGroup = new Group();             
			rootGroup.setUserObject(rootMap);
			rootGroup.setLabel(rootMap.getLabel());

			TypeInfo typeInfo = TopoUtils.getTypeInfo(rootMap.getObjType());
			// A symbol with no known type info keeps the Group's default icon.
			if (typeInfo != null) {
				rootGroup.setTypeInfo(typeInfo);
			}
			dataBox.addElement(rootGroup);

			constructDataBox(dataBox, rootGroup, rootMap);
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		tree = new UTree(dataBox, null);

		tree.setPopupTriggerChangeSelection(true);
		tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

		tree.setSortComparator(new Comparator() {
			/** 
			 * @param   o1      the first object to be compared.
			 * @param   o2      the second object to be compared.
			 * @return  a negative integer, zero, or a positive integer as the
			 *      first argument is less than, equal to, or greater than the
			 *      second.
			 * @throws ClassCastException if the arguments' types prevent them from
			 *      being compared by this Comparator.
			 */
			public int compare(Object o1, Object o2) {
				// Every element in the data box is a Group holding a sub-map, so these casts match
				// what constructITree and constructDataBox insert.
				Element node1 = (Element) o1;
				Element node2 = (Element) o2;
				UMapSymbol symbol1 = (UMapSymbol) node1.getUserObject();
				UMapSymbol symbol2 = (UMapSymbol) node2.getUserObject();
				return TopoUICommon.compareMapSymbol(symbol1, symbol2);
			}
		});
	}

	/**
	 * Recurses once per nested sub-map level, so depth of recursion equals depth of group nesting.
	 */
	private void constructDataBox(UDataBox dataBox, Group parentGroup, USubMap parentMap) {
		Vector vSymbols = TViewsManager.getInstance().getPhysicalView().getChildSymbols(parentMap);
		for (int i = 0; i < vSymbols.size(); i++) {
			UMapSymbol symbol = (UMapSymbol) vSymbols.get(i);
			if (symbol instanceof USubMap) {
				Group group = new Group();
				group.setUserObject(symbol);
				group.setLabel(symbol.getLabel());

				TypeInfo typeInfo = TopoUtils.getTypeInfo(symbol.getObjType());
				if (typeInfo != null) {
					group.setTypeInfo(typeInfo);
				}
				dataBox.addElement(group);

				if (parentGroup != null) {
					// Attaching each child to its parent Group is what gives the tree its
					// hierarchy; without it every group would appear at top level.
					dataBox.setParent(parentGroup, group);
				}
				constructDataBox(dataBox, group, (USubMap)symbol);
			}
		}
	}

	protected boolean ok() {
		USubMap subMap = getSelectedGroup();	
		if (subMap != null) {
			// A failed privilege check keeps the dialog open, with both the stored selection and
			// the result left unchanged.
			if (!EditLockManager.getInstance().judgePrivilege(this,
					subMap, true, false)) {
				return false;
			}
			else {
				selectedGroup = subMap;
				_result = subMap;
				return true;
			}
		}
		else {
			String msg = "Please select a group.";
			JOptionPane.showMessageDialog(
					Main.getInstance().getMainFrame(),
					TextResourceAPI.getString(msg),
					TextResourceAPI.getString("warning"),
					JOptionPane.WARNING_MESSAGE);

			return false;
		}

	}
}
