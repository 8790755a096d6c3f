/*
 * Wraps an Maccount entity for data interchange. Setters for the account fields forward to the
 * entity and mark a per-field Boolean change flag. The expenses collection can be replaced or
 * extended from Mexpense_fact entities or from their covers. Covers passed to addToExpenses are
 * kept in referencedEntityCovers, so extendEntityToCoverMap can index this account together with
 * those expense covers. Each constructor reports an Maccount creation to the worker thread's data
 * interchange service if one is bound.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.Maccount;
import net.pelnono.app.pos.common.entities.Mexpense_fact;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MaccountCover  implements IEntityCover<Maccount> {

	/**
	 * Creates a new Maccount and the cover list that the add methods and the map walk depend on.
	 */
	public MaccountCover() {
		log.debug("instantiated");		
		setEntity(new Maccount());
		referencedEntityCovers = new ArrayList<>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Maccount");
		}		
	}
	
	/**
	 * Adopts the caller's entity as is, so changes made here are visible to whoever holds it.
	 */
	public MaccountCover(Maccount entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Maccount");
		}
	}

	/**
	 * Static, so it is ready when the class loads, even though the constructors above use it
	 * before its declaration.
	 */
	private static final Logger log = LoggerFactory.getLogger(MaccountCover.class);
	
	protected Maccount entity;
	protected ArrayList<IEntityCover> referencedEntityCovers;
	
	/**
	 * Each flag remains null until its setter sets it to true, so readers must treat null as "not
	 * changed".
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean account_parentChanged;
	protected Boolean account_descriptionChanged;
	protected Boolean account_typeChanged;
	protected Boolean account_rollupChanged;
	protected Boolean custom_membersChanged;
	protected Boolean expensesChanged;
	
	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	
	
	@Override		
	public void setEntity(Maccount entity) {
		this.entity = entity;
	}
	
	@Override
	public Maccount getEntity() {
		return entity;
	}
	
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}
	
	public void setAccount_parent(Integer account_parent) {
		entity.setAccount_parent(account_parent);
		account_parentChanged = true;
	} 
	
	public Integer getAccount_parent() {
		return entity.getAccount_parent();
	}
	
	public void setAccount_description(String account_description) {
		entity.setAccount_description(account_description);
		account_descriptionChanged = true;
	} 
	
	public String getAccount_description() {
		return entity.getAccount_description();
	}
	
	public void setAccount_type(String account_type) {
		entity.setAccount_type(account_type);
		account_typeChanged = true;
	} 
	
	public String getAccount_type() {
		return entity.getAccount_type();
	}
	
	public void setAccount_rollup(String account_rollup) {
		entity.setAccount_rollup(account_rollup);
		account_rollupChanged = true;
	} 
	
	public String getAccount_rollup() {
		return entity.getAccount_rollup();
	}
	
	public void setCustom_members(String custom_members) {
		entity.setCustom_members(custom_members);
		custom_membersChanged = true;
	} 
	
	public String getCustom_members() {
		return entity.getCustom_members();
	}
   
	/**
	 * Builds a fresh list of the covers' entities and installs it whole. An empty input clears the
	 * expenses; the covers themselves are not registered.
	 */
	public void setExpensesFromCover(List<Mexpense_factCover> expenses) {		
		List<Mexpense_fact> reflist = new ArrayList<Mexpense_fact>();
		for (Mexpense_factCover e : expenses) {
			reflist.add(e.entity);
		}
		entity.setExpenses(reflist);	
		expensesChanged = true;
	} 
	
	public void setExpenses(List<Mexpense_fact> expenses) {
		entity.setExpenses(expenses);		
		expensesChanged = true;
	} 

	/**
	 * Links the expense and registers its cover, so that cover's own graph is included when
	 * extendEntityToCoverMap runs on this account.
	 */
	public void addToExpenses(Mexpense_factCover refCover) {		
		entity.addToExpenses(refCover.entity);
		referencedEntityCovers.add(refCover);
		expensesChanged = true;
	}
	
	/**
	 * Entity-only link: no cover is registered and expensesChanged keeps its value.
	 */
	public void addToExpensesFromEntity(Mexpense_fact ref) {		
		entity.addToExpenses(ref);
	}

	/**
	 * Wraps each expense in a new cover, each constructor sending a creation notice. Changes to
	 * the returned list do not reach the entity.
	 */
	public List<Mexpense_factCover>  getExpenses() {
		List<Mexpense_factCover> coverlist = new ArrayList<Mexpense_factCover>();
		for(Mexpense_fact e : entity.getExpenses()) {
			coverlist.add(new Mexpense_factCover(e));
		}
		return coverlist;
	}
  
	public void setId(String id) {
		entity.setId(id);
		idChanged = true;
	} 
	
	public String getId() {
		return entity.getId();
	}
  
	public void setVersion(Integer version) {
		entity.setVersion(version);
		
	} 
	
	public Integer getVersion() {
		return entity.getVersion();
	}

	public Boolean getIdChanged() {
		return idChanged;
	}
	public Boolean getVersionChanged() {
		return versionChanged;
	}
	public Boolean getAccount_parentChanged() {
		return account_parentChanged;
	}
	public Boolean getAccount_descriptionChanged() {
		return account_descriptionChanged;
	}
	public Boolean getAccount_typeChanged() {
		return account_typeChanged;
	}
	public Boolean getAccount_rollupChanged() {
		return account_rollupChanged;
	}

	public Boolean getCustom_membersChanged() {
		return custom_membersChanged;
	}

	public Boolean getExpensesChanged() {
		return expensesChanged;
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Expense covers register before this account, so this cover's put comes last and wins for
		// its own entity. With expense covers E1 and E2 added, the map gains E1's graph, then E2's
		// graph, then the account mapped to this cover.
		for(IEntityCover refCover : referencedEntityCovers) {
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
