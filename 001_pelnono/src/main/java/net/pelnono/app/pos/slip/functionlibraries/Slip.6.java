package net.pelnono.app.pos.slip.functionlibraries;
import com.google.common.base.Objects;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashPrinterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipTaxDto;
import net.pelnono.app.pos.common.dtos.ClaimDto;
import net.pelnono.app.pos.common.dtos.ClaimSelectionDto;
import net.pelnono.app.pos.common.dtos.CustomerIDDto;
import net.pelnono.app.pos.common.dtos.InvoicePositionDto;
import net.pelnono.app.pos.common.dtos.InvoiceheadDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.VoucherDto;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.app.pos.common.posbase.functionlibraries.WebService;
import net.pelnono.app.pos.commonman.dtos.SystemproductsDto;
import net.pelnono.app.pos.commonman.dtos.WSResponseDto;
import net.pelnono.app.pos.print.functionlibraries.Print;
import net.pelnono.app.pos.voucher.functionlibraries.Voucher;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.runtime.common.filter.ILFilter;
import org.eclipse.osbp.runtime.common.filter.SortBy;
import org.eclipse.osbp.runtime.common.filter.SortOrder;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.DoubleExtensions;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public final class Slip implements IFunctionLibraryGroup {
  private static Logger log = LoggerFactory.getLogger("functiongroup.".concat(Slip.class.getName()));
	
  /** print vouchers for the given slip                   *
   *                                                      *
   * @param sm state machine                              *
   * @param slip cash slip                                * 
   * @param prntr default printer                         *           
   *                                                      *
   * This function                                        *
   * - prints for each selected voucher a receipt         * 
   * - prints for each used voucher a receipt             * 
   *                                                      *
   * @return true if no error has occurred                *
   */
  
  public static final boolean printVouchers(
      final IStateMachine sm, final CashSlipDto slip, final CashPrinterDto prntr) {
    if (slip == null) return(true);
	// The stored list may be null, in which case no used voucher is reprinted.
	Object _storage = sm.getStorage("view","usedvouchers");
	@SuppressWarnings("unchecked") ArrayList<CashPaymentDto> vous = (ArrayList<CashPaymentDto>)_storage;
    if      (  (prntr == null) || 
    		   (prntr.getNum() == 0) || 
    		   (slip.getReceipt() <= 0) || 
    		   (!checkWebservice(sm)) ){}
    else {
      // Transfer state 1 or 2 prints directly. Otherwise a receipt ping decides: response 0 sets
      // transfer state 1 and prints, and response 1 prints. Any other or missing response leads to
      // the reference-based printing below.
      boolean doit = 
    		  (slip.getTransferState() == 1)||
    		  (slip.getTransferState() == 2);
      if (!doit) {
    	  WSResponseDto r = wsReceiptPing(sm,slip.getReceipt());
    	  if (r != null) {
    		  boolean _equals = (r.getResponse() == 0);
    		  if (_equals) {
    			  doit = true;
    			  slip.setTransferState(1);
    		  }
    		  else doit = (r.getResponse() == 1);
    	  }
      }
      if (doit) {
    	sm.putStorage("print", "pid", Integer.valueOf(0));
        List<VoucherDto> _vouchers = slip.getVouchers();
        for (final VoucherDto vouch : _vouchers) 
	      printVoucher(sm,slip,vouch,prntr);
        if (vous != null) {
          for (CashPaymentDto pay : vous) {
	    	VoucherDto v = Voucher.ofPayment(sm,pay);
            if (v != null) Print.reprintVoucher(sm, pay, v);
	      }
      	// Both branches return, so the code below runs only when there is no printer, the receipt
      	// is not positive, the web service check fails or the ping did not allow printing.
      	return(true);
        }
      	else return(true);
      }
    }
      /* for a usual PoS sale, where no keeper system is involved   *
       * the voucher printing works like the receipt printing       * 
       * - either the whole amount or the amount to be deposited is *
       *   printed                                                  */   
	  List<VoucherDto> _vouchers_1 = slip.getVouchers();
	  for (final VoucherDto vouch_1 : _vouchers_1) {
		  {
		    // Only vouchers whose reference has a dash after its first character are printed on
		    // this path.
		    int _indexOf = vouch_1.getReference().indexOf("-");
		    boolean _greaterThan = (_indexOf > 0);
		    if (_greaterThan) {
		      Double rest = vouch_1.getAmount();
		      // A zero amount prints the remaining deposit instead.
		      boolean _equals_1 = ((rest).doubleValue() == 0);
		      if (_equals_1) {
		    	rest = Voucher.remainingDeposit(sm,vouch_1);
		      }
		      Print.voucher(sm, slip, vouch_1, (rest));
		    }
		  }
	  }
      // Used vouchers from view storage are reprinted on either path.
      if (vous != null) {
        for (CashPaymentDto pay : vous) {
	    	VoucherDto v = Voucher.ofPayment(sm,pay);
	        if (v != null) Print.reprintVoucher(sm, pay, v);
	    }
      }
	  return(true);
  }
  
  
  /** compute the sum of claim payments                     *
   *                                                        *
   * @param slip cash slip                                  *
   *                                                        *
   * The total of a cash slip, containing claim payments,   *
   * needs to be computed in three steps.                   *
   *   - positions containing immediate claim payment are   *
   *     sums of invoice target                             *
   *   - the sum of these payments needs to be computed     *
   *     and totaled, with exception of the already paid    *
   *     portion (i.e. payments bound to another slip)      *
   *   - this sum is added to the sum of simple payments    * 
   *                                                        *
   * @return the total of claim payments                    *
   */
   
  public static final Double sumOfClaimPayments(final IStateMachine stateMachine, final CashSlipDto slip) {
  	// amount is the returned total. clmsum is the part that reduceClaimPayments may later take
  	// off, and it is stored at the end.
  	double amount = 0;
  	double clmsum = 0;
	HashMap<String,Double> immediates = new HashMap<String,Double>();
    List<CashPositionDto> _positions = slip.getPositions();
    for (final CashPositionDto pos : _positions) {
      ClaimSelectionDto selc = PosBase.findClaimSelection(pos);
      if (selc != null) {
        ClaimDto claim = selc.getClaim();
        if (claim != null) {
          // Without included tax the tax is added, e.g. 100 + 19 = 119.
          Double posamt = pos.getAmount();
          boolean _taxIncluded = pos.getTaxIncluded();
          boolean _not = (!_taxIncluded);
          if (_not) {
            Double _tax = pos.getTax();
            double _plus = DoubleExtensions.operator_plus(posamt, _tax);
            posamt = _plus;
          }
          boolean _atOnce = claim.getAtOnce();
          if (_atOnce) {
          	CashSlipDto claimSlip = claim.getSlip();
          	boolean hasSlip = (claimSlip != null); 
          	if (hasSlip) {
                // Recursion into the slip the claim is bound to. Only the smaller of that slip's
                // claim payments and this position is added; e.g. 40 against 100 adds 40. The
                // recursive call also writes the storage value, but the final write below
                // overrides it.
                Double amt = Slip.sumOfClaimPayments(stateMachine,claim.getSlip());
                boolean _lessThan = ((amt).compareTo(posamt) < 0);
                if (_lessThan) amount += (amt);
                else amount += posamt;
          	}
          	else amount += posamt;
            Double _imediate = claim.getImediate();
            boolean _lessThanEqualsTo = ((_imediate) <= 0);
            if (_lessThanEqualsTo) clmsum += posamt;
            else {
            	/* only the amount of the claim, which is not used yet could become payed */
	          	Double _imediate_1 = claim.getImediate();
	          	Double _amount = claim.getAmount();
	          	// When the immediate amount equals the claim amount, this position adds nothing to
	          	// clmsum.
	          	boolean _notEquals = (!Objects.equal(_imediate_1,_amount));
	          	if (_notEquals) {
	    	  	  Double _imediate_2 = claim.getImediate();
	    	  	  Double _reduction = claim.getReduction();
	    	  	  // Example: immediate 50 and reduction 10 leave 40 open.
	    	  	  double _minus = DoubleExtensions.operator_minus(_imediate_2, _reduction);
	              double immed = _minus;
	              if (immed <= 0) clmsum += posamt;
	              else {
	            	  // The open part of a claim is computed only once, for its first position on
	            	  // the slip.
	            	  boolean known = immediates.containsKey(claim.getId());
	            	  if (!known) {
	            		  double suamt = 0;
	                      List<ClaimSelectionDto> _targets = claim.getTargets();
	                      for (final ClaimSelectionDto slaim : _targets) {
	                        CashPositionDto pay = slaim.getTargep();
	                        if ( (pay != null) && (pay.getSlip() != null) ) {
	                          boolean _payed = pay.getSlip().getPayed();
	                          if (_payed) {
	                            int _status = slaim.getStatus();
	                            boolean _lessThan_1 = (_status < 4);
	                            if (_lessThan_1) {
	                              Double _amount_1 = pay.getAmount();
	                              double _minus_1 = ((double) immed - _amount_1);
	                              immed = _minus_1;
	                            }
	                          }
	                          else {
	                            // Targets placed on this unpaid slip are summed.
	                            boolean _equals_1 = slip.getId().equals(pay.getSlip().getId());
	                            if (_equals_1) {
	                              double _suamt = suamt;
	                              Double _amount_2 = pay.getAmount();
	                              suamt = _suamt + (_amount_2);
	                            }
	                          }
	                        }
	                      }
	            	      // Example: 40 still open and 100 targeted on this slip adds 60; if the
	            	      // open part covers the sum, nothing is added.
	            	      if (immed > 0) suamt -= immed;
	                      if (suamt > 0) clmsum += suamt;
	                      immediates.put(claim.getId(), immed);
	            	  }
	              }
	          	}
            }
          }
          else {
             // Claims not paid at once count fully in both sums.
             amount += posamt;
             clmsum += posamt;
          }
        }
      }
    }
    stateMachine.putStorage("claimpaym", "reduce", Double.valueOf(clmsum));
  	return( Double.valueOf(amount) );
  }
  
  
  /** reduce sum of claim payments by the given amount      *
   *                                                        *
   * @param slip unbound cash slip                          *
   * @param remain amount by which the cash slip is reduced *
   *                                                        *
   * The claim positions of the cash slip are reduced,      *
   * the newest claims first.                               *
   * @return the reduced cash slip                          *
   *          null in case of trouble                       *
   */
  public static final CashSlipDto reduceClaimPayments(final IStateMachine stateMachine, final CashSlipDto slip,
  													  final double remain) {
	  double remaining = remain;
  	if (remaining <= 0) return null;

	Object _storage = stateMachine.getStorage("claimpaym", "reduce");
	// Both storage values are unboxed below, so computeClaimTotal must have run for this slip
	// first.
	Double clmsum = (Double)_storage;
	Object _storage_1 = stateMachine.getStorage("payment", "claims");
	Double clmpay = (Double)_storage_1;
  	// The reduction cannot exceed the reducible sum stored by sumOfClaimPayments.
  	if (remaining > (double)clmsum) return null;

    // Each entry maps a claim id to a list of the claim, its open immediate amount and its
    // positions; indices 0, 1 and 2 are read below.
    HashMap<String,ArrayList<Object>> claims = new HashMap<String,ArrayList<Object>>();
    double clmchg = 0d;
    List<CashPositionDto> _positions = slip.getPositions();
    for (final CashPositionDto pos : _positions) {
      ClaimSelectionDto selc = PosBase.findClaimSelection(pos);
      if (selc != null) {
        ClaimDto claim = selc.getClaim();
        if (claim != null) {
          ArrayList<Object> cdat = claims.get(claim.getId());
          if (cdat == null) {
        	boolean chk = true;
        	Double immed = 0d;
        	if ( (claim.getSlip() != null) 			  && 
        		  (claim.getAtOnce())					  &&
        		  (!(claim.getImediate() <= (double)0))	  &&
        		  (claim.getImediate().compareTo(claim.getReduction()) > 0) ) {
          	  Double _imediate_1 = claim.getImediate();
          	  Double _amount = claim.getAmount();
          	  boolean _notEquals = (! Objects.equal(_imediate_1, _amount));
          	  // If the immediate amount equals the claim amount, the claim is never entered, so
          	  // none of its positions are reduced.
          	  if (_notEquals) {
        	  	Double _imediate_2 = claim.getImediate();
        	  	Double _reduction = claim.getReduction();
        	  	double _minus = DoubleExtensions.operator_minus(_imediate_2, _reduction);
              	immed = _minus;
                List<ClaimSelectionDto> _targets = claim.getTargets();
                for (final ClaimSelectionDto slaim : _targets) {
                  CashPositionDto pay = slaim.getTargep();
                  if ( (pay != null) && (pay.getSlip() != null) ) {
                    boolean _payed = pay.getSlip().getPayed();
                    // Paid targets with status below 4 lower the open immediate amount, as in
                    // sumOfClaimPayments. Targets on this slip are not summed here.
                    if ( (_payed) && (slaim.getStatus() < 4) ) {
                      Double _amount_2 = pay.getAmount();
                      double _minus_1 = DoubleExtensions.operator_minus(immed, _amount_2);
                      immed = _minus_1;
                    }
                  }
                }
          	  }
              else chk = false;
        	}
        	if (chk) {
              ArrayList<CashPositionDto> posi = new ArrayList<CashPositionDto>();
              cdat = new ArrayList<Object>();
              claims.put(claim.getId(), cdat);
	          cdat.add((Object)claim);
	          cdat.add((Object)immed);
	          cdat.add((Object)posi);
	        
              posi.add(pos);
        	}
          }
          else {
     		  Object entry = cdat.get(2);
     		  ((ArrayList<CashPositionDto>)(entry)).add(pos);
          }
        }
      }
    }
    CashSlipTaxDto cst = null;
    // Each round takes the claim with the newest dateOfDocument, removes it from the map and
    // reduces its positions. The loop ends when remaining reaches 0 or no claims are left. On
    // equal dates the first claim met in HashMap order is kept.
    while (remaining > 0) {
      Date newest = null;
      ClaimDto clam = null;
	  Set<String> keys = claims.keySet();
	  for (final String id : keys) {
		ArrayList<Object> cdat = claims.get(id);
		Object first = cdat.get(0);
		ClaimDto cand = (ClaimDto)(first);
	    if ( (newest == null) || (newest.compareTo(cand.getDateOfDocument()) < 0) ) {
	      clam = cand;
	      newest = clam.getDateOfDocument();
	    }
	  }
	  if (clam == null) remaining = 0d;
	  else {
	    ArrayList<Object> cdat = claims.get(clam.getId());
	    claims.remove(clam.getId());
		Object immedEntry = cdat.get(1);
	   	Double imed = (Double)(immedEntry);
		Object posiEntry = cdat.get(2);
	   	ArrayList<CashPositionDto> posi = (ArrayList<CashPositionDto>)(posiEntry);
	    for (final CashPositionDto pos : posi) {
          Double exces = pos.getAmount();
          // A negative (discount) position raises remaining by its size and is zeroed. Example: an
          // amount of -5 with remaining 20 gives 25.
          if (exces < 0) {
        	/* amount is negative and will be deducted for all positions of available discount */
        	remaining -= (double)exces;
            // The tax row is reused while consecutive positions share a sales tax id.
            if ( (cst == null) 
            	 ||
        		 (!cst.getSalestax().getId().equals(pos.getSalestax().getId())) )
              cst = Slip.findTax(slip, pos.getSalestax());
            cst.setAmount(PosBase.round((double)cst.getAmount() - (double)pos.getAmount(), 2));
            pos.setAmount(0d);
            pos.setNum(0);
            double _clmsum = (double)clmsum;
            double _minus = DoubleExtensions.operator_minus(_clmsum, exces);
            clmsum = _minus;
          }
          else {
          	// The still open immediate part of a claim is used up first, and only the excess
          	// beyond it is reduced. Example: imed 30, position 50, remaining 15 gives an excess of
          	// 20, capped to 15; the position becomes 35, remaining 0 and imed 0.
          	boolean _lessEqualsTo = (exces.compareTo(imed) <= 0);
          	if ( _lessEqualsTo ) imed = Double.valueOf((double)imed - (double)exces);
          	else {
          	  exces = (double)exces - (double)imed;
          	  if (exces < remaining) remaining -= (double)exces;
          	  else {
          		exces = (double)remaining; remaining = 0d;
          	  }
              if ( (cst == null) 
              	   ||
         		   (!cst.getSalestax().getId().equals(pos.getSalestax().getId())) )
                cst = Slip.findTax(slip, pos.getSalestax());
              // The whole position amount is taken off the tax row here, and the reduced amount is
              // added back below. The net change is minus the excess, e.g. tax row minus 50 plus
              // 35.
              cst.setAmount(PosBase.round((double)cst.getAmount() - (double)pos.getAmount(), 2));
              /* update the claim discount position               */
              Double _amount = pos.getAmount();
              boolean _equals = Objects.equal(_amount, exces);
              if (_equals) {
                pos.setAmount(0d);
              	pos.setNum(0);
              }
              else {
                Double _amount_1 = pos.getAmount();
                double _minus = DoubleExtensions.operator_minus(_amount_1, exces);
                pos.setAmount( ((double)_minus) );
              	cst.setAmount(PosBase.round(((double)cst.getAmount()) + ((double)pos.getAmount()), 2));
              }
              // After the first position that exceeds it, the immediate part is used up, so later
              // positions of the claim are reduced by their full amount, up to remaining.
              imed = (double)0;
              clmchg += (double)exces;
          	} 
          }
        }
      }
    }
    // The slip is persisted through the state machine and read back; update failures are ignored.
    stateMachine.set("cashslipchk", slip);
    try {
	  stateMachine.update("cashslipchk");
	}
	catch(final Exception e) {}
	Object slipEntry = stateMachine.get("cashslipchk");
  	CashSlipDto slp = (CashSlipDto)(slipEntry);
    // Consistency check: the old total minus clmchg must match the recomputed total within 0.005,
    // otherwise null is returned. In that case the storage is not updated, but the positions and
    // tax rows changed above stay changed.
    double tot = Slip.computeTotal(slp);
    Double total = slip.getTotal();
    double _minus = ((double)total - (double)clmchg);
    double _minus_1 = ((double) _minus - (double)tot);
    double _abs = Math.abs(((double) _minus_1 ));
    boolean _greaterThan = (_abs > 0.005);
    if (_greaterThan) return null;
  	// Both storage sums shrink by the amount actually reduced.
  	stateMachine.putStorage("claimpaym", "reduce", Double.valueOf(clmsum-clmchg));
  	stateMachine.putStorage("payment", "claims", Double.valueOf (clmpay-clmchg));
    slp.setTotal(tot);
	return slp;
  }
  
  /** compute the claim total for the given CashSlipDto      *
   *                                                         *
   * @param stateMachine state machine                       *
   *                                                         *
   * The total consists of two parts.                        *
   * - the sum of normal (not at once) payments              *
   * - the sum of claims already payed (by invoice target)   *
   */
 
  public static final void computeClaimTotal(
      final IStateMachine stateMachine, final CashSlipDto slip) {
    SystemproductsDto sysprod = PosBase.systemProducts(stateMachine);
  	double amount = 0;
  	// Without a slip or a claim system product, both storage sums become 0.
  	if ((slip != null) && ((sysprod != null) && (sysprod.getClaim() != null))) {
      amount += Slip.sumOfClaimPayments(stateMachine,slip);
  	}
    else {
      stateMachine.putStorage("claimpaym", "reduce", Double.valueOf(0d));
  	}
    stateMachine.putStorage("payment", "claims", Double.valueOf(amount));
  }
	 
  /**
   * import new invoices for the given store
   * 
   * @param sm state machine
   * @param store store for which the invoices have to be looked for
   * @param cstmr selected customer, may be null
   * @param crd selected customer id, may be null
   * 
   * @return the invoices of the store which are not imported yet
   */

  
  public static final Collection<InvoiceheadDto> getNewInvoices(
  		final IStateMachine sm, final MstoreDto store,
  		final McustomerDto cstmr, final CustomerIDDto crd) {
    // A null or empty response is only logged. The stored invoices are still queried and returned.
    String rs = wsInvoice(sm,store);
    if (rs == null) log.debug(" getNewInvoices: null from wsInvoice for store {}({})",store.getExternalId(),store.getStore_number());
    else if (rs.isEmpty()) log.debug("getNewInvoices: empty string from wsInvoice for store {}({})",store.getExternalId(),store.getStore_number());
    else {
  	  try {
  		SAXBuilder xmlparser = new SAXBuilder();
  		/* no external entities or DTDs are resolved */
  		xmlparser.setFeature("http://xml.org/sax/features/external-general-entities", false);
  		xmlparser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
  		xmlparser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
  		// getBytes uses the platform default charset.
  		ByteArrayInputStream inputStream = new ByteArrayInputStream(rs.getBytes());
        Document doc = xmlparser.build(inputStream);	    
        Element rot = doc.getRootElement();
    	String opt = null;
        // Responses with any other root element create no invoices.
        if (rot.getName().equals("invoice")) {
         List<Element> invs = rot.getChildren("Invoicehead");
         for (Element inv : invs) {
      	  InvoiceheadDto h = new InvoiceheadDto();
          h.setCustomer(inv.getChildText("customer"));
          h.setCashcustomer(inv.getChildText("cashcustomer"));
          h.setInvoiceNumber(inv.getChildText("invoiceNumber"));
          h.setTaxDate(inv.getChildText("taxDate"));
          // A missing required element makes parseDouble throw. The outer catch logs it, and
          // invoices persisted before remain.
          h.setTotal(Double.parseDouble(inv.getChildText("total")));
          h.setTax(Double.parseDouble(inv.getChildText("tax")));
          h.setVatAmount(Double.parseDouble(inv.getChildText("vatAmount")));
          h.setNetAmount(Double.parseDouble(inv.getChildText("netAmount")));
          h.setPayment(Double.parseDouble(inv.getChildText("payment")));
          h.setStore(inv.getChildText("store"));
          h.setDocType(inv.getChildText("docType"));
          h.setCancelled(inv.getChildText("cancelled"));
  	      // Optional elements are set only when present.
  	      opt = inv.getChildText("serial");
  		  if (opt != null) h.setSerial(Integer.parseInt(opt));
  		  opt = inv.getChildText("discount");
  	      if (opt != null) h.setDiscount(Double.parseDouble(opt));
  		  opt = inv.getChildText("staff");
  		  // Any value other than "0" marks a staff invoice.
  		  if (opt != null) h.setStaff(!opt.equals("0"));
  	      opt = inv.getChildText("paymentOnAccount");
  		  if (opt != null) h.setPaymentOnAccount(Double.parseDouble(opt));
  		  List<Element> inps = inv.getChildren("InvoicePosition");
  		  for (Element inp : inps) {
  		    InvoicePositionDto p = new InvoicePositionDto();
  			p.setSku(inp.getChildText("sku"));
  			p.setDate(inp.getChildText("date"));
  			p.setQuantity(Double.parseDouble(inp.getChildText("quantity")));
  			p.setVatAmount(Double.parseDouble(inp.getChildText("vatAmount")));
  			p.setNetAmount(Double.parseDouble(inp.getChildText("netAmount")));
  			p.setAmount(Double.parseDouble(inp.getChildText("amount")));
  			p.setTax(Double.parseDouble(inp.getChildText("tax")));
  			p.setDescription(inp.getChildText("description"));
  			p.setPosid(inp.getChildText("posid"));
            opt = inp.getChildText("discount");
            if (opt != null) p.setDiscount(Double.parseDouble(opt));
    	    h.addToPositions(p);
     	  }
    	  // The import time is the sort key of the returned query.
    	  Date now = new Date();
    	  h.setImportedAt(now);
    	  sm.set("invoice",h);
    	  // A failed persist is logged and the next invoice is still processed.
    	  try {
          sm.update("invoice");
    	  }
    	  catch(final Exception e) {
    	  	log.error("invoice {} not persisted", h.getInvoiceNumber()); 
    	  }
         }
        }
        log.debug("getNewInvoices: wsInvoice returned\n{}",rs);
  	  }
  	  catch(final Exception e) {
  	  	String _externalId = store.getExternalId();
  	  	String _plus = ("getNewInvoices for store " + _externalId);
  	  	String _plus_1 = (_plus + "(");
  	  	int _store_number = store.getStore_number();
  	  	String _plus_2 = (_plus_1 + Integer.valueOf(_store_number));
  	  	String _plus_3 = (_plus_2 + "):\n");
  	  	// The logged message carries the raw response.
  	  	String _plus_4 = (_plus_3 + rs);
  	    PosBase.logException(_plus_4, e);
  	  }
    }
  	// Returns unimported invoices of the store with error code 0, sorted by importedAt.
  	SortOrder ordby = new SortOrder();
  	SortBy _sortBy = new SortBy("importedAt", true);
  	ordby.add(_sortBy);
  	IDTOService<InvoiceheadDto> invcsrv = DtoServiceAccess.getService(InvoiceheadDto.class);
  	String store_ID = WebService.storeIdInvoice(sm,store);
	LCompare.Equal _equal = new LCompare.Equal("store",store_ID);
	LCompare.Equal _equal_1 = new LCompare.Equal("imported",false);
	LCompare.Equal _equal_2 = new LCompare.Equal("errorCode",0);
  	LAnd filter = new LAnd(new ILFilter[]{_equal,_equal_1,_equal_2});
  	Query query = new Query(filter, ordby);
  	return( invcsrv.find(query) );
  }
}
