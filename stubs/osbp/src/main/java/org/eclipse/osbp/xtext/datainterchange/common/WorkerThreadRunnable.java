// Stand-in for the host platform's base of the generated data interchange workers: services, file helpers, progress, monitoring and
// block commits. A worker is the data interchange of its run: it hands the interchange calls on to its data interchange service.
package org.eclipse.osbp.xtext.datainterchange.common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.persistence.EntityManager;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.datainterchange.api.DataInterchangeCounter;
import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.datainterchange.api.IDataInterchangeListener;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.entities.EntityUtils;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.eclipse.osbp.xtext.entitymock.common.IEntityImportInitializationListener;
import org.osgi.framework.Bundle;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

import com.vaadin.ui.Label;
import com.vaadin.ui.ProgressBar;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;

@SuppressWarnings({ "rawtypes", "unchecked" })
public abstract class WorkerThreadRunnable implements Runnable, IDataInterchange, IDataInterchangeListener {
	private static final Logger log = LoggerFactory.getLogger("dataInterchange");

	public enum Status {
		IDLE, RUNNING
	}

	private String name;
	private String tenant;
	private Direction direction;
	private URL fileURL;
	private boolean deleteFileAfterImport;
	private IPersistenceService persistenceService;
	private IDataInterchange dataInterchange;
	private IEventDispatcher eventDispatcher;
	private IBlobService blobService;
	private UI ui;
	private long length;
	private long avgElementSize = 1;
	private volatile boolean executionDone;
	private volatile boolean executionFailed;
	private final List<Exception> exceptions = Collections.synchronizedList(new ArrayList<>());
	private final List<IEntity> removedEntities = new ArrayList<>();
	private final ProgressBar progressBar = new ProgressBar();
	private final Label progressLabel = new Label();
	private final VerticalLayout progressBarArea = new VerticalLayout(progressBar, progressLabel);
	private int created;
	private Status exportStatus = Status.IDLE;
	private int processed;

	/** Runs the interchange, telling the listener (if any) of its steps. */
	public abstract void run(IEntityImportInitializationListener importListener);

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTenant() {
		return tenant;
	}

	public void setTenant(String tenant) {
		this.tenant = tenant;
	}

	public Direction getDirection() {
		return direction;
	}

	public void setDirection(Direction direction) {
		this.direction = direction;
	}

	public IPersistenceService getPersistenceService() {
		return persistenceService != null ? persistenceService : WorkerThreadServiceBinder.getPersistenceService();
	}

	public void setPersistenceService(IPersistenceService persistenceService) {
		this.persistenceService = persistenceService;
	}

	public IDataInterchange getDataInterchange() {
		return dataInterchange != null ? dataInterchange : WorkerThreadServiceBinder.getDataInterchangeService();
	}

	public void setDataInterchange(IDataInterchange dataInterchange) {
		this.dataInterchange = dataInterchange;
	}

	public IEventDispatcher getEventDispatcher() {
		return eventDispatcher != null ? eventDispatcher : WorkerThreadServiceBinder.getEventDispatcher();
	}

	public void setEventDispatcher(IEventDispatcher eventDispatcher) {
		this.eventDispatcher = eventDispatcher;
	}

	public IBlobService getBlobService() {
		return blobService;
	}

	public void setBlobService(IBlobService blobService) {
		this.blobService = blobService;
	}

	public void setUi(UI ui) {
		this.ui = ui;
	}

	public boolean isDeleteFileAfterImport() {
		return deleteFileAfterImport;
	}

	public void setDeleteFileAfterImport(boolean deleteFileAfterImport) {
		this.deleteFileAfterImport = deleteFileAfterImport;
	}

	public boolean isExecutionDone() {
		return executionDone;
	}

	public void setExecutionDone(boolean executionDone) {
		this.executionDone = executionDone;
	}

	public boolean isExecutionFailed() {
		return executionFailed;
	}

	public void setExecutionFailed(boolean executionFailed) {
		this.executionFailed = executionFailed;
	}

	// ------------------------------------------------------------------ files

	public URL getFileURL() {
		return fileURL;
	}

	/**
	 * Takes a URL or a file path. A path becomes a file URL whose path keeps one more leading
	 * slash, so that the workers' getPath().substring(1) gives the path back: "C:/d/x.xml" on
	 * Windows and "/d/x.xml" here.
	 */
	public void setFileURL(String url) {
		try {
			if (url.matches("^[a-zA-Z][a-zA-Z0-9+.-]+:.*") && !url.matches("^[a-zA-Z]:[/\\\\].*")) {
				fileURL = new URL(url);
				return;
			}
			String path = url.replace('\\', '/');
			if (!path.matches("^[a-zA-Z]:/.*") && !path.startsWith("/")) {
				path = Paths.get(path).toAbsolutePath().toString().replace('\\', '/');
			}
			fileURL = new URL("file", "", "/" + (path.startsWith("/") ? path : "/" + path));
		} catch (MalformedURLException e) {
			throw new IllegalArgumentException(url, e);
		}
	}

	/** The path of the file URL, as the workers cut it. */
	public String getFilePath() {
		return fileURL == null ? null : fileURL.getPath().substring(1);
	}

	/** The files of the URL's folder whose names match the URL's file name, which may hold * and ?. */
	public File[] getFilesMatchingThePattern(URL url) throws URISyntaxException {
		Path pattern = Paths.get(url.getPath().substring(1));
		Path dir = pattern.toAbsolutePath().getParent();
		PathMatcher matcher = FileSystems.getDefault().getPathMatcher("glob:" + pattern.getFileName().toString());
		File[] files = dir.toFile().listFiles(file -> file.isFile() && matcher.matches(file.toPath().getFileName()));
		if (files == null) {
			return new File[0];
		}
		Arrays.sort(files);
		return files;
	}

	/** Creates the export file under its final name plus "tmp" and returns its path and streams. */
	public Object[] createExportFileComponents() {
		Path target = Paths.get(getFilePath());
		String fileName = target.getFileName().toString();
		int dot = fileName.lastIndexOf('.');
		// a second block of the same run gets a numbered name rather than overwriting the first
		for (int i = 1; Files.exists(target); i++) {
			target = target.resolveSibling(dot < 0 ? fileName + "_" + i : fileName.substring(0, dot) + "_" + i + fileName.substring(dot));
		}
		try {
			Files.createDirectories(target.toAbsolutePath().getParent());
			Path path = target.resolveSibling(target.getFileName() + "tmp");
			OutputStream file = new FileOutputStream(path.toFile());
			return new Object[] { path, file, file };
		} catch (IOException e) {
			throw new IllegalStateException("export file " + target + " can't be created", e);
		}
	}

	/** The same for the entity's export; the file name comes from the file URL. */
	public Object[] createExportFileComponents(String entityName, String extension, boolean overwrite) {
		if (overwrite) {
			try {
				Files.deleteIfExists(Paths.get(getFilePath()));
			} catch (IOException e) {
				log.error("{}: {} can't be replaced", entityName, getFilePath(), e);
			}
		}
		return createExportFileComponents();
	}

	/** Renames the file within its folder; returns the new path. */
	public Path renameFile(Path file, String newName) {
		try {
			return Files.move(file, file.resolveSibling(newName), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			log.error("{} can't be renamed to {}", file, newName, e);
			return file;
		}
	}

	public void deleteFile(Path file, String logPrefix) {
		try {
			if (Files.deleteIfExists(file)) {
				log.info("{} file {} deleted", logPrefix, file);
			}
		} catch (IOException e) {
			log.error("{} file {} can't be deleted", logPrefix, file, e);
		}
	}

	// ------------------------------------------------------------------ progress

	public void setLength(long length) {
		this.length = length;
	}

	public long getLength() {
		return length;
	}

	public void setAvgElementSize(long avgElementSize) {
		this.avgElementSize = avgElementSize;
	}

	public void setProgressIndeterminated(boolean indeterminate) {
		access(() -> progressBar.setIndeterminate(indeterminate));
	}

	/** The area the trigger views put under their buttons. */
	public VerticalLayout getProgressBarArea() {
		return progressBarArea;
	}

	/** Counts the elements done; the bar shows them against the expected length / element size. */
	public void updateProgressBar(int count) {
		processed += count;
		long expected = avgElementSize <= 0 ? 0 : length / avgElementSize;
		float value = expected <= 0 ? 1f : Math.min(1f, (float) processed / expected);
		access(() -> {
			progressBar.setIndeterminate(false);
			progressBar.setValue(value);
			progressLabel.setValue(getDirection() + " " + processed);
		});
	}

	public void removeProgressBar() {
		access(() -> {
			if (progressBarArea.getParent() instanceof com.vaadin.ui.AbstractOrderedLayout) {
				((com.vaadin.ui.AbstractOrderedLayout) progressBarArea.getParent()).removeComponent(progressBarArea);
			}
		});
	}

	private void access(Runnable change) {
		if (ui != null && ui.getSession() != null) {
			ui.access(change);
		} else {
			change.run();
		}
	}

	@Override
	public boolean reactsToEventType(String entityName) {
		return false;
	}

	@Override
	public void entityCreated(String entityName) {
		if (reactsToEventType(entityName) && ++created % 100 == 0) {
			updateProgressBar(100);
		}
	}

	// ------------------------------------------------------------------ one run at a time

	/** Marks this worker as running unless it already runs; false then. */
	public synchronized boolean setExportRunningIfIdle() {
		if (getExportStatus() == Status.RUNNING) {
			return false;
		}
		setExportStatus(Status.RUNNING);
		return true;
	}

	public synchronized void setExportIdle() {
		setExportStatus(Status.IDLE);
	}

	// ------------------------------------------------------------------ monitoring and errors

	public void monitorStart() {
		log.info("{}: {} started", name, direction);
	}

	public void monitorProgress(String message) {
		log.info("{}: {}", name, message);
	}

	public void monitorError(String message) {
		log.error("{}: {}", name, message);
	}

	public void monitorError(Exception e) {
		log.error("{}: {}", name, String.valueOf(e));
	}

	public void monitorEnd() {
		log.info("{}: {} ended{}", name, direction, executionFailed ? " with failure" : "");
	}

	public void rememberException(Exception e) {
		exceptions.add(e);
	}

	public List<Exception> getExceptions() {
		return exceptions;
	}

	/** Logs every remembered exception of the run. */
	public void reportErrors() {
		synchronized (exceptions) {
			log.error("{}: {} error(s) on {}", name, exceptions.size(), getFilePath());
			for (Exception e : exceptions) {
				log.error("{}: {}", name, String.valueOf(e));
			}
		}
	}

	// ------------------------------------------------------------------ database

	/** Commits what was written so far; a block commit opens the next transaction. */
	public void commitToDatabase(EntityManager em, boolean finalCommit, int count) {
		if (em.getTransaction().isActive()) {
			if (em.getTransaction().getRollbackOnly()) {
				em.getTransaction().rollback();
				rememberException(new IllegalStateException(name + ": block up to " + count + " rolled back"));
			} else {
				em.getTransaction().commit();
			}
		}
		if (!finalCommit) {
			em.getTransaction().begin();
		}
	}

	/** Removes the stored entity with the id of the given one. */
	public void removeEntity(EntityManager em, IEntity entity) {
		Object id = EntityUtils.getIdValue(entity);
		IEntity stored = id == null ? null : em.find(entity.getClass(), id);
		if (stored != null) {
			em.remove(stored);
			removedEntities.add(stored);
		}
	}

	public void clearRemovedEntities() {
		removedEntities.clear();
	}

	// ------------------------------------------------------------------ the steps of a run, which the generated workers override

	/** The file of the last export, where the worker exports. */
	public Path getExportPath() {
		return null;
	}

	public Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	/** The property that marks the latest imported entity; none here. */
	public String getMarkerPropertyForLatestImport() {
		return "";
	}

	protected void logImportException(IEntityCover entityCover, Exception e, int current, int max) {
		log.error("{} #{}/{}: {}", name, current + 1, max, entityCover == null ? null : entityCover.getClass().getSimpleName(), e);
		monitorError(e);
		rememberException(e);
	}

	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize,
			IEntityImportInitializationListener importListener) {
		entityManager.clear();
		entityManager.getTransaction().begin();
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + name, 0.40, 0.50, counter.current, counter.total);
		}
		return counter;
	}

	/** Merges one imported cover, committing after each block of the interchange's block size. */
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		int blocksize = dataInterchange.getNumberOfEntriesToImport(name);
		if (counter.current > 0 && counter.current % blocksize == 0) {
			commitToDatabase(entityManager, false, counter.current);
		}
		addBlobs(entityCover);
		try {
			validateEntity(entityCover);
			dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
		} catch (Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);
		}
		counter.current++;
		if (importListener != null && counter.current % importListener.getInitializationSubStepNotifySize() == 0) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + name, 0.40, 0.50, counter.current, counter.total);
		}
	}

	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + name, 0.40, 0.50, counter.current, counter.total);
		}
		commitToDatabase(entityManager, true, counter.current);
	}

	/** Refuses a cover whose references can't be resolved; every cover passes here. */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
	}

	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
		entityManager.getTransaction().begin();
		dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		entityManager.getTransaction().commit();
	}

	protected String getId(IEntity entity) {
		return String.valueOf(EntityUtils.getIdValue(entity));
	}

	/** The cover of an exported entity; each exporting worker names its cover. */
	protected IEntityCover wrapInCover(IEntity entity) {
		throw new UnsupportedOperationException(getClass().getSimpleName() + " has no cover for " + entity.getClass().getSimpleName());
	}

	/** Fills the caches the import looks references up in; none here. */
	protected void setLookupCaches(EntityManager entityManager) {
	}

	/** Adds the blob fields of a cover; none here. */
	protected void addBlobs(IEntityCover entityCover) {
	}

	/** Runs the functions the interchange names after a run; none here. */
	protected void executePostFunctions(Direction direction, EntityManager entityManager) {
	}

	// ------------------------------------------------------------------ the data interchange calls

	@Override
	public Object open(Bundle bundle, String configFile) throws IOException, SAXException {
		return getDataInterchange().open(bundle, configFile);
	}

	@Override
	public void close(Object handle) {
		getDataInterchange().close(handle);
	}

	@Override
	public void setEntityManager(Object handle, EntityManager em) {
		getDataInterchange().setEntityManager(handle, em);
	}

	@Override
	public void setEventListener(IDataInterchangeListener listener) {
		getDataInterchange().setEventListener(listener);
	}

	@Override
	public void enableReport(Object handle, String filename) {
		getDataInterchange().enableReport(handle, filename);
	}

	@Override
	public InputStream openStream(URL url) throws IOException {
		return getDataInterchange().openStream(url);
	}

	@Override
	public Object importSource(Object handle, InputStream in, String beanId, String encoding) {
		return getDataInterchange().importSource(handle, in, beanId, encoding);
	}

	@Override
	public Object importSource(Object handle, InputStream in, String beanId) {
		return getDataInterchange().importSource(handle, in, beanId);
	}

	@Override
	public Object importSource(EntityManager em, Object handle, InputStream in, String beanId, String encoding) {
		return getDataInterchange().importSource(em, handle, in, beanId, encoding);
	}

	@Override
	public Object importSource(EntityManager em, Object handle, InputStream in, String beanId) {
		return getDataInterchange().importSource(em, handle, in, beanId);
	}

	@Override
	public void exportSource(Object handle, List<?> beans, Writer writer) {
		getDataInterchange().exportSource(handle, beans, writer);
	}

	@Override
	public void mergeIntoExistingEntities(EntityManager em, IEntityCover<?> cover) {
		getDataInterchange().mergeIntoExistingEntities(em, cover);
	}

	@Override
	public void mergeIntoExistingEntities(EntityManager em, IEntity entity) {
		getDataInterchange().mergeIntoExistingEntities(em, entity);
	}

	@Override
	public void notifyOfEntityCreation(String entityName) {
		getDataInterchange().notifyOfEntityCreation(entityName);
	}

	@Override
	public int getNumberOfEntriesToImport(String interchangeName) {
		return getDataInterchange().getNumberOfEntriesToImport(interchangeName);
	}

	@Override
	public String getReportfileDirectory(String interchangeName) {
		return getDataInterchange().getReportfileDirectory(interchangeName);
	}

	@Override
	public boolean isOmitSuperindex(String interchangeName) {
		return getDataInterchange().isOmitSuperindex(interchangeName);
	}
}
