/*
 * Wraps one ClaimSelection entity so data-interchange code can read and write its fields through a
 * cover and later learn which fields were written. Each setter forwards its value to the wrapped
 * entity and then sets that field's Boolean flag to true. The flag getters report those flags.
 * Reference getters wrap the related entity in a new cover on each call. extendEntityToCoverMap
 * records this entity against this cover in a map shared by the caller.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashPosition;
import net.pelnono.app.pos.common.entities.CashSelection;
import net.pelnono.app.pos.common.entities.Claim;
import net.pelnono.app.pos.common.entities.ClaimSelection;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClaimSelectionCover implements IEntityCover<ClaimSelection> {


	
	/**
	 * Creates a fresh ClaimSelection to wrap, then sends a creation notice only when a
	 * data-interchange service is bound; with none bound, construction still succeeds.
	 */
	public ClaimSelectionCover(){
		log.debug("instantiated");
		setEntity(new ClaimSelection());
		referencedEntityCovers = new ArrayList<>();
			IDataInterchange datainterchange = getDataInterchangeService();
			if(datainterchange != null){
				datainterchange.notifyOfEntityCreation("ClaimSelection");
			}
	}

	/**
	 * Wraps the given entity itself, so every write through this cover changes that same object.
	 */
	public ClaimSelectionCover(ClaimSelection entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<>();
			IDataInterchange datainterchange = getDataInterchangeService();
			if(datainterchange != null){
				datainterchange.notifyOfEntityCreation("ClaimSelection");
			}
	}
	
	private static final Logger log = LoggerFactory.getLogger(ClaimSelectionCover.class);
	
	/**
	 * Every getter and setter reads or writes this entity directly, so it must not be null when
	 * they are called.
	 */
	protected ClaimSelection entity;

	/** some of the entity's references to other entities are covered by other covers */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Setters only ever set these flags to true and nothing here resets them, so each flag is
	 * either null (never written through this cover) or true; unboxing a null flag throws
	 * NullPointerException.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean selectionChanged;
	protected Boolean claimChanged;
	protected Boolean amountChanged;
	protected Boolean targepChanged;
	protected Boolean enabledChanged;
	protected Boolean typeChanged;
	protected Boolean statusChanged;
	protected Boolean registerChanged;

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	
	/* (non-Javadoc)
	 * @see org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover#setEntity(org.eclipse.osbp.dsl.common.datatypes.IEntity)
	 */
	@Override
	public void setEntity(ClaimSelection entity) {
		this.entity = entity;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover#getEntity()
	 */
	@Override
	public ClaimSelection getEntity() {
		return entity;
	}

	public IDataInterchange getDataInterchangeService() {
		// Looks the service up on every call rather than caching it, so each constructor sees
		// whatever is bound at that moment, possibly null.
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}
	
		
	
	/**
	 * Stores the entity read from the given cover's protected field. The cover itself is not kept,
	 * so it plays no part in extendEntityToCoverMap, and a null cover throws NullPointerException.
	 */
	public void setSelectionFromCover(CashSelectionCover selection){
		entity.setSelection(selection.entity);
		
			selectionChanged = true;
	}
	
	public void setSelection(CashSelection selection){
		entity.setSelection(selection);
		
			selectionChanged = true;
	}
	
	/**
	 * Wraps the current selection in a new cover on every call, so two calls give distinct covers
	 * for one entity; returns null when no selection is set. getClaim and getTargep follow the
	 * same rule.
	 */
	public CashSelectionCover getSelection(){
		if(entity.getSelection() != null){
			return new CashSelectionCover(entity.getSelection());
		}
		return null;
	}
		
	
	public void setClaimFromCover(ClaimCover claim){
		entity.setClaim(claim.entity);
		
			claimChanged = true;
	}
	
	public void setClaim(Claim claim){
		entity.setClaim(claim);
		
			claimChanged = true;
	}
	
	public ClaimCover getClaim(){
		if(entity.getClaim() != null){
			return new ClaimCover(entity.getClaim());
		}
		return null;
	}
		
	
	public void setAmount(Double amount){
		entity.setAmount(amount);
		
			amountChanged = true;
	}
	
	public Double getAmount(){
		return entity.getAmount();
	}
		
	
	public void setTargepFromCover(CashPositionCover targep){
		entity.setTargep(targep.entity);
		
			targepChanged = true;
	}
	
	public void setTargep(CashPosition targep){
		entity.setTargep(targep);
		
			targepChanged = true;
	}
	
	public CashPositionCover getTargep(){
		if(entity.getTargep() != null){
			return new CashPositionCover(entity.getTargep());
		}
		return null;
	}
		
	
	public void setEnabled(boolean enabled){
		entity.setEnabled(enabled);
		
			enabledChanged = true;
	}
	
	public boolean getEnabled(){
		return entity.getEnabled();
	}
		
	
	public void setType(Integer type){
		entity.setType(type);
		
			typeChanged = true;
	}
	
	public Integer getType(){
		return entity.getType();
	}
		
	
	public void setStatus(Integer status){
		entity.setStatus(status);
		
			statusChanged = true;
	}
	
	public Integer getStatus(){
		return entity.getStatus();
	}
		
	
	public String getRegister(){
		return entity.getRegister();
	}
		
	
	public void setId(String id){
		entity.setId(id);
		
			idChanged = true;
	}
	
	public String getId(){
		return entity.getId();
	}
		
	
	public void setVersion(Integer version){
		entity.setVersion(version);
		
	}
	
	public Integer getVersion(){
		return entity.getVersion();
	}
		
	public Boolean getIdChanged() {
		return idChanged;
	}
		
	public Boolean getVersionChanged() {
		return versionChanged;
	}
		
	public Boolean getSelectionChanged() {
		return selectionChanged;
	}
		
	public Boolean getClaimChanged() {
		return claimChanged;
	}
		
	public Boolean getAmountChanged() {
		return amountChanged;
	}
		
	public Boolean getTargepChanged() {
		return targepChanged;
	}
		
	public Boolean getEnabledChanged() {
		return enabledChanged;
	}
		
	public Boolean getTypeChanged() {
		return typeChanged;
	}
		
	public Boolean getStatusChanged() {
		return statusChanged;
	}
		
	public Boolean getRegisterChanged() {
		return registerChanged;
	}
		

	/**
	 * @see org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover#extendEntityToCoverMap(java.util.Map)
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Referenced covers register first and this entry is put last, so it replaces any earlier
		// mapping for the same entity. Nothing in this class adds to referencedEntityCovers, so
		// here the loop does nothing.
		for (IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		entityToCoverMap.put(entity, this);
	}
	

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		return result.toString();
	}
}
