/*
 * Settings for one column of an inventory object type: property key, title, display widths and
 * visibility, value type, sort options, a value transfer class name and a table from raw values to
 * display values. InventoryConfig reads these to build column and detail layouts and to resolve
 * display values, and UUtil loads the transfer class by name. Most string setters turn null into
 * an empty string so readers can call equals without null checks.
 */
package com.fenterix.common.inventory.model.conf;

import java.io.Serializable;
import java.util.Hashtable;

public class FieldConfig implements Serializable {

    private String name = "";
    private String propkey = "";            //TableKey
    private String title = "";
    private int length = 10;                //页面显示的长度
    private int displayWidth = 1;
    private boolean isDisplay = true;
    private boolean isDisplayDetail = true;    //是否显示在详细窗口中
    private String type = "";               //类型
    /**
     * Raw value to display value table; InventoryConfig.getDisplayValue looks up a raw value here
     * and converts the hit by the field's type.
     */
    private Hashtable htProperty = new Hashtable();
    private Hashtable htEnglishChineseProperty = new Hashtable();
    /**
     * InventoryConfig maps each non-empty sort key to this field's propkey.
     */
    private String sortKey = "";                //排序相关的PRO_编号
    private String sortIntfClassName = "";      //自定义排序规则


    private boolean isTransferSort = false;    //是否使用配置中的自定义排序之后还要使用默认排序，默认为false，即不使用
    /**
     * Empty means no transfer; UUtil instantiates a non-empty name by reflection and casts it to
     * MEPropertyTransferIntf.
     */
    private String valueTransferClassName = "";     //实现值转换用的类名

    private String  dataSrc = "";

    //显示名称
    private String displayName = "";

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Copies every setting through the setters except the value table, which starts empty, and
     * displayName and the English-Chinese table, which keep their defaults; the copy shares no
     * table with this object.
     */
    public Object clone() {
        FieldConfig theNew = new FieldConfig();

        theNew.setDisplay(this.isDisplay);
        theNew.setDisplayDetail(this.isDisplayDetail);
        theNew.setDisplayWidth(this.displayWidth);
        theNew.setHtProperty(new Hashtable());   //属性被删掉了
        theNew.setLength(this.length);
        theNew.setName(this.name);
        theNew.setPropkey(this.propkey);
        theNew.setSortIntfClassName(this.sortIntfClassName);
        theNew.setSortKey(this.sortKey);
        theNew.setTitle(this.title);
        theNew.setTransferSort(this.isTransferSort);
        theNew.setType(this.type);
        theNew.setValueTransferClassName(this.valueTransferClassName);
        theNew.setDataSrc(this.dataSrc);

        return  theNew;
    }

    public String getValueTransferClassName() {
        return valueTransferClassName;
    }

    public void setValueTransferClassName(String valueTransferClassName) {
        // Null becomes empty so callers can test for no transfer class with equals("").
        if (valueTransferClassName == null) {
            valueTransferClassName = "";
        }
        this.valueTransferClassName = valueTransferClassName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        // Null or empty falls back to "string"; the field still starts as "" until this setter
        // runs.
        if (type == null || type.equals("")) {
            type = "string";
        }

        this.type = type;
    }

    public int getDisplayWidth() {
        return displayWidth;
    }

    public void setDisplayWidth(int displayWidth) {
        this.displayWidth = displayWidth;
    }

    public Hashtable getHtProperty() {
        return htProperty;
    }

    public void setHtProperty(Hashtable htProperty) {
        // A null table is ignored and the current one kept, so getHtProperty never returns null.
        if (htProperty != null) {
            this.htProperty = htProperty;
        }
    }

    public boolean isDisplay() {
        return isDisplay;
    }

    public void setDisplay(boolean display) {
        isDisplay = display;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        if (name == null) {
            name = "";
        }
        this.name = name;
    }

    public String getPropkey() {
        return propkey;
    }

    public void setPropkey(String propkey) {
        if (propkey == null) {
            propkey = "";
        }
        this.propkey = propkey;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        if (title == null) {
            title = "";
        }
        this.title = title;
    }

    public boolean isTransferSort() {
        return isTransferSort;
    }

    public void setTransferSort(boolean transferSort) {
        isTransferSort = transferSort;
    }

    public String getSortIntfClassName() {
        return sortIntfClassName;
    }

    public void setSortIntfClassName(String sortIntfClassName) {
        if (sortIntfClassName == null) {
            sortIntfClassName = "";
        }
        this.sortIntfClassName = sortIntfClassName;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        if (sortKey == null) {
            sortKey = "";
        }
        this.sortKey = sortKey;
    }

    public Hashtable getHtEnglishChineseProperty() {
        return htEnglishChineseProperty;
    }

    /**
     * Adds or replaces one entry; unlike the other setters it changes the existing table rather
     * than swapping it.
     */
    public void setHtEnglishChineseProperty(String key, EnglishChineseProperty prop) {
        this.htEnglishChineseProperty.put(key,prop);
    }

    /**
     * Inner, non-static class, so each instance holds a reference to its enclosing FieldConfig and
     * is created through one.
     */
    public class EnglishChineseProperty implements Serializable{
        public String zhValue = "";
        public String enValue = "";
        public EnglishChineseProperty(String zhName,String enName)
        {
            this.zhValue = zhName;
            this.enValue = enName;
        }
    }

    /**
     * Comma-joined summary of name, key, type, widths, length and sort settings; title, display
     * flags, transfer class and data source are left out.
     */
    public String toString(){
        String str = this.name + "," + this.propkey + "," + this.type + "," +
                this.displayWidth + "," + this.displayWidth + "," +
                this.length + "," + this.sortKey + "," + this.sortIntfClassName+ "," + this.isTransferSort();
        return str;
    }

    public String getDataSrc() {
        return dataSrc;
    }

    /**
     * Stores null as given, unlike the other string setters.
     */
    public void setDataSrc(String dataSrc) {
        this.dataSrc = dataSrc;
    }

    public boolean isDisplayDetail() {
        return isDisplayDetail;
    }

    public void setDisplayDetail(boolean isDisplayDetail) {
        this.isDisplayDetail = isDisplayDetail;
    }
}
