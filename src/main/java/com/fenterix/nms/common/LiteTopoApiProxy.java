/*
 * Implements TopoApiProxyIf by passing each call to client-side singletons. Main supplies the
 * topology frame and server name, NmsClientUtil the RMI port, user, password, locale and remote
 * API lookup, UTopoUIContext the client IP, and HelpUtilityHolder the help windows. No state is
 * held here, so every call reads the current value from those singletons.
 */
package com.fenterix.nms.common;

import com.fenterix.client.util.NmsClientUtil;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.UTopoUIContext;
import com.fenterix.nms.helpsys.HelpUtilityHolder;

import java.net.MalformedURLException;
import java.rmi.NotBoundException;
import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.naming.NamingException;
import javax.swing.JFrame;

public class LiteTopoApiProxy implements TopoApiProxyIf {

    public LiteTopoApiProxy() {
    }

    public JFrame getTopoWindow() {
        return Main.getInstance().getMainFrame();
    }

    public String getServerName() {
        return Main.SERVER_NAME;
    }

    public int getServerRMIPort() {
        return NmsClientUtil.getRMIPort();
    }

    public String getUserName() {
        return NmsClientUtil.getUser();
    }

    /**
     * Every failure from the lookup is printed and turned into a null return, whether the name is
     * not bound, the call is remote, the URL is malformed or a naming error occurs. Callers must
     * therefore check for null rather than catch.
     */
    public Remote getAPI(String apiName) {
        try {
            return NmsClientUtil.getAPI(apiName);
        } catch (NotBoundException e) {
            e.printStackTrace();
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (NamingException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public String getLanguage() {
        return NmsClientUtil.getLanguage();
    }

    public String getCountry() {
        return NmsClientUtil.getCountry();
    }

    public void setUserPassword(String pwd) {
        NmsClientUtil.setPassword(pwd);
    }

    public String getUserPassword() {
        return NmsClientUtil.getPassword();
    }

    /**
     * Uses the topology main frame from getTopoWindow as the parent of the help window.
     */
    public void openHelpWindow(String hlpId) {
        HelpUtilityHolder.openHelpDocument(getTopoWindow(), hlpId);
    }

    public void openHelpWindow(JFrame frame, String hlpId) {
        HelpUtilityHolder.openHelpDocument(frame, hlpId);
    }

    public String getClientIP() {
        return UTopoUIContext.getInstance().getClientIP();
    }
}
