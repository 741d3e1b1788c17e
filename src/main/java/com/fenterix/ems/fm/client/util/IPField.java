package com.fenterix.ems.fm.client.util;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

/** IP address field, only allow entering of IP address. */

public class IPField extends JPanel implements KeyListener, FocusListener
{
	private String stringOne, stringTwo, stringThree, stringFour;
	private char c;
	public JTextField ipText[];
	private JLabel ipLabel[];
	private BInputVerifier biv1;
	private FocusListener listener;
	
	
	// PUBLIC METHODS
	//---------------------------------------------------------------------------
	public void addFocusListener(FocusListener listener) 
	{
		try 
		{
			this.listener = listener;
		} 
		catch (Exception e) 
		{
			System.out.println("exception"+e.getMessage());
		}
	}
	
	/** Sets the Layout of the IPField and initializes the Textfileds
	 *for the four octet values.
	 */
	public IPField() 
	{
		// Zero gaps keep the dot labels flush against the octet fields, so the four fields read as
		// one address.
		setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
		setBackground(Color.white);
		setBorder(new LineBorder(Color.black));
		ipText = new JTextField[4];
		ipLabel = new JLabel[3];
		for (int i = 0; i <= 3; i++)
		{
			ipText[i] = new JTextField(3);
			ipText[i].setBorder(BorderFactory.createEmptyBorder());
			ipText[i].setHorizontalAlignment(JTextField.CENTER);
			ipText[i].addKeyListener(this);
			ipText[i].addFocusListener(this);
		 }
		 for (int i = 0; i <= 2; i++)
		{
			ipLabel[i] = new JLabel(".");
			ipLabel[i].setForeground(Color.black);
		}
		// One verifier is shared by all four octets, so allowControl switches checking for every
		// octet at once. Empty octets pass; otherwise the text must be digits from 0 to 255.
		biv1 = new BInputVerifier();
		biv1.checkRange(0, 255);
		biv1.onlyDigits();
		biv1.allowEmpty(true);
		ipText[0].setInputVerifier(biv1);
		ipText[1].setInputVerifier(biv1);
		ipText[2].setInputVerifier(biv1);
		ipText[3].setInputVerifier(biv1);
		add(ipText[0]);
		add(ipLabel[0]);
		add(ipText[1]);
		add(ipLabel[1]);
		add(ipText[2]);
		add(ipLabel[2]);
		add(ipText[3]);
	}
	
	/** Switches the validation of the octet values on or off.
	 *  @param flg the value to set.
	 */
	public void allowControl(boolean flg)
	{
		// With validation off, verify always returns true, so every navigation and digit check
		// lets the value through.
		biv1.setValidation(flg);
	}
	//---------------------------------------------------------------------------
	public void keyPressed(KeyEvent e)
	{
		
		/** Handles the pressing of the Home, End and Arrow keys,*/

		int code=e.getKeyCode();
		JTextField textfield=(JTextField)e.getSource();
		int caret=textfield.getCaretPosition();
		String text=(textfield.getText()).trim();
		int len=text.length();
		try
		{
			
			/** when pressed "HOME" Key, cursor moves to first octet.*/
			if(code==KeyEvent.VK_HOME)
			{
				// A valid octet jumps to the start of the first one. An invalid octet outside the
				// first is selected and reported, then the first octet is cleared and focused; the
				// event is consumed so the default Home move does not run.
				if(biv1.verify(textfield)==true)
				{
					ipText[0].requestFocus();
					ipText[0].setCaretPosition(0);
				}
				else
				{
					if(textfield!=ipText[0])
					{
						e.consume();
						textfield.selectAll();					
						JOptionPane.showMessageDialog(textfield," "+(textfield.getText()).trim() +" is not a valid entry. "+ "Please specify a value between 0 and 255 for this field.","ERROR",JOptionPane.WARNING_MESSAGE);
						ipText[0].setText("");
						ipText[0].requestFocus();
					}
				}
			}
		
			/**When "End" Key is pressed, cursor moves to last octet.*/
			if(code==KeyEvent.VK_END)
			{
				// Mirrors Home: jump to the end of the last octet's text, or on failure clear and
				// focus the last octet.
				if(biv1.verify(textfield)==true)
				{
					ipText[3].requestFocus();
					ipText[3].setCaretPosition((ipText[3].getText().trim()).length());
				}
				else
				{
					if(textfield != ipText[3])
					{
						e.consume();
						textfield.selectAll();
						JOptionPane.showMessageDialog(textfield," "+(textfield.getText()).trim() + " is not a valid entry. "+ "Please specify a value between 0 and 255 for this field.","ERROR",JOptionPane.WARNING_MESSAGE);
						ipText[3].setText("");
						ipText[3].requestFocus();
					}
				}
			}
		
			/**when "Up" Key is pressed the cursor moves to the previous position
			 * of the octet; at the start of an octet the octet value is validated*/
			if(code==KeyEvent.VK_UP || code==KeyEvent.VK_KP_UP)
			{
				// Up acts as a one-step move left. Setting the caret drops any selection. At caret
				// 0 only the check runs, and focus never moves to the previous octet.
				if(textfield.getSelectedText()!=null)
				{
					if(caret!=0)
					textfield.setCaretPosition(caret-1);
					else
					textfield.setCaretPosition(caret);
				}
				else
				{
					if(caret==0)
					{
						if(textfield!=ipText[0])
						{
						
							if(biv1.verify(textfield)==true)
							{
							}
							else
							{
								textfield.selectAll();
								JOptionPane.showMessageDialog(textfield," "+(textfield.getText()).trim() + " is not a valid entry. "+ "Please specify a value between 0 and 255 for this field.","ERROR",JOptionPane.WARNING_MESSAGE);
								ipText[0].setText("");
								ipText[0].requestFocus();
							}
	
						}
					}
					else if(caret == 1)
						textfield.setCaretPosition(0);
					else if(caret==2)
						textfield.setCaretPosition(1);
					else if(caret==3)
						textfield.setCaretPosition(2);
				}
			} 
			
		
			/** Handles "Down" Key and takes the cursor to the next position.	 
			 * when cursor is out of the octet , i.e; at the end of an octet,
			 * cursor to be moved to the first position of the next octet */	
			if(code==KeyEvent.VK_DOWN || code==KeyEvent.VK_KP_DOWN)
			{
				// Down moves one place right. At the end of the text it passes focus to the next
				// octet, except from the last one. At caret 3 the octet is full, so it is verified
				// before leaving.
				if(textfield.getSelectedText()!=null)
				{
					if(caret!=len)
					textfield.setCaretPosition(caret+1);
					else
					textfield.setCaretPosition(caret);
				}
				else
				{
					if(caret==0)
					{
						if(len==0)
						{
							if(textfield!=ipText[3])
							textfield.transferFocus();
						}
						else												
							textfield.setCaretPosition(1);
					}
					else if(caret==1)
					{
						if(len==1)
						{
							if(textfield!=ipText[3])
							textfield.transferFocus();
						}
						else	
							textfield.setCaretPosition(2);
					}
					else if(caret==2)
					{
						if(len==2)
						{	
							if(textfield!=ipText[3])
							textfield.transferFocus();
						}
						else
							textfield.setCaretPosition(3);
					}
					else if(caret==3)
					{								
						if(textfield!=ipText[3])
						{
						if(biv1.verify(textfield)==true)
							textfield.transferFocus();
						else
						{
							textfield.selectAll();
							JOptionPane.showMessageDialog(textfield," "+(textfield.getText()).trim() + " is not a valid entry. "+ "Please specify a value between 0 and 255 for this field.","ERROR",JOptionPane.WARNING_MESSAGE);
							textfield.setText("");
							textfield.requestFocus();
						}
						}
					}
				}	
			}
		
			/**Handles pressing of "Left" Key at the start of an octet,
			 *i.e, the octet value is validated before leaving it*/
			if(code==KeyEvent.VK_LEFT || code==KeyEvent.VK_KP_LEFT)
			{	
				// At the start of an octet Left only verifies it; focus stays in this octet.
				if(caret==0)
				{
					if(textfield!=ipText[0])
					{
						if(textfield.getSelectedText()==null)
						{
							if(biv1.verify(textfield)==true)
							{
							}
							else
							{	
								textfield.selectAll();
								e.consume();
								JOptionPane.showMessageDialog(textfield," "+(textfield.getText()).trim() + " is not a valid entry. "+ "Please specify a value between 0 and 255 for this field.","ERROR",JOptionPane.WARNING_MESSAGE);
								ipText[0].setText("");
								ipText[0].requestFocus();
							}
						}
					}
				}
			}
		
			/**Handles pressing of "Right" Key, i.e, it takes the cursor to the
			 *next position which is in the next octet*/
			if(code==KeyEvent.VK_RIGHT || code==KeyEvent.VK_KP_RIGHT)	
			{
				
				// At the end of an unselected octet Right verifies it and, if valid, moves to the
				// next octet. The last octet never passes focus on.
				if(caret==len)
				{
					if(textfield!=ipText[3])
					{
						if(textfield.getSelectedText()==null)
						{
							
							if(biv1.verify(textfield)==true)
							{
								textfield.transferFocus();
							}
							else
							{
								textfield.selectAll();
								e.consume();
								JOptionPane.showMessageDialog(textfield," "+(textfield.getText()).trim() + " is not a valid entry. "+ "Please specify a value between 0 and 255 for this field.","ERROR",JOptionPane.WARNING_MESSAGE);
								textfield.setText("");
								textfield.requestFocus();
							}
						}
					}
				}
			}
		}
		catch(Exception ex)
		{
			// Any exception from the handling above is printed and otherwise ignored.
			System.out.println("Exception in key pressed " + ex.getMessage());
		}
	}
	
	//---------------------------------------------------------------------------
	public void keyReleased(KeyEvent e)
	{
		int code=e.getKeyCode();
		JTextField textfield=(JTextField)e.getSource();
		int ip = 0;
		if (textfield == ipText[0])
		{
			ip = 0;
		}
		else if (textfield == ipText[1])
			ip = 1;
		else if (textfield == ipText[2])
			ip = 2;
		else if (textfield == ipText[3])
			ip = 3;
	
		int caret=textfield.getCaretPosition();
		// Digits are handled on release, after the character is already in the document, so the
		// caret sits after it.
		if((code>=KeyEvent.VK_0 && code<=KeyEvent.VK_9)||(code>=KeyEvent.VK_NUMPAD0 && code<=KeyEvent.VK_NUMPAD9)) {

			handleDigit(caret, ip);
		}
	}
	//---------------------------------------------------------------------------
	public void handleDigit(int caret, int ip)
	{
		try
		{
			// A caret of 3 means the third digit was just typed. A valid octet moves focus on and
			// selects the next octet so typing replaces it. An invalid one is reported, cleared
			// and refocused.
			if(caret==3)
			{  
				if(biv1.verify(ipText[ip])==true)
				{
					if(ip!=3)
					{
						ipText[ip].transferFocus();
						ipText[ip+1].selectAll();
					}
				}
				else
				{
					ipText[ip].selectAll();							
					JOptionPane.showMessageDialog(ipText[ip]," "+(ipText[ip].getText()).trim() + " is not a valid entry. "+ "Please specify a value between 0 and 255 for this field.","ERROR",JOptionPane.WARNING_MESSAGE);
					ipText[ip].setText("");
					ipText[ip].requestFocus();
				}
			}
		}
	
		catch(NumberFormatException ec)
		{
			ipText[ip].setText("");
		}
		catch(Exception ex)
		{
			System.out.println("The Exception in Key pressed in IPField is"+ex.getMessage());
		}
	}
	
	//---------------------------------------------------------------------------
	public void keyTyped(KeyEvent event)
	{
		// Runs before the character is inserted; consuming the event here keeps it out of the
		// field.
		c=event.getKeyChar();
		JTextField textfield=(JTextField)event.getSource();
		int caret=textfield.getCaretPosition();
		int ip=0;
		if (textfield==ipText[0])
			ip=0;
		else if(textfield==ipText[1])
			ip=1;
		else if(textfield==ipText[2])
			ip=2;
		else if(textfield==ipText[3])
			ip=3;
		// The VK constants compared with a char equal the backspace, tab, newline and delete
		// characters. '.' and space are rejected here as well, so they are never inserted, yet the
		// block below still treats them as separators.
		if(!(c==KeyEvent.VK_BACK_SPACE  || c==KeyEvent.VK_TAB|| c==KeyEvent.VK_DELETE || c==KeyEvent.VK_ENTER || Character.isDigit(c)))	//Accepts the numbers from 0-9 and back space, tab, delete, enter keys
		{
			event.consume();
			Toolkit.getDefaultToolkit().beep();
		}
		// Backspace at the start of octets 2 to 4 deletes the last character of the previous octet
		// while the caret stays in this one; "192" there becomes "19".
		if(c==KeyEvent.VK_BACK_SPACE && ip!=0 && caret==0) //When we pressed BackSpace in the begining
		{
			int prevlen=ipText[ip-1].getText().trim().length(); 
			if(prevlen!=0)
			{
				String back=ipText[ip-1].getText().trim();
				ipText[ip-1].setText(back.substring(0,prevlen-1));
			}
		}
		// A separator typed after the start of an octet works like the third digit: verify, then
		// move to the next octet.
		if((c=='.' || c==' ') && caret!=0&& textfield.getText().trim()!=null && textfield.getSelectedText()==null) 
		{
			if(biv1.verify(textfield)==true)
			{
				if(ip!=3)
				{
					ipText[ip].transferFocus();
					ipText[ip+1].selectAll();
				}
			}
			else
			{
				ipText[ip].selectAll();							
				JOptionPane.showMessageDialog(ipText[ip]," "+(ipText[ip].getText()).trim() + " is not a valid entry. "+ "Please specify a value between 0 and 255 for this field.","ERROR",JOptionPane.WARNING_MESSAGE);
				ipText[ip].setText("");
				ipText[ip].requestFocus();
			}
		}
		if(Character.isDigit(c))    //an octet holds at most three digits, further digits are dropped
		{
			int len= ipText[ip].getText().trim().length();
			// With a selection the typed digit replaces it, so it is let through even when three
			// digits are present.
			if(len == 3  && ipText[ip].getSelectedText() == null)
				event.consume();
		}
	}
	
	//---------------------------------------------------------------------------
	public void focusLost(FocusEvent fe) {
	}
	//---------------------------------------------------------------------------
	public void focusGained(FocusEvent fe)
	{
	}	 
	
	/**
	* Triming the each octet of IP address.
	*/
	private void trimText()
	{
		stringOne = ipText[0].getText().trim();
		stringTwo = ipText[1].getText().trim();
		stringThree = ipText[2].getText().trim();
		stringFour = ipText[3].getText().trim();	   
	}
	//---------------------------------------------------------------------------
	public void refreshText()
	{
	   	ipText[0].setText("");
	   	ipText[1].setText("");
	   	ipText[2].setText("");
	   	ipText[3].setText("");
	}
	/**Sets the IP text in the IPTextField
	 *@param ip, IP Address in the form of String e.g. "127.0.0.1"
	*/
	public void setIpText(String ip)
	{
		
		// StringTokenizer skips empty tokens, so "10..1" fills only the first two octets, with
		// "10" and "1". Tokens after the fourth are ignored, octets without a token keep their old
		// text, and no value is verified.
		StringTokenizer ipToken = new StringTokenizer (ip,".");
		int count = ipToken.countTokens();
		for (int j = 0; j < count ; j++)
		{
			String ipAddress = ipToken.nextToken();
			if (j == 0)
				ipText[0].setText(ipAddress);
			if (j == 1)
	    		ipText[1].setText(ipAddress);
			if (j == 2)
			 	ipText[2].setText(ipAddress);
			if (j == 3)
			 	ipText[3].setText(ipAddress);
			
		}
	}
	
	/** * Set the IP Address field as enable mode*/
	public void setEnable()
	{
		// setEnabled on the panel does not reach its children, so each octet field is switched
		// separately and the border and dots are recoloured to match.
		setBorder(new LineBorder(Color.black));
		ipLabel[0].setForeground(Color.black);
		ipLabel[1].setForeground(Color.black);
		ipLabel[2].setForeground(Color.black);
		setEnabled(true);
		ipText[0].setEnabled(true);
		ipText[1].setEnabled(true);
		ipText[2].setEnabled(true);
		ipText[3].setEnabled(true);
	}
	
	/** Sets the IP Address field as disable mode.*/
	public void setDisable()
	{
		setBorder(new LineBorder(Color.gray));
		ipLabel[0].setForeground(Color.gray);
		ipLabel[1].setForeground(Color.gray);
		ipLabel[2].setForeground(Color.gray);
		setEnabled(false);
		ipText[0].setEnabled(false);
		ipText[1].setEnabled(false);
		ipText[2].setEnabled(false);
		ipText[3].setEnabled(false);
	}
	
	/** Gets the IP address stored in IPField.
	 *@return  string IPAddress
	 */
	public String getIpText()
	{
		// Empty octets are written as "null". Only the first empty octet in order is replaced:
		// octets "", "2", "", "4" give "null.2..4", and all four empty give "null.null.null.null".
		trimText();
		String s;
		if(stringOne.equals("")& stringTwo.equals("") & stringThree.equals("") &stringFour.equals(""))
		{
			s = "null.null.null.null";
			return s;
		}
		if(stringOne.equals(""))
		{
			s="null" + "." +stringTwo +"."+ stringThree +"."+ stringFour;
			return s;	 
		}
		if (stringTwo.equals("") )
		{
			s=stringOne + "." +"null"+ "." + stringThree + "."+ stringFour;
		return s;		 
		}
		if(stringThree.equals(""))
		{
			s=stringOne + "." +stringTwo + ".null"+ "." + stringFour;		 
			return s;		 
		}
		if (stringFour.equals(""))
		{
			s=stringOne +"."+stringTwo +"."+stringThree +"."+"null";
			return s;	 		 
		}
		return stringOne +"."+stringTwo +"."+stringThree +"."+stringFour;
	}
	
	//---------------------------------------------------------------------------
	public boolean hasFocus()
	{
		// Overrides the panel's own focus test: true when any octet field holds focus.
		if(ipText[0].hasFocus() | ipText[1].hasFocus() | ipText[2].hasFocus() | ipText[3].hasFocus())
			return true;
		return false;
	}
	
	/** Checks whether any IP Address entered in the IP Address field.
	 * @return boolean true if text in Ip Address field
	 */
	public boolean getText()
	{
		// Returns true when any octet holds non-blank text; it does not return the address.
		trimText();
		if(stringOne.equals("")& stringTwo.equals("") & stringThree.equals("") &stringFour.equals(""))
			return false;
		else
			return true;
	}	
	//---------------------------------------------------------------------------
	
	/*
	* BInputVerifier validates text or value of a TextField,
	* for empty, length, Range for values, Chars, Numeric etc.
	* 
	*/
	class BInputVerifier extends InputVerifier {
		
		private char [] inputChar;
		
		private int startRange, endRange, noOfDigits;
		
		private boolean  rangeChk = false,
				noOfdigitsChk = false,
				allDigits = false,
				allChars = false,
				empty = false,
				clearText = false,
				isValidate = true;
		
		/** Constructor.*/
		public BInputVerifier()
		{}

	
		/** Sets the TextField value to be checked lies in the particular range from and To.
		 *@param start From Range value 
		 *@param end To Range value
		 */
		public void checkRange(int start, int end)
		{
			rangeChk = true;
			startRange = start;
			endRange = end;
		}

		/** Sets the length of the TextField input value to allowed to accept.
	 	 *@param no number of allowed Digits
	 	 */
		public void lengthLimit(int no)
		{
			noOfdigitsChk = true;
			noOfDigits = no;
		}

		/** Sets the TextField to accept only Digits.*/
		public void onlyDigits()
		{
			allDigits = true;
			allChars = false;
		}

		/** Sets the TextField to accept only Characters. */
		public void onlyChars()
		{
			allChars = true;
			allDigits = false;
		}

	
		/** Sets the TextField value to be empty or not.
	 *  @param val empty or not
	 */
		public void allowEmpty(boolean val)
		{
			empty = val;
		}
		

		/** TextField values to be cleared or not when condition fails.
	 	 *@param val value to be set 
	 	 */
		public void setClearText(boolean val)
		{
			clearText = val;
		}
	
		/** Makes the validation on or off for TextField Depending
	 	 *on the given value.
	 	 */
		public void setValidation(boolean val)
		{
			isValidate = val;
		}

	
		/** Returns the validation is on or off for TextField.
	 	 *@return boolean 
	 	 */
		public boolean getValidation()
		{
			return isValidate;
		}
		
		/** All componets to verify the text of the TextField
	 	 *and Changes the Value or cleans the TextField
	 	 *if any of the condition is false and makes the component to
	 	 *allow, depending the value of the clearText.
		 *
	 	 *@param input Jcomponent , it will be TextField always
	 	 *@return boolean value of validation 
	 	 */
		public boolean verify(JComponent input)
		{
			// Checks run in order: empty, length, digits, letters, range. The first failure
			// returns false and empties the field only when clearText is set, which is off by
			// default. Swing also calls verify through shouldYieldFocus, so an invalid octet keeps
			// focus when the user tabs or clicks away.
			boolean retVal = true;
			if (!isValidate)
		 	{
				retVal = true;
		 	}
		 	else
		 	{
				JTextField tf = (JTextField) input;
				String inputText = tf.getText();
				int textLength;
				textLength = inputText.length();
				inputChar = new char[textLength];
				inputChar = inputText.toCharArray();
				// For Empty TextField
				if (!empty && textLength == 0 )
				{
					if (clearText)
					{
						tf.setText("");
					}
					return false;
				}    	  
				// For No. of Digits in TextField
				if (noOfdigitsChk && textLength > noOfDigits)
				{ 
					if (clearText)
					{
						tf.setText("");
					}
					return false;
				}
		 
				// For Digits 
				if (allDigits)
			{
					for (int i=0;i<inputChar.length;i++)
					{ 	
						if (!Character.isDigit(inputChar[i]))
						{
							if (clearText)
							{
								tf.setText("");
							}
							return false;
						}
					}
				}
				
			// For Characters
			if (allChars)
			{
				for (int i=0;i<inputChar.length;i++)
				{
					if (!Character.isLetter(inputChar[i]))
					{
						if (clearText)
						{
						tf.setText("");
						}
						return false;
					}
				}
			}	

			// For Value Range
			if (rangeChk && inputChar.length > 0)
			{
					try 
					{
						 int range;
						 // A digit string too long for an int, such as "99999999999", makes
						 // parseInt throw; the catch treats it as a failed check.
						 range = Integer.parseInt(inputText);
						 if (!(range >= startRange && range <= endRange))
						 {
							 if (clearText)
							 {
								 tf.setText("");
							 }
							 return false;
						 }

					} 
				 	catch(Exception e)
				 	{
					System.out.println("Exception in BInputVerifier :" + e.toString()); 
					if (clearText)
				 	{
						 tf.setText("");
					}
				 	return false;
				 	}
				}
				
				
			}
			return retVal;
		}

	}	
	//---------------------------------------------------------------------------

}
