package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;

/**
 * Fee group keyed and indexed by name. Both collections are mapped by the child's fee field, so
 * the children hold the foreign key.
 */
@Entity
@Table(indexes = { @Index(name = "FEE_GROUPI1", columnList = "NAME") }, name = "FEE_GROUP")
public class FeeGroup extends BaseUUID implements IEntity {

	@DomainKey(rank = 0)
	@Column(name = "NAME")
	private String name;

	@Column(name = "FEE_ID")
	private int feeId;

	@JoinColumn(name = "GROUPS_ID")
	@OneToMany(mappedBy = "fee")
	private List<GroupLicence> groups;

	@JoinColumn(name = "FEES_ID")
	@OneToMany(mappedBy = "fee")
	private List<LicenceFee> fees;

	static final long serialVersionUID = -5110137002509355014L;

	public FeeGroup() {
		super();
	}

	// Guards every accessor and public add/remove, and throws once dispose has run.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// A repeated dispose returns here, so super.dispose runs only once.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public String getName() {
		checkDisposed();
		return this.name;
	}

	/**
	 * Sets the new value for name
	 */
	public void setName(String name) {
		checkDisposed();
		this.name = name;
	}

	public int getFeeId() {
		checkDisposed();
		return this.feeId;
	}

	/**
	 * Sets the new value for feeId
	 */
	public void setFeeId(int feeId) {
		checkDisposed();
		this.feeId = feeId;
	}

	public List<GroupLicence> getGroups() {
		checkDisposed();
		// Read-only view of the lazily created list; change membership through addToGroups and
		// removeFromGroups.
		return Collections.unmodifiableList(internalGetGroups());
	}

	/**
	 * Sets the new list for groups
	 */
	public void setGroups(List<GroupLicence> groups) {
		// Iterates a copy because each removal goes through the child's setFee and may shrink this
		// list mid-loop. A null argument throws only after all old elements are detached.
		for (GroupLicence oldElement : new ArrayList<GroupLicence>(internalGetGroups())) {
			removeFromGroups(oldElement);
		}
		for (GroupLicence newElement : groups) {
			addToGroups(newElement);
		}
	}

	public List<GroupLicence> internalGetGroups() {
		if (this.groups == null) {
			this.groups = new ArrayList<GroupLicence>();
		}
		return this.groups;
	}

	/**
	 * add an element to the groups list
	 */
	public void addToGroups(GroupLicence groupLicence) {
		checkDisposed();
		// Only sets the child's back-reference; this list itself is changed by
		// internalAddToGroups.
		groupLicence.setFee(this);
	}

	/**
	 * remove an element from the groups list
	 */
	public void removeFromGroups(GroupLicence groupLicence) {
		checkDisposed();
		groupLicence.setFee(null);
	}

	/**
	 * internal add an element from the groups list
	 */
	public void internalAddToGroups(GroupLicence groupLicence) {
		// Null is ignored, but duplicates are not filtered, so the same licence can appear twice.
		if (groupLicence == null) {
			return;
		}
		internalGetGroups().add(groupLicence);
	}

	/**
	 * internal remove an element from the groups list
	 */
	public void internalRemoveFromGroups(GroupLicence groupLicence) {
		// Not disposal-checked; removes only the first matching entry.
		internalGetGroups().remove(groupLicence);
	}

	public List<LicenceFee> getFees() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetFees());
	}

	/**
	 * Sets the new list for fees
	 */
	public void setFees(List<LicenceFee> fees) {
		for (LicenceFee oldElement : new ArrayList<LicenceFee>(internalGetFees())) {
			removeFromFees(oldElement);
		}
		for (LicenceFee newElement : fees) {
			addToFees(newElement);
		}
	}

	public List<LicenceFee> internalGetFees() {
		if (this.fees == null) {
			this.fees = new ArrayList<LicenceFee>();
		}
		return this.fees;
	}

	/**
	 * add an element to the fees list
	 */
	public void addToFees(LicenceFee licenceFee) {
		checkDisposed();
		licenceFee.setFee(this);
	}

	/**
	 * remove an element from the fees list
	 */
	public void removeFromFees(LicenceFee licenceFee) {
		checkDisposed();
		licenceFee.setFee(null);
	}

	/**
	 * internal add an element from the fees list
	 */
	public void internalAddToFees(LicenceFee licenceFee) {
		if (licenceFee == null) {
			return;
		}
		internalGetFees().add(licenceFee);
	}

	/**
	 * internal remove an element from the fees list
	 */
	public void internalRemoveFromFees(LicenceFee licenceFee) {
		internalGetFees().remove(licenceFee);
	}

	@Override
	@PreRemove
	protected void preRemove() {
		// detach all children before this group is removed
		for (GroupLicence oldElement : new ArrayList<GroupLicence>(internalGetGroups())) {
			removeFromGroups(oldElement);
		}
		// Fees are detached the same way, over a copy for the same reason.
		for (LicenceFee oldElement : new ArrayList<LicenceFee>(internalGetFees())) {
			removeFromFees(oldElement);
		}
	}
}
