/*
 * Static helpers: reflective instantiation, a Hashtable used as a multimap from keys to Vectors of
 * values, and a null-aware color comparison.
 */
package com.fenterix.util;

import java.awt.Color;
import java.util.Hashtable;
import java.util.Vector;

public class SimpleUtils{
    public SimpleUtils(){
    }
    //creates a new instance of the class with the specified clsName.
    //returns null if it cannot be created.
    public static Object class2Object(String _clsName){
		try{
			// Names shorter than two characters give null at once. Any Throwable from loading the
			// class or calling its no-argument constructor is printed and also gives null.
			if(_clsName ==null|| _clsName.length() <2){
				return null;
			}
			Class _cls =Class.forName(_clsName);
			return _cls.newInstance();
		}catch(Throwable exx){
			exx.printStackTrace();
			return null;
		}
		
    }
    public static void put(Hashtable ht, Object key ,Object value){
		if(ht==null||key==null){
			return;
		}
		// The first value for a key creates its Vector, and later ones are passed to SwingCommon.
		// A null table or key is ignored.
		Vector v =(Vector)ht.get(key);
		if(v==null){
			v =new Vector();
			v.addElement(value);
			ht.put(key,v);
		}else{
			SwingCommon.addElementToVector (v,value);
		}
	}
	public static void remove(Hashtable ht, Object key ,Object value){
		if(ht==null||key==null){
			return;
		}
		Vector v =(Vector)ht.get(key);
		if(v==null){
			return;
		}else{
			SwingCommon.removeElementFromVector (v,value);
		}
	}
	public static Vector get(Hashtable ht, Object key ){
		if(ht==null||key==null){
			return null;
		}
        return (Vector)ht.get(key);
	}
    public static boolean isColorEqual(Color c1,Color c2){
        boolean ret=true;
        // Two null colors count as equal; exactly one null counts as unequal.
        if(c1==null&&c2!=null)
            ret=false;
        else if(c1!=null&&c2==null)
            ret=false;
        else if(c1==null&&c2==null)
            ret=true;
        else
            ret=c1.equals(c2);
        return ret;
    }
}
