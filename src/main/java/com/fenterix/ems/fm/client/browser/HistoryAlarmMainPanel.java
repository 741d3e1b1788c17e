package com.fenterix.ems.fm.client.browser;

import com.fenterix.ems.fm.client.inf.ClientAPI;
import com.fenterix.ems.fm.client.inf.ClientHistoryAlarmAPI;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.inf.UserViewListener;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Tree panel for history alarm views. The views are fetched from the server when the tree is built
 * (AbstractMainPanel adds, deletes and reads them through getClientAPI).
 */
public class HistoryAlarmMainPanel extends AbstractMainPanel
{
    /** Listener of server-side view changes; this page registers none. */
    UserViewListener viewListener = null;
    ClientHistoryAlarmAPI historyapi = null;

    public HistoryAlarmMainPanel()
    {
        // Fetched once. getClientAPI returns this same reference, so adding, deleting and reading
        // views all use it.
        historyapi = FMClientUtil.getHistoryAlarmAPI();
    }

    protected DefaultMutableTreeNode buildTreeNodes()
    {
        // Fetches the API again instead of reading historyapi, so building the tree does not
        // depend on that field.
        return buildViewTree("HistoryAlarmViewTree", FMClientUtil.getHistoryAlarmAPI());
    }

    protected String getRootMulitlanName()
    {
        return FMClientUtil.getString("AllHistoryAlarms");
    }

    protected String getClientType()
    {
        // The panel's type key is lower case, unlike the module names ClientAPI reports
        // ("HistoryAlarm").
        return "historyalarm";
    }

    protected ClientAPI getClientAPI()
    {
        return historyapi;
    }
}
