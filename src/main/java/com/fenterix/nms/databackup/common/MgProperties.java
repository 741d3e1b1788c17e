/*
 * Loads a key-to-label table from a Resource.xml resource in this package into the shared static
 * Properties, picking the English or Chinese label for each key. Labels are then looked up by key.
 * init has to run before a lookup can return a label. Until then, or for any key that was never
 * loaded, a lookup returns the key itself.
 */
package com.fenterix.nms.databackup.common;

import java.io.InputStream;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MgProperties
{
	public static Properties p = new Properties();

	public static final String	RESOURCE_TAG	= "Resource";
	
	public static final String	KEY_TAG			= "key";
	
	public static final String	EN_LABEL_TAG	= "en_label";
	
	public static final String	CN_LABEL_TAG	= "cn_label";
	
	public static boolean init(boolean isChinese)
	{
		// Once the table holds any entry, later calls return true without reading the file again.
		// The language picked by the first load therefore stays in effect even if a later call
		// passes a different isChinese.
		if (!p.isEmpty())
			return true;
			
		InputStream in = null;
		boolean blInit = false;
		try
		{
			// Resource.xml sits beside this class, e.g.
			// "/com/fenterix/nms/databackup/common/Resource.xml"; the leading slash makes the
			// path absolute.
			String s = MgProperties.class.getPackage().getName().replace('.', '/') + "/Resource.xml";
			s = "/" + s;
			in = MgProperties.class.getResourceAsStream(s);
			
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();

			Document doc = db.parse(in);
			Node ndRoot = doc.getDocumentElement();
			NodeList nlResource = ndRoot.getChildNodes();
			
			for (int i = 0; i < nlResource.getLength(); i++)
			{
				Node ndResource = nlResource.item(i);
				if (ndResource.getNodeName().equalsIgnoreCase(RESOURCE_TAG))
				{
					// Each Resource element needs a key and an en_label attribute, and also
					// cn_label when isChinese is true. If one is absent, getNamedItem returns null
					// and the getNodeValue call throws; the catch below handles it and init
					// returns false.
					String sKey = ndResource.getAttributes().getNamedItem(KEY_TAG).getNodeValue();
					String sLabel = ndResource.getAttributes().getNamedItem(EN_LABEL_TAG).getNodeValue();
					if (isChinese)
					{
						sLabel = ndResource.getAttributes().getNamedItem(CN_LABEL_TAG).getNodeValue();	
					}
					
					p.put(sKey, sLabel);
				}
			}

			blInit = true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (in != null)
			{
				try
				{
					in.close();
				}
				catch (Exception e)
				{
				}
				finally
				{
					in = null;
				}
			}
		}

		return blInit;
	}

	public static String getResourceString(String s)
	{
		// The key doubles as the default value, so getResourceString("X") gives "X" when nothing
		// is loaded under X.
		return p.getProperty(s, s);
	}

	public static String getResourceString(String s, String sOld, String sNew)
	{
		// String.replaceAll treats sOld as a regular expression and sNew as a replacement pattern,
		// so characters such as '.', '$' or '\' keep their regex meaning.
		return p.getProperty(s, s).replaceAll(sOld, sNew);
	}
}
