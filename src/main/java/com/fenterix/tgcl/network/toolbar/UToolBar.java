/*
 * Toolbar that keeps the toggle buttons in step with the active input handler set. Each
 * BaseToggleButton is matched by the name its getInputHandlerSetName returns. restoreToDefault
 * clicks the button whose name equals the default given at construction, and refreshButtonStatus
 * selects whichever button matches a given name. getToolBarButton finds any button by its
 * BUTTON_NAME client property.
 */
package com.fenterix.tgcl.network.toolbar;

import com.fenterix.tgcl.Utils;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JToolBar;

public class UToolBar extends JToolBar
{
   /**
    * Handler set name restoreToDefault switches back to; a null or empty value turns restoring
    * off.
    */
   private String defaultInputHandlerSetName;
   
   public UToolBar(String defaultInputHandlerSetName)
   {
	  super();
	  
	  this.defaultInputHandlerSetName = defaultInputHandlerSetName;
   }
   
   /**
    * Returns true only when it actually clicked a button; false means no default is set, no button
    * matches, or the matching button is already selected.
    */
   public boolean restoreToDefault()
   {
	  if(defaultInputHandlerSetName == null || defaultInputHandlerSetName.equals("")) return false;
	  
	  int count = this.getComponentCount();
	  for(int i = 0; i < count; i++)
	  {
		 Component comp = this.getComponentAtIndex(i);
		 if(comp instanceof BaseToggleButton)
		 {
			BaseToggleButton button = (BaseToggleButton)comp;
			if(button.getInputHandlerSetName().equals(defaultInputHandlerSetName))
			{
				if(!button.isSelected())
				{
					// doClick goes through the normal click path, so the button's action listeners
					// fire. For example, with default "default_select" while Pan is selected,
					// SelectButton is clicked and true is returned.
					button.doClick();
					return true;
				}
			}
		 }
	  }
	  
      return false;
   }
   
   /**
    * Selects every toggle button whose name equals the argument and deselects the rest; a name
    * matching no button leaves all of them deselected. setSelected does not fire action events, so
    * only the visible state changes.
    */
   public void refreshButtonStatus(String currentInputHandlerSetName)
   {
	  int count = this.getComponentCount();
	  for(int i = 0; i < count; i++)
	  {
		 Component comp = this.getComponentAtIndex(i);
		 if(comp instanceof BaseToggleButton)
		 {
			BaseToggleButton button = (BaseToggleButton)comp;
			if(button.getInputHandlerSetName().equals(currentInputHandlerSetName))
			{
				if(!button.isSelected()) button.setSelected(true);
			}
			else if(button.isSelected()) button.setSelected(false);
		 }
	  }
   }
   
   /**
    * Returns the first button, of any AbstractButton kind, whose BUTTON_NAME client property
    * equals the name. It returns null when Utils.isStringNull rejects the name or when nothing
    * matches.
    */
   public AbstractButton getToolBarButton(String name)
   {
	  if(Utils.isStringNull(name)) return null;
	  
	  int count = this.getComponentCount();
	  for(int i = 0; i < count; i++)
	  {
		 Component comp = this.getComponentAtIndex(i);
		 if(comp instanceof AbstractButton)
		 {
			AbstractButton button = (AbstractButton)comp;
			if(name.equals(button.getClientProperty("BUTTON_NAME"))) return button;
		 }
	  }
	  
	  return null;
   }
}
