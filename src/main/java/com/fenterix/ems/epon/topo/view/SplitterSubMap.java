/*
 * Subclass of DefaultODNMap that declares no members of its own.
 */
package com.fenterix.ems.epon.topo.view;

public class SplitterSubMap extends DefaultODNMap {
}
