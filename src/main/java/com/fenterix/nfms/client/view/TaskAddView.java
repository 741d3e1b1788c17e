/*
 * Abstract base for forms that create or edit a UTask, combining a property view, a schedule view
 * and an NE container view. Each sub-view is built on first access through a factory method.
 * checkCommit validates in order: properties, the schedule (run-once only), name uniqueness for a
 * new task, then the NE list. It returns the first message found, or null. newTask turns the
 * schedule choice, owner, name and encoded NE list into a UTask, using server time from the
 * parent's model for both the delay and the creation time.
 */
package com.fenterix.nfms.client.view;

import com.fenterix.nfms.client.model.NeContainerModel;
import com.fenterix.nfms.client.res.ResConstants;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.util.AssertFailedException;
import com.fenterix.nms.taskapi.UFixedTime;
import com.fenterix.nms.taskapi.UTask;

import java.util.Properties;

import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public abstract class TaskAddView extends TaskView {

  protected final TaskManageView parentView;

  public TaskAddView(TaskManageView parentView, UTask task) {
    super(task);
    this.parentView = parentView;
  }

  public TaskManageView getParentView() {
    return parentView;
  }

  public void refresh() {
    getTaskPropertyView().refresh();
    getTaskScheduleView().refresh();
    // Building the NE view also forces the property view, since getNeContainerView passes
    // getTaskPropertyView into it.
    getNeContainerView().refresh();
  }

  private TaskPropertyView taskPropertyView = null;

  protected final TaskPropertyView getTaskPropertyView() {
    if (taskPropertyView == null) {
      taskPropertyView = newTaskPropertyView();
    }
    return taskPropertyView;
  }

  /**
   * Called once, on the first getTaskPropertyView call; the result is cached.
   */
  protected abstract TaskPropertyView newTaskPropertyView();

  private TaskScheduleView taskScheduleView = null;

  protected final TaskScheduleView getTaskScheduleView() {
    if (taskScheduleView == null) {
      taskScheduleView = newTaskScheduleView();
    }
    return taskScheduleView;
  }

  protected TaskScheduleView newTaskScheduleView() {
    long serverTime = parentView.getModel().getServerTime();
    return new TaskScheduleView(task, serverTime);
  }

  private NeContainerView neContainerView = null;

  /**
   * The NE view receives the property view so it can build topology filter criteria from it.
   */
  protected NeContainerView getNeContainerView() {
    if (neContainerView == null) {
      neContainerView = new NeContainerView(
          newNeContainerModel(),
          parentView.getTopoModel(),
          getTaskPropertyView());          
      neContainerView.setBorder(
          new TitledBorder(new EtchedBorder(), UIRes.getString("title.ne.list"))
          );
    }
    return neContainerView;
  }

  protected final NeContainerModel getNeContainerModel() {
    return getNeContainerView().getNeContainerModel();
  }

  protected abstract NeContainerModel newNeContainerModel();

  public String checkCommit() {
    String errMsg;

    // check task property
    errMsg = getTaskPropertyView().checkCommit();
    if (errMsg != null) {
      return errMsg;
    }

    // check schedule
    String recurringMode = getTaskScheduleView().getRecurrMode();
    // Recurring modes skip the schedule view's own check.
    if (ResConstants.RUN_ONCE.equals(recurringMode)) {
      errMsg = getTaskScheduleView().checkCommit();
      if (errMsg != null) {
        return errMsg;
      }
    }

    // check task name for new task
    String name = getTaskPropertyView().getTaskName();
    // A null task field means a new task; an edited task keeps its name and skips the duplicate
    // check.
    if (task == null && parentView.containTask(name)) {
      return UIRes.getString("duplicate.task.name");
    }

    // check network element list selection
    errMsg = getNeContainerView().checkCommit();
    if (errMsg != null) {
      return errMsg;
    }

    return null;
  }

  /**
   * The local task shadows the field, so this always builds a new UTask from the current view
   * contents.
   */
  protected final UTask newTask() {
    UTask task = null;
    Properties prop = new Properties();

    // Step 1 - set the schedule

    String recurringMode = getTaskScheduleView().getRecurrMode();
    long serverTime = parentView.getModel().getServerTime();

    if (ResConstants.RUN_ONCE.equals(recurringMode)) {
      // The delay is relative to server time: a run-once time of 10000 with server time 4000 gives
      // 6000, and a time already passed is clamped to 0.
      long afterTime = getTaskScheduleView().getRunOnceTime() - serverTime;
      if(afterTime < 0){
        afterTime = 0;
      }
      task = new UTask(afterTime);
      prop.setProperty(UTask.RUNONCE_ATTRIBUTE, UTask.RUNONCE_ONLY_ONE);
    } else {
      UFixedTime fixedTime = null;
      int day = 0;

      // Daily uses a fixed day value of 1, while weekly and monthly take the day from the schedule
      // view.
      if (ResConstants.RUN_DAILY.equals(recurringMode)) {
        fixedTime = new UFixedTime(4);
        day = 1;
      }
      else if (ResConstants.RUN_WEEKLY.equals(recurringMode)) {
        fixedTime = new UFixedTime(3);
        day = getTaskScheduleView().getWeek();
      } else if (ResConstants.RUN_MONTHLY.equals(recurringMode)) {
        fixedTime = new UFixedTime(2);
        day = getTaskScheduleView().getMonth();
      } else {
        // Any mode other than the four handled ones is rejected.
        throw new AssertFailedException();
      }

      int hour = getTaskScheduleView().getHour();
      int minute = getTaskScheduleView().getMinute();
      int second = getTaskScheduleView().getSecond();

      fixedTime.setDetail(day, hour, minute, second);

      task = new UTask(fixedTime, 0);
    }

    // Step 2 - set attribute
    prop.setProperty("owner", getTaskPropertyView().getTaskOwner());
    prop.setProperty("display_name", getTaskPropertyView().getTaskName());
    prop.setProperty("ne_list", getNeContainerModel().getEncodeNeList());
    task.setTaskParameters(prop);
    task.setCreatedTime(serverTime);
    return task;
  }
}
