/*
 * Swing action whose enabled state goes through a SecurityAgent bound to itself. bindLimit
 * forwards permission limits to the agent, which calls back into setEnabled here, and that
 * override ANDs the requested state with fCheckedEnabled before storing it.
 */
package com.fenterix.nms.sm.client.gui.misc;

import javax.swing.AbstractAction;
import javax.swing.Icon;

public abstract class SecurityAction extends AbstractAction
{

    private boolean                 fCheckedEnabled = true;

    /**
     * The agent is built with this action as its Action target, so its setEnabled calls land on
     * the override below.
     */
    private SecurityAgent fAgent = new SecurityAgent(this);

    public SecurityAction()
    {
    }

    public SecurityAction(String name)
    {
        super(name);
    }

    public SecurityAction(String name, Icon icon)
    {
        super(name, icon);
    }

    public void bindLimit(String priviledge, Object limit)
    {
        fAgent.bindLimit(priviledge, limit);
    }

    public SecurityAgent getSecurityAgent()
    {
        return fAgent;
    }

    public void setEnabled(boolean checkedEnable)
    {
        super.setEnabled(checkedEnable & fCheckedEnabled);
    }
}
