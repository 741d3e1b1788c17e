/*
 * Reads attribute values out of an XML file kept under the users directory, picking elements by a
 * slash-separated path of element names. Each public method splits the file path and the element
 * path on "/", builds the file location from FMConstant.usersDir, and loads the root through a new
 * XMLDataReader. It then walks the children level by level, comparing element names against the
 * path. getAttribute and getAttributes return the first match in document order, while
 * getAttributesArray collects several. No state is kept between calls, and failures are logged
 * through NmsLog and returned as "" or null rather than thrown.
 */
package com.fenterix.ems.common.util;

import com.fenterix.ems.fm.FMConstant;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Only static helpers with no fields, so callers need no instance and calls do not affect one
 * another.
 */
public class XmlApi  
{
 
  /**
   * Returns one attribute value, where sAttributePath lists element names from the root down and
   * ends with the attribute name. For example, "root/server/port" checks that the root is named
   * root, finds a child named server and returns its port attribute. At most six element names
   * plus the attribute are supported. Any other outcome gives "".
   */
  public static String getAttribute(String sFilePath,String sAttributePath)
  {
    String sReturn = "";
    StringTokenizer st = null;
    int i, j;
    try
    {
      // StringTokenizer skips empty tokens, so a leading, trailing or doubled "/" in either path
      // changes nothing: "/conf//a.xml" yields the tokens conf and a.xml.
      st = new StringTokenizer(sFilePath,"/");
      String[] asFilePath = new String[st.countTokens()];
      j = 0;
      while( st.hasMoreTokens() )
      { 
        asFilePath[j] = st.nextToken();
        j++;
      }      
      st = new StringTokenizer(sAttributePath,"/");
      String[] asAttributePath = new String[st.countTokens()];
      j = 0;
      while( st.hasMoreTokens() )
      {
        asAttributePath[j] = st.nextToken();
        j++;
      }      
      
         
      // No separator is put between usersDir and the first token; later tokens are joined with
      // File.separator. For example, "conf/a.xml" becomes usersDir + "conf" + separator + "a.xml".
      // An empty file path throws ArrayIndexOutOfBoundsException here, which the catch below turns
      // into "".
      String sFileUrl = FMConstant.usersDir + asFilePath[0];
      for( i = 1; i < asFilePath.length; i++ )
        sFileUrl = sFileUrl + File.separator + asFilePath[i];
      XMLDataReader reader = new XMLDataReader(sFileUrl,false);
      XMLNode rootNode     = reader.getRootNode();
      String rootNodeName  = rootNode.getNodeName();
      // The first path token has to name the root element itself; if it does not, the method falls
      // through and returns "".
      if( asAttributePath[0].equals(rootNodeName) )
      {  //Found Node ' rootNodeName'
        // A length of two means the attribute belongs to the root. A single-token path skips this
        // and fails on asAttributePath[1] once the root has a child, which ends in the catch.
        if( asAttributePath.length == 2 )
        {      
          sReturn = rootNode.getAttribute(asAttributePath[1]).toString();  
          return sReturn;
        }
        // Each level scans every child, not just the first one with a matching name. If a matching
        // branch holds no deeper match, the loop goes on to the next sibling with the same name,
        // so the search backtracks depth-first.
        Enumeration children = rootNode.children();
        while (children.hasMoreElements())
        {
          XMLNode node = (XMLNode) children.nextElement();
          String nodeName = node.getNodeName();
          if(asAttributePath[1].equals(nodeName))
          {  //Found Node ' nodeName'
            if( asAttributePath.length == 3 )
            {      
              sReturn = node.getAttribute(asAttributePath[2]).toString();  
              return sReturn;
            }
            Enumeration children2 = node.children();
            while (children2.hasMoreElements())
            {
              XMLNode node2 = (XMLNode) children2.nextElement();
              String nodeName2 = node2.getNodeName();
              if(asAttributePath[2].equals(nodeName2))
              {  //Found Node ' nodeName2'
                if( asAttributePath.length == 4 )
                {      
                  sReturn = node2.getAttribute(asAttributePath[3]).toString();  
                  return sReturn;
                }          
                Enumeration children3 = node2.children();
                while (children3.hasMoreElements())
                {
                  XMLNode node3 = (XMLNode) children3.nextElement();
                  String nodeName3 = node3.getNodeName();
                  if(asAttributePath[3].equals(nodeName3))
                  {  //Found Node ' nodeName3' 
                    if( asAttributePath.length == 5 )
                    {      
                      sReturn = node3.getAttribute(asAttributePath[4]).toString();  
                      return sReturn;
                    }           
                    Enumeration children4 = node3.children();
                    while (children4.hasMoreElements())
                    {
                      XMLNode node4 = (XMLNode) children4.nextElement();
                      String nodeName4 = node4.getNodeName();
                      if(asAttributePath[4].equals(nodeName4))
                      {  //Found Node ' nodeName4'               
                        if( asAttributePath.length == 6 )
                        {      
                          sReturn = node4.getAttribute(asAttributePath[5]).toString();  
                          return sReturn;
                        }          
                        Enumeration children5 = node4.children();
                        while (children5.hasMoreElements())
                        {
                          XMLNode node5 = (XMLNode) children5.nextElement();
                          String nodeName5 = node5.getNodeName();
                          // The deepest level handled. A path of eight or more tokens never
                          // satisfies the length test, so the search finds nothing and returns "".
                          if( (asAttributePath[5].equals(nodeName5)) &&
                            (asAttributePath.length == 7) )   
                          {
                            sReturn = node5.getAttribute(asAttributePath[6]).toString();  
                            return sReturn;
                          }          
                        } //Enumeration children5  
                      // Resetting to "" after an exhausted branch keeps the result empty while the
                      // scan moves on to later siblings.
                      sReturn = "";
                      } // if(asAttributePath[4].equals(nodeName4))
                    } //Enumeration children4
                  sReturn = "";
                  } // if(asAttributePath[3].equals(nodeName3))
                } //Enumeration children3
              sReturn = "";
              } // if(asAttributePath[2].equals(nodeName2))
            } //Enumeration children2
          sReturn = "";
          } // if(asAttributePath[1].equals(nodeName))
        } //Enumeration children
      } // if( asAttributePath[0].equals(rootNodeName) )
    }  
    catch( Exception e )  
    { 
      // Any Exception ends up here, including an index past the end of a too-short path or a
      // failure while loading or reading the file. The logging is wrapped again so that a failing
      // log call still leaves the method returning "".
      try
      {
        NmsLog.error("XmlApi->getAttribute()--XML Node does not exist:");       
        NmsLog.error("    [" + sFilePath + "] - [" + sAttributePath + "]");
        sReturn = "";
      }        
      catch( Exception e2 )
      { 
      }       
    }  
    catch( Throwable e )
    { 
        // Errors that are not Exceptions are swallowed without logging, and the caller still gets
        // "".
        sReturn = "";
    }       
    // Reached only when no level returned a value, so the result is "" in every such case.
    return sReturn;
  }

  /**
   * Returns the whole attribute table of the element named by sNodePath, which lists element names
   * from the root down with no attribute at the end, so "root" gives the root's own table. It
   * follows the same first-match, backtracking walk as getAttribute, for up to six names, and
   * returns null when nothing matches or anything fails.
   */
  public static Hashtable getAttributes(String sFilePath,String sNodePath)
  {
    Hashtable hReturn = null;
    StringTokenizer st = null;
    int i, j;
    try
    {
      st = new StringTokenizer(sFilePath,"/");
      String[] asFilePath = new String[st.countTokens()];
      j = 0;
      while( st.hasMoreTokens() )
      {
        asFilePath[j] = st.nextToken();
        j++;
      }      
      // The node path is split into element names only, so its length is one less than an
      // equivalent getAttribute path.
      st = new StringTokenizer(sNodePath,"/");
      String[] asNodePath = new String[st.countTokens()];
      j = 0;
      while( st.hasMoreTokens() )
      {
        asNodePath[j] = st.nextToken();
        j++;
      }      
        
      String sFileUrl = FMConstant.usersDir + asFilePath[0];
      for( i = 1; i < asFilePath.length; i++ )
        sFileUrl = sFileUrl + File.separator + asFilePath[i];
        
      XMLDataReader reader = new XMLDataReader(sFileUrl,false);
      XMLNode rootNode     = reader.getRootNode();
      String rootNodeName  = rootNode.getNodeName();
      // A root name that does not match leaves hReturn null, and null is returned.
      if( asNodePath[0].equals(rootNodeName) )
      {  //Found Node ' rootNodeName'
        if( asNodePath.length == 1 )
        {      
          hReturn = rootNode.getAttributeList();  
          return hReturn;
        }
        Enumeration children = rootNode.children();
        while (children.hasMoreElements())
        {
          XMLNode node = (XMLNode) children.nextElement();
          String nodeName = node.getNodeName();
          if(asNodePath[1].equals(nodeName))
          {  //Found Node ' nodeName'
            if( asNodePath.length == 2 )
            {      
              hReturn = node.getAttributeList();  
              return hReturn;
            }
            Enumeration children2 = node.children();
            while (children2.hasMoreElements())
            {
              XMLNode node2 = (XMLNode) children2.nextElement();
              String nodeName2 = node2.getNodeName();
              if(asNodePath[2].equals(nodeName2))
              {  //Found Node ' nodeName2'
                if( asNodePath.length == 3 )
                {      
                  hReturn = node2.getAttributeList();  
                  return hReturn;
                }          
                Enumeration children3 = node2.children();
                while (children3.hasMoreElements())
                {
                  XMLNode node3 = (XMLNode) children3.nextElement();
                  String nodeName3 = node3.getNodeName();
                  if(asNodePath[3].equals(nodeName3))
                  {  //Found Node ' nodeName3' 
                    if( asNodePath.length == 4 )
                    {      
                      hReturn = node3.getAttributeList();  
                      return hReturn;
                    }           
                    Enumeration children4 = node3.children();
                    while (children4.hasMoreElements())
                    {
                      XMLNode node4 = (XMLNode) children4.nextElement();
                      String nodeName4 = node4.getNodeName();
                      if(asNodePath[4].equals(nodeName4))
                      {  //Found Node ' nodeName4'
                        if( asNodePath.length == 5 )
                        {      
                          hReturn = node4.getAttributeList();  
                          return hReturn;
                        }          
                        Enumeration children5 = node4.children();
                        while (children5.hasMoreElements())
                        {
                          XMLNode node5 = (XMLNode) children5.nextElement();
                          String nodeName5 = node5.getNodeName();
                          // A sixth name is matched only when the path has exactly six names.
                          // Longer paths never match and yield null.
                          if( (asNodePath[5].equals(nodeName5)) &&
                            (asNodePath.length == 6) )   
                          {
                            hReturn = node5.getAttributeList();
                            return hReturn;
                          }          
                        } //Enumeration children5  
                      // Clearing the result after an exhausted branch lets the scan continue among
                      // later siblings without carrying a stale table.
                      hReturn = null;   // no Node found          
                      } // if(asNodePath[4].equals(nodeName4))
                    } //Enumeration children4
                  hReturn = null;   // no Node found          
                  } // if(asNodePath[3].equals(nodeName3))
                } //Enumeration children3
              hReturn = null;   // no Node found          
              } // if(asNodePath[2].equals(nodeName2))
            } //Enumeration children2
            hReturn = null;   // no Node found          
          } // if(asNodePath[1].equals(nodeName))
        } //Enumeration children
      } //if( asNodePath[0].equals(rootNodeName) )
    }  
    catch( Exception e )  
    { 
      // Bad paths, file trouble and reader failures all give null after the path pair is logged; a
      // failure in logging itself is ignored.
      try
      {
        NmsLog.error("XmlApi->getAttributes()--XML Node does not exist:");       
        NmsLog.error("    [" + sFilePath + "] - [" + sNodePath + "]");
        hReturn = null;
      }        
      catch( Exception e2 )
      { 
      }       
    }  
    catch( Throwable e )
    { 
        hReturn = null;
    }       
    // Null means not found or failed; callers have to check for it before using the table.
    return hReturn;
  }

  /**
   * Collects the attribute tables of several elements that share the path sNodePath and returns
   * them as an array in document order, or null when none are found.
   */
  public static Hashtable[] getAttributesArray(String sFilePath,String sNodePath)
  {
    Hashtable hReturn;
    // Gathers the matched tables until they are copied into the returned array at the end.
    Vector vReturn = new Vector();
    // Set when a branch or the whole search ends empty. At the end it decides between returning
    // null and returning the array.
    boolean bFail = false;
    StringTokenizer st = null;
    int i, j;
    try
    {
      st = new StringTokenizer(sFilePath,"/");
      String[] asFilePath = new String[st.countTokens()];
      j = 0;
      while( st.hasMoreTokens() )
      {
        asFilePath[j] = st.nextToken();
        j++;
      }      
      st = new StringTokenizer(sNodePath,"/");
      String[] asNodePath = new String[st.countTokens()];
      j = 0;
      while( st.hasMoreTokens() )
      {
        asNodePath[j] = st.nextToken();
        j++;
      }      
      

      // These loops have empty bodies and change nothing but i, which is reset before its next
      // use.
      for(i = 0; i < asFilePath.length; i++)
        ;
      for(i = 0; i < asNodePath.length; i++)
        ;

      String sFileUrl = FMConstant.usersDir + asFilePath[0];
      for( i = 1; i < asFilePath.length; i++ )
        sFileUrl = sFileUrl + File.separator + asFilePath[i];
        
      XMLDataReader reader = new XMLDataReader(sFileUrl,false);
      XMLNode rootNode     = reader.getRootNode();
      String rootNodeName  = rootNode.getNodeName();
      // A root name that does not match the first token sets bFail through the else branch, and
      // null is returned.
      if( asNodePath[0].equals(rootNodeName) )
      {  //Found Node ' rootNodeName'
        // A one-name path always yields an array holding the root's table alone.
        if( asNodePath.length == 1 )
        {      
          hReturn = rootNode.getAttributeList();  
          vReturn.addElement(hReturn);
        }
        else
        {
          Enumeration children = rootNode.children();
          // once any match has been collected, the whole search stops
          search:
          while (children.hasMoreElements())
          {
            XMLNode node = (XMLNode) children.nextElement();
            String nodeName = node.getNodeName();
            if(asNodePath[1].equals(nodeName))
            {  //Found Node ' nodeName'
              // When the path ends at this level, every sibling with the matching name is added.
              // The continue resumes the scan of those siblings instead of returning, so a path
              // "root/item" returns one table per item child of the root.
              if( asNodePath.length == 2 )
              {      
                hReturn = node.getAttributeList();  
                vReturn.addElement(hReturn);
                continue;
              }
              Enumeration children2 = node.children();
              while (children2.hasMoreElements())
              {
                XMLNode node2 = (XMLNode) children2.nextElement();
                String nodeName2 = node2.getNodeName();
                if(asNodePath[2].equals(nodeName2))
                {  //Found Node ' nodeName2'
                  if( asNodePath.length == 3 )
                  {      
                    hReturn = node2.getAttributeList();  
                    vReturn.addElement(hReturn);
                    // This continue resumes only the scan of node2's siblings. After that scan,
                    // the check below stops the whole search if anything was added, so only items
                    // under the first parent with any matches are collected. For example, two
                    // group elements each holding two item elements give two tables for
                    // "root/group/item", not four.
                    continue;
                  }          
                  Enumeration children3 = node2.children();
                  while (children3.hasMoreElements())
                  {
                    XMLNode node3 = (XMLNode) children3.nextElement();
                    String nodeName3 = node3.getNodeName();
                    if(asNodePath[3].equals(nodeName3))
                    {  //Found Node ' nodeName3' 
                      if( asNodePath.length == 4 )
                      {      
                        hReturn = node3.getAttributeList();  
                      vReturn.addElement(hReturn);
                        continue;
                      }           
                      Enumeration children4 = node3.children();
                      while (children4.hasMoreElements())
                      {
                        XMLNode node4 = (XMLNode) children4.nextElement();
                        String nodeName4 = node4.getNodeName();
                        if(asNodePath[4].equals(nodeName4))
                        {  //Found Node ' nodeName4'
                          if( asNodePath.length == 5 )
                          {      
                            hReturn = node4.getAttributeList();  
                             vReturn.addElement(hReturn);
                          continue;
                         }          
                          Enumeration children5 = node4.children();
                          while (children5.hasMoreElements())
                          {
                            XMLNode node5 = (XMLNode) children5.nextElement();
                            String nodeName5 = node5.getNodeName();
                            // At the deepest level every matching child is added directly, without
                            // a continue, because this is already the innermost loop.
                            if( (asNodePath[5].equals(nodeName5)) &&
                              (asNodePath.length == 6) )   
                                vReturn.addElement(node5.getAttributeList());
                          } //Enumeration children5  
                          // An empty result after a branch marks a failure but lets the scan go on
                          // to later siblings; a non-empty result jumps out of the labelled outer
                          // loop.
                          if (vReturn.size() == 0)
                            bFail = true; 
                          else break search;
                        } // if(asNodePath[4].equals(nodeName4))                
                      } //Enumeration children4
                      if (vReturn.size() == 0)
                        bFail = true; 
                      else break search;
                    } // if(asNodePath[3].equals(nodeName3))
                  } //Enumeration children3
                  if (vReturn.size() == 0)
                    bFail = true;
                  else break search;
                } // if(asNodePath[2].equals(nodeName2))
              } //Enumeration children2
              if (vReturn.size() == 0)
                bFail = true;
              else break search;
            } // if(asNodePath[1].equals(nodeName))
          } //Enumeration children
          // Recomputed after the outer loop, so a bFail set by an earlier empty branch is cleared
          // once a later branch has found matches.
          bFail = (vReturn.size() == 0); // no Node found          
        } // else
      } //if( asNodePath[0].equals(rootNodeName) )
      else bFail = true;
    }  
    catch( Exception e )  
    { 
      try
      {
        NmsLog.error("XmlApi->getAttributesArray()--XML Node does not exist:");       
        NmsLog.error("    [" + sFilePath + "] - [" + sNodePath + "]");
        // Any Exception forces null, even if some tables were already collected before it
        // happened.
        bFail = true;
      }        
      catch( Exception e2 )
      { 
      }       
    }  
    catch( Throwable e )
    { 
        // For errors that are not Exceptions, the outcome depends on bFail at the moment of
        // failure. This can be null, or the tables gathered so far.
        if (bFail) return null;
        else
        {
           Hashtable[] hashArray = new Hashtable[vReturn.size()];
           for(i=0; i<vReturn.size(); i++)
            hashArray[i] = (Hashtable)vReturn.elementAt(i);
           return hashArray;
        }
    }          
    if (bFail) return null;
    else
    {
      // The Vector is copied into a typed array in the order the matches were found during the
      // walk.
      Hashtable[] hashArray = new Hashtable[vReturn.size()];
      for(i=0; i<vReturn.size(); i++)
        hashArray[i] = (Hashtable)vReturn.elementAt(i);
      return hashArray;
    }
  }


}
