/*
 * Runs one import or export of company entities as a worker task. run(listener) first calls
 * init(direction), which opens an entity manager, resolves the data file from an XML properties
 * file, opens the export streams or checks that the import file exists, and opens the smooks
 * handle through dataInterchange. Import then parses the file into cover objects and merges them
 * into the database in one transaction. Export reads all entities, wraps them in covers,
 * serializes them into the export stream and renames the file. The fields em, smooks, file, out
 * and exportPath are filled by init and released in run's finally block, so init must succeed
 * before any of them is used.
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

import net.pelnono.app.tester.model.entities.MariadbCompany;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.preferences.ProductConfiguration;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadRunnable;
import org.eclipse.osbp.xtext.entitymock.common.IEntityImportInitializationListener;
import org.osgi.framework.FrameworkUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

public class Company extends WorkerThreadRunnable {

	/**
	 * The name set here is the one sent in the FINISHED event at the end of run.
	 */
	public Company() {
		super();
		setName("Company");
	}

	private static final Logger log = LoggerFactory.getLogger("dataInterchange");

	/**
	 * Must be set through setDataInterchange before run; while it is null, run logs an error and
	 * returns without doing anything.
	 */
	private IDataInterchange dataInterchange;

	/**
	 * Created fresh by each init call and closed in run's finally block, so it lives for exactly
	 * one run.
	 */
	private EntityManager em;

	/**
	 * Both are set only by init for EXPORT; file is the underlying stream and out is the one the
	 * export is written to, and finally closes out before file.
	 */
	private OutputStream file;
	private OutputStream out;

	private Path exportPath;

	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;

	/**
	 * Opaque handle returned by dataInterchange.open; it is passed to every import, export and
	 * close call and has to come from the same dataInterchange.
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
		// Runs without progress reporting to an initialization listener.
		this.run(null);
	}

	@SuppressWarnings({ "null", "restriction" })
	public void run(final IEntityImportInitializationListener importListener) {
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}
		// A failed init returns before the try block, so no cleanup runs, no FINISHED event is
		// sent and execution is not marked done.
		if (!init(getDirection())) {
			return;
		}
		Instant startTask = Instant.now();
		try {
			if (log.isDebugEnabled()) {
				log.debug("Company: {} - START - Task execution on [{}] ...", Thread.currentThread().getName().toUpperCase(), this.getFileURL().getPath().substring(1));
			}
			log.info(getDirection().name() + " - Start of Company.");
			if (getDirection() == Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange Company load.", 0.40, 0.45, 0, 0);
				}
				Object result = null;
				Instant start = Instant.now();
				if (log.isDebugEnabled()) {
					log.debug("Company: filtering starts on {}", this.getFileURL());
				}
				InputStream contents = dataInterchange.openStream(this.getFileURL());
				// The bytes available on the stream serve as the length estimate; with an average
				// element size of 10, progress is measured as roughly one step per ten bytes.
				this.setLength(contents.available());
				this.setAvgElementSize(10L); // just for progress monitorring
											// with default Smooks configuration
				result = dataInterchange.importSource(em, smooks, contents, "MariadbCompanyList", "UTF-8");
				if (log.isDebugEnabled()) {
					Instant end = Instant.now();
					log.debug("Company: filtering finished for {}. Duration: {}", this.getFileURL(), Duration.between(start, end));
				}
				// Detaches everything loaded while parsing, so the merge loop starts from an empty
				// persistence context.
				em.clear();
				if (result != null) {
					@SuppressWarnings("unchecked")
					List<MariadbCompanyCover> entityCoverList = Arrays.asList((MariadbCompanyCover[]) result);
					// All covers are merged in one transaction. A ConstraintViolationException on
					// one cover is logged together with each of its violations, and the loop goes
					// on to the next cover.
					em.getTransaction().begin();
					if (log.isDebugEnabled()) {
						log.debug("Company: persisting results");
					}
					int total = entityCoverList.size();
					int count = 0;
					long lastStep = System.currentTimeMillis();
					if (importListener != null) {
						importListener.notifyInitializationStep("datainterchange Company",  0.40, 0.50, count, total);
					}
					for (MariadbCompanyCover entityCover : entityCoverList) {
						try {
							dataInterchange.mergeIntoExistingEntities(em, entityCover);
						} catch (ConstraintViolationException cve) {
							log.error("mariadbCompany #{}/{}: ", (count + 1), total, cve);
							for (ConstraintViolation<?> violation : cve.getConstraintViolations()) {
								Object value = violation.getInvalidValue();
								if (value == null) {
									value = "<null>";
								}
								log.error("- property:" + violation.getLeafBean().toString() + "." + violation.getPropertyPath().toString() + " value:'" + value.toString() + " violation:" + violation.getMessage());
							}
						}
						count++;
						// Pauses 200 ms after every 42nd cover; for 420 covers this adds 10
						// pauses, or 2 seconds.
						if (count % 42 == 0) {
							try {
								Thread.sleep(200);
							} catch (InterruptedException e) {
							}
						}
						long thisStep = System.currentTimeMillis();
						if (importListener != null) {
							// Reports progress every getInitializationSubStepNotifySize covers, or
							// sooner once more than 2500 ms have passed since the last report. For
							// example, with a size of 100 it reports at 100, 200 and so on.
							if (count % importListener.getInitializationSubStepNotifySize() == 0 || thisStep - lastStep > 2500) {
								lastStep = System.currentTimeMillis();
								importListener.notifyInitializationStep("datainterchange Company",  0.40, 0.50, count, total);
							}
						}
					}
					// A final report after the loop, so the listener sees count equal to total
					// even when total is not a multiple of the notify size.
					if (importListener != null) {
						importListener.notifyInitializationStep("datainterchange Company",  0.40, 0.50, count, total);
					}
					if (log.isDebugEnabled()) {
						log.debug("Company:committing results");
					}
					em.getTransaction().commit();
					if (log.isDebugEnabled()) {
						log.debug("Company: results persisted");
					}
				}
				if (this.isDeleteFileAfterImport()) {
					// substring(1) drops the leading slash of the URL path, turning
					// "/C:/x/company.xml" into "C:/x/company.xml".
					this.deleteFile(Paths.get(this.getFileURL().getPath().substring(1)), "DeleteFileAfterImport -");
				}

			} else {
				if (log.isDebugEnabled()) {
					log.debug("Company: prepare export");
				}
				// The criteria query has no where clause, so every company row is exported.
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<MariadbCompany> criteriaQuery = criteriaBuilder.createQuery(MariadbCompany.class);
				Root<MariadbCompany> beanRoot = criteriaQuery.from(MariadbCompany.class);
				CriteriaQuery<MariadbCompany> select = criteriaQuery.select(beanRoot);
				TypedQuery<MariadbCompany> typedQuery = em.createQuery(select);
				List<MariadbCompany> allResults = typedQuery.getResultList();
				if (allResults != null && !allResults.isEmpty()) {
					Long count = Long.valueOf(allResults.size());
					if (allResults.size() == Integer.MAX_VALUE) {
						for (MariadbCompany clazz : allResults) {
							count++;
						}
					}
					List<MariadbCompanyCover> entityCoverList = new Vector<MariadbCompanyCover>();
					for (MariadbCompany entity : allResults) {
						entityCoverList.add(new MariadbCompanyCover(entity));
					}
					if (log.isDebugEnabled()) {
						log.debug("Company: evaluate root entity count");
					}
					// For 50 entities the length is 500 and the element size 1, so progress runs
					// in steps of one over 500 units.
					this.setLength(count * 10L); // just for progress monitorring with default Smooks configuration
					this.setAvgElementSize(1L); // just for progress monitorring
													// with default Smooks
													// configuration
					if (log.isDebugEnabled()) {
						log.debug("Company: root entity count is " + count.toString());
					}
					// The whole export is built in memory as a string, then written to out once as
					// UTF-8 bytes.
					StringWriter writer = new StringWriter();
					if (dataInterchange != null)
						dataInterchange.exportSource(smooks, entityCoverList, writer);
					out.write(writer.toString().getBytes("UTF-8"));
					String newname = exportPath.getFileName().toString();
					// The file is renamed to its current name minus the last three characters; for
					// a 12-character name, the first 9 are kept.
					exportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
				} else {
					// With no rows, the export file that init created is removed instead of being
					// left empty.
					deleteFile(exportPath, "EXPORT - ");
					log.info("Company: created file [" + exportPath.getFileName() + "] has been deleted for having no data!");
				}
				log.info("Company: export finished");
			}
			Instant endTask = Instant.now();
			log.info("Company:{} successfully ended! Duration: {}", getDirection().name(), Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			// A missing file is only logged here; unlike the branch below, it does not set
			// executionFailed.
			log.error(getDirection().name() + " Execution of Company: failed due missing file {}", this.getFileURL());
		} catch (RuntimeException | IOException e) {
			log.error(getDirection().name() + " Execution of Company: failed due to: ", e);
			this.setExecutionFailed(true);
			log.info("import failed");
		} finally {
			// file is non-null only on export, so this null check also keeps out from being
			// touched on import.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("Company exception:\n", e);
				}
			}
			if (dataInterchange != null) {
				dataInterchange.close(smooks);
			}
			if (em != null) {
				em.close();
			}
			// The FINISHED event is sent whether the run succeeded or failed, as long as init
			// succeeded.
			if (getEventDispatcher() != null) {
				EventDispatcherEvent evnt = new EventDispatcherEvent(null, EventDispatcherEvent.EventDispatcherCommand.FINISHED, getName(), "DataInterchangeWorkerThread");
				getEventDispatcher().sendEvent(evnt);
			}
			if (log.isDebugEnabled()) {
				log.debug("Company: datainterchange finished");
			}
		}
		// These lines run after finally, so a run whose exception was caught is still marked done.
		this.setProgressIndeterminated(false);
		this.setExecutionDone(true);
		if (log.isDebugEnabled()) {
			Instant endTask = Instant.now();
			log.debug("Company: {} - END - Task execution on [{}]. Duration: {}", Thread.currentThread().getName().toUpperCase(), this.getFileURL().getPath().substring(1), Duration.between(startTask, endTask));
		}

	}

	/**
	 * Returns false, with the run skipped, when the transformer cannot be configured, when the
	 * import file is missing, or when the smooks configuration cannot be opened. A properties file
	 * that cannot be read is only logged, and init continues.
	 */
	protected boolean init(Direction direction) {
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}
		try {
			transformerFactory.setAttribute("indent-number", Integer.valueOf(4));
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");
			this.setProgressIndeterminated(true);
			if (log.isDebugEnabled()) {
				log.debug("initializing datainterchange factory");
			}
			if (log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			// The entity manager is opened before the file lookup, so it is already open on every
			// later false return.
			em = getPersistenceService().getEntityManagerFactory("mariadb").createEntityManager();
			String url = ProductConfiguration.getDatainterchangeConfiguration();
			// With no configured location, the default file in ~/.pelnono is used. A value not
			// ending in ".xml" is a directory and gets the file name appended, so "/opt/conf"
			// becomes "/opt/conf/personTestConfig.xml".
			if (url == null || url.isEmpty()) {
				url = System.getProperty("user.home") + "/.pelnono/" + "personTestConfig.xml";
			}
			if (!url.endsWith(".xml")) {
				if (!url.endsWith("/") && !url.endsWith("\\")) {
					url += File.separator;
				}
				url += "personTestConfig.xml";
			}
			// The key is "Company-" plus the lower-cased direction name, such as "Company-import".
			// When the key or the whole properties file is missing, the sample company.xml path is
			// used.
			File file = new File(url);
			if (file.exists()) {
				try {
					FileInputStream fileInput = new FileInputStream(file);
					Properties properties = new Properties();
					properties.loadFromXML(fileInput);
					fileInput.close();
					if (properties.getProperty("Company-" + direction.name().toLowerCase()) == null) {
						this.setFileURL("C:/Git/development/net.pelnono.app.tester/net.pelnono.app.tester.model.datainterchange/samples/company.xml"); //$NON-NLS-1$
					} else {
						this.setFileURL(properties.getProperty("Company-" + direction.name().toLowerCase()));
					}
				} catch (IOException e) {
					StringWriter sw = new StringWriter();
					e.printStackTrace(new PrintWriter(sw));
					log.error("{}", sw.toString());
				}
			} else {
				this.setFileURL("C:/Git/development/net.pelnono.app.tester/net.pelnono.app.tester.model.datainterchange/samples/company.xml"); //$NON-NLS-1$
			}
		} catch (TransformerConfigurationException e) {
			log.error("", e);
			return false;
		}
		if (direction == Direction.EXPORT) {
				// The returned array holds the export path, the underlying file stream and the
				// output stream at indices 0, 1 and 2.
				Object[] data = createExportFileComponents("MariadbCompany", null, true);
				exportPath = (Path) data[0];
				this.file = (OutputStream) data[1];
				this.out = (OutputStream) data[2];
		} else {
			Path filePath = Paths.get(this.getFileURL().getPath().substring(1));
			if (!Files.exists(filePath)) {
				log.error("datainterchange - IMPORT Execution skipped due to missing file {}", filePath);
				return false;
			}
		}
		if (dataInterchange != null) {
			try {
					// The smooks configuration is looked up in this class's bundle, under a
					// resource named after the lower-cased direction. The entity manager opened
					// above is bound to the handle before any import or export runs.
					smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()), "smooks/Company-"+direction.toString().toLowerCase()+".xml");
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
		return this.exportPath;
	}



}
