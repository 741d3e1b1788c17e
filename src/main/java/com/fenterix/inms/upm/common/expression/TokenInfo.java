/*
 * Pairs a parsed token object with the offset in the expression text where it starts, and prints
 * both for console debugging.
 */
package com.fenterix.inms.upm.common.expression;

/**
 * <p>
 * Title: debug info
 * </p>
 * <p>
 * Description: debug info
 * </p>
 */
class TokenInfo {

	private Object token;
	private int loc;

	public TokenInfo() {
	}

	public TokenInfo(Object token, int loc) {
		this.token = token;
		this.loc = loc;
	}

	public Object getToken() {
		return this.token;
	}

	public void setToken(Object token) {
		this.token = token;
	}

	public int getLoc() {
		return this.loc;
	}

	public void setLoc(int loc) {
		this.loc = loc;
	}

	// 控制台调试信息
	@Override
	public String toString() {
		// Prints the token's own text followed by its offset.
		return this.token.toString() + "; loction:" + this.loc;
	}

}
