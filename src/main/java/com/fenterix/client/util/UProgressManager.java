/*
 * Adds up registered subtask lengths into a total and, as each named subtask completes, adds its
 * length to the current value shown on the attached bar.
 */
package com.fenterix.client.util;

import java.util.Hashtable;

public class UProgressManager
{
    public UProgressManager()
    {
    }

    public void setProgressBar(UProgressBar _progressbar)
    {
	progressbar = _progressbar;
    }

    public void registerSubTask(String strSubTaskName, int iLength)
    {
	htSubTaskName2Length.put(strSubTaskName, new Integer(iLength));
	// For example, registering "a" as 30 and "b" as 70 gives a total of 100; completing "a" then
	// moves the bar to 30.
	iTotal += iLength;
    }

    public synchronized void completeSubTask(String strSubTaskName)
    {
	try
	{
	    // An unregistered name gives a NullPointerException, which is caught and printed with
	    // progress unchanged; completing the same name twice adds its length twice.
	    iCurrent += ((Integer)htSubTaskName2Length.get(strSubTaskName)).
		intValue();
	    update();
	}
	catch(Exception e)
	{
	    e.printStackTrace();
	}
    }

    private void update()
    {
	if(progressbar != null)
	{
	    progressbar.setValue(iCurrent);
	}
    }

    public synchronized int getTotalLength()
    {
	return iTotal;
    }

    public synchronized void setCurrentLength(int i)
    {
	iCurrent = i;
	update();
    }

    private int iTotal = 0;
    private int iCurrent = 0;
    private Hashtable htSubTaskName2Length = new Hashtable();
    private UProgressBar progressbar = null;
}
