package net.pelnono.app.pos.slip.functionlibraries;

import com.fasterxml.jackson.databind.ObjectMapper;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import net.pelnono.app.pos.common.drawer.functionlibraries.Drawer;
import net.pelnono.app.pos.common.dtos.CashPrinterDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.ClaimDto;
import net.pelnono.app.pos.common.dtos.CountryDto;
import net.pelnono.app.pos.common.dtos.CustomerIDDto;
import net.pelnono.app.pos.common.dtos.MaddressDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.WebServiceDto;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.app.pos.commonman.dtos.WSResponseDto;
import net.pelnono.app.pos.print.functionlibraries.Print;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.DoubleExtensions;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.glassfish.jersey.media.multipart.FormDataMultiPart;
import org.glassfish.jersey.media.multipart.MultiPartFeature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Slip implements IFunctionLibraryGroup {
  private static Logger log = LoggerFactory.getLogger("functiongroup.".concat(Slip.class.getName()));
  
  /**
   * Backslashes are doubled before quotes are escaped, so the backslash added before a quote is
   * not doubled again: a'b\ becomes a\'b\\. Null passes through as null.
   */
  private static String quoteEscape(final String value) {
    if ((value == null)) {
      return null;
    }
    return value.replace("\\", "\\\\").replace("\'", "\\\'");
  }
  
  /**
   * Sends the head record of a receipt to the register's web service and steps down through older
   * formats when the service answers with another version. It returns either null or a response
   * whose getResponse() is 0. Null covers a transport or parse failure, an empty reply, any answer
   * other than 0 or 1, a version below 3, and any exception. The first attempt offers version "6",
   * or "5" when the slip has neither an sdId nor an sdCode.
   */
  public static final WSResponseDto wsInsertHead(final IStateMachine sm, final CashSlipDto slip, final Integer receipt) {
    try {
      final String actv = "6";
      String vers = actv;
      boolean versIsActv = true;
      // The printer number defaults to "0" when no cash printer is stored.
      String prtno = "0";
      Object _storage = sm.getStorage("cashprinter", "use");
      CashPrinterDto prntr = ((CashPrinterDto) _storage);
      if ((prntr != null)) {
        int _num = prntr.getNum();
        String _string = Integer.valueOf(_num).toString();
        prtno = _string;
      }
      WSResponseDto r = null;
      final McustomerDto customer = slip.getCustomer();
      final CashRegisterDto host = slip.getRegister();
      String _xifexpression = null;
      // incl is "1" when the customer's grossflag is set and "0" otherwise. Every format below
      // sends it.
      boolean _grossflag = customer.getGrossflag();
      if (_grossflag) {
        _xifexpression = "1";
      } else {
        _xifexpression = "0";
      }
      final String incl = _xifexpression;
      String stat = null;
      // Slips in these states skip the claim analysis and always send stat "4".
      final EnumSet<CashSlipState> states = EnumSet.of(CashSlipState.IN_OUT, CashSlipState.WITHDRAW, CashSlipState.REPLENISH, CashSlipState.CLOSING_DIFFERENCE);
      boolean _contains = states.contains(slip.getStatus());
      if ((!_contains)) {
        ClaimDto clam = null;
        List<ClaimDto> _bills = slip.getBills();
        // The loop keeps the last unpaid claim in the list, not the first. If every claim is paid,
        // stat is "1".
        for (final ClaimDto clm : _bills) {
          boolean _payed = clm.getPayed();
          if ((!_payed)) {
            clam = clm;
          }
        }
        if ((clam == null)) {
          stat = "1";
        } else {
          // The 0.001 tolerance absorbs double rounding. An amount of 10.0 with 9.9995 paid at
          // once counts as equal, because the difference is 0.0005.
          if ((clam.getAtOnce() && (Math.abs(DoubleExtensions.operator_minus(clam.getAmount(), clam.getImediate())) < 0.001))) {
            stat = "6";
          } else {
            boolean _isBillDelayed = Print.isBillDelayed(slip);
            if (_isBillDelayed) {
              String _xifexpression_1 = null;
              boolean _atOnce = clam.getAtOnce();
              if (_atOnce) {
                _xifexpression_1 = "7";
              } else {
                _xifexpression_1 = "2";
              }
              stat = _xifexpression_1;
            } else {
              boolean _isPrintDeliveryNote = customer.getPrintDeliveryNote();
              if (_isPrintDeliveryNote) {
                stat = "8";
              } else {
                String _xifexpression_2 = null;
                boolean _atOnce_1 = clam.getAtOnce();
                if (_atOnce_1) {
                  _xifexpression_2 = "6";
                } else {
                  _xifexpression_2 = "3";
                }
                stat = _xifexpression_2;
              }
            }
          }
        }
      } else {
        stat = "4";
      }
      // The card is sent as an empty string when the slip has no customer id or the id has no
      // character sequence.
      String card = null;
      CustomerIDDto cid = slip.getCid();
      if ((cid == null)) {
        card = "";
      } else {
        card = slip.getCid().getCharseq();
        if ((card == null)) {
          card = "";
        }
      }
      // The slip's own address takes precedence over the customer's address.
      MaddressDto address = slip.getAddress();
      if ((address == null)) {
        address = customer.getAddress();
      }
      // The delimiter closes one quoted value and opens the next, so the whole address sits inside
      // the single pair of quotes around %s in the head format. With no address, seven delimiters
      // give the eight empty fields: name, street, postal code, city, country, phone 1, phone 2
      // and fax.
      String delim = "\',\'";
      String adres = null;
      if ((address == null)) {
        adres = ((((((delim + delim) + delim) + delim) + delim) + delim) + delim);
      } else {
        // If the name, street or city is null, replace throws NullPointerException. The catch then
        // rebuilds the same four fields one by one, writing an empty field for each null.
        try {
          String _replace = address.getName().replace("\\", "\\\\").replace("\'", "\\\'");
          String _plus_1 = (_replace + delim);
          String _replace_1 = address.getStreet().replace("\\", "\\\\").replace("\'", "\\\'");
          String _plus_2 = (_plus_1 + _replace_1);
          String _plus_3 = (_plus_2 + delim);
          String _postal_code = Slip.quoteEscape(address.getPostal_code());
          String _plus_4 = (_plus_3 + _postal_code);
          String _plus_5 = (_plus_4 + delim);
          String _replace_2 = address.getCity().replace("\\", "\\\\").replace("\'", "\\\'");
          adres = (_plus_5 + _replace_2);
        } catch (final Throwable _t) {
          if (_t instanceof Exception) {
            final Exception e = (Exception)_t;
            String _name = address.getName();
            boolean _tripleEquals = (_name == null);
            if (_tripleEquals) {
              adres = "";
            } else {
              adres = Slip.quoteEscape(address.getName());
            }
            String _street = address.getStreet();
            boolean _tripleEquals_1 = (_street == null);
            if (_tripleEquals_1) {
              adres = (adres + delim);
            } else {
              adres = (adres + (delim + Slip.quoteEscape(address.getStreet())));
            }
            String _postal_code_1 = address.getPostal_code();
            boolean _tripleEquals_2 = (_postal_code_1 == null);
            if (_tripleEquals_2) {
              adres = (adres + delim);
            } else {
              String _postal_code_2 = address.getPostal_code();
              adres = (adres + (delim + Slip.quoteEscape(_postal_code_2)));
            }
            String _city = address.getCity();
            boolean _tripleEquals_3 = (_city == null);
            if (_tripleEquals_3) {
              adres = (adres + delim);
            } else {
              adres = (adres + (delim + Slip.quoteEscape(address.getCity())));
            }
          } else {
            throw Exceptions.sneakyThrow(_t);
          }
        }
        // Country, phones and fax are always appended, empty when null, so the address always has
        // eight fields.
        String fonks = null;
        CountryDto _country = address.getCountry();
        boolean _tripleNotEquals = (_country != null);
        if (_tripleNotEquals) {
          fonks = address.getCountry().getName();
        }
        if ((fonks == null)) {
          adres = (adres + delim);
        } else {
          adres = ((adres + delim) + Slip.quoteEscape(fonks));
        }
        fonks = address.getPhone1();
        if ((fonks == null)) {
          adres = (adres + delim);
        } else {
          adres = (adres + (delim + Slip.quoteEscape(fonks)));
        }
        fonks = address.getPhone2();
        if ((fonks == null)) {
          adres = (adres + delim);
        } else {
          adres = (adres + (delim + Slip.quoteEscape(fonks)));
        }
        fonks = address.getFax();
        if ((fonks == null)) {
          adres = (adres + delim);
        } else {
          adres = (adres + (delim + Slip.quoteEscape(fonks)));
        }
      }
      // trailing security device part of the head record
      String versdepext = slip.getSdId();
      String sdCode = slip.getSdCode();
      if ((versdepext == null)) {
        if ((sdCode == null)) {
          versdepext = "";
          vers = "5";
        } else {
          versdepext = ((",,\'" + Slip.quoteEscape(sdCode)) + "\'");
        }
      } else {
        if ((sdCode == null)) {
          if ((versdepext.equals("") && (PosBase.securityDeviceIdRequired(host)).booleanValue())) {
            String _makeTseQRCodeSlipPart = PosBase.makeTseQRCodeSlipPart(sm, slip);
            versdepext = ((",\'" + _makeTseQRCodeSlipPart) + "\',\'");
            String _makeTseQRCodeTsePart = PosBase.makeTseQRCodeTsePart(sm, slip);
            String _plus_6 = (versdepext + _makeTseQRCodeTsePart);
            versdepext = (_plus_6 + "\'");
          } else {
            versdepext = ((",\'" + Slip.quoteEscape(versdepext)) + "\',\'\'");
          }
        } else {
          Boolean _securityDeviceIdRequired_1 = PosBase.securityDeviceIdRequired(host);
          if ((_securityDeviceIdRequired_1).booleanValue()) {
            String _makeTseQRCodeSlipPart_1 = PosBase.makeTseQRCodeSlipPart(sm, slip);
            versdepext = ((",\'" + _makeTseQRCodeSlipPart_1) + "\',\'");
            String _makeTseQRCodeTsePart_1 = PosBase.makeTseQRCodeTsePart(sm, slip);
            String _plus_7 = (versdepext + _makeTseQRCodeTsePart_1);
            versdepext = (_plus_7 + "\'");
          } else {
            versdepext = ((((",\'" + Slip.quoteEscape(versdepext)) + "\',\'") + Slip.quoteEscape(sdCode)) + "\'");
          }
        }
      }
      String h = null;
      if (versIsActv) {
        String cashnam = slip.getCashier();
        // The accepted cashier is used only if its name matches the slip. Otherwise the cashier is
        // looked up by the slip's name. A non-empty external id replaces the name that is sent.
        CashierDto cashier = Drawer.cashierAccepted(sm);
        if (((cashier != null) && (!cashnam.equals(cashier.getName())))) {
          IDto _findOne = sm.findOne(CashierDto.class, "name", cashnam);
          cashier = ((CashierDto) _findOne);
        }
        if ((((cashier != null) && (cashier.getExternalId() != null)) && (!cashier.getExternalId().isEmpty()))) {
          cashnam = cashier.getExternalId();
        }
        int _store_number = host.getStore().getStore_number();
        String _num_1 = host.getNum();
        // getTime is in milliseconds and the service gets whole seconds: 12345678 ms becomes
        // 12345.
        long _time = slip.getNow().getTime();
        long _divide = (_time / 1000L);
        // This is the opening part of the tuple, with twelve fields ending at incl and no closing
        // parenthesis. The status is sent as its enum ordinal, so reordering CashSlipState changes
        // the number the service receives.
        h = String.format("(%d,%s,%s,%d,\'%s\',\'%s\',%d,%s,\'%s\',\'%s\',%s,%s", Integer.valueOf(_store_number), _num_1, stat, Long.valueOf(_divide), PosBase.stdFormatDate(slip.getTaxDate()), Slip.quoteEscape(cashnam), Integer.valueOf(slip.getStatus().ordinal()), Long.valueOf(customer.getAccount_num()).toString(), Slip.quoteEscape(card), adres, slip.getTotal().toString(), incl);
        // If any tax sum, net or total is null, toString throws. The catch writes the same twelve
        // tax fields in the same order.
        try {
          String _format = String.format(",%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", Double.valueOf(slip.getTaxRate_1()).toString(), slip.getTaxSum_1().toString(), slip.getTaxNet_1().toString(), slip.getTaxTot_1().toString(), Double.valueOf(slip.getTaxRate_2()).toString(), slip.getTaxSum_2().toString(), slip.getTaxNet_2().toString(), slip.getTaxTot_2().toString(), Double.valueOf(slip.getTaxRate_3()).toString(), slip.getTaxSum_3().toString(), slip.getTaxNet_3().toString(), slip.getTaxTot_3().toString());
          h = (h + _format);
          // The tuple closes only after the device columns, so "(" from the head and ")" here
          // always pair up.
          h = (h + String.format("%s)", versdepext));
        } catch (final Throwable _t_1) {
          if (_t_1 instanceof Exception) {
            final Exception e_1 = (Exception)_t_1;
            // missing tax values are sent as 0.0
            h = (h + ("," + Double.valueOf(slip.getTaxRate_1()).toString()));
            Double _taxSum_1 = slip.getTaxSum_1();
            if ((_taxSum_1 != null)) {
              h = (h + ("," + slip.getTaxSum_1().toString()));
            } else {
              h = (h + ",0.0");
            }
            Double _taxNet_1 = slip.getTaxNet_1();
            if ((_taxNet_1 != null)) {
              h = (h + ("," + slip.getTaxNet_1().toString()));
            } else {
              h = (h + ",0.0");
            }
            Double _taxTot_1 = slip.getTaxTot_1();
            if ((_taxTot_1 != null)) {
              h = (h + ("," + slip.getTaxTot_1().toString()));
            } else {
              h = (h + ",0.0");
            }
            h = (h + ("," + Double.valueOf(slip.getTaxRate_2()).toString()));
            Double _taxSum_2 = slip.getTaxSum_2();
            if ((_taxSum_2 != null)) {
              h = (h + ("," + slip.getTaxSum_2().toString()));
            } else {
              h = (h + ",0.0");
            }
            Double _taxNet_2 = slip.getTaxNet_2();
            if ((_taxNet_2 != null)) {
              h = (h + ("," + slip.getTaxNet_2().toString()));
            } else {
              h = (h + ",0.0");
            }
            Double _taxTot_2 = slip.getTaxTot_2();
            if ((_taxTot_2 != null)) {
              h = (h + ("," + slip.getTaxTot_2().toString()));
            } else {
              h = (h + ",0.0");
            }
            h = (h + ("," + Double.valueOf(slip.getTaxRate_3()).toString()));
            Double _taxSum_3 = slip.getTaxSum_3();
            if ((_taxSum_3 != null)) {
              h = (h + ("," + slip.getTaxSum_3().toString()));
            } else {
              h = (h + ",0.0");
            }
            Double _taxNet_3 = slip.getTaxNet_3();
            if ((_taxNet_3 != null)) {
              h = (h + ("," + slip.getTaxNet_3().toString()));
            } else {
              h = (h + ",0.0");
            }
            Double _taxTot_3 = slip.getTaxTot_3();
            if ((_taxTot_3 != null)) {
              h = (h + ("," + slip.getTaxTot_3().toString()));
            } else {
              h = (h + ",0.0");
            }
            h = (h + String.format("%s)", versdepext));
          } else {
            throw Exceptions.sneakyThrow(_t_1);
          }
        }
        Object _storage_1 = sm.getStorage("register", "webservice");
        final WebServiceDto ws = ((WebServiceDto) _storage_1);
        final char transport = ws.getSeparater();
        final String host_1 = ws.getHost();
        final int port = ws.getPort();
        final String service = ws.getService();
        final String serial = ("_" + Long.valueOf(slip.getSerial()).toString());
        // The query separator comes from the web service settings. With '&', receipt 7, printer 0,
        // version 6 and serial 42 the query is
        // ?ws_receiptHead&receipt_id=7&printer=0&vers=6&valchain=_42.
        final String url = String.format("http://%s:%s%s?ws_receiptHead%sreceipt_id=%d%sprinter=%s%svers=%s%svalchain=%s", host_1, Integer.valueOf(port), service, Character.valueOf(transport), receipt, Character.valueOf(transport), prtno, Character.valueOf(transport), vers, Character.valueOf(transport), serial);
        try {
          ClientBuilder _newBuilder = ClientBuilder.newBuilder();
          ClientBuilder _register = _newBuilder.register(MultiPartFeature.class);
          final Client client = _register.build();
          final WebTarget wsport = client.target(url);
          // The tuple text is posted as the request body with the JSON media type and the
          // ISO-8859-1 charset.
          final MediaType mt = MediaType.APPLICATION_JSON_TYPE.withCharset("ISO-8859-1");
          final String rs = wsport.request(mt).<String>post(Entity.<String>entity(h, mt), String.class);
          // A null reply body closes the web service state for this state machine before returning
          // null.
          if ((rs == null)) {
            Slip.closedWebservice(sm);
            return null;
          }
          try {
            // If strict parsing fails, the reply is parsed again with single quotes turned into
            // double quotes: {'response':0} becomes {"response":0}. If that also fails, the
            // exception reaches the catch below and the call returns null.
            r = new ObjectMapper().<WSResponseDto>readValue(rs, WSResponseDto.class);
          } catch (final Throwable _t_2) {
            if (_t_2 instanceof Exception) {
              final Exception e_2 = (Exception)_t_2;
              r = new ObjectMapper().<WSResponseDto>readValue(rs.replace("\'", "\""), WSResponseDto.class);
            } else {
              throw Exceptions.sneakyThrow(_t_2);
            }
          }
        } catch (final Throwable _t_3) {
          if (_t_3 instanceof Exception) {
            final Exception e_3 = (Exception)_t_3;
            Slip.log.error("send form exception {} {}", e_3.getMessage(), e_3.getStackTrace());
            return null;
          } else {
            throw Exceptions.sneakyThrow(_t_3);
          }
        }
        // A null parse result or a response of 0 goes back to the caller unchanged. Only these two
        // outcomes ever leave this method non-null.
        if (((r == null) || (r.getResponse() == 0))) {
          return r;
        }
        // A response of 1 carrying a different version means the service wants another format, so
        // vers takes that version. Any other response, or 1 with the version already sent, ends
        // the call with null.
        if (((r.getResponse() != 1) || vers.equals(r.getVers()))) {
          return null;
        }
        vers = r.getVers();
      } else {
        if ("unknown".equals(vers)) {
          return null;
        } else {
          if ("5".equals(vers)) {
            int _store_number_1 = host.getStore().getStore_number();
            String _num_2 = host.getNum();
            long _time_1 = slip.getNow().getTime();
            long _divide_1 = (_time_1 / 1000L);
            h = String.format("(%d,%s,%s,%d,\'%s\',\'%s\',%d,%s,\'%s\',\'%s\',%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s)", Integer.valueOf(_store_number_1), _num_2, stat, Long.valueOf(_divide_1), PosBase.stdFormatDate(slip.getTaxDate()), Slip.quoteEscape(slip.getCashier()), Integer.valueOf(slip.getStatus().ordinal()), Long.valueOf(customer.getAccount_num()).toString(), Slip.quoteEscape(card), adres, slip.getTotal().toString(), incl, Double.valueOf(slip.getTaxRate_1()).toString(), slip.getTaxSum_1().toString(), slip.getTaxNet_1().toString(), slip.getTaxTot_1().toString(), Double.valueOf(slip.getTaxRate_2()).toString(), slip.getTaxSum_2().toString(), slip.getTaxNet_2().toString(), slip.getTaxTot_2().toString(), Double.valueOf(slip.getTaxRate_3()).toString(), slip.getTaxSum_3().toString(), slip.getTaxNet_3().toString(), slip.getTaxTot_3().toString());
            Object _storage_2 = sm.getStorage("register", "webservice");
            final WebServiceDto ws_1 = ((WebServiceDto) _storage_2);
            final char transport_1 = ws_1.getSeparater();
            final String host_2 = ws_1.getHost();
            final int port_1 = ws_1.getPort();
            final String service_1 = ws_1.getService();
            final String serial_1 = ("_" + Long.valueOf(slip.getSerial()).toString());
            final String url_1 = String.format("http://%s:%s%s?ws_receiptHead%sreceipt_id=%d%sprinter=%s%svers=%s%svalchain=%s", host_2, Integer.valueOf(port_1), service_1, Character.valueOf(transport_1), receipt, Character.valueOf(transport_1), prtno, Character.valueOf(transport_1), vers, Character.valueOf(transport_1), serial_1);
            try {
              ClientBuilder _newBuilder_1 = ClientBuilder.newBuilder();
              ClientBuilder _register_1 = _newBuilder_1.register(MultiPartFeature.class);
              final Client client_1 = _register_1.build();
              final WebTarget wsport_1 = client_1.target(url_1);
              final MediaType mt_1 = MediaType.APPLICATION_JSON_TYPE.withCharset("ISO-8859-1");
              final String rs_1 = wsport_1.request(mt_1).<String>post(Entity.<String>entity(h, mt_1), String.class);
              if ((rs_1 == null)) {
                Slip.closedWebservice(sm);
                return null;
              }
              try {
                r = new ObjectMapper().<WSResponseDto>readValue(rs_1, WSResponseDto.class);
              } catch (final Throwable _t_4) {
                if (_t_4 instanceof Exception) {
                  final Exception e_4 = (Exception)_t_4;
                  r = new ObjectMapper().<WSResponseDto>readValue(rs_1.replace("\'", "\""), WSResponseDto.class);
                } else {
                  throw Exceptions.sneakyThrow(_t_4);
                }
              }
            } catch (final Throwable _t_5) {
              if (_t_5 instanceof Exception) {
                final Exception e_5 = (Exception)_t_5;
                Slip.log.error("send form exception {} {}", e_5.getMessage(), e_5.getStackTrace());
                return null;
              } else {
                throw Exceptions.sneakyThrow(_t_5);
              }
            }
            if (((r == null) || (r.getResponse() == 0))) {
              return r;
            }
            if (((r.getResponse() != 1) || vers.equals(r.getVers()))) {
              return null;
            }
            vers = r.getVers();
          }
        }
      }
      // Only version "4" has a second tuple form here. It has a fixed 0 instead of the timestamp,
      // the slip's cashier name instead of any external id, and no device columns. Any other
      // version leaves h null and skips this request.
      if ("4".equals(vers)) {
        h = String.format("(%d,%s,%s,%d,\'%s\',\'%s\',%d,%s,\'%s\',\'%s\',%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s)", Integer.valueOf(host.getStore().getStore_number()), host.getNum(), stat, Integer.valueOf(0), PosBase.stdFormatDate(slip.getTaxDate()), Slip.quoteEscape(slip.getCashier()), Integer.valueOf(slip.getStatus().ordinal()), Long.valueOf(customer.getAccount_num()).toString(), Slip.quoteEscape(card), adres, slip.getTotal().toString(), incl, Double.valueOf(slip.getTaxRate_1()).toString(), slip.getTaxSum_1().toString(), slip.getTaxNet_1().toString(), slip.getTaxTot_1().toString(), Double.valueOf(slip.getTaxRate_2()).toString(), slip.getTaxSum_2().toString(), slip.getTaxNet_2().toString(), slip.getTaxTot_2().toString(), Double.valueOf(slip.getTaxRate_3()).toString(), slip.getTaxSum_3().toString(), slip.getTaxNet_3().toString(), slip.getTaxTot_3().toString());
      } else {
        h = null;
      }
      if ((h != null)) {
        FormDataMultiPart fdmp = new FormDataMultiPart();
        // Version "4" sends the tuple as the multipart form field "hed" instead of as the raw
        // request body.
        fdmp = fdmp.field("hed", h);
        // h is reused as the valchain value, the serial after an underscore.
        h = ("_" + Long.valueOf(slip.getSerial()).toString());
        Object _storage_3 = sm.getStorage("register", "webservice");
        final WebServiceDto ws_2 = ((WebServiceDto) _storage_3);
        final char transport_2 = ws_2.getSeparater();
        final String url_2 = String.format("http://%s:%s%s?ws_receiptHead%sreceipt_id=%d%sprinter=%s%svers=%s%svalchain=%s", ws_2.getHost(), Integer.valueOf(ws_2.getPort()), ws_2.getService(), Character.valueOf(transport_2), receipt, Character.valueOf(transport_2), prtno, Character.valueOf(transport_2), vers, Character.valueOf(transport_2), h);
        try {
          ClientBuilder _newBuilder_2 = ClientBuilder.newBuilder();
          ClientBuilder _register_2 = _newBuilder_2.register(MultiPartFeature.class);
          final Client client_2 = _register_2.build();
          final WebTarget wsport_2 = client_2.target(url_2);
          MediaType _mediaType = fdmp.getMediaType();
          final Response res = wsport_2.request().post(Entity.entity(fdmp, _mediaType));
          final String rs_2 = res.<String>readEntity(String.class);
          if ((rs_2 == null)) {
            Slip.closedWebservice(sm);
            return null;
          }
          try {
            r = new ObjectMapper().<WSResponseDto>readValue(rs_2, WSResponseDto.class);
          } catch (final Throwable _t_6) {
            if (_t_6 instanceof Exception) {
              final Exception e_6 = (Exception)_t_6;
              r = new ObjectMapper().<WSResponseDto>readValue(rs_2.replace("\'", "\""), WSResponseDto.class);
            } else {
              throw Exceptions.sneakyThrow(_t_6);
            }
          }
        } catch (final Throwable _t_7) {
          if (_t_7 instanceof Exception) {
            final Exception e_7 = (Exception)_t_7;
            Slip.log.error("send form exception {} {}", e_7.getMessage(), e_7.getStackTrace());
            return null;
          } else {
            throw Exceptions.sneakyThrow(_t_7);
          }
        }
        if (((r == null) || (r.getResponse() == 0))) {
          return r;
        }
        if (((r.getResponse() != 1) || vers.equals(r.getVers()))) {
          return null;
        }
      }
      // A LinkedHashMap keeps the insertion order of the parameters. ws_receiptHead has no value,
      // as in the URLs above where it stands alone.
      final LinkedHashMap<String, String> paras = CollectionLiterals.<String, String>newLinkedHashMap();
      paras.put("ws_receiptHead", null);
      paras.put("receipt_id", receipt.toString());
      paras.put("printer", prtno);
      // This is reached only after a response of 1 naming a version other than the one just sent.
      // Because vers was already set to the service's version, this holds only when the version
      // "4" request drew such a reply; every other route ends in the return null below.
      if (((r != null) && (r.getResponse() != 0))) {
        if (((r.getResponse() == 1) && (!r.getVers().equals(vers)))) {
          // older service versions take the head as one underscore separated value chain
          delim = "_";
          // Here the fields are joined unescaped with underscores. The first four address fields
          // are concatenated as they are, and country, phones and fax become empty when null. With
          // no address the result is seven bare underscores.
          if ((address == null)) {
            adres = ((((((delim + delim) + delim) + delim) + delim) + delim) + delim);
          } else {
            String _name_1 = address.getName();
            adres = (_name_1 + delim);
            String _street_1 = address.getStreet();
            String _plus_8 = (adres + _street_1);
            adres = (_plus_8 + delim);
            String _postal_code_3 = address.getPostal_code();
            String _plus_9 = (adres + _postal_code_3);
            adres = (_plus_9 + delim);
            String _city_1 = address.getCity();
            String _plus_10 = (adres + _city_1);
            adres = _plus_10;
            String fonks = null;
            CountryDto _country_1 = address.getCountry();
            boolean _tripleNotEquals_2 = (_country_1 != null);
            if (_tripleNotEquals_2) {
              String _name_2 = address.getCountry().getName();
              fonks = _name_2;
            }
            if ((fonks == null)) {
              adres = (adres + delim);
            } else {
              adres = ((adres + delim) + fonks);
            }
            fonks = address.getPhone1();
            if ((fonks == null)) {
              fonks = "";
            }
            String _plus_11 = ((adres + delim) + fonks);
            adres = _plus_11;
            fonks = address.getPhone2();
            if ((fonks == null)) {
              fonks = "";
            }
            String _plus_12 = ((adres + delim) + fonks);
            adres = _plus_12;
            fonks = address.getFax();
            if ((fonks == null)) {
              fonks = "";
            }
            String _plus_13 = ((adres + delim) + fonks);
            adres = _plus_13;
          }
          vers = r.getVers();
          String _vers_4 = r.getVers();
          // Version "1" chain: a leading underscore, then serial, store, register, account, incl,
          // the three rates, three sums, three nets, three totals, stat, a fixed 0, tax date,
          // cashier, card and status ordinal. It has no address and no total.
          if ("1".equals(_vers_4)) {
            String _serial_1 = Long.valueOf(slip.getSerial()).toString();
            String _plus_14 = (delim + _serial_1);
            String _plus_15 = (_plus_14 + delim);
            String _string_15 = Integer.valueOf(slip.getRegister().getStore().getStore_number()).toString();
            String _plus_16 = (_plus_15 + _string_15);
            String _plus_17 = (_plus_16 + delim);
            String _num_3 = slip.getRegister().getNum();
            String _plus_18 = (_plus_17 + _num_3);
            String _plus_19 = (_plus_18 + delim);
            String _string_16 = Long.valueOf(slip.getCustomer().getAccount_num()).toString();
            String _plus_20 = (_plus_19 + _string_16);
            String _plus_21 = (_plus_20 + delim);
            String _plus_22 = (_plus_21 + incl);
            String _plus_25 = (_plus_22 + delim);
            String _string_17 = Double.valueOf(slip.getTaxRate_1()).toString();
            String _plus_26 = (_plus_25 + _string_17);
            String _plus_27 = (_plus_26 + delim);
            String _string_18 = Double.valueOf(slip.getTaxRate_2()).toString();
            String _plus_28 = (_plus_27 + _string_18);
            String _plus_29 = (_plus_28 + delim);
            String _string_19 = Double.valueOf(slip.getTaxRate_3()).toString();
            String _plus_30 = (_plus_29 + _string_19);
            String _plus_31 = (_plus_30 + delim);
            String _string_20 = slip.getTaxSum_1().toString();
            String _plus_32 = (_plus_31 + _string_20);
            String _plus_33 = (_plus_32 + delim);
            String _string_21 = slip.getTaxSum_2().toString();
            String _plus_34 = (_plus_33 + _string_21);
            String _plus_35 = (_plus_34 + delim);
            String _string_22 = slip.getTaxSum_3().toString();
            String _plus_36 = (_plus_35 + _string_22);
            String _plus_37 = (_plus_36 + delim);
            String _string_23 = slip.getTaxNet_1().toString();
            String _plus_38 = (_plus_37 + _string_23);
            String _plus_39 = (_plus_38 + delim);
            String _string_24 = slip.getTaxNet_2().toString();
            String _plus_40 = (_plus_39 + _string_24);
            String _plus_41 = (_plus_40 + delim);
            String _string_25 = slip.getTaxNet_3().toString();
            String _plus_42 = (_plus_41 + _string_25);
            String _plus_43 = (_plus_42 + delim);
            String _string_26 = slip.getTaxTot_1().toString();
            String _plus_44 = (_plus_43 + _string_26);
            String _plus_45 = (_plus_44 + delim);
            String _string_27 = slip.getTaxTot_2().toString();
            String _plus_46 = (_plus_45 + _string_27);
            String _plus_47 = (_plus_46 + delim);
            String _string_28 = slip.getTaxTot_3().toString();
            String _plus_48 = (_plus_47 + _string_28);
            String _plus_49 = (_plus_48 + delim);
            String _plus_50 = (_plus_49 + stat);
            String _plus_51 = (_plus_50 + delim);
            String _plus_52 = (_plus_51 + "0");
            String _plus_53 = (_plus_52 + delim);
            String _stdFormatDate_1 = PosBase.stdFormatDate(slip.getTaxDate());
            String _plus_54 = (_plus_53 + _stdFormatDate_1);
            String _plus_55 = (_plus_54 + delim);
            String _cashier_1 = slip.getCashier();
            String _plus_56 = (_plus_55 + _cashier_1);
            String _plus_57 = (_plus_56 + delim);
            String _plus_58 = (_plus_57 + card);
            String _plus_59 = (_plus_58 + delim);
            String _string_29 = Integer.valueOf(slip.getStatus().ordinal()).toString();
            String _plus_60 = (_plus_59 + _string_29);
            h = _plus_60;
          } else {
            // Version "2" uses the version "1" order with the address appended at the end.
            if ("2".equals(_vers_4)) {
              String _serial_2 = Long.valueOf(slip.getSerial()).toString();
              String _plus_62 = (delim + _serial_2);
              String _plus_63 = (_plus_62 + delim);
              String _string_30 = Integer.valueOf(slip.getRegister().getStore().getStore_number()).toString();
              String _plus_64 = (_plus_63 + _string_30);
              String _plus_65 = (_plus_64 + delim);
              String _num_4 = slip.getRegister().getNum();
              String _plus_66 = (_plus_65 + _num_4);
              String _plus_67 = (_plus_66 + delim);
              String _string_31 = Long.valueOf(slip.getCustomer().getAccount_num()).toString();
              String _plus_68 = (_plus_67 + _string_31);
              String _plus_69 = (_plus_68 + delim);
              String _plus_70 = (_plus_69 + incl);
              String _plus_73 = (_plus_70 + delim);
              String _string_32 = Double.valueOf(slip.getTaxRate_1()).toString();
              String _plus_74 = (_plus_73 + _string_32);
              String _plus_75 = (_plus_74 + delim);
              String _string_33 = Double.valueOf(slip.getTaxRate_2()).toString();
              String _plus_76 = (_plus_75 + _string_33);
              String _plus_77 = (_plus_76 + delim);
              String _string_34 = Double.valueOf(slip.getTaxRate_3()).toString();
              String _plus_78 = (_plus_77 + _string_34);
              String _plus_79 = (_plus_78 + delim);
              String _string_35 = slip.getTaxSum_1().toString();
              String _plus_80 = (_plus_79 + _string_35);
              String _plus_81 = (_plus_80 + delim);
              String _string_36 = slip.getTaxSum_2().toString();
              String _plus_82 = (_plus_81 + _string_36);
              String _plus_83 = (_plus_82 + delim);
              String _string_37 = slip.getTaxSum_3().toString();
              String _plus_84 = (_plus_83 + _string_37);
              String _plus_85 = (_plus_84 + delim);
              String _string_38 = slip.getTaxNet_1().toString();
              String _plus_86 = (_plus_85 + _string_38);
              String _plus_87 = (_plus_86 + delim);
              String _string_39 = slip.getTaxNet_2().toString();
              String _plus_88 = (_plus_87 + _string_39);
              String _plus_89 = (_plus_88 + delim);
              String _string_40 = slip.getTaxNet_3().toString();
              String _plus_90 = (_plus_89 + _string_40);
              String _plus_91 = (_plus_90 + delim);
              String _string_41 = slip.getTaxTot_1().toString();
              String _plus_92 = (_plus_91 + _string_41);
              String _plus_93 = (_plus_92 + delim);
              String _string_42 = slip.getTaxTot_2().toString();
              String _plus_94 = (_plus_93 + _string_42);
              String _plus_95 = (_plus_94 + delim);
              String _string_43 = slip.getTaxTot_3().toString();
              String _plus_96 = (_plus_95 + _string_43);
              String _plus_97 = (_plus_96 + delim);
              String _plus_98 = (_plus_97 + stat);
              String _plus_99 = (_plus_98 + delim);
              String _plus_100 = (_plus_99 + "0");
              String _plus_101 = (_plus_100 + delim);
              String _stdFormatDate_2 = PosBase.stdFormatDate(slip.getTaxDate());
              String _plus_102 = (_plus_101 + _stdFormatDate_2);
              String _plus_103 = (_plus_102 + delim);
              String _cashier_2 = slip.getCashier();
              String _plus_104 = (_plus_103 + _cashier_2);
              String _plus_105 = (_plus_104 + delim);
              String _plus_106 = (_plus_105 + card);
              String _plus_107 = (_plus_106 + delim);
              String _string_44 = Integer.valueOf(slip.getStatus().ordinal()).toString();
              String _plus_108 = (_plus_107 + _string_44);
              String _plus_109 = (_plus_108 + delim);
              String _plus_110 = (_plus_109 + adres);
              h = _plus_110;
            } else {
              // Any other version is answered with the version "3" layout, so a reply of "5" is
              // resent as vers=3. Versions below 3 get null. A non-numeric version makes parseInt
              // throw, which the outer catch turns into null.
              final String prvv = "3";
              int _parseInt = Integer.parseInt(vers);
              int _parseInt_1 = Integer.parseInt(prvv);
              boolean _lessThan = (_parseInt < _parseInt_1);
              if (_lessThan) {
                return null;
              }
              vers = prvv;
              // The version "3" order is serial, store, register, stat, 0, tax date, cashier,
              // status ordinal, account, card, address, total, incl, and then rate, sum, net and
              // total for each tax group in turn.
              String _serial_3 = Long.valueOf(slip.getSerial()).toString();
              String _plus_133 = (delim + _serial_3);
              String _plus_134 = (_plus_133 + delim);
              String _string_48 = Integer.valueOf(slip.getRegister().getStore().getStore_number()).toString();
              String _plus_135 = (_plus_134 + _string_48);
              String _plus_136 = (_plus_135 + delim);
              String _num_5 = slip.getRegister().getNum();
              String _plus_137 = (_plus_136 + _num_5);
              String _plus_138 = (_plus_137 + delim);
              String _plus_139 = (_plus_138 + stat);
              String _plus_140 = (_plus_139 + delim);
              String _plus_141 = (_plus_140 + "0");
              String _plus_142 = (_plus_141 + delim);
              String _stdFormatDate_3 = PosBase.stdFormatDate(slip.getTaxDate());
              String _plus_143 = (_plus_142 + _stdFormatDate_3);
              String _plus_144 = (_plus_143 + delim);
              String _cashier_3 = slip.getCashier();
              String _plus_145 = (_plus_144 + _cashier_3);
              String _plus_146 = (_plus_145 + delim);
              String _string_49 = Integer.valueOf(slip.getStatus().ordinal()).toString();
              String _plus_147 = (_plus_146 + _string_49);
              String _plus_148 = (_plus_147 + delim);
              String _string_50 = Long.valueOf(slip.getCustomer().getAccount_num()).toString();
              String _plus_149 = (_plus_148 + _string_50);
              String _plus_150 = (_plus_149 + delim);
              String _plus_151 = (_plus_150 + card);
              String _plus_152 = (_plus_151 + delim);
              String _plus_153 = (_plus_152 + adres);
              String _plus_154 = (_plus_153 + delim);
              String _string_51 = slip.getTotal().toString();
              String _plus_155 = (_plus_154 + _string_51);
              String _plus_156 = (_plus_155 + delim);
              String _plus_157 = (_plus_156 + incl);
              String _plus_158 = (_plus_157 + delim);
              String _string_52 = Double.valueOf(slip.getTaxRate_1()).toString();
              String _plus_159 = (_plus_158 + _string_52);
              String _plus_160 = (_plus_159 + delim);
              String _string_53 = slip.getTaxSum_1().toString();
              String _plus_161 = (_plus_160 + _string_53);
              String _plus_162 = (_plus_161 + delim);
              String _string_54 = slip.getTaxNet_1().toString();
              String _plus_163 = (_plus_162 + _string_54);
              String _plus_164 = (_plus_163 + delim);
              String _string_55 = slip.getTaxTot_1().toString();
              String _plus_165 = (_plus_164 + _string_55);
              String _plus_166 = (_plus_165 + delim);
              String _string_56 = Double.valueOf(slip.getTaxRate_2()).toString();
              String _plus_167 = (_plus_166 + _string_56);
              String _plus_168 = (_plus_167 + delim);
              String _string_57 = slip.getTaxSum_2().toString();
              String _plus_169 = (_plus_168 + _string_57);
              String _plus_170 = (_plus_169 + delim);
              String _string_58 = slip.getTaxNet_2().toString();
              String _plus_171 = (_plus_170 + _string_58);
              String _plus_172 = (_plus_171 + delim);
              String _string_59 = slip.getTaxTot_2().toString();
              String _plus_173 = (_plus_172 + _string_59);
              String _plus_174 = (_plus_173 + delim);
              String _string_60 = Double.valueOf(slip.getTaxRate_3()).toString();
              String _plus_175 = (_plus_174 + _string_60);
              String _plus_176 = (_plus_175 + delim);
              String _string_61 = slip.getTaxSum_3().toString();
              String _plus_177 = (_plus_176 + _string_61);
              String _plus_178 = (_plus_177 + delim);
              String _string_62 = slip.getTaxNet_3().toString();
              String _plus_179 = (_plus_178 + _string_62);
              String _plus_180 = (_plus_179 + delim);
              String _string_63 = slip.getTaxTot_3().toString();
              String _plus_181 = (_plus_180 + _string_63);
              h = _plus_181;
            }
          }
          paras.put("vers", vers);
          paras.put("valchain", h);
          // Only a 0 response from wsCall is kept; any other response becomes null.
          r = Slip.wsCall(sm, paras);
          if (((r != null) && (r.getResponse() != 0))) {
            r = null;
          }
          return r;
        }
        return null;
      }
      return r;
    } catch (final Throwable _t_8) {
      if (_t_8 instanceof Exception) {
        final Exception e_8 = (Exception)_t_8;
        try {
          Slip.log.error("send form exception {} {}", e_8.getMessage(), e_8.getStackTrace());
        } catch (final Throwable _t_9) {
          if (_t_9 instanceof Exception) {
            final Exception ex = (Exception)_t_9;
          } else {
            throw Exceptions.sneakyThrow(_t_9);
          }
        }
        return null;
      } else {
        throw Exceptions.sneakyThrow(_t_8);
      }
    }
  }
}
