/*
 * Holds one Formula token, a number in data or an operator in oper, and ranks operators so * and /
 * bind tighter than + and -.
 */
package com.fenterix.inms.upm.server.utils;

/**
 * formula element; including number and operation(+,-,*,/,),...)
 *
 */
 class FormulaElement {
  double data;
  byte type;
  char oper;
  static final byte NUMBER = 0, OPERATIONAL = 1;
  public boolean isNumber()
  {
    return type == NUMBER;
  }
  
  public int priority()
  {
    if( oper == '*' || oper == '/' )return 2;
    if( oper == '+' || oper == '-' )return 1;
    if( oper == '(')return 0;
    if( oper == '=')return -1;
    return -10;
  }
}
