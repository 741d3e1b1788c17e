/*
 * Reuses the executor's discard rejection handler unchanged under this package's name.
 */
package com.fenterix.platform.common.thread;

import java.util.concurrent.ThreadPoolExecutor;

public class DiscardPolicy extends ThreadPoolExecutor.DiscardPolicy {}
