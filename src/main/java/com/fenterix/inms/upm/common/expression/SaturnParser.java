/*
 * Turns an expression string into a flat list of TokenInfo entries, each holding a token object
 * and its start offset, by scanning left to right and trying, at each position, blanks, ##name##
 * variables, operators, named functions, brackets and numbers in that order. Which names count as
 * functions, operators and variables is decided by the three maps given to the constructor, while
 * operator and function instances themselves come from TokenCache. A function token parses its own
 * argument text with this parser handed to it, and scanning resumes after the text it consumed.
 * Scanning stops at the first problem, recording an error code, the offending text and its offset
 * in the returned ParseResult instead of throwing.
 */
package com.fenterix.inms.upm.common.expression;

import com.fenterix.inms.upm.common.expression.entities.ErrorInfo;
import com.fenterix.inms.upm.common.expression.entities.ParseResult;
import com.fenterix.inms.upm.common.expression.interfaces.ParserInf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 表达式解析器
 */
class SaturnParser implements ParserInf {
	/**
	 * The maps are kept by reference; their keys decide which spellings are accepted, and the
	 * variable map's values become the variable tokens themselves.
	 */
	public SaturnParser(HashMap mapFunc,HashMap mapOper,HashMap mapVariable) {
		m_mapFunc = mapFunc;
		m_mapOper = mapOper;
		m_mapVariable = mapVariable;
	}

	@Override
	public ParseResult parseExpressin(String szValue) {
		// Only null text throws; every other problem, an empty string included, is reported
		// through the error code of the returned ParseResult.
		if (null == szValue)
		{
			throw new NullPointerException("expression is null");
		}

		// The token list is attached before scanning, so tokens found before an error stay in the
		// result next to the error code.
		ParseResult parseResult = new ParseResult();
		List tokenlist = new ArrayList();
		parseResult.setTokenList(tokenlist);


		int iCurPosition=0;//表达式中当前解析的字符下标
		// Records where the previous pass began, so a pass that consumed nothing can be detected
		// and the loop cannot spin forever.
		int oldindex = -1;//上一个解析字符的位置

		String var;
		String szCurToken = null;//当前表达式字串
		Object token = null;//解析表达式内元素对应的token

		try {
			mainloop:
				while( iCurPosition < szValue.length()) {
					/**
					 * 在某些无法识别的情况下，如果parseIdx没有增加，有可能引起程序死循环，当在同一个
					 * Position 判断多次后，如果不再增长，终止解析
					 * */

					if (oldindex == iCurPosition)
					{
						// No step advanced on the last pass: for '.5', for instance, neither the
						// operator, function nor number step takes it, the loop returns to offset
						// 0 and error 8 reports the rest of the text.
						parseResult.setErrorCode(8);
						parseResult.setErrorObject(szValue.substring(oldindex));
						parseResult.setErrorLoc(oldindex);//
						break mainloop;
					}
					oldindex = iCurPosition;

					/** 一、空白：每个空格作为一个空白token */
					if(szValue.charAt(iCurPosition) == ' ')
					{
						// Each space becomes its own Blank token, so two spaces yield two tokens.
						tokenlist.add(new TokenInfo(new Blank(), iCurPosition));
						iCurPosition++;
						if (iCurPosition<szValue.length()) {
							continue mainloop;
						}else {
							break mainloop;
						}
					}
					/** 二、变量： 变量标识符，由变量精确名称，再由变量标识包围，格式为： ##VarExactName## */
					if( szValue.substring(iCurPosition,szValue.length()).indexOf(TokenCache.getVarDelimit()) == 0 )
					{

						// Example: for '##cpu##+1' at offset 0 the text after the opening
						// delimiter is 'cpu##+1', so iEndDelimit is 3, the name is 'cpu' and, if
						// it is known, scanning resumes at 0+3+2*2 = 7.
						int iEndDelimit = szValue.substring(iCurPosition+TokenCache.getVarDelimit().length(),szValue.length()).indexOf(TokenCache.getVarDelimit());

						if( iEndDelimit < 0 )
						{
							// Error 19: no closing delimiter follows the opening one.
							parseResult.setErrorCode(19);
							parseResult.setErrorObject(szValue.substring(iCurPosition));
							parseResult.setErrorLoc(iCurPosition);
							break mainloop;
						}
						else if( 0 == iEndDelimit  )
						{
							// Error 20: the delimiters enclose an empty name, as in '####'.
							parseResult.setErrorCode(20);
							parseResult.setErrorObject(szValue.substring(iCurPosition,iCurPosition+iEndDelimit+TokenCache.getVarDelimit().length()));
							parseResult.setErrorLoc(iCurPosition);
							break mainloop;
						}

						var = szValue.substring(iCurPosition+TokenCache.getVarDelimit().length(),iEndDelimit+TokenCache.getVarDelimit().length()+iCurPosition);

						token = m_mapVariable.get(var);

						if( null != token)
						{
							tokenlist.add(new TokenInfo(token,iCurPosition));
							iCurPosition = iCurPosition + iEndDelimit + TokenCache.getVarDelimit().length()*2;

							continue mainloop;
						}
						else
						{
							// Error 5: the name is not a key of the variable map; the lookup is
							// exact and case-sensitive.
							parseResult.setErrorCode(5);
							parseResult.setErrorObject(var);
							parseResult.setErrorLoc(iCurPosition);
							break mainloop;
						}
					}


					/** 三、运算符：必须放在数字前头，避免将-作为负数的前缀 */
					for( int length = TokenCache.getMaxOperLen();length > 0;length-- )
					{

						// Lengths are tried from the longest down so '>=' wins over '>'; near the
						// end of the text the length is first cut back to what remains.
						while( iCurPosition+length > szValue.length() )
							length -- ;

						szCurToken = szValue.substring(iCurPosition,iCurPosition+length);

						//如果hashmap内不包含当前startIndex,length 对应的子串，继续向下循环
						//这种情形包括长符号、短符号（long length operator、short length operator）
						if(!m_mapOper.containsKey(szCurToken))
							continue;

						//判断字串分隔情况，and/or 之后（非表达式尾部时）必须是分隔符
						if( szValue.length() > iCurPosition+length
								&& ( szCurToken.equalsIgnoreCase("and") || szCurToken.equalsIgnoreCase("or") ) )
						{
							// A word operator glued to following text, as in 'andx', is not taken;
							// break leaves the operator search so the later steps look at this
							// position instead.
							if( false == TokenCache.isDelim(szValue.charAt(iCurPosition+length)))
								break;
						}

						// Membership was checked in the constructor's operator map but the token
						// comes from TokenCache, so a spelling present only in the former ends
						// with error 9.
						token = TokenCache.getOperator(szCurToken);
						if( null != token)
						{
							tokenlist.add(new TokenInfo(token,iCurPosition));
							iCurPosition = iCurPosition + length;
							continue mainloop;
						}
						else//到这步，意味着程序逻辑有问题，按说不可能
						{
							parseResult.setErrorCode(9);
							parseResult.setErrorObject(szCurToken);
							parseResult.setErrorLoc(iCurPosition);
							break mainloop;
						}
					}

					/** 四、函数(直接函数名的)  */
					for( int length = TokenCache.getMaxFuncLen();length > 0;length-- )
					{

						// Function names are matched longest first, up to TokenCache.getMaxFuncLen
						// characters, with the same cut-back near the end of the text.
						while( iCurPosition+length > szValue.length() )
							length -- ;

						szCurToken = szValue.substring(iCurPosition,iCurPosition+length);

						//如果hashmap内不包含当前startIndex,length 对应的子串，继续向下循环
						if( !m_mapFunc.containsKey(szCurToken))
							continue;

						// On success the function's errorLoc is used as the count of characters it
						// consumed after the name, which is how scanning skips the whole call.
						token = TokenCache.getFunction(szCurToken);
						if( null != token)
						{
							//解析函数参数，由于TokenCache.getFunction(szCurToken)每次都是new出新的Function对象，并将新Object向下传递，因此无需担心线程互斥问题
							ErrorInfo funcParseResult = ((Function)token).analyse(szValue.substring(iCurPosition+length,szValue.length()),this);

							if( funcParseResult.getErrorCode() == 0 ){
								tokenlist.add(new TokenInfo(token,iCurPosition));
								iCurPosition = iCurPosition+length+funcParseResult.getErrorLoc();
								continue mainloop;
							}
							else
							{
								parseResult.setErrorCode(funcParseResult.getErrorCode());
								// The function reports offsets relative to the text after its
								// name, so they are shifted back into whole-expression offsets
								// here.
								parseResult.setErrorLoc(iCurPosition+length+funcParseResult.getErrorLoc());
								parseResult.setErrorObject(funcParseResult.getErrorObject());
								break mainloop;
							}
						}
						else //到这步，意味着程序逻辑有问题，按说不可能
						{
							// Error 10: the name is in the constructor's function map but
							// TokenCache has no class for it or could not create one.
							parseResult.setErrorCode(10);
							parseResult.setErrorObject(szCurToken);
							parseResult.setErrorLoc(iCurPosition);
							break mainloop;
						}
					}


					// 五、过滤左括号
					boolean bLeftBracket = false;
					int iLeftBracketPos = 0;
					if( szValue.charAt(iCurPosition) == '(' )
					{
						tokenlist.add(new TokenInfo(Bracket.LEFT_BRACKET,iCurPosition));
						bLeftBracket = true;
						iLeftBracketPos = iCurPosition;
						iCurPosition++;

						// A '(' that ends the text stops the scan with no error code, since this
						// break leaves the main loop.
						if( iCurPosition >= szValue.length() )
						{
							break;
						}
					}

					// 左括号之后的空格，每个空格作为一个空白token
					while( szValue.charAt(iCurPosition) == ' ' )
					{
						// Spaces after a '(' are taken in the same pass, so the ')' and number
						// checks below see the first non-space character.
						tokenlist.add(new TokenInfo(new Blank(), iCurPosition));
						iCurPosition++;
						if( iCurPosition >= szValue.length() )
						{
							break mainloop;
						}
					}


					//六、过滤右括号
					if( szValue.charAt(iCurPosition) == ')' )
					{
						// A ')' reached in the same pass as a '(' means only spaces lie between
						// them, as in '( )'; error 15 reports the text from the '(' through the
						// ')'.
						if( bLeftBracket )//括号没有配对
						{
							parseResult.setErrorCode(15);
							parseResult.setErrorObject(szValue.substring(iLeftBracketPos,iCurPosition+1));
							parseResult.setErrorLoc( iLeftBracketPos );
							break;
						}
						else
						{
							// Any other ')' is emitted as a token without checking it against
							// earlier brackets.
							tokenlist.add(new TokenInfo(Bracket.RIGHT_BRACKET,iCurPosition));
							iCurPosition++;
							continue mainloop;
						}
					}

					//七、数字
					int index = 0;//一直解析直到非[0-9]的字符为止
					String szNum = "";
					// Collects the run of digits and dots, e.g. '12.5' out of '12.5+x', leaving
					// index equal to its length.
					while( szValue.charAt(iCurPosition+index) >= '0'  && szValue.charAt(iCurPosition+index) <= '9' || szValue.charAt(iCurPosition+index) =='.' ) {
						szNum = szNum+szValue.charAt(iCurPosition+index);
						index++;
						if(iCurPosition+index>=szValue.length())//解析到表达式尾部
							break;
					}

					//处理浮点数和整数，数字之后必须是表达式尾部或分隔符
					numeral:
					if( szValue.length() <= iCurPosition+index || false != TokenCache.isDelim(szValue.charAt(iCurPosition+index)) ) {
						try{
							// An empty run, or one beginning with '.', falls through without a
							// token.
							if( szNum.length() > 0 && szNum.indexOf(".") != 0 )//判断数字字串间分隔情况,浮点数情况不能以.打头
							{
								if( szNum.indexOf(".") > 0 )//浮点型
								{
									// 小数点在末尾或出现两个以上小数点时，不作为数字处理
									if( szNum.length() <= szNum.indexOf(".")+1 || szNum.indexOf(".",szNum.indexOf(".")+1) >= 0 )
									{
										break numeral;
									}

									// '12.5' becomes a Double and '12' a Long, each kept together
									// with its original text.
									token = new Numeral(szNum,new Double(szNum));
								}
								else//整型
								{
									token = new Numeral(szNum,new Long(szNum));
								}

								tokenlist.add(new TokenInfo(token,iCurPosition));
								iCurPosition = iCurPosition + index;
								continue ;
							}
						}catch( Exception exception ) {
							ExprLog.Error("[SPARSER] "+ExprLog.getString(exception));

							// An integer run too large for a long, such as twenty nines, makes new
							// Long throw and ends here with error 7.
							parseResult.setErrorCode(7);//无效的数字格式
							parseResult.setErrorObject(szNum);
							parseResult.setErrorLoc(iCurPosition);

							break ;
						}
					}

					//八、 测试是否是以非运算符分隔的函数参数分隔符
					if( TokenCache.isFuncArguDelim(szValue.charAt(iCurPosition)) )
					{
						// A ',' left for this step ends the scan with error 16 and the comma as
						// the error object.
						parseResult.setErrorCode(16);
						parseResult.setErrorObject(String.valueOf(szValue.charAt(iCurPosition)));
						parseResult.setErrorLoc(iCurPosition);
						break ;
					}
				}
		}catch( Exception e )
		{
			// Any exception thrown during the scan is logged and reported as error 100 at the
			// current position.
			ExprLog.Error("[SPARSER] "+ExprLog.getString(e));
			parseResult.setErrorCode(100);
			parseResult.setErrorObject("");
			parseResult.setErrorLoc(iCurPosition);
		}

		//Strange expression!!!
		if(0 == tokenlist.size()	&& parseResult.getErrorCode()==0)
		{
			// Text that yields no token and no error, such as an empty string, gets error 18.
			parseResult.setErrorCode(18);
			parseResult.setErrorObject("");
			parseResult.setErrorLoc(iCurPosition);
		}

		return parseResult;
	}


//====================================================================================Variables

	HashMap m_mapFunc;
	/**
	 * Only key membership is used; the operator objects themselves come from TokenCache.
	 */
	HashMap m_mapOper;
	/**
	 * Keys are the names written between the ## delimiters; values are stored as the variable
	 * tokens.
	 */
	HashMap m_mapVariable;

}
