/*
 * Runs one import or export of Uuidtest entities as a worker task, moving data between a file and
 * the "datainterchange" persistence unit through the data interchange service. run first calls
 * init, which resolves the file location from an XML properties file, opens the entity manager,
 * and then either opens the export output streams or checks that the import file exists, and
 * finally opens the smooks handle for this direction. On import, the parsed covers are merged in a
 * single transaction. On export, every stored entity is wrapped in a cover, serialized to the
 * output stream, and the file is renamed. The finally block releases the streams, smooks handle
 * and entity manager and sends a FINISHED event.
 */
package net.pelnono.app.tester.model.datainterchanges;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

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
 * The instance initializer sets the task name that is reported in the FINISHED event.
 */
public class Uuidtest extends WorkerThreadRunnable {

	{ setName("Uuidtest"); }

	
	private static final Logger log = LoggerFactory.getLogger("dataInterchange");

	/**
	 * Must be injected before run; without it run only logs an error and returns.
	 */
	private IDataInterchange dataInterchange;
	public IDataInterchange getDataInterchange() {
		return dataInterchange;
	}
	public void setDataInterchange(IDataInterchange dataInterchange) {
		this.dataInterchange = dataInterchange;
	}
	
	/**
	 * Opened in init and closed either in run's finally block or on the early-return path when
	 * init fails.
	 */
	private EntityManager em;
	/**
	 * Set only for EXPORT by init; the finally block uses it as the marker for closing both output
	 * streams.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Temporary export file from createExportFileComponents, replaced by the renamed path after a
	 * successful export.
	 */
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Opaque handle returned by dataInterchange.open and passed back to importSource,
	 * exportSource, setEntityManager and close.
	 */
	private Object smooks;

	@Override
	public void run() {
		// Without a listener, no initialization progress steps are reported.
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.datainterchange-vendor.example");
			return;
		}

		// init opens the entity manager, the export streams and smooks before it can return false.
		// Returning here skips the finally block below, so the entity manager is closed, the task is
		// marked done and the FINISHED event is sent here.
		if (!init(this.getDirection())) {
			if ((em != null) && em.isOpen()) {
				em.close();
			}
			if (getEventDispatcher() != null) {
				this.getEventDispatcher().sendEvent(new EventDispatcherEvent(null, EventDispatcherEvent.EventDispatcherCommand.FINISHED,
						this.getName(), "DataInterchangeWorkerThread"));
			}
			setProgressIndeterminated(false);
			setExecutionDone(true);
			return;
		}

		Instant startTask = Instant.now();

		try {
			if (log.isDebugEnabled()) {
				log.debug("Uuidtest: {} - START - Task execution on [{}] ...",
						Thread.currentThread().getName().toUpperCase(), getFileURL().getPath().substring(1));
			}
			log.info(this.getDirection().name() + " - Start of Uuidtest.");
			if (this.getDirection() == Direction.IMPORT) {
				//
				// IMPORT
				//
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange Uuidtest load.", 0.4, 0.45, 0, 0);
				}
				Object result = null;

				Instant start = Instant.now();
				if (log.isDebugEnabled()) {
					log.debug("Uuidtest: filtering starts on {}", getFileURL());
				}
				
				// The initial available byte count becomes the task length; with an element size
				// of 10, progress is measured in bytes.
				InputStream contents = dataInterchange.openStream(getFileURL());
				setLength(contents.available());
				setAvgElementSize(10L);

				// The result is cast below to UuidtestCover[], so the import mapping must produce
				// that array type.
				result = dataInterchange.importSource(em, smooks, contents, "UuidtestList");

				if (log.isDebugEnabled()) {
					Instant end = Instant.now();
					log.debug("Uuidtest: filtering finished for {}. Duration: {}", getFileURL(),
							Duration.between(start, end));
				}

				// Clears the persistence context so that entities loaded while importing are
				// detached before merging starts.
				em.clear();
				if (result != null) {
					List<UuidtestCover> entityCoverList = Arrays.asList((UuidtestCover[]) result);
					em.getTransaction().begin();
					if (log.isDebugEnabled()) {
						log.debug("Uuidtest: persisting results");
					}
					
					int total = entityCoverList.size();
					int count = 0;
					long lastStep = System.currentTimeMillis();
						
					if (importListener != null) {
						importListener.notifyInitializationStep("datainterchange Uuidtest", 0.4, 0.5, count, total);
					}
					
					// All covers are merged in the one transaction started above. A constraint
					// violation is logged with every offending property and value, and the loop
					// carries on with the next cover.
					for (UuidtestCover entityCover : entityCoverList) {
						try {
							dataInterchange.mergeIntoExistingEntities(em, entityCover);
						} catch (ConstraintViolationException cve) {
							log.error("uuidtest #{}/{}: ", count + 1, total, cve);
							for (ConstraintViolation<?> violation : cve.getConstraintViolations()) {
								Object value = violation.getInvalidValue();
								if (value == null) {
									value = "<null>";
								}
								log.error("- property:" + violation.getLeafBean().toString() + "."
										+ violation.getPropertyPath().toString() + " value:'" + value.toString()
										+ " violation:" + violation.getMessage());
							}
						}
						count++;
						// Pauses 200 ms after every 42nd record; for example, 100 records pause
						// after records 42 and 84.
						if (count % 42 == 0) {
							try {
								Thread.sleep(200);
							} catch (InterruptedException e) {
								/* intentionally left blank */
							}
						}
						long thisStep = System.currentTimeMillis();
						// Progress is reported every sub-step-size records, or when more than 2500
						// ms have passed since the last report. The report after the loop makes
						// sure the final count is always sent.
						if ((importListener != null) && ((count % importListener.getInitializationSubStepNotifySize() == 0) || ((thisStep - lastStep) > 2500))) {
							lastStep = System.currentTimeMillis();	
							importListener.notifyInitializationStep("datainterchange Uuidtest", 0.4, 0.5, count, total);
						}
					}
					if (importListener != null) {
						importListener.notifyInitializationStep("datainterchange Uuidtest", 0.4, 0.5, count, total);
					}
					if (log.isDebugEnabled()) {
						log.debug("Uuidtest:committing results");
					}
					em.getTransaction().commit();
					if (log.isDebugEnabled()) {
						log.debug("Uuidtest: results persisted");
					}
				}
				if (isDeleteFileAfterImport()) {
					// substring(1) drops the leading slash of the URL path, so "/C:/data/u.csv"
					// becomes "C:/data/u.csv".
					deleteFile(Paths.get(getFileURL().getPath().substring(1)), "DeleteFileAfterImport -");
				}
			} else {
				//
				// EXPORT
				//
				if (log.isDebugEnabled()) {
					log.debug("Uuidtest: prepare export");
				}

			CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
			CriteriaQuery<net.pelnono.app.tester.model.entities.Uuidtest> criteriaQuery = criteriaBuilder
					.createQuery(net.pelnono.app.tester.model.entities.Uuidtest.class);
			Root<net.pelnono.app.tester.model.entities.Uuidtest> beanRoot = criteriaQuery
					.from(net.pelnono.app.tester.model.entities.Uuidtest.class);
			CriteriaQuery<net.pelnono.app.tester.model.entities.Uuidtest> select = criteriaQuery.select(beanRoot);
			TypedQuery<net.pelnono.app.tester.model.entities.Uuidtest> typedQuery = em.createQuery(select);
			// Loads every stored Uuidtest with no filter or ordering.
			List<net.pelnono.app.tester.model.entities.Uuidtest> allResults = typedQuery.getResultList();

			if ((allResults != null) && !allResults.isEmpty()) {
					Long count = (long) allResults.size();
					if (allResults.size() == Integer.MAX_VALUE) {
						for (net.pelnono.app.tester.model.entities.Uuidtest uuidtest : allResults) {
							count++;
						}
					}

					List<UuidtestCover> entityCoverList = new Vector<UuidtestCover>();
					for(net.pelnono.app.tester.model.entities.Uuidtest entity : allResults) {
						entityCoverList.add(new UuidtestCover(entity));
					}

					if (log.isDebugEnabled()) {
						log.debug("Uuidtest: evaluate root entity count");
					}

					// Export progress counts ten units per root entity; for example, 50 entities
					// give a length of 500 with an element size of 1.
					setLength(count * 10);
					setAvgElementSize(1);

					if (log.isDebugEnabled()) {
						log.debug("Uuidtest: root entity count is " + count.toString());
					}
	
					// The whole export is built in memory first, then written to the output stream
					// as UTF-8 bytes.
					StringWriter writer = new StringWriter();

					if(dataInterchange != null) {
						dataInterchange.exportSource(smooks, entityCoverList, writer);
					}
					out.write(writer.toString().getBytes("UTF-8"));
					String newname = exportPath.getFileName().toString();
					// Drops the last three characters of the temporary file name; for a
					// 15-character name, only the first 12 are kept.
					exportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
				} else {
					// When there are no entities, the already created export file is removed
					// instead of leaving it empty.
					this.deleteFile(exportPath, "EXPORT - ");
					log.info("Uuidtest: created file [" +exportPath.getFileName()+ "] has been deleted for having no data!");
				}
				log.info("Uuidtest: export finished");
			}
			Instant endTask = Instant.now();
			log.info("Uuidtest:{} successfully ended! Duration: {}", this.getDirection().name(),
					Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			// A missing file is only logged; unlike the catch below, it does not mark the
			// execution as failed.
			log.error(this.getDirection().name() + " Execution of Uuidtest: failed due missing file {}", getFileURL());
		} catch(RuntimeException | IOException e){
			log.error(this.getDirection().name() + " Execution of Uuidtest: failed due to: ", e);
			this.setExecutionFailed(true);
			log.info("import failed");
		} finally {
			// On import, file stays null, so no streams are closed here.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("Uuidtest exception:\n", e);
				}
			}
			if (dataInterchange != null) {
				dataInterchange.close(smooks);
			}
			if (em != null) {
				// If an exception happened between begin and commit, the uncommitted merges are
				// rolled back before the manager is closed.
				if (em.getTransaction().isActive()) {
					em.getTransaction().rollback();
				}
				em.close();
			}
			if (getEventDispatcher() != null) {
				EventDispatcherEvent evnt = new EventDispatcherEvent(null, EventDispatcherEvent.EventDispatcherCommand.FINISHED, this.getName(),
						"DataInterchangeWorkerThread");
				this.getEventDispatcher().sendEvent(evnt);
			}
			if (log.isDebugEnabled()) {
				log.debug("Uuidtest: datainterchange finished");
			}
		}
		
		// Reached after the finally block whenever init succeeded, including when an exception was
		// caught above.
		setProgressIndeterminated(false);
		setExecutionDone(true);
		if (log.isDebugEnabled()) {
			Instant endTask = Instant.now();
			log.debug("Uuidtest: {} - END - Task execution on [{}]. Duration: {}",
					new Object[] { Thread.currentThread().getName().toUpperCase(), getFileURL().getPath().substring(1),
							Duration.between(startTask, endTask) });
		}
	}

	/**
	 * Prepares shared state in a fixed order: output transformer, progress mode, entity manager,
	 * file URL, export streams or import file check, then the smooks handle. Returns false when
	 * transformer configuration fails, the import file is missing, or smooks cannot be opened.
	 */
	protected boolean init(Direction direction) {
		try {
			// Waits 500 ms before setting up; an interrupt only cuts the wait short.
			Thread.sleep(500);
		} catch (InterruptedException e) {
			/* intentionally left blank */
		}
		try {
			// Configures XML output with an indent of 4, UTF-8, standalone and media type
			// text/xml.
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty("media-type", "text/xml");
		
		setProgressIndeterminated(true);

		if (log.isDebugEnabled()) {
			log.debug("initializing datainterchange factory");
		}

		if (log.isDebugEnabled()) {
			log.debug("opening entity manager to persist results");
		}
		em = getPersistenceService().getEntityManagerFactory("datainterchange").createEntityManager();

		// An empty setting falls back to .pelnono/IdtestConfig.xml in the user home. A setting not
		// ending in ".xml" is a directory: "/etc/pelnono" becomes "/etc/pelnono/IdtestConfig.xml".
		String url = ProductConfiguration.getDatainterchangeConfiguration();
		if ((url == null) || (url.isEmpty())) {
			url = System.getProperty("user.home") + "/.pelnono/" + "IdtestConfig.xml";
		}
		if (!url.endsWith(".xml")) {
			if (!url.endsWith("/") && !url.endsWith("\\")) {
				url += File.separator;
			}
			url += "IdtestConfig.xml";
		}
		File file = new File(url);
		if (file.exists()) {
			FileInputStream fileInput;
			try {
				fileInput = new FileInputStream(file);

				Properties properties = new Properties();
				properties.loadFromXML(fileInput);
				fileInput.close();
				// Looks up the key "Uuidtest-import" or "Uuidtest-export"; without that key, the
				// fixed default file URL is used.
				if (properties.getProperty("Uuidtest-" + direction.name().toLowerCase()) == null) {
            		this.setFileURL("C:/Git/development/net.pelnono.app.tester/net.pelnono.app.tester.model.datainterchange/samples/uuidtest.csv");
				} else {
            		this.setFileURL(properties.getProperty("Uuidtest-" + direction.name().toLowerCase()));
				}
			} catch (IOException e) {
				StringWriter sw = new StringWriter();
				e.printStackTrace(new PrintWriter(sw));
				log.error("{}", sw.toString());
			}
		} else {
    		this.setFileURL("C:/Git/development/net.pelnono.app.tester/net.pelnono.app.tester.model.datainterchange/samples/uuidtest.csv");
		}
		} catch (TransformerConfigurationException e1) {
			log.error("", e1);
			return false;
		}
		if (direction == Direction.EXPORT) {
			// The returned array holds the export path, the file stream and the output stream, in
			// that order.
			Object[] data = createExportFileComponents("Uuidtest", null, true);
			exportPath = (Path) data[0];
			file = (OutputStream) data[1];
			out = (OutputStream) data[2];
		} else {
			Path filePath = Paths.get(getFileURL().getPath().substring(1));
			// Import stops early here when the source file does not exist, so importSource never
			// sees a missing file.
			if (!Files.exists(filePath)) {
				log.error("datainterchange - IMPORT Execution skipped due to missing file {}", filePath);
				return false;
			}
		}

		if (dataInterchange != null) {
			try {
				// The mapping resource is loaded from this class's bundle, and its name comes from
				// the lower-cased direction. The task registers itself as the event listener and
				// binds the entity manager to the handle.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()),
						"smooks/Uuidtest-"+ direction.toString().toLowerCase() +".xml");
				dataInterchange.setEventListener(this);
				dataInterchange.setEntityManager(smooks, em);
			} catch (IOException | SAXException e) {
				log.error("", e);
				return false;
			}
		}
		return true;
	}

	public Path getExportPath() {
		return exportPath;
	}
}
