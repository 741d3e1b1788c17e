package com.fenterix.nms.tools.monitor.beMngr.common;

import com.fenterix.nms.tools.ems.util.NmsInstance;

import java.io.Serializable;

/**
 * Title:        BeServer.java
 * Description:  Bean class for holding the details about BE server
 */

public class BeServer extends NmsInstance implements Serializable
{

  /**
   * Local time, FE count and user count stay null and 0 until set.
   */
  public BeServer(){
	  super();
  }

  /** Set the local time of the server */
  public void setLocalTime(String time)
  {
      localTime = time;
  }

  /** Get the local time of the server; the argument is ignored */
  public String getLocalTime(String time)
  {
       return localTime;
  }


  /**
   * BeServerDetailsImpl stores 0 here when the FE list is null or empty.
   */
  public int getFEServerCount()
  {
      return noOfFEServers;
  }

  public void setFEServerCount(int n)
  {
      noOfFEServers = n;
  }

  /**
   * BeServerDetailsImpl stores -1 here when the session count could not be read.
   */
  public int getUsersLoggedOn()
  {
      return usersLoggedOn;
  }

  public void setUsersLoggedOn( int  usersCount)
  {

      usersLoggedOn = usersCount ;

  }

  private String localTime;
  private int noOfFEServers;
  private int usersLoggedOn;

}
