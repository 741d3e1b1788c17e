package com.fenterix.nms.lite.momodel;

import java.io.Serializable;

/**
 * Base of the typed values. Each subclass overrides only the toX method matching its own type.
 */
public abstract class MOAttribute implements Cloneable, Serializable, Comparable {

	/**
	 * typonically: MOAttribute value could be boolean, short, int, string, long
	 * or double...
	 */
	public static final Class[] SUPPORT_CLASSES = new Class[] { Boolean.class,
			Short.class, Integer.class, Long.class, Float.class, Double.class,
			String.class };

	/**
	 * Index into SUPPORT_CLASSES, or -1 for the unknown attribute only.
	 */
	protected int type = -1;

	protected MOAttribute(Class type) {
		if (type != null) {
			int i = 0;
			// A class outside SUPPORT_CLASSES leaves i at 7, and getValueClass then throws
			// ArrayIndexOutOfBoundsException.
			for (i = 0; i < SUPPORT_CLASSES.length; i++) {
				Class aClass = SUPPORT_CLASSES[i];
				if (type == aClass) { // same class found.
					break;
				}
			}// end for
			this.type = i;
		} else
			this.type = -1;

	}

	/**
	 * This method will return the actually value of the attribute. Subclass
	 * needed to override. Its necessary to override toBoolean,
	 * toShort,toInt,toLong, toFloat,toDowble methods.
	 * 
	 * @return
	 */
	public Object getValue() {
		// String is not handled in this chain, so a String-typed subclass must override getValue.
		// The unknown attribute (type -1) throws here.
		if (SUPPORT_CLASSES[type] == Integer.class) {
			return new Integer(this.toInt());
		} else if (SUPPORT_CLASSES[type] == Long.class) {
			return new Long(this.toLong());
		} else if (SUPPORT_CLASSES[type] == Short.class) {
			return new Short(this.toShort());
		} else if (SUPPORT_CLASSES[type] == Boolean.class) {
			return new Boolean(this.toBoolean());
		} else if (SUPPORT_CLASSES[type] == Float.class) {
			return new Float(this.toFloat());
		} else if (SUPPORT_CLASSES[type] == Double.class) {
			return new Double(this.toDouble());
		} else
			throw new NullPointerException("Why not supported mo attribute type?");

	}// end get Value

	/**
	 * Throws ArrayIndexOutOfBoundsException for the unknown attribute, whose type is -1.
	 */
	public Class getValueClass() {
		return SUPPORT_CLASSES[type];
	}

	public String toString() {
		return this.getValue().toString();
	}

	/**
	 * These defaults throw NullPointerException. For example, toInt on a LongMOAttribute throws,
	 * because that class overrides only toLong.
	 */
	public int toInt() {
		throw new NullPointerException("Not implemented method");
	}

	public short toShort() {
		throw new NullPointerException("Not implemented method");
	}

	public long toLong() {
		throw new NullPointerException("Not implemented method");
	}

	public boolean toBoolean() {
		throw new NullPointerException("Not implemented method");
	}

	public double toDouble() {
		throw new NullPointerException("Not implemented method");
	}

	public float toFloat() {
		throw new NullPointerException("Not implemented method");
	}

	public boolean isValid() {
		// Uses the subclass equals. A typed attribute never equals the anonymous unknown, so it is
		// always valid.
		return !this.equals(unknown);
	}

	/**
	 * A single shared instance, returned for every unset or unmapped attribute.
	 */
	private static final MOAttribute unknown = new MOAttribute(null) {

		public String toString() {
			return "";
		}

		public int toInt() {
			return -1;
		}

		public short toShort() {
			return -1;
		}

		public long toLong() {
			return -1;
		}

		public boolean toBoolean() {
			return false;
		}

		public double toDouble() {
			return -1;
		}

		public float toFloat() {
			return -1;
		}

		public boolean isValid() {
			return false;
		}
	};// end unknown

	public static MOAttribute getUnknownAttribute() {
		return unknown;
	}// end

	/**
	 * Compare current MOAttribute with Object o
	 */

	public int compareTo(Object o) {
		// An argument that is neither an MOAttribute nor Comparable throws ClassCastException.
		return (o instanceof MOAttribute) ? compareTo((MOAttribute) o)
				: compareTo((Comparable) o);
	}

	/**
	 * Compare current MOAtrribute with another MOAttribute anAttr
	 * @param anAttr
	 * @return
	 */
	public int compareTo(MOAttribute anAttr) {
		return compareTo((Comparable) anAttr.getValue());
	}

	/**
	 * Compare current MOAtrribute with another Comparable object. Notice: if
	 * the two object's value type neither equal nor one is other's subclass,
	 * ClassCastException will be thrown. CAUTION, the value of the Attribute
	 * object shall must implements the Comparable interface.
	 */
	public int compareTo(Comparable aValue) {
		// Values of different wrapper classes throw ClassCastException, e.g. an Integer value
		// compared with a Long.
		return ((Comparable) getValue()).compareTo(aValue);
	}

}
