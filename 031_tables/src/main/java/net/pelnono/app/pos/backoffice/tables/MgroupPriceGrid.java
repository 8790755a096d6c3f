/*
 * Shows the MgroupPrice rows of one price group in an info grid inside a hybrid Vaaclipse view,
 * and keeps that grid in step with events from other parts. activate registers the view for locale
 * changes and dispatcher events. createView builds the layout and empty lookup structures, and
 * createComponents fills the data area with the grid built by createDtoGrid. createDtoGrid hands
 * the grid a child context holding the locale, the grid source id, the selection events it may
 * send and an owner filter on pgroup.id. receiveEvent handles one event at a time: it narrows that
 * filter when a price group is selected elsewhere and reloads the grid after refresh, save or
 * delete events for MgroupPrice.
 */
package net.pelnono.app.pos.backoffice.tables;

import com.vaadin.data.Container;
import com.vaadin.data.util.filter.Compare;
import com.vaadin.ui.Component;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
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
import org.eclipse.osbp.infogrid.api.IGridSourceFacade;
import org.eclipse.osbp.infogrid.vaaclipse.SingleInfoGridComponent;
import org.eclipse.osbp.osgi.hybrid.api.AbstractHybridVaaclipseView;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.runtime.common.session.ISession;
import org.eclipse.osbp.runtime.common.types.ITypeProviderService;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.ui.api.e4.IE4Table;
import org.eclipse.osbp.ui.api.layout.IViewLayoutManager;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.utils.vaadin.ViewLayoutManager;
import org.eclipse.osbp.vaaclipse.common.ecview.api.IECViewSessionHelper;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedCellSet;
import org.eclipse.osbp.xtext.datamart.common.sql.OperativeDtoContainer;
import org.eclipse.osbp.xtext.table.common.CellSetFilterTable;
import org.eclipse.osbp.xtext.table.common.CellSetIndexedContainer;
import org.eclipse.osbp.xtext.table.common.PropertyLookup;
import org.eclipse.osbp.xtext.table.common.TableFilterDecorator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class MgroupPriceGrid extends AbstractHybridVaaclipseView implements
		IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver,
		IE4Table {

	/**
	 * The logger category is the class name prefixed with "tables.", so this view's output can be
	 * configured together with the other table views.
	 */
	private static Logger log = LoggerFactory
			.getLogger("tables.".concat(MgroupPriceGrid.class.getName()));

	/**
	 * Set only at the end of createView; localeChanged checks it so it never touches
	 * tableFilterDecorator, tables or the lookup map before they exist.
	 */
	private boolean initDone = false;
	private boolean isSelected = false;
	private VerticalLayout parent;
	private UI parentUi;
	@Inject
	private IEclipseContext eclipseContext;
	@Inject
	private IUser user;
	@Inject
	private IEventDispatcher eventDispatcher;
	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;
	@Inject
	private IDSLMetadataService dslMetadataService;
	@Inject
	private IBlobService blobService;
	/**
	 * Kept only for the base class through getLastRefresh and setLastRefresh; nothing else in this
	 * class reads it.
	 */
	private long lastRefresh = 0;
	/**
	 * Id of the price group currently used in the pgroup.id filter; it outlives a rebuilt grid, so
	 * createDtoGrid reapplies the last selection.
	 */
	private Object lastOwner;
	/**
	 * Lock used by receiveEvent so lastOwner and the grid filter are updated by one dispatcher
	 * event at a time.
	 */
	private Object eventSynchronizer = new Object();
	@Inject
	private IGridSourceFacade gridSourceService;
	@Inject
	private IECViewSessionHelper ecviewPropsProvider;
	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;

	/**
	 * Replaced by each createDtoGrid call and null before the first one, which is why setFocus and
	 * receiveEvent check it.
	 */
	private SingleInfoGridComponent grid;

	private Component dataComponent;

	private boolean mustRefresh = false;

	private HashMap<String, PropertyLookup> attributeLookupMap;
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	private ArrayList<CellSetFilterTable> tables;
	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;
	private TableFilterDecorator tableFilterDecorator;
	private ByteArrayInputStream is = null;

	@Inject
	public MgroupPriceGrid(VerticalLayout parent, IEclipseContext context,
			MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Clears operativeDtoContainer first; it is taken from the cell set only when that cell set is
	 * non-null.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = null;
		if (cellSet != null) {
			operativeDtoContainer = cellSet
					.getOperativeDtoContainer();
		}
		return cellSet;
	}

	@Focus
	public void setFocus() {
		if (grid != null) {
			grid.focus();
		}
	}

	@PostConstruct
	public void activate() {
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

	/**
	 * Prepares the empty view: publishes this table as IE4Table in the context, sets up the filter
	 * decorator and layout, and creates the lookup structures that localeChanged walks.
	 */
	public void createView(VerticalLayout parent) {
		// make this table available through the context
		getContext().set(IE4Table.class, this);
		// initialize table setup
		tables = new ArrayList<>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService,
				user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);
		// style
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		// The layout manager provides the data area that createComponents fills and the title
		// label that localeChanged updates.
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;

		// coordinate system
		coordinateSystem = new ArrayList<>();
		// lookup
		attributeLookupMap = new HashMap<>();
		// tabsheets
		tabSheets = new HashMap<>();
		initDone = true;

	}

	/**
	 * Removing the old component first keeps exactly one grid in the data area when this runs
	 * again; an expand ratio of 1 lets the grid take the remaining space.
	 */
	public void createComponents() {
		// create the data component
		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}
		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1f);

	}

	@Override
	public void setEnableManualInput(boolean manualInput) {
	}

	@Override
	public void setInput(Object dto) {
	}

	private boolean getSelectById() {
		return true;
	}

	/**
	 * Returns whatever ISession the injected context holds; an Eclipse context yields null when no
	 * such value is set.
	 */
	public ISession getSession() {
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}

	public Component createDtoGrid() {


		// A child context keeps the grid-specific values out of the view's own context while still
		// inheriting its services.
		IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());
		childContext.set("gridSourceId",
				"net.pelnono.app.pos.backoffice.tables.MgroupPriceGrid");
		// Keyed by the id topic each event covers. Every event names this table as sender, which
		// lets receiveEvent skip selections that came from this grid.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		MPerspective perspective = eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.MgroupPrice.id",
				"net.pelnono.app.pos.backoffice.tables.MgroupPrice");
		 selectionEvntList.put("net.pelnono.app.pos.common.entities.MgroupPrice.id",evnt);
		 evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.Mproduct.id",
				"net.pelnono.app.pos.backoffice.tables.MgroupPrice");
		 selectionEvntList.put("net.pelnono.app.pos.common.entities.Mproduct.id",evnt);
		 evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.MpriceGroup.id",
				"net.pelnono.app.pos.backoffice.tables.MgroupPrice");
		 selectionEvntList.put("net.pelnono.app.pos.common.entities.MpriceGroup.id",evnt);
		 evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.MbundlePrice.id",
				"net.pelnono.app.pos.backoffice.tables.MgroupPrice");
		 selectionEvntList.put("net.pelnono.app.pos.common.entities.MbundlePrice.id",evnt);
		 evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.Mbundle.id",
				"net.pelnono.app.pos.backoffice.tables.MgroupPrice");
		 selectionEvntList.put("net.pelnono.app.pos.common.entities.Mbundle.id",evnt);
		childContext.set("selectionEvnt", selectionEvntList);

		// Initial task DTOs are handed to the grid only when the task's operative DTO type is
		// MgroupPriceDto.
		if ("net.pelnono.app.pos.common.dtos.MgroupPriceDto"
				.equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
		// placeholder owner until a price group is selected
		if(lastOwner == null) {
			lastOwner = "xxx";
		}
 		// Example: if price group 42 was selected before this rebuild, lastOwner is 42 and the new
 		// grid shows only rows whose pgroup.id equals 42.
 		childContext.set("ownerFilter", new Compare.Equal("pgroup.id",lastOwner));

		// The grid is built by injection, so it reads the locale, source id, selection events,
		// input data and owner filter from the child context.
		grid = (SingleInfoGridComponent) ContextInjectionFactory.make(
				SingleInfoGridComponent.class, childContext);


		return grid;
	}

	@Override
	public void localeChanged(Locale locale) {
		// Resets the locale on the filter decorator, tables, lookups and container, then
		// retranslates the title; skipped until createView has run.
		if (initDone) {
			// reset the locale for all tables
			tableFilterDecorator.setLocale(locale);
			// tables
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
			// lookup
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			// container
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			// update the title
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "MgroupPrice"));
		}
	}

	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {


			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:
				MPerspective perspective = (MPerspective) eclipseContext
						.get(MPerspective.class);
				if (perspective != null) {
					MPart mp = (MPart) eclipseContext.getActive(MPart.class);
					@SuppressWarnings("unchecked")
					ArrayList<String> allowedSenderParts = (ArrayList<String>) mp
							.getTransientData().get("accepted_senders");

					// The event is ignored when it comes from another perspective, or when the
					// active part has an accepted_senders list that does not contain the sender; a
					// missing list accepts every sender.
					if (event.getPerspective() != null
							&& (perspective == null || !event.getPerspective()
									.equals(perspective))
							|| (allowedSenderParts == null || !allowedSenderParts
									.contains(event.getSender()))
							&& allowedSenderParts != null) {
					} else {
						if (event.getData().containsKey(
								EventDispatcherEvent.EventDispatcherDataTag.ID)) {
							// ignore selections sent by this table itself
							if (!event.getSender()
									.equals("net.pelnono.app.pos.backoffice.tables.MgroupPrice")) {
								// Only price-group selections change this grid; other selection
								// topics leave the filter unchanged.
								if ("net.pelnono.app.pos.common.entities.MpriceGroup.id".equals(topic)) {

									Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID);
									Object dto = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.DTO);
									Container.Filter f = null;
									// A null id resets lastOwner to the same value used before any
									// selection, so the grid stops showing the previously selected
									// group.
									if (id == null) {
										lastOwner = "xxx";
										f = new Compare.Equal("pgroup.id",lastOwner);
 									} else {
										lastOwner = id;
										f = new Compare.Equal("pgroup.id",lastOwner);
 									}

									// If the grid is not built yet, only lastOwner changes and
									// createDtoGrid picks it up later.
									if (grid != null) {
										grid.setContainerOwnerFilter(f);
									}
								}
							}
						}
					}
				}
				break;
			case REFRESH:
				// Events this table sent itself are skipped, and only MgroupPrice events trigger a
				// reload.
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.MgroupPrice")) {
 					if (topic.equals("net.pelnono.app.pos.common.entities.MgroupPrice")) {
						// The reload is skipped when grid.isSelected returns true for the event's
						// command.
						if (grid != null && !grid.isSelected(event.getCommand())) {
							grid.refreshData();
						}
					}
				}
				break;
			// SAVE and DELETE use the same sender, topic and isSelected checks as REFRESH.
			case SAVE:
				// do the same as for refresh
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.MgroupPrice")) {
					if (topic.equals("net.pelnono.app.pos.common.entities.MgroupPrice")) {
						if (grid != null && !grid.isSelected(event.getCommand())) {
							grid.refreshData();
						}
					}
				}
				break;
			case DELETE:
				// do the same as for refresh
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.MgroupPrice")) {
 					if (topic.equals("net.pelnono.app.pos.common.entities.MgroupPrice")) {
						if (grid != null && !grid.isSelected(event.getCommand())) {
							grid.refreshData();
						}
					}
				}
				break;
			default:
				break;
			}
		}

	}

	/**
	 * Stores the last refresh time for the base class; this class only passes it through.
	 */
	@Override
	protected long getLastRefresh() {
		return lastRefresh;
	}

	@Override
	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
