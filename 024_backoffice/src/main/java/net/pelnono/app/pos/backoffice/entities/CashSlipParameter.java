/*
 * Persistent slip text layout linked to one cash register: five header lines, five footer lines,
 * two product-area lines and a subtotal text, each a String column. Public getters and setters
 * check disposal and then delegate to the _persistence_ accessors, which the EclipseLink
 * persistence layer also calls, so setters fire a change event with old and new value. setRegister
 * keeps the register link on both sides by moving this object between registers' texts lists,
 * while the register itself is read and written through a lazily created value holder.
 */
package net.pelnono.app.pos.backoffice.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name="CASH_SLIP_PARAMETER")
public class CashSlipParameter extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking
{
	/**
	 * Public accessors call this first, so a disposed instance throws a RuntimeException instead
	 * of returning or storing data.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		} 
	}
	/**
	 * Header, footer, product-area and subtotal texts are plain String columns with no length or
	 * null checks here; any value, including null, is stored as given.
	 */
	@Column(name="HEAD1")
	private String head1;
	@Column(name="HEAD2")
	private String head2;
	@Column(name="HEAD3")
	private String head3;
	@Column(name="HEAD4")
	private String head4;
	@Column(name="HEAD5")
	private String head5;
	@Column(name="FOOTER1")
	private String footer1;
	@Column(name="FOOTER2")
	private String footer2;
	@Column(name="FOOTER3")
	private String footer3;
	@Column(name="FOOTER4")
	private String footer4;
	@Column(name="FOOTER5")
	private String footer5;
	@Column(name="PRODUCTAREA1")
	private String productarea1;
	@Column(name="PRODUCTAREA2")
	private String productarea2;
	@Column(name="SUBTOTAL")
	private String subtotal;
	/**
	 * Lazy many-to-one owning REGISTER_ID; the field caches the value holder's content, so read it
	 * through _persistence_get_register.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(
		name="REGISTER_ID"
		
	)
	private CashRegister register;
	
	/**
	 * No-argument constructor, as JPA needs one to build instances when loading rows.
	 */
	public CashSlipParameter() {
		super();
	}
	
	/**
	 * Returns early when already disposed, so repeated calls reach the parent's dispose once.
	 */
	@Dispose
	public void dispose() {
		if(isDisposed()) {
			return;
		}
		super.dispose();
	}
	
	/**
	 * Each text getter and setter pair has the same shape: disposal check, then the matching
	 * _persistence_ accessor, so none of these setters bypass change tracking.
	 */
	public String getHead1() {
		this.checkDisposed();
		return _persistence_get_head1();
	}
	
	public void setHead1(String head1) {
		this.checkDisposed();
		this._persistence_set_head1(head1);
	}
	
	public String getHead2() {
		this.checkDisposed();
		return _persistence_get_head2();
	}
	
	public void setHead2(String head2) {
		this.checkDisposed();
		this._persistence_set_head2(head2);
	}
	
	public String getHead3() {
		this.checkDisposed();
		return _persistence_get_head3();
	}
	
	public void setHead3(String head3) {
		this.checkDisposed();
		this._persistence_set_head3(head3);
	}
	
	public String getHead4() {
		this.checkDisposed();
		return _persistence_get_head4();
	}
	
	public void setHead4(String head4) {
		this.checkDisposed();
		this._persistence_set_head4(head4);
	}
	
	public String getHead5() {
		this.checkDisposed();
		return _persistence_get_head5();
	}
	
	public void setHead5(String head5) {
		this.checkDisposed();
		this._persistence_set_head5(head5);
	}
	
	public String getFooter1() {
		this.checkDisposed();
		return _persistence_get_footer1();
	}
	
	public void setFooter1(String footer1) {
		this.checkDisposed();
		this._persistence_set_footer1(footer1);
	}
	
	public String getFooter2() {
		this.checkDisposed();
		return _persistence_get_footer2();
	}
	
	public void setFooter2(String footer2) {
		this.checkDisposed();
		this._persistence_set_footer2(footer2);
	}
	
	public String getFooter3() {
		this.checkDisposed();
		return _persistence_get_footer3();
	}
	
	public void setFooter3(String footer3) {
		this.checkDisposed();
		this._persistence_set_footer3(footer3);
	}
	
	public String getFooter4() {
		this.checkDisposed();
		return _persistence_get_footer4();
	}
	
	public void setFooter4(String footer4) {
		this.checkDisposed();
		this._persistence_set_footer4(footer4);
	}
	
	public String getFooter5() {
		this.checkDisposed();
		return _persistence_get_footer5();
	}
	
	public void setFooter5(String footer5) {
		this.checkDisposed();
		this._persistence_set_footer5(footer5);
	}
	
	public String getProductarea1() {
		this.checkDisposed();
		return _persistence_get_productarea1();
	}
	
	public void setProductarea1(String productarea1) {
		this.checkDisposed();
		this._persistence_set_productarea1(productarea1);
	}
	
	public String getProductarea2() {
		this.checkDisposed();
		return _persistence_get_productarea2();
	}
	
	public void setProductarea2(String productarea2) {
		this.checkDisposed();
		this._persistence_set_productarea2(productarea2);
	}
	
	public String getSubtotal() {
		this.checkDisposed();
		return _persistence_get_subtotal();
	}
	
	public void setSubtotal(String subtotal) {
		this.checkDisposed();
		this._persistence_set_subtotal(subtotal);
	}
	
	public CashRegister getRegister() {
		this.checkDisposed();
		return _persistence_get_register();
	}
	
	/**
	 * Unlinks from the old register's texts list before replacing the reference, then links into
	 * the new one; skipping the first step would leave this object listed under both registers.
	 * Null only detaches, and the same register is removed and re-added.
	 */
	public void setRegister(CashRegister register) {
		this.checkDisposed();
		if (this._persistence_get_register() != null) {
			_persistence_get_register().internalRemoveFromTexts(this);
		}
		this.internalSetRegister(register);
		if (this._persistence_get_register() != null) {
			_persistence_get_register().internalAddToTexts(this);
		}
	}
	
	/**
	 * Changes only this side and skips the disposal check, for use by the register when it manages
	 * its texts list.
	 */
	public void internalSetRegister(CashRegister register) {
		this._persistence_set_register(register);
	}
	
	/**
	 * Deletion callback with an empty body, as this entity holds no child collections to unlink.
	 */
	@PreRemove
	protected void preRemove() {
	}
	/**
	 * Fixed serialization version; changing it stops previously serialized instances from being
	 * read back.
	 */
	static final long serialVersionUID = -8281574954733776959L;
	@Transient
	@XmlTransient
	protected WeavedAttributeValueHolderInterface _persistence_register_vh;
	/**
	 * A clone gets its own copy of the register holder, so loading the register in the copy does
	 * not touch the original, and it loses listener, fetch group, session and primary key.
	 */
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if(_persistence_register_vh != null)
			_persistence_register_vh = (WeavedAttributeValueHolderInterface) _persistence_register_vh.clone();
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}
	/**
	 * Constructor used by _persistence_new; it passes the object to the parent and sets no fields
	 * of its own.
	 */
	public CashSlipParameter(PersistenceObject obj) {
		super(obj);
	}
	/**
	 * Factory hook that builds a new instance through the PersistenceObject constructor.
	 */
	public Object _persistence_new(PersistenceObject obj) {
		return new CashSlipParameter(obj);
	}
	/**
	 * Names are compared by reference, so only the same String instances as these literals match,
	 * such as interned constants; unknown names go to the parent. The order of the checks does not
	 * change the result because each name matches one branch.
	 */
	public Object _persistence_get(String attrName) {
		if (attrName == "footer2") 
			return this.footer2;
		if (attrName == "footer1") 
			return this.footer1;
		if (attrName == "productarea1") 
			return this.productarea1;
		if (attrName == "productarea2") 
			return this.productarea2;
		if (attrName == "footer5") 
			return this.footer5;
		if (attrName == "footer4") 
			return this.footer4;
		if (attrName == "footer3") 
			return this.footer3;
		if (attrName == "subtotal") 
			return this.subtotal;
		if (attrName == "head1") 
			return this.head1;
		if (attrName == "head2") 
			return this.head2;
		if (attrName == "head3") 
			return this.head3;
		if (attrName == "head4") 
			return this.head4;
		if (attrName == "head5") 
			return this.head5;
		// register is returned as the raw field, which can lag behind the holder until
		// _persistence_get_register runs.
		if (attrName == "register") 
			return this.register;
		return super._persistence_get(attrName);
	}
	/**
	 * Assignments go straight to the fields without change events or fetch checks; a value of the
	 * wrong type throws ClassCastException.
	 */
	public void _persistence_set(String attrName, Object attrValue) {
		if (attrName == "footer2") 
			this.footer2 = (String)attrValue;
		else if (attrName == "footer1") 
			this.footer1 = (String)attrValue;
		else if (attrName == "productarea1") 
			this.productarea1 = (String)attrValue;
		else if (attrName == "productarea2") 
			this.productarea2 = (String)attrValue;
		else if (attrName == "footer5") 
			this.footer5 = (String)attrValue;
		else if (attrName == "footer4") 
			this.footer4 = (String)attrValue;
		else if (attrName == "footer3") 
			this.footer3 = (String)attrValue;
		else if (attrName == "subtotal") 
			this.subtotal = (String)attrValue;
		else if (attrName == "head1") 
			this.head1 = (String)attrValue;
		else if (attrName == "head2") 
			this.head2 = (String)attrValue;
		else if (attrName == "head3") 
			this.head3 = (String)attrValue;
		else if (attrName == "head4") 
			this.head4 = (String)attrValue;
		else if (attrName == "head5") 
			this.head5 = (String)attrValue;
		else if (attrName == "register") 
			this.register = (CashRegister)attrValue;
		else {
			super._persistence_set(attrName, attrValue);
		}
	}
	/**
	 * Each text attribute has a pair of this shape: the getter runs the fetch check for its name,
	 * and the setter runs the set check, fires the change with the previous value, then stores the
	 * new one.
	 */
	public String _persistence_get_footer2() {
		_persistence_checkFetched("footer2");
		return footer2;
	}
	public void _persistence_set_footer2(String footer2) {
		_persistence_checkFetchedForSet("footer2");
		_persistence_propertyChange("footer2", this.footer2, footer2);
		this.footer2 = footer2;
	}
	public String _persistence_get_footer1() {
		_persistence_checkFetched("footer1");
		return footer1;
	}
	public void _persistence_set_footer1(String footer1) {
		_persistence_checkFetchedForSet("footer1");
		_persistence_propertyChange("footer1", this.footer1, footer1);
		this.footer1 = footer1;
	}
	public String _persistence_get_productarea1() {
		_persistence_checkFetched("productarea1");
		return productarea1;
	}
	public void _persistence_set_productarea1(String productarea1) {
		_persistence_checkFetchedForSet("productarea1");
		_persistence_propertyChange("productarea1", this.productarea1, productarea1);
		this.productarea1 = productarea1;
	}
	public String _persistence_get_productarea2() {
		_persistence_checkFetched("productarea2");
		return productarea2;
	}
	public void _persistence_set_productarea2(String productarea2) {
		_persistence_checkFetchedForSet("productarea2");
		_persistence_propertyChange("productarea2", this.productarea2, productarea2);
		this.productarea2 = productarea2;
	}
	public String _persistence_get_footer5() {
		_persistence_checkFetched("footer5");
		return footer5;
	}
	public void _persistence_set_footer5(String footer5) {
		_persistence_checkFetchedForSet("footer5");
		_persistence_propertyChange("footer5", this.footer5, footer5);
		this.footer5 = footer5;
	}
	public String _persistence_get_footer4() {
		_persistence_checkFetched("footer4");
		return footer4;
	}
	public void _persistence_set_footer4(String footer4) {
		_persistence_checkFetchedForSet("footer4");
		_persistence_propertyChange("footer4", this.footer4, footer4);
		this.footer4 = footer4;
	}
	public String _persistence_get_footer3() {
		_persistence_checkFetched("footer3");
		return footer3;
	}
	public void _persistence_set_footer3(String footer3) {
		_persistence_checkFetchedForSet("footer3");
		_persistence_propertyChange("footer3", this.footer3, footer3);
		this.footer3 = footer3;
	}
	public String _persistence_get_subtotal() {
		_persistence_checkFetched("subtotal");
		return subtotal;
	}
	public void _persistence_set_subtotal(String subtotal) {
		_persistence_checkFetchedForSet("subtotal");
		_persistence_propertyChange("subtotal", this.subtotal, subtotal);
		this.subtotal = subtotal;
	}
	public String _persistence_get_head1() {
		_persistence_checkFetched("head1");
		return head1;
	}
	public void _persistence_set_head1(String head1) {
		_persistence_checkFetchedForSet("head1");
		_persistence_propertyChange("head1", this.head1, head1);
		this.head1 = head1;
	}
	public String _persistence_get_head2() {
		_persistence_checkFetched("head2");
		return head2;
	}
	public void _persistence_set_head2(String head2) {
		_persistence_checkFetchedForSet("head2");
		_persistence_propertyChange("head2", this.head2, head2);
		this.head2 = head2;
	}
	public String _persistence_get_head3() {
		_persistence_checkFetched("head3");
		return head3;
	}
	public void _persistence_set_head3(String head3) {
		_persistence_checkFetchedForSet("head3");
		_persistence_propertyChange("head3", this.head3, head3);
		this.head3 = head3;
	}
	public String _persistence_get_head4() {
		_persistence_checkFetched("head4");
		return head4;
	}
	public void _persistence_set_head4(String head4) {
		_persistence_checkFetchedForSet("head4");
		_persistence_propertyChange("head4", this.head4, head4);
		this.head4 = head4;
	}
	public String _persistence_get_head5() {
		_persistence_checkFetched("head5");
		return head5;
	}
	public void _persistence_set_head5(String head5) {
		_persistence_checkFetchedForSet("head5");
		_persistence_propertyChange("head5", this.head5, head5);
		this.head5 = head5;
	}
	/**
	 * Creates the holder on first need, wrapping the current field value and flagging it as newly
	 * created.
	 */
	protected void _persistence_initialize_register_vh() {
		if (_persistence_register_vh == null) {
			_persistence_register_vh = new ValueHolder(register);
			_persistence_register_vh.setIsNewlyWeavedValueHolder(true);
		}
	}
	public WeavedAttributeValueHolderInterface _persistence_get_register_vh() {
		_persistence_initialize_register_vh();
		// Coordinated or newly created holders are refreshed from the current register before
		// being handed out; other holders are returned as they are.
		if (_persistence_register_vh.isCoordinatedWithProperty() || _persistence_register_vh.isNewlyWeavedValueHolder()) {
			CashRegister register = _persistence_get_register();
			if (register != _persistence_register_vh.getValue()) {
				_persistence_set_register(register);
			}
		}
		return _persistence_register_vh;
	}
	/**
	 * An uninstantiated holder clears the field so the register is loaded later from the holder;
	 * an instantiated one pushes its value in through the setter, firing a change only when the
	 * reference differs.
	 */
	public void _persistence_set_register_vh(WeavedAttributeValueHolderInterface register_vh) {
		_persistence_register_vh = register_vh;
		if (!register_vh.isInstantiated()) {
			register = null;
		}else {
			CashRegister register = _persistence_get_register();
			Object originalVal = register_vh.getValue();
			if (register != originalVal) {
				_persistence_set_register((CashRegister)originalVal);
			}
		}
	}
	/**
	 * Reads always take the holder's value and overwrite the field, so after this call both agree.
	 */
	public CashRegister _persistence_get_register() {
		_persistence_checkFetched("register");
		_persistence_initialize_register_vh();
		register = (CashRegister) _persistence_register_vh.getValue();
		return register;
	}
	/**
	 * The field is refreshed from the holder before the change event, so the old value reported is
	 * the holder's; for example, with holder A and field null, setting B reports A to B and leaves
	 * both at B.
	 */
	public void _persistence_set_register(CashRegister register) {
		_persistence_checkFetchedForSet("register");
		_persistence_initialize_register_vh();
		this.register = (CashRegister) _persistence_register_vh.getValue();
		_persistence_propertyChange("register", this.register, register);
		this.register = register;
		_persistence_register_vh.setValue(register);
	}
}
