package com.fenterix.common.inventory.client;

import com.fenterix.util.SwingCommon;

import java.awt.CardLayout;
import java.awt.Component;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * <li> Similar views appeared in Inventory UI. Similar means the views have the
 * same super class and can be replaced one with the other.
 * 
 * <li> Business Process: N/A
 * 
 * <li> Data Structure: N/A
 * 
 * <li> Other Modules: N/A
 * 
 * @see SimilarView
 */
public class SimilarViewManager
{
    /**
     * Constructor
     */
    public SimilarViewManager()
    {
    }
    
    /**
     * <li>Functionality: Adds instance of SimilarView into internal list
     * 
     * @param strClassName :
     *            The SimilarView class name. If the class name is wrong, error
     *            message can be found from stderr.
     */
    public void addSimilarViewInfo(String strClassName)
    {
        // The class needs a public no-argument constructor and must implement SimilarView. Any
        // failure, such as an unknown class or a wrong type, is only printed, and that view is
        // left out.
        try
        {
            Class cls = Class.forName(strClassName);
            SimilarView sv = (SimilarView) cls.newInstance();
            vSimilarViews.addElement(sv);
        } catch (Exception e)
        {
            e.printStackTrace(System.err);
        }
    }
    
    /**
     * <li>Functionality: Retrieves all views layouted in a CardLayout
     * 
     * @return java.awt.Component
     */
    public Component getAllViewsInCardBox()
    {
        // The card panel is built only once, on the first call. Views added afterwards never get a
        // card. An empty card under STR_BLANK is added after all views.
        if (pane == null)
        {
            cardbox = new CardLayout();
            pane = new JPanel(cardbox);
            for (int i = 0; i < SwingCommon.getVectorLength(vSimilarViews); i++)
            {
                SimilarView sv = (SimilarView) vSimilarViews.elementAt(i);
                pane.add(sv.getView(), sv.getID());
            }
            // add an empty box
            pane.add(new JPanel(), STR_BLANK);
        }
        
        return pane;
    }
    
    /**
     * <li>Functionality: Retrieves the GUI for SimilarView with specified ID
     * 
     * @param strViewID :
     *            The specified ID
     * @return java.awt.Component
     */
    public Component getView(String strViewID)
    {
        // The first view whose ID equals the transformed ID wins. An unknown ID returns a
        // placeholder label, never null.
        for (int i = 0; i < SwingCommon.getVectorLength(vSimilarViews); i++)
        {
            SimilarView sv = (SimilarView) vSimilarViews.elementAt(i);
            if (sv.getID().equals(transformID(strViewID)))
            {
                return sv.getView();
            }
        }
        
        System.err.println("SimilarViewManager.getView(): cannot find the view for " + strViewID);
        return new JLabel("Error occured", SwingConstants.LEFT); //$NON-NLS-1$
    }
    
    /**
     * <li>Functionality: Sets the SimilarView with the specified ID as selected
     * 
     * @param strViewID :
     *            The specified ID
     */
    public void setSelectedView(String strViewID)
    {
        // Nothing happens until getAllViewsInCardBox has created the layout. A null ID shows the
        // empty card.
        if (cardbox != null)
        {
            if (strViewID == null)
            {
                cardbox.show(pane, STR_BLANK);
            } else
            {
                cardbox.show(pane, transformID(strViewID));
            }
        }
    }
    
    /**
     * <li>Functionality: Gets the SimilarView for a specified ID
     * 
     * @param strViewID
     * @return SimilarView
     */
    public SimilarView getSimilarView(String strViewID)
    {
        // A null ID returns null without searching and without logging.
        if (strViewID == null)
        {
            return null;
        }
        
        for (int i = 0; i < SwingCommon.getVectorLength(vSimilarViews); i++)
        {
            SimilarView sv = (SimilarView) vSimilarViews.elementAt(i);
            if (sv.getID().equals(transformID(strViewID)))
            {
                return sv;
            }
        }
        
        System.err.println("SimilarViewManager.getSimilarView(): cannot find the view for " + strViewID);
        return null;
    }
    
    /**
     * <li>Functionality: Retrieves the data of SimilarView for specified ID
     * 
     * @param strViewID
     *            The specified ID
     * @param objToFill
     *            The data to be filled
     * @return Object The data.
     * @throws SimilarViewException
     */
    public Object getObject(String strViewID, Object objToFill) throws SimilarViewException
    {
        // Null comes back both when no view matches and when the view itself returns null. A
        // SimilarViewException from the view propagates to the caller.
        for (int i = 0; i < SwingCommon.getVectorLength(vSimilarViews); i++)
        {
            SimilarView sv = (SimilarView) vSimilarViews.elementAt(i);
            if (sv.getID().equals(transformID(strViewID)))
            {
                return sv.getObject(objToFill);
            }
        }
        
        System.err.println("SimilarViewManager.getObject(): cannot find the view for " + strViewID);
        return null;
    }
    
    /**
     * <li>Functionality: Sets the data for SimilarView with specified ID
     * 
     * @param strViewID
     *            The specified ID
     * @param objToSet
     *            The data to be set
     */
    public void setObject(String strViewID, Object objToSet)
    {
        for (int i = 0; i < SwingCommon.getVectorLength(vSimilarViews); i++)
        {
            SimilarView sv = (SimilarView) vSimilarViews.elementAt(i);
            if (sv.getID().equals(transformID(strViewID)))
            {
                sv.setObject(objToSet);
                return;
            }
        }
        
        System.err.println("SimilarViewManager.setObject(): cannot find the view for " + strViewID);
    }
    
    /**
     * <li>Functionality: Transforms the input ID to a ID in the internal ID
     * list
     * <p>
     * This method can be overwritten by sub-class when needed. The original
     * implement simply returns its input.
     * 
     * @param strViewID
     *            The input ID from exterior
     * @return String The internal ID.
     */
    protected String transformID(String strViewID)
    {
        // Every lookup and every card switch passes through here, so an override changes the
        // mapping for all of them at once.
        return strViewID;
    }
    
    // *******************************
    // private data members
    // *******************************
    private Vector vSimilarViews = new Vector(); //list of SimilarView
    private CardLayout cardbox = null;
    private JPanel pane = null;
    private static final String STR_BLANK = "blank"; //$NON-NLS-1$
    
}// end of class
