/*
 * Moves User2 entity records between a data file and the business-data store, in one direction per
 * run. Import parses the file through a dataInterchange filter context into an array of entities
 * and merges them in one transaction. Export queries all User2 rows, renders them through the
 * filter context and writes them to a newly created export file. init must run first: it opens the
 * entity manager and the direction-specific filter context, resolves the file URL from a
 * properties file, and opens the output streams for export. run then uses those fields, closes
 * them in its finally block, reports progress to an optional listener and sends events through the
 * dispatcher.
 */
package net.pelnono.app.it.model.datainterchanges;

import java.io.IOException;
import java.util.List;

import javax.persistence.EntityManager;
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

public @SuppressWarnings("restriction") class User2 extends
		WorkerThreadRunnable {

	private static final Logger log = LoggerFactory
			.getLogger("dataInterchange");// NON-NLS-1

	/**
	 * Must be set before run; when it is null, init skips opening the filter context and run stops
	 * right after init.
	 */
	private IDataInterchange dataInterchange;
	/**
	 * Opened in init and used by run for both directions; closed in run's finally block, after any
	 * active transaction is rolled back.
	 */
	private EntityManager em;
	/**
	 * Assigned only for EXPORT by init, so its null check in run's finally block decides whether
	 * the export streams get closed.
	 */
	private java.io.OutputStream file;
	private java.io.OutputStream out;
	private java.nio.file.Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Filter context returned by dataInterchange.open in init; every later import, export and
	 * close call on dataInterchange takes it back as its handle.
	 */
	private Object smooks;

	public User2() {
		super();
		// This name is sent as the source of the FINISHED event at the end of run.
		setName("User2");// NON-NLS-1
	}

	public IDataInterchange getDataInterchange() {
		return dataInterchange;
	}

	public void setDataInterchange(IDataInterchange dataInterchange) {
		this.dataInterchange = dataInterchange;
	}

	@Override
	public void run() {
		// Runs with no listener, so every progress notification is skipped.
		run(null);
	}
	
	/**
	 * acts as the ImportThread and exportthread.
	 * 
	 * The run method cannot throw exceptions, it must handle them.
	 */
	public void run(IEntityImportInitializationListener importListener) {
		// init returns false only when it catches a transformer, SAX or IO exception. In that case
		// run returns before its try block, so no events are sent and the task is never marked
		// done.
		if (!init(getDirection())) {
			return;
		}
		// if dataInterchange is null then the import or/and export is not to be proceeded
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.datainterchange-vendor.example");
			return;
		}

		try {
			if (log.isDebugEnabled()) {
				log.debug("{} - START - Task execution on [{}] ...", //$NON-NLS-2$//$NON-NLS-3$
						new Object[] {
								Thread.currentThread().getName().toUpperCase(),
								getFileURL().getPath().substring(1)});
			}
			log.info(getDirection().name() + " - Start of User2.");//$NON-NLS-1$
			if (getDirection() == Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep(
							"datainterchange User2 load.", 0.4, 0.45, 0, 0);
				}
				net.pelnono.app.it.model.entities.User2[] list;
				list = null;
				if (log.isDebugEnabled()) {
					log.debug("filtering starts");
				}

				java.io.InputStream contents = dataInterchange.openStream(getFileURL());
				// The stream's available() byte count serves as the length figure for the import,
				// with an average element size of 10.
				setLength(contents.available());
				setAvgElementSize(10);
				// let the filter extract the data into the pojo
				list = (net.pelnono.app.it.model.entities.User2[]) dataInterchange.importSource(smooks,
						contents, "User2List");
				if (log.isDebugEnabled()) {
					log.debug("filtering finished");
				}

				// Detaches anything the entity manager holds, so the merges below start from an
				// empty persistence context.
				em.clear();
				// if results are present, then do persist them in one single transaction
				if (list != null) {
					List<net.pelnono.app.it.model.entities.User2> listUser2 = java.util.Arrays.asList(list);
					em.getTransaction().begin();
					if (log.isDebugEnabled()) {
						log.debug("persisting results"); //$NON-NLS-1$
					}
					int total = listUser2.size();
					int count = 0;
					long lastStep = System.currentTimeMillis();
					if (importListener != null) {
						importListener.notifyInitializationStep(
								"datainterchange User2", 0.4, 0.5, count,
								total);
					}
					for (net.pelnono.app.it.model.entities.User2 entity : listUser2) {
						try {
							// A ConstraintViolationException is logged per entity and the loop
							// goes on, so one invalid row does not stop the rest of the batch.
							em.merge(entity);
						} catch (javax.validation.ConstraintViolationException cve) {
							log.error("user2" + " #"
									+ (count + 1) + "/" + total
									+ ": " + cve.getLocalizedMessage());
							for (javax.validation.ConstraintViolation<?> constraintViolation : cve.getConstraintViolations()) {
								Object _invalidValue = constraintViolation.getInvalidValue();
								if (_invalidValue == null) {
									_invalidValue = "<null>";
								}
								log.error("- property:"
										+ constraintViolation.getLeafBean().toString()
										+ "."
										+ constraintViolation.getPropertyPath().toString()
										+ " value:'"
										+ _invalidValue.toString()
										+ " violation:"
										+ constraintViolation.getMessage());
							}
						}
						// count rises even for rows that failed validation, so it counts processed
						// rows, not stored ones.
						count++;
						long nextStep = System.currentTimeMillis();
						// Notifies every getInitializationSubStepNotifySize rows or after more
						// than 2500 ms without a notice. With a size of 100 and 250 rows, notices
						// come at 100 and 200, and the call after the loop reports 250.
						if (importListener != null
								&& (count
										% importListener.getInitializationSubStepNotifySize() == 0 || nextStep
										- lastStep > 2500)) {
							lastStep = System.currentTimeMillis();
							importListener
									.notifyInitializationStep(
											"datainterchange User2",
											0.4, 0.5, count, total);
						}
					}
					if (importListener != null) {
						importListener
								.notifyInitializationStep(
										"datainterchange User2",
										0.4, 0.5, count, total);
					}
					if (log.isDebugEnabled()) {
						log.debug("committing results");
					}
					// All merges commit together. If the commit throws, the catch below logs it
					// and the finally block rolls back whatever transaction is still active.
					em.getTransaction().commit();
					if (log.isDebugEnabled()) {
						log.debug("results persisted");
					}
				}
				// on successful import - delete the import file if requested
				if (isDeleteFileAfterImport()) {
					// Runs only when no exception was thrown before it. The path loses its leading
					// slash the same way as in the log line above.
					deleteFile(java.nio.file.Paths.get(getFileURL().getPath().substring(1)),
							"DeleteFileAfterImport -");
				}
			} else {
				// execute the export
				if (log.isDebugEnabled()) {
					log.debug("prepare export");
				}

				// first execute a count query to get the total amount of datasets
				// to be returned
				javax.persistence.criteria.CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				javax.persistence.criteria.CriteriaQuery<Long> criteriaCountQuery = criteriaBuilder
						.createQuery(Long.class);
				javax.persistence.criteria.Root<net.pelnono.app.it.model.entities.User2> fromCount = criteriaCountQuery
						.from(net.pelnono.app.it.model.entities.User2.class);
				criteriaCountQuery.select(criteriaBuilder.count(fromCount));

				// determine the result datasets
				javax.persistence.criteria.CriteriaQuery<net.pelnono.app.it.model.entities.User2> criteriaQuery = criteriaBuilder
						.createQuery(net.pelnono.app.it.model.entities.User2.class);
				javax.persistence.criteria.Root<net.pelnono.app.it.model.entities.User2> from = criteriaQuery
						.from(net.pelnono.app.it.model.entities.User2.class);
				// we select the from element itself
				javax.persistence.criteria.CriteriaQuery<net.pelnono.app.it.model.entities.User2> select = criteriaQuery
						.select(from);
				javax.persistence.TypedQuery<net.pelnono.app.it.model.entities.User2> typedQuery = em.createQuery(select);
				// The full result list is loaded before the count query, and it is only exported
				// when that count is positive.
				List<net.pelnono.app.it.model.entities.User2> resultList = typedQuery.getResultList();
				Long rootCount = em.createQuery(criteriaCountQuery).getSingleResult();
				// if the datasets count is greater than zero, then execute the filter
				if (rootCount > 0)
				{
					if (log.isDebugEnabled()) {
						log.debug("evaluate root entity count");
					}
					// Length is set to ten units per row with an element size of 1, so 50 rows
					// give a length of 500.
					setLength(rootCount*10);
					setAvgElementSize(1);
					if (log.isDebugEnabled()) {
						log.debug("root entity count is " + rootCount.toString());
					}
	
					// create the export string writer from the result list
					java.io.StringWriter writer = new java.io.StringWriter();
					if (dataInterchange != null) {
						dataInterchange.exportSource(smooks, resultList, writer);
					}
	
					// write the filter output into a file - previously opened at init
					out.write(writer.toString().getBytes("UTF-8"));
	
					// strip the temporary extension from the file name
					String name = exportPath.getFileName().toString();
					// Drops the last three characters of the file name and renames the file,
					// keeping the new path in exportPath for getExportPath.
					exportPath = renameFile(exportPath, name.substring(0, name.length()-3));
				}
				else {
					// remove a created file with zero entries
					deleteFile(exportPath, "EXPORT - ");
					log.info("created file [" + exportPath.getFileName()
						+ "] has been deleted for having no data!");
				}	
				log.info("export finished");
			}
			log.info(getDirection().name() + " of User2 successfully ended!");//$NON-NLS-1$
			// The REFRESH event for the User2 entity is sent only after a successful import or
			// export.
			if (getEventDispatcher() != null) {
				EventDispatcherEvent user2Event = new EventDispatcherEvent(null,
						EventDispatcherEvent.EventDispatcherCommand.REFRESH,
						"net.pelnono.app.it.model.entities.User2", "User2");
				getEventDispatcher().sendEvent(user2Event);
			}
		} catch (RuntimeException | java.io.IOException e) {
			java.io.StringWriter sw = new java.io.StringWriter();
			e.printStackTrace(new java.io.PrintWriter(sw));
			log.error(getDirection().name() + " Execution of User2: failed due to: {}",
					sw.toString());//$NON-NLS-1$
			// Marks failure but does not rethrow. The finally block still runs, and the task is
			// still marked done afterwards.
			setExecutionFailed(true);
			log.info("import failed");
		} finally {
			// Closes out before file, and only on export runs, the only case where init assigns
			// these streams.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					java.io.StringWriter sw = new java.io.StringWriter();
					e.printStackTrace(new java.io.PrintWriter(sw));
					log.error("User2:{}", sw.toString());
				}
			}
			if(dataInterchange != null)
				dataInterchange.close(smooks);
			if (em != null) {
				// A transaction left open by a failed merge loop or commit is rolled back before
				// the manager is closed.
				if (em.getTransaction().isActive()) {
					em.getTransaction().rollback();
				}
				em.close();
			}
			// Unlike REFRESH, FINISHED is sent on both success and failure, using the name set in
			// the constructor.
			if (getEventDispatcher() != null) {
				EventDispatcherEvent evnt = new EventDispatcherEvent(
						null,
						EventDispatcherEvent.EventDispatcherCommand.FINISHED,
						getName(),
						"DataInterchangeWorkerThread");// NON-NLS-1
				getEventDispatcher().sendEvent(evnt);
			}
			if (log.isDebugEnabled()) {
				log.debug("datainterchange finished");
			}
		}
		// finish the execution with progressbar display neutralized
		setProgressIndeterminated(false);
		setExecutionDone(true);
		if (log.isDebugEnabled()) {
			log.debug("{} - END - Task execution on [{}].", new Object[] {//$NON-NLS-2$//$NON-NLS-3$
					Thread.currentThread().getName().toUpperCase(),
					getFileURL().getPath().substring(1)});
		}
	}

	protected boolean init(Direction direction) {
		// get a Transformer for pretty printing the xml
		try {
			// Builds a transformer that pretty-prints XML with four-space indentation, UTF-8
			// encoding and standalone output.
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
			// open an entity manager to gather and persist the data in import case,
			// in export case for collection the data necessary to export 
			if (log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			// The entity manager comes from the "businessdata" unit, both to persist imported rows
			// and to query rows for export.
			em = getPersistenceService()
					.getEntityManagerFactory(
							"businessdata").createEntityManager();
			// create the datainterchange smooks context from the filter template 
			if (dataInterchange != null) {
				// The template path depends on the direction, so import and export each load their
				// own User2 filter definition.
				smooks = dataInterchange.open(
						FrameworkUtil.getBundle(this.getClass()),
						"smooks/" + "User2" + "-"
								+ direction.toString().toLowerCase() + ".xml");
				dataInterchange.setEventListener(this);
				// Registers this runnable as the event listener and binds em to the filter
				// context, so the filter works against the same entity manager as run.
				dataInterchange.setEntityManager(smooks, em);
			}

			// now lookup the file to be used for input or output
			// first look for a registered configuration file in the product configuration
			String uri = ProductConfiguration.getDatainterchangeConfiguration();

			if (uri == null || uri.isEmpty()) {
				uri = (System.getProperty("user.home") + "/.pelnono/")
						+ "DevicesConfig.xml";
			}
			// A location not ending in ".xml" is treated as a directory, e.g. "/etc/pelnono" becomes
			// "/etc/pelnono/DevicesConfig.xml" on Unix.
			if (!uri.endsWith(".xml")) {
				// Adds a separator only when the location lacks one, so "/dir/" and "/dir" both
				// end up as "/dir/DevicesConfig.xml".
				if (!uri.endsWith("/") && !uri.endsWith("\\")) {
					uri += java.io.File.separator;
				}
				uri += "DevicesConfig.xml";
			}
			// pickup the filename for importing or/and exporting
			java.io.File file = new java.io.File(uri);
			if (file.exists()) {
				java.io.FileInputStream fis;
				try {
					fis = new java.io.FileInputStream(file);
					java.util.Properties property = new java.util.Properties();
					// Reads the file in the properties XML format. A read or format failure is
					// caught just below, so the file URL stays unset and init still returns true.
					property.loadFromXML(fis);
					fis.close();
					// The key is "User2-" plus the lowercased enum name, for example
					// "User2-export". A missing key falls back to the built-in CSV path.
					if (property.getProperty("User2" + '-'
							+ direction.name().toLowerCase()) == null) {
						// set it to the builtin path
						setFileURL("C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/user2.csv");
					} else {
						setFileURL(property.getProperty("User2" + '-'
								+ direction.name().toLowerCase()));
					}
				} catch (IOException e) {
					java.io.StringWriter sw = new java.io.StringWriter();
					e.printStackTrace(new java.io.PrintWriter(sw));
					log.error("{}", sw.toString());
				}
			} else {
				setFileURL("C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/user2.csv");
			}
		} catch (TransformerConfigurationException | SAXException | IOException e) {
			java.io.StringWriter sw = new java.io.StringWriter();
			e.printStackTrace(new java.io.PrintWriter(sw));
			log.error("{}", sw.toString());
			return false;
		}
		// initialize the export
		if (direction == Direction.EXPORT) {
			// The array holds the temporary export path, the file stream and the output stream
			// that run writes to. It is created only after the configuration lookup succeeded.
			Object[] filePair = createExportFileComponents("User2", null, true);
			this.exportPath = (java.nio.file.Path) filePair[0];
			this.file = (java.io.OutputStream) filePair[1];
			this.out = (java.io.OutputStream) filePair[2];
		}

		return true;
	}
	
	/**
	 * After a successful export this is the renamed path. After an empty export it still names the
	 * file that was deleted.
	 */
	public java.nio.file.Path getExportPath() {
		return exportPath;
	}
}
