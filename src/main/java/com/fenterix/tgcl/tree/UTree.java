package com.fenterix.tgcl.tree;

import com.fenterix.tgcl.DataBoxEvent;
import com.fenterix.tgcl.DataBoxListener;
import com.fenterix.tgcl.DefaultInteractor;
import com.fenterix.tgcl.PopupMenuFactory;
import com.fenterix.tgcl.PropertyChangeEvent;
import com.fenterix.tgcl.PropertyChangeListener;
import com.fenterix.tgcl.TGCLAction;
import com.fenterix.tgcl.TGCLSystem;
import com.fenterix.tgcl.UDataBox;
import com.fenterix.tgcl.UIConstants;
import com.fenterix.tgcl.UIParams;
import com.fenterix.tgcl.UInteractor;
import com.fenterix.tgcl.UView;
import com.fenterix.tgcl.Utils;
import com.fenterix.tgcl.dnd.DnDTransferHandler;
import com.fenterix.tgcl.model.DummyElement;
import com.fenterix.tgcl.model.Element;

import java.awt.Point;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TooManyListenersException;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.TransferHandler;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreePath;

/**
 * Generic tree view that maps a host data box into a tree. Each non-root
 * Element in the host data box has a UTreeNode associated. UTree listens to
 * detailed data changes in the data box and it operates the tree by inserting
 * or deleting the UTreeNodes.
 * 
 * <p>
 * UTree is lazy-loaded, each node is ensured to be shown before any of its
 * ascendant is expanded or dropped on.
 * 
 */
public class UTree extends JTree implements UView, DataBoxListener {
	/**
	 * Constructs an UTree. By default, the root is not displayed, the root icon
	 * is not displayed, and the toggle click count is 3. Alarm color draw is
	 * turned on; Tool tip is turned off.
	 * 
	 * @param databox box to map to the tree, must not be null
	 * @param comparator For comparing elements to sort the tree view; may be
	 *            null.
	 */
	public UTree(UDataBox databox, Comparator<Element> comparator) {
		this.databox = databox;
		this.comparator = comparator;
		
		setCellRenderer(new UTreeCellRenderer());
		hiddenRootElement = new DummyElement("Hidden Root");
		hiddenRootTreeNode = new UTreeNode(this, hiddenRootElement, true);
		
		setRootVisible(false);
		setShowsRootHandles(true);
		setRowHeight(21);
		
		// A double-click does not toggle expansion, so gesture actions can handle it alone.
		setToggleClickCount(3);
		
		treeThis = this; 
		interactor = new DefaultInteractor(this);
		
		initDataBox(databox);
		initListeners();
		
		globalAttributeChangeListener = new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				// A null property id means any property changed, so the tree repaints.
				if (evt.getPropertyId() == UIConstants.ALARM_COLOR
						|| evt.getPropertyId() == UIConstants.ELEMENT_ICON
						|| evt.getPropertyId() == null) {
					treeThis.repaint();
				}
			}
		};
		// UIParams keeps this listener globally, so clearAll has to remove it.
		UIParams.addGlobalPropertChangeListener(globalAttributeChangeListener);
	}
	
	/**
	 * Utility method for clearing the tree view and optionally clearing the data box.
	 */
	public void clearAll(boolean clearDataBoxAlso) {
		// After this, the tree gets no box events and getDataBox returns null.
		UIParams.removeGlobalPropertChangeListener(globalAttributeChangeListener);
		globalAttributeChangeListener = null;
		
		databox.removeDataBoxListener(this);

		if (clearDataBoxAlso)
			databox.clear();

		htElement2TreeNode.clear();
		htElement2Initialized.clear();

		hiddenRootTreeNode.removeAllChildren();
		model.nodeStructureChanged(hiddenRootTreeNode);

		databox = null;
		htElement2TreeNode = new HashMap<Element, UTreeNode>();
		htElement2Initialized = new HashMap<Element, Boolean>();
		
		setShowToolTip(false);
	}
	
	/**
	 * returns whether a right click always selects the clicked path before showing
	 * the popup menu, this is by default set to false but can be changed by calling
	 * {@link #setPopupTriggerChangeSelection(boolean)}
	 */
	public boolean isPopupTriggerChangeSelection() {
		return popupTriggerChangeSelection;
	}
	
	/**
	 * sets whether a right click always selects the clicked path before showing the
	 * popup menu; otherwise the selection only changes if the clicked path is not
	 * already selected.
	 */
	public void setPopupTriggerChangeSelection(boolean popupTriggerChangeSelection) {
		this.popupTriggerChangeSelection = popupTriggerChangeSelection;
	}
	
	/**
	 * Tells wether this tree view will show alarm background color of the tree elements.
	 *
	 * @return true if to show alarm background color, false otherwise.
	 */
	public boolean isAlarmColorDrawn() {
		return alarmColorDrawn;
	}
	
	/**
	 * Tells this tree view whether to show alarm background color of the tree elements.
	 */
	public void setAlarmColorDrawn(boolean alarmColorDrawn) {
		if (this.alarmColorDrawn != alarmColorDrawn) {
			this.alarmColorDrawn = alarmColorDrawn;
			repaint();
		}
	}
	
	/**
	 * @return true if UTree can be dragged to somewhere else
	 */
	public boolean isSupportDnD() {
		return supportedActions != 0;
	}
	
	/**
	 * sets whether to support dnd and the actions allowed; 0 turns dnd off
	 */
	public void setSupportDnD(int supportActions) {
		supportedActions = supportActions;
		
		if (supportedActions != 0) {
			setDragEnabled(true);
			
			// Keeps the previous handler so that turning DnD off can restore it.
			if (dropTargetAdapter == null)
				oldTransferHandler = getTransferHandler();
			setTransferHandler(new DnDTransferHandler(supportedActions));
			
			if (dropTargetAdapter != null)
				getDropTarget().removeDropTargetListener(dropTargetAdapter);
			dropTargetAdapter = new UTreeDropTargetAdapter();
			try {
				getDropTarget().addDropTargetListener(dropTargetAdapter);
			} catch (TooManyListenersException e) {
				e.printStackTrace();
			}
		}
		else {
			setDragEnabled(false);
			
			if (dropTargetAdapter != null) {
				getDropTarget().removeDropTargetListener(dropTargetAdapter);
				dropTargetAdapter = null;
			}
			
			if (oldTransferHandler != null) {
				setTransferHandler(oldTransferHandler);
				oldTransferHandler = null;
			}
		}
	}
	
	/**
	 * Sets user objects to select. interacts with {@link UTreeNode#getPath()}
	 */
	public void setSelected(List<Object> userObjects) {
		// A user object that is not in the box yields a null path in the array. Finding a path
		// creates any missing ancestor nodes.
		if(userObjects == null) return;
		clearSelection();
		
		TreePath[] paths = new TreePath[userObjects.size()];
			
		int i = 0;
		for (Object userObject : userObjects) {			
			paths[i++] = getTreePathByUserObject(userObject);
		}
		
		addSelectionPaths(paths);
	}
	
	/**
	 * return whether 'userObject' is selected
	 */
	public boolean isSelected(Object userObject) {
		TreePath[] treePaths = getSelectionPaths();
		if( treePaths != null )
			for( TreePath treePath : treePaths ) {			
				UTreeNode treenode = (UTreeNode) treePath.getLastPathComponent();
				// Matches by identity, not equals.
				if( treenode.getElement().getUserObject() == userObject ) {
					return true;
				}
			}
		
		return false;
	}
	
	/**
	 * Returns the underlying elements which are currently selected (not
	 * necessarily painted in blue, as when this tree is not focused, the
	 * selected items will be painted in inactive color). Tries not to modify
	 * the underlying selection model.
	 */
	public List<Element> getSelectedElements() {
		TreePath[] treePaths = getSelectionPaths();
		if (treePaths != null) {
			List<Element> elements = new ArrayList<Element>(treePaths.length);
			for (TreePath treePath : treePaths) {
				UTreeNode treenode = (UTreeNode) treePath.getLastPathComponent();
				elements.add(treenode.getElement());
			}
			
			return elements;
		} else {
			// Returns an empty list rather than null when nothing is selected.
			return new ArrayList<Element>(0);
		}
	}

	public void setInteractor(UInteractor interactor) {
		this.interactor = interactor;
	}
	
	public UInteractor getInteractor() {
		return interactor;
	}

	/**
	 * Reserved. 
	 */
	public void startBatchUpdate() {
	}

	/**
	 * Reserved.
	 */
	public void endBatchUpdate() {
	}

	/**
	 * Ensure that the specified objects will be visible.
	 */
	public void ensureVisible(Object userObject) {
		scrollPathToVisible(getTreePathByUserObject(userObject));
	}

	/**
	 * Expand the path to the specified object.
	 */
	public void expand(Object userObject) {
		expandPath(getTreePathByUserObject(userObject));
	}

	/**
	 * Gets the data box currently associated with this tree view.
	 * 
	 * @see UView#getDataBox()
	 */
	public UDataBox getDataBox() {
		return databox;
	}

	/**
	 * Collapse the path to the specified object.
	 */
	public void collapse(Object userObject) {
		TreePath path = getTreePathByUserObject(userObject);
		// JTree reports a null path as not expanded, so an unknown object is a no-op.
		if (isExpanded(path))
			collapsePath(path);
	}

	/**
	 * Resets the data box for this tree view. Clears the previous data box if
	 * the explicit parameter is set to true.
	 * 
	 * @param databoxNew
	 *            The new data box for this tree view. Must not be null.
	 * @param clearOldBox
	 *            Indicates whether the old data box is cleared.
	 * 
	 * @see #getDataBox()
	 * @see UDataBox#clear()
	 * @see UView#setDataBox(UDataBox, boolean)
	 */
	public void setDataBox(UDataBox databoxNew, boolean clearOldBox) {
		if (databox != null) {
			databox.removeDataBoxListener(this);
			if (clearOldBox)
				databox.clear();
		}

		htElement2TreeNode.clear();
		htElement2Initialized.clear();

		databox = databoxNew;
		initDataBox(databoxNew);
	}

	/**
	 * Sets the tree sorting comparator. Set it to null to disable sorting.
	 */
	public void setSortComparator(Comparator<Element> comparator) {
		this.comparator = comparator;

		if (this.comparator == null)
			return;

		// Only initialized nodes are reordered; the rest are sorted when first expanded. A null
		// comparator leaves the current order as it is.
		Enumeration preorderEnumeration = hiddenRootTreeNode
				.preorderEnumeration();
		while (preorderEnumeration.hasMoreElements()) {
			UTreeNode treenode = (UTreeNode) preorderEnumeration.nextElement();
			Element element = treenode.getElement();
			if (isElementInitialized(element)) {
				List<Element> lstChildren = getChildrenOfElement(databox,
						element);
				if (Utils.getListSize(lstChildren) == 0)
					continue;
				Collections.sort(lstChildren, comparator);

				treenode.removeAllChildren();
				for (Element elementCursor : lstChildren) {
					UTreeNode childTreeNode = htElement2TreeNode.get(elementCursor);
					if (childTreeNode != null)
						treenode.add(childTreeNode);
				}

				model.nodeStructureChanged(treenode);
			}
		}
	}

	/**
	 * Events from any other box are ignored, including from a box this tree was detached from.
	 */
	public void dataChanged(DataBoxEvent databoxevent) {
		if (databoxevent.getSource() != databox)
			return;

		if (databoxevent.getType() == DataBoxEvent.ELEMENT_ADDED)
			elementAdded(databoxevent.getElement(), getParentOfElement(
					databox, databoxevent.getElement()));
		else if (databoxevent.getType() == DataBoxEvent.ELEMENT_REMOVED)
			elementRemoved(databoxevent.getElement(), getParentOfElement(
					databox, databoxevent.getElement()));
		else if (databoxevent.getType() == DataBoxEvent.ELEMENT_CHANGED)
			elementChanged(databoxevent);
		else if (databoxevent.getType() == DataBoxEvent.ELEMENT_PARENT_SET)
			elementParentSet(databoxevent);
		else if (databoxevent.getType() == DataBoxEvent.ELEMENT_LINK_SET)
			elementLinkSet(databoxevent);
	}

	/**
	 * Gets the flag of tooltip to show for each tree node.
	 * 
	 * @return true if tooltip will be shown, false otherwise.
	 */
	public boolean isShowToolTip() {
		return showToolTip;
	}

	/**
	 * Sets the flag of tooltip to show for each tree node. The default value
	 * is false. Component is registered to or unregistered from tooltip managers'
	 * care accordingly.
	 */
	public void setShowToolTip(boolean flag) {
		showToolTip = flag;
		
		if (showToolTip) {
			ToolTipManager.sharedInstance().registerComponent(this);
			// ToolTipManager is shared, so this dismiss delay applies to every component in the
			// application.
			ToolTipManager.sharedInstance().setDismissDelay(2000);
		} else {
			ToolTipManager.sharedInstance().unregisterComponent(this);
			ToolTipManager.sharedInstance().setDismissDelay(4000);
		}
	}
	
	// override so that tool tip works
	public String getToolTipText(MouseEvent event) {
		TreePath path = getPathForLocation(event.getX(), event.getY());
		if (path == null)
			return null;
		UTreeNode node = (UTreeNode) path.getLastPathComponent();
		return getElementToolTip(node.getElement());
	}
	
	protected String getElementToolTip(Element e) {
		return e.getTooltipText();
	}

	private void initDataBox(UDataBox box) {
		// With asksAllowsChildren set to true, leaf status comes from each node's allowsChildren
		// rather than its child count. Nodes whose children are not created yet can therefore
		// still be treated as expandable.
		model = new DefaultTreeModel(hiddenRootTreeNode, true);
		setModel(model);

		htElement2TreeNode.put(hiddenRootElement, hiddenRootTreeNode);
		htElement2Initialized.put(hiddenRootElement, true);

		hiddenRootTreeNode.removeAllChildren();

		List<Element> lstTopElement = getChildrenOfElement(box,
				hiddenRootElement);
		if (comparator != null)
			Collections.sort(lstTopElement, comparator);
		for (Element element : lstTopElement)
			createTreeNode(hiddenRootElement, element, false);
		model.nodeStructureChanged(hiddenRootTreeNode);

		// The listener is added only after the top level is built, so no box events are handled
		// during building.
		box.addDataBoxListener(this);
	}

	private void initListeners() {
		this.addTreeWillExpandListener(new TreeWillExpandListener() {
			public void treeWillExpand(TreeExpansionEvent event)
					throws ExpandVetoException {
				UTreeNode treenode = (UTreeNode) event.getPath().getLastPathComponent();
				Element element = treenode.getElement();
				
				ensureElementChildNodesCreated(element);
			}

			public void treeWillCollapse(TreeExpansionEvent event)
					throws ExpandVetoException {
			}
		});
		
		this.addMouseListener(new MouseAdapter()
	    {
			public void mouseClicked(MouseEvent e)
	        {
	            TreePath path = treeThis.getPathForLocation(e.getX(), e.getY());
	            if( path == null )
					return;
	
	            UTreeNode node = (UTreeNode) path.getLastPathComponent();
	            if( node == null )
	                return;

				TGCLAction action = getInteractor().getGestureAction(TGCLSystem.getGestureTypeByMouseEvent(e));
				if( action != null ) {	            
	                action.setClickedElement(node.getElement());
	                action.actionPerformed(new ActionEvent(treeThis, 0, ""));
				}
	        }
			
			public void mouseReleased(MouseEvent e) {
				if( SwingUtilities.isRightMouseButton(e) ) {
					// Because setSelectionPath(null) clears the selection, a right-click on empty
					// space clears it and the popup gets a null element.
					if (popupTriggerChangeSelection) {
						// select the tree path
						TreePath path = treeThis.getPathForLocation(e.getX(), e.getY());
						setSelectionPath(path);
					} else {
						TreePath path = treeThis.getPathForLocation(e.getX(), e.getY());
	
						// Select the clicked path unless it is already selected
						TreePath[] selectedPaths = getSelectionPaths();
						boolean clickInSelected = false;
						if(selectedPaths != null) {
							for( TreePath selectedPath : selectedPaths ) {
								if( selectedPath.equals(path) ) {
									clickInSelected = true;
									break;
								}
							}
						}
	
						if (!clickInSelected) {
							setSelectionPath(path);
						}
					}
	
	        		PopupMenuFactory factory = getInteractor().getPopupMenuFactory();
	        		if( factory != null ) {
	        			Element clickedElement = null;
	        			TreePath path = treeThis.getPathForLocation(e.getX(), e.getY());
	        			if( path != null ) {
	        				UTreeNode node = (UTreeNode) path.getLastPathComponent();
	        				if( node != null ) {
	        					clickedElement = node.getElement();
	        				}
	        			}
	        			JPopupMenu popupmenu = factory.createPopupMenu(treeThis, clickedElement, null);
	    				if( popupmenu != null ) {
	    					// Converts the click point to screen coordinates by adding the
	    					// component's screen origin.
	    					Point p = e.getComponent().getLocationOnScreen();
	    					popupmenu.setLocation((int) (p.getX() + e.getX()), (int) (p.getY() + e.getY()));
	    					popupmenu.setInvoker(treeThis);
	    					popupmenu.setVisible(true);
	    				}
	        		}
				}
			}
	    });
	}
	
	/**
	 * Loads children lazily on first expansion. The element is marked initialized even when the
	 * box returns null, so it is not queried again. Children no longer in the box are skipped.
	 * Sorting reorders the returned list in place.
	 */
	private void ensureElementChildNodesCreated(Element element) {
		if (!isElementInitialized(element)) {
			List<Element> listChildren = getChildrenOfElement(databox, element);
			if (listChildren != null) {
				if (comparator != null)
					Collections.sort(listChildren, comparator);
				
				for (Element child : listChildren) {
					if (databox.contains(child))
						createTreeNode(element, child, false);
				}
			}
			htElement2Initialized.put(element, true);
		} 
	}

	/**
	 * An element with no entry counts as not initialized.
	 */
	private boolean isElementInitialized(Element element) {
		Boolean initialized = htElement2Initialized.get(element);
		if (initialized == null || !initialized)
			return false;
		return true;
	}

	/**
	 * Does nothing if the child already has a node, so a repeated add is ignored. A child rejected
	 * by accept gets no node and no map entry, so later lookups for it find nothing.
	 */
	private void createTreeNode(Element parent, Element child,
			boolean sortWhileAdding) {
		if (htElement2TreeNode.get(child) != null)
			return;

		UTreeNode treenodeParent = htElement2TreeNode.get(parent);
		if (treenodeParent == null)
			throw new IllegalArgumentException("Parent tree node is null");

		if (!accept(child))
			return;

		UTreeNode treenodeChild = new UTreeNode(this, child, false);

		// Finds the first gap where the child fits in comparator order. With sibling keys [2,5,8],
		// inserting 6 gives 2, inserting 9 gives 3 and inserting 1 gives 0. A child equal to an
		// existing sibling goes after it. With no siblings the loop does not run and the child
		// goes first. When no gap matches, the position stays 0.
		int insertPosition = 0;
		if (sortWhileAdding && comparator != null) {
			for (int i = 0; i < treenodeParent.getChildCount(); i++) {
				Element elementCursor = ((UTreeNode) treenodeParent.getChildAt(i)).getElement();
				if (i == 0 && comparator.compare(elementCursor, child) > 0) {
					insertPosition = 0;
					break;
				} else if (i == treenodeParent.getChildCount() - 1 && comparator.compare(elementCursor, child) <= 0) {
					insertPosition = treenodeParent.getChildCount();
					break;
				} else {
					Element elementCursorPlus1 = ((UTreeNode) treenodeParent.getChildAt(i + 1)).getElement();
					if (comparator.compare(elementCursor, child) <= 0 && comparator.compare(child, elementCursorPlus1) < 0) {
						insertPosition = i + 1;
						break;
					}
				}
			}
		} else {
			insertPosition = treenodeParent.getChildCount();
		}

		treenodeParent.insert(treenodeChild, insertPosition);
		model.nodesWereInserted(treenodeParent, new int[] { insertPosition });
		htElement2TreeNode.put(child, treenodeChild);
	}

	/**
	 * Whether UTree should display the child? Derived classes can override this
	 * method to filter out child elements.
	 */
	protected boolean accept(Element child) {
		return true;
	}

	/**
	 * The index must be read before removal because nodesWereRemoved reports the old position. The
	 * depth-first walk includes the deleted node itself, so every descendant loses its map entries
	 * and must be rebuilt if it is added back.
	 */
	private void deleteTreeNode(Element elementParent, Element elementToDelete) {
		UTreeNode treenodeToDelete = htElement2TreeNode.get(elementToDelete);
		if (treenodeToDelete == null)
			return;

		UTreeNode treenodeParent = htElement2TreeNode.get(elementParent);
		if (treenodeParent == null)
			throw new IllegalArgumentException("Parent tree node is null");

		int position = treenodeParent.getIndex(treenodeToDelete);

		treenodeParent.remove(treenodeToDelete);
		model.nodesWereRemoved(treenodeParent, new int[] { position },
				new Object[] { treenodeToDelete });

		Enumeration enumAllSubs = treenodeToDelete.depthFirstEnumeration();
		while (enumAllSubs.hasMoreElements()) {
			UTreeNode treenodeCursor = (UTreeNode) enumAllSubs.nextElement();
			htElement2TreeNode.remove(treenodeCursor.getElement());
			htElement2Initialized.remove(treenodeCursor.getElement());
		}
	}

	/**
	 * Creates the nodes on the path down from the nearest initialized ancestor. For root, A, B, C
	 * with only root initialized, the list is [B, A]. It is walked backwards, so A's children
	 * (including B) exist before B's children (including C). createTreeNode throws if a parent
	 * node is missing, so this order is required.
	 */
	private void ensureElementRealized(Element element) {
		if (htElement2TreeNode.get(element) != null)
			return;

		Element elementCursor = getParentOfElement(databox, element);
		List<Element> pathToFirstInitializedAncestorElement = new ArrayList<Element>();
		while (!isElementInitialized(elementCursor)
				&& elementCursor != hiddenRootElement) {
			pathToFirstInitializedAncestorElement.add(elementCursor);
			elementCursor = getParentOfElement(databox, elementCursor);
		}
		for (int i = pathToFirstInitializedAncestorElement.size() - 1; i >= 0; i--) {
			elementCursor = pathToFirstInitializedAncestorElement.get(i);

			ensureElementChildNodesCreated(elementCursor);
		}
	}

	private TreePath getTreePathByUserObject(Object userObject) {
		Element element = databox.getElementByUserObject(userObject);
		if (element != null) {
			ensureElementRealized(element);
			UTreeNode treenode = htElement2TreeNode.get(element);
			if (treenode != null)
				return new TreePath(treenode.getPath());
		}

		return null;
	}

	private List<Element> getChildrenOfElement(UDataBox box,
			Element parentElement) {
		// The hidden root's children are the box's null-parent elements.
		if (parentElement == hiddenRootElement)
			return box.getNullParentElements();
		else
			return box.getChildren(parentElement);
	}

	private Element getParentOfElement(UDataBox box, Element childElement) {
		return stardardizeParent(box.getParent(childElement));
	}

	/**
	 * Elements with a null parent hang under the hidden root.
	 */
	private Element stardardizeParent(Element parent) {
		if (parent == null)
			return hiddenRootElement;
		else
			return parent;
	}

	/**
	 * An uninitialized parent reads its children from the box on first expansion, so only its own
	 * node is refreshed here.
	 */
	private void elementAdded(Element elementToAdd, Element parentElement) {
		if (isElementInitialized(parentElement))
			createTreeNode(parentElement, elementToAdd, true);
		else {
			setElementChanged(parentElement);
		}
	}

	private void elementRemoved(Element elementToDelete, Element parentElement) {
		if (isElementInitialized(parentElement))
			deleteTreeNode(parentElement, elementToDelete);
		else
			setElementChanged(parentElement);
	}

	private void elementChanged(DataBoxEvent databoxevent) {
		Short property = databoxevent.getPropertyId();
		Element changedElement = databoxevent.getElement();

		if (property == UIConstants.EVENT_ELEMENT_LABEL_CHANGED
				|| property == UIConstants.ELEMENT_ICON
				|| property == UIConstants.EVENT_ELEMENT_ALARMSTATE_CHANGED)
			setElementChanged(changedElement);

		if (property == UIConstants.EVENT_ELEMENT_LABEL_CHANGED) {
			Element parentElement = getParentOfElement(databox, changedElement);
			if (isElementInitialized(parentElement)) {
				UTreeNode parentTreeNode = htElement2TreeNode.get(parentElement);
				UTreeNode changedTreeNode = htElement2TreeNode.get(changedElement);

				// Moves the node only if its siblings are now out of order. The check runs while
				// the node is still in place, so a label change that keeps the order moves
				// nothing.
				if (isSortNeeded(parentTreeNode)) {
					model.removeNodeFromParent(changedTreeNode);

					// Searches the siblings left after removal. With remaining keys [2,5,8] and a
					// new key of 6, the result is 2. A key equal to a sibling goes before it,
					// unlike in createTreeNode. Once the last sibling is reached, the node goes to
					// the end without a further compare. The j+1 test is reached only when j is
					// not last, so it stays in bounds.
					int iNewPos = 0;
					for (int j = 0; j < parentTreeNode.getChildCount(); j++) {
						if (j == 0 && comparator.compare(parentTreeNode.getChildElementAt(j), changedElement) > 0) {
							iNewPos = 0;
							break;
						} else if (j == parentTreeNode.getChildCount() - 1) {
							iNewPos = parentTreeNode.getChildCount();
							break;
						} else if (comparator.compare(parentTreeNode.getChildElementAt(j), changedElement) < 0
									&& comparator.compare(parentTreeNode.getChildElementAt(j + 1), changedElement) >= 0) {
							iNewPos = j + 1;
							break;
						}
					}

					model.insertNodeInto(changedTreeNode, parentTreeNode, iNewPos);
				}
			}
		}
	}

	private boolean isSortNeeded(UTreeNode parent) {
		if (comparator == null)
			return false;

		// Fewer than two children never need sorting.
		for (int i = 0; i < parent.getChildCount() - 1; i++) {
			if (comparator.compare(parent.getChildElementAt(i), parent.getChildElementAt(i + 1)) > 0)
				return true;
		}
		return false;
	}

	/**
	 * Notifies the tree model that the node of the given element changed, if
	 * the element has a tree node.
	 */
	private void setElementChanged(Element element) {
		UTreeNode treeNode = htElement2TreeNode.get(element);
		if (treeNode != null) {
			model.nodeChanged(treeNode);
		}
	}

	/**
	 * Raw parents are compared before null is mapped to the hidden root, so a move between two
	 * null parents returns here. A real move is a remove followed by a sorted add.
	 */
	private void elementParentSet(DataBoxEvent databoxevent) {
		// if the parents are same with each other, do nothing
		if (databoxevent.getOldParent() == databoxevent.getNewParent())
			return;

		Element elementToSet = databoxevent.getElement();
		Element oldParent = stardardizeParent(databoxevent.getOldParent());
		Element newParent = stardardizeParent(databoxevent.getNewParent());

		elementRemoved(elementToSet, oldParent);
		elementAdded(elementToSet, newParent);
	}

	private void elementLinkSet(DataBoxEvent databoxevent) {
	}

	private UTree treeThis;
	
	/**
	 * Tree model that underlies this UTree.
	 */
	private DefaultTreeModel model;

	private UTreeNode hiddenRootTreeNode;
	private DummyElement hiddenRootElement;

	private Map<Element, UTreeNode> htElement2TreeNode = new HashMap<Element, UTreeNode>();

	private Map<Element, Boolean> htElement2Initialized = new HashMap<Element, Boolean>();

	/**
	 * The data box that underlies this UTree.
	 */
	private UDataBox databox;

	private Comparator<Element> comparator;
	private UInteractor interactor;
	private boolean popupTriggerChangeSelection = false;
	
	private int					supportedActions							= 0;
	private TransferHandler		oldTransferHandler;
	private boolean				isInDnD										= false;
	private List<Element>		elementsToDrag;
	
	private DropTargetAdapter	dropTargetAdapter;	// Listen to drag nd drop.
	
	/**
	 * Listen to changes regarding global attributes like ALARM_COLOR
	 */
	private PropertyChangeListener globalAttributeChangeListener; 

	private boolean alarmColorDrawn = true;
	private boolean showToolTip = false;
	
	private class UTreeDropTargetAdapter extends DropTargetAdapter {
		public void drop(DropTargetDropEvent dtde) {
		}

		public void dragOver(DropTargetDragEvent dtde) {
			// require dragging something and dragging over one element,
			// but not necessarily dropping on it.
			boolean isElementToDropOnChanged = false;
			List<Element> selectedElements = treeThis.getSelectedElements();
			if (Utils.getListSize(selectedElements) != 1) {
				dndKeptSelectedElement = null;
				dndKeptCanImport = false;
			}
			else if (selectedElements.get(0) == dndKeptSelectedElement
				&& dndKeptDropAction == dtde.getDropAction()) {
				; // dndKeptCanImport kept
			}
			else {
				// either the element to drop on or the drop action changed
				isElementToDropOnChanged = true;
				dndKeptSelectedElement = selectedElements.get(0);
				dndKeptCanImport = canImport(treeThis, dndKeptSelectedElement,
					elementsToDrag, dtde.getDropAction());
			}
			dndKeptDropAction = dtde.getDropAction();

			// Accept or reject the drag
			if (dndKeptCanImport == true) {
				dtde.acceptDrag(dtde.getDropAction());
			}
			else {
				dtde.rejectDrag();
			}
			
			// Do expandNodeDragOverCount stuffs: make the node under mouse pointer a little
			// easier for user to drop 
			
			// To avoid frequently expanding when the user hovers the mouse
			// above the same element, only expand it
			// when some delay has passed since the mouse is moved in.

			// If the element to drop on does not change, increase the count
			if (!isElementToDropOnChanged && dndKeptSelectedElement != null)
				expandNodeDragOverCount++;
			else
				expandNodeDragOverCount = 0;

			if (UIParams.getBoolean(UIConstants.TREE_DND_AUTOEXPANDNODE)
				&& expandNodeDragOverCount >= UIParams
					.getInteger(UIConstants.TREE_DND_EXPANDNODECOUNT)) {
				ensureElementChildNodesCreated(dndKeptSelectedElement);
				expandPath(getTreePathByUserObject(dndKeptSelectedElement.getUserObject()));
				// reset drag count, wait for next expandNodeDragOverCount count
				// to expand it.
				expandNodeDragOverCount = 0;
			}
		}
		
		private Element dndKeptSelectedElement = null;
		private int dndKeptDropAction = -1;
		private boolean dndKeptCanImport = false;
		
		private int expandNodeDragOverCount = 0;
	}

	public boolean canImport(JComponent target, Element tryingToDropOn,
			List<Element> elementsToDrop, int dropAction) {
		return true;

	}

	public void exportCompleted(JComponent target, List<Element> allRelatedElements,
			List<Element> successfulElements, int action) {}

	public List<Element> importElements(JComponent target, Element dropOn,
			List<Element> elements) {
		return null;
	}
	/**
	 * Repaints the dragged nodes so the renderer can query isDraggedElement.
	 */
	public void startDnD(List<Element> elementsToDrag) {
		if (elementsToDrag == null)
			return;

		isInDnD = true;

		this.elementsToDrag = elementsToDrag;
		for (Element e : this.elementsToDrag)
			setElementChanged(e);
	}

	public void stopDnD() {
		if (elementsToDrag == null)
			return;

		isInDnD = false;

		for (Element e : elementsToDrag)
			setElementChanged(e);

		elementsToDrag = null;
	}

	public boolean isDraggedElement(Element e) {
		// isInDnD is true only while elementsToDrag is set, so the short-circuit keeps contains
		// from running on null.
		return isInDnD && elementsToDrag.contains(e);
	}

}
