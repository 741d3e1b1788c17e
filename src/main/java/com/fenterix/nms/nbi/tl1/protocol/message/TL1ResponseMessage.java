package com.fenterix.nms.nbi.tl1.protocol.message;

import java.net.InetAddress;
import java.util.Calendar;

/**
 * TL1ResponseMessage represents a TL1 response message.
 * A TL1 response message includes the following information:
 * <br>Message Header
 * <br>Response ID
 * <br>Text Block
 * <br>Terminator
 * 
 * Text block is a set of TL1Line objects.
 * Terminator includes two types: TERM_FINISH and TERM_CONTINUE.
 * <br>Above types are denoted by TL1 special character ';' and '>'.
 * <br>
 * <br>For example:
 * <br>----------
 * <br>"\r\n   SYS1 2008-09-19 10:08:01"  Header
 * <br>"\r\nM",ctag,completion code  Response ID
 * <br>
 * <br>"ALM 1-4-1-1-1:DCN=41,MONVAL=0,THLD=4,TYPE=CV-S,SRVEFF=SA,TMPER=15-MIN"  Text 
 * block
 * <br>"ALM 1-3-1-1-1:DCN=40,MONVAL=0,THLD=4,TYPE=CV-S,SRVEFF=SA,TMPER=15-MIN" 
 * <br>
 * <br>";"  Terminator
 * 
 * For the completion code field can be one of the following predefined values:
 * <ul>
 * <li><b>COMPLD</b>: denotes a command was completed successfully.
 * <li><b>DELAY</b>:  Denotes the processing of a command has been delayed.This 
 * is a non-fatal error condition.
 * <li><b>DENY</b>: indicates that command processing was not enabled.. An 
 * appropriate completion code indicates why the command processing was denied 
 * (e.g. invalid parameter value).
 * <li><b>PRTL</b>: indicates all the required operations within the message were
 * not completed. Normally, only a portion of the required operations been completed. 
 * The resolution codes indicate why the required operations were not completed. 
 * <li><b>RTRV</b>:OSS sends an ack message with completion code "RTRV" when the 
 * query commands are executed. This completion code is issued only for query commands. 
 * </ul>
 *
 *
 */
public class TL1ResponseMessage extends TL1Message
{
    /**
     * Keeping this value fixed keeps serialized forms of this class readable across builds.
     */
    private static final long serialVersionUID = -1984604002165970858L;
    
    /** 
     * predefined values of responce status, denotes detailed result of executing a command:
     * <ul>
     * <li><b>COMPLD</b>: denotes a command was completed successfully.
     * <li><b>DELAY</b>:  Denotes the processing of 
     *     a command has been delayed.This is a non-fatal error condition.
     * <li><b>DENY</b>: indicates that command processing was not enabled..An 
     *     appropriate completion code indicates why the command processing was 
     *     denied (e.g. invalid parameter value).
     * <li><b>PRTL</b>: indicates all the required operations within the message 
     *     were not completed. Normally, only a portion of the required operations 
     *     been completed. The resolution codes indicate why the required operations 
     *     were not completed. 
     * <li><b>RTRV</b>:OSS sends an ack message with completion code "RTRV" when 
     *     the query commands are executed. This completion code is issued only for query commands. 
     * </ul>
     */
    public static final String COMPLETED          = "COMPLD";
    public static final String DELAYED_ACTIVATION = "DELAY";
    public static final String DENIED             = "DENY";
    public static final String PARTIAL_SUCCESS    = "PRTL";
    public static final String RETRIEVE           = "RTRV";
    
    /**
     * the termination character that indicates end of the response message, 
     * it is a semicolon (;).
     */
    public static final char TERM_FINISH = ';';
    
    /**
     * the termination character that indicates this message is one of the 
     * responses for an input message whose execution may result in several 
     * responses(an example of this is a retrieve command).
     */
    public static final char TERM_CONTINUE = '>';
    
    /**
     * The header is created here and filled in by the constructor, so getHeader never returns null
     * unless setHeader(null) is called.
     */
    private TL1Header header = new TL1Header();
    private TL1ResponseID responseID;
    private TL1TextBlock textBlock;
    private char termType;

    /**
     * Construct a TL1ResposeMessage object.
     */
    public TL1ResponseMessage ()
    {
        try
        {
            // The SID is the local host's IP address as text. If the lookup throws, the date and
            // time steps below are skipped too, and all three header fields stay null.
            header.setSid(InetAddress.getLocalHost().getHostAddress());

            // The default time zone is used. String.valueOf adds no leading zero, so month 9 gives
            // "9" and minute 8 gives "8".
            Calendar cal = Calendar.getInstance();
            // Calendar.MONTH is zero-based
            header.setDate(String.valueOf(cal.get(Calendar.YEAR)),
                           String.valueOf(cal.get(Calendar.MONTH) + 1),
                           String.valueOf(cal.get(Calendar.DAY_OF_MONTH)));
            header.setTime(String.valueOf(cal.get(Calendar.HOUR_OF_DAY)),
                           String.valueOf(cal.get(Calendar.MINUTE)),
                           String.valueOf(cal.get(Calendar.SECOND)));
        }
        catch (Exception e)
        {
            // The failure is only printed. Construction continues, so the response ID, text block
            // and terminator are still initialised.
            e.printStackTrace();
        }

        // These start empty, so toString works without any setter. The ctag and completion code
        // print as "null" until they are set.
        responseID = new TL1ResponseID();
        textBlock = new TL1TextBlock();
        // ';' marks the final response. Use '>' when more responses follow.
        termType = TERM_FINISH;
    }

    /**
     * @return TL1 message header
     */
    public TL1Header getHeader()
    {
        return header;
    }

    /**
     * @param tl1header message header object
     */
    public void setHeader (TL1Header tl1header)
    {
        // null is accepted here, but toString then returns null.
        header = tl1header;
    }

    /**
     * @return TL1 message response ID
     */
    public TL1ResponseID getResponseID ()
    {
        return responseID;
    }

    /**
     * @param respid   - TL1 message response ID object
     */
    public void setResponseID(TL1ResponseID respid)
    {
        responseID = respid;
    }

    /**
     * @return TL1 message text block
     */
    public TL1TextBlock getTextBlock()
    {
        return textBlock;
    }

    /**
     * @param block    - TL1 message text block
     */
    public void setTextBlock(TL1TextBlock block)
    {
        textBlock = block;
    }

    /**
     * @return Terminator type (; or >)
     */
    public char getTerminator()
    {
        return termType;
    }

    /**
     * @param term - Terminator type(semicolon (;) or carrot(>))
     */
    public void setTerminator(char term)
    {
        // Any character other than ';' or '>' silently becomes ';' instead of raising an error.
        if ((term == TERM_FINISH) || (term == TERM_CONTINUE))
        {
            termType = term;
        }
        else
        {
            termType = TERM_FINISH;
        }
    }
    
    
    /**
     * @return TL1 message correlation tag
     */
    public String getMessageTag()
    {
        // Returns null when no response ID has been set.
        if(responseID == null)
        {
            return null;
        }
        
        return responseID.getCtag();
    }
    
    

    /**
     * Return message string in TL1 format
     *
     * @return a string of TL1ResponseMessage in following format
     *   <br>"\r\n   SYS1 2008-09-19 10:08:01"  Header
     *   <br>"\r\nM",ctag,completion code  Response ID
     *   <br>
     *   <br>"ALM 1-4-1-1-1:DCN=41,MONVAL=0,THLD=4,TYPE=CV-S,SRVEFF=SA,TMPER=15-MIN"  Text block
     *   <br>"ALM 1-3-1-1-1:DCN=40,MONVAL=0,THLD=4,TYPE=CV-S,SRVEFF=SA,TMPER=15-MIN"
     *   <br>
     *   <br>";"  Terminator
     */
    public String toString()
    {
        String respMsg = null;
        // The header and response ID are both required. If either is null, the whole result is
        // null rather than a partial string.
        if (header == null)
        {
            return null;
        }
        
        respMsg = header.toString();
        
        if (responseID == null)
        {
            return null;
        }
        
        respMsg += responseID.toString();
        if (textBlock != null)
        {
            // Each line already begins with CRLF, so no separator is needed after the response ID.
            // An empty block adds nothing.
            if (textBlock.getLineCount() > 0)
            {
                respMsg += textBlock.toString();
            }
        }
        
        // The terminator goes on its own line, giving "\r\n;" or "\r\n>".
        respMsg += "\r\n";
        respMsg += termType;

        return respMsg;
    }

    /**
     * Implementation of clone method
     *
     * @return the current object itself (no copy is made)
     */
    public Object clone()
    {
        return this;
    }
}
