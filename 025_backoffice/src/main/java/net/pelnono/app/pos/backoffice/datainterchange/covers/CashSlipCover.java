/*
 * Wraps one CashSlip entity for data interchange. Property reads and writes go straight to that
 * entity, and each setter also records that its property was written. Each setter stores the value
 * on the entity and sets a matching Boolean flag to true; flags for properties never written stay
 * null, and the getXChanged methods report them. Relations come back as freshly built cover
 * wrappers, and covers attached through the addTo methods are kept so that extendEntityToCoverMap
 * can register the whole tree. The signature, barcode and sdQr binaries are staged as base64 text
 * plus filename and MIME type, and become blob mappings only when getEntity runs, so their setters
 * must be called first.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.AnalizedSlip;
import net.pelnono.app.pos.common.entities.CashPayment;
import net.pelnono.app.pos.common.entities.CashPosition;
import net.pelnono.app.pos.common.entities.CashRegister;
import net.pelnono.app.pos.common.entities.CashRegisterDrawers;
import net.pelnono.app.pos.common.entities.CashSlip;
import net.pelnono.app.pos.common.entities.CashSlipSelection;
import net.pelnono.app.pos.common.entities.CashSlipState;
import net.pelnono.app.pos.common.entities.CashSlipTax;
import net.pelnono.app.pos.common.entities.Claim;
import net.pelnono.app.pos.common.entities.CustomerDeposit;
import net.pelnono.app.pos.common.entities.CustomerID;
import net.pelnono.app.pos.common.entities.ExportAccounting;
import net.pelnono.app.pos.common.entities.Maddress;
import net.pelnono.app.pos.common.entities.Mcustomer;
import net.pelnono.app.pos.common.entities.SecurityDeviceInternals;
import net.pelnono.app.pos.common.entities.SlipPaymentType;
import net.pelnono.app.pos.common.entities.Voucher;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.utils.blobservice.LoadBlobService;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * All property state except the staged blob fields and the changed flags lives in the wrapped
 * entity. Two covers built over the same entity therefore see each other's property writes, but
 * each keeps its own flags and its own list of referenced covers.
 */
public class CashSlipCover implements IEntityCover<CashSlip> {

	/**
	 * Creates a blank CashSlip to wrap, so a cover built this way starts with an entity that no
	 * other object holds yet.
	 */
	public CashSlipCover() {
		log.debug("instantiated");
		setEntity(new CashSlip());
		// Starts empty. Only the addTo methods fill it, and extendEntityToCoverMap walks it; the
		// FromCover and plain list setters never add to it.
		referencedEntityCovers = new ArrayList<IEntityCover>();
		// The service is looked up once for the notification and is not stored. When the lookup
		// returns null, the creation notice is skipped and construction still succeeds.
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
		  // Both constructors report under the same fixed entity name, whether the slip is new or
		  // already existed.
		  datainterchange.notifyOfEntityCreation("CashSlip");
		}
	}

	/**
	 * Wraps an entity supplied by the caller; setEntity stores the reference itself, so writes
	 * through this cover change the caller's object. A null entity is accepted here, but every
	 * delegating getter or setter called afterwards will throw a NullPointerException.
	 */
	public CashSlipCover(CashSlip entity) {
		log.debug("instantiated");
		// No blob upload is pending for a wrapped entity, so the first getEntity call leaves its
		// existing signature, barcode and sdQr blob ids as they are.
		signatureDataBase64 = null;
		barcodeDataBase64 = null;
		sdQrDataBase64 = null;
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
		  datainterchange.notifyOfEntityCreation("CashSlip");
		}
	}

	private static final Logger log = LoggerFactory.getLogger(CashSlipCover.class);

	/**
	 * The wrapped entity. Other covers in this package read it directly through the field, as the
	 * FromCover setters here do with their arguments, without going through getEntity.
	 */
	protected CashSlip entity;
	/**
	 * Holds child covers in the order they were attached. Attaching the same cover twice stores it
	 * twice, and extendEntityToCoverMap then visits it twice.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Staged signature upload. Null means nothing is pending. An empty string means the pending
	 * value is dropped without touching the entity. Any other text becomes a new blob mapping in
	 * getEntity.
	 */
	protected String signatureDataBase64;
	/**
	 * Used only together with the staged signature text, and not cleared by getEntity. A later
	 * upload that sets no new filename therefore reuses this one.
	 */
	protected String signatureFilename;
	protected String signatureMimeType;

	/**
	 * Staged barcode upload, following the same null, empty and non-empty rules as the signature
	 * text.
	 */
	protected String barcodeDataBase64;
	protected String barcodeFilename;
	protected String barcodeMimeType;

	/**
	 * Staged sdQr upload, following the same null, empty and non-empty rules as the signature
	 * text.
	 */
	protected String sdQrDataBase64;
	protected String sdQrFilename;
	protected String sdQrMimeType;

	/**
	 * These are Boolean objects, so an untouched property reads as null rather than false. For
	 * example, after only setTotal(12.5), getTotalChanged returns true and getCashierChanged
	 * returns null.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean currentDayChanged;
	protected Boolean nowChanged;
	protected Boolean cashierChanged;
	protected Boolean totalChanged;
	protected Boolean weightChanged;
	protected Boolean serialChanged;
	protected Boolean payedChanged;
	protected Boolean printedChanged;
	protected Boolean exportedChanged;
	protected Boolean accountingChanged;
	protected Boolean taxIncludedChanged;
	protected Boolean rebateChanged;
	protected Boolean passedonChanged;
	protected Boolean positionsChanged;
	protected Boolean customerChanged;
	protected Boolean cidChanged;
	protected Boolean addressChanged;
	protected Boolean depositChanged;
	protected Boolean registerChanged;
	protected Boolean drawerChanged;
	protected Boolean paymentsChanged;
	protected Boolean taxesChanged;
	protected Boolean billsChanged;
	protected Boolean taxDateChanged;
	protected Boolean statusChanged;
	protected Boolean receiptChanged;
	protected Boolean transferStateChanged;
	protected Boolean chargeLicencesChanged;
	protected Boolean targetsChanged;
	protected Boolean sourceChanged;
	protected Boolean vouchersChanged;
	protected Boolean extClassChanged;
	protected Boolean taxRate_1Changed;
	protected Boolean taxTax_1Changed;
	protected Boolean taxSum_1Changed;
	protected Boolean taxNet_1Changed;
	protected Boolean taxTot_1Changed;
	protected Boolean taxRate_2Changed;
	protected Boolean taxSum_2Changed;
	protected Boolean taxTax_2Changed;
	protected Boolean taxNet_2Changed;
	protected Boolean taxTot_2Changed;
	protected Boolean taxRate_3Changed;
	protected Boolean taxSum_3Changed;
	protected Boolean taxTax_3Changed;
	protected Boolean taxNet_3Changed;
	protected Boolean taxTot_3Changed;
	protected Boolean taxRate_4Changed;
	protected Boolean taxSum_4Changed;
	protected Boolean taxTax_4Changed;
	protected Boolean taxNet_4Changed;
	protected Boolean taxTot_4Changed;
	protected Boolean taxRate_5Changed;
	protected Boolean taxSum_5Changed;
	protected Boolean taxTax_5Changed;
	protected Boolean taxNet_5Changed;
	protected Boolean taxTot_5Changed;
	protected Boolean taxTaxChanged;
	protected Boolean taxNetChanged;
	protected Boolean netSumChanged;
	protected Boolean salesChanged;
	protected Boolean claimsChanged;
	protected Boolean postponedChanged;
	protected Boolean scoreChanged;
	protected Boolean updcntChanged;
	protected Boolean payMeth_1Changed;
	protected Boolean payTot_1Changed;
	protected Boolean payMeth_2Changed;
	protected Boolean payTot_2Changed;
	protected Boolean payMeth_3Changed;
	protected Boolean payTot_3Changed;
	protected Boolean payRetChanged;
	protected Boolean signatureChanged;
	protected Boolean archiveIdChanged;
	protected Boolean barcodeChanged;
	protected Boolean paymentTypeChanged;
	protected Boolean sdIdChanged;
	protected Boolean sdCodeChanged;
	protected Boolean sdCounterChanged;
	protected Boolean sdDataChanged;
	protected Boolean timestampStartUnixTimeChanged;
	protected Boolean timestampEndUnixTimeChanged;
	protected Boolean securityDeviceChanged;
	protected Boolean sdQrChanged;
	protected Boolean exportChanged;
	protected Boolean slipsChanged;
	protected Boolean statusIndexChanged;
	protected Boolean prePersistUpdateChanged;

	/**
	 * Runs if the garbage collector finalizes this cover. It empties the list of referenced covers
	 * but leaves those covers and the wrapped entity untouched.
	 */
	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	/**
	 * Replaces only the wrapped reference. The changed flags, staged blob text and referenced
	 * covers stay, so they now apply to the new entity.
	 */
	@Override
	public void setEntity(CashSlip entity) {
		this.entity = entity;
	}

	/**
	 * Flushes any staged binaries into the entity before handing it out, then returns the same
	 * instance the cover holds, so later edits to it write through.
	 */
	@Override
	public CashSlip getEntity() {

		// Null means no base64 setter ran since the last flush. The block is skipped, and the
		// entity's current signature blob id stays.
		if (signatureDataBase64 != null) {
			if (!signatureDataBase64.isEmpty()) {
				// The value returned by createBlobMapping becomes the entity's signature, which
				// the signature getters then use as the blob id. The filename and MIME type used
				// are whatever was set before this call.
				entity.setSignature(LoadBlobService.execute().createBlobMapping(signatureDataBase64, signatureFilename,
						signatureMimeType));
			}

			// Cleared even when the text was empty, so a second getEntity call does not create
			// another mapping. The staged text cannot be read back afterwards.
			signatureDataBase64 = null;
		}

		// Same handling as the signature block, using the barcode filename and MIME type.
		if (barcodeDataBase64 != null) {
			if (!barcodeDataBase64.isEmpty()) {
				entity.setBarcode(
						LoadBlobService.execute().createBlobMapping(barcodeDataBase64, barcodeFilename, barcodeMimeType));
			}

			// Reset after each flush so that repeated getEntity calls create the barcode mapping
			// at most once.
			barcodeDataBase64 = null;
		}

		// Same handling as the signature block, using the sdQr filename and MIME type.
		if (sdQrDataBase64 != null) {
			if (!sdQrDataBase64.isEmpty()) {
				entity.setSdQr(LoadBlobService.execute().createBlobMapping(sdQrDataBase64, sdQrFilename, sdQrMimeType));
			}

			sdQrDataBase64 = null;
		}
		// Returns the live entity, not a copy.
		return entity;
	}

	/**
	 * Resolved through the static binder on every call rather than cached; callers must handle a
	 * null result, as both constructors do.
	 */
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	/**
	 * Typical scalar setter: it writes through to the entity, then marks the property changed. The
	 * flag is set even when the new value equals the old one, so a true flag means written, not
	 * necessarily different.
	 */
	public void setCurrentDay(String currentDay) {
		entity.setCurrentDay(currentDay);
		currentDayChanged = true;
	}

	/**
	 * Getters read straight from the entity, so they also reflect changes made to it by any other
	 * holder of the same object.
	 */
	public String getCurrentDay() {
		return this.entity.getCurrentDay();
	}

	public void setNow(java.util.Date now) {
		entity.setNow(now);
		nowChanged = true;
	}

	public java.util.Date getNow() {
		return this.entity.getNow();
	}

	public void setCashier(String cashier) {
		entity.setCashier(cashier);
		cashierChanged = true;
	}

	public String getCashier() {
		return this.entity.getCashier();
	}

	/**
	 * A null total is passed to the entity as is and still sets totalChanged.
	 */
	public void setTotal(Double total) {
		entity.setTotal(total);
		totalChanged = true;
	}

	public Double getTotal() {
		return this.entity.getTotal();
	}

	/**
	 * Takes a primitive double, so unlike total, weight cannot be set to null through this cover.
	 */
	public void setWeight(double weight) {
		entity.setWeight(weight);
		weightChanged = true;
	}

	public double getWeight() {
		return this.entity.getWeight();
	}

	/**
	 * Primitive long; a boxed null from a caller would fail at unboxing before reaching the
	 * entity.
	 */
	public void setSerial(long serial) {
		entity.setSerial(serial);
		serialChanged = true;
	}

	public long getSerial() {
		return this.entity.getSerial();
	}

	/**
	 * The boolean flags payed, printed, exported, accounting and taxIncluded are primitive, so
	 * each is always true or false on the way in and out.
	 */
	public void setPayed(boolean payed) {
		entity.setPayed(payed);
		payedChanged = true;
	}

	public boolean getPayed() {
		return this.entity.getPayed();
	}

	public void setPrinted(boolean printed) {
		entity.setPrinted(printed);
		printedChanged = true;
	}

	public boolean getPrinted() {
		return this.entity.getPrinted();
	}

	public void setExported(boolean exported) {
		entity.setExported(exported);
		exportedChanged = true;
	}

	public boolean getExported() {
		return this.entity.getExported();
	}

	public void setAccounting(boolean accounting) {
		entity.setAccounting(accounting);
		accountingChanged = true;
	}

	public boolean getAccounting() {
		return this.entity.getAccounting();
	}

	public void setTaxIncluded(boolean taxIncluded) {
		entity.setTaxIncluded(taxIncluded);
		taxIncludedChanged = true;
	}

	public boolean getTaxIncluded() {
		return this.entity.getTaxIncluded();
	}

	/**
	 * Rebate is a Double, so null is forwarded and marks rebateChanged like any other value.
	 */
	public void setRebate(Double rebate) {
		entity.setRebate(rebate);
		rebateChanged = true;
	}

	public Double getRebate() {
		return this.entity.getRebate();
	}

	/**
	 * Builds a new list from the entities wrapped by the given covers and hands it to the entity
	 * in place of the old passedon list. The child covers are not recorded in
	 * referencedEntityCovers, so extendEntityToCoverMap does not reach them.
	 */
	public void setPassedonFromCover(List<CashPositionCover> passedon) {
		List<CashPosition> reflist = new ArrayList<CashPosition>();
		// A null argument throws a NullPointerException here, before the entity is touched. An
		// empty list gives the entity an empty list and still sets the flag.
		for (CashPositionCover e : passedon) {
			reflist.add(e.entity);
		}
		// The entity gets the list built here, so later changes to the caller's cover list do not
		// affect it.
		entity.setPassedon(reflist);
		passedonChanged = true;
	}

	/**
	 * Passes the caller's list straight to the entity setter, with no conversion from covers.
	 */
	public void setPassedon(List<CashPosition> passedon) {
		entity.setPassedon(passedon);
		passedonChanged = true;
	}

	/**
	 * The child entity goes onto the slip, the child cover is kept for extendEntityToCoverMap, and
	 * passedonChanged is set. All three happen on every call, so repeated calls with one cover add
	 * it repeatedly.
	 */
	public void addToPassedon(CashPositionCover refCover) {
		entity.addToPassedon(refCover.entity);
		referencedEntityCovers.add(refCover);
		passedonChanged = true;
	}

	/**
	 * Only appends to the entity; passedonChanged and the list of referenced covers stay as they
	 * are.
	 */
	public void addToPassedonFromEntity(CashPosition ref) {
		entity.addToPassedon(ref);
	}

	/**
	 * Builds a fresh list of new wrappers on each call. Adding to or removing from the returned
	 * list does not change the slip, and two calls return different cover instances for the same
	 * entities; to replace the relation, pass a list to setPassedonFromCover.
	 */
	public List<CashPositionCover> getPassedon() {
		List<CashPositionCover> coverlist = new ArrayList<>();
		for (CashPosition e : this.entity.getPassedon()) {
			coverlist.add(new CashPositionCover(e));
		}
		return coverlist;
	}

	/**
	 * Same conversion as setPassedonFromCover, but for positions. A null list throws, an empty
	 * list clears the positions, and the child covers are not recorded.
	 */
	public void setPositionsFromCover(List<CashPositionCover> positions) {
		List<CashPosition> reflist = new ArrayList<CashPosition>();
		for (CashPositionCover e : positions) {
			reflist.add(e.entity);
		}
		entity.setPositions(reflist);
		positionsChanged = true;
	}

	/**
	 * Hands the caller's list of position entities directly to the entity and marks
	 * positionsChanged.
	 */
	public void setPositions(List<CashPosition> positions) {
		entity.setPositions(positions);
		positionsChanged = true;
	}

	/**
	 * Attaches one position and records its cover, so extendEntityToCoverMap also maps that
	 * position and whatever its own cover references.
	 */
	public void addToPositions(CashPositionCover refCover) {
		entity.addToPositions(refCover.entity);
		referencedEntityCovers.add(refCover);
		positionsChanged = true;
	}

	/**
	 * Only appends to the entity; positionsChanged stays as it was.
	 */
	public void addToPositionsFromEntity(CashPosition ref) {
		entity.addToPositions(ref);
	}

	/**
	 * Each call wraps every current position in a new CashPositionCover; the returned list is
	 * detached from the entity's own list.
	 */
	public List<CashPositionCover> getPositions() {
		List<CashPositionCover> coverlist = new ArrayList<>();
		for (CashPosition e : this.entity.getPositions()) {
			coverlist.add(new CashPositionCover(e));
		}
		return coverlist;
	}

	/**
	 * Dereferences the argument, so a null cover throws a NullPointerException. Clear the customer
	 * with setCustomer(null) instead.
	 */
	public void setCustomerFromCover(McustomerCover customer) {
		entity.setCustomer(customer.entity);
		customerChanged = true;
	}

	/**
	 * Null is forwarded to the entity and still marks customerChanged.
	 */
	public void setCustomer(Mcustomer customer) {
		entity.setCustomer(customer);
		customerChanged = true;
	}

	/**
	 * Returns null when the slip has no customer. Otherwise it returns a new wrapper on each call,
	 * so compare wrapped entities rather than cover identity.
	 */
	public McustomerCover getCustomer() {
		if (this.entity.getCustomer() != null) {
			return new McustomerCover(this.entity.getCustomer());
		} else {
			return null;
		}
	}

	/**
	 * As with the customer, a null cover throws here; use setCid(null) to clear.
	 */
	public void setCidFromCover(CustomerIDCover cid) {
		entity.setCid(cid.entity);
		cidChanged = true;
	}

	public void setCid(CustomerID cid) {
		entity.setCid(cid);
		cidChanged = true;
	}

	/**
	 * Null when no customer id is set; otherwise a fresh CustomerIDCover per call.
	 */
	public CustomerIDCover getCid() {
		if (this.entity.getCid() != null) {
			return new CustomerIDCover(this.entity.getCid());
		} else {
			return null;
		}
	}

	/**
	 * A null cover throws when its entity field is read; setAddress accepts null.
	 */
	public void setAddressFromCover(MaddressCover address) {
		entity.setAddress(address.entity);
		addressChanged = true;
	}

	public void setAddress(Maddress address) {
		entity.setAddress(address);
		addressChanged = true;
	}

	/**
	 * Null when no address is set; otherwise a fresh MaddressCover per call.
	 */
	public MaddressCover getAddress() {
		if (this.entity.getAddress() != null) {
			return new MaddressCover(this.entity.getAddress());
		} else {
			return null;
		}
	}

	/**
	 * A null cover throws here; setDeposit accepts null.
	 */
	public void setDepositFromCover(CustomerDepositCover deposit) {
		entity.setDeposit(deposit.entity);
		depositChanged = true;
	}

	public void setDeposit(CustomerDeposit deposit) {
		entity.setDeposit(deposit);
		depositChanged = true;
	}

	/**
	 * Null when no deposit is linked; otherwise a fresh CustomerDepositCover per call.
	 */
	public CustomerDepositCover getDeposit() {
		if (this.entity.getDeposit() != null) {
			return new CustomerDepositCover(this.entity.getDeposit());
		} else {
			return null;
		}
	}

	/**
	 * A null cover throws here; setRegister accepts null. The register cover is not recorded for
	 * extendEntityToCoverMap.
	 */
	public void setRegisterFromCover(CashRegisterCover register) {
		entity.setRegister(register.entity);
		registerChanged = true;
	}

	public void setRegister(CashRegister register) {
		entity.setRegister(register);
		registerChanged = true;
	}

	/**
	 * Null when no register is linked; otherwise a fresh CashRegisterCover per call.
	 */
	public CashRegisterCover getRegister() {
		if (this.entity.getRegister() != null) {
			return new CashRegisterCover(this.entity.getRegister());
		} else {
			return null;
		}
	}

	/**
	 * A null cover throws here; setDrawer accepts null.
	 */
	public void setDrawerFromCover(CashRegisterDrawersCover drawer) {
		entity.setDrawer(drawer.entity);
		drawerChanged = true;
	}

	public void setDrawer(CashRegisterDrawers drawer) {
		entity.setDrawer(drawer);
		drawerChanged = true;
	}

	/**
	 * Null when no drawer is linked; otherwise a fresh CashRegisterDrawersCover per call.
	 */
	public CashRegisterDrawersCover getDrawer() {
		if (this.entity.getDrawer() != null) {
			return new CashRegisterDrawersCover(this.entity.getDrawer());
		} else {
			return null;
		}
	}

	/**
	 * Replaces the payment list with the entities unwrapped from the covers, in the given order.
	 * The covers themselves are not kept.
	 */
	public void setPaymentsFromCover(List<CashPaymentCover> payments) {
		List<CashPayment> reflist = new ArrayList<CashPayment>();
		for (CashPaymentCover e : payments) {
			reflist.add(e.entity);
		}
		entity.setPayments(reflist);
		paymentsChanged = true;
	}

	public void setPayments(List<CashPayment> payments) {
		entity.setPayments(payments);
		paymentsChanged = true;
	}

	/**
	 * Attaches one payment and records its cover for extendEntityToCoverMap.
	 */
	public void addToPayments(CashPaymentCover refCover) {
		entity.addToPayments(refCover.entity);
		referencedEntityCovers.add(refCover);
		paymentsChanged = true;
	}

	/**
	 * Only appends to the entity; paymentsChanged stays as it was.
	 */
	public void addToPaymentsFromEntity(CashPayment ref) {
		entity.addToPayments(ref);
	}

	/**
	 * The returned list is rebuilt from the entity on each call, and edits to it are not written
	 * back.
	 */
	public List<CashPaymentCover> getPayments() {
		List<CashPaymentCover> coverlist = new ArrayList<>();
		for (CashPayment e : this.entity.getPayments()) {
			coverlist.add(new CashPaymentCover(e));
		}
		return coverlist;
	}

	/**
	 * Replaces the tax lines of the slip with the unwrapped entities. A null list throws before
	 * the entity changes.
	 */
	public void setTaxesFromCover(List<CashSlipTaxCover> taxes) {
		List<CashSlipTax> reflist = new ArrayList<CashSlipTax>();
		for (CashSlipTaxCover e : taxes) {
			reflist.add(e.entity);
		}
		entity.setTaxes(reflist);
		taxesChanged = true;
	}

	public void setTaxes(List<CashSlipTax> taxes) {
		entity.setTaxes(taxes);
		taxesChanged = true;
	}

	/**
	 * Attaches one tax line and records its cover for extendEntityToCoverMap.
	 */
	public void addToTaxes(CashSlipTaxCover refCover) {
		entity.addToTaxes(refCover.entity);
		referencedEntityCovers.add(refCover);
		taxesChanged = true;
	}

	/**
	 * Only appends to the entity; taxesChanged stays as it was.
	 */
	public void addToTaxesFromEntity(CashSlipTax ref) {
		entity.addToTaxes(ref);
	}

	public List<CashSlipTaxCover> getTaxes() {
		List<CashSlipTaxCover> coverlist = new ArrayList<>();
		for (CashSlipTax e : this.entity.getTaxes()) {
			coverlist.add(new CashSlipTaxCover(e));
		}
		return coverlist;
	}

	/**
	 * Replaces the bills with the unwrapped Claim entities. The bills relation has its own flag,
	 * distinct from the Double claims property.
	 */
	public void setBillsFromCover(List<ClaimCover> bills) {
		List<Claim> reflist = new ArrayList<Claim>();
		for (ClaimCover e : bills) {
			reflist.add(e.entity);
		}
		entity.setBills(reflist);
		billsChanged = true;
	}

	public void setBills(List<Claim> bills) {
		entity.setBills(bills);
		billsChanged = true;
	}

	/**
	 * Attaches one claim and records its cover for extendEntityToCoverMap.
	 */
	public void addToBills(ClaimCover refCover) {
		entity.addToBills(refCover.entity);
		referencedEntityCovers.add(refCover);
		billsChanged = true;
	}

	/**
	 * Only appends to the entity; billsChanged stays as it was.
	 */
	public void addToBillsFromEntity(Claim ref) {
		entity.addToBills(ref);
	}

	public List<ClaimCover> getBills() {
		List<ClaimCover> coverlist = new ArrayList<>();
		for (Claim e : this.entity.getBills()) {
			coverlist.add(new ClaimCover(e));
		}
		return coverlist;
	}

	/**
	 * The tax date is stored as given; the cover does not relate it to currentDay or now.
	 */
	public void setTaxDate(java.util.Date taxDate) {
		entity.setTaxDate(taxDate);
		taxDateChanged = true;
	}

	public java.util.Date getTaxDate() {
		return this.entity.getTaxDate();
	}

	/**
	 * Stores the state value. The read-only statusIndex further down comes from the entity, not
	 * from this setter.
	 */
	public void setStatus(CashSlipState status) {
		entity.setStatus(status);
		statusChanged = true;
	}

	public CashSlipState getStatus() {
		return this.entity.getStatus();
	}

	public void setReceipt(Integer receipt) {
		entity.setReceipt(receipt);
		receiptChanged = true;
	}

	public Integer getReceipt() {
		return this.entity.getReceipt();
	}

	/**
	 * transferState is an Integer, so null passes through unchanged.
	 */
	public void setTransferState(Integer transferState) {
		entity.setTransferState(transferState);
		transferStateChanged = true;
	}

	public Integer getTransferState() {
		return this.entity.getTransferState();
	}

	public void setChargeLicences(boolean chargeLicences) {
		entity.setChargeLicences(chargeLicences);
		chargeLicencesChanged = true;
	}

	public boolean getChargeLicences() {
		return this.entity.getChargeLicences();
	}

	/**
	 * Targets and source both hold CashSlipSelection entities but are separate relations with
	 * separate flags; writing one never touches the other.
	 */
	public void setTargetsFromCover(List<CashSlipSelectionCover> targets) {
		List<CashSlipSelection> reflist = new ArrayList<CashSlipSelection>();
		for (CashSlipSelectionCover e : targets) {
			reflist.add(e.entity);
		}
		entity.setTargets(reflist);
		targetsChanged = true;
	}

	public void setTargets(List<CashSlipSelection> targets) {
		entity.setTargets(targets);
		targetsChanged = true;
	}

	/**
	 * Attaches one selection to targets and records its cover for extendEntityToCoverMap.
	 */
	public void addToTargets(CashSlipSelectionCover refCover) {
		entity.addToTargets(refCover.entity);
		referencedEntityCovers.add(refCover);
		targetsChanged = true;
	}

	/**
	 * Only appends to targets; targetsChanged stays as it was.
	 */
	public void addToTargetsFromEntity(CashSlipSelection ref) {
		entity.addToTargets(ref);
	}

	public List<CashSlipSelectionCover> getTargets() {
		List<CashSlipSelectionCover> coverlist = new ArrayList<>();
		for (CashSlipSelection e : this.entity.getTargets()) {
			coverlist.add(new CashSlipSelectionCover(e));
		}
		return coverlist;
	}

	/**
	 * Replaces the source list with the unwrapped selections, independent of targets.
	 */
	public void setSourceFromCover(List<CashSlipSelectionCover> source) {
		List<CashSlipSelection> reflist = new ArrayList<CashSlipSelection>();
		for (CashSlipSelectionCover e : source) {
			reflist.add(e.entity);
		}
		entity.setSource(reflist);
		sourceChanged = true;
	}

	public void setSource(List<CashSlipSelection> source) {
		entity.setSource(source);
		sourceChanged = true;
	}

	/**
	 * Attaches one selection to source and records its cover.
	 */
	public void addToSource(CashSlipSelectionCover refCover) {
		entity.addToSource(refCover.entity);
		referencedEntityCovers.add(refCover);
		sourceChanged = true;
	}

	/**
	 * Only appends to source; sourceChanged stays as it was.
	 */
	public void addToSourceFromEntity(CashSlipSelection ref) {
		entity.addToSource(ref);
	}

	public List<CashSlipSelectionCover> getSource() {
		List<CashSlipSelectionCover> coverlist = new ArrayList<>();
		for (CashSlipSelection e : this.entity.getSource()) {
			coverlist.add(new CashSlipSelectionCover(e));
		}
		return coverlist;
	}

	/**
	 * Replaces the voucher list with the unwrapped entities. A null list throws and an empty list
	 * clears it.
	 */
	public void setVouchersFromCover(List<VoucherCover> vouchers) {
		List<Voucher> reflist = new ArrayList<Voucher>();
		for (VoucherCover e : vouchers) {
			reflist.add(e.entity);
		}
		entity.setVouchers(reflist);
		vouchersChanged = true;
	}

	public void setVouchers(List<Voucher> vouchers) {
		entity.setVouchers(vouchers);
		vouchersChanged = true;
	}

	/**
	 * Attaches one voucher and records its cover for extendEntityToCoverMap.
	 */
	public void addToVouchers(VoucherCover refCover) {
		entity.addToVouchers(refCover.entity);
		referencedEntityCovers.add(refCover);
		vouchersChanged = true;
	}

	/**
	 * Only appends to the entity; vouchersChanged stays as it was.
	 */
	public void addToVouchersFromEntity(Voucher ref) {
		entity.addToVouchers(ref);
	}

	/**
	 * Each call wraps every voucher in a new VoucherCover.
	 */
	public List<VoucherCover> getVouchers() {
		List<VoucherCover> coverlist = new ArrayList<>();
		for (Voucher e : this.entity.getVouchers()) {
			coverlist.add(new VoucherCover(e));
		}
		return coverlist;
	}

	public void setExtClass(String extClass) {
		entity.setExtClass(extClass);
		extClassChanged = true;
	}

	public String getExtClass() {
		return this.entity.getExtClass();
	}

	/**
	 * First of five parallel tax slots. In each slot the rate is a primitive double, while tax,
	 * sum, net and total are Double and may be null; every field has its own flag.
	 */
	public void setTaxRate_1(double taxRate_1) {
		entity.setTaxRate_1(taxRate_1);
		taxRate_1Changed = true;
	}

	public double getTaxRate_1() {
		return this.entity.getTaxRate_1();
	}

	/**
	 * Stored as given. The cover never computes one slot field from another, for example tax from
	 * rate and net.
	 */
	public void setTaxTax_1(Double taxTax_1) {
		entity.setTaxTax_1(taxTax_1);
		taxTax_1Changed = true;
	}

	public Double getTaxTax_1() {
		return this.entity.getTaxTax_1();
	}

	public void setTaxSum_1(Double taxSum_1) {
		entity.setTaxSum_1(taxSum_1);
		taxSum_1Changed = true;
	}

	public Double getTaxSum_1() {
		return this.entity.getTaxSum_1();
	}

	public void setTaxNet_1(Double taxNet_1) {
		entity.setTaxNet_1(taxNet_1);
		taxNet_1Changed = true;
	}

	public Double getTaxNet_1() {
		return this.entity.getTaxNet_1();
	}

	public void setTaxTot_1(Double taxTot_1) {
		entity.setTaxTot_1(taxTot_1);
		taxTot_1Changed = true;
	}

	public Double getTaxTot_1() {
		return this.entity.getTaxTot_1();
	}

	/**
	 * Slot 2 follows the same rules as slot 1.
	 */
	public void setTaxRate_2(double taxRate_2) {
		entity.setTaxRate_2(taxRate_2);
		taxRate_2Changed = true;
	}

	public double getTaxRate_2() {
		return this.entity.getTaxRate_2();
	}

	public void setTaxSum_2(Double taxSum_2) {
		entity.setTaxSum_2(taxSum_2);
		taxSum_2Changed = true;
	}

	public Double getTaxSum_2() {
		return this.entity.getTaxSum_2();
	}

	public void setTaxTax_2(Double taxTax_2) {
		entity.setTaxTax_2(taxTax_2);
		taxTax_2Changed = true;
	}

	public Double getTaxTax_2() {
		return this.entity.getTaxTax_2();
	}

	public void setTaxNet_2(Double taxNet_2) {
		entity.setTaxNet_2(taxNet_2);
		taxNet_2Changed = true;
	}

	public Double getTaxNet_2() {
		return this.entity.getTaxNet_2();
	}

	public void setTaxTot_2(Double taxTot_2) {
		entity.setTaxTot_2(taxTot_2);
		taxTot_2Changed = true;
	}

	public Double getTaxTot_2() {
		return this.entity.getTaxTot_2();
	}

	/**
	 * Slot 3 follows the same rules as slot 1.
	 */
	public void setTaxRate_3(double taxRate_3) {
		entity.setTaxRate_3(taxRate_3);
		taxRate_3Changed = true;
	}

	public double getTaxRate_3() {
		return this.entity.getTaxRate_3();
	}

	public void setTaxSum_3(Double taxSum_3) {
		entity.setTaxSum_3(taxSum_3);
		taxSum_3Changed = true;
	}

	public Double getTaxSum_3() {
		return this.entity.getTaxSum_3();
	}

	public void setTaxTax_3(Double taxTax_3) {
		entity.setTaxTax_3(taxTax_3);
		taxTax_3Changed = true;
	}

	public Double getTaxTax_3() {
		return this.entity.getTaxTax_3();
	}

	public void setTaxNet_3(Double taxNet_3) {
		entity.setTaxNet_3(taxNet_3);
		taxNet_3Changed = true;
	}

	public Double getTaxNet_3() {
		return this.entity.getTaxNet_3();
	}

	public void setTaxTot_3(Double taxTot_3) {
		entity.setTaxTot_3(taxTot_3);
		taxTot_3Changed = true;
	}

	public Double getTaxTot_3() {
		return this.entity.getTaxTot_3();
	}

	/**
	 * Slot 4 follows the same rules as slot 1.
	 */
	public void setTaxRate_4(double taxRate_4) {
		entity.setTaxRate_4(taxRate_4);
		taxRate_4Changed = true;
	}

	public double getTaxRate_4() {
		return this.entity.getTaxRate_4();
	}

	public void setTaxSum_4(Double taxSum_4) {
		entity.setTaxSum_4(taxSum_4);
		taxSum_4Changed = true;
	}

	public Double getTaxSum_4() {
		return this.entity.getTaxSum_4();
	}

	public void setTaxTax_4(Double taxTax_4) {
		entity.setTaxTax_4(taxTax_4);
		taxTax_4Changed = true;
	}

	public Double getTaxTax_4() {
		return this.entity.getTaxTax_4();
	}

	public void setTaxNet_4(Double taxNet_4) {
		entity.setTaxNet_4(taxNet_4);
		taxNet_4Changed = true;
	}

	public Double getTaxNet_4() {
		return this.entity.getTaxNet_4();
	}

	public void setTaxTot_4(Double taxTot_4) {
		entity.setTaxTot_4(taxTot_4);
		taxTot_4Changed = true;
	}

	public Double getTaxTot_4() {
		return this.entity.getTaxTot_4();
	}

	/**
	 * Slot 5 is the last slot; there are no further tax fields per slot.
	 */
	public void setTaxRate_5(double taxRate_5) {
		entity.setTaxRate_5(taxRate_5);
		taxRate_5Changed = true;
	}

	public double getTaxRate_5() {
		return this.entity.getTaxRate_5();
	}

	public void setTaxSum_5(Double taxSum_5) {
		entity.setTaxSum_5(taxSum_5);
		taxSum_5Changed = true;
	}

	public Double getTaxSum_5() {
		return this.entity.getTaxSum_5();
	}

	public void setTaxTax_5(Double taxTax_5) {
		entity.setTaxTax_5(taxTax_5);
		taxTax_5Changed = true;
	}

	public Double getTaxTax_5() {
		return this.entity.getTaxTax_5();
	}

	public void setTaxNet_5(Double taxNet_5) {
		entity.setTaxNet_5(taxNet_5);
		taxNet_5Changed = true;
	}

	public Double getTaxNet_5() {
		return this.entity.getTaxNet_5();
	}

	public void setTaxTot_5(Double taxTot_5) {
		entity.setTaxTot_5(taxTot_5);
		taxTot_5Changed = true;
	}

	public Double getTaxTot_5() {
		return this.entity.getTaxTot_5();
	}

	/**
	 * Stored as given. The cover does not derive taxTax, taxNet or netSum from the five slots.
	 */
	public void setTaxTax(Double taxTax) {
		entity.setTaxTax(taxTax);
		taxTaxChanged = true;
	}

	public Double getTaxTax() {
		return this.entity.getTaxTax();
	}

	public void setTaxNet(Double taxNet) {
		entity.setTaxNet(taxNet);
		taxNetChanged = true;
	}

	public Double getTaxNet() {
		return this.entity.getTaxNet();
	}

	/**
	 * Like every amount here, netSum is forwarded without checks on sign or range.
	 */
	public void setNetSum(Double netSum) {
		entity.setNetSum(netSum);
		netSumChanged = true;
	}

	public Double getNetSum() {
		return this.entity.getNetSum();
	}

	public void setSales(Double sales) {
		entity.setSales(sales);
		salesChanged = true;
	}

	public Double getSales() {
		return this.entity.getSales();
	}

	public void setClaims(Double claims) {
		entity.setClaims(claims);
		claimsChanged = true;
	}

	public Double getClaims() {
		return this.entity.getClaims();
	}

	public void setPostponed(Double postponed) {
		entity.setPostponed(postponed);
		postponedChanged = true;
	}

	public Double getPostponed() {
		return this.entity.getPostponed();
	}

	/**
	 * score and updcnt are plain Integer properties; setting updcnt has no effect on version.
	 */
	public void setScore(Integer score) {
		entity.setScore(score);
		scoreChanged = true;
	}

	public Integer getScore() {
		return this.entity.getScore();
	}

	public void setUpdcnt(Integer updcnt) {
		entity.setUpdcnt(updcnt);
		updcntChanged = true;
	}

	public Integer getUpdcnt() {
		return this.entity.getUpdcnt();
	}

	/**
	 * First of three payment slots, each pairing a method string with a Double total; each field
	 * has its own flag.
	 */
	public void setPayMeth_1(String payMeth_1) {
		entity.setPayMeth_1(payMeth_1);
		payMeth_1Changed = true;
	}

	public String getPayMeth_1() {
		return this.entity.getPayMeth_1();
	}

	public void setPayTot_1(Double payTot_1) {
		entity.setPayTot_1(payTot_1);
		payTot_1Changed = true;
	}

	public Double getPayTot_1() {
		return this.entity.getPayTot_1();
	}

	public void setPayMeth_2(String payMeth_2) {
		entity.setPayMeth_2(payMeth_2);
		payMeth_2Changed = true;
	}

	public String getPayMeth_2() {
		return this.entity.getPayMeth_2();
	}

	public void setPayTot_2(Double payTot_2) {
		entity.setPayTot_2(payTot_2);
		payTot_2Changed = true;
	}

	public Double getPayTot_2() {
		return this.entity.getPayTot_2();
	}

	public void setPayMeth_3(String payMeth_3) {
		entity.setPayMeth_3(payMeth_3);
		payMeth_3Changed = true;
	}

	public String getPayMeth_3() {
		return this.entity.getPayMeth_3();
	}

	public void setPayTot_3(Double payTot_3) {
		entity.setPayTot_3(payTot_3);
		payTot_3Changed = true;
	}

	public Double getPayTot_3() {
		return this.entity.getPayTot_3();
	}

	/**
	 * Stored separately from the three slot totals, with no arithmetic done here.
	 */
	public void setPayRet(Double payRet) {
		entity.setPayRet(payRet);
		payRetChanged = true;
	}

	public Double getPayRet() {
		return this.entity.getPayRet();
	}

	/**
	 * Reads the blob the entity already points to, not the staged text. After
	 * setSignatureDataBase64 on a slip with no signature, this still returns null until getEntity
	 * has run.
	 */
	public String getSignatureDataBase64() {
		String blobId = entity.getSignature();
		if (blobId == null) {
			return null;
		}
		// Goes to the blob service on every call; nothing is cached in the cover.
		return LoadBlobService.execute().getBase64Image(blobId, 0);
	}

	/**
	 * Returns the filename stored with the existing blob, which can differ from a staged
	 * signatureFilename not yet flushed.
	 */
	public String getSignatureFilename() {
		String blobId = entity.getSignature();
		if (blobId == null) {
			return null;
		}
		return LoadBlobService.execute().getBlobFilename(blobId);
	}

	public String getSignatureMimeType() {
		String blobId = entity.getSignature();
		if (blobId == null) {
			return null;
		}
		return LoadBlobService.execute().getBlobMimeType(blobId);
	}

	/**
	 * Only this setter marks signatureChanged; the filename and MIME setters do not. An empty
	 * string still sets the flag, although getEntity then writes nothing.
	 */
	public void setSignatureDataBase64(String signatureDataBase64) {
		this.signatureDataBase64 = signatureDataBase64;
		signatureChanged = true;
	}

	/**
	 * Must be set before getEntity for the new blob to carry it, and keeps its value for later
	 * uploads.
	 */
	public void setSignatureFilename(String signatureFilename) {
		this.signatureFilename = signatureFilename;
	}

	public void setSignatureMimeType(String signatureMimeType) {
		this.signatureMimeType = signatureMimeType;
	}

	/**
	 * The archive id is a plain string property, unrelated to the staged blob fields.
	 */
	public void setArchiveId(String archiveId) {
		entity.setArchiveId(archiveId);
		archiveIdChanged = true;
	}

	public String getArchiveId() {
		return this.entity.getArchiveId();
	}

	/**
	 * Reads the blob the entity already points to, so a staged barcode shows here only after
	 * getEntity.
	 */
	public String getBarcodeDataBase64() {
		String blobId = entity.getBarcode();
		if (blobId == null) {
			return null;
		}
		return LoadBlobService.execute().getBase64Image(blobId, 0);
	}

	public String getBarcodeFilename() {
		String blobId = entity.getBarcode();
		if (blobId == null) {
			return null;
		}
		return LoadBlobService.execute().getBlobFilename(blobId);
	}

	public String getBarcodeMimeType() {
		String blobId = entity.getBarcode();
		if (blobId == null) {
			return null;
		}
		return LoadBlobService.execute().getBlobMimeType(blobId);
	}

	/**
	 * Marks barcodeChanged at staging time, before any blob exists.
	 */
	public void setBarcodeDataBase64(String barcodeDataBase64) {
		this.barcodeDataBase64 = barcodeDataBase64;
		barcodeChanged = true;
	}

	/**
	 * Read only when getEntity flushes staged barcode text.
	 */
	public void setBarcodeFilename(String barcodeFilename) {
		this.barcodeFilename = barcodeFilename;
	}

	public void setBarcodeMimeType(String barcodeMimeType) {
		this.barcodeMimeType = barcodeMimeType;
	}

	/**
	 * A null cover throws here; setPaymentType accepts null.
	 */
	public void setPaymentTypeFromCover(SlipPaymentTypeCover paymentType) {
		entity.setPaymentType(paymentType.entity);
		paymentTypeChanged = true;
	}

	public void setPaymentType(SlipPaymentType paymentType) {
		entity.setPaymentType(paymentType);
		paymentTypeChanged = true;
	}

	/**
	 * Null when no payment type is linked; otherwise a fresh SlipPaymentTypeCover per call.
	 */
	public SlipPaymentTypeCover getPaymentType() {
		if (this.entity.getPaymentType() != null) {
			return new SlipPaymentTypeCover(this.entity.getPaymentType());
		} else {
			return null;
		}
	}

	/**
	 * The sd strings are stored verbatim, with no parsing or validation in the cover.
	 */
	public void setSdId(String sdId) {
		entity.setSdId(sdId);
		sdIdChanged = true;
	}

	public String getSdId() {
		return this.entity.getSdId();
	}

	public void setSdCode(String sdCode) {
		entity.setSdCode(sdCode);
		sdCodeChanged = true;
	}

	public String getSdCode() {
		return this.entity.getSdCode();
	}

	public void setSdCounter(String sdCounter) {
		entity.setSdCounter(sdCounter);
		sdCounterChanged = true;
	}

	public String getSdCounter() {
		return this.entity.getSdCounter();
	}

	public void setSdData(String sdData) {
		entity.setSdData(sdData);
		sdDataChanged = true;
	}

	public String getSdData() {
		return this.entity.getSdData();
	}

	/**
	 * Primitive long, stored as given with no unit conversion.
	 */
	public void setTimestampStartUnixTime(long timestampStartUnixTime) {
		entity.setTimestampStartUnixTime(timestampStartUnixTime);
		timestampStartUnixTimeChanged = true;
	}

	public long getTimestampStartUnixTime() {
		return this.entity.getTimestampStartUnixTime();
	}

	public void setTimestampEndUnixTime(long timestampEndUnixTime) {
		entity.setTimestampEndUnixTime(timestampEndUnixTime);
		timestampEndUnixTimeChanged = true;
	}

	public long getTimestampEndUnixTime() {
		return this.entity.getTimestampEndUnixTime();
	}

	/**
	 * A null cover throws here; setSecurityDevice accepts null.
	 */
	public void setSecurityDeviceFromCover(SecurityDeviceInternalsCover securityDevice) {
		entity.setSecurityDevice(securityDevice.entity);
		securityDeviceChanged = true;
	}

	public void setSecurityDevice(SecurityDeviceInternals securityDevice) {
		entity.setSecurityDevice(securityDevice);
		securityDeviceChanged = true;
	}

	/**
	 * Null when no device is linked; otherwise a fresh SecurityDeviceInternalsCover per call.
	 */
	public SecurityDeviceInternalsCover getSecurityDevice() {
		if (this.entity.getSecurityDevice() != null) {
			return new SecurityDeviceInternalsCover(this.entity.getSecurityDevice());
		} else {
			return null;
		}
	}

	/**
	 * Reads the blob the entity already points to, so staged sdQr text shows here only after
	 * getEntity.
	 */
	public String getSdQrDataBase64() {
		String blobId = entity.getSdQr();
		if (blobId == null) {
			return null;
		}
		return LoadBlobService.execute().getBase64Image(blobId, 0);
	}

	public String getSdQrFilename() {
		String blobId = entity.getSdQr();
		if (blobId == null) {
			return null;
		}
		return LoadBlobService.execute().getBlobFilename(blobId);
	}

	public String getSdQrMimeType() {
		String blobId = entity.getSdQr();
		if (blobId == null) {
			return null;
		}
		return LoadBlobService.execute().getBlobMimeType(blobId);
	}

	/**
	 * Marks sdQrChanged at staging time, before any blob exists.
	 */
	public void setSdQrDataBase64(String sdQrDataBase64) {
		this.sdQrDataBase64 = sdQrDataBase64;
		sdQrChanged = true;
	}

	/**
	 * Read only when getEntity flushes staged sdQr text.
	 */
	public void setSdQrFilename(String sdQrFilename) {
		this.sdQrFilename = sdQrFilename;
	}

	public void setSdQrMimeType(String sdQrMimeType) {
		this.sdQrMimeType = sdQrMimeType;
	}

	/**
	 * A null cover throws here; setExport accepts null. This relation is separate from the boolean
	 * exported property.
	 */
	public void setExportFromCover(ExportAccountingCover export) {
		entity.setExport(export.entity);
		exportChanged = true;
	}

	public void setExport(ExportAccounting export) {
		entity.setExport(export);
		exportChanged = true;
	}

	/**
	 * Null when no export record is linked; otherwise a fresh ExportAccountingCover per call.
	 */
	public ExportAccountingCover getExport() {
		if (this.entity.getExport() != null) {
			return new ExportAccountingCover(this.entity.getExport());
		} else {
			return null;
		}
	}

	/**
	 * Replaces the analysed slips with the unwrapped entities; the covers are not kept.
	 */
	public void setSlipsFromCover(List<AnalizedSlipCover> slips) {
		List<AnalizedSlip> reflist = new ArrayList<AnalizedSlip>();
		for (AnalizedSlipCover e : slips) {
			reflist.add(e.entity);
		}
		entity.setSlips(reflist);
		slipsChanged = true;
	}

	public void setSlips(List<AnalizedSlip> slips) {
		entity.setSlips(slips);
		slipsChanged = true;
	}

	/**
	 * Attaches one analysed slip and records its cover for extendEntityToCoverMap.
	 */
	public void addToSlips(AnalizedSlipCover refCover) {
		entity.addToSlips(refCover.entity);
		referencedEntityCovers.add(refCover);
		slipsChanged = true;
	}

	/**
	 * Only appends to the entity; slipsChanged stays as it was.
	 */
	public void addToSlipsFromEntity(AnalizedSlip ref) {
		entity.addToSlips(ref);
	}

	/**
	 * Each call wraps every analysed slip in a new AnalizedSlipCover.
	 */
	public List<AnalizedSlipCover> getSlips() {
		List<AnalizedSlipCover> coverlist = new ArrayList<>();
		for (AnalizedSlip e : this.entity.getSlips()) {
			coverlist.add(new AnalizedSlipCover(e));
		}
		return coverlist;
	}

	/**
	 * Exposed read-only; this cover has no matching setter.
	 */
	public Integer getStatusIndex() {
		return this.entity.getStatusIndex();
	}

	/**
	 * Overwrites the entity id and marks idChanged.
	 */
	public void setId(String id) {
		entity.setId(id);
		idChanged = true;
	}

	public String getId() {
		return this.entity.getId();
	}

	public void setVersion(Integer version) {
		entity.setVersion(version);
	}

	public Integer getVersion() {
		return this.entity.getVersion();
	}

	/**
	 * The flag getters return the raw Boolean: true once the matching setter ran on this cover,
	 * null otherwise.
	 */
	public Boolean getIdChanged() {
		return this.idChanged;
	}

	public Boolean getVersionChanged() {
		return this.versionChanged;
	}

	public Boolean getCurrentDayChanged() {
		return this.currentDayChanged;
	}

	public Boolean getNowChanged() {
		return this.nowChanged;
	}

	public Boolean getCashierChanged() {
		return this.cashierChanged;
	}

	public Boolean getTotalChanged() {
		return this.totalChanged;
	}

	public Boolean getWeightChanged() {
		return this.weightChanged;
	}

	public Boolean getSerialChanged() {
		return this.serialChanged;
	}

	public Boolean getPayedChanged() {
		return this.payedChanged;
	}

	public Boolean getPrintedChanged() {
		return this.printedChanged;
	}

	public Boolean getExportedChanged() {
		return this.exportedChanged;
	}

	public Boolean getAccountingChanged() {
		return this.accountingChanged;
	}

	public Boolean getTaxIncludedChanged() {
		return this.taxIncludedChanged;
	}

	public Boolean getRebateChanged() {
		return this.rebateChanged;
	}

	public Boolean getPassedonChanged() {
		return this.passedonChanged;
	}

	public Boolean getPositionsChanged() {
		return this.positionsChanged;
	}

	public Boolean getCustomerChanged() {
		return this.customerChanged;
	}

	public Boolean getCidChanged() {
		return this.cidChanged;
	}

	public Boolean getAddressChanged() {
		return this.addressChanged;
	}

	public Boolean getDepositChanged() {
		return this.depositChanged;
	}

	public Boolean getRegisterChanged() {
		return this.registerChanged;
	}

	public Boolean getDrawerChanged() {
		return this.drawerChanged;
	}

	public Boolean getPaymentsChanged() {
		return this.paymentsChanged;
	}

	public Boolean getTaxesChanged() {
		return this.taxesChanged;
	}

	public Boolean getBillsChanged() {
		return this.billsChanged;
	}

	public Boolean getTaxDateChanged() {
		return this.taxDateChanged;
	}

	public Boolean getStatusChanged() {
		return this.statusChanged;
	}

	public Boolean getReceiptChanged() {
		return this.receiptChanged;
	}

	public Boolean getTransferStateChanged() {
		return this.transferStateChanged;
	}

	public Boolean getChargeLicencesChanged() {
		return this.chargeLicencesChanged;
	}

	public Boolean getTargetsChanged() {
		return this.targetsChanged;
	}

	public Boolean getSourceChanged() {
		return this.sourceChanged;
	}

	public Boolean getVouchersChanged() {
		return this.vouchersChanged;
	}

	public Boolean getExtClassChanged() {
		return this.extClassChanged;
	}

	public Boolean getTaxRate_1Changed() {
		return this.taxRate_1Changed;
	}

	public Boolean getTaxTax_1Changed() {
		return this.taxTax_1Changed;
	}

	public Boolean getTaxSum_1Changed() {
		return this.taxSum_1Changed;
	}

	public Boolean getTaxNet_1Changed() {
		return this.taxNet_1Changed;
	}

	public Boolean getTaxTot_1Changed() {
		return this.taxTot_1Changed;
	}

	public Boolean getTaxRate_2Changed() {
		return this.taxRate_2Changed;
	}

	public Boolean getTaxSum_2Changed() {
		return this.taxSum_2Changed;
	}

	public Boolean getTaxTax_2Changed() {
		return this.taxTax_2Changed;
	}

	public Boolean getTaxNet_2Changed() {
		return this.taxNet_2Changed;
	}

	public Boolean getTaxTot_2Changed() {
		return this.taxTot_2Changed;
	}

	public Boolean getTaxRate_3Changed() {
		return this.taxRate_3Changed;
	}

	public Boolean getTaxSum_3Changed() {
		return this.taxSum_3Changed;
	}

	public Boolean getTaxTax_3Changed() {
		return this.taxTax_3Changed;
	}

	public Boolean getTaxNet_3Changed() {
		return this.taxNet_3Changed;
	}

	public Boolean getTaxTot_3Changed() {
		return this.taxTot_3Changed;
	}

	public Boolean getTaxRate_4Changed() {
		return this.taxRate_4Changed;
	}

	public Boolean getTaxSum_4Changed() {
		return this.taxSum_4Changed;
	}

	public Boolean getTaxTax_4Changed() {
		return this.taxTax_4Changed;
	}

	public Boolean getTaxNet_4Changed() {
		return this.taxNet_4Changed;
	}

	public Boolean getTaxTot_4Changed() {
		return this.taxTot_4Changed;
	}

	public Boolean getTaxRate_5Changed() {
		return this.taxRate_5Changed;
	}

	public Boolean getTaxSum_5Changed() {
		return this.taxSum_5Changed;
	}

	public Boolean getTaxTax_5Changed() {
		return this.taxTax_5Changed;
	}

	public Boolean getTaxNet_5Changed() {
		return this.taxNet_5Changed;
	}

	public Boolean getTaxTot_5Changed() {
		return this.taxTot_5Changed;
	}

	public Boolean getTaxTaxChanged() {
		return this.taxTaxChanged;
	}

	public Boolean getTaxNetChanged() {
		return this.taxNetChanged;
	}

	public Boolean getNetSumChanged() {
		return this.netSumChanged;
	}

	public Boolean getSalesChanged() {
		return this.salesChanged;
	}

	public Boolean getClaimsChanged() {
		return this.claimsChanged;
	}

	public Boolean getPostponedChanged() {
		return this.postponedChanged;
	}

	public Boolean getScoreChanged() {
		return this.scoreChanged;
	}

	public Boolean getUpdcntChanged() {
		return this.updcntChanged;
	}

	public Boolean getPayMeth_1Changed() {
		return this.payMeth_1Changed;
	}

	public Boolean getPayTot_1Changed() {
		return this.payTot_1Changed;
	}

	public Boolean getPayMeth_2Changed() {
		return this.payMeth_2Changed;
	}

	public Boolean getPayTot_2Changed() {
		return this.payTot_2Changed;
	}

	public Boolean getPayMeth_3Changed() {
		return this.payMeth_3Changed;
	}

	public Boolean getPayTot_3Changed() {
		return this.payTot_3Changed;
	}

	public Boolean getPayRetChanged() {
		return this.payRetChanged;
	}

	public Boolean getSignatureChanged() {
		return this.signatureChanged;
	}

	public Boolean getArchiveIdChanged() {
		return this.archiveIdChanged;
	}

	public Boolean getBarcodeChanged() {
		return this.barcodeChanged;
	}

	public Boolean getPaymentTypeChanged() {
		return this.paymentTypeChanged;
	}

	public Boolean getSdIdChanged() {
		return this.sdIdChanged;
	}

	public Boolean getSdCodeChanged() {
		return this.sdCodeChanged;
	}

	public Boolean getSdCounterChanged() {
		return this.sdCounterChanged;
	}

	public Boolean getSdDataChanged() {
		return this.sdDataChanged;
	}

	public Boolean getTimestampStartUnixTimeChanged() {
		return this.timestampStartUnixTimeChanged;
	}

	public Boolean getTimestampEndUnixTimeChanged() {
		return this.timestampEndUnixTimeChanged;
	}

	public Boolean getSecurityDeviceChanged() {
		return this.securityDeviceChanged;
	}

	public Boolean getSdQrChanged() {
		return this.sdQrChanged;
	}

	public Boolean getExportChanged() {
		return this.exportChanged;
	}

	public Boolean getSlipsChanged() {
		return this.slipsChanged;
	}

	public Boolean getStatusIndexChanged() {
		return this.statusIndexChanged;
	}

	public Boolean getPrePersistUpdateChanged() {
		return this.prePersistUpdateChanged;
	}

	/**
	 * Registers the tree depth-first. Children go in first, then this cover under its own entity,
	 * so any earlier entry for that entity key is replaced by this cover. For a slip with two
	 * positions attached through addToPositions, the map gains the entries for position one, then
	 * position two, then the slip.
	 */
	@Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		// Only covers attached through addTo methods are visited; relations set through FromCover
		// or plain setters are not reached.
		for (IEntityCover refCover : referencedEntityCovers) {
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
