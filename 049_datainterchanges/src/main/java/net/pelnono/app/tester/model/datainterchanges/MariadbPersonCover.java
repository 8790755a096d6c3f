/*
 * Wraps a MariadbPerson entity so a data interchange can fill it field by field and record which
 * fields were written. Each setter passes its value to the wrapped entity and then sets that
 * field's Boolean flag to true. Plain getters read straight from the entity, and the flag getters
 * report which fields were written. The company link can be set from a raw entity or from another
 * cover; reading it back yields a new cover. extendEntityToCoverMap first walks the referenced
 * covers, then maps this cover's entity to the cover itself.
 */
package net.pelnono.app.tester.model.datainterchanges;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import net.pelnono.app.tester.model.entities.MariadbCompany;
import net.pelnono.app.tester.model.entities.MariadbPerson;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;

public class MariadbPersonCover implements IEntityCover<MariadbPerson> {

	/**
	 * Every accessor below dereferences this reference, so it must be non-null before any setter
	 * or getter runs. The constructors set it through setEntity, and the cover shares the instance
	 * rather than holding a copy.
	 */
	protected MariadbPerson entity;
	/**
	 * Starts empty in both constructors, and no method in this class adds to it.
	 * extendEntityToCoverMap recurses into each element in list order.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;
	/**
	 * The change flags are Boolean objects, so each one starts as null rather than false. Setters
	 * only ever set a flag to true, and nothing here resets it; a flag records that a write
	 * happened, whether or not the value differed.
	 */
	protected Boolean firstNameChanged;
	protected Boolean lastNameChanged;
	protected Boolean birthdateChanged;
	protected Boolean anotherDateChanged;
	protected Boolean companyChanged;
	protected Boolean rtAttributeChanged;
	protected Boolean rtlongAttributeChanged;
	protected Boolean rtshortAttributeChanged;
	protected Boolean prepersistChanged;
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean createdByChanged;
	protected Boolean createdChanged;
	protected Boolean updatedByChanged;
	protected Boolean updatedChanged;
	protected Boolean domkeyChanged;
	protected Boolean hiddenAttriuteChanged;
	protected Boolean readonlyAttributeChanged;
	protected Boolean boolAttributeChanged;
	protected Boolean bigdecimalAttributeChanged;
	protected Boolean birthdateAttributeChanged;
	protected Boolean byteAttributeChanged;
	protected Boolean dateAttributeChanged;
	protected Boolean dateonlyAttributeChanged;
	protected Boolean datetimeAttributeChanged;
	protected Boolean doubleAttributeChanged;
	protected Boolean floatAttributeChanged;
	protected Boolean intAttributeChanged;
	protected Boolean longAttributeChanged;
	protected Boolean passwordAttributeChanged;
	protected Boolean priceAttributeChanged;
	protected Boolean shortAttributeChanged;
	protected Boolean stringAttributeChanged;
	protected Boolean textAreaAttributeChanged;
	protected Boolean timeAttributeChanged;
	protected Boolean rangeIntAttributeChanged;
	protected Boolean filterAttributeChanged;
	protected Boolean ibandeAttributeChanged;
	protected Boolean seperatorChanged;
	protected Boolean stringLen1AttributeChanged;

	/**
	 * Starts from a new, empty MariadbPerson, so every getter on a new cover returns whatever that
	 * entity's defaults are and every flag is null.
	 */
	public MariadbPersonCover() {
		setEntity(new MariadbPerson());
		this.referencedEntityCovers = new ArrayList<IEntityCover>();
	}

	/**
	 * Keeps the given instance itself, so later setter calls on this cover are visible to any
	 * other holder of that entity. A null argument is accepted here but makes the first accessor
	 * call throw NullPointerException.
	 */
	public MariadbPersonCover(MariadbPerson entity) {
		setEntity(entity);
		this.referencedEntityCovers = new ArrayList<IEntityCover>();
	}

	@Override
	public void setEntity(MariadbPerson entity) {
		this.entity = entity;
	}

	@Override
	public MariadbPerson getEntity() {
		return this.entity;
	}

	/**
	 * The flag is set only after the entity call returns, so if the entity setter throws, the flag
	 * keeps its previous value. For example, calling setFirstName("Ann") twice leaves
	 * firstNameChanged true, even if the name was already "Ann".
	 */
	public void setFirstName(String firstName) {
		this.entity.setFirstName(firstName);
		firstNameChanged = true;
	}

	public String getFirstName() {
		return this.entity.getFirstName();
	}

	public void setLastName(String lastName) {
		this.entity.setLastName(lastName);
		lastNameChanged = true;
	}

	public String getLastName() {
		return this.entity.getLastName();
	}

	/**
	 * Takes the Date reference as given. birthdate and birthdateAttribute are separate fields with
	 * separate flags, so a write to one does not mark the other.
	 */
	public void setBirthdate(Date birthdate) {
		this.entity.setBirthdate(birthdate);
		birthdateChanged = true;
	}

	public Date getBirthdate() {
		return this.entity.getBirthdate();
	}

	public void setAnotherDate(Date anotherDate) {
		this.entity.setAnotherDate(anotherDate);
		anotherDateChanged = true;
	}

	public Date getAnotherDate() {
		return this.entity.getAnotherDate();
	}

	/**
	 * Reads the other cover's entity field directly. A null cover throws NullPointerException
	 * before the flag is touched, and a cover whose entity is null passes null on to the entity's
	 * setCompany.
	 */
	public void setCompanyFromCover(MariadbCompanyCover company) {
		this.entity.setCompany(company.entity);
		companyChanged = true;
	}

	/**
	 * Shares companyChanged with setCompanyFromCover, so the flag does not tell which of the two
	 * paths set the company.
	 */
	public void setCompany(MariadbCompany company) {
		this.entity.setCompany(company);
		companyChanged = true;
	}

	/**
	 * Builds a new cover on every call, so two calls return distinct objects whose flags all start
	 * as null. Writes through the returned cover still reach the same company entity. The returned
	 * cover is not added to referencedEntityCovers, and this method returns null when the entity
	 * has no company.
	 */
	public MariadbCompanyCover getCompany() {
		if (this.entity.getCompany() != null) {
			return new MariadbCompanyCover(this.entity.getCompany());
		}
		return null;
	}

	public void setRtAttribute(String rtAttribute) {
		this.entity.setRtAttribute(rtAttribute);
		rtAttributeChanged = true;
	}

	public String getRtAttribute() {
		return this.entity.getRtAttribute();
	}

	/**
	 * The byte array reference is handed to the entity as is, and the getter below returns
	 * whatever the entity holds.
	 */
	public void setRtlongAttribute(byte[] rtlongAttribute) {
		this.entity.setRtlongAttribute(rtlongAttribute);
		rtlongAttributeChanged = true;
	}

	public byte[] getRtlongAttribute() {
		return this.entity.getRtlongAttribute();
	}

	public void setRtshortAttribute(String rtshortAttribute) {
		this.entity.setRtshortAttribute(rtshortAttribute);
		rtshortAttributeChanged = true;
	}

	public String getRtshortAttribute() {
		return this.entity.getRtshortAttribute();
	}

	/**
	 * The id is written like any other field, with no check here, and marks idChanged.
	 */
	public void setId(String id) {
		this.entity.setId(id);
		idChanged = true;
	}

	public String getId() {
		return this.entity.getId();
	}

	/**
	 * Takes a primitive int, so version can never be set to null through this cover. The other
	 * numeric setters take wrapper types and pass null straight through to the entity.
	 */
	public void setVersion(int version) {
		this.entity.setVersion(version);
		versionChanged = true;
	}

	public int getVersion() {
		return this.entity.getVersion();
	}

	public void setCreatedBy(String createdBy) {
		this.entity.setCreatedBy(createdBy);
		createdByChanged = true;
	}

	public String getCreatedBy() {
		return this.entity.getCreatedBy();
	}

	/**
	 * Audit fields such as created and updated get no special handling here. They change only when
	 * their setters are called, and each such call sets its own flag.
	 */
	public void setCreated(Date created) {
		this.entity.setCreated(created);
		createdChanged = true;
	}

	public Date getCreated() {
		return this.entity.getCreated();
	}

	public void setUpdatedBy(String updatedBy) {
		this.entity.setUpdatedBy(updatedBy);
		updatedByChanged = true;
	}

	public String getUpdatedBy() {
		return this.entity.getUpdatedBy();
	}

	public void setUpdated(Date updated) {
		this.entity.setUpdated(updated);
		updatedChanged = true;
	}

	public Date getUpdated() {
		return this.entity.getUpdated();
	}

	public void setDomkey(String domkey) {
		this.entity.setDomkey(domkey);
		domkeyChanged = true;
	}

	public String getDomkey() {
		return this.entity.getDomkey();
	}

	/**
	 * The attribute name is used as the entity spells it. The flag follows the same spelling.
	 */
	public void setHiddenAttriute(String hiddenAttriute) {
		this.entity.setHiddenAttriute(hiddenAttriute);
		hiddenAttriuteChanged = true;
	}

	public String getHiddenAttriute() {
		return this.entity.getHiddenAttriute();
	}

	public void setReadonlyAttribute(String readonlyAttribute) {
		this.entity.setReadonlyAttribute(readonlyAttribute);
		readonlyAttributeChanged = true;
	}

	public String getReadonlyAttribute() {
		return this.entity.getReadonlyAttribute();
	}

	/**
	 * A null Boolean is passed through unchanged and still marks boolAttributeChanged true. The
	 * flag tracks the write, not the value that was written.
	 */
	public void setBoolAttribute(Boolean boolAttribute) {
		this.entity.setBoolAttribute(boolAttribute);
		boolAttributeChanged = true;
	}

	public Boolean getBoolAttribute() {
		return this.entity.getBoolAttribute();
	}

	public void setBigdecimalAttribute(BigDecimal bigdecimalAttribute) {
		this.entity.setBigdecimalAttribute(bigdecimalAttribute);
		bigdecimalAttributeChanged = true;
	}

	public BigDecimal getBigdecimalAttribute() {
		return this.entity.getBigdecimalAttribute();
	}

	public void setBirthdateAttribute(Date birthdateAttribute) {
		this.entity.setBirthdateAttribute(birthdateAttribute);
		birthdateAttributeChanged = true;
	}

	public Date getBirthdateAttribute() {
		return this.entity.getBirthdateAttribute();
	}

	public void setByteAttribute(Byte byteAttribute) {
		this.entity.setByteAttribute(byteAttribute);
		byteAttributeChanged = true;
	}

	public Byte getByteAttribute() {
		return this.entity.getByteAttribute();
	}

	public void setDateAttribute(Date dateAttribute) {
		this.entity.setDateAttribute(dateAttribute);
		dateAttributeChanged = true;
	}

	public Date getDateAttribute() {
		return this.entity.getDateAttribute();
	}

	public void setDateonlyAttribute(Date dateonlyAttribute) {
		this.entity.setDateonlyAttribute(dateonlyAttribute);
		dateonlyAttributeChanged = true;
	}

	public Date getDateonlyAttribute() {
		return this.entity.getDateonlyAttribute();
	}

	public void setDatetimeAttribute(Date datetimeAttribute) {
		this.entity.setDatetimeAttribute(datetimeAttribute);
		datetimeAttributeChanged = true;
	}

	public Date getDatetimeAttribute() {
		return this.entity.getDatetimeAttribute();
	}

	public void setDoubleAttribute(Double doubleAttribute) {
		this.entity.setDoubleAttribute(doubleAttribute);
		doubleAttributeChanged = true;
	}

	public Double getDoubleAttribute() {
		return this.entity.getDoubleAttribute();
	}

	public void setFloatAttribute(Float floatAttribute) {
		this.entity.setFloatAttribute(floatAttribute);
		floatAttributeChanged = true;
	}

	public Float getFloatAttribute() {
		return this.entity.getFloatAttribute();
	}

	public void setIntAttribute(Integer intAttribute) {
		this.entity.setIntAttribute(intAttribute);
		intAttributeChanged = true;
	}

	public Integer getIntAttribute() {
		return this.entity.getIntAttribute();
	}

	public void setLongAttribute(Long longAttribute) {
		this.entity.setLongAttribute(longAttribute);
		longAttributeChanged = true;
	}

	public Long getLongAttribute() {
		return this.entity.getLongAttribute();
	}

	public void setPasswordAttribute(String passwordAttribute) {
		this.entity.setPasswordAttribute(passwordAttribute);
		passwordAttributeChanged = true;
	}

	public String getPasswordAttribute() {
		return this.entity.getPasswordAttribute();
	}

	public void setPriceAttribute(Double priceAttribute) {
		this.entity.setPriceAttribute(priceAttribute);
		priceAttributeChanged = true;
	}

	public Double getPriceAttribute() {
		return this.entity.getPriceAttribute();
	}

	public void setShortAttribute(Short shortAttribute) {
		this.entity.setShortAttribute(shortAttribute);
		shortAttributeChanged = true;
	}

	public Short getShortAttribute() {
		return this.entity.getShortAttribute();
	}

	public void setStringAttribute(String stringAttribute) {
		this.entity.setStringAttribute(stringAttribute);
		stringAttributeChanged = true;
	}

	public String getStringAttribute() {
		return this.entity.getStringAttribute();
	}

	public void setTextAreaAttribute(String textAreaAttribute) {
		this.entity.setTextAreaAttribute(textAreaAttribute);
		textAreaAttributeChanged = true;
	}

	public String getTextAreaAttribute() {
		return this.entity.getTextAreaAttribute();
	}

	/**
	 * The time value is stored in a java.util.Date like the other date fields. This cover does no
	 * truncation or conversion of any kind.
	 */
	public void setTimeAttribute(Date timeAttribute) {
		this.entity.setTimeAttribute(timeAttribute);
		timeAttributeChanged = true;
	}

	public Date getTimeAttribute() {
		return this.entity.getTimeAttribute();
	}

	public void setRangeIntAttribute(Integer rangeIntAttribute) {
		this.entity.setRangeIntAttribute(rangeIntAttribute);
		rangeIntAttributeChanged = true;
	}

	public Integer getRangeIntAttribute() {
		return this.entity.getRangeIntAttribute();
	}

	public void setFilterAttribute(String filterAttribute) {
		this.entity.setFilterAttribute(filterAttribute);
		filterAttributeChanged = true;
	}

	public String getFilterAttribute() {
		return this.entity.getFilterAttribute();
	}

	public void setIbandeAttribute(String ibandeAttribute) {
		this.entity.setIbandeAttribute(ibandeAttribute);
		ibandeAttributeChanged = true;
	}

	public String getIbandeAttribute() {
		return this.entity.getIbandeAttribute();
	}

	/**
	 * Like every other setter, this one forwards the string without checking its length, so any
	 * limit on the value is left to the entity or storage.
	 */
	public void setStringLen1Attribute(String stringLen1Attribute) {
		this.entity.setStringLen1Attribute(stringLen1Attribute);
		stringLen1AttributeChanged = true;
	}

	public String getStringLen1Attribute() {
		return this.entity.getStringLen1Attribute();
	}

	/**
	 * Returns null, not false, for a field that was never set. Unboxing the result directly in a
	 * condition therefore throws NullPointerException in that case, while Boolean.TRUE.equals(...)
	 * treats null as not changed.
	 */
	public Boolean getFirstNameChanged() {
		return this.firstNameChanged;
	}

	public Boolean getLastNameChanged() {
		return this.lastNameChanged;
	}

	public Boolean getBirthdateChanged() {
		return this.birthdateChanged;
	}

	public Boolean getAnotherDateChanged() {
		return this.anotherDateChanged;
	}

	public Boolean getCompanyChanged() {
		return this.companyChanged;
	}

	public Boolean getRtAttributeChanged() {
		return this.rtAttributeChanged;
	}

	public Boolean getRtlongAttributeChanged() {
		return this.rtlongAttributeChanged;
	}

	public Boolean getRtshortAttributeChanged() {
		return this.rtshortAttributeChanged;
	}

	public Boolean getPrepersistChanged() {
		return this.prepersistChanged;
	}

	public Boolean getIdChanged() {
		return this.idChanged;
	}

	public Boolean getVersionChanged() {
		return this.versionChanged;
	}

	public Boolean getCreatedByChanged() {
		return this.createdByChanged;
	}

	public Boolean getCreatedChanged() {
		return this.createdChanged;
	}

	public Boolean getUpdatedByChanged() {
		return this.updatedByChanged;
	}

	public Boolean getUpdatedChanged() {
		return this.updatedChanged;
	}

	public Boolean getDomkeyChanged() {
		return this.domkeyChanged;
	}

	public Boolean getHiddenAttriuteChanged() {
		return this.hiddenAttriuteChanged;
	}

	public Boolean getReadonlyAttributeChanged() {
		return this.readonlyAttributeChanged;
	}

	public Boolean getBoolAttributeChanged() {
		return this.boolAttributeChanged;
	}

	public Boolean getBigdecimalAttributeChanged() {
		return this.bigdecimalAttributeChanged;
	}

	public Boolean getBirthdateAttributeChanged() {
		return this.birthdateAttributeChanged;
	}

	public Boolean getByteAttributeChanged() {
		return this.byteAttributeChanged;
	}

	public Boolean getDateAttributeChanged() {
		return this.dateAttributeChanged;
	}

	public Boolean getDateonlyAttributeChanged() {
		return this.dateonlyAttributeChanged;
	}

	public Boolean getDatetimeAttributeChanged() {
		return this.datetimeAttributeChanged;
	}

	public Boolean getDoubleAttributeChanged() {
		return this.doubleAttributeChanged;
	}

	public Boolean getFloatAttributeChanged() {
		return this.floatAttributeChanged;
	}

	public Boolean getIntAttributeChanged() {
		return this.intAttributeChanged;
	}

	public Boolean getLongAttributeChanged() {
		return this.longAttributeChanged;
	}

	public Boolean getPasswordAttributeChanged() {
		return this.passwordAttributeChanged;
	}

	public Boolean getPriceAttributeChanged() {
		return this.priceAttributeChanged;
	}

	public Boolean getShortAttributeChanged() {
		return this.shortAttributeChanged;
	}

	public Boolean getStringAttributeChanged() {
		return this.stringAttributeChanged;
	}

	public Boolean getTextAreaAttributeChanged() {
		return this.textAreaAttributeChanged;
	}

	public Boolean getTimeAttributeChanged() {
		return this.timeAttributeChanged;
	}

	public Boolean getRangeIntAttributeChanged() {
		return this.rangeIntAttributeChanged;
	}

	public Boolean getFilterAttributeChanged() {
		return this.filterAttributeChanged;
	}

	public Boolean getIbandeAttributeChanged() {
		return this.ibandeAttributeChanged;
	}

	public Boolean getSeperatorChanged() {
		return this.seperatorChanged;
	}

	/**
	 * Flag getters only report state. Reading a flag neither clears it nor affects the entity.
	 */
	public Boolean getStringLen1AttributeChanged() {
		return this.stringLen1AttributeChanged;
	}

	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		for (IEntityCover refCover : this.referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}

		// Map.put replaces any existing value for the key. Because this put runs after the loop,
		// this cover wins over any referenced cover that mapped the same entity.
		entityToCoverMap.put(this.entity, this);
	}

}
