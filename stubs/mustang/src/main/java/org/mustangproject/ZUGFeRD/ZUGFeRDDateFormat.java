// Stand-in for the e-invoice library date formats, written from its callers: the format code and how a date is written in it.
package org.mustangproject.ZUGFeRD;

import java.text.SimpleDateFormat;
import java.util.Date;

public enum ZUGFeRDDateFormat {
	DATE("102", "yyyyMMdd");

	private final String formatCode;
	private final String pattern;

	ZUGFeRDDateFormat(String formatCode, String pattern) {
		this.formatCode = formatCode;
		this.pattern = pattern;
	}

	public String getFormatCode() {
		return formatCode;
	}

	public String format(Date date) {
		return new SimpleDateFormat(pattern).format(date);
	}
}
