/*
 * Builds one IPv4 address input from four numeric octet fields and three read-only dot fields,
 * placed at fixed positions on a single panel. Construction checks an optional default address,
 * then init() fills the octets, wires key and document listeners that move focus between
 * neighbouring octets, and places every child using the width and height fields.
 * setIpAddress(String) parses text through validateIp into four strings and pushes them into the
 * fields, while getIpAddress and validateIP read them back. Each octet field carries a needMove
 * flag that its document listener sets and its key listener reads to decide whether a typed dot
 * should jump ahead.
 */
package com.fenterix.nms.sm.client.gui.ui.base;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.StringTokenizer;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class CommonIPAddressTextField extends JPanel
{

    /**
     * Panel width in pixels from which getIpWidth, and therefore every child position, is derived;
     * init ends by sizing the panel to it.
     */
    private int width = 128;

    /**
     * Panel height; children are getRealHeight() = height - 12 tall, so 25 gives 13.
     */
    private int height = 25;

    /**
     * Octet fields, left to right; the listeners built in init refer to each other through these
     * fields, so all four must be assigned before init runs.
     */
    CommonIntegerTextField txtAddress1;

    CommonIntegerTextField txtAddress2;

    CommonIntegerTextField txtAddress3;

    CommonIntegerTextField txtAddress4;

    /**
     * Read-only separators placed between the octets.
     */
    JTextField dot1;

    JTextField dot2;

    JTextField dot3;

    /**
     * Default address used only to fill the octets in init; null leaves them empty.
     */
    private int dftIp[] = null;

    /**
     * Per-octet lower and upper bounds read only by validateIpArray; the last octet's default
     * lower bound of 1 rejects defaults like {10,0,0,0}.
     */
    private int minIp[] = {0, 0, 0, 1};

    private int maxIp[] = {255, 255, 255, 255};

    /**
     * Consulted by validateIP: when true, four blank octets count as valid.
     */
    private boolean fIsAllowNull = true;

    /**
     * Left margin before the first octet, also subtracted twice in getIpWidth.
     */
    private static final int LEFT_INTERVAL = 8;

    /**
     * Top offset shared by every child.
     */
    private static final int TOP_INTERVAL = 4;

    /**
     * Size reported by getPreferredSize, independent of the width and height fields.
     */
    private static final int DEFAULT_WIDTH = 128;

    private static final int DEFAULT_HEIGHT = 25;

    public CommonIPAddressTextField() {

        // A null default passes validateIpArray, so the octets start empty.
        this(null);

    }

    /**
     * 
     * @param aDefaultIp int[]
     */
    public CommonIPAddressTextField(int[] aDefaultIp) {

        // The fourth octet field gets 1 as its first argument rather than 0, matching minIp's last
        // entry.
        txtAddress1 = new CommonIntegerTextField(0, 255);
        txtAddress2 = new CommonIntegerTextField(0, 255);
        txtAddress3 = new CommonIntegerTextField(0, 255);
        txtAddress4 = new CommonIntegerTextField(1, 255);

        dot1 = new JTextField(".");
        dot2 = new JTextField(".");
        dot3 = new JTextField(".");


        // Checked against the field-initialised minIp and maxIp, so {10,0,0,0} is rejected here
        // while null is accepted.
        if(!validateIpArray(aDefaultIp))
        {
            throw new IllegalArgumentException("Wrong IP");

        }

        this.dftIp = aDefaultIp;

        init();

    }

    /**
     * 
     * @param aDefaultIp int[]
     * @param aMinIp int[]
     * @param aMaxIp int[]
     */
    public CommonIPAddressTextField(int[] aDefaultIp,
            int[] aMinIp,
            int[] aMaxIp) {

        txtAddress1 = new CommonIntegerTextField(0, 255);
        txtAddress2 = new CommonIntegerTextField(0, 255);
        txtAddress3 = new CommonIntegerTextField(0, 255);
        txtAddress4 = new CommonIntegerTextField(1, 255);

        dot1 = new JTextField(".");
        dot2 = new JTextField(".");
        dot3 = new JTextField(".");

        // Bounds are stored before validation because validateIpArray reads minIp and maxIp; with
        // a non-null default, both arrays must be non-null with at least four entries or the check
        // itself throws.
        this.dftIp = aDefaultIp;
        this.minIp = aMinIp;
        this.maxIp = aMaxIp;

        if(!validateIpArray(aDefaultIp))
        {
            throw new IllegalArgumentException("Wrong IP");

        }

        init();

    }

    /**
     * 
     * @return boolean
     */
    public boolean isAllowNull(){

        return fIsAllowNull;

    }

    /**
     * 
     * @param aAllowNull boolean
     */
    public void setAllowNull(boolean aAllowNull) {
        // Only affects later validateIP calls; nothing is re-checked here.
        this.fIsAllowNull = aAllowNull;

    }

    /**
     * 
     * @return int[]
     */
    public int[] getDefaultIP(){

        // Returns the stored array itself, so a caller that modifies it changes this component's
        // default.
        return dftIp;
    }



    /**
     * 
     * @param aIpAddr int[]
     */
    public void setDefaultIP(int[] aIpAddr){

        // Only stores the array: the octets were filled in init and are not refreshed, and no
        // range check is made.
        this.dftIp = aIpAddr;
    }


    private void init()
    {
        // The panel borrows the text field border and the octets drop theirs, so the four fields
        // and dots look like one text box.
        setBorder(txtAddress1.getBorder());

        txtAddress1.setBorder(null);

        txtAddress1.setColumns(3);

        // A non-null dftIp has already passed validateIpArray with length 4, so indexes 0 to 3 are
        // in range.
        if(dftIp != null)
        {
            txtAddress1.setText(String.valueOf(dftIp[0]));
        }
        else
        {
            txtAddress1.setText("");
        }

        txtAddress1.setHorizontalAlignment(JTextField.CENTER);

        txtAddress1.setNextFocusableComponent(txtAddress2);

        // Move focus to the next octet when leaving the end of the text
        txtAddress1.addKeyListener(
                new KeyAdapter()
                {
                    // Right arrow jumps only when the caret is after the last character, so
                    // otherwise it still moves within the text. A period or keypad decimal jumps
                    // only when needMove is set, meaning something was inserted since the last
                    // removal that started at offset 0.
                    public void keyPressed(KeyEvent e)
                    {
                        if (e.getKeyCode() == KeyEvent.VK_RIGHT)
                        {
                            if(txtAddress1.getCaretPosition() == txtAddress1.getDocument().getLength())
                            {
                                txtAddress2.grabFocus();
                            }
                        }
                        else if (e.getKeyCode() == KeyEvent.VK_PERIOD)
                        {
                            if(txtAddress1.getCaretPosition() ==
                                txtAddress1.getDocument().getLength())
                            {
                                if(txtAddress1.needMove)
                                {
                                        txtAddress2.grabFocus();
                                }
                            }
                        }
                        else if (e.getKeyCode() == KeyEvent.VK_DECIMAL)
                        {
                            if(txtAddress1.getCaretPosition() ==
                                txtAddress1.getDocument().getLength())
                            {
                                if(txtAddress1.needMove)
                                {
                                        txtAddress2.grabFocus();
                                }
                            }
                        }
                    }
                }
        );
        // Any insertion marks the octet as having input. An insertion starting at offset 2 is the
        // third character, so typing 1, 9, 2 moves focus to the next octet as soon as the 2
        // arrives.
        txtAddress1.getDocument().addDocumentListener(
                new DocumentListener()
                {

                    public void insertUpdate(DocumentEvent e)
                    {
                        txtAddress1.needMove = true;
                        if(e.getOffset() == 2){
                            txtAddress2.grabFocus();
                          }
                    }
                    public void removeUpdate(DocumentEvent e)
                    {
                       // A removal starting at offset 0, such as deleting the first character or
                       // clearing the text, resets needMove; removals later in the text leave it
                       // set.
                       if(e.getOffset() == 0)
                       {
                           txtAddress1.needMove = false;
                       }
                    }
                    public void changedUpdate(DocumentEvent e)
                    {
                    }
                }
                        );
        txtAddress2.setColumns(3);

        if(dftIp != null)
        {
            txtAddress2.setText(String.valueOf(dftIp[1]));
        }
        else
        {
            txtAddress2.setText("");
        }

        txtAddress2.setBorder(null);

        txtAddress2.setHorizontalAlignment(JTextField.CENTER);

        txtAddress2.setNextFocusableComponent(txtAddress3);

        // Same forward rules as the first octet, plus Left or Backspace with the caret at 0
        // returning focus to the previous octet, so deleting past the start carries on in the
        // field to the left.
        txtAddress2.addKeyListener(
                new KeyAdapter()
                {
                    public void keyPressed(KeyEvent e)
                    {
                        if (e.getKeyCode() == KeyEvent.VK_RIGHT)
                        {
                            if(txtAddress2.getCaretPosition() == txtAddress2.getDocument().getLength())
                            {
                                txtAddress3.grabFocus();
                            }
                        }
                        else if (e.getKeyCode() == KeyEvent.VK_LEFT)
                        {
                            if(txtAddress2.getCaretPosition() == 0)
                            {
                                txtAddress1.grabFocus();
                            }
                        }
                        else if (e.getKeyCode() == KeyEvent.VK_BACK_SPACE)
                        {
                            if(txtAddress2.getCaretPosition() == 0)
                            {
                                txtAddress1.grabFocus();
                            }
                        }
                        else if (e.getKeyCode() == KeyEvent.VK_PERIOD)
                        {
                            if(txtAddress2.getCaretPosition() ==
                                txtAddress2.getDocument().getLength())
                            {
                                if(txtAddress2.needMove)
                                {
                                        txtAddress3.grabFocus();
                                }
                            }
                        }
                        else if (e.getKeyCode() == KeyEvent.VK_DECIMAL)
                        {
                            if(txtAddress2.getCaretPosition() ==
                                txtAddress2.getDocument().getLength())
                            {
                                if(txtAddress2.needMove)
                                {
                                        txtAddress3.grabFocus();
                                }
                            }
                        }
                    }
                }
        );
        // Same auto-advance and needMove tracking as the first octet, moving on to the third
        // octet.
        txtAddress2.getDocument().addDocumentListener(
                new DocumentListener()
                {
                    public void insertUpdate(DocumentEvent e)
                    {
                        txtAddress2.needMove = true;
                        if (e.getOffset() == 2){
                          txtAddress3.grabFocus();
                        }
                    }
                    public void removeUpdate(DocumentEvent e)
                    {
                       if (e.getOffset() == 0)
                       {
                           txtAddress2.needMove = false;
                       }
                    }
                    public void changedUpdate(DocumentEvent e)
                    {
                    }
                }
        );

        txtAddress3.setHorizontalAlignment(JTextField.CENTER);

        txtAddress3.setColumns(3);

        if(dftIp != null)
        {
            txtAddress3.setText(String.valueOf(dftIp[2]));
        }
        else
        {
            txtAddress3.setText("");
        }

        txtAddress3.setBorder(null);

        txtAddress3.setNextFocusableComponent(txtAddress4);

        // Mirrors the second octet's keys, with the second and fourth octets as neighbours.
        txtAddress3.addKeyListener(
                new KeyAdapter()
                {
                    public void keyPressed(KeyEvent e)
                    {
                        if (e.getKeyCode() == KeyEvent.VK_RIGHT)
                        {
                            if(txtAddress3.getCaretPosition() == txtAddress3.getDocument().getLength())
                            {
                                txtAddress4.grabFocus();
                            }
                        }
                        else if (e.getKeyCode() == KeyEvent.VK_LEFT)
                        {
                            if(txtAddress3.getCaretPosition() == 0)
                            {
                                txtAddress2.grabFocus();
                            }
                        }
                        else if (e.getKeyCode() == KeyEvent.VK_BACK_SPACE)
                        {
                            if(txtAddress3.getCaretPosition() == 0)
                            {
                                txtAddress2.grabFocus();
                            }
                        }
                        else if (e.getKeyCode() == KeyEvent.VK_PERIOD)
                        {
                            if(txtAddress3.getCaretPosition() ==
                                txtAddress3.getDocument().getLength())
                            {
                                if(txtAddress3.needMove)
                                {
                                        txtAddress4.grabFocus();
                                }
                            }
                        }
                        else if (e.getKeyCode() == KeyEvent.VK_DECIMAL)
                        {
                            if(txtAddress3.getCaretPosition() ==
                                txtAddress3.getDocument().getLength())
                            {
                                if(txtAddress3.needMove)
                                {
                                        txtAddress4.grabFocus();
                                }
                            }
                        }
                    }
                }
        );
        // A third digit moves focus to the last octet.
        txtAddress3.getDocument().addDocumentListener(
                new DocumentListener()
                {
                    public void insertUpdate(DocumentEvent e)
                    {
                        txtAddress3.needMove = true;
                        if(e.getOffset() == 2){
                           txtAddress4.grabFocus();}
                    }
                    public void removeUpdate(DocumentEvent e)
                    {
                       if(e.getOffset()==0)
                       {
                           txtAddress3.needMove = false;
                       }
                    }
                    public void changedUpdate(DocumentEvent e)
                    {
                    }
                }
        );

        // Unlike the other octets, the last one is left-aligned.
        txtAddress4.setHorizontalAlignment(JTextField.LEFT);

        txtAddress4.setColumns(3);

        if(dftIp != null)
        {
            txtAddress4.setText(String.valueOf(dftIp[3]));
        }
        else
        {
            txtAddress4.setText("");
        }

        txtAddress4.setBorder(null);
        // The last octet has nothing to its right, so it handles only the backward moves.
        txtAddress4.addKeyListener(
                new KeyAdapter()
                {
                    public void keyPressed(KeyEvent e)
                    {
                        if (e.getKeyCode() == KeyEvent.VK_LEFT)
                        {
                            if(txtAddress4.getCaretPosition() == 0)
                            {
                                txtAddress3.grabFocus();
                            }
                        }
                        else if (e.getKeyCode() == KeyEvent.VK_BACK_SPACE)
                        {
                            if(txtAddress4.getCaretPosition() == 0)
                            {
                                txtAddress3.grabFocus();
                            }
                        }
                    }
                }
        );
        // Empty listener: the last octet neither advances focus nor tracks needMove.
        txtAddress4.getDocument().addDocumentListener(
                new DocumentListener()
                {
                    public void insertUpdate(DocumentEvent e)
                    {
                    }
                    public void removeUpdate(DocumentEvent e)
                    {
                    }
                    public void changedUpdate(DocumentEvent e)
                    {
                    }
                }
        );

        setBackground(Color.white);

        // Null layout: every child is placed by the setBounds calls below, which is why init ends
        // with setSize.
        setLayout(null);

        dot1.setBorder(null);
        dot2.setBorder(null);
        dot3.setBorder(null);

        add(txtAddress1);
        add(dot1);
        add(txtAddress2);
        add(dot2);
        add(txtAddress3);
        add(dot3);
        add(txtAddress4);

        // With width 128: getIpWidth = (128 - 16) / 5 = 22, dots are 22 / 3 = 7 wide and a cell is
        // 29, so octets start at x 8, 37, 66, 95 and dots at 30, 59, 88, all 13 high at y 4.
        txtAddress1.setBounds(getIpPosX(1), 
                              TOP_INTERVAL, 
                              getIpWidth(), 
                              getRealHeight());
        dot1.setBounds(getDotPosX(1),
                       TOP_INTERVAL, 
                       getDotWidth(), 
                       getRealHeight());
        // The dots are read-only and take the first octet's background so they blend in.
        dot1.setEditable(false);
        dot1.setDisabledTextColor(Color.black);
        dot1.setBackground(txtAddress1.getBackground());
        
        txtAddress2.setBounds(getIpPosX(2),
                              TOP_INTERVAL, 
                              getIpWidth(), 
                              getRealHeight());
        dot2.setBounds(getDotPosX(2),
                       TOP_INTERVAL,
                       getDotWidth(), 
                       getRealHeight());
        dot2.setEditable(false);
        dot2.setDisabledTextColor(Color.black);
        dot2.setBackground(txtAddress1.getBackground());
        
        txtAddress3.setBounds(getIpPosX(3), 
                              TOP_INTERVAL, 
                              getIpWidth(), 
                              getRealHeight());
        dot3.setBounds(getDotPosX(3), 
                       TOP_INTERVAL, 
                       getDotWidth(), 
                       getRealHeight());
        dot3.setEditable(false);
        dot3.setDisabledTextColor(Color.black);
        dot3.setBackground(txtAddress1.getBackground());
        
        txtAddress4.setBounds(getIpPosX(4), 
                              TOP_INTERVAL, 
                              getIpWidth(), 
                              getRealHeight());

        setSize(width, height);

    }
    /**
     * 
     * @param ipAddress String
     */
    public void setIpAddress(String ipAddress)
    {
        // Starts empty so a rejected address clears the fields: validateIp blanks all four entries
        // on failure, so its return value is not needed here.
        String[] val = {"", "", "", ""};

        validateIp(ipAddress, val);

        setIpAddress(val);

    }

    /**
     * 
     * @param val String[]
     */
    protected void setIpAddress(String[] val)
    {
        // Anything other than exactly four entries clears every octet.
        if((val == null) || (val.length != 4))
        {
            txtAddress1.setText("");
            txtAddress2.setText("");
            txtAddress3.setText("");
            txtAddress4.setText("");

        }
        else
        {
            // Texts are set without range checks; the String overload has already screened them,
            // but a subclass calling this directly has not.
            txtAddress1.setText(val[0]);
            txtAddress2.setText(val[1]);
            txtAddress3.setText(val[2]);
            txtAddress4.setText(val[3]);
        }

    }

    /**
     * 
     * @return boolean
     */
    public boolean validateIP()
    {
		// When empty input is allowed, four octets that are blank after trimming count as valid.
		if(isAllowNull()){
			String part1 = txtAddress1.getText().trim();
			String part2 = txtAddress2.getText().trim();
			String part3 = txtAddress3.getText().trim();
			String part4 = txtAddress4.getText().trim();
			if (part1.equals("") &&
				 part2.equals("") &&
				 part3.equals("") &&
				 part4.equals("") ) {
				return true;
			}

		}

		// Otherwise valid means all four octets are non-blank; values are not range-checked here,
		// so 10, blank, blank, blank returns false while any four filled octets return true.
		if(getIpAddress().equals("")) {
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * Splits aIp into its four octets; on malformed input all entries are cleared.
     * @param aIp String
     * @param retValue String[]
     * @return boolean
     */
    private boolean validateIp(String aIp, String[] retValue)
    {
        // retValue needs at least four slots; callers test those slots for empty entries rather
        // than reading the result.
        if(aIp==null)
        {
            retValue[0] = "";
            retValue[1] = "";
            retValue[2] = "";
            retValue[3] = "";

            return false;
        }

        // StringTokenizer returns no empty tokens, so repeated or leading dots are skipped:
        // "1..2.3.4" gives four tokens and is accepted, while "1.2.3" gives three and is rejected.
        StringTokenizer st = new StringTokenizer(aIp, ".");

        int cnt = st.countTokens();

        if(cnt != 4)
        {
            retValue[0] = "";
            retValue[1] = "";
            retValue[2] = "";
            retValue[3] = "";

            return false;

        }

        int i = 0;

        // Each token is stored before it is parsed, so a failure part way leaves earlier slots
        // filled until the catch block blanks them all.
        while(st.hasMoreElements())
        {
            retValue[i] = (String) st.nextElement();

            try
            {
                // The post-increment advances i even when parsing fails, but the catch block
                // resets every slot regardless.
                int val = Integer.parseInt(retValue[i++]);

                // The range 0 to 255 is fixed here and ignores minIp and maxIp; an out-of-range
                // value throws into the catch below, so "256" and "x" end the same way.
                if((val < 0) || (val > 255))
                {
                    throw new IllegalArgumentException();
                }

            }
            catch(Exception e)
            {
                retValue[0] = "";
                retValue[1] = "";
                retValue[2] = "";
                retValue[3] = "";

                return false;

            }

        }

        return true;

    }

    /**
     * 
     * @param aIPArr int[]
     * @return boolean
     */
    public boolean validateIpArray(int[] aIPArr)
    {
        // Null means no default address and is accepted.
        if(aIPArr == null)
        {
            return true;

        }

        if(aIPArr.length != 4)
        {
            return false;

        }

        // Each octet must lie within its own bounds, inclusive; with the default bounds {0,0,0,1}
        // to {255,255,255,255}, {192,168,0,1} passes and {192,168,0,0} fails at index 3.
        for(int i = 0 ;i < 4 ; i++)
        {
            int val = aIPArr[i];

            if((val > maxIp[i]) || (val < minIp[i]))
            {
                return false;
            }

        }

        return true;

    }

    /**	
     * 
     * @param aIpAddr int[]
     * @return String
     */
    protected String convertIpString(int[] aIpAddr)
    {
        if(aIpAddr == null)
        {
            return "";
        }

        if(aIpAddr.length != 4)
        {
            throw new IllegalArgumentException("Length error!");
        }

        return aIpAddr[0] + "." + 
            aIpAddr[1] + "." + 
            aIpAddr[2] + "." + 
            aIpAddr[3];

    }

    /**
     * 
     * @param aIpAddr String
     * @return int[]
     */
    protected int[] convertIpIntArray(String aIpAddr)
    {
        // Four slots, as validateIp requires.
        String[] ipArray = new String[4];

        validateIp(aIpAddr, ipArray);

        // validateIp blanks every entry on any failure, so one empty entry means the string was
        // rejected and null is returned, including for null input.
        if((ipArray[0] == "") || (ipArray[1] == "") || 
            (ipArray[2] == "") || (ipArray[3] == ""))
        {
            return null;
        }

        return new int[] {Integer.parseInt(ipArray[0]), 
                          Integer.parseInt(ipArray[1]),
                          Integer.parseInt(ipArray[2]),
                          Integer.parseInt(ipArray[3])};
    }

    /**
     * 
     * @return String
     */
    public String getIpAddress()
    {
        // Trimming means whitespace-only octets count as blank.
        String part1 = txtAddress1.getText().trim();
        String part2 = txtAddress2.getText().trim();
        String part3 = txtAddress3.getText().trim();
        String part4 = txtAddress4.getText().trim();

        // Any blank octet yields an empty string rather than a partial address; validateIP relies
        // on this.
        if (part1.equals("") ||
                part2.equals("") ||
                part3.equals("") ||
                part4.equals("") ) {

            return "";
        }
        else {
           return part1 + "." + part2 + "." + part3 + "." + part4;
        }
    }

    /**
     * 
     * @param val boolean
     */
    private void setFieldEditable(boolean val)
    {

        // Used by setEnabled, because enabling or disabling the panel alone does not reach its
        // child fields.
        txtAddress1.setEditable(val);

        txtAddress2.setEditable(val);

        txtAddress3.setEditable(val);

        txtAddress4.setEditable(val);

    }

    /**
     * 
     * @return Dimension
     */
    public Dimension getPreferredSize()
    {
        // Fixed size from the constants, independent of the width and height fields that drive the
        // layout.
        synchronized (getTreeLock())
        {
            return new Dimension(DEFAULT_WIDTH, DEFAULT_HEIGHT);
        }
    }


    /**
     * 
     * @return int
     */
    private int getIpWidth(){

        // The inner width is split into five octet widths: four octets plus three dots of a third
        // each; 128 gives (128 - 16) / 5 = 22 with integer division.
        return (width - LEFT_INTERVAL * 2) / 5;

    }

    /**
     * 
     * @return int
     */
    private int getDotWidth(){

        // Integer division: 22 / 3 = 7.
        return getIpWidth() / 3;

    }
    /**
     * 
     * @return int
     */
    private int getCellWidth()
    {
        // One octet plus its following dot, which is the step between octet starts.
        return getIpWidth() + getDotWidth();
    }
    /**
     * 
     * @return int
     */
    private int getRealHeight()
    {
        // Leaves room for the top offset of 4 and a margin below: 25 - 12 = 13.
        return height - 12;
    }
    /**
     * 
     * @param seq int
     * @return int
     */
    private int getIpPosX(int seq)
    {
        // Octet n starts (n - 1) cells right of the left margin; seq outside 1 to 4 throws.
        if(seq == 1)
        {
            return LEFT_INTERVAL;

        }
        else if(seq == 2)
        {
            return LEFT_INTERVAL + getCellWidth();

        }
        else if(seq == 3)
        {
            return LEFT_INTERVAL + getCellWidth() * 2;

        }
        else if(seq == 4)
        {
            return LEFT_INTERVAL + getCellWidth() * 3;

        }
        else
        {
            throw new IllegalArgumentException("Wrong Ip Seq");
        }
    }
    /**
     * 
     * @param seq int
     * @return int
     */
    private int getDotPosX(int seq)
    {
        // Dot n sits one octet width past the start of octet n; only dots 1 to 3 exist.
        if(seq == 1)
        {
            return LEFT_INTERVAL + getIpWidth();
        }
        else if(seq == 2)
        {
            return LEFT_INTERVAL + getIpWidth() + getCellWidth();
        }
        else if(seq == 3)
        {
            return LEFT_INTERVAL + getIpWidth() + getCellWidth() * 2;
        }
        else
        {
            throw new IllegalArgumentException("Wrong Dot Seq");

        }
    }

    /**
     * 
     * @param listener DocumentListener
     */
    public void addDocumentListener(DocumentListener listener){

        // The same listener goes on all four documents, so it hears edits in any octet; null is
        // ignored.
        if(listener!=null)
        {
            txtAddress1.getDocument().addDocumentListener(listener);

            txtAddress2.getDocument().addDocumentListener(listener);

            txtAddress3.getDocument().addDocumentListener(listener);

            txtAddress4.getDocument().addDocumentListener(listener);
        }
    }

    /**
     * 
     * @param listener  DocumentListener
     */
    public void removeDocumentListener(DocumentListener listener)
    {
        // Removes from all four documents, mirroring addDocumentListener; the listeners added in
        // init are not affected.
        if(listener != null)
        {
            txtAddress1.getDocument().removeDocumentListener(listener);

            txtAddress2.getDocument().removeDocumentListener(listener);

            txtAddress3.getDocument().removeDocumentListener(listener);

            txtAddress4.getDocument().removeDocumentListener(listener);

        }
    }
    /**
     * The panel's enabled flag does not reach the children, so the octets are made editable or
     * read-only, and the panel and dot backgrounds switch between white and the look-and-feel
     * panel colour to show the state.
     */
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        setFieldEditable(enabled);
        if(enabled)
        {
            setBackground(Color.white);
            dot1.setBackground(Color.white);
            dot2.setBackground(Color.white);
            dot3.setBackground(Color.white);
        }
        else
        {
            setBackground(UIManager.getColor("Panel.background"));
            dot1.setBackground(UIManager.getColor("Panel.background"));
            dot2.setBackground(UIManager.getColor("Panel.background"));
            dot3.setBackground(UIManager.getColor("Panel.background"));
        }
    }
}
