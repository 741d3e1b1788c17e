/*
 * Modal dialog that wraps a JColorChooser with OK and Cancel buttons. The caller builds it with
 * the current color and calls showDialog, which blocks until a button hides the dialog, then reads
 * the result. OK copies the chooser's color into selectedColor and sets returnValue to OK_OPTION;
 * Cancel sets CANCEL_OPTION and leaves the color alone.
 */
package com.fenterix.inms.topoui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class UIColorChooser extends JDialog {

    public UIColorChooser(JPanel parentDialog, Color alreadySeletedColor) {
        super();
        // Because the dialog is modal, setVisible(true) in showDialog does not return until a
        // button calls setVisible(false).
        setModal(true);
        this.parentDialog = parentDialog;
        Container cont = this.getContentPane();
        cont.setLayout(new BorderLayout());
        final JColorChooser chooser = new JColorChooser();
        chooser.setColor(alreadySeletedColor);
        // An empty panel replaces the chooser's default preview area.
        chooser.setPreviewPanel(new JPanel());
        okButton = new JButton(TextResourceAPI.getString("button_ok"));
        okButton.setMnemonic('O');
        okButton.setPreferredSize(new Dimension(80, 24));
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                // The color is captured only on OK; Cancel leaves selectedColor as it was.
                selectedColor = chooser.getColor();
                returnValue = JOptionPane.OK_OPTION;
                setVisible(false);
            }
        });
        cancelButton = new JButton(TextResourceAPI.getString("button_cancel"));
        cancelButton.setMnemonic('C');
        cancelButton.setPreferredSize(new Dimension(80, 24));
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                returnValue = JOptionPane.CANCEL_OPTION;
                setVisible(false);
            }
        });

        FlowLayout flowLay = new FlowLayout(FlowLayout.RIGHT);
        flowLay.setHgap(10);
        flowLay.setVgap(10);
        JPanel ok_Cacel_Panel = new JPanel();
        ok_Cacel_Panel.setLayout(flowLay);
        ok_Cacel_Panel.add(okButton);
        ok_Cacel_Panel.add(cancelButton);

        cont.add(chooser, BorderLayout.CENTER);
        cont.add(ok_Cacel_Panel, BorderLayout.SOUTH);
        // pack sizes the dialog before showDialog centers it on the parent.
        this.pack();
    }

    public int showDialog() {
        this.setLocationRelativeTo(parentDialog);
        this.setTitle(TextResourceAPI.getString("Pickacolor"));
        this.setVisible(true);

        // Closing the window without a button leaves returnValue at its last value, which is
        // CANCEL_OPTION on first use.
        return returnValue;
    }

    public JPanel parentDialog = null;
    public int returnValue = JOptionPane.CANCEL_OPTION;
    private JButton okButton;
    private JButton cancelButton;
    /**
     * This field is static, so the last OK in any UIColorChooser is what every instance's
     * getSelectedColor returns; it stays null until the first OK.
     */
    public static Color selectedColor = null;
    
    public Color getSelectedColor(){
        return selectedColor;
    }

}
