/*
 * Holds the map elements for one group: on construction it loads the group's child symbols,
 * filtered by the groups the current user has selected, and turns each into a Node carrying label,
 * position, type info and current ME status. Each element whose symbol has an object id is indexed
 * by that id, so every copy of an object shown more than once can be found. EI_MESTATUS_CHANGED
 * events update the matching elements until removeListener is called.
 */
package com.fenterix.inms.topoui.tgcl;

import com.fenterix.client.util.NmsClientUtil;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.entity.MEStatusEntry;
import com.fenterix.inms.topoui.intf.TView;
import com.fenterix.inms.topoui.v2.MEStatusHolder;
import com.fenterix.inms.topoui.v2.TViewsManager;
import com.fenterix.nms.securitydb.SMMgr;
import com.fenterix.tgcl.UDataBox;
import com.fenterix.tgcl.model.Element;
import com.fenterix.tgcl.model.Node;
import com.fenterix.tgcl.model.TypeInfo;
import com.fenterix.util.SimpleUtils;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.event.GEventEngine;
import com.fenterix.util.event.GEventListener;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

public class TPMapDataBox extends UDataBox implements GEventListener
{
    // key is obj id of UMapSymbol, value is a Vector containing Elements
    Hashtable htObjId2Elements = new Hashtable();

    /**
     * The group whose direct children fill this box; it is set once in the constructor.
     */
    USubMap    targetGroup     = null;
    
    /**
     * Group selection returned by the security backend for Main.USER_NAME; initDataBox only checks
     * it for entries keyed by symbol id.
     */
    HashMap shownGroup;

    public TPMapDataBox( USubMap group )
    {
        super( "TopoMapDataBox-" + group.getLabel() );

        targetGroup = group;
        // The listener is registered before the backend call, so it stays registered even if
        // loading fails below.
        GEventEngine.addListener( "EI_MESTATUS_CHANGED", this );
        try
        {
            SMMgr mgr = (SMMgr) NmsClientUtil.getBEAPI("SMMgr");
            shownGroup = (HashMap)mgr.getMODomainMgrAPI().getSelectedGroups(Main.USER_NAME);
        }
        catch( Exception e )
        {
            // On failure the constructor returns without calling initDataBox, which leaves the box
            // empty.
            e.printStackTrace(System.err);
            return;
        }
        initDataBox();
    }

    private void initDataBox()
    {
        Vector vSymbols = getNextLevel( targetGroup );
        for( int i = 0; i < SwingCommon.getVectorLength( vSymbols ); i++ ) 
        {
            UMapSymbol symbol = (UMapSymbol) vSymbols.elementAt( i );

            // A symbol is skipped only when it is a USubMap in the physical view with no non-null
            // entry in shownGroup; leaves and groups of other views are always added.
            if ( !TViewsManager.getInstance().isBelongToPhysicalView(symbol) ||
                    !( symbol instanceof USubMap) ||
                    ( shownGroup.get( symbol.getSymbolId() ) != null) )
            {
                creaateAndAddElement( symbol );
            }
        }
    }

    /**
     * @param parent is the user object belonging to the parent node.
     * 
     * @return a Vector containing the UMapSymbol under parent node.
     */
    public Vector getNextLevel( UMapSymbol parent )
    {
        // Children are looked up in the view that owns the parent symbol.
        TView view = TViewsManager.getInstance().getBelongedView( parent );
        return view.getChildSymbols( parent );
    }

    public Element creaateAndAddElement( UMapSymbol umapsymbol )
    {
        Element element = createElement( umapsymbol );
        addElement( element );
        return element;
    }

    public Element createElement( UMapSymbol umapsymbol )
    {
        Node node = new Node();
        node.setUserObject( umapsymbol );
        node.setLabel( umapsymbol.getLabel() );
        // Unlike tree nodes, map nodes take their position from the symbol's X and Y.
        node.setLocation(umapsymbol.getX(), umapsymbol.getY());

        // set node type
        TypeInfo typeinfo = TopoUtils.getTypeInfo( umapsymbol.getObjType() );
        if (typeinfo != null)
        {
            node.setTypeInfo(typeinfo);
        }

        // set node MEStatus
        MEStatusEntry status = MEStatusHolder.getInstance().getMEStatus(
                umapsymbol );
        // A symbol with no entry in MEStatusHolder keeps the node's default state and alarm
        // status.
        if (status != null)
        {
            TopoUICommon.setElementState(node, status);
            TopoUICommon.setElementAlarmStatus(node, status);
        }

        return node;
    }

    public synchronized void addElement( Element element )
    {
        // The base class adds the element first; the index gets an entry only for UMapSymbol user
        // objects with a non-null object id, and removeElement undoes it under the same rule.
        super.addElement( element );

        Object obj = element.getUserObject();
        if( obj instanceof UMapSymbol )
        {
            UMapSymbol umapsymbol = (UMapSymbol) obj;
            if( umapsymbol.getObjId() != null )
            {
                SimpleUtils.put( htObjId2Elements,
                        umapsymbol.getObjId(), element );
            }
        }
    }

    public synchronized void removeElement( Element element, 
        boolean removeFromSelection )
    {
        super.removeElement( element, removeFromSelection );

        Object obj = element.getUserObject();
        if( obj instanceof UMapSymbol )
        {
            UMapSymbol umapsymbol = (UMapSymbol) obj;
            if( umapsymbol.getObjId() != null )
            {
                SimpleUtils.remove( htObjId2Elements,
                        umapsymbol.getObjId(), element );
            }
        }
    }

    public synchronized void removeListener()
    {
        GEventEngine.removeListener( "EI_MESTATUS_CHANGED", this );
    }

    // //////////////////////////////////////////////////////////////////////
    // this section is for maintain the tricky issue: same object show twice
    public Vector getElementsByObjId( String objid )
    {
        // Several elements can share one object id, which is why the index holds a Vector per id.
        return SimpleUtils.get( htObjId2Elements, objid );
    }

    public Object processGEvent( String eventId, Object param1, Object param2,
            int param3 )
    {
        if( eventId == "EI_MESTATUS_CHANGED" )
        {
            MEStatusEntry nowStatus = (MEStatusEntry) param1;
            // A param3 of 1 marks a group status change with the group symbol in param2; any other
            // value is handled as a managed element change keyed by the status entry itself.
            if( param3 == 1 )
            {
                UMapSymbol symbol = (UMapSymbol) param2;
                changeGroupStatus( nowStatus, symbol );
            }
            else
            {
                changeMEStatus( nowStatus );
            }
        }

        return null;
    }

    /**
     * This method will invoke whenever the status of managedNE changes
     */
    protected void changeMEStatus( MEStatusEntry mestatus )
    {
        if( mestatus == null )
        {
            return;
        }
        // The object id comes from the status entry, and every element indexed under it gets both
        // state and alarm status, so duplicates of one object stay in step.
        String objid = MEStatusHolder.getObjectId( mestatus );
        if( objid == null )
        {
            return;
        }

        Vector vNEElements = getElementsByObjId( objid );
        for( int i = 0; i < SwingCommon.getVectorLength( vNEElements ); i++ )
        {
            Element ele = (Element) vNEElements.elementAt( i );
            TopoUICommon.setElementState( ele, mestatus );
            TopoUICommon.setElementAlarmStatus( ele, mestatus );
        }
    }

    /**
     * This method will invoke whenever the status of ori group changes
     */
    protected void changeGroupStatus( MEStatusEntry mestatus,
            UMapSymbol symbol )
    {
        if( mestatus == null || symbol == null )
        {
            return;
        }

        // A group change looks up a single element by user object and updates only its alarm
        // status, not its state.
        Element ele = getElementByUserObject( symbol );
        if( ele != null )
        {
            TopoUICommon.setElementAlarmStatus( ele, mestatus );
        }
    }
}
