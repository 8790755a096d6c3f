/*
 * JPA entity stored in the POINT_SCORE table, linking a customer (Mcustomer, joined through
 * CUSTOMER_ID) to an integer score and the timestamp it was last refreshed. Every getter and
 * setter first calls checkDisposed, so once isDisposed reports true any read or write throws a
 * RuntimeException instead of touching the fields. dispose passes control to the superclass at
 * most once per object. The superindex methods report nothing to maintain: an empty entity list,
 * no-op updates and no full rebuild.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PostPersist;
import javax.persistence.PostUpdate;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.Valid;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Entity
@Table(name = "POINT_SCORE")
public class PointScore extends BaseUUID implements IEntity {

	private static Logger log = LoggerFactory.getLogger(PointScore.class);

	private static IPersistenceService persistenceService;

	static final long serialVersionUID = 6688792634842619238L;

	public PointScore() {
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
			// The message appends this, so the entity's toString output identifies which disposed
			// object was touched.
			throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// This early return makes a second dispose call a no-op, so super.dispose runs only on the
		// first call.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	/**
	 * With a lazy fetch the provider may load the linked Mcustomer only when it is first needed;
	 * the foreign key lives in CUSTOMER_ID.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CUSTOMER_ID")
	private Mcustomer customer;

	public Mcustomer getCustomer() {
		checkDisposed();
		return customer;
	}

	public void setCustomer(Mcustomer customer) {
		checkDisposed();
		this.customer = customer;
	}

	/**
	 * The score is a primitive int, so a new entity holds 0 rather than null until setScore is
	 * called.
	 */
	@Column(name = "SCORE")
	private int score;

	public int getScore() {
		checkDisposed();
		return score;
	}

	public void setScore(int score) {
		checkDisposed();
		this.score = score;
	}

	@Column(name = "REFRESHED")
	@Temporal(TemporalType.TIMESTAMP)
	@Valid
	private Date refreshed;

	public Date getRefreshed() {
		checkDisposed();
		return refreshed;
	}

	public void setRefreshed(Date refreshed) {
		checkDisposed();
		this.refreshed = refreshed;
	}

	@Override
	@PreRemove
	protected void preRemove() {
	}

	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		// A new empty list is built on each call, so a caller that adds to it changes nothing for
		// later callers.
		List<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();

		return superindexes;
	}

	@Override
	public void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
	}

	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	}

	/**
	 * Returning false means fullyRebuildSuperindexes, which has no body here, is never requested
	 * for this entity.
	 */
	public static boolean needsFullySuperindexRebuild() {
		return false;
	}

	/**
	 * The provider calls these lifecycle hooks after insert and after update; their bodies are
	 * empty, so saving has no side effects here.
	 */
	@PostPersist
	protected void postPersistHook() {
	}

	@PostUpdate
	protected void postUpdateHook() {
	}

}
