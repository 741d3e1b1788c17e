/*
 * Swing tree node that holds exactly one DataSource and always acts as a leaf: it refuses
 * children, rejects any other user object with a RuntimeException, uses the data source's name as
 * its label, and offers no popup menu.
 */
package com.fenterix.inms.upm.client.common;

import com.fenterix.inms.upm.client.util.UTPMDefaultTreeNode;
import com.fenterix.inms.upm.common.datasource.DataSource;

import javax.swing.JPopupMenu;

public class DataSourceTreeNode extends UTPMDefaultTreeNode
{
    private static final long serialVersionUID = 8928105389770518176L;

    public DataSourceTreeNode(DataSource o)
    {
        super("DataSource_Node");
        setUserObject(o);
    }


    /**
     * @see javax.swing.tree.DefaultMutableTreeNode#setAllowsChildren(boolean)
     */
    public void setAllowsChildren(boolean allows)
    {
        if(allows == true)
        {
            // A request to allow children is turned into false, so no caller can make this node
            // accept children.
            super.setAllowsChildren(false);
        }
        else
        {
            super.setAllowsChildren(allows);
        }
    }


    /**
     * @see javax.swing.tree.DefaultMutableTreeNode#isLeaf()
     */
    public boolean isLeaf()
    {
        return true;
    }

    /**
     * @see javax.swing.tree.DefaultMutableTreeNode#getAllowsChildren()
     */
    public boolean getAllowsChildren()
    {
        return false;
    }

    /**
     * @see javax.swing.tree.DefaultMutableTreeNode#setUserObject(java.lang.Object)
     */
    public void setUserObject(Object obj)
    {
        // The constructor also goes through this check, so a null DataSource fails instanceof and
        // throws.
        if(obj instanceof DataSource)
            super.setUserObject(obj);
        else
        {
            throw new RuntimeException("Error! DataSource tree not can only support class DataSource  class!");
        }
    }

    public String toString()
    {
        // This cast holds because setUserObject only ever stores a DataSource.
        DataSource dataSource = (DataSource)getUserObject();
        return dataSource.getName();
    }

    @Override
    public JPopupMenu getPopupMenu()
    {
        return null;
    }
}
