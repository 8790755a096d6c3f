/*
 * Persists a supplement type row in POSITION_SUPPLEMENT_TYPE with a domain-key name, an integer
 * mode, an optional SelectionType parent and three lazily loaded child lists of CashPositionSuppl,
 * Systemproduct and MandatorySupplement. The public add and remove methods never touch a list
 * themselves: they set or clear the back reference on the child. A list changes only if that
 * child's setter calls the matching internal method here. Every public accessor first calls
 * checkDisposed, while the internal methods skip that check. Before the row is deleted, preRemove
 * clears the back reference of each child in all three lists.
 */
package net.pelnono.app.pos.backoffice.entities;

import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.persistence.annotations.Noncacheable;

@Entity
@Table(name="POSITION_SUPPLEMENT_TYPE")
public class PositionSupplementType extends BaseUUID implements IEntity {
	
	static final long serialVersionUID = -1039191603305492809L;
	
	public PositionSupplementType (){
		super();
	}
	
	/**
	 * Guards every public getter and setter, so once dispose has run, any such call throws a
	 * RuntimeException naming this object.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	/**
	 * Annotated as the domain key and stored in NAME, with no null or length check on the setter.
	 */
	@DomainKey
	@Column(name="NAME")
	private String name;
			
	public String getName() {
		checkDisposed();
		return this.name;
	}
		
	public void setName(final String name) {
		checkDisposed();
		this.name = name;
	}
	
	/**
	 * Inverse side of the relation owned by the pType field of CashPositionSuppl; persist and
	 * merge cascade to the children, but orphanRemoval is false, so a child dropped from this list
	 * is not deleted.
	 */
	@JoinColumn(name="SUPPLEMENTS_ID")
	@OneToMany(cascade={CascadeType.PERSIST, CascadeType.MERGE}, fetch=FetchType.LAZY, mappedBy="pType", orphanRemoval=false)
	@Noncacheable
	
	
	private List<CashPositionSuppl> supplements;
		
	/**
	 * Returns a read-only view over the live list, so callers see later changes but must go
	 * through addToSupplements or removeFromSupplements to make them.
	 */
	public List<CashPositionSuppl> getSupplements() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetSupplements());
	}
	
	/**
	 * Creates the list on first access, so callers never get null, even on a new entity.
	 */
	public List<CashPositionSuppl> internalGetSupplements() {
		if(this.supplements == null) {
			this.supplements = new java.util.ArrayList<CashPositionSuppl>();
		}
		return this.supplements;	
	}
	
	/**
	 * Iterates over a copy because detaching a child can shrink the backing list mid-loop. Every
	 * old child is detached, including ones also in newSupplements, which are then attached again.
	 * A null argument throws NullPointerException after the old children are already detached.
	 */
	public void setSupplements(final List<CashPositionSuppl> newSupplements) {
		for (CashPositionSuppl oldElement : new java.util.ArrayList<CashPositionSuppl>(internalGetSupplements())) {
			removeFromSupplements(oldElement);
		}
		for (CashPositionSuppl newElement : newSupplements) {
			addToSupplements(newElement);
		}
	}
	
	/**
	 * Sets this as the child's pType rather than adding to the list, so the child side is the
	 * single writer; a null argument throws NullPointerException.
	 */
	public void addToSupplements(final CashPositionSuppl supplements) {
		checkDisposed();
		supplements.setPType(this);
	}
	
	
	public void removeFromSupplements(final CashPositionSuppl supplements) {
		checkDisposed();
		supplements.setPType(null);
	}
	
	/**
	 * Meant to be reached from the child side; it ignores null but does not check for duplicates,
	 * so adding the same child twice stores it twice.
	 */
	public void internalAddToSupplements(final CashPositionSuppl supplements){
		if(supplements == null)
			return;
		internalGetSupplements().add(supplements);
	}
	
	/**
	 * Removes only the first equal entry and does nothing if the child is absent.
	 */
	public void internalRemoveFromSupplements(final CashPositionSuppl supplements) {
		internalGetSupplements().remove(supplements);
	}
	
	/**
	 * Same inverse pattern as supplements, owned by the possuppl field of Systemproduct.
	 */
	@JoinColumn(name="SYSTEMPRODUCTS_ID")
	@OneToMany(cascade={CascadeType.PERSIST, CascadeType.MERGE}, fetch=FetchType.LAZY, mappedBy="possuppl", orphanRemoval=false)
	@Noncacheable
	
	
	private List<Systemproduct> systemproducts;
		
	public List<Systemproduct> getSystemproducts() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetSystemproducts());
	}
	
	public List<Systemproduct> internalGetSystemproducts() {
		if(this.systemproducts == null) {
			this.systemproducts = new java.util.ArrayList<Systemproduct>();
		}
		return this.systemproducts;	
	}
	
	/**
	 * Same detach-then-attach order as setSupplements, again over a copy of the list.
	 */
	public void setSystemproducts(final List<Systemproduct> newSystemproducts) {
		for (Systemproduct oldElement : new java.util.ArrayList<Systemproduct>(internalGetSystemproducts())) {
			removeFromSystemproducts(oldElement);
		}
		for (Systemproduct newElement : newSystemproducts) {
			addToSystemproducts(newElement);
		}
	}
	
	public void addToSystemproducts(final Systemproduct systemproducts) {
		checkDisposed();
		systemproducts.setPossuppl(this);
	}
	
	
	public void removeFromSystemproducts(final Systemproduct systemproducts) {
		checkDisposed();
		systemproducts.setPossuppl(null);
	}
	
	public void internalAddToSystemproducts(final Systemproduct systemproducts){
		if(systemproducts == null)
			return;
		internalGetSystemproducts().add(systemproducts);
	}
	
	public void internalRemoveFromSystemproducts(final Systemproduct systemproducts) {
		internalGetSystemproducts().remove(systemproducts);
	}
	
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="SEL_TYPE_ID")
	
	
	private SelectionType selType;
		
	public SelectionType getSelType() {
		checkDisposed();
		return this.selType;
	}
	/**
	 * Keeps both sides in step by taking this out of the old parent's list before the field is
	 * overwritten, since the old parent can no longer be reached afterwards. Passing null only
	 * detaches.
	 */
	public void setSelType(final SelectionType newSelType) {
		checkDisposed();
		// unset an old parent
		if(this.selType != null) {
			this.selType.internalRemoveFromSupplements(this);
		}
		// set the new parent
		internalSetSelType(newSelType);
		// set this as the opposite parent
		if(this.selType != null) {
			this.selType.internalAddToSupplements(this);
		}
	}
	/**
	 * Sets the field alone without touching either parent's list.
	 */
	public void internalSetSelType(final SelectionType selType) {
		this.selType = selType;
	}
	
	
	/**
	 * Stored as a plain int in MODE; a new entity holds 0 until it is set.
	 */
	@Column(name="MODE")
	private int mode;
			
	public int getMode() {
		checkDisposed();
		return this.mode;
	}
		
	public void setMode(final int mode) {
		checkDisposed();
		this.mode = mode;
	}
	
	/**
	 * Inverse side owned by the supplement field of MandatorySupplement, with the same cascade and
	 * no orphan removal.
	 */
	@JoinColumn(name="GROUPS_ID")
	@OneToMany(cascade={CascadeType.PERSIST, CascadeType.MERGE}, fetch=FetchType.LAZY, mappedBy="supplement", orphanRemoval=false)
	@Noncacheable
	
	
	private List<MandatorySupplement> groups;
		
	public List<MandatorySupplement> getGroups() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetGroups());
	}
	
	public List<MandatorySupplement> internalGetGroups() {
		if(this.groups == null) {
			this.groups = new java.util.ArrayList<MandatorySupplement>();
		}
		return this.groups;	
	}
	
	public void setGroups(final List<MandatorySupplement> newGroups) {
		for (MandatorySupplement oldElement : new java.util.ArrayList<MandatorySupplement>(internalGetGroups())) {
			removeFromGroups(oldElement);
		}
		for (MandatorySupplement newElement : newGroups) {
			addToGroups(newElement);
		}
	}
	
	public void addToGroups(final MandatorySupplement groups) {
		checkDisposed();
		groups.setSupplement(this);
	}
	
	
	public void removeFromGroups(final MandatorySupplement groups) {
		checkDisposed();
		groups.setSupplement(null);
	}
	
	public void internalAddToGroups(final MandatorySupplement groups){
		if(groups == null)
			return;
		internalGetGroups().add(groups);
	}
	
	public void internalRemoveFromGroups(final MandatorySupplement groups) {
		internalGetGroups().remove(groups);
	}
	
		
	/**
	 * Runs before the entity manager deletes this row and detaches every child of the three lists,
	 * each loop over a copy, so no child keeps a reference to the deleted row. The selType parent
	 * is left untouched, and the remove calls throw if this object is already disposed.
	 */
	@Override
	@PreRemove
	protected void preRemove(){
		for (CashPositionSuppl oldElement : new java.util.ArrayList<CashPositionSuppl>(internalGetSupplements())) {
			removeFromSupplements(oldElement);
		}
		for (Systemproduct oldElement : new java.util.ArrayList<Systemproduct>(internalGetSystemproducts())) {
			removeFromSystemproducts(oldElement);
		}
		for (MandatorySupplement oldElement : new java.util.ArrayList<MandatorySupplement>(internalGetGroups())) {
			removeFromGroups(oldElement);
		}
	}
	
	/**
	 * Returns early on a second call, so super.dispose runs only once per instance.
	 */
	@Override
	@Dispose
	public void dispose(){
		if(isDisposed())
			return;
		super.dispose();
	}
}
