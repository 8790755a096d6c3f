/*
 * Wraps a Licence entity for data interchange, passing position, fraction, fee, amount, id and
 * version on to the entity and raising a Boolean flag for each attribute whose setter ran. The
 * three references can be set either from an entity or from another cover, whose wrapped entity is
 * read directly. Their getters wrap the current entity in a new cover on each call. No method in
 * this class adds to referencedEntityCovers, so with only these methods extendEntityToCoverMap
 * puts just this cover into the map.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashPosition;
import net.pelnono.app.pos.common.entities.Licence;
import net.pelnono.app.pos.common.entities.LicenceFee;
import net.pelnono.app.pos.common.entities.LicenceFraction;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LicenceCover implements IEntityCover<Licence> {

	private static final Logger log = LoggerFactory.getLogger(LicenceCover.class);

	// members
	/**
	 * The entity which is covered.
	 */
	protected Licence entity;

	/**
	 * No method in this class appends to this list, so it stays empty through these methods.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	// attributes
	protected Boolean positionChanged;
	protected Boolean fractionChanged;
	protected Boolean feeChanged;
	protected Boolean amountChanged;
	protected Boolean idChanged;
	protected Boolean versionChanged;

	/**
	 * Finalizes this cover. It clears all referenced cover objects.
	 */
	@Override
	protected void finalize() {
		// clear all referenced covers
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	/**
	 * Instantiates an empty cover.
	 */
	public LicenceCover() {
		log.debug("instantiated");
		// Gives an empty cover a non-null Licence, so setters can pass values on at once.
		setEntity(new Licence());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Licence");
		}
	}

	/**
	 * Instantiates a cover for the given entity.
	 */
	public LicenceCover(Licence entity) {
		log.debug("instantiated");
		// The entity is stored as given, not copied, so setter calls change the caller's Licence.
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Licence");
		}
	}

	/**
	 * Sets the entity to the cover.
	 */
	@Override
	public void setEntity(Licence entity) {
		this.entity = entity;
	}

	/**
	 * Gets the entity from the cover.
	 */
	@Override
	public Licence getEntity() {
		return entity;
	}

	/**
	 * Gets the data interchange service if it is present.
	 */
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/*
	 * position
	 */
	public void setPositionFromCover(CashPositionCover position) {
		// This reads the given cover's field directly, so a null cover throws
		// NullPointerException. The cover itself is not kept.
		this.entity.setPosition(position.entity);
		this.positionChanged = true;
	}
	
	public void setPosition(CashPosition position) {
		this.entity.setPosition(position);
		this.positionChanged = true;
	}
	
	public CashPositionCover getPosition() {
		if(this.entity.getPosition() != null) {
			// A new cover is built on every call, and each one sends its own creation notice.
			return new net.pelnono.app.pos.backoffice.datainterchange.covers.CashPositionCover(this.entity.getPosition());
		}
		return null;
	}
	
	/*
	 * fraction
	 */
	public void setFractionFromCover(LicenceFractionCover fraction) {
		this.entity.setFraction(fraction.entity);
		this.fractionChanged = true;
	}
	
	public void setFraction(LicenceFraction fraction) {
		this.entity.setFraction(fraction);
		this.fractionChanged = true;
	}
	
	public LicenceFractionCover getFraction() {
		if(this.entity.getFraction() != null) {
			return new net.pelnono.app.pos.backoffice.datainterchange.covers.LicenceFractionCover(this.entity.getFraction());
		}
		return null;
	}
	
	/*
	 * fee
	 */
	public void setFeeFromCover(LicenceFeeCover fee) {
		this.entity.setFee(fee.entity);
		this.feeChanged = true;
	}
	
	public void setFee(LicenceFee fee) {
		this.entity.setFee(fee);
		this.feeChanged = true;
	}
	
	public LicenceFeeCover getFee() {
		if(this.entity.getFee() != null) {
			return new net.pelnono.app.pos.backoffice.datainterchange.covers.LicenceFeeCover(this.entity.getFee());
		}
		return null;
	}
	
	/*
	 * amount
	 */
	public void setAmount(double amount) {
		// amount is a primitive double, so it can never be null here. The flag is raised on every
		// call, so setting 5.0 twice still leaves getAmountChanged() true.
		this.entity.setAmount(amount);
		this.amountChanged = true;
	}
	
	public double getAmount() {
		return this.entity.getAmount();
	}
	
	/*
	 * id
	 */
	public void setId(String id) {
		this.entity.setId(id);
		this.idChanged = true;
	}
	
	public String getId() {
		return this.entity.getId();
	}
	
	/*
	 * version
	 */
	public void setVersion(Integer version) {
		// versionChanged is left null, so getVersionChanged() returns null here.
		this.entity.setVersion(version);
		// setting version is never seen as a change to an entity
	}
	
	public Integer getVersion() {
		return this.entity.getVersion();
	}
	
	public Boolean getIdChanged(){
		return this.idChanged;
	}
	public Boolean getVersionChanged(){
		return this.versionChanged;
	}
	public Boolean getPositionChanged(){
		return this.positionChanged;
	}
	public Boolean getFractionChanged(){
		return this.fractionChanged;
	}
	public Boolean getFeeChanged(){
		return this.feeChanged;
	}
	public Boolean getAmountChanged(){
		return this.amountChanged;
	}
	

	/*
	 * Extends the EntityToCover map with the entities and covers of all referenced covers,
	 * then with this cover's own entity.
	 */
	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Only covers placed in referencedEntityCovers are visited before this cover is put into
		// the map.
		for (IEntityCover refCover : referencedEntityCovers) {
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
