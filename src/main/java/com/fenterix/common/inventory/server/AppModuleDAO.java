/*
 * Reads application-module inventory from the database, both as a filtered, paged list and as
 * install and version statistics. getFilterResult turns filter criteria into a count query and a
 * row query and passes both to getResult, which maps the rows to AppModule objects and keeps only
 * the requested page. getStatInstallResult and getStatVersionResult build one grouped SQL query
 * per scope type, or pass group-layer scopes to their ByGroup helpers. The rows are then folded
 * into StatResult objects keyed by scope plus type or version. Every public method returns a
 * Vector whose element 0 is an Integer count and whose later elements are results, or null when
 * the query fails.
 */
package com.fenterix.common.inventory.server;

import com.fenterix.common.inventory.model.AppModule;
import com.fenterix.common.inventory.model.FilterCriteria4AppModule;
import com.fenterix.common.inventory.model.Scope;
import com.fenterix.common.inventory.model.StatCriteria4AppModuleInstall;
import com.fenterix.common.inventory.model.StatCriteria4AppModuleVersion;
import com.fenterix.common.inventory.model.StatResult;
import com.fenterix.common.inventory.model.StatResult4AppModuleInstall;
import com.fenterix.common.inventory.model.StatResult4AppModuleVersion;
import com.fenterix.nms.lite.configfilereader.InformationModelConfigReader;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.util.MessageResourceAPI;
import com.fenterix.util.EncodingTransformer;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Has no fields and only static methods, so calls share no state beyond the singletons they reach
 * (DBAccess, InventoryConfReader, MapAPI4Inventory, MessageResourceAPI).
 */
public class AppModuleDAO
{ 
    /**
     * 根据查询条件返回相应的查询结果，whole的查询，通过scope
     * 
     * 
     * @param theFilter FilterCriteria4AppModule
     * 
     * @return Vector 查询的结果
     */
    public static Vector getFilterResult(FilterCriteria4AppModule theFilter)
    {
        // The select list, from clause and where clause are kept apart so the count query can
        // reuse fromSQL and whereSQL without the select list or the order clause.
        String selectSQL = "";
        String fromSQL = "";
        String whereSQL = "";

        //扩展表和扩展属性
        boolean  extendTable = false;
        String   extendColumn = "";

        //获得扩展表的信息
        String classname =  UUtil4Server.getClassNameFromFilterCriteria(theFilter);

        // An empty table name means no extension table is configured for this class; vecExtColumn
        // then stays null, so getResult copies no extra columns.
        String tablename = InventoryConfReader.getInstance().getExtTableName(classname);
        Vector vecExtColumn = null;
        
        if (!tablename.equals("")) {
            vecExtColumn = InventoryConfReader.getInstance().getExtColumnsName(classname);
            if(vecExtColumn != null && vecExtColumn.size()> 0){
                extendTable = true;
                // Only the first extension column joins the extension table to eq.dn, but every
                // listed column is still read into each module's property map in getResult.
                extendColumn = (String)vecExtColumn.get(0);
            }    	
        }
        String meTable = null;
        // With one ME table that table is used; otherwise the loop keeps the last name that is not
        // ManagedElement, so [ManagedElement, A, B] yields B.
        ArrayList tableList = InformationModelConfigReader.getAllMEDBTableName();
        if (tableList.size() == 1) {
            meTable = (String)tableList.get(0);
        } else {
            for (int i=0; i < tableList.size(); i++) {
                String tmpTableName = (String)tableList.get(i);                
                if ("ManagedElement".equals(tmpTableName) && tableList.size() > 1)
                	continue;
                meTable = tmpTableName;
            }
        }
            
        
        // Both variants join each module to its managed element by medn, then to the element's map
        // symbol and that symbol's parent submap to get groupid and grouplabel; the extension
        // variant also joins the extension table and adds its columns through plf.*.
        if(extendTable){
            selectSQL = "select eq.*,plf.*,usm.parentSymbolID as groupid,sm.label as grouplabel,me.ipaddress,me.userLabel as melabel ";
            fromSQL = " from INV_APPMODULE eq," + meTable +" me,UMapSymbol usm,USubMap sm," + tablename + " plf ";
            whereSQL = " where eq.medn=me.MOName and me.dn=usm.symbolID and usm.parentSymbolID=sm.symbolID and eq.dn=plf." + extendColumn;
        }else{
            selectSQL = "select eq.*,usm.parentSymbolID as groupid,sm.label as grouplabel,me.ipaddress,me.userLabel as melabel ";
            fromSQL = " from INV_APPMODULE eq," + meTable +" me,UMapSymbol usm,USubMap sm ";
            whereSQL = " where eq.medn=me.MOName and me.dn=usm.symbolID and usm.parentSymbolID=sm.symbolID ";
        }    
        
        // Type 0 applies only the free-text match; any other type ANDs each non-null field filter,
        // the same free-text match and the scope restriction.
        int qryType = theFilter.getCriteriaType();  //单字段还是多个条件查询
        String simpleTxt = theFilter.getSimpleText();  

        if (qryType == 0) { //单字段查询
            if (simpleTxt != null)
                whereSQL += " and (me.ipaddress like '%"+escapeSql(simpleTxt)+"%' or me.userlabel like '%"+escapeSql(simpleTxt)+"%')";
        } else {            
            String hamode = theFilter.getHAMode();
            if (hamode != null){ 
                // HA mode, name, type and admin state need an exact match, while standby mode and
                // version below are substring matches.
                whereSQL += " and eq.HAMODE= '"+escapeSql(hamode)+"'";
            }        
            
            String appName = theFilter.getApplicationName();
            if (appName != null){ 
                whereSQL += " and eq.NAME= '"+escapeSql(appName)+"'";
            }    
            
            
            String appType = theFilter.getApplicationType();
            if (appType != null){ 
                whereSQL += " and eq.Type= '"+escapeSql(appType)+"' ";
            }
            
            String ManagementStatus = theFilter.getManagementStatus();
            if (ManagementStatus != null){
                whereSQL += " and eq.ADMINSTATE = '"+escapeSql(ManagementStatus)+"'";
            }
            
            String StandbyMode = theFilter.getStandbyMode();
            if (StandbyMode != null){
                // A value such as Hot matches any standby mode that contains it, for example
                // HotStandby.
                whereSQL += " and eq.STANDBYMODE like '%"+escapeSql(StandbyMode)+"%'";
            }
                       
            String swVersion = theFilter.getVersion();
            
            if (swVersion != null){
            
                whereSQL += " and eq.VERSION like '%"+escapeSql(swVersion)+"%'";
            }
            if (simpleTxt != null)
                whereSQL += " and (me.ipaddress like '%"+escapeSql(simpleTxt)+"%' or me.userlabel like '%"+escapeSql(simpleTxt)+"%')";
            // A null scope adds no restriction, just like the whole scope type.
            Scope thescope = theFilter.getScope();
            if (thescope != null)
            {
                String val = thescope.getValue();
                if("inv_scopetype_group".equals(thescope.getType()))
                {
                    // A null value or the root map name adds no clause, so the root view covers
                    // every group.
                    if(val == null || val.equals("Root_Topo_View.netmap")){
                    }else{
                        // The submap names returned for the chosen group become an IN list on the
                        // parent symbol id; for example [g1, g2] gives usm.parentSymbolID in
                        // ('g1','g2').
                        Vector ve = MapAPI4Inventory.getAllSubMapNames(val);
                        System.err.println("MEDAO:getFilterResult ret all child Group="+ve);
                        whereSQL += " and usm.parentSymbolID in (";
                        for (int i = 0; (ve != null) && (i < ve.size()); i++)
                        {

                            // A comma goes before every name except the first, so the list stays
                            // valid SQL for any number of names.
                            if (i != 0)
                            {
                                whereSQL += ",";
                            }

                            whereSQL += ("'" + ve.elementAt(i) + "'");

                        }
                        whereSQL += ")";
                    }
                }
                // Node scope limits the rows to the modules of one managed element, identified by
                // its DN.
                if("inv_scopetype_node".equals(thescope.getType()))
                {
                    if(val != null)
                        whereSQL += " and eq.meDN='"+escapeSql(val)+"'";
                }
                // Whole scope deliberately adds nothing.
                if("inv_scopetype_whole".equals(thescope.getType()))
                {
                }
            }
        }
        // The order key is upper-cased and looked up in the class's property-to-column map; a
        // missing key, a missing map or no key at all leaves orderByField null.
        String orderkey = theFilter.getOrderby();
        String orderByField = null;
        if(orderkey != null){
            Hashtable ht = InventoryConfReader.getInstance().getTotalPropkeysToColumnNames(classname);
            if(ht != null)
                orderByField = (String)ht.get(orderkey.toUpperCase());
        }
        // Sorting is descending unless the filter asks for ascending.
        String orderMode = "desc";
        if(theFilter.isAscend())
            orderMode = "asc";

        int fromIdx = theFilter.getFromIndex();
        int toIdx = theFilter.getToIndex();

        // The count query shares the from and where clauses, so the total counts every matching
        // row before paging and ignores ordering.
        String sql_cnt ="select count(*) "+fromSQL+whereSQL;
        String sql_ret = selectSQL+fromSQL+whereSQL;
        
        if(orderByField == null)
        {
        	// Without a mapped column the rows are ordered by group id in the chosen direction.
        	sql_ret +=" order by groupid " + orderMode;
        }
        else
        {
        	sql_ret += " order by "+orderByField+ " " +orderMode;
        }
        
        return getResult(sql_cnt,sql_ret,vecExtColumn,fromIdx,toIdx);
    }

    /**
     * Doubles single quotes so a value can be placed inside a quoted SQL literal.
     */
    private static String escapeSql(String value)
    {
        // Null passes through unchanged; otherwise each quote is doubled, so O'Neil becomes
        // O''Neil and stays inside one SQL literal.
        if (value == null)
            return null;
        return value.replace("'", "''");
    }

    /**
     * 根据查询sql的不同返回相应的vector结果集,并通过结果集的第一行，
     * 即第一个元素返回符合当前查询条件的可用记录总数
     *
     * @return Vector
     */
    private static Vector getResult(String sqlcnt,String sql,Vector vecExtColumn,int fromIdx,int toIdx)
    {
        ResultSet dbRs = null;
        Vector theRetHolder = new Vector();
        try
        {
            // The total is read first and its result set closed before the row query runs; if the
            // count query returns no row, iNum stays 0.
            dbRs = DBAccess.getInstance()
                                         .executeQuery(sqlcnt);
            int iNum = 0;
            if (dbRs.next())
            	iNum = dbRs.getInt(1);
            try{
                dbRs.close();
            }catch(Exception e){}
            dbRs = DBAccess.getInstance()
                                         .executeQuery(sql);
            // index is the 1-based position of a row in the ordered result, counted before any
            // paging skip, so fromIdx and toIdx are inclusive; 11 and 20 keep rows 11 through 20.
            int index = 0;
            while (dbRs.next())
            {
                index++;
                AppModule theone = new AppModule();
                // Labels are converted for Swing display only when non-null, so absent labels stay
                // null on the AppModule.
                if(dbRs.getString("grouplabel")!=null)
                        theone.setGroupLabel(EncodingTransformer.ConvertString4SwingDisplay(dbRs.getString("grouplabel")));
                // userlabel is the module's own column taken from eq.*, while melabel is the alias
                // for the node's label taken from the ME table.
                if(dbRs.getString("userlabel")!=null)
                    theone.setUserLabel(EncodingTransformer.ConvertString4SwingDisplay(dbRs.getString("userlabel")));
                if(dbRs.getString("melabel")!=null)
                    theone.setNodeUserLabel(EncodingTransformer.ConvertString4SwingDisplay(dbRs.getString("melabel")));

                // The model name is fixed for every row, marking each object as an application
                // module.
                theone.setModelName("inv_type_appmodule");
                theone.setType(dbRs.getString("type")); 
                theone.setName(dbRs.getString("name"));
                theone.setVersion(dbRs.getString("VERSION"));
                theone.setHAMode(dbRs.getString("HAMODE"));
                theone.setStandbyMode(dbRs.getString("STANDBYMODE")); 
                theone.setMEID(dbRs.getString("MEDN"));
                theone.setDN(dbRs.getString("DN"));
                theone.setAdmState(dbRs.getString("ADMINSTATE")); 
                // When an extension table is configured, each listed column is read by name and
                // any non-null value is stored in the total property map under that column name.
                if(vecExtColumn != null){
                    String columnname = null;
                    String value = null;
                    for (int i = 0; i < vecExtColumn.size(); i++)
                    {
                        columnname = (String) vecExtColumn.elementAt(i);
                        if(columnname != null){
                            value = dbRs.getString(columnname);
                            if(value != null)
                                theone.getTotalProp().put(columnname, value);
                        }
                    }
                }                
                // outside the requested page, unless paging is disabled with -1
                if((index < fromIdx)||(index>toIdx))
                {
                    // Rows are skipped only when both bounds are set, so a -1 in either bound
                    // keeps every row.
                    if(fromIdx !=-1 && toIdx != -1)
                        continue;
                }                
                // Rows are appended in query order, so the page keeps the requested sort.
                theRetHolder.addElement(theone);
            }
            
            //the first is total number
            theRetHolder.add(0, new Integer(iNum));
            
        }
        catch (Exception e)
        {
            // Any SQL or mapping failure discards the partial list and returns null, which
            // getFilterResult passes on to its caller.
            e.printStackTrace();
            return null;
        }
        finally{
            // If the first query threw, dbRs is still null; the resulting exception from close is
            // swallowed here.
            try{
                dbRs.close();
            }catch(Exception e){}
        }
        return theRetHolder;
    }
    /**
     * 根据查询条件返回相应的查询结果，Installation的查询，通过scope
     * 
     * 
     * @param theStat StatCriteria4AppModuleInstall
     * 
     * @return Vector 查询的结果
     */
    public static Vector getStatInstallResult(StatCriteria4AppModuleInstall theStat)
    {
        // A null scope type ends the call with null before any SQL is built.
        String scopetype = theStat.getScopeType();        
        if(scopetype == null)
        {
            System.err.println("[AppModuleDAO:getStatInstallResult]scopetype is null!");
            return null;
        }
        String sql = "";
        if (scopetype.equals("inv_scopetype_whole"))
        {
            // Whole scope counts INV_APPMODULE directly and uses ADMINSTATE as status; region,
            // site and node scopes read UTAppModulestat.
            sql +="select 'whole_network' as scopeobject," +
                  "type," +
                  "count(*) as thecount, " +
                  "ADMINSTATE as status" +
                  " from  " + "INV_APPMODULE" + 
                  " group by type,ADMINSTATE" + 
                  " order by ADMINSTATE desc";
        }
       
        if (scopetype.equals("inv_scopetype_region"))
        {
            // Each of the region, site and node queries returns one row per scope object, type and
            // status, and names the scope object with a path joined by dots.
            sql +="select regionname as scopeobject," +
                  "type," +
                  "count(*) as thecount, " +
                  "status " +
                  " from UTAppModulestat " +
                  " group by type,regionid,regionname,status" +
                  " order by status desc";
        }
        if (scopetype.equals("inv_scopetype_site"))
        {
            // Site rows are named region.site and node rows region.site.displayname, using the
            // database's || operator.
            sql +="select regionname||'.'||sitename as scopeobject," +
                  "type," +
                  "count(*) as thecount, " +
                  "status" +
                  " from UTAppModulestat " +
                  " group by type,siteid,sitename,regionname,status" +
                  " order by status desc";
        } 
        if (scopetype.equals("inv_scopetype_node"))
        {
            sql +="select regionname||'.'||sitename||'.'||displayname as scopeobject," +
                  "type," +
                  "count(*) as thecount, " +
                  "status" +                  
                  " from UTAppModulestat " +
                  " group by type,medn,displayname,siteid,regionname,sitename,status" +
                  " order by status desc";
        }
        
        boolean isByGroup = false;
        // The five group scope types map to layers 1 to 5 and return the ByGroup result at once,
        // so the SQL built above is not used for them.
        if((!scopetype.equals("inv_scopetype_group_one"))&&
                (!scopetype.equals("inv_scopetype_group_two"))&&
                (!scopetype.equals("inv_scopetype_group_three"))&&
                (!scopetype.equals("inv_scopetype_group_four"))&&
                (!scopetype.equals("inv_scopetype_group_five")))
        {
        }
        else
        {
            //Here is for group
            isByGroup = true;
            int layer = 0;
	        if (scopetype.equals("inv_scopetype_group_one"))
	            layer = 1;
	        if (scopetype.equals("inv_scopetype_group_two"))
	            layer = 2;
	        if (scopetype.equals("inv_scopetype_group_three"))
	            layer = 3;
	        if (scopetype.equals("inv_scopetype_group_four"))
	            layer = 4;
	        if (scopetype.equals("inv_scopetype_group_five"))
	            layer = 5;	        
	        return getStatInstallResultByGroup(layer);	        
        }        
        System.err.println("AppModuleDAO:getStatInstallResult , sql=["+sql+"]");
        ResultSet dbRs = null;
        try
        {
            dbRs = DBAccess.getInstance()
                    .executeQuery(sql);
            Hashtable theHt = new Hashtable();
            // Rows arrive split by status, and this loop folds them into one entry per scope
            // object and type.
            while (dbRs.next())
            {
                String scopeobject = dbRs.getString("scopeobject");
                String strmotype = dbRs.getString("type");
                // For example, RegionA with type web gives the key RegionA_|_web.
                String objecyKey = scopeobject+"_|_"+strmotype;
                int necount = dbRs.getInt("thecount");
                String status = dbRs.getString("status");

                StatResult4AppModuleInstall thResult = (StatResult4AppModuleInstall)theHt
                        .get(objecyKey);
                if(thResult == null)
                {
                    thResult = new StatResult4AppModuleInstall();
                    thResult.setScopeValue(scopeobject);
                    thResult.setApplicationType(strmotype);
                    thResult.setTotalCount(necount);
                    theHt.put(objecyKey,thResult);
                }
                else
                {
                    // A second status row for the same key adds to the count; rows (RegionA, web,
                    // 3, up) and (RegionA, web, 2, down) give one entry with total 5.
                    thResult.setTotalCount(necount+thResult.getTotalCount());
                }

            }

            // Entries come out of the Hashtable in hash order, so the SQL status ordering is not
            // kept; element 0 later holds the number of distinct entries, not the module total.
            Enumeration en = theHt.elements();
            Vector theRet = new Vector();
            while( en != null && en.hasMoreElements() )
            {
                StatResult thResult = (StatResult)en.nextElement();
                if (scopetype.equals("inv_scopetype_whole"))
                {
                    // Whole-network entries always get the localized whole_network label.
                    thResult.setScopeValue(MessageResourceAPI.getGeneralString("whole_network"));
                }
                else if (scopetype.equals("inv_scopetype_region") && thResult.getScopeValue() == null)
                {
                    // A region entry whose name is null gets the localized not_in_region label
                    // instead.
                    thResult.setScopeValue(MessageResourceAPI.getGeneralString("not_in_region"));                    
                }
                else if (scopetype.equals("inv_scopetype_site") && ".".equals(thResult.getScopeValue()))
                {
                    thResult.setScopeValue(MessageResourceAPI.getGeneralString("not_in_site"));                    
                }
                // The final scope label is converted for Swing display whenever it is non-null.
                if (thResult.getScopeValue() != null)
                    thResult.setScopeValue(EncodingTransformer.ConvertString4SwingDisplay(thResult.getScopeValue()));                
                theRet.addElement(thResult);
            }
            //set total num
            theRet.add(0, new Integer(theHt.size()));
            return theRet;
        }
        catch (Exception e)
        {
            // On failure the trace is printed and the method falls through to return null.
            e.printStackTrace();
        }
        finally{
            try{
                dbRs.close();
            }catch(Exception e){}
        }
        return null;
    }
    /**
     * Counts modules per group and type from view_inventory_utappmodule, merging groups outside
     * the chosen map layer into one others bucket per type.
     */
    private static Vector getStatInstallResultByGroup(int layer)
    {
        String sql = "";
        
        // The names returned for this layer decide which group ids count as in scope.
        Vector selGroupList = MapAPI4Inventory.getMapNamesByLayer(layer);        
        System.err.println("[AppModuleDAO:getStatInstallResultByGroup]getScopeType Group layer=["+layer+"]");
        // The view already supplies groupid and grouplabel for each module, so no map join is
        // needed here.
        sql +="select groupid,grouplabel," +
        		"type," +
        		"count(*) as count, " +
        		"ADMINSTATE as status" +        		
        		" from view_inventory_utappmodule " + 
        		" group by type,groupid,grouplabel,ADMINSTATE" + 
        		" order by ADMINSTATE desc";	        
        ResultSet dbRs = null;
        try
        {
            System.err.println("[AppModuleDAO:getStatInstallResultByGroup] sql="
					+ sql);
            dbRs = DBAccess.getInstance()
                    .executeQuery(sql);
            Hashtable theHt = new Hashtable();
            while (dbRs.next())
            {
                String groupid = dbRs.getString("groupid");
                String grouplabel = dbRs.getString("grouplabel");
                String type = dbRs.getString("type");
                String objecyKey = null;
                // A group outside the layer goes to the OTHERS_|_type key with a null label; for
                // example, groups g7 and g8 with type web share one OTHERS_|_web entry.
                if(!selGroupList.contains(groupid))
                {
                    objecyKey = "OTHERS_|_"+type;
                    grouplabel = null;
                }
                else
                {
                    objecyKey = groupid+"_|_"+type;
                }
                
                int count = dbRs.getInt("count");

                StatResult4AppModuleInstall thResult = (StatResult4AppModuleInstall)theHt
                        .get(objecyKey);
                if(thResult == null)
                {
                    thResult = new StatResult4AppModuleInstall();
                    thResult.setScopeValue(grouplabel);                    
                    thResult.setApplicationType(type);
                    thResult.setTotalCount(count);                    
                    theHt.put(objecyKey,thResult);
                }
                else
                {
                    // Further rows for the same key, from other statuses or other outside groups,
                    // add to the total.
                    thResult.setTotalCount(count+thResult.getTotalCount());                    
                }

            }

            Enumeration en = theHt.elements();
            
            Vector theRet = new Vector();
            while( en != null && en.hasMoreElements() )
            {
                StatResult4AppModuleInstall thResult = (StatResult4AppModuleInstall)en.nextElement();                
                // A null scope label, from the others bucket or from a listed group with no label,
                // is replaced by the localized in_others text.
                if (thResult.getScopeValue() == null)
                    thResult.setScopeValue(EncodingTransformer.ConvertString4SwingDisplay(MessageResourceAPI.getGeneralString("in_others")));
                else
                {
                    thResult.setScopeValue(EncodingTransformer.ConvertString4SwingDisplay(thResult.getScopeValue()));
                }
                theRet.addElement(thResult);                
            }
            //set total num
            theRet.add(0, new Integer(theHt.size()));
            // Element 0 is the number of group and type entries, followed by the entries in hash
            // order.
            return theRet;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally{
            try{
                dbRs.close();
            }catch(Exception e){}
        }
        return null;
    }
    
    /**
     * 根据查询条件返回相应的查询结果，version的查询，通过scope
     * 
     * 
     * @param theStat StatCriteria4AppModuleVersion
     * 
     * @return Vector 查询的结果
     */
    public static Vector getStatVersionResult(StatCriteria4AppModuleVersion theStat)
    {
        // Same flow as the install statistics, but limited to one application type and keyed by
        // version instead of type.
        System.err.println("[EquipmentDAO:getStatVersionResult]Begin");
        String scopetype = theStat.getScopeType();
        if(scopetype == null)
        {
            System.err.println("[EquipmentDAO:getStatVersionResult]scopetype is null!");
            return null;
        }
        String type = null;
        //for version stat we need assign the type
        type = theStat.getApplicationType();

        String sql = "";
                
        if (scopetype.equals("inv_scopetype_whole"))
        {
            // Each query returns one row per scope object, version and status, counted in necount.
            sql +="select 'whole_network' as scopeobject," +
                  " version," +
                  "count(*) as necount, " +
                  " status " +
                  " from UTAppModulestat where TYPE='"+escapeSql(type)+"' "+
                  " group by status,version "+
                  " order by status desc";
        }
       
        if (scopetype.equals("inv_scopetype_region"))
        {
            sql +="select regionname as scopeobject," +
                  "version," +
                  "count(*) as necount, " +
                  "status " +
                  " from UTAppModulestat where TYPE='"+escapeSql(type)+"' "+
                  " group by regionid,regionname,status,version"+
                  " order by status desc";
        }
        if (scopetype.equals("inv_scopetype_site"))
        {
            sql +="select regionname||'.'||sitename as scopeobject," +
                  "version," +
                  "count(*) as necount, " +
                  "status" +
                  " from UTAppModulestat where TYPE='"+escapeSql(type)+"' "+
                  " group by siteid,sitename,regionname,status,version"+
                  " order by status desc";
        }
        
        if (scopetype.equals("inv_scopetype_node"))
        {
            sql +="select regionname||'.'||sitename||'.'||displayname as scopeobject," +
                  "version," +
                  "count(*) as necount, " +
                  "status" +
                  " from UTAppModulestat where TYPE='"+escapeSql(type)+"' "+
                  " group by medn,displayname,siteid,sitename,regionname,status,version"+
                  " order by status desc";
        } 
        
        boolean isByGroup = false;
        // Group scope types map to layers 1 to 5 and go to getStatVersionResultByGroup with the
        // same type.
        if((!scopetype.equals("inv_scopetype_group_one"))&&
                (!scopetype.equals("inv_scopetype_group_two"))&&
                (!scopetype.equals("inv_scopetype_group_three"))&&
                (!scopetype.equals("inv_scopetype_group_four"))&&
                (!scopetype.equals("inv_scopetype_group_five")))
        {
        }
        else
        {
            //Here is for group
            isByGroup = true;
            int layer = 0;
	        if (scopetype.equals("inv_scopetype_group_one"))
	            layer = 1;
	        if (scopetype.equals("inv_scopetype_group_two"))
	            layer = 2;
	        if (scopetype.equals("inv_scopetype_group_three"))
	            layer = 3;
	        if (scopetype.equals("inv_scopetype_group_four"))
	            layer = 4;
	        if (scopetype.equals("inv_scopetype_group_five"))
	            layer = 5;	        
	        return getStatVersionResultByGroup(layer,type);	        
        }        
        System.err.println("AppModuleDAO:getStatVersionResult , sql=["+sql+"]");
        ResultSet dbRs = null;
        try
        {
            dbRs = DBAccess.getInstance()
                    .executeQuery(sql);
            Hashtable theHt = new Hashtable();
            while (dbRs.next())
            {
                String scopeobject = dbRs.getString("scopeobject");
                String version = dbRs.getString("version");
                // The key joins scope and version, so RegionA with version 2.1 gives
                // RegionA_|_2.1, and status rows for it are summed.
                String objecyKey = scopeobject+"_|_"+version;
                int necount = dbRs.getInt("necount");

                StatResult4AppModuleVersion thResult = (StatResult4AppModuleVersion)theHt
                        .get(objecyKey);
                if(thResult == null)
                {
                    thResult = new StatResult4AppModuleVersion();
                    thResult.setScopeValue(scopeobject);
                    thResult.setVersion(version);
                    thResult.setTotalCount(necount);
                    theHt.put(objecyKey,thResult);
                }
                else
                {
                    thResult.setTotalCount(necount+thResult.getTotalCount());
                }

            }

            Enumeration en = theHt.elements();
            Vector theRet = new Vector();
            while( en != null && en.hasMoreElements() )
            {
                StatResult thResult = (StatResult)en.nextElement();
                // Scope labels are fixed up exactly as in getStatInstallResult: whole network,
                // missing region, and the bare "." site.
                if (scopetype.equals("inv_scopetype_whole"))
                {
                    thResult.setScopeValue(MessageResourceAPI.getGeneralString("whole_network"));
                }
                else if (scopetype.equals("inv_scopetype_region") && thResult.getScopeValue() == null)
                {
                    thResult.setScopeValue(MessageResourceAPI.getGeneralString("not_in_region"));                    
                }
                else if (scopetype.equals("inv_scopetype_site") && ".".equals(thResult.getScopeValue()))
                {
                    thResult.setScopeValue(MessageResourceAPI.getGeneralString("not_in_site"));                    
                }
                if (thResult.getScopeValue() != null)
                    thResult.setScopeValue(EncodingTransformer.ConvertString4SwingDisplay(thResult.getScopeValue()));                
                theRet.addElement(thResult);
            }
            //set total num
            theRet.add(0, new Integer(theHt.size()));
            return theRet;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally{
            try{
                dbRs.close();
            }catch(Exception e){}
        }
        return null;
    }
    /**
     * Counts modules of one type per group and version from the view, merging groups outside the
     * chosen layer into one OTHERS bucket per version.
     */
    private static Vector getStatVersionResultByGroup(int layer,String type)
    {
        String sql = "";   
        Vector selGroupList = MapAPI4Inventory.getMapNamesByLayer(layer);        
        System.err.println("[EquipmentDAO:getStatInstallResultByGroup]getScopeType Group layer=["+layer+"]");
        sql +="select groupid,grouplabel," +
        		"version," +
        		"count(*) as count, " +
        		"ADMINSTATE as status" +
        		" from view_inventory_utappmodule" +
        		" where type='"+escapeSql(type)+"' "+
        		" group by groupid,grouplabel,version,adminstate "+ 
        		" order by ADMINSTATE desc";	        
        ResultSet dbRs = null;
        try
        {
            System.err.println("[EquipmentDAO:getStatInstallResultByGroup] sql="
					+ sql);
            dbRs = DBAccess.getInstance()
                    .executeQuery(sql);
            Hashtable theHt = new Hashtable();
            while (dbRs.next())
            {
                String groupid = dbRs.getString("groupid");
                String grouplabel = dbRs.getString("grouplabel");
                String version = dbRs.getString("version");
                String objecyKey = null;
                // Groups outside the layer share the OTHERS_|_version key with a null label, so
                // each version gets at most one others entry.
                if(!selGroupList.contains(groupid))
                {
                    objecyKey = "OTHERS_|_"+version;
                    grouplabel = null;
                }
                else
                {
                    objecyKey = groupid+"_|_"+version;
                }                
                int count = dbRs.getInt("count");
                StatResult4AppModuleVersion thResult = (StatResult4AppModuleVersion)theHt
                        .get(objecyKey);
                if(thResult == null)
                {                	 
                    thResult = new StatResult4AppModuleVersion();
                    thResult.setScopeValue(grouplabel);                    
                    thResult.setVersion(version);
                    thResult.setTotalCount(count);                    
                    theHt.put(objecyKey,thResult);
                }
                else
                {
                    // Rows that share a key add their counts, across admin states and across
                    // merged outside groups.
                    thResult.setTotalCount(count+thResult.getTotalCount());                    
                }

            }

            Enumeration en = theHt.elements();
            Vector theRet = new Vector();
            StatResult thResult = null;
            while( en != null && en.hasMoreElements() )
            {
                thResult = (StatResult4AppModuleVersion)en.nextElement();                
                // A null label becomes the localized in_others text; every label is then converted
                // for Swing display.
                if (thResult.getScopeValue() == null)
                    thResult.setScopeValue(EncodingTransformer.ConvertString4SwingDisplay(MessageResourceAPI.getGeneralString("in_others")));
                else
                {
                    thResult.setScopeValue(EncodingTransformer.ConvertString4SwingDisplay(thResult.getScopeValue()));
                }
                theRet.addElement(thResult);                
            }
            //set total num
            theRet.add(0, new Integer(theHt.size()));
            return theRet;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally{
            try{
                dbRs.close();
            }catch(Exception e){}
        }
        return null;
    }
}
