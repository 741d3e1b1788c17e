package com.fenterix.em.broadband.common.pmservice.conf;

import com.fenterix.nms.lite.LiteContext;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * Loads the PM object filter (conf/inms/upm/BBPMObjectFilter.xml): per NE type and version, the
 * objects (model NE, CHASSIS, SLOT, BOARD or PORT, and their type: the board specific type, the
 * port interface type) that take part in the measurement types listed with them
 * ("measurementTypes", separated by commas). A PORT object may name the board types that carry
 * such ports (BoardType elements). A file that cannot be read gives an empty configuration.
 */
public class FilterFileLoader {
    static final String CONFIG_FILE = "conf/inms/upm/BBPMObjectFilter.xml";

    public ObjectAndMeasurementTypeMapping getConfiguration() {
        List neInfoList = new ArrayList();
        try {
            Document doc = new SAXBuilder().build(new File(LiteContext.getRootDir() + CONFIG_FILE));
            for (Iterator it = doc.getRootElement().getChildren("NE").iterator(); it.hasNext();) {
                Element ne = (Element) it.next();
                List objectList = new ArrayList();
                for (Iterator oit = ne.getChildren("Object").iterator(); oit.hasNext();) {
                    Element object = (Element) oit.next();
                    // " PM1 , PM2 " gives ["PM1", "PM2"]: trim removes the outer spaces and the
                    // pattern removes those around commas. The ArrayList makes the fixed-size
                    // result of asList modifiable.
                    List mesTypes = new ArrayList(Arrays.asList(object.getAttributeValue("measurementTypes", "").trim().split("\\s*,\\s*")));
                    ObjectInfo info = new ObjectInfo(object.getAttributeValue("model"), object.getAttributeValue("type"), mesTypes);
                    List boardTypes = new ArrayList();
                    for (Iterator bit = object.getChildren("BoardType").iterator(); bit.hasNext();) {
                        boardTypes.add(((Element) bit.next()).getTextTrim());
                    }
                    // Objects without BoardType elements get no properties set here; BBUPMFilter
                    // checks getProperties for null.
                    if (!boardTypes.isEmpty()) {
                        Properties properties = new Properties();
                        properties.put("BoardType", boardTypes);
                        info.setProperties(properties);
                    }
                    objectList.add(info);
                }
                neInfoList.add(new NEInfo(ne.getAttributeValue("type"), ne.getAttributeValue("version"), objectList));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every call reads the file again and returns a new mapping.
        return new ObjectAndMeasurementTypeMapping(neInfoList);
    }
}
