/*
 * Joins one product group, one licence type and one fee group, each as a lazily loaded many-to-one
 * reference. Every public setter keeps the other side's collection in step: it unlinks this record
 * from the old target, stores the new one, then links it to the new target. Each getter and setter
 * throws once the instance is disposed.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;
import javax.persistence.Table;

@Entity
@Table(name = "GROUP_LICENCE")
public class GroupLicence extends BaseUUID implements
		org.eclipse.osbp.dsl.common.datatypes.IEntity {

	static final long serialVersionUID = -2302431596073289909L;

	public GroupLicence() {
		super();
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PRODUCT_GROUP_ID")
	private ProductGroup productGroup;

	public ProductGroup getProductGroup() {
		checkDisposed();

		return this.productGroup;
	}

	public void setProductGroup(final ProductGroup productGroup) {
		checkDisposed();

		// The old target must be unlinked before the field is overwritten, because afterwards its
		// reference is lost. Passing null only detaches.
		if(this.productGroup != null) {
			this.productGroup.internalRemoveFromLicences(this);
		}
		internalSetProductGroup(productGroup);
		if(this.productGroup != null) {
			this.productGroup.internalAddToLicences(this);
		}
	}

	/**
	 * Assigns the field alone, with no disposed check and no update to the product group's
	 * licences.
	 */
	public void internalSetProductGroup(final ProductGroup productGroup) {
		this.productGroup = productGroup;
	}
	
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "LICENCE_ID")
	private LicenceType licence;

	public LicenceType getLicence() {
		checkDisposed();

		return this.licence;
	}

	public void setLicence(final LicenceType licence) {
		checkDisposed();

		// Same remove, assign, add order as for the product group, here against the licence type's
		// groups.
		if(this.licence != null) {
			this.licence.internalRemoveFromGroups(this);
		}
		internalSetLicence(licence);
		if(this.licence != null) {
			this.licence.internalAddToGroups(this);
		}
	}

	public void internalSetLicence(final LicenceType licence) {
		this.licence = licence;
	}
	
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "FEE_ID")
	private FeeGroup fee;

	public FeeGroup getFee() {
		checkDisposed();

		return this.fee;
	}

	public void setFee(final FeeGroup fee) {
		checkDisposed();

		if(this.fee != null) {
			this.fee.internalRemoveFromGroups(this);
		}
		internalSetFee(fee);
		if(this.fee != null) {
			this.fee.internalAddToGroups(this);
		}
	}

	public void internalSetFee(final FeeGroup fee) {
		this.fee = fee;
	}

	/**
	 * Callback that is executed by a PreRemove-EventListener. Take care on what you do here here.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
	}

	/**
	 * Disposes the current instance.
	 */
	@Override
	@org.eclipse.osbp.runtime.common.annotations.Dispose
	public void dispose() {
		// A second call returns here, so super.dispose runs once.
		if(isDisposed()) {
			return;
		}

	
		super.dispose();
	}

	/**
	 * Checks if the current instance is disposed.
	 */
	private void checkDisposed() {
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}




}
