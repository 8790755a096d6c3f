/*
 * Wraps a ProcessingType entity for data interchange, passing name, ordering and the processors
 * collection through to it and flagging each property once it is written. Both constructors
 * announce the entity to the data interchange service if one is returned. Processors can be
 * replaced as a whole list, from covers or from entities, or added one at a time. Only processor
 * covers added one at a time with addToProcessors are remembered, and extendEntityToCoverMap
 * registers those covers before this one.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.ProcessingType;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProcessingTypeCover implements IEntityCover<ProcessingType> {

	public ProcessingTypeCover() {
		log.debug("instantiated");
		setEntity(new ProcessingType());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("ProcessingType");
		}
	}

	/**
	 * Wraps the given entity by reference, so every setter here changes the caller's object.
	 */
	public ProcessingTypeCover(ProcessingType entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("ProcessingType");
		}
	}

	private static final Logger log = LoggerFactory
			.getLogger(ProcessingTypeCover.class);

	protected ProcessingType entity;

	/**
	 * Filled only by addToProcessors. The list setters leave it as it is.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	protected Boolean idChanged;

	protected Boolean versionChanged;

	protected Boolean nameChanged;

	protected Boolean orderingChanged;

	protected Boolean processorsChanged;

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	@Override
	public void setEntity(ProcessingType entity) {
		this.entity = entity;
	}

	@Override
	public ProcessingType getEntity() {
		return entity;
	}

	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	// Generate setter/getter for name

	public void setName(String name) {
		entity.setName(name);
		nameChanged = true;
	}

	public String getName() {
		return entity.getName();
	}

	// Generate setter/getter for ordering

	public void setOrdering(Integer ordering) {
		entity.setOrdering(ordering);
		orderingChanged = true;
	}

	public Integer getOrdering() {
		return entity.getOrdering();
	}

	// Generate setter/getter for processors

	public void setProcessorsFromCover(List<ProcessorCover> processors) {
		// Unwraps the covers into a new list that replaces the entity's processors. The covers are
		// not kept, so extendEntityToCoverMap skips them. A null list throws NullPointerException.
		List<net.pelnono.app.pos.common.entities.Processor> reflist = new ArrayList<net.pelnono.app.pos.common.entities.Processor>();
		for (ProcessorCover e : processors) {
			reflist.add(e.entity);
		}
		entity.setProcessors(reflist);
		processorsChanged = true;
	}

	public void setProcessors(List<net.pelnono.app.pos.common.entities.Processor> processors) {
		// Hands over the caller's list object itself instead of building a new one.
		entity.setProcessors(processors);
		processorsChanged = true;
	}

	public void addToProcessors(ProcessorCover refCover) {
		// Keeps the cover so that extendEntityToCoverMap can register it, and, through its own
		// call, anything it references. The same cover added twice is listed twice but ends up as
		// a single map entry.
		entity.addToProcessors(refCover.entity);
		referencedEntityCovers.add(refCover);
		processorsChanged = true;
	}
	
	public void addToProcessorsFromEntity(net.pelnono.app.pos.common.entities.Processor ref) {
		// Adds only the entity, so no cover for it is registered later.
		entity.addToProcessors(ref);
	}

	public List<ProcessorCover> getProcessors() {
		// Each call wraps every processor in a new cover and returns a new list, so editing the
		// list leaves the entity unchanged.
		List<ProcessorCover> coverlist = new ArrayList<ProcessorCover>();
		for (net.pelnono.app.pos.common.entities.Processor e : entity.getProcessors()) {
			coverlist.add(new ProcessorCover(e));
		}
		return coverlist;
	}

	// autogenerate setter/getter for id

	public void setId(String id) {
		entity.setId(id);
		idChanged = true;
	}

	public String getId() {
		return entity.getId();
	}

	// autogenerate setter/getter for version

	public void setVersion(Integer version) {
		entity.setVersion(version);
	}

	public Integer getVersion() {
		return entity.getVersion();
	}

	// Property change evaluation for id

	public Boolean getIdChanged() {
		// Null until setId is called, so callers must check for null before unboxing.
		return idChanged;
	}

	// Property change evaluation for version

	public Boolean getVersionChanged() {
		return versionChanged;
	}

	// Property change evaluation for name

	public Boolean getNameChanged() {
		return nameChanged;
	}

	// Property change evaluation for ordering

	public Boolean getOrderingChanged() {
		return orderingChanged;
	}

	// Property change evaluation for processors

	public Boolean getProcessorsChanged() {
		return processorsChanged;
	}

	/**
	 * Referenced covers go in first, depth first, and this cover last. For example, with processor
	 * covers P1 and P2 added, the map receives P1, P2, then this cover, which replaces any earlier
	 * entry for its own entity.
	 */
	@Override
		public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap){
			// update all references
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
