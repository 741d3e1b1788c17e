package com.fenterix.nms.lite.mco;

import com.fenterix.nms.lite.mco.tree.DuplicateElementException;
import com.fenterix.nms.lite.mco.tree.NoSuchElementException;
import com.fenterix.nms.lite.mco.tree.Tree;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * CachedObjectsMgr act as a wrapper of a Tree and will take the responsibility of re-organizing the tree when it has
 * changed to maintain the parent-child relationship.
 */
public class CachedObjectsMgr
{
    private CacheLoader loader;

    private Tree tree;

    /**
     * The load flag is set by load() and reset only by restore().
     */
    private boolean isLoad = false;

    private List listeners;

    /**
     * Queries take the read lock and changes take the write lock. The listener list is guarded
     * separately by its own monitor.
     */
    private ReadWriteLock lock;

    /**
     * Constructor.
     *
     * @param loader the loader to load all objects.
     */
    public CachedObjectsMgr( CacheLoader loader )
    {
        this.loader = loader;
        tree = new Tree();
        lock = new ReadWriteLock();
        listeners = new ArrayList();
    }

    /**
     * Test whether an element exists.
     *
     * @param key the key of this element
     * @return <code>true</code> if exists; or <code>false</code> if this element doesn't exist.
     */
    public boolean hasElement( Object key )
    {
        // Every accessor first triggers the one-time load, outside the tree lock.
        load();
        lock.getReadLock();
        try
        {
            return tree.hasElement( key );
        }
        finally
        {
            lock.done();
        }
    }

    /**
     * Get the corresponding element based on the given key.
     *
     * @param key the key of this element
     * @return the element gained by the given key
     */
    public Object getElement( Object key )
    {
        load();
        lock.getReadLock();
        try
        {
            return tree.getElement( key );
        }
        finally
        {
            lock.done();
        }
    }

    /**
     * Get the corresponding key based on the given element.
     *
     * @param element the element
     * @return the element's key
     */
    public Object getKey( Object element )
    {
        load();
        lock.getReadLock();
        try
        {
            return tree.getKey( element );
        }
        finally
        {
            lock.done();
        }
    }


    /**
     * Get the tree.
     *
     * @return the tree
     */
    public Tree getTree()
    {
        load();
        // This is the live tree, not a copy, returned without taking any lock.
        return tree;
    }

    /**
     * Get the parent element of the element, corresponding to the gicen key.
     *
     * @param key the key
     * @return the parent element of the element corresponding to the given key
     */
    public Object getParentElement( Object key )
    {
        load();
        lock.getReadLock();
        try
        {
            return tree.getParent( key );
        }
        finally
        {
            lock.done();
        }
    }

    /**
     * Get the children of the element, corresponding to the gicen key.
     *
     * @param key the key
     * @return the array of children's element object
     */
    public Object[] getChildren( Object key )
    {
        load();
        lock.getReadLock();
        try
        {
            return tree.getChildren( key );
        }
        finally
        {
            lock.done();
        }
    }

    /**
     * Add one element to the tree.
     */
    public void addElement( Object element )
    {
        load();
        lock.getWriteLock();
        try
        {
            // The element goes under the first element, in tree iteration order, that the loader
            // reports as its parent. If there is none, it becomes a root.
            boolean isSuper = true;
            Iterator iter = tree.iterator();
            while ( iter.hasNext() )
            {
                Object elem = iter.next();
                if ( loader.isParent( elem, element ) )
                {
                    tree.insert( elem, loader.getKey( element ), element );
                    isSuper = false;
                    break;
                }
            }
            if ( isSuper )
            {
                tree.insert( loader.getKey( element ), element );
            }
        }
        finally
        {
            lock.done();
        }
        // Listeners are told only after the write lock is released, so they run with no tree lock
        // held.
        fireChange( Type.INSERT_TYPE, loader.getKey( element ), element, null );
    }

    /**
     * Remove one element from the tree.
     */
    public void removeElement( Object key )
    {
        load();
        lock.getWriteLock();
        Object element;
        try
        {
            // The element is read before removal so that listeners receive what was removed.
            element = tree.getElement( key );
            tree.remove( key );
        }
        finally
        {
            lock.done();
        }
        fireChange( Type.DELETE_TYPE, key, element, null );
    }

    /**
     * Update one element from the tree.
     */
    public void updateElement( Object element )
    {
        load();
        // The key comes from the loader before locking, so the loader runs outside the write lock.
        Object key = loader.getKey( element );
        lock.getWriteLock();
        Object old;
        try
        {
            old = tree.getElement( key );
            // Only an element that already has a parent is moved, to the first element reporting
            // itself as its parent. A root element is updated in place and stays a root.
            if ( tree.getParent( key ) != null )
            {
                boolean moved = false;
                Iterator iter = tree.iterator();
                while ( iter.hasNext() )
                {
                    Object elem = iter.next();
                    if ( loader.isParent( elem, element ) )
                    {
                        tree.update( key, element );
                        tree.updateParent( key, tree.getKey( elem ) );
                        moved = true;
                        break;
                    }
                }
                if ( !moved )
                {
                    tree.update( key, element );
                }
            }
            else
            {
                tree.update( key, element );
            }
        }
        finally
        {
            lock.done();
        }
        // Listeners get both the element held before the update and the new one.
        fireChange( Type.UPDATE_TYPE, key, old, element );
    }

    /**
     * Get a sub tree.
     */
    public Tree getTree( Object key )
    {
        load();
        lock.getReadLock();
        try
        {
            return tree.getTree( key );
        }
        finally
        {
            lock.done();
        }
    }

    /**
     * Register a listener for objects
     */
    public void registerListener( ChangedListener l )
    {
        // This list monitor is separate from the tree lock.
        synchronized ( listeners )
        {
            listeners.add( l );
        }
    }

    /**
     * De-registerListener a listener for objects
     */
    public void deRegisterListener( ChangedListener l )
    {
        synchronized ( listeners )
        {
            listeners.remove( l );
        }
    }

    /**
     * Notify the change.
     */
    private void fireChange( Type type, Object key, Object oldElement, Object newElement )
    {
        synchronized ( listeners )
        {
            // Listeners run on the caller's thread while the list monitor is held. An exception
            // from one listener is printed and does not stop the others.
            for ( int i = 0; i < listeners.size(); i++ )
            {
                ChangedListener listener = ( ChangedListener ) listeners.get( i );
                try
                {
                    listener.processChange( type, key, oldElement, newElement );
                }
                catch ( Exception e )
                {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Synchronized so that concurrent first callers load only once. Later calls return at once,
     * and the result is always true.
     */
    public synchronized boolean load()
    {
        if ( isLoad )
        {
            return true;
        }
        List objects = loader.loadAllObjects();
        produce( objects, new ArrayList() );
        isLoad = true;
        return true;
    }

    /**
     * This builds the tree level by level and removes placed items from objects as it goes. The
     * first pass makes roots of all objects no other listed object claims as parent. Each later
     * pass attaches the remaining objects under an already added parent, then recurses. For
     * example, with A parent of B and B parent of C: pass one adds A, pass two B, pass three C.
     */
    private void produce( List objects, List added )
    {
        if ( objects == null || objects.size() == 0 )
        {
            return;
        }
        List r_objects = new ArrayList();
        // added is the first time
        if ( added.size() == 0 )
        {
            for ( int i = 0; i < objects.size(); i++ )
            {
                Object elem = objects.get( i );
                int j;
                for ( j = 0; j < objects.size(); j++ )
                {
                    Object o = objects.get( j );
                    // Comparing by identity stops an object from counting as its own parent.
                    if ( o != elem )
                    {
                        if ( loader.isParent( o, elem ) )
                        {
                            break;
                        }
                    }
                }
                if ( j == objects.size() )
                {
                    try
                    {
                        // A duplicate key is printed and skipped, yet the element still counts as
                        // added, so its children can attach.
                        tree.insert( loader.getKey( elem ), elem );
                    }
                    catch ( DuplicateElementException e )
                    {
                        e.printStackTrace();
                    }
                    r_objects.add( elem );
                }
            }
            if ( r_objects.isEmpty() )
            {
                return;
            }
            objects.removeAll( r_objects );
            added.addAll( r_objects );
            produce( objects, added );
        }
        else
        {
            for ( int i = 0; i < objects.size(); i++ )
            {
                Object elem = objects.get( i );
                for ( int j = 0; j < added.size(); j++ )
                {
                    Object prt = added.get( j );
                    if ( loader.isParent( prt, elem ) )
                    {
                        try
                        {
                            tree.insert( prt, loader.getKey( elem ), elem );
                        }
                        catch ( DuplicateElementException e )
                        {
                            e.printStackTrace();
                        }
                        catch ( NoSuchElementException e )
                        {
                            e.printStackTrace();
                        }
                        r_objects.add( elem );
                        // Each object is attached under the first matching added parent only.
                        break;
                    }
                }
            }
            if ( r_objects.isEmpty() )
            {
                return;
            }
            objects.removeAll( r_objects );
            added.addAll( r_objects );
            produce( objects, added );
        }
    }

    /**
     * Restore the tree in this Cached Object manager.
     */
    public synchronized void restore()
    {
        lock.getWriteLock();
        try
        {
            tree = null;
            // Callers still holding the old tree keep it. Everything is reloaded through the
            // loader before this returns.
            tree = new Tree();
            isLoad = false;
            load();
        }
        finally
        {
            lock.done();
        }
    }
}
