/*
 * Base entity mapped to H2MEMORY_COMMON that holds a date-time, a double, a float and a password
 * column. Joined inheritance gives each subclass its own table joined to this one, and the DISC
 * column records which class a row belongs to, with H2MEMORY_COMMON marking plain instances.
 * Public accessors reject disposed objects, then delegate to the _persistence_ accessors, which
 * check fetch state and report each change before assigning. commonPrepersist resets the read-only
 * attribute whenever an instance is persisted or loaded.
 */
package net.pelnono.app.tester.model.entities;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

@Entity
@Table(name = "H2MEMORY_COMMON")
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "DISC", discriminatorType = DiscriminatorType.STRING)
@DiscriminatorValue("H2MEMORY_COMMON")
public class H2memoryCommon extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
	/**
	 * TIMESTAMP keeps both the date and the time of day, unlike the DATE-only columns.
	 */
	@Column(name = "COMMON_DATETIME_ATTRIBUTE")
	@Temporal(TemporalType.TIMESTAMP)
	@UIGroup(name = "commonAttributeTestBaseUUID")
	@Properties(properties = { @Property(key = "date_time", value = "MINUTE") })
	@Valid
	private Date commonDatetimeAttribute;

	@Column(name = "COMMON_DOUBLE_ATTRIBUTE")
	@UIGroup(name = "commonAttributeTestBaseUUID")
	private Double commonDoubleAttribute;

	@Column(name = "COMMON_FLOAT_ATTRIBUTE")
	@UIGroup(name = "commonAttributeTestBaseUUID")
	private Float commonFloatAttribute;

	@Column(name = "COMMON_PASSWORD_ATTRIBUTE")
	@UIGroup(name = "commonAttributeTestBaseUUID")
	@Properties(properties = { @Property(key = "type", value = "password") })
	private String commonPasswordAttribute;

	public H2memoryCommon() {
		super();
	}

	/**
	 * Guard called first by each getX and setX method; once dispose has taken effect, any such
	 * access throws a RuntimeException that names this object.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Returns at once when already disposed, so a repeated call never reaches super.dispose a
	 * second time.
	 */
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public Date getCommonDatetimeAttribute() {
		checkDisposed();
		return _persistence_get_commonDatetimeAttribute();
	}

	public void setCommonDatetimeAttribute(Date commonDatetimeAttribute) {
		checkDisposed();
		_persistence_set_commonDatetimeAttribute(commonDatetimeAttribute);
	}

	public Double getCommonDoubleAttribute() {
		checkDisposed();
		return _persistence_get_commonDoubleAttribute();
	}

	public void setCommonDoubleAttribute(Double commonDoubleAttribute) {
		checkDisposed();
		_persistence_set_commonDoubleAttribute(commonDoubleAttribute);
	}

	public Float getCommonFloatAttribute() {
		checkDisposed();
		return _persistence_get_commonFloatAttribute();
	}

	public void setCommonFloatAttribute(Float commonFloatAttribute) {
		checkDisposed();
		_persistence_set_commonFloatAttribute(commonFloatAttribute);
	}

	public String getCommonPasswordAttribute() {
		checkDisposed();
		return _persistence_get_commonPasswordAttribute();
	}

	public void setCommonPasswordAttribute(String commonPasswordAttribute) {
		checkDisposed();
		_persistence_set_commonPasswordAttribute(commonPasswordAttribute);
	}

	/**
	 * Runs before insert and after every load, so the read-only attribute is set back to
	 * "readonly" each time, whatever value it held before.
	 */
	@PrePersist
	@PostLoad
	public void commonPrepersist() {
		this.setReadonlyAttribute("readonly");
	}

	/**
	 * Empty override, so removal runs no cleanup at this level.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
	}

	/**
	 * Clears the listener, fetch group, session and primary key that the copy took from its
	 * source. There is no value holder to clone here, because this class has no lazy link.
	 */
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	/**
	 * Creates the new instance through the PersistenceObject constructor rather than the default
	 * one.
	 */
	public Object _persistence_new(PersistenceObject clone) {
		return new H2memoryCommon(clone);
	}

	public H2memoryCommon(PersistenceObject clone) {
		super(clone);
	}

	/**
	 * Returns the raw field without any fetch check; any name other than the four handled here
	 * goes to BaseUUID.
	 */
	public Object _persistence_get(String name) {
		if (name == "commonDatetimeAttribute") {
			return this.commonDatetimeAttribute;
		}
		if (name == "commonFloatAttribute") {
			return this.commonFloatAttribute;
		}
		if (name == "commonPasswordAttribute") {
			return this.commonPasswordAttribute;
		}
		if (name == "commonDoubleAttribute") {
			return this.commonDoubleAttribute;
		}
		return super._persistence_get(name);
	}

	/**
	 * Writes the raw field without reporting a change. A value of the wrong type fails with a
	 * ClassCastException, and unknown names go to BaseUUID.
	 */
	public void _persistence_set(String name, Object value) {
		if (name == "commonDatetimeAttribute") {
			this.commonDatetimeAttribute = (Date) value;
		} else if (name == "commonFloatAttribute") {
			this.commonFloatAttribute = (Float) value;
		} else if (name == "commonPasswordAttribute") {
			this.commonPasswordAttribute = (String) value;
		} else if (name == "commonDoubleAttribute") {
			this.commonDoubleAttribute = (Double) value;
		} else {
			super._persistence_set(name, value);
		}
	}

	/**
	 * Passes the attribute name to the fetch check before reading the field, and each of the other
	 * three getters does the same.
	 */
	public Date _persistence_get_commonDatetimeAttribute() {
		_persistence_checkFetched("commonDatetimeAttribute");
		return this.commonDatetimeAttribute;
	}

	/**
	 * Reports the old and new values before the assignment, so the old value is still the field's
	 * previous content; each of the other three setters keeps this order.
	 */
	public void _persistence_set_commonDatetimeAttribute(Date commonDatetimeAttribute) {
		_persistence_checkFetchedForSet("commonDatetimeAttribute");
		_persistence_propertyChange("commonDatetimeAttribute", this.commonDatetimeAttribute, commonDatetimeAttribute);
		this.commonDatetimeAttribute = commonDatetimeAttribute;
	}

	public Float _persistence_get_commonFloatAttribute() {
		_persistence_checkFetched("commonFloatAttribute");
		return this.commonFloatAttribute;
	}

	public void _persistence_set_commonFloatAttribute(Float commonFloatAttribute) {
		_persistence_checkFetchedForSet("commonFloatAttribute");
		_persistence_propertyChange("commonFloatAttribute", this.commonFloatAttribute, commonFloatAttribute);
		this.commonFloatAttribute = commonFloatAttribute;
	}

	public String _persistence_get_commonPasswordAttribute() {
		_persistence_checkFetched("commonPasswordAttribute");
		return this.commonPasswordAttribute;
	}

	public void _persistence_set_commonPasswordAttribute(String commonPasswordAttribute) {
		_persistence_checkFetchedForSet("commonPasswordAttribute");
		_persistence_propertyChange("commonPasswordAttribute", this.commonPasswordAttribute,
			commonPasswordAttribute);
		this.commonPasswordAttribute = commonPasswordAttribute;
	}

	public Double _persistence_get_commonDoubleAttribute() {
		_persistence_checkFetched("commonDoubleAttribute");
		return this.commonDoubleAttribute;
	}

	public void _persistence_set_commonDoubleAttribute(Double commonDoubleAttribute) {
		_persistence_checkFetchedForSet("commonDoubleAttribute");
		_persistence_propertyChange("commonDoubleAttribute", this.commonDoubleAttribute, commonDoubleAttribute);
		this.commonDoubleAttribute = commonDoubleAttribute;
	}

	/**
	 * Fixed serialization id, kept stable across changes to the class.
	 */
	static final long serialVersionUID = 3448741895490459153L;
}
