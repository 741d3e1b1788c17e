package com.fenterix.em.framework.task;

/**
 * This interface represents a task descriptor.
 *
 */
public interface ITaskInfo {
     /**
     * Returns task identifier.
     *
     * @return Task identifier.
     *
     */
    String getId();

    /**
     * Returns the class name of the task.
     *
     * @return Task class name.
     *
     */
    String getTaskClass();
}
