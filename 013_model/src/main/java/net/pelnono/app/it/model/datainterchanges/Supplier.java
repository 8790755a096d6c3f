/*
 * Moves Supplier entities between a file and the "businessdata" persistence unit, in either
 * direction, as a worker thread. run(listener) first calls init, which opens an entity manager and
 * an interchange handle for the current direction and resolves the file location. Import then
 * parses the file and merges every record inside one transaction while reporting progress. Export
 * reads all suppliers, serializes them through the interchange and writes them to the export
 * stream. The finally block always releases the streams, the handle and the entity manager,
 * rolling back any open transaction, and sends a FINISHED event.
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
 * Most fields below are filled by init and released in run's finally block, so init must run
 * before they are used.
 */
public class Supplier extends WorkerThreadRunnable {

	public Supplier() {
		super();
		// getName() later tags the FINISHED event, so this name identifies the worker to event
		// listeners.
		setName("Supplier");
	}

	private static final Logger log = LoggerFactory.getLogger("dataInterchange");

	private IDataInterchange dataInterchange;
	private EntityManager em;
	/**
	 * Export-only streams from createExportFileComponents; both stay null on import, which is what
	 * the finally block checks.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * After a successful export this points to the renamed file, not the one first created.
	 */
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Opaque handle returned by dataInterchange.open and passed back to importSource, exportSource
	 * and close.
	 */
	private Object smooks;

	public IDataInterchange getDataInterchange() {
		return dataInterchange;
	}

	public void setDataInterchange(IDataInterchange dataInterchange) {
		this.dataInterchange = dataInterchange;
	}

	@Override
	public void run() {
		// A null listener makes every progress notification below a no-op.
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {

		// init returns false only when a transformer, SAX or IO exception escapes its setup, and
		// the run stops there.
		if (!init(getDirection())) {
			return;
		}

		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}

		try {
			if (log.isDebugEnabled()) {
				log.debug("{} - START - Task execution on [{}] ...", Thread.currentThread().getName().toUpperCase(),
						getFileURL().getPath().substring(1));
			}

			log.info(getDirection().name() + " - Start of Supplier.");

			if (getDirection() == Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange Supplier load.", 0.4, 0.45, 0, 0);
				}

				Object result = null;

				if (log.isDebugEnabled()) {
					log.debug("filtering starts");
				}

				InputStream contents = dataInterchange.openStream(getFileURL());
				// The stream's available byte count and an element size of 10 are handed to the
				// base class before parsing.
				setLength(contents.available());
				setAvgElementSize(10);
				// The result is either null, meaning nothing to persist, or an array of Supplier
				// entities, cast below.
				result = dataInterchange.importSource(smooks, contents, "SupplierList");

				if (log.isDebugEnabled()) {
					log.debug("filtering finished");
				}

				// Detaching everything already managed means the merges below work against an
				// empty persistence context.
				em.clear();

				if (result != null) {
					List<net.pelnono.app.it.model.entities.Supplier> supplierList = Arrays.asList((net.pelnono.app.it.model.entities.Supplier[]) result);

					em.getTransaction().begin();

					if (log.isDebugEnabled()) {
						log.debug("persisting results");
					}

					int total = supplierList.size();
					int count = 0;
					long lastStep = System.currentTimeMillis();
					if (importListener != null) {
						importListener.notifyInitializationStep("datainterchange Supplier", 0.4, 0.5, count, total);
					}

					for (net.pelnono.app.it.model.entities.Supplier supplier : supplierList) {
						try {
							// A constraint violation on one record is logged property by property
							// and the loop moves on to the next record.
							em.merge(supplier);
						} catch (ConstraintViolationException cve) {
							log.error("supplier #" + (count + 1) + "/" + total + ": " + cve.getLocalizedMessage());
							for (ConstraintViolation<?> violation : cve.getConstraintViolations()) {
								Object value = violation.getInvalidValue();
								if (value == null) {
									value = "<null>";
								}
								log.error(
										"- property:" + violation.getLeafBean().toString() + "." + violation.getPropertyPath().toString() + " value:'" + value.toString()
												+ " violation:" + violation.getMessage());
							}
						}
						count++;
						long thisStep = System.currentTimeMillis();
						// Reports every sub-step-size records or after more than 2500 ms; with a
						// size of 100 and 250 records this fires at 100 and 200.
						if (importListener != null && (count % importListener.getInitializationSubStepNotifySize() == 0 || thisStep - lastStep > 2500L)) {
							lastStep = System.currentTimeMillis();
							importListener.notifyInitializationStep("datainterchange Supplier", 0.4, 0.5, count, total);
						}
					}
					if (importListener != null) {
						// This final call reports count equal to total even when total is not a
						// multiple of the sub-step size, e.g. 250.
						importListener.notifyInitializationStep("datainterchange Supplier", 0.4, 0.5, count, total);
					}
					if (log.isDebugEnabled()) {
						log.debug("committing results");
					}

					em.getTransaction().commit();

					if (log.isDebugEnabled()) {
						log.debug("results persisted");
					}

				}

				// in case of import - consume the file
				if (isDeleteFileAfterImport()) {
					// Dropping the first character removes the leading slash of the URL path so it
					// parses as a local file path.
					deleteFile(Paths.get(getFileURL().getPath().substring(1)), "DeleteFileAfterImport -");
				}
			} else {
				if (log.isDebugEnabled()) {
					log.debug("prepare export");
				}

				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<Long> countQuery = criteriaBuilder.createQuery(Long.class);
				Root<net.pelnono.app.it.model.entities.Supplier> fr = countQuery.from(net.pelnono.app.it.model.entities.Supplier.class);
				countQuery.select(criteriaBuilder.count(fr));

				CriteriaQuery<net.pelnono.app.it.model.entities.Supplier> criteriaQuery = criteriaBuilder.createQuery(net.pelnono.app.it.model.entities.Supplier.class);
				Root<net.pelnono.app.it.model.entities.Supplier> beanRoot = criteriaQuery.from(net.pelnono.app.it.model.entities.Supplier.class);
				criteriaQuery = criteriaQuery.select(beanRoot);

				TypedQuery<net.pelnono.app.it.model.entities.Supplier> typedQuery = em.createQuery(criteriaQuery);
				List<net.pelnono.app.it.model.entities.Supplier> allResults = typedQuery.getResultList();
				// The separate count decides whether the export file is filled or deleted.
				Long count = em.createQuery(countQuery).getSingleResult();

				if (count > 0) { // only if the query returns any data
					if (log.isDebugEnabled()) {
						log.debug("evaluate root entity count");
					}
					// Export length is ten units per root entity with element size 1, e.g. 20
					// suppliers give a length of 200.
					setLength(count * 10);
					setAvgElementSize(1);

					if (log.isDebugEnabled()) {
						log.debug("root entity count is " + count.toString());
					}

					StringWriter writer = new StringWriter();
					if (dataInterchange != null) {
						dataInterchange.exportSource(smooks, allResults, writer);
					}

					// The whole export is built in memory first and then written once as UTF-8
					// bytes.
					out.write(writer.toString().getBytes("UTF-8"));
					String newname = exportPath.getFileName().toString();
					// The rename keeps all but the last three characters, e.g. an 11-character
					// file name becomes its first 8.
					exportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
				} else {
					// An empty table leaves no file behind.
					deleteFile(exportPath, "EXPORT - ");

					log.info("created file [" + exportPath.getFileName() + "] has been deleted for having no data!");
				}

				log.info("export finished");
			}

			log.info(getDirection().name() + " of Supplier successfully ended!");

			if (getEventDispatcher() != null) {
				// A REFRESH for the Supplier entity is sent only after a successful run.
				EventDispatcherEvent supplierEvent = new EventDispatcherEvent(null, EventDispatcherEvent.EventDispatcherCommand.REFRESH, "net.pelnono.app.it.model.entities.Supplier", "Supplier");
				getEventDispatcher().sendEvent(supplierEvent);
			}
		} catch (RuntimeException | IOException e) {
			// Runtime and IO failures are logged with their full stack trace and flagged; cleanup
			// in finally still runs.
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			log.error(getDirection().name() + " Execution of Supplier: failed due to: {}", sw.toString());
			setExecutionFailed(true);
			log.info("import failed");
		} finally {
			// Only export opens these streams, so this block is skipped on import.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					StringWriter sw = new StringWriter();
					e.printStackTrace(new PrintWriter(sw));
					log.error("Supplier:{}", sw.toString());
				}
			}
			if (dataInterchange != null) {
				dataInterchange.close(smooks);
			}
			if (em != null) {
				// A transaction is still active only if something failed between begin and commit;
				// rolling back lets the manager close.
				if (em.getTransaction().isActive()) {
					em.getTransaction().rollback();
				}
				em.close();
			}
			if (getEventDispatcher() != null) {
				// FINISHED is sent on success and on handled failure alike.
				EventDispatcherEvent evnt = new EventDispatcherEvent(null, EventDispatcherEvent.EventDispatcherCommand.FINISHED, getName(), "DataInterchangeWorkerThread");
				getEventDispatcher().sendEvent(evnt);
			}
			if (log.isDebugEnabled()) {
				log.debug("datainterchange finished");
			}
		}
		setProgressIndeterminated(false);
		// Reached after both a successful run and a caught failure.
		setExecutionDone(true);
		if (log.isDebugEnabled()) {
			log.debug("{} - END - Task execution on [{}].", Thread.currentThread().getName().toUpperCase(),
					getFileURL().getPath().substring(1));
		}
	}

	/**
	 * Sets up the XML transformer, entity manager, interchange handle and file URL for one
	 * direction, then on export creates the output file; returns false only when a transformer,
	 * SAX or IO exception escapes.
	 */
	protected boolean init(Direction direction) {

		try {
			transformerFactory.setAttribute("indent-number", 4);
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

			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
			if (dataInterchange != null) {
				// The configuration name follows the direction, e.g. EXPORT opens
				// "smooks/Supplier-export.xml"; this object receives the interchange's events.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()), "smooks/Supplier-" + direction.toString().toLowerCase() + ".xml");
				dataInterchange.setEventListener(this);
				dataInterchange.setEntityManager(smooks, em);
			}

			String url = ProductConfiguration.getDatainterchangeConfiguration();
			// An unset configuration falls back to DevicesConfig.xml under the user's .pelnono
			// directory.
			if (url == null || url.isEmpty()) {
				url = System.getProperty("user.home") + "/.pelnono/" + "DevicesConfig.xml";
			}
			// A directory gets the default file name appended, e.g. "/opt/conf" becomes
			// "/opt/conf" plus the separator plus "DevicesConfig.xml".
			if (!url.endsWith(".xml")) {
				if (!url.endsWith("/") && !url.endsWith("\\")) {
					url += File.separator;
				}
				url += "DevicesConfig.xml";
			}
			File file = new File(url);
			if (file.exists()) {
				try {
					FileInputStream fileInput;
					fileInput = new FileInputStream(file);
					Properties properties = new Properties();
					properties.loadFromXML(fileInput);
					fileInput.close();
					// Looks up the key "Supplier-import" or "Supplier-export"; a missing key falls
					// back to the built-in default location.
					if (properties.getProperty("Supplier-" + direction.name().toLowerCase()) == null) {
						setFileURL("C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/supplier.csv");
					} else {
						setFileURL(properties.getProperty("Supplier-" + direction.name().toLowerCase()));
					}
				} catch (IOException e) {
					// A read failure here is only logged, and init still returns true with the
					// file URL left as before.
					StringWriter sw = new StringWriter();
					e.printStackTrace(new PrintWriter(sw));
					log.error("{}", sw.toString());
				}
			} else {
				setFileURL("C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/supplier.csv");
			}
		} catch (TransformerConfigurationException | SAXException | IOException e) {
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			log.error("{}", sw.toString());
			return false;
		}

		if (direction == Direction.EXPORT) {
			// Placed after the try so it runs only when setup succeeded; the array holds the path,
			// the file stream and the output stream in that order.
			Object[] data = createExportFileComponents("Supplier", null, true);
			this.exportPath = (Path) data[0];
			this.file = (OutputStream) data[1];
			this.out = (OutputStream) data[2];
		}
		return true;
	}

	/**
	 * Null until an export init has run.
	 */
	public Path getExportPath() {
		return this.exportPath;
	}

}
