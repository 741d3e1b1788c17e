package com.fenterix.nms.lite.momodel;

/**
 * Defines only attribute-name constants; all behaviour comes from AbstractMO.
 */
public class Network extends AbstractMO
{
    /**
     * Network Attributes Names
     */
    public static final String s_UserLabel = "userLabel";  // String

    public static final String s_Type = "type";            // String
}
