/*
 * Declares the mock user account columns and one data row, whose five values line up by position
 * with the five attribute names.
 */
package net.pelnono.app.pos.entrance.model.entitymocks;

import org.eclipse.osbp.xtext.entitymock.common.ABaseMockResource;

@SuppressWarnings("all")
public class entranceUsersResourceResourceUserAccounts extends ABaseMockResource {

	public entranceUsersResourceResourceUserAccounts() {
		setAttributes(new String[] { "user_name", "password", "position", "enabled", "localeTag" });
		addDataRow("ADMIN", new String[] { "Admin",  "Admin",  "Administrator",  "true",  "en-US" });
	}

}
