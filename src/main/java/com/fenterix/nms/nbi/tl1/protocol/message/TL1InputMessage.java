package com.fenterix.nms.nbi.tl1.protocol.message;

import java.util.Vector;

/**
 * TL1InputMessage represents a TL1 input message.
 * An input message includes the following information:
 * Command Code,
 * Target Identifier (TID),
 * Access Identifier (AID),
 * Correlation Tag (CTAG)
 * Parameter Block Group(PGROUP),
 * Terminator(TERM).
 *
 * For example: "DLT-EQPT:IR-1-1:mycontag::vendor AA, model BB, string CC=3\, 8, chan=10\-26\-2;"
 * <br>
 * <br>a command with payload command:
 * <br>"DLT-EQPT:IR-1-1:mycontag::mar"
 *
 */
public class TL1InputMessage extends TL1Message
{
    /**
     * Keeping this value fixed keeps serialized forms of this class readable across builds.
     */
    private static final long serialVersionUID = 5477883530653512207L;
    private String cmdCode;
    private String targetId;
    private String accessId;
    private String correlationTag;
    private TL1PayloadBlock payloadBlock;
    private char delimiter;
    private String terminator;

    /**
     * Constructor for a specified command code.
     * @param aCmdCode - command code
     */
    public TL1InputMessage (String aCmdCode)
    {
        // Fields are separated by ':' and the message ends with ';'. Both constructors set the
        // same values, and no setter changes them.
        delimiter = ':';
        terminator = ";";
        setType(TL1Message.INPUT_MESSAGE);
        setCmdCode(aCmdCode);
        // The payload is created up front so that toString and the setPayloadBlock methods can use
        // it without a null check.
        payloadBlock = new TL1PayloadBlock();
    }

    /**
     * Constructor. Construct an empty object.
     */
    public TL1InputMessage()
    {
        // The command code stays null until setCmdCode is called. toString requires it to be set
        // first.
        delimiter = ':';
        terminator = ";";
        setType(TL1Message.INPUT_MESSAGE);
        payloadBlock = new TL1PayloadBlock();
    }

    /**
     * Set the command code of the input message.
     * @param aCmdCode - command code
     */
    public void setCmdCode(String aCmdCode)
    {
        cmdCode = aCmdCode;
    }

    /**
     * Retrieve the command code of the input message.
     * @return command code
     */
    public String getCmdCode()
    {
        return cmdCode;
    }

    /**
     * Set the Target Identifier of the input message.
     * @param aTid - Target Identifier
     */
    public void setTargetId(String aTid)
    {
        targetId = aTid;
    }

    /**
     * Retrieve the Target Identifier of the input message.
     * @return Target Identifier
     */
    public String getTargetId()
    {
        return targetId;
    }

    /**
     * Set the Access Identifier of the input message.
     * @param aAid - Access Identifier
     */
    public void setAccessId(String aAid)
    {
        accessId = aAid;
    }

    /**
     * Retrieve the Access Identifier of the input message.
     * @return Access Identifier
     */
    public String getAccessId()
    {
        return accessId;
    }

    /**
     * Set the Correlation Tag of the input message.
     * @param aCtag - Correlation Tag
     */
    public void setCorrelationTag(String aCtag)
    {
        correlationTag = aCtag;
    }

    /**
     * Retrieve the Correlation Tag of the input message.
     * @return Correlation Tag
     */
    public String getCorrelationTag()
    {
        return correlationTag;
    }

    /**
     * Set payload block with the specified payload vector.
     *
     * @param payload vector(NOT NULL)
     */
    public void setPayloadBlock(Vector payload)
    {
        // This replaces the existing blocks. Elements whose class name does not contain
        // "TL1ParamBlock" are dropped.
        payloadBlock.setPayloadBlock(payload);
    }

    /**
     * Set payload block with the specified payload string.
     *
     * @param     payload string(NOT NULL)
     */
    public void setPayloadBlock(String payload)
    {
        // The string is split on ':' and the resulting blocks are appended to any already present.
        // This overload does not clear first.
        payloadBlock.setPayloadBlock(payload);
    }

    /**
     * Retrieve the payload block of the input message.
     * @return payload block
     */
    public TL1PayloadBlock getPayloadBlock()
    {
        return payloadBlock;
    }

    /**
     * Implementation of clone method
     *
     * @return a new input message with the same fields and payload blocks
     */
    public Object clone()
    {
        TL1InputMessage copy = new TL1InputMessage(cmdCode);
        copy.setTargetId(targetId);
        copy.setAccessId(accessId);
        copy.setCorrelationTag(correlationTag);
        copy.setPayloadBlock(new Vector(payloadBlock.getPayloadBlock()));
        return copy;
    }

    /**
     * Return the string representation of the TL1 input message.
     *
     * @return a string in the following format:
     *  <br>"DLT-EQPT:SYS1:IR-1-1:mytag:vendor=AA   model=BB;"
     *  <br>
     *  <br>Or without payload:
     *  <br>"DLT-EQPT:SYS1:IR-1-1:mytag;"
     */
    public String toString()
    {
        // new String(null) throws NullPointerException, so cmdCode must be set before this is
        // called.
        String inmsg = new String(cmdCode);
        inmsg += delimiter;
        // An unset target id, access id or ctag prints as "null".
        inmsg += targetId;
        inmsg += delimiter;
        inmsg += accessId;
        inmsg += delimiter;
        inmsg += correlationTag;
        // The ':' before the payload is added only when the payload has at least one block, so an
        // empty payload gives "CMD:TID:AID:CTAG;".
        if (payloadBlock.getBlockCount() > 0)
        {
            inmsg += delimiter;
            inmsg += payloadBlock.toString();
        }
        inmsg += terminator;
        return inmsg;
    }
}
