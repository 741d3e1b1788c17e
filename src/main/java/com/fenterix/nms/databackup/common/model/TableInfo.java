/*
 * Describes a table by name and an ordered column list, and builds SQL from them: a SELECT of the
 * listed columns, and an INSERT with one ? placeholder per column. getColumns returns the live
 * list, so columns are added to it directly. The two statements share the same column order.
 */
package com.fenterix.nms.databackup.common.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TableInfo
implements Serializable
{
	public List<Column> getColumns()
	{
		return this.lstColumns;
	}

	public void setTableName(String sTableName)
	{
		this.sTableName = sTableName;
	}

	public String getTableName()
	{
		return this.sTableName;
	}

	public String getSelectSQL()
	{
		// For table T with columns A and B, this gives "SELECT A,B FROM T".
		return "SELECT " + getFieldNames() + " FROM " + getTableName();
	}

	public String getFieldNames()
	{
		// With no columns the loop never runs and the method returns null, so getSelectSQL would
		// give "SELECT null FROM T".
		String sFieldNames = null;
		List<Column> lstColumns = getColumns();

		Column cl = null;
		for (int i = 0; i < lstColumns.size(); i++)
		{
			cl = lstColumns.get(i);

			if (i == 0)
				sFieldNames = cl.getColumnName();
			else
				sFieldNames += "," + cl.getColumnName();
		}

		return sFieldNames;
	}

	public String getPreparedSQL()
	{
		// For table T with columns A and B, this builds "INSERT INTO T(A,B)VALUES(?,?)", with
		// placeholders in the same order as the columns.
		String sSQL = "INSERT INTO " + getTableName() + "(";

		List<Column> lstColumns = getColumns();

		String sColumnName;
		Column cl = null;
		for (int i = 0; i < lstColumns.size(); i++)
		{
			cl = lstColumns.get(i);

			sColumnName = cl.getColumnName();

			if (i == 0)
				sSQL += sColumnName;
			else
				sSQL += "," + sColumnName;
		}

		sSQL += ")VALUES(";

		// Adds one placeholder per column; with no columns the result is "INSERT INTO
		// T()VALUES()".
		for (int i = 0; i < lstColumns.size(); i++)
		{
			if (i == 0)
				sSQL += "?";
			else
				sSQL += ",?";
		}

		sSQL += ")";

		return sSQL;
	}

	private List<Column>		lstColumns			= new ArrayList<Column>();

	private String				sTableName;

	private static final long	serialVersionUID	= 513114719553069888L;
}
