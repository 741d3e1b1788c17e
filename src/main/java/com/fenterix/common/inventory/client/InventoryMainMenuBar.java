/*
 * Builds the inventory window's menu bar with File, View, Tools and Help menus, and routes every
 * item's action back to this class. actionPerformed compares the event source against the stored
 * item fields and forwards to the table, tree-view or frame singletons. The constructor must run
 * the four create methods before any event arrives, since they fill the item fields that
 * actionPerformed and setSelectedView read. Labels come from TextResourceAPI keys, and each
 * mnemonic is the first character of the matching key ending in .Mnemonic.
 */
package com.fenterix.common.inventory.client;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.util.SwingCommon;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class InventoryMainMenuBar
	extends JMenuBar
	implements ActionListener
{

	public InventoryMainMenuBar()
	{
		// Menus appear left to right in call order, so reordering these calls reorders the bar.
		createFileMenu();
		createViewMenu();
		createToolsMenu();
		createHelpMenu();
		
		setPreferredSize(new Dimension(200,25));
	}
    
	/**
	 * Syncs the View radio items with a view chosen elsewhere: 0 selects the physical item and any
	 * other value selects the objective item. Calling setSelected does not fire an ActionEvent, so
	 * this does not call back into TreeViewManager.
	 */
	public void setSelectedView(int indexView)
	{
		if (indexView == 0)
		{
			miPhysical.setSelected(true);
		}
		else
		{
			miObjective.setSelected(true);
		}
	}
    /* (non-Javadoc)
    * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
    */
    public void actionPerformed(ActionEvent e)
    {	
    	// Items are matched by identity against the fields filled in the create methods, and an
    	// unmatched source does nothing. Export passes 0 for selected entries and Export All
    	// passes 1 for all entries; the toolbar's export button also uses 1.
    	if (e.getSource() == miExport)
		{
    		// 0: selected entries, 1: all entries
    		EntityTableManager.getInstance().export(0);
		}
    	else if (e.getSource() == miExportAll)
		{
    		EntityTableManager.getInstance().export(1);
		}
		else if (e.getSource() == miPrint)
		{
            EntityTableManager.getInstance().print();
		}
		
		else if (e.getSource() == miClose)
		{
			InventoryMainFrame.getInstance().close();
		}
		else if (e.getSource() == miPhysical)
		{
			// 0: physical view, 1: objective view
			TreeViewManager.getInstance().setSelectedView(0);
		}
		else if (e.getSource() == miObjective)
		{
			TreeViewManager.getInstance().setSelectedView(1);
		}
		else if (e.getSource() == miSearch)
		{
			InventoryMainFrame.getInstance().openFilterUI();
		}
		else if (e.getSource() == miStatistics)
		{
			InventoryMainFrame.getInstance().openStatisticsUI();
		}
		else if (e.getSource() == miHelp)
		{
			// The help broker is opened with the inventory main frame as owner and the topic id
			// for the inventory main window.
			Main.getInstance().getHelpBroker().openHelpDocument(InventoryMainFrame.getInstance(), "topintro_inventory_mainframe");
		}
    }

    private void createFileMenu()
    {
    	// The File menu holds Export and Export All, then Print, then Close, split by separators;
    	// each item gets an empty third argument and this bar as its listener.
    	JMenu menuFile = new JMenu(TextResourceAPI.getString("inv_menu_file"));
    	menuFile.setMnemonic(TextResourceAPI.getString("inv_menu_file.Mnemonic").charAt(0));
    	
		miExport = SwingCommon.createMenuItem(
		menuFile,
		TextResourceAPI.getString("inv_menuitem_file_export"),
		"",
		this);
		miExport.setMnemonic(TextResourceAPI.getString("inv_menuitem_file_export.Mnemonic").charAt(0));
		
	  	miExportAll = SwingCommon.createMenuItem(
			menuFile,
			TextResourceAPI.getString("inv_menuitem_file_exportall"),
			"",
			this);
		miExportAll.setMnemonic(TextResourceAPI.getString("inv_menuitem_file_exportall.Mnemonic").charAt(0));
		miExportAll.setIcon(new ImageIcon(SwingCommon.getResourceURL(this,"res/inv_menu_export.gif")));
		
		menuFile.addSeparator();
		
		miPrint = SwingCommon.createMenuItem(
			menuFile,
			TextResourceAPI.getString("inv_menuitem_file_print"),
			"",
			this);
		miPrint.setMnemonic(TextResourceAPI.getString("inv_menuitem_file_print.Mnemonic").charAt(0));
		miPrint.setIcon(new ImageIcon(SwingCommon.getResourceURL(this,"res/inv_menu_print.gif")));
		
		menuFile.addSeparator();
		
		miClose = SwingCommon.createMenuItem(
			menuFile,
			TextResourceAPI.getString("inv_menuitem_file_close"),
			"",
			this);
		miClose.setMnemonic(TextResourceAPI.getString("inv_menuitem_file_close.Mnemonic").charAt(0));
		miClose.setIcon(new ImageIcon(SwingCommon.getResourceURL(this,"res/inv_menu_close.gif")));
		
		add(menuFile);
	}

    private void createViewMenu()
    {
    	JMenu menuView = new JMenu(TextResourceAPI.getString("inv_menu_view"));
    	menuView.setMnemonic(TextResourceAPI.getString("inv_menu_view.Mnemonic").charAt(0));
    	
		// Both view items are radio items, and the ButtonGroup below makes them mutually
		// exclusive.
		miPhysical = SwingCommon.createRadioButtonMenuItem(
			menuView,
			TextResourceAPI.getString("inv_menuitem_view_physical"),
			"",
			this);
		miPhysical.setMnemonic(TextResourceAPI.getString("inv_menuitem_view_physical.Mnemonic").charAt(0));
		
		
		miObjective = SwingCommon.createRadioButtonMenuItem(
			menuView,
			TextResourceAPI.getString("inv_menuitem_view_objective"),
			"",
			this);
		miObjective.setMnemonic(TextResourceAPI.getString("inv_menuitem_view_objective.Mnemonic").charAt(0));
		
  
		ButtonGroup bg = new ButtonGroup();
		bg.add(miPhysical);
		bg.add(miObjective);
		// Physical is selected initially, matching view index 0, which setSelectedView also maps
		// to the physical item.
		bg.setSelected(miPhysical.getModel(), true);

		add(menuView);
	}

    private void createToolsMenu()
    {
    	// Tools holds Search, which opens the filter UI, and Statistics, separated by a line.
    	JMenu menuTool = new JMenu(TextResourceAPI.getString("inv_menu_tool"));
    	menuTool.setMnemonic(TextResourceAPI.getString("inv_menu_tool.Mnemonic").charAt(0));
    	
		miSearch = SwingCommon.createMenuItem(
			menuTool,
			TextResourceAPI.getString("inv_menuitem_tool_search"),
			"",
			this);
		miSearch.setMnemonic(TextResourceAPI.getString("inv_menuitem_tool_search.Mnemonic").charAt(0));
		miSearch.setIcon(new ImageIcon(SwingCommon.getResourceURL(this,"res/inv_menu_search.gif")));
		
		menuTool.addSeparator();
		
		miStatistics = SwingCommon.createMenuItem(
			menuTool,
			TextResourceAPI.getString("inv_menuitem_tool_statistics"),
			"",
			this);
		miStatistics.setMnemonic(TextResourceAPI.getString("inv_menuitem_tool_statistics.Mnemonic").charAt(0));
		miStatistics.setIcon(new ImageIcon(SwingCommon.getResourceURL(this,"res/inv_menu_statistics.gif")));
		
		add(menuTool);
	}

    private void createHelpMenu()
    {
    	JMenu menuHelp = new JMenu(TextResourceAPI.getString("inv_menu_help"));
    	menuHelp.setMnemonic(TextResourceAPI.getString("inv_menu_help.Mnemonic").charAt(0));
    	
		// Help has a single item, which opens the inventory help topic.
		miHelp = SwingCommon.createMenuItem(
			menuHelp,
			TextResourceAPI.getString("inv_menuitem_help_content"),
			"",
			this);
		miHelp.setMnemonic(TextResourceAPI.getString("inv_menuitem_help_content.Mnemonic").charAt(0));
		miHelp.setIcon(new ImageIcon(SwingCommon.getResourceURL(this,"res/inv_menu_help.gif")));
		
		add(menuHelp);
	}

    /**
     * Item references stay null until the constructor's create methods assign them;
     * actionPerformed and setSelectedView depend on them being set.
     */
    private JMenuItem miExport = null;
    private JMenuItem miExportAll = null;
    private JMenuItem miPrint = null;
    private JMenuItem miClose = null;
    private JMenuItem miPhysical = null;
    private JMenuItem miObjective = null;
    private JMenuItem miSearch = null;
    private JMenuItem miStatistics = null;
    private JMenuItem miHelp = null;
}
