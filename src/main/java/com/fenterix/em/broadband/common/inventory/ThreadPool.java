package com.fenterix.em.broadband.common.inventory;

/**
 * A thread pool used by inventory sub-system
 * 
 *
 */
public class ThreadPool
{
	private ThreadPoolWorker[] fWorkerList;

	/**
	 * Constructor to initialize the thread pool with the number of threads
	 * @param numberOfThreads the number of threads
	 */
	public ThreadPool(int numberOfThreads)
	{
		// At least one worker is created even for a zero or negative count, so worker 0 always
		// exists as the default target.
		numberOfThreads = Math.max(1, numberOfThreads);
		fWorkerList = new ThreadPoolWorker[numberOfThreads];
		for(int i = 0; i < fWorkerList.length; i++)
		{
			fWorkerList[i] = new ThreadPoolWorker();
		}
	}

	/**
	 * Execute a sync request
	 * @param aSyncRequest the sync request
	 * @throws InterruptedException if the interaction with the thread is interrupted
	 */
	public synchronized void execute(SyncRequest aSyncRequest) throws InterruptedException
	{
		// The managed object must be non-null; its name is used for both logging and routing.
		System.out.println("[inventory thread pool]Request type=" + aSyncRequest.getType() + ", MO name=" + aSyncRequest.getManagedObject().getName());
		if (aSyncRequest.getSlot() != null)
		{
			System.out.println("[inventory thread pool]Slot ID=" + aSyncRequest.getSlot().getIndex());
		}

		ThreadPoolWorker target = null;
		int min = 0;

		// A single pass does three things. It drops a request a worker already holds. It routes to
		// a worker already handling the same MO name. Otherwise it picks the worker with the
		// shortest queue, with ties going to the lowest index.
		for(int i = 0; i < fWorkerList.length; i++)
		{
			ThreadPoolWorker worker = fWorkerList[i];
			int tRequestCount = worker.getRequestCount();

			// The first worker as the initial one to use if all workers have no request in queue
			if (i == 0)
			{
				target = worker;
				min = worker.getRequestCount();
			}

			if(worker.containRequest(aSyncRequest))
			{
				System.out.println("[inventory thread pool]The request is already in queue of worker " + worker.getWorkerID() + ", just ignore it");
				return;
			}

	        String moName = aSyncRequest.getManagedObject().getName();
	        if(worker.containManagedObject(moName))
			{
				worker.process(aSyncRequest);
				System.out.println("[inventory thread pool]The MO " + moName + " is handled by workder " + worker.getWorkerID());
				return;
			}


			// Find the worker with the least request in queue
			if (tRequestCount < min)
			{
				min = tRequestCount;
				target = worker;
			}
		}

		if (target != null)
		{
			System.out.println("[inventory thread pool]workder " + target.getWorkerID() + " has the least request in queue");
			target.process(aSyncRequest);
		}
	}

	/**
	 * Stop all idling workers
	 */
	public synchronized void stopRequestIdleWorkers()
	{
		for(int i = 0; i < fWorkerList.length; i++)
		{
			fWorkerList[i].stopRequest();
		}
	}

	/**
	 * Stop all workers
	 */
	public synchronized void stopRequestAllWorkers()
	{
		stopRequestIdleWorkers();
		// Workers still alive after the 250 ms pause get a second stop request. An interrupt
		// during the pause is ignored.
		try
		{
			// short pause before stopping workers that are still alive
			Thread.sleep(250);
		}
		catch (InterruptedException x)
		{
		}

		for(int i = 0; i < fWorkerList.length; i++)
		{
			if(fWorkerList[i].isAlive())
			{
				fWorkerList[i].stopRequest();
			}
		}
	}
}
