/*
 * Plain holder of a chosen inventory type together with an optional region, site, group and
 * managed element, all public and null until set.
 */
package com.fenterix.common.inventory.client;

import com.fenterix.common.inventory.model.Group;
import com.fenterix.common.inventory.model.Region;
import com.fenterix.common.inventory.model.Site;
import com.fenterix.nms.lite.momodel.ManagedElement;

/**
 * <li>Holds the selected inventory type and scope.
 */
public class ScopeSelection
{
    public String inventorytype = null;
    public Region region = null;
    public Site site = null;
    public Group group = null;
    public ManagedElement node = null;
}
