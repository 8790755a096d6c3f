/*
 * Maps a person record to table USER2: last and first name, a user id text, an e-mail address and
 * an admin flag. Its own id is a random UUID string, and the version column is used for optimistic
 * locking. Every accessor calls checkDisposed first, so after dispose each get or set throws. Only
 * the generated id, not userId, decides equality.
 */
package net.pelnono.app.it.model.entities;

import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.Version;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;

/**
 * Entity stored in table USER2 of the "businessdata" persistence unit.
 */
@Entity
@Table(name = "USER2")
public class User2 implements IEntity {

	@Id
	@Column(name = "ID", length = 48)
	private String id = UUID.randomUUID().toString();

	@Version
	@Column(name = "VERSION")
	private int version;

	@Transient
	@Dispose
	private boolean disposed;

	@Column(name = "LAST_NAME")
	private String lastName;

	@Column(name = "FIRST_NAME")
	private String firstName;

	@Column(name = "USER_ID")
	private String userId;

	@Column(name = "EMAIL_ADRESS")
	private String emailAdress;

	@Column(name = "IS_ADMIN")
	private boolean isAdmin;

	/** Every query or EntityManager for this entity must use the "businessdata" persistence unit. */
	public static String getPersistenceUnit() {
		return "businessdata";
	}

	public boolean isDisposed() {
		return disposed;
	}

	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	public void dispose() {
		disposed = true;
	}

	public String getId() {
		checkDisposed();
		return id;
	}

	public void setId(String id) {
		checkDisposed();
		this.id = id;
	}

	public int getVersion() {
		checkDisposed();
		return version;
	}

	public void setVersion(int version) {
		checkDisposed();
		this.version = version;
	}

	public String getLastName() {
		checkDisposed();
		return lastName;
	}

	public void setLastName(String lastName) {
		checkDisposed();
		this.lastName = lastName;
	}

	public String getFirstName() {
		checkDisposed();
		return firstName;
	}

	public void setFirstName(String firstName) {
		checkDisposed();
		this.firstName = firstName;
	}

	public String getUserId() {
		checkDisposed();
		return userId;
	}

	public void setUserId(String userId) {
		checkDisposed();
		this.userId = userId;
	}

	public String getEmailAdress() {
		checkDisposed();
		return emailAdress;
	}

	public void setEmailAdress(String emailAdress) {
		checkDisposed();
		this.emailAdress = emailAdress;
	}

	/**
	 * Accessor names are built from the field name isAdmin, which gives getIsAdmin and setIsAdmin.
	 */
	public boolean getIsAdmin() {
		checkDisposed();
		return isAdmin;
	}

	public void setIsAdmin(boolean isAdmin) {
		checkDisposed();
		this.isAdmin = isAdmin;
	}

	/** Same class and id. */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		// Two users with the same userId but different ids are not equal.
		return id != null && id.equals(((User2) obj).id);
	}

	@Override
	public int hashCode() {
		// The result is 31 plus the id's hash, and 31 when the id is null.
		return 31 + (id == null ? 0 : id.hashCode());
	}
}
