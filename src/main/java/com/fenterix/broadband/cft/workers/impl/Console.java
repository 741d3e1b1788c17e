/*
 * Shows a running log in a read-only HTML editor pane inside a scroll pane, with a right-click
 * menu whose one entry empties it. printInfo and printError move onto the Swing event thread and
 * wrap the message in blue timestamped or bold red markup. They then hand it to println, which
 * splices it in before the closing body tag and scrolls to the bottom. The scroll pane, editor,
 * menu and clear action are each built on first request and reused afterwards.
 */
package com.fenterix.broadband.cft.workers.impl;

import com.fenterix.broadband.cft.config.UIResource;
import com.fenterix.broadband.cft.workers.IConsole;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JEditorPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;

public class Console
    implements IConsole, MouseListener
{
    /**
     * Empty document that the editor starts with and that clear restores; println relies on it
     * containing a closing body tag.
     */
    private static final String HTML =
       "<html><head></head><body></body></html>";

    /**
     * Shared formatter; it is reached only through printInfo on the event dispatch thread, so just
     * one thread uses it.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat(
       "yyyy-MM-dd HH:mm:ss");

    /**
     * Formats and appends at once when already on the event thread, otherwise queues the work
     * there, so calls from worker threads return before the text appears.
     */
    public void printInfo(final String msg)
    {
        if (!SwingUtilities.isEventDispatchThread())
        {
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    printlnInfo(msg);
                }
            });
        }
        else
        {
            printlnInfo(msg);
        }
    }

    public void printError(final String msg)
    {
        if (!SwingUtilities.isEventDispatchThread())
        {
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    printlnError(msg);
                }
            });
        }
        else
        {
            printlnError(msg);
        }
    }

    private void printlnInfo(String msg)
    {
        msg = "<font color=blue>" +
              formatter.format(new Date(System.currentTimeMillis())) + " "
              + msg
              + "</font><br>";
        println(msg);
    }

    private void printlnError(String msg)
    {
        msg = "<font color=red><b>" + msg + "</b></font><br>";
        println(msg);
    }

    /**
     * Rebuilds the whole document on each call: it reads the text back, inserts the fragment just
     * before the closing body tag so it lands after earlier lines, and writes everything again. It
     * does not switch threads itself, so callers off the event thread go through printInfo or
     * printError.
     */
    public void println(String msg)
    {
        StringBuffer buffer = new StringBuffer(getConsoleArea().getText());
        int endOfBody = buffer.indexOf("</body>");
        buffer.insert(endOfBody, msg);
        getConsoleArea().setText(buffer.toString());
        adjustViewPort();
    }

    public void clear()
    {
        getConsoleArea().setText(HTML);
        adjustViewPort();
    }

    private JScrollPane consolePane = null;

    public JScrollPane getConsolePane()
    {
        if (consolePane == null)
        {
            consolePane = new JScrollPane(getConsoleArea());
        }
        return consolePane;
    }


    private JEditorPane consoleArea = null;

    private JEditorPane getConsoleArea()
    {
        if (consoleArea == null)
        {
            consoleArea = new JEditorPane("text/html", HTML);
            consoleArea.setEditable(false);
            consoleArea.addMouseListener(this);
        }
        return consoleArea;
    }

    private JPopupMenu popupMenu = null;

    private JPopupMenu getPopupMenu()
    {
        if (popupMenu == null)
        {
            popupMenu = new JPopupMenu();
            popupMenu.add(getClearAction());
        }
        return popupMenu;
    }

    private Action clearAction = null;

    private Action getClearAction()
    {
        if (clearAction == null)
        {
            clearAction = new AbstractAction(
                        UIResource.getString("action.name.clear"))
            {
                public void actionPerformed(ActionEvent e)
                {
                    clear();
                }
            };
        }
        return clearAction;
    }

    /**
     * Scrolls to the newest line by setting the view's top edge to the editor height minus the
     * visible height; an editor 900 pixels tall in a 300 pixel viewport gives y = 600.
     */
    private void adjustViewPort()
    {
        Dimension mgsDimension = getConsoleArea().getSize();
        JViewport msgViewport = getConsolePane().getViewport();
        Point viewpoint = msgViewport.getViewPosition();
        viewpoint.y = mgsDimension.height - msgViewport.getHeight();
        msgViewport.setViewPosition(viewpoint);
        getConsolePane().updateUI();
    }

    /**
     * Pressed, released and clicked all go through showPopupMenu because platforms differ in which
     * mouse event reports the popup trigger.
     */
    public void mouseClicked(MouseEvent e)
    {
        showPopupMenu(e);
    }

    public void mouseEntered(MouseEvent e)
    {
    }

    public void mouseExited(MouseEvent e)
    {
    }

    public void mousePressed(MouseEvent e)
    {
        showPopupMenu(e);
    }

    public void mouseReleased(MouseEvent e)
    {
        showPopupMenu(e);
    }

    private void showPopupMenu(MouseEvent e)
    {
        if (e.isPopupTrigger())
        {
            getPopupMenu().show(e.getComponent(), e.getX(), e.getY());
        }
    }
}
