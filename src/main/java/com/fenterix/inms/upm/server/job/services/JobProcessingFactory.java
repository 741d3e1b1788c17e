package com.fenterix.inms.upm.server.job.services;

import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;

/**
 * <p>Title: JobProcessingFactory </p>
 * <p>Description: This class can return one instance about the class which
 * implements JobCoreProcessing</p>
 */
public class JobProcessingFactory {

  /**
   * Using static function to return one object instance
   * @return JobCoreProcessing
   */
  public static JobCoreProcessing getCoreProcessingObject() {
    // make sure MeasurementInfoKit is initialized before the core processing
    MeasurementInfoKit.getInstance();

    // Every caller gets this one implementation. The initialization call above has to stay before
    // this line.
    return BBJobCoreProcessing.getInstance();
  }
}
