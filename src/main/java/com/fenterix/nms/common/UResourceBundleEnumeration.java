/*
 * Hands out keys lazily with one key of look-ahead held in next: hasMoreElements fills it and
 * nextElement returns it and clears it. The child's own keys come first; parent keys follow,
 * filtered against the child's set.
 */
package com.fenterix.nms.common;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * The keys of a bundle followed by those of its parents that the bundle does not have itself.
 */
public class UResourceBundleEnumeration implements Enumeration
{
    private final Set keys;
    private final Iterator iterator;
    private final Enumeration parentKeys;
    private Object next = null;

    public UResourceBundleEnumeration(Set keys, Enumeration parentKeys)
    {
        this.keys = keys;
        this.iterator = keys.iterator();
        this.parentKeys = parentKeys;
    }

    public boolean hasMoreElements()
    {
        // While a key is held, repeated hasMoreElements calls keep it rather than consuming
        // another.
        if (next == null)
        {
            if (iterator.hasNext())
            {
                next = iterator.next();
            }
            else if (parentKeys != null)
            {
                // Skips parent keys the child overrides. For example, a child with {a, b} and a
                // parent with {b, c} give a and b in set order, then c.
                while (next == null && parentKeys.hasMoreElements())
                {
                    Object key = parentKeys.nextElement();
                    if (!keys.contains(key))
                    {
                        next = key;
                    }
                }
            }
        }
        return next != null;
    }

    public Object nextElement()
    {
        if (!hasMoreElements())
        {
            throw new NoSuchElementException();
        }
        Object ret = next;
        next = null;
        return ret;
    }
}
