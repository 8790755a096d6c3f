package net.pelnono.app.tester.model.datainterchanges;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import net.pelnono.app.tester.model.entities.BaseUUID;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;

/**
 * Wraps a BaseUUID entity, whose id is a String, for data interchange and records which fields
 * were assigned through this cover. Values live only in the wrapped entity, and every getter reads
 * through to it.
 */
public class BaseUUIDCover implements IEntityCover<BaseUUID> {

	protected BaseUUID entity;
	protected ArrayList<IEntityCover> referencedEntityCovers;
	/**
	 * Flags start null and become true once the matching setter runs. None is reset in this class.
	 * Read them with Boolean.TRUE.equals(...), because unboxing a null flag throws
	 * NullPointerException.
	 */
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
	 * constructor for cover object with new entity
	 */
	public BaseUUIDCover() {
		super();
		setEntity(new BaseUUID());
		this.referencedEntityCovers = new ArrayList<IEntityCover>();
	}

	/**
	 * constructor for cover object with existing entity
	 */
	public BaseUUIDCover(BaseUUID entity) {
		super();
		// A null entity is accepted, after which every field setter and getter throws
		// NullPointerException.
		setEntity(entity);
		this.referencedEntityCovers = new ArrayList<IEntityCover>();
	}

	/**
	 * sets the entity
	 */
	@Override
	public void setEntity(BaseUUID entity) {
		// Swapping the entity keeps the existing flags, so they may describe assignments made to
		// the previous entity.
		this.entity = entity;
	}

	/**
	 * gets the entity
	 */
	@Override
	public BaseUUID getEntity() {
		return this.entity;
	}

	/**
	 * Sets the id.
	 * 
	 * @param id
	 *            the new id
	 */
	public void setId(String id) {
		this.entity.setId(id);
		// Marks the id changed even when the new string equals the old one or is null, because the
		// flag only means the setter ran.
		this.idChanged = true;
	}

	/**
	 * Gets the id.
	 * 
	 * @return the id
	 */
	public String getId() {
		return this.entity.getId();
	}
	/**
	 * Sets the version.
	 * 
	 * @param version
	 *            the new version
	 */
	public void setVersion(int version) {
		// The version is stored exactly as given, and this cover never increments it.
		this.entity.setVersion(version);
		this.versionChanged = true;
	}

	/**
	 * Gets the version.
	 * 
	 * @return the version
	 */
	public int getVersion() {
		return this.entity.getVersion();
	}
	/**
	 * Sets the created_by.
	 * 
	 * @param createdBy
	 *            the new created_by
	 */
	public void setCreatedBy(String createdBy) {
		this.entity.setCreatedBy(createdBy);
		this.createdByChanged = true;
	}

	/**
	 * Gets the created_by.
	 * 
	 * @return the created_by
	 */
	public String getCreatedBy() {
		return this.entity.getCreatedBy();
	}
	/**
	 * Sets the created.
	 * 
	 * @param created
	 *            the new created
	 */
	public void setCreated(Date created) {
		this.entity.setCreated(created);
		this.createdChanged = true;
	}

	/**
	 * Gets the created.
	 * 
	 * @return the created
	 */
	public Date getCreated() {
		return this.entity.getCreated();
	}
	/**
	 * Sets the updated_by.
	 * 
	 * @param updatedBy
	 *            the new updated_by
	 */
	public void setUpdatedBy(String updatedBy) {
		this.entity.setUpdatedBy(updatedBy);
		this.updatedByChanged = true;
	}

	/**
	 * Gets the updated_by.
	 * 
	 * @return the updated_by
	 */
	public String getUpdatedBy() {
		return this.entity.getUpdatedBy();
	}
	/**
	 * Sets the updated.
	 * 
	 * @param updated
	 *            the new updated
	 */
	public void setUpdated(Date updated) {
		this.entity.setUpdated(updated);
		this.updatedChanged = true;
	}

	/**
	 * Gets the updated.
	 * 
	 * @return the updated
	 */
	public Date getUpdated() {
		return this.entity.getUpdated();
	}
	/**
	 * Sets the domkey.
	 * 
	 * @param domkey
	 *            the new domkey
	 */
	public void setDomkey(String domkey) {
		this.entity.setDomkey(domkey);
		this.domkeyChanged = true;
	}

	/**
	 * Gets the domkey.
	 * 
	 * @return the domkey
	 */
	public String getDomkey() {
		return this.entity.getDomkey();
	}
	/**
	 * Sets the hiddenAttriute.
	 * 
	 * @param hiddenAttriute
	 *            the new hiddenAttriute
	 */
	public void setHiddenAttriute(String hiddenAttriute) {
		this.entity.setHiddenAttriute(hiddenAttriute);
		this.hiddenAttriuteChanged = true;
	}

	/**
	 * Gets the hiddenAttriute.
	 * 
	 * @return the hiddenAttriute
	 */
	public String getHiddenAttriute() {
		return this.entity.getHiddenAttriute();
	}
	/**
	 * Sets the readonlyAttribute.
	 * 
	 * @param readonlyAttribute
	 *            the new readonlyAttribute
	 */
	public void setReadonlyAttribute(String readonlyAttribute) {
		this.entity.setReadonlyAttribute(readonlyAttribute);
		this.readonlyAttributeChanged = true;
	}

	/**
	 * Gets the readonlyAttribute.
	 * 
	 * @return the readonlyAttribute
	 */
	public String getReadonlyAttribute() {
		return this.entity.getReadonlyAttribute();
	}
	/**
	 * Sets the boolAttribute.
	 * 
	 * @param boolAttribute
	 *            the new boolAttribute
	 */
	public void setBoolAttribute(Boolean boolAttribute) {
		// A null value is passed on to the entity and still sets the flag to true. A null or false
		// getBoolAttribute() therefore does not tell whether the attribute was assigned; only
		// getBoolAttributeChanged() does.
		this.entity.setBoolAttribute(boolAttribute);
		this.boolAttributeChanged = true;
	}

	/**
	 * Gets the boolAttribute.
	 * 
	 * @return the boolAttribute
	 */
	public Boolean getBoolAttribute() {
		return this.entity.getBoolAttribute();
	}
	/**
	 * Sets the bigdecimalAttribute.
	 * 
	 * @param bigdecimalAttribute
	 *            the new bigdecimalAttribute
	 */
	public void setBigdecimalAttribute(BigDecimal bigdecimalAttribute) {
		// This cover passes the BigDecimal on without rounding or rescaling it, so 1.0 and 1.00
		// reach the entity as two different scales.
		this.entity.setBigdecimalAttribute(bigdecimalAttribute);
		this.bigdecimalAttributeChanged = true;
	}

	/**
	 * Gets the bigdecimalAttribute.
	 * 
	 * @return the bigdecimalAttribute
	 */
	public BigDecimal getBigdecimalAttribute() {
		return this.entity.getBigdecimalAttribute();
	}
	/**
	 * Sets the birthdateAttribute.
	 * 
	 * @param birthdateAttribute
	 *            the new birthdateAttribute
	 */
	public void setBirthdateAttribute(Date birthdateAttribute) {
		this.entity.setBirthdateAttribute(birthdateAttribute);
		this.birthdateAttributeChanged = true;
	}

	/**
	 * Gets the birthdateAttribute.
	 * 
	 * @return the birthdateAttribute
	 */
	public Date getBirthdateAttribute() {
		return this.entity.getBirthdateAttribute();
	}
	/**
	 * Sets the byteAttribute.
	 * 
	 * @param byteAttribute
	 *            the new byteAttribute
	 */
	public void setByteAttribute(Byte byteAttribute) {
		this.entity.setByteAttribute(byteAttribute);
		this.byteAttributeChanged = true;
	}

	/**
	 * Gets the byteAttribute.
	 * 
	 * @return the byteAttribute
	 */
	public Byte getByteAttribute() {
		return this.entity.getByteAttribute();
	}
	/**
	 * Sets the dateAttribute.
	 * 
	 * @param dateAttribute
	 *            the new dateAttribute
	 */
	public void setDateAttribute(Date dateAttribute) {
		// The Date reference is passed on without copying in this cover. Mutating the caller's
		// Date afterwards sets no flag, because flags change only inside these setters.
		this.entity.setDateAttribute(dateAttribute);
		this.dateAttributeChanged = true;
	}

	/**
	 * Gets the dateAttribute.
	 * 
	 * @return the dateAttribute
	 */
	public Date getDateAttribute() {
		return this.entity.getDateAttribute();
	}
	/**
	 * Sets the dateonlyAttribute.
	 * 
	 * @param dateonlyAttribute
	 *            the new dateonlyAttribute
	 */
	public void setDateonlyAttribute(Date dateonlyAttribute) {
		this.entity.setDateonlyAttribute(dateonlyAttribute);
		this.dateonlyAttributeChanged = true;
	}

	/**
	 * Gets the dateonlyAttribute.
	 * 
	 * @return the dateonlyAttribute
	 */
	public Date getDateonlyAttribute() {
		return this.entity.getDateonlyAttribute();
	}
	/**
	 * Sets the datetimeAttribute.
	 * 
	 * @param datetimeAttribute
	 *            the new datetimeAttribute
	 */
	public void setDatetimeAttribute(Date datetimeAttribute) {
		this.entity.setDatetimeAttribute(datetimeAttribute);
		this.datetimeAttributeChanged = true;
	}

	/**
	 * Gets the datetimeAttribute.
	 * 
	 * @return the datetimeAttribute
	 */
	public Date getDatetimeAttribute() {
		return this.entity.getDatetimeAttribute();
	}
	/**
	 * Sets the doubleAttribute.
	 * 
	 * @param doubleAttribute
	 *            the new doubleAttribute
	 */
	public void setDoubleAttribute(Double doubleAttribute) {
		this.entity.setDoubleAttribute(doubleAttribute);
		this.doubleAttributeChanged = true;
	}

	/**
	 * Gets the doubleAttribute.
	 * 
	 * @return the doubleAttribute
	 */
	public Double getDoubleAttribute() {
		return this.entity.getDoubleAttribute();
	}
	/**
	 * Sets the floatAttribute.
	 * 
	 * @param floatAttribute
	 *            the new floatAttribute
	 */
	public void setFloatAttribute(Float floatAttribute) {
		this.entity.setFloatAttribute(floatAttribute);
		this.floatAttributeChanged = true;
	}

	/**
	 * Gets the floatAttribute.
	 * 
	 * @return the floatAttribute
	 */
	public Float getFloatAttribute() {
		return this.entity.getFloatAttribute();
	}
	/**
	 * Sets the intAttribute.
	 * 
	 * @param intAttribute
	 *            the new intAttribute
	 */
	public void setIntAttribute(Integer intAttribute) {
		// Passing null stores null and still marks the attribute changed. The flag cannot
		// distinguish clearing a value from assigning one.
		this.entity.setIntAttribute(intAttribute);
		this.intAttributeChanged = true;
	}

	/**
	 * Gets the intAttribute.
	 * 
	 * @return the intAttribute
	 */
	public Integer getIntAttribute() {
		return this.entity.getIntAttribute();
	}
	/**
	 * Sets the longAttribute.
	 * 
	 * @param longAttribute
	 *            the new longAttribute
	 */
	public void setLongAttribute(Long longAttribute) {
		this.entity.setLongAttribute(longAttribute);
		this.longAttributeChanged = true;
	}

	/**
	 * Gets the longAttribute.
	 * 
	 * @return the longAttribute
	 */
	public Long getLongAttribute() {
		return this.entity.getLongAttribute();
	}
	/**
	 * Sets the passwordAttribute.
	 * 
	 * @param passwordAttribute
	 *            the new passwordAttribute
	 */
	public void setPasswordAttribute(String passwordAttribute) {
		this.entity.setPasswordAttribute(passwordAttribute);
		this.passwordAttributeChanged = true;
	}

	/**
	 * Gets the passwordAttribute.
	 * 
	 * @return the passwordAttribute
	 */
	public String getPasswordAttribute() {
		return this.entity.getPasswordAttribute();
	}
	/**
	 * Sets the priceAttribute.
	 * 
	 * @param priceAttribute
	 *            the new priceAttribute
	 */
	public void setPriceAttribute(Double priceAttribute) {
		this.entity.setPriceAttribute(priceAttribute);
		this.priceAttributeChanged = true;
	}

	/**
	 * Gets the priceAttribute.
	 * 
	 * @return the priceAttribute
	 */
	public Double getPriceAttribute() {
		return this.entity.getPriceAttribute();
	}
	/**
	 * Sets the shortAttribute.
	 * 
	 * @param shortAttribute
	 *            the new shortAttribute
	 */
	public void setShortAttribute(Short shortAttribute) {
		this.entity.setShortAttribute(shortAttribute);
		this.shortAttributeChanged = true;
	}

	/**
	 * Gets the shortAttribute.
	 * 
	 * @return the shortAttribute
	 */
	public Short getShortAttribute() {
		return this.entity.getShortAttribute();
	}
	/**
	 * Sets the stringAttribute.
	 * 
	 * @param stringAttribute
	 *            the new stringAttribute
	 */
	public void setStringAttribute(String stringAttribute) {
		this.entity.setStringAttribute(stringAttribute);
		this.stringAttributeChanged = true;
	}

	/**
	 * Gets the stringAttribute.
	 * 
	 * @return the stringAttribute
	 */
	public String getStringAttribute() {
		return this.entity.getStringAttribute();
	}
	/**
	 * Sets the textAreaAttribute.
	 * 
	 * @param textAreaAttribute
	 *            the new textAreaAttribute
	 */
	public void setTextAreaAttribute(String textAreaAttribute) {
		this.entity.setTextAreaAttribute(textAreaAttribute);
		this.textAreaAttributeChanged = true;
	}

	/**
	 * Gets the textAreaAttribute.
	 * 
	 * @return the textAreaAttribute
	 */
	public String getTextAreaAttribute() {
		return this.entity.getTextAreaAttribute();
	}
	/**
	 * Sets the timeAttribute.
	 * 
	 * @param timeAttribute
	 *            the new timeAttribute
	 */
	public void setTimeAttribute(Date timeAttribute) {
		this.entity.setTimeAttribute(timeAttribute);
		this.timeAttributeChanged = true;
	}

	/**
	 * Gets the timeAttribute.
	 * 
	 * @return the timeAttribute
	 */
	public Date getTimeAttribute() {
		return this.entity.getTimeAttribute();
	}
	/**
	 * Sets the rangeIntAttribute.
	 * 
	 * @param rangeIntAttribute
	 *            the new rangeIntAttribute
	 */
	public void setRangeIntAttribute(Integer rangeIntAttribute) {
		// The value is forwarded unchecked here, so any bounds on rangeIntAttribute are not
		// enforced by this cover.
		this.entity.setRangeIntAttribute(rangeIntAttribute);
		this.rangeIntAttributeChanged = true;
	}

	/**
	 * Gets the rangeIntAttribute.
	 * 
	 * @return the rangeIntAttribute
	 */
	public Integer getRangeIntAttribute() {
		return this.entity.getRangeIntAttribute();
	}
	/**
	 * Sets the filterAttribute.
	 * 
	 * @param filterAttribute
	 *            the new filterAttribute
	 */
	public void setFilterAttribute(String filterAttribute) {
		this.entity.setFilterAttribute(filterAttribute);
		this.filterAttributeChanged = true;
	}

	/**
	 * Gets the filterAttribute.
	 * 
	 * @return the filterAttribute
	 */
	public String getFilterAttribute() {
		return this.entity.getFilterAttribute();
	}
	/**
	 * Sets the ibandeAttribute.
	 * 
	 * @param ibandeAttribute
	 *            the new ibandeAttribute
	 */
	public void setIbandeAttribute(String ibandeAttribute) {
		this.entity.setIbandeAttribute(ibandeAttribute);
		this.ibandeAttributeChanged = true;
	}

	/**
	 * Gets the ibandeAttribute.
	 * 
	 * @return the ibandeAttribute
	 */
	public String getIbandeAttribute() {
		return this.entity.getIbandeAttribute();
	}
	/**
	 * Sets the stringLen1Attribute.
	 * 
	 * @param stringLen1Attribute
	 *            the new stringLen1Attribute
	 */
	public void setStringLen1Attribute(String stringLen1Attribute) {
		this.entity.setStringLen1Attribute(stringLen1Attribute);
		this.stringLen1AttributeChanged = true;
	}

	/**
	 * Gets the stringLen1Attribute.
	 * 
	 * @return the stringLen1Attribute
	 */
	public String getStringLen1Attribute() {
		return this.entity.getStringLen1Attribute();
	}
	/**
	* Gets the changed flag
	* 
	* @return the id changed flag
	*/
	public Boolean getIdChanged() {
		// Returns null, not false, when setId was never called on this cover.
		return this.idChanged;
	}
	/**
	* Gets the changed flag
	* 
	* @return the version changed flag
	*/
	public Boolean getVersionChanged() {
		return this.versionChanged;
	}
	/**
	* Gets the changed flag
	* 
	* @return the created_by changed flag
	*/
	public Boolean getCreatedByChanged() {
		return this.createdByChanged;
	}
	/**
	* Gets the changed flag
	* 
	* @return the created changed flag
	*/
	public Boolean getCreatedChanged() {
		return this.createdChanged;
	}
	/**
	* Gets the changed flag
	* 
	* @return the updated_by changed flag
	*/
	public Boolean getUpdatedByChanged() {
		return this.updatedByChanged;
	}
	/**
	* Gets the changed flag
	* 
	* @return the updated changed flag
	*/
	public Boolean getUpdatedChanged() {
		return this.updatedChanged;
	}
	/**
	* Gets the changed flag
	* 
	* @return the domkey changed flag
	*/
	public Boolean getDomkeyChanged() {
		return this.domkeyChanged;
	}
	/**
	* Gets the changed flag
	* 
	* @return the hiddenAttriute changed flag
	*/
	public Boolean getHiddenAttriuteChanged() {
		return this.hiddenAttriuteChanged;
	}
	/**
	* Gets the changed flag
	* 
	* @return the readonlyAttribute changed flag
	*/
	public Boolean getReadonlyAttributeChanged() {
		return this.readonlyAttributeChanged;
	}
	/**
	* Gets the changed flag
	* 
	* @return the boolAttribute changed flag
	*/
	public Boolean getBoolAttributeChanged() {
		return this.boolAttributeChanged;
	}
	/**
	* Gets the changed flag
	* 
	* @return the bigdecimalAttribute changed flag
	*/
	public Boolean getBigdecimalAttributeChanged() {
		return this.bigdecimalAttributeChanged;
	}
	/**
	* Gets the changed flag
	* 
	* @return the birthdateAttribute changed flag
	*/
	public Boolean getBirthdateAttributeChanged() {
		return this.birthdateAttributeChanged;
	}
	/**
	* Gets the changed flag
	* 
	* @return the byteAttribute changed flag
	*/
	public Boolean getByteAttributeChanged() {
		return this.byteAttributeChanged;
	}
	/**
	* Gets the changed flag
	* 
	* @return the dateAttribute changed flag
	*/
	public Boolean getDateAttributeChanged() {
		return this.dateAttributeChanged;
	}
	/**
	* Gets the changed flag
	* 
	* @return the dateonlyAttribute changed flag
	*/
	public Boolean getDateonlyAttributeChanged() {
		return this.dateonlyAttributeChanged;
	}
	/**
	* Gets the changed flag
	* 
	* @return the datetimeAttribute changed flag
	*/
	public Boolean getDatetimeAttributeChanged() {
		return this.datetimeAttributeChanged;
	}
	/**
	* Gets the changed flag
	* 
	* @return the doubleAttribute changed flag
	*/
	public Boolean getDoubleAttributeChanged() {
		return this.doubleAttributeChanged;
	}
	/**
	* Gets the changed flag
	* 
	* @return the floatAttribute changed flag
	*/
	public Boolean getFloatAttributeChanged() {
		return this.floatAttributeChanged;
	}
	/**
	* Gets the changed flag
	* 
	* @return the intAttribute changed flag
	*/
	public Boolean getIntAttributeChanged() {
		return this.intAttributeChanged;
	}
	/**
	* Gets the changed flag
	* 
	* @return the longAttribute changed flag
	*/
	public Boolean getLongAttributeChanged() {
		return this.longAttributeChanged;
	}
	/**
	* Gets the changed flag
	* 
	* @return the passwordAttribute changed flag
	*/
	public Boolean getPasswordAttributeChanged() {
		return this.passwordAttributeChanged;
	}
	/**
	* Gets the changed flag
	* 
	* @return the priceAttribute changed flag
	*/
	public Boolean getPriceAttributeChanged() {
		return this.priceAttributeChanged;
	}
	/**
	* Gets the changed flag
	* 
	* @return the shortAttribute changed flag
	*/
	public Boolean getShortAttributeChanged() {
		return this.shortAttributeChanged;
	}
	/**
	* Gets the changed flag
	* 
	* @return the stringAttribute changed flag
	*/
	public Boolean getStringAttributeChanged() {
		return this.stringAttributeChanged;
	}
	/**
	* Gets the changed flag
	* 
	* @return the textAreaAttribute changed flag
	*/
	public Boolean getTextAreaAttributeChanged() {
		return this.textAreaAttributeChanged;
	}
	/**
	* Gets the changed flag
	* 
	* @return the timeAttribute changed flag
	*/
	public Boolean getTimeAttributeChanged() {
		return this.timeAttributeChanged;
	}
	/**
	* Gets the changed flag
	* 
	* @return the rangeIntAttribute changed flag
	*/
	public Boolean getRangeIntAttributeChanged() {
		return this.rangeIntAttributeChanged;
	}
	/**
	* Gets the changed flag
	* 
	* @return the filterAttribute changed flag
	*/
	public Boolean getFilterAttributeChanged() {
		return this.filterAttributeChanged;
	}
	/**
	* Gets the changed flag
	* 
	* @return the ibandeAttribute changed flag
	*/
	public Boolean getIbandeAttributeChanged() {
		return this.ibandeAttributeChanged;
	}
	/**
	* Gets the changed flag
	* 
	* @return the seperator changed flag
	*/
	public Boolean getSeperatorChanged() {
		return this.seperatorChanged;
	}
	/**
	* Gets the changed flag
	* 
	* @return the stringLen1Attribute changed flag
	*/
	public Boolean getStringLen1AttributeChanged() {
		return this.stringLen1AttributeChanged;
	}

	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Referenced covers are visited depth first, before this cover adds its own entry. For an
		// entity they share, this cover's put below overwrites theirs.
		for (IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		// The key is the entity object itself, so a later lookup finds this cover only through the
		// entity's equals and hashCode.
		entityToCoverMap.put(this.entity, this);
	}

}
