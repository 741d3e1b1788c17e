/*
 * Keeps track of the topology maps or list views shown as internal frames on the main desktop,
 * through a lazily built singleton. openDesktopItem resolves a symbol to a group through a
 * pluggable HierarchyProvider. If that group is already open, its item is brought to the front and
 * the symbol is selected; otherwise a new item is built and shown in a maximized frame that
 * replaces every frame already on the desktop. A Vector of open items and a Hashtable from item to
 * frame are filled and emptied only by the listener attached to each frame, so closing an item
 * means closing its frame. As a raw data listener, the manager also closes or retitles frames when
 * their groups change.
 */
package com.fenterix.inms.topoui.v2;

import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.MORawDataChangeEvent;
import com.fenterix.inms.topoui.MORawDataChangeListener;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.SomeUtils;
import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.entity.UViewSymbol;
import com.fenterix.inms.topoui.intf.TDesktopItem;
import com.fenterix.inms.topoui.intf.TView;
import com.fenterix.inms.topoui.listview.EditLockManager;
import com.fenterix.inms.topoui.listview.TopoOptions;
import com.fenterix.inms.topoui.tgcl.TPMapDesktopItem;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.SwingWorker;

import java.awt.event.AWTEventListener;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

public class TDesktopManager implements MORawDataChangeListener
{
	/**
	 * Fallback provider used when the reflectively loaded one cannot be created.
	 */
	private static class DefaultHierarchyProvider implements HierarchyProvider
	{
		/**
		 * A network element symbol maps to its parent group and a group symbol maps to itself. Any
		 * other symbol yields null, which makes openDesktopItem return without opening anything.
		 */
		public USubMap getGroupToOpen(UMapSymbol symbol)
		{
			USubMap group = null;

			if (TopoUICommon.isSymbolOfNE(symbol))
			{
				group = TopoUICommon.getParentGroup(symbol);
			}
			else if (TopoUICommon.isSymbolOfGroup(symbol))
			{
				group = (USubMap) symbol;
			}
			return group;
		}

		public TPMapDesktopItem createDesktopFor(USubMap map)
		{
			return new TPMapDesktopItem(map);
		}
	}

	/**
	 * Decides which group a symbol opens and builds the map-view desktop item for that group.
	 */
	public static interface HierarchyProvider
	{
		public USubMap getGroupToOpen(UMapSymbol symbol);

		public TPMapDesktopItem createDesktopFor(USubMap map);
	}

	/**
	 * Runs as a field initializer, so the provider exists before the constructor body registers
	 * the listener.
	 */
	private HierarchyProvider fHierarchyProvider = createProvider();

	/**
	 * Registration here is undone only by destroy.
	 */
	private TDesktopManager()
	{
		TViewsManager.getInstance().addMORawDataChangeListener(this);
	}

	/**
	 * Loads a provider class by name and instantiates it through its no-argument constructor. Any
	 * exception, such as a missing class, a failed instantiation or a failed cast, is printed and
	 * replaced by DefaultHierarchyProvider.
	 */
	protected HierarchyProvider createProvider()
	{
		try
		{
			Class providerClass = Class.forName("com.fenterix.ems.epon.topo.view.PonHierarchyProvider");
			return (HierarchyProvider) providerClass.newInstance();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return new DefaultHierarchyProvider();
		}
	}

	/**
	 * Synchronized so that concurrent first calls cannot build two managers.
	 */
	public static synchronized TDesktopManager getInstance()
	{
		if (instance == null)
		{
			instance = new TDesktopManager();
		}
		return instance;
	}

	/**
	 * After this, the next getInstance call builds a fresh manager with a newly chosen provider
	 * and empty collections.
	 */
	public static void clear()
	{
		if (instance == null)
		{
			return;
		}
		instance.destroy();
		instance = null;
	}

	/**
	 * Nulls both collections, so the instance must not be used afterwards; clear drops the
	 * reference for that reason.
	 */
	public void destroy()
	{
		vCurrentDesktopItems.clear();
		vCurrentDesktopItems = null;

		htDesktopItem2InternalFrame.clear();
		htDesktopItem2InternalFrame = null;

		TViewsManager.getInstance().removeMORawDataChangeListener(this);
	}

	/**
	 * Does nothing when the symbol's view is inactive or when the provider maps the symbol to no
	 * group.
	 */
	public void openDesktopItem(final UMapSymbol symbol)
	{
		// if the symbol is no longer available, do not show
		if (!TViewsManager.getInstance().isBelongedViewActive(symbol))
		{
			return;
		}

		// firstly, determine need to create tab or not.
		TDesktopItem dti = getDesktopItemBySymbol(symbol);

		// No open item shows this group yet.
		if (dti == null)
		{
			final USubMap groupToOpen = getGroupToOpen(symbol);
			if (groupToOpen == null)
			{
				return;
			}

			if (TopoOptions.isDefactoMapView())
			{
				// Building the desktop item runs in construct; showing, selecting and raising it
				// run in finished, using the value returned by construct.
				SwingWorker job = new SwingWorker()
				{
					public Object construct()
					{
						return fHierarchyProvider.createDesktopFor(groupToOpen);
					}

					public void finished()
					{
						TDesktopItem dtiCreated = (TDesktopItem) get();

						showAsInternalFrame(dtiCreated);

						// When the symbol is active under a second parent, the instance with the
						// same symbol id is fetched from the view owning the group and marked as
						// in-second-parent; otherwise the given symbol is selected and marked as
						// not in it.
						Vector v = new Vector(1);
						if (symbol.isSecondParentActive())
						{
							UMapSymbol originSymbol = TViewsManager.getInstance()
									.getBelongedView(groupToOpen)
									.getSymbolBySymbolId(symbol.getSymbolId());
							originSymbol.setInSecondParent(true);
							v.addElement(originSymbol);
						}
						else
						{
							symbol.setInSecondParent(false);
							v.addElement(symbol);
						}

						dtiCreated.setSelected(v);

						// The progress dialog, when it is the worker's user object, is closed only
						// after the frame is shown.
						Object obj = getUserObject();
						if (obj instanceof StdWorkerDialog)
						{
							((StdWorkerDialog) getUserObject()).close();
						}

						toFront(getInternalFrameByDesktopItem(dtiCreated));
					}
				};
				// The dialog receives the job and runs it while showing a waiting message.
				new StdWorkerDialog(Main.getInstance().getMainFrame(),
						job, TextResourceAPI.getString("title_waiting"),
						TextResourceAPI.getString("message_opening_the_topo_map_please_wait"),
						true, 0);
			}
			else
			{
				// In list mode the item is built directly, without a worker or a dialog.
				showAsInternalFrame(new TListDesktopItem(groupToOpen));
			}
		}
		else
		{
			// activate it and select the component

			Vector v = new Vector(1);

			// if the symbol is second parent active, the UMapSymbol must be
			// renewed from its belonged view
			if (symbol.isSecondParentActive())
			{
				// get the convert symbol object from belonged view
				UMapSymbol originSymbol = TViewsManager.getInstance()
						.getBelongedView(dti.getTargetGroup())
						.getSymbolBySymbolId(symbol.getSymbolId());
				originSymbol.setInSecondParent(true);
				v.addElement(originSymbol);
			}
			else
			{
				symbol.setInSecondParent(false);
				v.addElement(symbol);
			}

			// The existing frame is reused; only the selection changes.
			dti.setSelected(v);

			toFront(getInternalFrameByDesktopItem(dti));
		}
	}

	/**
	 * The loop walks a copy because each close removes the item from vCurrentDesktopItems through
	 * the frame's closed listener. Views are matched by identity of their view symbol, and
	 * position saving is turned on only for non-silent closes.
	 */
	public void closeAllDesktopItems(UViewSymbol viewSymbol, boolean bSilent)
	{
		Vector vCopy = new Vector(vCurrentDesktopItems);
		for (int i = 0; i < SwingCommon.getVectorLength(vCopy); i++)
		{
			TDesktopItem dti = (TDesktopItem) vCopy.elementAt(i);
			if (TViewsManager.getInstance().getBelongedView(dti.getTargetGroup()).getViewSymbol() == viewSymbol)
			{
				dti.setNeedSavePosition(!bSilent);
				closeDesktopItem(dti, bSilent);
			}
		}
	}

	/**
	 * Returns false only when a prompt was shown and the user declined. It returns true when
	 * nothing is open or when all items were closed.
	 */
	public boolean closeAllDesktopItems(boolean bNeedPrompt)
	{
		if (SwingCommon.getVectorLength(vCurrentDesktopItems) > 0)
		{
			String message;
			if (TopoOptions.isDefactoMapView())
			{
				message = TextResourceAPI.getString("message_all_opend_map_will_be_closed");
			}
			else
			{
				message = TextResourceAPI.getString("message_all_list_view_will_be_closed");
			}

			// With no prompt requested, the close runs immediately and the items are closed
			// silently.
			if (!bNeedPrompt
					|| SwingCommon.showConfirmMessage(Main.getInstance().getMainFrame(), message,
							true))
			{
				Vector vCopy = new Vector(vCurrentDesktopItems);
				for (int i = 0; i < SwingCommon.getVectorLength(vCopy); i++)
				{
					closeDesktopItem((TDesktopItem) vCopy.elementAt(i), !bNeedPrompt);
				}
			}
			else
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * The bSilent argument plays no part here. The item leaves the collections only when its
	 * frame's closed listener runs, and nothing happens if the item has no registered frame.
	 */
	public void closeDesktopItem(TDesktopItem dti, boolean bSilent)
	{
		closeInternalFrame((JInternalFrame) htDesktopItem2InternalFrame.get(dti));
	}

	/**
	 * Lists groups in opening order, with one entry per open item.
	 */
	public ArrayList getAllOpenedTargetGroups()
	{
		ArrayList alist = new ArrayList();

		for (int i = 0; i < SwingCommon.getVectorLength(vCurrentDesktopItems); i++)
		{
			TDesktopItem dti = (TDesktopItem) vCurrentDesktopItems.elementAt(i);
			alist.add(dti.getTargetGroup());
		}

		return alist;
	}

	public TDesktopItem getDesktopItemBySymbol(UMapSymbol symbol)
	{
		USubMap group = getGroupToOpen(symbol);
		if (group == null)
		{
			return null;
		}

		return getDesktopItemByGroup(group);
	}

	/**
	 * Matches on symbol id string equality rather than object identity, so a copied USubMap with
	 * the same id finds the open item. Returns the first match, or null.
	 */
	private TDesktopItem getDesktopItemByGroup(USubMap group)
	{
		for (int i = 0; i < SwingCommon.getVectorLength(vCurrentDesktopItems); i++)
		{
			TDesktopItem dti = (TDesktopItem) vCurrentDesktopItems.elementAt(i);
			if (SwingCommon.isStringEqual(dti.getTargetGroup().getSymbolId(), group.getSymbolId()))
			{
				return dti;
			}
		}
		return null;
	}

	/**
	 * The first item whose frame is selected and not iconified; null if none qualifies or nothing
	 * is open.
	 */
	public TDesktopItem getActiveDesktopItem()
	{
		for (int i = 0; i < SwingCommon.getVectorLength(vCurrentDesktopItems); i++)
		{
			JInternalFrame itfm = getInternalFrameByIndex(i);
			if (itfm.isSelected() && !itfm.isIcon())
			{
				return (TDesktopItem) vCurrentDesktopItems.elementAt(i);
			}
		}
		return null;
	}

	/**
	 * False when no item is active; otherwise it tests the view symbol of the view that owns the
	 * active item's group.
	 */
	public boolean isActiveDesktopItemBelongToPhysicalView()
	{
		TDesktopItem dti = getActiveDesktopItem();
		if (dti == null)
		{
			return false;
		}

		TView belongedView = TViewsManager.getInstance().getBelongedView(dti.getTargetGroup());
		return TopoUICommon.isPhysicalViewRoot(belongedView.getViewSymbol());
	}

	/**
	 * Retitles with the group's current label; silent if the item has no frame.
	 */
	public void triggerTargetGroupChanged(TDesktopItem dti)
	{
		JInternalFrame internalframe = getInternalFrameByDesktopItem(dti);
		if (internalframe != null)
		{
			internalframe.setTitle(dti.getTargetGroup().getLabel());
		}
	}

	/**
	 * raw data listener for entity object changed event
	 */
	public void rawdataChanged(MORawDataChangeEvent event)
	{
		// For type 2, an open item showing the group is closed silently and its position is not
		// saved.
		if (event.type == 2)
		{
			if (event.source instanceof UMapSymbol)
			{
				UMapSymbol symbol = (UMapSymbol) event.source;
				if (TopoUICommon.isSymbolOfGroup(symbol))
				{
					TDesktopItem dtiOpened = getDesktopItemByGroup((USubMap) symbol);
					if (dtiOpened != null)
					{
						dtiOpened.setNeedSavePosition(false);
						closeDesktopItem(dtiOpened, true);
					}
				}
			}
		}
		else if (event.type == 1)
		{
			if (event.source instanceof UMapSymbol)
			{
				UMapSymbol symbol = (UMapSymbol) event.source;
				if (TopoUICommon.isSymbolOfGroup(symbol))
				{
					TDesktopItem dtiOpened = getDesktopItemByGroup((USubMap) symbol);
					if (dtiOpened != null)
					{
						getInternalFrameByDesktopItem(dtiOpened).setTitle(symbol.getLabel());

						// refresh the menu item captions with the new label
						Main.getInstance().getMenuBuilder().updateAllMenuItemCaptions();
					}
				}
			}
		}
		else if (event.type == 5)
		{
			Vector vEventParameter = (Vector) event.source;
			String oldParentSymbolId = (String) vEventParameter.elementAt(0);
			USubMap groupMoved = (USubMap) vEventParameter.elementAt(1);

			USubMap group = new USubMap();
			groupMoved.copyTo(group);
			//roll back to old parent symbol id to find the desktop item.
			group.setParentSymbolId(oldParentSymbolId);

			// The lookup compares only symbol ids.
			TDesktopItem dtiOpened = getDesktopItemByGroup(group);

			if (dtiOpened != null)
			{
				closeDesktopItem(dtiOpened, true);
			}

			//if its  child node's is opened, also close them.
			Vector vecNodes = TViewsManager.getInstance().getAllNodesUnderGroup(groupMoved);
			for (int i = 0; i < vecNodes.size(); i++)
			{
				if (vecNodes.get(i) instanceof USubMap)
				{
					dtiOpened = getDesktopItemByGroup((USubMap) vecNodes.get(i));
					if (dtiOpened != null)
					{
						closeDesktopItem(dtiOpened, true);
					}
				}
			}
		}
	}

	private USubMap getGroupToOpen(UMapSymbol symbol)
	{
		return fHierarchyProvider.getGroupToOpen(symbol);
	}

	/**
	 * Returns null for an item that is not registered.
	 */
	private JInternalFrame getInternalFrameByDesktopItem(TDesktopItem dti)
	{
		return (JInternalFrame) htDesktopItem2InternalFrame.get(dti);
	}

	/**
	 * Relies on the Vector and the Hashtable holding the same items, so each index has a frame.
	 */
	private JInternalFrame getInternalFrameByIndex(int index)
	{
		return (JInternalFrame) htDesktopItem2InternalFrame
				.get(vCurrentDesktopItems.elementAt(index));
	}

	/**
	 * Uses the same rule as getActiveDesktopItem, but returns the frame.
	 */
	private JInternalFrame getActiveInternalFrame()
	{
		for (int i = 0; i < SwingCommon.getVectorLength(vCurrentDesktopItems); i++)
		{
			JInternalFrame itfm = getInternalFrameByIndex(i);
			if (itfm.isSelected() && !itfm.isIcon())
			{
				return itfm;
			}
		}
		return null;
	}

	/**
	 * Cycles forward through opening order. With three frames and the current one at index 2, (2 +
	 * 1) % 3 gives index 0. With no frames, or when the current frame is not registered, it
	 * returns null.
	 */
	private JInternalFrame getNextInternalFrame(JInternalFrame internalframeCurrent)
	{
		int itfmcount = SwingCommon.getVectorLength(vCurrentDesktopItems);

		// no current frame: start from the first one
		if (internalframeCurrent == null && itfmcount > 0)
		{
			return getInternalFrameByIndex(0);
		}

		for (int i = 0; i < itfmcount; i++)
		{
			JInternalFrame itfm = getInternalFrameByIndex(i);

			if (itfm == internalframeCurrent)
			{
				return getInternalFrameByIndex((i + 1) % itfmcount);
			}
		}
		return null;
	}

	/**
	 * Cycles backward. With three frames and the current one at index 0, (0 + 3 - 1) % 3 gives
	 * index 2; adding itfmcount keeps the operand from going negative.
	 */
	private JInternalFrame getPreviousInternalFrame(JInternalFrame internalframeCurrent)
	{
		int itfmcount = SwingCommon.getVectorLength(vCurrentDesktopItems);

		// no current frame: start from the last one
		if (internalframeCurrent == null && itfmcount > 0)
		{
			return getInternalFrameByIndex(itfmcount - 1);
		}

		for (int i = 0; i < itfmcount; i++)
		{
			JInternalFrame itfm = getInternalFrameByIndex(i);

			if (itfm == internalframeCurrent)
			{
				return getInternalFrameByIndex((i + itfmcount - 1) % itfmcount);
			}
		}
		return null;
	}

	/**
	 * The frame is raised and selected before it is closed. The veto exceptions that these setters
	 * can throw are printed and not passed on.
	 */
	private void closeInternalFrame(JInternalFrame iframe)
	{
		if (iframe != null)
		{
			try
			{
				iframe.toFront();
				iframe.setSelected(true);
				iframe.setClosed(true);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * De-iconifies first, so a minimized frame is restored before it is raised, selected and
	 * focused.
	 */
	private void toFront(JInternalFrame frame)
	{
		if (frame != null)
		{
			try
			{
				frame.setIcon(false);
				frame.toFront();
				frame.setSelected(true);
				frame.requestFocus();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * The four false flags make the frame not resizable, closable, maximizable or iconifiable;
	 * setMaximum below still fills the desktop.
	 */
	private void showAsInternalFrame(final TDesktopItem dti)
	{
		JInternalFrame internalframe = new JInternalFrame(dti.getTargetGroup().getLabel(), false,
				false, false, false);

		// close all internal frames already on the desktop before showing the new one
		vCurrentDesktopItems.clear();
		htDesktopItem2InternalFrame.clear();
		JInternalFrame[] frames = Main.desktop.getAllFrames();
		for (JInternalFrame frame : frames)
		{
			frame.dispose();
		}
		Main.desktop.removeAll();

		InternalFrameListener internalframelistener = null;

		internalframelistener = new InternalFrameAdapter()
		{
			// Swing fires this the first time the frame is shown, which is at setVisible(true)
			// below. Only then does the item become tracked.
			public void internalFrameOpened(InternalFrameEvent e)
			{
				super.internalFrameOpened(e);

				vCurrentDesktopItems.addElement(dti);
				htDesktopItem2InternalFrame.put(dti, e.getInternalFrame());

				Main.getInstance().getMenuBuilder().addMenuItemOfWindowMenu(e.getInternalFrame());

				dti.opened();
			}

			public void internalFrameActivated(InternalFrameEvent e)
			{
				super.internalFrameActivated(e);
				Main.getInstance().getMenuBuilder().setRadioMenuItemSelected(e.getInternalFrame());

				StatusUpdater.refreshActionStatus();

				dti.activated();
			}

			public void internalFrameDeactivated(InternalFrameEvent e)
			{
				super.internalFrameDeactivated(e);
				StatusUpdater.refreshActionStatus();

				dti.deactivated();
			}

			public void internalFrameClosing(InternalFrameEvent e)
			{
				super.internalFrameClosing(e);

				// The flag is initialized to true and is not assigned anywhere else in this class,
				// so closing() is always called.
				if (bSilentWhenClosing)
				{
					dti.closing();
				}

			}

			// The item is unregistered here, so each close path ends with this listener.
			public void internalFrameClosed(InternalFrameEvent e)
			{
				super.internalFrameClosed(e);

				// if the group which is closed is locked, release it.
				if (EditLockManager.getInstance().isGroupLocked(dti.getTargetGroup())
						&& Main.getInstance().isServerAvailable())
				{
					String strMessage = EditLockManager.getInstance().releaseMapEditLock(
							dti.getTargetGroup());
					if (strMessage != null)
					{
						SwingCommon.showErrorMessage(Main.getInstance().getMainFrame(), strMessage);
					}
				}

				Main.getInstance().getMenuBuilder().removeMenuItemsOfWindowMenu(e.getInternalFrame());
				htDesktopItem2InternalFrame.remove(dti);
				vCurrentDesktopItems.removeElement(dti);
				StatusUpdater.refreshActionStatus();

				dti.closed();
			}
		};

		internalframe.addInternalFrameListener(internalframelistener);

		internalframe.getContentPane().add(dti.getDisplayer());

		// The frame is added before it is selected and shown, because setSelected on a frame
		// without a parent has no effect.
		Main.desktop.add(internalframe);
		try
		{
			internalframe.setSelected(true);
			internalframe.setFont(Main.STD_FONT);
			SwingCommon.setFontRecursive(internalframe.getDesktopIcon(), Main.STD_FONT);
			JComponent titlePane = SwingCommon.getInternalFrameTitlePane(internalframe);
			if (titlePane != null)
			{
				titlePane.setFont(Main.STD_FONT);
			}
			internalframe.setVisible(true);
			internalframe.setMaximum(true);
			SomeUtils.setJInternalFrameStyle(internalframe);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private static TDesktopManager instance = null;

	/**
	 * Items in opening order. This order drives index lookups and next and previous cycling, and
	 * it is kept in step with the Hashtable below.
	 */
	private Vector vCurrentDesktopItems = new Vector(); // TDesktopItem
	private Hashtable htDesktopItem2InternalFrame = new Hashtable(); // TDesktopItem => JInternalFrame
	private AWTEventListener awtkeyeventlistener = null;

	/**
	 * Read by every frame's closing listener.
	 */
	private static boolean bSilentWhenClosing = true;

}
