/*
 * Persists a price type in PRICE_TYPE with a domain-key name, a symbol and a lazily loaded list of
 * CashPosition rows that point to it through priceType. Public list changes go through each
 * position's setPriceType. The list itself is updated only if that setter calls back into
 * internalAddToPositions or internalRemoveFromPositions. Before deletion, preRemove clears
 * priceType on every listed position.
 */
package net.pelnono.app.pos.backoffice.entities;

import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.persistence.annotations.Noncacheable;

@Entity
@Table(name="PRICE_TYPE")
public class PriceType extends BaseID implements IEntity {
	
	static final long serialVersionUID = 3417497685043408921L;
	
	public PriceType (){
		super();
	}
	
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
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
	
	@Column(name="SYMBOL")
	private String symbol;
			
	public String getSymbol() {
		checkDisposed();
		return this.symbol;
	}
		
	public void setSymbol(final String symbol) {
		checkDisposed();
		this.symbol = symbol;
	}
	
	/**
	 * Inverse side owned by CashPosition; persist and merge cascade, and because orphanRemoval is
	 * false, a position dropped from the list is not deleted.
	 */
	@JoinColumn(name="POSITIONS_ID")
	@OneToMany(cascade={CascadeType.PERSIST, CascadeType.MERGE}, fetch=FetchType.LAZY, mappedBy="priceType", orphanRemoval=false)
	@Noncacheable
	
	
	private List<CashPosition> positions;
		
	public List<CashPosition> getPositions() {
		checkDisposed();
		return java.util.Collections.unmodifiableList(internalGetPositions());
	}
	
	public List<CashPosition> internalGetPositions() {
		if(this.positions == null) {
			this.positions = new java.util.ArrayList<CashPosition>();
		}
		return this.positions;	
	}
	
	/**
	 * Loops over a copy because detaching can shrink the live list. A null argument throws
	 * NullPointerException after the old positions are already detached.
	 */
	public void setPositions(final List<CashPosition> newPositions) {
		for (CashPosition oldElement : new java.util.ArrayList<CashPosition>(internalGetPositions())) {
			removeFromPositions(oldElement);
		}
		for (CashPosition newElement : newPositions) {
			addToPositions(newElement);
		}
	}
	
	public void addToPositions(final CashPosition positions) {
		checkDisposed();
		positions.setPriceType(this);
	}
	
	
	public void removeFromPositions(final CashPosition positions) {
		checkDisposed();
		positions.setPriceType(null);
	}
	
	/**
	 * Ignores null but allows duplicates, since the plain ArrayList has no membership check.
	 */
	public void internalAddToPositions(final CashPosition positions){
		if(positions == null)
			return;
		internalGetPositions().add(positions);
	}
	
	public void internalRemoveFromPositions(final CashPosition positions) {
		internalGetPositions().remove(positions);
	}
	
		
	/**
	 * Detaches each position over a copy of the list; through removeFromPositions it throws if
	 * this object was already disposed.
	 */
	@Override
	@PreRemove
	protected void preRemove(){
		for (CashPosition oldElement : new java.util.ArrayList<CashPosition>(internalGetPositions())) {
			removeFromPositions(oldElement);
		}
	}
	
	/**
	 * Second and later calls return before reaching super.dispose.
	 */
	@Override
	@Dispose
	public void dispose(){
		if(isDisposed())
			return;
		super.dispose();
	}
}
