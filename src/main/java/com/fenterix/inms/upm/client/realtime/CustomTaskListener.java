package com.fenterix.inms.upm.client.realtime;

/**
 * Callback to add a task, or to update one by ID, each returning a boolean.
 */
public interface CustomTaskListener
{
    boolean addTask(Object obj);
    boolean updateTask(String taskId, Object obj);
}
