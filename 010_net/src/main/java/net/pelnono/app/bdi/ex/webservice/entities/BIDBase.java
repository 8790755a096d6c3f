/*
 * Lets callers read entries from any response wrapper without knowing its class.
 */
package net.pelnono.app.bdi.ex.webservice.entities;

public interface BIDBase {
	public BIDBaseEntry[] getResultArray();
	public BIDBaseEntry getResult();
}
