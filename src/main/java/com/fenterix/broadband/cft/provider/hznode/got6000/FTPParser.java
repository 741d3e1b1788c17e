package com.fenterix.broadband.cft.provider.hznode.got6000;

import com.fenterix.em.broadband.common.util.IFTPServiceFactory;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * FTP access to the files of a GOT6000 node.
 */
public class FTPParser
{
    /**
     * Hands each call of an FTP service factory proxy on to the factory itself; an exception of the
     * factory (a RemoteException of a remote one) reaches the caller as it was thrown.
     */
    public static class FTPHandler implements InvocationHandler
    {
        private final IFTPServiceFactory factory;

        public FTPHandler(IFTPServiceFactory factory)
        {
            this.factory = factory;
        }

        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
        {
            try
            {
                // Method.invoke wraps whatever the factory throws in InvocationTargetException;
                // unwrapping it gives the caller the factory's own exception. A method without
                // arguments comes with null args, which invoke accepts.
                return method.invoke(factory, args);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }
        }
    }
}
