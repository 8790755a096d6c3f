/*
 * Maps a rebate row with pay, free and ratio amounts and a PRICE_ID column. That column is written
 * through the price_id string and read back as a lazy link to McustomerPrice. Public accessors
 * refuse use after dispose and call _persistence_ accessors, which run the fetch-group check and
 * fire a change event before storing. Setting the price through setPrice keeps the price's
 * payfrees in step and copies the price's id into price_id, so the column and the link agree.
 */
package net.pelnono.app.pos.common.entities;

import javax.persistence.ForeignKey;
import javax.persistence.ConstraintMode;
import javax.persistence.JoinColumn;
import javax.persistence.FetchType;
import javax.persistence.ManyToOne;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

/**
 * Rebate row with a nullable price_id and three doubles. It has no references, so cloning only
 * clears tracking state.
 */
@Entity
@Table(name = "MPAY_FREE_REBATE")
public class MpayFreeRebate extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
	/**
	 * The only nullable column. The double columns map to primitives and read as 0.0 when never
	 * set.
	 */
	@Column(name="PRICE_ID", nullable=true)
	private String price_id;
		
	@Column(name="PAY")
	private double pay;
		
	@Column(name="FREE")
	private double free;
		
	@Column(name="RATIO")
	private double ratio;
	
	// The price row whose id PRICE_ID holds; price_id writes the column. PRICE_ID may also hold the
	// id of a group price row, so it gets no foreign key.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PRICE_ID", insertable = false, updatable = false, foreignKey = @ForeignKey(ConstraintMode.NO_CONSTRAINT))
	private McustomerPrice price;

	static final long serialVersionUID = 3221825789916089374L;
	
	public MpayFreeRebate() {
		super();
	}
	
	/**
	 * Every public getter and setter calls this first, so any use after dispose throws a
	 * RuntimeException that includes this object's toString.
	 */
	private void checkDisposed() {
		if (this.isDisposed()) throw new RuntimeException("Object already disposed: "+this);
	}
	
	@Dispose
	public void dispose(){
		if (isDisposed()) return;
		super.dispose();
	}
	
	public  String getPrice_id(){
		checkDisposed();
		return _persistence_get_price_id();
	}
	
	public void setPrice_id(String price_id){
		checkDisposed();
		_persistence_set_price_id(price_id);
	}
	
	public  double getPay(){
		checkDisposed();
		return _persistence_get_pay();
	}
	
	public void setPay(double pay){
		checkDisposed();
		_persistence_set_pay(pay);
	}
	
	public  double getFree(){
		checkDisposed();
		return _persistence_get_free();
	}
	
	public void setFree(double free){
		checkDisposed();
		_persistence_set_free(free);
	}
	
	public  double getRatio(){
		checkDisposed();
		return _persistence_get_ratio();
	}
	
	public void setRatio(double ratio){
		checkDisposed();
		_persistence_set_ratio(ratio);
	}
	
	/**
	 * Returns the link after the fetch-group check. This link has no value holder.
	 */
	public McustomerPrice getPrice() {
		checkDisposed();
		return _persistence_get_price();
	}

	/**
	 * Detaches this row from the old price's payfrees, sets the link and the id, then attaches it
	 * to the new price. A null argument detaches and clears price_id.
	 */
	public void setPrice(final McustomerPrice price) {
		checkDisposed();
		if (_persistence_get_price() != null) {
			_persistence_get_price().internalRemoveFromPayfrees(this);
		}
		internalSetPrice(price);
		if (_persistence_get_price() != null) {
			_persistence_get_price().internalAddToPayfrees(this);
		}
	}

	public void internalSetPrice(final McustomerPrice price) {
		// The link is set before the id, so two change events fire, one for price and one for
		// price_id.
		_persistence_set_price(price);
		// The column is written only through price_id, because the price join column is neither
		// insertable nor updatable. A null price gives a null price_id.
		_persistence_set_price_id(price == null ? null : price.getId());
	}

	/**
	 * Runs before removal and does nothing, so the price's payfrees still hold this row unless the
	 * caller detaches it first.
	 */
	@PreRemove
	protected void preRemove() {
	}
	
	/**
	 * With no value holders to copy, only session, listener, fetch group and primary key are
	 * cleared, so the copy is not tracked as its source.
	 */
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}
	
	public Object _persistence_new(PersistenceObject original) {
		return new MpayFreeRebate(original);
	}
	
	public MpayFreeRebate(PersistenceObject original) {
		super(original);
	}
	
	/**
	 * Names are compared by identity, so only the interned attribute literal matches; anything
	 * else goes to the superclass.
	 */
	public Object _persistence_get(String name) {
		if (name == "price_id") {
			return this.price_id;
		}
		if (name == "pay") {
			return this.pay;
		}
		if (name == "free") {
			return this.free;
		}
		if (name == "ratio") {
			return this.ratio;
		}
		if (name == "price") {
			// Returns the link field as it is, which can be null when no price is set.
			return price;
		}
		return super._persistence_get(name);
	}
	
	/**
	 * pay, free and ratio need a non-null Double, or unboxing throws. price_id alone accepts null.
	 */
	public void _persistence_set(String name, Object value) {
		if (name== "price_id"){
			this.price_id =  (String) value;
			return;
		}
		if (name== "pay"){
			this.pay =  (Double) value;
			return;
		}
		if (name== "free"){
			this.free =  (Double) value;
			return;
		}
		if (name== "ratio"){
			this.ratio =  (Double) value;
			return;
		}
		if (name == "price") {
			// Sets only the link field. price_id is left as it was, so the two can disagree after
			// this call.
			price = (McustomerPrice) value;
			return;
		}
		super._persistence_set(name, value);
	}
	
	public String _persistence_get_price_id() {
		_persistence_checkFetched("price_id");
		return this.price_id;
	}

	public void _persistence_set_price_id(String price_id) {
		_persistence_checkFetchedForSet("price_id");
		// Strings are reported as they are, with no boxing, so the old and new values may both be
		// null.
		_persistence_propertyChange("price_id", this.price_id , price_id);
		this.price_id = price_id;
	}

	public double _persistence_get_pay() {
		_persistence_checkFetched("pay");
		return this.pay;
	}

	public void _persistence_set_pay(double pay) {
		_persistence_checkFetchedForSet("pay");
		// The old value is boxed and reported before the field changes. When pay goes from 2.0 to
		// 3.0, listeners see 2.0 then 3.0.
		_persistence_propertyChange("pay", new Double(this.pay), new Double(pay));
		this.pay = pay;
	}

	public double _persistence_get_free() {
		_persistence_checkFetched("free");
		return this.free;
	}

	public void _persistence_set_free(double free) {
		_persistence_checkFetchedForSet("free");
		_persistence_propertyChange("free", new Double(this.free), new Double(free));
		this.free = free;
	}

	public double _persistence_get_ratio() {
		_persistence_checkFetched("ratio");
		return this.ratio;
	}

	public void _persistence_set_ratio(double ratio) {
		_persistence_checkFetchedForSet("ratio");
		_persistence_propertyChange("ratio", new Double(this.ratio), new Double(ratio));
		this.ratio = ratio;
	}

	public McustomerPrice _persistence_get_price() {
		_persistence_checkFetched("price");
		return price;
	}

	public void _persistence_set_price(McustomerPrice price) {
		_persistence_checkFetchedForSet("price");
		// The old and new price are reported by reference, and there is no holder to keep in sync.
		_persistence_propertyChange("price", this.price, price);
		this.price = price;
	}
}
