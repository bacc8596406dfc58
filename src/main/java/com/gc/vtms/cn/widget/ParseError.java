/*
 * A checked exception with the four usual Exception constructors, which pass the message and cause
 * to the superclass.
 */
package com.gc.vtms.cn.widget;

/**
 * 自定义异常
 */
public class ParseError extends Exception {
  public ParseError() {
  }

  public ParseError(String message) {
    super(message);
  }

  public ParseError(String message, Throwable cause) {
    super(message, cause);
  }

  public ParseError(Throwable cause) {
    super(cause);
  }
}
