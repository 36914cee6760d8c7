/*
 * Holds one login flag, false by default, which Contexts.isCorp reads.
 */
package com.elvabex.banche56.model;

public class LoginModel {
	private boolean Type = false;//true表示企业账号

	public boolean isType() {
		return Type;
	}

	public void setType(boolean type) {
		Type = type;
	}
}
