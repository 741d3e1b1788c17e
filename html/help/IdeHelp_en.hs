<?xml version="1.0" encoding="ISO-8859-1"?>
<!DOCTYPE helpset PUBLIC "-//Sun Microsystems Inc.//DTD JavaHelp HelpSet Version 2.0//EN"
  "http://java.sun.com/products/javahelp/helpset_2_0.dtd">
<!-- The client's help (HsresHolder: html/help/IdeHelp_en.hs under the server's web root). -->
<helpset version="2.0">
  <title>NMS Help</title>
  <maps>
    <homeID>resume</homeID>
    <mapref location="map_en.jhm"/>
  </maps>
  <view>
    <name>TOC</name>
    <label>Contents</label>
    <type>javax.help.TOCView</type>
    <data>toc_en.xml</data>
  </view>
</helpset>
