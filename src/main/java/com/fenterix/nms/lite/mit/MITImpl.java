/*
 * Keeps an in-memory tree of managed objects and typed relations between them, and publishes
 * change events through a shared event producer. Objects live in a shared cache keyed by DN.
 * Parent-to-child DN links live in a private map. Directional relations live in two maps keyed by
 * DN plus type, one per end, and non-directional ones live in a flat list. One shared instance is
 * built lazily, and load must then run to rebuild parent-child links from the cache and read
 * relations from the database. Add, update and delete methods are synchronized and raise an event
 * only when their flag is true, while queries read without locking.
 */
package com.fenterix.nms.lite.mit;

import com.fenterix.nms.lite.configfilereader.TopoConfigReader;
import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.lite.mit.cache.MITCache;
import com.fenterix.nms.lite.mit.query.Rule;
import com.fenterix.nms.lite.momodel.AbstractMO;
import com.fenterix.nms.lite.momodel.MOException;
import com.fenterix.nms.lite.momodel.MOIntf;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.lite.momodel.NamedRelation;
import com.fenterix.nms.lite.persistence.base.DBAccess;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MITImpl implements MITIntf {
    /**
     * Category name passed to the cache by the managed-element lookups and DN listing below.
     */
    public static final String MECATEGORY = "ME";// NOPMD

    private static MITImpl inst = null;
    /**
     * Directional relations grouped by source DN concatenated with type, so source "A" and type
     * "link" give the key "Alink". Each value is a list without duplicate relations.
     */
    private HashMap srcAndType2List;
    /**
     * Holds the same directional relations, grouped by destination DN plus type. Every directional
     * relation sits in both maps, so adds and deletes must touch both.
     */
    private HashMap dstAndType2List;
    /**
     * Does the raw edits to the relation stores, while the public methods validate input and raise
     * events around it.
     */
    protected InnerAccess access;
    private MITEventProducer producer;

    private ULogger log = ULoggerUtil.getLogger("MIT");
    /**
     * Relations whose isDirectional is false, each kept once and matched by either end.
     */
    private List nonDirectionalRelations;
    /**
     * Shared object store that every DN, category, index and model-name lookup goes through.
     */
    private MITCache cache;
    /**
     * Maps each parent DN to its child DNs. It is filled by load and addMO and pruned by deleteMO.
     */
    private ParentChildRelation pcr;

    /**
     * Synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized MITImpl getInstance() {
        if (inst == null) {
            inst = new MITImpl();
        }
        return inst;
    }

    /**
     * Seeds the cache with the configured topology root so other objects can reference it. The
     * relation maps start empty until load runs.
     */
    private MITImpl() {
        log.info("[MITImpl] Initialize MITImpl...");
        srcAndType2List = new HashMap(1000);
        dstAndType2List = new HashMap(1000);
        nonDirectionalRelations = new ArrayList();

        access = new InnerAccess();

        cache = MITCache.getInstance();
        cache.putInCache(TopoConfigReader.getInstance().getTopoRoot());
        this.pcr = new ParentChildRelation();

        producer = MITEventProducer.getInstance();

        log.info("[MITImpl] MITImpl Initialized!");
    }

    /**
     * Rebuilds parent-child links from the cache, then reads every row of the NamedRelationship
     * table into the relation maps without raising events. Failures are logged, not thrown, so a
     * database error leaves the relations partly loaded.
     */
    public void load() {
        try {

            List list = cache.getParentChildDNPair();
            for (int i = 0; i < list.size(); i++) {
                String[] pair = (String[]) list.get(i);
                // Each pair holds the child DN at index 0 and the parent DN at index 1, so the
                // order is swapped for addPair.
                pcr.addPair(pair[1], pair[0]);
            }

            // Initialize relation
            PreparedStatement psw = null;
            String sql = "Select * from NamedRelationship ";

            try {
                psw = DBAccess.getInstance().getConnection().prepareStatement(sql);
                ResultSet crs = psw.executeQuery();

                while (crs.next()) {
                    NamedRelation r = new NamedRelation(crs.getString("FromMO"), crs.getString("ToMO"), crs.getString("type"),
                            crs.getBoolean("flag"));
                    try {
                        // Goes through the checked add, so a row whose source or destination is
                        // not cached is logged and skipped while the rest still load. Passing
                        // false suppresses events.
                        addRelation(r, false);
                    } catch (MITException moEx) {
                        this.log.error("[MITImpl]Initialize error: " + moEx);
                    }
                }
            } catch (SQLException sqlEx) {
                this.log.error("[MITImpl] Failure while Load relations, because of:", sqlEx);
            } finally {
                // The statement is closed even when the query fails, and a close error is only
                // logged.
                if (psw != null)
                    try {
                        psw.close();
                    } catch (Exception e) {
                        this.log.error("[MITImpl] fail to release" + psw);
                    }
            }
        } catch (Exception e) {
            this.log.error("[MITImpl] Initialize parent child relation failed: ", e);
        }
    }

    /**
     * Edits the three relation stores without its own locking. Every shown caller that changes
     * them holds the MITImpl lock.
     */
    class InnerAccess {

        /**
         * Non-directional relations go into the flat list. Directional ones go into both the
         * source-keyed and destination-keyed maps, and each list is created on first use. A
         * relation equal to one already stored is ignored in each store.
         */
        public void addRelation(NamedRelation aRelation) {
            if (!aRelation.isDirectional()) {
                if (!nonDirectionalRelations.contains(aRelation))
                    nonDirectionalRelations.add(aRelation);
            } else {
                List myList;
                // source
                myList = (List) srcAndType2List.get(aRelation.getSourceDN() + aRelation.getType());
                if (myList == null) {
                    myList = new ArrayList();
                    String key = aRelation.getSourceDN() + aRelation.getType();
                    srcAndType2List.put(key, myList);
                }
                if (!myList.contains(aRelation))
                    myList.add(aRelation);

                // destination
                myList = (List) dstAndType2List.get(aRelation.getDestinationDN() + aRelation.getType());
                if (myList == null) {
                    myList = new ArrayList();
                    String key = aRelation.getDestinationDN() + aRelation.getType();
                    dstAndType2List.put(key, myList);
                }
                if (!myList.contains(aRelation))
                    myList.add(aRelation);
            }
        }

        /**
         * Debug dump of one relation map, writing one block per key with its list size and then
         * each relation.
         */
        void printRelationHash(HashMap aHash) {
            NamedRelation relation;
            List relations;
            Iterator it = aHash.keySet().iterator();
            while (it.hasNext()) {
                String key = (String) it.next();

                relations = (List) aHash.get(key);

                log.debug("--------------Key=" + key + "  Size=" + relations.size() + "------------------------");
                for (int i = 0; i < relations.size(); i++) {
                    relation = (NamedRelation) relations.get(i);
                    log.debug("NamedRelation=" + relation);
                }
                log.debug("-------------------------------------------------------------------------------");
            }
        }

        /**
         * Undoes addRelation for one relation and drops any list left empty, so a missing key
         * keeps meaning there are no relations of that type.
         */
        public void deleteRelation(NamedRelation aRelation) {
            if (!aRelation.isDirectional()) {
                nonDirectionalRelations.remove(aRelation);
            } else {
                List l;
                // source:
                l = (List) srcAndType2List.get(aRelation.getSourceDN() + aRelation.getType());
                if (l != null) {
                    l.remove(aRelation);
                    if (l.size() == 0)
                        srcAndType2List.remove(aRelation.getSourceDN() + aRelation.getType());
                }

                // destination:
                l = (List) dstAndType2List.get(aRelation.getDestinationDN() + aRelation.getType());
                if (l != null) {
                    l.remove(aRelation);
                    if (l.size() == 0)
                        dstAndType2List.remove(aRelation.getDestinationDN() + aRelation.getType());
                }
            }
        }

        /**
         * Removes every relation that has the DN at either end, from all three stores.
         */
        public void deleteRelation(String aDN) {
            // nonDirectional
            List toBeDeleted = new ArrayList();
            for (int i = 0; i < nonDirectionalRelations.size(); i++) {
                NamedRelation namedRelation = (NamedRelation) nonDirectionalRelations.get(i);
                if (namedRelation.getSourceDN().equals(aDN) || namedRelation.getDestinationDN().equals(aDN))
                    toBeDeleted.add(namedRelation);
            }
            nonDirectionalRelations.removeAll(toBeDeleted);

            // Source one:
            List srcRemoveList = new ArrayList();
            List dstRemoveList = new ArrayList();
            List list;
            NamedRelation relation;
            for (Iterator iterator = srcAndType2List.values().iterator(); iterator.hasNext();) {
                list = (List) iterator.next();
                for (int i = 0; i < list.size(); i++) {
                    relation = (NamedRelation) list.get(i);
                    // A list under a key built from this DN holds relations with this source, so
                    // the whole key is queued for removal instead of being edited.
                    if (relation.getSourceDN().equals(aDN)) {
                        srcRemoveList.add(relation.getSourceDN() + relation.getType());
                    } else if (relation.getDestinationDN().equals(aDN)) {
                        list.remove(relation);
                    }
                }
            }

            // Destination one:
            for (Iterator iterator = dstAndType2List.values().iterator(); iterator.hasNext();) {
                list = (List) iterator.next();
                for (int i = 0; i < list.size(); i++) {
                    relation = (NamedRelation) list.get(i);
                    if (relation.getDestinationDN().equals(aDN)) {
                        dstRemoveList.add(relation.getDestinationDN() + relation.getType());
                    } else if (relation.getSourceDN().equals(aDN)) {
                        list.remove(relation);
                    }
                }
            }
            // remove the relation lists keyed by the deleted DN
            for (int i = 0; i < srcRemoveList.size(); i++) {
                srcAndType2List.remove(srcRemoveList.get(i));
            }
            for (int i = 0; i < dstRemoveList.size(); i++) {
                dstAndType2List.remove(dstRemoveList.get(i));
            }
        }

        /**
         * Collects every relation with the DN at either end. For directional relations only the
         * source-keyed map is scanned, since each is also in the destination map and scanning both
         * would list it twice.
         */
        public List getRelationList(String aDN) {
            List relationList = new ArrayList();
            // first from nonDir list
            for (int i = 0; i < nonDirectionalRelations.size(); i++) {
                NamedRelation namedRelation = (NamedRelation) nonDirectionalRelations.get(i);
                if (namedRelation.getSourceDN().equals(aDN) || namedRelation.getDestinationDN().equals(aDN))
                    relationList.add(namedRelation);
            }

            // from src MT list
            NamedRelation relation;
            for (Iterator iterator = srcAndType2List.values().iterator(); iterator.hasNext();) {
                List list = (List) iterator.next();
                for (int i = 0; i < list.size(); i++) {
                    relation = (NamedRelation) list.get(i);
                    if (relation.getSourceDN().equals(aDN) || relation.getDestinationDN().equals(aDN))
                        relationList.add(relation);
                }
            }
            return relationList;
        }
    }

    public MOIntf getRootNode() {
        return TopoConfigReader.getInstance().getTopoRoot();
    }

    /**
     * Rejects a DN already in the cache, then records the parent link before caching the object.
     * The parent's existence is not checked. With aFlag set, event code 1101 carries the object.
     */
    public synchronized MOIntf addMO(MOIntf aMo, boolean aFlag) throws MITException {
        if (cache.getMOByDN(aMo.getDN()) != null)
        {
            log.error("[MITImpl] The MO which DN=" + aMo.getDN() + " exists in MIT!");
            throw new MITException("The MO which DN=" + aMo.getDN() + " exists in MIT!");
        }

        this.pcr.addPair(aMo.getParentDN(), aMo.getDN());
        cache.putInCache(aMo);
        if (aFlag)
            producer.createEvent(1101, aMo);
        return aMo;
    }

    public synchronized void updateMO(MOIntf aMo, boolean aFlag) throws MITException {
        MOIntf stored = cache.getMOByDN(aMo.getDN());
        if (stored == null) {
            log.error("[MITImpl]  The MO which DN=" + aMo.getDN() + " you want to update doesn't exist!");
            throw new MITException("The MO which DN=" + aMo.getDN() + " you want to update doesn't exist!");
        }
        // Only the exact same class may replace the stored object, so a subclass or superclass is
        // refused.
        if (stored.getClass() != aMo.getClass()) {
            log.error("[MITImpl]  The MO which DN=" + aMo.getDN() + " you want to update isn't the same type!" + "You want to change mo "
                    + stored.getClass() + " to " + aMo.getClass());
            throw new MITException("The MO which DN=" + aMo.getDN() + " you want to update doesn't exist!");
        }
        ((AbstractMO) aMo).setParentDN(stored.getParentDN());
        cache.deleteFromCache(stored);
        cache.putInCache(aMo);

        // Delete model if it is a ManagedElement
        if (stored instanceof ManagedElement) {
            // For a managed element, the shadow model kept under the old object's MO name is
            // deleted.
            MITShadowModel.getInstance().deleteModel(((ManagedElement) stored).getMOName());
        }

        if (aFlag)
            producer.createEvent(1102, stored.getDN());// NOPMD
    }

    /**
     * Deletes the object and its whole subtree depth first, then its relations. With aFlag set,
     * descendants raise their own events during recursion, and this object raises either one
     * composite event or a plain delete event.
     */
    public synchronized void deleteMO(String aDN, boolean aFlag) throws MITException {// NOPMD
        MOIntf stored = cache.getMOByDN(aDN);
        if (stored == null) {
            log.error("[MITImpl] The MO:DN=" + aDN + " you want to delete doesn't exist!");
            throw new MITException("The MO:DN=" + aDN + " you want to delete doesn't exist!");
        }

        List children = this.pcr.getChildren(aDN);

        if (children != null) {
            // Always takes the first child. When the child's stored parent DN is this DN, the
            // recursive call removes it from this same list through removePair, so the list
            // shrinks on each pass. Both failure branches remove the pair by hand so the loop
            // moves past that child.
            while (children.size() > 0) {
                String childDN = (String) children.get(0);
                MOIntf child = cache.getMOByDN(childDN);
                if (child != null) {
                    try {
                        deleteMO(child.getDN(), aFlag);
                    } catch (Exception e) {
                        this.pcr.removePair(aDN, childDN);
                        this.log.error("[MITImpl] Failed to delete mo. " + "DN=" + childDN + ", parentDN=" + aDN);
                        e.printStackTrace();
                    }
                } else {
                    this.pcr.removePair(aDN, childDN);
                    this.log.error("[MITImpl] Failed to delete mo." + "The deleting child MO is null. " + "Child DN=" + childDN + ", parentDN=" + aDN);
                }
            }
        }
        // Unlinks the object from its parent's list, and a parent left with no children loses its
        // entry.
        this.pcr.removePair(stored.getParentDN(), aDN);
        cache.deleteFromCache(stored);

        // Delete model if it is a ManagedElement
        if (stored instanceof ManagedElement) {
            MITShadowModel.getInstance().deleteModel(((ManagedElement) stored).getMOName());
        }

        // Make a composite event:
        List l = access.getRelationList(stored.getDN());
        List mitEvents = null;
        // For example, two relations give three events: two relation entries with op 1105,
        // followed by the object entry with op 1103, all sent under code 1109.
        if (aFlag && l.size() > 0) {
            mitEvents = new ArrayList(l.size() + 1);
            for (int i = 0; i < l.size(); i++) {
                NamedRelation relation = (NamedRelation) l.get(i);
                MITEvent event = new MITEvent();
                event.setEventType(1100);
                event.setOpType(1105);
                event.setObj(relation);
                mitEvents.add(event);
            }
            MITEvent moEvent = new MITEvent();
            moEvent.setEventType(1100);
            moEvent.setOpType(1103);
            moEvent.setObj(stored);
            mitEvents.add(moEvent);
        }
        access.deleteRelation(stored.getDN());
        if (mitEvents != null)
            producer.createEvent(1109, mitEvents);
        else if (aFlag)
            producer.createEvent(1103, stored);// NOPMD
    }

    public MOIntf getMOByDN(String aDN) throws MOException {
        return cache.getMOByDN(aDN);
    }

    /**
     * Maps child DNs to cached objects in stored order. A child DN missing from the cache yields a
     * null entry, and an unknown parent gives an empty list.
     */
    public List getMOChildren(String aDN) throws MOException {
        List children = this.pcr.getChildren(aDN);
        List ret = new ArrayList();
        if (children != null) {
            for (int i = 0; i < children.size(); i++) {
                String childDN = (String) children.get(i);
                MOIntf child = cache.getMOByDN(childDN);
                ret.add(child);
            }
        }
        return ret;
    }

    /**
     * Returns the first managed element whose MOName index equals the name, or null when there is
     * none.
     */
    public ManagedElement getMEByMoName(String aMoName) throws MOException {
        List myRet = cache.getMOesByIndexAndCategory(MECATEGORY, "MOName", aMoName);
        if (myRet != null && myRet.size() > 0) {
            return (ManagedElement) myRet.get(0);
        }
        return null;
    }

    public List getMOListByRule(Rule aRule) throws MOException {
        List allMoList = cache.getAllMoes();
        return getMatchedMoList(allMoList, aRule);
    }

    public List getMOListByCategoryAndRule(String category, Rule aRule) throws MOException {
        List moes = cache.getMOesByCategory(category);
        return getMatchedMoList(moes, aRule);
    }

    public List getMOListByModelNameAndRule(String modelname, Rule aRule) throws MOException {
        List moes = cache.getMOesByMoModelName(modelname);
        return getMatchedMoList(moes, aRule);
    }

    public List getMOListByCategory(String category) throws MOException {
        return cache.getMOesByCategory(category);
    }

    public List getMOesByModelNameAndIndex(String modelname, String index, String key) throws MOException {

        return cache.getMOesByIndex(modelname, index, key);
    }

    public List getMOesByModelNameIndexAndRule(String modelname, String index, String key, Rule aRule) throws MOException {
        List moes = cache.getMOesByIndex(modelname, index, key);
        return getMatchedMoList(moes, aRule);
    }

    /**
     * A null rule returns the given list itself, not a copy. Otherwise it keeps, in order, each
     * object the rule matches.
     */
    private List getMatchedMoList(List allMoList, Rule aRule) {
        if (aRule == null) {
            return allMoList;
        }
        List retMoList = new ArrayList();
        for (int i = 0; i < allMoList.size(); i++) {
            MOIntf mo = (MOIntf) allMoList.get(i);
            if (aRule.match(mo)) {
                retMoList.add(mo);
            }
        }
        return retMoList;
    }

    public List getAllMEDNs() throws MOException {
        return cache.getAllDNByCategory(MECATEGORY);
    }

    /**
     * Both ends must be in the cache. The source is checked first, so a relation missing both ends
     * reports the source.
     */
    private void checkRelation(NamedRelation aRelation) throws MITException {
        // Check if source mo exists:
        MOIntf srcMo = cache.getMOByDN(aRelation.getSourceDN());
        if (srcMo == null) {
            log.error("[MITImpl] The source object " + " which DN=" + aRelation.getSourceDN() + // NOPMD
                    " of the relation doesn't exist in MIT!");
            throw new MITException("The source object " + " which DN=" + aRelation.getSourceDN() + " of the relation doesn't exist in MIT!");
        }

        // Check if destination mo exists
        MOIntf dstMo = cache.getMOByDN(aRelation.getDestinationDN());
        if (dstMo == null) {
            this.log.error("[MITImpl] The destination " + " which DN=" + aRelation.getDestinationDN() + // NOPMD
                    " object of the relation doesn't exist in MIT!");
            throw new MITException("The destination " + " which DN=" + aRelation.getDestinationDN() + " object of the relation doesn't exist in MIT!");
        }
    }

    /**
     * Also used by load with aFlag false. A relation is stored only when both endpoint objects
     * exist.
     */
    public synchronized void addRelation(NamedRelation aRelation, boolean aFlag) throws MITException {
        checkRelation(aRelation);

        access.addRelation(aRelation);
        if (aFlag)
            producer.createEvent(1104, aRelation);
    }

    /**
     * Removal also requires both ends to exist in the cache. deleteMO clears the relations of a
     * deleted object itself, through access.
     */
    public synchronized void removeRelation(NamedRelation aRelation, boolean aFlag) throws MITException {
        checkRelation(aRelation);
        access.deleteRelation(aRelation);
        if (aFlag)
            producer.createEvent(1105, aRelation);
    }

    /**
     * Looks up the source-keyed list and maps each relation to its destination object, where a
     * destination missing from the cache becomes a null entry. Returns the shared immutable empty
     * list when the key is absent.
     */
    public List getDestinationMOListByRelationType(String aSrcMoDN, String aRelationType) throws MOException {
        List relationList = (List) srcAndType2List.get(aSrcMoDN + aRelationType);
        if (relationList == null)
            return Collections.EMPTY_LIST;
        List moList = new ArrayList(relationList.size());
        for (int i = 0; i < relationList.size(); i++) {
            NamedRelation relation = (NamedRelation) relationList.get(i);
            moList.add(cache.getMOByDN(relation.getDestinationDN()));
        }
        return moList;
    }

    /**
     * Mirror of the destination lookup, using the destination-keyed map and the source ends.
     */
    public List getSourceMOListByRelationType(String aDstMoDN, String aRelationType) throws MOException {
        List relationList = (List) dstAndType2List.get(aDstMoDN + aRelationType);
        if (relationList == null)
            return Collections.EMPTY_LIST;
        List moList = new ArrayList(relationList.size());
        for (int i = 0; i < relationList.size(); i++) {
            NamedRelation relation = (NamedRelation) relationList.get(i);
            moList.add(cache.getMOByDN(relation.getSourceDN()));
        }
        return moList;
    }

    /**
     * For each non-directional relation of the type, returns the object at the other end. A
     * relation whose two ends are both this DN yields this object again, because the destination
     * is chosen whenever the source matches.
     */
    public List getNonDirectionalMOListByRelationType(String aMoDN, String aType) throws MOException { // NOPMD
        List relationList = null;// NOPMD
        try {
            relationList = getNonDirectionalRelations(aMoDN, aType);// NOPMD
        } catch (MITException e) {
            throw new MOException(e.getMessage());
        }
        List moList = new ArrayList(relationList.size());
        for (int i = 0; i < relationList.size(); i++) {
            NamedRelation relation = (NamedRelation) relationList.get(i);
            String dn;
            if (relation.getSourceDN().equals(aMoDN))
                dn = relation.getDestinationDN();
            else
                dn = relation.getSourceDN();
            moList.add(cache.getMOByDN(dn));
        }
        return moList;
    }

    /**
     * An unknown parent gives the immutable empty list, and a parent with no children gives a new
     * empty list. A child is kept when the string form of its type attribute equals aType.
     */
    public List getMOListByParentAndMOType(String aParentDN, String aType) throws MOException {
        MOIntf p = cache.getMOByDN(aParentDN);
        if (p == null) {
            return Collections.EMPTY_LIST;
        }
        List retList = new ArrayList();
        List children = this.pcr.getChildren(aParentDN);
        if (children == null) {
            return retList;
        }
        for (int i = 0; i < children.size(); i++) {
            MOIntf mo = cache.getMOByDN((String) children.get(i));
            if (mo != null && mo.getAttribute("type") != null && aType.equals(mo.getAttribute("type").toString())) { // NOPMD
                retList.add(mo);
            }
        }
        return retList;
    }

    public List getMORelationList(String aDN) throws MOException {
        return access.getRelationList(aDN);
    }

    /**
     * Returns copies, so callers may change them without touching the stored relations. The shared
     * empty list comes back when the key is absent or its list is empty.
     */
    public List getDirectionalRelations(String aSrcDN, String aRelationType) throws MITException {
        List dstList = (List) srcAndType2List.get(aSrcDN + aRelationType);
        if (dstList == null)
            return Collections.EMPTY_LIST;

        ArrayList retList = new ArrayList();

        for (int i = 0; i < dstList.size(); i++) {
            retList.add(((NamedRelation) dstList.get(i)).copy());
        }
        retList.trimToSize();
        return retList.size() > 0 ? retList : Collections.EMPTY_LIST; // NOPMD
    }

    public List getReversedDirectionalRelations(String aDestDN, String aRelationType) throws MITException {
        List srcList = (List) dstAndType2List.get(aDestDN + aRelationType);
        if (srcList == null)
            return Collections.EMPTY_LIST;

        ArrayList retList = new ArrayList();

        for (int i = 0; i < srcList.size(); i++) {
            retList.add(((NamedRelation) srcList.get(i)).copy());
        }
        retList.trimToSize();
        return retList.size() > 0 ? retList : Collections.EMPTY_LIST; // NOPMD
    }

    /**
     * Scans the whole non-directional list. Unlike the directional getters, it returns the stored
     * objects rather than copies, always in a new list.
     */
    public List getNonDirectionalRelations(String aDN, String aRelationType) throws MITException {
        List relationList = new ArrayList();
        for (int i = 0; i < nonDirectionalRelations.size(); i++) {
            NamedRelation namedRelation = (NamedRelation) nonDirectionalRelations.get(i);
            if ((namedRelation.getSourceDN().equals(aDN) || namedRelation.getDestinationDN().equals(aDN)) && namedRelation.getType().equals(aRelationType))
                relationList.add(namedRelation);
        }
        return relationList;
    }

    public List getMEListByAddress(String aIP) throws MOException {
        return cache.getMOesByIndexAndCategory(MECATEGORY, "IPAddress", aIP);
    }

    /**
     * The map itself is a plain HashMap, while each child list is wrapped as a synchronized list.
     */
    private class ParentChildRelation {
        private Map map = new HashMap();
        public ParentChildRelation() {}

        public List getChildren(String parentDN) {
            return (List) this.map.get(parentDN);
        }

        /**
         * Does not check for duplicates, so adding the same pair twice lists the child twice.
         */
        public void addPair(String parentDN, String childDN) {
            List children = getChildren(parentDN);
            if (children == null) {
                children = Collections.synchronizedList(new ArrayList());
                this.map.put(parentDN, children);
            }
            children.add(childDN);
        }

        /**
         * Removes one occurrence of the child and drops the parent entry when its list empties, so
         * getChildren then returns null rather than an empty list.
         */
        public void removePair(String parentDN, String childDN) {
            List children = getChildren(parentDN);
            if (children == null) {
                return;
            }
            children.remove(childDN);
            if (children.size() == 0)
                this.map.remove(parentDN);
        }
    }
}
