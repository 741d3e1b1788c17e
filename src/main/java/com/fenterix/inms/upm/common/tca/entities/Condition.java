/*
 * A serializable holder of an Expression and a raw HashMap with getters only; the class never
 * assigns either field.
 */
package com.fenterix.inms.upm.common.tca.entities;

import com.fenterix.inms.upm.common.expression.Expression;
import java.io.Serializable;
import java.util.HashMap;

public class Condition implements Serializable {
    public Expression getFormula() {
        return formula;
    }
    private Expression formula;
    public HashMap getItemToValue() {
        return itemToValue;
    }
    private HashMap itemToValue;
}
