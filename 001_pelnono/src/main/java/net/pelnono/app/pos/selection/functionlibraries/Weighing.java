package net.pelnono.app.pos.selection.functionlibraries;

import com.google.common.base.Objects;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.pelnono.app.pos.common.alphapad.functionlibraries.Alphapad;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashScalesDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashWeightInputDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.ProcessingTypeDto;
import net.pelnono.app.pos.common.dtos.ProcessorDto;
import net.pelnono.app.pos.common.dtos.ScalesStartMode;
import net.pelnono.app.pos.common.dtos.TareContributionDto;
import net.pelnono.app.pos.common.dtos.TareDto;
import net.pelnono.app.pos.common.dtos.TypePosSupp;
import net.pelnono.app.pos.common.dtos.WeighingPositionDto;
import net.pelnono.app.pos.common.dtos.WeightSupplementDto;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.app.pos.common.product.functionlibraries.Mandatory;
import net.pelnono.app.pos.common.register.functionlibraries.Register;
import net.pelnono.app.pos.ean.functionlibraries.Ean;
import net.pelnono.app.pos.suppl.functionlibraries.Suppl;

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
import org.eclipse.xtext.xbase.lib.DoubleExtensions;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public final class Weighing implements IFunctionLibraryGroup {
  private static Logger log;
  
  public final static void cumulateWeight(final IStateMachine sm, final double weight) {
    final Object cumu = sm.getStorage("Weighing", "cumulate");
    boolean _notEquals = (!Objects.equal(cumu, null));
    if (_notEquals) {
      boolean _booleanValue = ((Boolean) cumu).booleanValue();
      if (_booleanValue) {
        final Object stored = sm.getStorage("Weighing", "cumulated");
        final Double prv = ((Double) stored);
        sm.putStorage("Weighing", "cumulated", Double.valueOf(((prv).doubleValue() + weight)));
      }
    }
  }
  
  public final static ProcessingTypeDto procType(final IStateMachine sm, final int i) {
    final Object stored = sm.getStorage("Weighing", "proctypes");
    final ProcessingTypeDto pt = ((ArrayList<ProcessingTypeDto>) stored).get((i - 1));
    return pt;
  }
  
  public final static ProcessorDto getProcessor(final IStateMachine sm, final int i, final String lic) {
    final Object stored = sm.getStorage("Weighing", "proctypes");
    final ProcessingTypeDto pt = ((ArrayList<ProcessingTypeDto>) stored).get((i - 1));
    boolean _equals = Objects.equal(pt, null);
    if (_equals) {
      return null;
    }
    String _id = pt.getId();
    LCompare.Equal _equal = new LCompare.Equal("processingType.id", _id);
    LCompare.Equal _equal_1 = new LCompare.Equal("licence", lic);
    LAnd _lAnd = new LAnd(new ILFilter[] { _equal, _equal_1 });
    Query _query = new Query(_lAnd);
    final Boolean found = sm.find("processor", _query);
    if ((found).booleanValue()) {
      final Object got = sm.get("processor");
      return ((ProcessorDto) got);
    }
    return null;
  }
  
  public final static void findScanCodes(final IStateMachine sm) {
    final ArrayList<String> cods = new ArrayList<String>();
    sm.putStorage("Weighing", "scancodes", cods);
    cods.add("6177");
    cods.add("0102");
    cods.add("0213");
    cods.add("0310");
    cods.add("0409");
    cods.add("0514");
    cods.add("0615");
    cods.add("0703");
    cods.add("0819");
    cods.add("1004");
    cods.add("1111");
    cods.add("1216");
    cods.add("1305");
    cods.add("1406");
    cods.add("1507");
    cods.add("1617");
    cods.add("1718");
    cods.add("1820");
  }
  
  public final static CashScalesDto getScales(final IStateMachine sm, final Integer ord) {
    final Object stored = sm.getStorage("Weighing", "availables");
    ArrayList<CashScalesDto> _cast = (ArrayList<CashScalesDto>) stored;
    ArrayList<CashScalesDto> scalesarr = ((ArrayList<CashScalesDto>) _cast);
    boolean _equals = Objects.equal(scalesarr, null);
    if (_equals) {
      final CashRegisterDto host = Register.host(sm);
      ArrayList<CashScalesDto> _arrayList = new ArrayList<CashScalesDto>();
      scalesarr = _arrayList;
      sm.putStorage("Weighing", "availables", scalesarr);
      int nof = 0;
      List<CashScalesDto> _scales = host.getScales();
      for (final CashScalesDto scals : _scales) {
        {
          int i = 0;
          while ((i < nof)) {
            {
              int _ordering = scalesarr.get(i).getOrdering();
              int _ordering_1 = scals.getOrdering();
              boolean _greaterThan = (_ordering > _ordering_1);
              if (_greaterThan) {
                scalesarr.add(scalesarr.get((nof - 1)));
                for (int j = (nof - 1); (j > i); j--) {
                  scalesarr.set(j, scalesarr.get((j - 1)));
                }
                scalesarr.set(i, scals);
                i = nof;
              }
              i++;
            }
          }
          if ((i == nof)) {
            scalesarr.add(scals);
          }
          nof++;
        }
      }
      sm.enable("goDown", (nof > (ord).intValue()));
      sm.enable("goUp", ((ord).intValue() > 1));
    }
    int _size = scalesarr.size();
    boolean _greaterThan = ((ord).intValue() > _size);
    if (_greaterThan) {
      return null;
    }
    return scalesarr.get(((ord).intValue() - 1));
  }
  
  public final static String getValueToSupplement(final IStateMachine sm, final WeightSupplementDto wpl, final int ix, final WeighingPositionDto wpos) {
    switch (ix) {
      case 0:
        Date _bbd = wpos.getBbd();
        boolean _equals = Objects.equal(_bbd, null);
        if (_equals) {
          return null;
        }
        return PosBase.getDateFormatter(sm).format(wpos.getBbd());
      case 1:
        return wpos.getBatch();
      case 2:
        return wpos.getAnimalId();
      case 3:
        ProcessorDto _starting = wpos.getStarting();
        boolean _equals_1 = Objects.equal(_starting, null);
        if (_equals_1) {
          return null;
        }
        return wpos.getStarting().getLicence();
      case 4:
        ProcessorDto _proceeding = wpos.getProceeding();
        boolean _equals_2 = Objects.equal(_proceeding, null);
        if (_equals_2) {
          return null;
        }
        return wpos.getProceeding().getLicence();
      default:
        boolean _equals_3 = wpl.getTarget().equals("starting");
        if (_equals_3) {
          ProcessorDto _starting_1 = wpos.getStarting();
          boolean _equals_4 = Objects.equal(_starting_1, null);
          if (_equals_4) {
            return null;
          }
          return wpos.getStarting().getLicence();
        } else {
          boolean _equals_5 = wpl.getTarget().equals("proceeding");
          if (_equals_5) {
            ProcessorDto _proceeding_1 = wpos.getProceeding();
            boolean _equals_6 = Objects.equal(_proceeding_1, null);
            if (_equals_6) {
              return null;
            }
            return wpos.getProceeding().getLicence();
          } else {
            TypePosSupp _mode = wpl.getPsType().getMode();
            boolean _equals_7 = Objects.equal(_mode, TypePosSupp.DATEVALUE);
            if (_equals_7) {
              String _target = wpl.getTarget();
              String _plus = ("weighdata" + _target);
              final Object got = sm.get(_plus);
              final Date dat = ((Date) got);
              boolean _equals_8 = Objects.equal(dat, null);
              if (_equals_8) {
                return null;
              }
              return PosBase.getDateFormatter(sm).format(dat);
            } else {
              sm.set("weighdata", wpos);
              String _target_1 = wpl.getTarget();
              String _plus_1 = ("weighdata" + _target_1);
              final Object got_1 = sm.get(_plus_1);
              return ((String) got_1);
            }
          }
        }
    }
  }
  
  public final static Integer getKeyInputTarget(final IStateMachine sm) {
    final Object stored = sm.getStorage("Weighing", "tgt");
    return ((Integer) stored);
  }
  
  public final static void putKeyInputTarget(final IStateMachine sm, final int whic) {
    sm.putStorage("Weighing", "tgt", Integer.valueOf(whic));
  }
  
  public final static ArrayList<Integer> getScanCode(final IStateMachine sm, final String cod) {
    final Object stored = sm.getStorage("Weighing", "scancodes");
    final ArrayList<String> cods = ((ArrayList<String>) stored);
    int ix = 0;
    String eql = null;
    for (final String c : cods) {
      {
        if ((ix == 0)) {
          eql = c;
        } else {
          if ((cod.endsWith(c) && cod.endsWith((eql + c)))) {
            final ArrayList<Integer> obj = new ArrayList<Integer>();
            obj.add(Integer.valueOf((eql + c).length()));
            obj.add(Integer.valueOf(ix));
            return obj;
          }
        }
        ix++;
      }
    }
    return null;
  }
  
  public final static void initSet(final IStateMachine sm) {
    final Object stored = sm.getStorage("Weighing", "initvals");
    final WeighingPositionDto inis = ((WeighingPositionDto) stored);
    WeighingPositionDto _weighingPositionDto = new WeighingPositionDto();
    final WeighingPositionDto wpos = _weighingPositionDto;
    sm.set("weighdata", wpos);
    wpos.setBbd(inis.getBbd());
    wpos.setBatch(inis.getBatch());
    wpos.setAnimalId(inis.getAnimalId());
    wpos.setStarting(inis.getStarting());
    wpos.setProceeding(inis.getProceeding());
    wpos.setQuantity(inis.getQuantity());
    final Object storedFields = sm.getStorage("Weighing", "fields");
    final ArrayList<String> fields = ((ArrayList<String>) storedFields);
    final Object storedSuppls = sm.getStorage("Weighing", "wsuppls");
    final ArrayList<WeightSupplementDto> wsuppls = ((ArrayList<WeightSupplementDto>) storedSuppls);
    String vlu = null;
    String sty = null;
    WeightSupplementDto wpl = wsuppls.get(0);
    Date _bbd = wpos.getBbd();
    boolean _equals = Objects.equal(_bbd, null);
    if (_equals) {
      sm.set(fields.get(4), "");
      sty = "1";
    } else {
      sm.set(fields.get(4), PosBase.getDateFormatter(sm).format(wpos.getBbd()));
      sty = "9";
    }
    if (((!Objects.equal(wpl, null)) && (wpl.getOrdering() > 0))) {
      sm.set("bbdstyles", ("os-color-" + sty));
    } else {
      sm.set("bbdstyles", "");
    }
    sm.set(fields.get(5), wpos.getBatch());
    wpl = wsuppls.get(1);
    if (((!Objects.equal(wpos.getBatch(), null)) && (wpos.getBatch().length() != 0))) {
      sty = "9";
    } else {
      sty = "1";
    }
    if (((!Objects.equal(wpl, null)) && (wpl.getOrdering() > 0))) {
      sm.set("batstyles", ("os-color-" + sty));
    } else {
      sm.set("batstyles", "");
    }
    sm.set(fields.get(6), wpos.getAnimalId());
    wpl = wsuppls.get(2);
    if (((!Objects.equal(wpos.getAnimalId(), null)) && (wpos.getAnimalId().length() != 0))) {
      sty = "9";
    } else {
      sty = "1";
    }
    if (((!Objects.equal(wpl, null)) && (wpl.getOrdering() > 0))) {
      sm.set("idnstyles", ("os-color-" + sty));
    } else {
      sm.set("idnstyles", "");
    }
    wpl = wsuppls.get(3);
    ProcessorDto processor = wpos.getStarting();
    boolean _equals_5 = Objects.equal(processor, null);
    if (_equals_5) {
      sm.set("proctype1", "");
      sty = "1";
    } else {
      String _licence = processor.getLicence();
      String _plus = (_licence + " ");
      String _name = processor.getName();
      String _plus_1 = (_plus + _name);
      sm.set("proctype1", _plus_1);
      sty = "9";
    }
    if (((!Objects.equal(wpl, null)) && (wpl.getOrdering() > 0))) {
      sm.set("pt1styles", ("os-color-" + sty));
    } else {
      sm.set("pt1styles", "");
    }
    wpl = wsuppls.get(4);
    processor = wpos.getProceeding();
    boolean _equals_6 = Objects.equal(processor, null);
    if (_equals_6) {
      sm.set("proctype2", "");
      sty = "1";
    } else {
      String _licence_1 = processor.getLicence();
      String _plus_2 = (_licence_1 + " ");
      String _name_1 = processor.getName();
      String _plus_3 = (_plus_2 + _name_1);
      sm.set("proctype2", _plus_3);
      sty = "9";
    }
    if (((!Objects.equal(wpl, null)) && (wpl.getOrdering() > 0))) {
      sm.set("pt2styles", ("os-color-" + sty));
    } else {
      sm.set("pt2styles", "");
    }
    sm.set("tarenof", "1");
    sm.set(fields.get(7), "1");
    final CashRegisterDto host = Register.host(sm);
    ScalesStartMode _scalesStartMode = host.getScalesStartMode();
    boolean _equals_7 = Objects.equal(_scalesStartMode, ScalesStartMode.QTY);
    if (_equals_7) {
      Weighing.changeTarget(sm, Integer.valueOf(8));
    } else {
      boolean _or = false;
      ScalesStartMode _scalesStartMode_1 = host.getScalesStartMode();
      boolean _notEquals = (!Objects.equal(_scalesStartMode_1, ScalesStartMode.GROSS));
      if (_notEquals) {
        _or = true;
      } else {
        _or = false;
      }
      if (!_or) {
        Boolean _noMandatoryEmpty = Weighing.noMandatoryEmpty(sm);
        if ((_noMandatoryEmpty).booleanValue()) {
          Weighing.changeTarget(sm, Integer.valueOf(13));
        } else {
          final Object storedTarget = sm.getStorage("Weighing", "target");
          Weighing.changeTarget(sm, ((Integer) storedTarget));
          PosBase.makeMyBeep(sm, 4);
        }
      }
    }
  }
  
  public final static void enableAlpha(final IStateMachine sm, final Boolean vis) {
    boolean _booleanValue = (vis).booleanValue();
    if (_booleanValue) {
      sm.enable("weighingbuts", false);
      sm.enable("weighingAlp", true);
      sm.enable("AlphaFuncPad", true);
    } else {
      sm.enable("AlphaFuncPad", false);
      sm.enable("weighingAlp", false);
      sm.enable("weighingbuts", true);
    }
  }
  
  public final static Boolean canLeaveFieldForTarget(final IStateMachine sm, final Integer tgt) {
    final Object storedTarget = sm.getStorage("Weighing", "target");
    Integer nxt = ((Integer) storedTarget);
    final Object storedFields = sm.getStorage("Weighing", "fields");
    final String field = ((ArrayList<String>) storedFields).get(((tgt).intValue() - 1));
    final Object gotData = sm.get("weighdata");
    final WeighingPositionDto weighpos = ((WeighingPositionDto) gotData);
    int postarry = 5;
    if (((tgt).intValue() < postarry)) {
      final TareContributionDto tare = Weighing.getTareWithCounter(weighpos, tgt);
      final Object gotField = sm.get(field);
      final String inp = ((String) gotField);
      boolean _or = false;
      boolean _or_1 = false;
      boolean _equals = Objects.equal(inp, null);
      if (_equals) {
        _or_1 = true;
      } else {
        int _length = inp.length();
        boolean _equals_1 = (_length == 0);
        _or_1 = _equals_1;
      }
      if (_or_1) {
        _or = true;
      } else {
        boolean _equals_2 = inp.equals("");
        _or = _equals_2;
      }
      if (_or) {
        boolean _notEquals = (!Objects.equal(tare, null));
        if (_notEquals) {
          Weighing.removeTare(sm, weighpos, tare);
          if (((nxt).intValue() < postarry)) {
            int _compareTo = nxt.compareTo(tgt);
            boolean _greaterThan = (_compareTo > 0);
            if (_greaterThan) {
              sm.putStorage("Weighing", "target", Integer.valueOf(((nxt).intValue() - 1)));
            }
          }
        } else {
          if (((nxt).intValue() < postarry)) {
            int _compareTo_1 = nxt.compareTo(tgt);
            boolean _greaterThan_1 = (_compareTo_1 > 0);
            if (_greaterThan_1) {
              sm.putStorage("Weighing", "target", tgt);
            }
          }
        }
      } else {
        boolean _notEquals_1 = (!Objects.equal(tare, null));
        if (_notEquals_1) {
          final int qty = Integer.parseInt(inp);
          MproductDto _product = tare.getProduct();
          boolean _notEquals_2 = (!Objects.equal(_product, null));
          if (_notEquals_2) {
            Weighing.addTareTotal(sm, tare, Integer.valueOf(qty), tare.getWeight());
          } else {
            boolean _and = false;
            int _compareTo_2 = Double.compare(qty, 1.0);
            boolean _notEquals_3 = (_compareTo_2 != 0);
            if (!_notEquals_3) {
              _and = false;
            } else {
              boolean _notEquals_4 = (tare.getInput() != null);
              _and = _notEquals_4;
            }
            if (_and) {
              PosBase.makeMyBeep(sm, 6);
              return Boolean.valueOf(false);
            }
            Weighing.addTareTotal(sm, tare, Integer.valueOf(qty), tare.getWeight());
          }
        } else {
          if (((nxt).intValue() < postarry)) {
            Weighing.prepTareSelection(sm, weighpos, tare, tgt, inp);
            PosBase.makeMyBeep(sm, 6);
            return Boolean.valueOf(false);
          } else {
            if (((nxt).intValue() != 12)) {
              sm.set(field, "");
            }
          }
        }
      }
    } else {
      int _minus = (tgt).intValue();
      int _minus_1 = (_minus - postarry);
      switch (_minus_1) {
        case 0:
          final Object gotField = sm.get(field);
          final Date v = Weighing.str2dat(sm, ((String) gotField));
          final Object storedSuppls = sm.getStorage("Weighing", "wsuppls");
          final WeightSupplementDto wpl = ((ArrayList<WeightSupplementDto>) storedSuppls).get(0);
          if (((!Objects.equal(wpl, null)) && (wpl.getOrdering() > 0))) {
            boolean _equals_3 = Objects.equal(v, null);
            if (_equals_3) {
              sm.set("bbdstyles", "os-color-1");
            } else {
              sm.set("bbdstyles", "os-color-9");
            }
          }
          weighpos.setBbd(v);
          break;
        case 1:
          final Object gotField_1 = sm.get(field);
          final String v_1 = ((String) gotField_1);
          final Object storedSuppls_1 = sm.getStorage("Weighing", "wsuppls");
          final WeightSupplementDto wpl_1 = ((ArrayList<WeightSupplementDto>) storedSuppls_1).get(1);
          if (((!Objects.equal(wpl_1, null)) && (wpl_1.getOrdering() > 0))) {
            boolean _or_2 = false;
            boolean _equals_4 = Objects.equal(v_1, null);
            if (_equals_4) {
              _or_2 = true;
            } else {
              int _length_1 = v_1.length();
              boolean _equals_5 = (_length_1 == 0);
              _or_2 = _equals_5;
            }
            if (_or_2) {
              sm.set("batstyles", "os-color-1");
            } else {
              sm.set("batstyles", "os-color-9");
            }
          }
          weighpos.setBatch(v_1);
          break;
        case 2:
          final Object gotField_2 = sm.get(field);
          final String v_2 = ((String) gotField_2);
          final Object storedSuppls_2 = sm.getStorage("Weighing", "wsuppls");
          final WeightSupplementDto wpl_2 = ((ArrayList<WeightSupplementDto>) storedSuppls_2).get(2);
          if (((!Objects.equal(wpl_2, null)) && (wpl_2.getOrdering() > 0))) {
            boolean _or_3 = false;
            boolean _equals_6 = Objects.equal(v_2, null);
            if (_equals_6) {
              _or_3 = true;
            } else {
              int _length_2 = v_2.length();
              boolean _equals_7 = (_length_2 == 0);
              _or_3 = _equals_7;
            }
            if (_or_3) {
              sm.set("idnstyles", "os-color-1");
            } else {
              sm.set("idnstyles", "os-color-9");
            }
          }
          weighpos.setAnimalId(v_2);
          break;
        case 3:
          Weighing.fillQty(sm, weighpos, field);
          break;
        default:
          final Double weight = Weighing.getWeight(sm, field);
          boolean _lessThan = ((weight).doubleValue() < 0);
          if (_lessThan) {
            return Boolean.valueOf(Objects.equal(tgt, nxt));
          }
          if (((tgt).intValue() == 13)) {
            if (((nxt).intValue() != 13)) {
              final Boolean filledGross = Weighing.fillGross(sm, weighpos, weight);
              boolean _not = (!(filledGross).booleanValue());
              if (_not) {
                PosBase.makeMyBeep(sm, 6);
                return Boolean.valueOf(false);
              }
            }
          } else {
            final Boolean filledTare = Weighing.fillTare(sm, weighpos, Integer.valueOf(((tgt).intValue() - 8)), weight);
            boolean _not_1 = (!(filledTare).booleanValue());
            if (_not_1) {
              PosBase.makeMyBeep(sm, 6);
              return Boolean.valueOf(false);
            }
          }
          break;
      }
    }
    return Boolean.valueOf(true);
  }
  
  public final static WeighingPositionDto setTotalTare(final IStateMachine sm) {
    final Object gotData = sm.get("weighdata");
    final WeighingPositionDto wpos = ((WeighingPositionDto) gotData);
    double taretot = 0;
    List<TareContributionDto> _tares = wpos.getTares();
    for (final TareContributionDto tc : _tares) {
      double _taretot = taretot;
      double _weight = tc.getWeight();
      int _quantity = tc.getQuantity();
      double _multiply = (_weight * _quantity);
      taretot = (_taretot + _multiply);
    }
    wpos.setTare(Double.valueOf(taretot));
    return wpos;
  }
  
  public final static void prepareInputInTarget(final IStateMachine sm, final Integer tgt) {
    final Object storedComenz = sm.getStorage("Weighing", "comenz");
    sm.set("cominput", ((ArrayList<String>) storedComenz).get(((tgt).intValue() - 1)));
    final Object storedStyles = sm.getStorage("Weighing", "styles");
    sm.set("inpskustyles", ((ArrayList<String>) storedStyles).get(((tgt).intValue() - 1)));
    final Object storedFields = sm.getStorage("Weighing", "fields");
    sm.enable(((ArrayList<String>) storedFields).get(((tgt).intValue() - 1)), true);
    Alphapad.putKeyInputTarget(sm, tgt);
    final Object gotTarget = sm.get("alphatarget");
    sm.set("inpsku", ((String) gotTarget));
  }
  
  public final static void addTareTotal(final IStateMachine sm, final TareContributionDto prv, final Integer qty, final double weight) {
    double add = (weight * (qty).intValue());
    boolean _notEquals = (!Objects.equal(prv, null));
    if (_notEquals) {
      double _weight = prv.getWeight();
      int _quantity = prv.getQuantity();
      double _multiply = (_weight * _quantity);
      add = (add - _multiply);
      prv.setQuantity((qty).intValue());
      prv.setWeight(weight);
    }
    final Object gotTotal = sm.get("taretotal");
    final double plus = (add + (((Double)gotTotal)).doubleValue());
    sm.set("taretotal", Double.valueOf(plus));
    Weighing.addToGross(sm, Double.valueOf(add));
  }
  
  public final static Integer removeTare(final IStateMachine sm, final WeighingPositionDto wpos, final TareContributionDto tare) {
    wpos.removeFromTares(tare);
    Weighing.addTareTotal(sm, tare, Integer.valueOf(0), 0);
    int tgt = tare.getCounter();
    List<TareContributionDto> _tares = wpos.getTares();
    for (final TareContributionDto tre : _tares) {
      int _counter = tre.getCounter();
      boolean _greaterThan = (_counter > tgt);
      if (_greaterThan) {
        tre.setCounter(tgt);
        String prod = "";
        MproductDto _product = tre.getProduct();
        boolean _notEquals = (!Objects.equal(_product, null));
        if (_notEquals) {
          String _sku = tre.getProduct().getSku();
          String _plus = (_sku + " ");
          String _product_name = tre.getProduct().getProduct_name();
          String _plus_1 = (_plus + _product_name);
          prod = _plus_1;
        }
        if ((tgt == 1)) {
          sm.set("tareprod", prod);
          sm.set("tarenof", Integer.valueOf(tre.getQuantity()).toString());
        } else {
          sm.set(("tareprod" + Integer.valueOf(tgt)), prod);
          sm.set(("tarenof" + Integer.valueOf(tgt)), Integer.valueOf(tre.getQuantity()).toString());
        }
        sm.set(("tare" + Integer.valueOf(tgt)), Double.valueOf(tre.getWeight()));
        tgt++;
      }
    }
    if ((tgt == 1)) {
      sm.set("tareprod", "");
      sm.set("tarenof", "1");
    } else {
      sm.set(("tareprod" + Integer.valueOf(tgt)), "");
      sm.set(("tarenof" + Integer.valueOf(tgt)), "");
    }
    sm.set(("tare" + Integer.valueOf(tgt)), Double.valueOf(0));
    return Integer.valueOf(tgt);
  }
  
  public final static void prepTareSelection(final IStateMachine sm, final WeighingPositionDto wpos, final TareContributionDto t, final Integer tgt, final String inp) {
    final int qty = Integer.parseInt(inp);
    TareContributionDto tare = t;
    boolean _equals = Objects.equal(tare, null);
    if (_equals) {
      TareContributionDto _tareContributionDto = new TareContributionDto();
      tare = _tareContributionDto;
      wpos.addToTares(tare);
      tare.setCounter((tgt).intValue());
      tare.setWeight(0);
      tare.setQuantity(qty);
    } else {
      MproductDto _product = tare.getProduct();
      boolean _notEquals = (!Objects.equal(_product, null));
      if (_notEquals) {
        Weighing.addTareTotal(sm, tare, Integer.valueOf(qty), tare.getWeight());
      } else {
        int _compareTo = Double.compare(qty, 1.0);
        boolean _notEquals_1 = (_compareTo != 0);
        if (_notEquals_1) {
          Weighing.addTareTotal(sm, tare, Integer.valueOf(qty), 0);
        }
      }
    }
    sm.enable(("tare" + tgt), true);
    if (((tgt).intValue() == 1)) {
      sm.enable("tarenof", false);
    } else {
      sm.enable(("tarenof" + tgt), false);
    }
    sm.set("cominput", sm.getTranslation("selection"));
    sm.putStorage("Weighing", "totare", Boolean.valueOf(true));
  }
  
  public final static Date str2dat(final IStateMachine sm, final String inp) {
    Date dat = null;
    boolean _notEquals = (!Objects.equal(inp, null));
    if (_notEquals) {
      final int ln = inp.length();
      if ((ln > 0)) {
        final DateFormat dt = PosBase.getDateFormatter(sm);
        if ((ln < 10)) {
          dat = PosBase.expandToDate(inp, dt.getCalendar());
        } else {
          if ((ln == 10)) {
            try {
              dat = dt.parse(inp);
            } catch (final Throwable _t) {
              if (_t instanceof ParseException) {
                final ParseException e = (ParseException)_t;
              } else {
                throw Exceptions.sneakyThrow(_t);
              }
            }
          } else {
            try {
              dat = dt.parse(inp.substring(0, 10));
            } catch (final Throwable _t_1) {
              if (_t_1 instanceof ParseException) {
                final ParseException e_1 = (ParseException)_t_1;
              } else {
                throw Exceptions.sneakyThrow(_t_1);
              }
            }
          }
        }
      }
    }
    return dat;
  }
  
  public final static void fillQty(final IStateMachine sm, final WeighingPositionDto wpos, final String field) {
    final Object gotField = sm.get(field);
    String inp = ((String) gotField);
    if (((inp == null) || inp.equals(""))) {
      inp = "0";
    }
    final Object _storage = sm.getStorage("Weighing", "editqty");
    boolean _booleanValue = ((Boolean) _storage).booleanValue();
    if (_booleanValue) {
      final Object _storage_1 = sm.getStorage("Weighing", "multi");
      boolean _not = (!((Boolean) _storage_1).booleanValue());
      if (_not) {
        wpos.setQuantity(Integer.parseInt(inp));
        return;
      }
    }
    final int parsed = Integer.parseInt(inp);
    boolean _notEquals = (!Objects.equal(Integer.valueOf(parsed), Integer.valueOf(1)));
    if (_notEquals) {
      wpos.setQuantity(1);
      sm.set(field, "1");
      PosBase.makeMyBeep(sm, 6);
    } else {
      wpos.setQuantity(1);
    }
  }
  
  public final static Boolean fillGross(final IStateMachine sm, final WeighingPositionDto wpos, final Double weight) {
    Double _tare = wpos.getTare();
    boolean _tripleNotEquals = (_tare != null);
    if (_tripleNotEquals) {
      int _compareTo = weight.compareTo(wpos.getTare());
      boolean _lessEqualsThan = (_compareTo <= 0);
      if (_lessEqualsThan) {
        double _tare_1 = wpos.getTare();
        boolean _greaterThan = (_tare_1 > 0);
        if (_greaterThan) {
          PosBase.refusal(sm, "gross weight must exceed sum of tares");
          return Boolean.valueOf(false);
        }
      }
    }
    wpos.setGross(weight);
    return Weighing.logWeighing(sm, null, null);
  }
  
  public final static Boolean fillTare(final IStateMachine sm, final WeighingPositionDto wpos, final Integer tgt, final Double weight) {
    final Object gotInput = sm.get("tareinput");
    TareContributionDto tare = ((TareContributionDto) gotInput);
    boolean _or = false;
    boolean _equals = Objects.equal(tare, null);
    if (_equals) {
      _or = true;
    } else {
      int _counter = tare.getCounter();
      boolean _notEquals = (_counter != (tgt).intValue());
      _or = _notEquals;
    }
    if (_or) {
      tare = Weighing.getTareWithCounter(wpos, tgt);
    }
    final double prv = tare.getWeight();
    tare.setWeight((weight).doubleValue());
    final Boolean logged = Weighing.logWeighing(sm, null, tare);
    if ((logged).booleanValue()) {
      final double dtar = (tare.getQuantity() * (tare.getWeight() - prv));
      final Object gotTotal = sm.get("taretotal");
      final double plus = (dtar + (((Double)gotTotal)).doubleValue());
      sm.set("taretotal", Double.valueOf(plus));
      final Object gotGross = sm.get("grossweight");
      final double plus_1 = (dtar + (((Double)gotGross)).doubleValue());
      sm.set("grossweight", Double.valueOf(plus_1));
      return Boolean.valueOf(true);
    }
    return Boolean.valueOf(false);
  }
  
  public final static Boolean changeToTarget(final IStateMachine sm, final String target) {
    final Object stored = sm.getStorage("Weighing", target);
    final Boolean act = ((Boolean) stored);
    sm.putStorage("Weighing", target, Boolean.valueOf(false));
    return act;
  }
  
  public final static TareContributionDto getTareWithCounter(final WeighingPositionDto wpos, final Integer counter) {
    List<TareContributionDto> _tares = wpos.getTares();
    for (final TareContributionDto tare : _tares) {
      int _counter = tare.getCounter();
      boolean _equals = (_counter == (counter).intValue());
      if (_equals) {
        return tare;
      }
    }
    return null;
  }
  
  public final static Boolean noMandatoryEmpty(final IStateMachine sm) {
    final Object gotData = sm.get("weighdata");
    final WeighingPositionDto wpos = ((WeighingPositionDto) gotData);
    final Object storedSuppls = sm.getStorage("Weighing", "wsuppls");
    final ArrayList<WeightSupplementDto> wsuppls = ((ArrayList<WeightSupplementDto>) storedSuppls);
    int ix = (-1);
    for (final WeightSupplementDto wpl : wsuppls) {
      {
        ix++;
        boolean _and = false;
        boolean _notEquals = (!Objects.equal(wpl, null));
        if (!_notEquals) {
          _and = false;
        } else {
          int _ordering = wpl.getOrdering();
          boolean _greaterThan = (_ordering > 0);
          _and = _greaterThan;
        }
        if (_and) {
          int tgt = 0;
          boolean _matched = false;
          switch (ix) {
            case 0:
              _matched=true;
              Date _bbd = wpos.getBbd();
              boolean _equals = Objects.equal(_bbd, null);
              if (_equals) {
                tgt = 5;
              }
              break;
            case 1:
              _matched=true;
              boolean tripleEquals = ((wpos.getBatch() != null) && (wpos.getBatch().length() != 0));
              if (!tripleEquals) {
                tgt = 6;
              }
              break;
            case 2:
              _matched=true;
              boolean tripleEquals_1 = ((wpos.getAnimalId() != null) && (wpos.getAnimalId().length() != 0));
              if (!tripleEquals_1) {
                tgt = 7;
              }
              break;
            case 3:
              _matched=true;
              ProcessorDto _starting = wpos.getStarting();
              boolean _equals_1 = Objects.equal(_starting, null);
              if (_equals_1) {
                tgt = 14;
              }
              break;
            case 4:
              _matched=true;
              ProcessorDto _proceeding = wpos.getProceeding();
              boolean _equals_2 = Objects.equal(_proceeding, null);
              if (_equals_2) {
                tgt = 15;
              }
              break;
          }
          if (!_matched) {
            String _target = wpl.getTarget();
            boolean _notEquals_1 = (!Objects.equal(_target, null));
            if (_notEquals_1) {
              String _substring = wpl.getTarget().substring(0, 1);
              final boolean tripleEquals_2 = _substring.equals("b");
              if (tripleEquals_2) {
                final boolean tripleEquals_3 = wpl.getTarget().equals("bbd");
                if (tripleEquals_3) {
                  Date _bbd_1 = wpos.getBbd();
                  boolean _equals_3 = Objects.equal(_bbd_1, null);
                  if (_equals_3) {
                    tgt = 5;
                  }
                } else {
                  boolean tripleEquals_4 = ((wpos.getBatch() != null) && (wpos.getBatch().length() != 0));
                  if (!tripleEquals_4) {
                    tgt = 6;
                  }
                }
              } else {
                final boolean tripleEquals_5 = wpl.getTarget().equals("animalId");
                if (tripleEquals_5) {
                  boolean tripleEquals_6 = ((wpos.getAnimalId() != null) && (wpos.getAnimalId().length() != 0));
                  if (!tripleEquals_6) {
                    tgt = 7;
                  }
                } else {
                  final boolean tripleEquals_7 = wpl.getTarget().equals("starting");
                  if (tripleEquals_7) {
                    ProcessorDto _starting_1 = wpos.getStarting();
                    boolean _equals_4 = Objects.equal(_starting_1, null);
                    if (_equals_4) {
                      tgt = 14;
                    }
                  } else {
                    final boolean tripleEquals_8 = wpl.getTarget().equals("proceeding");
                    if (tripleEquals_8) {
                      ProcessorDto _proceeding_1 = wpos.getProceeding();
                      boolean _equals_5 = Objects.equal(_proceeding_1, null);
                      if (_equals_5) {
                        tgt = 15;
                      }
                    }
                  }
                }
              }
            }
          }
          boolean _greaterThan_1 = (tgt > 0);
          if (_greaterThan_1) {
            sm.putStorage("Weighing", "target", Integer.valueOf(tgt));
            return Boolean.valueOf(false);
          }
        }
      }
    }
    return Boolean.valueOf(true);
  }
  
  public final static ArrayList<Object> fitsIn(final ArrayList<Object> grps, final WeighingPositionDto w) {
    for (final Object gr : grps) {
      {
        final ArrayList<Object> grp = ((ArrayList<Object>) gr);
        final Object gotFirst = grp.get(0);
        final ArrayList<WeighingPositionDto> g = ((ArrayList<WeighingPositionDto>) gotFirst);
        final WeighingPositionDto e = g.get(0);
        // a group fits when date, batch, animal id and both processors match its first weighing
        boolean _differs = ((((((!Objects.equal(w.getBbd(), e.getBbd()))
            && (((w.getBbd() == null) || (e.getBbd() == null)) || (w.getBbd().compareTo(e.getBbd()) != 0)))
          || ((!Objects.equal(w.getBatch(), e.getBatch()))
            && (((w.getBatch() == null) || (e.getBatch() == null)) || (!w.getBatch().equals(e.getBatch())))))
          || ((!Objects.equal(w.getAnimalId(), e.getAnimalId()))
            && (((w.getAnimalId() == null) || (e.getAnimalId() == null)) || (!w.getAnimalId().equals(e.getAnimalId())))))
          || (((!Objects.equal(w.getStarting(), null)) || (!Objects.equal(e.getStarting(), null)))
            && ((Objects.equal(w.getStarting(), null) || Objects.equal(e.getStarting(), null))
              || (!w.getStarting().getId().equals(e.getStarting().getId())))))
          || (((!Objects.equal(w.getProceeding(), null)) || (!Objects.equal(e.getProceeding(), null)))
            && ((Objects.equal(w.getProceeding(), null) || Objects.equal(e.getProceeding(), null))
              || (!w.getProceeding().getId().equals(e.getProceeding().getId())))));
        if ((!_differs)) {
          return grp;
        }
      }
    }
    return null;
  }
  
  public final static ArrayList<Object> groupWeighings(final IStateMachine sm, final CashPositionDto pos) {
    final ArrayList<Object> grps = new ArrayList<Object>();
    SortOrder _sortOrder = new SortOrder();
    final SortOrder ordby = _sortOrder;
    SortBy _sortBy = new SortBy("counter", Boolean.valueOf(true));
    ordby.add(_sortBy);
    String _id = pos.getId();
    LCompare.Equal _equal = new LCompare.Equal("position.id", _id);
    LAnd _lAnd = new LAnd(new ILFilter[] { _equal });
    Query _query = new Query(_lAnd, ordby);
    final Collection<? extends IDto> set = sm.findAll("weighdata", _query);
    Collection<WeighingPositionDto> _conv_set = (Collection<WeighingPositionDto>) set;
    for (final WeighingPositionDto w : _conv_set) {
      {
        ArrayList<Object> grp = Weighing.fitsIn(grps, w);
        if ((grp == null)) {
          ArrayList<Object> _arrayList_1 = new ArrayList<Object>();
          grp = _arrayList_1;
          ArrayList<WeighingPositionDto> e = new ArrayList<WeighingPositionDto>();
          e.add(w);
          grp.add(e);
          Double _gross = w.getGross();
          Double _tare = w.getTare();
          double _minus = DoubleExtensions.operator_minus(_gross, _tare);
          grp.add(Double.valueOf(_minus));
          grps.add(grp);
        } else {
          final Object gotFirst = grp.get(0);
          final ArrayList<WeighingPositionDto> e_1 = ((ArrayList<WeighingPositionDto>) gotFirst);
          e_1.add(w);
          final Object gotSum = grp.get(1);
          Double su = ((Double) gotSum);
          Double _gross_1 = w.getGross();
          double _plus = DoubleExtensions.operator_plus(su, _gross_1);
          Double _tare_1 = w.getTare();
          double _minus_1 = (_plus - _tare_1);
          su = Double.valueOf(_minus_1);
          grp.set(1, su);
        }
      }
    }
    return grps;
  }
  
  public final static WeighingPositionDto groupRepresentative(final Object gr, final CashPositionDto pos) {
    final ArrayList<Object> grp = ((ArrayList<Object>) gr);
    grp.add(pos);
    final Object gotSum = grp.get(1);
    pos.setQuantity(((Double) gotSum));
    final Object gotFirst = grp.get(0);
    final ArrayList<WeighingPositionDto> wposlist = ((ArrayList<WeighingPositionDto>) gotFirst);
    return wposlist.get(0);
  }
  
  public final static Double relateGroups(final IStateMachine sm, final ArrayList<Object> grps) {
    for (final Object gr : grps) {
      {
        final ArrayList<Object> grp = ((ArrayList<Object>) gr);
        final Object gotFirst = grp.get(0);
        final ArrayList<WeighingPositionDto> g = ((ArrayList<WeighingPositionDto>) gotFirst);
        final WeighingPositionDto e = g.get(0);
        final Object gotPos = grp.get(2);
        CashPositionDto pos = ((CashPositionDto) gotPos);
        String _id = pos.getId();
        String _id_1 = e.getPosition().getId();
        boolean _equals = _id.equals(_id_1);
        boolean _not = (!_equals);
        if (_not) {
          IDto _findOne = sm.findOne(CashPositionDto.class, "id", pos.getId());
          pos = ((CashPositionDto) _findOne);
          for (final WeighingPositionDto w : g) {
            {
              IDto _findOne_1 = sm.findOne(WeighingPositionDto.class, "id", w.getId());
              final WeighingPositionDto wpos = ((WeighingPositionDto) _findOne_1);
              if ((wpos != null)) {
                wpos.setPosition(pos);
                sm.set("weighdata", wpos);
                try {
                  sm.update("weighdata");
                } catch (final Throwable _t) {
                  if (_t instanceof Exception) {
                    final Exception e_1 = (Exception)_t;
                  } else {
                    throw Exceptions.sneakyThrow(_t);
                  }
                }
              }
            }
          }
        }
      }
    }
    return null;
  }
  
  public final static Double getWeight(final IStateMachine sm, final String field) {
    final Object gotField = sm.get(field);
    return Weighing.determineWeight(sm, ((Double) gotField));
  }
  
  public final static Double determineWeight(final IStateMachine sm, final Double total) {
    final Object stored = sm.getStorage("Weighing", "cumulate");
    boolean _booleanValue = ((Boolean) stored).booleanValue();
    boolean _not = (!_booleanValue);
    if (_not) {
      return total;
    }
    final Object storedCumulated = sm.getStorage("Weighing", "cumulated");
    final Double prv = ((Double) storedCumulated);
    int _compareTo = total.compareTo(prv);
    boolean _lessThan = (_compareTo < 0);
    if (_lessThan) {
      String _format = String.format("%.3f", prv);
      PosBase.refusal(sm, "weight must exceed previous cumulation %s", _format);
    } else {
      sm.putStorage("Weighing", "cumucand", total);
    }
    return Double.valueOf(DoubleExtensions.operator_minus(total, prv));
  }
  
  public final static void addToGross(final IStateMachine sm, final Double weight) {
    final Object gotGross = sm.get("grossweight");
    final double plus = DoubleExtensions.operator_plus(weight, ((Double)gotGross));
    sm.set("grossweight", Double.valueOf(plus));
    final Object stored = sm.getStorage("Weighing", "cumulate");
    boolean _booleanValue = ((Boolean) stored).booleanValue();
    if (_booleanValue) {
      final Object storedCand = sm.getStorage("Weighing", "cumucand");
      final double _plus = DoubleExtensions.operator_plus(weight, ((Double) storedCand));
      sm.putStorage("Weighing", "cumucand", _plus);
    }
  }
  
  public final static Double setLastWeight(final IStateMachine sm) {
    final Object stored = sm.getStorage("Weighing", "cumulate");
    boolean _booleanValue = ((Boolean) stored).booleanValue();
    boolean _not = (!_booleanValue);
    if (_not) {
      return Double.valueOf(0);
    }
    final Object storedCumulated = sm.getStorage("Weighing", "cumulated");
    final Double prv = ((Double) storedCumulated);
    final Object storedCand = sm.getStorage("Weighing", "cumucand");
    Double _cast = (Double) storedCand;
    sm.putStorage("Weighing", "cumulated", ((Double) _cast));
    return prv;
  }
  
  public final static void resetScalesData(final IStateMachine sm) {
    sm.set("calibrationId", null);
    sm.set("weighingString", null);
  }
  
  public final static Boolean logWeighing(final IStateMachine sm, final String response, final TareContributionDto tare) {
    final Object gotCalib = sm.get("calibrationId");
    final String calib = ((String) gotCalib);
    final Object gotString = sm.get("weighingString");
    String rspns = ((String) gotString);
    if (((rspns == null) || rspns.isEmpty())) {
      rspns = response;
    } else {
      int endIdx = rspns.indexOf("\\r\\n");
      if ((endIdx < 0)) {
        endIdx = rspns.indexOf("\\u0000");
      }
      if ((endIdx > 0)) {
        rspns = rspns.substring(0, endIdx);
      }
    }
    CashWeightInputDto _cashWeightInputDto = new CashWeightInputDto();
    CashWeightInputDto log = _cashWeightInputDto;
    log.setNow(sm.getNow().toDate());
    log.setScalesResponse(rspns);
    log.setCalibrationId(calib);
    final Object stored = sm.getStorage("Weighing", "scales");
    final CashScalesDto scales = ((CashScalesDto) stored);
    if ((scales != null)) {
      final IDto foundScales = sm.findOne(CashScalesDto.class, "id", scales.getId());
      log.setScales(((CashScalesDto) foundScales));
    }
    sm.set("weighinglog", log);
    try {
      sm.update("weighinglog");
      final Object gotLog = sm.get("weighinglog");
      log = ((CashWeightInputDto) gotLog);
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    if ((tare != null)) {
      tare.setInput(log);
    } else {
      final Object gotData = sm.get("weighdata");
      final WeighingPositionDto wpos = ((WeighingPositionDto) gotData);
      if ((wpos != null)) {
        wpos.setInput(log);
      }
    }
    return Boolean.valueOf(true);
  }
  
  public final static void setScales(final IStateMachine sm, final CashScalesDto scales) {
    sm.putStorage("Weighing", "scales", scales);
    sm.set("actscales", scales.getName());
    Weighing.resetScalesData(sm);
  }
  
  public final static String requestScales(final IStateMachine sm) {
    final Object stored = sm.getStorage("Weighing", "scales");
    final CashScalesDto scales = ((CashScalesDto) stored);
    boolean _and = false;
    if (!(scales != null)) {
      _and = false;
    } else {
      int _status = scales.getStatus();
      boolean _equals = (_status == 1);
      _and = _equals;
    }
    if (_and) {
      String _jposEntry = scales.getJposEntry();
      final String scal = _jposEntry;
      try {
        final Object gotWeight = sm.get("ReadWeight", scal);
        final Double result = ((Double) gotWeight);
        int _compareTo = result.compareTo(Double.valueOf((-9999)));
        boolean _lessThan = (_compareTo < 0);
        if (_lessThan) {
          return null;
        }
        sm.set("netWeight", result);
        sm.set("calibrationId", sm.get("ScaleCalibrationNumber", scal));
        sm.set("weighingString", sm.get("ScaleLastWeightString", scal));
        sm.set("tarWeight", sm.get("ReadTareWeight", scal));
        return result.toString();
      } catch (final Throwable _t) {
        if (_t instanceof Exception) {
          return null;
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
    }
    return null;
  }
  
  public final static void setScalesDefective(final IStateMachine sm, final CashScalesDto scales) {
    final Object gotWeight = sm.get("netWeight");
    final Double result = ((Double) gotWeight);
    Weighing.resetScalesData(sm);
    boolean _lessThan = ((result).doubleValue() < 0);
    if (_lessThan) {
      Weighing.log.error("scales {} / {} evaluated without request\n {}", scales.getName(), scales.getJposEntry(), 
        PosBase.viewStackTrace(sm));
      return;
    }
    scales.setStatus(2);
    Weighing.log.error("scales {} / {} defective\n {}", scales.getName(), scales.getJposEntry(), PosBase.viewStackTrace(sm));
  }
  
  public final static Double weightFromScales(final IStateMachine sm, final String repsonse) {
    final Object gotWeight = sm.get("netWeight");
    return ((Double) gotWeight);
  }
  
  public final static Double tareFromScales(final IStateMachine sm, final String repsonse) {
    final Object gotTare = sm.get("tarWeight");
    return ((Double) gotTare);
  }
  
  public final static String calibrationFromScales(final IStateMachine sm) {
    final Object gotCalib = sm.get("calibrationId");
    return ((String) gotCalib);
  }
  
  public final static String responseFromScales(final IStateMachine sm) {
    final Object gotString = sm.get("weighingString");
    return ((String) gotString);
  }
  
  public final static boolean changeScales(final IStateMachine sm, final Object[] params) {
    final Object gotDirection = params[0];
    final Double drc = ((Double) gotDirection);
    int dc = 1;
    if (((drc).doubleValue() == 0.0)) {
      dc = 0;
    } else {
      if ((drc < 0)) {
        dc = (-1);
      }
    }
    return Weighing.swapScales(sm, dc);
  }
  
  public final static boolean swapScales(final IStateMachine sm, final int drc) {
    final Object stored = sm.getStorage("Weighing", "scales");
    final CashScalesDto act = ((CashScalesDto) stored);
    CashScalesDto scales = null;
    int ix = 1;
    while ((ix > 0)) {
      {
        final CashScalesDto ixd = Weighing.getScales(sm, Integer.valueOf(ix));
        ix++;
        boolean _equals = Objects.equal(ixd, null);
        if (_equals) {
          ix = 0;
        } else {
          boolean _equals_1 = ixd.getId().equals(act.getId());
          if (_equals_1) {
            if ((drc > 0)) {
              scales = Weighing.getScales(sm, Integer.valueOf(ix));
            }
            if ((drc == 0)) {
              sm.enable("goUp", (ix > 2));
              CashScalesDto _scales = Weighing.getScales(sm, Integer.valueOf(ix));
              boolean _notEquals = (!Objects.equal(_scales, null));
              sm.enable("goDown", _notEquals);
            } else {
              boolean _equals_2 = Objects.equal(scales, null);
              if (_equals_2) {
                PosBase.makeMyBeep(sm, 6);
              } else {
                Weighing.setScales(sm, scales);
                if ((drc < 0)) {
                  if ((ix <= 3)) {
                    sm.enable("goUp", false);
                  }
                  sm.enable("goDown", true);
                } else {
                  CashScalesDto _scales_1 = Weighing.getScales(sm, Integer.valueOf(ix));
                  boolean _equals_3 = Objects.equal(_scales_1, null);
                  if (_equals_3) {
                    sm.enable("goDown", false);
                  }
                  sm.enable("goUp", true);
                }
              }
            }
            ix = 0;
          }
        }
        scales = ixd;
      }
    }
    return true;
  }
  
  public final static boolean switchScales(final IStateMachine sm) {
    final Object gotScales = sm.get("cashscales");
    final CashScalesDto scales = ((CashScalesDto) gotScales);
    boolean _equals = Objects.equal(scales, null);
    if (_equals) {
      return true;
    }
    final Object stored = sm.getStorage("Weighing", "scales");
    final CashScalesDto prv = ((CashScalesDto) stored);
    boolean _equals_1 = prv.getId().equals(scales.getId());
    if (_equals_1) {
      return true;
    }
    Weighing.setScales(sm, scales);
    return true;
  }
  
  public final static boolean prepareScales(final IStateMachine sm) {
    int ix = 1;
    for (CashScalesDto scales = Weighing.getScales(sm, Integer.valueOf(ix)); (!Objects.equal(scales, null)); scales = Weighing.getScales(sm, Integer.valueOf(ix))) {
      {
        int _status = scales.getStatus();
        boolean _equals = (_status == 1);
        if (_equals) {
          sm.putStorage("Weighing", "scales", scales);
          return true;
        }
        ix++;
      }
    }
    sm.putStorage("Weighing", "scales", null);
    return true;
  }
  
  public final static boolean prepareView(final IStateMachine sm, final CashSlipDto slip) {
    sm.putStorage("Weiging", "lstweig", null);
    sm.set("weighingpos", null);
    final Object storedSuppls = sm.getStorage("Weighing", "wsuppls");
    final ArrayList<WeightSupplementDto> wsuppls = ((ArrayList<WeightSupplementDto>) storedSuppls);
    final Object storedInit = sm.getStorage("Weighing", "initvals");
    WeighingPositionDto wpos = ((WeighingPositionDto) storedInit);
    if ((wpos == null)) {
      WeighingPositionDto _weighingPositionDto = new WeighingPositionDto();
      wpos = _weighingPositionDto;
      sm.putStorage("Weighing", "initvals", wpos);
      sm.putStorage("Weighing", "toPTFrs", Boolean.valueOf(false));
      sm.putStorage("Weighing", "toPTSnd", Boolean.valueOf(false));
      sm.putStorage("Weighing", "totare", Boolean.valueOf(false));
      sm.putStorage("Weighing", "traverse", Boolean.valueOf(false));
      sm.putStorage("Weighing", "cumulate", Boolean.valueOf(false));
      sm.putStorage("Weighing", "negative", Boolean.valueOf(false));
      sm.putStorage("Weighing", "multi", Boolean.valueOf(false));
      sm.set("multistyles", "");
      sm.set("negativstyles", "");
      String _translation = sm.getTranslation("com_tare");
      sm.set("com_tare", _translation);
      String _translation_1 = sm.getTranslation("tare");
      sm.set("com_taretot", _translation_1);
      String _translation_2 = sm.getTranslation("gross weight");
      sm.set("com_gross", _translation_2);
      String _translation_3 = sm.getTranslation("com_scales");
      sm.set("comscales", _translation_3);
      int ix = (-1);
      for (final WeightSupplementDto wpl : wsuppls) {
        {
          ix++;
          String fld = ("com_sup" + Integer.valueOf(ix));
          if ((wpl == null)) {
            sm.set(fld, "");
            sm.enable(fld, false);
          } else {
            String _translation_4 = sm.getTranslation(wpl.getName());
            sm.set(fld, _translation_4);
            sm.enable(fld, true);
          }
        }
      }
      ArrayList<ProcessingTypeDto> _arrayList = new ArrayList<ProcessingTypeDto>();
      final ArrayList<ProcessingTypeDto> proctypes = _arrayList;
      SortOrder _sortOrder = new SortOrder();
      final SortOrder ordby = _sortOrder;
      SortBy _sortBy = new SortBy("ordering", Boolean.valueOf(true));
      ordby.add(_sortBy);
      LCompare.Greater _greater = new LCompare.Greater("ordering", Integer.valueOf(0));
      LAnd _lAnd = new LAnd(new ILFilter[] { _greater });
      Query _query = new Query(_lAnd, ordby);
      final Collection<? extends IDto> pts = sm.findAll("processingtype", _query);
      final int mx = 2;
      int i = 0;
      while (((i < mx) && (i < pts.size()))) {
        {
          final Collection<? extends IDto> convertedPts = pts;
          IDto _get = ((IDto[])Conversions.unwrapArray(convertedPts, IDto.class))[i];
          final ProcessingTypeDto pt = ((ProcessingTypeDto) _get);
          i++;
          proctypes.add(pt);
          String _plus = ("com_proctype" + Integer.valueOf(i));
          String _translation_5 = sm.getTranslation(pt.getName());
          sm.set(_plus, _translation_5);
        }
      }
      while ((i < mx)) {
        {
          i++;
          proctypes.add(null);
          sm.set(("com_proctype" + Integer.valueOf(i)), " ");
        }
      }
      sm.putStorage("Weighing", "proctypes", proctypes);
      Weighing.findScanCodes(sm);
      final CashScalesDto scales = Weighing.getScales(sm, Integer.valueOf(1));
      final boolean sena = (scales != null);
      if (sena) {
        sm.set("actscales", scales.getName());
      } else {
        sm.set("actscales", "");
      }
      sm.enable("butscales", sena);
      sm.putStorage("Weighing", "scales", scales);
      Weighing.resetScalesData(sm);
      wpos.setQuantity(1);
    } else {
      final Object storedScales = sm.getStorage("Weighing", "scales");
      boolean _tripleEquals = (storedScales == null);
      if (_tripleEquals) {
        sm.putStorage("Weighing", "scales", Weighing.getScales(sm, Integer.valueOf(1)));
      }
    }
    Weighing.swapScales(sm, 0);
    sm.caption("displayTest", "manTare");
    final Object storedCumu = sm.getStorage("Weighing", "cumuslip");
    final CashSlipDto cumu = ((CashSlipDto) storedCumu);
    if (((cumu == null) || (!cumu.getId().equals(slip.getId())))) {
      sm.putStorage("Weighing", "cumuslip", slip);
      final Object storedCumulate = sm.getStorage("Weighing", "cumulate");
      boolean _booleanValue = ((Boolean) storedCumulate).booleanValue();
      if (_booleanValue) {
        sm.putStorage("Weighing", "cumulate", Boolean.valueOf(false));
        sm.putStorage("Weighing", "cumulated", Double.valueOf(0));
        sm.putStorage("Weighing", "cumucand", Double.valueOf(0));
        sm.set("cumulatestyles", "");
      }
    }
    final Object gotPos = sm.get("posiweighing");
    final CashPositionDto pos = ((CashPositionDto) gotPos);
    sm.putStorage("Weighing", "editqty", Boolean.valueOf(pos.getProduct().getWeighingQty()));
    boolean _weighingMulti = pos.getProduct().getWeighingMulti();
    if (_weighingMulti) {
      final Object storedMulti = sm.getStorage("Weighing", "multi");
      boolean _not = (!((Boolean) storedMulti).booleanValue());
      if (_not) {
        sm.putStorage("Weighing", "multi", Boolean.valueOf(true));
        sm.set("multistyles", "os-color-8");
      }
    } else {
      final Object storedMulti_1 = sm.getStorage("Weighing", "multi");
      boolean _booleanValue_1 = ((Boolean) storedMulti_1).booleanValue();
      if (_booleanValue_1) {
        sm.putStorage("Weighing", "multi", Boolean.valueOf(false));
        sm.set("multistyles", "");
      }
    }
    sm.putStorage("Weighing", "prv", null);
    Weighing.prepareDialog(sm, "tarenof");
    final Object storedEan = sm.getStorage("product", "ean128");
    final HashMap<String, String> cont = ((HashMap<String, String>) storedEan);
    int _size = wsuppls.size();
    boolean _greaterThan = (_size > 0);
    if (_greaterThan) {
      sm.set("weighdata", wpos);
      int ix_1 = (-1);
      for (final WeightSupplementDto wpl_1 : wsuppls) {
        {
          ix_1++;
          String valu = null;
          if ((wpl_1 != null)) {
            int _ordering = wpl_1.getOrdering();
            boolean _lessThan = (_ordering < 2);
            if (_lessThan) {
              if ((cont != null)) {
                String _ecode = wpl_1.getPsType().getEcode();
                String k = _ecode;
                if ((k != null)) {
                  valu = cont.get(k);
                }
              }
            } else {
              int _ordering_1 = wpl_1.getOrdering();
              boolean _equals = (_ordering_1 == 2);
              if (_equals) {
                String _ecode_1 = wpl_1.getPsType().getEcode();
                String k_1 = _ecode_1;
                if (((k_1 != null) && (cont != null))) {
                  valu = cont.get(k_1);
                }
              } else {
                boolean _inAdvance = wpl_1.getInAdvance();
                if (_inAdvance) {
                  valu = Mandatory.getValue(sm, wpl_1);
                  if (((valu == null) && Suppl.hasPosSupplementOfType(sm, pos, wpl_1.getPsType()))) {
                    valu = Suppl.getValueFound(sm);
                  }
                }
              }
            }
          }
          boolean _matched = false;
          switch (ix_1) {
            case 0:
              _matched=true;
              boolean _tripleNotEquals = (valu != null);
              if (_tripleNotEquals) {
                wpos.setBbd(Weighing.str2dat(sm, valu));
              } else {
                wpos.setBbd(null);
              }
              break;
            case 1:
              _matched=true;
              boolean _tripleNotEquals_1 = (valu != null);
              if (_tripleNotEquals_1) {
                wpos.setBatch(valu);
              } else {
                wpos.setBatch(null);
              }
              break;
            case 2:
              _matched=true;
              boolean _tripleNotEquals_2 = (valu != null);
              if (_tripleNotEquals_2) {
                wpos.setAnimalId(valu);
              } else {
                wpos.setAnimalId(null);
              }
              break;
            case 3:
              _matched=true;
              boolean _tripleNotEquals_3 = (valu != null);
              if (_tripleNotEquals_3) {
                wpos.setStarting(Weighing.getProcessor(sm, 1, valu));
              } else {
                wpos.setStarting(null);
              }
              break;
            case 4:
              _matched=true;
              boolean _tripleNotEquals_4 = (valu != null);
              if (_tripleNotEquals_4) {
                wpos.setProceeding(Weighing.getProcessor(sm, 2, valu));
              } else {
                wpos.setProceeding(null);
              }
              break;
            default:
              if ((valu == null)) {
                String _target = wpl_1.getTarget();
                String _plus_1 = ("weighdata" + _target);
                sm.set(_plus_1, null);
              } else {
                boolean _equals_1 = wpl_1.getTarget().equals("starting");
                if (_equals_1) {
                  wpos.setStarting(Weighing.getProcessor(sm, 1, valu));
                } else {
                  boolean _equals_2 = wpl_1.getTarget().equals("proceeding");
                  if (_equals_2) {
                    wpos.setProceeding(Weighing.getProcessor(sm, 2, valu));
                  } else {
                    TypePosSupp _mode = wpl_1.getPsType().getMode();
                    boolean _equals_3 = Objects.equal(_mode, TypePosSupp.DATEVALUE);
                    if (_equals_3) {
                      String _target_1 = wpl_1.getTarget();
                      String _plus_2 = ("weighdata" + _target_1);
                      sm.set(_plus_2, Weighing.str2dat(sm, valu));
                    } else {
                      String _target_2 = wpl_1.getTarget();
                      String _plus_3 = ("weighdata" + _target_2);
                      sm.set(_plus_3, valu);
                    }
                  }
                }
              }
              break;
          }
        }
      }
    }
    Weighing.resetSet(sm);
    Weighing.initSet(sm);
    sm.enable("rfprocess", false);
    return Weighing.prepareScalesRequest(sm);
  }
  
  public final static boolean syncTab(final IStateMachine sm) {
    final Object gotPos = sm.get("weighingpos");
    final WeighingPositionDto wpos = ((WeighingPositionDto) gotPos);
    boolean _notEquals = (!Objects.equal(wpos, null));
    if (_notEquals) {
      Weighing.disableTarget(sm);
      final Object storedFields = sm.getStorage("Weighing", "fields");
      final ArrayList<String> fields = ((ArrayList<String>) storedFields);
      Date _bbd = wpos.getBbd();
      boolean _equals = Objects.equal(_bbd, null);
      if (_equals) {
        sm.set(fields.get(4), "");
      } else {
        sm.set(fields.get(4), PosBase.getDateFormatter(sm).format(wpos.getBbd()));
      }
      sm.set(fields.get(5), wpos.getBatch());
      sm.set(fields.get(6), wpos.getAnimalId());
      ProcessorDto _starting = wpos.getStarting();
      boolean _equals_1 = Objects.equal(_starting, null);
      if (_equals_1) {
        sm.set("proctype1", "");
      } else {
        String _licence = wpos.getStarting().getLicence();
        String _plus = (_licence + " ");
        String _name = wpos.getStarting().getName();
        String _plus_1 = (_plus + _name);
        sm.set("proctype1", _plus_1);
      }
      ProcessorDto _proceeding = wpos.getProceeding();
      boolean _equals_2 = Objects.equal(_proceeding, null);
      if (_equals_2) {
        sm.set("proctype2", "");
      } else {
        String _licence_1 = wpos.getProceeding().getLicence();
        String _plus_2 = (_licence_1 + " ");
        String _name_1 = wpos.getProceeding().getName();
        String _plus_3 = (_plus_2 + _name_1);
        sm.set("proctype2", _plus_3);
      }
      sm.set(fields.get(7), Integer.valueOf(wpos.getQuantity()).toString());
      sm.set("taretotal", wpos.getTare());
      sm.set(fields.get(12), wpos.getGross());
      String prod = "";
      int ix = 0;
      List<TareContributionDto> _tares = wpos.getTares();
      for (final TareContributionDto t : _tares) {
        {
          ix++;
          MproductDto _product = t.getProduct();
          boolean _notEquals_1 = (!Objects.equal(_product, null));
          if (_notEquals_1) {
            String _sku = t.getProduct().getSku();
            String _plus_4 = (_sku + " ");
            String _product_name = t.getProduct().getProduct_name();
            String _plus_5 = (_plus_4 + _product_name);
            prod = _plus_5;
          } else {
            prod = "";
          }
          if ((ix == 1)) {
            sm.set("tareprod", prod);
            sm.set("tarenof", Integer.valueOf(t.getQuantity()).toString());
          } else {
            sm.set(("tareprod" + Integer.valueOf(ix)), prod);
            sm.set(("tarenof" + Integer.valueOf(ix)), Integer.valueOf(t.getQuantity()).toString());
          }
          sm.set(("tare" + Integer.valueOf(ix)), Double.valueOf(t.getWeight()));
        }
      }
      while ((ix < 4)) {
        {
          ix++;
          if ((ix == 1)) {
            sm.set("tareprod", "");
            sm.set("tarenof", "");
          } else {
            sm.set(("tareprod" + Integer.valueOf(ix)), "");
            sm.set(("tarenof" + Integer.valueOf(ix)), "");
          }
          sm.set(("tare" + Integer.valueOf(ix)), Double.valueOf(0));
        }
      }
      sm.set("bbdstyles", "");
      sm.set("batstyles", "");
      sm.set("idnstyles", "");
      sm.set("pt1styles", "");
      sm.set("pt2styles", "");
      return true;
    } else {
      Weighing.resetSet(sm);
      Weighing.initSet(sm);
    }
    return true;
  }
  
  public final static boolean setKeyInputTarget(final IStateMachine sm, final Object[] params) {
    final Object gotKey = params[0];
    sm.putStorage("Weighing", "tgt", ((Integer) gotKey));
    return true;
  }
  
  public final static boolean cpyKeyInputToTarget(final IStateMachine sm, final Object[] params) {
    int mod = 1;
    boolean _notEquals = (!Objects.equal(params, null));
    if (_notEquals) {
      int _size = ((List<Object>)Conversions.doWrapArray(params)).size();
      boolean _greaterThan = (_size > 0);
      if (_greaterThan) {
        final Object gotParam = params[0];
        final String p = ((String) gotParam);
        if ((p != null)) {
          final String s = p;
          boolean _matched = false;
          switch (s.hashCode()) {
            case 48:
              if (s.equals("0")) {
                _matched=true;
                mod = 0;
              }
              break;
            case 1444:
              if (s.equals("-1")) {
                _matched=true;
                mod = (-1);
              }
              break;
          }
          if (!_matched) {
            Alphapad.reactOnChar(sm, params);
          }
        } else {
          Alphapad.reactOnChar(sm, params);
        }
      }
    }
    final Integer tgt = Alphapad.getKeyInputTarget(sm);
    final Object storedFields = sm.getStorage("Weighing", "fields");
    final ArrayList<String> fields = ((ArrayList<String>) storedFields);
    final String inp = fields.get(((tgt).intValue() - 1));
    int _size = fields.size();
    if ((((tgt).intValue() < 5) || ((tgt).intValue() == 8))) {
      String v = Alphapad.procKeyInputAlpha(sm, mod, 1);
      if (((Objects.equal(v, null) || (v.length() == 0)) || v.equals("0"))) {
        v = "";
      }
      sm.set(inp, v);
    } else {
      if (((tgt).intValue() == 5)) {
        DateFormat _dateFormatter = PosBase.getDateFormatter(sm);
        final DateFormat dt = _dateFormatter;
        String _procKeyInputAlpha = Alphapad.procKeyInputAlpha(sm, mod, 3);
        final Date dat = PosBase.expandToDate(_procKeyInputAlpha, dt.getCalendar());
        final String formatted = dt.format(dat);
        int _length = formatted.length();
        boolean _greaterThan_1 = (_length > 10);
        if (_greaterThan_1) {
          sm.set(inp, formatted.substring(0, 10));
        } else {
          sm.set(inp, formatted);
        }
      } else {
        if (((tgt).intValue() > 8)) {
          String v_1 = Alphapad.procKeyInputAlpha(sm, mod, 2);
          if (((v_1 == null) || (v_1.length() == 0))) {
            v_1 = "0";
          }
          try {
            double _parseDouble = Double.parseDouble(v_1);
            double valu = _parseDouble;
            int zer = v_1.indexOf(".");
            if ((zer < 0)) {
              valu = (valu / 1000.0);
            }
            sm.set(inp, Double.valueOf(valu));
          } catch (final Throwable _t) {
            if (_t instanceof Exception) {
              final Exception e = (Exception)_t;
              boolean _not = (!v_1.equals("."));
              if (_not) {
                if ((v_1.equals("-") || v_1.equals("-."))) {
                  sm.set(inp, Double.valueOf((-0.0)));
                } else {
                  PosBase.makeMyBeep(sm, 6);
                }
              }
            } else {
              throw Exceptions.sneakyThrow(_t);
            }
          }
        } else {
          String _procKeyInputAlpha_1 = Alphapad.procKeyInputAlpha(sm, mod, 0);
          sm.set(inp, _procKeyInputAlpha_1);
        }
      }
    }
    final Object gotTarget = sm.get("alphatarget");
    sm.set("inpsku", ((String) gotTarget));
    return true;
  }
  
  public final static boolean toggleCumulate(final IStateMachine sm) {
    final Object stored = sm.getStorage("Weighing", "cumulate");
    final Boolean cur = ((Boolean) stored);
    if ((cur).booleanValue()) {
      sm.putStorage("Weighing", "cumulate", Boolean.valueOf(false));
      sm.set("cumulatestyles", "os-color-10");
    } else {
      sm.putStorage("Weighing", "cumulate", Boolean.valueOf(true));
      sm.set("cumulatestyles", "os-color-8");
      sm.putStorage("Weighing", "cumulated", Double.valueOf(0));
    }
    return true;
  }
  
  public final static boolean toggleMulti(final IStateMachine sm) {
    final Object stored = sm.getStorage("Weighing", "multi");
    final Boolean cur = ((Boolean) stored);
    if ((cur).booleanValue()) {
      sm.putStorage("Weighing", "multi", Boolean.valueOf(false));
      sm.set("multistyles", "os-color-10");
    } else {
      sm.putStorage("Weighing", "multi", Boolean.valueOf(true));
      sm.set("multistyles", "os-color-8");
    }
    return true;
  }
  
  public final static boolean toggleNegative(final IStateMachine sm) {
    final Object stored = sm.getStorage("Weighing", "negative");
    final Boolean cur = ((Boolean) stored);
    if ((cur).booleanValue()) {
      sm.putStorage("Weighing", "negative", Boolean.valueOf(false));
      sm.set("negativstyles", "");
    } else {
      sm.putStorage("Weighing", "negative", Boolean.valueOf(true));
      sm.set("negativstyles", "os-color-8");
    }
    return true;
  }
  
  public final static boolean alphaFillTgt(final IStateMachine sm, final Object[] params) {
    final Integer tgt = Alphapad.getKeyInputTarget(sm);
    final Object gotParam = params[0];
    sm.set("inpsku", Alphapad.alphaGetKeyInput(sm, ((String) gotParam)));
    final Object storedFields = sm.getStorage("Weighing", "fields");
    final Object gotInput = sm.get("inpsku");
    sm.set(((ArrayList<String>) storedFields).get(((tgt).intValue() - 1)), ((String) gotInput));
    return true;
  }
  
  public final static boolean prepareDialog(final IStateMachine sm, final String field) {
    Alphapad.prepAlphaPad(sm);
    final Object storedFields = sm.getStorage("Weighing", "fields");
    ArrayList<String> fields = ((ArrayList<String>) storedFields);
    boolean _equals = Objects.equal(fields, null);
    if (_equals) {
      ArrayList<String> _arrayList = new ArrayList<String>();
      fields = _arrayList;
      final ArrayList<String> comms = new ArrayList<String>();
      final ArrayList<String> styls = new ArrayList<String>();
      String _translation = sm.getTranslation("com_quantity");
      String _plus = (_translation + " ");
      final String comq = _plus;
      String _translation_1 = sm.getTranslation("com_tare");
      String _plus_1 = (" " + _translation_1);
      final String comn = _plus_1;
      final Object storedSuppls = sm.getStorage("Weighing", "wsuppls");
      final ArrayList<WeightSupplementDto> wsuppls = ((ArrayList<WeightSupplementDto>) storedSuppls);
      fields.add("tarenof");
      String _translation_2 = sm.getTranslation("com_tare1");
      String _plus_2 = (comq + _translation_2);
      String _plus_3 = (_plus_2 + comn);
      comms.add(_plus_3);
      styls.add("");
      fields.add("tarenof2");
      String _translation_3 = sm.getTranslation("com_tare2");
      String _plus_4 = (comq + _translation_3);
      String _plus_5 = (_plus_4 + comn);
      comms.add(_plus_5);
      styls.add("");
      fields.add("tarenof3");
      String _translation_4 = sm.getTranslation("com_tare3");
      String _plus_6 = (comq + _translation_4);
      String _plus_7 = (_plus_6 + comn);
      comms.add(_plus_7);
      styls.add("");
      fields.add("tarenof4");
      String _translation_5 = sm.getTranslation("com_tare4");
      String _plus_8 = (comq + _translation_5);
      String _plus_9 = (_plus_8 + comn);
      comms.add(_plus_9);
      styls.add("");
      fields.add("weighbbd");
      final Object gotSup0 = sm.get("com_sup0");
      comms.add(((String) gotSup0));
      styls.add("");
      fields.add("weighbatch");
      final Object gotSup1 = sm.get("com_sup1");
      comms.add(((String) gotSup1));
      styls.add("os-span-h-double");
      fields.add("weighident");
      final Object gotSup2 = sm.get("com_sup2");
      comms.add(((String) gotSup2));
      styls.add("os-span-h-double");
      fields.add("weighqty");
      String _translation_6 = sm.getTranslation("com_quantity");
      comms.add(_translation_6);
      styls.add("");
      fields.add("tare1");
      String _translation_7 = sm.getTranslation("tare");
      comms.add(_translation_7);
      styls.add("");
      fields.add("tare2");
      String _translation_8 = sm.getTranslation("tare");
      comms.add(_translation_8);
      styls.add("");
      fields.add("tare3");
      String _translation_9 = sm.getTranslation("tare");
      comms.add(_translation_9);
      styls.add("");
      fields.add("tare4");
      String _translation_10 = sm.getTranslation("tare");
      comms.add(_translation_10);
      styls.add("");
      fields.add("grossweight");
      String _translation_11 = sm.getTranslation("gross weight");
      comms.add(_translation_11);
      styls.add("");
      sm.putStorage("Weighing", "fields", fields);
      sm.putStorage("Weighing", "comenz", comms);
      sm.putStorage("Weighing", "styles", styls);
    }
    int fix = 0;
    boolean set = true;
    for (final String fld : fields) {
      {
        sm.enable(fld, false);
        if (set) {
          fix++;
          boolean _equals_1 = fld.equals(field);
          if (_equals_1) {
            set = false;
          }
        }
      }
    }
    Alphapad.putKeyInputTarget(sm, Integer.valueOf(fix));
    sm.enable("proctype1", false);
    sm.enable("proctype2", false);
    return true;
  }
  
  public final static boolean resetSet(final IStateMachine sm) {
    final Object storedFields = sm.getStorage("Weighing", "fields");
    final ArrayList<String> fields = ((ArrayList<String>) storedFields);
    int ix = 0;
    while ((ix < 8)) {
      {
        sm.set(fields.get(ix), "");
        ix++;
      }
    }
    int _size = fields.size();
    boolean _lessThan = (ix < _size);
    for (; _lessThan; _lessThan = (ix < _size)) {
      {
        sm.set(fields.get(ix), Double.valueOf(0));
        ix++;
      }
    }
    sm.set("tareprod", "");
    sm.set("tareprod2", "");
    sm.set("tareprod3", "");
    sm.set("tareprod4", "");
    sm.set("taretotal", Double.valueOf(0));
    Alphapad.cpyValueToAlpha(sm, null);
    Integer _keyInputTarget = Alphapad.getKeyInputTarget(sm);
    final int tgt = ((_keyInputTarget).intValue() - 1);
    if (((tgt >= 0) && (tgt < fields.size()))) {
      sm.enable(fields.get(tgt), true);
    }
    return true;
  }
  
  public final static boolean setEnable(final IStateMachine sm) {
    final Object storedFields = sm.getStorage("Weighing", "fields");
    Alphapad.setCriterionEnable(sm, ((ArrayList<String>) storedFields));
    return true;
  }
  
  public final static boolean backToTargetByEvent(final IStateMachine sm) {
    final String evt = sm.getLastTrigger();
    final int _length = evt.length();
    int _minus = (_length - 1);
    final int nxt = Integer.parseInt(evt.substring(_minus, evt.length()));
    final boolean _procFrs = Weighing.chooseProcTypeFrs(sm);
    if (_procFrs) {
      sm.enable("proctype1", false);
    } else {
      sm.enable("proctype2", false);
    }
    Alphapad.putKeyInputTarget(sm, Integer.valueOf(5));
    Weighing.changeTarget(sm, Integer.valueOf(nxt));
    return true;
  }
  
  public final static boolean changeTargetByEvent(final IStateMachine sm) {
    final String evt = sm.getLastTrigger();
    final int _length = evt.length();
    int _minus = (_length - 1);
    final int nxt = Integer.parseInt(evt.substring(_minus, evt.length()));
    final Integer tgt = Alphapad.getKeyInputTarget(sm);
    if ((nxt == (tgt).intValue())) {
      return true;
    }
    sm.putStorage("Weighing", "target", Integer.valueOf(nxt));
    Boolean _canLeaveFieldForTarget = Weighing.canLeaveFieldForTarget(sm, tgt);
    if ((_canLeaveFieldForTarget).booleanValue()) {
      final Object storedTarget = sm.getStorage("Weighing", "target");
      return Weighing.changeTarget(sm, ((Integer) storedTarget));
    }
    return true;
  }
  
  public final static boolean changeTarget(final IStateMachine sm, final int tgt) {
    int nxt = tgt;
    final Integer prv = Alphapad.getKeyInputTarget(sm);
    if ((nxt != (prv).intValue())) {
      final Object storedFields = sm.getStorage("Weighing", "fields");
      final ArrayList<String> fields = ((ArrayList<String>) storedFields);
      sm.enable(fields.get(((prv).intValue() - 1)), false);
      if ((((prv).intValue() > 5) && ((prv).intValue() < 8))) {
        if (((nxt < 6) || (nxt > 7))) {
          Weighing.enableAlpha(sm, Boolean.valueOf(false));
        }
      }
      if ((nxt < 5)) {
        if ((((prv).intValue() >= 5) && (nxt > 1))) {
          final Object gotData = sm.get("weighdata");
          final WeighingPositionDto wpos = ((WeighingPositionDto) gotData);
          TareContributionDto tare = Weighing.getTareWithCounter(wpos, Integer.valueOf((nxt - 1)));
          while ((Objects.equal(tare, null) && (nxt > 1))) {
            if ((nxt == 2)) {
              nxt = 1;
            } else {
              nxt--;
              tare = Weighing.getTareWithCounter(wpos, Integer.valueOf((nxt - 1)));
            }
          }
        }
        Alphapad.resetKeyInputAlpha(sm);
      } else {
        if ((nxt < 8)) {
          Alphapad.cpyFieldToAlpha(sm, fields.get((nxt - 1)));
          if (((nxt > 5) && (((prv).intValue() < 6) || ((prv).intValue() > 7)))) {
            Weighing.enableAlpha(sm, Boolean.valueOf(true));
          }
        } else {
          if ((nxt < 13)) {
            Alphapad.resetKeyInputAlpha(sm);
          } else {
            if ((nxt == 13)) {
              Alphapad.resetKeyInputAlpha(sm);
              Weighing.setTotalTare(sm);
            } else {
              if ((nxt == 14)) {
                sm.putStorage("Weighing", "toPTFrs", Boolean.valueOf(true));
              } else {
                sm.putStorage("Weighing", "toPTSnd", Boolean.valueOf(true));
              }
              return true;
            }
          }
        }
      }
      Weighing.prepareInputInTarget(sm, Integer.valueOf(nxt));
    }
    return true;
  }
  
  public final static boolean resetToTarget(final IStateMachine sm) {
    final Integer tgt = Alphapad.getKeyInputTarget(sm);
    boolean _and = false;
    if (!((tgt).intValue() > 5)) {
      _and = false;
    } else {
      boolean _lessThan = ((tgt).intValue() < 8);
      _and = _lessThan;
    }
    Weighing.enableAlpha(sm, Boolean.valueOf(_and));
    Weighing.prepareInputInTarget(sm, tgt);
    sm.putStorage("Weighing", "traverse", Boolean.valueOf(false));
    return true;
  }
  
  public final static boolean disableTarget(final IStateMachine sm) {
    final Integer tgt = Alphapad.getKeyInputTarget(sm);
    final Object storedFields = sm.getStorage("Weighing", "fields");
    sm.enable(((ArrayList<String>) storedFields).get(((tgt).intValue() - 1)), false);
    if ((((tgt).intValue() > 5) && ((tgt).intValue() < 8))) {
      Weighing.enableAlpha(sm, Boolean.valueOf(false));
    }
    return true;
  }
  
  public final static boolean disableProcType(final IStateMachine sm) {
    final boolean _procFrs = Weighing.chooseProcTypeFrs(sm);
    if (_procFrs) {
      sm.enable("proctype1", false);
    } else {
      sm.enable("proctype2", false);
    }
    return true;
  }
  
  public final static boolean setProcTypeToFrs(final IStateMachine sm) {
    sm.set("processingtype", Weighing.procType(sm, 1));
    final Object gotName = sm.get("com_proctype1");
    sm.set("cominput", ((String) gotName));
    sm.enable("proctype1", true);
    return Weighing.disableTarget(sm);
  }
  
  public final static boolean setProcTypeToSnd(final IStateMachine sm) {
    sm.set("processingtype", Weighing.procType(sm, 2));
    final Object gotName = sm.get("com_proctype2");
    sm.set("cominput", ((String) gotName));
    sm.enable("proctype2", true);
    return Weighing.disableTarget(sm);
  }
  
  public final static boolean setProcType(final IStateMachine sm, final Object[] params) {
    final Object gotParam = params[0];
    final Integer ix = ((Integer) gotParam);
    sm.set("processingtype", Weighing.procType(sm, (ix).intValue()));
    final Object gotName = sm.get(("com_proctype" + ix));
    sm.set("cominput", ((String) gotName));
    sm.enable(("proctype" + ix), true);
    return Weighing.disableTarget(sm);
  }
  
  public final static boolean changeProcType(final IStateMachine sm, final Object[] params) {
    final Object gotParam = params[0];
    final Integer nxt = ((Integer) gotParam);
    final ProcessingTypeDto pt = Weighing.procType(sm, (nxt).intValue());
    final Object gotProcType = sm.get("processingType");
    final boolean _equals = pt.getId().equals(((ProcessingTypeDto) gotProcType).getId());
    if (_equals) {
      return true;
    }
    sm.set("processingtype", pt);
    if (((nxt).intValue() == 1)) {
      sm.enable("proctype2", false);
    } else {
      sm.enable("proctype1", false);
    }
    sm.enable(("proctype" + nxt), true);
    final String _translation = sm.getTranslation(pt.getName());
    sm.set("cominput", _translation);
    return true;
  }
  
  public final static boolean resetProcessorOfType(final IStateMachine sm) {
    final Object gotData = sm.get("weighdata");
    final WeighingPositionDto weighpos = ((WeighingPositionDto) gotData);
    final boolean _procFrs = Weighing.chooseProcTypeFrs(sm);
    if (_procFrs) {
      weighpos.setStarting(null);
      sm.set("proctype1", "");
      final Object storedSuppls = sm.getStorage("Weighing", "wsuppls");
      final WeightSupplementDto wpl = ((ArrayList<WeightSupplementDto>) storedSuppls).get(3);
      if (((!Objects.equal(wpl, null)) && (wpl.getOrdering() > 0))) {
        sm.set("pt1styles", "os-color-1");
      }
    } else {
      weighpos.setProceeding(null);
      sm.set("proctype2", "");
      final Object storedSuppls_1 = sm.getStorage("Weighing", "wsuppls");
      final WeightSupplementDto wpl_1 = ((ArrayList<WeightSupplementDto>) storedSuppls_1).get(4);
      if (((!Objects.equal(wpl_1, null)) && (wpl_1.getOrdering() > 0))) {
        sm.set("pt2styles", "os-color-1");
      }
    }
    return true;
  }
  
  public final static boolean setProcessorOfType(final IStateMachine sm) {
    final Object gotProc = sm.get("processor");
    final ProcessorDto proc = ((ProcessorDto) gotProc);
    boolean _equals = Objects.equal(proc, null);
    if (_equals) {
      final Integer tgt = Alphapad.getKeyInputTarget(sm);
      Weighing.prepareInputInTarget(sm, tgt);
      return true;
    }
    final Object gotData = sm.get("weighdata");
    final WeighingPositionDto weighpos = ((WeighingPositionDto) gotData);
    final boolean _procFrs = Weighing.chooseProcTypeFrs(sm);
    if (_procFrs) {
      weighpos.setStarting(proc);
      String _licence = proc.getLicence();
      String _plus = (_licence + " ");
      String _name = proc.getName();
      String _plus_1 = (_plus + _name);
      sm.set("proctype1", _plus_1);
      final Object storedSuppls = sm.getStorage("Weighing", "wsuppls");
      final WeightSupplementDto wpl = ((ArrayList<WeightSupplementDto>) storedSuppls).get(3);
      if (((!Objects.equal(wpl, null)) && (wpl.getOrdering() > 0))) {
        sm.set("pt1styles", "os-color-9");
      }
    } else {
      weighpos.setProceeding(proc);
      String _licence_1 = proc.getLicence();
      String _plus_2 = (_licence_1 + " ");
      String _name_1 = proc.getName();
      String _plus_3 = (_plus_2 + _name_1);
      sm.set("proctype2", _plus_3);
      final Object storedSuppls_1 = sm.getStorage("Weighing", "wsuppls");
      final WeightSupplementDto wpl_1 = ((ArrayList<WeightSupplementDto>) storedSuppls_1).get(4);
      if (((!Objects.equal(wpl_1, null)) && (wpl_1.getOrdering() > 0))) {
        sm.set("pt2styles", "os-color-9");
      }
    }
    return true;
  }
  
  public final static boolean setTare(final IStateMachine sm) {
    final Object gotTare = sm.get("taresel");
    final TareDto tare = ((TareDto) gotTare);
    Integer tgt = Alphapad.getKeyInputTarget(sm);
    final Object storedFields = sm.getStorage("Weighing", "fields");
    final ArrayList<String> fields = ((ArrayList<String>) storedFields);
    final Object gotData = sm.get("weighdata");
    final WeighingPositionDto weighpos = ((WeighingPositionDto) gotData);
    TareContributionDto tarecon = Weighing.getTareWithCounter(weighpos, tgt);
    final int quantity = tarecon.getQuantity();
    Double _weight = tare.getWeight();
    double _divide = ((_weight).doubleValue() / 1000.0);
    Weighing.addTareTotal(sm, tarecon, Integer.valueOf(quantity), _divide);
    sm.set(("tare" + tgt), Double.valueOf(tarecon.getWeight()));
    tarecon.setProduct(tare.getProduct());
    if (((tgt).intValue() == 1)) {
      String _sku = tarecon.getProduct().getSku();
      String _plus = (_sku + " ");
      String _product_name = tarecon.getProduct().getProduct_name();
      String _plus_1 = (_plus + _product_name);
      sm.set("tareprod", _plus_1);
    } else {
      String _sku_1 = tarecon.getProduct().getSku();
      String _plus_2 = (_sku_1 + " ");
      String _product_name_1 = tarecon.getProduct().getProduct_name();
      String _plus_3 = (_plus_2 + _product_name_1);
      sm.set(("tareprod" + tgt), _plus_3);
    }
    sm.enable(("tare" + tgt), false);
    do {
      if (((tgt).intValue() >= 4)) {
        return Weighing.changeTarget(sm, ((tgt).intValue() + 1));
      }
      tgt = Integer.valueOf(((tgt).intValue() + 1));
      tarecon = Weighing.getTareWithCounter(weighpos, tgt);
    } while (((!Objects.equal(tarecon, null)) && Objects.equal(tarecon.getProduct(), null)));
    return Weighing.changeTarget(sm, tgt);
  }
  
  public final static boolean checkUniqFeatures(final CashPositionDto pos) {
    final WeighingPositionDto wpos = pos.getWeighings().get(0);
    List<WeighingPositionDto> _weighings = pos.getWeighings();
    for (final WeighingPositionDto w : _weighings) {
      {
        if (((!Objects.equal(w.getBbd(), wpos.getBbd())) && (((w.getBbd() == null) || (wpos.getBbd() == null)) || (w.getBbd().compareTo(wpos.getBbd()) != 0)))) {
          return false;
        }
        if (((!Objects.equal(w.getBatch(), wpos.getBatch())) && (((w.getBatch() == null) || (wpos.getBatch() == null)) || (!w.getBatch().equals(wpos.getBatch()))))) {
          return false;
        }
        if (((!Objects.equal(w.getAnimalId(), wpos.getAnimalId())) && (((w.getAnimalId() == null) || (wpos.getAnimalId() == null)) || (!w.getAnimalId().equals(wpos.getAnimalId()))))) {
          return false;
        }
        if (((w.getStarting() == null) && (wpos.getStarting() != null))) {
          return false;
        }
        if (((w.getStarting() != null) && (wpos.getStarting() == null))) {
          return false;
        }
        if ((((w.getStarting() != null) && (wpos.getStarting() != null)) && (!w.getStarting().getId().equals(wpos.getStarting().getId())))) {
          return false;
        }
        if (((w.getProceeding() == null) && (wpos.getProceeding() != null))) {
          return false;
        }
        if (((w.getProceeding() != null) && (wpos.getProceeding() == null))) {
          return false;
        }
        if ((((w.getProceeding() != null) && (wpos.getProceeding() != null)) && (!w.getProceeding().getId().equals(wpos.getProceeding().getId())))) {
          return false;
        }
      }
    }
    return true;
  }
  
  public final static boolean reactOnGross(final IStateMachine sm) {
    final Object stored = sm.getStorage("Weighing", "scales");
    final CashScalesDto scales = ((CashScalesDto) stored);
    boolean _and = false;
    if (!(scales != null)) {
      _and = false;
    } else {
      int _status = scales.getStatus();
      boolean _equals = (_status == 1);
      _and = _equals;
    }
    if (_and) {
      final String response = Weighing.requestScales(sm);
      if ((response == null)) {
        Weighing.setScalesDefective(sm, scales);
        TareContributionDto _tareContributionDto = new TareContributionDto();
        final TareContributionDto emptyTare = _tareContributionDto;
        sm.set("tareinput", emptyTare);
        return Weighing.changeTarget(sm, Integer.valueOf(13));
      }
      final WeighingPositionDto weighpos = Weighing.setTotalTare(sm);
      final Boolean logged = Weighing.logWeighing(sm, response, null);
      boolean _not = (!(logged).booleanValue());
      if (_not) {
        weighpos.setGross(Double.valueOf(0));
        return false;
      }
      final Double weight = Weighing.weightFromScales(sm, response);
      final Double tare = Weighing.tareFromScales(sm, response);
      final Double grossw = Weighing.determineWeight(sm, weight);
      boolean _lessThan = ((grossw).doubleValue() < 0);
      if (_lessThan) {
        if ((grossw >= 0)) {
          PosBase.refusal(sm, "weight must exceed lower limit set");
        }
        return true;
      }
      final Double _tare = weighpos.getTare();
      int _compareTo_1 = grossw.compareTo(_tare);
      boolean _lessEqualsThan = (_compareTo_1 <= 0);
      if (_lessEqualsThan) {
        PosBase.refusal(sm, "gross weight must exceed sum of tares");
        return true;
      }
      weighpos.setGross(grossw);
      sm.set("grossweight", weighpos.getGross());
      final Integer prv = Alphapad.getKeyInputTarget(sm);
      if ((((prv).intValue() > 5) && ((prv).intValue() < 8))) {
        Weighing.enableAlpha(sm, Boolean.valueOf(false));
      }
      Alphapad.putKeyInputTarget(sm, Integer.valueOf(0));
      return true;
    }
    TareContributionDto _tareContributionDto_1 = new TareContributionDto();
    final TareContributionDto emptyTare_1 = _tareContributionDto_1;
    sm.set("tareinput", emptyTare_1);
    return Weighing.changeTarget(sm, Integer.valueOf(13));
  }
  
  public final static boolean reactOnTare(final IStateMachine sm) {
    final Object gotData = sm.get("weighdata");
    final WeighingPositionDto weighpos = ((WeighingPositionDto) gotData);
    int tmx = 0;
    double taretot = 0;
    List<TareContributionDto> _tares = weighpos.getTares();
    for (final TareContributionDto tc : _tares) {
      {
        int _counter = tc.getCounter();
        boolean _greaterThan = (_counter > tmx);
        if (_greaterThan) {
          tmx = tc.getCounter();
        }
        double _taretot = taretot;
        double _weight = tc.getWeight();
        int _quantity = tc.getQuantity();
        double _multiply = (_weight * _quantity);
        taretot = (_taretot + _multiply);
      }
    }
    tmx++;
    TareContributionDto _tareContributionDto = new TareContributionDto();
    final TareContributionDto tarecon = _tareContributionDto;
    weighpos.addToTares(tarecon);
    tarecon.setCounter(tmx);
    tarecon.setProduct(null);
    tarecon.setQuantity(1);
    final String tfld = ("tare" + Integer.valueOf(tmx));
    if ((tmx == 1)) {
      sm.set("tarenof", "1");
      sm.set("tareprod", "");
    } else {
      sm.set(("tarenof" + Integer.valueOf(tmx)), "1");
      sm.set(("tareprod" + Integer.valueOf(tmx)), "");
    }
    final Object stored = sm.getStorage("Weighing", "scales");
    boolean _tripleEquals = (stored == null);
    if (_tripleEquals) {
      return Weighing.changeTarget(sm, Integer.valueOf((8 + tmx)));
    }
    final String response = Weighing.requestScales(sm);
    boolean _equals = Objects.equal(response, null);
    if (_equals) {
      return Weighing.changeTarget(sm, Integer.valueOf((8 + tmx)));
    }
    final Boolean logged = Weighing.logWeighing(sm, response, tarecon);
    boolean _not = (!(logged).booleanValue());
    if (_not) {
      return false;
    }
    final Double weight = Weighing.weightFromScales(sm, response);
    final Double deltaw = Weighing.determineWeight(sm, weight);
    final Object gotGross = sm.get("grossweight");
    final Double wbase = ((Double) gotGross);
    final double minus = DoubleExtensions.operator_minus(deltaw, wbase);
    tarecon.setWeight(minus);
    final double tar = tarecon.getWeight();
    sm.set(tfld, Double.valueOf(tarecon.getWeight()));
    sm.set("taretotal", Double.valueOf((tar + taretot)));
    sm.set("grossweight", deltaw);
    final Object storedFields = sm.getStorage("Weighing", "fields");
    final ArrayList<String> fields = ((ArrayList<String>) storedFields);
    Alphapad.changeTarget(sm, (tmx + 1), fields);
    return true;
  }
  
  public final static boolean reactOnManTare(final IStateMachine sm) {
    final Object gotData = sm.get("weighdata");
    final WeighingPositionDto weighpos = ((WeighingPositionDto) gotData);
    int tmx = 0;
    List<TareContributionDto> _tares = weighpos.getTares();
    for (final TareContributionDto tc : _tares) {
      int _counter = tc.getCounter();
      boolean _greaterThan = (_counter > tmx);
      if (_greaterThan) {
        tmx = tc.getCounter();
      }
    }
    tmx++;
    TareContributionDto _tareContributionDto = new TareContributionDto();
    final TareContributionDto tarecon = _tareContributionDto;
    weighpos.addToTares(tarecon);
    tarecon.setCounter(tmx);
    tarecon.setProduct(null);
    tarecon.setQuantity(1);
    final String tfld = ("tare" + Integer.valueOf(tmx));
    if ((tmx == 1)) {
      final Object gotQty = sm.get("tarenof");
      final String qty = ((String) gotQty);
      if (((qty != null) && (!qty.isEmpty()))) {
        tarecon.setQuantity(Integer.parseInt(qty));
      } else {
        sm.set("tarenof", "1");
      }
      sm.set("tareprod", "");
    } else {
      final Object gotQty_1 = sm.get(("tarenof" + Integer.valueOf(tmx)));
      final String qty_1 = ((String) gotQty_1);
      if (((qty_1 != null) && (!qty_1.isEmpty()))) {
        tarecon.setQuantity(Integer.parseInt(qty_1));
      } else {
        sm.set(("tarenof" + Integer.valueOf(tmx)), "1");
      }
      sm.set(("tareprod" + Integer.valueOf(tmx)), "");
    }
    return Weighing.changeTarget(sm, Integer.valueOf((8 + tmx)));
  }
  
  public final static boolean storeWeighings(final IStateMachine sm) {
    final Object gotPos = sm.get("posiweighing");
    final CashPositionDto pos = ((CashPositionDto) gotPos);
    double weight = 0;
    final int dd = pos.getProduct().getDecimal_digits();
    List<WeighingPositionDto> _weighings = pos.getWeighings();
    for (final WeighingPositionDto wpos : _weighings) {
      {
        double _weight = weight;
        Double _gross = wpos.getGross();
        Double _tare = wpos.getTare();
        double _minus = DoubleExtensions.operator_minus(_gross, _tare);
        final Double rounded = PosBase.round(_minus, dd);
        weight = (_weight + (rounded).doubleValue());
      }
    }
    sm.set("qty", PosBase.round(Double.valueOf(weight), dd));
    return true;
  }
  
  public final static boolean deleteLast(final IStateMachine sm) {
    final Object gotPos = sm.get("posiweighing");
    CashPositionDto pos = ((CashPositionDto) gotPos);
    final Object gotData = sm.get("weighdata");
    final WeighingPositionDto wpos = ((WeighingPositionDto) gotData);
    final Object stored = sm.getStorage("Weighing", "prv");
    WeighingPositionDto prv = ((WeighingPositionDto) stored);
    boolean _equals = Objects.equal(prv, null);
    if (_equals) {
      return true;
    }
    IDto _findOne = sm.findOne(WeighingPositionDto.class, "id", prv.getId());
    prv = ((WeighingPositionDto) _findOne);
    prv.setPosition(null);
    Double _gross = prv.getGross();
    boolean _greaterThan = (_gross > 0);
    if (_greaterThan) {
      Double _gross_1 = prv.getGross();
      double _multiply = (-1 * (_gross_1).doubleValue());
      Weighing.cumulateWeight(sm, _multiply);
    } else {
      Weighing.cumulateWeight(sm, (prv.getGross()).doubleValue());
    }
    sm.set("weighdata", prv);
    try {
      sm.update("weighdata");
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    sm.set("weighdata", wpos);
    IDto _findOne_1 = sm.findOne(CashPositionDto.class, "id", pos.getId());
    pos = ((CashPositionDto) _findOne_1);
    sm.set("posiweighing", pos);
    prv.setCounter(0);
    List<WeighingPositionDto> _weighings = pos.getWeighings();
    for (final WeighingPositionDto wps : _weighings) {
      int _counter = wps.getCounter();
      int _counter_1 = prv.getCounter();
      boolean _greaterThan_1 = (_counter > _counter_1);
      if (_greaterThan_1) {
        prv = wps;
      }
    }
    int _counter_2 = prv.getCounter();
    boolean _greaterThan_2 = (_counter_2 > 0);
    if (_greaterThan_2) {
      sm.putStorage("Weighing", "prv", prv);
    } else {
      sm.putStorage("Weighing", "prv", null);
      sm.enable("rfprocess", false);
    }
    return true;
  }
  
  public final static boolean initScales(final IStateMachine sm) {
    return true;
  }
  
  public final static boolean resetScales(final IStateMachine sm) {
    return true;
  }
  
  public final static boolean prepareScalesRequest(final IStateMachine sm) {
    sm.set("netWeight", Double.valueOf((-10000.0)));
    return true;
  }
  
  /**
   * True if the active scales is the JavaPOS entry "Scale" and its status is 1.
   */
  public final static boolean scale1IsActive(final IStateMachine sm) {
    final Object stored = sm.getStorage("Weighing", "scales");
    final CashScalesDto scales = ((CashScalesDto) stored);
    boolean _and = false;
    boolean _and_1 = false;
    boolean _and_2 = false;
    boolean _notEquals = (!Objects.equal(scales, null));
    if (!_notEquals) {
      _and_2 = false;
    } else {
      String _jposEntry = scales.getJposEntry();
      boolean _equals = "Scale".equals(_jposEntry);
      _and_2 = _equals;
    }
    if (!_and_2) {
      _and_1 = false;
    } else {
      int _status = scales.getStatus();
      boolean _equals_1 = (_status == 1);
      _and_1 = _equals_1;
    }
    if (!_and_1) {
      _and = false;
    } else {
      _and = true;
    }
    if (_and) {
      return true;
    }
    return false;
  }
  
  /**
   * True if the active scales is the JavaPOS entry "Scale2" and its status is 1.
   */
  public final static boolean scale2IsActive(final IStateMachine sm) {
    final Object stored = sm.getStorage("Weighing", "scales");
    final CashScalesDto scales = ((CashScalesDto) stored);
    boolean _and = false;
    boolean _and_1 = false;
    boolean _and_2 = false;
    boolean _notEquals = (!Objects.equal(scales, null));
    if (!_notEquals) {
      _and_2 = false;
    } else {
      String _jposEntry = scales.getJposEntry();
      boolean _equals = "Scale2".equals(_jposEntry);
      _and_2 = _equals;
    }
    if (!_and_2) {
      _and_1 = false;
    } else {
      int _status = scales.getStatus();
      boolean _equals_1 = (_status == 1);
      _and_1 = _equals_1;
    }
    if (!_and_1) {
      _and = false;
    } else {
      _and = true;
    }
    if (_and) {
      return true;
    }
    return false;
  }
  
  /**
   * True if the active scales is the JavaPOS entry "Scale3" and its status is 1.
   */
  public final static boolean scale3IsActive(final IStateMachine sm) {
    final Object stored = sm.getStorage("Weighing", "scales");
    final CashScalesDto scales = ((CashScalesDto) stored);
    boolean _and = false;
    boolean _and_1 = false;
    boolean _and_2 = false;
    boolean _notEquals = (!Objects.equal(scales, null));
    if (!_notEquals) {
      _and_2 = false;
    } else {
      String _jposEntry = scales.getJposEntry();
      boolean _equals = "Scale3".equals(_jposEntry);
      _and_2 = _equals;
    }
    if (!_and_2) {
      _and_1 = false;
    } else {
      int _status = scales.getStatus();
      boolean _equals_1 = (_status == 1);
      _and_1 = _equals_1;
    }
    if (!_and_1) {
      _and = false;
    } else {
      _and = true;
    }
    if (_and) {
      return true;
    }
    return false;
  }
  
  public final static boolean isWeighingSelection(final IStateMachine sm) {
    final Object stored = sm.getStorage("Weiging", "lstweig");
    final WeighingPositionDto last = ((WeighingPositionDto) stored);
    final Object gotPos = sm.get("weighingpos");
    final WeighingPositionDto wpos = ((WeighingPositionDto) gotPos);
    boolean _or = false;
    boolean _and = false;
    boolean _notEquals = (!Objects.equal(wpos, null));
    if (!_notEquals) {
      _and = false;
    } else {
      boolean _and_1 = false;
      boolean _notEquals_1 = (!Objects.equal(last, null));
      if (!_notEquals_1) {
        _and_1 = false;
      } else {
        String _id = wpos.getId();
        String _id_1 = last.getId();
        boolean _equals = _id.equals(_id_1);
        _and_1 = _equals;
      }
      _and = _and_1;
    }
    if (_and) {
      _or = true;
    } else {
      boolean _and_2 = false;
      boolean _equals_2 = Objects.equal(wpos, null);
      if (!_equals_2) {
        _and_2 = false;
      } else {
        boolean _equals_3 = Objects.equal(last, null);
        _and_2 = _equals_3;
      }
      _or = _and_2;
    }
    if (_or) {
      return false;
    }
    sm.putStorage("Weiging", "lstweig", wpos);
    return (!Objects.equal(wpos, null));
  }
  
  public final static boolean reactOnEnter(final IStateMachine sm) {
    final Integer tgt = Alphapad.getKeyInputTarget(sm);
    final Object stored = sm.getStorage("Weighing", "fields");
    final ArrayList<String> fields = ((ArrayList<String>) stored);
    final Object gotData = sm.get("weighdata");
    final WeighingPositionDto weighpos = ((WeighingPositionDto) gotData);
    String oldfld = null;
    double oldval = 0;
    String oldinp = "";
    if (((tgt).intValue() < 5)) {
      final TareContributionDto tare = Weighing.getTareWithCounter(weighpos, tgt);
      boolean _equals = Objects.equal(tare, null);
      if (_equals) {
        oldfld = "";
      } else {
        oldfld = Integer.valueOf(tare.getQuantity()).toString();
      }
    } else {
      if (((tgt).intValue() < 9)) {
        if (((tgt).intValue() == 8)) {
          oldfld = Integer.valueOf(weighpos.getQuantity()).toString();
        } else {
          if (((tgt).intValue() == 7)) {
            oldfld = weighpos.getAnimalId();
          } else {
            if (((tgt).intValue() == 6)) {
              oldfld = weighpos.getBatch();
            } else {
              Date _bbd = weighpos.getBbd();
              boolean _notEquals = (!Objects.equal(_bbd, null));
              if (_notEquals) {
                oldfld = PosBase.getDateFormatter(sm).format(weighpos.getBbd());
              }
            }
          }
        }
        boolean _notEquals_1 = (!Objects.equal(oldfld, null));
        if (_notEquals_1) {
          oldinp = oldfld;
        }
      } else {
        if (((tgt).intValue() < 13)) {
          final TareContributionDto tare_1 = Weighing.getTareWithCounter(weighpos, tgt);
          boolean _notEquals_2 = (!Objects.equal(tare_1, null));
          if (_notEquals_2) {
            oldval = tare_1.getWeight();
          }
          oldinp = null;
        } else {
          final Double grs = weighpos.getGross();
          if ((grs != null)) {
            oldval = (grs).doubleValue();
          }
          oldinp = null;
        }
      }
    }
    String inp = null;
    final Object gotCod = sm.get("inpsku");
    String cod = ((String) gotCod);
    if (((tgt).intValue() == 5)) {
      cod = Alphapad.orgInput(sm);
    }
    int ln = 0;
    boolean _notEquals_3 = (!Objects.equal(oldinp, null));
    if (_notEquals_3) {
      ln = oldinp.length();
      if (((cod.length() <= ln) || (!oldinp.equals(cod.substring(0, ln))))) {
        cod = "";
        ln = 0;
      }
    }
    Integer wat = null;
    final ArrayList<Integer> scd = Weighing.getScanCode(sm, cod);
    boolean _equals_1 = Objects.equal(scd, null);
    if (_equals_1) {
      ln = 0;
      boolean _notEquals_4 = (!Objects.equal(oldinp, null));
      if (_notEquals_4) {
        ln = oldinp.length();
      }
      HashMap<String, String> cont = Ean.parse(sm, cod.substring(ln, cod.length()));
      boolean _and = false;
      boolean _notEquals_5 = (!Objects.equal(cont.get("err"), null));
      if (!_notEquals_5) {
        _and = false;
      } else {
        boolean _notEquals_6 = (ln != 0);
        _and = _notEquals_6;
      }
      if (_and) {
        cont = Ean.parse(sm, cod);
      }
      final String gotErr = cont.get("err");
      boolean _equals_2 = Objects.equal(gotErr, null);
      if (_equals_2) {
        final Object storedSuppls = sm.getStorage("Weighing", "wsuppls");
        final ArrayList<WeightSupplementDto> wsuppls = ((ArrayList<WeightSupplementDto>) storedSuppls);
        int ix = (-1);
        for (final WeightSupplementDto wpl : wsuppls) {
          {
            ix++;
            boolean _notEquals_7 = (!Objects.equal(wpl, null));
            if (_notEquals_7) {
              String _ecode = wpl.getPsType().getEcode();
              String k = _ecode;
              boolean _notEquals_8 = (!Objects.equal(k, null));
              if (_notEquals_8) {
                String e = cont.get(k);
                boolean _notEquals_9 = (!Objects.equal(e, null));
                if (_notEquals_9) {
                  if (((tgt).intValue() == (5 + ix))) {
                    oldfld = e;
                    oldinp = e;
                  } else {
                    sm.set(fields.get((4 + ix)), e);
                  }
                  String tgtstyles = null;
                  switch (ix) {
                    case 0:
                      weighpos.setBbd(Weighing.str2dat(sm, e));
                      int _ordering = wpl.getOrdering();
                      boolean _greaterThan = (_ordering > 0);
                      if (_greaterThan) {
                        Date _bbd_1 = weighpos.getBbd();
                        boolean _equals_4 = Objects.equal(_bbd_1, null);
                        if (_equals_4) {
                          e = null;
                        }
                        tgtstyles = "bbdstyles";
                      }
                      break;
                    case 1:
                      weighpos.setBatch(e);
                      int _ordering_1 = wpl.getOrdering();
                      boolean _greaterThan_1 = (_ordering_1 > 0);
                      if (_greaterThan_1) {
                        int _length = e.length();
                        boolean _equals_5 = (_length == 0);
                        if (_equals_5) {
                          e = null;
                        }
                        tgtstyles = "batstyles";
                      }
                      break;
                    case 2:
                      weighpos.setAnimalId(e);
                      int _ordering_2 = wpl.getOrdering();
                      boolean _greaterThan_2 = (_ordering_2 > 0);
                      if (_greaterThan_2) {
                        int _length_1 = e.length();
                        boolean _equals_6 = (_length_1 == 0);
                        if (_equals_6) {
                          e = null;
                        }
                        tgtstyles = "idnstyles";
                      }
                      break;
                    case 3:
                      weighpos.setStarting(Weighing.getProcessor(sm, 1, e));
                      int _ordering_3 = wpl.getOrdering();
                      boolean _greaterThan_3 = (_ordering_3 > 0);
                      if (_greaterThan_3) {
                        ProcessorDto _starting = weighpos.getStarting();
                        boolean _equals_7 = Objects.equal(_starting, null);
                        if (_equals_7) {
                          e = null;
                        }
                        tgtstyles = "pt1styles";
                      }
                      break;
                    case 4:
                      weighpos.setProceeding(Weighing.getProcessor(sm, 2, e));
                      int _ordering_4 = wpl.getOrdering();
                      boolean _greaterThan_4 = (_ordering_4 > 0);
                      if (_greaterThan_4) {
                        ProcessorDto _proceeding = weighpos.getProceeding();
                        boolean _equals_8 = Objects.equal(_proceeding, null);
                        if (_equals_8) {
                          e = null;
                        }
                        tgtstyles = "pt2styles";
                      }
                      break;
                    default:
                      TypePosSupp _mode = wpl.getPsType().getMode();
                      boolean _equals_9 = Objects.equal(_mode, TypePosSupp.DATEVALUE);
                      if (_equals_9) {
                        String _target = wpl.getTarget();
                        String _plus = ("weighdata" + _target);
                        sm.set(_plus, Weighing.str2dat(sm, e));
                        int _ordering_5 = wpl.getOrdering();
                        boolean _greaterThan_5 = (_ordering_5 > 0);
                        if (_greaterThan_5) {
                          String _target_1 = wpl.getTarget();
                          String _plus_1 = ("weighdata" + _target_1);
                          final Object gotKey = sm.get(_plus_1);
                          boolean _equals_10 = Objects.equal(gotKey, null);
                          if (_equals_10) {
                            e = null;
                          }
                          String _target_2 = wpl.getTarget();
                          String _plus_2 = (_target_2 + "styles");
                          tgtstyles = _plus_2;
                        }
                      } else {
                        boolean _equals_11 = wpl.getTarget().equals("starting");
                        if (_equals_11) {
                          weighpos.setStarting(Weighing.getProcessor(sm, 1, e));
                          int _ordering_6 = wpl.getOrdering();
                          boolean _greaterThan_6 = (_ordering_6 > 0);
                          if (_greaterThan_6) {
                            ProcessorDto _starting_1 = weighpos.getStarting();
                            boolean _equals_12 = Objects.equal(_starting_1, null);
                            if (_equals_12) {
                              e = null;
                            }
                            tgtstyles = "pt1styles";
                          }
                        } else {
                          boolean _equals_13 = wpl.getTarget().equals("proceeding");
                          if (_equals_13) {
                            weighpos.setProceeding(Weighing.getProcessor(sm, 2, e));
                            int _ordering_7 = wpl.getOrdering();
                            boolean _greaterThan_7 = (_ordering_7 > 0);
                            if (_greaterThan_7) {
                              ProcessorDto _proceeding_1 = weighpos.getProceeding();
                              boolean _equals_14 = Objects.equal(_proceeding_1, null);
                              if (_equals_14) {
                                e = null;
                              }
                              tgtstyles = "pt2styles";
                            }
                          } else {
                            String _target_3 = wpl.getTarget();
                            String _plus_3 = ("weighdata" + _target_3);
                            sm.set(_plus_3, e);
                            int _ordering_8 = wpl.getOrdering();
                            boolean _greaterThan_8 = (_ordering_8 > 0);
                            if (_greaterThan_8) {
                              int _length_2 = e.length();
                              boolean _equals_15 = (_length_2 == 0);
                              if (_equals_15) {
                                e = null;
                              }
                              String _target_4 = wpl.getTarget();
                              String _plus_4 = (_target_4 + "styles");
                              tgtstyles = _plus_4;
                            }
                          }
                        }
                      }
                      break;
                  }
                  boolean _notEquals_10 = (!Objects.equal(tgtstyles, null));
                  if (_notEquals_10) {
                    boolean _equals_16 = Objects.equal(e, null);
                    if (_equals_16) {
                      e = "1";
                    } else {
                      e = "9";
                    }
                    sm.set(tgtstyles, ("os-color-" + e));
                  }
                }
              }
            }
          }
        }
        boolean _equals_17 = Objects.equal(oldinp, null);
        if (_equals_17) {
          sm.set(fields.get(((tgt).intValue() - 1)), Double.valueOf(oldval));
          oldinp = "";
        } else {
          boolean _equals_18 = Objects.equal(oldfld, null);
          if (_equals_18) {
            oldfld = "";
          }
          sm.set(fields.get(((tgt).intValue() - 1)), oldfld);
        }
        sm.set("inpsku", oldinp);
        final Object gotInput = sm.get("inpsku");
        Alphapad.cpyValueToAlpha(sm, ((String) gotInput));
        return false;
      } else {
        PosBase.makeMyBeep(sm, 6);
        if (((tgt).intValue() == 5)) {
          final Object gotInput = sm.get("inpsku");
          cod = ((String) gotInput);
        }
        inp = cod;
        return false;
      }
    }
    if ((ln <= 0)) {
      wat = scd.get(1);
      int _length = cod.length();
      Integer _get = scd.get(0);
      int _minus = (_length - (_get).intValue());
      ln = _minus;
      if ((ln > 0)) {
        String _substring = cod.substring(0, ln);
        inp = _substring;
        int lo = 0;
        boolean _notEquals_5 = (!Objects.equal(oldinp, null));
        if (_notEquals_5) {
          int _length_1 = oldinp.length();
          lo = _length_1;
        }
        if (((lo != ln) || (!inp.equals(oldinp)))) {
          boolean _and_1 = false;
          if (!(lo < ln)) {
            _and_1 = false;
          } else {
            boolean _equals_3 = ((oldinp != null) && oldinp.equals(inp.substring(0, lo)));
            _and_1 = _equals_3;
          }
          if (!_and_1) {
            lo = 0;
          }
          HashMap<String, String> cont_1 = Ean.parse(sm, cod.substring(lo, cod.length()));
          boolean _and_2 = false;
          boolean _notEquals_6 = (!Objects.equal(cont_1.get("err"), null));
          if (!_notEquals_6) {
            _and_2 = false;
          } else {
            boolean _notEquals_7 = (lo != 0);
            _and_2 = _notEquals_7;
          }
          if (_and_2) {
            cont_1 = Ean.parse(sm, cod);
          }
          final String gotErr_1 = cont_1.get("err");
          boolean _equals_4 = Objects.equal(gotErr_1, null);
          if (_equals_4) {
            PosBase.makeMyBeep(sm, 4);
            String e_1 = cont_1.get("15");
            boolean _notEquals_8 = (!Objects.equal(e_1, null));
            if (_notEquals_8) {
              weighpos.setBbd(Weighing.str2dat(sm, e_1));
              if (((tgt).intValue() == 5)) {
                oldfld = e_1;
                oldinp = e_1;
              } else {
                sm.set(fields.get(4), e_1);
              }
              final Object storedSuppls = sm.getStorage("Weighing", "wsuppls");
              final WeightSupplementDto wpl_1 = ((ArrayList<WeightSupplementDto>) storedSuppls).get(0);
              boolean _and_3 = false;
              boolean _notEquals_9 = (!Objects.equal(wpl_1, null));
              if (!_notEquals_9) {
                _and_3 = false;
              } else {
                int _ordering = wpl_1.getOrdering();
                boolean _greaterThan = (_ordering > 0);
                _and_3 = _greaterThan;
              }
              if (_and_3) {
                final Date _bbd_2 = weighpos.getBbd();
                boolean _equals_5 = Objects.equal(_bbd_2, null);
                if (_equals_5) {
                  e_1 = "1";
                } else {
                  e_1 = "9";
                }
                sm.set("bbdstyles", ("os-color-" + e_1));
              }
            }
            e_1 = cont_1.get("10");
            boolean _notEquals_10 = (!Objects.equal(e_1, null));
            if (_notEquals_10) {
              weighpos.setBatch(e_1);
              if (((tgt).intValue() == 6)) {
                oldfld = e_1;
                oldinp = e_1;
              } else {
                sm.set(fields.get(5), e_1);
              }
              final Object storedSuppls_1 = sm.getStorage("Weighing", "wsuppls");
              final WeightSupplementDto wpl_2 = ((ArrayList<WeightSupplementDto>) storedSuppls_1).get(1);
              boolean _and_4 = false;
              boolean _notEquals_11 = (!Objects.equal(wpl_2, null));
              if (!_notEquals_11) {
                _and_4 = false;
              } else {
                int _ordering_1 = wpl_2.getOrdering();
                boolean _greaterThan_1 = (_ordering_1 > 0);
                _and_4 = _greaterThan_1;
              }
              if (_and_4) {
                boolean _or = false;
                boolean _notEquals_12 = (!Objects.equal(e_1, null));
                if (!_notEquals_12) {
                  _or = true;
                } else {
                  int _length_2 = e_1.length();
                  boolean _equals_6 = (_length_2 == 0);
                  _or = _equals_6;
                }
                if (_or) {
                  e_1 = "1";
                } else {
                  e_1 = "9";
                }
                sm.set("batstyles", ("os-color-" + e_1));
              }
            }
            boolean _equals_7 = Objects.equal(oldinp, null);
            if (_equals_7) {
              sm.set(fields.get(((tgt).intValue() - 1)), Double.valueOf(oldval));
              oldinp = "";
            } else {
              boolean _notEquals_13 = (!Objects.equal(oldfld, null));
              if (_notEquals_13) {
                sm.set(fields.get(((tgt).intValue() - 1)), oldfld);
              } else {
                sm.set(fields.get(((tgt).intValue() - 1)), "");
              }
            }
            sm.set("inpsku", oldinp);
            final Object gotInput_1 = sm.get("inpsku");
            Alphapad.cpyValueToAlpha(sm, ((String) gotInput_1));
            return false;
          }
        }
      }
    }
    if (((tgt).intValue() < 5)) {
      boolean _equals_8 = Objects.equal(inp, null);
      if (_equals_8) {
        final TareContributionDto tare_2 = Weighing.getTareWithCounter(weighpos, tgt);
        boolean _equals_9 = Objects.equal(tare_2, null);
        if (_equals_9) {
          inp = "";
        } else {
          inp = Integer.valueOf(tare_2.getQuantity()).toString();
        }
      }
      sm.set(fields.get(((tgt).intValue() - 1)), inp);
    } else {
      if (((tgt).intValue() < 9)) {
        boolean _equals_10 = Objects.equal(inp, null);
        if (_equals_10) {
          if (tgt != null) {
            switch (tgt) {
              case 5:
                String _format = (weighpos.getBbd() == null) ? "" : PosBase.getDateFormatter(sm).format(weighpos.getBbd());
                inp = _format;
                sm.set("inpsku", inp);
                final Object gotInput_2 = sm.get("inpsku");
                Alphapad.cpyValueToAlpha(sm, ((String) gotInput_2));
                break;
              case 6:
                inp = weighpos.getBatch();
                break;
              case 7:
                inp = weighpos.getAnimalId();
                break;
              case 8:
                inp = Integer.valueOf(weighpos.getQuantity()).toString();
                break;
              default:
                break;
            }
          }
        } else {
          if (((tgt).intValue() == 5)) {
            Alphapad.resetKeyInputAlpha(sm);
            final char[] _charArray = inp.toCharArray();
            char[] _converted_charArray = (char[])_charArray;
            final char[] charArray = ((char[])_converted_charArray);
            for (final char c : charArray) {
              {
                sm.set("tgtkeypad", Character.valueOf(c).toString());
                Alphapad.cpyKeyInputToAlpha(sm, 3);
              }
            }
            String _procKeyInputAlpha = Alphapad.procKeyInputAlpha(sm, (+1), 3);
            inp = _procKeyInputAlpha;
            sm.set("inpsku", inp);
            final DateFormat dt = PosBase.getDateFormatter(sm);
            String _format_1 = dt.format(PosBase.expandToDate(inp, dt.getCalendar()));
            inp = _format_1;
          }
        }
        sm.set(fields.get(((tgt).intValue() - 1)), inp);
      } else {
        boolean _equals_11 = Objects.equal(inp, null);
        if (_equals_11) {
          if (((tgt).intValue() < 13)) {
            final TareContributionDto tare_3 = Weighing.getTareWithCounter(weighpos, tgt);
            boolean _equals_12 = Objects.equal(tare_3, null);
            if (_equals_12) {
              sm.set(fields.get(((tgt).intValue() - 1)), Double.valueOf(0));
            } else {
              sm.set(fields.get(((tgt).intValue() - 1)), Double.valueOf(tare_3.getWeight()));
            }
          } else {
            sm.set(fields.get(((tgt).intValue() - 1)), weighpos.getGross());
          }
          inp = "";
        } else {
          double _parseDouble = Double.parseDouble(inp);
          sm.set(fields.get(((tgt).intValue() - 1)), Double.valueOf(_parseDouble));
        }
      }
    }
    if (((tgt).intValue() != 5)) {
      sm.set("inpsku", inp);
      final Object gotInput_3 = sm.get("inpsku");
      Alphapad.cpyValueToAlpha(sm, ((String) gotInput_3));
    }
    if ((wat != null)) {
      switch ((wat).intValue()) {
        case 1:
          {
            final boolean _reactOnProcess = Weighing.reactOnProcess(sm);
            if (_reactOnProcess) {
              Alphapad.putKeyInputTarget(sm, Integer.valueOf(0));
              sm.set("weighdata", null);
              sm.putStorage("Weighing", "multi", Boolean.valueOf(false));
              return true;
            }
            break;
          }
        case 2:
          {
            sm.putStorage("Weighing", "target", Integer.valueOf(8));
            Boolean _canLeaveFieldForTarget = Weighing.canLeaveFieldForTarget(sm, tgt);
            if ((_canLeaveFieldForTarget).booleanValue()) {
              Weighing.changeTarget(sm, Integer.valueOf(8));
            }
            break;
          }
        case 3:
          {
            int tmx = 0;
            List<TareContributionDto> _tares = weighpos.getTares();
            for (final TareContributionDto tare_4 : _tares) {
              int _counter = tare_4.getCounter();
              boolean _greaterThan = (_counter > tmx);
              if (_greaterThan) {
                tmx = tare_4.getCounter();
              }
            }
            if ((tmx > 3)) {
              PosBase.makeMyBeep(sm, 6);
            } else {
              sm.putStorage("Weighing", "target", Integer.valueOf((tmx + 1)));
              Boolean _canLeaveFieldForTarget_1 = Weighing.canLeaveFieldForTarget(sm, tgt);
              if ((_canLeaveFieldForTarget_1).booleanValue()) {
                final Object storedTarget = sm.getStorage("Weighing", "target");
                Weighing.changeTarget(sm, ((Integer) storedTarget));
              }
            }
            break;
          }
        case 4:
          {
            boolean _canLeaveTargetForGross = Weighing.canLeaveTargetForGross(sm);
            if (_canLeaveTargetForGross) {
              return true;
            }
            break;
          }
        case 5:
          {
            sm.putStorage("Weighing", "target", Integer.valueOf(7));
            Boolean _canLeaveFieldForTarget_2 = Weighing.canLeaveFieldForTarget(sm, tgt);
            if ((_canLeaveFieldForTarget_2).booleanValue()) {
              final Object storedTarget_1 = sm.getStorage("Weighing", "target");
              int _intValue = ((Integer) storedTarget_1).intValue();
              boolean _equals_15 = (_intValue == 7);
              if (_equals_15) {
                Weighing.changeTarget(sm, Integer.valueOf(7));
              } else {
                PosBase.makeMyBeep(sm, 6);
              }
            }
            break;
          }
        case 6:
          {
            Weighing.toggleNegative(sm);
            break;
          }
        case 7:
          {
            int tmx_1 = 0;
            List<TareContributionDto> _tares_1 = weighpos.getTares();
            for (final TareContributionDto tare_5 : _tares_1) {
              int _counter_1 = tare_5.getCounter();
              boolean _greaterThan_1 = (_counter_1 > tmx_1);
              if (_greaterThan_1) {
                tmx_1 = tare_5.getCounter();
              }
            }
            if ((tmx_1 > 3)) {
              PosBase.makeMyBeep(sm, 6);
            } else {
              sm.putStorage("Weighing", "target", Integer.valueOf((tmx_1 + 1)));
              Boolean _canLeaveFieldForTarget_3 = Weighing.canLeaveFieldForTarget(sm, tgt);
              if ((_canLeaveFieldForTarget_3).booleanValue()) {
                final Object storedTarget_2 = sm.getStorage("Weighing", "target");
                Weighing.changeTarget(sm, ((Integer) storedTarget_2));
              }
            }
            break;
          }
        case 8:
          {
            boolean _canLeaveTargetForGross_1 = Weighing.canLeaveTargetForGross(sm);
            if (_canLeaveTargetForGross_1) {
              final Object storedTarget_3 = sm.getStorage("Weighing", "target");
              Weighing.changeTarget(sm, ((Integer) storedTarget_3));
            }
            break;
          }
        case 9:
          {
            Weighing.toggleCumulate(sm);
            break;
          }
        case 10:
          {
            Weighing.toggleMulti(sm);
            break;
          }
        case 15:
          {
            final Double _gross = weighpos.getGross();
            boolean _greaterThan_9 = (_gross > 0);
            if (_greaterThan_9) {
              Double _gross_1 = weighpos.getGross();
              double _multiply = (-1 * (_gross_1).doubleValue());
              Weighing.cumulateWeight(sm, _multiply);
            } else {
              Weighing.cumulateWeight(sm, (weighpos.getGross()).doubleValue());
            }
            final List<TareContributionDto> _tares_2 = weighpos.getTares();
            for (final TareContributionDto t : _tares_2) {
              weighpos.removeFromTares(t);
            }
            Weighing.disableTarget(sm);
            Weighing.resetSet(sm);
            Weighing.resetScalesData(sm);
            Weighing.initSet(sm);
            break;
          }
        case 16:
          {
            final List<TareContributionDto> _tares_3 = weighpos.getTares();
            for (final TareContributionDto t_1 : _tares_3) {
              weighpos.removeFromTares(t_1);
            }
            final Object gotTotal = sm.get("taretotal");
            final double _multiply_1 = (-1 * ((Double)gotTotal));
            Weighing.addToGross(sm, Double.valueOf(_multiply_1));
            sm.set("taretotal", Double.valueOf(0));
            weighpos.setTare(Double.valueOf(0));
            int ix_1 = 0;
            while ((ix_1 < 4)) {
              {
                sm.set(fields.get(ix_1), "");
                ix_1++;
              }
            }
            ix_1 = 8;
            while ((ix_1 < 12)) {
              {
                sm.set(fields.get(ix_1), Double.valueOf(0));
                ix_1++;
              }
            }
            sm.set("tareprod", "");
            sm.set("tareprod2", "");
            sm.set("tareprod3", "");
            sm.set("tareprod4", "");
            Weighing.disableTarget(sm);
            sm.putStorage("Weighing", "target", Integer.valueOf(13));
            boolean _and_1 = false;
            boolean _greaterEqualsThan = ((tgt).intValue() >= 5);
            if (!_greaterEqualsThan) {
              _and_1 = false;
            } else {
              Boolean _canLeaveFieldForTarget_4 = Weighing.canLeaveFieldForTarget(sm, tgt);
              boolean _not = (!(_canLeaveFieldForTarget_4).booleanValue());
              _and_1 = _not;
            }
            if (_and_1) {
              return false;
            }
            Boolean _noMandatoryEmpty = Weighing.noMandatoryEmpty(sm);
            if ((!(_noMandatoryEmpty).booleanValue())) {
              PosBase.makeMyBeep(sm, 4);
            }
            final Object storedTarget_4 = sm.getStorage("Weighing", "target");
            Weighing.changeTarget(sm, ((Integer) storedTarget_4));
            break;
          }
        case 17:
          break;
        default:
          {
            boolean _and_2 = false;
            boolean _lessEqualsThan_1 = (12 <= (wat).intValue());
            if (!_lessEqualsThan_1) {
              _and_2 = false;
            } else {
              boolean _lessEqualsThan_2 = ((wat).intValue() <= 14);
              _and_2 = _lessEqualsThan_2;
            }
            if (_and_2) {
              final Object storedScales_1 = sm.getStorage("Weighing", "scales");
              final CashScalesDto act_1 = ((CashScalesDto) storedScales_1);
              final CashScalesDto scales_1 = Weighing.getScales(sm, Integer.valueOf(((wat).intValue() - 11)));
              boolean _equals_16 = Objects.equal(scales_1, null);
              if (_equals_16) {
                PosBase.makeMyBeep(sm, 6);
              } else {
                boolean _equals_17 = scales_1.getId().equals(act_1.getId());
                boolean _not_1 = (!_equals_17);
                if (_not_1) {
                  Weighing.setScales(sm, scales_1);
                }
              }
            }
            break;
          }
      }
    } else {
      boolean _and_3 = false;
      boolean _lessEqualsThan_3 = ((wat != null) && (12 <= (wat).intValue()));
      if (!_lessEqualsThan_3) {
        _and_3 = false;
      } else {
        boolean _lessEqualsThan_4 = ((wat).intValue() <= 14);
        _and_3 = _lessEqualsThan_4;
      }
      if (_and_3) {
        final Object storedScales_2 = sm.getStorage("Weighing", "scales");
        final CashScalesDto act_2 = ((CashScalesDto) storedScales_2);
        final CashScalesDto scales_2 = Weighing.getScales(sm, Integer.valueOf(((wat).intValue() - 11)));
        boolean _equals_18 = Objects.equal(scales_2, null);
        if (_equals_18) {
          PosBase.makeMyBeep(sm, 6);
        } else {
          boolean _equals_19 = scales_2.getId().equals(act_2.getId());
          boolean _not_2 = (!_equals_19);
          if (_not_2) {
            Weighing.setScales(sm, scales_2);
          }
        }
      }
    }
    return false;
  }
  
  public final static boolean canLeaveTargetForTare(final IStateMachine sm) {
    sm.putStorage("Weighing", "target", Integer.valueOf(12));
    final Integer tgt = Alphapad.getKeyInputTarget(sm);
    final Boolean leave = Weighing.canLeaveFieldForTarget(sm, tgt);
    if ((!(leave).booleanValue())) {
      return false;
    }
    return Weighing.readyForTare(sm);
  }
  
  public final static boolean canLeaveTargetForGross(final IStateMachine sm) {
    sm.putStorage("Weighing", "target", Integer.valueOf(13));
    final Integer tgt = Alphapad.getKeyInputTarget(sm);
    final Boolean leave = Weighing.canLeaveFieldForTarget(sm, tgt);
    if ((!(leave).booleanValue())) {
      return false;
    }
    return Weighing.readyForGross(sm);
  }
  
  public final static boolean canLeaveTarget(final IStateMachine sm) {
    sm.putStorage("Weighing", "target", Integer.valueOf(5));
    final Integer tgt = Alphapad.getKeyInputTarget(sm);
    return (Weighing.canLeaveFieldForTarget(sm, tgt)).booleanValue();
  }
  
  public final static boolean changeToNextType(final IStateMachine sm) {
    int nxt = 8;
    final Object stored = sm.getStorage("Weighing", "traverse");
    boolean _booleanValue = ((Boolean) stored).booleanValue();
    if (_booleanValue) {
      final boolean _procFrs = Weighing.chooseProcTypeFrs(sm);
      if (_procFrs) {
        sm.enable("proctype1", false);
        final Object storedSuppls = sm.getStorage("Weighing", "wsuppls");
        final WeightSupplementDto wpl = ((ArrayList<WeightSupplementDto>) storedSuppls).get(4);
        final Object gotData = sm.get("weighdata");
        final WeighingPositionDto wpos = ((WeighingPositionDto) gotData);
        boolean _and = false;
        boolean _notEquals = (!Objects.equal(wpl, null));
        if (!_notEquals) {
          _and = false;
        } else {
          boolean _or = false;
          int _ordering = wpl.getOrdering();
          boolean _lessThan = (_ordering < 2);
          if (_lessThan) {
            _or = true;
          } else {
            ProcessorDto _proceeding = wpos.getProceeding();
            boolean _equals = Objects.equal(_proceeding, null);
            _or = _equals;
          }
          _and = _or;
        }
        if (_and) {
          final ProcessingTypeDto _procType = Weighing.procType(sm, 2);
          boolean _notEquals_1 = (!Objects.equal(_procType, null));
          if (_notEquals_1) {
            Weighing.setProcTypeToSnd(sm);
            return true;
          }
        }
      }
      sm.putStorage("Weighing", "traverse", Boolean.valueOf(false));
      Alphapad.resetKeyInputAlpha(sm);
    } else {
      sm.enable("proctype1", false);
      nxt = (Alphapad.getKeyInputTarget(sm)).intValue();
    }
    sm.enable("proctype2", false);
    Weighing.prepareInputInTarget(sm, Integer.valueOf(nxt));
    return false;
  }
  
  public final static boolean reactOnOk(final IStateMachine sm) {
    Integer tgt = Alphapad.getKeyInputTarget(sm);
    final Object stored = sm.getStorage("Weighing", "fields");
    final ArrayList<String> fields = ((ArrayList<String>) stored);
    final String field = fields.get(((tgt).intValue() - 1));
    final Object gotData = sm.get("weighdata");
    final WeighingPositionDto weighpos = ((WeighingPositionDto) gotData);
    int postarry = 5;
    if (((tgt).intValue() < postarry)) {
      final TareContributionDto tare = Weighing.getTareWithCounter(weighpos, tgt);
      final Object gotField = sm.get(field);
      final String inp = ((String) gotField);
      boolean _or = false;
      boolean _or_1 = false;
      boolean _equals = Objects.equal(inp, null);
      if (_equals) {
        _or_1 = true;
      } else {
        int _length = inp.length();
        boolean _equals_1 = (_length == 0);
        _or_1 = _equals_1;
      }
      if (_or_1) {
        _or = true;
      } else {
        boolean _equals_2 = inp.equals("");
        _or = _equals_2;
      }
      if (_or) {
        int nxt = postarry;
        boolean _notEquals = (!Objects.equal(tare, null));
        if (_notEquals) {
          nxt = (Weighing.removeTare(sm, weighpos, tare)).intValue();
          if ((nxt == (tgt).intValue())) {
            nxt = postarry;
          }
        }
        tgt = Integer.valueOf((nxt - 1));
      } else {
        Weighing.prepTareSelection(sm, weighpos, tare, tgt, inp);
        return true;
      }
    } else {
      int _minus = (tgt).intValue();
      int _minus_1 = (_minus - postarry);
      switch (_minus_1) {
        case 0:
          final Object gotField = sm.get(field);
          final Date _str2dat = Weighing.str2dat(sm, ((String) gotField));
          Date v = _str2dat;
          final Object storedSuppls = sm.getStorage("Weighing", "wsuppls");
          final WeightSupplementDto wpl = ((ArrayList<WeightSupplementDto>) storedSuppls).get(0);
          boolean _and = false;
          boolean _notEquals = (!Objects.equal(wpl, null));
          if (!_notEquals) {
            _and = false;
          } else {
            int _ordering = wpl.getOrdering();
            boolean _greaterThan = (_ordering > 0);
            _and = _greaterThan;
          }
          if (_and) {
            boolean _notEquals_1 = (!Objects.equal(v, null));
            if (_notEquals_1) {
              sm.set("bbdstyles", "os-color-9");
            } else {
              final Object storedInit = sm.getStorage("Weighing", "initvals");
              final Date _bbd = ((WeighingPositionDto) storedInit).getBbd();
              v = _bbd;
              boolean _equals_1 = Objects.equal(v, null);
              if (_equals_1) {
                sm.set("bbdstyles", "os-color-1");
              } else {
                String _format = PosBase.getDateFormatter(sm).format(v);
                sm.set(field, _format);
              }
              PosBase.makeMyBeep(sm, 4);
              return false;
            }
          }
          weighpos.setBbd(v);
          break;
        case 1:
          final Object gotField_1 = sm.get(field);
          String v_1 = ((String) gotField_1);
          final Object storedSuppls_1 = sm.getStorage("Weighing", "wsuppls");
          final WeightSupplementDto wpl_1 = ((ArrayList<WeightSupplementDto>) storedSuppls_1).get(1);
          boolean _and_1 = false;
          boolean _notEquals_2 = (!Objects.equal(wpl_1, null));
          if (!_notEquals_2) {
            _and_1 = false;
          } else {
            int _ordering_1 = wpl_1.getOrdering();
            boolean _greaterThan_1 = (_ordering_1 > 0);
            _and_1 = _greaterThan_1;
          }
          if (_and_1) {
            boolean _or_2 = false;
            boolean _equals_2 = Objects.equal(v_1, null);
            if (_equals_2) {
              _or_2 = true;
            } else {
              int _length_1 = v_1.length();
              boolean _lessThan = (_length_1 <= 0);
              _or_2 = _lessThan;
            }
            if (_or_2) {
              final Object storedInit_1 = sm.getStorage("Weighing", "initvals");
              final String _batch = ((WeighingPositionDto) storedInit_1).getBatch();
              v_1 = _batch;
              boolean _equals_3 = Objects.equal(v_1, null);
              if (_equals_3) {
                sm.set("batstyles", "os-color-1");
              } else {
                sm.set(field, v_1);
              }
              PosBase.makeMyBeep(sm, 4);
              return false;
            }
            sm.set("batstyles", "os-color-9");
          }
          weighpos.setBatch(v_1);
          break;
        case 2:
          final Object gotField_2 = sm.get(field);
          String v_2 = ((String) gotField_2);
          final Object storedSuppls_2 = sm.getStorage("Weighing", "wsuppls");
          final WeightSupplementDto wpl_2 = ((ArrayList<WeightSupplementDto>) storedSuppls_2).get(2);
          boolean _and_2 = false;
          boolean _notEquals_3 = (!Objects.equal(wpl_2, null));
          if (!_notEquals_3) {
            _and_2 = false;
          } else {
            int _ordering_2 = wpl_2.getOrdering();
            boolean _greaterThan_2 = (_ordering_2 > 0);
            _and_2 = _greaterThan_2;
          }
          if (_and_2) {
            boolean _or_3 = false;
            boolean _equals_4 = Objects.equal(v_2, null);
            if (_equals_4) {
              _or_3 = true;
            } else {
              int _length_2 = v_2.length();
              boolean _lessThan_1 = (_length_2 <= 0);
              _or_3 = _lessThan_1;
            }
            if (_or_3) {
              final Object storedInit_2 = sm.getStorage("Weighing", "initvals");
              final String _animalId = ((WeighingPositionDto) storedInit_2).getAnimalId();
              v_2 = _animalId;
              boolean _equals_5 = Objects.equal(v_2, null);
              if (_equals_5) {
                sm.set("idnstyles", "os-color-1");
              } else {
                sm.set(field, v_2);
              }
              PosBase.makeMyBeep(sm, 4);
              return false;
            }
            sm.set("idnstyles", "os-color-9");
          }
          weighpos.setAnimalId(v_2);
          break;
        case 3:
          Weighing.fillQty(sm, weighpos, field);
          break;
        default:
          final Double weight = Weighing.getWeight(sm, field);
          boolean _lessThan_2 = ((weight).doubleValue() < 0);
          if (_lessThan_2) {
            PosBase.makeMyBeep(sm, 6);
            return false;
          }
          sm.set(field, weight);
          if (((tgt).intValue() == 13)) {
            final Boolean _fillGross = Weighing.fillGross(sm, weighpos, weight);
            boolean _not = (!(_fillGross).booleanValue());
            if (_not) {
              return false;
            }
            Alphapad.putKeyInputTarget(sm, Integer.valueOf(0));
            return true;
          }
          Integer _integer_4 = tgt;
          int _plus = (postarry + 3);
          int _minus_2 = (_integer_4 - _plus);
          tgt = _minus_2;
          final Boolean _fillTare = Weighing.fillTare(sm, weighpos, tgt, weight);
          boolean _not_1 = (!(_fillTare).booleanValue());
          if (_not_1) {
            return false;
          }
          break;
      }
    }
    if ((tgt == (postarry + 3))) {
      Weighing.changeTarget(sm, Integer.valueOf(1));
    } else {
      int nxt_1 = ((tgt).intValue() + 1);
      if ((nxt_1 >= postarry)) {
        int ix = 0;
        final Object storedSuppls_3 = sm.getStorage("Weighing", "wsuppls");
        final ArrayList<WeightSupplementDto> wsuppls = ((ArrayList<WeightSupplementDto>) storedSuppls_3);
        nxt_1--;
        ix = (nxt_1 - postarry);
        // skip supplements already filled with a mandatory value
        while ((ix < 4)) {
          {
            ix++;
            nxt_1++;
            final WeightSupplementDto wpl_3 = wsuppls.get(ix);
            boolean _notEquals_4 = (!Objects.equal(wpl_3, null));
            if (_notEquals_4) {
              switch (ix) {
                case 0:
                  boolean _or_4 = false;
                  int _ordering_3 = wpl_3.getOrdering();
                  boolean _lessThan_3 = (_ordering_3 < 2);
                  if (_lessThan_3) {
                    _or_4 = true;
                  } else {
                    Date _bbd = weighpos.getBbd();
                    boolean _equals_6 = Objects.equal(_bbd, null);
                    _or_4 = _equals_6;
                  }
                  if (_or_4) {
                    ix = 5;
                  }
                  break;
                case 1:
                  boolean _or_5 = false;
                  int _ordering_4 = wpl_3.getOrdering();
                  boolean _lessThan_4 = (_ordering_4 < 2);
                  if (_lessThan_4) {
                    _or_5 = true;
                  } else {
                    boolean _or_6 = false;
                    String _batch_1 = weighpos.getBatch();
                    boolean _equals_7 = Objects.equal(_batch_1, null);
                    if (_equals_7) {
                      _or_6 = true;
                    } else {
                      int _length_3 = weighpos.getBatch().length();
                      boolean _equals_8 = (_length_3 == 0);
                      _or_6 = _equals_8;
                    }
                    _or_5 = _or_6;
                  }
                  if (_or_5) {
                    ix = 5;
                  }
                  break;
                case 2:
                  boolean _or_7 = false;
                  int _ordering_5 = wpl_3.getOrdering();
                  boolean _lessThan_5 = (_ordering_5 < 2);
                  if (_lessThan_5) {
                    _or_7 = true;
                  } else {
                    boolean _or_8 = false;
                    String _animalId_1 = weighpos.getAnimalId();
                    boolean _equals_9 = Objects.equal(_animalId_1, null);
                    if (_equals_9) {
                      _or_8 = true;
                    } else {
                      int _length_4 = weighpos.getAnimalId().length();
                      boolean _equals_10 = (_length_4 == 0);
                      _or_8 = _equals_10;
                    }
                    _or_7 = _or_8;
                  }
                  if (_or_7) {
                    ix = 5;
                  }
                  break;
                case 3:
                  boolean _or_9 = false;
                  int _ordering_6 = wpl_3.getOrdering();
                  boolean _lessThan_6 = (_ordering_6 < 2);
                  if (_lessThan_6) {
                    _or_9 = true;
                  } else {
                    ProcessorDto _starting = weighpos.getStarting();
                    boolean _equals_11 = Objects.equal(_starting, null);
                    _or_9 = _equals_11;
                  }
                  if (_or_9) {
                    ix = 5;
                    sm.putStorage("Weighing", "toPTFrs", Boolean.valueOf(true));
                    sm.putStorage("Weighing", "traverse", Boolean.valueOf(true));
                  }
                  break;
                case 4:
                  boolean _or_10 = false;
                  int _ordering_7 = wpl_3.getOrdering();
                  boolean _lessThan_7 = (_ordering_7 < 2);
                  if (_lessThan_7) {
                    _or_10 = true;
                  } else {
                    ProcessorDto _proceeding = weighpos.getProceeding();
                    boolean _equals_12 = Objects.equal(_proceeding, null);
                    _or_10 = _equals_12;
                  }
                  if (_or_10) {
                    ix = 5;
                    sm.putStorage("Weighing", "toPTSnd", Boolean.valueOf(true));
                  }
                  break;
              }
            }
          }
        }
        if (((ix == 4) || (nxt_1 > (postarry + 3)))) {
          nxt_1 = (postarry + 3);
        }
      }
      Weighing.changeTarget(sm, Integer.valueOf(nxt_1));
    }
    return true;
  }
  
  public final static boolean hasTareSelection(final IStateMachine sm) {
    final Object gotSel = sm.get("taresel");
    return (!Objects.equal(gotSel, null));
  }
  
  public final static boolean changeToTare(final IStateMachine sm) {
    return (Weighing.changeToTarget(sm, "totare")).booleanValue();
  }
  
  public final static boolean changeToPTFrs(final IStateMachine sm) {
    final Boolean changed = Weighing.changeToTarget(sm, "toPTFrs");
    if ((changed).booleanValue()) {
      return Weighing.existsProcTypeFrs(sm);
    }
    return false;
  }
  
  public final static boolean changeToPTSnd(final IStateMachine sm) {
    final Boolean changed = Weighing.changeToTarget(sm, "toPTSnd");
    if ((changed).booleanValue()) {
      return Weighing.existsProcTypeSnd(sm);
    }
    return false;
  }
  
  public final static boolean existsProcTypeFrs(final IStateMachine sm) {
    final ProcessingTypeDto pt = Weighing.procType(sm, 1);
    return (!Objects.equal(pt, null));
  }
  
  public final static boolean existsProcTypeSnd(final IStateMachine sm) {
    final ProcessingTypeDto pt = Weighing.procType(sm, 2);
    return (!Objects.equal(pt, null));
  }
  
  public final static boolean chooseProcTypeFrs(final IStateMachine sm) {
    final ProcessingTypeDto pt = Weighing.procType(sm, 1);
    if (((!Objects.equal(pt, null)) && pt.getName().equals(((ProcessingTypeDto) sm.get("processingType")).getName()))) {
      return true;
    }
    return false;
  }
  
  public final static boolean chooseProcTypeSnd(final IStateMachine sm) {
    final ProcessingTypeDto pt = Weighing.procType(sm, 2);
    if (((!Objects.equal(pt, null)) && pt.getName().equals(((ProcessingTypeDto) sm.get("processingType")).getName()))) {
      return true;
    }
    return false;
  }
  
  public final static boolean readyForGross(final IStateMachine sm) {
    final Boolean _noMandatoryEmpty = Weighing.noMandatoryEmpty(sm);
    if ((_noMandatoryEmpty).booleanValue()) {
      return Weighing.prepareScalesRequest(sm);
    } else {
      final Object stored = sm.getStorage("Weighing", "target");
      final Integer nxt = ((Integer) stored);
      if (((nxt).intValue() < 14)) {
        Weighing.changeTarget(sm, nxt);
        TareContributionDto _tareContributionDto = new TareContributionDto();
        final TareContributionDto emptyTare = _tareContributionDto;
        sm.set("tareinput", emptyTare);
      } else {
        if (((nxt).intValue() == 14)) {
          Weighing.setProcTypeToFrs(sm);
        } else {
          Weighing.setProcTypeToSnd(sm);
        }
        final Object gotMandatory = sm.get("callmandatory");
        WeighingPositionDto changeit = ((WeighingPositionDto) gotMandatory);
        boolean _notEquals = (!Objects.equal(changeit, null));
        if (_notEquals) {
          changeit = null;
        } else {
          final Object gotData = sm.get("weighdata");
          changeit = ((WeighingPositionDto) gotData);
        }
        sm.set("callmandatory", changeit);
      }
    }
    PosBase.makeMyBeep(sm, 4);
    return false;
  }
  
  public final static boolean scaleRemainsActive(final IStateMachine sm) {
    final String response = Weighing.requestScales(sm);
    boolean _equals = Objects.equal(response, null);
    if (_equals) {
      final Object stored = sm.getStorage("Weighing", "scales");
      Weighing.setScalesDefective(sm, ((CashScalesDto) stored));
      return false;
    }
    final Double weight = Weighing.weightFromScales(sm, response);
    final Double tare = Weighing.tareFromScales(sm, response);
    final double _minus = DoubleExtensions.operator_minus(weight, tare);
    sm.set("qty", Double.valueOf(_minus));
    return true;
  }
  
  public final static boolean readyForTare(final IStateMachine sm) {
    final Object gotData = sm.get("weighdata");
    final WeighingPositionDto weighpos = ((WeighingPositionDto) gotData);
    int tmx = 0;
    List<TareContributionDto> _tares = weighpos.getTares();
    for (final TareContributionDto tc : _tares) {
      int _counter = tc.getCounter();
      boolean _greaterThan = (_counter > tmx);
      if (_greaterThan) {
        tmx = tc.getCounter();
      }
    }
    if ((tmx < 4)) {
      return Weighing.prepareScalesRequest(sm);
    }
    PosBase.makeMyBeep(sm, 6);
    TareContributionDto _tareContributionDto = new TareContributionDto();
    final TareContributionDto emptyTare = _tareContributionDto;
    sm.set("tareinput", emptyTare);
    return false;
  }
  
  public final static boolean finished(final IStateMachine sm) {
    final Integer tgt = Alphapad.getKeyInputTarget(sm);
    if (((tgt).intValue() != 0)) {
      return false;
    }
    final Object gotPos = sm.get("posiweighing");
    CashPositionDto pos = ((CashPositionDto) gotPos);
    final Object gotData = sm.get("weighdata");
    final WeighingPositionDto wpos = ((WeighingPositionDto) gotData);
    if ((wpos != null)) {
      final Object stored = sm.getStorage("Weighing", "negative");
      boolean _booleanValue = ((Boolean) stored).booleanValue();
      if (_booleanValue) {
        Weighing.toggleNegative(sm);
        Double _gross = wpos.getGross();
        double _multiply = (-1 * (_gross).doubleValue());
        wpos.setGross(Double.valueOf(_multiply));
        Double _tare = wpos.getTare();
        double _multiply_1 = (-1 * (_tare).doubleValue());
        wpos.setTare(Double.valueOf(_multiply_1));
      }
      final Object storedPrv = sm.getStorage("Weighing", "prv");
      final WeighingPositionDto prv = ((WeighingPositionDto) storedPrv);
      int _xifexpression = 0;
      boolean _equals = Objects.equal(prv, null);
      if (_equals) {
        _xifexpression = 1;
      } else {
        int _counter = prv.getCounter();
        _xifexpression = (1 + _counter);
      }
      wpos.setCounter(_xifexpression);
      pos.addToWeighings(wpos);
      try {
        sm.update("posiweighing");
        final Object gotPos_1 = sm.get("posiweighing");
        pos = ((CashPositionDto) gotPos_1);
      } catch (final Throwable _t) {
        if (_t instanceof Exception) {
          final Exception e = (Exception)_t;
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
      List<WeighingPositionDto> _weighings = pos.getWeighings();
      for (final WeighingPositionDto wps : _weighings) {
        boolean _equals_1 = wps.getId().equals(wpos.getId());
        if (_equals_1) {
          final Boolean found = sm.find("weighdata", "id", wpos.getId());
          if ((found).booleanValue()) {
            sm.putStorage("Weighing", "prv", wpos);
          } else {
            PosBase.refusal(sm, "insert weighing position not successful");
            return false;
          }
        }
      }
      Weighing.setLastWeight(sm);
    }
    final Object storedMulti = sm.getStorage("Weighing", "multi");
    boolean _not = (!((Boolean) storedMulti).booleanValue());
    if (_not) {
      return true;
    }
    sm.enable("rfprocess", true);
    Alphapad.putKeyInputTarget(sm, Integer.valueOf(13));
    Weighing.changeTarget(sm, Integer.valueOf(1));
    Weighing.resetSet(sm);
    Weighing.initSet(sm);
    Weighing.prepareScalesRequest(sm);
    return false;
  }
  
  public final static boolean reactOnProcess(final IStateMachine sm) {
    int tgt = 13;
    final Object stored = sm.getStorage("Weighing", "fields");
    final String field = ((ArrayList<String>) stored).get((tgt - 1));
    tgt = (Alphapad.getKeyInputTarget(sm)).intValue();
    final Object gotField = sm.get(field);
    final boolean _compare = (((Double)gotField) == 0);
    if (_compare) {
      final Object gotPos = sm.get("posiweighing");
      final CashPositionDto pos = ((CashPositionDto) gotPos);
      int _size = pos.getWeighings().size();
      boolean _lessEqualsThan = (_size <= 0);
      if (_lessEqualsThan) {
        return false;
      } else {
        if (((tgt > 5) && (tgt < 8))) {
          Weighing.enableAlpha(sm, Boolean.valueOf(false));
        }
        return true;
      }
    }
    sm.putStorage("Weighing", "target", Integer.valueOf(13));
    final Boolean leave = Weighing.canLeaveFieldForTarget(sm, Integer.valueOf(tgt));
    if ((!(leave).booleanValue())) {
      return false;
    }
    final Boolean _noMandatoryEmpty = Weighing.noMandatoryEmpty(sm);
    if ((_noMandatoryEmpty).booleanValue()) {
      return true;
    }
    final Object storedTarget = sm.getStorage("Weighing", "target");
    Weighing.changeTarget(sm, ((Integer) storedTarget));
    PosBase.makeMyBeep(sm, 4);
    return false;
  }
  
  public final static boolean answerReceived(final IStateMachine sm) {
    final String response = Weighing.requestScales(sm);
    boolean _equals = Objects.equal(response, null);
    if (_equals) {
      final Object stored = sm.getStorage("Weighing", "scales");
      Weighing.setScalesDefective(sm, ((CashScalesDto) stored));
      return false;
    }
    sm.set("weighdata", null);
    Weighing.logWeighing(sm, response, null);
    return true;
  }
  
  public final static boolean scalesAreActive(final IStateMachine sm) {
    final Object stored = sm.getStorage("Weighing", "scales");
    final CashScalesDto scales = ((CashScalesDto) stored);
    boolean _and = false;
    if (!(scales != null)) {
      _and = false;
    } else {
      int _status = scales.getStatus();
      boolean _equals = (_status == 1);
      _and = _equals;
    }
    if (_and) {
      return true;
    }
    return false;
  }
  
  static {
    Logger _logger = LoggerFactory.getLogger(("functiongroup." + Weighing.class.getName()));
    Weighing.log = _logger;
  }
}
