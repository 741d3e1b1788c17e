/*
 * Reads the backup XML configuration files and turns them into what the backup server needs:
 * column labels, backup modules with their tables and dependencies, and the folder that backups
 * are written to. Each reader opens a file at a path built from ServerEnvAdaptor and parses it
 * with a DOM parser that has external entities switched off. It walks only the root element's
 * direct children, matching element names case-insensitively, and closes the stream in a finally
 * block. A parse or I/O failure is printed to standard error, and the method then returns whatever
 * it had built so far, or its default. getBackupItems pools every configured module file and folds
 * extension modules into their parents, and getBackupDirectory appends a time from getBackupTime.
 */
package com.fenterix.nms.databackup.server;

import com.fenterix.nms.databackup.common.model.BackupItem;
import com.fenterix.nms.databackup.common.model.KeyValue;
import com.fenterix.nms.databackup.server.adaptor.ServerEnvAdaptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Backup_Item.xml parser
 */

public class BackupItemParser {
	private BackupItemParser () {
		
	}
	
	/**
	 * The constructor is private, so this returns the single instance created when the class
	 * loads.
	 */
	public static BackupItemParser getInstance() {
		return instance;
	}
	
	/**
	 * get columns with chinese label or english label from the column config file
	 * 
	 * @return List<KeyValue>
	 */
	public static List<KeyValue> getColumns() {
		// The list stays empty if the column file is missing or unreadable. A Column without name,
		// en_label or, in Chinese mode, cn_label throws inside the loop, so columns read before it
		// are kept and later ones are dropped.
		List<KeyValue> lstColumn = new ArrayList<KeyValue> ();
		InputStream is = null;
		
		try {
			String sFileName = ServerEnvAdaptor.getInstance().getColumnConfigFile();
			is=new FileInputStream(sFileName);
			
            DocumentBuilderFactory documentbuilderfactory = DocumentBuilderFactory.newInstance();
            // Switching off external general and parameter entities stops the parser from pulling
            // in content referenced outside the file.
            documentbuilderfactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            documentbuilderfactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder documentbuilder = documentbuilderfactory.newDocumentBuilder();
            Document doc = documentbuilder.parse(is);
            Node ndRoot = doc.getDocumentElement(); //root
            // Only direct children of the root are visited; text and comment nodes fall through
            // the name check.
            NodeList nl = ndRoot.getChildNodes();           
            for (int i=0; i<nl.getLength(); i++) {
            	Node nd = nl.item(i);
            	if (nd.getNodeName().equalsIgnoreCase(COLUMN_TAG)) {
	                String sName = nd.getAttributes().getNamedItem(NAME_TAG).getNodeValue();
	                String sLabel = nd.getAttributes().getNamedItem("en_label").getNodeValue();
	                // In Chinese mode cn_label replaces the en_label already read, so en_label
	                // must exist even then.
	                if (ServerEnvAdaptor.getInstance().isChinese()){
	                	sLabel = nd.getAttributes().getNamedItem("cn_label").getNodeValue();
	                }
	                KeyValue kv = new KeyValue();
	                kv.setKey(sName);
	                kv.setValue(sLabel);
	                lstColumn.add(kv);	                
            	}            	
            }            
        }
        catch (Exception e) {
        	System.err.println(BackupItemParser.class.getName() +"/getColumns " +  ":" + e);
        	e.printStackTrace();
        }
        finally {
            if (is != null) {
                try {
                    is.close();
                }
                catch (Exception e) {
                }
            }
        }		
		return lstColumn;
	}
	
	/**
	 * Get data backup root directory, default is <base directory>databackup, it can be configured in Backup_Item.xml
	 * 
	 * @return String
	 */
	public String getBackupRootDirectory() {
		// This default is used when the file cannot be read or has no BackDirectory with a value.
		// For example, a base directory of /opt/nms/ gives /opt/nms/databackup, which later gets a
		// trailing separator.
		String sBackupDirectory = ServerEnvAdaptor.getInstance().getBaseDirectory() + DEFAULT_BACKUP_DIRECTORY;
		InputStream is = null;
		
		try {
			// Backup_Item.xml sits at a fixed place under the base directory's conf/ngnms folder,
			// while the module files listed by ServerEnvAdaptor are read in getBackupItems.
			String sFileName =  ServerEnvAdaptor.getInstance().getBaseDirectory()+
			"conf"+File.separator +"ngnms" + File.separator+ "Backup_Item.xml";
			is=new FileInputStream(sFileName);
			
            DocumentBuilderFactory documentbuilderfactory = DocumentBuilderFactory.newInstance();
            documentbuilderfactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            documentbuilderfactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder documentbuilder = documentbuilderfactory.newDocumentBuilder();
            Document doc = documentbuilder.parse(is);
            Node ndRoot = doc.getDocumentElement(); //root
            NodeList nl = ndRoot.getChildNodes();           
            for (int i=0; i<nl.getLength(); i++) {
            	Node nd = nl.item(i);
            	// If several BackDirectory elements carry a value, the last one wins; one without
            	// a value leaves the current choice unchanged.
            	if (nd.getNodeName().equalsIgnoreCase(BACKUPDIRECTORY_TAG)) {
            		if (nd.getAttributes().getNamedItem(VALUE_TAG) != null) {
            			String sValue = nd.getAttributes().getNamedItem(VALUE_TAG).getNodeValue();
            			sBackupDirectory = sValue;            			
            		}	                	                
            	}            	
            }            
        }
        catch (Exception e) {
        	System.err.println(BackupItemParser.class.getName() +"/getBackupDirectory " +  ":" + e);
        	e.printStackTrace();
        }
        finally {
            if (is != null) {
                try {
                    is.close();
                }
                catch (Exception e) {
                }
            }
        }		
        // This runs whether or not the file was read, so callers can append a subfolder name
        // directly; a configured /data/bk becomes /data/bk plus the separator.
        if (!sBackupDirectory.endsWith(File.separator)) {
        	sBackupDirectory +=File.separator;
        }
		return sBackupDirectory;
	}
	
	/**
	 * Get the directory used for backup data
	 * 
	 * @return String
	 */
	public String getBackupDirectory() {
		// Builds a new per-backup folder from the root plus the Timestamp text, with colons turned
		// into dashes: hh:mm:ss.fff becomes hh-mm-ss.fff, and the space between date and time
		// stays. Each call reads the clock again, so two calls can name different folders.
		return this.getBackupRootDirectory() + this.getBackupTime().replaceAll(":", "-") + File.separator;
	}
	
	/**
	 * Get all modules which can be backup.
	 * 
	 * @return List<BackupItem>
	 */
	public List<BackupItem> getBackupItems() {
		List<BackupItem> lstBackupItem = new ArrayList<BackupItem>();
		List<BackupItem> lstBackupItemTemp = new ArrayList<BackupItem>();
		// Every configured module file is parsed and all items are pooled before merging, so a
		// parent may be declared in a different file from its extensions.
		List<String> lstBackupConfigFileName = ServerEnvAdaptor.getInstance().getBackupConfigFiles();
		for (int i=0; i<lstBackupConfigFileName.size(); i ++) {
			String sFileName = lstBackupConfigFileName.get(i);
			List<BackupItem> lstBackupItemTmp = parser(sFileName);
			lstBackupItemTemp.addAll(lstBackupItemTmp);
		}
		// Maps top-level module names to their items. If a name repeats, the map keeps the later
		// item, while both items stay in the result list.
		Hashtable<String,BackupItem> ht = new Hashtable<String,BackupItem>();		
		//Step1: Put modules which have no extension to lstBackupItem
		for (int i=0; i<lstBackupItemTemp.size(); i++) {
			BackupItem bi = lstBackupItemTemp.get(i);
			// The parser turns a missing or blank extension into null, so those modules count as
			// top-level here.
			if (bi.getExtension() == null) {
				lstBackupItem.add(bi);
				ht.put(bi.getName(), bi);
			}
		}
		//Step2: Add sub modules info to lstBackupItem
		for (int i=0; i<lstBackupItemTemp.size(); i++) {
			BackupItem bi = lstBackupItemTemp.get(i);
			if (bi.getExtension() == null) {
				continue;
			}
			// Extension modules never appear in the result themselves. For example, module A with
			// tables [t1] and module B extending A with [t2] yield only A with [t1, t2].
			BackupItem biParent = ht.get(bi.getExtension());
			// An extension whose parent is unknown, or is itself an extension and so absent from
			// the map, is reported and its tables are dropped.
			if (biParent == null) {
				System.err.println("Unsupport parent module:" + bi.getName());
				continue;
			}
			else {
				// Appends the child's tables to the list returned by the parent's getTableNams, so
				// the parent's table list grows in place.
				biParent.getTableNams().addAll(bi.getTableNams());
			}
		}
		// The order comes from BackupItem's own compareTo, not from file order.
		Collections.sort(lstBackupItem);
		return lstBackupItem;
	}
	
	/**
	 * Parses one module file into BackupItem objects in document order. On any parse or I/O error
	 * it prints the error and returns the items built so far, so a missing file yields an empty
	 * list.
	 */
	public static List<BackupItem> parser(String sFileName) {
		List<BackupItem> lstBackupItem = new ArrayList<BackupItem>();
		InputStream is = null;
		
		try {
			is=new FileInputStream(sFileName);
			
            DocumentBuilderFactory documentbuilderfactory = DocumentBuilderFactory.newInstance();
            documentbuilderfactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            documentbuilderfactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder documentbuilder = documentbuilderfactory.newDocumentBuilder();
            Document doc = documentbuilder.parse(is);
            Node ndRoot = doc.getDocumentElement(); //root
            NodeList nlModule = ndRoot.getChildNodes();           
            for (int i=0; i<nlModule.getLength(); i++) {
            	Node ndModule = nlModule.item(i);
            	if (ndModule.getNodeName().equalsIgnoreCase(MODULE_TAG)) {
	                String sName = ndModule.getAttributes().getNamedItem(NAME_TAG).getNodeValue();
	                String sExtension = null;
	                // A missing or blank extension attribute becomes null, which marks the module
	                // as top-level in getBackupItems.
	                if (ndModule.getAttributes().getNamedItem(EXTENSION_TAG) != null) {
	                	String sValue = ndModule.getAttributes().getNamedItem(EXTENSION_TAG).getNodeValue();
	                	sValue = sValue.trim();
	                	if (!"".equals(sValue)) {
	                		sExtension = sValue;
	                	}	                		
	                }
	                // Both name and en_label are required here; a missing one throws and ends
	                // parsing of this file.
	                String sLabel = ndModule.getAttributes().getNamedItem(EN_LABEL_TAG).getNodeValue();
	                if (ServerEnvAdaptor.getInstance().isChinese()){
	                	sLabel = ndModule.getAttributes().getNamedItem(CN_LABEL_TAG).getNodeValue();
	                }
	                
	                List<String> lstDependModule = new ArrayList<String>();
	                if (ndModule.getAttributes().getNamedItem(DEPENDS_MODULE_TAG) != null) {
	                	String sDependModules = ndModule.getAttributes().getNamedItem(DEPENDS_MODULE_TAG).getNodeValue();
	                	sDependModules = sDependModules.trim();
	                	// Only the whole attribute is trimmed, so "a, b" yields "a" and " b".
	                	// StringTokenizer skips empty entries, so "a,,b" yields "a" and "b".
	                	StringTokenizer stModule = new StringTokenizer(sDependModules, ",");
	                	while (stModule.hasMoreTokens()) {
	                		String sModuleName = stModule.nextToken();
	                		lstDependModule.add(sModuleName);
	                	}
	                	
	                }
	                
	                List<String> lstTableName = new ArrayList<String>();
	                // Table elements are read only as direct children of the Module, and each
	                // needs a name attribute.
	                NodeList nlTable = ndModule.getChildNodes();
	                for (int j=0; j<nlTable.getLength(); j++) {
	                	Node ndTable = nlTable.item(j);
	                	if (ndTable.getNodeName().equalsIgnoreCase(TABLE_TAG)) {
		                	String sTableName = ndTable.getAttributes().getNamedItem(NAME_TAG).getNodeValue();
		                	lstTableName.add(sTableName);
	                	}	                	
	                }
	                
	                BackupItem bi = new BackupItem();
	                bi.setName(sName);
	                bi.setExtension(sExtension);
	                bi.setLabel(sLabel);
	                bi.setDependModules(lstDependModule);
	                bi.setTableNams(lstTableName);
	                lstBackupItem.add(bi);
            	}            	
            }            
        }
        catch (Exception e) {
        	System.err.println(BackupItemParser.class.getName() +"/parser " + sFileName + ":" + e);
        	e.printStackTrace();
        }
        finally {
            if (is != null) {
                try {
                    is.close();
                }
                catch (Exception e) {
                }
            }
        }		
		return lstBackupItem;
	}
	
	/**
	 * Callers pass through the shared lock one at a time and each sleeps 5 ms inside it, which
	 * spaces out the times read by concurrent callers. The timestamp itself is taken after the
	 * lock is released.
	 */
	public static String getBackupTime() {
		synchronized(o) {
			try {
				Thread.sleep(5);
			}
			catch (Exception e) {
			}
		}
		//get backup time
		return new Timestamp(System.currentTimeMillis()).toString();
	}

	/**
	 * Created when the class loads, so getInstance never returns null.
	 */
	private static BackupItemParser instance = new BackupItemParser();
	/**
	 * Element names built from these constants are matched with equalsIgnoreCase, while attribute
	 * lookups through getNamedItem are exact.
	 */
	public static final String MODULE_TAG = "Module";
	public static final String NAME_TAG = "name";
	public static final String EXTENSION_TAG = "extension";
	public static final String CN_LABEL_TAG = "cn_label";
	public static final String EN_LABEL_TAG = "en_label";
	public static final String COLUMN_TAG = "Column";
	public static final String DEPENDS_MODULE_TAG = "dependmodules";
	public static final String TABLE_TAG = "Table";
	public static final String VERSION_TAG = "version";
	public static final String BACKUPDIRECTORY_TAG = "BackDirectory";
	public static final String VALUE_TAG = "value";
	/**
	 * Appended straight onto the base directory, with no separator added between them.
	 */
	public static final String DEFAULT_BACKUP_DIRECTORY = "databackup";	
	/**
	 * Lock used only by getBackupTime.
	 */
	private static Object o = new Object();
}
