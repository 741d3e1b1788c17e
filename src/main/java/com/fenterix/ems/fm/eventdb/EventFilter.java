/*
 * Hook that may replace an event or, returning null, drop it.
 */
package com.fenterix.ems.fm.eventdb;

public abstract interface EventFilter
{
  public abstract Event filterEvent(Event event);
}
