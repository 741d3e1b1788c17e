package com.fenterix.inms.upm.common.job.entities;

/**
 * A job operation that could not be done.
 */
public class JobException extends Exception {
}
