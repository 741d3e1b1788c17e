package com.fenterix.nms.sm.client.gui;

import java.awt.event.ActionEvent;

/******************************************************************************************

 Interface name: IActionListener
 Receives an action event together with the number of the action handler.
******************************************************************************************/

public interface IActionListener 
{
  /**
   * presentActionNumber is a Long, the same type as the handler constants in Constants.
   */
  void actionPerformed(Long presentActionNumber, ActionEvent aeParameter);
    
}
