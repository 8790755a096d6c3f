/*
 * Shows one info grid inside a workbench part and keeps it filtered to the customer price last
 * selected elsewhere. createView builds the layout, the filter decorator and empty collections.
 * createComponents then swaps a fresh grid into the data area, made by createDtoGrid in a child
 * context that holds locale, grid source id, selectable events, optional task input and an owner
 * filter on price.id. receiveEvent, under one lock, narrows that filter when a customer price id
 * is selected and reloads the grid when rebate data changes elsewhere. localeChanged pushes a new
 * locale into the decorator, tables, lookups, container and title label.
 */
package net.pelnono.app.pos.backoffice.tables;

import com.vaadin.data.Container.Filter;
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

public class PayFreeGrid extends AbstractHybridVaaclipseView
		implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {

	private static Logger log = LoggerFactory
			.getLogger("tables.".concat(PayFreeGrid.class.getName()));

	/**
	 * Set only at the end of createView; until then localeChanged does nothing, because the
	 * decorator, lookup map and layout manager are still null.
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
	/**
	 * Created empty in createView and returned unchanged by getCoordinateSystem; null before
	 * createView runs.
	 */
	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;
	@Inject
	private IDSLMetadataService dslMetadataService;
	@Inject 
	private IBlobService blobService;
	private long lastRefresh = 0;
	/**
	 * Price id used by the owner filter; each customer price selection replaces it, and a null id
	 * becomes the placeholder, so the filter never compares against null.
	 */
	private Object lastOwner;
	/**
	 * Lock held for the whole of receiveEvent, so events from different threads change lastOwner
	 * and the grid one at a time.
	 */
	private Object eventSynchronizer = new Object();

	@Inject
	private IGridSourceFacade gridSourceService;
	@Inject
	private IECViewSessionHelper ecviewPropsProvider;
	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;
	private SingleInfoGridComponent grid;
	private Component dataComponent;
	private boolean mustRefresh = false;
	/**
	 * Property lookups keyed by attribute name; localeChanged updates every entry, so an empty map
	 * just means nothing to update.
	 */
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
	private ByteArrayInputStream inputStream = null;

	/**
	 * Only passes parent layout, context and application to the base view; the injected fields are
	 * filled after construction.
	 */
	@Inject
	public PayFreeGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	public DerivedCellSet getCellSet(boolean limited) {

		operativeDtoContainer = null;
		DerivedCellSet cellSet = null;
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}

		return cellSet;
	}

	/**
	 * Before createComponents has built the grid there is nothing to focus, so the call does
	 * nothing.
	 */
	@Focus
	public void setFocus() {
		if (grid != null) {
			grid.focus();
		}
	}

	/**
	 * Runs after injection, so user and eventDispatcher exist when this view registers as locale
	 * listener and event receiver.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	/**
	 * Unregisters before the base view is destroyed, so no locale change or event reaches a
	 * torn-down view.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	/**
	 * Registers this view as the IE4Table in the view context, sets up the layout manager on the
	 * parent and creates the collections localeChanged walks; initDone is set last so
	 * localeChanged acts only once all of them exist.
	 */
	public void createView(VerticalLayout parent) {
		getContext().set(IE4Table.class, this);
		
		this.tables = new ArrayList<CellSetFilterTable>();
		this.tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);

		parent.setPrimaryStyleName("osbp");

		parent.setId("parent");
		parent.setSizeFull();

		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);

		this.parent = parent;

		coordinateSystem = new ArrayList<Integer>();

		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();

		initDone = true;
	}

	/**
	 * Needs createView first, since it uses layoutManager. Any earlier data component is removed
	 * before a new grid is built, so repeated calls leave one grid, which takes all spare space
	 * through an expand ratio of 1.
	 */
	public void createComponents() {
		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}

		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);

	}

	public void setEnableManualInput(boolean manualInput) {
	}

	public void setInput(Object dto) {
	}

	private boolean getSelectById() {
		return true;
	}

	/**
	 * Looked up from the injected context on every call rather than cached.
	 */
	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Each call makes a new child context and a new SingleInfoGridComponent through
	 * ContextInjectionFactory; the task's initial DTOs are passed as input data only when the
	 * task's operative DTO type is the rebate DTO.
	 */
	public Component createDtoGrid() {

		IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());
		childContext.set("gridSourceId", "net.pelnono.app.pos.backoffice.tables.PayFreeGrid");
		// Insertion order is kept; one SELECT event per topic, keyed by that topic, each sent as
		// PayFree and tied to the current perspective.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		MPerspective perspective = ((MPerspective) eclipseContext.get(MPerspective.class));
		EventDispatcherEvent evnt;
		
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.MpayFreeRebate.id", "net.pelnono.app.pos.backoffice.tables.PayFree");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.MpayFreeRebate.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.McustomerPrice.id", "net.pelnono.app.pos.backoffice.tables.PayFree");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.McustomerPrice.id", evnt);
		
		childContext.set("selectionEvnt", selectionEvntList);
		if("net.pelnono.app.pos.common.dtos.MpayFreeRebateDto".equals(this.getTaskOperativeDtoFqn())) {
				childContext.set("inputdata", this.getTaskInitialOperativeDtos());
		}
		// placeholder owner id until a customer price is selected
 		if(lastOwner == null) {
			lastOwner = "xxx";
		}
		// The grid starts filtered to rows whose price.id equals lastOwner, so a selection made
		// before the grid existed still applies.
		childContext.set("ownerFilter", new com.vaadin.data.util.filter.Compare.Equal("price.id", lastOwner));
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);

		return grid;
	}

	@Override
	public void localeChanged(Locale locale) {
		if (this.initDone) {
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
			// The title is translated from the key PayFree using the new locale's language tag,
			// for example de for a German locale.
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "PayFree"));
		}
	}

	@Override
	public void receiveEvent(final EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT: {
				// SELECT events are ignored when this context holds no perspective.
				MPerspective perspective = eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					MPart active = eclipseContext.getActive(MPart.class);
					@SuppressWarnings("unchecked")
					ArrayList<String> allowedSenderParts = ((ArrayList<String>) active.getTransientData()
							.get("accepted_senders"));
					// An event tied to a perspective is dropped if it is another perspective, or
					// if the active part lists accepted senders and this sender is not among them;
					// an event without a perspective is checked only against that list, and a null
					// list accepts every sender.
					if (event.getPerspective() != null) {
						if ((perspective != null && !event.getPerspective().equals(perspective)) || (allowedSenderParts!= null && !allowedSenderParts.contains(event.getSender()))) {
							return;
						}
					} else {
						if (allowedSenderParts != null && !allowedSenderParts.contains(event.getSender())) {
							return;
						}
					}
					// Only events that carry an ID and were not sent as PayFree are used, which
					// keeps this view's own selections from feeding back; of those, only customer
					// price selections touch the filter.
					if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID) && !event.getSender().equals("net.pelnono.app.pos.backoffice.tables.PayFree")) {
						if("net.pelnono.app.pos.common.entities.McustomerPrice.id".equals(topic)) {
							Filter f = null;
							final Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID);
							final Object dto = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.DTO);
							Filter equal;
							// A selection cleared to a null id resets the owner to the placeholder
							// instead of dropping the filter.
							if(id == null) {
								lastOwner = "xxx";
								equal = new com.vaadin.data.util.filter.Compare.Equal("price.id", lastOwner);
							} else {
								lastOwner = id;
								equal = new com.vaadin.data.util.filter.Compare.Equal("price.id", lastOwner);
							}
				            // If the grid is not built yet, lastOwner still carries the choice
				            // into the filter createDtoGrid sets later.
				            if (grid != null) {
				            	grid.setContainerOwnerFilter(equal);
				            }
							
						}
					}
				}
				break;
			}
			// The empty SAVE block has no break, so SAVE falls through and is handled exactly like
			// REFRESH and DELETE.
			case SAVE: {
			}
			case REFRESH:
			case DELETE: {
				// Reloads only for rebate entity events from other senders, and only when the grid
				// reports it is not selected for this command; lastOwner and the owner filter stay
				// as they are.
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.PayFree")) {
					if (topic.equals("net.pelnono.app.pos.common.entities.MpayFreeRebate")) {
						if (grid != null && !grid.isSelected(event.getCommand())) {
							grid.refreshData();
						}
					}
				}
				break;
			}
			default:
				break;
			}
		}
	}

	/**
	 * Accessor pair for lastRefresh, which starts at zero and changes only through setLastRefresh.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
