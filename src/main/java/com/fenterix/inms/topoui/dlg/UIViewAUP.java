/*
 * Provides a Swing form for creating, editing or viewing a topology view: its label, public or
 * private sharing, owner, and a background that is either a picture from a server-supplied list or
 * an RGB colour. The constructor picks the mode, and createComponents builds the widgets and then
 * fills them with defaults (create) or from the view's ViewData (modify and read-only). The
 * background-type combo box drives refreshBackgroundPara, which shows either the picture or the
 * colour controls and records the choice in iBackgroundMode. The colour travels as an "R-G-B"
 * string in currentColor. ok() validates the label and writes every field into a new or existing
 * ViewData, then stores it in _result.
 */
package com.fenterix.inms.topoui.dlg;

import com.fenterix.common.topo.model.ViewData;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.UIColorChooser;
import com.fenterix.inms.topoui.entity.UViewSymbol;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.UIEntityAUCP;
import com.fenterix.util.misc.GUIDGenerator;
import com.fenterix.util.swingx.CSizeLimitTextField;
import com.fenterix.util.swingx.LayoutHelper;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class UIViewAUP extends UIEntityAUCP
{
    /**
     * Create mode: no view symbol is kept, so the picture list and the fill logic never touch
     * viewSymbol. The closing refreshBackgroundPara call aligns visibility with the type combo
     * box, which defaults to its first entry (picture), so iBackgroundMode becomes 0.
     */
    public UIViewAUP()
    {
        setMode(MODE_CREATE);
        initialize();
        refreshBackgroundPara();
    }

    /**
     * Edit or inspect an existing view; viewSymbol must be non-null because its ViewData is read
     * at once. changeBackgroundOnly is stored in both modes, but getDialogTitle and initValue only
     * act on it in MODE_MODIFY.
     */
    public UIViewAUP(UViewSymbol viewSymbol, boolean readonly, boolean changeBackgroundOnly)
    {
        if (readonly)
        {
            setMode(MODE_PROPERTY);
        }
        else
        {
            setMode(MODE_MODIFY);

            this.bOnlyChangeBgPic =  changeBackgroundOnly;
        }

            // Both the modify and read-only modes copy the stored background. Both fields must be
            // set before initialize(), because the colour swatch and fillViewData() read them.
            if (viewSymbol.getViewData().getBackgroundMode() == 1)
            {
               this.iBackgroundMode = 1;
               currentColor = viewSymbol.getViewData().getBackgroundColor();
            }
            else
            {
                this.iBackgroundMode = 0;
            }



        // viewSymbol must be assigned before initialize(), since constructCommon reads it when the
        // picture list cannot be fetched, and fillViewData reads it.
        this.viewSymbol = viewSymbol;
        this.changeBackgroundOnly = changeBackgroundOnly;

        initialize();
        // refreshBackgroundPara dereferences cbBackgroundType, which constructCommon creates, so
        // this call has to follow initialize().
        refreshBackgroundPara();
    }
    private boolean bOnlyChangeBgPic = false;

    /**
     * Modify mode has two titles: background-only editing gets the "set background" title. Any
     * other mode value falls through to the literal "Unknown".
     */
    protected String getDialogTitle()
    {
        if(getMode() == MODE_CREATE)
        {
            return TextResourceAPI.getString("title_create_view");
        }
        else if(getMode() == MODE_MODIFY)
        {
            if(changeBackgroundOnly == true)
                return TextResourceAPI.getString("title_setbackground");
            else
                return TextResourceAPI.getString("title_modify_view");
        }
        else if(getMode() == MODE_PROPERTY)
        {
            return TextResourceAPI.getString("title_property_view");
        }
        else
        {
            return "Unknown";
        }
    }

    /**
     * constructCommon must run first because every fill method writes into the widgets it creates.
     * Read-only mode reuses fillViewData and then disables the editable controls.
     */
    protected void createComponents()
    {
        constructCommon();

        if(getMode() == MODE_CREATE)
        {
            fillDefault();
        }
        else if(getMode() == MODE_MODIFY)
        {
            fillViewData();
            dealSpecialView();
        }
        else
        {
            fillViewData();
            setReadOnly();
        }
    }

    /**
     * The INMS and physical root views keep their label and sharing fixed; only the background
     * stays editable for them.
     */
    private void dealSpecialView()
    {
        if(TopoUICommon.isINMSViewRoot(viewSymbol) || TopoUICommon.isPhysicalViewRoot(viewSymbol))
        {
            tfLabel.setEnabled(false);
            rbPublic.setEnabled(false);
            rbPrivate.setEnabled(false);
        }
    }

    private void setReadOnly()
    {
        tfLabel.setEnabled(false);
        rbPublic.setEnabled(false);
        rbPrivate.setEnabled(false);
    }

    /**
     * The owner of a new view is the logged-in user name from Main.
     */
    private void fillDefault()
    {
        rbPublic.setSelected(true);

        lbUsername.setText(Main.USER_NAME);
    }

    /**
     * Loads the stored values into the widgets. It relies on iBackgroundMode and currentColor
     * having been set by the constructor.
     */
    private void fillViewData()
    {
        tfLabel.setText(viewSymbol.getViewData().userlabel);

        if(viewSymbol.getViewData().isPublic)
        {
            rbPublic.setSelected(true);
        }
        else
        {
            rbPrivate.setSelected(true);
        }

        // The physical root view shows a blank owner instead of the stored one.
        if( TopoUICommon.isPhysicalViewRoot(viewSymbol) )
        {
            lbUsername.setText("");
        }
        else
        {
            lbUsername.setText(viewSymbol.getViewData().owner);
        }

        if(iBackgroundMode == 0)
        {
            this.cbBackgroundType.setSelectedIndex(0);

            this.lbBackgroundP.setVisible(true);
            this.cbBackgroundPic.setVisible(true);

            this.lbBackgroundC.setVisible(false);
            this.btnBackgroundColor.setVisible(false);

            // An empty stored picture maps to the default entry. A stored name that is absent from
            // the list cannot be selected, and the null check below then falls back to the
            // default.
            if(SwingCommon.isStringNull(viewSymbol.getViewData().getBackgroundPicture()))
            {
                this.cbBackgroundPic.setSelectedItem(DEFAULT_BACKGROUND);
            }
            else
            {
                this.cbBackgroundPic.setSelectedItem(viewSymbol.getViewData().getBackgroundPicture());
            }

            if(this.cbBackgroundPic.getSelectedItem() == null)
                this.cbBackgroundPic.setSelectedItem(DEFAULT_BACKGROUND);
        }
        else
        {
            this.cbBackgroundType.setSelectedIndex(1);
            this.lbBackgroundP.setVisible(false);
            this.cbBackgroundPic.setVisible(false);

            this.lbBackgroundC.setVisible(true);
            this.btnBackgroundColor.setVisible(true);
        }
    }

    /**
     * Creates all widgets and the two lists. Each list is fetched from the server through the API
     * proxy. On RemoteException the stack trace is printed and the form still opens.
     */
    private void constructCommon()
    {
        // The trailing spaces pad the label so that the first column is wide enough in the grid
        // layout.
        lbLabel = new JLabel(title("label") + "                      ", JLabel.LEFT);
        tfLabel = new CSizeLimitTextField("", 30);

        tfLabel.setPreferredSize(new Dimension(120, 21));

        lbShareStatus = new JLabel(title("share_status"), JLabel.LEFT);
        brShareStatus = new ButtonGroup();
        brShareStatus.add(rbPublic);
        brShareStatus.add(rbPrivate);
        rbPublic.setPreferredSize(new Dimension(60, 21));
        rbPrivate.setPreferredSize(new Dimension(60, 21));
        jpShareStatus.setLayout(new GridBagLayout());
        GridBagConstraints gbc = new  GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        jpShareStatus.add(rbPublic,gbc);
        gbc.gridx = 1;
        gbc.gridy = 0;
        jpShareStatus.add(rbPrivate,gbc);
        statusPanel.add(jpShareStatus,BorderLayout.WEST);

        statusPanel.setPreferredSize(new Dimension(120,22));

        lbOwner = new JLabel(title("owner"));
        // Owner is shown in a disabled text field, so the user cannot edit it, but ok() still
        // copies its text into the ViewData.
        lbUsername = new CSizeLimitTextField("", 30);
        lbUsername.setEnabled(false);

        lbUsername.setPreferredSize(new Dimension(120, 21));

        Vector vBackgroundNames = new Vector();
        vBackgroundNames.addElement(DEFAULT_BG);
        String[] stra = new String[0];
        try
        {
            stra = Main.getInstance().getUIDisplayManager().getAPIProxy().getMapBgPictureList();
        }
        catch(RemoteException e)
        {
            e.printStackTrace();
        }

        if(stra != null)
        {
            for(int i = 0; i < stra.length; i++)
            {
                vBackgroundNames.addElement(stra[i]);
            }
        }


        // Background type, picture and color controls.
        this.lbBackgroundP = new JLabel(TextResourceAPI.getString("label_group_background"),JLabel.LEFT);

        this.lbBackgroundC = new JLabel(TextResourceAPI.getString("label_group_background"),JLabel.LEFT);

        this.lbBackgroundType = new JLabel(TextResourceAPI.getString("label_group_background_type"),JLabel.LEFT);

        this.vBackgroundType.addElement(TextResourceAPI.getString("group_background_pic"));
        this.vBackgroundType.addElement(TextResourceAPI.getString("group_background_color"));

        this.cbBackgroundType = new JComboBox(this.vBackgroundType);

        this.cbBackgroundType.setPreferredSize(new Dimension(150, 21));

        this.cbBackgroundType.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                refreshBackgroundPara();
            }
        });

        // The list always starts with the DEFAULT_BACKGROUND instance itself. ok() recognises the
        // default choice by reference on that exact object.
        vBackgroundPicNames = new Vector();
        vBackgroundPicNames.addElement(DEFAULT_BACKGROUND);

        // If this call fails, stra still holds the array from the earlier call, and the loop below
        // appends those entries.
        try
        {
            stra = Main.getInstance().getUIDisplayManager().getAPIProxy().getMapBgPictureList();
        }
        catch(RemoteException e)
        {
            e.printStackTrace();
            // The stored picture stays listed so that it can still be selected and kept.
            if(viewSymbol != null && !SwingCommon.isStringNull(viewSymbol.getViewData().getBackgroundPicture()))
                this.vBackgroundPicNames.addElement(viewSymbol.getViewData().getBackgroundPicture());
        }

        if(stra != null)
        {
            for(int i = 0; i < stra.length; i++)
            {
                this.vBackgroundPicNames.addElement(stra[i]);
            }
        }
        cbBackgroundPic = new JComboBox(vBackgroundPicNames);

        this.cbBackgroundPic.setPreferredSize(new Dimension(150, 21));

        // btnSubBackgroundColor sits inside btnBackgroundColor as a colour swatch. Both buttons
        // open the chooser, so a click on either edge or centre behaves the same.
        btnBackgroundColor = new JButton();

        this.btnSubBackgroundColor = new JButton();

        this.btnBackgroundColor.setPreferredSize(new Dimension(96, 21));

        this.btnBackgroundColor.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                setBackgroundColor();
            }
        });

        this.btnBackgroundColor.setLayout(new BorderLayout());

        this.btnSubBackgroundColor.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black));

        // Initial swatch colour comes from currentColor: the default "196-202-245", or the stored
        // colour in colour mode.
        this.btnSubBackgroundColor.setBackground(getColorByStr(currentColor));

        this.btnBackgroundColor.add(this.btnSubBackgroundColor, BorderLayout.CENTER);

        this.btnSubBackgroundColor.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                setBackgroundColor();
            }
        });
    }

    /**
     * Maps combo index 0 to picture mode and 1 to colour mode, toggling visibility so that only
     * one set of background controls shows. It also keeps iBackgroundMode in step with the combo,
     * which ok() relies on.
     */
    private void refreshBackgroundPara()
    {
        int index = this.cbBackgroundType.getSelectedIndex();
        if(index == 0)
        {
            this.iBackgroundMode = 0;

            this.lbBackgroundP.setVisible(true);
            this.cbBackgroundPic.setVisible(true);

            this.lbBackgroundC.setVisible(false);
            this.btnBackgroundColor.setVisible(false);
            this.btnSubBackgroundColor.setVisible(false);
            this.btnBackgroundColor.setEnabled(false);
            this.btnSubBackgroundColor.setEnabled(false);
        }
        else if(index == 1)
        {
            this.iBackgroundMode = 1;

            this.lbBackgroundP.setVisible(false);
            this.cbBackgroundPic.setVisible(false);

            this.lbBackgroundC.setVisible(true);
            this.btnBackgroundColor.setVisible(true);
            this.btnBackgroundColor.setEnabled(true);
            this.btnSubBackgroundColor.setVisible(true);
            this.btnSubBackgroundColor.setEnabled(true);
        }
    }

    /**
     * Parses an "R-G-B" string into a Color. Each loop pass takes three tokens. For example,
     * "196-202-245" gives Color(196, 202, 245), the default swatch.
     */
    private Color getColorByStr(String str)
    {
        StringTokenizer strTknzr = new StringTokenizer(str, "-");
        String str1=null,str2=null,str3=null;
        while (strTknzr.hasMoreTokens())
        {
            str1 = strTknzr.nextToken();
            str2 = strTknzr.nextToken();
            str3 = strTknzr.nextToken();
        }
        return new Color(Integer.parseInt(str1),Integer.parseInt(str2),Integer.parseInt(str3));
    }

    /**
     * Opens the chooser seeded with the current swatch colour. Only an OK result with a non-null
     * colour updates both the swatch and currentColor. Cancel leaves both unchanged.
     */
    private void setBackgroundColor()
    {
        Color pickColor = this.btnSubBackgroundColor.getBackground();
        UIColorChooser chsr = new UIColorChooser(this, pickColor);
        int option = chsr.showDialog();
        if(option == JOptionPane.OK_OPTION)
        {
            pickColor = chsr.getSelectedColor();
            if(pickColor != null)
            {
                this.btnSubBackgroundColor.setBackground(pickColor);
               // Written in the same dash format that getColorByStr parses; for example, red 10,
               // green 20, blue 30 gives "10-20-30".
               currentColor = pickColor.getRed() +"-"+ pickColor.getGreen() +"-" + pickColor.getBlue();
            }
        }
    }

    /**
     * Each string in the row array is one grid row, made of keys registered with addGUIElement.
     * "CJ" places statusPanel, which already holds both radio buttons, next to the share-status
     * label.
     */
    protected void layoutUI()
    {
        setLayout(new BorderLayout());

        LayoutHelper lh = new LayoutHelper();
        lh.addGUIElement(lbLabel, "A");
        lh.addGUIElement(tfLabel, "B");
        lh.addGUIElement(lbShareStatus, "C");
        lh.addGUIElement(rbPublic, "D");
        lh.addGUIElement(rbPrivate,"E");
        lh.addGUIElement(lbOwner, "F");
        lh.addGUIElement(lbUsername, "G");
        lh.addGUIElement(lbBackgroundType, "K");
        lh.addGUIElement(this.cbBackgroundType, "L");
        lh.addGUIElement(lbBackgroundP,"O");
        lh.addGUIElement(this.cbBackgroundPic,"P");
        lh.addGUIElement(lbBackgroundC, "Q");
        lh.addGUIElement(this.btnBackgroundColor, "S");
        lh.addGUIElement(this.lbBackground, "H");
        lh.addGUIElement(this.cbBackground, "I");
        lh.addGUIElement(statusPanel,"J");


        String[] stra = new String[]{
            "AB",
            "CJ",
            "FG",
            "KL",
            "OP",
            "QS"
        };

        // The content border reuses the dialog title, so it changes with the mode and the
        // background-only flag.
        JPanel content = lh.layout(stra, (byte) 1);
        content.setBorder(BorderFactory.createTitledBorder(getDialogTitle()));

        JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        panel.add(content, BorderLayout.CENTER);
        add(panel, BorderLayout.NORTH);

        setPreferredSize(new Dimension(310, 195));
    }

    /**
     * Background-only editing locks the label and sharing. The label is made non-editable rather
     * than disabled, so its text stays readable.
     */
    protected void initValue()
    {
        if(getMode() == MODE_MODIFY && changeBackgroundOnly == true)
        {
            tfLabel.setEditable(false);
            rbPublic.setEnabled(false);
            rbPrivate.setEnabled(false);
        }
    }

    /**
     * Returns false and shows a message on invalid input. Otherwise it stores the filled ViewData
     * in _result and returns true.
     */
    protected boolean ok()
    {
        if(SwingCommon.isStringNull(tfLabel.getText()))
        {
            SwingCommon.showInfoMessage(this, TextResourceAPI.getString("message_view_viewlabel_not_null"));
            return false;
        }

        // A label equal to the localised physical-view name is rejected, unless the view being
        // edited is itself the INMS or the physical root.
        if((SwingCommon.isStringEqual(tfLabel.getText(), TextResourceAPI.getString("physical_view")))
                && (!(TopoUICommon.isINMSViewRoot(viewSymbol)))
                && (!TopoUICommon.isPhysicalViewRoot(viewSymbol)))
        {
            SwingCommon.showInfoMessage(this, TextResourceAPI.getString("ViewEdit_DuplicatedNameOrLabel"));
            return false;
        }

        // Create mode builds a fresh ViewData named "view_" plus a generated ID. The other modes
        // write into the object returned by viewSymbol.getViewData().
        ViewData data = null;
        if(getMode() == MODE_CREATE)
        {
            data = new ViewData();
            data.setName("view_" + GUIDGenerator.getInstance().genNewID());
        }
        else
        {
            data = viewSymbol.getViewData();
        }

        data.isPublic = (rbPublic.isSelected() ? true : false);
        data.userlabel = tfLabel.getText();

        data.owner = lbUsername.getText();

        data.setBackgroundMode(this.iBackgroundMode);

        // Picture mode stores no picture for the default entry and clears the colour to "". Colour
        // mode stores no picture and saves currentColor. Only one kind of background is ever
        // recorded.
        if(this.iBackgroundMode == 0)
        {
            if((cbBackgroundPic.getSelectedItem() != null)
                    && (cbBackgroundPic.getSelectedItem() != DEFAULT_BACKGROUND))
            {
                data.setBackgroundPicture((String) cbBackgroundPic.getSelectedItem());
            }
            else
                data.setBackgroundPicture(null);

            data.setBackgroundColor("");
        }
        else if(this.iBackgroundMode == 1)
        {
            data.setBackgroundPicture(null);

           data.setBackgroundColor(this.currentColor);
        }
        _result = data;
        return true;
    }

    private JLabel lbLabel = null;
    private CSizeLimitTextField tfLabel = null;
    private JLabel lbShareStatus = null;
    private ButtonGroup brShareStatus = null;
    /**
     * Both radio buttons start selected. fillDefault or fillViewData then selects exactly one of
     * them through the button group.
     */
    private JRadioButton rbPublic = new JRadioButton(text("public"), true);
    private JRadioButton rbPrivate = new JRadioButton(text("private"), true);
    private JLabel lbOwner = null;
    private CSizeLimitTextField lbUsername = null;
    private JLabel lbBackground = null;
    private JComboBox cbBackground = null;

    private JPanel jpShareStatus = new JPanel();
    /**
     * Null in create mode. In the other modes it is the view being edited or inspected.
     */
    private UViewSymbol viewSymbol;
    private boolean changeBackgroundOnly = false;
    private JPanel statusPanel = new JPanel(new BorderLayout());

    private JLabel lbBackgroundP = null;

    private JLabel lbBackgroundC = null;

    private JLabel lbBackgroundType = null;

    private Vector vBackgroundType = new Vector();
    private Vector vBackgroundPicNames = null;

    private JComboBox cbBackgroundType = null;

    private JComboBox cbBackgroundPic = null;
    private JButton btnBackgroundColor = null;

    private JButton btnSubBackgroundColor = null;

    /**
     * 0 means a picture background and 1 means a colour background, matching the type combo index
     * and the stored background mode.
     */
    private int iBackgroundMode = 0;

    /**
     * Red, green and blue in decimal, separated by dashes. getColorByStr parses this format and
     * setBackgroundColor writes it.
     */
    private String currentColor = "196-202-245";

    /**
     * Both default constants resolve the same text key. Only DEFAULT_BACKGROUND is used for the
     * picture list and the comparisons.
     */
    private static final String DEFAULT_BACKGROUND = TextResourceAPI.getString("comboboxitem_group_default_bg");

    private static final String DEFAULT_BG = TextResourceAPI.getString("comboboxitem_group_default_bg");
}
