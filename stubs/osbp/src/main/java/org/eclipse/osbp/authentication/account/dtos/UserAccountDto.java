// Stand-in for the host platform's user account DTO, with the fields its callers use.
package org.eclipse.osbp.authentication.account.dtos;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.UUID;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Id;

public class UserAccountDto implements IDto, Serializable {
	private static final long serialVersionUID = 1L;

	private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	private boolean dirty;
	private boolean disposed;

	@Id
	private String id = UUID.randomUUID().toString();

	private String email;

	private String userName;

	private String position;

	private boolean enabled;

	private boolean notRegistered;
	private boolean locked;

	private boolean superuser;

	private String theme;

	private String printService;

	private String password;

	private String localeTag;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		String old = this.id;
		this.id = id;
		propertyChangeSupport.firePropertyChange("id", old, id);
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		String old = this.password;
		this.password = password;
		propertyChangeSupport.firePropertyChange("password", old, password);
	}

	public String getLocaleTag() {
		return localeTag;
	}

	public void setLocaleTag(String localeTag) {
		String old = this.localeTag;
		this.localeTag = localeTag;
		propertyChangeSupport.firePropertyChange("localeTag", old, localeTag);
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		String old = this.email;
		this.email = email;
		propertyChangeSupport.firePropertyChange("email", old, email);
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		String old = this.userName;
		this.userName = userName;
		propertyChangeSupport.firePropertyChange("userName", old, userName);
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		String old = this.position;
		this.position = position;
		propertyChangeSupport.firePropertyChange("position", old, position);
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		boolean old = this.enabled;
		this.enabled = enabled;
		propertyChangeSupport.firePropertyChange("enabled", old, enabled);
	}

	public boolean getLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		boolean old = this.locked;
		this.locked = locked;
		propertyChangeSupport.firePropertyChange("locked", old, locked);
	}

	public boolean getNotRegistered() {
		return notRegistered;
	}

	public void setNotRegistered(boolean notRegistered) {
		boolean old = this.notRegistered;
		this.notRegistered = notRegistered;
		propertyChangeSupport.firePropertyChange("notRegistered", old, notRegistered);
	}

	public boolean getSuperuser() {
		return superuser;
	}

	public void setSuperuser(boolean superuser) {
		boolean old = this.superuser;
		this.superuser = superuser;
		propertyChangeSupport.firePropertyChange("superuser", old, superuser);
	}

	public String getTheme() {
		return theme;
	}

	public void setTheme(String theme) {
		String old = this.theme;
		this.theme = theme;
		propertyChangeSupport.firePropertyChange("theme", old, theme);
	}

	public String getPrintService() {
		return printService;
	}

	public void setPrintService(String printService) {
		String old = this.printService;
		this.printService = printService;
		propertyChangeSupport.firePropertyChange("printService", old, printService);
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
	 * Disposing only sets the flag here, and the getters and setters keep working on a disposed
	 * DTO. The platform's generated DTOs check the flag in their accessors and throw once the
	 * object has been disposed.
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
