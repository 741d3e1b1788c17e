package com.fenterix.nfms.util;

import com.fenterix.client.util.NmsClientUtil;
import com.fenterix.nms.befe.BEFEContext;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.rmi.RMIRepository;

/**
 * Looks up a remote service by its registry name: in a client, in the RMI registry of the
 * front-end server it logged in to; in the server (a server mode is set), in the back end's
 * registry, where the back-end services such as LiteTopoAPI are bound. Gives null when it is not
 * bound.
 */
public class RMIUtil
{
    public static Object lookupAPI(String name)
    {
        // A set server mode means this runs inside the server, so the back end's registry is used,
        // not a login host.
        if (BEFEContext.getServerMode() != null)
        {
            return LiteContext.getBackendRepository().lookupObjectInRegistry(name);
        }
        // The front-end host and RMI port the client logged in with.
        RMIRepository repository = RMIRepository.getRepository(new RMIRepository.RMIKey(
                NmsClientUtil.getFEHost(), NmsClientUtil.getRMIPort()));
        return repository.lookupObjectInRegistry(name);
    }
}
