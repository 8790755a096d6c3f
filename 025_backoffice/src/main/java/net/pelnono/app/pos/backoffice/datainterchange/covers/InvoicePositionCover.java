/*
 * Wraps one InvoicePosition entity, including its links to an invoice head and a sales tax entity,
 * so data interchange code can fill it and later see which properties were written. Construction
 * binds a new or supplied entity. If the worker thread's binder returns a data interchange
 * service, construction notifies it of an InvoicePosition creation. Setters forward to the entity
 * and set a Boolean change flag, while reference getters wrap the linked entity in a fresh cover
 * on each call. extendEntityToCoverMap registers the referenced covers first and then maps this
 * entity to this cover.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.InvoicePosition;
import net.pelnono.app.pos.common.entities.Invoicehead;
import net.pelnono.app.pos.common.entities.SalesTax;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InvoicePositionCover implements IEntityCover<InvoicePosition> {

	private static final Logger log = LoggerFactory.getLogger(InvoicePositionCover.class);

	protected InvoicePosition entity;
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Each flag is null until its setter runs, then true for the rest of the cover's life. Writing
	 * the same value again still sets it.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean invoiceChanged;
	protected Boolean posidChanged;
	protected Boolean skuChanged;
	protected Boolean descriptionChanged;
	protected Boolean quantityChanged;
	protected Boolean vatAmountChanged;
	protected Boolean netAmountChanged;
	protected Boolean amountChanged;
	protected Boolean taxChanged;
	protected Boolean dateChanged;
	protected Boolean discountChanged;
	protected Boolean salestaxChanged;
	public InvoicePositionCover() {
		log.debug("instantiated");
		setEntity(new InvoicePosition());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("InvoicePosition");
		}
	}

	/**
	 * Keeps the given entity by reference. A null argument is stored unchecked, and the first
	 * accessor call then throws a NullPointerException.
	 */
	public InvoicePositionCover(InvoicePosition entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("InvoicePosition");
		}
	}

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}
	@Override
	public void setEntity(InvoicePosition entity) {
		this.entity = entity;
	}

	@Override
	public InvoicePosition getEntity() {
		return entity;
	}
	
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}
	/**
	 * Takes the invoice entity out of the given cover's protected field. The cover is not
	 * retained, and a null cover throws a NullPointerException.
	 */
	public void setInvoiceFromCover(InvoiceheadCover invoice) {	
		  entity.setInvoice(invoice.entity);
		  invoiceChanged = true;	
	}
	
	public void setInvoice(Invoicehead invoice) {
		  entity.setInvoice(invoice);
		  invoiceChanged = true;
	}
	
	/**
	 * Each call builds a new InvoiceheadCover, which sends its own creation notification. Returns
	 * null only when the position has no invoice.
	 */
	public InvoiceheadCover getInvoice() {
		if(entity.getInvoice() != null) {
			return new InvoiceheadCover(entity.getInvoice());
		}
		return null;
	}
	
	public void setPosid(String posid) {
		  entity.setPosid(posid);
		  posidChanged = true;
	}
	
	public String getPosid() {
		return entity.getPosid();
	}
	
	public void setSku(String sku) {
		  entity.setSku(sku);
		  skuChanged = true;
	}
	
	public String getSku() {
		return entity.getSku();
	}
	
	public void setDescription(String description) {
		  entity.setDescription(description);
		  descriptionChanged = true;
	}
	
	public String getDescription() {
		return entity.getDescription();
	}
	
	public void setQuantity(double quantity) {
		  entity.setQuantity(quantity);
		  quantityChanged = true;
	}
	
	public double getQuantity() {
		return entity.getQuantity();
	}
	
	/**
	 * Takes a boxed Double, so null can be written and still marks vatAmountChanged. The quantity
	 * and tax setters take primitives and cannot pass null.
	 */
	public void setVatAmount(Double vatAmount) {
		  entity.setVatAmount(vatAmount);
		  vatAmountChanged = true;
	}
	
	public Double getVatAmount() {
		return entity.getVatAmount();
	}
	
	public void setNetAmount(Double netAmount) {
		  entity.setNetAmount(netAmount);
		  netAmountChanged = true;
	}
	
	public Double getNetAmount() {
		return entity.getNetAmount();
	}
	
	public void setAmount(Double amount) {
		  entity.setAmount(amount);
		  amountChanged = true;
	}
	
	public Double getAmount() {
		return entity.getAmount();
	}
	
	/**
	 * Takes a primitive double, unlike the boxed amount setters, so null is not accepted here.
	 * setTax(0.0) still marks taxChanged.
	 */
	public void setTax(double tax) {
		  entity.setTax(tax);
		  taxChanged = true;
	}
	
	public double getTax() {
		return entity.getTax();
	}
	
	public void setDate(String date) {
		  entity.setDate(date);
		  dateChanged = true;
	}
	
	public String getDate() {
		return entity.getDate();
	}
	
	public void setDiscount(Double discount) {
		  entity.setDiscount(discount);
		  discountChanged = true;
	}
	
	public Double getDiscount() {
		return entity.getDiscount();
	}
	
	public void setSalestaxFromCover(SalesTaxCover salestax) {	
		  entity.setSalestax(salestax.entity);
		  salestaxChanged = true;	
	}
	
	public void setSalestax(SalesTax salestax) {
		  entity.setSalestax(salestax);
		  salestaxChanged = true;
	}
	
	/**
	 * Follows the same fresh-cover rule as getInvoice, so comparing two results with == is always
	 * false, even for the same sales tax.
	 */
	public SalesTaxCover getSalestax() {
		if(entity.getSalestax() != null) {
			return new SalesTaxCover(entity.getSalestax());
		}
		return null;
	}
	
	public void setId(String id) {
		  entity.setId(id);
		  idChanged = true;
	}
	
	public String getId() {
		return entity.getId();
	}
	
	/**
	 * Writes through without setting versionChanged, so that flag does not follow version writes.
	 */
	public void setVersion(Integer version) {
		  entity.setVersion(version);
	}
	
	public Integer getVersion() {
		return entity.getVersion();
	}
	
	/**
	 * Returns null rather than false before setId runs. For example, after only setSku("A1") this
	 * is null while getSkuChanged is true.
	 */
	public Boolean getIdChanged() {
		return idChanged;
	}
	
	public Boolean getVersionChanged() {
		return versionChanged;
	}
	
	public Boolean getInvoiceChanged() {
		return invoiceChanged;
	}
	
	public Boolean getPosidChanged() {
		return posidChanged;
	}
	
	public Boolean getSkuChanged() {
		return skuChanged;
	}
	
	public Boolean getDescriptionChanged() {
		return descriptionChanged;
	}
	
	public Boolean getQuantityChanged() {
		return quantityChanged;
	}
	
	public Boolean getVatAmountChanged() {
		return vatAmountChanged;
	}
	
	public Boolean getNetAmountChanged() {
		return netAmountChanged;
	}
	
	public Boolean getAmountChanged() {
		return amountChanged;
	}
	
	public Boolean getTaxChanged() {
		return taxChanged;
	}
	
	public Boolean getDateChanged() {
		return dateChanged;
	}
	
	public Boolean getDiscountChanged() {
		return discountChanged;
	}
	
	public Boolean getSalestaxChanged() {
		return salestaxChanged;
	}
	
	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		for(IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		// Put last, so it replaces any entry a referenced cover made for this same entity, and the
		// map ends up pointing at this cover.
		entityToCoverMap.put(entity, this);
	}
	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		
		return result.toString();
	}
}
