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
public class DepositChargesGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {

	/**
	 * The "tables." prefix groups this logger with other table views for logging configuration.
	 */
	private static Logger log = LoggerFactory.getLogger("tables.".concat(DepositChargesGrid.class.getName()));

	// indicates, if view-initialization is done or not
	// this flag will be set to true at the end of createView()
	// it is used to avoid refreshing/initializing the UI by localeChanged() or
	// setInput as these events may be sent
	// before createView()
	private boolean initDone = false;

	private boolean isSelected = false;

	// this is the VerticalLayout which contains the view. It is initialized at
	// createView().
	private VerticalLayout parent;

	// this is the parent UI.
	private UI parentUi;

	// the ECLIPSE-context instance to use from application
	@Inject
	private IEclipseContext eclipseContext;

	// the current user
	@Inject
	private IUser user;

	// the eventdispatcher is used to get informed on events from other senders
	@Inject
	private IEventDispatcher eventDispatcher;

	// coordinateSystem as an ArrayList of integer
	// defines the tabSheet position of a form-control. This ArrayList must
	// contain one digit per TabSheet level.
	private ArrayList<Integer> coordinateSystem;

	// the layoutManager is responsible for
	// <ul>
	// <li>displaying the title (and icon?)</li>
	// <li>display exceptions, if any</li>
	// <li>display a header (with optional buttons)</li>
	// <li>display a footer (with optional navigation button)</li>
	// <li>show/hide a busy indicator</li>
	// </ul>
    private IViewLayoutManager layoutManager;

    // used in edit situations
	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IBlobService blobService;

	private long lastRefresh = 0;
	private Object lastOwner;
	private Object eventSynchronizer = new Object();

	@Inject
	private IGridSourceFacade gridSourceService;
	
	@Inject
	private IECViewSessionHelper ecviewPropsProvider;

	/*
	 * Provide access to the BundleSpaceTypeProvider through OSGI-DS
	 */
	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;

	// the main component displaying database data, e.g. a Grid or a Table
	private SingleInfoGridComponent grid;

	// currently contained component holding data, e.g. a Grid or a Table
	private Component dataComponent;

	// indicates, if components must be created or updated
	private boolean mustRefresh = false;

	// map to store lookup
	private HashMap<String, PropertyLookup> attributeLookupMap;

	// map to store tabSheet name and its coordinates and container fields
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

	// the dataSourceContainer used for internal datahandling using a grid
	private CellSetIndexedContainer dataSourceContainer;

	// the source this table gets its data from and all datasource-converters
	// e.g. the databasecontainer used internally
	private OperativeDtoContainer operativeDtoContainer;

	private ArrayList<CellSetFilterTable> tables;

	// The rendering engine object
	@Inject
	private IPresentationEngine renderingEngine;

	// access to the theme-resource-service to load themed icons
	@Inject
	private IThemeResourceService themeResourceService;

	// the decorator to be used in filter-fields to set/manage current filter values
	private TableFilterDecorator tableFilterDecorator;

	private ByteArrayInputStream is = null;

    protected long getLastRefresh() {
        return lastRefresh;
    }

    protected void setLastRefresh(long lastRefresh) {
        this.lastRefresh = lastRefresh;
    }

    /**
	 * Instantiates a new dto-table
	 * 
	 * @param parent
	 *            the parent
	 * @param context
	 *            the context
	 * @param application
	 *            the application
	 */
	@Inject
	public DepositChargesGrid(VerticalLayout parent, IEclipseContext context, MApplication application) {
		// use AbstractHybridVaaclipseView in order to get both connector (Vaadin
		// lifecycle) and Vaaclipse mechanisms
		// up and running
		super(parent, context, application);
	}

    /**
     * This returns the live list, not a copy, and it is null before createView has run.
     */
    public ArrayList<Integer> getCoordinateSystem() {
        return this.coordinateSystem;
    }

    public DerivedCellSet getCellSet(boolean limited) {
        DerivedCellSet cellSet = null;
        if (cellSet != null) {
            this.operativeDtoContainer = cellSet.getOperativeDtoContainer();
        } else {
            this.operativeDtoContainer = null;
        }
        return cellSet;
    }

	/*
	 * handle the focus initially coming to this part
	 */
	@Focus
	public void setFocus() {
		// The grid is null until createComponents has run, so early focus is ignored.
		if (grid != null) {
			grid.focus();
		}
	}

	/**
	 * Both listeners registered here must be removed in deactivate. Otherwise the user and the
	 * dispatcher keep referring to a destroyed view.
	 */
	@PostConstruct
	public void activate() {
		// the vaadin connector machinery needs to activate max much too
		// especially thread-safe MODEL access needs to be established
		// see AbstractHybridVaaclipseView for more about this
		super.initView();

		// listen to changes of the current locale (the user may have changed it)
		user.addUserLocaleListener(this);

		// receive events of other senders
		eventDispatcher.addEventReceiver(this);
	}

	/**
	 * Deregistration happens before destroyView, so no locale change or event reaches a view being
	 * torn down.
	 */
	@PreDestroy
	public void deactivate() {
		// detach this view from listening to user locale changes
		user.removeUserLocaleListener(this);

		// de-register as eventreceiver
		eventDispatcher.removeEventReceiver(this);

		// release the vaadin connector machinery
		// see AbstractHybridVaaclipseView for more about this
		super.destroyView();
	}

	/*
	 * provide this view as an injectable IE4Table for some other inner use cases
	 * as for example using ECView-Elements to manipulate some data
	 */
	@Override
	public void createView(final VerticalLayout parent) {

		// this view instance also provides ecview-table mechanisms
		// this is used to enable some dependent parts to sense this view via DI
		// as dependent-view-part
		// e.g. a registry to get user-selections even in dependent views on one
		// selected part
		getContext().set(IE4Table.class, this);

		// create the list of filter tables
		this.tables = new ArrayList<CellSetFilterTable>();

		// create the tableFilterDecorator using some common settings
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);

		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

        // create the ViewLayoutManager. It is responsible for
		// <ul>
		// <li>displaying the title (and icon?)</li>
		// <li>display exceptions, if any</li>
		// <li>display a header</li>
		// <li>display a footer</li>
		// <li>show/hide a busy indicator</li>
		// </ul>
        layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);

        // keep reference to parent
		this.parent = parent;

		// create the coordinateSystem
		this.coordinateSystem = new ArrayList<Integer>();

		// create the lookup map and the map relating a TabSheet to its
		// positions in the tabsheet-TreeNodeSystem
		this.attributeLookupMap = new HashMap<String, PropertyLookup>();
		// Both maps are recreated on every createView, so entries from an earlier view build do
		// not survive.
		this.tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();

		// set flag
		this.initDone = true;

	}


	/*
	 * create/update the components according to the state of model data
	 */
	@Override
	public void createComponents() {

		// create the root-component, a grid
		// first, remove any previously created dataComponent
		if (dataComponent != null) {
			// The old component is removed first. Without this, repeated calls would stack several
			// grids in the data area.
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}
		
		// create new data-component to display (grid, table, an also layouts)
		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		
        // add it to the data area and let it expand
        layoutManager.getDataArea().addComponent(dataComponent);
		// A ratio of 1 gives the grid all spare space in the data area.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1f);

	}

	/*
	 * manual input is not handled by this view
	 */
	@Override
	public void setEnableManualInput(boolean manualInput){
	}

	/*
	 * input objects are not handled by this view
	 */
	@Override
	public void setInput(Object dto) {}

	/**
	 * set to true to search entity using values from SelectionItemComponents
	 * set to false to select entity directly
	 * @return always true
	 */
	private boolean getSelectById() {
		return true;
	}

	/**
	 * Gets the currently active session or null if none is active.
	 *
	 * @return the session
	 */
	public ISession getSession() {
		// This is null when no session is active in the context.
		final ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}
	
	/**
	 * Creates the info grid component showing the deposit charges.
	 *
	 * @return the grid component
	 */
	public Component createDtoGrid() {
		// A child context keeps the grid-specific keys (locale, source id, selection events, input
		// data) out of the view's own context.
		IEclipseContext childContext = eclipseContext.createChild();
		
		// forward the currently used locale as name of grid usually need to show a
		// localized title
		childContext.set(Locale.class, user.getLocale());
		childContext.set("gridSourceId", "net.pelnono.app.pos.backoffice.tables.DepositChargesGrid");
		
		// selection events
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt;
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.DepositCharge.id", "net.pelnono.app.pos.backoffice.tables.DepositCharges");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.DepositCharge.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.CustomerDeposit.id", "net.pelnono.app.pos.backoffice.tables.DepositCharges");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.CustomerDeposit.id", evnt);

		childContext.set("selectionEvnt", selectionEvntList);

		// The constant sits on the left so that a null task DTO name yields false instead of a
		// NullPointerException. Initial DTOs are only passed when the task works on
		// DepositChargeDto.
		if ("net.pelnono.app.pos.common.dtos.DepositChargeDto" .equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}		
		
		// Each call replaces the grid field, so setFocus and receiveEvent always act on the most
		// recently created grid.
		grid = (SingleInfoGridComponent) ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
        return grid;
	}

	/*
	 * handle locale changes
	 */
	@Override
	public void localeChanged(final Locale locale) {

		// check if initilization has been performed
		if (initDone) {
			// set the locale to use in input-handling
			tableFilterDecorator.setLocale(locale);

			// All tables and lookups are switched to the new locale, so filters and displayed
			// values agree with the translated label set below.
			for (final CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}

			for(String key : this.attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}

			// The container is only updated once it has been assigned.
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}

			// translate the viewlabel
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(),"DepositCharges"));

		}

	}
    
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		// Events are handled one at a time per view: a SELECT and a REFRESH arriving on different
		// threads never run against the grid at once.
		synchronized (eventSynchronizer) {
			final String topic = event.getTopic();
			switch(event.getCommand()) {
				case SELECT: {
					MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
					if (perspective != null) {
						// This assumes an active MPart exists in the context. Its transient
						// "accepted_senders" list, when present, names the senders this view
						// reacts to; when absent, every sender is accepted.
						ArrayList<String> allowedSenderParts = (ArrayList<String>) ((MPart) eclipseContext.getActive(MPart.class)).getTransientData().get("accepted_senders");
						// ignore events from other perspectives or from senders not accepted by the active part
						if ((event.getPerspective() != null && (perspective == null || !event.getPerspective().equals(perspective)))
								|| (allowedSenderParts == null || !allowedSenderParts.contains(event.getSender())) && allowedSenderParts != null) {
							break;
						}
						event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID);
					}
					break;
				}
				// REFRESH, SAVE and DELETE fall through to one shared branch.
				case REFRESH:
				case SAVE:
				case DELETE:
					// refresh the grid if another sender changed deposit charges
					if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.DepositCharges")
							&& topic.equals("net.pelnono.app.pos.common.entities.DepositCharge") && grid != null
							&& !grid.isSelected(event.getCommand())) {
						grid.refreshData();
					}
					break;
			default:
				break;
			}
		}
	}

}
