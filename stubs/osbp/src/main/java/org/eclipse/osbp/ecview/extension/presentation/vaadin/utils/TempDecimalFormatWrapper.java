// Stand-in for the ECView extension's wrapper of a value with the decimal format a converter shows it in.
package org.eclipse.osbp.ecview.extension.presentation.vaadin.utils;

import java.text.DecimalFormat;

public class TempDecimalFormatWrapper {
	private final Double value;
	private final DecimalFormat decimalFormat;

	public TempDecimalFormatWrapper(Double value, DecimalFormat decimalFormat) {
		this.value = value;
		this.decimalFormat = decimalFormat;
	}

	public Double getValue() {
		return value;
	}

	/** The value in the format; an empty text for no value. */
	@Override
	public String toString() {
		return value == null ? "" : decimalFormat.format(value);
	}
}
