// Stand-in for the platform's authorization: the groups of things and the actions on them that a user's rights name.
package org.eclipse.osbp.ui.api.useraccess;

public abstract class AbstractAuthorization {
	public enum Group {
		DTO, ENTITY
	}

	public enum Action {
		CREATABLE, UPDATABLE, DELETABLE
	}
}
