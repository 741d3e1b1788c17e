/*
 * Builds the main frame's Swing menu bar from menu data held by UIMenuDataMgr, and keeps the
 * Window menu in step with internal frames, managed windows and DVM items as they come and go.
 * getMenuBar must run first, because it creates menuBar and the Window menu that the Window menu
 * methods and refreshWindowMenu use. getOneMenu turns each UIMenuData into a JMenu recursively and
 * caches each built widget in menuWidgetContainer, so enableItem, selectItem and setValueItem can
 * reach items by name. Listeners made for configured items and Window menu entries are recorded in
 * htMenuItem2ActionListener so removeActionListener and clear can detach them. After each add or
 * remove, refreshWindowMenu rebuilds the Window menu from three item vectors.
 */
package com.fenterix.inms.topoui;

import com.fenterix.inms.topoui.custtoolbar.CustToolBar;
import com.fenterix.inms.topoui.custtoolbar.CustToolBarUI;
import com.fenterix.inms.topoui.v2.TDesktopManager;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.util.SwingCommon;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.KeyStroke;

public class MenuBarBuilder {

	private JFrame parentFrame=null;
	Main theMain = null;
	private JMenuBar menuBar = null;

	/**
	 * Radio items for internal frames, both those from addMenuItemOfWindowMenu and managed
	 * internal frames; refreshWindowMenu lists them first, and only their count decides whether
	 * Close All is enabled.
	 */
	private Vector vInternalFrameMenuItems = new Vector();
	/**
	 * Items added by changeDvmWindowMenu, shown as the second group of the Window menu.
	 */
	private Vector vDVMFrameMenuItems = new Vector();
	/**
	 * This vector and vManagedWindows are parallel: index i of one pairs with index i of the
	 * other, so they must always be added to and removed from together or a click would show the
	 * wrong window.
	 */
	private Vector vManagedWindowMenuItems = new Vector();
	private Vector vManagedWindows = new Vector();
	/**
	 * One separator instance per group, because a Swing component can have only one parent and a
	 * single instance could not sit at two places in the menu.
	 */
	private JPopupMenu.Separator separator1 = new JPopupMenu.Separator();
	private JPopupMenu.Separator separator2 = new JPopupMenu.Separator();
	private JPopupMenu.Separator separator3 = new JPopupMenu.Separator();
	/**
	 * Two-way maps for managed internal frames: item to frame is read by the click handler, frame
	 * to item by removal and by setRadioMenuItemSelected.
	 */
	private Hashtable htMenuItem2ManagedInternalFrame = new Hashtable();
	private Hashtable htManagedInternalFrame2MenuItem = new Hashtable();
	/**
	 * Given to plain items that have no configured icon, so their text lines up with items that
	 * do.
	 */
	private final ImageIcon imageBlank = new ImageIcon(SwingCommon.getResourceURL(this, "res/blank.gif"));
	/**
	 * Maps each item to the exact listener this class attached, so that listener and no other is
	 * removed later.
	 */
	private Hashtable htMenuItem2ActionListener = new Hashtable();
	/**
	 * Makes the internal frame radio items mutually exclusive; a new group replaces it whenever
	 * all those items are cleared.
	 */
	private ButtonGroup bg = new ButtonGroup();
	/**
	 * Keyed by frame id string; read by removeMenuItemsOfWindowMenu(String) and setMenuItemText.
	 */
	private Hashtable htInternalFrameIdToMenuItem = new Hashtable();
	/**
	 * Keyed by the JInternalFrame itself; filled by addMenuItemOfWindowMenu and read by selection,
	 * caption refresh and removal by frame.
	 */
	private Hashtable htInternalFrameToMenuItem = new Hashtable();
	
	/**
	 * Menus added at run time are cached here.
	 */
	private Vector theRunTimeMenuInfo = null;
	
	/**
	 * Name of the help menu, that should be shown at last of menu bar
	 */
	public static final String HELP_MENU_NAME = "Help";

	/*
	 * In order to getMenu/MenuItem by its name directly,add a container to cache
	 * it.
	 */
	private Hashtable menuWidgetContainer = new Hashtable();
	/**
	 * Read inside getMenuBar, so it must be set before that call; when false no log window is
	 * created and the notification log getter returns null.
	 */
	public static boolean NEED_NOTIFICATION_LOGWIN=true;
	public static boolean NEED_MAPLAYOUTSETTING_MENU=true;
	
	/**
	 * Whether map edit related ops prompt the user to take an OK operation after cancelled
	 */
	public static  boolean MapEditNeedPrompt4OkOperation=false;

	/**
	 * Returns null until getMenuBar has run with NEED_NOTIFICATION_LOGWIN true.
	 */
	public NotificationLogWindow getNotificaionLogWindow() {
		return notifyLogWin;
	}
	/**
	 * Precondition: the log window was created by getMenuBar; the field is null otherwise.
	 */
	public void openNotificationLogWin() {
		notifyLogWin.setVisible(true);
	}	

	private NotificationLogWindow notifyLogWin = null;

	public MenuBarBuilder() {

	}

	/**
	 * Created by buildWindowsMenu and refilled by refreshWindowMenu, so every Window menu method
	 * depends on getMenuBar having run.
	 */
	private JMenu window = null;
	/**
	 * Set by getOneMenu when it builds a submenu named "ToolBars"; updateViewMenu and
	 * selectToolBarMenu put and look up toolbar toggles there.
	 */
	private JMenu toolBarSubMenu=null;
	/**
	 * Kept as the first entry of the Window menu; refreshWindowMenu re-adds it after each
	 * removeAll.
	 */
	private JMenuItem closeAllMenuItem = null;


	/**
	 * Builds the menu bar of the main frame
	 * 
	 * @param _mainFrame -
	 *            main frame
	 */
	public JMenuBar getMenuBar(JFrame _mainFrame) {
		// The anonymous bar draws a logo at its right edge, stretched to the bar height, and
		// reports the logo height as its preferred height.
		this.parentFrame=_mainFrame;
		menuBar =new JMenuBar(){
			private ImageIcon logoicon = new ImageIcon(SwingCommon.getResourceURL(this, "res/menubar_logo.gif"));
			@Override
			protected void paintComponent(Graphics g) {
				super.paintComponent(g);
				

				// For a bar 800 pixels wide and a logo 120 pixels wide, x is 680, so the image
				// fills from 680 to the right edge over the full height.
				int x = this.getWidth() - logoicon.getIconWidth();
				int y = 0;

				int w = logoicon.getIconWidth();
				int h = this.getHeight();
				g.drawImage(logoicon.getImage(), x, y, w, h, null);

				

			}

			@Override
			public Dimension getPreferredSize() {
				Dimension size = super.getPreferredSize();
				// A positive height means the image loaded; otherwise the default preferred size
				// is kept.
				if (this.logoicon != null && this.logoicon.getIconHeight() > 0) {
					size.height = this.logoicon.getIconHeight();
				}

				return size;
			}

		};
		menuBar.setOpaque(true);
		// Order matters: configured menus first, then Window, then Help, so Help ends up as the
		// last component when it is built.
		buildConfigMenuInfo(menuBar);
		
		  
		
		
		UIMenuDataMgr.getInstance().setAppletHandle(theMain);
        if(NEED_MAPLAYOUTSETTING_MENU) {
		}
		menuBar.add(buildWindowsMenu());
		JMenu _helpMenu=buildHelpMenu();
		if(_helpMenu!=null) 
			menuBar.add(_helpMenu);
		

		
		// Map Edit starts disabled; enableItem finds it under the key "Map Edit" and does nothing
		// if no such menu was configured.
		this.enableMapEditMenu(false);
		
		// Fonts are applied once, after the configured, Window and Help menus are added. Menus inserted
		// later by insertMenuAtRunTime do not get STD_FONT here.
		MenuBarBuilder.setFont4MenuBar(menuBar);
		if(NEED_NOTIFICATION_LOGWIN)
			this.notifyLogWin = new NotificationLogWindow(theMain.getMainFrame(), TextResourceAPI.getString("Notification Log Window"));
		return menuBar;
	}
	
	/**
	 * Does nothing before getMenuBar or when the data has no items, because getOneMenu then
	 * returns null; the data is recorded in theRunTimeMenuInfo so removeMenuAtRunTime can map
	 * names to labels.
	 */
	public  void insertMenuAtRunTime(UIMenuData _menuInfo) {
	    
		if(menuBar==null) return;
	    
	      JMenu _menu=getOneMenu(_menuInfo);
	      if(_menu==null) return;
	    
    	  // The first letter of the mnemonic, upper-cased, becomes the mnemonic; for Chinese text
    	  // it is also appended in parentheses so Swing has a letter in the text to underline.
    	  if(_menuInfo.mnemonic!=null && !_menuInfo.mnemonic.equals("")){
		  	  	if(TextResourceAPI.theLanguage.equalsIgnoreCase("chinese"))
		  	  	  _menu.setText(_menu.getText()+"("+_menuInfo.mnemonic.toUpperCase().charAt(0)+")");
		  	  	 _menu.setMnemonic(_menuInfo.mnemonic.toUpperCase().charAt(0));
	    	  }
    	  //put the menu before the last menu (Help)
    	  int size=menuBar.getComponentCount();
    	  // Inserts before the current last component: with File, View, Window, Help the count is
    	  // 4, index 3, so the new menu lands between Window and Help; with no Help menu it lands
    	  // before Window.
    	  int indexPos=size-1;
    	  menuBar.add(_menu,indexPos);
    	  // Re-applies the look and feel delegate so the bar lays out and repaints with the new
    	  // menu.
    	  menuBar.updateUI();
    	  
    	  if(this.theRunTimeMenuInfo==null)
    	      this.theRunTimeMenuInfo=new Vector();
    	  this.theRunTimeMenuInfo.addElement(_menuInfo);
	}
	
	public  void removeMenuAtRunTime(String menuName,String itemName) {
	     
	    //judge whether the related menu has beend added or not
	    if(menuBar==null || this.theRunTimeMenuInfo==null) return;
	    
	    // First pass turns the menu name and item label into the display labels stored in the
	    // run-time data; the second pass matches those labels against the menus on the bar.
	    String menuLabel=null;
	    String itemLabel=null;
	    
	    boolean isFound=false;
	    for (int i=0;i<this.theRunTimeMenuInfo.size();i++){
	        UIMenuData menuData=(UIMenuData)theRunTimeMenuInfo.elementAt(i);
	        if(menuData.name.equals(menuName)){
	            menuLabel=menuData.displayLabel;
	            if(itemName==null){
	              isFound=true;
	              break;
	            }
	                
	            //judge further the sub items of this menu
	            Vector items=menuData.getItems();
	            // Items are matched on label but located on the bar by displayLabel; if the menu
	            // exists but no item matches, isFound stays false and nothing is removed.
	            for(int j=0;j<items.size();j++){
	                UIMenuItemData _itemData=(UIMenuItemData)items.elementAt(j);
	                if(_itemData.label.equals(itemName)) {
	                    itemLabel=_itemData.displayLabel;
	                    isFound=true;
	                    break;
	                }
	            }
	        }
	    }
	    
	     // The data stays in theRunTimeMenuInfo after a removal.
	     if(isFound==false) return;
	    
	    int size=menuBar.getComponentCount();
	    for (int i=0;i<size;i++){
	        Component comp=menuBar.getComponent(i);
	        if(comp instanceof JMenu){
	            JMenu mComp=(JMenu)comp;
	            if(menuLabel.equals(mComp.getLabel())){
	                
	                if(itemName==null){
	                    menuBar.remove(mComp);
				    	  menuBar.updateUI();
				    	  return;
	                }
	                
	                //remove the menu item
	                    int itemCnt=mComp.getItemCount();
	                    // Only the first menu on the bar whose label matches is handled, and only
	                    // its first matching item is removed before returning.
	                    for(int k=0;k<itemCnt;k++){
	                        Object _item=mComp.getMenuComponent(k);
	                        if(_item instanceof JMenuItem){
	                            JMenuItem _menuitem=(JMenuItem)_item;
	                            if(_menuitem.getLabel().equals(itemLabel)) {
	                                mComp.remove(_menuitem);
	                    	  	    menuBar.updateUI();
	                    	  	    return;
	                            }
	                        }
	                    }
	              }//end if(menuLabel.equals(mComp.getLabel())){
	            }//end if(comp instanceof JMenu){
	    }//end for
	}
	
	/**
	 * Help is built from the data named "Help" with type 1 and always gets mnemonic H; a Help menu
	 * with no items yields null, which getMenuBar skips.
	 */
	private  JMenu buildHelpMenu(){
        
        UIMenuData theMenu=UIMenuDataMgr.getInstance().getMenu(HELP_MENU_NAME,(short) 1);
        JMenu _oneMenu=getOneMenu(theMenu);
        if(_oneMenu==null) return null;
        
        if(TextResourceAPI.theLanguage.equalsIgnoreCase("chinese"))
            _oneMenu.setText(_oneMenu.getText()+"(H)");
        _oneMenu.setMnemonic(new Character('H').charValue());
        
        addItem(_oneMenu, HELP_MENU_NAME);
        
        return _oneMenu;
    }
	

	/**
	 * Walks the type 1 menu names in the order given, skipping Help, which getMenuBar adds last,
	 * and skipping "System Admin" when the server reports LCT mode.
	 */
	private void buildConfigMenuInfo(JMenuBar _menuBar) {

		Vector menuNames = UIMenuDataMgr.getInstance().getMenuNames(
				(short) 1);
		if (menuNames == null || menuNames.size() < 1) {
			SomeUtils.ERR_DEBUG("No any menu bar info to build!");
			return;
		}

		for (int i = 0; i < menuNames.size(); i++) {
			String _menuName = (String) menuNames.elementAt(i);
			if(_menuName.equals(HELP_MENU_NAME)) continue;
			UIMenuData theMenu = UIMenuDataMgr.getInstance().getMenu(_menuName,
					(short) 1);
			
			
			if(theMenu!=null && theMenu.name.equalsIgnoreCase("System Admin")) {
				try {
                    // If the remote check fails, the stack trace is printed and the System Admin
                    // menu is still built.
                    if(ScoaAPI.getApiFactory().getServerInfoAPI().isLCTModel()) {
                    	continue;
                    }
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
			
			JMenu _oneMenu = getOneMenu(theMenu);
			if (_oneMenu == null)
				continue;
            
            if(theMenu.mnemonic!=null && !theMenu.mnemonic.equals("")){
			  	if(TextResourceAPI.theLanguage.equalsIgnoreCase("chinese"))
			  	  _oneMenu.setText(_oneMenu.getText()+"("+theMenu.mnemonic.toUpperCase().charAt(0)+")");
			  	 _oneMenu.setMnemonic(theMenu.mnemonic.toUpperCase().charAt(0));
            }

			_menuBar.add(_oneMenu);
			// Top-level menus are cached by name alone, so enableItem(name, null) can reach the
			// whole menu.
			addItem(_oneMenu, _menuName);
		}

		this.initMenuFirstStatus();
	}

	private void initMenuFirstStatus() {
	

	}

	/**
	 * Recursive: each UISubMenuData becomes a nested JMenu through this same method; menus and
	 * submenus without items yield null and are left out.
	 */
	private JMenu getOneMenu(UIMenuData _oneMenuData) {

		Vector _menuItems = _oneMenuData.getItems();
		JMenu _jMenu = null;
		if (_menuItems == null || _menuItems.size() < 1) {
			return _jMenu;
		}

		_jMenu = new JMenu(TextResourceAPI.getString(_oneMenuData.displayLabel));

		for (int i = 0; i < _menuItems.size(); i++) {
			Object obj = _menuItems.get(i);

			if (obj instanceof UISubMenuData) {
				UISubMenuData subMenuData = (UISubMenuData) obj;
				JMenu subMenu = getOneMenu(subMenuData);
				if (subMenu == null)
					continue;
				
				if(subMenuData.mnemonic!=null && !subMenuData.mnemonic.equals("")){
              	 	if(TextResourceAPI.theLanguage.equalsIgnoreCase("chinese"))
              	 	  subMenu.setText(subMenu.getText()+"("+subMenuData.mnemonic.toUpperCase().charAt(0)+")");
              	 	subMenu.setMnemonic(subMenuData.mnemonic.toUpperCase().charAt(0));
				}
				//remember the menu of toolbars
				if(subMenuData.name.equalsIgnoreCase("ToolBars"))
				{
					// Remembered so toolbar toggles can later be inserted here by updateViewMenu.
					toolBarSubMenu=subMenu;
				}
				
				_jMenu.add(subMenu);
				// cache it
				 addItem(subMenu,subMenuData.name);
				 
			} else {

				final UIMenuItemData _itemData = (UIMenuItemData) _menuItems
						.elementAt(i);

				if (_itemData.isSeparator) {
					_jMenu.addSeparator();
					continue;
				} 
				//in LCT mode, filter out the Logout and LockScreen items
				if (_itemData.displayLabel.equalsIgnoreCase("Logout") || _itemData.displayLabel.equalsIgnoreCase("LockScreen")) {
					// Logout and LockScreen are matched on displayLabel, ChangePassword on label;
					// if the LCT check throws, the item is kept.
					try {
						if(ScoaAPI.getApiFactory().getServerInfoAPI().isLCTModel())
						continue;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				//in LCT mode, filter out the ChangePassword item as well
				else if (_itemData.label.equalsIgnoreCase("ChangePassword")) {
					try {
						if(ScoaAPI.getApiFactory().getServerInfoAPI().isLCTModel())
						continue;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				JMenuItem _menuItem = null;
				// Plain items get either their configured icon or the blank one, and their
				// listener passes the item data to processMenuItemAction.
				if (!_itemData.isRadio) {

					ImageIcon theImgIcon = null;
					if (_itemData.iconPath != null
							&& !_itemData.iconPath.equals("")) {
						// A failure loading the configured icon leaves theImgIcon null, which
						// falls back to the blank icon here and to no icon for check items.
						try {
							theImgIcon = new ImageIcon(SomeUtils
									.GetResourceURL(Main.RES_PATH
											+ _itemData.iconPath));
						} catch (Exception e) {
							theImgIcon = null;
						}
					}
					if (theImgIcon != null) {
						_menuItem = new JMenuItem(TextResourceAPI.getString(_itemData.displayLabel),theImgIcon);
					} else {
						_menuItem = new JMenuItem(TextResourceAPI
								.getString(_itemData.displayLabel),this.imageBlank);
					}
					ActionListener actionlistener=new ActionListener() {

						public void actionPerformed(ActionEvent e) {
							UIMenuDataMgr.getInstance().processMenuItemAction(
									_itemData);
						}
					};
					_menuItem.addActionListener(actionlistener);
                    htMenuItem2ActionListener.put(_menuItem, actionlistener);
				} else {

					ImageIcon theImgIcon = null;
					if (_itemData.iconPath != null
							&& !_itemData.iconPath.equals("")) {
						try {
							theImgIcon = new ImageIcon(SomeUtils
									.GetResourceURL(Main.RES_PATH
											+ _itemData.iconPath));
						} catch (Exception e) {
							theImgIcon = null;
						}
					}

					// Items flagged as radio are built as check items and not grouped, so each
					// toggles on its own; the initial state comes from the data.
					final JCheckBoxMenuItem radioMenuItem;
					if (theImgIcon != null) {
						
						radioMenuItem = new JCheckBoxMenuItem(TextResourceAPI.getString(_itemData.displayLabel),theImgIcon);
					} else {
						radioMenuItem = new JCheckBoxMenuItem(TextResourceAPI.getString(_itemData.displayLabel));
					}
					
					radioMenuItem.setSelected(_itemData.isSelected);
					ActionListener actionlistener=new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							
							
							// The new state is stored in the data first, then the toolbar button
							// with the same label is synced, then the action runs, so the handler
							// sees the updated isSelected.
							_itemData.isSelected = radioMenuItem
									.isSelected();
							
							
							
							Main.getInstance().getMainToolBar().selectButton(_itemData.label, _itemData.isSelected);

							UIMenuDataMgr.getInstance().processMenuItemAction(_itemData);

						}
					};
					radioMenuItem.addActionListener(actionlistener);
                    htMenuItem2ActionListener.put(radioMenuItem, actionlistener);

					_menuItem = radioMenuItem;
			
				}
				
				if(_itemData.mnemonic!=null && !_itemData.mnemonic.equals("")){
              	 	if(TextResourceAPI.theLanguage.equalsIgnoreCase("chinese"))
                	  _menuItem.setText(_menuItem.getText()+"("+_itemData.mnemonic.toUpperCase().charAt(0)+")");
                	 _menuItem.setMnemonic(_itemData.mnemonic.toUpperCase().charAt(0));
				}
				
                // Modifiers are found by substring and added as distinct mask bits: "ctrl+shift"
                // with accelerator "s" gives CTRL_MASK plus SHIFT_MASK with 'S'; the char widens
                // to int, choosing the key-code overload, and upper-casing makes letters equal
                // their VK_ codes, so 'S' is VK_S.
                if(_itemData.accelerator!=null && _itemData.accelerator_modifiers!=null
                   && !_itemData.accelerator.equals("")){
                     int modifier=0;
                     if(_itemData.accelerator_modifiers.indexOf("ctrl")>=0)
                         modifier+=java.awt.event.InputEvent.CTRL_MASK;
                     if(_itemData.accelerator_modifiers.indexOf("alt")>=0) 
                         modifier+=java.awt.event.InputEvent.ALT_MASK;
                     if(_itemData.accelerator_modifiers.indexOf("shift")>=0) 
                         modifier+=java.awt.event.InputEvent.SHIFT_MASK;
                    _menuItem.setAccelerator(KeyStroke.getKeyStroke(_itemData.accelerator.toUpperCase().charAt(0), modifier)); 
                }
			
				// Leaf items are keyed as owning menu name plus "." plus label, for example
				// "File.DataSync"; items inside a submenu use the submenu's name, not the top
				// menu's.
				addItem(_menuItem, _oneMenuData.name+"."+_itemData.label);

				_jMenu.add(_menuItem);

			}
		}
		return _jMenu;
	}

	/**
	 * A later put with the same key replaces the earlier widget.
	 */
	private void addItem(JComponent widget, String key) {
		this.menuWidgetContainer.put(key,widget);
	}

	private JComponent getMenuWidgetFromMemory(String key) {
		Object widget = this.menuWidgetContainer.get(key);
		if (widget != null)
		    return (JComponent) widget;
		else
			return null;
	}

	/**
	 * Only check items are changed; any other widget type, or an unknown key, is ignored.
	 */
	public void setValueItem(String menuName, String itemName, boolean bVal) {
	
		if(menuName==null) {
			System.err.println("enableItem function called with null params input");
			return;
		}
		
		JComponent _comp = null;
		if(itemName==null)
			_comp = getMenuWidgetFromMemory(menuName);
	    else
		    _comp = getMenuWidgetFromMemory(menuName+"."+itemName);
		
	    if(_comp!=null && _comp instanceof JCheckBoxMenuItem) {
			 JCheckBoxMenuItem _item = (JCheckBoxMenuItem) _comp;
			 _item.setSelected(bVal);
		}
		
	}

	/**
	 * A null menu name searches by item label across all menus; disabling a key that holds a JMenu
	 * disables that whole menu.
	 */
	public void enableItem(String menuName, String itemName, boolean bVal) {
		
		JComponent component = getMenuWidget(menuName, itemName);
		
		if(component != null) {
			component.setEnabled(bVal);
		}
	}
	
	/**
	 * A JMenu is also a JMenuItem, so a menu-only key works here as well.
	 */
	public  void selectItem(String strMenuName,String strItemName,boolean bVal) {
		JMenuItem mi = (JMenuItem)getMenuWidget(strMenuName, strItemName);
		if(mi!=null) {
		    mi.setSelected(bVal);
		}
	}
	
	/**
	 * Returns false when nothing is found under the names.
	 */
	public  boolean isItemSelected(String strMenuName,String strItemName) {
		JMenuItem mi = (JMenuItem)getMenuWidget(strMenuName, strItemName);
		
		if(mi!=null) {
			return mi.isSelected();
		}
		return false;
	}
	
	/**
	 * With a null menu name it returns the first key ending in "." plus the item label, for
	 * example "View.Map View"; Hashtable enumeration order is unspecified, so if two menus hold
	 * the same label either may be returned.
	 */
	private JComponent getMenuWidget(String strMenuName,String strItemName) {
	    
	    JComponent comp=null;
	    if(strMenuName==null) {
		    if(strItemName==null) return null;
		    
		    //search all menu items
		    Enumeration m_enum=this.menuWidgetContainer.keys();
		    while(m_enum.hasMoreElements()){
		        String key=(String)m_enum.nextElement();
		        if(key.endsWith("."+strItemName)) {
					return (JComponent)this.menuWidgetContainer.get(key);
			    }
		    }
		} else {
		    if(strItemName==null)
				 comp = getMenuWidgetFromMemory(strMenuName);
		    else
				comp=getMenuWidgetFromMemory(strMenuName+"."+strItemName);
		 }

	    return comp;
	}
	
	
	/**
	 * Targets the key "File.DataSync".
	 */
	public void enableDataSyncMenuItem(boolean b) {
		enableItem("File", "DataSync", b);
	}
	
	
    public void enableMapEditMenu(boolean b) {
        enableItem("Map Edit", null, b);
    }

	
	/**
	 * The first flag drives Map View and the second List View, each looked up under the View menu.
	 */
	void enableMap_ListViewItems(boolean b1, boolean b2) {
		enableItem("View", "Map View", b1);
		enableItem("View", "List View", b2);
	}

	/**
	 * Reaches only the direct items of top-level menus; JMenu.getItem returns null for separators,
	 * hence the null check.
	 */
	private static void setFont4MenuBar(JMenuBar bar) {
		int cnt = bar.getMenuCount();
		for (int i=0; i<cnt; i++) {
			JMenu menu = bar.getMenu(i);
			
			menu.setFont(Main.STD_FONT);
			
			for (int j=0; j<menu.getItemCount(); j++) {
				JMenuItem item = menu.getItem(j);
				if (item != null) {
					item.setFont(Main.STD_FONT);
				}
			}
		}
	}
	
	/**
	 * build window menu, for radio button menu items
	 */
	private JMenu buildWindowsMenu() {
	
		// Close All starts disabled until refreshWindowMenu sees an internal frame item.
		window = new JMenu(TextResourceAPI.getString("Window"));

		closeAllMenuItem = new JMenuItem(TextResourceAPI.getString("close_all_internals"), this.imageBlank);
		closeAllMenuItem.setEnabled(false);
		ActionListener l=new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				closeAllWindows();
			}
		};
		closeAllMenuItem.addActionListener(l);
		htMenuItem2ActionListener.put(closeAllMenuItem,l);
		
		window.add(closeAllMenuItem);
		
		if(TextResourceAPI.theLanguage.equalsIgnoreCase("chinese"))
		  	  	  window.setText(window.getText()+"(W)");
		window.setMnemonic('W');
		return window;
	}
	

	/**
	 * Set by buildViewMenu; the two items press the toolbar's map and list view buttons.
	 */
	private JMenuItem mapViewItem, listViewItem;

	/**
	 * Listeners attached here are not recorded in htMenuItem2ActionListener, so clear does not
	 * detach them.
	 */
	protected JMenu buildViewMenu() {
		JMenu viewMenu = new JMenu(TextResourceAPI.getString("View"));

		mapViewItem =new JMenuItem(TextResourceAPI.getString("Map View"));
		listViewItem=new JMenuItem(TextResourceAPI.getString("List View"));

		JMenuItem newZoomWin = new JMenuItem(TextResourceAPI
				.getString("New Miniature Window"));
		newZoomWin.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			}

		});

		mapViewItem.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				theMain.getMainToolBar().pressMapView();
			}
		});
		listViewItem.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				theMain.getMainToolBar().pressListView();
			}

		});

		viewMenu.add(mapViewItem);
		viewMenu.add(listViewItem);
		
		viewMenu.addSeparator();

		JMenuItem needMiniView = new JRadioButtonMenuItem(TextResourceAPI
				.getString("Support MiniView"));
		needMiniView.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
			}
		});
		viewMenu.add(needMiniView);
		viewMenu.add(newZoomWin);

		 
		
		return viewMenu;
	}

	/**
	 * update view menu
	 */
	public void updateViewMenu(List toolBarUIList) {
	
		// Walking the list backwards while inserting each item at index 0 keeps list order: for A,
		// B, C it inserts C, then B above it, then A, giving A, B, C above any existing entries.
		if(toolBarUIList==null || toolBarUIList.size()==0) 
			return;

		for(int i=toolBarUIList.size()-1;i>=0;i--) {
			final CustToolBarUI oneToolBarUI=(CustToolBarUI)toolBarUIList.get(i);
	
			JCheckBoxMenuItem radioMenuItem =new JCheckBoxMenuItem(oneToolBarUI.getCustToolBar().getLabel());
			radioMenuItem.setSelected(oneToolBarUI.getCustToolBar().getVisible());
			ActionListener actionlistener=new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					JCheckBoxMenuItem actionItem=(JCheckBoxMenuItem)e.getSource();
					if(actionItem.isSelected()) {
						theMain.showToolBar(oneToolBarUI,true);
					} else {
						theMain.hideToolBar(oneToolBarUI,true);
					}
				}
				
			};
			radioMenuItem.addActionListener(actionlistener);
			if(this.toolBarSubMenu!=null)
			    this.toolBarSubMenu.add(radioMenuItem,0);
		}
	}
	
	
	/**
	 * Matches by item text equal to the toolbar label, the same text updateViewMenu used; requires
	 * toolBarSubMenu to be set and updates only the first match.
	 */
	public void selectToolBarMenu(CustToolBar oneToolBar) {
	    
	   for(int i=0;i<this.toolBarSubMenu.getMenuComponentCount();i++) {
	        Component comp=this.toolBarSubMenu.getMenuComponent(i);
	        if(comp instanceof JCheckBoxMenuItem) {
	           JCheckBoxMenuItem item=(JCheckBoxMenuItem)comp;
	           if(item.getText().equals(oneToolBar.getLabel())) {
	               item.setSelected(oneToolBar.getVisible());
	               return;
	           }
	        }
	   }
	}
	
	
	//////////build items in window menu
	
	/**
	 * initialize menu item of base class Window Menu
	 */
	public void addMenuItemOfWindowMenu(final JInternalFrame internalframe) {
	    // The caption is the title at this moment; updateAllMenuItemCaptions refreshes it when
	    // titles change.
	    JRadioButtonMenuItem m1 = new JRadioButtonMenuItem(internalframe.getTitle());
	    bg.add(m1);
	    m1.setFont(Main.STD_FONT);
	    
	    htInternalFrameToMenuItem.put(internalframe,m1);
	    
		ActionListener l=new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				SwingCommon.selectInternalFrame(internalframe);
			}
		};
    	m1.addActionListener(l);
        htMenuItem2ActionListener.put(m1,l);
        
        vInternalFrameMenuItems.addElement(m1);
      
        refreshWindowMenu();
	}
	
	/**
	 * A null id clears every internal frame item, managed ones included since they share
	 * vInternalFrameMenuItems, detaches their listeners and starts a fresh button group; otherwise
	 * only the item mapped to that id is removed.
	 */
	public void removeMenuItemsOfWindowMenu(String frameId) {
	    if(window==null) return;
	    
	    if(frameId==null) {
	        for(int i=0;i<SwingCommon.getVectorLength(vInternalFrameMenuItems);i++) {
	            
	            JMenuItem mi = (JMenuItem) vInternalFrameMenuItems.elementAt(i);
	            removeActionListener(mi);
	        }
	        vInternalFrameMenuItems.clear();
	        bg=null;
	        bg = new ButtonGroup();
	        htInternalFrameIdToMenuItem.clear();
	    } else {
	        
	        JMenuItem mi = (JMenuItem) htInternalFrameIdToMenuItem.get(frameId);
	        if (mi != null) {
	        	removeActionListener(mi);
	        	vInternalFrameMenuItems.removeElement(mi);
		    	bg.remove(mi);
		    	htInternalFrameIdToMenuItem.remove(frameId);
	        }
	    }

		refreshWindowMenu();
	}
	
	/**
	 * Same as the id variant but keyed by the frame object; a null frame clears all internal frame
	 * items.
	 */
	public void removeMenuItemsOfWindowMenu(JInternalFrame internalframe) {
	    if(internalframe==null) {
	        for(int i=0;i<SwingCommon.getVectorLength(vInternalFrameMenuItems);i++) {
	            
	            JMenuItem mi = (JMenuItem) vInternalFrameMenuItems.elementAt(i);
	            removeActionListener(mi);
	        }
	        vInternalFrameMenuItems.clear();
	        bg=null;
	        bg = new ButtonGroup();
	        htInternalFrameToMenuItem.clear();
	    } else {
	        
	        JMenuItem mi = (JMenuItem) htInternalFrameToMenuItem.get(internalframe);
	        if (mi != null) {
	        	removeActionListener(mi);
	        	vInternalFrameMenuItems.removeElement(mi);
		    	bg.remove(mi);
		    	htInternalFrameToMenuItem.remove(internalframe);
	        }
	    }

		refreshWindowMenu();
	}
	
	/**
	 * Selecting through the group deselects whichever internal frame item was selected before.
	 */
	public void setMenuItemSelected(JInternalFrame internalframe) {

		JRadioButtonMenuItem mi = (JRadioButtonMenuItem) htInternalFrameToMenuItem.get(internalframe);
		if (mi != null) {
			bg.setSelected(mi.getModel(), true);
		}
	}

	/**
	 * Copies each registered frame's current title onto its item.
	 */
	public void updateAllMenuItemCaptions() {
		Enumeration e = htInternalFrameToMenuItem.keys();
		while (e.hasMoreElements()) {
			JInternalFrame iframe = (JInternalFrame) e.nextElement();
			JMenuItem mi = (JMenuItem) htInternalFrameToMenuItem.get(iframe);
			if (mi != null)
				mi.setText(iframe.getTitle());
		}
	}


	///////////////////////////////////////////////////
	//
	// add/remove/set managed window menu item
	//
	///////////////////////////////////////////////////
	
	/**
	 * Add a managed window menu item
	 */
	public void addManagedWindowMenuItem(final Window win) {
		// Only JFrame and JDialog titles are read; other windows, or a title
		// SwingCommon.isStringNull flags, get "Unknown Title".
		String strTitle = null;
		if (win instanceof JFrame) {
			strTitle = ((JFrame)win).getTitle();
		} else if (win instanceof JDialog) {
			strTitle = ((JDialog)win).getTitle();
		}
		if (SwingCommon.isStringNull(strTitle))
			strTitle = "Unknown Title";
		JMenuItem mi = new JMenuItem(strTitle, imageBlank);
	    mi.setFont(Main.STD_FONT);
	    ActionListener l=new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The index is looked up at click time, so earlier removals that shift the
				// parallel vectors still map to the right window.
				int index = vManagedWindowMenuItems.indexOf(e.getSource());
				if (index < 0) {
					System.err.println("MenuBarBuilder: index < 0 in addManagedWindowMenuItem");
					return;
				}
				ManagedWindowMgr.getInstance().showWindow((Window)vManagedWindows.elementAt(index));
			}
	    };
	    mi.addActionListener(l);
	    htMenuItem2ActionListener.put(mi, l);

		vManagedWindows.addElement(win);
		vManagedWindowMenuItems.addElement(mi);

		refreshWindowMenu();
	}

	/**
	 * Remove a managed window menu item
	 */
	public void removeManagedWindowMenuItem(final Window win) {
		// Removes the entry at the same index from both parallel vectors so they stay aligned.
		int index = vManagedWindows.indexOf(win);
		if (index < 0) {
			System.err.println("MenuBarBuilder: index < 0 in removeManagedWindowMenuItem");
			return;
		}
		JMenuItem mi = (JMenuItem)vManagedWindowMenuItems.elementAt(index);
		removeActionListener(mi);
		vManagedWindowMenuItems.removeElementAt(index);
		vManagedWindows.removeElement(win);

		refreshWindowMenu();
	}

	/**
	 * These radio items are not added to the button group; they join vInternalFrameMenuItems, so
	 * Close All and the first Window menu group include them.
	 */
	public void addManagedInternalWindowMenuItem(final JInternalFrame win) {
		JRadioButtonMenuItem mi = new JRadioButtonMenuItem(win.getTitle());
	    mi.setFont(Main.STD_FONT);
	    ActionListener l=new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JInternalFrame frame = (JInternalFrame)htMenuItem2ManagedInternalFrame.get(e.getSource());
				if (frame == null) {
					System.err.println("MenuBarBuilder: frame == null while clicked");
					return;
				}
				ManagedInternalWindowMgr.getInstance().showInternalWindow(frame);
			}
	    };
	    mi.addActionListener(l);
	    htMenuItem2ActionListener.put(mi,l);

		htMenuItem2ManagedInternalFrame.put(mi, win);
		htManagedInternalFrame2MenuItem.put(win, mi);
		vInternalFrameMenuItems.addElement(mi);

		refreshWindowMenu();
	}

	/**
	 * Clears both maps, the listener and the vector entry; an unknown frame only prints an error.
	 */
	public void removeManagedInternalWindowMenuItem(JInternalFrame win) {
		JMenuItem mi = (JMenuItem)htManagedInternalFrame2MenuItem.get(win);
		if (mi == null) {
			System.err.println("MenuBarBuilder: mi == null in removeManagedInternalWindowMenuItem");
			return;
		}
		removeActionListener(mi);
		htMenuItem2ManagedInternalFrame.remove(mi);
		htManagedInternalFrame2MenuItem.remove(win);
		vInternalFrameMenuItems.removeElement(mi);

		refreshWindowMenu();
	}

	/**
	 * Looks up plain internal frame items first, then managed internal frames.
	 */
	public void setRadioMenuItemSelected(JInternalFrame frame) {
		JMenuItem mi = (JMenuItem)htInternalFrameToMenuItem.get(frame);
		if (mi == null) {
			mi = (JMenuItem)htManagedInternalFrame2MenuItem.get(frame);
		}
		if (mi != null) {
			bg.setSelected(mi.getModel(), true);
		}
	}
	
	/**
	 * Uses the frame id map and prints an error when no item is registered for that id.
	 */
	public void setMenuItemText(String strFrameId, String strNewText) {

		JRadioButtonMenuItem mi = (JRadioButtonMenuItem)htInternalFrameIdToMenuItem.get(strFrameId);
		if (mi != null) {
			mi.setText(strNewText);
		} else {
			System.err.println("MenuBarBuilder: cannot find the menu item for "+strFrameId);
		}
	}



	///////////////////////////////////////////////////
	//
	// remove the action listeners registered on all menu items
	///////////////////////////////////////////////////
	public void clear() {
		// Detaches every recorded listener; the items stay in their menus but stop acting, and
		// later removeActionListener calls find nothing to remove.
		Enumeration m_enum = htMenuItem2ActionListener.keys();
		while(m_enum.hasMoreElements()) {
			JMenuItem mi = (JMenuItem)m_enum.nextElement();
			mi.removeActionListener((ActionListener)htMenuItem2ActionListener.get(mi));
		}
		htMenuItem2ActionListener.clear();
	}

	/**
	 * Only a listener recorded in the map is removed, so calling this twice for one item is
	 * harmless.
	 */
	private void removeActionListener(JMenuItem mi) {
		ActionListener l = (ActionListener)htMenuItem2ActionListener.get(mi);
		if (l != null) {
			mi.removeActionListener(l);
			htMenuItem2ActionListener.remove(mi);
		}
	}
	

	/**
	 * Closes desktop items and managed internal windows, then clears both internal frame item
	 * sets; DVM and managed window items are left as they are.
	 */
	public void closeAllWindows() {
		TDesktopManager.getInstance().closeAllDesktopItems(false);
		ManagedInternalWindowMgr.getInstance().closeAllWindows();
		removeMenuItemsOfWindowMenu((String)null);
		removeMenuItemsOfWindowMenu((JInternalFrame)null);
		refreshWindowMenu();
	}
	
	/**
	 * True adds an item for the label without checking for an existing one; false removes the
	 * first item whose text equals the label, or all DVM items when the label is null.
	 */
	public void changeDvmWindowMenu(final String itemLabel, boolean isAddOrRemove) {
		if(!isAddOrRemove) {
			if (itemLabel != null) {
				for(int i=0;i<SwingCommon.getVectorLength(vDVMFrameMenuItems);i++) {
					JMenuItem mi = (JMenuItem) vDVMFrameMenuItems.elementAt(i);
					if(mi.getText().equals(itemLabel)) {
						removeActionListener(mi);
						vDVMFrameMenuItems.removeElement(mi);
						break;
					}
				}
			} else {
				for(int i=0;i<SwingCommon.getVectorLength(vDVMFrameMenuItems);i++) {
		            JMenuItem mi = (JMenuItem) vDVMFrameMenuItems.elementAt(i);
		            removeActionListener(mi);
		        }
		        vDVMFrameMenuItems.clear();
			}
		}else {
			final JMenuItem mi = new JMenuItem(itemLabel, this.imageBlank);
		    mi.setFont(Main.STD_FONT);
		    ActionListener l=new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					UIMenuDataMgr.getInstance().getDvmFrameMgr().tiggerOpenFrame(itemLabel,true);
				}
		    };
		    mi.addActionListener(l);
		    htMenuItem2ActionListener.put(mi, l);
		    vDVMFrameMenuItems.addElement(mi);
		}
	    refreshWindowMenu();
	}
	
	/**
	 * Closes the popup first so the menu is not emptied and refilled while it is showing.
	 */
	private void refreshWindowMenu() {
		//close the main menu first
		if(window.isPopupMenuVisible()) {
			window.setPopupMenuVisible(false);
			window.setSelected(false);
		}
	
		if(vInternalFrameMenuItems.size()==0)
		    closeAllMenuItem.setEnabled(false);
		else
		    closeAllMenuItem.setEnabled(true);
		
		window.removeAll();
		window.add(closeAllMenuItem);
	
		//
		// connect menu items, with one and only one separator between two items
		//

		boolean isPreviousSeparator = false;		// separator

		// 1) separator
		//
		if (!isPreviousSeparator && (
			vInternalFrameMenuItems.size() > 0 || vDVMFrameMenuItems.size() > 0 || vManagedWindowMenuItems.size() > 0)) {
			// Separators go only between non-empty groups: two frames, no DVM items and one
			// managed window give Close All, separator1, frame1, frame2, separator2, window,
			// because the DVM step adds separator2 and suppresses separator3.
			window.add(separator1);
			isPreviousSeparator = true;
		}

		// 2) internal frame windows
		//
		for (int i=0; i<SwingCommon.getVectorLength(vInternalFrameMenuItems); i++) {
			window.add((JMenuItem) vInternalFrameMenuItems.elementAt(i));
			isPreviousSeparator = false;
		}

		// 3) DVM frame windows
		///////////////////////////////////////////
		if (!isPreviousSeparator && (vDVMFrameMenuItems.size() > 0 || vManagedWindowMenuItems.size() > 0)) {
			window.add(separator2);
			isPreviousSeparator = true;
		}
		for (int i=0; i<SwingCommon.getVectorLength(vDVMFrameMenuItems); i++) {
			window.add((JMenuItem) vDVMFrameMenuItems.elementAt(i));
			isPreviousSeparator = false;
		}
		
		// 4) managed application windows
		///////////////////////////////////////////////////////////////
		
		if (!isPreviousSeparator && vManagedWindowMenuItems.size() > 0) {
			window.add(separator3);
			isPreviousSeparator = true;
		}
		for (int i=0; i<SwingCommon.getVectorLength(vManagedWindowMenuItems); i++) {
			window.add((JMenuItem) vManagedWindowMenuItems.elementAt(i));
			isPreviousSeparator = false;
		}
	}
		
	
}
