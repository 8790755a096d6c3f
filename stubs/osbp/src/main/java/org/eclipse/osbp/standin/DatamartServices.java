/*
 * Stand-in for the host platform's start of the datamart layer: registers the DSL metadata service
 * that datamarts, tables and menus use.
 */
package org.eclipse.osbp.standin;

import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;

public final class DatamartServices {

	private DatamartServices() {
	}

	public static void register(Platform platform) {
		platform.register(IDSLMetadataService.class, new DSLMetadataService());
	}
}
