/*
 * Starts and stops the apcAPI RMI service as a process lifecycle. callMain creates the API object,
 * connects it to the fault service and binds it under "apcAPI". shutDown unbinds it, and
 * isInitialized reports whether the bind succeeded.
 */
package com.fenterix.nms.apc;

import com.fenterix.nms.common.ULPureServerUtils;
import com.fenterix.nms.common.ULRMIUtil;
import com.fenterix.nms.util.ULRunProcessInterface;

import java.rmi.Naming;

public class ApcAPIStartBE implements ULRunProcessInterface
{
    private boolean initsucc = false;

    public void callMain( String[] args )
    {
        try
        {
            // Exceptions that escape startup are reported here without a stack trace;
            // startRMIServer catches and prints its own.
            startRMIServer();
        } catch( Exception e )
        {
            System.err.println("Exception while starting apcAPI");
        }
    }

    public void shutDown()
    {
        stopRMIServer();
        // Cleared even when the unbind fails.
        initsucc = false;
    }

    public boolean isInitialized()
    {
        return initsucc;
    }

    public void startRMIServer(  )
    {
        apcAPIImpl apcapi = null;
        try
        {
            apcapi = new apcAPIImpl();
            // This call can block for several minutes while it waits for the fault API, before the
            // bind below is tried.
            apcapi.registerAPI();
            // Initialized only once the service is bound; a failure leaves isInitialized false.
            initsucc = ULRMIUtil.bindObjectInRegistry( apcapi, "apcAPI", true );
            System.err.println("[ApcAPIStartBE].startRMIServer -> binding apcAPI");
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }

    public void stopRMIServer()
    {
        try
        {
            String s = ULPureServerUtils.getRMIURL( "apcAPI" );
            if ( s != null )
            {
                Naming.unbind( s );
                System.err.println("[ApcAPIStartBE].stopRMIServer -> unbind apcAPI.");
            }
        }
        catch ( Exception exception )
        {
            exception.printStackTrace();
        }
    }
}
