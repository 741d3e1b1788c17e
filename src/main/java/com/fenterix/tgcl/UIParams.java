package com.fenterix.tgcl;

import com.fenterix.tgcl.model.DummyElement;
import com.fenterix.tgcl.model.Element;
import com.fenterix.tgcl.model.Link;
import com.fenterix.tgcl.model.Node;
import com.fenterix.tgcl.model.TypeInfo;
import com.fenterix.tgcl.network.ui.DefaultUIMapper;
import com.fenterix.tgcl.network.ui.UIMapper;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.print.PageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.ImageIcon;

/**
 * UIParams is used to store all the global params of TGCL configuration
 * and UI style parameters, mostly all the color and shape related parameters
 */
public class UIParams {

    /**
     * get the ImageIcon of the element
     */
    public static ImageIcon getElementIcon(Element element) {
        // The icon may be stored as a ready ImageIcon or as a classpath path string, and strings
        // go through the icon cache. ELEMENT_ICON has a global default set at startup that
        // setGlobalProperty refuses to null, so only a value of another type reaches the
        // exception.
        Object obj = getElementProperty(element, UIConstants.ELEMENT_ICON);
        if (obj instanceof ImageIcon)
            return (ImageIcon) obj;
        else if (obj instanceof String)
            return getIconByAbsolutePackagePath((String) obj);
        else
            throw new IllegalArgumentException("\"element.icon\" should be an ImageIcon or a String");
    }

    /**
     * get a String type property of an element
     *
     * @param key the property id of the property
     */
    public static String getElementString(Element element, Short key) {
        // The typed getters return null when the resolved value is missing or of another type, so
        // callers cannot tell the two cases apart.
        Object obj = getElementProperty(element, key);
        if (obj instanceof String)
            return (String) obj;
        else return null;
    }

    /**
     * get a Color type property of an element
     *
     * @param key the property id of the property
     */
    public static Color getElementColor(Element element, Short key) {
        Object obj = getElementProperty(element, key);
        if (obj instanceof Color)
            return (Color) obj;
        else
            return null;
    }

    /**
     * get a Integer type property of an element
     *
     * @param key the property id of the property
     */
    public static int getElementInteger(Element element, Short key) {
        Object obj = getElementProperty(element, key);
        if (obj instanceof Integer)
            return ((Integer) obj).intValue();
        else
            return 0;
    }

    /**
     * get a Float type property of an element
     *
     * @param key the property id of the property
     */
    public static float getElementFloat(Element element, Short key) {
        Object obj = getElementProperty(element, key);
        if (obj instanceof Float)
            return ((Float) obj).floatValue();
        else
            return 0f;
    }

    /**
     * get a Font type property of an element
     *
     * @param key the property id of the property
     */
    public static Font getElementFont(Element element, Short key) {
        Object obj = getElementProperty(element, key);
        if (obj instanceof Font)
            return (Font) obj;
        else
            return null;
    }

    /**
     * get a BasicStroke type property of an element
     *
     * @param key the property id of the property
     */
    public static BasicStroke getElementStroke(Element element, Short key) {
        Object obj = getElementProperty(element, key);
        if (obj instanceof BasicStroke)
            return (BasicStroke) obj;
        else
            return null;
    }

    /**
     * get a boolean type property of an element
     *
     * @param key the property id of the property
     */
    public static boolean getElementBoolean(Element element, Short key) {
        Object obj = getElementProperty(element, key);
        // Only an explicit Boolean.FALSE yields false. A missing key or a value of another type
        // reads as true.
        if (!(obj instanceof Boolean) || ((Boolean) obj).booleanValue()) {
            return true;
        } else
            return false;
    }

    /*
     * get property of Element<br> <b>Note:</b> the search order of property
     * is<br> 1. element's own property<br> 2. element's type default
     * property<br> 3. element's class default property<br> 4. if the
     * property is ELEMENT_ICON, super class default property up the
     * Element hierarchy<br> 5. global default property<br>
     */
    private static Object getElementProperty(Element element, Short key) {
        // A null element skips every per-element level and goes straight to the global default.
        Object ret = null;
        if (element != null) {
            ret = element.getElementProperty(key);
            if (ret == null) {
                ret = getTypeProperty(element.getTypeInfo(), key);

                if (ret == null) {
                    Class clazz = element.getClass();
                    ret = getClassProperty(clazz, key);

                    // here is special code for icon
                    if (ret == null && key == UIConstants.ELEMENT_ICON) {
                        do {
                            clazz = clazz.getSuperclass();
                            // Walks up the superclasses for the icon key only, stopping at the
                            // first one outside the Element hierarchy. This is how a subclass of
                            // Node or Link gets the default_node or default_link icon set for its
                            // base class. Other keys stop at the element's exact class.
                            if (!(Element.class.isAssignableFrom(clazz)))
                                break;
                            ret = getClassProperty(clazz, key);
                        } while (ret == null);
                    }
                }
            }
        }
        if (ret == null)
            ret = getGlobalProperty(key);
        return ret;
    }

    /**
     * get a String type property of TGCL
     *
     * @param key the property id of the property
     */
    public static String getString(Short key) {
        Object obj = getGlobalProperty(key);
        if (obj instanceof String)
            return (String) obj;
        else return null;
    }

    /**
     * get a Color type property of TGCL
     *
     * @param key the property id of the property
     */
    public static Color getColor(Short key) {
        Object obj = getGlobalProperty(key);
        if (obj instanceof Color)
            return (Color) obj;
        else
            return null;
    }

    /**
     * get a Paint type property of TGCL
     *
     * @param key the property id of the property
     */
    public static Paint getPaint(Short key) {
        Object obj = getGlobalProperty(key);
        if (obj instanceof Paint)
            return (Paint) obj;
        else
            return null;
    }

    /**
     * get a Integer type property of TGCL
     *
     * @param key the property id of the property
     */
    public static int getInteger(Short key) {
        Object obj = getGlobalProperty(key);
        if (obj instanceof Integer) {
            return ((Integer) obj).intValue();
        } else
            return DEFAULT_DND_TREE_EXPAND_COUNT;
    }

    /**
     * get a Double type property of TGCL
     *
     * @param key the property id of the property
     */
    public static double getDouble(Short key) {
        Object obj = getGlobalProperty(key);
        // The boxed type must match exactly. A key stored as an Integer or a Float is not a Double
        // and reads as 1.0 here.
        if (obj instanceof Double) {
            return ((Double) obj).doubleValue();
        } else
            return 1.0;
    }

    /**
     * get a Float type property of TGCL
     *
     * @param key the property id of the property
     */
    public static float getFloat(Short key) {
        Object obj = getGlobalProperty(key);
        // As above, only a stored Float is returned. An Integer such as the 2 stored for
        // ELEMENT_ALARM_BALLOON_POSITIONY reads as 1.0f here.
        if (obj instanceof Float) {
            return ((Float) obj).floatValue();
        } else
            return 1.0f;
    }

    /**
     * get a boolean type property of TGCL
     *
     * @param key the property id of the property
     */
    public static boolean getBoolean(Short key) {
        Object obj = getGlobalProperty(key);
        // As with element booleans, a missing or non-Boolean value reads as true and only an
        // explicit false returns false.
        if (!(obj instanceof Boolean) || ((Boolean) obj).booleanValue()) {
            return true;
        } else
            return false;
    }

    /**
     * get a Stroke type property of TGCL
     *
     * @param key the property id of the property
     */
    public static Stroke getStroke(Short key) {
        Object obj = getGlobalProperty(key);
        if (obj instanceof Stroke)
            return (Stroke) obj;
        else
            return null;
    }

    /**
     * get a Font type property of TGCL
     *
     * @param key the property id of the property
     */
    public static Font getFont(Short key) {
        Object obj = getGlobalProperty(key);
        if (obj instanceof Font)
            return (Font) obj;
        else
            return null;
    }

    /**
     * get the specified global property
     *
     * @param key the property id of the property
     */
    public static Object getGlobalProperty(Short key) {
        return globalDefaultProperties.getProperty(key);
    }

    /**
     * set the specified global property
     *
     * @param key   the property id of the property
     * @param value the value of the property
     */
    public static void setGlobalProperty(Short key, Object value) {
        // Only NETWORK_DRAGMOVE_FILLPATTERN may hold null, because the static block stores null
        // for it. Any other global property can be replaced but never cleared.
        if (value == null && key != UIConstants.NETWORK_DRAGMOVE_FILLPATTERN) {
            throw new IllegalArgumentException("value shouldn't be null for setGlobalProperty()");
        }
        globalDefaultProperties.setProperty(key, value);
    }

    /**
     * get the specified type default property
     *
     * @param type the specified type
     * @param key  the property id of the property
     */
    public static Object getTypeProperty(TypeInfo type, Short key) {
        // A null or unregistered type has no type-level defaults, so the lookup moves on to the
        // class level.
        if (type == null) {
            return null;
        }
        PropertyBox pb = typeDefaultProperties.get(type);
        if (pb == null) {
            return null;
        }
        return pb.getProperty(key);
    }

    /**
     * set the specified type default property
     *
     * @param type  the specified type
     * @param key   the property id of the property
     * @param value the value of the property
     */
    public static void setTypeProperty(TypeInfo type, Short key, Object value) {
        if (type == null) {
            throw new IllegalArgumentException("type is null");
        }
        //CAUTION: a PropertyBox for each type!
        PropertyBox pb = typeDefaultProperties.get(type);

        // Each type gets its own PropertyBox, created on first write. Removing a property from a
        // type with no box still leaves an empty box registered.
        if (pb == null) {
            pb = new PropertyBox();
            typeDefaultProperties.put(type, pb);
        }

        // null value means removing property
        if (value != null) {
            pb.setProperty(key, value);
        } else {
            pb.removeProperty(key);
        }
    }

    /**
     * get the specified class default property
     *
     * @param key the property id of the property
     */
    public static Object getClassProperty(Class clazz, Short key) {
        PropertyBox pb = classDefaultProperties.get(clazz);
        if (pb == null) {
            return null;
        }
        return pb.getProperty(key);
    }

    /**
     * set the specified class default property
     *
     * @param clazz the specified class
     * @param key   the property id of the property
     * @param value the value of the property
     */
    public static void setClassProperty(Class clazz, Short key, Object value) {
        // The class-level box is created lazily on first write, like the type-level boxes.
        PropertyBox pb = classDefaultProperties.get(clazz);

        if (pb == null) {
            pb = new PropertyBox();
            classDefaultProperties.put(clazz, pb);
        }

        // null value means removing property
        if (value != null) {
            pb.setProperty(key, value);
        } else {
            pb.removeProperty(key);
        }
    }

    // page format
    public static void setPageFormat(PageFormat pf) {
        currentPageFormat = pf;
    }

    public static PageFormat getPageFormat() {
        return currentPageFormat;
    }

    /**
     * get the global ui mapper
     *
     */

    public static UIMapper getUIMapper() {
        return uimapper;
    }

    /**
     * set a new ui mapper
     *
     * @param uiMapper new ui mapper
     */
    public static void setUIMapper(UIMapper uiMapper) {
        UIParams.uimapper = uiMapper;
    }

    /**
     * add a global property change listener
     *
     * @param pcl the global property change listener
     */
    public static void addGlobalPropertChangeListener(PropertyChangeListener pcl) {
        // Global listeners are registered against the ELEMENT_GLOBAL placeholder element, the same
        // one fireGlobalPropertChange fires on.
        getPropertyNotifier().addPropertyChangeListener(ELEMENT_GLOBAL, pcl);
    }

    /**
     * remove a global property change listener
     *
     * @param pcl the global property change listener
     */
    public static void removeGlobalPropertChangeListener(PropertyChangeListener pcl) {
        getPropertyNotifier().removePropertyChangeListener(ELEMENT_GLOBAL, pcl);
    }

    /**
     * fire global property change event
     *
     * @param key global property key
     */
    public static void fireGlobalPropertChange(Short key) {
        getPropertyNotifier().firePropertyChange(ELEMENT_GLOBAL, key);
    }

    /**
     * get PropertyNotifier used in TGCL classes
     *
     * @return the PropertyNotifier used by UIParams
     */
    public static PropertyChangeNotifier getPropertyNotifier() {
        // The notifier is created on first use and then shared by every caller of this method.
        if (elementPropertyChangeNotifer == null) {
            elementPropertyChangeNotifer = new PropertyChangeNotifier();
        }

        return elementPropertyChangeNotifer;
    }

    /**
     * get class with specified class name
     *
     * @param name the name of the specified class
     * @return the class
     */
    public static Class getClassByName(String packagePath, String name) {
        Class clazz = null;
        try {
            // A bare name without a dot is resolved inside packagePath. A name that contains a dot
            // is taken as fully qualified. Any failure, including a null name, prints the trace
            // and returns null.
            if (name.indexOf(".") == -1 && packagePath != null && !packagePath.trim().equals("")) {
                clazz = Class.forName(packagePath + "." + name);
            } else {
                clazz = Class.forName(name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return clazz;
    }

    /**
     * register a new type to TGCL.
     *
     * @param typeInfo The new type to be registered
     */
    public static void registerTypeInfo(TypeInfo typeInfo) {
        // contains relies on TypeInfo equality, so registering an equal type a second time is
        // ignored and the list holds no duplicates.
        if (!listTypeInfos.contains(typeInfo))
            listTypeInfos.add(typeInfo);
    }

    /**
     * remove the type from TGCL.
     *
     * @param typeInfo The REGISTERED type to be removed
     */
    public static void unregisterTypeInfo(TypeInfo typeInfo) {
        if (listTypeInfos.contains(typeInfo))
            listTypeInfos.remove(typeInfo);
    }

    public static TypeInfo getTypeInfoByName(String name) {
        // Returns the first registered type with that name, or null when none matches.
        for (TypeInfo typeInfo : listTypeInfos) {
            if (typeInfo.getName().equals(name)) {
                return typeInfo;
            }
        }

        return null;
    }

    private static HashMap<String, ImageIcon> htPackagePath2Icon =
            new HashMap<String, ImageIcon>();

    private static String NoIcon_Icon_Path =
            "/com/fenterix/tgcl/image/default/default_atlast.gif";

    /**
     * These collections must stay above the static block. Static initializers run in textual order
     * and the block below writes into them, so moving them lower would leave them null while the
     * block runs.
     */
    private static List<TypeInfo> listTypeInfos = new ArrayList<TypeInfo>();
    private static HashMap<TypeInfo, PropertyBox> typeDefaultProperties =
            new HashMap<TypeInfo, PropertyBox>();
    private static HashMap<Class, PropertyBox> classDefaultProperties = new HashMap<Class,
            PropertyBox>();
    private static PropertyBox globalDefaultProperties = new PropertyBox();

    /**
     * get the ImageIcon of specified icon file
     *
     * @param absolutePackagePath absolute icon file path in package
     * @return ImageIcon of specified icon file, the default icon if file not
     *         exists, null if the default icon doesn't exist either
     */
    public static ImageIcon getIconByAbsolutePackagePath(String absolutePackagePath) {
        // A null or empty path goes straight to the default icon.
        if (Utils.isStringNull(absolutePackagePath)) {
            return getIconByAbsolutePackagePath(NoIcon_Icon_Path);
        }
        absolutePackagePath = normalizePackagePath(absolutePackagePath);
        // The cache is keyed by the normalized path, so "a/b.gif" and "/a/b.gif" share one entry.
        // Only successful loads are stored, so a missing file is looked up again on every call and
        // falls back to the default icon each time.
        ImageIcon icon = (htPackagePath2Icon.get(absolutePackagePath));

        if (icon == null) {
            try {
                icon = createIconByPackagePath(absolutePackagePath);
            } catch (Exception ex) {
                System.err.println("can't find the icon " + absolutePackagePath);
                ex.printStackTrace();
                icon = null;
            }

            if (icon != null) {
                htPackagePath2Icon.put(absolutePackagePath, icon);
                return icon;
            } else {
                // The identity check ends the recursion. normalizePackagePath returns its argument
                // unchanged when it already starts with "/", as the default path does, so a failed
                // default load reaches this branch with the very same reference and returns null
                // instead of calling itself again.
                if (absolutePackagePath == NoIcon_Icon_Path) {
                    return null;
                } else {
                    return getIconByAbsolutePackagePath(NoIcon_Icon_Path);
                }
            }
        } else {
            return icon;
        }
    }

    /**
     * get the ImageIcon of specified icon file
     *
     * @param obj                 the caller of this method
     * @param relativePackagePath relative icon file path in package of the
     *                            caller
     * @return ImageIcon of specified icon file, the default icon if file not
     *         exists
     */
    public static ImageIcon getIconByRelativePackagePath(Object obj, String relativePackagePath) {
        // The caller's package name is turned into a slash path, so the icon is looked up next to
        // the caller's class.
        String absolutePackagePath =
                obj.getClass().getPackage().getName().replace('.', '/');
        return getIconByAbsolutePackagePath(absolutePackagePath + "/" + relativePackagePath);
    }

    private static ImageIcon createIconByPackagePath(String absolutePackagePath) {
        if (Utils.isStringNull(absolutePackagePath)) {
            throw new IllegalArgumentException("absolutePackagePath is null");
        }
        // getResource reads a path starting with "/" from the classpath root, which is why paths
        // are normalized first. A missing resource gives a null URL, the ImageIcon constructor
        // then throws, and the caller catches that.
        return new ImageIcon(UIParams.class.getResource(absolutePackagePath));
    }

    private static String normalizePackagePath(String packagePath) {
        if (packagePath.startsWith("/"))
            return packagePath;
        return "/" + packagePath;
    }

    /**
     * This is a compile-time constant, so the static block can use it even though it is declared
     * between other initializers.
     */
    private final static int DEFAULT_DND_TREE_EXPAND_COUNT = 25;

    static {
        // element default
        setClassProperty(Node.class, UIConstants.ELEMENT_ICON,
                "/com/fenterix/tgcl/image/default/default_node.gif");
        setClassProperty(Link.class, UIConstants.ELEMENT_ICON,
                "/com/fenterix/tgcl/image/default/default_link.png");

        // element UIParams
        setGlobalProperty(UIConstants.ELEMENT_ICON, NoIcon_Icon_Path);

        // tree
        setGlobalProperty(UIConstants.TREE_DND_NONSELECTIONCOLOR, Color.yellow);
        setGlobalProperty(UIConstants.TREE_DND_AUTOEXPANDNODE, true);
        // getInteger also returns this value when the key is missing.
        setGlobalProperty(UIConstants.TREE_DND_EXPANDNODECOUNT, DEFAULT_DND_TREE_EXPAND_COUNT);

        // global UIParams for panel
        setGlobalProperty(UIConstants.NETWORK_ZOOM_DELTA, 1.2d);

        setGlobalProperty(UIConstants.NETWORK_DRAG_REPAINTINTERVAL, 100);

        setGlobalProperty(UIConstants.NETWORK_DRAGSELECT_COLOR, Color.black);
        setGlobalProperty(UIConstants.NETWORK_DRAGSELECT_DASHED, 4f);

        setGlobalProperty(UIConstants.NETWORK_DRAGMOVE_LINECOLOR, Color.black);
        // Stored as null on purpose, which setGlobalProperty allows for this key only.
        setGlobalProperty(UIConstants.NETWORK_DRAGMOVE_FILLPATTERN, null);
        setGlobalProperty(UIConstants.NETWORK_DRAGMOVE_DASHED, 4f);

        setGlobalProperty(UIConstants.ELEMENT_SELECT_STROKEWIDTH, 2f);
        setGlobalProperty(UIConstants.ELEMENT_SELECT_COLOR, Color.blue);
        setGlobalProperty(UIConstants.ELEMENT_SELECT_INSETS, 1);

        setGlobalProperty(UIConstants.ELEMENT_LABEL_POSITION, "bottom");
        setGlobalProperty(UIConstants.ELEMENT_LABEL_COLOR, Color.black);
        setGlobalProperty(UIConstants.ELEMENT_LABEL_FONT, new Font("Dialog",
                Font.PLAIN, 12));
        setGlobalProperty(UIConstants.ELEMENT_LABEL_VISIBLE, true);

        setGlobalProperty(UIConstants.ELEMENT_LABEL_GAP_BOTTOM, -2);
        setGlobalProperty(UIConstants.ELEMENT_LABEL_GAP_RIGHT, -1);
        setGlobalProperty(UIConstants.ELEMENT_LABEL_GAP_TOP, 1);
        setGlobalProperty(UIConstants.ELEMENT_LABEL_GAP_LEFT, 2);

        setGlobalProperty(UIConstants.ELEMENT_STATE_GAP, 1);

        setGlobalProperty(UIConstants.ELEMENT_ALARM_ACKBORDER_STROKEWIDTH, 1f);
        setGlobalProperty(UIConstants.ELEMENT_ALARM_ACKBORDER_INSETS, 1);
        setGlobalProperty(UIConstants.ELEMENT_ALARM_COUNTER_FONT, new Font("Courier",
                Font.BOLD, 14));
        setGlobalProperty(UIConstants.ELEMENT_ALARM_COUNTER_COLOR, Color.black);
        setGlobalProperty(UIConstants.ELEMENT_ALARM_COUNTER_VISIBLE, true);
        setGlobalProperty(UIConstants.ELEMENT_ALARM_COUNTER_ANTIALIASED, true);
        setGlobalProperty(UIConstants.ELEMENT_ALARM_COUNTER_FRACTIONALMETRICS, false);
        setGlobalProperty(UIConstants.ELEMENT_ALARM_COUNTER_NODE_MOVEUP, 5);
        setGlobalProperty(UIConstants.ELEMENT_ALARM_COUNTER_LINK_MOVEUP, 10);

        setGlobalProperty(UIConstants.ELEMENT_ALARM_NEWUNDERLINE_STROKEWIDTH, 4.0f);
        setGlobalProperty(UIConstants.ELEMENT_ALARM_NEWUNDERLINE_ENDCAP,
                BasicStroke.CAP_BUTT);
        setGlobalProperty(UIConstants.ELEMENT_ALARM_NEWUNDERLINE_ALPHA, 0.9f);
        setGlobalProperty(UIConstants.ELEMENT_ALARM_NEWUNDERLINE_GAPWITHTEXT, 4);

        setGlobalProperty(UIConstants.ELEMENT_ALARM_NEWUNDERLINE_VISIBLE, true);

        setGlobalProperty(UIConstants.LINK_COLOR, Color.lightGray);
        setGlobalProperty(UIConstants.LINK_STROKE, new BasicStroke(0.3f,
                BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL));
        setGlobalProperty(UIConstants.LINK_3DEFFECT, 3);
        setGlobalProperty(UIConstants.LINK_CONNECTPOINTGAP, 3);
        setGlobalProperty(UIConstants.LINK_ANTIALIASED, true);
        setGlobalProperty(UIConstants.LINK_FLEXION_LENGTH, 1);
        setGlobalProperty(UIConstants.LINK_SELECT_WIDTH, 1);
        setGlobalProperty(UIConstants.LINK_ALARMCOLOR_ON_BODY, true);
        setGlobalProperty(UIConstants.LINK_ICON_EXPAND, "/com/fenterix/tgcl/image/default/link_expand.gif");
        setGlobalProperty(UIConstants.LINK_ICON_COLLAPSE, "/com/fenterix/tgcl/image/default/link_collapse.gif");

        setGlobalProperty(UIConstants.NETWORK_CREATELINK_LINECOLOR, Color.black);
        setGlobalProperty(UIConstants.NETWORK_CREATELINK_ANTIALIASING, false);

        setGlobalProperty(UIConstants.ZOOM_AROUND_POINT_COLOR, Color.red);
        setGlobalProperty(UIConstants.ZOOM_AROUND_POINT_SIZE, 10);

        setGlobalProperty(UIConstants.ZOOM_TO_OVERVIEW_PRECISION, 0.0001d);
        setGlobalProperty(UIConstants.DELAYED_UPDATE_INTERVAL, 1000);
        setGlobalProperty(UIConstants.ELEMENT_ALARM_STYLE, Boolean.FALSE);
        setGlobalProperty(UIConstants.ELEMENT_ALARM_BALLOON_VISIBLE, Boolean.TRUE);
        setGlobalProperty(UIConstants.ELEMENT_ALARM_BALLOON_FONT, new Font("Arial", Font.BOLD, 13));
        setGlobalProperty(UIConstants.ELEMENT_ALARM_BALLOON_COLOR, Color.black);
        setGlobalProperty(UIConstants.ELEMENT_ALARM_BALLOON_POSITIONX, 0.9f);
        setGlobalProperty(UIConstants.ELEMENT_ALARM_BALLOON_POSITIONY, 2);
    }

    private static PageFormat currentPageFormat = null;
    private static UIMapper uimapper = new DefaultUIMapper();
    private static PropertyChangeNotifier elementPropertyChangeNotifer;
    private static final DummyElement ELEMENT_GLOBAL =
            new DummyElement("Element For Global Property Change");
}
