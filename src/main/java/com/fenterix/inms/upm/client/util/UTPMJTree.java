/*
 * Sets up a Swing tree that allows one selected node at a time, shows root handles and angled
 * lines, and attaches a mouse listener built with the tree itself.
 */
package com.fenterix.inms.upm.client.util;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeSelectionModel;

public class UTPMJTree extends JTree {
   ThisMouseListener m_al = null;
 
     public UTPMJTree( DefaultTreeModel model ) {
          super( model );
          scrollsOnExpand = true;

          getSelectionModel().setSelectionMode( TreeSelectionModel.SINGLE_TREE_SELECTION );
          setShowsRootHandles(true);

          putClientProperty("JTree.lineStyle", "Angled");   // Angled lines

          // With this false, selecting a path does not make its ancestors expand to show it.
          setExpandsSelectedPaths( false );

          addMouseListener(new ThisMouseListener ( this ));
     }

}
