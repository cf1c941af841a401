/*
 * Base class for authenticators that keeps the username, password and an options map, and lets
 * subclasses read them through getters.
 */
package com.obroren.dcm.authentication.server.util;

import java.util.Map;

public abstract class AbstractAuthenticator implements Authenticator {
	protected String username;
	protected String password;
	Map<String, ?> options;

	public AbstractAuthenticator(String username, String password, Map<String, ?> options) {
		this.username = username;
		this.password = password;
		this.options = options;
		// initialize runs inside this constructor, before any subclass field initializers have
		// run. It is skipped entirely when options is null.
		if (options != null) {
			initialize();
		}
	}

	protected abstract void initialize();

	@Override
	public boolean authenticate() throws AuthenticationException {
		// The base result is always false; a subclass has to override this method to accept
		// anyone.
		return false;
	}

	protected String getUsername() {
		return this.username;
	}

	protected String getPassword() {
		return this.password;
	}

	protected Map<String, ?> getOptions() {
		return this.options;
	}
}
