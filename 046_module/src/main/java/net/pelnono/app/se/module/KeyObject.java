/*
 * Names three key objects, each pairing a database parameter name with a readable label used in
 * messages.
 */
package net.pelnono.app.se.module;

enum KeyObject {
	PrivateKey("PRIVATE_KEY", "Private key"), PublicKey("PUBLIC_KEY", "Public Key"), Certificate("CERTIFICATE",
			"Certificate");

	String dbParamName;
	String messageParamName;

	KeyObject(String dbParamName, String messageParamName) {
		this.dbParamName = dbParamName;
		this.messageParamName = messageParamName;
	}
	
	/**
	 * Returns the readable label; use getDBParamName for the database name.
	 */
	public String getParamName() {
		return messageParamName;
	}
	
	public String getDBParamName() {
		return dbParamName;
	}
}
