/*
 * Loads an XML document from a caller-supplied stream, an http/https location or a local file,
 * builds a DOM tree and walks it depth-first, passing each non-text node to the overridable
 * handleData hook. doLoad drives the sequence: onParsingBegin, createInputSource, parse (which
 * walks the nodes), onParsingEnd, then closeInputStream. A set inputStream takes precedence over
 * strXmlFile. The isLoaded flag makes repeated doLoad calls return early until reload clears it,
 * and parse failures leave their message in strError.
 */
package com.fenterix.nms.taskapi;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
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

public class XMLBasicParser{
	protected String strXmlFile=null;
	protected Node rootNode;
	protected String strError;
	/**
	 * Only the local-file path changes this: createInputSource replaces it with whatever
	 * getEncoding reads from the file's first line, which may be null.
	 */
	protected String strEncoding = "ISO-8859-1";
	protected boolean isLoaded;
    
    public XMLBasicParser(){
    	isLoaded = false;
    	strError = "";
    }
    public XMLBasicParser(String sXmlFile){
    	isLoaded = false;
    	strError = "";
    	this.strXmlFile = sXmlFile;
    }

    /**
     * Clearing the flag first is what makes doLoad build a new input source and parse again
     * instead of returning early.
     */
    public boolean reload(){
    	this.isLoaded = false;
    	
    	return this.doLoad();
    }
    public void setXMLFile(String s){
    	this.strXmlFile = s;
    }

	/**
	 * Reads single bytes up to the first newline and takes the text between the first two double
	 * quotes after the last "encoding". For a first line such as <?xml version="1.0"
	 * encoding="UTF-8"?> it returns UTF-8. It returns null when no "encoding" appears or on any
	 * exception.
	 */
	private static String getEncoding(File file) throws Exception {
		try {
			int lineCnt = 0;
			BufferedInputStream input = new BufferedInputStream(
					new FileInputStream(file));

			StringBuffer buffer = new StringBuffer();
			char ch = 0;

			while (true) {
				ch = (char) input.read();

				if (ch != '\n') {
					// lineCnt counts characters, not lines, so a first line of more than 100
					// characters gives null. End of stream reads as a non-newline char, so a short
					// file with no newline also ends here.
					if (lineCnt > 100) {
						input.close();
						System.err
								.println("[Critical Warning @XMLBasicParser::getEncoding()] This XML File:"
										+ file.getPath()
										+ " might have no any content!");
						return null;
					}

					buffer.append(ch);
					lineCnt++;
				} else {
					break;
				}
			}

			input.close();

			String content = buffer.toString();
			
			int encodingIndex = content.lastIndexOf("encoding");
			if (encodingIndex < 0) {
				return null;
			}
			int openQuote = content.indexOf('"', encodingIndex);
			int closeQuote = content.indexOf('"', openQuote + 1);

			String encodingName = content.substring(openQuote + 1, closeQuote);

			return encodingName;
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Returning false stops walkOnNodes from visiting this node's children, but its siblings are
	 * still visited. The default of true walks the whole tree.
	 */
	protected boolean handleData(String sNodeName, String sNodeVal, Hashtable htAttr, boolean isLeaf){
		return true;
	}
	protected void onParsingBegin(){}
	protected void onParsingEnd(){}
	protected void onParsingError(){}
	
	public boolean isLoaded(){
		return this.isLoaded;
	}
    /**
     * Gives null rather than an empty table for a node with no attributes, so handleData must
     * accept a null htAttr.
     */
    Hashtable map2Hashtable(NamedNodeMap namednodemap){
        if(namednodemap==null || namednodemap.getLength()<1)
            return null;
        Hashtable hashtable = new Hashtable();
        for(int i = 0; i < namednodemap.getLength(); i++)
        {
            Node node = namednodemap.item(i);
            if(node != null)
                hashtable.put(node.getNodeName(), node.getNodeValue());
        }

        return hashtable;
    }


    /**
     * The "java.io.FileNotFound" will be thrown if XML got in Web Start Mode
     */
    private InputStream openFile(File file) throws IOException {
        Object stream = null;
        
        // if in Web Start Mode, creating the file will be FAIL;
        // so that we have to use "ClassLoader" to get the file

        if(System.getProperty("JavaWebStart")!=null) {
            System.out.println("Java Web Start mode in Scheduler: "+file);
            String fileName = file.getName();
            stream=getClass().getClassLoader().getResourceAsStream(fileName);            
        }
        else {
            stream=new FileInputStream(file);           
        }
        return (InputStream)stream;
    }
    
    private boolean parse( InputSource inputsource){
       
        try
        {
            DocumentBuilderFactory documentbuilderfactory = DocumentBuilderFactory.newInstance();
            // no external entities
            documentbuilderfactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            documentbuilderfactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder documentbuilder = documentbuilderfactory.newDocumentBuilder();
                        
            Document document = documentbuilder.parse(inputsource);          

            // Kept so that getRootNode can return the tree after loading.
            rootNode = document.getDocumentElement();
            
            walkOnNodes(rootNode );

            return true;
        }
        catch(Exception exception)
        {
        	strError = exception.getMessage();
            exception.printStackTrace();             
        }
        
    	return false;  	
    }
    
	boolean needFilter(Node node) {
		if (node == null){
			return true;
		}
		
		// Text nodes are skipped here because their text already reaches handleData as their
		// parent element's value through getTheNextNodeValue.
		if (node.getNodeName().equals("#text")
				&& node.getNodeType() == Node.TEXT_NODE) {
			return true;
		}
		return false;
	}
	String getTheNextNodeValue(Node node) {
		NodeList nodelist = node.getChildNodes();

		if (nodelist == null)
			return null;

		// Only the first child counts: for <a>hi</a> this gives "hi", but if whitespace comes
		// before a child element, that whitespace is returned. A node with no children gives null.
		Node node1 = nodelist.item(0);

		if (node1 == null)
			return null;

		return node1.getNodeValue();
	}
    
    private void walkOnNodes(Node node){
    	
        if(node==null)
            return;   	

        NamedNodeMap namednodemap = node.getAttributes();
        
        Hashtable hashtable = map2Hashtable(namednodemap);      
        
        boolean needFilter = needFilter(node);
        if (!needFilter){
        	
        	String nodeVal =null;
        	// Element nodes have a null node value in DOM, so they take their first child's value.
        	// Nodes such as comments report their own value.
        	if (node.getNodeValue() != null){
        		nodeVal = node.getNodeValue();
        	}else{
        		nodeVal = getTheNextNodeValue(node);
        	}       	
        	
            // The leaf flag means there are no child nodes at all, so <a>hi</a> is not a leaf
            // because it holds a text child.
            boolean flag = handleData(node.getNodeName(), nodeVal, hashtable,!node.hasChildNodes());
            
            if (!flag){
            	return ;
            }
        }
        
        NodeList nodelist = node.getChildNodes();    
        
        if (nodelist == null){
        	return;
        }

        for(int j = 0; j < nodelist.getLength(); j++) {

        	Node node1 = nodelist.item(j);
            walkOnNodes(node1);
        }
    }
    
   

    /**
     * Holds the stream this class opens itself for a URL or a file, so that closeInputStream can
     * close it after parsing.
     */
    private InputStream tmpInputStream = null;
    protected InputStream inputStream = null;
    protected String inputEncoding = null;
    
    public XMLBasicParser(InputStream is){
    	isLoaded = false;
    	strError = "";
    	inputStream = is;
    }
    public XMLBasicParser(InputStream is,String encoding){
    	isLoaded = false;
    	strError = "";
    	inputStream = is;
    	inputEncoding = encoding;
    }
    public void setInputStream(InputStream is){
    	inputStream = is;
    }

    private InputSource createInputSource(){
    	
    	if (inputStream != null){
    		InputSource inputsource = new InputSource(inputStream);
    		if (inputEncoding != null){
    			inputsource.setEncoding(inputEncoding);
    		}

   		
    		return inputsource;
    	}	    	
    	if (strXmlFile == null){
    		return null;
    	}  	
    	

		String systemId = null;
		
		String tmp = strXmlFile.toLowerCase();
		
		InputSource inputsource = null;
		    	
		// The check matches the scheme anywhere in the lowercased path. URL input is always given
		// the gb2312 encoding, whatever the document declares.
		if (tmp.indexOf("http://")>= 0 || tmp.indexOf("https://")>= 0){
			tmpInputStream = getInputStreamFromURL(strXmlFile);
			
			if (tmpInputStream == null){
				return null;
			}
			
			inputsource = new InputSource(tmpInputStream);	
			
			inputsource.setEncoding("gb2312");	
			
			return inputsource;
		}
		
		
    	try{
    		
    		// A file: system id lets the parser resolve relative references against the file's own
    		// directory.
    		systemId = "file:"+ new File(strXmlFile).getAbsolutePath().replace(File.separatorChar, '/');			
    		
    		String trueFileName = new File(strXmlFile).getAbsolutePath().replace(File.separatorChar, '/');
			
			tmpInputStream = openFile(new File(trueFileName));
			
			inputsource = new InputSource(tmpInputStream);				
			
			strEncoding = getEncoding(new File(trueFileName));
			// When no encoding is found, none is set on the source and the parser works out the
			// encoding itself.
			if (strEncoding != null){
				inputsource.setEncoding(strEncoding);					
			}
			
			inputsource.setSystemId(systemId);    
			
    		return inputsource;
    		
    	}catch(Exception ex){
			// A missing file prints only a one-line warning. The null result then makes doLoad
			// print the file name and return false.
			if (ex instanceof FileNotFoundException){
				System.err.println("XMLBasicParser Warning: configuration file not found - "+this.strXmlFile);
			}else{
				ex.printStackTrace();
			}
    	}
		return null;
    }
    
    private InputStream getInputStreamFromURL(String theLocation){
    	InputStream tmpStream = null;
    	try{
			URL url = new URL(theLocation);
	    	
			tmpStream = url.openStream();
			
			return tmpStream;
			
    	}catch(Exception ex){
    		ex.printStackTrace();
    	}	
        	
    	return null;
    }
    
    private void closeInputStream(){
    	if (tmpInputStream != null){
    		try{    			
    			tmpInputStream.close();
    		}catch(Exception exx1){
    			exx1.printStackTrace();
    		}
    	}
    	
    	
    	if (inputStream != null){
    		try{
    			inputStream.close();
    		}catch(Exception exx){
    			exx.printStackTrace();
    		}
    	}
    	
    }   
    
    public boolean doLoad(){   	
    	
    	if (isLoaded == true){
    		return true;
    	}
  	
    	try{
    		
    		onParsingBegin();
    		
    		InputSource inputsource = createInputSource();
    		
    		if (inputsource == null){
    			String tempStr = "[null]";
    			if(this.strXmlFile != null)
    				tempStr = this.strXmlFile;
    			System.err.println("inputsource is null,file:"+tempStr);
    			return false;
    		}
    		
    		// parse catches its own exceptions and returns false, so onParsingEnd and the stream
    		// closing still run after a failed parse. The outer catch handles failures from the
    		// hooks or from building the source.
    		this.isLoaded = parse(inputsource);   
    		
    		onParsingEnd();
    		
    		// This also closes a caller-supplied inputStream, so a reload from a stream needs a
    		// new one set with setInputStream first.
    		closeInputStream();
    		
    		return this.isLoaded;
    		
    	}catch(Exception exception){
    		this.isLoaded=false;
    		strError=exception.getMessage();
    		exception.printStackTrace();
    		
    		this.onParsingError();
    		
    		return false;
    	}
    
    }
    
    public String getXMLFile(){
    	return strXmlFile;
    }
    public Node getRootNode(){
    	return rootNode;
    }
}
