/*
 * Backs a spinner with a fixed ring of strings, tracked by one index into the array that is kept
 * as given. Stepping past either end wraps to the other end, and each index change notifies
 * listeners through fireStateChanged.
 */
package com.fenterix.platform.client.swing.spinner;

import javax.swing.AbstractSpinnerModel;

public class ArraySpinnerModel extends AbstractSpinnerModel
{
    protected String[] array;
    protected int      currentIndex;

    public ArraySpinnerModel(String[] array)
    {
        // Rejecting a null or empty array keeps currentIndex a valid position, so the getters
        // never index out of bounds.
        if (array == null || array.length == 0)
        {
            throw new IllegalArgumentException("Error");
        }

        this.array = array;
        this.currentIndex = 0;
    }

    public Object getPreviousValue()
    {
        // Steps back and wraps: with three entries, index 0 becomes -1 and is reset to 2.
        currentIndex--;
        if (currentIndex < 0)
        {
            currentIndex = array.length - 1;
        }
        fireStateChanged();
        return array[currentIndex];
    }

    public Object getNextValue()
    {
        currentIndex++;
        if (currentIndex > array.length - 1)
        {
            currentIndex = 0;
        }
        fireStateChanged();
        return array[currentIndex];
    }

    public Object getValue()
    {
        return array[currentIndex];
    }

    public void setValue(Object value)
    {
        if (value == null)
        {
            return;
        }
        for (int i = 0; i < array.length; i++)
        {
            // A value that matches no entry leaves the index unchanged and fires no event.
            if (value.equals(array[i]))
            {
                currentIndex = i;
                fireStateChanged();
                break;
            }
        }
    }

}
