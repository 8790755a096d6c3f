/*
 * Wraps a Double together with the currency format of the given locale, so that the UI layer can
 * show it as a formatted amount. The params argument is accepted but never read.
 */
package net.pelnono.app.pos.common.functionlibraries;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import org.eclipse.osbp.ecview.extension.presentation.vaadin.utils.TempDecimalFormatWrapper;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public final class Formatter implements IFunctionLibraryGroup {
  private static Logger log = LoggerFactory.getLogger(("functiongroup." + Formatter.class.getName()));
  
  public static final TempDecimalFormatWrapper currencyFormatter(final Double value, final Locale locale, final Object[] params) {
    NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(locale);
    // The cast throws ClassCastException if the locale's currency format is not a DecimalFormat.
    return new TempDecimalFormatWrapper(value, ((DecimalFormat) currencyFormat));
  }
}
