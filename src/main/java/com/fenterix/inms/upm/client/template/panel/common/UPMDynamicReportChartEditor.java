/*
 * Builds a Swing panel that edits a JFreeChart's title, plot, anti-aliasing, background and the
 * paint, stroke and outline of each series. On construction, initData records every series of an
 * XY, category or pie plot as a ChartSeriesSettings entry, and these entries back a JList.
 * Selecting an entry shows its recorded values in four samples. The Select buttons open colour or
 * stroke dialogs and store the choice on the selected entry as a pending value.
 * updateSeriesProperties pushes pending values to the chart, either right away while the apply box
 * is ticked or when updateChart runs.
 */
package com.fenterix.inms.upm.client.template.panel.common;

import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.swingx.chart.ChartPlotEditor;
import com.fenterix.inms.upm.client.swingx.chart.ChartSeriesSettings;
import com.fenterix.inms.upm.client.swingx.chart.ChartTitleEditor;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Paint;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.editor.ChartEditor;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.title.Title;
import org.jfree.data.category.CategoryDataset;
import org.jfree.layout.LCBLayout;
import org.jfree.ui.PaintSample;
import org.jfree.ui.StrokeChooserPanel;
import org.jfree.ui.StrokeSample;

/**
 * The panel is its own listener: it dispatches button clicks by action command, reloads the
 * samples when the series list selection changes, and reapplies series settings when the apply box
 * changes.
 */
public class UPMDynamicReportChartEditor 
	extends JPanel 
	implements ActionListener, ChartEditor, ListSelectionListener, ChangeListener {

/** The chart title editor. */
private ChartTitleEditor titleEditor;
    
/** The chart plot editor. */
private ChartPlotEditor plotEditor;

/** Draw with anti-aliasing? */
private JCheckBox antialias;

/** The background paint sample. */
private PaintSample background;

/** Constant for the background color action. */
private static final String BACKGROUND_ACTION = "BackgroundPaint";

/** The resource bundle for the localised editor texts. */
protected static ResourceBundle localizationResources = 
        ResourceBundle.getBundle("org.jfree.chart.editor.LocalizationBundle");

/** The series paint sample. */
PaintSample seriesPaint;
    
/** The series stroke sample. */
StrokeSample seriesStroke;

/**
 * Samples showing the selected series' outline paint and outline stroke, filled by valueChanged
 * and by the dialogs.
 */
PaintSample seriesOutlinePaint;
StrokeSample seriesOutlineStroke;

/**
 * One ChartSeriesSettings per listed series, in the same order as the entries of seriesList, so a
 * list index is also an index here.
 */
private List seriesSettingList;

JTextField currentSeriesKeyField;

/**
 * Holds the same ChartSeriesSettings objects as seriesSettingList; its selected index picks the
 * entry the dialogs write to.
 */
private JList seriesList;
/**
 * While ticked, each dialog choice is pushed to the chart at once; otherwise changes wait for
 * updateChart.
 */
private JCheckBox cbApplyImmediately = new JCheckBox("Selection Applied Immediately", false);

/**
 * Upper bound on the category dataset indices and pie section indices that initData scans.
 */
private static final int max_series_count = 20;

/**
 * Stroke choices of width 1, 2 and 3 offered by both stroke dialogs.
 */
private StrokeSample[] availableStrokeSamples;    		

/**
 * The chart that initData reads and that updateSeriesProperties writes to.
 */
private JFreeChart chart;

  /**
     * Standard constructor - builds a ChartEditor instance for the given chart.
     *
     * @param chart  the chart (<code>null</code> not permitted).
     */
    public UPMDynamicReportChartEditor(JFreeChart chart) {
        // Must be set before initData, which reads the plot from this field.
        this.chart = chart;
        // Runs before getSeriesSettingPanel because the JList is built from the list that initData
        // fills.
        initData();
        setLayout(new BorderLayout());
        JPanel other = new JPanel(new BorderLayout());
        other.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        JPanel general = new JPanel(new BorderLayout());
        general.setBorder(BorderFactory.createTitledBorder(
                BorderFactory.createEtchedBorder(),
                localizationResources.getString("General")));
        JPanel interior = new JPanel(new LCBLayout(6));
        interior.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));

        this.antialias
                = new JCheckBox(localizationResources.getString(
                "Draw_anti-aliased"));
        // The checkbox and background sample start from the chart's current values; the chart only
        // changes when updateChart copies them back.
        this.antialias.setSelected(chart.getAntiAlias());
        interior.add(this.antialias);
        // LCBLayout places three components per row, so empty labels pad a row that has only one
        // real component.
        interior.add(new JLabel(""));
        interior.add(new JLabel(""));

        interior.add(new JLabel(
                localizationResources.getString("Background_paint")));
        this.background = new PaintSample(chart.getBackgroundPaint());
        interior.add(this.background);
        JButton button = new UPMButton(localizationResources.getString("Select..."));
        button.setActionCommand(BACKGROUND_ACTION);
        button.addActionListener(this);
        interior.add(button);

        interior.add(new JLabel(
                localizationResources.getString("Series_Paint")));
        // The General tab's four series rows are disabled placeholders; series editing lives on
        // the separate series tab.
        JTextField info = new JTextField(
                localizationResources.getString("No_editor_implemented"));
        info.setEnabled(false);
        interior.add(info);
        button = new UPMButton(localizationResources.getString("Select..."));
        button.setEnabled(false);
        interior.add(button);
        
        interior.add(new JLabel(
                localizationResources.getString("Series_Stroke")));
        info = new JTextField(
                localizationResources.getString("No_editor_implemented"));
        info.setEnabled(false);
        interior.add(info);
        button = new UPMButton(localizationResources.getString("Select..."));
        button.setEnabled(false);
        interior.add(button);

        interior.add(new JLabel(
                localizationResources.getString("Series_Outline_Paint")));
        info = new JTextField(
                localizationResources.getString("No_editor_implemented"));
        info.setEnabled(false);
        interior.add(info);
        button = new UPMButton(localizationResources.getString("Select..."));
        button.setEnabled(false);
        interior.add(button);

        interior.add(new JLabel(
                localizationResources.getString("Series_Outline_Stroke")));
        info = new JTextField(
                localizationResources.getString("No_editor_implemented"));
        info.setEnabled(false);
        interior.add(info);
        button = new UPMButton(localizationResources.getString("Select..."));
        button.setEnabled(false);
        interior.add(button);

        general.add(interior, BorderLayout.NORTH);
        other.add(general, BorderLayout.NORTH);

        JPanel parts = new JPanel(new BorderLayout());

        Title title = chart.getTitle();
        Plot plot = chart.getPlot();
        JTabbedPane tabs = new JTabbedPane();

        this.titleEditor = new ChartTitleEditor(title);
        this.titleEditor.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        tabs.addTab(localizationResources.getString("Title"), 
        		titleEditor);

        this.plotEditor = new ChartPlotEditor(plot);
        this.plotEditor.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        tabs.addTab(localizationResources.getString("Plot"), plotEditor);

        // Both tabs take their title from the same "Other" key; the second one holds the
        // per-series panel.
        tabs.add(localizationResources.getString("Other"), other);
        tabs.add(localizationResources.getString("Other"), getSeriesSettingPanel());
        parts.add(tabs, BorderLayout.NORTH);

        add(parts);
        
		// Created after the panels because only the stroke dialogs use them, and those open later.
		availableStrokeSamples = new StrokeSample[3];
		availableStrokeSamples[0] = new StrokeSample(new BasicStroke(1.0f));
		availableStrokeSamples[1] = new StrokeSample(new BasicStroke(2.0f));
		availableStrokeSamples[2] = new StrokeSample(new BasicStroke(3.0f));
		
		// Selecting the first entry fires valueChanged, which loads that series' values into the
		// samples; JList ignores an index at or beyond its size, so with no entries nothing is
		// selected.
		if(null != seriesList && seriesList.getVisibleRowCount() > 0){
			seriesList.setSelectedIndex(0);
		}
    }
    
	/**
	 * Snapshots each series of the chart's plot. For an XY plot with two datasets holding 3 and 2
	 * series, the entries are (0,0), (0,1), (0,2), (1,0), (1,1) as (dataset, series) pairs.
	 */
	private void initData(){
		seriesSettingList = new ArrayList();
		Plot tmpplot = chart.getPlot();
		if(tmpplot instanceof XYPlot){
			XYPlot tmpxyplot = chart.getXYPlot();
			if( null != tmpxyplot){
				int datasetCount = tmpxyplot.getDatasetCount();
				for( int i=0; i<datasetCount; i++){
					// The renderer drawing dataset i supplies the recorded stroke and paint values
					// of each of its series.
					XYItemRenderer renderer = tmpxyplot.getRendererForDataset(tmpxyplot.getDataset(i));
					for( int k=0; k<tmpxyplot.getDataset(i).getSeriesCount(); k++){
						// Series keys of any type are listed by their string form.
						// Each entry records dataset index i and series index k so
						// updateSeriesProperties can find the renderer again.
						String key = String.valueOf(tmpxyplot.getDataset(i).getSeriesKey(k));
						// These are the renderer's per-series settings, which JFreeChart leaves
						// null for a series with no value of its own.
						seriesSettingList.add(new ChartSeriesSettings(
								tmpxyplot.getPlotType(),
								key,
								i,
								k,
								renderer.getSeriesStroke(k),
								renderer.getSeriesPaint(k),
								renderer.getSeriesOutlineStroke(k),
								renderer.getSeriesOutlinePaint(k)
						));
					}
				}
			}
		}
		if(tmpplot instanceof CategoryPlot){
			CategoryPlot tmpcplot = chart.getCategoryPlot();
			if( null != tmpcplot){
				// Datasets are looked up by index 0 to 19 and null slots are skipped, so a
				// category dataset at index 20 or higher is not listed.
				for(int i = 0; i < max_series_count; i++){
					CategoryDataset dataset = tmpcplot.getDataset(i);
					if(null != dataset){
						List rowkeys = dataset.getRowKeys();
						for( int k=0; k<rowkeys.size(); k++){
							// Each row key k of dataset i becomes one entry, with k used as the
							// renderer's series index.
							CategoryItemRenderer renderer = tmpcplot
									.getRendererForDataset(dataset);
							// Row keys of any type are listed by their string form.
							String key = String.valueOf(rowkeys.get(k));
							seriesSettingList.add(new ChartSeriesSettings(
									tmpplot.getPlotType(),
									key,
									i,
									k,
									renderer.getSeriesStroke(k),
									renderer.getSeriesPaint(k),
									renderer.getSeriesOutlineStroke(k),
									renderer.getSeriesOutlinePaint(k)
							));
						}
					}
				}
			}
		}
		// A pie plot yields one entry per section index 0 to 19 whose outline paint is non-null,
		// always with dataset index 0.
		if(tmpplot instanceof PiePlot){
			PiePlot tmppplot = (PiePlot)chart.getPlot();
			if( null != tmppplot){
				for(int i = 0; i < max_series_count; i++){
					if(null != tmppplot.getSectionOutlinePaint(i)){
						// Keys are cast to String, so a non-String key throws ClassCastException;
						// null or empty keys are skipped.
						String key = (String)tmppplot.getDataset().getKey(i);
						if(null != key && !key.equalsIgnoreCase("")){
						// Pie sections have no series stroke, so a new default BasicStroke fills
						// that slot.
						seriesSettingList.add(new ChartSeriesSettings(
								tmpplot.getPlotType(),
								key,
								0,
								i,
								new BasicStroke(),
								tmppplot.getSectionPaint(i),
								tmppplot.getSectionOutlineStroke(i),
								tmppplot.getSectionOutlinePaint(i)
						));
					}
				}
			}
			}
		}
	}
	
    /**
     * Builds the series tab: the entry list plus four sample rows and the apply checkbox. Until an
     * entry is selected, the paint samples show the chart background and the stroke samples show
     * the plot outline stroke.
     */
    private JPanel getSeriesSettingPanel(){
    	JPanel seriesSettingPane = new JPanel( new BorderLayout());
		seriesSettingPane.setBorder(BorderFactory.createEmptyBorder(2,2,2,2 ));

		JPanel seriesSelectionPan = new JPanel();
		// toArray copies the element references, so the JList shows the same objects as
		// seriesSettingList in the same order.
		seriesList = new JList(seriesSettingList.toArray());
		seriesList.addListSelectionListener(this);
		// The panel has not been laid out yet, so its size is zero and this minimum is 0 by 0.
		seriesList.setMinimumSize(new Dimension(this.getWidth()/3, this.getHeight() * 3 /4));
		JScrollPane fontpane = new JScrollPane(seriesList);
		fontpane.setBorder(BorderFactory.createEtchedBorder());
		seriesSelectionPan.add(fontpane);
		seriesSettingPane.add( seriesSelectionPan);
		
		JPanel general = new JPanel(new BorderLayout());
        general.setBorder(BorderFactory.createTitledBorder(
                BorderFactory.createEtchedBorder(),
                localizationResources.getString("General")));
        // Room for up to seven rows of three; four sample rows and the checkbox row are used.
        JPanel interior = new JPanel(new LCBLayout(7));
        interior.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));

        interior.add(new JLabel(
                localizationResources.getString("Series_Paint")));
        
        seriesPaint = new PaintSample(chart.getBackgroundPaint());
        interior.add(seriesPaint);
        JButton button = new UPMButton(localizationResources.getString("Select..."));
		button.setEnabled(true);
		interior.add(button);
        
		// Each Select button's command is matched in actionPerformed to pick its dialog.
		button.setActionCommand("Series_Paint");
    	button.addActionListener(this);

    	interior.add(new JLabel( 
        		localizationResources.getString("Series_Stroke")));
    	seriesStroke = new StrokeSample(chart.getPlot().getOutlineStroke());

    	interior.add(seriesStroke);
        button = new UPMButton(localizationResources.getString("Select..."));
		button.setEnabled(true);
		interior.add(button);

        button.setActionCommand("Series_Stroke");
    	button.addActionListener(this);    	

    	interior.add(new JLabel(
                localizationResources.getString("Series_Outline_Paint")));
		seriesOutlinePaint = new PaintSample(chart.getBackgroundPaint());
		interior.add(seriesOutlinePaint);
		button = new UPMButton(localizationResources.getString("Select..."));
		button.setEnabled(true);
		interior.add(button);
    	button.setActionCommand("Series_Outline_Paint");
    	button.addActionListener(this);    

    	interior.add(new JLabel(
                localizationResources.getString("Series_Outline_Stroke")));
    	seriesOutlineStroke = new StrokeSample(chart.getPlot().getOutlineStroke());
		interior.add(seriesOutlineStroke);
        button = new UPMButton(localizationResources.getString("Select..."));
		button.setEnabled(true);
		interior.add(button);
    	button.setActionCommand("Series_Outline_Stroke");
    	button.addActionListener(this);

        interior.add(new JLabel(""));
        interior.add(cbApplyImmediately);
        interior.add(new JLabel(""));
        // Ticking the box triggers an immediate apply of all pending changes through stateChanged.
        cbApplyImmediately.addChangeListener(this);

        // Adding seriesSelectionPan here removes it from seriesSettingPane, since a Swing
        // component has only one parent; the list ends up in the centre of general.
        general.add(seriesSelectionPan);
        general.add(interior, BorderLayout.EAST);
      
        seriesSettingPane.add(general, BorderLayout.NORTH);

		return seriesSettingPane;
    }

    /**
     * Returns the chart title editor.
     *
     * @return The chart title editor (never <code>null</code>).
     */
    public ChartTitleEditor getTitleEditor() {
        return this.titleEditor;
    }

    /**
     * Returns the plot editor.
     *
     * @return The plot editor (never <code>null</code>).
     */
    public ChartPlotEditor getPlotEditor() {
        return this.plotEditor;
    }

    /**
     * Returns the flag that indicates whether or not anti-aliasing is used
     * when the chart is drawn.
     *
     * @return A boolean.
     */
    public boolean getAntiAlias() {
        return this.antialias.isSelected();
    }

    /**
     * Returns the current background paint.
     *
     * @return The paint.
     */
    public Paint getBackgroundPaint() {
        return this.background.getPaint();
    }

    /**
     * Handles button clicks from this panel.
     *
     * @param event  the event.
     */
    public void actionPerformed(ActionEvent event) {
        // Commands that match none of the five branches are ignored.
        String command = event.getActionCommand();
        if (command.equals(BACKGROUND_ACTION)) {
            attemptModifyBackgroundPaint();
        } 
    	else if (command.equals("Series_Stroke")) {
            attemptStrokeSelection();
        } 
        else if (command.equals("Series_Paint")){
            attemptPaintSelection();
  		}
    	else if (command.equals("Series_Outline_Stroke")) {
            attemptOutlineStrokeSelection();
        } 
        else if (command.equals("Series_Outline_Paint")){
            attemptOutlinePaintSelection();
  		}

    }
    
    /**
     * display a dialog so the user can abort changes.  If not, update the data item's stroke.
     * 
     */
    private void attemptOutlineStrokeSelection() {
    	// Shows the stroke choices with no initial stroke; on OK the sample is updated, and if an
    	// entry is selected the choice becomes its pending outline stroke.
    	StrokeChooserPanel panel = new StrokeChooserPanel(null, availableStrokeSamples);
    	int result = JOptionPane.showConfirmDialog(this, 
    		panel, 
			ChartPlotEditor.localizationResources.getString("Series_Outline_Stroke"),
			JOptionPane.OK_CANCEL_OPTION,
			JOptionPane.PLAIN_MESSAGE
    	);
		if (result == JOptionPane.OK_OPTION) {
			seriesOutlineStroke.setStroke( panel.getSelectedStroke() );
			// The selected value and the entry at the selected index are the same object, so both
			// calls set the same field.
			if(seriesList.getVisibleRowCount() > 0 
					&& seriesList.getSelectedIndex() >= 0 ){
				((ChartSeriesSettings)seriesList.getSelectedValue()).setNewOutlineStroke(panel.getSelectedStroke());
				((ChartSeriesSettings)seriesSettingList.get(
						seriesList.getSelectedIndex()))
						.setNewOutlineStroke(panel.getSelectedStroke());
				
				if(cbApplyImmediately.isSelected())
						updateSeriesProperties();
			}
		}
    }
    
     /**
     * display a dialog so the user can abort changes.  If not, update the data item's Paint.
     * 
     */
    private void attemptOutlinePaintSelection() {
    	// The chooser starts on blue; a null result means the user cancelled, and then nothing
    	// changes.
    	Color c = JColorChooser.showDialog(
    			this, 
    			ChartPlotEditor.localizationResources.getString("Outline_Color"), 
    			Color.blue);
		if (c != null) {
			seriesOutlinePaint.setPaint(c);
			if(seriesList.getVisibleRowCount() > 0 
					&& seriesList.getSelectedIndex() >= 0 ){
				((ChartSeriesSettings)seriesSettingList.get(
						seriesList.getSelectedIndex()))
						.setNewOutlinePaint(c);
				
				if(cbApplyImmediately.isSelected())
					updateSeriesProperties();
			}
		}
    }
       
    /**
     * display a dialog so the user can abort changes.  If not, update the data item's stroke.
     * 
     */
    private void attemptStrokeSelection() {
    	// Same flow as the outline stroke dialog, but it sets the pending series stroke.
    	StrokeChooserPanel panel = new StrokeChooserPanel(null, availableStrokeSamples);
    	int result = JOptionPane.showConfirmDialog(this, 
    		panel, 
			ChartPlotEditor.localizationResources.getString("Series_Stroke"),
			JOptionPane.OK_CANCEL_OPTION,
			JOptionPane.PLAIN_MESSAGE
    	);
		if (result == JOptionPane.OK_OPTION) {
			seriesStroke.setStroke( panel.getSelectedStroke() );
			if(seriesList.getVisibleRowCount() > 0 
					&& seriesList.getSelectedIndex() >= 0 ){
				((ChartSeriesSettings)seriesSettingList.get(
						seriesList.getSelectedIndex()))
						.setNewStroke(panel.getSelectedStroke());
				
				if(cbApplyImmediately.isSelected())
						updateSeriesProperties();
			}
		}
    }
	
    /**
     * display a dialog so the user can abort changes.  If not, update the data item's Paint.
     * 
     */
    private void attemptPaintSelection() {
    	// Reuses the Outline_Color title key; on a chosen colour, the sample and the selected
    	// entry's pending paint are updated.
    	Color c = JColorChooser.showDialog(
    			this, 
    			ChartPlotEditor.localizationResources.getString("Outline_Color"), 
    			Color.blue);
		if (c != null) {
			seriesPaint.setPaint(c);
			if(seriesList.getVisibleRowCount() > 0 
					&& seriesList.getSelectedIndex() >= 0 ){
				((ChartSeriesSettings)seriesSettingList.get(
						seriesList.getSelectedIndex()))
						.setNewPaint(c);
				
				if(cbApplyImmediately.isSelected())
						updateSeriesProperties();
			}
		}
    }
	
	/**
	 * Opens a colour chooser dialog, allowing the user to select a new background
     * paint for the chart.
     */
    private void attemptModifyBackgroundPaint() {
        // Only the sample changes here; the chart's background is set when updateChart reads
        // getBackgroundPaint.
        Color c = JColorChooser.showDialog(this, 
                localizationResources.getString("Background_Color"), 
                Color.blue);
        if (c != null) {
            this.background.setPaint(c);
        }
    }
    
    /**
     * Updates the properties of the supplied chart to match those specified
     * on this panel.
     *
     * @param chart  the chart to update.
     */
    public void updateChart(JFreeChart chart) {
        // Title and plot are written through their sub-editors first, then the chart-level flags,
        // then the series settings.
        this.titleEditor.setTitleProperties(chart);
        this.plotEditor.updatePlotProperties(chart.getPlot());
        chart.setAntiAlias(getAntiAlias());
        chart.setBackgroundPaint(getBackgroundPaint());
        // Series changes go to the chart given to the constructor, not to the chart passed in
        // here.
        updateSeriesProperties();
    }
    
    /**
     * Walks every entry and writes its pending values to the renderer or pie section it was
     * recorded from. An entry is matched by comparing its plot type name, ignoring case, with that
     * of a newly built plot of each kind, and is only written when the chart's plot is of that
     * class.
     */
    public void updateSeriesProperties(){
			for(int i = 0; i < seriesSettingList.size(); i++){
				if( ((ChartSeriesSettings)seriesSettingList
						.get(i)).getPlotType().equalsIgnoreCase(
								new XYPlot().getPlotType())){
					Plot tmpplot = chart.getPlot();
					ChartSeriesSettings setting = ((ChartSeriesSettings)seriesSettingList.get(i));
					if(tmpplot instanceof XYPlot){
						XYPlot plot = chart.getXYPlot();
						if( null != plot){
							// The renderer is looked up by the dataset index recorded in initData,
							// as there, through getRendererForDataset.
							if(setting.getOldStroke() != setting.getNewStroke())
								plot.getRendererForDataset(plot.getDataset(setting.getDatasetInd())).setSeriesStroke(setting.getSeriesInd(), setting.getNewStroke());
							if(setting.getOldOutlineStroke() != setting.getNewOutlineStroke())
								plot.getRendererForDataset(plot.getDataset(setting.getDatasetInd())).setSeriesOutlineStroke(setting.getSeriesInd(), setting.getNewOutlineStroke());
							if(setting.getOldPaint() != setting.getNewPaint())
								plot.getRendererForDataset(plot.getDataset(setting.getDatasetInd())).setSeriesPaint(setting.getSeriesInd(), setting.getNewPaint());
							if(setting.getOldOutlinePaint() != setting.getNewOutlinePaint())
								plot.getRendererForDataset(plot.getDataset(setting.getDatasetInd())).setSeriesOutlinePaint(setting.getSeriesInd(), setting.getNewOutlinePaint());
						}
					}
				}
				else if(((ChartSeriesSettings)seriesSettingList
						.get(i)).getPlotType().equalsIgnoreCase(
								new CategoryPlot().getPlotType())){
					// The category branch finds the renderer the same way, by the recorded dataset
					// index.
					Plot tmpplot = chart.getPlot();
					ChartSeriesSettings setting = ((ChartSeriesSettings)seriesSettingList.get(i));
					if(tmpplot instanceof CategoryPlot){
						CategoryPlot plot = chart.getCategoryPlot();
						if( null != plot){
							if(setting.getOldStroke() != setting.getNewStroke())
								plot.getRendererForDataset(plot.getDataset(setting.getDatasetInd())).setSeriesStroke(setting.getSeriesInd(), setting.getNewStroke());
							if(setting.getOldOutlineStroke() != setting.getNewOutlineStroke())
								plot.getRendererForDataset(plot.getDataset(setting.getDatasetInd())).setSeriesOutlineStroke(setting.getSeriesInd(), setting.getNewOutlineStroke());
							if(setting.getOldPaint() != setting.getNewPaint())
								plot.getRendererForDataset(plot.getDataset(setting.getDatasetInd())).setSeriesPaint(setting.getSeriesInd(), setting.getNewPaint());
							if(setting.getOldOutlinePaint() != setting.getNewOutlinePaint())
								plot.getRendererForDataset(plot.getDataset(setting.getDatasetInd())).setSeriesOutlinePaint(setting.getSeriesInd(), setting.getNewOutlinePaint());
						}
					}
				}
				else if(((ChartSeriesSettings)seriesSettingList
						.get(i)).getPlotType().equalsIgnoreCase(
								new PiePlot().getPlotType())){
					Plot tmpplot = chart.getPlot();
					ChartSeriesSettings setting = ((ChartSeriesSettings)seriesSettingList.get(i));
					if(tmpplot instanceof PiePlot){
						PiePlot plot = (PiePlot)chart.getPlot();
						if( null != plot){
							// The pie branch writes outline stroke, paint and outline paint per
							// section index; the recorded stroke is never applied.
							if(setting.getOldOutlineStroke() != setting.getNewOutlineStroke())
								plot.setSectionOutlineStroke(setting.getSeriesInd(), setting.getNewOutlineStroke());
							if(setting.getOldPaint() != setting.getNewPaint())
								plot.setSectionPaint(setting.getSeriesInd(), setting.getNewPaint());
							if(setting.getOldOutlinePaint() != setting.getNewOutlinePaint())
								plot.setSectionOutlinePaint(setting.getSeriesInd(), setting.getNewOutlinePaint());
						}
					}
				}
			}
	}

// LISTENERS
/**
* handle the selection from the series JList component.  Each time the user selects a new
* item the editor fields are updated to reflect the settings of the selected item.
*/
	
public void valueChanged(ListSelectionEvent e) {
	// The samples show each entry's recorded original values, not its pending ones, so reselecting
	// an edited entry shows its values from before the edit.
	if(e.getSource() instanceof JList){
		JList list = (JList)e.getSource();
		seriesOutlinePaint.setPaint(((ChartSeriesSettings)list.getSelectedValue())
				.getOldOutlinePaint());
		seriesPaint.setPaint(((ChartSeriesSettings)list.getSelectedValue())
				.getOldPaint());
		seriesOutlineStroke.setStroke(((ChartSeriesSettings)list.getSelectedValue())
				.getOldOutlineStroke());
		seriesStroke.setStroke(((ChartSeriesSettings)list.getSelectedValue())
				.getOldStroke());
	}
}

/**
 * A checkbox's ChangeEvents also fire on rollover and press, so while the box is ticked each of
 * them reapplies all pending settings.
 */
public void stateChanged(ChangeEvent e) {
	if(e.getSource() instanceof JCheckBox){
		JCheckBox cb = (JCheckBox)e.getSource();
		
		if(cb.isSelected())
			updateSeriesProperties();
	}
}
}
