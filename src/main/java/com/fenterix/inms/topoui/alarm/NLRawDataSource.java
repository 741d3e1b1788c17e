/*
 * Turns raw topology and alarm data into the report rows shown by the alarm summary tables. A
 * lazily created singleton holds topology and alarm API proxies taken from Main at construction,
 * and clear drops it so the next getInstance builds a fresh one. getAllMEInfo and getAllLinkInfo
 * walk an object list alongside an alarm summary list in the same order, copy display fields from
 * each object, and fill the four severity counts from the summary's count entries through the two
 * counter helpers. Failed lookups fall back to an empty vector, a partial vector or null rather
 * than throwing.
 */
package com.fenterix.inms.topoui.alarm;

import com.fenterix.common.topo.api.UAlarmAPI;
import com.fenterix.common.topo.api.UTopoAPI;
import com.fenterix.common.topo.model.UAlarmCountInfo;
import com.fenterix.common.topo.model.UMEInfoSummary;
import com.fenterix.common.topo.model.UMapLink;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.UTopoUIContext;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.nms.lite.momodel.ManagedElement;

import java.util.Vector;

public class NLRawDataSource 
{
    private NLRawDataSource()
    {
        topoapi = Main.getInstance().getUIDisplayManager().getTopoAPIByProxy();
        alarmapi = Main.getInstance().getUIDisplayManager().getAlarmAPIByProxy();
    }

    /**
     * synchronized so two first calls at once cannot build two instances.
     */
    public synchronized static NLRawDataSource getInstance()
    {
        if ( instance == null)
            instance = new NLRawDataSource();

        return instance;
    }
    
    /**
     * On failure returns an empty vector, not null, so callers can iterate the result directly.
     */
    public Vector getAllMEObjects(Vector objs)
    {
        try {
            return topoapi.getObjects(objs);
        } catch (Exception e) {      
           e.printStackTrace();     
           return new Vector();
        }
    }

    // severity: 1 = critical, 2 = major, 3 = minor, 4 = warning
    private NEReportInfo setNEAlarmCounter(UAlarmCountInfo countInfo, NEReportInfo neInfo)
    {
        // Each stored count is getCount plus getAckCount, e.g. 3 plus 2 gives 5. A later entry
        // with the same severity overwrites the earlier one, and a severity outside 1 to 4 changes
        // nothing.
        if ( countInfo.getSeverity() == 1 )
            neInfo.strCritical = new Integer(countInfo.getCount() + countInfo.getAckCount());

        if ( countInfo.getSeverity() == 2 )
            neInfo.strMajor = new Integer(countInfo.getCount() + countInfo.getAckCount());

        if ( countInfo.getSeverity() == 3 )
            neInfo.strMinor = new Integer(countInfo.getCount() + countInfo.getAckCount());

        if ( countInfo.getSeverity() == 4 )
            neInfo.strWarning = new Integer(countInfo.getCount() + countInfo.getAckCount());

        return  neInfo;
    }

    /**
     * objs and vNEalarm must be parallel: the i-th ManagedElement is paired with the i-th summary,
     * and the loop runs over vNEalarm, so objs needs at least as many entries. If either is null
     * an empty vector comes back.
     */
    public Vector getAllMEInfo(Vector objs, Vector vNEalarm)
    {
         Vector vet = new Vector();
         try {
             if (vNEalarm != null && objs != null) {
                 for (int i=0; i<vNEalarm.size(); i++) {
                    NEReportInfo neInfo = new NEReportInfo();
                    ManagedElement me = (ManagedElement)objs.get(i);
                    neInfo.strLabel = me.getUserLabel();
                    neInfo.strIPAddress = me.getIpAddress();
                    neInfo.strType = UTopoUIContext.getInstance().getMOTypeLabel(me.getType());
                    neInfo.strVersion =  UTopoUIContext.getInstance().getDisplayVersion(me.getType(), me.getSwVersion());
                    // A managed element shows STR_MANAGED, a comma, then STR_REACHABLE or
                    // STR_UNREACHABLE; any other operation state shows only STR_UNMANGED.
                    if ( me.getOperationState() == ManagedElement.OPSTATE_MANAGED )
                       neInfo.strState =  STR_MANAGED + ", " + (me.getUsageState() == ManagedElement.USAGE_REACHABLE ? STR_REACHABLE : STR_UNREACHABLE);
                    else
                       neInfo.strState =  STR_UNMANGED;
                    
                    neInfo.strLocation = me.getLocation();

                    //get NE Alarm Summary
                    UMEInfoSummary meinfo = (UMEInfoSummary) vNEalarm.elementAt(i);
                    

                    // A mismatch between the summary's id and the element's object instance is
                    // only logged; the counts are still applied to this element.
                    if ( !meinfo.getObjId().equalsIgnoreCase(me.getObjectInstance())) {
                        System.out.println("the alarm's id " + meinfo.getObjId());
                        System.out.println("the ManagedElement's objectInstance " + me.getObjectInstance());
                    }
                    
                    Vector vAlarmCounts = meinfo.getAlarmCountList();
                    for(int j=0; j<vAlarmCounts.size(); j++) {
                        UAlarmCountInfo countinfo = (UAlarmCountInfo)vAlarmCounts.elementAt(j);
                        neInfo = setNEAlarmCounter(countinfo, neInfo);
                    }
                    vet.add(neInfo);
                 }
              }
             return vet;

         } catch (Exception e) {
             // Rows built before the failure are still returned.
             e.printStackTrace();
             return vet;
         }
    }


    /**
     * Returns null on failure, which refreshLinkAlarmSummary checks before filtering.
     */
    public Vector getAllLinksID()
    {
        try {
            // 3 is the link object type
            return ClientEnv.instance().getMapAPI().getAllObjects(3);
        } catch (Exception e) {
           e.printStackTrace();
           return null;
        }
    }

    // severity: 1 = critical, 2 = major, 3 = minor, 4 = warning
    private LinkReportInfo setLinkAlarmCounter(UAlarmCountInfo countInfo, LinkReportInfo linkInfo)
    {
        // Same rule as setNEAlarmCounter: getCount plus getAckCount, stored by severity 1 to 4,
        // with the last entry per severity winning.
        if ( countInfo.getSeverity() == 1 )
           linkInfo.strCritical = new Integer(countInfo.getCount() + countInfo.getAckCount());

        if ( countInfo.getSeverity() == 2 )
           linkInfo.strMajor = new Integer(countInfo.getCount() + countInfo.getAckCount());

        if ( countInfo.getSeverity() == 3 )
           linkInfo.strMinor = new Integer(countInfo.getCount() + countInfo.getAckCount());

        if ( countInfo.getSeverity() == 4 )
           linkInfo.strWarning = new Integer(countInfo.getCount() + countInfo.getAckCount());

        return  linkInfo;

    }

    /**
     * objs and vLinkAlarm are paired by index. A link whose A or Z end symbol is not found on the
     * map gets no row, but the index still advances, so later links stay matched with their own
     * summaries and the result can be shorter than objs.
     */
    public Vector getAllLinkInfo(Vector objs, Vector vLinkAlarm)
    {
        Vector vet = new Vector();
        try {
            if (objs != null && objs.size() != 0) {
                for (int i=0; i<objs.size(); i++) {
                    LinkReportInfo linkInfo = new LinkReportInfo();
                    UMapLink tmpLink = (UMapLink)objs.get(i);
                    UMapSymbol theASideNE = UTopoUIContext.getInstance().getMapSymbolBySymbolId(tmpLink.getSrcNodeName());
                    if(theASideNE == null) 
                    {                       
                        continue;
                    }
                    UMapSymbol theZSideNE = UTopoUIContext.getInstance().getMapSymbolBySymbolId(tmpLink.getDestNodeName());
                    if(theZSideNE == null)
                    {
                         continue;
                    }
                    linkInfo.strAEnd = theASideNE.getLabel();
                    linkInfo.strZEnd = theZSideNE.getLabel();
                    linkInfo.strLabel = tmpLink.getLabel();
                    linkInfo.strType = UTopoUIContext.getInstance().getMOTypeLabel(tmpLink.getObjType());

                    //get Link Alarm Summary
                    UMEInfoSummary meinfo = (UMEInfoSummary) vLinkAlarm.elementAt(i);
                    // An id mismatch is logged, not treated as an error.
                    if ( !meinfo.getObjId().equalsIgnoreCase(tmpLink.getObjId()))
                    {
                        System.out.println("the alarm's id " + meinfo.getObjId());
                        System.out.println("the Link's name " + tmpLink.getObjId());
                    }
                    
                    Vector vAlarmCounts = meinfo.getAlarmCountList();
                    for(int j=0; j<vAlarmCounts.size(); j++) {
                        UAlarmCountInfo countinfo = (UAlarmCountInfo)vAlarmCounts.elementAt(j);
                        linkInfo = setLinkAlarmCounter(countinfo, linkInfo);
                    }
                    vet.add(linkInfo);                                      
                } 
            } 
             return vet;
        } catch (Exception e) {      
           // A failure part way through returns the rows built so far.
           e.printStackTrace();     
           return vet;
        }
    }

    
    /**
     * The next getInstance creates a new instance and reads the API proxies from Main again.
     */
    public static void clear()
    {
        instance = null;
    }


    private UTopoAPI topoapi = null;
    private UAlarmAPI alarmapi = null;
    private static NLRawDataSource instance = null;
    /**
     * These texts are resolved once at class initialisation, so later changes to the text
     * resources are not seen.
     */
    public static final String STR_MANAGED = TextResourceAPI.getString("mostatus_managed");
    public static final String STR_UNMANGED = TextResourceAPI.getString("mostatus_unmanaged");
    public static final String STR_REACHABLE = TextResourceAPI.getString("mostatus_reachable");
    public static final String STR_UNREACHABLE = TextResourceAPI.getString("mostatus_unreachable");

}
