package com.fenterix.ems.fm.client.dialogs;

import java.util.Properties;

import javax.swing.JDialog;

/**
 * Adds a delay rule: the rule dialog (AlarmDelayRulesModifyDialog, titled "AddAlarmDelayRules")
 * opened on a rule that has only its new id, so every criterion starts at its default. It is
 * modal; the rule is stored when the user presses OK.
 */
final class AlarmDelayRulesAddDialog
{
    AlarmDelayRulesAddDialog(JDialog parent, String ruleId, String neId)
    {
        // Only RuleId is set; every other key is absent.
        Properties rule = new Properties();
        rule.setProperty("RuleId", ruleId);
        // The dialog object is not kept; the rule exists only in these properties.
        new AlarmDelayRulesModifyDialog(parent, rule, neId);
    }
}
