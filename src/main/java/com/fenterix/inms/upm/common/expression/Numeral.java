package com.fenterix.inms.upm.common.expression;

/**
 * represent numbers
 * 
 * 
 */
public class Numeral
{
    /**
     * constructor with speciafied string and number
     * @param value string name
     * @param number number value 
     */
    public Numeral(String value, Number number)
    {
        // toString returns this text rather than the number's own string form.
        m_value = value;
        m_number = number;
    }

    /**
     * get string name of this number
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        return m_value;
    }

    /**
     * get number value of this number
     * @return Number number value of this number
     */
    public Number getNumber()
    {
        return m_number;
    }

    private String m_value; /* number string name */
    private Number m_number;  /* number value */
}
