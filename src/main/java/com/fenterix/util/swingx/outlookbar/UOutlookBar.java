/*
 * A Swing component that stacks one header button per group of an OutlookBarModel and shows the
 * selected group's scrollable item list between the buttons above and below it. A model change
 * clamps the selected tab, drops the cached groups and rebuilds a static layout through
 * changeSelectedTab(). A click on a header button goes through actionPerformed to
 * changeSelectedTab(int), which swaps in an AnimationPane. An AnimationThread then grows the new
 * list step by step and finally queues the static rebuild on the event thread. Mouse press, enter
 * and exit events on items map the source component to an item index in the selected group and
 * queue a renderer refresh or a selection change.
 */
package com.fenterix.util.swingx.outlookbar;

import com.fenterix.util.swingx.outlookbar.ui.OutlookBarScrollBarUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.EventListenerList;

/**
 * <p>
 * Title: outlookbar and outlookview
 * </p>
 * <p>
 * Description: This is a group of UI component which looks just like Microsoft
 * outlookbar
 * </p>
 */

public class UOutlookBar extends JComponent implements ActionListener,
		OutlookBarModelListener, MouseListener {
	/**
	 * The model currently shown; setModel moves this component's listener registration from the
	 * old model to the new one.
	 */
	protected OutlookBarModel fDataModel;

	/**
	 * Holds class/listener pairs; only OutlookBarSelectionListener entries are added here.
	 */
	protected EventListenerList fListenerList;

	/**
	 * -1 means "none" for all index fields. The item's tab is stored apart from the open tab, so a
	 * chosen item stays recorded while another group is open. fAnimationSpeed is the sleep in
	 * milliseconds between animation steps.
	 */
	private int fSelectedTabIndex = -1,
			fSelectedItemIndex = -1,
			fSelectedItemTabIndex = -1,
			fFocusedItem = -1,
			fAnimationSpeed = 50;

	private OutlookBarHeaderRenderer fHeaderRenderer;

	private OutlookBarItemRenderer fItemRenderer;

	/**
	 * Static, so a value given to the int constructor is shared by every instance; when it is not
	 * 0, a header click changes the tab without firing a selection event.
	 */
	private static int type = 0;

	/**
	 * Cache of Group objects indexed by tab index, filled in ascending order by getGroup and
	 * emptied whenever the layout is rebuilt.
	 */
	private java.util.ArrayList fGroupList = new ArrayList();

	public UOutlookBar() {
		this(null);
	}

	public UOutlookBar(int type) {
		this(null);
		// Runs after this(null) has built the layout, so the value only affects later header
		// clicks.
		this.type = type;

	}

	public UOutlookBar(OutlookBarModel aDataModel) {

		super();

		// The listener list and BorderLayout must exist before setModel, because setModel
		// immediately rebuilds the children through outlookBarChanged.
		fListenerList = new EventListenerList();
		initGui();

		if (aDataModel == null) {
			aDataModel = createDefaultDataModel();
		}
		setModel(aDataModel);
	}

	private void initGui() {
		setLayout(new BorderLayout());
	}

	public void addOutlookBarSelectionListener(
			OutlookBarSelectionListener aSelectionListener) {
		fListenerList.add(OutlookBarSelectionListener.class, aSelectionListener);
	}

	public void removeOutlookBarSelectionListener(
			OutlookBarSelectionListener aSelectionListener) {
		fListenerList.remove(OutlookBarSelectionListener.class,
				aSelectionListener);
	}

	protected void fireOutlookBarSelectionChanged() {
		Object[] listeners = fListenerList.getListenerList();
		OutlookBarSelectionEvent event = new OutlookBarSelectionEvent(this,
				fSelectedTabIndex, fSelectedItemIndex);
		// The list stores [class, listener] pairs, so the loop steps by 2 from the end, and the
		// most recently added listener is notified first.
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == OutlookBarSelectionListener.class) {
				((OutlookBarSelectionListener) listeners[i + 1])
						.valueChanged(event);
			}
		}
	}

	protected OutlookBarModel createDefaultDataModel() {
		return new DefaultOutlookBarModel();
	}

	public void actionPerformed(ActionEvent e) {
		OutlookBarModel model = getModel();
		int count = model.getTabCount();

		Group group = null;
		// Each tab is looked up through getGroup, which creates any group still missing from the
		// cache, and its button is compared by identity with the event source.
		for (int index = 0; index < count; index++) {
			group = getGroup(index);

			if (group.getGroupButton() == e.getSource()) {
				changeSelectedTab(index);
				if (type == 0)
					fireOutlookBarSelectionChanged();
			}
		}

	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
		Component comp = (Component) e.getSource();

		// The item is searched only in the currently open group; a component that is not one of
		// its items gives -1, and setSelectedItem then fires no event.
		int itemIndex = ((Group) fGroupList.get(fSelectedTabIndex))
				.getItemListScrollPane().findItemIndex(comp);

		class SelectItemJob implements Runnable {
			private int fTabIndex;
			private int fItemIndex;

			SelectItemJob(int aTabIndex, int anItemIndex) {
				fTabIndex = aTabIndex;
				fItemIndex = anItemIndex;
			}

			public void run() {
				setSelectedItem(fTabIndex, fItemIndex);
			}
		}
		// The tab index is captured now, so a later tab change does not redirect this selection;
		// the work is deferred to the event thread.
		SwingUtilities.invokeLater(new SelectItemJob(fSelectedTabIndex,
				itemIndex));
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
		Component comp = (Component) e.getSource();

		// Records the hovered item so the next renderer refresh passes isOver for it; selectItem
		// is deferred to the event thread.
		fFocusedItem = ((Group) fGroupList.get(fSelectedTabIndex))
				.getItemListScrollPane().findItemIndex(comp);

		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				selectItem();
			}
		});
	}

	public void mouseExited(MouseEvent e) {
		// Clearing the focus before the refresh makes every item of the open group render as not
		// hovered.
		fFocusedItem = -1;

		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				selectItem();
			}
		});
	}

	public int getAnimationSpeed() {
		return fAnimationSpeed;
	}

	public void setAnimationSpeed(int anAnimationSpeed) {
		int oldSpeed = fAnimationSpeed;
		fAnimationSpeed = anAnimationSpeed;
		// Fires only when the value actually differs, as usual for JComponent property changes.
		firePropertyChange("animationSpeed", oldSpeed, fAnimationSpeed);
	}

	/**
	 * Sets the renderer used for the group header buttons.
	 * 
	 * @param aHeaderRenderer
	 *            OutlookBarHeaderRenderer
	 */
	public void setOutlookBarHeaderRenderer(
			OutlookBarHeaderRenderer aHeaderRenderer) {
		fHeaderRenderer = aHeaderRenderer;
	}

	/**
	 * Returns the header renderer, creating a default one if none is set.
	 * 
	 * @return OutlookBarHeaderRenderer
	 */
	public OutlookBarHeaderRenderer getHeaderRenderer() {
		if (fHeaderRenderer == null) {
			fHeaderRenderer = new DefaultOutlookBarHeaderRenderer();
		}
		return fHeaderRenderer;
	}

	/**
	 * Sets the renderer used for the items of each group.
	 * 
	 * @param anItemRenderer
	 *            OutlookBarItemRenderer
	 */
	public void setOutlookBarItemRenderer(OutlookBarItemRenderer anItemRenderer) {
		fItemRenderer = anItemRenderer;
	}

	public OutlookBarItemRenderer getOutlookBarItemRenderer() {
		if (fItemRenderer == null) {
			fItemRenderer = new DefaultOutlookBarItemRenderer();
		}
		return fItemRenderer;
	}

	public int getSelectedTabIndex() {
		return this.fSelectedTabIndex;
	}

	public void setSelectedTabIndex(int aSelectedTabIndex) {
		// An unchanged index is ignored, so no rebuild and no duplicate event happen.
		if (aSelectedTabIndex == fSelectedTabIndex) {
			return;
		}
		fSelectedTabIndex = aSelectedTabIndex;

		// Rebuilds the static layout directly, with no animation, unlike a header click.
		changeSelectedTab();

		fireOutlookBarSelectionChanged();
	}

	public int getSelectedItemIndex() {
		return fSelectedItemIndex;
	}

	public void setSelectedItem(int aTabIndex, int anItemIndex) {
		fSelectedItemTabIndex = aTabIndex;
		fSelectedItemIndex = anItemIndex;

		// Renderer states are refreshed for the open tab, which may differ from aTabIndex.
		selectItem();

		// Clearing the selection with an index of -1 updates the rendering but notifies nobody.
		if (fSelectedItemIndex > -1) {
			fireOutlookBarSelectionChanged();
		}
	}

	/**
	 * Requires fSelectedTabIndex to name a group already in the cache; only the open group's items
	 * are repainted with the new selected and hover flags.
	 */
	private void selectItem() {
		((Group) fGroupList.get(fSelectedTabIndex)).getItemListScrollPane()
				.selectTab(fSelectedTabIndex, getModel());
	}

	public int getSelectedItemTabIndex() {
		return fSelectedItemTabIndex;
	}

	public OutlookBarModel getModel() {
		return fDataModel;
	}

	public void setModel(OutlookBarModel aDataModel) {
		OutlookBarModel dataModel = fDataModel;
		if (aDataModel == null) {
			throw new IllegalArgumentException("Cannot set Group null "
					+ "OutlookBarModel");
		}

		// Setting the same model again does nothing, so no rebuild and no property event happen.
		if (aDataModel != dataModel) {
			if (dataModel != null)
				dataModel.removeOutlookBarModelListener(this);

			fDataModel = aDataModel;
			aDataModel.addOutlookBarModelListener(this);

			// A null event is passed because the rebuild does not read it.
			outlookBarChanged(null);

			firePropertyChange("model", dataModel, aDataModel);
		}
	}

	/**
	 * Rebuilds the groups when the model changes.
	 *
	 * @param modelEvent OutlookBarModelEvent
	 */
	public void outlookBarChanged(OutlookBarModelEvent modelEvent) {
		// Clamps an index left past the end; for example, with selection 5 and 3 tabs it becomes
		// 2, and with 0 tabs it becomes -1.
		if (fSelectedTabIndex >= getModel().getTabCount()) {
			fSelectedTabIndex = getModel().getTabCount() - 1;
		}
		// With no selection and at least one tab, the first tab opens.
		if (fSelectedTabIndex < 0 && getModel().getTabCount() > 0) {
			fSelectedTabIndex = 0;
		}
		// The cache is dropped before the rebuild so that groups are recreated from the new model
		// contents.
		clearGroup();
		changeSelectedTab();
	}

	private void clearGroup() {
		fGroupList.clear();
	}

	private synchronized void hideVerticalScrollBar(boolean flag) {
		// Reaches only groups already in the cache, not tabs whose groups have not been built yet.
		int count = fGroupList.size();
		for (int index = 0; index < count; index++) {
			((Group) fGroupList.get(index)).getItemListScrollPane()
					.hideVerticalScrollBar(flag);
		}
	}

	public void updateUI() {
		OutlookBarModel model = getModel();
		// Walking the tabs through getGroup builds any missing group, so every button and pane
		// gets the new look and feel before the component itself is updated.
		int count = model.getTabCount();

		Group group = null;
		JButton button;
		ItemListScrollPane pane;
		for (int index = 0; index < count; index++) {
			group = getGroup(index);

			button = group.getGroupButton();
			if (button instanceof JComponent) {
				SwingUtilities.updateComponentTreeUI(button);
			}

			pane = group.getItemListScrollPane();
			if (pane instanceof JComponent) {
				SwingUtilities.updateComponentTreeUI(pane);
			}
		}
		super.updateUI();
	}

	private final Group getGroup(int aGroupIndex) {
		Group group = null;
		JButton button;

		// List.add(index, e) needs index <= size, so a missing group can only be created right
		// after groups 0..index-1 exist; callers iterate from 0 upward after clearing.
		if (aGroupIndex < fGroupList.size()) {
			group = (Group) fGroupList.get(aGroupIndex);
		}

		if (group == null) {
			// The header's "selected" flag is fixed at creation from the tab selected at that
			// moment.
			button = getHeaderRenderer().getHeaderRendererComponent(
					this,
					getModel().getTabName(aGroupIndex),
					(aGroupIndex == fSelectedTabIndex),
					false,
					aGroupIndex);
			button.addActionListener(this);

			ItemListScrollPane pane = new ItemListScrollPane(aGroupIndex,
					getModel());
			// Brings the new pane's renderer states in line with the current selection and hover
			// fields.
			pane.selectTab(aGroupIndex, getModel());

			group = new Group(button, pane);
			fGroupList.add(aGroupIndex, group);
		}
		return group;
	}

	/**
	 * Pairs a group's header button with its item list so both can be found by tab index.
	 */
	private final class Group {
		private JButton fGroupButton;

		private ItemListScrollPane fItemListScrollPane;

		public Group(JButton anButton, ItemListScrollPane anScrollPane) {
			fGroupButton = anButton;
			fItemListScrollPane = anScrollPane;
		}

		public void setGroupButton(JButton button) {
			this.fGroupButton = button;
		}

		public JButton getGroupButton() {
			return this.fGroupButton;
		}

		public ItemListScrollPane getItemListScrollPane() {
			return this.fItemListScrollPane;
		}
	}

	private void changeSelectedTab(int aTabIndex) {
		// Clicking the already open header does nothing.
		if (aTabIndex == fSelectedTabIndex) {
			return;
		}
		removeAll();

		JPanel topPane = new JPanel();
		JPanel centerPane = new JPanel();
		JPanel bottomPane = new JPanel();

		OutlookBarModel dataModel = getModel();
		// Clearing the cache means the loop below recreates every button and pane, each with a
		// fresh action listener.
		clearGroup();

		Group group = null;
		JButton button = null;
		int count = dataModel.getTabCount();
		for (int index = 0; index < count; index++) {
			group = getGroup(index);
			button = group.getGroupButton();
			// Example: old tab 1, new tab 3, 5 tabs: 0 and 1 go top, 4 goes bottom, and 2 and 3 go
			// to centerPane, which slides inside the animation.
			if (index <= aTabIndex && index <= fSelectedTabIndex) {
				// buttons up to both the old and the new selection go to topPane
				topPane.add(button);
			} else if (index > aTabIndex && index > fSelectedTabIndex) {
				// buttons below both the old and the new selection go to bottomPane
				bottomPane.add(button);
			} else {
				centerPane.add(button);
			}
		}
		if (topPane.getComponentCount() > 0) {
			topPane.setLayout(new GridLayout(topPane.getComponentCount(), 1));
			add(topPane, BorderLayout.NORTH);
		}

		if (bottomPane.getComponentCount() > 0) {
			bottomPane.setLayout(new GridLayout(bottomPane.getComponentCount(),
					1));
			add(bottomPane, BorderLayout.SOUTH);
		}

		if (centerPane.getComponentCount() > 0) {
			centerPane.setLayout(new GridLayout(centerPane.getComponentCount(),
					1));
		}

		// fSelectedTabIndex still holds the old tab here, so this fetches the list being replaced.
		ItemListScrollPane selectedItemPane = getGroup(fSelectedTabIndex)
				.getItemListScrollPane();
		ItemListScrollPane newItemPane = getGroup(aTabIndex)
				.getItemListScrollPane();

		AnimationPane panel = new AnimationPane();
		// The fall is old minus new; in the example above it is 1 - 3 = -2, which is negative, so
		// the buttons move upward.
		panel.init(selectedItemPane, newItemPane, centerPane, fSelectedTabIndex
				- aTabIndex);

		add(panel, BorderLayout.CENTER);

		revalidate();
		repaint();

		// Updated before the thread starts, because the thread's final changeSelectedTab() lays
		// out using this field.
		fSelectedTabIndex = aTabIndex;
		try {
			new AnimationThread(panel).start();
		} catch (Exception e) {
		}
	}

	private void changeSelectedTab() {
		removeAll();

		int count = getModel().getTabCount();
		// With no valid selection the component is left empty after removeAll.
		if (count >= 0 && fSelectedTabIndex >= 0 && fSelectedTabIndex < count) {
			JPanel topPane = null;
			JPanel bottomPane = null;

			// Example: 5 tabs and selection 2 give 3 grid rows on top (tabs 0 to 2) and 2 at the
			// bottom.
			int topCount = fSelectedTabIndex + 1;
			int bottomCount = count - topCount;

			if (topCount > 0) {
				topPane = new JPanel();
				topPane.setLayout(new GridLayout(topCount, 1));
				add(topPane, BorderLayout.NORTH);
			} else {
				topPane = null;
			}

			if (bottomCount > 0) {
				bottomPane = new JPanel();
				bottomPane.setLayout(new GridLayout(bottomCount, 1));
				add(bottomPane, BorderLayout.SOUTH);
			}

			ItemListScrollPane itemPane = getGroup(fSelectedTabIndex)
					.getItemListScrollPane();
			add(itemPane, BorderLayout.CENTER);

			Group group = null;
			for (int index = 0; index < count; index++) {
				group = getGroup(index);
				if (index <= fSelectedTabIndex) {
					// buttons up to and including the selected one go to topPane
					topPane.add(group.getGroupButton());
				} else {
					// Only reached when some index exceeds the selection, which is exactly when
					// bottomCount > 0 created bottomPane.
					bottomPane.add(group.getGroupButton());
				}
			}
		}
		revalidate();
		repaint();
	}

	private final class AnimationThread extends Thread {
		private AnimationPane fAnimationPane;

		@Override
		public void run() {
			// Grows the new list by 80 pixels per step and sleeps fAnimationSpeed ms between
			// steps; interrupts during the sleep are swallowed.
			while (fAnimationPane.move(80)) {
				fAnimationPane.revalidate();
				fAnimationPane.repaint();
				try {
					Thread.sleep(fAnimationSpeed);
				} catch (Exception ex) {
				}
			}
			// Once the growth stops, the animated layout is replaced on the event thread by the
			// static one for the new selection.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					changeSelectedTab();
				}
			});
		}

		public AnimationThread(AnimationPane aPanel) {
			fAnimationPane = aPanel;
		}
	}

	/**
	 * Shows the old list, the sliding header buttons and the new list; a fresh instance is built
	 * for each tab change.
	 */
	private final class AnimationPane extends JPanel {
		private int fNewPaneHeight = 0;
		private int fFall = 0;
		private JPanel fTopItemPane = new JPanel();
		private JPanel fButtonPane = new JPanel();
		private JPanel fBottomItemPane = new JPanel();
		private JPanel fBottomPane = new JPanel();

		public void init(Component currItemPane, Component newItemPane,
				Component groupButtonPane, int fall) {
			fNewPaneHeight = 0;
			fFall = fall;
			removeAll();

			fTopItemPane.removeAll();
			fBottomItemPane.removeAll();
			fButtonPane.removeAll();

			fButtonPane.add(groupButtonPane);
			// A fall of 0 or more (new tab above the old one): the new list sits above the buttons
			// inside fBottomPane at NORTH and grows, pushing the buttons down over the old list.
			if (fFall >= 0) {
				fTopItemPane.add(newItemPane);
				fBottomItemPane.add(currItemPane);
				fBottomPane.add(fTopItemPane, BorderLayout.CENTER);
				fBottomPane.add(fButtonPane, BorderLayout.SOUTH);
				add(fBottomPane, BorderLayout.NORTH);
				add(fBottomItemPane, BorderLayout.CENTER);
			} else {
				fTopItemPane.add(currItemPane);
				fBottomItemPane.add(newItemPane);
				fBottomPane.add(fBottomItemPane, BorderLayout.CENTER);
				fBottomPane.add(fButtonPane, BorderLayout.NORTH);
				add(fBottomPane, BorderLayout.SOUTH);
				add(fTopItemPane, BorderLayout.CENTER);
			}
			// Both list holders start collapsed, so the growing pane's preferred height alone
			// drives the slide.
			fTopItemPane.setPreferredSize(new Dimension(0, 0));
			fBottomItemPane.setPreferredSize(new Dimension(0, 0));
		}

		public boolean move(int distance) {
			fNewPaneHeight += distance;
			if (fFall >= 0) {
				fTopItemPane.setPreferredSize(new Dimension(0, fNewPaneHeight));
			} else {
				fBottomItemPane.setPreferredSize(new Dimension(0,
						fNewPaneHeight));
			}

			// The room left for the list is the panel height minus the buttons' height; it is 0
			// before the first layout, which ends the animation after one step.
			int available = getSize().height
					- fButtonPane.getPreferredSize().height;
			// Example: height 400 and buttons 60 give 340; the growth goes 80, 160, 240, and at
			// 320 the test 320 + 80 < 340 fails, so the animation stops.
			return (fNewPaneHeight + distance < available && available != 0);
		}

		public AnimationPane() {
			setLayout(new BorderLayout());
			fBottomPane.setLayout(new BorderLayout());
			fTopItemPane.setLayout(new BorderLayout());
			fButtonPane.setLayout(new BorderLayout());
			fBottomItemPane.setLayout(new BorderLayout());
		}
	}

	private final class ItemListPane extends JPanel implements Scrollable {

		private int fTabIndex;
		private OutlookBarModel fOutlookBarModel;

		public ItemListPane(LayoutManager aLayoutManager, int aTabIndex,
				OutlookBarModel aModel) {
			fTabIndex = aTabIndex;
			fOutlookBarModel = aModel;
			setLayout(aLayoutManager);
		}

		/**
		 * The list keeps its own height, so it scrolls vertically; it tracks the viewport width,
		 * so it never scrolls horizontally.
		 */
		public boolean getScrollableTracksViewportHeight() {
			return false;
		}

		public boolean getScrollableTracksViewportWidth() {
			return true;
		}

		public Dimension getPreferredScrollableViewportSize() {
			return getPreferredSize();
		}

		public int getScrollableBlockIncrement(Rectangle visibleRect,
				int orientation, int direction) {
			// Page scrolling moves 0, so only unit scrolling moves the list.
			return 0;
		}

		public int getScrollableUnitIncrement(Rectangle visibleRect,
				int orientation, int direction) {

			int vGap = 5; // The gap of items
			int result = 0;
			Component comp = null;
			int topItemIndex = 0;
			Rectangle compBounds = null;
			boolean contains = false;
			boolean intersects = false;

			int itemCount = fOutlookBarModel.getItemCount(fTabIndex);
			for (int index = 0; index < itemCount; index++) {
				comp = getOutlookBarItemRenderer()
						.getOutlookBarItemRendererComponent(UOutlookBar.this,
								fTabIndex, index);
				compBounds = comp.getBounds();

				// Finds the first item that is aligned to the view top (its top minus the 5-pixel
				// gap equals the view's y) or, failing that, the first item overlapping the view;
				// bounds come from the renderer component for that index.
				if (compBounds.y - vGap == visibleRect.y) {
					contains = true;
					topItemIndex = index;
					break;
				} else if (compBounds.intersects(visibleRect)) {
					intersects = true;
					topItemIndex = index;
					break;
				}
			}

			if (orientation == SwingConstants.VERTICAL) {
				if (direction > 0) {
					if (contains) {
						// Aligned, scrolling down: move one item height plus gap; for example, an
						// item at y 45 with height 40 under a view at y 40 gives 45.
						result = compBounds.height + vGap;
					} else if (intersects) {
						// Partly visible, scrolling down: move to that item's bottom edge, never a
						// negative amount.
						result = compBounds.y + compBounds.height - visibleRect.y;
						result = (result > 0) ? result : 0;
					}
				} else if (direction < 0) {
					if (contains) {
						// Aligned at the first item, scrolling up: there is nothing above, so no
						// movement.
						if (topItemIndex == 0) {
							return 0;
						}
						comp = getOutlookBarItemRenderer()
								.getOutlookBarItemRendererComponent(
										UOutlookBar.this, fTabIndex,
										topItemIndex - 1);
						result = comp.getSize().height + vGap;
					} else if (intersects) {
						// Partly visible, scrolling up: move by the hidden part of the item plus
						// the gap, so the item's top lands one gap below the view top.
						result = visibleRect.y - compBounds.y + vGap;
						result = (result > 0) ? result : 0;
					}
				}
			}

			return result;
		}
	}

	private final class ItemListScrollPane extends JScrollPane {
		private JPanel fItemListPane;

		public ItemListScrollPane(int aTabIndex, OutlookBarModel aModel) {
			setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
			setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

			// Vertical Scroll Bar
			JScrollBar scrollBar = getVerticalScrollBar();
			scrollBar.setBackground(Color.gray);
			scrollBar.setUI(new OutlookBarScrollBarUI());
			scrollBar.setMinimum(0);
			// The scrollbar's maximum is set to the item count, not to a pixel height.
			scrollBar.setMaximum(aModel.getItemCount(aTabIndex));

			// Item list
			setOpaque(true);
			fItemListPane = new ItemListPane(new ItemLayoutManager(),
					aTabIndex, aModel);
			fItemListPane.setOpaque(false);
			setViewportView(fItemListPane);
			getViewport().setBackground(Color.gray);
			fItemListPane.removeAll();
			int itemCount = aModel.getItemCount(aTabIndex);
			Object obj;
			Component c;
			boolean selected, isOver;
			for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
				obj = aModel.getValueAt(aTabIndex, itemIndex);

				// An item shows as selected only if both its tab and its index match the recorded
				// selection.
				selected = (aTabIndex == fSelectedItemTabIndex) &&
						(itemIndex == fSelectedItemIndex);

				// Hover is shown only for items of the open tab.
				isOver = (aTabIndex == fSelectedTabIndex) &&
						(itemIndex == fFocusedItem);

				c = getOutlookBarItemRenderer().getOutlookBarItemRendererComponent(
						UOutlookBar.this, obj, selected, isOver, false,
						aTabIndex, itemIndex);

				fItemListPane.add(c);
			}
		}

		/**
		 * Does not add or remove components; it asks the renderer to update each item's state in
		 * place.
		 */
		public void selectTab(int aTabIndex, OutlookBarModel aModel) {
			int itemCount = aModel.getItemCount(aTabIndex);
			Object obj;
			boolean selected, isOver;
			for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
				obj = aModel.getValueAt(aTabIndex, itemIndex);

				selected = (aTabIndex == fSelectedItemTabIndex) &&
						(itemIndex == fSelectedItemIndex);

				isOver = (aTabIndex == fSelectedTabIndex) &&
						(itemIndex == fFocusedItem);

				getOutlookBarItemRenderer().
						updateOutlookBarItemRendererComponent(
								UOutlookBar.this,
								obj,
								selected,
								isOver,
								false,
								aTabIndex,
								itemIndex);
			}
		}

		private synchronized void hideVerticalScrollBar(boolean flag) {
			if (flag) {
				setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
			} else {
				setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
			}
		}

		/**
		 * Matches by identity against the list's direct children and returns -1 when the component
		 * is not one of them.
		 */
		public int findItemIndex(Component component) {
			int itemCount = fItemListPane.getComponentCount();

			for (int index = 0; index < itemCount; index++) {
				if (fItemListPane.getComponent(index) == component) {
					return index;
				}
			}
			return -1;
		}
	}
}
