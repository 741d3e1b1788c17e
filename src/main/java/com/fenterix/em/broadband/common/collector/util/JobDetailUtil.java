/*
 * Maps measurement types to the job classes that collect them, and builds the Quartz job details
 * for measurement jobs. A static block reads job.conf once, filling a class cache keyed by node
 * version, node type and measurement-type name, plus per-class polling intervals and a sleep
 * buffer. getJobDetail finds the class, lets a fresh instance add context data, names the detail
 * after every type the class handles, and either reuses a matching stored detail or creates one.
 */
package com.fenterix.em.broadband.common.collector.util;

import com.fenterix.em.broadband.common.collector.job.BBUPMJob;
import com.fenterix.em.broadband.common.collector.job.EMSJobStore;
import com.fenterix.em.broadband.common.collector.job.UPMJobContext;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.quartz.JobDataMap;
import org.quartz.JobDetail;

public class JobDetailUtil {

	//MeasurementTypeKey=>JobClass
	private static HashMap fJobCache = new HashMap();

	/**
	 * Maps a job class name to its polling interval in hours as a Double, one entry per class; the
	 * last definition read for a class wins.
	 */
	private static HashMap fCustomInterval = new HashMap();

	private static Logger fgLogger = Logger.getLogger(JobDetailUtil.class);

	/**
	 * Equals 3,600,000 ms, one hour, and is the interval used for classes with no entry.
	 */
	private final static long MIN_POLLING_INTERVAL = 1000 * 60 * 60;

	/**
	 * Sleep buffer returned by getPollingSleepTime; stays 100 when the file is missing or its
	 * buffer attribute is absent or not a long.
	 */
	private static long fBuffer = 100;

    /**
     *constructor
     */
	private JobDetailUtil() {
	}

	static {
		fgLogger.info("JobDetailUtil->static block()...");

		SAXBuilder builder = new SAXBuilder();

		try {
			// Read through the class loader, so the file must sit at this package path; if it is
			// absent or fails to parse, both caches stay empty and getJobDetail returns null for
			// every job.
			URL url = JobDetailUtil.class.getClassLoader().getResource("com/fenterix/em/broadband/common/collector/util/job.conf");
			if (url != null) {
				Document doc = builder.build(url);

				if (doc != null) {
					Element root = doc.getRootElement();

					String buffer = root.getAttributeValue("buffer");

					if (buffer != null) {
						try {
							fBuffer = Long.parseLong(buffer);
						} catch (NumberFormatException e) {
							fgLogger.error("Error in get the buffer time:" + e);
							fBuffer = 100;
						}
					}

					//job definition
					List jobdefinition = root.getChildren("JobDefinition");
					Element jobdef;
					Element type;
					String classname;
					String mType;
					String granularity;
					List types;
					String nodetype;
					String nodeversion;
					Double dHour;
                    int size = jobdefinition.size();

                    for (int x = 0; x < size; x++) {
                        jobdef = (Element) jobdefinition.get(x);

                        classname = jobdef.getAttributeValue("JobClass");

                        granularity = jobdef.getAttributeValue("granularity");

                        nodetype = jobdef.getAttributeValue("node_type");
                        nodeversion = jobdef.getAttributeValue("node_version");

                        // Definitions lacking a class, node type or node version are skipped
                        // whole.
                        if (classname == null || nodetype == null || nodeversion == null) {
                            continue;
                        } else {
                            dHour = new Double(1);
                            // Granularity is in hours and may be fractional; a missing value means
                            // one hour, while an unparsable one skips the definition.
                            if (granularity != null) {
                                try {
                                    dHour = new Double(granularity);
                                } catch (NumberFormatException e) {
                                    fgLogger.error("Error interval number", e);
                                    continue;
                                }
                            }
                            // Any child element selects the list form, which reads each MType
                            // child's name attribute; a definition with children but no MType
                            // child registers nothing.
                            if (!jobdef.getChildren().isEmpty()) {
                                types = jobdef.getChildren("MType");
                                for (int t = 0; t < types.size(); t++) {
                                    type = (Element) types.get(t);
                                    mType = type.getAttributeValue("name");
                                    Class aClass;
                                    try {
                                        aClass = Class.forName(classname);
                                        // Only subclasses of BBUPMJob are cached; other classes
                                        // are dropped without a log line. A later definition with
                                        // the same three-part key replaces the earlier class.
                                        if (BBUPMJob.class.isAssignableFrom(aClass)) {
                                            MeasurementTypeKey key = new MeasurementTypeKey(nodeversion, nodetype, mType);

                                            fJobCache.put(key, aClass);

                                            fCustomInterval.put(classname, dHour);


                                        }
                                    } catch (ClassNotFoundException e) {
                                        fgLogger.error("JobDetailUtil->sinit()->batchJob->exception:" +
                                                "ClassNotFound[" + classname + "]");
                                    } catch (Throwable e) {
                                        fgLogger.error("JobDetailUtil->sinit()->batchJob->exception:" +
                                                "Throwable catched[" + classname + "]", e);
                                    }
                                }
                            } else {
                                mType = jobdef.getAttributeValue("MType");
                                Class aClass;
                                try {
                                    aClass = Class.forName(classname);
                                    if (BBUPMJob.class.isAssignableFrom(aClass)) {
                                        MeasurementTypeKey key = new MeasurementTypeKey(nodeversion, nodetype, mType);

                                        fJobCache.put(key, aClass);

                                        fCustomInterval.put(classname, dHour);

                                    }
                                } catch (ClassNotFoundException e) {
                                    fgLogger.error("JobDetailUtil->sinit()->singleJob->exception:" +
                                            "ClassNotFound[" + classname + "]");
                                } catch (Throwable e) {
                                    fgLogger.error("JobDetailUtil->sinit()->batchJob->exception:" +
                                            "Throwable catched[" + classname + "]", e);
                                }
                            }
                        }

                    }
				}
			} else {
				fgLogger.warn("JobDetailUtil->sinit()->exception->NoSuchURL[" +
		    			url + "]");
			}
		} catch (JDOMException | java.io.IOException e) {
			fgLogger.error("JobDetailUtil->sinit()->exception->JDOMException[" +
					e.getMessage() + "]");
		}
	}

	public final static class JobDetailNameUtil {



		public final static String[] getJobDetailNames(List<MeasurementTypeKey> mesTypeNames,
                                                       String neName, String neVersion, String neType) {
			if (mesTypeNames == null || mesTypeNames.size() == 0) {
				return null;
			}

			// Sorts the caller's list in place by the hash code of each type name, so a given set
			// of types builds the same names whatever order the cache yielded them in; equal hash
			// codes compare as 0 and keep their input order.
			Collections.sort(mesTypeNames, new Comparator() {
				public int compare(Object obj1, Object obj2) {
					if ((obj1 instanceof MeasurementTypeKey)
							&& (obj2 instanceof MeasurementTypeKey)) {
						MeasurementTypeKey key1 = (MeasurementTypeKey) obj1;
						MeasurementTypeKey key2 = (MeasurementTypeKey) obj2;
						if (key1._measurementTypeName.hashCode() > key2._measurementTypeName.hashCode()) {
							return 1;
						} else if (key1._measurementTypeName.hashCode() == key2._measurementTypeName.hashCode()) {
							return 0;
						} else {
							return -1;
						}
					}
					return 0;
				}
			});

			// For types A and B (hash codes 65 and 66) on element n1 of type t and version v, the
			// detail name is BB-JOB-?M=$A$B&neName=n1&neType=t&neVersion=v, and the group name is
			// the same with the BB-GROUP- prefix.
			StringBuffer sb = new StringBuffer(BBUPMConstants.JOB_DETAIL_PREFIX + "?M=");
			StringBuffer sb2 = new StringBuffer(BBUPMConstants.JOB_GROUP_PREFIX + "?M=");
			for (int x = 0; x < mesTypeNames.size(); x++) {
				sb.append("$" + mesTypeNames.get(x)._measurementTypeName);
				sb2.append("$" + mesTypeNames.get(x)._measurementTypeName);
			}
			sb.append("&neName=" + neName + "&neType=" + neType + "&neVersion=" + neVersion);
			sb2.append("&neName=" + neName + "&neType=" + neType + "&neVersion=" + neVersion);
			return new String[]{sb.toString(), sb2.toString()};
		}
	}


	/**
	 * get the Polling Sleep Time
	 *
	 * @return the configured buffer time
	 */
	public static long getPollingSleepTime() {
		return fBuffer;
	}

	/**
	 * get polling interval configured for the job class, one hour if none
	 *
	 * @param aJobClass Job Class
	 */
	public static long getPollingInterval(String aJobClass) {
		Object o = fCustomInterval.get(aJobClass);
		if (o != null) {
			Double dHour = (Double) o;

			// Converts hours to milliseconds, truncated: 0.25 gives 900,000 ms and 1.5 gives
			// 5,400,000 ms.
			return (long) (dHour * 60 * 60 * 1000);
		} else {
			return MIN_POLLING_INTERVAL;
		}
	}

	/**
	 * Scans the whole cache, so keys for every node type and version mapped to the class are
	 * returned, not only those of one element; an empty list means the class is not cached.
	 */
	public static List<MeasurementTypeKey> getTypesByClass(Class jobClass) {
		List list = new ArrayList();
		Iterator iter = fJobCache.keySet().iterator();
		Object key;
		Object value;
		while (iter.hasNext()) {
			key = iter.next();
			value = fJobCache.get(key);
			if (value.equals(jobClass) && key instanceof MeasurementTypeKey) {
				list.add((MeasurementTypeKey) key);
			}
		}
		return list;
	}

	@SuppressWarnings("unchecked")
	public static JobDetail getJobDetail(MeasurementJob job, UPMJobContext aContext) {

		if (aContext == null ||
                job == null) {
			fgLogger.warn("JobDetailUtil->getJobDetail->job is null");
			return null;
		}
		fgLogger.debug("JobDetailUtil->getJobDetail->jobId=" + job.getJobId() + "," +
				"jobGroupId=" + job.getJobGroup().getID());

		// Arguments go in the order name, type, version; getBBJobClass reorders them into the
		// version, type, name order used when the cache was filled.
		Class jobClass =
                getBBJobClass(job.getJobGroup().
                        getMeasurementTypeName().name, aContext.getNeType(), aContext.getNeVersion());
		fgLogger.debug("JobDetailUtil->jobid=" +
            job.getJobId() +
            "->" + job.getJobGroup().
            getMeasurementTypeName().name +
            "," + jobClass);

		if (jobClass == null) { return null; }

		// Runs before any detail is chosen, so the incoming context gains the class-specific data
		// even when an existing detail is reused below.
		aContext = initSpecificJobContext(jobClass, aContext);

		JobDetail jobDetail = null;
		EMSJobStore store;
		JobDetail oldJobDetail;
		List<MeasurementTypeKey> types = getTypesByClass(jobClass);

		// The class was found through a cache key, so the type list holds at least that key, and
		// names is never null here.
		String[] names = JobDetailNameUtil.getJobDetailNames(types,
                aContext.getNeName(), aContext.getNeVersion(), aContext.getNeType());

		store = aContext.getJobStore();

		// The store is asked for a detail matching this type list; a hit means the job is attached
		// to that detail rather than to a new one.
		oldJobDetail = store.findJobDetailBy(types);

		int size = types.size();

		JobDataMap dataMap;

		// When one class covers several types, the job id is always recorded: in the incoming
		// context for a new detail, or in the context already stored in the found detail, in which
		// case the incoming context is not attached.
		if (size > 1) {
			if (oldJobDetail == null) {
				fgLogger.debug("Cannot find old jobDetail");
				jobDetail = new JobDetail(names[0], names[1], jobClass);
				dataMap = jobDetail.getJobDataMap();
				dataMap.put(BBUPMConstants.$_BB_Context, aContext);

				UPMJobContext oldContext = aContext;
				List jobIds = oldContext.getUpmJobIds();
				if (jobIds == null) {
					fgLogger.debug("jobIds is null, create a new ArrayList");
					jobIds = new ArrayList();
				}
				jobIds.add(new Long(job.getJobId()));
				oldContext.setUpmJobIds(jobIds);
			} else {
				fgLogger.debug("find old jobDetail");
				jobDetail = oldJobDetail;
				dataMap = jobDetail.getJobDataMap();
				UPMJobContext oldContext = (UPMJobContext) dataMap.get(BBUPMConstants.$_BB_Context);
				List jobIds = oldContext.getUpmJobIds();
				if (jobIds == null) {
					fgLogger.debug("jobIds is null, create a new ArrayList");
					jobIds = new ArrayList();
				}
				jobIds.add(new Long(job.getJobId()));
				oldContext.setUpmJobIds(jobIds);
			}
		} else {
			// When the class covers a single type, a found detail is returned unchanged and the
			// job id is not recorded in it.
			if (oldJobDetail == null) {
				fgLogger.debug("Cannot find old jobDetail");
				jobDetail = new JobDetail(names[0], names[1], jobClass);
				dataMap = jobDetail.getJobDataMap();
				dataMap.put(BBUPMConstants.$_BB_Context, aContext);

				jobDetail.setJobDataMap(dataMap);

				UPMJobContext oldContext = aContext;
				List jobIds = oldContext.getUpmJobIds();
				if (jobIds == null) {
					fgLogger.debug("jobIds is null, create a new ArrayList");
					jobIds = new ArrayList();
				}
				jobIds.add(new Long(job.getJobId()));
				oldContext.setUpmJobIds(jobIds);
			} else {
				fgLogger.debug("find old jobDetail");
				jobDetail = oldJobDetail;
			}
		}
		fgLogger.info("JobDetailUtil->getJobDetail->returned=" + jobDetail);
		return jobDetail;
	}

    /**
     * Instantiates the job class through its no-argument constructor only to ask for extra context
     * data, which is merged into the context's other data. Instantiation failures are printed and
     * the context comes back unchanged; exceptions thrown by getSpecificData are not caught here.
     */
    private static UPMJobContext initSpecificJobContext(Class aJobClass, UPMJobContext aContext) {

        BBUPMJob target;
        try {
            target = (BBUPMJob) aJobClass.newInstance();
            Map data = target.getSpecificData(aContext);
            if (data != null) {
                aContext.getOtherData().putAll(data);
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return aContext;
    }

	private static Class getBBJobClass(String mesTypeName, String nodetype, String nodeversion) {
		MeasurementTypeKey key = new MeasurementTypeKey(nodeversion, nodetype, mesTypeName);

		// Null when no definition registered this exact version, type and name combination.
		Object value = fJobCache.get(key);
		if (value != null &&
                value instanceof Class) { return (Class) value; }

		return null;
	}
}
