/*
 * Holds one account record as an object that reports its changes: five scalar fields plus a
 * one-to-many list of expense objects. Each setter refuses to run after dispose, swaps the value
 * and fires a property change named after the field. Callers do not edit the expense list
 * directly. addToExpenses and removeFromExpenses only set or clear the account on the expense,
 * while internalAddToExpenses and internalRemoveFromExpenses change the list and announce the
 * change. The constructor installs the lazy list; without that step, internalGetExpenses falls
 * back to a plain ArrayList.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.dsl.dto.lib.OppositeDtoList;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
 public class MaccountDto extends BaseUUIDDto implements IDto, java.io.Serializable , PropertyChangeListener  {
	
	private static Logger log = LoggerFactory.getLogger(MaccountDto.class);
	

	/**
	 * Calls installLazyCollections so that expenses starts as an opposite list tied to this object
	 * rather than null.
	 */
	public MaccountDto() {
		// initialize non-persisted opposite lists
		installLazyCollections();
	}
	@Override 
	protected void installLazyCollections() {
		super.installLazyCollections();
		// The list finds its members by matching "account.id" against this object's id. The
		// supplier runs only when it is called, so an id assigned after construction is still
		// used. The intersection cast makes the lambda serializable along with the DTO.
		expenses = new OppositeDtoList<net.pelnono.app.pos.common.dtos.Mexpense_factDto>(getMappingContext(), net.pelnono.app.pos.common.dtos.Mexpense_factDto.class,
			"account.id", (Supplier<Object> & Serializable)() -> getId(), this);
		}
	
	private
	
	Integer account_parent;
	
	/**
	 * rank=0 marks this field as the domain key with rank 0 for the account.
	 */
	@org.eclipse.osbp.runtime.common.annotations.DomainKey(rank=0)
	private
	
	String account_description;
	
	private
	
	String account_type;
	
	private
	
	String account_rollup;
	
	private
	
	String custom_members;
	@org.eclipse.osbp.runtime.common.annotations.DomainReference
	@org.eclipse.osbp.runtime.common.annotations.FilterDepth(depth=0)
	private
	
	List<net.pelnono.app.pos.common.dtos.Mexpense_factDto> expenses;
	

	/**
	 * Guard used by every setter, by getExpenses and by the add and remove methods: after dispose
	 * any of these throws. The scalar getters only log a debug line and still return the value.
	 */
	private void checkDisposed(){
		if(isDisposed()){
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	@Override
	@org.eclipse.osbp.runtime.common.annotations.Dispose
	public void dispose() {
		// A second dispose returns early, so the base dispose runs once.
		if(isDisposed()) {
			return;
		}
		super.dispose();
	}
	
	
	
	public Integer getAccount_parent(){
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return account_parent;
	}
	
	public void setAccount_parent(Integer account_parent) {
		checkDisposed();
		// The identity comparison only decides whether to log; the value is stored and the event
		// fired either way.
		if (log.isDebugEnabled()) {
			if (this.account_parent != account_parent)
				log.debug("firePropertyChange(\"account_parent\", {}, {}, {} ) to {} listeners", hashCode(), this.account_parent, account_parent, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// The old value is captured before assignment so listeners get both sides of the change,
		// for example null then 7 on the first set.
		Integer oldValue = this.account_parent;
		this.account_parent = account_parent;
		firePropertyChange("account_parent", oldValue, this.account_parent);
	}
	
	
	public String getAccount_description(){
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return account_description;
	}
	
	public void setAccount_description(String account_description) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.account_description != account_description)
				log.debug("firePropertyChange(\"account_description\", {}, {}, {} ) to {} listeners", hashCode(), this.account_description, account_description, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.account_description;
		this.account_description = account_description;
		firePropertyChange("account_description", oldValue, this.account_description);
	}
	
	
	public String getAccount_type(){
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return account_type;
	}
	
	public void setAccount_type(String account_type) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.account_type != account_type)
				log.debug("firePropertyChange(\"account_type\", {}, {}, {} ) to {} listeners", hashCode(), this.account_type, account_type, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.account_type;
		this.account_type = account_type;
		firePropertyChange("account_type", oldValue, this.account_type);
	}
	
	
	public String getAccount_rollup(){
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return account_rollup;
	}
	
	public void setAccount_rollup(String account_rollup) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.account_rollup != account_rollup)
				log.debug("firePropertyChange(\"account_rollup\", {}, {}, {} ) to {} listeners", hashCode(), this.account_rollup, account_rollup, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.account_rollup;
		this.account_rollup = account_rollup;
		firePropertyChange("account_rollup", oldValue, this.account_rollup);
	}
	
	
	public String getCustom_members(){
		if(isDisposed()){
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return custom_members;
	}
	
	public void setCustom_members(String custom_members) {
		checkDisposed();
		if (log.isDebugEnabled()) {
			if (this.custom_members != custom_members)
				log.debug("firePropertyChange(\"custom_members\", {}, {}, {} ) to {} listeners", hashCode(), this.custom_members, custom_members, propertyChangeSupport.getPropertyChangeListeners().length);
		}
		String oldValue = this.custom_members;
		this.custom_members = custom_members;
		firePropertyChange("custom_members", oldValue, this.custom_members);
	}
	
	
	
	/**
	 * Returns a read-only view, so callers must change membership through the add and remove
	 * methods. The view reflects later changes to the underlying list.
	 */
	public List<net.pelnono.app.pos.common.dtos.Mexpense_factDto> getExpenses(){
		checkDisposed();
		return Collections.unmodifiableList(internalGetExpenses());
	}
	
	/**
	 * Unlike getExpenses, this skips the disposal check and hands out the mutable list. If
	 * expenses was never installed, it creates an empty ArrayList on the first call.
	 */
	public List<net.pelnono.app.pos.common.dtos.Mexpense_factDto> internalGetExpenses(){
		if(expenses == null) {
			expenses = new ArrayList<net.pelnono.app.pos.common.dtos.Mexpense_factDto>();
		}
		return expenses;
	}
	
	/**
	 * Does not touch the list here; it only sets the expense's account to this object.
	 */
	public void addToExpenses(net.pelnono.app.pos.common.dtos.Mexpense_factDto mexpense_factDto){
		checkDisposed();
		mexpense_factDto.setAccount(this);
	}

	/**
	 * Only clears the expense's account reference; a null argument throws NullPointerException at
	 * the call.
	 */
	public void removeFromExpenses(net.pelnono.app.pos.common.dtos.Mexpense_factDto mexpense_factDto){
		checkDisposed();
		mexpense_factDto.setAccount(null);
	}
	
	public void internalAddToExpenses(net.pelnono.app.pos.common.dtos.Mexpense_factDto mexpense_factDto){
		// In mapping mode the add is skipped entirely: nothing is stored and nothing is announced.
		if (!MappingContext.isMappingMode()) {
			List<net.pelnono.app.pos.common.dtos.Mexpense_factDto> oldList = null;
			Object oldFeatureValue = null;
			// A snapshot is taken before the add so that the event's old value differs from the
			// new one. Opposite lists supply their own copy; other lists are copied into a fresh
			// ArrayList.
			if (internalGetExpenses() instanceof AbstractOppositeDtoList) {
				oldFeatureValue = ((AbstractOppositeDtoList<?>) internalGetExpenses()).copy();
			}
			else {
				oldList = new ArrayList<net.pelnono.app.pos.common.dtos.Mexpense_factDto>(internalGetExpenses());
				oldFeatureValue = oldList;
			}
			internalGetExpenses().add(mexpense_factDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"expenses\", {}, {}, {} ) to {} listeners", hashCode(), oldFeatureValue, internalGetExpenses(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			// The new value passed to listeners is the live list, not a copy.
			firePropertyChange("expenses", oldFeatureValue, internalGetExpenses());
		}
	}

	public void internalRemoveFromExpenses(net.pelnono.app.pos.common.dtos.Mexpense_factDto mexpense_factDto){
		if (!MappingContext.isMappingMode()) {
			List<net.pelnono.app.pos.common.dtos.Mexpense_factDto> oldList = null;
			Object oldFeatureValue = null;
			if (internalGetExpenses() instanceof AbstractOppositeDtoList) {
				oldFeatureValue = ((AbstractOppositeDtoList<?>) internalGetExpenses()).copy();
			}
			else {
				oldList = new ArrayList<net.pelnono.app.pos.common.dtos.Mexpense_factDto>(internalGetExpenses());
				oldFeatureValue = oldList;
			}
			internalGetExpenses().remove(mexpense_factDto);
			if (log.isDebugEnabled()) {
				log.debug("firePropertyChange(\"expenses\", {}, {}, {} ) to {} listeners", hashCode(), oldFeatureValue, internalGetExpenses(), propertyChangeSupport.getPropertyChangeListeners().length);
			}
			firePropertyChange("expenses", oldFeatureValue, internalGetExpenses());
		} else {
			// In mapping mode the element is still removed, only without an event, whereas the add
			// path does nothing in that mode.
			internalGetExpenses().remove(mexpense_factDto);
		}
	}
	
	
	public void setExpenses(List<net.pelnono.app.pos.common.dtos.Mexpense_factDto> expenses){
		checkDisposed();
		// internalGetExpenses() is evaluated before the array-size argument, so this.expenses is
		// non-null by then. Iterating a copied array keeps the loop off the live list while each
		// expense is detached.
		for( net.pelnono.app.pos.common.dtos.Mexpense_factDto oldValue : this.internalGetExpenses().toArray(new net.pelnono.app.pos.common.dtos.Mexpense_factDto[this.expenses.size()])) {
			this.removeFromExpenses(oldValue);
		}
		// A null argument therefore just clears the current expenses.
		if(expenses == null) {
			return;
		}
		// Each new expense is attached through addToExpenses, so a duplicate in the argument has
		// setAccount called on it twice.
		for( net.pelnono.app.pos.common.dtos.Mexpense_factDto newValue : expenses){
			this.addToExpenses(newValue);
		}
	}


	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// Hands the event to the base class unchanged.
		Object source = evt.getSource();
		super.propertyChange(evt); 
	}
}
