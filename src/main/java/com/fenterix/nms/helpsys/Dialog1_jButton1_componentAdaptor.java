package com.fenterix.nms.helpsys;

import java.awt.event.ComponentAdapter;

/**
 * Base of the component listeners that close the help frame when its owner is hidden.
 */
class Dialog1_jButton1_componentAdaptor extends ComponentAdapter
{
}
