/*
 * Shows a Swing login window, or an unlock window when the screen is locked, checks the user
 * against remote security managers and then launches the topology UI. Pressing Login starts two
 * threads on this same Runnable: "Connect" runs doconnect, which validates or creates a session,
 * registers it, shows a splash and opens the first page, while "Watch" advances the progress bar
 * and reports a timeout. The flags isConnecting, isConnected and isStopped are shared by both
 * threads and by stopConnection, and together they decide when the threads stop. initSecurityAPI
 * fetches the security and session manager stubs lazily. doconnect relies on
 * addFirstPageComponents having already called it while the window was built. main reads the
 * command-line arguments, sets up RMI and the locale, and hands off to a login manager.
 */
package com.fenterix.client.login;

import com.fenterix.client.util.NmsClientUtil;
import com.fenterix.client.util.SplashWindow;
import com.fenterix.client.util.WaitDialogWorker;
import com.fenterix.inms.topoui.FMLauncher;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.ScreenLockManager;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.TopoMapContext;
import com.fenterix.inms.topoui.Topo_SM_HandshakeThread;
import com.fenterix.inms.topoui.UTopoUIContext;
import com.fenterix.nms.app.AppContext;
import com.fenterix.nms.common.ClientCommonStore;
import com.fenterix.nms.common.ClientInfo;
import com.fenterix.nms.helpsys.intf.UHelpBroker;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.nms.lite.client.rmi.ServerInfoAPI;
import com.fenterix.nms.logdb.manager.LogManager;
import com.fenterix.nms.loginserver.LoginServerApi;
import com.fenterix.nms.securitydb.AuthMgr;
import com.fenterix.nms.securitydb.AuthenticationMgr;
import com.fenterix.nms.securitydb.IAuthCheck;
import com.fenterix.nms.securitydb.LoginException;
import com.fenterix.nms.securitydb.SMMgr;
import com.fenterix.nms.securitydb.UserInfo;
import com.fenterix.nms.securitydb.Users;
import com.fenterix.nms.securitydb.UsersMgr;
import com.fenterix.nms.securitydb.util.SMConstant;
import com.fenterix.nms.sm.client.common.CommonClientAPI;
import com.fenterix.nms.sm.client.gui.ui.dlg.UIChangePasswordDlg;
import com.fenterix.nms.util.EncryptUtil;
import com.fenterix.nms.util.UIStyleSetting;
import com.fenterix.rmi.RMIUtilities;
import com.fenterix.util.Debugger;
import com.fenterix.util.EncodingTransformer;
import com.fenterix.util.ILoginManager;
import com.fenterix.util.ULoginInfo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JRootPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

import org.apache.commons.lang3.math.NumberUtils;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

/**
 * Acts as the ActionListener for its own buttons and as the Runnable for both worker threads;
 * run() tells the threads apart by thread name.
 */
public class ULogin implements ActionListener, Runnable, SMConstant
{
    /**
     * Unchecked failure raised by doconnect. It keeps an optional wrapped exception in its own
     * field rather than in the standard cause chain, and run() inspects that field to choose the
     * alert title.
     */
    private class ClientConnectionException extends RuntimeException
    {

        public Exception getException()
        {
            return excep;
        }

        private Exception excep;

        public ClientConnectionException()
        {
            excep = null;
        }

        public ClientConnectionException(String s)
        {
            super(s);
            excep = null;
        }

        /**
         * Only this constructor stores a wrapped exception; super is given the message alone, so
         * getCause() stays null and callers must use getException().
         */
        public ClientConnectionException(String s, Exception exception)
        {
            super(s);
            excep = null;
            excep = exception;
        }
    }
    
    String sUName;
    String sUPSWord;
    String sEncryptPassWd;
    String sParamHost;
    String sParamPort;
    String sCountry;
    String sLanguage;
    String sRMIPort;
    /**
     * Holds the string "NULL" as the marker for "no session yet"; a real id makes showLoginPanel
     * skip the window and connect at once.
     */
    String sSessionID;
    boolean isNewSession;
    /**
     * Destination action from the caller; any value other than "NULL" overrides the first page
     * that doconnect's worker would choose.
     */
    String sDestURL;
    /**
     * Set by showFrame so the topology UI is launched at most once per ULogin instance.
     */
    public boolean isMainOpened = false;
    int tryLoginTimes = 0;

    /**
     * A null session is stored as the "NULL" marker, so the window is shown; any other session id
     * makes showLoginPanel start connecting with the given credentials without waiting for input.
     */
    public ULogin(String sParamHost, String sParamPort, String RMIport, String sLanguage, String sCountry, String sUName, String sUPSWord, String sSession, String sURL)
    {
    	isScreenLockMode = false;
    	Debugger.println("sSession=:"+sSession);
    	if(sSession==null) sSessionID="NULL";
    	else
    		sSessionID=sSession;
        sDestURL = sURL;
        openLoginPanel(sParamHost, sParamPort, RMIport, sLanguage, sCountry, sUName, sUPSWord);
    }
    
    /**
     * Lock-mode constructor: the web port is null and the password empty, so the user must retype
     * it. The stored user name is later the only one unlock() accepts.
     */
    public ULogin(ULoginInfo logininfo)
    {
    	isScreenLockMode = true;
        sSessionID = "NULL";
        sDestURL = "NULL";
        openLoginPanel(logininfo.Host, null, logininfo.RMIPort, logininfo.Language, logininfo.Country, logininfo.UserName, "");
    }
    

    /**
     * Stores the parameters, resets the connection state and builds the window. sUPSWord must not
     * be null because equals is called on it, and the "DEFAULT_PWD_NULL" marker becomes an empty
     * password. isScreenLockMode must already be set by the constructor because initLoginPanel
     * reads it.
     */
    private void openLoginPanel(String sParamHost, String sParamPort, String RMIport, String sLanguage, String sCountry, String sUName, String sUPSWord)
    {
        this.sParamHost = sParamHost;
        this.sParamPort = sParamPort;
        if(sUPSWord.equals("DEFAULT_PWD_NULL"))
        	this.sUPSWord="";
        else
        	this.sUPSWord = sUPSWord;
        this.sUName = sUName;
        this.sCountry = sCountry;
        this.sLanguage = sLanguage;
        sRMIPort = RMIport;
        UIStyleSetting.setStyle();
        msgDialog = null;
        sUName = null;
        sUPSWord = null;
        sEncryptPassWd = "true";
        statusLabel = null;
        progressBar = null;
        isConnecting = true;
        isConnected = false;
        isStopped = false;
        connectThread = null;
        watchThread = null;
        initProperties = null;
        // res is static, so this replaces any bundle loaded by an earlier instance with one for
        // this instance's locale.
        res = ResourceBundle.getBundle("com.fenterix.client.login.Res", new Locale(this.sLanguage, this.sCountry));
        try
        {
            showLoginPanel();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Dispatches on the action command. startConnection and stopConnection swap openBU between
     * "connect" and "Stop", while lock mode fixes it at "Unlock".
     */
    public void actionPerformed(ActionEvent actionevent)
    {
        String s = actionevent.getActionCommand();
        Debugger.println(s);
        if(s.equals("connect"))
            startConnection();
        else if(s.equals("Unlock"))
        	unlock();
        else if(s.equals("cancel"))
            System.exit(0);
        else if(s.equals("Stop"))
            stopConnection();
        else if(s.equals("OK"))
            msgDialog.setVisible(false);
        else if(s.equals("help"))
        {
        	if(!isScreenLockMode)
        	JOptionPane.showMessageDialog(loginFrame, getString("HelpMsg"), getString("Help"), JOptionPane.INFORMATION_MESSAGE);
        	else
        	JOptionPane.showMessageDialog(loginFrame, TextResourceAPI.getString("message_unlock_help"), getString("Help"), JOptionPane.INFORMATION_MESSAGE);
        }
        else if (s.equals("CHANGE_PWD")) {
            Debugger.println("Change the user's password. User name is :"+unameField.getText());
            // A blank user name is rejected before the password dialog is opened, because the
            // dialog needs a user to act on.
            if (unameField.getText()==null || unameField.getText().trim().length()==0) {
                showAlertMessage(getString("User_name_can't_be_null!"), getString("Wrong_user_name"));
                return;
            }
            UIChangePasswordDlg dlg = new UIChangePasswordDlg(loginFrame, unameField.getText());
            dlg.showAsSimpleDialog();
        }
    }
    
    /**
     * Unlocks the screen only for the user who locked it and only with a correct password. Every
     * failure returns early and leaves the screen locked. The password is encrypted with the same
     * EncryptUtil call used at login before it is compared.
     */
    private void unlock()
    {
    	
	        String strUserName = unameField.getText().trim();
	        String strPassword = (new String(passwdField.getPassword())).trim();
	        
	        if(strUserName.length() == 0 || strPassword.length() == 0)
	        {
	            showAlertMessage(getString("Enter_User_Name_&_Password"), getString("Prompt"));
	            if(strUserName.length() == 0)
	                unameField.requestFocus();
	            else
	            if(strPassword.length() == 0)
	                passwdField.requestFocus();
	            return;
	        }        
        
        
	        // sUName is the locked user from ULoginInfo; the comparison is case-sensitive against
	        // the trimmed field text.
	        if(!strUserName.equals(sUName))
	        {
	            showAlertMessage(strScreenLockPrompt, getString("Prompt"));
	            return;
	        }       
	        
	        
	        try {
	        	// Fetches the manager stubs here because lock mode skips addFirstPageComponents,
	        	// which is where they are otherwise loaded.
	        	initSecurityAPI();
		        AuthenticationMgr theVerifyMgr = theAuthMgrAPI.getAuthenticationMgrAPI();
		        
		        String encryptPassword = EncryptUtil.encrypt(strPassword);
	            boolean bPassed = theVerifyMgr.checkPassword(strUserName, encryptPassword);		        
	            if(!bPassed){
	            	// "PasswordWrong" is passed as a resource key; showAlertMessage looks it up,
	            	// or shows the key itself if the bundle lacks it.
	            	showAlertMessage("PasswordWrong", TextResourceAPI.getString("title_error"));
	            	return;
	            }
	        } catch(Exception loginexception)	       
	        {
	            // Remote failures are printed only, so the user sees no message and the screen
	            // stays locked.
	            loginexception.printStackTrace();
	            return;
	        }          
	        
	        // Reached only after checkPassword returned true.
	        ScreenLockManager.getInstance().unlock();
        
    }
    
    /**
     * Always puts the button back to Login, but stops the threads only while a connection attempt
     * is still running. isConnecting is cleared before the interrupts so that the watch loop,
     * which swallows the InterruptedException, exits on its next check instead of sleeping again.
     */
    private void stopConnection()
    {
        openBU.setText(getString("Login"));
        openBU.setActionCommand("connect");
        openBU.setMnemonic('L');
        // Returning here keeps a second call, or a call after a successful connection, from
        // interrupting threads that are already cleared or finished.
        if(isConnected || isStopped)
            return;
        isConnecting = false;
        isStopped = true;
        connectThread.interrupt();
        connectThread = null;
        watchThread.interrupt();
        watchThread = null;
        progressBar.setValue(0);
        if(msgDialog != null)
        {
            msgDialog.dispose();
            msgDialog.setVisible(false);
            msgDialog = null;
        }
    }

    private void showAlertMessage(String sMsg, String sTitle)
    {
        // Server status strings are mapped to resource keys. Any other text is itself looked up as
        // a key, and getString returns it unchanged when missing, so callers may pass text that is
        // already translated. Example: "Login user password expired" becomes the key
        // "Login_user_password_expired".
        if(sMsg.equals("unAuthorized"))
            sMsg = getString("Invalid_User_Name/Password");
        else if(sMsg.equals("wrongServer"))
            sMsg = getString("Invalid_User_for_this_server");
        else if(sMsg.equals("Login Failed"))
            sMsg = getString("Login Failed. Please contact the Administrator for further details");
        else if(sMsg.equals("User Disabled"))
            sMsg = getString("This User account is Disabled. Please contact the Administrator for further details");
        else if(sMsg.equals("User Expired"))
            sMsg = getString("This User account has Expired. Please contact the Administrator for further details");
        else if(sMsg.equals("User Forced Out"))
            sMsg = getString("This User account has been forced out by the Administrator. Please contact the Administrator for further details");
        else if(sMsg.equals("No Message"))
            sMsg = getString("No information available about this User's status");
        else if(sMsg.equals("Login user password expired")) {
            sMsg = getString("Login user password expired".replaceAll(" ", "_"));
        } else {
            sMsg = getString(sMsg);
        }
        // Modal: the calling thread, often Connect or Watch, waits here until the user closes the
        // dialog.
        JOptionPane.showMessageDialog(loginFrame, (Object)sMsg, sTitle, JOptionPane.ERROR_MESSAGE);
    }


    /**
     * Runs on the Connect thread. It returns silently if the attempt was stopped. Otherwise it
     * either validates a supplied session or logs in to get a new one, then records the front-end
     * host and startup mode against the session, closes the login window and opens the first page
     * behind a splash. ClientConnectionException is rethrown with its message only, LoginException
     * passes through unchanged, and any other exception becomes a localized ConnectException
     * message.
     */
    public void doconnect()
        throws ClientConnectionException, LoginException
    {
        if(isStopped)
            return;
        isConnecting = true;
        // The watch loop ends as soon as this probe result is true, and a false result lets it run
        // to the timeout alert.
        isConnected = RMIUtilities.isRMIAvaliable(sParamHost, NumberUtils.toInt(sParamPort));
        // msgDialog is null unless something else has set it; showStatusText is also a no-op until
        // statusLabel exists.
        if(msgDialog == null)
            showStatusText("Trying to contact the host");
        try
        {
        	TopoMapContext.setUsername(sUName);
        	TopoMapContext.setPassword(sUPSWord);
            if(msgDialog != null)
            {
            	// Force close dialog after connection is confirmed.
                // Notice the messageDialog might be clean by Stop button already.
                if (progressBar.getValue() < (PROGRESS_BAR_TOTAL_VALUE - 2)) {
	                showAlertMessage("force to close progress bar since connection is ready.", "debug");
	                progressBar.setValue(PROGRESS_BAR_TOTAL_VALUE-1);
	                try { Thread.sleep(50); } catch (Exception exx) {}
                }
            	msgDialog.dispose();
                msgDialog.setVisible(false);
            }
            showStatusText("Connected to Host. Client Initialization started");
            isNewSession = false;
            boolean isOK=false;
            if (sSessionID != null && !sSessionID.equalsIgnoreCase("NULL")) { // session id supplied: already logged in
				try {
					// A failed remote check is printed and leaves isOK false, so it is reported
					// the same way as an invalid session.
					isOK = this.theSMMgrAPI.getUserSessionMgr().isValid(sSessionID);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				
				if(!isOK){
					// Caught by this method's own handler and rethrown with the message alone;
					// run() then looks up "Session expired" as a resource key.
					throw new ClientConnectionException("Session expired");
				}
				
				if(sDestURL!=null && sDestURL.equals("Topo_UI")){ // refuse a second Topo UI client for this session
					Hashtable ht=null;
					try {
						ht=this.theSMMgrAPI.getUserSessionMgr().getClientInfo(sSessionID);
						Debugger.println("ht="+ht);
					} catch (Exception e) {
						e.printStackTrace();
					}

					// Exits only when the session already has client info and no system property
					// named by the session id equals "iNMSUser". For example, a session with one
					// registered client and no such property gets the alert and exit(0).
					if(ht!=null && ht.size()>0 && !"iNMSUser".equalsIgnoreCase(System.getProperty(sSessionID))){
						this.showAlertMessage(this.getString("TopoUIClientOpened"), this.getString("Login Failed"));					
						System.exit(0);
					}

				}
            } else {  // no session yet: log in

                isNewSession = true;
                
            	// Prefers the RMI host property, which main sets from the working mode, and falls
            	// back to this machine's address.
            	String ip_str = System.getProperty("java.rmi.server.hostname");
                if(ip_str==null) {
                	InetAddress ipAddress = InetAddress.getLocalHost();
                	ip_str = ipAddress.getHostAddress();
                }
                UTopoUIContext.getInstance().setClientIP(ip_str);
                try {
                	if(sSessionID==null || sSessionID.equalsIgnoreCase("NULL")){
                    String encryptPassword = EncryptUtil.encrypt(sUPSWord);
                	// The server returns the session id; a rejected login throws LoginException,
                	// which reaches run() unchanged.
                	sSessionID = theAuthMgrAPI.getLoginMgrAPI().login(sUName, encryptPassword, ip_str);
                	}
                    // The warnings below appear only when a session id came back, and a failure
                    // while showing them is printed without aborting the login.
                    if(sSessionID != null)
                    {
                        try
                        {
                            ClientCommonStore.getInstance().setSessionKey(sSessionID);
                            
                            // Warns only when the built-in default account and password were used.
                            if ( "root".equals(sUName) && "public00".equals(sUPSWord) ) {
                                JOptionPane.showMessageDialog(loginFrame, getString("Recommend_to_change_default_password"),getString("Tip"), JOptionPane.WARNING_MESSAGE);
                            }
                            
                            // A positive value is placed between two resource strings; for
                            // example, 5 yields PwdExpire_Pri + "5" + PwdExpire_Suffix. Zero or
                            // less shows nothing.
                            int nPwdExpireDate = theSMMgrAPI.getUsersMgrAPI().getPwdExpireInfo(this.sUName);
                            if (nPwdExpireDate > 0) {
                                String sMsg = getString("PwdExpire_Pri")+String.valueOf(nPwdExpireDate)+getString("PwdExpire_Suffix");
                                String sTitle = getString("Tip");
                                
                                JOptionPane.showMessageDialog(loginFrame, sMsg, sTitle, JOptionPane.WARNING_MESSAGE);
                            }
                            // Each check with a non-empty warning opens its own modal dialog, in
                            // list order, before the login continues.
                            List lstAuthCheck = this.theAuthMgrAPI.getLoginMgrAPI().getAuthChecks();
                            for (int i=0; i<lstAuthCheck.size(); i++) {
                            	IAuthCheck check = (IAuthCheck)lstAuthCheck.get(i);
                            	String sWarning = check.getWarning();
                            	if (sWarning!=null && !"".equals(sWarning)) {
                            		JOptionPane.showMessageDialog(loginFrame, sWarning, getString("Tip"), JOptionPane.WARNING_MESSAGE);
                            	}
                            }

                        }
                        catch(Exception ex1)
                        {
                    		ex1.printStackTrace();
                        }
                    }
                }
                catch(LoginException loginexception1)
                {
                    throw loginexception1;
                }
            }

            try
            {
	        	LoginServerApi loginApi  = (LoginServerApi)UTopoUIContext.getPrimaryBackEndRepo().lookupObjectInRegistry("LoginServerBEAPI");
            	// The front-end host comes from the working mode and is used next by setServerIP
            	// and later as the first argument to the topology UI. A failure is printed and any
            	// host set earlier is left in place.
            	NmsClientUtil.setFEHost(AppContext.getContext().getWorkingMode().getFrontEnd().getHostAddress());
            } catch (Exception e) {
            	e.printStackTrace();
            }
            try {
            	this.theSMMgrAPI.getUserSessionMgr().setServerIP(sSessionID, NmsClientUtil.getFEHost());
            	Debugger.println("NmsClientUtil.getFEHost()="+ NmsClientUtil.getFEHost());
            } catch(Exception ex)
            {
              System.out.println(ex);
              ex.printStackTrace();
            }
            
            // Started only after the session id is known and registered with the server address.
            Topo_SM_HandshakeThread.getInstance().startThread();
            
            // startup mode 2 when started as a Java application, otherwise 1
            if(System.getProperty("nmsclient.startupmode", "").equals("javaapp")){
            	// These calls are not guarded, so a remote failure here goes to the generic
            	// handler and is reported as a ConnectException.
            	this.theSMMgrAPI.getUserSessionMgr().setSessionStartupMode(sSessionID, 2);
            }else
            	this.theSMMgrAPI.getUserSessionMgr().setSessionStartupMode(sSessionID, 1);
                        
            
            // The login window is removed before the splash appears; run() makes it visible again
            // if the attempt fails later.
            if(loginFrame != null)
            {
                loginFrame.dispose();
                loginFrame.setVisible(false);
            }
            
            URL urlImage = null;
            // Here "zh" is matched ignoring case, while initLoginPanel compares the banner
            // language exactly.
            if("zh".equalsIgnoreCase(sLanguage))
            	urlImage = ULogin.class.getResource("loginsplash.gif");
            else
            	urlImage = ULogin.class.getResource("loginsplash_en.gif");
            
            final SplashWindow dlg = new SplashWindow(urlImage, Main.getInstance().getProgressManager());            
            
            
            // construct() decides which page to open and calls showFrame; exceptions inside it are
            // printed rather than reaching doconnect's handlers.
            WaitDialogWorker worker = new WaitDialogWorker(dlg) {
                public Object construct(){
                    try{
                        // The combo is disabled and never placed on the panel, so its selection
                        // stays on the first item added, the Default entry with action Topo_UI.
                        String sFirstPageAction = ULogin.this.getFirstPage();
                        String sFirstPagename = ULogin.this.getFirstName();
                        // A caller-supplied destination wins, and setting the name to "NULL" skips
                        // the home-screen lookup below.
                        if(!(sDestURL.equals("NULL")))
                        {
                          sFirstPageAction=sDestURL;
                          sFirstPagename="NULL";
                          Debugger.println("Now jump to new URL="+sFirstPageAction);
                        }
                            
                        if (sFirstPagename.equalsIgnoreCase("default")) {
                            try {
                                Users theuser = theSMMgrAPI.getUsersMgrAPI().getUser(sUName);
                                String thehome = theSMMgrAPI.getUsersMgrAPI().getHomeScr(theuser.getID());
                                // The home screen is stored as "type|url"; a value with fewer than
                                // two tokens throws and the Default page is kept.
                                StringTokenizer st_1 = new StringTokenizer(thehome, "|");
                                String scr_type = st_1.nextToken();
                                String scr_url = st_1.nextToken();
                                boolean isHomeScrValid=false;
                                Enumeration propKey = HomeScrHash.keys();
                                while (propKey.hasMoreElements())   
                                {
                                  try {
                                    String key = (String) propKey.nextElement();
                                    String onescr = (String) HomeScrHash.get(key);
                                    // Catalogue values are "id|eid|type|addr", and only the last
                                    // two tokens are compared. For example, home "web|/a" matches
                                    // the value "x|y|web|/a".
                                    StringTokenizer st1 = new StringTokenizer(onescr, "|");
                                    st1.nextToken();
                                    st1.nextToken();
                                    String type=st1.nextToken();
                                    String addr=st1.nextToken();
                                    if(scr_type.equals(type) && scr_url.equals(addr))
                                      {
                                        isHomeScrValid=true;
                                        break;
                                      }
                                    }
                                  catch(Exception ee1)
                                  {
                                  }
                                }
                                
                                // If no catalogue entry matches, the first page stays the Default
                                // action.
                                if(isHomeScrValid){
                                    sFirstPageAction = scr_url;                  			    
                                    Debugger.println("Home screen is valid="+sFirstPageAction);
                                }
                            } catch (Exception e) {
                                // This also covers a null HomeScrHash, as in lock mode, and leaves
                                // the Default page in place.
                                Debugger.printWarning("Exception to get user's Home screen");
                            }
                        }

                        
                        Debugger.println("Final home URL="+sFirstPageAction);
                        // showFrame acts only on "Topo_UI"; any other page value opens nothing.
                        showFrame(sFirstPageAction, initProperties);
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                    return null;
                }
            };
            // The worker is started before the splash is centered and made visible.
            worker.start();
            NmsClientUtil.centerWindow(dlg);
            dlg.setVisible(true);            
        }
        catch(ClientConnectionException clientconnectionexception1)
        {
            // Only the message survives, so getException() in run() returns null and the alert
            // title stays "Login Failed".
            throw new ClientConnectionException(clientconnectionexception1.getMessage());
        }
        catch(LoginException ex)
        {
            throw ex;
        }
        catch(Exception exx)
        {
        	exx.printStackTrace();
        	// Other failures, such as an unknown local host or a remote error from
        	// setSessionStartupMode, all reach the user as the localized ConnectException text.
        	throw new ClientConnectionException(this.getString("ConnectException"));
        }
    }

    /**
     * Builds a fixed 445x295 window with a banner on top, user and password rows, a button row and
     * a status bar with a progress bar at the bottom. It must run before startConnection, which
     * reads the fields and buttons it creates. In lock mode it omits the first-page setup and the
     * password button, blocks closing and registers the window with ScreenLockManager.
     */
    protected void initLoginPanel()
        throws Exception
    {
    	KeyAction keyAction=new KeyAction();
        loginFrame = new JFrame();
        ImageIcon titleIcon = new ImageIcon(ULogin.class.getResource("mainFrameIcon-16.png"));
        loginFrame.setIconImage(titleIcon.getImage());
        
        loginFrame.getContentPane().setLayout(new BorderLayout());
        String loginimage="loginimage.gif";
        if(!sLanguage.equals("zh"))
        	loginimage="loginimage_en.gif";
        
        ImageIcon imgIcon = new ImageIcon(ULogin.class.getResource(loginimage));
        // The banner is scaled to 445x85 to match the frame width.
        Image img = imgIcon.getImage().getScaledInstance(445, 85, Image.SCALE_FAST);
        imagLabel = new JLabel(new ImageIcon(img));
        imagLabel.setBorder((Border)new EtchedBorder());
        imagLabel.setPreferredSize(new Dimension(445, 85));
        loginFrame.getContentPane().add(imagLabel, "North");

        Dimension scrSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centers the window; on a 1920x1080 screen this gives x=737 and y=392.
        int wx = (scrSize.width - 445)/2;
        int wy = (scrSize.height - 295)/2;
        loginFrame.setBounds(wx, wy, 445, 295);

        GridBagConstraints gbc = new GridBagConstraints();

        JPanel loginPanel = new JPanel(new GridBagLayout());
        loginPanel.setBorder((Border)new EtchedBorder());
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.insets = new Insets(15, 30, 5, 5);
        JLabel userLabel = new JLabel(getString("User Name") + ":");
        loginPanel.add(userLabel, gbc);
        
        // A null user name yields an empty field.
        unameField = new JTextField(sUName);
        unameField.addKeyListener(keyAction);
        unameField.setMaximumSize(new Dimension(120, 21));
        unameField.setMinimumSize(new Dimension(120, 21));
        unameField.setPreferredSize(new Dimension(120, 21));
    
        
        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.insets = new Insets(15, 5, 5, 30);
        // gbc is reused for every cell, so gridwidth, fill and insets carry over unless set again.
        gbc.gridwidth = 3;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        loginPanel.add(unameField, gbc);  

        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.insets = new Insets(5, 30, 5, 5);
        JLabel passwdLabel = new JLabel(getString("Password") + ":");
        loginPanel.add(passwdLabel, gbc);

        // Starts with the stored password, which in lock mode is empty.
        passwdField = new JPasswordField(sUPSWord);
        passwdField.addKeyListener(keyAction);
        passwdField.setMaximumSize(new Dimension(120, 21));
        passwdField.setMinimumSize(new Dimension(120, 21));
        passwdField.setPreferredSize(new Dimension(120, 21));
        
        gbc.gridx = 1;
        gbc.gridy = 1;
        gbc.insets = new Insets(5, 5, 5, 30);
        gbc.gridwidth = 3;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        loginPanel.add(passwdField, gbc);
                    
        // This call also loads the security manager stubs and the home-screen catalogue that
        // doconnect needs later.
        if(!isScreenLockMode){
	        addFirstPageComponents(loginPanel, gbc);
        }
        else{
        	//disable close event for user name and password dialog on screen lock mode!
        	loginFrame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        }

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.CENTER));
        openBU = new JButton();
        openBU.setPreferredSize(new Dimension(80, 24));
        if(!isScreenLockMode){
	        openBU.setText(getString("Login"));
	        openBU.setActionCommand("connect");
	        openBU.setMnemonic('L');
        }
        else{
        	openBU.setText(TextResourceAPI.getString("btn_unlock_screen"));
        	openBU.setActionCommand("Unlock");
        	openBU.setMnemonic('U');        	
        }
        
        openBU.addActionListener(this);
        helpBU = new JButton();
        helpBU.setMnemonic('H');
        helpBU.setText(getString("Help"));
        helpBU.addActionListener(this);
        helpBU.setActionCommand("help");
        helpBU.setPreferredSize(new Dimension(80, 24));
        buttons.add(openBU);
        
        setPwd = new JButton();
        setPwd.setMnemonic('P');
        setPwd.setText(getString("CHG_PWD"));
        setPwd.addActionListener(this);
        setPwd.setActionCommand("CHANGE_PWD");
        setPwd.setPreferredSize(new Dimension(140, 24));
        
        // The help button is always added, and it is placed last.
        if(isScreenLockMode==false)
        	buttons.add(setPwd);
        
        buttons.add(helpBU);
        // The button row sits on grid row 4 in lock mode and row 3 otherwise, spanning 4 columns.
        if (isScreenLockMode) {
	        gbc.gridx = 0;
	        // Lock mode puts the buttons one grid row lower and narrows them with wider side
	        // insets.
	        gbc.gridy = 4;
        	buttons.setBorder(BorderFactory.createEmptyBorder(20, 0, 0, 0));
	        gbc.insets=new Insets(0, 100, 0, 100);	        
        } else {
            gbc.gridx = 0;
            gbc.gridy = 3;        	
        	gbc.insets=new Insets(0, 25, 0, 25);
        	buttons.setBorder(BorderFactory.createEmptyBorder(8, 0, 0, 0));
        }
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.SOUTH;
        gbc.gridwidth = 4;
                
        loginPanel.add(buttons, gbc);

        loginFrame.getContentPane().add(loginPanel, "Center");

        
        Object etchedBorder = BorderFactory.createEtchedBorder();
        JPanel statusPanel = new JPanel(false);
        statusPanel.setPreferredSize(new Dimension(445, 20));
        statusLabel = new JLabel("");
        statusLabel.setForeground(Color.black);
        // The maximum is 119; the watch thread advances one step every 500 ms, so a full bar spans
        // about 60 seconds.
        progressBar = new JProgressBar(0, PROGRESS_BAR_TOTAL_VALUE-1);
        progressBar.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 0));
        progressBar.setBorderPainted(false);
        statusPanel.setLayout(new BorderLayout());
        statusPanel.add("West", statusLabel);
        statusPanel.add("Center", progressBar);
        etchedBorder = new EtchedBorder(EtchedBorder.RAISED);
        statusPanel.setBorder((Border)etchedBorder);
        loginFrame.getContentPane().add(statusPanel, "South");
        
        if(Main.SUPPORT_HTTPS){
        	// The encoding policy file is fetched from the web server port over https or http,
        	// according to Main.SUPPORT_HTTPS.
        	EncodingTransformer.init("https://"+sParamHost+":"+sParamPort+"/conf/ngnms/EncodingPolicy.xml");
        }else
        	EncodingTransformer.init("http://"+sParamHost+":"+sParamPort+"/conf/ngnms/EncodingPolicy.xml");
        
        String frameTitle1=null;
        String frameTitle2 = null;
        // Both titles start with the product name reported by the server, and the login title also
        // shows the host it connects to.
        ServerInfoAPI serverAPI = ScoaAPI.getApiFactory().getServerInfoAPI();
        String productName = serverAPI.getProductName();
        frameTitle1 = productName+" "+serverAPI.getString("login_frame_title");
        frameTitle2 = productName+" "+serverAPI.getString("lock_frame_title");
        if(frameTitle1 == null || frameTitle1.length() == 0)
            frameTitle1 = getString("productName");
        if (frameTitle2 == null || frameTitle2.length() == 0) {
            frameTitle2 = getString("productName");
        }
        if (isScreenLockMode) {
            loginFrame.setTitle(frameTitle2);
            
        } else {
            loginFrame.setTitle(frameTitle1 + " -- " + sParamHost);
        }
        loginFrame.setResizable(false);

        unameField.requestFocus();
        
        if(isScreenLockMode){
        	// The prompt text is reused by unlock() when someone other than the locked user tries
        	// to unlock.
        	ScreenLockManager.getInstance().setLockWindow(loginFrame);
        	
        	String strUnlockUsers = sUName;

        	strScreenLockPrompt = TextResourceAPI.getString("message_unlock_screen_1")+" ["+strUnlockUsers+"] "+TextResourceAPI.getString("message_unlock_screen_2");
        	statusLabel.setText(strScreenLockPrompt);
        	
        }

        loginFrame.addWindowListener(new WindowAdapter()
        {

            // When a user name was supplied, focus goes straight to the password.
            public void windowOpened(WindowEvent windowevent)
            {
                if(sUName != null && !sUName.trim().equals(""))
                    passwdField.requestFocus();
                else
                    unameField.requestFocus();
            }

            // Closing the window exits the application only outside lock mode.
            public void windowClosing(WindowEvent windowevent)
            {
            	if(!isScreenLockMode)
                System.exit(0);
            }

        });
        
        // The root pane can be found only after the buttons are in the frame's hierarchy, so Enter
        // is bound to openBU here, at the end.
        JRootPane rootpane = SwingUtilities.getRootPane(openBU);
        if(rootpane != null)
            rootpane.setDefaultButton(openBU);
    }

	/**
	 * Creates the disabled first-page combo seeded with a Default entry whose action is Topo_UI,
	 * then adds one entry per value in the server's home-screen catalogue. Chinese locales show
	 * the converted first token and others show the second, while the fourth token becomes the
	 * action. It also loads the security stubs through initSecurityAPI and fills the static
	 * HomeScrHash that doconnect's worker reads.
	 */
	private void addFirstPageComponents(JPanel loginPanel,
			GridBagConstraints gbc) {
		gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.insets = new Insets(5, 30, 5, 5);
        // the first page label and combo are built but not added to the panel
        new JLabel(getString("firstPage") + ":");
        
        gbc.gridx = 1;
        gbc.gridy = 2;
        gbc.insets = new Insets(5, 5, 5, 30);
        gbc.gridwidth = 3;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        firstPageCombo = new JComboBox();
        firstPageCombo.setMaximumSize(new Dimension(120, 21));
        firstPageCombo.setMinimumSize(new Dimension(120, 21));
        firstPageCombo.setPreferredSize(new Dimension(120, 21));
        firstPageCombo.setEnabled(false);


        
        SAXBuilder saxBuilder = new SAXBuilder(true);
        saxBuilder.setValidation(false);
        String EncodingConfig = "http://"+sParamHost+":"+sParamPort+"/conf/ngnms/EncodingPolicy.xml";
        
        Element HomeScrList1 = new Element("Default");
        HomeScrList1.setAttribute("name", "Default");
        HomeScrList1.setAttribute("action", "Topo_UI");        
        firstPageCombo.addItem(HomeScrList1);
      
        
        try {
          initSecurityAPI();
          // Failure here is printed; HomeScrHash may stay null, and only the Default entry
          // remains.
          HomeScrHash=this.theSMMgrAPI.getHomeScrTitle();
          int i = 0;
          Enumeration propKey = HomeScrHash.keys();
          while (propKey.hasMoreElements())
            {
              try {
                String key = (String) propKey.nextElement();
                String onescr = (String) HomeScrHash.get(key);
                StringTokenizer st = new StringTokenizer(onescr, "|");
                String id = st.nextToken();
                String eid = st.nextToken();
                // The third token is not needed for display and is skipped.
                st.nextToken();
                String addr=st.nextToken();
                Element HomeScrList = new Element(key);
                if(sLanguage.equals("zh"))
                  HomeScrList.setAttribute("name", EncodingTransformer.ConvertString4SwingDisplay(id));
                else
                  HomeScrList.setAttribute("name", eid);
                HomeScrList.setAttribute("action", addr);
                firstPageCombo.addItem(HomeScrList);
              }
              catch(Exception e1)
              {e1.printStackTrace();}
              i++;
            }

              
        } catch (Exception e) {e.printStackTrace();}
        
        // Items are jdom Elements, so the renderer shows their "name" attribute and localizes only
        // the Default entry.
        ListCellRenderer firstPageComboRenderer = new BasicComboBoxRenderer() {
            public Component getListCellRendererComponent(JList list,
                            Object value, int index, boolean isSelected,
                            boolean cellHasFocus) 
            {
            	super.getListCellRendererComponent(list, value, index, isSelected, 
                             cellHasFocus);
            	String scrTag = ((Element)value).getAttributeValue("name");
            	if (scrTag!=null && scrTag.equalsIgnoreCase("Default"))
            		scrTag = getString(scrTag);
                setText(scrTag);
                return this;
            }
        };  
        
        firstPageCombo.setRenderer(firstPageComboRenderer);        
	}
	
	/**
	 * Attached to both text fields, so Escape exits the application from either one, except in
	 * lock mode.
	 */
	class KeyAction extends KeyAdapter
	{		    
	    public KeyAction()
	    {
	    }

	    public void keyPressed(KeyEvent keyevent)
	    {	    	
	    	if (keyevent.getKeyCode() == KeyEvent.VK_ESCAPE && !isScreenLockMode)
	    	   System.exit(0);
	    }
	}

    /**
     * Reads and trims both fields; if either is empty it alerts and focuses the empty one.
     * Otherwise it publishes the connection properties, starts the Connect and Watch threads on
     * this object and turns the button into Stop. Trimming means surrounding spaces in a password
     * never reach the server.
     */
    private void startConnection() {
        Debugger.println("start connection...");
        isStopped = false;
        sUName = unameField.getText().trim();
        sUPSWord = new String(passwdField.getPassword());
        sUPSWord = sUPSWord.trim();
        if(sUName.length() != 0 && sUPSWord.length() != 0)
        {
            // Several values are stored under two keys, such as USER_NAME and USERNAME, and the
            // whole set is handed to NmsClientUtil.setBasicProperties.
            initProperties = new Properties();
            initProperties.setProperty("USER_NAME", sUName);
            initProperties.setProperty("PORT", sParamPort);
            initProperties.setProperty("HOST", sParamHost);
            initProperties.setProperty("PASSWORD", sUPSWord);
            initProperties.setProperty("ENCRYPT_PASSWORD", sEncryptPassWd);
            initProperties.setProperty("USERNAME", sUName);
            initProperties.setProperty("HOSTNAME", sParamHost);
            initProperties.setProperty("WEB-SERVER-PORT", sParamPort);
            initProperties.setProperty("LANGUAGE", sLanguage);
            initProperties.setProperty("COUNTRY", sCountry);
            try
            {
                // A lookup failure leaves HOSTADDRESS unset, but the connection still starts.
                String sLocalHost = InetAddress.getLocalHost().getHostAddress();
                initProperties.setProperty("HOSTADDRESS", sLocalHost);
            }
            catch(UnknownHostException ex)
            {
                ex.printStackTrace();
            }
            
            initProperties.setProperty(NmsClientUtil.HOSTNAME, sParamHost);
            initProperties.setProperty(NmsClientUtil.RMIPORT, sRMIPort);
            NmsClientUtil.setBasicProperties(initProperties);
            ClientInfo.getInstance().setLanguage(sLanguage);
            ClientInfo.getInstance().setUserID(sUName);
            // run() dispatches on these exact names, compared ignoring case, so renaming either
            // thread changes which branch it takes.
            connectThread = new Thread(this, "Connect");
            connectThread.start();
            watchThread = new Thread(this, "Watch");
            // Priority 1 is Thread.MIN_PRIORITY, so the progress updates yield to the Connect
            // thread.
            watchThread.setPriority(1);
            watchThread.start();
            openBU.setText(getString("Stop"));
            openBU.setActionCommand("Stop");
            openBU.setMnemonic('S');
        } else
        {
            showAlertMessage(getString("Enter_User_Name_&_Password"), getString("Login Failed"));
            if(sUName.length() == 0)
                unameField.requestFocus();
            else
            if(sUPSWord.length() == 0)
                passwdField.requestFocus();
        }
        Debugger.println("connection...");
    }

    /**
     * 120 ticks of 500 ms give the 60-second connection timeout used by the watch loop.
     */
    private static int PROGRESS_BAR_TOTAL_VALUE = 120;
    /**
     * The Connect thread runs doconnect and restores the window after a failure; every other
     * thread runs the progress and timeout loop.
     */
    public void run()
    {
        if(Thread.currentThread().getName().equalsIgnoreCase("Connect"))
        {
            try
            {
                doconnect();
            }
            catch(ClientConnectionException clientconnectionexception)
            {
                String s = "Login Failed";
                // With the exceptions doconnect raises, which carry no wrapped cause, the title
                // key stays "Login Failed".
                Exception exception1 = clientconnectionexception.getException();
                isConnecting = false;
                if(exception1 instanceof UnknownHostException)
                    s = "UnknownHostException";
                else if(exception1 instanceof MalformedURLException)
                    s = "MalformedURLException";
                else if(exception1 instanceof ConnectException)
                    s = "ConnectException";
                showStatusText("ConnectionFailure");
                showAlertMessage(clientconnectionexception.getMessage(), getString(s));
                // Resetting to "NULL" makes the next attempt log in again instead of reusing the
                // failed session.
                sSessionID = "NULL";
                unameField.setText(sUName);
                showStatusText("");
                loginFrame.setVisible(true);
                try
                {
                    passwdField.setText(null);
                    passwdField.moveCaretPosition(0);
                    passwdField.setSelectionStart(0);
                    passwdField.setSelectionEnd(0);
                    passwdField.requestFocus();
                }
                catch(Exception exception2)
                {
                      exception2.printStackTrace(System.err);
                }
                // This resets the button; if the RMI probe succeeded it returns before touching
                // the threads.
                stopConnection();
            }
            catch(LoginException ex)
            {
               // Matched ignoring case. After a successful password change the user's first-login
               // flag is cleared on the server, but the user must still press Login again.
               if (ex.getMessage().equalsIgnoreCase("User must change password at first logon"))
               {
                   UIChangePasswordDlg dlg = new UIChangePasswordDlg(loginFrame, unameField.getText());
                   dlg.setTitle(getString("User_must_change_password_at_first_logon"));
                   dlg.showAsSimpleDialog();
                   if (!dlg.isPasswordChangedSucceed())
                   {
                      showAlertMessage(getString("The_user_can_not_logon_if_his_password_was_not_changed_at_first_logon"), getString("Error"));
                   }
                   else
                   {
                         String username = unameField.getText().trim();
                         if (username==null || username.length()==0) {
                           showAlertMessage(getString("User_name_can't_be_null!"), getString("Wrong_user_name"));
                           return ;
                         }  
                         
                          UserInfo theUserInfo = null;
                          try
                          {
                            theUserInfo = theSMMgrAPI.getUsersMgrAPI().getUserInfo(username);
                            if(theUserInfo == null)
                            {
                             Debugger.printWarning("Can't get user information!");
                              return ;
                            }
                          }

                          catch(Exception ex2)
                          {
                            ex2.printStackTrace();
                            return ;
                          }
                         theUserInfo.setFirstLogin(false);
                         try
                          {
                            theSMMgrAPI.getUsersMgrAPI().setUserExtInfo(theUserInfo);
                          }

                          catch(Exception ex1)
                          {
                            ex1.printStackTrace();
                          }
                   
                   }
                   
               }else {
            	   showAlertMessage(ex.getMessage(), getString("Login Failed"));
               }
               
                // Same recovery as above: forget the session, show the window again and clear the
                // password.
                sSessionID = "NULL";
                unameField.setText(sUName);
                showStatusText("");
                loginFrame.setVisible(true);
                try
                {
                    passwdField.setText(null);
                    passwdField.moveCaretPosition(0);
                    passwdField.setSelectionStart(0);
                    passwdField.setSelectionEnd(0);
                    passwdField.requestFocus();
                }
                catch(Exception exception2)
                {
                  exception2.printStackTrace(System.err);
                }
                stopConnection();
                // Reset here as well because stopConnection skips this when the connection was
                // already marked as made.
                progressBar.setValue(0);
            }

        } else
        {
            int i = 0;
            // Ticks until the probe reports connected, the attempt is cancelled or 120 ticks pass.
            while(!isConnected && isConnecting && i < PROGRESS_BAR_TOTAL_VALUE)
                try
                {
                    Thread.sleep(500L);
                    progressBar.setValue(i);
                    i++;
                }
                catch(Exception interruptedexception) { }
            if (isConnected) {
            	progressBar.setValue(PROGRESS_BAR_TOTAL_VALUE - 1);
            }
            
            // Alerts and stops only on timeout, meaning not connected and still trying.
            if(!isConnected && isConnecting)
            {
                showAlertMessage(getString("ConnectionFailure") + ":" + sParamHost, getString("ConnectionFailure"));
                stopConnection();
            }
        }
    }

    /**
     * Status text is passed as a resource key; nothing is shown before initLoginPanel creates the
     * label.
     */
    private void showStatusText(String s)
    {
        if(statusLabel != null)
            statusLabel.setText(getString(s));
    }

    /**
     * Both getters read the selected Element's attributes; the combo exists only outside lock
     * mode.
     */
    String getFirstPage()
    {
        Element e = (Element)firstPageCombo.getSelectedItem();
        return e.getAttributeValue("action");
    }

    private String getFirstName()
    {
        Element e = (Element)firstPageCombo.getSelectedItem();
        return e.getAttributeValue("name");
    }

    /**
     * Builds the window and shows it when there is no session; with a supplied session it connects
     * at once using the pre-filled fields, which startConnection still requires to be non-empty.
     */
    protected void showLoginPanel()
        throws Exception
    {
        initLoginPanel();
        
        if (sSessionID != null && sSessionID.equalsIgnoreCase("NULL")) {
            loginFrame.setVisible(true);
        } else {
            startConnection();
        }
    }

    /**
     * A missing key is logged and returned unchanged, so callers can pass text that is already
     * readable. The bundle is reloaded for this instance's locale if res is null.
     */
    String getString(String s)
    {
        try
        {
        	if (res == null) {
        		res = ResourceBundle.getBundle("com.fenterix.client.login.Res", new Locale(sLanguage, sCountry));
        	}
            return res.getString(s);
        }
        catch(Exception ex)
        {
        	Debugger.printWarning("ResourceBundle,can't find key:"+s);
            return s;
        }
    }

    /**
     * initialApp checks the arguments first. args[1] to args[7] are host, web port, RMI port,
     * language, country, user and password, so at least eight entries are needed.
     */
    public static void main(String args[])
    {
        if(!AppContext.getContext().initialApp(args))
        {
            System.exit(1);
        }
        String Host = args[1];
        String Port = args[2];
        String RMIport = args[3];
        String Language = args[4];
        String Country = args[5];
        String UserName = args[6];
        String Password = args[7];
            
        AppContext.Mode mode = AppContext.getContext().getWorkingMode();
        String localRmiHost = mode.getRmiHost().getHostAddress();
        // An RMI host given on the command line is kept; otherwise the working mode's address is
        // used.
        if (System.getProperty("java.rmi.server.hostname")==null) {
          System.setProperty("java.rmi.server.hostname", localRmiHost);
        }
        UTopoUIContext.getInstance().setClientIP(localRmiHost);
        
        try {
        	ScoaAPI.initMeAsClientSideAPI(Host, RMIport);
        	RMIUtilities.setupFirewallSetting(Host, NumberUtils.toInt(Port));
        } catch (Exception e) {
        	e.printStackTrace();
        }
        
        initClientLocale(Language, Country);
        
        NmsClientUtil.setBEHost(Host);
        NmsClientUtil.setWebPort(Port);
        // The RMI port must be numeric, or parseInt throws and main ends here.
        NmsClientUtil.setRMIPort(Integer.parseInt(RMIport));
        // Static so that launchTopoUI can pass the same manager on to Main.
        loginmanager = new ULoginManager();
        loginmanager.login(new ULoginInfo(Host, Port, RMIport, Language, Country, UserName, Password, "NULL", "NULL"));
    }
    
    /**
     * Sets the JVM default locale and the default locale for Swing components, so windows created
     * later use it.
     */
    private static final void initClientLocale(String sLang, String sCountry) {
    	NmsClientUtil.setLanguage(sLang);
    	Locale locale = new Locale(sLang, sCountry);
    	Locale.setDefault(locale);
    	JComponent.setDefaultLocale(locale);
    }

    private static ILoginManager loginmanager = null;
    JFrame loginFrame;
    JTextField unameField;
    JPasswordField passwdField;
    JDialog msgDialog;
    JComboBox firstPageCombo;
    JButton openBU;
    JButton helpBU;
    JButton setPwd;
    JLabel statusLabel;
    JLabel imagLabel;
    JProgressBar progressBar;
    JProgressBar imgProgressBar;
    /**
     * Cleared by stopConnection and the failure path, and read by the watch loop to end early.
     */
    boolean isConnecting;
    /**
     * Written once per attempt by doconnect's probe and read by the watch loop and stopConnection.
     */
    private boolean isConnected;
    /**
     * Set by stopConnection so that a doconnect starting late returns without doing anything.
     */
    private boolean isStopped;    
    JPanel loginPanel;
    private Thread connectThread;
    private Thread watchThread;
    Properties initProperties;
    /**
     * Shared by all instances and replaced by each openLoginPanel call.
     */
    static ResourceBundle res;
    private AuthMgr theAuthMgrAPI=null;
    private SMMgr theSMMgrAPI=null;
    private LogManager theLMMgrAPI=null;

    /**
     * Any remote failure is printed and reported as false.
     */
    public boolean isSuperUser(String userId)
    {
      try{
        initSecurityAPI();
        UsersMgr theUsersMgr = this.theSMMgrAPI.getUsersMgrAPI();
        if(!theUsersMgr.isSuperUser(userId))
          return false;
        else 
          return true;
      } catch (Exception e) {e.printStackTrace(System.err);}
      return false;
    }
    
    /**
     * Points NmsClientUtil at the back end on every call, then fetches each stub only while it is
     * still null and registers it with CommonClientAPI. A stub that comes back null is tried again
     * on the next call. sRMIPort must be numeric.
     */
    private void initSecurityAPI() throws Exception
    {
      NmsClientUtil.setBEHost(sParamHost);
      NmsClientUtil.setRMIPort(Integer.parseInt(sRMIPort));
      if(theAuthMgrAPI == null)
      { 
       theAuthMgrAPI = (AuthMgr)NmsClientUtil.getAPI("AuthMgr");
       if(theAuthMgrAPI != null)
         CommonClientAPI.getInstance().putAPI("AuthMgr", theAuthMgrAPI);
      }  
      if(theSMMgrAPI == null)
      {
       theSMMgrAPI = (SMMgr)NmsClientUtil.getAPI("SMMgr");
       if (theSMMgrAPI != null)
         CommonClientAPI.getInstance().putAPI("SMMgr", theSMMgrAPI);
      }
      if(theLMMgrAPI == null)
      {
       theLMMgrAPI = (LogManager)NmsClientUtil.getAPI("LogManagerFE");
       if (theLMMgrAPI != null)
         CommonClientAPI.getInstance().putAPI("LogManagerFE", theLMMgrAPI);
      } 
    }
    
    
    /**
     * Only the "Topo_UI" action opens anything, and isMainOpened lets that happen once per
     * instance.
     */
    private void showFrame(String sActionName, Properties propForSwing) 
	{	
		if (sActionName.equalsIgnoreCase("Topo_UI") )
        {
          if (this.isMainOpened)
              return;		
          this.isMainOpened = true;
          launchTopoUI();            
        }       
	}

    private void launchTopoUI(){
		// The ten arguments are front-end host, web port, RMI port, language name, user, password,
		// session id, back-end host, web port and RMI port; only "zh" maps to "chinese".
		String[] args = new String[10];
		args[0] = NmsClientUtil.getFEHost();
		args[1] = sParamPort;
		args[2] = sRMIPort;
		if ( sLanguage.equalsIgnoreCase("zh") )	{
		  args[3] = "chinese";
		} else {
		  args[3] = "english";
		}
		args[4] = sUName;
		args[5] = sUPSWord;
		args[6] = sSessionID; 
		args[7] = NmsClientUtil.getBEHost();
		args[8] = sParamPort;
		args[9] = sRMIPort;
		
		// When Main is already logged in it is re-initialized without a session manager; otherwise
		// a new session manager is required, and the application exits if it cannot be
		// initialized.
		if(Main.getInstance()==null || Main.getInstance().isLogin()){
			Main.getInstance().initialization(args, loginmanager, null);
		}else{
			USessionManager sessionmanager = new USessionManager(loginmanager.getLoginInfo());
			if(sessionmanager.isInitialized() == false) 
			{				  
				 Debugger.printError("ULogin: can't initialize session manager, the system will quit.");
				 System.exit(1);
				 return;
			}			

			Main.getInstance().setHelpBroker(createHelpBroker());			
			Main.getInstance().initialization(args, loginmanager, sessionmanager);
			try
			{
			  // The fault-management launcher is loaded by class name, and a failure is printed
			  // without stopping the launch.
			  Main.getInstance().setFMLauncher((FMLauncher)Class.forName("com.fenterix.inms.topoui.actions.SimpleFMLauncher").newInstance());
			} catch (Exception e) {e.printStackTrace();}	
		}
		
		try
		{
		  // Every public method named FMInit, compared ignoring case, is invoked with a null
		  // target, so it must be static and accept these five strings.
		  Method[] m = Class.forName("com.fenterix.inms.topoui.actions.AlertListFrameAction").getMethods();
		  for (int i=0; i<m.length; i++) 
		  {
		    if (m[i].getName().equalsIgnoreCase("FMInit")) {
		        m[i].invoke(null,
		        		new Object[] {sParamHost,sRMIPort,sUName,sUPSWord,sLanguage.equalsIgnoreCase("zh")?"chinese":"english"}   
		            );
		    }	  
		  }
		} catch (Exception e) {e.printStackTrace();}
		 
		 // F1 is bound only when a help broker exists; createHelpBroker returns null on failure.
		 if(Main.getInstance().getHelpBroker()!=null)
			enableHelpAction();
		
	}
    
    protected UHelpBroker createHelpBroker()
    {
      try
      {
        // Loaded by class name; any failure is printed and null is returned.
        return (UHelpBroker)Class.forName("com.fenterix.nms.helpsys.ConcretHelpBroker").newInstance();
      }
      catch(Exception ex)
      {
        ex.printStackTrace();
      }
      return null;
    }
    
    /**
     * Binds F1 anywhere in the focused main frame to open the "resume" help document through
     * Main's current help broker.
     */
    private void enableHelpAction() {
           JLayeredPane layeredPane = Main.getInstance().getMainFrame().getLayeredPane();
           final Frame frame = Main.getInstance().getMainFrame();
           if(layeredPane != null) {
              layeredPane.registerKeyboardAction(new ActionListener() {
                 public void actionPerformed(ActionEvent e) {
                         if(frame != null) {
                        UHelpBroker helper = Main.getInstance().getHelpBroker();
                        if(helper != null) {
                           helper.openHelpDocument(frame,"resume");
                                                }
                         }
                 }
              },KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0, false),
              JComponent.WHEN_IN_FOCUSED_WINDOW);
           }
        }
    /**
     * Static catalogue of home screens, filled by addFirstPageComponents and read by doconnect's
     * worker; it stays null in lock mode.
     */
    private static Hashtable HomeScrHash = null;
    /**
     * Set by each constructor before openLoginPanel, because the window layout and key handling
     * depend on it.
     */
    private boolean isScreenLockMode = false;
    /**
     * Built by initLoginPanel only in lock mode and shown by unlock() when a different user name
     * is entered.
     */
    private String strScreenLockPrompt = null;
}
