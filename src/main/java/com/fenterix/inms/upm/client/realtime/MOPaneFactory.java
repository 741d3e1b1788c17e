package com.fenterix.inms.upm.client.realtime;

import com.fenterix.inms.upm.common.omcinterface.UPMAbstractCommonFilter;

import javax.swing.JDialog;

public class MOPaneFactory {
    public static final int UPM_101=101;
    public static final int UPM_303=303;

    
    /**
     * Mutable static switch. UPM_303 gives the tree style with the filter; any other value gives
     * the tree-table style, which ignores the filter.
     */
    public static int EMS_Interface_Version_For_UPM=UPM_303;    
    public static MOPane createObjectPane(JDialog parent,UPMAbstractCommonFilter filter)
    {

        if (EMS_Interface_Version_For_UPM==UPM_303)
        {
            return (new MOPaneTreeStyle(parent, filter));
        }
        else
        {
            return (new MOPaneTreeTableStyle(parent));
        }
    }    
}
