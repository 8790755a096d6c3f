/*
 * Imports or exports Timeline entities between a file and the "businessdata" persistence unit, as
 * a worker thread task. run calls init first. init opens a new entity manager and the
 * direction-specific mapping handle, resolves the file URL from an XML properties file and, for
 * export only, creates the output streams. The import branch parses the stream into a Timeline
 * array and merges it in one transaction. The export branch queries every row and writes the
 * rendered text. The finally block in run releases the streams, the handle and the entity manager
 * that init set up.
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

public class Timeline extends WorkerThreadRunnable {

	/**
	 * the counstuctor.
	 */
	public Timeline() {
		super();
		// run passes this name as the source of its FINISHED event.
		setName("Timeline");
	}

	/**
	 * logger.
	 */
	private static final Logger log = LoggerFactory.getLogger("dataInterchange");

	/**
	 * Set through the setter before run. When it is null, init skips opening the mapping and run
	 * logs an error and stops.
	 */
	private IDataInterchange dataInterchange;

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
	 * Replaced on every init and closed in run's finally block, so each run uses its own entity
	 * manager.
	 */
	private EntityManager em;

	/**
	 * the file handling.
	 */
	private OutputStream file;
	/**
	 * Set only by an export init. The finally block closes out before file, and only when file is
	 * non-null.
	 */
	private OutputStream out;
	/**
	 * After a successful export this holds the renamed path that getExportPath returns. It stays
	 * null for imports.
	 */
	private Path exportPath;

	/**
	 * all transfomer related.
	 */
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;

	/**
	 * Handle returned by dataInterchange.open. It is passed back on every import, export and close
	 * call.
	 */
	private Object smooks;

	@Override
	public void run() {
		// Runs without a progress listener; every listener call in run(listener) checks for null.
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {
		// On a false result the method returns before the try, so the execution-done flag and the
		// FINISHED event are skipped.
		if (!init(getDirection())) {
			return;
		}
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}
		try {
			if (log.isDebugEnabled()) {
				log.debug("{} - START - Task execution on [{}] ...", Thread.currentThread().getName().toUpperCase(), getFileURL().getPath().substring(1));
			}
			log.info(getDirection().name() + " - " + "Start of Timeline.");
			if (getDirection() == Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange Timeline load.", 0.4d, 0.45d, 0, 0);
				}
				Object result = null;
				if (log.isDebugEnabled()) {
					log.debug("filtering starts");
				}
				InputStream contents = dataInterchange.openStream(getFileURL());
				// The length is the stream's available() byte estimate, not an element count.
				setLength(contents.available());
				setAvgElementSize(10);
				// The cast below expects a Timeline array. Any other type raises
				// ClassCastException, which the outer catch records as a failure.
				result = dataInterchange.importSource(smooks, contents, "TimelineList", "UTF-8");
				if (log.isDebugEnabled()) {
					log.debug("filtering finished");
				}
				// begin transaction, merges and commit
				em.clear();
				// A null result skips persistence, but the input file can still be deleted below.
				if (result != null) {
					List<net.pelnono.app.it.model.entities.Timeline> timelineList = (List<net.pelnono.app.it.model.entities.Timeline>) Arrays
							.asList((net.pelnono.app.it.model.entities.Timeline[]) result);
					// One transaction covers every merge, so nothing is stored until the commit.
					// An uncaught exception leaves it active, and the finally block rolls it back.
					em.getTransaction().begin();
					if (log.isDebugEnabled()) {
						log.debug("persisting results");
					}
					int total = timelineList.size();
					int count = 0;
					long lastStep = System.currentTimeMillis();
					if (importListener != null) {
						importListener.notifyInitializationStep("datainterchange Timeline", 0.4d, 0.5d, count, total);
					}
					for (net.pelnono.app.it.model.entities.Timeline timeline : timelineList) {
						try {
							em.merge(timeline);
						} catch (ConstraintViolationException cve) {
							log.error("timeline #" + (count + 1) + "/" + total + ": " + (cve.getLocalizedMessage()));
							for (ConstraintViolation<?> cv : cve.getConstraintViolations()) {
								Object value = cv.getInvalidValue();
								// Replacing null avoids a NullPointerException from toString in
								// the log line below.
								if (value == null) {
										value = "<null>";
								}
								log.error("- property:" + cv.getLeafBean().toString() + "."
										+ cv.getPropertyPath().toString() + " value:'" + value.toString()
										+ " violation:" + cv.getMessage());
							}
						}
						// Failed elements are counted too, so count reaches total.
						count++;
						final long thisStep = System.currentTimeMillis();
						// Progress is sent on multiples of the listener's step size or after more
						// than 2500 ms. With a step of 100 and 250 elements, updates go out at 100
						// and 200, plus any slow-step ones.
						if (importListener != null
								&& (count % importListener.getInitializationSubStepNotifySize() == 0 || thisStep - lastStep > 2500)) {
							lastStep = System.currentTimeMillis();
							importListener.notifyInitializationStep("datainterchange Timeline", 0.4d, 0.5d, count, total);
						}
					}
					// This final update reports count equal to total even when total is not a
					// multiple of the step size, for example 250 of 250.
					if (importListener != null) {
						importListener.notifyInitializationStep("datainterchange Timeline", 0.4d, 0.5d, count, total);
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
					// substring(1) strips the URL path's leading slash, so "/data/t.csv" becomes
					// "data/t.csv".
					deleteFile(Paths.get(getFileURL().getPath().substring(1)), "DeleteFileAfterImport -");
				}
			} else {
				// export
				if (log.isDebugEnabled()) {
					log.debug("prepare export");
				}
				CriteriaBuilder cb = em.getCriteriaBuilder();
				
					// counts first
				CriteriaQuery<Long> cqCount = cb.createQuery(Long.class);
				Root<net.pelnono.app.it.model.entities.Timeline> fromCount = cqCount.from(net.pelnono.app.it.model.entities.Timeline.class);
				cqCount.select(cb.count(fromCount));
				// delegates
				CriteriaQuery<net.pelnono.app.it.model.entities.Timeline> criteria = cb.createQuery(net.pelnono.app.it.model.entities.Timeline.class);
				Root<net.pelnono.app.it.model.entities.Timeline> from = criteria.from(net.pelnono.app.it.model.entities.Timeline.class);
				CriteriaQuery<net.pelnono.app.it.model.entities.Timeline> select = criteria.select(from);
				TypedQuery<net.pelnono.app.it.model.entities.Timeline> createQuery = em.createQuery(select);
				// Every Timeline row is loaded into memory before the separate count query runs.
				final List<net.pelnono.app.it.model.entities.Timeline> allResults = (List<net.pelnono.app.it.model.entities.Timeline>) createQuery.getResultList();
				Long count = em.createQuery(cqCount).getSingleResult();
					// When the table is empty, the file created by init is deleted instead of
					// renamed.
					if(count > 0){
						if (log.isDebugEnabled()) {
							log.debug("evaluate root entity count");
						}
						// For example, 50 rows give a length of 500 with element size 1.
						setLength(count * 10);
						setAvgElementSize(1);
						if (log.isDebugEnabled()) {
							log.debug("root entity count is " + count.toString());
						}
						// The whole export is rendered into a string first, then written as UTF-8
						// bytes in one call.
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, allResults, writer);
						}
					
						out.write(writer.toString().getBytes("UTF-8"));
						// drop the last three characters of the name
						String newname = exportPath.getFileName().toString();
						// The returned path replaces exportPath, so later callers see the renamed
						// file.
						exportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
					}else{
						deleteFile(exportPath, "EXPORT - ");
						log.info("created file [" + exportPath.getFileName() + "] has been deleted for having no data!");
				}
				log.info("export finished");
			}
			log.info(getDirection().name() + " of Timeline successfully ended!");
			// The REFRESH event for the Timeline entity class is sent only after a successful
			// import or export.
			if (getEventDispatcher() != null) {
				EventDispatcherEvent timelineEvent = new EventDispatcherEvent(null,
						EventDispatcherEvent.EventDispatcherCommand.REFRESH, "net.pelnono.app.it.model.entities.Timeline", "Timeline");
				getEventDispatcher().sendEvent(timelineEvent);
			}
		} catch (RuntimeException | IOException e) {
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			log.error(getDirection().name() + " Execution of Timeline: failed due to: {}", sw.toString());
			setExecutionFailed(true);
			log.info("import failed");
		} finally {
			// close the file
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					StringWriter sw = new StringWriter();
					e.printStackTrace(new PrintWriter(sw));
					log.error("Timeline:{}", sw.toString());
				}
			}
			// closing dataInterchange
			if (dataInterchange != null) {
				dataInterchange.close(smooks);
			}

			// close the entity manager
			if (em != null) {
				// An active transaction here means an exception interrupted the import before the
				// commit.
				if (em.getTransaction().isActive()) {
					em.getTransaction().rollback();
				}
				em.close();
			}

			// FINISHED is sent after both success and failure, whenever execution got past init
			// and the dataInterchange check.
			if (getEventDispatcher() != null) {
				EventDispatcherEvent evnt = new EventDispatcherEvent(null,
						EventDispatcherEvent.EventDispatcherCommand.FINISHED, this.getName(), "DataInterchangeWorkerThread");
				getEventDispatcher().sendEvent(evnt);
			}
			if (log.isDebugEnabled()) {
				log.debug("datainterchange finished");
			}
		}
		// Reached after success and after a caught failure, so callers check executionFailed to
		// tell the two apart.
		setProgressIndeterminated(false);
		setExecutionDone(true);
		if (log.isDebugEnabled()) {
			log.debug("{} - END - Task execution on [{}].", Thread.currentThread().getName().toUpperCase(), getFileURL().getPath().substring(1));
		}
	}

	/**
	 * Returns false only when one of the caught transformer, SAX or IO exceptions escapes. Every
	 * other step falls back or logs, and init still returns true.
	 */
	protected boolean init(Direction direction) {
		try {
			// we want a more beautifull output in xml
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
			em = this.getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
			if (dataInterchange != null) {
				// The mapping resource depends on the direction, for example
				// smooks/Timeline-import.xml for IMPORT.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()), "smooks/" + "Timeline-" + direction.toString().toLowerCase() + ".xml");
				dataInterchange.setEventListener(this);
				dataInterchange.setEntityManager(smooks, em);
			}
			String url = ProductConfiguration.getDatainterchangeConfiguration();
				
			// An empty setting falls back to MeasurementConfig.xml under ".pelnono" in the user
			// home. A value not ending in ".xml" is taken as a directory, e.g. "/opt/conf" becomes
			// "/opt/conf/MeasurementConfig.xml".
			if (url == null || url.isEmpty()) {
				url = System.getProperty("user.home") + "/.pelnono/" + "MeasurementConfig.xml";
			}
			if (!url.endsWith(".xml")) {
				if (!(url.endsWith("/") || url.endsWith("\\"))) {
					url += File.separator;
				}
				url += "MeasurementConfig.xml";
			}
			File file = new File(url);
			if (file.exists()) {

				try {
					FileInputStream fileInput = new FileInputStream(file);
					Properties properties = new Properties();
					// The properties file is read in XML form, and keys are looked up as
					// Timeline-import or Timeline-export. A missing key or a missing file falls
					// back to a fixed default CSV location.
					properties.loadFromXML(fileInput);
					fileInput.close();
					// get the property value
					if (properties.getProperty("Timeline-" + direction.name().toLowerCase()) == null) {
						setFileURL("C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/timeline.csv");
					} else {
						setFileURL(properties.getProperty("Timeline-" + direction.name().toLowerCase()));
					}
				} catch (IOException e) {
					StringWriter sw = new StringWriter();
					e.printStackTrace(new PrintWriter(sw));
					log.error("{}", sw.toString());
				}
			} else {
				setFileURL("C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/timeline.csv");
			}
		} catch (TransformerConfigurationException | SAXException | IOException e) {
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			log.error("{}", sw.toString());
			return false;
		}
		if(direction == Direction.EXPORT){
			// Export components are created only after configuration succeeded. Index 0 holds the
			// path, and indexes 1 and 2 hold the two streams that run writes to and closes.
			Object[] data = createExportFileComponents("Timeline", null, true);
			exportPath = (Path) data[0];
			file = (OutputStream) data[1];
			out = (OutputStream) data[2];
		}
		return true;
	}

	/**
	 * Returns null until an export init has run.
	 */
	public Path getExportPath() {
		return exportPath;
	}
}
