package net.pelnono.app.pos.common.functionlibraries;

import com.google.common.base.Objects;

import java.util.Map;

import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public final class CssStyler implements IFunctionLibraryGroup {
  private static Logger log = LoggerFactory.getLogger(("functiongroup." + CssStyler.class.getName()));
  
  /**
   * Returns a one-entry map under key cx_price_end_value_99. The value is true only when value is
   * non-null and value + 0.01 has no fraction. For example, 1.50 gives false, while 1.99
   * sums to 2.0 and gives true.
   */
  public static final Map<String, Boolean> priceEndCss99(final Double value) {
    Map<String, Boolean> _xblockexpression = null;
    {
      Map<String, Boolean> cssStyles = CollectionLiterals.<String, Boolean>newHashMap();
      Boolean enabledCss = new Boolean(false);
      boolean _equals = Objects.equal(value, null);
      boolean _not = (!_equals);
      if (_not) {
        boolean _isStillFloatingPointNumber = net.pelnono.app.pos.common.functionlibraries.CssStyler.isStillFloatingPointNumber(value, 0.01);
        boolean _not_1 = (!_isStillFloatingPointNumber);
        if (_not_1) {
          Boolean trueCss = new Boolean(true);
          enabledCss = trueCss;
        }
      }
      cssStyles.put("cx_price_end_value_99", enabledCss);
      _xblockexpression = cssStyles;
    }
    return _xblockexpression;
  }
  
  /**
   * Same rule with 0.05 under key cx_price_end_value_95. For example, 1.00 gives 1.05 and false,
   * and a null value gives false.
   */
  public static final Map<String, Boolean> priceEndCss95(final Double value) {
    Map<String, Boolean> _xblockexpression = null;
    {
      Map<String, Boolean> cssStyles = CollectionLiterals.<String, Boolean>newHashMap();
      Boolean enabledCss = new Boolean(false);
      boolean _equals = Objects.equal(value, null);
      boolean _not = (!_equals);
      if (_not) {
        boolean _isStillFloatingPointNumber = net.pelnono.app.pos.common.functionlibraries.CssStyler.isStillFloatingPointNumber(value, 0.05);
        boolean _not_1 = (!_isStillFloatingPointNumber);
        if (_not_1) {
          Boolean trueCss = new Boolean(true);
          enabledCss = trueCss;
        }
      }
      cssStyles.put("cx_price_end_value_95", enabledCss);
      _xblockexpression = cssStyles;
    }
    return _xblockexpression;
  }
  
  /**
   * value must be non-null because it is unboxed. Magnitudes beyond the int range saturate the
   * cast and leave a nonzero fraction, so large whole numbers return true.
   */
  public static final boolean isStillFloatingPointNumber(final Double value, final double diffToFPN) {
    double valueMod = (value + diffToFPN);
    double _abs = Math.abs((valueMod));
    double _abs_1 = Math.abs((valueMod));
    double _minus = (_abs - ((int) _abs_1));
    double fraction = _minus;
    return !net.pelnono.app.pos.common.functionlibraries.CssStyler.isNearZero(fraction);
  }
  
  /**
   * The threshold is far below double rounding residue, so a fraction of 1e-16 still counts as
   * nonzero.
   */
  public static final boolean isNearZero(final double value) {
    double _abs = Math.abs(value);
    return (_abs < 1.401298464324817e-45);
  }
}
