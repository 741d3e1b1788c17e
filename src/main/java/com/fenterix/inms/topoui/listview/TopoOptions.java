package com.fenterix.inms.topoui.listview;

import com.fenterix.client.util.NmsClientUtil;
import com.fenterix.inms.topoui.Main;
import com.fenterix.nms.securitydb.SMMgr;
import com.fenterix.nms.securitydb.UserInfo;

/**
 * The login user's display options, read from the user's record on the server by loadOptions():
 * whether groups open as a map (view 1) or as a list (view 2), whether the alarm count panel is
 * shown and whether NE symbols show an alarm lamp. The defaults hold when the record cannot be
 * read.
 */
public class TopoOptions {

    public static final int VIEW_MAP = 1;
    public static final int VIEW_LIST = 2;

    private static int defactoView = VIEW_MAP;
    private static boolean showAlarmCountPanel = true;
    private static boolean showNodeAlarmLamp = true;

    private TopoOptions() {
    }

    public static void loadOptions() {
        try {
            SMMgr theSMMgrAPI = (SMMgr) NmsClientUtil.getAPI("SMMgr");
            UserInfo info = theSMMgrAPI.getUsersMgrAPI().getUserInfo(Main.USER_NAME);
            // With no record, the values already held stay: the defaults on a first load.
            if (info != null) {
                // Taken as it is; any value other than 2 counts as the map view.
                defactoView = info.getUserTopoView();
                showAlarmCountPanel = info.isShowAlarmCountPanel();
                showNodeAlarmLamp = info.isShowNodeAlarmLamp();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static boolean isDefactoMapView() {
        // Compared with VIEW_LIST, so an unknown value opens groups as a map.
        return defactoView != VIEW_LIST;
    }

    /**
     * Changes only this client's value; the user's record is not written.
     */
    public static void setDefactoView(int view) {
        defactoView = view;
    }

    public static boolean isShowAlarmCountPanel() {
        return showAlarmCountPanel;
    }

    public static boolean isShowNodeAlarmLamp() {
        return showNodeAlarmLamp;
    }
}
