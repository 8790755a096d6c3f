package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.Mcustomer;
import net.pelnono.app.pos.common.entities.Rating;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wraps one Rating entity. Customers can be set as a whole list or added one at a time; only
 * covers added through addToCustomers are kept for extendEntityToCoverMap.
 */
@SuppressWarnings("all")
public class RatingCover implements IEntityCover<Rating> {

	/**
	 * This constructor instantiates a new entity Rating as the underlying
	 * entity of this cover and notifies the dataInterchange service of its
	 * creation.
	 */
	public RatingCover() {
		log.debug("instantiated");
		setEntity(new Rating());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		// When no service is bound, the cover still works and only the creation notice is skipped.
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Rating");
		}
	}

	/**
	 * This constructor sets the transferred entity Rating as the underlying
	 * entity of this cover and notifies the dataInterchange service of its
	 * creation.
	 */
	public RatingCover(Rating entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Rating");
		}
	}

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	/**
	 * Logger of class RatingCover.
	 */
	private static final Logger log = LoggerFactory.getLogger(RatingCover.class);

	/**
	 * The underlying entity of this cover.
	 */
	protected Rating entity;

	/**
	 * This attribute is a list of references to all entity cover classes, which
	 * depends on this cover and refer to the underlying entity.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * This boolean attribute is set to true, if the value of the associated
	 * attribute id changed.
	 */
	protected Boolean idChanged;

	/**
	 * This boolean attribute is set to true, if the value of the associated
	 * attribute version changed.
	 */
	protected Boolean versionChanged;

	/**
	 * This boolean attribute is set to true, if the value of the associated
	 * attribute name changed.
	 */
	protected Boolean nameChanged;

	/**
	 * This boolean attribute is set to true, if the value of the associated
	 * attribute symbol changed.
	 */
	protected Boolean symbolChanged;

	/**
	 * This boolean attribute is set to true, if the value of the associated
	 * attribute customers changed.
	 */
	protected Boolean customersChanged;

	/**
	 * Setter for the underlying entity Rating.
	 */
	@Override
	public void setEntity(Rating entity) {
		this.entity = entity;
	}

	/**
	 * Getter for the underlying entity Rating.
	 */
	@Override
	public Rating getEntity() {
		return entity;
	}

	/**
	 * Getter for the dataInterchange service of this entity cover.
	 */
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * Setter for the attribute name. Marks the attribute as changed.
	 */
	public void setName(String name) {
		entity.setName(name);
		nameChanged = true;
	}

	/**
	 * Getter for the attribute name.
	 */
	public String getName() {
		return entity.getName();
	}

	/**
	 * Setter for the attribute symbol. Marks the attribute as changed.
	 */
	public void setSymbol(String symbol) {
		entity.setSymbol(symbol);
		symbolChanged = true;
	}

	/**
	 * Getter for the attribute symbol.
	 */
	public String getSymbol() {
		return entity.getSymbol();
	}

	/**
	 * Setter for the Cover-list customers. Sets the entities of the given
	 * covers on the underlying entity and marks the attribute as changed.
	 */
	public void setCustomersFromCover(List<McustomerCover> customers) {
		// Copies the entities of the covers into a new list, so later changes to the cover list do
		// not reach the entity. A null list throws; an empty list replaces the customers with an
		// empty list. These covers are not registered as dependent covers.
		List<Mcustomer> reflist = new ArrayList<Mcustomer>();
		for (McustomerCover e : customers) {
			reflist.add(e.entity);
		}
		entity.setCustomers(reflist);
		customersChanged = true;
	}

	public void setCustomers(List<Mcustomer> customers) {
		// The given list is handed to the entity as it is, without copying it here.
		entity.setCustomers(customers);
		customersChanged = true;
	}

	public void addToCustomers(McustomerCover customer) {
		entity.addToCustomers(customer.entity);
		// Registering the cover lets extendEntityToCoverMap include it. Adding the same cover
		// twice lists it twice, and it is then visited twice.
		referencedEntityCovers.add(customer);
		customersChanged = true;
	}

	public void addToCustomersFromEntity(Mcustomer customer) {
		// Adds the entity only. No cover is registered, and customersChanged is left as it was.
		entity.addToCustomers(customer);
	}

	/**
	 * Getter for the Cover-list customers. A new list with one McustomerCover
	 * for each customer of the underlying entity is created and returned.
	 */
	public List<McustomerCover> getCustomers() {
		List<McustomerCover> coverlist = new ArrayList<McustomerCover>();
		// The loop variable shadows the entity field; inside the loop, entity means the customer.
		// The returned list is new on every call, so adding to it does not change the customers.
		for (Mcustomer entity : entity.getCustomers()) {
			coverlist.add(new McustomerCover(entity));
		}
		return coverlist;
	}

	/**
	 * Setter for the attribute id. Marks the attribute as changed.
	 */
	public void setId(String id) {
		entity.setId(id);
		idChanged = true;
	}

	/**
	 * Getter for the attribute id.
	 */
	public String getId() {
		return entity.getId();
	}

	/**
	 * Setter for the attribute version.
	 */
	public void setVersion(Integer version) {
		entity.setVersion(version);
	}

	/**
	 * Getter for the attribute version.
	 */
	public Integer getVersion() {
		return entity.getVersion();
	}

	/**
	 * Getter of the associated attribute id to check, if an entity should be
	 * updated.
	 */
	public Boolean getIdChanged() {
		// The flags stay null until their setter runs. Test them with Boolean.TRUE.equals rather
		// than unboxing them.
		return this.idChanged;
	}

	/**
	 * Getter of the associated attribute version to check, if an entity should
	 * be updated.
	 */
	public Boolean getVersionChanged() {
		return this.versionChanged;
	}

	/**
	 * Getter of the associated attribute name to check, if an entity should be
	 * updated.
	 */
	public Boolean getNameChanged() {
		return this.nameChanged;
	}

	/**
	 * Getter of the associated attribute symbol to check, if an entity should
	 * be updated.
	 */
	public Boolean getSymbolChanged() {
		return this.symbolChanged;
	}

	/**
	 * Getter of the associated attribute customers to check, if an entity
	 * should be updated.
	 */
	public Boolean getCustomersChanged() {
		return this.customersChanged;
	}

	/**
	 * The extendEntityToCoverMap-method extends a given map of entity-cover
	 * associations with referenced cover objects.
	 */
	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Dependent covers are added first and this cover last, so the entry for this cover wins
		// for its own entity.
		for (IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		entityToCoverMap.put(entity, this);
	}

	/**
	 * Returns an empty textual representation of the cover object.
	 */
	@Override
	public String toString() {
		final StringBuilder result = new StringBuilder();
		return result.toString();
	}

}
