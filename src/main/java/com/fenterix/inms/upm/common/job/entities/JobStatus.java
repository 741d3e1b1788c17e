package com.fenterix.inms.upm.common.job.entities;

import java.io.Serializable;

/**
 * The state of a job as a task of the server.
 */
public class JobStatus implements Serializable {
}
