package com.fenterix.nms.lm.client.common;

import java.text.Collator;

/**
 * util class for key-value pair. before value compare for sort ,the collator
 * must be set
 */
public class KeyValue implements Comparable {

    private String sKey;
    private String sValue;
    /**
     * Each instance holds its own collator, and compare uses only the one on the object it is
     * called on, never the one on either argument.
     */
    private Collator cl;

    public KeyValue() {
    }

    /**
     * constructor
     * 
     * @param sKey
     *            key
     * @param sValue
     *            value
     */
    public KeyValue(String sKey, String sValue) {
        this.sKey = sKey;
        this.sValue = sValue;
    }

    /**
     * set key value
     * 
     * @param sKey
     *            key
     */
    public void setKey(String sKey) {
        this.sKey = sKey;
    }

    /**
     * get key
     * 
     * @return key
     */
    public String getKey() {
        return sKey;
    }

    /**
     * set value
     * 
     * @param sValue
     *            value
     */
    public void setValue(String sValue) {
        this.sValue = sValue;
    }

    /**
     * get value
     * 
     * @return value
     */
    public String getValue() {
        return sValue;
    }

    /**
     * @return the value
     */
    public String toString() {
        // Returns the value, not the key, so the pair appears as its value wherever it is shown as
        // text.
        return sValue;
    }

    /**
     * compare this object with another use compare function
     * 
     * @param object
     *            the object
     * @return 0:equal, negative:less, positive:great
     */
    public int compareTo(Object object) {
        return compare(this, object);
    }

    /**
     * compare two KeyValue object by value use Collator, it should be set before
     * with setCollator
     *
     * @param o1  KeyValue
     * @param o2  KeyValue
     * @return 0:equal or not comparable, negative:less, positive:great
     */
    public int compare(Object o1, Object o2) {
        int n = 0;
        // The same reference, including both being null, counts as equal.
        if (o1 == o2) {
            return 0;
        }
        // A null sorts before any non-null object, and a non-null object sorts after null.
        if (o1 == null) {
            return -1;
        }
        if (o2 == null) {
            return 1;
        }

        try {
            KeyValue kv1 = (KeyValue) o1;
            KeyValue kv2 = (KeyValue) o2;

            // Only the values are compared and keys are ignored, so two pairs with different keys
            // but equal values give 0. If the collator is unset or either object is not a
            // KeyValue, the exception is swallowed and 0 is returned, so such pairs sort as equal.
            n = cl.compare(kv1.getValue(), kv2.getValue());
        } catch (Exception e) {
        }

        return n;
    }

    /**
     * set collator for value compare
     * 
     * @param cl
     *            the collator @see Collator
     */
    public void setCollator(Collator cl) {
        this.cl = cl;
    }

    /**
     * get collator
     * 
     * @return collator
     */
    public Collator getCollator() {
        return cl;
    }

}
