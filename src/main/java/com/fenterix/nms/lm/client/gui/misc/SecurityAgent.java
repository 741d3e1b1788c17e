/*
 * Enables or disables one Swing button or Action according to the current session's permissions.
 * Limit names are registered through bindLimit or changeLimit, and each registration re-applies
 * the last value given to setEnabled, so the widget is enabled only when the caller wants it and
 * isGreenLight also agrees. isGreenLight asks a new AuthManagementClient, built from the session
 * key in ClientCommonStore, about every registered name and combines the answers in the mode
 * chosen by setLogic.
 */
package com.fenterix.nms.lm.client.gui.misc;

import com.fenterix.nms.common.ClientCommonStore;
import com.fenterix.nms.lm.client.gui.Constants;
import com.fenterix.nms.sm.client.api.AuthManagementClient;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.Action;

public class SecurityAgent implements Constants {

    private Map fPermissionMap = new HashMap();
    private AbstractButton fbtnSource = null;
    private Action fActionSource = null;
    // 0 = AND, 1 = OR, 2 = NOT
    private int fLogic = 0;
    /**
     * Set only by setLogic(2), where names are combined as for AND and the final result is then
     * inverted.
     */
    private boolean fNot = false;
    /**
     * Caller's last requested state, kept so that binding a limit can re-evaluate without losing
     * it.
     */
    private boolean fUserSet = true;

    public SecurityAgent(AbstractButton aSource) {

        fbtnSource = aSource;

    }

    public SecurityAgent(Action aSource) {
        fActionSource = aSource;
    }

    public void bindLimit(String aLimitName, Object aBoundObj) {

        fPermissionMap.put(aLimitName, aBoundObj);
        setEnabled(fUserSet);

    }

    public void changeLimit(String aLimitName, Object aBoundObj) {

        fPermissionMap.put(aLimitName, aBoundObj);
        setEnabled(fUserSet);
    }

    public boolean isGreenLight() {

        AuthManagementClient authMnt = new AuthManagementClient(
                ClientCommonStore.getInstance().getSessionKey());
        // AND and NOT start from true, so any denied name makes the result false. OR starts from
        // false unless the map is empty. An empty map therefore yields true, or false once
        // inverted.
        boolean hasAuthorization = fLogic != 1 || fPermissionMap.isEmpty();
        Iterator iterator = fPermissionMap.entrySet().iterator();
        Map.Entry mapEntry;

        while (iterator.hasNext()) {
            mapEntry = (Map.Entry) iterator.next();

            // AND uses the non-short-circuit & so every name is queried. OR uses ||, which stops
            // querying once a name is granted. Example: OR over A denied and B granted goes false,
            // then true.
            if (fLogic == 0 || fLogic == 2)
                hasAuthorization =
                        hasAuthorization & authMnt.hasAuthorization((String) mapEntry.getKey());
            else if (fLogic == 1)
                hasAuthorization =
                        hasAuthorization || authMnt.hasAuthorization((String) mapEntry.getKey());

        }

        if (fNot)
            hasAuthorization = !hasAuthorization;

        return hasAuthorization;

    }

    public void setLogic(int aLogic) {

        switch (aLogic) {
            case 0 :
            case 1 :
                break;
            case 2 :
                fNot = true;
                break;
            default :
                throw new IllegalArgumentException("Error parameter");
        }
        fLogic = aLogic;
    }

    public void setEnabled(boolean aEnabled) {

        fUserSet = aEnabled;

        if (fbtnSource != null)
            fbtnSource.setEnabled(fUserSet && isGreenLight());
        if (fActionSource != null)
            fActionSource.setEnabled(fUserSet && isGreenLight());

    }

    /**
     * Reports the widget's actual state, or false when no source was given.
     */
    public boolean isEnabled() {

        if (fbtnSource != null)
            return fbtnSource.isEnabled();
        if (fActionSource != null)
            return fActionSource.isEnabled();
        return false;

    }

}
