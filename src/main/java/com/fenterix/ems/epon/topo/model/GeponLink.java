/*
 * Typed accessors over a generic link managed object: each getter and setter reads or writes one
 * named attribute in the inherited attribute store, using the static key strings below. Other code
 * can therefore use either the accessor or the raw key. String attributes come back through
 * toString, and the PON card and port numbers come back through toInt.
 */
package com.fenterix.ems.epon.topo.model;

import com.fenterix.nms.lite.momodel.LinkMO;

public class GeponLink extends LinkMO{
	public final static String sourceObjId = "sourceObjId";
	public final static String destinationObjId = "destinationObjId";
	public final static String linkType = "linkType";
	public final static String ponCardId = "ponCardId";
	public final static String ponPortId = "ponPortId";
	/**
	 * Values for the linkType attribute; getLinkType returns whatever string was stored, with no
	 * check against these four.
	 */
	public final static String linkType_S2S = "S2S";
	public final static String linkType_T2S = "T2S";
	public final static String linkType_S2U = "S2U";
	public final static String linkType_U2C = "U2C";
	public String getSourceObjId() {
        return getAttribute(sourceObjId).toString();
    }

    public void setSourceObjId(String ssourceObjId) {
        setAttribute(sourceObjId, ssourceObjId);
    }
    public String getDestinationObjId() {
        return getAttribute(destinationObjId).toString();
    }

    public void setDestinationObjId(String sdestinationObjId) {
        setAttribute(destinationObjId, sdestinationObjId);
    }

    public String getLinkType() {
        return getAttribute(linkType).toString();
    }

    public void setLinkType(String slinkType) {
        setAttribute( linkType , slinkType  );
    }
    public void setPonCardId(int value) {
        setAttribute(ponCardId, value);
    }

    public int getPonCardId() {
        return getAttribute(ponCardId).toInt();
    }

    public void setPonPortId(int value) {
        setAttribute(ponPortId, value);
    }

    public int getPonPortId() {
        return getAttribute(ponPortId).toInt();
    }
}
