package net.pelnono.app.pos.backoffice.datainterchanges;

import com.vaadin.ui.Button;
import com.vaadin.ui.Component;
import com.vaadin.ui.HorizontalLayout;
import com.vaadin.ui.Label;
import com.vaadin.ui.Panel;
import com.vaadin.ui.VerticalLayout;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.di.Focus;
import org.eclipse.osbp.osgi.hybrid.api.AbstractHybridVaaclipseView;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.runtime.common.session.ISession;
import org.eclipse.osbp.ui.api.e4.IE4Focusable;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadRunnable;
import org.osgi.framework.BundleEvent;
import org.osgi.framework.BundleListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class PosSupplyTriggerView extends AbstractHybridVaaclipseView implements
		IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver,
		IE4Focusable, BundleListener {

	private static final Logger log = LoggerFactory
			.getLogger(PosSupplyTriggerView.class);

	private Map<String, WorkerThreadRunnable> progressBars;

	/**
	 * This is static, so one executor is shared by every instance and is shut down on the first
	 * STOPPING event received.
	 */
	private static ExecutorService executorService;

	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IEventDispatcher eventDispatcher;

	@Inject
	private IUser user;

	private Label logo;

	private Map<Button, ArrayList<String>> buttons;

	private Map<Panel, ArrayList<String>> panels;

	private long lastRefresh = 0;

	public void createComponents() {

	}

	public void localeChanged(Locale locale) {
		if (logo != null) {
			logo.setValue(dslMetadataService.translate(locale.toLanguageTag(),
					"PosSupply"));
		}
		if (buttons != null) {
			for (Button b : buttons.keySet()) {
				ArrayList<String> i18nKeys = buttons.get(b);
				// Each key list needs at least three entries; the tooltip joins the translations
				// of entries 0 and 2 with a space.
				b.setDescription(dslMetadataService.translate(
						locale.toLanguageTag(), i18nKeys.get(0))
						+ " "
						+ dslMetadataService.translate(locale.toLanguageTag(),
								i18nKeys.get(2)));

			}
			// Panels are iterated whenever buttons is non-null, so both maps must be set together.
			for (Panel p : panels.keySet()) {
				ArrayList<String> i18nKeys = panels.get(p);
				String caption1 = dslMetadataService.translate(
						locale.toLanguageTag(), i18nKeys.get(1));
				// the caption shows the last path segment of the file URL
				String[] fileURL = i18nKeys.get(2).split("/");
				// A URL without any "/" yields itself, so "data/in/stock.csv" gives "stock.csv"
				// and "stock.csv" stays "stock.csv".
				String caption2 = fileURL[fileURL.length - 1];
				p.setCaption(caption1 + "\n(" + caption2 + ")");
			}
		}

	}

	@Override
	public void receiveEvent(EventDispatcherEvent evt) {
		switch (evt.getCommand()) {
		case FINISHED:
			// The event topic is the worker name that keys progressBars.
			removeProgressBar(evt.getTopic());
			break;
		default:
			break;
		}

	}

	public boolean isDuplicate(String workerName) {
		boolean result = false;
		for (String pb : progressBars.keySet()) {
			if (workerName.equals(pb)) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * Each panel's content must be a HorizontalLayout of VerticalLayouts, each holding its Button
	 * first; any other shape throws ClassCastException. Buttons match by identity. Returns null
	 * when no panel holds the button.
	 */
	public VerticalLayout findButtonLayout(Button button) {
		for (Panel view : panels.keySet()) {
			HorizontalLayout buttonCollector = (HorizontalLayout) view
					.getContent();
			int count = buttonCollector.getComponentCount();
			for (int i = 0; i < count; i++) {
				VerticalLayout buttonLayout = (VerticalLayout) buttonCollector
						.getComponent(i);
				Button b = (Button) buttonLayout.getComponent(0);
				if (b == button) {
					return buttonLayout;
				}
			}
		}
		return null;
	}

	/**
	 * Unknown worker names are ignored. The progress bar area must sit directly in a
	 * VerticalLayout.
	 */
	public void removeProgressBar(String workerName) {
		if (progressBars.containsKey(workerName)) {
			WorkerThreadRunnable worker = progressBars.get(workerName);
			VerticalLayout mainPanel = (VerticalLayout) (worker
					.getProgressBarArea().getParent());
			mainPanel.removeComponent(worker.getProgressBarArea());
			progressBars.remove(workerName);
		}
	}

	@Override
	public void bundleChanged(BundleEvent event) {
		if (event.getType() == BundleEvent.STOPPING) {
			log.debug("bundle is stopping");
			if (executorService != null) {
				executorService.shutdown();
				try {
					// After shutdown no new tasks are accepted; running ones get up to 10 seconds
					// to finish.
					executorService.awaitTermination(10L, java.util.concurrent.TimeUnit.SECONDS);
				} catch (InterruptedException e) {
					log.debug("executor interrupted! Did not terminate in time!", 
							e);
				}
			}
			log.debug("all executors finished");
		}
	}

	@PostConstruct
	public void activate() {
		// The view is initialized before listeners are registered, and deactivate removes the
		// listeners before destroying the view.
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	@Focus
	public void setFocus() {
		// walk up to the nearest enclosing panel and focus it
		Object o = getParent();
		// If no ancestor is a Panel, nothing gets focus.
		while (!(o instanceof Panel) && o != null) {
			o = ((Component) o).getParent();
		}
		if (o != null) {
			((Panel) o).focus();
		}
	}

	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

	public ISession getSession() {
		// This stays null when the view has no Eclipse context.
		ISession result = null;
		IEclipseContext context = getContext();
		if (context != null) {
			result = (ISession) context.get(ISession.class);
		}
		return result;
	}
}
