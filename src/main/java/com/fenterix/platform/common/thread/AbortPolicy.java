/*
 * Reuses the executor's abort rejection handler unchanged under this package's name.
 */
package com.fenterix.platform.common.thread;

import java.util.concurrent.ThreadPoolExecutor;

public class AbortPolicy extends ThreadPoolExecutor.AbortPolicy{}
