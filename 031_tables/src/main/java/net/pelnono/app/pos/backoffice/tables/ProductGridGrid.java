/*
 * Builds a Vaadin view that shows a single info grid of product data inside an Eclipse e4
 * workbench, and keeps it in step with the user's locale and with dispatcher events. The e4
 * constructor passes the layout to the hybrid base view. activate registers the view as a locale
 * listener and event receiver, and deactivate removes both registrations. createView must run
 * before the other view methods, because it creates the layout manager, filter decorator and
 * collections they use and then sets initDone. createComponents places a fresh grid from
 * createDtoGrid in the data area. createDtoGrid fills a child context with the locale, grid source
 * id, selection events and optional initial DTOs, and has e4 inject the grid from it. receiveEvent
 * reloads that grid when another sender reports a change to the Mproduct topic.
 */
package net.pelnono.app.pos.backoffice.tables;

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
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherCommand;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherDataTag;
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

/**
 * Registered with the user and the event dispatcher in activate and removed in deactivate;
 * createView also publishes this same instance in its context as the IE4Table.
 */
@SuppressWarnings("all")
public class ProductGridGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener ,IEventDispatcher.SynchronizingReceiver ,IE4Table {
	/**
	 * Logger name gets a "tables." prefix, giving
	 * "tables.net.pelnono.app.pos.backoffice.tables.ProductGridGrid".
	 */
	private static Logger log = LoggerFactory.getLogger("tables.".concat(ProductGridGrid.class.getName()));
	/**
	 * Set only as the last step of createView; localeChanged checks it, so a locale change that
	 * arrives earlier touches none of the fields createView allocates.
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
	 * Created empty by createView and handed out as the live list by getCoordinateSystem, so
	 * callers share this instance; it stays null until createView has run.
	 */
	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;
	@Inject
	private IDSLMetadataService dslMetadataService;
	@Inject
	private IBlobService blobService;
	/**
	 * Starts at 0 and is only read and written through the protected getter and setter at the end
	 * of the class.
	 */
	private long lastRefresh = 0L;
	private Object lastOwner;
	/**
	 * Lock for receiveEvent, so events delivered on different threads are handled one at a time.
	 */
	private Object eventSynchronizer = new Object();
	@Inject
	private IGridSourceFacade gridSourceService;
	@Inject
	private IECViewSessionHelper ecviewPropsProvider;
	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;
	/**
	 * Set by createDtoGrid and null before that, which is why setFocus and receiveEvent check it
	 * first.
	 */
	private SingleInfoGridComponent grid;
	private Component dataComponent;
	private boolean mustRefresh = false;
	/**
	 * createView creates the map empty; localeChanged gives each PropertyLookup value the new
	 * locale.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * May be null; localeChanged updates its locale only when it is set.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Started empty by createView; each table in it receives the new locale on a locale change.
	 */
	private ArrayList<CellSetFilterTable> tables;
	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;
	private TableFilterDecorator tableFilterDecorator;
	private ByteArrayInputStream is = null;

	/**
	 * e4 calls this constructor with the layout, context and application, and all three go
	 * straight to the base view.
	 */
	@Inject
	public ProductGridGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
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
	 * e4 calls this when the part gains focus; it does nothing until createDtoGrid has built the
	 * grid.
	 */
	@Focus
	public void setFocus() {
		if (grid != null) {
			grid.focus();
		}
	}

	/**
	 * Runs after field injection, so user and eventDispatcher are already set when the listeners
	 * are registered.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		this.user.addUserLocaleListener(this);
		this.eventDispatcher.addEventReceiver(this);
	}

	/**
	 * Removes both registrations made in activate before destroyView runs.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	/**
	 * Publishes this instance as IE4Table in the view context and builds the filter decorator in
	 * the user's current locale. It then styles the parent to fill its space, lets a
	 * ViewLayoutManager set up its areas on it and allocates the empty collections.
	 */
	public void createView(VerticalLayout parent) {
		this.getContext().set(IE4Table.class, this);
		tables = new ArrayList<>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500); // 500 ms
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
		coordinateSystem = new ArrayList<>();
		attributeLookupMap = new HashMap<>();
		tabSheets = new HashMap<>();
		initDone = true;
	}

	/**
	 * Needs the layoutManager from createView. Removing the previous component first means a
	 * repeated call swaps in a fresh grid rather than adding a second one, and an expand ratio of
	 * 1.0 gives the grid the free space of the data area.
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
	 * Looks the session up in the injected context on each call, without caching it.
	 */
	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Uses a child context, so the values set here reach the new grid without changing the view's
	 * own context. ContextInjectionFactory then creates the SingleInfoGridComponent and injects it
	 * from that child.
	 */
	public Component createDtoGrid() {
		IEclipseContext childContext = eclipseContext.createChild();
		// The locale, grid source id and selection events are all set before make runs below,
		// because the grid is injected from this context when it is created.
		childContext.set(Locale.class, this.user.getLocale());
		childContext.set("gridSourceId", "net.pelnono.app.pos.backoffice.tables.ProductGridGrid");
		// Holds one SELECT event per entity id string, and each event names ProductGrid as sender
		// and the current perspective. The LinkedHashMap keeps insertion order, and putting a key
		// that is already present replaces its event but leaves it in its first position, so
		// Mproduct.id stays first.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<>();
	    // May be null if the context holds no perspective; the value is passed unchanged into
	    // every event.
	    MPerspective perspective = eclipseContext.get(MPerspective.class);
	    EventDispatcherEvent evnt = null;
	    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Mproduct.id", "net.pelnono.app.pos.backoffice.tables.ProductGrid");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.Mproduct.id", evnt);
	    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Mproduct.id", "net.pelnono.app.pos.backoffice.tables.ProductGrid");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.Mproduct.id", evnt);
	    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.ProductGroupHead.id", "net.pelnono.app.pos.backoffice.tables.ProductGrid");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.ProductGroupHead.id", evnt);
	    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Mdependent.id", "net.pelnono.app.pos.backoffice.tables.ProductGrid");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.Mdependent.id", evnt);
	    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.SupplierProduct.id", "net.pelnono.app.pos.backoffice.tables.ProductGrid");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.SupplierProduct.id", evnt);
	    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Owner.id", "net.pelnono.app.pos.backoffice.tables.ProductGrid");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.Owner.id", evnt);
	    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.ProductGroup.id", "net.pelnono.app.pos.backoffice.tables.ProductGrid");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.ProductGroup.id", evnt);
	    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Systemproduct.id", "net.pelnono.app.pos.backoffice.tables.ProductGrid");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.Systemproduct.id", evnt);
	    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Mproduct_class.id", "net.pelnono.app.pos.backoffice.tables.ProductGrid");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.Mproduct_class.id", evnt);
	    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Department.id", "net.pelnono.app.pos.backoffice.tables.ProductGrid");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.Department.id", evnt);
	    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.CustomerAssortment.id", "net.pelnono.app.pos.backoffice.tables.ProductGrid");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.CustomerAssortment.id", evnt);
	    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.LicenceFraction.id", "net.pelnono.app.pos.backoffice.tables.ProductGrid");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.LicenceFraction.id", evnt);
	    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Mgtin.id", "net.pelnono.app.pos.backoffice.tables.ProductGrid");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.Mgtin.id", evnt);
	    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Tare.id", "net.pelnono.app.pos.backoffice.tables.ProductGrid");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.Tare.id", evnt);
	    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.MgroupRebate.id", "net.pelnono.app.pos.backoffice.tables.ProductGrid");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.MgroupRebate.id", evnt);
	    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Mempty.id", "net.pelnono.app.pos.backoffice.tables.ProductGrid");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.Mempty.id", evnt);
	    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.ProductsMandatoryGroup.id", "net.pelnono.app.pos.backoffice.tables.ProductGrid");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.ProductsMandatoryGroup.id", evnt);
	    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.ProductsExclusiveGroup.id", "net.pelnono.app.pos.backoffice.tables.ProductGrid");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.ProductsExclusiveGroup.id", evnt);
	    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.ProductSupplement.id", "net.pelnono.app.pos.backoffice.tables.ProductGrid");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.ProductSupplement.id", evnt);
	    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.MgroupPrice.id", "net.pelnono.app.pos.backoffice.tables.ProductGrid");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.MgroupPrice.id", evnt);
	    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Mbundle.id", "net.pelnono.app.pos.backoffice.tables.ProductGrid");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.Mbundle.id", evnt);
	    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.SalesTaxCode.id", "net.pelnono.app.pos.backoffice.tables.ProductGrid");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.SalesTaxCode.id", evnt);
	    evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Mplu.id", "net.pelnono.app.pos.backoffice.tables.ProductGrid");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.Mplu.id", evnt);
		childContext.set("selectionEvnt", selectionEvntList);
		// Initial DTOs are handed over only when the task's operative DTO type is exactly
		// MproductDto. For any other type, or a null result, equals on the literal is false and
		// inputdata is left unset.
		if ("net.pelnono.app.pos.common.dtos.MproductDto".equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
		// Kept in a field so setFocus and receiveEvent can reach the grid; a later call replaces
		// it.
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		return grid;
	}

	@Override
	public void localeChanged(Locale locale) {
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			// set the new locale in tables
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
			// set locale on PropertyLookup instances
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			// set new locale on the data source container
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			// update caption
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "ProductGrid"));
		}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			ArrayList<String> allowedSenderParts;
			MPerspective perspective;
			switch (event.getCommand()) {
			case SELECT:
				// A SELECT is dropped at once when the view context holds no perspective.
				perspective = eclipseContext.get(MPerspective.class);
				if(perspective == null) {
					break;
				}
				// accepted_senders is read from the transient data of the part that is currently
				// active, which is not necessarily this one; if the list is missing, any sender
				// passes.
				allowedSenderParts = ((ArrayList<String>) ((MPart) eclipseContext.getActive(MPart.class)).getTransientData().get("accepted_senders"));
				// accept only events from the own perspective and from accepted senders
				if(!(event.getPerspective() != null && !event.getPerspective().equals(perspective)) &&
						!(allowedSenderParts != null && !allowedSenderParts.contains(event.getSender()))) {
						if(event.getData().containsKey(EventDispatcherDataTag.ID)) {

							break;
						}
				}
				break;
			case REFRESH:
			case SAVE:
			case DELETE:
				// reject all events from self
				if(event.getSender().equals("net.pelnono.app.pos.backoffice.tables.ProductGrid")) {
					return;
				}
				// Only the Mproduct topic leads to a reload; events on other topics are ignored.
				if (topic.equals("net.pelnono.app.pos.common.entities.Mproduct")) {
					// The reload runs only when the grid exists and its isSelected check returns
					// false for this command.
					if(grid != null && !grid.isSelected(event.getCommand())) {
						grid.refreshData();
					}
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Paired with setLastRefresh below, it lets subclasses keep a refresh timestamp; no code in
	 * this class reads it.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
}
