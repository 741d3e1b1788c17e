/*
 * A frame that behaves like a modal dialog and lets the user choose a folder, either by clicking a
 * node in a file system tree or by typing the path. The tree starts from the roots reported by
 * ServiceFacade and lists a node's subfolders only when that node is first expanded. Clicking a
 * node copies its path into the text field. OK validates and normalizes the typed path, stores it
 * and sets CMD_OK; Cancel sets CMD_CANCEL. Callers read getCmd() and then getPath() once the frame
 * is hidden.
 */
package com.fenterix.nms.taskmgr.archvmgr.client.ui;

import com.fenterix.nms.taskmgr.archvmgr.client.ArchvResBundle;
import com.fenterix.nms.taskmgr.archvmgr.client.ModalLikeFrame;
import com.fenterix.nms.taskmgr.archvmgr.client.ServiceFacade;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

/**
 * <code>FolderBrowseDialog</code> lets the user pick a folder from a
 * lazily explored file system tree or type its path.
 */
public class FolderBrowseDialog extends ModalLikeFrame implements DialogCmd {
    /**
     * Set only by setPath, which the OK button calls, so it stays null if the dialog closes
     * without OK.
     */
    private String path = null;
    private JPanel jContentPane = null;
    private JPanel jPanelCont = null;
    private JButton jButtonOK = null;
    private JButton jButtonCancel = null;
    /**
     * Starts at 0, which matches neither CMD_OK nor CMD_CANCEL, until one of the buttons sets it.
     */
    private int cmd;
	private JPanel jPanelMain = null;
	private JPanel jPanelPath = null;
	private JTextField jTextFieldPath = null;
	private JLabel jLabelPath = null;
	private JScrollPane jScrollPane = null;
	private JTree jTreeFolder = null;

    /**
     * Opens with an empty path field.
     */
    public FolderBrowseDialog(JFrame owner, String title) {
		super(owner);
        this.setTitle(title);
        initialize();
    }

    /**
     * A non-null path is shown in the field as given; it is normalized only when OK stores it
     * through setPath.
     */
    public FolderBrowseDialog(ModalLikeFrame owner, String title, String path) {
        super(owner);
        this.setTitle(title);
        initialize();
        if(null != path){
            getJTextFieldPath().setText(path);
        }
    }

	private void initialize() {
        this.setPreferredSize(new Dimension(350, 400));
        // This bundle title replaces whatever title the constructor set just before initialize()
        // ran.
        this.setTitle(ArchvResBundle.getString("title.select_folder_dialog"));
        this.setContentPane(getJContentPane());
        // The root pane can be found only because setContentPane has already put the Cancel button
        // in the frame's hierarchy; Cancel then becomes the default button, so pressing Enter
        // cancels.
        JRootPane rootpane = SwingUtilities.getRootPane(jButtonCancel);
        if (rootpane != null){
            rootpane.setDefaultButton(jButtonCancel);
        }
	}

    /**
     * This method initializes jContentPane
     */
    private JPanel getJContentPane() {
        if(jContentPane == null) {
            jContentPane = new JPanel();
            jContentPane.setLayout(new BorderLayout());
            jContentPane.add(getJPanelMain(), BorderLayout.CENTER);
            jContentPane.add(getJPanelCont(), BorderLayout.SOUTH);
        }
        return jContentPane;
    }

    /**
     * This method initializes jPanelCont
     */
    private JPanel getJPanelCont() {
        if(jPanelCont == null) {
            jPanelCont = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            jPanelCont.add(getJButtonOK(), null);
            jPanelCont.add(getJButtonCancel(), null);
        }
        return jPanelCont;
    }

    /**
     * This method initializes jButtonOK
     */
    private JButton getJButtonOK() {
        if(jButtonOK == null) {
            jButtonOK        = new JButton();
            jButtonOK.setPreferredSize(new Dimension(80, 24));
            jButtonOK.setText(ArchvResBundle.getString("button.text.ok"));
            jButtonOK.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e){
                        String path = getJTextFieldPath().getText();
                        // A blank or whitespace-only path shows a notice and returns, leaving the
                        // dialog open and cmd unchanged.
                        if (path == null || path.trim().length() == 0) {
                            JOptionPane.showMessageDialog(
                                    FolderBrowseDialog.this.getContentPane(),
                                    ArchvResBundle.getString("massage.warning.no_path"),
                                    ArchvResBundle.getString("title.info.dialog"),
                                    JOptionPane.INFORMATION_MESSAGE);
                            return;
                        }
                        // The trimmed text goes through setPath for separator normalization before
                        // CMD_OK is set, so a caller that sees CMD_OK can read the final path.
                        path = path.trim();
                        setPath(path);
                        setCmd( CMD_OK );
                        hide();
                        dispose();
                    }
                }
            );
        }
        return jButtonOK;
    }

	/**
	 * This method initializes jTextFieldPath
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldPath() {
		if (jTextFieldPath == null) {
			jTextFieldPath = new JTextField();
			jTextFieldPath.setPreferredSize(new Dimension(200, 21));
			jTextFieldPath.setColumns(20);
		}
		return jTextFieldPath;
	}

    /**
     * This method initializes jButtonCancel
     */
    private JButton getJButtonCancel() {
        if(jButtonCancel == null) {
            jButtonCancel = new JButton();
            jButtonCancel.setPreferredSize(new Dimension(80, 24));
            jButtonCancel.setText(ArchvResBundle.getString("button.text.cancel"));
            jButtonCancel.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e)
                    {
                        // Cancel hides the frame but does not dispose it, unlike OK, and it leaves
                        // any stored path untouched.
                        setCmd( CMD_CANCEL );
                        hide();
                    }
                }
            );
        }
        return jButtonCancel;
    }

	/**
	 * This method initializes jPanelMain	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanelMain() {
		if (jPanelMain == null) {
			jPanelMain = new JPanel();
			jPanelMain.setLayout(new BorderLayout());
			jPanelMain.add(getJScrollPane(), BorderLayout.CENTER);
			jPanelMain.add(getJPanelPath(), BorderLayout.SOUTH);
			jPanelMain.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
		}
		return jPanelMain;
	}

	/**
	 * This method initializes jPanelPath	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanelPath() {
		if (jPanelPath == null) {
			jPanelPath = new JPanel();
			BoxLayout l = new BoxLayout(jPanelPath, BoxLayout.X_AXIS);
			jPanelPath.setLayout(l);
			jPanelPath.add(Box.createHorizontalStrut(1));
			jPanelPath.add(getJLabelPath());
			jPanelPath.add(Box.createHorizontalStrut(5));
			jPanelPath.add(getJTextFieldPath());
		}
		return jPanelPath;
	}

	/**
	 * This method initializes jLabelPath	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getJLabelPath() {
		if (jLabelPath == null) {
			jLabelPath = new JLabel(ArchvResBundle.getString("label.folder.path")+": ");
		}
		return jLabelPath;
	}

	/**
	 * This method initializes jScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setViewportView(getJTreeFolder());
			jScrollPane.setPreferredSize(new Dimension(300, 300));
		}
		return jScrollPane;
	}

	/**
	 * This method initializes jTreeFolder	
	 * 	
	 * @return javax.swing.JTree	
	 */
	private JTree getJTreeFolder() {
		if (jTreeFolder == null) {
			jTreeFolder = new JTree();
			jTreeFolder.setAutoscrolls(true);
			// The root node is built at once with its children, so the top-level roots are listed
			// when the tree is first created.
			jTreeFolder.setModel(new DefaultTreeModel(FolderNode.getRootNode()));
			DefaultTreeSelectionModel selectionModel = new DefaultTreeSelectionModel();
			// Single selection keeps getSelectionPath() in the click handler down to one node.
			selectionModel.setSelectionMode(DefaultTreeSelectionModel.SINGLE_TREE_SELECTION);
			jTreeFolder.setSelectionModel(selectionModel);
			jTreeFolder.addMouseListener(new MouseAdapter() {

				public void mouseClicked(MouseEvent e) {
					// The handler reads the current selection rather than the clicked point; a
					// click that selects nothing returns early.
					TreePath path = jTreeFolder.getSelectionPath();
					if (null == path) {
						return;
					}
					FolderNode node = (FolderNode)path.getLastPathComponent();
					String origPath = node.getFile().getPath();
					if(ServiceFacade.getUniqueInstance().isUnixOrWindows()){ //对linux的双击反应为"/"
						origPath = origPath.replaceAll("\\\\", "/");
					}else{
						origPath = origPath.replaceAll("/", "\\\\");
					}
					getJTextFieldPath().setText(origPath);
				}
				
			});
			jTreeFolder.addTreeExpansionListener(new TreeExpansionListener() {

				public void treeExpanded(TreeExpansionEvent event) {
					TreePath path = event.getPath();
					FolderNode node = (FolderNode)path.getLastPathComponent();
					// explore() runs only on the first expansion. nodeStructureChanged then tells
					// the model that children were added, so the tree redraws them.
					if ( !node.isExplored() ) {
						node.explore();
						((DefaultTreeModel)jTreeFolder.getModel()).nodeStructureChanged(node);
					}
				}

				public void treeCollapsed(TreeExpansionEvent event) {					
				}
				
			});
		}
		return jTreeFolder;
	}
    public String getPath() {
        return path;
    }
    /**
     * path must not be null. When isUnixOrWindows() is true, backslashes become slashes; otherwise
     * slashes become backslashes. For example, "C:/data/x" becomes "C:\data\x" in the second case.
     */
    public void setPath(String path) {
    	if(ServiceFacade.getUniqueInstance().isUnixOrWindows()){
    		this.path = path.replaceAll("\\\\", "/");
    	}else{
    		this.path = path.replaceAll("/", "\\\\");
    	}
    }
    public int  getCmd() {
        return cmd;
    }
    public void setCmd(int cmd) {
        this.cmd = cmd;
    }
    
    /**
     * A tree node that wraps a File and loads its children on demand; the explored flag keeps the
     * children from being added twice.
     */
    private static class FolderNode extends DefaultMutableTreeNode {

    	public final String ROOT_NAME = ArchvResBundle.getString("file.system");
    	
    	/**
    	 * A sentinel File that marks the top node; toString compares it by reference, so a real
    	 * file named "root" is not mistaken for it.
    	 */
    	public static final File ROOT = new File("root");
    	
    	private boolean explored = false;
    	
    	public FolderNode(File file) {
    		setUserObject(file);
    	}
    	
    	public File getFile() {
    		return (File)getUserObject();
    	}
    	
    	/**
    	 * The top node shows the localized ROOT_NAME. Its direct children show their full path,
    	 * because a file system root such as "/" has an empty name, and deeper nodes show only
    	 * their own name.
    	 */
    	public String toString() {
    		File file = (File)getUserObject();
    		if (file == ROOT)
				return ROOT_NAME;
    		if (((FolderNode)getParent()).getUserObject() == ROOT)
    			return ((File)getUserObject()).getPath();
    		else
    			return ((File)getUserObject()).getName();
    	}
    	
    	/**
    	 * Always false, so every node gets an expand handle before its children are known; this is
    	 * what makes an expansion event, and so explore(), possible.
    	 */
    	public boolean isLeaf() {
    		return false;
    	}
    	
    	/**
    	 * Adds one child node for each entry returned by ServiceFacade.listSubFiles and never
    	 * removes existing children.
    	 */
    	public void explore() {
    		if (!explored) {
    			File file = (File)getUserObject();
    			File[] children = ServiceFacade.getUniqueInstance().listSubFiles(file);
        		// A null listing still marks the node as explored, so it stays empty and is not
        		// listed again.
        		if (children != null) {
        			for (int i=0; i<children.length; ++i) {
        				add(new FolderNode(children[i]));
        			}
        		}
    			explored = true;    			
    		}
    	}
    	
    	/**
    	 * Builds the top node with one child per root from ServiceFacade.listRoots and marks it
    	 * explored, so expanding it never calls listSubFiles on the sentinel file.
    	 */
    	public static FolderNode getRootNode() {
			FolderNode root = new FolderNode(ROOT);
			File[] children = ServiceFacade.getUniqueInstance().listRoots();
	    	for (int i=0; i<children.length; ++i) {
	    		root.add(new FolderNode(children[i]));
	    	}
	    	root.explored = true;
			return root;			
    	}

        public final boolean isExplored() {
            return explored;
        }

        /**
         * Setting this back to false lets explore() run again, which appends a second set of
         * children next to the existing ones.
         */
        public final void setExplored(boolean explored) {
            this.explored = explored;
        }        
    }

}
