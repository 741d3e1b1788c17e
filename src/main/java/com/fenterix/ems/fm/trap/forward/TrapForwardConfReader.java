/*
 * Loads trap forwarding settings from two XML files under ModuleContext.RootDir into one shared
 * TrapForwardConf, and writes the destination part back. The private constructor runs once through
 * getInstance and calls readConf, then readDestConf, then readAllFilter. The order matters because
 * readDestConf checks item numbers against destNum, and readAllFilter creates the class named by
 * filterConfImplClass; readConf sets both. Reads and replacements of mgrConf lock on syncInt.
 * saveConf writes the same element layout that readDestConf parses, and it hands the filter rules
 * to the loaded FilterConfIntf implementation.
 */
package com.fenterix.ems.fm.trap.forward;

import com.fenterix.nms.lite.util.xml.ULXMLDataReader;
import com.fenterix.nms.lite.util.xml.ULXMLNode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * implements the functionality of reading the static values for the service configuration.
 */
public class TrapForwardConfReader
{
  //----------------------- constants --------------------------------//

  public static final String ConfigFileName = "conf/alert/trapforward_conf.xml";
  public static final String destConfigFileName = "conf/alert/trapforward_dest.xml";
  public static final int DestinationNum = 4;

  //----------------------- constructor, methods for class --------------//

  private TrapForwardConfReader()
  {
    // Nothing here catches a runtime exception from readConf, so one would leave the constructor
    // and getInstance; the next two steps each have their own try, so one failing does not stop
    // the other.
    readConf();
     try
     {
       readDestConf();
     }
     catch(Exception ex)
     {
       ex.printStackTrace();
     }

     try
     {
       readAllFilter();
     }
     catch(Exception ex)
     {
       ex.printStackTrace();
     }

  }

  private static TrapForwardConfReader theInstance = null;

  public static TrapForwardConfReader getInstance()
  {
    if (theInstance == null)
      theInstance = new TrapForwardConfReader();

    return theInstance;
  }

  /**
   * Returns whatever list the current mgrConf holds; readDestConf fills it at startup and
   * setMgrConf can replace it.
   */
  public Vector getAllDestination()
  {
    return mgrConf.getDestinationIpList();
  }
  public Vector getAllFilter(TrapForwardTarget aTarget)
  {
    return mgrConf.getFilterRuleList();
  }

  //-------------------- attributes ------------------------------------//

  // attribute for synchronization purpose.
  private Integer syncInt = new Integer(0);
  // current trap forward configuration
  private static TrapForwardConf mgrConf = new TrapForwardConf();
  //filter class implement class name
  private String filterConfImplClass;
  //filter gui implement class name
  private String filterGUIImplClass;
  /**
   * The default of 5 stays in force when the configuration has no DESTINATION node or its Num
   * cannot be read; it also bounds the item numbers accepted in readDestinationConf.
   */
  private int destNum =  5;

  /**
   * Set by readAllFilter; saveConf uses it to store filter rules.
   */
  private FilterConfIntf impl;


  /**
   * This is the ClassName of the FILTERGUI-IMPL node read by readConf, or null if that node was
   * absent.
   */
  public String getFilterGUIImplClass()
  {
    return filterGUIImplClass;
  }

  /**
   * Reads the filter implementation class names and the number of destinations.
   */

  public void readConf()
  {
    // The path is plain concatenation, with no separator added between RootDir and the relative
    // name.
    String fileName = ModuleContext.RootDir + ConfigFileName;
    ULXMLDataReader reader = new ULXMLDataReader(fileName, false);
    // get all top node in root node
    Vector nodes = reader.getRootChildNodes();

    // get information from XML
    int nodeCount = nodes.size();
    // Only top-level element children are examined; if a name occurs more than once, the last one
    // read wins.
    for (int i = 0; i < nodeCount; i++)
    {
      ULXMLNode node = (ULXMLNode) nodes.elementAt(i);
      if (node.getNodeType() == Node.ELEMENT_NODE)
      {
        if (node.getNodeName().equals("FILTERMGR-IMPL"))
        {
          filterConfImplClass = (String)node.getAttribute("ClassName");
        }
        if (node.getNodeName().equals("FILTERGUI-IMPL"))
        {
          filterGUIImplClass = (String)node.getAttribute("ClassName");
        }
        if (node.getNodeName().equals("DESTINATION"))
        {
          String strNum = (String) node.getAttribute("Num");
          try
          {
            // If Num is missing or not a number, parseInt throws, the trace is printed, and
            // destNum keeps its prior value (5 on a first read).
            destNum = Integer.parseInt(strNum);
          }
          catch(Exception ex)
          {
            ex.printStackTrace();
          }
          // Values outside 1 to 6 are forced to 5 and logged; for example Num="8" becomes 5, while
          // Num="3" stays 3.
          if(destNum>6||destNum<1)
          {
            //for security purpose, if destnum is illegal, turn it to 5
            destNum = 5;
            ModuleLogger.fail("Destination number should be [1,6], strNum="+strNum);
          }
        }
      }
    }
  }

  public TrapForwardConf readDestConf()
  {
    String fileName = ModuleContext.RootDir + destConfigFileName;
    ULXMLDataReader reader = new ULXMLDataReader(fileName, false);
    // get all top node in root node
    Vector nodes = reader.getRootChildNodes();

    Vector destinationIPList = new Vector();

    // The node list is built before the lock is taken; only the updates to mgrConf happen under
    // syncInt.
    synchronized (syncInt)
    {
      // get information from XML
      int nodeCount = nodes.size();
      for (int i = 0; i < nodeCount; i++)
      {
        ULXMLNode node = (ULXMLNode) nodes.elementAt(i);
        if (node.getNodeType() == Node.ELEMENT_NODE)
        {
          // Each section is read in its own try, so a failure in TRAP-REDIRECTION is logged and
          // SERVICE-STATUS is still applied, and the other way round.
          if (node.getNodeName().equals("TRAP-REDIRECTION"))
          {
            try
            {
              readDestinationConf(node, destinationIPList);
              // destNum from readConf is copied into the configuration; it has already bounded
              // which items readDestinationConf kept.
              mgrConf.setDestinationNum(destNum);
              mgrConf.setDestinationIpList(destinationIPList);
            }
            catch (Exception ex)
            {
              ModuleLogger.fail("Trap Forwarder - ConfReader : error in reading Manager details. : " + ex.toString());
            }
          }
          if (node.getNodeName().equals("SERVICE-STATUS"))
          {
            try
            {
              boolean isServiceEnabled = readServiceStatusConf(node);
              mgrConf.setServiceStatus(isServiceEnabled);
            }
            catch (Exception ex)
            {
              ModuleLogger.fail("Trap Forwarder - ConfReader : error in reading the service status for reading trap.forwarder. : " + ex);
            }
          }
        }//end if (node.getNodeType() == Node.ELEMENT_NODE)
      }//end for (int i=0; i<nodeCount; i++)
    }//end synchronized (syncInt)
    // The result is applied to mgrConf as a side effect and the return value is always null, so
    // callers get the data from getMgrConf.
    return null;
  }

  private void readAllFilter()
  {
     try
     {
       // Creates the class named by the FILTERMGR-IMPL node through its no-argument constructor;
       // it must implement FilterConfIntf.
       impl = (FilterConfIntf)Class.forName(filterConfImplClass).newInstance();
     }
     catch(Exception ex)
     {
       ex.printStackTrace();
     }
     // The rules loaded for destination number 0 become the single filter list in mgrConf.
     mgrConf.setFilterRuleList(impl.readFilterByDestinationNo(0));

  }

  /**
   * Turns each child item of every DESTINATION child of the given TRAP-REDIRECTION node into a
   * TrapForwardTarget and appends it to aDestinationIPList.
   */
  private void readDestinationConf(ULXMLNode aNode, Vector aDestinationIPList)
  {
    Vector nodeList = aNode.getChildNodes();
    int nodeCount = nodeList.size();
    for (int i = 0; i < nodeCount; i++)
    {
      ULXMLNode node = (ULXMLNode) nodeList.elementAt(i);
      if ("DESTINATION".equals(node.getNodeName()))
      {
        Vector itemNodeList = node.getChildNodes();
        int itemNodeCount = itemNodeList.size();
        for (int j = 0; j < itemNodeCount; j++)
        {
          // Each item has its own try, so one bad item is skipped with a printed trace while the
          // rest are still read; a bad item is one with no isEnabled or no attribute, or a
          // non-numeric port or no.
          try
          {
            ULXMLNode itemNode = (ULXMLNode) itemNodeList.elementAt(j);
            // The target is enabled only when isEnabled is exactly "true"; if the attribute is
            // missing, this line throws and the item is skipped.
            boolean status = ( ( (String) itemNode.getAttribute("isEnabled")).equals("true"));
            String ip = (String) itemNode.getAttribute("ipAddress");
            String port = (String) itemNode.getAttribute("port");

            String no = (String)itemNode.getAttribute("no");
            //make sure no is within [1, destNum]
            int iNo = Integer.parseInt(no);
            // An item needs both ipAddress and port and a no in 1..destNum; with destNum 4, no="4"
            // is kept, and no="0" or no="5" is dropped without a log.
            if( (ip != null && port != null)&&
                (iNo>0&&iNo<=destNum) )
            {
              TrapForwardTarget aDestIpAddress = new TrapForwardTarget();
              aDestIpAddress.setEnable(status);
              // Surrounding whitespace is removed from the address before it is stored.
              aDestIpAddress.setIpAddress(ip.trim());
              aDestIpAddress.setPort(Integer.parseInt(port));
              aDestIpAddress.setTargetNo(Integer.parseInt(no));
              aDestinationIPList.add(aDestIpAddress);
            }
          }
          catch (Exception ex)
          {
            ex.printStackTrace();
          }
        } //end for (int j=0; j<itemNodeCount; j++)
      }
    } //end for (int i=0; i<nodeCount; i++)
  }

  private boolean readServiceStatusConf(ULXMLNode aNode)
  {
    // Exact, case-sensitive match: "true" enables the service, while "TRUE" or any other value
    // disables it; a missing Status attribute throws, and readDestConf logs that.
    return ( ( (String) aNode.getAttribute("Status")).equals("true"));
  }

  //-------------------- miscellaneous accessory methods -----------------//
  public TrapForwardConf getMgrConf()
  {
    // The shared configuration object itself is returned; the lock covers only the read of the
    // reference.
    synchronized (syncInt)
    {
      return mgrConf;
    }
  }

  public void setMgrConf(TrapForwardConf aTrapForwardConf)
  {
    synchronized (syncInt)
    {
      // Replaces the object that getMgrConf and both list getters read; TrapForwardIntfBEImpl
      // calls this only after saveConf succeeds.
      mgrConf = aTrapForwardConf;
    }
  }

  /**
   * Writes the service status and destinations to the destination file, then stores the filter
   * rules through impl; it does not replace mgrConf, so callers call setMgrConf as well.
   */
  public void saveConf(TrapForwardConf aTrapForwardConf)
  {
    String fileName = ModuleContext.RootDir + destConfigFileName;

    TrapForwardConf trapForwardConf = aTrapForwardConf;
    Vector destinationIpList = trapForwardConf.getDestinationIpList();
    boolean serviceStatus = trapForwardConf.getServiceStatus();

    //create the DOM Document
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    DocumentBuilder db = null;
    try
    {
      db = dbf.newDocumentBuilder();
    }
    catch (ParserConfigurationException pce)
    {
      System.err.println(pce);
      System.exit(1);
    }

    try
    {

      Document doc = null;
      doc = db.newDocument();

      //create the root element node
      // Create the trapforwarder element
      Element root = doc.createElement("TRAP-FORWARDER");
      // The layout matches what readDestConf reads: a TRAP-FORWARDER root, then SERVICE-STATUS
      // with a Status attribute, then TRAP-REDIRECTION holding one DESTINATION with an ITEM for
      // each target.
      doc.appendChild(root);

      Element status = doc.createElement("SERVICE-STATUS");
      status.setAttribute("Status", String.valueOf(serviceStatus));
      root.appendChild(status);

      Element redirection = doc.createElement("TRAP-REDIRECTION");

      Element destination = doc.createElement("DESTINATION");

      //add the item nodes to the root element nodes
      if (destinationIpList != null)
      {
        // A null list still writes an empty DESTINATION element, which reads back as no targets.
        for (int j = 0; j < destinationIpList.size(); j++)
        {
          TrapForwardTarget aDestIpAddress = (TrapForwardTarget) destinationIpList.get(j);

          Element destItem = doc.createElement("ITEM");
          destItem.setAttribute("no", String.valueOf(aDestIpAddress.getTargetNo()));
          destItem.setAttribute("ipAddress", aDestIpAddress.getIpAddress());
          destItem.setAttribute("port", String.valueOf(aDestIpAddress.getPort()));
          // String.valueOf on a boolean gives "true" or "false", which matches the exact "true"
          // check used when reading.
          destItem.setAttribute("isEnabled", String.valueOf(aDestIpAddress.isEnable()));
          destination.appendChild(destItem);
        }
      }
      redirection.appendChild(destination);
      root.appendChild(redirection);

      // Output XML to file
      FileOutputStream outStream = new FileOutputStream(fileName);
      OutputStreamWriter outWriter = new OutputStreamWriter(outStream);
      saveXML(outWriter, doc);
      outWriter.close();
      outStream.close();

    }
    catch (Exception e)
    {
      e.printStackTrace();
      System.err.println(e);
      // A failed write is rethrown with the file name, so in that case the filter rules below are
      // not saved.
      throw new RuntimeException("Failed to save trap forward destination configuration: " + fileName, e);
    }
    //save filter
    impl.saveFilter(aTrapForwardConf.getFilterRuleList());
  }

  /**
   * Serializes the document element with indentation and an ISO-8859-1 encoding declaration, then
   * flushes and closes the writer; a failure while closing is only logged.
   */
  private void saveXML(Writer writer, Document xmlDoc) throws Exception
  {
    String doctypeSystem = null;
    String encoding = "ISO-8859-1";
    TransformerFactory transformerFactory = TransformerFactory.newInstance();
    Transformer transformer = transformerFactory.newTransformer();
    transformer.setOutputProperty(OutputKeys.INDENT, "yes");
    if (doctypeSystem != null)
    {
      transformer.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, doctypeSystem);
    }
    transformer.setOutputProperty(OutputKeys.ENCODING, encoding);
    DOMSource domSource = new DOMSource(xmlDoc.getDocumentElement());
    StreamResult streamResult = new StreamResult(writer);
    transformer.transform(domSource, streamResult);

    //Commit the file
    try
    {
      if (writer != null)
      {
        writer.flush();
        writer.close();
      }
    }
    catch (IOException ex)
    {
      ModuleLogger.error("writeXML(), Exception occur in saving file: " + doctypeSystem);
      ModuleLogger.error(ex.toString());
    }
  }
}
