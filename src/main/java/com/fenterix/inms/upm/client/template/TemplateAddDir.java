/*
 * Shows a modal dialog that either adds a report directory under the selected tree node, when
 * constructed with a null name, or renames the selected directory, when given its current name.
 * The constructor builds and lays out the components, and showDialog centers the dialog and shows
 * it. Pressing Enter in the name field or clicking OK reads the tree selection from
 * SystemTreePanel and checks through the template CmdExecutor that no other directory has that
 * name. It then sends the add or modify command and updates the tree: an added directory is
 * inserted as a node, while a rename reloads the parent branch. Failures leave the dialog open so
 * the name can be changed.
 */
package com.fenterix.inms.upm.client.template;

import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.main.SystemTreePanel;
import com.fenterix.inms.upm.client.template.util.TemplateGUIConstants;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMDefaultTreeNode;
import com.fenterix.inms.upm.client.util.constrainedtextfield.ConstrainedJTextField;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportDirectory;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.tree.TreePath;

public class TemplateAddDir extends JPanel implements ActionListener{

    /**
     * Modal dialog owned by pwin, with this panel as its content.
     */
    private  JDialog         dlg = null;

    private  javax.swing.JLabel             labName = null;
    private ConstrainedJTextField textfName = null;
    private  javax.swing.JButton            butOK = null;
    private  javax.swing.JButton            butCancel = null;
    /**
     * A non-null value puts the dialog into rename mode and pre-fills the name field.
     */
    private  String         name = null;
    private  Frame         pwin = null;
    private  String         title = null;
    private TemplateManagementPanel pmPanel = null;
    private javax.swing.JTree            templateTree = null;
    /**
     * Set only by initAddTreeParams; addToTreeModel depends on it.
     */
    private      TemplateManagementTreeModel      model = null;  
    private      UTPMDefaultTreeNode        curTreeNode = null;//current tree selectPath 
    /**
     * Sent with a new directory's name to the add command; createTemplateDir changes it from 3 to
     * 2 when the selected parent is the default template node.
     */
    private int dirStatus = 3;
    
    
    public TemplateAddDir( String name, Frame parent, String title ){
        
        this.name = name;
        this.pwin = parent;
        this.title = title;
        createComponents();
        
        layoutUI();
    }

    /**
     * Each call adds another window listener that disposes the dialog on close. Centering example:
     * on a 1920x1080 screen the 400x140 dialog is placed at x = 960 - 200 = 760 and y = 540 - 70 =
     * 470.
     */
    public void showDialog(){
        
        dlg.addWindowListener(new java.awt.event.WindowAdapter(){
            public void windowClosing(java.awt.event.WindowEvent e){
                dlg.dispose();
            }
        });
            
        java.awt.Dimension dialogSize = dlg.getSize();
        java.awt.Dimension userScreen = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        int x = userScreen.width/2 - dialogSize.width/2;
        int y = userScreen.height/2 - dialogSize.height/2;
        dlg.setLocation(x, y);
        dlg.show();
    }

    private void createComponents(){
        
        // Modal, so the show call in showDialog blocks the caller until the dialog is closed.
        dlg = new JDialog(pwin, title, true);
        dlg.setSize(400, 140);
        dlg.setResizable(false);
            
        labName = new JLabel(TextResource.getText("template_directoryname"));
        labName.setPreferredSize(new java.awt.Dimension(150, 21));
        
        textfName = new ConstrainedJTextField();
    	textfName.setPreferredSize(new java.awt.Dimension(200,21));
        textfName.setStrLength(4, 1, 64);
        // Restricts input to ASCII letters, digits and the symbols _-.@:, and the next line also
        // turns on allowChinese.
        textfName.setValidChars("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz_-.@:");
        textfName.allowChinese(true);
        // Listening here makes Enter in the field act like OK.
        textfName.addActionListener(this);
        if( name != null ) textfName.setText(name);

        butOK = new UPMButton(TemplateGUIConstants.OK);
        butOK.setMnemonic(butOK.getText().charAt(0));
        butOK.setPreferredSize(new java.awt.Dimension(80, 24));
        butOK.addActionListener(this);

        butCancel = new UPMButton(TemplateGUIConstants.CANCEL);
        butCancel.setPreferredSize(new java.awt.Dimension(80, 24));
        butCancel.setMnemonic(butCancel.getText().charAt(0));
        butCancel.addActionListener(this);
    }

    private void layoutUI(){
        JPanel pan1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        pan1.add(labName);
        pan1.add(textfName);
        JPanel pan2 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        pan2.add(butOK); pan2.add(butCancel);

        pan1.setBorder(
                BorderFactory.createCompoundBorder(
                BorderFactory.createEmptyBorder(2,5,5,5),            
                BorderFactory.createCompoundBorder(
	            BorderFactory.createTitledBorder(title),
	            BorderFactory.createEmptyBorder(0,5,5,5)
				     )
				      )
	);
        
        setLayout(new BorderLayout()); 
        add( pan1, BorderLayout.CENTER ); 
        add( pan2, BorderLayout.SOUTH );
        dlg.getContentPane().add(this);
    }
    
    /**
     * Both the text field and OK go to rename when a name was given at construction, and to add
     * otherwise; Cancel clears this panel and disposes the dialog without any change.
     */
    public void actionPerformed( ActionEvent e ) {
        
        Object source = e.getSource();

	    if ( source == textfName ) {
            if ( name != null ) modifyTemplateDir();
		    else createTemplateDir();
        }
        
        if ( source == butOK ) {
            if ( name != null ) modifyTemplateDir();
            else createTemplateDir();
        }

        if ( source == butCancel ) {
            removeAll();
            dlg.dispose();
        }
    }
    /**
     * Requires a non-empty name and a selected parent that initAddTreeParams accepts. The add
     * command's result must be a ReportDirectory, because it is cast for addToTreeModel.
     */
    private void createTemplateDir(){
        System.out.println("create template");
             String param = textfName.getText();        
             if (  param == null || param.length() == 0 )
             {            	
				DialogTool.showInfoDialog(pwin, TextResource.getText("Template_Folder_Name_Empty"));
                return;                
             }	
			if(!initAddTreeParams()){
				DialogTool.showInfoDialog(MainFrame.getInstance(),TextResource.getText("template_templatedirectoryadd_warning1"));
				return;
			}
			else{
				 if(curTreeNode!=null){
					Object node = curTreeNode.getUserObject();
					String nameString = node.toString();
					// A parent named as the default template node gives the new directory status
					// 2; other parents keep 3.
					if(nameString.equals(TemplateParentNode.DEFAULT_TEMPLATE_NAME)){
						dirStatus=2;
					}
				 }
			}
			
            CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_TEMPLATE);   
			Object obj = null;          
            Object arays[]= new Object[2];
            Integer param1 = new Integer(dirStatus);
			// The add command takes the name followed by the status as an Integer, in that order.
			arays[0] = param;
			arays[1] = param1;
            
            if (cmd != null)
            {
            	// reject a directory name that is already in use
            	Object arays1[] = new Object[1];
            	arays1[0] = param;            	
            	obj = cmd.doSmartCommand(TemplateCmdExecutor.CMD_ACTION_GetReportDirectoryByName, arays1);
            	if(obj instanceof ReportDirectory)
            	{
            		DialogTool.showInfoDialog(this, TextResource.getText("DirectoryOrTemplateAddError"));
            		return;
            	}

            	obj = cmd.doSmartCommand(TemplateCmdExecutor.CMD_ACTION_AddReportDirectoryNew, arays);
				// A NONE result carries the failure exception, which is printed; both NONE and
				// null show DirectoryAddError and keep the dialog open.
				if(obj instanceof NONE||obj==null){
                if(obj instanceof NONE){
				NONE none = (NONE)obj;
                 none.getEx().printStackTrace();
                }
                if(obj == null){
                	System.out.println("return null");
				}
				DialogTool.showErrorMessageDialog(this,TextResource.getText("DirectoryAddError"));
                System.out.println("doSmartCommand run error");
                return;
                } 
            }	
        // add to tree
		addToTreeModel((ReportDirectory)obj);        


        if (dlg != null)
		{
            dlg.setVisible(false);
			dlg.dispose();
		}
        
	
	}
    
    /**
     * Needs the selection to be a directory node that initModifyParams accepts, and otherwise
     * returns with no message. The name lookup lets a directory keep its own name: if the match
     * has the selected directory's id, the dialog simply closes without sending a modify command.
     */
    private void modifyTemplateDir(){
            String param = textfName.getText();        
             if (  param == null || param.length() == 0 )
             {            	
				DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("Template_Folder_Name_Empty"));
                return;                
             }
             if (!initModifyParams()){
                 return ;
             }
             
             ReportDirectory dir =  (ReportDirectory)curTreeNode.getUserObject();
             Object arays[]= new Object[2];
            // The modify command takes the directory id as an Integer followed by the new name.
            arays[0] = new Integer(dir.getId());
            arays[1]=param;
            CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_TEMPLATE);
            if (cmd != null)
            {   
				Object arays1[] = new Object[1];
                arays1[0] = param;
				Object obj = cmd.doSmartCommand(TemplateCmdExecutor.CMD_ACTION_GetReportDirectoryByName, arays1);
				if(obj instanceof ReportDirectory){
				ReportDirectory rd = (ReportDirectory)obj;
                 if(dir.getId()==rd.getId()){
                 	if (dlg != null)
                    {
                        dlg.setVisible(false);
                        dlg.dispose();
                    }
                    return;
					}
				DialogTool.showInfoDialog(this, TextResource.getText("DirectoryOrTemplateAddError"));	
				return;
				}
                 
                obj = cmd.doSmartCommand(TemplateCmdExecutor.CMD_ACTION_ModifyReportDirectory, arays);
                 // On a NONE or null result this returns without a message, leaving the dialog
                 // open and the tree unchanged.
                 if(obj instanceof NONE||obj==null){
                     if(obj instanceof NONE){
					 NONE none = (NONE)obj;
                     none.getEx().printStackTrace();
                 }
                 if(obj == null){
					 System.out.println("return null");
                     return;
					 }
                 System.out.println("doSmartCommand run error");
                 return;
                 }
            }
            // reloadTreeParam relies on the templateTree and curTreeNode values that
            // initModifyParams set above.
            reloadTreeParam();
        
            if (dlg != null)
			{
                dlg.setVisible(false);
                dlg.dispose();
			}
			    
        
    }


	/**
	 * The parent is the selected TemplateParentNode, or the model's user-defined node when none is
	 * stored. The new node is appended at the end: a parent with 3 children gets it at index 3.
	 */
	private void addToTreeModel(ReportDirectory rd){
		TemplateParentNode fatherNode = null;
		if(curTreeNode!=null){
			fatherNode=(TemplateParentNode)curTreeNode;
		}
		else{
			fatherNode=model.getUDefinedNode();
		}
		model.insertNodeInto( new TemplateDirectoryTreeNode(rd),fatherNode,fatherNode.getChildCount() );
	}

    /**
     * Caches the panel, tree and model, and returns true only when the last element of the
     * selection is a TemplateParentNode whose user object text differs from ROOT_TEMPLATE_NAME. No
     * selection, another node type or the root all return false, and curTreeNode is set even when
     * the root is rejected.
     */
    private boolean initAddTreeParams(){
		   pmPanel = SystemTreePanel.getInstance().getTemplateMgmntPanel();
		
		   templateTree=pmPanel.getTree();
		
		   model =(TemplateManagementTreeModel)templateTree.getModel();
		
		   TreePath path=templateTree.getSelectionPath();
		   Object obj =null;
		   if(path!=null){
		   	obj=path.getLastPathComponent();
			if(obj instanceof TemplateParentNode){
			curTreeNode=(TemplateParentNode)obj;
			Object o=curTreeNode.getUserObject();
			String s=o.toString();
			if(s.equals(TemplateParentNode.ROOT_TEMPLATE_NAME))
			return false;
			}
			else{
			return false;
			}
		   }
            else{
			return false;
		   }
		   return true;
    }

    /**
     * Returns true only when the selection ends in a TemplateDirectoryTreeNode whose node type is
     * "Template_Directory_Add", and stores that node in curTreeNode. Unlike initAddTreeParams, it
     * does not set model.
     */
    private boolean initModifyParams(){
		   pmPanel = SystemTreePanel.getInstance().getTemplateMgmntPanel();
		
		   templateTree=pmPanel.getTree();

		   TreePath path=templateTree.getSelectionPath();
		   Object obj =null;
		   if(path!=null){
		   	obj=path.getLastPathComponent();
			if(obj instanceof TemplateDirectoryTreeNode){
			curTreeNode=(TemplateDirectoryTreeNode)obj;
			String type= curTreeNode.getNodeType();
			if(type.equals("Template_Directory_Add"))
			return true;
			}
			return false;
		   }
		
		   return false;
    }


    /**
     * Needs templateTree and curTreeNode as set by initModifyParams. The parent's name decides whether
     * the default or the user-defined directory branch is reloaded.
     */
    private void reloadTreeParam(){
    	
		    TemplateManagementTreeModel tmodel=(TemplateManagementTreeModel)templateTree.getModel();
		    
		    // The parent must be a TemplateParentNode, or the cast throws ClassCastException.
		    String defaultNodeName =((TemplateParentNode)curTreeNode.getParent()).toString();			
			
			if( defaultNodeName.equals(TemplateParentNode.DEFAULT_TEMPLATE_NAME))
					{
						tmodel.reloadDefaultTemplateDirectory((TemplateParentNode)curTreeNode.getParent());
						
					}	
			else{
					tmodel.reloadUserDefinedTemplateDirectory((TemplateParentNode)curTreeNode.getParent());
				}    	
    }
}
