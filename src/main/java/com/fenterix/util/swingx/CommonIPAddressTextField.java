/*
 * Lays out four 0..255 integer fields and three read-only dot fields in one bordered panel for
 * editing a dotted IPv4 address, placing each child at a fixed pixel position computed from width
 * and height. Key and document listeners move focus between neighbouring octets. The right arrow
 * at the end, a typed '.' or a third digit moves forward, and the left arrow or backspace at the
 * start moves back. Strings come in through setIpAddress, which parses and range-checks them
 * before filling the fields. They go out through getIpAddress, which joins the fields and writes
 * empty ones as 0. init must run after dftIp, minIp and maxIp are set, since it copies the default
 * into the fields.
 */
package com.fenterix.util.swingx;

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

import org.apache.commons.lang3.StringUtils;

public class CommonIPAddressTextField extends JPanel{

    /**
     * Panel size in pixels; every child bound in init and the size from getPreferredSize are
     * derived from these two.
     */
    private int width = DEFAULT_WIDTH;
    private int height = DEFAULT_HEIGHT;
    /**
     * Each octet field's document accepts only digits, at most three of them, with a value up to
     * 255, so the listeners below can rely on three characters filling a field.
     */
    CommonIntegerTextField txtAddress1 = new CommonIntegerTextField(0, 255);
    CommonIntegerTextField txtAddress2 = new CommonIntegerTextField(0, 255);
    CommonIntegerTextField txtAddress3 = new CommonIntegerTextField(0, 255);
    CommonIntegerTextField txtAddress4 = new CommonIntegerTextField(0, 255);

    /**
     * Separators are ordinary text fields that init makes non-editable, borderless and coloured
     * like the octets, so the row reads as one control.
     */
    JTextField dot1 = new JTextField(".");
    JTextField dot2 = new JTextField(".");
    JTextField dot3 = new JTextField(".");

    /**
     * Default address copied into the fields by init; null leaves them empty. minIp and maxIp
     * bound each octet of a default in validateIpArray, not what the user types.
     */
    private int[] dftIp = null;
    private int[] minIp = {0,0,0,0};
    private int[] maxIp = {255,255,255,255};

    /**
     * When true, validateIP accepts four empty fields as a valid, absent address.
     */
    private boolean fIsAllowNull = true;
    public boolean isAllowNull() {
		return fIsAllowNull;
	}

	public void setAllowNull(boolean fIsAllowNull) {
		this.fIsAllowNull = fIsAllowNull;
	}

    private static final int LEFT_INTERVAL = 8;
    private static final int TOP_INTERVAL = 4;
    private static final int DEFAULT_WIDTH = 128;
    private static final int DEFAULT_HEIGHT = 21;

    public CommonIPAddressTextField(){
    	this(null);
    }

    public CommonIPAddressTextField(int[] aDefaultIp){
    	// validateIpArray accepts null, so the no-arg constructor starts with empty fields; a
    	// default outside the 0..255 bounds throws before any child is set up.
    	if(validateIpArray(aDefaultIp) == false){
    		throw new IllegalArgumentException("Wrong IP");
    	}
    	dftIp = aDefaultIp;
    	init();
    }

    public CommonIPAddressTextField(int[] aDefaultIp, int[] aMinIp, int[] aMaxIp){
    	// The bounds are stored before validation so the default is checked against the caller's
    	// limits, e.g. default {10,0,0,1} with min {10,0,0,0} passes, while {9,0,0,1} throws.
    	dftIp = aDefaultIp;
    	minIp = aMinIp;
    	maxIp = aMaxIp;
    	if(validateIpArray(aDefaultIp) == false){
    		throw new IllegalArgumentException("Wrong IP");
    	}
    	init();
    }

    public int[] getDefaultIP() {
		return dftIp;
	}

	public void setDefaultIP(int[] dftIp) {
		// Only stores the array; the fields are not refilled, because init reads dftIp once at
		// construction.
		this.dftIp = dftIp;
	}

    private void init(){
        // The panel takes over the first field's border before that border is cleared, so the
        // whole row looks like a single text field; swapping these two lines would leave the panel
        // with no border.
        this.setBorder(txtAddress1.getBorder());
        txtAddress1.setBorder(null);
        txtAddress1.setColumns(3);
        if( dftIp != null ){
        	txtAddress1.setText(String.valueOf(dftIp[0]));
        }
        else{
        	txtAddress1.setText("");
        }
        txtAddress1.setHorizontalAlignment(JTextField.CENTER);
        txtAddress1.setNextFocusableComponent(txtAddress2);

        // keyPressed runs before the key acts on the text, so caret and length checks see the
        // field as it was before this key.
        txtAddress1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent e) {
            	System.out.println("(e.getKeyCode() =" + e.getKeyCode() +
            			"     txtAddress1.getDocument().getLength()=" + txtAddress1.getDocument().getLength() +
            			"    txtAddress1.getCaretPosition() = " + txtAddress1.getCaretPosition());
                // Right arrow with the caret after the last character continues into the next
                // octet.
                if ( e.getKeyCode() == KeyEvent.VK_RIGHT &&
                    txtAddress1.getCaretPosition() == txtAddress1.
                    getDocument().getLength()) {
                    txtAddress2.grabFocus();
                }
                // A '.' only advances once this octet holds something, and the next octet's text
                // is selected so typing replaces it.
                if ( e.getKeyChar() == '.' &&
                    txtAddress1.getDocument().getLength() > 0) {
                    txtAddress2.grabFocus();
                    txtAddress2.selectAll();
                }
            }
        });

        txtAddress1.getDocument().addDocumentListener(new DocumentListener(){
            public void insertUpdate(DocumentEvent e) {
                // An insert at offset 2 is the third digit, the most this field accepts, so focus
                // moves on; e.g. typing 1, 9, 2 moves to the second octet on the 2. setText
                // inserts its whole string at offset 0, so filling fields from code never triggers
                // this.
                if (e.getOffset() == 2) {
                    txtAddress2.grabFocus();
                }
            }

            public void removeUpdate(DocumentEvent e) {}

            public void changedUpdate(DocumentEvent e) {}
        });

        txtAddress2.setColumns(3);
        if( dftIp != null ){
        	txtAddress2.setText(String.valueOf(dftIp[1]));
        }
        else{
        	txtAddress2.setText("");
        }
        txtAddress2.setBorder(null);
        txtAddress2.setHorizontalAlignment(JTextField.CENTER);
        txtAddress2.setNextFocusableComponent(txtAddress3);
        txtAddress2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if ( e.getKeyCode() == KeyEvent.VK_RIGHT &&
                    txtAddress2.getCaretPosition() == txtAddress2.
                    getDocument().getLength()) {
                    txtAddress3.grabFocus();
                }
                else if (e.getKeyCode() == KeyEvent.VK_LEFT &&
                    txtAddress2.getCaretPosition() == 0) {
                    txtAddress1.grabFocus();
                }
                else if ((e.getKeyCode() == KeyEvent.VK_BACK_SPACE) &&
                    (txtAddress2.getCaretPosition() == 0)) {
                    txtAddress1.grabFocus();
                }
                else if ( e.getKeyChar() == '.' &&
                    txtAddress2.getDocument().getLength() > 0) {
                    txtAddress3.grabFocus();
                    txtAddress3.selectAll();
                }
            }
        });
        txtAddress2.getDocument().addDocumentListener(new DocumentListener(){
            public void insertUpdate(DocumentEvent e) {
                if (e.getOffset() == 2) {
                    txtAddress3.grabFocus();
                }
            }

            public void removeUpdate(DocumentEvent e) {
            }

            public void changedUpdate(DocumentEvent e) {
            }
        });

        txtAddress3.setHorizontalAlignment(JTextField.CENTER);
        txtAddress3.setColumns(3);
        if( dftIp != null ){
        	txtAddress3.setText(String.valueOf(dftIp[2]));
        }
        else{
        	txtAddress3.setText("");
        }
        txtAddress3.setBorder(null);
        txtAddress3.setNextFocusableComponent(txtAddress4);
        txtAddress3.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if ( e.getKeyCode() == KeyEvent.VK_RIGHT &&
                    txtAddress3.getCaretPosition() == txtAddress3.
                    getDocument().getLength()) {
                    txtAddress4.grabFocus();
                }
                else if (e.getKeyCode() == KeyEvent.VK_LEFT &&
                    txtAddress3.getCaretPosition() == 0) {
                    txtAddress2.grabFocus();
                }
                else if ((e.getKeyCode() == KeyEvent.VK_BACK_SPACE) &&
                    (txtAddress3.getCaretPosition() == 0)) {
                    txtAddress2.grabFocus();
                }
                else if ( e.getKeyChar() == '.' &&
                    txtAddress3.getDocument().getLength() > 0) {
                    txtAddress4.grabFocus();
                    txtAddress4.selectAll();
                }
            }
        });
        txtAddress3.getDocument().addDocumentListener(new DocumentListener(){
            public void insertUpdate(DocumentEvent e) {
                if (e.getOffset() == 2) {
                    txtAddress4.grabFocus();
                }
            }

            public void removeUpdate(DocumentEvent e) {
            }

            public void changedUpdate(DocumentEvent e) {
            }
        });

        // The last octet is right-aligned, unlike the centred ones, and has no next focus target,
        // forward arrow rule or auto-advance, since no field follows it.
        txtAddress4.setHorizontalAlignment(JTextField.RIGHT);
        txtAddress4.setColumns(3);
        if( dftIp != null ){
        	txtAddress4.setText(String.valueOf(dftIp[3]));
        }
        else{
        	txtAddress4.setText("");
        }
        txtAddress4.setBorder(null);
        txtAddress4.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_LEFT &&
                    txtAddress4.getCaretPosition() == 0) {
                    txtAddress3.grabFocus();
                }
                else if ((e.getKeyCode() == KeyEvent.VK_BACK_SPACE) &&
                    (txtAddress4.getCaretPosition() == 0)) {
                    txtAddress3.grabFocus();
                }
            }
        });
        // This listener does nothing; callers observe edits through addDocumentListener.
        txtAddress4.getDocument().addDocumentListener(new DocumentListener(){
            public void insertUpdate(DocumentEvent e) {
            }

            public void removeUpdate(DocumentEvent e) {
            }

            public void changedUpdate(DocumentEvent e) {
            }
        });

        this.setBackground(Color.white);
        // With a null layout every child needs explicit bounds, which are set below from the size
        // helpers.
        this.setLayout(null);
        dot1.setBorder(null);
        dot2.setBorder(null);
        dot3.setBorder(null);
        this.add(txtAddress1);
        this.add(dot1);
        this.add(txtAddress2);
        this.add(dot2);
        this.add(txtAddress3);
        this.add(dot3);
        this.add(txtAddress4);
        // With the default 128x21 panel, an octet is (128-16)/5 = 22 wide, a dot 22/3 = 7, a cell
        // 29 and the height 21-8 = 13. Octets start at x = 8, 37, 66 and 95, dots at 30, 59 and
        // 88, and the row ends at 117.
        txtAddress1.setBounds(getIpPosX(1), TOP_INTERVAL, getIpWidth(), getRealHeight());
        dot1.setBounds(getDotPosX(1), TOP_INTERVAL, getDotWidth(), getRealHeight());
        dot1.setEditable(false);
        dot1.setDisabledTextColor(Color.black);
        dot1.setBackground(txtAddress1.getBackground());
        txtAddress2.setBounds(getIpPosX(2), TOP_INTERVAL, getIpWidth(), getRealHeight());
        dot2.setBounds(getDotPosX(2), TOP_INTERVAL, getDotWidth(), getRealHeight());
        dot2.setEditable(false);
        dot2.setDisabledTextColor(Color.black);
        dot2.setBackground(txtAddress1.getBackground());
        txtAddress3.setBounds(getIpPosX(3), TOP_INTERVAL, getIpWidth(), getRealHeight());
        dot3.setBounds(getDotPosX(3), TOP_INTERVAL, getDotWidth(), getRealHeight());
        dot3.setEditable(false);
        dot3.setDisabledTextColor(Color.black);
        dot3.setBackground(txtAddress1.getBackground());
        txtAddress4.setBounds(getIpPosX(4), TOP_INTERVAL, getIpWidth(), getRealHeight());
        this.setSize(width, height);
    }


    public void setIpAddress(String ipAddress) {
    	String[] val = new String[]{"","","",""};
        validateIp(ipAddress ,val);
        setIpAddress(val);
    }

    protected void setIpAddress(String[] val){
    	// Null or wrong-length arrays clear every field. Each text also passes through its field's
    	// digit filter, so a part the filter refuses ends up blank.
    	if( val == null || val.length != 4){
    		txtAddress1.setText("");
            txtAddress2.setText("");
            txtAddress3.setText("");
            txtAddress4.setText("");
    	}
    	else{
    		txtAddress1.setText(val[0]);
            txtAddress2.setText(val[1]);
            txtAddress3.setText(val[2]);
            txtAddress4.setText(val[3]);
    	}
    }


    /**
     * @return true if Ip is entered with the correct format and value
     * false if the Ip is empty or entered in the wrong format.
     */
    public boolean validateIP() {
    	//If null is allowed, an entirely empty address is valid.
    	if(isAllowNull() == true){
    		String part1 = txtAddress1.getText().trim();
            String part2 = txtAddress2.getText().trim();
            String part3 = txtAddress3.getText().trim();
            String part4 = txtAddress4.getText().trim();

            if (part1.equals("")
                && part2.equals("")
                && part3.equals("")
                && part4.equals("")) {
                return true;
            }
    	}
    	// Only presence is checked. A partly filled address such as "10", "", "1", "1" fails, and
    	// so does an all-empty one when null is not allowed; digits and the 255 limit come from
    	// the fields' documents.
    	if(StringUtils.isBlank(txtAddress1.getText()) || StringUtils.isBlank(txtAddress2.getText())
    			|| StringUtils.isBlank(txtAddress3.getText()) || StringUtils.isBlank(txtAddress4.getText())){
    		return false;
    	}
        return true;
    }


    private boolean validateIp(String aIp, String[] retValue){
    	// Splits on '.' into retValue and returns whether the address is four integers in 0..255.
    	// Every failure resets all four slots to the same "" literal, which callers test for.
    	// StringTokenizer skips empty tokens, so "1..2.3.4" counts as four parts.
    	if(aIp == null ){
    		retValue[0] = "";
        	retValue[1] = "";
        	retValue[2] = "";
        	retValue[3] = "";
        	return false;
    	}
    	StringTokenizer st = new StringTokenizer(aIp, ".");
        int cnt = st.countTokens();
        if (cnt != 4) {
            //Parameter length error
        	retValue[0] = "";
        	retValue[1] = "";
        	retValue[2] = "";
        	retValue[3] = "";
            return false;
        }
        int i = 0;
        while (st.hasMoreElements()) {
        	retValue[i] = (String) st.nextElement();
            try {
                // Parse failures and out-of-range values both land in the catch below; i advances
                // here so each token fills the next slot.
                int val = Integer.parseInt(retValue[i++]);
                if(val < 0 || val > 255){
                	throw new IllegalArgumentException();
                }
            }
            catch (Exception e) {
            	//Illegal IP format
            	retValue[0] = "";
            	retValue[1] = "";
            	retValue[2] = "";
            	retValue[3] = "";
            	return false;
            }
        }
        return true;
    } //validateIp

    public boolean validateIpArray(int[] aIPArr) {
    	// null means there is no default and counts as valid; otherwise each octet must lie within
    	// its minIp/maxIp pair, so {192,168,3,256} fails on the last octet with the default
    	// bounds.
    	if(aIPArr == null){
    		return true;
    	}
    	if(aIPArr.length != 4){
    		//Parameter length error
    		return false;
    	}
        for (int i=0; i<4; i++) {
        	int val = aIPArr[i];
        	if(val > maxIp[i] || val < minIp[i]){
        		//Illegal IP format
        		return false;
        	}
        }
        return true;
    } //validateIpArray

	//Converts an int array to the dotted form, such as 192.168.3.254
    protected String convertIpString(int[] aIpAddr) {
    	if(aIpAddr == null){
    		return "";
    	}
    	if(aIpAddr.length != 4){
    		throw new IllegalArgumentException("Length error!");
    	}
        return aIpAddr[0] + "." + aIpAddr[1] + "." + aIpAddr[2] + "." + aIpAddr[3];
    }

	//Converts a dotted string to the form {192,168,3,254}; null if it is invalid
    protected int[] convertIpIntArray(String aIpAddr){
    	String[] ipArray = new String[4];
    	validateIp(aIpAddr ,ipArray);
    	// These compare identity with the "" literal, which matches because validateIp writes
    	// exactly that literal on failure and a parsed token is never empty. On success every slot
    	// holds an integer in 0..255, so the parseInt calls below do not throw.
    	if(ipArray[0] == ""||
    			ipArray[1] == ""||
    			ipArray[2] == ""||
    			ipArray[3] == ""){
    		return null;
    	}
    	return new int[]{Integer.parseInt(ipArray[0]), Integer.parseInt(ipArray[1]), Integer.parseInt(ipArray[2]), Integer.parseInt(ipArray[3])};
    }

    public String getIpAddress() {
        String part1 = getIPSection(txtAddress1.getText());
        String part2 = getIPSection(txtAddress2.getText());
        String part3 = getIPSection(txtAddress3.getText());
        String part4 = getIPSection(txtAddress4.getText());

        return part1 + "." + part2 + "." + part3 + "." + part4;
    }

    private String getIPSection(String original) {
        if(StringUtils.isEmpty(original)) {
            return "0";
        }

        return original.trim();
    }

    private void setFieldEditable(boolean val) {
        txtAddress1.setEditable(val);
        txtAddress2.setEditable(val);
        txtAddress3.setEditable(val);
        txtAddress4.setEditable(val);
    }

    public Dimension getPreferredSize(){
       Dimension size;
       // Reports the construction size that init used for the child bounds, taking the tree lock
       // as component size queries do.
       synchronized (getTreeLock()) {
           size = new Dimension(width, height);
       }
       return size;
    }

    private int getIpWidth(){
    	// Splits the width inside the two margins into five equal shares: four for the octets and
    	// one spread over the three dots, each a third of an octet.
    	return (width - LEFT_INTERVAL * 2) / (4 + 1);
    }

    private int getDotWidth(){
    	return getIpWidth() / 3;
    }

    private int getCellWidth(){
    	return getIpWidth() + getDotWidth();
    }

    private int getRealHeight(){
    	return height - TOP_INTERVAL * 2;
    }

    /**
     * Octet seq starts one octet-plus-dot cell after the previous one; only 1..4 are valid.
     */
    private int getIpPosX(int seq){
    	if(seq == 1){
    	return LEFT_INTERVAL;
    	}
    	if(seq == 2){
    	return LEFT_INTERVAL + getCellWidth();
    	}
    	if(seq == 3){
    	return LEFT_INTERVAL + getCellWidth()*2;
    	}
    	if(seq == 4){
    	return LEFT_INTERVAL + getCellWidth()*3;
    	}
    	throw new IllegalArgumentException("Wrong Ip Seq");
    }

    /**
     * Dot seq sits right after octet seq; only 1..3 exist.
     */
    private int getDotPosX(int seq){
    	if(seq == 1){
    	return LEFT_INTERVAL + getIpWidth();
    	}
    	if(seq == 2){
    	return LEFT_INTERVAL + getIpWidth() + getCellWidth();
    	}
    	if(seq == 3){
    	return LEFT_INTERVAL + getIpWidth() + getCellWidth()*2;
    	}
    	throw new IllegalArgumentException("Wrong Dot Seq");
    }

    public void addDocumentListener(DocumentListener listener){
    	// The same listener goes on all four documents, so it fires for an edit in any octet; a
    	// null listener is ignored.
    	if(listener != null){
    		txtAddress1.getDocument().addDocumentListener(listener);
	        txtAddress2.getDocument().addDocumentListener(listener);
	        txtAddress3.getDocument().addDocumentListener(listener);
	        txtAddress4.getDocument().addDocumentListener(listener);
    	}
    }

    public void removeDocumentListener(DocumentListener listener){
    	if(listener != null){
	    	txtAddress1.getDocument().removeDocumentListener(listener);
	        txtAddress2.getDocument().removeDocumentListener(listener);
	        txtAddress3.getDocument().removeDocumentListener(listener);
	        txtAddress4.getDocument().removeDocumentListener(listener);
    	}
    }

    public void setEnabled(boolean val){
    	// Disabling makes the octets non-editable and gives the panel and dots the look-and-feel
    	// panel colour; the octet fields themselves are not disabled.
    	super.setEnabled(val);
    	setFieldEditable(val);
    	if(val == true){
    		this.setBackground(Color.WHITE);
        	dot1.setBackground(Color.WHITE);
        	dot2.setBackground(Color.WHITE);
        	dot3.setBackground(Color.WHITE);
    	}
    	else{
    		this.setBackground( UIManager.getColor("Panel.background") );
    		dot1.setBackground( UIManager.getColor("Panel.background") );
    		dot2.setBackground( UIManager.getColor("Panel.background") );
    		dot3.setBackground( UIManager.getColor("Panel.background") );
    	}
    }


}
