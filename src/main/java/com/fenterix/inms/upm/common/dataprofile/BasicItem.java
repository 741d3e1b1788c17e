/*
 * Pairs a private data source id with a name pair.
 */
package com.fenterix.inms.upm.common.dataprofile;

import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;

public class BasicItem
{
	private int DataSourceID ;
	private NamePair basicItem ; 
}
