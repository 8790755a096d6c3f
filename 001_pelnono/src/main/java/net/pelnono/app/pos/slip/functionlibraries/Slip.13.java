package net.pelnono.app.pos.slip.functionlibraries;

import com.fasterxml.jackson.databind.ObjectMapper;
import java.util.LinkedHashMap;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentExtDataDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.WebServiceDto;
import net.pelnono.app.pos.common.register.functionlibraries.Register;
import net.pelnono.app.pos.commonman.dtos.WSResponseDto;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.osbp.xtext.functionlibrary.common.http.HttpClient;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Slip implements IFunctionLibraryGroup {
	private static Logger log = LoggerFactory.getLogger("functiongroup."
			+ Slip.class.getName());
	
	// pings the given web service with the ws_ping service
	public final static WSResponseDto wsShortPing(IStateMachine sm, WebServiceDto ws) {
		LinkedHashMap<String, String> paras = CollectionLiterals.newLinkedHashMap(
		    new Pair<String, String>("ws_ping", null)
		);
		
		try {
			String r = HttpClient.httpGet(ws.getHost(), ws.getPort(), ws.getService(), paras, ws.getSeparater());
			
			// Any failure, in the call or in parsing, yields null.
			try {
				return new ObjectMapper().readValue(r, WSResponseDto.class);
			} catch (Exception e) {
				log.error("wsShortPing: no suitable response obtained", e.getMessage());
				return null;
			}
		} catch (Exception e) {
			log.error("wsShortPing: exception from get", e.getMessage());
		}
		
		return null;
	}
	


	public final static WSResponseDto wsCall(IStateMachine sm, LinkedHashMap<String, String> paras) {
		try {
			WebServiceDto ws = (WebServiceDto) sm.getStorage("register", "webservice");
			String r = HttpClient.httpGet(ws.getHost(), ws.getPort(), ws.getService(), paras, ws.getSeparater());
			if (r == null) {
				closedWebservice(sm);
				return null;
			};

			// A body that is not a WSResponseDto returns null without calling closedWebservice,
			// unlike a null body or a failed call.
			try {
				WSResponseDto res = new ObjectMapper().readValue(r, WSResponseDto.class);
				return res;
			} catch (Exception e) {
				// response was not WSResponseDto encoded
		    	log.error("wsCall received {} causing exception {} {}", r, e.getMessage(), e.getStackTrace());
				return null;
			}
			
		} catch (Exception e) {
			closedWebservice(sm);
	    	log.error("wsCall: exception {} {}", e.getMessage(), e.getStackTrace());
			return null;
		}
	}
	
	/**
	 * Unlike wsCall, exceptions from the storage lookup or the HTTP call reach the caller here.
	 */
	public final static String wsRequest(IStateMachine sm, LinkedHashMap<String, String> paras) {
		WebServiceDto ws = (WebServiceDto) sm.getStorage("register", "webservice");
		String r = HttpClient.httpGet(ws.getHost(), ws.getPort(), ws.getService(), paras, ws.getSeparater());
		if (r == null) {
			closedWebservice(sm);
			return null;
		}

		// The checks run in order and each may replace r. An HTML body with this header line
		// becomes -1, and since that substitute does not start with "<", the next check leaves it.
		if (r.startsWith("Content-type: text/html")) {
	    	log.error("wsRequest received {}", r);
			r = "{\"response\":-1}";
		}
		if (r.startsWith("<")) {
	    	log.error("wsRequest received {}", r);
			r = "{\"response\":-2}";
		}
		// Checked last: the -1 and -2 substitutes end with a brace and pass, so only other bodies
		// not ending with "}", such as truncated JSON, become -3.
		if (!r.endsWith("}")) {
	    	log.error("wsRequest received {}", r);
			r = "{\"response\":-3}";
		}
		return r;
	}

	@SuppressWarnings("unchecked")
	public final static CashPaymentDto newPayment(IStateMachine sm, CashPaymentMethodDto method, Double amount) {
		CashPaymentDto pay = new CashPaymentDto();
		pay.setNow(sm.getNow().toDate());
		// Each new payment gets exactly one ext data record.
		CashPaymentExtDataDto extData = new CashPaymentExtDataDto();
		pay.addToExtData(extData);
		pay.setMethodOfPayment(method);
		pay.setAmount(amount);
		pay.setCurency(Register.hostCurrency(sm));
		return pay;
	}


}
