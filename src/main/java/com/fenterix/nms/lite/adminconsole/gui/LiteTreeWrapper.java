/*
 * Wraps a JTree for the console's function menu. loadTreeData parses an XML stream with JDOM into
 * DefaultMutableTreeNodes carrying UserNodeObject payloads, then installs the resulting model.
 * Node labels come from the ename or cname attribute, depending on the language in
 * AdminConsoleContext. A custom renderer draws each node's icon from the resources beside
 * ResourceLoader. Selecting a node pushes its actioncmd onto the shared command queue, which
 * LiteManager turns into panel changes. A right click selects the row under the mouse and shows
 * the popup menu if one is set.
 */
package com.fenterix.nms.lite.adminconsole.gui;

import com.fenterix.nms.lite.adminconsole.AdminConsoleContext;
import com.fenterix.nms.lite.adminconsole.gui.resource.ResourceLoader;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.InputStream;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public class LiteTreeWrapper {
    /*XML预备*/
    private DefaultMutableTreeNode rootNode = null;
    /**
     * Set on each load from the context language. It is true only for "english", compared ignoring
     * case.
     */
    private boolean bEnglish = false;   //记录当前的语言

    /*树对象*/
    private LitePopupMenu myPopupMenu = null;
    private JTree jtree = null;

    public LiteTreeWrapper() {
        jtree = new JTree();
        jtree.setRowHeight(23);
        jtree.addMouseListener(new TreeCreator_MouseAdapter(this));
        // Listening on the selection model means programmatic selection, such as
        // makeRootNodeSelected, pushes commands as well as clicks do.
        jtree.getSelectionModel().addTreeSelectionListener(new TreeCreator_TreeSelectionListener());
        jtree.setCellRenderer(new TreeRendererExtender());
    }

    /**
     * 加载树菜单数据
     *
     * @throws Exception
     */
    public void loadTreeData(InputStream in) throws Exception {
        // A non-validating parser, so the XML is read without checking it against a DTD.
        SAXBuilder saxBuilder = new SAXBuilder(false);
        Document doc = null;
        try {
            doc = saxBuilder.build(in);
        } catch (JDOMException e) {
            // Parse errors reach the caller unchanged.
            throw e;
        }
        Element root = doc.getRootElement();
        String sLan = AdminConsoleContext.langugae; //获取当前语言
        // The language must be set before loading. A null language aborts the load before the tree
        // is touched.
        if (sLan == null)
            throw new Exception("Bad menus.xml for Language is null");
        if (sLan.equalsIgnoreCase("english"))
            bEnglish = true;
        else
            bEnglish = false;
        // Only TreeNode children of the document root start the tree. Other elements are ignored.
        List myList = root.getChildren("TreeNode");
        ParseXMLToTree(myList, null);
        // The model takes whatever rootNode ParseXMLToTree last assigned.
        DefaultTreeModel treeModel = new DefaultTreeModel(rootNode);
        jtree.setModel(treeModel);
    }

    /**
     * Recursively turns a list of TreeNode elements into child nodes of myParentTreeNode and
     * reports whether any node was added at this level. With a null parent, each node is assigned
     * to rootNode instead of being attached. With several top-level elements, the last one
     * processed becomes the root.
     */
    private boolean ParseXMLToTree(List myList, DefaultMutableTreeNode myParentTreeNode) throws Exception {
        boolean bDisplayParent = false;
        for (int i = 0; i < myList.size(); i++) {
            String sAction = "";
            Element e = (Element) myList.get(i);
            String sName = "";
            // The node whose ename is AdminConsole, in any case, is labelled with the product name
            // in both languages.
            if ("AdminConsole".equalsIgnoreCase(e.getAttributeValue("ename")))
                sName = LiteReleaseInfoReader.getProductName();
            else if (bEnglish) {
                sName = e.getAttributeValue("ename");
            } else {
                sName = e.getAttributeValue("cname");
            }

            // A missing label attribute for the active language aborts the whole load.
            if (sName == null)
                throw new Exception("Bad menus.xml for ename or cname is null");

            // icon may be absent. The renderer then keeps the default leaf or folder icon.
            String sIconName = e.getAttributeValue("icon");
            List myList2 = e.getChildren("TreeNode");

            UserNodeObject oneObject = null;

            // actioncmd may be null; LiteManager drops null commands.
            sAction = e.getAttributeValue("actioncmd");
            oneObject = new UserNodeObject(sName, sIconName, sAction);
            // An element with no TreeNode children becomes a leaf.
            if (myList2.size() == 0) {
                e.getAttributeValue("flag");
                if (myParentTreeNode == null) {
                    rootNode = new DefaultMutableTreeNode(oneObject);
                } else {
                    DefaultMutableTreeNode myJTreeNode = new DefaultMutableTreeNode(oneObject);
                    myParentTreeNode.add(myJTreeNode);
                }
                bDisplayParent = true;
            } else {
                DefaultMutableTreeNode myParentJTreeNode2 = new DefaultMutableTreeNode(oneObject);
                // A branch node is attached only after its children are built and the recursive
                // call reports at least one addition.
                if (ParseXMLToTree(myList2, myParentJTreeNode2)) {
                    if (myParentTreeNode == null) {
                        rootNode = myParentJTreeNode2;
                    } else {
                        myParentTreeNode.add(myParentJTreeNode2);
                    }
                    bDisplayParent = true;
                }
            }
        }
        return bDisplayParent;
    }

    /**
     * Shows the menu at the click point, in tree coordinates, only when a menu is set.
     */
    private void showPopupMenu(int x, int y) {
        if (myPopupMenu != null)
            myPopupMenu.show(jtree, x, y);
    }

    /*==========================================================================================================================

                 当前选定的那个Tree Node

    ============================================================================================================================*/
    class TreeCreator_TreeSelectionListener implements TreeSelectionListener   // 树选择时间的处理
    {
        public void valueChanged(TreeSelectionEvent e) {
            // A null new lead path occurs when the selection is cleared, as LiteManager does after
            // the AddMO command. It is ignored.
            if (e.getNewLeadSelectionPath() != null) {
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.getNewLeadSelectionPath().getLastPathComponent();
                // Every node built by ParseXMLToTree carries a UserNodeObject, so this cast holds
                // for loaded trees.
                UserNodeObject oneObject = (UserNodeObject) node.getUserObject();
                AdminConsoleContext.actionCmd.push(oneObject.getActioncmd());
            }
        }
    }

    /*==========================================================================================================================

                 Tree的MouseAdapter

    ============================================================================================================================*/
    class TreeCreator_MouseAdapter extends MouseAdapter {
        LiteTreeWrapper adaptee = null;

        public TreeCreator_MouseAdapter(LiteTreeWrapper treeWrapper) {
            adaptee = treeWrapper;
        }

        public void mouseClicked(MouseEvent e) {
            int selRow = jtree.getRowForLocation(e.getX(), e.getY());
            // Only a single right click on an actual row counts; -1 means no row is at that point.
            // Selecting the row also fires the selection listener before the popup opens.
            if ((selRow != -1) && (SwingUtilities.isRightMouseButton(e)) && (e.getClickCount() == 1)) {
                TreePath selPath = jtree.getPathForLocation(e.getX(), e.getY());
                jtree.setSelectionPath(selPath);
                adaptee.showPopupMenu(e.getX(), e.getY());
            }

        }
    }


    /*==========================================================================================================================

                 自定义的JTree的结点的数据结构(目录结点)

    ============================================================================================================================*/
    class UserNodeObject {
        String name = null;
        String iconname = null;
        String actioncmd = null;

        public UserNodeObject(String name, String iconname, String actioncmd) {
            this.name = name;
            this.iconname = iconname;
            this.actioncmd = actioncmd;
        }

        public String getName() {
            return this.name;
        }

        public String getIconname() {
            return this.iconname;
        }

        /**
         * The default renderer draws this string as the node label.
         */
        public String toString() {
            return this.name;
        }

        public String getActioncmd() {
            return actioncmd;
        }
    }

    /*==========================================================================================================================

                    自定义的Tree的绘制过程

    ============================================================================================================================*/
    private class TreeRendererExtender extends DefaultTreeCellRenderer {
        public TreeRendererExtender() {
        }

        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
            // hasFocus is passed as false, so the focus border is never drawn.
            super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, false);
            UserNodeObject oneObject = (UserNodeObject) node.getUserObject();
            if ((oneObject.getIconname() != null) && (!oneObject.getIconname().equals(""))) {
                // The icon name is resolved relative to ResourceLoader's package. A new ImageIcon
                // is built on every render of the node and replaces the default icon.
                Icon imageicon = new ImageIcon(ResourceLoader.class.getResource(oneObject.getIconname()));
                if (imageicon != null) {
                    this.setIcon(imageicon);
                }
            }
            return this;
        }


    }


    public JTree getJTree() {
        return jtree;
    }

    public void makeRootNodeSelected() {
        // Row 0 is the root, so row 1 is its first visible child. Selecting it fires the selection
        // listener and pushes that node's command.
        jtree.setSelectionRow(1);
    }
}
