package com.fenterix.nms.tools.tca;

import com.fenterix.nms.lite.util.ULPureUtils;
import com.fenterix.util.XMLBasicParser;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * <p>Title: class MonitorConfParser</p>
 *
 * <p>Description:
 *  Parse the file named *Monitor.xml.
 * </p>
 *
 */


public class MonitorConfParser extends XMLBasicParser {

	/**
	 * Created once. fileName is resolved against ULPureUtils.rootDir.
	 */
	private static MonitorConfParser instance = null;

	/*Stock the tasks.
	*Each task is a Hashtable with the keys name, top, bottom, total,
	*period, class and isDefault, taken from the attributes of a task element.*/
	private List taskList = new ArrayList();
	private static String fileName = "conf"+File.separator+"Monitor.xml";


	private MonitorConfParser(String fileName)
	{
		super(fileName);
	}

	public List getTaskList()
	{
		return taskList;
	}

	public static synchronized MonitorConfParser getInstance()
	{
		if (instance == null)
		{
			instance = new MonitorConfParser(ULPureUtils.rootDir +
				fileName);
		}
		// doLoad runs on every getInstance call, not only when the instance is first created.
		boolean ok = instance.doLoad();
		System.out.println("load"+ok);
		return instance;
	}


	/**
	 * @param sNodeName String
	 * @param sNodeValue String
	 * @param htblName Hashtable
	 * @param fEnd boolean
	 * @return boolean
	 */
	protected boolean handleData(String sNodeName,
								 String sNodeValue,
								 Hashtable htblName,
								 boolean fEnd)
	{

		// A task element must carry all seven attributes. A missing one makes get return null and
		// toString throw NullPointerException. The "default" attribute is stored under the key
		// "isDefault". Values stay strings and are parsed by the caller.
		if (sNodeName.equalsIgnoreCase("task"))
		{
			Hashtable EaskTable = new Hashtable();

			String TaskName = htblName.get("name").toString();
			String top = htblName.get("top").toString();
			String bottom = htblName.get("bottom").toString();
			String total = htblName.get("total").toString();
			String period = htblName.get("period").toString();
			String className = htblName.get("class").toString();
			String isDefault = htblName.get("default").toString();

			EaskTable.put("name", TaskName);
			EaskTable.put("top", top);
			EaskTable.put("bottom", bottom);
			EaskTable.put("total", total);
			EaskTable.put("period", period);
			EaskTable.put("class", className);
			EaskTable.put("isDefault", isDefault);

			taskList.add(EaskTable);

		}
		return true;
	}
}
