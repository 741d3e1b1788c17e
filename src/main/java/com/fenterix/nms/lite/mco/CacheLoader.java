package com.fenterix.nms.lite.mco;

import java.util.List;

/**
 * CacheLoader defines the callback methods the clients need
 * to implement so that a CachedObjectsMgr can work properly.
 *
 */
public interface CacheLoader
{
    /**
     * Check the given <code>parent</code> object whether is the parent of the given
     * <code>child</code> object.
     *
     * @param parent the parent to be checked
     * @param child  the child to be checked
     * @return <code>true</code> if the <code>parent</code> is parent of the <code>child</code>  otherwise <code>false</code>
     */
    boolean isParent( Object parent, Object child );

    /**
     * Get the key of given <code>element</code>.
     *
     * @param element the object to be checked
     * @return the key of the given object
     */
    Object getKey( Object element );

    /**
     * Load all objects.
     *
     * @return the list contains all objects
     */
    List loadAllObjects();
}
