/*
 * Manages system monitor tasks over RMI. Each task is kept in a static table keyed by its type,
 * stored as a row of the SystemMonitor table keyed by type and host address, and run by its own
 * Timer. createMonitorTask is the only path into the table; it is used directly and by the
 * default-task loader, which reads Monitor.xml and prefers thresholds already stored in the
 * database for this host. sendAlarm forwards alarms from check classes to the UEventAPI object on
 * the primary back-end host.
 */
package com.fenterix.nms.tools.tca;

import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.nms.alertdb.RemoteEventAPI;
import com.fenterix.nms.befe.BEFEContext;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.persistence.base.DBAccess;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.Timer;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

public class SystemMonitorMgrImpl implements ISystemMonitorMgr
{
    /**
     * Shared by every instance and by the static getTaskByType, so check classes can read task
     * thresholds without a manager reference.
     */
    private static Hashtable taskContainer = new Hashtable();

    public SystemMonitorMgrImpl() throws RemoteException
    {
        UnicastRemoteObject.exportObject(this, 0);
    }

    public void createMonitorTask(MonitorTask task) throws
    RemoteException, SQLException
    {
        // Duplicates are judged by type alone, although database rows are keyed by type and host.
        if (taskContainer.get(task.getType()) != null)
        {
            throw new RemoteException("Duplicate task exist");
        }
        // The host must be set before insertDB, because both the existence check and the inserted
        // row use it. The RMI hostname property wins over the local address.
        if (task.getIp()==null){
          String ip = System.getProperty("java.rmi.server.hostname");
          if (ip == null)
          {
            try
            {
                ip= InetAddress.getLocalHost().getHostAddress();
            }
            catch (UnknownHostException e)
            {
                e.printStackTrace();;
            }
          }
          task.setIp(ip);
        }

        insertDB(task);

        // Each task gets its own Timer thread. Timer.schedule throws IllegalArgumentException for
        // a period of zero or less, and IllegalStateException for a task already scheduled or
        // cancelled; in either case the task is not registered.
        Timer timer = new Timer("SystemMonitorMgrImpl");
        timer.schedule(task, 0L, task.getPeriod()); //run now, then every period milliseconds

        taskContainer.put(task.getType(), task);
    }

    /**
     * Escapes a value for use inside a quoted SQL string literal.
     */
    private static String escapeSql(String value)
    {
        // Doubles each single quote, so O'Neil becomes O''Neil. A null value becomes the text
        // null.
        return String.valueOf(value).replace("'", "''");
    }

    private void insertDB(MonitorTask task) throws SQLException
    {

        // An existing row for the same type and host is kept as it is, so its stored thresholds
        // are not overwritten.
        if (existInDB(task))
        {
            System.err.println("this task has been exist");
            return;
        }

        String strSql = "insert into " + MonitorConstant.TASKTABLE + "(";
        String type = MonitorConstant.COLTYPE;
        String top = MonitorConstant.COLTOP;
        String bottom = MonitorConstant.COLBOTTOM;
        String total = MonitorConstant.COLTOTAL;
        String period = MonitorConstant.COLPERIOD;
        String ip = MonitorConstant.COLIP;
        strSql = new StringBuilder().append(strSql).append(type).append(",")
        .append(top).append(",").append(bottom).append(",").append(total)
        .append(",").append(period).append(",").append(ip).append(")")
        .toString();
        // For a task Memory with top 80, bottom 70, total 100 and period 60000 on host h, the
        // statement ends values('Memory',80,70,100,60000,'h'). Numbers are written unquoted.
        strSql = new StringBuilder(strSql).append(" values(")
        //type
        .append("'").append(escapeSql(task.getType()))
        .append("'").append(",")
        //top
        .append(String.valueOf(task.getTop())).append(",")
        //bottom
        .append(String.valueOf(task.getBottom())).append(",")
        //total
        .append(String.valueOf(task.getTotal())).append(",")
        //period
        .append(String.valueOf(task.getPeriod())).
        append(",")
        .append("'").append(escapeSql(task.getIp()))
                .append("'")
                .append(")")
                .toString();

        System.err.println("create task sql=" + strSql);

        DBAccess.getInstance().executeUpdate(strSql);
    }

    private boolean existInDB(MonitorTask task) throws SQLException
    {
        String strSql = "select count(*) from "+
        MonitorConstant.TASKTABLE;
        strSql += " where "+MonitorConstant.COLTYPE+"='"+escapeSql(task.getType())+"'";
        strSql+=" and "+MonitorConstant.COLIP+"='"+escapeSql(task.getIp())+"'";

        CachedRowSet rs = DBAccess.getInstance().executeQuery(strSql);
        if (rs.next())
        {
            int total = rs.getInt(1);
            if (total>0){
                return true;
            }
        }
        return false;
    }


    public void cancelMonitorTask(String type) throws RemoteException,
    SQLException
    {
        MonitorTask task = (MonitorTask) taskContainer.get(type);
        // type must name a registered task. The entry is removed from memory before the row is
        // deleted, so a failed delete leaves the row for the next default load.
        boolean blCancel = task.cancel();
        System.err.println("task "+type+"has been cancel "+blCancel);

        taskContainer.remove(type);
        removeDB(task);
    }

    private void removeDB(MonitorTask task) throws SQLException
    {
        String strSql = "delete from "+MonitorConstant.TASKTABLE+" where "
        +MonitorConstant.COLTYPE+"=";

        strSql+="'"+escapeSql(task.getType())+"'";
        strSql+=" and "+MonitorConstant.COLIP+"='"+escapeSql(task.getIp())+"'";

        System.err.println("delete task sql="+strSql);

        DBAccess.getInstance().execute(strSql);
    }

    public MonitorTask getTask(String type) throws RemoteException
    {
        return (MonitorTask) taskContainer.get(type);
    }

    /**
     * sendAlarm
     *
     * @param alarm Alarm
     * @return boolean
     * @throws RemoteException
     */
    public static boolean sendAlarm(Alarm alarm) throws RemoteException
    {
        String fmURL = new StringBuilder("rmi://").
        append(BEFEContext.getPrimaryBEHost()).
        append(":").append(LiteContext.getRmiPort()).
        append("/").
        append("UEventAPI").toString();

        RemoteEventAPI remoteEventAPI = null;
        try
        {
            remoteEventAPI = (RemoteEventAPI) Naming.lookup(fmURL);
        }
        catch (NotBoundException e)
        {
            e.printStackTrace();
        }
        catch (MalformedURLException e)
        {
            e.printStackTrace();
        }

        // Returns what addAlarm reports. A RemoteException from the lookup or the call reaches the
        // caller.
        return remoteEventAPI.addAlarm(alarm);
    }

    public static MonitorTask getTaskByType(String type)
    {
        return (MonitorTask) taskContainer.get(type);
    }

    public void setMonitorParam(Properties pro) throws RemoteException
    {
        // MonitorInfo parses all six keys before storing any. A missing or non-numeric value
        // throws NumberFormatException and leaves the previous values in place.
        MonitorInfo.setProperties(pro);
    }

    /**
     * get all the MonitorTasks
     *
     * @return Vector
     * @throws RemoteException
     */
    public Vector getAllTask() throws RemoteException
    {
        // Copies the tasks into a new Vector, so later changes to the table do not alter the
        // result. The order follows the Hashtable enumeration.
        Vector ve = new Vector();
        Enumeration num = taskContainer.elements();
        while (num.hasMoreElements())
        {
            ve.add((MonitorTask) num.nextElement());
        }
        return ve;
    }

    /**
     * get all the define tasks in the config file(Monitor.xml).
     * @return List
     * @throws RemoteException
     */
    public List getTaskListFromConf() throws RemoteException
    {
        // getInstance reloads the configuration file on every call before the list is returned.
        return MonitorConfParser.getInstance().getTaskList();
    }

    public void createDefaultMonitorTask() throws SQLException, RemoteException
    {
        List list   = MonitorConfParser.getInstance().getTaskList();
        for (int i=0; i<list.size(); i++)
        {
            Hashtable table = (Hashtable)list.get(i);
            String isDefault = (String)table.get("isDefault");
            // Only entries whose default attribute is exactly the lower-case text true are
            // started. Other values, TRUE included, are skipped.
            if (isDefault.equals("true"))
            {
                String name = (String)table.get("name");
                // The config name doubles as the task type, which is the key used for duplicates
                // and for the database row.
                String type = (String)table.get("name");
                String top = (String)table.get("top");
                String bottom = (String)table.get("bottom");
                String total = (String)table.get("total");
                String period = (String)table.get("period");
                String className = (String)table.get("class");

                String ip = System.getProperty("java.rmi.server.hostname");
                try
                {
                    if (ip==null){
                     ip= InetAddress.getLocalHost().getHostAddress();
                    }
                }
                catch (UnknownHostException e)
                {
                    e.printStackTrace();
                }


                // A stored row for this type and host takes precedence: its thresholds replace
                // those in Monitor.xml, and only the name and class come from the file.
                if (this.existinDB(type,ip))
                {
                    createTaskFromDB(name,type,className,ip);
                }
                else
                {

                        // Config values are strings, so top 80, bottom 70 and period 60000 become
                        // ints and a long here. A non-numeric value throws NumberFormatException,
                        // and the remaining entries are not processed.
                        int iTop = Integer.parseInt(top);
                        int iBottom = Integer.parseInt(bottom);
                        long lPeriod = Long.parseLong(period);
                        int iTotal = Integer.parseInt(total);

                        MonitorTask task = new MonitorTask(name,
                                                           type,
                                                           className, iTop,
                                                           iBottom, iTotal,
                                                           lPeriod,ip);
                        this.createMonitorTask(task);
                }
            }
        }
    }

    private void createTaskFromDB(String name,String type,String className,String ip)throws SQLException,RemoteException
    {
                String sql = "select "+MonitorConstant.COLTOP+","+MonitorConstant.COLBOTTOM+",";
                sql += MonitorConstant.COLTOTAL+","+MonitorConstant.COLPERIOD;
                sql += " from "+MonitorConstant.TASKTABLE;
                sql += " where "+MonitorConstant.COLTYPE+"='"+escapeSql(type)+"'"
                +" and "+MonitorConstant.COLIP+"='"+escapeSql(ip)+"'";

                int iTop = 0;
                int iBottom = 0;
                long iPeriod =0;
                int iTotal = 0;
                CachedRowSet rs = DBAccess.getInstance().executeQuery(sql);
                // If several rows match, the last one wins; if none match, all four values stay 0.
                while (rs.next())
                {
                    iTop = rs.getInt(1);
                    iBottom = rs.getInt(2);
                    iTotal = rs.getInt(3);
                    iPeriod = rs.getLong(4);
                }

                MonitorTask task = new MonitorTask(name,type,className,
                                                   iTop,iBottom,iTotal,iPeriod,ip);

                // createMonitorTask will find the row already present, so insertDB skips the
                // insert and only scheduling and registration happen.
                createMonitorTask(task);

    }

    private boolean existinDB(String type,String ip)throws SQLException{
        String sql = "select count(*) from "+
                MonitorConstant.TASKTABLE;
        sql += " where "+MonitorConstant.COLTYPE+"='"+escapeSql(type)+"'"+" and "
        +MonitorConstant.COLIP+"="+"'"+escapeSql(ip)+"'";
        CachedRowSet rs = DBAccess.getInstance().executeQuery(sql);
        if (rs.next())
        {
            int total = rs.getInt(1);
            if (total>0){
                return true;
            }
        }
        return false;
    }
}
