/*
 * Pairs a column key with its value, filled by DBOM.getEntry.
 */
package com.fenterix.inms.upm.server.reporttemplate;

class Entry {
	String sColumn;
	Object oValue;
}
