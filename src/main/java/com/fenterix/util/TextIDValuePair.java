/*
 * Holds two parallel arrays in which ids[i] belongs to values[i], with lookups in both directions
 * and a join that concatenates two pairs. The getters return the arrays themselves. getIDs and
 * getValues build fresh ArrayLists, and join appends to those.
 */
package com.fenterix.util;

import java.io.Serializable;
import java.util.List;

public class TextIDValuePair implements Serializable{

    private String[] ids;
    private String[] values;

    public TextIDValuePair(String[] ids, String[] values){
        this.ids = ids;
        this.values = values;
    }

    public String[] getAllIDs(){
        return this.ids;
    }

    public String[] getAllValues(){
        return this.values;
    }

    /**
     * The first matching value wins, so a duplicated value always maps to the ID at its first
     * position.
     */
    public String getIDByValue(String str){
        if (str == null) return null;

        for (int i=0; i< values.length; i++){
            if (str.equals(values[i])){
                return ids[i];
            }
        }
        return null; // can not find it ok.
    }

    /**
     * Unlike getIDByValue, an unknown ID returns the ID itself rather than null.
     */
    public String getValueByID( String str){
        if (str == null) return null;

        for (int i=0; i< ids.length; i++){
            if (str.equals(ids[i])){
                return values[i];
            }
        }
        return str;
    }

    public List getValues(){
        if(values==null)return null;
        java.util.List list=new java.util.ArrayList();
        for(int i=0;i<values.length;i++){
            list.add(values[i]);
        }
        return list;
    }
    public java.util.List getIDs(){
        if(this.values==null) return null;
        java.util.List list=new java.util.ArrayList();
        for(int i=0;i<ids.length;i++){
            list.add(ids[i]);
        }
        return list;
    }


    public static TextIDValuePair join(TextIDValuePair p1,TextIDValuePair p2){
        if(p1==null&&p2!=null)return p2;
        if(p1!=null&&p2==null)return p1;
        if(p1==null&&p2==null) return null;
        int allIds1=p1.getAllIDs().length;
        int allIds2=p2.getAllIDs().length;
        // If only one side has IDs that side is returned; if neither has, the result is null.
        if(allIds1>0 && allIds2>0){
            // When both pairs have IDs, p1's entries come first and then p2's, with duplicates
            // kept: IDs {a,b} and {b} give {a,b,b}.
            java.util.List idsList=p1.getIDs();
            java.util.List valuesList=p1.getValues();
            idsList.addAll(p2.getIDs());
            valuesList.addAll(p2.getValues());
            String[] ids=(String[])idsList.toArray(new String[0]);
            String[] values=(String[])valuesList.toArray(new String[0]);
            return new TextIDValuePair(ids,values);
        }
        else if(allIds1>0) return p1;
        else if(allIds2>0) return p2;
        else return null;
    }
}
