/*
 * Builds a Swing form for a site's name, FTP URL, user, password and description, checks what was
 * typed, and turns it into a site object. The constructor picks ADD or MODIFY mode, builds the
 * panel once and fills the fields. validateSite checks the fields in order, then pings a copy of
 * the site through the site manager behind a modal wait dialog. getSite then writes the form into
 * the edited site or into a new one. In MODIFY mode the password field shows a placeholder, and a
 * caret listener decides whether the stored password or the typed one goes into the rebuilt URI.
 */
package com.fenterix.tools.sitemgr.client.ui;

import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.nms.taskmgr.archvmgr.client.ui.component.MgJTextField;
import com.fenterix.tools.sitemgr.common.Site;
import com.fenterix.tools.sitemgr.common.intf.SiteIntf;
import com.fenterix.tools.sitemgr.common.intf.SiteMgrIntf;
import com.fenterix.util.SwingWorker;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

public class SiteModifyView {
	/**
	 * validateSite rejects any URL that does not start with this prefix, and ADD mode pre-fills
	 * the URL field with it.
	 */
	protected static final String DEFAULT_URL = "ftp://";//$NON-NLS-1$

	protected static final int ADD = 1;
	protected static final int MODIFY = 2;

	private SiteIntf site = null;
	private int oper;

	private static final int NAME_LENGTH = 32;

	/**
	 * validateInput rejects a URL that contains any of these characters anywhere.
	 */
	private final String SPECIAL_CHAR = "'*&^%$#!~?,<>\"";//$NON-NLS-1$
	/**
	 * Only the add constructor sets this to false; when it is false, validateSite also rejects
	 * names already in existSites.
	 */
	private boolean isModify = true;

	/**
	 * Used only by the ping in validateSite, and it stays null if the protected constructor is
	 * called directly.
	 */
	private SiteMgrIntf sMgr = null;

	/**
	 * construct a view for adding new site
	 */
	public SiteModifyView(SiteMgrIntf sitemgr)
	{
		// isModify is reset after delegating, because the field defaults to true.
		this(null, ADD);
		this.isModify = false;
		this.sMgr = sitemgr;
	}

	/**
	 * construct a view for modifying existing site
	 * @param s Site for modify
	 */
	public SiteModifyView(SiteIntf s, SiteMgrIntf sitemgr)
	{
		this(s, MODIFY);
		this.sMgr = sitemgr;
	}

	/**
	 * The GUI is built and filled here, before the public constructors assign sMgr. init is set
	 * only after updateGUI, so caret events fired while the password field is filled do not count
	 * as edits.
	 */
	protected SiteModifyView(SiteIntf s, int oper)
	{
		this.site = s;
		this.oper = oper;
		this.getGUI();
		this.updateGUI();
		init = true;
	}

	private JPanel gui = null;

	public JPanel getGUI()
	{
		if(gui == null)
			gui = createGUI();
		return gui;
	}

	private JPanel createGUI()
	{
		JPanel panel = new JPanel(new GridBagLayout());
		panel.setBorder(BorderFactory.createTitledBorder(
		BorderFactory.createCompoundBorder(
			BorderFactory.createEmptyBorder(2,5,5,5),
			BorderFactory.createCompoundBorder(
				BorderFactory.createEtchedBorder(),
				BorderFactory.createEmptyBorder(0, 3, 3, 3))),
		Messages.getString("SiteModifyView.SiteInfomation"))); //$NON-NLS-1$

		panel.add(new JLabel(Messages.getString("SiteModifyView.SiteName")+":"), //$NON-NLS-1$ //$NON-NLS-2$
			new GridBagConstraints(0, 0, 1, 1, 0, 0,
			GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
			new Insets(6, 6, 6, 6), 0, 0));
		panel.add(getTxName(),
			new GridBagConstraints(1, 0, 2, 1, 0, 0,
			GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
			new Insets(6, 6, 6, 6), 0, 0));

		panel.add(new JLabel(Messages.getString("SiteModifyView.SiteURL")+":"), //$NON-NLS-1$ //$NON-NLS-2$
			new GridBagConstraints(0, 1, 1, 1, 0, 0,
			GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
			new Insets(6, 6, 6, 6), 0, 0));
		panel.add(getTxURL(),
			new GridBagConstraints(1, 1, 2, 1, 0, 0,
			GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
			new Insets(6, 6, 6, 6), 0, 0));

        panel.add(new JLabel(Messages.getString("SiteModifyView.SiteUser")+":"), //$NON-NLS-1$ //$NON-NLS-2$
			new GridBagConstraints(0, 2, 1, 1, 0, 0,
			GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
			new Insets(6, 6, 6, 6), 0, 0));
		panel.add(getTxUser(),
			new GridBagConstraints(1, 2, 2, 1, 0, 0,
			GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
			new Insets(6, 6, 6, 6), 0, 0));

		panel.add(new JLabel(Messages.getString("SiteModifyView.SitePassword")+":"), //$NON-NLS-1$ //$NON-NLS-2$
			new GridBagConstraints(0, 3, 1, 1, 0, 0,
			GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
			new Insets(6, 6, 6, 6), 0, 0));
		panel.add(getTxPassword(),
			new GridBagConstraints(1, 3, 2, 1, 0, 0,
			GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
			new Insets(6, 6, 6, 6), 0, 0));


		panel.add(new JLabel(Messages.getString("SiteModifyView.SiteDesc")+":"), //$NON-NLS-1$ //$NON-NLS-2$
			new GridBagConstraints(0, 4, 1, 1, 0, 0,
			GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
			new Insets(6, 6, 6, 6), 0, 0));
		panel.add(getTxDesc(),
			new GridBagConstraints(1, 4, 2, 1, 0, 0,
			GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
			new Insets(6, 6, 6, 6), 0, 0));

		return panel;
	}

    /**
     * Password taken from the site being modified; getPassword returns it as long as the user has
     * not edited the field.
     */
    String oldPWD = "";//$NON-NLS-1$
	/**
	 * Becomes true once the password text differs from the placeholder after init, and is never
	 * reset.
	 */
	boolean changed = false;

	boolean init = false;

	private void updateGUI()
	{
		if(this.oper == MODIFY)
		{
			getTxName().setEditable(false);
			getTxName().setText(site.getName());
			getTxURL().setText(site.getDisplayURI().toString());
			getTxUser().setText(site.getUser());
			this.oldPWD = site.getPassword();
			getTxPassword().addCaretListener(new CaretListener()
			{
				public void caretUpdate(CaretEvent e)
				{
					// Skips caret events fired during construction, before init is true.
					if (!init)
						return;
					if (changed)
						return;
					// The text is trimmed and compared case-insensitively with the placeholder, so
					// deleting one star ("*****") marks the field as changed.
					if (!PWD_DISPLAY.equalsIgnoreCase(getTxPassword().getText().trim()))
						changed = true;
					}
			});
			// The placeholder is set after the listener is added but while init is still false, so
			// it does not set changed.
			getTxPassword().setText(PWD_DISPLAY);

			getTxDesc().setText(site.getDescription());
		}
		else if(this.oper == ADD)
		{
			getTxURL().setText(DEFAULT_URL);
			getTxURL().setCaretPosition(DEFAULT_URL.length());
		}
	}

	private MgJTextField txName = null;

	private final String SITE_NAME_VALID_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz_"; //$NON-NLS-1$

	private final int CHAR_STR = 4;

	private JTextField getTxName()
	{
		if(txName == null)
		{
			txName = new MgJTextField();
			txName.setPreferredSize(new Dimension(200, 21));
			// Gives the field CHAR_STR and the range 1 to NAME_LENGTH (32), and limits it to
			// letters, digits and underscore.
			txName.setStrLength(CHAR_STR, 1, NAME_LENGTH);
			txName.setValidChars(SITE_NAME_VALID_CHARS);
		}
		return txName;
	}

	private JTextField txURL = null;

	private JTextField getTxURL()
	{
		if(txURL == null)
		{
			txURL = new JTextField();
			txURL.setPreferredSize(new Dimension(200, 21));
		}
		return txURL;
	}

	private JTextField txUser = null;

	private JTextField getTxUser()
	{
		if(txUser == null)
		{
			txUser = new JTextField();
			txUser.setPreferredSize(new Dimension(200, 21));
		}
		return txUser;
	}

	private JPasswordField txPassword = null;

	static final String PWD_DISPLAY = "******";//$NON-NLS-1$

	private JPasswordField getTxPassword()
	{
		if(txPassword == null)
		{
			txPassword = new JPasswordField();
			txPassword.setPreferredSize(new Dimension(200, 21));
		}
		return txPassword;
	}

	private JTextField txDesc = null;

	private JTextField getTxDesc()
	{
		if(txDesc == null)
		{
			txDesc = new JTextField();
			txDesc.setColumns(25);
		    txDesc.setPreferredSize(new Dimension(200,21));
		}
		return txDesc;
	}

	/**
	 * Holds the trimmed names added by setExistSite; they are checked only in ADD mode, and the
	 * comparison is case-sensitive.
	 */
	private Set existSites = new HashSet();

	// return message string if validate failed, null otherwise
	public String validateSite()
	{

		// name
		if(isNull(getTxName().getText()))
		{
			return Messages.getString("SiteModifyView.NullSiteName"); //$NON-NLS-1$
		}
		// Measures the untrimmed text, so leading or trailing spaces count toward the 32
		// characters.
		if( getTxName().getText().length()> NAME_LENGTH)
		{
		    return Messages.getString("NameTooLong"); //$NON-NLS-1$
		}
		if(!isModify && isExistSite(getTxName().getText()))
			return Messages.getString("SiteModifyView.DuplicateName"); //$NON-NLS-1$

		// url

		String url = getTxURL().getText();
		if(isNull(url))
			return Messages.getString("SiteModifyView.NullURL"); //$NON-NLS-1$

		url = url.trim();
		if( !(url.startsWith(DEFAULT_URL) &&
			url.length() != DEFAULT_URL.length() &&
			!url.startsWith(DEFAULT_URL + "/"))) {//$NON-NLS-1$
			return Messages.getString("InvalidURL");//$NON-NLS-1$
		}
		// The host must then have four dot-separated parts, and the URL must contain no special
		// character.
		if(!isValidURL(url) || !validateInput(url))
			return Messages.getString("SiteModifyView.InvalideURLFormat"); //$NON-NLS-1$

		// user
		if(isNull(getTxUser().getText()))
			return Messages.getString("SiteModifyView.NullUser"); //$NON-NLS-1$
			// password
		if(isNull(String.valueOf(getTxPassword().getPassword())))
		{
		}

		// This fails on any exception from Site.newURI or getURI. That includes a null password in
		// MODIFY mode when the stored site had none, which gives an IllegalArgumentException.
		if(buildRealURIFailed())
			return Messages.getString("SiteModifyView.BuildRealURIFailed"); //$NON-NLS-1$


		// A separate site object is pinged, so the existing site is left untouched until getSite is
		// called.
		final SiteIntf siteTarget = new Site(getName());
		siteTarget.setDescription(getDescription());
		siteTarget.setURI(buildRealURI());
		// The description is kept so the code can see afterwards whether the worker replaced it.
		String desc = siteTarget.getDescription();

		// The ping result comes back through the description: on failure, finished overwrites it
		// with the refusal text.
		SwingWorker job = new SwingWorker(){
			//runs on a non-dispatch thread
			public Object construct(){
				boolean flag = false;
				try {
                    // A RemoteException is logged and leaves flag false, so it counts as a refused
                    // ping.
                    flag = sMgr.pingSite(siteTarget);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return new Boolean(flag);
			}
			//runs on dispatch thread
            public void finished(){
            	super.finished();
            	// Closes the wait dialog when it is the worker's user object.
            	if(getUserObject() instanceof StdWorkerDialog)
            		((StdWorkerDialog) getUserObject()).close();
            	boolean flag = ((Boolean)get()).booleanValue();
            	if(!flag){
					siteTarget.setDescription(Messages.getString("SiteMgr.siteRefuse")); //$NON-NLS-1$
					return;
				}
            }
        };
		//show the modal dialog and wait of the SwingWorker finished.
		new StdWorkerDialog(new JFrame(),job,Messages.getString("SiteMgr.Wait"),Messages.getString("SiteMgr.Ping"),true,0); //$NON-NLS-1$ //$NON-NLS-2$

		// This relies on the modal dialog blocking until finished has run. A changed description
		// means the ping failed, and that text becomes the returned message.
		String result = null;
		if(!desc.equals(siteTarget.getDescription()))
			result = siteTarget.getDescription();
		// Puts the original description back, so siteTarget is left as it was before the check.
		siteTarget.setDescription(desc);

		return result;
	}

	private boolean isNull(String string) {
		// A string that is empty or only whitespace counts as null.
		return string == null || string.trim().length() == 0;
	}

	private boolean isValidURL(String url)
	{
		try {
			URL result = new URL(url);
			if(result == null)
				return false;
			if(count(result.getHost()) == 4)
				return true;
			return false;
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		return false;
	}

	private int count(String host) {
		host.trim();
	    StringTokenizer st = new StringTokenizer(host,"."); //$NON-NLS-1$
	    return st.countTokens();
	}

	private boolean buildRealURIFailed() {
		try {
			Site.newURI(getURI(), getUser(), getPassword());
			return false;
		} catch (Exception e) {
			return true;
		}
	}

	/**
	 * In MODIFY mode this changes and returns the site passed in; its name stays the same because
	 * the name field is read-only.
	 */
	public SiteIntf getSite()
	{
		SiteIntf st;
		if(oper == MODIFY)
			st = site;
		else
			st = new Site(getName());
		st.setDescription(getDescription());
		st.setURI(buildRealURI());
		return st;
	}

	private String getName()
	{
		return getTxName().getText().trim();
	}

	private String getDescription()
	{
		return getTxDesc().getText();
	}

	/**
	 * Meant to run after validateSite has passed; a syntax error turns into a RuntimeException,
	 * and newURI may still throw IllegalArgumentException.
	 */
	private URI buildRealURI()
	{
		try {
			return Site.newURI(getURI(), getUser(), getPassword());
		} catch (URISyntaxException e) {
			throw new RuntimeException("Assert Failed!"); //$NON-NLS-1$
		}
	}

	private URI getURI()
	{
		try {
    		String uri = getTxURL().getText().trim();
            if (!uri.endsWith("/")) { //$NON-NLS-1$
                uri = uri + "/"; //$NON-NLS-1$
            }
    		return new URI(uri);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            throw new RuntimeException("Assert Failed");//$NON-NLS-1$
        }
	}

	private String getUser()
	{
		return getTxUser().getText().trim();
	}

	private String getPassword()
	{
		// An unedited password in MODIFY mode returns the stored value, so the placeholder stars
		// never reach the URI.
		if(oper == MODIFY && !changed)
			return oldPWD;

		return new String(getTxPassword().getPassword());

	}
	/**
	 * valid the input string, it must not contain any character of SPECIAL_CHAR
	 * @param sInput input string
	 * @return valid return true, invalid return false
	 */
	private boolean validateInput(String sInput)
	{
		// Returns false at the first special character found, after logging it.
		for (int i=0; i<SPECIAL_CHAR.length(); i++)
		{
			char c = SPECIAL_CHAR.charAt(i);
			if (sInput.indexOf(c) != -1)
			{
				System.err.println("invalid specical char contains: " + c);//$NON-NLS-1$
				return false;
			}
		}
		return true;
	}

	public void setExistSite(Set set)
	{
	    for(Iterator it = set.iterator(); it.hasNext();)
		{
		    SiteIntf site = (SiteIntf)it.next();
			// Names are trimmed, matching isExistSite, which trims its argument too.
			existSites.add(site.getName().trim());
		}
	}

	private boolean isExistSite(String string)
	{
		return existSites.contains(string.trim());
	}

}
