/*
 * Stand-in for the host platform's DSL metadata service. The platform's translations and menu
 * models can't be had: a key is its own text, every menu node is open to the signed-in user (the
 * stand-in user holds every right), and there is no menu cache to keep.
 */
package org.eclipse.osbp.standin;

import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.useraccess.IUserAccessService;

public class DSLMetadataService implements IDSLMetadataService {

	@Override
	public String translate(String languageTag, String key) {
		return key;
	}

	@Override
	public boolean isMenuNodeAuthorized(String menuNodeId, IUserAccessService userAccessService) {
		return true;
	}

	/** Menu trees are no drag sources outside the platform's designer. */
	@Override
	public boolean isPelnono() {
		return false;
	}

	@Override
	public void persistMenuCache() {
	}
}
