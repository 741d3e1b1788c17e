/*
 * Builds and runs SQL against the equipment-holder inventory tables to return either a filtered,
 * sorted and paged list of holders or per-scope install statistics. getFilterResult assembles
 * select, from and where fragments from the filter criteria and the inventory configuration. It
 * varies the join syntax, numeric conversion and paging by database, runs a count query before the
 * row query, and maps each row into an EquipmentHolder through the model's field configuration.
 * getStatInstallResult counts holders per admin state for the whole network, a region, a site or a
 * node, and hands group scope to getStatInstallResultByGroup, which folds groups into the selected
 * groups of one map layer. Each successful result Vector carries an Integer count at index 0 ahead
 * of the result objects, and a caught exception is printed and turns into a null return.
 */
package com.fenterix.common.inventory.server;

import com.fenterix.common.inventory.model.EquipmentHolder;
import com.fenterix.common.inventory.model.FilterCriteria4Holder;
import com.fenterix.common.inventory.model.Scope;
import com.fenterix.common.inventory.model.StatCriteria4HolderInstall;
import com.fenterix.common.inventory.model.StatResult4HolderInstall;
import com.fenterix.common.inventory.model.UUtil;
import com.fenterix.common.inventory.model.conf.FieldConfig;
import com.fenterix.common.inventory.model.conf.MOConfig;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.util.MessageResourceAPI;
import com.fenterix.util.EncodingTransformer;

import java.sql.ResultSet;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * EquipmentHolder Data Access Object
 */
public class EquipmentHolderDAO {
    /**
     * Admin-state value counted as the "empty" share in the statistics when the holder type maps
     * to integer 3.
     */
    private static final String EMPTY_STATUS = "1";
    /**
     * Admin-state value counted as the "empty" share in the statistics for every holder type other
     * than 3.
     */
    private static final String PLANNING_STATUS = "3";

    /**
     * All methods are static, so an instance carries no state.
     */
    public EquipmentHolderDAO() {
    }

    /**
     * Get the list of the equipment holder, it's corresponding managedElement and the group for the managedElement according to the filter criteria
     * @param theFilter Filter Criteria
     * @return the list of equipmentholder, headed by the total count. if the parameter theFilter is null, return null.
     */
    public static Vector getFilterResult( FilterCriteria4Holder theFilter) {
        System.err.println("EquipmentHolderDAO:getFilterResult start!");
        if (theFilter == null) {
            return null;
        }

        String selectSQL = "";
        String fromSQL = "";
        String whereSQL = "";

        String holderType = theFilter.getInventoryType();
        // Doubles single quotes so the type can sit inside a SQL string literal, e.g. a'b becomes
        // a''b; stays null when no type is given.
        String holderTypeLiteral = holderType == null ? null : holderType.replace("'", "''");
        String classname = UUtil4Server.getClassNameFromFilterCriteria(theFilter);
        String extTableName = InventoryConfReader.getInstance().getExtTableName(classname);

        String meTable = UUtil.getDynamicTableName();
        // Replaces the plain ME table name with whatever table expression limits the managed
        // elements to those the current user may see; it is later used with the alias me.
        meTable = UUtil4Server.getAuthMETableSQL(theFilter.getCurrentUser(), meTable);

        Vector vecExtColumn = null;

        String propType = null;
        String orderkey = theFilter.getOrderby();
        String orderByField = null;
        if (orderkey != null) {
            // The column map is looked up with the upper-cased sort key, while the type map below
            // is looked up with the key exactly as given.
            Hashtable ht = InventoryConfReader.getInstance().getTotalPropkeysToColumnNames(classname);
            if (ht != null){
                orderByField = (String)ht.get(orderkey.toUpperCase());
            }
            Hashtable types = InventoryConfReader.getInstance().getTypes(classname);
            if (types != null) {
                propType = (String)types.get(orderkey);
            }
        }
        // Initial decision on joining the INV_DICT lookup table for sorting; it can still be
        // overridden below.
        boolean isUseDict = UUtil4Server.isUseDict(orderByField, holderType);

        vecExtColumn = InventoryConfReader.getInstance().getExtColumnsName(classname);
        boolean isExtend = false;
        if(vecExtColumn != null){
            // Marks whether the sort column lives in the extension table (alias plf) rather than
            // in INV_EQUIPMENTHOLDER (alias holder); this picks the column prefix for the
            // dictionary join and the order by clause.
            isExtend = vecExtColumn.contains(orderByField);
        }

        //If you displayName for some column from the cfg file, get the displayname if necessary
        FieldConfig fdConf = null;
        boolean isUseDispField = false;
        String displayName = null;
        MOConfig moConf = (MOConfig)InventoryConfReader.getInstance().getAllProp().get(holderType);
        if (moConf != null) {
            fdConf = moConf.getFieldConf(orderByField);
            if(fdConf != null ) {
                displayName = fdConf.getDisplayName();
                if (displayName != null && !"".equals(displayName)) {
                    isUseDispField = true;
                }
            }
        }
        // If a display name is set for the given column (or extend column), it takes priority and dict is not used.
        // Nor is it on databases for which no join condition is built below.
        isUseDict = (isUseDispField || !(UUtil.isSybase() || UUtil.isOracle()))? false : isUseDict;

        // The extension-table variant applies only when a table name is configured and at least
        // one extension column exists.
        if (!extTableName.equals("") && null != vecExtColumn && vecExtColumn.size() > 0){
            // The first configured extension column is the one that links an extension row to
            // holder.dn.
            String columnname = (String)vecExtColumn.get(0);
            selectSQL = "select plf.*,holder.*,me.ipaddress,usm.parentSymbolID as groupid,sm.label as grouplabel,me.userLabel as melabel ";
            fromSQL = "from INV_EQUIPMENTHOLDER holder,"+ meTable +  " me,UMapSymbol usm,USubMap sm,"+extTableName+" plf ";
            if (isUseDict) {
                // The dictionary is narrowed to this model and sort field in a derived table, so
                // at most the matching keyvalue/disname rows join.
                fromSQL += ", (select * from INV_DICT where model='" + holderTypeLiteral + "'";
                fromSQL += " and field = '" + orderByField + "') dict ";
            }
            whereSQL += "where holder.medn=me.MOName and " +
                    "holder.dn=plf." + columnname + " " +
                    "and me.dn=usm.symbolID " +
                    "and usm.parentSymbolID=sm.symbolID " +
                    "and holder.TYPE= '" + UUtil4Server.getHolderTypeFromStrToInt(holderType) + "' ";

            // Because the override above turns the dictionary off for any database other than
            // Sybase or Oracle, this branch only adds a join on Sybase; *= is Sybase's left outer
            // join, keeping holders that have no dictionary entry.
            if (UUtil.isSybase() || UUtil.isPostgres()) {
                if (isUseDict) {
                    if (isExtend) {
                        whereSQL += " and convert(UNIVARCHAR, plf." + orderByField + ", 112) *= dict.keyvalue ";
                    } else {
                        whereSQL += " and convert(UNIVARCHAR, holder." + orderByField + ", 112) *= dict.keyvalue ";
                    }
                }
            } else if (UUtil.isOracle()) {
                // Oracle's (+) marks dict as the optional side of an outer join; to_char makes the
                // holder value comparable with the text keyvalue.
                if (isUseDict) {
                    whereSQL += " and dict.model='" + holderTypeLiteral + "'";
                    if (isExtend) {
                        whereSQL += " and to_char(plf." + orderByField + ") = dict.keyvalue(+) ";
                    } else {
                        whereSQL += " and to_char(holder." + orderByField + ") = dict.keyvalue(+) ";
                    }
                    whereSQL += " and dict.field = '" + orderByField + "' ";
                }
            }
        }else{
            selectSQL = "select holder.*,me.ipaddress,usm.parentSymbolID as groupid,sm.label as grouplabel,me.userLabel as melabel ";
            fromSQL = "from inv_equipmentholder holder," + meTable + " me,UMapSymbol usm,USubMap sm ";
            if (isUseDict) {
                fromSQL += ", (select * from INV_DICT where model='" + holderTypeLiteral + "'";
                fromSQL += " and field = '" + orderByField + "') dict ";
            }
            whereSQL += "where holder.medn=me.MOName and " +
                    "me.dn=usm.symbolID and usm.parentSymbolID=sm.symbolID and holder.TYPE= '" + UUtil4Server.getHolderTypeFromStrToInt(holderType) + "' ";

            // Without an extension table only Sybase and Oracle get the dictionary join condition.
            if (UUtil.isSybase()) {
                if (isUseDict) {
                    whereSQL += " and convert(UNIVARCHAR, holder." + orderByField + ", 112) *= dict.keyvalue ";
                }
            } else if (UUtil.isOracle()) {
                if (isUseDict) {
                    whereSQL += " and to_char(holder." + orderByField + ") = dict.keyvalue(+) ";
                }
            }
        }

        //If is simple query, just set the me name or label
        int qryType = theFilter.getCriteriaType();
        // Criteria type 0 is the simple query: only the IP address or ME label substring match
        // applies; any other type also applies admin state and scope.
        if ( qryType == 0) {
            String simpleTxt = theFilter.getSimpleText();
            if(simpleTxt != null) {
                simpleTxt = simpleTxt.replace("'", "''");
                whereSQL += " and (me.ipaddress like '%"+simpleTxt+"%' or me.userLabel like '%"+simpleTxt+"%')";
            }
        }else{
            //Set the holder state
            String holderStat = theFilter.getHolderState();
            if (holderStat != null) {
              whereSQL += " and holder.ADMINSTATE= '" + holderStat.replace("'", "''") + "'";
            }

            //Set the ME simple name
            String simpleTxt = theFilter.getSimpleText();
            if (simpleTxt != null) {
              simpleTxt = simpleTxt.replace("'", "''");
              whereSQL += " and (me.ipaddress like '%" + simpleTxt + "%' or me.userLabel like '%" +simpleTxt + "%')";
            }

            Scope thescope = theFilter.getScope() ;
            if (thescope != null){
                String val = thescope.getValue();
                if("inv_scopetype_group".equals(thescope.getType())){
                   // The root view selects everything, so no group restriction is added for it.
                   if(val != null && !val.equals("Root_Topo_View.netmap")){
                       // Expands the chosen group into its sub-maps so that MEs in nested groups
                       // match too.
                       Vector ve = MapAPI4Inventory.getAllSubMapNames(val);
                       System.err.println("MEDAO:getFilterResult ret all child Group="+ve);
                        //choose the node belong to some specific group
                       whereSQL += " and usm.parentSymbolID in (";
                       for(int i=0;ve != null && i<ve.size();i++){
                            if(i != 0)
                               whereSQL += ",";
                            // Each group id is quoted and escaped; ids are joined with commas,
                            // e.g. ids g1 and g2 give in ('g1','g2').
                            whereSQL += "'"+String.valueOf(ve.elementAt(i)).replace("'", "''")+"'";
                       }
                       whereSQL += ")";
                   }
                }
                // Node scope compares the holder's ME name directly with the scope value.
                if("inv_scopetype_node".equals(thescope.getType()) && val != null){
                    whereSQL += " and holder.medn='"+val.replace("'", "''")+"'";
                }
                if("inv_scopetype_whole".equals(thescope.getType())){
                    //Do nothing
                }
            }
        }

        //asc or desc
        String orderMode = "desc";
        if (theFilter.isAscend())
            orderMode =  "asc";

        int fromIdx = theFilter.getFromIndex();
        int toIdx = theFilter.getToIndex();

        // Getting total number of the matching equipmentholders.
        String sql_cnt = "select count(*) "+fromSQL+whereSQL;
        //Getting Sub queried set
        String sql_ret = selectSQL+fromSQL+whereSQL;

        if (orderByField == null) {
            // With no configured column for the sort key the rows are sorted by group.
            sql_ret += " order by groupid "+orderMode;
        } else {
            // These names are select-list aliases, so they are used in order by as they are.
            if("grouplabel".equals(orderByField) || "melabel".equals(orderByField)){
                //Order by the grouplabel / me label
            } else {
                //Order by the holder field
                orderByField = isUseDict? "dict.disname" : (isExtend? "plf." : "holder.") + (isUseDispField? displayName : orderByField);
                // Integer properties are converted so they sort numerically rather than as text;
                // on Oracle holder.X becomes to_number(holder.X), giving e.g. "order by
                // to_number(holder.X) asc".
                if (null != propType && "integer".equals(propType)) {
                    if (UUtil.isSybase()) {
                        orderByField = "convert(NUMERIC," + orderByField + ",112)";
                    } else if (UUtil.isOracle()) {
                        orderByField = "to_number(" + orderByField + ")";
                    }
                }
            }
            sql_ret += " order by "+orderByField +" "+orderMode;
        }

        System.err.println("EquipmentHolderDAO:getFilterResult ,["+fromIdx+","+toIdx+"] sql_cnt=["+sql_cnt+"],sql_ret=["+sql_ret+"]");

        ResultSet dbRs = null ;
        Vector theRetHolder = new Vector();
        try{
            dbRs = DBAccess.getInstance().executeQuery(sql_cnt);
            int iNum = 0;
            // With no count row the total stays 0.
            if (dbRs.next()){
                iNum = dbRs.getInt(1);
            }
            try{
                // The count result set is closed here because the same variable is reused for the
                // row query.
                dbRs.close();
            }catch(Exception e){}

            UUtil.debugLog("[EquipmentHolderDAO getFilterResult] SQL : " + sql_ret);
            if(UUtil.isSybase()){
                // Both select variants end with "as melabel" (10 characters), so index falls right
                // after it; substring(6, index) drops the leading "select" to leave the column
                // list and the rest is the from/where/order text, both handed to the paged Sybase
                // query helper.
                int index = sql_ret.indexOf("as melabel")+10;
                String target = sql_ret.substring(6, index);
                String fromSql = sql_ret.substring(index);
                dbRs = UUtil4Server.executeQuery(DBAccess.getInstance().getConnection(true),target,fromSql,fromIdx,toIdx);
            }else if(UUtil.isOracle()){
                // A value of -1 in either index turns paging off.
                if (fromIdx != -1 && toIdx != -1) {
                    //page the result by row number
                    sql_ret = "select * from (" +
                            "select rownum theRowNum, tmp.* from (" + sql_ret + ") tmp" +
                            ") where theRowNum<=" + toIdx + " and theRowNum >=" + fromIdx;
                }
                dbRs = DBAccess.getInstance().executeQuery(sql_ret);
            }else if(UUtil.isPostgres() || UUtil.isMySQL()){
                    if (fromIdx != -1 && toIdx != -1) {
                        // Same inclusive 1-based range as Oracle: fromIdx 11 and toIdx 20 give
                        // limit 10 offset 10.
                        sql_ret += " limit "+(toIdx-fromIdx+1)+" offset "+(fromIdx-1);
                    }
                    dbRs = DBAccess.getInstance().executeQuery(sql_ret);
            }
            while (dbRs.next()) {
                EquipmentHolder theone = new EquipmentHolder();
                theone.setModelName(holderType);
                if(moConf != null){
                    // Each configured field's column is read by name and, when both the property
                    // key and the value are non-null, stored under that key; a missing column
                    // prints a stack trace and the loop moves on to the next field.
                    Vector vec = moConf.vecField;
                    String propKey = null;
                    String columnName = null;
                    String value = null;
                    for(int i=0;i<vec.size();i++){
                        fdConf = (FieldConfig)vec.get(i);
                        columnName = fdConf.getName();
                        propKey = fdConf.getPropkey();
                        try{
                        value = dbRs.getString(columnName);
                        if(propKey != null && value != null)
                            theone.getTotalProp().put(propKey,value);
                        }catch(Exception ex){
                            ex.printStackTrace();
                        }
                    }
                }
                theRetHolder.addElement(theone);
            }
            // The total from the count query goes at the head, so index 0 is the full match count
            // while the remaining elements hold only the current page.
            theRetHolder.add(0,new Integer(iNum));
            try{
                dbRs.close();
            }catch(Exception e){}
            System.err.println("EquipmentHolderDAO:getFilterResult ret num=["+iNum+"]" );
            return theRetHolder;
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            try{
                // Closing again here covers the exception path; any error from a repeated or null
                // close is ignored.
                dbRs.close();
            }catch(Exception e){}
        }
        return null;
    }

    /**
     * Get the install / not install statistics from the network according to the filter criteria.
     * @param theStat it contains the filter criteria.
     * @return the list of all the statistics, headed by their count. if the scope type is null, return null.
     */
    public static Vector getStatInstallResult(StatCriteria4HolderInstall theStat) {
        String scopetype = theStat.getScopeType();
        String motype = theStat.getInventoryType();
        // Holder type 3 counts EMPTY_STATUS rows as empty; every other type counts PLANNING_STATUS
        // rows instead.
        int iType = UUtil4Server.getHolderTypeFromStrToInt(motype);
        String usedStatus;
        if(3 == iType) {
            usedStatus = EMPTY_STATUS;
        } else {
            //Planning
            usedStatus = PLANNING_STATUS;
        }

        // A null scope type returns null before any SQL is built.
        if(scopetype == null){
            System.err.println("[EquipmentHolderDAO:getStatInstallResult]scopetype is null!");
            return null;
        }

        String meTable = UUtil.getDynamicTableName();
        meTable = UUtil4Server.getAuthMETableSQL(theStat.getCurrentUser(), meTable);
        String sql = "";
        if (scopetype.equals("inv_scopetype_whole")) {
            // Whole scope yields one row per admin state under a constant scope name, later
            // replaced by a localized label.
            sql += "select 'whole_network' as scopeobject, eqh.adminstate as status, "+
                    " count(*) as thecount from "+ meTable +" me, "+ "INV_EQUIPMENTHOLDER" +
                    " eqh"+
                    " where me.MOName = eqh.medn and eqh.type = '" + iType +
                    "'" + " group by eqh.adminstate order by status desc ";
        }

        if (scopetype.equals("inv_scopetype_region")) {
            // Region and site scopes reach the domain view through the ME's map symbol, whose
            // parent symbol is matched to the site id.
            sql += "select domain.regionid,domain.regionname as scopeobject, eqh.adminstate as status,"+
                    " count(*) as thecount from " + meTable + " me, " + "INV_EQUIPMENTHOLDER" +
                    " eqh, view_domaininfo domain,"+
                    " umapsymbol symbol where me.MOName = eqh.medn  " +
                    " and eqh.type='" + iType + "' and me.dn = symbol.symbolid " +
                    " and domain.siteid = symbol.parentsymbolid" +
                    " group by domain.regionid, domain.regionname, eqh.adminstate order by status desc";
        }

        if (scopetype.equals("inv_scopetype_site")) {
            sql += "select domain.siteid,domain.sitename as scopeobject, eqh.adminstate as status,"+
                    " count(*) as thecount from " + meTable + " me, " + "INV_EQUIPMENTHOLDER" +
                    " eqh, view_domaininfo domain,"+
                    " umapsymbol symbol where me.MOName = eqh.medn  " +
                    " and eqh.type='" + iType + "' and me.dn = symbol.symbolid " +
                    " and domain.siteid = symbol.parentsymbolid" +
                    " group by domain.siteid, domain.sitename, eqh.adminstate order by status desc";
        }

        if (scopetype.equals("inv_scopetype_node")) {
            sql += "select me.userlabel as scopeobject,"+
                   " eqh.adminstate as status,"+
                   " count(*) as thecount from "+meTable +" me,  "+ "INV_EQUIPMENTHOLDER" + " eqh "+
                   " where me.MOName = eqh.medn  " +
                   " and eqh.type='" + iType + "' "+
                   " group by me.userlabel,"+
                          " eqh.adminstate order by status desc";
        }

        UUtil.debugLog("[EquipmentHolderDAO getStatInstallResult] SQL : " + sql);

        // Group scope uses its own query and aggregation, so the SQL built above is not run for
        // it.
        if (scopetype.equals("inv_scopetype_group")) {
            int groupLayer = theStat.getGroupLayer();
            return getStatInstallResultByGroup(theStat.getCurrentUser(),groupLayer,iType);
        }

        System.err.println("EquipmentHolderDAO:getStatInstallResult sql=[" + sql + "]");
        ResultSet dbRs = null;
        try {
            dbRs = DBAccess.getInstance().executeQuery(sql);
            //one row for one status return
            Hashtable theHt = new Hashtable();
            String objecyKey = null;
            while (dbRs.next()) {
                String scopeobject = dbRs.getString("scopeobject");
                // Rows arrive one per scope and admin state; the key merges all states of one
                // scope, and a null scope name gives the same key for every such row, so those
                // rows merge into one entry.
                objecyKey = scopeobject+"_|_"+motype;
                int necount = dbRs.getInt("thecount");
                String strStatus = dbRs.getString("status");

                StatResult4HolderInstall thResult = (StatResult4HolderInstall) theHt.get(objecyKey);
                if (thResult == null) {
                    thResult = new StatResult4HolderInstall();
                    thResult.setScopeValue(scopeobject);
                    // Total adds every state while the empty count adds only the chosen status;
                    // e.g. rows (3, 5) and (2, 7) for a non-type-3 holder give empty 5 and total
                    // 12.
                    if (usedStatus.equals(strStatus)) {
                        thResult.setEmptyCount(necount);
                    } else {
                        thResult.setEmptyCount(0);
                    }
                    thResult.setTotalCount(necount);
                    theHt.put(objecyKey, thResult);
                } else {
                    if (usedStatus.equals(strStatus)) {
                        thResult.setEmptyCount(necount + thResult.getEmptyCount());
                    }
                    thResult.setTotalCount(necount + thResult.getTotalCount());
                }
            }
            Enumeration en = theHt.elements();
            Vector theRet = new Vector();
            while (en != null && en.hasMoreElements()) {
                StatResult4HolderInstall thResult = (StatResult4HolderInstall) en.nextElement();
                if (scopetype.equals("inv_scopetype_whole")) {
                    // The whole-network entry always receives the localized label regardless of
                    // the literal selected in SQL.
                    thResult.setScopeValue(MessageResourceAPI.getGeneralString("whole_network"));
                } else if (scopetype.equals("inv_scopetype_region") && thResult.getScopeValue() == null){
                    // Region or site rows with no name are labelled as not belonging to any region
                    // or site.
                    thResult.setScopeValue(MessageResourceAPI.getGeneralString("not_in_region"));
                } else if (scopetype.equals("inv_scopetype_site") && thResult.getScopeValue() == null){
                    thResult.setScopeValue(MessageResourceAPI.getGeneralString("not_in_site"));
                }
                if(thResult.getScopeValue() != null){
                    // Any remaining label is converted for display in Swing components.
                    thResult.setScopeValue(EncodingTransformer.ConvertString4SwingDisplay(thResult.getScopeValue()));
                }
                theRet.addElement(thResult);
            }
            // Index 0 holds the number of distinct scope entries, not the number of holders.
            theRet.add(0,new Integer(theHt.size()));
            try{
                dbRs.close();
            }catch(Exception e){}

            return theRet;
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            try{
                dbRs.close();
            }catch(Exception e){}
        }
        return null;
    }

    //For group scope type only
    private static Vector getStatInstallResultByGroup(String userName,int layer,int iType)
    {
        //Given group by layer, so first to get the layer group info.
        String sql = "";
        //Get authorized me
        String meTable = UUtil.getDynamicTableName();
        // Same per-user ME restriction as the other queries.
        meTable = UUtil4Server.getAuthMETableSQL(userName, meTable);
        // Same status choice as getStatInstallResult: type 3 counts EMPTY_STATUS, all others
        // PLANNING_STATUS.
        String usedStatus = (3 == iType) ? EMPTY_STATUS : PLANNING_STATUS;
        // The groups of the requested map layer form the buckets that every row's own group is
        // folded into.
        Vector selGroupList = MapAPI4Inventory.getMapNamesByLayer(layer);
        System.err.println("[EquipmentHolderDAO:getStatInstallResultByGroup]getScopeType Group layer=["+layer+"]");

        // SQL counts holders per immediate parent map of each ME and per admin state; folding into
        // layer groups happens in Java below.
        sql +="select map.symbolid as groupid, map.label as grouplabel, "+
                         " eqh.adminstate as status, count(*) as thecount "+
              " from umapsymbol symbol, usubmap map, "+meTable+" me,"+ "INV_EQUIPMENTHOLDER" +" eqh where me.dn = symbol.symbolid "+
                   " and symbol.parentsymbolid = map.symbolid and me.MOName=eqh.medn" +
                        " and eqh.type='"+ iType+"'"  +
                        " group by map.symbolid, map.label, "+
                          " eqh.adminstate order by status desc";

        UUtil.debugLog("[EquipmentHolderDAO getStatInstallResultByGroup] SQL :"+sql);
        ResultSet dbRs = null;
        try{
            System.err.println("[EquipmentHolderDAO:getStatInstallResultByGroup] sql="+sql);
            dbRs = DBAccess.getInstance().executeQuery(sql);
            //one row for one status return
            Hashtable theHt = new Hashtable();
            String objecyKey = null;
            while (dbRs.next()) {
                String groupid   = dbRs.getString("groupid");
                String grouplabel = dbRs.getString("grouplabel");

                objecyKey = null;
                //find the selected group that this group belongs to
                String belongedGroup = MapAPI4Inventory.inSelgroup(selGroupList,groupid);
                if(belongedGroup == null){
                    // OTHERS rows get a null label so the loop below can give them a localized
                    // name.
                    objecyKey = "OTHERS"+"_|_"+iType;
                    grouplabel = null;
                }else{
                    UMapSymbol theUMapSymbol = MapAPI4Inventory.getMapAPI().getObject(belongedGroup);
                    if(theUMapSymbol != null){
                        grouplabel = theUMapSymbol.getLabel(); //Use the label name of the group
                    }else{
                        grouplabel = "Unknown";
                    }
                    // The key is built from the label, so two selected groups sharing a label, or
                    // several missing symbols labelled Unknown, merge into one entry.
                    objecyKey = grouplabel+"_|_"+iType;
                }

                int count = dbRs.getInt("thecount");
                String status = dbRs.getString("status");
                StatResult4HolderInstall thResult = (StatResult4HolderInstall) theHt.get(objecyKey);
                if (thResult == null) {
                    thResult = new StatResult4HolderInstall();
                    thResult.setScopeValue(grouplabel);
                    // Same accumulation as the non-group statistics: total sums all states, empty
                    // sums only the chosen status.
                    if (usedStatus.equals(status)) {
                        thResult.setEmptyCount(count);
                    } else {
                        thResult.setEmptyCount(0);
                    }
                    thResult.setTotalCount(count);
                    theHt.put(objecyKey, thResult);
                } else {
                    if (usedStatus.equals(status)) {
                        thResult.setEmptyCount(count + thResult.getEmptyCount());
                    }
                    thResult.setTotalCount(count + thResult.getTotalCount());
                }
            }

            Enumeration en = theHt.elements();
            Vector theRet = new Vector();
            while (en != null && en.hasMoreElements()) {
                StatResult4HolderInstall thResult = (StatResult4HolderInstall) en.nextElement();
                // Only the OTHERS bucket keeps a null label here, and it becomes the localized
                // "in_others" text.
                if (thResult.getScopeValue() == null){
                    thResult.setScopeValue(EncodingTransformer.ConvertString4SwingDisplay(MessageResourceAPI.getGeneralString("in_others")));
                }else{
                    thResult.setScopeValue(EncodingTransformer.ConvertString4SwingDisplay(thResult.getScopeValue()));
                }
                theRet.addElement(thResult);
            }
            //add the ret holder object number to the head of one vector
            theRet.add(0,new Integer(theHt.size()));
            try{
                dbRs.close();
            }catch(Exception e){}
            return theRet;
        }catch(Exception e) {
            e.printStackTrace();
        }finally{
            try{
                dbRs.close();
            }catch(Exception e){}
        }
        return null;
    }
}
