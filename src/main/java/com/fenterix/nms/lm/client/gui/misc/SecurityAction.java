/*
 * Swing action whose enabled state is capped by the result of a privilege check bound through its
 * SecurityAgent.
 */
package com.fenterix.nms.lm.client.gui.misc;

import javax.swing.AbstractAction;
import javax.swing.Icon;

public abstract class SecurityAction extends AbstractAction
{
  private boolean fCheckedEnabled = true;
  private SecurityAgent fAgent = new SecurityAgent(this);

  public SecurityAction() {}
  public SecurityAction(String name) { super(name);}
  public SecurityAction(String name, Icon icon) {super(name, icon);}

  public void bindLimit(String privilege, Object param)
  {
    boolean wasEnabled = isEnabled();
    fAgent.bindLimit(privilege, param);
    fCheckedEnabled = isEnabled();
    // Keeps the earlier enabled state only if the agent left the action enabled; true & false
    // gives false.
    super.setEnabled(wasEnabled & fCheckedEnabled);
  }
  public void setEnabled(boolean enabled) 
  {
    // Enable requests are ANDed with the bound result.
    super.setEnabled(enabled & fCheckedEnabled);
  }
  public void setLogic(int logic) { fAgent.setLogic(logic); }
}
