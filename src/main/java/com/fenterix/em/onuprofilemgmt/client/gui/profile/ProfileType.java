package com.fenterix.em.onuprofilemgmt.client.gui.profile;

import com.fenterix.em.onuprofilemgmt.common.RES;
import com.fenterix.em.onuprofilemgmt.common.intf.IProfileAssignFetch;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * Utility Class for ProfileType.xml. The profile types are defined in the XML file, each with
 * its name, level, Panel class, Snmp class and field order.
 *
 */
public class ProfileType
{
    /**
     *  Logger.
     */
    private static Logger fLogger = Logger.getLogger( ProfileType.class );

    /**
     * Singleton Object.
     */
    private static ProfileType fInstance;

    /**
     * The Path of the XML file.
     */
    private static final String PATH = "com/fenterix/em/onuprofilemgmt/ProfileType.xml";

    /**
     * Store the XML Profile Type Map.
     */
    private Vector<ProfileModel> fProfileList;

    /**
     * Singleton.
     */
    private ProfileType()
    {
        // Loads the default file from the classpath.
        this( PATH );
    }

    /**
     * Constructor.
     * @param path
     *      The Path of the File.
     */
    private ProfileType( String path )
    {
        // The class loader resolves the path from the classpath root, so it has no leading slash.
        URL url = getClass().getClassLoader().getResource( path );
        if ( url == null )
        {
            ProfileType.fLogger.error( "Can't find the file: " + path );
            return;
        }
        Element root = null;
        try
        {
            SAXBuilder builder = new SAXBuilder();
            root = builder.build( url ).getRootElement();
        }
        catch ( JDOMException | java.io.IOException e )
        {
            e.printStackTrace();
        }

        if ( root == null )
        {
            ProfileType.fLogger.error( "Build Profile type failed." );
            return;
        }

        cacheTypeMap( root );
    }

    /**
     * Singleton.
     * @return
     *      Singleton.
     */
    private static synchronized ProfileType getInstance()
    {
        // Built on first use. Synchronized, so concurrent first calls parse the XML only once.
        if ( ProfileType.fInstance == null )
        {
            ProfileType.fInstance = new ProfileType();
        }
        return ProfileType.fInstance;
    }

    /**
     * Destroy the Singleton instance.
     */
    public static synchronized void destroy()
    {
        // The next call to any static getter parses the XML again and picks up a changed file.
        fInstance = null;
    }

    /**
     * Parse the XML file. And build the Map.
     * @param root
     *      XML file root element.
     */
    private void cacheTypeMap( Element root )
    {
        // Each child of the root is one profile type, kept in file order. getTypeList and
        // getProfileNameByLevel return names in this order.
        List<Element> typeList = root.getChildren();
        fProfileList = new Vector<ProfileModel>( typeList.size() );

        for ( Element type : typeList )
        {
            String name = type.getAttributeValue( "name" ); // get name
            // level is required and must be a decimal integer. A missing or non-numeric value
            // throws NumberFormatException out of the constructor.
            int level = Integer.valueOf(type.getAttributeValue( "level" )); 
            String panelclazz = type.getAttributeValue( "panelclass" ); // get panel class name
            String snmpclazz = type.getAttributeValue( "snmpclass" ); // get snmp class name
            // A type with a blank name or no snmpclass ends the loop, so no type listed after it
            // is loaded.
            if ( name == null || "".equals( name.trim() ) )
            {
                fLogger.debug( "Name is null" );
                return;
            }

            if ( snmpclazz == null )
            {
                fLogger.debug( "Create Snmp Oper Class Failed: " + panelclazz );
                return;
            }

            fProfileList.add( new ProfileModel( name, level, panelclazz, snmpclazz, cacheFieldOrder( type ) ) );
        }
    }

    /**
     * To keep the values' order.
     * @param type
     *      Element .
     * @return
     *      Field Order Vector.
     */
    private Vector<String> cacheFieldOrder( Element type )
    {
        Vector<String> result = new Vector<String>();

        // Every child element of a type is read as a field, in document order, by its id
        // attribute.
        List<Element> fieldList = type.getChildren();
        for ( Element field : fieldList )
        {
            result.add( field.getAttributeValue( "id" ) );
        }

        return result;
    }

    /**
     * Get Panel of the type by name which is defined in the XML file.
     * 
     * @param name
     *            The type name
     * @return The panel if found, else null.
     */
    private AbstractProfilePanel createPanel( String name )
    {
        AbstractProfilePanel result = null;

        // Names match without regard to case, and the first matching type wins.
        ProfileModel model = getModelByName( name );
        if ( model != null )
        {
            String clazz = model.getPanelClass();
            if ( model.getName().equalsIgnoreCase( name ) )
            {
                try
                {
                    // The panel class needs a public no-argument constructor. Any failure to load,
                    // create or cast it gives null.
                    result = (AbstractProfilePanel) Class.forName( clazz ).newInstance();
                }
                catch ( Exception e )
                {
                    e.printStackTrace();
                    ProfileType.fLogger.error( "Instrance class error:" + clazz );
                }

                if ( result == null )
                {
                    ProfileType.fLogger.debug( "Create Panel Failed: " + clazz );
                    return null;
                }
                // The panel takes its level from the XML entry.
                result.setLevel( model.getLevel() );
            }
        }
        return result;
    }

    private ProfileModel getModelByName( String name )
    {
        for ( ProfileModel model : fProfileList )
        {
            if ( model.getName().equalsIgnoreCase( name ) )
            {
                return model;
            }
        }

        return null;
    }

    private String[] getProfileNameArray()
    {
        String[] result = new String[fProfileList.size()];
        for ( int i = 0; i < result.length; i++ )
        {
            result[i] = fProfileList.get( i ).getName();
        }

        return result;
    }

    private int getLevelByName( String name )
    {
        // An unknown name gives level 0.
        int result = 0;
        ProfileModel model = getModelByName( name );
        if ( model != null )
        {
            result = model.getLevel();
        }

        return result;
    }

    private Vector<String> getFieldOrderByName( String name )
    {
        Vector<String> result = null;
        ProfileModel model = getModelByName( name );
        if ( model != null )
        {
            result = model.getFieldList();
        }

        return result;
    }

    private IProfileAssignFetch createSnmpClass( String name )
    {
        IProfileAssignFetch result = null;

        ProfileModel model = getModelByName( name );
        if ( model != null )
        {
            String clazz = model.getSnmpClass();
            try
            {
                // Same rule as createPanel: a public no-argument constructor and a class that
                // implements IProfileAssignFetch. Any failure gives null.
                result = (IProfileAssignFetch) Class.forName( clazz ).newInstance();
            }
            catch ( Exception e )
            {
                e.printStackTrace();
                ProfileType.fLogger.error( "Instrance class error:" + clazz );
            }
        }

        return result;
    }

    private String[] getNameByLevel( int level )
    {
        ArrayList<String> tmpList = new ArrayList<String>();
        for ( ProfileModel model : fProfileList )
        {
            if ( model.getLevel() == level )
            {
                tmpList.add( model.getName() );
            }
        }

        String[] result = new String[tmpList.size()];
        for ( int i = 0; i < result.length; i++ )
        {
            result[i] = tmpList.get( i );
        }
        return result;
    }

    /**
     * Get Panel of the type by name which is defined in the XML file.
     * @see <code>createPanel</code>.
     * @param name
     *      The type name.
     * @return
     *      The panel.
     */
    public static AbstractProfilePanel getProfilePanel( String name )
    {
        AbstractProfilePanel panel = ProfileType.getInstance().createPanel( name );
        if ( panel != null )
        {
            return panel;
        }

        return null;
    }

    /**
     * Get SnmpOper of the type by name which is defined in the XML file.
     * @param name
     *      The type name.
     * @return
     *      The SnmpOper class.
     */
    public static IProfileAssignFetch getProfileSnmpOper( String name )
    {
        IProfileAssignFetch oper = ProfileType.getInstance().createSnmpClass( name );
        if ( oper != null )
        {
            return oper;
        }

        return null;
    }

    /**
     * Get all Types of Profile.
     * @return
     *      The Name array.
     */
    public static String[] getTypeList()
    {
        return ProfileType.getInstance().getProfileNameArray();
    }

    /**
     * Get the Resource Names of the Profile Type.
     * 
     * @return Res Names.
     */
    public static String[] getResTypeNames()
    {
        String[] typeList = ProfileType.getInstance().getProfileNameArray();
        String[] result = new String[typeList.length];
        for ( int i = 0; i < result.length; i++ )
        {
            // Type names double as resource keys, so result[i] is the label for getTypeList()[i].
            result[i] = RES.getString( typeList[i] );
        }
        return result;
    }

    /**
     * Get Level of the Profile by the name.
     * @param name
     *      Profile name.
     * @return
     *      Level.
     */
    public static int getLevelByType( String name )
    {
        return ProfileType.getInstance().getLevelByName( name );
    }

    /**
     * Get all the field order of the profile by the type name.
     * @param name
     *      Profile name.
     * @return
     *      The Field Order Vector.
     */
    public static Vector<String> getFieldOrder( String name )
    {
        // Gives null for an unknown name. Otherwise it gives the cached Vector itself, so changes
        // made by callers are seen by later calls.
        return ProfileType.getInstance().getFieldOrderByName( name );
    }

    /**
     * Get Profile Names of the level.
     * @param level
     *      Profile level.
     * @return
     *      Profile names.
     */
    public static String[] getProfileNameByLevel( int level )
    {
        return ProfileType.getInstance().getNameByLevel( level );
    }
}
