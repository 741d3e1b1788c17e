/*
 * Swing panel that edits a GPON node's upgrade-file FTP server address and source directory
 * through an SNMP bean, and starts upgrades of the CSM, of chosen GPM slots or of the whole node.
 * Each upgrade button checks the shared upgradeThread and stores an IUpgrade in the upgrade field.
 * It then calls backupBeforeUpgrade, which runs a task that copies the ticked node directories
 * over FTP into a timestamped local folder. Only when that backup reports success does
 * onBackupDone start the upgrade thread and capture pre-upgrade versions into oldVersion.
 * refreshVersion later joins those captured versions with the current ones in the version table,
 * and progress text arrives through setText.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.broadband.cft.provider.hznode.got6000.FTPParser;
import com.fenterix.em.broadband.common.util.FTPServiceImpl;
import com.fenterix.em.broadband.common.util.IFTPServiceFactory;
import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.framework.log.ILogInfo;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.task.Task;
import com.fenterix.em.standard.snmp.gui.SnmpApplyButton;
import com.fenterix.em.standard.snmp.gui.SnmpRefreshButton;
import com.fenterix.em.standard.util.BeanService;
import com.fenterix.em.standard.util.gui.input.IPAddressField;
import com.fenterix.em.standard.util.gui.input.StringTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.ems.epon.iad.got6000.gui.r100.action.IUpgrade;
import com.fenterix.ems.epon.iad.got6000.gui.r100.action.IUpgradeNotifiee;
import com.fenterix.ems.epon.iad.got6000.gui.r100.action.UpgradeAllNode;
import com.fenterix.ems.epon.iad.got6000.gui.r100.action.UpgradeCSM;
import com.fenterix.ems.epon.iad.got6000.gui.r100.action.UpgradeSingleBoard;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponFtamFileLocation;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponModulePhyStatTable;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponModuleVersionTable;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.util.swingx.UBaseTable;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextPane;

import org.apache.commons.net.ftp.FTPFile;

public class GponFtamFileLocationPanel extends UPanel implements IUpgradeNotifiee
{

	/**
	 * Maps each module's entity FID display string to its version number, for type-2 version rows
	 * only. setOldVersion fills it when an upgrade starts, and refreshVersion reads it for the
	 * old-version column, which shows null for any module that was not captured.
	 */
	private Map<String, String> oldVersion = new HashMap<String, String>();
	
	private IPAddressField tfUtsGponFtamFileFtpServerIp = new IPAddressField();

	private StringTextField tfUtsGponFtamFileSourceDir = new StringTextField();

	private final String utsGponFtamFileFtpServerIp = fStringMap.getString("GponFtamFileFtpServerIp") + " : ";

	private final String utsGponFtamFileSourceDir = fStringMap.getString("GponFtamFileSourceDir") + " : ";
	
	/**
	 * Config backup is ticked by default in initGui and image backup is not, so a default upgrade
	 * needs only the db directory copy to succeed.
	 */
	JCheckBox chk_backup_config = new JCheckBox(fStringMap.getString("Backup_Config"));
	JCheckBox chk_backup_image = new JCheckBox(fStringMap.getString("Backup_Img"));
	private JTextPane area = new JTextPane();
	private SnmpApplyButton btApply;

	private SnmpRefreshButton btRefresh;
	/**
	 * Set by an upgrade button handler before backupBeforeUpgrade runs; UpgradeBtnThread reads it
	 * only when the thread runs.
	 */
	private IUpgrade upgrade = null;
	private UBaseTable moVersionTable;

	/**
	 * A Thread can be started only once, so onBackupDone replaces this with a fresh instance
	 * unless it is still NEW. The button handlers read its state to refuse a second concurrent
	 * upgrade.
	 */
	Thread upgradeThread = new UpgradeBtnThread();
	/**
	 * Built on first use with the slot array passed at that time; later calls reuse the same
	 * dialog and ignore any new slot array.
	 */
	protected SelectGPMPanel selGPMPanel = null;

	/**
	 * Modal dialog with one checkbox per GPM slot and an OK button; the caller reads the ticked
	 * slots only if OK was pressed.
	 */
	class SelectGPMPanel extends JDialog{
		private JCheckBox[] cbGPM;
		private JButton btnOK = new JButton();
		/**
		 * Parallel to cbGPM: checkbox i stands for slots[i].
		 */
		private int[] slots;

		private boolean isOKpressed = false;

		public SelectGPMPanel(int[] slotsp)
		{
			slots=slotsp;
			cbGPM = new JCheckBox[slots.length];
			for (int i = 0; i < cbGPM.length; i++) {
				cbGPM[i] = new JCheckBox();
				cbGPM[i].setText("Slot:" + slots[i]);
				cbGPM[i].setSelected(false);
			}
			init();
			setModal(true);
		}

		/**
		 * Counts the ticked boxes, then copies their slot numbers in order, so slots {3,5,7} with
		 * 5 and 7 ticked yields {5,7}. Returns null rather than an empty array when nothing is
		 * ticked.
		 */
		public int[] getSelectGPM(){
			int selCount = 0;
			for(int i = 0; i < cbGPM.length; i++){
				if(cbGPM[i].isSelected()){
					selCount++;
				}
			}
			if(selCount == 0){
				return null;
			}
			int[] re = new int[selCount];
			int j = 0;
			for(int i = 0; i < cbGPM.length; i++){
				if(cbGPM[i].isSelected()){
					re[j++] = slots[i];
				}
			}
			return re;
		}

		public boolean isOKPress(){
			return isOKpressed;
		}

		public void init() {
			// One column with a row per checkbox plus one row for the OK button.
			NTLayout layout = new NTLayout(cbGPM.length + 1, 1, NTLayout.FILL, NTLayout.CENTER, 0, 0);
			setLayout(layout);
			btnOK.setText(fStringMap.getString("OK"));
			for (int i = 0; i < cbGPM.length; i++) {
				add(cbGPM[i]);
			}
			add(btnOK);
			btnOK.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Hiding the modal dialog releases the setVisible(true) call in getSelGPM,
					// which then checks isOKpressed.
					setVisible(false);
					isOKpressed = true;
				}
			});
			addWindowListener(new WindowAdapter(){
				public void windowDeactivated(WindowEvent e){
					// Leaving the dialog other than by OK clears the flag, so getSelGPM returns
					// null.
					isOKpressed = false;
				}
			});
		}

	}

	/**
	 * Records status 1 for a completed operation and 2 otherwise; every upgrade button logs with
	 * false. No log is written when no log info is available, and any exception is swallowed so
	 * logging never blocks an upgrade.
	 */
	protected void writeOperationLog(boolean isCompleted, String operation) {
		try {
			ILogInfo logInfo = fApplication.getLogManager().getLogInfo();
			if (logInfo != null) {
				if (isCompleted) {
					logInfo.setStatus((short) 1);
				} else {
					logInfo.setStatus((short) 2);
				}
				logInfo.setOperation(operation);
				fApplication.getLogManager().writeLog(logInfo);
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * Synchronized so concurrent callers cannot create two dialogs.
	 */
	public synchronized SelectGPMPanel getSelectGPMPanel(int[] s){
		if(selGPMPanel == null){
			selGPMPanel = new SelectGPMPanel(s);
		}
		return selGPMPanel;
	}

	class UpgradeBtnThread extends Thread {
		public UpgradeBtnThread() {
		}
		@Override
         public void run(){
			// Runs whichever IUpgrade the last button handler stored.
			upgrade.doUpgrade();
		}
	}
	
	/**
	 * Reads every module version row over SNMP and keeps only rows of type 2, keyed the same way
	 * refreshVersion looks them up. On MibBeanException the entries put so far are kept.
	 */
	private void setOldVersion(){
		GponModuleVersionTable moVersion = new GponModuleVersionTable(fApplication.getSnmpProxy());
		try {
			Vector moVerions = moVersion.retrieveAll();
			for (Object obj : moVerions){
				GponModuleVersionTable moV = (GponModuleVersionTable)obj;
				if (moV.getGponModuleVersionType().intValue() != 2) 
					continue;
				oldVersion.put(moV.getGponModuleEntityFidDisplay(),moV.getGponModuleVersionNumber());
			}
		} catch (MibBeanException e) {
			e.printStackTrace();
		}
	}
	
	public void backupBeforeUpgrade(){
		try {
			// The backup runs as a task manager task; the task's result is whatever
			// setBackupStatus returns.
			fApplication.getTaskManager().executeTask(
					new Task() {
						@Override
						public Object execute() throws Exception {
							boolean ret = false;
							try {
								if (chk_backup_config.isSelected())
									ret = copyDirFromFTP("/tffs/db", getBackupFolder()+File.separatorChar+"db");
								if (chk_backup_image.isSelected())
									ret = ret | ( copyDirFromFTP("/tffs/sys", getBackupFolder()+File.separatorChar+"sys")
												   && copyDirFromFTP("/tffs/module", getBackupFolder()+File.separatorChar+"module"));
							} catch (Exception ex) {
								ex.printStackTrace();
							}
							// Also reached after an exception, with ret holding only the results
							// obtained before it.
							return setBackupStatus(ret);
						}
					}
					);
		} catch (Exception e) {
            e.printStackTrace();
		}
	}

	private boolean setBackupStatus(boolean status){
		if (status){
			//Start to upgrade
			onBackupDone();
		}
		return status;
	}

	private void onBackupDone(){

		// A thread that has already been started cannot be restarted, so a finished one is swapped
		// for a new instance.
		if (upgradeThread.getState() != Thread.State.NEW){
			upgradeThread = new UpgradeBtnThread();
		}
		// Clears the previous upgrade's status text before new notifications arrive.
		area.setText("");
		upgradeThread.start();
		
		// Runs after start, so versions are read while the upgrade thread is already running.
		setOldVersion();
	}

	public int[] getSelGPM() {
		// Opens the modal slot dialog and blocks until it is hidden. The selection is returned
		// only when OK was pressed; a close or deactivation returns null.
		int[] slots = getGPMSlots();
		getSelectGPMPanel(slots).pack();
		getSelectGPMPanel(slots).setLocationRelativeTo(this);
		getSelectGPMPanel(slots).setVisible(true);
		if(getSelectGPMPanel(slots).isOKPress()){
			return getSelectGPMPanel(slots).getSelectGPM();
		}

		return null;
	}

	protected String getBackupFolder(){
		// Builds a path of the form <user.dir>/data/upgradeBak_<NodeIPAddress>_<yyyyMMddHHmmss>,
		// with a new timestamp on every call.
		String ip = fApplication.getMainApplet().getParameter("NodeIPAddress");
		String home = System.getProperty("user.dir")+File.separatorChar+"data";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		String timestr = sdf.format(new Date());
		return home + File.separatorChar + "upgradeBak_" + ip + "_" + timestr;
	}
	
	private IFTPServiceFactory initFtpService(){
		// Uses a local FTPServiceImpl in LCT mode and otherwise the remote FTPClientFactory API.
		// The result is wrapped in a dynamic proxy so every interface call goes through
		// FTPParser.FTPHandler. Returns null if obtaining the factory threw.
		IFTPServiceFactory factory = null;
		try {
			if (LiteContext.isLCTModel()) {
				factory = new FTPServiceImpl();
			} else {
				factory = (IFTPServiceFactory) ScoaAPI.getApiFactory().getRemoteAPI(
						"FTPClientFactory");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		if(factory != null){
			return (IFTPServiceFactory)Proxy.newProxyInstance(factory.getClass().getClassLoader(),
				    new Class[] { IFTPServiceFactory.class }, new FTPParser.FTPHandler(factory));
		}
		return factory;
	}
	
	/**
	 * Returns false when no FTP factory could be obtained or the listing or a download fails.
	 */
	public boolean copyDirFromFTP(String remoteDir, String localDir){
		String ip = fApplication.getMainApplet().getParameter("NodeIPAddress");
		IFTPServiceFactory factory = initFtpService();
		if (factory == null)
			return false;
		try {
			// A null listing is treated as failure, the same as a missing factory.
			List<FTPFile> allFiles = factory.listAll(ip, "<FTP_USER>", "<FTP_PASSWORD>", remoteDir, null);
			if (allFiles == null)
				return false;
			for (FTPFile f:allFiles){
				// Only plain files are copied; subdirectories are skipped, not recursed into.
				if (f.isFile()){
					// Removes remoteDir from the listed name to form the local relative part, so
					// "/tffs/db/a.cfg" becomes "/a.cfg" and is saved as localDir + "/a.cfg".
					// replaceAll treats remoteDir as a regular expression.
					String fileTmpName=f.getName().replaceAll(remoteDir, "");
					// Any entry whose resolved local path would land outside localDir, for example
					// through "..", is silently skipped rather than failing the copy.
					if (!isInsideFolder(localDir, localDir+fileTmpName))
						continue;
					// The first failed download aborts with false; files already fetched stay on
					// disk.
					if (!factory.get(ip, "<FTP_USER>", "<FTP_PASSWORD>", f.getName(), localDir+fileTmpName))
						return false;
				}
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Compares canonical paths and requires a separator right after the base. This means
	 * "data/db2/x" is not inside "data/db", and a path equal to the folder itself is rejected. An
	 * IOException counts as outside.
	 */
	private static boolean isInsideFolder(String folder, String path) {
		try {
			String base = new File(folder).getCanonicalPath();
			String target = new File(path).getCanonicalPath();
			return target.startsWith(base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	protected GponModulePhyStatTable phyStatTable;

	private int[] getGPMSlots(){
		// Unboxes the slot numbers reported by the physical status table into a plain array for
		// the selection dialog.
		Vector<Integer> v = phyStatTable.getGPMSlots();
		int[] re = new int[v.size()];
		for(int i =0; i < v.size(); i++){
			re[i]=v.get(i);
		}
		return re;
	}
	
	public GponFtamFileLocationPanel(IApplication app)
	{
		super(app);
		setModel(new GponFtamFileLocation(app.getSnmpProxy()));
		// phyStatTable has to exist before a GPM upgrade click, because getGPMSlots reads it.
		phyStatTable= new GponModulePhyStatTable(app.getSnmpProxy());
		init();
	}

	/**
	 * Implement initializing GUI
	 */
	public void initGui()
	{
		btApply = new SnmpApplyButton(fApplication, this);
		btApply.getAction().putValue("id", "Modify_GponFtamFileLocation ");
		btRefresh = new SnmpRefreshButton(fApplication, this);
		JPanel buttonsPanel = new JPanel();
		final JButton btnUpgradeCSM = new JButton(fStringMap.getString("UpgardeCSM"));
		final JButton btnUpgradeGPM = new JButton(fStringMap.getString("UpgardeGPM"));
		final JButton btnUpgradeNode = new JButton(fStringMap.getString("UpgradeNode"));

		btnUpgradeCSM.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent arg0) {
				// Proceeds only when the thread is NEW, BLOCKED or TERMINATED; a RUNNABLE, WAITING
				// or TIMED_WAITING thread counts as an upgrade in progress. The same check guards
				// all three buttons.
				if( !(upgradeThread.getState() != Thread.State.RUNNABLE
						&& upgradeThread.getState() != Thread.State.TIMED_WAITING
						&& upgradeThread.getState() != Thread.State.WAITING)){
					JOptionPane.showMessageDialog(null, "Upgrade already run");
					return;
				}
				// Logged with status 2 (not completed) before the upgrade object is even created.
				writeOperationLog(false, fStringMap.getString("Begin to upgrade CSM"));
				upgrade = new UpgradeCSM(fApplication, GponFtamFileLocationPanel.this);
				backupBeforeUpgrade();
			}

		});
		btnUpgradeGPM.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent arg0) {
				if( !(upgradeThread.getState() != Thread.State.RUNNABLE
						&& upgradeThread.getState() != Thread.State.TIMED_WAITING
						&& upgradeThread.getState() != Thread.State.WAITING)){
					JOptionPane.showMessageDialog(null, "Upgrade already run");
					return;
				}
				writeOperationLog(false, fStringMap.getString("Begin upgrade GPM"));
				// Blocks on the modal slot dialog; a cancelled or empty selection ends here
				// without logging anything further.
				int[]selSlots=getSelGPM();
				if (selSlots==null || selSlots.length==0)
					return;
				upgrade = new UpgradeSingleBoard(fApplication, GponFtamFileLocationPanel.this, selSlots);
				backupBeforeUpgrade();
			}

		});
		btnUpgradeNode.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent arg0) {
				if( !(upgradeThread.getState() != Thread.State.RUNNABLE
						&& upgradeThread.getState() != Thread.State.TIMED_WAITING
						&& upgradeThread.getState() != Thread.State.WAITING)){
					JOptionPane.showMessageDialog(null, "Upgrade already run");
					return;
				}
				writeOperationLog(false, fStringMap.getString("Begin to upgrade Node"));
				upgrade = new UpgradeAllNode(fApplication, GponFtamFileLocationPanel.this);
				backupBeforeUpgrade();
			}

		});
		buttonsPanel.add(btnUpgradeCSM);
		buttonsPanel.add(btnUpgradeNode);
		buttonsPanel.add(btnUpgradeGPM);

		JPanel baseInfoPanel = new JPanel();
		JPanel nodeStatusPanel = new JPanel(new BorderLayout());
		JPanel nodeVersionPanel = new JPanel();
		JPanel statusVersionPanel = new JPanel();

		// Two rows of label, input field and spacer.
		NTLayout layout = new NTLayout(2, 3, NTLayout.FILL, NTLayout.CENTER,
				5, 5);
		layout.setMargins(6, 10, 6, 10);
		baseInfoPanel.setLayout(layout);
		baseInfoPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory
				.createEtchedBorder(), fStringMap.getString("Upgrade_Server_Setting")));

		baseInfoPanel.add(new JLabel(utsGponFtamFileFtpServerIp));
		tfUtsGponFtamFileFtpServerIp.setName(fStringMap.getString("GponFtamFileFtpServerIp"));
		baseInfoPanel.add(tfUtsGponFtamFileFtpServerIp);
		baseInfoPanel.add(new HSpacer());

		baseInfoPanel.add(new JLabel(utsGponFtamFileSourceDir));
		tfUtsGponFtamFileSourceDir.setName(fStringMap.getString("GponFtamFileSourceDir"));
		baseInfoPanel.add(tfUtsGponFtamFileSourceDir);
		baseInfoPanel.add(new HSpacer());

		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(btApply);
		buttons.add(btRefresh);

		nodeStatusPanel.add(new JLabel(fStringMap.getString("Upgrade_Status")), BorderLayout.NORTH);
		nodeStatusPanel.add(new JScrollPane(area), BorderLayout.CENTER);
		area.setBackground(this.getBackground());
		// HTML content so markup in upgrade notifications is rendered; the pane stays read-only.
		area.setContentType("text/html");
		area.setEditable(false);

		moVersionTable = new UBaseTable(){
	    	  public Vector getAllColumnNames(){
	    		  Vector<String> columnNames = new Vector<String>(3);
	              columnNames.add(fStringMap.getString("slot"));
	              columnNames.add(fStringMap.getString("oldVersion"));
	              columnNames.add(fStringMap.getString("CurrentVersion"));
	              return columnNames;
	          }
	          // Each row object is already a Vector of slot, old version and current version, so
	          // it is used as the row values directly.
	          public Vector getValueByTarget(Object obj){
	              return (Vector)obj;
	          }

	          public int[] getColumnWidthRatio() {
	              // The narrow first column holds the slot and cannot be resized; the two version
	              // columns share the rest equally.
	              return new int[] {1, 10,10};
	          }
		};
		moVersionTable.getColumnModel().getColumn(0).setResizable(false);
		final JButton btnRefeshVer = new JButton(fApplication.getGlobalStringMap().getString("Refresh"));
		nodeVersionPanel.setLayout(new BorderLayout());
		nodeVersionPanel.add(moVersionTable.getDisplayer(), BorderLayout.CENTER);
		nodeVersionPanel.add(btnRefeshVer, BorderLayout.SOUTH);
		btnRefeshVer.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				refreshVersion();
			}
		});

		layout = new NTLayout(1, 2, NTLayout.FILL, NTLayout.FILL,
				5, 3);
		layout.setMargins(6, 10, 6, 10);
		statusVersionPanel.setLayout(new BorderLayout());
		

		JPanel basic = new JPanel(new BorderLayout());
		basic.add(baseInfoPanel, BorderLayout.CENTER);
		basic.add(buttons, BorderLayout.SOUTH);
		statusVersionPanel.add(basic, BorderLayout.NORTH);
		
		JPanel bakOptionPanel = new JPanel(new GridLayout(2,1));
		bakOptionPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
				fStringMap.getString("Backup_Config_Setting")));
		chk_backup_config.setSelected(true);
		bakOptionPanel.add(chk_backup_config);
		bakOptionPanel.add(chk_backup_image);

		JPanel p = new JPanel(new BorderLayout());
		p.add(nodeStatusPanel, BorderLayout.CENTER);
		p.add(bakOptionPanel, BorderLayout.NORTH);
		statusVersionPanel.add(p, BorderLayout.CENTER);
		
		JPanel allPanel = new JPanel(new BorderLayout());
		final JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, statusVersionPanel, nodeVersionPanel);
		splitPane.setOneTouchExpandable(true);
		
		allPanel.add(splitPane);
		setLayout(new BorderLayout());
		add(allPanel, BorderLayout.CENTER);
		add(buttonsPanel, BorderLayout.SOUTH);
	}

	/**
	 * Implement initializing GUI
	 */
	protected void initForm()
	{
		// Limits the source directory field to between 0 and 255 characters.
		tfUtsGponFtamFileSourceDir.setLenScope(0,255);
	}

	/**
	 * Implements refresh button event
	 */
	public void refresh()
	{
		// Reloads the bean from the device, then copies its values into the two input fields.
		GponFtamFileLocation mbean = (GponFtamFileLocation) getModel();
		BeanService.refreshBean(fApplication, mbean);
		tfUtsGponFtamFileFtpServerIp.setValue(mbean.getGponFtamFileFtpServerIp());
		tfUtsGponFtamFileSourceDir.setValue(mbean.getGponFtamFileSourceDir());
	}

	public void refreshVersion(){
		GponModuleVersionTable moVersion = new GponModuleVersionTable(fApplication.getSnmpProxy());
		// Clears the rows first so repeated refreshes do not duplicate entries.
		moVersionTable.getDataFromTableModel().clear();
		try {
			Vector moVerions = moVersion.retrieveAll();
			for (Object obj : moVerions){
				GponModuleVersionTable moV = (GponModuleVersionTable)obj;
				if (moV.getGponModuleVersionType().intValue() != 2) 
					continue;
				Vector v = new Vector();
				v.add(moV.getGponModuleEntityFidDisplay());
				v.add(oldVersion.get(moV.getGponModuleEntityFidDisplay()));
				v.add(moV.getGponModuleVersionNumber());
				// Each row is inserted at the top, so the table shows rows in reverse retrieval
				// order.
				moVersionTable.addRowAsFirst(v);
			}
		} catch (MibBeanException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Implements update from component to model
	 */
	public void updateModel()
	{
		GponFtamFileLocation mbean = (GponFtamFileLocation) getModel();
		// Copies the two input fields into the bean, the IP as its dotted string form.
		mbean.setGponFtamFileFtpServerIp(tfUtsGponFtamFileFtpServerIp.getIPString());
		mbean.setGponFtamFileSourceDir(new String(tfUtsGponFtamFileSourceDir.getValue()));
	}

	/**
	 * Returns the index of the first match, or 0 when v is absent, which looks the same as a match
	 * at index 0. For example, {4,6} with v=9 gives 0.
	 */
	private int getIndexFromValue(int[] list, int v){
		for(int i = 0; i != list.length; i++){
			if(list[i]==v)
				return i;
		}
		return 0;
	}


	public void setText(String notifyString) {
		try{
			// Each notification replaces the whole pane content instead of appending to it;
			// exceptions are printed, not thrown.
			area.setText(notifyString + "\n\r");
			area.updateUI();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

}
