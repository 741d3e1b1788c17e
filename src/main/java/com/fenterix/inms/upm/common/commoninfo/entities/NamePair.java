/*
 * Pairs an internal name with a display key and resolves the text to show through EmsTextResource,
 * using class-wide state. In client mode the static initializer asks the remote ConfMgrService for
 * EMS IDs, copies them into emsID and picks a resource prefix from the default locale's language.
 * initEmsIDs does the same from a supplied list, but only until the class is marked ready.
 * toString resolves displayName once and caches it, compareTo sorts by that text, and equals and
 * hashCode use only name.
 */
package com.fenterix.inms.upm.common.commoninfo.entities;

import com.fenterix.inms.upm.common.modulemgr.PMConfRemoteIntf;
import com.fenterix.inms.upm.common.util.EmsTextResource;
import com.fenterix.nms.app.AppContext;
import com.fenterix.rmi.RMIRepository;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;


public class NamePair implements Serializable, Comparable {

	public String name;
	public String displayName;
	public String showDisplayName;
	/**
	 * Shared by every instance: getDispName passes mappingFile and emsID to EmsTextResource, so
	 * both stay null until the static block or initEmsIDs fills them.
	 */
	private static String mappingFile = null;
	private static String[] emsID = null;
	private static boolean isDependetReady;

	static {
		// This runs once per class load. Outside client mode no remote lookup happens, so
		// mappingFile and emsID stay null until initEmsIDs is called.
		AppContext.Mode mode = AppContext.getContext().getWorkingMode();
		if (AppContext.Mode.Client.equals(mode)) {
			RMIRepository.RMIKey key = new RMIRepository.RMIKey(mode.getFrontEnd().getHostAddress(),
					mode.getRmiPort());

			PMConfRemoteIntf pmConfRemoteIntf = (PMConfRemoteIntf) RMIRepository.getRepository(key).lookupObjectInRegistry(
					"ConfMgrService");
			List<String> emsVector = null;
			// If the remote call fails, the trace is printed and emsVector stays null, so emsID
			// and mappingFile are left unset.
			try {
				emsVector = pmConfRemoteIntf.getEMSIDs();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			if (emsVector != null) {
				Iterator iterator = emsVector.iterator();
				emsID = new String[emsVector.size()];

				int i = 0;
				while (iterator.hasNext()) {
					emsID[i++] = iterator.next().toString();
				}

				try {
					String path = "upmRes/texts/";
					String lang = Locale.getDefault().getLanguage();
					// Any language other than "zh" falls back to the English prefix. The prefix
					// ends in an underscore and is passed to EmsTextResource unchanged.
					if (lang.equalsIgnoreCase("zh")) {
						mappingFile = path + "upm_servertxtRes_zh_";
					} else {
						mappingFile = path + "upm_servertxtRes_en_";
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// The flag is set to false even when the remote load succeeded, so one later initEmsIDs
		// call can still replace emsID and mappingFile.
		isDependetReady = false;
	}

	public static boolean isDependetReady() {
		return isDependetReady;
	}

	/**
	 * Takes effect once per class. The flag becomes true even for a null or empty list, and in
	 * that case the earlier emsID and mappingFile are kept and every later call returns at once.
	 */
	public void initEmsIDs(List<String> emsVector) {
		if (isDependetReady) {
			return;
		}
		if (emsVector != null && emsVector.size() != 0) {
			Iterator iterator = emsVector.iterator();
			emsID = new String[emsVector.size()];

			int i = 0;
			while (iterator.hasNext()) {
				emsID[i++] = iterator.next().toString();
			}

			try {
				String path = "upmRes/texts/";
				String lang = Locale.getDefault().getLanguage();
				if (lang.equalsIgnoreCase("zh")) {
					mappingFile = path + "upm_servertxtRes_zh_";
				} else {
					mappingFile = path + "upm_servertxtRes_en_";
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		isDependetReady = true;
	}

	public NamePair() {
	}

	public NamePair(String name_, String displayName_) {
		name = name_;
		displayName = displayName_;
	}

	public boolean match(String nameToMatch) {
		if (name.equals(nameToMatch)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Only name is compared. Two pairs with the same name but different display keys are equal,
	 * which matches hashCode. A null name throws NullPointerException.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		} else if (!(obj instanceof NamePair)) {
			return false;
		} else if (!name.equals(((NamePair) obj).name)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	@Override
	public String toString() {
		// The resolved text is cached on first use. If getDispName returns null, the lookup runs
		// again on the next call.
		if (showDisplayName == null) {
			showDisplayName = getDispName(displayName);
		}
		return showDisplayName;
	}

	/**
	 * Returns the mapped text, or null when getInstance gives null. Only when the lookup throws
	 * does it fall back to mapName itself.
	 */
	protected String getDispName(String mapName) {
		String result = null;
		try {
			EmsTextResource emsTextResource = EmsTextResource.getInstance(mappingFile, emsID);
			if (emsTextResource != null) {
				result = emsTextResource.getText(mapName);
			}
		} catch (Exception e) {
			result = mapName;
		}
		return result;
	}

	/**
	 * Orders by the display text from toString, not by name, so the order can disagree with
	 * equals. For example, if this text resolves to null, the result is -1 even against a
	 * non-NamePair object. A null argument gives 1.
	 */
	public int compareTo(Object o) {
		if (null == o) {
			return 1;
		}

		String dp = this.toString();
		if (null == dp) {
			return -1;
		}

		if (!(o instanceof NamePair)) {
			return 1;
		}

		String finaldp = ((NamePair) o).toString();
		if (null == finaldp) {
			return 1;
		}

		return dp.compareTo(finaldp);
	}
}
