/*
 * Holds the inventory record for an ONU managed object: board and port position, committed and
 * maximum bandwidth and burst size for each direction, and two UNI port values, all as strings
 * beside the common fields read through inherited getters. Every setter stores its value and then
 * raises firePropertiesChange under that field's key, so listeners see each update after the
 * write. Values arrive three ways: single setters, a positional array read by
 * setValueList(String[]) in the order getValueList writes it, and key/value pairs routed by
 * setValueList(String, String).
 */
package com.fenterix.common.inventory.model;

public class ONU extends AbstractMO {
    private String boardIndex;
    private String portIndex;
    private String upCommittedBandwidth;
    private String downCommittedBandwidth;
    private String upMaxBandwidth;
    private String downMaxBandwidth;
    private String upMaxBurstSize;
    private String downMaxBurstSize;
    private String uniPort;
    private String usedUniPort;
	
	/**
	 * Property names passed to firePropertiesChange and matched, ignoring case, by the keyed
	 * setValueList; they are instance fields, so each object holds its own copy.
	 */
	private String keyBoardIndex     = "boardidx";
	private String keyPortIndex      = "portidx";
	private String keyUpCommittedBandwidth = "upcommittedbandwidth";
	private String keyDownCommiteedBandwidth = "downcommittedbandwidth";
	private String keyUpMaxBandwidth = "upmaxbandwidth";
	private String keyDownMaxBandwidth = "downmaxbandwidth";
	private String keyUpMaxBurstSize = "upmaxburstsize";
	private String keyDownMaxBurstSize = "downmaxburstsize";
	private String keyUniPort = "uniport";
	private String keyUsedUniPort = "useduniport";

	public static final String viewName = "INV_ONU";
	
	public String getBoardIndex()
	{
		return boardIndex;
	}
	/**
	 * Stores the value as given, null included, then fires the change, so a listener reading the
	 * getter sees the new value.
	 */
	public void setBoardIndex( String boardIndex )
	{
		this.boardIndex = boardIndex;
        firePropertiesChange(keyBoardIndex, boardIndex);
	}
	public String getPortIndex()
	{
		return portIndex;
	}
	public void setPortIndex( String portIndex )
	{
		this.portIndex = portIndex;
        firePropertiesChange(keyPortIndex, portIndex);
	}
	/**
	 * Produces 18 strings: the eight inherited getter values first, then this class's ten fields
	 * in declaration order. Position n here lines up with position n of getPropKeyList and with
	 * the slot setValueList(String[]) reads for the same field.
	 */
	public String[] getValueList(){
		return new String[]{getDN(),getIndex(),getUserLabel(),getType(),getAdmState(),getAdditional(), getParentKey(),
				getMEID(), boardIndex,portIndex, this.upCommittedBandwidth, this.downCommittedBandwidth,
                this.upMaxBandwidth,this.downMaxBandwidth, this.upMaxBurstSize, this.downMaxBurstSize,
                this.uniPort, this.usedUniPort
                 };
	}
	/**
	 * Column names for getValueList, with the same length of 18 and the same order.
	 */
	public String[] getPropKeyList(){
		return new String[]{"dn","idx","userlabel","type","admstate","additional","parentkey","medn"
				,"boardindex","portindex", "upcommitedbandwidth", "downcommitedbandwidth", "upmaxbandwidth", "downmaxbandwidth",
                "upmaxburstsize","downmaxburstsize", "uniPort", "useduniport"};
	}
	/**
	 * Starts at the index returned by super.setValueList, used as the first unread slot, and
	 * consumes exactly ten more slots in getValueList order. A null slot still advances the index
	 * but leaves that field and its listeners untouched, so a caller can send a partial update.
	 * Returns the index after the last slot read: if the superclass consumed eight slots, the
	 * result is 18. A shorter array throws ArrayIndexOutOfBoundsException partway, after the
	 * earlier fields have already been set and announced.
	 */
	public int setValueList(String [] valueList)
	{
		int i = super.setValueList(valueList);
		// The post-increment moves past the slot before the body runs, which is why each branch
		// reads valueList[i - 1].
		if (valueList[i++] != null)
		{
			boardIndex = valueList[i - 1];
            firePropertiesChange(keyBoardIndex, boardIndex);
		}
		if (valueList[i++] != null)
		{
			portIndex = valueList[i - 1];
            firePropertiesChange(keyPortIndex, portIndex);
		}
        if(valueList[i++] != null){
            upCommittedBandwidth = valueList[i - 1];
            firePropertiesChange(keyUpCommittedBandwidth, upCommittedBandwidth);
        }
        if(valueList[i++] != null){
            downCommittedBandwidth = valueList[i - 1];
            firePropertiesChange(keyDownCommiteedBandwidth, downCommittedBandwidth);
        }
        if(valueList[i++] != null){
            upMaxBandwidth = valueList[i - 1];
            firePropertiesChange(keyUpMaxBandwidth, upMaxBandwidth);
        }
        if(valueList[i++] != null){
            downMaxBandwidth = valueList[i - 1];
            firePropertiesChange(keyDownMaxBandwidth, downMaxBandwidth);
        }
        if(valueList[i++] != null){
            upMaxBurstSize = valueList[i - 1];
            firePropertiesChange(keyUpMaxBurstSize, upMaxBurstSize);
        }
        if(valueList[i++] != null){
            downMaxBurstSize = valueList[i - 1];
            firePropertiesChange(keyDownMaxBurstSize, downMaxBurstSize);
        }
        if(valueList[i++] != null){
            uniPort = valueList[i - 1];
            firePropertiesChange(keyUniPort, uniPort);
        }
        if(valueList[i++] != null){
            usedUniPort = valueList[i - 1];
            firePropertiesChange(keyUsedUniPort, usedUniPort);
        }
		return i;
	}
	
    /**
     * Lets the superclass handle its own keys first, then compares the key, ignoring case, with
     * this class's key fields and calls the matching setter, which also fires the change. At most
     * one branch runs, and a key that matches none is left to the superclass alone. For example,
     * ("UPMAXBANDWIDTH", "100") reaches setUpMaxBandwidth("100").
     */
    public void setValueList(String key, String value)
    {
		super.setValueList(key,value);
		if (key.equalsIgnoreCase(keyBoardIndex))
		{
			setBoardIndex(value);
		}
		else if (key.equalsIgnoreCase(keyPortIndex))
		{
			setPortIndex(value);
		}
        else if(key.equalsIgnoreCase(this.keyUpCommittedBandwidth)){
            this.setUpCommittedBandwidth(value);
        }
        else if(key.equalsIgnoreCase(this.keyDownCommiteedBandwidth)){
            this.setDownCommittedBandwidth(value);
        }
        else if(key.equalsIgnoreCase(this.keyUpMaxBandwidth)){
            this.setUpMaxBandwidth(value);
        }
        else if(key.equalsIgnoreCase(this.keyDownMaxBandwidth)){
            this.setDownMaxBandwidth(value);
        }
        else if(key.equalsIgnoreCase(this.keyUpMaxBurstSize)){
            this.setUpMaxBurstSize(value);
        }
        else if(key.equalsIgnoreCase(this.keyDownMaxBurstSize)){
            this.setDownMaxBurstSize(value);
        }
        else if(key.equalsIgnoreCase(this.keyUniPort)){
            this.setUniPort(value);
        }else if(key.equalsIgnoreCase(this.keyUsedUniPort))
        {
            this.setUsedUniPort(value);
        }

    }
    
    public String getDownCommittedBandwidth()
    {
        return downCommittedBandwidth;
    }
    public void setDownCommittedBandwidth( String downCommittedBandwidth )
    {
        this.downCommittedBandwidth = downCommittedBandwidth;
        firePropertiesChange(keyDownCommiteedBandwidth, downCommittedBandwidth);
    }
    public String getDownMaxBandwidth()
    {
        return downMaxBandwidth;
    }
    public void setDownMaxBandwidth( String downMaxBandwidth )
    {
        this.downMaxBandwidth = downMaxBandwidth;
        firePropertiesChange(keyDownMaxBandwidth, downMaxBandwidth);
    }
    public String getDownMaxBurstSize()
    {
        return downMaxBurstSize;
    }
    public void setDownMaxBurstSize( String downMaxBurstSize )
    {
        this.downMaxBurstSize = downMaxBurstSize;
        firePropertiesChange(keyDownMaxBurstSize, downMaxBurstSize);
    }
    public String getUpCommittedBandwidth()
    {
        return upCommittedBandwidth;
    }
    public void setUpCommittedBandwidth( String upCommittedBandwidth )
    {
        this.upCommittedBandwidth = upCommittedBandwidth;
        firePropertiesChange(keyUpCommittedBandwidth, upCommittedBandwidth);
    }
    public String getUpMaxBandwidth()
    {
        return upMaxBandwidth;
    }
    public void setUpMaxBandwidth( String upMaxBandwidth )
    {
        this.upMaxBandwidth = upMaxBandwidth;
        firePropertiesChange(keyUpMaxBandwidth, upMaxBandwidth);
    }
    public String getUpMaxBurstSize()
    {
        return upMaxBurstSize;
    }
    public void setUpMaxBurstSize( String upMaxburstSize )
    {
        this.upMaxBurstSize = upMaxburstSize;
        firePropertiesChange(keyUpMaxBurstSize, upMaxburstSize);
    }
    public String getUniPort(){
        return uniPort;
    }
    public void setUniPort(String port){
        this.uniPort = port;
        firePropertiesChange(keyUniPort, port);
    }

    public String getUsedUniPort() {
        return usedUniPort;
    }

    public void setUsedUniPort(String port) {
        this.usedUniPort = port;
        firePropertiesChange(keyUsedUniPort, port);
    }
}
