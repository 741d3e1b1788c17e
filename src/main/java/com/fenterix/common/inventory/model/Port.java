/*
 * Holds a port managed object's application type, bandwidth, media type, board index, install and
 * physical status, logical id and two sync flags as strings beside the inherited common fields.
 * Each setter writes its field and then fires firePropertiesChange under the matching key. Only
 * the first four of these fields are in the positional arrays, so installstatus, physicalstatus,
 * logicalid, syncflag and omcssyncflag are reached only through their own setters or the keyed
 * setValueList.
 */
package com.fenterix.common.inventory.model;

public class Port extends AbstractMO {
	private String appType;
	private String bandWidth;
	private String mediaType;
	private String boardIndex;
	private String installstatus;
	private String physicalstatus;
	private String logicalid;
	private String syncflag;
	private String omcssyncflag;

	/**
	 * Names used both as change-event keys and as the keys that setValueList(String, String)
	 * matches, ignoring case.
	 */
	private String keyAppType         = "apptype";
	private String keyBandWidth          = "bandwidth";
	private String keyMediaType        = "mediatype";
	private String keyBoardIndex       = "boardidx";
	private String keyInstallstatus  = "installstatus";
	private String keyPhysicalstatus = "physicalstatus";
	private String keyLogicalid      = "logicalid";
	private String keySyncflag       = "syncflag";
	private String keyOmcssyncflag   = "omcssyncflag";

	public static final String viewName = "INV_PORT";

	public String getAppType() {
		return appType;
	}

    public void setAppType( String appType )
    {
        this.appType = appType;
        firePropertiesChange(keyAppType, appType);
    }

    public String getBandWidth() {
        return bandWidth;
    }

    public void setBandWidth(String bandWidth) {
        this.bandWidth = bandWidth;
        this.firePropertiesChange(keyBandWidth, bandWidth);
    }

    public String getMediaType()
    {
        return mediaType;
    }

    public void setMediaType( String mediaType )
    {
        this.mediaType = mediaType;
        firePropertiesChange(keyMediaType, mediaType);
    }

    public String getBoardIndex()
    {
        return boardIndex;
    }

    public void setBoardIndex( String boardIndex )
    {
        this.boardIndex = boardIndex;
        firePropertiesChange(keyBoardIndex, boardIndex);
    }

    public String getInstallstatus() {
        return installstatus;
    }

    public void setInstallstatus(String installstatus) {
        this.installstatus = installstatus;
        firePropertiesChange(keyInstallstatus, installstatus);
    }

    public String getPhysicalstatus()
    {
        return physicalstatus;
    }

    public void setPhysicalstatus( String physicalstatus )
    {
        this.physicalstatus = physicalstatus;
        firePropertiesChange(keyPhysicalstatus, physicalstatus);
    }

    public String getLogicalid()
    {
        return logicalid;
    }

    public void setLogicalid( String logicalid )
    {
        this.logicalid = logicalid;
        firePropertiesChange(keyLogicalid, logicalid);
    }

    public String getSyncflag() {
        return syncflag;
    }

    public void setSyncflag(String syncflag) {
        this.syncflag = syncflag;
        firePropertiesChange(keySyncflag, syncflag);
    }

    public String getOmcssyncflag() {
        return omcssyncflag;
    }

    public void setOmcssyncflag(String omcssyncflag) {
        this.omcssyncflag = omcssyncflag;
        firePropertiesChange(keyOmcssyncflag, omcssyncflag);
    }

    /**
     * Produces twelve strings: the eight inherited getter values, then appType, bandWidth,
     * mediaType and boardIndex, matching getPropKeyList position by position.
     */
    public String[] getValueList() {
        return new String[]{
            getDN(),getIndex(),getUserLabel(),getType(),
            getAdmState(),getAdditional(), getParentKey(),
            getMEID(),appType,bandWidth,mediaType,boardIndex
        };
	}

	public String[] getPropKeyList(){
        return new String[]{
           "dn","idx","userlabel","type", "admstate","additional","parentkey","medn"
          ,"apptype","bandwidth","mediatype","boardindex"
      };
  }

	/**
	 * Reads four slots after the index the superclass returns, in getValueList order. A null slot
	 * is skipped without changing its field or firing, but it still advances i. Returns the next
	 * unread index, and throws ArrayIndexOutOfBoundsException if the array ends early.
	 */
	public int setValueList(String [] valueList){
		int i = super.setValueList(valueList);
		if (valueList[i++] != null)
		{
			appType = valueList[i - 1];
			firePropertiesChange(keyAppType, appType);
		}
		if (valueList[i++] != null){
			bandWidth = valueList[i - 1];
			firePropertiesChange(keyBandWidth, bandWidth);
		}
		if (valueList[i++] != null){
			mediaType = valueList[i - 1];
			firePropertiesChange(keyMediaType, mediaType);
		}
		if (valueList[i++] != null){
			boardIndex = valueList[i - 1];
			firePropertiesChange(keyBoardIndex, boardIndex);
		}
		return i;
	}

	/**
	 * Superclass keys are handled first; then the key is matched ignoring case, and the first
	 * match calls its setter. This is the only bulk path that reaches the five status and sync
	 * fields: for example, ("SyncFlag", "1") ends in setSyncflag("1").
	 */
	public void setValueList(String key, String value)
	{
        super.setValueList(key,value);
		if (key.equalsIgnoreCase(keyAppType))
		{
			setAppType(value);
		}
		else if (key.equalsIgnoreCase(keyBandWidth))
		{
			setBandWidth(value);
		}
		else if (key.equalsIgnoreCase(keyBoardIndex))
		{
			setBoardIndex(value);
		}
		else if (key.equalsIgnoreCase(keyMediaType))
		{
			setMediaType(value);
		}
		else if (key.equalsIgnoreCase(this.keyInstallstatus))
		{
			setInstallstatus(value);
		}
		else if (key.equalsIgnoreCase(this.keyPhysicalstatus))
		{
			setPhysicalstatus(value);
		}
		else if (key.equalsIgnoreCase(this.keyLogicalid))
		{
			setLogicalid(value);
		}
		else if (key.equalsIgnoreCase(this.keySyncflag))
		{
			setSyncflag(value);
		}
		else if (key.equalsIgnoreCase(this.keyOmcssyncflag))
		{
			setOmcssyncflag(value);
		}

	}
}
