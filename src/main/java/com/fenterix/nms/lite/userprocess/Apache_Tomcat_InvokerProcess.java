/*
 * Generates Tomcat's conf/server.xml from a template and then starts Tomcat in-process on a
 * background thread. callMain does nothing if the CATALINA_HOME system property is already set.
 * Otherwise it sets the shared TomcatHome field, then modifyTomcat_Server_XML reads the template
 * through readfile, substitutes placeholders line by line with replaceall, and writes server.xml.
 * Only after that does it start TomcatInvoker, which points catalina.home and catalina.base at the
 * same directory and calls Tomcat's Bootstrap. isInitialized always returns false and shutDown
 * does nothing.
 */
package com.fenterix.nms.lite.userprocess;

import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.catalina.startup.Bootstrap;

public class Apache_Tomcat_InvokerProcess implements RunProcessInterface 
{
    /**
     * Stays empty until callMain sets it, and the server.xml paths are built from it, so it must
     * be set before the template is processed.
     */
    private String TomcatHome = "";
    public void callMain(String[] args)
    {  
      //nothing to do when CATALINA_HOME is already set
      if (null != System.getProperty("CATALINA_HOME")) 
      {
          return; 
      }       
      // The root directory is joined directly to "tomcat", so it is expected to end with a
      // separator. The LITE_ROOT_DIR substitution below drops that last character.
      TomcatHome = LiteContext.getRootDir() + "tomcat";          
      //Modify server.xml
      modifyTomcat_Server_XML();
      //Invoke tomcat
      new Thread(new TomcatInvoker(TomcatHome),"Tomcat Launcher").start();
      //Print "OK"
      System.out.println("tomcat start ... OK.");         
    }
       
    public boolean isInitialized()
    {
     return false;
    }
    public void shutDown()
    {
    } 


    class TomcatInvoker implements Runnable {
      String catalina_home = "";
      public TomcatInvoker(String catalina_home) {
          this.catalina_home = catalina_home;
      }

      public void run() {
          // These are JVM-wide system properties, set on the launcher thread just before Bootstrap
          // runs. Home and base use one directory, so configuration and installation share a tree.
          System.setProperty("catalina.home", catalina_home);
          System.setProperty("catalina.base", catalina_home);
          try 
          {
              Bootstrap BM = new Bootstrap();
              BM.main(new String[]{ "-nonaming", "start" });
          } catch (Exception ex) 
          { 
              // Startup failures are only printed, and callMain has already reported OK by this
              // point.
              ex.printStackTrace();
          }          
      }    
    } 
    
  /**
   * Returns the file's lines with leading and trailing whitespace trimmed. On any exception it
   * closes the reader and returns the lines collected so far, which may be none.
   */
  private ArrayList readfile(String filename)
  {
    ArrayList templateContent = new ArrayList();
    FileReader   readin = null;    
    try
    {
      File            inputFile = new File(filename);
      readin = new FileReader(inputFile);
      BufferedReader  myBuffer = new BufferedReader(readin);
      String          oneline = "";      
      while ((oneline = myBuffer.readLine()) != null)
      {
          oneline = oneline.trim();
          templateContent.add(oneline);
      }   
      myBuffer.close();
      readin.close();      
    } catch (Exception ex)
    {
        try
        {
            if (null != readin){ readin.close(); } 
        } catch (IOException e)
        {
            e.printStackTrace();
        }            
    }
    
    return templateContent;
    
  }
  
  private void modifyTomcat_Server_XML()
  {
      String  tomcat_server_xml_tempatefilename = TomcatHome + "/conf/server.xml-template";
      String  tomcat_server_xmlfilename         = TomcatHome + "/conf/server.xml";
      ArrayList templateContent = readfile(tomcat_server_xml_tempatefilename);
      FileWriter  out = null;
      try
      {
          File outputFile = new File(tomcat_server_xmlfilename);
          out = new FileWriter(outputFile);  
          String oneLine = "";
          for (int i = 0; i < templateContent.size(); i ++)
          {
              oneLine  = (String)templateContent.get(i);
              // For example, an encoding attribute of ISO-8859-1 becomes GB2312, but only when the
              // server country is "CN".
              if (oneLine.lastIndexOf("ISO-8859-1")!=-1 && "CN".equals(LiteReleaseInfoReader.getServerCountry())) 
              {        
                  oneLine = replaceall(oneLine,"ISO-8859-1","GB2312");
              }              
              if (oneLine.lastIndexOf("TOMCAT_ROOT_DIR")!=-1) 
              {        
                  oneLine = replaceall(oneLine,"TOMCAT_ROOT_DIR",TomcatHome);
              }              
              if (oneLine.lastIndexOf("LITE_ROOT_DIR")!=-1) 
              {        
                  // Passes the root directory without its final character. For example,
                  // "/opt/lite/" becomes "/opt/lite".
                  oneLine = replaceall(oneLine,"LITE_ROOT_DIR",LiteContext.getRootDir().substring(0,LiteContext.getRootDir().length() - 1));
              }
              if (oneLine.lastIndexOf("HTTPPORT")!=-1) 
              {        
                  oneLine = replaceall(oneLine,"HTTPPORT",String.valueOf(LiteContext.getHttpPort()));
              }
              if (oneLine.lastIndexOf("HTTPHOSTIP")!=-1) 
              {        
                  oneLine = replaceall(oneLine,"HTTPHOSTIP",LiteContext.getServerHost());
              }              
              // Lines are always joined with "\n", whatever the platform separator.
              oneLine+="\n";
              out.write(oneLine);
          }          
          out.close();
      } catch (IOException e)
      {
          try
          {
              if (null != out) out.close();
          } catch (IOException e1)
          {
              e1.printStackTrace();
          }
          e.printStackTrace();
      }
  }  
  /**
   * Replaces the first remaining occurrence and then rescans from the start of the whole string
   * until the key is gone. For example, ("HTTPPORT:HTTPPORT", "HTTPPORT", "8080") gives
   * "8080:HTTPPORT" and then "8080:8080".
   */
  private static String replaceall(String ori, String key, String value)
  {
     String myRet = "";
     String current = ori;
     String myBefore = "";
     String myLater  = "";
     while (current.indexOf(key) != -1)
     {
        int index = current.indexOf(key);
        myBefore = current.substring(0,index);
        myLater  = myBefore + value;
        myLater  = myLater + current.substring(index+key.length());
        current  = myLater;
     }
     myRet = current;      
     return myRet;
  }  
  
}
