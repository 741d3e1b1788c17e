/*
 * Shows the server's map legend as a scrolling single column of labels, one per legend icon
 * mapping, each with its icon and its description. The constructor takes the legend source out of
 * the given table. initValue reads each mapping from that source, loads the icon by name and picks
 * the Chinese or English description by the client's language.
 */
package com.fenterix.inms.topoui;

import com.fenterix.common.topo.model.LegendIconMapping;
import com.fenterix.inms.topoui.actions.LegendDataSource;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import com.fenterix.util.UIEntityAUCP;

/**
 * The map legend: each icon of the server's legend configuration with its description in the
 * client's language. The sources come keyed by their class's simple name ("LegendDataSource").
 */
public class UILegend extends UIEntityAUCP {

    private static final long serialVersionUID = 1L;

    private LegendDataSource legendSource = null;
    private JPanel panelEntries = null;

    public UILegend(Hashtable htSources) {
        setMode(MODE_PROPERTY);
        legendSource = (LegendDataSource) htSources.get("LegendDataSource");
        initialize();
    }

    protected String getDialogTitle() {
        return TextResourceAPI.getString("title_legend");
    }

    protected void createComponents() {
        // Zero rows with one column lets the grid grow by one row for each added label, with a
        // 4-pixel gap between rows.
        panelEntries = new JPanel(new GridLayout(0, 1, 0, 4));
        panelEntries.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
    }

    protected void layoutUI() {
        setLayout(new BorderLayout());
        add(new JScrollPane(panelEntries), BorderLayout.CENTER);
    }

    protected void initValue() {
        // With no source, or no mappings from it, the loop adds nothing and the legend stays
        // empty.
        Vector mappings = legendSource == null ? null : legendSource.getAllMappings();
        // Any language other than "chinese", in any letter case, gets the English description.
        boolean chinese = TextResourceAPI.theLanguage.equalsIgnoreCase("chinese");
        for (int i = 0; mappings != null && i < mappings.size(); i++) {
            LegendIconMapping mapping = (LegendIconMapping) mappings.elementAt(i);
            ImageIcon icon = legendSource.getImage(this, TopoUICommon.NEICON_PATH, mapping.getIcon_name());
            String text = chinese ? mapping.getDesc_zh() : mapping.getDesc_en();
            panelEntries.add(new JLabel(text, icon, JLabel.LEFT));
        }
    }
}
