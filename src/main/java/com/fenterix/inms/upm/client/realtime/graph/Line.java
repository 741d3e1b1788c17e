package com.fenterix.inms.upm.client.realtime.graph;

import java.awt.Color;

/**
 * A curve of a real-time window as the color model hands it out: its color and the most points
 * it keeps.
 */
public class Line
{
    private Color color;

    private int maxPoint;

    public Color getColor()
    {
        // Null until setColor is called; nothing else sets it.
        return color;
    }

    public void setColor(Color color)
    {
        this.color = color;
    }

    public void setMaxPoint(int maxPoint)
    {
        this.maxPoint = maxPoint;
    }
}
