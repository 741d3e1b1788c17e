/*
 * An abstract Swing panel that forms the base for the content of a CommonDialog. It keeps a
 * reference to a parent component and gives default handlers for window lifecycle events: most do
 * nothing, queryClosed answers true and closed clears the parent reference. Subclasses still have
 * to supply perform and initDialog from CommonDialogInterface, and they can place children with
 * the grid-bag helper.
 */
package com.fenterix.nms.sm.client.common;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.JPanel;

/**
 * Base panel for the content of common dialogs.
 */

//****************************************//
//            abstract class              //
//***************************************//
public abstract class CommonChildPanel extends JPanel implements
  CommonDialogInterface
{

 //****************************************//
 //       Member Variables                 //
 //***************************************//
  
  protected Component fParentComponent = null;

  


//****************************************//
//       Public Methods                   //
//***************************************//

  public void setParentComponent(Component cp)
  {
    fParentComponent = cp;
  }

  public Component getParentComponent()
  {
    return fParentComponent;
  }
  
  

//****************************************//
//       Overwrittable Methods            //
//***************************************//
  
  public boolean queryClosed()
  {
   // Returns true unless a subclass overrides it with its own answer.
   return true;
  }

  public void closed()
  {
    // Clearing the reference means the panel no longer holds its parent after the close event.
    setParentComponent(null);
  }

  public void closing()
  {
   
  }
  
  public void deactivated()
  {
   
  }

  
  public void activated()
  {
    
  }

  
  public void iconified()
  {
    
  }

 
  public void deiconified()
  {
    
  }

  
  public void opened()
  {
    
  }


//****************************************//
//          Protected Methods             //
//***************************************//

  protected void AddByGridBagLayout(JPanel jp, Component c,
                  GridBagConstraints gbc,
                  int x, int y,
                  int w, int h)
  {
    // Only position and span are overwritten, so other fields the caller set on the shared
    // constraints object, such as fill or insets, carry over from one call to the next. For
    // example, x=1, y=0, w=2, h=1 puts c in the second column of the first row, spanning two
    // columns.
    gbc.gridx = x;
    gbc.gridy = y;
    gbc.gridheight = h;
    gbc.gridwidth = w;
    jp.add(c, gbc);
  }


  public Object getUserObject() {
    // Defaults to null for subclasses that have no associated object.
    return null;
  }
}
