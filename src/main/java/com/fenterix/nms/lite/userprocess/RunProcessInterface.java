/*
 * Lifecycle contract for a process: start it with arguments, ask whether it is initialized, and
 * shut it down.
 */
package com.fenterix.nms.lite.userprocess;

public interface RunProcessInterface
{
public void callMain(String[] args);
public boolean isInitialized();
public void shutDown();
}
