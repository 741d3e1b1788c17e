/*
 * Starts and stops a TL1 socket listener as a singleton service. start reads conf/tl1.txt,
 * registers device-manager mappings loaded from a classpath XML resource, then sets the listener's
 * address, port and session cap before initialising and launching it. stop closes and interrupts
 * that same listener object.
 */
package com.fenterix.nms.nbi.tl1.service;

import com.fenterix.nms.nbi.core.impl.AbstractService;
import com.fenterix.nms.nbi.tl1.device.DeviceManagerFactory;
import com.fenterix.nms.nbi.tl1.device.DvmConfMappingLoader;
import com.fenterix.nms.nbi.tl1.protocol.Tl1SocketMain;
import com.fenterix.util.PropertiesUtils;
import com.fenterix.util.StringMap;

import java.util.Properties;

public class Tl1Service extends AbstractService{
    
    private Tl1SocketMain main = new Tl1SocketMain();
    private static final String _CONF_ = "conf/tl1.txt";
    private static Tl1Service instance;

    /**
     * Lazily creates the single instance on the first call, and later calls return that same
     * object.
     */
    public static Tl1Service getInstance() {
        if (instance == null) {
            instance = new Tl1Service();
        }
        return instance;
    }
    
    public void start() {
        // If the load returns null, an empty Properties stands in, so each getProperty below
        // returns its default.
        Properties config = (Properties) PropertiesUtils.load(_CONF_, false, true);
        if (config == null) {
            config = new Properties();
        }
        
        DeviceManagerFactory.appendDeviceManagerConfiguration(DvmConfMappingLoader
                .load(getDvmConfMappingFile()));

        String server = config.getProperty("TL1ServerIPAddress", "127.0.0.1");
        // A non-numeric port or session value throws NumberFormatException here, before the
        // listener is configured.
        int port = Integer.parseInt(config.getProperty("TL1ServicePort", "7001"));
        int max = Integer.parseInt(config.getProperty("TL1ServiceMaxConnection", "7001"));
        
        main.setServer(server);    
        main.setPort(port);    
        main.setMaxSession(max);
        // The listener is launched only if init returns true; otherwise start returns without any
        // error.
        if ( main.init())
            main.start();
    }
    
    public void stop() {
        main.close();
        main.interrupt();
    }

    public StringMap getStringMap() {
        return new StringMap(null);
    }
    
    public String getMappingFile() {
        return "/com/fenterix/nms/nbi/tl1/protocol/TL1Mapping.xml";
    }
    
    public String getDvmConfMappingFile() {
        return "/com/fenterix/nms/nbi/tl1/protocol/TL1DvmConfMapping.xml";
    }

}
