/*
 * Static helpers for the topology client UI. They sort and classify map symbols, build status and
 * alarm text, and copy managed-element status into graphic element states. Privilege and
 * domain-control checks go through the API proxy of Main's display manager, and the privilege list
 * is cached in a static field until clear() drops it. Link-label visibility and two class-name
 * settings are read from ClientEnv when the class loads, and the link icons from UTopoUIContext.
 * Both must therefore be usable before any member of this class is first touched.
 */
package com.fenterix.inms.topoui;

import com.fenterix.common.topo.api.UAPIProxyImpl;
import com.fenterix.common.topo.model.IconMapping;
import com.fenterix.common.topo.model.UAlarmCountInfoV2;
import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapLink;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.common.topo.model.ViewData;
import com.fenterix.common.topo.model.custdvm.OpenDvmConstraintData;
import com.fenterix.common.topo.util.UTopoMapConfInfo;
import com.fenterix.inms.topoui.custgroup.CustomizedGroupMgrV2;
import com.fenterix.inms.topoui.custgroup.GroupType;
import com.fenterix.inms.topoui.entity.MEStatusEntry;
import com.fenterix.inms.topoui.entity.UMapLinkSet;
import com.fenterix.inms.topoui.entity.UViewSymbol;
import com.fenterix.inms.topoui.intf.TView;
import com.fenterix.inms.topoui.picmgr.ImageDataSource;
import com.fenterix.inms.topoui.res.DummyClass;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.inms.topoui.v2.PhysicalLinkHolder;
import com.fenterix.inms.topoui.v2.TViewsManager;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.tgcl.alarm.AlarmSeverity;
import com.fenterix.tgcl.alarm.AlarmState;
import com.fenterix.tgcl.model.Element;
import com.fenterix.tgcl.model.Link;
import com.fenterix.tgcl.state.States;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.TextIDValuePair;

import java.text.Collator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class TopoUICommon {

	public static void initialize()
	{
		//we can do some initialization in this function
		if(isInitialized)//has already been initialized
			return;
    }
	
	/**
	 * Drops the cached privilege list, so the next hasPrivilege call fetches a new one from the
	 * API proxy.
	 */
	public static void clear()
	{
		if(vPrivilegeList!=null)
		{
			vPrivilegeList.clear();
			vPrivilegeList=null;
		}
	}	
	
	public static void showBlockMessage(String message)
	{
        // A visible, centred frame with the title-bar icon is built only to own the warning
        // dialog, so the dialog has a parent window even when no other frame exists.
        ImageIcon titleIcon = new ImageIcon(DummyClass.class.getResource("titlebar.gif"));
        JFrame frame = new JFrame(TextResourceAPI.getString("System Warning"));
        frame.setIconImage(titleIcon.getImage());
        frame.pack();     
        SwingCommon.centerWindow(frame);
        frame.setVisible(true);
	    SwingCommon.showWarningMessage(frame, message);	    
	}
	
	public static boolean isComboServer()
	{
		return isComboServer;
	}
	
	public static void setComboServer(boolean b)
	{
		isComboServer = b;		
	}
	
	public static boolean isChinese()
	{
	    // The check ignores case, so "Chinese" or "CHINESE" in Main.LANGUAGE also counts.
	    if(Main.LANGUAGE.equalsIgnoreCase("chinese"))
	        return true;
	    else
	        return false;
	}
	
	public static boolean isRootUser()
	{
	    // An exact, case-sensitive match against the same "root" name that
	    // fillViewSymbolByViewData writes as the owner of the physical view.
	    return (Main.USER_NAME.equals("root"));
	}	
		
    //For cluster

    public static boolean isCluster(USubMap group)
    {
        // A null group is never a cluster. The type string is compared through
        // SwingCommon.isStringEqual rather than equals, so a null object type does not throw here.
        if(group==null)
            return false;
        return SwingCommon.isStringEqual(group.getObjType(), "cluster");
    }

    //For region

	public static boolean isRegion(USubMap group)
	{
	    if(group==null)
	        return false;
	    return SwingCommon.isStringEqual(group.getObjType(), "region");
	}
    
    //For site

	public static boolean isSite(USubMap group)
	{
	    if(group==null)
	        return false;
	    return SwingCommon.isStringEqual(group.getObjType(), "site");		
	}
	
	public static String getGroupLabel(USubMap group)
	{
		// A null group stands for the top of the physical view, so its label comes from the
		// physical view's root symbol.
		return group==null
		                  ?TViewsManager.getInstance().getPhysicalView().getViewSymbol().getLabel()
		                  :group.getLabel();
	}
	
	public static String getDescriptionOfGroupType(String type)
	{
        GroupType gt=CustomizedGroupMgrV2.getInstance().getGroupTypeByTypeName(type);
		// A type name unknown to CustomizedGroupMgrV2 gets this fixed text rather than null, so
		// callers can always display the result.
		if(gt==null)
			return "Unknown Group Type Label";
		return gt.getTypeLabel();
	}
	
	
	public static Vector getAllUnmanagedNETypes()
	{
		Vector theRet = new Vector();
		// Only the values of the unmanaged-NE table are returned. The result follows Hashtable
		// enumeration order, which is not sorted.
		Hashtable htUnmanagedNETypes=ClientEnv.instance().getEntireTopoMapConfInfo().getUnmanagedNETypes();
		Enumeration m_enum=htUnmanagedNETypes.keys();
		while(m_enum.hasMoreElements())
		{
			String key = (String)m_enum.nextElement();
			UTopoMapConfInfo.UnManagedNEMetadata metadata = (UTopoMapConfInfo.UnManagedNEMetadata)htUnmanagedNETypes.get(key);
			theRet.add(metadata);
		}
		
		return theRet;
	}

	public static TextIDValuePair getAllowedSubGroupTypes(USubMap groupParent)
	{
		return null;
	}

	public static Vector getAllowedNETypes(USubMap groupParent)
	{
		return null;
	}
	
	public static List getAllowedNETypesList(USubMap groupParent)
	{
		return null;
	}
	
	public static boolean hasPrivilege(String strPrivilegeID)
	{
		 try
		 {
		 	// The privilege list is fetched lazily on the first call and then reused. If the fetch
		 	// throws, the trace is printed, the field stays null, this call returns false, and the
		 	// next call tries again.
		 	if(vPrivilegeList==null)
			{
				vPrivilegeList=Main.getInstance().getUIDisplayManager().getAPIProxy().getPrivilegeList(Main.USER_NAME);
			}
		 }catch(Exception e)
		 {
		 	e.printStackTrace();
		 } 
		 
		// Matching uses Vector.contains, which compares with equals, so privilege IDs must match
		// exactly, case included.
		if(vPrivilegeList!=null && vPrivilegeList.contains(strPrivilegeID))
		{
			return true;
		}			
		return false;
	}
	/*===========================
	 *Will finally be the form of: 
       "[REG2-SITE1] Alarm Count: new 1, 1, 0, 0 ack 0, 0, 0, 0". 
	 ===========================*/
    public static String getAlarmCountMessage(Element element)
    {
        // Returns null rather than a message when there is no element or no alarm state, so
        // callers must check before showing it.
        if (element == null || element.getAlarmState ( ) == null) 
        {
            return null;
        }
        String name = element.getLabel();
        // A label that SwingCommon.isStringNull rejects shows as "-", so the message keeps its
        // bracketed form.
        if (SwingCommon.isStringNull(name))
        	name="-";
        
        // Counts are written in the fixed order critical, major, minor, warning: first the new
        // alarms, then the acknowledged ones.
        return "[" + name + "] "
                    + TextResourceAPI.getString("statusbar_text_current_alarm_count") + " "
                    + element.getAlarmState().getNewAlarmCount(AlarmSeverity.CRITICAL) + ", "
                    + element.getAlarmState().getNewAlarmCount(AlarmSeverity.MAJOR) + ", "
                    + element.getAlarmState().getNewAlarmCount(AlarmSeverity.MINOR) + ", "
                    + element.getAlarmState().getNewAlarmCount(AlarmSeverity.WARNING) + " "
                                                                                         
                            + TextResourceAPI.getString("statusbar_text_acked_alarm_count") + " "
                            + element.getAlarmState ( ).getAcknowledgedAlarmCount(AlarmSeverity.CRITICAL) + ", "
                            + element.getAlarmState().getAcknowledgedAlarmCount(AlarmSeverity.MAJOR) + ", "
                            + element.getAlarmState().getAcknowledgedAlarmCount(AlarmSeverity.MINOR) + ", "
                            + element.getAlarmState().getAcknowledgedAlarmCount(AlarmSeverity.WARNING) + "";
    }
    public static boolean isPhysicalViewRoot(UMapSymbol symbol)
    {
        // The root is recognised by the "view_physical" object type that fillViewSymbolByViewData
        // sets for the root topology view. Any non-view symbol gives false.
        if(symbol instanceof UViewSymbol)
            return SwingCommon.isStringEqual(((UViewSymbol)symbol).getObjType(),
            								"view_physical");
        return false;
    }
    public static boolean isINMSViewRoot(UMapSymbol symbol)
    {
        if(symbol instanceof UViewSymbol)
            return SwingCommon.isStringEqual(((UViewSymbol)symbol).getObjType(),
            								 "view_physical");
        return false;
    }
    public static boolean isSymbolOfView(UMapSymbol symbol)
    {
        return (symbol instanceof UViewSymbol);
    }
    public static boolean isSymbolOfGroup(UMapSymbol symbol)
    {
        return (symbol instanceof USubMap);
    }
    public static boolean isSymbolOfNE(UMapSymbol symbol)
    {
        return (symbol instanceof UMapLeaf);
    }
    public static boolean isSymbolOfLink(UMapSymbol symbol)
    {
        return (symbol instanceof UMapLink);
    }
    public static boolean isSymbolOfLinkSet(UMapSymbol symbol)
    {
        return (symbol instanceof UMapLinkSet);
    }
    public static boolean isGroupOpenInNewWindow(USubMap group)
    {
    	// The group must not be null. Only the exact extend mode "Expand_In_NewFrame" counts.
    	return SwingCommon.isStringEqual(group.getExtendMode(), "Expand_In_NewFrame");
    }
    
    public static USubMap getParentGroup(UMapSymbol sybmol)
    {
    	// The view that owns the symbol decides its parent. The result is cast to USubMap, so the
    	// parent must be a group or null, and a symbol in no view gives null.
    	TView view = TViewsManager.getInstance().getBelongedView(sybmol);
    	if(view!=null)
    		return (USubMap)view.getParentSymbol(sybmol);
    	return null;
    }
    
    public static String getStatusDescription(ManagedElement me)
    {
    	// Only a managed element gets the three-part text of managed, reachability and
    	// maintenance. Any other operation state gives just the unmanaged text.
    	if(me.getOperationState() == ManagedElement.OPSTATE_MANAGED)
        {
			int mt = me.getMaintenanceState();
			String strMt = "";
			// A maintenance state of -2 selects the "maintenance_state" resource text. Every other
			// value selects "unmaintenance_state".
			if(mt == -2)
                strMt = TextResourceAPI.getString("maintenance_state");
            else
                strMt = TextResourceAPI.getString("unmaintenance_state");
	        // alarm count is done in elementmap.
            return	TextResourceAPI.getString(STR_MANAGED) + ", " +
			        (me.getUsageState() != ManagedElement.USAGE_UNREACHABLE ? TextResourceAPI.getString(STR_REACHABLE) :
			        						  TextResourceAPI.getString(STR_UNREACHABLE)) + ", " +
			        strMt;

		}
        else
        {
			return TextResourceAPI.getString(STR_UNMANGED);
		}
    }

    public static Vector getObjIdOfSymbols(Vector vSymbols)
    {
    	// The result is sized to the input length up front. Elements must be UMapSymbol, or the
    	// cast throws.
    	Vector v = new Vector(SwingCommon.getVectorLength(vSymbols));
    	for(int i=0;i<SwingCommon.getVectorLength(vSymbols);i++)
    	{
    		UMapSymbol symbol = (UMapSymbol)vSymbols.elementAt(i);
    		
    		// Symbols whose object ID fails SwingCommon.isStringNull are skipped, so the result
    		// can be shorter than the input and its indices need not line up with it.
    		if(SwingCommon.isStringNull(symbol.getObjId()))
    			continue;
    		
    		v.addElement(symbol.getObjId());
    	}
    	
    	return v;
    }
    
	/**
	 * One Collator for the default locale, shared by both comparators. Each comparator sets its
	 * strength before comparing.
	 */
	private static final Collator collator = Collator.getInstance();
	/**
	 * Null sorts first. Symbols of the same class compare by label, and symbols of different
	 * classes compare by getCompareValue. For example, a group (2) against a managed NE (3) gives
	 * 2 - 3 = -1, so groups come before NEs whatever their labels.
	 */
	public static int compareMapSymbol(UMapSymbol symbol1,UMapSymbol symbol2)
	{
		//consider null first
        //for null 
        if(symbol1==null)
            return -1;
        if(symbol2==null)
            return 1;
        
        // getSymbolClass adds the managed flag for leaves, so a managed and an unmanaged leaf of
        // one class count as different classes here. They are then ordered 3 against 4, with
        // managed first.
        if(SwingCommon.isStringEqual(getSymbolClass(symbol1), getSymbolClass(symbol2)))
        {
            // Among symbols of the same class, the physical view root is always placed after the
            // others.
            if(isPhysicalViewRoot(symbol1))
                return 1;
            if(isPhysicalViewRoot(symbol2))
                return -1;
            // IDENTICAL strength makes every difference between labels count, so labels that
            // differ only in case or accents still get a fixed order.
            collator.setStrength(Collator.IDENTICAL);
            return collator.compare(symbol1.getLabel(),symbol2.getLabel());
        }
        else
        {
            return getCompareValue(symbol1)-getCompareValue(symbol2);
        }
	}

	/**
	 * Labels decide first. Only equal labels fall back to the type ranking, and it is reversed
	 * here. For example, a view (1) and a group (2) with the same label give 2 - 1 = 1, so the
	 * group sorts before the view.
	 */
	public static int compareMapSymbol_PreferLabel(UMapSymbol symbol1,UMapSymbol symbol2)
	{
		//consider null first
        //for null 
        if(symbol1==null)
            return -1;
        if(symbol2==null)
            return 1;
        
        // The physical view root goes after everything else, checked before labels so that no
        // label can move it.
        if(isPhysicalViewRoot(symbol1))
            return 1;
        if(isPhysicalViewRoot(symbol2))
            return -1;
        
        collator.setStrength(Collator.IDENTICAL);
        int iRet = collator.compare(symbol1.getLabel(),symbol2.getLabel());
        if(iRet == 0)
        	return getCompareValue(symbol2) - getCompareValue(symbol1);
        
        return iRet;
	}
   
	private static String getSymbolClass(UMapSymbol symbol)
    {
        // Appending isManaged() turns, for example, "…UMapLeaf" into "…UMapLeaftrue" or
        // "…UMapLeaffalse".
        if(isSymbolOfNE(symbol))
            return symbol.getClass().getName()+((UMapLeaf)symbol).isManaged();
        return symbol.getClass().getName();
    }
    
    /**
     * Gives the type ranking used by both comparators: view 1, group 2, managed NE 3, unmanaged NE
     * 4, link 5. Anything else gets 0 and so sorts ahead of all of them in compareMapSymbol.
     */
    private static int getCompareValue(UMapSymbol symbol)
    {
        if(isSymbolOfView(symbol))
            return 1;
        if(isSymbolOfGroup(symbol))
            return 2;
        if(isSymbolOfNE(symbol))
        {
            if(((UMapLeaf)symbol).isManaged())
                return 3;//for managed NE
            return 4;//for unmanaged NE
        }
        if(isSymbolOfLink(symbol))
            return 5;
        return 0;//defaut value
    }
	
	public static boolean hasValidObjId(UMapSymbol symbol)
	{
		// Besides values rejected by SwingCommon.isStringNull, the literal text "null" is also
		// treated as having no object ID.
		return (SwingCommon.isStringNull(symbol.getObjId()) || symbol.getObjId().equals("null")) ? false : true;
	}
	
	public static void setElementState(Element element,MEStatusEntry mestatus)
	{
		if(element==null)
			return;
		
		// With no status, the element's states are left as they are rather than reset.
		if(mestatus==null || mestatus.getStatus()==null)
			return;
		
		int iOperationState = mestatus.getStatus().getOperationState();
		if(iOperationState == ManagedElement.OPSTATE_MANAGED)
        {
			// A managed element can never stay in planning, so PLANNING is cleared before
			// reachability and maintenance are applied.
			element.clearState(States.PLANNING);
			int iUsageState = mestatus.getStatus().getUsageState();
			if(iUsageState != ManagedElement.USAGE_UNREACHABLE)
				element.clearState(States.UNREACHABLE);
			else
			{
				// MAINTENANCE cleared here for an unreachable element is decided again below, so a
				// maintenance state of -2 still sets it.
				element.clearState(States.MAINTENANCE);				
				element.setState(States.UNREACHABLE);
			}
			int iMaintenanceState = mestatus.getStatus().getMaintenanceState();
			if(iMaintenanceState == -2)
				element.setState(States.MAINTENANCE);
			else
				element.clearState(States.MAINTENANCE);
		}
        else
        {
			// An element that is not managed is shown only as planning. Maintenance and
			// unreachable are cleared, so the flags cannot combine.
			element.setState(States.PLANNING);
			element.clearState(States.MAINTENANCE);
			element.clearState(States.UNREACHABLE);
		}

	}
	public static void setElementAlarmStatus(Element element,MEStatusEntry mestatus)
	{
		if(element==null || mestatus==null)
		    return; 
		    
		// Assumes the element already has an alarm state, as the setters below are called on it
		// directly.
		AlarmState alarmState = element.getAlarmState();
		if(mestatus!=null && mestatus.getAlarmCountNew()!=null)
		{
			UAlarmCountInfoV2 countInfo = mestatus.getAlarmCountNew();
			// The server severity constants of ManagedElement are mapped one by one onto the UI's
			// AlarmSeverity values.
			alarmState.setNewAlarmCount(AlarmSeverity.CRITICAL,countInfo.getAlarmCount(null,ManagedElement.CRITICAL));
			alarmState.setNewAlarmCount(AlarmSeverity.MAJOR,countInfo.getAlarmCount(null,ManagedElement.MAJOR));
			alarmState.setNewAlarmCount(AlarmSeverity.MINOR,countInfo.getAlarmCount(null,ManagedElement.MINOR));
			alarmState.setNewAlarmCount(AlarmSeverity.WARNING,countInfo.getAlarmCount(null,ManagedElement.WARNING));
		}
		else
		{
			// Missing new-alarm counts are written as zeros rather than skipped, so counts from an
			// earlier update do not stay on the element.
			alarmState.setNewAlarmCount(AlarmSeverity.CRITICAL,0);
			alarmState.setNewAlarmCount(AlarmSeverity.MAJOR,0);
			alarmState.setNewAlarmCount(AlarmSeverity.MINOR,0);
			alarmState.setNewAlarmCount(AlarmSeverity.WARNING,0);			
		}

		if(mestatus!=null && mestatus.getAlarmCountAck()!=null)
		{
			UAlarmCountInfoV2 countInfo = mestatus.getAlarmCountAck();
			alarmState.setAcknowledgedAlarmCount(AlarmSeverity.CRITICAL,countInfo.getAlarmCount(null,ManagedElement.CRITICAL));
			alarmState.setAcknowledgedAlarmCount(AlarmSeverity.MAJOR,countInfo.getAlarmCount(null,ManagedElement.MAJOR));
			alarmState.setAcknowledgedAlarmCount(AlarmSeverity.MINOR,countInfo.getAlarmCount(null,ManagedElement.MINOR));
			alarmState.setAcknowledgedAlarmCount(AlarmSeverity.WARNING,countInfo.getAlarmCount(null,ManagedElement.WARNING));
		}
		else
		{
			// Missing acknowledged counts are written as zeros in the same way.
			alarmState.setAcknowledgedAlarmCount(AlarmSeverity.CRITICAL,0);
			alarmState.setAcknowledgedAlarmCount(AlarmSeverity.MAJOR,0);
			alarmState.setAcknowledgedAlarmCount(AlarmSeverity.MINOR,0);
			alarmState.setAcknowledgedAlarmCount(AlarmSeverity.WARNING,0);			
		}		
	}
	
	public static void setLinkElmentMediaType(Link linkEle,int mediaType)
	{
		if(linkEle==null)
			return;
	}

	public static String getPostprocessedNEType(String strNEType)
	{
	    return strNEType;
	}
	
	public static UINEContextInfo getNEContextInfo(UMapSymbol ne)
	{
	    // Only label, object ID, type, parent map name and symbol ID are copied. parentMap and
	    // managedElement stay unset in this overload.
	    UINEContextInfo neInfo = new UINEContextInfo();
	    neInfo.objLabel = ne.getLabel();
	    neInfo.objName = ne.getObjId();
	    neInfo.neType = TopoUICommon.getPostprocessedNEType(ne.getObjType());
	    neInfo.currentMapName = ne.getParentSymbolId();
	    neInfo.symbolName = ne.getSymbolId();

	    return neInfo;
	}
	
	public static UINEContextInfo getNEContextInfo(ManagedElement me)
	{
	    UINEContextInfo neInfo = new UINEContextInfo();
	    neInfo.objLabel = me.getUserLabel();
	    neInfo.objName = me.getObjectInstance();
	    neInfo.neType = TopoUICommon.getPostprocessedNEType(me.getType());
	    neInfo.managedElement = me;
	    
	    // The parent map is looked up through the NE's symbol in the physical view. An element
	    // with no symbol there gets a null parentMap.
	    UMapSymbol ne = TViewsManager.getInstance().getMapSymbolByObjNameInPhysicalView(me.getObjectInstance());
	    if(ne != null)
	    {
	        neInfo.parentMap = (USubMap)TViewsManager.getInstance().getPhysicalView().getParentSymbol(ne);
	    }
	    else
	    {
	        neInfo.parentMap = null;
	    }

	    return neInfo;
	}	
	
	/**
	strOK will be null/the message will be returned
	*/
	public static String canDomainControl(String strMOName)
	{	
		boolean bOk =false;
		try
		 {
			// Returns null when the current user may control the object, or the "cannot domain
			// control" text otherwise. A failed query counts as not allowed.
			bOk=Main.getInstance().getUIDisplayManager().getAPIProxy().canDomainControl(Main.USER_NAME,strMOName);
		 }catch(Exception e)
		 {
		 	bOk = false;
		 	e.printStackTrace();
		 }
		 
		 if(bOk)
		 	return null;
		 
        return TextResourceAPI.getString("message_ne_cannot_domain_control");	
	}
		
	/**
	info will be null/the message will be returned
	*/
	public static String isDVMValid(ManagedElement me)
 	{	
		// A type with no constraint data gets defaults that allow neither the planning nor the
		// unreachable case.
		OpenDvmConstraintData dvmdata = Main.getInstance().getEntireTopoMapConfInfo().getOpenDVMConstraintData(me.getType());
		if(dvmdata == null)
		{
			dvmdata = new OpenDvmConstraintData();
			dvmdata.setUnreachable(false);
			dvmdata.setPlanning(false);
		}
		
		// A managed, reachable element is always valid, whatever the constraint data says.
		if(me.getOperationState() == ManagedElement.OPSTATE_MANAGED &&
			me.getUsageState() != ManagedElement.USAGE_UNREACHABLE )
		{
			return null;
		}
		else if(me.getOperationState() != ManagedElement.OPSTATE_MANAGED)
		{
						
			// For an element that is not managed, only the planning flag of its constraint data
			// can make it valid.
			if(dvmdata.getPlanning())//if dvmdata return true, we not report exception
				return null;
			else
				return me.getUserLabel() + " " + TextResourceAPI.getString("message_ne_cannot_be_managed");
		}
		else if(dvmdata.getUnreachable() && me.getUsageState() != ManagedElement.USAGE_REACHABLE)
				return null;
		else
		    return me.getUserLabel() + " " + TextResourceAPI.getString("message_ne_cannot_be_managed");
	}

	public static UMapSymbol getLocalSymbol(UMapSymbol symbol)
	{
		// Links are resolved through PhysicalLinkHolder, and every other symbol through
		// TViewsManager.
		if(!isSymbolOfLink(symbol))
			return TViewsManager.getInstance().getLocalSymbol(symbol);
		else
			return PhysicalLinkHolder.getInstance().getLocalLink((UMapLink)symbol);
	}

	public static void fillViewSymbolByViewData(UViewSymbol viewSymbol,ViewData viewData)
	{
		// The view name is used both as symbol ID and as view name, so the two stay equal for view
		// symbols built here.
		viewSymbol.setSymbolId(viewData.getName());	
		viewSymbol.setLabel(viewData.getUserLabel());
		viewSymbol.setBackgroundPicture(viewData.getBackgroundPicture());
		viewSymbol.setBackgroundMode(viewData.getBackgroundMode());
		viewSymbol.setBackgroundColor(viewData.getBackgroundColor());
		viewSymbol.setViewData(viewData);
		viewSymbol.setViewname(viewData.getName());
		// Only the view named "Root_Topo_View.netmap" becomes the physical view. Its owner is
		// forced to "root", which makes isPhysicalViewRoot recognise it and the comparators place
		// it last.
		if(SwingCommon.isStringEqual(viewData.getName(),"Root_Topo_View.netmap"))
        {
			viewSymbol.setObjType("view_physical");
			viewSymbol.getViewData().setOwnerName("root");
        }
		else 
        {
            //according to the view data's public state,set the view symbol's type
            if(viewData.isPublic())
                viewSymbol.setObjType("view_public");
            else
                viewSymbol.setObjType("view_private");
        }
	}
	
	public static boolean isUserOwnViewOfSymbol(UMapSymbol symbol)
	{
	    // Symbols in the physical view always count as the user's own. For any other symbol,
	    // getBelongedView must return a view, or the next line throws.
	    if(TViewsManager.getInstance().isBelongToPhysicalView(symbol))
	        return true;
	    String strViewOwner=TViewsManager.getInstance().getBelongedView(symbol).getViewSymbol().getViewData().getOwnerName();
	    String strCurrentUser=ClientEnv.instance().getCurrentUser();
	    return SwingCommon.isStringEqual(strViewOwner,strCurrentUser);
	}

	public static boolean isChildSymbolOfMap(UMapSymbol child, USubMap parent)
	{
	    // True when the child is the map itself (same symbol ID) or names it as second parent. The
	    // parent's symbol ID must not be null.
	    if(parent.getSymbolId().equals(child.getSymbolId()) ||
	       parent.getSymbolId().equals(child.getSecondParentId())
	    )
	        return true;

	    return false;
	}
	
	public static Vector getAllUpdatableIconMappings()
	{
		// Keeps, in their original order, only the known icon mappings that report themselves as
		// updatable.
		Vector vAllIconMappings = ClientEnv.instance().getClientCustom().getAllKnownIconMappings();

		Vector vAllUpdatable = new Vector();
		for(int i=0;i<SwingCommon.getVectorLength(vAllIconMappings);i++)
		{
			IconMapping mapping = (IconMapping)vAllIconMappings.elementAt(i);
			if(mapping.isUpdatable())
				vAllUpdatable.addElement(mapping);
		}

		return vAllUpdatable;	
	}	
	
	public static ImageIcon getImageIcon4BothRemoteLocal(ImageDataSource datasource,IconMapping mapping)
	{
		// Remote images are fetched through the data source under the NE icon path. Local ones are
		// built from the client-custom image for the mapping.
		if(mapping.isImageRemote())
		{
			return datasource.getImage(null,NEICON_PATH,mapping);
		}
		else
		{
			return new ImageIcon(ClientEnv.instance().getClientCustom().getImageByMapping(mapping));
		}
		
	}		
	
	/**
	 * Read from ClientEnv when the class loads. Later setLinkLabelVisible calls change only this
	 * in-memory value.
	 */
	private static boolean isLinkLabelVisible = ClientEnv.instance().getEntireTopoMapConfInfo().isLinkLabelVisible();
	public static void setLinkLabelVisible(boolean b)
	{
		isLinkLabelVisible = b;		
	}
	public static boolean isLinkLabelVisible()
	{
		return isLinkLabelVisible;
	}
	/**
	 * Read from the map configuration when the class loads. The setter replaces it only in memory.
	 */
	private static String ponTreeCompatorClass = ClientEnv.instance().getEntireTopoMapConfInfo().getPonTreeCompatorClass();
	public static void setPonTreeCompatorClass(String compatorclass)
	{
		ponTreeCompatorClass = compatorclass;
	}
	public static String getPonTreeCompatorClass()
	{
		return ponTreeCompatorClass;
	}	
	
	private static String onuLabelChangeResortClass = ClientEnv.instance().getEntireTopoMapConfInfo().getOnuLabelChangeResortClass();
	
	public static String getOnuLabelChangeResortClass() {
		return onuLabelChangeResortClass;
	}
	public static void setOnuLabelChangeResortClass(String onuLabelChangeResortClass) {
		TopoUICommon.onuLabelChangeResortClass = onuLabelChangeResortClass;
	}
	public static final String PID_TOPORECONSTRUCTION = "TopoReconstruction";
	public static final String PID_SYNOMC="SynOMC";
	public static final String PID_INVENTORYMGR = "InventoryMgr";
	public static final String PID_OPENDVM = "OpenDvM";
	
	/**
	 * Cache for hasPrivilege. It is filled lazily and reset to null by clear().
	 */
	private static Vector vPrivilegeList = null;
	//******************* For initialization related
	private static boolean isInitialized=false;
	
    /**
     * Text resource keys that getStatusDescription resolves through TextResourceAPI.
     */
    public static final String STR_MANAGED = "mostatus_managed";
    public static final String STR_UNMANGED = "mostatus_unmanaged";
    public static final String STR_REACHABLE = "mostatus_reachable";
    public static final String STR_UNREACHABLE = "mostatus_unreachable";
	
	/**
	 * Both link icons are loaded from UTopoUIContext resources when the class is initialised.
	 */
	public static ImageIcon icon_LinkActive = new ImageIcon(SwingCommon.getResourceURL(UTopoUIContext.getInstance(),"res/linkActive.png"));
	public static ImageIcon icon_LinkDeActive = new ImageIcon(SwingCommon.getResourceURL(UTopoUIContext.getInstance(),"res/linkDeActive.png"));	
	public static final String NEICON_PATH = UAPIProxyImpl.NEICON_PATH;
	public static final String LINKICON_PATH = UAPIProxyImpl.LINKICON_PATH;	
	public static final String BACKGROUNDPIC_PATH = UAPIProxyImpl.MAP_BGPICTURE_DIR;
	public static final String NEICON_TYPE[] = new String[]{ ".gif", ".png", ".jpg"};
	public static final String BACKGROUNDPIC_TYPE[] = new String[] {".gif", ".png", ".jpg"};
	/**
	 * Defaults to true until setComboServer changes it.
	 */
	private static boolean isComboServer=true;	
	private static final String ILTOBJECT_SYMBOl = "embedded_symbol";
	private static final String ILTOBJECT_EXPAND = "is_already_expanded";
	private static final String ILTOBJECT_IS_PARENT = "is_able_to_have_children";
}
