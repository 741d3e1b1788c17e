/*
 * Clones the selected template under a name the user enters in a modal dialog, then shows the copy
 * in the template tree. actionPerformed checks the template-management permission and checkExist,
 * then opens cloneTemplateNameDialog. On OK, the dialog rejects a blank name and resolves the
 * target directory, which the user must own. It also rejects a name already used in that
 * directory. It then rereads the selected template and sends the name and template to the template
 * command executor. A returned ReportTemplate is inserted under its directory node, selected and
 * shown with ViewTemplate, and the dialog then closes.
 */
package com.fenterix.inms.upm.client.template.actions;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.jobmgmnt.gui.CommonInputPanel;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.main.SystemTreePanel;
import com.fenterix.inms.upm.client.security.PMSecurityMgr;
import com.fenterix.inms.upm.client.tca.util.GuiUtil;
import com.fenterix.inms.upm.client.template.TemplateCmdExecutor;
import com.fenterix.inms.upm.client.template.TemplateDirectoryTreeNode;
import com.fenterix.inms.upm.client.template.TemplateManagementPanel;
import com.fenterix.inms.upm.client.template.TemplateManagementTreeModel;
import com.fenterix.inms.upm.client.template.TemplateTreeNode;
import com.fenterix.inms.upm.client.template.mgr.TemplateClientMgr;
import com.fenterix.inms.upm.client.template.util.TemplateGUIConstants;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMFrame;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportDirectory;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportTemplate;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class CloneTemplateAction	extends UTPMTemplateAction {
	
	
	public	UTPMFrame getDefaultFrame(){
		return MainFrame.getInstance();
	}
	
	public CloneTemplateAction(){
		super("Clone_Template");
	}

	
	public void actionPerformed(ActionEvent e) {
		super.actionPerformed(e);
		if (!PMSecurityMgr.isAuthorized("PM_TEMPLATE_MANAGEMENT")) {
			PMSecurityMgr.showWarning();	return;}
		if(!checkExist())
			return;
		// The dialog is modal, so setVisible blocks until it is closed by OK or Cancel.
		cloneTemplateNameDialog dialog = new cloneTemplateNameDialog();
		dialog.setVisible(true);
	}
	
	/**
	 * Returns the ReportTemplate of the selected TemplateTreeNode in templateMgrTree. With no
	 * selection or another node type, it shows the clone warning and returns null.
	 */
	private	ReportTemplate getSelectedTemplate()	{
		TreePath  path	=	
			
			templateMgrTree.getSelectionPath();
		
		Object	obj			=	null;
		
		ReportTemplate	nodeObj	=	null;
		
		if(path!=null){		
		
		 obj	=	path.getLastPathComponent();
		 
		 if(obj instanceof TemplateTreeNode	){
		
		 TemplateTreeNode	treeNode	=	
			  
			 (TemplateTreeNode)obj;
		 
		 Object	node	=	treeNode.getUserObject();
		 
		 if(node instanceof ReportTemplate	){
			
			 nodeObj	=(ReportTemplate)node;			
		 }
		  
		System.out.println(nodeObj.id);
		  
		    return	nodeObj;
		   }else{
	                     DialogTool.showInfoDialog(	MainFrame.getInstance(), 
	                    		 								TextResource.getText("template_templateclone_warning"));
	                              return null;			   
			   }
		 }else{
			 DialogTool.showInfoDialog(	MainFrame.getInstance(), 
					 							TextResource.getText("template_templateclone_warning"));
	                                      return null;		 
		  }
	}	
	
	public KeyStroke getDefaultKeyStroke() {
		return null;
	}

	public String getIconName() {
		return null;
	}

	public String displayTextID() {	
		return "popupmenu_template_clonetemplate";
	}

	/**
	 * A modal name-entry dialog owned by the main frame. All validation and the clone command run
	 * in the OK listener, and the dialog closes only after a successful clone or on Cancel.
	 */
	class cloneTemplateNameDialog extends JDialog
	{
		private JLabel lable = new JLabel(TextResource.getText("Cloned_Template_Name"));

		private JTextField clonedTempName = new JTextField();

		private JButton confirmButton = new UPMButton("ok");

		private JButton cancelButton = new UPMButton("cacel");

		public cloneTemplateNameDialog()
		{
			super(MainFrame.getInstance(), TextResource.getText("Cloned_Template_Name"), true);
			initUI();
			initLisener();
		}

		public void initUI()
		{
			JPanel backPanel = new JPanel(new BorderLayout());
			CommonInputPanel commonInputPanel = new CommonInputPanel();
			commonInputPanel.addInput(TextResource.getText("template_TemplateType_TemplateName"),clonedTempName);
			backPanel.add(commonInputPanel, BorderLayout.CENTER);
			JPanel bottomPane = new JPanel(new FlowLayout(FlowLayout.CENTER));
			bottomPane.add(this.confirmButton);
			bottomPane.add(this.cancelButton);
			backPanel.add(bottomPane, BorderLayout.SOUTH);
			this.getContentPane().add(backPanel);
			backPanel.setBorder(BorderFactory.createCompoundBorder(
							BorderFactory.createCompoundBorder(
											BorderFactory.createEmptyBorder(2, 5, 5, 5),
											BorderFactory.createEmptyBorder(2, 5, 5, 5)),
							BorderFactory.createEmptyBorder(2, 5, 5, 5)));
			pack();
			// Packs first, then enlarges to at least 350 by 140 pixels, so a small packed size
			// still leaves room for the field and buttons.
			setSize(Math.max(getWidth(), 350), Math.max(getHeight(), 140));
			GuiUtil.centerOnScreen(this);
		}
		
		/**
		 * Reads the tree from SystemTreePanel's template management panel. If a template node is
		 * selected, its parent directory is used, so the clone lands beside the source. A
		 * non-owner gets the security warning; a node that is not a directory returns null with no
		 * dialog. The id is returned as a decimal string.
		 */
		private String	getSelectedTemplateDirectory(){

					TemplateManagementPanel pmPanel = SystemTreePanel.getInstance().getTemplateMgmntPanel();

					JTree templateTree = pmPanel.getTree();

					TreePath	path	=	templateTree.getSelectionPath();

					Object		obj		=	null;

					ReportDirectory	nodeObj	=	null;

					if(path!=null)
					{

						obj	=	path.getLastPathComponent();
						
						if(obj instanceof TemplateTreeNode)
						{
							obj=((TemplateTreeNode)obj).getParent();
						}
						 
						if(obj instanceof TemplateDirectoryTreeNode	)
						{

							TemplateDirectoryTreeNode	treeNode	=	

								(TemplateDirectoryTreeNode)obj;

							Object	node	=	treeNode.getUserObject();

							if(node instanceof ReportDirectory	)
							{

								nodeObj	=(ReportDirectory)node;			
							}

							System.out.println(nodeObj.id);

							if(PMSecurityMgr.getAttribute(nodeObj).isOwner(	Main.USER_NAME))
							{
								String directoryId = Integer.toString(nodeObj.id);
								System.out.println(nodeObj.name);
								return   directoryId;
						}else
						{
							PMSecurityMgr.showWarning();

							return null;   
				   }

				 }else{
				 
					 return null;
				   }

				}else{
				
					DialogTool.showInfoDialog(	MainFrame.getInstance(), TextResource.getText("template_templateadd_warning1"));
					return null;
				}

	  
		}	

		/**
		 * Wires the two buttons; only OK does real work, and a failed step returns while leaving
		 * the dialog open so the user can retry.
		 */
		private void initLisener(){
			confirmButton.addActionListener(new ActionListener(){
				
				public void actionPerformed(ActionEvent e)
				{
					// A name that is empty or only whitespace shows the empty-name error, and
					// nothing else happens.
					if(clonedTempName.getText()==null || clonedTempName.getText().trim().equals(""))
					{
						DialogTool.showErrorMessageDialog(MainFrame.getInstance(), TextResource.getText("Name_Empty"));
					}
					else{
						// The directory is resolved before the name check because the uniqueness
						// test is per directory.
						String directoryId = getSelectedTemplateDirectory();
						if(directoryId==null)
							return;
						// The name is checked as typed, without trimming, against templates in the
						// chosen directory.
						boolean isTemplateNameExist=TemplateClientMgr.getInstance().CheckReportTemplateExist(clonedTempName.getText(),directoryId);
						if(isTemplateNameExist){
							DialogTool.showInfoDialog(	MainFrame.getInstance(), TemplateGUIConstants.NAME_EXIST);
							return;

						}					
						
						// The source template is read from the selection again at confirm time, so
						// the template selected when OK is pressed is the one cloned.
						ReportTemplate oldTemplate = getSelectedTemplate();
						if(oldTemplate==null)
							return;

						String name = clonedTempName.getText();

		 				// The command expects the new name at index 0 and the source template at
		 				// index 1.
		 				Object[] param = new Object[2];
						param[0] = name;
						param[1] = oldTemplate;
		 				Object	obj	=	null;
		
						CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_TEMPLATE);
		 				// 20540: clone template command
		 				obj = cmd.doSmartCommand(TemplateCmdExecutor.CMD_ACTION_AddCopyTemplateNew,param);
		
		 				// Any result that is not a ReportTemplate ends the listener. For NONE, its
		 				// exception stack trace and message are printed to standard error, and no
		 				// dialog is shown.
		 				if (null==obj
		 						|| obj instanceof NONE
								||  !(obj instanceof ReportTemplate ))
		                {
		 					if (obj instanceof NONE )
		 					{
		 						if ( ((NONE)obj).getEx() != null)
		 							((NONE) obj).getEx().printStackTrace();
		 						System.err.println("Error:"+ ((NONE) obj).getStr());
		 					}
		 					return;
		 				}
 						
						JTree templateTree = SystemTreePanel.getInstance().getTemplateMgmntPanel().getTree();
		 				TemplateManagementTreeModel	templateManagementTreeModel	=	(TemplateManagementTreeModel)	templateTree.getModel();

						ReportTemplate temp = (ReportTemplate) obj;
		 				Object obj1 = null;
		
		 				// The directory node is found by a ReportDirectory carrying only the
		 				// clone's Directory_id.
		 				ReportDirectory  reportDirectory = new ReportDirectory();
		 				reportDirectory.id = temp.Directory_id;
		 				reportDirectory.name = "";
		 				reportDirectory.status = 0;
		 	 
		 				obj1 = templateManagementTreeModel.getDirectoryNode(reportDirectory);
						if (obj == null)
							return;
						else
							if (obj1 instanceof TemplateDirectoryTreeNode){
								TemplateTreeNode	curTreeNode	=	new TemplateTreeNode(	temp);
								// The new node is appended as the last child, and then the
								// directory's template data is reloaded.
								templateManagementTreeModel.insertNodeInto(curTreeNode, (TemplateDirectoryTreeNode)obj1,((TemplateDirectoryTreeNode)obj1).getChildCount());
								templateManagementTreeModel.reLoadTemplateData((TemplateDirectoryTreeNode)obj1);

								// After the reload, the child whose text matches the new node is
								// found, selected and shown by ViewTemplate run with a null event.
								for (int i = 0; i < ((TemplateDirectoryTreeNode)obj1).getChildCount(); i++)
								{
									TemplateTreeNode tempnode = (TemplateTreeNode) ((TemplateDirectoryTreeNode)obj1).getChildAt(i);
									if (tempnode.toString().equals(curTreeNode.toString()))
									{
										TreeNode[] treenodes = tempnode.getPath();
										TreePath treePath = new TreePath(treenodes);
        								templateTree.setSelectionPath(treePath);
										(new ViewTemplate()).actionPerformed(null);

									}
								}
							}

						closeme();
					}
				}				
			});
			
			
			cancelButton.addActionListener(new ActionListener(){
				
				public void actionPerformed(ActionEvent e)
				{
					closeme();
				}				
			});
			
		}
		
		/**
		 * Hides the dialog and then disposes it, which frees its window resources and lets the
		 * blocked setVisible call in actionPerformed return.
		 */
		private void closeme(){
			setVisible(false);
			this.dispose();
		}
	}
}
