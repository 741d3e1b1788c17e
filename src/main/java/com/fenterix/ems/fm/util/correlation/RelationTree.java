/*
 * Groups current alarms into a two-level correlation tree and writes the result back to the alarm
 * store as each alarm's RootCause attribute. buildTree reloads every alarm and resets that
 * attribute. buildTreeNode then puts each alarm for which the rule gives a discriminator under a
 * synthetic root as a root-cause node, and hangs every other alarm under the first root-cause node
 * that relates to it. Alarms matching neither stay in a pending list and are retried on later
 * rebuilds. The public entry points are synchronized because they share that list and a scratch
 * item.
 */
package com.fenterix.ems.fm.util.correlation;

import com.fenterix.ems.fm.FMUtil;
import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.ems.fm.alarmdb.AlarmAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

public class RelationTree{
   private AlarmAPI _api = null;
   private AlarmRelationRule _rule = null;
   private RelateTreeNode _root;
   /**
    * Pending alarms not yet placed in the tree; during buildTreeNode, placed slots hold null until
    * the final compaction loop.
    */
   private ArrayList _lst;

   public RelationTree(AlarmRelationRule rule){
       _rule = rule;
       _api = (AlarmAPI)FMUtil.getAPI("AlarmAPI");
       _root = new RelateTreeNode();
       _lst = new ArrayList();
   }

   /**
    * Hands out the live internal objects, not copies, under the keys api, rule, root and lst.
    */
   public HashMap getDebugObject(){
       HashMap h = new HashMap();
       h.put("api", _api);
       h.put("rule", _rule);
       h.put("root", _root);
       h.put("lst", _lst);
       return h;
   }


    /**
     * Reusable scratch item: each incoming alarm is attached to it for filtering, so no AlarmItem
     * is allocated for alarms the rule drops.
     */
    private AlarmItem tmp1 = new AlarmItem();
    private AlarmItem tmp2 = new AlarmItem();

    // Reloads all alarms, clears their RootCause attribute and rebuilds the relation tree
    public synchronized boolean buildTree(){
        _lst.clear();
        _root.clear();

        Vector alms = null;
        // Only a thrown exception makes buildTree return false; a null result below still counts
        // as success and leaves the tree empty.
        try { alms = _api.getAllAlarms(); }
        catch(Exception ex) { Log.ex(ex); return false; }

        if(null == alms){
            Log.debug("Call FMApi.getAllAlarms() return null");
            return true;
        }

        for(int i=0; i < alms.size(); i++){
            Alarm alm = (Alarm)alms.get(i);

            tmp1.attach(alm);

            // Old RootCause values are cleared and persisted before filtering, so alarms the rule
            // filters out lose them too.
            if(!tmp1.isEmptyRootCause()){
                tmp1.clearRootCause();
                updateFM(tmp1._alarm);
            }

            if(_rule.isFilterOut(tmp1)){
                continue;
            }

            Log.debug("Add alarm to list: " + tmp1);
            // A fresh AlarmItem is kept because tmp1 is reattached on the next iteration.
            _lst.add(new AlarmItem(alm));

        }

        buildTreeNode();

        return true;
    }

    protected void buildTreeNode(){
        //First, find out all RootCause alarms
        for(int i=0; i < _lst.size(); i++){
            AlarmItem item = (AlarmItem)_lst.get(i);
            if(null == item) continue;

            AlarmRelationRule.Discriminator dis = _rule.getDiscriminator(item);
            if(null == dis) continue;

            _root.addChild(item, dis);
            // The slot is nulled instead of removed so the indexes in this loop stay valid.
            _lst.set(i, null);
        }

        //Second, build relation for RootCauseed alarms
        for(int i=0; i < _lst.size(); i++){
            AlarmItem item = (AlarmItem)_lst.get(i);
            if(null == item) continue;
            //travers every RootCause alarms
            for(int k=0; k < _root.size(); k++){
                RelateTreeNode tn = _root.getChild(k);
                if(!tn.isRelateAlarm(item)) continue;

                tn.addChild(item, null);
                _lst.set(i, null);

                Alarm ralm = tn.getSelf().item._alarm;
                // A root-cause alarm gets the literal value RootCause when it gains a related
                // alarm, and the related alarm gets the root's entity, so a root with entity X
                // gives its children RootCause X.
                if(!tn.getSelf().item.isRootCause()){
                    Log.debug("Set alarm to RootCause:" + tn.getSelf().item);
                    ralm.setRootCause("RootCause");
                    updateFM(ralm);
                }

                Log.debug("Set alarm " + item + " related with " + tn.getSelf().item);
                item._alarm.setRootCause(ralm.getEntity());
                updateFM(item._alarm);

                break;
            }
        }

        //Remove alarms already placed in the tree from the list
        for(int i=0; i < _lst.size();){
            if(null == _lst.get(i)) _lst.remove(i);
            else i++;
        }
    }

    /**
     * Reports false instead of throwing when the store rejects the update.
     */
    protected boolean updateFM(Alarm alarm){
        try {
            _api.updateAlarm(alarm);
            return true;
        }
        catch(Exception ex){
            //ignore all exception
            return false;
        }
    }

    public synchronized void onNewAlarm(Alarm alarm){
        tmp1.attach(alarm);
        if(_rule.isFilterOut(tmp1)) return;
        Log.debug("New alarm arrived and added to list, then rebuild tree." + tmp1);
        _lst.add(new AlarmItem(alarm));
        // Rebuilding retries every pending item against all roots, so an older unmatched alarm can
        // attach to a root-cause alarm that arrives now.
        buildTreeNode();
    }

    public synchronized void onClearAlarm(Alarm alarm){
        tmp1.attach(alarm);
        //remove it from tree
        if(_rule.isFilterOut(tmp1)) return;
        Log.debug("Clear alarm arrived:" + tmp1);
        for(int i=0; i < _root.size(); i++){
            RelateTreeNode tn = _root.getChild(i);
            if(tn.getSelf().item.equal(alarm)){
                //set all children to individual root
                Log.debug("RootCaused alarm cleared, move children to list.");
                // Children return to the pending list with RootCause cleared and are placed again
                // only on the next buildTreeNode run.
                for(int k=0; k < tn.size(); k++){
                    AlarmItem item = tn.getChild(k).getSelf().item;
                    Log.debug("Move child " + item + " to list.");
                    item.clearRootCause();
                    updateFM(item._alarm);
                    _lst.add(item);
                }
                _root.removeChild(i);
                return;
            }
            for(int k=0; k < tn.size(); k++){
                RelateTreeNode sn = tn.getChild(k);
                if(sn.getSelf().item.equal(alarm)){
                    AlarmItem item = sn.getSelf().item;
                    Log.debug("Related alarm cleared :" + item);
                    item.clearRootCause();
                    updateFM(item._alarm);
                    tn.removeChild(k);
                    // A root-cause alarm left without related alarms loses its RootCause mark but
                    // stays a node under the root.
                    if(tn.size() == 0) {
                        tn.getSelf().item.clearRootCause();
                        updateFM(tn.getSelf().item._alarm);
                    }
                    return;
                }
            }
        }

        //In process list
        for(int i=0; i < _lst.size(); i++){
            AlarmItem item = (AlarmItem)_lst.get(i);
            if(item.equal(alarm)){
                Log.debug("Remove alarm from list, index in list = " + i);
                _lst.remove(i);
                return;
            }
        }
    }
}
