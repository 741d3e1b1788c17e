/*
 * Builds an expression analyser from a chosen set of functions, operators and variables, then
 * checks or evaluates expression strings against them. The constructor fills a function map, an
 * operator map and two variable maps, one keyed by name and one by display name, then builds a
 * SaturnParser over each variable map. analyse parses with one of the two parsers, converts the
 * tokens to postfix with Converter, validates the postfix with Checker, and on success wraps the
 * infix and postfix tokens in a MercurialExpression. calcValues parses by name, converts, and
 * hands the postfix to Calculator together with a value map.
 */
package com.fenterix.inms.upm.common.expression;

import com.fenterix.inms.upm.common.expression.entities.AnalyseResult;
import com.fenterix.inms.upm.common.expression.entities.ParseResult;
import com.fenterix.inms.upm.common.expression.exceptions.DuplicateException;
import com.fenterix.inms.upm.common.expression.exceptions.IncalculableExpressionException;
import com.fenterix.inms.upm.common.expression.exceptions.IsNotVariableTypeException;
import com.fenterix.inms.upm.common.expression.exceptions.UnknownFunctionException;
import com.fenterix.inms.upm.common.expression.exceptions.UnknownOperatorException;
import com.fenterix.inms.upm.common.expression.interfaces.ParserInf;
import com.fenterix.inms.upm.common.expression.interfaces.VariableInf;
import com.fenterix.inms.upm.common.expression.interfaces.VariableSetInf;
import com.fenterix.inms.upm.common.util.UPMTextResourceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class Analyst
{
  /**
   * @param oListFunction list of string
   * @param oListOperator list of string
   * @param oListVariable list of VariableInf
   */
  public Analyst(List oListFunction, List oListOperator, List oListVariable)
    throws IsNotVariableTypeException, UnknownFunctionException
         , UnknownOperatorException, DuplicateException
  {
    // A null or an empty function list both select every function TokenCache returns; only a
    // non-empty list restricts the set.
    if(null==oListFunction)
    {
      m_mapFunction=TokenCache.getFunctionMap();
    }
    else
    {
      if(0==oListFunction.size())//Get all functions
      {
        m_mapFunction=TokenCache.getFunctionMap();
      }
      else
      {//Get some function.
        // Each requested name must be non-empty and known to TokenCache, otherwise construction
        // aborts; accepted names go into the field's own map, mapped to themselves, so a repeated
        // name is kept once.
        for(Iterator it=oListFunction.iterator();it.hasNext();)
        {
          String strFuncName = (String)it.next();
          if(strFuncName==null||strFuncName.equals(""))  {
            ExprLog.Error("[ANALYST] Function is null");
            throw new NullPointerException(UPMTextResourceUtil.getText("exp_null_pointer_error"));
          }
          if(null==TokenCache.getFunction(strFuncName))
          {
            ExprLog.Error("[ANALYST] Unknown function error:"+strFuncName);
            throw new UnknownFunctionException(UPMTextResourceUtil.getText("exp_undefined_function")+":"+strFuncName);
          }
          m_mapFunction.put(strFuncName,strFuncName);
        }
      }
    }

    // Operators follow the same rule as functions: null or empty selects all of TokenCache's
    // operators, and each listed name must be non-empty and known.
    if(null==oListOperator)
    {//Get all operators.
      m_mapOperator=TokenCache.getOperatorMap();
    }
    else if(0==oListOperator.size())
    {//Get all operators.
      m_mapOperator=TokenCache.getOperatorMap();
    }
    else
    {//Get some operators.
      for(Iterator it=oListOperator.iterator();it.hasNext();)
      {
        String strOperatorName=(String)it.next();
        if(strOperatorName==null||strOperatorName.equals(""))  {
            ExprLog.Error("[ANALYST] Operator is null");
            throw new NullPointerException(UPMTextResourceUtil.getText("exp_null_pointer_error"));
          }
        if(null==TokenCache.getOperator(strOperatorName))
        {
           ExprLog.Error("[ANALYST] Unknown operator error:"+strOperatorName);
           throw new UnknownOperatorException(UPMTextResourceUtil.getText("exp_undefined_operator")+":"+strOperatorName);
        }
        m_mapOperator.put(strOperatorName,strOperatorName);
      }
    }

    //Get variables.
    int nTotalVar=0;
    // A null variable list leaves both variable maps empty.
    if(null!=oListVariable)
    {
      for(Iterator it=oListVariable.iterator();it.hasNext();)
      {
        // Each entry's count includes nested members, e.g. a set holding two variables adds 3.
        int nVarCount=getVariable((VariableInf)it.next());
        nTotalVar+=nVarCount;
      }
    }

    //如果VariableSet为Uncalculable type，那么就移除这个Variable
    ArrayList oArrayList=new ArrayList();
    // Variable sets marked not calculable are dropped from both maps before the parsers are built,
    // while members registered from such a set stay. Display-name entries are removed at once
    // because that map is not being walked; name-keyed entries are collected first and removed in
    // the next loop, since removing from m_mapVariable while iterating its values would throw
    // ConcurrentModificationException.
    for(Iterator it=m_mapVariable.values().iterator();it.hasNext();)
    {
      Object oVarObj=it.next();
      if(oVarObj instanceof VariableSetInf)
      {
        if(!((VariableSetInf)oVarObj).isCalculable())
        {
          m_mapVarByDisplayName.remove(((VariableSetInf)oVarObj).getDisplayName());
          oArrayList.add(oVarObj);
        }
      }
    }
    for(Iterator it=oArrayList.iterator();it.hasNext();)
    {
      Object oVar=it.next();
      m_mapVariable.remove(((VariableSetInf)oVar).getName());
    }

    // Both parsers share the function and operator maps and differ only in how variables are
    // keyed: name for m_parser, display name for m_parserByDisplayName.
    m_parser=new SaturnParser(m_mapFunction,m_mapOperator,m_mapVariable);
    m_parserByDisplayName = new SaturnParser(m_mapFunction,m_mapOperator,m_mapVarByDisplayName);
  }

  /**
   * 递归检索所有可用的变量对象
   * @param oObject variable or variable set
   * @throws IsNotVariableTypeException
   * @return 变量数量，包括变量容器自己以及嵌套的变量。
   */
  private int getVariable(Object oObject)
  throws IsNotVariableTypeException, DuplicateException
  {
    int nVarCount=0;

    // Sets are tested before plain variables so they take the recursive branch. Every object goes
    // into both maps; a later object with the same name or display name replaces the earlier entry
    // without any error.
    if(oObject instanceof VariableSetInf)
    {
      if(null!=m_mapVarByDisplayName.put(((VariableInf)oObject).getDisplayName(),oObject))
      {
      }
      if(null!=m_mapVariable.put(((VariableInf)oObject).getName(),oObject))
      {
      }
      //变量容器自己也是一个有效的变量
      nVarCount++;
     
      // A null member list counts the set alone; otherwise each member, possibly itself a set, is
      // walked and its count added, e.g. a set holding one variable and a sub-set of two variables
      // returns 1+1+3 = 5.
      List oListVariable=((VariableSetInf)oObject).getVariableList();

      if(null!=oListVariable)
      {
        for(Iterator it2=oListVariable.iterator();it2.hasNext();)
        {
          //oListVariable的元素也应该是变量对象或者变量容器
          int nSubVarCount=getVariable((VariableInf)it2.next());
          nVarCount+=nSubVarCount;
        }
      }
    }
    else if(oObject instanceof VariableInf)
    {
      if(null!=m_mapVarByDisplayName.put(((VariableInf)oObject).getDisplayName(),oObject))
      {
      }
      if(null!=m_mapVariable.put(((VariableInf)oObject).getName(),oObject))
      {
      }
      nVarCount++;
    }
    else
    {
      // Anything that is neither a variable nor a set is logged and rejected.
      ExprLog.Error("[ANALYST] Is not variable type:"+oObject.toString());
      throw new IsNotVariableTypeException(UPMTextResourceUtil.getText("exp_not_var_type")+":"+oObject.toString());
    }

    return nVarCount;
  }
  /**
   * 解析一个表达式，并返回结果。
   * @param strExpr String the expression.
   * @param bDisplayName 是否因Variable显示Name而解析表达式，是为true，否为false.
   * @return AnalyseResult like ParseResult
   */
  public AnalyseResult analyse(String strExpr, boolean bDisplayName)
  {
    ExprLog.Debug(strExpr+", by DisplayName:"+bDisplayName);
    
    // A null expression is thrown out as NullPointerException rather than reported as an error
    // code.
    if(null==strExpr)  {
      ExprLog.Error("[ANALYST] Expression is null!");
      throw new NullPointerException(UPMTextResourceUtil.getText("exp_null_pointer_error"));
    }

    AnalyseResult oResult=new AnalyseResult();
    ParseResult oParseResult = null;
    List postfixList = null; 
    // 解析
    if(bDisplayName)
    {
       oParseResult = m_parserByDisplayName.parseExpressin(strExpr);
    }
    else    
    {
      oParseResult = m_parser.parseExpressin(strExpr);
    }

    // The infix token list is captured here because oParseResult is reassigned to the converted
    // and checked results below; it is later unwrapped into the MercurialExpression.
    List tokenList = oParseResult.getTokenList(); // the ParseResult return value
    if(0==oParseResult.getErrorCode())
    {
      // 转换
      try{   
    	  // Any conversion exception is logged and rethrown unchecked, so the caller gets a throw
    	  // instead of an error code.
    	  oParseResult = Converter.convert(oParseResult.getTokenList().toArray());
      }catch(Exception e){
    	  ExprLog.Error(e);
    	  ExprLog.Error(e.getStackTrace());
    	  throw new RuntimeException(e);
      }
      
      if(0==oParseResult.getErrorCode())
      {
    	  // The postfix list must be saved before Checker replaces oParseResult; the checker's
    	  // result only supplies error details, and the expression stays cleared until the success
    	  // branch rebuilds it.
    	  postfixList = oParseResult.getTokenList(); // 取得后缀表达式
        // 数据参与式检验
        oParseResult=Checker.check(oParseResult.getTokenList().toArray());
        oResult.setErrorCode(oParseResult.getErrorCode());
        oResult.setErrorLoc(oParseResult.getErrorLoc());
        oResult.setErrorObject(oParseResult.getErrorObject());
        oResult.setExpression(null);
      }
      else
      {//转换异常
        oResult.setErrorCode(oParseResult.getErrorCode());
        oResult.setErrorLoc(oParseResult.getErrorLoc());
        oResult.setErrorObject(oParseResult.getErrorObject());
        oResult.setExpression(null);
      }
    }
    else
    {//解析异常
      // Whichever stage fails first supplies the code, location and object; the later stages do
      // not run.
      oResult.setErrorCode(oParseResult.getErrorCode());
      oResult.setErrorLoc(oParseResult.getErrorLoc());
      oResult.setErrorObject(oParseResult.getErrorObject());
      oResult.setExpression(null);
    }

    // Error code 0 means parsing, conversion and checking all passed; only then is the expression
    // built, from the bare infix tokens plus the postfix TokenInfo list.
    if(oResult.getErrorCode()==0)
    {
      List oTokenList=new ArrayList();
      // 构造TokenList
      for(int i=0;i<tokenList.size();i++)
      {
		oTokenList.add(((TokenInfo)tokenList.get(i)).getToken());
      }
      oResult.setExpression(new MercurialExpression(oTokenList,postfixList));
    }
    ExprLog.Debug(oResult.toString());
    
    // Variable delimiters are stripped from the error object of every result, successful or not.
    oResult.setErrorObject(ExpressionUtil.removeVarDelimit(oResult.getErrorObject()));
    return oResult;
  }

  /**
   * 用变量的Name键控，返回变量的对应的值。
   * @param strExpr String if null.null pointer exception will be throwed
   * @param mapValue HashMap should contain the value of variable designated by variabl's name.
   * @throws IncalculableExpressionException  if the expression can not be calculated.
   * @return Number, Long or Double.
   */
  public Number calcValues(String strExpr, HashMap mapValue) throws IncalculableExpressionException
  {
    // Null is rejected as in analyse. This path always resolves variables by name, skips Checker,
    // and reports any parse or conversion failure only as IncalculableExpressionException, losing
    // the code and location.
    if(null==strExpr)
    {
      ExprLog.Error("[ANALYST] Expression is null!");
      throw new NullPointerException(UPMTextResourceUtil.getText("exp_null_pointer_error"));
    }
    // 解析
    ParseResult oParseResult = m_parser.parseExpressin(strExpr);
    if(0==oParseResult.getErrorCode())
    {
      // 转换
      oParseResult=Converter.convert(oParseResult.getTokenList().toArray());
      if(0==oParseResult.getErrorCode())
      {
        // 计算
        return Calculator.eval(oParseResult.getTokenList().toArray(),mapValue);
      }
    }

    throw new IncalculableExpressionException(UPMTextResourceUtil.getText("exp_not_calculatable"));
  }

  /**
   * Field initialisers run before the constructor body, so these maps start empty and are then
   * either replaced by TokenCache's maps or filled with the requested names.
   */
  private HashMap m_mapFunction=new HashMap();
  private HashMap m_mapOperator=new HashMap();
  /**
   * Both variable maps are filled together by getVariable and pruned together of uncalculable
   * sets.
   */
  private HashMap m_mapVariable=new HashMap();
  private HashMap m_mapVarByDisplayName=new HashMap();
  private ParserInf m_parser;
  private ParserInf m_parserByDisplayName;
}
