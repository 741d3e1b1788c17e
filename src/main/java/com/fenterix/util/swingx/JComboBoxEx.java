/*
 * A combo box that shows display texts but reports the parallel ID of the selected text, with an
 * optional leading all entry that maps to null. setValues stores the ID and text arrays and
 * rebuilds the items, and getSelectedValue maps the selection back by index. Listeners added
 * through addControlledActionListener are kept in a vector so that setValues can detach them while
 * it empties and refills the list, then attach them again. The preferred width is reported as 0
 * unless this is turned off.
 */
package com.fenterix.util.swingx;

import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.TextIDValuePair;

import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

public class JComboBoxEx extends JComboBox
{
	///
	///   CLASS DECLARATION
	///
	private Vector vActionListeners = new Vector();
	/**
	 * Parallel arrays: strTexts[i] is shown and strIDs[i] is what it reports; the all entry, when
	 * present, comes before them in the item list.
	 */
	private String[] strIDs = null;
	private String[] strTexts = null;
	private boolean hasAll = false;
	private static String STR_ALL = TextResourceAPI.getString("common_all_item");
    private boolean bZeroPreferredWidth = true;

	///
	///   CLASS CONSTRUCTOR / FINALIZER
	///
	public JComboBoxEx()
	{
	    super();
	}

    public JComboBoxEx(ComboBoxModel aModel)
    {
        super(aModel);
    }

    public JComboBoxEx(Object[] items)
    {
        super(items);
    }

    public JComboBoxEx(Vector items)
    {
        super(items);
    }

	public JComboBoxEx(String[] _strIDs, String[] _strTexts)
	{
	    setValues(_strIDs, _strTexts);
	}

	public JComboBoxEx(TextIDValuePair pair, boolean bWithAll)
	{
	    setValues(pair, bWithAll);
	}

	///
	///   CLASS INTERFACE
	///
    public void setZeroPreferredWidth(boolean b)
    {
        bZeroPreferredWidth = b;
    }

	/**
	 * Only this overload sets the all flag, so the array overload keeps whatever flag was last
	 * set; a null pair yields an empty list.
	 */
	public void setValues(TextIDValuePair pair, boolean bWithAll)
	{
		hasAll = bWithAll;
	    if( pair != null)
	    {
	        setValues(pair.getAllIDs(), pair.getAllValues());
	    }
	    else
	    {
	        setValues(new String[]{}, new String[]{});
	    }
	}

	public void setValues(String strID, String strText)
	{
	    setValues(new String[]{strID}, new String[]{strText});
	}

	public void setValues(String[] _strIDs, String[] _strTexts)
	{
	    // Detaching first keeps the remembered listeners from seeing the selection changes caused
	    // by clearing and refilling; listeners added with plain addActionListener still receive
	    // them.
	    removeAllControlledActionListeners();
	    removeAllItems();
	    strIDs = _strIDs;
	    strTexts = _strTexts;

		if(hasAll)
			addItem(STR_ALL);

	    for(int i = 0; i < strTexts.length; i++)
	    	addItem(strTexts[i]);
	    addAllControlledActionListeners();
	}

	/**
	 * Matches by reference, so the result depends on the selected object being one of the stored
	 * text strings. Example: IDs {"1","2"} and texts {"Red","Blue"} with all on give the items
	 * All, Red, Blue; Blue returns "2" and All returns null.
	 */
	public String getSelectedValue()
	{
		Object objSelected = getSelectedItem();
	    if(objSelected == null || objSelected == STR_ALL)
	        return null;
	    for( int i = 0; i < strTexts.length; i++)
	    {
	        if(objSelected == strTexts[i])
	            return strIDs[i];
	    }
	    return null;
	}

	public void addAllControlledActionListeners()
	{
	    for(int i = 0; i < SwingCommon.getVectorLength(vActionListeners); i++)
	        super.addActionListener((ActionListener) vActionListeners.elementAt(i));
	}

	public void removeAllControlledActionListeners()
	{
	    for(int i = 0; i < SwingCommon.getVectorLength(vActionListeners); i++)
	        super.removeActionListener((ActionListener) vActionListeners.elementAt(i));
	}

	public void addControlledActionListener(ActionListener aListener)
	{
	    super.addActionListener(aListener);
	    SwingCommon.addElementToVector(vActionListeners, aListener);
	}

	public void removeControlledActionListener(ActionListener aListener)
	{
	    super.removeActionListener(aListener);
	    SwingCommon.removeElementFromVector(vActionListeners, aListener);
	}

	public Dimension getPreferredSize()
	{
		Dimension dim = super.getPreferredSize();
        if(bZeroPreferredWidth)
            dim.width = 0;
		return dim;
	}
}
