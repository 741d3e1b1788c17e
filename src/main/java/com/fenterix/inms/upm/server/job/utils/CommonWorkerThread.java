package com.fenterix.inms.upm.server.job.utils;

public class CommonWorkerThread extends Thread {
	private boolean   isExited = false;
	private boolean   isBusy = false;
	private int id;
	private static int MAX_LOAD = 10;

	public CommonWorkerThread(int id) {
		this.id = id;
	}
	
	/**
	 * Spins without sleeping until shutDown sets isExited. It takes no work from anywhere while it
	 * runs.
	 */
	public void run() {
		System.out.println("thread=" + id + " start runing");
		
		while (!isExited);
		
		System.out.println("thread=" + id + " end runing");
	}    
	
	/**
	 * Only prints the object. Nothing in this class calls it.
	 */
	public void doWork(Object test){
		System.out.println("=================>thread " + id + " finish tert object :" + test);
	}
	
	/**
	 * Shut down current worker thread
	 */
	public void shutDown() {
		isExited = true;
	}
	
	/**
	 * set current worker thread is busy status
	 */
	public void setBusy() {
		isBusy = true;
	}

	/**
	 * Check current worker thread is busy
	 * @return true if current poll thread is busy
	 */
	public boolean isBusy() {
		return isBusy;
	}
	
	/**
	 * Set the ID for current worker thread
	 * @param id int value denote current thread index
	 */
	public void setId(int id) {
		this.id = id;
	}
}
