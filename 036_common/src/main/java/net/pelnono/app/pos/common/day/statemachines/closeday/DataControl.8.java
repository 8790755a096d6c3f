package net.pelnono.app.pos.common.day.statemachines.closeday;

import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.CashDrawerZreportDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the current slip, position, Z-report row and drawer in/out sum for the close-day state
 * machine. It exposes each DTO field as a flat getter/setter pair. Field accessors tolerate a
 * missing DTO: getters fall back to 0, 0.0, false or null, and setters only log at debug level. As
 * a result, a returned 0 or null cannot tell an absent DTO from a stored zero or empty value.
 */
public class DataControl extends AbstractDataProvider {

	/**
	 * The "datacontrol." prefix puts this logger in its own category, so its debug output can be
	 * enabled separately from the class name.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol." + DataControl.class.getName());

	private CashSlipDto	slip;
	private CashPositionDto	pos;
	private CashDrawerZreportDto	rep;
	private CashDrawerSumInOutDto	drawersuminout;

	// =========== AccessViews ===========
	public void setSlipTaxNet(Double taxNet){
		// Without a slip the value is dropped and only a debug line is written, so the caller gets
		// no error.
		if (slip != null){
			slip.setTaxNet(taxNet);
		} else {
			log.debug("slipService is null!");
		}
	}

	/**
	 * Returns 0.0 when no slip is held, which is indistinguishable from a stored net sum of zero.
	 */
	public Double getSlipNetSum() {
		if (slip != null){
			return slip.getNetSum();
		} else {
			return 0.0;
		}
	}

	public void setSlipNetSum(Double netSum){
		if (slip != null){
			slip.setNetSum(netSum);
		} else {
			log.debug("slipService is null!");
		}
	}

	public Double getSlipSales() {
		if (slip != null){
			return slip.getSales();
		} else {
			return 0.0;
		}
	}

	public void setSlipSales(Double sales){
		if (slip != null){
			slip.setSales(sales);
		} else {
			log.debug("slipService is null!");
		}
	}

	public Double getSlipClaims() {
		if (slip != null){
			return slip.getClaims();
		} else {
			return 0.0;
		}
	}

	public void setSlipClaims(Double claims){
		if (slip != null){
			slip.setClaims(claims);
		} else {
			log.debug("slipService is null!");
		}
	}

	public String getSlipPayMeth_1() {
		if (slip != null){
			return slip.getPayMeth_1();
		} else {
			return null;
		}
	}

	public void setSlipPayMeth_1(String payMeth_1){
		if (slip != null){
			slip.setPayMeth_1(payMeth_1);
		} else {
			log.debug("slipService is null!");
		}
	}

	public Double getSlipPayTot_1() {
		if (slip != null){
			return slip.getPayTot_1();
		} else {
			return 0.0;
		}
	}

	public void setSlipPayTot_1(Double payTot_1){
		if (slip != null){
			slip.setPayTot_1(payTot_1);
		} else {
			log.debug("slipService is null!");
		}
	}

	public String getSlipPayMeth_2() {
		if (slip != null){
			return slip.getPayMeth_2();
		} else {
			return null;
		}
	}

	public void setSlipPayMeth_2(String payMeth_2){
		if (slip != null){
			slip.setPayMeth_2(payMeth_2);
		} else {
			log.debug("slipService is null!");
		}
	}

	public Double getSlipPayTot_2() {
		if (slip != null){
			return slip.getPayTot_2();
		} else {
			return 0.0;
		}
	}

	public void setSlipPayTot_2(Double payTot_2){
		if (slip != null){
			slip.setPayTot_2(payTot_2);
		} else {
			log.debug("slipService is null!");
		}
	}

	public String getSlipPayMeth_3() {
		if (slip != null){
			return slip.getPayMeth_3();
		} else {
			return null;
		}
	}

	public void setSlipPayMeth_3(String payMeth_3){
		if (slip != null){
			slip.setPayMeth_3(payMeth_3);
		} else {
			log.debug("slipService is null!");
		}
	}

	public Double getSlipPayTot_3() {
		if (slip != null){
			return slip.getPayTot_3();
		} else {
			return 0.0;
		}
	}

	public void setSlipPayTot_3(Double payTot_3){
		if (slip != null){
			slip.setPayTot_3(payTot_3);
		} else {
			log.debug("slipService is null!");
		}
	}

	public Double getSlipPayRet() {
		if (slip != null){
			return slip.getPayRet();
		} else {
			return 0.0;
		}
	}

	public void setSlipPayRet(Double payRet){
		if (slip != null){
			slip.setPayRet(payRet);
		} else {
			log.debug("slipService is null!");
		}
	}

	public String getSlipSignature() {
		if (slip != null){
			return slip.getSignature();
		} else {
			return null;
		}
	}

	public void setSlipSignature(String signature){
		if (slip != null){
			slip.setSignature(signature);
		} else {
			log.debug("slipService is null!");
		}
	}

	public String getSlipArchiveId() {
		if (slip != null){
			return slip.getArchiveId();
		} else {
			return null;
		}
	}

	public void setSlipArchiveId(String archiveId){
		if (slip != null){
			slip.setArchiveId(archiveId);
		} else {
			log.debug("slipService is null!");
		}
	}

	public String getSlipBarcode() {
		if (slip != null){
			return slip.getBarcode();
		} else {
			return null;
		}
	}

	public void setSlipBarcode(String barcode){
		if (slip != null){
			slip.setBarcode(barcode);
		} else {
			log.debug("slipService is null!");
		}
	}

	public String getSlipSdId() {
		if (slip != null){
			return slip.getSdId();
		} else {
			return null;
		}
	}

	public void setSlipSdId(String sdId){
		if (slip != null){
			slip.setSdId(sdId);
		} else {
			log.debug("slipService is null!");
		}
	}

	public String getSlipSdCode() {
		if (slip != null){
			return slip.getSdCode();
		} else {
			return null;
		}
	}

	public void setSlipSdCode(String sdCode){
		if (slip != null){
			slip.setSdCode(sdCode);
		} else {
			log.debug("slipService is null!");
		}
	}

	public String getSlipSdCounter() {
		if (slip != null){
			return slip.getSdCounter();
		} else {
			return null;
		}
	}

	public void setSlipSdCounter(String sdCounter){
		if (slip != null){
			slip.setSdCounter(sdCounter);
		} else {
			log.debug("slipService is null!");
		}
	}

	public String getSlipSdData() {
		if (slip != null){
			return slip.getSdData();
		} else {
			return null;
		}
	}

	public void setSlipSdData(String sdData){
		if (slip != null){
			slip.setSdData(sdData);
		} else {
			log.debug("slipService is null!");
		}
	}

	/**
	 * Returns 0 when no slip is held, which reads as the Unix epoch rather than as a missing start
	 * time.
	 */
	public long getSlipTimestampStartUnixTime() {
		if (slip != null){
			return slip.getTimestampStartUnixTime();
		} else {
			return 0;
		}
	}

	public void setSlipTimestampStartUnixTime(long timestampStartUnixTime){
		if (slip != null){
			slip.setTimestampStartUnixTime(timestampStartUnixTime);
		} else {
			log.debug("slipService is null!");
		}
	}

	public long getSlipTimestampEndUnixTime() {
		if (slip != null){
			return slip.getTimestampEndUnixTime();
		} else {
			return 0;
		}
	}

	public void setSlipTimestampEndUnixTime(long timestampEndUnixTime){
		if (slip != null){
			slip.setTimestampEndUnixTime(timestampEndUnixTime);
		} else {
			log.debug("slipService is null!");
		}
	}

	public int getSlipStatusIndex() {
		if (slip != null){
			return slip.getStatusIndex();
		} else {
			return 0;
		}
	}

	public void setSlipStatusIndex(int statusIndex){
		if (slip != null){
			slip.setStatusIndex(statusIndex);
		} else {
			log.debug("slipService is null!");
		}
	}

	// ======= DataAccessViews slip =======
	public void setSlip(IDto slip){
	// Logged before the swap, so the two placeholders show the outgoing and incoming slip.
	log.debug("firePropertyChange(\"slip\",{},{}", this.slip, (CashSlipDto)slip);
		// The old value is read before the assignment in the third argument runs, so listeners
		// receive the previous and the new slip. The field already holds the new slip by the time
		// they are notified. A DTO that is not a CashSlipDto throws ClassCastException before the
		// field changes.
		pcs.firePropertyChange("slip", this.slip, this.slip = (CashSlipDto)slip);
	}

	/**
	 * Persists first and then reloads, so the held slip reflects the stored state rather than the
	 * caller's copy. Setting the slip through setSlip fires "slip" to listeners. Swapping the two
	 * service calls would reload the state from before the update. The "slip" key must be
	 * registered in dtoServices.
	 */
	public void updateSlip(IDto slip){
		((IDTOService<IDto>)dtoServices.get("slip")).update((CashSlipDto)slip);
		CashSlipDto dto = (CashSlipDto)((IDTOService<IDto>)dtoServices.get("slip")).reload((CashSlipDto)slip);
		setSlip(dto);
	}

	/**
	 * Replaces the held slip with a fresh copy of the given DTO. Any edits made through the
	 * setSlip* accessors on the old object are not carried over.
	 */
	public void reloadSlip(IDto slip){
		CashSlipDto dto = (CashSlipDto)((IDTOService<IDto>)dtoServices.get("slip")).reload((CashSlipDto)slip);
		setSlip(dto);
	}

	/**
	 * Only removes the record through the service. The held slip field keeps pointing at the
	 * deleted DTO until setSlip is called again.
	 */
	public void deleteSlip(IDto slip){
		((IDTOService<IDto>)dtoServices.get("slip")).delete((CashSlipDto)slip);
	}

	public IDto getPos() {
		return this.pos;
	}

	/**
	 * Unlike the field accessors, this has no null guard, so a pos must be held before it is
	 * called.
	 */
	public String getPosId() {
		return this.pos.getId();
	}

	public int getPosNum() {
		if (pos != null){
			return pos.getNum();
		} else {
			return 0;
		}
	}

	public void setPosNum(int num){
		if (pos != null){
			pos.setNum(num);
		} else {
			log.debug("posService is null!");
		}
	}

	/**
	 * Returns null when no pos is held. When a pos is held, Joda treats a null date as the current
	 * instant, so an unset "now" comes back as the present time.
	 */
	public DateTime getPosNow() {
		if (pos != null){
			return new DateTime(pos.getNow());
		} else {
			return null;
		}
	}

	/**
	 * Expects a non-null DateTime; it is converted to java.util.Date for the DTO.
	 */
	public void setPosNow(DateTime now){
		if (pos != null){
			pos.setNow(now.toDate());
		} else {
			log.debug("posService is null!");
		}
	}

	public Double getPosQuantity() {
		if (pos != null){
			return pos.getQuantity();
		} else {
			return 0.0;
		}
	}

	public void setPosQuantity(Double quantity){
		if (pos != null){
			pos.setQuantity(quantity);
		} else {
			log.debug("posService is null!");
		}
	}

	public Double getPosPrice() {
		if (pos != null){
			return pos.getPrice();
		} else {
			return 0.0;
		}
	}

	public void setPosPrice(Double price){
		if (pos != null){
			pos.setPrice(price);
		} else {
			log.debug("posService is null!");
		}
	}

	/**
	 * Primitive double here, unlike the boxed Double accessors nearby, so the fallback is 0 rather
	 * than 0.0.
	 */
	public double getPosRebate() {
		if (pos != null){
			return pos.getRebate();
		} else {
			return 0;
		}
	}

	public void setPosRebate(double rebate){
		if (pos != null){
			pos.setRebate(rebate);
		} else {
			log.debug("posService is null!");
		}
	}

	public int getPosPoints() {
		if (pos != null){
			return pos.getPoints();
		} else {
			return 0;
		}
	}

	public void setPosPoints(int points){
		if (pos != null){
			pos.setPoints(points);
		} else {
			log.debug("posService is null!");
		}
	}

	public int getPosPointsNeeded() {
		if (pos != null){
			return pos.getPointsNeeded();
		} else {
			return 0;
		}
	}

	public void setPosPointsNeeded(int pointsNeeded){
		if (pos != null){
			pos.setPointsNeeded(pointsNeeded);
		} else {
			log.debug("posService is null!");
		}
	}

	public double getPosLicenceFee() {
		if (pos != null){
			return pos.getLicenceFee();
		} else {
			return 0;
		}
	}

	public void setPosLicenceFee(double licenceFee){
		if (pos != null){
			pos.setLicenceFee(licenceFee);
		} else {
			log.debug("posService is null!");
		}
	}

	public Double getPosAmount() {
		if (pos != null){
			return pos.getAmount();
		} else {
			return 0.0;
		}
	}

	public void setPosAmount(Double amount){
		if (pos != null){
			pos.setAmount(amount);
		} else {
			log.debug("posService is null!");
		}
	}

	public Double getPosTax() {
		if (pos != null){
			return pos.getTax();
		} else {
			return 0.0;
		}
	}

	public void setPosTax(Double tax){
		if (pos != null){
			pos.setTax(tax);
		} else {
			log.debug("posService is null!");
		}
	}

	/**
	 * Writes straight to the held pos without a guard, so a pos must be set first. The argument
	 * must be a CashSlipDto.
	 */
	public void setPosSlip(IDto slip) {
		this.pos.setSlip((CashSlipDto)slip);
	}

	public void setPosShop(IDto shop) {
		this.pos.setShop((CashSlipDto)shop);
	}

	public int getPosKind() {
		if (pos != null){
			return pos.getKind();
		} else {
			return 0;
		}
	}

	public void setPosKind(int kind){
		if (pos != null){
			pos.setKind(kind);
		} else {
			log.debug("posService is null!");
		}
	}

	public boolean getPosTaxIncluded() {
		if (pos != null){
			return pos.getTaxIncluded();
		} else {
			return false;
		}
	}

	public void setPosTaxIncluded(boolean taxIncluded){
		if (pos != null){
			pos.setTaxIncluded(taxIncluded);
		} else {
			log.debug("posService is null!");
		}
	}

	public String getPosRebatecode() {
		if (pos != null){
			return pos.getRebatecode();
		} else {
			return null;
		}
	}

	public void setPosRebatecode(String rebatecode){
		if (pos != null){
			pos.setRebatecode(rebatecode);
		} else {
			log.debug("posService is null!");
		}
	}

	public double getPosCoderebate() {
		if (pos != null){
			return pos.getCoderebate();
		} else {
			return 0;
		}
	}

	public void setPosCoderebate(double coderebate){
		if (pos != null){
			pos.setCoderebate(coderebate);
		} else {
			log.debug("posService is null!");
		}
	}

	public String getPosPayfree_id() {
		if (pos != null){
			return pos.getPayfree_id();
		} else {
			return null;
		}
	}

	public void setPosPayfree_id(String payfree_id){
		if (pos != null){
			pos.setPayfree_id(payfree_id);
		} else {
			log.debug("posService is null!");
		}
	}

	public Double getPosSliprebate() {
		if (pos != null){
			return pos.getSliprebate();
		} else {
			return 0.0;
		}
	}

	public void setPosSliprebate(Double sliprebate){
		if (pos != null){
			pos.setSliprebate(sliprebate);
		} else {
			log.debug("posService is null!");
		}
	}

	public int getPosRebateControl() {
		if (pos != null){
			return pos.getRebateControl();
		} else {
			return 0;
		}
	}

	public void setPosRebateControl(int rebateControl){
		if (pos != null){
			pos.setRebateControl(rebateControl);
		} else {
			log.debug("posService is null!");
		}
	}

	public boolean getPosNoRebate() {
		if (pos != null){
			return pos.getNoRebate();
		} else {
			return false;
		}
	}

	public void setPosNoRebate(boolean noRebate){
		if (pos != null){
			pos.setNoRebate(noRebate);
		} else {
			log.debug("posService is null!");
		}
	}

	public Double getPosGesamtbetrag() {
		if (pos != null){
			return pos.getGesamtbetrag();
		} else {
			return 0.0;
		}
	}

	public void setPosGesamtbetrag(Double gesamtbetrag){
		if (pos != null){
			pos.setGesamtbetrag(gesamtbetrag);
		} else {
			log.debug("posService is null!");
		}
	}

	public Double getPosNetAmount() {
		if (pos != null){
			return pos.getNetAmount();
		} else {
			return 0.0;
		}
	}

	public void setPosNetAmount(Double netAmount){
		if (pos != null){
			pos.setNetAmount(netAmount);
		} else {
			log.debug("posService is null!");
		}
	}

	public String getPosReference() {
		if (pos != null){
			return pos.getReference();
		} else {
			return null;
		}
	}

	public void setPosReference(String reference){
		if (pos != null){
			pos.setReference(reference);
		} else {
			log.debug("posService is null!");
		}
	}

	public String getPosDescription() {
		if (pos != null){
			return pos.getDescription();
		} else {
			return null;
		}
	}

	public void setPosDescription(String description){
		if (pos != null){
			pos.setDescription(description);
		} else {
			log.debug("posService is null!");
		}
	}

	public String getPosVoucher() {
		if (pos != null){
			return pos.getVoucher();
		} else {
			return null;
		}
	}

	public void setPosVoucher(String voucher){
		if (pos != null){
			pos.setVoucher(voucher);
		} else {
			log.debug("posService is null!");
		}
	}

	public String getPosUnit() {
		if (pos != null){
			return pos.getUnit();
		} else {
			return null;
		}
	}

	public void setPosUnit(String unit){
		if (pos != null){
			pos.setUnit(unit);
		} else {
			log.debug("posService is null!");
		}
	}

	public String getPosClaimSelectionsReference() {
		if (pos != null){
			return pos.getClaimSelectionsReference();
		} else {
			return null;
		}
	}

	public void setPosClaimSelectionsReference(String claimSelectionsReference){
		if (pos != null){
			pos.setClaimSelectionsReference(claimSelectionsReference);
		} else {
			log.debug("posService is null!");
		}
	}

	public String getPosClaimSelectionsTargetProductId() {
		if (pos != null){
			return pos.getClaimSelectionsTargetProductId();
		} else {
			return null;
		}
	}

	public void setPosClaimSelectionsTargetProductId(String claimSelectionsTargetProductId){
		if (pos != null){
			pos.setClaimSelectionsTargetProductId(claimSelectionsTargetProductId);
		} else {
			log.debug("posService is null!");
		}
	}

	// ======= DataAccessViews pos =======
	public void setPos(IDto pos){
	log.debug("firePropertyChange(\"pos\",{},{}", this.pos, (CashPositionDto)pos);
		// Same pattern as setSlip: the old position is captured before the field is reassigned
		// inside the call. Listeners of "pos" then see the new object when they read back.
		pcs.firePropertyChange("pos", this.pos, this.pos = (CashPositionDto)pos);
	}

	/**
	 * Persists, then reloads and stores the result through setPos, so listeners are notified with
	 * the stored state. Requires a "pos" entry in dtoServices.
	 */
	public void updatePos(IDto pos){
		((IDTOService<IDto>)dtoServices.get("pos")).update((CashPositionDto)pos);
		CashPositionDto dto = (CashPositionDto)((IDTOService<IDto>)dtoServices.get("pos")).reload((CashPositionDto)pos);
		setPos(dto);
	}

	public void reloadPos(IDto pos){
		CashPositionDto dto = (CashPositionDto)((IDTOService<IDto>)dtoServices.get("pos")).reload((CashPositionDto)pos);
		setPos(dto);
	}

	/**
	 * Deletes through the service only; the held pos stays set.
	 */
	public void deletePos(IDto pos){
		((IDTOService<IDto>)dtoServices.get("pos")).delete((CashPositionDto)pos);
	}

	public IDto getRep() {
		return this.rep;
	}

	/**
	 * Requires a rep to be held; there is no default here.
	 */
	public String getRepId() {
		return this.rep.getId();
	}

	/**
	 * Requires a held rep, and the argument must be a CashDrawerDayDto or the cast throws.
	 */
	public void setRepDrawer(IDto drawer) {
		this.rep.setDrawer((CashDrawerDayDto)drawer);
	}

	public int getRepNum() {
		if (rep != null){
			return rep.getNum();
		} else {
			return 0;
		}
	}

	public void setRepNum(int num){
		if (rep != null){
			rep.setNum(num);
		} else {
			log.debug("repService is null!");
		}
	}

	public String getRepWat() {
		if (rep != null){
			return rep.getWat();
		} else {
			return null;
		}
	}

	public void setRepWat(String wat){
		if (rep != null){
			rep.setWat(wat);
		} else {
			log.debug("repService is null!");
		}
	}

	public String getRepIndented() {
		if (rep != null){
			return rep.getIndented();
		} else {
			return null;
		}
	}

	public void setRepIndented(String indented){
		if (rep != null){
			rep.setIndented(indented);
		} else {
			log.debug("repService is null!");
		}
	}

	public String getRepValu() {
		if (rep != null){
			return rep.getValu();
		} else {
			return null;
		}
	}

	public void setRepValu(String valu){
		if (rep != null){
			rep.setValu(valu);
		} else {
			log.debug("repService is null!");
		}
	}

	public String getRepPsum() {
		if (rep != null){
			return rep.getPsum();
		} else {
			return null;
		}
	}

	public void setRepPsum(String psum){
		if (rep != null){
			rep.setPsum(psum);
		} else {
			log.debug("repService is null!");
		}
	}

	public int getRepRowtype() {
		if (rep != null){
			return rep.getRowtype();
		} else {
			return 0;
		}
	}

	public void setRepRowtype(int rowtype){
		if (rep != null){
			rep.setRowtype(rowtype);
		} else {
			log.debug("repService is null!");
		}
	}

	public int getRepContent() {
		if (rep != null){
			return rep.getContent();
		} else {
			return 0;
		}
	}

	public void setRepContent(int content){
		if (rep != null){
			rep.setContent(content);
		} else {
			log.debug("repService is null!");
		}
	}

	// ======= DataAccessViews rep =======
	public void setRep(IDto rep){
	log.debug("firePropertyChange(\"rep\",{},{}", this.rep, (CashDrawerZreportDto)rep);
		// Same pattern as setSlip for the "rep" property. The cast fails before assignment if the
		// DTO is not a CashDrawerZreportDto.
		pcs.firePropertyChange("rep", this.rep, this.rep = (CashDrawerZreportDto)rep);
	}

	/**
	 * Persists, then reloads and stores through setRep, so "rep" listeners see the stored row.
	 * Requires a "rep" entry in dtoServices.
	 */
	public void updateRep(IDto rep){
		((IDTOService<IDto>)dtoServices.get("rep")).update((CashDrawerZreportDto)rep);
		CashDrawerZreportDto dto = (CashDrawerZreportDto)((IDTOService<IDto>)dtoServices.get("rep")).reload((CashDrawerZreportDto)rep);
		setRep(dto);
	}

	public void reloadRep(IDto rep){
		CashDrawerZreportDto dto = (CashDrawerZreportDto)((IDTOService<IDto>)dtoServices.get("rep")).reload((CashDrawerZreportDto)rep);
		setRep(dto);
	}

	/**
	 * Deletes through the service only; the held rep stays set.
	 */
	public void deleteRep(IDto rep){
		((IDTOService<IDto>)dtoServices.get("rep")).delete((CashDrawerZreportDto)rep);
	}

	public IDto getDrawersuminout() {
		return this.drawersuminout;
	}

	/**
	 * Requires a drawersuminout to be held; there is no default here.
	 */
	public String getDrawersuminoutId() {
		return this.drawersuminout.getId();
	}

	public String getDrawersuminoutName() {
		if (drawersuminout != null){
			return drawersuminout.getName();
		} else {
			return null;
		}
	}

	/**
	 * Same null tolerance as the slip and pos setters: without a drawersuminout the name is
	 * dropped and only a debug line is logged.
	 */
	public void setDrawersuminoutName(String name){
		if (drawersuminout != null){
			drawersuminout.setName(name);
		} else {
			log.debug("drawersuminoutService is null!");
		}
	}

	public String getDrawersuminoutPayment() {
		if (drawersuminout != null){
			return drawersuminout.getPayment();
		} else {
			return null;
		}
	}

	public void setDrawersuminoutPayment(String payment){
		if (drawersuminout != null){
			drawersuminout.setPayment(payment);
		} else {
			log.debug("drawersuminoutService is null!");
		}
	}

	public String getDrawersuminoutRemarks() {
		if (drawersuminout != null){
			return drawersuminout.getRemarks();
		} else {
			return null;
		}
	}

	public void setDrawersuminoutRemarks(String remarks){
		if (drawersuminout != null){
			drawersuminout.setRemarks(remarks);
		} else {
			log.debug("drawersuminoutService is null!");
		}
	}

	public String getDrawersuminoutInoutdescriptions() {
		if (drawersuminout != null){
			return drawersuminout.getInoutdescriptions();
		} else {
			return null;
		}
	}

}
