package com.fenterix.inms.upm.common.omcinterface;

import java.util.List;

/**
 * interface of common filter
 */
public interface UPMCommonFilterItf {
    /**
     * UPMCommonFilterItf
     * @return List of UPMNEInfo
     */
    public List getIncludedNEInfos();

}
