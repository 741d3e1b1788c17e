<!-- The report page the PM client opens after Create report (ReportCreate.showUrlInIE). The web
     server serves this file as it is (no JSP engine): the page opens the report file that the
     PM server wrote under /report_tmp (parameter reportfile), with its table and charts. -->
<html>
<head><title>Report</title></head>
<body>
<script type="text/javascript">
var file = new URLSearchParams(window.location.search).get("reportfile");
if (file) {
    window.location.replace(file);
} else {
    document.write("No report file.");
}
</script>
</body>
</html>
