/*
 * Shows a modal dialog for browsing troubleshooting entries: the left tab holds a search field and
 * a tree of root, type display names and alarm display ids, each level sorted, and the right pane
 * shows a TroubleShootPanel for the chosen leaf. The tree is built once from the MO and alarm
 * APIs, and getPaths flattens it into the treePath array in depth-first order, which the search
 * walks. Selecting a leaf by mouse, keyboard or search maps its parent's display name to a type
 * name through neTypeMap and swaps the right pane. The constructor ends by showing the dialog, so
 * it returns only after the dialog closes.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.jgoodies.swing.util.UIFactory;
import com.fenterix.ems.fm.TroubleShoot;
import com.fenterix.ems.fm.client.browser.Actions;
import com.fenterix.ems.fm.client.util.FMClientUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.border.Border;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.plaf.metal.MetalIconFactory;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class AlarmKnowledgeBase extends JDialog {
    public JSplitPane split;

    private JList alarmIdlist;

    private DefaultListModel listModel;

    public JTextField inputAlarmId = null;

    public JButton alarmIdSearch = null;

    public JButton closeButton = null;

    private DefaultTreeCellRenderer cellRenderer = null;

    /**
     * Set by buildTreeNodes; constructLevelOneNodeVect reads its children, so it must run after
     * the tree is built.
     */
    private DefaultMutableTreeNode rootNode = null;

    private JTree tree = null;

    JScrollPane scrollPane = null;

    DefaultMutableTreeNode currentSelectedNode = null;

    /**
     * Filled only by constructLevelOneNodeVect with the level-one type nodes; each call appends
     * again, so repeated calls duplicate entries.
     */
    Vector levelOneNodeVectors = new Vector();

    /**
     * Index in treePath where the next search begins; it keeps its previous value when the current
     * selection is not found among the paths.
     */
    int startRow = 0;

    int selectedRowCount = 0;

    int treePathLength = 0;

    /**
     * Every path of the tree in depth-first pre-order, collected once when the left panel is built
     * and not refreshed if the tree model changes.
     */
    TreePath[] treePath = null;

    /**
     * Maps a type's display name, used as the level-one node label, to its type name, which the
     * alarm API and the troubleshoot lookup need.
     */
    Hashtable neTypeMap = null;

    public AlarmKnowledgeBase(Properties prop) {
        // A missing "Frame" entry gives the dialog a null owner.
        this((Frame) prop.get("Frame"));
    }

    public AlarmKnowledgeBase(Frame parent) {
        // Modal, so the setVisible(true) at the end blocks until the dialog is closed.
        super(parent, true);

        setTitle(getString("AlarmKnowledgeBase"));
        // The arguments are evaluated before split is assigned, so code reached from
        // getTheLeftPanel must not touch split; the right pane starts with a panel built for the
        // "Test" type and id.
        split = UIFactory.createStrippedSplitPane(JSplitPane.HORIZONTAL_SPLIT, getTheLeftPanel(), getTheRightPanel("Test", "Test"), 0.25);
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent e) {
                inputAlarmId.requestFocus();
            }

            public void windowClosing(WindowEvent e) {
                disposeDialog();
            }
        });

        Border etchedBorder = BorderFactory.createEtchedBorder();
        split.setBorder(etchedBorder);
        split.setDividerSize(8);
        // Escape closes the dialog from whichever component has focus in the window.
        split.registerKeyboardAction(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                disposeDialog();
            }
        }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false), JComponent.WHEN_IN_FOCUSED_WINDOW);

        Actions.registerHelp("fm_alarm_knowledgeBase", split, this);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(split, BorderLayout.CENTER);

        // now add the Close button on bottom
        closeButton = new JButton(getString("close"));
        closeButton.setPreferredSize(new Dimension(75, 24));
        closeButton.setMnemonic('C');
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                disposeDialog();
            }
        });

        JPanel closeButtonPanel = new JPanel();
        closeButtonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        closeButtonPanel.add(closeButton);

        getContentPane().add(closeButtonPanel, BorderLayout.SOUTH);

        pack();
        setLocationRelativeTo(parent);
        setVisible(true);
    }

    /**
     * Needs rootNode from buildTreeNodes, otherwise rootNode is still null when children() is
     * called.
     */
    public void constructLevelOneNodeVect() {
        Enumeration enumNEs = rootNode.children();
        while (enumNEs.hasMoreElements()) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) enumNEs.nextElement();
            levelOneNodeVectors.add(node);
        }
    }

    public void disposeDialog() {
        setVisible(false);
        dispose();
    }

    /**
     * Enter in the id field runs the same search as the Search button.
     */
    class KeyAction extends KeyAdapter {
        public void keyPressed(KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.VK_ENTER) {
                searchInTheTree();
            }
            return;
        }
    }

    public JTabbedPane getTheLeftPanel() {
        JLabel alarmIdLabel = new JLabel(getString("typeAlarmId"));
        JLabel alarmidListLabel = new JLabel(getString("selectAlarmId"));

        KeyAction keyAction = new KeyAction();

        inputAlarmId = new JTextField(10);
        inputAlarmId.setPreferredSize(new Dimension(200, 21));
        alarmIdSearch = new JButton(getString("search"));
        alarmIdSearch.setMnemonic('S');

        inputAlarmId.addKeyListener(keyAction);

        alarmIdSearch.setPreferredSize(new Dimension(80, 24));
        tree = buildViewTree();
        scrollPane = new JScrollPane(tree);
        scrollPane.setViewportView(tree);

        // Taken after buildViewTree expanded the root, so this is the path of the last type node,
        // or the root when there are no types.
        lastPath = tree.getPathForRow(tree.getRowCount() - 1);
        JTabbedPane tabbedPane = new JTabbedPane();

        // With false, collapsed nodes are collected too, so the search covers every leaf even when
        // its type node is closed.
        treePath = getPaths(tree, false);
        treePathLength = treePath.length;

        alarmIdSearch.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                searchInTheTree();
            }
        });

        scrollPane.setPreferredSize(new Dimension(250, 310));

        JPanel btnPan = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        btnPan.add(alarmIdSearch);

        JPanel northPan = new JPanel(new BorderLayout());
        northPan.add(alarmIdLabel, BorderLayout.NORTH);
        northPan.add(inputAlarmId, BorderLayout.CENTER);
        northPan.add(btnPan, BorderLayout.SOUTH);

        JPanel centerPan = new JPanel(new BorderLayout());
        centerPan.add(alarmidListLabel, BorderLayout.NORTH);
        centerPan.add(scrollPane, BorderLayout.CENTER);

        JPanel conPan = new JPanel(new BorderLayout());
        conPan.add(northPan, BorderLayout.NORTH);
        conPan.add(centerPan, BorderLayout.CENTER);
        conPan.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        tabbedPane.addTab(getString("search"), FMClientUtil.getImageIcon("Find16.gif"), conPan);
        Border etchedBorder = BorderFactory.createEtchedBorder();
        tabbedPane.setBorder(etchedBorder);
        return tabbedPane;
    }

    public void searchInTheTree() {
        try {
            foundOnce = false;
            String alarmId = inputAlarmId.getText();
            // Wildcards become regex: "AL*1?" turns into "AL.*1.?", so * matches any run of
            // characters and ? matches zero or one character. Other regex characters in the input
            // pass through as they are.
            if ((stringContains(alarmId, '*')) || (stringContains(alarmId, '?'))) {
                alarmId = replaceStringWith(alarmId, '*');
                alarmId = replaceStringWith(alarmId, '?');
            }

            // Resume after the current selection: if the selected path is at index 4 the search
            // starts at 5; if it is the last path, the forward loop is empty and only the
            // wrap-around runs.
            for (int i = 0; i < treePathLength; i++) {
                if (treePath[i].equals(tree.getSelectionPath())) {
                    startRow = i + 1;
                }
            }

            for (int i = startRow; i < treePathLength; i++) {
                Object[] pathObjects = treePath[i].getPath();
                String nodeText = pathObjects[pathObjects.length - 1].toString();

                // Pattern.matches needs the whole label to match, so the literal substring test is
                // the fallback. An empty input matches the first path checked. Matches are not
                // limited to leaves, so a type node or the root can be hit; as on selection, only a
                // leaf changes the right panel.
                if (Pattern.matches(alarmId, nodeText) || nodeText.indexOf(alarmId) != -1) {
                    // Setting the selection also fires the tree selection listener, which scrolls
                    // the path into view.
                    tree.setSelectionPath(treePath[i]);
                    System.out.println(pathObjects[pathObjects.length - 1]);
                    DefaultMutableTreeNode node = (DefaultMutableTreeNode) pathObjects[pathObjects.length - 1];
                    // Level 2 nodes are alarm display ids; their parent's label is the type
                    // display name.
                    if (node.getLevel() == 2) {
                        String type = (String) ((DefaultMutableTreeNode) node.getParent()).getUserObject();
                        String neType = (String) neTypeMap.get(type);
                        split.setRightComponent(getTheRightPanel(neType, nodeText));
                    }
                    scrollPane.revalidate();
                    foundOnce = true;
                    break;
                }
            }

            if (!foundOnce) {
                // Wrap around from the top up to the start point; index startRow - 1, the current
                // selection, is checked last, so a lone match is found again.
                for (int i = 0; i < startRow; i++) {
                    Object[] pathObjects = treePath[i].getPath();
                    String nodeText = pathObjects[pathObjects.length - 1].toString();

                    if (Pattern.matches(alarmId, nodeText) || nodeText.indexOf(alarmId) != -1) {
                        tree.setSelectionPath(treePath[i]);
                        System.out.println(pathObjects[pathObjects.length - 1]);
                        DefaultMutableTreeNode node = (DefaultMutableTreeNode) pathObjects[pathObjects.length - 1];
                        if (node.getLevel() == 2) {
                            String type = (String) ((DefaultMutableTreeNode) node.getParent()).getUserObject();
                            String neType = (String) neTypeMap.get(type);
                            split.setRightComponent(getTheRightPanel(neType, nodeText));
                        }
                        scrollPane.revalidate();
                        foundOnce = true;
                        break;
                    }
                }
            }

            if (!foundOnce) {
                JOptionPane.showMessageDialog(this, getString("NotFound"));
            }

        } catch (Exception e) {
            System.out.println("[AlarmKnowledgeBase] searchInTheTree : " + e);
        }
    }

    /**
     * Builds the right pane for one type and alarm display id; called for the initial pane, on
     * selection, on click and on a search hit.
     */
    public JComponent getTheRightPanel(String neType, String alarmId) {
        // look up the alarm id belonging to the displayed alarm id
        alarmId = FMClientUtil.getAlarmAPI().getAlarmIDByAlarmDisplayIDType(neType, alarmId);
        TroubleShootPanel shootPanel = new TroubleShootPanel(neType, alarmId, true);
        JComponent comp = shootPanel.build();

        Border etchedBorder = BorderFactory.createEtchedBorder();
        // Wraps the panel's own border in an etched one instead of replacing it.
        comp.setBorder(BorderFactory.createCompoundBorder(etchedBorder, comp.getBorder()));

        return comp;
    }

    boolean foundOnce = false;

    int currentRow = 0;

    int matchingRow = 0;

    int traverseRow = 0;

    TreePath lastPath = null;

    /**
     * Assigns the tree field itself, so the listeners below refer to this same tree.
     */
    private JTree buildViewTree() {
        tree = new JTree(buildTreeNodes());
        tree.addTreeSelectionListener(new TreeSelectionListener() {
            public void valueChanged(TreeSelectionEvent event) {
                if (event.getSource() == tree) {

                    // Single selection mode is set below, so this array holds at most one path.
                    TreePath[] paths = tree.getSelectionPaths();
                    if (paths == null) {
                        return;
                    }

                    for (int i = 0; i < paths.length; i++) {
                        // The new lead path is null when the selection was cleared rather than
                        // moved.
                        if (event.getNewLeadSelectionPath() != null) {
                            DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
                            tree.scrollPathToVisible(paths[i]);
                            if (node.getLevel() == 2) {
                                String selectedId = (String) node.getUserObject();
                                String type = (String) ((DefaultMutableTreeNode) node.getParent()).getUserObject();
                                String neType = (String) neTypeMap.get(type);
                                split.setRightComponent(getTheRightPanel(neType, selectedId));
                            }
                        }
                    }
                }
            }
        });

        tree.setCellRenderer(getChineseCellRender());
        // Single selection keeps getLastSelectedPathComponent and the search's one-path comparison
        // in step.
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        tree.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
                if (node.getLevel() == 2) {
                    String selectedId = (String) node.getUserObject();
                    String type = (String) ((DefaultMutableTreeNode) node.getParent()).getUserObject();
                    String neType = (String) neTypeMap.get(type);
                    split.setRightComponent(getTheRightPanel(neType, selectedId));
                }
                // Records the clicked row, or -1 when nothing is selected.
                currentRow = tree.getRowForPath(tree.getSelectionModel().getSelectionPath());

            }
        });

        tree.expandRow(0);
        tree.putClientProperty("JTree.lineStyle", "Angled");
        // Expanding the root shows the type nodes; selecting the root, a level 0 node, leaves the
        // right pane as built and keeps the listener away from split, which is still unassigned
        // while the constructor builds this panel.
        tree.setSelectionRow(0);
        return tree;
    }

    private DefaultMutableTreeNode buildTreeNodes() {

        // Create the nodes.

        String gbString = getString("AlarmKnowledgeBase");
        rootNode = new DefaultMutableTreeNode(gbString);
        DefaultMutableTreeNode viewNode = null;
        DefaultMutableTreeNode viewSubNode = null;
        // Each entry is a Properties with name and displayName; Hashtable rejects null keys and
        // values, so an entry lacking either throws NullPointerException.
        Vector neTypVec = FMClientUtil.getMoAPI().getAllTroubleShootTypes();
        List neDisTypeList = new ArrayList();
        neTypeMap = new Hashtable();
        for (int i = 0; i < neTypVec.size(); i++) {
            Properties prop = (Properties) neTypVec.get(i);
            String typeName = prop.getProperty("name");
            String displayName = prop.getProperty("displayName");
            // A repeated display name overwrites its map entry but stays twice in the list, giving
            // two type nodes that both map to the last type name.
            neTypeMap.put(displayName, typeName);
            // collect the display names first so they can be sorted before turning them into nodes
            neDisTypeList.add(displayName);
        }

        try {
            // Natural String order, case-sensitive, so "Zeta" sorts before "alpha".
            Collections.sort(neDisTypeList);
        } catch (Exception e) {
            System.out.println("Exception while sorting Alarm Id list(AlarmKnowledgeBase.java) : " + e);
        }

        ArrayList sortedArrayList = new ArrayList();
        Iterator iterNeTypeDis = neDisTypeList.iterator();
        while (iterNeTypeDis.hasNext()) {
            String neTypeDis = (String) iterNeTypeDis.next();
            viewNode = new DefaultMutableTreeNode(neTypeDis);
            rootNode.add(viewNode);

            // Now add second level leaves (TroubleShoots)
            sortedArrayList.clear();
            // The troubleshoots are fetched by type name, looked up from the display name being
            // added.
            Vector troubleShootVect = FMClientUtil.getAllNETroubleShoots((String) neTypeMap.get(neTypeDis));
            for (int j = 0; j < troubleShootVect.size(); j++) {
                TroubleShoot ts = (TroubleShoot) troubleShootVect.get(j);
                sortedArrayList.add(ts.getAlarmDisplayId());
            }
            // The vector is emptied and refilled with the sorted display id strings; if the sort
            // throws, it stays empty and that type gets no leaves.
            troubleShootVect.clear();
            try {
                Collections.sort(sortedArrayList);
                Iterator iter = sortedArrayList.iterator();
                while (iter.hasNext()) {
                    troubleShootVect.add(iter.next());
                }
            } catch (Exception e) {
                System.out.println("Exception while sorting Alarm Id list(AlarmKnowledgeBase.java) : " + e);
            }

            for (int j = 0; j < troubleShootVect.size(); j++) {
                viewSubNode = new DefaultMutableTreeNode(troubleShootVect.get(j));
                viewNode.add(viewSubNode);
            }
        }
        try {
            return rootNode;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Creates one renderer lazily and reuses it for every cell.
     */
    private DefaultTreeCellRenderer getChineseCellRender() {
        if (cellRenderer == null) {
            cellRenderer = new ChineseCellRender();
        }
        return cellRenderer;
    }

    class ChineseCellRender extends DefaultTreeCellRenderer {
        public ChineseCellRender() {
        }

        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
            Component component = super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
            if (value != null) {
                // Every node in this tree holds a String user object, set in buildTreeNodes.
                Object nodeInfo = ((DefaultMutableTreeNode) (value)).getUserObject();
                String chnValue = null;

                // Alarm leaves get the flange icon and type nodes a folder icon; the root keeps
                // the default icon chosen by the superclass.
                if (((DefaultMutableTreeNode) value).getLevel() == 2) {
                    setIcon(FMClientUtil.getImageIcon("flange.gif"));
                } else if (((DefaultMutableTreeNode) value).getLevel() == 1) {
                    setIcon(MetalIconFactory.getTreeFolderIcon());
                }

                // chnValue is still null at this point, so the label is always the node's user
                // object cast to String.
                if (chnValue == null) {
                    chnValue = (String) nodeInfo;
                }

                ((JLabel) component).setText(chnValue);
            }
            return component;
        }
    }

    public String getString(String key) {
        return FMClientUtil.getString(key);
    }

    /**
     * Linear scan that stops at the first hit; empty text gives false.
     */
    public boolean stringContains(String text, char target) {

        int strLength = text.length();

        boolean contains = false;
        for (int i = 0; i < strLength; i++) {
            char c = text.charAt(i);
            if (c == target) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    /**
     * Inserts a dot before each target character: with '*', "A*B" becomes "A.*B"; other characters
     * are copied unchanged.
     */
    public String replaceStringWith(String text, char target) {
        int strLength = text.length();
        StringBuffer strBfr = new StringBuffer();
        for (int i = 0; i < strLength; i++) {
            char c = text.charAt(i);
            if (c == target) {
                strBfr.append(".");
                strBfr.append(c);
            } else {
                strBfr.append(c);
            }
        }
        return strBfr.toString();
    }

    /**
     * Flattens the tree from its model root; with root, types A(a1, a2) and B(b1) the result is
     * root, A, a1, a2, B, b1.
     */
    public TreePath[] getPaths(JTree tree, boolean expanded) {
        TreeNode root = (TreeNode) tree.getModel().getRoot();
        List list = new ArrayList();
        getPaths(tree, new TreePath(root), expanded, list);
        return (TreePath[]) list.toArray(new TreePath[list.size()]);
    }

    public void getPaths(JTree tree, TreePath parent, boolean expanded, List list) {
        // With expanded set, a hidden path and its whole subtree are skipped; with false every
        // node is added.
        if (expanded && !tree.isVisible(parent)) {
            return;
        }
        list.add(parent);
        TreeNode node = (TreeNode) parent.getLastPathComponent();
        // Recurses into the children in model order, so each parent comes before its descendants
        // in the list.
        if (node.getChildCount() >= 0) {
            for (Enumeration e = node.children(); e.hasMoreElements();) {
                TreeNode n = (TreeNode) e.nextElement();
                TreePath path = parent.pathByAddingChild(n);
                getPaths(tree, path, expanded, list);
            }
        }
    }
}
