package net.pelnono.app.pos.slip.functionlibraries;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Objects;

import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.Response;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashPrinterDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.CustomerIDDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.WebServiceDto;
import net.pelnono.app.pos.commonman.dtos.WSResponseDto;
import net.pelnono.app.pos.commonman.dtos.WSShopDto;
import net.pelnono.app.pos.commonman.dtos.WSShopSlipDto;
import net.pelnono.app.pos.commonman.dtos.WSVoucherDto;

import org.eclipse.osbp.blob.dtos.BlobDto;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.jpa.services.filters.LJoinFilter;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.runtime.common.filter.ILFilter;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.glassfish.jersey.media.multipart.FormDataMultiPart;
import org.glassfish.jersey.media.multipart.MultiPartFeature;
import org.glassfish.jersey.media.multipart.file.StreamDataBodyPart;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static functions called from the POS state machine. Each builds an ordered parameter map whose
 * first key names the webservice command, sends it with wsCall or wsRequest, and returns null or
 * false when there is no answer or the response code says failure.
 */
public final class Slip implements IFunctionLibraryGroup {
	/**
	 * The logger name is prefixed with "functiongroup." so its level can be set for function
	 * groups together.
	 */
	private static Logger log = LoggerFactory.getLogger("functiongroup."+Slip.class.getName());

	/**
	 *
	 *
	 * @param sm
	 *            reference to the running state machine instance
	 * @param receipt
	 *            is the database key of the receipt
	 * @param repeated
	 *            is a copy without accountng
	 * @param prntr
	 *            optional other printer
	 * @return the result of this method
	 */
	public static final Boolean wsReceiptPrint(IStateMachine sm, Integer receipt, Boolean repeated, CashPrinterDto prntr) {
		// LinkedHashMap keeps insertion order, so the command key with a null value stays first
		// ahead of its parameters.
		LinkedHashMap<String, String> paras = CollectionLiterals.<String, String>newLinkedHashMap();
		paras.put("ws_receiptTools", null);
		paras.put("print", "1"); // print-command
		String printer_value = null;
		// Printer "0" is sent when no printer is given.
		if (prntr != null)
			printer_value = new Integer(prntr.getNum()).toString();
		else
			printer_value = "0";
		paras.put("printer", printer_value);
		paras.put("receipt_id", receipt.toString());
		String mode_value = null;
		// repeated is unboxed here, so null throws NullPointerException. "1" asks for a copy
		// without accounting.
		if (repeated)
			mode_value = "1";
		else
			mode_value = "0";
		paras.put("mode", mode_value);
		WSResponseDto r = wsCall(sm, paras);
		return (r != null && r.getResponse() == 0);
	}

	/**
	 *
	 *
	 * @param sm
	 *            reference to the running state machine instance
	 * @param slip
	 *            cashslip
	 * @param pos
	 *            position
	 * @param barcode
	 *            of the voucher
	 * @param valu
	 *            sum in €
	 * @param rest
	 *            sum in €
	 * @return the result of this method
	 */
	public static final Boolean wsVoucherPrint(IStateMachine sm, CashSlipDto slip, CashPositionDto pos, String barcode, Double valu, Double rest, CashPrinterDto prntr, int pid) {
		LinkedHashMap<String, String> paras = CollectionLiterals.<String, String>newLinkedHashMap();
		paras.put("ws_receiptTools", null);
		paras.put("voucher", "1"); // voucher-command
		String printer_value = null;
		if (prntr != null)
			printer_value = new Integer(prntr.getNum()).toString();
		else
			printer_value = "0";
		paras.put("printer", printer_value);
		// Without a slip, receipt_id and pos are both sent as "0".
		if (slip == null) {
			paras.put("receipt_id", "0");
			paras.put("pos", "0");
		} else {
			paras.put("receipt_id", new Integer(slip.getReceipt()).toString());
			String posValue = null;
			// check positionzero
			int _num = pos.getNum();
			boolean _equals = (_num == 0);
			if (_equals) {
				posValue = pos.getId();
			} else {
				posValue = new Integer(pos.getNum()).toString();
			}
			paras.put("pos", posValue);
		}
		paras.put("barcode", barcode);
		// valu and rest must not be null; toString sends Java's double format, e.g. 5.0 becomes
		// "5.0".
		paras.put("value", valu.toString());
		paras.put("rest", rest.toString());
		paras.put("pid", new Integer(pid).toString());
		WSResponseDto r = wsCall(sm, paras);
		if (r != null && r.getResponse() == 0) {
			// On success the service result is kept in storage "slip"/"vppid" for later steps; a
			// failed call leaves the previous value there.
			sm.putStorage("slip", "vppid", r.getResult());
			return true;
		}
		return false;
	}

	/**
	 *
	 *
	 * @param sm
	 *            reference to the running state machine instance
	 * @param vouch
	 *            voucher number
	 * @param store
	 *            store-number
	 * @return the result of this method
	 */
	public static final WSVoucherDto wsVoucher(IStateMachine sm, String vouch, MstoreDto store) {
		LinkedHashMap<String, String> paras = CollectionLiterals.<String, String>newLinkedHashMap();
		paras.put("ws_voucher", null);
		paras.put("no", vouch);
		paras.put("store", new Integer(store.getStore_number()).toString());
		String r = wsRequest(sm, paras);
		try {
			// A null or unparsable reply lands in the catch and returns null, the same as a
			// non-zero response code.
			WSVoucherDto res = (new ObjectMapper()).readValue(r, WSVoucherDto.class);
			int _response = res.getResponse();
			boolean _notEquals = (_response != 0);
			if (_notEquals)
				return null;
			else
				return res;
		} catch (Exception e) {
			log.error("wsVoucher received {} causing exception {} {}", r, e.getMessage(), e.getStackTrace());
			return null;
		}
	}

	/**
	 *
	 *
	 * @param sm
	 *            reference to the running state machine instance
	 * @param receipt
	 *            is the database key of the receipt
	 * @return the result of this method
	 */
	public static final WSResponseDto wsReceiptPing(IStateMachine sm, Integer receipt) {
		LinkedHashMap<String, String> paras = CollectionLiterals.<String, String>newLinkedHashMap();
		paras.put("ws_receiptPing", null);
		paras.put("receipt_id", receipt.toString());
		WSResponseDto r = wsCall(sm, paras);
		// Ping calls treat any response code >= 0 as an answer; the print, process and shop calls
		// accept only 0.
		if (r == null)
			return null;
		else if (r.getResponse() >= 0)
			return r;
		else
			return null;
	}

	/**
	 *
	 *
	 * @param sm
	 *            reference to the running state machine instance
	 * @param reference
	 *            barcode of the receipt
	 * @return the result of this method
	 */
	public static final WSResponseDto wsReceiptPing(IStateMachine sm, String reference) {
		LinkedHashMap<String, String> paras = CollectionLiterals.<String, String>newLinkedHashMap();
		paras.put("ws_receiptPing", null);
		// A reference without '-' is sent whole as receipt_id. A reference like "12-3-456" becomes
		// store 12, reg 3, serial 456.
		int index = reference.indexOf("-");
		boolean _lessThan = (index < 0);
		if (_lessThan) {
			paras.put("receipt_id", reference);
		} else {
			String[] bc = reference.split("-");
			String[] bcList = bc;
			int _size = ((List<String>) Conversions.doWrapArray(bcList)).size();
			// Any other part count, e.g. "12-3" or "12-3-" (split drops trailing empty parts),
			// sends the ping with no receipt key at all.
			boolean _equals = (_size == 3);
			if (_equals) {
				paras.put("store", bc[0]);
				paras.put("reg", bc[1]);
				paras.put("serial", bc[2]);
			}
		}
		WSResponseDto r = wsCall(sm, paras);
		if (r == null)
			return null;
		else if (r.getResponse() >= 0)
			return r;
		else
			return null;
	}

	/**
	 *
	 *
	 * @param sm
	 *            reference to the running state machine instance
	 * @param slip
	 *            reference cashslip
	 * @return the result of this method
	 */
	public static final WSResponseDto wsReceiptPing(IStateMachine sm, CashSlipDto slip) {
		LinkedHashMap<String, String> paras = CollectionLiterals.<String, String>newLinkedHashMap();
		paras.put("ws_receiptPing", null);
		paras.put("serial", ("" + slip.getSerial()));
		paras.put("store", ("" + slip.getRegister().getStore().getStore_number()));
		paras.put("reg", slip.getRegister().getNum());
		WSResponseDto r = wsCall(sm, paras);
		if (r == null)
			return null;
		else if (r.getResponse() >= 0)
			return r;
		else
			return null;
	}

	/**
	 *
	 *
	 * @param sm
	 *            reference to the running state machine instance
	 * @param slip
	 *            carrier of the time
	 * @param wic
	 *            - who is clerk
	 * @return the result of this method
	 */
	public static final WSResponseDto wsTimePing(IStateMachine sm, CashSlipDto slip, String wic) {
		CashRegisterDto reg = slip.getRegister();
		LinkedHashMap<String, String> paras = CollectionLiterals.<String, String>newLinkedHashMap();
		paras.put("ws_receiptPing", null);
		paras.put("serial", ("" + slip.getSerial()));
		paras.put("store", ("" + reg.getStore().getStore_number()));
		paras.put("reg", reg.getNum());
		paras.put("tim", wic);
		// Unlike the other pings, the raw result is returned, so a negative response code reaches
		// the caller instead of becoming null.
		return wsCall(sm, paras);
	}

	/**
	 *
	 *
	 * @param sm
	 *            reference to the running state machine instance
	 * @param pos
	 *            cash position
	 * @return the result of this method
	 */
	public static final WSResponseDto wsPositionPing(IStateMachine sm, CashPositionDto pos) {
		CashSlipDto slip = pos.getSlip();
		CashRegisterDto reg = slip.getRegister();
		LinkedHashMap<String, String> paras = CollectionLiterals.<String, String>newLinkedHashMap();
		paras.put("ws_receiptPing", null);
		paras.put("serial", ("" + slip.getSerial()));
		paras.put("store", ("" + reg.getStore().getStore_number()));
		paras.put("reg", reg.getNum());
		paras.put("pos", new Integer(pos.getNum()).toString());
		WSResponseDto r = wsCall(sm, paras);
		if (r == null)
			return null;
		else if (r.getResponse() >= 0)
			return r;
		else
			return null;
	}

	/**
	 *
	 *
	 * @param sm
	 *            reference to the running state machine instance
	 * @param pos
	 *            cash position
	 * @return the result of this method
	 */
	public static final WSResponseDto wsPosTimePing(IStateMachine sm, CashPositionDto pos) {
		CashSlipDto slip = pos.getSlip();
		CashRegisterDto reg = slip.getRegister();
		LinkedHashMap<String, String> paras = CollectionLiterals.<String, String>newLinkedHashMap();
		paras.put("ws_receiptPing", null);
		paras.put("serial", ("" + slip.getSerial()));
		paras.put("store", ("" + reg.getStore().getStore_number()));
		paras.put("reg", reg.getNum());
		paras.put("pos", new Integer(pos.getNum()).toString());
		// The same request as wsPositionPing plus tim "1"; wsTimePing sends a caller-given tim
		// without a position.
		paras.put("tim", "1");
		WSResponseDto r = wsCall(sm, paras);
		if (r == null)
			return null;
		else if (r.getResponse() >= 0)
			return r;
		else
			return null;
	}

	/**
	 *
	 *
	 * @param sm
	 *            reference to the running state machine instance
	 * @param pid
	 *            process id
	 * @return the result of this method
	 */
	public static final WSResponseDto wsProcessPing(IStateMachine sm, int pid) {
		LinkedHashMap<String, String> paras = CollectionLiterals.<String, String>newLinkedHashMap();
		paras.put("ws_receiptTools", null);
		paras.put("process", "1");
		paras.put("pid", new Integer(pid).toString());
		WSResponseDto r = wsCall(sm, paras);
		if (r == null || r.getResponse() != 0) {
			return null;
		} else {
			return r;
		}
	}

	/**
	 * Checks whether the shop exists
	 *
	 * @param sm
	 *            reference to the running state machine instance
	 * @return the response if the shop exists, otherwise null
	 */
	public static final WSResponseDto wsCheckShop(IStateMachine sm, MstoreDto store, McustomerDto customer) {
		LinkedHashMap<String, String> paras = CollectionLiterals.<String, String>newLinkedHashMap();
		paras.put("ws_shop", null);
		paras.put("mode", "check");
		paras.put("store", new Integer(store.getStore_number()).toString());
		paras.put("custo", ("" + customer.getAccount_num()));
		WSResponseDto r = wsCall(sm, paras);
		if (r == null || r.getResponse() != 0) {
			return null;
		} else {
			return r;
		}
	}

	/**
	 * Checks whether the shop exists
	 *
	 * @param sm
	 *            reference to the running state machine instance
	 * @return the response if the shop exists, otherwise null
	 */
	public static final WSResponseDto wsCheckShop(IStateMachine sm, MstoreDto store, CustomerIDDto card) {
		LinkedHashMap<String, String> paras = CollectionLiterals.<String, String>newLinkedHashMap();
		paras.put("ws_shop", null);
		paras.put("mode", "check");
		paras.put("store", new Integer(store.getStore_number()).toString());
		// This overload checks by card sequence, the other by customer account number.
		paras.put("card", card.getCharseq());
		WSResponseDto r = wsCall(sm, paras);
		if (r == null || r.getResponse() != 0) {
			return null;
		} else {
			return r;
		}
	}

	/**
	 * Get the state of the shop
	 *
	 * @param sm
	 *            reference to the running state machine instance
	 * @param card
	 *            customer card
	 * @return additional data of this shop
	 */
	public static final WSShopDto wsGetShop(IStateMachine sm, MstoreDto store, CustomerIDDto card) {
		McustomerDto customer = card.getCustomer();
		LinkedHashMap<String, String> paras = CollectionLiterals.<String, String>newLinkedHashMap();
		paras.put("ws_shop", null);
		paras.put("mode", "get");
		paras.put("store", new Integer(store.getStore_number()).toString());
		paras.put("custo", ("" + customer.getAccount_num()));
		paras.put("card", card.getCharseq());
		// Only the card lookup sends vers "2" and the card sequence; the customer must be
		// reachable from the card or this throws.
		paras.put("vers", "2");
		boolean gross = customer.getGrossflag();
		if (gross)
			paras.put("gross", "1");
		else
			paras.put("gross", "0");
		String r = wsRequest(sm, paras);
		try {
			WSShopDto res = (new ObjectMapper()).readValue(r, WSShopDto.class);
			int _response = res.getResponse();
			boolean _notEquals = (_response != 0);
			if (_notEquals)
				return null;
			else
				return res;
		} catch (Exception e) {
			log.error("wsGetShopsend form exception {} {}", e.getMessage(), e.getStackTrace());
			return null;
		}
	}

	/**
	 * Get the state of the shop
	 *
	 * @param sm
	 *            reference to the running state machine instance
	 * @param customer
	 *            customer
	 * @return additional data of this shop
	 */
	public static final WSShopDto wsGetShop(IStateMachine sm, MstoreDto store, McustomerDto customer) {
		LinkedHashMap<String, String> paras = CollectionLiterals.<String, String>newLinkedHashMap();
		paras.put("ws_shop", null);
		paras.put("mode", "get");
		paras.put("store", new Integer(store.getStore_number()).toString());
		paras.put("custo", ("" + customer.getAccount_num()));
		boolean gross = customer.getGrossflag();
		if (gross)
			paras.put("gross", "1");
		else
			paras.put("gross", "0");
		String r = wsRequest(sm, paras);
		try {
			WSShopDto res = (new ObjectMapper()).readValue(r, WSShopDto.class);
			int _response = res.getResponse();
			boolean _notEquals = (_response != 0);
			if (_notEquals)
				return null;
			else
				return res;
		} catch (Exception e) {
			log.error("wsGetShopsend form exception {} {}", e.getMessage(), e.getStackTrace());
			return null;
		}
	}

	/**
	 * Set the state of the shop
	 *
	 * @param sm
	 *            reference to the running state machine instance
	 * @param s
	 *            shop slip
	 * @param close
	 *            close the shop instead of setting it
	 * @return the result of this method
	 */
	public static final WSResponseDto wsSetShop(IStateMachine sm, MstoreDto store, WSShopSlipDto s, boolean close) {
		LinkedHashMap<String, String> paras = CollectionLiterals.<String, String>newLinkedHashMap();
		paras.put("ws_shop", null);
		if (close)
			paras.put("mode", "close");
		else
			paras.put("mode", "set");
		paras.put("store", new Integer(store.getStore_number()).toString());
		paras.put("register", new Integer(s.getRegister()).toString());
		// The serial is a long and sent in full decimal form.
		paras.put("serial", new Long(s.getSerial()).toString());
		WSResponseDto r = wsCall(sm, paras);
		if (r == null || r.getResponse() != 0) {
			return null;
		} else {
			return r;
		}
	}

	/**
	 * Set the state of the shop
	 *
	 * @param sm
	 *            reference to the running state machine instance
	 * @param s
	 *            cashslip
	 * @return the result of this method
	 */
	public static final WSResponseDto wsSetShop(IStateMachine sm, CashSlipDto s) {
		LinkedHashMap<String, String> paras = CollectionLiterals.<String, String>newLinkedHashMap();
		paras.put("ws_shop", null);
		CashSlipState status = s.getStatus();
		// Only SHOP_IN_SHOP_BEFORE_TAKEOVER sets the shop; every other status, including null,
		// closes it. Objects.equal tolerates a null status.
		boolean _equals = Objects.equal(status, CashSlipState.SHOP_IN_SHOP_BEFORE_TAKEOVER);
		if (_equals) {
			paras.put("mode", "set");
		} else {
			paras.put("mode", "close");
		}
		paras.put("store", new Integer(s.getRegister().getStore().getStore_number()).toString());
		paras.put("register", s.getRegister().getNum().toString());
		paras.put("serial", new Long(s.getSerial()).toString());
		WSResponseDto r = wsCall(sm, paras);
		if (r == null || r.getResponse() != 0) {
			return null;
		} else {
			return r;
		}
	}

	/**
	 *
	 *
	 * @param uuid
	 *            unique id of the signature bitmap
	 * @return the result of this method
	 */
	public static final ByteArrayInputStream downloadBlob(String uuid) {
		final IDTOService<BlobDto> blobSrv = DtoServiceAccess.getService(BlobDto.class);
		// Only the blob whose mapping id equals the uuid and whose resolutionId is 0 is matched;
		// getFirst takes the first row if several match.
		final LCompare.Equal idFilter = new LCompare.Equal("id", uuid);
		final LJoinFilter blobJoin = new LJoinFilter("blobMapping", new ILFilter[]{idFilter});
		final LCompare.Equal resolutionFilter = new LCompare.Equal("resolutionId", 0);
		final LAnd andFilter = new LAnd(new ILFilter[]{blobJoin, resolutionFilter});
		final Query q = new Query(andFilter);
		final BlobDto blob = blobSrv.getFirst(q);
		if (blob == null) {
			byte[] _bytes = "".getBytes();
			return new ByteArrayInputStream(_bytes);
		} else {
			// Stored data is Base64 text; invalid Base64 makes the decoder throw
			// IllegalArgumentException, which reaches the caller.
			byte[] decoded = Base64.getDecoder().decode(blob.getData());
			return new ByteArrayInputStream(decoded);
		}
	}

	/**
	 *
	 *
	 * @param sm
	 *            reference to the running state machine instance
	 * @param receipt
	 *            rceipt
	 * @param sig
	 *            signature bitmap
	 * @param dat
	 *            validation-chain string
	 * @return the result of this method
	 */
	public static final WSResponseDto wsInsertPay(IStateMachine sm, Integer receipt, CashPaymentDto sig, String dat, String vers) {
		WSResponseDto result = null;
		// A payment without a signature object goes through wsReceiptPayment instead of the
		// multipart post below.
		if (sig != null) {
			// post the validation chain together with the signature bitmap
			Object storage = sm.getStorage("register", "webservice");
			WebServiceDto ws = ((WebServiceDto) storage);
			char sep = ws.getSeparater();
			// The webservice settings must already be in storage under "register"/"webservice"; a
			// null there throws before the try block. The configured separator joins the command
			// to the query parameters, e.g. sep '&' gives
			// "...?ws_receiptPayBit&receipt_id=42&vers=1".
			String url = String.format("http://%s:%s%s?ws_receiptPayBit%sreceipt_id=%d%svers=%s", ws.getHost(), ws.getPort(), ws.getService(), sep, receipt, sep, vers);
			try {
				Client client = ClientBuilder.newBuilder().register(MultiPartFeature.class).build();
				WebTarget target = client.target(url);
				FormDataMultiPart fdmp = new FormDataMultiPart().field("valchain", dat);
				// downloadBlob returns an empty stream, never null, when no blob matches, so the
				// multipart request is still posted with an empty "file" part.
				ByteArrayInputStream signatureStream = Slip.downloadBlob(sig.getSignatureBitmap());
				StreamDataBodyPart signaturePart = new StreamDataBodyPart("file", signatureStream, "signature");
				fdmp.bodyPart(signaturePart);
				Response res = target.request().post(Entity.entity(fdmp, fdmp.getMediaType()));
				String rs = res.readEntity(String.class);
				if (rs != null) {
					try {
						result = (new ObjectMapper()).readValue(rs, WSResponseDto.class);
					} catch (Exception e) {
						// Some services answer with single-quoted JSON, so a failed parse is
						// retried once with every ' turned into ". If the retry also throws, the
						// outer catch logs it and the method returns null.
						result = (new ObjectMapper()).readValue(rs.replace("'", "\""), WSResponseDto.class);
					}
				} else {
					// A response with no body calls closedWebservice and returns null.
					closedWebservice(sm);
					result = null;
				}
			} catch (Exception e) {
				log.error("send form exception {} {}", e.getMessage(), e.getStackTrace());
				result = null;
			}
		} else {
			result = wsReceiptPayment(sm, receipt, dat, vers);
		}
		return result;
	}
}
