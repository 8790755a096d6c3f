/*
 * Moves Manufacturer entities between a file and the "businessdata" persistence unit, in the
 * direction returned by getDirection(). run(listener) first calls init, which sets up an entity
 * manager, opens the dataInterchange mapping handle for that direction and resolves the file URL
 * from an XML properties file; for export it also creates the output streams. Import reads the
 * file through dataInterchange, merges every returned entity in one transaction and reports
 * progress to the listener. Export loads all entities, serializes them into the output stream,
 * then renames the export file, or deletes it when the table is empty. The finally block closes
 * the streams and the mapping handle, rolls back any open transaction and sends a FINISHED event.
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

public class Manufacturer extends WorkerThreadRunnable {

	/**
	 * Default constructor
	 */
	public Manufacturer(){
		super();
		// This name is the source of the FINISHED event sent at the end of run.
		setName("Manufacturer");
	}

	/*
	 * Logger for datainterchange events
	 */
	private final static Logger log = LoggerFactory.getLogger("dataInterchange");
	
	/**
	 * Set through setDataInterchange before run; while it is null, init opens no mapping handle
	 * and run logs an error and returns.
	 */
	private IDataInterchange dataInterchange;
	/**
	 * A new entity manager is created on each init call and closed in run's finally block.
	 */
	private EntityManager em;
	/**
	 * file and out are only assigned for export, and a non-null file is what makes the finally
	 * block close both streams.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Reassigned to the renamed path after a successful export.
	 */
	private Path exportPath;

	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;

	/**
	 * Handle returned by dataInterchange.open; it is passed to importSource, exportSource and
	 * close, and stays null when dataInterchange is absent.
	 */
	private Object smooks;

	/**
	 * Getter for the injected service dataInterchange
	 */
	public IDataInterchange getDataInterchange() {
		return dataInterchange;
	}

	/**
	 * Setter for the injected service dataInterchange
	 */
	public void setDataInterchange(IDataInterchange dataInterchange) {
		this.dataInterchange = dataInterchange;
	}

	/**
	 * The run method overrides the thread method and is executed on
	 * thread.start() in the extended methods
	 */
	@Override
	public void run() {
		// With a null listener, every progress notification in run is skipped.
		run(null);
	}
	
	/**
	 * The runner method with importlistener.
	 */
	public void run(IEntityImportInitializationListener importListener) {
		if (!init(getDirection())) {
			return;
		}
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}
		List<net.pelnono.app.it.model.entities.Manufacturer> result;
		try {
			if (log.isDebugEnabled()) {
				// substring(1) drops the first character of the URL path, so "/data/m.csv" is
				// logged as "data/m.csv".
				log.debug("{} - START - Task execution on [{}] ...", Thread.currentThread().getName().toUpperCase(), getFileURL().getPath().substring(1));
			}
			log.info(new StringBuilder().append(getDirection().name()).append(" - Start of Manufacturer.").toString());
			if (getDirection() == Direction.IMPORT) {
				if (importListener != null) importListener.notifyInitializationStep("datainterchange Manufacturer load.",0.4,0.45,0,0);
				Object result1 = null;
				if (log.isDebugEnabled()) {
				log.debug("filtering starts");
				}
							// The stream's available() byte count becomes the progress length,
							// with 10 as the average element size.
							InputStream contents = dataInterchange.openStream(getFileURL());
							setLength(contents.available());
							setAvgElementSize(10);
							// importSource is expected to return an array of Manufacturer
							// entities; any other result type fails the cast below with a
							// ClassCastException, which the RuntimeException handler catches.
							result1 = dataInterchange.importSource(smooks, contents, "ManufacturerList");
							if (log.isDebugEnabled()) {
								log.debug("filtering finished");
							}
				// Clearing detaches any entities already managed, so the merges below start from
				// an empty persistence context.
				em.clear();
				if (result1 != null) {
					result = Arrays.asList((net.pelnono.app.it.model.entities.Manufacturer[])result1);
					// All elements are merged in a single transaction; if an exception occurs
					// before commit, the transaction stays active and the finally block rolls it
					// back.
					em.getTransaction().begin();
					if (log.isDebugEnabled()) {
						log.debug("persisting results");
					}
					int total = result.size();
					int count = 0;
						long lastStep = System.currentTimeMillis();
					if (importListener != null) importListener.notifyInitializationStep("datainterchange Manufacturer",0.4,0.5,count,total);
					for (net.pelnono.app.it.model.entities.Manufacturer elem : result) {
						try {
							em.merge(elem);
						} catch (ConstraintViolationException e) {
							// count+1 gives the 1-based position, so the third of ten elements is
							// logged as "manufacturer #3/10"; the loop then moves on to the next
							// element.
							log.error(new StringBuilder().append("manufacturer #").append(count+1).append("/").append(total).append(": ").append(e.getLocalizedMessage()).toString());
							for (ConstraintViolation<?> cv : e.getConstraintViolations()) {
							Object obj = cv.getInvalidValue();
							if (obj == null) obj = "<null>";
								log.error(new StringBuilder().append("- property:").append(cv.getLeafBean().toString()).append(".").append(cv.getPropertyPath().toString()).append(" value:'").append(obj.toString()).append(" violation:").append(cv.getMessage()).toString());
							}
						}
						count ++;
						long thisStep = System.currentTimeMillis();
						// Progress is sent every getInitializationSubStepNotifySize elements, or
						// when more than 2500 ms have passed since the last report. With a size of
						// 100, reports go out at 100, 200 and so on. A size of zero makes the
						// modulo throw an ArithmeticException.
						if (importListener != null && (count % importListener.getInitializationSubStepNotifySize() == 0 || (thisStep - lastStep) > 2500)) {
							lastStep = System.currentTimeMillis();
							importListener.notifyInitializationStep("datainterchange Manufacturer",0.4,0.5,count,total);
						}
					}
					// A final report is sent after the loop, so the listener sees count equal to
					// total even when total is not a multiple of the notify size.
					if (importListener != null) importListener.notifyInitializationStep("datainterchange Manufacturer",0.4,0.5,count,total);
					if (log.isDebugEnabled()) {
						log.debug("committing results");
					}
					em.getTransaction().commit();
					if (log.isDebugEnabled()) {
						log.debug("results persisted");
					}

				}
			// This also runs when importSource returned null and nothing was persisted.
			if (isDeleteFileAfterImport()) {
				deleteFile(Paths.get(getFileURL().getPath().substring(1)),"DeleteFileAfterImport -");
			}
			} else {
				if (log.isDebugEnabled()) {
					log.debug("prepare export");
				}
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<Long> countQuery = criteriaBuilder.createQuery(Long.class);
				Root<net.pelnono.app.it.model.entities.Manufacturer> fr = countQuery.from(net.pelnono.app.it.model.entities.Manufacturer.class);
				countQuery.select(criteriaBuilder.count(fr));
				
				CriteriaQuery<net.pelnono.app.it.model.entities.Manufacturer> criteriaQuery = criteriaBuilder.createQuery(net.pelnono.app.it.model.entities.Manufacturer.class);
				Root<net.pelnono.app.it.model.entities.Manufacturer> beanRoot = criteriaQuery.from(net.pelnono.app.it.model.entities.Manufacturer.class);
				CriteriaQuery<net.pelnono.app.it.model.entities.Manufacturer> select = criteriaQuery
						.select(beanRoot);
				TypedQuery<net.pelnono.app.it.model.entities.Manufacturer> typedQuery = em
							.createQuery(select);
				// The full list is loaded before the separate count query runs; only the count
				// decides between writing and deleting the file.
				List<net.pelnono.app.it.model.entities.Manufacturer> allResults = typedQuery.getResultList();
				
				Long count = em.createQuery(countQuery).getSingleResult();
				if (count > 0) {
					if (log.isDebugEnabled()) {
						log.debug("evaluate root entity count");
					}

					// For example, 25 entities give a progress length of 250 with an element size
					// of 1.
					setLength(count*10);
					setAvgElementSize(1);

					
					if (log.isDebugEnabled()) {
						log.debug(new StringBuilder().append("root entity count is ").append(count.toString()).toString());
					}
					StringWriter writer = new StringWriter();
					if (dataInterchange != null) {
						dataInterchange.exportSource(smooks, allResults, writer);
					}
					out.write(writer.toString().getBytes("UTF-8"));
					String newname = exportPath.getFileName().toString();
					// The last three characters are cut from the file name, so a 12-character name
					// keeps its first 9.
					exportPath = renameFile(exportPath, newname.substring(0, newname.length()-3));
				} else {
					// When the table is empty, the freshly created export file is removed, and
					// exportPath keeps pointing at the deleted file.
					deleteFile(exportPath, "EXPORT - ");
					log.info(new StringBuilder().append("created file [").append(exportPath.getFileName()).append("] has been deleted for having no data!").toString());
				}
				log.info("export finished");
			}
			log.info(new StringBuilder().append(getDirection().name()).append(" of Manufacturer successfully ended!").toString());

		// The REFRESH event is sent only when the whole import or export completed without an
		// exception, so views of the Manufacturer entity reload.
		if (getEventDispatcher() != null) {
			final EventDispatcherEvent manufacturerEvent = new EventDispatcherEvent(null,
					EventDispatcherEvent.EventDispatcherCommand.REFRESH,
					"net.pelnono.app.it.model.entities.Manufacturer",  
					"Manufacturer");
			getEventDispatcher().sendEvent(manufacturerEvent);
		}
		} catch (RuntimeException | IOException e) {
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			log.error(new StringBuilder().append(getDirection().name()).append(" Execution of Manufacturer: failed due to: {}").toString(),sw.toString());
			setExecutionFailed(true);
			log.info("import failed");
			
		} finally {
			if (file != null) {
				try {
					// out is closed before file.
					out.close();
					file.close();
				} catch (IOException e) {
					StringWriter sw = new StringWriter();
					e.printStackTrace(new PrintWriter(sw));
					log.error("Manufacturer:{}",sw.toString());
				}
			}
			if (dataInterchange != null) {
				dataInterchange.close(smooks);
			}

			if (em != null) {
				// A transaction is still active here only when an exception interrupted the import
				// before commit.
				if (em.getTransaction().isActive()) {
					em.getTransaction().rollback();
				}
				em.close();
			}

			// FINISHED is sent on success and on failure alike, identified by the worker name set
			// in the constructor.
			if (getEventDispatcher() != null) {
				final EventDispatcherEvent evnt = new EventDispatcherEvent(null,
						EventDispatcherEvent.EventDispatcherCommand.FINISHED,
						getName(),
						"DataInterchangeWorkerThread");
				getEventDispatcher().sendEvent(evnt);
			}
			if (log.isDebugEnabled()) {
				log.debug("datainterchange finished");
			}
		}
		// These steps run after both the success path and the exception path, but not after the
		// early returns at the top of run.
		setProgressIndeterminated(false);
		setExecutionDone(true);
		
		if (log.isDebugEnabled()) {
			log.debug("{} - END - Task execution on [{}].", Thread.currentThread().getName().toUpperCase(), getFileURL().getPath().substring(1));
		}

	}

	/**
	 * initializes the smooks environment
	 * 
	 */
	protected boolean init(Direction direction) {
		try {
			// Indentation is set to 4 spaces on the factory before the transformer is created from
			// it.
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");// pretty print
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(javax.xml.transform.OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(javax.xml.transform.OutputKeys.MEDIA_TYPE, "text/xml");
			setProgressIndeterminated(true);
			
			if (log.isDebugEnabled()) {
				log.debug("initializing datainterchange factory");
			}
			if (log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();

			if (dataInterchange != null) {
				// The mapping resource is chosen by direction; for example, EXPORT opens
				// "smooks/Manufacturer-export.xml".
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()),
							new StringBuilder().append("smooks/Manufacturer-").append(direction.toString().toLowerCase()).append(".xml").toString());
				// The worker registers itself as the event listener, and the entity manager is
				// bound to the mapping handle, which the import and export steps then use.
				dataInterchange.setEventListener(Manufacturer.this);
				dataInterchange.setEntityManager(smooks, em);
			}

			String url = ProductConfiguration.getDatainterchangeConfiguration();
			if (url == null || url.isEmpty()) {
				// An empty or missing configuration falls back to DevicesConfig.xml under a
				// directory in the user's home.
				url = new StringBuilder().append(System.getProperty("user.home")).append("/.pelnono/").append("DevicesConfig.xml").toString();
			}
			// A URL that does not end in ".xml" is treated as a directory. For example, "/cfg"
			// becomes "/cfg" plus the separator plus "DevicesConfig.xml", while "/cfg/" gets the
			// file name appended directly.
			if (!url.endsWith(".xml")) {
				if (!url.endsWith("/") && !url.endsWith("\\")) {
					url = new StringBuilder().append(url).append(File.separator).toString();
				}
				url = new StringBuilder().append(url).append("DevicesConfig.xml").toString();
			}
			File file = new File(url);
			if (file.exists()) {
				try {
					FileInputStream fileInput = new FileInputStream(file);
					Properties properties = new Properties();	
					properties.loadFromXML(fileInput);
					fileInput.close();
					// The lookup key is "Manufacturer-import" or "Manufacturer-export". A missing
					// key, like a missing properties file, falls back to the fixed default path.
					if (properties.getProperty(new StringBuilder().append("Manufacturer-").append(direction.name().toLowerCase()).toString()) == null) {
						setFileURL("C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/manufacturer.csv");
					} else {
						setFileURL(properties.getProperty(new StringBuilder().append("Manufacturer-").append(direction.name().toLowerCase()).toString()));	
					}
				} catch (IOException e) {
					StringWriter sw = new StringWriter();
					e.printStackTrace(new PrintWriter(sw));
					log.error("{}",sw.toString());
				}
			} else {
				setFileURL("C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/manufacturer.csv");
			}
		} catch (TransformerConfigurationException | SAXException | IOException e) {
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			log.error("{}",sw.toString());
			return false;
		}
		if (direction == Direction.EXPORT) {
			// The returned array holds the export path, the file stream and the write stream at
			// positions 0, 1 and 2.
			Object[] data = createExportFileComponents("Manufacturer", null, true);
			exportPath = (Path) data[0];
			file = (OutputStream) data[1];
			out = (OutputStream) data[2];
		} 
		
		return true;
	}
	
	/**
	 * After an export, this returns the renamed path, or the deleted file's path when there was no
	 * data.
	 */
	public Path getExportPath() {
		return exportPath;
	}



}
