/*
 * A Swing text field that accepts only decimal digits and an optional leading minus within
 * minValue to maxValue. Every typed, pasted or setText insertion passes through the inner
 * document's insertString, which checks the whole resulting text against the bounds and the
 * character limit and beeps for each rejected character. A non-negative value below minValue may
 * be typed and is raised to minValue when focus leaves; the getters parse the text back, with a
 * fallback for empty or unparseable text.
 */
package com.fenterix.nms.sm.client.gui.ui.base;

import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class CommonIntegerTextField extends JTextField implements FocusListener {

  long minValue = 0;
  long maxValue = 0;
  /**
   * Character limit taken from the longer decimal string of the two bounds, minus sign included;
   * the default range -20000 to 20000 gives 6, from "-20000".
   */
  int textFieldLength = 0;
  /**
   * The minus sign is accepted only while this is false.
   */
  boolean isPositive = false;
  boolean needMove = false;
  Toolkit toolkit;
  NumberFormat numberFormat;


  public CommonIntegerTextField() {
    this(-20000, 20000);
  }

  /**
   * Bounds given in either order are stored with the smaller one as minValue.
   */
  public CommonIntegerTextField(int min, int max) {
    if (min > max) {
      minValue = max;
      maxValue = min;
      textFieldLength = Math.max(String.valueOf(min).length(), String.valueOf(max).length());
    } else {
      minValue = min;
      maxValue = max;
      textFieldLength = Math.max(String.valueOf(min).length(), String.valueOf(max).length());
    }
    toolkit = Toolkit.getDefaultToolkit();
    numberFormat = NumberFormat.getNumberInstance(Locale.US);
    addFocusListener(this);
  }

  public CommonIntegerTextField(long min, long max) {
    if (min > max) {
      minValue = max;
      maxValue = min;
      textFieldLength = Math.max(String.valueOf(min).length(), String.valueOf(max).length());
    } else {
      minValue = min;
      maxValue = max;
      textFieldLength = Math.max(String.valueOf(min).length(), String.valueOf(max).length());
    }
    toolkit = Toolkit.getDefaultToolkit();
    numberFormat = NumberFormat.getNumberInstance(Locale.US);
    addFocusListener(this);
  }

  public CommonIntegerTextField(int value, int min, int max) {
    if (min > max) {
      minValue = max;
      maxValue = min;
      textFieldLength = Math.max(String.valueOf(min).length(), String.valueOf(max).length());
    } else {
      minValue = min;
      maxValue = max;
      textFieldLength = Math.max(String.valueOf(min).length(), String.valueOf(max).length());
    }
    toolkit = Toolkit.getDefaultToolkit();
    numberFormat = NumberFormat.getNumberInstance(Locale.US);
    // An initial value outside min and max as given is replaced by the nearer of them before being
    // written.
    if (value < min) {
      setValue(min, textFieldLength);
    } else if (value > max) {
      setValue(max, textFieldLength);
    } else {
      setValue(value, textFieldLength);
    }
    addFocusListener(this);
  }

  public CommonIntegerTextField(long value, long min, long max) {
    if (min > max) {
      minValue = max;
      maxValue = min;
      textFieldLength = Math.max(String.valueOf(min).length(), String.valueOf(max).length());
    } else {
      minValue = min;
      maxValue = max;
      textFieldLength = Math.max(String.valueOf(min).length(), String.valueOf(max).length());
    }
    toolkit = Toolkit.getDefaultToolkit();
    numberFormat = NumberFormat.getNumberInstance(Locale.US);
    if (value < min) {
      setValue(min, textFieldLength);
    } else if (value > max) {
      setValue(max, textFieldLength);
    } else {
      setValue(value, textFieldLength);
    }
    addFocusListener(this);
  }

  /**
   * Unlike the other getters, falls back to 0 rather than minValue, for example for empty text or
   * a lone "-".
   */
  public Integer getValueInteger() {
    if (getText().compareTo("") != 0) {
      try {
        return Integer.valueOf(getText());
      } catch (Exception e) {
        return new Integer(0);
      }
    } else {
      return new Integer(0);
    }
  }

  public Long getValueLong() {
    if (getText().compareTo("") != 0) {
      try {
        return Long.valueOf(getText());
      } catch (Exception e) {
        return new Long(minValue);
      }
    } else {
      return new Long(minValue);
    }
  }

  /**
   * Text beyond the int range also fails parsing here, and the minValue fallback is narrowed to
   * int.
   */
  public int getIntValue() {
    if (getText().compareTo("") != 0) {
      try {
        return Integer.valueOf(getText());
      } catch (Exception e) {
        return (int) minValue;
      }
    } else {
      return (int) minValue;
    }
  }

  public long getLongValue() {
    if (getText().compareTo("") != 0) {
      try {
        return Long.valueOf(getText());
      } catch (Exception e) {
        return minValue;
      }
    } else {
      return minValue;
    }
  }

  /**
   * Keeps only the first length characters, so setValue(123456, 4) writes "1234"; setText still
   * passes through insertString, where digits that break a bound are dropped with a beep.
   */
  public void setValue(int value, int length) {
    if (Integer.toString(value).length() <= length)
      setText(Integer.toString(value));
    else
      setText(Integer.toString(value).substring(0, length));
  }

  public void setValue(long value, int length) {
    if (Long.toString(value).length() <= length)
      setText(Long.toString(value));
    else
      setText(Long.toString(value).substring(0, length));
  }

  public void setValue(int value) {
    setValue(value, String.valueOf(value).length());
  }

  public void setValue(long value) {
    setValue(value, String.valueOf(value).length());
  }

  public void setValue(Integer value) {
    setValue(value.intValue());
  }

  public void setValue(Long value) {
    setValue(value.longValue());
  }

  public void focusGained(FocusEvent e) {
  }

  /**
   * Only raises a value below minValue; empty text stays empty.
   */
  public void focusLost(FocusEvent e) {
    if (getText().compareTo("") != 0)
      if (getLongValue() < minValue)
        setText(String.valueOf(minValue).toString());
  }

  /**
   * JTextField builds its document here, so every text change goes through the filtering
   * insertString.
   */
  protected Document createDefaultModel() {
    return new WholeIntegerFieldDocument();
  }

  /**
   * textFieldLength keeps its constructor value and the bounds are not reordered.
   */
  public void setMaxVlue(int value) {
    maxValue = value;
  }

  public void setMinVlue(int value) {
    minValue = value;
  }

  protected class WholeIntegerFieldDocument extends PlainDocument {

    public WholeIntegerFieldDocument() {
    }

    public void insertString(int offs, String text, AttributeSet attrs) throws BadLocationException {
      if (text != null) {

        int j = 0;

        char[] source = text.toCharArray();
        char[] result = new char[source.length];

        for (int i = 0; i < result.length; i++) {
          // A minus sign is taken only at offset 0, when none is present yet, minValue is negative
          // and isPositive is false.
          if (Character.isDigit(source[i])) {

            // Both checks use the text before this insertion and the whole inserted string, not
            // this one digit, so one insertion's digits pass or fail together; pasting "12a" fails
            // to parse as a long, so all three characters beep and nothing is inserted.
            if (checkLength(getText(0, getLength())) && checkValue(getText(0, getLength()), offs, text))

            {
              result[j++] = source[i];
            } else {
              toolkit.beep();
            }
          } else if ((source[i] == '-') && !isExist(getText(0, getLength()), '-') && (offs == 0) && (minValue < 0) && (!isPositive))
            result[j++] = source[i];
          else {
            toolkit.beep();
          }
        }

        super.insertString(offs, new String(result, 0, j), attrs);
      }
    }

    private boolean isExist(String str, char ch) {
      char[] source = str.toCharArray();
      for (int nIndex = 0; nIndex < str.length(); nIndex++) {
        if (source[nIndex] == ch) {
          return true;
        }
      }
      return false;
    }

    /**
     * Measures the text before the insertion, so it only requires room for one more character.
     */
    private boolean checkLength(String str) {
      if (str.length() < textFieldLength)
        return true;
      else
        return false;
    }

    private boolean checkValue(String strOrigin, int iOffsets, String strInserted) {
      String str = strOrigin.substring(0, iOffsets) + strInserted + strOrigin.substring(iOffsets, strOrigin.length());
      try {
        long compare = 0;
        compare = Long.valueOf(str).longValue();
        // A value below minValue is rejected only when it is also negative: with minValue 10,
        // typing "5" passes here and focusLost later changes it to "10".
        if ((compare > maxValue) || ((compare < minValue) && (compare < 0))) {
          return false;
        }
        return true;
      } catch (Exception e) {
        return false;
      }
    }
  }
}
