package com.fenterix.em.framework.task;

/**
 * Task manager interface. Task manager is responsible to run tasks.
 *
 */
public interface ITaskManager {
    /**
     * Executes a task in synchronous mode.
     *
     * @param task The task. The task is provided with the parameters.
     *
     * @return A reference to the task execution result.
     * @throws Exception
     */
    Object executeTask(Task task) throws Exception;

    /**
     * Executes a task in background.
     *
     * @param task The task. The task is provided with the parameters.
     * @return A reference to the task execution result.
     * @throws Exception
     */
    Object executeTaskInBackground(Task task) throws Exception;
}
