/*
 * Static client helpers that center windows and dialogs, turn an integer value into a short label,
 * and choose colour and weight for an ONU label. The dying-gasp check fetches a current-alarm view
 * over RMI from the "AlarmFEAPI" service at FMClientUtil's host and port. It caches the looked-up
 * stub and the last fetched ViewData in static fields. isDyingGasp loads that view on first use
 * and then scans the cached rows, and the String overload of markColor4OnuLabel calls it, so that
 * first call can wait on a remote fetch.
 */
package com.fenterix.ems.epon.iad.util;

import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.exp.UserViewException;
import com.fenterix.ems.fm.fe.ServerUserViewAPI;
import com.fenterix.ems.fm.view.ViewCriteria;
import com.fenterix.ems.fm.view.ViewData;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.util.Properties;
import java.util.Vector;

public class GuiUtils
{
    /**
     * 
     * Move the component to the center of the screen.
     * 
     * @param component
     *            <code>Component</code> object.
     * 
     */
    public static void center(Component component)
    {
        //Get the sceen size.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

        //Get the component size.
        Dimension size = component.getPreferredSize();

        //Move the component to the center of the screen.
        component.setLocation((screenSize.width - size.width) / 2,
                (screenSize.height - size.height) / 2);
    }

    /**
     * 131077 is the one value shown as "WAN"; every other value is shown as its offset from
     * 131072, so 131073 gives "1". A null value throws NullPointerException.
     */
    public static String format(Integer value)
    {
        if (value.intValue() == 131077)
        {
            return "WAN";
        }
        return (value.intValue() - 131072) + "";
    }

    /**
     * 对话框居Frame中间显示
     * 
     * @param parent
     *            父Frame
     * @param dlg
     *            对话框
     */
    public static Dialog centerFrameDialog(Window parent, Dialog dlg)
    {
        // The dialog's current size is used, so size it (for example pack it) first; at size 0 its
        // corner lands on the parent's centre. getLocationOnScreen throws
        // IllegalComponentStateException if the parent is not showing. A null argument skips the
        // move.
        if (dlg != null && parent != null)
        {
            Point p = parent.getLocationOnScreen();
            Dimension size = parent.getSize(); // 父窗口大小
            dlg.setLocation(p.x + (size.width - dlg.getWidth()) / 2, p.y
                    + (size.height - dlg.getHeight()) / 2);
        }
        return dlg;
    }

    /**
     * Looked up once and reused. It stays null until a lookup succeeds, so a failed lookup is
     * retried on the next call.
     */
    private static ServerUserViewAPI serverCVApi = null;
    /**
     * Both initDyingGaspInfo overloads overwrite this value, and isDyingGasp reads whichever value
     * was stored last.
     */
    private static ViewData viewData = null;

    /**
     * Fetches the alarm view, filtered only by the fixed "help" criterion. Returns true only when
     * the lookup, session and fetch all succeed. Any of the five caught exceptions is printed and
     * gives false, with viewData left unchanged.
     */
    public static boolean initDyingGaspInfo()
    {
        boolean result = false;
        try
        {
            if (serverCVApi == null)
            {
                serverCVApi = (ServerUserViewAPI) Naming.lookup("//"
                        + FMClientUtil.getHost() + ":"
                        + FMClientUtil.getRMIPort() + "/" + "AlarmFEAPI");
            }

            Properties properties = new Properties();
            // In the Java literal, "\\," stores a backslash before each comma.
            properties.put("help", "PC=40307\\,SP=40017\\,ET=*");

            ViewCriteria viewcriteria = new ViewCriteria();
            viewcriteria.setUserName(FMClientUtil.getUserName());
            viewcriteria.setViewId("All");
            viewcriteria.setIsTemporaryView(true);
            viewcriteria.setCriteriaProperties(properties);
            viewcriteria.setTableColumns(FMClientUtil
                    .getDefaultCurAlarmDisplayStr());
            viewcriteria.setFromIndex(1);
            viewcriteria.setEndIndex(2);
            // The session is keyed by this host's address and the user name; a failing
            // getLocalHost is the UnknownHostException case.
            String sessionId = serverCVApi.getSessionId(InetAddress
                    .getLocalHost().getHostAddress(), FMClientUtil
                    .getUserName());
            viewData = serverCVApi.getData(sessionId, FMClientUtil
                    .getUserName(), viewcriteria);

            result = true;
        }
        catch (NotBoundException e)
        {
            e.printStackTrace();
        }
        catch (MalformedURLException e)
        {
            e.printStackTrace();
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
        catch (UnknownHostException e)
        {
            e.printStackTrace();
        }
        catch (UserViewException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same fetch with an extra "neId" criterion. A null or empty name returns false at once
     * without touching the cache.
     */
    public static boolean initDyingGaspInfo(String neName)
    {
        boolean result = false;

        if ((neName == null) || ("".equals(neName)))
        {
            return result;
        }

        try
        {
            if (serverCVApi == null)
            {
                serverCVApi = (ServerUserViewAPI) Naming.lookup("//"
                        + FMClientUtil.getHost() + ":"
                        + FMClientUtil.getRMIPort() + "/" + "AlarmFEAPI");
            }

            Properties properties = new Properties();
            properties.put("neId", neName);
            properties.put("help", "PC=40307\\,SP=40017\\,ET=*");

            ViewCriteria viewcriteria = new ViewCriteria();
            viewcriteria.setUserName(FMClientUtil.getUserName());
            viewcriteria.setViewId("All");
            viewcriteria.setIsTemporaryView(true);
            viewcriteria.setCriteriaProperties(properties);
            viewcriteria.setTableColumns(FMClientUtil
                    .getDefaultCurAlarmDisplayStr());
            viewcriteria.setFromIndex(1);
            viewcriteria.setEndIndex(2);
            String sessionId = serverCVApi.getSessionId(InetAddress
                    .getLocalHost().getHostAddress(), FMClientUtil
                    .getUserName());
            viewData = serverCVApi.getData(sessionId, FMClientUtil
                    .getUserName(), viewcriteria);

            result = true;
        }
        catch (NotBoundException e)
        {
            e.printStackTrace();
        }
        catch (MalformedURLException e)
        {
            e.printStackTrace();
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
        catch (UnknownHostException e)
        {
            e.printStackTrace();
        }
        catch (UserViewException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns true at the first row whose neId and entityInstance both match, ignoring case; a
     * null entityInstance never matches. The view is loaded for this neName only while viewData is
     * null. After that, every call for any node searches the same stored rows until an init method
     * runs again.
     */
    public static boolean isDyingGasp(String neName, String entityInstance)
    {
        boolean result = false;

        if ((neName == null) || ("".equals(neName)))
        {
            return result;
        }

        if (viewData == null)
        {
            initDyingGaspInfo(neName);
        }

        if (viewData == null)
        {
            return result;
        }

        Vector data = viewData.getData();
        if (data == null)
        {
            return result;
        }
        for (int i = 0; i < data.size(); i++)
        {
            Properties prop = (Properties) data.elementAt(i);
            String key1 = prop.getProperty("neId");
            String key2 = prop.getProperty("entityInstance");

            if ((key1 != null) && (key1.equalsIgnoreCase(neName)))
            {
                if ((key2 != null) && (key2.equalsIgnoreCase(entityInstance)))
                {
                    result = true;
                    return result;
                }
            }
        }

        return result;
    }

    /**
     * Status 1 gives green bold. Status 2 gives red bold only when the node is not in dying gasp
     * and registeredever is 1, otherwise black plain. Any other status gives black plain. Every
     * branch keeps the font name but forces size 12, and a null component is ignored.
     */
    public static void markColor4OnuLabel(Component comp, int registerStatus,
            int registeredever, boolean isDyingGasp)
    {
        if (comp == null)
            return;

        if (registerStatus == 1)
        {
            comp.setForeground(new Color(57, 181, 74));
            Font font = new Font(comp.getFont().getName(), Font.BOLD, 12);
            comp.setFont(font);
        }
        else if (registerStatus == 2)
        {
            if ((!isDyingGasp) && (registeredever == 1))
            {
                comp.setForeground(new Color(255, 0, 0));
                Font font = new Font(comp.getFont().getName(), Font.BOLD, 12);
                comp.setFont(font);
            }
            else
            {
                comp.setForeground(new Color(0, 0, 0));
                Font font = new Font(comp.getFont().getName(), Font.PLAIN, 12);
                comp.setFont(font);
            }
        }
        else
        {
            comp.setForeground(new Color(0, 0, 0));
            Font font = new Font(comp.getFont().getName(), Font.PLAIN, 12);
            comp.setFont(font);
        }
    }

    /**
     * Same colours, but for status 2 the dying-gasp flag comes from isDyingGasp and registeredever
     * is not consulted. The label turns red bold whenever no matching row is found, including when
     * neName is null.
     */
    public static void markColor4OnuLabel(Component comp, String neName,
            int registerStatus, String entityInstance)
    {
        if (comp == null)
            return;

        if (registerStatus == 1)
        {
            comp.setForeground(new Color(57, 181, 74));
            Font font = new Font(comp.getFont().getName(), Font.BOLD, 12);
            comp.setFont(font);
        }
        else if (registerStatus == 2)
        {
            boolean currIsDyingGasp = false;
            if (neName != null)
            {
                currIsDyingGasp = isDyingGasp(neName, entityInstance);
            }

            if (!currIsDyingGasp)
            {
                comp.setForeground(new Color(255, 0, 0));
                Font font = new Font(comp.getFont().getName(), Font.BOLD, 12);
                comp.setFont(font);
            }
            else
            {
                comp.setForeground(new Color(0, 0, 0));
                Font font = new Font(comp.getFont().getName(), Font.PLAIN, 12);
                comp.setFont(font);
            }
        }
        else
        {
            comp.setForeground(new Color(0, 0, 0));
            Font font = new Font(comp.getFont().getName(), Font.PLAIN, 12);
            comp.setFont(font);
        }
    }
}
