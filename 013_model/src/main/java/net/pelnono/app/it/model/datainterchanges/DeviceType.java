/*
 * Moves DeviceType entities between a file and the businessdata persistence unit, in the import or
 * export direction given by the worker. init configures the transformer, opens the entity manager
 * and the mapping handle, and reads the file URL from the same devices configuration file the
 * configuration component writes. For an export it also prepares the output streams. run then
 * either merges the imported entities in a single transaction or queries all rows and writes them,
 * renaming or deleting the output file. A finally block releases the streams, the mapping handle
 * and the entity manager and sends a FINISHED event. setDataInterchange must be called before run.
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

public class DeviceType extends WorkerThreadRunnable {

	/**
	 * The name set here is the one reported in the FINISHED event at the end of run.
	 */
	public DeviceType() {
		super();
		setName("DeviceType");
	}

	// Get LOGGER
	private static final Logger log = LoggerFactory.getLogger("dataInterchange");
	/**
	 * If this is never set, run logs an error and returns right after init.
	 */
	private IDataInterchange dataInterchange;
	/**
	 * Opened in init and closed at the end of run, so each instance serves a single run.
	 */
	private EntityManager em;

	/**
	 * file and out are set only for an export, from createExportFileComponents; out receives the
	 * written data, and both are closed in run's finally block.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Replaced by the renamed path after an export that wrote data; getExportPath returns it.
	 */
	private java.nio.file.Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Opaque handle returned by IDataInterchange.open; it is passed back to setEntityManager,
	 * importSource, exportSource and close.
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
		// Runs without an import progress listener.
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {
		// If init fails, nothing else runs and the execution is not marked done.
		if (!init(getDirection())) {
			return;
		}
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.datainterchange.example");
			return;
		}
		try {

			if (log.isDebugEnabled()) {
				log.debug("{} - START - Task execution on [{}] ...", Thread.currentThread().getName().toUpperCase(), getFileURL().getPath().substring(1));
			}
			log.info(getDirection().name() + " - Start of DeviceType.");
			if (getDirection() == WorkerThreadRunnable.Direction.IMPORT) {

				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange DeviceType load.", 0.4, 0.45, 0, 0);
				}

				Object result = null;
				if (log.isDebugEnabled()) {
					log.debug("filtering starts");
				}
				InputStream contents = dataInterchange.openStream(getFileURL());
				// available() gives the bytes readable without blocking, used as the total length
				// for progress with an assumed element size of 10.
				setLength((long) contents.available());
				setAvgElementSize(10L);

				// The mapping returns the parsed entities as a DeviceType array, or null, in which
				// case nothing is persisted.
				result = dataInterchange.importSource(smooks, contents, "DeviceTypeList");
				if (log.isDebugEnabled()) {
					log.debug("filtering finished");
				}
				// clear detaches every managed entity, so the merges start from an empty
				// persistence context.
				em.clear();

				if (result != null) {
					List<net.pelnono.app.it.model.entities.DeviceType> deviceTypeList = Arrays.asList((net.pelnono.app.it.model.entities.DeviceType[]) (result));
					// All merges share one transaction that is committed only after the whole
					// list; if a runtime error ends the loop, the finally block rolls back every
					// entity of this run.
					em.getTransaction().begin();
					if (log.isDebugEnabled()) {
						log.debug("persisting results");
					}

					int total = deviceTypeList.size();
					int count = 0;
					long lastStep = System.currentTimeMillis();

					if (importListener != null) {
						importListener.notifyInitializationStep("datainterchange DeviceType", 0.4, 0.5, count, total);
					}

					for (net.pelnono.app.it.model.entities.DeviceType deviceType : deviceTypeList) {
						try {
							em.merge(deviceType);
						} catch (ConstraintViolationException cve) {
							// A constraint violation is logged property by property and the loop
							// continues, so the remaining entities are still merged.
							log.error("deviceType #" + (count + 1) + "/" + total + ": " + cve.getLocalizedMessage());
							for (ConstraintViolation<?> violation : cve.getConstraintViolations()) {
								Object value = violation.getInvalidValue();
								if (value == null) {
									value = "<null>";
								}
								log.error("- property:" + violation.getLeafBean().toString() + "." + violation.getPropertyPath().toString() + " value:'"
										+ value.toString() + " violation:" + violation.getMessage());
							}
						}
						count++;

						long thisStep = System.currentTimeMillis();
						// Progress is sent every notify-size entities or when more than 2.5
						// seconds have passed since the last update; e.g. with a notify size of
						// 100 and 1000 entities, updates go out at 100, 200 up to 1000, plus timed
						// ones during slow stretches.
						if (importListener != null && ((count % importListener.getInitializationSubStepNotifySize() == 0) || (thisStep - lastStep > 2500))) {
							lastStep = System.currentTimeMillis();
							importListener.notifyInitializationStep("datainterchange DeviceType", 0.4, 0.5, count, total);
						}
					}

					// A last update reports the final count even when it is not a multiple of the
					// notify size.
					if (importListener != null) {
						importListener.notifyInitializationStep("datainterchange DeviceType", 0.4, 0.5, count, total);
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
					// The source file is removed only after a successful import, since an
					// exception skips this line.
					deleteFile(Paths.get(getFileURL().getPath().substring(1)), "DeleteFileAfterImport -");
				}
			} else {
				if (log.isDebugEnabled()) {
					log.debug("prepare export");
				}

				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();

				CriteriaQuery<Long> countQuery = criteriaBuilder.createQuery(Long.class);
				Root<net.pelnono.app.it.model.entities.DeviceType> fr = countQuery.from(net.pelnono.app.it.model.entities.DeviceType.class);
				countQuery.select(criteriaBuilder.count(fr));

				CriteriaQuery<net.pelnono.app.it.model.entities.DeviceType> criteriaQuery = criteriaBuilder.createQuery(net.pelnono.app.it.model.entities.DeviceType.class);
				Root<net.pelnono.app.it.model.entities.DeviceType> beanRoot = criteriaQuery.from(net.pelnono.app.it.model.entities.DeviceType.class);
				CriteriaQuery<net.pelnono.app.it.model.entities.DeviceType> select = criteriaQuery.select(beanRoot);
				TypedQuery<net.pelnono.app.it.model.entities.DeviceType> typedQuery = em.createQuery(select);
				// All rows are loaded before the count query runs; the list is used only when the
				// count is positive.
				List<net.pelnono.app.it.model.entities.DeviceType> allResults = typedQuery.getResultList();

				Long count = em.createQuery(countQuery).getSingleResult();
				if (count > 0) {
					if (log.isDebugEnabled()) {
						log.debug("evaluate root entity count");
					}
					// The length is estimated at ten units per entity with an element size of one;
					// e.g. 50 rows give a length of 500.
					setLength(count * 10);
					setAvgElementSize(1L);
					if (log.isDebugEnabled()) {
						log.debug("root entity count is " + count.toString());
					}
					StringWriter writer = new StringWriter();

					if (dataInterchange != null) {
						// The mapping writes the whole export into memory first; the text is then
						// written to out as UTF-8 bytes.
						dataInterchange.exportSource(smooks, allResults, writer);
					}
					out.write(writer.toString().getBytes("UTF-8"));

					String newname = exportPath.getFileName().toString();
					// The written file is renamed to its name without the last three characters,
					// and exportPath follows the new name.
					exportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
				} else {
					// With no rows, the created export file is deleted rather than left empty.
					deleteFile(exportPath, "EXPORT - ");
					log.info("created file [" + exportPath.getFileName() + "] has been deleted for having no data!");
				}

				log.info("export finished");
			}

			log.info(getDirection().name() + " of DeviceType successfully ended!");

			if (null != getEventDispatcher()) {
				// Listeners get a REFRESH for the DeviceType entity class only after the run
				// completed without an exception.
				EventDispatcherEvent devicetypeEvent = new EventDispatcherEvent(null, EventDispatcherEvent.EventDispatcherCommand.REFRESH,
						"net.pelnono.app.it.model.entities.DeviceType", "DeviceType");

				getEventDispatcher().sendEvent(devicetypeEvent);
			}

		} catch (RuntimeException | IOException e) {
			// A caught error marks the run failed but still falls through to cleanup and to
			// setExecutionDone below.
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			log.error(getDirection().name() + " Execution of DeviceType: failed due to: {}", sw.toString());
			setExecutionFailed(true);
			log.info("import failed");
		} finally {
			// file is non-null only for an export; both streams from createExportFileComponents
			// are closed, out first.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					StringWriter sw = new StringWriter();
					e.printStackTrace(new PrintWriter(sw));
					log.error("DeviceType:{}", sw.toString());
				}
			}

			if (dataInterchange != null) {
				// Releases the mapping handle opened in init.
				dataInterchange.close(smooks);
			}

			if (em != null) {
				// A transaction still active here means commit was not reached, so its merges are
				// discarded.
				if (em.getTransaction().isActive()) {
					em.getTransaction().rollback();
				}
				em.close();
			}

			if (null != getEventDispatcher()) {
				// FINISHED is sent with the worker's name whether the run succeeded or failed.
				EventDispatcherEvent evnt = new EventDispatcherEvent(null, EventDispatcherEvent.EventDispatcherCommand.FINISHED, getName(),
						"DataInterchangeWorkerThread");
				getEventDispatcher().sendEvent(evnt);
			}

			if (log.isDebugEnabled()) {
				log.debug("datainterchange finished");
			}
		}
		// Reached after the try block completes or after a caught exception; only the early
		// returns at the top skip it.
		setProgressIndeterminated(false);
		setExecutionDone(true);
		if (log.isDebugEnabled()) {
			log.debug("{} - END - Task execution on [{}].", Thread.currentThread().getName().toUpperCase(), getFileURL().getPath().substring(1));
		}
	}

	protected boolean init(Direction direction) {
		try {
			// The transformer is configured for four-space indentation, UTF-8, standalone,
			// text/xml output.
			transformerFactory.setAttribute("indent-number", 4);
			this.transformer = transformerFactory.newTransformer();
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
			// The entity manager comes from the businessdata persistence unit and is handed to the
			// mapping below.
			this.em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
			if (dataInterchange != null) {
				// The mapping configuration is chosen by direction, e.g.
				// smooks/DeviceType-import.xml when the direction prints as IMPORT.
				this.smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()),
						"smooks/" + "DeviceType" + "-" + direction.toString().toLowerCase() + ".xml");

				// This worker is registered as the mapping's event listener, so events raised
				// during import or export come back to it.
				this.dataInterchange.setEventListener(this);
				dataInterchange.setEntityManager(smooks, em);
			}

			String url;
			File file;
			FileInputStream fileInput;
			Properties properties;

			// The path is derived exactly as in the first pass of DataInterchangeConfigurations,
			// so that pass's DevicesConfig.xml supplies the DeviceType-import and
			// DeviceType-export keys.
			url = ProductConfiguration.getDatainterchangeConfiguration();

			if ((url == null) || url.isEmpty()) {
				url = System.getProperty("user.home") + "/.pelnono/" + "DevicesConfig.xml";
			}

			if (!url.endsWith(".xml")) {
				if (!url.endsWith("/") && !url.endsWith("\\")) {
					url += File.separator;
				}
				url += "DevicesConfig.xml";
			}

			file = new File(url);
			if (file.exists()) {
				try {
					fileInput = new FileInputStream(file);
					properties = new Properties();
					properties.loadFromXML(fileInput);
					fileInput.close();

					// A missing key falls back to the built-in devicetype.csv path; the key suffix
					// is the lower-cased direction name.
					if (properties.getProperty("DeviceType-" + direction.name().toLowerCase()) == null) {
						setFileURL("C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/devicetype.csv");
					} else {
						setFileURL(properties.getProperty("DeviceType-" + direction.name().toLowerCase()));
					}
				} catch (IOException e) {
					// If the file cannot be read, the error is only logged and no file URL is set
					// here, yet init still goes on to return true.
					StringWriter sw = new StringWriter();
					e.printStackTrace(new PrintWriter(sw));
					log.error("{}", sw.toString());
				}
			} else {
				// Without a configuration file, the built-in path is used.
				setFileURL("C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/devicetype.csv");
			}
		} catch (TransformerConfigurationException | SAXException | IOException e) {
			// Failures in transformer setup, XML parsing or I/O make init return false, so run
			// stops before touching any file.
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			log.error("{}", sw.toString());
			return false;
		}
		// The export output is prepared once the URL is known; createExportFileComponents returns
		// the path, the file stream and the writing stream at indexes 0, 1 and 2.
		if (direction == WorkerThreadRunnable.Direction.EXPORT) {
			Object[] data = createExportFileComponents("DeviceType", null, true);
			this.exportPath = (java.nio.file.Path) data[0];
			this.file = (OutputStream) data[1];
			this.out = (OutputStream) data[2];
		}
		return true;

	}

	/**
	 * Returns the renamed path after an export that wrote data, or the path of the deleted file
	 * when there were no rows.
	 */
	public java.nio.file.Path getExportPath() {
		return this.exportPath;
	}
}
