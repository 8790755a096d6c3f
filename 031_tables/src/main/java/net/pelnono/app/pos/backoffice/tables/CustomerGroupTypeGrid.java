/*
 * Shows CustomerGroupType records in a Vaadin info grid hosted as an Eclipse e4 view, and reloads
 * that grid when other parts report changes to the entity. After injection, activate runs the base
 * class initView and then registers the view for locale changes and dispatcher events. deactivate
 * removes both registrations. createView sets up the layout manager and the collections that
 * localeChanged walks, and marks the view as initialised. createComponents puts the grid built by
 * createDtoGrid into the data area. receiveEvent filters dispatcher events under a lock and
 * refreshes the grid for matching REFRESH, SAVE or DELETE events.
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

@SuppressWarnings("restriction")
public class CustomerGroupTypeGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {
	private static Logger log = LoggerFactory.getLogger("tables." + CustomerGroupTypeGrid.class.getName());
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Each call first clears operativeDtoContainer. Because cellSet stays null, the branch below
	 * is skipped, so callers always receive null and the container is left null.
	 */
	public DerivedCellSet getCellSet(boolean direct) {
		operativeDtoContainer = null;
		// this grid has no datamart, so there is never a cell set
		DerivedCellSet cellSet = null;
		
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	@Inject
	public CustomerGroupTypeGrid(final VerticalLayout parent, final IEclipseContext context, final MApplication app) {
		super(parent, context, app);

	}

	/**
	 * Does nothing until createDtoGrid has assigned the grid.
	 */
	@Focus
	public void setFocus() {
if(this.grid != null) {
	this.grid.focus();
}
	}

	/**
	 * Becomes true only at the end of createView. Until then localeChanged returns early, because
	 * the collections it iterates are still null.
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
	private Object lastOwner;
	/**
	 * Private lock object, so that receiveEvent handles one event at a time even when the
	 * dispatcher calls it from several threads.
	 */
	private Object eventSynchronizer = new Object();

	@Inject
	private IGridSourceFacade gridSourceService;
	
	@Inject
	private IECViewSessionHelper ecviewPropsProvider;
	
	@Inject
    private ITypeProviderService bundleSpaceTypeProvider;

	/**
	 * The base view is initialised before the view subscribes to user locale changes and
	 * dispatcher events.
	 */
	@PostConstruct
	public void activate() {
		super.initView();

		user.addUserLocaleListener(this);
		this.eventDispatcher.addEventReceiver(this);
	}

	/**
	 * Undoes both registrations from activate before the base view is torn down, so no listener
	 * callback can reach a destroyed view.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		this.eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	private SingleInfoGridComponent grid;
	private Component dataComponent;
	private boolean mustRefresh = false;
	
	private HashMap<String, PropertyLookup> attributeLookupMap;
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * <p> 
	 * Stores the {@link CellSetIndexedContainer} of the dataSourceComponent of the table or null
	 * </p>
	 */
	private CellSetIndexedContainer dataSourceContainer;
    /**
     * <p> 
     * Stores the {@link OperativeDtoContainer} of the dataSourceComponent of the table or null
     * </p>
     */
    private OperativeDtoContainer operativeDtoContainer;
	/**
	 * <p> 
	 * Stores all input tables connected with this component
	 * </p>
	 */
	private ArrayList<CellSetFilterTable> tables;
	
	@Inject
	private IPresentationEngine renderingEngine;
    
    @Inject
    private IThemeResourceService themeResourceService;

	/**
	 * <p> 
	 * Stores the {@link TableFilterDecorator}
	 * </p>
	 */
	private TableFilterDecorator tableFilterDecorator;

	private ByteArrayInputStream is = null;

    /**
     * Publishing this object under IE4Table in the view's context lets code that injects IE4Table
     * receive this grid view.
     */
    public void createView(final VerticalLayout parent) {
        // publish this class in the ui context to get it injectable by api
        getContext().set(IE4Table.class, this);    
        
        // The table list, filter decorator and lookup map are all created before initDone is set.
        // This guarantees that localeChanged never iterates a null collection.
        this.tables = new ArrayList<CellSetFilterTable>();
        this.tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
        this.tableFilterDecorator.setTextChangeTimeout(500);
        
        parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;

		this.coordinateSystem = new ArrayList<Integer>();
		this.attributeLookupMap = new HashMap<String, PropertyLookup>();
		this.tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		initDone = true;
	}

	/**
	 * Any earlier data component is removed first, so repeated calls replace the grid instead of
	 * stacking a second one below it.
	 */
	public void createComponents() {
		// data
		if (this.dataComponent != null) {
			layoutManager.getDataArea().removeComponent(this.dataComponent);
			this.dataComponent = null;
		}
		this.dataComponent = createDtoGrid();
	
		this.dataComponent.setSizeFull();
		this.dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(this.dataComponent);
		// An expand ratio of 1.0 gives the grid all of the data area's spare space.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
	}
	
	public void setEnableManualInput(boolean enable) {
	}

	public void setInput(Object input) {
	}
	
	private boolean getSelectById()	{
		boolean retVal = true;
						return retVal;
	}

	public ISession getSession() {
		ISession session = (ISession) this.eclipseContext.get(ISession.class);
		return session;
	}

	public Component createDtoGrid() {
		// Values set on this child context reach only the grid that is created from it; the view's
		// own context is unaffected.
		final IEclipseContext childContext = eclipseContext.createChild();
		
		childContext.set(Locale.class, user.getLocale());
		
					// This id tells the grid which grid source to load.
					final String gridSource = "net.pelnono.app.pos.backoffice.tables.CustomerGroupTypeGrid";
			childContext.set("gridSourceId", gridSource);
			
						final LinkedHashMap<String,EventDispatcherEvent> selectionEvntList;
						selectionEvntList = new LinkedHashMap<String,EventDispatcherEvent>();
	
						final MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
						// The sender string here is the same one that receiveEvent compares
						// against. REFRESH, SAVE and DELETE events this view sends with that
						// sender therefore do not cause it to refresh itself.
						EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.pos.common.entities.CustomerGroupType.id","net.pelnono.app.pos.backoffice.tables.CustomerGroupType");
						selectionEvntList.put("net.pelnono.app.pos.common.entities.CustomerGroupType.id",evnt);
						
				childContext.set("selectionEvnt", selectionEvntList);
				
		            
				// Task input is passed only when the task's operative DTO type is
				// CustomerGroupTypeDto. In any other case the child context has no "inputdata"
				// entry.
				if("net.pelnono.app.pos.common.dtos.CustomerGroupTypeDto".equals(getTaskOperativeDtoFqn())){
				childContext.set("inputdata",getTaskInitialOperativeDtos());
				}
			// ContextInjectionFactory builds the grid and resolves its injected values, such as
			// locale, gridSourceId and selectionEvnt, from childContext.
			this.grid = (SingleInfoGridComponent) ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		
		return grid;
	}

	@Override
	public void localeChanged(final Locale locale) {
		// Before createView has run, the view ignores locale changes.
		if (this.initDone) {
			// refresh multilanguage references to labels and tooltips
			this.tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : this.tables) {
				table.setLocale(locale);
			}
			for (String col : this.attributeLookupMap.keySet()) {
				this.attributeLookupMap.get(col).setLocale(locale);
			}
			if (this.dataSourceContainer != null) {
				this.dataSourceContainer.setLocale(locale);
			}
			// The header label is translated again, using the new locale's language tag.
			this.layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "CustomerGroupType"));
		} else {
			return;
		}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {

		// Both the perspective and sender checks and the grid refresh run inside this lock.
		synchronized (eventSynchronizer) {

			String topic = event.getTopic();
			switch(event.getCommand()) {
			case SELECT:
				// Only process events coming from the same perspective
				final MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
				// With no perspective in the context, SELECT events cannot be matched, so they are
				// dropped.
				if ( perspective == null) {
					return;
				}
				final MPart part = ((MPart) this.eclipseContext.getActive(MPart.class));
			
				@SuppressWarnings("unchecked")
				final ArrayList<String> allowedSenderParts =  (ArrayList<String>) part.getTransientData().get("accepted_senders");
				// If the perspective differs, the event is ignored
				// If the sender is not among the accepted senders of this part,
				// the event is ignored
				if ((event.getPerspective() != null && perspective != null && !event.getPerspective().equals(perspective)) 
						|| ((allowedSenderParts == null || !allowedSenderParts.contains(event.getSender())) && allowedSenderParts != null)) {
					// Reached in two cases. Either both perspectives are non-null and differ, or
					// an accepted sender list exists and does not contain the sender. If the list
					// is null, or the event has no perspective, the event is not rejected here.
					return;
				}
				event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID);
				break;
	
			// REFRESH, SAVE and DELETE are handled by the same code path.
			case REFRESH:
			case SAVE:
			case DELETE:
				
				// events sent by this component itself are ignored
								if(!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.CustomerGroupType")) {
					 // Only events whose topic is the CustomerGroupType entity name trigger a
					 // refresh. Events for other entities fall through without effect.
					 if (topic.equals("net.pelnono.app.pos.common.entities.CustomerGroupType")) {
						// The grid is reloaded only after it exists and only when isSelected
						// returns false for this command. Otherwise the current grid data is kept.
						if(this.grid != null && ! this.grid.isSelected(event.getCommand())){
				
							this.grid.refreshData();		
							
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
	 * lastRefresh starts at 0 and can only be changed through setLastRefresh.
	 */
	protected long getLastRefresh() {
		return this.lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

	
	}
