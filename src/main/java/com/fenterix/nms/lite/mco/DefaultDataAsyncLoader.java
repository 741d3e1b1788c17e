package com.fenterix.nms.lite.mco;

import java.util.Vector;

/**
 * This abstract class defines the method to load data asynchronously
 */
public abstract class DefaultDataAsyncLoader implements Runnable, CacheLoader, ChangedListener
{
  /**
   * Vector is synchronized, so notifying threads can add events while the worker removes them.
   */
  Vector events;

  /**
   * Constructor.
   */
  protected DefaultDataAsyncLoader()
  {
    // Each instance starts its own worker thread here, before any subclass constructor body runs.
    events = new Vector();

    Thread worker = new Thread( this, "DefaultDataAsyncLoader" );
    worker.setDaemon( true );
    worker.start();
  }

  /**
   * Implement the run() method in Runnable.
   */
  public void run()
  {
    while ( true )
    {
      // When the queue is idle it is polled every 50 ms. The loop never ends, and interruption is
      // printed and ignored.
      if ( events.size() == 0 )
      {
        try
        {
          Thread.sleep( 50 );
          continue;
        }
        catch ( InterruptedException e )
        {
          e.printStackTrace();
          continue;
        }
      }
      // Events are handled one at a time in arrival order. An exception from process is printed
      // and the loop continues.
      ChangeEvent event = ( ChangeEvent ) events.remove( 0 );
      try
      {
        process( event );
      }
      catch ( Exception e )
      {
        e.printStackTrace();
      }
    }
  }

  /**
   * Process one event.
   */
  protected abstract void process( ChangeEvent event );

  /**
   * The call back method when data changed.
   */
  public void processChange( Type type, Object key, Object oldElement, Object newElement )
  {
    ChangeEvent event = new ChangeEvent();
    event.type = type;
    event.key = key;
    event.oldElement = oldElement;
    event.newElement = newElement;
    // This only queues the event, so the notifying manager is not held up by processing.
    events.addElement( event );
  }

  /**
   * Class used to save event information.
   */
  public class ChangeEvent
  {
    public Type type;

    public Object key;

    public Object oldElement;

    public Object newElement;
  }
}
