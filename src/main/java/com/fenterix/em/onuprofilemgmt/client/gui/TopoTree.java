package com.fenterix.em.onuprofilemgmt.client.gui;

import com.fenterix.common.topo.api.UMapAPI;
import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.UMapTree;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.em.onuprofilemgmt.common.RES;
import com.fenterix.inms.topoui.Main;

import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeSelectionModel;

import org.apache.log4j.Logger;

/**
 * Swing tree of the topology view for Main.USER_NAME. Sub maps become branch nodes and NEs become
 * leaf nodes, each holding an ME whose label is displayed.
 */
public class TopoTree extends JTree {

    private static final long serialVersionUID = 1L;

    private Logger fLogger = Logger.getLogger(TopoTree.class);

    /**
     * Root node of this TopoTree's own model.
     */
    private DefaultMutableTreeNode root;

    public TopoTree() {
        super(new DefaultMutableTreeNode(RES.getString("Root_Topo_View")));
        root = (DefaultMutableTreeNode) this.getModel().getRoot();
        this.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        init();
    }

    /**
     * 初始化tree.
     */
    private void init() {
        UMapAPI mapApi = Main.getInstance().getUIDisplayManager().getMapAPIByProxy();
        try {
            UMapTree mapTree = mapApi.getFullMapTree(Main.USER_NAME);
            // Starts from the symbols directly under the root topo view map.
            Vector symbols = mapTree.getMapTree("Root_Topo_View.netmap");
            initTreeNode(root, mapTree, symbols);
            // Row 0 is the root, so this shows the first level and gives the tree an initial
            // selection.
            this.expandRow(0); // 注意：一定要展开
            this.setSelectionRow(0);
        } catch (Exception e) {
            e.printStackTrace();
            fLogger.debug("Init Topo Tree failed.");
        }
    }

    /**
     * 递归树节点.
     * 
     * @param node
     * @param mapTree
     * @param symbols
     */
    private void initTreeNode(DefaultMutableTreeNode node, UMapTree mapTree, Vector symbols) {
        // Recurses once per level of sub map nesting. Symbols that are neither USubMap nor
        // UMapLeaf are skipped.
        for (int i = 0; i < symbols.size(); i++) {
            UMapSymbol map = (UMapSymbol) symbols.get(i);
            if (map instanceof USubMap) { // root and sub node
                ME me = new ME(((USubMap) map).getObjName(), ((USubMap) map).getLabel());
                me.setNe(false);
                DefaultMutableTreeNode child = new DefaultMutableTreeNode(me);
                node.add(child);
                // A sub map's children are looked up by its symbol id, not its object name.
                Vector secondLevelSymbols = mapTree.getMapTree(map.getSymbolId());
                initTreeNode(child, mapTree, secondLevelSymbols);
            } else if (map instanceof UMapLeaf) {
                ME me = new ME(((UMapLeaf) map).getObjName(), ((UMapLeaf) map).getLabel());
                me.setNe(true);
                DefaultMutableTreeNode child = new DefaultMutableTreeNode(me);
                node.add(child);
            }
        }
    }

    /**
     * Tree node element: a sub map or a NE.
     */
    private final class ME {
        /*
         * Use name as node. different with objLabel.
         */
        private String name;

        /**
         * if node is a NE, leaf. isNE = true.<br>
         * or sub map. isNE = false
         */
        boolean isNe = true;

        /**
         * label to show, in topo, label is nodeName.
         */
        String label;

        /**
         * Constructor
         * 
         * @param name
         * @param label
         */
        public ME(String name, String label) {
            this.setName(name);
            this.label = label;
        }

        /**
         * @return the isNE
         */
        public boolean isNE() {
            return this.isNe;
        }

        /**
         * @param b
         *            the isNE to set
         */
        public void setNe(boolean b) {
            this.isNe = b;
        }

        @Override
        public String toString() {
            return label;
        }

        /**
         * @return the name
         */
        public String getName() {
            return name;
        }

        /**
         * @param name
         *            the name to set
         */
        public void setName(String name) {
            this.name = name;
        }
    }
}
