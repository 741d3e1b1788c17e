/*
 * Shows inventory log records in a paged table, with a search panel above it in a vertical split
 * that can be shown or collapsed. The search panel passes a filter in through setSearchCondition,
 * while the refresh button, page-size box, navigation buttons and shared action handlers all lead
 * to refreshData. refreshData asks the remote inventory interface for the matching count, clamps
 * the current page and queries one page of records. It then fills the table, the total label and
 * the range label. The filter, logCurrentpage and logTotalpage carry state between calls, and
 * refreshData uses the filter directly, so one must be set before any refresh. Both constructors
 * run initService, initComponents, layoutComponents and registerActions in that order, because
 * each later step uses components built by the one before.
 */
package com.fenterix.nms.lm.client.gui.ui.panel;

import com.jgoodies.swing.application.ResourceManager;
import com.fenterix.nms.common.ClientCommonStore;
import com.fenterix.nms.lm.client.api.LogManagerClient;
import com.fenterix.nms.lm.client.common.KeyValue;
import com.fenterix.nms.lm.client.gui.Constants;
import com.fenterix.nms.lm.client.gui.IActionListener;
import com.fenterix.nms.lm.client.gui.MgJButton;
import com.fenterix.nms.lm.client.gui.MgJLabel;
import com.fenterix.nms.lm.client.gui.MgProperties;
import com.fenterix.nms.lm.client.gui.misc.LMActionRepository;
import com.fenterix.nms.lm.client.gui.ui.LMClientStore;
import com.fenterix.nms.lm.client.gui.ui.base.BaseTablePanel;
import com.fenterix.nms.lm.client.gui.ui.base.LMCursorUtil;
import com.fenterix.nms.lm.client.gui.util.LMClientUtil;
import com.fenterix.nms.lm.client.gui.util.PageTableMgr;
import com.fenterix.nms.logdb.inventory.IInventoryLogMgr;
import com.fenterix.nms.logdb.inventory.InventoryLog;
import com.fenterix.nms.logdb.inventory.InventoryLogFilter;
import com.fenterix.nms.util.CommonUtils;
import com.fenterix.util.swingx.UBaseTable;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class UIInvLogPanel extends BaseTablePanel implements IActionListener,ActionListener,Constants
{

	/**
	 * Choices for the page-size combo box; refreshData turns the selected string into fPageSize
	 * with Integer.parseInt.
	 */
	final String[] pageSize=
	{
		"50", "100", "200", "300", "400", "500"
	};
	
	JSplitPane fspMainPanel = null;
	UIInvLogSearchPanel fpSearch = null;
	JPanel fspLogTable = null;
	UBaseTable ftbLog = null;
	JLabel flCaption = null;
	/**
	 * Set by initDialog after its first load, so later calls to initDialog do not query the server
	 * again.
	 */
	boolean fIsDataInit = false;
	InventoryLogFilter fInvLogFilter = null;
	private JLabel flNumber = null;
	
	JPanel jPanelTotal = null;
	JPanel jPanelToolBar = null;
	MgJButton jButtonRefresh = null;
	JComboBox  jComboBoxPageSize = null;
	/**
	 * Used when the page-size combo has no selection; otherwise replaced by the parsed combo value
	 * on every refresh.
	 */
	int fPageSize = 100;
	int fPageCount=1;
    private JButton nextButton;
    private JButton prevButton;
    private JButton firstButton;
    private JButton lastButton;
    /**
     * One-based page number sent to the filter; the navigation buttons change it and refreshData
     * clamps it to the page count.
     */
    private int logCurrentpage = 1;
    /**
     * Page count from the last refresh; the END button jumps to this page.
     */
    private int logTotalpage = 0;
    private JLabel lbRangeCaption = null;
    private JLabel lbRangeValue = null;
	private IInventoryLogMgr invInf=null;
	/**
	 * Static, so each new panel overwrites it in initTable and getSort returns the sort box of the
	 * panel built last.
	 */
	private static JComboBox jcSort;
	private JLabel lSort;
	

		public UIInvLogPanel(Frame parent)
	{
		super(parent);
		initService();
		initComponents();
		layoutComponents();
		registerActions();
		
	}
	
	public UIInvLogPanel(Dialog parent)
	{
		super(parent);
		initService();
		initComponents();
		layoutComponents();
		registerActions();
	}
	
	public static JComboBox getSort() {
		return jcSort;
	}

	private void initService()
	{
    	// The interface is looked up by name and cast; if the lookup fails, invInf stays null and
    	// only a message is printed.
    	invInf=(IInventoryLogMgr)ClientCommonStore.getInstance().getTopoApi().getAPI("IInventoryMgr");
    	if(invInf==null)
    	{
    		System.err.println("can't lookup inventoryLogMgr Interface");
    	}
    	
	}
	
	public InventoryLogFilter getFilter()
	{
	    return fInvLogFilter;
	}

	private void registerActions()
	{
		LMActionRepository.getInstance().registerForAction(LOG_SEARCH_HANDLER,this);
		LMActionRepository.getInstance().registerForAction(LOG_REFRESH_HANDLER,this);
		LMActionRepository.getInstance().registerForAction(LOG_INVLOG_DETAIL_HANDLER,this);
		// Added after initTable has filled the combo, so selecting its first item during
		// construction does not start a refresh.
		jComboBoxPageSize.addActionListener(this);
	}
	
	private void layoutComponents()
	{
		fBasePanel.setLayout(new BorderLayout());
		fBasePanel.add(fspMainPanel,BorderLayout.CENTER);
		// The panel starts with the search area hidden and the divider collapsed to 0.
		showSearchPanel(false);
	}
	
	private void initComponents()
	{
		fpSearch = new UIInvLogSearchPanel();
		fspLogTable = initTable();
		fspMainPanel = new JSplitPane(JSplitPane.VERTICAL_SPLIT,fpSearch,fspLogTable);
		fspMainPanel.setOneTouchExpandable(false);
		Dimension d = fpSearch.getPreferredSize();
		// Places the divider 3 pixels below the search panel's preferred height; showSearchPanel
		// later moves it again.
		fspMainPanel.setDividerLocation((int)(d.getHeight())+3);
		fpSearch.setInvLogPanel(this);
	}
	
	/**
	 * Builds the right-click menu with the single detail action, disabled when several rows are
	 * selected because viewProperty shows only the first selected row.
	 */
	private JPopupMenu createRolePopupMenu()
    {
		JPopupMenu popupMenu = new JPopupMenu();		
		JMenuItem m = this.addMenuItem(popupMenu,LMActionRepository.getInstance().getAction(LOG_INVLOG_DETAIL_HANDLER));
		if(ftbLog.getSelectedRowCount() > 1)
		    m.setEnabled(false);
        return popupMenu;		
    }
	
	private void viewProperty()
	{  
        
        System.out.println("View detail log information!");
        int row = ftbLog.getSelectedRow();
        // getSelectedRow gives -1 when nothing is selected, so no dialog opens.
        if(row < 0)
            return;
        InventoryLog theLog = (InventoryLog)ftbLog.getTargetByRow(row);
        InvLogDialog dlg = new InvLogDialog(LMClientStore.getInstance().getMainFrame(), theLog, true);
        dlg.showDialog(); 
       
	}
    
	
	/**
	 * Copies the action's accelerator and mnemonic onto the new menu item; the instanceof tests
	 * also reject null values.
	 */
	protected JMenuItem addMenuItem(JPopupMenu menu,AbstractAction action)
	{
		JMenuItem item = menu.add(action);
		Object accelerator = action.getValue(AbstractAction.ACCELERATOR_KEY);
		if(accelerator != null && accelerator instanceof KeyStroke)
			item.setAccelerator((KeyStroke)accelerator);
		Object mnemonic = action.getValue(AbstractAction.MNEMONIC_KEY);
		if(mnemonic != null && mnemonic instanceof Integer)
			item.setMnemonic(((Integer)mnemonic).intValue());
		return item;
	}
	
	/**
	 * The search panel's shown hook runs only when hidden turns to shown, but it runs on every
	 * hide; showing places the divider at the panel's preferred height and hiding collapses it to
	 * 0.
	 */
	public void showSearchPanel(boolean enabled)
	{
		boolean blSearchShown = isSearchShown();
		setSearchShown(enabled);
		
		if(enabled)
		{
			fpSearch.setVisible(true);
			if(!blSearchShown)
				fpSearch.shown(enabled);
			fspMainPanel.setDividerLocation(fpSearch.getPreferredSize().height);
		}
		else
		{
			fpSearch.setVisible(false);
			fpSearch.shown(enabled);
			fspMainPanel.setDividerLocation(0);
		}		
	}
	
	private JPanel initTable()
	{
		Image firstImage=this.getImage("first.gif");

        firstButton=new JButton(new ImageIcon(firstImage));
        firstButton.setToolTipText(MgProperties.getResourceString("Get Top"));
        firstButton.setActionCommand("HOME");
        firstButton.addActionListener(this);
         
        CommonUtils.makeBorderPaintAsNeeded(firstButton);
        
        // The four navigation buttons share one size, 4 pixels wider than the first button's
        // preferred height; a height of 22 gives 26 by 22.
        int iButtonSize = (int)firstButton.getPreferredSize().getHeight();

        Dimension dPreferredSize = new Dimension(iButtonSize + 4, iButtonSize);
        
        firstButton.setPreferredSize(dPreferredSize);
        firstButton.setMaximumSize(dPreferredSize);
        firstButton.setOpaque(false);
        
        Image prevImage=this.getImage("previous.gif");
        
        prevButton=new JButton(new ImageIcon(prevImage));
        prevButton.setActionCommand("PREVIOUS");
        prevButton.setToolTipText(MgProperties.getResourceString("Get Previous"));
        prevButton.addActionListener(this);
         
        CommonUtils.makeBorderPaintAsNeeded(prevButton);
        
        
        prevButton.setPreferredSize(dPreferredSize);
        prevButton.setMaximumSize(dPreferredSize);
        prevButton.setOpaque(false);

        Image nextImage=this.getImage("next.gif");
        
        nextButton=new JButton(new ImageIcon(nextImage));
        nextButton.addActionListener(this);
        nextButton.setToolTipText(MgProperties.getResourceString("Get Next"));
        nextButton.setActionCommand("NEXT");
        
        
        CommonUtils.makeBorderPaintAsNeeded(nextButton);
        
        
        nextButton.setPreferredSize(dPreferredSize);
        nextButton.setMaximumSize(dPreferredSize);
        nextButton.setOpaque(false);

        
        Image lastImage=this.getImage("last.gif");
        
        lastButton=new JButton(new ImageIcon(lastImage));
        lastButton.setActionCommand("END");
        lastButton.addActionListener(this);
        lastButton.setToolTipText(MgProperties.getResourceString("Get Bottom"));
        
        
        CommonUtils.makeBorderPaintAsNeeded(lastButton);
        
        
        lastButton.setPreferredSize(dPreferredSize);
        lastButton.setMaximumSize(dPreferredSize);
        lastButton.setOpaque(false);

		
		jButtonRefresh = new MgJButton();
		jButtonRefresh.setText("Refresh");
		jButtonRefresh.setPreferredSize(new Dimension(80, 24));
		jButtonRefresh.setMnemonic('R');
		// Clicks go through the adapter class to jButtonRefresh_actionPerformed, which calls
		// refreshData.
		jButtonRefresh.addActionListener(new UIInvLogPanel_jButtonRefresh_actionAdapter(this));
		
		jComboBoxPageSize = new JComboBox();
		jComboBoxPageSize.setPreferredSize(new Dimension(80, 24));
		jComboBoxPageSize.setMaximumSize(new Dimension(80, 24));
		
		
		for(int i=0;i<pageSize.length;i++)
		{
		    jComboBoxPageSize.addItem(pageSize[i]);
		}
		
		jPanelTotal = new JPanel();
		jPanelToolBar = new JPanel();
		MgJLabel jLabelPageSize = new MgJLabel();
		MgJLabel jLabelPageNumber = new MgJLabel();
		flNumber = new JLabel(Total_Number);
		// Shows the total record count; the starting text is replaced by "0" before the panel is
		// returned and by the real count on each refresh.
		flCaption=new JLabel("0000", JLabel.LEFT);
		
		lbRangeCaption = new JLabel(MgProperties.getResourceString("Range:"), JLabel.RIGHT);
		lbRangeCaption.setPreferredSize(new Dimension(60, 20));
		lbRangeCaption.setMaximumSize(new Dimension(60, 20));
		
		lbRangeValue = new JLabel("0-0");
		lbRangeValue.setPreferredSize(new Dimension(80, 22));
		lbRangeValue.setMaximumSize(new Dimension(200, 22));

		// Table whose rows are InventoryLog objects; each row's cell text comes from
		// getColunmString, column by column.
		ftbLog = new UBaseTable( )
		{
		    private static final long serialVersionUID = -3356102948646510607L;

			public Vector getAllColumnNames()
			{
			    Vector v = new Vector(8);
                v.addElement(MgProperties.getResourceString("Inv.Object_Level"));
                v.addElement(MgProperties.getResourceString("Inv.Type"));
                v.addElement(MgProperties.getResourceString("Inv.Label"));
                v.addElement(MgProperties.getResourceString("Inv.Software_Version"));
                v.addElement(MgProperties.getResourceString("Inv.IP_Address"));
                v.addElement(MgProperties.getResourceString("Inv.Action_Type"));
                v.addElement(MgProperties.getResourceString("Inv.Time"));
                v.addElement(MgProperties.getResourceString("Inv.Description"));
                return v;
            }
			
			public Vector getValueByTarget(Object obj)
			{
			    if(obj instanceof InventoryLog)
			    {
			        InventoryLog log = (InventoryLog)obj;
			        Vector v = new Vector();
			        // Eight cells, matching the eight column names and cases 0 to 7 of
			        // getColunmString.
			        int itemNum = 8;
                    for(int j = 0; j < itemNum; j++)
                            v.add(getColunmString(log, j));
			        return v;
			    }
			    // Objects that are not InventoryLog give no row values.
			    return null;
			}
			public int[] getColumnWidthRatio()
			{
			    return new int[]{1,1,1,1,1,1,1,1};
			}
			
			// Ignores the given font and always applies the standard font from CommonUtils.
			public void setFont(Font font) {
			    super.setFont(CommonUtils.getSTDFont());
			}
		};
		ftbLog.setRowHeight(20);
		   ListSelectionModel lsm = ftbLog.getSelectionModel();
		   lsm.addListSelectionListener(new ListSelectionListener()
		   {
		     public void valueChanged(ListSelectionEvent e)
		     {
		       ftbLog.getSelectedRowCount();
		     }
		   });
         ftbLog.addMouseListener(new MouseAdapter(){
        public void mouseClicked(MouseEvent e)
        {
            // right or middle button opens the popup, left double click shows the details
            if(e.getModifiers() == e.BUTTON3_MASK || e.getModifiers() == e.BUTTON2_MASK)
            {
                // The popup opens only when at least one row is already selected.
                if(ftbLog.getSelectedRowCount() < 1)
	                return;
                JPopupMenu popMenu = createRolePopupMenu();
                popMenu.show(ftbLog, e.getX(), e.getY());
            }
            else if(e.getClickCount() >= 2 && e.getModifiers() == e.BUTTON1_MASK)
            {
                viewProperty();
            }
        }
        });
        
       
       
        
       	// Only whole rows can be selected.
       	ftbLog.getColumnModel().setColumnSelectionAllowed(false);
       	
        jPanelTotal.setLayout(new BorderLayout());
		jLabelPageNumber.setText("Page_Number");
		jLabelPageSize.setText("Page_Size");
		jPanelToolBar.setLayout(new BoxLayout(jPanelToolBar,BoxLayout.X_AXIS));
		
		
		jPanelToolBar.add(firstButton,null);
		jPanelToolBar.add(prevButton,null);
		jPanelToolBar.add(nextButton,null);
		jPanelToolBar.add(lastButton,null);
		
		jPanelToolBar.add(Box.createHorizontalStrut(10));

		jPanelToolBar.add(flNumber);
		jPanelToolBar.add(flCaption);
		
		jPanelToolBar.add(lbRangeCaption);
		jPanelToolBar.add(lbRangeValue);
		
		jPanelToolBar.add(Box.createHorizontalGlue());
		jPanelToolBar.add(jLabelPageSize, null);
		jPanelToolBar.add(jComboBoxPageSize, null);
		jPanelToolBar.add(Box.createHorizontalStrut(8));
		
	    lSort = new JLabel(MgProperties.getResourceString("Inv.Sort_By") + ":");
		jPanelToolBar.add(lSort);
	     	    
		jcSort=new JComboBox();
		jcSort.setPreferredSize(new Dimension(80,24));
	    // Fills the sort box with key and label pairs and selects sort by time.
	    fillComboBox(jcSort);
		jPanelToolBar.add(jcSort,null);

		jPanelToolBar.add(Box.createHorizontalStrut(10));
		jPanelToolBar.add(jButtonRefresh,null);
		jPanelToolBar.setBorder(BorderFactory.createEmptyBorder(7, 1, 7, 1));
		
		flCaption.setText("0");
		jPanelTotal.add(jPanelToolBar,BorderLayout.NORTH);
		jPanelTotal.add(ftbLog.getDisplayer(),BorderLayout.CENTER);
		return jPanelTotal;
	}
	
	/**
	 * Each KeyValue pairs a sort field key, which refreshData puts in the filter, with the
	 * translated label shown to the user; index 0 (LOGTIME) is the default.
	 */
	private void fillComboBox(JComboBox lComboBox)
    {
        final String[] keys={"LOGTIME","OBJECTLEVEL","TYPE","LABEL","SWVERSION","IPADDRESS","ACTIONTYPE","NOTATION"};
    	final String[] values={MgProperties.getResourceString("Inv.Time"),
    	                    MgProperties.getResourceString("Inv.Object_Level"),
    	                    MgProperties.getResourceString("Inv.Type"),
    	                    MgProperties.getResourceString("Inv.Label"),
    	                    MgProperties.getResourceString("Inv.Software_Version"),
    	                    MgProperties.getResourceString("Inv.IP_Address"),
    	                    MgProperties.getResourceString("Inv.Action_Type"),
    	                    MgProperties.getResourceString("Inv.Description")};
    	for(int i=0;i<keys.length;i++)
    	{
    		lComboBox.addItem(new KeyValue(keys[i],values[i]));
    	}
    	lComboBox.setSelectedIndex(0);
    }
	
	
	void jButtonRefresh_actionPerformed(ActionEvent e) {
	    System.out.println("Refresh the log table!");
	    refreshData();
	}
	
   
	
	/**
	 * Handles the shared handler ids from the action repository. While this panel is hidden,
	 * search and refresh are ignored but the detail action still runs.
	 */
	public void actionPerformed(Long handler,ActionEvent event)
	{
		if(fIsHided)
		{
		    if(handler.equals(LOG_SEARCH_HANDLER) || handler.equals(LOG_REFRESH_HANDLER))
			    return;
		}
	      
	    //if not the current panel, do nothing
	    if(!UIMainTablePanel.getInstance().getCurrentNode().equals("Inventory Log"))
	        return;
	    // Whichever control fired, the toolbar toggle or the menu check item, the other one is set
	    // to match and the search panel follows.
	    if (handler.equals(LOG_SEARCH_HANDLER))
		{
		    if(event.getSource() instanceof JToggleButton)
	        {
	            JToggleButton btn = (JToggleButton)event.getSource();
	            showSearchPanel(btn.isSelected());
	            LMClientStore.getInstance().getMainMenubar().getSearchMenuItem().setSelected(btn.isSelected());
	        }
		    else if(event.getSource() instanceof JCheckBoxMenuItem)
	        {
	            JCheckBoxMenuItem menuItem = (JCheckBoxMenuItem)event.getSource();
	            LMClientStore.getInstance().getMainToolbar().getSearchButton().setSelected(menuItem.isSelected());
	            showSearchPanel(menuItem.isSelected());
	        }
		}
		else if(handler.equals(LOG_REFRESH_HANDLER))
		{    
		    refreshData();
		    
		}
		else if(handler.equals(LOG_INVLOG_DETAIL_HANDLER))
		{
			viewProperty();
		}
	}

	/**
	 * Loads data only on the first call; later calls leave the table as it is.
	 */
	public void initDialog()
	{
		if(!fIsDataInit)
		{
		    refreshData();
			fIsDataInit = true;
		}
	}

	/**
	 * Reloads the current page. For example, if the page count is 3 and logCurrentpage is 4, the
	 * page becomes 3 and next and last are disabled. If the count is 0, the first check sets the
	 * page to 0, the second raises it back to 1 and disables first and previous, so the filter
	 * never gets page 0.
	 */
	private void refreshData()
	{ 
	    LogManagerClient clientApi = new LogManagerClient();		try
	    {
	LMCursorUtil.openWaitCursor();
	clientApi.flushLogs();
	
	        String strPageSize = (String)jComboBoxPageSize.getSelectedItem();
	        // getSelectedItem returns null when no page size is selected, and then the default of
	        // 100 is used.
	        if(strPageSize == null)
	            fPageSize = 100;
	        else 
	            fPageSize = Integer.parseInt(strPageSize);
	         
	        
	        
	        fInvLogFilter.setPageSize(fPageSize);
	        // The count uses the same filter as the later query, so the total, page count and
	        // range all describe the same search.
	        int totalNum=invInf.getCount(this.fInvLogFilter);
	        System.out.println("Page size is :"+fPageSize);
	       
	        PageTableMgr thePageMgr=new PageTableMgr(fPageSize,1,totalNum);
	        logTotalpage=thePageMgr.getPageCount();
	        if(logCurrentpage>=thePageMgr.getPageCount())
	        {
	            logCurrentpage=thePageMgr.getPageCount();
	            nextButton.setEnabled(false);
	            lastButton.setEnabled(false);
	        }
	        else 
	        {
	            nextButton.setEnabled(true);
	            lastButton.setEnabled(true);
	        }
	        
	        if(logCurrentpage<=1)
	        {
	            logCurrentpage=1;
	            prevButton.setEnabled(false);
	            firstButton.setEnabled(false);
	        }
	        else
	        {
	            prevButton.setEnabled(true);
	            firstButton.setEnabled(true);
	        }
				
	        // fPageCount only mirrors the clamped current page before it is passed to the page
	        // manager.
	        fPageCount=logCurrentpage;
			
	        thePageMgr.setShowPage(fPageCount);
	        

	        fInvLogFilter.setPageNO(logCurrentpage);
	        System.out.println("pageno"+logCurrentpage);
	        
	        // The sort key is read from the sort box on every refresh, so a new sort choice takes
	        // effect at the next reload.
	        String sort = ((KeyValue)jcSort.getSelectedItem()).getKey();
	        
	        fInvLogFilter.setSortField(sort);
	        List logs =invInf.query(this.fInvLogFilter);
						 
			// The returned list is copied into a Vector because setRows takes a Vector; an empty
			// result clears the table.
			if(logs.size() > 0)
	        {
	            Vector ve = new Vector();
	            for(int i = 0; i < logs.size(); i++)
	                ve.add(logs.get(i));
	            ftbLog.setRows(ve);
	        }
	        else
	            ftbLog.setRows(new Vector());
	        if(logs!= null&&logs.size() > 0)
	        {
			flCaption.setText(""+totalNum);
			// The last record number is the page's first record plus the row count minus 1; with a
			// start of 101 and 100 rows the range reads 101-200.
			int endRecord=thePageMgr.getStartRecord()+logs.size()-1;
			lbRangeValue.setText(thePageMgr.getStartRecord()+"-"+endRecord);
	        }
	        else
	        {
			flCaption.setText("0");
			lbRangeValue.setText("0-0");
				
		}
	        // The count label reads as a search result when the filter has conditions and as a
	        // total otherwise.
	        if(!fInvLogFilter.isEmptyFilter())
			flNumber.setText(Searched_Number);
	        else
	            flNumber.setText(Total_Number);
	        
	        LMCursorUtil.closeWaitCursor();
	    }
	    catch (RemoteException e)
	    {
	// On a remote failure the wait cursor is closed and the table keeps its previous rows.
	LMCursorUtil.closeWaitCursor();
	        e.printStackTrace();
	    }
	}
	
	/**
	 * Replaces the filter and reloads at once. The current page is not reset, so refreshData's
	 * clamping handles a smaller result.
	 */
	public void setSearchCondition(InventoryLogFilter filter)
	{
		fInvLogFilter = filter;
		refreshData();		
	}
	
	public void hidePanel(boolean hided)
	{
	    super.hidePanel(hided);        
	    // When the panel is shown again, the shared toolbar button and menu item take this panel's
	    // search state.
	    if(!isHided())
	    {
	        LMClientStore.getInstance().getMainToolbar().getSearchButton().setSelected(isSearchShown());
	        LMClientStore.getInstance().getMainMenubar().getSearchMenuItem().setSelected(isSearchShown());
	    }
	}
	
	public JTable getLogTable()
    {
        return ftbLog;
    }

	/**
	 * Changing the page size reloads at the current page. The combo's action command is not one of
	 * the four navigation commands, so only the first check applies to it.
	 */
	public void actionPerformed(ActionEvent e) {
        if(e.getSource() == jComboBoxPageSize)
        {
            refreshData();
        }

        if(e.getActionCommand().equals("HOME"))
        {
		    logCurrentpage=1;
			refreshData();
        }
        else if(e.getActionCommand().equals("END"))
        {
		    logCurrentpage=logTotalpage;
			refreshData();
        }
        else if(e.getActionCommand().equals("NEXT"))
        {
		    // Next and previous only change the page number; refreshData clamps it and enables or
		    // disables the buttons to match.
		    logCurrentpage=logCurrentpage+1;
			refreshData();
        }
        else if(e.getActionCommand().equals("PREVIOUS"))
        {
            logCurrentpage=logCurrentpage-1;
			refreshData();
        }
	
    }
	
	/**
	 * Loads the image from the client's images folder on the classpath and returns null when the
	 * icon cannot be read.
	 */
	public static Image getImage(String imageFile)
	{
		ImageIcon icon =ResourceManager
				.readImageIcon("com/fenterix/nms/lm/client/gui/images/" + imageFile);

		if (icon != null)
		{
			return icon.getImage();
		}
		return null;
	}
	
	public String[] getLogColumnNames()
	{
	   
		// Same order as the table's columns, so index i here labels column i of getColunmString.
		String[] columnNames = {MgProperties.getResourceString("Inv.Object_Level"),
								MgProperties.getResourceString("Inv.Type"),
								MgProperties.getResourceString("Inv.Label"),
								MgProperties.getResourceString("Inv.Software_Version"),
								MgProperties.getResourceString("Inv.IP_Address"),
								MgProperties.getResourceString("Inv.Action_Type"),
								MgProperties.getResourceString("Inv.Time"),
								MgProperties.getResourceString("Inv.Description")};
		return columnNames;
	}
	
	/**
	 * Maps a column index to cell text, from 0 (object level) to 7 (description); a null log or an
	 * index outside 0 to 7 gives an empty string. Column 6 formats the time, a millisecond value,
	 * as year-month-day hours:minutes:seconds.
	 */
	public static String getColunmString(InventoryLog theLog,int nColumn){
		if(theLog==null){
			return "";
		}
		switch(nColumn){
			case 0:
					return theLog.getObjectLevel();
			case 1:
				return theLog.getType();
			case 2:
				return theLog.getLabel();
			case 3:
				return getValue(theLog.getSwVersion());
			case 4:
				return getValue(theLog.getIPAddress());
			case 5:
				return theLog.getActionType();
			case 6:
				return LMClientUtil.formatDate(new Date(theLog.getTime()),"yyyy-MM-dd HH:mm:ss");
			case 7:
				return getValue(theLog.getDescription());
			
			
		}
		return "";
	}

	/**
	 * Puts "--" in place of null in the software version, IP address and description columns.
	 */
	private static String getValue(String swVersion) {
		if(swVersion==null){
			return "--";
		}
		return swVersion;
	}
}
