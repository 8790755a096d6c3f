/*
 * Wraps one Mproduct entity so data-interchange code can read and write its attributes while
 * recording which ones were written. Each setter passes its value to the wrapped entity and then
 * sets a matching Boolean flag to TRUE, and the getXChanged accessors return those flags, which
 * stay null until that setter runs. Single references and lists of related entities come back as
 * newly built covers on every get. Covers attached through the addToX methods are kept so
 * extendEntityToCoverMap can walk them before it registers this cover under its own entity. Both
 * constructors report an Mproduct creation to the data-interchange service whenever the binder
 * returns one.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CustomerAssortment;
import net.pelnono.app.pos.common.entities.Department;
import net.pelnono.app.pos.common.entities.EpayType;
import net.pelnono.app.pos.common.entities.LicenceFraction;
import net.pelnono.app.pos.common.entities.Mbundle;
import net.pelnono.app.pos.common.entities.Mdependent;
import net.pelnono.app.pos.common.entities.Mempty;
import net.pelnono.app.pos.common.entities.MgroupPrice;
import net.pelnono.app.pos.common.entities.MgroupRebate;
import net.pelnono.app.pos.common.entities.Mgtin;
import net.pelnono.app.pos.common.entities.Mplu;
import net.pelnono.app.pos.common.entities.Mproduct;
import net.pelnono.app.pos.common.entities.Mproduct_class;
import net.pelnono.app.pos.common.entities.Owner;
import net.pelnono.app.pos.common.entities.PositionSupplementMode;
import net.pelnono.app.pos.common.entities.ProductGroup;
import net.pelnono.app.pos.common.entities.ProductGroupHead;
import net.pelnono.app.pos.common.entities.ProductSupplement;
import net.pelnono.app.pos.common.entities.ProductsExclusiveGroup;
import net.pelnono.app.pos.common.entities.ProductsMandatoryGroup;
import net.pelnono.app.pos.common.entities.SalesTaxCode;
import net.pelnono.app.pos.common.entities.SupplierProduct;
import net.pelnono.app.pos.common.entities.Systemproduct;
import net.pelnono.app.pos.common.entities.Tare;
import net.pelnono.app.pos.common.entities.TypeFWeight;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * All state is the wrapped entity, the list of attached child covers and one change flag per
 * attribute. No method synchronizes on any of it.
 */
public class MproductCover implements IEntityCover<Mproduct> {

	/**
	 * Starts from a new Mproduct, so each attribute keeps whatever default that entity gives it
	 * until a setter runs. The entity and the cover list are set up before the service is asked
	 * for, and the creation notice carries only the entity name, not this cover or its entity.
	 */
	public MproductCover() {
		log.debug("instantiated");
		setEntity(new Mproduct());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		// The service is looked up through WorkerThreadServiceBinder at construction time. A null
		// result skips the notice instead of throwing.
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Mproduct");
		}
	}

	/**
	 * Stores the given entity by reference, so every setter on this cover changes that same
	 * Mproduct object for anyone else who holds it. A null argument is accepted here, but any
	 * later accessor that reaches into entity then throws NullPointerException. This constructor
	 * still sends a creation notice, so wrapping a product that already exists, as getPricelead
	 * does, counts as a creation for the service.
	 */
	public MproductCover(Mproduct entity) {
		log.debug("instantiated");
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Mproduct");
		}
	}

	private static final Logger log = LoggerFactory.getLogger(MproductCover.class);

	/**
	 * The wrapped product. It is protected, and the FromCover setters here read the same field
	 * directly on their argument covers, such as pricelead.entity, without going through
	 * getEntity.
	 */
	protected Mproduct entity;

	/**
	 * Holds the child covers attached through the addToX methods, and is read only by
	 * extendEntityToCoverMap. The list setters, the FromCover setters and the FromEntity adders do
	 * not append here, so children attached those ways are not reached by that walk.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Runs when the garbage collector finalizes this cover. It empties the child list and logs at
	 * debug level. The JVM calls it at most once and at no fixed time, so nothing in this class
	 * relies on it running.
	 */
	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	/**
	 * Replaces the wrapped entity but keeps every change flag and every attached child cover.
	 * Flags set before the swap therefore still read TRUE afterwards, and the children still
	 * belong to the old entity.
	 */
	@Override
	public void setEntity(Mproduct entity) {
		this.entity = entity;
	}

	/**
	 * Returns the wrapped object itself. Changes made on it directly bypass the setters of this
	 * cover and leave every change flag as it was.
	 */
	@Override
	public Mproduct getEntity() {
		return entity;
	}

	/**
	 * Not cached, so each constructor sees whichever service the binder returns at that moment.
	 * The result may be null, and both constructors test for that.
	 */
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * Each change flag is a Boolean object that stays null until its setter stores TRUE. No code
	 * here stores FALSE or clears a flag, so a caller reads null as "not written through this
	 * cover" and TRUE as "written at least once", even when the new value equals the old one.
	 */
	protected Boolean idChanged;

	protected Boolean versionChanged;

	protected Boolean skuChanged;

	protected Boolean product_nameChanged;

	protected Boolean nameForPrintChanged;

	protected Boolean brand_nameChanged;

	protected Boolean product_classChanged;

	protected Boolean departmentChanged;

	protected Boolean ownerChanged;

	protected Boolean productGroupChanged;

	protected Boolean taxcodeChanged;

	protected Boolean decimal_digitsChanged;

	protected Boolean f_weightChanged;

	protected Boolean fskChanged;

	protected Boolean last_saleChanged;

	protected Boolean manual_priceChanged;

	protected Boolean manual_rebateChanged;

	protected Boolean no_manual_amountChanged;

	protected Boolean no_manual_discountChanged;

	protected Boolean pluChanged;

	protected Boolean pluLabelChanged;

	protected Boolean pluImageChanged;

	protected Boolean srpChanged;

	protected Boolean grossWeightChanged;

	protected Boolean taxUnitChanged;

	protected Boolean checkMandatoriesChanged;

	protected Boolean noMergeChanged;

	protected Boolean noRebateChanged;

	protected Boolean noInversionChanged;

	protected Boolean blockedChanged;

	protected Boolean checkToGoChanged;

	protected Boolean exclusiveChanged;

	protected Boolean weighingQtyChanged;

	protected Boolean weighingMultiChanged;

	protected Boolean epayTypeChanged;

	protected Boolean posSupplementModeChanged;

	protected Boolean priceleadChanged;

	protected Boolean grouppricesChanged;

	protected Boolean gtinsChanged;

	protected Boolean plupagesChanged;

	protected Boolean emptypagesChanged;

	protected Boolean systemproductChanged;

	protected Boolean bundlesChanged;

	protected Boolean isDependentChanged;

	protected Boolean hasDependentChanged;

	protected Boolean rebatesChanged;

	protected Boolean mandatoriesChanged;

	protected Boolean exclusivesChanged;

	protected Boolean suppliersChanged;

	protected Boolean tareChanged;

	protected Boolean licencesChanged;

	protected Boolean groupHeadsChanged;

	protected Boolean customersChanged;

	protected Boolean supplementsChanged;

	protected Boolean blank_functionChanged;

	protected Boolean dknameChanged;

	protected Boolean snameChanged;

	protected Boolean sbrandChanged;

	protected Boolean fillSearchColsChanged;

	/**
	 * The value goes to the entity first and the flag is set second. If the entity setter throws,
	 * skuChanged keeps its previous value.
	 */
	public void setSku(String sku) {
		entity.setSku(sku);
		skuChanged = Boolean.TRUE;
	}

	public String getSku() {
		return entity.getSku();
	}

	public void setProduct_name(String product_name) {
		entity.setProduct_name(product_name);
		product_nameChanged = Boolean.TRUE;
	}

	public String getProduct_name() {
		return entity.getProduct_name();
	}

	public void setNameForPrint(String nameForPrint) {
		entity.setNameForPrint(nameForPrint);
		nameForPrintChanged = Boolean.TRUE;
	}

	public String getNameForPrint() {
		return entity.getNameForPrint();
	}

	public void setBrand_name(String brand_name) {
		entity.setBrand_name(brand_name);
		brand_nameChanged = Boolean.TRUE;
	}

	public String getBrand_name() {
		return entity.getBrand_name();
	}

	/**
	 * Stores only the entity taken from the given cover. The cover itself is not kept, so it never
	 * enters referencedEntityCovers and extendEntityToCoverMap does not visit it. A null cover
	 * throws NullPointerException when its entity field is read, while setProduct_class(null)
	 * passes the null on to the entity.
	 */
	public void setProduct_classFromCover(Mproduct_classCover product_class) {
		entity.setProduct_class(product_class.entity);
		product_classChanged = Boolean.TRUE;
	}

	public void setProduct_class(Mproduct_class product_class) {
		entity.setProduct_class(product_class);
		product_classChanged = Boolean.TRUE;
	}

	/**
	 * Builds a new Mproduct_classCover around the current reference on every call, so two calls
	 * never return the same cover object. A missing reference gives null rather than an empty
	 * cover.
	 */
	public Mproduct_classCover getProduct_class() {
		if (entity.getProduct_class() != null) {
			return new Mproduct_classCover(entity.getProduct_class());
		} else {
			return null;
		}
	}

	/**
	 * Follows the same rule as setProduct_classFromCover: only the wrapped Department is stored,
	 * departmentChanged becomes TRUE, and the DepartmentCover is not kept.
	 */
	public void setDepartmentFromCover(DepartmentCover department) {
		entity.setDepartment(department.entity);
		departmentChanged = Boolean.TRUE;
	}

	public void setDepartment(Department department) {
		entity.setDepartment(department);
		departmentChanged = Boolean.TRUE;
	}

	/**
	 * Returns null when the product has no department, so callers must check before calling
	 * anything on the result.
	 */
	public DepartmentCover getDepartment() {
		if (entity.getDepartment() != null) {
			return new DepartmentCover(entity.getDepartment());
		} else {
			return null;
		}
	}

	/**
	 * Reads owner.entity directly. Any cover that wraps a null owner stores null and still marks
	 * ownerChanged TRUE.
	 */
	public void setOwnerFromCover(OwnerCover owner) {
		entity.setOwner(owner.entity);
		ownerChanged = Boolean.TRUE;
	}

	public void setOwner(Owner owner) {
		entity.setOwner(owner);
		ownerChanged = Boolean.TRUE;
	}

	public OwnerCover getOwner() {
		if (entity.getOwner() != null) {
			return new OwnerCover(entity.getOwner());
		} else {
			return null;
		}
	}

	public void setProductGroupFromCover(ProductGroupCover productGroup) {
		entity.setProductGroup(productGroup.entity);
		productGroupChanged = Boolean.TRUE;
	}

	public void setProductGroup(ProductGroup productGroup) {
		entity.setProductGroup(productGroup);
		productGroupChanged = Boolean.TRUE;
	}

	/**
	 * The group cover is created fresh here, so any change flags on it start null, whatever was
	 * written through another ProductGroupCover earlier.
	 */
	public ProductGroupCover getProductGroup() {
		if (entity.getProductGroup() != null) {
			return new ProductGroupCover(entity.getProductGroup());
		} else {
			return null;
		}
	}

	/**
	 * The tax code can be given as a cover or, through setTaxcode below, as the entity. Both set
	 * the same taxcodeChanged flag, so a reader of that flag cannot tell which path was used.
	 */
	public void setTaxcodeFromCover(SalesTaxCodeCover taxcode) {
		entity.setTaxcode(taxcode.entity);
		taxcodeChanged = Boolean.TRUE;
	}

	public void setTaxcode(SalesTaxCode taxcode) {
		entity.setTaxcode(taxcode);
		taxcodeChanged = Boolean.TRUE;
	}

	public SalesTaxCodeCover getTaxcode() {
		if (entity.getTaxcode() != null) {
			return new SalesTaxCodeCover(entity.getTaxcode());
		} else {
			return null;
		}
	}

	/**
	 * The parameter is a boxed Integer, so a null passes straight through to the entity, and
	 * decimal_digitsChanged becomes TRUE even for null.
	 */
	public void setDecimal_digits(Integer decimal_digits) {
		entity.setDecimal_digits(decimal_digits);
		decimal_digitsChanged = Boolean.TRUE;
	}

	public Integer getDecimal_digits() {
		Integer result = entity.getDecimal_digits();
		return result;
	}

	/**
	 * Stores the TypeFWeight value as given, null included, and marks f_weightChanged.
	 */
	public void setF_weight(TypeFWeight f_weight) {
		entity.setF_weight(f_weight);
		f_weightChanged = Boolean.TRUE;
	}

	public TypeFWeight getF_weight() {
		return entity.getF_weight();
	}

	public void setFsk(Integer fsk) {
		entity.setFsk(fsk);
		fskChanged = Boolean.TRUE;
	}

	public Integer getFsk() {
		Integer result = entity.getFsk();
		return result;
	}

	/**
	 * Like the other Integer setters, it marks the flag regardless of the value. Writing 0 and
	 * writing null both count as a change.
	 */
	public void setLast_sale(Integer last_sale) {
		entity.setLast_sale(last_sale);
		last_saleChanged = Boolean.TRUE;
	}

	public Integer getLast_sale() {
		Integer result = entity.getLast_sale();
		return result;
	}

	/**
	 * Takes a primitive boolean, so this attribute can only be set to true or false through this
	 * cover, never to null. The flag records the write either way, so setManual_price(false) on a
	 * new cover still makes getManual_priceChanged return TRUE.
	 */
	public void setManual_price(boolean manual_price) {
		entity.setManual_price(manual_price);
		manual_priceChanged = Boolean.TRUE;
	}

	public boolean getManual_price() {
		return entity.getManual_price();
	}

	public void setManual_rebate(boolean manual_rebate) {
		entity.setManual_rebate(manual_rebate);
		manual_rebateChanged = Boolean.TRUE;
	}

	public boolean getManual_rebate() {
		return entity.getManual_rebate();
	}

	public void setNo_manual_amount(boolean no_manual_amount) {
		entity.setNo_manual_amount(no_manual_amount);
		no_manual_amountChanged = Boolean.TRUE;
	}

	public boolean getNo_manual_amount() {
		return entity.getNo_manual_amount();
	}

	public void setNo_manual_discount(boolean no_manual_discount) {
		entity.setNo_manual_discount(no_manual_discount);
		no_manual_discountChanged = Boolean.TRUE;
	}

	public boolean getNo_manual_discount() {
		return entity.getNo_manual_discount();
	}

	public void setPlu(String plu) {
		entity.setPlu(plu);
		pluChanged = Boolean.TRUE;
	}

	public String getPlu() {
		return entity.getPlu();
	}

	public void setPluLabel(String pluLabel) {
		entity.setPluLabel(pluLabel);
		pluLabelChanged = Boolean.TRUE;
	}

	public String getPluLabel() {
		return entity.getPluLabel();
	}

	public void setPluImage(String pluImage) {
		entity.setPluImage(pluImage);
		pluImageChanged = Boolean.TRUE;
	}

	public String getPluImage() {
		return entity.getPluImage();
	}

	/**
	 * srp is a primitive double here, so no null can be stored through this setter. Writing 0.0
	 * still sets srpChanged to TRUE.
	 */
	public void setSrp(double srp) {
		entity.setSrp(srp);
		srpChanged = Boolean.TRUE;
	}

	public double getSrp() {
		return entity.getSrp();
	}

	/**
	 * Same primitive double rule as setSrp. grossWeightChanged turns TRUE on any call.
	 */
	public void setGrossWeight(double grossWeight) {
		entity.setGrossWeight(grossWeight);
		grossWeightChanged = Boolean.TRUE;
	}

	public double getGrossWeight() {
		return entity.getGrossWeight();
	}

	public void setTaxUnit(double taxUnit) {
		entity.setTaxUnit(taxUnit);
		taxUnitChanged = Boolean.TRUE;
	}

	public double getTaxUnit() {
		return entity.getTaxUnit();
	}

	public void setCheckMandatories(boolean checkMandatories) {
		entity.setCheckMandatories(checkMandatories);
		checkMandatoriesChanged = Boolean.TRUE;
	}

	public boolean getCheckMandatories() {
		return entity.getCheckMandatories();
	}

	public void setNoMerge(boolean noMerge) {
		entity.setNoMerge(noMerge);
		noMergeChanged = Boolean.TRUE;
	}

	public boolean getNoMerge() {
		return entity.getNoMerge();
	}

	public void setNoRebate(boolean noRebate) {
		entity.setNoRebate(noRebate);
		noRebateChanged = Boolean.TRUE;
	}

	public boolean getNoRebate() {
		return entity.getNoRebate();
	}

	public void setNoInversion(boolean noInversion) {
		entity.setNoInversion(noInversion);
		noInversionChanged = Boolean.TRUE;
	}

	public boolean getNoInversion() {
		return entity.getNoInversion();
	}

	/**
	 * blocked is written as a primitive. Calling setBlocked(false) is recorded as a change, just
	 * as true is.
	 */
	public void setBlocked(boolean blocked) {
		entity.setBlocked(blocked);
		blockedChanged = Boolean.TRUE;
	}

	public boolean getBlocked() {
		return entity.getBlocked();
	}

	public void setCheckToGo(boolean checkToGo) {
		entity.setCheckToGo(checkToGo);
		checkToGoChanged = Boolean.TRUE;
	}

	public boolean getCheckToGo() {
		return entity.getCheckToGo();
	}

	public void setExclusive(boolean exclusive) {
		entity.setExclusive(exclusive);
		exclusiveChanged = Boolean.TRUE;
	}

	public boolean getExclusive() {
		return entity.getExclusive();
	}

	public void setWeighingQty(boolean weighingQty) {
		entity.setWeighingQty(weighingQty);
		weighingQtyChanged = Boolean.TRUE;
	}

	public boolean getWeighingQty() {
		return entity.getWeighingQty();
	}

	public void setWeighingMulti(boolean weighingMulti) {
		entity.setWeighingMulti(weighingMulti);
		weighingMultiChanged = Boolean.TRUE;
	}

	public boolean getWeighingMulti() {
		return entity.getWeighingMulti();
	}

	/**
	 * The EpayType value is stored as given, null included, and epayTypeChanged is set.
	 */
	public void setEpayType(EpayType epayType) {
		entity.setEpayType(epayType);
		epayTypeChanged = Boolean.TRUE;
	}

	public EpayType getEpayType() {
		return entity.getEpayType();
	}

	/**
	 * Same write-through-then-flag order for the supplement mode. A null value is passed on and
	 * still counts as a change.
	 */
	public void setPosSupplementMode(PositionSupplementMode posSupplementMode) {
		entity.setPosSupplementMode(posSupplementMode);
		posSupplementModeChanged = Boolean.TRUE;
	}

	public PositionSupplementMode getPosSupplementMode() {
		return entity.getPosSupplementMode();
	}

	/**
	 * The price lead is itself an Mproduct, so the argument is another MproductCover and only its
	 * entity field is used. The argument cover is not recorded as a child.
	 */
	public void setPriceleadFromCover(MproductCover pricelead) {
		entity.setPricelead(pricelead.entity);
		priceleadChanged = Boolean.TRUE;
	}

	public void setPricelead(Mproduct pricelead) {
		entity.setPricelead(pricelead);
		priceleadChanged = Boolean.TRUE;
	}

	/**
	 * Each call constructs a new MproductCover, and that constructor sends
	 * notifyOfEntityCreation("Mproduct") whenever the binder returns a service. Reading the price
	 * lead twice therefore sends two notices. The returned cover starts with every change flag
	 * null.
	 */
	public MproductCover getPricelead() {
		if (entity.getPricelead() != null) {
			return new MproductCover(entity.getPricelead());
		} else {
			return null;
		}
	}

	/**
	 * Builds a new list with the entity of each given cover, in the same order, and hands that
	 * list to the entity, so later edits to the argument list do not reach the entity. Example:
	 * covers [a, b] give the entity list [a.entity, b.entity]. An empty argument gives an empty
	 * list. A null list or a null element throws NullPointerException. The covers are not recorded
	 * in referencedEntityCovers.
	 */
	public void setGrouppricesFromCover(List<MgroupPriceCover> groupprices) {
		List<MgroupPrice> reflist = new ArrayList<MgroupPrice>();
		for (MgroupPriceCover e : groupprices) {
			reflist.add(e.entity);
		}
		entity.setGroupprices(reflist);
		grouppricesChanged = Boolean.TRUE;
	}

	/**
	 * Hands the caller's own list object to the entity. The FromCover variant builds a new one
	 * instead.
	 */
	public void setGroupprices(List<MgroupPrice> groupprices) {
		entity.setGroupprices(groupprices);
		grouppricesChanged = Boolean.TRUE;
	}

	/**
	 * Appends one child to the entity and also keeps its cover, so extendEntityToCoverMap later
	 * maps that child through it. Calling this twice with the same cover records the cover twice
	 * in referencedEntityCovers.
	 */
	public void addToGroupprices(MgroupPriceCover refCover) {
		entity.addToGroupprices(refCover.entity);
		referencedEntityCovers.add(refCover);
		grouppricesChanged = Boolean.TRUE;
	}

	/**
	 * Appends the raw entity only. No cover is kept and grouppricesChanged keeps its old value, so
	 * a child added this way shows up neither in getGrouppricesChanged nor in the cover map.
	 */
	public void addToGrouppricesFromEntity(MgroupPrice ref) {
		entity.addToGroupprices(ref);
	}

	/**
	 * Wraps each current child in a new MgroupPriceCover and returns a new list, so adding to or
	 * removing from the result leaves the entity's own list unchanged. If the entity has two group
	 * prices, the result holds two new covers in the same order.
	 */
	public List<MgroupPriceCover> getGroupprices() {
		List<MgroupPriceCover> coverlist = new ArrayList<MgroupPriceCover>();
		for (MgroupPrice e : entity.getGroupprices()) {
			coverlist.add(new MgroupPriceCover(e));
		}
		return coverlist;
	}

	/**
	 * Replaces the whole gtins list in one call. addToGtins, below, appends a single child
	 * instead.
	 */
	public void setGtinsFromCover(List<MgtinCover> gtins) {
		List<Mgtin> reflist = new ArrayList<Mgtin>();
		for (MgtinCover e : gtins) {
			reflist.add(e.entity);
		}
		entity.setGtins(reflist);
		gtinsChanged = Boolean.TRUE;
	}

	public void setGtins(List<Mgtin> gtins) {
		entity.setGtins(gtins);
		gtinsChanged = Boolean.TRUE;
	}

	/**
	 * Both the entity list and referencedEntityCovers grow by one, which keeps the GTIN reachable
	 * from extendEntityToCoverMap.
	 */
	public void addToGtins(MgtinCover refCover) {
		entity.addToGtins(refCover.entity);
		referencedEntityCovers.add(refCover);
		gtinsChanged = Boolean.TRUE;
	}

	/**
	 * This adds the entity only, so gtinsChanged is left as it was and no cover is kept.
	 */
	public void addToGtinsFromEntity(Mgtin ref) {
		entity.addToGtins(ref);
	}

	/**
	 * The result is rebuilt from the entity on every call. A cover taken from an earlier call is
	 * not the same object as one from a later call.
	 */
	public List<MgtinCover> getGtins() {
		List<MgtinCover> coverlist = new ArrayList<MgtinCover>();
		for (Mgtin e : entity.getGtins()) {
			coverlist.add(new MgtinCover(e));
		}
		return coverlist;
	}

	/**
	 * plupages follows the same copy-into-new-list rule. A single MpluCover wrapping null puts a
	 * null element into the entity list.
	 */
	public void setPlupagesFromCover(List<MpluCover> plupages) {
		List<Mplu> reflist = new ArrayList<Mplu>();
		for (MpluCover e : plupages) {
			reflist.add(e.entity);
		}
		entity.setPlupages(reflist);
		plupagesChanged = Boolean.TRUE;
	}

	public void setPlupages(List<Mplu> plupages) {
		entity.setPlupages(plupages);
		plupagesChanged = Boolean.TRUE;
	}

	/**
	 * Keeping the MpluCover here is what lets the PLU page appear in the map built by
	 * extendEntityToCoverMap.
	 */
	public void addToPlupages(MpluCover refCover) {
		entity.addToPlupages(refCover.entity);
		referencedEntityCovers.add(refCover);
		plupagesChanged = Boolean.TRUE;
	}

	public void addToPlupagesFromEntity(Mplu ref) {
		entity.addToPlupages(ref);
	}

	public List<MpluCover> getPlupages() {
		List<MpluCover> coverlist = new ArrayList<MpluCover>();
		for (Mplu e : entity.getPlupages()) {
			coverlist.add(new MpluCover(e));
		}
		return coverlist;
	}

	/**
	 * Same whole-list replacement for empty pages. The argument covers are read for their entity
	 * field only.
	 */
	public void setEmptypagesFromCover(List<MemptyCover> emptypages) {
		List<Mempty> reflist = new ArrayList<Mempty>();
		for (MemptyCover e : emptypages) {
			reflist.add(e.entity);
		}
		entity.setEmptypages(reflist);
		emptypagesChanged = Boolean.TRUE;
	}

	public void setEmptypages(List<Mempty> emptypages) {
		entity.setEmptypages(emptypages);
		emptypagesChanged = Boolean.TRUE;
	}

	public void addToEmptypages(MemptyCover refCover) {
		entity.addToEmptypages(refCover.entity);
		referencedEntityCovers.add(refCover);
		emptypagesChanged = Boolean.TRUE;
	}

	public void addToEmptypagesFromEntity(Mempty ref) {
		entity.addToEmptypages(ref);
	}

	public List<MemptyCover> getEmptypages() {
		List<MemptyCover> coverlist = new ArrayList<MemptyCover>();
		for (Mempty e : entity.getEmptypages()) {
			coverlist.add(new MemptyCover(e));
		}
		return coverlist;
	}

	/**
	 * systemproduct is a list despite its singular name. Each setter replaces the whole list and
	 * each addTo method appends one element.
	 */
	public void setSystemproductFromCover(List<SystemproductCover> systemproduct) {
		List<Systemproduct> reflist = new ArrayList<Systemproduct>();
		for (SystemproductCover e : systemproduct) {
			reflist.add(e.entity);
		}
		entity.setSystemproduct(reflist);
		systemproductChanged = Boolean.TRUE;
	}

	public void setSystemproduct(List<Systemproduct> systemproduct) {
		entity.setSystemproduct(systemproduct);
		systemproductChanged = Boolean.TRUE;
	}

	public void addToSystemproduct(SystemproductCover refCover) {
		entity.addToSystemproduct(refCover.entity);
		referencedEntityCovers.add(refCover);
		systemproductChanged = Boolean.TRUE;
	}

	public void addToSystemproductFromEntity(Systemproduct ref) {
		entity.addToSystemproduct(ref);
	}

	public List<SystemproductCover> getSystemproduct() {
		List<SystemproductCover> coverlist = new ArrayList<SystemproductCover>();
		for (Systemproduct e : entity.getSystemproduct()) {
			coverlist.add(new SystemproductCover(e));
		}
		return coverlist;
	}

	/**
	 * Bundles are replaced as a whole list here. Adding them one at a time is done through
	 * addToBundles, which also keeps each cover.
	 */
	public void setBundlesFromCover(List<MbundleCover> bundles) {
		List<Mbundle> reflist = new ArrayList<Mbundle>();
		for (MbundleCover e : bundles) {
			reflist.add(e.entity);
		}
		entity.setBundles(reflist);
		bundlesChanged = Boolean.TRUE;
	}

	public void setBundles(List<Mbundle> bundles) {
		entity.setBundles(bundles);
		bundlesChanged = Boolean.TRUE;
	}

	public void addToBundles(MbundleCover refCover) {
		entity.addToBundles(refCover.entity);
		referencedEntityCovers.add(refCover);
		bundlesChanged = Boolean.TRUE;
	}

	public void addToBundlesFromEntity(Mbundle ref) {
		entity.addToBundles(ref);
	}

	public List<MbundleCover> getBundles() {
		List<MbundleCover> coverlist = new ArrayList<MbundleCover>();
		for (Mbundle e : entity.getBundles()) {
			coverlist.add(new MbundleCover(e));
		}
		return coverlist;
	}

	/**
	 * isDependent and hasDependent both hold Mdependent children, so one MdependentCover type
	 * serves both. The two lists and their flags are kept apart, and each setter touches only its
	 * own.
	 */
	public void setIsDependentFromCover(List<MdependentCover> isDependent) {
		List<Mdependent> reflist = new ArrayList<Mdependent>();
		for (MdependentCover e : isDependent) {
			reflist.add(e.entity);
		}
		entity.setIsDependent(reflist);
		isDependentChanged = Boolean.TRUE;
	}

	public void setIsDependent(List<Mdependent> isDependent) {
		entity.setIsDependent(isDependent);
		isDependentChanged = Boolean.TRUE;
	}

	public void addToIsDependent(MdependentCover refCover) {
		entity.addToIsDependent(refCover.entity);
		referencedEntityCovers.add(refCover);
		isDependentChanged = Boolean.TRUE;
	}

	public void addToIsDependentFromEntity(Mdependent ref) {
		entity.addToIsDependent(ref);
	}

	public List<MdependentCover> getIsDependent() {
		List<MdependentCover> coverlist = new ArrayList<MdependentCover>();
		for (Mdependent e : entity.getIsDependent()) {
			coverlist.add(new MdependentCover(e));
		}
		return coverlist;
	}

	/**
	 * Mirrors the isDependent methods for the hasDependent list. A cover passed here sets
	 * hasDependentChanged only, never isDependentChanged.
	 */
	public void setHasDependentFromCover(List<MdependentCover> hasDependent) {
		List<Mdependent> reflist = new ArrayList<Mdependent>();
		for (MdependentCover e : hasDependent) {
			reflist.add(e.entity);
		}
		entity.setHasDependent(reflist);
		hasDependentChanged = Boolean.TRUE;
	}

	public void setHasDependent(List<Mdependent> hasDependent) {
		entity.setHasDependent(hasDependent);
		hasDependentChanged = Boolean.TRUE;
	}

	/**
	 * Adding the same MdependentCover to both the isDependent and hasDependent lists records it
	 * twice in referencedEntityCovers, so the map walk visits it twice. The second visit puts the
	 * same key and value again.
	 */
	public void addToHasDependent(MdependentCover refCover) {
		entity.addToHasDependent(refCover.entity);
		referencedEntityCovers.add(refCover);
		hasDependentChanged = Boolean.TRUE;
	}

	public void addToHasDependentFromEntity(Mdependent ref) {
		entity.addToHasDependent(ref);
	}

	public List<MdependentCover> getHasDependent() {
		List<MdependentCover> coverlist = new ArrayList<MdependentCover>();
		for (Mdependent e : entity.getHasDependent()) {
			coverlist.add(new MdependentCover(e));
		}
		return coverlist;
	}

	/**
	 * The rebate list is rebuilt from the cover entities, in order, and the previous rebates on
	 * the entity are replaced, not merged.
	 */
	public void setRebatesFromCover(List<MgroupRebateCover> rebates) {
		List<MgroupRebate> reflist = new ArrayList<MgroupRebate>();
		for (MgroupRebateCover e : rebates) {
			reflist.add(e.entity);
		}
		entity.setRebates(reflist);
		rebatesChanged = Boolean.TRUE;
	}

	public void setRebates(List<MgroupRebate> rebates) {
		entity.setRebates(rebates);
		rebatesChanged = Boolean.TRUE;
	}

	public void addToRebates(MgroupRebateCover refCover) {
		entity.addToRebates(refCover.entity);
		referencedEntityCovers.add(refCover);
		rebatesChanged = Boolean.TRUE;
	}

	public void addToRebatesFromEntity(MgroupRebate ref) {
		entity.addToRebates(ref);
	}

	public List<MgroupRebateCover> getRebates() {
		List<MgroupRebateCover> coverlist = new ArrayList<MgroupRebateCover>();
		for (MgroupRebate e : entity.getRebates()) {
			coverlist.add(new MgroupRebateCover(e));
		}
		return coverlist;
	}

	/**
	 * Mandatory groups follow the same whole-list rule. An empty argument list leaves the entity
	 * with an empty list and still marks mandatoriesChanged TRUE.
	 */
	public void setMandatoriesFromCover(List<ProductsMandatoryGroupCover> mandatories) {
		List<ProductsMandatoryGroup> reflist = new ArrayList<ProductsMandatoryGroup>();
		for (ProductsMandatoryGroupCover e : mandatories) {
			reflist.add(e.entity);
		}
		entity.setMandatories(reflist);
		mandatoriesChanged = Boolean.TRUE;
	}

	public void setMandatories(List<ProductsMandatoryGroup> mandatories) {
		entity.setMandatories(mandatories);
		mandatoriesChanged = Boolean.TRUE;
	}

	public void addToMandatories(ProductsMandatoryGroupCover refCover) {
		entity.addToMandatories(refCover.entity);
		referencedEntityCovers.add(refCover);
		mandatoriesChanged = Boolean.TRUE;
	}

	public void addToMandatoriesFromEntity(ProductsMandatoryGroup ref) {
		entity.addToMandatories(ref);
	}

	public List<ProductsMandatoryGroupCover> getMandatories() {
		List<ProductsMandatoryGroupCover> coverlist = new ArrayList<ProductsMandatoryGroupCover>();
		for (ProductsMandatoryGroup e : entity.getMandatories()) {
			coverlist.add(new ProductsMandatoryGroupCover(e));
		}
		return coverlist;
	}

	/**
	 * The exclusives list is separate from the exclusive boolean above, and each has its own flag.
	 */
	public void setExclusivesFromCover(List<ProductsExclusiveGroupCover> exclusives) {
		List<ProductsExclusiveGroup> reflist = new ArrayList<ProductsExclusiveGroup>();
		for (ProductsExclusiveGroupCover e : exclusives) {
			reflist.add(e.entity);
		}
		entity.setExclusives(reflist);
		exclusivesChanged = Boolean.TRUE;
	}

	public void setExclusives(List<ProductsExclusiveGroup> exclusives) {
		entity.setExclusives(exclusives);
		exclusivesChanged = Boolean.TRUE;
	}

	public void addToExclusives(ProductsExclusiveGroupCover refCover) {
		entity.addToExclusives(refCover.entity);
		referencedEntityCovers.add(refCover);
		exclusivesChanged = Boolean.TRUE;
	}

	public void addToExclusivesFromEntity(ProductsExclusiveGroup ref) {
		entity.addToExclusives(ref);
	}

	public List<ProductsExclusiveGroupCover> getExclusives() {
		List<ProductsExclusiveGroupCover> coverlist = new ArrayList<ProductsExclusiveGroupCover>();
		for (ProductsExclusiveGroup e : entity.getExclusives()) {
			coverlist.add(new ProductsExclusiveGroupCover(e));
		}
		return coverlist;
	}

	/**
	 * Supplier links are replaced as a whole. Use addToSuppliers to append a single one and keep
	 * its cover for the map walk.
	 */
	public void setSuppliersFromCover(List<SupplierProductCover> suppliers) {
		List<SupplierProduct> reflist = new ArrayList<SupplierProduct>();
		for (SupplierProductCover e : suppliers) {
			reflist.add(e.entity);
		}
		entity.setSuppliers(reflist);
		suppliersChanged = Boolean.TRUE;
	}

	public void setSuppliers(List<SupplierProduct> suppliers) {
		entity.setSuppliers(suppliers);
		suppliersChanged = Boolean.TRUE;
	}

	public void addToSuppliers(SupplierProductCover refCover) {
		entity.addToSuppliers(refCover.entity);
		referencedEntityCovers.add(refCover);
		suppliersChanged = Boolean.TRUE;
	}

	public void addToSuppliersFromEntity(SupplierProduct ref) {
		entity.addToSuppliers(ref);
	}

	public List<SupplierProductCover> getSuppliers() {
		List<SupplierProductCover> coverlist = new ArrayList<SupplierProductCover>();
		for (SupplierProduct e : entity.getSuppliers()) {
			coverlist.add(new SupplierProductCover(e));
		}
		return coverlist;
	}

	/**
	 * tare is a list in this cover even though its name is singular. setTare and setTareFromCover
	 * both overwrite the whole list.
	 */
	public void setTareFromCover(List<TareCover> tare) {
		List<Tare> reflist = new ArrayList<Tare>();
		for (TareCover e : tare) {
			reflist.add(e.entity);
		}
		entity.setTare(reflist);
		tareChanged = Boolean.TRUE;
	}

	public void setTare(List<Tare> tare) {
		entity.setTare(tare);
		tareChanged = Boolean.TRUE;
	}

	public void addToTare(TareCover refCover) {
		entity.addToTare(refCover.entity);
		referencedEntityCovers.add(refCover);
		tareChanged = Boolean.TRUE;
	}

	public void addToTareFromEntity(Tare ref) {
		entity.addToTare(ref);
	}

	public List<TareCover> getTare() {
		List<TareCover> coverlist = new ArrayList<TareCover>();
		for (Tare e : entity.getTare()) {
			coverlist.add(new TareCover(e));
		}
		return coverlist;
	}

	/**
	 * Licence fractions are copied from the covers into a new list, so the caller may reuse or
	 * clear the argument list afterwards without affecting the entity.
	 */
	public void setLicencesFromCover(List<LicenceFractionCover> licences) {
		List<LicenceFraction> reflist = new ArrayList<LicenceFraction>();
		for (LicenceFractionCover e : licences) {
			reflist.add(e.entity);
		}
		entity.setLicences(reflist);
		licencesChanged = Boolean.TRUE;
	}

	public void setLicences(List<LicenceFraction> licences) {
		entity.setLicences(licences);
		licencesChanged = Boolean.TRUE;
	}

	public void addToLicences(LicenceFractionCover refCover) {
		entity.addToLicences(refCover.entity);
		referencedEntityCovers.add(refCover);
		licencesChanged = Boolean.TRUE;
	}

	public void addToLicencesFromEntity(LicenceFraction ref) {
		entity.addToLicences(ref);
	}

	public List<LicenceFractionCover> getLicences() {
		List<LicenceFractionCover> coverlist = new ArrayList<LicenceFractionCover>();
		for (LicenceFraction e : entity.getLicences()) {
			coverlist.add(new LicenceFractionCover(e));
		}
		return coverlist;
	}

	/**
	 * Group heads follow the same pattern. A null element in the argument list throws
	 * NullPointerException before the entity is changed, because the new list is built first.
	 */
	public void setGroupHeadsFromCover(List<ProductGroupHeadCover> groupHeads) {
		List<ProductGroupHead> reflist = new ArrayList<ProductGroupHead>();
		for (ProductGroupHeadCover e : groupHeads) {
			reflist.add(e.entity);
		}
		entity.setGroupHeads(reflist);
		groupHeadsChanged = Boolean.TRUE;
	}

	public void setGroupHeads(List<ProductGroupHead> groupHeads) {
		entity.setGroupHeads(groupHeads);
		groupHeadsChanged = Boolean.TRUE;
	}

	public void addToGroupHeads(ProductGroupHeadCover refCover) {
		entity.addToGroupHeads(refCover.entity);
		referencedEntityCovers.add(refCover);
		groupHeadsChanged = Boolean.TRUE;
	}

	public void addToGroupHeadsFromEntity(ProductGroupHead ref) {
		entity.addToGroupHeads(ref);
	}

	public List<ProductGroupHeadCover> getGroupHeads() {
		List<ProductGroupHeadCover> coverlist = new ArrayList<ProductGroupHeadCover>();
		for (ProductGroupHead e : entity.getGroupHeads()) {
			coverlist.add(new ProductGroupHeadCover(e));
		}
		return coverlist;
	}

	/**
	 * The new list is built fully before the entity is touched, so a failure partway through the
	 * loop leaves the customers on the entity unchanged.
	 */
	public void setCustomersFromCover(List<CustomerAssortmentCover> customers) {
		List<CustomerAssortment> reflist = new ArrayList<CustomerAssortment>();
		for (CustomerAssortmentCover e : customers) {
			reflist.add(e.entity);
		}
		entity.setCustomers(reflist);
		customersChanged = Boolean.TRUE;
	}

	public void setCustomers(List<CustomerAssortment> customers) {
		entity.setCustomers(customers);
		customersChanged = Boolean.TRUE;
	}

	public void addToCustomers(CustomerAssortmentCover refCover) {
		entity.addToCustomers(refCover.entity);
		referencedEntityCovers.add(refCover);
		customersChanged = Boolean.TRUE;
	}

	public void addToCustomersFromEntity(CustomerAssortment ref) {
		entity.addToCustomers(ref);
	}

	public List<CustomerAssortmentCover> getCustomers() {
		List<CustomerAssortmentCover> coverlist = new ArrayList<CustomerAssortmentCover>();
		for (CustomerAssortment e : entity.getCustomers()) {
			coverlist.add(new CustomerAssortmentCover(e));
		}
		return coverlist;
	}

	/**
	 * Supplements are replaced as a whole. The covers passed here are not kept as children.
	 */
	public void setSupplementsFromCover(List<ProductSupplementCover> supplements) {
		List<ProductSupplement> reflist = new ArrayList<ProductSupplement>();
		for (ProductSupplementCover e : supplements) {
			reflist.add(e.entity);
		}
		entity.setSupplements(reflist);
		supplementsChanged = Boolean.TRUE;
	}

	public void setSupplements(List<ProductSupplement> supplements) {
		entity.setSupplements(supplements);
		supplementsChanged = Boolean.TRUE;
	}

	public void addToSupplements(ProductSupplementCover refCover) {
		entity.addToSupplements(refCover.entity);
		referencedEntityCovers.add(refCover);
		supplementsChanged = Boolean.TRUE;
	}

	public void addToSupplementsFromEntity(ProductSupplement ref) {
		entity.addToSupplements(ref);
	}

	public List<ProductSupplementCover> getSupplements() {
		List<ProductSupplementCover> coverlist = new ArrayList<ProductSupplementCover>();
		for (ProductSupplement e : entity.getSupplements()) {
			coverlist.add(new ProductSupplementCover(e));
		}
		return coverlist;
	}

	/**
	 * dkname is a plain String written through to the entity. Passing null still marks
	 * dknameChanged TRUE.
	 */
	public void setDkname(String dkname) {
		entity.setDkname(dkname);
		dknameChanged = Boolean.TRUE;
	}

	public String getDkname() {
		return entity.getDkname();
	}

	/**
	 * Same write-through pattern as setDkname, recorded in snameChanged.
	 */
	public void setSname(String sname) {
		entity.setSname(sname);
		snameChanged = Boolean.TRUE;
	}

	public String getSname() {
		return entity.getSname();
	}

	/**
	 * sbrand is tracked separately from brand_name, so writing one never marks the other as
	 * changed.
	 */
	public void setSbrand(String sbrand) {
		entity.setSbrand(sbrand);
		sbrandChanged = Boolean.TRUE;
	}

	public String getSbrand() {
		return entity.getSbrand();
	}

	/**
	 * The id is a String set directly on the entity, and idChanged records that a caller supplied
	 * it through this cover.
	 */
	public void setId(String id) {
		entity.setId(id);
		idChanged = Boolean.TRUE;
	}

	public String getId() {
		String result = entity.getId();
		return result;
	}

	public void setVersion(Integer version) {
		entity.setVersion(version);
	}

	public Integer getVersion() {
		Integer result = entity.getVersion();
		return result;
	}

	/**
	 * Returns the raw flag: null means setId has not run on this cover, and TRUE means it has. It
	 * never returns FALSE.
	 */
	public Boolean getIdChanged() {
		return idChanged;
	}

	public Boolean getVersionChanged() {
		return versionChanged;
	}

	/**
	 * Follows the same null-or-TRUE rule. Only setSku sets this flag, so a change made on the
	 * entity through getEntity is not reflected.
	 */
	public Boolean getSkuChanged() {
		return skuChanged;
	}

	public Boolean getProduct_nameChanged() {
		return product_nameChanged;
	}

	public Boolean getNameForPrintChanged() {
		return nameForPrintChanged;
	}

	public Boolean getBrand_nameChanged() {
		return brand_nameChanged;
	}

	public Boolean getProduct_classChanged() {
		return product_classChanged;
	}

	public Boolean getDepartmentChanged() {
		return departmentChanged;
	}

	public Boolean getOwnerChanged() {
		return ownerChanged;
	}

	public Boolean getProductGroupChanged() {
		return productGroupChanged;
	}

	public Boolean getTaxcodeChanged() {
		return taxcodeChanged;
	}

	public Boolean getDecimal_digitsChanged() {
		return decimal_digitsChanged;
	}

	public Boolean getF_weightChanged() {
		return f_weightChanged;
	}

	public Boolean getFskChanged() {
		return fskChanged;
	}

	public Boolean getLast_saleChanged() {
		return last_saleChanged;
	}

	public Boolean getManual_priceChanged() {
		return manual_priceChanged;
	}

	public Boolean getManual_rebateChanged() {
		return manual_rebateChanged;
	}

	public Boolean getNo_manual_amountChanged() {
		return no_manual_amountChanged;
	}

	public Boolean getNo_manual_discountChanged() {
		return no_manual_discountChanged;
	}

	public Boolean getPluChanged() {
		return pluChanged;
	}

	public Boolean getPluLabelChanged() {
		return pluLabelChanged;
	}

	public Boolean getPluImageChanged() {
		return pluImageChanged;
	}

	public Boolean getSrpChanged() {
		return srpChanged;
	}

	public Boolean getGrossWeightChanged() {
		return grossWeightChanged;
	}

	public Boolean getTaxUnitChanged() {
		return taxUnitChanged;
	}

	public Boolean getCheckMandatoriesChanged() {
		return checkMandatoriesChanged;
	}

	public Boolean getNoMergeChanged() {
		return noMergeChanged;
	}

	public Boolean getNoRebateChanged() {
		return noRebateChanged;
	}

	public Boolean getNoInversionChanged() {
		return noInversionChanged;
	}

	public Boolean getBlockedChanged() {
		return blockedChanged;
	}

	public Boolean getCheckToGoChanged() {
		return checkToGoChanged;
	}

	public Boolean getExclusiveChanged() {
		return exclusiveChanged;
	}

	public Boolean getWeighingQtyChanged() {
		return weighingQtyChanged;
	}

	public Boolean getWeighingMultiChanged() {
		return weighingMultiChanged;
	}

	public Boolean getEpayTypeChanged() {
		return epayTypeChanged;
	}

	public Boolean getPosSupplementModeChanged() {
		return posSupplementModeChanged;
	}

	/**
	 * TRUE after either setPricelead or setPriceleadFromCover, whichever ran.
	 */
	public Boolean getPriceleadChanged() {
		return priceleadChanged;
	}

	/**
	 * Set by the two list setters and by addToGroupprices, but not by addToGrouppricesFromEntity.
	 */
	public Boolean getGrouppricesChanged() {
		return grouppricesChanged;
	}

	public Boolean getGtinsChanged() {
		return gtinsChanged;
	}

	public Boolean getPlupagesChanged() {
		return plupagesChanged;
	}

	public Boolean getEmptypagesChanged() {
		return emptypagesChanged;
	}

	public Boolean getSystemproductChanged() {
		return systemproductChanged;
	}

	public Boolean getBundlesChanged() {
		return bundlesChanged;
	}

	public Boolean getIsDependentChanged() {
		return isDependentChanged;
	}

	public Boolean getHasDependentChanged() {
		return hasDependentChanged;
	}

	public Boolean getRebatesChanged() {
		return rebatesChanged;
	}

	public Boolean getMandatoriesChanged() {
		return mandatoriesChanged;
	}

	public Boolean getExclusivesChanged() {
		return exclusivesChanged;
	}

	public Boolean getSuppliersChanged() {
		return suppliersChanged;
	}

	public Boolean getTareChanged() {
		return tareChanged;
	}

	public Boolean getLicencesChanged() {
		return licencesChanged;
	}

	public Boolean getGroupHeadsChanged() {
		return groupHeadsChanged;
	}

	public Boolean getCustomersChanged() {
		return customersChanged;
	}

	public Boolean getSupplementsChanged() {
		return supplementsChanged;
	}

	public Boolean getBlank_functionChanged() {
		return blank_functionChanged;
	}

	public Boolean getDknameChanged() {
		return dknameChanged;
	}

	public Boolean getSnameChanged() {
		return snameChanged;
	}

	public Boolean getSbrandChanged() {
		return sbrandChanged;
	}

	public Boolean getFillSearchColsChanged() {
		return fillSearchColsChanged;
	}

	/**
	 * Recurses into every cover attached through an addToX call before registering this cover, so
	 * children go into the map first and this cover is always the last put. Example: after
	 * addToGtins(g) and addToTare(t), the map gains g's entries, then t's, then entity mapped to
	 * this cover. Any existing mapping for the same entity key is replaced, as Map.put does.
	 */
	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		for (IEntityCover<? extends IEntity> refCover : referencedEntityCovers) {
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
