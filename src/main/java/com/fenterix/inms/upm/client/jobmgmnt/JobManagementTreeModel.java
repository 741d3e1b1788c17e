/*
 * Holds the job group tree as a DefaultTreeModel and rebuilds it from data returned by the job
 * management CmdExecutor. A fixed JobGroupParentNode root carries the user-defined parent node,
 * and below it directory nodes and JobGroupTreeNode leaves are kept with sorted directories first
 * and sorted job groups after them. Several methods act on the directory that UTPMJobGroupAction
 * reports as selected, and some read or change the selection of the panel's JTree reached through
 * SystemTreePanel. Every loaded or selected list of job groups is handed to the TableModelMgr
 * singleton, which feeds the tables.
 */
package com.fenterix.inms.upm.client.jobmgmnt;

import com.fenterix.inms.upm.client.jobmgmnt.actions.UTPMJobGroupAction;
import com.fenterix.inms.upm.client.jobmgmnt.gui.TableModelMgr;
import com.fenterix.inms.upm.client.main.SystemTreePanel;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.client.util.UTPMDefaultTreeNode;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.JobGroupDirectory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * The tree model for the JobManagementPanel
 *
 * @see JobManagementPanel
 * @see com.fenterix.inms.upm.client.main.SystemTreePanel
 */
public class JobManagementTreeModel
    extends DefaultTreeModel {
  /**
   * Selectors for appendLeafNode's parentNodeType; any other value inserts no node.
   */
  public static final int DEFAULT_PARENT_NODE = 0;
  public static final int USERDEFINED_PARENT_NODE = 1;
  /**
   * defaultNode is built in initData but never added to the root there, so its children fill a
   * subtree that is not shown.
   */
  JobGroupParentNode defaultNode = null;
  JobGroupParentNode userDefinedNode = null;

  /**
   * constructs the tree model for nodes in a job managementTreePanel
   */
  public JobManagementTreeModel() {
    // Passing true makes leaf display depend on getAllowsChildren rather than on the child count.
    super(new JobGroupParentNode(JobGroupParentNode.ROOT_JOBGROUP_NAME), true);
    initData();
  }

  /**
   * initializes the nodes' related data
   */
  void initData() {
    defaultNode = new JobGroupParentNode(JobGroupParentNode.
                                         DEFAULT_JOBGROUP_NAME);
    userDefinedNode = new JobGroupParentNode(JobGroupParentNode.
                                             USERDEFINED_JOBGROUP_NAME);

    JobGroupParentNode root = (JobGroupParentNode) getRoot();
    root.add(userDefinedNode);
    addUserDefinedJobGroupData(userDefinedNode);
    // Runs after the user-defined data has been loaded into the table manager.
    TableModelMgr.getInstance().initJobTable();
  }

  /**
   * get defaultNode
   * @return JobGroupParentNode
   */
  public JobGroupParentNode getDefaultParentNode() {
    return defaultNode;
  }

  /**
   * get TreeNode
   * @return JobGroupParentNode
   */
  public JobGroupParentNode getUserDefinedParentNode() {
    return userDefinedNode;
  }

  /**
   * get the index of the newnode to be added
   * @param newNode UTPMDefaultTreeNode
   * @param parentNode UTPMDefaultTreeNode
   * @return int
   */
  public static int getNewNodeIndex(UTPMDefaultTreeNode newNode,
                                    UTPMDefaultTreeNode parentNode) {
    // Finds the insertion index that keeps directories sorted first and job groups sorted after
    // them, comparing toString() values. A JobGroupTreeNode parent or a null or empty child vector
    // gives 0, and so does a first child that is a JobGroupParentNode.
    if (parentNode instanceof JobGroupTreeNode) {
      return 0;
    }
    Vector children = parentNode.getChildren();
    if (children == null) {
      return 0;
    }

    if (children.size() > 0) {
      if (children.get(0) instanceof JobGroupParentNode) {
        return 0;
      }
      Vector dirVector = new Vector(); //temporarily store the directory group
      Vector jobGroupVector = new Vector(); //temporarily store the jobgrouptreenode
      //initialize dirVector and jobGroupVector
      for (int i = 0; i < children.size(); i++) {
        if (children.get(i) instanceof JobGroupDirectoryTreeNode) {
          dirVector.add(children.get(i));
        }
        if (children.get(i) instanceof JobGroupTreeNode) {
          jobGroupVector.add(children.get(i));
        }
      }

      // Example: with children [dirA, dirC, grpB, grpD], a new directory dirB first meets a larger
      // name at dirC, so it goes to index 1.
      if (newNode instanceof JobGroupDirectoryTreeNode) {
        if (dirVector.size() == 0) {
          return 0;
        }


        for (int i = 0; i < dirVector.size(); i++) {
          JobGroupDirectoryTreeNode tempNode = (
              JobGroupDirectoryTreeNode) dirVector.get(i);
          if (tempNode.toString().compareTo(newNode.toString()) > 0) {
            return i;
          }
        }
      }
      // Job group indexes are offset by the directory count. For a new grpC in the list above,
      // grpD is the first larger name at i=1, so the index is 2+1=3. With no job groups yet, the
      // new node goes right after the directories.
      if (newNode instanceof JobGroupTreeNode) {
        if (jobGroupVector.size() == 0) {
          return dirVector.size();
        }
        for (int i = 0; i < jobGroupVector.size(); i++) {
          JobGroupTreeNode tempNode = (JobGroupTreeNode) jobGroupVector.get(i);
          if (tempNode.toString().compareTo(newNode.toString()) > 0) {
            return dirVector.size() + i;
          }
        }
      }
      // Reached when no existing sibling of the same kind has a larger name, so the node is
      // appended at the end.
      return children.size();
    }
    else {
      return 0;
    }
  }

  /**
   * adds a new node besides the Default or userDefinedNode <br>
   * and displays and selects this node in tree
   *
   * @param jobGroup JobGroup
   * @param parentNodeType int
   */
  public void appendLeafNode(JobGroup jobGroup, int parentNodeType) {
    // A null treeNode remains when parentNodeType matches neither selector.
    JobGroupTreeNode treeNode = null;

    if (parentNodeType == DEFAULT_PARENT_NODE) {
      treeNode = new JobGroupTreeNode(jobGroup);
      insertNodeInto(treeNode, defaultNode, defaultNode.getChildCount());
    }

    if (parentNodeType == USERDEFINED_PARENT_NODE) {

      //Selected parent node here
      UTPMDefaultTreeNode parentNode = UTPMJobGroupAction.
          getSelectedDirectoryNode();

      treeNode = new JobGroupTreeNode(jobGroup);

      // The siblings are sorted first, because getNewNodeIndex assumes the children are already in
      // sorted order.
      sortChildNode(parentNode);
      //insert it to the directory parent node
      insertNodeInto(treeNode, parentNode,
                     getNewNodeIndex(treeNode, parentNode));

    }
    JTree jobGroupMgrTree = SystemTreePanel.getInstance().getJobMgmntPanel().
        getTree();
    // If a job group leaf is selected, its parent path is used, so the new node gets selected as a
    // sibling inside the same directory.
    TreePath path = jobGroupMgrTree.getSelectionPath();
    if (path.getLastPathComponent() instanceof JobGroupTreeNode) {
      path = path.getParentPath();
    }
    jobGroupMgrTree.setSelectionPath(path.pathByAddingChild(treeNode));
    jobGroupMgrTree.invalidate();
  }

  /**
   * removes the node of the given job group from the tree
   *
   * @param jobGroup JobGroup
   */
  public void removeLeafNode(JobGroup jobGroup) {
    // Default groups are matched with equals among defaultNode's direct children, and user-defined
    // groups by getJobGroupId among the direct children of the selected directory. At most the
    // first match is removed.
    DefaultMutableTreeNode currentSelectedNode = UTPMJobGroupAction.
        getSelectedDirectoryNode();
    if (jobGroup == null) {
      return;
    }
    int size = 0;
    if (jobGroup.isDefault()) {
      size = defaultNode.getChildCount();
      if (size == 0) {
        //there is no node in defaultjobgroup directory
        return;
      }
      DefaultMutableTreeNode node = null;
      JobGroup tempJobGroup = null;
      for (int i = 0; i < size; i++) {
        node = (DefaultMutableTreeNode) defaultNode.getChildAt(i);
        tempJobGroup = (JobGroup) node.getUserObject();
        if (jobGroup.equals(tempJobGroup)) {
          removeNodeFromParent(node);
          return;
        }
      }
    }
    else {
      size = currentSelectedNode.getChildCount();
      if (size == 0) {
        //there is no node in current job group directory
        return;
      }
      DefaultMutableTreeNode node = null;
      JobGroup tempJobGroup = null;
      for (int i = 0; i < size; i++) {
        node = (DefaultMutableTreeNode) currentSelectedNode.getChildAt(i);
        if (!(node instanceof JobGroupTreeNode)) {
          continue;
        }
        tempJobGroup = (JobGroup) node.getUserObject();
        if (jobGroup.getJobGroupId() == tempJobGroup.getJobGroupId()) {
          JTree jobGroupMgrTree = SystemTreePanel.getInstance().
              getJobMgmntPanel().getTree();
          // The selection is read before removal so that, if a job group leaf was selected, the
          // selection can move to its parent afterwards.
          TreePath path = jobGroupMgrTree.getSelectionPath();
          Object obj = path.getLastPathComponent();
          TreePath parentPath = path.getParentPath();
          removeNodeFromParent(node);
          if (obj instanceof JobGroupTreeNode) {
            jobGroupMgrTree.setSelectionPath(parentPath);
          }
          return;
        }
      }
    }
  }

  /**
   *  adds the data of default job group on the jobgroupparentnode
   *
   * @param defaultNode JobGroupParentNode
   */
  public void addDefaultJobGroupData(JobGroupParentNode defaultNode) {
    CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
    if (cmd == null) {
      return;
    }
    Object obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_GetDefaultJobGroups, null);
    // A NONE result or any other non-List result leaves the default subtree and the tables
    // unchanged.
    if ( (obj instanceof NONE) || (!(obj instanceof List))) {
      return;
    }

    List dataList = (List) obj;
    synchronizeDefaultJobGroupData(dataList);
    initDefaultJobDataAndTable(dataList);
  }

  /**
   *  adds nodes on the jobgroupparentnode
   * @param parentNode UTPMDefaultTreeNode
   */
  public void addUserDefinedJobGroupData(UTPMDefaultTreeNode parentNode) {
    CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
    if (cmd == null) {
      return;
    }
    //get all the job group list
    Object obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_GetUserDefinedJobGroups, null);
    if (obj instanceof NONE) {
      return;
    }
    List allTheJobGroupList = (List) obj;

    //get the selected directory list

    Object[] paras = new Object[1];
    // The directory id is sent only when the node holds a JobGroupDirectory; otherwise the single
    // parameter stays null.
    Object dirObj = parentNode.getUserObject();
    if (dirObj instanceof JobGroupDirectory) {
      paras[0] = new Long(((JobGroupDirectory) dirObj).getId());
    }

    Object directoryResult = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_GetAllJobGroupDirectory, paras);
    if (directoryResult instanceof NONE) {
      return;
    }

    List directoryList = (List) directoryResult;
    // The returned list holds only the job groups placed directly under parentNode, and it becomes
    // the user-defined table data.
    List childJobGroupList = synchronizeUserDefinedJobGroupData(allTheJobGroupList,
        directoryList, parentNode);
    initUserDefinedJobDataAndTable(childJobGroupList);
  }

  /**
   * defaultChildNode clear all children nodes on defaultJobTypeNode and refresh
   * @param dataList List
   */
  public void synchronizeDefaultJobGroupData(List dataList) {
    if (dataList == null) {
      return;
    }

    removeAllChildren(defaultNode);
    for (int t = 0; t < dataList.size(); t++) {
      JobGroup data = (JobGroup) dataList.get(t);

      JobGroupTreeNode treenode = new JobGroupTreeNode(data);
      insertNodeInto(treenode, defaultNode, defaultNode.getChildCount());
    }
  }

  /**
   * Rebuilds the subtree under parentNode from flat lists. Directory records whose parent id
   * matches a node's directory become child directory nodes (type 2). Records of type 1 are
   * matched by id with entries of jobGroupList, and those become leaves. Matched job groups are
   * removed from the caller's jobGroupList, and their parent directory is set.
   */
  public List synchronizeUserDefinedJobGroupData(List jobGroupList,
                                                 List directoryList,
                                                 UTPMDefaultTreeNode parentNode) {
    List returnList = new ArrayList();
    // For the top parent node the whole user-defined subtree is cleared, and otherwise the
    // selected directory node is cleared.
    if (parentNode instanceof JobGroupParentNode) {
      removeAllChildren(userDefinedNode);
    }
    else {
      removeAllChildren(UTPMJobGroupAction.getSelectedDirectoryNode());
    }

    if ( (jobGroupList == null || jobGroupList.size() == 0) &&
        (directoryList == null || directoryList.size() == 0)) {
      return new ArrayList();
    }

    List tempNodeList = new ArrayList();

    tempNodeList.add(parentNode);

    // tempNodeList acts as a FIFO queue of nodes still to be filled, so directories are expanded
    // level by level. The iterator is only used for hasNext and is rebuilt after each removal.
    Iterator it = tempNodeList.iterator();

    UTPMDefaultTreeNode treeNodeParent = null;
    UTPMDefaultTreeNode treeNodeChild = null;
    JobGroupDirectory parentDir = null, childDir = null;

    while (it.hasNext()) {
      treeNodeParent = (UTPMDefaultTreeNode) it.next();
      if (treeNodeParent instanceof JobGroupTreeNode) {
        continue;
      }
      if (treeNodeParent instanceof JobGroupParentNode) {
        parentDir = ( (JobGroupParentNode) treeNodeParent).
            getJobGroupDirectory();
      }
      if (treeNodeParent instanceof JobGroupDirectoryTreeNode) {
        parentDir = ( (JobGroupDirectoryTreeNode) treeNodeParent).
            getJobGroupDirectory();
      }

      //add the children directory node first
      for (int i = 0; i < directoryList.size(); i++) {
        childDir = (JobGroupDirectory) directoryList.get(i);

        if ( (childDir.getParentId() == parentDir.getId()) &&
            childDir.getType() == 2) {
          treeNodeChild = new JobGroupDirectoryTreeNode(childDir);
          insertNodeInto(treeNodeChild, treeNodeParent,
                         treeNodeParent.getChildCount());
          tempNodeList.add(treeNodeChild);
        }
      }
      //add the children job group node
      for (int i = 0; i < directoryList.size(); i++) {
        childDir = (JobGroupDirectory) directoryList.get(i);

        if ( (childDir.getParentId() == parentDir.getId()) &&
            childDir.getType() == 1) {
          for (int k = 0; k < jobGroupList.size(); k++) {
            if ( ( (JobGroup) jobGroupList.get(k)).getID() == childDir.getId()) {
              // Only the leaves of the first node taken from the queue are added to returnList;
              // deeper levels are still inserted into the tree.
              JobGroup jobGroup = (JobGroup) jobGroupList.remove(k);

              jobGroup.setParentDirectory(parentDir);

              treeNodeChild = new JobGroupTreeNode(jobGroup);

              insertNodeInto(treeNodeChild, treeNodeParent,
                             treeNodeParent.getChildCount());
              returnList.add(jobGroup);
            }
          }
        }
      }
      // Removing the head and rebuilding the iterator lets the loop see the directory nodes added
      // during this pass.
      tempNodeList.remove(0);
      it = tempNodeList.iterator();
    }

    return returnList;
  }

  /**
   * removes all children of the given node
   */
  void removeAllChildren(DefaultMutableTreeNode parent) {
    // Each removal goes through removeNodeFromParent, so tree listeners are told about every child
    // that goes.
    int size = parent.getChildCount();
    if (size == 0) {
      return;
    }
    DefaultMutableTreeNode node = null;
    while (parent.getChildCount() > 0) {
      node = (DefaultMutableTreeNode) parent.getFirstChild();
      removeNodeFromParent(node);
    }
  }

  /**
   * clear everything except root
   */
  public void clearAll() {
    DefaultMutableTreeNode root = (DefaultMutableTreeNode) getRoot();
    if (root != null) {
      removeAllChildren(root);
    }
  }

  /**
   * initialize defaultJobgroup data and table
   * @param jobGroupList List
   */
  public void initDefaultJobDataAndTable(List jobGroupList) {
    // Unlike the user-defined variant, this also rebuilds the job group table model.
    TableModelMgr tableModelMgr = TableModelMgr.getInstance();
    tableModelMgr.setDefaultJobList(jobGroupList);
    tableModelMgr.initJobGroupTableModel();
  }

  /**
   * initialize userdefinedjobgroup data and table
   * @param jobGroupList List
   */
  public void initUserDefinedJobDataAndTable(List jobGroupList) {
    // Only stores the list. In valueChanged the calls to TableModelMgr that follow refresh the
    // tables.
    TableModelMgr tableModelMgr = TableModelMgr.getInstance();
    tableModelMgr.setUserDefinedJobList(jobGroupList);
  }

  /**
   * get the current selected directory's child job group list
   * @return List
   */
  public List getSelectedDirectoryJobGroupList() {
    // Walks the selected directory's subtree breadth-first and collects the user objects of job
    // group leaves at every depth, in visiting order. A selected directory with no children gives
    // an empty list.
    UTPMDefaultTreeNode parentNode = UTPMJobGroupAction.
        getSelectedDirectoryNode();

    List returnList = new ArrayList();
    List tempList = new ArrayList();

    tempList.add(parentNode);

    Iterator it = tempList.iterator();

    while (it.hasNext()) {
      // The head of the queue is processed and then removed, and the iterator is rebuilt, so the
      // loop ends once the queue is empty.
      parentNode = (UTPMDefaultTreeNode) tempList.get(0);

      Vector tempVector = parentNode.getChildren();
      if (tempVector == null || tempVector.size() == 0) {
        tempList.remove(0);
        it = tempList.iterator();

        continue;
      }
      for (int i = 0; i < tempVector.size(); i++) {
        if (tempVector.get(i) instanceof JobGroupTreeNode) {
          //insert it to the jobgroup list
          JobGroupTreeNode jobGroupTreeNode = (JobGroupTreeNode) tempVector.get(
              i);
          returnList.add(jobGroupTreeNode.getUserObject());
        }
        else {
          tempList.add(tempVector.get(i));
        }
      }
      tempList.remove(0);
      it = tempList.iterator();
    }

    return returnList;
  }

  /**
   * Same breadth-first walk under the selected directory. It returns the first leaf whose group
   * has the same getJobGroupId, or null if no leaf matches.
   */
  public JobGroupTreeNode getNodeOfJobGroup(JobGroup jobGroup) {

    UTPMDefaultTreeNode parentNode = UTPMJobGroupAction.
        getSelectedDirectoryNode();

    List tempList = new ArrayList();

    tempList.add(parentNode);

    Iterator it = tempList.iterator();

    while (it.hasNext()) {
      parentNode = (UTPMDefaultTreeNode) tempList.get(0);

      Vector tempVector = parentNode.getChildren();
      if (tempVector == null || tempVector.size() == 0) {
        tempList.remove(0);
        it = tempList.iterator();

        continue;
      }
      for (int i = 0; i < tempVector.size(); i++) {
        if (tempVector.get(i) instanceof JobGroupTreeNode) {
          //return the node if it holds the given job group
          JobGroupTreeNode jobGroupTreeNode = (JobGroupTreeNode) tempVector.get(
              i);
          if ( ( (JobGroup) jobGroupTreeNode.getUserObject()).getJobGroupId() ==
              jobGroup.getJobGroupId()) {
            return jobGroupTreeNode;
          }
        }
        else {
          tempList.add(tempVector.get(i));
        }
      }
      tempList.remove(0);
      it = tempList.iterator();
    }

    return null;
  }

  /**
   * Reorders the parent's children in place, directories first and then job groups, each group in
   * ascending toString() order. A JobGroupTreeNode parent, a missing vector or a first child that
   * is a JobGroupParentNode leaves the order unchanged.
   */
  public static void sortChildNode(UTPMDefaultTreeNode parentNode) {
    if (parentNode instanceof JobGroupTreeNode) {
      return;
    }
    Vector children = parentNode.getChildren();
    if (children == null) {
      return;
    }
    if (children.size() > 0) {

      if (children.get(0) instanceof JobGroupParentNode) {
        return;
      }

      // Selection sort: each pass picks the smallest remaining name. The first loop takes every
      // child that is not a job group from dirVector.
      Vector tempVector = new Vector(); //temporarily store sorting children
      Vector dirVector = new Vector(); //temporarily store the directory group
      Vector jobGroupVector = new Vector(); //temporarily store the jobgrouptreenode

      //initialize dirVector and jobGroupVector
      for (int i = 0; i < children.size(); i++) {
        if (children.get(i) instanceof JobGroupDirectoryTreeNode) {
          dirVector.add(children.get(i));
        }
        if (children.get(i) instanceof JobGroupTreeNode) {
          jobGroupVector.add(children.get(i));
        }
      }
      //sorted directories first, then sorted job groups
      while (tempVector.size() < children.size() - jobGroupVector.size()) {
        JobGroupDirectoryTreeNode minNode = (JobGroupDirectoryTreeNode)
            dirVector.get(0);

        for (int i = 0; i < dirVector.size(); i++) {
          JobGroupDirectoryTreeNode tempNode = (JobGroupDirectoryTreeNode)
              dirVector.get(i);
          if (minNode.toString().compareTo(tempNode.toString()) > 0) {
            minNode = tempNode;
          }
        }
        tempVector.add(minNode);
        dirVector.remove(minNode);
      }

      while (tempVector.size() < children.size()) {
        JobGroupTreeNode minNode = (JobGroupTreeNode) jobGroupVector.get(0);

        for (int i = 0; i < jobGroupVector.size(); i++) {
          JobGroupTreeNode tempNode = (JobGroupTreeNode) jobGroupVector.get(i);
          if (minNode.toString().compareTo(tempNode.toString()) > 0) {
            minNode = tempNode;
          }
        }
        tempVector.add(minNode);
        jobGroupVector.remove(minNode);
      }

      // The sorted order is written into the vector from getChildren() without firing model
      // events, so the panel's tree is repainted through updateUI.
      for (int i = 0; i < children.size(); i++) {
        children.set(i, tempVector.get(i));
      }

      JTree jobGroupMgrTree = SystemTreePanel.getInstance().getJobMgmntPanel().
          getTree();
      jobGroupMgrTree.updateUI();
    }
  }
}
