/*
 * Hosts an embedded device-manager applet for one network element in its own maximized top-level
 * window. The constructor picks a locale from the topology UI properties and loads text resources.
 * initMe then runs initDeviceMgr on a background worker behind a modal wait dialog; that method
 * gathers NE, SNMP and host parameters, builds the applet and shows the frame, after which initMe
 * starts and launches the applet and adds a Configuration menu. The window close button reaches
 * windowClosing, which may offer to save changed configuration before onClose tears down child
 * windows and the applet and notifies the topology context.
 */
package com.fenterix.ems.epon.gui.dm;

import com.fenterix.em.broadband.common.util.OEMClientUtils;
import com.fenterix.em.framework.gui.IGuiComposer;
import com.fenterix.em.standard.MainApplet;
import com.fenterix.em.standard.device.DvmUtil;
import com.fenterix.em.standard.snmp.SnmpParameter;
import com.fenterix.ems.epon.gui.dm.general.util.SystemResource;
import com.fenterix.ems.epon.gui.dm.general.util.TextResource;
import com.fenterix.ems.epon.iad.got6000.gui.r100.action.EraseConfigAction;
import com.fenterix.ems.epon.iad.got6000.gui.r100.action.SaveSystemAction;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.inms.topoui.UDvmFrameIF;
import com.fenterix.inms.topoui.UINEContextInfo;
import com.fenterix.inms.topoui.UTopoUIContext;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.util.SwingWorker;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Properties;

import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * <p>Title:DvM work frame.</p>
 * <p>Description: Device Manager for EPON.</p>
 *
 */

public class GeponDvMWorkFrame extends JFrame implements UDvmFrameIF, WindowListener
{
    /**
     * NE identity (type, object name, label) that initDeviceMgr, the title and onClose all read,
     * so setNEContextInfo must be called before initMe.
     */
    protected UINEContextInfo neContextInfo;
    protected MainApplet mainApplet = null;
    protected JPanel mainPanel = null;
    /**
     * Windows registered through addChildWindow, kept without duplicates; they are hidden,
     * restored and disposed together with this frame.
     */
    protected ArrayList childFrames;
    /**
     * Records, per child window, whether it was visible when the frame was last hidden, so that
     * showing the frame again restores only those windows.
     */
    protected HashMap stateMap=new HashMap();
    /**
     * When true, locale, user and server settings come from the topology UI properties; when
     * false, English is used and those settings stay out of the applet parameters.
     */
    boolean isRelease=true;

    /**
     * The field initializer runs before this body, so isRelease() returns true here unless a
     * subclass overrides it.
     */
    public GeponDvMWorkFrame()
    {
         super();
         childFrames=new ArrayList();
         Locale locale=null;
         if(isRelease())
         {
             Properties uiProp=UTopoUIContext.getInstance().getUIProperties();
             String language=uiProp.getProperty("language_abbr");
             String country=uiProp.getProperty("country_abbr");
             locale=new Locale(language, country);
         }
         else{
             locale=Locale.ENGLISH;
         }

         // Only a "zh" language code selects Chinese for SystemResource; any other, for example
         // "fr", falls back to English, while TextResource below still receives the full locale.
         if(locale.getLanguage().equalsIgnoreCase("zh"))
         {
             SystemResource.localeLanguage=Locale.CHINESE;
         }
         else
         {
             SystemResource.localeLanguage=Locale.ENGLISH;
         }

         TextResource.init("resources/epon/DvMRes/txt/Res", locale);
    }


    /**
     * Runs inside the worker's construct in initMe: builds the applet's parameter map, creates and
     * initializes the applet, then sets icon, title and close behaviour and shows the frame; it
     * always returns true.
     */
    protected boolean initDeviceMgr()
    {
        System.out.println("Dervice Manager Initializing..");
        String userName=null;
        String country=null;
        String language=null;
        String aFEHostIp=null;
        String aFEHostName=null;
        String aClientHostIP=null;
        String aClientHostName=null;
        String aRmiPort = null;
        String webPort = null;

        // Properties rejects null values, so each of these optional settings is later added only
        // when it was found.
        if(isRelease())
        {
            Properties uiProp=UTopoUIContext.getInstance().getUIProperties();
            userName = UTopoUIContext.getInstance().getLoginUserName();
            language=uiProp.getProperty("language_abbr");
            country=uiProp.getProperty("country_abbr");
            // Both the front-end host IP and host name keys are filled from the same SERVER_NAME
            // property.
            aFEHostIp = uiProp.getProperty("SERVER_NAME");
            aFEHostName = uiProp.getProperty("SERVER_NAME");
            aRmiPort = uiProp.getProperty("RMI_PORT");
            webPort = uiProp.getProperty("SERVER_PORT");
        }
        Properties dvmPara = new Properties();
        dvmPara.put("neType", neContextInfo.neType);
        String neName = neContextInfo.objName;
        dvmPara.put("neName", neName);
        ManagedElement managedElement= UTopoUIContext.getInstance().getMONodeByNEId(neName);
        dvmPara.put("NodeIPAddress", managedElement.getIpAddress());
        dvmPara.put("label", neContextInfo.objLabel);

        if (country != null) dvmPara.setProperty("Country", country);
        if (language != null) dvmPara.setProperty("Language", language);
        if (userName != null) dvmPara.setProperty("UserName", userName);
        dvmPara.setProperty("ReadCommunity",managedElement.getReadCommunity());
        dvmPara.setProperty("WriteCommunity",managedElement.getWriteCommunity());
        dvmPara.setProperty("SnmpVersion",managedElement.getSnmpVersion());
        // The numeric SNMP port is concatenated with "" so it can be stored as a string property.
        dvmPara.setProperty("SnmpPort",""+managedElement.getSnmpPort());
        dvmPara.setProperty("swVersion", managedElement.getSwVersion());

        // Both the managed-object list and the focused object hold just this NE's object name.
        dvmPara.setProperty("MoNameList", neContextInfo.objName);
        dvmPara.setProperty("FocusMoName", neContextInfo.objName);

        dvmPara.setProperty("SAS_PORT_DIR","html");

        try
        {
            // If the local host cannot be resolved, the exception is printed and both client host
            // values remain null.
            aClientHostIP = InetAddress.getLocalHost().getHostAddress();
            aClientHostName = InetAddress.getLocalHost().getHostName();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        if (aFEHostIp != null) dvmPara.setProperty("FEHostIp", aFEHostIp);
        if (aFEHostName != null) dvmPara.setProperty("FEHostName", aFEHostName);
        dvmPara.setProperty("ClientHostIP", aClientHostIP);
        dvmPara.setProperty("ClientHostName", aClientHostName);

        if (aRmiPort != null) dvmPara.setProperty("RmiPort", aRmiPort);
        if (webPort != null) dvmPara.setProperty("WebPort", webPort);

        dvmPara.setProperty("GUIStyle", "embedded");

        mainPanel = new JPanel(new BorderLayout());
        mainPanel.setPreferredSize(new Dimension(800, 600));
        mainApplet = new MainApplet(false);
        mainApplet.setParameterMap(dvmPara);

        // The SNMP target is filled only when the object name, the context and its managed element
        // are all found; otherwise the parameter carries just the client flag.
        SnmpParameter para = new SnmpParameter();
        para.setClient(true);
        if (neContextInfo.objName != null) // NE DeviceMgr
        {
            UTopoUIContext context = UTopoUIContext.getInstance();
            if (context != null)
            {
                ManagedElement me = context.getMONodeByNEId(neContextInfo.objName);
                if (me != null)
                {
                    para.setTargetHost(me.getIpAddress());
                    para.setTargetPort(me.getSnmpPort());
                    // The managed element's version string is converted by DvmUtil into the form
                    // SnmpParameter expects.
                    para.setSnmpVersion(DvmUtil.convertSnmpVersion(me.getSnmpVersion()));
                    para.setReadCommunity(me.getReadCommunity());
                    para.setWriteCommunity(me.getWriteCommunity());
                }
            }
        }

        mainApplet.setSnmpParameter(para);

        mainPanel.add(mainApplet, BorderLayout.CENTER);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(mainPanel, BorderLayout.CENTER);

        // init is called only after the parameter map and SNMP parameter are set and the applet is
        // placed in the content pane.
        mainApplet.init();

        // The icon is optional; when the resource is missing the frame keeps its default icon.
        URL url = GeponDvMWorkFrame.class.getResource("/resources/epon/DvMRes/images/mainFrameIcon.gif");
        if (url != null)
        {
            setIconImage(new javax.swing.ImageIcon(url).getImage());
        }

        // Joins three parts with "-": the "title_dvm" text, the label OEMClientUtils gives for the
        // NE type, and the NE label.
        String title = TextResource.getText(SystemResource.textConf, "title_dvm") + "-" + OEMClientUtils.getLabelByNEType(neContextInfo.neType) + "-" + neContextInfo.objLabel;
        setTitle(title);
        setExtendedState(JFrame.MAXIMIZED_BOTH);
        setLocationRelativeTo(null);

        // With DO_NOTHING_ON_CLOSE the close button only fires windowClosing, which alone decides
        // whether onClose runs.
        addWindowListener(this);
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        // showMe(true) also focuses the applet and restores child windows that were visible
        // before.
        showMe(true);

       return true;

    }

    public void setRelease(boolean isRelease)
    {
        this.isRelease=isRelease;
    }

    public boolean isRelease()
    {
        return isRelease;
    }


    public void initMe()
    {
            JFrame tmpFrame = null;
            String msg = TextResource.getText(SystemResource.textConf,"msg_wait_while");
    		String title = TextResource.getText(SystemResource.textConf,"msg_waiting");
    		// construct runs initDeviceMgr on the worker thread; finished closes the wait dialog
    		// when it is the worker's user object.
    		final SwingWorker sw = new SwingWorker()
    		{
    			public Object construct()
    			{
 					initDeviceMgr();
    				return Boolean.TRUE;
    			}
    			public void finished()
    			{
    				super.finished();
    				if ( getUserObject() instanceof StdWorkerDialog)
    				{
    					((StdWorkerDialog)getUserObject()).close();
    				}
    			}
    		};
    		// show waiting dialog
    		new StdWorkerDialog(tmpFrame, sw, title, msg, true, 0);
        // will return after construct returns.
        mainApplet.start();
        // launch follows start, and the applet's application must then have an active device
        // manager, whose composer supplies the menu texts below.
        mainApplet.launch();
        // the Configuration menu erases the NE's configuration (EraseConfigAction)
        IGuiComposer composer = mainApplet.fApplication.getActiveDeviceManager().getGuiComposer();
        EraseConfigAction erase = new EraseConfigAction(mainApplet.fApplication);
        // Menu texts come from the composer's "Erase_Config" and "Configuration" strings.
        erase.putValue(Action.NAME, composer.getString("Erase_Config"));
        JMenuBar menuBar = new JMenuBar();
        menuBar.add(new JMenu(composer.getString("Configuration"))).add(erase);
        setJMenuBar(menuBar);
        try
        {
            String title1 = TextResource.getText(SystemResource.textConf,"title_open_dvm");
            String note1 = TextResource.getText(SystemResource.textConf,"note_user_name")+" "+Main.USER_NAME+" "+TextResource.getText(SystemResource.textConf,"note_open_dvm");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * When showing, also restores the frame from iconified state, brings it to front and focuses
     * the applet; child windows follow in both directions.
     */
    public void showMe(boolean b)
    {
        setVisible(b);
        if(b == true)
        {
            setState(JFrame.NORMAL);
            toFront();
            mainApplet.initFocus();
        }
        showChildWindow(b);
    }


    public boolean getIsInternal()
    {
        return false;
    }

    public JPanel getMainPanel()
    {
        return mainPanel;
    }

    public void setNEContextInfo(UINEContextInfo neContextInfo)
    {
        this.neContextInfo = neContextInfo;
    }

    public UINEContextInfo getNEContextInfo()
    {
        return neContextInfo;
    }

    /**
     * Reports the frame as open whether or not onClose has run.
     */
    public boolean isFrameClosed()
    {
        return false;
    }


    /**
     * Children are closed first, then the applet is destroyed and stopped and the frame disposed;
     * a failure while notifying the topology context is printed and true is still returned.
     */
    public boolean onClose()
    {
        closeChildWindow();
        mainApplet.destroy();
        mainApplet.stop();
        dispose();
        // tell UTopoUIContext that this DvM window is closed.
        try
        {
        	UTopoUIContext.getInstance().notifyDvmWindowClosed(neContextInfo.objName);
            String title = TextResource.getText(SystemResource.textConf,"title_close_dvm");
            String note = TextResource.getText(SystemResource.textConf,"note_user_name")+" "+Main.USER_NAME+" "+TextResource.getText(SystemResource.textConf,"note_close_dvm");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }

    public void windowActivated(WindowEvent e)
    {
    }

    public void windowClosed(WindowEvent e)
    {

    }


    /**
     * Without an active device manager the frame closes at once with no prompt.
     */
    public void windowClosing(WindowEvent e) {
        IGuiComposer composer;
        if (mainApplet.fApplication.getActiveDeviceManager() == null) {
            onClose();
            return;
        } else {
            composer = mainApplet.fApplication.getActiveDeviceManager().getGuiComposer();
        }

        // The device manager's "configChanged" property, defaulting to "false", decides which
        // confirmation is shown.
        boolean save = Boolean.valueOf(mainApplet.fApplication.getActiveDeviceManager().getProperties().getProperty("configChanged", "false")).booleanValue();
        if (save) {
            String msg = composer.getString("Msg_Cfm_Save_Cfg");
            String title = UIManager.getString("OptionPane.titleText");
            // Yes saves and closes, No closes without saving, Cancel keeps the frame open;
            // dismissing the dialog returns neither Yes nor Cancel, so it also closes without
            // saving.
            int iReturn = JOptionPane.showConfirmDialog(mainApplet.fApplication.getTopMostFrame(), msg, title, JOptionPane.YES_NO_CANCEL_OPTION);

            if (iReturn == JOptionPane.YES_OPTION) {
                String neType = mainApplet.getParameter("neType");
			    // Saving happens only for the NE type named in this literal, compared ignoring
			    // case; other types close without saving even after Yes.
			    if ("GOT6000".equalsIgnoreCase(neType)) {
					SaveSystemAction action = new SaveSystemAction(mainApplet.fApplication);
					action.doSave();
				}
            } else if (iReturn == JOptionPane.CANCEL_OPTION) {
                return;
            }

        } else {

            String msg = composer.getString("Msg_Cfm_Exit_Dvm");
            String title = UIManager.getString("OptionPane.titleText");
            int iReturn = JOptionPane.showConfirmDialog(mainApplet.fApplication.getTopMostFrame(), msg, title, JOptionPane.OK_CANCEL_OPTION);
            // Any answer but OK, including dismissing the dialog, keeps the frame open.
            if (iReturn != JOptionPane.OK_OPTION) {
                return;
            }
        }

        onClose();

    }

    public void windowDeactivated(WindowEvent e)
    {
    }

    public void windowDeiconified(WindowEvent e)
    {

    }

    public void windowIconified(WindowEvent e)
    {
    }

    public void windowOpened(WindowEvent e)
    {
    }

    /**
     * Duplicates are detected with contains, so a window registered twice is stored once.
     */
    public void addChildWindow(Window window)
    {
       if (!childFrames.contains(window))
       {
           childFrames.add(window);
       }
    }

    /**
     * Hides and disposes every registered child; the list itself is left unchanged.
     */
    public void closeChildWindow()
    {
      for(int i=0;i<childFrames.size();i++)
      {
           // childFrames is a raw list, so each entry is checked before the cast.
           if (childFrames.get(i) instanceof Window) {
              Window childWindow = (Window) childFrames.get(i);
              childWindow.setVisible(false);
              childWindow.dispose();
           }
      }

    }


    /**
     * Hiding snapshots each child's visibility into stateMap, then hides all children; showing
     * reopens only those recorded as visible. Example: A visible and B hidden gives A=true,
     * B=false, and a later show reopens only A. A child registered after the last hide has no
     * entry and is left as it is.
     */
    protected void showChildWindow(boolean visible){
       if (!visible)
       {
        for(int i=0;i<childFrames.size();i++)
        {
          if (childFrames.get(i) instanceof Window) {
              Window childWindow = (Window) childFrames.get(i);
              // The snapshot must be taken before the hiding loop, since afterwards every child
              // would report itself invisible.
              stateMap.put(childWindow, new Boolean(childWindow.isVisible()));
           }

        }

        for(int i=0;i<childFrames.size();i++)
        {
            if (childFrames.get(i) instanceof Window) {
              Window childWindow = (Window) childFrames.get(i);
               childWindow.setVisible(visible);
           }

        }

       }
       else
       {
        for(int i=0;i<childFrames.size();i++)
        {
          if (childFrames.get(i) instanceof Window) {
              Window childWindow = (Window) childFrames.get(i);
              Boolean b=(Boolean)stateMap.get(childWindow);
              if (b!=null&&b.booleanValue())
              {
               childWindow.setVisible(visible);
              }
          }
        }
       }


    }


}
