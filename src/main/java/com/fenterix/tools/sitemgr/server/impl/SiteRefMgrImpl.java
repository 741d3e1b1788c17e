/*
 * Keeps in memory which modules refer to each site, as a Hashtable from site to a HashSet of
 * modules. Referring adds the module to the site's set, creating the set on first use. Unreferring
 * removes the module and drops the site's entry once its set is empty, so a key present in the map
 * always has at least one module. Example: refer(s,A) and refer(s,B), then unrefer(s,A), leaves
 * {B} and isReferred(s) true; unrefer(s,B) then removes s, and isReferred turns false.
 */
package com.fenterix.tools.sitemgr.server.impl;

import com.fenterix.tools.sitemgr.common.Module;
import com.fenterix.tools.sitemgr.common.NoSiteFoundException;
import com.fenterix.tools.sitemgr.common.intf.SiteIntf;
import com.fenterix.tools.sitemgr.common.intf.SiteRefMgrIntf;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

public class SiteRefMgrImpl implements SiteRefMgrIntf
{
	/**
	 * Keys match by the SiteIntf objects' equals and hashCode. Hashtable rejects null keys, so a
	 * null site makes these methods throw NullPointerException.
	 */
	private Hashtable site2ModulesMap = new Hashtable();

	public boolean isReferred(SiteIntf site)
	{
		return site2ModulesMap.containsKey(site);
	}

	public void handleReferSite(SiteIntf site, Module module)
	{
		// Locking the map makes the check-then-put atomic, so two concurrent first references to
		// one site cannot each create a set and lose a module.
		synchronized (site2ModulesMap) {
			Set moduleSet = null;

			if (site2ModulesMap.containsKey(site))
				moduleSet = (Set) site2ModulesMap.get(site);
			else {
				moduleSet = new HashSet();
				site2ModulesMap.put(site, moduleSet);
			}

			// Because this is a set, referring the same module twice keeps one entry, and a single
			// unrefer then removes it.
			moduleSet.add(module);
		}
	}

	public void handleUnreferSite(SiteIntf site, Module module) throws NoSiteFoundException
	{
		synchronized (site2ModulesMap) {
			// A site that is not in the map, or a module that is not in its set, is ignored here,
			// and no exception is raised.
			if (site2ModulesMap.containsKey(site)) {
				Set moduleSet = (Set) site2ModulesMap.get(site);
				moduleSet.remove(module);
				if (moduleSet.size() == 0)
					site2ModulesMap.remove(site);
			}
		}
	}

	public Module[] getReferModules(SiteIntf site)
	{
		// Starts as an empty array, so a site with no references gets a zero-length result rather
		// than null.
		Module[] modules = new Module[0];

		Set moduleSet = (Set) site2ModulesMap.get(site);
		if (moduleSet != null)
			modules = (Module[]) moduleSet.toArray(new Module[moduleSet.size()]);

		return modules;
	}

}
