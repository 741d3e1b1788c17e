/*
 * Displays the live session list from the session management service in a table, with delete and
 * view buttons, a caption showing the session count, and a right-click menu that can include
 * custom items. Both constructors build the components first, then lay them out, then register the
 * panel for the delete, view, refresh and set handler keys that actionPerformed dispatches on. Two
 * flags are read from ClientMgrClient once, in initComponents, and they fix the column layout.
 * getAllColumnNames, getValueByTarget, getColumnWidthRatio and getColunmString must all agree on
 * that layout. refreshData replaces every row from the server, and selection changes drive the
 * enabled state of the buttons.
 */
package com.fenterix.nms.sm.client.gui.ui.panel;

import com.fenterix.nms.securitydb.menu.SessionMenuItemData;
import com.fenterix.nms.securitydb.session.SessionInfo;
import com.fenterix.nms.sm.client.action.SMMenuItemAction;
import com.fenterix.nms.sm.client.api.ClientMgrClient;
import com.fenterix.nms.sm.client.api.SessionManagementClient;
import com.fenterix.nms.sm.client.gui.Constants;
import com.fenterix.nms.sm.client.gui.IActionListener;
import com.fenterix.nms.sm.client.gui.MgProperties;
import com.fenterix.nms.sm.client.gui.misc.SMActionRepository;
import com.fenterix.nms.sm.client.gui.ui.SMClientStore;
import com.fenterix.nms.sm.client.gui.ui.base.BaseJButton;
import com.fenterix.nms.sm.client.gui.ui.base.BaseTablePanel;
import com.fenterix.nms.sm.client.gui.ui.dlg.session.UISessionDlg;
import com.fenterix.nms.sm.client.gui.ui.dlg.session.UISessionSetDlg;
import com.fenterix.nms.sm.client.gui.util.SMClientUtil;
import com.fenterix.nms.util.CommonUtils;
import com.fenterix.util.swingx.UBaseTable;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Date;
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
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * It's used for displaying the Session info
 */

public class UISessionTablePanel extends BaseTablePanel implements IActionListener, Constants
{
  /**
   * Each row's target is a SessionInfo; the cell values come from getValueByTarget and are looked
   * up again through getTargetByRow.
   */
  UBaseTable  ftbSession     = null;
  JButton     fbtnDelete     = null;
  JButton     fbtnView       = null;
  JButton     fbtnSet        = null;
  JLabel      flCaption      = null;
  /**
   * These flags are set once from the server in initComponents. If a call fails, the flags it did
   * not reach keep these defaults: timeout columns shown, type column hidden, custom menu off.
   */
  boolean     isShowTimeoutRefColumn = true;
  boolean     isShowSessionType = false;
  boolean     isCustomMenuEnabled = false;
  /**
   * Holds SessionMenuItemData entries and is fetched only when custom menus are enabled. Otherwise
   * it stays null, and createCustomPopMenu then adds nothing.
   */
  List        sessionPopupMenuItemList = null;

  /**
   * Constructor UISessionTablePanel
   * @param parent Frame
   */
  public UISessionTablePanel(Frame parent)
  {
    super(parent);
    // The order matters: initComponents creates the table and buttons that layoutComponents and
    // registerActions dereference, so calling those two first would fail on null fields.
    initComponents();
    layoutComponents();
    registerActions();
  }

  /**
   * Constructor UISessionTablePanel
   * @param parent Dialog
   */
  public UISessionTablePanel(Dialog parent)
  {
    super(parent);
    initComponents();
    layoutComponents();
    registerActions();
  }

  /**
   * Register these button actions:DELETESESSION_HANDLER, VIEWSESSION_HANDLER, REFRESHSESSION_HANDLER, SET_SESSION_HANDLER.
   * And the relative buttons were disabled when the operator was not super user
   */
  private void registerActions()
  {
    // Subscribes this panel to the four handler keys; actionPerformed below branches on the same
    // keys.
    SMActionRepository.getInstance().registerForAction(
            DELETESESSION_HANDLER, this);
    SMActionRepository.getInstance().registerForAction(
        VIEWSESSION_HANDLER, this);
    SMActionRepository.getInstance().registerForAction(
        REFRESHSESSION_HANDLER, this);   
    SMActionRepository.getInstance().registerForAction(
    		SET_SESSION_HANDLER, this); 
    // The shared Action is disabled rather than only the button, so other components bound to that
    // same Action object, such as popup items made from it, are greyed as well.
    if (!SMClientStore.getInstance().isSuperUser())
    {
      fbtnView.getAction().setEnabled(false);
      fbtnSet.getAction().setEnabled(false);
      fbtnDelete.getAction().setEnabled(false);
    }
  }

  /**
   * Layout these components.
   */
  private void layoutComponents()
  {
  	// The table fills the center; the button panel puts the delete and view buttons on the right
  	// and the caption on the left.
  	fBasePanel.setLayout(new BorderLayout());
    fBasePanel.add(ftbSession.getDisplayer(), BorderLayout.CENTER);
    fButtonPanel.setLayout(new BorderLayout());
	  JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 6, 6));
      buttonPanel.add(fbtnDelete);
      buttonPanel.add(fbtnView);
	  fButtonPanel.add(buttonPanel,BorderLayout.EAST);
      JPanel captionPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      captionPanel.setPreferredSize(new Dimension(210,21));
      captionPanel.add(flCaption);
      captionPanel.setBorder(BorderFactory.createEmptyBorder(4, 0, 6, 0));
	  fButtonPanel.add(captionPanel, BorderLayout.WEST);
  }
  
  /**
   * Initiation the components for the session information in really
   */
  private void initComponents()
  {
  	// initiate the variable
  	ClientMgrClient clientApi = new ClientMgrClient();
  	// The flags are read in this order, and an exception skips the remaining reads. The panel
  	// still builds with the values gathered so far, and the printed stack trace is the only
  	// report.
  	try {
		isShowTimeoutRefColumn = clientApi.isAllowSessionTimeoutCheck();
        isShowSessionType = clientApi.isShowSessionType();
        isCustomMenuEnabled = clientApi.isCustomMenuEnabled();

        if (isCustomMenuEnabled)
        {
          sessionPopupMenuItemList = clientApi.getSessionPopupMenu();
        }

	} catch (RemoteException e) {
		e.printStackTrace();
	}
    catch (Exception ex)
    {
      ex.printStackTrace();
    };

    ftbSession = new UBaseTable(){
		private static final long serialVersionUID = -3356102948646510607L;

	  /**
       * Get all column names.
       * @return Vector
       */
      public Vector getAllColumnNames()
      {
    	// Names must line up with getColunmString indices. With timeout columns the order is name,
    	// client IP, login, last access, remaining, set time, server IP, then optional type.
    	// Without them it is name, client IP, login, server IP, then optional type.
    	Vector v = new Vector<Object>(8) ;
        if (isShowTimeoutRefColumn)
        {
	        v.addElement(MgProperties.getResourceString("User Name"));
    	    v.addElement(MgProperties.getResourceString("Client IP"));
        	v.addElement(MgProperties.getResourceString("Login Time"));
        	v.addElement(MgProperties.getResourceString("Last Accessed Time"));
        	v.addElement(MgProperties.getResourceString("Session Remain Time"));
        	v.addElement(MgProperties.getResourceString("Session Set Time"));
        	v.addElement(MgProperties.getResourceString("Server IP"));
        	if (isShowSessionType)
        	{
        		v.addElement(MgProperties.getResourceString("Session Type"));	
        	}
         }
        else
        {
        	v.addElement(MgProperties.getResourceString("User Name"));
        	v.addElement(MgProperties.getResourceString("Client IP"));
        	v.addElement(MgProperties.getResourceString("Login Time"));
        	v.addElement(MgProperties.getResourceString("Server IP"));
        	if (isShowSessionType)
        	{
        		v.addElement(MgProperties.getResourceString("Session Type"));	
        	}
        }
        
        return v;
      };

      /**
       *  Get row information.
       */
      public Vector getValueByTarget(Object obj)
      {
        // Asks getColunmString for indices 0 to itemNum-1, one per visible column. Targets that
        // are not SessionInfo yield null.
        if (obj instanceof SessionInfo)
        {
          SessionInfo log = (SessionInfo) obj;
          Vector v = new Vector<Object>();
          // the number of cells matches the number of visible columns
          int itemNum = 7;
          // The default of 7 is the timeout layout without type. For example, with both flags
          // false this gives 4 cells, and getColunmString maps index 3 to the server IP.
          if(isShowTimeoutRefColumn && isShowSessionType)
          {
        	  itemNum = 8 ;
          }
          else if(!isShowTimeoutRefColumn && isShowSessionType)
          {
        	  itemNum = 5 ;
          }
          else if(!isShowTimeoutRefColumn && !isShowSessionType)
          {
        	  itemNum = 4 ;
          }

          for (int j = 0; j < itemNum; j++)
          {
              v.add(getColunmString(log, j));
            }
          return v;
        }
        else
        {
          return null;
        }
      } ;

      /**
       * getColumnWidthRatio
       * @return int[]
       */
      public int[] getColumnWidthRatio()
      {
        // Every visible column gets an equal weight, so the array length must equal the name
        // count, e.g. 5 when only the type column is added to the short layout.
        if (isShowTimeoutRefColumn && isShowSessionType)
        {
            return new int[]
                {
                1, 1, 1, 1, 1, 1, 1, 1};
        }
        else if(!isShowTimeoutRefColumn && isShowSessionType)
        {
        	return new int[]
                {
                1, 1, 1, 1, 1};        	
        } 
        else if(!isShowTimeoutRefColumn && !isShowSessionType)
        {
            return new int[]
                {
                1, 1, 1, 1};        	
          }             
        else
        {
            return new int[]
                {
                1, 1, 1, 1, 1, 1, 1};
        }
      }

	public void setFont(Font font)
	{
		// The font passed in is ignored; the table always uses the standard font from CommonUtils.
		super.setFont(CommonUtils.getSTDFont());
	}
    };

    ftbSession.setRowHeight(20);

    ListSelectionModel lsm = ftbSession.getSelectionModel();
    lsm.addListSelectionListener(new ListSelectionListener()
    {
      /**
       * When the selection change, get the count of the select row.
       * @param e ListSelectionEvent
       */
      public void valueChanged(ListSelectionEvent e)
      {
        // The table is in single selection mode, so the count is 0 or 1. A super user with one row
        // selected gets both buttons enabled; with no selection, or for other users, both are
        // disabled.
        int count = ftbSession.getSelectedRowCount();
        boolean isSuperUser = SMClientStore.getInstance().isSuperUser();
        enablePropertyBtn(count == 1 && isSuperUser);
        enableDeleteBtn(count >= 1 && isSuperUser);
      }
    });

    ftbSession.addMouseListener(new MouseAdapter() {
        /**
         * Analyze the mouse event's modifiers,
         * If double click , then show property dialog,
         * otherwise show the popup menu for the selected session
         * @param e MouseEvent
         */
        public void mouseClicked(MouseEvent e)
		{
        	// These are the InputEvent masks, 8 for BUTTON2_MASK and 4 for BUTTON3_MASK. Equality
        	// means that button was used with no modifier key. The menu acts on the currently
        	// selected row, not on the row under the pointer.
        	if (e.getModifiers() == 8 || e.getModifiers() == 4)
			{
        		int row = ftbSession.getSelectedRow();
        		if (row < 0)
        		{
        			return;
        		}
        		SessionInfo sessionInfo = (SessionInfo) ftbSession.getTargetByRow(row);
       
        		JPopupMenu popMenu = createSessionPopupMenu(sessionInfo);
        		popMenu.show(ftbSession, e.getX(), e.getY());
			}
        	else
        	{
        		// 16 is BUTTON1_MASK, so only a plain left double click opens the property dialog.
        		if (e.getClickCount() >= 2 && e.getModifiers() == 16) { viewProperty(); }
        	}
		}
      });

    ftbSession.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    ftbSession.getColumnModel().setColumnSelectionAllowed(false);
    
    Action action = SMActionRepository.getInstance()
        .getAction(DELETESESSION_HANDLER);
    // Each button wraps the repository's Action, so its enabled state and its click handling
    // follow that Action object.
    fbtnDelete = new BaseJButton(action).initSMFunctionButton();
    fbtnDelete.setPreferredSize(new Dimension(100,24));

    action = SMActionRepository.getInstance().getAction(VIEWSESSION_HANDLER);
    fbtnView = new BaseJButton(action).initSMFunctionButton();
    fbtnView.setPreferredSize(new Dimension(100,24));

    action = SMActionRepository.getInstance().getAction(SET_SESSION_HANDLER);
    fbtnSet  = new BaseJButton(action).initSMFunctionButton();
    // The set button's label is replaced with the text of its tip resource.
    fbtnSet.setText(MgProperties.getResourceString("SM.SM.Session.SetTip"));
    fbtnSet.setPreferredSize(new Dimension(100,24));

    flCaption = new JLabel("0000000000000000000000000000",SwingConstants.CENTER);
	SMClientUtil.setFont(flCaption);
  }

	protected JMenuItem addMenuItem(JPopupMenu popmenu,AbstractAction action)
	{
	  // Adding the Action creates an item bound to it. The accelerator and mnemonic are then
	  // copied across when they have the expected types; values of any other type are ignored.
	  JMenuItem item = popmenu.add(action);
	  Object temp = action.getValue(AbstractAction.ACCELERATOR_KEY);
	  if ( temp != null && temp instanceof KeyStroke )
	  {
		item.setAccelerator( (KeyStroke) temp );
	  }
	  temp = action.getValue(AbstractAction.MNEMONIC_KEY);
	  if ( temp != null && temp instanceof Integer )
	  {
		item.setMnemonic( ( (Integer) temp).intValue());
	  }
	  return item;
	}

	private JPopupMenu createSessionPopupMenu(final SessionInfo sessionInfo)
	{
		JPopupMenu popupMenu = new JPopupMenu();
		// Delete and view always come first, followed by any custom items that apply to this
		// session.
		addMenuItem(popupMenu, SMActionRepository.getInstance().getAction(Constants.DELETESESSION_HANDLER));
		addMenuItem(popupMenu, SMActionRepository.getInstance().getAction(Constants.VIEWSESSION_HANDLER));
		createCustomPopMenu(popupMenu,sessionInfo);
		return popupMenu;
	}
	private void createCustomPopMenu(JPopupMenu popupMenu,final SessionInfo sessionInfo)
	{
        // No custom items are added unless the feature flag is on and the item list was actually
        // fetched.
        if(!isCustomMenuEnabled)
        {
          return;
        }
        if (sessionPopupMenuItemList == null)
        {
        	return;
        }

        for(int i=0; i<sessionPopupMenuItemList.size(); i++)
        {
          // The list elements must be SessionMenuItemData, or the cast fails when the menu is
          // built.
          final SessionMenuItemData menuItemData = (SessionMenuItemData) sessionPopupMenuItemList.get(i);
          final String name = menuItemData.getDisplayLabel();
          //if the session type doesn't match the  menuItem's defined session type,we will not show this Menu Item.
          if ( !menuItemData.getSessionTypes().contains(sessionInfo.getSessionType()))
          {
            continue;
          }

          // Separators also pass the session type filter above, so a separator appears only for
          // sessions whose type it lists.
          if ( menuItemData.isSeparator() )
          {
              popupMenu.addSeparator();
          }
          else
          {
              final JMenuItem menuItem = new JMenuItem(MgProperties.getResourceString(name));
              String actionName = menuItemData.getActionValue();
              
              // The action class is resolved by name. When that yields null, the item created just
              // above is dropped and never added to the menu.
              final SMMenuItemAction itemAction = SMClientUtil.getSMItemActionClass(actionName);

              if (itemAction == null)
              {
            	  continue;
              }

              ActionListener actionListener = new ActionListener(){

				public void actionPerformed(ActionEvent e)
				{
					// The listener holds the SessionInfo the menu was built for, so the action
					// targets that session even if the selection changes before the click.
					itemAction.performAction(sessionInfo,fParent);
				}
              };

              menuItem.addActionListener(actionListener);
              popupMenu.add(menuItem);
          }
        }
	}
  /**
   * Set the session information in the caption.
   * @param caption String
   */
  public void setCaption(String caption)
  {
    flCaption.setText(caption);
  }

  /**
   * Set the session information in the caption.
   * @param caption int
   */
  public void setCaption(int caption)
  {
	  // For example, 3 gives the resource text for the prefix followed by ": 3".
	  this.setCaption(MgProperties.getResourceString("Current Session Number")+": "+String.valueOf(caption));
  }

  /**
   * Enable the property button according to  the input parameter is true or false.
   * @param enable boolean
   */
  private void enablePropertyBtn(boolean enable)
  {
    fbtnView.getAction().setEnabled(enable);
  }

  /**
   * Enable the delete button according to  the input parameter is true or false.
   * @param enable boolean
   */
  private void enableDeleteBtn(boolean enable)
  {
    fbtnDelete.getAction().setEnabled(enable);
  }

  /**
   * Handle the registered session actions.
   * @param arg Long
   */
  public void actionPerformed(Long arg, ActionEvent e)
  {
   System.out.println("now event is:"+arg);
    // Deleting takes the selected row, asks for confirmation, then kills the session on the
    // server. The row is removed locally only after that call succeeds; either exception shows a
    // dialog and leaves the row in place.
    if( arg.equals(DELETESESSION_HANDLER) )
    {
      int row = ftbSession.getSelectedRow();
      if (row < 0)
      {
        return;
      }
      SessionInfo sessionInfo = (SessionInfo) ftbSession.getTargetByRow(row);

      int yesorno = SMClientUtil.showYesNoDialog(fParent,MgProperties.getResourceString("Confirm"),
          MgProperties.getResourceString("Do you want to close this session?"));

      // Any answer other than OK cancels the delete, including closing the dialog.
      if (yesorno != JOptionPane.OK_OPTION)
      {
        return;
      }
      SessionManagementClient clientApi = new SessionManagementClient();
      try
      {
        clientApi.killIt(sessionInfo.getSessionID());
      }
      catch (RemoteException ex)
      {
    	SMClientUtil.showExceptionDialogByCode(fParent,ex);
        return;
      } catch (SQLException ex)
      {
    	SMClientUtil.showExceptionDialog(fParent, MgProperties.getResourceString("There is an exception from database and the operaiton is failed!"));  
        return;
      }
      // then when delete it correct, then the list of table will remove this
      ftbSession.deleteRow(sessionInfo);
      
    }
    else if (arg.equals(VIEWSESSION_HANDLER))
    {
      viewProperty();
    }
    else if (arg.equals(REFRESHSESSION_HANDLER))
    {
      refreshData();
    }
    else if (arg.equals(SET_SESSION_HANDLER))
    {
    		setSessionParameter();
    }
  }
  
    private void setSessionParameter()
    {	
  	  System.out.println("Set session parameter!");
  	  // Pop up the session setting dialog.
  	  UISessionSetDlg dlg = new UISessionSetDlg(SMClientStore.getInstance().getMainFrame(),
  			  MgProperties.getResourceString("Set Session"), true, null) ;
  	  dlg.showDialog() ;		
    }

  /**
   * Display session info in another dialog.
   */
  private void viewProperty()
  {
    // With no row selected there is nothing to show, so the method returns quietly.
    int row = ftbSession.getSelectedRow();
    if (row < 0) { return; }

    SessionInfo sessionInfo = (SessionInfo) ftbSession.getTargetByRow(row);
    UISessionDlg dlg = new UISessionDlg(SMClientStore.getInstance().getMainFrame(), sessionInfo,
      2);
    dlg.showAsSimpleDialog();
  }

  public void initDialog()
  {
    // Opening the dialog reloads the sessions from the server, the same as refreshView.
    refreshData();
  }

  public void hidePanel()
  {
    super.hidePanel();
    // Hiding disables both buttons until a selection change re-enables them.
    enablePropertyBtn(false);
    enableDeleteBtn(false);
  }

  /**
   * RefreshData in the table, get the row data from server and
   * set these SessionInfos into table again.
   * if there is exception, then display the alarm information.
   */
  private void refreshData()
  {
    SessionManagementClient clientApi = new SessionManagementClient() ;
    List sessions = null;
    try
    {
	    // If this call throws, the table keeps its previous rows and caption.
	    sessions = clientApi.readSessionInfos();
      	// The list is copied element by element into a Vector, which is what setRows is given.
      	Vector v = new Vector();
      	for (int i = 0; i < sessions.size(); i++)
      	{
      		v.add(sessions.get(i));
      	}
    	ftbSession.setRows(v);
      	// Selecting the first row fires the selection listener, which enables the view and delete
      	// buttons for a super user.
      	ftbSession.getSelectionModel().setSelectionInterval(0, 0);

      	setCaption(sessions.size());

    }
    catch (RemoteException e)
    {
      // Remote failures show a dialog built from the exception. Database failures print the stack
      // trace and show a generic message.
      SMClientUtil.showExceptionDialogByCode(fParent,e);
    } catch (SQLException e)
    {
      e.printStackTrace(System.err);
      SMClientUtil.showExceptionDialog(fParent, MgProperties.getResourceString("There is an exception from database and the operaiton is failed!"));
    }
  }

  public void refreshView()
  {
    refreshData();
  }

  public String getColunmString(SessionInfo session, int col)
  {

    // The meaning of an index depends on isShowTimeoutRefColumn: indices 3 and 4 change role in
    // the short layout, and 5 to 7 are only requested in the long one.
    switch (col)
    {
      case 0:
      {
    	  String type = "";
    	  // A "MUTI_REGION" session gets a resource-text suffix, so user admin shows as "admin(" +
    	  // the superior text + ")".
    	  if(session.getSessionType() != null && session.getSessionType().equalsIgnoreCase("MUTI_REGION"))
    	  {
    		  type = "(" + MgProperties.getResourceString("superior")	+ ")";
    	  }
    	  return session.getUserName()+type;
      }

      case 1:
        return (session.getClientIP() == null) ? "" : session.getClientIP();

      case 2:
        // Login time is in epoch milliseconds and is shown to the second in the client's default
        // time zone.
        return SMClientUtil.formatDate(new Date(session.getLoginTime()), "yyyy-MM-dd HH:mm:ss");

      case 3:
        // without the timeout columns, the fourth column is the server IP
        if(!isShowTimeoutRefColumn)
        {
        	return session.getServerIP();
        }
        
            return SMClientUtil.formatDate(new Date(session.getLastAccessedTime()), "yyyy-MM-dd HH:mm:ss");

      case 4:
      {
      	  // In the short layout with type, index 4 is the session type. A recognised type maps to
      	  // key "Session_Type_" plus the type exactly as stored; the match ignores case but the
      	  // key does not, so "ssh" looks up "Session_Type_ssh".
      	  if (!isShowTimeoutRefColumn && isShowSessionType)
      	  {
      		if(session.getSessionType() != null && (session.getSessionType().equalsIgnoreCase("local") || session.getSessionType().equalsIgnoreCase("MUTI_REGION")
      			|| session.getSessionType().equalsIgnoreCase("SSH") || session.getSessionType().equalsIgnoreCase("Telnet")))
      		{
      			return MgProperties.getResourceString("Session_Type_" + session.getSessionType());
      		}else{
      			return MgProperties.getResourceString("Session_Type_Unknown");
      		}
      		
      	  }
      	  else
      	  {      		  
      		// A configured time of -1 means the session never times out, shown as "-".
      		if (session.getConfiguredSessionTime() == -1)
      		{
      			return "-";
      		}
      		
      		// Server time is preferred so the client clock does not skew the result. It costs one
      		// remote call per row each time this cell is built, and falls back to local time on
      		// RemoteException.
      		ClientMgrClient clientApi = new ClientMgrClient();	
              
      		long current ;
  			try {
  				current = clientApi.getServerTime();
  			} catch (RemoteException e) {
  				e.printStackTrace();
  				current = System.currentTimeMillis();
  			}      		
        
      		Date lastAccessTime = new Date(session.getLastAccessedTime());
      		// Idle minutes are truncated, so 90 seconds counts as 1. For example, configured 30
      		// with 12 idle minutes gives "18 Minute"; 45 idle minutes gives -15, shown as "0" with
      		// no unit.
      		int unActiveTime = (int) ((current - lastAccessTime.getTime()) / (1000 * 60));
      		int remainTime = session.getConfiguredSessionTime() - unActiveTime;

      		return (remainTime > 0) ? (String.valueOf(remainTime) + " "	+ MgProperties.getResourceString("Minute")):String.valueOf(0);
      	  }
        
      }

      case 5:

    	  // -1 shows as "Never Expired"; otherwise the value is in minutes, e.g. 30 gives "30
    	  // Minute".
    	  if (session.getConfiguredSessionTime() == -1)
        	{
        		return MgProperties.getResourceString("Never Expired");
        	}
    	  
    	  return String.valueOf(session.getConfiguredSessionTime()) + " " + MgProperties.getResourceString("Minute") ;
        

      case 6:
        return session.getServerIP();
      case 7:
    	  // This is the same type mapping as index 4 in the short layout, used here as the eighth
    	  // column of the long layout.
    	  if(session.getSessionType() != null && (session.getSessionType().equalsIgnoreCase("local") || session.getSessionType().equalsIgnoreCase("MUTI_REGION")
    			  || session.getSessionType().equalsIgnoreCase("SSH") || session.getSessionType().equalsIgnoreCase("Telnet")))
    	  {
          	return MgProperties.getResourceString("Session_Type_" + session.getSessionType());
    	  }else{
    		  return MgProperties.getResourceString("Session_Type_Unknown");
    	  }
      // Any index outside the layout yields an empty cell.
      default:
        return "";
    }
  }

  public void paint(Graphics g)
  {
    // After the panel paints, the delete, view and set buttons are revalidated and repainted each
    // time.
    super.paint(g);
     fbtnDelete.revalidate();
     fbtnDelete.repaint();
     fbtnView.revalidate();
     fbtnSet.revalidate() ;
     fbtnView.repaint();
     fbtnSet.repaint() ;
  }

}
