/*
 * Runs one import or export of Measure entities on a worker thread, with the branch chosen by
 * getDirection(). init must succeed first. It opens an EntityManager, opens a direction-specific
 * interchange handle bound to that EntityManager, resolves the file URL from an XML properties
 * file and, for export, creates the output streams. run then either parses the file into an array
 * of entities and merges them in one transaction while reporting progress, or loads all entities
 * and writes their serialized form to the export stream. Once its try block is entered, the
 * finally block closes the streams, the handle and the EntityManager, and sends a FINISHED event.
 */
package net.pelnono.app.it.model.datainterchanges;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.persistence.EntityManager;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Root;
import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.preferences.ProductConfiguration;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadRunnable;
import org.eclipse.osbp.xtext.entitymock.common.IEntityImportInitializationListener;
import org.osgi.framework.FrameworkUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/**
 * this class implements import/export of Measure entities
 *
 */
public class Measure extends WorkerThreadRunnable {

	/** The log. */
	private static final Logger log = LoggerFactory.getLogger("dataInterchange");

	/**
	 * Set through setDataInterchange before running; when it is still null after init, run logs an
	 * error and returns before doing any work.
	 */
	private IDataInterchange dataInterchange;

	/** The em. */
	private EntityManager em;

	/**
	 * Raw export stream from createExportFileComponents, set only for export; its being non-null
	 * is what makes the finally block close both this and out.
	 */
	private OutputStream file;

	/**
	 * Stream that receives the UTF-8 bytes of the export; the finally block closes it before file.
	 */
	private OutputStream out;

	/**
	 * Export file created by init; after a non-empty export it is replaced by the renamed path,
	 * which getExportPath then returns.
	 */
	private Path exportPath;

	/** The transformer factory. */
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();

	/** The transformer. */
	private Transformer transformer;

	/**
	 * Handle returned by dataInterchange.open for the direction's configuration; it is passed to
	 * importSource, exportSource and setEntityManager and released by close in the finally block.
	 */
	private Object smooks;

	/**
	 * Constructor.
	 */
	public Measure() {
		// The name set here is what the FINISHED event carries through getName().
		setName("Measure");
	}

	/**
	 * @return the dataInterchange
	 */
	public IDataInterchange getDataInterchange() {
		return dataInterchange;
	}

	/**
	 * @param dataInterchange the dataInterchange to set
	 */
	public void setDataInterchange(IDataInterchange dataInterchange) {
		this.dataInterchange = dataInterchange;
	}

	/**
	 * Run.
	 */
	@Override
	public void run() {
		// Without a listener, every progress notification in the import branch is skipped.
		run(null);
	}

	/**
	 * Run.
	 *
	 * @param importListener
	 *            the import listener
	 */
	public void run(IEntityImportInitializationListener importListener) {
		// init creates em, smooks and, for export, the output streams the rest of the method
		// relies on; on failure the method returns before the try, so no cleanup, FINISHED event
		// or done flag follows.
		if (!init(getDirection())) {
			return;
		}
		// Returning here also skips the finally block, so the EntityManager opened by init stays
		// open.
		if(dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}
		try {
			if (log.isDebugEnabled()) {
				log.debug("{} - START - Task execution on [{}] ...", Thread.currentThread().getName().toUpperCase(),
						getFileURL().getPath().substring(1));
			}
			log.info(getDirection().name() + " - Start of Measure.");
			if (getDirection() == Direction.IMPORT) {
                if (importListener != null) {
					// Reports the load phase, before any row is known, as the 0.4 to 0.45 band
					// with zero counts.
					importListener.notifyInitializationStep("datainterchange Measure load.", 0.4, 0.45, 0, 0);
                }				
				Object result = null;
				if (log.isDebugEnabled()) {
					log.debug("filtering starts");
				}
				InputStream contents = dataInterchange.openStream(getFileURL());
				// The number of bytes readable without blocking serves as the task length, with
				// each element counted as 10.
				setLength(contents.available());
				setAvgElementSize(10);
				// Parses the stream as UTF-8 under the result name "MeasureList"; the result is
				// cast to a Measure array below, so any other type throws ClassCastException and
				// lands in the catch.
				result = dataInterchange.importSource(smooks, contents, "MeasureList", "UTF-8");
				if (log.isDebugEnabled()) {
					log.debug("filtering finished");
				}
				// Detaches every entity em manages, so each merge below starts from an empty
				// persistence context.
				em.clear();
				if (result != null) {
					List<net.pelnono.app.it.model.entities.Measure> measureList = Arrays.asList((net.pelnono.app.it.model.entities.Measure[]) result);
					// All merges share this one transaction; if anything throws before the commit,
					// the finally block rolls it back.
					em.getTransaction().begin();
					if (log.isDebugEnabled()) {
						log.debug("persisting results");
					}
					int total = measureList.size();
					int count = 0;
	                long lastStep = System.currentTimeMillis();
	                long thisStep;
	                if (importListener != null) {
	                    importListener.notifyInitializationStep("datainterchange Measure", 0.4, 0.5, count, total);
	                }
					for (net.pelnono.app.it.model.entities.Measure measure : measureList) {
						try {
							// A constraint violation on one entity is logged with its details, and
							// the loop goes on to the next entity.
							em.merge(measure);
						} catch (ConstraintViolationException cve) {
							// The position is 1-based, so the third of 20 entities logs as
							// "measure #3/20".
							log.error("measure #" + (count + 1) + "/" + total + ": " + cve.getLocalizedMessage());
							for (ConstraintViolation<?> violation : cve.getConstraintViolations()) {
								Object value = violation.getInvalidValue();
								// A null invalid value is printed as "<null>", so toString is
								// never called on null.
								if (value == null) {
									value = "<null>";
								}
								log.error("- property:" + violation.getLeafBean().toString() + "."
										+ violation.getPropertyPath().toString() + " value:'" + value.toString()
										+ " violation:" + violation.getMessage());
							}
						}
						count++;
						thisStep = System.currentTimeMillis();
						// Notifies when count is a multiple of the listener's sub-step size or
						// more than 2500 ms have passed since the last notice; with a size of 100,
						// notices come at 100, 200 and so on, plus a timed notice during slow
						// stretches.
						if (importListener != null && (count % importListener.getInitializationSubStepNotifySize() == 0
								|| (thisStep - lastStep) > 2500)) {
							lastStep = System.currentTimeMillis();
							importListener.notifyInitializationStep("datainterchange Measure", 0.4, 0.5, count, total);
						}
					}
                    // A final notice, so the listener sees count equal to total even when total is
                    // not a multiple of the sub-step size.
                    if (importListener != null) {
						importListener.notifyInitializationStep("datainterchange Measure", 0.4, 0.5, count, total);
                    }		
					if (log.isDebugEnabled()) {
						log.debug("committing results");
					}
					em.getTransaction().commit();
					if (log.isDebugEnabled()) {
						log.debug("results persisted");
					}
				}
				if (isDeleteFileAfterImport()) {
					// substring(1) drops the first character of the URL path, so
					// "/C:/data/measure.csv" becomes "C:/data/measure.csv".
					deleteFile(Paths.get(getFileURL().getPath().substring(1)), "DeleteFileAfterImport -");
				}
			} else {
				if (log.isDebugEnabled()) {
					log.debug("prepare export");
				}
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				// A separate count query decides whether anything is exported; the list query
				// below loads every entity into memory.
				CriteriaQuery<Long> countQuery = criteriaBuilder.createQuery(Long.class);
				Root<net.pelnono.app.it.model.entities.Measure> countRoot = countQuery
						.from(net.pelnono.app.it.model.entities.Measure.class);
				countQuery.select(criteriaBuilder.count(countRoot));

				CriteriaQuery<net.pelnono.app.it.model.entities.Measure> criteriaQuery = criteriaBuilder
						.createQuery(net.pelnono.app.it.model.entities.Measure.class);
				Root<net.pelnono.app.it.model.entities.Measure> beanRoot = criteriaQuery
						.from(net.pelnono.app.it.model.entities.Measure.class);
				CriteriaQuery<net.pelnono.app.it.model.entities.Measure> select = criteriaQuery.select(beanRoot);
				TypedQuery<net.pelnono.app.it.model.entities.Measure> typedQuery = em.createQuery(select);
				List<net.pelnono.app.it.model.entities.Measure> allResults = typedQuery.getResultList();
				Long count = em.createQuery(countQuery).getSingleResult();
				if (count > 0) {
					if (log.isDebugEnabled()) {
						log.debug("evaluate root entity count");
					}
					// The task length is ten units per entity with an element size of 1, so 50
					// entities give a length of 500.
					setLength(count * 10);
					setAvgElementSize(1);
					if (log.isDebugEnabled()) {
						log.debug("root entity count is " + count.toString());
					}
					StringWriter writer = new StringWriter();
					if (dataInterchange != null) {
						dataInterchange.exportSource(smooks, allResults, writer);
					}
					// The whole export is built in the StringWriter first and written to out in
					// one call as UTF-8 bytes.
					out.write(writer.toString().getBytes("UTF-8"));
					String newname = exportPath.getFileName().toString();
					// Renames the file to its name minus the last three characters, so a
					// 12-character name keeps its first 9.
					exportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
				} else {
					// With no rows, the file that init already created is removed, so an empty
					// export leaves no file behind.
					deleteFile(exportPath, "EXPORT - ");
					log.info("created file [" + exportPath.getFileName() + "] has been deleted for having no data!");
				}
				log.info("export finished");
			} // it is export
			log.info(getDirection().name() + " of Measure successfully ended!");
			// The REFRESH event names the entity class so that listeners can reload Measure data
			// after the import or export.
			if (getEventDispatcher() != null) {
				EventDispatcherEvent measureEvent = new EventDispatcherEvent(null,
						EventDispatcherEvent.EventDispatcherCommand.REFRESH,
						"net.pelnono.app.it.model.entities.Measure", "Measure");
				getEventDispatcher().sendEvent(measureEvent);
			}
		} catch (RuntimeException | IOException e) {
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			log.error(getDirection().name() + " Execution of Measure: failed due to: {}", sw.toString());
			// Marks the task failed; the done flag is still set after the finally block.
			setExecutionFailed(true);
			log.info("import failed");
		} finally {
			// file is non-null only after an export init, so import runs close no streams here.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					StringWriter sw = new StringWriter();
					e.printStackTrace(new PrintWriter(sw));
					log.error("Measure:{}", sw.toString());
				}
			}
			if (dataInterchange != null) {
				dataInterchange.close(smooks);
			}
			if (em != null) {
				// The transaction is still active only when the commit was not reached, and this
				// rollback undoes the partial merges.
				if (em.getTransaction().isActive()) {
					em.getTransaction().rollback();
				}
				em.close();
			}
			// The FINISHED event is sent on success and on a caught failure alike.
			if (getEventDispatcher() != null) {
				EventDispatcherEvent evnt = new EventDispatcherEvent(null,
						EventDispatcherEvent.EventDispatcherCommand.FINISHED, getName(),
						"DataInterchangeWorkerThread");
				getEventDispatcher().sendEvent(evnt);
			}
			if (log.isDebugEnabled()) {
				log.debug("datainterchange finished");
			}
		}
		// Clears the indeterminate progress state that init set.
		setProgressIndeterminated(false);
		setExecutionDone(true);
		if (log.isDebugEnabled()) {
			log.debug("{} - END - Task execution on [{}].", Thread.currentThread().getName().toUpperCase(),
					getFileURL().getPath().substring(1));
		}
	}

	/**
	 * Inits the stage.
	 *
	 * @param direction
	 *            the direction
	 * @return true, if successful
	 */
	protected boolean init(Direction direction) {
		try {

			// create a Transformer
			transformerFactory.setAttribute("indent-number", 4);
			// The transformer is configured for indented, standalone UTF-8 XML with four-space
			// indentation set on the factory.
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");
			setProgressIndeterminated(true);
			if (log.isDebugEnabled()) {
				log.debug("initializing datainterchange factory");
			}
			if (log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			// Each run gets its own EntityManager from the "businessdata" factory, and the finally
			// block of run closes it.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();

			if (dataInterchange != null) {
				// The configuration resource is loaded from this class's bundle; when toString
				// gives the constant name, IMPORT resolves to "smooks/Measure-import.xml".
				smooks = dataInterchange.open(
						FrameworkUtil.getBundle(getClass()),
						"smooks/Measure-" + direction.toString().toLowerCase() + ".xml");
				// Registers this runnable as the interchange's event listener and binds em to the
				// handle.
				dataInterchange.setEventListener(this);
				dataInterchange.setEntityManager(smooks, em);
			}

			// With no setting, user.home/.pelnono/MeasurementConfig.xml is used. A value not ending
			// in ".xml" is taken as a directory, so "/opt/conf" becomes
			// "/opt/conf/MeasurementConfig.xml" where the separator is "/".
			String url = ProductConfiguration.getDatainterchangeConfiguration();
			if(url == null || url.isEmpty()) {
				url = System.getProperty("user.home") + "/.pelnono/" + "MeasurementConfig.xml";
			}
			if (!url.endsWith(".xml")) {
				if (!url.endsWith("/") && !url.endsWith("\\")) {
					url += File.separator;
				}
				url += "MeasurementConfig.xml";
			}
			File file = new File(url);
		
			// The properties key is "Measure-import" or "Measure-export"; when the key is missing,
			// or no file exists, the fixed CSV path is used, and a read error leaves the file URL
			// unchanged.
			if (file.exists()) {
				try {
					FileInputStream fileInput = new FileInputStream(file);
					Properties properties = new Properties();
					properties.loadFromXML(fileInput);
					fileInput.close();
					if (properties.getProperty("Measure-" + direction.name().toLowerCase()) == null) {
						setFileURL("C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/measure.csv");
					} else {
						setFileURL(properties.getProperty("Measure-" + direction.name().toLowerCase()));
					}
				} catch (IOException e) {
					StringWriter sw = new StringWriter();
					e.printStackTrace(new PrintWriter(sw));
					log.error("{}", sw.toString());
				}
			}
			else {
				setFileURL("C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/measure.csv");
			}
		} catch (TransformerConfigurationException | SAXException | IOException e) {
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			log.error("{}", sw.toString());
			return false;
		}
		if (direction == Direction.EXPORT) {
			// The returned array holds the export path, the raw file stream and the writing
			// stream, in that order.
			Object[] data = createExportFileComponents("Measure", null, true);
			this.exportPath = (Path) data[0];
			this.file = (OutputStream) data[1];
			this.out = (OutputStream) data[2];
		}
		return true;
	}

	/**
	 * @return the exportPath
	 */
	public Path getExportPath() {
		// Null after an import, since only an export init sets it.
		return exportPath;
	}

}
