/*
 * Wraps a CashPayment entity so a data-interchange process can read and write it through plain
 * getters and setters, and records in a per-property Boolean flag which properties were set.
 * Setters write straight into the wrapped entity. Reference getters build a fresh cover around the
 * referenced entity on each call, and list getters build a new list of covers. The signature image
 * is held here as Base64 data, filename and MIME type until getEntity turns it into a blob mapping
 * on the entity, so those three setters must run before getEntity. Covers passed to the addTo...
 * methods are kept so that extendEntityToCoverMap can register them, and then this cover, in an
 * entity-to-cover map.
 */
package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashDrawerSum;
import net.pelnono.app.pos.common.entities.CashPayment;
import net.pelnono.app.pos.common.entities.CashPaymentExtData;
import net.pelnono.app.pos.common.entities.CashPaymentMethod;
import net.pelnono.app.pos.common.entities.CashPaymentPenData;
import net.pelnono.app.pos.common.entities.CashPaymentTermData;
import net.pelnono.app.pos.common.entities.CashRegisterDrawers;
import net.pelnono.app.pos.common.entities.CashSlip;
import net.pelnono.app.pos.common.entities.Currency;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.utils.blobservice.LoadBlobService;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class CashPaymentCover implements IEntityCover<CashPayment> {

	private final static Logger log = LoggerFactory
			.getLogger(CashPaymentCover.class);

	/**
	 * Every accessor reads or writes this field directly without a null check, so after
	 * setEntity(null) any setter or getter except getEntity throws NullPointerException.
	 */
	protected CashPayment entity;

	/**
	 * Child covers are recorded only by addToExtData, addToPenData and addToClosecount. The list
	 * setters and the ...FromEntity methods add nothing here, so their entities get no entry from
	 * extendEntityToCoverMap.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;

	/**
	 * Pending signature image, kept out of the entity until getEntity converts it. A null value
	 * means no upload is pending.
	 */
	protected String signatureBitmapDataBase64;
	protected String signatureBitmapFilename;
	protected String signatureBitmapMimeType;

	/**
	 * Each flag stays null until its setter runs and is then true. Nothing here resets a flag to
	 * false. setVersion and the ...FromEntity methods set no flag, so versionChanged stays null.
	 */
	protected Boolean idChanged;
	protected Boolean versionChanged;
	protected Boolean nowChanged;
	protected Boolean amountChanged;
	protected Boolean receiptChanged;
	protected Boolean cardTypeIDChanged;
	protected Boolean registerdrawerChanged;
	protected Boolean slipChanged;
	protected Boolean methodOfPaymentChanged;
	protected Boolean drawerChanged;
	protected Boolean curencyChanged;
	protected Boolean extDataChanged;
	protected Boolean penDataChanged;
	protected Boolean signatureBitmapChanged;
	protected Boolean closeChanged;
	protected Boolean closecountChanged;
	protected Boolean terminalDataChanged;

	@Override
	protected void finalize(){
		// Only empties the list of child covers when the collector finalizes this cover. The child
		// covers themselves are left as they are.
		referencedEntityCovers.clear();
		log.debug("finalize called");
	}

	/**
	 * Creates an empty CashPayment to wrap. If a data-interchange service is bound to the current
	 * worker thread, the constructor reports the creation to it under the name "CashPayment";
	 * otherwise the notification is skipped.
	 */
	public CashPaymentCover() {
		log.debug("instantiated");
		setEntity(new CashPayment());
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if(datainterchange!=null){
			datainterchange.notifyOfEntityCreation("CashPayment");
		}
	}

	public CashPaymentCover(CashPayment entity) {
		log.debug("instantiated");
		// Starting with no pending data means getEntity hands back the wrapped entity with its
		// existing signature untouched.
		signatureBitmapDataBase64 = null;
		setEntity(entity);
		referencedEntityCovers = new ArrayList<IEntityCover>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if(datainterchange!=null){
			datainterchange.notifyOfEntityCreation("CashPayment");
		}
	}

	@SuppressWarnings("static-access")
	public void setEntity(CashPayment entity) {
		this.entity = entity;
	}

	@SuppressWarnings("static-access")
	public CashPayment getEntity() {
		// The pending signature is applied here, at most once per upload. For a non-empty string,
		// the value returned by the blob service for the data, filename and MIME type is stored as
		// the entity's signature. For an empty string, nothing is written and the entity keeps its
		// old signature. In both cases the pending data is cleared, while the filename and MIME
		// type fields are kept.
		if (signatureBitmapDataBase64 != null) {
			if (!signatureBitmapDataBase64.isEmpty()) {
				entity.setSignatureBitmap(LoadBlobService.execute().createBlobMapping(
						this.signatureBitmapDataBase64,
						this.signatureBitmapFilename,
						this.signatureBitmapMimeType));
			}
			// Clearing the pending data makes a second getEntity call return the entity without
			// creating another blob.
			signatureBitmapDataBase64 = null;
		}
		return entity;
	}

	/**
	 * The service is looked up again on every call and may be null, which is why the constructors
	 * test it.
	 */
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}

	public void setNow(java.util.Date now) {
		this.entity.setNow(now);
		nowChanged = true;
	}

	public java.util.Date getNow() {
		return this.entity.getNow();
	}

	public void setAmount(java.lang.Double amount) {
		this.entity.setAmount(amount);
		amountChanged = true;
	}

	public java.lang.Double getAmount() {
		return this.entity.getAmount();
	}

	public void setReceipt(java.lang.String receipt) {
		this.entity.setReceipt(receipt);
		receiptChanged = true;
	}

	public java.lang.String getReceipt() {
		return this.entity.getReceipt();
	}

	public void setCardTypeID(java.lang.Integer cardTypeID) {
		this.entity.setCardTypeID(cardTypeID);
		cardTypeIDChanged = true;
	}

	public java.lang.Integer getCardTypeID() {
		return this.entity.getCardTypeID();
	}

	public void setRegisterdrawer(java.lang.String registerdrawer) {
		this.entity.setRegisterdrawer(registerdrawer);
		registerdrawerChanged = true;
	}

	public java.lang.String getRegisterdrawer() {
		return this.entity.getRegisterdrawer();
	}

	/**
	 * Reads the cover's entity field directly, so a null cover throws NullPointerException. The
	 * cover is not recorded in referencedEntityCovers, unlike with the addTo... methods.
	 */
	public void setSlipFromCover(CashSlipCover slip) {
		this.entity.setSlip(slip.entity);
		slipChanged = true;
	}

	public void setSlip(CashSlip slip) {
		this.entity.setSlip(slip);
		slipChanged = true;
	}

	/**
	 * Builds a new cover on every call, so two calls return different objects and each
	 * construction may notify the interchange service. Returns null when the entity has no slip.
	 */
	public CashSlipCover getSlip() {
		if (this.entity.getSlip() != null) {
			return new CashSlipCover(this.entity.getSlip());
		}
		return null;
	}

	public void setMethodOfPaymentFromCover(
			CashPaymentMethodCover methodOfPayment) {
		this.entity.setMethodOfPayment(methodOfPayment.entity);
		methodOfPaymentChanged = true;
	}

	public void setMethodOfPayment(CashPaymentMethod methodOfPayment) {
		this.entity.setMethodOfPayment(methodOfPayment);
		methodOfPaymentChanged = true;
	}

	public CashPaymentMethodCover getMethodOfPayment() {
		if (this.entity.getMethodOfPayment() != null) {
			return new CashPaymentMethodCover(this.entity.getMethodOfPayment());
		}
		return null;
	}

	public void setDrawerFromCover(CashRegisterDrawersCover drawer) {
		this.entity.setDrawer(drawer.entity);
		drawerChanged = true;
	}

	public void setDrawer(CashRegisterDrawers drawer) {
		this.entity.setDrawer(drawer);
		drawerChanged = true;
	}

	public CashRegisterDrawersCover getDrawer() {
		if (this.entity.getDrawer() != null) {
			return new CashRegisterDrawersCover(this.entity.getDrawer());
		}
		return null;
	}

	public void setCurencyFromCover(CurrencyCover curency) {
		this.entity.setCurency(curency.entity);
		curencyChanged = true;
	}

	public void setCurency(Currency curency) {
		this.entity.setCurency(curency);
		curencyChanged = true;
	}

	public CurrencyCover getCurency() {
		if (this.entity.getCurency() != null) {
			return new CurrencyCover(this.entity.getCurency());
		}
		return null;
	}

	/**
	 * Unwraps each cover into a new list that replaces the entity's list. An empty list clears the
	 * relation, and a null list throws NullPointerException. None of the covers are recorded for
	 * extendEntityToCoverMap.
	 */
	public void setExtDataFromCover(List<CashPaymentExtDataCover> extData) {
		List<CashPaymentExtData> reflist = new ArrayList<CashPaymentExtData>();
		for (CashPaymentExtDataCover e : extData) {
			reflist.add(e.entity);
		}
		this.entity.setExtData(reflist);
		extDataChanged = true;
	}

	public void setExtData(List<CashPaymentExtData> extData) {
		this.entity.setExtData(extData);
		extDataChanged = true;
	}

	/**
	 * Records the cover so that extendEntityToCoverMap reaches it and anything it references.
	 */
	public void addToExtData(CashPaymentExtDataCover refCover) {
		this.entity.addToExtData(refCover.entity);
		referencedEntityCovers.add(refCover);
		extDataChanged = true;
	}

	/**
	 * Adds only the entity. It neither records a cover nor sets extDataChanged.
	 */
	public void addToExtDataFromEntity(CashPaymentExtData ref) {
		this.entity.addToExtData(ref);
	}

	/**
	 * The returned list and its covers are new objects, so adding to or removing from the list
	 * does not change the entity's relation.
	 */
	public List<CashPaymentExtDataCover> getExtData() {
		List<CashPaymentExtDataCover> coverlist = new ArrayList<CashPaymentExtDataCover>();
		for (CashPaymentExtData e : this.entity.getExtData()) {
			coverlist.add(new CashPaymentExtDataCover(e));
		}
		return coverlist;
	}

	public void setPenDataFromCover(List<CashPaymentPenDataCover> penData) {
		List<CashPaymentPenData> reflist = new ArrayList<CashPaymentPenData>();
		for (CashPaymentPenDataCover e : penData) {
			reflist.add(e.entity);
		}
		this.entity.setPenData(reflist);
		penDataChanged = true;
	}

	public void setPenData(List<CashPaymentPenData> penData) {
		this.entity.setPenData(penData);
		penDataChanged = true;
	}

	public void addToPenData(CashPaymentPenDataCover refCover) {
		this.entity.addToPenData(refCover.entity);
		referencedEntityCovers.add(refCover);
		penDataChanged = true;
	}

	public void addToPenDataFromEntity(CashPaymentPenData ref) {
		this.entity.addToPenData(ref);
	}

	public List<CashPaymentPenDataCover> getPenData() {
		List<CashPaymentPenDataCover> coverlist = new ArrayList<CashPaymentPenDataCover>();
		for (CashPaymentPenData e : this.entity.getPenData()) {
			coverlist.add(new CashPaymentPenDataCover(e));
		}
		return coverlist;
	}

	/**
	 * Reads from the blob id already stored on the entity, not from the pending fields. After
	 * setSignatureBitmapDataBase64 and before getEntity, it therefore still returns the previous
	 * image, or null if none exists.
	 */
	public java.lang.String getSignatureBitmapDataBase64() {
		String blobId = this.entity.getSignatureBitmap();
		if (blobId == null){
			return null;
		}
		return LoadBlobService.execute().getBase64Image(blobId, 0);
	}

	public java.lang.String getSignatureBitmapFilename() {
		String blobId = this.entity.getSignatureBitmap();
		if (blobId == null){
			return null;
		}
		return LoadBlobService.execute().getBlobFilename(blobId);
	}

	public java.lang.String getSignatureBitmapMimeType() {
		String blobId = this.entity.getSignatureBitmap();
		if (blobId == null){
			return null;
		}
		return LoadBlobService.execute().getBlobMimeType(blobId);
	}

	/**
	 * Only this setter marks signatureBitmapChanged. The filename and MIME type setters only stage
	 * values for getEntity.
	 */
	public void setSignatureBitmapDataBase64(
			java.lang.String signatureBitmapDataBase64) {
		this.signatureBitmapDataBase64 = signatureBitmapDataBase64;
		signatureBitmapChanged = true;
	}

	public void setSignatureBitmapFilename(
			java.lang.String signatureBitmapFilename) {
		this.signatureBitmapFilename = signatureBitmapFilename;
	}

	public void setSignatureBitmapMimeType(
			java.lang.String signatureBitmapMimeType) {
		this.signatureBitmapMimeType = signatureBitmapMimeType;
	}

	public void setCloseFromCover(CashDrawerSumCover close) {
		this.entity.setClose(close.entity);
		closeChanged = true;
	}

	public void setClose(CashDrawerSum close) {
		this.entity.setClose(close);
		closeChanged = true;
	}

	public CashDrawerSumCover getClose() {
		if (this.entity.getClose() != null) {
			return new CashDrawerSumCover(this.entity.getClose());
		}
		return null;
	}

	/**
	 * Works like setExtDataFromCover: it replaces the whole closecount list with the unwrapped
	 * entities and records none of the covers.
	 */
	public void setClosecountFromCover(List<CashDrawerSumCover> closecount) {
		List<CashDrawerSum> reflist = new ArrayList<CashDrawerSum>();
		for (CashDrawerSumCover e : closecount) {
			reflist.add(e.entity);
		}
		this.entity.setClosecount(reflist);
		closecountChanged = true;
	}

	public void setClosecount(List<CashDrawerSum> closecount) {
		this.entity.setClosecount(closecount);
		closecountChanged = true;
	}

	public void addToClosecount(CashDrawerSumCover refCover) {
		this.entity.addToClosecount(refCover.entity);
		referencedEntityCovers.add(refCover);
		closecountChanged = true;
	}

	/**
	 * Like the other ...FromEntity methods, it sets no flag and records no cover.
	 */
	public void addToClosecountFromEntity(CashDrawerSum ref) {
		this.entity.addToClosecount(ref);
	}

	public List<CashDrawerSumCover> getClosecount() {
		List<CashDrawerSumCover> coverlist = new ArrayList<CashDrawerSumCover>();
		for (CashDrawerSum e : this.entity.getClosecount()) {
			coverlist.add(new CashDrawerSumCover(e));
		}
		return coverlist;
	}

	public void setTerminalDataFromCover(CashPaymentTermDataCover terminalData) {
		this.entity.setTerminalData(terminalData.entity);
		terminalDataChanged = true;
	}

	public void setTerminalData(CashPaymentTermData terminalData) {
		this.entity.setTerminalData(terminalData);
		terminalDataChanged = true;
	}

	public CashPaymentTermDataCover getTerminalData() {
		if (this.entity.getTerminalData() != null) {
			return new CashPaymentTermDataCover(this.entity.getTerminalData());
		}
		return null;
	}

	public void setId(java.lang.String id) {
		this.entity.setId(id);
		idChanged = true;
	}

	public java.lang.String getId() {
		return this.entity.getId();
	}

	/**
	 * Unlike setId, this writes the version without setting versionChanged.
	 */
	public void setVersion(java.lang.Integer version) {
		this.entity.setVersion(version);
	}

	public java.lang.Integer getVersion() {
		return this.entity.getVersion();
	}

	/**
	 * A null result means the matching setter was never called on this cover, not that the value
	 * is unchanged.
	 */
	public Boolean getIdChanged() {
		return this.idChanged;
	}

	public Boolean getVersionChanged() {
		return this.versionChanged;
	}

	public Boolean getNowChanged() {
		return this.nowChanged;
	}

	public Boolean getAmountChanged() {
		return this.amountChanged;
	}

	public Boolean getReceiptChanged() {
		return this.receiptChanged;
	}

	public Boolean getCardTypeIDChanged() {
		return this.cardTypeIDChanged;
	}

	public Boolean getRegisterdrawerChanged() {
		return this.registerdrawerChanged;
	}

	public Boolean getSlipChanged() {
		return this.slipChanged;
	}

	public Boolean getMethodOfPaymentChanged() {
		return this.methodOfPaymentChanged;
	}

	public Boolean getDrawerChanged() {
		return this.drawerChanged;
	}

	public Boolean getCurencyChanged() {
		return this.curencyChanged;
	}

	public Boolean getExtDataChanged() {
		return this.extDataChanged;
	}

	public Boolean getPenDataChanged() {
		return this.penDataChanged;
	}

	public Boolean getSignatureBitmapChanged() {
		return this.signatureBitmapChanged;
	}

	public Boolean getCloseChanged() {
		return this.closeChanged;
	}

	public Boolean getClosecountChanged() {
		return this.closecountChanged;
	}

	public Boolean getTerminalDataChanged() {
		return this.terminalDataChanged;
	}

	/**
	 * Recurses depth-first into the recorded child covers before adding this cover. Because
	 * Map.put replaces earlier values, this cover's own entry wins over any entry a child wrote
	 * for the same entity.
	 */
	@Override
	public void extendEntityToCoverMap(
			Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
		for (IEntityCover refCover : referencedEntityCovers) {
			refCover.extendEntityToCoverMap(entityToCoverMap);
		}
		entityToCoverMap.put(this.entity, this);
	}

	/**
	 * Always returns an empty string, because nothing is appended to the builder.
	 */
	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		return result.toString();
	}
}
