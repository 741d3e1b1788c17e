/*
 * A JTextField that, while its flag is on (the default), reports a preferred width of 0 but keeps
 * JTextField's preferred height. setZeroPreferredWidth switches the flag, and getPreferredSize
 * reads it on each call, so a change applies at the next layout.
 */
package com.fenterix.util.swingx;

import java.awt.Dimension;

import javax.swing.JTextField;
import javax.swing.text.Document;

public class FixedWidthTextField extends JTextField
{
	///
	///   CLASS DECLARATION
	///
    private boolean bZeroPreferredWidth = true;
    public FixedWidthTextField()
	{
		super();
	}

    public FixedWidthTextField(int columns)
   	{
   		super(columns);
   	}

    public FixedWidthTextField(String text)
   	{
   		super(text);
   	}

    public FixedWidthTextField(String text, int columns)
   	{
   		super(text, columns);
   	}

    public FixedWidthTextField(Document doc, String text, int columns)
   	{
   		super(doc, text, columns);
   	}


	///
	///   CLASS INTERFACE
	///
    public void setZeroPreferredWidth(boolean b)
    {
        bZeroPreferredWidth = b;
    }

    public Dimension getPreferredSize()
	{
		Dimension dim = super.getPreferredSize();
        // Zeroing only the width means the columns or text no longer widen the size the field asks
        // a layout for.
        if(bZeroPreferredWidth)
            dim.width = 0;
		return dim;
	}
}
