/*
 * Holds the criteria of a saved search over profile-assigned ONUs and turns them into query
 * clauses. getCondition maps each set criterion to a column name, a value and an operator, turning
 * "*" wildcards into SQL like patterns. toQueryContent and fromQueryContent write the criteria as
 * a "key=value||" string and restore them by setting bean properties through commons-beanutils
 * reflection. A criterion counts as unset when its string is null, when assignResult is negative,
 * or when a date is 0 or less, and both getCondition and toQueryContent skip unset criteria.
 */
package com.fenterix.em.onuprofilemgmt.common.model;

import com.fenterix.em.onuprofilemgmt.client.util.SupportedNeType;
import com.fenterix.em.onuprofilemgmt.common.ProfileUtils;

import java.beans.PropertyDescriptor;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

import org.apache.commons.beanutils.PropertyUtils;

public class ProfileAssignSearchCondition implements Serializable {

    private static final long serialVersionUID = 4034006068817470639L;

    /**
     * -1 until the query gets an id; it is not part of getCondition, toQueryContent or equals.
     */
    private int id = -1;
    private String queryName = null;
    private String userName = null;
    private String neType = null;
    private String realOnuType = null;
    private String loid = null;
    private String mac = null;
    private String onuLabel = null;
    private String profilename = null;
    /**
     * -1 means "any result"; only values of 0 or more add a filter.
     */
    private int assignResult = -1;
    private String fromIp = null;
    private String toIp = null;
    private String logicalPort = null;
    /**
     * Dates use -1 for unset and are filtered only when greater than 0.
     */
    private long fromDate = -1;
    private long toDate = -1;

    private String fullPath=null;

    public String getFullPath() {
        return fullPath;
    }

    public void setFullPath(String fullPath) {
        this.fullPath = fullPath;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQueryName() {
        return queryName;
    }

    public void setQueryName(String queryName) {
        this.queryName = queryName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNeType() {
        return neType;
    }

    public void setNeType(String neType) {
        this.neType = neType;
    }

    public String getRealOnuType() {
        return realOnuType;
    }

    public void setRealOnuType(String onuType) {
        this.realOnuType = onuType;
    }

    public String getLoid() {
        return loid;
    }

    public void setLoid(String loid) {
        this.loid = loid;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getOnuLabel() {
        return onuLabel;
    }

    public void setOnuLabel(String onuLabel) {
        this.onuLabel = onuLabel;
    }

    public String getProfilename() {
        return profilename;
    }

    public void setProfilename(String profilename) {
        this.profilename = profilename;
    }

    public int getAssignResult() {
        return assignResult;
    }

    public void setAssignResult(int assignResult) {
        this.assignResult = assignResult;
    }

    public String getFromIp() {
        return fromIp;
    }

    public void setFromIp(String fromIp) {
        this.fromIp = fromIp;
    }

    public String getToIp() {
        return toIp;
    }

    public void setToIp(String toIp) {
        this.toIp = toIp;
    }

    public String getLogicalPort() {
        return logicalPort;
    }

    public void setLogicalPort(String logicalPort) {
        this.logicalPort = logicalPort;
    }

    public long getFromDate() {
        return fromDate;
    }

    public void setFromDate(long fromDate) {
        this.fromDate = fromDate;
    }

    public long getToDate() {
        return toDate;
    }

    public void setToDate(long toDate) {
        this.toDate = toDate;
    }

    /**
     * Returns the saved query's name, which may be null.
     */
    @Override
    public String toString() {
        return queryName;
    }

    /**
     * Returns a Vector of three parallel arrays, names, values and operators, where index i forms
     * one clause "names[i] ops[i] values[i]"; the three adds in each branch must stay together so
     * the arrays keep the same length and order.
     */
    public Vector getCondition() {
        Vector<String> names = new Vector<String>();
        Vector<Object> values = new Vector<Object>();
        Vector<String> ops = new Vector<String>();

        if (neType != null) {
            names.add("olttype");
            values.add(neType);
            ops.add("=");
        }
        if (realOnuType != null) {
            // Builds an array of the types such as {"A","B"}, each bound as its own parameter. The
            // same array is the "in" value for both realonutype and onutype. "Support" expands to
            // every type from SupportedNeType.getSupportedOnuList.
            Vector<Object> types = new Vector<Object>();
            // "Support" expands to the supported ONU list; any other value is used as the single
            // type.
            if ("Support".equals(realOnuType)) {
                types.addAll(SupportedNeType.getSupportedOnuList());
            } else {
                types.add(realOnuType);
            }
            names.add("realonutype");
            values.add(types.toArray());
            ops.add("in");
            names.add("onutype");
            values.add(types.toArray());
            ops.add("in");
        }
        // Wrapping in "%" makes loid, mac and onuLabel match as substrings, e.g. "12" becomes
        // "%12%".
        if (loid != null) {
            names.add("loid");
            values.add("%" + loid + "%");
            ops.add("like");
        }
        if (mac != null) {
            names.add("onumac");
            values.add("%" + mac + "%");
            ops.add("like");
        }
        if (onuLabel != null) {
            names.add("onulabel");
            values.add("%" + onuLabel + "%");
            ops.add("like");
        }
        if (profilename != null) {
            names.add("profilenames");
            // Writes the normalized pattern back into the field, so later toQueryContent and
            // equals see it; a second call leaves it unchanged because it is already wrapped.
            // Example: "a*b" becomes "a%b", then "%a%b", then "%a%b%".
            profilename = profilename.replaceAll("\\*", "%");
            // The length test guards charAt(0); an empty name becomes "%", which the next check
            // leaves as is.
            if (profilename.length() == 0 || profilename.charAt(0) != '%') {
                profilename = '%' + profilename;
            }
            if (profilename.charAt(profilename.length() - 1) != '%') {
                profilename = profilename + '%';
            }
            values.add(profilename);
            ops.add("like");
        }
        if (logicalPort != null) {
            names.add("LOGICALPORT");
            values.add(logicalPort.replaceAll("\\*", "%"));
            ops.add("like");
        }
        if (assignResult >= 0) {
            names.add("ASSIGNSTATUSAGG");
            values.add(Integer.valueOf(assignResult));
            ops.add("=");
        }
        if (fromIp != null) {
            names.add("OLTIP");
            // Both IP bounds are turned into numbers by ProfileUtils.ip2int, so OLTIP is compared
            // as a numeric range, with one clause per bound.
            long fip = ProfileUtils.ip2int(fromIp);
            values.add(fip);
            ops.add(">=");
        }
        if (toIp != null) {
            names.add("OLTIP");
            long fip = ProfileUtils.ip2int(toIp);
            values.add(fip);
            ops.add("<=");
        }
        if (fromDate > 0) {
            names.add("lastChgTime");
            values.add(fromDate);
            ops.add(">=");
        }
        if (toDate > 0) {
            names.add("lastChgTime");
            // Adds one day of milliseconds (86,400,000), so the upper bound reaches a full day
            // past toDate.
            values.add(toDate+24*60*60*1000);
            ops.add("<=");
        }
        // each non-blank "@_@"-separated symbol path is matched as a prefix
        if (fullPath!=null){
        	// Blank pieces are skipped; for example "a@_@ @_@b" gives the two prefix clauses "a%"
        	// and "b%".
        	String[] fp=fullPath.split("@_@");
        	
        	for (int i=0;i<fp.length;i++){
        		if (fp[i]!=null && !(fp[i].trim().equals("")))
        		{
        			names.add("SYMBOLPATH");
        			values.add(fp[i]+"%");
        			ops.add("like");
        		}
        	}
        }
        
        Vector<Object[]> re = new Vector<Object[]>();
        re.add(names.toArray(new String[0]));
        re.add(values.toArray(new Object[0]));
        re.add(ops.toArray(new String[0]));
        return re;
    }

    /**
     * Writes each set criterion as "key=value||", using the bean property names so that
     * fromQueryContent can set them back; id, queryName and userName are left out. Example: neType
     * X and loid 12 give "neType=X||loid=12||".
     */
    public String toQueryContent() {
        StringBuilder sb = new StringBuilder();
        if (neType != null) {
            sb.append("neType");
            sb.append("=");
            sb.append(neType);
            sb.append("||");
        }
        if (realOnuType != null) {
            sb.append("realOnuType");
            sb.append("=");
            sb.append(realOnuType);
            sb.append("||");
        }
        if (loid != null) {
            sb.append("loid");
            sb.append("=");
            sb.append(loid);
            sb.append("||");
        }
        if (mac != null) {
            sb.append("mac");
            sb.append("=");
            sb.append(mac);
            sb.append("||");
        }
        if (onuLabel != null) {
            sb.append("onuLabel");
            sb.append("=");
            sb.append(onuLabel);
            sb.append("||");
        }
        if (profilename != null) {
            sb.append("profilename");
            sb.append("=");
            sb.append(profilename);
            sb.append("||");
        }
        if (assignResult >= 0) {
            sb.append("assignResult");
            sb.append("=");
            sb.append(assignResult);
            sb.append("||");
        }
        if (fromIp != null) {
            sb.append("fromIp");
            sb.append("=");
            sb.append(fromIp);
            sb.append("||");
        }
        if (toIp != null) {
            sb.append("toIp");
            sb.append("=");
            sb.append(toIp);
            sb.append("||");
        }
        if (logicalPort != null) {
            sb.append("logicalPort");
            sb.append("=");
            sb.append(logicalPort);
            sb.append("||");
        }
        if (fromDate > 0) {
            sb.append("fromDate");
            sb.append("=");
            sb.append(fromDate);
            sb.append("||");
        }
        if (toDate > 0) {
            sb.append("toDate");
            sb.append("=");
            sb.append(toDate);
            sb.append("||");
        }
        if (fullPath !=null){
        	sb.append("fullPath");
        	sb.append("=");
        	sb.append(fullPath);
        	sb.append("||");
        }
        return sb.toString();
    }

    public void fromQueryContent(String queryContent) {
        // The pipes are escaped because split takes a regex; the trailing "||" leaves no empty
        // last piece, and the empty-string check skips any empty pieces that remain.
        String conts[] = queryContent.split("\\|\\|");
        for (String s : conts) {
            if (s == null || s.length() == 0)
                continue;
            String keyvalue[] = s.split("=");

            try {
                PropertyDescriptor pd = PropertyUtils.getPropertyDescriptor(
                        this, keyvalue[0]);
                // A key with no value resets the property to "" for strings and to -1 for int and
                // long, and -1 means unset.
                if (keyvalue.length < 2) {
                    // The type-name test matches java.lang.String; values for int and long are
                    // parsed from the text.
                    if (pd.getPropertyType().getName().indexOf("String") >= 0) {
                        PropertyUtils.setProperty(this, keyvalue[0], "");
                    } else if (pd.getPropertyType().getName().equals("int")) {
                        PropertyUtils.setProperty(this, keyvalue[0], -1);
                    } else if (pd.getPropertyType().getName().equals("long")) {
                        PropertyUtils.setProperty(this, keyvalue[0], -1l);
                    }
                } else {
                    if (pd.getPropertyType().getName().indexOf("String") >= 0) {
                        PropertyUtils
                                .setProperty(this, keyvalue[0], keyvalue[1]);
                    } else if (pd.getPropertyType().getName().equals("int")) {
                        PropertyUtils.setProperty(this, keyvalue[0], Integer
                                .parseInt(keyvalue[1]));
                    } else if (pd.getPropertyType().getName().equals("long")) {
                        PropertyUtils.setProperty(this, keyvalue[0], Long
                                .parseLong(keyvalue[1]));
                    }
                }

            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Compares only the search criteria; id, queryName and userName are ignored, so two saved
     * queries with the same criteria are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ProfileAssignSearchCondition other = (ProfileAssignSearchCondition) obj;
        if (assignResult != other.assignResult)
            return false;
        if (fromDate != other.fromDate)
            return false;
        if (fromIp == null) {
            if (other.fromIp != null)
                return false;
        } else if (!fromIp.equals(other.fromIp))
            return false;
        if (fullPath ==null){
        	if (other.fullPath !=null)
        		return false;
        }else if(!fullPath.equals(other.fullPath))
        	return false;
        if (logicalPort == null) {
            if (other.logicalPort != null)
                return false;
        } else if (!logicalPort.equals(other.logicalPort))
            return false;
        if (loid == null) {
            if (other.loid != null)
                return false;
        } else if (!loid.equals(other.loid))
            return false;
        if (mac == null) {
            if (other.mac != null)
                return false;
        } else if (!mac.equals(other.mac))
            return false;
        if (neType == null) {
            if (other.neType != null)
                return false;
        } else if (!neType.equals(other.neType))
            return false;
        if (onuLabel == null) {
            if (other.onuLabel != null)
                return false;
        } else if (!onuLabel.equals(other.onuLabel))
            return false;
        if (realOnuType == null) {
            if (other.realOnuType != null)
                return false;
        } else if (!realOnuType.equals(other.realOnuType))
            return false;
        if (profilename == null) {
            if (other.profilename != null)
                return false;
        } else if (!profilename.equals(other.profilename))
            return false;
        if (toDate != other.toDate)
            return false;
        if (toIp == null) {
            if (other.toIp != null)
                return false;
        } else if (!toIp.equals(other.toIp))
            return false;
        
        return true;
    }
}
