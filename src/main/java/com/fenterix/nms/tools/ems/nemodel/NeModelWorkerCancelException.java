/*
 * Thrown by NeModelWorker.startWorker() when the run was cancelled.
 */
package com.fenterix.nms.tools.ems.nemodel;

public class NeModelWorkerCancelException extends Exception
{
}
