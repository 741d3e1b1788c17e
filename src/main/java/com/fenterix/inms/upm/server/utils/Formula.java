/*
 * Evaluates arithmetic over numbers, + - * / and parentheses. analyze splits the text into
 * FormulaElement tokens, transferToSuffix reorders them into postfix ending with a '=' sentinel,
 * and calculate runs that postfix on a stack. The other static helpers split or patch formula
 * strings around operators and $-delimited names, and parse or cut numeric text.
 */
package com.fenterix.inms.upm.server.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * formula calculator; calculate(String):double
 *
 */
public class Formula
{

	/**
	 * calculate mathematical: <Br>
	 * such as:<Br>
	 * 3+1*2*9-100<Br>
	 * 3+4/5/2<Br>
	 * 3+(24-18)*6+1<Br>
	 * ...
	 *
	 * @param ex
	 * @return the result, or 0 if the expression cannot be evaluated
	 */
	public static double calculate(String ex)
	{
		try
		{
			List e = Formula.analyze(ex);
			Object[] sp = Formula.transferToSuffix(e).toArray();
			Stack tmp = new Stack();
			FormulaElement e1,e2;
			for(int i = 0;i < sp.length ; i++)
			{
				e1 = (FormulaElement)sp[i];
				if(e1.isNumber())tmp.push(e1);
				else
				{
					// Trace for 3+4*2: postfix 3 4 2 * + =; * pops 2 and multiplies the 4 beneath
					// it in place to 8, + pops 8 into 3 giving 11, and = pops and returns 11.
					e2 = (FormulaElement)tmp.pop();
					switch(e1.oper)
					{
						case'=':return e2.data;
						case'+':((FormulaElement)tmp.peek()).data+=e2.data;break;
						case'-':((FormulaElement)tmp.peek()).data-=e2.data;break;
						case'*':((FormulaElement)tmp.peek()).data*=e2.data;break;
						case'/':((FormulaElement)tmp.peek()).data/=e2.data;break;
					}
				}
			}
		}
		catch(Throwable err)
		{
		}
		// Reached when any step throws, as with letters or a malformed number like 1.2.3, so such
		// input yields 0; division by zero does not throw and gives Infinity or NaN.
		return 0;
	}

	private static Stack transferToSuffix(List ex)
	{
		Stack result = new Stack();
		Stack tmp = new Stack();
		FormulaElement e1 = new FormulaElement();
		e1.type = FormulaElement.OPERATIONAL;
		e1.oper = '=';
		tmp.push(e1);
		for(int i = 0;i < ex.size() ;i ++)
		{
			e1 = (FormulaElement)ex.get(i);
			if(e1.isNumber())
			{
				result.push(e1);
			}
			else
			{
				switch(e1.oper)
				{
					case'(':tmp.push(e1);break;
					case'+':
					case'-':
					case'*':
					case'/':
							while(e1.priority()<=((FormulaElement)tmp.peek()).priority())
							{
								result.push(tmp.pop());
							}
							tmp.push(e1);
							break;
					case')':
							while(((FormulaElement)tmp.peek()).oper!='(')
							{
								result.push(tmp.pop());
							}
							tmp.pop();
							break;
					// Any other character aborts with null, which makes calculate return 0.
					default:return null;
				}
			}
		}
		while(tmp.size()>0)
		{
			result.push(tmp.pop());
		}
		return result;
	}

	private static List analyze(String expression)
	{
		char[] cs = expression.toCharArray();
		int start=0;
		int end=0;
		List r = new ArrayList();
		FormulaElement e = null;
		String str = null;
		for(;end < cs.length;end++)
		{
			// Digits and '.' extend the current number; any other character ends it, and every
			// such character except a space becomes an operator token.
			if((cs[end] >= 0x30 && cs[end]<= 0x39 )||cs[end] == '.');
			else
			{
				if(end>start)
				{
					str = new String(cs,start,end - start);
					e = new FormulaElement();
					e.data = Double.parseDouble(str);

					e.type = FormulaElement.NUMBER;
					r.add(e);
				}
				if(cs[end] != ' ')
				{
					e = new FormulaElement();
					e.oper = cs[end];

					e.type = FormulaElement.OPERATIONAL;
					r.add(e);
				}
				start = end + 1;
			}
		}
		if(end>start)
		{
			str = new String(cs,start,end - start);
			e = new FormulaElement();
			e.data = Double.parseDouble(str);

			e.type = FormulaElement.NUMBER;
			r.add(e);
		}
		return r;
	}
	
	public static boolean isNumber(String str)
    {
        try
        {
            Double.parseDouble(str);            
            return true;
        }
        catch(Throwable e)
        {          
            return false;
        }
    }
	
	private static boolean isCalString(String str)
	{
		String calString="+-*/()";
		int i=calString.indexOf(str);
		if(i>=0&&i<calString.length())
		{
			return true;
		}
		return false;
	}
	
	public static Vector fixedAnalysisFormula(String formular,Vector formulas)
	{
		// Matches a dollar sign, a run of non-dollar characters and a closing dollar sign; for
		// $a$+$b$ it appends $a$ and $b$, delimiters kept, to the caller's Vector and returns that
		// same Vector.
		String pattern="\\x24{1}[^\\x24]*\\x24{1}";			
		Pattern p = Pattern.compile(pattern);
		Matcher m = p.matcher(formular);
		while(m.find())
		{		
			formulas.add(formular.substring(m.start(),m.end()));			
		}		
		return formulas;
	}
	
	public static Vector analysisFormula(String formular,Vector formulas)
	{
		String current=null;
		int i=0;
		int l=formular.length();
		// Stops at the first operator character, adds the trimmed text before it and recurses on
		// the rest; a + b*c yields a, b, c, and the last piece is added untrimmed.
		for(i=0;i<formular.length();i++)
		{	
			current=formular.substring(i,i+1);						
			if(isCalString(current))				
			{				
				String temp=formular.substring(0,i);
				if(temp!=null&&temp.length()>0)
				{
					formulas.add(temp.trim());
				}				
				formular=formular.substring(i+1);
				break;
			}
		}
		if(i==l)
		{		
			if(formular!=null&&formular.length()>0)
			{
				formulas.add(formular);
			}
		}
		else
		{
			if(formular.length()>0)
			{
				formulas=analysisFormula(formular,formulas);
			}			
		}
		return formulas;
	}
	
	public static String replaceElement(String str,String src,String target)
	{
		// Replaces only the first occurrence; src must occur in str, since an index of -1 makes
		// StringBuffer.replace throw.
		int start=str.indexOf(src);
		int end=start+src.length();
		StringBuffer sb=new StringBuffer(str);
		sb.replace(start,end,target);
		return sb.toString();
	}
	
	public static double differ(String value1,String value2){
		try
		{
			return Double.parseDouble(value1) - Double.parseDouble(value2);
		}
		catch(Throwable e)
		{		  
			return 0;
		}
	}
	
	public static String  formatValue(String value)
	{		
		// Cuts without rounding to five decimal places, so 3.1415926 becomes 3.14159; a value
		// whose '.' is first or missing comes back unchanged.
		int i=value.indexOf(".");
		if(i>0)
		{	
			String s=value.substring(i+1,value.length());
			if(s.length()>5)
			{
				String newvalue=value.substring(0,i+6);
				value=newvalue;
			}
		}
		return value;
	}
}
