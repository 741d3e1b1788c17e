/*
 * Builds the inventory window's icon toolbar, with print, export-all, search and statistics
 * buttons grouped on the left and a help button pinned to the right. Clicks are handled by source
 * identity just as in the menu bar, forwarding to the same table and frame singletons. Buttons are
 * created first in the constructor and laid out afterwards, so layoutComponents finds every field
 * set.
 */
package com.fenterix.common.inventory.client;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.util.SwingCommon;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToolBar;

public class InventoryMainToolBar extends JToolBar implements ActionListener
{
		public InventoryMainToolBar()
		{
			btnPrint = createButton("res/inv_toolbar_print.gif", "inv_toolbar_tooltip_print");
			btnExportAll = createButton("res/inv_toolbar_export.gif", "inv_toolbar_tooltip_exportall");
			btnSearch = createButton("res/inv_toolbar_search.gif", "inv_toolbar_tooltip_search");
			btnStatistics = createButton("res/inv_toolbar_statistics.gif", "inv_toolbar_tooltip_statistics");
			// The help tooltip reuses the help menu item's text key instead of a toolbar tooltip
			// key.
			btnHelp = createButton("res/inv_toolbar_help.gif", "inv_menuitem_help_content");
			
			layoutComponents();
		}
        /**
         * A BorderLayout with two FlowLayout panels keeps the help button at the east edge however
         * wide the bar gets; the panels are made non-opaque so the toolbar's own background shows
         * through.
         */
        private void layoutComponents()        {            setLayout(new BorderLayout());                        JPanel funcPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));            funcPanel.add(btnPrint);            funcPanel.add(btnExportAll);            funcPanel.add(btnSearch);            funcPanel.add(btnStatistics);                        JPanel helpPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));            helpPanel.add(btnHelp);                        add(funcPanel, BorderLayout.WEST);            add(helpPanel, BorderLayout.EAST);            funcPanel.setOpaque(false);            helpPanel.setOpaque(false);            		}
		
        /**
         * Each button is icon-only, with zero margins, no focus painting and a fixed 30 by 29
         * preferred size so the row lines up; SwingCommon.makeBorderPaintAsNeeded governs when its
         * border is drawn.
         */
        private AbstractButton createButton(String strIconFile,                 String strToolTipID)        {        	JButton btn = 				SwingCommon.createButton(new ImageIcon(                        SwingCommon.getResourceURL(this, strIconFile)), "", this);			btn.setMargin(new Insets(0, 0, 0, 0));			btn.setFocusPainted(false);			btn.setToolTipText(TextResourceAPI.getString(strToolTipID));			SwingCommon.makeBorderPaintAsNeeded(btn);			btn.setPreferredSize(new Dimension(30, 29));			btn.setOpaque(false);			return btn;                 }
		
    /**
    * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
    */
    public void actionPerformed(ActionEvent e)
    {
		// Export here always passes 1, exporting all entries; no toolbar button exports only the
		// selected entries.
		if (e.getSource() == btnExportAll)
		{
			// 1: export all entries
			EntityTableManager.getInstance().export(1);
		}
        else if (e.getSource() == btnPrint)
        {        	EntityTableManager.getInstance().print();        }		else if (e.getSource() == btnSearch)		{			InventoryMainFrame.getInstance().openFilterUI();		}		else if (e.getSource() == btnStatistics)		{			InventoryMainFrame.getInstance().openStatisticsUI();		}		else if (e.getSource() == btnHelp)
		{			Main.getInstance().getHelpBroker().openHelpDocument(InventoryMainFrame.getInstance(), "topintro_inventory_mainframe");		}
    }

	private AbstractButton btnExportAll = null;		private AbstractButton btnPrint = null;			private AbstractButton btnSearch = null;		private AbstractButton btnStatistics = null;			private AbstractButton btnHelp = null;
}
