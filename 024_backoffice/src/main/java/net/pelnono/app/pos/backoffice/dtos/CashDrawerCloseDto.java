/*
 * Holds one closing record for a cash drawer and keeps its links to other DTOs consistent in both
 * directions. It has one CashDrawerDayDto in drawer and four child lists: currency entries,
 * cashier entries, and two lists of CashDrawerDayDto called drawers and followers. Each change is
 * announced with firePropertyChange under the property's name. The public addTo/removeFrom methods
 * hand the link to the child's own setter, and only the internalAddTo/internalRemoveFrom methods
 * edit the lists. Mutators that change links call checkDisposed first, so they throw once the
 * object is disposed.
 */
package net.pelnono.app.pos.backoffice.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Date;
import java.util.List;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;

public class CashDrawerCloseDto extends BaseUUIDDto implements IDto, java.io.Serializable, PropertyChangeListener {

	public CashDrawerCloseDto() {
		super();
		// Replaces the list fields with back-referenced lists right after the superclass is set
		// up, so the collections exist before any accessor runs.
		installLazyCollections();
	}
	protected void installLazyCollections(){
		super.installLazyCollections();
				
		// Each list is an OppositeDtoList for the child type. It gets the current MappingContext,
		// the child property path that points back here (drawer.id for currencies) and a supplier
		// of this DTO's id. Passing a supplier defers reading getId() until the supplier is
		// called. The intersection cast makes the lambda Serializable, so this Serializable DTO
		// can still be serialized with it.
		currencies = new org.eclipse.osbp.dsl.dto.lib.OppositeDtoList<>(MappingContext.getCurrent(), CashDrawerCurrencyDto.class, "drawer.id", (java.io.Serializable & java.util.function.Supplier<Object>) () -> getId(), this);
		// drawers and followers both hold CashDrawerDayDto and differ only by the back-reference
		// path: finalClose.id here, previousFinal.id for followers.
		drawers = new org.eclipse.osbp.dsl.dto.lib.OppositeDtoList<>(MappingContext.getCurrent(), CashDrawerDayDto.class, "finalClose.id", (java.io.Serializable & java.util.function.Supplier<Object>) () -> getId(), this);
		cashiers = new org.eclipse.osbp.dsl.dto.lib.OppositeDtoList<>(MappingContext.getCurrent(), CashDrawerCashierDto.class, "close.id", (java.io.Serializable & java.util.function.Supplier<Object>) () -> getId(), this);
		followers = new org.eclipse.osbp.dsl.dto.lib.OppositeDtoList<>(MappingContext.getCurrent(), CashDrawerDayDto.class, "previousFinal.id", (java.io.Serializable & java.util.function.Supplier<Object>) () -> getId(), this);
	}
	/**
	 * Guard used by setDrawer and by the collection add, remove and set methods; throws a
	 * RuntimeException naming this object once isDisposed() is true.
	 */
	private void checkDisposed() {
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	@Override
	@Dispose
	public void dispose() {
		// Makes a repeated dispose a no-op instead of calling the superclass again.
		if(isDisposed()) {
			return;
		}
		super.dispose();
	}

	@DomainReference
	@FilterDepth(depth = 0)
	private CashDrawerDayDto drawer;

	
	public CashDrawerDayDto getDrawer() {
		return drawer;
	}

	/**
	 * Keeps both sides in step by detaching this from the old drawer's closings, storing the new
	 * value with an event, and then registering with the new drawer. Example: moving from day D1
	 * to D2 calls D1.internalRemoveFromClosings(this) and then D2.internalAddToClosings(this);
	 * passing null only does the first step.
	 */
	public void setDrawer(CashDrawerDayDto drawer) {
		checkDisposed();

		if(this.drawer != null) {
			this.drawer.internalRemoveFromClosings(this);
		}
		
		internalSetDrawer(drawer);

		if(this.drawer != null) {
			this.drawer.internalAddToClosings(this);
		}
	}

	/**
	 * Changes only this side and fires drawer; calling it directly leaves the drawer's closings
	 * list as it was.
	 */
	public void internalSetDrawer(CashDrawerDayDto drawer) {
		CashDrawerDayDto oldDrawer = this.drawer;
		this.drawer = drawer;
		firePropertyChange("drawer", oldDrawer, drawer);
	}

	@Valid
	private Date closingtime;

	
	public Date getClosingtime() {
		return closingtime;
	}

	public void setClosingtime(Date closingtime) {
		Date oldClosingtime = this.closingtime;
		this.closingtime = closingtime;
		firePropertyChange("closingtime", oldClosingtime, closingtime);
	}

	private boolean finished;

	
	public boolean getFinished() {
		return finished;
	}

	public void setFinished(boolean finished) {
		// The old primitive value is boxed so it can be passed as an Object to firePropertyChange.
		Boolean oldFinished = this.finished;
		this.finished = finished;
		firePropertyChange("finished", oldFinished, finished);
	}

	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List <CashDrawerCurrencyDto> currencies;

	
	/**
	 * Read-only view, so changes must go through addToCurrencies or removeFromCurrencies; calling
	 * add or remove on the returned list throws UnsupportedOperationException.
	 */
	public java.util.List<CashDrawerCurrencyDto> getCurrencies() {
		return java.util.Collections.unmodifiableList(internalGetCurrencies());
	}
	
	/**
	 * Returns the live list and creates an empty ArrayList if the field is null.
	 */
	public java.util.List<CashDrawerCurrencyDto> internalGetCurrencies() {
		if(currencies == null) {
			currencies = new java.util.ArrayList<>();
		}
		return this.currencies;
	}
	
	/**
	 * Delegates to the currency's setDrawer(this), so the link is set from the child side; this
	 * method does not touch the list itself.
	 */
	public void addToCurrencies(CashDrawerCurrencyDto cashDrawerCurrencyDto) {
		checkDisposed();
		
		cashDrawerCurrencyDto.setDrawer(this);
	}
	
	public void removeFromCurrencies(CashDrawerCurrencyDto cashDrawerCurrencyDto) {
		checkDisposed();
		
		cashDrawerCurrencyDto.setDrawer(null);
	}
	
	/**
	 * In mapping mode the call does nothing. Otherwise it snapshots the old contents before
	 * adding: copy() for an opposite list, a new ArrayList otherwise. Without the snapshot, the
	 * old and new values in the event would be the same object. It then fires currencies with the
	 * snapshot and the live list.
	 */
	public void internalAddToCurrencies(CashDrawerCurrencyDto cashDrawerCurrencyDto){
		if(!MappingContext.isMappingMode()){
			java.util.List<CashDrawerCurrencyDto> oldList = null;
			Object oldValues;
			if(internalGetCurrencies() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList){
				oldValues = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList<?>) internalGetCurrencies()).copy();
			} else {
				oldValues = new java.util.ArrayList<CashDrawerCurrencyDto>(internalGetCurrencies());
			}
			internalGetCurrencies().add(cashDrawerCurrencyDto);
			firePropertyChange("currencies", oldValues, internalGetCurrencies());
		}
	}	
	
	/**
	 * Unlike the add, removal still happens in mapping mode, just without an event.
	 */
	public void internalRemoveFromCurrencies(CashDrawerCurrencyDto cashDrawerCurrencyDto){
		if(!MappingContext.isMappingMode()){
			java.util.List<CashDrawerCurrencyDto> oldList = null;
			Object oldValues;
			if(internalGetCurrencies() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList){
				oldValues = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList<?>) internalGetCurrencies()).copy();
			} else {
				oldValues = new java.util.ArrayList<CashDrawerCurrencyDto>(internalGetCurrencies());
			}
			internalGetCurrencies().remove(cashDrawerCurrencyDto);
			firePropertyChange("currencies", oldValues, internalGetCurrencies());
		}else{
			internalGetCurrencies().remove(cashDrawerCurrencyDto);
		}
	}
	
	
	public void setCurrencies(List<CashDrawerCurrencyDto> currencies) {
		checkDisposed();
		
		// Iterates over an array snapshot so the loop is not disturbed if a removal edits the
		// list. Example: with A and B held, setCurrencies([C]) removes A and B and then adds C;
		// setCurrencies(null) only empties the list.
		for (CashDrawerCurrencyDto item : this.internalGetCurrencies().toArray(new CashDrawerCurrencyDto[this.currencies.size()])) {
			this.removeFromCurrencies(item);
		}
		if(currencies==null){
			return;
		}
		for(CashDrawerCurrencyDto item : currencies) {
			addToCurrencies(item);
		}
	}

	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List <CashDrawerDayDto> drawers;

	
	public java.util.List<CashDrawerDayDto> getDrawers() {
		return java.util.Collections.unmodifiableList(internalGetDrawers());
	}
	
	public java.util.List<CashDrawerDayDto> internalGetDrawers() {
		if(drawers == null) {
			drawers = new java.util.ArrayList<>();
		}
		return this.drawers;
	}
	
	/**
	 * Links through the day's setFinalClose(this), the same child-side pattern as currencies.
	 */
	public void addToDrawers(CashDrawerDayDto cashDrawerDayDto) {
		checkDisposed();
		
		cashDrawerDayDto.setFinalClose(this);
	}
	
	public void removeFromDrawers(CashDrawerDayDto cashDrawerDayDto) {
		checkDisposed();
		
		cashDrawerDayDto.setFinalClose(null);
	}
	
	/**
	 * Same snapshot-then-add and mapping-mode rules as internalAddToCurrencies, firing drawers.
	 */
	public void internalAddToDrawers(CashDrawerDayDto cashDrawerDayDto){
		if(!MappingContext.isMappingMode()){
			java.util.List<CashDrawerDayDto> oldList = null;
			Object oldValues;
			if(internalGetDrawers() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList){
				oldValues = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList<?>) internalGetDrawers()).copy();
			} else {
				oldValues = new java.util.ArrayList<CashDrawerDayDto>(internalGetDrawers());
			}
			internalGetDrawers().add(cashDrawerDayDto);
			firePropertyChange("drawers", oldValues, internalGetDrawers());
		}
	}	
	
	public void internalRemoveFromDrawers(CashDrawerDayDto cashDrawerDayDto){
		if(!MappingContext.isMappingMode()){
			java.util.List<CashDrawerDayDto> oldList = null;
			Object oldValues;
			if(internalGetDrawers() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList){
				oldValues = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList<?>) internalGetDrawers()).copy();
			} else {
				oldValues = new java.util.ArrayList<CashDrawerDayDto>(internalGetDrawers());
			}
			internalGetDrawers().remove(cashDrawerDayDto);
			firePropertyChange("drawers", oldValues, internalGetDrawers());
		}else{
			internalGetDrawers().remove(cashDrawerDayDto);
		}
	}
	
	
	public void setDrawers(List<CashDrawerDayDto> drawers) {
		checkDisposed();
		
		// Same snapshot-then-replace order as setCurrencies; a null argument clears the list.
		for (CashDrawerDayDto item : this.internalGetDrawers().toArray(new CashDrawerDayDto[this.drawers.size()])) {
			this.removeFromDrawers(item);
		}
		if(drawers==null){
			return;
		}
		for(CashDrawerDayDto item : drawers) {
			addToDrawers(item);
		}
	}

	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List <CashDrawerCashierDto> cashiers;

	
	public java.util.List<CashDrawerCashierDto> getCashiers() {
		return java.util.Collections.unmodifiableList(internalGetCashiers());
	}
	
	public java.util.List<CashDrawerCashierDto> internalGetCashiers() {
		if(cashiers == null) {
			cashiers = new java.util.ArrayList<>();
		}
		return this.cashiers;
	}
	
	/**
	 * Links through the cashier's setClose(this).
	 */
	public void addToCashiers(CashDrawerCashierDto cashDrawerCashierDto) {
		checkDisposed();
		
		cashDrawerCashierDto.setClose(this);
	}
	
	public void removeFromCashiers(CashDrawerCashierDto cashDrawerCashierDto) {
		checkDisposed();
		
		cashDrawerCashierDto.setClose(null);
	}
	
	/**
	 * Same snapshot-then-add rules, firing cashiers; in mapping mode nothing is added.
	 */
	public void internalAddToCashiers(CashDrawerCashierDto cashDrawerCashierDto){
		if(!MappingContext.isMappingMode()){
			java.util.List<CashDrawerCashierDto> oldList = null;
			Object oldValues;
			if(internalGetCashiers() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList){
				oldValues = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList<?>) internalGetCashiers()).copy();
			} else {
				oldValues = new java.util.ArrayList<CashDrawerCashierDto>(internalGetCashiers());
			}
			internalGetCashiers().add(cashDrawerCashierDto);
			firePropertyChange("cashiers", oldValues, internalGetCashiers());
		}
	}	
	
	public void internalRemoveFromCashiers(CashDrawerCashierDto cashDrawerCashierDto){
		if(!MappingContext.isMappingMode()){
			java.util.List<CashDrawerCashierDto> oldList = null;
			Object oldValues;
			if(internalGetCashiers() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList){
				oldValues = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList<?>) internalGetCashiers()).copy();
			} else {
				oldValues = new java.util.ArrayList<CashDrawerCashierDto>(internalGetCashiers());
			}
			internalGetCashiers().remove(cashDrawerCashierDto);
			firePropertyChange("cashiers", oldValues, internalGetCashiers());
		}else{
			internalGetCashiers().remove(cashDrawerCashierDto);
		}
	}
	
	
	public void setCashiers(List<CashDrawerCashierDto> cashiers) {
		checkDisposed();
		
		for (CashDrawerCashierDto item : this.internalGetCashiers().toArray(new CashDrawerCashierDto[this.cashiers.size()])) {
			this.removeFromCashiers(item);
		}
		if(cashiers==null){
			return;
		}
		for(CashDrawerCashierDto item : cashiers) {
			addToCashiers(item);
		}
	}

	@DomainReference
	@FilterDepth(depth = 0)
	private java.util.List <CashDrawerDayDto> followers;

	
	public java.util.List<CashDrawerDayDto> getFollowers() {
		return java.util.Collections.unmodifiableList(internalGetFollowers());
	}
	
	public java.util.List<CashDrawerDayDto> internalGetFollowers() {
		if(followers == null) {
			followers = new java.util.ArrayList<>();
		}
		return this.followers;
	}
	
	/**
	 * Links through the day's setPreviousFinal(this), whereas addToDrawers uses setFinalClose.
	 */
	public void addToFollowers(CashDrawerDayDto cashDrawerDayDto) {
		checkDisposed();
		
		cashDrawerDayDto.setPreviousFinal(this);
	}
	
	public void removeFromFollowers(CashDrawerDayDto cashDrawerDayDto) {
		checkDisposed();
		
		cashDrawerDayDto.setPreviousFinal(null);
	}
	
	public void internalAddToFollowers(CashDrawerDayDto cashDrawerDayDto){
		if(!MappingContext.isMappingMode()){
			java.util.List<CashDrawerDayDto> oldList = null;
			Object oldValues;
			if(internalGetFollowers() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList){
				oldValues = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList<?>) internalGetFollowers()).copy();
			} else {
				oldValues = new java.util.ArrayList<CashDrawerDayDto>(internalGetFollowers());
			}
			internalGetFollowers().add(cashDrawerDayDto);
			firePropertyChange("followers", oldValues, internalGetFollowers());
		}
	}	
	
	/**
	 * Removes in both modes, but fires followers only outside mapping mode.
	 */
	public void internalRemoveFromFollowers(CashDrawerDayDto cashDrawerDayDto){
		if(!MappingContext.isMappingMode()){
			java.util.List<CashDrawerDayDto> oldList = null;
			Object oldValues;
			if(internalGetFollowers() instanceof org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList){
				oldValues = ((org.eclipse.osbp.dsl.dto.lib.AbstractOppositeDtoList<?>) internalGetFollowers()).copy();
			} else {
				oldValues = new java.util.ArrayList<CashDrawerDayDto>(internalGetFollowers());
			}
			internalGetFollowers().remove(cashDrawerDayDto);
			firePropertyChange("followers", oldValues, internalGetFollowers());
		}else{
			internalGetFollowers().remove(cashDrawerDayDto);
		}
	}
	
	
	public void setFollowers(List<CashDrawerDayDto> followers) {
		checkDisposed();
		
		for (CashDrawerDayDto item : this.internalGetFollowers().toArray(new CashDrawerDayDto[this.followers.size()])) {
			this.removeFromFollowers(item);
		}
		if(followers==null){
			return;
		}
		for(CashDrawerDayDto item : followers) {
			addToFollowers(item);
		}
	}
	
	/**
	 * Passes the event on to the superclass unchanged.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent e) {
		Object source = e.getSource();
		
		super.propertyChange(e);
	}
}
