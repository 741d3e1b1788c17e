package com.fenterix.ems.fm.client.browser;

import com.fenterix.ems.fm.client.inf.ClientAPI;
import com.fenterix.ems.fm.client.inf.ClientEventAPI;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.inf.UserViewListener;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Tree panel for event views. The views are fetched from the server when the tree is built
 * (AbstractMainPanel adds, deletes and reads them through getClientAPI).
 */
public class EventMainPanel extends AbstractMainPanel
{
    /** Listener of server-side view changes; this page registers none. */
    UserViewListener viewListener = null;
    ClientEventAPI eventapi = null;

    public EventMainPanel()
    {
        // Fetched once. getClientAPI returns this same reference, so every view operation the base
        // panel makes goes through it.
        eventapi = FMClientUtil.getEventAPI();
    }

    protected DefaultMutableTreeNode buildTreeNodes()
    {
        // Fetches the API again instead of reading eventapi, so the tree does not depend on the
        // field.
        return buildViewTree("EventViewTree", FMClientUtil.getEventAPI());
    }

    protected String getRootMulitlanName()
    {
        return FMClientUtil.getString("AllEvents");
    }

    protected String getClientType()
    {
        // The panel's type key is lower case, unlike the module names ClientAPI reports ("Event").
        return "event";
    }

    protected ClientAPI getClientAPI()
    {
        return eventapi;
    }
}
