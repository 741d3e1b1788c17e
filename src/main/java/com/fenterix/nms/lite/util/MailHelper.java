/*
 * Sends plain-text mail through JavaMail. Each constructor builds a Session whose only property is
 * mail.smtp.host. The setters replace the sender, the recipients or the subject. sendMessage
 * builds a MimeMessage with every recipient under TO and sends it. A failed send is not rethrown.
 * Instead, the chain of nested MessagingExceptions is walked, and the invalid, valid-unsent and
 * valid-sent addresses are printed to stderr. close does nothing.
 */
package com.fenterix.nms.lite.util;

import java.io.IOException;
import java.util.Date;
import java.util.Properties;

import javax.mail.Address;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.SendFailedException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class MailHelper
{
  String      serverAddr;
  /**
   * A one-slot array, filled by the single-recipient constructor or setter.
   */
  String[]    toAddr      = new String[1];
  String      fromAddr;
  String      subject     = "";
  Session     session;

  public MailHelper( String serverAddr, String from, String to, String subject) throws java.io.IOException
  {
    this.toAddr[0] = to;
    this.fromAddr = from;
    this.subject = subject;
    this.serverAddr = serverAddr;
    Properties props = new Properties();
    props.put("mail.smtp.host", this.serverAddr);
    // Session.getInstance with a null authenticator gives each helper its own unauthenticated
    // session.
    session = javax.mail.Session.getInstance(props, null);
  }
  
  public MailHelper(String serverAddr, String from, String[] to, String subject) throws java.io.IOException
  {
    // The caller's array is kept by reference, so later changes to it alter the recipients.
    this.toAddr = to;
    this.fromAddr = from;
    this.subject = subject;
    this.serverAddr = serverAddr;
    Properties props = new Properties();
    props.put("mail.smtp.host", this.serverAddr);
    session = javax.mail.Session.getInstance(props, null);
  }
  
  public void setFromAddress(String from)
  {
    this.fromAddr = from;
  }

  public void setToAddress(String to)
  {
    String[] addrs = new String[1];
    addrs[0] = to;
    // A single address is wrapped in a one-element array, so sendMessage handles only arrays.
    setToAddress(addrs);
  }
  
  public void setToAddress(String[] to)
  {
    this.toAddr = to;
  }
  
  public void setSubject( String subject )
  {
    this.subject = subject;
  }
  
  public void sendMessage(String text )  throws java.io.IOException
  {
    try
    {
      javax.mail.Message msg = new MimeMessage(this.session);
      msg.setFrom(new InternetAddress(this.fromAddr ));
      // A malformed address string makes InternetAddress throw AddressException, a
      // MessagingException. It is caught below, and nothing is sent.
      InternetAddress addrs[] = new InternetAddress[toAddr.length];
      for( int i=0; i < toAddr.length; i ++)
        addrs[i] = new InternetAddress(toAddr[i]);
      msg.setRecipients(javax.mail.Message.RecipientType.TO,addrs);          
      msg.setSubject(subject);
      msg.setSentDate(new Date());
      msg.setText(text);
      Transport.send(msg);
    }
    catch (javax.mail.MessagingException mex)
    {
      mex.printStackTrace();
      Exception ex = mex;
      do
      {
        // Only SendFailedException carries the three address lists. Any of them may be null.
        if (ex instanceof SendFailedException)
        {
          SendFailedException sfex = (SendFailedException)ex;
          Address[] invalid = sfex.getInvalidAddresses();
          if (invalid != null)
          {
            System.err.println("    ** Invalid Addresses");
            if (invalid != null)
            {
              for (int ix = 0; ix < invalid.length; ix++) 
                System.err.println("         " + invalid[ix]);
            }
          }
          Address[] validUnsent = sfex.getValidUnsentAddresses();
          if (validUnsent != null)
          {
            System.err.println("    ** ValidUnsent Addresses");
            if (validUnsent != null)
            {
              for (int ix = 0; ix < validUnsent.length; ix++)
                  System.err.println("         "+validUnsent[ix]);
            }
          }
          Address[] validSent = sfex.getValidSentAddresses();
          if (validSent != null)
          {
            System.err.println("    ** ValidSent Addresses");
            if (validSent != null)
            {
              for (int ix = 0; ix < validSent.length; ix++)
                  System.err.println("         "+validSent[ix]);
            }
          }
        }
        // getNextException moves to the nested cause. The loop stops when the chain ends or when
        // it reaches a non-MessagingException.
        if (ex instanceof MessagingException)
                  ex = ((MessagingException)ex).getNextException();
        else
                  ex = null;
      }
      while (ex != null);
    }
  }
  
  public void close()  throws java.io.IOException
  {
  }

}
