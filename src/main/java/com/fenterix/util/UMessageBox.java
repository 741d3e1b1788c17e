/*
 * Shows localized error, info, warning and confirm dialogs built on JOptionPane, plus a standalone
 * message frame whose closing ends the process. Every dialog call goes through
 * showThreadSafeDialog, which runs showConcreteDialog directly on the event dispatch thread and
 * otherwise hands it to SyncRequest, which blocks the caller until the dialog code has run on that
 * thread. showConcreteDialog measures the message with the pane's font and, when it is wider than
 * MAXWIDTH pixels, rewraps it with wrapText before display. The static oldWay flag chooses between
 * a plain JOptionPane whose chosen option is returned, and a UOptionPane whose result reaches a
 * PostAction callback when the dialog window closes. initialize puts the localized button captions
 * into UIManager once.
 */
package com.fenterix.util;

import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.util.swingx.UOptionPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.BreakIterator;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Enhanced JOptionPane
 */
public class UMessageBox
{

   /**
    * Pixel limit compared against FontMetrics.stringWidth of the whole message; it both triggers
    * wrapping and caps the width of each wrapped line.
    */
   private static int MAXWIDTH = 550;
   /**
    * Guards initialize so the UIManager captions are written only on the first call.
    */
   private static boolean  bInitialized = false;


/**
 * Carries one dialog request onto the event dispatch thread; the constructor itself runs the
 * request and returns only after invokeAndWait finishes, so getSyncType can be read right after
 * construction.
 */
private final static class SyncRequest
   {
      private int syncType;
      private Component parentComponent;
      private Object message;
      private String title;
      private int messageType;
      private int optionType;
      private Icon icon;
      private PostAction postAction;

      public SyncRequest( Component parentComponent,
                         Object message, String title, int optionType, int messageType, Icon icon, PostAction postAction ){
         this.parentComponent = parentComponent;
         this.message = message;
         this.title = title;
         this.messageType = messageType;
         this.optionType = optionType;
         this.icon = icon;
         this.postAction = postAction;

         // Result kept when invokeAndWait throws, so a failed hand-off reads as a closed dialog.
         syncType = JOptionPane.CLOSED_OPTION;
         runRequest(  );
      }

      public int getSyncType(  )
      {
         return syncType;
      }

      public void runRequest(  )
      {
         try {
            // invokeAndWait blocks this thread until run completes and throws if called on the
            // dispatch thread itself, which is why showThreadSafeDialog takes this path only off
            // that thread.
            SwingUtilities.invokeAndWait( new Runnable(  ) {
                  public void run(  )
                  {
                     syncType = showConcreteDialog( parentComponent, message,
                                                    title, optionType, messageType, icon, postAction);
                  }
               } );
         } 
         catch( Exception ex ) {
        	 // The exception is printed and swallowed, leaving syncType at CLOSED_OPTION.
        	 ex.printStackTrace();
         }
      }
   }

   /**
    * Copies the yes, no, ok and cancel captions from TextResourceAPI into the UIManager defaults
    * that option panes read when building their buttons.
    */
   public static void initialize()
   {
	   if (!bInitialized )
	   {
	       // Set Resource Dialog Terms
	       UIManager.put("OptionPane.yesButtonText", TextResourceAPI.getString("yesButtonText"));
	       UIManager.put("OptionPane.noButtonText", TextResourceAPI.getString("noButtonText"));
	       UIManager.put("OptionPane.okButtonText", TextResourceAPI.getString("okButtonText"));
	       UIManager.put("OptionPane.cancelButtonText", TextResourceAPI.getString("cancelButtonText"));
	       bInitialized = true;
	   }
   }
   
   public static void showErrorMessage( Component comp, Object msg )
   {
      showErrorMessage( comp, msg, null );
   }

   public static void showErrorMessage( Component comp, Object msg, PostAction postAction )
   {
      // Error dialogs use one default button and a title looked up under the title_error key;
      // postAction, when given, is invoked only when oldWay is false.
      showThreadSafeDialog( comp, msg, 
          TextResourceAPI.getString("title_error"),
                            JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, postAction );
   }

   public static void showInfoMessage( Component comp, Object msg, String title )
   {
      showInfoMessage( comp, msg, title, null );
   }

   public static void showInfoMessage( Component comp, Object msg, String title, PostAction postAction )
   {
      showThreadSafeDialog( comp, msg, title, JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, postAction );
   }

   public static void showInfoMessage( Component comp, Object msg )
   {
      // The cast picks the PostAction overload over the String-title one, which then supplies the
      // title_infomation title.
      showInfoMessage( comp, msg, (PostAction)null);
   }
   
   public static void showInfoMessage( Component comp, Object msg, PostAction postAction )
   {
      showInfoMessage( comp, msg, TextResourceAPI.getString("title_infomation"), postAction);
   }
   
   public static void showWarningMessage( Component comp, Object msg )
   {
      showWarningMessage( comp, msg, null );
   }
   
   public static void showWarningMessage( Component comp, Object msg, PostAction postAction )
   {
   	   // The title is looked up under the literal key "System Warning".
   	   showThreadSafeDialog( comp, msg, 
   			                 TextResourceAPI.getString("System Warning"),
                               JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, postAction );
   }
   
   public static boolean showConfirmMessage( Component comp, Object msg )
   {
      return showConfirmMessage( comp, msg,(PostAction)null );
   }

   public static boolean showConfirmMessage( Component comp, Object msg, PostAction postAction)
   {
      // Defaulting isYesNo to false means the plain confirm shows OK and Cancel buttons.
      return showConfirmMessage( comp, msg, false, postAction  );
   }

   public static boolean showConfirmMessage( Component comp, Object msg, boolean isYesNo )
   {
      return showConfirmMessage( comp, msg, isYesNo, (PostAction)null  );
   }

   public static boolean showConfirmMessage( Component comp, Object msg, boolean isYesNo, PostAction postAction )
   {
	  int iReturn = JOptionPane.CLOSED_OPTION;
	  
	  int optionType = JOptionPane.YES_NO_OPTION;
	  if ( isYesNo == true )
	  {
		  optionType = JOptionPane.YES_NO_OPTION;
	  }
	  else
	  {
		  optionType = JOptionPane.OK_CANCEL_OPTION;
	  }
	   
      iReturn  = showThreadSafeDialog( comp, msg,
    		  TextResourceAPI.getString("title_confirm"),
                                optionType, JOptionPane.QUESTION_MESSAGE, null, postAction );


      // Only YES_OPTION yields true; since JOptionPane.OK_OPTION has the same value 0, OK in an
      // OK/Cancel dialog also returns true, while No (1), Cancel (2), closing (-1) and anything
      // else return false. When oldWay is false the dialog call returns CLOSED_OPTION, so this
      // returns false and the answer reaches postAction only.
      switch (iReturn) {
        case JOptionPane.CANCEL_OPTION:
          return false;
        case JOptionPane.NO_OPTION:
          return false;
        case JOptionPane.YES_OPTION:
          return true;
        default:
          return false;
      }
   }

   private static int showThreadSafeDialog( Component parentComponent,
                                           Object message, String title, int optionType, 
                                           int messageType, Icon icon, PostAction postAction)
   {
      // Callers on any thread get the same int result: inline on the dispatch thread, otherwise
      // through SyncRequest, which waits for the dialog.
      if( SwingUtilities.isEventDispatchThread(  ) ) {
         return showConcreteDialog( parentComponent, message, title,
                                    optionType, messageType, icon, postAction );
      } 
      else {

         SyncRequest syncRequest = new SyncRequest( parentComponent,
                                                    message, title, optionType, messageType, icon,
                                                    postAction);
         return syncRequest.getSyncType(  );
      }
   }
   
 
   private static int showConcreteDialog( Component parentComponent,
                                          Object message, String title, int optionType, 
                                          int messageType, Icon icon, final PostAction postAction )
   {

	   final JOptionPane pane;
	   
	   // oldWay true builds a standard JOptionPane and reads its value after show; false builds a
	   // UOptionPane and reports through the PostAction listener instead.
	   if (oldWay)
	   {
		   pane = new JOptionPane( message, messageType, optionType, icon,
			                                         null, null );
	   }
	   else
	   {
		   pane = new UOptionPane( message, messageType, optionType, icon,
              null, null );
	   }
	   
      pane.setInitialValue( null );
      Font theFont = pane.getFont(  );

      // Get metrics for this font so that we
      // can find out if the text fits ok.
      FontMetrics theMetrics = pane.getFontMetrics( theFont );
      int nStringWidth = 0;
      String strMessage = null;

      // If the message is a string, then it needs to be
      // checked to see if it will fit.
      // Because Swing's JOptionPane does not automatically
      // Wrap text and format line breaks ("\n")
      // We must calculate where it will break.
      if( message != null ) {
         // Any non-null message is replaced by this toString text at setMessage below, so even a
         // non-string message is displayed as text; a null message stays null.
         strMessage = message.toString();
      }
      String messageText = strMessage;

      if( strMessage != null ) {
         // Measures the whole message as one line, so the check uses the total width even when the
         // text holds line feeds.
         nStringWidth = ( theMetrics.stringWidth( strMessage ) );
      }

      // If the temporary string is wider than MAX_WIDTH,
      // reformat the message so
      // it will fit.
      if( nStringWidth > MAXWIDTH ) {
         // For example a message measuring 700 pixels exceeds 550 and is rewrapped, while one
         // measuring 400 is shown unchanged.
         messageText = wrapText( theMetrics, strMessage );
      }
      pane.setMessage( messageText );
      
      
      // The dialog is parented to whatever SwingCommon.getRootParentComponent returns for the
      // given parent and carries the caller's title.
      final JDialog dialog = pane.createDialog(SwingCommon.getRootParentComponent(parentComponent), title );

      if(!oldWay && postAction != null)
      {
         // Automatically do post event processing
         dialog.addWindowListener( new WindowAdapter(  ) {
               public void windowClosed( WindowEvent e )
               {
                  // Maps the pane's final value to an option code: an Integer passes through,
                  // while null or any other object becomes CLOSED_OPTION, and the code is handed
                  // to postAction.
                  Object selectedValue = pane.getValue(  );

                  int userOption;

                  if( selectedValue == null ) {
                     userOption = JOptionPane.CLOSED_OPTION;
                  } 
                  else if( selectedValue instanceof Integer ) {
                     userOption = ( ( Integer ) selectedValue ).intValue(  );
                  } 
                  else {
                     userOption = JOptionPane.CLOSED_OPTION;
                  }

                  //Pass in results has int
                  postAction.messageClosed( userOption );
               }
               });
      }
      
      pane.selectInitialValue();
      dialog.setResizable(false);
      // For the modal dialog JOptionPane.createDialog returns, this blocks until the dialog is
      // hidden, which is why the oldWay branch can read the value right after.
      dialog.show();
      if(!oldWay)
      {
          // On the UOptionPane path the caller gets no choice here; it is delivered only by the
          // windowClosed listener, and only when a postAction was given.
          return JOptionPane.CLOSED_OPTION;
      }
      // Same mapping as the listener: an Integer value is the option, null or any other object
      // means closed.
      Object selectedValue = pane.getValue(  );
      if( selectedValue == null ) {
         return JOptionPane.CLOSED_OPTION;
      }
      if( selectedValue instanceof Integer ) {
         return ( ( Integer ) selectedValue ).intValue(  );
      }
      return JOptionPane.CLOSED_OPTION;
   }

   /**
    * Shows the message in its own centered JFrame with the given icon image instead of a dialog
    * and returns after showing it; closing the frame by its window control or by the pane's button
    * disposes it, and disposal ends the JVM with System.exit(0).
    */
   public static void showMessageFrame(
              Image image,
              Object message,
              String title,
              int messageType)
      {
             JOptionPane pane = new JOptionPane( message, messageType, JOptionPane.DEFAULT_OPTION, null, null, null );
      	  
           pane.setInitialValue( null );
           Font theFont = pane.getFont(  );

           // Get metrics for this font so that we
           // can find out if the text fits ok.
           FontMetrics theMetrics = pane.getFontMetrics( theFont );
           int nStringWidth = 0;
           String strMessage = null;

           // If the message is a string, then it needs to be
           // checked to see if it will fit.
           // Because Swing's JOptionPane does not automatically
           // Wrap text and format line breaks ("\n")
           // We must calculate where it will break.
           if( message != null ) {
              strMessage = message.toString();
           }

           String messageText = strMessage;

           if( strMessage != null ) {
              nStringWidth = ( theMetrics.stringWidth( strMessage ) );
           }

           // If the temporary string is wider than MAX_WIDTH,
           // reformat the message so
           // it will fit.
           if( nStringWidth > MAXWIDTH ) {
              // Same width check and wrapping as in showConcreteDialog.
              messageText = wrapText( theMetrics, strMessage );
           }

           pane.setMessage( messageText );
           final JFrame frame = new JFrame( title );
           frame.getContentPane(  ).setLayout( new BorderLayout() );
           frame.getContentPane(  ).add( pane, BorderLayout.CENTER );

           pane.selectInitialValue(  );

           frame.pack(  );
           frame.setResizable(false);
           // Closing is left to the windowClosing handler, which disposes the frame so that
           // windowClosed fires and exits.
           frame.setDefaultCloseOperation( javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE );
           SwingCommon.centerWindow( frame );

           frame.setIconImage( image );

           frame.addWindowListener( new WindowAdapter(  ) {
                 public void windowClosing(WindowEvent e)
                 {
                    frame.dispose();
                 }
                 public void windowClosed( WindowEvent e )
                 {
                    System.exit( 0 );
                 }
                  });
           
           // Nothing here closes the frame when the pane's value changes, so the first button
           // found gets a listener that disposes it; with DEFAULT_OPTION the pane has a single OK
           // button.
           JButton btn = getOkButton(pane);
           if (btn != null)
           {
        	   btn.addActionListener(
        			   new ActionListener() {
        				   public void actionPerformed(ActionEvent e) {
        					   frame.dispose();
        				   }}
              );
           }

           
           frame.show(  );
      }

   /**
    * Depth-first search returning the first JButton in component order, or null if none; JButton
    * is tested before Container because a JButton is itself a Container and would otherwise be
    * searched into instead of returned.
    */
   private static JButton getOkButton(Container pane)
   {
	   Component[] comparray = pane.getComponents();

	   for (int i=0; i<comparray.length;i++)
	   {
		   if (comparray[i] instanceof JButton )
			   return (JButton) comparray[i];
		   if (comparray[i] instanceof Container )
		   {
			   JButton okButton = getOkButton((Container) comparray[i]);
			   if (okButton != null)
				   return okButton;
		   }
	   }
	   
	   return null;
   }
   
   /**
    * Packs the text's word-boundary pieces into lines no wider than MAXWIDTH pixels, starting a
    * new line at each line feed, and returns the lines each followed by "\n".
    */
   private static String wrapText( FontMetrics fm, String text )
   {
      // ****************************************** 
      // Step through each word, add or newline based on size.
      // Use the font metrics passed in.
      // Returns a wrapped string.
      // ****************************************** 
      String szResult = null;
      String[] lines;
      int[] length;
      String word;
      int curLine;
      int wordLength;

      int width = 0;
      int newLength;
      boolean overflow;

      // ****************************************** 
      // Break string into words wherever a line can break. 
      // This method uses the default locale to determine 
      // the correct characters for words and non-words.
      // ******************************************
      Vector wordVector = new Vector(  );

      BreakIterator wordBoundary = BreakIterator.getWordInstance(  );
      wordBoundary.setText( text );

      for( int start = wordBoundary.first(  ), end = wordBoundary.next(  );
              end != BreakIterator.DONE;
              start = end, end = wordBoundary.next(  ) ) {
         // Each piece is the text between two consecutive boundaries, so words, spaces,
         // punctuation and line breaks become separate non-empty pieces and charAt(0) below always
         // has a character.
         wordVector.add( text.substring( start, end ) );
      }

      // Walk vector, then make replacements and inserts
      lines = new String[wordVector.size(  )];
      // One slot per piece is enough, since each piece starts at most one new line.
      length = new int[wordVector.size(  )];
      curLine = 0;
      width = 0;

      for( Enumeration m_enum = wordVector.elements();
              m_enum.hasMoreElements(  ); ) {
         word = ( String ) m_enum.nextElement(  );
         wordLength = fm.stringWidth( word );
         // Width the current line would reach with this piece; e.g. a line at 500 plus an 80-pixel
         // word gives 580, above 550, so the word starts the next line.
         newLength = length[curLine] + wordLength;
         overflow = newLength > MAXWIDTH;
         boolean isCR = ( word.charAt( 0 ) == '\r' );
         boolean isLF = ( word.charAt( 0 ) == '\n' );

         // If the word is a carriage return, skip it.
         if( isCR ) {
            // A piece starting with a carriage return is dropped entirely.
            continue;
         }

         // If the word is a line feed or would make the line
         // wider than max, start a new line.
         if( isLF || overflow ) {
            // A line feed adds no width; its first character is removed and the rest of the piece,
            // often empty, is placed like a word.
            if( isLF ) {
               // Skip the line feed, but keep the rest of the word.
               wordLength = 0;
               word = word.substring( 1 );
            }

            if( wordLength > width ) {
               width = wordLength;
            }

            // An empty current line takes the piece itself and is closed, so a single piece wider
            // than MAXWIDTH sits on a line of its own with no empty line before it; otherwise the
            // piece opens the next line and later pieces append to it.
            if( length[curLine] == 0 ) {
               lines[curLine] = word;
               length[curLine] = wordLength;
               curLine++;
            } else {
               curLine++;

               int nIndex = curLine;
               lines[nIndex] = word;
               length[nIndex] = wordLength;
            }

            continue;
         }

         // If this is first set the length and string,
         // otherwise add to existing string/length
         if( lines[curLine] == null ) {
            lines[curLine] = word;
            length[curLine] = wordLength;

            if( newLength > width ) {
               width = newLength;
            }
         } else {
            lines[curLine] = lines[curLine] + word;
            length[curLine] = newLength;

            if( newLength > width ) {
               width = newLength;
            }
         }
      }

      /*
      ** Rebuild newly word wrapped string
      */
      for( int nIndex = 0;
              ( nIndex < lines.length ) && ( lines[nIndex] != null );
              nIndex++ ) {
         if( szResult == null ) {
            szResult = lines[nIndex];
         } else {
            szResult = szResult + lines[nIndex];
         }

         szResult = szResult + "\n";
      }

      return ( szResult );
   }
    
    /**
     * Public switch read on every dialog: true, the default, uses JOptionPane and returns the
     * choice; false uses UOptionPane and delivers the choice only through PostAction.
     */
    public static boolean oldWay = true;
    
      /**
       * Callback run from the dialog's windowClosed handler with the option code, or CLOSED_OPTION
       * when no Integer value was chosen; used only when oldWay is false.
       */
      public abstract static class PostAction
      {

         public abstract void messageClosed( int option );
      }
}
