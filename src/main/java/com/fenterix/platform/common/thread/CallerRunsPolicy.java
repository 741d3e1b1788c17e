/*
 * Reuses the executor's caller-runs rejection handler unchanged under this package's name.
 */
package com.fenterix.platform.common.thread;

import java.util.concurrent.ThreadPoolExecutor;

public class CallerRunsPolicy extends ThreadPoolExecutor.CallerRunsPolicy {}
