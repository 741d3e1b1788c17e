package com.fenterix.inms.upm.common.omcinterface;

import java.io.Serializable;

/**
 * What an OMC answers to a collection request.
 */
public class CollectionScheduleResult implements Serializable {
}
