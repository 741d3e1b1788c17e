<?xml version="1.0" encoding="UTF-8"?>
<!-- The source of the client's help set: the server (HelpresFileBuilderUtil) writes it to
     html/help/IdeHelp_en.hs, beside the merged IdeTOC_en.xml, IdeIndex_en.xml and Map_en.jhm that
     it builds from the HelpTOC_en*, HelpIndex_en* and HelpMap_en* files here; HsresHolder opens it
     under the server's web root. -->
<helpset version="2.0">
  <title>NMS Help</title>
  <maps>
    <homeID>resume</homeID>
    <mapref location="Map_en.jhm" />
  </maps>
  <view>
    <name>TOC</name>
    <label>Contents</label>
    <type>javax.help.TOCView</type>
    <data>IdeTOC_en.xml</data>
  </view>
  <view>
    <name>Index</name>
    <label>Index</label>
    <type>javax.help.IndexView</type>
    <data>IdeIndex_en.xml</data>
  </view>
</helpset>

