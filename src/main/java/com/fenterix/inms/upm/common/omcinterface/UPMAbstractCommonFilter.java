package com.fenterix.inms.upm.common.omcinterface;

import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.commoninfo.entities.UPMNEInfo;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.NamePairWrapper;
import com.fenterix.inms.upm.common.realtime.PMMonitor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

/**
 * abstract base class for the common filter
 */
@SuppressWarnings("unchecked")
public abstract class UPMAbstractCommonFilter implements UPMCommonFilterItf {

    public abstract List getIncludedNEInfos();

    public boolean equals(Object arg0) {

        // A null argument also fails this instanceof test, so the null check below is never
        // reached with null.
        if (! (arg0 instanceof UPMCommonFilterItf)) {
            return false;
        }

        if (arg0 == null) {
            return false;
        }

        UPMCommonFilterItf inputFilter = (UPMCommonFilterItf)arg0;
        // both null, true
        if (this.getIncludedNEInfos() == null) {
            if (inputFilter.getIncludedNEInfos() != null) {
                return false;
            } else {
                return true;
            }
        }

        // two filters are treated as equal when their lists of included UPMNEInfos are equal
        return this.getIncludedNEInfos().equals(inputFilter.getIncludedNEInfos());
    }

    /**
     * Gives the same text as generateFilterKey, so it changes whenever the key format changes.
     */
    public String toString() {
        return this.generateFilterKey();
    }

    /**
     * filter out the outputed MeasurementObject according to neTypeName and neversion name
     *
     * @param moList
     *            List
     * @param neTypeName String
     * @param neVersionName String
     * @return List
     */
    public List getFilteredOutNEsByNEName(List moList, String neTypeName, String neVersionName) {

        // if the list or the filter is null, or a filter entry is empty, just return original list
        if (! needFilter(moList)) {
            return moList;
        }
        // Neither type nor version given: only the entry's name counts, and an entry without a
        // name returns the whole list.
        if (null == neTypeName && null == neVersionName) {    // only get NEName
            Set resultSet = new HashSet();
            ListIterator neinfointer = this.getIncludedNEInfos().listIterator();
            while (neinfointer.hasNext()) {    // filter out by ne name
                UPMNEInfo neinfo = (UPMNEInfo)neinfointer.next();
                if (null == neinfo.getNENamePair() || null == neinfo.getNENamePair().name) { // if name in filter is null, filter out nothing, so just return original back
                    return moList;
                }
                // Each entry filters its own fresh copy, so removals for one entry never affect
                // the next, and the caller's list is never modified.
                List copyList = new ArrayList();
                copyList.addAll(moList); // copy list!!!!
                ListIterator iter = copyList.listIterator();
                while (iter.hasNext()) {
                    Object iterobj = iter.next();
                    if (! (iterobj instanceof MeasurementObject)) {
                        System.out.println(
                                "[getFilteredOutNEs] -- input moList contains object not belonging to measurementobject:" +
                                iterobj + ", then original input List returns");
                        // A single foreign element makes the whole call return the input
                        // unfiltered, even when earlier entries already matched.
                        return moList; // if error, just returns the original list
                    }

                    MeasurementObject realObj = (MeasurementObject)iterobj;

                    if (! (neinfo.getNENamePair().name.equals(realObj.getName()))) {
                        iter.remove();
                    }

                } // end while
                resultSet.addAll(copyList); // add into result set...
            } // end while (filter())
            // The result is the union over all entries. The HashSet drops duplicates and loses
            // input order. Arrays.asList gives a fixed-size list, so add or remove on it throws
            // UnsupportedOperationException.
            return Arrays.asList(resultSet.toArray());
        } else if (null == neTypeName && null != neVersionName) { // get ne name and version
            Set resultSet = new HashSet();
            ListIterator neinfointer = this.getIncludedNEInfos().listIterator();
            while (neinfointer.hasNext()) {
                UPMNEInfo neinfo = (UPMNEInfo)neinfointer.next();
                if (null != neinfo.getNENamePair() && null != neinfo.getNENamePair().name) {
                    // when name is not null, check version
                    // version is filtered
                    if (null == neinfo.getNEVersionNamePair() || null == neinfo.getNEVersionNamePair().name ||
                        neVersionName.equals(neinfo.getNEVersionNamePair().name)) {

                        List copyList = new ArrayList();
                        copyList.addAll(moList); // copy list!!!!
                        ListIterator iter = copyList.listIterator();
                        while (iter.hasNext()) {
                            Object iterobj = iter.next();

                            if (! (iterobj instanceof MeasurementObject)) {
                                System.out.println(
                                        "[getFilteredOutNEs] -- input moList contains object not belonging to measurementobject:" +
                                        iterobj + ", then original input List returns");
                                return moList; // if error, just returns the original list
                            }

                            MeasurementObject realObj = (MeasurementObject)iterobj;

                            if (! (neinfo.getNENamePair().name.equals(realObj.getName()))) {
                                iter.remove();
                            }

                        } // end while
                        resultSet.addAll(copyList); // add into result set...

                    } else {
                        // when name not null and version is not matched,just pass it..
                    }
                } else { // when name not set, whether version is not set
                    if (null == neinfo.getNEVersionNamePair() || null == neinfo.getNEVersionNamePair().name) {
                        // One entry without a name and without a version selects everything, so
                        // any matches collected from other entries are discarded.
                        return moList; // here is in most  common cases, that means user selected only get the value, so return original list
                    } else { //
                        if (neVersionName.equals(neinfo.getNEVersionNamePair().name)) {
                            return moList; // return original list
                        } // just pass, it's unlikely
                    }
                }
            }
            return Arrays.asList(resultSet.toArray());
        } else if (null != neTypeName && null == neVersionName) {
            Set resultSet = new HashSet();
            ListIterator neinfointer = this.getIncludedNEInfos().listIterator();
            while (neinfointer.hasNext()) {
                UPMNEInfo neinfo = (UPMNEInfo)neinfointer.next();
                if (null != neinfo.getNENamePair() && null != neinfo.getNENamePair().name) {
                    // when name is not null, check type
                    if (null == neinfo.getNETypeNamePair() || null == neinfo.getNETypeNamePair().name ||
                        neTypeName.equals(neinfo.getNETypeNamePair().name)) {

                        List copyList = new ArrayList();
                        copyList.addAll(moList); // copy list!!!!
                        ListIterator iter = copyList.listIterator();
                        while (iter.hasNext()) {
                            Object iterobj = iter.next();
                            if (! (iterobj instanceof MeasurementObject)) {
                                System.out.println(
                                        "[getFilteredOutNEs] -- input moList contains object not belonging to measurementobject:" +
                                        iterobj + ", then original input List returns");
                                return moList; // if error, just returns the original list
                            }

                            MeasurementObject realObj = (MeasurementObject)iterobj;

                            if (! (neinfo.getNENamePair().name.equals(realObj.getName()))) {
                                iter.remove();
                            }

                        } // end while
                        resultSet.addAll(copyList); // add into result set...

                    } else {
                        // when name not null and type is not matched,just pass it..
                    }
                } else { // when name not set, whether type is not set
                    if (null == neinfo.getNETypeNamePair() || null == neinfo.getNETypeNamePair().name) {
                        return moList; // here is in most  common cases, that means user selected only get the value, so return original list
                    } else { //
                        if (neTypeName.equals(neinfo.getNETypeNamePair().name)) {
                            return moList; // return original list
                        }
                        // just pass, we hope it's unlikely
                    }
                }
            }
            return Arrays.asList(resultSet.toArray());
        } else {
            // Both type and version are given. An entry's type or version is compared only when
            // that entry sets it.
            Set resultSet = new HashSet();
            ListIterator neinfointer = this.getIncludedNEInfos().listIterator();
            while (neinfointer.hasNext()) {
                UPMNEInfo neinfo = (UPMNEInfo)neinfointer.next();
                if (null != neinfo.getNENamePair() && null != neinfo.getNENamePair().name) {
                    // Stays false when the entry sets a type or version that differs from the
                    // arguments; that entry then adds nothing.
                    boolean enterFilter = false;
                    if ((null !=
                         neinfo.getNETypeNamePair() && null != neinfo.getNETypeNamePair().name) ||
                        (null != neinfo.getNEVersionNamePair() && null != neinfo.getNEVersionNamePair().name)) {
                        if ((null ==
                             neinfo.getNETypeNamePair() || null == neinfo.getNETypeNamePair().name) &&
                            (null != neinfo.getNEVersionNamePair() &&
                             null != neinfo.getNEVersionNamePair().name)) {
                            if (neVersionName.equals(neinfo.getNEVersionNamePair().name)) {
                                enterFilter = true;

                            } // just pass

                        } else if ((null !=
                                    neinfo.getNETypeNamePair() &&
                                    null != neinfo.getNETypeNamePair().name) &&
                                   (null ==
                                    neinfo.getNEVersionNamePair() || null == neinfo.getNEVersionNamePair().name)) {
                            if (neTypeName.equals(neinfo.getNETypeNamePair().name)) {
                                enterFilter = true;

                            } // type set but version not set, type not matched ,just pass
                        } else { // both are not empty
                            if (neTypeName.equals(neinfo.getNETypeNamePair().name) &&
                                neVersionName.equals(neinfo.getNEVersionNamePair().name)) {
                                enterFilter = true;
                            } // pass
                        }
                    } else { // filter for ne name , all version, all type

                        enterFilter = true;
                    }
                    if (enterFilter) {
                        List copyList = new ArrayList();
                        copyList.addAll(moList); // copy list!!!!
                        ListIterator iter = copyList.listIterator();
                        while (iter.hasNext()) {
                            Object iterobj = iter.next();
                            if (! (iterobj instanceof MeasurementObject)) {
                                System.out.println(
                                        "[getFilteredOutNEs] -- input moList contains object not belonging to measurementobject:" +
                                        iterobj + ", then original input List returns");
                                return moList; // if error, just returns the original list
                            }

                            MeasurementObject realObj = (MeasurementObject)iterobj;

                            if (! (neinfo.getNENamePair().name.equals(realObj.getName()))) {
                                iter.remove();
                            }

                        } // end while
                        resultSet.addAll(copyList); // add into result set...

                    }
                } else { // name not set, check version and type
                    // An entry without a name whose set type and version match the arguments
                    // returns the whole list, just as an entry with nothing set does.
                    if ((null != neinfo.getNETypeNamePair() && null != neinfo.getNETypeNamePair().name) ||
                        (null != neinfo.getNEVersionNamePair() && null != neinfo.getNEVersionNamePair().name)) {
                        if ((null ==
                             neinfo.getNETypeNamePair() || null == neinfo.getNETypeNamePair().name) &&
                            (null != neinfo.getNEVersionNamePair() &&
                             null != neinfo.getNEVersionNamePair().name)) {
                            if (neVersionName.equals(neinfo.getNEVersionNamePair().name)) {
                                return moList;
                            }

                        } else if ((null !=
                                    neinfo.getNETypeNamePair() &&
                                    null != neinfo.getNETypeNamePair().name) &&
                                   (null ==
                                    neinfo.getNEVersionNamePair() || null == neinfo.getNEVersionNamePair().name)) {
                            if (neTypeName.equals(neinfo.getNETypeNamePair().name)) {
                                return moList; // when neVersion is null, neType match, means type is fix, the following version is variable!!, just return all !!
                            }
                        } else { // both are not empty
                            if (neTypeName.equals(neinfo.getNETypeNamePair().name) &&
                                neVersionName.equals(neinfo.getNEVersionNamePair().name)) {
                                return moList;
                            }
                        }
                    } else { // all version, type and name are null
                        return moList; //return original list, filter out nothing!
                    }
                }
            }
            return Arrays.asList(resultSet.toArray());
        }

    }

    /**
     * filter the input list of NamePairWrapper (the ne types), keeping the entries whose
     * type name matches the type name of one of the included NE infos.
     * @param neTypeList List the input list of NamePairWrapper
     * @return List the filtered list,
     * if no filtering applies or on error, the original input list
     */
    public List getFilteredOutNETypesByNETypesNamePairWrapper(List neTypeList) {

        // if the list or the filter is null, or a filter entry is empty, just return original list
        if (! needFilter(neTypeList)) {
            return neTypeList;
        }

        Set resultSet = new HashSet();
        ListIterator neinfointer = this.getIncludedNEInfos().listIterator();
        while (neinfointer.hasNext()) {
            UPMNEInfo neinfo = (UPMNEInfo)neinfointer.next();
            if (null == neinfo.getNETypeNamePair() || null == neinfo.getNETypeNamePair().name) { // if type name in filter is null, return original
                return neTypeList;
            }

            List copyList = new ArrayList();
            copyList.addAll(neTypeList); // copy list!!!!
            ListIterator iter = copyList.listIterator();
            while (iter.hasNext()) {
                Object iterobj = iter.next();
                if (! (iterobj instanceof NamePairWrapper)) {
                    System.out.println(
                            "[getFilteredOutNETypesByNETypes] -- input moList contains object not belonging to NamePairWrapper:" +
                            iterobj + ", then original input List returns");
                    return neTypeList; // if error, just returns the original list
                }

                NamePairWrapper realObj = (NamePairWrapper)iterobj;

                // Compares against innerPair.name only; other fields of the wrapper are ignored.
                if (! (neinfo.getNETypeNamePair().name.equals(realObj.innerPair.name))) {
                    iter.remove();
                }

            } // end while
            resultSet.addAll(copyList); // add into result set...
        } // end while (filter())
        return Arrays.asList(resultSet.toArray());
    }

    /**
     * filter the input list of NamePair (the ne versions of the given ne type) by the included NE infos
     * @param neVersionList List
     * @param neTypeName String
     * @return List
     */
    public List getFilteredOutNEVersionsByNEInfos(List neVersionList, String neTypeName) {
        // if the list or the filter is null, or a filter entry is empty, just return original list
        if (! needFilter(neVersionList)) {
            return neVersionList;
        }

        Set resultSet = new HashSet();
        ListIterator neinfointer = this.getIncludedNEInfos().listIterator();
        while (neinfointer.hasNext()) {
            UPMNEInfo neinfo = (UPMNEInfo)neinfointer.next();
            // if version in filter is not set and the type fits, all versions are ok, return original
            if ((null ==
                   neinfo.getNEVersionNamePair() ||
                   null ==
                   neinfo.getNEVersionNamePair().name) //any version is ok
                &&
                (neinfo.getNETypeNamePair() == null || null == neinfo.getNETypeNamePair().name ||
                neinfo.getNETypeNamePair().name.equals(neTypeName))) { // type is null or equals to neTypeName, ok
                return neVersionList;
            }
            List copyList = new ArrayList();
            copyList.addAll(neVersionList); // copy list!!!!
            ListIterator iter = copyList.listIterator();
            while (iter.hasNext()) {
                Object iterobj = iter.next();
                if (! (iterobj instanceof NamePair)) {
                    System.out.println(
                            "[getFilteredOutNETypesByNETypes] -- input moList contains object not belonging to NamePair:" +
                            iterobj + ", then original input List returns");
                    return neVersionList; // if error, just returns the original list
                }

                NamePair realObj = (NamePair)iterobj;

                if ( (neinfo.getNEVersionNamePair() != null &&
                      neinfo.getNEVersionNamePair().name != null) || //version is selected
                    neinfo.getNETypeNamePair() == null || neinfo.getNETypeNamePair().name == null ||
                    neinfo.getNETypeNamePair().name.equals(neTypeName)) {
                    if (!neinfo.getNEVersionNamePair().name.equals(realObj.name) &&
                        (neinfo.getNETypeNamePair() == null ||
                         null == neinfo.getNETypeNamePair().name ||
                         neinfo.getNETypeNamePair().name.equals(neTypeName))) {
                        // version does not match and the type fits, remove it
                        iter.remove();
                    }
                } else {
                    // version not selected and type does not match neTypeName, remove it
                    iter.remove();
                }

            } // end while
            resultSet.addAll(copyList); // add into result set...
        } // end while (filter())
        return Arrays.asList(resultSet.toArray());
    }

    /**
     * get the pmmonitor included in the neinfo filters
     * @param pmmonitorList List the entry that need to be filtered
     * @return List ,when error, just return the original entry
     */
    public List getFilteredOutPMMonitorByNEInfos(List pmmonitorList) {
        // if the list or the filter is null, or a filter entry is empty, just return original list
        if (! needFilter(pmmonitorList)) {
            return pmmonitorList;
        }

        Set resultSet = new HashSet();

        // for each neinfo, keep the entries matching it:
        // - name, version or type that is null (no selection) doesn't filter out
        // - otherwise the name, version and type set in the filter must equal those of the entry
        ListIterator neinfointer = this.getIncludedNEInfos().listIterator();
        while (neinfointer.hasNext()) {
            UPMNEInfo neinfo = (UPMNEInfo)neinfointer.next();

            List copyList = new ArrayList();
            copyList.addAll(pmmonitorList); // copy list!!!!
            ListIterator iter = copyList.listIterator();
            while (iter.hasNext()) {       // loop the list to remove every entry that not belongs to this neinfo
                Object iterobj = iter.next();
                if (! (iterobj instanceof PMMonitor)) { // should belongs to PM Monitor
                    System.out.println(
                            "[getFilteredOutNETypesByNETypes] -- input moList contains object not belonging to PMMonitor:" +
                            iterobj + ", then original input List returns");
                    return pmmonitorList; // if error, just returns the original list
                }

                PMMonitor realObj = (PMMonitor)iterobj;

                boolean isNENameMatch = true;
                boolean isNEVersionMatch = true;
                boolean isNETypeMatch = true;

                if (neinfo.getNENamePair() != null && neinfo.getNENamePair().name != null) {
                    // The filter name is compared with getNE().name, while version and type come
                    // from getNEVersion() and getNEType().
                    isNENameMatch = neinfo.getNENamePair().name.equals(realObj.getNE().name);
                }
                if (neinfo.getNEVersionNamePair() != null &&
                    neinfo.getNEVersionNamePair().name != null) {
                    isNEVersionMatch = neinfo.getNEVersionNamePair().name.equals(realObj.
                            getNEVersion());
                }
                if (neinfo.getNETypeNamePair() != null && neinfo.getNETypeNamePair().name != null) {
                    isNETypeMatch = neinfo.getNETypeNamePair().name.equals(realObj.getNEType());
                }
                if (! (isNENameMatch && isNEVersionMatch && isNETypeMatch)) {
                    iter.remove(); // if the pmmonitor does not belong to this neinfo, just remove
                }
            } // end while until all check it
            // because we must see the filter one by one, so when end this check, we store the result
            resultSet.addAll(copyList); // add into result set...
        } // end while neinfointer !!
        return Arrays.asList(resultSet.toArray());
    }

    /**
     * get the pmmonitor included in the neinfo filters, ignoring the ne name
     *
     * @param pmmonitorList List
     * @return List
     */
    public List getFilteredOutPMMonitorByNEInfosWithoutNEName(List pmmonitorList) {
        // if the list or the filter is null, or a filter entry is empty, just return original list
        if (! needFilter(pmmonitorList)) {
            return pmmonitorList;
        }

        Set resultSet = new HashSet();

        // for each neinfo, keep the entries matching it:
        // - version or type that is null (no selection) doesn't filter out
        // - otherwise the version and type set in the filter must equal those of the entry
        ListIterator neinfointer = this.getIncludedNEInfos().listIterator();
        while (neinfointer.hasNext()) {
            UPMNEInfo neinfo = (UPMNEInfo)neinfointer.next();
            List copyList = new ArrayList();
            copyList.addAll(pmmonitorList); // copy list!!!!
            ListIterator iter = copyList.listIterator();

            while (iter.hasNext()) { // loop the list to remove every entry that not belongs to this neinfo
                Object iterobj = iter.next();
                if (! (iterobj instanceof PMMonitor)) { // should belongs to PM Monitor
                    System.out.println(
                            "[getFilteredOutNETypesByNETypes] -- input moList contains object not belonging to PMMonitor:" +
                            iterobj + ", then original input List returns");
                    return pmmonitorList; // if error, just returns the original list
                }

                PMMonitor realObj = (PMMonitor)iterobj;

                boolean isNEVersionMatch = true;
                boolean isNETypeMatch = true;

                if (neinfo.getNEVersionNamePair() != null &&
                    neinfo.getNEVersionNamePair().name != null) {
                    isNEVersionMatch = neinfo.getNEVersionNamePair().name.equals(realObj.
                            getNEVersion());
                }
                if (neinfo.getNETypeNamePair() != null && neinfo.getNETypeNamePair().name != null) {
                    isNETypeMatch = neinfo.getNETypeNamePair().name.equals(realObj.getNEType());
                }
                if (! (isNEVersionMatch && isNETypeMatch)) {
                    iter.remove(); // if the pmmonitor does not belong to this neinfo, just remove
                }
            } // end while until all check it
            // because we must see the filter one by one, so when end this check, we store the result
            resultSet.addAll(copyList); // add into result set...
        } // end while neinfointer !!
        return Arrays.asList(resultSet.toArray());
    }

    /**
     * check if a filter should work
     * @param originalList List: the entries to be filtered
     *
     * when the list or the filter is null, no filter
     * @return boolean true if need filtering
     */
    private boolean needFilter(List originalList) {

        if (originalList == null) {
            return false;
        }

        if (this.getIncludedNEInfos() == null) {
            return false;
        }

        // An empty filter list returns true; the callers' loops then run zero times and return an
        // empty list. Null includes everything, empty includes nothing.
        if (this.getIncludedNEInfos().isEmpty()) {
            return true;
        }

        // if one UPMNEInfo of the filter is null, return false
        // if all of the pairs of a UPMNEInfo are null, return false
        ListIterator neinfointer = this.getIncludedNEInfos().listIterator();
        while (neinfointer.hasNext()) {
            UPMNEInfo neinfo = (UPMNEInfo)neinfointer.next();

            // if the neinfo is invalid, just return false directly and return the original list without filter
            if (null == neinfo) {
                // Returning here stops the check before any later entry is looked at.
                return false;
            }

            // a neinfo like <NENamePair:null,NETypePair:null,NEVersionPair:null> selects all
            if (null == neinfo.getNENamePair() && null == neinfo.getNEVersionNamePair() && null == neinfo.getNETypeNamePair()) {
                return false;
            }
        }
        return true;
    }

    /**
     * generateFilterKey
     *
     * @return String
     */
    public String generateFilterKey() {
        List inc = this.getIncludedNEInfos();
        // Null and empty give the same key, although needFilter treats them oppositely: null
        // filters nothing and empty filters everything.
        if (null == inc || inc.isEmpty()) {
            return "no NE included";
        }

        StringBuffer strb = new StringBuffer("");
        ListIterator iter = inc.listIterator();
        while (iter.hasNext()) {

            Object obj = iter.next();
            if (obj instanceof UPMNEInfo) {
                UPMNEInfo neinfo = (UPMNEInfo)obj;
                strb.append("NEName=").append(neinfo.getNENamePair()).append(" | NEType=").
                        append(neinfo.getNETypeNamePair()).append(" | NEVersion=").append(neinfo.
                        getNEVersionNamePair()).append(";");
            } else {
                // in this case, just put a message into the key
                strb.append("not UPMNEInfo:").append(obj).append(";");
            }
        }
        return String.valueOf(strb);
    }
}
