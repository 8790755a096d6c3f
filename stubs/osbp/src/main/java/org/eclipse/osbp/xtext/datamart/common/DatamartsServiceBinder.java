// Stand-in for the host platform's binder of the services every datamart uses: the DSL metadata
// service and the row limit of each datamart's statement.
package org.eclipse.osbp.xtext.datamart.common;

import org.eclipse.osbp.standin.Platform;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;

public class DatamartsServiceBinder {
	/** The system property prefix of a datamart's row limit: datamart.limit.CANONICAL_CLASS_NAME. */
	public static final String LIMIT_PROPERTY = "datamart.limit.";

	private static IDSLMetadataService dslMetadataService;

	/** The bound metadata service, else the one registered with the platform. */
	public static IDSLMetadataService getDSLMetadataService() {
		return dslMetadataService != null ? dslMetadataService : Platform.get().service(IDSLMetadataService.class);
	}

	/** The number of rows a limited fetch of the datamart class reads. */
	public static Integer getLimitConfiguration4Statement(String datamartClassName, Integer defaultLimit) {
		return Integer.getInteger(LIMIT_PROPERTY + datamartClassName, defaultLimit);
	}

	public synchronized void bindDSLMetadataService(IDSLMetadataService service) {
		dslMetadataService = service;
	}
}
