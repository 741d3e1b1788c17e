package com.fenterix.inms.upm.common.util.cache;

/**
 * To wrap a key for Object, this key will be used to check whether the object is timeout
 *
 */
public class TimeKey {
    /**
     * Object Key
     */
    protected String objectKey = "";

    /**
     * Time stamp for this object in form long
     */
    protected long timeStamp = 0L;

    /**
     * Constructor for create a class wrap
     * Use the current timestamp generated automaticlly
     * @param objectKey - the key of the object
     */
    public TimeKey(String objectKey) {
        this(objectKey, System.currentTimeMillis());
    }

    /**
     * Constructor for create a class wrap
     * @param objectKey - the key of the object
     * @param timeStamp - The timestamp of the object in form long
     */
    public TimeKey(String objectKey, long timeStamp) {
        this.objectKey = objectKey;
        this.timeStamp = timeStamp;
    }

    /**
     * To get the latest key for this class
     * @return - The key of the object
     */
    public String getObjectKey() {
        return objectKey;
    }

    /**
     * To get the latest timestamp for this class
     * @return - The timestamp of the object in form long
     */
    public long getTimeStamp() {
        return timeStamp;
    }

    /**
     * For printing
     * @return - The key and timestamp wrapped
     */
    public String toString() {
        return "Time Key: " + objectKey + "  TimeStamp: " + timeStamp;
    }

    /**
     * Compare with the key or the object
     * @param obj - Object to be compared
     * @return - Equal or not, if the obj is a instance of String, then value of the key is also used.
     */
    public boolean equals(Object obj) {
        // The timestamp is ignored here, so two keys with the same objectKey but different times
        // are equal.
        if (obj instanceof String) {
            if (objectKey.equals(obj)) {
                return true;
            } else {
                return false;
            }
        } else if (obj instanceof TimeKey) {
            if (objectKey.equals(((TimeKey) obj).getObjectKey())) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }

    }

    public int hashCode() {
        // This matches equals by using only objectKey, and it gives the same hash as the plain key
        // String. A null objectKey makes this and equals throw NullPointerException.
        return objectKey.hashCode();
    }

    /**
     * To check whether the object is still valid
     * @param compareTime - The current time will be used to compare
     * @param timeOut - the period that the object will be valid.
     * @return - The object is still valid or not.
     */
    public boolean isValid(long compareTime, long timeOut) {
        // A key is still valid when the age exactly equals timeOut. For example, with timeStamp
        // 1000 and timeOut 500, compareTime 1500 is valid and 1501 is not.
        if ((compareTime - timeStamp) > timeOut) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Changing the timestamp does not change equals or hashCode, so a key already stored in a map
     * can be refreshed in place to delay its expiry.
     */
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
