// Stand-in for the host platform's entity of a user group's data filter (authentication unit).
package org.eclipse.osbp.authentication.account.entities;

import java.util.UUID;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;

@Entity
@Table(name = "USER_GROUP_FILTER")
public class Filter implements IEntity {

	@Id
	@Column(name = "ID")
	private String id = UUID.randomUUID().toString();

	@Column(name = "FILTER")
	private String filter;

	@Column(name = "INVERS")
	private boolean invers;

	@ManyToOne
	@JoinColumn(name = "USER_GROUP_ID")
	private UserGroup userGroup;

	@Transient
	private boolean disposed;

	/**
	 * Disposing only marks this filter, and its accessors still work afterwards. The platform's
	 * generated entities check for disposal in their accessors and throw.
	 */
	@Override
	public void dispose() {
		disposed = true;
	}

	public boolean isDisposed() {
		return disposed;
	}

	/** The persistence unit that holds the accounts. */
	public static String getPersistenceUnit() {
		return "authentication";
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFilter() {
		return filter;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

	public boolean getInvers() {
		return invers;
	}

	public void setInvers(boolean invers) {
		this.invers = invers;
	}

	public UserGroup getUserGroup() {
		return userGroup;
	}

	public void setUserGroup(UserGroup userGroup) {
		this.userGroup = userGroup;
	}
}
