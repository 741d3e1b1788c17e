/*
 * Shows an upgrade task's per-NE report as a table built from a JDOM element. fillTableModel turns
 * each "ne" child into a row of NE, start time, end time, result and status. initGUI runs the
 * inherited setup and then lets rendererTable attach renderers, looking columns up by the same
 * header strings that getColumnVector supplies. showDetailView opens a dialog for the selected
 * NE's "image" children. The reset-report button loads a reset report from the stored model and
 * shows it in a ResetReportView dialog. neType and upgradeVersion are static, so every instance
 * shares them.
 */
package com.fenterix.nfms.client.view.upgrade;

import com.fenterix.nfms.client.dialog.DialogManager;
import com.fenterix.nfms.client.dialog.ViewDialog;
import com.fenterix.nfms.client.model.SortableNeElement;
import com.fenterix.nfms.client.model.TaskReportModel;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.util.ClientUtil;
import com.fenterix.nfms.client.view.RendererFactory;
import com.fenterix.nfms.client.view.TaskReportView;
import com.fenterix.nfms.client.view.upgrade.reset.ResetReportView;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.table.TableColumn;

import org.jdom.Element;

public class UpgradeTaskReportView extends TaskReportView
{
	private static final String NE_NAME = UIRes.getString("ne.name");
	private static final String START_TIME = UIRes.getString("start.time");
	private static final String END_TIME = UIRes.getString("end.time");
	private static final String RESULT = UIRes.getString("upgrade.result");
    private static final String STATUS = UIRes.getString("task.status");
	/**
	 * The order here must match the order in which fillTableModel adds values to each row. The
	 * same strings are the keys rendererTable uses to find columns.
	 */
	private static final String[] COLUMS = {NE_NAME, START_TIME, END_TIME, RESULT,STATUS};

    /**
     * Static, so a value set through one view is seen by every instance.
     */
    private static String neType = "";
    private static String upgradeVersion = "";
	private final static Vector COLUMN_VEC;
	static
	{
		COLUMN_VEC = new Vector(Arrays.asList(COLUMS));
	}

    /**
     * Kept so the reset-report button's listener can query the model after construction.
     */
    TaskReportModel taskReportModel = null;
	public UpgradeTaskReportView(TaskReportModel model)
	{
		super(model);
        taskReportModel = model;
        
        initGUI();
	}
	protected final void initGUI()
	{
		super.initGUI(); 
		rendererTable();
	}
	/**
	 * Two cases give the same "no detail" message: nothing is selected, or the selected NE has no
	 * "image" children.
	 */
	protected final void showDetailView()
	{
		Element ne = getSelectedNe();
		if (ne == null)
		{
			JOptionPane.showMessageDialog(this, UIRes.getString("no_detail_report"));
			return;
		}
		List children = ne.getChildren("image");
		if (children == null || children.size() == 0)
		{
			JOptionPane.showMessageDialog(this, UIRes.getString("no_detail_report"));
			return;
		}
		UpgradeReportDetailView detailView = new UpgradeReportDetailView(ne);
		ViewDialog dialog = DialogManager.createViewDialog(this, detailView,
				UIRes.getString("title.detail.report"));
		dialog.setSize(400, 300);
		DialogManager.showDialog(dialog, false);
	}

	/**
	 * JTable.getColumn throws IllegalArgumentException if no column has the given header. The
	 * STATUS column gets no renderer here and keeps the table default.
	 */
	private void rendererTable()
	{
		TableColumn column = null;
		column = getTable().getColumn(NE_NAME);
		column.setCellRenderer(RendererFactory.REPORT_NE_RENDERER);

		column = getTable().getColumn(START_TIME);
		column.setCellRenderer(RendererFactory.REPORT_TIME_RENDERER);

		column = getTable().getColumn(END_TIME);
		column.setCellRenderer(RendererFactory.REPORT_TIME_RENDERER);

		column = getTable().getColumn(RESULT);
		column.setCellRenderer(RendererFactory.REPORT_RESULT_RENDERER);
	}

	protected final Vector getColumnVector()
	{
		return COLUMN_VEC;
	}

	/**
	 * Missing times become "0", a missing result becomes "Unknown", and a missing status becomes a
	 * single space.
	 */
	protected final void fillTableModel(Element root)
	{
		List nes = root.getChildren("ne");
		Vector vData = new Vector(nes.size());

		Iterator it = nes.iterator();
		while (it.hasNext())
		{
			Element ne = (Element) it.next();
			Vector row = new Vector(4);
			row.add(new SortableNeElement(ne));
			// 如果格式正确的话把显示格式改为"yyyy-MM-dd HH:mm:ss"

			String sStartTime = ne.getAttributeValue("start");
			// Attributes hold epoch milliseconds as text, and convert reformats them for display.
			sStartTime = convert(sStartTime);

			String sEndTime = ne.getAttributeValue("end");
			sEndTime = convert(sEndTime);

			row.add(ClientUtil.checkNull(sStartTime, "0"));
			row.add(ClientUtil.checkNull(sEndTime, "0"));

			String result = ClientUtil.checkNull(ne.getAttributeValue("result"), "Unknown");
			// A failed result shows its cause instead when one is given. For example,
			// result="false" with cause="timeout" passes "timeout" to unifyResultDisplay, while
			// result="false" with no cause passes "false".
			if (result.equals("false"))
			{
				String cause = ne.getAttributeValue("cause");
				if (cause != null && !cause.equals(""))
				{
					result = cause;
				}
			}
			row.add(ClientUtil.unifyResultDisplay(result));
            row.add(ClientUtil.checkNull(ne.getAttributeValue("status")," "));
			vData.add(row);
		}
		// Replaces the whole table contents in one call, using the same column vector that names
		// the headers.
		getTableModel().setDataVector(vData, getColumnVector());
	}

	/**
	 * Parses the text as epoch milliseconds and formats it as yyyy-MM-dd HH:mm:ss in the default
	 * time zone. For example, "0" gives "1970-01-01 00:00:00" when that zone is UTC. Null, or text
	 * that is not a number, is returned unchanged.
	 */
	private String convert(String sTime)
	{
		if (sTime == null)
		{
			return sTime;
		}
		try
		{
			SimpleDateFormat dateFormat = new SimpleDateFormat();
			dateFormat.applyPattern("yyyy-MM-dd HH:mm:ss");
			Date createDate = new Date(Long.parseLong(sTime));
			return dateFormat.format(createDate);
		} catch (Exception e)
		{
			return sTime;
		}
	}

    /**
     * 获取重设置报告
     */
    JButton resetReportButton = null;
    /**
     * Created lazily on the first call. Later calls return the same button, so the listener is
     * attached only once.
     */
    public JButton getResetReportButton()
    {
        if (resetReportButton == null)
        {
            resetReportButton = new JButton(UIRes.getString("Show_Reset_Report"));
            resetReportButton.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e)
                {
                    Element root = null;
                    // Read before the try so the non-run-once branch can use the current runtime
                    // selection.
                    String runtime = getRuntime();
                    try
                    {
                        // Run-once tasks have a single reset report. Other tasks are looked up by
                        // the runtime value.
                        if (taskReportModel.isRunonce())
                        {
                            root = taskReportModel.getResetReportContent();
                        }
                        else
                        {
                            root = taskReportModel.getResetRootElement(runtime);
                        }
                    } catch (Exception ex)
                    {
                        ex.printStackTrace();
                        JOptionPane.showMessageDialog(UpgradeTaskReportView.this, UIRes
                                .getString("No_Reset_Report"));
                        return;
                    }
                    // A thrown exception and a null root both end with the same message, and no
                    // dialog is opened.
                    if (root == null)
                    {
                        JOptionPane.showMessageDialog(UpgradeTaskReportView.this, UIRes
                                .getString("No_Reset_Report"));
                        return;
                    }
                    ResetReportView resetReport = new ResetReportView(root, taskReportModel);
                    ViewDialog dialog = DialogManager
                            .createViewDialog(UpgradeTaskReportView.this, resetReport, UIRes
                                    .getString("Reset_Report"));
                    dialog.setSize(700, 300);
                    DialogManager.showDialog(dialog, false);
                    
                }
                
            });
        }
        return resetReportButton;
    }
    /**
     * Static accessors for the shared values. A setter changes the value seen by all instances.
     */
    public static String getNeType()
    {
        return neType;
    }
    public static void setNeType(String neType)
    {
        UpgradeTaskReportView.neType = neType;
    }
    public static String getUpgradeVersion()
    {
        return upgradeVersion;
    }
    public static void setUpgradeVersion(String upgradeVersion)
    {
        UpgradeTaskReportView.upgradeVersion = upgradeVersion;
    }
    
}
