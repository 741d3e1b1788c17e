/*
 * A text field that caps its text at a set number of characters and can upper-case whatever is
 * typed or set. The cap is enforced in its own document. That document inserts a string whole if
 * the current text plus that string fits, and otherwise drops the string entirely, beeping once
 * per dropped character. The constructors only store the cap, the case flag and the toolkit, then
 * pass any initial text through setValue.
 */
package com.fenterix.util.swingx;

import java.awt.Toolkit;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class CSizeLimitTextField extends JTextField
{
  // Empty string, length 255
  public CSizeLimitTextField()
  {
    this("", 255);
  }

  public CSizeLimitTextField(String value, int length)
  {
    iTextFieldLength = length;
    bUpperCase = false;
    toolkit = Toolkit.getDefaultToolkit();

    if (value != null)
    {
      setValue(value, length);
    }
  }

  public CSizeLimitTextField(String value, int length, boolean bUpperCase)
  {
    iTextFieldLength = length;
    this.bUpperCase = bUpperCase;
    toolkit = Toolkit.getDefaultToolkit();

    if (value != null)
    {
      setValue(value, length);
    }
  }

  public CSizeLimitTextField(String value, int length, int columns)
  {
    super(columns);
    iTextFieldLength = length;
    bUpperCase = false;

    toolkit = Toolkit.getDefaultToolkit();

    if (value != null)
    {
      setValue(value, length);
    }
  }

  public CSizeLimitTextField(String value, int length, int columns,
                             boolean bUpperCase)
  {
    super(columns);
    iTextFieldLength = length;
    this.bUpperCase = bUpperCase;
    toolkit = Toolkit.getDefaultToolkit();

    if (value != null)
    {
      setValue(value, length);
    }
  }

  public String getValueString()
  {
    return getValueString(false);
  }

  public String getValueString(boolean bTrim)
  {
    if (bTrim)
    {
      return getText().trim();
    }
    else
    {
      return getText();
    }
  }

  /**
   * Cuts value to its first length characters, so "ABCDEF" with 4 gives "ABCD"; the document then
   * applies the field's own cap to the result.
   */
  public void setValue(String value, int length)
  {
    if (value.length() <= length)
    {
      if (value == null)
      {
        setText("");
      }
      else
      {
        setText(value);
      }
    }
    else
    {
      setText(value.substring(0, length));
    }
  }

  /**
   * JTextField calls this while it is being constructed, so every instance uses the capped
   * document.
   */
  protected Document createDefaultModel()
  {
    return new WholeTextFieldDocument();
  }

  protected class WholeTextFieldDocument
      extends PlainDocument
  {
    int insertStr = 0;

    public WholeTextFieldDocument()
    {
      super();
    }

    public void insertString(int offs, String str, AttributeSet a) //插入
        throws BadLocationException
    {
      // If we didn't receive any data, return.
      if (str == null)
        return;
      int j = 0;
      if (bUpperCase)
      {
        str = str.toUpperCase();
      }

      // Taken after upper-casing, so the cap counts the string as it will be inserted.
      insertStr = str.length();

      char[] source = str.toCharArray();
      char[] result = new char[source.length];
      // Get each char, see if it is allowed in the text field; if so,
      // add it to the buffer.
      for (int i = 0; i < result.length; i++)
      {
        // The current text does not change inside this loop, so either every character passes or
        // every one fails: with a cap of 5 and "abc" present, inserting "xy" keeps both, while
        // inserting "xyz" keeps none and beeps three times.
        if (checkLength(getText(0, getLength())))
          result[j++] = source[i];
        else
        {
          toolkit.beep();
        }
      } // end for
      super.insertString(offs, new String(result, 0, j), a);

    } //end insertString

    // Whether the current text plus the whole inserted string fits the limit
    private boolean checkLength(String str)
    {
      if (str.length() + insertStr <= iTextFieldLength)
      {
        return true;
      }
      else
      {
        return false;
      }

    }

  } // end class WholeTextFieldDocument

  private int iTextFieldLength = 0;
  private boolean bUpperCase = false;

  private Toolkit toolkit;

} //end class
