package com.fenterix.nfms.core.task;

/**
 * Keys into the Properties returned by UTask.getTaskParameters. All values are strings, so readers
 * compare or parse them. For THREAD_MODE, only an exact SINGLE_THREAD changes behaviour in
 * BackupTask and UpgradeTask. Any other value, MULTIPL_THREAD included, uses the shared worker
 * manager. UpgradeTask writes WORKING_HOME, and ResetTask reads it through the literal
 * "working_home", so the two strings must stay equal. UpgradeTask copies NE_TYPE and NE_LIST from
 * the upgrade task into its reset task. This class only holds constants and cannot be
 * instantiated.
 */
public final class TaskPropKey {
	// 1. constants for common task properties
	// (which has the same meaning regardless of modules)
	/** the value stands for owner of the task */
	public static final String TASK_OWNER = "owner";
	/** the value stands for display name of the task */
	public static final String TASK_DISPLAY_NAME = "display_name";
	/** the value stands for work home path of the task */
	public static final String WORKING_HOME = "working_home";
	/**
	 * the value stands for network element id list, and the element ids are
	 * separated by ","
	 */
	public static final String NE_LIST = "ne_list";
	public static final String HGW_LIST = "hgw_list";
	// 2. constants for Backup Module
	/**
	 * the key stands for the value whether the backup task is only for config
	 * file
	 */
	public static final String CONFIG_ONLY = "config_only";
	/**
	 * the key stands for the value whether the backup task needs to use the
	 * previous FTP server configuration
	 */
	public static final String USE_FTPSERVER_CONFIG = "use_ftpserver_config";
	/** the value stands for backup folder */
	public static final String BACKUP_LOCATION = "backup_location";
	/** the value stands for whether to save before backup task */
	public static final String BACKUP_ISSAVE = "save_before_backup";
	/**
	 * the value stands for count of copies keeped
	 */
	public static final String KEEP_COPIES = "keep_copies";
	/**
	 * the value stands for ne type, is a collection, and elements are
	 * separated by ";"
	 */
	public static final String NE_TYPE = "ne_type";

	// 2.1 special debugging info including task properties
	/**
	 * the value stands for image file names, separated by ",".
	 */
	public static final String IMAGE_FILES = "image_files";
	/**
	 * the value stands for image file location.
	 */
	public static final String IMAGE_LOCATION = "image_location";
	/**
	 * the value stands for upgrade version.
	 */
	public static final String UPGRADE_VERSION = "upgrade_version";
    /*
     * key to identify the HgwUpgrade task.
     * the value is "true" stands for is a upgrade task for HGW.
     */
    public static final String IS_HGW_UPGRADE = "IS_HGW_UPGRADE";
       
	// 3. constants for upgrade Module
	/** the value stands for one element in {single, multiple} */
	public static final String THREAD_MODE = "thread.mode";
	/** the value stands for one possible value of THREAD_MODE */
	public static final String SINGLE_THREAD = "singleThread";
	/** the value stands for one possible value of THREAD_MODE */
	public static final String MULTIPL_THREAD = "multipleThread";
	/** the value stands for failure retries */
	public static final String FAILURE_RETRIES = "failureRetries";

	// 4. performance population count
	/**
	 * sub population for the number of elements which have failed to save
	 */
	public static final String SAVE_FAILED = "save_failed";
	/**
	 * sub population for the number of elements which have failed to
	 * synchronize
	 */
	public static final String SYNCING_FAILED = "syncing_failed";
	/**
	 * sub population for the number of elements which have failed during the
	 * backup process
	 */
	public static final String BACKUP_STOPPED = "backup_stopped";
	/**
	 * sub population for the number of elements which have backup successfully
	 */
	public static final String BACKUP_SUCCESS = "backup_success";
	/**
	 * sub population for the number of elements which the backup process have
	 * failed
	 */
	public static final String BACKUP_FAILURE = "backup_failure";

	// 5. Debugging info
	public static final String DEFAULT_TARGET_TYPE = "Default_Type";

	// 6. Status related keywords
	public static final int TASK_ON_STOPPING = 85;

	// 7. others
	public static final String STOPPING = "stopping";
	public static final String DOWNLOAD = "download";
	
	// For reset operation
	public static final String RESET_NEEDSAVE = "reset_need_save";
	
	
	/** private constructor */
	private TaskPropKey() {
	}
}
