package com.fenterix.inms.topoui.discovery;

/**
 * A holder of information associating with a DiscoveryNode specified within the 
 * context of  attachedInstall function of TopoUI. 
 */
public class DiscoverSubNEInfo
{
    /**
     * Constructs an instance of DiscoverSubNEInfo with specific <code>allowEdit</code>
     * and <code>discoverSubNE</code> properties.
     * 
     * @param allowEdit Specified whether the associated NE is allowed editing the
     * find-attached option.  
     * @param discoverSubNE Specified whether the associated NE is set to discover its
     * attaching subordinates. 
     */
    public DiscoverSubNEInfo(boolean allowEdit, boolean discoverSubNE)
    {
        this.allowEdit = allowEdit;
        this.discoverSubNE = discoverSubNE;
    }

    /**
     * Returns whether this NE is allowed to editing.
     * 
     * @return 
     * 		<code>true</code> when the NE can be edited, otherwise <code>false</code>.
     * 		Notice: It is allowed, not equals to be able to edit. The later depends 
     * 		also on other conditions so-as.
     */
    public boolean isAllowEdit()
    {
        return allowEdit;
    }
    
    /**
     * Returns whether this NE is specified to discover the subordinates attached on it.
     * @return 
     * 		<code>true</code> when the NE is specified as getting attachedInstall 
     * 		to find them.
     */
    public boolean isDiscoverSubNE()
    {
        return discoverSubNE;
    }
    
    /**
     * Sets this NE can be edited or not.
     * @param allowEdit 
     * 		<code>true</code> when the NE is allowed to edit, otherwise <code>false</code>.
     */
    public void setAllowEdit(boolean allowEdit)
    {
        this.allowEdit = allowEdit;
    }
    
    /**
     * Sets this NE to discover its attaching subordinates or not.
     *  @param discoverSubNE 
     * 		<code>true</code> when the NE is specified as getting attachedInstall 
     * 		to find them.
     */
    public void setDiscoverSubNE(boolean discoverSubNE)
    {
        // Changes only this holder; BaseResultTable sets the node's own find-attached flag
        // alongside it.
        this.discoverSubNE = discoverSubNE;
    }
    
    /**
     * The only constructor sets both fields, so these initial values never take effect.
     */
    private boolean allowEdit	   = true;
    private boolean discoverSubNE = true;
}
