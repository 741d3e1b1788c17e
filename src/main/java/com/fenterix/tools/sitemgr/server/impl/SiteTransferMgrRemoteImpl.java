/*
 * Uploads data from a URL, a local file or an open stream to the FTP server that a SiteIntf
 * describes, and checks whether such a server can be reached and logged into. Both public putFile
 * overloads open an InputStream and pass it to the private putFile. That method connects, logs in,
 * walks or creates the target directory path, streams the bytes and closes the stream. pingSite
 * connects through a Thread2 watched by a Thread1 timer. The two threads and the waiting caller
 * share one Myclass flag, set when the connect attempt ends or the timer expires.
 */
package com.fenterix.tools.sitemgr.server.impl;

import com.fenterix.tools.sitemgr.common.intf.LogIntf;
import com.fenterix.tools.sitemgr.common.intf.SiteIntf;
import com.fenterix.tools.sitemgr.common.intf.SiteTransferMgrIntf;
import com.fenterix.tools.sitemgr.server.LogFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.rmi.RemoteException;
import java.util.StringTokenizer;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

/**
* SiteTransferMgrRemoteImpl.java
*
* This class is to deal with the file transfer between the two sites.
*
*/
public class SiteTransferMgrRemoteImpl implements SiteTransferMgrIntf
{
    /**
     * Obtained from LogFactory in the constructor; each use is null-checked, so logging is skipped
     * if the factory returns null.
     */
    private LogIntf log = null;


    public SiteTransferMgrRemoteImpl()
    {
        log = LogFactory.newInstance();
    }

    /**
    *
    * @param destSite - Destination server that the file to be stored.
    * @param destPath - Path of the file
    * @param destFileName - File name
    * @param srcURL - Sorce URL of the file
    */
    @Override
    public void putFile(SiteIntf destSite, String destPath, String destFileName, URL srcURL)
                        throws RemoteException, IOException
    {
        // The stream from the connection is passed on, and the private putFile closes it in its
        // finally block.
        URLConnection urlConn = srcURL.openConnection();
        InputStream in = urlConn.getInputStream();
        putFile(destSite, destPath, destFileName, in);
    }


    @Override
    public void putFile(SiteIntf destSite, String path, String destFileName, String localFileFullPath) throws RemoteException, IOException
    {
        // A missing file raises FileNotFoundException, an IOException, before any FTP connection
        // is made.
        InputStream in = new FileInputStream(new File(localFileFullPath));
        putFile(destSite, path, destFileName, in);
    }

    /**
    *
    *
    * @param destSite - Destination server to be pinged
    * @return - true: pings OK; false: pings failure
    */
    @Override
    public boolean pingSite(SiteIntf destSite) throws RemoteException, IOException
    {
        // Returns true only if the connection gets a 2xx greeting and login succeeds; any
        // exception, including a refused connection, is printed and turned into false.
        FTPClient ftp = null;
        try
        {
             ftp = new FTPClient();

             // The 5000 ms default timeout applies to the socket that connect opens in Thread2.
             ftp.setDefaultTimeout(5000);

             URI destURI = destSite.getURI();
             boolean flag;

             int port = destURI.getPort();
             if(null != log)
             {
             	log.log("port = " + port);
             }

            // The flag starts false; Thread2 sets it true when its connect attempt returns, and
            // Thread1 sets it true after about 5000 ms. The Thread1 constructor already starts
            // Thread2, so connecting begins on the next line.
            Myclass mc = new Myclass(false);
            Thread1 t1 = new Thread1(5000, ftp, destURI,mc);
            t1.reset();
            t1.start();
            // Loops, printing the flag holder, until one of the two threads sets the flag.
            while(!mc.getf() )//线程处没有中断
            {
                System.out.println(mc.toString());
                continue;
            }

            // Unless the server's reply is a 2xx completion, an exception is thrown and caught
            // below, so the method returns false.
            int replyCode = ftp.getReplyCode();
             if(!FTPReply.isPositiveCompletion(replyCode))
             {
                 throw new Exception("ftp server refused connection");
             }


             // The login result is returned after logout is sent, whether login succeeded or not.
             flag =  ftp.login(destSite.getUser().trim(), destSite.getPassword().trim() );
             ftp.logout();
             return flag;
        }
        catch (Exception e)
        {
            e.printStackTrace(System.err);
            return false;
        }
        finally
        {
            // Runs on every path, so a connected client is always disconnected before returning.
            if(ftp != null && ftp.isConnected())
                ftp.disconnect();

        }
    }

    /**
     * Performs the whole upload on a new FTPClient and owns in: the stream is closed in finally
     * even when connecting or login fails.
     */
    private void putFile(SiteIntf destSite, String path, String destFileName, InputStream in) throws RemoteException, IOException
    {
        FTPClient ftp = null;
        try
        {
             ftp = new FTPClient();

             URI destURI = destSite.getURI();
             int port = destURI.getPort();
             if(null != log)
             {
             	log.log("port = " + port);
             }
             // URI.getPort gives -1 when the URI has no port, so the one-argument connect uses the
             // FTP default port.
             if(port <= 0)
             {
                 ftp.connect(destURI.getHost());
             }
             else
             {
                 ftp.connect(destURI.getHost(), port);
             }

             int replyCode = ftp.getReplyCode();
             if(!FTPReply.isPositiveCompletion(replyCode))
             {
                 throw new IOException("ftp server refused connection");
             }

             if(!ftp.login(destSite.getUser().trim(), destSite.getPassword().trim()))
             {
                 throw new IOException("ftp login failed: " + ftp.getReplyString());
             }

              // transfer files
             ftp.setFileType(FTP.BINARY_FILE_TYPE);

             System.out.println("login on the FTP server successfully");
             System.out.println("remote system name = " + ftp.getSystemName());
             String workingDirectory =  ftp.printWorkingDirectory();

             System.out.println("working directory = " + workingDirectory);

             // A leading slash makes the path absolute: "/a/b" starts from "/" then enters a and
             // b, while "a/b" starts from the login directory.
             if(path.indexOf("/") == 0)
             {
                ftp.changeWorkingDirectory("/");
             }
             // StringTokenizer skips empty tokens, so "a//b/" yields only a and b.
             StringTokenizer st = new StringTokenizer(path, "/");
             while(st.hasMoreTokens())
             {
                String subdir = st.nextToken();

                // Enters an existing directory; otherwise creates it and then enters it.
                if(!ftp.changeWorkingDirectory(subdir))
                {
                    if(!ftp.makeDirectory(subdir))
                    {

                        int rc = ftp.getReplyCode();
                        // Only replies 550, 553 and 521 abort; any other makeDirectory failure is
                        // passed over and the loop continues from the current directory.
                        if(rc == 550 || rc == 553 || rc == 521)
                        {
                            throw new IOException("could not create directory: " + ftp.getReplyString());
                        }
                    }
                    else
                    {
                        ftp.changeWorkingDirectory(subdir);
                    }
                }
             }
             System.out.println("now the working directory is :"+ftp.printWorkingDirectory());

             // Opens the data connection for the file; null means the server refused the store
             // command.
             OutputStream out = ftp.storeFileStream(destFileName);

             if(null == out)
             {
                 System.err.println("ftp storeFileStream fail!");
                 throw new IOException("ftp storeFileStream fail: " + ftp.getReplyString());
             }

             // Starting size at 4096 lets the first isDone check pass; read returns -1 at end of
             // stream. For 10000 bytes, reads might return 4096, 4096, 1808, then -1, ending the
             // loop.
             int size = 4096;
             byte[] buffer = new byte[size];
             while (!isDone(size))
             {
                 size = in.read(buffer);					
                 if (size != -1)
                 {
                    out.write(buffer, 0, size);
                 }
             }
             // The data stream must be closed before completePendingCommand, which reads the
             // server's final reply for the transfer.
             out.flush();
             out.close();
             if(!ftp.completePendingCommand())
             {
                 throw new IOException("ftp upload failed: " + ftp.getReplyString());
             }
             System.out.println("upload successfully");
             // Returns to the login directory before logging out.
             if( workingDirectory != null )
             {
                ftp.changeWorkingDirectory(workingDirectory);
             }
             ftp.logout();
        }
        catch (IOException e)
        {
            // Prints and rethrows, so callers still see the failure; finally runs either way.
            e.printStackTrace(System.err);
            throw e;
        }
        finally
        {
             if(ftp != null && ftp.isConnected())
                ftp.disconnect();

             // Closing here ends the caller's stream whether or not the upload succeeded.
             if( in != null )
                 in.close();
         }
    }

  /**
   *
   * @param size
   * @return   true once the end of the input stream is reached
   */
    private boolean isDone(int size)
    {
       // True only for the -1 that InputStream.read returns at end of stream.
       return (size == -1);
    }


    /**
     * Timer thread that ticks every m_rate ms and, once the summed time exceeds m_length, stops
     * Thread2 and sets the shared flag. With 5000 and 100 it fires on the 51st tick, at 5100 ms.
     */
    class Thread1 extends Thread
    {
        private int m_length;
        private int m_elapsed;
        protected int m_rate = 100;
        private boolean flag;
        protected int port;
        protected Thread2 t2;
        private URI uri ;
        Myclass mc;
        private FTPClient ftp ;

        public Thread1(int length, FTPClient ftp, URI uri,Myclass mc)
       {
            this.mc = mc;
            flag=true;
            m_length = length;
            m_elapsed = 0;//已经经过的时间
            t2 =  new Thread2( ftp,  uri,mc);
            t2.start();
        }

        /**
         * Synchronized with the tick block so the reset is not lost in the middle of an update.
         */
        public synchronized void reset()
        {
            m_elapsed = 0;
        }

        @Override
        public void run()
        {
            // Ends only after a timeout; if Thread2 finishes first, the timer still runs out and
            // sets the flag true again.
            while(flag==true)
            {
                try
                {
                    Thread.sleep(m_rate);
                }
                catch(InterruptedException ioe)
                {
                    // An interrupted sleep adds no time and the tick is simply retried.
                    continue;
                }

                synchronized(this)
                {
                    m_elapsed += m_rate;
                    if(m_elapsed > m_length){
                        try
                        {
                        timeout();
                        this.flag=false;
                        // Clearing flag ends the run loop after this tick.
                        this.interrupt();
                        }catch(Exception e){e.printStackTrace();}
                    }
                }
            }
        }

        /**
         * Stops the connecting thread, then releases the waiting caller by setting the flag.
         */
        public void timeout() throws Exception
        {
           t2.stop();
           mc.setf(true);
        }
    }




    /**
     * Makes one connect attempt, using the default port when the URI gives none. It sets the flag
     * whether connect returns or throws, since IOExceptions are printed and dropped.
     */
    public class Thread2 extends Thread
    {
        boolean bflag;
        URI uri;
        FTPClient ftp;
        Myclass mc;
        public Thread2(FTPClient ftp, URI uri,Myclass mc)
        {
            this.ftp=ftp;
            this.uri=uri;

            this.mc=mc;

        }

        @Override
        public void run()
        {
            if(uri.getPort() <= 0)
            {
               try{
                   ftp.connect(uri.getHost());
                 }catch (IOException ioe){ioe.printStackTrace();}
            }
           else
            {
                try
                {
                    ftp.connect(uri.getHost(), uri.getPort());
                }
                catch (IOException ioe){ioe.printStackTrace();}
            }

           mc.setf(true);
        }

    }


    /**
     * Boolean holder shared between pingSite's caller thread, Thread1 and Thread2.
     */
    public class Myclass
    {
        private boolean f1;
        public Myclass(boolean f1)
        {
            this.f1=f1;

        }

        public boolean getf()
        {
            return f1;
        }

        public void setf(boolean f2)
        {
            f1=f2;

        }

    }

}//end class
