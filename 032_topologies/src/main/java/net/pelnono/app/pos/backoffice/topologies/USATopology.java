/*
 * Shows a D3 map of USA states inside an Eclipse 4 hybrid Vaadin view, and redraws it when the
 * data area changes size or the part's EMF model reports a SET on feature 11. createView builds
 * the layout, an EMF adapter and a size listener, activate registers them, and deactivate removes
 * them before the base view is destroyed. Each reported size is kept in panelWidth and
 * panelHeight. createComponents then replaces the map with a new USATopologyJsTopology, built from
 * the bundled usa.json at that size. A locale change only retranslates the label.
 */
package net.pelnono.app.pos.backoffice.topologies;

import com.ejt.vaadin.sizereporter.ComponentResizeEvent;
import com.ejt.vaadin.sizereporter.ComponentResizeListener;
import com.ejt.vaadin.sizereporter.SizeReporter;
import com.vaadin.ui.Component;
import com.vaadin.ui.Panel;
import com.vaadin.ui.VerticalLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import org.apache.commons.io.IOUtils;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.di.Focus;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.e4.ui.model.application.ui.impl.UIElementImpl;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.osbp.osgi.hybrid.api.AbstractHybridVaaclipseView;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.ui.api.e4.IE4Focusable;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.ui.api.user.IUser.UserLocaleListener;
import org.eclipse.osbp.utils.vaadin.ViewLayoutManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("restriction")
public class USATopology extends AbstractHybridVaaclipseView implements
		UserLocaleListener, IE4Focusable {

	private static Logger log = LoggerFactory.getLogger("topology");

	private ViewLayoutManager layoutManager;

	private Component dataComponent;

	// panel size
	private int panelWidth;
	private int panelHeight;

	@Inject
	private IDSLMetadataService dslMetadataService;

	private Locale locale;

	@Inject
	private IUser user;

	@Inject
	private IEventDispatcher eventDispatcher;

	/**
	 * Made in createView and added to the part's EMF adapters in activate; a render follows only
	 * SET notifications with UIElementImpl feature ID 11.
	 */
	private Adapter.Internal splitAdapter;

	private ComponentResizeListener resizeListener;
	/**
	 * Tracks the size of the data area; its listener is the only code that writes panelWidth and
	 * panelHeight.
	 */
	private SizeReporter sizeReporter;

	/**
	 * Read from the Eclipse context at construction and passed to every map component, which puts
	 * it into each SELECT event it sends.
	 */
	private MPerspective perspective;

	private long lastRefresh = 0;

	@Inject
	public USATopology(VerticalLayout parent, IEclipseContext context,
			MApplication app) {
		super(parent, context, app);
		perspective = context.get(MPerspective.class);
	}

	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		locale = user.getLocale();

		((EObject) this.getPart()).eAdapters().add(splitAdapter);
		// This line and the one above rely on splitAdapter and sizeReporter from createView, so
		// the view must already be built.
		sizeReporter.addResizeListener(resizeListener);
	}

	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);

		((EObject) this.getPart()).eAdapters().remove(splitAdapter);
		sizeReporter.removeResizeListener(resizeListener);

		super.destroyView();
	}

	@Override
	public void createView(VerticalLayout parent) {
		// Makes this view the IE4Focusable of its own Eclipse context.
		getContext().set(IE4Focusable.class, this);

		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);

		splitAdapter = new AdapterImpl() {

			@Override
			public void notifyChanged(Notification notification) {
				if (notification.getEventType() == Notification.SET
						&& notification.getFeatureID(UIElementImpl.class) == 11) {
					log.debug("render due to split position changed");
					renderData();
				}
			}
		};

		// Sizes come from the data area that holds the map, not from the whole view.
		sizeReporter = new SizeReporter(layoutManager.getDataArea());

		resizeListener = new ComponentResizeListener() {

			@Override
			public void sizeChanged(ComponentResizeEvent event) {
				// The two dimensions are compared one by one, and any change gives one render:
				// 1200x700 followed by 1200x650 updates only the height, and a repeated 1200x650
				// does nothing.
				boolean changed = false;
				if (panelWidth != event.getWidth()) {
					changed = true;
					panelWidth = event.getWidth();
				}

				if (panelHeight != event.getHeight()) {
					changed = true;
					panelHeight = event.getHeight();
				}

				if (changed) {
					log.debug("Panel size changed : " + event.getWidth()
							+ " x " + event.getHeight());
					renderData();
				}
			}
		};
	}

	@Override
	public void createComponents() {

		// Nothing is built before the first size report, while both fields are 0; a report such as
		// 900x0 already passes, since the check returns only when both are zero.
		if (panelWidth == 0 && panelHeight == 0) {
			return;
		}

		log.debug("topology creates components");

		try {

			// The previous map is removed first so the data area never holds two maps.
			if (dataComponent != null) {
				layoutManager.getDataArea().removeComponent(dataComponent);
				dataComponent = null;
			}

			// A failed build or any later exception is logged below, and the data area stays
			// without a map until the next render.
			dataComponent = createD3Topology();
			dataComponent.setSizeFull();
			dataComponent.addStyleName("os-data-component");
			layoutManager.getDataArea().addComponent(dataComponent);
			layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
		} catch (Exception e) {
			log.error(e.getLocalizedMessage());
		}

		log.debug("topology creating components finished");
	}

	public Component createD3Topology() {
		// usa.json is read from the classpath again on every rebuild, and its full text goes into
		// the component's state.
		InputStream json = this.getClass().getResourceAsStream(
				"/topologies/usa.json");
		try {
			return new USATopologyJsTopology("USATopologyJsTopology",
					eventDispatcher, perspective, IOUtils.toString(json),
					panelWidth, panelHeight);
		} catch (IOException e) {
			// Null is returned after this log line, and createComponents receives it inside its
			// try block.
			log.error("found no data for usa in folder topologies");
		}

		return null;
	}

	@Override
	@Focus
	public void setFocus() {
		Component parent = getParent();
		// Follows the parents up to the first Panel and focuses it; if there is no Panel ancestor,
		// nothing gets focus.
		while (!(parent instanceof Panel) && parent != null) {
			parent = parent.getParent();
		}
		if (parent != null) {
			((Panel) parent).focus();
		}
	}

	@Override
	public void localeChanged(Locale locale) {
		// Locale events that come before createView has built the layout manager are ignored.
		if (layoutManager != null) {
			// The fixed key is translated for the locale's language tag; for example, Locale.US
			// gives "en-US".
			layoutManager.setLabelValue(dslMetadataService.translate(locale
					.toLanguageTag(), "USA states topology"));
		}
	}

	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
}
