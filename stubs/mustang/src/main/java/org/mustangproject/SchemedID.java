// Stand-in for the e-invoice library class SchemedID, written from its callers: an identifier with its scheme.
package org.mustangproject;

public class SchemedID {
	private String id;
	private String scheme;

	public String getID() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getScheme() {
		return scheme;
	}

	public void setScheme(String scheme) {
		this.scheme = scheme;
	}
}
