/*
 * JPA entity mapped to MANDATORY_SUPPLEMENT that ties one supplement type to one mandatory
 * supplement group and gives it an ordering number. Both relations are lazy many-to-one links.
 * setSgroup and setSupplement keep the collection on the other side in step: they remove this
 * entity from the old target before adding it to the new one. The internalSet methods change only
 * this field. Every getter and setter calls checkDisposed, so using the entity after dispose
 * throws.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;

@Entity
@Table(name="MANDATORY_SUPPLEMENT")
public class MandatorySupplement extends BaseUUID implements IEntity{
	@Column(name = "ORDERING")
	private int ordering;

    static final long serialVersionUID = -2622119482400385543L;
	
	public MandatorySupplement() {
		super();
	}

	/**
	 * Shared guard for all accessors; isDisposed is inherited from BaseUUID.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="SGROUP_ID")
	private MandatorySupplementGroup sgroup;

	
	public MandatorySupplementGroup getSgroup() {
		checkDisposed();
		return this.sgroup;
	}

	/**
	 * Setting the same group again removes this entity and then re-adds it, so it moves to the end
	 * of that group's members list. Passing null only detaches it from the current group.
	 */
	public void setSgroup(final MandatorySupplementGroup sgroup) {
		checkDisposed();	
		if (this.sgroup != null) {
			this.sgroup.internalRemoveFromMembers(this);
		}
		internalSetSgroup(sgroup);
		if (this.sgroup != null) {
			this.sgroup.internalAddToMembers(this);
		}
	}
	
	/**
	 * Sets only this side and leaves the group's members list unchanged, so a caller using it must
	 * update that list itself.
	 */
	public void internalSetSgroup(final MandatorySupplementGroup sgroup) {
		this.sgroup = sgroup;
	}
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="SUPPLEMENT_ID")
	private PositionSupplementType supplement;

	
	public PositionSupplementType getSupplement() {
		checkDisposed();
		return this.supplement;
	}

	/**
	 * Same bookkeeping as setSgroup, but against the supplement type's groups collection.
	 */
	public void setSupplement(final PositionSupplementType supplement) {
		checkDisposed();	
		if (this.supplement != null) {
			this.supplement.internalRemoveFromGroups(this);
		}
		internalSetSupplement(supplement);
		if (this.supplement != null) {
			this.supplement.internalAddToGroups(this);
		}
	}
	
	public void internalSetSupplement(final PositionSupplementType supplement) {
		this.supplement = supplement;
	}
	public int getOrdering() {
		checkDisposed();
		return this.ordering;
	}

	public void setOrdering(final int ordering) {
		checkDisposed();
		this.ordering = ordering;
	}

	@Override
	@PreRemove
	protected void preRemove() {
	}
}
