package com.fenterix.nms.lite.momodel;

import com.fenterix.nms.lite.configfilereader.AttributeNameType;
import com.fenterix.nms.lite.util.Pool;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * 
 * This class provides the common function for subclass of it. Provide
 * getProperties method to return all the properties of the mo in format of
 * properties.See also interface MOIntf for the detail information.
 * 
 */

public abstract class AbstractMO implements MOIntf, Cloneable, Serializable {

	/**
	 * One slot per entry of the name-type map, addressed by AttributeNameType.getIndex(). Slots
	 * start as the shared unknown attribute, so readers can call isValid() without a null check.
	 */
	private MOAttribute[] attributes;
	protected Properties usrProperties = null; // attributes not in the name type map
	
	public static final String DN="DN";
	public static final String RDN="RDN";
	public static final String PDN="PDN";
	
	public static final String PARENTDN="parentDN";

	protected String pdn = null;

	/**
	 * Format of primary key dn use "_" to link its ancester alias e.g.: dn =
	 * rack_rack1_shelf_shelf1_slot_slot1#2
	 */
	protected String dn = null;

	/**
	 * If a mo support UserProperties, it could accept the attribute which are
	 * not existed in the reality configuration.(then it belongs to ModelConfig)
	 */
	private boolean isSupportUserProperties = false;

	/**
	 * Sets all attributes to unknown and opens user properties if the
	 * configuration supports them for this class.
	 * 
	 */
	public AbstractMO() {
		// The array is sized from this class's name-type map, so every index the map hands out
		// must be below its size.
		Hashtable nameTypes = getNameTypeMap();
		attributes = new MOAttribute[nameTypes.size()];
		for (int i = 0; i < attributes.length; i++) // default unknown
			attributes[i] = MOAttribute.getUnknownAttribute();

		// usrProperties stays null unless the configuration allows it for this class. In that case
		// names outside the map are silently dropped.
		isSupportUserProperties = ModelConfig.getConfig().isSupportUserProperties(getClass());
		if (isSupportUserProperties == true) // openup for extend properties
			usrProperties = new Properties();
	}// end constructor

	// set attribute: io with DB or usr
	public void setAttribute(String aName, Object aValue) {
		// A null value leaves the current attribute unchanged, so this method cannot clear an
		// attribute.
		if (aValue == null)
			return;

		MOAttribute attribute = null;
		// Strings are parsed to the configured type. If parsing fails, the stack trace is printed
		// and the raw string is wrapped below as an ObjectMOAttribute.
		if (aValue instanceof String) {
			String value = (String) aValue;

			// only support the pre-set (boolean,short,int,long,float,double,
			// string)
			Hashtable nameTypes = getNameTypeMap();
			AttributeNameType attributeNameType = (AttributeNameType) nameTypes.get(aName);
			if (attributeNameType != null) { // one of them
				try {
					if (attributeNameType.getType() == Boolean.class)
						attribute = new BooleanMOAttribute(Boolean.valueOf(value).booleanValue());
					else if (attributeNameType.getType() == Short.class)
						attribute = new ShortMOAttribute(Short.valueOf(value).shortValue());
					else if (attributeNameType.getType() == Integer.class)
						attribute = new IntegerMOAttribute(Integer.valueOf(value).intValue());
					else if (attributeNameType.getType() == Long.class)
						attribute = new LongMOAttribute(Long.valueOf(value).longValue());
					else if (attributeNameType.getType() == Float.class)
						attribute = new FloatMOAttribute(Float.valueOf(value).floatValue());
					else if (attributeNameType.getType() == Double.class)
						attribute = new DoubleMOAttribute(Double.valueOf(value).doubleValue());
					else if (attributeNameType.getType() == String.class)
						attribute = new StringMOAttribute(new String(value));
					else
						attribute = new ObjectMOAttribute(value);
				} // catch exception if parse failed, attribute unknown.
				catch (Exception e) {
					e.printStackTrace();
				}
			}// end if
		} // end if is a instance of string
		else if (aValue instanceof MOAttribute) {
			// An MOAttribute is taken as is. Its type is checked in the private overload.
			attribute = (MOAttribute) aValue;
		}

		// see whether need new out of boolean,short,int,long,float,double,string
		if (attribute == null)
			attribute = new ObjectMOAttribute(aValue);
		
		// The static type is MOAttribute here, so this call resolves to the private overload
		// rather than recursing.
		setAttribute(aName, attribute);
	}// end setAttribute


	/**
	 * A mapped name must get a value of exactly its configured class, or IllegalArgumentException
	 * is thrown. For example, an int set on a Long attribute throws. Unmapped names go to
	 * usrProperties as strings, or are dropped.
	 */
	private void setAttribute(String aName, MOAttribute attribute) {
		Hashtable nameTypes = getNameTypeMap();
		AttributeNameType attributeNameType = (AttributeNameType) nameTypes.get(aName);
		if (attributeNameType != null) { // hit predefined attribute
			Class clazz = attributeNameType.getType();
			if (!clazz.equals(attribute.getValueClass())) { // check used with in attribute
				throw new IllegalArgumentException("the attribute=[" + aName + "] value=[" + attribute.getValue()
								+ "] valueClass=[" + attribute.getValueClass().getName()
								+ "]confict with its pre-defined type=[" + clazz.getName() + "] !");
			}

			int internType = attributeNameType.getInternType(); // get its intern type expect pre-intern
			// 2 and 3 intern the whole attribute, 1 interns only string values
			if (internType == 2
					|| internType == 3)
				attribute = (MOAttribute) Pool.internObject(attribute);
			else if (internType == 1
					&& attribute.getValueClass() == String.class) {
				// The text is pooled so that equal strings held by different MOs share one
				// instance.
				attribute = new StringMOAttribute(Pool
						.internString(attribute.toString()));
			}

			attributes[attributeNameType.getIndex()] = attribute;
		} else if (usrProperties != null) {
			usrProperties.put(aName, attribute.getValue().toString());
		}
	}

	/**
	 * The primitive overloads go through the same exact type check. setAttribute(name, 5) on a
	 * Long attribute throws because its value class is Integer.
	 */
	public void setAttribute(String aName, boolean aValue) {
		setAttribute(aName, new BooleanMOAttribute(aValue));
	}

	public void setAttribute(String aName, short aValue) {
		setAttribute(aName, new ShortMOAttribute(aValue));
	}

	public void setAttribute(String aName, int aValue) {
		setAttribute(aName, new IntegerMOAttribute(aValue));
	}

	public void setAttribute(String aName, long aValue) {
		setAttribute(aName, new LongMOAttribute(aValue));
	}

	public void setAttribute(String aName, float aValue) {
		setAttribute(aName, new FloatMOAttribute(aValue));
	}

	public void setAttribute(String aName, double aValue) {
		setAttribute(aName, new DoubleMOAttribute(aValue));
	}

	/**
	 * Never returns null: an unknown name or an empty slot yields the shared unknown attribute.
	 */
	public MOAttribute getAttribute(String aName) {
		Hashtable nameTypes = getNameTypeMap();
		AttributeNameType attributeNameType = (AttributeNameType) nameTypes.get(aName);
		if (attributeNameType == null)
			return MOAttribute.getUnknownAttribute();

		MOAttribute attr = attributes[attributeNameType.getIndex()];
		if (attr == null)
			attr = MOAttribute.getUnknownAttribute();
		return attr;
	}// end getAttribute

	/** packet all the information into string for output */
	public String toString() {
		// Properties enumerate in hash order, so the key order in this text is not stable.
		StringBuffer sb = new StringBuffer(this.getClass() + "[");

		Properties p = getProperties();
		if (p != null) {
			Enumeration e = p.keys();
			while (e.hasMoreElements()) {
				String key = (String) e.nextElement();
				sb.append(key + "=" + p.getProperty(key) + ",");
			}
		}
		sb.append("]");

		return sb.toString();
	}

	/**
	 * Survey whether this mo is equal with the mo expect.
	 */
	public boolean equals(Object anMO) {
		// Implement the Properties System Comparison
		if (this == anMO)
			return true;

		// Only the property sets are compared, so MOs of different classes with equal properties
		// are equal.
		if (!(anMO instanceof AbstractMO))
			return false;

		AbstractMO abstractMO = (AbstractMO) anMO;
		if (!this.getProperties().equals(abstractMO.getProperties()))
			return false;
		else
			return true;
	}

	public int hashCode() {
		return getProperties().hashCode();
	}

	/**
	 * This two functions are parsed from the dn, defined the parent dn of the
	 * current mo or to check the parent dn of the current mo.
	 */
	public String getRDN() {
		if (dn == null) {
			return null;
		}
		return DNParser.getRDN(dn);
	}

	/**
	 * the parents DN of this mo can only be set at anyme to null, many times
	 * before set to any one.
	 * 
	 * @throws MOException
	 */
	public void setParentDN(String aParentDN) throws MOException {
		// The check runs before the null return, so passing null after a parent DN was set throws.
		checkPDN(aParentDN);
		if (aParentDN == null)// pdn not set
			return;
		pdn = Pool.internString(aParentDN);
		setAttribute(PARENTDN, pdn);
	}

	/**
	 * 
	 * check the pdn format. Make sure when the user set the DN, there will be
	 * no errors on its parent DN(no one take care of it). 1.if the this.pdn
	 * null, and the given parameter is also null, return 2.if the this.pdn not
	 * null, and the given parameter not equal to this.pdn, exception; 3.if the
	 * this.pdn not null, and the given parameter is null, exception; 4.if the
	 * this.pdn not null, and the given parameter equal to this.pdn, return.
	 * 
	 * @param aPDN
	 * @throws MOException
	 */
	private void checkPDN (String aPDN) throws MOException {
		// The parent DN can be set once. Repeating the same value is allowed; a different value or
		// null afterwards throws MOException.
		if (aPDN == null){
			if (this.pdn != null)//different from the old pdn, error.
				throw new MOException("The DN format error!");
		}else{
			if (this.pdn != null && !aPDN.equals(this.pdn))
				throw new MOException("The DN format error!");
		}
	}
	
	public String getParentDN() {
		return this.pdn;
	}

	public String getDN() {
		return dn;
	}

	/**
	 * MO's set dn, while setRDN should be carried out by setDN.
	 */
	public void setDN(String aDN) throws MOException {
		// getRDN returns null only for a null DN, so only null is rejected. "a_b_c" gives RDN "c".
		// This method does not set pdn.
		String rDN = DNParser.getRDN(aDN);
		if (rDN == null)
			throw new MOException("The DN format error!"); //if the dn is null, not hit RDN
		dn = Pool.internString(aDN);
		setAttribute(DN, dn);
	}

	/**
	 * Get all the non-null properties of the mo. According to this method only,
	 * the content of mo could be record: in swing to show as a table. The
	 * string type is used here for simple and expandable.
	 * 
	 * @return
	 */
	public Properties getProperties() {
		// DN, RDN and PDN go in first, then valid attributes, then user properties. Because user
		// properties are added last, they overwrite any earlier key with the same name.
		Properties ret = new Properties();

		if (getDN() != null) {
			ret.put(DN, getDN());
		}

		if (getRDN() != null) {
			ret.put(RDN, getRDN());
		}

		if (getParentDN() != null) {
			ret.put(PDN, getParentDN());
		}

		for (Iterator it = getNameTypeMap().values().iterator(); it.hasNext();) {
			AttributeNameType attrNameType = (AttributeNameType) it.next();
			MOAttribute attr = attributes[attrNameType.getIndex()];
			// Unknown slots are skipped, so unset attributes do not appear.
			if (attr.isValid())
				ret.put(attrNameType.getName(), attr.getValue().toString());
		}// end for

		if (usrProperties != null) // check necessary to be set?
			ret.putAll(usrProperties);

		return ret;
	}// end getProperties

	/**
	 * Set the properties of this mo out of a Properties. CAUTION: may data type
	 * for mo is not String exactly, so need translation. CAUTION: might DN not
	 * include.
	 * 
	 * @param aProperties
	 */
	public void setProperties(Properties aProperties) {
		// propertyNames() also includes keys from the defaults of aProperties.
		for (Enumeration e = aProperties.propertyNames(); e.hasMoreElements();) {
			String name = (String) e.nextElement();
			setProperty(name, aProperties.getProperty(name));
		}
	}// end setProperties

	/**
	 * Set the property with special name and string value. Data type need
	 * translation.
	 */
	public void setProperty(String aName, String aValue) {
		// Numeric parse errors propagate as NumberFormatException here, unlike
		// setAttribute(String, Object). For Boolean, anything other than "true" (ignoring case)
		// becomes false.
		Hashtable nameTypes = getNameTypeMap();
		AttributeNameType attributeNameType = (AttributeNameType) nameTypes
				.get(aName);
		if (attributeNameType != null) { // valid name type
			Class c = attributeNameType.getType();
			if (c.equals(String.class))
				setAttribute(aName, aValue);
			else if (c.equals(Integer.class))
				setAttribute(aName, Integer.parseInt(aValue));
			else if (c.equals(Short.class))
				setAttribute(aName, Short.parseShort(aValue));
			else if (c.equals(Long.class))
				setAttribute(aName, Long.parseLong(aValue));
			else if (c.equals(Float.class))
				setAttribute(aName, Float.parseFloat(aValue));
			else if (c.equals(Double.class))
				setAttribute(aName, Double.parseDouble(aValue));
			else if (c.equals(Boolean.class))
				setAttribute(aName, aValue.equalsIgnoreCase("true"));
			else
				setAttribute(aName, aValue);// anyway
		} else if (aName.equals(DN)) {
			// This path bypasses setDN and checkPDN. The DN is stored unpooled and without the RDN
			// check, and pdn is overwritten, e.g. "a_b_c" sets pdn to "a_b".
			dn = aValue;
			pdn = Pool.internString(DNParser.getParentDN(aValue));
		} else if (aName.equals(PDN)) {
			pdn = aValue;
		} else if (aName.equals(RDN)) {
			return; // Ignore RDN since it is derived from the DN
		} else {
			if (usrProperties != null)
				usrProperties.put(aName, aValue);
		}
	}// end setProperty

	/**
	 * A mapped but unset attribute returns "" because the unknown attribute prints as an empty
	 * string.
	 */
	public String getProperty(String property) {
		if (getNameTypeMap().get(property) != null)
			return getAttribute(property).toString();
		if (usrProperties != null) {
			return usrProperties.getProperty(property);
		}
		return null;
	}

	/**
	 * 
	 * Get the name type map of a class
	 */
	public Hashtable getNameTypeMap() {
		return AbstractMO.getNameTypeMap(getClass());
	}

	// return a very shallow copy
	public synchronized Object clone() {
		// The array is new but holds the same attribute objects. usrProperties is copied, so keys
		// added to the clone do not reach the original.
		try {
			AbstractMO mo = (AbstractMO) super.clone();
			mo.attributes = new MOAttribute[this.attributes.length];
			for (int i = 0; i < this.attributes.length; i++) {
				MOAttribute attribute = this.attributes[i];
				mo.attributes[i] = attribute;
			}
			if (usrProperties != null) {
				mo.usrProperties = (Properties) usrProperties.clone();
			}
			return mo;
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Caches each class's name-type map after the first lookup. A null result is stored as null
	 * and therefore looked up again next time.
	 */
	private static transient Map mapNameTypes = new HashMap();

	private static Hashtable getNameTypeMap(Class classMoModel) {
		Object types = mapNameTypes.get(classMoModel);
		if (types != null)
			return (Hashtable) types;
		ModelConfig.getConfig();
		Hashtable ret = ModelConfig.getNameTypeMap(classMoModel);
		mapNameTypes.put(classMoModel, ret);
		return ret;
	}
} // end class definition
