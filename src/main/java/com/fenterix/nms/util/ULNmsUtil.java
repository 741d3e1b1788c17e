package com.fenterix.nms.util;

import com.fenterix.inms.topodb.UTopoAPI;
import com.fenterix.nms.befe.BEAPIProxy;
import com.fenterix.nms.befe.BEFEContext;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.lite.util.ULPureUtils;
import com.fenterix.nms.topodb.ULTopoAPI;
import com.fenterix.rmi.RMIRepository;

import java.rmi.Remote;
import java.util.Hashtable;
import java.util.StringTokenizer;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * Static helpers for RMI registry access, a name-to-API cache, and matching of filter condition
 * strings.
 */
public class ULNmsUtil {

    public final static String LogName = "NMSErr";

    /**
     * Caches module APIs by name. It is filled by bindObjectInRegistry and setAPI and emptied by
     * unbindObjectFromRegistry. Hashtable rejects null keys and values.
     */
    private static Hashtable apitable = new Hashtable(40);

    public static String rootDir = null;

    /**
     * This function is used to search for RMI registry book for a name.
     *
     * @param rHost    The host on which the registry resides.
     * @param rRegPort The port on which the RMI registry resides.
     * @param name      The name to be searched in the RMI registry book.
     * @return If found, return the bound object, otherwise return null
     */
    public static Object lookupObjectInRegistry(String rHost, String rRegPort,
            String name)
    {
        try {
            // NumberUtils.toInt yields 0 for a null or non-numeric port string instead of
            // throwing.
            return RMIRepository.getRepository(
                    new RMIRepository.RMIKey(rHost, NumberUtils.toInt(rRegPort)))
                        .lookupObjectInRegistry(name);
        }
        catch (Exception e) {
            // Every failure is logged and reported as null, so callers cannot tell an unbound name
            // from an unreachable registry.
            ULoggerUtil.getLogger(LogName).error("exception when " +
                    "lookupObjectInRegistry:", e);
        }

        return null;
    }

    /**
     * This function is used to search for RMI registry book for a name.
     *
     * @param rHost The host on which the registry resides.
     * @param name   The name to be searched in the RMI registry book.
     * @return If found, return the bound object, otherwise return null
     */
    public static Object lookupObjectInRegistry(String rHost, String name) {
        try {
            return RMIRepository.getRepository(
                    new RMIRepository.RMIKey(rHost, LiteContext.getRmiPort()))
                        .lookupObjectInRegistry(name);
        }
        catch (Exception e) {
            ULoggerUtil.getLogger(LogName).error("exception when " +
                    "lookupObjectInRegistry:", e);
        }
        return null;
    }

    /**
     * This function is used to get a specific API used by nms.
     *
     * @param apiName name of the API.
     * @return the API.
     */
    public static ULCommonModuleAPI getAPI(String apiName) {
        // Hashtable.get(null) would throw, so a null name is logged and answered with null.
        if (apiName == null) {
            ULoggerUtil.getLogger(LogName).log(
                    "apiName is null when getAPI from ULNmsUtil.");
            return null;
        }
        return (ULCommonModuleAPI) apitable.get(apiName);
    }

    /**
     * Remove a name from the RMI registry book.
     *
     * @param name Name to be removed from the RMI registry book.
     *
     */
    public static void unbindObjectFromRegistry(String name) {
        // The cache is keyed by the bind name, so removing it here stops getAPI from handing out
        // an unbound object.
        LiteContext.getLocalRepository().unbindFromRegistry(name);
        apitable.remove(name);
    }

    /**
     * Bind an object with a name to the RMI registry book.
     *
     * @param robj           The object to be bound to the RMI registry.
     * @param name            The name used to bind.
     * @param rebind:         If the name is found in the RMI registry, then
     *                        true tells remove the exist and bind the new one.
     *                        false tells reject the bind request
     * @return True if the bind operation succeeds, otherwise return false.
     *
     */
    public static boolean bindObjectInRegistry(Remote robj, String name,
            boolean rebind)
    {
        if (LiteContext.getLocalRepository()
                .bindObjectInRegistry(robj, name, rebind))
        {
            // The cache is updated only after a successful bind, and only for ULCommonModuleAPI
            // objects. Other Remote objects are bound but never returned by getAPI.
            if (robj instanceof ULCommonModuleAPI) {
                apitable.put(name, robj);
            }
            return true;
        }
        return false;
    }

    /**
     * Record and API object in memory for future use.
     *
     * @param apiname name of the api.
     * @param api     the api.
     */
    public static void setAPI(String apiname, ULCommonModuleAPI api) {
        // This caches without binding in the registry and replaces any earlier entry under the
        // same name.
        apitable.put(apiname, api);
    }

    /**
     * This function is used to get topoAPI used by nodes.
     * <p>
     * On the BE side the local topo API is returned, otherwise the BE proxy.
     *
     * @return the topo API.
     *
     */
    public static ULTopoAPI getTopoAPI() {
        if (BEFEContext.isBESide()) {
            return UTopoAPI.getAPI();
        }
        else {
            return BEAPIProxy.getBEULTopoAPI();
        }
    }

    /**
     * This function is used to get eventAPI used by nodes.
     *
     * @return The api between nodes and events.
     */
    public static ULCommonModuleAPI getEventAPI() {
        // Returns null until something is bound or set under "EventAPI".
        return getAPI("EventAPI");
    }

    /**
     * Returns the given string unchanged.
     *
     * @param orig The original string.
     * @return Just return the original.
     */
    public static String GetString(String orig) {
        return orig;
    }

    public static String getRootDir() {
        return rootDir;
    }

    /**
     * This function is used to check if a string matches condition provided.
     *
     * @param pcond The condition string used to match.
     * @param pstr  The actual string to be matched.
     * @param wildcard Match flag. If true, a plain condition string must
     *        equal the actual string; if false, the actual string only
     *        needs to start with it. Conditions containing '*' are matched
     *        as patterns in both cases.
     * @return true if the condition string matchs the actual string, otherwise
     *         return false.
     */
    public synchronized static boolean checkOneString(String pcond, String pstr,
            boolean wildcard)
    {
        // The grammar, in order of checks: a null or blank condition matches all; "<between>a and
        // b" is a numeric range; "<x>" is an exact match; "!<x>" is its negation; "*" alone
        // matches all; a leading "!" negates; '*' gives a pattern; otherwise the match is exact or
        // by prefix, depending on wildcard. This is synchronized because the between cache is
        // static.
        try {
            if( pcond == null ) {
                return true; // No Filter
            }
            if( pstr == null ) {
                // A null actual value is compared as the literal text "NULL".
                pstr = "NULL";
            }
            String str = pcond.trim();
            String actualstr = pstr.trim();
            if (str == null || str.equals(""))
            {
                return true;
            }

            if( str.startsWith("<between>")) {
                return treatSpecialCase(str,actualstr);
            }
            // "<abc>" matches only "abc", case-sensitive. A '*' inside the brackets is literal.
            if (str.charAt(0) == '<' && str.charAt(str.length() - 1) == '>'
                    && (!str.substring(1,str.length() - 1).equalsIgnoreCase("between"))) {	//$NON-NLS-1$ //$NON-NLS-2$
                return str.substring(1,str.length() - 1).equals(actualstr);
            }
            String str2=str.substring(1);
            str2 = str2.trim();
            if(str.charAt(0) == '!'){

                // "!<abc>" matches everything except exactly "abc".
                if (str2.charAt(0) == '<' && str2.charAt(str2.length() - 1) == '>'
                        && (!str2.substring(1,str2.length() - 1).equalsIgnoreCase("between")))	//$NON-NLS-1$
                {
                    return !str2.substring(1,str2.length() - 1).equals(actualstr);
                }
            }

            //now start the normal
            str = str.trim();
            if( str.endsWith("*") && str.length() == 1 ) return true;
            if( str.startsWith("!") ) {
                if( str.length() == 1 ) return false;
                str = str.substring(1);
                // A negated pattern is matched by recursing and inverting the result, e.g. "!ab*"
                // rejects "abc".
                if(str.indexOf("*")>=0){
                    boolean res=checkOneString(str,actualstr,wildcard);
                    return !res;
                }
                // A negated plain condition rejects an exact match when wildcard is true, or any
                // value with that prefix when it is false, e.g. "!ab" rejects "abc".
                if( wildcard ) {
                    if( actualstr.equals(str) ) return false;
                } else {
                    if( actualstr.startsWith(str) ) return false;
                }
                return true;
            }

            if( str.indexOf("*")!=-1 ) {
                // returnDelims is true, so "a*b*c" yields the tokens a, *, b, *, c.
                StringTokenizer stringtokenizer=new StringTokenizer(str,"*",true);
                int pstrindex=0;
                String pstr0=actualstr;
                if(stringtokenizer.hasMoreTokens()){
                    String pstr2=stringtokenizer.nextToken();
                    if(!pstr2.equals("*")){
                        if(!pstr0.startsWith(pstr2)) return false;
                        pstrindex=pstr2.length();
                    }
                    while( stringtokenizer.hasMoreTokens() ) {
                        pstr2=stringtokenizer.nextToken();
                        if(pstr2.equals("*")){
                            continue;
                        }
                        if(stringtokenizer.hasMoreTokens()) {
                            // Middle literals are searched left to right, starting after the
                            // previous match.
                            int tmppostion=pstr0.indexOf(pstr2,pstrindex);
                            if(tmppostion==-1) return false;
                            pstrindex=tmppostion+pstr2.length();
                            // When a match reaches the end of the value, only a trailing "*" may
                            // remain. For example, "a*b*" matches "ab", but "a*b*c" does not.
                            if(pstrindex<pstr0.length()) continue;
                            pstr2=stringtokenizer.nextToken();
                            if(stringtokenizer.hasMoreTokens()) return false;
                            return true;
                        } else {
                            // The last literal must be a suffix, e.g. "a*c" matches "abc".
                            if(!pstr0.endsWith(pstr2)) return false;
                        }
                    }

                    return true;
                }
                return true;

            }else {

                // Without '*', wildcard true means an exact match and false means a prefix match.
                if( wildcard ) {
                    if(!actualstr.equals(str)){
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    if( actualstr.startsWith(str) ){
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }catch(Exception e ) {
            // Any runtime error is logged, and the condition then counts as matching through the
            // return below.
            ULoggerUtil.getLogger(LogName).error("error while checking " +
                    "object properties :", e );
            e.printStackTrace();
        }

        return true;

    }

    // last parsed <between> condition and its cached bounds
    private static String prevpropval="";
    /**
     * Bounds parsed from prevpropval. A value of -1 means that side is open, so a bound of -1
     * itself cannot be expressed.
     */
    private static long time1=-1;
    private static long time2=-1;

    /**
     * The value must parse as a long. For example, "<between>100 and 200" accepts 100 through 200
     * inclusive, and a missing or unparsable bound leaves that side open.
     */
    private static boolean treatSpecialCase( String str, String actualstr ) {
        str = str.trim();
        actualstr = actualstr.trim();
        if( str.startsWith("<between>")){
            long timestamp = 0;
            try {
                // A non-numeric value never matches and is logged.
                timestamp = Long.parseLong(actualstr);
            } catch( NumberFormatException ne ) {
                ULoggerUtil.getLogger(LogName).log(
                        GetString("Invalid value in event properties ") + actualstr, 2);
                return false;
            }

            // The condition is parsed again only when its text differs from the last one, so
            // alternating conditions reparse on every call.
            if( ! prevpropval.equals(str) ) {
                // This uses the first "and" in the condition. Without it, the lower bound runs to
                // the end of the string.
                int index1 = str.indexOf("and");
                if( index1 < 0 ) { //does not have and
                    index1 = str.length();
                    time2 = -1;
                } else {
                    try{
                        String tmp = str.substring(index1+3).trim();
                        if( tmp == null || tmp.equals("") ) {
                            time2 = -1;
                        }
                        time2 = Long.parseLong(tmp);
                    }catch(NumberFormatException ne){
                        time2 = -1;
                        ULoggerUtil.getLogger(LogName).log(
                                GetString("Invalid value in event filter " +
                                        "properties ") + str,
                                2);
                    }
                }
                // The lower bound is the text between the '>' of "<between>" and "and". For
                // example, "<between>100 and 200" gives time1=100 and time2=200.
                int index0 = str.indexOf(">");
                try{
                    String tmp = str.substring(index0+1,index1).trim();
                    if( tmp == null || tmp.equals("") ) {
                        time1 = -1;
                    } else {
                        time1 = Long.parseLong(tmp);
                    }
                }catch(NumberFormatException ne){
                    time1 = -1;
                    ULoggerUtil.getLogger(LogName).log(
                            GetString("Invalid value in event filter " +
                                    "properties ") + str,
                            2);
                }
                // The cache key is stored only after both bounds are set.
                prevpropval = str;
            }
            // Both bounds are inclusive: 100..200 accepts 200 and rejects 201.
            if( time1 != -1 && timestamp < time1 ) return false;
            if( time2 != -1 && timestamp > time2 ) return false;
            return true;
        }
        return false;
    }

    /**
     * This function is used to set rootDir that is used by nodes to read files.
     * This function is usually called during nms initialization stage.
     */
    public static void init(String rdir) {
        // ULPureUtils gets the same directory for both its root and users directories.
        rootDir = rdir;
        ULPureUtils.rootDir = rdir;
        ULPureUtils.usersDir = rdir;
    }

    /**
     * This function is used to search for RMI registry book for a name.
     *
     * @param rHost    The host on which the registry resides.
     * @param rRegPort The port on which the RMI registry resides.
     * @param name     The name to be searched in the RMI registry book.
     * @return If found, return the bound object, otherwise return null
     */
    public static Object lookupObjectInRegistry(String rHost, int rRegPort,
            String name)
    {
        // The port goes back through the string overload, where toInt parses it again.
        return lookupObjectInRegistry(rHost, String.valueOf(rRegPort), name);
    }

    public static ULCommonModuleAPI getMapAPI() {
        return getAPI("MapAPI");
    }
}
