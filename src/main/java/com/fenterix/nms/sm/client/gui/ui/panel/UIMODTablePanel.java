/*
 * Shows managed-object domains in a sortable, read-only two-column table (name, description), with
 * Create, Modify and Delete buttons, a right-click popup and a caption holding the domain count.
 * refreshData pulls every domain from MODomainManagementClient into MODTableModel, which
 * TableSort_Vector wraps, so every lookup first maps the selected view row to a model row with
 * getOriginalRow. The buttons and popup items share actions from SMActionRepository, and the panel
 * registers for five handler ids so that actionPerformed dispatches them. Selection changes toggle
 * those shared actions, and the domain with ID 1 is never deletable.
 */
package com.fenterix.nms.sm.client.gui.ui.panel;

import com.fenterix.nms.lite.client.ui.sorttable.TableSort_Vector;
import com.fenterix.nms.securitydb.MODomain;
import com.fenterix.nms.securitydb.MODomainInfo;
import com.fenterix.nms.sm.client.api.MODomainManagementClient;
import com.fenterix.nms.sm.client.gui.Constants;
import com.fenterix.nms.sm.client.gui.IActionListener;
import com.fenterix.nms.sm.client.gui.MgProperties;
import com.fenterix.nms.sm.client.gui.misc.SMActionRepository;
import com.fenterix.nms.sm.client.gui.ui.SMClientStore;
import com.fenterix.nms.sm.client.gui.ui.base.BaseJButton;
import com.fenterix.nms.sm.client.gui.ui.dlg.mod.UIMODDlg;
import com.fenterix.nms.sm.client.gui.util.SMClientUtil;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;

public class UIMODTablePanel extends MODBaseTablePanel implements IActionListener, Constants
{

	JTable ftbMODomain = null;
	JScrollPane fspMODomain = null;
	MODTableModel fTableModel = null;
	
	JButton fbtnCreate = null;
	JButton fbtnModify = null;
	JButton fbtnDelete = null;
	
	
	TableSort_Vector fTableSorter = null;
	JLabel flCaption = null;
	
	public UIMODTablePanel(Frame parent)
	{
		super(parent);
		// initComponents must run first, because layoutComponents adds the buttons, scroll pane
		// and caption label that it creates.
		initComponents();
		layoutComponents();
		registerActions();
	}

	public UIMODTablePanel(Dialog parent)
	{
		super(parent);
		initComponents();
		layoutComponents();
		registerActions();
	}
	
	/**
	 * Each registered handler id is later delivered to actionPerformed, which compares it against
	 * the same constants.
	 */
	private void registerActions()
	{
		//create
		SMActionRepository.getInstance().registerForAction(CREATEMOD_HANDLER ,this) ;
		//mod
		SMActionRepository.getInstance().registerForAction(MODIFYMOD_HANDLER ,this) ;
		//delete
		SMActionRepository.getInstance().registerForAction(DELETEMOD_HANDLER ,this) ;
		//view
		SMActionRepository.getInstance().registerForAction(VIEWMOD_HANDLER ,this) ;
		//refresh
		SMActionRepository.getInstance().registerForAction(REFRESHMOD_HANDLER ,this) ;
	}

	private void layoutComponents()
	{
		fBasePanel.setLayout(new BorderLayout());
		fBasePanel.add(fspMODomain, BorderLayout.CENTER);

		fButtonPanel.setLayout(new BorderLayout());
		JPanel buttonPanel = new JPanel( new FlowLayout(FlowLayout.CENTER,6,6));
		buttonPanel.add(fbtnCreate);
		buttonPanel.add(fbtnModify);
		buttonPanel.add(fbtnDelete);

		
		fButtonPanel.add(buttonPanel,BorderLayout.CENTER);
		JPanel captionPanel = new JPanel();
		captionPanel.add(flCaption);
		Dimension captinDimension = flCaption.getPreferredSize();

		// The width is fixed from the label's preferred width plus 5, measured while it still
		// shows the "0000" placeholder; the height is the panel's own preferred height.
		captionPanel.setPreferredSize(new Dimension((int)captinDimension.getWidth()+5,(int)captionPanel.getPreferredSize().getHeight()));
		captionPanel.setBorder(BorderFactory.createEmptyBorder(6,0,0,12));
		fButtonPanel.add(captionPanel,BorderLayout.EAST);
	}

	private void initComponents()
	{

		fTableModel = new MODTableModel();
		fTableSorter = new TableSort_Vector(fTableModel);
		// The table is built on the sorter, not the raw model, so its row indexes are view indexes
		// that must go through getOriginalRow before reaching fTableModel.
		ftbMODomain = new MODTable(fTableSorter);

		ListSelectionModel lsm = ftbMODomain.getSelectionModel();
		lsm.addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent e)
			{

				// Modify is enabled only for exactly one selected row; Delete is set from the
				// count here and may then be overridden by the ID check below.
				int count = ftbMODomain.getSelectedRowCount();

				enableUpdateBtn(count == 1);
				enablePropertyBtn(count == 1);
				enableDeleteBtn(count >= 1);

				int row = ftbMODomain.getSelectedRow();
				if (row < 0)
					return;
				int realRow = fTableSorter.getOriginalRow(row);

				// With a row selected, Delete is recomputed from the domain ID, so ID 1 always
				// leaves Delete disabled even though the count check above enabled it.
				MODomainInfo modInfo = ((MODomainInfo) fTableModel.getRowObject(realRow));
				
				//the global domain can not be deleted
				if(modInfo.getMod().getID() == 1)
				{
					enableDeleteBtn(false);				
				}
				else
				{
					enableDeleteBtn(true);
				}
			}
		});

		ftbMODomain.addMouseListener(new MouseAdapter()
		{

			public void mouseClicked(MouseEvent e)
			{
				// The modifiers are compared with ==, so a click combined with another modifier,
				// such as Shift, matches neither branch.
				if ((e.getModifiers() == InputEvent.BUTTON3_MASK) || (e.getModifiers() == InputEvent.BUTTON2_MASK))
				{
					JPopupMenu popMenu = createModPopupMenu();
					popMenu.show(ftbMODomain, e.getX(), e.getY());
				}
				else if (e.getClickCount() >= 2 && e.getModifiers() == InputEvent.BUTTON1_MASK)
				{
					viewProperty();
				}

			}

		});

		fspMODomain = new JScrollPane(ftbMODomain, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		// Single selection means the count >= 1 test for Delete behaves like an exact count of
		// one.
		ftbMODomain.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		fTableSorter.addMouseListenerToHeaderInTable(ftbMODomain);
		int columnCount = ftbMODomain.getColumnModel().getColumnCount();

		for (int i = 0; i < columnCount; i++)
		{
			// Column count comes from the model's two column names, so columnWidths must have at
			// least as many entries (100 and 200 here).
			ftbMODomain.getColumnModel().getColumn(i).setPreferredWidth(fTableModel.getColumnWidth(i));
		}
		ftbMODomain.getColumnModel().setColumnSelectionAllowed(false);

		// create the function buttons from their actions
		Action action = SMActionRepository.getInstance().getAction(CREATEMOD_HANDLER);
		// Buttons are built from the shared actions, so enabling or disabling an action changes
		// the button and the matching popup item together.
		fbtnCreate = new BaseJButton(action).initSMFunctionButton();


		action = SMActionRepository.getInstance().getAction(MODIFYMOD_HANDLER);
		fbtnModify = new BaseJButton(action).initSMFunctionButton();
		fbtnModify.setText(MgProperties.getResourceString("Modify Property"));

		
		action = SMActionRepository.getInstance().getAction(DELETEMOD_HANDLER);
		fbtnDelete = new BaseJButton(action).initSMFunctionButton();


		action = SMActionRepository.getInstance().getAction(VIEWMOD_HANDLER);
		// The placeholder stays until refreshData writes the real count.
		flCaption = new JLabel("0000", SwingConstants.CENTER);
		SMClientUtil.setFont(flCaption);
	}

	/**
	 * A new menu is built on each click from the same shared actions, so its items follow the
	 * current enabled state of the buttons.
	 */
	private JPopupMenu createModPopupMenu()
	{
		JPopupMenu popupMenu = new JPopupMenu();

		JMenuItem item = addMenuItem(popupMenu, SMActionRepository.getInstance().getAction(
				MODIFYMOD_HANDLER));

		item.setText(MgProperties.getResourceString("Modify Property"));

		addMenuItem(popupMenu, SMActionRepository.getInstance().getAction(DELETEMOD_HANDLER));

		return popupMenu;
	}

	/**
	 * menu.add(action) creates the item; the accelerator and mnemonic are copied only when the
	 * action holds values of the expected types.
	 */
	protected JMenuItem addMenuItem(JPopupMenu menu, AbstractAction action)
	{

		// Add a menu item with an action
		JMenuItem result = menu.add(action);

		// Process the accelerator key and mnemonic key
		Object accelerator = action.getValue(AbstractAction.ACCELERATOR_KEY);

		if (accelerator != null && accelerator instanceof KeyStroke)
		{
			result.setAccelerator((KeyStroke) accelerator);
		}

		Object mnemonic = action.getValue(AbstractAction.MNEMONIC_KEY);
		if (mnemonic != null && mnemonic instanceof Integer)
		{
			result.setMnemonic(((Integer) mnemonic).intValue());
		}

		return result;
	}

	public void setCaption(String caption)
	{
		flCaption.setText(caption);
	}

	public void setCaption(int caption)
	{
		setCaption(String.valueOf(caption));
	}
	private void enableUpdateBtn(boolean enable)
	{
		fbtnModify.getAction().setEnabled(enable);
	}

	private void enablePropertyBtn(boolean enable)
	{

	}

	private void enableDeleteBtn(boolean enable)
	{
		fbtnDelete.getAction().setEnabled(enable);
	}

	/**
	 * Handlers are compared with equals on Long values; an id matching none of the five branches
	 * is ignored.
	 */
	public void actionPerformed(Long handler, ActionEvent event)
	{
		System.out.println("now event is:"+handler);
		if (handler.equals(CREATEMOD_HANDLER))
		{
			// Creation is refused only above 500 loaded rows; with exactly 500 rows, 500 > 500 is
			// false and the dialog still opens.
			if(fTableModel.getRowCount()>500)
			{
				SMClientUtil.showExceptionDialog(fParent,
						MgProperties.getResourceString("The domain count exceed system limit"));
				return;
			}

			// A null domain with mode 0 opens the dialog for a new domain, whereas viewProperty
			// passes the selected domain with mode 1.
			UIMODDlg dlg = new UIMODDlg(SMClientStore.getInstance().getMainFrame(), null, 0);
			dlg.setMODTablePanel(this);
			dlg.showAsSimpleDialog();
		}
		else if (handler.equals(MODIFYMOD_HANDLER))

		{
			viewProperty();
		}
		else if (handler.equals(DELETEMOD_HANDLER))
		{

			int row = ftbMODomain.getSelectedRow();
			if (row < 0)
				return;

			// The index is converted once and reused for both the lookup and the later local
			// removal.
			int realRow = fTableSorter.getOriginalRow(row);
			MODomainInfo modInfo = (MODomainInfo) fTableModel.getRowObject(realRow);

			// The confirmation is shown before the ID check, so domain 1 is rejected whatever the
			// user answers.
			int yesorno = SMClientUtil.showYesNoDialog(fParent, MgProperties.getResourceString("Confirm"), MgProperties
					.getResourceString("Do you want to delete this mo domain?"));

			//the global domain can not be deleted
			if(modInfo.getMod().getID() == 1)
			{
				SMClientUtil.showExceptionDialog(fParent,
						MgProperties.getResourceString("The globe domain can not be deleted"));
				
				return;
			}
			
			
			if (yesorno != JOptionPane.OK_OPTION)
			{
				return;
			}
			MODomainManagementClient clientApi = new MODomainManagementClient();
			try
			{
				//check if this mo domain has been binded with other roles
				List roles = clientApi.readRoles(modInfo.getMod().getID());
				// A domain referenced by any role is kept; a null or empty role list lets the
				// deletion proceed.
				if(roles != null && roles.size()>0)//has roles
				{
					SMClientUtil.showExceptionDialog(fParent,
							MgProperties.getResourceString("Can not delete this domain, " +
									"please release it from other roles firstly"));
					return;
				}

				
				// The server delete is keyed by both the domain ID and its type.
				clientApi.deleteMODomain(modInfo.getMod().getID(),modInfo.getMod().getType());
			}
			catch (RemoteException e)
			{
				SMClientUtil.showExceptionDialogByCode(fParent, e);
				return;
			}
			catch(SQLException e)
			{
				SMClientUtil.showExceptionDialog(fParent, 
						MgProperties.getResourceString("There is an exception from database and the operaiton is failed!"));
				e.printStackTrace(System.err);
				return;
			}
			
			// The row is removed locally only after the server delete returns; both exception
			// branches return first, so a failed delete leaves the table unchanged.
			fTableModel.deleteRowObject(realRow);

		}
		else if (handler.equals(VIEWMOD_HANDLER))
		{
			viewProperty();
		}
		else if (handler.equals(REFRESHMOD_HANDLER))
		{
			refreshData();
		}
	}

	/**
	 * Opens the selected domain in the dialog in mode 1 and hands it this panel; nothing happens
	 * when no row is selected.
	 */
	private void viewProperty()
	{

		int row = ftbMODomain.getSelectedRow();
		if (row < 0)
			return;

		MODomainInfo roleInfo = (MODomainInfo) fTableModel.getRowObject(fTableSorter.getOriginalRow(row));

		UIMODDlg dlg = new UIMODDlg(SMClientStore.getInstance().getMainFrame(), roleInfo, 1);
		dlg.setMODTablePanel(this);
		dlg.showAsSimpleDialog();
	}
	public void initDialog()
	{
		refreshData();
	}
	/**
	 * Disables the shared actions after the base hide, so hidden-panel buttons and popup items
	 * stay inactive until a later selection change.
	 */
	public void hidePanel()
	{
		super.hidePanel();
		enableUpdateBtn(false);
		enablePropertyBtn(false);
		enableDeleteBtn(false);

	}
	/**
	 * A null filter reads all domains and replaces the model's list. Selecting row 0 fires the
	 * selection listener, which resets the action states for the first row.
	 */
	private void refreshData()
	{
		MODomainManagementClient clientApi = new MODomainManagementClient();
		List mods = null;

		try
		{
			mods = clientApi.readMODomains(null);
			fTableModel.setMODomains(mods);
			ftbMODomain.getSelectionModel().setSelectionInterval(0, 0);
			// The store gets the bare MODomain objects extracted by getMODList, not the
			// MODomainInfo wrappers. A RemoteException shows a dialog; a SQLException is only
			// printed, and in both cases the table keeps its previous data.
			setCaption(mods.size());
			
			//store the mods in SMClientStore
			SMClientStore.getInstance().setModList(getMODList(mods));
		}
		catch (RemoteException e)
		{
			SMClientUtil.showExceptionDialogByCode(fParent, e);
			e.printStackTrace(System.err);
		} 
		catch (SQLException e)
		{
			e.printStackTrace(System.err);
		}
		

	}
	
	public void updateView()
	{
		refreshData();
	}
	
	/**
	 * A null input yields an empty list; otherwise the result keeps the input order, one MODomain
	 * per entry.
	 */
	private List getMODList(List modInfos)
	{
		List mods = new ArrayList();
		
		if(modInfos != null)
		{
			Iterator iterator = modInfos.iterator();
			while(iterator.hasNext())
			{
				MODomainInfo modInfo = (MODomainInfo)iterator.next();
				mods.add(modInfo.getMod());
			}
		}
		
		return mods;
	}
	public void addModInfo(MODomainInfo modInfo)
	{
		
		fTableModel.addRowObject(modInfo);
	}

	
	
	
	public void updateModInfo(MODomainInfo roleInfo)
	{
		fTableModel.updateRowObject(roleInfo);
	}
	
	
	/**
	 * Extends DefaultTableModel but overrides the data accessors to read from m_data, a list of
	 * MODomainInfo in model order. setMODomains stores the given list itself and fires a full data
	 * change.
	 */
	class MODTableModel extends DefaultTableModel
	{

		public final int[] columnWidths =
		{ 100, 200, };
		List m_data = null;

		final String[] columnNames =
		{ MgProperties.getResourceString("Name"), 
		  MgProperties.getResourceString("Description") };

		public MODTableModel()
		{
			this(null);
		}

		public MODTableModel(List data)
		{
			m_data = data;
		}

		public void setMODomains(List data)
		{
			m_data = data;
			fireTableDataChanged();
		}

		public List getMODomains()
		{
			return m_data;
		}

		public String getColumnName(int col)
		{
			return columnNames[col];
		}

		public int getColumnWidth(int col)
		{
			return columnWidths[col];
		}

		/**
		 * A negative column, null data or a row past the end yields an empty string; a null
		 * description is also shown as empty.
		 */
		public Object getValueAt(int row, int col)
		{
			if (col < 0)
				return "";
			if (m_data == null || m_data.size() <= row)
				return "";

			MODomainInfo modInfo = (MODomainInfo) m_data.get(row);
			MODomain mo = modInfo.getMod();

			switch(col)
			{
			case 0:
				return mo.getName();
			case 1:
				return mo.getDescription()==null?"":mo.getDescription();
			default:
				return "";
			}
		}

		/**
		 * @see javax.swing.table.TableModel#getRowCount()
		 */
		public int getRowCount()
		{
			if (m_data != null)
				return m_data.size();
			return 0;
		}

		/**
		 * @see javax.swing.table.TableModel#getColumnCount()
		 */
		public int getColumnCount()
		{
			return columnNames.length;
		}

		/**
		 * @see javax.swing.table.TableModel#isCellEditable(int, int)
		 */
		public boolean isCellEditable(int row, int column)
		{
			return false;
		}

		public Class getColumnClass(int col)
		{
			return String.class;
		}

		public Object getRowObject(int row)
		{
			if (m_data == null)
				return null;
			return m_data.get(row);
		}

		/**
		 * The list is created lazily as a Vector; null or non-MODomainInfo objects are ignored, as
		 * is anything the list already contains, so duplicates are not appended.
		 */
		public void addRowObject(Object mod)
		{
			if (m_data == null)
				m_data = new Vector();

			if (mod == null || !(mod instanceof MODomainInfo))
				return;
			if (!m_data.contains(mod))
			{
				m_data.add(mod);
				fireTableRowsInserted(m_data.size() - 1, m_data.size() - 1);
			}

		}
		/**
		 * Replaces the first row whose domain ID matches the argument's. For example, for ID 7
		 * held at model row 3, row 3 is swapped and repainted and the method returns true; with no
		 * match the list is unchanged and it returns false.
		 */
		public boolean updateRowObject(Object obj)
		{
			if(obj == null || !(obj instanceof MODomainInfo))return false;
			
			MODomainInfo temp = ((MODomainInfo)obj);
			
			
			
			long id = temp.getMod().getID();
			//find the row which has the same id;
			for(int i=0;i<m_data.size();i++)
			{
				temp = (MODomainInfo)m_data.get(i);
				if(temp.getMod().getID() == id)
				{
					m_data.set(i,obj);
					//refresh the row
					fireTableRowsUpdated(i,i);
					return true;
				}
			}
			
			return false;
		}
		/**
		 * Takes a model index, not a view index, and notifies listeners of that single removed
		 * row.
		 */
		public void deleteRowObject(int row)
		{
			if (m_data == null)
				return;
			m_data.remove(row);
			fireTableRowsDeleted(row, row);
		}
	}
	class MODTable extends JTable
	{
		public MODTable(AbstractTableModel tableModel)
		{
			setModel(tableModel);
		}
	}
	/**
	 * Each paint also revalidates and repaints the three function buttons after the panel itself
	 * is drawn.
	 */
	public void paint(Graphics g)
	{
		super.paint(g);
		fbtnCreate.revalidate();
		fbtnCreate.repaint();
		fbtnModify.revalidate();
		fbtnModify.repaint();
		fbtnDelete.revalidate();
		fbtnDelete.repaint();
	}
	
}
