/*
 * Plain holder for a symbol's id, label and object-type string; toString returns the label, so a
 * symbol with no label renders as null.
 */
package com.fenterix.inms.topoui.custgroup;

/**
 * It is a generic symbol
 *
 */
public class Symbol {
	private   String symbolId;
    private   String label;
    private   String objType;

	public   String getSymbolId() {
		return symbolId;
	}
	public   void setSymbolId(String symbolid) {
		this.symbolId = symbolid;
	}
	public   String getLabel() {
		return label;
	}
	public   void setLabel(String lbl) {
		this.label = lbl;
	}
	
	public void setObjType(String objType) 
	{
		this.objType = objType;
	}
	
	
	public String getObjType()
	{
		return this.objType;
	}
	
    
    public   String toString(){
    	return getLabel();
    }   
}
