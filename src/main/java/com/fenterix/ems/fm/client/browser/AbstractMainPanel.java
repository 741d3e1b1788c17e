package com.fenterix.ems.fm.client.browser;

import com.fenterix.ems.fm.client.dialogs.AlarmDetailInfoPanel;
import com.fenterix.ems.fm.client.inf.ClientAPI;
import com.fenterix.ems.fm.client.util.ActionManager;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.view.UserView;

import java.awt.BorderLayout;
import java.beans.PropertyVetoException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JDesktopPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Body of one page of the alarm browser (current alarms, history alarms or events): the tree of
 * the user's views on the left, the open views as internal frames on a desktop on the right, and
 * the details of the selected row below them. Selecting a view in the tree opens it.
 */
public abstract class AbstractMainPanel extends JPanel
{
    /** The views of the user; the root's children are view ids (see buildTreeNodes). */
    protected JTree tree;
    /** Physical and logical views apart (parameter ENABLE_LOGICAL_DOMAIN_CONTROL). */
    protected boolean isSupportLogicalGroupView = false;
    /** The user's view of everything, e.g. "root_all_alarm". */
    protected String sDefaultViewName;
    protected String sDefaultLogicViewName;
    /** Open views: view id -> AbstractInternalFrame. */
    public Hashtable openFrameNames = new Hashtable();

    protected JDesktopPane desktop = new JDesktopPane();
    protected AlarmDetailInfoPanel alarmDetailPane = new AlarmDetailInfoPanel();
    private DefaultTreeCellRenderer cellRender = new DefaultTreeCellRenderer();

    /** The view last selected in any browser page. */
    private static String currentSelectedView = null;

    public AbstractMainPanel()
    {
        super(new BorderLayout());
        // Example: user "root" and client type "alarm" give "root_all_alarm". getClientType and
        // buildTreeNodes run here in the constructor, before a subclass's fields are set.
        sDefaultViewName = FMClientUtil.getUserName() + "_all_" + getClientType();
        sDefaultLogicViewName = FMClientUtil.getUserName() + "_all_logical_" + getClientType();
        // Logical views are on only for the value "true" in any case. A missing value or no alarm
        // API leaves them off.
        String logical = FMClientUtil.getAlarmAPI() == null ? null
            : FMClientUtil.getAlarmAPI().getParameter("ENABLE_LOGICAL_DOMAIN_CONTROL");
        isSupportLogicalGroupView = logical != null && logical.equalsIgnoreCase("true");

        DefaultMutableTreeNode root = buildTreeNodes();
        // With no answer from the server, an empty root still lets the tree and the panel be
        // built.
        if (root == null)
        {
            root = new DefaultMutableTreeNode(getRootMulitlanName(), true);
        }
        tree = new JTree(new DefaultTreeModel(root));
        tree.setCellRenderer(cellRender);
        tree.addTreeSelectionListener(new TreeSelectionListener()
        {
            public void valueChanged(TreeSelectionEvent e)
            {
                String viewId = getSelectedTreeView();
                if (viewId != null)
                {
                    currentSelectedView = viewId;
                    showView(viewId);
                }
                // Runs even when a non-view node is selected, so that the view actions get
                // disabled.
                disableEnableActions();
            }
        });

        JSplitPane right = new JSplitPane(JSplitPane.VERTICAL_SPLIT, desktop, alarmDetailPane);
        // The desktop takes 80% of any extra height and the detail pane 20%.
        right.setResizeWeight(0.8);
        right.setOneTouchExpandable(true);
        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree), right);
        split.setDividerLocation(200);
        split.setOneTouchExpandable(true);
        add(split, BorderLayout.CENTER);
    }

    /** The view id of the selected tree node, or null when no view (a leaf) is selected. */
    private String getSelectedTreeView()
    {
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
        // A root with no children is also a leaf, so isRoot is checked. Only String leaves are
        // views.
        if (node == null || !node.isLeaf() || node.isRoot() || !(node.getUserObject() instanceof String))
        {
            return null;
        }
        return (String) node.getUserObject();
    }

    /** Brings an open view to the front, or opens it. */
    private void showView(String viewId)
    {
        AbstractInternalFrame frame = (AbstractInternalFrame) openFrameNames.get(viewId);
        if (frame == null)
        {
            openView(viewId);
            return;
        }
        // A vetoed selection is ignored. The frame stays in front but unselected.
        frame.toFront();
        try
        {
            frame.setSelected(true);
        }
        catch (PropertyVetoException e)
        {
        }
    }

    /** Opens the view in a new frame; a view already open is closed and opened anew. */
    public void openView(String viewId)
    {
        // Closing first ends the old frame's update registration, and keeps the map at one frame
        // per view id.
        closeFrame(viewId);
        final AbstractInternalFrame frame =
            new AbstractInternalFrame(getClientType(), viewId, alarmDetailPane);
        frame.addInternalFrameListener(new InternalFrameAdapter()
        {
            public void internalFrameActivated(InternalFrameEvent e)
            {
                currentSelectedView = frame.getViewId();
                disableEnableActions();
            }

            public void internalFrameClosed(InternalFrameEvent e)
            {
                // closeFrame removes the entry before disposing, and a reopened view maps to a new
                // frame. This check keeps a late close event from removing the new frame or
                // unregistering twice.
                if (openFrameNames.get(frame.getViewId()) == frame)
                {
                    openFrameNames.remove(frame.getViewId());
                    frame.getNmsClientPanel().unRegisterForUpdates(true);
                }
                disableEnableActions();
            }
        });
        // Put in the map before it is selected, so showView finds it from then on.
        openFrameNames.put(viewId, frame);
        desktop.add(frame);
        frame.setVisible(true);
        try
        {
            frame.setMaximum(true);
            frame.setSelected(true);
        }
        catch (PropertyVetoException e)
        {
        }
        currentSelectedView = viewId;
    }

    /** Opens the user's view of everything and selects it in the tree. */
    public void openDefaultView()
    {
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
        for (Enumeration e = root.depthFirstEnumeration(); e.hasMoreElements();)
        {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
            // Selecting the node fires the tree listener, which opens the view. The view is opened
            // directly only when no node has that name.
            if (node.isLeaf() && sDefaultViewName.equals(node.getUserObject()))
            {
                tree.setSelectionPath(new TreePath(node.getPath()));
                return;
            }
        }
        openView(sDefaultViewName);
    }

    /** Closes the frame of this view, if it is open. */
    public void closeFrame(String viewId)
    {
        AbstractInternalFrame frame = (AbstractInternalFrame) openFrameNames.remove(viewId);
        if (frame != null)
        {
            frame.getNmsClientPanel().unRegisterForUpdates(true);
            frame.dispose();
        }
    }

    /** The open view in front, or null. */
    AbstractInternalFrame getSelectedFrame()
    {
        return (AbstractInternalFrame) desktop.getSelectedFrame();
    }

    JDesktopPane getDesktopPane()
    {
        return desktop;
    }

    /** The view id selected in the tree, or null. */
    String getSelectedView()
    {
        return getSelectedTreeView();
    }

    /** Adds a view node under the root (or the physical/logical root) and selects it. */
    void addTreeView(String viewId, int viewType)
    {
        DefaultTreeModel model = (DefaultTreeModel) tree.getModel();
        DefaultMutableTreeNode parent = (DefaultMutableTreeNode) model.getRoot();
        // The tree counts as split into physical and logical roots only with exactly two children,
        // the first not a leaf. viewType 0 goes under the first root, any other type under the
        // second. Otherwise the view goes under the root.
        if (isSupportLogicalGroupView && parent.getChildCount() == 2 && !parent.getChildAt(0).isLeaf())
        {
            parent = (DefaultMutableTreeNode) parent.getChildAt(viewType == 0 ? 0 : 1);
        }
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(viewId);
        model.insertNodeInto(node, parent, parent.getChildCount());
        // Selecting the new node opens its view through the tree listener.
        tree.setSelectionPath(new TreePath(node.getPath()));
    }

    /** Removes the node of this view from the tree. */
    void removeTreeView(String viewId)
    {
        DefaultTreeModel model = (DefaultTreeModel) tree.getModel();
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) model.getRoot();
        for (Enumeration e = root.depthFirstEnumeration(); e.hasMoreElements();)
        {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
            // Only the first matching leaf is removed. The root is skipped because an empty root
            // is a leaf.
            if (node != root && node.isLeaf() && viewId.equals(node.getUserObject()))
            {
                model.removeNodeFromParent(node);
                return;
            }
        }
    }

    /**
     * Enables the view actions when a view is selected in the tree (the user's view of everything
     * cannot be deleted), and the row actions as the selected rows of the view in front allow.
     */
    public void disableEnableActions()
    {
        String viewId = getSelectedTreeView();
        try
        {
            // The default view is compared ignoring case. An IllegalArgumentException from the
            // action lookup skips the remaining view actions but not the row actions.
            ActionManager.get("deleteActiveView").setEnabled(viewId != null
                && !viewId.equalsIgnoreCase(sDefaultViewName));
            ActionManager.get("displayViewProperties").setEnabled(viewId != null);
        }
        catch (IllegalArgumentException e)
        {
        }
        AbstractInternalFrame frame = getSelectedFrame();
        if (frame != null && frame.getNmsClientPanel().clientTable != null)
        {
            frame.getNmsClientPanel().clientTable.enableDisableMenuItems();
        }
    }

    /** Closes every open view and ends their updates. */
    public void doExit()
    {
        // The ids are copied because closeFrame removes them from the map during the loop.
        Vector ids = new Vector(openFrameNames.keySet());
        for (int i = 0; i < ids.size(); i++)
        {
            closeFrame((String) ids.elementAt(i));
        }
    }

    /** The view in front of the browser page used last. */
    public static String getCurrentSelectedView()
    {
        return currentSelectedView;
    }

    protected DefaultTreeCellRenderer getChineseCellRender()
    {
        return cellRender;
    }

    public String getString(String key)
    {
        return FMClientUtil.getString(key);
    }

    /** The tree of the user's views; null when the server cannot be asked. */
    protected abstract DefaultMutableTreeNode buildTreeNodes();

    protected abstract String getRootMulitlanName();

    protected abstract String getClientType();

    protected abstract ClientAPI getClientAPI();

    /**
     * The user's views of the given API under a root of the given text key, the default view
     * first; null if the server call fails. The API is passed in since this runs from the
     * constructor, before a subclass's fields are set.
     */
    protected DefaultMutableTreeNode buildViewTree(String rootKey, ClientAPI api)
    {
        DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode(getString(rootKey), true);
        try
        {
            String[] allviews = api.getAllUserViewNames(0);
            // A failing call, including a null array, ends in the catch and returns null.
            for (int i = 0; i < allviews.length; i++)
            {
                DefaultMutableTreeNode viewNode = new DefaultMutableTreeNode(allviews[i]);
                rootNode.add(viewNode);
                if (allviews[i].equalsIgnoreCase(sDefaultViewName))
                {
                    // insert first detaches the node it was just added as. Example: ["a",
                    // "root_all_alarm", "b"] becomes [root_all_alarm, a, b].
                    rootNode.insert(viewNode, 0);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
        return rootNode;
    }

    public boolean addView(String viewId, int viewType, Properties criteria, String displayFields)
    {
        try
        {
            getClientAPI().addView(viewId, viewType, criteria, new Properties(), displayFields);
        }
        catch (Exception e)
        {
            // Every failure of the server call is reported as an existing view. It returns false
            // and leaves the tree unchanged.
            System.out.println("\"" + viewId + "\"" + " Custom View Already Exists !!!");
            return false;
        }
        addTreeView(viewId, viewType);
        return true;
    }

    public boolean deleteView(String viewId)
    {
        if (!getClientAPI().deleteView(viewId))
        {
            return false;
        }
        // The frame and node go only after the server has deleted the view.
        closeFrame(viewId);
        removeTreeView(viewId);
        return true;
    }

    /** The view of the current user, or null. */
    public UserView getViewProperties(String viewId)
    {
        try
        {
            return getClientAPI().getView(FMClientUtil.getUserName(), viewId);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
}
