package com.fenterix.inms.upm.server.job.utils;

import java.util.ArrayList;
import java.util.List;

public class CommonWorkerThreadPool {

	public List threadPool = new ArrayList();
	public List workQueue = new ArrayList();

	CommonWorkerThreadProcessingIntf intf;
	int maxThreadNum = 5;
	int threadID = 0;
	boolean isKeepThread = false;

	public CommonWorkerThreadPool(int max,
			CommonWorkerThreadProcessingIntf intf, boolean isKeepThread) {
		this.maxThreadNum = max;
		this.intf = intf;
		this.isKeepThread = isKeepThread;
		
	}
	
	public List getWorkQueue() {
		return workQueue;
	}
	
	/**
	 * 返回线程池线程数目
	 * 
	 * @return
	 */
	public int size() {
		return threadPool.size();
	}

	/**
	 * 加入任务
	 * 
	 * @param work
	 */
	public void addWork(Object work) {
		
		// Adds one thread per call until maxThreadNum exist. Ids count up from 0 and are never
		// reused.
		synchronized (workQueue) {
			workQueue.add(work);
			synchronized (threadPool) {
				if (threadPool.size() < maxThreadNum) {
					CommonWorkerThread t = new CommonWorkerThread(threadID++);
					t.start();
					threadPool.add(t);
				} 
			}
			if (isKeepThread) {
				workQueue.notifyAll();
			}
		}
	}


	/**
     * Check is all workers finish all works
     *
     * @return
     */
    public boolean isFinished() {
        boolean isDone = false;
        // Blocks until no pooled thread is alive, checking every 5 seconds. It sleeps once even
        // when none are alive, and only ever returns true.
        while (!isDone) {
            boolean isAlive = false;
            for (int i = 0; i < threadPool.size(); i++) {
                if (((Thread) threadPool.get(i)).isAlive()) {
                    isAlive = true;
                    break;
                }
            }
            
            if (!isAlive) { //if all threads are not alive, return true
                isDone = true;
            }

            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return isDone;
    }

	/**
	 * 线程类
	 *
	 */
	public class CommonWorkerThread extends Thread {
		private boolean   isExited = false;
		private boolean   isBusy = false;
		private int id;
		private int MAX_LOAD = 10;

		public CommonWorkerThread(int id) {
			this.id = id;
		}
		
		public void run() {
			System.out.println("thread=" + id + " start runing");
			
			// Without isKeepThread, a thread ends as soon as it finds the queue empty. With it,
			// the thread waits for the notifyAll in addWork.
			while (!isExited) {
				Object work = null;
				synchronized (workQueue) {
					if (workQueue.size() == 0) {
						if (!isKeepThread) {
							synchronized (threadPool) {
								threadPool.remove(this);
							}
							this.isExited = true;
						} else {
							try {
								workQueue.wait();
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					} else {
						work = workQueue.remove(0);
						System.out.println("thread=" + id + " handle this: " + work);
					}
				}
				// Work runs outside the queue lock, so other threads can take work meanwhile.
				if (work != null) {
					// perform work if get an work
					doWork(work);
				}
			}
			
			synchronized (threadPool) {
				// Kept threads stay in the pool list after they end.
				if (!isKeepThread) {
					threadPool.remove(this);
				}
				System.out.println("thread=" + id + " end runing");
			}
			System.out.println("thread=" + id + " finish this work");
		}
		
		public void doWork(Object work){
			System.out.print("==============>>>>>*****Thread : " + id +
							" finish test ");
			try {
				// An exception from performWork is printed, and the thread goes on to the next
				// work.
				intf.performWork(work);
			} catch(Exception e) {
				System.out.println("performWork exception: e" + e);
			}
			
		}
		
		/**
		 * Shut down current worker thread
		 */
		public void shutDown() {
			this.isExited = true;
		}
		
		/**
		 * set current worker thread is busy status
		 */
		public void setBusy() {
			this.isBusy = true;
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

}
