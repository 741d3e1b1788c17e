/*
 * Belongs to the window that holds the given component, and is modal only when the caller asks.
 * setScale fills in the current value first; OK reads the field, rejects what cannot be a scale,
 * then calls each listener in the order added with the oid instance given to the constructor and
 * the new scale, and closes. Cancel closes without telling anyone.
 */
package com.fenterix.inms.upm.client.realtime;

import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.common.realtime.PMOidInstance;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Asks for the scale a curve is drawn at (a positive number the collected values are multiplied
 * by) and tells the listeners on OK.
 */
public class ScaleSettingDialog extends JDialog implements ActionListener
{
    private PMOidInstance oidInstance;

    private JTextField scaleField = new JTextField(12);

    private List listeners = new ArrayList();

    public ScaleSettingDialog(Component owner, PMOidInstance oidInstance, boolean modal)
    {
        // With no owner component the dialog gets no owner window.
        super(windowOf(owner));
        setModal(modal);
        this.oidInstance = oidInstance;
        setTitle(RTResource.getString("popupmenu_scaleSetting"));
        JPanel fields = new JPanel(new FlowLayout(FlowLayout.LEFT));
        fields.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        fields.add(new JLabel(RTResource.getString("scale") + ": "));
        fields.add(scaleField);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton ok = new JButton(RTResource.getString("button_ok"));
        ok.setActionCommand("ok");
        ok.addActionListener(this);
        JButton cancel = new JButton(RTResource.getString("button_cancel"));
        cancel.setActionCommand("cancel");
        cancel.addActionListener(this);
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    private static Window windowOf(Component owner)
    {
        return owner == null ? null : SwingUtilities.getWindowAncestor(owner);
    }

    public void addListener(ScaleChangedListener listener)
    {
        listeners.add(listener);
    }

    public void setScale(double scale)
    {
        // Shown as Java prints a double, so a scale of 1 appears as "1.0".
        scaleField.setText(String.valueOf(scale));
    }

    public void actionPerformed(ActionEvent e)
    {
        if ("ok".equals(e.getActionCommand()))
        {
            double scale;
            try
            {
                scale = Double.parseDouble(scaleField.getText().trim());
            }
            catch (NumberFormatException ex)
            {
                // Text that does not parse becomes -1, so it fails the same check as a value that
                // is not positive.
                scale = -1;
            }
            // !(scale > 0) also rejects NaN, which "NaN" parses to; "1e400" parses to infinity and
            // is rejected too.
            if (!(scale > 0) || Double.isInfinite(scale))
            {
                DialogTool.showInfoDialog(this, RTResource.getString("scale_must_be_positive"));
                // Returning here keeps the dialog open so the value can be corrected.
                return;
            }
            for (int i = 0; i < listeners.size(); i++)
            {
                ((ScaleChangedListener) listeners.get(i)).updateScale(oidInstance, scale);
            }
        }
        // Reached after a valid OK and after Cancel.
        dispose();
    }
}
