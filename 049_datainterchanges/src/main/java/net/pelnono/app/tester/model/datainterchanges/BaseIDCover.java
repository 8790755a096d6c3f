package net.pelnono.app.tester.model.datainterchanges;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import net.pelnono.app.tester.model.entities.BaseID;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;

/**
 * Wraps a BaseID entity for data interchange and records which of its fields were assigned through
 * this cover. Field values live only in the wrapped entity, and every accessor reads or writes it
 * directly.
 */
public class BaseIDCover implements IEntityCover<BaseID> {

	protected BaseID entity;
	protected ArrayList<IEntityCover> referencedEntityCovers;
	/**
	 * Each flag is null until its setter runs and is then set to true. Nothing here sets a flag
	 * back to null or false. Test flags with Boolean.TRUE.equals(flag), because unboxing a null
	 * flag throws NullPointerException.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean createdByChanged;
	protected Boolean createdChanged;
	protected Boolean updatedByChanged;
	protected Boolean updatedChanged;
	protected Boolean domkeyChanged;

	/**
	 * constructor for cover object with new entity
	 */
	public BaseIDCover() {
		super();
		setEntity(new BaseID());
		this.referencedEntityCovers = new ArrayList<IEntityCover>();
	}

	/**
	 * constructor for cover object with existing entity
	 */
	public BaseIDCover(BaseID entity) {
		super();
		// A null entity is accepted here, but every field setter and getter then throws
		// NullPointerException.
		setEntity(entity);
		this.referencedEntityCovers = new ArrayList<IEntityCover>();
	}

	/**
	 * sets the entity
	 */
	@Override
	public void setEntity(BaseID entity) {
		// Replacing the entity leaves all changed flags as they are, so flags set while covering
		// the previous entity still report true.
		this.entity = entity;
	}

	/**
	 * gets the entity
	 */
	@Override
	public BaseID getEntity() {
		return this.entity;
	}

	/**
	 * Sets the id.
	 * 
	 * @param id
	 *            the new id
	 */
	public void setId(int id) {
		this.entity.setId(id);
		// The flag records that the setter was called, not that the value differs. Setting 5 over
		// an id that is already 5 still marks the id changed.
		this.idChanged = true;
	}

	/**
	 * Gets the id.
	 * 
	 * @return the id
	 */
	public int getId() {
		return this.entity.getId();
	}
	/**
	 * Sets the version.
	 * 
	 * @param version
	 *            the new version
	 */
	public void setVersion(int version) {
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
	* Gets the changed flag
	* 
	* @return the id changed flag
	*/
	public Boolean getIdChanged() {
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

	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Referenced covers register their entities first. If one of them maps this same entity,
		// the put below overwrites that entry, so this cover wins.
		for (IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		entityToCoverMap.put(this.entity, this);
	}

}
