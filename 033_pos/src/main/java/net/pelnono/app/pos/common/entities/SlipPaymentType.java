/*
 * Maps one row of SLIP_PAYMENT_TYPE, a payment type keyed by a unique TYPE_NO, with a name, a
 * barcode format of up to 32 characters, a flag for printing a payment trailer and a free-text
 * remark. Each public accessor throws once the object is disposed; otherwise it hands off to a
 * _persistence_ counterpart. That counterpart checks the attribute is fetched and reports the old
 * and new value to EclipseLink's change tracking before writing. There are no relations, so
 * dispose and post-clone do nothing beyond the base class work and resetting the persistence
 * state.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Index;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

@Entity
@Table(name = "SLIP_PAYMENT_TYPE", indexes = {
		@Index(name = "SLIP_PAYMENT_TYPESPT_UNIQ", unique = true, columnList = "TYPE_NO") })
public class SlipPaymentType extends BaseID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {

	// A primitive, so an unset value is 0. The unique index stops two rows from sharing a number,
	// including two that were left at 0.
	@Column(name = "TYPE_NO")
	private int typeNo;

	@Column(name = "NAME")
	private String name;

	// The column holds at most 32 characters; longer values are limited by the database column,
	// not checked here.
	@Column(name = "FORMAT_FOR_BARCODE", length = 32)
	private String formatForBarcode;

	@Column(name = "PRINT_PAYMENT_TRAILER")
	private boolean printPaymentTrailer;

	@Column(name = "REMARK")
	private String remark;

	static final long serialVersionUID = 7619079320531206778L;

	public SlipPaymentType() {
	}

	// Throws a RuntimeException that names this object when any accessor is used after dispose.
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException(new StringBuilder("Object already disposed: ").append(this).toString());
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// Calling dispose a second time returns quietly instead of throwing.
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	public int getTypeNo() {
		checkDisposed();
		return this._persistence_get_typeNo();

	}

	public void setTypeNo(int typeNo) {
		checkDisposed();
		this._persistence_set_typeNo(typeNo);
	}

	public String getName() {
		checkDisposed();
		return this._persistence_get_name();

	}

	public void setName(String name) {
		checkDisposed();
		this._persistence_set_name(name);
	}

	public String getFormatForBarcode() {
		checkDisposed();
		return this._persistence_get_formatForBarcode();

	}

	public void setFormatForBarcode(String formatForBarcode) {
		checkDisposed();
		this._persistence_set_formatForBarcode(formatForBarcode);
	}

	// The boolean getter uses the get prefix, not is, so tools that only look for is* find it
	// under this name.
	public boolean getPrintPaymentTrailer() {
		checkDisposed();
		return _persistence_get_printPaymentTrailer();
	}

	public void setPrintPaymentTrailer(final boolean printPaymentTrailer) {
		checkDisposed();
		_persistence_set_printPaymentTrailer(printPaymentTrailer);
	}

	public String getRemark() {
		checkDisposed();
		return _persistence_get_remark();
	}

	public void setRemark(final String remark) {
		checkDisposed();
		_persistence_set_remark(remark);
	}

	@Override
	@PreRemove
	protected void preRemove() {
	}

	// EclipseLink weaving support

	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// Clears the listener, fetch group, session and key so the copy carries no persistence
		// state from the source.
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject object) {
		return new SlipPaymentType(object);
	}

	public SlipPaymentType(PersistenceObject object) {
		super(object);
	}

	@Override
	public Object _persistence_get(String s) {
		// Names are compared by reference with ==, so only the identical interned constant
		// matches; unknown names go to the superclass.
		if (s == "formatForBarcode") {
			return formatForBarcode;
		}
		if (s == "typeNo") {
			// The primitive is autoboxed to Integer because the method returns Object;
			// printPaymentTrailer is boxed the same way.
			return typeNo;
		}
		if (s == "name") {
			return name;
		}
		if (s == "printPaymentTrailer") {
			return printPaymentTrailer;
		}
		if (s == "remark") {
			return remark;
		}
		return super._persistence_get(s);
	}

	@Override
	public void _persistence_set(String s, Object o) {
		if (s == "formatForBarcode") {
			formatForBarcode = (String) o;
			return;
		}
		if (s == "typeNo") {
			// Unboxing the cast value means a null o throws NullPointerException here, and the
			// same holds for printPaymentTrailer.
			typeNo = (Integer) o;
			return;
		}
		if (s == "name") {
			name = (String) o;
			return;
		}
		if (s == "printPaymentTrailer") {
			printPaymentTrailer = (Boolean) o;
			return;
		}
		if (s == "remark") {
			remark = (String) o;
			return;
		}
		super._persistence_set(s, o);
	}

	public String _persistence_get_formatForBarcode() {
		_persistence_checkFetched("formatForBarcode");
		return formatForBarcode;
	}

	public void _persistence_set_formatForBarcode(String formatForBarcode) {
		_persistence_checkFetchedForSet("formatForBarcode");
		_persistence_propertyChange("formatForBarcode", this.formatForBarcode, formatForBarcode);
		this.formatForBarcode = formatForBarcode;
	}

	public int _persistence_get_typeNo() {
		_persistence_checkFetched("typeNo");
		return typeNo;
	}

	public void _persistence_set_typeNo(int typeNo) {
		_persistence_checkFetchedForSet("typeNo");
		// Boxes both values because the change event takes objects; for example, setting 3 to 5
		// reports Integer 3 as old and Integer 5 as new.
		_persistence_propertyChange("typeNo", new Integer(this.typeNo), new Integer(typeNo));
		this.typeNo = typeNo;
	}

	public String _persistence_get_name() {
		_persistence_checkFetched("name");
		return name;
	}

	public void _persistence_set_name(String name) {
		_persistence_checkFetchedForSet("name");
		_persistence_propertyChange("name", this.name, name);
		this.name = name;
	}

	public boolean _persistence_get_printPaymentTrailer() {
		_persistence_checkFetched("printPaymentTrailer");
		return printPaymentTrailer;
	}

	public void _persistence_set_printPaymentTrailer(boolean printPaymentTrailer) {
		_persistence_checkFetchedForSet("printPaymentTrailer");
		// The flag is boxed for the change event the same way, so true to false is reported as
		// Boolean true and Boolean false.
		_persistence_propertyChange("printPaymentTrailer", new Boolean(this.printPaymentTrailer), new Boolean(printPaymentTrailer));
		this.printPaymentTrailer = printPaymentTrailer;
	}

	public String _persistence_get_remark() {
		_persistence_checkFetched("remark");
		return remark;
	}

	public void _persistence_set_remark(String remark) {
		_persistence_checkFetchedForSet("remark");
		_persistence_propertyChange("remark", this.remark, remark);
		this.remark = remark;
	}
}
