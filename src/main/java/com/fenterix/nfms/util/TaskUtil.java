package com.fenterix.nfms.util;

import com.fenterix.nfms.core.task.TaskPropKey;
import com.fenterix.nms.taskapi.UTask;

/**
 * Task helpers of the file management.
 */
public class TaskUtil
{
    /**
     * The name the user gave the task (its display_name parameter); the task's own name when it
     * has none.
     */
    public static String getDisplayName(UTask task)
    {
        String name = null;
        // A task may have no parameters at all; like a missing display_name, that falls back to
        // the task name.
        if (task.getTaskParameters() != null)
            name = task.getTaskParameters().getProperty(TaskPropKey.TASK_DISPLAY_NAME);
        return name == null ? task.getName() : name;
    }
}
