/*
 * Checked exception for failed alarm operations that keeps its own integer type code and message
 * instead of handing them to Exception. toString matches the code against the five constants at
 * the end of the class and adds the matching label, so type 3 with message "x" gives "DB error:
 * x".
 */
package com.fenterix.ems.fm.exp;

public class AlarmOperationException
    extends Exception
{
    private int type;
    private String message;
    
    public AlarmOperationException(int type, String message)
    {
        this.type = type;
        this.message = message;
    }
    
    public int getType()
    {
        return this.type;
    }
    
    public String getMessage()
    {
        return this.message;
    }
    
    /**
     * A code outside 1 to 5 matches no branch, so the result is an empty string.
     */
    public String toString()
    {
        String mes = "";
        
        if(type == ClEAR_NEALARM_FAIL)
        {            
            mes += "Clear alarm in NE failed" + " : " + message;
        }
        else if(type == NO_PRIVIDGE)
        {
            mes += "Security unpermited" + ": " + message;
        }
        else if(type == DB_ERROR)
        {
            mes += "DB error" + ": " + message;
        }
        else if(type == COMM_NE_FAIL)
        {
            mes += "Communication with NE failed" + " : " + message;
        }
        else if(type == OTHERS)
        {
            mes += "Operation failed" + ": " + message;
        }
        return mes;
    }
    
    public static int ClEAR_NEALARM_FAIL = 1;
    public static int NO_PRIVIDGE = 2;
    public static int DB_ERROR = 3;
    public static int COMM_NE_FAIL = 4;
    public static int OTHERS = 5;
}
