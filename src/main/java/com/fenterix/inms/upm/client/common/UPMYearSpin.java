/*
 * Provides a year spinner limited to 1970 through 9999, with its own text editor whose document
 * changes drive the arrow buttons. insertUpdate parses the editor text into currentValue, and
 * every document event calls checkArrowButtons. That method asks Up and Down for the next
 * candidate values, built from currentValue and the inherited step. It disables an arrow whose
 * candidate would fall outside min or max.
 */
package com.fenterix.inms.upm.client.common;

import com.klg.jclass.util.calendar.YearSpin;
import com.klg.jclass.util.swing.JCSpinBoxEditor;
import com.klg.jclass.util.value.JCValueModel;

import java.awt.Component;
import java.util.Locale;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

public class UPMYearSpin extends YearSpin implements DocumentListener {
    /**
	 * The serial version UID.
	 */
	private static final long serialVersionUID = -2479927237263269264L;
	/**
	 * Last year parsed from the editor text on an insert; starts at 0 and is not changed by
	 * removals.
	 */
	int currentValue;

    public UPMYearSpin(JCValueModel model, Locale locale) {
        super(model, locale);
        currentValue = 0;
        // The editor is replaced before the listener is registered, because the next statement
        // casts getEditor() to UPMRangeNumberTextField.
        setEditor(new UPMYearField(4, 1970, 9999));
        // These bounds match the editor's 1970 to 9999 range and become the min and max that
        // checkArrowButtons compares against.
        setValueRange(new Integer(1970), new Integer(9999));
        ((UPMRangeNumberTextField)getEditor()).getDocument().addDocumentListener(this);
    }

    public void changedUpdate(DocumentEvent documentevent)
    {
        checkArrowButtons();
    }

    public void insertUpdate(DocumentEvent de)
    {
        try
        {
            // The whole document text is parsed; a NumberFormatException from non-numeric text is
            // not caught here and propagates.
            currentValue = Integer.parseInt(de.getDocument().getText(0, de.getDocument().getLength()));
        }
        catch(BadLocationException badlocationexception)
        {
        	badlocationexception.printStackTrace();
        }
        // Arrows are re-checked only after currentValue is updated, so they reflect the newly
        // typed year.
        checkArrowButtons();
    }

    /**
     * The base checks run first, then both arrows are overridden: with a step of 1, a value of
     * 9999 gives Up 10000 > max and disables up, and 1970 gives Down 1969 < min and disables down.
     */
    protected void checkArrowButtons()
    {
        super.checkArrowButtons();
        Number number = (Number)Up();
        if(compare(number, max) > 0)
            setArrowEnabled(upArrow, false);
        else
            setArrowEnabled(upArrow, true);
        number = (Number)Down();
        if(compare(number, min) < 0)
            setArrowEnabled(downArrow, false);
        else
            setArrowEnabled(downArrow, true);
    }

    protected Object Up()
    {
        // Integer sum when operation is 1 (long), otherwise a floating sum (double).
        Number currentNumber = new Integer(currentValue);
        Object result = null;
        if(currentNumber == null)
            result = step;
        else
        if(operation == 1)
        {
            long sum = currentNumber.longValue() + step.longValue();
            result = new Long(sum);
        } else
        {
            double sum = currentNumber.doubleValue() + step.doubleValue();
            result = new Double(sum);
        }
        return result;
    }

    protected Object Down()
    {
        // Mirrors Up but subtracts the step, with the same long or double choice.
        Number currentNumber = new Integer(currentValue);
        Object result = null;
        if(currentNumber == null)
            result = step;
        else
        if(operation == 1)
        {
            long diff = currentNumber.longValue() - step.longValue();
            result = new Long(diff);
        } else
        {
            double diff = currentNumber.doubleValue() - step.doubleValue();
            result = new Double(diff);
        }
        return result;
    }

	public void removeUpdate(DocumentEvent arg0) {
		// currentValue is left as it was, so arrows are judged against the value from the last
		// insert.
		checkArrowButtons();
	}

    /**
     * Editor for the spinner: getItem parses the text with the outer spin's parse, and setItem
     * shows null as empty text or formats the number with the outer format.
     */
    class UPMYearField extends UPMRangeNumberTextField implements JCSpinBoxEditor
    {

        private static final long serialVersionUID = -6986987716767859281L;

		public Component getEditorComponent()
        {
            return this;
        }

        public Object getItem()
        {
            return UPMYearSpin.this.parse(getText());
        }

        public void setItem(Object item)
        {
            if(item == null)
                setText("");
            else
                setText(UPMYearSpin.this.format((Number)item));
        }

        private UPMYearField()
        {
            super(4, 1970, 9999);
        }

		UPMYearField(int _length, int _min, int _max) {
			super(_length, _min, _max);
		}

    }

}
