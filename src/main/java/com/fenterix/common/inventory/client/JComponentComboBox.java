/*
 * A JComboBox whose popup holds an arbitrary Swing component instead of a list of items. updateUI
 * swaps the Metal, Motif or Windows combo UI for inner subclasses whose createPopup returns a
 * JComboPopup, and getComboPopup finds the popup by scanning the UI's accessible children for a
 * BasicComboPopup. setPopupComponent puts the caller's component into that popup, and setBounds
 * resizes the popup to follow the combo's size plus configurable extra width and height.
 */
package com.fenterix.common.inventory.client;

import com.sun.java.swing.plaf.motif.MotifComboBoxUI;
import com.sun.java.swing.plaf.windows.WindowsComboBoxUI;

import java.awt.Dimension;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ComboBoxUI;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.plaf.metal.MetalComboBoxUI;

public class JComponentComboBox extends JComboBox
{
	protected JComponent component;
	/**
	 * Extra pixels added to the combo's width when sizing the popup; with the default 20, a
	 * 200-pixel combo gets a 220-pixel popup.
	 */
	protected int additionalPopupWidth = 20; 
	protected int additionalPopupHeight = 0;
	/**
	 * Last size this class gave the popup and the extra height it contained, so setBounds can
	 * recognize its own earlier value and not add the extra height again.
	 */
	private Dimension appliedPopupSize;
	private int appliedPopupExtra;
	
	
	public int getAdditionalPopupWidth()
	{
		return additionalPopupWidth;
	}

	public void setAdditionalPopupWidth(int additionalPopupWidth)
	{
		this.additionalPopupWidth = additionalPopupWidth;
	}

	public int getAdditionalPopupHeight()
	{
		return additionalPopupHeight;
	}

	public void setAdditionalPopupHeight(int additionalPopupHeight)
	{
		this.additionalPopupHeight = additionalPopupHeight;
	}

	public void setBounds(int x, int y, int width, int height)
	{
		super.setBounds(x, y, width, height);
		
		BasicComboPopup pop = getComboPopup();
		if(pop != null)
		{
			Dimension pref = pop.getPreferredSize();
			// Example: preferred height 150 with extra 10 is applied as 160; on the next layout
			// the preferred size equals that 160, so base is 160-10=150 and the height stays 160
			// instead of growing by 10 each call. Any other preferred size is taken whole as the
			// base.
			int base = pref.equals(appliedPopupSize) ? pref.height - appliedPopupExtra : pref.height;
			// The popup is never shorter than the combo itself.
			int ph = Math.max(base, height);
			appliedPopupExtra = additionalPopupHeight;
			appliedPopupSize = new Dimension(width+additionalPopupWidth, ph+additionalPopupHeight);
			pop.setPreferredSize(appliedPopupSize);
		}
	}
	
    /**
     * Returns null when the installed UI exposes no BasicComboPopup among its accessible children;
     * callers must handle that case.
     */
    protected BasicComboPopup getComboPopup()
    {
        int count = getUI().getAccessibleChildrenCount(this);
        for(int i = 0; i < count; i++)
        {
            Object c = getUI().getAccessibleChild(this, i);
            if(c instanceof BasicComboPopup)
                return (BasicComboPopup)c;
        }
        return null;
    }
	
	private class MetalDateComboBoxUI extends MetalComboBoxUI {

        protected ComboPopup createPopup() {
            return new JComboPopup((JComponentComboBox)comboBox);
        }
    }
    
	private class WindowsDateComboBoxUI extends WindowsComboBoxUI {

        protected ComboPopup createPopup() {
            return new JComboPopup((JComponentComboBox)comboBox);
        }
    }
	private class MotifDateComboBoxUI extends MotifComboBoxUI
	{
      private static final long serialVersionUID = -6671775081916785493L;

      protected ComboPopup createPopup() { 
            return new JComboPopup((JComponentComboBox)comboBox);
        } 
    } 	
	/**
	 * @return the popup component
	 */
	public JComponent getPopupComponent()
	{
		return component;
	}

	/**
	 * Sets the popup component.
	 * The combo popup is a basic popup. So if you want e.g. a checkbox component in it, 
	 * you need to create a component extending JCheckBox.
	 * Check what's implemented in BasicComboPopup.
	 * @param component the popup content
	 */
	public void setPopupComponent(JComponent component)
	{
		// The popup's previous contents are removed first, so it holds only the new component; the
		// field is updated only when a popup exists, otherwise a RuntimeException is thrown and
		// the old component stays recorded.
		BasicComboPopup comboPopup = getComboPopup();
		if (comboPopup != null)
		{
			comboPopup.removeAll();
			comboPopup.add(component);
			this.component = component;
		}
		else
			throw new RuntimeException("Could not modify the combo box' popup menu: Try a different look&feel.");
	}
	
	/**
	 * Create this method cause when UIManager.setLookAndFeel method invoked, all
	 * the UI classes that extend ComboBoxUI should be repaced
	 */
	public void updateUI() {
        // Swing calls this when the combo is built and when the look and feel changes; any UI
        // other than the three handled types is installed unchanged, and then getComboPopup may
        // find no popup.
        ComboBoxUI ui = (ComboBoxUI) UIManager.getUI(this);
        if (ui instanceof MetalComboBoxUI) {
            ui = new MetalDateComboBoxUI();
        }
        else
        if (ui instanceof MotifComboBoxUI) {
        	ui = new MotifDateComboBoxUI();
        }
        else
        if (ui instanceof WindowsComboBoxUI) {
            ui = new WindowsDateComboBoxUI();
        }
        setUI(ui);
        // setUI installs a fresh popup, so the remembered component is restyled for the new look
        // and added again; during the first call from the constructor the field is still null and
        // this is skipped.
        if (component != null) 
        {
        	SwingUtilities.updateComponentTreeUI(component);
			setPopupComponent(component);
        }
    }
}
