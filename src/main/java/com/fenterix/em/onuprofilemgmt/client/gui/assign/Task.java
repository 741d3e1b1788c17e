package com.fenterix.em.onuprofilemgmt.client.gui.assign;

/**
 * The framework's task, as the assign dialogs name it.
 */
public abstract class Task extends com.fenterix.em.framework.task.Task {
}
