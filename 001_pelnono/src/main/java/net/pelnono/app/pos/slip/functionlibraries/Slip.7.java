package net.pelnono.app.pos.slip.functionlibraries;

import com.fasterxml.jackson.databind.ObjectMapper;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.ClaimDto;
import net.pelnono.app.pos.common.dtos.CustomerIDDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.PointScoreDto;
import net.pelnono.app.pos.common.dtos.WebServiceDto;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.app.pos.common.posbase.functionlibraries.WebService;
import net.pelnono.app.pos.commonman.dtos.WSClaimsDto;
import net.pelnono.app.pos.commonman.dtos.WSCustomerStatusDto;
import net.pelnono.app.pos.commonman.dtos.WSDrawReceiptDto;
import net.pelnono.app.pos.commonman.dtos.WSResponseDto;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public final class Slip implements IFunctionLibraryGroup {
	private static Logger log = LoggerFactory.getLogger("functiongroup." + Slip.class.getName());

	public final static String wsInvoice(IStateMachine sm, MstoreDto store) {
		WebServiceDto ws = (WebServiceDto) sm.getStorage("webservice", "invoice");

		if (ws == null)
			return null;

		return WebService.invoice(ws, store);
	}

	/**
	 * True only for a slip with a receipt number while the service is open. A slip not yet
	 * transferred must first pass a receipt ping; its transfer state is then set to 1 on the
	 * object only.
	 */
	public final static Boolean accessibleByWs(IStateMachine sm, CashSlipDto slip) {
		if(slip.getReceipt() > 0 && checkWebservice(sm)) {
			if(slip.getTransferState() == 0) {
				WSResponseDto r = wsReceiptPing(sm, slip.getReceipt());
				if(r == null || r.getResponse() > 0)
					return false;
				slip.setTransferState(1);
			}

			setClaimsTransfered(sm, slip);

			return true;
		} else {
			return false;
		}
	}

	/**
	 * Only checks that a service is configured; unlike checkWebservice it sends no ping.
	 */
	public final static Boolean requestsWebservice(IStateMachine sm) {
		WebServiceDto ws = (WebServiceDto) sm.getStorage("register", "webservice");

		return ws != null;
	}

	public final static Boolean checkWebservice(IStateMachine sm) {
		Integer stat = (Integer) sm.getStorage("webservice", "open");

		// wait an hour for the next tryout
		if(stat != null) {
			// A positive value means the last ping succeeded. A non-positive one is minus the
			// millisecond of day the service was closed, so now plus that value is the time since
			// closing. Closed at 10:00 stores -36000000; at 10:30 the sum is 1800000, within the
			// hour, so no ping is sent.
			if(stat > 0) {
				return true;

			} else if((sm.getNow().getMillisOfDay() + stat) <= 3600 * 1000) {
				return false;
			}
		}

		WebServiceDto ws = (WebServiceDto) sm.getStorage("register", "webservice");

		if(ws == null)
			return false;

		WSResponseDto r = wsShortPing(sm, ws);

		if(r != null && r.getResponse() == 0) {
			sm.putStorage("webservice", "open", 1);
			ws.setAccesible(1);
			return true;
		}

		closedWebservice(sm);

		return false;
	}

	public final static void closedWebservice(IStateMachine sm) {
		Integer now = sm.getNow().getMillisOfDay();

		// Stored negated so checkWebservice can tell a closing time from the open marker 1.
		now *= -1;
		sm.putStorage("webservice", "open", now);
		WebServiceDto ws = (WebServiceDto) sm.getStorage("register", "webservice");

		if(ws == null)
			return;
		// now - 1 stays negative even when closing at millisecond 0, where the stored value itself
		// is 0.
		ws.setAccesible(now - 1); // <= 0
	}

	/**
	 * Returns the drawn receipt id, or -1 when the service is closed or the draw fails.
	 */
	public final static Integer startTransfer(IStateMachine sm) {
		Boolean webserviceOk = checkWebservice(sm);

		if(webserviceOk) {
			WSDrawReceiptDto r = wsDrawReceipt(sm);
			if(r != null)
				return r.getReceipt_id();
		}

		return -1;
	}

	public final static boolean canDeparture(IStateMachine sm, String custid) {
		Boolean webserviceOk = checkWebservice(sm);

		if(webserviceOk) {
			return announceDeparture(sm, (CustomerIDDto) sm.get(custid));
		}

		return false;
	}

	public final static boolean announceDeparture(IStateMachine sm, CustomerIDDto custid) {
		LinkedHashMap<String, String> paras = CollectionLiterals.newLinkedHashMap(
			Pair.of("ws_visitorEntryProtocol", null),
			Pair.of("action", "checkout"),
			Pair.of("customer_id", Long.valueOf(custid.getCustomer().getAccount_num()).toString()),
			Pair.of("card_id", custid.getCharseq())
		);

		String r = wsRequest(sm, paras);

		if(r == null)
			return false;

		// Only a parsed reply with response 0 counts as a checkout. No reply or an unparsable one
		// gives false.
		try {
			ObjectMapper mapper = new ObjectMapper();
			WSResponseDto res = mapper.readValue(r, WSResponseDto.class);

			if(res.getResponse() == 0)
				return true;
		} catch (Exception e) {
			return false;
		}
		return false;
	}

	/**
	 * Score is the stored start score plus, per counted slip, earned points minus redeemed points.
	 * Earned points are scored * amount / scoreScale, summed and rounded. Customers outside the
	 * award program get 0.
	 */
	public final static Integer getPointScore(IStateMachine sm, CashSlipDto slip) {
		McustomerDto customer = slip.getCustomer();

		if(!customer.getAwardProgram())
			return 0;

		// A nonzero score already on the slip is reused. Zero triggers a full recomputation.
		if(slip.getScore() != 0)
			return slip.getScore();

		PointScoreDto ps;
		Collection<CashSlipDto> slips;
		double score = 0.0, nof, usd, contr;
		int scor;
		Date tsstart = null;

		// A new PointScoreDto starts at 0 with refresh time now. If the update fails, the unsaved
		// object stays in the state machine and is used.
		if((ps = (PointScoreDto) sm.findOne(PointScoreDto.class, "customer.id", customer.getId())) == null) {
			ps = new PointScoreDto();
			ps.setCustomer(customer);
			ps.setRefreshed(tsstart = new Date());
			ps.setScore(0);
			sm.set("pointScore", ps);

			try {
				sm.update("pointScore");
			} catch (Exception e) {
				sm.set("pointScore", ps);
			}

			ps = (PointScoreDto) sm.get("pointScore");
		}
		score = ps.getScore();
		tsstart = ps.getRefreshed();

		/**
		 * without web service
		 */
		 // Update scores from slip positions
		slips = (Collection<CashSlipDto>) (Collection) sm.findAll("cashslipchk", new Query(new LAnd(
			new LCompare.Equal("customer.id", customer.getId()),
			new LCompare.Equal("transferState", 1),
			new LCompare.Equal("exported", true),
			new LCompare.Equal("payed", true),
			new LCompare.Greater("now", tsstart.getTime())
		)));

		for(CashSlipDto payd : slips) {
			nof = usd = 0.0;
			for(CashPositionDto pos : payd.getPositions()) {
				if((scor = pos.getScored()) != 0) {
					contr = scor * pos.getAmount();
					if(pos.getScoreScale() != 0)
						contr /= pos.getScoreScale();
					nof += contr;
				}
				usd += pos.getPoints();
			}
			// The magnitude minus 0.5 is rounded. If round rounds half up, the fraction is dropped
			// toward zero: 7.9 becomes 7 and -7.9 becomes -7.
			if(nof != 0.0)
				nof = (nof < 0.0) ? (-1 * PosBase.round(-1 * nof - 0.5, 0)) : PosBase.round(nof - 0.5, 0);

			score += nof - usd;
		}

		// Seconds, to compare with the times the service returns.
		long ts = tsstart.getTime() / 1000;

		/**
		 * for web service
		 */
		Boolean webserviceOk = checkWebservice(sm);

		if(webserviceOk) {

			// These are transferred slips older than the last refresh; their server times decide
			// which parts still count.
			slips = (Collection<CashSlipDto>) (Collection) sm.findAll("cashslipchk", new Query(new LAnd(
				new LCompare.Equal("customer.id", customer.getId()),
				new LCompare.Equal("transferState", 1),
				new LCompare.Equal("exported", true),
				new LCompare.Equal("payed", true),
				new LCompare.Less("now", tsstart.getTime())
			)));

			WSResponseDto r;

			for(CashSlipDto payd : slips) {
				// slips without a valid answer are left out
				if((r = wsTimePing(sm, payd, "x")) == null || r.getResponse() != 0)
					continue;

				// The slip's "x" time is not after the refresh, so it is marked transferState 2
				// and not counted.
				if(r.getResult() <= ts) {
					payd.setTransferState(2);
					sm.set("cashslipchk", payd);
					try {
						sm.update("cashslipchk");
					} catch (Exception e) {
						sm.set("cashslipchk", payd);
					}

					continue;
				}

				r = wsTimePing(sm, payd, "n");
				nof = usd = 0.0;
				// If the "n" time is missing, failed or after the refresh, every position counts.
				// Otherwise each position is checked by its own time ping.
				boolean sum = r == null || r.getResponse() != 0 || (r.getResponse() == 0 && r.getResult() > ts);

				for(CashPositionDto pos : payd.getPositions()) {
					if(sum || ((r = wsPosTimePing(sm, pos)) == null || r.getResponse() != 0 || (r.getResponse() == 0 && r.getResult() > ts))) {
						if((scor = pos.getScored()) != 0) {
							contr = scor * pos.getAmount();
							if(pos.getScoreScale() != 0)
								contr /= pos.getScoreScale();
							nof += contr;
						}
						usd += pos.getPoints();
					}
				}
				if(nof != 0.0)
					nof = (nof < 0.0) ? (-1 * PosBase.round(-1 * nof - 0.5, 0)) : PosBase.round(nof - 0.5, 0);

				score += nof - usd;
			}
		}

		/**
		 * take into account offline updating
		 */
		slips = (Collection<CashSlipDto>) (Collection) sm.findAll("cashslipchk", new Query(new LAnd(
			new LCompare.Equal("customer.id", customer.getId()),
			new LCompare.Equal("transferState", 0),
			new LCompare.Equal("payed", true)
		)));

		WSResponseDto r;
		int partial = 2;
		boolean nows = !checkWebservice(sm);

		// partial 0 skips the slip. 1 checks each position's time. 2 or more counts every
		// position. 4 counts without asking the service.
		for(CashSlipDto payd : slips) {
			r = null;

			if(nows || !payd.getExported()) {
				partial = 4;
			} else {
				if(payd.getReceipt() > 0) {
					r = wsReceiptPing(sm, payd.getReceipt());
				} else
					r = wsReceiptPing(sm, payd);

				// After one receipt ping gets no reply, nows stays set, so later slips do not try
				// the service either.
				if(r == null) {
					partial = 4;
					nows = true;
				} else if(r.getResponse() == 0 || r.getResponse() == 1) {
					partial = r.getResponse();
					if(r.getResult() > 0) {
						payd.setReceipt(r.getResult());

						if(partial == 0) {
							payd.setTransferState(1);
							if(payd.getNow().getTime() >= tsstart.getTime()) {
								partial = 2;
							} else if((r = wsTimePing(sm, payd, "x")) != null && r.getResponse() == 0) {
								if(r.getResult() <= ts) {
									payd.setTransferState(2);
								} else if((r = wsTimePing(sm, payd, "n")) != null && r.getResponse() == 0) {
									if(r.getResult() > ts) {
										partial = 2;
									} else {
										partial = 1;
									}
								}
							}
						}
						sm.set("cashslipchk", payd);
						try {
							sm.update("cashslipchk");
						} catch (Exception e) {
							sm.set("cashslipchk", payd);
						}
					}
				} else {
					partial = 2;
				}
			}
			if(partial > 0) {
				nof = usd = 0.0;
				for(CashPositionDto pos : payd.getPositions()) {
					if((contr = pos.getScored()) != 0) {
						contr *= pos.getAmount();
						if(pos.getScoreScale() != 0)
							contr /= pos.getScoreScale();
					}
					// Positions whose earned value equals their redeemed points are left out of
					// the sum. With partial 1, a position counts only when its own time ping fails
					// or is after the refresh.
					if(contr != pos.getPoints() && (partial > 1 || (r = wsPosTimePing(sm, pos)) == null || r.getResponse() > 0 || r.getResult() > ts)) {
						nof += contr;
						usd += pos.getPoints();
					}
				}
				if(nof != 0.0)
					nof = (nof < 0.0) ? (-1 * PosBase.round(-1 * nof - 0.5, 0)) : PosBase.round(nof - 0.5, 0);

				score += nof - usd;
			}
		}

		// %.0f rounds the total to a whole number before parsing.
		return Integer.parseInt(String.format("%.0f", Double.valueOf(score)));
	}

	public final static WSCustomerStatusDto wsCustomer(IStateMachine sm, CashSlipDto slip) {
		LinkedHashMap<String, String> paras = CollectionLiterals.newLinkedHashMap(
			Pair.of("ws_getCustomerStatus", null),
			Pair.of("customer", Long.valueOf(slip.getCustomer().getAccount_num()).toString()),
			Pair.of("vers", "1")
		);
		String r = null;

		// Customer status goes to the "credit" service instead of wsRequest. With none configured
		// the result is null.
		WebServiceDto ws = (WebServiceDto) sm.getStorage("webservice", "credit");

		if(ws != null)
			r = WebService.request(sm, ws, paras);

		if(r == null)
			return null;

		try {
			ObjectMapper mapper = new ObjectMapper();
			WSCustomerStatusDto res = mapper.readValue(r, WSCustomerStatusDto.class);

			if(res.getResponse() != 0)
				return null;

			return res;
		} catch (Exception e) {
			log.error("wsCustomer: mapper sent {} for {}", e.getMessage(), r);
			return null;
		}
	}

	public final static WSDrawReceiptDto wsDrawReceipt(IStateMachine sm) {
		LinkedHashMap<String, String> paras = CollectionLiterals.newLinkedHashMap(
			Pair.of("ws_receiptTools", null),
			Pair.of("draw", "1")
		);

		String r = wsRequest(sm, paras);

		// A missing or unparsable reply lands in the catch, so callers get null, the same as for a
		// nonzero response.
		try {
			ObjectMapper mapper = new ObjectMapper();
			WSDrawReceiptDto res = mapper.readValue(r, WSDrawReceiptDto.class);

			if(res.getResponse() != 0)
				return null;

			return res;
		} catch (Exception e) {
			return null;
		}
	}

	public final static WSClaimsDto wsClaims(IStateMachine sm, McustomerDto customer) {
		LinkedHashMap<String, String> paras = CollectionLiterals.newLinkedHashMap(
			Pair.of("ws_claims", null),
			Pair.of("customer", Long.valueOf(customer.getAccount_num()).toString()),
			Pair.of("vers", "1")
		);

		String r = wsRequest(sm, paras);

		try {
			ObjectMapper mapper = new ObjectMapper();
			WSClaimsDto res = mapper.readValue(r, WSClaimsDto.class);

			if(res.getResponse() != 0)
				return null;

			return res;
		} catch (Exception e) {
			log.error("wsClaims: mapper sent {} for {}", e.getMessage(), r);
			return null;
		}
	}

	public final static WSClaimsDto wsClaim(IStateMachine sm, String claimno, int store) {
		LinkedHashMap<String, String> paras = CollectionLiterals.newLinkedHashMap(
			Pair.of("ws_claim", null),
			Pair.of("reference", claimno),
			Pair.of("store", Integer.valueOf(store).toString())
		);

		String r = wsRequest(sm, paras);
	
		try {
			ObjectMapper mapper = new ObjectMapper();
			WSClaimsDto res = mapper.readValue(r, WSClaimsDto.class);

			if(res.getResponse() != 0)
				return null;

			return res;
		} catch (Exception e) {
			log.error("wsClaim: mapper sent {} for {}", e.getMessage(), r);
			return null;
		}
	}

	public final static WSClaimsDto wsReduction(IStateMachine sm, ClaimDto claim) {
		LinkedHashMap<String, String> paras = CollectionLiterals.newLinkedHashMap(
			Pair.of("ws_receiptTools", null),
			Pair.of("opza", "1"),
			Pair.of("receipt_id", claim.getReference())
		);

		String r = wsRequest(sm, paras);
	
		try {
			ObjectMapper mapper = new ObjectMapper();
			WSClaimsDto res = mapper.readValue(r, WSClaimsDto.class);

			if(res.getResponse() != 0)
				return null;

			return res;
		} catch (Exception e) {
			return null;
		}
	}

}
