/*
 * Holds one property's metadata as trimmed strings and checks a candidate int, float, long or
 * String value against its range and length limits. Setters trim their input, and getters turn an
 * empty string into null, so a blank field reads as "no limit". The numeric checks treat a range
 * wrapped in brackets as intervals, parsed through parseRegion and the per-type parse*Range
 * methods. Any other range is read as a comma-separated list through parseEnumeration. String
 * checks always use the list form and add inclusive min/max length limits. A malformed range or
 * length ends in ValidationException.
 */
package com.fenterix.nms.helpsys;

import java.util.Vector;

public class PropertyItem {

  /**
   * Each field stays null until its setter stores a trimmed value. The fields are package-private,
   * so same-package code can read them directly and bypass the getters' empty-to-null mapping.
   */
  String propName = null;
  String propDataType = null;
  /**
   * Range text is either bracketed intervals such as "[0,10], (20,30]" or a comma list such as
   * "1,2,4". A null or empty range means unlimited.
   */
  String propRange = null;
  /**
   * The min and max lengths are decimal strings, parsed only by the String check.
   */
  String propMinLength = null;
  String propMaxLength = null;
  String propDefault = null;
  String propUnit = null;
  String propLabel = null;
  String propWritable = null;
  String propIsSave = null;
  String propIskey = null;
  String propDescription = null;

  public PropertyItem() {
  }

  public PropertyItem(String aPropName, String aPropDataType,
                      String aPropRange, String aPropMinLength,
                      String aPropMaxLength, String aPropDefault,
                      String aPropUnit, String aPropLabel, String aPropWritable,
                      String aPropIsSave, String aPropIskey) {
    // The setters run in this order. A null name or data type throws at that setter, the exception
    // is printed, and every later setter is skipped, so those fields stay null. The description is
    // never set here.
    try {
      setName(aPropName);
      setDataType(aPropDataType);
      setRange(aPropRange);
      setMinLength(aPropMinLength);
      setMaxLength(aPropMaxLength);
      setDefault(aPropDefault);
      setUnit(aPropUnit);
      setLabel(aPropLabel);
      setWritable(aPropWritable);
      setIsSave(aPropIsSave);
      setIskey(aPropIskey);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // Property Name
  public String getName() {
    // A name trimmed down to empty reads as null, which is the pattern every getter here follows.
    if (propName != null && propName.length() == 0)
      return null;
    return this.propName;
  }

  public void setName(String value) throws Exception {
    // Name and data type are required and reject null with an exception. The optional setters
    // below ignore null and keep the old value.
    if (value == null)
      throw new Exception();

    // Because of the trim, "  " is stored as "" and getName then returns null.
    this.propName = value.trim();
  }

  // property Data type
  public String getDataType() {

    if (propDataType != null && propDataType.length() == 0)
      return null;
    return this.propDataType;
  }

  public void setDataType(String value) throws Exception {
    if (value == null)
      throw new Exception();
    this.propDataType = value.trim();
  }

  // property value range
  public String getRange() {
    // no range limit
    if (propRange != null && propRange.length() == 0)
      return null;
    return this.propRange;
  }

  public void setRange(String value) throws Exception {
    // A null range leaves any earlier range in place rather than clearing it.
    if (value == null)
      return;
    this.propRange = value.trim();
  }

  // property value minLength
  public String getMinLength() {
    // no length limit
    if (propMinLength != null && propMinLength.length() == 0)
      return null;
    return this.propMinLength;
  }

  public void setMinLength(String value) throws Exception {
    if (value == null)
      return;
    this.propMinLength = value.trim();
  }

  // property value maxLength
  public String getMaxLength() {
    // no length limit
    if (propMaxLength != null && propMaxLength.length() == 0)
      return null;
    return this.propMaxLength;
  }

  public void setMaxLength(String value) throws Exception {
    if (value == null)
      return;
    this.propMaxLength = value.trim();
  }

  // property default value
  public String getDefault() {
    if (propDefault != null && propDefault.length() == 0)
      return null;
    return this.propDefault;
  }

  public void setDefault(String value) throws Exception {
    if (value == null)
      return;
    this.propDefault = value.trim();
  }

  // property unit
  public String getUnit() {
    if (propUnit != null && propUnit.length() == 0)
      return null;
    return this.propUnit;
  }

  public void setUnit(String value) throws Exception {
    if (value == null)
      return;
    this.propUnit = value.trim();
  }

  // property label
  public String getLabel() {
    if (propLabel != null && propLabel.length() == 0)
      return null;
    return this.propLabel;
  }

  public void setLabel(String value) throws Exception {
    if (value == null)
      return;
    this.propLabel = value.trim();
  }

  // property writable
  public String getWritable() {
    if (propWritable != null && propWritable.length() == 0)
      return null;
    return this.propWritable;
  }

  public void setWritable(String value) throws Exception {
    if (value == null)
      return;
    this.propWritable = value.trim();
  }

  // property save to db
  public String getIsSave() {
    if (propIsSave != null && propIsSave.length() == 0)
      return null;
    return this.propIsSave;
  }

  public void setIsSave(String value) throws Exception {
    if (value == null)
      return;
    this.propIsSave = value.trim();
  }

  // primary key of DB
  public String getIskey() {
    if (propIskey != null && propIskey.length() == 0)
      return null;
    return this.propIskey;
  }

  public void setIskey(String value) throws Exception {
    if (value == null)
      return;
    this.propIskey = value.trim();
  }

  // property description
  public String getDescription() {
    if (propDescription != null && propDescription.length() == 0)
      return null;
    return this.propDescription;
  }

  public void setDescription(String value) throws Exception {
    if (value == null)
      return;
    this.propDescription = value.trim();
  }

  /**
   * Check Validation of integer value
   */
  public boolean checkValidation(int value) throws ValidationException {

    try {
      // With no range, every value is accepted.
      if (getRange() == null || getRange().length() == 0)
        return true;
    } catch (Exception e) {
      System.out.println("Value Range is NULL!");
      throw new ValidationException();
    }

    // The value passes if any interval accepts it, or if it equals any list item.
    boolean isValid = false;

    // [..], range check
    // (..], [..), (..), range check
    if ( (getRange().startsWith("(") || getRange().startsWith("["))
        && (getRange().endsWith(")") || getRange().endsWith("]"))) {

      // Both bracket tests must hold. "[1,2" fails them and falls to the list branch, where the
      // item "[1" fails Integer.parseInt and throws ValidationException.
      Vector vect = null;
      try {
        vect = parseIntRange(getRange());
      } catch (ValidationException ve) {
        throw ve;
      }
      // The loop stops at the first region whose own check accepts the value. How each bound is
      // compared is decided in IntValueRegion.
      for (int i = 0; i < vect.size(); i++) {
        IntValueRegion region = (IntValueRegion) vect.elementAt(i);
        if (region.checkValidation(value)) {
          isValid = true;
          break;
        }
      }
    }
    // enum range check
    else {
      // Example: range "1, 2, 4" gives items "1", "2" and "4". The value 4 matches the third item
      // and returns true, while the value 3 returns false.
      Vector vect = parseEnumeration(getRange());
      int tmp;
      for (int j = 0; j < vect.size(); j++) {
        try {
          // An unparsable item throws only if the loop reaches it. A match earlier in the list
          // returns true first.
          tmp = Integer.parseInt( (String) vect.elementAt(j));
        } catch (NumberFormatException ne) {
          ne.printStackTrace();
          throw new ValidationException();
        }
        if (value == tmp) {
          isValid = true;
          break;
        }
      }
    }
    return isValid;
  }

  /**
   * Check Validation of float value
   */
  public boolean checkValidation(float value) throws ValidationException {
    // Follows the same flow as the int check, using FloatValueRegion and Float.parseFloat.
    try {
      if (getRange() == null || getRange().length() == 0)
        return true;
    } catch (Exception e) {
      System.out.println("Value Range is NULL!");
      throw new ValidationException();
    }

    boolean isValid = false;
    // [..], range check
    // (..], [..), (..), range check

    Vector vect = null;
    if ( (getRange().startsWith("(") || getRange().startsWith("["))
        && (getRange().endsWith(")") || getRange().endsWith("]"))) {

      try {
        vect = parseFloatRange(getRange());
      } catch (ValidationException ve) {
        throw ve;
      }
      for (int i = 0; i < vect.size(); i++) {
        FloatValueRegion region = (FloatValueRegion) vect.elementAt(i);
        if (region.checkValidation(value)) {
          isValid = true;
          break;
        }
      }
    }
    // enum range check
    else {
      vect = parseEnumeration(getRange());
      float tmp;
      for (int j = 0; j < vect.size(); j++) {
        try {
          // List items are compared with ==, so "0.5" matches 0.5f, while an item "NaN" never
          // matches any value.
          tmp = Float.parseFloat( (String) vect.elementAt(j));
        } catch (NumberFormatException ne) {
          ne.printStackTrace();
          throw new ValidationException();
        }
        if (value == tmp) {
          isValid = true;
          break;
        }
      }
    }
    return isValid;
  }

  /**
   * Check Validation of long value
   */
  public boolean checkValidation(long value) throws ValidationException {

    // Mirrors the int check, using LongValueRegion and Long.parseLong, so list items beyond the
    // int range parse here.
    try {
      if (getRange() == null || getRange().length() == 0)
        return true;
    } catch (Exception e) {
      System.out.println("Value Range is NULL!");
      throw new ValidationException();
    }

    boolean isValid = false;

    // [..], range check
    // (..], [..), (..), range check
    if ( (getRange().startsWith("(") || getRange().startsWith("["))
        && (getRange().endsWith(")") || getRange().endsWith("]"))) {

      Vector vect = null;
      try {
        vect = parseLongRange(getRange());
      } catch (ValidationException ve) {
        throw ve;
      }
      for (int i = 0; i < vect.size(); i++) {
        LongValueRegion region = (LongValueRegion) vect.elementAt(i);
        if (region.checkValidation(value)) {
          isValid = true;
          break;
        }
      }
    }
    // enum range check
    else {
      Vector vect = parseEnumeration(getRange());
      long tmp;
      for (int j = 0; j < vect.size(); j++) {
        try {
          tmp = Long.parseLong( (String) vect.elementAt(j));
        } catch (NumberFormatException ne) {
          ne.printStackTrace();
          throw new ValidationException();
        }
        if (value == tmp) {
          isValid = true;
          break;
        }
      }
    }
    return isValid;
  }

  /**
   * check validation of String value
   */
  public boolean checkValidation(String value) throws ValidationException {
    // A null value is rejected outright rather than treated as empty.
    if (value == null) {
      throw new ValidationException();
    }

    boolean isValidLen = false;
    boolean isValidRange = false;
    boolean withoutMinLen = true;
    boolean withoutMaxLen = true;

    String szRange = null;
    String szMinLen = null;
    String szMaxLen = null;

    try {
      szRange = getRange();
      szMinLen = getMinLength();
      szMaxLen = getMaxLength();
    } catch (Exception e) {
      throw new ValidationException();
    }

    // Range check
    if (szRange == null || szRange.length() == 0)
      isValidRange = true;
    else {
      // enum range check
      Vector vect = new Vector();
      // The range is always read as a plain list here, even when bracketed. "[a,b]" yields the
      // items "[a" and "b]", which are matched by exact, case-sensitive equals.
      vect = parseEnumeration(szRange);
      for (int j = 0; j < vect.size(); j++) {
        if (value.equals( (String) vect.elementAt(j))) {
          isValidRange = true;
          break;
        }
      }
    }

    // length check
    withoutMinLen = (szMinLen == null || szMinLen.length() == 0);
    // Example: min "2" and max "5" accept "abc" (length 3) and reject "abcdef" (length 6), since
    // both bounds are inclusive.
    withoutMaxLen = (szMaxLen == null || szMaxLen.length() == 0);
    int len = value.length();
    if (!withoutMinLen && !withoutMaxLen) { // have both
      int minLen, maxLen;
      try {
        // A non-numeric limit such as "ten" throws ValidationException, because new Integer parses
        // the way Integer.parseInt does.
        minLen = new Integer(szMinLen).intValue();
        maxLen = new Integer(szMaxLen).intValue();
      } catch (NumberFormatException ne) {
        ne.printStackTrace();
        throw new ValidationException();
      }

      if (len >= minLen && len <= maxLen)
        isValidLen = true;
    }
    else if (!withoutMinLen && withoutMaxLen) { // have only min
      int minLen;
      try {
        minLen = new Integer(szMinLen).intValue();
      } catch (NumberFormatException ne) {
        ne.printStackTrace();
        throw new ValidationException();
      }
      if (len >= minLen) {
        isValidLen = true;
      }
    }
    else if (withoutMinLen && !withoutMaxLen) { // have only max
      int maxLen;
      try {
        maxLen = new Integer(szMaxLen).intValue();
      } catch (NumberFormatException ne) {
        ne.printStackTrace();
        throw new ValidationException();
      }
      if (len <= maxLen) {
        isValidLen = true;
      }
    }
    else { // have none
      isValidLen = true;
    }

    // Both checks must pass. A value outside the list fails even when its length is valid.
    return isValidLen && isValidRange;
  }

  /**
   * parse integer type range string to a vector of IntValueRegion object.
   */
  public Vector parseIntRange(String s) throws ValidationException {
    // Converts parseRegion's raw items into IntValueRegion objects in the same order. Any
    // ValidationException from the IntValueRegion constructor propagates out of this method.
    Vector vectRange = new Vector();

    // parse string to a vector of RegionItem
    Vector vectRegion = null;
    try {
      vectRegion = parseRegion(s);
    } catch (ValidationException ve) {
      // Logs to standard output, then rethrows the same exception.
      System.out.println("Parse Range to Region Error!");
      throw ve;
    }

    // parse vector of RegionItem into vector of IntValueRegion
    for (int i = 0; i < vectRegion.size(); i++) {
      RegionItem item = (RegionItem) vectRegion.elementAt(i);
      try {
        vectRange.add(new IntValueRegion(item.chLeft, item.szMin, item.szMax,
                                         item.chRight));
      } catch (ValidationException ve) {
        throw ve;
      }
    }

    return vectRange;
  }

  /**
   * parse float type range string to a vector of FloatValueRegion object.
   */
  public Vector parseFloatRange(String s) throws ValidationException {
    // Works like parseIntRange but builds FloatValueRegion objects.
    Vector vectRange = new Vector();

    // parse string to a vector of RegionItem
    Vector vectRegion = null;
    try {
      vectRegion = parseRegion(s);
    } catch (ValidationException ve) {
      System.out.println("Parse Range to Region Error!");
      throw ve;
    }

    // parse vector of RegionItem into vector of FloatValueRegion
    for (int i = 0; i < vectRegion.size(); i++) {
      RegionItem item = (RegionItem) vectRegion.elementAt(i);
      try {
        vectRange.add(new FloatValueRegion(item.chLeft, item.szMin, item.szMax,
                                           item.chRight));
      } catch (ValidationException ve) {
        throw ve;
      }
    }

    return vectRange;
  }

  /**
   * parse long type range string to a vector of LongValueRegion object.
   */
  public Vector parseLongRange(String s) throws ValidationException {
    // Works like parseIntRange but builds LongValueRegion objects.
    Vector vectRange = new Vector();

    // parse string to a vector of RegionItem
    Vector vectRegion = null;
    try {
      vectRegion = parseRegion(s);
    } catch (ValidationException ve) {
      System.out.println("Parse Range to Region Error!");
      throw ve;
    }

    // parse vector of RegionItem into vector of LongValueRegion
    for (int i = 0; i < vectRegion.size(); i++) {
      RegionItem item = (RegionItem) vectRegion.elementAt(i);
      try {
        vectRange.add(new LongValueRegion(item.chLeft, item.szMin, item.szMax,
                                          item.chRight));
      } catch (ValidationException ve) {
        throw ve;
      }
    }

    return vectRange;
  }

  /**
   * parse range s to region... s format: [x1,y], [y1,y1], (z1,w]...(z2,w1),
   * (z2,w2)..
   */
  public Vector parseRegion(String s) throws ValidationException {

    // Null input throws before any parsing. So does text that does not both open with "[" or "("
    // and close with "]" or ")".
    if (s == null) {
      throw new ValidationException();
    }
    s = s.trim();
    if ( (! (s.startsWith("[") || s.startsWith("(")))
        || (! (s.endsWith("]") || s.endsWith(")")))) {
      throw new ValidationException();
    }

    // parse s to region
    Vector vectRegion = new Vector();

    // Start processing **************_START_**************
    while (true) {
      RegionItem item = new RegionItem();
      // Each pass takes the earliest opening bracket of either kind and, separately, the earliest
      // closing bracket. A region's two bracket types may therefore differ, as in "(10,20]".
      int i = s.indexOf("("); // index of first "("
      int j = s.indexOf("["); // index of first "["
      int index1 = -1;

      // find left bracket
      if (i == -1 && j == -1) {
        break;
      }
      else {
        if ( (i < j || j == -1) && i != -1) {
          index1 = i;
          item.chLeft = '(';
        }
        else {
          index1 = j;
          item.chLeft = '[';
        }
      }

      int index2 = -1;
      i = s.indexOf(")"); // index of first ")"
      j = s.indexOf("]"); // index of first "]"
      // find right bracket
      if (i == -1 && j == -1) {
        break;
      }
      else {
        if ( (i < j || j == -1) && i != -1) {
          index2 = i;
          item.chRight = ')';
        }
        else {
          index2 = j;
          item.chRight = ']';
        }
      }

      // get a whole range item ,for example:
      // "(32, 443454.11)", "[454, -323453)"
      String sRange = s.substring(index1 + 1, index2);
      // Example: in "[1,5], (10,20]" the first pass finds '[' at 0 and ']' at 4, so sRange is
      // "1,5".
      sRange = sRange.trim();
      // The split is at the first comma, so "[1,2,3]" gives min "1" and max "2,3".
      int sepIndex = sRange.indexOf(",");
      // A region without a comma, such as "[5]", throws.
      if (sepIndex == -1) {
        throw new ValidationException();
      }

      // min value substring
      item.szMin = sRange.substring(0, sepIndex).trim();
      // max value substring
      item.szMax = sRange.substring(sepIndex + 1).trim();

      // Continuing the example: index2+2 is 6 while the last index of the 14-character string is
      // 13, so parsing goes on. In the next pass, on "(10,20]", index2+2 is 8, which is at least
      // 6, so the loop ends.
      vectRegion.add(item);
      // end of String condition
      if (index2 + 2 >= s.length() - 1) {
        break;
      }
      // Skips the closing bracket and the one character after it (normally the comma), then trims
      // the space before the next region.
      s = s.substring(index2 + 2);
      s = s.trim();
    }
    // ****************_END_****************

    return vectRegion;
  }

  /**
   * Splits the text on commas and trims each item. An empty middle item is kept, so "a,,b" gives
   * "a", "" and "b". A trailing comma adds nothing, so "a,b," gives "a" and "b". Blank input
   * returns an empty vector.
   */
  public Vector parseEnumeration(String s) throws ValidationException {
    if (s == null) {
      throw new ValidationException();
    }
    s = s.trim();
    Vector vector = new Vector();

    // Start processing **************_START_**************
    while (true) {
      String sItem = null;
      int i = s.indexOf(",");
      if (i == -1) {
        if (s != null && s.length() != 0) {
          vector.add(s);
        }

        // end of String condition
        break;
      }

      sItem = s.substring(0, i);
      vector.add(sItem.trim());
      s = s.substring(i + 1).trim();
    }
    // ****************_END_****************

    return vector;
  }
}
