/*
 * One customer record with a change type, ids, names and address parts. CustomerId and CustomerGLN
 * are boxed Float and Long, so they stay null when no value is set rather than 0.
 */
package net.pelnono.app.bdi.ex.webservice.entities.customer;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;

public class CustomerEntry implements BIDBaseEntry {
	public String ChangeType;
	public Float CustomerId;
	public Long CustomerGLN;
	public String Name1;
	public String Name2;
	public String Street;
	public String PoBox;
	public String CountryCode;
	public String PostalCode;
	public String PostalCodePoBox;
	public String City;
}
