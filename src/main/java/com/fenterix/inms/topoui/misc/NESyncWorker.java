/*
 * Sends a list of NE names to the server's ExTopoAPI.syncNE on a SwingWorker thread while a
 * StdWorkerDialog waits over the main frame, and installNE is the same call with the install
 * action. When the job ends, the worker's user object is closed if it is a StdWorkerDialog, and
 * the result becomes at most one error message. A String result, which is an exception's text, is
 * shown as it is. A non-empty Vector is joined one element per line. Any other result shows
 * nothing.
 */
package com.fenterix.inms.topoui.misc;

import com.fenterix.common.topo.api.ExTopoAPI;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.SwingWorker;

import java.util.Vector;

/**
 * Asks the server to synchronize NEs with the devices, or to install planned NEs, while a wait
 * dialog is shown; the failures the server reports (one text each) are shown afterwards.
 */
public class NESyncWorker {

    public NESyncWorker() {
    }

    public void installNE(Vector neNames) {
        syncNE(neNames, ExTopoAPI.ACTION_INSTALLNE);
    }

    /**
     * action is ExTopoAPI.ACTION_SYNCNE or ACTION_INSTALLNE.
     */
    public void syncNE(final Vector neNames, final String action) {
        // A null or empty list returns before any dialog is built or the server is called.
        if (neNames == null || neNames.isEmpty()) {
            return;
        }
        SwingWorker job = new SwingWorker() {
            public Object construct() {
                try {
                    return ClientEnv.instance().getAPIProxy().getExTopoAPI()
                        .syncNE(Main.getInstance().getClientID(), action, neNames);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // An exception without a message falls back to toString, so finished() still
                    // gets a String and shows an error.
                    return ex.getMessage() != null ? ex.getMessage() : ex.toString();
                }
            }

            public void finished() {
                super.finished();
                if (getUserObject() instanceof StdWorkerDialog) {
                    ((StdWorkerDialog) getUserObject()).close();
                }
                Object result = get();
                String message = null;
                if (result instanceof String) {
                    message = (String) result;
                } else if (result instanceof Vector && !((Vector) result).isEmpty()) {
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < ((Vector) result).size(); i++) {
                        sb.append(((Vector) result).elementAt(i)).append('\n');
                    }
                    message = sb.toString();
                }
                if (message != null) {
                    SwingCommon.showErrorMessage(Main.getInstance().getMainFrame(), message);
                }
            }
        };
        new StdWorkerDialog(Main.getInstance().getMainFrame(), job, TextResourceAPI.getString("title_waiting"),
            TextResourceAPI.getString("message_syncing_nes"), true, 0);
    }
}
