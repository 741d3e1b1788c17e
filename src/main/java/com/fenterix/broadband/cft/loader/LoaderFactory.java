/*
 * Makes plug-in objects for a node type by loading the class named in the Repository and calling
 * its no-argument constructor, and casting the result to the requested role.
 */
package com.fenterix.broadband.cft.loader;

import com.fenterix.broadband.cft.InternalException;
import com.fenterix.broadband.cft.config.Repository;
import com.fenterix.broadband.cft.config.UnsupportedNodeException;

/**
 * Makes the loader, eraser and load handler of a node type, as nodes.xml names them.
 */
public class LoaderFactory
{
    private LoaderFactory()
    {
    }

    public static INodeLoader newLoader(String type) throws UnsupportedNodeException
    {
        return (INodeLoader) newInstance(Repository.getLoaderClass(type));
    }

    public static IEraser newEraser(String type) throws UnsupportedNodeException
    {
        return (IEraser) newInstance(Repository.getEraserClass(type));
    }

    /**
     * Returns only the name, not an instance, and turns an unsupported type into the unchecked
     * InternalException.
     */
    public static String getLoadHandlerClassName(String type)
    {
        try
        {
            return Repository.getLoadHandlerClass(type);
        }
        catch (UnsupportedNodeException e)
        {
            throw new InternalException(e);
        }
    }

    /**
     * Any reflection failure, such as a class that is not found or has no public no-argument
     * constructor, becomes an InternalException.
     */
    private static Object newInstance(String clazz)
    {
        try
        {
            return Class.forName(clazz).newInstance();
        }
        catch (Exception e)
        {
            throw new InternalException(e);
        }
    }
}
