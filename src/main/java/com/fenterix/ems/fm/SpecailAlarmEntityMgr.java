/*
 * Keeps one process-wide list of special-alarm entity handlers and answers entity-type queries
 * against it. The single instance is built when the class initialises. Its constructor runs the
 * inner reader, which reads conf/alert/specAlarmEntityImpl.xml and one variant per EMS name,
 * creates each class listed there and registers those implementing SpecailAlarmEntityInf. Lookups
 * walk the handlers in registration order, so the first handler supporting a type answers for it,
 * and supported types are gathered from all of them.
 */
package com.fenterix.ems.fm;

import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.inf.SpecailAlarmEntityInf;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

public class SpecailAlarmEntityMgr {
    private static String sLogfile = "logs/specailAlarmEntityMgr.txt";
    /**
     * Built eagerly during class initialisation, after sLogfile above, so the reader started by
     * the constructor can already log; loading this class therefore reads the configuration files.
     */
    private static SpecailAlarmEntityMgr instance = new SpecailAlarmEntityMgr();
    /**
     * Instance field initialisers run before the constructor calls init(), so this list exists by
     * the time the reader adds handlers to it.
     */
    private Vector<SpecailAlarmEntityInf> specailAlarmEntityImpls = new Vector<SpecailAlarmEntityInf>();

    private SpecailAlarmEntityMgr() {
        init();
    }

    private void init() {
        SpecAlarmEntityReader reader = new SpecAlarmEntityReader();
        reader.loadData();
    }

    public static SpecailAlarmEntityMgr getInstance() {
        // instance is assigned when the class initialises, so this branch only runs if that field
        // is null.
        if (instance == null)
            instance = new SpecailAlarmEntityMgr();
        return instance;
    }
    
    public void addSpecailAlarmEntityImpl(SpecailAlarmEntityInf inf){
        specailAlarmEntityImpls.add(inf);
    }
    
    public void deleteSpecailAlarmEntityImpl(SpecailAlarmEntityInf inf){
        specailAlarmEntityImpls.remove(inf);
    }
    
    public Vector getAllSupportEntityType(){
        Vector allType = new Vector();
        // Types are appended handler by handler in registration order; duplicates across handlers
        // are kept, and with no handlers the result is an empty Vector.
        for (int i=0; i<specailAlarmEntityImpls.size(); i++){
            allType.addAll(
                    specailAlarmEntityImpls.get(i).getAllSupportEntityType());
        }
        return allType;
    }
    
    public SpecailAlarmEntityInf getSpecailAlarmEntityImpl(String entityType){
        for (int i=0; i<specailAlarmEntityImpls.size(); i++){
            SpecailAlarmEntityInf impl = specailAlarmEntityImpls.get(i);
            // The first handler that accepts the type wins, so registration order (files first,
            // then class entries within a file) settles overlaps; null means no handler supports
            // the type.
            if(impl.isSupportType(entityType)){
                return impl;
            }
        }
        return null;
    }

    /**
     * Non-static inner class, so readfile can register handlers directly on the enclosing manager
     * while that manager is still being constructed.
     */
    class SpecAlarmEntityReader {
        private String conf_file = "conf/alert/specAlarmEntityImpl.xml";

        public SpecAlarmEntityReader() {
        }

        public void loadData() {
            List fileList = new ArrayList(); // used to save file list which
                                                // need to load data
            fileList.add(conf_file);

            // devide xml file name and it's extension
            String[] values = conf_file.split("\\.");
            // Splitting on dots gives "conf/alert/specAlarmEntityImpl" and "xml", so an EMS name E
            // yields conf/alert/specAlarmEntityImpl_E.xml; the base file is always tried first.
            String target_file = values[0];
            String target_suffix = values[1];

            List emsName = LiteReleaseInfoReader.getAllEMSNames();
            // add more xml file name which need to add in fileList
            for (int i = 0; i < emsName.size(); i++) {
                // such as: specAlarmEntityImpl_<emsName>.xml
                fileList.add(target_file + "_" + emsName.get(i) + "."
                        + target_suffix);
            }

            // read each of these files
            for (int i = 0; i < fileList.size(); i++) {
                // Each file gets its own try, so a read, parse or class-loading failure is logged
                // and the remaining files still load; a file that does not exist is skipped
                // without a log line.
                try {
                    String fileName = (String) fileList.get(i);
                    if (new File(fileName).exists())
                        readfile((String) fileList.get(i));
                } catch (Exception e) {
                    e.printStackTrace();
                    NmsLog.error(sLogfile, "read " + fileList.get(i)
                            + "error, the error message" + e.getMessage());
                }
            }
        }

        private void readfile(String fileName) throws Exception {

            SAXBuilder saxBuilder = new SAXBuilder(false);
            // do not resolve external entities
            saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
            saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

            Document doc = null;

            File confFile = new File(LiteContext.getRootDir() + fileName);
            InputStream in = confFile.toURL().openStream();

            doc = saxBuilder.build(in);

            Element root = doc.getRootElement();
            // Each class element needs a name attribute naming a class with a public no-argument
            // constructor. A missing attribute or a failed instantiation throws and stops the rest
            // of this file, but handlers already added from it stay registered. Instances not
            // implementing SpecailAlarmEntityInf are dropped silently.
            List childern = root.getChildren("class");
            if (childern != null && childern.size() > 0) {
                for (int i = 0; i < childern.size(); i++) {
                    String className = ((Element) childern.get(i))
                            .getAttribute("name").getValue();
                    Class specailAlarmEntityClass = Class.forName(className);
                    Object obj = specailAlarmEntityClass.newInstance();
                    if (obj instanceof SpecailAlarmEntityInf) {
                        addSpecailAlarmEntityImpl((SpecailAlarmEntityInf) obj);
                    } 
                }
            }
        }
    }
}
