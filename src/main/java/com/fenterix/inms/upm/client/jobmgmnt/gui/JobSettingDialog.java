/*
 * Builds a two-tab dialog for creating a job group or adding jobs to one: a group-information tab
 * and a managed-object tab, with confirm-and-continue, OK and Cancel buttons. The type passed at
 * construction decides the title, which action objects the buttons fire and whether
 * confirm-and-continue is shown. The action objects read the entered data back through the getters
 * here, which delegate to the two panels. The result and used-by dialogs re-enable the buttons
 * through setButtonEnable after setButtonDisable has turned them off. Each switch to the
 * managed-object tab constructs a JobTabStateChangeAction.
 */
package com.fenterix.inms.upm.client.jobmgmnt.gui;

import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.jobmgmnt.actions.CreateJobGroupAction;
import com.fenterix.inms.upm.client.jobmgmnt.actions.JobTabStateChangeAction;
import com.fenterix.inms.upm.client.jobmgmnt.actions.ModifyJobGroupAction;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.swingx.UTButtonFactory;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.job.entities.JobGroup;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class JobSettingDialog extends JDialog implements ChangeListener
{
  public static final int ADDJOBGROUP = 0;
  public static final int MODIFYJOBGROUP = 1;

  /**
   * Either ADDJOBGROUP or MODIFYJOBGROUP; in init, any value other than ADDJOBGROUP gets the
   * second title and the modify wiring.
   */
  int type = ADDJOBGROUP;
  JTabbedPane parentPane = new JTabbedPane();

  public JobGroupSettingPanel getJobGroupPanel()
  {
    return jobGroupPanel;
  }

  JobGroupSettingPanel jobGroupPanel = null;
  MOSettingPanel moTreePanel = null;
  JButton cancelBtn = UTButtonFactory.getInstance().createButton(3);
  JButton okBtn = UTButtonFactory.getInstance().createButton(100);

    JButton confirmAndContinueBtn = new UPMButton(TextResource.getText("job_btn_confirmAndContinue"));

    /**
     * The four actions are created during field initialization, which runs before the constructor
     * body assigns moTreePanel and jobGroupPanel.
     */
    CreateJobGroupAction cAction = new CreateJobGroupAction(this);

    CreateJobGroupAction cAction1 = new CreateJobGroupAction(this);
    ModifyJobGroupAction mAction = new ModifyJobGroupAction(this);
    ModifyJobGroupAction mAction1 = new ModifyJobGroupAction(this);

  public JobSettingDialog(int type)
  {
    super(MainFrame.getInstance());
    this.type = type;
    moTreePanel = new MOSettingPanel(this, type);
    // In this constructor the group panel is built in ADDJOBGROUP mode whatever type is passed;
    // only the managed-object panel receives type.
    jobGroupPanel = new JobGroupSettingPanel(this, moTreePanel, ADDJOBGROUP);
    init();
  }
  public JobSettingDialog(int type, JobGroup jobGroup)
  {
    super(MainFrame.getInstance());
    this.type = type;
    // Both panels receive the existing group, and here the group panel also gets the caller's
    // type.
    moTreePanel = new MOSettingPanel(this, type, jobGroup);
    jobGroupPanel = new JobGroupSettingPanel(this, moTreePanel, type, jobGroup);
    init();
  }

  public void init()
  {
    if (type == ADDJOBGROUP)
    {
      setTitle(TextResource.getText("popupmenu_jobgroup_add"));
    }
    else
    {
      setTitle(TextResource.getText("popupmenu_jobgroup_addjob"));
    }

    parentPane.add(jobGroupPanel, TextResource.getText("job_panel_jobInfo"));
    parentPane.add(moTreePanel, TextResource.getText("job_panel_moInfo"));
    // Registered after both tabs are added, so selection changes caused by adding them do not
    // reach stateChanged.
    parentPane.addChangeListener(this);
    Container contentPane = this.getContentPane();
    contentPane.setLayout(new BorderLayout());
    contentPane.add(parentPane, BorderLayout.CENTER);
    JPanel controlPanel = new JPanel();
    controlPanel.add(confirmAndContinueBtn);
    controlPanel.add(okBtn);
    controlPanel.add(cancelBtn);
    JPanel innerPanel = new JPanel(new BorderLayout());
    innerPanel.add(controlPanel, BorderLayout.EAST);
    contentPane.add(innerPanel, BorderLayout.SOUTH);

    okBtn.setMnemonic(okBtn.getText().charAt(0));
    cancelBtn.setMnemonic(cancelBtn.getText().charAt(0));
    confirmAndContinueBtn.setMnemonic('f');
        confirmAndContinueBtn.setPreferredSize(new Dimension(140, 24));
    if (type == ADDJOBGROUP){
      okBtn.addActionListener(cAction);
        // Only the continue action is told not to close the dialog; the OK action keeps its own
        // default.
        cAction1.setDialogClosed(false);
        confirmAndContinueBtn.addActionListener(cAction1);
        }
    else{
          okBtn.addActionListener(mAction);
          // Modify mode has no confirm-and-continue; the button stays in the panel but is hidden.
          confirmAndContinueBtn.setVisible(false);
    }

    cancelBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e)
      {
        JobSettingDialog.this.setVisible(false);
        // The dialog is always hidden, but it is disposed only while mAction1 reports that no
        // modification check is in progress.
        if(!mAction1.isCheckingModification()){
          JobSettingDialog.this.dispose();
        }
      }
    });

  }

  public MOSettingPanel getMOTreePanel()
  {
    return moTreePanel;
  }

  public JTabbedPane getTabbedPane() {
      return parentPane;
  }

  public void invokeJobGroupChange()
  {
  }

  public void stateChanged(ChangeEvent e){
    if (parentPane.getSelectedComponent() == jobGroupPanel)
    {
    }
    else if(parentPane.getSelectedComponent() == moTreePanel)
    {
      // The action is only constructed, never stored or invoked afterwards; a new instance is made
      // on every switch to this tab.
      new JobTabStateChangeAction(this, type);
      this.invalidate();
    }
  }

  public JobGroup getJobGroup()
  {
    return jobGroupPanel.getJobGroup();
  }

    public JobGroup getDefinedJobGroup() {
        return jobGroupPanel.getDefinedJobGroup();
    }

    public JobGroup getOriginalJobGroup() {
        return jobGroupPanel.getOriginalJobGroup();
    }

    public List getMeasurementJobList()
  {
    return moTreePanel.getMeasurementJobList();
  }

    public List getOriginalMeasurementJobList() {
        return moTreePanel.getOriginalMeasurementJobList();
    }

  /**
   * Disables OK and confirm-and-continue but leaves Cancel usable; the result and used-by dialogs
   * call setButtonEnable when they close while this dialog stays open.
   */
  public void setButtonDisable()
  {
     okBtn.setEnabled(false);
    confirmAndContinueBtn.setEnabled(false);
  }
    public void setButtonEnable()
    {
       okBtn.setEnabled(true);
      confirmAndContinueBtn.setEnabled(true);
    }
}
