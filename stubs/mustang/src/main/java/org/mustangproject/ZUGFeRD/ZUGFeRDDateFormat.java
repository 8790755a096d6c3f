// Stand-in for the e-invoice library date formats, written from its callers: how a date is written in it.
package org.mustangproject.ZUGFeRD;

import java.text.SimpleDateFormat;
import java.util.Date;

public enum ZUGFeRDDateFormat {
	DATE("yyyyMMdd");

	private final String pattern;

	ZUGFeRDDateFormat(String pattern) {
		this.pattern = pattern;
	}

	public String format(Date date) {
		return new SimpleDateFormat(pattern).format(date);
	}
}
