/*
 * Loads the legend's icon mappings from XML configuration files once and keeps them in a static
 * vector that every later call returns. getLegendIconMapping first reads the shared conf/inms
 * legend file, then one legend file per directory that LiteReleaseInfoReader.getAllValidConfDirs
 * returns. readLegendConf parses one file and appends an entry for each IconMapping element to
 * that shared vector. readLegendConf therefore needs retVec to be created before it runs. A file
 * that fails to parse or read is reported on stderr and skipped.
 */
package com.fenterix.nms.lite.topouiimpl;

import com.fenterix.common.topo.model.LegendIconMapping;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Vector;

import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public class LegendConfReader
{
    private SAXBuilder saxBuilder = null;
    private Element rootElement = null;
    private Document doc = null;
    private final String legendConf = "LegendConf";
    /**
     * Shared result cache: null until the first getLegendIconMapping call, then filled by
     * readLegendConf and handed out unchanged, so files edited after the first call are not
     * reread.
     */
    private static Vector retVec = null;
    /**
     * Created eagerly at class load, so getInstance only returns this single object.
     */
    private static LegendConfReader inst = new LegendConfReader();

    private LegendConfReader()
    {
    }
    
    public static synchronized LegendConfReader getInstance()
    {
        return inst;
    }

    public Vector getLegendIconMapping() throws RemoteException
    {
        // A non-null vector is returned even when it is empty, so files missing at the first call
        // are not retried later.
        if(retVec != null)
            return retVec;
        
        retVec = new Vector();

        // Order of the result: entries from the inms file come first, then each directory's file
        // in list order; the same icon name in several files yields several entries.
        readLegendConf(LiteContext.getRootDir() + "conf/inms/" + legendConf+".xml");
        //employ conf/${EMS_ID}/LegendConf.xml
        List emsID =  LiteReleaseInfoReader.getAllValidConfDirs();
        for(int i=0;i<emsID.size();i++)
            readLegendConf(LiteContext.getRootDir() +  "conf/" + emsID.get(i) + "/" + legendConf+".xml");

        return retVec;
    }
    
    /**
     * Appends to the shared retVec rather than returning a list, so it must run only after
     * getLegendIconMapping has created that vector.
     */
    private void readLegendConf(String xmlFile)
    {   
        /* Create a non-validating SAX builder */
        saxBuilder = new SAXBuilder(true);
        saxBuilder.setValidation(false);

        try
        {
            /* Create a new JDOM document object */
            doc = saxBuilder.build(xmlFile);

            /* Get the root element of the JDOM object */
            rootElement = doc.getRootElement();

            if(rootElement != null)
            {
                List elements = rootElement.getChildren();
                int size = elements.size();

                if(elements == null && size == 0)
                    System.out.println("No elements under root");
                else

                    /* Loop through each Element in the JDOM List */
                    for(int i=0;i<elements.size(); i++)
                    {
                        Element iconMapping = (Element) elements.get(i);

                        // Only direct children of the root are examined; the name match ignores
                        // case, and other elements are skipped without a message.
                        if(iconMapping.getName().equalsIgnoreCase("IconMapping"))
                        {
                            LegendIconMapping mapping  = new LegendIconMapping();
                            // parse the attribute
                            List attributeList = iconMapping.getAttributes();

                            for(int j=0; j<attributeList.size(); j++)
                            {
                                Attribute attr = (Attribute)attributeList.get(j);

                                // Attribute names also match case-insensitively, and unknown
                                // attributes are ignored. A missing attribute leaves that field as
                                // LegendIconMapping's constructor set it.
                                if(attr.getName().equalsIgnoreCase("IconName"))
                                    mapping.setIcon_name(attr.getValue());
                                else if(attr.getName().equalsIgnoreCase("DescEN"))
                                    mapping.setDesc_en(attr.getValue());
                                else if(attr.getName().equalsIgnoreCase("DescZH"))
                                    mapping.setDesc_zh(attr.getValue());
                            }

                            // Added even if none of the three attributes matched.
                            retVec.add(mapping);
                        }
                    }
            }
        }
        catch(JDOMException jdomEx)
        {
            // The document is built before any entry is added, so a parse failure adds nothing
            // from this file; entries from files read earlier stay in retVec.
            System.err.println("JDOMException : " + jdomEx);
        }
        catch(java.io.IOException ioEx)
        {
            System.err.println("IOException : " + ioEx);
        }
    }
}
