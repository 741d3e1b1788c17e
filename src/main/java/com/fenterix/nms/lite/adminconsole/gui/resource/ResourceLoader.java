package com.fenterix.nms.lite.adminconsole.gui.resource;

/**
 * Anchor class for loading resources used in the AdminConsole gui.
 */
public class ResourceLoader {
}
