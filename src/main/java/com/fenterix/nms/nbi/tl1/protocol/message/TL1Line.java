package com.fenterix.nms.nbi.tl1.protocol.message;

import java.util.Vector;

/**
 * TL1Line represents a single-line textual output of a TL1 response message.
 * Each TL1Line can be in one of the following three types:
 * <br>COMMENTED_LINE
 * <br>QUOTED_LINE
 * <br>UNQUOTED_LINE.
 * Each line is a group of parameter blocks.
 * For example:
 * <br>----------
 * <br>"ALM 1-4-1-1-1:DCN=41,MONVAL=0,THLD=4,TYPE=CV-S,SRVEFF=SA,TMPER=15-MIN"
 * <br>
 * <br>Above line contains the following parameter blocks:
 * <br>1: "ALM 1-4-1-1-1"
 * <br>2: "DCN=41,MONVAL=0,THLD=4,TYPE=CV-S,SRVEFF=SA,TMPER=15-MIN"
 * <br>----------
 *
 * The contents of TL1Line object can be text, data or parameter.
 */
public class TL1Line extends TL1ParamGroup
{
    /**
     * lineType and commenttext are stored only. toString uses neither, so all three line types
     * render the same way.
     */
    public static final byte COMMENTED_LINE = 0; // Commented Line
    public static final byte QUOTED_LINE = 1; // Quoted Line
    public static final byte UNQUOTED_LINE = 2; // UnQuoted Line
    private static final String delim_blank = " ";
    /**
     * This default applies when the no-argument constructor is used.
     */
    private byte lineType = UNQUOTED_LINE;
    private String commenttext;

    /**
     * Construction method. Constructs an empty TL1Line object.
     */
    public TL1Line()
    {
    }

    /**
     * Construction method. Constructs an empty TL1Line object with the specified Line Type.
     *
     * @param type Line Type
     */
    public TL1Line (byte type)
    {
        lineType = type;
    }

    /**
     * Construction method. Constructs an empty TL1Line object with the specified Line Type
     * and contents..
     *
     * @param type Line Type
     * @param tl1line Line Contents String
     */
    public TL1Line (byte type, String tl1line)
    {
        lineType = type;
        // The text is split into blocks on ':' and each block is split on ','. The parsed blocks
        // are appended, not replaced.
        setParamBlocks(tl1line);
    }

    /**
     * Construction method. Constructs an empty TL1Line object with the specified Line Type
     * and contents.
     *
     * @param type Line Type
     * @param tl1paramblock parameter vector
     */
    public TL1Line (byte type, Vector tl1paramblock)
    {
        lineType = type;
        setParamBlocks(tl1paramblock);
    }

    /**
     * Retrieve the Line Type of TL1Line.
     *
     * @return a byte indicating Line Type
     */
    public byte getLineType()
    {
        return lineType;
    }

    /**
     * Set the Line Type of TL1Line.
     *
     * @param type Line Type
     */
    public void setLineType(byte type)
    {
        lineType = type;
    }

    /**
     * Set the text of the Commented Line.
     *
     * @param comment comment text
     */
    public void setCommentText(String comment)
    {
        commenttext = comment;
    }

    /**
     * Get the text of the Commented Line.
     *
     * @return a string represents the comment text
     */
    public String getCommentText()
    {
        return commenttext;
    }

    /**
     * Return the string representation of the TL1Line.
     *
     * @return "\r\n" followed by three blanks and the parameter blocks of the line
     */
    public String toString()
    {
        // Every line starts with CRLF and three blanks. TL1TextBlock joins lines with no separator
        // of its own and relies on this prefix.
        String result = "\r\n";

        result += "   ";
        String block = super.toString();
        if (block != null)
        {
            result += block;
        }
        return result;
    }
}
