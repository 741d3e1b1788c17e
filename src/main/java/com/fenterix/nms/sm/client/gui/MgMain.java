/*
 * Starts the SM main window from three arguments: host, language and country. It sets up the
 * exception parser for that locale and, unless fStandalone is set, checks the session's privileges
 * through AuthManagementClient before any frame is shown. The one-argument overload admits only
 * administrators and always builds a new frame. The two-argument overload also admits holders of
 * PRIV_DOMAIN_MAINTANCE, installs an optional MO tree query, records the super-user flag and
 * reuses a frame already held by SMClientStore. onClose tears down the shared stores and disposes
 * that frame.
 */
package com.fenterix.nms.sm.client.gui;

import com.fenterix.nms.common.ClientCommonStore;
import com.fenterix.nms.sm.client.api.AuthManagementClient;
import com.fenterix.nms.sm.client.gui.misc.SMActionRepository;
import com.fenterix.nms.sm.client.gui.ui.SMClientStore;
import com.fenterix.nms.sm.client.gui.ui.main.UIMainFrame;
import com.fenterix.nms.sm.client.gui.util.SMClientUtil;
import com.fenterix.nms.sm.client.gui.util.SMExceptionParser;
import com.fenterix.nms.sm.common.MOTreeQueryIntf;
import com.fenterix.nms.sm.common.MOTreeQueryUtil;

import java.awt.Frame;
import java.util.Locale;

// Entry point for the SM main window
public class MgMain implements Constants {

    /**
     * Set from mainArgs[0] by either callMain overload.
     */
    public static String servername = "";

    /**
     * When true, both overloads skip the privilege check; the second overload still asks for
     * administrator status to set the super-user flag.
     */
    public static boolean fStandalone = false;

    // privilege that also grants access to the user manager
    public static String PRIV_DOMAIN_MAINTANCE = "DomainMaintenance";

    /**
     * With fewer than three arguments this only prints the usage line and returns, so no window
     * appears.
     */
    public static void callMain(String[] mainArgs) {
        if (mainArgs.length < 3) {
            System.err
                    .println("args error, should be: mgMain.main hostname language country");
            return;
        }
        // Language and country must be set before MgProperties first loads its bundle, because the
        // bundle is cached with the locale current at that first lookup.
        servername = mainArgs[0];
        MgProperties.language = mainArgs[1];
        MgProperties.country = mainArgs[2];
        // init exception parser
        try {
            // Any exception from the parser setup is caught and ignored, so the window still
            // opens.
            SMExceptionParser.init("smexception", new Locale(
                    MgProperties.language, MgProperties.country));
        } catch (Exception ex) {
        }

        // check user privilege unless running standalone
        if (fStandalone == false) {
            AuthManagementClient mgrApi = new AuthManagementClient(
                    ClientCommonStore.getInstance().getSessionKey());
            // Only administrators pass here; anyone else gets warning code 10020 on the topology
            // window and no frame is built.
            if ((!mgrApi.isAdministrator())) {
                SMClientUtil.showWarningDialogByCode(
                        ClientCommonStore.getInstance().getTopoApi()
                                .getTopoWindow(), String
                                .valueOf(10020L));
                return;
            }
        }
        // This overload does not check for an existing frame, so each call builds a new one and
        // replaces the frame held by SMClientStore.
        UIMainFrame mainframe = new UIMainFrame(MgProperties
                .getResourceString("Security Manager"));
        SMClientStore.getInstance().setMainFrame(mainframe);
        mainframe.setVisible(true);
    }

    public static void callMain(String[] mainArgs, MOTreeQueryIntf implStr) {
        if (mainArgs.length < 3) {
            System.err
                    .println("args error, should be: mgMain.main hostname language country");
            return;
        }
        servername = mainArgs[0];
        MgProperties.language = mainArgs[1];
        MgProperties.country = mainArgs[2];
        // init Exception parser
        try {
            SMExceptionParser.init("smexception", new Locale(
                    MgProperties.language, MgProperties.country));
        } catch (Exception ex) {
        }

        if (fStandalone == false) {
            AuthManagementClient mgrApi = new AuthManagementClient(
                    ClientCommonStore.getInstance().getSessionKey());
            // Access is denied only when the session is neither an administrator nor holds
            // "DomainMaintenance", so a non-administrator with that privilege passes; denial uses
            // the exception dialog rather than a warning.
            if ((!mgrApi.isAdministrator())
                    && (!mgrApi.hasAuthorization(PRIV_DOMAIN_MAINTANCE))) {
                SMClientUtil.showExceptionDialogByCode(
                        ClientCommonStore.getInstance().getTopoApi()
                                .getTopoWindow(), String
                                .valueOf(10020L));
                return;
            }
        }
        // A null implStr keeps whatever query MOTreeQueryUtil already holds.
        if (implStr != null) {
            MOTreeQueryUtil.getInstance().setMOTreeQuery(implStr);
        }

        boolean isSuperUser = false;
        // A separate client is made here so the super-user flag is set even in standalone mode,
        // where the check above is skipped.
        AuthManagementClient mgrApi = new AuthManagementClient(
                ClientCommonStore.getInstance().getSessionKey());
        if (mgrApi.isAdministrator()) {
            isSuperUser = true;
        }
        SMClientStore.getInstance().setIsSuperUser(isSuperUser);

        UIMainFrame mainframe = null;
        // The first call creates and registers the frame; later calls restore it from the
        // iconified state and raise it, keeping its existing title.
        if (SMClientStore.getInstance().getMainFrame() == null) {
            mainframe = new UIMainFrame(MgProperties
                    .getResourceString("User Manager"));
            SMClientStore.getInstance().setMainFrame(mainframe);
            mainframe.setVisible(true);
        } else {
            // already exist,only bring it to most front
            mainframe = (UIMainFrame) SMClientStore.getInstance()
                    .getMainFrame();
            // restore
            mainframe.setExtendedState(Frame.NORMAL);
            mainframe.toFront();

        }
    }

    /**
     * Teardown runs only when a frame is registered; the stores are destroyed before the frame is
     * hidden and disposed. The method returns true in every case.
     */
    public static boolean onClose() {
        UIMainFrame mainframe = (UIMainFrame) SMClientStore.getInstance()
                .getMainFrame();
        if (mainframe != null) {
            SMClientStore.destory();
            SMActionRepository.destory();
            MOTreeQueryUtil.destroy();
            mainframe.setVisible(false);
            mainframe.dispose();
        }
        return true;
    }

    /**
     * Uses the "Security Manager" key, the same title as the administrator-only overload.
     */
    public String getTitle() {
        return MgProperties.getResourceString("Security Manager");
    }

}
