package net.pelnono.app.bdi.ex.model.entitymocks;

import org.eclipse.osbp.xtext.entitymock.common.ABaseMockResource;

/**
 * Data Resource exResourceUserAccounts containing the data-rows with all the necessary attributes
 * for the user accounts, each row keyed by its id.
 */
public class exUsersResourceResourceUserAccounts extends ABaseMockResource {
	public exUsersResourceResourceUserAccounts() {
		
		// Each data row gives its values in this attribute order.
		setAttributes(new String[]{"userName","password","email","position","enabled","localeTag"});
		
		// Six values per row, one per attribute above. The key comes first.
		addDataRow("ADMIN", new String[]{"Admin","Admin","admin@test.local","Administrator","true","en-US"});
		addDataRow("USER", new String[]{"User","User","user@test.local","User","true","en-US"});

	}

}
