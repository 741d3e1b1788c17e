/*
 * Swaps the content of a single BorderLayout panel to match the node selected in the
 * security-manager tree, and sets which list actions are usable. A "NODE_SELECTION_CHANGE" event
 * carries the tree node, whose SMTreeObject name picks one of five views. The private
 * propertyChange clears the panel, calls hidePanels to hide the other table panels and set the
 * action states, then adds the chosen table panel from SMClientStore and runs its initDialog.
 * Whether the User, Role and Session tables are shown depends on an administrator flag read once
 * in the constructor.
 */
package com.fenterix.nms.sm.client.gui.ui.panel;

import com.fenterix.nms.common.ClientCommonStore;
import com.fenterix.nms.sm.client.api.AuthManagementClient;
import com.fenterix.nms.sm.client.common.SMConstant;
import com.fenterix.nms.sm.client.gui.Constants;
import com.fenterix.nms.sm.client.gui.misc.SMActionRepository;
import com.fenterix.nms.sm.client.gui.ui.SMClientStore;
import com.fenterix.nms.sm.client.gui.ui.base.BaseTablePanel;
import com.fenterix.nms.sm.client.gui.ui.tree.DefaultTreeNode;
import com.fenterix.nms.sm.client.gui.ui.tree.SMTreeObject;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;

/**
 * Acts as a PropertyChangeListener, and takes action-handler keys such as VIEWUSERLIST_HANDLER
 * from the SMConstant and Constants interfaces it implements.
 */
public class UIMainTablePanel implements PropertyChangeListener, SMConstant , Constants
{
    /**
     * Name of the view last chosen: one of "Security Manager", "User", "Role", "MOD" or "Session".
     * It stays null until the first recognised node is selected, and a null or unrecognised
     * selection leaves it as it was.
     */
    String fListType = null;
    public String getListType()
    {
    	return fListType;
    }
    /**
     * Container whose CENTER slot holds at most one table panel, because each selection first
     * empties it.
     */
    JPanel ftpMain = null;
    public JPanel getTpMain()
    {
    	return ftpMain;
    }
    /**
     * Fixed when the object is built, so a later change to the session's rights only takes effect
     * in a new instance.
     */
    boolean isAdministrator;
    
    public UIMainTablePanel()
    {
       // The session key comes from the shared client store, so a session must already exist
       // before this panel is constructed.
       AuthManagementClient client = new AuthManagementClient(ClientCommonStore.getInstance().getSessionKey());
        isAdministrator = client.isAdministrator();

        ftpMain = new JPanel(new BorderLayout());
    }
    
	
    /**
     * Ignores every property except "NODE_SELECTION_CHANGE". The new value must be a
     * DefaultTreeNode or null, because any other type makes the cast throw ClassCastException.
     */
    public void propertyChange(PropertyChangeEvent evt)
    {
        if (evt.getPropertyName().equals("NODE_SELECTION_CHANGE"))
        {
        	DefaultTreeNode node = (DefaultTreeNode)evt.getNewValue();
        	// A null new value passes through the cast and reaches the clearing branch of the
        	// overload.
        	propertyChange(node);
        }
    }
    
    /**
     * Rebuilds the panel for the given node. A node whose user object is not an SMTreeObject, or
     * whose name matches none of the five views, leaves the panel empty.
     */
    private void propertyChange(DefaultTreeNode node)
    {		
	
		// With no selection the panel is emptied and redrawn, and the method returns before any
		// action states change.
		if(node == null)
		{
			ftpMain.removeAll();
			ftpMain.revalidate();
			ftpMain.repaint();
	        return;
	    }
			
		// Emptied before the branch runs so that the newly added panel replaces the old one
		// instead of competing for CENTER.
		ftpMain.removeAll();
		
	    Object obj = node.getUserObject();
		if(obj instanceof SMTreeObject)
		{ 
			SMTreeObject treeObject = (SMTreeObject)obj;
			String name = treeObject.getName();
			
			// The root entry adds no table, so the panel stays blank and only the action states
			// change.
			if ( name.equals("Security Manager") ) 
			{
				hidePanels( "Security Manager" );
				fListType = "Security Manager";
			}				
			else if ( name.equals("User") )
			{				
				hidePanels("User") ;
				// Non-administrators get an empty centre. initDialog below still runs on the
				// stored panel whatever the flag says.
				if(isAdministrator) 
				{
					ftpMain.add(SMClientStore.getInstance().getPanel("User"),  BorderLayout.CENTER);
				}			   try {
                    ((BaseTablePanel)SMClientStore.getInstance().getPanel("User")).initDialog();
                } catch (Exception e) {
                }
				// Any exception thrown by initDialog is discarded above, so the list type is
				// recorded even when initialisation fails.
				fListType = "User";
			}
			else if ( name.equals("Role") )
			{				
				hidePanels("Role") ;
				// Same rule as the User branch: the Role table is only shown to administrators.
				if(isAdministrator) 
				{
					ftpMain.add(SMClientStore.getInstance().getPanel("Role"),  BorderLayout.CENTER);
				}			   try {
                    ((BaseTablePanel)SMClientStore.getInstance().getPanel("Role")).initDialog();
                } catch (Exception e) {
                }
				fListType = "Role";
			}
			else if ( name.equals("MOD") )
			{
				// Unlike User, Role and Session, the MOD table is added for every user.
				hidePanels("MOD") ;
				try
				{
					// Both the add and initDialog sit in one try, so a failing lookup or cast
					// skips initDialog as well.
					ftpMain.add(SMClientStore.getInstance().getPanel("MOD"),  BorderLayout.CENTER);
					((BaseTablePanel)SMClientStore.getInstance().getPanel("MOD")).initDialog();
				}
				catch(Exception e){}
				fListType = "MOD";
			}
			else if ( name.equals("Session") )
			{ 
			   hidePanels("Session");
			   try
			   { 
                   // The Session table is only added for administrators. initDialog runs for every
                   // user, but it sits inside the same try as the add.
                   if(isAdministrator) 
                   {
                       ftpMain.add(SMClientStore.getInstance().getPanel("Session"), BorderLayout.CENTER);
                   }				   ((BaseTablePanel)SMClientStore.getInstance().getPanel("Session")).initDialog();			   
              }
			  catch(Exception e){} 
			  fListType = "Session";			  
			}				
				
			
		}
		
		// Forces a new layout pass and repaint so the swapped child appears at once. Without it
		// the removed component can stay visible until something else triggers a layout.
		ftpMain.invalidate();
		ftpMain.validate();	
		ftpMain.revalidate();
		ftpMain.repaint();
	
	}
	
    
    /**
     * Hides the table panels other than the named one and sets the list actions to match. Every
     * panel fetched here is cast to BaseTablePanel, so the store must hold that type under each of
     * the four keys. An unknown name changes nothing.
     */
    private void hidePanels(String node)
    {
    	// The root view hides all four tables, because none of them is shown.
    	if (node.equals("Security Manager") ) 
        {
    		((BaseTablePanel)  (SMClientStore.getInstance().getPanel("Session"))).hidePanel();
    		((BaseTablePanel)SMClientStore.getInstance().getPanel("MOD")).hidePanel();
    		((BaseTablePanel)SMClientStore.getInstance().getPanel("Role")).hidePanel();
    		((BaseTablePanel)SMClientStore.getInstance().getPanel("User")).hidePanel();
            
            // Every list can be opened from the root, so all four view actions are turned on.
            SMActionRepository.getInstance().getAction(VIEWUSERLIST_HANDLER).setEnabled(true);
            SMActionRepository.getInstance().getAction(VIEWROLELIST_HANDLER).setEnabled(true);
            SMActionRepository.getInstance().getAction(VIEWMODLIST_HANDLER).setEnabled(true);
            SMActionRepository.getInstance().getAction(VIEWSESSIONLIST_HANDLER).setEnabled(true);
            
            // No list is on screen, so refreshing and editing MOD entries are turned off.
            SMActionRepository.getInstance().getAction(REFRESHUSER_HANDLER).setEnabled(false);
            SMActionRepository.getInstance().getAction(REFRESHROLE_HANDLER).setEnabled(false);
            SMActionRepository.getInstance().getAction(REFRESHSESSION_HANDLER).setEnabled(false);
            SMActionRepository.getInstance().getAction(REFRESHMOD_HANDLER).setEnabled(false);
            SMActionRepository.getInstance().getAction(MODIFYMOD_HANDLER).setEnabled(false);
            SMActionRepository.getInstance().getAction(DELETEMOD_HANDLER).setEnabled(false);
        }
    	else if ( node.equals("User") ) 
        {
	       ((BaseTablePanel)  (SMClientStore.getInstance().getPanel("Session"))).hidePanel();
	   	   ((BaseTablePanel)SMClientStore.getInstance().getPanel("MOD")).hidePanel();   		
           ((BaseTablePanel)SMClientStore.getInstance().getPanel("Role")).hidePanel();
	            
           // For each list view, its own view action is turned off and the other three are turned
           // on. For example, choosing "Role" turns off VIEWROLELIST and turns on VIEWUSERLIST,
           // VIEWMODLIST and VIEWSESSIONLIST.
           SMActionRepository.getInstance().getAction(VIEWUSERLIST_HANDLER).setEnabled(false);
           SMActionRepository.getInstance().getAction(VIEWROLELIST_HANDLER).setEnabled(true);
           SMActionRepository.getInstance().getAction(VIEWMODLIST_HANDLER).setEnabled(true);
           SMActionRepository.getInstance().getAction(VIEWSESSIONLIST_HANDLER).setEnabled(true);
           
           // Only the refresh action for the shown list is turned on. In the User case that is
           // REFRESHUSER, and the Role, Session and MOD refresh actions are turned off.
           SMActionRepository.getInstance().getAction(REFRESHUSER_HANDLER).setEnabled(true);
           SMActionRepository.getInstance().getAction(REFRESHROLE_HANDLER).setEnabled(false);
           SMActionRepository.getInstance().getAction(REFRESHSESSION_HANDLER).setEnabled(false);
           SMActionRepository.getInstance().getAction(REFRESHMOD_HANDLER).setEnabled(false);
           SMActionRepository.getInstance().getAction(MODIFYMOD_HANDLER).setEnabled(false);
           SMActionRepository.getInstance().getAction(DELETEMOD_HANDLER).setEnabled(false);
        }
    	else if ( node.equals("Role") ) 
        {
    		((BaseTablePanel)  (SMClientStore.getInstance().getPanel("Session"))).hidePanel();
    		((BaseTablePanel)SMClientStore.getInstance().getPanel("MOD")).hidePanel();    		
            ((BaseTablePanel)SMClientStore.getInstance().getPanel("User")).hidePanel();            
            
            SMActionRepository.getInstance().getAction(VIEWUSERLIST_HANDLER).setEnabled(true);
            SMActionRepository.getInstance().getAction(VIEWROLELIST_HANDLER).setEnabled(false);
            SMActionRepository.getInstance().getAction(VIEWMODLIST_HANDLER).setEnabled(true);
            SMActionRepository.getInstance().getAction(VIEWSESSIONLIST_HANDLER).setEnabled(true);
            
            SMActionRepository.getInstance().getAction(REFRESHUSER_HANDLER).setEnabled(false);
            SMActionRepository.getInstance().getAction(REFRESHROLE_HANDLER).setEnabled(true);
            SMActionRepository.getInstance().getAction(REFRESHSESSION_HANDLER).setEnabled(false);
            SMActionRepository.getInstance().getAction(REFRESHMOD_HANDLER).setEnabled(false);
            SMActionRepository.getInstance().getAction(MODIFYMOD_HANDLER).setEnabled(false);
            SMActionRepository.getInstance().getAction(DELETEMOD_HANDLER).setEnabled(false);
        }
    	else if ( node.equals("MOD") )
        {
    		((BaseTablePanel)  (SMClientStore.getInstance().getPanel("Session"))).hidePanel();
    		((BaseTablePanel) (SMClientStore.getInstance().getPanel("User"))).hidePanel();
    		((BaseTablePanel) (SMClientStore.getInstance().getPanel("Role"))).hidePanel();
    		
	            
            SMActionRepository.getInstance().getAction(VIEWUSERLIST_HANDLER).setEnabled(true);
            SMActionRepository.getInstance().getAction(VIEWROLELIST_HANDLER).setEnabled(true);
            SMActionRepository.getInstance().getAction(VIEWMODLIST_HANDLER).setEnabled(false);
            SMActionRepository.getInstance().getAction(VIEWSESSIONLIST_HANDLER).setEnabled(true);
            
            SMActionRepository.getInstance().getAction(REFRESHUSER_HANDLER).setEnabled(false);
            SMActionRepository.getInstance().getAction(REFRESHROLE_HANDLER).setEnabled(false);
            SMActionRepository.getInstance().getAction(REFRESHSESSION_HANDLER).setEnabled(false);
            SMActionRepository.getInstance().getAction(REFRESHMOD_HANDLER).setEnabled(true);
            // Modify and delete are turned on only in the MOD view, and every other branch turns
            // them off.
            SMActionRepository.getInstance().getAction(MODIFYMOD_HANDLER).setEnabled(true);
            SMActionRepository.getInstance().getAction(DELETEMOD_HANDLER).setEnabled(true);
        }
    	else if ( node.equals("Session") ) 
        {
	        ((BaseTablePanel) (SMClientStore.getInstance().getPanel("User"))).hidePanel();
	        ((BaseTablePanel) (SMClientStore.getInstance().getPanel("MOD"))).hidePanel();
	        ((BaseTablePanel) (SMClientStore.getInstance().getPanel("Role"))).hidePanel();
	        
            SMActionRepository.getInstance().getAction(VIEWUSERLIST_HANDLER).setEnabled(true);
            SMActionRepository.getInstance().getAction(VIEWROLELIST_HANDLER).setEnabled(true);
            SMActionRepository.getInstance().getAction(VIEWMODLIST_HANDLER).setEnabled(true);
            SMActionRepository.getInstance().getAction(VIEWSESSIONLIST_HANDLER).setEnabled(false);
            
            SMActionRepository.getInstance().getAction(REFRESHUSER_HANDLER).setEnabled(false);
            SMActionRepository.getInstance().getAction(REFRESHROLE_HANDLER).setEnabled(false);
            // Only REFRESHSESSION is turned on, even for non-administrators, for whom no Session
            // table was added.
            SMActionRepository.getInstance().getAction(REFRESHSESSION_HANDLER).setEnabled(true);
            SMActionRepository.getInstance().getAction(REFRESHMOD_HANDLER).setEnabled(false);
            SMActionRepository.getInstance().getAction(MODIFYMOD_HANDLER).setEnabled(false);
            SMActionRepository.getInstance().getAction(DELETEMOD_HANDLER).setEnabled(false);
        }    	
    }
}
