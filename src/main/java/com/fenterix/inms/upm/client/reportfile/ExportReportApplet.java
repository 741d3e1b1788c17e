/*
 * Swing applet that lets a browser user save a server-side report or export it to a local
 * directory. Applet parameters, or the package-private constructor, supply the HTTP server prefix,
 * the report path, the RMI service name and the language. init registers the session with the
 * remote report-file manager and destroy releases it. Export goes through InputExportFileDialog,
 * whose choices are copied into fields before a UTSwingWorker is started with this applet as its
 * task. finished then downloads the report over HTTP, rewrites its HTML for XLS or HTML targets
 * and fetches the JPEG files it refers to, while Save hands off to InputSaveReportFileDialog.
 */
package com.fenterix.inms.upm.client.reportfile;

import com.fenterix.inms.upm.client.common.ClientResource;
import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.swingx.swingworker.UPMSwingRunnableInterf;
import com.fenterix.inms.upm.client.swingx.swingworker.UTSwingWorker;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.main.interfaces.PMMainProcessRemoteIntf;
import com.fenterix.inms.upm.common.reportfile.interfaces.ReportFileMgrRemoteIntf;
import com.fenterix.inms.upm.common.uiservice.ReportStyleFactory;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.rmi.Naming;
import java.util.Locale;

import javax.swing.Icon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

public class ExportReportApplet extends JApplet implements UPMSwingRunnableInterf {
    /**
     * Prefix put in front of every download path, so strHttpServer plus strReportFileURL forms the
     * full URL given to copyFile.
     */
    private String strHttpServer;
    private String strReportFileURL;
    private String stUPMRMIService;
    private String strLanguage;
    private String templateID;
    private String serverPath;
    private String clientIP;
    private String sessionID;
    /**
     * strReportDirectory, strReportFileName and strReportFileType hold the export dialog's
     * choices; doExport sets them before starting the worker, and finished reads them.
     */
    private String strReportDirectory;
    private String strReportFileName;
    /**
     * Kept non-null: init replaces a missing extra_info parameter with the empty string before it
     * reaches InputSaveReportFileDialog.
     */
    private String extraInfo = "";
    private String strReportFileType;

    JPanel buttonPanel = new JPanel();
    JButton Save = new UPMButton();
    JButton Export = new UPMButton();
    GridLayout gridLayout1 = new GridLayout();
    /**
     * Construct the applet
     */
    public ExportReportApplet() {
        // Only builds the buttons; the string fields stay null until init reads the applet
        // parameters, and a failure in jbInit is printed rather than thrown.
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Construct the applet
    ExportReportApplet(String server, String filename, String rmiserver, String language,String extraInfo) {
        // Supplies the values init would read from applet parameters. It does not call init, so no
        // remote client reference is registered, and templateID, sessionID, clientIP and
        // serverPath stay null.
        System.out.println("filename:"+filename);
        strHttpServer = server;
        strReportFileURL = filename;
        stUPMRMIService = rmiserver;
        strLanguage = language;

        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A missing language or "zh" selects the PRC locale for both the JVM default and
        // TextResource; any other value selects English. init applies the same rule.
        if (strLanguage == null ) {
            Locale.setDefault(Locale.PRC);
            TextResource.init(ClientResource.textConf, Locale.PRC);
        } else if (strLanguage.equals("zh")) {
            Locale.setDefault(Locale.PRC);
            TextResource.init(ClientResource.textConf, Locale.PRC);
        } else {
            Locale.setDefault(Locale.ENGLISH);
            TextResource.init(ClientResource.textConf, Locale.ENGLISH);
        }
        initStyle();
    }	
    //Initialize the applet
    public void init() {

        // getParameter returns null for any parameter the page does not set.
        strHttpServer = this.getParameter("httpserver");
        strReportFileURL = this.getParameter("reportfile");
        templateID = this.getParameter("templateID");
        extraInfo = this.getParameter("extra_info");
        clientIP = this.getParameter("clientIP");
        sessionID = this.getParameter("sessionID");
        if(extraInfo == null)
        {
          extraInfo = "";
        }
        strLanguage = this.getParameter("language");
        stUPMRMIService = this.getParameter("upmservice");
        serverPath = this.getParameter("serverPath");

        if (strLanguage == null) {
            Locale.setDefault(Locale.PRC);
            TextResource.init(ClientResource.textConf, Locale.PRC);
        } else if (strLanguage.equals("zh")) {
            Locale.setDefault(Locale.PRC);
            TextResource.init(ClientResource.textConf, Locale.PRC);
        } else {
            Locale.setDefault(Locale.ENGLISH);
            TextResource.init(ClientResource.textConf, Locale.ENGLISH);
        }

        initStyle();
        // Registers sessionID with the report-file manager found by RMI name, and destroy releases
        // the same ID. A failed lookup or call is only printed, so the applet still starts.
        try {
            PMMainProcessRemoteIntf mainAPi = (PMMainProcessRemoteIntf) Naming.lookup(stUPMRMIService);
            ReportFileMgrRemoteIntf _ReportFileAPI =
                    mainAPi.getReportFileMgrRemoteIntf();
            _ReportFileAPI.addReportClientRef(sessionID);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Counterpart of the registration in init, using the same stUPMRMIService and sessionID
     * fields; any failure is printed and ignored.
     */
    public void destroy()
    {
        try {
            PMMainProcessRemoteIntf mainAPi = (PMMainProcessRemoteIntf) Naming.lookup(stUPMRMIService);
            ReportFileMgrRemoteIntf _ReportFileAPI =
                    mainAPi.getReportFileMgrRemoteIntf();
            _ReportFileAPI.releaseReportClientRef(sessionID);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Installs this class's loader in the look-and-feel defaults and a plain 12-point Dialog font
     * for the listed component keys. UIManager settings are global, so they apply to Swing
     * components created after this call, including the dialogs this applet opens.
     */
    private void initStyle()
    {
      UIManager.getLookAndFeelDefaults().put("ClassLoader", getClass().getClassLoader());
      FontUIResource defaultFont = new javax.swing.plaf.FontUIResource(
                                    "Dialog",Font.PLAIN,12);
      //Settings for button, checkbox etc.
      UIManager.put("Button.font", defaultFont);
      UIManager.put("ToggleButton.font", defaultFont);
      UIManager.put("RadioButton.font", defaultFont);
      UIManager.put("CheckBox.font", defaultFont);
      UIManager.put("ColorChooser.font", defaultFont);
      UIManager.put("ToggleButton.font", defaultFont);
      UIManager.put("ComboBox.font", defaultFont);
      UIManager.put("ComboBoxItem.font",defaultFont);

      //Settings for InternalFrame
      UIManager.put("InternalFrame.titleFont", defaultFont);
      UIManager.put("Label.font", defaultFont);
      UIManager.put("List.font", defaultFont);

      //Settings for Menu
      UIManager.put("MenuBar.font", defaultFont);
      UIManager.put("Menu.font", defaultFont);
      UIManager.put("MenuItem.font", defaultFont);
      UIManager.put("RadioButtonMenuItem.font", defaultFont);
      UIManager.put("CheckBoxMenuItem.font", defaultFont);
      UIManager.put("PopupMenu.font", defaultFont);

      //Settings for Option
      UIManager.put("OptionPane.font", defaultFont);
      UIManager.put("Panel.font", defaultFont);
      UIManager.put("ProgressBar.font", defaultFont);

      //Settings for Scroll
      UIManager.put("ScrollPane.font", defaultFont);
      UIManager.put("Viewport", defaultFont);

      //Settings for tabs, tables and text components
      UIManager.put("TabbedPane.font", defaultFont);
      UIManager.put("TableHeader.font", defaultFont);
      UIManager.put("TextField.font", defaultFont);
      UIManager.put("PasswordFiled.font", defaultFont);
      UIManager.put("TextArea.font", defaultFont);
      UIManager.put("TextPane.font", defaultFont);
      UIManager.put("EditorPane.font", defaultFont);

      //Settings for another
      UIManager.put("TitledBorder.font", defaultFont);
      UIManager.put("ToolBar.font", defaultFont);
      UIManager.put("ToolTip.font", defaultFont);
      UIManager.put("Tree.font", defaultFont);

    }

    /**
     * The strings are copied out of the dialog before the worker starts because finished reads
     * them from these fields. The type is lower-cased here, so "XLS" becomes "xls". Nothing
     * happens when doModule returns false.
     */
    public void doExport() {
        System.out.println("enter doExport()");
        InputExportFileDialog inputDialog = new InputExportFileDialog();
        if (inputDialog.doModule()) {
            strReportDirectory = inputDialog.strReportDirectory;
            strReportFileName = inputDialog.strReportFileName;
            strReportFileType = inputDialog.strReportFileType.toLowerCase();
            UTSwingWorker worker = new UTSwingWorker(this);
            worker.start();
        }
    }
    /**
     * Hands the save flow to InputSaveReportFileDialog with the RMI service, report path, extra
     * info and template ID taken from the applet parameters.
     */
    public void doSave()
    {
        System.out.println("strReportFileURL:"+strReportFileURL);
        InputSaveReportFileDialog saveDialog = new InputSaveReportFileDialog(this.stUPMRMIService,
            strReportFileURL,this.extraInfo,templateID);
        saveDialog.doModule();
    }

    /**
     * Streams the URL sourcefile into the local file destfile in 1024-byte chunks, creating or
     * truncating destfile. Any exception while connecting, reading or writing makes it return
     * false. The two streams are closed in separate try blocks so that a failure closing the input
     * still lets the output close.
     */
    private boolean copyFile(String sourcefile,String destfile)
    {
        DataInputStream inputstream = null;
        DataOutputStream out = null;
        boolean bResult = true;
        try
        {
            System.out.println("Start Downloading "+sourcefile);
            java.net.URL url = new java.net.URL(sourcefile);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            inputstream = new DataInputStream(con.getInputStream());
            out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(destfile)));
            byte infos[] = new byte[1024];
            int    len=0;
            while(true)
            {
                len = inputstream.read(infos);
                if(len == -1)break;
                out.write(infos,0,len);
            }
            out.flush();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            bResult = false;
        }
        try
        {
            if (inputstream != null)inputstream.close();
        }catch(Exception ex) { }
        try
        {
            if (out != null)out.close();
        }catch(Exception ex) { }
        return bResult;
    }
    /**
     * Reads the whole file decoded as GB2312. On an error the exception is printed and whatever
     * was read so far is returned, which is the empty string if the file could not be opened.
     */
    private String getContentOfTextFile(String filename)
    {
        InputStreamReader reader = null;
        StringBuffer retstr = new StringBuffer("");
        try
        {
        reader = new InputStreamReader(
            new DataInputStream(new FileInputStream(filename)),
                "gb2312");
        char[] content = new char[1024];
        int len = -1;
        while(true)
        {
            len = reader.read(content);
            if(len ==-1)break;
            retstr.append(content,0,len);
        }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        if(reader!=null)
        {
            try{reader.close();reader = null;}catch(Exception ex)
            {
            }
        }
        return retstr.toString();
    }
    /**
     * Overwrites filename with content encoded as GB2312, the same charset getContentOfTextFile
     * reads, so the edits in finished read and write with one charset. Returns false if opening,
     * writing or closing throws.
     */
    private boolean writeContentOfTextFile(String filename,String content)
    {
        boolean ok = true;
        PrintWriter writer  = null;
        try
        {
            writer = new PrintWriter(new OutputStreamWriter(new FileOutputStream(filename,false),
                "gb2312"));
            writer.print(content);
            writer.flush();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            ok = false;
        }
        try
        {
            if (writer!=null)writer.close();
            writer = null;
        }
        catch (Exception ex)
        {
            ok = false;
        }
        return ok;
    }
    /**
     * Resolves both paths with getCanonicalPath, which removes ".." steps, then requires the
     * target to start with the base plus a separator. Example: directory "/tmp/out" and name
     * "../x.jpg" give "/tmp/x.jpg", which fails the "/tmp/out/" prefix. The trailing separator
     * also keeps a sibling such as "/tmp/out2/a.jpg" from matching. An IOException counts as
     * outside.
     */
    private boolean isInsideDirectory(String directory, String name)
    {
        try
        {
            String base = new java.io.File(directory).getCanonicalPath();
            String target = new java.io.File(directory, name).getCanonicalPath();
            String prefix = base.endsWith(java.io.File.separator) ? base : base + java.io.File.separator;
            return target.startsWith(prefix);
        }
        catch (java.io.IOException ex)
        {
            return false;
        }
    }
    /**
     * Replaces every literal occurrence, scanning left to right without re-reading inserted text,
     * unlike String.replaceAll, which takes a regular expression. Example: replaceString("a
     * border=0 b border=0", "border=0", "border=1") gives "a border=1 b border=1".
     */
    public String replaceString(String text, String tobereplaced,
                                String replacestr)
    {
        int start = 0;
        int index;
        StringBuffer ret = new StringBuffer("");
        while ( (index = text.indexOf(tobereplaced, start)) != -1)
        {
            ret.append(text.substring(start, index));
            ret.append(replacestr);
            start = index + tobereplaced.length();
        }
        ret.append(text.substring(start, text.length()));
        return ret.toString();
    }
    /**
     * Removes every table row that mentions ".jpg": for each hit it cuts from the last "<TR>"
     * before it through the first "</TR>" after it. Example: "<TR><TD>a</TD></TR><TR><TD><img
     * src=p.jpg></TD></TR>x" becomes "<TR><TD>a</TD></TR>x". It loops until no ".jpg" remains, so
     * the result never contains that string.
     */
    public String deletepic(String content)
    {

        String strWithoutPic = content;
        int intJpg = strWithoutPic.indexOf(".jpg");
        if (intJpg == -1)
        {
            return strWithoutPic;
        }

        int intPic = 1;
        while (strWithoutPic.indexOf(".jpg") != -1)
        {
          intJpg = strWithoutPic.indexOf(".jpg");
          int totallength = strWithoutPic.length();
          String strFirst = strWithoutPic.substring(0, intJpg);
          String strSecond = strWithoutPic.substring(intJpg, totallength);

          //获取第一部分的指回行的第一个<TR>
          String strFirstWithoutPic = strFirst.substring(0,
              strFirst.lastIndexOf("<TR>"));

          //获取第二部分连接符后的第一个</TR>
          //此处之所以加上5，是为了跳过</TR>本身
          String strSecondWithoutPic = strSecond.substring(strSecond.indexOf(
              "</TR>") + 5, strSecond.length());

          //合并以后的内容
          strWithoutPic = strFirstWithoutPic + strSecondWithoutPic;

          intPic++;
        }

        return strWithoutPic;
    }
    /**
     * Fixed answers to the UPMSwingRunnableInterf contract: a foreground task that cannot be
     * interrupted, with no icon and no parent frame, whose title and label are localized through
     * TextResource.
     */
    public boolean isBackGround() {
        return false;
    }
    public String getTitle() {
        return TextResource.getText("Export_Report_File");
    }
    public String getDisplayLabelText() {
        return TextResource.getText("Start_Exporting_Report_File_To_Client");
    }
    public boolean isInterruptabled() {
        return false;
    }
    public Icon getRunningIcon() {
        return null;
    }
    public JFrame getParentFrame() {
        return null;
    }
    /**
     * Returns the applet itself; finished casts its argument back to ExportReportApplet, so the
     * two must stay paired.
     */
    public Object doConstruct() {
        return this;
    }
    /**
     * Runs the export with the choices doExport stored. The target directory is created first, and
     * a failure there is ignored. The report path is then split into its file name and URL
     * directory, and the output name gets the chosen extension. XML and CSV download a separate
     * server file; the other types download the report itself, may rewrite it and then fetch its
     * images.
     */
    public void finished(Object obj) {
        System.out.println("!!!!!!!!!!!!!!!!start downloading!!");
        // the downloading and convert operations begin here
        ExportReportApplet inputDialog = (ExportReportApplet)obj;
        String destfiledirectory = inputDialog.strReportDirectory;

        try
        {
          java.io.File file = new java.io.File(destfiledirectory);
          file.mkdirs();
        }catch(Exception ex)
        {
        }

        String filename = strReportFileURL;
        String strfilename = "";

        String urlPath = "";
        // Example: "/reports/r1.html" gives strfilename "r1.html" and urlPath "/reports"; a path
        // with no "/" keeps the whole name and an empty urlPath.
        int index = filename.lastIndexOf("/");

        strfilename = filename.substring(index + 1);
        if (index >= 0) {
          urlPath = filename.substring(0, index);
        }

        //创建导出的文件名，如果没有指定扩展名，则添上去
        String desFileName = inputDialog.strReportFileName;
        // Adds the extension unless the name already ends with it, ignoring case. With type "xls",
        // "monthly" becomes "monthly.xls", "monthly.XLS" is kept, and "monthly.txt" becomes
        // "monthly.txt.xls". A dot at position 0, as in ".hidden", is not taken as an extension.
        int lastindex = desFileName.lastIndexOf(".");
        if(lastindex>0){
            String filetype = desFileName.substring(lastindex+1);
            if(!filetype.equalsIgnoreCase(inputDialog.strReportFileType)){
                desFileName = desFileName+"."+inputDialog.strReportFileType;
            }
        }else{
            desFileName = desFileName+"."+inputDialog.strReportFileType;
        }

       //根据导出的格式不同生成相应的文件
       if(inputDialog.strReportFileType.equalsIgnoreCase("XML") ||
          inputDialog.strReportFileType.equalsIgnoreCase("CSV"))
        {
          // These types are fetched as a separate server file named like the report with ".html"
          // swapped for the chosen extension, and they are saved without rewriting or image
          // download.
          String srcFileName = inputDialog.strReportFileURL;
          if(inputDialog.strReportFileType.equalsIgnoreCase("XML"))
          {
            srcFileName = srcFileName.replaceAll(".html",".xml");
          }else
          {
            srcFileName = srcFileName.replaceAll(".html",".csv");
          }
          if(copyFile(strHttpServer+srcFileName,destfiledirectory+"/"+desFileName) == false)
          {
            DialogTool.showErrorMessageDialog(this,
                TextResource.getText("Export_Report_File_From " + strHttpServer + strReportFileURL + " " +
                                    TextResource.getText("To") + " " + destfiledirectory + "/" + desFileName + " " +
                                    TextResource.getText("Error")));
            return;
          }
        }else
        {
          System.out.println("!!!!!!!!!start copy file!!");
          // HTML and XLS download the report path itself, whatever its own extension. A failed
          // download shows an error and returns before any rewriting.
          if (copyFile(strHttpServer + strReportFileURL,
                       destfiledirectory + '/' + desFileName) == false)
          {
            DialogTool.showErrorMessageDialog(this,
                TextResource.getText("Export_Report_File_From " + strHttpServer +
                                     strReportFileURL + " " +
                                     TextResource.getText("To") + " " +
                                     destfiledirectory + "/" + desFileName +
                                     TextResource.getText("Error")));
            return;
          }
         //如果生成了html文件，并需要导出为xlssheet，需要做一个转换
          String fileContent = null;
          // An HTML report saved as XLS gets visible borders, and its class attributes are
          // replaced with the style text from ReportStyleFactory. deletepic then drops every row
          // with a ".jpg" reference, so the image scan below finds nothing in this case.
          if(strReportFileURL.indexOf(".html") != -1 &&
             inputDialog.strReportFileType.equalsIgnoreCase("xls"))
          {
            System.out.println("start convert report file to xls!");
            ReportStyleFactory stylefactory =
                new ReportStyleFactory("xls",strLanguage);

            String needReplaceFile = destfiledirectory + "/" + desFileName;
            String content = getContentOfTextFile(needReplaceFile);
            content = replaceString(content, "border=0", "border=1");
            content = replaceString(content, "class=report",
                                    stylefactory.getReportStyle());
            content = replaceString(content, "class=header",
                                    stylefactory.getHeaderStyle());
            content = replaceString(content, "class=column",
                                    stylefactory.getColumnStyle());
            content = replaceString(content, "class=ddata",
                                    stylefactory.getDataStyle());
            content = replaceString(content, "class=sumdata",
                                    stylefactory.getSummaryStyle());
            content = deletepic(content);
            writeContentOfTextFile(needReplaceFile,content);
            fileContent = content;
            System.out.println("convert report file to xls succuess!");
          }else if(strReportFileURL.indexOf(".xls") != -1 &&
             inputDialog.strReportFileType.equalsIgnoreCase("html"))
          {
            // An XLS report saved as HTML only has its borders turned back off.
            String needReplaceFile = destfiledirectory + "/" + desFileName;
            fileContent = getContentOfTextFile(needReplaceFile);
            fileContent = replaceString(fileContent,"border=1", "border=0");
            writeContentOfTextFile(needReplaceFile,fileContent);
          }else
          {
            // Any other pairing is kept as downloaded and only read so that the image scan can run
            // over it.
            String needReplaceFile = destfiledirectory + "/" + desFileName;
            fileContent = getContentOfTextFile(needReplaceFile);
          }

          //处理报表文件中的图片文件，到远程把图片文件下载下来
          java.util.ArrayList imageFiles = new java.util.ArrayList();
          String filename_pre = "";
          // Image names are taken to start with the report name up to its first dot, so "r1.html"
          // gives "r1". A name that starts with a dot keeps its whole text as the prefix.
          int index1 = strfilename.indexOf(".");
          if (index1 != 0) {
            filename_pre = strfilename.substring(0, index1);
          } else {
            filename_pre = strfilename;
          }
          // Each match runs from the prefix to the next ".jpg" found at least one character past
          // the prefix, and the "+ 4" keeps ".jpg" itself. Example: with prefix "r1",
          // "src=r1_cpu.jpg" yields "r1_cpu.jpg", and the next search starts past it. A prefix
          // with no later ".jpg" ends the scan.
          int startIndex = 0;
          for (; ; ) {
            int endIndex = fileContent.indexOf(filename_pre, startIndex);
            if (endIndex == -1) {
              break;
            }
            int endFileIndex = fileContent.indexOf(".jpg",
                endIndex + filename_pre.length() + 1);
            if (endFileIndex == -1) {
              break;
            }
            String imagefile = fileContent.substring(endIndex, endFileIndex + 4);
            imageFiles.add(imagefile);
            startIndex = endFileIndex + 5;
          }

          //目前写死为只从远端下载jpg文件
          for(int i = 0;i<imageFiles.size();i++)
          {
            // Each name is checked against the export directory and skipped if it would resolve
            // outside it; the same relative name is appended to urlPath on the server. A failed
            // image download does not stop the loop.
            String imagefile = (String) imageFiles.get(i);
            if (!isInsideDirectory(destfiledirectory, imagefile)) {
              continue;
            }
            copyFile(strHttpServer + urlPath + "/" + imagefile,
                          destfiledirectory + "/" + imagefile);
          }
        }
    }
    //Component initialization
    private void jbInit() throws Exception {
        // Lays the two buttons out in a GridLayout panel that fills the applet; their clicks reach
        // Save_actionPerformed and Export_actionPerformed through the adapter classes.
        System.out.println("start jbInit!!!");
        buttonPanel.setLayout(gridLayout1);
        Save.setText("Save");
        Save.addActionListener(new ExportReportApplet_Save_actionAdapter(this));
        Export.setText("Export");
        Export.addActionListener(new ExportReportApplet_Export_actionAdapter(this));
        this.getContentPane().add(buttonPanel, BorderLayout.CENTER);
        buttonPanel.add(Save, null);
        buttonPanel.add(Export, null);
    }
    void jButton1_actionPerformed(ActionEvent e) {
        doExport();
    }
    void Save_actionPerformed(ActionEvent e) {
        doSave();
    }
    void Export_actionPerformed(ActionEvent e) {
        doExport();
    }
}
