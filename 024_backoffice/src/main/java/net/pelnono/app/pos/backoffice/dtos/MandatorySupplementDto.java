/*
 * Joins a mandatory supplement group to a position supplement type, as a serializable DTO that
 * fires change events. Each setter detaches this record from the old counterpart's list, stores
 * and announces the new reference, then attaches the record to the new counterpart. The internal
 * setters only store and announce.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;

public class MandatorySupplementDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	@DomainReference
	@FilterDepth(depth = 0)
	private MandatorySupplementGroupDto sgroup;

	@DomainReference
	@FilterDepth(depth = 0)
	private PositionSupplementTypeDto supplement;

	public MandatorySupplementDto() {
		installLazyCollections();
	}

	@Override
	protected void installLazyCollections() {
		super.installLazyCollections();

	}

	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@org.eclipse.osbp.runtime.common.annotations.Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public MandatorySupplementGroupDto getSgroup() {
		return sgroup;
	}

	/**
	 * Moving from group A to group B removes this record from A's members, fires "sgroup" with old
	 * value A and new value B, then adds it to B's members. In mapping mode B's list stays
	 * unchanged, because its internal add does nothing then.
	 */
	public void setSgroup(MandatorySupplementGroupDto sgroup) {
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
	 * Used when only this side should change; the group's members list is untouched.
	 */
	public void internalSetSgroup(MandatorySupplementGroupDto sgroup) {
		MandatorySupplementGroupDto oldSgroup = this.sgroup;
		this.sgroup = sgroup;
		firePropertyChange("sgroup", oldSgroup, sgroup);

	}

	public PositionSupplementTypeDto getSupplement() {
		return supplement;
	}

	/**
	 * Same sequence as setSgroup, applied to the supplement type's groups list.
	 */
	public void setSupplement(PositionSupplementTypeDto supplement) {
		checkDisposed();

		if (this.supplement != null) {
			this.supplement.internalRemoveFromGroups(this);
		}
		internalSetSupplement(supplement);
		if (this.supplement != null) {
			this.supplement.internalAddToGroups(this);
		}
	}

	public void internalSetSupplement(PositionSupplementTypeDto supplement) {
		PositionSupplementTypeDto oldSupplement = this.supplement;
		this.supplement = supplement;
		firePropertyChange("supplement", oldSupplement, supplement);

	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		Object source = event.getSource();

		super.propertyChange(event);
	}
}
