/*
 * Shows a borderless window with an image above a progress bar tied to a UProgressManager, so each
 * completed subtask advances the bar. Subtasks must be registered before this is built, because
 * the bar's maximum is fixed from the manager's total at construction.
 */
package com.fenterix.client.util;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;

public class SplashWindow extends JWindow
{
    private UProgressBar imgProgressBar;
    private UProgressManager manager = null;
    private URL imgUrl = null;

    public SplashWindow(URL imgUrl, UProgressManager manager)
    {
	try
	{
	    this.imgUrl = imgUrl;
	    this.manager = manager;

	    jbInit();
	}
	catch(Exception e)
	{
	    e.printStackTrace();
	}
    }

    private void jbInit() throws Exception
    {
	// The bar's maximum is the manager's total at this moment, and the next lines make the manager
	// push updates into this bar.
	imgProgressBar = new UProgressBar(manager);
	imgProgressBar.setStringPainted(true);
	imgProgressBar.setBorderPainted(false);
	manager.setProgressBar(imgProgressBar);

	ImageIcon imgForProgressbar = new ImageIcon(imgUrl);

	JLabel jlabel = new JLabel(imgForProgressbar);

	JPanel progressPanel = new JPanel();
	progressPanel.setLayout(new BorderLayout());
	progressPanel.setBackground(Color.lightGray);

	progressPanel.add(jlabel, BorderLayout.NORTH);
	progressPanel.add(imgProgressBar, BorderLayout.SOUTH);
	this.getContentPane().add(progressPanel);

	int imgHeight = imgForProgressbar.getIconHeight();
	int imgWidth = imgForProgressbar.getIconWidth();

	imgProgressBar.setPreferredSize(new Dimension(imgWidth, 20));

	// The window is as wide as the image and 20 pixels taller for the bar; a 400x300 image gives
	// 400x320.
	this.setSize(imgWidth, imgHeight + 20);
    }
}
