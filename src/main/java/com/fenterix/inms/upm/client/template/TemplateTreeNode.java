/*
 * Wraps a ReportTemplate as a tree node and supplies its right-click menu. The menu is built on
 * the first getPopupMenu call from actions in SystemDefaultActionBuilder, each given this
 * template, and later calls return the same menu. Its content depends on whether the current user
 * owns the template and whether that user is root. A per-node share item checks authorization
 * before sharing. checkTemplate guards the advanced chart dialog by refusing templates whose
 * parameters yield more than two chart indices.
 */
package com.fenterix.inms.upm.client.template;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.upm.client.conf.ConfSvrAgent;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.main.SystemDefaultActionBuilder;
import com.fenterix.inms.upm.client.security.PMSecurityMgr;
import com.fenterix.inms.upm.client.template.util.TemplateClientUtil;
import com.fenterix.inms.upm.client.templatex.ChartMainDialog;
import com.fenterix.inms.upm.client.templatex.SwingUtils;
import com.fenterix.inms.upm.client.templatex.TemplateClientUtils;
import com.fenterix.inms.upm.client.templatex.TemplateTextConstant;
import com.fenterix.inms.upm.client.util.ImageResource;
import com.fenterix.inms.upm.client.util.StringTools;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMAbstractAction;
import com.fenterix.inms.upm.client.util.UTPMDefaultTreeNode;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportParam;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportTemplate;
import com.fenterix.inms.upm.common.reporttemplate.entities.Tag;
import com.fenterix.inms.upm.common.reporttemplate.entities.TagSet;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

/**
 * Implementation of treenode for Template.
 */
public class TemplateTreeNode extends UTPMDefaultTreeNode {

	/**
	 * Each node builds its own share item. The static DefaultIconName is initialized at class
	 * loading, before any instance, so its value at construction time picks the icon.
	 */
	private JMenuItem shareTemplateMenuItem=new JMenuItem(StringTools.getPureLabel(TextResource.getText("Share_Template")), ImageResource.getInstance().getIcon(TemplateTreeNode.DefaultIconName));
	
	public static String DefaultIconName = "empty.gif";
	private boolean isDefault = false; 

	/**
	 * The node starts with the string passed to super, then the setUserObject override replaces it
	 * with the template. The share listener captures both this node and the template.
	 */
	public TemplateTreeNode(ReportTemplate template) {
		super("Template");
		setUserObject(template);
		final TemplateTreeNode treenode=this;
		shareTemplateMenuItem.addActionListener(
			new ActionListener (){
				public void actionPerformed (ActionEvent e){
					// An unauthorized user gets a warning and nothing is shared.
					if(!PMSecurityMgr.isAuthorized("PM_TEMPLATE_MANAGEMENT")){
						PMSecurityMgr.showWarning();
						return;
					}else{
						
						System.out.println("share........");
						PMSecurityMgr.shareTemplate(treenode,template);
					}
				}
			}
		);
	}

	/**
	 * This constructor also records isDefault. Its share listener checks PM_TEMPLATE_MANAGEMENT before calling shareTemplate.
	 */
	public TemplateTreeNode(ReportTemplate template,boolean isdefault) {
		super("Template");
		setUserObject(template);
		this.isDefault=isdefault;
		final TemplateTreeNode treenode=this;
		shareTemplateMenuItem.addActionListener(
			new ActionListener (){
				public void actionPerformed (ActionEvent e){
					if(!PMSecurityMgr.isAuthorized("PM_TEMPLATE_MANAGEMENT")){
						PMSecurityMgr.showWarning();
						return;
					}
					System.out.println("share........");
					PMSecurityMgr.shareTemplate(treenode,template);
				}
			}
		);
	}

	/**
	 * Rejects anything other than a ReportTemplate with a RuntimeException, which keeps the casts
	 * in toString and getPopupMenu valid.
	 */
	public void setUserObject(Object userObject) {
		if (userObject instanceof ReportTemplate) {
			super.setUserObject(userObject);
		} else {
			throw new RuntimeException("Error!Just support ReportTemplate class!");
		}
	}

	/**
	 * The argument is ignored, so the node always allows children.
	 */
	public void setAllowsChildren(boolean allows) {
		super.setAllowsChildren(true);
	}

	/**
	 * Cached popup menu, built once per node. Ownership, the root check and the chart module check
	 * are therefore evaluated only on the first call.
	 */
	private JPopupMenu menu = null;

	public JPopupMenu getPopupMenu() {
		Object obj = this.getUserObject();
		// When the user object is not a template, this returns null without caching anything.
		if (!(obj instanceof ReportTemplate)) {
			return null;
		}

		final ReportTemplate directory = (ReportTemplate) obj;

		if (menu != null) {
			return menu;
		}

		menu = new JPopupMenu();
		// The owner gets View, Share, rename, modify, delete, clone and add-type items, then a
		// separator and report creation, then the optional advanced chart item.
		if(PMSecurityMgr.getAttribute(directory).isOwner(Main.USER_NAME)){
			UTPMAbstractAction action = SystemDefaultActionBuilder.getInstance().getAction(
					"View_Template");
			action.setActionObject(directory);
			JMenuItem menuItem = action.getDefaultJMenuItem();

			if (menuItem != null) {
				menu.add(menuItem);
				// The share item is added only when the View item exists.
				menu.add(shareTemplateMenuItem);
			}

			action = SystemDefaultActionBuilder.getInstance().getAction(
					"Modify_Template_Name");
			action.setActionObject(directory);
			menuItem = action.getDefaultJMenuItem();

			if (menuItem != null) {
				menu.add(menuItem);
			}

			action = SystemDefaultActionBuilder.getInstance().getAction("Modify_Template");
			action.setActionObject(directory);
			menuItem = action.getDefaultJMenuItem();
			if (menuItem != null) {
				menu.add(menuItem);
			}
			action = SystemDefaultActionBuilder.getInstance().getAction("Delete_Template");
			action.setActionObject(directory);
			menuItem = action.getDefaultJMenuItem();

			if (menuItem != null) {
				menu.add(menuItem);
			}
			action = SystemDefaultActionBuilder.getInstance().getAction("Clone_Template");
			action.setActionObject(directory);
			menuItem = action.getDefaultJMenuItem();

			if (menuItem != null) {
				menu.add(menuItem);
			}

			action = SystemDefaultActionBuilder.getInstance().getAction("AddTemplateType");
			action.setActionObject(directory);
			menuItem = action.getDefaultJMenuItem();

			if (menuItem != null) {
				menu.add(menuItem);
			}
			
			UTPMAbstractAction reportAction = SystemDefaultActionBuilder.getInstance().
			    getAction("Make_Report_Template");
	        reportAction.setActionObject(directory);
	        JMenuItem reportMenuItem = reportAction.getDefaultJMenuItem();
	        // The separator is added even when the report item is null.
	        menu.addSeparator();
	        if (reportMenuItem != null) {
	            menu.add(reportMenuItem);
	        }
	         
//	        add advanced chart feature
	        JMenuItem advancedChartMenu = new JMenuItem(TemplateTextConstant.ADVANCED_CHART, 
	        		ImageResource.getInstance().getIcon("empty.gif"));
	        advancedChartMenu.addActionListener(new ActionListener() {
	        	
	        	public void actionPerformed(ActionEvent e) {
	        		// The chart action works on the template currently selected in the tree, as
	        		// returned by TemplateClientUtils, not on this node's template.
	        		ReportTemplate template = TemplateClientUtils.getSelectedTemplate();
	        		if(checkTemplate(template)){
	        			SwingUtils.showDialog(new ChartMainDialog(
	        					MainFrame.getInstance(), template));
	        		} 
	        	}
	        });
	        // The advanced chart item is created for every owner menu but added only when the
	        // configuration server reports the module.
	        if (ConfSvrAgent.getInstance().hasAdvanceChartModule()) {
	    		menu.addSeparator();
	    		
	            menu.add(advancedChartMenu);
	    		
	    	}
		}else{
			// For non-owners, root also gets Delete, and everyone gets View, then a separator and
			// report creation.
			if(Main.USER_NAME.equals("root")){
				UTPMAbstractAction action = SystemDefaultActionBuilder.getInstance().getAction("Delete_Template");
				action.setActionObject(directory);
				JMenuItem menuItem = action.getDefaultJMenuItem();

				if (menuItem != null) {
					menu.add(menuItem);
				}
			}
			
			UTPMAbstractAction action = SystemDefaultActionBuilder.getInstance().getAction("View_Template");
			action.setActionObject(directory);
			JMenuItem menuItem = action.getDefaultJMenuItem();

			if (menuItem != null) {
				menu.add(menuItem);
			}
			
			UTPMAbstractAction reportAction = SystemDefaultActionBuilder.getInstance().
			    getAction("Make_Report_Template");
	        reportAction.setActionObject(directory);
	        JMenuItem reportMenuItem = reportAction.getDefaultJMenuItem();
	        menu.addSeparator();
	        if (reportMenuItem != null) {
	            menu.add(reportMenuItem);
	        }
		}
		
		return menu;
	}

	/**
	 * add check for combined chart 
	 */
	public boolean checkTemplate(ReportTemplate  template){
		// Builds a tag from each ReportParam's name and value, skipping other entries, then
		// derives indices from the tag set and keeps the chart indices. More than two fail: with
		// chart indices A, B and C, the message shows "A,B,C" between its two fixed parts and
		// false is returned. Two or fewer, including none, return true.
		List arrays =  TemplateClientUtil.getSelectedTemplateParam(template
                .getId());
		List tags = new ArrayList();
		Object obj = null;
		Tag tag = null;
		for(int i=0; i<arrays.size(); i++){
			obj = arrays.get(i);
			if (obj instanceof ReportParam) {
		        tag = new Tag(((ReportParam) obj).param_name, 
		        		((ReportParam) obj).param_value);
		        tags.add(tag);
			}
		}

	    TagSet tagSet = new TagSet(tags);

	    List indices = TemplateClientUtils.getIndices(tagSet);

	    List combChartIndices = TemplateClientUtils.getChartIndices(indices);

	    if (combChartIndices.size() > 2) {
	    	
	        String info = "";
	        int n = combChartIndices.size();
	        for (int i = 0; i < n; i++) {
	        	info += ((NamePair) combChartIndices.get(i)).toString();
	            if (i < n - 1) {
	            	info += ",";
	            }
	        }
	        JOptionPane.showMessageDialog(MainFrame.getInstance(), 
	        		TemplateTextConstant.CHART_MSG_TEMPLATE_UNSUITABLE_1 
	        		+ info 
	        		+ TemplateTextConstant.CHART_MSG_TEMPLATE_UNSUITABLE_2);
	    	
	    	return false;
	    }else{
	    	return true;
	    }
	}
	
	
	/**
	 * Shows the template's name in the tree, or "Name:null" when the name is null. The cast holds
	 * because setUserObject accepts only ReportTemplate.
	 */
	public String toString() {
		ReportTemplate temp = (ReportTemplate) getUserObject();
		if (temp.name != null) {
			return temp.name;
		} else {
			return "Name:null";
		}
	}

}
