package com.fenterix.nms.eventdb;

import java.rmi.Remote;

/** Observer of events in eventDB. */
public interface ULEventObserver extends Remote
{
}
