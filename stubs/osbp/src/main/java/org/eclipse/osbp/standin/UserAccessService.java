// Stand-in for the platform's user access service (sign-in and rights can't be had here): the stand-in
// user is the signed-in one, and a right is granted where that user is a superuser.
package org.eclipse.osbp.standin;

import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.ui.api.useraccess.AbstractAuthorization;
import org.eclipse.osbp.ui.api.useraccess.IUserAccessService;

public class UserAccessService implements IUserAccessService {
	private final IUser user;

	public UserAccessService(IUser user) {
		this.user = user;
	}

	@Override
	public IUser getUser() {
		return user;
	}

	@Override
	public String getId() {
		return user.getUserName();
	}

	@Override
	public boolean isGranted(AbstractAuthorization.Group group, AbstractAuthorization.Action action, String className) {
		return user.isSuperuser();
	}
}
