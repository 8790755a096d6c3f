/*
 * Static state-machine functions find, test and call the HTTP web service that a store is set up
 * to use. setStores resolves the store's outgoing service, else its incoming one, else the
 * storeobj settings, into one object kept under register/webservice, and fills the webservice in,
 * out and credit slots. Reachability is tracked in two places: the webservice/open slot for the
 * register service, and the accesible field of a given WebServiceDto. In both, a positive value
 * means the last ping succeeded, a negative one encodes when the service failed, and a failure
 * suppresses new pings for one hour. The call and request functions mark the service closed on
 * transport failure, and getTargetOfReceipt chains two calls to the register service, so setStores
 * must run before them.
 */
package net.pelnono.app.pos.common.posbase.functionlibraries;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Objects;

import java.util.LinkedHashMap;

import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.WebServiceDto;
import net.pelnono.app.pos.commonman.dtos.WSResponseDto;

import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.osbp.xtext.functionlibrary.common.http.HttpClient;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The {@link WebService} defines a global library with functions on 'statemachine.'
 */
@SuppressWarnings("all")
public final class WebService implements IFunctionLibraryGroup {
	/**
	 * The logger name is the class name prefixed with functiongroup.; only ping, request,
	 * accounting and invoice write to it.
	 */
	private static Logger log = LoggerFactory.getLogger("functiongroup." + WebService.class.getName());

	/**
	 * WebService.closed
	 * 
	 * @param sm
	 *            IStateMachine
	 *          
	 * @return Void
	 */
	public final static void closed(IStateMachine sm) {
		// Stores minus the time of day in milliseconds, so one negative value both marks the
		// service closed and records when. Closing exactly at midnight stores 0, which check also
		// treats as a closing at midnight.
		int mets = sm.getNow().getMillisOfDay();
		int smets = -1 * mets;
		sm.putStorage("webservice", "open", smets);
	}

	/**
	 * WebService.check
	 * 
	 * @param sm
	 *            IStateMachine
	 *          
	 * @return Boolean
	 */
	public final static Boolean check(IStateMachine sm) {
		// The slot is null before any check or after setStores finds a service, 1 after a
		// successful ping, and negative after a failure.
		Integer stat = (Integer) sm.getStorage("webservice", "open");
		if (((stat != null))) {
			int _int = stat.intValue();
			// A positive value is trusted without a new ping until something calls closed, for
			// example a failed call.
			if ((_int > 0)) {
				return true;
			}
			// Adding the current milliseconds to the stored negative time, taken modulo one day,
			// gives the time since closing. Closed at 10:00 and checked at 10:30: -36,000,000 +
			// 37,800,000 = 1,800,000, which is within the hour, so no ping is sent.
			int mets = sm.getNow().getMillisOfDay();
			int _plus = ((stat).intValue() + mets + 86400000) % 86400000;
			// The bound is inclusive, so a check exactly one hour after closing still returns
			// false.
			boolean _lessEqualsThan = (_plus <= (3600 * 1000));
			if (_lessEqualsThan) {
				return false;
			}
		}
		// Without a registered service the result is false and the open slot is left as it was.
		WebServiceDto ws = (WebServiceDto) sm.getStorage("register", "webservice");
		if ((ws == null)) {
			return false;
		}
		// Ping returns null on a transport or parse failure; that and any response other than 0
		// end in closed, which restarts the one-hour wait.
		WSResponseDto r = WebService.ping(sm, ws);
		if ((r != null)) {
			int _response = r.getResponse();
			boolean _equals = (_response == 0);
			if (_equals) {
				sm.putStorage("webservice", "open", 1);
				return true;
			}
		}
		WebService.closed(sm);
		return false;
	}

	/**
	 * WebService.closed
	 * 
	 * @param sm
	 *            IStateMachine	 *          @param ws
	 *            WebServiceDto
	 * @return Void
	 */
	public final static void closed(IStateMachine sm, WebServiceDto ws) {
		int mets = sm.getNow().getMillisOfDay();
		int _minus = (-1 * mets);
		// Minus one keeps the value negative even at midnight, because 0 in accesible means never
		// checked and would force a ping.
		int _minus_1 = (_minus - 1);
		ws.setAccesible(_minus_1);
	}

	/**
	 * WebService.check
	 * 
	 * @param sm
	 *            IStateMachine	 *          @param ws
	 *            WebServiceDto
	 * @return Boolean
	 */
	public final static Boolean check(IStateMachine sm, WebServiceDto ws) {
		if ((ws == null)) {
			return false;
		}
		int _accesible = ws.getAccesible();
		// Zero skips the time test and pings at once, which is the state setStores and
		// localWebService leave behind.
		if ((_accesible != 0)) {
			if ((_accesible > 0)) {
				return true;
			}
			int mets = sm.getNow().getMillisOfDay();
			// Adding a day before the modulo handles closing before midnight: closed at 23:30
			// gives -84,600,001, and at 00:10 (600,000) the sum is 2,399,999, below one hour, so
			// no ping is sent.
			int _plus = (_accesible + mets + 86400000) % 86400000;
			boolean _lessThan = (_plus < (3600 * 1000));
			if (_lessThan) {
				return false;
			}
		}
		WSResponseDto r = WebService.ping(sm, ws);
		if ((r != null)) {
			int _response = r.getResponse();
			boolean _equals = (_response == 0);
			if (_equals) {
				ws.setAccesible(1);
				return true;
			}
		}
		WebService.closed(sm, ws);
		return false;
	}

	/**
	 * WebService.requested
	 * 
	 * @param sm
	 *            IStateMachine
	 *          
	 * @return Boolean
	 */
	public final static Boolean requested(IStateMachine sm) {
		// True only when setStores resolved a service for the register.
		WebServiceDto _storage = (WebServiceDto) sm.getStorage("register", "webservice");
		return (!Objects.equal(null, _storage));
	}

	/**
	 * WebService.setStores
	 * 
	 * @param sm
	 *            IStateMachine	 *          @param store
	 *            MstoreDto
	 * @return Void
	 */
	public final static void setStores(final IStateMachine sm, final MstoreDto store) {
		// An existing register service is updated in place rather than replaced, so every holder
		// of that object sees the new host, port and service.
		WebServiceDto ws = (WebServiceDto) sm.getStorage("register", "webservice");
		WebServiceDto wsIn = store.getWsIn();
		WebServiceDto wsOut = store.getWsOut();
		// The outgoing service wins, then the incoming one, then the storeobj settings read below.
		if ((wsOut == null)) {
			if ((wsIn == null)) {
				try {
					// The store is set on the state machine first, and its service settings are
					// then read back as storeobj values.
					sm.set("storeobj", store);
					String host = (String) sm.get("storeobjWs_Host");
					final Integer port = (Integer) sm.get("storeobjWs_Port");
					// A missing port throws here and is swallowed below, and a port of 0 or an
					// empty host skips the block; in each of these cases wsIn stays null.
					if (((port.intValue() > 0) && ((host != null) && (!host.isEmpty())))) {
						wsIn = new WebServiceDto();
						wsIn.setHost(host);
						wsIn.setPort(port);
						wsIn.setService(((String) sm.get("storeobjWs_Service")));
						String sep = ((String) sm.get("storeobjWs_Separator"));
						if ((sep == null)) {
							sep = "/";
						} else {
							sep = sep.trim();
							boolean _isEmpty = sep.isEmpty();
							if (_isEmpty) {
								sep = "/";
							}
						}
						wsIn.setSeprater(sep);
						// Only the first character of the trimmed separator is used as the char,
						// so " ;; " becomes ";".
						wsIn.setSeparater(sep.charAt(0));
					}
				} catch (final Throwable _t) {
					if (_t instanceof Exception) {
						final Exception e = (Exception) _t;
					} else {
						// Errors and other non-Exception throwables are rethrown unchanged; only
						// Exceptions are absorbed.
						throw Exceptions.sneakyThrow(_t);
					}
				}
			}
			wsOut = wsIn;
		}
		if ((wsOut == null)) {
			boolean _notEquals = (!Objects.equal(ws, null));
			if (_notEquals) {
				sm.putStorage("register", "webservice", null);
			}
			// With no service there is no registration, so check reports closed without a ping.
			sm.putStorage("webservice", "open", (-86400 * 1000));
		} else {
			boolean _equals = Objects.equal(ws, null);
			if (_equals) {
				ws = new WebServiceDto();
				sm.putStorage("register", "webservice", ws);
			}
			// The open state is cleared, so the next check pings the new settings.
			sm.putStorage("webservice", "open", null);
			ws.setHost(wsOut.getHost());
			ws.setPort(wsOut.getPort());
			ws.setService(wsOut.getService());
			// An empty or missing service path falls back to the fixed default path.
			if (((ws.getService() == null) || ws.getService().isEmpty())) {
				ws.setService("/cgi-pelnono/cxsblht");
			}
			String sep2 = wsOut.getSeprater();
			if ((sep2 == null)) {
				sep2 = "/";
			} else {
				sep2 = sep2.trim();
				boolean _isEmpty_1 = sep2.isEmpty();
				if (_isEmpty_1) {
					sep2 = "/";
				}
			}
			ws.setSeparater(sep2.charAt(0));
			ws.setAccesible(0);
		}
		// When a service was found, out holds the same object as register/webservice; in holds the
		// store's incoming service or the one built from storeobj.
		sm.putStorage("webservice", "in", wsIn);
		sm.putStorage("webservice", "out", ws);
		// The credit service gets its own copy with the same defaults and a reset accesible, and
		// the credit slot is overwritten with null when the store has none.
		ws = store.getWsCredit();
		if ((ws != null)) {
			char sep3 = store.getWsCredit().getSeparater();
			boolean _equalsEmpty = Character.valueOf(sep3).toString().trim().isEmpty();
			if (_equalsEmpty) {
				sep3 = "/".charAt(0);
			}
			ws = new WebServiceDto();
			ws.setHost(store.getWsCredit().getHost());
			ws.setPort(store.getWsCredit().getPort());
			ws.setService(store.getWsCredit().getService());
			if (((ws.getService() == null) || ws.getService().isEmpty())) {
				ws.setService("/cgi-pelnono/cxsblht");
			}
			ws.setSeparater(sep3);
			ws.setAccesible(0);
		}
		sm.putStorage("webservice", "credit", ws);
	}

	/**
	 * WebService.ping
	 * 
	 * @param sm
	 *            IStateMachine	 *          @param ws
	 *            WebServiceDto
	 * @return WSResponseDto
	 */
	public final static WSResponseDto ping(final IStateMachine sm, final WebServiceDto ws) {
		final LinkedHashMap<String, String> paras = CollectionLiterals.<String, String> newLinkedHashMap();
		// The request carries a single ws_ping key with no value.
		paras.put("ws_ping", null);
		try {
			final String r = HttpClient.httpGet(ws.getHost(), ws.getPort(), ws.getService(), paras, ws.getSeparater());
			try {
				// The body is parsed as JSON into WSResponseDto; a body that does not match it is
				// logged and gives null.
				return new ObjectMapper().readValue(r, WSResponseDto.class);
			} catch (final Throwable _t) {
				if (_t instanceof Exception) {
					final Exception e_1 = (Exception) _t;
					WebService.log.error("ping: no suitable response obtained: {}", e_1.getMessage());
					return null;
				} else {
					throw Exceptions.sneakyThrow(_t);
				}
			}
		} catch (final Throwable _t_1) {
			if (_t_1 instanceof Exception) {
				final Exception e = (Exception) _t_1;
				WebService.log.error("ping: exception from get: {}", e.getMessage());
				return null;
			} else {
				throw Exceptions.sneakyThrow(_t_1);
			}
		}
	}

	/**
	 * WebService.call
	 * 
	 * @param sm
	 *            IStateMachine	 *          @param paras
	 *            LinkedHashMap<String, String>
	 * @return WSResponseDto
	 */
	public final static WSResponseDto call(final IStateMachine sm, final LinkedHashMap<String, String> paras) {
		try {
			// With no registered service, getHost throws a NullPointerException, which the outer
			// handler turns into closed(sm) and null.
			WebServiceDto ws = (WebServiceDto) sm.getStorage("register", "webservice");
			final String r = HttpClient.httpGet(ws.getHost(), ws.getPort(), ws.getService(), paras, ws.getSeparater());
			// A null body marks the service closed, while a body that fails to parse only returns
			// null and leaves the open state as it was.
			if ((r == null)) {
				WebService.closed(sm);
				return null;
			}
			try {
				return new ObjectMapper().readValue(r, WSResponseDto.class);
			} catch (final Throwable _t) {
				if (_t instanceof Exception) {
					final Exception e_1 = (Exception) _t;
					return null;
				} else {
					throw Exceptions.sneakyThrow(_t);
				}
			}
		} catch (final Throwable _t_1) {
			if (_t_1 instanceof Exception) {
				final Exception e = (Exception) _t_1;
				WebService.closed(sm);
				return null;
			} else {
				throw Exceptions.sneakyThrow(_t_1);
			}
		}
	}

	/**
	 * WebService.call
	 * 
	 * @param sm
	 *            IStateMachine	 *          @param ws
	 *            WebServiceDto	 *          @param paras
	 *            LinkedHashMap<String, String>
	 * @return WSResponseDto
	 */
	public final static WSResponseDto call(final IStateMachine sm, final WebServiceDto ws,
			final LinkedHashMap<String, String> paras) {
		try {
			// Same flow as the register variant, but failures are recorded in this DTO's accesible
			// field through closed(sm, ws).
			final String r = HttpClient.httpGet(ws.getHost(), ws.getPort(), ws.getService(), paras, ws.getSeparater());
			if ((r == null)) {
				WebService.closed(sm, ws);
				return null;
			}
			try {
				return new ObjectMapper().readValue(r, WSResponseDto.class);
			} catch (final Throwable _t) {
				if (_t instanceof Exception) {
					final Exception e_1 = (Exception) _t;
					return null;
				} else {
					throw Exceptions.sneakyThrow(_t);
				}
			}
		} catch (final Throwable _t_1) {
			if (_t_1 instanceof Exception) {
				final Exception e = (Exception) _t_1;
				WebService.closed(sm, ws);
				return null;
			} else {
				throw Exceptions.sneakyThrow(_t_1);
			}
		}
	}

	/**
	 * WebService.request
	 * 
	 * @param sm
	 *            IStateMachine	 *          @param ws
	 *            WebServiceDto	 *          @param paras
	 *            LinkedHashMap<String, String>
	 * @return String
	 */
	public final static String request(final IStateMachine sm, final WebServiceDto ws,
			final LinkedHashMap<String, String> paras) {
		try {
			// The raw body is returned without parsing; a null body or an exception both fall
			// through to closed(sm, ws).
			final String r = HttpClient.httpGet(ws.getHost(), ws.getPort(), ws.getService(), paras, ws.getSeparater());
			if ((r != null)) {
				return r;
			}
		} catch (final Throwable _t) {
			if (_t instanceof Exception) {
				final Exception e = (Exception) _t;
				WebService.log.error("request: exception from get: {}", e.getMessage());
			} else {
				throw Exceptions.sneakyThrow(_t);
			}
		}
		WebService.closed(sm, ws);
		return null;
	}

	/**
	 * WebService.getTargetOfReceipt
	 * 
	 * @param sm
	 *            IStateMachine	 *          @param slip
	 *            CashSlipDto
	 * @return Integer
	 */
	public final static Integer getTargetOfReceipt(final IStateMachine sm, final CashSlipDto slip) {
		LinkedHashMap<String, String> p = CollectionLiterals.<String, String> newLinkedHashMap();
		int _receipt = slip.getReceipt();
		boolean _equals = (_receipt == 0);
		// A receipt number of 0 means the slip has none yet, so the service is first asked to
		// assign one from serial, register and store number.
		if (_equals) {
			p.put("ws_receiptPing", null);
			p.put("serial", Long.valueOf(slip.getSerial()).toString());
			p.put("reg", slip.getRegister().getNum());
			p.put("store", Integer.valueOf(slip.getRegister().getStore().getStore_number()).toString());
			final WSResponseDto r = WebService.call(sm, p);
			if ((r == null)) {
				return null;
			}
			int _response = r.getResponse();
			boolean _lessThan = (_response < 0);
			// Only responses 0 to 2 with a positive result are accepted; anything else returns 0
			// and leaves the slip unchanged.
			if (_lessThan) {
				return Integer.valueOf(0);
			}
			int _response_1 = r.getResponse();
			boolean _greaterThan = (_response_1 > 2);
			if (_greaterThan) {
				return Integer.valueOf(0);
			}
			int _result = r.getResult();
			boolean _lessEqualsThan = (_result <= 0);
			if (_lessEqualsThan) {
				return Integer.valueOf(0);
			}
			// Response 1 with result 57 sets receipt 57 but leaves the transfer state; only
			// response 0 also sets it to 1.
			slip.setReceipt(r.getResult());
			int _response_2 = r.getResponse();
			boolean _equals_1 = (_response_2 == 0);
			if (_equals_1) {
				slip.setTransferState(1);
			}
		}
		// The second query asks for the target of the now known receipt, and its result is
		// returned only with response 0.
		p = CollectionLiterals.<String, String> newLinkedHashMap();
		p.put("ws_receiptTarget", null);
		p.put("receipt", Integer.valueOf(slip.getReceipt()).toString());
		final WSResponseDto r2 = WebService.call(sm, p);
		// Null means the service could not be reached or parsed, which callers can tell apart from
		// a refusal, which gives 0.
		if ((r2 == null)) {
			return null;
		}
		int _response_3 = r2.getResponse();
		boolean _notEquals = (_response_3 != 0);
		if (_notEquals) {
			return Integer.valueOf(0);
		}
		return Integer.valueOf(r2.getResult());
	}

	/**
	 * WebService.get
	 * 
	 * @param sm
	 *            IStateMachine
	 * @return WebServiceDto the service registered for the register, or null
	 */
	public final static WebServiceDto get(final IStateMachine sm) {
		return (WebServiceDto) sm.getStorage("register", "webservice");
	}

	/**
	 * WebService.localWebService
	 * 
	 * A copy of a store's service, with the default path and separator where they are missing, so
	 * the store's own object is not changed. Null when the store has none.
	 * 
	 * @param ws
	 *            WebServiceDto
	 * @return WebServiceDto
	 */
	public final static WebServiceDto localWebService(final WebServiceDto ws) {
		if ((ws == null)) {
			return null;
		}
		WebServiceDto local = new WebServiceDto();
		local.setHost(ws.getHost());
		local.setPort(ws.getPort());
		local.setService(ws.getService());
		if (((local.getService() == null) || local.getService().isEmpty())) {
			local.setService("/cgi-pelnono/cxsblht");
		}
		String sep = ws.getSeprater();
		if (((sep == null) || sep.trim().isEmpty())) {
			sep = "/";
		}
		// The separator is trimmed before being stored, both as a string and as its first char.
		local.setSeprater(sep.trim());
		local.setSeparater(sep.trim().charAt(0));
		// Accesible 0 makes the first check on this copy ping the service.
		local.setAccesible(0);
		return local;
	}

	/**
	 * WebService.accounting
	 * 
	 * Sends an accounting export to the service. True when the service answers with response 0.
	 * 
	 * @param ws
	 *            WebServiceDto
	 * @param content
	 *            String
	 * @return Boolean
	 */
	public final static Boolean accounting(final WebServiceDto ws, final String content) {
		final LinkedHashMap<String, String> paras = CollectionLiterals.<String, String> newLinkedHashMap();
		paras.put("ws_accounting", content);
		try {
			final String r = HttpClient.httpGet(ws.getHost(), ws.getPort(), ws.getService(), paras, ws.getSeparater());
			if ((r == null)) {
				return false;
			}
			WSResponseDto response = new ObjectMapper().readValue(r, WSResponseDto.class);
			// Any failure, including a null service or an unparseable body, is logged and reported
			// as false.
			return (response.getResponse() == 0);
		} catch (final Exception e) {
			WebService.log.error("accounting: not sent: {}", e.getMessage());
			return false;
		}
	}

	/**
	 * WebService.storeIdInvoice
	 * 
	 * The id under which the invoice service knows the store: its external id, else its number.
	 * 
	 * @param sm
	 *            IStateMachine
	 * @param store
	 *            MstoreDto
	 * @return String
	 */
	public final static String storeIdInvoice(final IStateMachine sm, final MstoreDto store) {
		return WebService.storeIdInvoice(store);
	}

	/**
	 * An external id is used when it is non-empty, so an empty external id with store number 12
	 * gives "12".
	 */
	private final static String storeIdInvoice(final MstoreDto store) {
		if (((store.getExternalId() != null) && (!store.getExternalId().isEmpty()))) {
			return store.getExternalId();
		}
		return Integer.valueOf(store.getStore_number()).toString();
	}

	/**
	 * WebService.invoice
	 * 
	 * Asks the service for the store's new invoices and returns its raw answer, or null on failure.
	 * 
	 * @param ws
	 *            WebServiceDto
	 * @param store
	 *            MstoreDto
	 * @return String
	 */
	public final static String invoice(final WebServiceDto ws, final MstoreDto store) {
		final LinkedHashMap<String, String> paras = CollectionLiterals.<String, String> newLinkedHashMap();
		paras.put("ws_invoice", WebService.storeIdInvoice(store));
		try {
			// The raw body is returned, and a failure is logged and gives null without changing
			// any reachability state.
			return HttpClient.httpGet(ws.getHost(), ws.getPort(), ws.getService(), paras, ws.getSeparater());
		} catch (final Exception e) {
			WebService.log.error("invoice: exception from get: {}", e.getMessage());
			return null;
		}
	}
}
