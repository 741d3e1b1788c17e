package com.fenterix.nfms.epi.neinfo;

/**
 * Looks up the NE information of a managed object, for the NE type the provider is registered
 * for (nfms conf, key NEInfoProvider).
 */
public interface INeInfoProvider
{
    /**
     * The mo is the managed object name, as given in a task's NE list.
     */
    NeInfo getNeInfo(String mo);
}
