// Stand-in for the platform's lookup of a table column: how its values show (format, enum literal, icon, style) and whether the column starts collapsed.
package org.eclipse.osbp.xtext.table.common;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;

import com.vaadin.ui.Image;

public class PropertyLookup {
	private final IThemeResourceService themeResourceService;
	private final IDSLMetadataService dslMetadataService;
	private Locale locale;
	private boolean collapseColumn;
	private boolean hideLabel;
	private boolean blob;
	private Class<?> enumClass;
	private String format;
	private final Map<Integer, String> resourceLookup = new HashMap<>();
	private final Map<Integer, String> styleLookup = new HashMap<>();

	public PropertyLookup(IThemeResourceService themeResourceService, IDSLMetadataService dslMetadataService, IBlobService blobService,
			Locale locale) {
		this.themeResourceService = themeResourceService;
		this.dslMetadataService = dslMetadataService;
		this.locale = locale;
	}

	public PropertyLookup setCollapseColumn(boolean collapseColumn) {
		this.collapseColumn = collapseColumn;
		return this;
	}

	public boolean isCollapseColumn() {
		return collapseColumn;
	}

	public PropertyLookup setHideLabel(boolean hideLabel) {
		this.hideLabel = hideLabel;
		return this;
	}

	public PropertyLookup setBlob(boolean blob, int resolution) {
		this.blob = blob;
		return this;
	}

	public PropertyLookup setEnum(boolean isEnum, Class<?> enumClass) {
		this.enumClass = isEnum ? enumClass : null;
		return this;
	}

	public PropertyLookup setFormat(String format) {
		this.format = format;
		return this;
	}

	/** The value (an int, or the ordinal of an enum literal) shows as the theme's icon of the name. */
	public PropertyLookup addResourceLookup(int value, String resourceName) {
		resourceLookup.put(value, resourceName);
		return this;
	}

	/** The value's cell gets the style name. */
	public PropertyLookup addStyleLookup(int value, String styleName) {
		styleLookup.put(value, styleName);
		return this;
	}

	public PropertyLookup setLocale(Locale locale) {
		this.locale = locale;
		return this;
	}

	private static Integer key(Object value) {
		if (value instanceof Number) {
			return ((Number) value).intValue();
		} else if (value instanceof Enum) {
			return ((Enum<?>) value).ordinal();
		}
		return null;
	}

	/** The style of the value's cell, or null. */
	public String getStyle(Object value) {
		Integer key = key(value);
		return key != null ? styleLookup.get(key) : null;
	}

	/** The value as the cell shows it: an icon, a translated enum literal, a formatted number or date, or the value. */
	public Object getDisplayValue(Object value) {
		Integer key = key(value);
		if (key != null && resourceLookup.containsKey(key) && themeResourceService != null) {
			Image image = new Image(hideLabel ? null : String.valueOf(value),
					themeResourceService.getThemeResource(resourceLookup.get(key), IThemeResourceService.ThemeResourceType.ICON));
			image.setDescription(resourceLookup.get(key));
			return image;
		}
		if (value == null) {
			return "";
		}
		if (blob) {
			// the blob service's pictures are the host's: the cell shows no text for the blob's id
			return "";
		}
		if (enumClass != null && dslMetadataService != null) {
			return dslMetadataService.translate(locale.toLanguageTag(), value.toString());
		}
		if (format != null && value instanceof Number) {
			return new DecimalFormat(format, DecimalFormatSymbols.getInstance(locale)).format(value);
		}
		if (format != null && value instanceof Date) {
			return new SimpleDateFormat(format, locale).format((Date) value);
		}
		return value;
	}
}
