/*
 * Shows order placement reply rows in an info grid inside an e4 workbench view, limited to the
 * rows whose headEntry.id matches the currently selected owner. createView builds the layout and
 * the shared collections and sets initDone. createComponents then puts in a grid that
 * createDtoGrid builds from a child context holding the locale, grid source id, selection events
 * and owner filter. receiveEvent runs under one lock: it moves the owner filter on head selections
 * from other senders and refreshes the grid after reply changes. Locale changes reach the filter
 * decorator, tables, lookups and container only once initDone is true.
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
public class OrderPlacementReplyTableGrid extends AbstractHybridVaaclipseView implements
		IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {

	/**
	 * The logger name is the class name with a "tables." prefix, so the logger sits under its own
	 * "tables" branch.
	 */
	private static Logger log = LoggerFactory.getLogger("tables."
			.concat(OrderPlacementReplyTableGrid.class.getName()));

	/**
	 * initDone becomes true only as the last step of createView. Until then localeChanged does
	 * nothing, because the decorator, tables, lookups and layoutManager it touches are still null.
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
	private IDSLMetadataService dslMetadataService;;
	
	@Inject
	private IBlobService blobService;

	private long lastRefresh = 0L;
	/**
	 * Holds the id from the latest accepted OSInterchangeHead selection, or "xxx". createDtoGrid
	 * reads it, so a rebuilt grid keeps the current owner.
	 */
	private Object lastOwner;
	/**
	 * Lock object that lets only one receiveEvent call run at a time, so lastOwner and the grid
	 * filter change together.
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
	 * localeChanged sets the new locale on each lookup in this map.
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
	
	private ByteArrayInputStream is = null;

	@Inject
	public OrderPlacementReplyTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	
	/**
	 * Clears operativeDtoContainer and returns the local cellSet, which is null here, so the
	 * branch that copies its container does not run.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = null;
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	
	@Focus
	public void setFocus() {
		if (grid != null) {
			grid.focus();
		}
	}

	/**
	 * The listener and receiver are registered after initView and removed in deactivate before
	 * destroyView, so locale and dispatcher callbacks stop before the view is torn down.
	 */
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

	@SuppressWarnings("deprecation")
	public void createView(VerticalLayout parent) {
		// Puts this view into the context under IE4Table so that code reading that context finds
		// this table.
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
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

		// Set last, so localeChanged sees every field assigned above.
		initDone = true;
	}

	/**
	 * Needs layoutManager from createView. The old grid is removed first, so repeated calls
	 * replace the grid rather than stacking grids in the data area.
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
		// An expand ratio of 1 gives the grid all the spare space in the data area.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1f);

	}

	public void setEnableManualInput(boolean manualInput) {
	}

	public void setInput(Object dto) {
	}

	private boolean getSelectById() {
		return true;
	}

	public ISession getSession() {
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}

	@SuppressWarnings("unused")
	public Component createDtoGrid() {
		// A child context keeps these grid-only keys out of the view's own context, while lookups
		// still fall back to the parent.
		IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());
		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.OrderPlacementReplyTableGrid");

		// The map has one SELECT event per id topic, all with this table's sender name.
		// LinkedHashMap keeps the three topics in insertion order.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		MPerspective perspective = eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", "net.pelnono.app.bdi.ex.model.tables.OrderPlacementReplyTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementFeedbackArea.id", "net.pelnono.app.bdi.ex.model.tables.OrderPlacementReplyTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementFeedbackArea.id", evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", "net.pelnono.app.bdi.ex.model.tables.OrderPlacementReplyTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
		childContext.set("selectionEvnt", selectionEvntList);
		
		// Initial task DTOs are passed to the grid only when the task's operative DTO type is the
		// reply DTO.
		if ("net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementReplyDto".equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}		
		
		// "xxx" stands for "no owner selected" and matches no row
		if (lastOwner == null) lastOwner = "xxx";
		// With no selection yet the filter is headEntry.id equals "xxx". Once head 42 has been
		// selected, it is headEntry.id equals 42.
		Filter f = new Compare.Equal("headEntry.id", lastOwner);
		childContext.set("ownerFilter", f);
		// Builds the grid by injecting its dependencies from childContext, including the four keys
		// set above.
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
    	return grid;
	}

	
	@Override
	public void localeChanged(Locale locale) { 
		if(initDone) {
			tableFilterDecorator.setLocale(locale);
			for(CellSetFilterTable table : this.tables) {
				table.setLocale(locale);
			}
			for(String key:attributeLookupMap.keySet()){
				PropertyLookup lookup=attributeLookupMap.get(key);
				lookup.setLocale(locale);
			}
			if(dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "OrderPlacementReplyTable"));
		}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (this.eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:
				MPerspective perspective = eclipseContext.get(MPerspective.class);
				
				if(perspective!=null){
					@SuppressWarnings("unchecked")
					ArrayList<String> allowedSenderParts = (ArrayList<String>) eclipseContext.getActive(MPart.class).getTransientData().get("accepted_senders");  
					
					// An event is dropped if it comes from another perspective or from a sender
					// missing from the active part's accepted_senders list. With no list, any
					// sender in this perspective is accepted.
					if ((event.getPerspective()!=null && !event.getPerspective().equals(perspective))||
					(allowedSenderParts!=null && !allowedSenderParts.contains(event.getSender()))){
						break;
					}
				
					// Only events that carry an ID and do not come from this table's own sender
					// name can change the owner, so the table does not filter on its own
					// selections.
					if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID)&&!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.OrderPlacementReplyTable")) {
						if ("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id".equals(topic)) {
				
							Filter f = null; 
				
							Object id = event.getData()	.get(EventDispatcherEvent.EventDispatcherDataTag.ID);
				
							event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.DTO);
						
							// A null id resets the owner to "xxx", which clears the grid. Any
							// other id, for example 42, becomes the owner, and the filter is
							// headEntry.id equals 42.
							if(id == null) {	
								lastOwner = "xxx";
								f = new Compare.Equal("headEntry.id", lastOwner);							
							} else {
								lastOwner = id;
								f = new Compare.Equal("headEntry.id", lastOwner);
							}						
						
							// Before createComponents there is no grid, but lastOwner still keeps
							// the id, so createDtoGrid applies it when it builds the grid.
							if (grid != null) {
								grid.setContainerOwnerFilter(f);
							}
						}
					}
				}
				break;
			case REFRESH:
			case SAVE:
			case DELETE:
				// The grid reloads only for BID_OrderPlacementReply events from other senders, and
				// only when grid.isSelected for that command returns false.
				if(!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.OrderPlacementReplyTable")) {
					if (topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply") && grid != null) {
						if (!grid.isSelected(event.getCommand())) {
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
	 * lastRefresh changes only through setLastRefresh.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

   }
