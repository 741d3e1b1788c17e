package com.fenterix.nms.nbi.tl1.protocol.parser;

import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.fenterix.nms.nbi.tl1.protocol.message.TL1InputMessage;

/**
 * Reads TL1 input messages, CMD-CODE:TID:AID:CTAG:GENERAL-BLOCK:PAYLOAD; (fields after the
 * command code may be empty or left out). The accepted command codes are the name attributes
 * of the Command elements of the command file; without a command file every code is accepted.
 */
public class TL1MessageParser
{
    /**
     * Holds upper-cased names. While it is empty every command is accepted, including when the
     * file has no Command elements.
     */
    private final Set commands = new HashSet();

    /**
     * Reads the command file, a resource on the class path. A missing or unreadable file is
     * reported and leaves every command accepted.
     */
    public void loadFile(String resource)
    {
        // The name is resolved relative to this class's package unless it starts with '/'.
        InputStream in = TL1MessageParser.class.getResourceAsStream(resource);
        if (in == null)
        {
            System.err.println("TL1 command file " + resource + " not found: every command is accepted");
            return;
        }
        try
        {
            NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                .getElementsByTagName("Command");
            for (int i = 0; i < nodes.getLength(); i++)
            {
                // A Command without a name adds "", which never matches, since empty codes are
                // rejected first.
                commands.add(((Element) nodes.item(i)).getAttribute("name").toUpperCase());
            }
        }
        catch (Exception e)
        {
            System.err.println("Cannot read TL1 command file " + resource + ": " + e);
        }
        finally
        {
            try
            {
                in.close();
            }
            catch (Exception e)
            {
            }
        }
    }

    /**
     * The message in the text (up to the first ';'); an exception when there is no command code
     * or the command is not accepted.
     */
    public TL1InputMessage parserInput(String text) throws Exception
    {
        // NUL characters become blanks so that trim removes them like spaces.
        String s = text.replace('\0', ' ').trim();
        int end = s.indexOf(';');
        if (end >= 0)
        {
            // Anything after the first ';' is ignored.
            s = s.substring(0, end);
        }
        // The limit of 6 keeps any ':' inside the payload. For example, "ACT-X:T:A:C::P1:P2" gives
        // the payload "P1:P2".
        String[] fields = s.trim().split(":", 6);
        String cmdCode = fields[0].trim();
        if (cmdCode.length() == 0)
        {
            throw new Exception("TL1 message without a command code: " + text.trim());
        }
        // Command codes compare without regard to case.
        if (!commands.isEmpty() && !commands.contains(cmdCode.toUpperCase()))
        {
            throw new Exception("Unknown TL1 command: " + cmdCode);
        }
        TL1InputMessage msg = new TL1InputMessage(cmdCode);
        if (fields.length > 1)
        {
            msg.setTargetId(fields[1].trim());
        }
        if (fields.length > 2)
        {
            msg.setAccessId(fields[2].trim());
        }
        if (fields.length > 3)
        {
            msg.setCorrelationTag(fields[3].trim());
        }
        // An empty payload is not set on the message.
        if (fields.length > 5 && fields[5].trim().length() > 0)
        {
            msg.setPayloadBlock(fields[5].trim());
        }
        return msg;
    }
}
