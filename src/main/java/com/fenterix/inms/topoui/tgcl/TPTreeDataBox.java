/*
 * Backs the topology tree: it starts with one root node per view, createAndAddElement attaches
 * children under a parent element, and addPromptElement can place a loading placeholder. Elements
 * are indexed by object id, and EI_MESTATUS_CHANGED events update their state and alarm status.
 * Group alarm updates that arrive between EI_MESTATUS_BATCH_START and EI_MESTATUS_BATCH_END open
 * each AlarmState with startBatchUpdate, and all of them are closed with endBatchUpdate when the
 * batch ends.
 */
package com.fenterix.inms.topoui.tgcl;

import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.entity.MEStatusEntry;
import com.fenterix.inms.topoui.intf.TView;
import com.fenterix.inms.topoui.v2.MEStatusHolder;
import com.fenterix.inms.topoui.v2.TViewsManager;
import com.fenterix.tgcl.UDataBox;
import com.fenterix.tgcl.alarm.AlarmState;
import com.fenterix.tgcl.model.DummyElement;
import com.fenterix.tgcl.model.Element;
import com.fenterix.tgcl.model.Node;
import com.fenterix.tgcl.model.TypeInfo;
import com.fenterix.util.SimpleUtils;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.event.GEventEngine;
import com.fenterix.util.event.GEventListener;

import java.util.Hashtable;
import java.util.Vector;

public class TPTreeDataBox extends UDataBox implements GEventListener
{
    //key is obj id of UMapSymbol, value is a Vector containing Elements
    Hashtable htObjId2Elements = new Hashtable();

    public TPTreeDataBox()
    {
        super("TopoTreeDataBox");

        // All three events are needed, because without the batch pair isBatchChangeStatus would
        // never be set or cleared.
        GEventEngine.addListener("EI_MESTATUS_CHANGED", this);
        GEventEngine.addListener("EI_MESTATUS_BATCH_START", this);
        GEventEngine.addListener("EI_MESTATUS_BATCH_END", this);
        intDataBox();
    }

    private void intDataBox()
    {
        // Each view symbol becomes a root element, since a null parent skips setParent.
        Vector vSymbols = getFirstLevel();
        for(int i=0; i<SwingCommon.getVectorLength(vSymbols); i++)
        {
            UMapSymbol symbol = (UMapSymbol)vSymbols.elementAt(i);
            createAndAddElement(null, symbol);
        }
    }

    /**
     * return the First level of the Drawing Object Tree.
     * Vector containing the UMapSymbol of views.
     */
    public Vector getFirstLevel()
    {
        // The result holds exactly one symbol per view, in the order getAllViews returns them.
        Vector views = TViewsManager.getInstance().getAllViews();
        Vector v = new Vector();
        for( int i = 0; i < SwingCommon.getVectorLength( views ); i++ ) 
        {
            TView tview = (TView) views.elementAt( i );
            v.addElement( tview.getViewSymbol() );
        }
        return v;
    }

    /**
     * @param parent is the user object belonging to the parent node.
     * @return a Vector containing the UMapSymbol under parent node.
     */
    public Vector getNextLevel(UMapSymbol parent)
    {
        // Children are looked up in the view that owns the parent symbol, the same way as in the
        // map box.
        TView view = TViewsManager.getInstance().getBelongedView(parent);
        return view.getChildSymbols(parent);
    }

    public Element createAndAddElement(Element parentEle, UMapSymbol umapsymbol)
    {
        Element element = createElement(umapsymbol);
        // A null symbol yields no element, so the caller gets null and nothing is added to the
        // box.
        if(element == null)
        {
            return null;
        }
        addElement(element);
        if(parentEle!=null)
        {
            setParent(parentEle, element);
        }  
        return element;
    }

    protected Element createElement(UMapSymbol umapsymbol)
    {
        if(umapsymbol == null)
        {
            return null;
        }
        Node node = new Node();
        node.setUserObject(umapsymbol);
        // Tree nodes get no location, only a label, type info and status.
        node.setLabel(umapsymbol.getLabel());

        TypeInfo typeinfo = TopoUtils.getTypeInfo(umapsymbol.getObjType());
        if(typeinfo!=null)
        {
            node.setTypeInfo(typeinfo);
        }

        MEStatusEntry status = MEStatusHolder.getInstance().getMEStatus(umapsymbol);
        if (status != null)
        {
            TopoUICommon.setElementState(node, status);
            TopoUICommon.setElementAlarmStatus(node, status);
        }

        return node;
    }

    public void addPromptElement(Element parentEle)
    {
        // The placeholder shows a loading message under parentEle and carries an empty UMapSymbol,
        // which satisfies the UMapSymbol cast in DefaultTPTreeCtrler.compare.
        DummyElement dummyEle = new DummyElement("message_tree_loading_subnodes");
        dummyEle.setUserObject(new UMapSymbol());
        addElement(dummyEle);
        setParent(parentEle, dummyEle);
    }

    public synchronized void addElement(Element element)
    {
        // Index upkeep matches the map box: only UMapSymbol user objects with a non-null object id
        // are recorded, and removeElement drops them under the same rule.
        super.addElement(element);

        Object obj = element.getUserObject();
        if(obj instanceof UMapSymbol)
        {
            UMapSymbol umapsymbol = (UMapSymbol) obj;
            if(umapsymbol.getObjId() != null)
            {
                SimpleUtils.put(htObjId2Elements, umapsymbol.getObjId(), element);
            }
        }
    }

    public synchronized void removeElement(Element element, boolean removeFromSelection)
    {
        super.removeElement(element, removeFromSelection);

        Object obj = element.getUserObject();
        if( obj instanceof UMapSymbol )
        {
            UMapSymbol umapsymbol = (UMapSymbol) obj;
            if( umapsymbol.getObjId() != null )
            {
                SimpleUtils.remove(htObjId2Elements, umapsymbol.getObjId(), element);
            }
        }
    }

    public Vector getElementsByObjId(String objid)
    {
        return SimpleUtils.get(htObjId2Elements, objid);
    }

    public Object processGEvent(String eventId, Object param1, Object param2, int param3)
    {
        if(eventId == "EI_MESTATUS_CHANGED")
        {
            MEStatusEntry nowStatus = (MEStatusEntry) param1;
            // A param3 of 1 carries a group symbol in param2 and goes to changeGroupStatus; other
            // values update managed elements by the entry's object id.
            if(param3 == 1 )
            {
                UMapSymbol symbol = (UMapSymbol)param2;
                changeGroupStatus(nowStatus, symbol);
            }
            else
            {
                changeMEStatus(nowStatus);
            }
        }
        else if(eventId == "EI_MESTATUS_BATCH_START")
        {
            isBatchChangeStatus = true;
        }
        else if(eventId == "EI_MESTATUS_BATCH_END")
        {
            // The flag is cleared before flushing, so changes that arrive during the flush are
            // applied directly instead of being queued.
            isBatchChangeStatus = false;
            batchChangeStatus();
        }

        return null;
    }

    /**
     * This method will invoke whenever the status of managedNE changes
     */
    protected void changeMEStatus(MEStatusEntry mestatus)
    {
        if(mestatus == null)
            return;

        String objid = MEStatusHolder.getObjectId(mestatus);
        if (objid == null)
            return;

        // Every element sharing the object id is updated, and these updates are not batched, even
        // inside a batch.
        Vector vNEElements = getElementsByObjId(objid);
        for(int i=0; i<SwingCommon.getVectorLength(vNEElements); i++)
        {
            Element ele = (Element) vNEElements.elementAt(i);
            TopoUICommon.setElementState(ele, mestatus);
            TopoUICommon.setElementAlarmStatus(ele, mestatus);
        }
    }

    /**
     * This method will invoke whenever the status of ori group changes
     */
    protected void changeGroupStatus(MEStatusEntry mestatus, UMapSymbol symbol)
    {
        if(mestatus==null || symbol == null)
            return;

        Element element = getElementByUserObject(symbol);
        if(element!=null)
        {
            // Inside a batch, each touched AlarmState is opened with startBatchUpdate and queued
            // before the alarm status is set, so batchChangeStatus can close it later.
            if (isBatchChangeStatus)
            {
                element.getAlarmState().startBatchUpdate();
                batchChangList.add(element.getAlarmState());
            }
            TopoUICommon.setElementAlarmStatus(element, mestatus);
        }
    }

    /**
     * Set by EI_MESTATUS_BATCH_START and cleared by EI_MESTATUS_BATCH_END.
     */
    protected boolean         isBatchChangeStatus = false;
    /**
     * AlarmStates opened with startBatchUpdate during the current batch, waiting for
     * endBatchUpdate.
     */
    Vector<AlarmState> batchChangList      = new Vector<AlarmState>();

    private void batchChangeStatus()
    {
        // The list is copied and replaced by a fresh one before the loop, so endBatchUpdate runs
        // on exactly the queued states and the next batch starts empty.
        Vector<AlarmState> batchChangListCopy = new Vector<AlarmState>(batchChangList);
        batchChangList = new Vector<AlarmState>();
        for (int i=0;i<batchChangListCopy.size();i++)
        {
            batchChangListCopy.get(i).endBatchUpdate();
        }
    }

    public synchronized void clear()
    {
        super.clear();
        
        // After clearing, per-symbol status changes stop reaching this box.
        GEventEngine.removeListener("EI_MESTATUS_CHANGED", this);
    }
}
