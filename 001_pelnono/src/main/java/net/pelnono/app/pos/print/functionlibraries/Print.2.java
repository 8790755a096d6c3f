package net.pelnono.app.pos.print.functionlibraries;
import java.util.ArrayList;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashPositionSupplDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.ChangeReasonDto;
import net.pelnono.app.pos.common.dtos.CountryDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.MaddressDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.VoucherDto;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.app.pos.epay.functionlibraries.Epay;
import net.pelnono.app.pos.suppl.functionlibraries.Suppl;

import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;

public final class Print implements IFunctionLibraryGroup {

	// ****************************** exdended internal pattern --- FIRST part pattern lengths (decimal number)
	public static final Integer lengthFromPattern(String pat, ArrayList<Integer> pos, Integer i) {
		// pos holds a (start, length) pair for each 1-based index i, so i = 1 reads entries 0 and
		// 1.
		Integer start = pos.get(2 * i - 2);
		Integer len = pos.get(2 * i - 1);
		int end = start + len;
		boolean started = false;
		int num = 0;
		// take the integer from the FIRST part
		char zero = "0".charAt(0);
		while (start < end) {
			int v;
			char c = pat.charAt(start++);
			v = c - zero;
			// Non-digits before the first digit are skipped, and the first non-digit after a digit
			// ends the number. For example "ab12c3" gives 12.
			if (v < 0 || v > 9) {
				if (started)
					break;
			} else {
				num = num * 10 + v;
				started = true;
			}
		}
		// This is 0 when the span has no digit.
		return num;
	}

	public static final String makeVoucherContent(IStateMachine sm, VoucherDto vouch, double rest, String pfx,
			String Pfx) {
		String content;
		CurrencyDto cur = vouch.getCurrency();
		String wiso = "";
		if (cur != null) {
			if (cur.getOfficial() == null)
				wiso = cur.getSymbol();
			else
				wiso = cur.getOfficial().getIsoCode();
		}
		boolean adv = vouch.getAdvance();
		String kind = null;
		if (adv)
			kind = "advancevoucher";
		else
			kind = "voucher";
		content = pfx + sm.getTranslation(kind) + Pfx + pfx + vouch.getReference() + Pfx;
		content += "\n" + pfx + String.format("%.2f %s", vouch.getAmount(), wiso) + Pfx;
		// The 0.0001 tolerance absorbs rounding error in the doubles. For example, amount 50 with
		// rest 20 prints 30 used and 20 remaining.
		if (Math.abs(vouch.getAmount() - rest) > 0.0001) {
			// A partly used voucher with nothing left yields null instead of content.
			if (rest <= 0)
				return null;
			content += String.format("\n%-12s %s % 8.2f\n", sm.getTranslation("ofwhichused"), wiso,
					vouch.getAmount() - rest);
			content += String.format("\n%-12s %s % 8.2f\n", sm.getTranslation("remaining"), wiso, rest);
		}
		// -- ggf. price changed text
		CashPositionDto pos = (CashPositionDto)sm.findOne(CashPositionDto.class, "id", vouch.getSource());
		if (pos != null && pos.getPricechange() != null) {
			ChangeReasonDto spl = pos.getPricechange();
			String rgt = spl.getSelType().getDescription();
			if (rgt == null)
				rgt = "";
			else if (!"".equals(rgt)) {
				// The type text and reason share one line only when together under 38 characters.
				// Otherwise the reason moves to a new line indented three spaces.
				int len = rgt.length() + spl.getReason().length();
				if (len < 38)
					rgt += " ";
				else
					rgt += "\n   ";
			}
			content += "\n  " + rgt + spl.getReason();
		}
		// -- got ggf. supplements (CashPositionSuppl)
		for (CashPositionSupplDto supl : Suppl.ofPosition(sm, pos)) {
			String value = supl.getParameterValue();
			// The supplement that repeats the voucher reference is not printed a second time.
			if (value.equals(vouch.getReference()))
				continue;
			if (adv)
				value = supl.getPType().getName() + " " + value;
			// wrap the supplement text into lines of at most 38 characters
			int vlen = value.length();
			// Each chunk is 38 characters, so a 90-character value prints as 38, 38 and 14.
			for (int nof = 0; nof < vlen; nof += 38) {
				int to = nof + 38;
				if (to > vlen)
					to = vlen;
				String rgt = value.substring(nof, to);
				content += "\n  " + rgt;
			}
		}
		return content;
	}

	public static final String makeEpayContent(IStateMachine sm, CashSlipDto slip) {
		String content = "";
		for (String s : Epay.getEpayReceiptLines(sm, slip)) {
			// Every receipt line gets a separator above it, and no lines give an empty string.
			String linsep = "-----------------------------------------\n";
			content += linsep + s;
		}
		return content;
	}

	public static final String makeCustomerAdress(CashSlipDto slip, int offs) {
		McustomerDto customer = slip.getCustomer();
		boolean namcit = customer.getType() == null || customer.getType().getBonAddressNameOnly() == false;
		MaddressDto address = slip.getAddress();
		int siz = 0;
		String nam = null, lan = null, cit = null;
		if (address == null)
			address = customer.getAddress();
		if (address != null) {
			nam = address.getName();
			lan = address.getStreet();
			cit = address.getPostal_code() + " " + address.getCity();
		} else {
			nam = customer.getFullname();
			lan = customer.getAddress1();
			cit = customer.getPostal_code() + " " + customer.getCity();
		}
		if (namcit) {
			siz = cit.length();
			if (siz < lan.length())
				siz = lan.length();
			if (siz < nam.length())
				siz = nam.length();
		} else
			siz = nam.length();
		// offs is the centre column, so half the widest printed line is taken off. The result is
		// clamped to 0..20 to fit the 21-space padding; offs 20 with width 30 gives 5.
		offs -= siz / 2;
		if (offs < 0)
			offs = 0;
		else
		if (offs > 20)
			offs = 20;
		String soffs = "                     ".substring(0, offs);
		String txt = soffs + nam + "\n";
		if (namcit)
			txt += soffs + lan + "\n" + soffs + cit + "\n";
		// The account number is printed only for customers other than the store's cash customer.
		if (!customer.getId().equals(slip.getRegister().getStore().getCash_customer().getId())) {
			String cno = soffs + customer.getAccount_num();
			txt += cno;
			if (slip.getCid() != null) {
				String cidText = slip.getCid().getCharseq();
				txt += " ";
				// Spaces push the cid text to end at column offs + siz, right-aligning it under
				// the address block.
				for (int i = siz - (cno.length() - offs + 1 + cidText.length()); i > 0; --i)
					txt += " ";
				txt += cidText;
			}
			txt += "\n";
		}
		// The cid owner is added only when it differs from the printed name.
		if (slip.getCid() != null && slip.getCid().getOwner() != null && !nam.equals(slip.getCid().getOwner()))
			txt += soffs + slip.getCid().getOwner() + "\n";
		return txt;
	}

	public static final String makeStoreAdress(MstoreDto store, String offs, int pwid) {
		String adress = offs;
		MaddressDto adr = store.getAddress();
		String s = null;
		// An empty offs means each line is centred in pwid, with at most 25 leading spaces. For
		// example, pwid 40 and a 20-character street give 10 spaces. Lines as wide as pwid or
		// wider get no padding.
		if (offs.length() == 0) {
			String blnx = "                         ";
			int b;
			int p = blnx.length();
			String cntr = null;
			int pos;
			if (adr != null)
				cntr = adr.getStreet();
			else
				cntr = store.getStore_street_address();
			pos = pwid - cntr.length();
			b = pos / 2;
			if (b > 0) {
				if (b > p)
					b = p;
				cntr = blnx.substring(0, b) + cntr;
			}
			adress += cntr + "\n";
			if (adr != null) {
				cntr = adr.getPostal_code() + " " + adr.getCity();
				s = adr.getState_province();
			} else {
				cntr = store.getStore_postal_code() + " " + store.getStore_city();
				s = store.getStore_state();
			}
			if (s != null && !s.isEmpty())
				cntr += " (" + s + ")";
			pos = pwid - cntr.length();
			b = pos / 2;
			if (b > 0) {
				if (b > p)
					b = p;
				cntr = blnx.substring(0, b) + cntr;
			}
			adress += cntr;
			if (adr == null) {
				s = store.getStore_country();
				// An empty store country is treated as absent so no blank line is printed.
				if (s != null && s.isEmpty())
					s = null;
				cntr = s;
			} else {
				CountryDto country = adr.getCountry();
				if (country != null)
					cntr = adr.getCountry().getName();
				else
					cntr = null;
			}
			if (cntr != null) {
				pos = pwid - cntr.length();
				b = pos / 2;
				if (b > 0) {
					if (b > p)
						b = p;
					cntr = blnx.substring(0, b) + cntr;
				}
				adress += "\n" + cntr;
			}
			if (adr != null)
				s = adr.getPhone1();
			else
				s = store.getStore_phone();
			cntr = s;
			if (cntr != null && !cntr.isEmpty()) {
				cntr = "Tel. " + cntr;
				pos = pwid - cntr.length();
				b = pos / 2;
				if (b > 0) {
					if (b > p)
						b = p;
					cntr = blnx.substring(0, b) + cntr;
				}
				adress += "\n" + cntr;
			}
			adress += "\n";
			return adress;
		}
		// A non-empty offs prefixes every line, left-aligned with no centring.
		if (adr != null) {
			adress += adr.getStreet() + "\n";
			adress += offs + adr.getPostal_code() + " " + adr.getCity();
			s = adr.getState_province();
			if (s != null && !s.isEmpty())
				adress += " (" + s + ")";
			CountryDto country = adr.getCountry();
			if (country != null)
				adress += "\n" + offs + adr.getCountry().getName();
			s = adr.getPhone1();
		} else {
			adress += store.getStore_street_address() + "\n";
			adress += offs + store.getStore_postal_code() + " " + store.getStore_city();
			s = store.getStore_state();
			if (s != null && !s.isEmpty())
				adress += " (" + s + ")";
			s = store.getStore_country();
			if (s != null && !s.isEmpty())
				adress += "\n" + offs + s;
			s = store.getStore_phone();
		}
		if (s != null && !s.isEmpty())
			adress += "\n" + offs + "Tel. " + s;
		adress += "\n";
		return adress;
	}

	public static final String makeStoreAccount(IStateMachine sm, MstoreDto store, String offs, int pwid) {
		String adress = offs;
		String cntr = sm.getTranslation("IBAN") + " " + store.getStore_iban();
		// The IBAN line is centred only when offs is empty, in the same way as makeStoreAdress.
		if (offs.length() == 0) {
			String blnx = "                         ";
			int b;
			int p = blnx.length();
			int pos = pwid - cntr.length();
			b = pos / 2;
			if (b > 0) {
				if (b > p)
					b = p;
				cntr = blnx.substring(0, b) + cntr;
			}
		}
		adress += cntr;
		adress += "\n";
		return adress;
	}

	public static final String makeBonDate(IStateMachine sM, CashSlipDto slip) {
		return PosBase.formatTimestamp(sM, slip.getNow());
	}
}
