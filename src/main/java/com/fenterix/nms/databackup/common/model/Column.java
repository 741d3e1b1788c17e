/*
 * Serializable description of one table column: its name, integer data type, decimal digits and
 * type name. TableInfo builds its SELECT and INSERT statements from the column names, in list
 * order. The numeric fields default to 0 until set.
 */
package com.fenterix.nms.databackup.common.model;

import java.io.Serializable;

public class Column
implements Serializable
{
	public Column()
	{
	}

	public void setColumnName(String sColumnName)
	{
		this.sColumnName = sColumnName;
	}

	public String getColumnName()
	{
		return this.sColumnName;
	}

	public void setDataType(int nDataType)
	{
		this.nDataType = nDataType;
	}

	public int getDataType()
	{
		return this.nDataType;
	}

	public void setDecimalDigit(int nDecimalDigit)
	{
		this.nDecimalDigit = nDecimalDigit;
	}

	public int getDecimalDigit()
	{
		return this.nDecimalDigit;
	}

	public void setTypeName(String sTypeName)
	{
		this.sTypeName = sTypeName;
	}

	public String getTypeName()
	{
		return this.sTypeName;
	}

	private String				sColumnName;

	private int					nDataType;

	private int					nDecimalDigit;

	private String				sTypeName;

	private static final long	serialVersionUID	= 1668739256305327297L;
}
