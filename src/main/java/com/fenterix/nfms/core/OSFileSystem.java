/*
 * Maps the save, backup, reset and upgrade work areas to directories on disk, taking each area's
 * subdirectory name from the dir attribute of an element in a JDOM-parsed directory profile. The
 * constructor parses the profile, and build() caches the four area elements plus the upgrade
 * area's ne elements keyed by id. Each getter joins the current root location, the area's dir and
 * fixed or task-named subfolders, creating any missing directories before returning. Task working
 * folders add a minute-resolution timestamp level, and the upgrade methods combine profile version
 * entries with subdirectories found on disk. If parsing fails, the element fields stay null.
 */
package com.fenterix.nfms.core;

import com.fenterix.nfms.log.Logger;
import com.fenterix.nfms.server.impl.MaintenanceServiceImpl;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

@SuppressWarnings("unchecked")
public class OSFileSystem {

    public static final String TASKS = "tasks";
    public static final String MANUAL = "manual";
    private static final String IMAGES = "images";
    /**
     * Root of the directory profile; build() reads its saveroot, backuproot, upgraderoot and
     * resetroot children.
     */
    private Element nfmsRoot;
    private Element saveRoot;
    private Element backupRoot;
    private Element upgradeRoot;
    private Element resetRoot;
    /**
     * The upgraderoot's ne children, keyed by their id attribute.
     */
    private HashMap neMap;
    /**
     * Reassigned on every getRoot call.
     */
    private String root;

    /**
     * Parse and I/O errors are logged rather than thrown.
     */
    public OSFileSystem(URL dirProfileURL) {
        try {
            SAXBuilder builder = new SAXBuilder();
            Document document = builder.build(dirProfileURL);
            nfmsRoot = document.getRootElement();
            build();
        } catch (JDOMException | java.io.IOException e) {
            Logger.writeDebugLog(e);
        }
    }

    private void build() {
        saveRoot = nfmsRoot.getChild("saveroot");
        backupRoot = nfmsRoot.getChild("backuproot");
        upgradeRoot = nfmsRoot.getChild("upgraderoot");
        resetRoot = nfmsRoot.getChild("resetroot");

        // Only the upgrade area carries per-NE entries; a duplicate id keeps the last element.
        List list = upgradeRoot.getChildren("ne");
        Element ne = null;
        neMap = new HashMap(list.size());
        for (Iterator it = list.iterator(); it.hasNext(); ) {
            ne = (Element) it.next();
            neMap.put(ne.getAttributeValue("id"), ne);
        }
    }

    /**
     * Asks the maintenance service on every call, so a changed root location takes effect on the
     * next path request. Any exception falls back to <user.dir>/data/nfmsroot.
     */
    private String getRoot() {
        try
        {
            root = MaintenanceServiceImpl.getInstance().getRootLocation();
        }
        catch(Exception ex)
        {
            root = new StringBuffer(System.getProperty("user.dir"))
            	.append(File.separator).append("data").append(File.separatorChar)
            	.append("nfmsroot").toString();
        }
        return root;
    }

    /**
     * For example, with root /srv/nfmsroot and dir="backup", this returns /srv/nfmsroot/backup,
     * creating it if absent.
     */
    private File getFunctionRoot(Element rootElement) {
        StringBuffer buffer = new StringBuffer(this.getRoot());
        buffer.append(File.separatorChar)
        	.append(rootElement.getAttributeValue("dir"));
        File file = new File(buffer.toString());
        mkdirs(file);
        return file;
    }

    public File getSaveRoot() {
        return getFunctionRoot(saveRoot);
    }

    public File getSaveManualRoot() {
        File manualSaveRoot = new File(getSaveRoot(), MANUAL);
        mkdirs(manualSaveRoot);
        return manualSaveRoot;
    }

    public File getSaveTasksRoot() {
        File saveTasksRoot = new File(getSaveRoot(), TASKS);
        mkdirs(saveTasksRoot);
        return saveTasksRoot;
    }

    /**
     * For example, task "t1" gives <save area>/tasks/t1, with each level created as needed.
     */
    public File getSaveTaskFolder(String taskName) {
        File saveTaskFolder = new File(getSaveTasksRoot(), taskName);
        mkdirs(saveTaskFolder);
        return saveTaskFolder;
    }

    /**
     * Adds a yyyyMMddHHmm-named subfolder, so two calls within the same minute share one working
     * folder.
     */
    public File getSaveTaskWorkingFolder(String taskName) {
        return getTaskWorkingFolder(getSaveTaskFolder(taskName));
    }

    public File getBackupRoot() {
        return getFunctionRoot(backupRoot);
    }

    public File getBackupManualRoot() {
        File backupManualRoot = new File(getBackupRoot(), MANUAL);
        mkdirs(backupManualRoot);
        return backupManualRoot;
    }

    public File getBackupTaskRoot() {
        File backupTaskRoot = new File(getBackupRoot(), TASKS);
        mkdirs(backupTaskRoot);
        return backupTaskRoot;
    }

    public File getBackupTaskFolder(String taskName) {
        File backupTaskFolder = new File(getBackupTaskRoot(), taskName);
        mkdirs(backupTaskFolder);
        return backupTaskFolder;
    }

    public File getBackupTaskWorkingFolder(String taskName) {
        return getTaskWorkingFolder(getBackupTaskFolder(taskName));
    }

    public File getResetRoot() {
        return getFunctionRoot(resetRoot);
    }

    public File getResetTaskRoot() {
        File resetTaskRoot = new File(getResetRoot(), TASKS);
        mkdirs(resetTaskRoot);
        return resetTaskRoot;
    }

    public File getResetTaskFolder(String taskName) {
        File file = new File(getResetTaskRoot(), taskName);
        mkdirs(file);
        return file;
    }

    public File getResetTaskWorkingFolder(String taskName) {
        return getTaskWorkingFolder(getResetTaskFolder(taskName));
    }

    public File getUpgradeRoot() {
        return getFunctionRoot(upgradeRoot);
    }

    public File getUpgradeTaskRoot() {
        File upgradeTaskRoot = new File(getUpgradeRoot(), TASKS);
        mkdirs(upgradeTaskRoot);
        return upgradeTaskRoot;
    }

    public File getUpgradeManualRoot() {
        File upgradeManualRoot = new File(getUpgradeRoot(), MANUAL);
        mkdirs(upgradeManualRoot);
        return upgradeManualRoot;
    }

    /**
     * Holds one image directory per NE type; getUpgradeVersions and getUpgradeImageFolder both
     * build their paths under it.
     */
    public File getImageFilesRoot() {
        File imageFilesRoot = new File(getUpgradeRoot(), IMAGES);
        mkdirs(imageFilesRoot);
        return imageFilesRoot;
    }

    public File getUpgradeTaskFolder(String taskName) {
        File file = new File(getUpgradeTaskRoot(), taskName);
        mkdirs(file);
        return file;
    }

    public File getUpgradeTaskWorkingFolder(String taskName) {
        return getTaskWorkingFolder(getUpgradeTaskFolder(taskName));
    }

    /**
     * Lists the pattern attributes of the NE's version elements in profile order, then appends the
     * names of subdirectories in its image folder that are not already listed. typeId must be an
     * id present in neMap. For example, patterns V1 and V2, with directories V2 and V3 plus a file
     * on disk, give V1, V2, V3. Only directories are counted, and the order of the appended names
     * follows listFiles.
     */
    public String[] getUpgradeVersions(String typeId) {
        Element ve;
        Element ne = (Element) neMap.get(typeId);
        List versions = new ArrayList();
        List versionList = ne.getChildren("version");
        for (Iterator it = versionList.iterator(); it.hasNext(); ) {
            ve = (Element) it.next();
            versions.add(ve.getAttributeValue("pattern"));
        }

        File neImageFolder = new File(this.getImageFilesRoot(),ne.getAttributeValue("dir"));
        if(neImageFolder.exists()) {
            File[] files = neImageFolder.listFiles();
            String name;
            for(int i=0;i<files.length;i++) {
                name = files[i].getName();
                if(files[i].isDirectory()) {
                    if(!versions.contains(name)) {
                        versions.add(name);
                    }
                }
            }
        }
        return (String[]) versions.toArray(new String[versions.size()]);
    }


    /**
     * Builds <images>/<ne dir>/<version dir>, creates it, and returns its path. A version that
     * matches a pattern uses that element's dir attribute; any other version string is used
     * directly as the folder name.
     */
    public String getUpgradeImageFolder(String typeId, String version) {
        StringBuffer buffer = new StringBuffer(this.getImageFilesRoot().getPath());
        Element vneElement;
        Element neElement = (Element) neMap.get(typeId);
        Element versionElement = null;
        buffer.append(File.separatorChar)
        	.append(neElement.getAttributeValue("dir"));
        List versions = neElement.getChildren("version");
        for (Iterator it = versions.iterator(); it.hasNext(); ) {
            vneElement = (Element) it.next();
            if (version.equals(vneElement.getAttributeValue("pattern"))) {
                versionElement = vneElement;
                break;
            }
        }
        // Unknown versions are logged but still get a folder, e.g. version "V9" yields .../V9.
        if (versionElement == null) {
            Logger.writeDebugLog("unknow upgrade version: " + version);
            buffer.append(File.separatorChar)
            	.append(version);
        }
        else {
            buffer.append(File.separatorChar)
            	.append(versionElement.getAttributeValue("dir"));
        }
        mkdirs(new File(buffer.toString()));
        return buffer.toString();
    }

    private File getTaskWorkingFolder(File taskFolder) {
        File workingFolder = new File(taskFolder, getRuntime());
        mkdirs(workingFolder);
        return workingFolder;
    }

    // Current time as yyyyMMddHHmm
    private String getRuntime() {
        // Uses the default time zone and locale of the JVM.
        Calendar calendar = Calendar.getInstance();
        StringBuffer buffer = new StringBuffer();
        buffer.append(calendar.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, so January becomes 1.
        int month = calendar.get(Calendar.MONTH) + 1;
        buffer.append(prefixZero(month));
        int date = calendar.get(Calendar.DAY_OF_MONTH);
        buffer.append(prefixZero(date));
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        buffer.append(prefixZero(hour));
        int minute = calendar.get(Calendar.MINUTE);
        buffer.append(this.prefixZero(minute));
        return buffer.toString();
    }

    /**
     * Pads values 0–9 to two digits: 7 becomes "07", while 12 stays "12".
     */
    private String prefixZero(int i) {
        String s = String.valueOf(i);
        if (i > 9) {
            return s;
        }
        else {
            return "0" + s;

        }
    }

    /**
     * Creates the folder together with any missing parents; existing folders are left as they are.
     */
    private void mkdirs(File folder) {
        if (folder.exists() == false) {
            folder.mkdirs();
        }
    }

}
