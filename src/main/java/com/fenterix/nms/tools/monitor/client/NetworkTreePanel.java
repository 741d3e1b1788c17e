/*
 * Shows the monitored servers as a Swing tree: a root label, one back-end host node and, under it,
 * one node per front-end host fetched over RMI. The constructor must run jbInit before addData,
 * because jbInit creates the root node and model that addData fills. The RMI stub and the
 * BeServerDetails API are cached in static fields, so every panel instance shares one lookup.
 * Selecting a node strips the "_BE"/"_FE" suffix and hands the host plus the selection depth to
 * the owning frame, which is cast to MainPanel.
 */
package com.fenterix.nms.tools.monitor.client;

import com.fenterix.client.util.NmsClientUtil;
import com.fenterix.nms.tools.monitor.beMngr.server.BEMonitor;
import com.fenterix.nms.tools.monitor.beMngr.server.BeServerDetails;

import java.awt.BorderLayout;
import java.awt.Component;
import java.rmi.Naming;
import java.util.Properties;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeNode;

public class NetworkTreePanel extends JPanel {

   JTree tree = new JTree();
   JFrame m_ownerFrame = null;
   protected DefaultTreeModel m_treeModel = null;
   protected DefaultMutableTreeNode m_rootN = null;

   /**
    * Static and filled lazily in addData; once set, later refreshes reuse the same remote objects
    * instead of looking them up again.
    */
   protected static BEMonitor bEMonitor = null;
   protected static BeServerDetails beServerDetails = null;
   String beServerIP;

   /**
    * Holds one Properties per front-end server, read through its HOSTADDRESS key; it is replaced
    * on every addData call.
    */
   Vector feServerList = null;

   public NetworkTreePanel(JFrame ownerFrame) {
      m_ownerFrame = ownerFrame;
      jbInit();
      addData();
      add(tree);
   }

   /**
    * Clearing the children and then calling setRoot makes the model fire a structure change, so
    * the view drops the old nodes before addData rebuilds them.
    */
   public void refreshNetworkTree() {
      m_rootN.removeAllChildren();
      m_treeModel.setRoot(m_rootN);
      addData();
   }

   private void addData() {
      try {
         String beHost = NmsClientUtil.getBEHost();
         if(bEMonitor == null) {
            bEMonitor = (BEMonitor)Naming.lookup(
               "//" + beHost + ":" + NmsClientUtil.getRMIPort() +
               "/BEMonitorManager");
         }
         if(beServerDetails == null) {
            beServerDetails =
               (BeServerDetails)bEMonitor.getAPI("BeServerDetails");
         }
         feServerList = beServerDetails.getFEServerList();
         beServerIP = beServerDetails.getServerDetails().getHost();
      } catch(Exception ex) {
         ex.printStackTrace();
         // On any lookup or remote failure, the tree keeps only the root and beServerIP keeps its
         // previous value.
         return;
      }
      DefaultMutableTreeNode beServer = null;
      if(feServerList.size() > 0) {
         beServer = new DefaultMutableTreeNode(beServerIP + "_BE", true);
      }
      else {
         beServer = new DefaultMutableTreeNode(beServerIP);
      }
      m_rootN.add(beServer);
      for(int i = 0 ; i < feServerList.size() ; i++) {
         Properties prop = (Properties)feServerList.get(i);
         String feip = prop.getProperty("HOSTADDRESS");
         feip = feip + "_FE";
         beServer.add(new DefaultMutableTreeNode(feip, true));
      }
      // Nodes were added directly rather than through the model, so setRoot is what makes the
      // JTree show them.
      m_treeModel.setRoot(m_rootN);
   }

   /**
    * Removes whatever node is selected, whatever obj is passed; removeNodeFromParent throws
    * IllegalArgumentException if the selected node is the root.
    */
   public void deleteNode(Object obj) {
      if(tree.getSelectionPath() != null) {
         DefaultMutableTreeNode node = (DefaultMutableTreeNode)tree.getSelectionPath().
            getLastPathComponent();
         m_treeModel.removeNodeFromParent(node);
         m_treeModel.reload();
      }
   }

   private void jbInit() {
      JScrollPane scrollPane = new JScrollPane();
      scrollPane.getViewport().add(tree);

      setLayout(new BorderLayout());
      add(scrollPane, BorderLayout.CENTER);

      tree.putClientProperty("JTree.lineStyle", "Angled");
      ToolTipManager.sharedInstance().registerComponent(tree);

      tree.setCellRenderer(new DefaultTreeCellRenderer() {
         public Component getTreeCellRendererComponent(
            JTree tree, Object value, boolean sel, boolean expanded,
            boolean leaf, int row, boolean hasFocus) {
            JLabel label = (JLabel)super.getTreeCellRendererComponent(
               tree, value, sel, expanded, leaf, row, hasFocus);
            try {
               // Row 0 is the visible root and gets the frame icon, while every other row gets the
               // node icon. If a resource is missing, the ImageIcon constructor throws, the catch
               // swallows it and the default icon stays.
               if(row > 0) {
                  label.setIcon(new ImageIcon(getClass().getClassLoader()
                                              .
                                              getResource(
                                                 "com/fenterix/tgcl/network/toolbar/image/Node.gif")));
               }
               else {
                  label.setIcon(new ImageIcon(getClass().getClassLoader().
                                              getResource(
                                                 "com/fenterix/inms/topoui/res/mainFrameIcon.gif")));
               }
            }
            catch(Exception ex) {}
            return label;
         }
      }
         );

      tree.setShowsRootHandles(true);
      // Neither callback throws ExpandVetoException, so every expand and collapse proceeds.
      tree.addTreeWillExpandListener(new TreeWillExpandListener() {

         public void treeWillExpand(TreeExpansionEvent e) throws
            ExpandVetoException {
            TreeNode node = (TreeNode)e.getPath().getLastPathComponent();
         }

         public void treeWillCollapse(TreeExpansionEvent e) {}
      });

      m_rootN = new DefaultMutableTreeNode(Messages.getString("Network"));
      m_treeModel = new DefaultTreeModel(m_rootN);
      tree.setModel(m_treeModel);
      tree.addTreeSelectionListener(new TreeSelectionListener() {
         public void valueChanged(TreeSelectionEvent e) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)e.getPath().
               getLastPathComponent();
            onNodeSelection(node);
         }
      });
   }

   public String getSelectedObject() {

      if(tree.getSelectionPath() == null) {
         return null;
      }
      String node = tree.getSelectionPath().getLastPathComponent().toString();
      node = node.split("_")[0];

      return node;
   }

   public int getSelectedObjectDepth() {
      if(tree.getSelectionPath() == null) {
         return 0;
      }
      // Path count gives the level: 1 for the root, 2 for the back end and 3 for a front end, with
      // 0 meaning nothing is selected.
      int i = tree.getSelectionPath().getPathCount();

      return i;
   }

   protected String getBEServerIP() {
      return beServerIP;
   }

   private void onNodeSelection(Object node) {

      String n = node.toString();
      // The depth is read from the current selection, so the frame can tell the root, back end and
      // front end apart even when two of them share a host string.
      n = n.split("_")[0];
      ( (MainPanel)m_ownerFrame).displayServerData(n, getSelectedObjectDepth());
   }
}
