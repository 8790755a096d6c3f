/*
 * Wraps one SystemproductReason entity for data interchange, passing property reads and writes
 * straight to it. A Boolean flag is raised for each property a setter touches. Its three
 * references, to a system product, a change reason and an account, can each be set from a plain
 * entity or from another cover, whose entity field is read directly within this package. No method
 * in this class adds referenced covers, so extendEntityToCoverMap maps only this cover's own
 * entity.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.SystemproductReason;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class SystemproductReasonCover implements IEntityCover<SystemproductReason> {	
	/**
	 * Starts from a new, empty SystemproductReason; the list is created because
	 * extendEntityToCoverMap and finalize iterate or clear it unchecked.
	 */
	public SystemproductReasonCover() {
		super();
		log.debug("instantiated");
		setEntity(new SystemproductReason());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		// With no bound service the creation goes unreported, and the cover is still usable.
		IDataInterchange datainterchange = this.getDataInterchangeService();
		if(datainterchange != null) {
			datainterchange.notifyOfEntityCreation("SystemproductReason");
		}
	}
	
	/**
	 * Wraps the given entity by reference; writes through the cover change that object, and a null
	 * entity makes every later accessor throw.
	 */
	public SystemproductReasonCover(SystemproductReason entity) {
		super();
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = this.getDataInterchangeService();
		if(datainterchange != null) {
			datainterchange.notifyOfEntityCreation("SystemproductReason");
		}
	}
	
	
	private static final Logger log = LoggerFactory
		.getLogger(SystemproductReasonCover.class);
		
	/**
	 * Read directly by other covers' FromCover setters, so it must be non-null whenever those run.
	 */
	protected SystemproductReason entity;	
	@SuppressWarnings("rawtypes")
	protected ArrayList<IEntityCover> referencedEntityCovers;
	/**
	 * Each flag is null until its setter stores true, and nothing here sets one back.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean systemproductChanged;
	protected Boolean reasonChanged;
	protected Boolean accountChanged;
	protected Boolean descriptnChanged;	

	@Override
	@SuppressWarnings("deprecation")
	protected void finalize() {
		this.referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	
	@Override
	public void setEntity(SystemproductReason entity) {
		this.entity = entity;
	}
	
	@Override
	public SystemproductReason getEntity() {
		return this.entity;
	}
	
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * A null cover throws when systemproduct.entity is read; setSystemproduct(null) is the way to
	 * drop the link.
	 */
	public void setSystemproductFromCover(net.pelnono.app.pos.backoffice.datainterchange.covers.SystemproductCover systemproduct) {
		this.entity.setSystemproduct(systemproduct.entity);
		systemproductChanged = true;
	}
	
	public void setSystemproduct(net.pelnono.app.pos.common.entities.Systemproduct systemproduct) {
		this.entity.setSystemproduct(systemproduct);
		systemproductChanged = true;
	}

	/**
	 * Creates a new SystemproductCover on each call, which reports a Systemproduct creation to the
	 * service every time. Returns null when no product is linked.
	 */
	public SystemproductCover getSystemproduct() {	
		if(this.entity.getSystemproduct() != null)
			return new SystemproductCover(this.entity.getSystemproduct());
		return null;		
	}
	
	public void setReasonFromCover(net.pelnono.app.pos.backoffice.datainterchange.covers.ChangeReasonCover reason) {
		this.entity.setReason(reason.entity);
		reasonChanged = true;
	}
	
	public void setReason(net.pelnono.app.pos.common.entities.ChangeReason reason) {
		this.entity.setReason(reason);
		reasonChanged = true;
	}

	public ChangeReasonCover getReason() {	
		if(this.entity.getReason() != null)
			return new ChangeReasonCover(this.entity.getReason());
		return null;		
	}
	
	public void setAccountFromCover(net.pelnono.app.pos.backoffice.datainterchange.covers.AccountCover account) {
		this.entity.setAccount(account.entity);
		accountChanged = true;
	}
	
	public void setAccount(net.pelnono.app.pos.common.entities.Account account) {
		this.entity.setAccount(account);
		accountChanged = true;
	}

	public AccountCover getAccount() {	
		if(this.entity.getAccount() != null)
			return new AccountCover(this.entity.getAccount());
		return null;		
	}
	
	// simple type
	public String getDescriptn() {	
			return this.entity.getDescriptn();		
	}
	
	
		
	// simple type
	public void setId(String id) {
		this.entity.setId(id);
		idChanged = true;
	}

	public String getId() {	
			return this.entity.getId();		
	}
	
	
		
	// simple type
	public void setVersion(Integer version) {
		this.entity.setVersion(version);
	}

	public Integer getVersion() {	
			return this.entity.getVersion();		
	}
	
	
	
		
	/**
	 * A null result means the matching setter was never called on this cover; unboxing it directly
	 * throws.
	 */
	public Boolean getIdChanged() {
		return this.idChanged;
	}
				
	public Boolean getVersionChanged() {
		return this.versionChanged;
	}
				
	public Boolean getSystemproductChanged() {
		return this.systemproductChanged;
	}
				
	public Boolean getReasonChanged() {
		return this.reasonChanged;
	}
				
	public Boolean getAccountChanged() {
		return this.accountChanged;
	}
				
	public Boolean getDescriptnChanged() {
		return this.descriptnChanged;
	}
			
	@Override
	@SuppressWarnings("rawtypes")
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		for(IEntityCover refCover:this.referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		entityToCoverMap.put(this.entity, this);
	}	
	
	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();	
		return result.toString();
	}
}
