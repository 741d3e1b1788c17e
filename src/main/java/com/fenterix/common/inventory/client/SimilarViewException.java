package com.fenterix.common.inventory.client;

/**
 * <li> Exception for SimilarViewManager and SimilarView
 * 
 * <li> Business Process: N/A
 * 
 * <li> Data Structure: N/A
 * 
 * <li> Other Modules: N/A
 * 
 * 
 */
public class SimilarViewException extends Exception
{
    /**
     * Constructor: equals to parent
     * 
     * @param str
     *            the exception message
     */
    public SimilarViewException(String str)
    {
        super(str);
        // The message is kept in its own field so toString returns just the message, without the
        // class-name prefix of Throwable.toString.
        this.str = str;
    }
    
    /**
     * @return the exception message
     */
    public String toString()
    {
        return str;
    }
    
    private String str = null;
    
}// end of class
