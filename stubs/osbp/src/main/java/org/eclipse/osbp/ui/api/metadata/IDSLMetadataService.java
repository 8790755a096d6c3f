// Stand-in for the host platform's DSL metadata service: translations and menu authorization.
package org.eclipse.osbp.ui.api.metadata;

import org.eclipse.osbp.ui.api.useraccess.IUserAccessService;

public interface IDSLMetadataService {

	/** The text of the key in the language (a locale's language tag), or the key when none is known. */
	String translate(String languageTag, String key);

	boolean isMenuNodeAuthorized(String menuNodeId, IUserAccessService userAccessService);

	boolean isPelnono();

	void persistMenuCache();
}
