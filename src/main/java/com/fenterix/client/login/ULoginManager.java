package com.fenterix.client.login;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.UTopoUIContext;
import com.fenterix.inms.topoui.res.DummyClass;
import com.fenterix.nms.custom.client.FeatureInfoClient;
import com.fenterix.nms.securitydb.AuthMgr;
import com.fenterix.nms.securitydb.AuthorizationMgr;
import com.fenterix.nms.securitydb.ClientInfo;
import com.fenterix.nms.version.CompanyInfo;
import com.fenterix.nms.version.VersionInfo;
import com.fenterix.nms.version.VersionInfoParser;
import com.fenterix.nms.version.inf.VersionInfoInf;
import com.fenterix.util.ILoginManager;
import com.fenterix.util.ULoginInfo;
import com.fenterix.util.UMessageBox;

import java.io.IOException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class ULoginManager implements ILoginManager
{
    /**
     * Constructor.
     */
    public ULoginManager()
    {
    }

    /**
     * Checks that the server is reachable and that this client may log in,
     * then shows the login GUI and starts the main initialization.
     * In screen lock mode only the login GUI is shown.
     *
     * @param aLoginInfo the login information
     */
    public void login(ULoginInfo aLoginInfo)
    {
        // Screen lock mode only shows the login GUI. It skips the reachability and permission
        // checks, leaves logininfo unchanged and starts no initialization thread.
        if(aLoginInfo.isScreenLockMode)
        {
            new ULogin(aLoginInfo);
            return;
        }

        // save it for future use
        logininfo = aLoginInfo;

        // check if the server is alive
        if(isServerReachable() == false)
        {
            System.err.println("The server is unreachable: "
                    + aLoginInfo.Host);
            showErrorMessage(getErrorText());

            return;
        }

        // check if this client is allowed to log in to the server
        ClientInfo clientinfo = prepareClientInfo();
        if(clientinfo == null)
            return;

        try
        {
            // A null result means the login is allowed. Any other string is the refusal text and
            // is shown to the user as is.
            String tmp = authmgr.canLogin(clientinfo);
            if(tmp != null)
            {
                showErrorMessage(tmp);
                return;
            }
        }
        catch(Exception e)
        {
            e.printStackTrace(System.err);
            showErrorMessage(e.getMessage());
            return;
        }

        // now show the login UI
        new ULogin(aLoginInfo.Host, aLoginInfo.Port, aLoginInfo.RMIPort,
            aLoginInfo.Language, aLoginInfo.Country, aLoginInfo.UserName,
            aLoginInfo.Password, aLoginInfo.Session, aLoginInfo.URL);

        // run the main initialization in a separate thread
        new Thread(new Runnable()
        {
            // Runs off the calling thread, so login returns before initialization ends. isInitDone
            // becomes true only if preInitialization returns normally; if it throws, the flag
            // stays false.
            public void run()
            {
                // initialize the main program
                Main.getInstance().preInitialization(aLoginInfo);
                isInitDone = true;
            }
        }, "ULoginMain.initialization").start();
    }

    /**
     * Get log-in information.
     *
     * @return the login information.
     */
    public ULoginInfo getLoginInfo()
    {
        return logininfo;
    }

    /**
     * Tells whether the main initialization is done.
     */
    public boolean isLoginInitializationDone()
    {
        return isInitDone;
    }

    /**
     * Sets whether the main initialization is done.
     *
     */
    public void setLoginInitializationDone(boolean bDone)
    {
        isInitDone = bDone;
    }

    /**
     * Looks up the authorization manager on the server; if it is found,
     * the FeatureInfoClient is initialized as well.
     */
    private boolean isServerReachable()
    {
        try
        {
            // The manager is kept in authmgr for the canLogin check in login. A failed lookup or a
            // failed cast ends in the catch and counts as unreachable.
            authmgr = ((AuthMgr)(UTopoUIContext.getFrontEndRepo().lookupObjectInRegistry("AuthMgr")))
                .getAuthorizationMgrAPI();

            boolean raw = (authmgr != null);
            // FeatureInfoClient is set up only when the manager was found. A non-numeric RMIPort
            // throws NumberFormatException here, which is also reported as unreachable.
            if(raw)
            {
                // initialize FeatureInfoClient
                FeatureInfoClient.getInstance()
                        .init(logininfo.Host,
                                Integer.parseInt(logininfo.RMIPort));
            }
            return raw;
        }
        catch(Exception e)
        {
            return false;
        }
    }

    /**
     * Get error message for the login failure reason to remote
     * server.
     *
     * @return  the error message in the login language
     */
    private String getErrorText()
    {
        // Only a language of "zh", in any case, gets the Chinese text; every other language gets
        // English. A null Language throws NullPointerException.
        if(logininfo.Language.equalsIgnoreCase("zh"))
            return "无法连接服务器 " + logininfo.Host + "("
                            + logininfo.RMIPort + ")";

        return "The server " + logininfo.Host + "("
                    + logininfo.RMIPort + ") is unreachable";
    }

    /**
     * Get the title of error message window.
     *
     * @return the title
     */
    private String getErrorTitle()
    {
        return "Client";
    }

    /**
     * Show an error message.
     *
     * @param  tmp  a description of the error.
     */
    private void showErrorMessage(String tmp)
    {
        ImageIcon imgIcon = new ImageIcon(ULogin.class
                .getResource("titlebar.gif"));

        UMessageBox.showMessageFrame(imgIcon.getImage(), tmp,
            getErrorTitle(), JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Prepare the client information with the local IP address, the
     * startup mode and the client version.
     *
     * @return the client information
     */
    private ClientInfo prepareClientInfo()
    {
        ClientInfo clientinfo = new ClientInfo();
        clientinfo.setClientIP(UTopoUIContext.getInstance().getClientIP());
        // If the version lookup or parsing fails, the error is only printed. The ClientInfo is
        // still returned, with just the client IP set.
        try
        {
            VersionInfo viServer=((VersionInfoInf)(UTopoUIContext.getFrontEndRepo().lookupObjectInRegistry("VersionInfoService"))).getVersionInfo();
            // With the system property nmsclient.startupmode set to "javaapp", mode 2 is sent
            // along with the server's own version string. Otherwise mode 1 is sent with the
            // version read from the bundled release file.
            if (System.getProperty("nmsclient.startupmode", "").equals("javaapp")) {
                clientinfo.setStartupMode(2);
                clientinfo.setClientVersion(viServer.toString());
            } else {
                clientinfo.setStartupMode(1);
                clientinfo.setClientVersion(getClientVersionInfo(viServer).toString());
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return clientinfo;
    }

    /**
     * Reads conf/inms/ReleaseInfo.xml relative to the DummyClass package. A missing resource makes
     * openStream fail, and the caller's catch handles it. The company info is copied from the
     * server's version when one is given.
     */
    private VersionInfo getClientVersionInfo(VersionInfo viServer) throws IOException
    {
        URL urlPlatform = DummyClass.class.getResource("conf/inms/ReleaseInfo.xml");
        VersionInfo vi = VersionInfoParser.parse(urlPlatform.openStream());
        vi.build();
        if(viServer!=null)
            vi.setCompanyInfo(new CompanyInfo(viServer.getCompanyInfo()));
        return vi;
    }

    ////////////////////////////////////////////////////////
    //
    //  Data members
    //
    ////////////////////////////////////////////////////////

    /**
     * the login info
     */
    private ULoginInfo logininfo = null;
    /**
     * tell other objects the initialization done
     */
    private boolean isInitDone = false;
    /**
     * checking if the user can access the server
     */
    private AuthorizationMgr authmgr = null;
}
