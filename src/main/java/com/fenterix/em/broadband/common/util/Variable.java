package com.fenterix.em.broadband.common.util;

/**
 * An operand of a Statement: a varbind reference "@i@" (the i-th value of the trap, from 0), a
 * number, or a string in double quotes. value holds the index, the number or the text without the
 * quotes.
 */
public class Variable {
    public static final int VARBIND = 1;
    public static final int LONG = 2;
    public static final int STRING = 3;

    public int type;
    public String value;

    private Variable(int aType, String aValue) {
        type = aType;
        value = aValue;
    }

    /**
     * @return the operand the text stands for, or null when it is none of the three forms
     */
    public static Variable createVariable(String aText) {
        if (aText == null) {
            return null;
        }
        String s = aText.trim();
        // "@12@" is varbind 12. "@@" and "@x@" are not varbinds, and with surrounding spaces
        // trimmed, " @3@ " is varbind 3.
        if (s.length() >= 3 && s.startsWith("@") && s.endsWith("@") && s.substring(1, s.length() - 1).matches("[0-9]+")) {
            return new Variable(VARBIND, s.substring(1, s.length() - 1));
        }
        // The length check keeps a lone quote from counting as both ends. Inner quotes stay, so
        // "a"b" in quotes gives a"b.
        if (s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"")) {
            return new Variable(STRING, s.substring(1, s.length() - 1));
        }
        // "-5" is a number, but "+5" and "1.5" give null. The digits are not range-checked, so
        // value may exceed a long.
        if (s.matches("-?[0-9]+")) {
            return new Variable(LONG, s);
        }
        return null;
    }
}
