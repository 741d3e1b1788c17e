/*
 * Stands in for System.out or System.err and turns each print, println or write call into one
 * debug record on the log4j logger of a USystemOut. Every call makes its own record, so print("a")
 * then print("b") gives two records, and println(String) logs the string without appending a line
 * break.
 */
package com.fenterix.nms.lite.logger;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

import org.apache.log4j.Logger;

/**
 * Print stream that sends everything written to it to the logger of
 * the given USystemOut at debug level.
 */

public class UPrintStream extends PrintStream {
    private USystemOut out;
    private Logger logger;

    UPrintStream(USystemOut out) {

      // The wrapped stream discards every byte; text reaches the log only through the overrides
      // below.
      super(new OutputStream() {
        public void write(byte[] b) throws IOException {
        }

        public void write(byte[] b, int off, int len) throws IOException {
        }

        public void write(int b) throws IOException {
        }
      }, false);

      this.out = out;
      // Read once here, so the USystemOut must have its logger set before this constructor runs,
      // as its init does.
      logger = out.logger;
    }

    private static final String lineSeparator = System
        .getProperty("line.separator");

    public void println(String s) {
      logger.debug(s);
    }

    public void println(Object obj) {
      logger.debug(obj);
    }

    public void println(long l) {
      logger.debug(String.valueOf(l));
    }

    public void println(int i) {
      logger.debug(String.valueOf(i));
    }

    public void println(float v) {
      logger.debug(String.valueOf(v));
    }

    public void println(double v) {
      logger.debug(String.valueOf(v));
    }

    public void println(char[] chars) {
      logger.debug(String.valueOf(chars));
    }

    public void println(char c) {
      logger.debug(String.valueOf(c));

    }

    public void println(boolean b) {
      logger.debug(b?"true":"false");
    }

    public void println() {
      // A bare println becomes a record holding only the line separator.
      logger.debug(lineSeparator);

    }

    public void print(String s) {
      logger.debug(s);

    }

    public void print(Object obj) {
      logger.debug(String.valueOf(obj));

    }

    public void print(long l) {
      logger.debug(String.valueOf(l));
    }

    public void print(int i) {
      logger.debug(String.valueOf(i));
    }

   public void print(float v) {
       logger.debug(String.valueOf(v));
    }

    public void print(double v) {
      logger.debug(String.valueOf(v));
    }

    public void print(char[] chars) {
      logger.debug(String.valueOf(chars));
    }

    public void print(char c) {
      logger.debug(String.valueOf(c));
    }

    public void print(boolean b) {
      logger.debug(b?"true":"false");
    }

    /**
     * Logs the number itself, so write(65) records "65", not a character.
     */
    public void write(int i) {
      logger.debug(String.valueOf(i));
    }

    /**
     * Bytes are decoded with the platform default charset, as in write(byte[]) below.
     */
    public void write(byte[] buf, int off, int len) {
      logger.debug(new String(buf,off,len));
    }

    public void write(byte[] b) throws IOException {
      logger.debug(new String(b));
    }

  }
