/*
 * Reads a custom menu XML file under the root directory once and keeps the result in static state:
 * an enabled flag, a table of menu-bar menus and a list of session popup menu items.
 * loadConfiguration is synchronized and checks bLoad first, so only the first complete load does
 * any work. The menu-bar section and the session popup section are parsed the same way: each
 * MENU-ITEM becomes a data object that is filled from its attributes. The getters hand out the
 * same static collections that loading fills, so callers should call loadConfiguration before
 * reading them.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.nms.lite.util.ULPureUtils;
import com.fenterix.nms.securitydb.menu.MenuData;
import com.fenterix.nms.securitydb.menu.MenuItemData;
import com.fenterix.nms.securitydb.menu.SessionMenuItemData;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public class SMCustomMenuReader
{

  /**
   * Set to true only at the end of a full pass over the document; a missing file, a null root or a
   * parse or I/O error leaves it false, so the next call tries again.
   */
  private static boolean bLoad = false;
  private static boolean customMenuEnabled = false;
  private static String configFileName =
    ULPureUtils.rootDir+"conf/ngnms/SM/SMCustomMenu.xml";
  /**
   * Keyed by menu name; Hashtable.put means a later MENU with the same name replaces the earlier
   * one.
   */
  private static Hashtable customMenuBar = new Hashtable();
  /**
   * Holds SessionMenuItemData objects in document order.
   */
  private static List sessionPopupMenu = new ArrayList();
  public static synchronized void loadConfiguration( )
  {
    if( bLoad ) {
      return;
    }
    SAXBuilder saxBuilder;
    Document doc;
    Element menuBarEle;
    try {
      // A false argument gives a non-validating parser, so no DTD or schema check is made.
      saxBuilder = new SAXBuilder(false);
      // do not resolve external entities
      saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
      saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      doc = null;
      // getStream returns null both when the file is absent and when it cannot be opened; either
      // way loading stops quietly with bLoad still false.
      InputStream in = getStream(configFileName);
      if(in==null)
    	  return;
      doc = saxBuilder.build(in);
      Element root = doc.getRootElement();
      if(root == null) {
        return;
      }
      String enable = root.getAttributeValue("enable");
      // Only a case-insensitive "true" turns the flag on; an absent attribute or any other value
      // leaves it unchanged.
      if(enable != null && enable.equalsIgnoreCase("true")) {
          customMenuEnabled = true;
      }
      menuBarEle = root.getChild("MenuBar");
      // A missing MenuBar element gives a null list, so the menu-bar section is skipped and the
      // session section is still read.
      List menuList = (menuBarEle == null) ? null : menuBarEle.getChildren("MENU");
      if(menuList != null) {
        for(int i=0; i<menuList.size(); i++) {
          Element menuEle = (Element)menuList.get(i);
          String menuName = menuEle.getAttributeValue("name");
          String menuLabel = menuEle.getAttributeValue("displaylabel");
          // A MENU without a name is logged and skipped; a missing displaylabel is not checked and
          // is passed on as null.
          if(menuName == null) {
            System.out.println("Error in loading SMCustomMenu: One menu name is null.");
            continue;
          }
          MenuData menuData = new MenuData(menuName, menuLabel);
          String menuMnemonic = menuEle.getAttributeValue("mnemonic");
          if(menuMnemonic != null) {
            menuData.setMnemonic(menuMnemonic);
          }
          List menuItemList = menuEle.getChildren("MENU-ITEM");
          if(menuItemList != null) {
            for(int j=0; j<menuItemList.size(); j++) {
              Element menuItemEle = (Element)menuItemList.get(j);
              MenuItemData menuItemData = new MenuItemData();
              String isSeparator = menuItemEle.getAttributeValue("is_separator");
              if(isSeparator!=null && isSeparator.equalsIgnoreCase("true")) menuItemData.setSeparator(true);

              String menuItemName = menuItemEle.getAttributeValue("name");
              // A separator may lack a name, but a non-separator without one is skipped. For
              // example, is_separator="true" with no name is still added, while a plain item with
              // no name is not.
              if(menuItemName != null) {
                menuItemData.setName(menuItemName);
              } else if(!menuItemData.isSeparator()) {
                System.out.println("Error in loading SMCustomMenu: One menuitem name is null.");
                continue;
              }
              String menuItemLabel = menuItemEle.getAttributeValue("displaylabel");
              if(menuItemLabel != null) {
                menuItemData.setDisplayLabel(menuItemLabel);
              }
              String menuItemActionValue = menuItemEle.getAttributeValue("action_value");
              if(menuItemActionValue != null) {
                menuItemData.setActionValue(menuItemActionValue);
              }
              menuData.addItem(menuItemData);
            }
          }
          // Added even when every item was skipped, so a menu can end up with no items.
          customMenuBar.put(menuData.getName(), menuData);
        }
      }
      Element sessionPoupMenuEle = root.getChild("SessionPopupMenus");
      List sessionPopupMenuItemList = (sessionPoupMenuEle == null) ? null : sessionPoupMenuEle.getChildren("MENU-ITEM");
      if(sessionPopupMenuItemList != null) {
          for(int i=0; i<sessionPopupMenuItemList.size(); i++)
          {
              Element sessionPopupMenuItemEle = (Element)sessionPopupMenuItemList.get(i);
              SessionMenuItemData sessionMenuItemData = new SessionMenuItemData();
              String isSeparator = sessionPopupMenuItemEle.getAttributeValue("is_separator");
              if(isSeparator!=null && isSeparator.equalsIgnoreCase("true")) {
                  sessionMenuItemData.setSeparator(true);
              }
              String sessionMenuItemName  = sessionPopupMenuItemEle.getAttributeValue("name");
              // Follows the same name rule as menu-bar items: separators need no name.
              if(sessionMenuItemName != null) {
                  sessionMenuItemData.setName(sessionMenuItemName);
              } else if(!sessionMenuItemData.isSeparator()) {
                  System.out.println("Error in loading SMCustomMenu: One menuitem name of sessionPupupMenu is null.");
                  continue;
              }
              String sessionTypes = sessionPopupMenuItemEle.getAttributeValue("sessiontypes");
              if(sessionTypes!=null) {
                  List sessionTypeList = new ArrayList();
                  // Splits on commas only, and StringTokenizer drops empty tokens without trimming
                  // spaces. For example, "a,,b" gives [a, b] and "a, b" gives [a, " b"].
                  StringTokenizer tokenizer = new StringTokenizer(sessionTypes, ",");
                  while(tokenizer.hasMoreTokens()) {
                      sessionTypeList.add(tokenizer.nextToken());
                  }
                  sessionMenuItemData.setSessionTypes(sessionTypeList);
              }
              String menuItemLabel = sessionPopupMenuItemEle.getAttributeValue("displaylabel");
              if(menuItemLabel != null) {
                  sessionMenuItemData.setDisplayLabel(menuItemLabel);
              }
              String menuItemActionValue = sessionPopupMenuItemEle.getAttributeValue("action_value");
              if(menuItemActionValue != null) {
                  sessionMenuItemData.setActionValue(menuItemActionValue);
              }
              sessionPopupMenu.add(sessionMenuItemData);
          }
      }
      // Reached only when both sections were walked without an exception.
      bLoad = true;
    }
    catch(JDOMException e)
    {
      // Parse and I/O errors are printed and not rethrown, so callers cannot tell a failed load
      // from a disabled menu except through the getters.
      e.printStackTrace();
    }
    catch(java.io.IOException e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Returns an open stream on the file, or null when the file does not exist or opening throws;
   * the stream passes to the caller.
   */
  public static InputStream getStream(String filePath){
	    try{
	    	File confFile = new File(filePath);
			if(!confFile.exists()){
				System.out.println("There's no SMCustomMenu config file:"+filePath);
				return null;
			}
	    	InputStream stream = confFile.toURL().openStream();
		    return stream;
	    } catch(Exception e){
			System.out.println("There's no SMCustomMenu config file:"+filePath);
	    	return null;
	    }
	  }

  /**
   * Stays false until a load has seen enable="true".
   */
  public static boolean isCustomMenuEnabled()
  {
    return customMenuEnabled;
  }

  /**
   * Returns the shared static table itself, so any change a caller makes is seen by every other
   * caller.
   */
  public static Hashtable getCustomMenuBar()
  {
      return customMenuBar;
  }

  /**
   * Like the menu bar, this is the live shared list, not a copy.
   */
  public static List getSessionPopupMenu()
  {
      return sessionPopupMenu;
  }
}
