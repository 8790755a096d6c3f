/*
 * Imports or exports every Devices entity between a data file and the "businessdata" persistence
 * unit, as one worker-thread task run by the data interchange framework. init resolves the
 * direction-specific mapping, the entity manager and the data file location, and for export it
 * also opens the target file streams. run then either parses the file and merges each parsed
 * entity in one transaction, or queries all entities and serializes them into the export file. The
 * finally block releases the streams, the mapping handle and the entity manager, so each run needs
 * a fresh init.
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
 * Progress length, element size, failure and done flags are reported through the inherited
 * WorkerThreadRunnable setters, so observers can follow a run.
 */
public class Devices extends WorkerThreadRunnable {
	
	
	/**
	 * The name set here is also sent back in the FINISHED event at the end of every run.
	 */
	public Devices() {
		setName("Devices");
	}

	/**
	 * Shares the "dataInterchange" log channel rather than a per-class logger.
	 */
	private static final Logger log = LoggerFactory.getLogger("dataInterchange");

	/**
	 * Must be set before run; without it init skips opening the mapping and run stops after
	 * logging an error.
	 */
	private IDataInterchange dataInterchange;
	private EntityManager em;
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;
	
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Opaque mapping handle returned by dataInterchange.open; it is passed to import and export
	 * and released in run's finally block.
	 */
	private Object smooks;

	
	public IDataInterchange getDataInterchange() {
		return dataInterchange;
	}
	
	public void setDataInterchange(IDataInterchange dataInterchange) {
		this.dataInterchange = dataInterchange;
	}

	@Override
	public void run()  {
		// Runs without an import listener, so no progress steps are reported.
		this.run(null);
	}

	@SuppressWarnings("unchecked")
	public void run(IEntityImportInitializationListener importListener)  {

		// A failed init (configuration, XML or IO error) ends the run without the cleanup in the
		// finally block below.
		if( !init(getDirection()) ) {
			return;
		}

		if(dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.datainterchange-vendor.example");
			return;
		}
				
		try {
			
			if (log.isDebugEnabled()) {
				log.debug("{} - START - Task execution on [{}] ...", Thread.currentThread().getName().toUpperCase(), this.getFileURL().getPath().substring(1));
			}

			log.info(getDirection().name() + " - Start of Devices.");

			if (getDirection() == Direction.IMPORT) {

				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange Devices load.", 0.4d, 0.45d, 0, 0);
				}
				
				Object result = null;
				
				if (log.isDebugEnabled()) {
					log.debug("filtering starts");
				}
				InputStream contents = dataInterchange.openStream(this.getFileURL());
				// The byte count readable without blocking serves only as the progress length
				// estimate, with 10 as the assumed element size.
				setLength(contents.available());
				setAvgElementSize(10);
				result = dataInterchange.importSource(smooks, contents, "DevicesList");
				if (log.isDebugEnabled()) {
					log.debug("filtering finished");
				}
				
				// Clears the persistence context so the merges below start from an empty context
				// rather than entities loaded earlier.
				em.clear();
				
				if(result != null) {
					// Assumes importSource returns a Devices array for the "DevicesList" bean id;
					// any other type fails the cast and is caught as a RuntimeException.
					List<net.pelnono.app.it.model.entities.Devices> devicesList = (List<net.pelnono.app.it.model.entities.Devices>)Arrays.asList((net.pelnono.app.it.model.entities.Devices[]) result) ;
					em.getTransaction().begin();
					
					if (log.isDebugEnabled()) {
						log.debug("persisting results");
					}
					
					int total = devicesList.size();
					int count = 0;
					long lastStep = System.currentTimeMillis();
					
					if (importListener != null) {
						importListener.notifyInitializationStep("datainterchange Devices", 0.4d, 0.5d, count, total);
					}
					
					for (net.pelnono.app.it.model.entities.Devices devices : devicesList) {
						// A constraint violation skips only that entity: its violations are logged
						// and the loop continues, so the other entities are still committed.
						try {
							em.merge(devices);
						} catch (ConstraintViolationException cve) {
							log.error("devices #" + (count + 1) + "/" + total + ": " + cve.getLocalizedMessage());
							for (ConstraintViolation<?> constrv : cve.getConstraintViolations()) {
								Object value = constrv.getInvalidValue();
								if (value == null) {
									value = "<null>";
								}
								log.error("- property:" + constrv.getLeafBean().toString() + "." + constrv.getPropertyPath().toString() + " value:'" + value.toString() + " violation:" + constrv.getMessage());
							}
						}
						count++;
						long thisStep = System.currentTimeMillis();
						// Reports progress every N merges or when more than 2500 ms have passed
						// since the last report; with N = 100 and a fast loop, reports fire at
						// 100, 200 and so on.
						if (importListener != null && (count % importListener.getInitializationSubStepNotifySize() == 0 || thisStep-lastStep>2500)) {
							lastStep = System.currentTimeMillis();
							importListener.notifyInitializationStep("datainterchange Devices", 0.4d, 0.5d, count, total);
						}
					}
					
					// Final report so the listener sees count equal to total even when total is
					// not a multiple of N.
					if (importListener != null) {
						importListener.notifyInitializationStep("datainterchange Devices", 0.4d, 0.5d, count, total);
					}
					
					if (log.isDebugEnabled()) {
						log.debug("committing results");
					}
					
					em.getTransaction().commit();
					
					if (log.isDebugEnabled()) {
						log.debug("results persisted");
					}
				}
				
				if(isDeleteFileAfterImport()) {
					// The substring drops the leading slash of the URL path, so
					// "/data/devices.csv" becomes "data/devices.csv".
					deleteFile(Paths.get(getFileURL().getPath().substring(1)), "DeleteFileAfterImport -");
				}
				
			} else {
				
				if (log.isDebugEnabled()) {
					log.debug("prepare export");
				}

				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<Long> countQuery = criteriaBuilder.createQuery(Long.class);
				Root<net.pelnono.app.it.model.entities.Devices> fr = countQuery.from(net.pelnono.app.it.model.entities.Devices.class);
				countQuery.select(criteriaBuilder.count(fr));
				
				CriteriaQuery<net.pelnono.app.it.model.entities.Devices> criteriaQuery = criteriaBuilder.createQuery( net.pelnono.app.it.model.entities.Devices.class);
				Root<net.pelnono.app.it.model.entities.Devices> beanRoot = criteriaQuery.from( net.pelnono.app.it.model.entities.Devices.class);
				CriteriaQuery<net.pelnono.app.it.model.entities.Devices> select = criteriaQuery.select(beanRoot);
				
				TypedQuery<net.pelnono.app.it.model.entities.Devices> typedQuery = em.createQuery(select);
				List<net.pelnono.app.it.model.entities.Devices> allResults = typedQuery.getResultList();

				// The separate count query, not the size of the loaded list, decides whether
				// anything is written.
				Long count = (Long)em.createQuery(countQuery).getSingleResult();
				if(count>0) {
					if (log.isDebugEnabled()) {
						log.debug("evaluate root entity count");
					}
					// Progress length is ten units per entity with element size 1, so 50 entities
					// give a length of 500.
					setLength(count*10);
					setAvgElementSize(1);
					
					if (log.isDebugEnabled()) {
						log.debug("root entity count is " + count.toString());
					}

					// The whole export is built in memory, then written to the output stream as
					// UTF-8 bytes.
					StringWriter writer = new StringWriter();
					if (dataInterchange != null) {
						dataInterchange.exportSource(smooks, allResults, writer);
					}		
					out.write(writer.toString().getBytes("UTF-8"));
					String newname = exportPath.getFileName().toString();
					// Renames the finished file by dropping the last three characters of its name,
					// so a 12-character name keeps its first 9.
					exportPath = renameFile(exportPath, newname.substring(0, newname.length()-3));
				}else{
					// With no rows, the export file created in init is removed instead of being
					// left empty.
					deleteFile(exportPath, "EXPORT - ");
					log.info("created file [" + exportPath.getFileName() + "] has been deleted for having no data!" );
				}
				
				log.info("export finished");
			}

			log.info(getDirection().name() + " of Devices successfully ended!");
			
			if(getEventDispatcher()!=null) {

				// Asks listeners to refresh views of the Devices entity; sent only after a
				// successful run.
				EventDispatcherEvent devicesEvent = new EventDispatcherEvent(null, EventDispatcherEvent.EventDispatcherCommand.REFRESH, "net.pelnono.app.it.model.entities.Devices", "Devices");
				getEventDispatcher().sendEvent(devicesEvent);

			}			
			
		} catch (RuntimeException | IOException e) {
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			log.error(getDirection().name() + " Execution of Devices: failed due to: {}", sw.toString());
			// Failures are logged and flagged rather than rethrown, so the completion steps after
			// the finally block still run.
			setExecutionFailed(true);
			
			log.info("import failed");
			
		} finally {
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					StringWriter sw = new StringWriter();
					e.printStackTrace(new PrintWriter(sw));
					log.error("Devices:{}", sw.toString());
				}
			}
			if (dataInterchange != null) {
				dataInterchange.close(smooks);
			}
			if (this.em != null) {
				// A transaction still active here means an exception came after begin, so nothing
				// from this run is committed.
				if (this.em.getTransaction().isActive()) {
					this.em.getTransaction().rollback();
				}
				this.em.close();
			}
			if(getEventDispatcher()!=null) {

				// Always sent, on success or failure, so a waiting dispatcher learns the worker
				// ended.
				EventDispatcherEvent evnt = new EventDispatcherEvent(null, EventDispatcherEvent.EventDispatcherCommand.FINISHED, getName(), "DataInterchangeWorkerThread");
				getEventDispatcher().sendEvent(evnt);

			}			
			
			if (log.isDebugEnabled()) {
				log.debug("datainterchange finished");
			}
		}
		// Marks the task done after cleanup.
		setProgressIndeterminated(false);
		setExecutionDone(true);
		if (log.isDebugEnabled()) {
			log.debug("{} - END - Task execution on [{}].", Thread.currentThread().getName().toUpperCase(), getFileURL().getPath().substring(1));
		}
	}
	
	/**
	 * Returns false only when transformer, XML or IO setup throws; a missing data interchange
	 * service still returns true.
	 */
	protected boolean init(Direction dir) {
		
		try {
			// Configures an indented, standalone UTF-8 XML transformer with four-space
			// indentation.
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
			// A new entity manager per run; run closes it in its finally block.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
			
			if (dataInterchange != null) {
				// The mapping resource is chosen by direction, using the lowercased string form of
				// dir.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()), "smooks/Devices-" + dir.toString().toLowerCase() + ".xml");
				dataInterchange.setEventListener(this);
				dataInterchange.setEntityManager(smooks, em);
			}
			
			String url = ProductConfiguration.getDatainterchangeConfiguration();
			
			// An empty or missing configured location falls back to DevicesConfig.xml under the
			// user's home directory.
			if ( url == null|| url.isEmpty()) {
				url = System.getProperty("user.home") + "/.pelnono/" + "DevicesConfig.xml";
			}
			// A location not ending in ".xml" is treated as a directory, so "/etc/conf" becomes
			// "/etc/conf/DevicesConfig.xml" when the separator is "/".
			if (!url.endsWith(".xml")) {
				if (!url.endsWith("/") && !url.endsWith("\\")) {
					url += File.separator;
				}
				url += "DevicesConfig.xml";
			}
			
			File file = new File(url);

			if (file.exists()) {
				FileInputStream fileInput;
				try {
					fileInput = new FileInputStream(file);
					Properties properties = new Properties();
					properties.loadFromXML(fileInput);
					fileInput.close();

					// Looks up the key "Devices-import" or "Devices-export"; a missing key, like a
					// missing config file, falls back to the fixed default CSV location.
					if (properties.getProperty("Devices-" + dir.name().toLowerCase()) == null) {
						this.setFileURL("C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/devices.csv");
					} else {
						this.setFileURL(properties.getProperty("Devices-" + dir.name().toLowerCase()));
					}
				} catch (IOException e) {
					StringWriter sw = new StringWriter();
					e.printStackTrace(new PrintWriter(sw));
					log.error("{}", sw.toString());
				}
			} else {
				this.setFileURL("C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/devices.csv");
			}

		} catch (TransformerConfigurationException | SAXException | IOException e) {
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			log.error("{}", sw.toString());
			return false;
		}		
		
		if (dir == Direction.EXPORT) {

			// For export, the returned array holds the target path, the file stream and the stream
			// written to, in that order.
			Object[] data = createExportFileComponents("Devices", null, true);
			
			exportPath = (Path)data[0];
			this.file = (OutputStream)data[1];
			out = (OutputStream)data[2];
		}
		
		return true;
	}	

	
	/**
	 * After a non-empty export this is the renamed path; after an empty one it names the deleted
	 * file.
	 */
	public Path getExportPath() {
		return exportPath;
	}

		
}
