/*
 * Property keys and their accepted values for the route and thread settings that Configuration
 * validates, stores and reads back.
 */
package com.fenterix.broadband.cft.config;

public interface ConfigConstants {
  public static final String ROUTE = "route";
  public static final String ROUTE_LOCAL = "local";
  public static final String ROUTE_SERVER = "server";

  public static final String THREAD = "thread";
  public static final String THREAD_SINGLE = "single";
  public static final String THREAD_MULTIPLE = "multiple";
}
