package com.fenterix.inms.upm.client.realtime;

import com.fenterix.inms.upm.client.realtime.graph.Line;
import com.fenterix.inms.upm.common.realtime.PMOidInstance;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * ColorModel is used to map PMOidInstance and color relationship.
 */
public class ColorModel
{

    /**
     * Index-aligned pair: entry i of instanceList belongs with entry i of colorList, so adds and
     * removes must touch both.
     */
    private List instanceList = new ArrayList();
    private List colorList = new ArrayList();

    /**
     * Remove all mapping.
     */
    public void removeAll()
    {
        instanceList.clear();
        colorList.clear();
    }

    public int getCount()
    {
        return instanceList.size();
    }

    public boolean contains(PMOidInstance oidInstance)
    {
        return instanceList.contains(oidInstance);
    }

    public PMOidInstance getInstance(int i)
    {
        return (PMOidInstance) instanceList.get(i);
    }

    public Color getColor(int i)
    {
        return (Color) colorList.get(i);
    }

    /**
     * Add an instance and assign it the first unused color.
     */
    public Line add(PMOidInstance oidInstance, String oidInstanceStr)
    {
        Line line = new Line();

        line.setMaxPoint(1000);
        instanceList.add(oidInstance);

        // Scans the palette in order, so the earliest color freed by remove is handed out again
        // first.
        for (int i = 0; i < RTResource.colors.length; i++)
        {
            Color color = RTResource.colors[i];

            if (!colorList.contains(color))
            {
                colorList.add(color);

                // set color to the new Line
                line.setColor(color);
                break;
            }
        }

        return line;
    }

    /**
     * get color of oidInstance, white when there is no such a instance.
     */
    public Color getColor(PMOidInstance oidInstance)
    {
        // Matching calls equals on the argument, so a null oidInstance throws
        // NullPointerException.
        for (int i = 0; i < instanceList.size(); i++)
        {
            if (oidInstance.equals(instanceList.get(i)))
            {
                return (Color) colorList.get(i);
            }
        }

        return Color.white;
    }

    /**
     * set color for a instance,
     * will have no effect when there is no such a instance!
     */
    public void setColor(PMOidInstance oidInstance, Color color)
    {
        for (int i = 0; i < instanceList.size(); i++)
        {
            // Does not stop at the first match; add never rejects duplicates, so every equal entry
            // gets the color.
            if (oidInstance.equals(instanceList.get(i)))
            {
                if (color != null)
                {
                    colorList.set(i, color);
                }
            }
        }
    }

    /**
     * set color for the instance at the given index,
     * will have no effect when color is null.
     */
    public void setColor(int instanceIndex, Color color)
    {

        if (color != null)
        {
            colorList.set(instanceIndex, color);
        }
    }

    public Color[] getColorList()
    {

        // One slot longer than colorList, with a trailing null: three colors give an array of
        // four, and colors[3] is null.
        Color[] colors = new Color[colorList.size() + 1];

        for (int i = 0; i < colors.length - 1; i++)
        {
            colors[i] = (Color) colorList.get(i);
        }

        // append a null color at the end
        colors[colors.length - 1] = null;

        return colors;
    }

    /**
     * remove a PMOidInstance.
     * @return the removed index, or -1 when not found
     */
    public int remove(PMOidInstance oidInstance)
    {
        for (int i = 0; i < instanceList.size(); i++)
        {
            if (oidInstance.equals(instanceList.get(i)))
            {
                // Both lists lose the same index, so later entries shift down by one in each. Only
                // the first match is removed.
                colorList.remove(i);
                instanceList.remove(i);

                return i;
            }
        }

        return -1;
    }

    public int getInstanceIndex(PMOidInstance oidInstance)
    {
        for (int i = 0; i < instanceList.size(); i++)
        {
            if (oidInstance.equals(instanceList.get(i)))
            {
                return i;
            }
        }

        return -1;
    }
}
