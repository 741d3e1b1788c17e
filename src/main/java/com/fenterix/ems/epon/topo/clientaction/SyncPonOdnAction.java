/*
 * Menu action that does its work in a SwingWorker shown under a wait dialog, and that gates access
 * by privilege. performAction builds the worker and hands it to a StdWorkerDialog, and the
 * worker's finished() closes that dialog. judgeStatus returns 3 for a "__pon__" target group, as
 * the splitter-link action does. hasPrivilege lets root or a null pid through and otherwise needs
 * one of the pids in the user's privilege list.
 */
package com.fenterix.ems.epon.topo.clientaction;

import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.inms.topoui.v2.MenuItemAction;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.SwingWorker;

import java.util.StringTokenizer;
import java.util.Vector;

public class SyncPonOdnAction extends MenuItemAction {

    public void performAction() {
        SwingWorker job = new SwingWorker() {
            public Object construct() {
                // Takes the dialog from the worker's user object once, so finished() has it to
                // close.
                if (waitDialog == null)
                    waitDialog = (StdWorkerDialog) this.getUserObject();
                try {
                    // A first symbol that is not a USubMap throws ClassCastException, which the
                    // catch below prints.
                    USubMap targetSubmap = (USubMap)selection.getFirstSymbol();

                } catch (Exception e) {
                    e.printStackTrace();

                }

                return null;
            }

            public void finished() {
                super.finished();
                waitDialog.close();
            }

            private StdWorkerDialog waitDialog = null;
        };

        new StdWorkerDialog(Main.getInstance().getMainFrame(), job,TextResourceAPI.getString("title_waiting"), getString("Refresh_PON_wait"), true, true,0);

        
    }

    
    /**
     * Returns the key unchanged, so the wait text is the literal "Refresh_PON_wait".
     */
    private static String getString(String key) {
        return key;
    }


    public int judgeStatus() {
        USubMap subMap = selection.getActiveDesktopItem().getTargetGroup();
        if(subMap.getObjType().equalsIgnoreCase("__pon__")){
            return 3;
        }
        return super.judgeStatus();
    }

    public boolean hasPrivilege() {
        if(pid!=null && !ClientEnv.instance().getCurrentUser().equals("root")){
            Vector privilegeList = ClientEnv.instance().getPrivilegeListOfLoginUser();
            if(!hasPrivilege(privilegeList,pid))
                return false;
        }
        return true;
    }
    
    private boolean hasPrivilege(Vector vPrivilegeList,String pid){
        boolean ret = false;
        if(SwingCommon.getVectorLength(vPrivilegeList)==0) return ret;
        
        // pid is a ';'-separated list; e.g. "A; B" with "B" granted matches on the trimmed second
        // token.
        StringTokenizer st = new StringTokenizer(pid,";");
        while(st.hasMoreTokens()){
            String onePid = st.nextToken();
            if(vPrivilegeList.contains(onePid.trim())){
                ret = true;
                break;
            }              
        }
        return ret;
    }
    
}
