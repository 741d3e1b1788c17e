/*
 * Abstract form for a task's common properties: name, owner and creation time, each in a text
 * field created on first access. refresh fills them in. A new (null) task gets only the login user
 * as owner. An existing task shows its display name (locked), its "owner" parameter and its
 * creation time formatted as yyyy-MM-dd HH:mm:ss. TaskAddView uses checkCommit, getTaskName and
 * getTaskOwner.
 */
package com.fenterix.nfms.client.view;

import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.util.ClientUtil;
import com.fenterix.nfms.util.TaskUtil;
import com.fenterix.nms.taskapi.UTask;
import com.fenterix.nms.taskmgr.archvmgr.client.ui.component.MgJTextField;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import javax.swing.JTextField;

public abstract class TaskPropertyView extends TaskView {

  public TaskPropertyView(UTask task) {
    super(task);
  }

  public void refresh() {
    if (task == null) {
      getTfOwner().setText(ClientUtil.getLoginUser());

    } else {
      getTfName().setText(TaskUtil.getDisplayName(task));
      // Locking the name matches TaskAddView checking duplicate names only for new tasks.
      getTfName().setEditable(false);
      Properties props = task.getTaskParameters();
      String owner = props.getProperty("owner");
      getTfOwner().setText(owner);

      long time = task.getCreatedTime();
      getTfTime().setText(
          new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time))
          );
    }
  }

  public String checkCommit() {
    String name = getTfName().getText();
    // A name of only spaces is rejected too, and focus moves to the field before the message is
    // returned.
    if (name == null || name.trim().equals("")) {
      getTfName().requestFocus();
      return UIRes.getString("null.task.name.msg");
    }
    return null;
  }

  public final String getTaskName() {
    // Trimmed, so "  job1  " becomes "job1", the same value checkCommit tested.
    return getTfName().getText().trim();
  }

  public final String getTaskOwner() {
    return getTfOwner().getText();
  }

  protected MgJTextField tfName = null;

  protected final MgJTextField getTfName() {
    if (tfName == null) {
      tfName = new MgJTextField();
      tfName.setColumns(20);
      tfName.setStrLength(32);
      // The permitted characters passed in are underscore, ASCII letters and digits.
      tfName.setValidChars(
        "_ABCDEFGHIJKLMNOPQRSTUVWXYZ"
        + "abcdefghijklmnopqrstuvwxyz"
        + "0123456789"
        );
    }
    return tfName;
  }

  private JTextField tfTime = null;

  protected final JTextField getTfTime() {
    if (tfTime == null) {
      tfTime = new JTextField();
      tfTime.setEditable(false);
    }
    return tfTime;
  }

  private JTextField tfOwner = null;

  protected final JTextField getTfOwner() {
    if (tfOwner == null) {
      tfOwner = new JTextField();
      tfOwner.setEditable(false);
    }
    return tfOwner;
  }
}
