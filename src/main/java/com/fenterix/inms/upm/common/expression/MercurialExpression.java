package com.fenterix.inms.upm.common.expression;

import com.fenterix.inms.upm.common.expression.interfaces.VariableInf;

import java.util.List;

/**
 * represent expression behaivor
 * 
 * 
 */
public class MercurialExpression extends Expression
{
    /**
     * constructor
     */
    public MercurialExpression()
    {
    }

    /**
     * constructo with expression list
     * @param infixList expression list
     * @param postfixList postfix expression list
     */
    public MercurialExpression(List infixList, List postfixList)
    {
        // Field initializers run before this body, so both strings start as "" and setInfixList
        // appends to them.
        setInfixList(infixList);
        // The postfix list is stored as given and shared with the caller.
        this.postfixList = postfixList;
    };

    /**get String of this expression
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        return szExpression;
    }

    /**
     * get expression list
     * @return List expression list
     */
    public List getInfixList()
    {
        return infixList;
    }

    /**
     * get String display name of this expression
     * @return String the display name string
     */
    public String getStringByDisplayName()
    {
        return szExpressionByDisplayName;
    }

    /**
     * set the expression list
     * @param infixList expression list
     */
    public void setInfixList(List infixList)
    {
        this.infixList = infixList;
        szExpression = "";
        szExpressionByDisplayName = "";
        // A null list leaves both strings empty.
        if (null == infixList)
        {
            return;
        }
        for (int i = 0; i < infixList.size(); i++)
        {
            Object token = infixList.get(i);
            // Variables are wrapped in the variable delimiter on both sides: by name in
            // szExpression and by display name in the display string. Other tokens use toString.
            if (token instanceof VariableInf)
            {
                szExpressionByDisplayName += TokenCache.getVarDelimit()
                        + ((VariableInf) token).getDisplayName()
                        + TokenCache.getVarDelimit();
                szExpression += TokenCache.getVarDelimit()
                        + ((VariableInf) token).getName()
                        + TokenCache.getVarDelimit();
            }
            else
            {
                szExpressionByDisplayName += token.toString();
                szExpression += token.toString();
            }
        }

    }

    /**
     * get postfix expression list
     * @return List postfix expression list
     */
    public List getPostfixList()
    {
        return postfixList;
    }

    private List infixList = null; //infix expression list 
    private String szExpression = "";
    private String szExpressionByDisplayName = "";
    private List postfixList = null; // postfix expression list
}
