/*
 * Shows a plot's background and outline paints as two labelled swatch buttons in a two-by-two
 * grid. A click opens a colour chooser whose choice is kept only as the button's background;
 * nothing reaches a plot until updatePlotProperties copies both colours onto the plot given to it,
 * so a caller drops the edits by not calling it.
 */
package com.fenterix.inms.upm.client.swingx.chart;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Paint;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jfree.chart.plot.Plot;

/**
 * Editor of a chart's plot: its background and outline colours, chosen with a colour chooser;
 * updatePlotProperties() puts them on the plot. Its labels come from JFreeChart's editor texts.
 */
public class ChartPlotEditor extends JPanel
{
    /**
     * Also read by ChartTitleEditor; getBundle throws MissingResourceException when this class
     * loads if the bundle cannot be found.
     */
    public static final ResourceBundle localizationResources = ResourceBundle
            .getBundle("org.jfree.chart.editor.LocalizationBundle");

    private final JButton background;

    private final JButton outline;

    public ChartPlotEditor(Plot plot)
    {
        super(new GridLayout(2, 2, 4, 4));
        background = colourButton(plot.getBackgroundPaint(), localizationResources.getString("Background_paint"));
        outline = colourButton(plot.getOutlinePaint(), localizationResources.getString("Outline_Paint"));
        add(new JLabel(localizationResources.getString("Background_paint")));
        add(background);
        add(new JLabel(localizationResources.getString("Outline_Paint")));
        add(outline);
    }

    private JButton colourButton(Paint paint, final String title)
    {
        final JButton button = new JButton(" ");
        // A paint that is not a plain Color, such as a gradient, starts as white, and white is
        // what updatePlotProperties writes back unless a colour is chosen.
        button.setBackground(paint instanceof Color ? (Color) paint : Color.white);
        button.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                Color c = JColorChooser.showDialog(ChartPlotEditor.this, title, button.getBackground());
                // Null means the chooser was cancelled, so the button keeps its colour.
                if (c != null)
                {
                    button.setBackground(c);
                }
            }
        });
        return button;
    }

    public void updatePlotProperties(Plot plot)
    {
        plot.setBackgroundPaint(background.getBackground());
        plot.setOutlinePaint(outline.getBackground());
    }
}
