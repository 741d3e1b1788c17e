package com.fenterix.nms.lite.persistence.base;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Cache of prepared statements for auto-commit work, per pooled database connection and SQL
 * text. The statement handed out is the cached one behind a wrapper whose close() only clears the
 * parameters, so the next prepareStatement of the same SQL on the same connection reuses it.
 */
public class PreparedStatementWrapper
{
    /** Database connection mapped to its SQL text to statement map. */
    private static final Map cache = new WeakHashMap();

    public static PreparedStatement prepareStatement(ConnectionPool.ConnectionAdaptor adaptor, String sql)
            throws SQLException
    {
        Connection conn = adaptor.getConnection();
        PreparedStatement statement;
        // One lock covers the purge, the lookup and the insert, so one SQL text on one connection
        // is prepared only once.
        synchronized (cache)
        {
            // Closed connections are purged on every call, so their statements do not pile up
            // while the connection objects are still referenced.
            for (Iterator it = cache.keySet().iterator(); it.hasNext();)
            {
                if (((Connection) it.next()).isClosed())
                {
                    it.remove();
                }
            }
            Map statements = (Map) cache.get(conn);
            if (statements == null)
            {
                statements = new HashMap();
                cache.put(conn, statements);
            }
            statement = (PreparedStatement) statements.get(sql);
            // A statement that was closed behind the cache, for example by the driver, is prepared
            // again.
            if (statement == null || statement.isClosed())
            {
                statement = conn.prepareStatement(sql);
                statements.put(sql, statement);
            }
        }
        final PreparedStatement target = statement;
        return (PreparedStatement) Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(),
            new Class[] { PreparedStatement.class }, new InvocationHandler()
            {
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
                {
                    // Only the no-argument close is intercepted. The statement stays open in the
                    // cache for the next caller.
                    if ("close".equals(method.getName()) && method.getParameterTypes().length == 0)
                    {
                        // Clears the parameters so the next user does not inherit bound values.
                        target.clearParameters();
                        return null;
                    }
                    try
                    {
                        return method.invoke(target, args);
                    }
                    catch (InvocationTargetException e)
                    {
                        // Rethrows the statement's own exception, such as an SQLException, instead
                        // of the reflection wrapper.
                        throw e.getTargetException();
                    }
                }
            });
    }

    /**
     * The cached SQL texts, one line per connection and statement.
     */
    public static String dump()
    {
        StringBuffer ret = new StringBuffer();
        synchronized (cache)
        {
            for (Iterator it = cache.entrySet().iterator(); it.hasNext();)
            {
                Map.Entry entry = (Map.Entry) it.next();
                for (Iterator sqls = ((Map) entry.getValue()).keySet().iterator(); sqls.hasNext();)
                {
                    // One line per statement: the connection's toString, then the SQL text.
                    ret.append(entry.getKey()).append(": ").append(sqls.next()).append("\n");
                }
            }
        }
        return ret.toString();
    }
}
