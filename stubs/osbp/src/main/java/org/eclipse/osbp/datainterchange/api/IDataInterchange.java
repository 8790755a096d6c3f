// Stand-in for the host platform's data interchange service: runs a worker's mapping file (Smooks) on a file or on entities.
package org.eclipse.osbp.datainterchange.api;

import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.net.URL;
import java.util.List;

import javax.persistence.EntityManager;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.osgi.framework.Bundle;
import org.xml.sax.SAXException;

public interface IDataInterchange {

	enum Direction {
		IMPORT, EXPORT
	}

	/**
	 * Opens the mapping file: from the bundle where there is one, else from the class path of the
	 * calling worker's class. Returns the handle the other methods take.
	 */
	Object open(Bundle bundle, String configFile) throws IOException, SAXException;

	void close(Object handle);

	void setEntityManager(Object handle, EntityManager em);

	/** The listener hears of the entities that imports on this thread create. */
	void setEventListener(IDataInterchangeListener listener);

	/** Writes an HTML report of the next runs of the handle to the file. */
	void enableReport(Object handle, String filename);

	InputStream openStream(URL url) throws IOException;

	/** Runs the import; returns the beans collected under the bean id as an array, or null. */
	Object importSource(Object handle, InputStream in, String beanId, String encoding);

	Object importSource(Object handle, InputStream in, String beanId);

	Object importSource(EntityManager em, Object handle, InputStream in, String beanId, String encoding);

	Object importSource(EntityManager em, Object handle, InputStream in, String beanId);

	/** Writes the beans (covers or entities) through the export mapping. */
	void exportSource(Object handle, List<?> beans, Writer writer);

	/** Merges the cover's entity, and the entities of the covers it references, into the persistence context. */
	void mergeIntoExistingEntities(EntityManager em, IEntityCover<?> cover);

	void mergeIntoExistingEntities(EntityManager em, IEntity entity);

	/** Tells the listener of this thread that an entity of the name was created. */
	void notifyOfEntityCreation(String entityName);

	/** The block size of the interchange's commits. */
	int getNumberOfEntriesToImport(String interchangeName);

	/** The directory for the interchange's reports, or "" for none. */
	String getReportfileDirectory(String interchangeName);

	boolean isOmitSuperindex(String interchangeName);
}
