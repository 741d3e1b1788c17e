/*
 * Declares an empty class; it has no fields or methods.
 */
package com.fenterix.tools.sitemgr.server;

public class DBConnectionFactory {
}
