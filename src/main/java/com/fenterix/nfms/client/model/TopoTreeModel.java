/*
 * Connects a topology client to a Swing tree. The DefaultTreeModel is built lazily, with a
 * USubMapNode root for the client's root map. The arrTypes filter is handed to that root, and each
 * node passes it on to its children. Changing the filter criteria pushes them to the client and
 * swaps in a new root, because nodes cache their children. setSupportedTypes takes effect only for
 * roots built after it is called.
 */
package com.fenterix.nfms.client.model;

import com.fenterix.nfms.client.ClientCoreException;
import com.fenterix.nfms.client.ITopoClient;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.server.ITopoMapService;
import com.fenterix.nfms.server.filter.TopoFiltCriteria;

import java.rmi.RemoteException;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

public class TopoTreeModel
{

    /**
     * These labels are read from UI resources once, when the class is loaded.
     */
    public final static String      ALL_TYPES = UIRes.getString("all.types");

    public final static String[]    EMPTY_TYPES = {ALL_TYPES};

    public final static String      ALL_VERSIONS = UIRes.getString("all.versions");

    public final static String[]    EMPTY_VERSIONS = {ALL_VERSIONS};

    private final ITopoClient       topoClient;

    private DefaultTreeModel        treeModel;

    /**
     * When null, type lookups go to the remote service and tree nodes show every leaf. When set,
     * these types are returned directly and used to filter leaves.
     */
    private String                  arrTypes[];

    public TopoTreeModel(ITopoClient topoClient)
    {
        super();
        this.topoClient = topoClient;
    }

    public String[] getVersions(String type)
    {
        try
        {
            return topoClient.getTopoMapService().getSupportVersions(type);
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }

        // A RemoteException is printed and swallowed, so callers get a fallback array instead of
        // an error.
        return ITopoMapService.EMPTY_TYPES;
    }

    public String[] getTypes()
    {
        try
        {
            if (arrTypes == null)
            {
                return topoClient.getTopoMapService().getSupportNeIDs();
            }
            else
            {
                return arrTypes;
            }
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }

        // getSupportedTypes does the same lookup but wraps a RemoteException in
        // ClientCoreException instead of returning a fallback.
        return ITopoMapService.EMPTY_VERSIONS;
    }

    public DefaultTreeModel getTreeModel()
    {
        if (treeModel == null)
        {
            // If the root lookup fails, getRoot returns null and the tree model is created with no
            // root.
            this.treeModel = new DefaultTreeModel(getRoot());
        }

        return this.treeModel;
    }

    public void setTopoFilter(TopoFiltCriteria filter)
    {
        this.topoClient.setFiltCriteria(filter);
        
        // reflect this change to the navigation tree
        getTreeModel().setRoot(getRoot());
    }
    
    public ITopoMapService getTopoMapService()
    {
        return this.topoClient.getTopoMapService();
    }
    
    public String[] getSupportedTypes()
    {
        try
        {
            if (arrTypes == null)
            {
                return topoClient.getTopoMapService().getSupportNeIDs();
            }
            else
            {
                return arrTypes;
            }
        }
        catch (RemoteException e)
        {
            throw new ClientCoreException(e);
        }
    }

    private TreeNode getRoot()
    {
        try
        {
            USubMapNode mapNode = new USubMapNode(topoClient,
                                                  topoClient.getRootMap(), arrTypes);
            return mapNode;
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
            return null;
        }
    }

    public void setSupportedTypes(String[] _arrTypes)
    {
        arrTypes = _arrTypes;
    }
}
