/*
 * Reuses the executor's discard-oldest rejection handler unchanged under this package's name.
 */
package com.fenterix.platform.common.thread;

import java.util.concurrent.ThreadPoolExecutor;

public class DiscardOldestPolicy extends ThreadPoolExecutor.DiscardOldestPolicy{}
