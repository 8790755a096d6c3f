// Stand-in for the menu DSL's menu node: a caption key, the perspective it opens, and its translated caption and
// description (this stand-in shows no icon and keeps no path).
package org.eclipse.osbp.xtext.menu.common;

import java.util.Locale;

import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;

public class UserMenuItem {
	public enum UserMenuItemType {
		NONE, PERSPECTIVE
	}

	private final IDSLMetadataService dslMetadataService;
	private final String name;
	private final String id;
	private final UserMenuItemType type;
	private final String description;
	private String i18nCaption;
	private String i18nDescription;

	public UserMenuItem(IDSLMetadataService dslMetadataService, String name, String id, UserMenuItemType type, String description, String icon, String path) {
		this.dslMetadataService = dslMetadataService;
		this.name = name;
		this.id = id;
		this.type = type;
		this.description = description;
		this.i18nCaption = name;
		this.i18nDescription = description;
	}

	/** Translates caption and description into the locale. */
	public void setLocale(Locale locale) {
		i18nCaption = dslMetadataService.translate(locale.toLanguageTag(), name);
		i18nDescription = description.isEmpty() ? "" : dslMetadataService.translate(locale.toLanguageTag(), description);
	}

	public String getId() {
		return id;
	}

	public UserMenuItemType getType() {
		return type;
	}

	public String getI18nDescription() {
		return i18nDescription;
	}

	/** The caption a tree shows. */
	@Override
	public String toString() {
		return i18nCaption;
	}
}
