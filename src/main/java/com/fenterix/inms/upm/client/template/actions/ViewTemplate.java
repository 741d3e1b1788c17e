/*
 * Shows the selected template's details inside the "Add_ReportTemplate" content panel.
 * actionPerformed activates the template view, checks existence, and starts a wait dialog. The
 * dialog's worker does nothing in construct and builds the view in finished through showDialog.
 * showDialog makes a details tab from the template's parameters, name, sharing and data source,
 * then adds one tab per report type panel from ReportTypePanelContainer. The action also listens
 * on that tabbed pane: choosing a ClientReportShow tab loads that report type's files in a second
 * worker and puts them in the tab's table. The tabpan field links showDialog to stateChanged.
 */
package com.fenterix.inms.upm.client.template.actions;

import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.reportmgmnt.ClientReportShow;
import com.fenterix.inms.upm.client.reportmgmnt.ReportTemplateTypeNode;
import com.fenterix.inms.upm.client.reportmgmnt.ReportTypePanelContainer;
import com.fenterix.inms.upm.client.template.ClientTemplateAdd;
import com.fenterix.inms.upm.client.template.ClientTemplateUtil;
import com.fenterix.inms.upm.client.template.TemplateTreeNode;
import com.fenterix.inms.upm.client.template.panel.TemplateInfo;
import com.fenterix.inms.upm.client.template.util.TemplateClientUtil;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMFrame;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportTemplate;
import com.fenterix.inms.upm.common.reporttemplate.entities.Tag;
import com.fenterix.util.SwingWorker;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.tree.TreePath;

public class ViewTemplate extends UTPMTemplateAction implements ChangeListener {
	public UTPMFrame getDefaultFrame() {
		return MainFrame.getInstance();
		
	}

	public ViewTemplate() {
		super("View_Template");
	}


	/**
	 * Resolves the selection to a ReportTemplate: a template node gives its own user object, and a
	 * report type node gives its parent template node's. No selection or another node kind shows
	 * an info dialog and returns null. A user object that is not a ReportTemplate returns null
	 * without a dialog.
	 */
	private ReportTemplate getSelectedTemplate() {
		TreePath path = templateMgrTree.getSelectionPath();
		Object obj = null;
		ReportTemplate nodeObj=null;
		if(path != null) {
			obj = path.getLastPathComponent();
					if(obj instanceof TemplateTreeNode) {
						TemplateTreeNode treeNode = (TemplateTreeNode)obj;
						Object node = treeNode.getUserObject();
							if(node instanceof ReportTemplate) {
								nodeObj = (ReportTemplate)node;
								
							}
					}else if(obj instanceof ReportTemplateTypeNode){
						// a report type node belongs to the template node above it
						TemplateTreeNode treeNode = (TemplateTreeNode)((ReportTemplateTypeNode)obj).getParent();
						Object node = treeNode.getUserObject();
						if(node instanceof ReportTemplate) {
							nodeObj = (ReportTemplate)node;
						}
					}
					else {
					    DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("template_templatedelete_warning1"));
				        return null;
					}
					return nodeObj;
		} else {
			DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("template_templatedelete_warning1"));
			return null;
		}
	}	
	public void actionPerformed(ActionEvent e) {	
			
		super.actionPerformed(e);
		if(!checkExist()) return;
		// showDialog runs in the worker's finished, on the event dispatch thread, while a wait
		// dialog is shown. finished then closes that dialog.
		SwingWorker job = new SwingWorker() {
			public Object construct() {
				// When the worker's user object is the StdWorkerDialog, it is kept so that
				// finished can close it.
				if (this.getUserObject() instanceof StdWorkerDialog) {
					displayer = (StdWorkerDialog) this.getUserObject();
				}
				return null;
			}

			public void finished() {
				try {
					ViewTemplate.this.showDialog();
				} finally {
					// Closing happens in finally, so the wait dialog goes away even if showDialog
					// throws.
					displayer.close();
				}
			}

			private StdWorkerDialog displayer = null;
		};
		// The job is handed only to this constructor; no other line here starts it.
		StdWorkerDialog runDialog = new StdWorkerDialog(new JDialog(), job,
				TextResource.getText("please_wait"),
				TextResource.getText("template_view_waiting"),true,0);
	}
		
	/**
	 * showDialog replaces this with a fresh pane each time, and only that pane gets the listener.
	 * stateChanged therefore always reads the pane built last.
	 */
	JTabbedPane tabpan = new JTabbedPane();
			
	private void showDialog() {
		showStatus(TextResource.getText("template_action_TemplateView"));
		ReportTemplate template = getSelectedTemplate();
		// getSelectedTemplate has already shown any message, so this just stops.
		if(template == null) return;	
		ArrayList params = TemplateClientUtil.getSelectedTemplateParamWithoutMOs(template.id);
		ArrayList types = TemplateClientUtil.getSelectedTemplateType(template.id);
		// If the active "Add_ReportTemplate" panel is not a ClientTemplateAdd, only the status
		// text changes and nothing is displayed.
		Component component = MainFrame.getInstance().getActiveContentPanel("Add_ReportTemplate");
		if(component instanceof ClientTemplateAdd){
			ArrayList<Tag> taglist = new ArrayList<Tag>();
			taglist.addAll(TemplateClientUtil.getTagListByReportParam(params));
			// The tag list holds the parameter tags followed by TEMPLATE_ID, TEMPLATE_NAME and
			// TEMPLATE_SHAREDBY. For example, a template with id 42 gets a TEMPLATE_ID tag of
			// "42".
			String templateID = String.valueOf(template.id);
			taglist.add(new Tag("TEMPLATE_ID", templateID));
			taglist.add(new Tag("TEMPLATE_NAME", template.name));
			// A shared template shows its owner as the sharer; an unshared one shows "--".
			if (template.getAttribute().isShared()) {
				taglist.add(new Tag("TEMPLATE_SHAREDBY", template.getAttribute()
						.getOwner()));
			} else {
				taglist.add(new Tag("TEMPLATE_SHAREDBY", "--"));
			}
			// The template's job group id doubles as the data source id and is looked up as a
			// string.
			String dsID = Integer.toString(template.getJobGroup_id());
			DataSource datasource = ClientTemplateUtil.getDataSourceByID(dsID);
			
			TemplateInfo infoview = new TemplateInfo(taglist,datasource,types);
			
			JScrollPane jp = infoview.getPanel();
			ClientTemplateAdd targetPanel = (ClientTemplateAdd)component;
			// The old content is cleared first so that repeated views replace the tabs instead of
			// adding to them.
			targetPanel.removeAll();
			targetPanel.setLayout(new BorderLayout());
			tabpan = new JTabbedPane();
			tabpan.addTab(TextResource.getText("view_Template_ReportDetails"), jp);
	
			ReportTypePanelContainer	rtPanelContainer = ReportTypePanelContainer.getInstance();
			List	rtPanelList = rtPanelContainer.getReportTypePanel(template.id);
			for(int i=0;i<rtPanelList.size();i++){
			    // Each entry is a two-element list: the tab title string at index 0 and the JPanel
			    // at index 1. The tabs follow the details tab in list order.
			    ArrayList panel = (ArrayList)rtPanelList.get(i);
			    tabpan.addTab((String)panel.get(0), (JPanel)panel.get(1));  
			}
				
			// The listener is added after the tabs are in place. Inserting the first tab makes
			// JTabbedPane select it and fire a change event, and that event does not start a file
			// load.
			tabpan.addChangeListener(this);
			
			targetPanel.setTabbedPane(tabpan);
		    
			targetPanel.add(tabpan, BorderLayout.CENTER);
			// The panel is refreshed because its children were replaced while it may already be on
			// screen.
			targetPanel.updateUI();
		
		}
	}
	
	public KeyStroke getDefaultKeyStroke() {
		return KeyStroke.getKeyStroke(KeyEvent.VK_V,java.awt.event.KeyEvent.CTRL_MASK);
	}

	public String getIconName() {
		return "viewtemplate.gif";
	}
	
	public String displayTextID() {
		return "popupmenu_template_viewtemplate";
	}

	/**
	 * Only a ClientReportShow tab triggers loading; any other selected tab is ignored.
	 */
	public void stateChanged(ChangeEvent e) {
		
		if(!(tabpan.getSelectedComponent() instanceof ClientReportShow)) return;
		final ClientReportShow clientReportShow = (ClientReportShow)tabpan.getSelectedComponent();
		TemplateClientUtil.getReportFiles(clientReportShow.getReportTypeId());

		 SwingWorker  job = new SwingWorker(){           
			 public Object construct() {
				 ArrayList resultList = null;
				 try {
					if (this.getUserObject() instanceof StdWorkerDialog) {
						displayer = (StdWorkerDialog) this.getUserObject();
					}
					// A failed fetch is printed and replaced by an empty list, so the table is
					// cleared rather than left stale.
					resultList = (ArrayList) TemplateClientUtil.getReportFiles(clientReportShow.getReportTypeId());
				} catch (Exception e) {
					e.printStackTrace();
					return new ArrayList();
				}
				return resultList;
			}
			public void finished() {
				 // getValue is what construct returned, either the fetched files or the empty
				 // list.
				 clientReportShow.setTable((ArrayList)getValue());
				 displayer.close();
		    }
			
			private StdWorkerDialog displayer = null;
		 }; 
		 // The wait dialog is owned by the main frame; as in actionPerformed, the job is given
		 // only to this constructor.
		 StdWorkerDialog runDialog = new StdWorkerDialog(MainFrame.getInstance(),job,
					TextResource.getText("job_oper_title"),
					TextResource.getText("job_oper_wait_msg"),true, 0);
	}

}
