package com.fenterix.inms.upm.client.main;

import static org.junit.Assert.assertTrue;

import com.fenterix.inms.upm.client.preconf.actions.ObjectGroupDefineAction;
import org.junit.Test;

/**
 * The pre-configuration menu asks the builder for "Object_Grouping"; without an action for it the
 * PM main window fails to build.
 */
public class SystemDefaultActionBuilderTest
{
    @Test
    public void objectGroupingMenuHasItsAction()
    {
        // A null action fails here too, since instanceof is false for null.
        assertTrue(SystemDefaultActionBuilder.getInstance().getAction("Object_Grouping")
                instanceof ObjectGroupDefineAction);
    }
}
