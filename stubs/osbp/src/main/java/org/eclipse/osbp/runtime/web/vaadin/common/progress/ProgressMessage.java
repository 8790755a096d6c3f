// Stand-in for the host platform's progress message: while its thread runs, the UI shows a window with the
// progress of a long job, refreshed at the interval; stop() ends it.
package org.eclipse.osbp.runtime.web.vaadin.common.progress;

import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.user.IUser;

import com.vaadin.ui.ProgressBar;
import com.vaadin.ui.UI;
import com.vaadin.ui.Window;

public class ProgressMessage implements Runnable {
	private final IDSLMetadataService dslMetadataService;
	private final IUser user;
	private final UI ui;
	private volatile int progress;
	private volatile boolean running = true;
	private volatile int refreshInterval = 1000;

	public ProgressMessage(IDSLMetadataService dslMetadataService, IUser user, UI ui) {
		this.dslMetadataService = dslMetadataService;
		this.user = user;
		this.ui = ui;
	}

	/** The progress in percent. */
	public void setProgress(int progress) {
		this.progress = progress;
	}

	/** How often the window shows the progress, in milliseconds. */
	public void setRefreshInterval(int refreshInterval) {
		this.refreshInterval = refreshInterval;
	}

	public void stop() {
		running = false;
	}

	@Override
	public void run() {
		Window window = null;
		ProgressBar bar = null;
		if (ui != null) {
			String caption = "progress";
			if (dslMetadataService != null && user != null && user.getLocale() != null) {
				caption = dslMetadataService.translate(user.getLocale().toLanguageTag(), caption);
			}
			window = new Window(caption);
			bar = new ProgressBar(0f);
			window.setContent(bar);
			Window shown = window;
			ui.access(() -> {
				ui.setPollInterval(refreshInterval);
				ui.addWindow(shown);
			});
		}
		while (running) {
			if (bar != null) {
				ProgressBar shownBar = bar;
				ui.access(() -> shownBar.setValue(progress / 100f));
			}
			try {
				Thread.sleep(refreshInterval);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				break;
			}
		}
		if (window != null) {
			Window shown = window;
			ui.access(() -> {
				ui.removeWindow(shown);
				ui.setPollInterval(-1);
			});
		}
	}
}
