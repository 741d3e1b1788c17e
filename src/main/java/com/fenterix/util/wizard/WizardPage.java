package com.fenterix.util.wizard;

import javax.swing.JPanel;

/**
 * Wizard page interface. Model.<br>
 * <ul>
 *  <li> next() is a pattern to set next page. it must be implemented
 * if this wizard includes more than one page.</li>
 *  <li> back() is a pattern to handle former page. </li>
 *  <li> buttonClicked(int butid) is a callback function. it will be called when 
 *       a button is clicked. </li>
 *  <li> getContents() provides the contents of this wizard as a WizardRoadmap.
 * if its contents are null the guide pane displays nothing. </li>  
 *  <li> setWizard(UTBaseWizard wizard) method will be called in UTBaseWizard. you'd better  not 
 * change this function.We will use it to give a back reference to UTBaseWizard for 
 * some control accesses such as UTBaseWizard.setButtonVisible(int).    
 *  <li> getDisplayer() is called to get the JPanel which display on the right pane.</li>
 *  <li> getPageTopic() this method provide the topic which will display on top.
 *  <li> getHelpID() is called when the help button is clicked.
 * </ul>
 *  
 *
 */

public interface WizardPage {
    
    /**
     * Called with the wizard when the page is used, and with null when the wizard closes.
     */
    public void setWizard(UTBaseWizard wizard);
    
    public WizardRoadmap getContents() ;

    public String getPageTopic();

    public JPanel getDisplayer();
    
    /**
     * Throwing keeps the wizard on this page. The returned page must not be null.
     */
    public WizardPage next() throws SwitchVetoException;

    /**
     * Called before the wizard moves back. Throwing cancels the move.
     */
    public void back() throws SwitchVetoException;

    /**
     * button click action handle.
     * return true to let the wizard go on with the action of the button;
     * return false to stop it.
     * @param butid one of WizardConstants.CLICK_BUTTON_*
     */
    public boolean buttonClicked(int butid);
    
    public String getHelpID();
    
    /**
     * Used by getWizardPage and compared case-insensitively.
     */
    public String getPageKey();
    
    public Object getPageDataModel();
    /**
     * Gets this page's earlier data model. Returning true discards the cached forward pages, and
     * the next page is asked for again.
     */
    public boolean isPageUpdate(Object dataModel) throws SwitchVetoException;

}
