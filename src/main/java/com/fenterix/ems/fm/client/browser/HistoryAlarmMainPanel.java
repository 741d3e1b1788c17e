package com.fenterix.ems.fm.client.browser;

import com.fenterix.ems.fm.client.inf.ClientAPI;
import com.fenterix.ems.fm.client.inf.ClientHistoryAlarmAPI;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.inf.UserViewListener;
import com.fenterix.ems.fm.view.UserView;

import java.util.Properties;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Tree panel for history alarm views. The views are fetched from the server when the tree is built;
 * views added or deleted through this panel are put into or taken out of the tree here.
 */
public class HistoryAlarmMainPanel extends AbstractMainPanel
{
    /** Listener of server-side view changes; this page registers none. */
    UserViewListener viewListener = null;
    ClientHistoryAlarmAPI historyapi = null;

    public HistoryAlarmMainPanel()
    {
        historyapi = FMClientUtil.getHistoryAlarmAPI();
    }

    /** The user's views, the default view first; null if the server call fails. */
    protected DefaultMutableTreeNode buildTreeNodes()
    {
        DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode(getString("HistoryAlarmViewTree"), true);
        try
        {
            String[] allviews = FMClientUtil.getHistoryAlarmAPI().getAllUserViewNames(0);
            for (int i = 0; i < allviews.length; i++)
            {
                DefaultMutableTreeNode viewNode = new DefaultMutableTreeNode(allviews[i]);
                rootNode.add(viewNode);
                if (allviews[i].equalsIgnoreCase(sDefaultViewName))
                {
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
            historyapi.addView(viewId, viewType, criteria, new Properties(), displayFields);
        }
        catch (Exception e)
        {
            System.out.println("\"" + viewId + "\"" + " Custom View Already Exists !!!");
            return false;
        }
        addTreeView(viewId, viewType);
        return true;
    }

    public boolean deleteView(String viewId)
    {
        if (!historyapi.deleteView(viewId))
        {
            return false;
        }
        closeFrame(viewId);
        removeTreeView(viewId);
        return true;
    }

    /** The view of the current user, or null. */
    public UserView getViewProperties(String viewId)
    {
        try
        {
            return historyapi.getView(FMClientUtil.getUserName(), viewId);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    protected String getRootMulitlanName()
    {
        return FMClientUtil.getString("AllHistoryAlarms");
    }

    protected String getClientType()
    {
        return "historyalarm";
    }

    protected ClientAPI getClientAPI()
    {
        return historyapi;
    }
}
