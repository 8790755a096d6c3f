// Stand-in for the platform's decorator of a table's filter bar: the language of its prompts and how long typing waits before it filters.
package org.eclipse.osbp.xtext.table.common;

import java.util.Locale;

import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;

public class TableFilterDecorator {
	private final IDSLMetadataService dslMetadataService;
	private Locale locale;
	private int textChangeTimeout = 500;

	public TableFilterDecorator(IDSLMetadataService dslMetadataService, Locale locale) {
		this.dslMetadataService = dslMetadataService;
		this.locale = locale;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	public int getTextChangeTimeout() {
		return textChangeTimeout;
	}

	public void setTextChangeTimeout(int textChangeTimeout) {
		this.textChangeTimeout = textChangeTimeout;
	}

	/** The prompt of a filter field, in the user's language. */
	public String getPrompt(String key) {
		return dslMetadataService != null ? dslMetadataService.translate(locale.toLanguageTag(), key) : key;
	}
}
