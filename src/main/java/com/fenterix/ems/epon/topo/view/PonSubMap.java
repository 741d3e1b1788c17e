/*
 * ODN map for a PON, typed "__pon__" when built, that exposes board and port index fields.
 */
package com.fenterix.ems.epon.topo.view;

public class PonSubMap extends DefaultODNMap {
	private int boardIndex;
	private int portIndex;
    
	public PonSubMap() {
        super();
		setObjType("__pon__");
	}
    
    public void setObjId(String objId) {
        super.setObjId(objId);
    }
    
    public int getBoardIndex() {
        return boardIndex;
    }
    
    public int getPortIndex() {
        return portIndex;
    }
}
