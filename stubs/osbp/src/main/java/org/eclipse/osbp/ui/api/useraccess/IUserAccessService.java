// Stand-in for the host platform's user access service: who is signed in and what they may do.
package org.eclipse.osbp.ui.api.useraccess;

public interface IUserAccessService {
	/** The signed-in user. */
	org.eclipse.osbp.ui.api.user.IUser getUser();

	/** The id of the signed-in user. */
	String getId();

	/** Whether the signed-in user may do the action on the class of the group. */
	boolean isGranted(AbstractAuthorization.Group group, AbstractAuthorization.Action action, String className);
}
