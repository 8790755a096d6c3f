/*
 * Maps a security device of the RKSV kind to the SECURITY_DEVICE_RKSV table, as a subtype of
 * SecurityDevice that the discriminator value SECURITY_DEVICE_RKSV selects. It adds no persistent
 * attributes of its own, so its name-based persistence accessors pass straight through to the
 * superclass. Disposal and post-clone handling follow the same pattern as its sibling subtypes.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

@Entity
@Table(name = "SECURITY_DEVICE_RKSV")
@DiscriminatorValue("SECURITY_DEVICE_RKSV")
public class SecurityDeviceRksv extends SecurityDevice
		implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups,
		PersistenceWeavedChangeTracking {

	/******************************************************************
	 * serialVersionUID
	 *****************************************************************/
	static final long serialVersionUID = 817790630127589266L;

	public SecurityDeviceRksv() {
		
	}


	private void checkDisposed() {
		if (isDisposed())
			throw new RuntimeException("Object already disposed: " + this);
	}

	@Override
	@Dispose
	public void dispose() {
		// A second call returns here without reaching super.dispose, so repeated dispose calls are
		// harmless.
		if (isDisposed())
			return;
		super.dispose();
	}


	@Override
	@PreRemove
	protected void preRemove() {
	}

	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// Clearing these four fields after the superclass step means the copy carries none of the
		// source's change listener, fetch group, session or primary key.
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject object) {
		// Lets the persistence layer create a fresh instance through the PersistenceObject
		// constructor rather than the public no-argument one.
		return new SecurityDeviceRksv(object);
	}

	public SecurityDeviceRksv(PersistenceObject object) {
		super(object);
	}

	@Override
	public Object _persistence_get(String attributeName) {
		// Every attribute name is resolved by the superclass, since this type declares no mapped
		// fields.
		return super._persistence_get(attributeName);
	}

	@Override
	public void _persistence_set(String attributeName, Object value) {
		super._persistence_set(attributeName, value);
	}

}
