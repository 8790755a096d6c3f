/*
 * Shows goods receipt report requests in one info grid that is filtered by an owning interchange
 * head, and keeps it in step with workbench events. createView sets up the layout and the shared
 * maps and sets initDone, and createComponents, which needs the layout manager from createView,
 * swaps in a fresh grid built by createDtoGrid. createDtoGrid fills a child Eclipse context with
 * the locale, grid source id, selection events and owner filter, and lets injection build the
 * SingleInfoGridComponent. receiveEvent handles one event at a time: interchange-head selections
 * change the owner filter, and save, delete or refresh of the request entity reload the grid.
 * localeChanged pushes a new locale into every locale-aware piece once initDone is set.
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

@SuppressWarnings("restriction")
public class GoodsReceiptReportRequestTableGrid extends
		AbstractHybridVaaclipseView implements IUser.UserLocaleListener,
		IEventDispatcher.SynchronizingReceiver, IE4Table {
	private static Logger log = org.slf4j.LoggerFactory.getLogger("tables." + GoodsReceiptReportRequestTableGrid.class.getName());

	/**
	 * Set only at the end of createView; localeChanged does nothing while it is false, because the
	 * table list, lookup map and decorator it touches are still null until then.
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
	 * Id of the interchange head last selected, or "xxx" when none is known; createDtoGrid reads
	 * it, so a rebuilt grid starts with the same owner filter as the one it replaces.
	 */
	private Object lastOwner;

	@Inject
	public GoodsReceiptReportRequestTableGrid(VerticalLayout parent,
			IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	/******* common *******/

	private Object eventSynchronizer = new Object();

	@Inject
	private IGridSourceFacade gridSourceService;

	@Inject
	private IECViewSessionHelper ecviewPropsProvider;

	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;

	private SingleInfoGridComponent grid;


	private Component dataComponent;

	/**
	 * Set to false here and not changed anywhere in this class.
	 */
	private boolean mustRefresh = false;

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

	/******* eclipse lifecycle *******/

	@Focus
	public void setFocus() {

		if (grid != null) {			
			grid.focus();
		}
	}

	@PostConstruct
	public void activate() {
		// activate registers this view as a locale listener and event receiver after the base view
		// is set up, and deactivate removes both before destroying the view.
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

	/******* initialization *******/

	public void createView(VerticalLayout parent) {
		// Publishes this view as the IE4Table in the part's context so other code looking it up by
		// that interface gets this instance.
		getContext().set(IE4Table.class, this);

		tables = new ArrayList<CellSetFilterTable>();

		tableFilterDecorator = new TableFilterDecorator(dslMetadataService,
				user.getLocale());
		// Filter text changes take effect only after this 500 timeout.
		tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		// layouting

		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);

		// init coordination system
		this.parent = parent;
		// Each collection is created empty here, and localeChanged walks tables and
		// attributeLookupMap once initDone is true.
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		initDone = true;

	}

	public void createComponents() {
		// create table

		if (dataComponent != null) {
			// The previous grid is removed before a new one is built, so the data area holds only
			// one data component no matter how often this method runs.
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}

		
		// create dto grid
		dataComponent = createDtoGrid();

		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");

		layoutManager.getDataArea().addComponent(dataComponent);
		// An expand ratio of 1 lets the grid take all the spare height of the data area.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1);

	}

	/******* api *******/

	public void setEnableManualInput(boolean manualInput) {

	}

	public void setInput(Object dto) {

	}

	/******* internals *******/

	private boolean getSelectById() {
		return true;
	}

	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	/******* UI *******/
	private HashMap<String, PropertyLookup> attributeLookupMap;

	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;





	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;

	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine e4Renderer;


	@Inject
	private IThemeResourceService themeResourceService;






	/****** filtering ******/

	private TableFilterDecorator tableFilterDecorator;
	private ByteArrayInputStream is = null;

	/******* component access *******/

	public Component createDtoGrid() {
		// create child context
		IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());
		// other services
		childContext.set("gridSourceId",
				"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportRequestTableGrid");
		// put in all parts that are allowed to send a select event
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
		EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id",
		"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportRequestTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
		EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",
		"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportRequestTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
		EventDispatcherEvent.EventDispatcherCommand.SELECT,
		"net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequestItem.id",
		"net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportRequestTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequestItem.id", evnt);
		
		
		
		childContext.set("selectionEvnt",selectionEvntList);  //$NON-NLS-1$
		
		// task operative dto initialisation
		if("net.pelnono.app.bdi.ex.model.dtos.BID_GoodsReceiptReportRequestDto".equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
		if(lastOwner == null) {
			lastOwner = "xxx";
		}
		// Example: after a SELECT on interchange head 42, lastOwner is 42, so a grid rebuilt later
		// shows only rows with headEntry.id equal to 42.
		childContext.set("ownerFilter", new Compare.Equal("headEntry.id", this.lastOwner));
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class,
				childContext);
		return grid;
	}

	@Override
	public void localeChanged(Locale locale) {
		// Before createView has run, the locale change is dropped; the new locale is still picked
		// up later, because createView and createDtoGrid read user.getLocale().
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for(CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
			for (String key : attributeLookupMap.keySet()) {
				(attributeLookupMap.get(key)).setLocale(locale);
			}
			if(dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			// The header label is translated again for the new language tag, using
			// "GoodsReceiptReportRequestTable" as the key.
			layoutManager.setLabelValue(dslMetadataService.translate(
					locale.toLanguageTag(), "GoodsReceiptReportRequestTable"));
		}
	}

	@Override
	public void receiveEvent(final EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {

			String topic = event.getTopic();
			switch (event.getCommand()) {
			
			case SELECT:
				MPerspective perspective = (MPerspective) eclipseContext
				.get(MPerspective.class);
				if (perspective != null) {

					ArrayList<String> allowedSenderParts = (ArrayList<String>) ((MPart) eclipseContext
							.getActive(MPart.class)).getTransientData()
							.get("accepted_senders");
					// The event is ignored when it carries a perspective other than the current
					// one, or when the active part has an accepted_senders list that does not
					// include the sender; with no such list, any sender in the same perspective is
					// accepted.
					if (((event.getPerspective() != null && (perspective == null || !(event
							.getPerspective().equals(perspective))))
							|| (allowedSenderParts == null || !allowedSenderParts
							.contains(event.getSender())) && allowedSenderParts != null)) {
						// the event was sent from another perspective or from a
						// part not in the accepted sender list. Ignore...
					} else {

						// Process the data of the event
						if (!event.getData().containsKey(
								EventDispatcherEvent.EventDispatcherDataTag.ID))
							break;
						// Events sent under this table's own name are skipped here and in SAVE,
						// DELETE and REFRESH, so the view does not react to its own broadcasts.
						if (event.getSender()
								.equals("net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportRequestTable"))
							break;
						// interchange object has selected a element
						if ("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id".equals(topic)) {
							Filter f = null;
							Object id = event.getData().get(
									EventDispatcherEvent.EventDispatcherDataTag.ID);
							Object dto = event.getData().get(
									EventDispatcherEvent.EventDispatcherDataTag.DTO);
							// Example: an ID of 7 sets lastOwner to 7 and filters on headEntry.id
							// equal to 7, while a null ID resets lastOwner to "xxx" and filters on
							// that fixed value instead.
							if(id == null) {
								lastOwner = "xxx";
								f = new Compare.Equal("headEntry.id", lastOwner);
							}else {
								// configure filter and apply it to the container
								lastOwner = id;
								f = new Compare.Equal("headEntry.id", lastOwner);
							}
							// lastOwner is updated even when no grid exists yet, so createDtoGrid
							// still applies the selection when it builds the grid later.
							if(grid != null) {
								grid.setContainerOwnerFilter(f);
							}
						}
					}
				}
				break;
			case SAVE:
				if (event
						.getSender()
						.equals("net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportRequestTable"))
					break;
				if (topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest"))
					if(grid!= null && !grid.isSelected(event.getCommand())) {
						grid.refreshData();
					}
				break;
			case DELETE:
				if (event
						.getSender()
						.equals("net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportRequestTable"))
					break;
				if (topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest"))
					if(grid!= null && !grid.isSelected(event.getCommand())) {
						grid.refreshData();
					}
				break;
			case REFRESH:
				if (event
						.getSender()
						.equals("net.pelnono.app.bdi.ex.model.tables.GoodsReceiptReportRequestTable"))
					break;
				if (topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest"))
					if(grid!= null && !grid.isSelected(event.getCommand())) {
						grid.refreshData();
					}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * lastRefresh starts at 0 and is changed only through setLastRefresh; this class never reads
	 * it itself.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
