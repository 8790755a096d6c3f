// Stand-in for the host platform's date helper (org.eclipse.osbp.utils.datehelper): only what the entities call.
package org.eclipse.osbp.utils.datehelper;

import java.util.Calendar;
import java.util.Date;

public final class DateHelper {

	private DateHelper() {
	}

	/** The time of day of the given date in seconds since midnight, or 0 for no date. */
	public static int getTime(Date date) {
		if (date == null) {
			return 0;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60
				+ calendar.get(Calendar.SECOND);
	}
}
