package com.fenterix.ems.epon.topo.view;

import com.fenterix.common.topo.model.USubMap;

/**
 * A sub map of the optical distribution network (ODN) of an OLT in the EPON topology: the map of a
 * PON port (PonSubMap) or of a splitter (SplitterSubMap), with the ONUs under it.
 */
public class DefaultODNMap extends USubMap {
}
