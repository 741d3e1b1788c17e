package com.fenterix.nms.securitydb;

import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.logdb.util.PooledRelationalAPI;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Rebuilds role 1's privilege rows so that role 1 holds every privilege listed in Privilege.
 */
public class DefaultInitPrivilegeImpl implements InitPrivilegeInterface 
{
	ULogger logger = ULoggerUtil.getLogger("SecurityManager");
	/**
	 * Default privilege initializer: grants every privilege to role 1.
	 */
	public void initPrivilege() 
	{
		logger.info("DefaultInitPrivilegeImpl.initPrivilege() was called."	+ " Nothing will be done here!");
		assignPrivilegesToRoles();
		
	}
	
	private void assignPrivilegesToRoles()
	{
		// Runs the delete before the inserts so that repeated runs leave no duplicate rows. A failed delete is
		// only printed, and the inserts still run.
		int countrecord = 0;
		String sql = "SELECT privilege_id from Privilege";
		ResultSet crs1 = null;
		try
		{
			crs1 = PooledRelationalAPI.executeQuery(sql);
		} catch (SQLException e)
		{
			e.printStackTrace();
		}
		if (crs1 == null)
		{
			// If the query failed, role 1 keeps its existing rows.
			return;
		}
		Vector pris = new Vector();
		try
		{
			while (crs1.next())
			{
				pris.addElement(crs1.getString(1));
			}
			crs1.close();
		} catch (Exception e)
		{
			e.printStackTrace();
			// A read error stops before the delete and any insert, so no partial list is written.
			return;
		}
		sql = "delete from Privilege_Role where role_id = 1";
		try
		{
		PooledRelationalAPI.executeUpdate(sql);
		} catch (Exception ex)
		{		
			ex.printStackTrace();
		}
		try
		{
			countrecord = pris.size();
			for (int i = 0; i < countrecord; i++)
			{
				// The inserted values are the privilege id, then role 1, following the table's
				// column order.
				sql = "insert into Privilege_Role values("
						+ (String) pris.elementAt(i) + ",1)";
				PooledRelationalAPI.executeUpdate(sql);
			}

		} catch (Exception ex)
		{		
			// The first failing insert ends the loop. Rows inserted before it remain.
			ex.printStackTrace();
		}
	}
}
