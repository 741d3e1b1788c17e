package com.fenterix.nms.helpsys;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.jdom.input.DOMBuilder;
import org.jdom.output.XMLOutputter;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class has been created to build the help index tree.
 */
public class HelpresFileBuilderUtil {

    /**
     * These configuration paths are parsed as given, without the HomePath prefix that the output
     * paths get.
     */
    private static String config_file_zh = "conf/ngnms/HelpStructure_zh.xml";
    private static String config_file_en = "conf/ngnms/HelpStructure_en.xml";
    /**
     * These are defaults only; buildResourceFiles replaces all four with HomePath-prefixed,
     * language-specific paths before writing.
     */
    private static String IndexPath = "html/help/IdeIndex.xml";
    private static String TocPath = "html/help/IdeTOC.xml";
    private static String MapPath = "html/help/Map.jhm";
    private static String HsPath = "html/help/IdeHelp.hs";
    /**
     * HomePath is joined directly with "html/help/", so it must end with a path separator. For
     * example, "/opt/nms/" gives "/opt/nms/html/help/".
     */
    private static String HomePath = null;
    private static String retriveIndex = "html/help";
    private static String language = "Chinese"; //the default language is Chinese

    /**
     * This is set once, so the lang and uri of the first getInstance call decide which files are
     * built.
     */
    private static HelpresFileBuilderUtil helpresFileBuilter = null; // the only instance of the class

    /**
     * The class's constructor. The constructor is private.
     */
    private HelpresFileBuilderUtil() {
        
    }

    /**
     * The class's constructor. Find all the index files in html/help and build
     * the merged help files.
     * 
     * @param lang
     *            the language of the help documents
     * @param uri
     *            the root path of the installation
     */
    private HelpresFileBuilderUtil(String lang, String uri) {
        // These statics must be set before retriveFiles and buildResourceFiles run, because both
        // read them.
        language = lang;
        HomePath = uri;

        try {
            String[] names = retriveFiles();
            // retriveFiles returns null on any exception, or when the help directory can't be
            // listed.
            if (names == null) {
                System.err.println("HelpresFileBuilderUtil: the online help files is null");
                return;
            }
            buildResourceFiles(names);
        } catch (Exception e) {
            e.printStackTrace();
        }

    } //end HelpresFileBuilderUtil()

    /**
     * The only public method of the class to create the instance of the class. And write the
     * mapping information of the help topic into the persistent file.
     * 
     * @param lang
     *            the language of the help documents
     * @param uri
     *            the root path of the installation
     * @return return instance of this class
     */
    public static HelpresFileBuilderUtil getInstance(String lang, String uri) {
        // Only the first call builds the help files. Later calls return the same instance and
        // ignore their arguments.
        if (helpresFileBuilter == null)
            helpresFileBuilter = new HelpresFileBuilderUtil(lang, uri);
        return helpresFileBuilter;
    }//end getInstance()

    /**
     * Get all the possible help file	based on the xml configuration file for help.
     */
    private static String[] retriveFiles() {
        try {

            retriveIndex = HomePath + "html/help/";
            String[] fileNames = null;
            
            // Any language other than "chinese", in any letter case, selects the English
            // configuration.
            if (language.equalsIgnoreCase("chinese"))
            	fileNames = SortHelpResourceFile(config_file_zh);
            else
            	fileNames = SortHelpResourceFile(config_file_en);
            
            // The configured list wins. The directory scan is used only when the configuration
            // can't be read or has no entries.
            if(fileNames != null){
            	return fileNames;
            }

            File resFiles = new File(retriveIndex);
            // list() returns null if the path isn't a directory or can't be read.
            fileNames = resFiles.list();          
            return fileNames;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * filt all the files in html/help
     * 
     * @param files
     *            the files in the path html/help
     * @param filter
     *            the help topic
     * @return the full paths of the matching files
     */
    private static String[] filtFiles(String[] files, String filter) {
        Vector nameset = new Vector();
        for (int i = 0; i < files.length; i++) {
            // Names are lowercased before matching, so the filter must be lowercase. Any name
            // containing "xml." is dropped: "HelpTOC_zh.xml.bak" is skipped, while
            // "HelpTOC_zh.xml" is kept.
            if ((files[i].toLowerCase().indexOf(filter) != -1)
                    && (files[i].toLowerCase().lastIndexOf("xml.") == -1)) {
                nameset.add(files[i]);
            }
        }

        String[] strArray = new String[nameset.size()];

        int index = 0;
        for (Enumeration e = nameset.elements(); e.hasMoreElements();) {            
            String str = (String) e.nextElement();
            System.out.println("HelpresFileBuilderUtils-> filtFiles: the str is = " + str);
            // Input order is kept, and each name becomes a full path under HomePath.
            strArray[index] = HomePath + "html/help/" + str;
            index++;
        }

        return strArray;
    }//end method filtFiles()

    /**
     * Create the help utility index tree.
     * 
     * @param files
     *            the file names of index files
     */
    private static void buildResourceFiles(String[] files) {
        if (files == null) {
            System.err.println("HelpresFileBuilderUtil: the help file is null.");
            return;
        }

        try {

            //which language, which help document
            if (language.equalsIgnoreCase("chinese")) {
                //the output files
                IndexPath = HomePath + "html/help/IdeIndex_zh.xml";
                TocPath = HomePath + "html/help/IdeTOC_zh.xml";
                MapPath = HomePath + "html/help/Map_zh.jhm";
                HsPath = HomePath + "html/help/IdeHelp_zh.hs";

                //Build the index file.
                String filter = "helpindex_zh";
                // If any build step throws, the catch below ends the method, so the files after it
                // and the hs file are not written. An empty match list throws in buildXmlFile.
                String[] indexName = filtFiles(files, filter);
                buildXmlFile(indexName, IndexPath);

                //Build the file toc file.
                filter = "helptoc_zh";
                String[] tocName = filtFiles(files, filter);
                buildXmlFile(tocName, TocPath);

                //Build the map file	.
                filter = "helpmap_zh";
                String[] mapName = filtFiles(files, filter);
                buildXmlFile(mapName, MapPath);

                //Build the hs file.
                String hsfile = HomePath + "html/help/Helphs_zh.xml";
                File hsresFile = new File(hsfile);
                // Without the hs source, the index, TOC and map files are still written; only the
                // hs output is skipped.
                if (!hsresFile.exists()) { // if hs file doesn't exist
                    System.err.println("The file Helphs_zh.xml doesn't exist.");                    
                    return;
                }
                updateHsFile(hsfile, HsPath);
                return;
            } else {
                //the output files
                IndexPath = HomePath + "html/help/IdeIndex_en.xml";
                TocPath = HomePath + "html/help/IdeTOC_en.xml";
                MapPath = HomePath + "html/help/Map_en.jhm";
                HsPath = HomePath + "html/help/IdeHelp_en.hs";

                //Build the index file.
                String filter = "helpindex_en";
                String[] indexName = filtFiles(files, filter); //the true name list
                buildXmlFile(indexName, IndexPath);

                //Build the file toc file.
                filter = "helptoc_en";
                String[] tocName = filtFiles(files, filter); //the true name list
                buildXmlFile(tocName, TocPath);

                //Build the map file	.
                filter = "helpmap_en";
                String[] mapName = filtFiles(files, filter); //the true name list
                buildXmlFile(mapName, MapPath);

                //Build the hs file.
                String hsfile = HomePath + "html/help/Helphs_en.xml";
                File hsresFile = new File(hsfile);
                if (hsresFile.exists()) {
                    updateHsFile(hsfile, HsPath);
                    return;
                } else {
                    System.err.println("The file Helphs_en.xml doesn't exist.");                  
                    return;
                }
            }// end else

        } catch (Exception e) {
            // Errors are only logged here; nothing reaches the constructor or getInstance.
            if (e instanceof NullPointerException) {
                System.err.println("HelpresFileBuilderUtil: the NullPointerException is " + e.getMessage());
            } else if (e instanceof IOException) {
                System.err.println("HelpresFileBuilderUtil: the IOException is " + e.getMessage());
            } else {
                System.err.println("HelpresFileBuilderUtil: " + e.getMessage());
            }
            return;
        }

    }//end method buildResourceFiles()

    /**
     * Parse the hs resource file and write it out to the given path.
     * 
     * @param uri
     *            the file path of hs resource
     * @param docPath
     *            the file path to write to
     */
    private static void updateHsFile(String uri, String docPath) {
        try {
            // Opening the stream truncates docPath before the source is parsed, so a parse failure
            // leaves that file empty.
            FileOutputStream outfile = new FileOutputStream(docPath);
            DataOutputStream out = new DataOutputStream(outfile);
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document xmlDoc = builder.parse(uri);

            System.err.println("the xmlDoc is " + xmlDoc.getClass().getName());
            System.err.println("the xmlDoc is " + xmlDoc.getClass().getPackage());

            writeXMLDoc(xmlDoc, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }//end method updateHsFile()

    /** Retrieve the file containing INMSHelpTOC and put it first.
     * 
     * @param strArray. the inputString
     * @return outputString
     */          
    private static String[] indexString(String[] strArray){   
    	// Swaps the last path containing "INMSHelpTOC" (case-sensitive) into slot 0, in place. For
    	// example, [a, b, INMSHelpTOC_x] becomes [INMSHelpTOC_x, b, a].
    	String str = "";
    	int index = 0;
    	for(int i=0; i<strArray.length; i++){
    		if(strArray[i].indexOf("INMSHelpTOC") != -1){
    			str = strArray[i];
    			index = i;
			}//end if
		}//end for
    	
    	// An index of 0 covers both no match and a match that is already first; either way the
    	// order is unchanged.
    	if(index != 0){
    		String tem = strArray[0];
    		strArray[0] = str;
    		strArray[index] = tem;
		}//end if
    	
    	return strArray;    	
    }//end method indexString()
    
    /**
     * Merge the given help files into one document and write it to the given path.
     * 
     * @param uri
     *            The file path of help index files.
     * @param docPath
     *            The file path to write to
     * @exception Exception
     */
    private static void buildXmlFile(String[] uri, String docPath) throws Exception {
        try {
            FileOutputStream outfile = null;
            DataOutputStream out = null;
            
            // Order matters here, because the first parseable file supplies the root element that
            // all later files are appended to.
            uri = indexString(uri);
            
            // An empty list throws, which stops the remaining builds in buildResourceFiles.
            if (uri == null || uri.length == 0) {
            	throw new NullPointerException("build the xml file, the help file is null!");
            }

            Document xmlDoc = EditXMLFile(uri);

            if (xmlDoc == null) {
                throw new NullPointerException("build the xml file, the xmlDoc is null!");
            }

            // The output is opened only after the merge succeeds, so a failed merge leaves an
            // existing target file untouched.
            outfile = new FileOutputStream(docPath);
            out = new DataOutputStream(outfile);
            writeXMLDoc(xmlDoc, out);
        } catch (Exception exc) {
            throw exc;
        }

    }//end method buildXmlFile()

    /**
     * This method is used to write document to file.
     * 
     * @param xmlDoc
     * @param out
     * @throws UnsupportedEncodingException
     * @throws IOException
     */
    private static void writeXMLDoc(Document xmlDoc, DataOutputStream out)
            throws UnsupportedEncodingException, IOException {
        // The DOM is converted to JDOM so that XMLOutputter can write it with newlines and
        // indentation.
        DOMBuilder builder = new DOMBuilder();
        org.jdom.Document doc = builder.build(xmlDoc);

        XMLOutputter outp = new XMLOutputter();
        outp.setFormat(org.jdom.output.Format.getPrettyFormat());

        outp.output(doc, out);
    }//end method writeXMLDoc()

    /**
     * Create a java Document object for build a tree.
     * 
     * @param uri
     *            The file path of help index files.
     * @return a DOM document
     */
    private static Document EditXMLFile(String[] uri) {
        if (uri == null || uri.length == 0)
            return null;

        Document xmlDoc = null;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            
            Element rootElement = null;
            
            // Files before this index failed to parse and are skipped entirely.
            int firstValidRootElementInd = 0;
            //Create the root tree of the document.
            for(int i = 0; i<uri.length; i++){
			    try{
			        System.out.println("============= i = " + i + " === uri = " + uri[i]);            	 
			        // Any parse failure, including malformed XML, is reported as "not exist".
			        xmlDoc = builder.parse(uri[i]);			        
			        rootElement = xmlDoc.getDocumentElement(); //create the root tree
			        firstValidRootElementInd = i;
			        break;
			    }catch(Exception e){
			    	System.err.println("HelpresFileBuilder:"+uri[i]+" not exist.");
			    }
            }
            
            if(null==rootElement)
            {
            	System.err.println("There's no valid Helpres Files");
            	return null;
            }
            
            Document xmlChildDoc = null;            
            // Slot i - 1 serves file i. Since i is at least 1 and below uri.length, an array of
            // uri.length - 1 always fits.
            DocumentBuilder[] chibuilder = new DocumentBuilder[uri.length - 1];
                        
            // translate the files to the java Document and build the father tree first. 
            for (int i = firstValidRootElementInd+1; i < uri.length; i++) {
                System.out.println("============= i = " + i + " === uri = " + uri[i]);
                chibuilder[i - 1] = factory.newDocumentBuilder();
                
                try{
                	xmlChildDoc = chibuilder[i - 1].parse(uri[i]);
                }catch(Exception e){
                	System.err.println("HelpresFileBuilder:"+uri[i]+" not exist.");
                	continue;
                }
                
                // The document element of each further file is taken as its root. Its children are
                // merged, but that root itself is not copied.
                NodeList rootChildElement = xmlChildDoc.getDocumentElement().getChildNodes();
                for (int j = 0; j < rootChildElement.getLength(); j++) {
                    Node node_i = rootChildElement.item(j);
                    //If the node is subTree node retrive.

                    if (node_i.getNodeType() == Node.ELEMENT_NODE) {
                        Element Childnode = (Element) node_i;
                        // importNode makes a deep copy owned by xmlDoc; appending a node from
                        // another document directly would throw.
                        Node node1 = xmlDoc.importNode(Childnode, true);
                        rootElement.appendChild(node1);
                    }
                }//end for
            }//end for
            
            return xmlDoc;
        } catch (Exception e) {
            e.printStackTrace(); 
        }

        return xmlDoc;
    }//end method EditXMLFile()

    /**
     * Find out the help resource files from the help configure file, which contains
     * the topic, index and map file of each entry.
     * 
     * @param file
     *            The xml configure file for the help resource
     * @return the file names, or null if none are found or the file can't be read
     */
    private static String[] SortHelpResourceFile(String file) {

        try {
            ArrayList fileList = new ArrayList();
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document xmlDoc = builder.parse(file);
            Element rootElement = xmlDoc.getDocumentElement(); //create the root tree
            NodeList rootChildElement = rootElement.getChildNodes();

            // add the files of each entry to the list.
            for (int j = 0; j < rootChildElement.getLength(); j++) {
                Node node_i = rootChildElement.item(j);
                
                // Each element adds three names in Topic, Index, Map order. An absent attribute
                // adds an empty string, which no filter matches.
                if (node_i.getNodeType() == Node.ELEMENT_NODE) {
                	fileList.add(((Element)node_i).getAttribute("TopicFile"));
                	fileList.add(((Element)node_i).getAttribute("IndexFile"));
                	fileList.add(((Element)node_i).getAttribute("MapFile"));
                }//end if
            }//end for
            
			// Returning null makes retriveFiles fall back to listing the help directory.
			if(fileList.size() == 0){
				return null;
			}//end if

			String[] sfileList = new String[fileList.size()];
			return (String[])fileList.toArray(sfileList);
			
        } catch (Exception e) {
        	// Any failure, such as an unreadable configuration file, also falls back to the
        	// directory listing.
        	return null;
        }
    }//end method SortHelpResourceFile()

}//end class HelpresFileBuilderUtil
