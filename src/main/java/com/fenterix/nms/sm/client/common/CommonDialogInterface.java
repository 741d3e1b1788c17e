package com.fenterix.nms.sm.client.common;

/**
 * Interface for all common dialogs.
 */

public interface CommonDialogInterface
{
 //***************************************//
 //              Public  Functions        //
  //**************************************//
/**
*       event perform function
*/
  public boolean perform(int id);

/**
*       init dialog after initiated elements
*/
  public void initDialog();
}
