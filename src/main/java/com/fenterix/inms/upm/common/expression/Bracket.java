/*
 * Parenthesis token with exactly two instances; the private constructor allows no others, so
 * identity comparison works.
 */
package com.fenterix.inms.upm.common.expression;

public class Bracket
{
	private String name;

	private Bracket(String name)
	{ this.name = name; }

	public static final Bracket LEFT_BRACKET = new Bracket("(");
	public static final Bracket RIGHT_BRACKET = new Bracket(")");

	public String toString()
	{ return name; }
}
