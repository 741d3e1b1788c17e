package com.fenterix.nms.lite.mit.query;

import static org.junit.Assert.assertEquals;

import com.fenterix.nms.lite.momodel.MOIntf;

import org.junit.Test;

/**
 * A query joins two rules by AND, OR or XOR; XOR matches an object that exactly one of the two
 * rules matches.
 */
public class QueryTest {
    /** A rule whose answer is fixed, whatever the object. */
    private static Rule rule(final boolean matches) {
        return new Condition("name", "any", Condition.EQUAL_TO) {
            public boolean match(MOIntf aMo) {
                return matches;
            }
        };
    }

    @Test
    public void xorMatchesWhenExactlyOneRuleMatches() {
        boolean[] answers = { false, true };
        for (boolean left : answers) {
            for (boolean right : answers) {
                assertEquals(left + " xor " + right, left != right,
                        new Query(rule(left), Query.XOR, rule(right)).match(null));
                assertEquals(left + " xor() " + right, left != right,
                        rule(left).xor(rule(right)).match(null));
            }
        }
    }
}
