/*
 * Wraps a CashSlipParameter entity for data interchange. Each setter writes one property of the
 * entity and marks a matching Boolean flag, which stays null until that setter runs, so readers
 * can tell which properties were written. Most properties are strings passed straight through. The
 * register can be set from a cover or an entity, and the entrance list can be replaced from covers
 * or entities or grown one item at a time. Only entrances added through addToEntrance keep their
 * cover, and extendEntityToCoverMap visits those before mapping this cover's entity. Creating a
 * cover reports a "CashSlipParameter" creation to the interchange service when one is bound.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashSlipParameter;
import net.pelnono.app.pos.common.entities.Entrance;
import net.pelnono.app.pos.common.entities.RKSVCodeType;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CashSlipParameterCover implements IEntityCover<CashSlipParameter> {
	private static final Logger log = LoggerFactory.getLogger(CashSlipParameterCover.class);
	/**
	 * Protected so covers in this package can read it directly. Replacing it through setEntity
	 * leaves all change flags and recorded covers as they were.
	 */
	protected CashSlipParameter entity;
	/**
	 * Holds only covers passed to addToEntrance. setEntranceFromCover and setRegisterFromCover
	 * unwrap their covers and do not add them here.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;
	/**
	 * Each flag is null until its setter runs and true afterwards. Nothing in this class sets one
	 * back to false.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean nameChanged;
	protected Boolean registerChanged;
	protected Boolean logoChanged;
	protected Boolean head1Changed;
	protected Boolean head2Changed;
	protected Boolean head3Changed;
	protected Boolean head4Changed;
	protected Boolean head5Changed;
	protected Boolean footer1Changed;
	protected Boolean footer2Changed;
	protected Boolean footer3Changed;
	protected Boolean footer4Changed;
	protected Boolean footer5Changed;
	protected Boolean productarea1Changed;
	protected Boolean productpreChanged;
	protected Boolean productarea2Changed;
	protected Boolean productpostChanged;
	protected Boolean producttrailerChanged;
	protected Boolean ppsChanged;
	protected Boolean taxheaderChanged;
	protected Boolean taxesChanged;
	protected Boolean paymentsChanged;
	protected Boolean remainingChanged;
	protected Boolean totalChanged;
	protected Boolean sliprebateChanged;
	protected Boolean subtotalChanged;
	protected Boolean barcodePositionChanged;
	protected Boolean barcode1TrailerChanged;
	protected Boolean barcode2TrailerChanged;
	protected Boolean receiptPrefixChanged;
	protected Boolean rksvCodeTypeChanged;
	protected Boolean entranceChanged;

	/**
	 * Wraps a newly created entity. The creation notice is sent only when
	 * getDataInterchangeService returns a non-null service, and the cover is built either way.
	 */
	public CashSlipParameterCover() {
		log.debug("instantiated");
		setEntity(new net.pelnono.app.pos.common.entities.CashSlipParameter());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CashSlipParameter");
		}
	}

	/**
	 * Wraps the caller's entity as given, so writes through the cover land on that same object.
	 * The creation notice is sent here as well, even though the entity already exists.
	 */
	public CashSlipParameterCover(CashSlipParameter _entity_) {
		log.debug("instantiated");
		setEntity(_entity_);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("CashSlipParameter");
		}
	}

	/**
	 * Empties the list of recorded covers when the garbage collector finalizes this cover. The
	 * wrapped entity is left alone.
	 */
	@Override
	protected void finalize() {
		// no further referenced entity covers anymore
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	@Override
	public void setEntity(CashSlipParameter entity) {
		this.entity = entity;
	}

	@Override
	public CashSlipParameter getEntity() {
		return entity;
	}

	/**
	 * Looks the service up on every call rather than caching it, so each constructor sees whatever
	 * WorkerThreadServiceBinder returns at that moment, including null.
	 */
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * Like every string setter below, this stores the value unchanged, including null or empty. It
	 * sets the flag even when the value equals the current one.
	 */
	public void setName(String name) {
		entity.setName(name);
		nameChanged = true;
	}

	@SuppressWarnings("unchecked")
	public String getName() {
		return entity.getName();
	}

	/**
	 * Stores the entity inside the given cover, not the cover. A null cover throws
	 * NullPointerException before the flag is set.
	 */
	public void setRegisterFromCover(net.pelnono.app.pos.backoffice.datainterchange.covers.CashRegisterCover register) {
		entity.setRegister(((CashRegisterCover) register).entity);
		registerChanged = true;
	}

	public void setRegister(net.pelnono.app.pos.common.entities.CashRegister register) {
		entity.setRegister(register);
		registerChanged = true;
	}

	/**
	 * Returns a newly built cover on each call, or null when the entity has no register, so
	 * callers must check for null before use.
	 */
	@SuppressWarnings("unchecked")
	public CashRegisterCover getRegister() {
		if (entity.getRegister() != null) {
			CashRegisterCover cover = new net.pelnono.app.pos.backoffice.datainterchange.covers.CashRegisterCover(entity.getRegister());
			return cover;
		} else {
			return null;
		}
	}

	public void setLogo(String logo) {
		entity.setLogo(logo);
		logoChanged = true;
	}

	@SuppressWarnings("unchecked")
	public String getLogo() {
		return entity.getLogo();
	}

	/**
	 * The five head lines are separate properties with separate flags. Setting head3 alone leaves
	 * the other four heads and their flags untouched.
	 */
	public void setHead1(String head1) {
		entity.setHead1(head1);
		head1Changed = true;
	}

	@SuppressWarnings("unchecked")
	public String getHead1() {
		return entity.getHead1();
	}

	public void setHead2(String head2) {
		entity.setHead2(head2);
		head2Changed = true;
	}

	@SuppressWarnings("unchecked")
	public String getHead2() {
		return entity.getHead2();
	}

	public void setHead3(String head3) {
		entity.setHead3(head3);
		head3Changed = true;
	}

	@SuppressWarnings("unchecked")
	public String getHead3() {
		return entity.getHead3();
	}

	public void setHead4(String head4) {
		entity.setHead4(head4);
		head4Changed = true;
	}

	@SuppressWarnings("unchecked")
	public String getHead4() {
		return entity.getHead4();
	}

	public void setHead5(String head5) {
		entity.setHead5(head5);
		head5Changed = true;
	}

	@SuppressWarnings("unchecked")
	public String getHead5() {
		return entity.getHead5();
	}

	/**
	 * footer1 to footer5 follow the same pattern as the heads, each with its own property and
	 * flag.
	 */
	public void setFooter1(String footer1) {
		entity.setFooter1(footer1);
		footer1Changed = true;
	}

	@SuppressWarnings("unchecked")
	public String getFooter1() {
		return entity.getFooter1();
	}

	public void setFooter2(String footer2) {
		entity.setFooter2(footer2);
		footer2Changed = true;
	}

	@SuppressWarnings("unchecked")
	public String getFooter2() {
		return entity.getFooter2();
	}

	public void setFooter3(String footer3) {
		entity.setFooter3(footer3);
		footer3Changed = true;
	}

	@SuppressWarnings("unchecked")
	public String getFooter3() {
		return entity.getFooter3();
	}

	public void setFooter4(String footer4) {
		entity.setFooter4(footer4);
		footer4Changed = true;
	}

	@SuppressWarnings("unchecked")
	public String getFooter4() {
		return entity.getFooter4();
	}

	public void setFooter5(String footer5) {
		entity.setFooter5(footer5);
		footer5Changed = true;
	}

	@SuppressWarnings("unchecked")
	public String getFooter5() {
		return entity.getFooter5();
	}

	public void setProductarea1(String productarea1) {
		entity.setProductarea1(productarea1);
		productarea1Changed = true;
	}

	@SuppressWarnings("unchecked")
	public String getProductarea1() {
		return entity.getProductarea1();
	}

	public void setProductpre(String productpre) {
		entity.setProductpre(productpre);
		productpreChanged = true;
	}

	@SuppressWarnings("unchecked")
	public String getProductpre() {
		return entity.getProductpre();
	}

	public void setProductarea2(String productarea2) {
		entity.setProductarea2(productarea2);
		productarea2Changed = true;
	}

	@SuppressWarnings("unchecked")
	public String getProductarea2() {
		return entity.getProductarea2();
	}

	public void setProductpost(String productpost) {
		entity.setProductpost(productpost);
		productpostChanged = true;
	}

	@SuppressWarnings("unchecked")
	public String getProductpost() {
		return entity.getProductpost();
	}

	public void setProducttrailer(String producttrailer) {
		entity.setProducttrailer(producttrailer);
		producttrailerChanged = true;
	}

	@SuppressWarnings("unchecked")
	public String getProducttrailer() {
		return entity.getProducttrailer();
	}

	public void setPps(String pps) {
		entity.setPps(pps);
		ppsChanged = true;
	}

	@SuppressWarnings("unchecked")
	public String getPps() {
		return entity.getPps();
	}

	public void setTaxheader(String taxheader) {
		entity.setTaxheader(taxheader);
		taxheaderChanged = true;
	}

	@SuppressWarnings("unchecked")
	public String getTaxheader() {
		return entity.getTaxheader();
	}

	public void setTaxes(String taxes) {
		entity.setTaxes(taxes);
		taxesChanged = true;
	}

	@SuppressWarnings("unchecked")
	public String getTaxes() {
		return entity.getTaxes();
	}

	public void setPayments(String payments) {
		entity.setPayments(payments);
		paymentsChanged = true;
	}

	@SuppressWarnings("unchecked")
	public String getPayments() {
		return entity.getPayments();
	}

	public void setRemaining(String remaining) {
		entity.setRemaining(remaining);
		remainingChanged = true;
	}

	@SuppressWarnings("unchecked")
	public String getRemaining() {
		return entity.getRemaining();
	}

	public void setTotal(String total) {
		entity.setTotal(total);
		totalChanged = true;
	}

	@SuppressWarnings("unchecked")
	public String getTotal() {
		return entity.getTotal();
	}

	public void setSliprebate(String sliprebate) {
		entity.setSliprebate(sliprebate);
		sliprebateChanged = true;
	}

	@SuppressWarnings("unchecked")
	public String getSliprebate() {
		return entity.getSliprebate();
	}

	public void setSubtotal(String subtotal) {
		entity.setSubtotal(subtotal);
		subtotalChanged = true;
	}

	@SuppressWarnings("unchecked")
	public String getSubtotal() {
		return entity.getSubtotal();
	}

	/**
	 * Takes an Integer, so null can be stored, and getBarcodePosition hands back whatever the
	 * entity holds without unboxing it.
	 */
	public void setBarcodePosition(Integer barcodePosition) {
		entity.setBarcodePosition(barcodePosition);
		barcodePositionChanged = true;
	}

	@SuppressWarnings("unchecked")
	public Integer getBarcodePosition() {
		return entity.getBarcodePosition();
	}

	public void setBarcode1Trailer(String barcode1Trailer) {
		entity.setBarcode1Trailer(barcode1Trailer);
		barcode1TrailerChanged = true;
	}

	@SuppressWarnings("unchecked")
	public String getBarcode1Trailer() {
		return entity.getBarcode1Trailer();
	}

	public void setBarcode2Trailer(String barcode2Trailer) {
		entity.setBarcode2Trailer(barcode2Trailer);
		barcode2TrailerChanged = true;
	}

	@SuppressWarnings("unchecked")
	public String getBarcode2Trailer() {
		return entity.getBarcode2Trailer();
	}

	public void setReceiptPrefix(String receiptPrefix) {
		entity.setReceiptPrefix(receiptPrefix);
		receiptPrefixChanged = true;
	}

	@SuppressWarnings("unchecked")
	public String getReceiptPrefix() {
		return entity.getReceiptPrefix();
	}

	/**
	 * The value is stored as given, with no check against the other settings here.
	 */
	public void setRksvCodeType(net.pelnono.app.pos.common.entities.RKSVCodeType rksvCodeType) {
		entity.setRksvCodeType(rksvCodeType);
		rksvCodeTypeChanged = true;
	}

	@SuppressWarnings("unchecked")
	public RKSVCodeType getRksvCodeType() {
		return entity.getRksvCodeType();
	}

	/**
	 * Builds a fresh list of the covers' entities in input order and gives it to the entity,
	 * replacing the current entrances. An empty input leaves none, and a null element throws
	 * NullPointerException.
	 */
	public void setEntranceFromCover(java.util.List<net.pelnono.app.pos.backoffice.datainterchange.covers.EntranceCover> entrance) {
		java.util.List<net.pelnono.app.pos.common.entities.Entrance> reflist = new java.util.ArrayList<net.pelnono.app.pos.common.entities.Entrance>();
		for (EntranceCover e : entrance) {
			reflist.add(e.entity);
		}
		entity.setEntrance(reflist);
		entranceChanged = true;
	}

	public void setEntrance(java.util.List<net.pelnono.app.pos.common.entities.Entrance> entrance) {
		entity.setEntrance(entrance);
		entranceChanged = true;
	}

	/**
	 * Appends to the entity and also records the cover. After addToEntrance(a) and
	 * addToEntrance(b), referencedEntityCovers holds a then b, and extendEntityToCoverMap visits
	 * them in that order.
	 */
	public void addToEntrance(EntranceCover refCover) {
		entity.addToEntrance((Entrance) refCover.entity);
		referencedEntityCovers.add(refCover);
		entranceChanged = true;
	}

	/**
	 * Touches only the entity, so entranceChanged and referencedEntityCovers stay as they were.
	 */
	public void addToEntranceFromEntity(net.pelnono.app.pos.common.entities.Entrance ref) {
		entity.addToEntrance(ref);
	}

	/**
	 * Returns a new ArrayList holding a new EntranceCover per entrance. Adding to or removing from
	 * that list does not change the entity's entrances.
	 */
	@SuppressWarnings("unchecked")
	public java.util.List<net.pelnono.app.pos.backoffice.datainterchange.covers.EntranceCover> getEntrance() {
		java.util.List<net.pelnono.app.pos.backoffice.datainterchange.covers.EntranceCover> coverlist = new java.util.ArrayList<net.pelnono.app.pos.backoffice.datainterchange.covers.EntranceCover>();
		for (net.pelnono.app.pos.common.entities.Entrance e : entity.getEntrance()) {
			coverlist.add(new net.pelnono.app.pos.backoffice.datainterchange.covers.EntranceCover(e));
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

	/**
	 * The flag getters return the Boolean object itself, so an unset flag comes back as null.
	 * Unboxing it into a boolean throws NullPointerException.
	 */
	public Boolean getIdChanged() {
		return idChanged;
	}

	public Boolean getVersionChanged() {
		return versionChanged;
	}

	public Boolean getNameChanged() {
		return nameChanged;
	}

	public Boolean getRegisterChanged() {
		return registerChanged;
	}

	public Boolean getLogoChanged() {
		return logoChanged;
	}

	public Boolean getHead1Changed() {
		return head1Changed;
	}

	public Boolean getHead2Changed() {
		return head2Changed;
	}

	public Boolean getHead3Changed() {
		return head3Changed;
	}

	public Boolean getHead4Changed() {
		return head4Changed;
	}

	public Boolean getHead5Changed() {
		return head5Changed;
	}

	public Boolean getFooter1Changed() {
		return footer1Changed;
	}

	public Boolean getFooter2Changed() {
		return footer2Changed;
	}

	public Boolean getFooter3Changed() {
		return footer3Changed;
	}

	public Boolean getFooter4Changed() {
		return footer4Changed;
	}

	public Boolean getFooter5Changed() {
		return footer5Changed;
	}

	public Boolean getProductarea1Changed() {
		return productarea1Changed;
	}

	public Boolean getProductpreChanged() {
		return productpreChanged;
	}

	public Boolean getProductarea2Changed() {
		return productarea2Changed;
	}

	public Boolean getProductpostChanged() {
		return productpostChanged;
	}

	public Boolean getProducttrailerChanged() {
		return producttrailerChanged;
	}

	public Boolean getPpsChanged() {
		return ppsChanged;
	}

	public Boolean getTaxheaderChanged() {
		return taxheaderChanged;
	}

	public Boolean getTaxesChanged() {
		return taxesChanged;
	}

	public Boolean getPaymentsChanged() {
		return paymentsChanged;
	}

	public Boolean getRemainingChanged() {
		return remainingChanged;
	}

	public Boolean getTotalChanged() {
		return totalChanged;
	}

	public Boolean getSliprebateChanged() {
		return sliprebateChanged;
	}

	public Boolean getSubtotalChanged() {
		return subtotalChanged;
	}

	public Boolean getBarcodePositionChanged() {
		return barcodePositionChanged;
	}

	public Boolean getBarcode1TrailerChanged() {
		return barcode1TrailerChanged;
	}

	public Boolean getBarcode2TrailerChanged() {
		return barcode2TrailerChanged;
	}

	public Boolean getReceiptPrefixChanged() {
		return receiptPrefixChanged;
	}

	public Boolean getRksvCodeTypeChanged() {
		return rksvCodeTypeChanged;
	}

	public Boolean getEntranceChanged() {
		return entranceChanged;
	}

	@SuppressWarnings({ "unchecked" })
	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Works depth first: each recorded cover adds its own entries, including those of covers
		// it references. This cover is put last under its entity, overwriting any entry a child
		// made for the same entity.
		for (IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		entityToCoverMap.put(entity, this);
	}

	@SuppressWarnings("unused")
	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		return result.toString();
	}
}
