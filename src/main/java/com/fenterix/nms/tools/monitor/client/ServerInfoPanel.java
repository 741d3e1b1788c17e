/*
 * Builds a fixed server-information form: an etched "Configuration" panel whose label and
 * text-field pairs are placed by absolute coordinates, next to a right-hand column with a mode row
 * over a row of three label/field state groups. The labels for host address, host name, NMS
 * version, OS type, RMI port and web port come from Messages. Only the layout and captions are set
 * up here; nothing in this class fills the fields. Everything is assembled once in the constructor
 * through jbInit.
 */
package com.fenterix.nms.tools.monitor.client;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public
class
ServerInfoPanel
extends JPanel
{
    JPanel mainPane = new JPanel();
    JPanel jpanel1 = new JPanel();
    JPanel statePanel = new JPanel();
    JPanel jpanel2 = new JPanel();
    JPanel jpanel3 = new JPanel();
    JPanel jpanel4 = new JPanel();
    JPanel mainRightPanel = new JPanel();
    JPanel modePanel = new JPanel();
    Border border1;
    Border border2;
    Border border3;
    Border border4;
    Border border6;
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    JTextField jTextField1 = new JTextField();
    JTextField jTextField2 = new JTextField();
    JTextField jTextField3 = new JTextField();
    JTextField jTextField4 = new JTextField();
    JTextField jTextField5 = new JTextField();
    JTextField jTextField6 = new JTextField();
    JTextField jTextField7 = new JTextField();
    JTextField jTextField8 = new JTextField();
    JTextField jTextField9 = new JTextField();
    JTextField jTextField10 = new JTextField();
    JButton jButton1 = new JButton();
    Border border15;

    /**
     * Any exception from jbInit is printed and swallowed, so the caller gets a panel that may be
     * only partly built.
     */
    public
    ServerInfoPanel()
    {
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private
    void
    jbInit()
    throws Exception
    {
        // This null layout does not last, because the end of jbInit installs a BorderLayout(5,10),
        // and that is what arranges the panel.
        setLayout(null);
        // With a null layout, each child appears only where its setBounds puts it. Labels start
        // near x 18 and fields at x 116, with rows stepping down roughly 40 px from y 38 to y 236.
        jpanel1.setLayout(null);
        border1 = BorderFactory.createEmptyBorder(5,5,5,5);
        border2 = BorderFactory.createEmptyBorder(5,5,5,5);
        border3 = BorderFactory.createEmptyBorder(7,10,7,10);
        border4 = BorderFactory.createEmptyBorder(7,10,7,10);
        border6
        = new TitledBorder(
                BorderFactory.createEtchedBorder(
                    Color.white,new Color(142,142,142)),
                Messages.getString("Configuration"));
        border15 = BorderFactory.createEmptyBorder(2,10,2,10);
        jLabel5.setText(Messages.getString("RMI Port")); //$NON-NLS-1$
        jLabel5.setBounds(new Rectangle(18,199,77,15));
        jLabel4.setText(Messages.getString("OS Type")); //$NON-NLS-1$
        jLabel4.setBounds(new Rectangle(18,162,74,15));
        jLabel3.setText(Messages.getString("NMS Version")); //$NON-NLS-1$
        jLabel3.setBounds(new Rectangle(18,125,76,15));
        jLabel2.setText(Messages.getString("Host Name")); //$NON-NLS-1$
        jLabel2.setBounds(new Rectangle(18,86,74,15));
        jLabel1.setText(Messages.getString("Host Address")); //$NON-NLS-1$
        jLabel1.setBounds(new Rectangle(21,39,82,23));
        jTextField1.setBounds(new Rectangle(116,38,135,21));
        jTextField2.setBounds(new Rectangle(116,82,135,21));
        jTextField3.setBounds(new Rectangle(116,123,135,21));
        jTextField4.setBounds(new Rectangle(116,159,135,21));
        jTextField5.setBounds(new Rectangle(116,197,135,21));
        jpanel1.setBorder(BorderFactory.createEtchedBorder());
        // These 1x1 bounds and the later preferred size have no lasting effect, since BorderLayout
        // resizes the Center child to fill the remaining space.
        jpanel1.setBounds(new Rectangle(160,157,1,1));
        jLabel6.setText(Messages.getString("Web Port")); //$NON-NLS-1$
        jLabel6.setBounds(new Rectangle(15,239,83,21));
        jTextField6.setText(""); //$NON-NLS-1$
        jTextField6.setBounds(new Rectangle(115,236,135,21));
        jpanel1.add(jLabel1,null);
        jpanel1.add(jTextField3,null);
        jpanel1.add(jTextField4, null);
        jpanel1.add(jTextField5, null);
        jpanel1.add(jLabel2, null);
        jpanel1.add(jLabel3, null);
        jpanel1.add(jLabel4, null);
        jpanel1.add(jLabel5, null);
        jpanel1.add(jLabel6, null);
        jpanel1.add(jTextField6, null);
        jpanel1.add(jTextField1, null);
        jpanel1.add(jTextField2, null);
        jpanel1.setPreferredSize(new Dimension(300,30));
        jpanel1.setBackground(new Color(204,204,204));
        // The empty border is replaced immediately by the titled border, so only the
        // "Configuration" frame is drawn.
        jpanel1.setBorder(border15);
        jpanel1.setBorder(border6);
        modePanel.setLayout(new FlowLayout());
        modePanel.add(jLabel7);
        modePanel.add(jTextField7);
        modePanel.add(jTextField7);
        jLabel7.setPreferredSize(new Dimension(100,17));
        jTextField7.setPreferredSize(new Dimension(130,17));
        jTextField7.setPreferredSize(new Dimension(160,17));
        // Each state group is its own BorderLayout panel, with the label in the centre and the
        // field at the east. FlowLayout then lines the three groups up and wraps them if the
        // column is too narrow.
        statePanel.setLayout(new FlowLayout());
        jpanel2.setLayout(new BorderLayout());
        // String constraints "Center"/"East" are the same as BorderLayout.CENTER/EAST.
        jpanel2.add("Center",jLabel8); //$NON-NLS-1$
        jpanel2.add("East",jTextField8); //$NON-NLS-1$
        statePanel.add(jpanel2);
        jpanel3.setLayout(new BorderLayout());
        jpanel3.add("Center",jLabel9); //$NON-NLS-1$
        jpanel3.add("East",jTextField9); //$NON-NLS-1$
        statePanel.add(jpanel3);
        jpanel4.setLayout(new BorderLayout());
        jpanel4.add("Center",jLabel10); //$NON-NLS-1$
        jpanel4.add("East",jTextField10); //$NON-NLS-1$
        statePanel.add(jpanel4);
        mainRightPanel.setLayout(new BorderLayout());
        mainRightPanel.add("North",modePanel); //$NON-NLS-1$
        mainRightPanel.add("Center",statePanel); //$NON-NLS-1$
        // Center gets the configuration panel, stretched to the leftover space. East gets the
        // right column at its preferred width, with 5 px horizontal and 10 px vertical gaps.
        setLayout(new BorderLayout(5,10));
        add("Center",jpanel1); //$NON-NLS-1$
        add("East",mainRightPanel); //$NON-NLS-1$
    }
}
