package com.fenterix.nfms.client.view;

import com.fenterix.nms.taskapi.UTask;

import java.awt.Component;

import javax.swing.JPanel;

/**
 * Base panel of the task views. A null task means a new task; the add views set the task they
 * build on commit.
 */
public abstract class TaskView extends JPanel implements ICommitView {

  /**
   * Null until a task is given or an add view stores the one it builds on commit.
   */
  protected UTask task;

  public TaskView(UTask task) {
    this.task = task;
  }

  public UTask getTask() {
    return task;
  }

  protected void setTask(UTask task) {
    this.task = task;
  }

  public Component getView() {
    return this;
  }

  /**
   * Does nothing here; the add views override it to build their task and store it with setTask.
   */
  public void commit() {}
}
