/*
 * Builds restore-callback registries from the XML files that ServerEnvAdaptor lists. Each getter
 * runs parser over every file for its own tag and merges the name-to-class pairs. It then creates
 * each class by reflection and stores the instance under its name. Module and table callbacks come
 * from the same files but from different element tags. A file or class that fails is printed and
 * skipped, so the returned maps hold only what loaded.
 */
package com.fenterix.nms.databackup.server;

import com.fenterix.nms.databackup.common.inf.IModuleRestoreCallBack;
import com.fenterix.nms.databackup.common.inf.ITableRestoreCallBack;
import com.fenterix.nms.databackup.server.adaptor.ServerEnvAdaptor;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class RestoreCallBackParser {

	private RestoreCallBackParser() {
	}

	/**
	 * Returns the single instance created eagerly in the static field below.
	 */
	public static RestoreCallBackParser getInstance() {
		return instance;
	}

	public Hashtable<String, IModuleRestoreCallBack> getModuleRestoreCallBack() {
		Hashtable<String, IModuleRestoreCallBack> htCallBack = new Hashtable<String, IModuleRestoreCallBack>();

		List<String> lstCallBackFileName = ServerEnvAdaptor.getInstance()
				.getCallbackFiles();
		Hashtable<String, String> htModuleClass = new Hashtable<String, String>();
		for (int i = 0; i < lstCallBackFileName.size(); i++) {
			String sFileName = lstCallBackFileName.get(i);
			// putAll lets a later file replace the class for a name an earlier file already gave,
			// e.g. if two files both define module "A", the file listed last wins.
			Hashtable<String, String> ht = parser(sFileName, MODULECALLBACK_TAG);
			htModuleClass.putAll(ht);

		}
		Object[] arr = htModuleClass.keySet().toArray();
		for (int i = 0; i < arr.length; i++) {
			String sModuleName = (String) arr[i];
			String sClassName = htModuleClass.get(sModuleName);
			try {
				// forName loads the class and newInstance calls its no-argument constructor; a
				// missing class, a missing constructor or a class not implementing the interface
				// throws, and that name is left out.
				IModuleRestoreCallBack impl = (IModuleRestoreCallBack) Class
						.forName(sClassName).newInstance();
				htCallBack.put(sModuleName, impl);
			} catch (Exception e) {
				System.err.println(RestoreCallBackParser.class.getName()
						+ "/getModuleRestoreCallBack module=" + sModuleName
						+ ",class=" + sClassName + ":" + e);
				e.printStackTrace();
			}
		}
		return htCallBack;
	}

	public Hashtable<String, ITableRestoreCallBack> getTableRestoreCallBack() {
		Hashtable<String, ITableRestoreCallBack> htCallBack = new Hashtable<String, ITableRestoreCallBack>();

		List<String> lstCallBackFileName = ServerEnvAdaptor.getInstance()
				.getCallbackFiles();
		Hashtable<String, String> htTableClass = new Hashtable<String, String>();
		for (int i = 0; i < lstCallBackFileName.size(); i++) {
			String sFileName = lstCallBackFileName.get(i);
			Hashtable<String, String> ht = parser(sFileName, TABLECALLBACK_TAG);
			htTableClass.putAll(ht);
		}
		// Same merge-then-instantiate steps as for modules, with TABLECALLBACK_TAG selecting the
		// elements.
		Object[] arr = htTableClass.keySet().toArray();
		for (int i = 0; i < arr.length; i++) {
			String sTableName = (String) arr[i];
			String sClassName = htTableClass.get(sTableName);
			try {
				ITableRestoreCallBack impl = (ITableRestoreCallBack) Class
						.forName(sClassName).newInstance();
				htCallBack.put(sTableName, impl);
			} catch (Exception e) {
				System.err.println(RestoreCallBackParser.class.getName()
						+ "/getTableRestoreCallBack module=" + sTableName
						+ ",class=" + sClassName + ":" + e);
				e.printStackTrace();
			}
		}
		return htCallBack;
	}

	/**
	 * Maps the name attribute to the class attribute of each direct child of the root whose
	 * element name equals sTagName, ignoring case; deeper elements are not visited. A missing or
	 * unparsable file yields an empty map.
	 */
	public static Hashtable<String, String> parser(String sFileName,
			String sTagName) {
		Hashtable<String, String> htModuleClass = new Hashtable<String, String>();
		InputStream is = null;
		try {

			is = new FileInputStream(sFileName);
			DocumentBuilderFactory documentbuilderfactory = DocumentBuilderFactory
					.newInstance();
			// keep external entities and DTDs from being resolved
			documentbuilderfactory.setFeature(
					"http://xml.org/sax/features/external-general-entities", false);
			documentbuilderfactory.setFeature(
					"http://xml.org/sax/features/external-parameter-entities", false);
			documentbuilderfactory.setFeature(
					"http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			documentbuilderfactory.setExpandEntityReferences(false);
			DocumentBuilder documentbuilder = documentbuilderfactory
					.newDocumentBuilder();
			Document doc = documentbuilder.parse(is);
			Node ndRoot = doc.getDocumentElement();
			NodeList nl = ndRoot.getChildNodes();
			for (int i = 0; i < nl.getLength(); i++) {
				Node ndModule = nl.item(i);
				// Text and comment children have names such as #text, so they never match a tag.
				if (ndModule.getNodeName().equalsIgnoreCase(sTagName)) {
					// If either attribute is absent, getNamedItem returns null and the exception
					// ends the loop, so the map keeps only the pairs read before that element.
					String sName = ndModule.getAttributes()
							.getNamedItem(NAME_TAG).getNodeValue();
					String sImplClass = ndModule.getAttributes().getNamedItem(
							CLASS_TAG).getNodeValue();

					htModuleClass.put(sName, sImplClass);
				}
			}

		} catch (Exception e) {
			System.err.println(RestoreCallBackParser.class.getName()
					+ "/parser " + sFileName + ":" + e);
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
				}
			}
		}
		return htModuleClass;
	}

	private static RestoreCallBackParser instance = new RestoreCallBackParser();
	public static final String MODULECALLBACK_TAG = "ModuleCallBack";
	/**
	 * Matching ignores case, so elements written as TableCallBack also match.
	 */
	public static final String TABLECALLBACK_TAG = "TABLECallBack";
	public static final String NAME_TAG = "name";
	public static final String CLASS_TAG = "class";
}
