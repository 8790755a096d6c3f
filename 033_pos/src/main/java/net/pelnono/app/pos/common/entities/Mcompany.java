/*
 * Maps a company master record to the MCOMPANY table and exposes each column through public
 * accessors that first reject a disposed instance and then delegate to matching _persistence_get_
 * and _persistence_set_ methods. Those methods carry the EclipseLink persistence contract: every
 * read checks the fetch group, and every write reports the old and new value through
 * _persistence_propertyChange before storing. The lazy address and banking references are kept in
 * value holders that are synchronized with their plain fields. The slide and store lists are the
 * inverse side of relationships owned by the elements, so membership changes by calling setCompany
 * on each element; before removal, all slides and stores are detached.
 */
package net.pelnono.app.pos.common.entities;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * Declares the EclipseLink weaving interfaces, whose contract is met by the _persistence_ methods
 * below together with state and helpers inherited from BaseUUID, such as _persistence_checkFetched
 * and _persistence_propertyChange.
 */
@Entity
@Table(name = "MCOMPANY", indexes = { @Index(name = "MCOMPANYI1", columnList = "COMPANY_NAME") })
public class Mcompany extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	// Rank 0 domain key; the MCOMPANYI1 index declared on the table covers this COMPANY_NAME
	// column.
	@DomainKey(rank = 0)
	@Column(name = "COMPANY_NAME")
	private String companyName;

	@Column(name = "ILN")
	private String iln;

	@Column(name = "MAIL")
	private String mail;

	@Column(name = "USTID")
	private String ustid;

	// Lazy reference whose current value lives in _persistence_address_vh. Read it through
	// getAddress or _persistence_get_address, because the raw field is set to null when an
	// uninstantiated holder is installed.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ADDRESS_ID")
	private Maddress address;

	@Column(name = "TAX_NUMBER")
	private String taxNumber;

	// Lazy reference held in _persistence_banking_vh, with the same access rule as address.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "BANKING_ID")
	private BankAccount banking;

	@Column(name = "REBATE_HIERARCHY")
	private boolean rebateHierarchy;

	@Column(name = "CREDITOR_ID")
	private String creditorId;

	@Column(name = "PRICELEAD_IS_FALLBACK")
	private boolean priceleadIsFallback;

	@Column(name = "URL")
	private String url;

	@Column(name = "TAX_FROM_TOTAL")	
	private boolean taxFromTotal;

	@Column(name = "VENUE")
	private String venue;
	
	@Column(name = "SLIDE_DELAY")
	@Properties(properties=@Property(key="Slider",value="1000:10000"))
	private int slideDelay;
	
	@Column(name = "CEO")
	private String ceo;

	@Column(name = "COMPANY_IMAGE")
	@Properties(properties=@Property(key="Blob",value="2"))
	private String companyImage;
	
	@Column(name = "SIGNING_IMAGE")
	@Properties(properties=@Property(key="Blob",value="2"))
	private String signingImage;

	// Inverse side of the relationship: the company field of each AdvertisingSlide owns it, so
	// changing this list alone does not reassign a slide.
	@OneToMany(mappedBy = "company")
	@JoinColumn(name="SLIDES_ID")
	@Properties(properties=@Property(key="Table",value=""))
	private List<AdvertisingSlide> slides;

	// Inverse side owned by the company field of each Mstore, like slides.
	@OneToMany(mappedBy = "company")
	@Properties(properties=@Property(key="Table",value=""))
	@JoinColumn(name="STORES_ID")
	private List<Mstore> stores;

	@Column(name = "PRINT_FOOTER_TOP")
	@Properties(properties=@Property(key="Blob",value="0"))
	private String printFooterTop;

	@Column(name = "PRINT_FOOTER_BOT")
	@Properties(properties=@Property(key="Blob",value="0"))
	private String printFooterBot;
		

	@Column(name = "BUNDLE_IS_MANDATORY")
	private boolean bundleIsMandatory;

	@Column(name = "CREATE_ZERO_PAYMENT")
	private boolean createZeroPayment;

	@Column(name = "EXPORT_ACCOUNTING")
	private String exportAccounting;

	@Column(name = "NUM")
	private String num;

	@Column(name = "SHARED_PART")
	private String sharedPart;

	static final long serialVersionUID = 7196780652739799300L;

	// No-argument constructor, as JPA needs to instantiate the entity.
	public Mcompany() {
		super();
	}

	// Guard run by the public accessors and the addTo/removeFrom methods, but not by the internal*
	// methods. Touching a disposed instance throws a RuntimeException whose message includes this
	// object's toString.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new java.lang.RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@org.eclipse.osbp.runtime.common.annotations.Dispose
	public void dispose() {
		// Makes dispose idempotent: a second call returns here and does not reach super.dispose
		// again.
		if (isDisposed()) {
			return;
		}

		super.dispose();
	}

	public String getCompanyName() {
		checkDisposed();
		// Reads through the persistence getter so the fetch-group check runs before the field is
		// returned.
		return this._persistence_get_companyName();
	}

	public void setCompanyName(String companyName) {
		checkDisposed();
		// Writing through the persistence setter passes the old and new value to
		// _persistence_propertyChange; assigning the field directly would skip that report.
		this._persistence_set_companyName(companyName);
	}

	public String getIln() {
		checkDisposed();
		return this._persistence_get_iln();
	}

	public void setIln(String iln) {
		checkDisposed();
		this._persistence_set_iln(iln);
	}

	public String getMail() {
		checkDisposed();
		return this._persistence_get_mail();
	}

	public void setMail(String mail) {
		checkDisposed();
		this._persistence_set_mail(mail);
	}

	public String getUstid() {
		checkDisposed();
		return this._persistence_get_ustid();
	}

	public void setUstid(String ustid) {
		checkDisposed();
		this._persistence_set_ustid(ustid);
	}

	public Maddress getAddress() {
		checkDisposed();
		// Returns the value held in _persistence_address_vh, which also refreshes the address
		// field.
		return this._persistence_get_address();
	}

	public void setAddress(Maddress address) {
		checkDisposed();
		this._persistence_set_address(address);
	}

	public String getTaxNumber() {
		checkDisposed();
		return this._persistence_get_taxNumber();
	}

	public void setTaxNumber(String taxNumber) {
		checkDisposed();
		this._persistence_set_taxNumber(taxNumber);
	}

	public BankAccount getBanking() {
		checkDisposed();
		return this._persistence_get_banking();
	}

	public void setBanking(BankAccount banking) {
		checkDisposed();
		this._persistence_set_banking(banking);
	}

	public boolean getRebateHierarchy() {
		checkDisposed();
		return this._persistence_get_rebateHierarchy();
	}

	public void setRebateHierarchy(boolean rebateHierarchy) {
		checkDisposed();
		this._persistence_set_rebateHierarchy(rebateHierarchy);
	}

	public String getCreditorId() {
		checkDisposed();
		return this._persistence_get_creditorId();
	}

	public void setCreditorId(String creditorId) {
		checkDisposed();
		this._persistence_set_creditorId(creditorId);
	}

	public boolean getPriceleadIsFallback() {
		checkDisposed();
		return this._persistence_get_priceleadIsFallback();
	}

	public void setPriceleadIsFallback(boolean priceleadIsFallback) {
		checkDisposed();
		this._persistence_set_priceleadIsFallback(priceleadIsFallback);
	}

	public String getUrl() {
		checkDisposed();
		return this._persistence_get_url();
	}

	public void setUrl(String url) {
		checkDisposed();
		this._persistence_set_url(url);
	}

	public boolean getTaxFromTotal() {
		checkDisposed();
		return this._persistence_get_taxFromTotal();
	}

	public void setTaxFromTotal(boolean taxFromTotal) {
		checkDisposed();
		this._persistence_set_taxFromTotal(taxFromTotal);
	}
	
	public String getVenue() {
		checkDisposed();
		return this._persistence_get_venue();
	}
	
	public void setVenue(String venue) {
		checkDisposed();
		this._persistence_set_venue(venue);
	}

	public int getSlideDelay() {
		checkDisposed();
		return this._persistence_get_slideDelay();
	}

	public void setSlideDelay(int slideDelay) {
		checkDisposed();
		this._persistence_set_slideDelay(slideDelay);
	}

	public String getCeo() {
		checkDisposed();
		return this._persistence_get_ceo();
	}

	public void setCeo(String ceo) {
		checkDisposed();
		this._persistence_set_ceo(ceo);
	}

	public String getCompanyImage() {
		checkDisposed();
		return this._persistence_get_companyImage();
	}

	public void setCompanyImage(String companyImage) {
		checkDisposed();
		this._persistence_set_companyImage(companyImage);
	}

	public String getSigningImage() {
		checkDisposed();
		return this._persistence_get_signingImage();
	}

	public void setSigningImage(String signingImage) {
		checkDisposed();
		this._persistence_set_signingImage(signingImage);
	}

	
	public List<AdvertisingSlide> getSlides() {
		checkDisposed();
		// Read-only view over the live list: callers see later changes, but mutating the view
		// throws UnsupportedOperationException, so membership must change through addToSlides or
		// removeFromSlides.
		return java.util.Collections.unmodifiableList(internalGetSlides());
	}

	// Replaces membership by detaching every current slide and then attaching each new one, so an
	// empty list leaves the company with no slides. This method has no disposed check of its own;
	// the per-element calls perform it. A null argument throws NullPointerException only after all
	// old slides have been detached.
	public void setSlides(List<AdvertisingSlide> modelElements) {
		// first remove old elements
		for (AdvertisingSlide oldElement : new java.util.ArrayList<>(internalGetSlides())) {
			removeFromSlides(oldElement);
		}

		// then add new elements
		for (AdvertisingSlide newElement : modelElements) {
			addToSlides(newElement);
		}
	}

	// Creates an empty list on first access and stores it through the persistence setter, so the
	// change is reported and callers never receive null. Unlike getSlides, it returns the
	// modifiable list and skips the disposed check.
	public List<AdvertisingSlide> internalGetSlides() {
		if (_persistence_get_slides() == null) {
			_persistence_set_slides(new java.util.ArrayList<>());
		}
		return _persistence_get_slides();
	}
	
	public void addToSlides(AdvertisingSlide modelElement) {
		checkDisposed();
		
		// Only points the slide at this company; this method does not touch the list, so
		// membership follows from what setCompany does on the slide. A null element throws
		// NullPointerException.
		modelElement.setCompany(this);
	}

	public void removeFromSlides(AdvertisingSlide modelElement) {
		checkDisposed();
		
		// Clears the slide's company whether or not the slide is currently in this list.
		modelElement.setCompany(null);
	}

	// Raw list insertion without the disposed check. Null is ignored, and duplicates are not
	// filtered here, so adding the same slide twice lists it twice.
	public void internalAddToSlides(AdvertisingSlide modelElement) {
		if (modelElement == null) {
			return;
		}
		
		internalGetSlides().add(modelElement);
	}

	public void internalRemoveFromSlides(AdvertisingSlide modelElement) {
		// Removes the first equal occurrence; a slide that is absent, or null, leaves the list
		// unchanged.
		internalGetSlides().remove(modelElement);
	}
			
	public List<Mstore> getStores() {
		checkDisposed();
		// Read-only view of the live store list, with the same rules as getSlides.
		return java.util.Collections.unmodifiableList(internalGetStores());
	}

	// Same replace-all order as setSlides: detach each current store, iterating a copy, then
	// attach each new one.
	public void setStores(List<Mstore> modelElements) {
		// first remove old elements
		for (Mstore oldElement : new java.util.ArrayList<>(internalGetStores())) {
			removeFromStores(oldElement);
		}

		// then add new elements
		for (Mstore newElement : modelElements) {
			addToStores(newElement);
		}
	}

	// Lazily creates the store list as internalGetSlides does, so the result is never null.
	public List<Mstore> internalGetStores() {
		if (_persistence_get_stores() == null) {
			_persistence_set_stores(new java.util.ArrayList<>());
		}
		return _persistence_get_stores();
	}
	
	public void addToStores(Mstore modelElement) {
		checkDisposed();
		
		// Sets only the store's company; any change to list membership comes from
		// Mstore.setCompany, not from this method.
		modelElement.setCompany(this);
	}

	public void removeFromStores(Mstore modelElement) {
		checkDisposed();
		
		modelElement.setCompany(null);
	}

	// Null is ignored and duplicates are not checked, as in internalAddToSlides.
	public void internalAddToStores(Mstore modelElement) {
		if (modelElement == null) {
			return;
		}
		
		internalGetStores().add(modelElement);
	}

	public void internalRemoveFromStores(Mstore modelElement) {
		internalGetStores().remove(modelElement);
	}


	public String getPrintFooterTop() {
		checkDisposed();
		return this._persistence_get_printFooterTop();
	}

	public void setPrintFooterTop(String printFooterTop) {
		checkDisposed();
		this._persistence_set_printFooterTop(printFooterTop);
	}

	public String getPrintFooterBot() {
		checkDisposed();
		return this._persistence_get_printFooterBot();
	}

	public void setPrintFooterBot(String printFooterBot) {
		checkDisposed();
		this._persistence_set_printFooterBot(printFooterBot);
	}

	// JPA pre-remove callback: before this company is deleted, each slide and store gets a null
	// company, iterating copies for the same reason as setSlides. It goes through removeFromSlides
	// and removeFromStores, so on a disposed company it throws instead.
	@Override
	@javax.persistence.PreRemove
	protected void preRemove() {
		for (AdvertisingSlide oldElement : new java.util.ArrayList<>(internalGetSlides())) {
			removeFromSlides(oldElement);
		}
		for (Mstore oldElement : new java.util.ArrayList<>(internalGetStores())) {
			removeFromStores(oldElement);
		}
	}

	
		
	public boolean getBundleIsMandatory() {
		checkDisposed();
		return _persistence_get_bundleIsMandatory();
	}

	public void setBundleIsMandatory(final boolean bundleIsMandatory) {
		checkDisposed();
		_persistence_set_bundleIsMandatory(bundleIsMandatory);
	}

	public boolean getCreateZeroPayment() {
		checkDisposed();
		return _persistence_get_createZeroPayment();
	}

	public void setCreateZeroPayment(final boolean createZeroPayment) {
		checkDisposed();
		_persistence_set_createZeroPayment(createZeroPayment);
	}

	public String getExportAccounting() {
		checkDisposed();
		return _persistence_get_exportAccounting();
	}

	public void setExportAccounting(final String exportAccounting) {
		checkDisposed();
		_persistence_set_exportAccounting(exportAccounting);
	}

	public String getNum() {
		checkDisposed();
		return _persistence_get_num();
	}

	public void setNum(final String num) {
		checkDisposed();
		_persistence_set_num(num);
	}

	public String getSharedPart() {
		checkDisposed();
		return _persistence_get_sharedPart();
	}

	public void setSharedPart(final String sharedPart) {
		checkDisposed();
		_persistence_set_sharedPart(sharedPart);
	}

	// Runs on a freshly cloned instance after the superclass fix-up. The address and banking
	// holders are cloned so the copy and its source do not share one holder. The listener, fetch
	// group, session and primary key are set to null so the copy is not bound to the source's
	// tracking or identity.
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// A null holder was never initialized on the source, so there is nothing to separate.
		if (_persistence_address_vh != null) {
			_persistence_address_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) this._persistence_address_vh.clone();
		}
		if (_persistence_banking_vh != null) {
			_persistence_banking_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) this._persistence_banking_vh.clone();
		}
		
		_persistence_listener = null;

		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		
		return this;
	}


	@Override
	public Object _persistence_new(PersistenceObject original) {
		// Factory reached through PersistenceObject; it delegates to the copy constructor below.
		return new Mcompany(original);
	}
	
	// Passes the source object to the BaseUUID constructor; no field declared in this class is set
	// here.
	public Mcompany(PersistenceObject original) {
		super(original);
	}
	
	// Reads a field by property name with no fetch-group check and no value-holder access, so
	// address and banking return the raw fields, which can be null for an unresolved reference.
	// Names are compared with ==, by reference, so only the same String instance as these literals
	// matches, for example a literal or an interned name. Any other name falls through to the
	// superclass. Primitive fields are returned boxed.
	@Override
	public Object _persistence_get(String propertyName) {
		if (propertyName == "printFooterTop") {
			return this.printFooterTop;
		}
		if (propertyName == "venue") {
			return this.venue;
		}
		if (propertyName == "slides") {
			return this.slides;
		}
		if (propertyName == "address") {
			return this.address;
		}
		if (propertyName == "mail") {
			return this.mail;
		}	
		if (propertyName == "signingImage") {
			return this.signingImage;
		}
		if (propertyName == "stores") {
			return this.stores;
		}
		if (propertyName == "companyName") {
			return this.companyName;
		}
		if (propertyName == "taxNumber") {
			return this.taxNumber;
		}
		if (propertyName == "priceleadIsFallback") {
			return this.priceleadIsFallback;
		}
		if (propertyName == "iln") {
			return this.iln;
		}
		if (propertyName == "ceo") {
			return this.ceo;
		}
		if (propertyName == "url") {
			return this.url;
		}
		if (propertyName == "banking") {
			return this.banking;
		}
		if (propertyName == "printFooterBot") {
			return this.printFooterBot;
		}
		if (propertyName == "ustid") {
			return this.ustid;
		}
		if (propertyName == "taxFromTotal") {
			return this.taxFromTotal;
		}
		if (propertyName == "slideDelay") {
			return this.slideDelay;
		}
		if (propertyName == "companyImage") {
			return this.companyImage;
		}
		if (propertyName == "creditorId") {
			return this.creditorId;
		}
		if (propertyName == "rebateHierarchy") {
			return this.rebateHierarchy;
		}
		if (propertyName == "bundleIsMandatory") {
			return bundleIsMandatory;
		}
		if (propertyName == "createZeroPayment") {
			return createZeroPayment;
		}
		if (propertyName == "exportAccounting") {
			return exportAccounting;
		}
		if (propertyName == "num") {
			return num;
		}
		if (propertyName == "sharedPart") {
			return sharedPart;
		}
		return super._persistence_get(propertyName);
	}
	
	@Override
	public void _persistence_set(String propertyName, Object value) {
		if (propertyName == "printFooterTop") {
			this.printFooterTop = (String)value;
			return;
		}
		if (propertyName == "venue") {
			this.venue = (String)value;
			return;
		}
		if (propertyName == "slides") {
			// Stores the given list object itself; it is not copied here.
			this.slides = (java.util.List)value;
			return;
		}
		if (propertyName == "address") {
			this.address = (Maddress)value;
			return;
		}
		if (propertyName == "mail") {
			this.mail = (String)value;
			return;
		}		
		if (propertyName == "signingImage") {
			this.signingImage = (String)value;
			return;
		}
		if (propertyName == "stores") {
			this.stores = (java.util.List)value;
			return;
		}
		if (propertyName == "companyName") {
			this.companyName = (String)value;
			return;
		}
		if (propertyName == "taxNumber") {
			this.taxNumber = (String)value;
			return;
		}
		if (propertyName == "priceleadIsFallback") {
			this.priceleadIsFallback = (boolean)value;
			return;
		}
		if (propertyName == "iln") {
			this.iln = (String)value;
			return;
		}
		if (propertyName == "ceo") {
			this.ceo = (String)value;
			return;
		}
		if (propertyName == "url") {
			this.url = (String)value;
			return;
		}
		if (propertyName == "banking") {
			this.banking = (BankAccount)value;
			return;
		}
		if (propertyName == "printFooterBot") {
			this.printFooterBot = (String)value;
			return;
		}
		if (propertyName == "ustid") {
			this.ustid = (String)value;
			return;
		}
		if (propertyName == "taxFromTotal") {
			this.taxFromTotal = (boolean)value;
			return;
		}
		if (propertyName == "slideDelay") {
			this.slideDelay = (int)value;
			return;
		}
		if (propertyName == "companyImage") {
			this.companyImage = (String)value;
			return;
		}	
		if (propertyName == "creditorId") {
			this.creditorId = (String)value;
			return;
		}
		if (propertyName == "rebateHierarchy") {
			this.rebateHierarchy = (boolean)value;
			return;
		}	
		if (propertyName == "bundleIsMandatory") {
			// Cast to Boolean and then auto-unboxed into the primitive field, so null behaves as
			// in the primitive casts above.
			bundleIsMandatory = (Boolean) value;
			return;
		}
		if (propertyName == "createZeroPayment") {
			createZeroPayment = (Boolean) value;
			return;
		}
		if (propertyName == "exportAccounting") {
			exportAccounting = (String) value;
			return;
		}
		if (propertyName == "num") {
			num = (String) value;
			return;
		}
		if (propertyName == "sharedPart") {
			sharedPart = (String) value;
			return;
		}
		super._persistence_set(propertyName, value);
	}
	
	// Getter pattern used by each plain field: confirm the property is in the fetched group, then
	// return the field.
	public String _persistence_get_printFooterTop() {
		this._persistence_checkFetched("printFooterTop");
		return this.printFooterTop;
	}
	// Setter pattern: fetch check for writes, then the change report while the field still holds
	// the old value, then the assignment. Swapping the last two steps would report the new value
	// as the old one.
	public void _persistence_set_printFooterTop(String printFooterTop) {
		this._persistence_checkFetchedForSet("printFooterTop");
		this._persistence_propertyChange("printFooterTop", this.printFooterTop, printFooterTop);
		this.printFooterTop = printFooterTop;
	}
	
	public String _persistence_get_venue() {
		this._persistence_checkFetched("venue");
		return this.venue;
	}
	public void _persistence_set_venue(String venue) {
		this._persistence_checkFetchedForSet("venue");
		this._persistence_propertyChange("venue", this.venue, venue);
		this.venue = venue;
	}
	
	public java.util.List _persistence_get_slides() {
		this._persistence_checkFetched("slides");
		return this.slides;
	}
	public void _persistence_set_slides(java.util.List slides) {
		this._persistence_checkFetchedForSet("slides");
		this._persistence_propertyChange("slides", this.slides, slides);
		this.slides = slides;
	}
	
	// Holder for the lazy address reference. It is transient to JPA and excluded from XML binding,
	// so it is neither a column nor part of the XML form.
	@Transient
	@XmlTransient
    protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_address_vh;
	
	// On first use, wraps the current field in a plain ValueHolder and flags it as newly created,
	// which makes _persistence_get_address_vh synchronize it.
	protected void _persistence_initialize_address_vh() {
		if (_persistence_address_vh ==  null) {
			_persistence_address_vh =  new org.eclipse.persistence.indirection.ValueHolder(this.address);
			_persistence_address_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_address_vh() {
		_persistence_initialize_address_vh();
		// force validating only if using coordinated value holder or already validated once previously
		if (_persistence_address_vh.isCoordinatedWithProperty() || _persistence_address_vh.isNewlyWeavedValueHolder()) {
			Object _persistence_tempGetValue = _persistence_get_address();
			if (_persistence_tempGetValue != _persistence_address_vh.getValue()){
				_persistence_set_address((Maddress)_persistence_tempGetValue);
			}
		}
		return _persistence_address_vh;
	}

	// Installs a holder supplied from outside. If the holder is instantiated, its value is copied
	// into the field through the setter when the two differ, which also reports a change. If it is
	// not instantiated, the field is set to null so that reads go through the holder.
	public void _persistence_set_address_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface vh) {
		this._persistence_address_vh = vh;
		if (_persistence_address_vh.isInstantiated()) {
			Maddress persistence_temp = (Maddress) this._persistence_get_address();
			if (persistence_temp != _persistence_address_vh.getValue()){
				_persistence_set_address((Maddress)this._persistence_address_vh.getValue());
			}
		} else {
			this.address = null;
		}
	}
	
	// Each read copies the holder's value into the field, so after this call the field mirrors the
	// holder.
	public Maddress _persistence_get_address() {
		this._persistence_checkFetched("address");
		_persistence_initialize_address_vh();
		this.address = (Maddress) this._persistence_address_vh.getValue();
		return this.address;
	}
	
	// Takes the old value from the holder before reporting the change, so the report carries the
	// holder's value even if the field was stale. The new value then goes to both the field and
	// the holder.
	public void _persistence_set_address(Maddress address) {
		this._persistence_checkFetchedForSet("address");
		_persistence_initialize_address_vh();
		this.address = (Maddress) this._persistence_address_vh.getValue();
		this._persistence_propertyChange("address", this.address, address);
		this.address = address;
		this._persistence_address_vh.setValue(address);
	}
	
	public String _persistence_get_mail() {
		this._persistence_checkFetched("mail");
		return this.mail;
	}
	public void _persistence_set_mail(String mail) {
		this._persistence_checkFetchedForSet("mail");
		this._persistence_propertyChange("mail", this.mail, mail);
		this.mail = mail;
	}
		
	public String _persistence_get_signingImage() {
		this._persistence_checkFetched("signingImage");
		return this.signingImage;
	}
	public void _persistence_set_signingImage(String signingImage) {
		this._persistence_checkFetchedForSet("signingImage");
		this._persistence_propertyChange("signingImage", this.signingImage, signingImage);
		this.signingImage = signingImage;
	}
	
	public java.util.List _persistence_get_stores() {
		this._persistence_checkFetched("stores");
		return this.stores;
	}
	public void _persistence_set_stores(java.util.List stores) {
		this._persistence_checkFetchedForSet("stores");
		this._persistence_propertyChange("stores", this.stores, stores);
		this.stores = stores;
	}
	
	public String _persistence_get_companyName() {
		this._persistence_checkFetched("companyName");
		return this.companyName;
	}
	public void _persistence_set_companyName(String companyName) {
		this._persistence_checkFetchedForSet("companyName");
		this._persistence_propertyChange("companyName", this.companyName, companyName);
		this.companyName = companyName;
	}
	
	public String _persistence_get_taxNumber() {
		this._persistence_checkFetched("taxNumber");
		return this.taxNumber;
	}
	public void _persistence_set_taxNumber(String taxNumber) {
		this._persistence_checkFetchedForSet("taxNumber");
		this._persistence_propertyChange("taxNumber", this.taxNumber, taxNumber);
		this.taxNumber = taxNumber;
	}
	
	public boolean _persistence_get_priceleadIsFallback() {
		this._persistence_checkFetched("priceleadIsFallback");
		return this.priceleadIsFallback;
	}
	public void _persistence_set_priceleadIsFallback(boolean priceleadIsFallback) {
		this._persistence_checkFetchedForSet("priceleadIsFallback");
		// Primitive old and new values are boxed because _persistence_propertyChange takes
		// objects.
		this._persistence_propertyChange("priceleadIsFallback", new Boolean(this.priceleadIsFallback), new Boolean(priceleadIsFallback));
		this.priceleadIsFallback = priceleadIsFallback;
	}
	
	public String _persistence_get_iln() {
		this._persistence_checkFetched("iln");
		return this.iln;
	}
	public void _persistence_set_iln(String iln) {
		this._persistence_checkFetchedForSet("iln");
		this._persistence_propertyChange("iln", this.iln, iln);
		this.iln = iln;
	}
	
	public String _persistence_get_ceo() {
		this._persistence_checkFetched("ceo");
		return this.ceo;
	}
	public void _persistence_set_ceo(String ceo) {
		this._persistence_checkFetchedForSet("ceo");
		this._persistence_propertyChange("ceo", this.ceo, ceo);
		this.ceo = ceo;
	}
	
	public String _persistence_get_url() {
		this._persistence_checkFetched("url");
		return this.url;
	}
	public void _persistence_set_url(String url) {
		this._persistence_checkFetchedForSet("url");
		this._persistence_propertyChange("url", this.url, url);
		this.url = url;
	}
	
	// Holder for the lazy banking reference, transient and excluded from XML binding like the
	// address holder.
	@Transient
	@XmlTransient
    protected org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_banking_vh;
	
	// Creates and flags the banking holder on first use, as _persistence_initialize_address_vh
	// does.
	protected void _persistence_initialize_banking_vh() {
		if (_persistence_banking_vh ==  null) {
			_persistence_banking_vh =  new org.eclipse.persistence.indirection.ValueHolder(this.banking);
			_persistence_banking_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_banking_vh() {
		_persistence_initialize_banking_vh();
		// force validating only if using coordinated value holder or already validated once previously
		if (_persistence_banking_vh.isCoordinatedWithProperty() || _persistence_banking_vh.isNewlyWeavedValueHolder()) {
			Object _persistence_tempGetValue = _persistence_get_banking();
			if (_persistence_tempGetValue != _persistence_banking_vh.getValue()){
				_persistence_set_banking((BankAccount)_persistence_tempGetValue);
			}
		}
		return _persistence_banking_vh;
	}

	// Same as _persistence_set_address_vh: an instantiated holder is synchronized into the field
	// through the setter, and any other holder clears the field.
	public void _persistence_set_banking_vh(org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface vh) {
		this._persistence_banking_vh = vh;
		if (_persistence_banking_vh.isInstantiated()) {
			BankAccount persistence_temp = (BankAccount) this._persistence_get_banking();
			if (persistence_temp != _persistence_banking_vh.getValue()){
				_persistence_set_banking((BankAccount)this._persistence_banking_vh.getValue());
			}
		} else {
			this.banking = null;
		}
	}
	
	// Refreshes the banking field from its holder on every read.
	public BankAccount _persistence_get_banking() {
		this._persistence_checkFetched("banking");
		_persistence_initialize_banking_vh();
		this.banking = (BankAccount) this._persistence_banking_vh.getValue();
		return this.banking;
	}
	
	// Takes the old value from the holder before the change report, then gives the new account to
	// both the field and the holder.
	public void _persistence_set_banking(BankAccount banking) {
		this._persistence_checkFetchedForSet("banking");
		_persistence_initialize_banking_vh();
		this.banking = (BankAccount) this._persistence_banking_vh.getValue();
		this._persistence_propertyChange("banking", this.banking, banking);
		this.banking = banking;
		this._persistence_banking_vh.setValue(banking);
	}
	
	public String _persistence_get_printFooterBot() {
		this._persistence_checkFetched("printFooterBot");
		return this.printFooterBot;
	}
	public void _persistence_set_printFooterBot(String printFooterBot) {
		this._persistence_checkFetchedForSet("printFooterBot");
		this._persistence_propertyChange("printFooterBot", this.printFooterBot, printFooterBot);
		this.printFooterBot = printFooterBot;
	}
	
	public String _persistence_get_ustid() {
		this._persistence_checkFetched("ustid");
		return this.ustid;
	}
	public void _persistence_set_ustid(String ustid) {
		this._persistence_checkFetchedForSet("ustid");
		this._persistence_propertyChange("ustid", this.ustid, ustid);
		this.ustid = ustid;
	}
	
	public boolean _persistence_get_taxFromTotal() {
		this._persistence_checkFetched("taxFromTotal");
		return this.taxFromTotal;
	}
	public void _persistence_set_taxFromTotal(boolean taxFromTotal) {
		this._persistence_checkFetchedForSet("taxFromTotal");
		this._persistence_propertyChange("taxFromTotal", new Boolean(this.taxFromTotal), new Boolean(taxFromTotal));
		this.taxFromTotal = taxFromTotal;
	}
	
	public int _persistence_get_slideDelay() {
		this._persistence_checkFetched("slideDelay");
		return this.slideDelay;
	}
	public void _persistence_set_slideDelay(int slideDelay) {
		this._persistence_checkFetchedForSet("slideDelay");
		// The int values are boxed into Integer for the change report, as the booleans are boxed
		// above.
		this._persistence_propertyChange("slideDelay", new Integer(this.slideDelay), new Integer(slideDelay));
		this.slideDelay = slideDelay;
	}
	
	public String _persistence_get_companyImage() {
		this._persistence_checkFetched("companyImage");
		return this.companyImage;
	}
	public void _persistence_set_companyImage(String companyImage) {
		this._persistence_checkFetchedForSet("companyImage");
		this._persistence_propertyChange("companyImage", this.companyImage, companyImage);
		this.companyImage = companyImage;
	}
	
	public String _persistence_get_creditorId() {
		this._persistence_checkFetched("creditorId");
		return this.creditorId;
	}
	public void _persistence_set_creditorId(String creditorId) {
		this._persistence_checkFetchedForSet("creditorId");
		this._persistence_propertyChange("creditorId", this.creditorId, creditorId);
		this.creditorId = creditorId;
	}
	
	public boolean _persistence_get_rebateHierarchy() {
		this._persistence_checkFetched("rebateHierarchy");
		return this.rebateHierarchy;
	}
	public void _persistence_set_rebateHierarchy(boolean rebateHierarchy) {
		this._persistence_checkFetchedForSet("rebateHierarchy");
		this._persistence_propertyChange("rebateHierarchy", new Boolean(this.rebateHierarchy), new Boolean(rebateHierarchy));
		this.rebateHierarchy = rebateHierarchy;
	}
	

	// The remaining fields follow the same fetch-check getter and report-then-assign setter
	// pattern as those above.
	public boolean _persistence_get_bundleIsMandatory() {
		_persistence_checkFetched("bundleIsMandatory");
		return bundleIsMandatory;
	}

	public void _persistence_set_bundleIsMandatory(boolean bundleIsMandatory) {
		_persistence_checkFetchedForSet("bundleIsMandatory");
		// Boxes both booleans before reporting; the field is assigned only afterwards, so the
		// report sees the previous value.
		_persistence_propertyChange("bundleIsMandatory", new Boolean(this.bundleIsMandatory), new Boolean(bundleIsMandatory));
		this.bundleIsMandatory = bundleIsMandatory;
	}

	public boolean _persistence_get_createZeroPayment() {
		_persistence_checkFetched("createZeroPayment");
		return createZeroPayment;
	}

	public void _persistence_set_createZeroPayment(boolean createZeroPayment) {
		_persistence_checkFetchedForSet("createZeroPayment");
		_persistence_propertyChange("createZeroPayment", new Boolean(this.createZeroPayment), new Boolean(createZeroPayment));
		this.createZeroPayment = createZeroPayment;
	}

	public String _persistence_get_exportAccounting() {
		_persistence_checkFetched("exportAccounting");
		return exportAccounting;
	}

	public void _persistence_set_exportAccounting(String exportAccounting) {
		_persistence_checkFetchedForSet("exportAccounting");
		// Reports the change while exportAccounting still holds the previous string.
		_persistence_propertyChange("exportAccounting", this.exportAccounting, exportAccounting);
		this.exportAccounting = exportAccounting;
	}

	public String _persistence_get_num() {
		_persistence_checkFetched("num");
		return num;
	}

	public void _persistence_set_num(String num) {
		_persistence_checkFetchedForSet("num");
		_persistence_propertyChange("num", this.num, num);
		this.num = num;
	}

	public String _persistence_get_sharedPart() {
		_persistence_checkFetched("sharedPart");
		return sharedPart;
	}

	public void _persistence_set_sharedPart(String sharedPart) {
		_persistence_checkFetchedForSet("sharedPart");
		// Last setter in the class; it keeps the same order of fetch check, change report, then
		// assignment.
		_persistence_propertyChange("sharedPart", this.sharedPart, sharedPart);
		this.sharedPart = sharedPart;
	}
}
