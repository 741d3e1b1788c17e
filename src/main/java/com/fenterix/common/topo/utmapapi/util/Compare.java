/*
 * Ordering tests shared by the ascending and descending comparators.
 */
package com.fenterix.common.topo.utmapapi.util;

interface Compare
{
	boolean lessThan( Object l, Object r );

	boolean lessThanOrEqual( Object l, Object r );
}
