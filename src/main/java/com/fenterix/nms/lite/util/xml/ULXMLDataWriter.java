/*
 * Writes a ULXMLNode tree to a UTF-8 file as indented XML. The constructor opens the file and
 * writes the declaration, then the recursive write emits each element, its attributes in stored
 * order and its children depth first, passing text and attribute values through escape. Failures
 * are printed to System.err, not thrown.
 */
package com.fenterix.nms.lite.util.xml;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Vector;

/**
 * Writes a ULXMLNode tree to a file as UTF-8 XML, one element per line. A failure is reported on
 * System.err.
 */
public class ULXMLDataWriter
{
    public ULXMLDataWriter(String fileName, ULXMLNode root)
    {
        Writer out = null;
        try
        {
            // The writer's charset must match the encoding named in the declaration written on the
            // next line.
            out = new OutputStreamWriter(new FileOutputStream(fileName), "UTF-8");
            out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
            write(out, root, "");
        }
        catch (Exception e)
        {
            System.err.println("Cannot write XML " + fileName + ": " + e);
        }
        finally
        {
            // Closing flushes the characters the writer still buffers, so it runs even after a
            // failure; an error while closing is dropped.
            try
            {
                if (out != null)
                {
                    out.close();
                }
            }
            catch (Exception e)
            {
            }
        }
    }

    private void write(Writer out, ULXMLNode node, String indent) throws Exception
    {
        // A text node has no tags: its escaped value goes on its own line at the indent of the
        // parent's children.
        if (node.getNodeType() == ULXMLNode.TEXT_NODE)
        {
            out.write(indent + escape(node.getNodeValue()) + "\n");
            return;
        }
        out.write(indent + "<" + node.getNodeName());
        Vector keys = node.getAttrKeysVector();
        for (int i = 0; i < keys.size(); i++)
        {
            String key = (String) keys.elementAt(i);
            Object value = node.getAttribute(key);
            // A null attribute value is written as an empty string, e.g. name="".
            out.write(" " + key + "=\"" + escape(value == null ? "" : value.toString()) + "\"");
        }
        Vector children = node.getChildNodes();
        // With no children the element closes itself, e.g. <item a="1"/>.
        if (children.isEmpty())
        {
            out.write("/>\n");
            return;
        }
        out.write(">\n");
        for (int i = 0; i < children.size(); i++)
        {
            // Each level indents its children four spaces more than itself.
            write(out, (ULXMLNode) children.elementAt(i), indent + "    ");
        }
        out.write(indent + "</" + node.getNodeName() + ">\n");
    }

    private static String escape(String s)
    {
        // Works one character at a time, so text that already holds an entity is escaped again:
        // "a<b&c" becomes "a&lt;b&amp;c".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            switch (c)
            {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
