package com.fenterix.nms.lite.mit.query;

import static org.junit.Assert.assertEquals;

import com.fenterix.nms.lite.momodel.MOIntf;

import java.lang.reflect.Proxy;
import java.util.Properties;

import org.junit.Test;

/**
 * A WideCondition on an MO's property with a null value: "= null" matches an MO without the
 * property, "<> null" one that has it.
 */
public class WideConditionTest
{
    private static MOIntf mo(String... nameValues)
    {
        Properties p = new Properties();
        for (int i = 0; i < nameValues.length; i += 2)
        {
            p.setProperty(nameValues[i], nameValues[i + 1]);
        }
        return (MOIntf) Proxy.newProxyInstance(MOIntf.class.getClassLoader(), new Class[] { MOIntf.class },
            (proxy, method, args) -> "getProperty".equals(method.getName()) ? p.getProperty((String) args[0]) : null);
    }

    @Test
    public void aNullValueMatchesWhetherThePropertyIsSet()
    {
        MOIntf without = mo("type", "GOT6000");
        MOIntf with = mo("type", "GOT6000", "location", "rack 1");
        Rule isNull = new WideCondition("location", null, WideCondition.EQUAL_TO);
        Rule notNull = new WideCondition("location", null, WideCondition.NOT_EQUAL_TO);
        assertEquals(true, isNull.match(without));
        assertEquals(false, isNull.match(with));
        assertEquals(false, notNull.match(without));
        assertEquals(true, notNull.match(with));
        // a value that is not null still needs the property
        assertEquals(false, new WideCondition("location", "rack 1", WideCondition.NOT_EQUAL_TO).match(without));
        assertEquals(true, new WideCondition("location", "rack 1", WideCondition.EQUAL_TO).match(with));
    }
}
