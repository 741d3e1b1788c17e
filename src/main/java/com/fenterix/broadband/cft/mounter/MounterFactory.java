/*
 * Makes a node type's mounter by reflection on the class name the Repository gives.
 */
package com.fenterix.broadband.cft.mounter;

import com.fenterix.broadband.cft.InternalException;
import com.fenterix.broadband.cft.config.Repository;
import com.fenterix.broadband.cft.config.UnsupportedNodeException;

/**
 * Makes the mounter of a node type, as nodes.xml names it.
 */
public class MounterFactory
{
    private MounterFactory()
    {
    }

    public static IMounter newMounter(String type) throws UnsupportedNodeException
    {
        try
        {
            return (IMounter) Class.forName(Repository.getMounterClass(type)).newInstance();
        }
        catch (UnsupportedNodeException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new InternalException(e);
        }
    }
}
