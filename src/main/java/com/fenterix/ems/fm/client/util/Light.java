/*
 * Status button that shows one of three images: off, on while alerts are counted, or a wink image
 * once turned on. The wink state takes precedence: while it is set, setAlertCount only records the
 * count and leaves the icon alone, and only turnOff clears it and restores the off image. The
 * button starts disabled with the off image, and turnOn enables it.
 */
package com.fenterix.ems.fm.client.util;

import java.awt.Dimension;
import java.awt.Image;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class Light extends JButton
{
	/**
	 * Set by setAlertCount with a nonzero count and cleared only by turnOff(String).
	 */
	private boolean on = false;
	private boolean wink = false;
	private ArrayList sourceNew = null;
	private int numAll = 0;
	private Image onImage,winkImage,offImage;

	private String mes = "";
	ImageIcon winImageIcon = null;

	public Light(Image onImage,Image winkImage,Image offImage,String mes)
	{      
		this.onImage = onImage;
		this.winkImage = winkImage;
		this.offImage = offImage;
		this.mes = mes;
		sourceNew = new ArrayList();
		numAll = 0;
		this.on = false;
		this.wink = false;
		winImageIcon = new ImageIcon(winkImage);

		//set the size of the button.	
		setPreferredSize(new Dimension(112,24));	
    	
		setIcon(new ImageIcon(offImage));	
		setText(mes);
		setEnabled(false);
	}

	/**
	 * A count of 0 shows the off image but leaves on unchanged.
	 */
	public void setAlertCount(int count)
	{
		numAll = count;

		if(!this.wink)
		{
			if( numAll == 0)
			{
				this.setIcon(new ImageIcon(offImage));
			}
			else
			{
				this.on = true;
				this.setIcon(new ImageIcon(onImage));
			}
		}
	}

	public boolean isOn()
	{
		return this.on;
	}

	public boolean isWink()
	{
		return this.wink;
	}

	public void turnOn(String entity)
	{
		this.setEnabled(true);
		if (!wink)
		{
			this.setIcon(winImageIcon);
			this.wink = true;	
		}			
	}

	public void turnOn()
	{
		this.setEnabled(true);
		if(!wink) 
		{
			this.setIcon(winImageIcon);
			this.wink = true;
		}			
	}

	/**
	 * Unlike turnOff(String), this leaves on as it was.
	 */
	public void turnOff()
	{
		this.setEnabled(false);
		this.wink = false;
		sourceNew.clear();
		this.setIcon(new ImageIcon(offImage));
	}

	public void turnOff(String entity)
	{
		this.setEnabled(false);
		this.wink = false;
		this.setIcon(new ImageIcon(offImage));
		this.on = false;
		System.out.println("turn off light "+entity);
	}
}
