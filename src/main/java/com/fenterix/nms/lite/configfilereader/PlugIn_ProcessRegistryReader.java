/*
 * Collects process entries from PlugIn_ProcessRegistry XML files and turns them, on request, into
 * RunProcessInterface instances paired with argument arrays. loadConfiguration picks which of the
 * three file names to read from the BE/FE side flags. For each name it reads the file in the root
 * conf directory and then the same name in every valid EMS directory, appending entries to a
 * shared map keyed by priority. getAllUserProcessWithArgsByPriority loads the files on first use,
 * then creates each entry of the requested priority by class name.
 */
package com.fenterix.nms.lite.configfilereader;

import com.fenterix.nms.befe.BEFEContext;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.userprocess.RunProcessInterface;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public class PlugIn_ProcessRegistryReader
{
    private static String configFileName = "PlugIn_ProcessRegistry.xml";

    /**define one in configdirectory that have the same name for BE side.*/
    private static String configFileName_BE = "PlugIn_ProcessRegistry_BE.xml";
    private static String configFileName_FE = "PlugIn_ProcessRegistry_FE.xml";

    /**key: Integer 1 for first priority
     */
    private static Map /**Integer(priority)->List*/configured = new HashMap();

    /**
     * Holds one Process element; the priority is kept as the decimal string of the parsed int.
     */
    private static class UserProcessInfo{
        String processClassname;
        String processArgs;
        String processPriority;

        public UserProcessInfo(String processClassname,String processArgs,String processPriority){
            this.processClassname = processClassname;
            this.processArgs =processArgs;
            this.processPriority = processPriority;
        }
        public String getProcessClassname(){
            return processClassname;
        }
        public String getProcessArgs(){
            return processArgs;
        }
        public String getProcessPriority(){
            return processPriority;
        }
    }

    /**
     * Set after any single file read returns normally, and a missing file counts as one, so it
     * stays false only if every read throws; once true, loadConfiguration does nothing.
     */
    private static boolean bLoad = false;

    public static synchronized void loadConfiguration() throws IOException, JDOMException
    {
        if (bLoad)
        {
            return;
        }
        // The BE file is read only on the BE side, the common file always, and the FE file unless
        // the side is pure BE, so within a priority BE entries come first, then common, then FE.
        if(BEFEContext.isBESide())
        loadConfiguration(configFileName_BE);
        loadConfiguration(configFileName);
        if(!BEFEContext.isPureBESide())
        loadConfiguration(configFileName_FE);
    }

    /**get all useful Runprocess Instances, each followed by its argument array.*/
    public static List getAllUserProcessWithArgsByPriority(int priority)
    {
        // Loads the files on first use, so callers need not call loadConfiguration first.
        ensureConfigurationLoaded();
        List processInterfaces = new LinkedList();
            // The int priority is boxed to an Integer key, matching the keys put by
            // readconffigfile.
            List/*UserProcessInfos*/ list =(List)configured.get(priority);
             if (list == null)
             {
                 return processInterfaces;
             }
             Iterator iterator = list.iterator();
             while(iterator.hasNext()){
                 UserProcessInfo info = (UserProcessInfo)iterator.next();
                 // Holds for every entry under this key, since the stored string is the same int
                 // as the key.
                 if(priority==Integer.parseInt(info.getProcessPriority())){
                     String argsStr = info.getProcessArgs();
                     // An args value of null in any letter case, or an empty one, gives an empty
                     // argument array.
                     if(("null").equalsIgnoreCase(argsStr)||("").equalsIgnoreCase(argsStr))
                     {argsStr="";}
                     String processor = info.getProcessClassname();

                     // Arguments split on whitespace with no quoting, e.g. "-port 8080 -v" gives
                     // [-port, 8080, -v].
                     StringTokenizer tokenizer = new StringTokenizer(argsStr);
                     int index = 0;
                     String[] args = new String[tokenizer.countTokens()];
                     while (tokenizer.hasMoreTokens())
                     {
                         args[index++] = tokenizer.nextToken();
                     }
                     try{
                         // The class needs a public no-argument constructor and must implement
                         // RunProcessInterface; if loading, creating or casting fails, the error
                         // is printed and neither the instance nor its args are added, so the list
                         // keeps alternating instance and String[] pairs.
                         RunProcessInterface runProcess = (RunProcessInterface) Class.forName(processor).newInstance();
                         processInterfaces.add(runProcess);
                         processInterfaces.add(args);
                     }
                     catch (Exception ex) {
                         ex.printStackTrace();
                     }
                 }
            }
        return processInterfaces;
    }

    /**
     * A failure on one file is printed and does not stop the others.
     */
    private static void loadConfiguration(String fileName)
    {
        try
        {
              readconffigfile(LiteContext.getRootDir() + "conf"+File.separator+fileName);
              bLoad = true;
    }
        catch(Exception e)
        {
            e.printStackTrace();
        }

         // Per-EMS copies are read after the root conf copy, in the order the directories are
         // listed.
         List ems =  LiteReleaseInfoReader.getAllValidConfDirs();
         for (int i=0; i<ems.size();i++){
             String empName=(String)ems.get(i);
             String confile = LiteContext.getRootDir() + "conf"
                                  +File.separator+empName+File.separator+fileName;
             try{
                readconffigfile(confile);
                bLoad = true;
            }
            catch(Exception e)
            {

                e.printStackTrace();
            }
        }
    }
    private static void readconffigfile(String filename) throws Exception
    {
        SAXBuilder saxBuilder = new SAXBuilder(false);
        Document doc = null;

        File confFile = new File(filename);
        // A missing file is logged and skipped without an exception, which still lets the caller
        // set bLoad.
        if (!confFile.exists())
        {
            System.out.println(
                        "PlugIn_ProcessRegistryReader.readconffigfile()>>File not exists:" +
                        filename);
            return;
        }

        InputStream in = confFile.toURL().openStream();
        doc = saxBuilder.build(in);

        Element root = doc.getRootElement();
        List models = root.getChildren("Process");
            for (int i = 0; i < models.size(); i++)
            {
                Element oneModel = (Element) models.get(i);
                String priority = oneModel.getAttributeValue("priority");

                Element classnameEle = oneModel.getChild("classname");
                Element argsEle = oneModel.getChild("args");

                // A Process without a classname or args element throws here, which ends reading of
                // this file; entries added before it remain.
                String className = classnameEle.getTextTrim();
                String args = argsEle.getTextTrim();
                // priority 3 is used when the attribute is missing or not a number
                int iPriority=3;
                try{
                    iPriority=Integer.parseInt(priority);
                }
                catch(Exception ex){ }

                // Blank class names are skipped after the priority is worked out.
                if (className == null || className.equals("")) {
                    continue;
                }
                UserProcessInfo info = new UserProcessInfo(className,args,String.valueOf(iPriority));
                List /**UserProcessInfo*/ list = (List)configured.get(iPriority);
                if (list==null){
                    list = new ArrayList();
                    configured.put(iPriority,list);
                }
                list.add(info);
                }
    }
    /**
     * Errors are only printed, so the caller gets an empty list instead of an exception.
     */
    private static void ensureConfigurationLoaded()
    {
        if (!bLoad)
        {
            try
            {
                loadConfiguration();
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }

}
