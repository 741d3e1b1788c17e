/*
 * Lets the user pick display colors for the Critical, Major, Minor and Warning severities and
 * saves them. The constructor creates the buttons, loads the current colors from
 * FMClientUtil.getSeverityColorProp into them, and then lays them out. That order matters, because
 * loading writes into the sub-buttons and layout adds the outer buttons. Each color lives only as
 * the background of an inner sub-button: actionPerformed and setDefault change it, and apply reads
 * it back as "red-green-blue" text. The per-severity change flags are set by actionPerformed and
 * setDefault and cleared by apply; they decide whether apply saves anything and which severities
 * it logs.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.fenterix.ems.fm.FMConstant;
import com.fenterix.ems.fm.client.browser.AbstractInternalFrame;
import com.fenterix.ems.fm.client.browser.ApplicationController;
import com.fenterix.ems.fm.client.util.ColorChooser;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.inf.UFaultAPI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class SeverityColorChooser extends JPanel implements ActionListener 
{
    /**
     * Each outer button holds a framed sub-button in its center. Both fire the same action
     * command, so a click on either the edge or the swatch opens the chooser for that severity.
     */
    private JButton criticalColorButton = null;
    private JButton majorColorButton    = null;
    private JButton minorColorButton    = null;
    private JButton warningColorButton  = null;
    /**
     * The sub-buttons' backgrounds are the working color values. apply() reads them, so changing
     * them by any route changes what is saved.
     */
    private JButton criticalColorSubButton = null;
    private JButton majorColorSubButton = null;
    private JButton minorColorSubButton = null;
    private JButton warningColorSubButton = null;

    /**
     * Owner passed to each ColorChooser opened from this panel.
     */
    private JDialog parent = null;
 
    private JButton setDefaultButton = null;
        
    /**
     * Master flag checked by apply(); while it is false, apply() saves, sends and logs nothing.
     */
    boolean isSevColorConfigChanged = false;
  
    /**
     * Per-severity flags that choose which entries go into the operation-log text built in
     * apply().
     */
    boolean isCriticalColorChanged = false;
    boolean isMajorColorChanged = false;
    boolean isMinorColorChanged = false;
    boolean isWarningColorChanged = false;

    /**
     * initComponents must come first: getTheSevColorFromServer sets sub-button backgrounds and
     * build adds the buttons, and both would hit null fields otherwise.
     */
    public SeverityColorChooser(JDialog parent)
    {
        this.parent = parent;
        initComponents();
        getTheSevColorFromServer();
        add(build());
    }

    public void initComponents()
    {
        // The outer button is 180x21 and the 160x17 sub-button fills its center, leaving a thin
        // margin around the black-framed swatch.
        criticalColorButton = new JButton();
        criticalColorButton.setPreferredSize(new Dimension(180, 21));
        criticalColorButton.setLayout(new BorderLayout());
        criticalColorSubButton = new JButton();
        criticalColorSubButton.setPreferredSize(new Dimension(160, 17));
        criticalColorSubButton.setBorder(BorderFactory.createLineBorder(Color.black));
        criticalColorButton.add(criticalColorSubButton, BorderLayout.CENTER);
        // The command string selects the branch in actionPerformed, where it is compared ignoring
        // case.
        criticalColorButton.setActionCommand("Critical");
        criticalColorSubButton.setActionCommand("Critical");
        criticalColorButton.addActionListener(this);
        criticalColorSubButton.addActionListener(this);

        majorColorButton = new JButton();
        majorColorButton.setPreferredSize(new Dimension(180, 21));
        majorColorButton.setLayout(new BorderLayout());
        majorColorSubButton = new JButton();
        majorColorSubButton.setPreferredSize(new Dimension(160, 17));
        majorColorSubButton.setBorder(BorderFactory.createLineBorder(Color.black));
        majorColorButton.add(majorColorSubButton, BorderLayout.CENTER);
        majorColorButton.setActionCommand("Major");
        majorColorSubButton.setActionCommand("Major");
        majorColorButton.addActionListener(this);
        majorColorSubButton.addActionListener(this);

        minorColorButton = new JButton();
        minorColorButton.setPreferredSize(new Dimension(180, 21));
        minorColorButton.setLayout(new BorderLayout());
        minorColorSubButton = new JButton();
        minorColorSubButton.setPreferredSize(new Dimension(160, 17));
        minorColorSubButton.setBorder(BorderFactory.createLineBorder(Color.black));
        minorColorButton.add(minorColorSubButton, BorderLayout.CENTER);
        minorColorButton.setActionCommand("Minor");
        minorColorSubButton.setActionCommand("Minor");
        minorColorButton.addActionListener(this);
        minorColorSubButton.addActionListener(this);

        warningColorButton = new JButton();
        warningColorButton.setPreferredSize(new Dimension(180, 21));
        warningColorButton.setLayout(new BorderLayout());
        warningColorSubButton = new JButton();
        warningColorSubButton.setPreferredSize(new Dimension(160, 17));
        warningColorSubButton.setBorder(BorderFactory.createLineBorder(Color.black));
        warningColorButton.add(warningColorSubButton, BorderLayout.CENTER);
        warningColorButton.setActionCommand("Warning");
        warningColorSubButton.setActionCommand("Warning");
        warningColorButton.addActionListener(this);
        warningColorSubButton.addActionListener(this);

        // Restore Defaults only resets the swatches and sets the flags through setDefault; nothing
        // is saved until apply() runs.
        setDefaultButton = new JButton(getString("restoreDefaults"));
        setDefaultButton.setMnemonic('R');
        setDefaultButton.setPreferredSize(new Dimension(127, 24));
        setDefaultButton.addActionListener(
                new ActionListener()
                {
                    public void actionPerformed(ActionEvent ae)
                    {
                        setDefault();
                    }
                }
        );

    }

    public void actionPerformed(ActionEvent ae)
    {
        if(ae.getActionCommand().equalsIgnoreCase("Critical"))
        {
            // The chooser starts on the swatch's current background, which is the value that would
            // be saved now.
            Color pickColor = criticalColorSubButton.getBackground();
            ColorChooser chsr = new ColorChooser(parent, pickColor);
            int option = chsr.showDialog();
            // Only a return value of 0 from showDialog applies the choice, and a null selection
            // leaves the swatch unchanged.
            if(option == 0)
            {
                pickColor = chsr.getSelectedColor();
                if(pickColor != null)
                    criticalColorSubButton.setBackground(pickColor);
            }
            // The flags are set however the dialog closed, so apply() will save and log Critical
            // even when its color did not change.
            isSevColorConfigChanged = true;
            isCriticalColorChanged = true;
        }
        else if(ae.getActionCommand().equalsIgnoreCase("Major"))
        {
            Color pickColor = majorColorSubButton.getBackground();
            ColorChooser chsr = new ColorChooser(parent, pickColor);
            int option = chsr.showDialog();
            if(option == 0)
            {
                pickColor = chsr.getSelectedColor();
                if(pickColor != null)
                    majorColorSubButton.setBackground(pickColor);
            }
            // Same rule as the Critical branch: Major is marked changed whether or not a new color
            // was accepted.
            isSevColorConfigChanged = true;
            isMajorColorChanged = true;
        }
        else if(ae.getActionCommand().equalsIgnoreCase("Minor"))
        {
            Color pickColor = minorColorSubButton.getBackground();
            ColorChooser chsr = new ColorChooser(parent, pickColor);
            int option = chsr.showDialog();
            if(option == 0)
            {
                pickColor = chsr.getSelectedColor();
                if(pickColor != null)
                    minorColorSubButton.setBackground(pickColor);
            }
            isSevColorConfigChanged = true;
            isMinorColorChanged = true;
        }
        else if(ae.getActionCommand().equalsIgnoreCase("Warning"))
        {
            Color pickColor = warningColorSubButton.getBackground();
            ColorChooser chsr = new ColorChooser(parent, pickColor);
            int option = chsr.showDialog();
            if(option == 0)
            {
                pickColor = chsr.getSelectedColor();
                if(pickColor != null)
                    warningColorSubButton.setBackground(pickColor);
            }
            isSevColorConfigChanged = true;
            isWarningColorChanged = true;
        }
    }

    /**
     * The property keys are the same strings as the action commands. Each value must be present in
     * "r-g-b" form or getTheColor fails.
     */
    public void getTheSevColorFromServer()
    {
        Properties prop = FMClientUtil.getSeverityColorProp();

        criticalColorSubButton.setBackground(getTheColor(prop.getProperty("Critical")));
        majorColorSubButton.setBackground(getTheColor(prop.getProperty("Major")));
        minorColorSubButton.setBackground(getTheColor(prop.getProperty("Minor")));
        warningColorSubButton.setBackground(getTheColor(prop.getProperty("Warning")));
    }

    // Parses a color given as "red-green-blue".
    public Color getTheColor(String color)
    {
        // Example: "255-200-0" yields the tokens 255, 200 and 0, and so Color(255, 200, 0). A null
        // value, as from a missing key, throws NullPointerException when the tokenizer is built.
        StringTokenizer strTknzr = new StringTokenizer(color, "-");

        String red = null;
        String green = null;
        String blue = null;
        // Tokens are taken three at a time. A token count not divisible by three throws
        // NoSuchElementException, and with six tokens the last three win.
        for(;strTknzr.hasMoreTokens(); )
        {
            red = strTknzr.nextToken();
            green = strTknzr.nextToken();
            blue = strTknzr.nextToken();
        }
        // An empty string leaves all three values null, so parseInt throws NumberFormatException.
        // Components outside 0 to 255 make the Color constructor throw IllegalArgumentException.
        return new Color(Integer.parseInt(red), Integer.parseInt(green), Integer.parseInt(blue));
    }

    public SeverityColorChooser getThis()
    {
        return this;
    }

    public JPanel build()
    {
        // Restore Defaults sits right-aligned in its own strip below the grid.
        JPanel defaultBtnpanel = new JPanel();
        FlowLayout flowLay = new FlowLayout();
        flowLay.setAlignment(FlowLayout.RIGHT);
        defaultBtnpanel.setLayout(flowLay);
        defaultBtnpanel.add(setDefaultButton);

        JPanel detailPane = new JPanel();
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        detailPane.setLayout(gridbag);

        // Two-column grid: labels go in column 0 and color buttons in column 1, one severity per
        // row from gridy 0 to 3, with 7 pixels below each row.
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTH;
        gbc.insets = new Insets(0,0,7,0);

        gbc.gridy = 0;
        gbc.gridx = 0;
        gbc.weightx = 0.5;

        JLabel startLabel = new JLabel(getString("selectCriticalColor") + ":");
        // The 180-pixel right padding on the first label widens column 0 for every row, which
        // pushes all the buttons right.
        startLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 180));
        gridbag.setConstraints(startLabel, gbc);
        detailPane.add(startLabel);
        gbc.gridx ++;
        gridbag.setConstraints(criticalColorButton, gbc);
        detailPane.add(criticalColorButton);

        gbc.gridy ++;
        gbc.gridx = 0;
        JLabel endLabel = new JLabel(getString("selectMajorColor") + ":");
        endLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 10));
        gridbag.setConstraints(endLabel, gbc);
        detailPane.add(endLabel);
        gbc.gridx ++;
        gridbag.setConstraints(majorColorButton, gbc);
        detailPane.add(majorColorButton);

        gbc.gridy ++;
        gbc.gridx = 0;
        JLabel minorLabel = new JLabel(getString("selectMinorColor") + ":");
        endLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 10));
        gridbag.setConstraints(minorLabel, gbc);
        detailPane.add(minorLabel);
        gbc.gridx ++;
        gridbag.setConstraints(minorColorButton, gbc);
        detailPane.add(minorColorButton);

        gbc.gridy ++;
        gbc.gridx = 0;
        JLabel warningLabel = new JLabel(getString("selectWarningColor") + ":");
        endLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 10));
        gridbag.setConstraints(warningLabel, gbc);
        detailPane.add(warningLabel);
        gbc.gridx ++;
        gridbag.setConstraints(warningColorButton, gbc);
        detailPane.add(warningColorButton);

        // The grid goes in the center and the default-button strip at the bottom; the constructor
        // adds this returned panel to itself.
        JPanel conPan = new JPanel(new BorderLayout());
        conPan.add(detailPane, BorderLayout.CENTER);
        conPan.add(defaultBtnpanel, BorderLayout.SOUTH);

        return conPan;
    }

    /**
     * Display text for a key comes from FMClientUtil.getString. It is used for the labels and for
     * the severity names in the log text.
     */
    public String getString(String key)
    {
        return FMClientUtil.getString(key);
    }

    public void apply() 
    {
        // All four colors are always written, in the same "r-g-b" form that getTheColor reads. For
        // example, a swatch of Color(255, 200, 0) becomes "255-200-0".
        Properties prop = new Properties();

        String colorStr = criticalColorSubButton.getBackground().getRed() 
                          + "-" + criticalColorSubButton.getBackground().getGreen() 
                          + "-" + criticalColorSubButton.getBackground().getBlue();
        prop.setProperty("Critical", colorStr);

        colorStr = majorColorSubButton.getBackground().getRed() 
                   + "-" + majorColorSubButton.getBackground().getGreen() 
                   + "-" + majorColorSubButton.getBackground().getBlue();
        prop.setProperty("Major", colorStr);

        colorStr = minorColorSubButton.getBackground().getRed() 
                   + "-" + minorColorSubButton.getBackground().getGreen() 
                   + "-" + minorColorSubButton.getBackground().getBlue();
        prop.setProperty("Minor", colorStr);

        colorStr = warningColorSubButton.getBackground().getRed() 
                + "-" + warningColorSubButton.getBackground().getGreen() 
                + "-" + warningColorSubButton.getBackground().getBlue();
        prop.setProperty("Warning", colorStr);

        // The log text lists only the changed severities, each as name-->r-g-b. For example, if
        // Critical and Warning changed it reads "Critical-->255-0-0 : Warning-->0-255-255", with
        // display names taken from getString.
        String obObj = "";
        if(isSevColorConfigChanged)
        {
        	if(isCriticalColorChanged)
        		obObj += getString("Critical") + "-->" + prop.getProperty("Critical") + " : ";
        	if(isMajorColorChanged)
        		obObj += getString("Major") + "-->" + prop.getProperty("Major") + " : ";
        	if(isMinorColorChanged)
        		obObj += getString("Minor") + "-->" + prop.getProperty("Minor") + " : ";
        	if(isWarningColorChanged)
        		obObj += getString("Warning") + "-->" + prop.getProperty("Warning");
            // The full property set is stored through FMClientUtil and sent through the MoAPI.
            // Then every internal frame's table is repainted so the new colors show; each frame on
            // the desktop must be an AbstractInternalFrame or the cast throws.
            FMClientUtil.setSeverityColorProp(prop);
            FMClientUtil.getMoAPI().setSeverityColor(prop);
            JDesktopPane desktop = ApplicationController.getSigletonController().getDesktopPane();
            JInternalFrame[] allFrames = desktop.getAllFrames();
            for (int j = 0; j < allFrames.length; j++)
            {
                ((AbstractInternalFrame) allFrames[j]).getTable().repaint();
            }
			// A logging failure is only printed to standard output; it does not stop the flags
			// from being cleared below.
			try
			{
				String userName = FMClientUtil.getUserName();
				String clientIPAddress = FMClientUtil.getClientAddress();				
            	UFaultAPI faultAPI = FMClientUtil.getFaultAPI();
            	faultAPI.writeOperationLog(userName, clientIPAddress, FMConstant.OP_COLORREDEFINE, obObj, getString("ColorChanged"));
			}
			catch (Exception ex)
			{
				System.out.println("Exception while writing into operation log for \"OP_SETAUDIO\" function");
			}
            // Clearing every flag means a second apply() with no new picks does nothing.
            isSevColorConfigChanged = false;
            
            isCriticalColorChanged = false;
            isMajorColorChanged = false;
            isMinorColorChanged = false;
            isWarningColorChanged = false;
        }
    }

    public void setDefault()
    {
        // Fixed default colors in the same r-g-b form replace the four swatches. Every flag is
        // set, so the next apply() saves and logs all four.
        Properties prop = new Properties();
        prop.setProperty("Critical", "255-0-0");
        prop.setProperty("Major", "255-200-0");        
        prop.setProperty("Minor", "255-255-0");
        prop.setProperty("Warning", "0-255-255");
        prop.setProperty("Clear", "51-255-51");

        criticalColorSubButton.setBackground(getTheColor(prop.getProperty("Critical")));
        majorColorSubButton.setBackground(getTheColor(prop.getProperty("Major")));
        minorColorSubButton.setBackground(getTheColor(prop.getProperty("Minor")));

        warningColorSubButton.setBackground(getTheColor(prop.getProperty("Warning")));

        isSevColorConfigChanged = true;
        isCriticalColorChanged = true;
        isMajorColorChanged = true;
        isMinorColorChanged = true;
        isWarningColorChanged = true;
    }
}
