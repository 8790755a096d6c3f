/*
 * JPA entity for the LICENCE_FRACTION table that ties a product and a licence type to fraction and
 * scale values, and holds the inverse list of Licence rows. The reference setters detach this
 * object from the old target's collection and attach it to the new one. The internal* methods
 * change only this side. Public accessors first call checkDisposed.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;

@Entity
@Table(name = "LICENCE_FRACTION")
public class LicenceFraction extends BaseUUID implements IEntity {

	static final long serialVersionUID = 4840868267555214426L;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PRODUCT_ID")
	private Mproduct product;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "LICENCE_ID")
	private LicenceType licence;

	@Column(name = "FRACTION")
	private double fraction;

	@Column(name = "SCALE")
	private double scale;

	@OneToMany(mappedBy = "fraction")
	@JoinColumn(name = "LICENCES_ID")
	private List<Licence> licences;

	/**
	 * Throws once dispose has run, so a disposed entity fails at once instead of returning stale
	 * data.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// Makes dispose idempotent: a second call returns before super.dispose.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	// --- ATTRIBUTES

	public Mproduct getProduct() {
		checkDisposed();
		return product;
	}

	public void setProduct(Mproduct product) {
		checkDisposed();
		// The old product drops this fraction before the field changes, then a non-null new one
		// adds it; passing null only detaches.
		if (this.product != null) {
			this.product.internalRemoveFromLicences(this);
		}
		this.internalSetProduct(product);
		if(this.product != null) {
			this.product.internalAddToLicences( this );
		}
	}

	/**
	 * Sets only this side, with no dispose check and no callback, for the other end of the
	 * association to call.
	 */
	public void internalSetProduct(Mproduct product) {
		this.product = product;
	}

	public LicenceType getLicence() {
		checkDisposed();
		return licence;
	}

	public void setLicence(LicenceType licence) {
		checkDisposed();
		if (this.licence != null) {
			this.licence.internalRemoveFromFractions(this);
		}
		this.internalSetLicence(licence);
		if(this.licence != null) {
			this.licence.internalAddToFractions( this );
		}
	}

	public void internalSetLicence(LicenceType licence) {
		this.licence = licence;
	}

	public double getFraction() {
		checkDisposed();
		return fraction;
	}

	public void setFraction(double fraction) {
		checkDisposed();
		this.fraction = fraction;
	}

	public double getScale() {
		checkDisposed();
		return scale;
	}

	public void setScale(double scale) {
		checkDisposed();
		this.scale = scale;
	}

	// --- REFERENCE METHODS

	public List<Licence> getLicences() {
		checkDisposed();
		// A read-only view, so membership changes must go through addToLicences or
		// removeFromLicences.
		return Collections.unmodifiableList(internalGetLicences());
	}

	public void setLicences(List<Licence> licences) {
		// Iterates over a copy so removals reached through each Licence cannot disturb the loop.
		for (Licence obj : new ArrayList<Licence>(internalGetLicences())) {
			removeFromLicences(obj);
		}
		for (Licence obj : licences) {
			addToLicences(obj);
		}
	}

	public List<Licence> internalGetLicences() {
		// Creates the list lazily, so callers never receive null.
		if (licences == null) {
			this.licences = new ArrayList<Licence>();
		}
		return licences;
	}

	public void addToLicences(Licence licence) {
		checkDisposed();
		// Leaves the list alone; membership follows from the Licence's setFraction.
		licence.setFraction( this );
	}

	public void removeFromLicences(Licence licence) {
		checkDisposed();
		licence.setFraction( null );
	}

	public void internalAddToLicences(Licence licence) {
		// Ignores null, so this path never adds a null entry.
		if ( licence == null ) {
			return;
		}
		this.internalGetLicences().add( licence );
	}

	public void internalRemoveFromLicences(Licence licence) {
		this.internalGetLicences().remove( licence );
	}

	@Override
	@PreRemove
	protected void preRemove() {
		// Before deletion, each licence is unlinked with setFraction(null), iterating a copy as in
		// setLicences.
		for (Licence obj : new ArrayList<Licence>(internalGetLicences())) {
			removeFromLicences(obj);
		}
	}
}
