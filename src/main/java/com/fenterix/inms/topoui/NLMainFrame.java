/*
 * Shows network elements in a paged, single-selection table inside a frame that exists at most
 * once at a time. A type view, a query bar and a page bar all write into one shared criteria
 * model. A background worker then asks the topology API for one page, and the reply (total count
 * first, then the elements) refreshes both the page bar and the table. Selecting a row turns the
 * popup menu items and the operation bar buttons on or off, and the popup menu is rebuilt each
 * time it opens. Opening the window registers the table listeners and the client ID, and closing
 * it disposes the frame and clears the singleton so the next getInstance builds a fresh one.
 */
package com.fenterix.inms.topoui;

import com.fenterix.common.topo.model.NEListCriteriaModel;
import com.fenterix.inms.topoui.v2.ActionAgent;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.SwingWorker;
import com.fenterix.util.swingx.UBaseTable;
import com.fenterix.util.swingx.UBaseTableChangeEvent;
import com.fenterix.util.swingx.UBaseTableChangeListener;
import com.fenterix.util.swingx.UNonBlockFrame;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.table.TableCellRenderer;

/**
 * One instance serves as the change listener of its own table and as the action listener of its
 * own menu items, so both kinds of event come back into this class.
 */
public class NLMainFrame extends UNonBlockFrame implements UBaseTableChangeListener, ActionListener
{

	/**
	 * Construct function.
	 */
	private NLMainFrame()
	{
		// initialize only builds and lays out the components; table listeners and the client ID
		// are added later, in opened(), when the window actually opens.
		initialize();
	}

	/**
	 * @return the instance of the NLMainFrame.
	 */
	public static NLMainFrame getInstance()
	{
		// Created lazily on first use; because closed() sets instance back to null, the next call
		// after a close builds a brand-new frame.
		if (instance == null)
		{
			instance = new NLMainFrame();
		}
		return instance;
	}

	/**
	 * Implement the method of <tt>ActionListener</tt>.
	 * 
	 * @param e
	 */
	public void actionPerformed(ActionEvent e)
	{
		// Dispatches by comparing the event source with the stored menu items; both property items
		// lead to viewNEProperty, which itself picks the dialog by the element's managed flag.
		if (e.getSource() == mntModifyNELabel)
		{
			modifyNELabel();
		}
		else if ((e.getSource() == mntViewNEProperty) || (e.getSource() == mntViewUnmanagedProperty))
		{
			viewNEProperty();
		}
		else if (e.getSource() == mntLaunchDvM)
		{
			launchDvM();
		}
		else if (e.getSource() == mntLaucheAlertList)
		{
			lauchAlertList();
		}
		else if (e.getSource() == mntMOFind)
		{
			locateME();
		}
	}

	/**
	 * Closes this frame and releases the singleton instance.
	 */
	public void close()
	{
		// Takes the same path as the window-closing handler, so closing by code and by the title
		// bar clean up identically.
		closed();
	}

	public void tableChanged(UBaseTableChangeEvent event)
	{
		// We must limit that only one row is selected.
		if (event.getChangeType() == UBaseTable.CT_SELECTION_CHANGED)
		{
			// With zero rows or several rows selected, every action item except the unmanaged
			// property item is turned off, along with the first five operation bar buttons.
			if (event.getSelectedTargets().size() != 1)
			{
				// Don't have row or selected more than one row, disable operation.
				mntModifyNELabel.setEnabled(false);
				mntViewNEProperty.setEnabled(false);
				mntLaunchDvM.setEnabled(false);
				mntLaucheAlertList.setEnabled(false);
				mntMOFind.setEnabled(false);
				operationbar.setButtonEnabled(0, false);
				operationbar.setButtonEnabled(1, false);
				operationbar.setButtonEnabled(2, false);
				operationbar.setButtonEnabled(3, false);
				operationbar.setButtonEnabled(4, false);
			}
			else
			{
				// With exactly one row selected, element 0 of the table's selection is that row.
				ManagedElement me = (ManagedElement) (netable.getSelectedTargets()).elementAt(0);
				// One row selected, disable some button according to different type
				// and operation state.
				if ("CS".equalsIgnoreCase(me.getType()) || "RP".equalsIgnoreCase(me.getType()))
				{
					// TODO consider whether the CS & RP can be for this operation.
					mntViewNEProperty.setEnabled(false);
					mntLaunchDvM.setEnabled(false);
					mntLaucheAlertList.setEnabled(false);
					mntMOFind.setEnabled(false);
					operationbar.setButtonEnabled(0, false);
					operationbar.setButtonEnabled(1, false);
					operationbar.setButtonEnabled(2, false);
					operationbar.setButtonEnabled(3, false);
					operationbar.setButtonEnabled(4, false);
				}
				else
				{
					mntModifyNELabel.setEnabled(true);
					mntViewNEProperty.setEnabled(true);
					// Maintenance state -2, the value the table shows with the maintenance_state
					// text, blocks device management only; the same test guards the double-click
					// path below.
					if (me.getMaintenanceState() == -2)
					{
						mntLaunchDvM.setEnabled(false);
					}
					else
					{
						mntLaunchDvM.setEnabled(true);
					}
					mntLaucheAlertList.setEnabled(true);
					mntMOFind.setEnabled(true);
					operationbar.setButtonEnabled(0, true);
					operationbar.setButtonEnabled(1, true);
					operationbar.setButtonEnabled(2, true);
					operationbar.setButtonEnabled(3, true);
					operationbar.setButtonEnabled(4, true);
				}
			}
		}
		else if (event.getChangeType() == UBaseTable.CT_DOUBLE_CLICKED)
		{
			// Double click launches the device manager of a managed element.
			ManagedElement me = (ManagedElement) (netable.getSelectedTargets()).elementAt(0);
			// Double-click opens device management only for managed elements that are not in state
			// -2, matching the rule applied to the menu item.
			if (me.isManaged() && me.getMaintenanceState() != -2)
				launchDvM();
		}
	}

	/**
	 * @return <code>true</code> a query ever execute; false otherwise.
	 */
	public boolean isQueryEverExecuted()
	{
		return isQueryEverExecuted;
	}

	/**
	 * Function to handle the "Query" operation, called when click "Query" button.
	 */
	public void startQuery()
	{
		// Set before the fetch, so the flag is already true even if this first query fails.
		isQueryEverExecuted = true;
		
		// Fill the NEListCriteriaModel from the net type view, the query bar and the page bar.
		criteria.setNeedRefresh(true);
		// A new query sets needRefresh to true, while paging sets it to false; the three views
		// fill the same criteria object in this order.
		netypeview.fillCriteria(criteria);
		querybar.fillCriteria(criteria);
		pagebar.fillCriteria(criteria);

		// The page size is read from the page bar only here, and the jump methods reuse it; for
		// example, a size of 50 gives rows 1 to 50.
		iCurrentPageSize = pagebar.getPageSize();
		iCurrentFromIndex = 1;
		iCurrentToIndex = iCurrentFromIndex + iCurrentPageSize - 1;

		doQueryAndRefresh();
	}

	/**
	 * function to jump to first page of data.
	 */
	public void jumpToFirst()
	{
		// Paging keeps the filters from the last startQuery and only moves the index window.
		criteria.setNeedRefresh(false);

		iCurrentFromIndex = 1;
		iCurrentToIndex = iCurrentFromIndex + iCurrentPageSize - 1;

		doQueryAndRefresh();
	}

	/**
	 * function to jump to previous page of data.
	 */
	public void jumpToPrevious()
	{
		criteria.setNeedRefresh(false);

		// Example: moving back from row 51 with a page size of 50 gives rows 1 to 50.
		iCurrentFromIndex -= iCurrentPageSize;
		iCurrentToIndex = iCurrentFromIndex + iCurrentPageSize - 1;

		doQueryAndRefresh();
	}

	/**
	 * function to jump to next page of data.
	 */
	public void jumpToNext()
	{
		criteria.setNeedRefresh(false);

		iCurrentFromIndex += iCurrentPageSize;
		// The end is capped at the known total; for example, with a total of 120 and a size of 50,
		// starting at 101 gives min(150, 120) = 120.
		iCurrentToIndex = Math.min(iCurrentFromIndex + iCurrentPageSize - 1, iCurrentTotal);

		doQueryAndRefresh();
	}

	/**
	 * Function to jump to last page of data.
	 */
	public void jumpToLast()
	{
		criteria.setNeedRefresh(false);

		// Example: 120 rows with a page size of 50 leaves 20 on the last page, so rows 101 to 120.
		// With 100 rows the remainder is 0, a full page of 50 is used, and the result is rows 51
		// to 100. This relies on startQuery having stored a non-zero page size.
		int iCountOfLastPage = (iCurrentTotal % iCurrentPageSize);
		if (iCountOfLastPage == 0)
			iCountOfLastPage = iCurrentPageSize;

		iCurrentFromIndex = iCurrentTotal - iCountOfLastPage + 1;
		iCurrentToIndex = iCurrentTotal;

		doQueryAndRefresh();
	}

	/**
	 * Function to handle "Modify Node Label" operation, called when click menu item "Modify Node
	 * Label"
	 */
	public void modifyNELabel()
	{
		// The dialog is shown modally; a non-null getObject() afterwards means the label was
		// changed, and the table row for me is then replaced with that object.
		ManagedElement me = (ManagedElement) (netable.getSelectedTargets()).elementAt(0);
		UINELableAUP dlg = new UINELableAUP(me);

		dlg.showDialog(this, true);

		if (dlg.getObject() != null)
			netable.updateRow(me, dlg.getObject());
	}

	public void viewNEProperty()
	{
		ManagedElement me = (ManagedElement) (netable.getSelectedTargets()).elementAt(0);
		// Managed elements get the full property dialog, and unmanaged ones get the reduced
		// dialog.
		if (me.isManaged() == true)
		{
			UINEAUP dlg = new UINEAUP(me);
			dlg.showDialog(this, true);
		}
		else
		{
			UIUnmanagedNodeAUP dlg = new UIUnmanagedNodeAUP(me);
			dlg.showDialog(this, true);
		}
	}

	public void launchDvM()
	{
		ManagedElement me = (ManagedElement) (netable.getSelectedTargets()).elementAt(0);
		// Passes this frame as the parent component and null for the remaining arguments.
		ActionAgent.launchDVM(me, null, this, null, null);
	}

	public void lauchAlertList()
	{
		ManagedElement me = (ManagedElement) (netable.getSelectedTargets()).elementAt(0);
		
		try 
		{
			// The alert list action is looked up by its class name via reflection.
			Class<?> alertListFrameActionClz = Class.forName("com.fenterix.inms.topoui.actions.AlertListFrameAction");
			Method[] methods = alertListFrameActionClz.getMethods();
			for (Method method: methods)
			{
				if ("PopoupNEAlertWin".equalsIgnoreCase(method.getName()))
				{
					method.invoke(null, me.getObjectInstance());
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public void locateME()
	{
		try
		{
			ManagedElement me = (ManagedElement) (netable.getSelectedTargets()).elementAt(0);
			// Hands the selected element's object instance to the topology context to locate it.
			UTopoUIContext.getInstance().locateNEByName(
					me.getObjectInstance());

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Function to show the NL Frame.
	 */
	public void showFrame()
	{
		setVisible(true);
	}

	/**
	 * The actual method that execute the query.
	 */
	private void doQueryAndRefresh()
	{
		// The current index window is copied into the criteria before the worker reads it.
		criteria.setFromIndex(iCurrentFromIndex);
		criteria.setToIndex(iCurrentToIndex);

		final Component comp = this;
		SwingWorker job = new SwingWorker()
		{
			// Returns either the result vector or the caught exception, so finished() can tell the
			// two apart through get().
			public Object construct()
			{
				try
				{
					return Main.getInstance().getUIDisplayManager().getAPIProxy().getExTopoAPI()
							.getNEList(criteria);
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
					return ex;
				}
			}

			public void finished()
			{
				// The wait dialog is closed only when it is attached as the worker's user object.
				super.finished();
				if (getUserObject() instanceof StdWorkerDialog)
					((StdWorkerDialog)getUserObject()).close();

				Object objReturn = get();
				Vector vResults = null;
				if (objReturn instanceof Exception)
				{
					SwingCommon.showErrorMessage(comp, ((Exception) objReturn).getMessage());
					vResults = null;
				}
				else
				{
					vResults = (Vector) objReturn;
				}

				// The reply holds the total count as an Integer in element 0, followed by the
				// page's elements. An empty reply, a non-Integer first element, or a total of 0
				// resets all three paging values to 0.
				if ((SwingCommon.getVectorLength(vResults) == 0)
						|| (vResults.elementAt(0) instanceof Integer == false)
						|| (((Integer) vResults.elementAt(0)).intValue() == 0))
				{
					// Query didn't get result, just reset criteria to get the first record next time.
					iCurrentTotal = 0;
					iCurrentFromIndex = 0;
					iCurrentToIndex = 0;
				}
				else
				{
					iCurrentTotal = (Integer) vResults.elementAt(0);
					// After the count is removed, only elements remain, so the end index comes
					// from the number actually returned; for example, starting at 101 with 20 rows
					// gives 120.
					vResults.removeElementAt(0);
					// Just execute until the exactly last record.
					iCurrentToIndex = iCurrentFromIndex + vResults.size() - 1;
				}

				// On failure vResults is null here, and the table is given that null.
				pagebar.setCountInfo(iCurrentTotal, iCurrentFromIndex, iCurrentToIndex);

				// Refresh the Vector content to the UBaseTable.
				netable.setRows(vResults);
			}
		};

		// The worker is handed to a wait dialog titled with the waiting text; finished() above
		// closes that dialog.
		new StdWorkerDialog(this, job, TextResourceAPI.getString("title_waiting"), TextResourceAPI
				.getString("message_querying_nes"), true, 0);
	}

	// ****************************************************************************
	// Private UI related Method
	// ****************************************************************************

	private void opened()
	{
		querybar.opened();
		operationbar.opened();
		pagebar.opened();

		// A proportional divider location only takes effect once the split pane has a size, so it
		// is set on open rather than during layout.
		splitpane.setDividerLocation(0.2);
		SwingCommon.setFontRecursive(instance, Main.STD_FONT);

		// Registered on open and removed in closed(), so a disposed frame stops reacting to table
		// events.
		netable.addChangeListener(UBaseTable.CT_SELECTION_CHANGED, this);
		netable.addChangeListener(UBaseTable.CT_DOUBLE_CLICKED, this);

		// Update client id into the criteria model.
		criteria.setClientID(new Integer(Main.getInstance().getClientID()).toString());
	}

	private void closed()
	{
		querybar.closed();
		operationbar.closed();
		pagebar.closed();

		// Disposes the frame and clears the singleton; later calls to getInstance create a new
		// frame.
		instance.dispose();
		instance = null;

		// Don't forget to do it.
		netable.removeChangeListener(0, this);
		netable.removeChangeListener(1, this);
	}

	private void initialize()
	{
		// Components must exist before layout, and initWindow packs only after everything has been
		// laid out.
		createComponents();
		layoutUI();
		initUIStatus();
		initValue();
		initWindow();
	}

	private void createComponents()
	{
		querybar = new NLQueryBar();
		netypeview = new NLNETypeView();
		operationbar = new NLOperationBar();
		pagebar = new NLPageBar();
		netable = new UBaseTable()
		{
			private static final int COL_MANAGED = 4;

			private static final int COL_REACHABLE = 5;

			public Vector getAllColumnNames()
			{
				Vector v = new Vector();
				v.addElement(TextResourceAPI.getString("nl_ne_label")); // 0 ,4
				v.addElement(TextResourceAPI.getString("nl_ne_ipaddr")); // 1 ,3
				v.addElement(TextResourceAPI.getString("nl_ne_type")); // 2 , NA
				v.addElement(TextResourceAPI.getString("nl_ne_version")); // 3 , OK
				v.addElement(TextResourceAPI.getString("nl_ne_reachable")); // 4 , OK
				v.addElement(TextResourceAPI.getString("nl_ne_mainstate")); // 5, OK
				return v;
			}

			public Vector getValueByTarget(Object obj)
			{
				// Objects that are not a ManagedElement produce no row values.
				if (obj instanceof ManagedElement == false)
					return null;

				ManagedElement me = (ManagedElement) obj;
				Vector v = new Vector();

				v.addElement(me.getUserLabel());	// 0
				v.addElement(me.getIpAddress());	// 1
				v.addElement(UTopoUIContext.getInstance().getMOTypeLabel(me.getType()));	// 2

				v.addElement(UTopoUIContext.getInstance().getDisplayVersion(me.getType(), me.getSwVersion()));	// 3

				// Column 4 shows the unmanaged text for unmanaged elements. For managed elements
				// in the managed operation state it shows reachable or unreachable by usage state,
				// and "----" otherwise.
				if (me.isManaged() == false)
				{
					v.addElement(STR_UNMANAGED);
				}
				else
				{
					if (me.getOperationState() == ManagedElement.OPSTATE_MANAGED)
					{
						if (me.getUsageState() == ManagedElement.USAGE_REACHABLE)
						{
							v.addElement(STR_REACHABLE);
						}
						else
						{
							v.addElement(STR_UNREACHABLE);
						}
					}
					else
					{
						v.addElement("----");
					}
				}

				int mt = me.getMaintenanceState();
				System.out.println("[NLMainFrame] " + me.getUserLabel() + " maintain status=" + mt);
				String strMt = null;
				// Only states -2 and 2 get a text; every other value displays "----".
				if (mt == -2)
				{
					strMt = TextResourceAPI.getString("maintenance_state");
				}
				else if (mt == 2)
				{
					strMt = TextResourceAPI.getString("unmaintenance_state");
				}
				else
				{
					strMt = "----";
				}
				v.addElement(strMt);

				return v;
			}

			public TableCellRenderer getColumnRenderer(int column)
			{
				if ((column != COL_MANAGED) && (column != COL_REACHABLE))
				{
					return null;
				}
				else
				{
					return null;
				}
			}

			public int[] getColumnWidthRatio()
			{
				// Six ratios, one for each of the six columns named in getAllColumnNames.
				return new int[] { 3, 3, 3, 2, 3, 3 };
			}

			public int getPreferredWidth()
			{
				return 900;
			}

			public int compareColumn(int column, Object obj1, Object obj2)
			{
				if (column == 1)
				{
					String str1 = (String) obj1;
					String str2 = (String) obj2;
					if (str1 == null)
						str1 = "0.0.0.0";
					if (str2 == null)
						str2 = "0.0.0.0";
					str1 = formatIp(str1);
					str2 = formatIp(str2);
					return str1.compareTo(str2);
				}

				return -9999;
			}
			
			public ArrayList split(String data, int ch)
			{
				ArrayList elems = new ArrayList();
				int pos = -1;
				int i = 0;
				// Splits at every occurrence of the separator and keeps empty pieces; for example,
				// "1..2" gives "1", "" and "2", and a string with no separator gives a single
				// piece.
				while ( (pos = data.indexOf(ch, i)) != -1)
				{
					String elem = data.substring(i, pos);
					elems.add(elem);
					i = pos + 1;
				}
				elems.add(data.substring(i));
				
				return elems;
			}
			
			// Pads every part of the address to three digits so that addresses sort as text.
			private String formatIp(String ip) 
			{
				String ret = "";
				ArrayList list = split(ip, '.');
				for (int i = 0; i < list.size(); i++)
				{
					String elem = (String)list.get(i);
					String prefix = null;
					// Parts longer than three characters, and empty parts, are kept without
					// padding after an error line is printed.
					if (elem.length() > 3)
					{
						System.err.println("error ip number:" + elem);
						prefix = "";
					}
					else if (elem.length() == 3)
						prefix = "";
					else if (elem.length() == 2)
						prefix = "0";
					else if (elem.length() == 1)
						prefix = "00";
					else
					{
						System.err.println("wrong ip format:" + ip);
						prefix = "";
					}
					// Every part, the first included, is prefixed with a dot, so both sides of a
					// comparison share the same leading dot.
					ret = ret + "." + prefix + elem;
				}
				
				return ret;
			}		
			
		};
		netable.setRowHeight(20);
		// Single selection still allows zero rows, which is why tableChanged checks the count.
		netable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		popupNETable = new JPopupMenu();
		// The popup menu starts empty; its listener fills it each time it is about to appear.
		popupNETable.addPopupMenuListener(new NLPopupMenuListener());

		// The items are created without a popup menu; the popup listener adds them to the menu
		// when it opens.
		mntModifyNELabel = SwingCommon.createMenuItem((JPopupMenu) null, TextResourceAPI
				.getString("Modify Label"), "", this);
		mntViewNEProperty = SwingCommon.createMenuItem((JPopupMenu) null, TextResourceAPI
				.getString("NE Property"), "", this);
		mntLaunchDvM = SwingCommon.createMenuItem((JPopupMenu) null, TextResourceAPI
				.getString("Device Management"), "", this);
		mntLaucheAlertList = SwingCommon.createMenuItem((JPopupMenu) null, TextResourceAPI
				.getString("NE Alert List"), "", this);
		
		mntMOFind = SwingCommon.createMenuItem((JPopupMenu) null, TextResourceAPI
				.getString("Locating NE"), "", this);
		
		mntViewUnmanagedProperty = SwingCommon
				.createMenuItem((JPopupMenu) null, TextResourceAPI.getString("Unmanaged_Property"), "", this);

		netable.setPopupMenu(popupNETable);
	}

	private void layoutUI()
	{
		getContentPane().setLayout(new BorderLayout());

		// Left nl type tree.
		JScrollPane scroll = new JScrollPane(netypeview);

		// Right nl table.
		JPanel panelTable = new JPanel(new BorderLayout());
		panelTable.add(pagebar, BorderLayout.NORTH); // STD COMPONENT
		panelTable.add(netable.getDisplayer(), BorderLayout.CENTER);

		// Merge query bar and seperator together.
		JPanel panelUpper = new JPanel(new BorderLayout());
		panelUpper.add(querybar, BorderLayout.CENTER);
		panelUpper.add(new JSeparator(), BorderLayout.SOUTH);
		panelUpper.setBorder(BorderFactory.createEmptyBorder(3, 0, 0, 0));

		JPanel panelMain = new JPanel(new BorderLayout());
		panelMain.add(panelUpper, BorderLayout.NORTH); // STD COMPONENT
		panelMain.add(panelTable, BorderLayout.CENTER);
		panelMain.add(operationbar, BorderLayout.SOUTH); // STD COMPONENT

		splitpane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, scroll, panelMain);
		splitpane.setOneTouchExpandable(true);

		getContentPane().add(splitpane, BorderLayout.CENTER);

		// Set default button of frame to search button.
		JRootPane rootpane = SwingUtilities.getRootPane(querybar.getQueryBtn());
		// Set after the split pane is added, so the query button already sits under this frame's
		// root pane and pressing Enter triggers it.
		if (rootpane != null)
			rootpane.setDefaultButton(querybar.getQueryBtn());
	}

	private void initUIStatus()
	{
	}

	private void initValue()
	{
	}

	private void initWindow()
	{
		// pack() is called first, but the setBounds call below replaces its size with nearly the
		// full screen, 2 pixels beyond each side and 24 pixels short in height.
		pack();
		setIconImage(SomeUtils.GetImage(Main.RES_PATH + "nelist16.gif"));
		setTitle(TextResourceAPI.getString("NE Inventory"));
		// The window does nothing on close by itself, so windowClosing can run closed(), which
		// disposes the frame and resets the singleton.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		setBounds(-2, -2, WidthAndHeight.ScreenWidth + 4, (WidthAndHeight.ScreenHeight - 24)); 
		
		addWindowListener(new WindowAdapter()
		{

			public void windowOpened(WindowEvent e)
			{
				opened();
			}

			public void windowClosing(WindowEvent e)
			{
				closed();
			}
		});
	}

	private class NLPopupMenuListener implements PopupMenuListener
	{

		/**
		 * @see javax.swing.event.PopupMenuListener#popupMenuCanceled(javax.swing.event.PopupMenuEvent)
		 */
		public void popupMenuCanceled(PopupMenuEvent e)
		{
		}

		/**
		 * @see javax.swing.event.PopupMenuListener#popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent)
		 */
		public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
		{
		}

		/**
		 * @see javax.swing.event.PopupMenuListener#popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent)
		 */
		public void popupMenuWillBecomeVisible(PopupMenuEvent e)
		{
			// Clear all the items in the popup menu, must re-add.
			popupNETable.removeAll();

			// Just to judge whether should add the unmanaged or managed menu items to the popup menu.
			ManagedElement me = (ManagedElement) netable.getSelectedTargets()
					.elementAt(0);
			
			// Managed elements get the full item set with separators, while unmanaged ones get
			// only the unmanaged property item; the choice is made from selection element 0.
			if (me.isManaged() == true)
			{
				popupNETable.add(mntModifyNELabel);
				popupNETable.addSeparator();
				popupNETable.add(mntViewNEProperty);				
				popupNETable.add(mntLaunchDvM);				
				popupNETable.add(mntLaucheAlertList);
				popupNETable.addSeparator();		
				popupNETable.add(mntMOFind);				
			}
			else
			{
				popupNETable.add(mntViewUnmanagedProperty);
			}
		}
	}

	/**
	 * Shared by getInstance, opened() (font setup) and closed(), which sets it back to null.
	 */
	private static NLMainFrame instance = null;

	private JSplitPane splitpane = null;

	private NLQueryBar querybar = null;

	private NLNETypeView netypeview = null;

	private NLOperationBar operationbar = null;

	private NLPageBar pagebar = null;

	private UBaseTable netable = null;

	private JPopupMenu popupNETable = null;

	private JMenuItem mntModifyNELabel = null;

	private JMenuItem mntViewNEProperty = null;

	private JMenuItem mntLaunchDvM = null;

	private JMenuItem mntLaucheAlertList = null;
	
	private JMenuItem mntMOFind = null;

	private JMenuItem mntViewUnmanagedProperty = null;

	/**
	 * One criteria object is written by the three views and the index setters and is read by the
	 * worker's API call.
	 */
	private NEListCriteriaModel criteria = new NEListCriteriaModel();

	/**
	 * The from and to positions are 1-based and inclusive while a page is shown, and all of the
	 * paging values are 0 after an empty or failed reply.
	 */
	private int iCurrentFromIndex = 0;

	private int iCurrentToIndex = 0;

	private int iCurrentPageSize = 0;

	private int iCurrentTotal = 0;

	public static final Cursor CURSOR_WAIT = new Cursor(Cursor.WAIT_CURSOR);

	public static final Cursor CURSOR_DEFAULT = new Cursor(Cursor.DEFAULT_CURSOR);

	/**
	 * Looked up once, when the class loads, and reused for every row.
	 */
	private static final String STR_REACHABLE = TextResourceAPI.getString("nl_ne_reachable_yes");

	private static final String STR_UNREACHABLE = TextResourceAPI.getString("nl_ne_reachable_no");

	private static final String STR_UNMANAGED = TextResourceAPI.getString("nl_ne_unmanaged_no");

	/** Whether a query ever execute, otherwise the tool bar click must do noting. */
	private boolean isQueryEverExecuted = false;
}
