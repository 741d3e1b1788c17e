/*
 * A "please wait" dialog with a clock icon, a message line and a Cancel button; through SyncDlg,
 * worker code updates the message and polls isCanceled. Constructors build the layout in jbInit
 * and make the dialog modal or not; the Frame and Dialog constructors also disable the owner, and
 * dispose re-enables it when the owner is a Frame or Dialog. Cancel and closing the window both
 * set the cancel flag and dispose, while workFinished only hides the dialog.
 */
package com.fenterix.nms.tools.util;

import com.fenterix.nms.tools.monitor.client.Messages;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class WaitDialog
    extends JDialog
    implements SyncDlg
{
    /**
     * Becomes true on Cancel or window close and is never reset by this class.
     */
    private boolean isCanceled = false;
    public static final int ONE_SECOND = 1000;
    private JLabel lbMessage = new JLabel();
    JButton btCancel = new JButton();
    JPanel messagePanel = new JPanel();
    JLabel clockLabel;
    /**
     * Used to choose the window to center on and, in dispose, the component to re-enable.
     */
    Component m_owner = null;

    ActionListener m_timerListener;

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel buttonPanel = new JPanel();
    FlowLayout flowLayout1 = new FlowLayout(FlowLayout.LEFT);

    /**
     * No owner is passed to the superclass and the owner is not disabled; m_owner only drives
     * centering and the check in dispose.
     */
    public WaitDialog(Component owner)
    {
        // Must be set before jbInit, which walks up from m_owner to find the window to center on.
        m_owner = owner;
        try
        {
            jbInit();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        setModal(true);
    }

    public WaitDialog(Component owner, String title)
    {
        this(owner);
        setModal(true);
        setTitle(title);
    }

    public WaitDialog(Frame owner, String title, boolean modal)
    {
        super(owner);
        m_owner = owner;
        try
        {
            jbInit();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        setModal(modal);
        setTitle(title);
        // The owner must be non-null here, since it is disabled directly; dispose undoes this.
        m_owner.setEnabled(false);
    }

    /**
     * Unlike the Frame constructor, the owner is not passed to the superclass, though it is still
     * disabled below.
     */
    public WaitDialog(Dialog owner, String title, boolean modal)
    {
        m_owner = owner;
        try
        {
            jbInit();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        setModal(modal);
        setTitle(title);
        m_owner.setEnabled(false);
    }

    private void jbInit() throws Exception
    {
        clockLabel = new JLabel(new ImageIcon("images/icon/clock.gif"));
        lbMessage.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        lbMessage.setForeground(Color.black);
        lbMessage.setText(Messages.getString("Operation_in_progress"));
        setSize(400, 110);
        setResizable(false);
        // center on the nearest enclosing window of the owner
        Component o = m_owner;
        // Climbs the parent chain until a Frame or Dialog is found: a button inside a panel inside
        // a frame resolves to the frame; if none is found, o becomes null and the dialog is
        // centered on the screen.
        while (o != null && !(o instanceof Frame) && !(o instanceof Dialog))
            o = o.getParent();
        setLocationRelativeTo(o);
        // The constructors that take a title call setTitle after jbInit, replacing this default.
        setTitle(Messages.getString("Please_Wait"));
        addWindowListener(
            new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                this_windowClosing(e);
            }
        }
        );
        getContentPane().setLayout(borderLayout1);
        btCancel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        btCancel.setText(Messages.getString("Cancel"));
        btCancel.addActionListener(
            new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btCancel_actionPerformed(e);
            }
        }
        );
        messagePanel.setLayout(flowLayout1);
        buttonPanel.setPreferredSize(new Dimension(10, 40));
        messagePanel.add(clockLabel, null);
        messagePanel.add(lbMessage, null);
        getContentPane().add(messagePanel, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        buttonPanel.add(btCancel);
    }

    public synchronized boolean isCanceled()
    {
        return isCanceled;
    }

    public void setMessage(String message)
    {
        // setMessage goes through resetTimer before updating the label; setMsg only updates the
        // label.
        resetTimer();
        lbMessage.setText(message);
    }

    public void setMsg(String msg)
    {
        lbMessage.setText(msg);
    }

    public void workFinished()
    {
        // Only hides the dialog; dispose is not called, so an owner disabled by a constructor
        // stays disabled.
        setVisible(false);
    }

    void btCancel_actionPerformed(ActionEvent e)
    {
        isCanceled = true;
        dispose();
    }

    void this_windowClosing(WindowEvent e)
    {
        isCanceled = true;
        dispose();
    }

    public void dispose()
    {
        // Only Frame and Dialog owners are re-enabled; any other Component owner comes from the
        // one-argument constructor, which never disabled it.
        if ( (m_owner instanceof Dialog) || (m_owner instanceof Frame))
            m_owner.setEnabled(true);
        super.dispose();
    }

    void resetTimer()
    {
    }

    public void hideCancel()
    {
        // Only the button is hidden; closing the window still sets the cancel flag.
        btCancel.setVisible(false);
    }

}
