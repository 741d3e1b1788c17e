/*
 * Holds one monitoring job's thresholds and period and runs its check on a Timer. On each tick,
 * run loads the named class, creates a fresh instance and calls monitorSystem. A check class
 * therefore needs a public no-argument constructor, must implement SystemMonitorInf, and must keep
 * any state across runs in static fields.
 */
package com.fenterix.nms.tools.tca;

import java.io.Serializable;
import java.util.TimerTask;

public class MonitorTask extends TimerTask implements Serializable {

  private String type;
  private int top;
  private int bottom;
  private int total;
  //JVM MILLISECOND
  private long period;
  private String name;

  private String ip;

  //The invoked class to check the status.
  private String className = null;
  private int nThreadIdx = 1;
  private int thCount;


  public MonitorTask() {
  }

  /**
   * constructor.
   * @param name String
   * @param type String
   * @param className String
   * @param top int
   * @param bottom int
   * @param total int
   * @param period long
   */
  public MonitorTask(String name, String type, String className, int top,
		     int bottom, int total, long period) {
    this.name = name;
    this.className = className;
    this.type = type;
    this.top = top;
    this.total = total;
    this.bottom = bottom;
    this.period = period;
  }

  /**
   * Used when the host is known. The seven-argument constructor leaves ip null, and
   * createMonitorTask fills it in before the task is stored.
   */
  public MonitorTask(String name, String type, String className, int top,
		   int bottom, int total, long period,String ip) {
	this.name = name;
	this.className = className;
	this.type = type;
	this.top = top;
	this.total = total;
	this.bottom = bottom;
	this.period = period;
        this.ip=ip;
  }




  public void run()
  {
	try {
		Class<?> monitorClass = Class.forName(className, false, MonitorTask.class.getClassLoader());
		SystemMonitorInf inf = monitorClass.asSubclass(SystemMonitorInf.class).newInstance();
		inf.monitorSystem();

	} catch (Exception e) {
		e.printStackTrace();
	}
  }



  public String getType() {
    return type;
  }

  public long getPeriod() {
    return period;
  }

  public int getTop() {
    return top;
  }

  public int getBottom() {
    return bottom;
  }

  public String getName() {
    return name;
  }

  public int getTotal() {
	return total;
}

  public void setTotal(int total) {
	this.total = total;
}

public String getIp() {
	return ip;
}

public void setIp(String ip) {
	this.ip = ip;
}
}
