/*
 * Loads node-type to sync-class mappings from an XML file in each valid configuration directory
 * and registers each Item's type and classname attributes with the current AlarmSyncMgr. Init
 * builds every directory path and calls LoadFile2MappingCache, which parses the file with external
 * entities and DTD loading turned off and registers items in document order. The manager instance
 * must already exist, because registration goes through AlarmSyncMgr.getInstance().
 */
package com.fenterix.nms.alertdb.sync;

import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;

import java.io.File;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/*
<?xml version="1.0" encoding="UTF-8" standalone="yes"?>
  <Root>
      <Item type="OLT" classname="com.fenterix.nms.alertdb.sync.stoh6210AlarmSync"/>
  </Root>
 *
 *
 */

public class AlarmSyncConf
{
    private static final String filename = "AlarmSyncmapping_conf.xml";
    public boolean Init()
    {
        // A missing or unreadable file in one directory is skipped and Init still returns true;
        // because register replaces existing entries, a type mapped in a later directory overrides
        // one mapped in an earlier directory.
        List allems=LiteReleaseInfoReader.getAllValidConfDirs();

        for(int i=0;i<allems.size();i++){
            LoadFile2MappingCache(LiteContext.getRootDir()+"conf"+File.separator+allems.get(i)+File.separator, filename);
        }
        return true;
    }

    /**
     * Any exception, whether a missing file, a parse error or a null manager, prints the "can not
     * find file" message and returns false; items registered before the failure stay registered.
     */
    private boolean LoadFile2MappingCache(String path, String fileName) {
        try {
            Document domData=readConfFile(new File(path, fileName));
            NodeList nodelist = domData.getElementsByTagName("Item");
            for (int i=0; i<nodelist.getLength(); i++){
                // An Item lacking one of the two attributes registers an empty string in its
                // place.
                String type=new String();
                String classname=new String();
                for (int j=0; j<nodelist.item(i).getAttributes().getLength(); j++){
                    if (nodelist.item(i).getAttributes().item(j).getNodeName().equals("type")){
                          type=nodelist.item(i).getAttributes().item(j).getNodeValue();
                    }
                    else if (nodelist.item(i).getAttributes().item(j).getNodeName().equals("classname")){
                          classname=nodelist.item(i).getAttributes().item(j).getNodeValue();
                    }
                }
                AlarmSyncMgr.getInstance().register(type,classname);
            }

            return true;

        } catch (Exception e) {
            System.err.println("can not find file:" + path+ fileName);
            return false;
        }
    }

    private Document readConfFile(File file) throws Exception{
        Document doc;
        try {
            DocumentBuilderFactory dbf =
            DocumentBuilderFactory.newInstance();
            // do not resolve external entities or external DTDs
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            dbf.setExpandEntityReferences(false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            doc = db.parse(file);
        } catch (Exception ex) {
            throw ex;
        }
        return doc;
    }
}
