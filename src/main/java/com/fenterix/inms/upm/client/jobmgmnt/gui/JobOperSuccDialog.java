/*
 * Shows a modal dialog with two titled, scrolling lists side by side: the NEs for which a job
 * operation succeeded and those for which it failed. Each constructor runs jbInit to build the
 * layout. It then copies the two caller lists into the list models and picks border titles from
 * operationType. Pressing the close button or closing the window both hide and dispose the dialog.
 * When the stored parent is an AddJobDialog whose type is 2, that parent is closed as well. Only
 * the JDialog-parent constructor stores the parent.
 */
package com.fenterix.inms.upm.client.jobmgmnt.gui;

import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.swingx.UTButtonFactory;
import com.fenterix.inms.upm.client.util.TextResource;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

public class JobOperSuccDialog
        extends JDialog {

    private static final long serialVersionUID = -4205483292711125782L;

    /**
     * Does no setup: there is no layout, no list contents, no titles and no size.
     */
    public JobOperSuccDialog() {

    }


    /**
     * Empty; both constructors call it before jbInit, inside the same try block.
     */
    private void dataInit()
            throws Exception {

    }


    JPanel labelPanel = new JPanel();
    JPanel NEPanel = new JPanel();
    JPanel buttonPanel = new JPanel();
    JLabel neTypeLabel = new JLabel();
    /**
     * Reassigned in jbInit to the factory-made button before the listener is attached, so this
     * initial instance is never shown.
     */
    JButton closeBtn = new UPMButton();
    GridLayout gridLayout1 = new GridLayout();
    TitledBorder titledBorder1;
    JList jList1 = new JList();
    JScrollPane failNEScrollPane = new JScrollPane();
    JScrollPane succNEScrollPane = new JScrollPane();
    /**
     * Built with DefaultListModel so the constructors can cast getModel() and append entries.
     */
    JList succNEList = new JList(new DefaultListModel());
    JList failNEList = new JList(new DefaultListModel());
    TitledBorder titledBorder2;
    TitledBorder titledBorder3;
    TitledBorder titledBorder4;
    /**
     * Set only by the JDialog-parent constructor; it stays null for the JFrame one, so the close
     * handlers then leave the parent alone.
     */
    JDialog jobSetDialog = null;


    private void jbInit()
            throws Exception {
        UTButtonFactory buttonFactoryInstance = UTButtonFactory.
                getInstance();

        neTypeLabel = new JLabel(TextResource.getText("jobs_oper_success"));
        titledBorder3 = new TitledBorder("");
        titledBorder4 = new TitledBorder("");
        NEPanel.setLayout(gridLayout1);
        NEPanel.setAlignmentX( (float) 0.5);
        NEPanel.setAlignmentY( (float) 0.5);
        NEPanel.setBorder(null);
        // closeBtn is replaced here, before addActionListener, so the listener and the button
        // panel both get this factory button.
        closeBtn = buttonFactoryInstance.createButton(3);
        // Two columns with a 10-pixel gap place the success pane left of the failure pane.
        gridLayout1.setColumns(2);
        gridLayout1.setHgap(10);
        gridLayout1.setVgap(0);
        // The borders start with empty titles, which the constructors fill in after jbInit
        // returns.
        succNEScrollPane.setBorder(titledBorder3);
        failNEScrollPane.setBorder(titledBorder4);
        closeBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                closeBtn_actionPerformed(e);
            }
        });
        this.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                this_windowClosing(e);
            }
        });
        this.getContentPane().add(labelPanel, BorderLayout.NORTH);
        this.getContentPane().add(NEPanel, BorderLayout.CENTER);
        this.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        labelPanel.add(neTypeLabel, null);
        buttonPanel.add(closeBtn, null);
        this.getContentPane().add(jList1, BorderLayout.WEST);
        NEPanel.add(succNEScrollPane, null);
        // The lists are added to the viewports so they scroll inside their titled panes.
        succNEScrollPane.getViewport().add(succNEList, null);
        NEPanel.add(failNEScrollPane, null);
        failNEScrollPane.getViewport().add(failNEList, null);
    }

    public JobOperSuccDialog(JDialog parentDialog, List successNEList,
                             List failedNEList, int operationType) {
        super(parentDialog);
        setModal(true);

        jobSetDialog = parentDialog;
        // A setup exception is only printed, and the constructor then goes on to fill the lists
        // and titles.
        try {
            dataInit();
            jbInit();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Copies each element in order into the success model, and the failure list is copied the
        // same way; a null list argument throws NullPointerException here.
        for (int i = 0; i < successNEList.size(); i++) {
            ( (DefaultListModel) succNEList.getModel()).addElement(successNEList.
                    get(i));
        }
        for (int i = 0; i < failedNEList.size(); i++) {
            ( (DefaultListModel) failNEList.getModel()).addElement(failedNEList.
                    get(i));
        }
        // This constructor uses the job-group titles for operationType 20 or 4, while the JFrame
        // constructor does so only for 4.
        if (operationType == 20 ||
            operationType == 4) {
            titledBorder3.setTitle(TextResource.getText("jobgroup_oper_succ_ne"));
            titledBorder4.setTitle(TextResource.getText("jobgroup_oper_fail_ne"));
        } else {
            titledBorder3.setTitle(TextResource.getText("jobs_oper_succ_ne"));
            titledBorder4.setTitle(TextResource.getText("jobs_oper_fail_ne"));
        }

        // The size is fixed rather than packed. The dialog is not shown here, so the caller must
        // call setVisible, which blocks because the dialog is modal.
        this.setSize(600, 400);

    }

    public JobOperSuccDialog(JFrame parentFrame, List successNEList,
                             List failedNEList, int operationType) {

        super(parentFrame);
        setModal(true);

        try {
            dataInit();
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < successNEList.size(); i++) {
            ( (DefaultListModel) succNEList.getModel()).addElement(successNEList.
                    get(i));
        }
        for (int i = 0; i < failedNEList.size(); i++) {
            ( (DefaultListModel) failNEList.getModel()).addElement(failedNEList.
                    get(i));
        }
        // Only 4 selects the job-group titles here; 20 falls through to the job titles.
        if (operationType == 4) {
            titledBorder3.setTitle(TextResource.getText("jobgroup_oper_succ_ne"));
            titledBorder4.setTitle(TextResource.getText("jobgroup_oper_fail_ne"));
        } else {
            titledBorder3.setTitle(TextResource.getText("jobs_oper_succ_ne"));
            titledBorder4.setTitle(TextResource.getText("jobs_oper_fail_ne"));
        }

        this.setSize(600, 400);
    }

    /**
     * Disposes this dialog first. The parent is disposed only when it is an AddJobDialog of type
     * 2; any other parent stays open.
     */
    void closeBtn_actionPerformed(ActionEvent e) {
        this.setVisible(false);
        dispose();

        if (jobSetDialog != null && jobSetDialog instanceof AddJobDialog &&
            ( (AddJobDialog) jobSetDialog).type == 2) {
            jobSetDialog.setVisible(false);
            jobSetDialog.dispose();
        }
    }

    /**
     * Mirrors the close button, so both ways of closing leave the parent in the same state.
     */
    void this_windowClosing(WindowEvent e) {
        this.setVisible(false);
        dispose();

        if (jobSetDialog != null && jobSetDialog instanceof AddJobDialog &&
            ( (AddJobDialog) jobSetDialog).type == 2) {
            jobSetDialog.setVisible(false);
            jobSetDialog.dispose();
        }
    }
}
