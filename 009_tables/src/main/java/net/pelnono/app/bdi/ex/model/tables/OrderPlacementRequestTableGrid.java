/*
 * Shows order placement request rows in an info grid inside a hybrid workbench view, filtered to
 * the currently selected interchange head. The framework calls activate after injection, which
 * starts view initialization and registers for locale changes and dispatcher events. createView
 * builds the layout manager and lookup maps and sets initDone, and createComponents then places
 * the grid from createDtoGrid into the data area. Incoming events either refresh the grid or
 * replace its owner filter, with lastOwner carrying the selected head id across grid rebuilds.
 */
package net.pelnono.app.bdi.ex.model.tables;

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

@SuppressWarnings("all")
public class OrderPlacementRequestTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {

	/**
	 * Logger name is the class name prefixed with "tables.", so logging for this view can be
	 * configured under that category.
	 */
	private static Logger log = LoggerFactory.getLogger("tables." + OrderPlacementRequestTableGrid.class.getName());

	/**
	 * Guards localeChanged: the decorator, table list, lookup map and layout manager stay null
	 * until createView has run.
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

	private long lastRefresh = 0;
	

	/**
	 * Owner id used for the "headEntry.id" filter; it survives grid rebuilds so a recreated grid
	 * keeps the last selected interchange head, and it holds "xxx" when no head is selected.
	 */
	private Object lastOwner;

	/*
	 * synchronize events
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

	private HashMap<String, PropertyLookup> attributeLookupMap;
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	
	private ArrayList<CellSetFilterTable> tables;
	
	@Inject
	public OrderPlacementRequestTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Clears the cached operative DTO container first; cellSet is never assigned here, so the
	 * branch is skipped and the method returns null.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;

		DerivedCellSet cellSet = null;

		if (cellSet != null) {
			operativeDtoContainer = (OperativeDtoContainer) cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}


	@Override
	@Focus
	public void setFocus() {
		if(grid != null) {
			grid.focus();
		}

	}

	/**
	 * Runs after injection; initView comes before listener registration, so a locale change or
	 * event cannot reach a view whose fields are not yet set up.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	/**
	 * Unregisters both listeners before destroyView, so no locale change or event arrives while
	 * the view is being torn down.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	public void createView(VerticalLayout parent) {
		// Publishes this view in its own context as IE4Table, so code that resolves from that
		// context can reach the table.
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// Text filters react after 500 ms without typing rather than on every keystroke.
		tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		// create a generic view layout manager
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);

		this.parent = parent;
		this.coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		// Set last, so localeChanged acts only once every collection and the layout manager exist.
		initDone = true;
	}

	/**
	 * Removes any previous grid before adding a new one, so repeated calls replace the data
	 * component instead of stacking grids.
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
		// An expand ratio of 1.0 gives the grid all remaining space in the data area.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);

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

	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Builds a child context carrying locale, grid source id, selection events, optional input
	 * rows and the owner filter, then lets dependency injection create the grid from it.
	 */
	public Component createDtoGrid() {

		IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, this.user.getLocale());
		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.OrderPlacementRequestTableGrid");

		// Keyed by topic, in insertion order; both SELECT events name OrderPlacementRequestTable
		// as sender, which is the sender receiveEvent ignores.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", "net.pelnono.app.bdi.ex.model.tables.OrderPlacementRequestTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", "net.pelnono.app.bdi.ex.model.tables.OrderPlacementRequestTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
		childContext.set("selectionEvnt", selectionEvntList);

		// Initial task DTOs are handed over only when the task's operative DTO type is the order
		// placement request DTO; otherwise "inputdata" stays unset.
		if ("net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementRequestDto".equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		} 
		
			
		// Before any head is selected, lastOwner becomes "xxx", so the filter is headEntry.id
		// equal to "xxx" rather than a null comparison.
		if (lastOwner == null) {
			lastOwner = "xxx";
		}
		childContext.set("ownerFilter", new Compare.Equal("headEntry.id", lastOwner));
		// The grid gets its values from childContext, not from eclipseContext directly.
		this.grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		return grid;
	}

	private TableFilterDecorator tableFilterDecorator;
	private ByteArrayInputStream is = null;

	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	@Override
	public void localeChanged(Locale locale) {
		// Does nothing before createView; afterwards every locale-aware part, including the view
		// label, is switched to the new locale.
		if (initDone) {
			
			tableFilterDecorator.setLocale(locale);

			for (CellSetFilterTable table : this.tables) {
				table.setLocale(locale);
			}

			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}

			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}

			// The label is translated by language tag, for example "de-DE", from the key
			// "OrderPlacementRequestTable".
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "OrderPlacementRequestTable"));
		}
	}

	@Override
	public void receiveEvent(final EventDispatcherEvent event) {
		// Events are handled one at a time under eventSynchronizer.
		synchronized (eventSynchronizer ) {
			// Create filter from event
			String topic = event.getTopic();
			
			switch (event.getCommand()) {
			case REFRESH:
			case SAVE:
			case DELETE: {
			// Events this table sent itself are skipped; others on the order placement request
			// topic refresh the grid unless it reports a selection state for that command.
			if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.OrderPlacementRequestTable") && topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest")) {
				if (grid != null) {
					if (!grid.isSelected(event.getCommand())) {
						grid.refreshData();
					}
				}
			}
			break;
			}
			case SELECT: {
				MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					// "accepted_senders" in the active part's transient data may restrict which
					// senders are honoured; a null list allows any sender.
					ArrayList<String> allowedSenderParts = (ArrayList<String>) ((MPart) eclipseContext.getActive(MPart.class)).
							getTransientData().get("accepted_senders");
					// The event is ignored if it names a perspective other than the current one,
					// or if a sender list exists and lacks this sender.
					if ((event.getPerspective() != null && (perspective == null || !event.getPerspective().equals(perspective)))
							|| ((allowedSenderParts == null || !allowedSenderParts.contains(event.getSender())) && allowedSenderParts != null)) {
						// Do nothing
					} else {

						// Only events with an ID entry from another sender change the filter; the
						// DTO entry is read but not used below.
						if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID)
								&& !event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.OrderPlacementRequestTable")
								 ) {
							Filter f = null;
							Object id = (Object)event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID);
							Object dto = (Object)event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.DTO);
	
							
			
							// Example: selecting head 42 sets lastOwner to 42 and the filter to
							// headEntry.id == 42; a null id resets both to "xxx".
							if ("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id".equals(topic)) {
								if (id == null) {
									lastOwner =  "xxx";
									f = new Compare.Equal("headEntry.id", lastOwner);
								} else {
									lastOwner = id;
									f = new Compare.Equal("headEntry.id", lastOwner);
								}

								if (grid != null) {
									// With no grid yet, only lastOwner changes, and createDtoGrid
									// later applies it.
									grid.setContainerOwnerFilter(f);
								}
								
							}
						}
					}
				}
			break;
			}
			default: {/* do nothing */
			}
			}
		}
	}

	/**
	 * lastRefresh is never updated in this class outside setLastRefresh, so it stays 0 until that
	 * is called.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
