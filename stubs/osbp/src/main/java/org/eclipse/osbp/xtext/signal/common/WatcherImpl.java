// Stand-in for the host platform's folder watcher on Java's WatchService: watches a folder and hands
// each file created or changed there to the watcher's handleEvent, which turns it into jobs.
package org.eclipse.osbp.xtext.signal.common;

import java.io.IOException;
import java.nio.file.ClosedWatchServiceException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.eclipse.osbp.system.configuration.api.ConfigurationServiceBinder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class WatcherImpl extends SignalCommonData {
	protected static Logger log = LoggerFactory.getLogger("signal");
	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(daemon("datainterchange"));

	private final String name;
	private final WatchService watchService;
	private Path directory;
	/** The pattern (with * and ?) of the names of the files this watcher reacts to. */
	protected String filePatternToWatch;
	protected boolean usesMultitenant;

	public WatcherImpl(String name) throws Exception {
		this.name = name;
		this.watchService = FileSystems.getDefault().newWatchService();
	}

	/** The pool the jobs run their interchanges on. */
	public static ExecutorService getExecutorService() {
		return EXECUTOR;
	}

	public String getName() {
		return name;
	}

	public Path getDirectory() {
		return directory;
	}

	/** Starts watching, as the component's activation. */
	public abstract void activate();

	/** Stops watching, as the component's deactivation. */
	public abstract void deactivate();

	/** Sets the pattern of the files to watch for; the generated watchers override it. */
	public void configureFileNames() {
	}

	/** Handles a file that appeared in the folder. */
	public void handleEvent(Path file, String tenant) {
		handleEvent(file);
	}

	public void handleEvent(Path file) {
		log.info("{} - no action for file [{}]", name, file);
	}

	/**
	 * Watches the import folder of the data interchanges (DATAINTERCHANGE import-Basepath) until
	 * closed; waits for the start to have configured that folder.
	 */
	public void executeWatcherService() {
		configureFileNames();
		try {
			String folder;
			while ((folder = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", null)) == null) {
				Thread.sleep(500);
			}
			registerUrl(folder, "");
			log.info("{} service successfully started on {}.", name, directory);
			processEvents();
		} catch (IOException | InterruptedException e) {
			log.error("{} service interrupted due to: ", name, e);
		}
	}

	/**
	 * Watches the folder of the file or folder the URL names, or the given default folder when it
	 * names none. The folder must exist.
	 */
	public void registerUrl(String url, String defaultFolder) throws IOException {
		Path path;
		if (url == null || url.isEmpty()) {
			path = Paths.get(defaultFolder == null || defaultFolder.isEmpty() ? "." : defaultFolder);
		} else {
			String location = url.startsWith("file:") ? Paths.get(java.net.URI.create(url)).toString() : url;
			path = Paths.get(location);
			if (!Files.isDirectory(path) && path.getFileName() != null && path.getFileName().toString().contains(".")) {
				path = path.toAbsolutePath().getParent();
			}
		}
		directory = path.toAbsolutePath();
		directory.register(watchService, StandardWatchEventKinds.ENTRY_CREATE, StandardWatchEventKinds.ENTRY_MODIFY);
	}

	/** Hands every file created or changed in the folder to handleEvent until the watcher is closed. */
	public void processEvents() {
		try {
			while (true) {
				WatchKey key = watchService.take();
				for (WatchEvent<?> event : key.pollEvents()) {
					if (event.kind() == StandardWatchEventKinds.OVERFLOW) {
						continue;
					}
					Path file = directory.resolve((Path) event.context());
					if (event.kind() == StandardWatchEventKinds.ENTRY_MODIFY && !Files.exists(file)) {
						continue;
					}
					try {
						handleEvent(file, null);
					} catch (RuntimeException e) {
						log.error("{} - handling of [{}] failed", name, file, e);
					}
				}
				if (!key.reset()) {
					return;
				}
			}
		} catch (InterruptedException | ClosedWatchServiceException e) {
			log.info("{} stopped watching {}", name, directory);
		}
	}

	public void closeWatcher() throws IOException {
		watchService.close();
	}

	/** Whether the name matches the pattern to watch for. */
	public boolean isFileNameValid(String fileName) {
		return filePatternToWatch != null && isFileNameValidToFileMask(fileName, filePatternToWatch);
	}

	public boolean isFileNameValidToFileMask(String fileName, String fileMask) {
		return FileSystems.getDefault().getPathMatcher("glob:" + fileMask).matches(Paths.get(fileName));
	}

	/** Whether the name is the base file name (letter case aside). */
	public boolean isFileNameValidToBaseFileName(String fileName, String baseFileName) {
		return baseFileName != null && fileName.equalsIgnoreCase(baseFileName);
	}

	/** The value of the signal configuration entry, or null; the generated watchers read their own file. */
	public String getHandlerPropertyFromConfigurationFile(String propertyName) {
		return propertyName == null ? null : getConfigurationList().getProperty(propertyName);
	}

	/** The mask a configuration value holds, or null. */
	public String getFilemaskValue(String value) {
		return value == null ? null : value.trim();
	}

	public boolean isFileMaskValid(String fileMask) {
		return fileMask != null && !fileMask.isEmpty() && !fileMask.contains("/") && !fileMask.contains("\\");
	}

	public boolean isFileMaskValidWithExpectedFileExtension(String fileMask, String extension) {
		return isFileMaskValid(fileMask) && fileMask.toLowerCase().endsWith(extension.toLowerCase());
	}
}
