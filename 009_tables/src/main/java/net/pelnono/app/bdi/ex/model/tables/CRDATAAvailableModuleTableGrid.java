/*
 * Shows a single info grid of available-module records in a workbench view, limited to rows whose
 * location.id equals the location selected last. activate calls the superclass initView and
 * registers this view for locale changes and dispatcher events; deactivate undoes both. createView
 * builds the layout and empty collections, createComponents puts a fresh grid from createDtoGrid
 * into the data area, and localeChanged pushes a new locale into everything createView set up.
 * receiveEvent runs under eventSynchronizer: location SELECT events from other senders change
 * lastOwner and the grid's owner filter, and REFRESH, SAVE or DELETE of module records reload the
 * grid. Because lastOwner lives in the view, a rebuilt grid keeps the current location filter.
 */
package net.pelnono.app.bdi.ex.model.tables;

import com.vaadin.data.Container.Filter;
import com.vaadin.data.util.filter.Compare;
import com.vaadin.ui.Component;
import com.vaadin.ui.VerticalLayout;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.di.Focus;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.IPresentationEngine;
import org.eclipse.osbp.infogrid.vaaclipse.SingleInfoGridComponent;
import org.eclipse.osbp.osgi.hybrid.api.AbstractHybridVaaclipseView;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.runtime.common.session.ISession;
import org.eclipse.osbp.ui.api.e4.IE4Table;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.utils.vaadin.ViewLayoutManager;
import org.eclipse.osbp.vaaclipse.common.ecview.api.IECViewSessionHelper;
import org.eclipse.osbp.xtext.table.common.CellSetFilterTable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class CRDATAAvailableModuleTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {

	/**
	 * Logger names carry a "tables." prefix before the class name.
	 */
	private static Logger log = LoggerFactory.getLogger("tables." + CRDATAAvailableModuleTableGrid.class.getName());

	/** The initialization flag. */
	private boolean initDone = false;
	private boolean isSelected = false;

	/** The parent layout. */
	private com.vaadin.ui.VerticalLayout parent;

	private com.vaadin.ui.UI parentUi;

	/** The application context. */
	@Inject
	private IEclipseContext eclipseContext;

	@Inject
	private IUser user;

	@Inject
	private org.eclipse.osbp.runtime.common.event.IEventDispatcher eventDispatcher;

	/**
	 * Created empty in createView and handed out by getCoordinateSystem; nothing in this class
	 * adds entries.
	 */
	private java.util.ArrayList<Integer> coordinateSystem;

	/** The layout manager. */
	private org.eclipse.osbp.ui.api.layout.IViewLayoutManager layoutManager;

	@Inject
	private org.eclipse.osbp.ui.api.metadata.IDSLMetadataService dslMetadataService;

	@Inject
	private org.eclipse.osbp.ui.api.customfields.IBlobService blobService;

	private long lastRefresh = 0;
	/**
	 * Location ID behind the grid's owner filter; it outlives grid rebuilds, so createDtoGrid
	 * reuses it.
	 */
	private Object lastOwner;

	/**
	 * Lock that makes receiveEvent handle one event at a time, so lastOwner and the grid filter
	 * change together.
	 */
	private Object eventSynchronizer = new Object();

	@Inject
	private org.eclipse.osbp.infogrid.api.IGridSourceFacade gridSourceService;

	@Inject
	private IECViewSessionHelper ecviewPropsProvider;

	@Inject
	private org.eclipse.osbp.runtime.common.types.ITypeProviderService bundleSpaceTypeProvider;

	private org.eclipse.osbp.infogrid.vaaclipse.SingleInfoGridComponent grid;

	private com.vaadin.ui.Component dataComponent;

	private boolean mustRefresh = false;

	/**
	 * Every entry gets the new locale in localeChanged.
	 */
	private java.util.HashMap<String, org.eclipse.osbp.xtext.table.common.PropertyLookup> attributeLookupMap;

	private java.util.HashMap<com.vaadin.ui.Component, java.util.ArrayList<java.util.ArrayList<Integer>>> tabSheets;

	/**
	 * Null unless assigned elsewhere, which is why localeChanged checks it.
	 */
	private org.eclipse.osbp.xtext.table.common.CellSetIndexedContainer dataSourceContainer;

	private org.eclipse.osbp.xtext.datamart.common.sql.OperativeDtoContainer operativeDtoContainer;

	/**
	 * Null until createView runs; localeChanged sets the locale on each table.
	 */
	private java.util.ArrayList<org.eclipse.osbp.xtext.table.common.CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	private org.eclipse.osbp.xtext.table.common.TableFilterDecorator tableFilterDecorator;

	private ByteArrayInputStream is = null;

	@Inject
	public CRDATAAvailableModuleTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);

	}

	public java.util.ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	public org.eclipse.osbp.xtext.datamart.common.olap.DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		org.eclipse.osbp.xtext.datamart.common.olap.DerivedCellSet cellSet = null;
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	@Focus
	public void setFocus() {
		// The grid exists only after createDtoGrid, so focus requests before that are ignored.
		if (grid != null) {
			grid.focus();
		}
	}

	@PostConstruct
	public void activate() {
		super.initView();
		// These registrations keep references to this view until deactivate removes them.
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	/**
	 * Registers this view as the IE4Table in its context and creates the objects localeChanged
	 * iterates; initDone is set last, so localeChanged does nothing before this has run.
	 */
	public void createView(com.vaadin.ui.VerticalLayout parent) {

		getContext().set(IE4Table.class, this);
		tables = new java.util.ArrayList<org.eclipse.osbp.xtext.table.common.CellSetFilterTable>();

		tableFilterDecorator = new org.eclipse.osbp.xtext.table.common.TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);

		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		// The layout manager supplies the data area used by createComponents and the label text
		// set in localeChanged.
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);

		this.parent = parent;

		this.coordinateSystem = new java.util.ArrayList<Integer>();
		this.attributeLookupMap = new java.util.HashMap<String, org.eclipse.osbp.xtext.table.common.PropertyLookup>();

		this.tabSheets = new java.util.HashMap<com.vaadin.ui.Component, java.util.ArrayList<java.util.ArrayList<Integer>>>();

		initDone = true;
	}

	public void createComponents() {
		// Removing the old component first keeps at most one grid in the data area when components
		// are rebuilt.
		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}

		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		// An expand ratio of 1.0 hands the grid the space the data area has left over.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
	}

	@Override
	public void setEnableManualInput(boolean manualInput) {
	}

	public void setInput(Object dto) {
	}

	private boolean getSelectById() {
		return true;
	}

	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Creates the grid.
	 *
	 * @return the grid component
	 */
	public Component createDtoGrid() {
		// A child context keeps these grid settings out of the view's own context.
		IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());
		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.CRDATAAvailableModuleTableGrid");

		// Insertion order is kept: the module-ID event comes first, then the location-ID event,
		// each keyed by its topic.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt;
		// The last argument is the same string receiveEvent compares with event senders to ignore
		// this table's own events.
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_CRDATAAvailableModule.id", "net.pelnono.app.bdi.ex.model.tables.CRDATAAvailableModuleTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAAvailableModule.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_CRDATALocation.id", "net.pelnono.app.bdi.ex.model.tables.CRDATAAvailableModuleTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATALocation.id", evnt);
		childContext.set("selectionEvnt", selectionEvntList);

		// Initial task DTOs are passed as input only when the task's operative DTO type is the
		// module DTO.
		if ("net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAAvailableModuleDto".equals(getTaskOperativeDtoFqn())) {
			// multiple
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
		// lastOwner is null only before the first grid is built; later builds keep the location
		// chosen last.
		if (lastOwner == null) {
			lastOwner = "xxx"; // empty table at start
		}
		// For example, after a location SELECT carrying ID 42, a rebuilt grid starts filtered on
		// location.id equal to 42.
		childContext.set("ownerFilter", new Compare.Equal("location.id", lastOwner));
		// The injection factory builds the grid from the child context; the grid field is later
		// used by setFocus and receiveEvent.
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		return grid;
	}

	@Override
	public void localeChanged(Locale locale) {
		// Before createView the decorator, lists and map are still null, so an early locale change
		// is skipped.
		if (!initDone) {
			return;
		}

		tableFilterDecorator.setLocale(locale);
		for (CellSetFilterTable table : tables) {
			table.setLocale(locale);
		}
		for (String key : attributeLookupMap.keySet()) {
			attributeLookupMap.get(key).setLocale(locale);
		}
		if (dataSourceContainer != null) {
			dataSourceContainer.setLocale(locale);
		}
		// The view label is the translation of the table name for the new language tag.
		layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "CRDATAAvailableModuleTable"));
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			// SELECT ends with break so it does not fall into the refresh handling below.
			switch (event.getCommand()) {
			case SELECT:

				// get the perspective
				MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);

				// do nothing, if this part has no perspective which can handle
				// events
				if (perspective != null) {

					// allowed for this part?
					@SuppressWarnings("unchecked")
					ArrayList<String> allowedSenderParts = (ArrayList<String>) ((MPart) eclipseContext.getActive(MPart.class)).getTransientData().get("accepted_senders");

					// The event is accepted when it names no perspective or the same perspective,
					// and when the active part has no accepted_senders list or that list contains
					// the sender.
					if ((event.getPerspective() == null || (perspective != null && event.getPerspective().equals(perspective))) && ((allowedSenderParts != null && allowedSenderParts.contains(event.getSender())) || allowedSenderParts == null)) {

						// Only events carrying an ID count, and this table's own events are
						// ignored.
						if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID) && !event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.CRDATAAvailableModuleTable")) {

							if ("net.pelnono.app.bdi.ex.model.entities.BID_CRDATALocation.id".equals(topic)) {
								Filter f = null;
								Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID);
								Object dto = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.DTO);
								// A null ID resets lastOwner to the value the grid starts with, so
								// the table shows no rows.
								if (id == null) {
									lastOwner = "xxx"; // there are no data
														// having "xxx" - used to
														// generate
														// an empty table
									f = new Compare.Equal("location.id", lastOwner);
								} else {
									lastOwner = id;
									f = new Compare.Equal("location.id", lastOwner);
								}
								// An event can arrive before createDtoGrid has built the grid; the
								// new lastOwner still applies to the next build.
								if (grid != null) {
									grid.setContainerOwnerFilter(f);
								}
							}
						}
					}
				}
				break;
			// REFRESH, SAVE and DELETE fall through to one shared branch.
			case REFRESH:
			case SAVE:
			case DELETE:
				// refresh the grid if the entity was changed by another sender
				if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.CRDATAAvailableModuleTable")) {
					// Refresh topics are the entity name without the ".id" suffix used by SELECT
					// topics.
					if (topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAAvailableModule")) {
						// The data is reloaded only when the grid's isSelected returns false for
						// this command.
						if (grid != null && !grid.isSelected(event.getCommand())) {
							grid.refreshData();
						}
					}
				}
			}
		}
	}

	/**
	 * lastRefresh is read and written only through these protected accessors.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
