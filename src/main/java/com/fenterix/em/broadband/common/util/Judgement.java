package com.fenterix.em.broadband.common.util;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * <code>Judgement</code> is used to judge whether or not an event should be
 * logged according to its attribute value.
 */
public class Judgement {

    /**
     * True when the condition string was empty, null or "Other". It is only reported through
     * otherCondition(); judgement() does not read it.
     */
    private boolean otherCondition = false; // default false

    private Vector conditions = new Vector();

    public Judgement() {
    }

    public int getConditionSize() {
        return conditions.size();
    }

    public boolean otherCondition() {
        return this.otherCondition;
    }

    /**
     * Set the condition of the judgement.
     * 
     * @param condStr
     *            the condition string to be set.
     * @return if set it OK, return true.
     */
    public boolean setCondition(String condStr, Vector varBindNames) {
        // Set first so the early returns for empty or "Other" leave it true. Any other string
        // resets it below.
        this.otherCondition = true;

        if ( (condStr == null) || (condStr.length() == 0)) {
            return (true);
        }

        if (condStr.compareToIgnoreCase("Other") == 0) {
            return (true);
        }

        this.otherCondition = false; // default false

        // Conditions are separated by ';' and all of them must hold. Parts that Condition.init
        // rejects are dropped. Earlier conditions are kept, so repeated calls add up. Always
        // returns true.
        StringTokenizer st = new StringTokenizer(condStr, ";");
        while (st.hasMoreTokens()) {
            String cond = st.nextToken();
            cond = cond.trim();

            Condition condition = new Condition();
            if (condition.init(cond, varBindNames)) {
                conditions.add(condition);
            }

        }

        return (true);
    }

    /**
     * Judge whether or not the event value is ok.
     * 
     * @param varbindValues
     *            the values of the event's varbinds to be judged.
     * @return if it is ok, return true.
     */
    public boolean judgement(Vector varbindValues) {
        // Null or empty values give false even with no conditions. With values and no conditions
        // the result is true.
        boolean result = true;

        if ( (varbindValues == null) || (varbindValues.size() <= 0)) {
            return (false);
        }

        for (int i = 0; i < conditions.size(); i++) {
            Condition cond = (Condition) conditions.get(i);
            if ( !(cond.judgement(varbindValues))) {
                result = false;
                break;
            }
        }

        return result;
    }

    /**
     * Return the parameter's name that at the index.
     * 
     * @param index
     *            the 1-based index of the parameter.
     * @param source
     *            the source string.
     * @return if there is no parameter at the index, return null. else return
     *         the name of the index.
     */
    public static String getParaNameAt(int index, String source) {
        // Fewer than two characters cannot hold a pair of '$'.
        if ( (source == null) || (source.length() < 2)) {
            return null;
        }

        if (index < 1) {
            return null;
        }

        // Parameters are names between pairs of '$'. Each round starts after the previous closing
        // '$', so "x$a$y$b$" with index 2 gives "b".
        int beginIndex = -1;
        int endIndex = -1;
        for (int i = 0; i < index; i++) {
            beginIndex = source.indexOf("$", endIndex + 1);
            endIndex = source.indexOf("$", beginIndex + 1);
            if ( (beginIndex < 0) || (endIndex < 0)) {
                return (null);
            }
        }

        return (source.substring(beginIndex + 1, endIndex));

    }

    /**
     * Return the position of the parameter in the source string.
     * 
     * @param source
     *            the source string
     * @param paraName
     *            the parameter's name.
     * @return if failed. return -1;
     */
    public static int indexOfParaName(String source, String paraName) {
        if ( (source == null) || (paraName == null) || (source.length() == 0)
                || (paraName.length() == 0)) {
            return (-1);
        }

        // Finds only the first occurrence.
        return (source.indexOf("$" + paraName + "$"));
    }

    public static int sizeOfParaName(String paraName) {
        // The name plus its two '$' delimiters: "a" gives 3.
        return (paraName.length() + 2); // 2 '$'
    }

}
