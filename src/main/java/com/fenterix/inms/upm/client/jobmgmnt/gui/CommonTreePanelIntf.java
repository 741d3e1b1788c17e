package com.fenterix.inms.upm.client.jobmgmnt.gui;

import java.util.List;

/**
 * What a CommonTreePanel asks of its owner: the child objects of a node's object (for trees that
 * load their children on expansion), the text shown for an object, and the handling of a pop-up
 * menu command on a node's object.
 */
public interface CommonTreePanelIntf
{
    /** The objects under the object, never null. */
    List getChildObjects(Object parent);

    /** The text of the object's node. */
    String getStringValue(Object o);

    /** Carries out the menu command on the object; the object to show in its place, or null. */
    Object modifyObject(Object o, String actionCommand);
}
