/*
 * Progress bar ranging from 0 to the manager's total at construction.
 */
package com.fenterix.client.util;

import javax.swing.JProgressBar;

public class UProgressBar extends JProgressBar
{
    public UProgressBar(UProgressManager manager)
    {
	super(0, manager.getTotalLength());
    }
}
