/*
 * Loads an XML document from a stream once and walks its DOM tree depth first, passing each
 * non-text node's name, value, attributes and leaf flag to the overridable handleData callback.
 * load drives the sequence: onParsingBegin, then parse, which builds the DOM with external
 * entities and external DTD loading turned off and walks from the root element, then onParsingEnd
 * or onParsingError. isLoaded and strError carry the outcome to callers, and subclasses plug in
 * through the protected hooks.
 */
package com.fenterix.xml;

import java.io.InputStream;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class XmlLoader {

	public XmlLoader(InputStream fInputStream)
	{
		this.fInputStream = fInputStream;
	}

	protected boolean isLoaded;
	protected String strError;

	public boolean isLoaded()
	{
		return isLoaded;
	}

	public boolean load()
	{
		// Repeated calls after a success return true without touching the stream, which the first
		// call has already closed.
		if(isLoaded) return true;

		// A null stream fails without setting strError, so getErrorString returns null in that
		// case.
		if(fInputStream == null) return false;

		try {
			
				onParsingBegin();
				{
	
					InputSource inputSource = createInputSource();
	
					// parse catches its own exceptions, so a malformed document leaves isLoaded
					// false with strError set; that case is reported through onParsingError.
					isLoaded = parse(inputSource);
					if(!isLoaded) {
						onParsingError();
						return false;
					}
				}
				onParsingEnd();
				
				return true;
			
			} catch (Exception e) {
				isLoaded = false;
				strError = e.getMessage();
				e.printStackTrace();
				
				onParsingError();
				
				return false;
			} finally {
				// Runs on the early return inside the try as well, so the stream is closed after
				// success, after a parse failure and after a hook throwing.
				closeInputStream();
			}
		}
		
		
	protected InputSource createInputSource()
	{
		return new InputSource(fInputStream);
	}
	
	private void closeInputStream()
	{
		if(fInputStream != null) {
			try {
				fInputStream.close();
			}
			catch(Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Parses the XML source and walks over its nodes.
	 * 
	 * @param fInputSource - XML source
	 * @return true - OK; else - NG
	 * */
	private boolean parse(InputSource fInputSource)
	{	
		DocumentBuilderFactory factory;
	    DocumentBuilder builder;
	    
		try {
		    
			factory = DocumentBuilderFactory.newInstance();
			// do not resolve external entities or DTDs
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			builder = factory.newDocumentBuilder();

		    Document doc = builder.parse(fInputSource);

		    Node root = doc.getDocumentElement();
		    
		    walkOnNodes(root);

		} catch (Exception e) {
			strError = e.getMessage();
			e.printStackTrace();
			
			return false;
		}
		
		return true;
    }
	
	private void walkOnNodes(Node theNode)
	{
		if(theNode == null) return;
		
		NamedNodeMap attrs = theNode.getAttributes();
		// loadProperty returns null for nodes without attributes, so handleData can receive null
		// properties.
		Properties proptie = loadProperty(attrs);

		boolean bTrue = needFilter(theNode);
		if(!bTrue) {
			String nodeTheContent = null;
		
			// Element nodes have a null node value, so their content falls back to the first
			// child's value: <a>hi</a> gives "hi", but <a><b/>x</a> gives null because the first
			// child is an element.
			if(theNode.getNodeValue() != null) {
				nodeTheContent = theNode.getNodeValue();
			} else {
				//--- just get the next child node content
				String str = getTheNextNodeValue(theNode);
				if(str != null) nodeTheContent = str;
			}

			// The last argument is true only for childless nodes such as <a/>. A false result
			// skips this node's subtree only; the parent's loop still visits the remaining
			// siblings.
			boolean bok = handleData(theNode.getNodeName(), nodeTheContent, proptie, !theNode.hasChildNodes());
		
			//--- interrupted? --->
			if(bok == false) return;
		}

		NodeList nodeLst = theNode.getChildNodes();
		if(nodeLst == null) {
			return;
		}
		
		for(int i=0; i<nodeLst.getLength(); i++) {
			Node tdChild = nodeLst.item(i);

			walkOnNodes(tdChild);
		}
	}

	protected String getTheNextNodeValue(Node theNode) {
		NodeList nodeLst = theNode.getChildNodes();
		if(nodeLst == null) {
			return null;
		}
		
		Node nextNode = nodeLst.item(0);
		if(nextNode == null) return null;
		String str = nextNode.getNodeValue();
		
		return str;
	}
	
	// text nodes are skipped by walkOnNodes
	protected boolean needFilter(Node theNode)
	{
		if(theNode == null) return true;
		
		String name = theNode.getNodeName();
		// Only text nodes are filtered, so comment, CDATA and processing-instruction nodes still
		// reach handleData with a non-null value.
		if(name.equals("#text") && theNode.getNodeType() == Node.TEXT_NODE) return true;
		return false;
	}
	
	private static Properties loadProperty(NamedNodeMap attrs)
	{
		if(attrs == null || attrs.getLength() < 1) return null;
				
		Properties property = new Properties();

		for (int i = 0; i < attrs.getLength(); i++) {
			Node attr = attrs.item(i);      
			if (attr != null) {
				property.setProperty(attr.getNodeName(), attr.getNodeValue());
			}
		}			
		
		return property;
	}
	
	/**
	 * The default accepts every node, so the whole tree is walked.
	 */
	protected boolean handleData(String nodeName, String nodeContent, Properties nodeProperties, boolean theLastOne)
	{
		//--- go ahead! --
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
		return strError;
	}
	
	/**
	 * Protected so that subclasses overriding createInputSource can wrap the same stream.
	 */
	protected InputStream fInputStream = null;
}
