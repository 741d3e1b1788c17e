package com.fenterix.nms.common;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Resource bundle backed up by a property file.
 */
public class UPropertyResourceBundle extends UResourceBundle {

    private Map lookup;

    /**
     * Create property ResourceBundle based on the loaded property file.
     * @param stream that to be loaded as a property file.
     * @exception IOException if an error occurred when reading from the input stream.
     */
    public UPropertyResourceBundle(InputStream stream) throws IOException {
           Properties properties = new Properties();
        // The stream is read but not closed here, so the caller keeps ownership of it.
        properties.load(stream);
          // getProperties returns this map itself, so a caller changing it changes what the bundle
          // returns.
          lookup = new HashMap(properties);
    }

    /**
     * Gets an object for the given key from this resource bundle.
     * @param key the key for the desired object
     * @exception NullPointerException if <code>key</code> is <code>null</code>
     * @return the object for the given key, or <code>null</code>
     */
    @Override
    public Object handleGetObject(String key) {
        // HashMap would accept a null key. The check enforces the contract stated above instead.
        if (key == null) 
            throw new NullPointerException();
        return lookup.get(key);
    }

    /**
     * Returns an Enumeration of the keys contained in
     * this ResourceBundle and its parent bundles.
     *
     * @return an Enumeration of the keys contained in
     * this ResourceBundle and its parent bundles.
     */
    @Override
    public Enumeration getKeys() {
           UResourceBundle parent = this.parent;
        // This bundle's own keys are followed by the parent's keys. With no parent, null is
        // passed.
        return new UResourceBundleEnumeration(lookup.keySet(), (parent != null) ? parent.getKeys() : null);
    }

    public Map getProperties() {
        return lookup;
    }
}
