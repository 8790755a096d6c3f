package net.pelnono.app.pos.backoffice.tables;

import com.vaadin.ui.VerticalLayout;

import java.util.ArrayList;
import java.util.HashMap;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.di.Focus;
import org.eclipse.e4.ui.model.application.MApplication;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Hybrid view showing the store group grid.
 */
@SuppressWarnings("restriction")
public class StoreGroupGrid extends
		org.eclipse.osbp.osgi.hybrid.api.AbstractHybridVaaclipseView implements
		org.eclipse.osbp.ui.api.user.IUser.UserLocaleListener,
		org.eclipse.osbp.runtime.common.event.IEventDispatcher.SynchronizingReceiver,org.eclipse.osbp.ui.api.e4.IE4Table {

	
	/**
	 * The logger name is "tables." followed by the fully qualified class name.
	 */
	private static Logger log = LoggerFactory.getLogger("tables." + StoreGroupGrid.class.getName());
	
	private boolean initDone = false;
	/** Flag indicates that the table is selected. */
	private boolean isSelected = false;

	/** The view parent. Its a vertical layout as a standard for osbp views. */
	private VerticalLayout parent;
	/** The application ui. */
	private com.vaadin.ui.UI parentUi;
	/** The eclipse context of this view. */
	@Inject
	private IEclipseContext eclipseContext;
	/** The current user. */
	@Inject
	private org.eclipse.osbp.ui.api.user.IUser user;
	/** The event dispatcher. */
	@Inject
	private org.eclipse.osbp.runtime.common.event.IEventDispatcher eventDispatcher;
	/** The coordination system where different by the marker in data structure. */
	private ArrayList<Integer> coordinateSystem;
	/** The layout manager for the view. */
	private org.eclipse.osbp.ui.api.layout.IViewLayoutManager layoutManager;
	/** The meta data service. */
	@Inject
	private org.eclipse.osbp.ui.api.metadata.IDSLMetadataService dslMetadataService;
	/** The custom field service. */
	@Inject
	private org.eclipse.osbp.ui.api.customfields.IBlobService blobService;

	
	/** last refresh time stamp */
	private long lastRefresh = 0;

	/** The last event owner. */
	private Object lastOwner;
	/** The event synchronized object. */
	private Object eventSynchronizer = new Object();

	@Inject
	private org.eclipse.osbp.infogrid.api.IGridSourceFacade gridSourceService;
	
	@Inject
	private org.eclipse.osbp.vaaclipse.common.ecview.api.IECViewSessionHelper ecviewPropsProvider;
		
	@Inject
	private org.eclipse.osbp.runtime.common.types.ITypeProviderService bundleSpaceTypeProvider;

	
	/** The info grid component. */
	private org.eclipse.osbp.infogrid.vaaclipse.SingleInfoGridComponent grid;
	/** The data component. */
	private com.vaadin.ui.Component dataComponent;
	/** The must refresh flag. */
	@SuppressWarnings("unused")
	private boolean mustRefresh = false;
	/** The attribute value lookup map. */
	private java.util.HashMap<String, org.eclipse.osbp.xtext.table.common.PropertyLookup> attributeLookupMap;
	/** A map containing for every tab item the referenced selectId. */
	private java.util.HashMap<com.vaadin.ui.Component, java.util.ArrayList<java.util.ArrayList<Integer>>> tabSheets;
	/** The container for the data source. */
	private org.eclipse.osbp.xtext.table.common.CellSetIndexedContainer dataSourceContainer;
	/** The operative data transport object container */
	private org.eclipse.osbp.xtext.datamart.common.sql.OperativeDtoContainer operativeDtoContainer;
	/** List of tables representing the oo domain data structure. */
	@SuppressWarnings("rawtypes")
	private ArrayList<org.eclipse.osbp.xtext.table.common.CellSetFilterTable> tables;
	/** The rendering engine for the ecview. */
	@Inject
	private org.eclipse.e4.ui.workbench.IPresentationEngine renderingEngine;
	/** The theme resource service. */
	@Inject
	private org.eclipse.osbp.ui.api.themes.IThemeResourceService themeResourceService;
	/** table filter decorator */
	private org.eclipse.osbp.xtext.table.common.TableFilterDecorator tableFilterDecorator;

	/** image stream for image lookups. */
	private java.io.ByteArrayInputStream is = null;
	
	/**
	 * The constructor of this view.
	 * 
	 * @param parent
	 *            the composite as the parent for this view
	 * 
	 */
	@Inject
	public StoreGroupGrid(VerticalLayout parent, IEclipseContext context,
			MApplication app) {
		super(parent, context, app);
	}

	/**
	 * Returns the coordinate system.
	 *
	 * @return the coordinate system
	 */
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Returns the data source for the table results.
	 * 
	 * @param limited
	 *            the limited flag if the result limit is set it true.
	 *
	 * @return the DerivedCellSet
	 */
	@SuppressWarnings("restriction")
	public org.eclipse.osbp.xtext.datamart.common.olap.DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		org.eclipse.osbp.xtext.datamart.common.olap.DerivedCellSet cellSet  = null;
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	/**
	 * Set the focus to the table component.
	 */
	@Focus
	public void setFocus() {
		// The grid is null until createComponents has run.
		if(grid != null) {
			grid.focus();
		}
	}
	
	/**
	 * Activation of the part.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		// Listeners are registered only after initView has run.
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	/**
	 * Deactivation of the part.
	 */
	@PreDestroy
	public void deactivate() {
		// Listeners are removed before the view is destroyed, so no callback reaches a torn-down
		// view. This is the reverse of the order used in activate.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	/**
	 * Creates the view.
	 * 
	 * @param parent
	 *            the composite as parent for this view
	 */
	public void createView(final VerticalLayout parent) {

		//set the view part to the context
		getContext().set(org.eclipse.osbp.ui.api.e4.IE4Table.class , this);
		
		tables = new ArrayList<>();
		
		// table filter decorator
		tableFilterDecorator = new org.eclipse.osbp.xtext.table.common.TableFilterDecorator(dslMetadataService, user.getLocale());
		// Filter text changes are applied only after typing has paused for 500 ms.
		tableFilterDecorator.setTextChangeTimeout(500);

		// apply the osbp style
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		// the view layout expects the reference to the parent composite.
		layoutManager = new org.eclipse.osbp.utils.vaadin.ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
		coordinateSystem = new ArrayList<>();
		attributeLookupMap = new HashMap<>();
		tabSheets = new HashMap<>();
		// Set last, so localeChanged does nothing until every field it touches exists.
		initDone = true;
	}

	/**
	 * Creates the components of the view.
	 */
	public void createComponents() {
		// The previous grid is removed before a new one is built, so repeated calls never stack
		// data components.
		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}
		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		// An expand ratio of 1 lets the grid take all the remaining height of the data area.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
	}

	public void setEnableManualInput(boolean manualInput){
	}
	
	public void setInput(java.lang.Object dto) {

	}

	/**
	 * The boolean select by id flag.
	 * 
	 * @return true if select by id occurs
	 */
	private boolean getSelectById() {
		return true;
	}

	/**
	 * Returns the session if available otherwise null.
	 *
	 * @return the session
	 */
	public org.eclipse.osbp.runtime.common.session.ISession getSession() {
		org.eclipse.osbp.runtime.common.session.ISession session = (org.eclipse.osbp.runtime.common.session.ISession) eclipseContext
				.get(org.eclipse.osbp.runtime.common.session.ISession.class);
		// Returns null when the context holds no session.
		return session ;
	}

	/**
	 * Creates a table from a data transfer object.
	 * 
	 * @return the abstract selector
	 */
	public com.vaadin.ui.Component createDtoGrid() {
		
		// A child context gives the grid its locale, source id and selection events without
		// changing the view's own context.
		IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(java.util.Locale.class, user.getLocale());
		// The grid source is keyed by this view's fully qualified class name.
		childContext.set("gridSourceId", "net.pelnono.app.pos.backoffice.tables.StoreGroupGrid");

		// Keys are entity id topics. A LinkedHashMap keeps the order of first insertion, and
		// putting a key that is already present replaces its event but keeps its first position.
		java.util.LinkedHashMap<String, org.eclipse.osbp.runtime.common.event.EventDispatcherEvent> selectionEvntList = new java.util.LinkedHashMap<>();
		
		org.eclipse.e4.ui.model.application.ui.advanced.MPerspective perspective = (org.eclipse.e4.ui.model.application.ui.advanced.MPerspective)eclipseContext.get(org.eclipse.e4.ui.model.application.ui.advanced.MPerspective.class);
			org.eclipse.osbp.runtime.common.event.EventDispatcherEvent evnt = new org.eclipse.osbp.runtime.common.event.EventDispatcherEvent(
				perspective,
				org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.StoreGroup.id",
				"net.pelnono.app.pos.backoffice.tables.StoreGroup");
			selectionEvntList.put("net.pelnono.app.pos.common.entities.StoreGroup.id", evnt);
		evnt = new org.eclipse.osbp.runtime.common.event.EventDispatcherEvent(
				perspective,
				org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.StoreGroup.id",
				"net.pelnono.app.pos.backoffice.tables.StoreGroup");
			selectionEvntList.put("net.pelnono.app.pos.common.entities.StoreGroup.id", evnt);
		evnt = new org.eclipse.osbp.runtime.common.event.EventDispatcherEvent(
				perspective,
				org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.McustomerPrice.id",
				"net.pelnono.app.pos.backoffice.tables.StoreGroup");
			selectionEvntList.put("net.pelnono.app.pos.common.entities.McustomerPrice.id", evnt);
		evnt = new org.eclipse.osbp.runtime.common.event.EventDispatcherEvent(
				perspective,
				org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.MgroupRebate.id",
				"net.pelnono.app.pos.backoffice.tables.StoreGroup");
			selectionEvntList.put("net.pelnono.app.pos.common.entities.MgroupRebate.id", evnt);
		evnt = new org.eclipse.osbp.runtime.common.event.EventDispatcherEvent(
				perspective,
				org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.pos.common.entities.Mstore.id",
				"net.pelnono.app.pos.backoffice.tables.StoreGroup");
			selectionEvntList.put("net.pelnono.app.pos.common.entities.Mstore.id", evnt);
		
		childContext.set("selectionEvnt", selectionEvntList);
		
		
	
		// Task input is passed only when the task's operative DTO type is StoreGroupDto. Putting
		// the constant first means a null type fails the check instead of throwing.
		if (("net.pelnono.app.pos.common.dtos.StoreGroupDto").equals(getTaskOperativeDtoFqn())){
			// set the input data
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
		// The grid is built by injection from the child context, so every key it reads must be set
		// before this call.
		grid = org.eclipse.e4.core.contexts.ContextInjectionFactory.make(org.eclipse.osbp.infogrid.vaaclipse.SingleInfoGridComponent.class, childContext);
				
		return grid;
	}

	/**
	 * Callback of the {@link UserLocaleListener}. On user locale has been
	 * changed.
	 * 
	 * @param locale
	 *            the new locale
	 */
	public void localeChanged(java.util.Locale locale) {
		
		// Locale changes arriving before createView has finished are ignored.
		if (initDone) {
			
			tableFilterDecorator.setLocale(locale);
			// translate the view labels
			for (@SuppressWarnings("rawtypes") org.eclipse.osbp.xtext.table.common.CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}

			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			// The label key is translated with the locale's language tag, for example "de-DE".
			layoutManager.setLabelValue(dslMetadataService.translate(
					locale.toLanguageTag(), "StoreGroup"));
		}
	}

	/**
	 * PELNONO Runtime listens to events.
	 * 
	 * Received a new dispatched event with payload. Callback while receiving an
	 * event, Post-conditions: A event has been accepted.
	 * 
	 * @param event
	 *            the event
	 */
	@Override
	public void receiveEvent(org.eclipse.osbp.runtime.common.event.EventDispatcherEvent event) {

		// Receivers can be called from several threads, so event handling is serialized on one
		// lock object created with the view.
		synchronized (eventSynchronizer) {
			
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:
				
				org.eclipse.e4.ui.model.application.ui.advanced.MPerspective perspective = (org.eclipse.e4.ui.model.application.ui.advanced.MPerspective)eclipseContext.get(org.eclipse.e4.ui.model.application.ui.advanced.MPerspective.class);
				if (perspective != null ) {
					@SuppressWarnings("unchecked")
					java.util.ArrayList<String> allowedSenderParts = (java.util.ArrayList<String>)((org.eclipse.e4.ui.model.application.ui.basic.MPart)eclipseContext.getActive(org.eclipse.e4.ui.model.application.ui.basic.MPart.class)).getTransientData().get("accepted_senders");
					
					// The event is dropped if it names a perspective other than this view's, or if
					// the active part lists accepted senders and this sender is not among them.
					// Events without a perspective, and parts without a list, pass these checks.
					if((event.getPerspective() != null && (perspective == null || !event.getPerspective().equals(perspective))) || (allowedSenderParts != null && !allowedSenderParts.contains(event.getSender()) && allowedSenderParts != null)){
						break;
					}else if (event.getData().containsKey(org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherDataTag.ID)){
					}
				}
				break;
			// REFRESH, SAVE and DELETE fall through to the same handling.
			case REFRESH:
			case SAVE:
			case DELETE:
				
				// Events sent by this table itself are ignored, as are topics other than the
				// StoreGroup entity. The grid reloads only when isSelected returns false for the
				// command.
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.StoreGroup")
						&& topic
								.equals("net.pelnono.app.pos.common.entities.StoreGroup")) {
					if (grid != null){
						if (!grid.isSelected(event.getCommand())){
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
	 * Stays 0 until setLastRefresh is called.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
	
}
