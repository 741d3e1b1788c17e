/*
 * Shows the network map as a checkbox tree that keeps only supported OLTs and the submaps
 * containing them, and turns the checked leaves into a string and back. The constructor builds
 * nodes recursively from the user's full map tree, then walks the finished tree once to list its
 * leaves and key each one by its root-to-leaf path of symbol ids. getSelectedSymbols and
 * setSelectedSymbols go through that key map, while each row gets its label from its symbol and an
 * icon looked up by object type.
 */
package com.fenterix.em.onuprofilemgmt.client.gui;

import com.fenterix.common.topo.api.UMapAPI;
import com.fenterix.common.topo.model.IconMapping;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.UMapTree;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.em.onuprofilemgmt.client.util.SupportedNeType;
import com.fenterix.em.onuprofilemgmt.common.RES;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.picmgr.ImageDataSource;
import com.fenterix.inms.topoui.v2.ClientEnv;

import java.awt.Component;
import java.awt.Graphics;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.tree.DefaultMutableTreeNode;

import org.apache.commons.collections.BidiMap;
import org.apache.commons.collections.bidimap.DualHashBidiMap;
import org.apache.log4j.Logger;

/**
 * @Description: UI control showing NW view tree,
 * <p/>
 * each node display as ICON + LabelName
 */
public class CheckBoxTopoTree extends CheckBoxTree {

    private static final long serialVersionUID = -7440761796893452717L;
    private static Logger fLogger = Logger.getLogger(CheckBoxTopoTree.class);

    /**
     * Icons keyed by symbol object type; a later mapping with the same type overwrites an earlier
     * one.
     */
    private Map<String, ImageIcon> fIconMap = new HashMap<String, ImageIcon>();

    private CheckTreeNode fRootNode = createRootNode();

    // symbol id path <-> leaf node
    private BidiMap fSymbolNodeMap = new DualHashBidiMap();

    /**
     * Leaves in depth-first order, filled once by initCache; this order sets the order of keys and
     * labels in the getSelected methods.
     */
    private Vector<CheckTreeNode> fLeafNodeList = new Vector<CheckTreeNode>();

    public CheckBoxTopoTree() {
        super(createRootNode());
        // Points this field at the root the superclass holds, so nodes added in init land in the
        // displayed tree; initCache must run after init because it walks those nodes.
        fRootNode = super.fRootNode;
        initIcon();
        init();
        initCache();
    }

    //create root node
    private static CheckTreeNode createRootNode() {
        // Static so it can run inside the super(...) call; if the map API throws or returns null,
        // a placeholder root gets the same symbol id that init uses to fetch the top level.
        UMapSymbol r = null;
        UMapAPI mapApi = Main.getInstance().getUIDisplayManager().getMapAPIByProxy();
        try {
            r = mapApi.getMapRootNode();
        } catch (Exception e) {
            fLogger.debug("Get root node failed.");
        }
        if (r == null) {
            r = new UMapSymbol();
            r.setLabel(RES.getString("Root_Topo_View.netmap"));
            r.setSymbolId("Root_Topo_View.netmap");
        }
        return new CheckTreeNode(r);
    }

    private void initIcon() {
        Vector vIconMappings = ClientEnv.instance().getClientCustom().getAllKnownIconMappings();
        for (int i = 0; i < vIconMappings.size(); i++) {
            IconMapping mapping = (IconMapping) vIconMappings.get(i);
            String neType = mapping.getType();
            ImageIcon icon = TopoUICommon.getImageIcon4BothRemoteLocal(new ImageDataSource(), mapping);
            fIconMap.put(neType, scale(icon, 0.4));
        }
    }

    private ImageIcon scale(ImageIcon icon, double scale) {
        // The returned icon draws the source image stretched to 18 by 18 and reports 18 as its
        // width and height, so every row has the same icon size.
        return new ImageIcon(icon.getImage()) {
            private static final long serialVersionUID = 1L;
            private int SIZE_OCCUPIED = 18;

            @Override
            public synchronized void paintIcon(Component c, Graphics g, int x, int y) {
                g.drawImage(icon.getImage(), x, y, SIZE_OCCUPIED, SIZE_OCCUPIED, null);

            }

            @Override
            public int getIconWidth() {
                return SIZE_OCCUPIED;
            }

            @Override
            public int getIconHeight() {
                return SIZE_OCCUPIED;
            }
        };

    }

    @SuppressWarnings("unchecked")
    private void init() {
        UMapAPI mapApi = Main.getInstance().getUIDisplayManager().getMapAPIByProxy();
        try {
            // If this throws before any child is added, the tree keeps only the root, and
            // initCache then caches the root itself as the single leaf.
            UMapTree mapTree = mapApi.getFullMapTree(Main.USER_NAME);
            Vector<UMapSymbol> symbols = mapTree.getMapTree("Root_Topo_View.netmap");
            initTreeNode(fRootNode, mapTree, symbols);
            this.expandRow(0);
            this.setSelectionRow(0);
        } catch (Exception e) {
            e.printStackTrace();
            fLogger.debug("Init Topo Tree failed.");
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initTreeNode(DefaultMutableTreeNode node, UMapTree mapTree,
                              Vector<UMapSymbol> symbols) {
        for (int i = 0; i < symbols.size(); i++) {
            UMapSymbol map = symbols.get(i);
            // 生成子节点
            CheckTreeNode child = new CheckTreeNode(map);
            // 如果是子图，递归处理
            if (map instanceof USubMap) {
                Vector<UMapSymbol> nextLevelSymbols = mapTree.getMapTree(map.getSymbolId());
                initTreeNode(child, mapTree, nextLevelSymbols);
            }

            // The submap was recursed into first, so child.isLeaf() reflects its kept descendants;
            // submaps with no supported OLT anywhere below are dropped, so every leaf except a
            // bare root passed isSupportedOlt.
            if (SupportedNeType.isSupportedOlt(map) || !child.isLeaf()) {
                node.add(child);
            }
        }
    }

    @Override
    public String getTreeNodeText(CheckTreeNode value) {
        UMapSymbol map = (UMapSymbol) value.getUserObject();
        if (map != null) {
            return map.getLabel();
        }
        return "";
    }

    @Override
    public Icon getTreeNodeIcon(CheckTreeNode ctn) {
        UMapSymbol map = (UMapSymbol) ctn.getUserObject();
        if (map != null && map.getObjType() != null && !"".equals(map.getObjType())) {
            return fIconMap.get(map.getObjType());
        }

        return null;
    }

    @SuppressWarnings("unchecked")
    private void initCache() {
        cacheAllLeaf(fRootNode);
        for (CheckTreeNode node : fLeafNodeList) {
            StringBuilder sb = new StringBuilder();

            // Joins symbol ids from root to leaf, e.g. root Root_Topo_View.netmap, submap S1 and
            // OLT O7 give Root_Topo_View.netmap->S1->O7; the delete removes the leading separator.
            Object[] path = node.getUserObjectPath();
            for (int i = 0; i < path.length; i++) {
                UMapSymbol o = (UMapSymbol) path[i];
                sb.append("->").append(o.getSymbolId());
            }
            sb.delete(0, "->".length());

            // DualHashBidiMap keeps keys and values unique, so if two leaves produce the same
            // path, the later one replaces the earlier mapping.
            fSymbolNodeMap.put(sb.toString(), node);
        }
    }

    private void cacheAllLeaf(CheckTreeNode node) {
        if (node.isLeaf()) {
            fLeafNodeList.add(node);
            return;
        }

        int count = node.getChildCount();
        for (int i = 0; i < count; i++) {
            CheckTreeNode child = (CheckTreeNode) node.getChildAt(i);
            cacheAllLeaf(child);
        }
    }

    /**
     * return symbolID of selected NE;if root is selected ,return
     * "SelectedAll"
     */
    public String getSelectedSymbols() {
        if (fRootNode.isSelected()) {
            return "SelectedAll";
        }

        StringBuilder sb = new StringBuilder();

        // Joins the path keys of checked leaves with "@_@", e.g. leaves A->B and A->C give
        // "A->B@_@A->C"; if none is checked, "NoSelected" is returned. setSelectedSymbols parses
        // this format.
        for (CheckTreeNode node : fLeafNodeList) {
            if (node.isSelected()) {
                sb.append("@_@").append(fSymbolNodeMap.getKey(node));
            }
        }

        if (sb.length() > "@_@".length()) {
            sb.delete(0, "@_@".length());
            return sb.toString();
        }

        return "NoSelected";
    }

    /**
     * logical name
     *
     * @return labels of the selected nodes, comma separated
     */
    public String getSelectedTreeNodeText() {
        if (fRootNode.isSelected()) {
            return RES.getString("Selected_All_NE");
        }

        StringBuilder sb = new StringBuilder();

        for (CheckTreeNode node : fLeafNodeList) {
            if (node.isSelected()) {
                sb.append(",").append(getTreeNodeText(node));
            }
        }

        // With no checked leaf the builder is empty; a single checked leaf with an empty label
        // leaves just "," and also falls through to the NoSelected text.
        if (sb.length() > 1) {
            sb.delete(0, 1);
            return sb.toString();
        }

        return RES.getString("NoSelected");
    }

    // symbol tree
    public void setSelectedSymbols(String text) {
        // Sets the root to false and listed leaves to true but does not itself clear other leaves;
        // empty pieces and unknown keys such as "NoSelected" are skipped, and null text fails at
        // split.
        if ("SelectedAll".equals(text)) {
            fRootNode.setSelected(true);
        } else {
            fRootNode.setSelected(false);
            String[] leafArray = text.split("@_@");
            for (String s : leafArray) {
                if (s.length() == 0) {
                    continue;
                }
                CheckTreeNode node = (CheckTreeNode) fSymbolNodeMap.get(s);
                if (node != null) {
                    node.setSelected(true);
                }
            }
        }
    }
}
