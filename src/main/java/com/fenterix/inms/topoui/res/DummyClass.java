package com.fenterix.inms.topoui.res;

/**
 * Has no fields or methods, and nothing outside this class can create an instance.
 */
public class DummyClass
{
    private DummyClass()
    {
        /*
         * set constructor to private to avoid initialization of this class
         */
    }
}
