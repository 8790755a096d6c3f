package net.pelnono.app.pos.slip.functionlibraries;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Objects;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashPositionSelectionDto;
import net.pelnono.app.pos.common.dtos.CashPositionSupplDto;
import net.pelnono.app.pos.common.dtos.CashScalesDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashWeightInputDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.ChangeReasonDto;
import net.pelnono.app.pos.common.dtos.ClaimDto;
import net.pelnono.app.pos.common.dtos.ClaimSelectionDto;
import net.pelnono.app.pos.common.dtos.LicenceDto;
import net.pelnono.app.pos.common.dtos.LicenceFeeDto;
import net.pelnono.app.pos.common.dtos.LicenceFractionDto;
import net.pelnono.app.pos.common.dtos.MbundleDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.PositionSupplementTypeDto;
import net.pelnono.app.pos.common.dtos.PriceTypeDto;
import net.pelnono.app.pos.common.dtos.ProcessorDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;
import net.pelnono.app.pos.common.dtos.SystemproductDto;
import net.pelnono.app.pos.common.dtos.TareContributionDto;
import net.pelnono.app.pos.common.dtos.TypePosSupp;
import net.pelnono.app.pos.common.dtos.WebServiceDto;
import net.pelnono.app.pos.common.dtos.WeighingPositionDto;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.app.pos.common.price.functionlibraries.Price;
import net.pelnono.app.pos.commonman.dtos.SystemproductsDto;
import net.pelnono.app.pos.commonman.dtos.WSResponseDto;
import net.pelnono.app.pos.suppl.functionlibraries.Suppl;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.glassfish.jersey.media.multipart.MultiPartFeature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Function library that sends receipt positions of a cash slip to the configured register web
 * service in a versioned field layout.
 */
@SuppressWarnings("all")
public final class Slip implements IFunctionLibraryGroup {
  /**
   * The logger name carries the "functiongroup." prefix in front of the class name.
   */
  private static Logger log = LoggerFactory.getLogger("functiongroup.".concat(Slip.class.getName()));

  /**
   * send a list of receipt positions (checkout/cash desk)
   * @param sm IStateMachine
   * @param slip CashSlipDto
   * @param receipt Integer
   * @param version String
   * @return WSResponseDto
   */
  public static final WSResponseDto wsPostPosi(final IStateMachine sm, final CashSlipDto slip, final Integer receipt, final String version) {
    // if version undefined latest actual
    final String actv = "6";
    String vers = actv;
    boolean actual = true;
    
    if (version != null) {
      vers = version;
      if (!vers.equals(actv)) {
        actual = false;
      }
    }
    // Collects one entry per sent position, each ending in a comma.
    String h = "";
    String data = null;
    String dat = null;
    final SystemproductsDto sysprod = PosBase.systemProducts(sm);
    final MproductDto refund = sysprod.getRefund();
    List<CashPositionDto> _positions = slip.getPositions();
    for (final CashPositionDto pos : _positions) {
      // positions without number are skipped, except refunds carrying a voucher
      if ((!((pos.getNum() == 0) && (((refund == null) || (pos.getProduct() == null)) || 
        (((!refund.getId().equals(pos.getProduct().getId())) || (pos.getVoucher() == null)) || "".equals(pos.getVoucher().trim())))))) {
        String incl = null;
        boolean _taxIncluded = pos.getTaxIncluded();
        if (_taxIncluded) {
          incl = "1";
        } else {
          incl = "0";
        }
        // Only the first source selection counts. Its slip serial is sent only when it points to a
        // position on a different slip; otherwise "0".
        int _size = pos.getSource().size();
        boolean _lessEqualsThan = (_size <= 0);
        if (_lessEqualsThan) {
          dat = "0";
        } else {
          CashPositionSelectionDto cpse = pos.getSource().get(0);
          if ((((!(cpse.getSlipselection() == null)) && (!(cpse.getCashposition() == null))) && 
            (!slip.getId().equals(cpse.getCashposition().getSlip().getId())))) {
            dat = Long.valueOf(cpse.getCashposition().getSlip().getSerial()).toString();
          } else {
            dat = "0";
          }
        }
        // Payment code: a claim source gives 1 + claim type; advance and reverse give 10; on
        // account gives 9; a system product of the claim's type gives 8; anything else gives 0.
        int payd = 0;
        String cref = pos.getReference();
        int _size_1 = pos.getSources().size();
        boolean _greaterThan = (_size_1 > 0);
        if (_greaterThan) {
          ClaimSelectionDto csel = pos.getSources().get(0);
          ClaimDto _claim = csel.getClaim();
          boolean _tripleEquals = (_claim == null);
          if (_tripleEquals) {
            payd = 0;
            if ((cref == null)) {
              cref = "";
            }
          } else {
            String _reference = csel.getClaim().getReference();
            cref = _reference;
            int _type = csel.getClaim().getType();
            int _plus = (1 + _type);
            payd = _plus;
          }
        } else {
          SystemproductDto _system = pos.getSystem();
          boolean _tripleNotEquals = (_system != null);
          if (_tripleNotEquals) {
            String sysid = pos.getSystem().getId();
            if (((!(sysprod.getAdvance() == null)) && sysid.equals(sysprod.getAdvance().getId()))) {
              payd = 10;
            } else {
              if (((!(sysprod.getReverse() == null)) && sysid.equals(sysprod.getReverse().getId()))) {
                payd = 10;
              } else {
                if (((!(sysprod.getOnaccount() == null)) && sysid.equals(sysprod.getOnaccount().getId()))) {
                  payd = 9;
                } else {
                  if (((!(sysprod.getClaim() == null)) && 
                    pos.getSystem().getType().getId().equals(sysprod.getClaim().getType().getId()))) {
                    payd = 8;
                  } else {
                    payd = 0;
                  }
                }
              }
            }
            // A zero payment code keeps any given reference. Otherwise an empty reference is
            // looked up in the EAN128 supplements.
            if ((payd == 0)) {
              if ((cref == null)) {
                cref = "";
              }
            } else {
              if (((cref == null) || cref.isEmpty())) {
                // getValueFound is called with only the state machine, so each read comes right
                // after the matching check for "96" or "95"; keep check and read together in this
                // order.
                Boolean _hasPosSupplementOfEAN128Type = Suppl.hasPosSupplementOfEAN128Type(sm, pos, "96");
                if ((_hasPosSupplementOfEAN128Type).booleanValue()) {
                  cref = Suppl.getValueFound(sm);
                } else {
                  cref = "";
                }
                // For on-account positions (9), the "95" value goes in front of the "96" value
                // with a colon. With 96 = A and 95 = B the result is "B:A"; with only B it is "B";
                // with only A it is ":A".
                if ((payd == 9)) {
                  Boolean _hasPosSupplementOfEAN128Type_1 = Suppl.hasPosSupplementOfEAN128Type(sm, pos, "95");
                  if ((_hasPosSupplementOfEAN128Type_1).booleanValue()) {
                    if (cref.isEmpty()) {
                      cref = Suppl.getValueFound(sm);
                    } else {
                      String _valueFound = Suppl.getValueFound(sm);
                      String _plus_1 = (_valueFound + ":");
                      String _plus_2 = (_plus_1 + cref);
                      cref = _plus_2;
                    }
                  } else {
                    if ((!cref.isEmpty())) {
                      String _plus_3 = (":" + cref);
                      cref = _plus_3;
                    }
                  }
                }
              }
            }
          } else {
            payd = 0;
            CashSlipDto _shop = pos.getShop();
            boolean _tripleNotEquals_1 = (_shop != null);
            // Positions taken from another shop slip use "registerNum-serial" as reference, e.g.
            // register "3" and serial 1042 give "3-1042".
            if (_tripleNotEquals_1) {
              String _num = pos.getShop().getRegister().getNum();
              String _plus_4 = (_num + "-");
              String _string = Long.valueOf(pos.getShop().getSerial()).toString();
              String _plus_5 = (_plus_4 + _string);
              cref = _plus_5;
            } else {
              if ((cref == null)) {
                cref = "";
              }
            }
          }
        }
        // Bundle content is computed only when the bundle has a non-zero content or a constituent;
        // otherwise "0" is sent.
        String bundle_name = "";
        String bundle_content = "0";
        MbundleDto bu = pos.getBundle();
        if ((bu != null)) {
          String _name = bu.getName();
          bundle_name = _name;
          boolean _or = false;
          double _content = bu.getContent();
          boolean _notEquals = (_content != 0.0);
          if (_notEquals) {
            _or = true;
          } else {
            boolean _tripleNotEquals_2 = (bu.getConstituent() != null);
            _or = (_notEquals || _tripleNotEquals_2);
          }
          if (_or) {
            double _bundleContent = Price.bundleContent(bu);
            String _string_1 = Double.valueOf(_bundleContent).toString();
            bundle_content = _string_1;
          }
        }
        // For kind-0 positions, "1" marks that the pricing quantity differs from the entered
        // quantity.
        String qunit = "0";
        int _kind = pos.getKind();
        boolean _equals = (_kind == 0);
        if (_equals) {
          double q = Price.getPricequantity(sm, pos);
          Double _quantity = pos.getQuantity();
          boolean _notEquals_1 = (q != (_quantity).doubleValue());
          if (_notEquals_1) {
            qunit = "1";
          }
        }
        String vouch_ext = pos.getVoucher();
        if ((vouch_ext == null)) {
          vouch_ext = "";
        }
        String remark = null;
        String source = null;
        // Main field order, which the receiver reads by position: source slip serial, sku, price,
        // quantity, amount, tax, tax rate, external tax code, tax-included flag, epoch seconds,
        // payment code, reference, position number, bundle name, bundle content, voucher. Any null
        // along these getters throws and falls to the catch below.
        try {
          String _sku = pos.getProduct().getSku();
          String _string_2 = pos.getPrice().toString();
          String _string_3 = pos.getQuantity().toString();
          String _string_4 = pos.getAmount().toString();
          String _string_5 = pos.getTax().toString();
          String _string_6 = Double.valueOf(pos.getSalestax().getRate()).toString();
          String _extern = pos.getSalestax().getCode().getExtern();
          long _time = pos.getNow().getTime();
          // Milliseconds to whole seconds, e.g. 1700000000123 becomes 1700000000.
          long _div = (_time / 1000);
          data = String.format("%s,\'%s\',%s,%s,%s,%s,%s,\'%s\',%s,%d,%d,\'%s\',%d,\'%s\',%s,\'%s\'", dat, _sku, _string_2, _string_3, _string_4, _string_5, _string_6, _extern, incl, Long.valueOf(_div), Integer.valueOf(payd), cref, 
            Integer.valueOf(pos.getNum()), bundle_name, bundle_content, vouch_ext);
        } catch (final Throwable _t) {
          // Rebuilds the same sixteen fields one by one with null substitutes ('' for sku, 0.0 for
          // numbers, 0.0 and '' for the tax pair, 0 for the time), so the field count never
          // changes. A tax present without a code still throws here and propagates.
          if (_t instanceof Exception) {
            final Exception x = (Exception)_t;
            data = (dat + ",\'");
            if (((!(pos.getProduct() == null)) && (!(pos.getProduct().getSku() == null)))) {
              String _data = data;
              String _sku_1 = pos.getProduct().getSku();
              String _plus_6 = (_data + _sku_1);
              data = _plus_6;
            }
            String _data_1 = data;
            String _plus_7 = (_data_1 + "\',");
            data = _plus_7;
            Double _price = pos.getPrice();
            boolean _tripleEquals_1 = (_price == null);
            if (_tripleEquals_1) {
              String _data_2 = data;
              String _plus_8 = (_data_2 + "0.0,");
              data = _plus_8;
            } else {
              String _data_3 = data;
              String _string_7 = pos.getPrice().toString();
              String _plus_9 = (_string_7 + ",");
              String _plus_10 = (_data_3 + _plus_9);
              data = _plus_10;
            }
            Double _quantity_1 = pos.getQuantity();
            boolean _tripleEquals_2 = (_quantity_1 == null);
            if (_tripleEquals_2) {
              String _data_4 = data;
              String _plus_11 = (_data_4 + "0.0,");
              data = _plus_11;
            } else {
              String _data_5 = data;
              String _string_8 = pos.getQuantity().toString();
              String _plus_12 = (_string_8 + ",");
              String _plus_13 = (_data_5 + _plus_12);
              data = _plus_13;
            }
            Double _amount = pos.getAmount();
            boolean _tripleEquals_3 = (_amount == null);
            if (_tripleEquals_3) {
              String _data_6 = data;
              String _plus_14 = (_data_6 + "0.0,");
              data = _plus_14;
            } else {
              String _data_7 = data;
              String _string_9 = pos.getAmount().toString();
              String _plus_15 = (_string_9 + ",");
              String _plus_16 = (_data_7 + _plus_15);
              data = _plus_16;
            }
            Double _tax = pos.getTax();
            boolean _tripleEquals_4 = (_tax == null);
            if (_tripleEquals_4) {
              String _data_8 = data;
              String _plus_17 = (_data_8 + "0.0,");
              data = _plus_17;
            } else {
              String _data_9 = data;
              String _string_10 = pos.getTax().toString();
              String _plus_18 = (_string_10 + ",");
              String _plus_19 = (_data_9 + _plus_18);
              data = _plus_19;
            }
            SalesTaxDto _salestax = pos.getSalestax();
            boolean _tripleNotEquals_3 = (_salestax != null);
            if (_tripleNotEquals_3) {
              String _data_10 = data;
              String _string_11 = Double.valueOf(pos.getSalestax().getRate()).toString();
              String _extern_1 = pos.getSalestax().getCode().getExtern();
              String _format = String.format("%s,\'%s\',", _string_11, _extern_1);
              String _plus_20 = (_data_10 + _format);
              data = _plus_20;
            } else {
              String _data_11 = data;
              String _plus_21 = (_data_11 + "0.0,\'\',");
              data = _plus_21;
            }
            String _data_12 = data;
            String _plus_22 = (_data_12 + incl);
            String _plus_23 = (_plus_22 + ",");
            data = _plus_23;
            Date _now = pos.getNow();
            boolean _tripleEquals_5 = (_now == null);
            if (_tripleEquals_5) {
              String _data_13 = data;
              String _plus_24 = (_data_13 + "0,");
              data = _plus_24;
            } else {
              String _data_14 = data;
              long _time_1 = pos.getNow().getTime();
              long _div_1 = (_time_1 / 1000);
              String _format_1 = String.format("%d,", Long.valueOf(_div_1));
              String _plus_25 = (_data_14 + _format_1);
              data = _plus_25;
            }
            String _data_15 = data;
            String _format_2 = String.format("%d,\'%s\',%d,\'%s\',%s,\'%s\'", Integer.valueOf(payd), cref, Integer.valueOf(pos.getNum()), bundle_name, bundle_content, vouch_ext);
            String _plus_26 = (_data_15 + _format_2);
            data = _plus_26;
          } else {
            // Throwables that are not Exceptions are rethrown unchanged.
            throw Exceptions.sneakyThrow(_t);
          }
        }
        // The current layout appends quantity-unit flag, remark, price source, total rebate
        // (rebate + code rebate), points, scored points and score scale. Here getCustomer() must
        // not be null.
        if (actual) {
          String _xifexpression = null;
          ChangeReasonDto _pricechange = pos.getPricechange();
          boolean _tripleEquals_6 = (_pricechange == null);
          if (_tripleEquals_6) {
            _xifexpression = "";
          } else {
            _xifexpression = pos.getPricechange().getReason();
          }
          remark = _xifexpression;
          PriceTypeDto _priceType = pos.getPriceType();
          boolean _tripleEquals_7 = (_priceType == null);
          if (_tripleEquals_7) {
            source = "";
          } else {
            String _origin = pos.getPriceType().getOrigin();
            source = _origin;
            // The price source falls back to the price type's name when its origin is null or
            // empty.
            if (((_origin == null) || source.isEmpty())) {
              String _name_1 = pos.getPriceType().getName();
              source = _name_1;
            }
          }
          int scored = 0;
          boolean _awardProgram = slip.getCustomer().getAwardProgram();
          // Scored points are sent only for customers in the award program, otherwise 0.
          if (_awardProgram) {
            int _scored = pos.getScored();
            scored = _scored;
          } else {
            scored = 0;
          }
          String _data_16 = data;
          double _rebate = pos.getRebate();
          double _coderebate = pos.getCoderebate();
          double _plus_27 = (_rebate + _coderebate);
          String _string_12 = Double.valueOf(_plus_27).toString();
          int _points = pos.getPoints();
          int _scoreScale = pos.getScoreScale();
          String _format_3 = String.format(",%s,\'%s\',\'%s\',%s,%d,%d,%d", qunit, remark, source, _string_12, Integer.valueOf(_points), Integer.valueOf(scored), Integer.valueOf(_scoreScale));
          String _plus_28 = (_data_16 + _format_3);
          data = _plus_28;
        } else {
          // Legacy layouts: 3 to 5 add flag, remark and price type name; 5 also adds the total
          // rebate; 2 adds only the flag; 1 and unknown versions add nothing.
          if ((((vers.equals("5") || vers.equals("4")) || vers.equals("3")) || vers.equals("6"))) {
            String _xifexpression_1 = null;
            ChangeReasonDto _pricechange_1 = pos.getPricechange();
            boolean _tripleEquals_8 = (_pricechange_1 == null);
            if (_tripleEquals_8) {
              _xifexpression_1 = "";
            } else {
              _xifexpression_1 = pos.getPricechange().getReason();
            }
            remark = _xifexpression_1;
            String _xifexpression_2 = null;
            PriceTypeDto _priceType_1 = pos.getPriceType();
            boolean _tripleEquals_9 = (_priceType_1 == null);
            if (_tripleEquals_9) {
              _xifexpression_2 = "";
            } else {
              String _name_2 = pos.getPriceType().getName();
              _xifexpression_2 = _name_2;
            }
            source = _xifexpression_2;
            String _data_17 = data;
            String _format_4 = String.format(",%s,\'%s\',\'%s\'", qunit, remark, source);
            String _plus_29 = (_data_17 + _format_4);
            data = _plus_29;
            if (vers.equals("6")) {
              String _data_18 = data;
              double _rebate_1 = pos.getRebate();
              double _coderebate_1 = pos.getCoderebate();
              double _plus_30 = (_rebate_1 + _coderebate_1);
              String _string_13 = Double.valueOf(_plus_30).toString();
              int _points_1 = pos.getPoints();
              int _scored_1 = pos.getScored();
              int _scoreScale_1 = pos.getScoreScale();
              String _format_5 = String.format(",%s,%d,%d,%d", _string_13, Integer.valueOf(_points_1), Integer.valueOf(_scored_1), Integer.valueOf(_scoreScale_1));
              String _plus_31 = (_data_18 + _format_5);
              data = _plus_31;
            } else {
              if (vers.equals("5")) {
                String _data_19 = data;
                double _rebate_2 = pos.getRebate();
                double _coderebate_2 = pos.getCoderebate();
                double _plus_32 = (_rebate_2 + _coderebate_2);
                String _string_14 = Double.valueOf(_plus_32).toString();
                String _format_6 = String.format(",%s", _string_14);
                String _plus_33 = (_data_19 + _format_6);
                data = _plus_33;
              }
            }
          } else {
            if ((vers.equals("2"))) {
              String _data_20 = data;
              String _format_7 = String.format(",%s", qunit);
              String _plus_34 = (_data_20 + _format_7);
              data = _plus_34;
            }
          }
        }
        // The scalar fields are wrapped as 'p':(...), and the optional 'w', 'l' and 's' blocks
        // follow.
        String _data_21 = data;
        String _plus_35 = ("\'p\':(" + _data_21);
        String _plus_36 = (_plus_35 + "),");
        data = _plus_36;
        int _size_2 = pos.getWeighings().size();
        boolean _greaterThan_1 = (_size_2 > 0);
        if (_greaterThan_1) {
          String _data_22 = data;
          String _plus_37 = (_data_22 + "\'w\':(");
          data = _plus_37;
          PosBase.getDateFormatter(sm);
          // Weighing times use the medium time style of the state machine's locale.
          final DateFormat tf = SimpleDateFormat.getTimeInstance(DateFormat.MEDIUM, sm.getLocale());
          String day = null;
          String tim = null;
          String sku = null;
          String bbd = "";
          String slic = "";
          String plic = "";
          String aid = null;
          // Current, 5 and 4 share the detailed weighing layout: scale external id, calibration
          // id, scale response and user. Layouts 1 to 3 use the scale ordering number instead and
          // send no user. Any other version leaves the weighing block empty.
          if (((actual || vers.equals("5")) || vers.equals("4"))) {
            String user = null;
            String scal = null;
            String gauge = null;
            String respons = null;
            String _xifexpression_3 = null;
            CashSlipDto _shop_1 = pos.getShop();
            boolean _tripleEquals_10 = (_shop_1 == null);
            // The user falls back from the weighing's cashier to the shop slip's cashier and then
            // to this slip's cashier.
            if (_tripleEquals_10) {
              String _cashier = slip.getCashier();
              _xifexpression_3 = _cashier;
            } else {
              String _cashier_1 = pos.getShop().getCashier();
              _xifexpression_3 = _cashier_1;
            }
            String csh = _xifexpression_3;
            List<WeighingPositionDto> _weighings = pos.getWeighings();
            for (final WeighingPositionDto wei : _weighings) {
              String _xifexpression_4 = null;
              CashierDto _cashier_2 = wei.getCashier();
              boolean _tripleEquals_11 = (_cashier_2 == null);
              if (_tripleEquals_11) {
                _xifexpression_4 = csh;
              } else {
                String _name_3 = wei.getCashier().getName();
                _xifexpression_4 = _name_3;
              }
              user = _xifexpression_4;
              // Reset for each weighing; it gathers tuples of (counter, quantity, weight, sku) for
              // the tares, nested in the weighing entry.
              dat = "";
              List<TareContributionDto> _tares = wei.getTares();
              for (final TareContributionDto tar : _tares) {
                String _xifexpression_5 = null;
                MproductDto _product = tar.getProduct();
                boolean _tripleEquals_12 = (_product == null);
                if (_tripleEquals_12) {
                  _xifexpression_5 = "";
                } else {
                  String _sku_2 = tar.getProduct().getSku();
                  _xifexpression_5 = _sku_2;
                }
                sku = _xifexpression_5;
                CashWeightInputDto _input = tar.getInput();
                boolean _tripleNotEquals_4 = (_input != null);
                if (_tripleNotEquals_4) {
                  CashWeightInputDto inp = tar.getInput();
                  String _xifexpression_6 = null;
                  CashScalesDto _scales = inp.getScales();
                  boolean _tripleEquals_13 = (_scales == null);
                  if (_tripleEquals_13) {
                    _xifexpression_6 = "";
                  } else {
                    String _externalId = inp.getScales().getExternalId();
                    _xifexpression_6 = _externalId;
                  }
                  scal = _xifexpression_6;
                  String _xifexpression_7 = null;
                  String _calibrationId = inp.getCalibrationId();
                  boolean _tripleEquals_14 = (_calibrationId == null);
                  if (_tripleEquals_14) {
                    _xifexpression_7 = "";
                  } else {
                    String _calibrationId_1 = inp.getCalibrationId();
                    _xifexpression_7 = _calibrationId_1;
                  }
                  gauge = _xifexpression_7;
                  Date stamp = inp.getNow();
                  // Tare entries are numbered 10*(weighing counter - 1) + tare counter, so
                  // weighing 2, tare 3 gives 13, just below the weighing's own 20; numbers stay
                  // distinct only while the tare counter is below 10.
                  String _data_23 = data;
                  int _counter = wei.getCounter();
                  int _minus = (_counter - 1);
                  int _multiply = (10 * _minus);
                  int _counter_1 = tar.getCounter();
                  int _plus_38 = (_multiply + _counter_1);
                  String _string_15 = Double.valueOf(tar.getWeight()).toString();
                  String _string_16 = Double.valueOf(tar.getWeight()).toString();
                  String _scalesResponse = inp.getScalesResponse();
                  String _stdFormatDate = PosBase.stdFormatDate(stamp);
                  String _format_8 = tf.format(stamp);
                  // A tare with input is also sent as its own entry. Its weight fills both the
                  // gross and net slots, and the five text fields are left empty.
                  String _format_9 = String.format("(%d,0,%s,%s,\'\',\'\',\'\',\'\',\'\',\'%s\',\'%s\',\'%s\',(),\'%s\',\'%s\',\'%s\'),", Integer.valueOf(_plus_38), _string_15, _string_16, scal, gauge, _scalesResponse, _stdFormatDate, _format_8, user);
                  String _plus_39 = (_data_23 + _format_9);
                  data = _plus_39;
                }
                String _dat = dat;
                int _counter_2 = tar.getCounter();
                int _quantity_2 = tar.getQuantity();
                String _string_17 = Double.valueOf(tar.getWeight()).toString();
                String _format_10 = String.format("(%d,%d,%s,\'%s\'),", Integer.valueOf(_counter_2), Integer.valueOf(_quantity_2), _string_17, sku);
                String _plus_40 = (_dat + _format_10);
                dat = _plus_40;
              }
              String _xifexpression_8 = null;
              Date _bbd = wei.getBbd();
              boolean _tripleEquals_15 = (_bbd == null);
              if (_tripleEquals_15) {
                _xifexpression_8 = "";
              } else {
                String _stdFormatDate_1 = PosBase.stdFormatDate(wei.getBbd());
                _xifexpression_8 = _stdFormatDate_1;
              }
              bbd = _xifexpression_8;
              String bat = wei.getBatch();
              if ((bat == null)) {
                bat = "";
              }
              String _animalId = wei.getAnimalId();
              aid = _animalId;
              if ((aid == null)) {
                aid = "";
              }
              String _xifexpression_9 = null;
              ProcessorDto _starting = wei.getStarting();
              boolean _tripleEquals_16 = (_starting == null);
              if (_tripleEquals_16) {
                _xifexpression_9 = "";
              } else {
                String _licence = wei.getStarting().getLicence();
                _xifexpression_9 = _licence;
              }
              slic = _xifexpression_9;
              String _xifexpression_10 = null;
              ProcessorDto _proceeding = wei.getProceeding();
              boolean _tripleEquals_17 = (_proceeding == null);
              if (_tripleEquals_17) {
                _xifexpression_10 = "";
              } else {
                String _licence_1 = wei.getProceeding().getLicence();
                _xifexpression_10 = _licence_1;
              }
              plic = _xifexpression_10;
              CashWeightInputDto _input_1 = wei.getInput();
              boolean _tripleEquals_18 = (_input_1 == null);
              // Without input, scale, calibration, response, date and time are sent empty for this
              // weighing; values left over from tare inputs are overwritten.
              if (_tripleEquals_18) {
                scal = "";
                gauge = "";
                respons = "";
                tim = "";
                day = "";
              } else {
                CashWeightInputDto inp_1 = wei.getInput();
                String _xifexpression_11 = null;
                CashScalesDto _scales_1 = inp_1.getScales();
                boolean _tripleEquals_19 = (_scales_1 == null);
                if (_tripleEquals_19) {
                  _xifexpression_11 = "";
                } else {
                  String _externalId_1 = inp_1.getScales().getExternalId();
                  _xifexpression_11 = _externalId_1;
                }
                scal = _xifexpression_11;
                String _stdFormatDate_2 = PosBase.stdFormatDate(inp_1.getNow());
                day = _stdFormatDate_2;
                String _format_11 = tf.format(inp_1.getNow());
                tim = _format_11;
                String _calibrationId_2 = inp_1.getCalibrationId();
                gauge = _calibrationId_2;
                if ((gauge == null)) {
                  gauge = "";
                }
                String _scalesResponse_1 = inp_1.getScalesResponse();
                respons = _scalesResponse_1;
                if ((respons == null)) {
                  respons = "";
                }
              }
              // The weighing entry uses 10 * counter, e.g. counter 2 gives 20, so it follows its
              // own tare entries. getGross and getTare must not be null.
              String _data_24 = data;
              int _counter_3 = wei.getCounter();
              int _multiply_1 = (10 * _counter_3);
              int _quantity_3 = wei.getQuantity();
              String _string_18 = wei.getGross().toString();
              String _string_19 = wei.getTare().toString();
              String _format_12 = String.format("(%d,%d,%s,%s,\'%s\',\'%s\',\'%s\',\'%s\',\'%s\',\'%s\',\'%s\',\'%s\',(%s),\'%s\',\'%s\',\'%s\'),", Integer.valueOf(_multiply_1), Integer.valueOf(_quantity_3), _string_18, _string_19, bbd, bat, aid, slic, plic, scal, gauge, respons, dat, day, tim, user);
              String _plus_41 = (_data_24 + _format_12);
              data = _plus_41;
            }
          } else {
            // Legacy weighing layout: the scale is its numeric ordering (0 when unknown), with no
            // calibration, response or user.
            if (((vers.equals("3") || vers.equals("2")) || vers.equals("1"))) {
              int scal = 0;
              List<WeighingPositionDto> _weighings_1 = pos.getWeighings();
              for (final WeighingPositionDto wei_1 : _weighings_1) {
                dat = "";
                List<TareContributionDto> _tares_1 = wei_1.getTares();
                for (final TareContributionDto tar_1 : _tares_1) {
                  String _xifexpression_12 = null;
                  MproductDto _product_1 = tar_1.getProduct();
                  boolean _tripleEquals_20 = (_product_1 == null);
                  if (_tripleEquals_20) {
                    _xifexpression_12 = "";
                  } else {
                    String _sku_3 = tar_1.getProduct().getSku();
                    _xifexpression_12 = _sku_3;
                  }
                  sku = _xifexpression_12;
                  CashWeightInputDto _input_2 = tar_1.getInput();
                  boolean _tripleNotEquals_5 = (_input_2 != null);
                  if (_tripleNotEquals_5) {
                    int _xifexpression_13 = (int) 0;
                    CashScalesDto _scales_2 = tar_1.getInput().getScales();
                    boolean _tripleEquals_21 = (_scales_2 == null);
                    if (_tripleEquals_21) {
                      _xifexpression_13 = 0;
                    } else {
                      int _ordering = tar_1.getInput().getScales().getOrdering();
                      _xifexpression_13 = _ordering;
                    }
                    scal = _xifexpression_13;
                    Date stamp_1 = tar_1.getInput().getNow();
                    String _data_25 = data;
                    int _counter_4 = wei_1.getCounter();
                    int _minus_1 = (_counter_4 - 1);
                    int _multiply_2 = (10 * _minus_1);
                    int _counter_5 = tar_1.getCounter();
                    int _plus_42 = (_multiply_2 + _counter_5);
                    String _string_20 = Double.valueOf(tar_1.getWeight()).toString();
                    String _string_21 = Double.valueOf(tar_1.getWeight()).toString();
                    String _stdFormatDate_3 = PosBase.stdFormatDate(stamp_1);
                    String _format_13 = tf.format(stamp_1);
                    String _format_14 = String.format("(%d,0,%s,%s,\'\',\'\',\'\',\'\',\'\',%d,(),\'%s\',\'%s\'),", Integer.valueOf(_plus_42), _string_20, _string_21, Integer.valueOf(scal), _stdFormatDate_3, _format_13);
                    String _plus_43 = (_data_25 + _format_14);
                    data = _plus_43;
                  }
                  String _dat_1 = dat;
                  int _counter_6 = tar_1.getCounter();
                  int _quantity_4 = tar_1.getQuantity();
                  String _string_22 = Double.valueOf(tar_1.getWeight()).toString();
                  String _format_15 = String.format("(%d,%d,%s,\'%s\'),", Integer.valueOf(_counter_6), Integer.valueOf(_quantity_4), _string_22, sku);
                  String _plus_44 = (_dat_1 + _format_15);
                  dat = _plus_44;
                }
                Date _bbd_1 = wei_1.getBbd();
                boolean _tripleEquals_22 = (_bbd_1 == null);
                if (_tripleEquals_22) {
                  bbd = "";
                } else {
                  String _stdFormatDate_4 = PosBase.stdFormatDate(wei_1.getBbd());
                  bbd = _stdFormatDate_4;
                }
                String bat_1 = wei_1.getBatch();
                if ((bat_1 == null)) {
                  bat_1 = "";
                }
                String _animalId_1 = wei_1.getAnimalId();
                aid = _animalId_1;
                if ((aid == null)) {
                  aid = "";
                }
                String _xifexpression_13 = null;
                ProcessorDto _starting_1 = wei_1.getStarting();
                boolean _tripleEquals_23 = (_starting_1 == null);
                if (_tripleEquals_23) {
                  _xifexpression_13 = "";
                } else {
                  String _licence_2 = wei_1.getStarting().getLicence();
                  _xifexpression_13 = _licence_2;
                }
                slic = _xifexpression_13;
                String _xifexpression_14 = null;
                ProcessorDto _proceeding_1 = wei_1.getProceeding();
                boolean _tripleEquals_24 = (_proceeding_1 == null);
                if (_tripleEquals_24) {
                  _xifexpression_14 = "";
                } else {
                  String _licence_3 = wei_1.getProceeding().getLicence();
                  _xifexpression_14 = _licence_3;
                }
                plic = _xifexpression_14;
                CashWeightInputDto _input_3 = wei_1.getInput();
                boolean _tripleEquals_25 = (_input_3 == null);
                if (_tripleEquals_25) {
                  scal = 0;
                  tim = "";
                  day = "";
                } else {
                  CashWeightInputDto inp_2 = wei_1.getInput();
                  int _xifexpression_15 = (int) 0;
                  CashScalesDto _scales_3 = inp_2.getScales();
                  boolean _tripleEquals_26 = (_scales_3 == null);
                  if (_tripleEquals_26) {
                    _xifexpression_15 = 0;
                  } else {
                    int _ordering_1 = inp_2.getScales().getOrdering();
                    _xifexpression_15 = _ordering_1;
                  }
                  scal = _xifexpression_15;
                  String _stdFormatDate_5 = PosBase.stdFormatDate(inp_2.getNow());
                  day = _stdFormatDate_5;
                  String _format_16 = tf.format(inp_2.getNow());
                  tim = _format_16;
                }
                String _data_26 = data;
                int _counter_7 = wei_1.getCounter();
                int _multiply_3 = (10 * _counter_7);
                int _quantity_5 = wei_1.getQuantity();
                String _string_23 = wei_1.getGross().toString();
                String _string_24 = wei_1.getTare().toString();
                String _format_17 = String.format("(%d,%d,%s,%s,\'%s\',\'%s\',\'%s\',\'%s\',\'%s\',%d,(%s),\'%s\',\'%s\'),", Integer.valueOf(_multiply_3), Integer.valueOf(_quantity_5), _string_23, _string_24, bbd, bat_1, aid, slic, plic, Integer.valueOf(scal), dat, day, tim);
                String _plus_45 = (_data_26 + _format_17);
                data = _plus_45;
              }
            }
          }
          String _data_27 = data;
          String _plus_46 = (_data_27 + "),");
          data = _plus_46;
        }
        int _size_3 = pos.getLicences().size();
        boolean _greaterThan_2 = (_size_3 > 0);
        if (_greaterThan_2) {
          dat = "";
          List<LicenceDto> _licences = pos.getLicences();
          for (final LicenceDto lic : _licences) {
            LicenceFeeDto lfee = lic.getFee();
            if ((lfee != null)) {
              double refw = 1.0;
              int ctrl = 0;
              // Control bits: price-based absolute 4, price-based relative 1, non-price relative
              // 8, deduction adds 2. Non-price absolute fees start at 0, so a deduction alone
              // gives 2.
              boolean _price_1 = lfee.getPrice();
              if (_price_1) {
                boolean _absolute = lfee.getAbsolute();
                if (_absolute) {
                  ctrl = 4;
                } else {
                  ctrl = 1;
                }
              } else {
                boolean _absolute_1 = lfee.getAbsolute();
                boolean _not = (!_absolute_1);
                if (_not) {
                  // Reference weight is fraction / scale when the scale is non-zero, e.g. 250 /
                  // 1000 = 0.25. It is 0.0 when there is no fraction and stays 1.0 for the other
                  // fee kinds.
                  LicenceFractionDto _fraction = lic.getFraction();
                  boolean _tripleEquals_27 = (_fraction == null);
                  if (_tripleEquals_27) {
                    refw = 0.0;
                    ctrl = 8;
                  } else {
                    double _fraction_1 = lic.getFraction().getFraction();
                    refw = _fraction_1;
                    double _scale = lic.getFraction().getScale();
                    boolean _notEquals_2 = (_scale != 0.0);
                    if (_notEquals_2) {
                      double _refw = refw;
                      double _scale_1 = lic.getFraction().getScale();
                      double _divide = (_refw / _scale_1);
                      refw = _divide;
                    }
                    ctrl = 8;
                  }
                }
              }
              boolean _deduction = lfee.getDeduction();
              if (_deduction) {
                int _ctrl = ctrl;
                int _plus_47 = (_ctrl + 2);
                ctrl = _plus_47;
              }
              // Fee is amount / scale when the scale is non-zero, e.g. 150 / 100 = 1.5; with scale
              // 0 the raw amount is sent.
              double fee = lfee.getAmount();
              double _scale_2 = lfee.getScale();
              boolean _notEquals_3 = (_scale_2 != 0.0);
              if (_notEquals_3) {
                double _fee = fee;
                double _scale_3 = lfee.getScale();
                double _divide_1 = (_fee / _scale_3);
                fee = _divide_1;
              }
              String _dat_2 = dat;
              // getLicence() and getFee() on the fee must not be null here.
              int _type_1 = lfee.getLicence().getType();
              int _feeId = lfee.getFee().getFeeId();
              String _string_25 = Double.valueOf(refw).toString();
              String _string_26 = Double.valueOf(lic.getAmount()).toString();
              String _string_27 = Double.valueOf(fee).toString();
              String _format_18 = String.format("(%d,%d,%s,%d,%s,%s),", Integer.valueOf(_type_1), Integer.valueOf(_feeId), _string_25, Integer.valueOf(ctrl), _string_26, _string_27);
              String _plus_48 = (_dat_2 + _format_18);
              dat = _plus_48;
            }
          }
          // The licence block is added only when at least one licence had a fee.
          int _length = dat.length();
          boolean _greaterThan_3 = (_length > 0);
          if (_greaterThan_3) {
            String _data_28 = data;
            String _plus_49 = (_data_28 + "\'l\':(");
            String _plus_50 = (_plus_49 + dat);
            String _plus_51 = (_plus_50 + "),");
            data = _plus_51;
          }
        }
        // Only supplements whose type has a non-empty target are sent, as
        // 's':{'target':'value',...}. This is the last block of the position and has no trailing
        // comma after the closing brace.
        Collection<CashPositionSupplDto> supls = Suppl.ofPosition(sm, pos);
        int _size_4 = supls.size();
        boolean _greaterThan_4 = (_size_4 > 0);
        if (_greaterThan_4) {
          dat = "";
          for (final CashPositionSupplDto suppl : supls) {
            PositionSupplementTypeDto ptype = suppl.getPType();
            String _target = ptype.getTarget();
            boolean _tripleNotEquals_6 = (_target != null);
            if (_tripleNotEquals_6) {
              String _target_1 = ptype.getTarget();
              boolean _isEmpty = _target_1.isEmpty();
              boolean _not_1 = (!_isEmpty);
              if (_not_1) {
                String valu = suppl.getParameterValue();
                TypePosSupp _mode = ptype.getMode();
                // Date and numeric supplement values skip the replace step below.
                boolean _notEquals_4 = (!Objects.equal(_mode, TypePosSupp.DATEVALUE));
                if (_notEquals_4) {
                  TypePosSupp _mode_1 = ptype.getMode();
                  boolean _notEquals_5 = (!Objects.equal(_mode_1, TypePosSupp.NUMERICALVALUE));
                  if (_notEquals_5) {
                    String _replace = valu.replace("\'", "\'");
                    valu = _replace;
                  }
                }
                String _dat_3 = dat;
                String _target_2 = ptype.getTarget();
                String _format_19 = String.format("\'%s\':\'%s\',", _target_2, valu);
                String _plus_52 = (_dat_3 + _format_19);
                dat = _plus_52;
              }
            }
          }
          int _length_1 = dat.length();
          boolean _greaterThan_5 = (_length_1 > 0);
          if (_greaterThan_5) {
            String _data_29 = data;
            String _plus_53 = (_data_29 + "\'s\':{");
            String _plus_54 = (_plus_53 + dat);
            String _plus_55 = (_plus_54 + "}");
            data = _plus_55;
          }
        }
        // Each position becomes 'positionId':{...}, with a trailing comma. All entries build up in
        // h, which is wrapped in braces when posted.
        String _data_30 = data;
        String _plus_56 = ("{" + _data_30);
        String _plus_57 = (_plus_56 + "}");
        data = _plus_57;
        String _h = h;
        String _id = pos.getId();
        String _plus_58 = ("\'" + _id);
        String _plus_59 = (_plus_58 + "\':");
        String _plus_60 = (_plus_59 + data);
        String _plus_61 = (_plus_60 + ",");
        h = (_h + _plus_61);
      }
    }
    WSResponseDto ret_val = null;
    // When no position qualifies, nothing is sent and a response with code 0 is returned.
    boolean _isEmpty = h.isEmpty();
    boolean _not = (!_isEmpty);
    if (_not) {
      // The configuration must be a WebServiceDto. This lookup is outside the try, so a missing or
      // wrong entry fails straight to the caller.
      Object _storage = sm.getStorage("register", "webservice");
      WebServiceDto conf = ((WebServiceDto) _storage);
      final char sep = conf.getSeparater();
      // The configured separator joins the query parameters. With '&', receipt 17 and version 6
      // the query is "?ws_receiptPosi&receipt_id=17&vers=6". A null receipt prints "null".
      final String url = String.format("http://%s:%s%s?ws_receiptPosi%sreceipt_id=%d%svers=%s", conf.getHost(), Integer.valueOf(conf.getPort()), conf.getService(), Character.valueOf(sep), receipt, Character.valueOf(sep), vers);
      try {
        final Client client = ClientBuilder.newBuilder().register(MultiPartFeature.class).build();
        final WebTarget target = client.target(url);
        // The body is sent as JSON in ISO-8859-1, keeping the single quotes and trailing commas
        // built above.
        final MediaType mt = MediaType.APPLICATION_JSON_TYPE.withCharset("ISO-8859-1");
        final String rs = target.request(mt).post(Entity.entity(("{" + h) + "}", mt), String.class);
        if ((rs != null)) {
          try {
            // If the reply does not parse as JSON, single quotes are turned into double quotes and
            // it is parsed once more. A second failure reaches the outer catch.
            ret_val = new ObjectMapper().readValue(rs, WSResponseDto.class);
          } catch (final Throwable _t) {
            if (_t instanceof Exception) {
              final Exception x = (Exception)_t;
              String _replace_1 = rs.replace("\'", "\"");
              ret_val = new ObjectMapper().readValue(_replace_1, WSResponseDto.class);
            } else {
              throw Exceptions.sneakyThrow(_t);
            }
          }
        } else {
          // A null reply returns null after closedWebservice is called.
          Slip.closedWebservice(sm);
          return null;
        }
      } catch (final Throwable _t_1) {
        if (_t_1 instanceof Exception) {
          final Exception f = (Exception)_t_1;
          // Any exception from the request or the parsing is logged and gives null. Callers must
          // tell null apart from the response-0 result of an empty slip.
          Slip.log.error("send form exception {} {}", f.getMessage(), f.getStackTrace());
          return null;
        } else {
          throw Exceptions.sneakyThrow(_t_1);
        }
      }
    } else {
      WSResponseDto _wSResponseDto = new WSResponseDto();
      ret_val = _wSResponseDto;
      ret_val.setResponse(0);
    }
    return ret_val;
  }
}
