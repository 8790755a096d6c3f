/*
 * Wraps a CashSlipTax entity that refers to a CashSlip and a SalesTax and carries four Double
 * values. Setters write straight into the entity and set a per-property change flag that starts as
 * null. Reference getters wrap the current value in a new cover on each call. Both constructors
 * notify the data interchange service of entity creation when the binder returns one. No method
 * here adds to referencedEntityCovers, so extendEntityToCoverMap registers only this cover's own
 * entity.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashSlip;
import net.pelnono.app.pos.common.entities.CashSlipTax;
import net.pelnono.app.pos.common.entities.SalesTax;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  This class is intended as a cover for the entity CashSlipTax. 
 *  Can be used as data transfer object.
 * 
 */
@SuppressWarnings("all")
public class CashSlipTaxCover implements IEntityCover<CashSlipTax> {
	
	private static final Logger log = LoggerFactory.getLogger(CashSlipTaxCover.class);
	
	/**
	 * The wrapped entity, shared with the caller that passed it in; every accessor delegates to
	 * it.
	 */
	protected CashSlipTax entity;
	protected ArrayList<IEntityCover> referencedEntityCovers;
	
	/**
	 * Flags start as null and each setter sets its flag to true; a null result from a flag getter
	 * means that property was not set through this cover.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean slipChanged;
	protected Boolean salestaxChanged;
	protected Boolean taxChanged;
	protected Boolean amountChanged;
	protected Boolean rebatebaseChanged;
	protected Boolean calcTaxChanged;
	
	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	
	@Override
	public void setEntity(CashSlipTax entity) {
		this.entity = entity;
	}
	
	@Override
	public CashSlipTax getEntity() {
		return entity;
	}
	
	public CashSlipTaxCover(){
		log.debug("instantiated");
		
		// Fresh, empty entity; the notice below names it by the simple class name of CashSlipTax.
		setEntity(new CashSlipTax());
		referencedEntityCovers = new ArrayList<>();
		// notify the data interchange service
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange!=null){
			datainterchange.notifyOfEntityCreation(CashSlipTax.class.getSimpleName());
		}
	}
	
	/**
	 * Wraps the given entity without copying it, so changes through this cover are visible to
	 * every other holder of that object.
	 */
	public CashSlipTaxCover(CashSlipTax entity){
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<>();
		// notify the data interchange service
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange!=null){
			datainterchange.notifyOfEntityCreation(CashSlipTax.class.getSimpleName());
		}
	}
	
	/**
	 * Called from both constructors and overridable, so a subclass override runs before that
	 * subclass's own fields are set.
	 */
	public IDataInterchange getDataInterchangeService(){
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}
		
	public void setSlipFromCover(CashSlipCover slip) {
		// Reads the slip cover's entity field directly, so passing a null cover throws
		// NullPointerException.
		entity.setSlip(slip.entity);
		slipChanged = true;
	}
	
	public void setSlip(CashSlip slip) {
		entity.setSlip(slip);
		slipChanged = true;
	}
	
	/**
	 * A new cover is built on each call, so results of separate calls are distinct objects; a
	 * missing slip gives null.
	 */
	public CashSlipCover getSlip() {
		if (entity.getSlip() != null) {
			return new CashSlipCover(entity.getSlip());
		} else {
			return null;
		}
	}
				
	public void setSalestaxFromCover(SalesTaxCover salestax) {
		entity.setSalestax(salestax.entity);
		salestaxChanged = true;
	}
	
	public void setSalestax(SalesTax salestax) {
		entity.setSalestax(salestax);
		salestaxChanged = true;
	}
	
	public SalesTaxCover getSalestax() {
		if (entity.getSalestax() != null) {
			return new SalesTaxCover(entity.getSalestax());
		} else {
			return null;
		}
	}
				
	/**
	 * The cover neither rounds nor checks the value, and a null Double is forwarded to the entity
	 * as is.
	 */
	public void setTax(Double tax) {
		entity.setTax(tax);
		taxChanged = true;
	}
	
	public Double getTax() {
		return entity.getTax();
	}
				
	/**
	 * The flag is set even when the new amount equals the old one, because no comparison is made.
	 */
	public void setAmount(Double amount) {
		entity.setAmount(amount);
		amountChanged = true;
	}
	
	public Double getAmount() {
		return entity.getAmount();
	}
				
	public void setRebatebase(Double rebatebase) {
		entity.setRebatebase(rebatebase);
		rebatebaseChanged = true;
	}
	
	public Double getRebatebase() {
		return entity.getRebatebase();
	}
				
	public void setCalcTax(Double calcTax) {
		entity.setCalcTax(calcTax);
		calcTaxChanged = true;
	}
	
	public Double getCalcTax() {
		return entity.getCalcTax();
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
	
	public Boolean getSlipChanged() {
		return slipChanged;
	}
	
	public Boolean getSalestaxChanged() {
		return salestaxChanged;
	}
	
	public Boolean getTaxChanged() {
		return taxChanged;
	}
	
	public Boolean getAmountChanged() {
		return amountChanged;
	}
	
	public Boolean getRebatebaseChanged() {
		return rebatebaseChanged;
	}
	
	public Boolean getCalcTaxChanged() {
		return calcTaxChanged;
	}
	
	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// extend the referenced ones ...
		for(IEntityCover refCover: referencedEntityCovers){
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		// ... and add the own
		entityToCoverMap.put(entity, this);
	}
	
	
	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		return result.toString();
	}		
}
