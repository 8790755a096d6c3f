// Stand-in for the host platform's DTO of a user account's login state.
package org.eclipse.osbp.authentication.account.dtos;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.UUID;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Id;

public class UserAccountRuntimeDto implements IDto, Serializable {
	private static final long serialVersionUID = 1L;

	private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	private boolean dirty;
	private boolean disposed;

	@Id
	private String id = UUID.randomUUID().toString();

	private boolean locked;

	private Integer failedAttempt;

	private UserAccountDto userAccount;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		String old = this.id;
		this.id = id;
		propertyChangeSupport.firePropertyChange("id", old, id);
	}

	public boolean getLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		boolean old = this.locked;
		this.locked = locked;
		propertyChangeSupport.firePropertyChange("locked", old, locked);
	}

	public Integer getFailedAttempt() {
		return failedAttempt;
	}

	public void setFailedAttempt(Integer failedAttempt) {
		Integer old = this.failedAttempt;
		this.failedAttempt = failedAttempt;
		propertyChangeSupport.firePropertyChange("failedAttempt", old, failedAttempt);
	}

	public UserAccountDto getUserAccount() {
		return userAccount;
	}

	public void setUserAccount(UserAccountDto userAccount) {
		UserAccountDto old = this.userAccount;
		this.userAccount = userAccount;
		propertyChangeSupport.firePropertyChange("userAccount", old, userAccount);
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

	/**
	 * As in the account DTO, dispose only sets the flag and no accessor checks it. The platform's
	 * generated DTOs throw from their accessors once the object is disposed.
	 */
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
