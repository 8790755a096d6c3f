package net.pelnono.app.pos.backoffice.entities;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;

@Entity
@Table(name = "MANDATORY_SUPPLEMENT")
public class MandatorySupplement extends BaseUUID implements IEntity {

	static final long serialVersionUID = -7975416742448512786L;

	/**
	 * This side owns the SGROUP_ID column. The group's members list is mapped by this field.
	 */
	@ManyToOne(fetch = javax.persistence.FetchType.LAZY)
	@JoinColumn(name = "SGROUP_ID")
	private MandatorySupplementGroup sgroup;

	/**
	 * Throws a RuntimeException if this object was already disposed.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// Repeated calls do nothing.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public MandatorySupplementGroup getSgroup() {
		checkDisposed();
		return this.sgroup;
	}

	/**
	 * Sets the group and keeps the group's member list in sync.
	 */
	public void setSgroup(final MandatorySupplementGroup sgroup) {
		checkDisposed();
		// Leave the old group's list before switching, so this entity is never listed in two
		// groups. Reassigning the same group removes and re-adds it, which moves it to the end of
		// that list.
		if (this.sgroup != null) {
			this.sgroup.internalRemoveFromMembers(this);
		}
		internalSetSgroup(sgroup);
		if (this.sgroup != null) {
			this.sgroup.internalAddToMembers(this);
		}
	}

	/**
	* <p>Used for internal processing only. Do not use this method to avoid 
	* 	unidirectional relations!</p>
	*
	* @param  sgroup the new value to set
	*/
	public void internalSetSgroup(final MandatorySupplementGroup sgroup) {
		this.sgroup = sgroup;
	}

	@ManyToOne(fetch = javax.persistence.FetchType.LAZY)
	@JoinColumn(name = "SUPPLEMENT_ID")
	private PositionSupplementType supplement;

	public PositionSupplementType getSupplement() {
		checkDisposed();
		return this.supplement;
	}

	/**
	 * Sets the supplement type and keeps its group list in sync.
	 */
	public void setSupplement(final PositionSupplementType supplement) {
		checkDisposed();
		// Same order as setSgroup: leave the old supplement type's list, then join the new one.
		// Passing null only detaches.
		if (this.supplement != null) {
			this.supplement.internalRemoveFromGroups(this);
		}
		internalSetSupplement(supplement);
		if (this.supplement != null) {
			this.supplement.internalAddToGroups(this);
		}
	}

	/**
	* <p>Used for internal processing only. Do not use this method to avoid 
	* 	unidirectional relations!</p>
	*
	* @param  supplement the new value to set
	*/
	public void internalSetSupplement(final PositionSupplementType supplement) {
		this.supplement = supplement;
	}

	@Override
	@PreRemove
	protected void preRemove() {
	}
}
