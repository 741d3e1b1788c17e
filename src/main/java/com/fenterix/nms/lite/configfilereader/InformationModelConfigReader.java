/*
 * Keeps a process-wide table of information model definitions keyed by model name, each a
 * ModelItem holding its attribute items. The table is filled either by loadConfiguration, which
 * parses the merged model XML and then adds each model's inherited attributes, or by
 * loadConfigFromRemote, which replaces it with the server's copy. Lookups that check isLoaded
 * trigger the remote fetch while nothing is loaded, then answer from configData, giving empty or
 * default values for unknown names. getMoModelName turns a Java class into the model name used by
 * the class-based queries.
 */
package com.fenterix.nms.lite.configfilereader;

import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.nms.lite.client.rmi.ServerInfoAPI;
import com.fenterix.nms.lite.client.rmi.ServerInfoAPIImpl;
import com.fenterix.nms.lite.util.xml.ULXMLNode;
import com.fenterix.nms.topodb.ULManagedObject;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Manage the InformationModel.xml which define the informtaion model
 */
public class InformationModelConfigReader
{
    /**
     * Path handed to the server info API's mergerXMLFile; loadConfiguration walks the merged
     * result.
     */
    private static String configfile = "conf/InformationModel.xml";
    /**
     * A successful remote fetch replaces this table as a whole, so a reference taken earlier from
     * getConfigData keeps pointing at the old table.
     */
    private static Hashtable configData = new Hashtable(300);
    /**
     * Set when loadConfiguration starts or a fetch from the server succeeds; a failed fetch is
     * tried again by the next lookup.
     */
    private static boolean isLoaded = false;

    /**
     * Fetches the model table from the server once. On any exception the trace is printed and
     * isLoaded stays false, so configData keeps whatever it held before until a later call loads it.
     */
    public static synchronized void loadConfigFromRemote()
    {
        if(!isLoaded)
        {
             try
             {
                 configData=ScoaAPI.getApiFactory().getServerInfoAPI().getInfoModelConfigData();
                 isLoaded = true;
             }
             catch(Exception e)
             {
                e.printStackTrace();
             }
        }
    }
    public static synchronized void loadConfiguration()
        throws RemoteException
    {
        if(isLoaded) {
			return;
        }

        // Set before parsing so that the getModelItembyModelName calls in the extend pass do not
        // start loadConfigFromRemote and swap configData mid-load. It also means an exception
        // partway through leaves the partial table in place, and later calls return early.
        isLoaded = true;

		ServerInfoAPI serverInfo = new ServerInfoAPIImpl();
		ULXMLNode node = serverInfo.mergerXMLFile(configfile);
        List models = node.getChildNodes();

        for(int i=0;i<models.size();i++) {
            ULXMLNode oneModel = (ULXMLNode)models.get(i);

            // Only children named Model, in any case, are read; other nodes are ignored. The name
            // must be present, because Hashtable rejects a null key.
            if("Model".equalsIgnoreCase(oneModel.getNodeName())) {
                String name = (String)oneModel.getAttribute("name");
                String dbTablename = (String)oneModel.getAttribute("dbtablename");
                String category = (String)oneModel.getAttribute("category");
                boolean bCustomDN = false;
                String customDN = (String)oneModel.getAttribute("customDN");

                if(customDN != null && customDN.equalsIgnoreCase("true")) {
                    bCustomDN = true;
                }

                String alias = (String)oneModel.getAttribute("alias");
                String pkgName = (String)oneModel.getAttribute("package");
                String extendsClass = (String)oneModel.getAttribute("extend");
                String cachePolicy = (String)oneModel.getAttribute("cachepolicy");

                if(cachePolicy == null)
                    cachePolicy = "All_IN_MEMORY";
                boolean bUserProperty = false;
                String userProperty = (String)oneModel.getAttribute("userproperty");

                if(userProperty != null && userProperty.equalsIgnoreCase("true"))
                    bUserProperty = true;

                List attrs = oneModel.getChildNodes();
                Hashtable allAttrs = new Hashtable();
                // Counts only the attributes that are kept, so indices run 0, 1, 2 in document
                // order, and a skipped duplicate does not use one up.
                int index = 0;

                for(int j=0;j<attrs.size();j++) {
                    ULXMLNode oneAttr = (ULXMLNode)attrs.get(j);

                    if("Attribute".equalsIgnoreCase(oneAttr.getNodeName())) {
                        String attrname = (String)oneAttr.getAttribute("name");
                        String type = (String)oneAttr.getAttribute("type");
                        String nullable = (String)oneAttr.getAttribute("null");
                        String dbstore = (String)oneAttr.getAttribute("dbstore");
                        String length = (String)oneAttr.getAttribute("length");
                        String defaultValue = (String)oneAttr.getAttribute("defaultValue");
                        String intern = (String)oneAttr.getAttribute("interntype");
                        int internType = 0;

                        // type is read only when interntype is value or all, and must then be
                        // present. For a non-string type, all drops to 2 and value stays 0:
                        // interntype="all" on type int gives 2, and an unrecognised interntype
                        // gives 0.
                        if(intern != null) {
                            if(intern.equalsIgnoreCase("value") &&
                                type.equalsIgnoreCase("string"))
                            {
                                internType = 1;
                            } else if(intern.equalsIgnoreCase("attribute")) {
                                internType = 2;
                            } else if(intern.equalsIgnoreCase("all") &&
                                type.equalsIgnoreCase("string"))
                            {
                                internType = 3;
                            } else if(intern.equalsIgnoreCase("all")) {
                                internType = 2;
                            }
                        }

                        boolean isIndexed = false;
                        String mitextendindexValue =
                            (String)oneAttr.getAttribute("mitextendindex");

                        if((mitextendindexValue != null) &&
                            mitextendindexValue.equalsIgnoreCase("true"))
                        {
                            isIndexed = true;
                        }

                        // The first Attribute with a given name wins; later ones are reported on
                        // standard error and dropped.
                        if(!allAttrs.containsKey(attrname)) {
                            allAttrs.put(attrname,
                                new AttributeItem(attrname, type, dbstore,
                                    length, nullable, defaultValue,
                                    index++, isIndexed, internType));
                        } else {
                            System.err.println(
                                "InformationModel.xml find duplicate attribute name in model:" +
                                name + ",just skip the attribute:" + attrname);
                        }
                    }
                }

                ModelItem oneModelItem = new ModelItem(name, dbTablename,
                    category, bCustomDN, alias,pkgName, extendsClass,
                    cachePolicy, bUserProperty, allAttrs);

                // Models follow the same first-wins rule: a second Model with an existing name is
                // reported and its ModelItem discarded.
                if(!configData.containsKey(name)) {
                    configData.put(name, oneModelItem);
                } else {
                    System.err.println(
                        "InformationModel.xml find duplicate model name,just skip the model:" +
                        name);
                }
            }
        }

        //
        //  Phase 2 : To make class extend
        //
        Enumeration keys = configData.keys();

        // getModelItembyModelName never stores the item it returns for an unknown name, so the key
        // set does not change during this walk.
        while(keys.hasMoreElements()) {
            ModelItem temp = getModelItembyModelName(keys.nextElement());
            makeExtend(temp);
        }
        // Removed only after every model has been extended, so models whose extend names
        // AbstractMO still drew its attributes during the pass.
        configData.remove("AbstractMO");
    }

    /**
     * Copies the parent's attribute items into a model that names a parent and is not yet reported
     * as extended. A parent that has its own parent is extended first: for C extends B extends A,
     * B takes A's items before C reads B's. An unknown parent name yields a fresh ModelItem from
     * getModelItembyModelName rather than null.
     */
    private static void makeExtend(ModelItem modelItem)
    {
        if(!modelItem.isAddedExtendFields()
            && (modelItem.getExtendsClassname() != null))
        {
            ModelItem parent = getModelItembyModelName(modelItem.
                    getExtendsClassname());

            if((parent.getExtendsClassname() != null)
                && !modelItem.isAddedExtendFields())
            {
                makeExtend(parent);
            }

            modelItem.addExtendModelFields(parent.getAttributeItems());

            // if a class is extended from ManagedElement, set its category as ME
            if (isExtendsFromME(modelItem))
            	modelItem.setCategory("ME");
        }
    }
    /**
     * Follows extend names up the chain until one is ManagedElement or a model names no parent;
     * for X extends Y extends ManagedElement, it returns true for X after two steps.
     */
    private static boolean isExtendsFromME(ModelItem item)
    {
    	if (item == null)
    		return false;
    	String extendsClassname = item.getExtendsClassname();
    	if (extendsClassname == null)
    		return false;
    	if(extendsClassname.equals("ManagedElement"))
    		return true;
    	else
    		return isExtendsFromME(getModelItembyModelName(extendsClassname));
    }
    /**
     * Never returns null. A name missing from configData gets a new ModelItem that is not stored,
     * so each such call builds another one.
     */
    public static ModelItem getModelItembyModelName(Object modelname)
    {
        if(!isLoaded)
        {
            loadConfigFromRemote();
        }
        ModelItem item = (ModelItem)configData.get(modelname);

        if(item == null) {
            item = new ModelItem();
        }

        return item;
    }
    public static boolean isSupportUserProperties(
            Class modelClz)
    {
        if(!isLoaded)
        {
            loadConfigFromRemote();
        }
        // Every ULManagedObject subclass is looked up under the single name ULManagedObject (see
        // getMoModelName); a class with no model entry gives false.
        String modelname = getMoModelName(modelClz);
        ModelItem modelItem = (ModelItem) configData
                .get(modelname);

        if(modelItem == null){
            return false;
        }
        else{
            return modelItem.isUserProperty();
        }
    }
    public static boolean isCustomDN(
            Class modelClz)
    {
        if(!isLoaded)
        {
            loadConfigFromRemote();
        }
        // Follows the same lookup path as isSupportUserProperties but reads the customDN flag
        // instead.
        String modelname = getMoModelName(modelClz);
        ModelItem modelItem = (ModelItem) configData
                .get(modelname);

        if(modelItem == null){
            return false;
        }
        else{
            return modelItem.isCustomDN();
        }
    }

    /*
     * configData
     * key : modelname
     * value : ModelItem
     */
    public static Hashtable getConfigData()
    {
        if(!isLoaded)
        {
            loadConfigFromRemote();
        }
        // Returns the live table, so changes made by callers show in every later lookup.
        return configData;
    }
    /**
     * Unlike most lookups, these three list methods do not check isLoaded, so they reflect
     * configData as it stands and are empty before any load.
     */
    public static ArrayList getAllModelName()
    {
        ArrayList myRet = new ArrayList();
        Enumeration keys = configData.keys();
        while (keys.hasMoreElements())
        {
            myRet.add(keys.nextElement());
        }
        return myRet;
    }
    public static ArrayList getAllDBTableName()
    {
        ArrayList myRet = new ArrayList();
        Iterator itModel = configData.values().iterator();
        while (itModel.hasNext())
        {
            ModelItem model = (ModelItem)itModel.next();
            myRet.add(model.getDbTablename());
        }
        return myRet;
    }

    public static ArrayList getAllMEDBTableName()
    {
        ArrayList myRet = new ArrayList();
        Iterator itModel = configData.values().iterator();
        while (itModel.hasNext())
        {
            ModelItem model = (ModelItem)itModel.next();
            // Selects models whose category is ME, which includes those set by makeExtend for
            // ManagedElement descendants.
            if(model.getCategory().equals("ME"))
                myRet.add(model.getDbTablename());
        }
        return myRet;
    }

    public static ArrayList getDBFieldList(String modelname)
    {
        if(!isLoaded)
        {
            loadConfigFromRemote();
        }
        ArrayList myRet = new ArrayList();
        ModelItem modelItem = (ModelItem)configData.get(modelname);
        // Hands back the ModelItem's own list for a known model, or a fresh empty list for an
        // unknown one.
        if(modelItem != null)
        {
            myRet = modelItem.getDBFieldList();
        }
        return myRet;
    }
    /**
     * Returns attribute names in the order ModelItem.getAllFieldList gives them; an unknown model
     * gives an empty array.
     */
    public static String[] getAllFieldList(String modelname)
    {
        if(!isLoaded)
        {
            loadConfigFromRemote();
        }
        ArrayList myRet = new ArrayList();
        ModelItem modelItem = (ModelItem)configData.get(modelname);
        if(modelItem != null)
        {
            myRet = modelItem.getAllFieldList();
        }

        String ret[] = new String[myRet.size()];

        for(int i = 0;i<myRet.size();i++)
        {
            AttributeItem oneItem = (AttributeItem)myRet.get(i);
            ret[i] = oneItem.getName();
        }

        return ret;
    }
    /**
     * Shared by the attribute getters. It reports an unknown model or attribute on standard output
     * and returns null, which each caller turns into its own default.
     */
    private static AttributeItem getAttributeItem(String modelname,String attrName)
    {
    	AttributeItem myRet = null;
    	ModelItem modelItem = (ModelItem)configData.get(modelname);
    	if(modelItem != null)
    	{
			myRet = (AttributeItem)modelItem.getAttributeItems().get(attrName);
			if (myRet == null)
			{
				System.out.println("Invalid attrName:"+attrName);
			}
    	}  
    	else
    	{
    		System.out.println("Invalid modelName:"+modelname);
    	}
    	return myRet;
    }
    public static String getAttributeType(String modelname,String attrName)
    {
        if(!isLoaded)
        {
            loadConfigFromRemote();
        }
        String myRet = "";
        AttributeItem attributeItem = getAttributeItem(modelname,attrName);
        if(attributeItem != null)
        {
            myRet = attributeItem.getType();
        }
        return myRet;
    }
    /**
     * Maps each declared type name, ignoring case, to a wrapper class: "LONG" gives Long.class,
     * while anything unrecognised, such as "date", falls back to String.class. The table is keyed
     * by attribute name and is empty for an unknown model.
     */
    public static Hashtable getNameTypeMap(String modelname)
    {
        if(!isLoaded)
        {
            loadConfigFromRemote();
        }
        Hashtable myRet = new Hashtable(0);
        ModelItem modelItem = (ModelItem)configData.get(modelname);
        if(modelItem != null)
        {
            ArrayList temp = modelItem.getAllFieldList();
            myRet = new Hashtable(temp.size());
            for(int i = 0;i<temp.size();i++)
            {
            	Class typeclass = null;
                AttributeItem oneItem = (AttributeItem) temp.get(i);
                String fieldName = oneItem.getName();
                String fieldType = oneItem.getType();
                if(fieldType.equalsIgnoreCase("string"))
                    typeclass = String.class;
                else if(fieldType.equalsIgnoreCase("int"))
                    typeclass = Integer.class;
                else if(fieldType.equalsIgnoreCase("short"))
                	typeclass = Short.class;
                else if(fieldType.equalsIgnoreCase("long"))
                    typeclass = Long.class;
                else if(fieldType.equalsIgnoreCase("Float"))
                	typeclass = Float.class;
                else if(fieldType.equalsIgnoreCase("double"))
                    typeclass = Double.class;
                else if(fieldType.equalsIgnoreCase("boolean"))
                    typeclass = Boolean.class;
                else
                    typeclass = String.class;
                myRet.put(fieldName,new AttributeNameType(fieldName, typeclass,oneItem.getIndex(),oneItem.getInternType()));
            }
        }
        return myRet;
    }

    /**
     * True only when the dbstore text equals true in any case; an unknown model or attribute gives
     * false.
     */
    public static boolean getAttributedbStore(String modelname,String attrName)
    {
        if(!isLoaded)
        {
            loadConfigFromRemote();
        }
        boolean myRet = false;
        AttributeItem attributeItem = getAttributeItem(modelname,attrName);
        if(attributeItem != null)
        {
            if(attributeItem.getDbstore().equalsIgnoreCase("true"))
                myRet = true;
            else
                myRet = false;
        }
        return myRet;
    }
    public static String getAttributeNullable(String modelname,String attrName)
    {
        if(!isLoaded)
        {
            loadConfigFromRemote();
        }
        String myRet = "";
        AttributeItem attributeItem = getAttributeItem(modelname,attrName);
        if(attributeItem != null)
        {
            myRet = attributeItem.getNullable();
        }
        return myRet;
    }

    public static String getAttributeLength(String modelname,String attrName)
    {
        if(!isLoaded)
        {
            loadConfigFromRemote();
        }
        String myRet = "";
        AttributeItem attributeItem = getAttributeItem(modelname,attrName);
        if(attributeItem != null)
        {
            myRet = attributeItem.getLength();
        }
        return myRet;
    }
    public static String getdbTableName(String modelname)
    {
        if(!isLoaded)
        {
            loadConfigFromRemote();
        }
        String myRet = "";
        ModelItem modelItem = (ModelItem)configData.get(modelname);
        if(modelItem != null)
        {
            myRet = modelItem.getDbTablename();
        }
        return myRet;
    }
    /**
     * Caches the model name for each Class, so the assignability check and name slicing run once
     * per class.
     */
    private static Map mapClassModelName = new HashMap(5);
    public static String getMoModelName(Class moclass)
    {
        if (mapClassModelName.get(moclass) != null)
        {
            return (String)mapClassModelName.get(moclass);
        }
        // Every ULManagedObject subclass shares the model name ULManagedObject. Any other class
        // uses its name after the last dot, so a.b.Foo gives Foo, and a class without a package
        // keeps its whole name.
        if ((ULManagedObject.class).isAssignableFrom(moclass))
        {
            mapClassModelName.put(moclass,"ULManagedObject");
            return "ULManagedObject";
        }
        else
        {
            String className = moclass.getName();
            className = className.substring(className.lastIndexOf(".")+1);
            mapClassModelName.put(moclass,className);
            return className;
        }
    }
    /**
     * Takes a model name, not a class; an unknown name returns the alias of a new ModelItem built
     * by the no-argument constructor.
     */
    public static String getAliasByClass(String sMoModelName){
    	return getModelItembyModelName(sMoModelName).getAlias();
    }

}
