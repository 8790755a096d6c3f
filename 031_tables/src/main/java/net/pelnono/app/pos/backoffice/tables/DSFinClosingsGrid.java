/*
 * A Vaadin view inside the e4 workbench that shows DSFin_Close records in a single info grid and
 * keeps that grid in step with the rest of the application. The framework injects the services,
 * and activate registers the view for locale and dispatcher events. createView builds the layout
 * and the empty lookup structures, and createComponents puts the grid from createDtoGrid into the
 * data area. Locale changes are passed to the filter decorator, tables, lookups and label.
 * Dispatcher events can refresh the grid, and they are handled one at a time under a shared lock.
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
public class DSFinClosingsGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {
	private static Logger log = LoggerFactory
			.getLogger("tables.".concat(DSFinClosingsGrid.class.getName()));
	/**
	 * Set only at the end of createView; localeChanged does nothing while it is false, because the
	 * decorator, maps and layout manager it touches are still null before then.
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

	private long lastRefresh = 0L;

	private Object lastOwner;

	/**
	 * Lock object for receiveEvent, so two dispatcher events never run the switch at the same time
	 * for this view.
	 */
	private Object eventSynchronizer = new Object();
	@Inject
	private IGridSourceFacade gridSourceService;
	@Inject
	private IECViewSessionHelper ecviewPropsProvider;
	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;

	/**
	 * Null until createDtoGrid runs; setFocus and receiveEvent check for null so that they do
	 * nothing before the grid exists.
	 */
	private SingleInfoGridComponent grid;

	private Component dataComponent;
	private boolean mustRefresh = false;
	/**
	 * Created empty in createView; localeChanged pushes each new locale to every lookup it holds.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

	private CellSetIndexedContainer dataSourceContainer;

	private OperativeDtoContainer operativeDtoContainer;

	/**
	 * Created empty in createView; localeChanged iterates it, so it must not be null once initDone
	 * is true.
	 */
	private ArrayList<CellSetFilterTable> tables;
	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;
	private TableFilterDecorator tableFilterDecorator;
	private ByteArrayInputStream inputStream = null;

	/**
	 * @param parent
	 * @param context
	 * @param app
	 */
	@Inject
	public DSFinClosingsGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	public DerivedCellSet getCellSet(boolean limited) {
		// Clears any earlier container first, so it is taken from a cell set only when getCellSet
		// returns a non-null one.
		operativeDtoContainer = null;
		DerivedCellSet cellSet = null;


		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}

		return cellSet;
	}


	@Focus
	public void setFocus() {
		// Focus goes straight to the grid once it exists; before that, focus requests are ignored.
		if(grid != null){
			grid.focus();
		}
	}


	/**
	 * This method is annotated as activate view. It will be invoked when the view is becoming
	 * active.
	 */
	@PostConstruct
	public void activate() {
		// Registration follows initView; deactivate removes the same two receivers before calling
		// destroyView.
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);

	}

	/**
	 * This method is annotated as deactivate view. It will be invoked when the view is becoming
	 * inactive.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	@Override
	public void createView(VerticalLayout parent) {
		// remember the view interface
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();

		// The decorator is created with the user's locale at view creation, and localeChanged
		// keeps it current afterwards.
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService,user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);

		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");

		parent.setSizeFull();

		// apply the layout manager as view layout
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);

		this.parent = parent;
		// initialize the view data
		coordinateSystem = new ArrayList<Integer>();

		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();

		// Must stay the last step, after every field that localeChanged reads has been assigned.
		initDone = true;
	}

	@Override
	public void createComponents() {

		// insert content components into the content area
		if (this.dataComponent != null) {
			// An earlier grid is removed from the data area first, so that calling
			// createComponents again replaces the grid rather than stacking a second one.
			this.layoutManager.getDataArea().removeComponent(this.dataComponent);
			this.dataComponent = null;
		}

		this.dataComponent = createDtoGrid();

		this.dataComponent.setSizeFull();
		this.dataComponent.setId("dataComponent");
		this.layoutManager.getDataArea().addComponent(this.dataComponent);
		// An expand ratio of 1 gives the grid all the spare space in the data area.
		this.layoutManager.getDataArea().setExpandRatio(this.dataComponent, 1);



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
	 * get the current sesssion of the appropriate nebula context
	 * @return ISession
	 */
	public ISession getSession(){
		// Looked up in the injected context on every call, so the result follows whatever session
		// that context holds at the time.
		ISession session = (ISession)eclipseContext.get(ISession.class); 
		return session; 
	}

	public Component createDtoGrid() {
				
		// Values set on this child context reach SingleInfoGridComponent when
		// ContextInjectionFactory.make builds it, without changing the view's own context.
		IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());
		childContext.set("gridSourceId", "net.pelnono.app.pos.backoffice.tables.DSFinClosingsGrid");
		
		// selection events sent by the grid, keyed by the selected attribute
		LinkedHashMap<String,EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String,EventDispatcherEvent>();
		// Each of the six SELECT events carries the perspective (null if the context has none),
		// uses its attribute key as the topic and uses the DSFinClosings name as sender. The
		// LinkedHashMap keeps them in insertion order.
		MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.DSFin_Close.id", "net.pelnono.app.pos.backoffice.tables.DSFinClosings");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.DSFin_Close.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.DSFin_Slip.id", "net.pelnono.app.pos.backoffice.tables.DSFinClosings");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.DSFin_Slip.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.RegisterGroup.id", "net.pelnono.app.pos.backoffice.tables.DSFinClosings");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.RegisterGroup.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.DSFin_SumPerPayment.id", "net.pelnono.app.pos.backoffice.tables.DSFinClosings");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.DSFin_SumPerPayment.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.DSFin_SumPerBC.id", "net.pelnono.app.pos.backoffice.tables.DSFinClosings");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.DSFin_SumPerBC.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.DSFin_SumPerCurrency.id", "net.pelnono.app.pos.backoffice.tables.DSFinClosings");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.DSFin_SumPerCurrency.id", evnt);

		childContext.set("selectionEvnt", selectionEvntList);
		
		//create datagrid						
		if ("net.pelnono.app.pos.common.dtos.DSFin_CloseDto"
				.equals(getTaskOperativeDtoFqn())) {			
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
		
		// Kept in a field so that setFocus and receiveEvent can reach the same grid instance that
		// is returned to createComponents.
		grid = (SingleInfoGridComponent) ContextInjectionFactory.make(SingleInfoGridComponent.class,
				childContext);
		
		return grid;
	}

	@Override
	public void localeChanged(Locale locale) {
		// Locale changes that arrive before createView has run are dropped, because the fields
		// used here are still null.
		if (initDone) {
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

			// The label is translated from the key DSFinClosings using the language tag, so a
			// locale of German (Germany) looks up the text under de-DE.
			layoutManager.setLabelValue(
					dslMetadataService.translate(locale.toLanguageTag(),"DSFinClosings"));
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.osbp.runtime.common.event.IEventReceiver#receiveEvent(org.
	 * eclipse.osbp.runtime.common.event.EventDispatcherEvent)
	 */
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {

			final String topic = event.getTopic();

			switch (event.getCommand()) {
				case SELECT: {
					MPerspective perspective = (MPerspective) this.eclipseContext.get(MPerspective.class);
					if (perspective != null) {
						// The accepted_senders list comes from the transient data of the currently
						// active part, not necessarily this view's part.
						ArrayList<String> allowedSenders = (ArrayList<String>) ((MPart) this.eclipseContext.getActive(MPart.class))
								.getTransientData().get("accepted_senders");
						// ignore selections from other perspectives or from senders that are not accepted
						if (event.getPerspective() != null
								&& (perspective == null || !event.getPerspective().equals(perspective))
								|| (allowedSenders == null || !allowedSenders.contains(event.getSender()))
								&& allowedSenders != null) {
							// Given the operator precedence, a null accepted_senders list turns
							// the sender test off, and an event with no perspective passes the
							// perspective test. For example, with a null list and a matching
							// perspective, the event is not skipped here.
							break;
						}
						if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID)) {
							// no selection filters are defined for this grid
						}
					}
					break;
				}
				// REFRESH, SAVE and DELETE share one branch. For example, a SAVE on topic
				// DSFin_Close from another sender triggers refreshData, unless the grid reports
				// itself selected for that command.
				case REFRESH:
				case SAVE:
				case DELETE:
					// avoid self notification
					if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.DSFinClosings")
							&& topic.equals("net.pelnono.app.pos.common.entities.DSFin_Close") && grid != null
							&& !grid.isSelected(event.getCommand())) {
						grid.refreshData();
					}
					break;
				default:
					break;
			}

		}
	}

	/**
	 * lastRefresh is read and written only through these two accessors in this class.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
