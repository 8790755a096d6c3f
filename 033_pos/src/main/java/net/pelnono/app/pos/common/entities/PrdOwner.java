/*
 * JPA entity stored in PRD_OWNER with two text columns, a name and a num. The name is both the
 * annotated domain key and the only column of the index PRD_OWNERI1. Every accessor calls
 * checkDisposed first and throws a RuntimeException once isDisposed reports true. dispose passes
 * control to the superclass only on its first call. The superindex hooks, like the lifecycle
 * callbacks, do nothing.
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
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Entity
@Table(name = "PRD_OWNER", indexes = {
		@Index(name = "PRD_OWNERI1", columnList = "NAME") })
public class PrdOwner extends BaseUUID implements IEntity {

	private static Logger log = LoggerFactory.getLogger(PrdOwner.class);

	private static IPersistenceService persistenceService;

	static final long serialVersionUID = 2342963501061585243L;

	public PrdOwner() {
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
			// The exception text includes this object's toString so the failing entity can be
			// identified.
			throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// Returning early when already disposed makes dispose safe to call twice without calling
		// super.dispose again.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	// The name carries the rank 0 domain key and is indexed by PRD_OWNERI1; that index is not
	// declared unique, so this mapping leaves duplicate names to the database.
	@DomainKey(rank = 0)
	@Column(name = "NAME")
	private String name;

	public String getName() {
		checkDisposed();
		return name;
	}

	public void setName(String name) {
		checkDisposed();
		this.name = name;
	}

	// num is stored as text, so values keep leading zeros and are compared as strings, not
	// numbers.
	@Column(name = "NUM")
	private String num;

	public String getNum() {
		checkDisposed();
		return num;
	}

	public void setNum(String num) {
		checkDisposed();
		this.num = num;
	}

	@Override
	@PreRemove
	protected void preRemove() {
	}

	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		// The list is created empty on every call, meaning no other entity depends on this one for
		// its superindex.
		List<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();

		return superindexes;
	}

	@Override
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
	}

	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	}

	public static boolean needsFullySuperindexRebuild() {
		return false;
	}

	// These callbacks run after insert and update, but their empty bodies add no extra work to
	// saving.
	@PostPersist
	protected void postPersistHook() {
	}

	@PostUpdate
	protected void postUpdateHook() {
	}

}
