/*
 * Holds one product flag result: its creation date kept as a String, a customer id and GLN, and an
 * array of per-product entries.
 */
package net.pelnono.app.bdi.ex.webservice.entities.productflag;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;

public class ProductFlag implements BIDBaseEntry {

	public String CreationDate;  
	public int CustomerId;
	public String CustomerGLN;
	public ProductFlagProductEntry[] Products;
}
