/*
 * Checked exception for user view operations that stores an integer type code and its own message
 * field, which getMessage returns in place of Exception's. toString matches the code against the
 * five constants below and adds a label, so type 2 with message "v" gives "No such view: v".
 */
package com.fenterix.ems.fm.exp;

public class UserViewException
	extends Exception
{
    private int type;
    private String message;
    
    public UserViewException(int type, String message)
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
     * A code with no matching constant gives an empty string, not the bare message.
     */
    public String toString()
    {
        String mes = "";
        
        if(type == VIEW_EXISTS)
        {            
            mes += "View has been exists" + ": " + message;
        }
        else if(type == NO_SUCH_VIEW)
        {
            mes += "No such view" + ": " + message;
        }
        else if(type == DB_ERROR)
        {
            mes += "DB error" + ": " + message;
        }
        else if(type == SERURITY_UNPERMIT)
        {
            mes += "Security unpermited" + ": " + message;
        }
        else if(type == FIELD_EXCEED_MAX_LENGTH)
        {
            mes += "View criteria exceed maxiumn length" + " : " + message;
        }
        
        return mes;
    }
    
    public static int VIEW_EXISTS = 1;
    public static int NO_SUCH_VIEW = 2;
    public static int DB_ERROR = 3;
    public static int SERURITY_UNPERMIT = 4;
    public static int FIELD_EXCEED_MAX_LENGTH = 5;
}
