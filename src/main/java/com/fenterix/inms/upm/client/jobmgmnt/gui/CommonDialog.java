/*
 * Builds a dialog with a content panel in the centre and a right-aligned row of buttons along the
 * bottom. Each constructor wires OK to doOK and Cancel to doCancel, and the JFrame-with-content
 * constructor also wires Close to doClose. Cancel and Close both end in close, which hides and
 * disposes the window. doOK does nothing here, so pressing OK has an effect only where a subclass
 * overrides it. The constructors differ only in the parent type and in whether the caller supplies
 * the centre panel.
 */
package com.fenterix.inms.upm.client.jobmgmnt.gui;

import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.util.TextResource;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class CommonDialog extends JDialog {
    /**
     * Button layouts chosen by type: OK_CANCEL shows OK and Cancel, and any other value shows only
     * Close.
     */
    public static final int OK_CANCEL = 1;
    public static final int CLOSED = 2;

    public JPanel getContentPanel() {
        return contentPanel;
    }

    /**
     * Only reassigns the field; the panel a constructor already placed in the content pane stays
     * where it is.
     */
    public void setPanel(JPanel contentPanel) {
        this.contentPanel = contentPanel;
    }

    /**
     * Public, and replaced by the constructors that take a content panel before it is added to the
     * centre.
     */
    public JPanel contentPanel = new JPanel();
    public  JButton okBtn = new UPMButton(TextResource.getText("btn_ok"));
    public JButton cancelBtn = new UPMButton(TextResource.getText("btn_cancel"));
    public JButton closeBtn = new UPMButton(TextResource.getText("btn_cls"));
    /**
     * Read only by the JFrame-with-content constructor, when it picks which buttons to add.
     */
    private int type = OK_CANCEL;

    public CommonDialog(JFrame parent) {
        super(parent);
        // The button panel goes to SOUTH, so this centre panel gets all the remaining space.
        getContentPane().add(contentPanel, BorderLayout.CENTER);

        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(okBtn);
        okBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        });

        buttonPanel.add(cancelBtn);
        cancelBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        });
        initButton();
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
    }

    public CommonDialog(JDialog parent) {
        super(parent);
        getContentPane().add(contentPanel, BorderLayout.CENTER);

        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));

        buttonPanel.add(okBtn);
        okBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        });

        buttonPanel.add(cancelBtn);
        cancelBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        });
        initButton();
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
    }

    public CommonDialog(JFrame parent, JPanel content) {
        super(parent);
        contentPanel = content;
        getContentPane().add(contentPanel, BorderLayout.CENTER);

        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));

        okBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        });

        cancelBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        });

        closeBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doClose();
            }
        });

        // Nothing assigns type before this point, so it still holds OK_CANCEL from its initializer
        // and the OK and Cancel buttons are added.
        if (type == OK_CANCEL) {
            buttonPanel.add(okBtn);
            buttonPanel.add(cancelBtn);
        }
        else {
            buttonPanel.add(closeBtn);
        }

        initButton();
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
    }

    public CommonDialog(JDialog parent, JPanel content) {
            super(parent);
            contentPanel = content;
            getContentPane().add(contentPanel, BorderLayout.CENTER);

            JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            buttonPanel.add(okBtn);
            okBtn.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    doOK();
                }
            });

            buttonPanel.add(cancelBtn);
            cancelBtn.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    doCancel();
                }
            });
            initButton();
            getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        }


    private void initButton() {
    }

    public void doOK() {

    }

    public void doCancel() {
        close();
    }

    public void doClose() {
        close();
    }

    /**
     * Hiding first and then disposing releases the window's native resources; the dialog can still
     * be shown again later, which recreates them.
     */
    public void close() {
        setVisible(false);
        dispose();
    }
}
