/*
 * Holds the print texts and settings for a cash slip as a JPA entity in table CASH_SLIP_PARAMETER.
 * It stores header and footer lines, product-line pieces, sum labels, barcode trailers, a barcode
 * position, a name, a receipt prefix and an RKSV code type. Each scalar getter and setter first
 * rejects a disposed object, then goes through a matching _persistence_get_/_persistence_set_
 * method that checks the attribute is fetched and reports the change before writing the field. The
 * CashRegister link is held lazily in a value holder kept in step with the plain register field,
 * and setRegister also updates the register's texts collection. Entrance links are owned by the
 * Entrance side, and preRemove detaches them all before deletion.
 */
package net.pelnono.app.pos.common.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * Identity comes from BaseUUID. The implemented persistence interfaces are met by the
 * _persistence_ methods further down, which the persistence runtime calls instead of touching
 * fields directly.
 */
@Entity
@Table(name = "CASH_SLIP_PARAMETER")
public class CashSlipParameter extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	/**
	 * No-argument constructor so JPA can instantiate the entity when loading rows.
	 */
	public CashSlipParameter() {
	}

	/**
	 * barcodePosition is a primitive int, so an instance that was never set reads 0, not null.
	 */
	public int getBarcodePosition() {
		checkDisposed();
		return _persistence_get_barcodePosition();
	}

	public void setBarcodePosition(final int barcodePosition) {
		checkDisposed();
		_persistence_set_barcodePosition(barcodePosition);
	}

	public String getName() {
		checkDisposed();
		return _persistence_get_name();
	}

	public void setName(final String name) {
		checkDisposed();
		_persistence_set_name(name);
	}

	public String getReceiptPrefix() {
		checkDisposed();
		return _persistence_get_receiptPrefix();
	}

	public void setReceiptPrefix(final String receiptPrefix) {
		checkDisposed();
		_persistence_set_receiptPrefix(receiptPrefix);
	}

	/**
	 * Runs as a JPA callback before the entity is deleted. It clears orderPrint on every linked
	 * Entrance, so none is left referring to a removed row.
	 */
	@Override
	@PreRemove
	protected void preRemove() {
		// The loop walks a copy because removeFromEntrance can change the live list while it runs,
		// and iterating the live list directly could skip entries or fail.
		final List<Entrance> ltentrance = new ArrayList<>(
				internalGetEntrance());
		for (Entrance entrance : ltentrance) {
			removeFromEntrance(entrance);
		}
	}

	/**
	 * Guard used by the property accessors. Any read or write after disposal throws a
	 * RuntimeException whose message includes this object's toString.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * On an object that is already disposed, this returns before reaching super.dispose, so the
	 * superclass's disposal is not repeated.
	 */
	@Override
	@Dispose
	public void dispose() {
		if (isDisposed()) {
			return;
		}
		super.dispose();
	}

	/**
	 * Lazily fetched many-to-one joined through REGISTER_ID. Read it only through
	 * _persistence_get_register, which refreshes this field from the value holder, because the
	 * field alone may be stale.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "REGISTER_ID")
	private CashRegister register;

	/**
	 * Transient and excluded from XML binding, so the holder is neither stored nor marshalled. It
	 * stays null until _persistence_initialize_register_vh creates it.
	 */
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_register_vh;

	public CashRegister getRegister() {
		checkDisposed();
		return _persistence_get_register();
	}

	/**
	 * Keeps both sides consistent. Moving from register A to B calls
	 * A.internalRemoveFromTexts(this), stores B, then calls B.internalAddToTexts(this). Passing
	 * null only detaches from the old register.
	 */
	public void setRegister(CashRegister register) {
		checkDisposed();
		if (_persistence_get_register() != null) {
			_persistence_get_register().internalRemoveFromTexts(this);
		}
		internalSetRegister(register);
		if (_persistence_get_register() != null) {
			_persistence_get_register().internalAddToTexts(this);
		}
	}

	/**
	 * Sets only this side and skips the dispose check. Unlike setRegister, it leaves the
	 * register's texts collection untouched.
	 */
	public void internalSetRegister(CashRegister register) {
		_persistence_set_register(register);
	}

	/**
	 * Inverse side of the relation, mappedBy orderPrint, so JPA persists the link from
	 * Entrance.orderPrint, not from this list. The field may be null until internalGetEntrance
	 * creates it.
	 */
	@JoinColumn(name = "ENTRANCE_ID")
	@OneToMany(mappedBy = "orderPrint")
	@UIGroup(name = "IdReceipt")
	private List<Entrance> entrance;

	/**
	 * The returned view is read-only but backed by the live list. Later adds and removes through
	 * the internal methods show up in it.
	 */
	public List<Entrance> getEntrance() {
		checkDisposed();
		return Collections.unmodifiableList(internalGetEntrance());
	}

	/**
	 * Every current entrance is detached first, then each element of the new list is attached. The
	 * argument must not be null, since it is iterated only after the old links are already
	 * cleared.
	 */
	public void setEntrance(List<Entrance> entrance) {
		final List<Entrance> ltOldentrance = new ArrayList<Entrance>(
				internalGetEntrance());
		for (Entrance oldentrance : ltOldentrance) {
			removeFromEntrance(oldentrance);
		}
		for (Entrance newEntrance : entrance) {
			addToEntrance(newEntrance);
		}
	}

	/**
	 * Creates an empty list on first use through the persistence setter, which reports a change
	 * from null to the new list. After that, the same list instance is returned.
	 */
	public List<Entrance> internalGetEntrance() {
		if (_persistence_get_entrance() == null) {
			_persistence_set_entrance(new ArrayList<>());
		}
		return _persistence_get_entrance();
	}

	/**
	 * Only sets entrance.orderPrint to this object. The Entrance side owns the relation and is
	 * responsible for any update to this list.
	 */
	public void addToEntrance(Entrance entrance) {
		checkDisposed();
		entrance.setOrderPrint(this);
	}

	/**
	 * Detaches by setting entrance.orderPrint to null. A null argument throws a
	 * NullPointerException after the dispose check.
	 */
	public void removeFromEntrance(Entrance entrance) {
		checkDisposed();
		entrance.setOrderPrint(null);
	}

	/**
	 * Null entries are ignored. Duplicates are not checked, so adding the same entrance twice
	 * leaves it in the list twice.
	 */
	public void internalAddToEntrance(Entrance entrance) {
		if (entrance == null) {
			return;
		}
		internalGetEntrance().add(entrance);
	}

	/**
	 * List.remove(Object) drops only the first equal element. Removing an entrance that is not
	 * present leaves the list unchanged.
	 */
	public void internalRemoveFromEntrance(Entrance entrance) {
		internalGetEntrance().remove(entrance);
	}

	/**
	 * Text shown in the ReceiptPre UI group.
	 */
	@Column(name = "LOGO")
	@UIGroup(name = "ReceiptPre")
	private String logo;

	public String getLogo() {
		checkDisposed();
		return _persistence_get_logo();
	}

	public void setLogo(String logo) {
		checkDisposed();
		_persistence_set_logo(logo);
	}

	/**
	 * First of five header lines, head1 to head5, all in the ReceiptHeader group and all carrying
	 * the same TextArea property.
	 */
	@Column(name = "HEAD1")
	@UIGroup(name = "ReceiptHeader")
	@Properties(properties = { @Property(key = "TextArea", value = "5") })
	private String head1;

	public String getHead1() {
		checkDisposed();
		return _persistence_get_head1();
	}

	public void setHead1(String head1) {
		checkDisposed();
		_persistence_set_head1(head1);
	}

	@Column(name = "HEAD2")
	@UIGroup(name = "ReceiptHeader")
	@Properties(properties = { @Property(key = "TextArea", value = "5") })
	private String head2;

	public String getHead2() {
		checkDisposed();
		return _persistence_get_head2();
	}

	public void setHead2(String head2) {
		checkDisposed();
		_persistence_set_head2(head2);
	}

	@Column(name = "HEAD3")
	@UIGroup(name = "ReceiptHeader")
	@Properties(properties = { @Property(key = "TextArea", value = "5") })
	private String head3;

	public String getHead3() {
		checkDisposed();
		return _persistence_get_head3();
	}

	public void setHead3(String head3) {
		checkDisposed();
		_persistence_set_head3(head3);
	}

	@Column(name = "HEAD4")
	@UIGroup(name = "ReceiptHeader")
	@Properties(properties = { @Property(key = "TextArea", value = "5") })
	private String head4;

	public String getHead4() {
		checkDisposed();
		return _persistence_get_head4();
	}

	public void setHead4(String head4) {
		checkDisposed();
		_persistence_set_head4(head4);
	}

	@Column(name = "HEAD5")
	@UIGroup(name = "ReceiptHeader")
	@Properties(properties = { @Property(key = "TextArea", value = "5") })
	private String head5;

	public String getHead5() {
		checkDisposed();
		return _persistence_get_head5();
	}

	public void setHead5(String head5) {
		checkDisposed();
		_persistence_set_head5(head5);
	}

	/**
	 * First of five footer lines, footer1 to footer5, all in the ReceiptBottom group with the same
	 * TextArea property as the headers.
	 */
	@Column(name = "FOOTER1")
	@UIGroup(name = "ReceiptBottom")
	@Properties(properties = { @Property(key = "TextArea", value = "5") })
	private String footer1;

	public String getFooter1() {
		checkDisposed();
		return _persistence_get_footer1();
	}

	public void setFooter1(String footer1) {
		checkDisposed();
		_persistence_set_footer1(footer1);
	}

	@Column(name = "FOOTER2")
	@UIGroup(name = "ReceiptBottom")
	@Properties(properties = { @Property(key = "TextArea", value = "5") })
	private String footer2;

	public String getFooter2() {
		checkDisposed();
		return _persistence_get_footer2();
	}

	public void setFooter2(String footer2) {
		checkDisposed();
		_persistence_set_footer2(footer2);
	}

	@Column(name = "FOOTER3")
	@UIGroup(name = "ReceiptBottom")
	@Properties(properties = { @Property(key = "TextArea", value = "5") })
	private String footer3;

	public String getFooter3() {
		checkDisposed();
		return _persistence_get_footer3();
	}

	public void setFooter3(String footer3) {
		checkDisposed();
		_persistence_set_footer3(footer3);
	}

	@Column(name = "FOOTER4")
	@UIGroup(name = "ReceiptBottom")
	@Properties(properties = { @Property(key = "TextArea", value = "5") })
	private String footer4;

	public String getFooter4() {
		checkDisposed();
		return _persistence_get_footer4();
	}

	public void setFooter4(String footer4) {
		checkDisposed();
		_persistence_set_footer4(footer4);
	}

	@Column(name = "FOOTER5")
	@UIGroup(name = "ReceiptBottom")
	@Properties(properties = { @Property(key = "TextArea", value = "5") })
	private String footer5;

	public String getFooter5() {
		checkDisposed();
		return _persistence_get_footer5();
	}

	public void setFooter5(String footer5) {
		checkDisposed();
		_persistence_set_footer5(footer5);
	}

	/**
	 * productarea1, productpre, productarea2, productpost, producttrailer and pps share the
	 * ReceiptDetail UI group. They are plain string columns with no further mapping.
	 */
	@Column(name = "PRODUCTAREA1")
	@UIGroup(name = "ReceiptDetail")
	private String productarea1;

	public String getProductarea1() {
		checkDisposed();
		return _persistence_get_productarea1();
	}

	public void setProductarea1(String productarea1) {
		checkDisposed();
		_persistence_set_productarea1(productarea1);
	}

	@Column(name = "PRODUCTPRE")
	@UIGroup(name = "ReceiptDetail")
	private String productpre;

	public String getProductpre() {
		checkDisposed();
		return _persistence_get_productpre();
	}

	public void setProductpre(String productpre) {
		checkDisposed();
		_persistence_set_productpre(productpre);
	}

	@Column(name = "PRODUCTAREA2")
	@UIGroup(name = "ReceiptDetail")
	private String productarea2;

	public String getProductarea2() {
		checkDisposed();
		return _persistence_get_productarea2();
	}

	public void setProductarea2(String productarea2) {
		checkDisposed();
		_persistence_set_productarea2(productarea2);
	}

	@Column(name = "PRODUCTPOST")
	@UIGroup(name = "ReceiptDetail")
	private String productpost;

	public String getProductpost() {
		checkDisposed();
		return _persistence_get_productpost();
	}

	public void setProductpost(String productpost) {
		checkDisposed();
		_persistence_set_productpost(productpost);
	}

	@Column(name = "PRODUCTTRAILER")
	@UIGroup(name = "ReceiptDetail")
	private String producttrailer;

	public String getProducttrailer() {
		checkDisposed();
		return _persistence_get_producttrailer();
	}

	public void setProducttrailer(String producttrailer) {
		checkDisposed();
		_persistence_set_producttrailer(producttrailer);
	}

	@Column(name = "PPS")
	@UIGroup(name = "ReceiptDetail")
	private String pps;

	public String getPps() {
		checkDisposed();
		return _persistence_get_pps();
	}

	public void setPps(String pps) {
		checkDisposed();
		_persistence_set_pps(pps);
	}

	/**
	 * taxheader, taxes, payments, remaining, total and sliprebate make up the Sums UI group.
	 */
	@Column(name = "TAXHEADER")
	@UIGroup(name = "Sums")
	private String taxheader;

	public String getTaxheader() {
		checkDisposed();
		return _persistence_get_taxheader();
	}

	public void setTaxheader(String taxheader) {
		checkDisposed();
		_persistence_set_taxheader(taxheader);
	}

	@Column(name = "TAXES")
	@UIGroup(name = "Sums")
	private String taxes;

	public String getTaxes() {
		checkDisposed();
		return _persistence_get_taxes();
	}

	public void setTaxes(String taxes) {
		checkDisposed();
		_persistence_set_taxes(taxes);
	}

	@Column(name = "PAYMENTS")
	@UIGroup(name = "Sums")
	private String payments;

	public String getPayments() {
		checkDisposed();
		return _persistence_get_payments();
	}

	public void setPayments(String payments) {
		checkDisposed();
		_persistence_set_payments(payments);
	}

	@Column(name = "REMAINING")
	@UIGroup(name = "Sums")
	private String remaining;

	public String getRemaining() {
		checkDisposed();
		return _persistence_get_remaining();
	}

	public void setRemaining(String remaining) {
		checkDisposed();
		_persistence_set_remaining(remaining);
	}

	@Column(name = "TOTAL")
	@UIGroup(name = "Sums")
	private String total;

	public String getTotal() {
		checkDisposed();
		return _persistence_get_total();
	}

	public void setTotal(String total) {
		checkDisposed();
		_persistence_set_total(total);
	}

	@Column(name = "SLIPREBATE")
	@UIGroup(name = "Sums")
	private String sliprebate;

	public String getSliprebate() {
		checkDisposed();
		return _persistence_get_sliprebate();
	}

	public void setSliprebate(String sliprebate) {
		checkDisposed();
		_persistence_set_sliprebate(sliprebate);
	}

	/**
	 * subtotal is the only field in the ReceiptSub UI group.
	 */
	@Column(name = "SUBTOTAL")
	@UIGroup(name = "ReceiptSub")
	private String subtotal;

	public String getSubtotal() {
		checkDisposed();
		return _persistence_get_subtotal();
	}

	public void setSubtotal(String subtotal) {
		checkDisposed();
		_persistence_set_subtotal(subtotal);
	}

	/**
	 * barcode1Trailer, barcode2Trailer and rksvCodeType form the ControlSequences UI group.
	 */
	@Column(name = "BARCODE1_TRAILER")
	@UIGroup(name = "ControlSequences")
	private String barcode1Trailer;

	public String getBarcode1Trailer() {
		checkDisposed();
		return _persistence_get_barcode1Trailer();
	}

	public void setBarcode1Trailer(String barcode1Trailer) {
		checkDisposed();
		_persistence_set_barcode1Trailer(barcode1Trailer);
	}

	@Column(name = "BARCODE2_TRAILER")
	@UIGroup(name = "ControlSequences")
	private String barcode2Trailer;

	public String getBarcode2Trailer() {
		checkDisposed();
		return _persistence_get_barcode2Trailer();
	}

	public void setBarcode2Trailer(String barcode2Trailer) {
		checkDisposed();
		_persistence_set_barcode2Trailer(barcode2Trailer);
	}

	@Column(name = "RKSV_CODE_TYPE")
	@UIGroup(name = "ControlSequences")
	private RKSVCodeType rksvCodeType;

	public RKSVCodeType getRksvCodeType() {
		checkDisposed();
		return _persistence_get_rksvCodeType();
	}

	public void setRksvCodeType(RKSVCodeType rksvCodeType) {
		checkDisposed();
		_persistence_set_rksvCodeType(rksvCodeType);
	}

	/**
	 * Called after the object is copied. Without the holder clone, the copy and the original would
	 * share one register holder, and setting the register on one would change the other.
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_register_vh != null) {
			_persistence_register_vh = (WeavedAttributeValueHolderInterface) _persistence_register_vh.clone();
		}
		// a clone starts without listener, fetch group, session and primary key
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	/**
	 * Factory the persistence runtime uses to build a new instance tied to the given parent,
	 * through the constructor below.
	 */
	@Override
	public Object _persistence_new(
			org.eclipse.persistence.internal.descriptors.PersistenceObject parent) {
		return new CashSlipParameter(parent);
	}

	/**
	 * Parent-aware constructor that passes the parent to BaseUUID. Unlike the setters, it performs
	 * no dispose check and sets no field.
	 */
	public CashSlipParameter(
			org.eclipse.persistence.internal.descriptors.PersistenceObject parent) {
		super(parent);
	}

	/**
	 * Reads a field by attribute name without fetch checks or change events, unlike the
	 * _persistence_get_ methods. Example: "total" returns the total field as it stands.
	 */
	@Override
	public Object _persistence_get(String fieldName) {
		if (fieldName == "footer2") {
			return this.footer2;
		}
		if (fieldName == "footer1") {
			return this.footer1;
		}
		if (fieldName == "payments") {
			return this.payments;
		}
		if (fieldName == "taxes") {
			return this.taxes;
		}
		if (fieldName == "taxheader") {
			return this.taxheader;
		}
		if (fieldName == "footer5") {
			return this.footer5;
		}
		if (fieldName == "footer4") {
			return this.footer4;
		}
		if (fieldName == "footer3") {
			return this.footer3;
		}
		if (fieldName == "total") {
			return this.total;
		}
		if (fieldName == "sliprebate") {
			return this.sliprebate;
		}
		if (fieldName == "producttrailer") {
			return this.producttrailer;
		}
		if (fieldName == "logo") {
			return this.logo;
		}
		if (fieldName == "rksvCodeType") {
			return this.rksvCodeType;
		}
		if (fieldName == "entrance") {
			return this.entrance;
		}
		if (fieldName == "productarea1") {
			return this.productarea1;
		}
		if (fieldName == "barcode1Trailer") {
			return this.barcode1Trailer;
		}
		if (fieldName == "productarea2") {
			return this.productarea2;
		}
		if (fieldName == "barcode2Trailer") {
			return this.barcode2Trailer;
		}
		if (fieldName == "productpre") {
			return this.productpre;
		}
		if (fieldName == "productpost") {
			return this.productpost;
		}
		if (fieldName == "remaining") {
			return this.remaining;
		}
		if (fieldName == "pps") {
			return this.pps;
		}
		if (fieldName == "subtotal") {
			return this.subtotal;
		}
		if (fieldName == "head1") {
			return this.head1;
		}
		if (fieldName == "head2") {
			return this.head2;
		}
		if (fieldName == "head3") {
			return this.head3;
		}
		if (fieldName == "head4") {
			return this.head4;
		}
		if (fieldName == "head5") {
			return this.head5;
		}
		if (fieldName == "register") {
			return this.register;
		}
		// The int is returned autoboxed as an Integer.
		if (fieldName == "barcodePosition") {
			return barcodePosition;
		}
		if (fieldName == "name") {
			return name;
		}
		if (fieldName == "receiptPrefix") {
			return receiptPrefix;
		}
		// Names not matched here, such as those of fields kept in BaseUUID, are resolved by the
		// superclass.
		return super._persistence_get(fieldName);
	}

	/**
	 * Writes a field by attribute name, bypassing fetch checks and change events. The value must
	 * have the field's type or the cast throws ClassCastException.
	 */
	@Override
	public void _persistence_set(String fieldName, Object value) {
		if (fieldName == "footer2") {
			this.footer2 = (String) value;
			return;
		}
		if (fieldName == "footer1") {
			this.footer1 = (String) value;
			return;
		}
		if (fieldName == "payments") {
			this.payments = (String) value;
			return;
		}
		if (fieldName == "taxes") {
			this.taxes = (String) value;
			return;
		}
		if (fieldName == "taxheader") {
			this.taxheader = (String) value;
			return;
		}
		if (fieldName == "footer5") {
			this.footer5 = (String) value;
			return;
		}
		if (fieldName == "footer4") {
			this.footer4 = (String) value;
			return;
		}
		if (fieldName == "footer3") {
			this.footer3 = (String) value;
			return;
		}
		if (fieldName == "total") {
			this.total = (String) value;
			return;
		}
		if (fieldName == "sliprebate") {
			this.sliprebate = (String) value;
			return;
		}
		if (fieldName == "producttrailer") {
			this.producttrailer = (String) value;
			return;
		}
		if (fieldName == "logo") {
			this.logo = (String) value;
			return;
		}
		if (fieldName == "rksvCodeType") {
			this.rksvCodeType = (RKSVCodeType) value;
			return;
		}
		if (fieldName == "entrance") {
			// Unchecked cast: the list's elements are not checked to be Entrance instances here.
			this.entrance = (List<Entrance>) value;
			return;
		}
		if (fieldName == "productarea1") {
			this.productarea1 = (String) value;
			return;
		}
		if (fieldName == "barcode1Trailer") {
			this.barcode1Trailer = (String) value;
			return;
		}
		if (fieldName == "productarea2") {
			this.productarea2 = (String) value;
			return;
		}
		if (fieldName == "barcode2Trailer") {
			this.barcode2Trailer = (String) value;
			return;
		}
		if (fieldName == "productpre") {
			this.productpre = (String) value;
			return;
		}
		if (fieldName == "productpost") {
			this.productpost = (String) value;
			return;
		}
		if (fieldName == "remaining") {
			this.remaining = (String) value;
			return;
		}
		if (fieldName == "pps") {
			this.pps = (String) value;
			return;
		}
		if (fieldName == "subtotal") {
			this.subtotal = (String) value;
			return;
		}
		if (fieldName == "head1") {
			this.head1 = (String) value;
			return;
		}
		if (fieldName == "head2") {
			this.head2 = (String) value;
			return;
		}
		if (fieldName == "head3") {
			this.head3 = (String) value;
			return;
		}
		if (fieldName == "head4") {
			this.head4 = (String) value;
			return;
		}
		if (fieldName == "head5") {
			this.head5 = (String) value;
			return;
		}
		if (fieldName == "register") {
			this.register = (CashRegister) value;
			return;
		}
		// The value is unboxed from Integer, so a null value throws a NullPointerException.
		if (fieldName == "barcodePosition") {
			barcodePosition = (Integer) value;
			return;
		}
		if (fieldName == "name") {
			name = (String) value;
			return;
		}
		if (fieldName == "receiptPrefix") {
			receiptPrefix = (String) value;
			return;
		}
		// Any other name is handed to the superclass.
		super._persistence_set(fieldName, value);
	}

	/**
	 * Calls _persistence_checkFetched before reading, so the attribute is made available on an
	 * object loaded with only some attributes. Every _persistence_get_ method in this class
	 * follows the same pattern.
	 */
	public String _persistence_get_footer2() {
		this._persistence_checkFetched("footer2");
		return this.footer2;
	}

	/**
	 * The change is reported with the old and new values before the assignment, because afterwards
	 * the old value is gone. Every _persistence_set_ method follows this order.
	 */
	public void _persistence_set_footer2(String value) {
		this._persistence_checkFetchedForSet("footer2");
		this._persistence_propertyChange("footer2", this.footer2, value);
		this.footer2 = value;
	}

	public String _persistence_get_footer1() {
		this._persistence_checkFetched("footer1");
		return this.footer1;
	}

	public void _persistence_set_footer1(String value) {
		this._persistence_checkFetchedForSet("footer1");
		this._persistence_propertyChange("footer1", this.footer1, value);
		this.footer1 = value;
	}

	public String _persistence_get_payments() {
		this._persistence_checkFetched("payments");
		return this.payments;
	}

	public void _persistence_set_payments(String value) {
		this._persistence_checkFetchedForSet("payments");
		this._persistence_propertyChange("payments", this.payments, value);
		this.payments = value;
	}

	public String _persistence_get_taxes() {
		this._persistence_checkFetched("taxes");
		return this.taxes;
	}

	public void _persistence_set_taxes(String value) {
		this._persistence_checkFetchedForSet("taxes");
		this._persistence_propertyChange("taxes", this.taxes, value);
		this.taxes = value;
	}

	public String _persistence_get_taxheader() {
		this._persistence_checkFetched("taxheader");
		return this.taxheader;
	}

	public void _persistence_set_taxheader(String value) {
		this._persistence_checkFetchedForSet("taxheader");
		this._persistence_propertyChange("taxheader", this.taxheader, value);
		this.taxheader = value;
	}

	public String _persistence_get_footer5() {
		this._persistence_checkFetched("footer5");
		return this.footer5;
	}

	public void _persistence_set_footer5(String value) {
		this._persistence_checkFetchedForSet("footer5");
		this._persistence_propertyChange("footer5", this.footer5, value);
		this.footer5 = value;
	}

	public String _persistence_get_footer4() {
		this._persistence_checkFetched("footer4");
		return this.footer4;
	}

	public void _persistence_set_footer4(String value) {
		this._persistence_checkFetchedForSet("footer4");
		this._persistence_propertyChange("footer4", this.footer4, value);
		this.footer4 = value;
	}

	public String _persistence_get_footer3() {
		this._persistence_checkFetched("footer3");
		return this.footer3;
	}

	public void _persistence_set_footer3(String value) {
		this._persistence_checkFetchedForSet("footer3");
		this._persistence_propertyChange("footer3", this.footer3, value);
		this.footer3 = value;
	}

	public String _persistence_get_total() {
		this._persistence_checkFetched("total");
		return this.total;
	}

	public void _persistence_set_total(String value) {
		this._persistence_checkFetchedForSet("total");
		this._persistence_propertyChange("total", this.total, value);
		this.total = value;
	}

	public String _persistence_get_sliprebate() {
		this._persistence_checkFetched("sliprebate");
		return this.sliprebate;
	}

	public void _persistence_set_sliprebate(String value) {
		this._persistence_checkFetchedForSet("sliprebate");
		this._persistence_propertyChange("sliprebate", this.sliprebate, value);
		this.sliprebate = value;
	}

	public String _persistence_get_producttrailer() {
		this._persistence_checkFetched("producttrailer");
		return this.producttrailer;
	}

	public void _persistence_set_producttrailer(String value) {
		this._persistence_checkFetchedForSet("producttrailer");
		this._persistence_propertyChange("producttrailer", this.producttrailer, value);
		this.producttrailer = value;
	}

	public String _persistence_get_logo() {
		this._persistence_checkFetched("logo");
		return this.logo;
	}

	public void _persistence_set_logo(String value) {
		this._persistence_checkFetchedForSet("logo");
		this._persistence_propertyChange("logo", this.logo, value);
		this.logo = value;
	}

	/**
	 * Same fetch-check pattern as the string attributes, returning the enum-typed field.
	 */
	public RKSVCodeType _persistence_get_rksvCodeType() {
		this._persistence_checkFetched("rksvCodeType");
		return this.rksvCodeType;
	}

	public void _persistence_set_rksvCodeType(RKSVCodeType value) {
		this._persistence_checkFetchedForSet("rksvCodeType");
		this._persistence_propertyChange("rksvCodeType", this.rksvCodeType, value);
		this.rksvCodeType = value;
	}

	/**
	 * Returns the raw list or null. Callers wanting a non-null list go through
	 * internalGetEntrance.
	 */
	public List _persistence_get_entrance() {
		this._persistence_checkFetched("entrance");
		return this.entrance;
	}

	/**
	 * Reports the change with the list objects themselves, then replaces the reference.
	 * Element-level edits made later through internalGetEntrance do not pass through here.
	 */
	public void _persistence_set_entrance(List value) {
		this._persistence_checkFetchedForSet("entrance");
		this._persistence_propertyChange("entrance", this.entrance, value);
		this.entrance = value;
	}

	public String _persistence_get_productarea1() {
		this._persistence_checkFetched("productarea1");
		return this.productarea1;
	}

	public void _persistence_set_productarea1(String value) {
		this._persistence_checkFetchedForSet("productarea1");
		this._persistence_propertyChange("productarea1", this.productarea1, value);
		this.productarea1 = value;
	}

	public String _persistence_get_barcode1Trailer() {
		this._persistence_checkFetched("barcode1Trailer");
		return this.barcode1Trailer;
	}

	public void _persistence_set_barcode1Trailer(String value) {
		this._persistence_checkFetchedForSet("barcode1Trailer");
		this._persistence_propertyChange("barcode1Trailer", this.barcode1Trailer, value);
		this.barcode1Trailer = value;
	}

	public String _persistence_get_productarea2() {
		this._persistence_checkFetched("productarea2");
		return this.productarea2;
	}

	public void _persistence_set_productarea2(String value) {
		this._persistence_checkFetchedForSet("productarea2");
		this._persistence_propertyChange("productarea2", this.productarea2, value);
		this.productarea2 = value;
	}

	public String _persistence_get_barcode2Trailer() {
		this._persistence_checkFetched("barcode2Trailer");
		return this.barcode2Trailer;
	}

	public void _persistence_set_barcode2Trailer(String value) {
		this._persistence_checkFetchedForSet("barcode2Trailer");
		this._persistence_propertyChange("barcode2Trailer", this.barcode2Trailer, value);
		this.barcode2Trailer = value;
	}

	public String _persistence_get_productpre() {
		this._persistence_checkFetched("productpre");
		return this.productpre;
	}

	public void _persistence_set_productpre(String value) {
		this._persistence_checkFetchedForSet("productpre");
		this._persistence_propertyChange("productpre", this.productpre, value);
		this.productpre = value;
	}

	public String _persistence_get_productpost() {
		this._persistence_checkFetched("productpost");
		return this.productpost;
	}

	public void _persistence_set_productpost(String value) {
		this._persistence_checkFetchedForSet("productpost");
		this._persistence_propertyChange("productpost", this.productpost, value);
		this.productpost = value;
	}

	public String _persistence_get_remaining() {
		this._persistence_checkFetched("remaining");
		return this.remaining;
	}

	public void _persistence_set_remaining(String value) {
		this._persistence_checkFetchedForSet("remaining");
		this._persistence_propertyChange("remaining", this.remaining, value);
		this.remaining = value;
	}

	/**
	 * Same fetch check as the other string attributes.
	 */
	public String _persistence_get_pps() {
		this._persistence_checkFetched("pps");
		return this.pps;
	}

	public void _persistence_set_pps(String value) {
		this._persistence_checkFetchedForSet("pps");
		this._persistence_propertyChange("pps", this.pps, value);
		this.pps = value;
	}

	public String _persistence_get_subtotal() {
		this._persistence_checkFetched("subtotal");
		return this.subtotal;
	}

	public void _persistence_set_subtotal(String value) {
		this._persistence_checkFetchedForSet("subtotal");
		this._persistence_propertyChange("subtotal", this.subtotal, value);
		this.subtotal = value;
	}

	public String _persistence_get_head1() {
		this._persistence_checkFetched("head1");
		return this.head1;
	}

	public void _persistence_set_head1(String value) {
		this._persistence_checkFetchedForSet("head1");
		this._persistence_propertyChange("head1", this.head1, value);
		this.head1 = value;
	}

	public String _persistence_get_head2() {
		this._persistence_checkFetched("head2");
		return this.head2;
	}

	public void _persistence_set_head2(String value) {
		this._persistence_checkFetchedForSet("head2");
		this._persistence_propertyChange("head2", this.head2, value);
		this.head2 = value;
	}

	public String _persistence_get_head3() {
		this._persistence_checkFetched("head3");
		return this.head3;
	}

	public void _persistence_set_head3(String value) {
		this._persistence_checkFetchedForSet("head3");
		this._persistence_propertyChange("head3", this.head3, value);
		this.head3 = value;
	}

	public String _persistence_get_head4() {
		this._persistence_checkFetched("head4");
		return this.head4;
	}

	public void _persistence_set_head4(String value) {
		this._persistence_checkFetchedForSet("head4");
		this._persistence_propertyChange("head4", this.head4, value);
		this.head4 = value;
	}

	/**
	 * Last of the header getters, following the same pattern as head1.
	 */
	public String _persistence_get_head5() {
		this._persistence_checkFetched("head5");
		return this.head5;
	}

	public void _persistence_set_head5(String value) {
		this._persistence_checkFetchedForSet("head5");
		this._persistence_propertyChange("head5", this.head5, value);
		this.head5 = value;
	}

	/**
	 * Lazily wraps the current register field in a new ValueHolder and marks it as newly created.
	 * Once the holder exists, later calls leave it unchanged.
	 */
	protected void _persistence_initialize_register_vh() {
		if (_persistence_register_vh == null) {
			_persistence_register_vh = new ValueHolder(register);
			_persistence_register_vh.setIsNewlyWeavedValueHolder(true);
		}
	}

	/**
	 * A holder that is still newly created, or coordinated with the property, is first brought in
	 * line with the current register. Through the setter, a mismatch updates both the field and
	 * the holder before the holder is returned.
	 */
	public org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface _persistence_get_register_vh() {
		_persistence_initialize_register_vh();
		if (_persistence_register_vh.isCoordinatedWithProperty() || _persistence_register_vh.isNewlyWeavedValueHolder()) {
			CashRegister register = (CashRegister) _persistence_get_register();
			if (register != _persistence_register_vh.getValue()) {
				_persistence_set_register(register);
			}
		}
		return _persistence_register_vh;
	}

	/**
	 * An instantiated holder's value is copied into the field through the setter, which reports
	 * the change. For an uninstantiated holder the field is nulled, so the next
	 * _persistence_get_register reads through the holder instead of a stale field.
	 */
	public void _persistence_set_register_vh(
			org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface register_vh) {
		_persistence_register_vh = register_vh;
		if (register_vh.isInstantiated()) {
			CashRegister register = (CashRegister) _persistence_get_register();
			Object originalValue = register_vh.getValue();
			if (register != originalValue) {
				_persistence_set_register((CashRegister) originalValue);
			}
		} else {
			this.register = null;
		}
	}

	/**
	 * The holder is the source of truth: the field is overwritten with the holder's value on every
	 * read, and the library's value holders resolve lazily on that read.
	 */
	public CashRegister _persistence_get_register() {
		this._persistence_checkFetched("register");
		_persistence_initialize_register_vh();
		register = (CashRegister) _persistence_register_vh.getValue();
		return register;
	}

	/**
	 * Unlike the plain setters, this refreshes the field from the holder first, so the change
	 * event carries the real previous register even if the field was stale. It then writes the new
	 * value to both the field and the holder.
	 */
	public void _persistence_set_register(CashRegister value) {
		this._persistence_checkFetchedForSet("register");
		_persistence_initialize_register_vh();
		this.register = (CashRegister) _persistence_register_vh.getValue();
		this._persistence_propertyChange("register", this.register, value);
		this.register = value;
		_persistence_register_vh.setValue(value);
	}

	/**
	 * barcodePosition, name and receiptPrefix are plain columns, exposed through their own
	 * _persistence_get_/_persistence_set_ pairs below.
	 */
	@Column(name = "BARCODE_POSITION")
	private int barcodePosition;

	@Column(name = "NAME")
	private String name;

	@Column(name = "RECEIPT_PREFIX")
	private String receiptPrefix;

    static final long serialVersionUID =  -4403668289640631831L;
    

	/**
	 * Same fetch check as the other attributes, returning the primitive directly.
	 */
	public int _persistence_get_barcodePosition() {
		_persistence_checkFetched("barcodePosition");
		return barcodePosition;
	}

	/**
	 * Both values are boxed into Integer objects because the change event takes objects. Example:
	 * moving the position from 0 to 2 reports Integer 0 and Integer 2 before the field becomes 2.
	 */
	public void _persistence_set_barcodePosition(int barcodePosition) {
		_persistence_checkFetchedForSet("barcodePosition");
		_persistence_propertyChange("barcodePosition", new Integer(this.barcodePosition), new Integer(barcodePosition));
		this.barcodePosition = barcodePosition;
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

	public String _persistence_get_receiptPrefix() {
		_persistence_checkFetched("receiptPrefix");
		return receiptPrefix;
	}

	/**
	 * Follows the same order as the other setters: fetch check, change event with the old prefix,
	 * then assignment.
	 */
	public void _persistence_set_receiptPrefix(String receiptPrefix) {
		_persistence_checkFetchedForSet("receiptPrefix");
		_persistence_propertyChange("receiptPrefix", this.receiptPrefix, receiptPrefix);
		this.receiptPrefix = receiptPrefix;
	}
}
