/*
 * A row of five right-aligned buttons, all disabled at first, whose clicks are forwarded to
 * methods of the NLMainFrame singleton. The owner turns each button on or off by index through
 * setButtonEnabled. It must call opened() to attach the bar as listener and closed() to detach it;
 * before opened() a click runs nothing.
 */
package com.fenterix.inms.topoui;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * The buttons of the NE list for the selected NE, by index: 0 change its label, 1 its
 * properties, 2 its device manager, 3 its alarms, 4 locate it on the map.
 */
public class NLOperationBar extends JPanel implements ActionListener {

    private static final long serialVersionUID = 1L;

    private JButton[] buttons = new JButton[] {
        new JButton(TextResourceAPI.getString("button_modify_ne_label")),
        new JButton(TextResourceAPI.getString("button_ne_property")),
        new JButton(TextResourceAPI.getString("button_launch_dvm")),
        new JButton(TextResourceAPI.getString("button_alert_list")),
        new JButton(TextResourceAPI.getString("button_locate_ne"))};

    public NLOperationBar() {
        super(new FlowLayout(FlowLayout.RIGHT));
        // Every button starts disabled; only setButtonEnabled turns one on.
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setEnabled(false);
            add(buttons[i]);
        }
    }

    /**
     * index follows the order of buttons, 0 to 4; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setButtonEnabled(int index, boolean enabled) {
        buttons[index].setEnabled(enabled);
    }

    public void opened() {
        for (int i = 0; i < buttons.length; i++) {
            // Swing keeps duplicate listeners, so calling opened() twice would run each action
            // twice per click; pair each call with closed().
            buttons[i].addActionListener(this);
        }
    }

    public void closed() {
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].removeActionListener(this);
        }
    }

    /**
     * The source is matched by identity against the array, so a click reaches exactly one frame
     * method, and the frame is fetched on each click rather than stored.
     */
    public void actionPerformed(ActionEvent e) {
        NLMainFrame frame = NLMainFrame.getInstance();
        if (e.getSource() == buttons[0]) {
            frame.modifyNELabel();
        } else if (e.getSource() == buttons[1]) {
            frame.viewNEProperty();
        } else if (e.getSource() == buttons[2]) {
            frame.launchDvM();
        } else if (e.getSource() == buttons[3]) {
            frame.lauchAlertList();
        } else if (e.getSource() == buttons[4]) {
            frame.locateME();
        }
    }
}
