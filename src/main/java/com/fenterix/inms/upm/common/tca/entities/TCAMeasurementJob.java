/*
 * Holds one TCA measurement job as a serializable record: the pair of ids that identifies it, a
 * network element name pair, the measured object, a run state, a free-form attribute table and two
 * arrays of groups. Only the two ids count for equals and hashCode, so two instances with the same
 * ids match in hash-based collections even when every other field differs. The constructors differ
 * in what they leave at defaults: the four-argument one keeps state at RUNNING and the attribute
 * table null, and the empty one leaves both ids at zero.
 */
package com.fenterix.inms.upm.common.tca.entities;

import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.customized.cmo.GroupObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;

import java.io.Serializable;
import java.util.Hashtable;

public class TCAMeasurementJob implements Serializable
{
  /**
   * Codes for the state field; setState and the six-argument constructor accept any int, so
   * nothing here keeps state within these values.
   */
  public static final int RUNNING = 1;
  public static final int SUSPENDED = 2;
  public static final int UNKNOWN = 3;

  ////////////////////////////////////
  // Instance variables
  ////////////////////////////////////
  //The combination of two IDs can make a unique object.
  private long tcaJobGroupId;
  /**
   * Together with tcaJobGroupId this is the job's whole identity as seen by equals and hashCode.
   */
  private long tcaJobId;
  private NamePair ne;
  private int state = RUNNING; //RUNNING or SUSPENDED
  private MeasurementObject tcaMeasurementObject;
  /**
   * Raw table with no fixed key or value types; null unless the six-argument constructor or
   * setAttribute supplies one.
   */
  private Hashtable attribute;
  /**
   * Both group arrays stay null until their setters are called, since no constructor sets them.
   */
  private GroupObject[] selectGroups = null;
  private GroupObject[] storeGroups = null;

  // Constructor
  public TCAMeasurementJob(long id1, long id2, NamePair ne, MeasurementObject mos,
          int state, Hashtable att)
  {
    tcaJobGroupId = id1;
    tcaJobId = id2;
    this.ne = ne;
    tcaMeasurementObject = mos;
    this.state = state;
    this.attribute = att;
  }

  /**
   * State keeps its RUNNING initializer and attribute stays null.
   */
  public TCAMeasurementJob(long id1, long id2, NamePair ne, MeasurementObject mos)
  {
    tcaJobGroupId = id1;
    tcaJobId = id2;
    this.ne = ne;
    tcaMeasurementObject = mos;
  }

  /**
   * Leaves both ids at 0, state at RUNNING and every reference field null.
   */
  public TCAMeasurementJob()
  {
    super();
  }

  public long getTcaJobGroupId()
  {
    return tcaJobGroupId;
  }

  public void setTcaJobGroupId(long tcaJobGroupId)
  {
    this.tcaJobGroupId = tcaJobGroupId;
  }

  public long getTcaJobId()
  {
    return tcaJobId;
  }

  public void setTcaJobId(long tcaJobId)
  {
    this.tcaJobId = tcaJobId;
  }

  public NamePair getNe()
  {
    return ne;
  }

  public void setNe(NamePair ne)
  {
    this.ne = ne;
  }

  public int getState()
  {
    return state;
  }

  public void setState(int state)
  {
    this.state = state;
  }

  public MeasurementObject getTcaMeasurementObject()
  {
    return tcaMeasurementObject;
  }

  public void setTcaMeasurementObject(MeasurementObject tcaMeasurementObject)
  {
    this.tcaMeasurementObject = tcaMeasurementObject;
  }

  /**
   * Returns the stored table itself, so changes a caller makes to it show up in this job.
   */
  public Hashtable getAttribute()
  {
    return this.attribute;
  }

  public void setAttribute(Hashtable attribute)
  {
    this.attribute = attribute;
  }

  /**
   * Compares the two ids only; ne, state, measurement object, attributes and groups are ignored.
   */
  public boolean equals(Object obj)
  {
    if (this == obj)
    {
      return true;
    }
    if (!(obj instanceof TCAMeasurementJob))
    {
      return false;
    }

    final TCAMeasurementJob tcaMeasurementJob = (TCAMeasurementJob) obj;

    if (tcaJobGroupId != tcaMeasurementJob.tcaJobGroupId)
    {
      return false;
    }
    if (tcaJobId != tcaMeasurementJob.tcaJobId)
    {
      return false;
    }

    return true;
  }

  public int hashCode()
  {
    int result;
    // Folds each 64-bit id into an int by XOR-ing its high and low halves, then combines the two
    // with multiplier 29; for group id 1 and job id 2 the result is 29*1+2 = 31.
    result = (int) (tcaJobGroupId ^ (tcaJobGroupId >>> 32));
    result = 29 * result + (int) (tcaJobId ^ (tcaJobId >>> 32));
    return result;
  }

  public GroupObject[] getSelectGroups()
  {
    return selectGroups;
  }

  public void setSelectGroups(GroupObject[] selectGroups)
  {
    this.selectGroups = selectGroups;
  }

  public GroupObject[] getStoreGroups()
  {
    return storeGroups;
  }

  public void setStoreGroups(GroupObject[] storeGroups)
  {
    this.storeGroups = storeGroups;
  }

  /**
   * State, attributes and groups are left out; a null ne or measurement object is written as
   * "null".
   */
  public String toString()
  {
    StringBuffer buf = new StringBuffer();
    buf.append("tcajobgroupid=").append(tcaJobGroupId).append(";");
    buf.append("tcajobid=").append(tcaJobId).append(";");
    buf.append("ne=").append(ne).append(";");
    buf.append("tcamos=").append(tcaMeasurementObject);
    return buf.toString();
  }
}
