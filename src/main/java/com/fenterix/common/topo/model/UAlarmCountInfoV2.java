package com.fenterix.common.topo.model;

import com.fenterix.ems.fm.Severity;

import java.io.Serializable;

/**
 * store alarm count information. this object will only store one of the four kinds of alarm count information: <br/>
 * 1. category and severity  <br/> 
 * 2. category, alarm status and severity <br/> 
 * 3. severity only, must have ns:ALARM.SEVERITY(in w-car-device-common.ncc.xml) = alarm severity value. such as: ns:ALARM.SEVERITY="5"  <br/> 
 * 4. severity and alarm status, must have ns:ALARM.SEVERITY(in w-car-device-common.ncc.xml) = alarm severity value. 
 */
public class UAlarmCountInfoV2 implements Serializable
{
////////////////Constructor////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * by default, store alarm summary info of currentSeverity
     */
    public UAlarmCountInfoV2()
    {
        // Summary mode, un-acked, current severity. Only summaryCountInfo is allocated.
        this(true, false, false);
    }

    /**
     * Constructor
     * @param bSummaryCount store summary info or detail info
     * @param bAckCount store ack count info or nonack count info
     * @param bWholeCount store current severity or whole count info
     */
    public UAlarmCountInfoV2(boolean bSummaryCount, boolean bAckCount, boolean bWholeCount)
    {
        // The mode is fixed here. Only the raw array setters can later change which array is
        // filled.
        init(bSummaryCount, bAckCount, bWholeCount);
    }

    /**
     * Copy constructor which creates an instance with a 2-layer severity-category structure or a 1-layer severity structure
     * @param old
     */
    public UAlarmCountInfoV2(UAlarmCountInfoV2 old)
    {
        if(old == null)
        {
            // A null source yields the same empty instance as the no-argument constructor.
            init(true, false, false);
            return;
        }
        // Copies the three flags and only the array of the matching mode. objectId and isLinkMO
        // are not copied.
        this.isSummaryCount = old.isSummaryCount();
        this.isAckCount = old.isAckCount();
        this.isWholeCount = old.isWholeCount();
        if(this.isSummaryCount)
        {
            // Element-wise copy, so the new object shares no array with old. Old's array must be
            // at least ALARM_SEVERITIES.length long.
            this.summaryCountInfo = new int[ALARM_SEVERITIES.length];
            for(int i = 0; i < ALARM_SEVERITIES.length; i++)
            {
                this.summaryCountInfo[i] = old.summaryCountInfo[i];
            }
        }
        else
        {
            this.categoryCountInfo = new int[ALARM_CATEGORIES.length][ALARM_SEVERITIES.length];
            for(int i = 0; i < ALARM_CATEGORIES.length; i++)
            {
                for(int j = 0; j < ALARM_SEVERITIES.length; j++)
                {
                    this.categoryCountInfo[i][j] = old.categoryCountInfo[i][j];
                }
            }
        }
    }

    /**
     * initialize all member fields of the object
     * @param bSummaryCount store summary info or detail info
     * @param bAckCount store ack count info or nonack count info
     * @param bWholeCount store current severity or whole count info
     */
    private void init(boolean bSummaryCount, boolean bAckCount, boolean bWholeCount)
    {
        this.isSummaryCount = bSummaryCount;
        this.isAckCount = bAckCount;
        this.isWholeCount = bWholeCount;
        // Exactly one array is allocated and the other stays null. All counts start at 0.
        if(this.isSummaryCount)
        {
            this.summaryCountInfo = new int[ALARM_SEVERITIES.length];
            for(int i = 0; i < ALARM_SEVERITIES.length; i++)
            {
                this.summaryCountInfo[i] = 0;
            }
        }
        else
        {
            this.categoryCountInfo = new int[ALARM_CATEGORIES.length][ALARM_SEVERITIES.length];
            for(int i = 0; i < ALARM_CATEGORIES.length; i++)
            {
                for(int j = 0; j < ALARM_SEVERITIES.length; j++)
                {
                    this.categoryCountInfo[i][j] = 0;
                }
            }
        }
    }

////////////////other public function definition///////////////////////////////////////////////////////////////////////
    /**
     * add delta count information to current alarm count information, and the current total count is got.
     * @param delta specified alarm count information, its object category and stutction must the same as current alarm count information.
     */
    public void addDeltaCount(UAlarmCountInfoV2 delta)
    {
        // A null delta leaves the counts unchanged.
        if(delta == null)
        {
            return;
        }
        // Adds summary counts in summary mode and category counts otherwise, indexed by this
        // object's lengths, so delta needs arrays at least as long. Example: [2,0,1,0] plus
        // [1,1,0,0] gives [3,1,1,0].
        if(this.isSummaryCount)
        {
            for(int i=0; i < this.summaryCountInfo.length; i++)
            {
                this.summaryCountInfo[i] += delta.summaryCountInfo[i];
            }
        }
        else
        {
            for(int i=0; i < this.categoryCountInfo.length; i++)
            {
                for(int j=0; j < this.categoryCountInfo[i].length; j++)
                {
                    this.categoryCountInfo[i][j] += delta.categoryCountInfo[i][j];
                }
            }
        }
    }

    /**
     * compute delta count information between two alarm count information objects. returned object is the delta count. 
     * the object category and struction must be the same as current alarm count information.
     * @param old specified alarm count information which is smaller than or equal to current alarm count values.
     * @return a alarm count information object that stores the delta alarm count information one object smaller 
     * than current alarm count information.
     */
    public UAlarmCountInfoV2 computeDeltaCount(UAlarmCountInfoV2 old)
    {
        if(old == null)
        {
            // A null old returns a copy of this, as if old were all zeros.
            return new UAlarmCountInfoV2(this);
        }
        // The result is a default instance in this object's summary or detail mode. No check keeps
        // entries non-negative, so an old larger than this gives negative values. Example:
        // [3,1,1,0] minus [1,1,0,0] gives [2,0,1,0].
        UAlarmCountInfoV2 delta = new UAlarmCountInfoV2(this.isSummaryCount, false, false);
        if(this.isSummaryCount)
        {
            for(int i=0; i < this.summaryCountInfo.length; i++)
            {
                delta.summaryCountInfo[i] = this.summaryCountInfo[i] - old.summaryCountInfo[i];
            }
        }
        else
        {
            for(int i=0; i < this.categoryCountInfo.length; i++)
            {
                for(int j=0; j < this.categoryCountInfo[i].length; j++)
                {
                    delta.categoryCountInfo[i][j] = this.categoryCountInfo[i][j] - old.categoryCountInfo[i][j];
                }
            }
        }
        return delta;
    }

////////////////attribute query function definition////////////////////////////////////////////////////////////////////
    public boolean isSummaryCount()
    {
        return isSummaryCount;
    }

    /**
     * isAckCount and isWholeCount only label the counts. No counting method in this class reads
     * them.
     */
    public boolean isAckCount()
    {
        return isAckCount;
    }

    public boolean isWholeCount()
    {
        return isWholeCount;
    }

    public String getObjectId()
    {
        return objectId;
    }

    public void setObjectId(String objectId)
    {
        this.objectId = objectId;
    }

////////////////Get or Set alarm count///////////////////////////////////////////////////////////////////////////////
    /**
     * set existed count value with name=category and severity=severity
     * @param category alarm category name value.  it must be null if alarm count can not be split into different alarm categories
     * @param severity alarm severity value
     * @param count valid alarm count information
     */
    public void setAlarmCount(String category, int severity, int count)
    {
        // Invalid input is logged to System.err and ignored, and the stored counts stay as they
        // were.
        if(!judge(category, severity, count))
        {
            return;
        }

        if(category == null)
        {
            this.summaryCountInfo[this.getIndexBySeverity(severity)] = count;
        }
        else
        {
            // The row is the category position and the column the severity position. For example,
            // "equipment" with Severity.Major's value writes categoryCountInfo[2][1].
            this.categoryCountInfo[this.getIndexByCategory(category)][this.getIndexBySeverity(severity)] = count;
        }
    }

    /**
     * get alarm count value by specified category name and alarm severity
     * @param category category name value.  it must be null if alarm count can not be split into different categories
     * @param severity alarm severity value
     * @return return alarm count value if specified alarm count exists, or return -1.
     */
    public int getAlarmCount(String category, int severity)
    {
         // 0 is passed so that only category and severity are checked. The -1 return tells an
         // invalid query apart from a real count of 0.
         if(!judge(category, severity, 0))
        {
            return -1;
        }

        if(category == null)
        {
            return this.summaryCountInfo[this.getIndexBySeverity(severity)];
        }
        else
        {
            return this.categoryCountInfo[this.getIndexByCategory(category)][this.getIndexBySeverity(severity)];
        }
    }

    /**
     * used by deserialize.
     * @param categoryCountInfo
     */
    public void setCategoryCountInfo(int[][] categoryCountInfo)
    {
        // Stores the array as given, with no length or mode check. Later indexing assumes an
        // ALARM_CATEGORIES by ALARM_SEVERITIES size.
        this.categoryCountInfo = categoryCountInfo;
    }

    /**
     * used by deserialize().
     * @param summaryCountInfo
     */
    public void setSummaryCountInfo(int[] summaryCountInfo)
    {
        // Stored as given, with no check. Later indexing assumes ALARM_SEVERITIES.length entries.
        this.summaryCountInfo = summaryCountInfo;
    }

////////////////private static function definition/////////////////////////////////////////////////////////////////////
    /**
     * check whether the above parameters is valid
     * @param category
     * @param severity
     * @param count
     * @return
     */
    private boolean judge(String category, int severity, int count)
    {
        if(count < 0)
        {
            System.err.println("UAlarmCountInfoV2: count = " + count);
            return false;
        }
        // Category must be null exactly when in summary mode, and these two checks enforce that.
        if(this.isSummaryCount && category != null)
        {
        	System.err.println("UAlarmCountInfoV2: (isSummaryCount && category != null)");
            return false;
        }
        if(!this.isSummaryCount && category == null)
        {
        	System.err.println("UAlarmCountInfoV2: (!isSummaryCount && category == null)");
            return false;
        }
        // Severity must be one of ALARM_SEVERITIES. Any other value is rejected.
        if(this.getIndexBySeverity(severity) < 0)
        {
        	System.err.println("UAlarmCountInfoV2: invalid severity is " + severity);
            return false;
        }
        // Runs after the mode checks, so category can be non-null here only in detail mode.
        if(category != null && this.getIndexByCategory(category) < 0)
        {
        	System.err.println("UAlarmCountInfoV2: invalid category is " + category);
            return false;
        }
        return true;
    }

    /**
     * get index of alarm severity in this.ALARM_SEVERITIES
     * @param iSeverity
     * @return
     */
    private static int getIndexBySeverity(int iSeverity)
    {
        // Linear search over the four-entry table. Returns -1 when the value is absent.
        for(int i = 0; i < UAlarmCountInfoV2.ALARM_SEVERITIES.length; i++)
        {
            if(UAlarmCountInfoV2.ALARM_SEVERITIES[i] == iSeverity)
            {
                return i;
            }
        }
        return -1;
    }

    /**
     * get index of alarm category in this.ALARM_CATEGORIES
     * @param strOneCategory
     * @return
     */
    private static int getIndexByCategory(String strOneCategory)
    {
        // Exact, case-sensitive match. Calling equals on the constant makes a null argument return
        // -1 instead of throwing. Array order fixes the row index, so reordering ALARM_CATEGORIES
        // changes the meaning of stored arrays.
        for(int i = 0; i < UAlarmCountInfoV2.ALARM_CATEGORIES.length; i++)
        {
            if(UAlarmCountInfoV2.ALARM_CATEGORIES[i].equals(strOneCategory))
            {
                return i;
            }
        }
        return -1;
    }

//////////////////variable definition///////////////////////////////////////////////////////////////////////////////
    /**
     * define all possible alarm categories.
     */
    public static final String[] ALARM_CATEGORIES =
    {
        "communication",
        "qualityOfService",
        "equipment",
        "processingError",
        "environment"
    };

    /**
     * define all possible severities.
     */
    public static final int[] ALARM_SEVERITIES =
    {
    	Severity.Critical.getValue(),
    	Severity.Major.getValue(),
    	Severity.Minor.getValue(),
    	Severity.Warning.getValue(),
    };

    /**
     * whether summary information (true) or per-category detail information (false) is stored.
     */
    private boolean isSummaryCount = true;

    /**
     * whether the above statistics information is for acked-alarm(true) of un-acked alarm(false);
     */
    private boolean isAckCount = false;

    /**
     * whether the above statistics information is for current severity(false) or whole severities (true)
     */
    private boolean isWholeCount = false;

    /**
     * store summary counted information. its number-1 dimension array's length is the same as this.ALARM_SEVERITIES's length.
     */
    private int[] summaryCountInfo = null;

    /**
     * store detail alarm count information, its number-1 dimension array's length is the same as this.ALARM_CATEGORIES's length.<br/>
     * its number-2 dimension array's length is the same as this.ALARM_SEVERITIES's length.
     */
    private int[][] categoryCountInfo = null;

    /**
     * @attributes mo.ID
     * String value. Default is null. this attribute can not be used to identify the UMapNode or UMapTerminal
     * in UMapRealText because its value maybe the same. it is only used to get the detail alarm information string from server side.
     */
    private String objectId = null;

    // when serializing this bean, whether will not serialize activealarmslist and activealarmtree attribute,
    // depend on whether the MO is a real network element MO
    private boolean isLinkMO = false;

	/**
	 * Only stored and returned here. The copy constructor does not carry it over.
	 */
	public boolean isLinkMO() {
		return isLinkMO;
	}

	public void setLinkMO(boolean linkMO) {
		this.isLinkMO = linkMO;
	}

}
