/*
 * Maps an advertising slide in ADVERTISING_SLIDE, with a slide text, an image string, a display
 * window from showFrom to showUntil stored as SQL DATE values, and an owning Mcompany. The company
 * link is two-sided: setCompany detaches the slide from the old company's slide list and attaches
 * it to the new one through the Mcompany internal methods, while internalSetCompany only assigns
 * the field. All other accessors call checkDisposed first and throw after dispose.
 */
package net.pelnono.app.pos.common.entities;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;

/**
 * The persistent class for the 'ADVERTISING_SLIDE' corresponding domain entity.
 */
@Entity
@Table(name = "ADVERTISING_SLIDE", indexes = @Index(name = "ADVERTISING_SLIDEI1", columnList = "SLIDE"))
public class AdvertisingSlide extends BaseUUID implements IEntity {
	/**
	 * The slide text is the rank-0 domain key and is backed by the non-unique index
	 * ADVERTISING_SLIDEI1, so duplicate slide values are allowed.
	 */
	@DomainKey(rank = 0)
	@Column(name = "SLIDE")
	private String slide;

	/**
	 * Fetched lazily via COMPANY_ID; change it through setCompany so the company's slide
	 * collection stays in step.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "COMPANY_ID")
	private Mcompany company;

	/**
	 * TemporalType.DATE keeps only the date part in the column, so any time of day set on this
	 * Date is not stored.
	 */
	@Column(name = "SHOW_FROM")
	@Temporal(value = TemporalType.DATE)
	@Properties(properties = { @Property(key = "Date", value = "Minute") })
	@Valid
	private Date showFrom;

	@Column(name = "SHOW_UNTIL")
	@Temporal(value = TemporalType.DATE)
	@Properties(properties = { @Property(key = "Date", value = "Minute") })
	@Valid
	private Date showUntil;

	/**
	 * Kept as a String column; the Blob property annotation is metadata for the framework and does
	 * not change the Java type.
	 */
	@Column(name = "IMAGE")
	@Properties(properties = { @Property(key = "Blob", value = "2") })
	private String image;

	static final long serialVersionUID = -1639538373146504003L;

	/**
	 * The constructor.
	 */
	public AdvertisingSlide() {
		super();
	}

	private void checkDisposed() {
		if (isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}

	/**
	 * The dispose method is used to manually clean up.
	 */
	@Override
	@Dispose
	public void dispose() {
		// The early return keeps a second dispose call from reaching super.dispose again.
		if (isDisposed())
			return;
		super.dispose();
	}

	public String getSlide() {
		checkDisposed();
		return this.slide;
	}

	public void setSlide(String slide) {
		checkDisposed();
		this.slide = slide;
	}

	public Mcompany getCompany() {
		checkDisposed();
		return this.company;
	}

	public void setCompany(Mcompany company) {
		checkDisposed();
		// First unlink from the current owner; for example, moving a slide from company A to B
		// removes it from A's slides, sets the field to B, then adds it to B's slides.
		if (this.company != null) {
			this.company.internalRemoveFromSlides(this);
		}
		// Passing null just detaches the slide from the old company and leaves the field null, so
		// no add step follows.
		internalSetCompany(company);
		if (this.company != null) {
			this.company.internalAddToSlides(this);
		}
	}

	/**
	 * Skips checkDisposed and the back-reference update; it exists for Mcompany to set the field
	 * while it maintains its own collection.
	 */
	public void internalSetCompany(Mcompany company) {
		this.company = company;
	}

	public Date getShowFrom() {
		checkDisposed();
		return this.showFrom;
	}

	public void setShowFrom(Date showFrom) {
		checkDisposed();
		this.showFrom = showFrom;
	}

	public Date getShowUntil() {
		checkDisposed();
		return this.showUntil;
	}

	public void setShowUntil(Date showUntil) {
		checkDisposed();
		this.showUntil = showUntil;
	}

	public String getImage() {
		checkDisposed();
		return this.image;
	}

	public void setImage(String image) {
		checkDisposed();
		this.image = image;
	}

	/**
	 * Called before removal; the empty body leaves the company's slide list untouched when a slide
	 * is deleted.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
		// implement to gain control over the entity life cycle
	}

}
