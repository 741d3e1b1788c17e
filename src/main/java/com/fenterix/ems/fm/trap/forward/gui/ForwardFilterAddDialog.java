package com.fenterix.ems.fm.trap.forward.gui;

import com.fenterix.ems.fm.trap.forward.TrapForwardFilter;

import java.util.Vector;

import javax.swing.JFrame;

/**
 * Adds a forwarding rule for one destination: the rule dialog (ForwardFilterModifyDialog) opened
 * on a new rule of that destination, named "Rule N" with the first N no rule has yet. It is modal;
 * the rule is stored when the user presses OK.
 */
public class ForwardFilterAddDialog extends ForwardFilterModifyDialog
{
    public ForwardFilterAddDialog(JFrame parent, int targetNo)
    {
        super(parent, newFilter(targetNo));
    }

    private static TrapForwardFilter newFilter(int targetNo)
    {
        TrapForwardFilter filter = new TrapForwardFilter();
        filter.setTargetNo(targetNo);
        Vector rules = TrapForwardConfigBean.getInstance().getFilterRuleList();
        // Names are checked against the whole list the config bean returns, and the lowest free
        // number is used. E.g. with "Rule 1" and "Rule 3" taken, the new rule is "Rule 2".
        int n = 1;
        while (isUsed(rules, "Rule " + n))
        {
            n++;
        }
        filter.setName("Rule " + n);
        return filter;
    }

    private static boolean isUsed(Vector rules, String name)
    {
        // A null list counts as no rules, which gives "Rule 1".
        for (int i = 0; rules != null && i < rules.size(); i++)
        {
            if (name.equals(((TrapForwardFilter) rules.get(i)).getName()))
            {
                return true;
            }
        }
        return false;
    }
}
