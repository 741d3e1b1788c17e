/*
 * Builds a fixed-position Swing form with two titled sections stacked vertically: a region section
 * holding a name field and a wrapping description area, and a site section holding a site list, a
 * name field and three buttons. The constructor runs jbInit once to create the layout. Nothing
 * here adds listeners or fills the site list, and the three site buttons are disabled at the end
 * of setup.
 */
package com.fenterix.nms.sm.client.gui.ui.dlg.mod;

import com.fenterix.nms.sm.client.gui.Constants;
import com.fenterix.nms.sm.client.gui.MgJButton;
import com.fenterix.nms.sm.client.gui.MgJLabel;
import com.fenterix.nms.sm.client.gui.MgJTextArea;
import com.fenterix.nms.sm.client.gui.MgJTextField;
import com.fenterix.nms.sm.client.gui.MgJTextScrollPane;
import com.fenterix.nms.sm.client.gui.MgProperties;

import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;

/**
 * Fields have package access, so other classes in this package can read the entered text and the
 * list model and can toggle the buttons.
 */
public class JPanelRegionInfo extends JPanel implements Constants
{
    JPanel jPanelSite = new JPanel();
    TitledBorder regionBorder;
    TitledBorder siteBorder;
    MgJTextField jTextFieldSiteName = new MgJTextField();
    MgJButton jButtonAddSite = new MgJButton();
    MgJButton jButtonModifySite = new MgJButton();
    /**
     * Field initializers run in textual order, so this model already exists when jListSite is
     * built on the next line; adding or removing elements here changes what the list shows.
     */
    javax.swing.DefaultListModel jSiteListModel = new javax.swing.DefaultListModel();
    JList jListSite = new JList(jSiteListModel);
    /**
     * The list is wrapped at construction, so only this scroll pane, not jListSite itself, is
     * added to jPanelSite.
     */
    JScrollPane jSiteListScrollPane = new JScrollPane(jListSite);
    MgJButton jButtonRemoveSite = new MgJButton();
    MgJLabel jLabelSiteName = new MgJLabel();
    MgJLabel jLabelSiteList = new MgJLabel();
    JPanel jPanelRegion = new JPanel();
    MgJLabel JLabelDescription = new MgJLabel();
    MgJLabel jLabelRegionName = new MgJLabel();
    MgJTextField jTextFieldRegionName = new MgJTextField();
    MgJTextArea JTextAreaDescription = new MgJTextArea();
    MgJTextScrollPane JScrollPaneDescription = new MgJTextScrollPane();

    //Construct the panel
    public JPanelRegionInfo()
    {
        try {
            jbInit();
        } catch(Exception ex) {
            // The exception is only printed; the constructor still returns, and components after
            // the failing step may be missing from the panel.
            ex.printStackTrace();
        }
    }

    //Component initialization
    void jbInit() throws Exception
    {
        // Border titles come from MgProperties.getResourceString, while labels and buttons below
        // get literal text.
        regionBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(128, 140, 128)),MgProperties.getResourceString("Region Maintenance"));
        siteBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(128, 140, 128)),MgProperties.getResourceString("Site Maintenance"));
        // With a null layout every child needs explicit bounds or it has zero size and does not
        // show; both section panels also use null layouts.
        this.setLayout(null);
        this.setBounds(10,10,390,400);

        jPanelSite.setBorder(siteBorder);
        // The region panel spans y 5 to 160 (5 + 155), so starting the site panel at y 170 leaves
        // a 10-pixel gap; both are 380 wide inside the 390-wide panel.
        jPanelSite.setBounds(new Rectangle(2, 170, 380, 222));
        jPanelSite.setLayout(null);
        jTextFieldSiteName.setText("");
        jTextFieldSiteName.setStrLength(4, 1, 16);
        jTextFieldSiteName.setScrollOffset(0);
        jTextFieldSiteName.setBounds(new Rectangle(105, 133, 252, 26));
        // Buttons sit at x 35, 150 and 265, each 82 wide, so they are spaced 115 apart with
        // 33-pixel gaps, below the name field that ends at y 159.
        jButtonAddSite.setBounds(new Rectangle(35, 180, 82, 25));
        jButtonAddSite.setText("Add Site");
        jButtonModifySite.setBounds(new Rectangle(150, 180, 82, 25));
        jButtonModifySite.setToolTipText("");
        jButtonModifySite.setText("Modify Site");
        jSiteListScrollPane.setBounds(new Rectangle(105, 22, 252, 95));
        jButtonRemoveSite.setBounds(new Rectangle(265, 180, 82, 25));
        jButtonRemoveSite.setText("Remove Site");
        jLabelSiteName.setText("Site Name");
        jLabelSiteName.setBounds(new Rectangle(14, 133, 97, 22));
        jLabelSiteList.setBounds(new Rectangle(14, 22, 97, 22));
        jLabelSiteList.setText("Site List");
        // At most one site can be selected at a time.
        jListSite.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jPanelRegion.setLayout(null);
        jPanelRegion.setBounds(new Rectangle(2, 5, 380, 155));
        jPanelRegion.setBorder(regionBorder);
        JLabelDescription.setText("Region Description");
        JLabelDescription.setBounds(new Rectangle(14, 58, 97, 22));
        jTextFieldRegionName.setText("");
        jTextFieldRegionName.setStrLength(4, 1, 16);
        jTextFieldRegionName.setBounds(new Rectangle(105, 22, 252, 26));
        jLabelRegionName.setText("Region Name");
        jLabelRegionName.setBounds(new Rectangle(14, 22, 97, 22));
        // With both settings on, lines wrap at word boundaries, so long descriptions stay inside
        // the 252-wide pane.
        JTextAreaDescription.setWrapStyleWord(true);
        JTextAreaDescription.setLineWrap(true);
        JTextAreaDescription.setStrLength(4, 0, 127);
        // The area goes into the scroll pane's viewport; the pane gets the bounds and is what is
        // added to jPanelRegion.
        JScrollPaneDescription.getViewport().add(JTextAreaDescription);
        JScrollPaneDescription.setBounds(new Rectangle(105, 58, 252, 80));
        jPanelSite.add(jLabelSiteList, null);
        jPanelSite.add(jLabelSiteName, null);
        jPanelSite.add(jTextFieldSiteName, null);
        jPanelSite.add(jButtonAddSite, null);
        jPanelSite.add(jButtonModifySite, null);
        jPanelSite.add(jButtonRemoveSite, null);
        jPanelSite.add(jSiteListScrollPane, null);
        jPanelRegion.add(JLabelDescription, null);

        jPanelRegion.add(JScrollPaneDescription, null);
        jPanelRegion.add(jTextFieldRegionName, null);
        jPanelRegion.add(jLabelRegionName, null);

        add(jPanelSite, null);
        add(jPanelRegion, null);

        //set AddSite, ModifySite, RemoveSite Buttons disabled
        jButtonAddSite.setEnabled(false);
        jButtonModifySite.setEnabled(false);
        jButtonRemoveSite.setEnabled(false);
    }
}
