package net.pelnono.app.pos.print.functionlibraries;

import com.google.common.base.Objects;
import java.util.Collection;
import net.pelnono.app.pos.common.dtos.AuthorisationMethod;
import net.pelnono.app.pos.common.dtos.CashPaymentReceiptLineDto;
import net.pelnono.app.pos.common.dtos.CashPaymentTermDataDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipParameterDto;
import net.pelnono.app.pos.common.dtos.CashTerminalDto;
import net.pelnono.app.pos.common.register.functionlibraries.Register;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.runtime.common.filter.ILFilter;
import org.eclipse.osbp.runtime.common.filter.SortBy;
import org.eclipse.osbp.runtime.common.filter.SortOrder;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.Conversions;

/**
 * Print function library. Builds terminal receipts from the stored receipt
 * lines and sends them to the POS printer, adding the prefix, terminal trailer
 * or signature lines where needed.
 */
public final class Print implements IFunctionLibraryGroup {
	/**
	 * Prints the stored terminal receipt lines of one type for the given payment data. The type is
	 * 0 to 15 for a print with a cut, or the same value plus 0x10 for a print without a cut.
	 * Nothing is printed when no lines match.
	 */
	public static final void terminalReceiptOfType(final IStateMachine sm, final CashPaymentTermDataDto termdata,
			final int type) {
		int linType = type;
		String printtype = null;
		// types from 16 up are printed without a cut
		if (linType >= 0x10) {
			// Values from 0x10 up are shifted back into the stored line type. For example, 0x12
			// selects line type 2 and prints without a cut, while 0x02 selects the same lines and
			// cuts afterwards.
			linType -= 0x10;
			// This print type goes to the same POS printer, just without the cut.
			printtype = "printNormal";
		} else {
			// The types below 0x10 print with a cut.
			printtype = "printCut";
		}
		// Sorting on lineNumber ascending keeps the receipt lines in their stored order.
		SortOrder ordby = new SortOrder();
		SortBy sortBy = new SortBy("lineNumber", true);
		// This is the only sort key, so lines with equal numbers have no defined order.
		ordby.add(sortBy);
		// The host register supplies the print parameters, including the optional receipt prefix.
		CashRegisterDto host = Register.host(sm);
		// The receipt prefix is read from the result without a check, so a print description must
		// exist for the host register.
		CashSlipParameterDto params = findPrintDescription(sm, host);
		String _receiptPrefix = params.getReceiptPrefix();
		// A non-null receipt prefix turns off the centring of the lines and adds the reset
		// sequence after the receipt. An empty prefix still counts as present.
		final boolean extpfx = (_receiptPrefix != null);
		// This sequence is only appended when a receipt prefix is present.
		String reset = (Character.valueOf('\u001b') + "|N");
		String content = "";
		// The payment data must be non-null, since its id is read here.
		String id = termdata.getId();
		LCompare.Equal equalReceipt = new LCompare.Equal("receipt.id", id);
		// The shifted line type is compared, not the type that was passed in.
		LCompare.Equal equalType = new LCompare.Equal("linType", linType);
		// Both conditions must hold for a line to be included.
		LAnd andFilter = new LAnd(new ILFilter[] { equalReceipt, equalType });
		Query query = new Query(andFilter, ordby);
		// Lines are matched on both the receipt id and the shifted line type. They come back in
		// ascending lineNumber order, which is the order they are printed in.
		Collection<? extends IDto> found = sm.findAll("terminalreceiptlines", query);
		// The query on "terminalreceiptlines" is treated as returning receipt line DTOs. The
		// unchecked cast relies on that.
		Collection<CashPaymentReceiptLineDto> rlins = (Collection<CashPaymentReceiptLineDto>) (Collection) found;
		int size = rlins.size();
		// An empty result means there are no lines of this type for this receipt.
		boolean _isEmpty = (size == 0);
		if (_isEmpty) {
			// Returning here prevents the lookup of a first line in an empty result, and means no
			// print command is sent at all.
			return;
		}
		// Every line is preceded by this prefix, so each receipt line starts on its own printer
		// line.
		String pfx = "\n";
		boolean noDistrib = true;
		if (noDistrib) {
			if (!extpfx) {
				// Only the first line's length sets the indent, and that same indent goes before
				// every line. For example, a 30-character first line gives (40 - 30) / 2 = 5, so
				// each line starts with a newline plus 5 blanks. A first line of 39 or more
				// characters gives no indent.
				int firstLength = ((CashPaymentReceiptLineDto[]) Conversions.unwrapArray(rlins,
						CashPaymentReceiptLineDto.class))[0].getLine().length();
				// The centring assumes a 40-column line.
				int spaces = (40 - firstLength);
				int ln = (spaces / 2);
				// Appends one blank per step, so pfx ends up as a newline followed by ln blanks.
				while ((ln > 0)) {
					int lnValue = ln;
					ln = (lnValue - 1);
					String pfxValue = pfx;
					pfx = (pfxValue + " ");
				}
			}
			// Builds the body as a sequence of pfx + line. The content therefore begins with a
			// newline even before the outer wrapping is added.
			for (final CashPaymentReceiptLineDto rl : rlins) {
				{
					String contentValue = content;
					String line = rl.getLine();
					String plusLine = (pfx + line);
					content = (contentValue + plusLine);
				}
			}
			int contentLength = content.length();
			// The trailer and the print only happen when some content was built.
			boolean hasContent = (contentLength != 0);
			if (hasContent) {
				// The signature check needs line type 2 and an authorisation method that includes
				// a signature. Any other type, or a null method, skips the trailer.
				boolean sign = ((termdata.getAuthMethod() != null) && (linType == 2)
						&& (Objects.equal(termdata.getAuthMethod(), AuthorisationMethod.SIGNATURE)
								|| Objects.equal(termdata.getAuthMethod(),
										AuthorisationMethod.OFFLINE_ENCRYPTED_PIN_PLUS_SIGNATURE)
								|| Objects.equal(termdata.getAuthMethod(),
										AuthorisationMethod.OFFLINE_PLAIN_PIN_PLUS_SIGNATURE)
								|| Objects.equal(termdata.getAuthMethod(),
										AuthorisationMethod.OFFLINE_PIN_PLUS_SIGNATURE)));
				if (sign) {
					// The terminal is read from the "printing" storage. If nothing is stored
					// there, the trailer is skipped and the receipt still prints.
					Object _storage = sm.getStorage("printing", "terminal");
					// The stored value must be a terminal DTO, or be absent.
					CashTerminalDto terminal = ((CashTerminalDto) _storage);
					if ((terminal != null)) {
						String contentValue_24 = content;
						// The trailer is appended as it is returned, including when it is null.
						String trailer = terminal.getReceiptTrailer();
						String plusTrailer = ("\n" + trailer);
						// The trailer goes on a new line after the last receipt line, and before
						// any closing newline or reset.
						content = (contentValue_24 + plusTrailer);
					}
				}
				// With a receipt prefix, the output is a newline, the prefix, the content, a
				// newline and then the escape sequence in reset. Without a prefix, only newlines
				// wrap the content.
				if (extpfx) {
					// Reads the prefix again from the same parameters that were checked above.
					String _receiptPrefix_1 = params.getReceiptPrefix();
					// A newline goes before the prefix so the prefix starts on a fresh line.
					String plusPfx_6 = ("\n" + _receiptPrefix_1);
					String plusContent = (plusPfx_6 + content);
					// The newline after the content keeps the reset sequence on its own line.
					String plusEnd = (plusContent + "\n");
					String plusReset = (plusEnd + reset);
					// The print type chosen at the start decides whether the printer cuts after
					// this receipt.
					sm.set(printtype, "POSPrinter", plusReset);
				} else {
					// Without a prefix, the lines already carry the centring indent from pfx.
					sm.set(printtype, "POSPrinter", ((("\n" + content) + "\n")));
				}
			}
		} else {
			// lays the lines out for the width of the last line of the product area
			String dashline = params.getProductarea1();
			int offs = dashline.lastIndexOf("\n");
			int pwid = dashline.length();
			String substring = dashline.substring((offs + 1), pwid);
			String plusSubstring = (substring + "\n");
			dashline = plusSubstring;
			pwid = (pwid - (offs + 1));
			String blanx = "                                  ";
			char b = " ".charAt(0);
			int ix = 0;
			String cum = "";
			String splt = "";
			int lc = 0;
			int ls = 0;
			int llc = 0;
			for (final CashPaymentReceiptLineDto rl_1 : rlins) {
				{
					String ad = rl_1.getLine();
					if ((ix == 0)) {
						int adLength = ad.length();
						int minusLength = (pwid - adLength);
						int mis = (minusLength / 2);
						if ((mis > 0)) {
							String blankPart = blanx.substring(0, mis);
							String plusBlank = (blankPart + ad);
							ad = plusBlank;
						}
						String contentValue = content;
						content = (contentValue + pfx + ad + pfx);
						int ixValue = ix;
						ix = (ixValue + 1);
						continue;
					} else {
						if ((ix == 1)) {
							cum = ad;
							lc = cum.length();
							int ixValue_1 = ix;
							ix = (ixValue_1 + 1);
							continue;
						} else {
							if ((ix == 2)) {
								int adLength_1 = ad.length();
								int sumLc = (lc + adLength_1);
								ls = sumLc;
								if ((ls >= pwid)) {
									int il = 0;
									while ((cum.charAt(il) == b)) {
										int ilValue = il;
										il = (ilValue + 1);
									}
									int cumLength = cum.length();
									int fl = (cumLength - 1);
									while ((cum.charAt(fl) == b)) {
										int flValue = fl;
										fl = (flValue - 1);
									}
									int al = 0;
									for (; (ad.charAt(il) == b); al = (al + 1)) {
									}
									int lsValue = ls;
									ls = (lsValue - ((il + lc - fl) + al));
									if ((ls >= pwid)) {
										int mis_1 = ((pwid - (fl - il)) / 2);
										if ((mis_1 > 0)) {
											String blankPart_1 = blanx.substring(0, mis_1);
											String cumPart = cum.substring(il, fl);
											String plusCum = (blankPart_1 + cumPart);
											cum = plusCum;
										}
										String contentValue_1 = content;
										content = (contentValue_1 + pfx + cum);
										int adLength_2 = ad.length();
										int minusAd = ((pwid + al) - adLength_2);
										int divided = (minusAd / 2);
										mis_1 = divided;
										if ((mis_1 > 0)) {
											String blankPart_2 = blanx.substring(0, mis_1);
											String adPart = ad.substring(al, ad.length());
											String plusAd = (blankPart_2 + adPart);
											ad = plusAd;
										}
										String contentValue_2 = content;
										content = (contentValue_2 + pfx + ad);
									} else {
										String contentValue_3 = content;
										String cumPart_1 = cum.substring(il, fl);
										String plusPfx = (pfx + cumPart_1);
										String blankPart_3 = blanx.substring(0, (pwid - ls));
										String plusBlank_1 = (plusPfx + blankPart_3);
										String adPart_1 = ad.substring(al, ad.length());
										String plusAd_1 = (plusBlank_1 + adPart_1);
										content = (contentValue_3 + plusAd_1);
									}
								} else {
									String contentValue_4 = content;
									content = (((contentValue_4 + pfx) + cum) + " " + ad);
								}
								cum = "";
								lc = 0;
								ix = 3;
								continue;
							} else {
								if (((lc + ls) == 0)) {
									int blx = ad.indexOf("  ");
									if ((blx < 0)) {
										lc = ad.length();
										char firstChar = ad.charAt(0);
										boolean startsBlank = (firstChar == b);
										if (startsBlank) {
											cum = ad.substring(1, lc);
											int lcValue = lc;
											lc = (lcValue - 1);
										} else {
											int slash = ad.indexOf("/");
											boolean hasSlash = (slash >= 0);
											if (hasSlash) {
												splt = ad;
												ls = lc;
												lc = 0;
											} else {
												cum = ad;
											}
										}
									} else {
										if ((blx != 0)) {
											cum = ad.substring(0, (blx + 1));
											int blxValue = blx;
											blx = (blxValue + 2);
											while ((ad.charAt(blx) == b)) {
												int blxValue_1 = blx;
												blx = (blxValue_1 + 1);
											}
											int cumLength_1 = cum.length();
											int adLength_3 = ad.length();
											int sumLength = (cumLength_1 + adLength_3);
											int minusBlx = (sumLength - blx);
											lc = minusBlx;
											if ((lc < (llc - 1))) {
												String cumValue = cum;
												String blankPart_4 = blanx.substring(0, (llc - (1 + lc)));
												cum = (cumValue + blankPart_4);
											}
											String cumValue_1 = cum;
											String adPart_2 = ad.substring(blx, ad.length());
											cum = (cumValue_1 + adPart_2);
											lc = cum.length();
										} else {
											cum = ad;
											lc = ad.length();
										}
									}
									if ((lc != 0)) {
										if ((lc < llc)) {
											String cumValue_2 = cum;
											String blankPart_5 = blanx.substring(0, (llc - lc));
											cum = (cumValue_2 + blankPart_5);
										} else {
											if (((lc != llc) && (llc != 0))) {
												String contentValue_5 = content;
												String blankPart_6 = blanx.substring(0, ((pwid - lc) / 2));
												String plusPfx_1 = (pfx + blankPart_6);
												String plusCum_1 = (plusPfx_1 + cum);
												content = (contentValue_5 + plusCum_1);
												cum = "";
												lc = 0;
												continue;
											} else {
												llc = lc;
											}
										}
									}
									continue;
								} else {
									int al_1 = ad.length();
									if (((llc + ls) + al_1 >= pwid)) {
										int blx_1 = ad.indexOf("  ");
										if ((blx_1 >= 0)) {
											String adob = "";
											int blxValue_2 = blx_1;
											blx_1 = (blxValue_2 + 1);
											if ((blx_1 > 1)) {
												adob = ad.substring(0, blx_1);
											}
											int blxValue_3 = blx_1;
											blx_1 = (blxValue_3 + 1);
											while ((ad.charAt(blx_1) == b)) {
												int blxValue_4 = blx_1;
												blx_1 = (blxValue_4 + 1);
											}
											ad = ad.substring(blx_1, al_1);
											int al_2 = al_1;
											al_1 = (al_2 - blx_1);
											int adobLength = adob.length();
											int sumLsAd = ((lc + ls) + adobLength);
											int sumAll = (sumLsAd + al_1);
											boolean fitsLine = (sumAll < pwid);
											if (fitsLine) {
												String spltValue = splt;
												splt = ((spltValue + adob) + ad);
											} else {
												if ((lc == 0)) {
													String contentValue_6 = content;
													String plusSplt_1 = (pfx + splt);
													content = (contentValue_6 + plusSplt_1);
												} else {
													if (((lc > 1) && (cum.charAt((lc - 1)) == b))) {
														while ((cum.charAt((lc - 2)) == b)) {
															int lcValue_1 = lc;
															lc = (lcValue_1 - 1);
														}
													}
													int lsValue_1 = ls;
													int adobLength_1 = adob.length();
													int sumLc_1 = (lc + adobLength_1);
													int sumAl = (sumLc_1 + al_1);
													int sumPlus = (sumAl + 1);
													ls = (lsValue_1 + sumPlus);
													if ((ls <= pwid)) {
														String contentValue_7 = content;
														String cumPart_2 = cum.substring(0, lc);
														String plusPfx_2 = (pfx + cumPart_2);
														String plusSpace = (plusPfx_2 + " ");
														String plusSplt_2 = (plusSpace + splt);
														String blankPart_7 = blanx.substring(0, (pwid - ls));
														String plusBlank_2 = (plusSplt_2 + blankPart_7);
														String plusAdob = (plusBlank_2 + adob);
														String plusAd_2 = (plusAdob + ad);
														content = (contentValue_7 + plusAd_2);
														adob = "";
														ad = adob;
														al_1 = 0;
													} else {
														String contentValue_8 = content;
														content = ((((contentValue_8 + pfx) + cum) + " ") + splt);
													}
												}
												splt = "";
												cum = adob;
												int adobLength_2 = adob.length();
												int sumLen = (adobLength_2 + al_1);
												lc = sumLen;
												if (((lc > 0) && (lc < (llc - 1)))) {
													String cumValue_3 = cum;
													String blankPart_8 = blanx.substring(0, (llc - (1 + lc)));
													cum = (cumValue_3 + blankPart_8);
												}
												String cumValue_4 = cum;
												cum = (cumValue_4 + ad);
												lc = cum.length();
												if (((lc > 0) && (lc < llc))) {
													String cumValue_5 = cum;
													String blankPart_9 = blanx.substring(0, (llc - lc));
													cum = (cumValue_5 + blankPart_9);
													lc = llc;
												}
											}
											ls = splt.length();
											continue;
										} else {
											int slash_1 = ad.indexOf("/");
											boolean hasSlash_1 = (slash_1 >= 0);
											if (hasSlash_1) {
												String spltValue_1 = splt;
												splt = (spltValue_1 + ad);
												int lsValue_2 = ls;
												ls = (lsValue_2 + al_1);
												continue;
											} else {
												if ((ls > 0)) {
													blx_1 = 0;
													lc = cum.length();
													if (((lc > 1) && (cum.charAt((lc - 1)) == b))) {
														while ((cum.charAt((lc - 2)) == b)) {
															int lcValue_2 = lc;
															lc = (lcValue_2 - 1);
														}
													}
													if ((lc > 0)) {
														String contentValue_9 = content;
														String cumPart_3 = cum.substring(0, lc);
														String plusPfx_3 = (pfx + cumPart_3);
														content = (contentValue_9 + plusPfx_3);
														cum = "";
													}
													if (((lc + ls) < pwid)) {
														if (((lc > 0) && (lc < llc))) {
															ls = (pwid - (lc + ls));
															int _minus = (llc - lc);
															if ((_minus < ls)) {
																String contentValue_10 = content;
																String blankPart_10 = blanx.substring(0, (llc - lc));
																content = (contentValue_10 + blankPart_10);
															} else {
																String contentValue_11 = content;
																String blankPart_11 = blanx.substring(0, ls);
																content = (contentValue_11 + blankPart_11);
															}
														} else {
															String contentValue_12 = content;
															content = (contentValue_12 + " ");
														}
														String contentValue_13 = content;
														content = (contentValue_13 + splt);
														splt = "";
														ls = 0;
													}
													while ((ls > 0)) {
														int nxt = 0;
														if (((lc + ls) >= pwid)) {
															while (((lc + nxt) < pwid)) {
																blx_1 = nxt;
																nxt = splt.indexOf("/", (blx_1 + 1));
																if ((nxt < 0)) {
																	nxt = pwid;
																}
															}
														} else {
															blx_1 = 0;
															nxt = pwid;
														}
														if ((lc == 0)) {
															String contentValue_14 = content;
															content = (contentValue_14 + pfx);
														}
														if ((blx_1 > 0)) {
															String contentValue_15 = content;
															String blankPart_12 = blanx.substring(0,
																	(pwid - (lc + blx_1)));
															String spltPart = splt.substring(0, blx_1);
															String plusSpltPart = (blankPart_12 + spltPart);
															content = (contentValue_15 + plusSpltPart);
															splt = splt.substring(blx_1, ls);
														} else {
															blx_1 = (pwid - lc);
															if ((ls <= blx_1)) {
																String contentValue_16 = content;
																content = (contentValue_16 + splt);
																splt = "";
															} else {
																String contentValue_17 = content;
																String spltPart_1 = splt.substring(0, blx_1);
																content = (contentValue_17 + spltPart_1);
																splt = splt.substring(blx_1, ls);
															}
														}
														lc = 0;
														ls = splt.length();
													}
												} else {
													String contentValue_18 = content;
													content = (((contentValue_18 + pfx) + cum));
												}
												if ((al_1 < llc)) {
													String blankPart_13 = blanx.substring(0, (llc - al_1));
													String plusBlank_3 = (ad + blankPart_13);
													cum = plusBlank_3;
													lc = llc;
													continue;
												} else {
													cum = ad;
													lc = al_1;
													continue;
												}
											}
										}
									} else {
										String spltValue_2 = splt;
										splt = (spltValue_2 + ad);
										int slash_2 = ad.indexOf("/");
										boolean hasSlash_2 = (slash_2 >= 0);
										if (hasSlash_2) {
											int lsValue_3 = ls;
											ls = (lsValue_3 + al_1);
											continue;
										} else {
											String contentValue_19 = content;
											content = ((((contentValue_19 + pfx) + cum) + " ") + splt);
											cum = "";
											lc = 0;
											ls = lc;
											splt = "";
											continue;
										}
									}
								}
							}
						}
					}
				}
			}
			if ((lc > 0)) {
				String contentValue_20 = content;
				String plusPfx_4 = (pfx + cum);
				content = (contentValue_20 + plusPfx_4);
				if ((ls > 0)) {
					String contentValue_21 = content;
					content = (contentValue_21 + " " + splt);
				}
			} else {
				if ((ls > 0)) {
					String contentValue_22 = content;
					content = (contentValue_22 + pfx + splt);
				}
			}
			int contentLength = content.length();
			boolean hasContent = (contentLength != 0);
			if (hasContent) {
				boolean sign = ((termdata.getAuthMethod() != null) && (linType == 2)
						&& (Objects.equal(termdata.getAuthMethod(), AuthorisationMethod.SIGNATURE)
								|| Objects.equal(termdata.getAuthMethod(),
										AuthorisationMethod.OFFLINE_ENCRYPTED_PIN_PLUS_SIGNATURE)
								|| Objects.equal(termdata.getAuthMethod(),
										AuthorisationMethod.OFFLINE_PLAIN_PIN_PLUS_SIGNATURE)
								|| Objects.equal(termdata.getAuthMethod(),
										AuthorisationMethod.OFFLINE_PIN_PLUS_SIGNATURE)));
				if (sign) {
					String contentValue_25 = content;
					content = (((contentValue_25 + "\n" + "\n" + "\n") + pfx) + "________________________");
					String contentValue_26 = content;
					String translation = sm.getTranslation("Unterschrift");
					String plusPfx_5 = (pfx + "      " + translation);
					String plusNewline = (plusPfx_5 + "\n");
					content = (contentValue_26 + plusNewline);
				}
				sm.set("printCut", "POSPrinter", ((("\n" + content) + "\n")));
			}
		}
	}
}
