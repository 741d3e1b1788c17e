/*
 * Shows job groups in a tree on the left of the client and keeps the job tables in step with what
 * the user selects. The panel builds a JobManagementTreeModel, wraps it in a UTPMJTree and listens
 * to its selection. Each selection change pushes the chosen job groups into the TableModelMgr
 * singleton and asks the MainFrame's job table panel to locate the chosen row. The boolean
 * currentVisibleIsDefault records which table set, default or user-defined, is showing now, and it
 * flips when the selected group belongs to the other set.
 */
package com.fenterix.inms.upm.client.jobmgmnt;

import com.fenterix.inms.upm.client.jobmgmnt.gui.TableModelMgr;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.util.ImageResource;
import com.fenterix.inms.upm.client.util.UTPMDefaultTreeNode;
import com.fenterix.inms.upm.client.util.UTPMJTree;
import com.fenterix.inms.upm.client.util.UTPMPanel;
import com.fenterix.inms.upm.common.job.entities.JobGroup;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.JViewport;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * Job management panel
 */
public class JobManagementPanel
    extends UTPMPanel implements TreeSelectionListener {
  /**
   * Passed to the UTPMPanel constructor as this panel's name.
   */
  public static final String panelName = "JobManagementPanel";
  UTPMJTree jobTree = null;
  JobManagementTreeModel jobTreeModel = null;
  /**
   * True while the default job group tables are showing and false while the user-defined ones are;
   * valueChanged compares it with each selected group's isDefault() and switches the tables when
   * they differ.
   */
  boolean currentVisibleIsDefault=true;

  /**
   * constructs the job management panel
   */
  public JobManagementPanel() {
    super(panelName);
    createUI();
  }

  /**
   * creates the components of the panel
   */
  void createUI() {
    // Must run first, because jobTree is only created inside initData and the scroll pane and
    // renderer below use it.
    initData();
    JScrollPane treePanel = new JScrollPane(jobTree);
    setLayout(new BorderLayout());
    add(treePanel, BorderLayout.CENTER);
    setPreferredSize(new Dimension(250, 300));
    setMinimumSize(new Dimension(250, 130));

    // Folder icons mark open and closed nodes that allow children, and the job icon marks leaves.
    DefaultTreeCellRenderer render = new DefaultTreeCellRenderer();
    render.setClosedIcon(ImageResource.getInstance().getIcon("tempdirclose.gif"));
    render.setOpenIcon(ImageResource.getInstance().getIcon("tempdiropen.gif"));
    render.setLeafIcon(ImageResource.getInstance().getIcon("treejob.png"));
    jobTree.setCellRenderer(render);
  }

  /**
   * initializes the data of the tree
   */
  void initData() {
    jobTreeModel = new JobManagementTreeModel();
    jobTree = new UTPMJTree(jobTreeModel);
    // The listener is registered before a row is selected, so if row 2 exists, valueChanged
    // handles that first selection just as it would a click.
    jobTree.addTreeSelectionListener(this);
    jobTree.setSelectionRow(2);
    // Opens the user-defined parent node so that its directories show from the start.
    jobTree.expandPath(new TreePath(jobTreeModel.getUserDefinedParentNode().
                                    getPath()));
    jobTree.setRootVisible(true);

  }

  /**
   * get tree model (name)
   * @return JobManagementTreeModel
   */
  public JobManagementTreeModel getTreeModel() {
    return jobTreeModel;
  }

  /**
   * for getting jobTree
   * @return JTree
   */
  public JTree getTree() {
    return jobTree;
  }

  /**
   * called before panel destroys
   */
  public void panelDestroy() {}

  /**
   * changes to a new node if selected
   * @param e TreeSelectionEvent
   */
  public void valueChanged(TreeSelectionEvent e) {
    // On every selection change the first component inside the toolbar's first panel is enabled,
    // and selecting the root disables it again below. Any exception is printed and swallowed so
    // that it never leaves this Swing listener.
    try{
    TableModelMgr tableModelMgr = TableModelMgr.getInstance();
    TreePath newpath = e.getNewLeadSelectionPath();
    Object newObject = null;
    Object userObjectOfNode = null;
    ( (JPanel) MainFrame.getInstance().getToolBar().getComponentAtIndex(0)).
        getComponent(0).setEnabled(true);
    //when there is no path or it is root node , do nothing.
    if (newpath == null) {
      return;
    }
    newObject = newpath.getLastPathComponent();
    // A selected root leaves that toolbar component disabled and the tables untouched.
    if ( ( (DefaultMutableTreeNode) newObject).isRoot()) {
      ( (JPanel) MainFrame.getInstance().getToolBar().
       getComponentAtIndex(0)).
          getComponent(0).setEnabled(false);
      return;
    }

    //when a job group directory node is selected, the job groups under it are shown in the table.
    if (newObject instanceof JobGroupParentNode ||
        newObject instanceof JobGroupDirectoryTreeNode) {
      //verify the inherited tree
      if (newObject instanceof JobGroupDirectoryTreeNode) {
        ((JobGroupDirectoryTreeNode) newObject).verifyInheritedTree();
      }

      // For a parent or directory node, the job groups at every depth below the selected directory
      // are collected and become the user-defined table data, and then the tables are rebuilt and
      // refreshed.
      List jobGroupList = jobTreeModel.getSelectedDirectoryJobGroupList();
      jobTreeModel.initUserDefinedJobDataAndTable(jobGroupList);
      TableModelMgr.getInstance().updateTablesWithUserDefinedJobGroup();
      TableModelMgr.getInstance().initJobTable();
      TableModelMgr.getInstance().getJobGroupTableModel().fireTableDataChanged();
      return;
    }

    // Any other node type that is not a job group leaf is ignored.
    if (!(newObject instanceof JobGroupTreeNode)) {
      return;
    }
    userObjectOfNode = ((DefaultMutableTreeNode)newObject).getUserObject();

    // A single leaf is shown as a one-element user-defined list.
    List jobGroupList = new ArrayList();
    jobGroupList.add(userObjectOfNode);
    jobTreeModel.initUserDefinedJobDataAndTable(jobGroupList);
    TableModelMgr.getInstance().updateTablesWithUserDefinedJobGroup();
    TableModelMgr.getInstance().initJobTable();
    // When the group's set matches the visible set, only the row is located. Example: the flag is
    // true and a group with isDefault() false is chosen; the flag turns false, the user-defined
    // tables are loaded and then the row is located.
    if (currentVisibleIsDefault == ((JobGroup)userObjectOfNode).isDefault()) {
      if (currentVisibleIsDefault) {
        MainFrame.getInstance().getJobTablePanel().
            getJobGroupCommonTablePanel().locateRow(userObjectOfNode);
         return;
      }
      //current is user defined && businees is user defind
      MainFrame.getInstance().getJobTablePanel().
          getJobGroupCommonTablePanel().locateRow(userObjectOfNode);
      return;
    }
    if (currentVisibleIsDefault) {
      currentVisibleIsDefault = false;
      tableModelMgr.updateTablesWithUserDefinedJobGroup();
      MainFrame.getInstance().getJobTablePanel().
          getJobGroupCommonTablePanel().locateRow(userObjectOfNode);
    }
    else {
      currentVisibleIsDefault = true;
      tableModelMgr.updateTablesWithDefaultJobGroup();
      MainFrame.getInstance().getJobTablePanel().
          getJobGroupCommonTablePanel().locateRow(userObjectOfNode);
    }
  }
  catch(Exception ex){
    ex.printStackTrace();
  }
  }

  /**
   * These static move fields are shared by all instances, and the accessors only read or assign
   * them.
   */
  public static boolean isMovable() {
    return movable;
  }

  public static void setMovable( boolean value ) {
    movable = value;
  }

  public static UTPMDefaultTreeNode getCurrentMovedNode() {
    return currentMovedNode;
  }

  public static void setCurrentMovedNode( UTPMDefaultTreeNode obj ) {
    currentMovedNode = obj;
  }

  public static TreePath getPathOfCurrentMovedNode() {
    return pathOfCurrentMovedNode;
  }

  public static void setPathOfCurrentMovedNode( TreePath obj ) {
    pathOfCurrentMovedNode = obj;
  }

  protected static boolean movable = false;
  protected static UTPMDefaultTreeNode currentMovedNode = null;
  protected static TreePath pathOfCurrentMovedNode = null;

  /**
   * Does nothing unless the table sits directly in a JViewport, such as a JScrollPane's view.
   */
  public void scrollToVisible(JTable table, int rowIndex, int vColIndex) {
    if (!(table.getParent() instanceof JViewport)) {
      return;
    }
    JViewport viewport = (JViewport) table.getParent();

    // The cell's rectangle in table coordinates, with the intercell spacing included.
    Rectangle rect = table.getCellRect(rowIndex, vColIndex, true);

    Point pt = viewport.getViewPosition();

    // JViewport.scrollRectToVisible expects a rectangle relative to the visible area. For example,
    // a cell at y=400 with the view at y=300 becomes y=100.
    rect.setLocation(rect.x - pt.x, rect.y - pt.y);

    viewport.scrollRectToVisible(rect);
  }

}
