package com.fenterix.net.tftp.server;

/** This class contains the information about the componets who need
 *  the tftp transfer event information.
 */
public interface TftpLogger {

  /**
   * The named values for the "type" key; listeners should accept others too, since TftpReceive
   * logs type 5 for retries and failures.
   */
  public static final short START  = (short) 100;
  
  public static final short FINISH = (short) 101;

  /**
   *  log the transfer information. Following information will be passed
   *  through the event.
   *  <p>
   *	<b>key</b><br> value 
   *	<p>
   * <table>
   *   <tr><td>type</td>          <td>Short</td> <td>START, FINISH </td></tr> 
   *   <tr><td>command</td>       <td>Short</td> <td>READ, WRITE, ERROR </td></tr>
   *   <tr><td>transactionID</td> <td>Long</td> </tr>
   *   <tr><td>time</td>          <td>Long</td>  </tr>
   *   <tr><td>clientIP</td>      <td>String</td>   </tr>
   *   <tr><td>portNo</td>        <td>Integer</td> </tr>
   *   <tr><td>fileName</td>      <td>String</td>    </tr>
   *   <tr><td>message</td>       <td>String</td>     </tr>
   *   <tr><td>errorCode</td>     <td>Short</td>         </tr>
   *   <tr><td>currentClients</td> <td>Integer</td> </tr>
   * </table>
   *   @param event contains all information as per above table 
   */
  public void log(final TftpLogEvent event);

  /**
   * log the exception that may be unchecked occured while transferring
   * the data between tftp client and this server.
   * @param e <tt>Exception</tt> that occured while transferring
   * 		the data to the client.
   */
   public void logException(final Exception e);

}
