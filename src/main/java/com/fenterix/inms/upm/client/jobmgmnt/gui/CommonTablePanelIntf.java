package com.fenterix.inms.upm.client.jobmgmnt.gui;

import java.util.List;
import java.util.Vector;

/**
 * What a CommonTablePanel (jobmgmnt.gui and common.gui) asks of its owner: the objects of the
 * rows, their conversion to and from a row vector, and the handling of the row operations.
 */
public interface CommonTablePanelIntf
{
    /** The row vector shown for the object. */
    Vector objectToVector(Object object);

    /** The object of a row vector (without the check column). */
    Object vectorToObject(Vector vector);

    /** The object the edited cell text makes of the row object. */
    Object modifyObject(Object object, String key);

    /** A new object to add as a row, null to add none. */
    Object getAddObject();

    /** Whether the row's object may be (and was) removed. */
    boolean removeObject(Object object);

    /** All row objects, null to leave the table as it is. */
    List reload();

    /** The text of the object in the cell editor. */
    String getStringValue(Object object);

    /** Shows the object of a double-clicked row. */
    void viewObject(Object object);
}
