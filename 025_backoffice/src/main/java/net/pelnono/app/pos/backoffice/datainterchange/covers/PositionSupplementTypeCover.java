/*
 * Wraps a PositionSupplementType entity for data interchange so that each write through a setter
 * also records which property was touched. Each constructor either creates a new entity or adopts
 * the given one, then announces the creation to the data interchange service if one is available.
 * Plain setters write straight through to the entity and set a Boolean flag that the matching
 * get...Changed method reports. Reference setters accept either a cover or a bare entity. Only
 * covers passed to the addTo methods are kept, so that extendEntityToCoverMap can register them,
 * and then this cover, in an entity-to-cover map.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.PositionSupplementType;
import net.pelnono.app.pos.common.entities.TypePosSupp;
import net.pelnono.app.pos.common.entities.WsResultReaction;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PositionSupplementTypeCover implements IEntityCover<PositionSupplementType> {

	/**
	 * Creates a new entity to wrap. The list of referenced covers must exist before any addTo
	 * call. The creation notice is skipped when no service is returned.
	 */
	public PositionSupplementTypeCover() {
		log.debug("instantiated");
		setEntity(new PositionSupplementType());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("PositionSupplementType");
		}
	}

	/**
	 * Wraps the given entity by reference, so every setter changes that same object. A null entity
	 * is accepted here, but any later property access then throws NullPointerException.
	 */
	public PositionSupplementTypeCover(PositionSupplementType entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("PositionSupplementType");
		}
	}

	/**
	 * Static, so it is initialised when the class loads and is usable in the constructors above
	 * even though it is declared after them.
	 */
	private static final Logger log = LoggerFactory
			.getLogger(PositionSupplementTypeCover.class);

	/**
	 * Protected, so covers in this package can read each other's entity directly, as the
	 * ...FromCover and addTo methods here do with the covers passed to them.
	 */
	protected PositionSupplementType entity;

	/**
	 * Filled only by the addTo methods that take a cover. Setting a whole list or a single
	 * reference adds nothing here, so extendEntityToCoverMap reaches only covers that were added
	 * one by one.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Each ...Changed flag is null until its setter runs and then true. Nothing in this class
	 * resets one, so a flag shows that a property was set at least once, not that its value
	 * differs.
	 */
	protected Boolean idChanged;

	protected Boolean versionChanged;

	protected Boolean nameChanged;

	protected Boolean prefixChanged;

	protected Boolean modeChanged;

	protected Boolean selTypeChanged;

	protected Boolean ecodeChanged;

	protected Boolean targetChanged;

	protected Boolean alternativeValuesetChanged;

	protected Boolean productChanged;

	protected Boolean wsChanged;

	protected Boolean reactionOnResultChanged;

	protected Boolean sourceChanged;

	protected Boolean restrictedColumnsChanged;

	protected Boolean restrictedToValuesChanged;

	protected Boolean announcableChanged;

	protected Boolean abreviationChanged;

	protected Boolean addToPosviewChanged;

	protected Boolean printAffixForSkuChanged;

	protected Boolean isReferenceChanged;

	protected Boolean systemproductsChanged;

	protected Boolean groupsChanged;

	protected Boolean weightsChanged;

	protected Boolean reasonsChanged;

	/**
	 * Empties the cover list when the object is collected and leaves the wrapped entity as it is.
	 */
	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	@Override
	public void setEntity(PositionSupplementType entity) {
		this.entity = entity;
	}

	@Override
	public PositionSupplementType getEntity() {
		return entity;
	}

	/**
	 * Asks WorkerThreadServiceBinder on every call instead of caching the result. The constructors
	 * treat a null result as "no service".
	 */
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

	// Generate setter/getter for prefix

	public void setPrefix(String prefix) {
		entity.setPrefix(prefix);
		prefixChanged = true;
	}

	public String getPrefix() {
		return entity.getPrefix();
	}

	// Generate setter/getter for mode

	public void setMode(TypePosSupp mode) {
		entity.setMode(mode);
		modeChanged = true;
	}

	public TypePosSupp getMode() {
		return entity.getMode();
	}

	// Generate setter/getter for selType

	public void setSelTypeFromCover(SelectionTypeCover selType) {
		// Stores only the entity taken out of the given cover. The cover itself is not kept, so
		// extendEntityToCoverMap never visits it. A null cover throws NullPointerException.
		entity.setSelType(selType.entity);
		selTypeChanged = true;
	}

	public void setSelType(net.pelnono.app.pos.common.entities.SelectionType selType) {
		// Has the same effect as setSelTypeFromCover, for callers that already hold the entity.
		// Null is passed on to the entity unchanged.
		entity.setSelType(selType);
		selTypeChanged = true;
	}

	public SelectionTypeCover getSelType() {
		// Builds a new cover around the referenced entity on every call, so two calls return
		// distinct cover objects wrapping the same entity. Returns null when no selection type is
		// set.
		if (entity.getSelType() != null) {
			return new SelectionTypeCover(entity.getSelType());
		}
		return null;
	}

	// Generate setter/getter for ecode

	public void setEcode(String ecode) {
		entity.setEcode(ecode);
		ecodeChanged = true;
	}

	public String getEcode() {
		return entity.getEcode();
	}

	// Generate setter/getter for target

	public void setTarget(String target) {
		entity.setTarget(target);
		targetChanged = true;
	}

	public String getTarget() {
		return entity.getTarget();
	}

	// Generate setter/getter for alternativeValueset

	public void setAlternativeValueset(Integer alternativeValueset) {
		entity.setAlternativeValueset(alternativeValueset);
		alternativeValuesetChanged = true;
	}

	public Integer getAlternativeValueset() {
		return entity.getAlternativeValueset();
	}

	// Generate setter/getter for product

	public void setProductFromCover(ProductSupplementTypeCover product) {
		// As with selType, only the entity inside the cover is stored and the cover is dropped.
		entity.setProduct(product.entity);
		productChanged = true;
	}

	public void setProduct(net.pelnono.app.pos.common.entities.ProductSupplementType product) {
		entity.setProduct(product);
		productChanged = true;
	}

	public ProductSupplementTypeCover getProduct() {
		// Returns a fresh cover per call, or null when the entity has no product.
		if (entity.getProduct() != null) {
			return new ProductSupplementTypeCover(entity.getProduct());
		}
		return null;
	}

	// Generate setter/getter for ws

	public void setWsFromCover(WebServiceCover ws) {
		// Unwraps the web service cover without keeping it. A null argument throws
		// NullPointerException.
		entity.setWs(ws.entity);
		wsChanged = true;
	}

	public void setWs(net.pelnono.app.pos.common.entities.WebService ws) {
		entity.setWs(ws);
		wsChanged = true;
	}

	public WebServiceCover getWs() {
		if (entity.getWs() != null) {
			return new WebServiceCover(entity.getWs());
		}
		return null;
	}

	// Generate setter/getter for reactionOnResult

	public void setReactionOnResult(WsResultReaction reactionOnResult) {
		entity.setReactionOnResult(reactionOnResult);
		reactionOnResultChanged = true;
	}

	public WsResultReaction getReactionOnResult() {
		return entity.getReactionOnResult();
	}

	// Generate setter/getter for source

	public void setSource(String source) {
		entity.setSource(source);
		sourceChanged = true;
	}

	public String getSource() {
		return entity.getSource();
	}

	// Generate setter/getter for restrictedColumns

	public void setRestrictedColumns(String restrictedColumns) {
		entity.setRestrictedColumns(restrictedColumns);
		restrictedColumnsChanged = true;
	}

	public String getRestrictedColumns() {
		return entity.getRestrictedColumns();
	}

	// Generate setter/getter for restrictedToValues

	public void setRestrictedToValues(String restrictedToValues) {
		entity.setRestrictedToValues(restrictedToValues);
		restrictedToValuesChanged = true;
	}

	public String getRestrictedToValues() {
		return entity.getRestrictedToValues();
	}

	// Generate setter/getter for announcable

	public void setAnnouncable(Integer announcable) {
		entity.setAnnouncable(announcable);
		announcableChanged = true;
	}

	public Integer getAnnouncable() {
		return entity.getAnnouncable();
	}

	// Generate setter/getter for abreviation

	public void setAbreviation(String abreviation) {
		entity.setAbreviation(abreviation);
		abreviationChanged = true;
	}

	public String getAbreviation() {
		return entity.getAbreviation();
	}

	// Generate setter/getter for addToPosview

	public void setAddToPosview(boolean addToPosview) {
		// Takes a primitive boolean, so unlike the Integer setters this one cannot pass null to
		// the entity.
		entity.setAddToPosview(addToPosview);
		addToPosviewChanged = true;
	}

	public boolean getAddToPosview() {
		return entity.getAddToPosview();
	}

	// Generate setter/getter for printAffixForSku

	public void setPrintAffixForSku(Integer printAffixForSku) {
		entity.setPrintAffixForSku(printAffixForSku);
		printAffixForSkuChanged = true;
	}

	public Integer getPrintAffixForSku() {
		return entity.getPrintAffixForSku();
	}

	// Generate setter/getter for isReference

	public void setIsReference(boolean isReference) {
		entity.setIsReference(isReference);
		isReferenceChanged = true;
	}

	public boolean getIsReference() {
		return entity.getIsReference();
	}

	// Generate setter/getter for systemproducts

	public void setSystemproductsFromCover(List<SystemproductCover> systemproducts) {
		// Unwraps each cover into a new list and hands that list to the entity in place of its
		// collection. The covers are not kept, so extendEntityToCoverMap reaches none of them. An
		// empty argument gives the entity an empty list, and a null argument throws
		// NullPointerException in the loop.
		List<net.pelnono.app.pos.common.entities.Systemproduct> reflist = new ArrayList<net.pelnono.app.pos.common.entities.Systemproduct>();
		for (SystemproductCover e : systemproducts) {
			reflist.add(e.entity);
		}
		entity.setSystemproducts(reflist);
		systemproductsChanged = true;
	}

	public void setSystemproducts(List<net.pelnono.app.pos.common.entities.Systemproduct> systemproducts) {
		// Passes the caller's own list object to the entity, unlike setSystemproductsFromCover,
		// which builds a new one.
		entity.setSystemproducts(systemproducts);
		systemproductsChanged = true;
	}

	public void addToSystemproducts(SystemproductCover refCover) {
		// Adds one entity and also remembers its cover, which is what lets extendEntityToCoverMap
		// register that cover later. Adding the same cover twice lists it twice in
		// referencedEntityCovers, but the map still ends up with a single entry for its entity.
		entity.addToSystemproducts(refCover.entity);
		referencedEntityCovers.add(refCover);
		systemproductsChanged = true;
	}
	
	public void addToSystemproductsFromEntity(net.pelnono.app.pos.common.entities.Systemproduct ref) {
		// Adds the entity alone. With no cover recorded, extendEntityToCoverMap will not reach it.
		entity.addToSystemproducts(ref);
	}

	public List<SystemproductCover> getSystemproducts() {
		// Wraps each entity in a new cover on every call. The returned ArrayList is new, so adding
		// to or removing from it leaves the entity's collection untouched. Covers built here are
		// not added to referencedEntityCovers.
		List<SystemproductCover> coverlist = new ArrayList<SystemproductCover>();
		for (net.pelnono.app.pos.common.entities.Systemproduct e : entity.getSystemproducts()) {
			coverlist.add(new SystemproductCover(e));
		}
		return coverlist;
	}

	// Generate setter/getter for groups

	public void setGroupsFromCover(List<MandatorySupplementCover> groups) {
		// Works like setSystemproductsFromCover: the group covers are unwrapped into a fresh list
		// and then discarded.
		List<net.pelnono.app.pos.common.entities.MandatorySupplement> reflist = new ArrayList<net.pelnono.app.pos.common.entities.MandatorySupplement>();
		for (MandatorySupplementCover e : groups) {
			reflist.add(e.entity);
		}
		entity.setGroups(reflist);
		groupsChanged = true;
	}

	public void setGroups(List<net.pelnono.app.pos.common.entities.MandatorySupplement> groups) {
		entity.setGroups(groups);
		groupsChanged = true;
	}

	public void addToGroups(MandatorySupplementCover refCover) {
		// Unlike setGroupsFromCover, this keeps the cover so that its own references are also
		// registered by extendEntityToCoverMap.
		entity.addToGroups(refCover.entity);
		referencedEntityCovers.add(refCover);
		groupsChanged = true;
	}
	
	public void addToGroupsFromEntity(net.pelnono.app.pos.common.entities.MandatorySupplement ref) {
		entity.addToGroups(ref);
	}

	public List<MandatorySupplementCover> getGroups() {
		// Each call yields new MandatorySupplementCover objects, so keeping a returned cover is
		// the only way to work with the same wrapper again.
		List<MandatorySupplementCover> coverlist = new ArrayList<MandatorySupplementCover>();
		for (net.pelnono.app.pos.common.entities.MandatorySupplement e : entity.getGroups()) {
			coverlist.add(new MandatorySupplementCover(e));
		}
		return coverlist;
	}

	// Generate setter/getter for weights

	public void setWeightsFromCover(List<WeightSupplementCover> weights) {
		// Replaces the whole weights collection. Covers given here are not tracked for the
		// entity-to-cover map.
		List<net.pelnono.app.pos.common.entities.WeightSupplement> reflist = new ArrayList<net.pelnono.app.pos.common.entities.WeightSupplement>();
		for (WeightSupplementCover e : weights) {
			reflist.add(e.entity);
		}
		entity.setWeights(reflist);
		weightsChanged = true;
	}

	public void setWeights(List<net.pelnono.app.pos.common.entities.WeightSupplement> weights) {
		entity.setWeights(weights);
		weightsChanged = true;
	}

	public void addToWeights(WeightSupplementCover refCover) {
		// Tracks the cover as well as adding its entity, so that both appear in the map built by
		// extendEntityToCoverMap.
		entity.addToWeights(refCover.entity);
		referencedEntityCovers.add(refCover);
		weightsChanged = true;
	}
	
	public void addToWeightsFromEntity(net.pelnono.app.pos.common.entities.WeightSupplement ref) {
		entity.addToWeights(ref);
	}

	public List<WeightSupplementCover> getWeights() {
		List<WeightSupplementCover> coverlist = new ArrayList<WeightSupplementCover>();
		for (net.pelnono.app.pos.common.entities.WeightSupplement e : entity.getWeights()) {
			coverlist.add(new WeightSupplementCover(e));
		}
		return coverlist;
	}

	// Generate setter/getter for reasons

	public void setReasonsFromCover(List<ChangeReasonCover> reasons) {
		List<net.pelnono.app.pos.common.entities.ChangeReason> reflist = new ArrayList<net.pelnono.app.pos.common.entities.ChangeReason>();
		for (ChangeReasonCover e : reasons) {
			reflist.add(e.entity);
		}
		entity.setReasons(reflist);
		reasonsChanged = true;
	}

	public void setReasons(List<net.pelnono.app.pos.common.entities.ChangeReason> reasons) {
		entity.setReasons(reasons);
		reasonsChanged = true;
	}

	public void addToReasons(ChangeReasonCover refCover) {
		// Reasons follow the same rule as the other collections: only covers added here take part
		// in extendEntityToCoverMap.
		entity.addToReasons(refCover.entity);
		referencedEntityCovers.add(refCover);
		reasonsChanged = true;
	}
	
	public void addToReasonsFromEntity(net.pelnono.app.pos.common.entities.ChangeReason ref) {
		entity.addToReasons(ref);
	}

	public List<ChangeReasonCover> getReasons() {
		// Returns a new list of new covers; changing the list does not change the entity's
		// reasons.
		List<ChangeReasonCover> coverlist = new ArrayList<ChangeReasonCover>();
		for (net.pelnono.app.pos.common.entities.ChangeReason e : entity.getReasons()) {
			coverlist.add(new ChangeReasonCover(e));
		}
		return coverlist;
	}

	// autogenerate setter/getter for id

	public void setId(String id) {
		// Marks idChanged so that callers can tell an explicitly assigned id from one the entity
		// already held.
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
		// Returns null rather than false when setId has not been called, so callers must check for
		// null before unboxing.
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

	// Property change evaluation for prefix

	public Boolean getPrefixChanged() {
		return prefixChanged;
	}

	// Property change evaluation for mode

	public Boolean getModeChanged() {
		return modeChanged;
	}

	// Property change evaluation for selType

	public Boolean getSelTypeChanged() {
		return selTypeChanged;
	}

	// Property change evaluation for ecode

	public Boolean getEcodeChanged() {
		return ecodeChanged;
	}

	// Property change evaluation for target

	public Boolean getTargetChanged() {
		return targetChanged;
	}

	// Property change evaluation for alternativeValueset

	public Boolean getAlternativeValuesetChanged() {
		return alternativeValuesetChanged;
	}

	// Property change evaluation for product

	public Boolean getProductChanged() {
		return productChanged;
	}

	// Property change evaluation for ws

	public Boolean getWsChanged() {
		return wsChanged;
	}

	// Property change evaluation for reactionOnResult

	public Boolean getReactionOnResultChanged() {
		return reactionOnResultChanged;
	}

	// Property change evaluation for source

	public Boolean getSourceChanged() {
		return sourceChanged;
	}

	// Property change evaluation for restrictedColumns

	public Boolean getRestrictedColumnsChanged() {
		return restrictedColumnsChanged;
	}

	// Property change evaluation for restrictedToValues

	public Boolean getRestrictedToValuesChanged() {
		return restrictedToValuesChanged;
	}

	// Property change evaluation for announcable

	public Boolean getAnnouncableChanged() {
		return announcableChanged;
	}

	// Property change evaluation for abreviation

	public Boolean getAbreviationChanged() {
		return abreviationChanged;
	}

	// Property change evaluation for addToPosview

	public Boolean getAddToPosviewChanged() {
		return addToPosviewChanged;
	}

	// Property change evaluation for printAffixForSku

	public Boolean getPrintAffixForSkuChanged() {
		return printAffixForSkuChanged;
	}

	// Property change evaluation for isReference

	public Boolean getIsReferenceChanged() {
		return isReferenceChanged;
	}

	// Property change evaluation for systemproducts

	public Boolean getSystemproductsChanged() {
		// True after any of the four systemproducts setters that take a list or a cover; otherwise
		// null.
		return systemproductsChanged;
	}

	// Property change evaluation for groups

	public Boolean getGroupsChanged() {
		return groupsChanged;
	}

	// Property change evaluation for weights

	public Boolean getWeightsChanged() {
		return weightsChanged;
	}

	// Property change evaluation for reasons

	public Boolean getReasonsChanged() {
		return reasonsChanged;
	}

	/**
	 * Registers every cover reachable through addTo calls, depth first, and then this cover under
	 * its own entity. For example, for a cover A with group covers G1 and G2 added, each with no
	 * covers of its own, the map receives G1, then G2, then A.
	 */
	@Override
		public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap){
			// update all references
			for(IEntityCover refCover : referencedEntityCovers) {
				refCover.extendEntityToCoverMap(entityToCoverMap);
			}
			// Runs after the loop, so this cover replaces any entry that a referenced cover made
			// for the same entity object.
			entityToCoverMap.put(entity, this);
		}


	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		return result.toString();
	}
}
