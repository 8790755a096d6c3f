/*
 * Maps one row of table WS86 to a Java object that holds a trade party's address, identifier, VAT,
 * tax and C-prefixed contact fields, plus a list of child BID_XRechnungTradePartyTaxScheme rows.
 * Every public getter and setter first rejects use after dispose, then goes through a
 * _persistence_get_/_persistence_set_ pair that runs the superclass fetch check for that attribute
 * before touching the field. The generic _persistence_get/_persistence_set methods reach the same
 * fields by attribute name for EclipseLink. On insert, the @PrePersist hook calls fillContent,
 * which stamps creation date and time and resets processed to false. dispose() tears down the
 * child tax schemes before the base object.
 */
package net.pelnono.app.bdi.ex.model.entities;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.PostPersist;
import javax.persistence.PostUpdate;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.utils.datehelper.DateHelper;

/**
 * Entity for table WS86; key and sequence handling beyond the SEQ column come from BaseSEQ, and
 * the EclipseLink interfaces let the provider read, write and clone the fields below without
 * reflection.
 */
@Entity
@Table(name = "WS86")
public class BID_XRechnungTradeParty extends BaseSEQ implements IEntity, org.eclipse.persistence.internal.weaving.PersistenceWeaved, org.eclipse.persistence.internal.descriptors.PersistenceObject, org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups
 {

	/**
	 * Used only by prePersistHook, to log a failure before it is rethrown.
	 */
	private static org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(BID_XRechnungTradeParty.class);

	private static org.eclipse.osbp.core.api.persistence.IPersistenceService persistenceService;

	/**
	 * Name of the persistence unit these rows belong to; it is a constant, so every instance
	 * reports the same unit.
	 */
	public static String getPersistenceUnit() {
	    return "BID";
	}

	public static String GetMultiTenantPropertyID() {
		return "";
	}

	/**
	 * Guard called at the start of each public accessor and of
	 * addToTaxSchemes/removeFromTaxSchemes, so a disposed object fails fast with a
	 * RuntimeException naming the object instead of returning stale data.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Releases this entity and its children; a second call returns at once because isDisposed() is
	 * already true, so repeated dispose is harmless.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		try{
 		    // The raw field accessor is used rather than getTaxSchemes(), which would call
 		    // checkDisposed and create an empty list when none exists.
 		    if (this._persistence_get_taxSchemes() != null) {
  		        // Each child is disposed before this parent, so children never outlive the parent
  		        // they point at.
  		        for (BID_XRechnungTradePartyTaxScheme obj : (java.util.List<BID_XRechnungTradePartyTaxScheme>) this._persistence_get_taxSchemes()) {
  		         	obj.dispose();
		        }
		        // Dropping the list after disposing its elements keeps later code from reaching
		        // disposed children through this object.
		        this._persistence_set_taxSchemes(null);
			}
			return;
		} finally {
			// Runs even if a child's dispose throws, so the base object is always marked disposed
			// once the early-return check has passed.
			super.dispose();
		}		
	}

	@Column(name = "ADDITIONAL_ADDRESS")
	private String additionalAddress;

	@Column(name = "ADDITIONAL_ADDRESS_EXTENSION")
	private String additionalAddressExtension;

	/**
	 * Primitive long, so it reads 0 until set or loaded, never null.
	 */
	@Column(name = "CCID")
	private long ccid;

	@Column(name = "COUNTRY")
	private String country;

	@Column(name = "EMAIL")
	private String email;

	@Column(name = "GLOBAL_ID")
	private String globalId;

	@Column(name = "GLOBAL_ID_SCHEME")
	private String globalIdScheme;

	@Column(name = "TP_ID")
	private String tpId;

	@Column(name = "SCHEME_ID")
	private String schemeId;

	@Column(name = "LOCATION")
	private String location;

	@Column(name = "NAME")
	private String name;

	/**
	 * Primitive flag that starts false; fillContent forces it back to false on every insert.
	 */
	@Column(name = "PROCESSED")
	private boolean processed;

	@Column(name = "STREET")
	private String street;

	@Column(name = "STREET2")
	private String street2;

	@Column(name = "STREET3")
	private String street3;

	@Column(name = "TAX_ID")
	private String taxId;

	@Column(name = "URI_UC_ID")
	private String uriUcId;

	@Column(name = "URI_UC_ID_SCHEME")
	private String uriUcIdScheme;

	@Column(name = "VAT_ID")
	private String vatId;

	@Column(name = "VAT_ID2")
	private String vatId2;

	@Column(name = "ZIP")
	private String zip;

	@Hidden
	@Column(name = "SEQ")
	@SequenceGenerator(name = "WS86_SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "WS86_SEQ")
	private int seq;

	@Column(name = "PLE_COMPANY_ID")
	private String pleCompanyId;

	@Column(name = "PLE_COMPANY_LEGAL_FORM")
	private String pleCompanyLegalForm;

	@Column(name = "PLE_COMPANY_REGISTRATION_NAME")
	private String pleCompanyRegistrationName;

	@Column(name = "PLE_COMPANY_SCHEME_ID")
	private String pleCompanySchemeId;

	@Column(name = "C_ADDITIONAL_ADDRESS")
	private String cAdditionalAddress;

	@Column(name = "C_COUNTRY")
	private String cCountry;

	@Column(name = "C_EMAIL")
	private String cEmail;

	@Column(name = "C_FAX")
	private String cFax;

	@Column(name = "C_ID")
	private String cId;

	@Column(name = "C_LOCATION")
	private String cLocation;

	@Column(name = "C_NAME")
	private String cName;

	@Column(name = "C_PHONE")
	private String cPhone;

	@Column(name = "C_STREET")
	private String cStreet;

	@Column(name = "C_VAT_ID")
	private String cVatId;

	@Column(name = "C_ZIP")
	private String cZip;

	/**
	 * The child's tradeParty field owns the foreign key (mappedBy), so this list is the inverse
	 * side: removing the parent cascades to its children, a child taken out of the list is deleted
	 * as an orphan, and the list is loaded together with the parent.
	 */
	@JoinColumn(name = "TAX_SCHEMES_ID")
	@OneToMany(mappedBy = "tradeParty", cascade = CascadeType.REMOVE, orphanRemoval = true, fetch = FetchType.EAGER)
	private java.util.List<BID_XRechnungTradePartyTaxScheme> taxSchemes;

	/**
	 * Fixed serialization id, so serialized instances stay compatible only while this value is
	 * unchanged.
	 */
	static final long serialVersionUID = 8984298308602660570L;

	/**
	* The constructor of BID_XRechnungTradeParty
	*/
	public BID_XRechnungTradeParty() {
		super();
	}

	/**
	 * Reads 0 on a new object until the insert assigns the sequence value.
	 */
	public int getSeq() {
		this.checkDisposed();
		return this._persistence_get_seq();
	}

	/**
	 * A value set here on a new row can be replaced by the generated sequence value at insert.
	 */
	public void setSeq(int seq) {
		this.checkDisposed();
		this._persistence_set_seq(seq);
	}


	/**
	 * Accessor pattern for every scalar below: checkDisposed, then the _persistence_ accessor, so
	 * the fetch check runs on each read and write.
	 */
	public long getCcid() {
		this.checkDisposed();
		return this._persistence_get_ccid();
	}

	public void setCcid(long ccid) {
		this.checkDisposed();
		this._persistence_set_ccid(ccid);
	}

	/**
	 * Named getProcessed rather than isProcessed; the value comes straight from the flag that
	 * fillContent resets at insert.
	 */
	public boolean getProcessed() {
		this.checkDisposed();
		return this._persistence_get_processed();
	}

	/**
	 * Setting true before the first persist has no lasting effect, because prePersistHook calls
	 * fillContent, which writes false back; e.g. setProcessed(true) then persist stores false.
	 */
	public void setProcessed(boolean processed) {
		this.checkDisposed();
		this._persistence_set_processed(processed);
	}
	
	/**
	 * The String accessors from here on return null for any column never set; no trimming or
	 * validation is done on the way in or out.
	 */
	public String getAdditionalAddress() {
		this.checkDisposed();
		return this._persistence_get_additionalAddress();
	}

	public void setAdditionalAddress(String additionalAddress) {
		this.checkDisposed();
		this._persistence_set_additionalAddress(additionalAddress);
	}

	public String getAdditionalAddressExtension() {
		this.checkDisposed();
		return this._persistence_get_additionalAddressExtension();
	}

	public void setAdditionalAddressExtension(String additionalAddressExtension) {
		this.checkDisposed();
		this._persistence_set_additionalAddressExtension(additionalAddressExtension);
	}

	public String getCountry() {
		this.checkDisposed();
		return this._persistence_get_country();
	}

	public void setCountry(String country) {
		this.checkDisposed();
		this._persistence_set_country(country);
	}

	public String getEmail() {
		this.checkDisposed();
		return this._persistence_get_email();
	}

	public void setEmail(String email) {
		this.checkDisposed();
		this._persistence_set_email(email);
	}

	public String getGlobalId() {
		this.checkDisposed();
		return this._persistence_get_globalId();
	}

	public void setGlobalId(String globalId) {
		this.checkDisposed();
		this._persistence_set_globalId(globalId);
	}

	public String getGlobalIdScheme() {
		this.checkDisposed();
		return this._persistence_get_globalIdScheme();
	}

	public void setGlobalIdScheme(String globalIdScheme) {
		this.checkDisposed();
		this._persistence_set_globalIdScheme(globalIdScheme);
	}

	public String getTpId() {
		this.checkDisposed();
		return this._persistence_get_tpId();
	}

	public void setTpId(String tpId) {
		this.checkDisposed();
		this._persistence_set_tpId(tpId);
	}

	public String getSchemeId() {
		this.checkDisposed();
		return this._persistence_get_schemeId();
	}

	public void setSchemeId(String schemeId) {
		this.checkDisposed();
		this._persistence_set_schemeId(schemeId);
	}

	public String getLocation() {
		this.checkDisposed();
		return this._persistence_get_location();
	}

	public void setLocation(String location) {
		this.checkDisposed();
		this._persistence_set_location(location);
	}

	public String getName() {
		this.checkDisposed();
		return this._persistence_get_name();
	}

	public void setName(String name) {
		this.checkDisposed();
		this._persistence_set_name(name);
	}

	public String getStreet() {
		this.checkDisposed();
		return this._persistence_get_street();
	}

	public void setStreet(String street) {
		this.checkDisposed();
		this._persistence_set_street(street);
	}

	public String getStreet2() {
		this.checkDisposed();
		return this._persistence_get_street2();
	}

	public void setStreet2(String street2) {
		this.checkDisposed();
		this._persistence_set_street2(street2);
	}

	public String getStreet3() {
		this.checkDisposed();
		return this._persistence_get_street3();
	}

	public void setStreet3(String street3) {
		this.checkDisposed();
		this._persistence_set_street3(street3);
	}

	public String getTaxId() {
		this.checkDisposed();
		return this._persistence_get_taxId();
	}

	public void setTaxId(String taxId) {
		this.checkDisposed();
		this._persistence_set_taxId(taxId);
	}

	public String getUriUcId() {
		this.checkDisposed();
		return this._persistence_get_uriUcId();
	}

	public void setUriUcId(String uriUcId) {
		this.checkDisposed();
		this._persistence_set_uriUcId(uriUcId);
	}

	public String getUriUcIdScheme() {
		this.checkDisposed();
		return this._persistence_get_uriUcIdScheme();
	}

	public void setUriUcIdScheme(String uriUcIdScheme) {
		this.checkDisposed();
		this._persistence_set_uriUcIdScheme(uriUcIdScheme);
	}

	public String getVatId() {
		this.checkDisposed();
		return this._persistence_get_vatId();
	}

	public void setVatId(String vatId) {
		this.checkDisposed();
		this._persistence_set_vatId(vatId);
	}

	public String getVatId2() {
		this.checkDisposed();
		return this._persistence_get_vatId2();
	}

	public void setVatId2(String vatId2) {
		this.checkDisposed();
		this._persistence_set_vatId2(vatId2);
	}

	public String getZip() {
		this.checkDisposed();
		return this._persistence_get_zip();
	}

	public void setZip(String zip) {
		this.checkDisposed();
		this._persistence_set_zip(zip);
	}

	public String getPleCompanyId() {
		this.checkDisposed();
		return this._persistence_get_pleCompanyId();
	}

	public void setPleCompanyId(String pleCompanyId) {
		this.checkDisposed();
		this._persistence_set_pleCompanyId(pleCompanyId);
	}

	public String getPleCompanyLegalForm() {
		this.checkDisposed();
		return this._persistence_get_pleCompanyLegalForm();
	}

	public void setPleCompanyLegalForm(String pleCompanyLegalForm) {
		this.checkDisposed();
		this._persistence_set_pleCompanyLegalForm(pleCompanyLegalForm);
	}

	public String getPleCompanyRegistrationName() {
		this.checkDisposed();
		return this._persistence_get_pleCompanyRegistrationName();
	}

	public void setPleCompanyRegistrationName(String pleCompanyRegistrationName) {
		this.checkDisposed();
		this._persistence_set_pleCompanyRegistrationName(pleCompanyRegistrationName);
	}

	public String getPleCompanySchemeId() {
		this.checkDisposed();
		return this._persistence_get_pleCompanySchemeId();
	}

	public void setPleCompanySchemeId(String pleCompanySchemeId) {
		this.checkDisposed();
		this._persistence_set_pleCompanySchemeId(pleCompanySchemeId);
	}

	/**
	 * The C-prefixed accessors follow the same pattern and map one-to-one onto the C_ columns.
	 */
	public String getCAdditionalAddress() {
		this.checkDisposed();
		return this._persistence_get_cAdditionalAddress();
	}

	public void setCAdditionalAddress(String cAdditionalAddress) {
		this.checkDisposed();
		this._persistence_set_cAdditionalAddress(cAdditionalAddress);
	}

	public String getCCountry() {
		this.checkDisposed();
		return this._persistence_get_cCountry();
	}

	public void setCCountry(String cCountry) {
		this.checkDisposed();
		this._persistence_set_cCountry(cCountry);
	}

	public String getCEmail() {
		this.checkDisposed();
		return this._persistence_get_cEmail();
	}

	public void setCEmail(String cEmail) {
		this.checkDisposed();
		this._persistence_set_cEmail(cEmail);
	}

	public String getCFax() {
		this.checkDisposed();
		return this._persistence_get_cFax();
	}

	public void setCFax(String cFax) {
		this.checkDisposed();
		this._persistence_set_cFax(cFax);
	}

	public String getCId() {
		this.checkDisposed();
		return this._persistence_get_cId();
	}

	public void setCId(String cId) {
		this.checkDisposed();
		this._persistence_set_cId(cId);
	}

	public String getCLocation() {
		this.checkDisposed();
		return this._persistence_get_cLocation();
	}

	public void setCLocation(String cLocation) {
		this.checkDisposed();
		this._persistence_set_cLocation(cLocation);
	}

	public String getCName() {
		this.checkDisposed();
		return this._persistence_get_cName();
	}

	public void setCName(String cName) {
		this.checkDisposed();
		this._persistence_set_cName(cName);
	}

	public String getCPhone() {
		this.checkDisposed();
		return this._persistence_get_cPhone();
	}

	public void setCPhone(String cPhone) {
		this.checkDisposed();
		this._persistence_set_cPhone(cPhone);
	}

	public String getCStreet() {
		this.checkDisposed();
		return this._persistence_get_cStreet();
	}

	public void setCStreet(String cStreet) {
		this.checkDisposed();
		this._persistence_set_cStreet(cStreet);
	}

	public String getCVatId() {
		this.checkDisposed();
		return this._persistence_get_cVatId();
	}

	public void setCVatId(String cVatId) {
		this.checkDisposed();
		this._persistence_set_cVatId(cVatId);
	}

	public String getCZip() {
		this.checkDisposed();
		return this._persistence_get_cZip();
	}

	public void setCZip(String cZip) {
		this.checkDisposed();
		this._persistence_set_cZip(cZip);
	}

	/**
	 * Returns a read-only view over the live list, so callers see later changes but must use
	 * addToTaxSchemes/removeFromTaxSchemes to change it; a null list is first replaced by an empty
	 * one.
	 */
	public java.util.List<BID_XRechnungTradePartyTaxScheme> getTaxSchemes(){
		this.checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetTaxSchemes());
	}

	/**
	 * Replaces all children by detaching every current element and attaching each new one; a null
	 * argument throws NullPointerException in the second loop after the old elements have already
	 * been detached.
	 */
	public void setTaxSchemes(java.util.List<BID_XRechnungTradePartyTaxScheme> taxSchemes) {
		// A copy is iterated so the loop does not depend on the live list staying unchanged while
		// each element is detached.
		for (BID_XRechnungTradePartyTaxScheme oldElement : new java.util.ArrayList<BID_XRechnungTradePartyTaxScheme>(internalGetTaxSchemes())) {
			this.removeFromTaxSchemes(oldElement);
		}
		// An element present in both the old and new lists is first detached above and then
		// attached again here.
		for (BID_XRechnungTradePartyTaxScheme newElement : taxSchemes) {
			this.addToTaxSchemes(newElement);
		}
	}

	/**
	 * Lazily creates an empty ArrayList, so this never returns null and the first call on a fresh
	 * object stores the new list in the field.
	 */
	public java.util.List<BID_XRechnungTradePartyTaxScheme> internalGetTaxSchemes(){
		if (this._persistence_get_taxSchemes() == null){
			this._persistence_set_taxSchemes(new java.util.ArrayList<BID_XRechnungTradePartyTaxScheme>());
		}
		return this._persistence_get_taxSchemes();
	}

	/**
	 * Only sets the child's tradeParty reference, the owning side of the mapping; the list is not
	 * edited here, and a null model throws NullPointerException.
	 */
	public void addToTaxSchemes(BID_XRechnungTradePartyTaxScheme model){
		this.checkDisposed();
		model.setTradeParty(this);
	}

	/**
	 * Clears the child's owning reference; with orphanRemoval a child that also leaves the list is
	 * deleted on flush.
	 */
	public void removeFromTaxSchemes(BID_XRechnungTradePartyTaxScheme model){
		this.checkDisposed();
		model.setTradeParty(null);
	}

	/**
	 * One of the two shown methods that edit the list contents; a null element is ignored, while a
	 * duplicate is appended again since ArrayList allows repeats.
	 */
	public void internalAddToTaxSchemes(BID_XRechnungTradePartyTaxScheme BID_XRechnungTradePartyTaxScheme){
		if (BID_XRechnungTradePartyTaxScheme == null){
			return;
		}
		this.internalGetTaxSchemes().add(BID_XRechnungTradePartyTaxScheme);
	}

	/**
	 * Removes the first equal element only; removing one not in the list, or null, leaves the list
	 * unchanged.
	 */
	public void internalRemoveFromTaxSchemes(BID_XRechnungTradePartyTaxScheme BID_XRechnungTradePartyTaxScheme){
		this.internalGetTaxSchemes().remove(BID_XRechnungTradePartyTaxScheme);
	}

	/**
	 * Stamps creation date and time from one Date instance, so both fields describe the same
	 * moment, then resets processed.
	 */
	public void fillContent() {
		Date _date = new Date();
		setCreationDate(_date);
		setCreationTime(DateHelper.getTime(getCreationDate()));
		// Uses the raw setter, skipping checkDisposed, because this runs inside the persist
		// callback.
		_persistence_set_processed(false);
	}

	/**
	 * Removal callback with no work; children are removed through the CascadeType.REMOVE and
	 * orphan settings instead.
	 */
	@PreRemove
	protected void preRemove() {
	}

	/* 
	 * Returns the list of IEntity which must be processed to rebuild all
	 * 	superindex-fields on updates. The list is in dependency order of the
	 *  other entities regarding superindex values. 
	 */
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		// A new empty list per call, so this entity has no superindex dependencies and callers may
		// modify the result freely.
		List<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
		return superindexes;
	}

	/*
	 * updates the superindex fields according the given PersistenceMode.
	 * Can be called from other entities to update correctly on e.g. cascaded
	 * deletions
	 */
	@SuppressWarnings("unchecked")
	public void updateSuperindexes(EntityManager em, PersistenceMode pm) {
	}

	/*
	 * Fully rebuild all superindex fields. This will run over the collection
	 * of superindex fields without a selection-criteria
	 */
	public static void fullyRebuildSuperindexes(EntityManager em) {
	}
	
	/* 
	 * Should only be used if the kind of aggregation makes it impossible to
	 * use the partialsuperindex-fields rebuilding
	 */
	public static boolean needsFullySuperindexRebuild() {
		// Always false, so callers never need a full superindex rebuild for this entity.
		return false;
	}
	
/**
 * Runs before each insert; any exception from fillContent is logged with its stack trace and
 * rethrown, so the persist still fails rather than inserting a half-filled row.
 */
@PrePersist
protected void prePersistHook() {
	try{
	fillContent();
	}catch(Exception e){
	log.error("exception in prePersistHook: ", e);
	// Rethrowing the caught Exception compiles without a throws clause because fillContent can
	// only throw unchecked exceptions.
	throw e;
	}
}

/**
 * No work after insert or update; the hooks exist only as attachment points.
 */
@PostPersist
protected void postPersistHook() {
}

@PostUpdate
protected void postUpdateHook() {
}

/**
 * After the superclass copies state, the clone's fetch group, session and primary key are cleared
 * so the copy is not tied to the source's session or key.
 */
public Object _persistence_post_clone()
{
	super._persistence_post_clone();
	this._persistence_fetchGroup = null;
	this._persistence_session = null;
	this._persistence_primaryKey = null;
	return this;
}

/**
 * Ignores the source argument and returns an empty instance, which the persistence provider then
 * fills.
 */
public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject source)
{
	return new BID_XRechnungTradeParty();
}

/**
 * Reads a mapped attribute by name; names are compared with ==, so a caller must pass the same
 * interned String (string literals are interned), not an equal string built at runtime, and any
 * unmatched name falls through to the superclass.
 */
public Object _persistence_get(String name)
{
	if (name == "country") return this.country;
	if (name == "tpId") return this.tpId;
	if (name == "cPhone") return this.cPhone;
	// Returns the raw list, possibly null, without the lazy creation done by
	// internalGetTaxSchemes.
	if (name == "taxSchemes") return this.taxSchemes;
	if (name == "street3") return this.street3;
	if (name == "cStreet") return this.cStreet;
	if (name == "vatId") return this.vatId;
	if (name == "schemeId") return this.schemeId;
	if (name == "cAdditionalAddress") return this.cAdditionalAddress;
	if (name == "globalIdScheme") return this.globalIdScheme;
	if (name == "cZip") return this.cZip;
	if (name == "cFax") return this.cFax;
	// Primitive fields such as ccid, seq and processed are boxed to Long, Integer and Boolean by
	// these returns.
	if (name == "ccid") return this.ccid;
	if (name == "uriUcIdScheme") return this.uriUcIdScheme;
	if (name == "street") return this.street;
	if (name == "cEmail") return this.cEmail;
	if (name == "cName") return this.cName;
	if (name == "cCountry") return this.cCountry;
	if (name == "cLocation") return this.cLocation;
	if (name == "cVatId") return this.cVatId;
	if (name == "street2") return this.street2;
	if (name == "seq") return this.seq;
	if (name == "email") return this.email;
	if (name == "cId") return this.cId;
	if (name == "zip") return this.zip;
	if (name == "pleCompanySchemeId") return this.pleCompanySchemeId;
	if (name == "uriUcId") return this.uriUcId;
	if (name == "vatId2") return this.vatId2;
	if (name == "pleCompanyId") return this.pleCompanyId;
	if (name == "globalId") return this.globalId;
	if (name == "processed") return this.processed;
	if (name == "pleCompanyLegalForm") return this.pleCompanyLegalForm;
	if (name == "taxId") return this.taxId;
	if (name == "name") return this.name;
	if (name == "additionalAddressExtension") return this.additionalAddressExtension;
	if (name == "location") return this.location;
	if (name == "additionalAddress") return this.additionalAddress;
	if (name == "pleCompanyRegistrationName") return this.pleCompanyRegistrationName;
	// Names not declared here, such as inherited base fields, are resolved by the superclass.
	return super._persistence_get(name);
}

/**
 * Writes a mapped attribute by name with the same identity comparison as _persistence_get; each
 * branch returns at once, so at most one field changes per call, and unmatched names go to the
 * superclass.
 */
public void _persistence_set(String name, Object value)
{
	if (name == "country") {
		this.country = (String)value;
		return;
	}
	 if (name == "tpId") {
		this.tpId = (String)value;
		return;
	}
	 if (name == "cPhone") {
		this.cPhone = (String)value;
		return;
	}
	 if (name == "taxSchemes") {
		// Unchecked raw cast: any List is accepted without checking its element type.
		this.taxSchemes = (java.util.List)value;
		return;
	}
	 if (name == "street3") {
		this.street3 = (String)value;
		return;
	}
	 if (name == "cStreet") {
		this.cStreet = (String)value;
		return;
	}
	 if (name == "vatId") {
		this.vatId = (String)value;
		return;
	}
	 if (name == "schemeId") {
		this.schemeId = (String)value;
		return;
	}
	 if (name == "cAdditionalAddress") {
		this.cAdditionalAddress = (String)value;
		return;
	}
	 if (name == "globalIdScheme") {
		this.globalIdScheme = (String)value;
		return;
	}
	 if (name == "cZip") {
		this.cZip = (String)value;
		return;
	}
	 if (name == "cFax") {
		this.cFax = (String)value;
		return;
	}
	 if (name == "ccid") {
		// The cast to long needs a Long; a null value throws NullPointerException and an Integer
		// throws ClassCastException.
		this.ccid = (long)value;
		return;
	}
	 if (name == "uriUcIdScheme") {
		this.uriUcIdScheme = (String)value;
		return;
	}
	 if (name == "street") {
		this.street = (String)value;
		return;
	}
	 if (name == "cEmail") {
		this.cEmail = (String)value;
		return;
	}
	 if (name == "cName") {
		this.cName = (String)value;
		return;
	}
	 if (name == "cCountry") {
		this.cCountry = (String)value;
		return;
	}
	 if (name == "cLocation") {
		this.cLocation = (String)value;
		return;
	}
	 if (name == "cVatId") {
		this.cVatId = (String)value;
		return;
	}
	 if (name == "street2") {
		this.street2 = (String)value;
		return;
	}
	 if (name == "seq") {
		// Likewise needs an Integer; a Long or null value fails here.
		this.seq = (int)value;
		return;
	}
	 if (name == "email") {
		this.email = (String)value;
		return;
	}
	 if (name == "cId") {
		this.cId = (String)value;
		return;
	}
	 if (name == "zip") {
		this.zip = (String)value;
		return;
	}
	 if (name == "pleCompanySchemeId") {
		this.pleCompanySchemeId = (String)value;
		return;
	}
	 if (name == "uriUcId") {
		this.uriUcId = (String)value;
		return;
	}
	 if (name == "vatId2") {
		this.vatId2 = (String)value;
		return;
	}
	 if (name == "pleCompanyId") {
		this.pleCompanyId = (String)value;
		return;
	}
	 if (name == "globalId") {
		this.globalId = (String)value;
		return;
	}
	 if (name == "processed") {
		// Needs a Boolean; a null value throws NullPointerException on unboxing.
		this.processed = (boolean)value;
		return;
	}
	 if (name == "pleCompanyLegalForm") {
		this.pleCompanyLegalForm = (String)value;
		return;
	}
	 if (name == "taxId") {
		this.taxId = (String)value;
		return;
	}
	 if (name == "name") {
		this.name = (String)value;
		return;
	}
	 if (name == "additionalAddressExtension") {
		this.additionalAddressExtension = (String)value;
		return;
	}
	 if (name == "location") {
		this.location = (String)value;
		return;
	}
	 if (name == "additionalAddress") {
		this.additionalAddress = (String)value;
		return;
	}
	 if (name == "pleCompanyRegistrationName") {
		this.pleCompanyRegistrationName = (String)value;
		return;
	}
	// Reached only when no branch above matched the name.
	super._persistence_set(name, value);
}

/**
 * Field accessor pair used by the public methods and by dispose: the read runs the superclass
 * fetch check for the attribute and the write runs the check meant for setting, before the field
 * is touched; every pair below has the same shape.
 */
public String _persistence_get_country() {
	_persistence_checkFetched("country");
	return this.country;
}
public void _persistence_set_country(String country) {
	_persistence_checkFetchedForSet("country");
	this.country = country;
}

public String _persistence_get_tpId() {
	_persistence_checkFetched("tpId");
	return this.tpId;
}
public void _persistence_set_tpId(String tpId) {
	_persistence_checkFetchedForSet("tpId");
	this.tpId = tpId;
}

public String _persistence_get_cPhone() {
	_persistence_checkFetched("cPhone");
	return this.cPhone;
}
public void _persistence_set_cPhone(String cPhone) {
	_persistence_checkFetchedForSet("cPhone");
	this.cPhone = cPhone;
}

/**
 * Raw List type, so the typed public methods cast when iterating; returns null until a list is
 * assigned or lazily created.
 */
public List _persistence_get_taxSchemes() {
	_persistence_checkFetched("taxSchemes");
	return this.taxSchemes;
}
public void _persistence_set_taxSchemes(List taxSchemes) {
	_persistence_checkFetchedForSet("taxSchemes");
	this.taxSchemes = taxSchemes;
}

public String _persistence_get_street3() {
	_persistence_checkFetched("street3");
	return this.street3;
}
public void _persistence_set_street3(String street3) {
	_persistence_checkFetchedForSet("street3");
	this.street3 = street3;
}

public String _persistence_get_cStreet() {
	_persistence_checkFetched("cStreet");
	return this.cStreet;
}
public void _persistence_set_cStreet(String cStreet) {
	_persistence_checkFetchedForSet("cStreet");
	this.cStreet = cStreet;
}

public String _persistence_get_vatId() {
	_persistence_checkFetched("vatId");
	return this.vatId;
}
public void _persistence_set_vatId(String vatId) {
	_persistence_checkFetchedForSet("vatId");
	this.vatId = vatId;
}

public String _persistence_get_schemeId() {
	_persistence_checkFetched("schemeId");
	return this.schemeId;
}
public void _persistence_set_schemeId(String schemeId) {
	_persistence_checkFetchedForSet("schemeId");
	this.schemeId = schemeId;
}

public String _persistence_get_cAdditionalAddress() {
	_persistence_checkFetched("cAdditionalAddress");
	return this.cAdditionalAddress;
}
public void _persistence_set_cAdditionalAddress(String cAdditionalAddress) {
	_persistence_checkFetchedForSet("cAdditionalAddress");
	this.cAdditionalAddress = cAdditionalAddress;
}

public String _persistence_get_globalIdScheme() {
	_persistence_checkFetched("globalIdScheme");
	return this.globalIdScheme;
}
public void _persistence_set_globalIdScheme(String globalIdScheme) {
	_persistence_checkFetchedForSet("globalIdScheme");
	this.globalIdScheme = globalIdScheme;
}

public String _persistence_get_cZip() {
	_persistence_checkFetched("cZip");
	return this.cZip;
}
public void _persistence_set_cZip(String cZip) {
	_persistence_checkFetchedForSet("cZip");
	this.cZip = cZip;
}

public String _persistence_get_cFax() {
	_persistence_checkFetched("cFax");
	return this.cFax;
}
public void _persistence_set_cFax(String cFax) {
	_persistence_checkFetchedForSet("cFax");
	this.cFax = cFax;
}

/**
 * Returns the primitive directly, so an unset value reads 0 rather than null.
 */
public long _persistence_get_ccid() {
	_persistence_checkFetched("ccid");
	return this.ccid;
}
public void _persistence_set_ccid(long ccid) {
	_persistence_checkFetchedForSet("ccid");
	this.ccid = ccid;
}

public String _persistence_get_uriUcIdScheme() {
	_persistence_checkFetched("uriUcIdScheme");
	return this.uriUcIdScheme;
}
public void _persistence_set_uriUcIdScheme(String uriUcIdScheme) {
	_persistence_checkFetchedForSet("uriUcIdScheme");
	this.uriUcIdScheme = uriUcIdScheme;
}

public String _persistence_get_street() {
	_persistence_checkFetched("street");
	return this.street;
}
public void _persistence_set_street(String street) {
	_persistence_checkFetchedForSet("street");
	this.street = street;
}

public String _persistence_get_cEmail() {
	_persistence_checkFetched("cEmail");
	return this.cEmail;
}
public void _persistence_set_cEmail(String cEmail) {
	_persistence_checkFetchedForSet("cEmail");
	this.cEmail = cEmail;
}

public String _persistence_get_cName() {
	_persistence_checkFetched("cName");
	return this.cName;
}
public void _persistence_set_cName(String cName) {
	_persistence_checkFetchedForSet("cName");
	this.cName = cName;
}

public String _persistence_get_cCountry() {
	_persistence_checkFetched("cCountry");
	return this.cCountry;
}
public void _persistence_set_cCountry(String cCountry) {
	_persistence_checkFetchedForSet("cCountry");
	this.cCountry = cCountry;
}

public String _persistence_get_cLocation() {
	_persistence_checkFetched("cLocation");
	return this.cLocation;
}
public void _persistence_set_cLocation(String cLocation) {
	_persistence_checkFetchedForSet("cLocation");
	this.cLocation = cLocation;
}

public String _persistence_get_cVatId() {
	_persistence_checkFetched("cVatId");
	return this.cVatId;
}
public void _persistence_set_cVatId(String cVatId) {
	_persistence_checkFetchedForSet("cVatId");
	this.cVatId = cVatId;
}

public String _persistence_get_street2() {
	_persistence_checkFetched("street2");
	return this.street2;
}
public void _persistence_set_street2(String street2) {
	_persistence_checkFetchedForSet("street2");
	this.street2 = street2;
}

/**
 * Sequence column; reads 0 before insert assigns the generated value.
 */
public int _persistence_get_seq() {
	_persistence_checkFetched("seq");
	return this.seq;
}
public void _persistence_set_seq(int seq) {
	_persistence_checkFetchedForSet("seq");
	this.seq = seq;
}

public String _persistence_get_email() {
	_persistence_checkFetched("email");
	return this.email;
}
public void _persistence_set_email(String email) {
	_persistence_checkFetchedForSet("email");
	this.email = email;
}

public String _persistence_get_cId() {
	_persistence_checkFetched("cId");
	return this.cId;
}
public void _persistence_set_cId(String cId) {
	_persistence_checkFetchedForSet("cId");
	this.cId = cId;
}

public String _persistence_get_zip() {
	_persistence_checkFetched("zip");
	return this.zip;
}
public void _persistence_set_zip(String zip) {
	_persistence_checkFetchedForSet("zip");
	this.zip = zip;
}

public String _persistence_get_pleCompanySchemeId() {
	_persistence_checkFetched("pleCompanySchemeId");
	return this.pleCompanySchemeId;
}
public void _persistence_set_pleCompanySchemeId(String pleCompanySchemeId) {
	_persistence_checkFetchedForSet("pleCompanySchemeId");
	this.pleCompanySchemeId = pleCompanySchemeId;
}

public String _persistence_get_uriUcId() {
	_persistence_checkFetched("uriUcId");
	return this.uriUcId;
}
public void _persistence_set_uriUcId(String uriUcId) {
	_persistence_checkFetchedForSet("uriUcId");
	this.uriUcId = uriUcId;
}

public String _persistence_get_vatId2() {
	_persistence_checkFetched("vatId2");
	return this.vatId2;
}
public void _persistence_set_vatId2(String vatId2) {
	_persistence_checkFetchedForSet("vatId2");
	this.vatId2 = vatId2;
}

public String _persistence_get_pleCompanyId() {
	_persistence_checkFetched("pleCompanyId");
	return this.pleCompanyId;
}
public void _persistence_set_pleCompanyId(String pleCompanyId) {
	_persistence_checkFetchedForSet("pleCompanyId");
	this.pleCompanyId = pleCompanyId;
}

public String _persistence_get_globalId() {
	_persistence_checkFetched("globalId");
	return this.globalId;
}
public void _persistence_set_globalId(String globalId) {
	_persistence_checkFetchedForSet("globalId");
	this.globalId = globalId;
}

/**
 * Underlying flag read by getProcessed and reset by fillContent through the matching setter.
 */
public boolean _persistence_get_processed() {
	_persistence_checkFetched("processed");
	return this.processed;
}
public void _persistence_set_processed(boolean processed) {
	_persistence_checkFetchedForSet("processed");
	this.processed = processed;
}

public String _persistence_get_pleCompanyLegalForm() {
	_persistence_checkFetched("pleCompanyLegalForm");
	return this.pleCompanyLegalForm;
}
public void _persistence_set_pleCompanyLegalForm(String pleCompanyLegalForm) {
	_persistence_checkFetchedForSet("pleCompanyLegalForm");
	this.pleCompanyLegalForm = pleCompanyLegalForm;
}

public String _persistence_get_taxId() {
	_persistence_checkFetched("taxId");
	return this.taxId;
}
public void _persistence_set_taxId(String taxId) {
	_persistence_checkFetchedForSet("taxId");
	this.taxId = taxId;
}

public String _persistence_get_name() {
	_persistence_checkFetched("name");
	return this.name;
}
public void _persistence_set_name(String name) {
	_persistence_checkFetchedForSet("name");
	this.name = name;
}

public String _persistence_get_additionalAddressExtension() {
	_persistence_checkFetched("additionalAddressExtension");
	return this.additionalAddressExtension;
}
public void _persistence_set_additionalAddressExtension(String additionalAddressExtension) {
	_persistence_checkFetchedForSet("additionalAddressExtension");
	this.additionalAddressExtension = additionalAddressExtension;
}

public String _persistence_get_location() {
	_persistence_checkFetched("location");
	return this.location;
}
public void _persistence_set_location(String location) {
	_persistence_checkFetchedForSet("location");
	this.location = location;
}

public String _persistence_get_additionalAddress() {
	_persistence_checkFetched("additionalAddress");
	return this.additionalAddress;
}
public void _persistence_set_additionalAddress(String additionalAddress) {
	_persistence_checkFetchedForSet("additionalAddress");
	this.additionalAddress = additionalAddress;
}

public String _persistence_get_pleCompanyRegistrationName() {
	_persistence_checkFetched("pleCompanyRegistrationName");
	return this.pleCompanyRegistrationName;
}
public void _persistence_set_pleCompanyRegistrationName(String pleCompanyRegistrationName) {
	_persistence_checkFetchedForSet("pleCompanyRegistrationName");
	this.pleCompanyRegistrationName = pleCompanyRegistrationName;
}

}
