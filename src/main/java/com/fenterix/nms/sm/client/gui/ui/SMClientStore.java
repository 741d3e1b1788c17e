/*
 * Holds client-wide GUI state in one lazily created instance: named panels, the main frame, role
 * and MOD lists, a super-user flag and a lazily built MOD panel. getPriviegeTree asks
 * PrivilegeManagementClient for privilege groups and their mappings and turns them into a
 * CheckTreeNode tree. It uses createPrivilegeTree to nest mapped privileges and
 * removePrivilegesExistInMap to keep them from also being added as flat leaves. getMODPanel reads
 * an implementation class name from ClientMgrClient, instantiates it by reflection and caches the
 * panel it supplies, passing whatever frame setMainFrame stored before that first call, possibly
 * null. destory drops the instance so the next getInstance starts with empty state.
 */
package com.fenterix.nms.sm.client.gui.ui;

import com.fenterix.nms.securitydb.Privilege;
import com.fenterix.nms.securitydb.PrivilegeGroup;
import com.fenterix.nms.securitydb.PrivilegeMapping;
import com.fenterix.nms.securitydb.util.SMConstant;
import com.fenterix.nms.sm.client.api.ClientMgrClient;
import com.fenterix.nms.sm.client.api.PrivilegeManagementClient;
import com.fenterix.nms.sm.client.gui.MgProperties;
import com.fenterix.nms.sm.client.gui.ui.base.BaseTablePanel;
import com.fenterix.nms.sm.client.gui.ui.panel.MODBaseTablePanel;
import com.fenterix.nms.sm.client.gui.ui.panel.UIMODTableInf;
import com.fenterix.nms.sm.client.gui.ui.tree.CheckTreeNode;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.tree.TreeNode;

public class SMClientStore implements SMConstant
{
    private static SMClientStore ourInstance;
    /**
     * Panels registered through putPanel, keyed by name; the table is created on the first put.
     */
    Hashtable ftbPanel = null;
    JFrame fMainFrame = null;
    List fRoleList = null;
    List fModList = null;
    TreeNode fPrivilegeTreeNode = null;
    MODBaseTablePanel modTablePanel = null;
    private boolean m_isSuperUser;

    /**
     * Synchronized so concurrent first calls cannot create two instances; after destory the next
     * call builds a new, empty store.
     */
    public static synchronized SMClientStore getInstance()
    {

        if (ourInstance == null)
        {
            ourInstance = new SMClientStore();
        }

        return ourInstance;
    }

    private SMClientStore()
    {

    }

    /**
     * A second put with the same name replaces the earlier panel.
     */
    public void putPanel(String name, JPanel panel)
    {
        if (ftbPanel == null)
        {
            ftbPanel = new Hashtable(5);
        }
        ftbPanel.put(name, panel);
    }

    /**
     * An unknown name, or no registered panels at all, yields a fresh empty BaseTablePanel that is
     * not stored, so each such call returns a different object.
     */
    public JPanel getPanel(String name)
    {
        if (ftbPanel == null)
        {
            return new BaseTablePanel();
        }

        return (ftbPanel.get(name) == null) ? new BaseTablePanel()
                : (JPanel) ftbPanel.get(name);
    }

    public JFrame getMainFrame()
    {
        return
                fMainFrame;
    }

    public void setMainFrame(JFrame aMainFrame)
    {
        fMainFrame = aMainFrame;
    }

    /**
     * Never returns null: a missing list, including one cleared by setRoleList(null), is replaced
     * with an empty ArrayList that later calls share.
     */
    public List getRoleList()
    {
        if (fRoleList == null)
        {
            fRoleList = new ArrayList();
        }
        return
                fRoleList;
    }

    public void setRoleList(List aRoleList)
    {
        fRoleList = aRoleList;
    }

    /**
     * Clears only the static reference; code still holding the old instance keeps using it.
     */
    public static void destory()
    {
        ourInstance = null;
    }

    /**
     * Same lazy empty-list rule as getRoleList.
     */
    public List getModList()
    {
        if (fModList == null)
        {
            fModList = new ArrayList();
        }
        return
                fModList;
    }

    public void setModList(List aModList)
    {
        fModList = aModList;
    }

    /**
     * Returns null if fetching groups or a mapping fails with RemoteException or SQLException; a
     * null owned_privs leaves every flat leaf unselected.
     */
    public CheckTreeNode getPriviegeTree(List owned_privs)
    {
        // Owned privileges are matched by ID, while mapping nodes are matched to privileges by
        // name.
        List privIDList = new ArrayList();
        if (owned_privs != null)
        {
            Iterator iteratorID = owned_privs.iterator();
            Privilege priv;
            String id;
            while (iteratorID.hasNext())
            {
                priv = (Privilege) iteratorID.next();
                id = priv.getPrivilegeID();
                privIDList.add(id);
            }
        }
        CheckTreeNode rootNode =
                new CheckTreeNode(MgProperties.getResourceString("All Privileges"));
        rootNode.setTreeNodeType("group");
        PrivilegeManagementClient clientApi = new PrivilegeManagementClient();
        try
        {
            List privilegeGroups = clientApi.getPrivilegeGroups();
            if (privilegeGroups != null)
            {
                Iterator iterator = privilegeGroups.iterator();
                while (iterator.hasNext())
                {
                    PrivilegeGroup privilegeGroup = (PrivilegeGroup) iterator.next();
                    Properties prop = new Properties();
                    prop.setProperty("name", privilegeGroup.getName());
                    prop.setProperty("displayName", privilegeGroup.toString());
                    prop.setProperty("type", "group");
                    CheckTreeNode pgNode = new CheckTreeNode(prop);
                    pgNode.setTreeNodeType("group");
                    pgNode.setUserObj(privilegeGroup);
                    // The mapping is looked up by the group's numeric id converted to a string.
                    PrivilegeMapping privilegeMap = clientApi.getPriviegeMapping(Integer.toString(privilegeGroup.getId()));
                    List priviList = privilegeGroup.getPrivilegeList();
                    if (privilegeMap != null)
                    {//Add a mapping tree to CheckTreeNode;
                        //The mapping may not include all privileges of the group,
                        //so after building the mapping tree the privileges it
                        //contains are removed from priviList; the rest are
                        //added below as plain leaves.
                        createPrivilegeTree(privilegeMap, pgNode, priviList);
                        // Removal must come after createPrivilegeTree, because that method finds
                        // privileges in this same list by name; removing first would leave the
                        // mapping tree empty.
                        removePrivilegesExistInMap(privilegeMap, priviList);
                    }
                    boolean hasSelectedChilden = false;
                    // Example: owning only p1 in a group with flat leaves p1 and p2 marks p1
                    // selected, p2 unselected and allsel false, so the group is set unselected for
                    // itself; the group's own state is set only when flat leaves remain.
                    boolean allsel = true;
                    if (priviList != null && priviList.size() != 0)
                    {
                        Iterator priIter = priviList.iterator();
                        while (priIter.hasNext())
                        {
                            Privilege privilege = (Privilege) priIter.next();
                            Properties propChild = new Properties();
                            propChild.setProperty("name", privilege.getName());
                            propChild.setProperty("displayName", privilege.getName());
                            propChild.setProperty("type", "leaf");
                            CheckTreeNode priNode = new CheckTreeNode(propChild);
                            priNode.setTreeNodeType("leaf");
                            priNode.setUserObj(privilege);
                            if (privIDList != null && privIDList.contains(privilege.getPrivilegeID()))
                            {
                                hasSelectedChilden = true;
                                priNode.setSelected(true);
                            }
                            else
                            {
                                priNode.setSelected(false);
                                allsel = false;
                            }
                            pgNode.insert(priNode, pgNode.getChildCount());
                        }

                        //logic to set its own selected status
                        pgNode.setSelected4Self(allsel);

                    }


                    rootNode.insert(pgNode, rootNode.getChildCount());
                }
            }

            //logic to set its own selected status
            int chilen = rootNode.getChildCount();
            // The root is selected only if every group reports isSelected; with no groups allsel
            // stays true.
            boolean allsel = true;
            for (int i = 0; i < chilen; i++)
            {
                CheckTreeNode achild = (CheckTreeNode) rootNode.getChildAt(i);
                if (!achild.isSelected())
                {
                    allsel = false;
                    break;
                }
            }
            rootNode.setSelected4Self(allsel);
            return rootNode;


        }
        catch (RemoteException e)
        {
            // The partly built tree is discarded after the stack trace is printed.
            rootNode = null;
            e.printStackTrace(System.err);
        }
        catch (SQLException e)
        {
            rootNode = null;
            e.printStackTrace(System.err);
        }
        return rootNode;
    }


    static Vector listName = new Vector();

    /**
     * Walks the mapping depth-first and, for each node, removes the first privilege whose name
     * equals the node name.
     */
    private static void removePrivilegesExistInMap(PrivilegeMapping map, List priviList)
    {
        Enumeration children = map.children();
        while (children != null && children.hasMoreElements())
        {
            PrivilegeMapping privligeMap = (PrivilegeMapping) children.nextElement();
            Iterator priIter = priviList.iterator();
            while (priIter.hasNext())
            {
                Privilege privilege = (Privilege) priIter.next();
                if (privilege.getName().equals(privligeMap.getNodeName()))
                {
                    priviList.remove(privilege);
                    // Leaving the loop right after remove avoids calling next() on a list changed
                    // underneath the iterator, which standard lists answer with
                    // ConcurrentModificationException.
                    break;
                }
            }

            removePrivilegesExistInMap(privligeMap, priviList);
        }
    }

    /**
     * Returns at once on a null argument or an empty privilege list, so nothing is nested when the
     * group has no privileges.
     */
    private static void createPrivilegeTree(PrivilegeMapping parent,
                                            CheckTreeNode treeNode, List privileges)
    {

        if (parent == null || treeNode == null || privileges == null
                || privileges.size() == 0)
        {
            return;
        }
        CheckTreeNode parentTreeNode = treeNode;
        Enumeration children = parent.children();
        while (children != null && children.hasMoreElements())
        {
            PrivilegeMapping privligeMap = (PrivilegeMapping) children.nextElement();
            Iterator priIter = privileges.iterator();
            Privilege currentPrivilege = null;
            // There is no break here, so if several privileges share the node's name the last one
            // wins.
            while (priIter.hasNext())
            {
                Privilege privilege = (Privilege) priIter.next();
                if (privilege.getName().equals(privligeMap.getNodeName()))
                {
                    currentPrivilege = privilege;
                }
            }
            // A mapping node with no matching privilege is skipped together with its whole
            // subtree.
            if (currentPrivilege == null)
            {
                continue;
            }
            Properties propChild = new Properties();
            propChild.setProperty("name", currentPrivilege.getName());
            propChild.setProperty("displayName", currentPrivilege.getName());
            propChild.setProperty("type", "leaf");
            CheckTreeNode priNode = new CheckTreeNode(propChild);
            parentTreeNode.insert(priNode, parentTreeNode.getChildCount());

            // Recursing with the new node as parent mirrors each mapping level as one tree level.
            createPrivilegeTree(privligeMap, priNode, privileges);
        }
    }

    /**
     * Built once and cached in modTablePanel; later calls return the same panel without contacting
     * the server.
     */
    public MODBaseTablePanel getMODPanel()
    {
        if (modTablePanel == null)
        {
            ClientMgrClient clientApi = new ClientMgrClient();
            String panelImplClass = null;
            try
            {
                // A failed lookup is printed and leaves panelImplClass null.
                panelImplClass = clientApi.getMODPanelName();
            }
            catch (RemoteException e)
            {
                e.printStackTrace(System.err);
            }
            catch (SQLException e)
            {
                e.printStackTrace(System.err);
            }
            System.out.println("Class name for MOD panel is " + panelImplClass);
            // The named class must implement UIMODTableInf.
            UIMODTableInf modTableInf = (UIMODTableInf) className2Object(panelImplClass);
            modTablePanel = modTableInf.getMODTablePanel(getMainFrame());
        }
        return modTablePanel;
    }

    /**
     * Instantiates through the public no-argument constructor; a null name gives null, and any
     * Throwable from loading or construction is printed and also gives null.
     */
    private static Object className2Object(String clsName)
    {

        if (clsName == null)
        {
            return
                    null;
        }
        Object obj = null;
        try
        {

            obj = Class.forName(clsName).newInstance();

        }
        catch (java.lang.Throwable ex)
        {

            ex.printStackTrace();
        }

        return
                obj;
    }

    /**
     * False until setIsSuperUser is called.
     */
    public boolean isSuperUser()
    {
        return m_isSuperUser;
    }

    public void setIsSuperUser(boolean isSuper)
    {
        m_isSuperUser = isSuper;
    }

}
