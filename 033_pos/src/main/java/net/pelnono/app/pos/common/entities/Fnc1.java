/*
 * JPA entity that stores one integer, charcode, in table FNC1. Both accessors call checkDisposed
 * first, so reading or writing after dispose throws a RuntimeException.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;

@Entity
@Table(name = "FNC1")
public class Fnc1 extends BaseUUID implements IEntity {

	@Column(name = "CHARCODE")
	private int charcode;

	static final long serialVersionUID = -6687067280755955250L;

	public Fnc1() {
		super();
	}

	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// Returns early when already disposed, so repeated calls do not reach super.dispose again.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public int getCharcode() {
		checkDisposed();
		return this.charcode;
	}

	/**
	 * Sets the new value for charcode
	 */
	public void setCharcode(int charcode) {
		checkDisposed();
		this.charcode = charcode;
	}

	/**
	 * Left empty because this entity holds no relations to detach before removal.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
	}
}
