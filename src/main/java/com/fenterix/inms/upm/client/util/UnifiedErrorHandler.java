package com.fenterix.inms.upm.client.util;

import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.common.util.PmException;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.text.MessageFormat;
import java.util.Hashtable;

import javax.swing.JFrame;

/**
 * This class is used to unified handle all the error/exception occurred in the system.<br>
 *   It works likes a "macro", supply unified way to display exception/error info.<br>
 */
public class UnifiedErrorHandler {

    /**
     * Created lazily by the synchronized getInstance; clear() sets it back to null so the next
     * call builds a new handler.
     */
    private static UnifiedErrorHandler ourInstance = null;

    /**
     * Used to store the information about system exceptions and error,
     * the data in this member must be loaded before anything else happened.
     */
    private Hashtable expHash = new Hashtable();

    /**
     * get an instance of this class.<p>
     */
    public synchronized static UnifiedErrorHandler getInstance() {
        if (ourInstance == null) {
            ourInstance = new UnifiedErrorHandler();
        }

        return ourInstance;
    }


    /**
     * Construct a default object of this class.<p><p>
     * the construction will create the known-exception hashtable<br>
     * witch include the common java exceptions, io exceptions, net exceptions, RMI exceptions and others.<p>
     */
    private UnifiedErrorHandler() {
        // The table is filled before the instance is returned, so every lookup sees the full
        // table.
        this.initialize();
    }



    /**
     * initialize the exception hash table.<p>
     */
    public void initialize() {
        // we use the endfix of the exception key to look up the title and
        // the message for one type of exception in the system.
        // the name must be consistent with name used in the resource file.

        // general exceptions
        expHash.put( "java.lang.Excpetion", "_internal" );
        expHash.put( "java.lang.Error", "_internal_error" );
        // Keys ending in a dot are package prefixes, used only when the exact class name has no
        // entry. Values are suffixes appended to the exception_title and exception_msg resource
        // keys.
        expHash.put( "java.lang.", "_internal" );

        // java networking packages
        expHash.put( "java.net.", "_net" );


        // javax.swing.*;
        expHash.put( "javax.swing.", "_internal" );

        // java rmi package
        expHash.put( "java.rmi.", "_net" );

        // java.nio package
        expHash.put( "java.nio.", "_io" );

        // java security package
        expHash.put( "java.security.", "_security" );

        // java.sql packages
        expHash.put( "java.sql.SQLException", "_gen_db" );
        // Only these exact SQL classes have entries; java.sql. has no prefix entry, so any other
        // SQL exception falls back to _internal.
        expHash.put( "java.sql.BatchUpdateException", "_db_batchupdate" );
        expHash.put( "java.sql.DataTruncation", "_db_dataruncation" );
        expHash.put( "java.sql.SQLWarning", "_db_sqlwaning" );


        //java.awt packages
        expHash.put( "java.awt.", "_internal" );

        //java.io packages
        expHash.put( "java.io.", "_io" );

        // detail exception message
        // java.net.BindException
        expHash.put( "java.net.BindException", "_net_binding" );
        // java.net.ConnectException
        expHash.put( "java.net.ConnectException", "_net_connection" );
        // java.net.MalformedURLException
        expHash.put( "java.net.MalformedURLException", "_net_wrongurl" );
        // java.net.NoRouteToHostException
        expHash.put( "java.net.NoRouteToHostException", "_net_notrouttohost" );
        // java.net.ProtocolException
        expHash.put( "java.net.ProtocolException", "_net_protocol" );
        // java.net.SocketException
        expHash.put( "java.net.SocketException", "_net_protocol" );
        // java.net.UnknownHostException
        expHash.put( "java.net.UnknownHostException", "_net_protocol" );
        // java.net.UnknownServiceException
        expHash.put( "java.net.UnknownServiceException", "_net_protocol" );

        // java.rmi.AccessException
        expHash.put( "java.rmi.AccessException", "_rmi_access" );
        // java.rmi.ConnectException
        expHash.put( "java.rmi.ConnectException", "_rmi_connect" );
        // java.rmi.MarshalException
        expHash.put( "java.rmi.MarshalException", "_rmi_marshal" );
        // java.rmi.NoSuchObjectException
        expHash.put( "java.rmi.NoSuchObjectException", "_rmi_wrongdata" );
        // java.rmi.RMISecurityException
        expHash.put( "java.rmi.RMISecurityException", "_rmi_security" );
        // java.rmi.ServerError
        expHash.put( "java.rmi.ServerError", "_rmi_svrerror" );
        // java.rmi.ServerRuntimeException
        expHash.put( "java.rmi.ServerRuntimeException", "_rmi_svrerror" );
        // java.rmi.StubNotFoundException
        expHash.put( "java.rmi.StubNotFoundException", "_rmi_stubnotfind" );
        // java.rmi.UnexpectedException
        expHash.put( "java.rmi.UnexpectedException", "_rmi_unexpectedexp" );
        // java.rmi.UnmarshalException
        expHash.put( "java.rmi.UnmarshalException", "_rmi_marshal" );
    }


    /**
     * accepts a result object and a failure message; currently does nothing.
     * @param obj Object which returned from a server method call or return value of a local method.
     */
    public void dealWithResult( Object obj, String failedMessage ) {
    }


    /**
     * accepts a NONE object and a message; currently only checks
     * whether the result is void.
     *
     * @param result  NONE Object which returned from a server method call.
     * @param messageStr String
     */
    public void dealWithNONE( NONE result, String messageStr ) {
        if (result.isVoid()) {
            return;
        }
    }


    /**
     * this method will assume one of various object as a parameter.
     * it handles the NONE object received from the "method call"
     * which associated with a job operation handling.
     *
     * @param result NONE Object which returned from a server method call.
     */
    public void dealWithNONE( NONE result ) {
        if (result.isVoid()) {
            return;
        }
        // An exception takes precedence over the text; when neither is set nothing is shown. Both
        // go to the main frame.
        if (result.getEx() != null) {
            Exception ex = result.getEx();
            this.checkException( MainFrame.getInstance(), ex );
        } else if (result.getStr() != null) {
            DialogTool.showErrorMessageDialog (
              MainFrame.getInstance(),
              result.getStr());
        }
    }


    /**
     * check the exception raised in running a job.
     * display a related message to notice failed job.
     *
     * @param ex Throwable Object
     */
    public synchronized void checkException( JFrame frame, Throwable ex ) {
        if (ex == null) {
          return;
        }

        // RemoteException is tested first, so a remote wrapper is unwrapped before any other
        // branch sees it.
        if (ex instanceof RemoteException) {
            // inform the error to user.
            this.dealWithRemoteException( frame, (RemoteException) ex );
        } else if (ex instanceof PmException) {
            // inform the error to user.
            this.dealWithPMException( frame, (PmException) ex );
        } else if (ex instanceof UnexpectedException) {
            Throwable th = ((UnexpectedException) ex).detail;
            if (th != null) {
                this.dealWithJavaCommonExcpeiton( frame, th );
            } else {
                this.dealWithJavaCommonExcpeiton( frame, ex );
            }
        } else {
            this.dealWithJavaCommonExcpeiton( frame, ex );
        }
    }


    /**
     * deal with exceptions that are not have special UPM specified exception handler.
     * @param ex Throwable
     */
    private void dealWithJavaCommonExcpeiton( JFrame frame, Throwable ex ) {
        String expClassName = ex.getClass().getName();

        // get the hash value by the exception name.
        String msgBackfix = (String) expHash.get( expClassName );
        // Only one level up is tried. java.net.SocketTimeoutException misses, java.net. gives
        // _net, and the keys become exception_title_net and exception_msg_net. A class in a
        // sub-package such as java.rmi.server., or in no package, falls back to _internal.
        if (msgBackfix == null) {
            // we do not found the specified type in the table.
            // we try the upper level.
            int pos = expClassName.lastIndexOf( '.' );
            expClassName = expClassName.substring( 0, pos + 1 );
            msgBackfix = (String) expHash.get( expClassName );
            if (msgBackfix == null) {
                msgBackfix = "_internal";
            }
        }

        String title = TextResource.getText( "exception_title" + msgBackfix );
        String msgLabel = TextResource.getText( "exception_msg" + msgBackfix );
        String message = ex.getLocalizedMessage();
        // Localized text first, then the plain message, then a fixed text, so the dialog never
        // gets a null message from the exception.
        if (message == null) {
            message = ex.getMessage();
            if (message == null) {
                message = "System process error!";
            }
        }

        // we will display the common error message instead other message.
        if (msgLabel != null) {
            // A resource message, when found, replaces the exception's own text; the exception
            // itself is still passed to the dialog.
            message = msgLabel;
        }

        ExceptionDialog dialog = new ExceptionDialog( frame, title, message, ex );
        dialog.show();
    }


    /**
     * deal with RemoteException. this method got the real causing exception from
     * the RemoteException and deal with it.
     * @param rex    RemoteException
     */
    private void dealWithRemoteException( JFrame frame, RemoteException rex ) {
        // first, try to get the real exception
        if (rex.detail != null) {
            // Goes back through checkException, so nested remote wrappers are unwrapped until a
            // non-remote cause is reached; the lock is reentrant, so this recursion does not
            // block. Only a remote exception without detail is shown itself.
            this.checkException( frame, rex.detail );
            return;
        }
        String message = rex.getMessage();
        String type = TextResource.getText( "title_remoteExceptiontitle" );
        ExceptionDialog dialog = new ExceptionDialog( frame, type, message, rex );
        dialog.show();
    }


    /**
     * This method will display the trouble type and the trouble detail
     * information for the PM exception.
     * This method know about what PM specified exception could occur and displays
     * different dialog for it.
     * This method is the fallback to all the PmExceptions if it could not be handled
     * by other authoritative code.
     * @param pex  PmException
     */
    private void dealWithPMException( JFrame frame, PmException pex ) {
        int exType = pex.getExceptionType();
        pex.getExceptionId();

        String exceptionType = null;

        // first, try to display the exception caption
        switch (exType) {
        case 1:
            exceptionType = TextResource.getText( "" );
            break;

        case 2:
            exceptionType = TextResource.getText( "" );
            break;

        case 3:
            exceptionType = TextResource.getText( "" );
            break;

        case 4:
            exceptionType = TextResource.getText( "" );
            break;

        case 5:
            exceptionType = TextResource.getText( "" );
            break;

        case 6:
            exceptionType = TextResource.getText( "" );
            break;

        default:
            exceptionType = TextResource.getText( "" );
            break;
        }

        if (exceptionType == null) {
            // Used when the caption lookup returns null.
            exceptionType = TextResource.getText( "title_system_exception" );
        }

        // the text id of the exception cause has the format
        // msg_idOfException
        // using the function getExceptionId on PmException to get the
        // value to finish the txt string and look up the
        // exception context.

        String exceptionCause = null;
        // For exception id 42 the resource key is msg_42.
        String txtId = "msg_" + pex.getExceptionId();

        try {
            // Any Throwable from the lookup is replaced by a text naming the type and id; a null
            // result is passed on unchanged.
            exceptionCause = TextResource.getText( txtId );
        } catch (Throwable trx) {
            exceptionCause = new String(
              "UnKnown cause for exception Type :" + pex.getExceptionType()
              + " \n and Exception ID : " + pex.getExceptionId() );
        }

        ExceptionDialog dialog = new ExceptionDialog( frame, exceptionType, exceptionCause, pex );
        dialog.show();
    }


    /**
     * format an error string with the given pattern and arguments
     * @param msgPattern String The message pattern.
     * @param obj Object[] The arguments for the pattern.
     * @return String The formated string, or null if formatting failed.
     */
    public static String formateErrorMessage(String msgPattern, Object[] obj) {
        String str;
        try {
             // Pattern "Use {0} instead {1}" with "A" and "B" gives "Use A instead B". Any
             // exception from formatting, such as a malformed or null pattern, gives null instead
             // of propagating.
             str = MessageFormat.format(msgPattern,obj);
        } catch (Exception ex) {
          str=null;
        }
        return str;
    }

    /**
     * get an object which informs user the parameter type not correct.
     *
     * @param rightParam Class The parameter type which is correct.
     * @param wrongParam Class The parameter type which is not correct.
     * @return NONE
     */
    public static NONE getIllegalParameterObj(Class rightParam, Class wrongParam) {

        Object obj[] = new Object[2];
        // Class.toString includes the kind, as in "class java.lang.String"; both classes must be
        // non-null.
        obj[0] = rightParam.toString();
        obj[1] = wrongParam.toString();
        String str = UnifiedErrorHandler.formateErrorMessage(ILLLEGALE_PARAMETER_TYPE, obj);

        return new NONE(str);
    }


  /**
   * {0} is the expected type and {1} the one actually given.
   */
  public static String ILLLEGALE_PARAMETER_TYPE = "Illegal Parameter Type :\n Use {0} instead {1} ";

  /**
   * clear the objects it storages or hold references.
   */
  public void clear() {
    ourInstance = null;
    // A handler reference kept after clear() still works but finds no entries, so every exception
    // then falls back to _internal.
    expHash.clear();
  }
}
