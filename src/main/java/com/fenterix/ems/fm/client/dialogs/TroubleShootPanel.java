/*
 * Shows the troubleshooting record for one alarm in a Swing panel and lets a user with the right
 * privilege edit and save its comments. Each constructor fetches the record through FMClientUtil
 * and copies its fields into strings. build() must then be called: it creates the components,
 * applies the privilege check and lays them out, or shows only a notice when no record exists.
 * Apply writes the edited comment back into the same record, sends it for update, shows a message
 * and writes an operation log entry. A static flag shared by every instance decides whether the
 * isolated-service row is laid out.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.fenterix.ems.fm.FMConstant;
import com.fenterix.ems.fm.TroubleShoot;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.inf.UFaultAPI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public final class TroubleShootPanel {
    /**
     * Appended to the operation-log object in the Apply handler, giving "<alarmId label>-<id>".
     */
    private String alarmId;

    /**
     * Null when FMClientUtil has no record for the NE type and alarm; getNewShoot later overwrites
     * the comment on this same object.
     */
    private TroubleShoot shoot;
    /*
	* Apply the new changes
	*/
    private JButton applyButton;

    /**
     * Static, so setServiceDisplay affects every instance, but only panels built after the call.
     */
    private static boolean isServiceDisplay = true;

    class KeyAction extends KeyAdapter {

        public void keyPressed(KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_ENTER
                    || e.getKeyCode() == KeyEvent.VK_ESCAPE)
                ;
        }
    }

    /*
	* Holds fault information in aid of troubleShoot&isa&addc
	*/

    private String tCause = "";

    /**
     * Each of these strings stays "" when no record was found, so the fields are still created
     * with empty text.
     */
    private String occurCauseDescStr = "";

    private String tComm = "";

    private String tHelp = "";

    private String tIsa = "";

    private String tAdmc = "";

    /*
	* Display TroubleShoot or not
	*/
    private boolean isHaveShoot = false;

    /**
     * Set only by the three-argument boolean constructor; it selects which function the Apply
     * handler logs against.
     */
    private boolean callFromAlarmKnowledgeBase = false;
    /**
	 * owner dialog, used as parent of the confirmation message
	 */
    AlarmPropertyDialog pDialog;
    /*
	*isolated service
	*/
    JTextField strisa;

    /*
	*system affected by mulfunction
	*/
    JTextField samdc;

    /*
	*possible cause of mulfunction
	*/
    JTextField tcause;

    /*
  	 * description of the situation when the alarm occur
	 */
    JTextField occurCauseDesc;
    /*
	*suggested solution of mulfunction
	*/
    JTextArea ttgg;

    /*
	*workers' notes
	*/
    JTextArea tComments;

    /*
	 * UFaultAPI instance used for many purposes
	 */
    UFaultAPI utfaultAPI = null;

    /*
	 * User name. Used to write log info
	 */
    String user = null;

    /*
	 * Client Ip Address. Used to write log info
	 */
    String ipaddress = null;

    /**
	 * The constructor.
	 * See the overloaded constructor
	 */
    public TroubleShootPanel(String neType, String alarmId) {
        // The remaining fields are filled only when a record exists; otherwise isHaveShoot stays
        // false and build shows the "no help" notice.
        shoot = FMClientUtil.getTroubleShoot(neType, alarmId);
        this.alarmId = alarmId;
        if (shoot != null) {
            isHaveShoot = true;
            tCause = FMClientUtil.getNativeString(shoot.getCause());
            occurCauseDescStr = FMClientUtil.getNativeString(shoot.getOccurCauseDesc());
            tHelp = FMClientUtil.getNativeString(shoot.getSuggestion() + "");
            // The suggestion is re-wrapped at about 50 characters per line, because the text area
            // is created one column wide.
            tHelp = cutString(tHelp);
            tComm = FMClientUtil.getNativeString(shoot.getComment() + "");
            // ISA and ADAC values are passed through getString, so their string form is used as a
            // lookup key rather than shown raw.
            tIsa = getString(shoot.getIsISA() + "");
            tAdmc = getString(shoot.getIsADAC() + "");
        }
    }

    /*
	* Overloaded constructor:
	* Used for the alarm knowledge base window.
	* When set, applying comments writes the operation log for "OP_ALARM_KNOWLEDGE_BASE"
	* instead of "OP_TROUBLESHOOT".
	*/
    public TroubleShootPanel(String neType, String alarmId, boolean callFromAlarmKnowledgeBase) {
        shoot = FMClientUtil.getTroubleShoot(neType, alarmId);

        // Only this constructor records the flag; pDialog stays null here.
        this.callFromAlarmKnowledgeBase = callFromAlarmKnowledgeBase;
        this.alarmId = alarmId;
        if (shoot != null) {
            isHaveShoot = true;
            tCause = FMClientUtil.getNativeString(shoot.getCause());
            occurCauseDescStr = FMClientUtil.getNativeString(shoot.getOccurCauseDesc());
            tHelp = FMClientUtil.getNativeString(shoot.getSuggestion() + "");
            tHelp = cutString(tHelp);
            tComm = FMClientUtil.getNativeString(shoot.getComment() + "");
            tIsa = getString(shoot.getIsISA() + "");
            tAdmc = getString(shoot.getIsADAC() + "");
        }
    }

    /**
     * The only constructor that sets pDialog, which becomes the parent of the confirmation dialog
     * shown by Apply.
     */
    public TroubleShootPanel(String neType, AlarmPropertyDialog pDialog, String alarmId) {
        this.pDialog = pDialog;
        this.alarmId = alarmId;
        shoot = FMClientUtil.getTroubleShoot(neType, alarmId);
        if (shoot != null) {
            isHaveShoot = true;
            tCause = FMClientUtil.getNativeString(shoot.getCause());
            occurCauseDescStr = FMClientUtil.getNativeString(shoot.getOccurCauseDesc());
            tHelp = FMClientUtil.getNativeString(shoot.getSuggestion() + "");
            tHelp = cutString(tHelp);
            tComm = FMClientUtil.getNativeString(shoot.getComment() + "");
            tIsa = getString(shoot.getIsISA() + "");
            tAdmc = getString(shoot.getIsADAC() + "");
        }
    }

    /**
	 * Initializes all the components
	 */
    private void initComponents() {
        // Called only from build, so every build call creates fresh components and reads the user
        // and client address again.
        KeyAction keyAction = new KeyAction();

        strisa = new JTextField(tIsa);
        strisa.setPreferredSize(new Dimension(300, 21));
        strisa.setEditable(false);
        samdc = new JTextField(tAdmc);
        samdc.setEditable(false);
        samdc.setPreferredSize(new Dimension(300, 21));

        tcause = new JTextField(tCause);
        tcause.setEditable(false);
        tcause.setPreferredSize(new Dimension(300, 21));	
        
        // Read-only suggestion area; only the comments area can become editable.
        ttgg = new JTextArea(tHelp, 3, 1);
        ttgg.setEditable(false);
        
        //occur Cause Description
        occurCauseDesc = new JTextField(occurCauseDescStr);
        occurCauseDesc.setEditable(false);
        occurCauseDesc.setPreferredSize(new Dimension(300, 21));
        

        tComments = new JTextArea(tComm, 3, 1);
        tComments.addKeyListener(keyAction);
        //UFaultAPI instance used to check privilege for a particular function
        utfaultAPI = FMClientUtil.getFaultAPI();

        //getting user and clientAddress to check the privilege
        user = FMClientUtil.getUserName();
        ipaddress = FMClientUtil.getClientAddress();

        boolean operationPrivilege = false;

        try {
            // The privilege is always checked for OP_TROUBLESHOOT, even when the panel is opened
            // from the knowledge base. If the check throws, operationPrivilege stays false and
            // Apply stays disabled.
            operationPrivilege = utfaultAPI.checkPrivilege(user, ipaddress, FMConstant.OP_TROUBLESHOOT);
            tComments.setEditable(operationPrivilege);
        } catch (Exception ex) {
            System.out.println("Exception while checking Operation Privilege(for " +
                    "OP_TROUBLESHOOT ) in AlarmBrowser.java : " + ex);
        }

        applyButton = new JButton(getString("Apply"));
        applyButton.setMnemonic('A');
        applyButton.setEnabled(operationPrivilege);
        applyButton.setPreferredSize(new Dimension(80, 24));
        applyButton.addActionListener(
                new ActionListener() {

                    // The record is updated before logging; an exception from the update is not
                    // caught here, while a failed log write is caught and only printed.
                    public void actionPerformed(ActionEvent e) {
                        applyButton_actionPerformed();

                        //write into operation log for "OP_TROUBLESHOOT" function
                        try {
                            String operationObj = getString("alarmId");
                            if (alarmId != null) {
                                operationObj += "-" + alarmId;
                            }
                            System.out.println("operationObj : " + operationObj);
                            // The same "commentsModified" text is logged under either function;
                            // only the function constant differs.
                            if (callFromAlarmKnowledgeBase) {
                                System.out.println("callFromAlarmKnowledgeBase : " + callFromAlarmKnowledgeBase);
                                utfaultAPI.writeOperationLog(user, ipaddress, FMConstant.OP_ALARM_KNOWLEDGE_BASE, operationObj, getString("commentsModified"));
                            } else {
                                utfaultAPI.writeOperationLog(user, ipaddress, FMConstant.OP_TROUBLESHOOT, operationObj, getString("commentsModified"));
                            }

                        } catch (Exception ex) {
                            System.out.println("Exception while writing into operation log for " +
                                    "\"OP_TROUBLESHOOT\" function");
                        }
                    }
                }
        );
    }

    /*
	*Build a contentPane which contains a panel called northPan
	*The northPan is constructed by four textFields and their labels
	*/
    public JComponent build() {
        // Components must exist before layout, so initComponents runs first even for the no-record
        // case.
        initComponents();

        JPanel contentPan = new JPanel(new BorderLayout());

        // Without a record, a fixed 500x450 panel holding only the notice is returned; the Apply
        // button is never added.
        if (!isHaveShoot) {
            JLabel label = new JLabel(getString("NoHelpCurrently"));
            label.setBorder(BorderFactory.createEmptyBorder(100, 50, 0, 0));
            contentPan.add(label, BorderLayout.NORTH);
            contentPan.setPreferredSize(new Dimension(500, 450));
            return contentPan;
        }
        /*
	     *For the northPan
	     */
        JPanel northPan = new JPanel();

        // Two-column grid: labels in column 0 with smaller weightx and fields in column 1 with
        // weightx 2.0, so extra width goes mostly to the fields.
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        northPan.setLayout(gridbag);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTH;
        gbc.insets = new Insets(2, 5, 5, 5);

        gbc.gridy = 0;
        gbc.gridx = 0;
        gbc.weightx = 0.5;
        gbc.weighty = 0.5;
        gbc.gridwidth = 1;

        // With the flag on, rows are ISA 0, ADMC 1, cause 2, description 3; with it off, every row
        // shifts up one and ADMC starts at row 0.
        if (isServiceDisplay) {
            JLabel isISA = new JLabel(getString("IsISA") + ":");
            gridbag.setConstraints(isISA, gbc);
            northPan.add(isISA);
            gbc.gridx++;
            gbc.weightx = 2.0;
            gridbag.setConstraints(strisa, gbc);
            northPan.add(strisa);
            gbc.gridy++;
        }

        // Column and weight are reset because the ISA block may have been skipped, leaving values
        // from the defaults set above.
        gbc.gridwidth = 1;
        gbc.gridx = 0;
        gbc.weightx = 1.0;
        JLabel isADMC = new JLabel(getString("IsADMC") + ":");
        gridbag.setConstraints(isADMC, gbc);
        northPan.add(isADMC);
        gbc.gridx++;
        gbc.weightx = 2.0;
        gridbag.setConstraints(samdc, gbc);
        northPan.add(samdc);
        gbc.gridy++;

        gbc.gridwidth = 1;
        gbc.gridx = 0;
        gbc.weightx = 1.0;
        JLabel pc = new JLabel(getString("probableCause") + ":");
        gridbag.setConstraints(pc, gbc);
        northPan.add(pc);

        gbc.gridx++;
        gbc.weightx = 2.0;
        gridbag.setConstraints(tcause, gbc);
        northPan.add(tcause);
        gbc.gridy++;
        
        //row for Occur Cause Description.
        gbc.gridwidth = 1;
        gbc.gridx = 0;
        gbc.weightx = 1.0;
        JLabel cd = new JLabel(getString("occurCauseDescStr") + ":");
        gridbag.setConstraints(cd, gbc);
        northPan.add(cd);

        gbc.gridx++;
        gbc.weightx = 2.0;
        gridbag.setConstraints(occurCauseDesc, gbc);
        // The last row, so gridy is not advanced.
        northPan.add(occurCauseDesc);
        
        
       /*
	     *For the contentPan
	     */
        JPanel suggest = new JPanel(new BorderLayout());
        suggest.add(new JLabel(getString("suggestion") + ":"), BorderLayout.NORTH);
        suggest.add(new JScrollPane(ttgg), BorderLayout.CENTER);

        JPanel comments = new JPanel(new BorderLayout());
        comments.add(new JLabel(getString("Comments") + ":"), BorderLayout.NORTH);
        comments.add(new JScrollPane(tComments), BorderLayout.CENTER);
        comments.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));

        JPanel centerPan = new JPanel(new BorderLayout());
        centerPan.add(suggest, BorderLayout.NORTH);
        centerPan.add(comments, BorderLayout.CENTER);
        centerPan.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        // The grid fields sit at the top, suggestion and comments in the centre and the Apply bar
        // at the bottom.
        contentPan.add(northPan, BorderLayout.NORTH);
        contentPan.add(centerPan, BorderLayout.CENTER);
        contentPan.add(buildButtonBar(), BorderLayout.SOUTH);
        contentPan.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createEmptyBorder(2, 5, 5, 5),
                BorderFactory.createTitledBorder(getString("TroubleShootTips"))));

        return contentPan;
    }

    /**
	 * add the button bar panel into the dialog
	 */
    private JComponent buildButtonBar() {
        // Right-aligned bar holding only the Apply button created in initComponents.
        JPanel btnPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        btnPanel.add(applyButton);
        return btnPanel;
    }


    /**
     * Builds the updated record and sends it; the message is parented on pDialog, which is null
     * unless the dialog constructor was used, in which case JOptionPane uses its default frame.
     */
    public void applyButton_actionPerformed() {
        TroubleShoot shoot = getNewShoot();
        FMClientUtil.updateTroubleShoot(shoot);
        JOptionPane.showMessageDialog(pDialog, getString("commentsModified"));
    }

    /**
     * Delegates text lookup to FMClientUtil; the panel passes both label keys and the record's ISA
     * and ADAC values through it.
     */
    public String getString(String s) {
        return FMClientUtil.getString(s);
    }

    /**
     * Returns the stored record itself with its comment replaced, converted by getIsoString as the
     * counterpart of getNativeString used when loading; null when no record was found.
     */
    public TroubleShoot getNewShoot() {
        if (shoot == null)
            return null;
        shoot.setComment(FMClientUtil.getIsoString(tComments.getText()));
        return shoot;
    }

    /**
     * Wraps text by inserting " \n" before the first word that arrives once the current line
     * reaches 50 characters. Tokens are split on spaces only, so runs of spaces collapse and
     * existing newlines stay inside tokens. Example: ten 5-letter words add 6 characters each;
     * after eight words the line is 48 (<50), the ninth makes it 54, so the tenth starts a new
     * line. Empty input returns "".
     */
    public String cutString(String str) {
        String mainStr = "";
        String tempStr = "";
        StringTokenizer strTknzr = new StringTokenizer(str, " ");
        while (strTknzr.hasMoreElements()) {
            String tempStr1 = strTknzr.nextToken();
            if (tempStr.length() < 50) {
                tempStr += tempStr1 + " ";
            } else {
                // The word that triggers the break is flushed with the old line, and counting
                // restarts from "", so that word is not counted toward the next line's 50
                // characters.
                tempStr = tempStr + " \n" + tempStr1 + " ";
                mainStr += tempStr;
                tempStr = "";
            }
        }
        // Appends whatever is left after the last break.
        mainStr += tempStr;
        return mainStr;
    }

    /**
     * Changes the shared static flag for every instance, not just this one.
     */
    public static void setServiceDisplay(boolean isDisplay) {
        isServiceDisplay = isDisplay;
    }
}
