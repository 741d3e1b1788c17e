/*
 * Base for menu actions; subclasses put the work in performItemAction.
 */
package com.fenterix.inms.upm.client.datasource;

public abstract class MenuItemAction
{

  public MenuItemAction()
  {
  }

  public abstract void performItemAction();

}
