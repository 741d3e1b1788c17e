package com.fenterix.nms.lite.momodel;

import java.util.Properties;

/**
 * Every field lives in the AbstractMO attribute store under the name constants below, so the
 * getters and setters only map names to attributes.
 */
public class ManagedElement extends AbstractMO
{

    /**
     * Managed Element Attributes Names
     */
    public static final String s_UserLabel = "userLabel" ;                                  // String
    public static final String s_Type = "type" ;                                            // String
    public static final String s_SWVersion = "softwareVersion" ;                            // String
    public static final String s_VendorName = "vendorName" ;                                // String
    public static final String s_MOName = "MOName" ;                                        // String
    public static final String s_IPAddress = "IPAddress" ;
    public static final String s_IPMask = "IPMask" ;
    public static final String s_EQUIPMENT_ADDRESS = "EquipmentAddress" ;                   // String
    public static final String n_EquipmentIndex = "EquipmentIndex" ;
    public static final String n_SNMPPort = "SnmpPort" ;
    public static final String s_SNMPVersion = "SnmpVersion" ;
    public static final String s_ReadCommunity = "readCommunity" ;
    public static final String s_WriteCommunity = "writeCommunity" ;
    public static final String n_CommunicationState   = "communicationState" ;
    public static final String n_OperationalState     = "operationalState" ;
    public static final String s_Location = "location" ;
    public static final String s_Comments = "comments" ;
    public static final String l_LastContactTime = "lastContactedTime" ;

    public static int CRITICAL      = 1 ;

    public static int MAJOR         = 2 ;

    public static int MINOR         = 3 ;

    public static int WARNING       = 4 ;

    public static int CLEAR         = 5 ;

    public static int UNKNOWN   = -1 ;

    /**
     * Represents an NE that is reachable.
     */
    public static int USAGE_REACHABLE = 1;

    /**
     * Represents an NE that is unreachable.
     */
    public static int USAGE_UNREACHABLE = 0;

    /**
     * Represents an NE that is managed.
     */
    public static int OPSTATE_MANAGED   = 1 ;

    /**
     * Represents an NE that is unmanaged.
     */
    public static int OPSTATE_UNMANAGED = 0 ;

    /**
     * Creates a new instance of ManagedElement
     */
    public ManagedElement()
    {
    }

    /**
     * Gets UserLabel attribute
     *
     * @return UserLabel value
     */
    public String getUserLabel()
    {

        return ( getAttribute(s_UserLabel).toString() );
    }

    /**
     * Sets UserLabel attribute
     *
     * @param aUserLabel
     */
    public void setUserLabel(String aUserLabel)
    {
        setAttribute(s_UserLabel, aUserLabel);
    }

    /**
     * Gets Type attribute
     *
     * @return Type value
     */
    public String getType()
    {

        return ( getAttribute(s_Type).toString() );
    }

    /**
     * Sets Type attribute
     *
     * @param aType
     */
    public void setType(String aType)
    {
        setAttribute(s_Type, aType);
    }

    /**
     * Gets SoftwareVersion attribute
     *
     * @return SoftwareVersion value
     */
    public String getSoftwareVersion()
    {

        return ( getAttribute(s_SWVersion).toString() );
    }

    /**
     * Sets SoftwareVersion attribute
     *
     * @param aSWVersion
     */
    public void setSoftwareVersion(String aSWVersion)
    {
        setAttribute(s_SWVersion, aSWVersion);
    }

    /**
     * Gets SoftwareVersion attribute
     *
     * @return SoftwareVersion value
     */
    public String getSwVersion()
    {

        // Alias of getSoftwareVersion; both pairs read and write the softwareVersion attribute.
        return ( getAttribute(s_SWVersion).toString() );
    }

    /**
     * Sets SoftwareVersion attribute
     *
     * @param aSWVersion
     */
    public void setSwVersion(String aSWVersion)
    {
        setAttribute(s_SWVersion, aSWVersion);
    }

    /**
     * Gets VendorName attribute
     *
     * @return VendorName value
     */
    public String getVendorName()
    {

        return ( getAttribute(s_VendorName).toString() );
    }

    /**
     * Sets VendorName attribute
     *
     * @param aVendorName
     */
    public void setVendorName(String aVendorName)
    {
        setAttribute(s_VendorName, aVendorName);
    }

    /**
     * Gets MOName attribute
     *
     * @return MOName value
     */
    public String getMOName()
    {

        return ( getAttribute(s_MOName).toString() );
    }

    /**
     * Sets MOName attribute
     *
     * @param oldname
     */
    public void setMOName(String oldname)
    {
        setAttribute(s_MOName, oldname);
    }

    /**
     * Gets IpAddress attribute
     *
     * @return IpAddress value
     */
    public String getIpAddress()
    {

        return ( getAttribute(s_IPAddress).toString() );
    }

    /**
     * Sets IpAddress attribute
     *
     * @param aIPAddress
     */
    public void setIpAddress(String aIPAddress)
    {
        setAttribute(s_IPAddress, aIPAddress);
    }

    /**
     * Gets IpMask attribute
     *
     * @return IpMask value
     */
    public String getIpMask()
    {

        return ( getAttribute(s_IPMask).toString() );
    }

    /**
     * Sets IpMask attribute
     *
     * @param aIPMask
     */
    public void setIpMask(String aIPMask)
    {
        setAttribute(s_IPMask, aIPMask);
    }

    /**
     * Gets EquipmentAddress attribute
     *
     * @return EquipmentAddress value
     */
    public String getEquipmentAddress()
    {

        return ( getAttribute(s_EQUIPMENT_ADDRESS).toString() );
    }

    /**
     * Sets EquipmentAddress attribute
     *
     * @param anEquipmentAddress
     */
    public void setEquipmentAddress(String anEquipmentAddress)
    {
        setAttribute(s_EQUIPMENT_ADDRESS, anEquipmentAddress);
    }

    /**
     * Gets EquipmentIndex attribute
     *
     * @return EquipmentIndex value
     */
    public int getEquipmentIndex()
    {

        return ( getAttribute(n_EquipmentIndex).toInt() );
    }

    /**
     * Sets EquipmentIndex attribute
     *
     * @param aIndex
     */
    public void setEquipmentIndex(int aIndex)
    {
        setAttribute(n_EquipmentIndex, aIndex);
    }

    /**
     * Gets SnmpVersion attribute
     *
     * @return SnmpVersion value
     */
    public String getSnmpVersion()
    {

        return ( getAttribute(s_SNMPVersion).toString() );
    }

    /**
     * Sets SnmpVersion attribute
     *
     * @param aSNMPVersion
     */
    public void setSnmpVersion(String aSNMPVersion)
    {
        setAttribute(s_SNMPVersion, aSNMPVersion);
    }

    /**
     * Gets ReadCommunity attribute
     *
     * @return ReadCommunity value
     */
    public String getReadCommunity()
    {

        return ( getAttribute(s_ReadCommunity).toString() );
    }

    /**
     * Sets ReadCommunity attribute
     *
     * @param aReadCommunity
     */
    public void setReadCommunity(String aReadCommunity)
    {
        setAttribute(s_ReadCommunity, aReadCommunity);
    }

    /**
     * Gets WriteCommunity attribute
     *
     * @return WriteCommunity value
     */
    public String getWriteCommunity()
    {

        return ( getAttribute(s_WriteCommunity).toString() );
    }

    /**
     * Sets WriteCommunity attribute
     *
     * @param aWriteCommunity
     */
    public void setWriteCommunity(String aWriteCommunity)
    {
        setAttribute(s_WriteCommunity, aWriteCommunity);
    }

    /**
     * Gets Location attribute
     *
     * @return Location value
     */
    public String getLocation()
    {

        return ( getAttribute(s_Location).toString() );
    }

    /**
     * Sets Location attribute
     *
     * @param aLocation
     */
    public void setLocation(String aLocation)
    {
        setAttribute(s_Location, aLocation);
    }

    /**
     * Gets Comments attribute
     *
     * @return Comments value
     */
    public String getComments()
    {

        return ( getAttribute(s_Comments).toString() );
    }

    /**
     * Sets Comments attribute
     *
     * @param aComments
     */
    public void setComments(String aComments)
    {
        setAttribute(s_Comments, aComments);
    }

    /**
     * Gets SnmpPort attribute
     *
     * @return SnmpPort value
     */
    public int getSnmpPort()
    {

        return ( getAttribute(n_SNMPPort).toInt() );
    }

    /**
     * Sets SnmpPort attribute
     *
     * @param aSnmpPort
     */
    public void setSnmpPort(int aSnmpPort)
    {
        setAttribute(n_SNMPPort, aSnmpPort);
    }

    /**
     * Gets OperationalState attribute
     *
     * @return OperationalState value
     */
    public int getOperationalState()
    {
        // Maintenance flags fold into the managed state, so a stored -2 or 2 reads back as
        // OPSTATE_MANAGED (1). Zero and any other value pass through unchanged.
        int state = getAttribute(n_OperationalState).toInt();
        if(state == MAINTENANCE || state == NOT_MAINTENANCE)
        {
            state = OPSTATE_MANAGED;
        }
        return state;
    }

    /**
     * Sets OperationalState attribute
     *
     * @param aOperationalState
     */
    public void setOperationalState(int aOperationalState)
    {
        // Stores the raw value, so MAINTENANCE is kept here and can be seen only through
        // getMaintenanceState.
        setAttribute(n_OperationalState, aOperationalState);
    }

    /**
     * Gets CommunicationState attribute
     *
     * @return aCommunicationState value
     */
    public int getCommunicationState()
    {

        return ( getAttribute(n_CommunicationState).toInt() );
    }

    /**
     * Sets CommunicationState attribute
     *
     * @param aCommunicationState
     */
    public void setCommunicationState(int aCommunicationState)
    {
        setAttribute(n_CommunicationState, aCommunicationState);
    }

    /**
     * Gets LastContactTime attribute
     *
     * @return LastContactTime  value
     */
    public long getLastContactTime()
    {

        return ( getAttribute(l_LastContactTime).toLong() );
    }

    /**
     * Sets LastContactTime attribute
     *
     * @param aLastContactTime
     */
    public void setLastContactTime(long aLastContactTime)
    {
        setAttribute(l_LastContactTime, aLastContactTime);
    }

    /**
     * @return the usage state of the monitored object.
     */
    public int getUsageState()
    {
        // Usage state and communication state are the same attribute, so these two accessor pairs
        // are interchangeable.
        return getAttribute(n_CommunicationState).toInt();
    }

    public void setUsageState(int state)
    {
        setAttribute(n_CommunicationState, state);
    }

    public String getObjectInstance()
    {
        MOAttribute moAttribute = getAttribute(s_MOName);

        // Returns null rather than the marker's text when MOName holds the shared unknown
        // attribute. getProperties publishes objectInstance from the DN, not from MOName.
        if (moAttribute.equals(MOAttribute.getUnknownAttribute()))
        {

            return null;
        }
        else
        {
            return moAttribute.toString();
        }
    }

    public void setObjectInstance(String objectInstance)
    {
        setAttribute(s_MOName, objectInstance);
    }

    public Properties getProperties()
    {

        // Starts from the base properties and adds the derived keys that setProperties reads back:
        // usageState, objectInstance, community and operationState.
        Properties retProps = super.getProperties();

        if (getAttribute(n_CommunicationState).isValid())
        {
            retProps.setProperty("usageState", getAttribute(n_CommunicationState).toString());
        }

        if (getDN() != null)
        {
            retProps.setProperty("objectInstance", getDN());
        }

        // Only RPC elements get this key. The first three characters of the address are dropped,
        // so a 5-character address yields its last 2. An address shorter than three characters
        // throws StringIndexOutOfBoundsException.
        if ((getAttribute(s_EQUIPMENT_ADDRESS).isValid()) && (this.getType().equalsIgnoreCase("RPC")))
        {
            String temp = getAttribute(s_EQUIPMENT_ADDRESS).toString();
            String rpcnum = temp.substring(3);
            retProps.setProperty("rpcNum", rpcnum);

        }
        if (getAttribute(s_ReadCommunity).isValid())
        {
            retProps.setProperty("community", getAttribute(s_ReadCommunity).toString());
        }

       // These five keys are copied only when set, under the same names that their getters look up
       // with getProperty.
       if (getAttribute("SelectedDomainId").isValid())
        {
            retProps.setProperty("SelectedDomainId", getAttribute("SelectedDomainId").toString());
        }
       if (getAttribute("FindAttachedNE").isValid())
        {
            retProps.setProperty("FindAttachedNE", getAttribute("FindAttachedNE").toString());
        }
       if (getAttribute("City").isValid())
        {
            retProps.setProperty("City", getAttribute("City").toString());
        }
       if (getAttribute("Exchange").isValid())
        {
            retProps.setProperty("Exchange", getAttribute("Exchange").toString());
        }
       if (getAttribute("Contacts").isValid())
        {
            retProps.setProperty("Contacts", getAttribute("Contacts").toString());
        }

        // Always written, and written after the maintenance mapping, so a stored -2 or 2 is
        // exported as 1.
        retProps.setProperty("operationState", String.valueOf(getOperationState()));

        return retProps;

    }

    public void setProperties(final Properties prop)
    {
        // Each handled key is removed from the caller's Properties before super.setProperties
        // runs, so the argument is modified in place.
        if (prop.getProperty("objectInstance") != null)
        {
            try
            {
                setDN(prop.getProperty("objectInstance"));
            }
            catch (final Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                // Removed even when setDN throws, so a bad DN is printed and then dropped.
                prop.remove("objectInstance");
            }
        }


        if (prop.getProperty("usageState") != null)
        {
            Integer usageState = null;
            try
            {
                usageState = Integer.valueOf(prop.getProperty("usageState").trim());
            }
            catch (final NumberFormatException e)
            {
                // a non-numeric value leaves the state unset
            }
            // An Integer argument selects the Object overload, so a null left by a bad number is
            // stored without unboxing.
            setAttribute(n_CommunicationState, usageState);
            prop.remove("usageState");
        }


        if (prop.getProperty("community") != null)
        {
            // The external key community maps to the readCommunity attribute.
            setAttribute(s_ReadCommunity,prop.getProperty("community"));
            prop.remove("community");
        }

        if(prop.getProperty("operationState") != null)
        {
            // Stored as the String given, through the Object overload; it is not parsed to an int
            // here.
            setAttribute(n_OperationalState, prop.getProperty("operationState"));
            prop.remove("operationState");
        }

        super.setProperties(prop);
    }

    public String toString()
    {
        // Shows the user label, or an empty string when the label is null; toString2 keeps the
        // base class text.
        if (getUserLabel() != null)
        {
            return getUserLabel();
        }
        else
        {
            return "";
        }
    }

    public String toString2()
    {
        return super.toString();
    }

    /**
     * Alias of getOperationalState, so it applies the same maintenance mapping.
     */
    public int getOperationState()
    {
        return getOperationalState();
    }

    public void setOperationState(int aState)
    {
        setOperationalState(aState);
    }
    /**
     * Gets SelectedDomainId attribute
     *
     * @return SelectedDomainId value
     */
    public String getSelectedDomainId()
    {

        return (getProperty("SelectedDomainId"));
    }

    /**
     * Sets SelectedDomainId attribute
     */
    public void setSelectedDomainId(String selectedDomain)
    {
        setAttribute("SelectedDomainId", selectedDomain);
    }

    /**
     * Gets FindAttachedNE attribute
     *
     * @return FindAttachedNE value
     */
    public boolean isFindAttachedNE()
    {
        // Boolean.parseBoolean gives false for null and for any text other than true in any letter
        // case.
        return (Boolean.parseBoolean(getProperty("FindAttachedNE")));
    }


    /**
     * Sets FindAttachedNE attribute
     *
     * @param findAttachedNE
     */
    public void setFindAttachedNE(boolean findAttachedNE)
    {
        setAttribute("FindAttachedNE", findAttachedNE);
    }

    /**
     * Gets City attribute
     *
     * @return City value
     */
    public String getCity()
    {
        return (getProperty("City"));
    }


    /**
     * Sets City attribute
     *
     * @param city
     */
    public void setCity(String city)
    {
        setAttribute("City", city);
    }

    /**
     * Gets Exchange attribute
     *
     * @return Exchange value
     */
    public String getExchange()
    {
        return (getProperty("Exchange"));
    }


    /**
     * Sets Exchange attribute
     *
     * @param exchange
     */
    public void setExchange(String exchange)
    {
        setAttribute("Exchange", exchange);
    }

    /**
     * Gets Contacts attribute
     *
     * @return Contacts value
     */
    public String getContacts()
    {
        return (getProperty("Contacts"));
    }

    /**
     * Sets Contacts attribute
     *
     * @param contacts
     */
    public void setContacts(String contacts)
    {
        setAttribute("Contacts", contacts);
    }


    public boolean isManaged()
    {
	// Always reports managed, and setManaged below ignores its argument.
	return true;
    }

    public void setManaged(boolean managed)
    {
    }
    /**
     * This flag represents the operational state in the operator's point view
     */
    public static final int MAINTENANCE = -2 ;
    /**
     * MAINTENANCE (-2) and this value lie outside OPSTATE_UNMANAGED and OPSTATE_MANAGED (0 and 1),
     * so all four can share the operationalState attribute.
     */
    public static final int NOT_MAINTENANCE = 2;

    public int getMaintenanceState()
    {
        // Reads the raw attribute, so only an exact -2 counts as maintenance. Every other value,
        // including 0 (unmanaged), reports NOT_MAINTENANCE.
        int state = getAttribute(n_OperationalState).toInt();
        if (state == MAINTENANCE)
        {
            return MAINTENANCE;
        }
        else
        {
            return NOT_MAINTENANCE;
        }
    }

    public void setMaintenanceState(int state)
    {
        // Any value other than MAINTENANCE stores OPSTATE_MANAGED (1); this method never writes
        // NOT_MAINTENANCE itself.
        if (state == MAINTENANCE)
        {
            setOperationState(MAINTENANCE);
        }
        else
        {
            setOperationState(OPSTATE_MANAGED);
        }
    }
}
