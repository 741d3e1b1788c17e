/*
 * Starts the inventory service. callMain runs init, which prepares text encoding, checks that the
 * inventory configuration loaded, exports the InventoryAPIImpl singleton over RMI and binds it
 * under the name InventoryAPI, then rebuilds the INV_DICT database table. The rebuild deletes
 * every row, then inserts one row per converter item and one per configured field value that has a
 * display name. Static flags record whether startup finished and whether the object is already
 * exported, so a retried start does not export twice. The SQL helpers log SQLException and swallow
 * it instead of propagating it.
 */
package com.fenterix.common.inventory.server;

import com.fenterix.common.inventory.api.InventoryAPI;
import com.fenterix.common.inventory.model.UUtil;
import com.fenterix.common.inventory.model.conf.FieldConfig;
import com.fenterix.common.inventory.model.conf.MOConfig;
import com.fenterix.inms.global.Global;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.util.ULRunProcessInterface;
import com.fenterix.util.EncodingTransformer;

import java.rmi.server.UnicastRemoteObject;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

public class InventoryStart implements ULRunProcessInterface {
    /**
     * Set only by callMain after a successful init and never reset, since shutDown does nothing.
     */
    private static boolean isInitialized = false;
    private static String  INVENTORY_DICT = "INV_DICT";
    private static boolean isExported = false;

    /**
     * Sets isInitialized only when init returns true, so a failed bind leaves it false and a later
     * call retries the whole sequence.
     */
    public void callMain(String args[]) {
        System.err.println("[InventoryStart:init] start!");

        if (init())
            isInitialized = true;
    }

    public boolean isInitialized() {
        return isInitialized;
    }

    /**
     * Does nothing; the object stays exported and bound after this returns.
     */
    public void shutDown() {

    }

    /**
     * Returns true at once if callMain has already marked startup done; init itself never sets the
     * flag, so calling it directly repeats the binding and the dictionary rebuild each time. A
     * configuration that failed to load is only logged, and startup continues. Returns false only
     * when export or bind throws, and then the dictionary is left untouched.
     */
    public static boolean init() {
        if (isInitialized) return true;

        //init EncodingTransformer
        EncodingTransformer.init();

        //init the Inventory configuration
        if (!InventoryConfReader.getInstance().isLoaded())
            System.err.println("[InventoryStart:init] Some error while read conf/inms/InventoryConf.xml!");

        // bind the InventoryAPI
        try {
            InventoryAPI theImpl = InventoryAPIImpl.getInstance();
            // Exporting the same object a second time throws, so this flag, which stays true after
            // a failed bind, makes a retry skip the export; port 0 lets the RMI runtime pick any
            // free port.
            if (!isExported) {
                UnicastRemoteObject.exportObject(theImpl, 0);
                isExported = true;
            }
            // Binding comes after export, because only an exported object gives clients a stub
            // they can look up.
            LiteContext.getLocalRepository().bindObjectInRegistry(theImpl, "InventoryAPI", true);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        //init the Inventory dictionary table
        initDict();
        return true;
    }

    /**
     * Deletes before filling so that a repeated init does not duplicate rows; both steps swallow
     * SQL errors, so a failed delete still leads to the inserts.
     */
    private static void initDict(){
        clearDict();
        fillDict();
    }

    /**
     * Counts matching views in the catalog of the detected database (Oracle limited to the current
     * user's schema, Postgres by relkind 'v') and drops the view only when the count is positive.
     * With any other database, or when the query fails and returns null, nothing is dropped.
     */
    private static void dropView(String viewName){
        String sql = null;
        if (UUtil.isOracle()){
            sql = "select count(*) from all_views where view_name = '"+viewName+"'";
            sql+=" and owner='"+UUtil.getUserName()+"'";
        }else if (UUtil.isSybase()){
            sql = "select count(*) from sysobjects where name='"+viewName+"'";
        }else if (UUtil.isPostgres()) {
            sql = "select count(*) from pg_class where relname='"+viewName+"' and relkind='v'";
        }
        if (sql==null) return;

        ResultSet rs = executeQuery(sql);
        int objNum = 0;
        try {
            if (rs!=null && rs.next()) objNum = rs.getInt(1);
        }catch (SQLException e) {
            e.printStackTrace();
        }

        if (objNum > 0){
            sql = "drop view "+viewName;
            execute(sql);
        }
    }

    private static void execute(String sql){
        try {
            DBAccess.getInstance().execute(sql);
        }catch(SQLException e){
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the query throws, so callers must check for null before reading.
     */
    private static ResultSet executeQuery(String sql){
        ResultSet rs = null;
        try{
            rs = DBAccess.getInstance().executeQuery(sql);
        }catch(SQLException e){
            e.printStackTrace();
        }
        return rs;
    }

    // doubles single quotes so the value can be used inside a SQL string literal
    private static String escape(String value){
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Same check-then-drop pattern as dropView, but for the INV_DICT table: Oracle's tabs lists
     * the current user's tables, and Postgres matches relkind 'r'.
     */
    private static void dropOldDict(){
        String sql = null;
        if (UUtil.isSybase()){
            sql = "select count(*) from sysobjects where name='"+INVENTORY_DICT+"'";
        }else if (UUtil.isOracle()){
            sql = "select count(*) from tabs where table_name = '"+INVENTORY_DICT+"'";
        }else if (UUtil.isPostgres()){
            sql = "select count(*) from pg_class where relname='"+INVENTORY_DICT+"' and relkind='r'";
        }
        if (sql==null) return;

        ResultSet rs = executeQuery(sql);
        int objNum = 0;
        try {
            if (rs!=null && rs.next()) objNum = rs.getInt(1);
        }catch (SQLException e) {
            e.printStackTrace();
        }

        if (objNum > 0){
            sql = "drop table "+INVENTORY_DICT;
            execute(sql);
        }
    }

    private static void clearDict(){
        String sql = "delete from "+INVENTORY_DICT;
        execute(sql);
    }

    private static void fillDict(){
        fillVersionDict();
        fillOtherDict();
    }

    /**
     * Inserts one row per ConvertItem, copying its type into TYPE and its value into KEYVALUE; a
     * null or empty converter list inserts nothing.
     */
    private static void fillVersionDict(){
        String sql = null;
        ArrayList converterConf = ConverterConfReader.getInstance().getAllMOConf();
        if (converterConf==null || converterConf.isEmpty()) return;

        String emsid = null;
        String model = null;
        String field = null;
        String type = null;
        String value = null;
        String name = null;
        for (int i=0;i< converterConf.size();i++){
            ConvertItem item = (ConvertItem)converterConf.get(i);
            emsid = item.getEmsId();
            model = item.getModelName();
            field = item.getField();
            type = item.getType();
            value = item.getValue();
            name = item.getName();
            sql = "insert into "+INVENTORY_DICT;
            sql += " (emsid, model, field, type, keyvalue, disname) values (";
            // escape returns null for a null getter result, and string concatenation then writes
            // the quoted text null into the column rather than an SQL NULL.
            sql += " \'"+escape(emsid)+"\', ";
            sql += " \'"+escape(model)+"\', ";
            sql += " \'"+escape(field)+"\', ";
            sql += " \'"+escape(type)+"\', ";
            sql += " \'"+escape(value)+"\', ";
            sql += " \'"+escape(name)+"\') ";
            execute(sql);
        }
    }

    private static void fillOtherDict() {
        // Chinese display text is used when this abbreviation equals zh ignoring case, otherwise
        // English text.
        String lang = Global.getInstance().getLanguageAbbr();
        String sql = null;

        Hashtable allProp = InventoryConfReader.getInstance().getAllProp();
        Enumeration em = allProp.keys();
        while(em.hasMoreElements()) {

            String emsId = null;
            String modelName = (String)em.nextElement();

            MOConfig moConf = (MOConfig) allProp.get(modelName);
            if (moConf == null || moConf.getVecField() == null || moConf.getVecField().isEmpty()) continue;
            emsId = moConf.getEmsid();
            for (int i=0;i<moConf.getVecField().size();i++ ) {
                FieldConfig fdConf = (FieldConfig) moConf.getVecField().get(i);
                // A field qualifies by having a non-empty htProperty table, yet the inserted
                // values come from the keys of its English/Chinese table, with htProperty used
                // only as a fallback name lookup.
                if (fdConf == null || fdConf.getHtProperty() == null || fdConf.getHtProperty().isEmpty()) continue;

                String field = fdConf.getName();

                String value="";
                String name="";
                Enumeration emValueName = fdConf.getHtEnglishChineseProperty().keys();

                while( emValueName.hasMoreElements() ) {
                    value = (String)emValueName.nextElement();
                    FieldConfig.EnglishChineseProperty valueName = (FieldConfig.EnglishChineseProperty)fdConf.getHtEnglishChineseProperty().get(value);
                    // Example: with lang ZH and a value whose zhValue is empty, name falls back to
                    // htProperty.get(value); if that is also null or empty, the value gets no row.
                    name = "zh".equalsIgnoreCase(lang)?valueName.zhValue:valueName.enValue;
                    if (name==null || "".equals(name)){
                        name = (String)fdConf.getHtProperty().get(value);
                    }
                    if (name==null || "".equals(name)) continue;

                    sql = "insert into "+INVENTORY_DICT+" (EMSID, MODEL, FIELD, TYPE, KEYVALUE, DISNAME)";
                    sql += " values (";
                    sql += " \'"+escape(emsId)+"\',";
                    sql += " \'"+escape(modelName)+"\',";
                    sql += " \'"+escape(field)+"\',";
                    // TYPE receives the model name again, unlike fillVersionDict, which stores the
                    // item's own type.
                    sql += " \'"+escape(modelName)+"\',";
                    sql += " \'"+escape(value)+"\',";
                    sql += " \'"+escape(name)+"\')";

                    try {
                        execute(sql);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }//while
            }//for
        }//while
    }
}
