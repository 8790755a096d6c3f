/*
 * Links a customer to a role partner under a role code; the ids and GLNs are boxed, so each stays
 * null when no value is set.
 */
package net.pelnono.app.bdi.ex.webservice.entities.customerpartyrole;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;

public class CustomerPartyRoleEntry implements BIDBaseEntry {
	public String ChangeType;
	public Float CustomerId;
	public String PartnerRoleCode;
	public Float RolePartnerId;
	public Long CustomerGLN;
	public Long RolePartnerGLN;
}
