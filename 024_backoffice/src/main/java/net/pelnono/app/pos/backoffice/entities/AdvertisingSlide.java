/*
 * Holds a persistent advertising slide: a domain-key text, a show-from and show-until date pair,
 * an image string and a lazily loaded owning company. Each public getter and setter first rejects
 * use after dispose, then goes through a matching _persistence_ accessor, which checks that the
 * attribute is fetched and, on a set, passes old and new values to _persistence_propertyChange
 * before writing the field. The company reference lives in a value holder so it can load on
 * demand, and the _persistence_*_company methods keep that holder and the plain field in step.
 * setCompany also keeps the company's own slide collection in step with this side.
 */
package net.pelnono.app.pos.backoffice.entities;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.Valid;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "ADVERTISING_SLIDE")
public class AdvertisingSlide extends BaseUUID
		implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy,
		PersistenceWeavedChangeTracking {

	@Column(name = "SLIDE")
	@DomainKey
	private String slide;

	@Temporal(TemporalType.DATE)
	@Column(name = "SHOW_FROM")
	@Properties(properties = { @Property(key = "Date", value = "Minute") })
	@Valid
	private Date showFrom;

	@Temporal(TemporalType.DATE)
	@Column(name = "SHOW_UNTIL")
	@Properties(properties = { @Property(key = "Date", value = "Minute") })
	@Valid
	private Date showUntil;

	@Column(name = "IMAGE")
	@Properties(properties = { @Property(key = "Blob", value = "0") })
	private String image;

	/**
	 * Reads should go through _persistence_get_company, which refills this field from
	 * _persistence_company_vh; the field alone may still be null or out of date while the holder
	 * has not been read.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "COMPANY_ID")
	private Mcompany company;

	public AdvertisingSlide() {
	}

	/**
	 * Guards every public accessor; throws a RuntimeException naming this object once isDisposed
	 * reports true.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Returns early once isDisposed reports true, so the inherited dispose is not invoked again on
	 * an object already marked disposed.
	 */
	@Override
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public String getSlide() {
		checkDisposed();
		return _persistence_get_slide();
	}

	public void setSlide(String slide) {
		checkDisposed();
		this._persistence_set_slide(slide);
	}

	public Date getShowFrom() {
		checkDisposed();
		return _persistence_get_showFrom();
	}

	public void setShowFrom(Date showFrom) {
		checkDisposed();
		this._persistence_set_showFrom(showFrom);
	}

	public Date getShowUntil() {
		checkDisposed();
		return _persistence_get_showUntil();
	}

	public void setShowUntil(Date showUntil) {
		checkDisposed();
		this._persistence_set_showUntil(showUntil);
	}

	public String getImage() {
		checkDisposed();
		return _persistence_get_image();
	}

	public void setImage(String image) {
		checkDisposed();
		this._persistence_set_image(image);
	}

	public Mcompany getCompany() {
		checkDisposed();
		return _persistence_get_company();
	}

	/**
	 * Keeps both sides of the link consistent, and the order matters because the old company must
	 * be read before it is replaced. Moving from company A to B runs
	 * A.internalRemoveFromSlides(this), stores B, then B.internalAddToSlides(this); passing null
	 * only detaches from A.
	 */
	public void setCompany(Mcompany company) {
		checkDisposed();
		// opposite is a list or array
		if (_persistence_get_company() != null) {
			_persistence_get_company().internalRemoveFromSlides(this);
		}

		this.internalSetCompany(company);

		if (_persistence_get_company() != null) {
			_persistence_get_company().internalAddToSlides(this);
		}

	}

	/**
	 * Sets only this side of the link and leaves the company's slide collection untouched;
	 * setCompany wraps it with the collection updates.
	 */
	public void internalSetCompany(Mcompany company) {
		this._persistence_set_company(company);
	}

	/**
	 * Empty pre-remove callback that overrides the inherited one, so removal runs no extra cleanup
	 * for this entity.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
	}

	static final long serialVersionUID = 1419237465317751259L;

	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_company_vh;

	/**
	 * A shallow clone still shares the company value holder, so the holder is cloned to give the
	 * copy its own. The listener, fetch group, session and primary key are then cleared so the
	 * copy carries none of the source's tracking state.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// clone lazy value holders
		if (this._persistence_company_vh != null) {
			_persistence_company_vh = (WeavedAttributeValueHolderInterface) _persistence_company_vh.clone();
		}
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;

		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject _persistence_object) {
		return new AdvertisingSlide(_persistence_object);
	}

	public AdvertisingSlide(PersistenceObject _persistence_object) {
		super(_persistence_object);
	}

	/**
	 * Name-based read used by the persistence provider; it returns raw fields with no fetch check
	 * or holder lookup, so "company" yields the field as it stands. Names not listed fall through
	 * to the superclass.
	 */
	@Override
	public Object _persistence_get(String _persistence_name) {
		if (_persistence_name == "showFrom") {
			return showFrom;
		}
		if (_persistence_name == "image") {
			return image;
		}
		if (_persistence_name == "slide") {
			return slide;
		}
		if (_persistence_name == "company") {
			return company;
		}
		if (_persistence_name == "showUntil") {
			return showUntil;
		}
		return super._persistence_get(_persistence_name);
	}

	/**
	 * Name-based write of raw fields that raises no change event and skips the fetch check;
	 * "company" sets only the field, not the value holder.
	 */
	@Override
	public void _persistence_set(String _persistence_name, Object _persistence_value) {
		if (_persistence_name == "showFrom") {
			showFrom = (Date) _persistence_value;
			return;
		}
		if (_persistence_name == "image") {
			image = (String) _persistence_value;
			return;
		}
		if (_persistence_name == "slide") {
			slide = (String) _persistence_value;
			return;
		}
		if (_persistence_name == "company") {
			company = (Mcompany) _persistence_value;
			return;
		}
		if (_persistence_name == "showUntil") {
			showUntil = (Date) _persistence_value;
			return;
		}
		super._persistence_set(_persistence_name, _persistence_value);
	}

	public Date _persistence_get_showFrom() {
		_persistence_checkFetched("showFrom");
		return showFrom;
	}

	/**
	 * The change event is fired before the assignment so the listener receives the value being
	 * replaced; the other simple setters follow the same order.
	 */
	public void _persistence_set_showFrom(Date showFrom) {
		_persistence_checkFetchedForSet("showFrom");
		_persistence_propertyChange("showFrom", this.showFrom, showFrom);
		this.showFrom = showFrom;
	}

	public String _persistence_get_image() {
		_persistence_checkFetched("image");
		return image;
	}

	public void _persistence_set_image(String image) {
		_persistence_checkFetchedForSet("image");
		_persistence_propertyChange("image", this.image, image);
		this.image = image;
	}

	public String _persistence_get_slide() {
		_persistence_checkFetched("slide");
		return slide;
	}

	public void _persistence_set_slide(String slide) {
		_persistence_checkFetchedForSet("slide");
		_persistence_propertyChange("slide", this.slide, slide);
		this.slide = slide;
	}

	/**
	 * Creates the holder on first use, wrapping whatever the field holds at that moment, and marks
	 * it newly created so _persistence_get_company_vh knows to re-sync it.
	 */
	protected void _persistence_initialize_company_vh() {
		if (_persistence_company_vh == null) {
			_persistence_company_vh = new ValueHolder(company);
			_persistence_company_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * Hands the holder to the provider after syncing it: for a new or property-coordinated holder,
	 * the current company is re-applied through _persistence_set_company whenever it is not the
	 * holder's value.
	 */
	public WeavedAttributeValueHolderInterface _persistence_get_company_vh() {
		_persistence_initialize_company_vh();
		if (_persistence_company_vh.isCoordinatedWithProperty()
				|| _persistence_company_vh.isNewlyWeavedValueHolder()) {
			Mcompany company = _persistence_get_company();
			if (company != _persistence_company_vh.getValue()) {
				_persistence_set_company(company);
			}
		}
		return _persistence_company_vh;
	}

	/**
	 * When the supplied holder is instantiated, its value is copied in through the setter, raising
	 * a change event if it differs. Otherwise the field is set to null so the next read goes back
	 * to the holder for the value.
	 */
	public void _persistence_set_company_vh(WeavedAttributeValueHolderInterface company_vh) {
		_persistence_company_vh = company_vh;
		if (company_vh.isInstantiated()) {
			Mcompany company = _persistence_get_company();
			Object value = company_vh.getValue();

			if (company != value) {
				_persistence_set_company((Mcompany) value);
			}
		} else {
			company = null;
		}
	}

	/**
	 * The holder is the source of truth: its value overwrites the field on every read, and a
	 * holder installed by the provider may load the company at this point.
	 */
	public Mcompany _persistence_get_company() {
		_persistence_checkFetched("company");
		_persistence_initialize_company_vh();
		company = (Mcompany) _persistence_company_vh.getValue();
		return company;
	}

	/**
	 * The field is first refreshed from the holder so the change event reports the real current
	 * company rather than a stale or unloaded field value; then the field and the holder both
	 * receive the new company.
	 */
	public void _persistence_set_company(Mcompany company) {
		_persistence_checkFetchedForSet("company");
		_persistence_initialize_company_vh();
		this.company = (Mcompany) _persistence_company_vh.getValue();
		_persistence_propertyChange("company", this.company, company);
		this.company = company;
		_persistence_company_vh.setValue(company);
	}

	public Date _persistence_get_showUntil() {
		_persistence_checkFetched("showUntil");
		return showUntil;
	}

	public void _persistence_set_showUntil(Date showUntil) {
		_persistence_checkFetchedForSet("showUntil");
		_persistence_propertyChange("showUntil", this.showUntil, showUntil);
		this.showUntil = showUntil;
	}
}
