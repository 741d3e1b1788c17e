/*
 * A modal dialog that shows NEs as a tree of check boxes and turns the checked nodes into a
 * Properties selection. The constructor takes comma lists from alreadySelected and builds either
 * NE types with their NEs or NE groups with their NEs from Topo2FMClientAPI, checking each node
 * whose name is listed or whose parent is checked. Clicking a row toggles its node. OK runs
 * okBtn_performed, which walks the tree depth first and writes comma lists of names and display
 * names under keys that depend on the node type; showDialog blocks until OK or Cancel and returns
 * which.
 */
package com.fenterix.ems.fm.trap.forward.gui;

import com.fenterix.ems.fm.client.dialogs.CheckNode;
import com.fenterix.ems.fm.client.inf.NETree;
import com.fenterix.ems.fm.client.inf.Topo2FMClientAPI;
import com.fenterix.ems.fm.client.util.FMClientUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * The dialog in which NEs (type "source", under their groups), NE groups or NE types (type
 * "neType") are checked for a criterion. The NEs, groups and types come from the topology client
 * (Topo2FMClientAPI). Checking a node checks everything under it; the root is "All".
 */
public class NETreeImpl extends JDialog implements NETree
{
    /**
     * A null type is treated as "source"; only "neType", in any case, gives a tree of NE types.
     */
    private String type;
    /**
     * Earlier choices, as comma lists under "neType", "source" and "neGroup", used only to
     * pre-check nodes.
     */
    private Properties alreadySelected;
    private CheckNode root = new CheckNode(FMClientUtil.getString("All"));
    private JTree tree = new JTree(new DefaultTreeModel(root));
    /**
     * Replaced on each OK; Cancel leaves the previous result, which is empty until OK has been
     * pressed once.
     */
    private Properties selectedValues = new Properties();
    /**
     * Stays CANCEL_OPTION if the dialog is closed without either button.
     */
    private int option = JOptionPane.CANCEL_OPTION;

    public NETreeImpl(Dialog owner, String title, Properties alreadySelected, String type)
    {
        // The last argument makes the dialog modal, which showDialog relies on to block.
        super(owner, FMClientUtil.getString(title), true);
        this.type = type == null ? "source" : type;
        this.alreadySelected = alreadySelected == null ? new Properties() : alreadySelected;

        tree.setCellRenderer(new CheckRenderer());
        tree.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                // Clicks outside any row give no path and are ignored.
                TreePath path = tree.getPathForLocation(e.getX(), e.getY());
                if (path != null && path.getLastPathComponent() instanceof CheckNode)
                {
                    CheckNode node = (CheckNode) path.getLastPathComponent();
                    node.setSelected(!node.isSelected());
                    tree.repaint();
                }
            }
        });
        if (this.type.equalsIgnoreCase("neType"))
        {
            getNEsByNEType(root, tokens(this.alreadySelected.getProperty("neType")));
        }
        else
        {
            Vector selected = tokens(this.alreadySelected.getProperty("source"));
            // NE names and group names share one list, since node() looks up any node's name in
            // it.
            selected.addAll(tokens(this.alreadySelected.getProperty("neGroup")));
            getNEsByGrpType(root, selected);
        }
        // Expands the root so the first level shows.
        tree.expandRow(0);

        JButton ok = new JButton(FMClientUtil.getString("OK"));
        ok.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // The selection is collected before the dialog is hidden, so it is ready when
                // showDialog returns.
                okBtn_performed();
                option = JOptionPane.OK_OPTION;
                setVisible(false);
            }
        });
        JButton cancel = new JButton(FMClientUtil.getString("Cancel"));
        cancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                option = JOptionPane.CANCEL_OPTION;
                setVisible(false);
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().setLayout(new BorderLayout());
        JScrollPane scroll = new JScrollPane(tree);
        scroll.setPreferredSize(new Dimension(300, 350));
        getContentPane().add(scroll, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(owner);
    }

    /**
     * Splits a comma list and trims each name; null gives an empty vector, and StringTokenizer
     * skips empty tokens, so "a,,b " gives [a, b].
     */
    private static Vector tokens(String list)
    {
        Vector v = new Vector();
        if (list != null)
        {
            StringTokenizer st = new StringTokenizer(list, ",");
            while (st.hasMoreTokens())
            {
                v.add(st.nextToken().trim());
            }
        }
        return v;
    }

    /**
     * A list holding "All" checks every node, which is how a checked group or type checks all its
     * NEs when the tree is built.
     */
    private static CheckNode node(String name, String displayName, String nodeType, Vector selected)
    {
        Properties p = new Properties();
        p.setProperty("name", name);
        // With no display name the node shows its name.
        p.setProperty("displayName", displayName == null ? name : displayName);
        p.setProperty("type", nodeType);
        CheckNode n = new CheckNode(p);
        n.setSelected(selected.contains(name) || selected.contains("All"), false);
        return n;
    }

    private Topo2FMClientAPI topo()
    {
        return FMClientUtil.getMoAPI();
    }

    public int showDialog()
    {
        setVisible(true);
        return option;
    }

    public Properties getSelectedValues()
    {
        return selectedValues;
    }

    public String getSelectedValue()
    {
        // Prefers the NE type list, then the NE list, then the group list; a missing or empty
        // value reads as "All".
        String key = selectedValues.containsKey("neType") ? "neType"
            : selectedValues.containsKey("source") ? "source" : "neGroup";
        String value = selectedValues.getProperty(key);
        return value == null || value.length() == 0 ? "All" : value;
    }

    public JTree getCurrentNETypeTree()
    {
        return tree;
    }

    public DefaultMutableTreeNode getRootNode()
    {
        return root;
    }

    /**
     * reload tells the tree its model changed, so the removed nodes vanish from view.
     */
    public void clear()
    {
        root.removeAllChildren();
        ((DefaultTreeModel) tree.getModel()).reload();
    }

    public void getNEsByGrpType(DefaultMutableTreeNode parent, Vector selected)
    {
        // the NEs under the map groups that hold them (getAllNeNameByGroupName reads a map's
        // symbols, so it takes a group's map name, not a group type)
        Vector groups = topo() == null ? null : topo().getAllNeGroups();
        // A null API or a null group list leaves the tree empty, without error.
        for (int i = 0; groups != null && i < groups.size(); i++)
        {
            Properties g = (Properties) groups.elementAt(i);
            CheckNode groupNode = node(g.getProperty("name"), g.getProperty("displayName"), "NEGROUP", selected);
            Vector nes = topo().getAllNeNameByGroupName(g.getProperty("name"));
            // Maps NE names to display names; an NE it doesn't list shows its own name.
            Properties names = topo().getAllNEInformation();
            for (int k = 0; nes != null && k < nes.size(); k++)
            {
                String ne = String.valueOf(nes.elementAt(k));
                // trap forwarding's rules name an NE by its address, which TrapForwardFilter
                // compares with the trap's source
                Properties p = getOwner() instanceof ForwardFilterModifyDialog ? topo().getNeProperties(ne) : null;
                groupNode.add(node(p == null ? ne : p.getProperty("ipAddress", ne), names == null ? ne : names.getProperty(ne, ne), "NE",
                    groupNode.isSelected() ? all() : selected));
            }
            parent.add(groupNode);
        }
        ((DefaultTreeModel) tree.getModel()).reload();
    }

    /**
     * Builds groups only, with no NEs under them.
     */
    public void getNEGroups(DefaultMutableTreeNode parent, Vector selected)
    {
        Vector groups = topo() == null ? null : topo().getAllNeGroups();
        for (int i = 0; groups != null && i < groups.size(); i++)
        {
            Properties g = (Properties) groups.elementAt(i);
            parent.add(node(g.getProperty("name"), g.getProperty("displayName"), "NEGROUP", selected));
        }
        ((DefaultTreeModel) tree.getModel()).reload();
    }

    public void getNEsByNEType(DefaultMutableTreeNode parent, Vector selected)
    {
        Vector types = topo() == null ? null : topo().getAllNETypes();
        for (int i = 0; types != null && i < types.size(); i++)
        {
            Properties t = (Properties) types.elementAt(i);
            String name = t.getProperty("name");
            CheckNode typeNode = node(name, t.getProperty("displayName"), "NETYPE", selected);
            // NE entries here are Properties with their own name and displayName, unlike the group
            // tree's plain names.
            Vector nes = topo().getNEByType(name);
            for (int k = 0; nes != null && k < nes.size(); k++)
            {
                Properties ne = (Properties) nes.elementAt(k);
                typeNode.add(node(ne.getProperty("name"), ne.getProperty("displayName"), "NE",
                    typeNode.isSelected() ? all() : selected));
            }
            parent.add(typeNode);
        }
        ((DefaultTreeModel) tree.getModel()).reload();
    }

    /**
     * The one-element list that node() reads as "check this node".
     */
    private static Vector all()
    {
        Vector v = new Vector();
        v.add("All");
        return v;
    }

    /**
     * Takes the checked nodes as the selection: with "neType", or a tree of NE types
     * (getNEsByNEType, as the statistics by NE type compare types), the checked NE types ("neType",
     * "neTypeLable"); otherwise the checked NEs ("source", "source_displayName") and NE groups
     * ("neGroup", "neGroup_displayName"). A checked root, or nothing checked, gives "All".
     */
    public void okBtn_performed()
    {
        selectedValues = new Properties();
        // Also takes the NE type branch when the tree was built by getNEsByNEType while the type
        // is something else, detected by the type of root's first child.
        if (type.equalsIgnoreCase("neType")
            || (root.getChildCount() > 0 && "NETYPE".equals(((CheckNode) root.getFirstChild()).getType())))
        {
            collect("neType", "neTypeLable", "NETYPE", true);
        }
        else
        {
            // The NE list falls back to "All" only when no group is checked either; with a group
            // checked, only the checked NEs are listed.
            collect("source", "source_displayName", "NE", selectedCount("NEGROUP") == 0);
            // Groups never fall back to "All" on their own, so with none checked there is no
            // "neGroup" entry.
            collect("neGroup", "neGroup_displayName", "NEGROUP", false);
        }
    }

    private int selectedCount(String nodeType)
    {
        int count = 0;
        // Counts checked nodes of one type, leaving out the root.
        for (Enumeration e = root.depthFirstEnumeration(); e.hasMoreElements();)
        {
            CheckNode n = (CheckNode) e.nextElement();
            if (n != root && n.isSelected() && nodeType.equals(n.getType()))
            {
                count++;
            }
        }
        return count;
    }

    /** Nothing checked gives "All" when allWhenEmpty (no restriction), else no entry. */
    private void collect(String key, String displayKey, String nodeType, boolean allWhenEmpty)
    {
        StringBuffer names = new StringBuffer();
        StringBuffer displayNames = new StringBuffer();
        // A checked root gives "All" for every key, whatever is checked below it.
        if (root.isSelected() || (allWhenEmpty && selectedCount(nodeType) == 0))
        {
            names.append("All");
            displayNames.append(FMClientUtil.getString("All"));
        }
        else
        {
            // Depth first, so an NE listed under two groups is met twice.
            for (Enumeration e = root.depthFirstEnumeration(); e.hasMoreElements();)
            {
                CheckNode n = (CheckNode) e.nextElement();
                if (n != root && n.isSelected() && nodeType.equals(n.getType())
                    && ("," + names).indexOf("," + n.getUserObject() + ",") < 0)
                {
                    names.append(n.getUserObject()).append(',');
                    displayNames.append(n.displayName).append(',');
                }
            }
            if (names.length() > 0)
            {
                // Drops the trailing comma from both lists, which stay in step item for item.
                names.setLength(names.length() - 1);
                displayNames.setLength(displayNames.length() - 1);
            }
        }
        // An empty result sets neither key, so the key is absent rather than empty.
        if (names.length() > 0)
        {
            selectedValues.setProperty(key, names.toString());
            selectedValues.setProperty(displayKey, displayNames.toString());
        }
    }

    /** A check box with the node's display name. */
    private static class CheckRenderer extends JCheckBox implements TreeCellRenderer
    {
        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
            boolean expanded, boolean leaf, int row, boolean hasFocus)
        {
            CheckNode n = (CheckNode) value;
            setText(n.displayName);
            setSelected(n.isSelected());
            // Not opaque, so the tree's background shows behind each row.
            setOpaque(false);
            return this;
        }
    }
}
