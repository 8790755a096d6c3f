// Stand-in for the platform's grid sources: each tables module's gridsources.properties names the DTO class of each grid
// source id; the DTOs are read through that class's DTO service.
package org.eclipse.osbp.standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Properties;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.infogrid.api.IGridSourceFacade;
import org.eclipse.osbp.jpa.services.Query;

public class GridSourceFacade implements IGridSourceFacade {
	private final Properties sources = new Properties();

	public GridSourceFacade() {
		try {
			Enumeration<URL> files = GridSourceFacade.class.getClassLoader().getResources("gridsources.properties");
			while (files.hasMoreElements()) {
				try (InputStream in = files.nextElement().openStream()) {
					sources.load(in);
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public Class<?> getDtoClass(String gridSourceId) {
		String name = sources.getProperty(gridSourceId);
		try {
			return name != null ? Class.forName(name, true, GridSourceFacade.class.getClassLoader()) : null;
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException("grid source " + gridSourceId + ": " + e.getMessage(), e);
		}
	}

	@Override
	public Collection<?> getDtos(String gridSourceId) {
		return DtoServiceAccess.getService(getDtoClass(gridSourceId)).find(new Query());
	}
}
