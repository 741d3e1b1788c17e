/*
 * Reads one XML document into a DOM tree, from a caller-supplied stream, an http or https
 * location, or a file path, and walks it depth first, passing each non-text node to handleData,
 * which subclasses override. doLoad drives the run: onParsingBegin, then createInputSource chooses
 * the source and encoding, parse builds the tree and calls walkOnNodes, then onParsingEnd and
 * closeInputStream. The isLoaded flag makes doLoad return at once after a success, and reload
 * clears it first. A stream set on the object takes precedence over the file name.
 */
package com.fenterix.util;

import com.fenterix.client.util.NmsClientUtil;
import com.fenterix.nms.app.AppContext;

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
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class XMLBasicParser{
	protected String	 		strXmlFile = null;
	protected Node				rootNode;
	protected boolean		isLoaded;  
	protected String			strError;
	/**
	 * After a file load this holds the encoding found on the file's first line, and becomes null
	 * when none is declared there.
	 */
	protected String 		strEncoding = "ISO-8859-1";
	/**
	 * Caller-supplied stream; doLoad closes it after parsing, so a new one must be set before each
	 * reload.
	 */
	protected InputStream inputStream = null;
	
	public XMLBasicParser()
	{
		this.isLoaded = false;
		this.strError = "";
	}

	public XMLBasicParser(String sXmlFile) 
	{
		this.isLoaded = false;
		this.strError = "";
		this.strXmlFile = sXmlFile;  
	}
	
	public XMLBasicParser(InputStream inputStream) 
	{
		this.isLoaded = false;
		this.strError = "";
		this.inputStream = inputStream; 
	}
	
	/**
	 * Clears the loaded flag so that doLoad parses again instead of returning the earlier result.
	 */
	public boolean reload()
	{
		this.isLoaded = false;
		return doLoad();
	}
	
	public void setXMLFile(String sXmlFile)
	{
		this.strXmlFile = sXmlFile;
	}
	
	public void setInputStream(InputStream stream)
	{
		this.inputStream = stream;
	}
	

         /**
      * Get the encoding of the given XML file
      *
      * @param file  the specified XML file
      * @return String encoding of the specified xml file
      * @throw Exception
                */
         private static String getEncoding(File file) throws Exception{
                 // Returns the quoted encoding value from the first line, or null when there is
                 // none, the line runs past the length cap, or reading fails.
                 try{
                         int lineCnt = 0;
                         BufferedInputStream input = new BufferedInputStream(new FileInputStream(file));
                         StringBuffer buffer = new StringBuffer();
                         // read() returns -1 at end of file, and that value cast to char never
                         // equals a newline, so a file without a line break ends the loop only
                         // through the cap, after 101 characters.
                         char ch = 0;
                         //only consider the first line:-
                         while( ( ch = (char)input.read()) != '\n'){
                            //prevent dead loop if the first line is too long or the file has no line break:-
                            if( lineCnt++ > 100 )
                            {
                            	input.close();
                                System.err.println("[Critical Warning @XMLBasicParser::getEncoding()] This XML File:" +file.getPath()+" might have no any content!");
                                return null;
                            }
                            buffer.append(ch);
                         }//while
                         input.close();
                         String content = buffer.toString();
                 
                         //quotation marks in a xml node:
                         int encIndex = content.lastIndexOf("encoding");
                         if( encIndex < 0 ) return null;
                         // Only double quotes are searched: for <?xml version="1.0"
                         // encoding="UTF-8"?> the last "encoding" is followed by the quotes around
                         // UTF-8, which is returned.
                         int quoteStart = content.indexOf('\"',encIndex);
                         int quoteEnd   = content.indexOf('\"',quoteStart+1);                    
                         //the value between the quotes, e.g. "ISO-8859-1":
                         return content.substring(quoteStart+1, quoteEnd);
                 }catch (Exception exception){
                 	exception.printStackTrace();
                         return null;
                 }
         }
         
         
 	/**
 	 * Stream this object opens itself for a URL or file, kept so closeInputStream can close it
 	 * after parsing.
 	 */
 	private InputStream tmpInputStream = null;         
         private InputSource createInputSource() 
         {
         	// A set stream wins over strXmlFile; on a client whose language is not zh it is read
         	// as ISO-8859-1, otherwise the parser detects the encoding.
         	if( inputStream != null )
         	{
         		InputSource source = new InputSource(inputStream );
				
						if (!AppContext.getContext().getWorkingMode().isServer()){
							// for Client, if current language of OS is not zh(chinese),
							// change to use ISO
							if (!"zh".equalsIgnoreCase(NmsClientUtil.getLanguage())){
								source.setEncoding("ISO-8859-1");
         	}
						
						}
						return source;
         	}
         	
         	        	
    	
         	// With neither a stream nor a file name there is nothing to read, and doLoad reports a
         	// null source.
         	if( this.strXmlFile == null ) return null;
         	String systemId = null;
         	
         	
         	String lower = this.strXmlFile.toLowerCase();
         	InputSource source=null;
         	// The check is case-insensitive and matches the scheme anywhere in the string.
         	if( lower.indexOf( "http://" ) >= 0 || lower.indexOf( "https://" ) >= 0 )
         	{
         		this.tmpInputStream = getInputStreamFromURL( this.strXmlFile );
         		
         		if(this.tmpInputStream == null)
         			return null;
         			
         		source = new InputSource(this.tmpInputStream);
         		
						// Server mode fixes the URL document to gb2312; on clients the same
						// language rule as for streams applies.
						if (AppContext.getContext().getWorkingMode().isServer()) {
							 source.setEncoding("gb2312");
							} else {
         		// for Client, if current language of OS is not zh(chinese),
         		// change to use ISO
         			if (!"zh".equalsIgnoreCase(NmsClientUtil.getLanguage())) {
         				 source.setEncoding("ISO-8859-1");
         				}

         			}
         		System.out.println(source.getEncoding());
         		return source;
         		
         		
         	}
         	
         	try
         	{
      					
				// The system id, a file: URL with forward slashes, lets relative references in the
				// document resolve against the file's directory.
				systemId = "file:" +new File( this.strXmlFile ).getAbsolutePath().replace( File.separatorChar, '/');

  	        	String trueFileName=new File( this.strXmlFile ).getAbsolutePath().replace( File.separatorChar, '/');
  	        			     	
   		 this.tmpInputStream = openFile( new File(trueFileName));  
   		 
   		 source = new InputSource( this.tmpInputStream );
   		 // An encoding declared on the first line is set explicitly; with none, the parser's own
   		 // detection is used.
   		 this.strEncoding = getEncoding(new File(trueFileName));
   		 //prevent NULL point exception caused by the XML file has no any content:-
   		 if( this.strEncoding != null )
   		 {
   		 	source.setEncoding(this.strEncoding);
   		 }
   		 source.setSystemId(systemId);
   		 
   		 return source;
   		 
		}catch(Exception ex )
		{
			// A missing file is reported with a short warning, other failures with a stack trace;
			// both give a null source.
			if( ex instanceof FileNotFoundException)
			{
				System.err.println( "XMLBasicParser Warning: configuration file not found - " + this.strXmlFile );
			}else
			{
				ex.printStackTrace();
			}
			return null;
		}
	}
	
	/**
	 * Returns null after printing the stack trace when the URL is malformed or cannot be opened.
	 */
	private InputStream getInputStreamFromURL( String theLocation )
	{
		try
		{
			URL url = new URL( theLocation );
			return url.openStream();
		}catch(Exception ex )
		{
			ex.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Closes both the stream this object opened and the caller's stream; a failure closing one is
	 * printed and does not stop the other close.
	 */
	private void closeInputStream()
	{
		if( tmpInputStream != null )
		{
			try
			{
				tmpInputStream.close();
			}catch(Exception exx )
			{
				exx.printStackTrace();
			}
		}
    	

		if( inputStream != null )
		{
			try
			{
				inputStream.close();
			}catch(Exception exx )
			{
				exx.printStackTrace();
			}
		}
	}
	
	/**
	 * Returns true at once if already loaded; otherwise runs the hooks, parse and close in order
	 * and records the result in isLoaded.
	 */
	public boolean doLoad()
	{
		if(isLoaded)return true;
		
		try
		{
			onParsingBegin();
			
			// A null source returns false before onParsingEnd or closeInputStream run.
			InputSource inputsource = createInputSource();
                        if( inputsource == null ){
                            String tempStr = "[null]";
                            if( this.strXmlFile != null )tempStr = this.strXmlFile;
                            System.err.println( "inputsource is null,file:" + tempStr );
                         
                            return false;
                        }
			// Parse errors are caught inside parse, stored in strError and returned as false, so
			// onParsingEnd still runs for them.
			isLoaded = parse(inputsource);
			
			onParsingEnd();
			
			closeInputStream();
			
			return isLoaded;
		}catch(Exception  exception)
		{
			// Only exceptions escaping the hooks or source selection reach here; they set strError
			// and call onParsingError.
			isLoaded = false;
			strError = exception.getMessage();
			exception.printStackTrace();
			onParsingError();
			
			return false;
		}		

	}
	
	/**
	 * Default hook prints each node; an override returning false skips that node's children.
	 */
	protected boolean handleData( String sNodeName, String sNodeVal, Hashtable htAttr, boolean isLeaf )
	{
            System.out.println( "Name:" + sNodeName + ",value:" + sNodeVal + ",isLeaf:" + isLeaf + "\nhtAttr:" + htAttr );
            return true;
	}
	
	protected void onParsingBegin()
	{
		
	}
	
	protected void onParsingEnd()
	{
		
	}

	protected void onParsingError()
	{
			
	}
	public String getErrorString()
	{
		return this.strError;
	}


	public Node getRootNode()
	{
		return rootNode;
	}
	
	public String	getXMLFile()
	{
		return this.strXmlFile;
	}
	
	public boolean isLoaded()
	{
		return isLoaded;
	}

	
	
	/**
	 * Copies attribute names to values; returns null rather than an empty table when there are no
	 * attributes.
	 */
	static Hashtable map2Hashtable(NamedNodeMap attributes)
	{
		if( attributes == null || attributes.getLength() < 1 ) return null;
		Hashtable table = new Hashtable();
		
		for( int i = 0; i < attributes.getLength(); i++ )
		{
			Node node = attributes.item(i);
			if( node == null ) continue;
			
			table.put( node.getNodeName(), node.getNodeValue() );
		}
		
		return table;
		
	}
	
	public static String getAttribute( Node node, String name )
	{
		Hashtable attrs = XMLBasicParser.map2Hashtable( node.getAttributes() );
		return (String)attrs.get( name );
	}

        /**
         * With the JavaWebStart system property set, only the file's simple name is looked up on
         * the class path and its directory is ignored; otherwise the path is opened directly.
         */
        private InputStream openFile( File file ) throws IOException {
    	Object stream = null;
    	if( System.getProperty("JavaWebStart") != null )
    	{
    		System.out.println( "Java Web Start mode in Scheduler: " + file );
    		String name = file.getName();
    		stream = getClass().getClassLoader().getResourceAsStream( name );
    	}else
    	{
        
   			stream = new FileInputStream( file );
    	}
    	return (InputStream)stream;
        }

	/**
	 * Parsing.
         * @param inputsource The input source for the top-level of the XML document
         * @return boolean
         */
	private boolean parse(InputSource inputsource)
	{
                    try 
                    {
			DocumentBuilderFactory documentbuilderfactory = DocumentBuilderFactory.newInstance();

			//do not resolve external entities
			try
			{
				// Turning off external general and parameter entities keeps entity content from
				// outside the document out of the tree; a parser that rejects a feature only
				// prints the error and parsing continues.
				documentbuilderfactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				documentbuilderfactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			}catch( ParserConfigurationException pce )
			{
				pce.printStackTrace();
			}

			DocumentBuilder documentbuilder = documentbuilderfactory.newDocumentBuilder();
			
			//create a DOM tree for a document by parsing the source document.
			Document document = documentbuilder.parse(inputsource);
			
			// rootNode keeps the document element of the latest parse; each reload replaces it.
			rootNode = document.getDocumentElement();
			walkOnNodes( rootNode );
			return true;

                    }catch( Exception e )
                    {
                        this.strError = e.getMessage();
                        e.printStackTrace();
                        		
                        return false;
                    }
        }  
        
        /**
         * True for null and for text nodes, so character data is never passed to handleData as a
         * node of its own; comments and other node types pass.
         */
        boolean needFilter( Node node )
        {
            if( node == null ) return true;
            
            return node.getNodeName().equals("#text") && node.getNodeType() == Node.TEXT_NODE;
        }
        
        /**
         * Returns the value of the first child, which for an element like <name>abc</name> is the
         * text abc.
         */
        String getTheNextNodeValue( Node node )
        {
            NodeList children = node.getChildNodes();
            if( children == null ) return null;
            
            Node child = children.item(0);
            if( child == null ) return null;
            
            return child.getNodeValue();
            
        }
        
        /**
         * Visits nodes depth first in document order, reporting each node before its children.
         */
        private void walkOnNodes( Node node )
        {
            if( node == null ) return;
                    
            NamedNodeMap attributes = node.getAttributes();
            Hashtable table = XMLBasicParser.map2Hashtable( attributes );
            
            boolean needFilter = needFilter(node);
            
            if( !needFilter )

            {
                	String nodeVal = null;

                // Comments and other character nodes carry their own value; elements have none, so
                // the first child's value is used.
                if( node.getNodeValue() != null )
                {
                    nodeVal = node.getNodeValue();
                }else
                {
                    nodeVal = getTheNextNodeValue(node);
                }

                // isLeaf is true only for nodes without children, so an element holding text is
                // not a leaf.
                boolean handled = handleData( node.getNodeName(), nodeVal, table, !node.hasChildNodes() ); 
	            // A false answer prunes this subtree; siblings are still visited by the caller's
	            // loop.
	            if( !handled ) return;
            }
	
            NodeList children = node.getChildNodes();
	    if( children == null ) return;
	
	    children.getLength();
			
            for( int j = 0; j < children.getLength(); j++ )
	    {
            	
		Node child = children.item(j);
		walkOnNodes( child );
	    }

	}        
}
