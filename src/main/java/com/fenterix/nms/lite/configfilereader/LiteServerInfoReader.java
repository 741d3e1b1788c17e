/*
 * Loads server settings from conf/LiteServerInfo.xml under the root directory into LiteContext and
 * BEFEContext, and can write the LiteContext values back into that file. loadConfiguration parses
 * the XML with JDOM once. Each setting sits in its own try block, so a bad number for one setting
 * is printed and the rest still load. saveConfiguration does not use XML: it reads the file as
 * text lines and replaces each line holding one of seven known start tags with a rebuilt element
 * carrying the current LiteContext value.
 */
package com.fenterix.nms.lite.configfilereader;

import com.fenterix.nms.befe.BEFEContext;
import com.fenterix.nms.lite.LiteContext;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public class LiteServerInfoReader
{
    /**
     * Joined to LiteContext.getRootDir() by plain string concatenation, so the root directory
     * string must end with a separator for the path to resolve.
     */
    private static String configFileName = "conf/LiteServerInfo.xml";

    /**
     * Set true only at the end of a complete pass; once set, later loadConfiguration calls return
     * at once and the file is not read again by this class.
     */
    private static boolean bLoad = false;
    
    /**
     * Synchronized on the class, so two threads cannot both pass the bLoad check and load the
     * settings twice.
     */
    public static synchronized void loadConfiguration() throws IOException, JDOMException
    {
        if ( bLoad )
        {
            return;
        }

        try
        {
            // false turns off DTD validation, so the file only needs to be well-formed XML.
            SAXBuilder saxBuilder = new SAXBuilder(false);
            Document doc = null;

            File confFile = new File(LiteContext.getRootDir() + LiteServerInfoReader.configFileName);
            // toURL turns the File into a file: URL whose stream gives the bytes; a missing file
            // raises an IOException here, which is printed and rethrown below and leaves bLoad
            // false, so a later call tries again.
            InputStream in = confFile.toURL().openStream();
            doc = saxBuilder.build(in);
            
            Element root = doc.getRootElement();

            try
            {
                // Each numeric setting comes from a value attribute, e.g. <publicdbpoolsize
                // value="10" /> gives 10; a value such as "ten" throws NumberFormatException,
                // which is printed and leaves the earlier LiteContext value in place.
                Element element = root.getChild("publicdbpoolsize");
                String value = element.getAttributeValue("value");
                
                int intValue = Integer.parseInt(value); 
                LiteContext.setnPublicDBPoolSize(intValue);
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
            }
            
            try
            {
                Element element = root.getChild("transactiondbpoolsize");
                String value = element.getAttributeValue("value");
                
                int intValue = Integer.parseInt(value);
                LiteContext.setnTransactionDBPoolSize(intValue);
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
            }
        
            try
            {
            	Element element = root.getChild("poolmaintanceinterval");
                String value = element.getAttributeValue("value");
                
                int intValue = Integer.parseInt(value);
                LiteContext.setnPoolmaintanceinterval(intValue);
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
            }
            
            try
            {
            	Element element = root.getChild("servershutdowninterval");
                String value = element.getAttributeValue("value");
                
                int intValue = Integer.parseInt(value);
                LiteContext.setnShutdownInterval(intValue);
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
            }
            
            try
            {
            	Element element = root.getChild("consoleExitOption");
                String value = element.getAttributeValue("value");
                
                // Stored as the raw attribute string; unlike the settings around it, no number
                // conversion is done.
                LiteContext.setConsoleExitOption(value);
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
            }
            
            try
            {
                Element element = root.getChild("rmiport");
                String value = element.getAttributeValue("value");
                
                int intValue = Integer.parseInt(value);
                LiteContext.setRmiPort(intValue);
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
            }
            
            try
            {
                Element element = root.getChild("httpport");
                String value = element.getAttributeValue("value");
                
                int intValue = Integer.parseInt(value);
                LiteContext.setHttpPort(intValue);
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
            }
            
            try
            {
                Element failoverEle = root.getChild("NeedFailover");
                // Only the text true, in any letter case, turns failover on; any other value, such
                // as yes, turns it off.
                if(failoverEle.getAttributeValue("value").equalsIgnoreCase("true"))
                {
                    BEFEContext.setNeedFailover(true);
                }
                else
                {
                    BEFEContext.setNeedFailover(false);
                }
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
            }
            
            try
            {
                // The PRIMARY block is optional: when absent, the primary host and heartbeat port
                // in BEFEContext are left unchanged. When present, Host is stored trimmed and
                // HeartbeatPort is parsed as an int; the host is set before the port is parsed, so
                // a bad port still leaves the new host stored.
                Element primaryEle = root.getChild("PRIMARY");
                if (primaryEle != null)
                {
                    BEFEContext.setPrimaryBEHost(primaryEle.getChild("Host")
                        .getTextTrim());
                    BEFEContext.setPrimaryBEHeartbeatPort(Integer.parseInt(primaryEle
                        .getChild("HeartbeatPort").getTextTrim()));
                }
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
            }

            try
            {
                // Works like the PRIMARY block for the standby back end: optional, host set first,
                // then the port parsed.
                Element standbyEle = root.getChild("STANDBY");
                if (standbyEle != null)
                {
                    BEFEContext.setStandbyBEHost(standbyEle.getChild("Host")
                        .getTextTrim());
                    BEFEContext.setStandbyBEHeartbeatPort(Integer.parseInt(standbyEle
                        .getChild("HeartbeatPort").getTextTrim()));
                }
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
            }

            try
            {
                // The FE block carries only a heartbeat port for the front end.
                Element feEle = root.getChild("FE");
                if (feEle != null)
                {
                    BEFEContext.setFeHeartbeatPort(Integer.parseInt(feEle
                        .getChild("HeartbeatPort").getTextTrim()));
                }
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
            }

            bLoad = true;
        }
        catch (IOException e)
        {
            // IO and parse errors are printed and then passed on to the caller, with bLoad still
            // false.
            e.printStackTrace();
            throw e;
        }
        catch (JDOMException e)
        {
            e.printStackTrace();
            throw e;
        }
    }
    
    /**
     * Writes the current LiteContext values back into the config file and keeps every other line,
     * such as the failover and host blocks, as it was read.
     */
    public static void saveConfiguration(){
        ArrayList templateContent;
        // The whole file is read before FileWriter truncates it. Reversing this order would read
        // back an empty file. If reading fails, the file is left untouched.
        templateContent = readfile(LiteContext.getRootDir() + configFileName);
        if (templateContent == null)
        {
            return;
        }
        FileWriter out = null;
        try
        {
        	File outputFile = new File(LiteContext.getRootDir() + configFileName);  

        	out = new FileWriter(outputFile);

            // Lines come back trimmed from readfile, so the rewritten file loses its indentation,
            // and each line is ended with a newline.
            for (int i = 0; i < templateContent.size(); i++)
            {
                String oneLine = (String) templateContent.get(i);
                
                int k = -1;
                
                // A match anywhere in the line replaces the whole line, so anything else on it,
                // such as a comment or a second element, is dropped. Example: with 1099 as the RMI
                // port in LiteContext, <rmiport value="2000"/> becomes <rmiport value="1099" />.
                // The checks run in sequence on the line as already replaced, and no rebuilt line
                // holds another tag, so at most one replacement applies per line.
                k = oneLine.indexOf("<rmiport");

                if (k != -1)
                {
                    oneLine = "<rmiport value=\"" + LiteContext.getRmiPort() + "\" />";
                }

                k = oneLine.indexOf("<httpport");

                if (k != -1)
                {
                    oneLine = "<httpport value=\"" + LiteContext.getHttpPort() + "\" />";
                }
                
                k = oneLine.indexOf("<publicdbpoolsize");

                if (k != -1)
                {
                    oneLine = "<publicdbpoolsize value=\"" + LiteContext.getnPublicDBPoolSize() + "\" />";
                }
                
                k = oneLine.indexOf("<transactiondbpoolsize");

                if (k != -1)
                {
                    oneLine = "<transactiondbpoolsize value=\"" + LiteContext.getnTransactionDBPoolSize() + "\" />";
                }
                
                k = oneLine.indexOf("<poolmaintanceinterval");

                if (k != -1)
                {
                    oneLine = "<poolmaintanceinterval value=\"" + LiteContext.getnPoolmaintanceinterval() + "\" />";
                }
                
                k = oneLine.indexOf("<servershutdowninterval");

                if (k != -1)
                {
                    oneLine = "<servershutdowninterval value=\"" + LiteContext.getnShutdownInterval() + "\" />";
                }
               
                k = oneLine.indexOf("<consoleExitOption");

                if (k != -1)
                {
                    oneLine = "<consoleExitOption value=\"" + LiteContext.getConsoleExitOption() + "\" />";
                }
                
                oneLine = oneLine + "\n";
                
                out.write(oneLine);
            }
            
            // Closing flushes the buffered text; the file was already emptied when the FileWriter
            // opened it.
            out.close();
        }

        catch (IOException e)
        {
            // On a write error the writer is closed to release the file, which may then hold only
            // the lines written so far.
            try
            {
                if (out != null)
                {
                    out.close();
                }
            }
            catch (IOException e1)
            {
                e1.printStackTrace();
            }

            e.printStackTrace();
        }
    }

    /**
     * Returns trimmed lines. A missing or unreadable file yields null.
     */
    private static ArrayList readfile(String filename){
        ArrayList templateContent = new ArrayList();
        FileReader readin = null;
        try
        {
            File inputFile = new File(filename);  
            readin = new FileReader(inputFile);

            BufferedReader myBuffer = new BufferedReader(readin);

            String oneline = "";

            // readLine strips the line terminator and trim removes surrounding whitespace; blank
            // lines become empty strings but are still kept, so the line count is unchanged.
            while ( (oneline = myBuffer.readLine()) != null)
            {
                oneline = oneline.trim();
                templateContent.add(oneline);
            }
            myBuffer.close();
            readin.close();
        } catch (Exception ee)
        {
            // Any failure closes the reader if it was opened, and no partial list is returned.
            ee.printStackTrace();
            try {
				if (readin != null) {
					readin.close();
				}
            } catch (IOException e) {
				e.printStackTrace();
			}
            return null;
        }

        return templateContent;
    }
    
}
