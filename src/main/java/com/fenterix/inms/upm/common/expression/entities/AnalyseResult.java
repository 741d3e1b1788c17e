package com.fenterix.inms.upm.common.expression.entities;

import com.fenterix.inms.upm.common.expression.MercurialExpression;

import java.io.Serializable;

/**
 * The outcome of analysing an expression: the error (code 0 for none) or the expression ready to
 * be calculated.
 */
public class AnalyseResult extends ErrorInfo implements Serializable {
    /**
     * Set apart from the error fields. Nothing here ties its presence to the error code.
     */
    private MercurialExpression expression;

    public MercurialExpression getExpression() {
        return expression;
    }

    public void setExpression(MercurialExpression expression) {
        this.expression = expression;
    }
}
