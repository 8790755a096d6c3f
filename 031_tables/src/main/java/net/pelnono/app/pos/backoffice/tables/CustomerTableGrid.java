/*
 * Shows customer records in a single info grid inside a workbench part, and keeps that grid in
 * step with the user's locale and with events from other parts. activate registers the view as a
 * locale listener and event receiver, and deactivate removes both before the view is torn down.
 * createView builds the layout manager, the filter decorator and the empty collections, then sets
 * initDone. createComponents puts the grid from createDtoGrid into the data area; createDtoGrid
 * builds a child context holding the locale, a grid source id, a map of selection events and, for
 * a matching task, the initial DTOs. receiveEvent, serialized on eventSynchronizer, reloads the
 * grid when another sender refreshes, saves or deletes customers.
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
public class CustomerTableGrid extends AbstractHybridVaaclipseView implements
		IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {
	/**
	 * The logger name gets a "tables." prefix, giving
	 * "tables.net.pelnono.app.pos.backoffice.tables.CustomerTableGrid".
	 */
	private static Logger log = LoggerFactory.getLogger("tables."
			.concat(CustomerTableGrid.class.getName()));
	/**
	 * Set true only as the last step of createView; localeChanged does nothing while it is false,
	 * because the decorator, lists, maps and layout manager it touches are created in createView.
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
	 * Null until createView replaces it with an empty list; getCoordinateSystem hands out this
	 * same list instance.
	 */
	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;
	@Inject
	private IDSLMetadataService dslMetadataService;
	@Inject
	private IBlobService blobService;
	
	/**
	 * Starts at 0 and is read and written only through getLastRefresh and setLastRefresh.
	 */
	private long lastRefresh = 0;
	private Object lastOwner;
	/**
	 * Lock held by receiveEvent for the whole of each event, so events are handled one at a time
	 * even when dispatched from several threads.
	 */
	private Object eventSynchronizer = new Object();
	@Inject
	private IGridSourceFacade gridSourceService;
	@Inject
	private IECViewSessionHelper ecviewPropsProvider;
	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;

	/**
	 * Assigned by createDtoGrid; setFocus and receiveEvent test it for null because they can be
	 * called before the grid has been built.
	 */
	private SingleInfoGridComponent gridComponent;
	/**
	 * The component currently in the data area; createComponents removes it before adding a new
	 * grid, so repeated calls never stack two grids.
	 */
	private Component dataComponent;
	private boolean mustRefresh = false;
	/**
	 * Lookups keyed by attribute name; localeChanged passes the new locale to every value.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	private HashMap<Component,ArrayList<ArrayList<Integer>>> tabSheets;
	
	/**
	 * May stay null; localeChanged skips it in that case.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer; 
	/**
	 * Filter tables that receive the new locale in localeChanged; createView starts it empty.
	 */
	private ArrayList<CellSetFilterTable> tables;
	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;
	private TableFilterDecorator tableFilterDecorator;
	private ByteArrayInputStream is = null;
	
	/**
	 * Injected constructor that only hands the parent layout, context and application to the base
	 * view.
	 */
	@Inject
	public CustomerTableGrid(VerticalLayout parent,
			IEclipseContext eclipseContext, MApplication application) {
		super(parent, eclipseContext, application);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}
	
	public DerivedCellSet getCellSet(boolean limited) {
		DerivedCellSet result = null;
		
		operativeDtoContainer = (OperativeDtoContainer) null;
		if (result != null) {
			operativeDtoContainer = result.getOperativeDtoContainer();
		}
		return result;
	
	}

	/**
	 * Passes workbench focus to the grid once it exists; before createDtoGrid has run, the call is
	 * ignored.
	 */
	@Focus
	public void setFocus() {
		if (gridComponent !=null) {
			gridComponent.focus();
		}
	}

	/**
	 * Runs after injection; the base view is initialised first, and only then does this view start
	 * receiving locale changes and dispatcher events.
	 */
	@PostConstruct
	public void activate() {
		super.initView();

		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}
	
	@PreDestroy
	public void deactivate() {
		// Unregisters both listeners before the base view is destroyed, so no locale change or
		// event reaches a view that is being torn down.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	public void createView(VerticalLayout parent) {
		// place the current instance under the context of the view for the slots
		getContext().set(IE4Table.class, this);

		tables = new ArrayList<CellSetFilterTable>();
		// The decorator takes the user's locale at this moment; later changes reach it through
		// localeChanged.
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);
		
		// configure the main layout
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		// The layout manager must be initialised here before createComponents runs, because
		// createComponents adds the grid through getDataArea.
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;

		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		
		
		// Flag is set only after every field that localeChanged uses has been assigned.
		initDone = true;
	}
	
	/**
	 * Needs createView to have run first, since layoutManager is null until then.
	 */
	public void createComponents() {
		// data area
		if(dataComponent != null){
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent =null;
		}
		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();

		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		// An expand ratio of 1 makes the grid take the space the data area has left.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1);


	}

	// ============ start slot methods ============


	/**
	 * slot method for isManualInput
	 *	
	 */
	public void setEnableManualInput(boolean isManualInput){

	}


	/**
	 * slot method for setInput
	 *	
	 * @param object 
	 */
	public void setInput(Object object){

	}


	/**
	 * slot method for getSelectById
	 *	
	 */
	private boolean getSelectById(){
		// Always true.
		return true;
	}


	/**
	 * slot method for getSession
	 *	
	 */
	public ISession getSession(){
		 // Returns whatever ISession the injected context holds for that key, without any fallback
		 // of its own.
		 ISession iSession = eclipseContext.get(ISession.class);
		 return iSession;
	}


	// ============ end slot methods ============
	// ============ start slot provider methods ============


	/**
	 * slot method for createDtoGrid
	 *	
	 */
	public Component createDtoGrid(){
		// create a specific child context and ensure that the grid gets a
		// value for the configured locale
		IEclipseContext subcontext = eclipseContext.createChild();
		// The locale is taken once, when the grid is built; localeChanged does not touch this
		// subcontext.
		subcontext.set(Locale.class, user.getLocale());
		// The grid source id is this class's fully qualified name, stored under the key
		// "gridSourceId".
		subcontext.set("gridSourceId", "net.pelnono.app.pos.backoffice.tables.CustomerTableGrid");
		{
			// One SELECT event per entity id topic, all sent as
			// "net.pelnono.app.pos.backoffice.tables.CustomerTable" in the current perspective.
			// There are 21 puts but Mcustomer.id is put twice, so the map ends with 20 entries;
			// the second put replaces the event while the key keeps its first position.
			LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<>();
			// Read once and shared by every event built below; it is null if the context holds no
			// perspective.
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = null;
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Mcustomer.id", "net.pelnono.app.pos.backoffice.tables.CustomerTable");
			selectionEvntList.put("net.pelnono.app.pos.common.entities.Mcustomer.id", evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.COrder.id", "net.pelnono.app.pos.backoffice.tables.CustomerTable");
			selectionEvntList.put("net.pelnono.app.pos.common.entities.COrder.id", evnt);
					
			evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.MpriceGroup.id", "net.pelnono.app.pos.backoffice.tables.CustomerTable");
			selectionEvntList.put("net.pelnono.app.pos.common.entities.MpriceGroup.id", evnt);
					
			evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.McustomerPrice.id", "net.pelnono.app.pos.backoffice.tables.CustomerTable");
			selectionEvntList.put("net.pelnono.app.pos.common.entities.McustomerPrice.id", evnt);
					
			evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.CustomerType.id", "net.pelnono.app.pos.backoffice.tables.CustomerTable");
			selectionEvntList.put("net.pelnono.app.pos.common.entities.CustomerType.id", evnt);
					
			evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.MrebateGroup.id", "net.pelnono.app.pos.backoffice.tables.CustomerTable");
			selectionEvntList.put("net.pelnono.app.pos.common.entities.MrebateGroup.id", evnt);
					
			evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.CustomerGroup.id", "net.pelnono.app.pos.backoffice.tables.CustomerTable");
			selectionEvntList.put("net.pelnono.app.pos.common.entities.CustomerGroup.id", evnt);
					
			evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.CustomerNote.id", "net.pelnono.app.pos.backoffice.tables.CustomerTable");
			selectionEvntList.put("net.pelnono.app.pos.common.entities.CustomerNote.id", evnt);
					
			evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Maddress.id", "net.pelnono.app.pos.backoffice.tables.CustomerTable");
			selectionEvntList.put("net.pelnono.app.pos.common.entities.Maddress.id", evnt);
					
			evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.CashPaymentMethod.id", "net.pelnono.app.pos.backoffice.tables.CustomerTable");
			selectionEvntList.put("net.pelnono.app.pos.common.entities.CashPaymentMethod.id", evnt);
					
			evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.CustomerID.id", "net.pelnono.app.pos.backoffice.tables.CustomerTable");
			selectionEvntList.put("net.pelnono.app.pos.common.entities.CustomerID.id", evnt);
					
			evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.CustomerAssortment.id", "net.pelnono.app.pos.backoffice.tables.CustomerTable");
			selectionEvntList.put("net.pelnono.app.pos.common.entities.CustomerAssortment.id", evnt);
					
			evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Mstore.id", "net.pelnono.app.pos.backoffice.tables.CustomerTable");
			selectionEvntList.put("net.pelnono.app.pos.common.entities.Mstore.id", evnt);
					
			evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.CustomerGroupHead.id", "net.pelnono.app.pos.backoffice.tables.CustomerTable");
			selectionEvntList.put("net.pelnono.app.pos.common.entities.CustomerGroupHead.id", evnt);
					
			evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Mcustomer.id", "net.pelnono.app.pos.backoffice.tables.CustomerTable");
			selectionEvntList.put("net.pelnono.app.pos.common.entities.Mcustomer.id", evnt);
					
			evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.ExcludedPayMethods.id", "net.pelnono.app.pos.backoffice.tables.CustomerTable");
			selectionEvntList.put("net.pelnono.app.pos.common.entities.ExcludedPayMethods.id", evnt);
					
			evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Rating.id", "net.pelnono.app.pos.backoffice.tables.CustomerTable");
			selectionEvntList.put("net.pelnono.app.pos.common.entities.Rating.id", evnt);
					
			evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.CustomersExclusiveGroup.id", "net.pelnono.app.pos.backoffice.tables.CustomerTable");
			selectionEvntList.put("net.pelnono.app.pos.common.entities.CustomersExclusiveGroup.id", evnt);
					
			evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.CustomersMandatoryGroup.id", "net.pelnono.app.pos.backoffice.tables.CustomerTable");
			selectionEvntList.put("net.pelnono.app.pos.common.entities.CustomersMandatoryGroup.id", evnt);
					
			evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.ExcludedLicence.id", "net.pelnono.app.pos.backoffice.tables.CustomerTable");
			selectionEvntList.put("net.pelnono.app.pos.common.entities.ExcludedLicence.id", evnt);
					
			evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Voucher.id", "net.pelnono.app.pos.backoffice.tables.CustomerTable");
			selectionEvntList.put("net.pelnono.app.pos.common.entities.Voucher.id", evnt);
					
			// The whole map is handed over as one value under the key "selectionEvnt".
			subcontext.set("selectionEvnt", selectionEvntList);
		}
		// Initial DTOs are passed only when the task's operative DTO type is the customer DTO;
		// otherwise no "inputdata" key is set. Calling equals on the literal also copes with a
		// null type name.
		if("net.pelnono.app.pos.common.dtos.McustomerDto".equals(getTaskOperativeDtoFqn())){
			subcontext.set("inputdata", getTaskInitialOperativeDtos());
		}

		// create the grid and hand over the sub-context to it
		gridComponent = ContextInjectionFactory.make(
				SingleInfoGridComponent.class, subcontext);
		return gridComponent;
		
	}


	// ============ end slot provider methods ============
	public void localeChanged(Locale locale) {
		// Locale changes that arrive before createView has finished are dropped.
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			

			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
			for (String attribute : attributeLookupMap.keySet()) {
				attributeLookupMap.get(attribute).setLocale(locale);
			}
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			// set the locale dependent value of the caption label
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "CustomerTable"));
		}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:
				MPerspective perspective = eclipseContext
						.get(MPerspective.class);
				if (perspective != null) {
					MPart activePart = eclipseContext.getActive(MPart.class);
					// The active part may list the senders it accepts in its transient data under
					// "accepted_senders"; if there is no list, any sender passes this check.
					ArrayList<String> allowedSenderParts = (ArrayList<String>) activePart
							.getTransientData().get("accepted_senders");
					// A SELECT event is dropped if it names a perspective other than this view's,
					// or if an accepted-senders list exists and does not contain the event's
					// sender.
					if (((event.getPerspective() != null)
							&& ((perspective == null) || !event.getPerspective()
									.equals(perspective)))
							|| ((allowedSenderParts != null)
									&& !allowedSenderParts.contains(event
											.getSender()) && (allowedSenderParts != null))) {
						return;
					}
					// on select events the ID of the selected id will be provided
					event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID);
				}
				break;
			// REFRESH, SAVE and DELETE fall through to one shared branch; any other command
			// matches no case and is ignored.
			case REFRESH:
			case SAVE:
			case DELETE:
				// prevent from reciving our own commit notification
				// send the refresh event to the grid
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.CustomerTable")) {
					// Only events on the customer entity topic reach the grid; events for the
					// related entities in the selection map do not trigger a reload.
					if (topic.equals("net.pelnono.app.pos.common.entities.Mcustomer")) {
						if (gridComponent != null) {
							// The reload is skipped while the grid reports itself as selected for
							// this command; otherwise refreshData reloads its rows.
							if (!gridComponent.isSelected(event.getCommand())) {
								gridComponent.refreshData();
							}
						}
					}
				}
				break;
			}
		}
	}

	/**
	 * Plain accessors for lastRefresh; nothing in this class updates the value on its own.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
	

}
