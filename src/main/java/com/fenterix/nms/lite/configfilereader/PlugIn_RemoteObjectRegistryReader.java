/*
 * Gathers remote object entries (RMI name, implementation class, init argument string) from
 * PlugIn_RemoteObjectRegistry.xml in the root conf directory and in each valid EMS directory. The
 * first call to getAllRemoteObjectData reads all these files into one static table keyed by RMI
 * name; later calls return the same table without reading again.
 */
package com.fenterix.nms.lite.configfilereader;

import com.fenterix.nms.lite.LiteContext;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

public class PlugIn_RemoteObjectRegistryReader {

    /**
     * Plain holder with public fields for one RemoteObject element.
     */
    public static class UserRemoteObjectInfo{
        public String rmiName;
        public String implClassName;
        public String initArgs;
        public UserRemoteObjectInfo(String rmiName, String implClassName, String initArgs){
            this.rmiName = rmiName;
            this.implClassName = implClassName;
            this.initArgs = initArgs;
        }
    }

    public static Hashtable getAllRemoteObjectData(){
        loadConfiguration();
        // The shared table itself is returned, not a copy.
        return configData;
    }

    private static String CONFIG_FILE_NAME = "PlugIn_RemoteObjectRegistry.xml";
    private static Hashtable configData = new Hashtable(20) { //Hashtable<String, UserRemoteObjectInfo>; keys() in the files' order, the order the objects are created in
        private final List order = new LinkedList();
        // A key joins the order list only on its first put, so a later file with the same RMI name
        // replaces the value but keeps its original place; only keys() follows this order, while
        // elements() and keySet() keep Hashtable's own order.
        public synchronized Object put(Object key, Object value) { if (!containsKey(key)) order.add(key); return super.put(key, value); }
        // Enumerates a copy of the order list, so puts made during iteration do not disturb it.
        public synchronized java.util.Enumeration keys() { return java.util.Collections.enumeration(new LinkedList(order)); }
    };

    private static boolean bLoad = false;

    private static synchronized void loadConfiguration()
    {
        // Synchronized, so concurrent first calls read the files only once.
        if (bLoad) return;
        List/**of string.file full path*/ files = new LinkedList();
        List/**of string.directory name*/ emsIDs = LiteReleaseInfoReader.getAllValidConfDirs();
        // The root conf file comes first and then one per EMS directory, so an EMS entry with a
        // name already used replaces the root one.
        files.add(LiteContext.getRootDir() + "conf"+File.separator+CONFIG_FILE_NAME);
        for (Iterator iter=emsIDs.iterator();iter.hasNext();){
            String emsName = (String)iter.next();
            files.add(LiteContext.getRootDir() + "conf"+File.separator+emsName+File.separator+CONFIG_FILE_NAME);
        }
        for (Iterator iter=files.iterator(); iter.hasNext(); ){
            String file = (String)iter.next();
            try{
                readconffigfile(file);
            }
            catch(Exception ex){
                ex.printStackTrace();
            }
        }
        // Set even if every file failed, so failed files are not retried.
        bLoad = true;
    }


    private static void readconffigfile(String filename) throws Exception
    {
        try{
            SAXBuilder saxBuilder = new SAXBuilder(false);
            File confFile = new File(filename);
            InputStream in = confFile.toURL().openStream();
            Document doc = saxBuilder.build(in);

            Element root = doc.getRootElement();
            List models = root.getChildren("RemoteObject");
            for (int i = 0; i < models.size(); i++)
            {
                Element oneModel = (Element) models.get(i);

                Element classnameEle = oneModel.getChild("classname");
                Element rminameEle = oneModel.getChild("rminame");
                Element argsEle = oneModel.getChild("initParameter");

                // A RemoteObject missing classname, rminame or initParameter throws here and ends
                // reading of this file; earlier entries stay.
                String rminame = rminameEle.getTextTrim();
                String className = classnameEle.getTextTrim();
                String args = argsEle.getTextTrim();
                if (rminame == null || rminame.equals(""))
                {
                    continue;
                }
                if (className == null || className.equals(""))
                {
                    continue;
                }
                configData.put(rminame, new UserRemoteObjectInfo(rminame, className, args));
            }
            bLoad = true;
        }
        catch(IOException e){
            // An IOException, such as a missing file, is logged and swallowed; other errors go to
            // the caller, which prints them.
            System.err.println("can not find: "+filename);
        }
        catch(Exception e){
            throw e;
        }
    }
}
