/*
 * Loads alarm shaping and aging settings from an XML file into one shared instance, and answers
 * whether an alarm's id is on the shaping or the aging rule list. The constructor parses the file
 * at once; getInstance caches the first instance and refresh replaces that cache with a fresh
 * parse. Top-level elements named alarmShaping and alarmAging fill the numeric settings and two
 * Vectors of alarm id strings, and their child elements supply the ids. The synchronized setters
 * change values in memory only, and saveToFile rebuilds an XML tree with the same element and
 * attribute names for the same path.
 */
package com.fenterix.ems.fm.alarmcorrelation;

import com.fenterix.ems.common.util.XMLDataReader;
import com.fenterix.ems.common.util.XMLDataWriter;
import com.fenterix.ems.common.util.XMLNode;
import com.fenterix.ems.fm.FMUtil;
import com.fenterix.ems.fm.alarmdb.Alarm;

import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

/**
 * This file is used to parse config file, which contains AlarmShaping and
 * AlarmAging settings and rules. AlarmShaping and AlarmAging rules are lists
 * of alarm ids.
 * 
 */
public class ConfigParser {
	/**
	 * whether the shaping module is enabled
	 */
	private boolean AlarmShapingEnable = true;

	/**
	 * the period used to calculate the alarm occurrence rate
	 */
	private int AlarmShapingTimeSize = 90000;

	/**
	 * Default 6, replaced from the lowThreshold attribute only when the alarmShaping element has
	 * enable set to true.
	 */
	private int AlarmShapingLowThreshold = 6;

	private int AlarmShapingHighThreshold = 9;

	/**
	 * Default text; when shaping is enabled in the file this is overwritten by newAlarmAttachText,
	 * and it becomes null if that attribute is absent.
	 */
	private String AlarmShapingNewAlarmAttachText = "(>9/90s)";

	/**
	 * Default 3000, replaced from the maxCacheSize attribute under the same enabled condition.
	 */
	private int MaxCacheSize = 3000;

	/**
	 * Null unless a caller sets it or it is read from entityClassName on an enabled alarmShaping
	 * element; saveToFile omits the attribute while it is null.
	 */
	private String EntityClassName = null;

	/**
	 * a list of alarms id that needs alarm shaping
	 */
	private Vector ShapingRules = new Vector();

	/**
	 * a list of alarms id that needs alarm aging
	 */
	private Vector AgingRules = new Vector();

	/**
	 * whether the aging module is enabled
	 */
	private boolean AlarmAgingEnable = true;

	/**
	 * the period used by alarm aging
	 */
	private int AlarmAgingTimeSize = 1000;

	public int getAlarmShapingTimeSize() {
		return this.AlarmShapingTimeSize;
	}

	public int getAlarmShapingLowThreshold() {
		return this.AlarmShapingLowThreshold;
	}

	public int getAlarmShapingHighThreshold() {
		return this.AlarmShapingHighThreshold;
	}

	public String getAlarmShapingNewAlarmAttachText() {
		return this.AlarmShapingNewAlarmAttachText;
	}

	public int getMaxCacheSize() {
		return this.MaxCacheSize;
	}

	public int getAlarmAgingTimeSize() {
		return this.AlarmAgingTimeSize;
	}

	public boolean isAlarmShapingEnable() {
		return this.AlarmShapingEnable;
	}

	/**
	 * Returns the live Vector rather than a copy, so a caller's changes alter what alarmMatchRules
	 * checks and what saveToFile writes.
	 */
	public Vector getShapingRules() {
		return this.ShapingRules;
	}

	public Vector getAgingRules() {
		return this.AgingRules;
	}

	public String getEntityClassName() {
		return this.EntityClassName;
	}

	public void setEntityClassName(String aEntityClassName) {
		this.EntityClassName = aEntityClassName;
	}

	/**
	 * True only when the alarm id equals one of the shaping rule strings; Vector.contains compares
	 * with equals, so matching is exact and case-sensitive. With rules "1001" and "2002", id
	 * "1001" matches, while "1001 " or a null alarm does not.
	 */
	public boolean alarmMatchRules(Alarm alarm) {

		if (alarm == null) {
			return false;
		}

		String alarmId = alarm.getAlarmId();
		if (this.ShapingRules.contains(alarmId)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Same test as alarmMatchRules, but against the aging rule list.
	 */
	public boolean alarmAgingMatchRules(Alarm alarm) {

		if (alarm == null) {
			return false;
		}

		String alarmId = alarm.getAlarmId();

		if (this.AgingRules.contains(alarmId)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Each construction reads the file again, independent of the instance cached by getInstance.
	 */
	public ConfigParser() {
		configFileParser();
	}

	private static ConfigParser _instance = null;

	/**
	 * The first call builds and caches an instance; later calls return that same object until
	 * refresh swaps in a new one.
	 */
	public static ConfigParser getInstance() {
		if (_instance != null) {
			return _instance;
		} else {
			_instance = new ConfigParser();
			return _instance;
		}
	}

	/**
	 * Read by the constructor and handed to the writer in saveToFile, so saved settings are what
	 * the next parse sees.
	 */
	private String inputXMLFile = "conf/ngnms/AlarmShaping.xml";

	/**
	 * Walks the root's children, handling elements named alarmShaping or alarmAging
	 * case-insensitively and ignoring other names. Rule ids are appended, so duplicates in the
	 * file stay duplicated in the lists.
	 */
	private void configFileParser() {
		XMLDataReader reader = new XMLDataReader(this.inputXMLFile, false);
		XMLNode rootNode = reader.getRootNode();

		Vector nodeList = rootNode.getChildNodes();

		for (int i = 0; i < nodeList.size(); i++) {
			XMLNode node = (XMLNode) nodeList.elementAt(i);

			int nodeType = node.getNodeType();

			// Type 1 is the node type saveToFile gives every element it writes, so other node
			// types are passed over.
			if (node == null || nodeType != 1) {
				continue;
			}

			Hashtable table = node.getAttributeList();

			Properties prop = FMUtil.getProperties(table);
			if (prop == null) {
				continue;
			}

			try {
				String name = node.getNodeName();
				if (name.equalsIgnoreCase("alarmShaping")) {
					String enable = (String) prop.get("enable");
					// A value other than true clears the flag and skips the rest of this element,
					// leaving the other shaping fields at their defaults and loading no shaping
					// rules; a missing enable attribute throws and lands in the catch below.
					if (!enable.equalsIgnoreCase("true")) {
						this.AlarmShapingEnable = false;
						continue;
					}
					String timeSize = (String) prop.get("timeSize");
					String lowThreshold = (String) prop.get("lowThreshold");
					String highThreshold = (String) prop.get("highThreshold");
					String maxCacheSize = (String) prop.get("maxCacheSize");

					this.EntityClassName = (String) prop.get("entityClassName");

					// A missing or non-numeric value throws here; fields assigned before the
					// failure keep their new values, and the rule children of this element are not
					// read.
					this.AlarmShapingTimeSize = Integer.parseInt(timeSize);
					this.AlarmShapingLowThreshold = Integer.parseInt(lowThreshold);
					this.AlarmShapingHighThreshold = Integer.parseInt(highThreshold);
					this.MaxCacheSize = Integer.parseInt(maxCacheSize);

					String newAlarmAttachText = (String) prop.get("newAlarmAttachText");
					this.AlarmShapingNewAlarmAttachText = newAlarmAttachText;

					// get alarm id that need to be shaped
					Vector ruleNodeList = node.getChildNodes();
					// Only child elements whose enable attribute is true contribute their alarmId;
					// their name attribute is not read.
					for (int j = 0; j < ruleNodeList.size(); j++) {
						XMLNode ruleNode = (XMLNode) ruleNodeList.elementAt(j);
						int nType = ruleNode.getNodeType();

						if (ruleNode == null || nType != 1) {
							continue;
						}

						Hashtable ruleTable = ruleNode.getAttributeList();
						if (ruleTable == null) {
							continue;
						}

						Properties ruleProp = FMUtil.getProperties(ruleTable);
						if (ruleProp == null) {
							continue;
						}

						String ruleEnable = (String) ruleProp.get("enable");
						if (ruleEnable.equalsIgnoreCase("true")) {
							String ruleAlarmId = (String) ruleProp.get("alarmId");
							this.ShapingRules.add(ruleAlarmId);
						}
					}
				} else if (name.equalsIgnoreCase("alarmAging")) {
					// No enable attribute is read for aging, so its rules load whenever this
					// element is present.
					String timeSize = (String) prop.get("timeSize");
					this.AlarmAgingTimeSize = Integer.parseInt(timeSize);

					Vector ruleNodeList = node.getChildNodes();
					for (int j = 0; j < ruleNodeList.size(); j++) {
						XMLNode ruleNode = (XMLNode) ruleNodeList.elementAt(j);
						int nType = ruleNode.getNodeType();

						if (ruleNode == null || nType != 1) {
							continue;
						}

						Hashtable ruleTable = ruleNode.getAttributeList();
						if (ruleTable == null) {
							continue;
						}

						Properties ruleProp = FMUtil.getProperties(ruleTable);
						if (ruleProp == null) {
							continue;
						}

						String ruleEnable = (String) ruleProp.get("enable");
						// Rules without enable set to true are skipped, and saveToFile later
						// writes only the ids kept here.
						if (ruleEnable.equalsIgnoreCase("true")) {
							String ruleAlarmId = (String) ruleProp.get("alarmId");
							this.AgingRules.add(ruleAlarmId);
						}
					}
				}
			} catch (Exception exc) {
				// The catch is per top-level node, so one bad element stops only its own
				// processing and the loop continues with the next.
				exc.printStackTrace();
			}
		}
	}

	/**
	 * Only the cached instance is replaced; the object this is called on keeps its old values, so
	 * callers must fetch getInstance again to see the reloaded file.
	 */
	public void refresh() {
		_instance = null;
		_instance = new ConfigParser();
	}

	/**
	 * These setters change memory only; saveToFile must follow for a change to reach the file.
	 */
	public synchronized void setAlarmAgingEnable(boolean aAlarmAgingEnable) {
		this.AlarmAgingEnable = aAlarmAgingEnable;
	}

	public synchronized void setAlarmAgingTimeSize(int aAlarmAgingTimeSize) {
		this.AlarmAgingTimeSize = aAlarmAgingTimeSize;
	}

	public synchronized void setAlarmShapingEnable(boolean aAlarmShapingEnable) {
		this.AlarmShapingEnable = aAlarmShapingEnable;
	}

	public synchronized void setAlarmShapingHighThreshold(int aAlarmShapingHighThreshold) {
		this.AlarmShapingHighThreshold = aAlarmShapingHighThreshold;
	}

	public synchronized void setAlarmShapingLowThreshold(int aAlarmShapingLowThreshold) {
		this.AlarmShapingLowThreshold = aAlarmShapingLowThreshold;
	}

	public synchronized void setAlarmShapingNewAlarmAttachText(String aAlarmShapingNewAlarmAttachText) {
		this.AlarmShapingNewAlarmAttachText = aAlarmShapingNewAlarmAttachText;
	}

	public synchronized void setAlarmShapingTimeSize(int aAlarmShapingTimeSize) {
		this.AlarmShapingTimeSize = aAlarmShapingTimeSize;
	}

	public synchronized void setMaxCacheSize(int aMaxCacheSize) {
		this.MaxCacheSize = aMaxCacheSize;
	}

	/**
	 * Stores the given Vector itself; its elements must be Strings because saveToFile casts each
	 * one.
	 */
	public synchronized void setShapingRules(Vector aShapingRules) {
		this.ShapingRules = aShapingRules;
	}

	public synchronized void setAgingRules(Vector aAgingRules) {
		this.AgingRules = aAgingRules;
	}

	/**
	 * Builds a DOC-ROOT tree with an alarmShaping element followed by an alarmAging element, and
	 * hands it with the config path to XMLDataWriter. Every rule is written with enable true, so
	 * rules disabled in the original file are dropped, and AlarmAgingEnable is not written. Any
	 * exception, such as one from a non-String rule, is printed and the method returns.
	 */
	public synchronized void saveToFile() {
		try {

			XMLNode root = new XMLNode();
			root.setNodeName("DOC-ROOT");

			XMLNode shapingNode = new XMLNode();
			shapingNode.setNodeName("alarmShaping");
			shapingNode.setNodeType(1);

			XMLNode agingNode = new XMLNode();
			agingNode.setNodeName("alarmAging");
			agingNode.setNodeType(1);

			root.addChildNode(shapingNode);
			root.addChildNode(agingNode);

			// Declare attributes
			shapingNode.setAttribute("enable", Boolean.toString(this.AlarmShapingEnable));
			// These values are written even when shaping is disabled, but the parser ignores them
			// while enable is false, so after a reload they revert to the defaults.
			shapingNode.setAttribute("timeSize", Integer.toString(this.AlarmShapingTimeSize));
			shapingNode.setAttribute("lowThreshold", Integer.toString(this.AlarmShapingLowThreshold));
			shapingNode.setAttribute("highThreshold", Integer.toString(this.AlarmShapingHighThreshold));
			shapingNode.setAttribute("maxCacheSize", Integer.toString(this.MaxCacheSize));

			shapingNode.setAttribute("newAlarmAttachText", this.AlarmShapingNewAlarmAttachText);

			if (this.EntityClassName != null) {
				shapingNode.setAttribute("entityClassName", this.EntityClassName);
			}

			// Declare children for shapingNode
			for (int i = 0; i < this.ShapingRules.size(); i++) {
				String alarmid = (String) this.ShapingRules.get(i);
				XMLNode alarmidNode = new XMLNode();
				alarmidNode.setNodeName("shapingRule");
				alarmidNode.setNodeType(1);
				alarmidNode.setAttribute("enable", "true");
				// Names follow list position, for example rule0 and rule1 for two ids; the parser
				// never reads them.
				alarmidNode.setAttribute("name", "rule" + i);
				alarmidNode.setAttribute("alarmId", alarmid);

				shapingNode.addChildNode(alarmidNode);
			}

			// Aging carries only its time size here; its rules follow as agingRule children.
			agingNode.setAttribute("timeSize", Integer.toString(this.AlarmAgingTimeSize));

			// Declare children for agingNode
			for (int i = 0; i < this.AgingRules.size(); i++) {
				String alarmid = (String) this.AgingRules.get(i);
				XMLNode alarmidNode = new XMLNode();
				alarmidNode.setNodeName("agingRule");
				alarmidNode.setNodeType(1);
				alarmidNode.setAttribute("enable", "true");
				alarmidNode.setAttribute("name", "rule" + i);
				alarmidNode.setAttribute("alarmId", alarmid);
				agingNode.addChildNode(alarmidNode);
			}

			// write the xml file
			XMLDataWriter writer = new XMLDataWriter(this.inputXMLFile, root);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
