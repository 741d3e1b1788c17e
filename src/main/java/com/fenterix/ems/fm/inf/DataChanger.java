package com.fenterix.ems.fm.inf;

import java.util.Properties;

/**
 * The Properties object is passed by reference, so changes made to it in place are seen by the
 * caller as well.
 */
public interface DataChanger
{

    /**
         * any data change should happen here, e.g. additional properties as
         * snmp objects, finish the function, if no data change is necessary
         *
         * @param data properties passed by the reference
         * @return properties, change as necessary
         */
        Properties dataReceived(Properties data);
}
