/*
 * Plain holder pairing two Judgement values with a template definition string; all three fields
 * start null.
 */
package com.fenterix.em.broadband.common.alarm.parser.config;

import com.fenterix.em.broadband.common.util.Judgement;

class Rule
{
    public Judgement judgement = null;
    public Judgement otherJudgement = null;
    public String templateDefn = null;
}
