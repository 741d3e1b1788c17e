/*
 * Keeps managed objects reachable by DN, model name, category or indexed attribute value, using
 * one MoIndexCache per configured model class. The constructor reads the information-model
 * configuration, maps each model name to its class, groups classes by category and creates each
 * class's index cache. load then fills the DN cache from persistence once: whole objects for
 * in-memory models, DN placeholders for models with the ALL_NOT_IN_MEMORY policy. putInCache and
 * deleteFromCache keep the DN cache and the attribute indexes in step. Queries either read cached
 * objects or go to persistence, depending on each model's cache type.
 */
package com.fenterix.nms.lite.mit.cache;

import com.fenterix.nms.lite.configfilereader.AttributeItem;
import com.fenterix.nms.lite.configfilereader.InformationModelConfigReader;
import com.fenterix.nms.lite.configfilereader.ModelItem;
import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.lite.momodel.MOIntf;
import com.fenterix.nms.lite.persistence.MoPersistenceAPI;
import com.fenterix.nms.lite.persistence.MoPersistenceAPIImpl;
import com.fenterix.nms.topodb.ULManagedObject;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class MITCache {
    private DroppableCache cache;
    /**
     * Lookups made from an object's class pass through getProxyClass first, so every
     * ULManagedObject subclass finds the entry stored under ULManagedObject.
     */
    private Map mocaches;//Map<Class,MoIndexCache>
    /**
     * Configured model name to its loaded Class; moClasses holds the reverse mapping.
     */
    private Map names;
    /**
     * Category name to the list of model classes configured under it.
     */
    private Map categories;
    private Map moClasses;
    private static MITCache mitcache;

    private ULogger log;
    private MoPersistenceAPI persistence;
    
    private MITCache() {
        log = ULoggerUtil.getLogger("MIT");
        persistence = MoPersistenceAPIImpl.getInstance();
        // Any failure is only logged. If the configuration load itself throws, the maps stay null;
        // a later failure leaves them partly filled.
        try {
        	InformationModelConfigReader.loadConfiguration();
        	cache = new DroppableCache();
        	mocaches = new Hashtable(10);
        	names = new Hashtable(10);
        	categories = new Hashtable(5);
        	moClasses = new Hashtable(10);
        Map configs = InformationModelConfigReader.getConfigData();
        Iterator iter = configs.values().iterator();
        while (iter.hasNext()) {
            ModelItem item = (ModelItem) iter.next();
            // The class name is built from package and model name, so each configured model must
            // name a loadable class; otherwise Class.forName throws and the remaining models are
            // skipped.
            Class clz = Class.forName(item.getPkgName()
                    + "." + item.getName());
            names.put(item.getName(), clz);
            moClasses.put(clz, item.getName());
            // The first class seen in a category creates its list, and later classes append to it.
            if (categories.get(item.getCategory()) == null) {
                List list = new ArrayList();
                list.add(clz);
                categories.put(item.getCategory(), list);
            } else {
                ((List) categories.get(item.getCategory())).add(clz);
            }
            // Only attributes flagged as indexed get a lookup map in the model's MoIndexCache.
            List indexes = new ArrayList();
            Iterator it = item.getAttributeItems().values().iterator();
            while (it.hasNext()) {
                AttributeItem attributeItem = (AttributeItem) it.next();
                if (attributeItem.isIndexed()) {
                    indexes.add(attributeItem.getName());
                }
            } 
            
            // Any policy other than ALL_NOT_IN_MEMORY, compared case-insensitively, gives
            // ALL_IN_MEMORY.
            int cacheType = MoIndexCache.ALL_IN_MEMORY;
            if (item.getCachePolicy().equalsIgnoreCase(
                    "ALL_NOT_IN_MEMORY")) {
                cacheType =  MoIndexCache.ALL_NOT_IN_MEMORY; 
            }
            mocaches.put(clz, new MoIndexCache(item.getName(), cacheType, indexes));
        }
        } catch (Exception e) {
            log.error("[MIT] fatal error: ", e);
        }
    }

    /**
     * Synchronized lazy singleton; the first call pays for reading the configuration.
     */
    public synchronized static MITCache getInstance() {
        if (mitcache == null) {
            mitcache = new MITCache();
        }
        return mitcache;
    }

    /**
     * Set only after every model has loaded without an exception, so repeated calls skip the
     * persistence reads while a failed load can run again.
     */
    private boolean isLoaded = false;

    public synchronized void load() throws Exception {
        if (isLoaded == true) {
            return;
        }
        // Walks the model names in moClasses and resolves each one back to its class through names
        // to reach the index cache.
        Iterator it = moClasses.values().iterator();
        while (it.hasNext()) {
            
            String modelname = (String) it.next();
            MoIndexCache mic = (MoIndexCache) mocaches.get(names.get(modelname));
            // Not-in-memory models get only DN placeholders here and no attribute index entries,
            // so index queries see only those of their objects later added through putInCache.
            if (mic.getCacheType() == MoIndexCache.ALL_NOT_IN_MEMORY) {
                List dns = persistence.getDNListByModelName(modelname);
                for (int i = 0; i < dns.size(); i++) {
                    String dn = (String) dns.get(i);
                    cache.put(dn, new NotInMemoryDroppableObject(dn, modelname));
                    mic.addDN(dn);
                }
            } else {
            	// In-memory models go through putInCache so that the object and its indexed
            	// attributes are recorded together.
            	List moes = persistence.getMOList(modelname);
            	for (int i = 0; i < moes.size(); i++) {
                    MOIntf moIntf = (MOIntf) moes.get(i);
                    putInCache(moIntf);
                }
            }
        }
        isLoaded = true;
    }

    /**
     * Stores either a DN placeholder or the object itself, by the model's cache type. Index keys
     * are the attribute values' toString, so lookups must pass that string form. An exception
     * while reading properties is printed and leaves the object cached with only part of its
     * indexes.
     */
    public void putInCache(MOIntf mo) {
        Class aClass = getProxyClass(mo.getClass());
        MoIndexCache mic = (MoIndexCache) mocaches.get(aClass);
        if (mic.getCacheType() == MoIndexCache.ALL_NOT_IN_MEMORY) {
            cache.put(mo.getDN(), new NotInMemoryDroppableObject(mo.getDN(), (String)moClasses.get(aClass)));
        } else {
            cache.put(mo.getDN(), new InMemoryDroppableObject(mo));
        }
        mic.addDN(mo.getDN());
        try {
            Properties p = mo.getProperties();
            Enumeration enumeration = p.keys();
            while (enumeration.hasMoreElements()) {
                String index = (String) enumeration.nextElement();
                // Only properties indexed for this model go into the index.
                if (mic.isIndexCached(index)) {
                    mic.put(index, mo.getAttribute(index).toString(), mo.getDN());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Reverses putInCache by removing the DN entry, the DN in the model's set, and each indexed
     * attribute value. The object must still carry the attribute values it had when cached, or
     * those index entries remain.
     */
    public void deleteFromCache(MOIntf mo) {
        Class aClass = getProxyClass(mo.getClass());
        MoIndexCache mic = (MoIndexCache) mocaches.get(aClass);
        cache.remove(mo.getDN());
        mic.deleteDN(mo.getDN());
        Properties p = mo.getProperties();
        Enumeration enumeration = p.keys();
        while (enumeration.hasMoreElements()) {
            String index = (String) enumeration.nextElement();
            if (mic.isIndexCached(index)) {
                    mic.remove(index, mo.getAttribute(index).toString(), mo.getDN());
            }
        }
    }
    
    /**
     * Returns null for an unknown DN. In-memory entries return the stored object, and placeholders
     * are read from persistence by model name and DN; a SQLException is logged and gives null.
     */
    public MOIntf getMOByDN(String dn) {
        DroppableObject droppableObject = cache.get(dn);
        if (droppableObject == null) {
        	return null;
        }
        if (droppableObject instanceof InMemoryDroppableObject) {
            return (MOIntf) droppableObject.getValue();
        }
        try {
            return persistence.getMOByModelNameDN(((NotInMemoryDroppableObject)droppableObject).getMoModelName(), dn); 
        } catch (SQLException e) {
            log.error("[MITCache]error: ", e);
        }
        return null;
    }
    
    /**
     * The result mixes types: DN strings read from persistence for ALL_NOT_IN_MEMORY models,
     * cached objects for the others. An unknown category throws IllegalArgumentException.
     */
    public List getMOesByCategory(String category) {
        List moTypes = (List) categories.get(category);
        if (moTypes == null) {
            throw new IllegalArgumentException("not valid category: " + category);
        }
        List ret = new ArrayList();
        for (int i = 0; i < moTypes.size(); i++) {
            Class moType = (Class) moTypes.get(i);
            MoIndexCache mic = (MoIndexCache) mocaches.get(moType);
            if (mic.getCacheType() == MoIndexCache.ALL_NOT_IN_MEMORY) {
                try {
                    List dnListByModelName = persistence.getDNListByModelName((String)moClasses.get(moType));
                    ret.addAll(dnListByModelName);
                } catch (SQLException e) {
                    log.error("[MITCache]error: ", e);
                }
            } else {
            Iterator iter = mic.getCachedDNs().iterator();
            while (iter.hasNext()) {
                String dn = (String) iter.next();
                DroppableObject droppableObject = cache.get(dn);
                // A DN in the model's set that has no cache entry is skipped.
                if (droppableObject != null) {
                    ret.add(droppableObject.getValue());
                    }
                }
            }
        }
        return ret;
    }
    
    /**
     * Splits the same way as getMOesByCategory: DN strings from persistence for not-in-memory
     * models, cached objects otherwise. A SQLException is logged and leaves an empty list.
     */
    public List getMOesByMoModelName(String name) {
        if (names.containsKey(name) == false) {
            throw new IllegalArgumentException("not valid MO configed name: " + name);
        }
        MoIndexCache mic = (MoIndexCache) mocaches.get(names.get(name));
        List ret = new ArrayList();
        if (mic.getCacheType() == MoIndexCache.ALL_NOT_IN_MEMORY) {
            try {
                ret = persistence.getDNListByModelName(name);
            } catch (SQLException e) {
                log.error("[MITCache]error: ", e);
            }
        } else {
            List dns = mic.getCachedDNs();
            for (int i = 0; i < dns.size(); i++) {
                String dn = (String) dns.get(i);
                DroppableObject droppableObject = cache.get(dn);
                if (droppableObject != null) {
                    ret.add(droppableObject.getValue());
                }
            }
        }
        
        return ret;
    }
    
    /**
     * Classes in the category that do not index the attribute are skipped rather than rejected. A
     * placeholder's getValue returns null, so matches from not-in-memory models appear as null
     * elements.
     */
    public List getMOesByIndexAndCategory(String category,String index, String key) {

        List moTypes = (List) categories.get(category);
        if (moTypes == null) {
            throw new IllegalArgumentException("not valid category: " + category);
        }
        List ret = new ArrayList();
        for (int i = 0; i < moTypes.size(); i++) {
            Class moType = (Class) moTypes.get(i);
            MoIndexCache mic = (MoIndexCache) mocaches.get(moType);
            if (mic.isIndexCached(index)) {
                String[] moes = mic.get(index, key);
                if (moes != null) {
                    for (int j = 0; j < moes.length; j++) {
                        String moe = moes[j];
                        DroppableObject droppableObject = cache.get(moe);
                        if (droppableObject != null) {
                            ret.add(droppableObject.getValue());
                        }
                    }
                        }
                    }
        }
        return ret;
    }
    
    /**
     * Unlike the category form, an unknown model name or an unindexed attribute throws
     * IllegalArgumentException. A key with no match gives an empty list, and placeholder matches
     * again add null.
     */
    public List getMOesByIndex(String name, String index, String key) {
        if (names.containsKey(name) == false) {
            throw new IllegalArgumentException("not valid MO configed name: " + name);
        }
        MoIndexCache mic = (MoIndexCache) mocaches.get(names.get(name));
        if (mic.isIndexCached(index) == false) {
            throw new IllegalArgumentException("not valid index: " + index + " for mo name " + name);
        }
        String[] dns = mic.get(index, key);
        List ret = new ArrayList();
        if (dns != null) {
            for (int i = 0; i < dns.length; i++) {
                String dn = dns[i];
                DroppableObject droppableObject = cache.get(dn);
                if (droppableObject != null) {
                    ret.add(droppableObject.getValue());
                }
            }
        }
        return ret;
    }
    
    /**
     * Concatenates getMOesByCategory over every category, so it carries the same mixed content and
     * persistence reads.
     */
    public List getAllMoes() {

        List ret = new ArrayList();

        Iterator it = categories.keySet().iterator();
        while (it.hasNext()) {
            String category = (String) it.next();
            ret.addAll(getMOesByCategory(category));
        }

        return ret;
    }
    
    /**
     * Reads only the DN sets, with no persistence call, so not-in-memory models contribute the DNs
     * registered by load or putInCache.
     */
    public List getAllDNByCategory(String category) {
        List moTypes = (List) categories.get(category);
        if (moTypes == null) {
            throw new IllegalArgumentException("not valid category: " + category);
        }
        List ret = new ArrayList();
        for (int i = 0; i < moTypes.size(); i++) {
            Class moType = (Class) moTypes.get(i);
            MoIndexCache mic = (MoIndexCache) mocaches.get(moType);
            ret.addAll(mic.getCachedDNs());
        }
        return ret;
    }
    
    public List getAllDNByMoModelName(String modelname) {
        if (names.containsKey(modelname) == false) {
            throw new IllegalArgumentException("not valid MO configed name: " + modelname);
        }
        MoIndexCache mic = (MoIndexCache) mocaches.get(names.get(modelname));
        return mic.getCachedDNs();
    }
    
    
    public List getAllDN() {
        List ret = new ArrayList();
        Iterator it = categories.keySet().iterator();
        while (it.hasNext()) {
            String category = (String) it.next();
            ret.addAll(getAllDNByCategory(category));
        }
        return ret;
    }
    
    /**
     * Each element is a two-element String array of DN then parent DN. In-memory models are read
     * from cached objects and the others from persistence, whose SQLException propagates.
     */
    public List getParentChildDNPair() throws SQLException {
        List ret = new ArrayList();
        Iterator it = names.values().iterator();
        for (;it.hasNext();) {
            Class model = (Class) it.next();
            MoIndexCache mic = (MoIndexCache) mocaches.get(model);
            if (mic.getCacheType() == MoIndexCache.ALL_NOT_IN_MEMORY) {
                ret.addAll(persistence.getParentChildDNPair((String)moClasses.get(model)));
            } else {
              Iterator iterator = mic.getCachedDNs().iterator();
              while(iterator.hasNext()) {
              String dn = (String) iterator.next();
              DroppableObject droppableObject = cache.get(dn);
              if (droppableObject != null) {
                MOIntf mo = (MOIntf) droppableObject.getValue();
                ret.add(new String[] { mo.getDN(), mo.getParentDN() });
              }
              }}
        }
        return ret;
    }
    
    /**
     * Maps every ULManagedObject subclass to ULManagedObject so they share one configured index
     * cache; any other class maps to itself.
     */
    private Class getProxyClass(Class moClass) {
        if (ULManagedObject.class.isAssignableFrom(moClass)) {
            return ULManagedObject.class;
        } else {
            return moClass;
        }
    }
}
