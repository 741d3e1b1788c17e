package com.fenterix.inms.upm.server.common;

import com.fenterix.inms.upm.common.job.entities.NetElement;

import java.util.List;

/**
 * data parameter object for data collector
 */
public class DataCollectorParam
{
  /**
   * @associates NetElement
   */
  private NetElement ne;
  /**
   * @associates MeasurementJob
   */
  private List measurementJobList;
  /**
   * temp file location
   */
  private String fileLocation = "";

  /**
   * getter
   *
   * @return
   */
  public List getMeasurementJobList()
  {
    return measurementJobList;
  }

  /**
   * setter
   *
   * @param measurementJobList
   */
  public void setMeasurementJobList(List measurementJobList)
  {
    this.measurementJobList = measurementJobList;
  }

  /**
   * constructor
   *
   * @param ne
   * @param measurementJobList
   * @param fileLocation
   */
  public DataCollectorParam(NetElement ne, List measurementJobList, String fileLocation)
  {
    this.ne = ne;
    this.measurementJobList = measurementJobList;
    this.fileLocation = fileLocation;
  }

  /**
   * constructor for return file
   *
   * @param fileLocation
   */
  public DataCollectorParam(String fileLocation)
  {
    // Leaves ne and measurementJobList null. getNeName then returns null, and toString shows
    // the job list as null.
    this.fileLocation = fileLocation;
  }

  /**
   * getter
   *
   * @return
   */
  public NetElement getNe()
  {
    return ne;
  }

  /**
   * getter
   *
   * @return
   */
  public String getNeName()
  {
    if (ne != null)
      return ne.getNeName();
    return null;
  }

  /**
   * setter
   *
   * @param ne
   */
  public void setNeName(NetElement ne)
  {
    this.ne = ne;
  }

  /**
   * getter
   *
   * @return
   */
  public String getFileLocation()
  {
    return fileLocation;
  }

  /**
   * setter
   *
   * @param fileLocation
   */
  public void setFileLocation(String fileLocation)
  {
    this.fileLocation = fileLocation;
  }

  /* (non-Javadoc)
  * @see java.lang.Object#toString()
  */
  public String toString()
  {
    return new StringBuilder().append("DataCollectorParam[").append(ne).append(";")
        .append("measurementJobList(").append(measurementJobList != null ? String.valueOf(measurementJobList.size()) : "null").append(")").append(";")
        .append("fileLocation(").append(fileLocation).append(")").append(";]").toString();
  }
}
