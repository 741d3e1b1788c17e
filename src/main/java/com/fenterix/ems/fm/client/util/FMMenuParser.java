package com.fenterix.ems.fm.client.util;

import com.fenterix.ems.fm.client.browser.Actions;

import java.io.File;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JToolBar;

import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

/**
 * Builds the menus and tool bars of the alarm browsers from conf/alert/fmmenu.xml. Each Action
 * element names a constant of Actions (its value is the action id) and what the action does:
 * invokeFunctionName (a method of ApplicationController) or invokeClassName (a class built
 * through its no-argument constructor), setEnabled and displayInToolBar. Each MenuBar element
 * (type "alarm", "historyalarm" or "event") lists Menu elements of Item (action), Separator and
 * nested Menu (submenu, optionally with an action) elements; the items shown in the tool bar are those whose action has displayInToolBar true.
 */
public class FMMenuParser
{
    public static final String MENU_FILE = "conf/alert/fmmenu.xml";

    /** Actions of the file: constant name -> Properties (actionIdValue, setEnabled, ...). */
    public static Hashtable actionIdsHash = null;

    /**
     * Holds the parsed file once getRoot has run, even after a failed read (then an empty FMMenu
     * element), so the file is read at most once per JVM.
     */
    private static Element root = null;

    /** Reads the file and registers its actions, once. */
    private static synchronized Element getRoot()
    {
        if (root != null)
        {
            return root;
        }
        try
        {
            // Validation is off, so the file needs no DTD; any parse or I/O error drops to the
            // catch below.
            Document doc = new SAXBuilder(false).build(new File(MENU_FILE));
            Element r = doc.getRootElement();
            Hashtable hash = new Hashtable();
            for (Iterator it = r.getChildren("Action").iterator(); it.hasNext();)
            {
                Element action = (Element) it.next();
                Properties prop = new Properties();
                for (Iterator a = action.getAttributes().iterator(); a.hasNext();)
                {
                    Attribute att = (Attribute) a.next();
                    prop.setProperty(att.getName(), att.getValue());
                }
                String name = prop.getProperty("id");
                // The id must name a public static String field of Actions. A missing id attribute
                // or an unknown name throws, and the whole file then falls back to no actions at
                // all.
                prop.setProperty("actionIdValue", (String) Actions.class.getField(name).get(null));
                hash.put(name, prop);
            }
            actionIdsHash = hash;
            Actions.registerActions();
            root = r;
        }
        catch (Exception e)
        {
            System.err.println("FMMenuParser: cannot read " + MENU_FILE + ": " + e);
            // Any failure, including one in registerActions, leaves no actions and an empty root,
            // so every menu bar and tool bar comes out empty.
            actionIdsHash = new Hashtable();
            root = new Element("FMMenu");
        }
        return root;
    }

    private static Element getMenuBar(String clientType)
    {
        for (Iterator it = getRoot().getChildren("MenuBar").iterator(); it.hasNext();)
        {
            Element bar = (Element) it.next();
            // clientType must not be null. The match ignores case and the first matching MenuBar
            // wins.
            if (clientType.equalsIgnoreCase(bar.getAttributeValue("type")))
            {
                return bar;
            }
        }
        // An unknown client type gives an empty menu bar and tool bar rather than an error.
        return new Element("MenuBar");
    }

    private static Properties getAction(Element item)
    {
        String action = item.getAttributeValue("action");
        // An item without an action, or with one not registered from the file, yields null and is
        // skipped by the callers. actionIdsHash is set because callers go through getMenuBar
        // first.
        return action == null ? null : (Properties) actionIdsHash.get(action);
    }

    public static JMenuBar buildMenu(String clientType)
    {
        JMenuBar bar = new JMenuBar();
        for (Iterator it = getMenuBar(clientType).getChildren("Menu").iterator(); it.hasNext();)
        {
            Element menuElement = (Element) it.next();
            JMenu menu = new JMenu(FMClientUtil.getString(menuElement.getAttributeValue("label")));
            addItems(menu, menuElement);
            bar.add(menu);
        }
        return bar;
    }

    /**
     * Adds the Item, Separator and nested Menu elements of a menu element. A nested Menu with an
     * action is a submenu enabled and disabled through that action (e.g. the archive entries).
     */
    private static void addItems(JMenu menu, Element menuElement)
    {
        // Children other than Separator and Menu count as items whatever their name. Those without
        // a registered action are dropped silently.
        for (Iterator items = menuElement.getChildren().iterator(); items.hasNext();)
        {
            Element item = (Element) items.next();
            if (item.getName().equals("Separator"))
            {
                menu.addSeparator();
                continue;
            }
            Properties prop = getAction(item);
            if (item.getName().equals("Menu"))
            {
                // With an action, the submenu's text comes from the action's label and the
                // element's own label is ignored.
                JMenu subMenu = prop == null ? new JMenu() : new JMenu(ActionManager.get(prop.getProperty("actionIdValue")));
                subMenu.setText(FMClientUtil.getString(prop == null ? item.getAttributeValue("label") : prop.getProperty("label")));
                addItems(subMenu, item);
                menu.add(subMenu);
            }
            else if (prop != null)
            {
                JMenuItem menuItem = new JMenuItem(ActionManager.get(prop.getProperty("actionIdValue")));
                menuItem.setText(FMClientUtil.getString(prop.getProperty("label")));
                String icon = prop.getProperty("icon");
                if (icon != null && icon.length() > 0)
                {
                    menuItem.setIcon(FMClientUtil.getImageIcon(icon));
                }
                menu.add(menuItem);
            }
        }
    }

    public static JToolBar buildToolBar(String clientType)
    {
        JToolBar toolBar = new JToolBar();
        toolBar.setFloatable(false);
        for (Iterator it = getMenuBar(clientType).getChildren("Menu").iterator(); it.hasNext();)
        {
            // Only direct Item children of top-level menus are considered, so nested menus and
            // their items never reach the tool bar.
            List items = ((Element) it.next()).getChildren("Item");
            for (int i = 0; i < items.size(); i++)
            {
                Properties prop = getAction((Element) items.get(i));
                if (prop == null || !"true".equalsIgnoreCase(prop.getProperty("displayInToolBar")))
                {
                    continue;
                }
                JButton button = new JButton(ActionManager.get(prop.getProperty("actionIdValue")));
                String label = FMClientUtil.getString(prop.getProperty("label"));
                String icon = prop.getProperty("icon");
                if (icon != null && icon.length() > 0)
                {
                    button.setIcon(FMClientUtil.getImageIcon(icon));
                    // A button with an icon shows no text; its label survives only as the tool
                    // tip.
                    button.setText("");
                }
                else
                {
                    button.setText(label);
                }
                button.setToolTipText(label);
                FMClientUtil.makeBorderPaintAsNeeded(button);
                toolBar.add(button);
            }
        }
        return toolBar;
    }
}
