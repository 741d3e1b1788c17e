package com.fenterix.nfms.util;

import com.fenterix.client.util.NmsClientUtil;
import com.fenterix.rmi.RMIRepository;

/**
 * Looks up a remote service by its registry name, in the RMI registry of the front-end server
 * the client logged in to (on the server itself: this host). Gives null when it is not bound.
 */
public class RMIUtil
{
    public static Object lookupAPI(String name)
    {
        RMIRepository repository = RMIRepository.getRepository(new RMIRepository.RMIKey(
                NmsClientUtil.getFEHost(), NmsClientUtil.getRMIPort()));
        return repository.lookupObjectInRegistry(name);
    }
}
