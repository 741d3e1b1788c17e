/*
 * Shows a Swing dialog for choosing a remote site and a folder on it, and gives the choice back as
 * tags. The constructor stores the caller's tag list and calls init, which builds the site tree,
 * lays out the dialog, wires the listeners and finally preselects a site from the SITE_NAME and
 * SITE_PATH tags. A single click fills the read-only path field, a double click lists that
 * folder's files into the tree, and OK pings the chosen site over RMI before closing. After
 * showDialog returns, callers read isCancel, getSelectedSiteInfo and getSiteIntfs.
 */
package com.fenterix.inms.upm.client.template.panel.common;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.template.mgr.TemplateClientMgr;
import com.fenterix.inms.upm.client.template.util.TemplateGUIConstants;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.ImageResource;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.reporttemplate.entities.Tag;
import com.fenterix.inms.upm.common.reporttemplate.entities.TagMgr;
import com.fenterix.tools.sitemgr.common.intf.SiteIntf;
import com.fenterix.tools.sitemgr.common.intf.SiteTransferMgrIntf;
import com.fenterix.util.SwingWorker;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.rmi.Naming;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.apache.commons.net.ftp.FTPFile;

public class SelectSite {

	private JDialog dlg = null;
	
	private JScrollPane span = null;
	
	private JPanel panTree = null;
	
	private TitledBorder border = null;
	
	private JTree treeSite = null;
	
	private DefaultMutableTreeNode root = null;
	
	private JLabel labPath = null;
	
	private JTextField textfPath = null;
	
	private JLabel labNote  = null;
	
	private JButton butOK = null;
	
    private JButton butCancel = null;
    
    /**
     * Folder path inside the site, such as "/reports"; set only when OK succeeds.
     */
    private String savePath = null;
    
    /**
     * Site of the most recent click or OK press, read by getSelectedSiteInfo.
     */
    private SiteIntf siteintf = null;
    
    private boolean isCancel = false;
    
    private ArrayList tagList = null;
    
	/**
	 * Site whose name matched the incoming SITE_NAME tag in initData; stays null when nothing
	 * matched.
	 */
	private SiteIntf oldSite = null;

	//tag name
	public final static String SITE_NAME = "SITE_NAME";
	
	public final static String SITE_PATH = "SITE_PATH";
	
	public final static String SITE_URI = "SITE_URI";
	
	public final static String SITE_DESCRIPTION = "SITE_DESCRIPTION";
	
	//dialog path
	public final static String SITE_DISP_NAME = "SITE_DISP_NAME";
	
	private SiteTransferMgrIntf tool;
	
	/**
	 * Set by the background ping and checked by the OK handler before the dialog may close.
	 */
	private boolean siteFlag = false;
	
	
	public SelectSite(Dialog _parent, String _title, boolean _modal, ArrayList tagList) {
		dlg = new JDialog(_parent, _title, _modal);	
		this.tagList = tagList;
		init();		
	}

	public SelectSite(Frame _parent, String _title, boolean _modal, ArrayList tagList) {
		dlg = new JDialog(_parent, _title, _modal);	
		this.tagList = tagList;
		init();		
	}
	
	/**
	 * method to show the dialog
	 */
	public void showDialog(){
        // Packs first so the size used for centring is real; on a 1920x1080 screen a 500x400
        // dialog lands at (710, 340).
        dlg.pack();
        Dimension dialogSize = dlg.getSize();
        Dimension userScreen = Toolkit.getDefaultToolkit().getScreenSize();
        int x = userScreen.width / 2 - dialogSize.width / 2;
        int y = userScreen.height / 2 - dialogSize.height / 2;
        dlg.setLocation(x,y);
        dlg.show();
	}

	public boolean isCancel() {
		return isCancel;
	}
	
	/**
	 * get selected site information
	 * @return list as list.get(SITE_NAME),
	 * list.get(SITE_DESCRIPTION), list.get(SITE_URI), 
	 * list.get(SITE_PATH), list.get(SITE_DISP_NAME)
	 */
	public List getSelectedSiteInfo(){
		// Tags come out in a fixed order: name, optional description, URI, path and display path,
		// so the list holds four or five entries; siteintf must already be set.
		List tagList = new ArrayList();
		String tagName = SITE_NAME;
		String tagValue = siteintf.getName();
		tagList.add(new Tag(tagName, tagValue));
		
		tagName = SITE_DESCRIPTION;
		tagValue = siteintf.getDescription();
		if( tagValue != null) {
			tagList.add(new Tag(tagName, tagValue));
		}
		
		tagName = SITE_URI;
		tagValue = siteintf.getURI().toString();
		tagList.add(new Tag(tagName, tagValue));
		
		tagName = SITE_PATH;
		tagValue = savePath;
		tagList.add(new Tag(tagName, tagValue));
		
		tagName = SITE_DISP_NAME;
		tagValue = textfPath.getText();
		tagList.add(new Tag(tagName, tagValue));
		
		return tagList;
	}
	
	public Object[] getSiteIntfs() {
		Object[] objs = new Object[2];
		// Index 0 is the site preselected from the incoming tags and index 1 is the current
		// choice; either may be null.
		objs[0] = oldSite;
		objs[1] = siteintf;
		return objs;
	}
	
	/**
	 * initialize
	 *
	 */
	private void init(){
		// initData must run last because it searches the root children that initTree adds and
		// writes into textfPath.
		initComponents();
		layoutUI();
		initListener();
		initData();
	}
	
	private void initComponents(){
		
		initTree();
		
		span = new JScrollPane(treeSite);
		span.setPreferredSize(new Dimension(400,300));
		span.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
		
		border = BorderFactory.createTitledBorder(TemplateGUIConstants.SITE_SAVE_BORDER);
		
		panTree = new JPanel(new BorderLayout());
		panTree.setBorder(border);
		panTree.add(span, BorderLayout.CENTER);
		
		labPath= new JLabel(TemplateGUIConstants.SITE_SAVE_PATH);
		textfPath = new JTextField();
		textfPath.setPreferredSize(new Dimension(250,25));
		textfPath.setEditable(false);
		labNote = new JLabel(TemplateGUIConstants.SITE_SAVEPATH_NOTE);
		
		butOK = new UPMButton(TemplateGUIConstants.OK);
		butCancel = new UPMButton(TemplateGUIConstants.CANCEL);
		
	}
	
	private void initTree(){
		
		// The tree is created while root is still null; the real model is attached by setModel
		// below, after the site nodes have been added.
		treeSite = new JTree(root);
		treeSite.setRootVisible(false);
		treeSite.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);	
		
		root = new DefaultMutableTreeNode(TemplateGUIConstants.SITE_TREE);
		DefaultTreeCellRenderer render = new DefaultTreeCellRenderer();
		render.setClosedIcon(ImageResource.getInstance().getIcon("treecol.png"));
		render.setOpenIcon(ImageResource.getInstance().getIcon("treeex.png"));
		render.setLeafIcon(ImageResource.getInstance().getIcon("treecol.png"));
		treeSite.setCellRenderer(render);
		DefaultTreeModel model = new DefaultTreeModel(root);
		
		// Each site becomes one direct child of the hidden root; its folders are added later by
		// expandNode.
		List  siteList = TemplateClientMgr.getInstance().getAllSite();
		if(siteList == null || siteList.size() == 0 ){
			//do nothing 			
		}else{
			
			for(int i = 0; i < siteList.size(); i ++){
				
				SiteIntf siteintf = (SiteIntf)siteList.get(i);
				SiteWrapper site = new SiteWrapper(siteintf);
				DefaultMutableTreeNode tmpTreeNode =   
		            new DefaultMutableTreeNode(site);
				root.add(tmpTreeNode);
			
			}					
		}
		
		treeSite.setModel(model);
		
		if(tagList == null || tagList.size() <= 0){
			return;
		}
		
	}
	
	private void layoutUI() {
		JPanel panMain = new JPanel(new BorderLayout());
		panMain.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		panMain.add(panTree, BorderLayout.CENTER);
		
		JPanel panSouth = new JPanel(new BorderLayout());
		panSouth.setBorder(BorderFactory.createEmptyBorder(10, 0, 5, 0));
		panSouth.add(labPath, BorderLayout.WEST);
		panSouth.add(textfPath, BorderLayout.CENTER);
		panSouth.add(labNote, BorderLayout.EAST);
		
		panMain.add(panSouth, BorderLayout.SOUTH);
		
		JPanel panButton = new JPanel(new BorderLayout());
		panButton.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));
		JPanel pantemp = new JPanel();
		pantemp.add(butOK);
		pantemp.add(butCancel);
		panButton.add(pantemp, BorderLayout.EAST);
		
		dlg.getContentPane().setLayout(new BorderLayout());
		dlg.getContentPane().add(panMain, BorderLayout.CENTER);
		// The button row pantemp goes straight into the SOUTH area of the content pane.
		dlg.getContentPane().add(pantemp, BorderLayout.SOUTH);
		
		
		dlg.setTitle(TextResource.getText("title_message"));
	}
	
	/**
	 * Element 0 of a path is the hidden root and element 1 is the site node, so any deeper node
	 * resolves to its site; the root alone gives null.
	 */
	private SiteIntf getSelectedSite(TreePath path){
		if(path == null || path.getPath().length <= 1){
			return null;
		}
		DefaultMutableTreeNode node = (DefaultMutableTreeNode)path.getPath()[1];
		SiteWrapper sitewrap = (SiteWrapper)node.getUserObject();
		return sitewrap.getSiteIntf();
	}
	
	/**
	 * Joins the string forms of the nodes below the site, so root > site > "reports" > "daily"
	 * yields "/reports/daily"; a null path or a site node gives "/".
	 */
	private String getSelectedPath(TreePath path){
		if(path == null || path.getPath().length <= 2){
			return "/";
		}
		String rootpath = "";
		Object[] objs = path.getPath();
		for(int i = 2; i < objs.length; i ++){
			DefaultMutableTreeNode node = (DefaultMutableTreeNode)objs[i];
			rootpath = rootpath + "/" + node.toString();
		}
		return rootpath;
	}
	
	private void exit() {
		System.out.println("get path:" + textfPath.getText());
		dlg.dispose();
	}	
	
	private void initListener(){
				
		butOK.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				// The transfer manager is looked up again on each OK press; if the lookup fails,
				// tool keeps its earlier value, which is null on the first press.
				String url = "rmi://" + Main.SERVER_NAME + ":" + Main.RMI_PORT
				+ "/" + "SiteTransferMgrRemoteImpl";
				
				try{
					tool = (SiteTransferMgrIntf) Naming.lookup(url);
				}catch (Exception exp) {
					exp.printStackTrace();
				}			
				TreePath path =  treeSite.getSelectionPath();	
				siteintf  = getSelectedSite(path);
				// check that the selected site is reachable before accepting it
				SwingWorker swingworker = new SwingWorker()
				{
					boolean flag = false;
					// Runs off the event thread; any exception leaves flag false, so an
					// unreachable or failing site counts as refused.
					public Object construct(){
						try{
							flag = tool.pingSite(siteintf);
							siteFlag = flag;
						}catch (Exception exp){
							exp.printStackTrace();
						}	
						return new Boolean(flag);
					}
	
					public void finished()
					{
						super.finished();
						if (getUserObject() instanceof StdWorkerDialog)
						{
							
							((StdWorkerDialog)getUserObject()).close();
						}
					}
				};
				// The worker is handed to a modal wait dialog, and its finished callback closes
				// that dialog through the user object.
				new StdWorkerDialog(new JFrame(), swingworker, TextResource.getText("please_wait"), TextResource.getText("Site.Ping"), true, 0);
					
				// A missing selection or a failed ping leaves the dialog open with a message, so
				// savePath and isCancel stay unchanged.
				if(siteintf == null) {
					//dialog msg
					DialogTool.showInfoDialog(dlg, TemplateGUIConstants.SITE_NO_SELECT);
					return;
				}
				if(siteFlag == false) {
					DialogTool.showInfoDialog(dlg, TextResource.getText("Site.siteRefuse"));
					return;
				}
				// Because getSelectedPath is used here, choosing the site node itself saves the
				// site root "/".
				savePath = getSelectedPath(path);
				isCancel = false;
				exit();
			}
		});
		
		butCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Cancel closes without touching savePath or siteintf, so callers must check
				// isCancel before reading the results.
				isCancel = true;
				exit();
			}
		});
		
		treeSite.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				
				int x = e.getX();
				int y = e.getY();

				// getPathForLocation returns null for clicks on empty space, and those clicks are
				// ignored.
				TreePath path = treeSite.getPathForLocation(x, y);
				
				if(path == null) {
					return;
				}
				
				String selectPath = null;
				
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
				if(node == root){
					return;
				}
				
				selectPath = getSelectedPath(path);
				String siteName = "";
				siteintf  = getSelectedSite(path);
				if(siteintf != null) {
					// The trailing slash is removed so that joining it with a path starting with
					// "/" gives one separator, for example "x/" plus "/reports" becomes
					// "x/reports".
					siteName = siteintf.getDisplayURI().toString();
					if(siteName.endsWith("/")) {
						siteName = siteName.substring(0, siteName.length() - 1);
					}
				}
				textfPath.setText(siteName + selectPath);
				// Single clicks only update the path field; the remote listing runs on a double
				// click.
				if (e.getClickCount() != 2){
			
					return;
					
				}
				
				SiteIntf site = getSelectedSite(path);				
				//add the file or dir node
				expandNode(node, site, selectPath);
				// Expanding after the refresh shows the children that expandNode has just
				// inserted.
				treeSite.expandPath(path);
			}
		});
	}
	
	private  void expandNode(DefaultMutableTreeNode node, SiteIntf site, String path){
		
		// Lists the files under the given path on the site; this runs on each double click, so a
		// folder is read again each time it is opened.
		List list = TemplateClientMgr.getInstance().listSiteFiles(site, path);
		
		// An empty or null listing leaves any children already present in place.
		if(list == null || list.size() == 0){
			
			return;			
		}
		// The children are replaced rather than appended, so repeated expansion does not add
		// duplicate nodes.
		node.removeAllChildren();
		for(int i = 0; i < list.size(); i ++){
			
			FTPFileWrapper filewrap = new FTPFileWrapper((FTPFile)list.get(i));
			DefaultMutableTreeNode child = new DefaultMutableTreeNode(filewrap);
			node.add(child);			
		}
		((DefaultTreeModel)treeSite.getModel()).nodeStructureChanged(node);
		
	}
	
	private void initData(){
		// With no incoming tags, nothing is preselected and the path field stays empty.
		if(tagList == null){
			return;
		}
		TagMgr aTagMgr = new TagMgr(tagList);
		
		if(root != null && root.getChildCount() > 0){
			for(int i = 0; i < root.getChildCount(); i ++){
				DefaultMutableTreeNode node = (DefaultMutableTreeNode)root.getChildAt(i);
				Object obj = node.getUserObject();
				if(obj instanceof SiteWrapper){
					SiteWrapper site = (SiteWrapper)obj;
					SiteIntf siteintf = site.getSiteIntf();
					String oldname = aTagMgr.getFirstTagValue(SITE_NAME);
					// The names are compared ignoring case; if more than one site matches, the
					// last one becomes oldSite and the selection.
					if(siteintf.getName().equalsIgnoreCase(oldname)){
						oldSite = siteintf;
						treeSite.setSelectionPath(new TreePath(node.getPath()));
					}
				}
			}
		}
		String path = aTagMgr.getFirstTagValue(SITE_PATH);
		String siteName = "";
		if(oldSite != null) {
			siteName = oldSite.getDisplayURI().toString();
			if(siteName.endsWith("/")) {
				siteName = siteName.substring(0, siteName.length() - 1);
			}
		}
		// Rebuilds the saved display path in the same way as the click handler: the trimmed
		// display URI of the site, followed by the stored SITE_PATH value.
		textfPath.setText(siteName + path);
	}
}
