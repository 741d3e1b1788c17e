/*
 * Loads a chart title into a check box and a text field and, in setTitleProperties, writes them
 * back: checked sets a text title from the field, unchecked removes the title.
 */
package com.fenterix.inms.upm.client.swingx.chart;

import java.awt.GridLayout;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.title.TextTitle;
import org.jfree.chart.title.Title;

/**
 * Editor of a chart's title: whether it is shown and its text; setTitleProperties() puts them on
 * the chart.
 */
public class ChartTitleEditor extends JPanel
{
    private final JCheckBox showTitle;

    private final JTextField text;

    public ChartTitleEditor(Title title)
    {
        super(new GridLayout(2, 2, 4, 4));
        ResourceBundle res = ChartPlotEditor.localizationResources;
        // Null stands for both no title and a title that is not a TextTitle; either starts
        // unchecked with empty text.
        TextTitle textTitle = title instanceof TextTitle ? (TextTitle) title : null;
        showTitle = new JCheckBox("", textTitle != null);
        text = new JTextField(textTitle == null ? "" : textTitle.getText());
        add(new JLabel(res.getString("Show_Title")));
        add(showTitle);
        add(new JLabel(res.getString("Text")));
        add(text);
    }

    public void setTitleProperties(JFreeChart chart)
    {
        if (showTitle.isSelected())
        {
            chart.setTitle(text.getText());
        }
        else
        {
            // The cast picks the setTitle(TextTitle) overload; a bare null would match both
            // overloads and not compile.
            chart.setTitle((TextTitle) null);
        }
    }
}
