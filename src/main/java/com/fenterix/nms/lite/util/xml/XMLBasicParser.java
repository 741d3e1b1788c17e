package com.fenterix.nms.lite.util.xml;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Hashtable;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 *  XML basic parser -- used to parse an XML document, based on the
 *  Java API for XML Processing(JAXP). Subclasses override handleData()
 *  to process the parsed nodes.<P>
 */
public class XMLBasicParser
{
    /**
     * Once true, doLoad returns at once without parsing again; reload clears it to force a fresh
     * parse.
     */
    protected boolean isLoaded;
    protected String strXmlFile = null; // could be with or without path
    protected Node rootNode;
    protected String strError; // last Error
    /**
     * A local file overwrites this with the encoding read from its first line, which may be null.
     */
    protected String strEncoding = "ISO-8859-1";

    /**
     * When set, this stream is used in place of strXmlFile. doLoad closes it after parsing, so one
     * stream supports only one load.
     */
    protected InputStream inputStream = null;

    public XMLBasicParser()
    {
        isLoaded = false;
        strError = "";
    }

    public XMLBasicParser(String xmlFile)
    {
        isLoaded = false;
        strError = "";
        strXmlFile = xmlFile;
    }

    public XMLBasicParser (InputStream stream)
    {
        isLoaded = false;
        strError = "";
        inputStream = stream;
    }
    /**
     * Clearing the flag first is what makes doLoad parse again rather than return the earlier
     * result.
     */
    public boolean reload()
    {
        isLoaded = false;
        return doLoad();
    }


    public void setXMLFile(String xmlFile)
    {
        strXmlFile = xmlFile;
    }

    /**
     *  Gets the charset encoding the file used. The charset will be taken
     *  from the first line of this file, in the format: <?xml ......encoding="ISO-8859-16",
     *  .....
     *
     * */
    private static String getEncoding(File file) throws Exception
    {
        try
        {
            BufferedInputStream bufferedInputStream = new BufferedInputStream (
                new FileInputStream (file));
            StringBuffer buffer = new StringBuffer ();
            char c;
            int b;

            // Only the bytes up to the first newline are read, each cast straight to a char. A
            // multi-byte first line is therefore not decoded.
            while ((b = bufferedInputStream.read ()) != -1 && (c = (char) b) != '\n')
            {
                buffer.append (c);
            }

            bufferedInputStream.close ();

            String content = buffer.toString ();
            // For the line <?xml version="1.0" encoding="UTF-8"?>, i points at "encoding", i1 and
            // i2 at the two quotes around it, and the result is UTF-8. Only double quotes are
            // recognised.
            int i = content.lastIndexOf ("encoding");
            if (i < 0)
            {
                return null;
            }
            int i1 = content.indexOf ('\"', i);
            int i2 = content.indexOf ('\"', i1 + 1);

            String encodingValue = content.substring (i1 + 1, i2);

            return encodingValue;

        }
        catch (Exception exception)
        {
            // Any failure, including a missing file or quote, gives null here rather than an
            // exception.
            exception.printStackTrace ();
            return null;
        }
    }

    /**
     * This holds the stream opened here from a URL or file, as opposed to one a caller passed in.
     * closeInputStream closes it.
     */
    private InputStream tmpInputStream = null;

    private InputSource createInputSource ()
    {
        // A caller-supplied stream takes precedence, and the file name is then ignored.
        if (inputStream != null)
        {
            return new InputSource (inputStream);
        }

        if (strXmlFile == null)
        {
            return null;
        }

        String systemId = null;
        String tmp = strXmlFile.toLowerCase ();
        InputSource inputSource = null;
        if (tmp.indexOf ("http://") >= 0 || tmp.indexOf ("https://") >= 0)
        {
            // system id -> http://****
            tmpInputStream = getInputStreamFromURL (strXmlFile);
            if (tmpInputStream == null)
            {
                return null;
            }
            inputSource = new InputSource (tmpInputStream);

            // remote documents are read as gb2312
            inputSource.setEncoding ("gb2312");
            return inputSource;
        }
        else   // except the http
        {
            // to create a file inputstream
            try
            {
                // the system id lets the parser resolve relative references
                // such as the DTD location.
                systemId = "file:" + ( (new File (strXmlFile)).getAbsolutePath ()).
                    replace (File.separatorChar, '/');

                // This is the same absolute path with forward slashes, without the "file:" prefix.
                String trueFileName = ( (new File (strXmlFile)).getAbsolutePath ()).
                    replace (File.separatorChar, '/');
                tmpInputStream = openFile (new File (trueFileName) );
                inputSource = new InputSource (tmpInputStream);
                // use the encoding (gb2312, UTF-8, etc.) declared by the xml file.
                strEncoding = getEncoding (new File (trueFileName) );
                // With no declared encoding, the parser's own detection applies.
                if (strEncoding != null)
                {
                    inputSource.setEncoding (strEncoding);
                }

                // tell the parser the system id.
                inputSource.setSystemId (systemId);
            }
            catch (Exception e)
            {
                e.printStackTrace ();
                return null;
            }
        }

        return inputSource;
    }

    /**
     * Returns null on a malformed URL or an I/O failure, and createInputSource turns that into a
     * null source.
     */
    private InputStream getInputStreamFromURL (String theLocation)
    {
        URL url = null;

        try
        {
            url = new URL (theLocation);

            return url.openStream ();
        }
        catch (Exception e)
        {
            e.printStackTrace ();
            return null;
        }
    }

    /**
     * Both the internally opened stream and the caller's stream are closed. Close errors are only
     * printed.
     */
    private void closeInputStream ()
    {
        if (tmpInputStream != null)
        {
            try
            {
                tmpInputStream.close ();
            }
            catch (Exception e)
            {
                e.printStackTrace ();
            }
        }

        if (inputStream != null)
        {
            try
            {
                inputStream.close ();
            }
            catch (Exception e)
            {
                e.printStackTrace ();
            }
        }
    }

    /**
     * The steps run in order: onParsingBegin, input setup, parse, onParsingEnd, close.
     * onParsingEnd runs even when parse returns false.
     */
    public boolean doLoad()
    {
        if (isLoaded)
            return true;
        try
        {
            onParsingBegin();

            // open the XML file
            InputSource inputSource = this.createInputSource ();
            if (inputSource == null)
            {
                // This return skips onParsingEnd, onParsingError and closing, and leaves strError
                // unchanged.
                return false;
            }

            isLoaded = parse (inputSource);

            onParsingEnd();

            closeInputStream ();

            return isLoaded;
        }
        catch (Exception exception)
        {
            isLoaded = false;
            strError = exception.getMessage();
            onParsingError();
            return false;
        }
    }

    /**
     * The function will be invoked for each node while walking the parsed
     * document. User can override this function to do whatever you want.
     * Returning false stops the walk below this node.
     */
    protected boolean handleData (String nodeName, String nodeValue,
                                  Hashtable attributes, boolean isLeaf)
    {
        // attributes is null when the node has none, and nodeValue may be null.
        System.out.println ("Name:" + nodeName + ",value:" + nodeValue +
                            ",isLeaf:" + isLeaf + "\nhtAttr:" + attributes);
        return true;
    }

    /**
     * The function will be invoked before the parsing algorithm begins.
     */
    protected void onParsingBegin()
    {

    }

    /**
     * The function will be invoked after the parsing algorithom ends.
     */
    protected void onParsingEnd()
    {

    }

    /**
     * The function will be invoked when a parsing error occurs.
     */
    protected void onParsingError()
    {

    }

    public String getErrorString()
    {
        return strError;
    }

    public Node getRootNode()
    {
        return rootNode;
    }

    public String getXMLFile()
    {
        return strXmlFile;
    }

    public boolean isLoaded()
    {
        return isLoaded;
    }

//-------------------------------------------------------------------------

    /**
     * Converts a NamedNodeMap into a Hashtable mapping each node name to
     * its value. Returns null if the map is null or empty.
     */
    static Hashtable map2Hashtable (NamedNodeMap namedNodeMap)
    {
        // Callers get null, not an empty table, when there are no attributes.
        if (namedNodeMap == null || namedNodeMap.getLength() < 1)
            return null;
        Hashtable hashtable = new Hashtable();
        for (int i = 0; i < namedNodeMap.getLength(); i++)
        {
            Node node = namedNodeMap.item(i);
            if (node == null)
                continue;
            hashtable.put(node.getNodeName(), node.getNodeValue());
        }
        return hashtable;
    }

    /**
     * Get attribute value from a node.
     */
    public static String getAttribute (Node node,
                                       String name)
    {
        // node must be non-null. Returns null when the node has no attributes or lacks this one.
        Hashtable hash = map2Hashtable (node.getAttributes ());
        if (hash == null)
        {
            return null;
        }
        return (String) hash.get (name);
    }

//-------------------------------------------------------------------------

    private InputStream openFile (File file) throws IOException
    {
        Object obj = null;

        // In Java Web Start mode only the bare file name is looked up on the class path, and the
        // directory is dropped. The result is null if no resource has that name.
        if (System.getProperty ("JavaWebStart") != null)
        {
            System.out.println ("Java Web Start mode in Scheduler: " + file);
            String fileName = file.getName ();

            // Load the file as a resource through the class loader.
            obj = this.getClass ().getClassLoader ().getResourceAsStream (
                fileName);
        }
        else
        {
            obj = new FileInputStream (file);
        }
        return (InputStream) obj;
    }

    // Turns off resolution of external entities where the parser supports it.
    private static void disableExternalEntities (DocumentBuilderFactory factory)
    {
        // Each feature is set in its own try, so a parser that rejects one still gets the other.
        try
        {
            factory.setFeature ("http://xml.org/sax/features/external-general-entities", false);
        }
        catch (Exception e)
        {
            // feature not supported by this parser
        }
        try
        {
            factory.setFeature ("http://xml.org/sax/features/external-parameter-entities", false);
        }
        catch (Exception e)
        {
            // feature not supported by this parser
        }
    }

    private boolean parse (InputSource inputSource)
    {
        try
        {
            // Have the Java API for XML Processing allocate a document
            // builder for us
            DocumentBuilderFactory factory =
                DocumentBuilderFactory.newInstance();
            // Features must be set before newDocumentBuilder, since they apply only to builders
            // created afterwards.
            disableExternalEntities (factory);
            DocumentBuilder builder = factory.newDocumentBuilder();

            // use the document builder to parse the document, starting with a
            // input source file.
            Document document = builder.parse (inputSource);

            // rootNode is set before the walk, so handleData overrides can already call
            // getRootNode.
            rootNode = document.getDocumentElement();

            // walk on the tree and will call handleData().
            walkOnNodes (rootNode);

            // This is true even when handleData stopped the walk early.
            return true;
        }
        catch (Exception ioe)
        {
            strError = ioe.getMessage();
            ioe.printStackTrace();
        }

        return false;
    }

    /**
     * Null and text nodes are not reported to handleData. Their text reaches the parent element
     * through getTheNextNodeValue instead.
     */
    boolean needFilter (Node node)
    {
        if (node == null)
        {
            return true;
        }

        // Filter out the "#text"
        return (node.getNodeName ().equals ("#text") &&
                node.getNodeType () == Node.TEXT_NODE);
    }

    /**
     * Only the first child is used. For <a>x<b/>y</a> the value is "x", and when the first child
     * is an element, the value is null.
     */
    String getTheNextNodeValue (Node node)
    {
        NodeList nodeList = node.getChildNodes ();
        if (nodeList == null)
        {
            return null;
        }

        Node firstChild = nodeList.item (0);
        if (firstChild == null)
        {
            return null;
        }

        return firstChild.getNodeValue ();
    }


    /**
     * To walk on the xml documents. The data is stored in the NODE value. Only
     * visit the children node and get its value. If you want another traversal
     * method such as FIFO, etc. You must change this method.
     */
    private void walkOnNodes (Node node)
    {
        if (node != null)
        {
            // get attributes list
            NamedNodeMap namedNodeMap = node.getAttributes();
            Hashtable hashtable = map2Hashtable (namedNodeMap);


            // For <a>5</a>, handleData receives name "a", value "5", and isLeaf false, because the
            // text child counts as a child.
            boolean needFilter = needFilter (node);
            if (needFilter == false)
            {
                String nodeVal = null;
                if (node.getNodeValue () != null)
                {
                    nodeVal = node.getNodeValue ();
                }
                else
                {
                    // try to get theNode's Child Node value
                    nodeVal = getTheNextNodeValue (node);
                }

                //one node parsed, invoke the handleData() to handle the data
                boolean continueWalk = handleData (node.getNodeName (),
                                                   nodeVal,
                                                   hashtable,
                                                   !node.hasChildNodes ());
                if (!continueWalk)
                {
                    // Only this node's descendants are skipped. The parent's loop goes on with its
                    // siblings.
                    return; // to stop walk on, return directly.
                }
            }

            NodeList nodeList = node.getChildNodes();
            if (nodeList == null)
            {
                return;
            }
            int num = nodeList.getLength();
            for (int j = 0; j < nodeList.getLength(); j++)
            {
                Node child = nodeList.item(j);

                // Recursion depth equals the document's nesting depth.
                walkOnNodes (child);
            }
        }
    }

}
