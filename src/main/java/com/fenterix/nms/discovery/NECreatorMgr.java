/*
 * Singleton registry of INeCreator implementations, seeded with GenericDevCreator, that returns
 * the creator for an element type.
 */
package com.fenterix.nms.discovery;

import java.util.Vector;

public class NECreatorMgr
{
    //Singleton object
    private static NECreatorMgr _instance = null;
    private Vector theImplHandles = null;

    public static synchronized NECreatorMgr getInstance()
    {
        if(_instance!=null)return _instance;

        _instance = new NECreatorMgr();

        return _instance;
    }

    private NECreatorMgr()
    {
        theImplHandles = new Vector();

        addCreateNEImpl(new GenericDevCreator());
    }

    public void addCreateNEImpl(INeCreator theImpl)
    {
        // Duplicates are detected with equals, so a creator that is already registered is not
        // added twice.
        if(!theImplHandles.contains(theImpl))
        {
            theImplHandles.addElement(theImpl);
        }
    }

    public Vector getAllCreateNEImpl()
    {
        // Returns the live Vector, not a copy; removeAll swaps in a new Vector, so a reference
        // taken earlier keeps the old entries.
        return theImplHandles;
    }

    public void removeAll()
    {
        // This also drops GenericDevCreator.
        theImplHandles = new Vector();
    }

    public void removeTestImpl()
    {
        for(int i=0;i<theImplHandles.size();i++)
        {
            INeCreator _handle = (INeCreator)theImplHandles.elementAt(i);
            System.err.println("[NECreatorMgr:removeTestImpl]classname="+_handle.getClass().getName());
            // Removes only the first handle whose class name contains Tst after its first
            // character.
            if(_handle.getClass().getName().indexOf("Tst")>0)
            {
                System.err.println("[NECreatorMgr:removeTestImpl] Remove OK");
                theImplHandles.remove(_handle);
                return;
            }
        }
    }

    public INeCreator getCreateNEImpl(String neType)
      {
        INeCreator _handle;
                for(int i=0;i<theImplHandles.size();i++)
                {
                    _handle = (INeCreator)theImplHandles.elementAt(i);
                    // The first match in registration order wins, so GenericDevCreator answers
                    // before any later creator for the types it claims; the method returns null
                    // when none matches.
                    if(_handle.isForNEType(neType))
                    {
                        return _handle;
                    }
                }
        return null;
    }
}
