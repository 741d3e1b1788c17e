package com.fenterix.inms.upm.client.tca;

import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.tca.entities.MoInfo;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of the TCA measurement object check tree. Its user object is the MoInfo of the object
 * (the object, and the threshold job on it when there is one); the node carries the check state.
 */
public class TCAMONode extends DefaultMutableTreeNode
{
    private boolean selected = false;

    public TCAMONode(Object moInfo)
    {
        super(moInfo);
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public String toString()
    {
        Object userObject = getUserObject();
        // Other user objects, or a MoInfo without an object, fall back to String.valueOf, which
        // gives "null" for a null user object.
        if (userObject instanceof MoInfo && ((MoInfo) userObject).getMo() != null)
        {
            MeasurementObject mo = ((MoInfo) userObject).getMo();
            // The display name wins; the plain name is shown only when the display name is null.
            return mo.getDisplayName() != null ? mo.getDisplayName() : mo.getName();
        }
        return String.valueOf(userObject);
    }
}
