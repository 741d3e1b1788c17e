package com.fenterix.em.standard.gui.util;

/**
 * Creates the classes that registries name, by their no-argument constructor.
 */
public class InstanceCreator {
    /**
     * @return the new instance, or null when the class cannot be loaded or created
     */
    public static Object instantiateObject(String aClassName) {
        if (aClassName == null) {
            return null;
        }
        try {
            // Needs an accessible no-argument constructor; a missing class, a missing constructor
            // or a throwing constructor all end in the catch.
            return Class.forName(aClassName).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            e.printStackTrace(System.err);
            return null;
        }
    }
}
