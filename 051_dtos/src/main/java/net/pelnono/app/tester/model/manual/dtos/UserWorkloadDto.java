/*
 * Holds the user accounts chosen for the user enabling process and reports every change of that
 * list as a "userAccounts" property change. The list is a single final instance: setUserAccounts,
 * add and remove change its contents and fire with a copy of the previous contents as the old
 * value. getUserAccounts returns the live list, so edits made directly on it fire nothing. dirty
 * and disposed are plain flags that do not affect the list.
 */
package net.pelnono.app.tester.model.manual.dtos;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.osbp.authentication.account.dtos.UserAccountDto;
import org.eclipse.osbp.dsl.common.datatypes.IDto;

/**
 * Workload of the user enabling process: the user accounts selected for release. Setting null
 * empties it.
 */
public class UserWorkloadDto implements IDto, Serializable {
	private static final long serialVersionUID = 1L;

	private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	private final List<UserAccountDto> userAccounts = new ArrayList<>();
	private boolean dirty;
	private boolean disposed;

	public List<UserAccountDto> getUserAccounts() {
		return userAccounts;
	}

	public void setUserAccounts(List<UserAccountDto> userAccounts) {
		// Copied before clearing because the caller may pass this same list. clear would then
		// empty the source too, so its entries are re-added from the copy.
		List<UserAccountDto> old = new ArrayList<>(this.userAccounts);
		this.userAccounts.clear();
		if (userAccounts != null) {
			this.userAccounts.addAll(userAccounts == this.userAccounts ? old : userAccounts);
		}
		// PropertyChangeSupport skips the event when old and new are equal, and list equality
		// compares elements, so setting the same accounts in the same order notifies no one.
		propertyChangeSupport.firePropertyChange("userAccounts", old, this.userAccounts);
	}

	public void addToUserAccounts(UserAccountDto userAccount) {
		List<UserAccountDto> old = new ArrayList<>(userAccounts);
		userAccounts.add(userAccount);
		propertyChangeSupport.firePropertyChange("userAccounts", old, userAccounts);
	}

	public void removeFromUserAccounts(UserAccountDto userAccount) {
		List<UserAccountDto> old = new ArrayList<>(userAccounts);
		// Only the first equal entry is removed; if there is none, old equals the list and no
		// event fires.
		userAccounts.remove(userAccount);
		propertyChangeSupport.firePropertyChange("userAccounts", old, userAccounts);
	}

	@Override
	public boolean isDirty() {
		return dirty;
	}

	@Override
	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	@Override
	public boolean isDisposed() {
		return disposed;
	}

	@Override
	public void dispose() {
		disposed = true;
	}

	@Override
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	@Override
	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	@Override
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	@Override
	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}
}
