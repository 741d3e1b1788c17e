/*
 * A modal Swing dialog that edits whether a report folder or report template is shared, and with
 * which users. After construction, one of the two public initDialog overloads must be called. It
 * loads the PMAttribute through PMSecurityMgr, fills the id, type and label fields, then builds
 * the layout and packs. Moving user ids between the available list and the shared list edits that
 * attribute in memory. Ok runs saveAttribute, which persists the attribute, pushes it down from a
 * folder to its templates or up from a template to its parent folder, and reloads the affected
 * tree nodes.
 */
package com.fenterix.inms.upm.client.security;

import com.fenterix.inms.upm.client.common.ClientResource;
import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.main.SystemTreePanel;
import com.fenterix.inms.upm.client.reportmgmnt.ReportTemplateTypeNode;
import com.fenterix.inms.upm.client.swingx.SwingToolBox;
import com.fenterix.inms.upm.client.template.TemplateCmdExecutor;
import com.fenterix.inms.upm.client.template.TemplateDirectoryTreeNode;
import com.fenterix.inms.upm.client.template.TemplateManagementTreeModel;
import com.fenterix.inms.upm.client.template.TemplateTreeNode;
import com.fenterix.inms.upm.client.template.actions.ViewTemplate;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMDefaultTreeNode;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportDirectory;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportTemplate;
import com.fenterix.inms.upm.common.security.PMAttribute;
import com.fenterix.inms.upm.common.security.PMPrivilege;
import com.fenterix.nms.securitydb.Users;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * The dialog is its own listener. Buttons are dispatched by action command string, the two radio
 * buttons enable or disable the list area, and double-clicks on either list move users. The state
 * fields stay null until an initDialog overload fills them.
 */
public class PMAuthorizeDialog extends JDialog implements ActionListener,ChangeListener,MouseListener{
	/**
	 * The working attribute: addUser and removeUser edit it in place, and saveAttribute persists
	 * it. The same instance is also set on the folder or template tree object, while folder
	 * children receive clones.
	 */
	private PMAttribute 	attribute 			= null;
	/**
	 * The folder or template id as a decimal string; saveAttribute turns it back into an Integer
	 * for command calls.
	 */
	private String 			obj_id		 		= null;
	/**
	 * Either PMSecurityMgr.FOLDER or PMSecurityMgr.TEMPLATE; it selects which propagation branch
	 * saveAttribute runs.
	 */
	private String 			obj_type 			= null;
	private String 			title 				= null;
	/**
	 * The object's name, shown in the top panel after additional_label.
	 */
	private String 			additional 			= null;
	private String 			additional_label 	= null;
	/**
	 * sharedList holds the ids the object is shared with, and usersList holds the remaining
	 * candidates. initDialog fills them disjointly, and each later move removes an id from one
	 * list before adding it to the other.
	 */
	private JList 			sharedList 			= new JList(new DefaultListModel());
	private JList 			usersList  			= new JList(new DefaultListModel());
	private JRadioButton 	radioNoShare 		= new JRadioButton(TextResource.getText("radio_no_shared"));
	private JRadioButton 	radioShared 		= new JRadioButton(TextResource.getText("radio_shared"));
	private JButton 		moveButton1 		= (JButton) new UPMButton(">");
	private JButton 		moveButton2 		= (JButton) new UPMButton("<");
	/**
	 * Its selection is saved as the attribute's shared-subfolder flag, and enabledPane toggles it
	 * together with the lists.
	 */
	private JCheckBox 		includeAll			= new JCheckBox(TextResource.getText("checkbox_includeall"));
	
	/**
	 * Created as the last step of building the layout; mouseClicked ignores double-clicks while it
	 * is still null.
	 */
	private PrivilegeDialog privilegeDialog = null;
	
	/**
	 * Only the folder overload sets directory. Both overloads set treeNode, whose user object,
	 * model, parent and children saveAttribute relies on.
	 */
	private ReportDirectory directory 		= null;
	private UTPMDefaultTreeNode treeNode	= null;
	
	/**
	 * Only the modal flag and the content layout are set here; the widgets are added later by
	 * initDialog.
	 */
	public PMAuthorizeDialog(JDialog parent){
		super(parent,true);	
		getContentPane().setLayout(new BorderLayout());
	}
	
	public PMAuthorizeDialog(JFrame parent){
		super(parent,true);	
		getContentPane().setLayout(new BorderLayout());
	}

	/**
	 * Folder entry point: the attribute, id, type and captions come from the ReportDirectory, and
	 * its tree node is kept for saveAttribute. The UI is then built and packed.
	 */
	public void initDialog(TemplateDirectoryTreeNode _treenode,ReportDirectory directory){
		attribute = PMSecurityMgr.getAttribute(directory);
		obj_id = new Integer(directory.id).toString();
		obj_type = PMSecurityMgr.FOLDER;
		title = TextResource.getText("title_folder_attribute");
		additional_label = TextResource.getText("label_folder_additional");
		additional = directory.name;
		
		this.directory = directory;
		this.treeNode = _treenode;
		
		initDialog();
		pack();
	}

	/**
	 * Template entry point: the same as the folder overload, but directory stays null and the type
	 * is TEMPLATE.
	 */
	public void initDialog(TemplateTreeNode _treenode,ReportTemplate template){
		attribute = PMSecurityMgr.getAttribute(template);
		obj_id = new Integer(template.id).toString();
		obj_type = PMSecurityMgr.TEMPLATE;
		title = TextResource.getText("title_template_attribute");
		additional_label = TextResource.getText("label_template_additional");
		additional = template.name;
		
		this.treeNode = _treenode;
		
		initDialog();
		pack();
	}
	
	/**
	 * This reads title, additional_label, additional and attribute, so it must run after a public
	 * overload has set them.
	 */
	private void initDialog(){
		setTitle(title);
		setResizable(false);
		
		JPanel topPanel = new JPanel();
		topPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		topPanel.add(new JLabel(additional_label));
		topPanel.add(new JLabel("  "));
		topPanel.add(new JLabel(additional));
		
		JPanel centerPanel = new JPanel();
		centerPanel.setLayout(new BorderLayout());
		
		JPanel centerTopPanel = new JPanel();
		centerTopPanel.setLayout(new GridLayout(2,1));
		// The listeners are attached before the initial selection below, so that selection already
		// fires stateChanged and enables or disables the lists to match.
		radioNoShare.addChangeListener(this);
		radioShared.addChangeListener(this);

		radioNoShare.setPreferredSize(new Dimension(120,21));
		radioShared.setPreferredSize(new Dimension(120,21));;
			
		ButtonGroup bg = new ButtonGroup();
		bg.add(radioNoShare);
		bg.add(radioShared);
		// For example, an unshared attribute selects radioNoShare, and stateChanged then disables
		// both lists and the move buttons.
		if(attribute.isShared()){
			radioShared.setSelected(true);
		}else{
			radioNoShare.setSelected(true);
		}
		
		JPanel p11 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		p11.add(radioNoShare);
		
		JPanel p12 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		p12.add(radioShared);
		centerTopPanel.add(p11);
		centerTopPanel.add(p12);
		
		centerPanel.add(centerTopPanel,BorderLayout.NORTH);
		
		JPanel p21 = new JPanel(new BorderLayout());
		
		JPanel centerCenterPanel = new JPanel();
		centerCenterPanel.setLayout(new GridBagLayout());
		p21.add(centerCenterPanel,BorderLayout.CENTER);
		if(obj_type.equals(PMSecurityMgr.FOLDER)){
		}
		
		centerPanel.add(p21,BorderLayout.CENTER);
		

		
		// The shared list starts with the attribute's users in their given order; later
		// comparisons use each element's toString.
		Object[] sharedusers = attribute.getUsers();
		for(int i=0;i<sharedusers.length;i++){
			((DefaultListModel)sharedList.getModel()).addElement(sharedusers[i]);
		}
		sharedList.addMouseListener(this);
		
		// offer every other user that is not already shared
		Object[] users = PMSecurityMgr.getAllUsers();
		if(users!=null){
			for (int i=0;i<users.length;i++){
				String user = ((Users)users[i]).getUserID();
				// The logged-in user is never offered. For example, with all users {alice, bob,
				// carol}, alice logged in and bob already shared, only carol is listed.
				if(!user.equals(ClientResource.userName)){
					boolean flag = true;
					for(int j=0;j<sharedusers.length;j++){
						if(sharedusers[j].toString().equals(user)){
							flag = false;
							break;						
						}
					}
					if(flag){
						((DefaultListModel)usersList.getModel()).addElement(user);
					}
				}
			}
		}
		usersList.addMouseListener(this);

	
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT	));
		// These command strings must match actionPerformed exactly, including the different
		// capitalisation of "User" and "user".
		moveButton1.setActionCommand("Add User");
		moveButton1.addActionListener(this);
		moveButton1.setPreferredSize(new Dimension(40,24));
		moveButton2.setActionCommand("Remove user");
		moveButton2.addActionListener(this);
		moveButton2.setPreferredSize(new Dimension(40,24));
		JPanel childListPanel = new JPanel(new BorderLayout());
		JPanel childListPanel2 = new JPanel(new BorderLayout());
		childListPanel.setBorder(BorderFactory.createEmptyBorder(0,0,0,20));
		childListPanel2.setBorder(BorderFactory.createEmptyBorder(0,20,0,0));
	
		childListPanel.add(new JScrollPane(usersList),BorderLayout.CENTER);	
		childListPanel2.add(new JScrollPane(sharedList),BorderLayout.CENTER);
		
		// Blank labels fill a nine-row grid, which places the two arrow buttons in rows four and
		// six, roughly centred between the lists.
		JPanel middleuttonPanel = new JPanel(new GridLayout(9,1));
		middleuttonPanel.add(new JLabel(""));
		middleuttonPanel.add(new JLabel(""));
		middleuttonPanel.add(new JLabel(""));
		middleuttonPanel.add(moveButton1);
		middleuttonPanel.add(new JLabel(""));
		middleuttonPanel.add(moveButton2);
		middleuttonPanel.add(new JLabel(""));
		middleuttonPanel.add(new JLabel(""));
		middleuttonPanel.add(new JLabel(""));
		
		JPanel p1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		p1.add(new JLabel(TextResource.getText("label_share_alluser")));
		childListPanel.add(p1,BorderLayout.NORTH);
		childListPanel.setPreferredSize(new Dimension(160,200));
		
		JPanel p2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		p2.add(new JLabel(TextResource.getText("label_share_shareduser")));
		childListPanel2.add(p2,BorderLayout.NORTH);
		childListPanel2.setPreferredSize(new Dimension(160,200));
	
		// Each list panel spans two columns with weightx 10, against 1 for the button column, so
		// the lists take most of the width.
		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 0; c.gridy = 0; 
		c.gridwidth = 2;  c.gridheight = 2;
		c.weightx = 10;
		centerCenterPanel.add(childListPanel ,c);
		
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 2; c.gridy = 0;  
		c.gridwidth = 1; c.gridheight = 1;
		c.weightx = 1;	
		centerCenterPanel.add(middleuttonPanel,c );
		
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 3; c.gridy = 0;  
		c.gridwidth = 2;  c.gridheight = 2;
		c.weightx = 10;	
		centerCenterPanel.add(childListPanel2,c );
 
		JButton btnOk = (JButton)new UPMButton(TextResource.getText("btn_ok"));
		btnOk.setActionCommand("Ok");
		// The mnemonic is the first character of the localized caption; an empty caption would
		// throw StringIndexOutOfBoundsException here.
		btnOk.setMnemonic(btnOk.getText().charAt(0));
		btnOk.addActionListener(this);
		JButton btnCancel =(JButton) new UPMButton(TextResource.getText("btn_cancel"));
		btnCancel.setActionCommand("Close");	
		btnCancel.setMnemonic(btnCancel.getText().charAt(0));
		btnCancel.addActionListener(this);
		
		buttonPanel.add(btnOk);
		buttonPanel.add(btnCancel);
		
		JPanel pan = new JPanel(new BorderLayout());
		pan.setBorder(BorderFactory.createCompoundBorder(
			     BorderFactory.createEmptyBorder(2,5,5,5),BorderFactory.createCompoundBorder(
			     BorderFactory.createTitledBorder(title),BorderFactory.createEmptyBorder(0,5,5,5))));
		
		pan.add(topPanel,BorderLayout.NORTH);
		pan.add(centerPanel,BorderLayout.CENTER);	
		
		getContentPane().add(pan,BorderLayout.CENTER);
		getContentPane().add(buttonPanel,BorderLayout.SOUTH);

		// Building PrivilegeDialog packs and centres it immediately; it is created last so that
		// mouseClicked only acts on a finished dialog.
		privilegeDialog = new PrivilegeDialog();
	}
	
	/**
	 * Greys out the whole user-selection area, which is used while "not shared" is selected.
	 */
	private void enabledPane(boolean b){
				sharedList.setEnabled(b);
		usersList.setEnabled(b);
		moveButton1.setEnabled(b);
		moveButton2.setEnabled(b);
		includeAll.setEnabled(b);
	}

	/**
	 * Indices are walked from last to first, so each removal leaves the indices still waiting
	 * unchanged. For example, with [1,3], index 3 is removed before index 1; going forward, the
	 * second removal would hit the element that used to sit at 4. Each moved user gets a fresh
	 * PMPrivilege carrying only VIEW.
	 */
	private void addUser(){
		int[] indices = usersList.getSelectedIndices();
		for(int i=indices.length-1;i>=0;i--){
			String userid = usersList.getModel().getElementAt(indices[i]).toString();
			((DefaultListModel)usersList.getModel()).remove(indices[i]);
			((DefaultListModel)sharedList.getModel()).addElement(userid);
			
			PMPrivilege privilege = new PMPrivilege();
			privilege.setUserID(userid);
			privilege.addPrivilege(PMPrivilege.VIEW);
			attribute.addUser(userid,privilege);
		}
	}
	
	/**
	 * This mirrors addUser, also walking backwards, and drops each moved id from the attribute.
	 */
	private void removeUser(){
		int[] indices = sharedList.getSelectedIndices();
		for(int i=indices.length-1;i>=0;i--){
			String userid = sharedList.getModel().getElementAt(indices[i]).toString();
			((DefaultListModel)sharedList.getModel()).remove(indices[i]);
			((DefaultListModel)usersList.getModel()).addElement(userid);
			attribute.removeUser(userid);
		}
	}
	
	/**
	 * The steps run in this order: drop users that no longer exist, refuse to save a share that
	 * has no users left, clear the users when not sharing, persist, then propagate to related tree
	 * nodes and objects.
	 */
	private void saveAttribute(){

		Object users[] = PMSecurityMgr.getAllUsers();
		
		Object users2[] = attribute.getUsers();
		
		// drop shared users that no longer exist
		String strNotExistUser = "";
		for(int i = 0; i < users2.length; i++){
			boolean exist = false;
			for(int j = 0; j < users.length; j++){
				if(users2[i].toString().equals(((Users)users[j]).getUserID())){
					exist = true;
				}
			}
		
			if(!exist){
				attribute.removeUser(users2[i].toString());
				strNotExistUser += users2[i].toString() + " ";
			}
		}

		// If sharing is chosen and every shared user has been dropped, a message is shown and
		// nothing is saved. The message starts with the dropped ids, each followed by a space,
		// for example "bob carol ".
		if(attribute.getUsers().length == 0 && radioShared.isSelected()){
        	DialogTool.showInfoDialog(MainFrame.getInstance(),
    			strNotExistUser + TextResource.getText("msg_error_notExistShareUser"));
    		return;
		}
		
		// Clearing happens after the empty-share check, so an unshared save never stops on that
		// message.
		if(radioNoShare.isSelected()){
			attribute.removeAll();
		}
		
		attribute.setSharedSubFolder(includeAll.isSelected());
		// The attribute is persisted before any tree object is updated, so the reloads below show
		// the saved state.
		PMSecurityMgr.setAttribute(obj_id,obj_type,attribute);
	
		if(obj_type.equalsIgnoreCase(PMSecurityMgr.FOLDER)){
			
			// The folder's tree object receives this same attribute instance, not a copy.
			ReportDirectory rd = (ReportDirectory)treeNode.getUserObject();
			rd.setAttribute(attribute);
			
			((TemplateManagementTreeModel)
					treeNode.getTreeModel()).reload(treeNode);
			
			// apply the folder attribute to every template in the folder
			CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_TEMPLATE);
			// The command yields NONE or null when there is nothing to apply. Otherwise it yields
			// an ArrayList of ReportTemplate, and each template's attribute is persisted under its
			// own id.
			Object	tmpObj=cmd.doSmartCommand(TemplateCmdExecutor.CMD_ACTION_GetAllReportTemplate,Integer.valueOf(obj_id));
			if (!(tmpObj instanceof NONE)) {
				if (tmpObj!=null)
				{
					ArrayList templates = (ArrayList)tmpObj;
					if (templates!=null && templates.size()>0)
					{
						Iterator it = templates.iterator();
						while(it.hasNext()){
							ReportTemplate template = (ReportTemplate)it.next();
							PMSecurityMgr.setAttribute(String.valueOf(template.getId()),PMSecurityMgr.TEMPLATE,attribute);
						}
					}
				}
			}
		
			// Each child in the tree gets its own clone of the attribute. Every child is cast to
			// TemplateTreeNode, so the folder node is expected to hold only template nodes.
			for(int i=0; i<treeNode.getChildCount(); i++){
				ReportTemplate rt = (ReportTemplate)((TemplateTreeNode)treeNode.getChildAt(i)).getUserObject();
				PMAttribute rtattri = (PMAttribute)(attribute.clone());
				rt.setAttribute(rtattri);
				((TemplateManagementTreeModel)
						treeNode.getTreeModel()).reload(treeNode.getChildAt(i));
			}
			// refresh the template view if the selected template lies under this folder
			JTree jtree = (SystemTreePanel.getInstance().getTemplateMgmntPanel()).getTree();
			TreePath oldpath = (SystemTreePanel.getInstance().getTemplateMgmntPanel()).getOldpath();
			if(oldpath != null)
	        {
		       	TreeNode oldnode = (TreeNode)oldpath.getLastPathComponent();
		       	try
		       	{
		       		// The view is refreshed when the previously selected node is a child or
		       		// grandchild of this folder and is a template or template-type node. Any
		       		// exception is printed and swallowed, so the save itself still completes.
		       		if(((oldnode != null && oldnode.getParent() != null && oldnode.getParent().equals(treeNode)) || (oldnode != null && oldnode.getParent() != null && oldnode.getParent().getParent() != null && oldnode.getParent().getParent().equals(treeNode)))
			       		&& (oldpath.getLastPathComponent() instanceof TemplateTreeNode || oldpath.getLastPathComponent() instanceof ReportTemplateTypeNode))
			       		{
			       			jtree.setSelectionPath(oldpath);
			       			new ViewTemplate().actionPerformed(null);
			        	}
		       	}
		       	catch(Exception e){
		       		e.printStackTrace();
		       	}
	        }
		}
		
		// Template branch: the template is fetched again to learn its directory id, which is used
		// when persisting the parent folder.
		if(obj_type.equalsIgnoreCase(PMSecurityMgr.TEMPLATE)){
			CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_TEMPLATE);
	    	Object	tmpObj=cmd.doSmartCommand(TemplateCmdExecutor.CMD_ACTION_GetReportTemplate,Integer.valueOf(obj_id));
	    	if(!(tmpObj instanceof NONE) && tmpObj!=null){
	    		ReportTemplate template = (ReportTemplate)tmpObj;
	    		int dirID = template.getDirectory_id();
	    		ReportTemplate rt = (ReportTemplate)treeNode.getUserObject();
	    		// The old shared state is read before it is replaced, so the template view is
	    		// re-run only when sharing flips, for example from shared to unshared.
	    		boolean oldShareState = rt.getAttribute().isShared();
	    		rt.setAttribute(attribute);
				if(oldShareState != attribute.isShared()){
	    			new ViewTemplate().actionPerformed(null);
				}
	    		TemplateDirectoryTreeNode parentDirNode = (TemplateDirectoryTreeNode)treeNode.getParent();
		    	// When unsharing, the loop scans every sibling, including this template, which is
		    	// already updated. Only if none of them is shared are the parent folder's users
		    	// cleared and persisted.
		    	if(!attribute.isShared()){
		    		// unshare the parent folder once none of its templates is shared
		    		boolean isAllChildTemplateNoShared = true;
		    		for(int i=0; i<parentDirNode.getChildCount(); i++){
		    			ReportTemplate childrt = (ReportTemplate)((TemplateTreeNode)parentDirNode.getChildAt(i)).getUserObject();
		    			if(childrt.getAttribute().isShared()){
		    				isAllChildTemplateNoShared = false;
		    				break;
		    			}
		    		}
		    		
		    		if(isAllChildTemplateNoShared){

		    			ReportDirectory rd = (ReportDirectory)parentDirNode.getUserObject();
		    			rd.getAttribute().removeAll();					
		        		PMSecurityMgr.setAttribute(String.valueOf(dirID),PMSecurityMgr.FOLDER,rd.getAttribute());
		       		
			    		((TemplateManagementTreeModel)
			    				treeNode.getTreeModel()).reload(treeNode.getParent());
		    		}
		    		return;
		    	}else{

		    		// share the parent folder with the template's users as well
		    		ReportDirectory rd = (ReportDirectory)parentDirNode.getUserObject();
			
	    			// When sharing, each of the template's users is added to the parent folder's
	    			// attribute with the template's privilege object, and the folder is then
	    			// persisted under dirID.
	    			for(int i=0;i<attribute.getUsers().length;i++){
						rd.getAttribute().addUser((String)attribute.getUsers()[i],attribute.getPrivilege((String)attribute.getUsers()[i]));
					}
	        		PMSecurityMgr.setAttribute(String.valueOf(dirID),PMSecurityMgr.FOLDER,rd.getAttribute());
	        	
		    		((TemplateManagementTreeModel)
		    				treeNode.getTreeModel()).reload(treeNode.getParent());
		    	}
	    	}
		}
	}
	
	private void sharedSubFolder(){
		if(directory!=null){

		}
	}
	
	/**
	 * Radio buttons also send ChangeEvents for rollover and press, so only the button that is now
	 * selected changes the enabled state.
	 */
	public void stateChanged(ChangeEvent e) {
		Object obj = e.getSource();
		if(obj.equals(radioNoShare) && radioNoShare.isSelected()){	
			enabledPane(false);
		}else if(obj.equals(radioShared) && radioShared.isSelected()){
			enabledPane(true);	
		}
	}

	public void actionPerformed(ActionEvent e) {
		String cmd = e.getActionCommand();
		if(cmd.equals("Add User")){
			addUser();
		}else if(cmd.equals("Remove user")){
			removeUser();
		}else if(cmd.equals("Ok")){
			// This checks the visible list before saving, whereas saveAttribute checks again after
			// removing users that no longer exist. When saveAttribute stops early with its own
			// message, the dialog is still hidden and disposed below.
			if(sharedList.getModel().getSize() == 0 && radioShared.isSelected()){
				DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("share_warning_no_share_user"));
				return;
			}

			saveAttribute(); 
			hide();
			dispose();
		}else if(cmd.equals("Close")){
			// Close saves nothing, but any moves already made have edited the attribute in memory.
			hide();
			dispose();
		}		
	}
	
	/**
	 * A double-click on the candidate list shares the selected users, and one on the shared list
	 * unshares them. Each inner if binds to the source check right above it.
	 */
	public void mouseClicked(MouseEvent e) {
		if(e.getSource().equals(usersList))
		if(e.getClickCount() > 1 && privilegeDialog!=null){
			addUser();
		}
		
		if(e.getSource().equals(sharedList))
		if(e.getClickCount() > 1 && privilegeDialog!=null){	
			removeUser();		
		}
	}

	public void mouseEntered(MouseEvent e) {	
	}

	public void mouseExited(MouseEvent e) {		
	}

	public void mousePressed(MouseEvent e) {		
	}

	public void mouseReleased(MouseEvent e) {		
	}

	/**
	 * A modal child dialog showing one PMPrivilege's user id with a VIEW checkbox. Ok writes the
	 * checkbox back into the privilege, and cancel just hides.
	 */
	class PrivilegeDialog extends JDialog implements ActionListener{
		JLabel username = new JLabel("");
		JCheckBox viewBox = new JCheckBox(TextResource.getText("view_privilege"));
		
		/**
		 * Built, packed and centred once in the constructor; setPrivilege then reuses it for each
		 * privilege.
		 */
		private PrivilegeDialog(){
			super(PMAuthorizeDialog.this, TextResource.getText("title_priviliege"),true);
			initDialog();
		}
		
		private void initDialog(){
			getContentPane().setLayout(new BorderLayout());
			JPanel p0 = new JPanel(new BorderLayout());
			p0.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
			
			JPanel p1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
			p1.add(new JLabel(TextResource.getText("label_privilege_username")));
			p1.add(username);
			p0.add(p1,BorderLayout.NORTH);
			
			JPanel p2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
			p2.add(viewBox);
			p0.add(p2,BorderLayout.CENTER);
			
			JPanel p3 = new JPanel();
			JButton btnOk = (JButton)new UPMButton(TextResource.getText("btn_ok"));
			btnOk.setActionCommand("ok");
			btnOk.addActionListener(this);
			JButton btnCancel = (JButton)new UPMButton(TextResource.getText("btn_cancel"));
			btnCancel.setActionCommand("cancel");
			btnCancel.addActionListener(this);
			p3.add(btnOk);
			p3.add(new JLabel("   "));
			p3.add(btnCancel);	
			p0.add(p3,BorderLayout.SOUTH);
			
			getContentPane().add(p0,BorderLayout.CENTER);	
			pack();
			setResizable(false);
			SwingToolBox.centralizeWindow(this);
		}
		
		/**
		 * The privilege is edited in place. Because the dialog is modal, show blocks until
		 * actionPerformed hides it.
		 */
		public void setPrivilege(PMPrivilege privilege){
			this.privilege = privilege;
			username.setText(privilege.getUserID());
			
			viewBox.setSelected(privilege.checkPrivilege(PMPrivilege.VIEW));		
			
			show();
			this.requestFocus();
		}
		
		PMPrivilege privilege = null;
		/**
		 * Any command other than "ok" hides the dialog and leaves the privilege unchanged.
		 */
		public void actionPerformed(ActionEvent e) {
			String cmd = e.getActionCommand();
			if(cmd.equals("ok")){
				if(viewBox.isSelected()){
					privilege.addPrivilege(PMPrivilege.VIEW);
				}else{
					privilege.removePrivilege(PMPrivilege.VIEW);
				}
				
				hide();
			}else{
				hide();
			}
		}	
	}		
}
