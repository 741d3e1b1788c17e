/*
 * A topology managed object whose fields are kept as named attributes in AbstractMO through
 * setAttribute and getAttribute, keyed by the PROPNAME constants, with the getters converting
 * values via toString, toBoolean, toInt or toLong. The only state held directly here is the list
 * of child keys, which getProperties and setProperties carry as a single space-separated
 * "childrenKeys" entry next to the attribute properties so that it round-trips. The constructor
 * fills in classname, managed, isContainer and the runtime class name, and getKey joins name and
 * owner name into the object's key.
 */
package com.fenterix.nms.topodb;

import com.fenterix.nms.lite.momodel.AbstractMO;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class contains basic attributes to a object.
 */
public class ULManagedObject
    extends AbstractMO implements
        Serializable, Cloneable {
	
	/**
	 * Attribute names used as keys by the getters and setters below.
	 */
	public static final String PROPNAME_NAME = "name";
	
    public static final String PROPNAME_DISPLAYNAME = "displayName";

    public static final String PROPNAME_PARENTKEY = "parentKey";

	public static final String PROPNAME_TYPE = "type";

    public static final String PROPNAME_MANAGED = "managed";
    
    public static final String PROPNAME_STATUS = "status";

    public static final String PROPNAME_FAILURETHRESHOLD = "failureThreshold";
    
    public static final String PROPNAME_FAILURECOUNT = "failureCount";
    
    public static final String PROPNAME_POLLINTERVAL = "pollInterval";
    
    public static final String PROPNAME_STATUSCHANGETIME = "statusChangeTime";
    
    public static final String PROPNAME_STATUSUPDATETIME = "statusUpdateTime";
	
	public static final String PROPNAME_TESTER = "tester"; 
	
	public static final String PROPNAME_UCLASS = "uClass";
    
    public static final String PROPNAME_CLASSNAME = "classname";
    
    public static final String PROPNAME_WEBNMS = "webNMS";
    
    public static final String PROPNAME_OWNERNAME = "ownerName";
    
    public static final String PROPNAME_STATUSPOLLENABLED = "statusPollEnabled";
    
    public static final String PROPNAME_ISCONTAINER = "isContainer";
    
    public static final String PROPNAME_ISGROUP = "isGroup";
    
	/**
	 * Candidate values for the status attribute; setStatus stores any int without checking against
	 * them.
	 */
	public static final int MOSTATUS_PREGNANT = 5;

	public static final int MOSTATUS_BORN = 1;

	public static final int MOSTATUS_ZOMBIE = 2;

    /**
     * Stays null until setChildrenKeys, addChildrenKeys or setProperties fills it; holds String
     * keys.
     */
    private List childrenKeys;

    public ULManagedObject() {
        // Subclass constructors run after this one, so ULNode's setClassname("Node") replaces this
        // value.
        setClassname("ManagedObject");
		setManaged(true);
        setIsContainer(false);
        // Records the runtime class, so a ULNode instance stores the ULNode class name, not this
        // one.
        setAttribute("FQN", this.getClass().getName());
    }

    public String getOwnerName() 
    {
        return getAttribute(PROPNAME_OWNERNAME).toString();
    }

    public void setOwnerName(String ownerName) 
    {
        setAttribute(PROPNAME_OWNERNAME, ownerName);
    }
    
    public String getDisplayName() {
        return getAttribute(PROPNAME_DISPLAYNAME).toString();
    }

    public void setDisplayName(String aDisplayName) {
        setAttribute(PROPNAME_DISPLAYNAME, aDisplayName);
    }

    public String toString() {
        // The display name is the text shown wherever this object is rendered as a string.
        return getDisplayName();
    }

	public String getType() {
		return getAttribute(PROPNAME_TYPE).toString();
	}

	public void setType(String type) {
		setAttribute(PROPNAME_TYPE,type);
	}

    public boolean getManaged()
    {
        return getAttribute(PROPNAME_MANAGED).toBoolean();
    }

    public void setManaged(boolean managed) 
    {
        setAttribute(PROPNAME_MANAGED, managed);
    }
    
    public String getKey()
    {
    	// The name and owner name are joined with no separator: name "n1" and owner "ops" give key
    	// "n1ops"; a null owner name leaves just the name.
    	return getName() + 
            (getOwnerName() == null ? "" : getOwnerName());
    }

    public void setClassname(String aClassname) {
        setAttribute(PROPNAME_CLASSNAME, aClassname);
    }

    public String getClassname() {
        return getAttribute(PROPNAME_CLASSNAME).toString();
    }

    public String getName() {
        return getAttribute(PROPNAME_NAME).toString();
    }

    public void setName(String aName) {
        setAttribute(PROPNAME_NAME, aName);
    }

    public boolean getIsContainer() {
        return getAttribute(PROPNAME_ISCONTAINER).toBoolean();
    }

    public void setIsContainer(boolean anIsContainer) {
        setAttribute(PROPNAME_ISCONTAINER, anIsContainer);
    }
    
	public int getStatus() {
		return getAttribute(PROPNAME_STATUS).toInt();
	}

	public void setStatus(int aStatus) {
        setAttribute(PROPNAME_STATUS, aStatus);
	}

    /**
     * Get object's "properties" of all attributes for persisting.
     * @return Properties
     */
    public Properties getProperties() {
        Properties ret = super.getProperties();

        StringBuffer sb = new StringBuffer();
        // The entry is written only when a list exists; keys ["a","b"] become "a b " with a
        // trailing space, and a key containing whitespace would come back split into several keys.
        if (childrenKeys != null) {
            for (int k = 0; k < childrenKeys.size(); k++) {
                sb.append( (String) childrenKeys.get(k) + " ");
            }
            ret.put("childrenKeys", sb.toString());
        }

        return ret;
    }

    public void setProperties(Properties aProperties) {
        String keys;
        // Tokenizing on whitespace ignores the trailing space written by getProperties; if the
        // entry is absent, the current childrenKeys stay as they are.
        if ( (keys = aProperties.getProperty("childrenKeys")) != null) {
            StringTokenizer tokenizer = new StringTokenizer(keys);
            childrenKeys = new Vector();
            while (tokenizer.hasMoreTokens()) {
                childrenKeys.add(tokenizer.nextToken());
			}
			// The entry is removed from the caller's Properties before the superclass sees it, so
			// it is not also stored as an ordinary attribute.
			aProperties.remove("childrenKeys");
		}

		super.setProperties(aProperties);
	}

	public String getParentKey() {
        return getAttribute(PROPNAME_PARENTKEY).toString();
	}

	public void setParentKey(String anOwnerKey) {
        setAttribute(PROPNAME_PARENTKEY, anOwnerKey);
	}

	public String[] getChildrenKeys() {
		// Returns a new empty array rather than null when there are no keys.
		if (childrenKeys == null || childrenKeys.size() == 0) {
			return new String[0];
        } else {
            return (String[]) childrenKeys.toArray(new
                String[childrenKeys.size()]);
        }
    }

    public void setChildrenKeys(String[] aKeys) {
        // Existing keys are replaced, not merged; aKeys must not be null, since its length is
        // read.
        if (childrenKeys == null) {
            childrenKeys = new ArrayList();
        } else {
            childrenKeys.clear();
        }
        for (int i = 0; i < aKeys.length; i++) {
            String aKey = aKeys[i];
            childrenKeys.add(aKey);
        }
    }

	/* Add all elements of key to childrenKeys List.
     * No check for duplication elem in the List!*/
	public void addChildrenKeys(String[] aKeys) {
		if (childrenKeys == null) {
			childrenKeys = new ArrayList();
		}

		for (int i = 0; i < aKeys.length; i++) {
			String aKey = aKeys[i];
			childrenKeys.add(aKey);
		}
    }

    /**
     * Converse to addChildrenKeys(String[]).
     * Removes the first occurrence of each given key.*/
    public void removeChildrenKeys(String[] aKeys) {
        if(childrenKeys == null)
            return;
        
        for (int i = 0; i < aKeys.length; i++) {
            String aKey = aKeys[i];

            // Uses equals on the list; a key not in the list is ignored, and a key held twice
            // needs to be passed twice to remove both.
            childrenKeys.remove(aKey);
        }
    }

    protected int checkStatus() throws RemoteException {
        // Returns the stored status attribute; nothing is polled here.
        return getStatus();
    }
    
    /* property getter and setter */
    
    public int getPollInterval()
    {
        return  getAttribute(PROPNAME_POLLINTERVAL).toInt();
    }
    
    public void setPollInterval(int pollInterval)
    {
        setAttribute(PROPNAME_POLLINTERVAL, pollInterval);
    }
    
    public String getUClass()
    {
        return  getAttribute(PROPNAME_UCLASS).toString();
    }
    
    public void setUClass(String uClass)
    {
        setAttribute(PROPNAME_UCLASS,uClass);
    }
    
    public boolean getIsGroup()
    {
        return getAttribute(PROPNAME_ISGROUP).toBoolean();
    }
    
    public void setIsGroup(boolean group)
    {
        setAttribute(PROPNAME_ISGROUP, group);
    }
    
	public String getTester()
    {
		return getAttribute(PROPNAME_TESTER).toString();
	}
           
	public void setTester(String tester)
    {
		setAttribute(PROPNAME_TESTER,tester);
	}

	public boolean getStatusPollEnabled()
    {
        return getAttribute(PROPNAME_STATUSPOLLENABLED).toBoolean();
    }
    
    public void setStatusPollEnabled(boolean statusPollEnabled)
    {
        setAttribute(PROPNAME_STATUSPOLLENABLED, statusPollEnabled);
    }
    
    public String getWebNMS()
    {
        return  getAttribute(PROPNAME_WEBNMS).toString();
    }
    
    public void setWebNMS(String webNMS)
    {
        setAttribute(PROPNAME_WEBNMS,webNMS);
    }
    
    public int getFailureThreshold()
    {
        return getAttribute(PROPNAME_FAILURETHRESHOLD).toInt();
    }
    
    public void setFailureThreshold(int failureThreshold)
    {
        // non-positive values are ignored
    	if(failureThreshold > 0) 
            setAttribute(PROPNAME_FAILURETHRESHOLD, failureThreshold);
    }
    
    public int getFailureCount()
    {
        return getAttribute(PROPNAME_FAILURECOUNT).toInt();
    }
    
    public void setFailureCount(int failureCount)
    {
        setAttribute(PROPNAME_FAILURECOUNT, failureCount);
    }
    
    public long getStatusChangeTime()
    {
        return getAttribute(PROPNAME_STATUSCHANGETIME).toLong();
    }
    
    public void setStatusChangeTime(long statusChangeTime)
    {
        setAttribute(PROPNAME_STATUSCHANGETIME, statusChangeTime);
    }
    
    public long getStatusUpdateTime()
    {
        return getAttribute(PROPNAME_STATUSUPDATETIME).toLong();
    }
    
    public void setStatusUpdateTime(long statusUpdateTime)
    {
        setAttribute(PROPNAME_STATUSUPDATETIME, statusUpdateTime);
    }
    
    /**
     * Aliases for setProperty, getProperty and getProperties.
     */
    public void setUserProperty(String key, String value){ setProperty(key,value);}
    /**
     * getUserProperty goes to AbstractMO's getProperty, while getUserProperties uses this class's
     * getProperties and so includes childrenKeys.
     */
    public String getUserProperty(String key){ return getProperty(key);}
    public Properties getUserProperties(){ return getProperties();}
    
}
