/*
 * Wraps a LicenceFee entity for data interchange: each setter writes through to the entity and
 * raises a Boolean flag, which the matching get...Changed method returns. The licence and fee
 * references accept either entities or covers. The licences collection accepts entity lists, cover
 * lists or single additions. Only addToLicences keeps the passed cover in referencedEntityCovers,
 * which lets extendEntityToCoverMap register those LicenceCover objects before this one. The
 * reference and licences getters wrap entities in new covers on each call, and each construction
 * notifies the data interchange service.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.FeeGroup;
import net.pelnono.app.pos.common.entities.Licence;
import net.pelnono.app.pos.common.entities.LicenceFee;
import net.pelnono.app.pos.common.entities.LicenceType;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LicenceFeeCover implements IEntityCover<LicenceFee> {

	private static final Logger log = LoggerFactory.getLogger(LicenceFeeCover.class);

	// members
	/**
	 * The entity which is covered.
	 */
	protected LicenceFee entity;

	/**
	 * Filled only by addToLicences, in call order, and walked by extendEntityToCoverMap.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	// attributes
	protected Boolean licenceChanged;
	protected Boolean feeChanged;
	/**
	 * Each flag is null until its setter runs and is then true. No method in this class resets one
	 * to false.
	 */
	protected Boolean validFromChanged;
	protected Boolean amountChanged;
	protected Boolean scaleChanged;
	protected Boolean deductionChanged;
	protected Boolean absoluteChanged;
	/**
	 * absolutChanged and absoluteChanged are separate flags with separate setters, so setting one
	 * leaves the other null.
	 */
	protected Boolean absolutChanged;
	protected Boolean priceChanged;
	protected Boolean licencesChanged;
	protected Boolean idChanged;
	/**
	 * setVersion leaves this flag alone, so getVersionChanged() always returns its initial null.
	 */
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
	public LicenceFeeCover() {
		log.debug("instantiated");
		// A fresh LicenceFee gives the empty cover a non-null entity, so setters can pass values
		// on at once.
		setEntity(new LicenceFee());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("LicenceFee");
		}
	}

	/**
	 * Instantiates a cover for the given entity.
	 */
	public LicenceFeeCover(LicenceFee entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		// A notice is sent even when an existing entity is wrapped, so getLicences sends one for
		// each licence it wraps.
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("LicenceFee");
		}
	}

	/**
	 * Sets the entity to the cover.
	 */
	@Override
	public void setEntity(LicenceFee entity) {
		this.entity = entity;
	}

	/**
	 * Gets the entity from the cover.
	 */
	@Override
	public LicenceFee getEntity() {
		return entity;
	}

	/**
	 * Gets the data interchange service if it is present.
	 */
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/*
	 * licence
	 */
	public void setLicenceFromCover(LicenceTypeCover licence) {
		// This reads the given cover's field directly, so licence must be non-null. The cover
		// itself is not kept in referencedEntityCovers.
		this.entity.setLicence(licence.entity);
		this.licenceChanged = true;
	}
	
	public void setLicence(LicenceType licence) {
		this.entity.setLicence(licence);
		this.licenceChanged = true;
	}
	
	public LicenceTypeCover getLicence() {
		if(this.entity.getLicence() != null) {
			// A new cover is built on every call, so repeated calls return distinct covers over
			// the same entity.
			return new net.pelnono.app.pos.backoffice.datainterchange.covers.LicenceTypeCover(this.entity.getLicence());
		}
		return null;
	}
	
	/*
	 * fee
	 */
	public void setFeeFromCover(FeeGroupCover fee) {
		this.entity.setFee(fee.entity);
		this.feeChanged = true;
	}
	
	public void setFee(FeeGroup fee) {
		this.entity.setFee(fee);
		this.feeChanged = true;
	}
	
	public FeeGroupCover getFee() {
		if(this.entity.getFee() != null) {
			return new net.pelnono.app.pos.backoffice.datainterchange.covers.FeeGroupCover(this.entity.getFee());
		}
		return null;
	}
	
	/*
	 * validFrom
	 */
	public void setValidFrom(Date validFrom) {
		this.entity.setValidFrom(validFrom);
		this.validFromChanged = true;
	}
	
	public Date getValidFrom() {
		return this.entity.getValidFrom();
	}
	
	/*
	 * amount
	 */
	public void setAmount(double amount) {
		this.entity.setAmount(amount);
		this.amountChanged = true;
	}
	
	public double getAmount() {
		return this.entity.getAmount();
	}
	
	/*
	 * scale
	 */
	public void setScale(double scale) {
		this.entity.setScale(scale);
		this.scaleChanged = true;
	}
	
	public double getScale() {
		return this.entity.getScale();
	}
	
	/*
	 * deduction
	 */
	public void setDeduction(boolean deduction) {
		this.entity.setDeduction(deduction);
		this.deductionChanged = true;
	}
	
	public boolean getDeduction() {
		return this.entity.getDeduction();
	}
	
	/*
	 * absolute
	 */
	public void setAbsolute(boolean absolute) {
		this.entity.setAbsolute(absolute);
		this.absoluteChanged = true;
	}
	
	public boolean getAbsolute() {
		return this.entity.getAbsolute();
	}
	
	/*
	 * absolut
	 */
	public void setAbsolut(boolean absolut) {
		// This writes only the absolut attribute and raises only absolutChanged; getAbsolute()
		// still returns the absolute attribute.
		this.entity.setAbsolut(absolut);
		this.absolutChanged = true;
	}
	
	public boolean getAbsolut() {
		return this.entity.getAbsolut();
	}
	
	/*
	 * price
	 */
	public void setPrice(boolean price) {
		this.entity.setPrice(price);
		this.priceChanged = true;
	}
	
	public boolean getPrice() {
		return this.entity.getPrice();
	}
	
	/*
	 * licences
	 */
	public void setLicencesFromCover(List<LicenceCover> licences) {
		// Entities are copied from the covers in list order, so [a, b] becomes [a.entity,
		// b.entity]. The covers are dropped, so extendEntityToCoverMap will not reach them.
		List<Licence> reflist = new ArrayList<Licence>();
		for(LicenceCover e:licences){
			reflist.add(e.entity);
		}
		this.entity.setLicences(reflist);
		licencesChanged = true;
	}
	
	public void setLicences(List<Licence> licences) {
		this.entity.setLicences(licences);
		licencesChanged = true;
	}
	
	public void addToLicences(LicenceCover refCover) {
		this.entity.addToLicences(refCover.entity);
		// The cover is remembered, so extendEntityToCoverMap on this fee later maps the added
		// licence too.
		referencedEntityCovers.add(refCover);
		licencesChanged = true;
	}
	
	public void addToLicencesFromEntity(Licence ref) {
		// Unlike addToLicences, this records no cover and leaves licencesChanged as it was.
		this.entity.addToLicences(ref);
	}
	
	public List<LicenceCover> getLicences() {
		List<LicenceCover> coverlist = new ArrayList<LicenceCover>();
		// Each licence becomes a new LicenceCover, whose constructor sends a creation notice for a
		// Licence.
		for(Licence e:this.entity.getLicences()){
			coverlist.add(new LicenceCover(e));
		}
		return coverlist;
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
		// Only the entity changes; versionChanged stays null.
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
	public Boolean getLicenceChanged(){
		return this.licenceChanged;
	}
	public Boolean getFeeChanged(){
		return this.feeChanged;
	}
	public Boolean getValidFromChanged(){
		return this.validFromChanged;
	}
	public Boolean getAmountChanged(){
		return this.amountChanged;
	}
	public Boolean getScaleChanged(){
		return this.scaleChanged;
	}
	public Boolean getDeductionChanged(){
		return this.deductionChanged;
	}
	public Boolean getAbsoluteChanged(){
		return this.absoluteChanged;
	}
	public Boolean getAbsolutChanged(){
		return this.absolutChanged;
	}
	public Boolean getPriceChanged(){
		return this.priceChanged;
	}
	public Boolean getLicencesChanged(){
		return this.licencesChanged;
	}
	

	/*
	 * Extends the EntityToCover map with the entities and covers of all referenced covers,
	 * then with this cover's own entity.
	 */
	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Kept licence covers are registered first and this fee last, so with two licence covers
		// added the map gains licence1, licence2 and then the fee. If keys are equal, the later
		// put wins.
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
