/*
 * Builds a one-tab panel that shows a user session's details as rows of labels and text fields
 * placed at fixed coordinates. The constructor first asks ClientMgrClient whether to show the
 * timeout rows and the session type row, then lays out the rows, then sets fonts. The layout reads
 * those two flags, so the query has to come first. Rows sit 30 pixels apart, and the optional rows
 * change which slots the later rows take. No text is put into the fields here.
 */
package com.fenterix.nms.sm.client.gui.ui.dlg.session;

import com.fenterix.nms.sm.client.api.ClientMgrClient;
import com.fenterix.nms.sm.client.common.CommonChildPanel;
import com.fenterix.nms.sm.client.gui.MgJLabel;
import com.fenterix.nms.sm.client.gui.MgJTabbedPane;
import com.fenterix.nms.sm.client.gui.MgJTextField;
import com.fenterix.nms.sm.client.gui.MgTitledBorder;
import com.fenterix.nms.sm.client.gui.util.SMClientUtil;

import java.awt.Color;
import java.rmi.RemoteException;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.SoftBevelBorder;

/**
 * Abstract, so an instance exists only as a subclass; this constructor runs for each one and
 * builds the whole layout.
 */
public abstract class UISessionInfoPanel extends CommonChildPanel
{
    EtchedBorder etchedBorder1 = new EtchedBorder();
    JPanel JPanelSessionContainer = new JPanel();
    MgJTabbedPane JTabbedPane1 = new MgJTabbedPane();
    JPanel JPanelSessionContainer2 = new JPanel();
    JPanel JPanelSessionInfo = new JPanel();
    MgJLabel JLabelUserName = new MgJLabel();
    MgJTextField JTextUserName = new MgJTextField();
    MgJLabel JLabelUserIpAddress = new MgJLabel();
    MgJTextField JTextFieldUserIpAddress = new MgJTextField();
    MgJLabel JLabelServerIpAddress = new MgJLabel();
    MgJTextField JTextFieldServerIpAddress = new MgJTextField();
    MgJLabel JLabelLoginTime = new MgJLabel();
    MgJTextField JTextFieldLoginTime = new MgJTextField();
    MgJLabel JLabelLastActiveTime = new MgJLabel();
    MgJTextField JTextFieldLastActiveTime = new MgJTextField();
    MgJLabel JLabelLingerPeriod = new MgJLabel();
    MgJTextField JTextFieldLingerPeriod = new MgJTextField();
    MgJLabel JLabelLastOperation = new MgJLabel();
    MgJTextField JTextFieldLastOperation = new MgJTextField();
    MgJLabel JLabelSessionRemainTime = new MgJLabel();
    MgJTextField JTextFieldSessionRemainTime = new MgJTextField();
    MgJLabel JLabelConfiguredSessionTime = new MgJLabel();
    MgJTextField JTextFieldConfiguredSessionTime = new MgJTextField();

    MgJLabel JLabelSessionType = new MgJLabel();
    MgJTextField JTextFieldSessionType = new MgJTextField();

    SoftBevelBorder softBevelBorder1 = new SoftBevelBorder(BevelBorder.RAISED);
    MgTitledBorder sessionBorder = new MgTitledBorder("temp");

    /**
     * Starts true and stays true if the server query throws before assigning it; true adds the
     * last active, remain and set time rows and pushes server IP down to y=205.
     */
    boolean isShowTimeoutRefColumn = true;
    /**
     * Starts false, so the session type row stays hidden when the query fails before this flag is
     * set.
     */
    boolean isShowSessionType = false;

    public UISessionInfoPanel()
    {
        super();

        ClientMgrClient clientApi = new ClientMgrClient();
        // The two queries run in order: if the second throws, the first flag keeps the server's
        // answer and the second keeps its default. Any exception is only printed, so the panel is
        // still built.
        try
        {
            isShowTimeoutRefColumn = clientApi.isAllowSessionTimeoutCheck();
            isShowSessionType = clientApi.isShowSessionType();
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        // Must follow the flag queries, because which rows are added, and where, depends on both
        // flags.
        layoutComponents();

        setFonts();
    }

    private void layoutComponents()
    {
        // Null layouts here and below mean every child needs explicit bounds; a child added
        // without setBounds keeps a zero size and does not show.
        setLayout(null);
        JPanelSessionContainer.setLayout(null);
        add(JPanelSessionContainer);
        JPanelSessionContainer.setBounds(0, 0, 410, 320);
        JPanelSessionContainer.add(this.JTabbedPane1);
        this.JTabbedPane1.setBounds(0, 0, 405, 315);

        JPanelSessionContainer2.setLayout(null);
        // JTabbedPane.add(Component) turns this panel into a tab; setTitleAt(0, ...) at the end
        // relies on it being at index 0.
        JTabbedPane1.add(JPanelSessionContainer2);
        JPanelSessionContainer2.setBounds(2, 27, 395, 280);
        JPanelSessionContainer2.setVisible(false);

        // Add borders to the session info panel.
        JPanelSessionInfo.setBorder(sessionBorder);
        JPanelSessionInfo.setLayout(null);
        JPanelSessionContainer2.add(JPanelSessionInfo);
        // Rows use label x=15, width 138 and field x=158 (15+138+5), width 215, so fields end at
        // 373 inside this 390-pixel-wide panel.
        JPanelSessionInfo.setBounds(5, 3, 390, 275);

        JLabelUserName.setText("User Name :");
        JPanelSessionInfo.add(JLabelUserName);
        JLabelUserName.setForeground(Color.black);
        JLabelUserName.setBounds(15, 25, 138, 21);
        JTextUserName.setColumns(20);
        JPanelSessionInfo.add(JTextUserName);
        JTextUserName.setBounds(158, 25, 215, 21);
        JLabelUserIpAddress.setText("User Ip Address :");
        JPanelSessionInfo.add(JLabelUserIpAddress);
        JLabelUserIpAddress.setBounds(15, 55, 138, 21);
        JTextFieldUserIpAddress.setColumns(20);
        JPanelSessionInfo.add(JTextFieldUserIpAddress);
        JTextFieldUserIpAddress.setBounds(158, 55, 215, 21);
        JLabelLoginTime.setText("Login Time :");
        JPanelSessionInfo.add(JLabelLoginTime);
        JLabelLoginTime.setBounds(15, 85, 138, 21);
        JTextFieldLoginTime.setColumns(20);
        JPanelSessionInfo.add(JTextFieldLoginTime);
        JTextFieldLoginTime.setBounds(158, 85, 215, 21);
        JLabelLastActiveTime.setText("Last Active Time :");
        // With the flag on, the rows after user name 25, user IP 55 and login 85 take y=115 last
        // active, 145 remain, 175 set time and 205 server IP.
        if (isShowTimeoutRefColumn)
        {
            JPanelSessionInfo.add(JLabelLastActiveTime);
            JLabelLastActiveTime.setBounds(15, 115, 138, 21);
            JTextFieldLastActiveTime.setColumns(20);
            JPanelSessionInfo.add(JTextFieldLastActiveTime);
            JTextFieldLastActiveTime.setBounds(158, 115, 215, 21);
            JLabelSessionRemainTime.setText("Session Remain Time :");
            JPanelSessionInfo.add(JLabelSessionRemainTime);

            JLabelSessionRemainTime.setBounds(15, 145, 138, 21);
            JTextFieldSessionRemainTime.setColumns(20);
            JPanelSessionInfo.add(JTextFieldSessionRemainTime);
            JTextFieldSessionRemainTime.setBounds(158, 145, 215, 21);
            JLabelConfiguredSessionTime.setText("Session Set Time :");
            JPanelSessionInfo.add(JLabelConfiguredSessionTime);

            JLabelConfiguredSessionTime.setBounds(15, 175, 138, 21);
            JTextFieldConfiguredSessionTime.setColumns(20);
            JPanelSessionInfo.add(JTextFieldConfiguredSessionTime);
            JTextFieldConfiguredSessionTime.setBounds(158, 175, 215, 21);
            JLabelServerIpAddress.setText("Server IP :");
            JPanelSessionInfo.add(JLabelServerIpAddress);

            JLabelServerIpAddress.setBounds(15, 205, 138, 21);
            JTextFieldServerIpAddress.setColumns(20);
            JPanelSessionInfo.add(JTextFieldServerIpAddress);
            JTextFieldServerIpAddress.setBounds(158, 205, 215, 21);
        }
        else
        {
            // Without the timeout rows, server IP takes the y=115 slot directly after login time.
            JLabelServerIpAddress.setText("Server IP :");
            JPanelSessionInfo.add(JLabelServerIpAddress);
            JLabelServerIpAddress.setBounds(15, 115, 138, 21);
            JTextFieldServerIpAddress.setColumns(20);
            JPanelSessionInfo.add(JTextFieldServerIpAddress);
            JTextFieldServerIpAddress.setBounds(158, 115, 215, 21);
        }

        if (isShowSessionType)
        {
            JLabelSessionType.setText("Session Type :");
            JPanelSessionInfo.add(JLabelSessionType);

            // The slot y=235 is the row after server IP at 205 when the timeout rows are shown.
            JLabelSessionType.setBounds(15, 235, 138, 21);
            JTextFieldSessionType.setColumns(20);
            JPanelSessionInfo.add(JTextFieldSessionType);
            JTextFieldSessionType.setBounds(158, 235, 215, 21);

            // Without the timeout rows the session type moves up below the server IP.
            if (!isShowTimeoutRefColumn)
            {
                JLabelSessionType.setBounds(15, 145, 138, 21);
                JTextFieldSessionType.setBounds(158, 145, 215, 21);
            }
        }

        // The tab added above is index 0, the only tab.
        JTabbedPane1.setSelectedIndex(0);
        JTabbedPane1.setTitleAt(0, "Session");
        // The border was created with a temporary title; its etched line and final title are set
        // only here, after layout.
        sessionBorder.setBorder(BorderFactory.createEtchedBorder());
        sessionBorder.setTitle("Session");
    }

    private void setFonts()
    {
        // Only the border, the tab pane and some of the labels go through SMClientUtil.setFont;
        // the text fields and the other labels are not passed to it.
        SMClientUtil.setFont(sessionBorder);
        SMClientUtil.setFont(JLabelLastActiveTime);
        SMClientUtil.setFont(JLabelLoginTime);
        SMClientUtil.setFont(JLabelUserIpAddress);
        SMClientUtil.setFont(JLabelServerIpAddress);
        SMClientUtil.setFont(JLabelUserName);
        SMClientUtil.setFont(JLabelLastOperation);
        SMClientUtil.setFont(JTabbedPane1);
    }
}
