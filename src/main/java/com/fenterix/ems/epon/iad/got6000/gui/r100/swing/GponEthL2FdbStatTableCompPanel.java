/*
 * Forwarding-database screen: a top strip edits the MAC ageing time and offers flush-all,
 * flush-by-port and flush-by-VLAN, above a framework-built SNMP table of the stat entries in a
 * vertical split pane. Each device action builds an SNMP bean inside a Task handed to the
 * application's task manager. Every flush then calls refresh, which reloads the table, reads the
 * ageing time back and rebuilds the port combo from the distinct ports found in the table rows.
 * refresh dereferences ethPortStatPanel, which only initGui assigns, so initGui must run first. A
 * popup menu repeats the per-port and per-VLAN flushes behind confirmation dialogs.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.framework.task.Task;
import com.fenterix.em.standard.snmp.gui.SnmpTableModel;
import com.fenterix.em.standard.util.gui.input.IntegerTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponCsmBridgeFdbFlush;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponCsmMacAge;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponEthL2FdbStatTable;
import com.fenterix.ems.epon.iad.got6000.util.GponIfIndexUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.SwingConstants;

public class GponEthL2FdbStatTableCompPanel extends UPanel {
	/**
	 * Assigned in getEthPortStatPanel; refresh reads its table model, and the popup's dialogs use
	 * it as their parent.
	 */
	protected UPanel ethPortStatPanel = null;
	/**
	 * Limited to 0..1000000 in getCsmMacAgePanel.
	 */
	protected IntegerTextField tfUtsGponCsmMacAge = new IntegerTextField();
	/**
	 * Filled by refresh with the distinct port display strings taken from the table rows.
	 */
	protected JComboBox tfPortSetForFdbFlush = new JComboBox();
	/**
	 * Filled once with Integer VLAN ids, which doFdbFlushByVlan relies on when it casts the
	 * selection.
	 */
	protected JComboBox tfVlanSetForFdbFlush = new JComboBox();
	protected FlushPopup popup = new FlushPopup();

	/**
	 * Each menu item asks for a YES/NO confirmation and, on YES, runs the same method as the
	 * matching button. Both items act on the current combo selections.
	 */
	private class FlushPopup extends JPopupMenu implements ActionListener {
		private GponEthL2FdbStatTable _model = null;
		private JMenuItem itemByPort = new JMenuItem("By This Port");
		private JMenuItem itemByVlan = new JMenuItem("By This Vlan");

		public void setMibModel(GponEthL2FdbStatTable model) {
			_model = model;
		}

		FlushPopup() {
			JLabel top = new JLabel("Flush.title", SwingConstants.CENTER);
			add(top);
			add(new JSeparator());

			add(itemByPort);
			add(itemByVlan);

			itemByPort.addActionListener(this);
			itemByVlan.addActionListener(this);
		}

		/**
		 * Both sources are tested separately, but one event can only come from one item.
		 */
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == itemByPort) {
				if (JOptionPane.YES_OPTION == JOptionPane.showConfirmDialog(
						ethPortStatPanel, "Really flush all by this port?",
						"CONFIRM", JOptionPane.YES_NO_OPTION)) {
					doFdbFlushByPort();
				}
			}

			if (e.getSource() == itemByVlan) {
				if (JOptionPane.YES_OPTION == JOptionPane.showConfirmDialog(
						ethPortStatPanel, "Really flush all by this VLAN?",
						"CONFIRM", JOptionPane.YES_NO_OPTION)) {
					doFdbFlushByVlan();
				}
			}
		}
	}

	public GponEthL2FdbStatTableCompPanel(IApplication app) {
		super(app);
		init();
	}

	protected void initGui() {
		setLayout(new BorderLayout());

		// The control strip sits above the table; one-touch expansion lets the user collapse
		// either side.
		JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT,
				getCsmMacAgePanel(), getEthPortStatPanel());

		splitPane.setOneTouchExpandable(true);
		this.add(splitPane, BorderLayout.CENTER);
	}

	private JComponent getEthPortStatPanel() {
		// The composer builds the table pane from the given key, and the pane is kept in a field
		// for later refresh calls.
		ethPortStatPanel = fApplication.getActiveDeviceManager()
				.getGuiComposer().composeSnmpTablePane(
						"GponEthL2FdbStatTable_Panel");
		ethPortStatPanel.getTable();

		return ethPortStatPanel;
	}

	private JComponent getCsmMacAgePanel() {
		JPanel macAgePanel = new JPanel();
		NTLayout layout = new NTLayout(1, 15, NTLayout.FILL, NTLayout.CENTER, 5,
				5);
		layout.setMargins(6, 10, 6, 10);
		macAgePanel.setLayout(layout);

		macAgePanel.add(new JLabel(fStringMap.getString("GponCsmMacAge") + ": "));
		macAgePanel.add(tfUtsGponCsmMacAge);

		tfUtsGponCsmMacAge.setValueScope(0, 1000000);

		macAgePanel.add(getRefreshButton());
		macAgePanel.add(getApplyButton());
		macAgePanel.add(getFdbFlushButton());
		
		macAgePanel.add(new HSpacer());
		
		macAgePanel.add(new JLabel(fStringMap.getString("GponPortIndex") + ": "));
		macAgePanel.add(tfPortSetForFdbFlush);		
		macAgePanel.add(getFlushPerPortButton());

		macAgePanel.add(new HSpacer());
		
		macAgePanel.add(new JLabel(fStringMap.getString("GponCsmVlanIndex") + ": "));
		tfVlanSetForFdbFlush.removeAllItems();
		// The bound i < 4095 adds VLANs 1 through 4094, which is 4094 entries.
		for (int i=1; i<4095; i++)
		{
			tfVlanSetForFdbFlush.addItem(Integer.valueOf(i));
		}
		macAgePanel.add(tfVlanSetForFdbFlush);				
		macAgePanel.add(getFlushPerVlanButton());

		macAgePanel.add(new HSpacer());

		// Setting the minimum and maximum to the same size keeps the strip at a fixed height when
		// the split pane is resized.
		macAgePanel.setMinimumSize(new Dimension(950, 80));
		macAgePanel.setMaximumSize(new Dimension(950, 80));
		return macAgePanel;
	}

	JButton btnRefresh;

	/**
	 * The button is created lazily, so the listener is attached only once even if this getter is
	 * called again.
	 */
	private JButton getRefreshButton() {
		if (btnRefresh == null) {
			btnRefresh = new JButton(fApplication.getActiveDeviceManager()
					.getGuiComposer().getString("UsrInfo.Refresh"));

			btnRefresh.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					refresh();
				}
			});
		}
		return btnRefresh;
	}

	JButton btnApply;

	private JButton getApplyButton() {
		if (btnApply == null) {
			btnApply = new JButton(fStringMap.getString("Apply"));

			btnApply.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					doSetValue();
				}
			});
		}
		return btnApply;
	}
	
	private void doSetValue() {
		try {
			// The value is read before the task is built and kept in a final local, so the
			// anonymous Task can capture it.
			final int ageTime = tfUtsGponCsmMacAge.getValue();

			fApplication.getTaskManager()
					.executeTask(
							new Task() {
								public Object execute() throws Exception {
									GponCsmMacAge macAgeBean = new GponCsmMacAge(
											fApplication.getSnmpProxy());
									// The value is written and then read back, so the field shows
									// what the device reports after modify rather than the typed
									// value.
									macAgeBean.setGponCsmMacAge(ageTime);
									macAgeBean.modify();

									macAgeBean.retrieve();
									tfUtsGponCsmMacAge.setValue(macAgeBean.getGponCsmMacAge());

									return null;
								}
							});
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	JButton btnFdbFlush;
	
	private JButton getFdbFlushButton() {
		if (btnFdbFlush == null) {
			btnFdbFlush = new JButton(fStringMap.getString("FlushAll"));

			btnFdbFlush.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					doFdbFlush();
				}
			});
		}
		return btnFdbFlush;
	}

	private void doFdbFlush() {
			try {
				fApplication.getTaskManager().executeTask(
								new Task() {
									public Object execute() throws Exception {
										GponCsmBridgeFdbFlush fdbFlushBean = new GponCsmBridgeFdbFlush(
												fApplication.getSnmpProxy());
										fdbFlushBean.setGponCsmBridgeFdbFlush(1);
										fdbFlushBean.flush();
										return null;
									}
								});
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			
			// refresh runs after the task is submitted, so the table and port list reload after
			// the flush request.
			refresh();
	}
	
	JButton btnFlushPerPort;
	
	private JButton getFlushPerPortButton() {
		if (btnFlushPerPort == null) {
			btnFlushPerPort = new JButton(fStringMap.getString("FlushPerPort"));
			btnFlushPerPort.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					doFdbFlushByPort();
				}
			});
		}
		return btnFlushPerPort;
	}
	
	private void doFdbFlushByPort() {
		try {
			fApplication.getTaskManager().executeTask(
					new Task() {
						public Object execute() throws Exception {
							GponCsmBridgeFdbFlush fdbFlushBean = new GponCsmBridgeFdbFlush(
									fApplication.getSnmpProxy());
							
							// The same "Trunk" text test as in the config panel decides between
							// trunk and Ethernet parsing of the selected port.
							String portSelected = tfPortSetForFdbFlush.getSelectedItem().toString();
				            Integer portIndex = null;
				            if ((portSelected != null) && (portSelected.indexOf("Trunk") != -1))
				            {
				                portIndex = GponIfIndexUtil.getCfgIfIndex(portSelected, "Trunk");
				            }
				            else
				            {
				                portIndex = GponIfIndexUtil.getCfgIfIndex(portSelected, "Ethernet");
				            }		
				            
							fdbFlushBean.setGponCsmBridgeFdbFlushByPort(portIndex);
							
							fdbFlushBean.flushByPort();
							return null;
						}
					});
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		refresh();
	}
	
	JButton btnFlushPerVlan;
	
	private JButton getFlushPerVlanButton() {
		if (btnFlushPerVlan == null) {
			btnFlushPerVlan = new JButton(fStringMap.getString("FlushPerVlan"));
			
			btnFlushPerVlan.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					doFdbFlushByVlan();
				}
			});
		}
		return btnFlushPerVlan;
	}
	
	private void doFdbFlushByVlan() {
		try {
			fApplication.getTaskManager().executeTask(
					new Task() {
						public Object execute() throws Exception {
							GponCsmBridgeFdbFlush fdbFlushBean = new GponCsmBridgeFdbFlush(
									fApplication.getSnmpProxy());
							
							// The cast holds because getCsmMacAgePanel adds only Integer items to
							// this combo.
							fdbFlushBean.setGponCsmBridgeFdbFlushByVlan((Integer)tfVlanSetForFdbFlush.getSelectedItem());
							
							fdbFlushBean.flushByVlan();
							return null;
						}
					});
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		refresh();
	}

	public void refresh() {
		try {
			// The table pane is refreshed first, and the task then reads that pane's data vector,
			// casting each row to GponEthL2FdbStatTable.
			ethPortStatPanel.refresh();
			
			fApplication.getTaskManager().executeTask(new Task() {
				public Object execute() throws Exception {
					GponCsmMacAge macAgeBean = new GponCsmMacAge(
							fApplication.getSnmpProxy());
					macAgeBean.retrieve();
					tfUtsGponCsmMacAge.setValue(macAgeBean.getGponCsmMacAge());
					
					Vector allPorts4Fdb = ((SnmpTableModel)ethPortStatPanel.getTable().getModel()).getDataVector();
					Vector modelVec = new Vector();
					// A null data vector skips the loop. contains drops repeats while keeping
					// first-seen order, so rows for ports A, A, B give [A, B].
					for (int i=0; (allPorts4Fdb != null) && (i< allPorts4Fdb.size()); i++)
					{
						GponEthL2FdbStatTable fdbBean = (GponEthL2FdbStatTable)allPorts4Fdb.get(i);
						String indexDisplay = fdbBean.getGponEthL2FdbStatIfIndexDisplay();
						if (!modelVec.contains(indexDisplay))
						{
							modelVec.add(indexDisplay);
						}
					}
					
					// Installing a new model replaces the whole port list, so the previous
					// selection is not carried over.
					tfPortSetForFdbFlush.setModel(new DefaultComboBoxModel(modelVec));
					return null;
				}
			});
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
