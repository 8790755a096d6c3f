/*
 * JPA entity stored in POSITION_DATA, holding one line of quantity data: an item code (gtin), a
 * double quantity with its unit, and the text keys pos_id, setid and customer. Each accessor calls
 * checkDisposed first, so any access after disposal throws a RuntimeException. dispose passes
 * control to the superclass only on its first call, and later calls return at once. The superindex
 * methods do nothing: an empty list, no-op updates and no rebuild needed.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Index;
import javax.persistence.PostPersist;
import javax.persistence.PostUpdate;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The index POSITION_DATAI1 leads with POS_ID, then SETID, then CUSTOMER, so queries filtering on
 * POS_ID (optionally with the next columns) can use it, while a filter on CUSTOMER alone generally
 * cannot.
 */
@Entity
@Table(name = "POSITION_DATA", indexes = {
		@Index(name = "POSITION_DATAI1", columnList = "POS_ID, SETID, CUSTOMER") })
public class PositionData extends BaseUUID implements IEntity {

	private static Logger log = LoggerFactory.getLogger(PositionData.class);

	private static IPersistenceService persistenceService;

	static final long serialVersionUID = -3893365447749090436L;

	public PositionData() {
		super();
	}

	/**
	 * Gets the persistence unit.
	 *
	 * @return the persistence unit
	 */
	public static String getPersistenceUnit() {
		return "businessdata";
	}

	/**
	 * Returns the multi tenant property id of the entity.
	 *
	 * @return the multi tenant property id
	 */
	public static String GetMultiTenantPropertyID() {
		return "";
	}

	/**
	 * Throws a runtime exception if this object was already disposed.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			// Building the message calls this entity's toString, so the exception names the
			// disposed object.
			throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// The guard makes dispose idempotent: a repeated call returns before reaching
		// super.dispose.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	@Column(name = "SETID")
	private String setid;

	public String getSetid() {
		checkDisposed();
		return setid;
	}

	public void setSetid(String setid) {
		checkDisposed();
		this.setid = setid;
	}

	// Unlike a relation, customer is plain text in the CUSTOMER column, so no foreign key or
	// referenced entity is loaded with it.
	@Column(name = "CUSTOMER")
	private String customer;

	public String getCustomer() {
		checkDisposed();
		return customer;
	}

	public void setCustomer(String customer) {
		checkDisposed();
		this.customer = customer;
	}

	@Column(name = "GTIN")
	private String gtin;

	public String getGtin() {
		checkDisposed();
		return gtin;
	}

	public void setGtin(String gtin) {
		checkDisposed();
		this.gtin = gtin;
	}

	// As a primitive double the quantity starts at 0.0, and fractions such as 0.1 are held only
	// approximately in binary floating point.
	@Column(name = "QUANTITY")
	private double quantity;

	public double getQuantity() {
		checkDisposed();
		return quantity;
	}

	public void setQuantity(double quantity) {
		checkDisposed();
		this.quantity = quantity;
	}

	@Column(name = "UNIT")
	private String unit;

	public String getUnit() {
		checkDisposed();
		return unit;
	}

	public void setUnit(String unit) {
		checkDisposed();
		this.unit = unit;
	}

	// POS_ID is the leading column of POSITION_DATAI1, so changing this column name also means
	// changing the index's columnList.
	@Column(name = "POS_ID")
	private String pos_id;

	public String getPos_id() {
		checkDisposed();
		return pos_id;
	}

	public void setPos_id(String pos_id) {
		checkDisposed();
		this.pos_id = pos_id;
	}

	@Override
	@PreRemove
	protected void preRemove() {
	}

	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		// Each call returns a fresh empty list, so there are no other entities to keep in step
		// when this one changes.
		List<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();

		return superindexes;
	}

	@Override
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
	}

	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	}

	// Returning false tells callers that fullyRebuildSuperindexes, which has no body, never has to
	// run.
	public static boolean needsFullySuperindexRebuild() {
		return false;
	}

	@PostPersist
	protected void postPersistHook() {
	}

	@PostUpdate
	protected void postUpdateHook() {
	}

}
