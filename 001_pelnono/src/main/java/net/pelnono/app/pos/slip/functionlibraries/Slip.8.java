package net.pelnono.app.pos.slip.functionlibraries;

import com.fasterxml.jackson.databind.ObjectMapper;
import java.util.LinkedHashMap;
import java.util.List;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashPositionSelectionDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.ClaimDto;
import net.pelnono.app.pos.common.dtos.ClaimSelectionDto;
import net.pelnono.app.pos.common.dtos.MbundleDto;
import net.pelnono.app.pos.commonman.dtos.WSCardDataDto;
import net.pelnono.app.pos.commonman.dtos.WSResponseDto;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Exceptions;

/**
 * Static helpers that build ordered parameter maps for the ws_* service calls and turn the replies
 * into DTOs.
 */
@SuppressWarnings("all")
public final class Slip implements IFunctionLibraryGroup {
  /**
   * Returns the card data only when its response is 0. Returns null on a nonzero response, or when
   * neither the raw text nor the backslash-collapsed text parses. Throwables that are not
   * Exceptions are rethrown unchecked.
   */
  public static final WSCardDataDto wsCard(final IStateMachine sm, final String card_id) {
    LinkedHashMap<String, String> _newLinkedHashMap = CollectionLiterals.<String, String>newLinkedHashMap();
    final LinkedHashMap<String, String> paras = _newLinkedHashMap;
    // The operation key carries a null value; LinkedHashMap keeps it as the first entry, ahead of
    // the arguments.
    paras.put("ws_getCustomerCard", null);
    paras.put("card_id", card_id);
    final String r = Slip.wsRequest(sm, paras);
    try {
      ObjectMapper _objectMapper = new ObjectMapper();
      final WSCardDataDto res = _objectMapper.readValue(r, WSCardDataDto.class);
      int _response = res.getResponse();
      boolean _notEquals = (_response != 0);
      if (_notEquals) {
        return null;
      }
      return res;
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        try {
          // retry with doubled backslashes collapsed
          ObjectMapper _objectMapper_1 = new ObjectMapper();
          // The literal "\\\\" is two backslash characters, so a reply containing a\\b is parsed
          // as a\b.
          String _replace = r.replace("\\\\", "\\");
          final WSCardDataDto res = _objectMapper_1.<WSCardDataDto>readValue(_replace, WSCardDataDto.class);
          int _response = res.getResponse();
          boolean _notEquals = (_response != 0);
          if (_notEquals) {
            return null;
          }
          return res;
        } catch (final Throwable _t_1) {
          if (_t_1 instanceof Exception) {
            final Exception ep = (Exception)_t_1;
            return null;
          } else {
            throw Exceptions.sneakyThrow(_t_1);
          }
        }
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
  }

  public static final WSResponseDto wsPing(final IStateMachine sm) {
    LinkedHashMap<String, String> _newLinkedHashMap = CollectionLiterals.<String, String>newLinkedHashMap();
    final LinkedHashMap<String, String> paras = _newLinkedHashMap;
    paras.put("ws_receiptTools", null);
    paras.put("ping", "1");
    return Slip.wsCall(sm, paras);
  }

  /**
   * Sends the slip's positions in batches and returns the first batch's response, with result
   * summed over all batches. Returns null if any batch fails. A reply with response 1 carrying a
   * different vers restarts the whole upload, from the first position, in that version.
   */
  public static final WSResponseDto wsInsertPosi(final IStateMachine sm, final CashSlipDto slip, final Integer receipt, final String version) {
    WSResponseDto _xblockexpression = null;
    {
      // A null version means layout "3", the full chain with bundle and voucher fields.
      final String actv = "3";
      String vers = actv;
      boolean versIsActv = true;
      if ((version != null)) {
        vers = version;
        boolean _equals = vers.equals(actv);
        boolean _not = (!_equals);
        if (_not) {
          versIsActv = false;
        }
      }
      WSResponseDto r = null;
      LinkedHashMap<String, String> paras = null;
      final String ky = "valchain";
      final String c = "_";
      int i = 0;
      WSResponseDto ri = null;
      String incl = null;
      String dat = null;
      // positions are sent in batches of at most maxno entries
      int maxno = 20;
      // Starting at maxno makes the first counted position open a parameter map; nothing is sent
      // then because paras is still null.
      i = maxno;
      List<CashPositionDto> _positions = slip.getPositions();
      for (final CashPositionDto pos : _positions) {
        {
          // A full batch is flushed before the next position is added, so each map holds at most
          // maxno chain entries.
          if ((i >= maxno)) {
            if ((paras != null)) {
              ri = Slip.wsCall(sm, paras);
              if ((ri == null)) {
                return ri;
              }
              int _response = ri.getResponse();
              boolean _notEquals = (_response != 0);
              if (_notEquals) {
                if (((ri.getResponse() == 1) && (!ri.getVers().equals(vers)))) {
                  return Slip.wsInsertPosi(sm, slip, receipt, ri.getVers());
                }
                return null;
              }
              // Only result is accumulated; every other field comes from the first successful
              // batch.
              if ((r == null)) {
                r = ri;
              } else {
                int _result = r.getResult();
                int _result_1 = ri.getResult();
                int _plus = (_result + _result_1);
                r.setResult(_plus);
              }
            }
            LinkedHashMap<String, String> _newLinkedHashMap = CollectionLiterals.<String, String>newLinkedHashMap();
            paras = _newLinkedHashMap;
            paras.put("ws_writeReceiptPosi", null);
            paras.put("receipt_id", receipt.toString());
            paras.put("vers", vers);
            i = 0;
          }
          // Positions with num 0 are skipped and take no slot in the batch.
          int _num = pos.getNum();
          boolean _notEquals = (_num != 0);
          if (_notEquals) {
            boolean _taxIncluded = pos.getTaxIncluded();
            if (_taxIncluded) {
              incl = "1";
            } else {
              incl = "0";
            }
            int _size_1 = pos.getSource().size();
            boolean _lessEqualsThan = (_size_1 <= 0);
            if (_lessEqualsThan) {
              dat = "0";
            } else {
              final CashPositionSelectionDto src = pos.getSource().get(0);
              // dat becomes the serial of the source position's slip only when that slip differs
              // from this one; otherwise "0".
              if (((src.getSlipselection() != null) && (src.getCashposition() != null)) && (!slip.getId().equals(src.getCashposition().getSlip().getId()))) {
                long _serial = src.getCashposition().getSlip().getSerial();
                dat = Long.valueOf(_serial).toString();
              } else {
                dat = "0";
              }
            }
            String payd = null;
            String cref = pos.getReference();
            int _size_2 = pos.getSources().size();
            boolean _lessEqualsThan_1 = (_size_2 <= 0);
            if (_lessEqualsThan_1) {
              payd = "0";
            } else {
              // Only the first claim source is read; when it has a claim, its reference replaces
              // the position's own.
              final ClaimSelectionDto src_1 = pos.getSources().get(0);
              ClaimDto _claim = src_1.getClaim();
              boolean _tripleEquals = (_claim == null);
              if (_tripleEquals) {
                payd = "0";
              } else {
                payd = "1";
                cref = src_1.getClaim().getReference();
              }
            }
            // Without a bundle, both fields stay empty, giving two adjacent separators in the
            // chain.
            String bundle_name = "";
            String bundle_content = "";
            MbundleDto _bundle = pos.getBundle();
            boolean _tripleNotEquals = (_bundle != null);
            if (_tripleNotEquals) {
              bundle_name = pos.getBundle().getName();
              double _content = pos.getBundle().getContent();
              bundle_content = Double.valueOf(_content).toString();
            }
            String vouch_ext = pos.getVoucher();
            if ((vouch_ext == null)) {
              vouch_ext = "";
            }
            final String prvv = "2";
            // Layout 3 is
            // _dat_sku_price_quantity_amount_tax_rate_extern_incl_seconds_payd_cref_num_bundleName_bundleContent_voucher_id.
            // It has a leading "_" because dat is prefixed with the separator.
            if (versIsActv) {
              String _sku = pos.getProduct().getSku();
              String _plus = (c + dat);
              String _plus_1 = (_plus + c);
              String _plus_2 = (_plus_1 + _sku);
              String _plus_3 = (_plus_2 + c);
              String _string = pos.getPrice().toString();
              String _plus_4 = (_plus_3 + _string);
              String _plus_5 = (_plus_4 + c);
              String _string_1 = pos.getQuantity().toString();
              String _plus_6 = (_plus_5 + _string_1);
              String _plus_7 = (_plus_6 + c);
              String _string_2 = pos.getAmount().toString();
              String _plus_8 = (_plus_7 + _string_2);
              String _plus_9 = (_plus_8 + c);
              String _string_3 = pos.getTax().toString();
              String _plus_10 = (_plus_9 + _string_3);
              String _plus_11 = (_plus_10 + c);
              String _string_4 = Double.valueOf(pos.getSalestax().getRate()).toString();
              String _plus_12 = (_plus_11 + _string_4);
              String _plus_13 = (_plus_12 + c);
              String _extern = pos.getSalestax().getCode().getExtern();
              String _plus_14 = (_plus_13 + _extern);
              String _plus_15 = (_plus_14 + c);
              String _plus_16 = (_plus_15 + incl);
              String _plus_17 = (_plus_16 + c);
              long _time = pos.getNow().getTime();
              // Milliseconds are truncated to whole seconds, e.g. 12345 becomes "12".
              String _string_5 = Long.valueOf((_time / 1000)).toString();
              String _plus_18 = (_plus_17 + _string_5);
              String _plus_19 = (_plus_18 + c);
              String _plus_20 = (_plus_19 + payd);
              String _plus_21 = (_plus_20 + c);
              String _plus_22 = (_plus_21 + cref);
              String _plus_23 = (_plus_22 + c);
              int _num_1 = pos.getNum();
              String _string_6 = Integer.valueOf(_num_1).toString();
              String _plus_24 = (_plus_23 + _string_6);
              String _plus_25 = (_plus_24 + c);
              String _plus_26 = (_plus_25 + bundle_name);
              String _plus_27 = (_plus_26 + c);
              String _plus_28 = (_plus_27 + bundle_content);
              String _plus_29 = (_plus_28 + c);
              String _plus_30 = (_plus_29 + vouch_ext);
              String _plus_31 = (_plus_30 + c);
              String _id = pos.getId();
              String _plus_32 = (_plus_31 + _id);
              dat = _plus_32;
            } else {
              if ((vers == null)) {
              } else {
                switch (vers) {
                  case "unknown":
                    return null;
                  // Layout 1 omits extern, payd, cref, bundle and voucher.
                  case "1":
                    String _sku_1 = pos.getProduct().getSku();
                    String _plus_33 = (c + dat);
                    String _plus_34 = (_plus_33 + c);
                    String _plus_35 = (_plus_34 + _sku_1);
                    String _plus_36 = (_plus_35 + c);
                    String _string_7 = pos.getPrice().toString();
                    String _plus_37 = (_plus_36 + _string_7);
                    String _plus_38 = (_plus_37 + c);
                    String _string_8 = pos.getQuantity().toString();
                    String _plus_39 = (_plus_38 + _string_8);
                    String _plus_40 = (_plus_39 + c);
                    String _string_9 = pos.getAmount().toString();
                    String _plus_41 = (_plus_40 + _string_9);
                    String _plus_42 = (_plus_41 + c);
                    String _string_10 = pos.getTax().toString();
                    String _plus_43 = (_plus_42 + _string_10);
                    String _plus_44 = (_plus_43 + c);
                    String _string_11 = Double.valueOf(pos.getSalestax().getRate()).toString();
                    String _plus_45 = (_plus_44 + _string_11);
                    String _plus_46 = (_plus_45 + c);
                    String _plus_47 = (_plus_46 + incl);
                    String _plus_48 = (_plus_47 + c);
                    long _time_1 = pos.getNow().getTime();
                    String _string_12 = Long.valueOf((_time_1 / 1000)).toString();
                    String _plus_49 = (_plus_48 + _string_12);
                    String _plus_50 = (_plus_49 + c);
                    int _num_2 = pos.getNum();
                    String _string_13 = Integer.valueOf(_num_2).toString();
                    String _plus_51 = (_plus_50 + _string_13);
                    String _plus_52 = (_plus_51 + c);
                    String _id_1 = pos.getId();
                    String _plus_53 = (_plus_52 + _id_1);
                    dat = _plus_53;
                    break;
                  default:
                    // A non-numeric vers throws NumberFormatException here, which is not caught.
                    // Versions below 2 abort with null.
                    int _parseInt = Integer.parseInt(vers);
                    int _parseInt_1 = Integer.parseInt(prvv);
                    boolean _lessThan = (_parseInt < _parseInt_1);
                    if (_lessThan) {
                      return null;
                    }
                    // Every other numeric version is sent as layout "2". That layout is layout 3
                    // without the bundle and voucher fields. From here on, new batches carry vers
                    // "2", and the mismatch check compares against "2".
                    vers = prvv;
                    String _sku_2 = pos.getProduct().getSku();
                    String _plus_54 = (c + dat);
                    String _plus_55 = (_plus_54 + c);
                    String _plus_56 = (_plus_55 + _sku_2);
                    String _plus_57 = (_plus_56 + c);
                    String _string_14 = pos.getPrice().toString();
                    String _plus_58 = (_plus_57 + _string_14);
                    String _plus_59 = (_plus_58 + c);
                    String _string_15 = pos.getQuantity().toString();
                    String _plus_60 = (_plus_59 + _string_15);
                    String _plus_61 = (_plus_60 + c);
                    String _string_16 = pos.getAmount().toString();
                    String _plus_62 = (_plus_61 + _string_16);
                    String _plus_63 = (_plus_62 + c);
                    String _string_17 = pos.getTax().toString();
                    String _plus_64 = (_plus_63 + _string_17);
                    String _plus_65 = (_plus_64 + c);
                    String _string_18 = Double.valueOf(pos.getSalestax().getRate()).toString();
                    String _plus_66 = (_plus_65 + _string_18);
                    String _plus_67 = (_plus_66 + c);
                    String _extern_1 = pos.getSalestax().getCode().getExtern();
                    String _plus_68 = (_plus_67 + _extern_1);
                    String _plus_69 = (_plus_68 + c);
                    String _plus_70 = (_plus_69 + incl);
                    String _plus_71 = (_plus_70 + c);
                    long _time_2 = pos.getNow().getTime();
                    String _string_19 = Long.valueOf((_time_2 / 1000)).toString();
                    String _plus_72 = (_plus_71 + _string_19);
                    String _plus_73 = (_plus_72 + c);
                    String _plus_74 = (_plus_73 + payd);
                    String _plus_75 = (_plus_74 + c);
                    String _plus_76 = (_plus_75 + cref);
                    String _plus_77 = (_plus_76 + c);
                    int _num_3 = pos.getNum();
                    String _string_20 = Integer.valueOf(_num_3).toString();
                    String _plus_78 = (_plus_77 + _string_20);
                    String _plus_79 = (_plus_78 + c);
                    String _id_2 = pos.getId();
                    String _plus_80 = (_plus_79 + _id_2);
                    dat = _plus_80;
                    break;
                }
              }
            }
            int _plusPlus = i++;
            // Keys are numbered from 1 within each batch, e.g. the third counted position of a
            // batch is sent as valchain3.
            paras.put((ky + Integer.valueOf((_plusPlus + 1))), dat);
          }
        }
      }
      // Sends the last, partly filled batch. i is 0 only when no position was counted since the
      // last map was opened.
      if ((i > 0)) {
        ri = Slip.wsCall(sm, paras);
        if ((ri == null)) {
          return ri;
        }
        int _response_1 = ri.getResponse();
        boolean _notEquals_1 = (_response_1 != 0);
        if (_notEquals_1) {
          if (((ri.getResponse() == 1) && (!ri.getVers().equals(vers)))) {
            return Slip.wsInsertPosi(sm, slip, receipt, ri.getVers());
          }
          return null;
        }
        if ((r == null)) {
          r = ri;
        } else {
          int _result_2 = r.getResult();
          int _result_3 = ri.getResult();
          int _plus_81 = (_result_2 + _result_3);
          r.setResult(_plus_81);
        }
      }
      // r is null when nothing was sent.
      _xblockexpression = r;
    }
    return _xblockexpression;
  }

  public static final String wsPaymentActVersion() {
    return "5";
  }
}
