/*
 * Shows a fixed-size dialog with an animated image, a localized message and a Cancel button while
 * a caller's work runs. The caller shows it, checks isCanceled while working, and calls
 * workFinished to hide it. Pressing Cancel or closing the window sets the canceled flag instead.
 * Each of these stops the one-second timer started in jbInit. The title, message and button text
 * all go through getString, which looks up keys in the Res bundle and falls back to the key
 * itself.
 */
package com.fenterix.client.util;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;

public class ImageWaitDialog extends JDialog
{
    private boolean isCanceled = false;
    /**
     * Delay of the Swing timer in milliseconds, so timerCount advances once per second.
     */
    public static final int ONE_SECOND = 1000;
    /**
     * Number of timer ticks since jbInit started the timer; it stops growing once any of the three
     * stop paths runs.
     */
    private int timerCount = 0;
    private Timer timer;
    private String sMessage = "";
    private JLabel textLabel = null;

    public ImageWaitDialog(Frame fowner, String title, boolean modal,
        String sMsg)
    {
        super(fowner, title, modal);

        // The superclass constructor stored the raw title; this swaps in the localized text.
        // resourceBundle is already set here, because field initializers run right after super
        // returns.
        setTitle(getString(title));

        sMessage = sMsg;
        try
        {
            // A failure while building the components is only printed, so the dialog can still be
            // returned partly built.
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    public ImageWaitDialog(Frame fowner, String title, boolean modal)
    {
        // The default message is also a resource key, looked up in com.fenterix.client.util.Res.
        this(fowner, title, modal, "Initing_Please_Wait_");
    }

    public ImageWaitDialog(Frame fowner)
    {
        this(fowner, "Message", true, "Initing_Please_Wait_");
    }

    public ImageWaitDialog()
    {
        this(null, "", false);

        // The delegated constructor localized an empty title; this replaces it with the localized
        // "Message" key, as the one-argument constructor uses.
        setTitle(getString("Message"));
    }

    private void jbInit() throws Exception
    {
        ClassLoader loader = this.getClass().getClassLoader();
        ImageIcon imgIcon = new ImageIcon(ImageWaitDialog.class
            .getResource("waiting.gif"));

        JLabel imagLabel = new JLabel(imgIcon);
        JButton btCancel = new JButton();
        btCancel.setFont(new Font("Dialog", Font.PLAIN, 12));
        btCancel.setText(getString("cancel"));

        int imgHeight = imgIcon.getIconHeight();
        int imgWidth = imgIcon.getIconWidth();
        imagLabel.setPreferredSize(new Dimension(imgWidth, imgHeight));
        imagLabel.setPreferredSize(new Dimension(imgWidth, imgHeight));

        JPanel jpanel1 = new JPanel();
        jpanel1.setLayout(new GridBagLayout());
        // The panel is fixed at 300 pixels wide to match the dialog width set below, and its
        // height follows the waiting image.
        jpanel1.setPreferredSize(new Dimension(300, imgHeight));
        jpanel1.setMaximumSize(new Dimension(300, imgHeight));
        jpanel1.setMinimumSize(new Dimension(300, imgHeight));

        textLabel = new JLabel(getString(sMessage));
        textLabel.setFont(new Font("Dialog", Font.PLAIN, 12));

        // The image goes in column 0 and the text in column 1, both anchored west at their natural
        // size; the last two arguments add internal padding to each label.
        jpanel1.add(imagLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(7, 13, 7, 0), 0, 19));
        jpanel1.add(textLabel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(15, 23, 14, 40), 43, 4));

        JPanel southPanel = new JPanel();
        southPanel.add(btCancel, null);

        this.setSize(300, 120);
        this.setResizable(false);

        this.getContentPane().setLayout(new BorderLayout());

        JPanel centerPanel = new JPanel();
        centerPanel.setLayout(new BorderLayout());
        this.getContentPane().add(centerPanel, BorderLayout.CENTER);
        centerPanel.add(jpanel1, BorderLayout.CENTER);
        centerPanel.add(southPanel, BorderLayout.SOUTH);

        this.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                this_windowClosing(e);
            }
        });

        btCancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btCancel_actionPerformed(e);
            }
        });

        // The Swing timer fires on the event dispatch thread every second until workFinished,
        // Cancel or window closing stops it.
        timer = new Timer(ONE_SECOND, new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                timerCount++;
            }
        });
        timer.start();
    }

    /**
     * Lets a worker thread poll whether the user gave up, so it can stop its work early.
     */
    public synchronized boolean isCanceled()
    {
        return isCanceled;
    }

    /**
     * Hides the dialog without touching the flag, so after a normal finish isCanceled still
     * returns false.
     */
    public void workFinished()
    {
        timer.stop();
        this.setVisible(false);
    }

    void btCancel_actionPerformed(ActionEvent e)
    {
        timer.stop();
        isCanceled = true;
        this.setVisible(false);
    }

    /**
     * Only stops the timer and records cancellation; hiding is left to the dialog's default close
     * operation.
     */
    void this_windowClosing(WindowEvent e)
    {
        timer.stop();
        isCanceled = true;
    }

    ////////////////////////////////////////////////////////
    //
    //     Localize routines
    //
    //////////////////////////////////////////////////////

    /**
     * Get the localized string for a key from the resource bundle.
     *
     * @param s the key
     * @return the localized string, or the key itself if not found
     */
    private String getString(String s)
    {
        try
        {
            // A missing key throws MissingResourceException, which is caught below, so
            // untranslated keys appear as written.
            return resourceBundle.getString(s);
        }
        catch(Exception ex)
        {
            return s;
        }
    }

    ////////////////////////////////////////////////////////
    //
    //  Data members
    //
    ////////////////////////////////////////////////////////

    private ResourceBundle resourceBundle = ResourceBundle.getBundle(
        "com.fenterix.client.util.Res", Locale.getDefault());

    public void setStatusMessage(String statusMessage)
    {
        // Takes the text as given, without the bundle lookup the constructor applies to its
        // message.
        textLabel.setText(statusMessage);
    }

    public String getStatusMessage()
    {
        return textLabel.getText();
    }
}
