/*
 * Shows a single info grid of module records and keeps it filtered by the head id that other parts
 * select. activate registers the view for locale changes and dispatcher events, and deactivate
 * removes both before the view is torn down. createView builds the layout and helper collections
 * and then sets initDone. createComponents puts a fresh grid from createDtoGrid into the data
 * area. receiveEvent stores the selected head id in lastOwner, so a grid built later starts with
 * the same owner filter, and it reloads the grid when module data changes elsewhere.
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

public class CRDATAModuleTableGrid extends AbstractHybridVaaclipseView  implements IUser.UserLocaleListener,IEventDispatcher.SynchronizingReceiver, IE4Table {
	private static Logger log = LoggerFactory.getLogger("tables."+CRDATAModuleTableGrid.class.getName());
	/**
	 * Stays false until createView has built the decorator, lists, maps and layout manager, so
	 * localeChanged does nothing before they exist.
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
	 * Head id used by the owner filter on head.id; it holds the literal "xxx" when no head id has
	 * arrived, and it is shared by createDtoGrid and receiveEvent.
	 */
	private Object lastOwner;
	/**
	 * Lock object that makes receiveEvent handle one dispatcher event at a time, so updates to
	 * lastOwner and the grid filter do not interleave.
	 */
	private Object eventSynchronizer = new Object();
	
	@Inject
	private IGridSourceFacade gridSourceService;
	@Inject
	private IECViewSessionHelper ecviewPropsProvider;
	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;
	private  SingleInfoGridComponent grid;
	private Component dataComponent;
	private boolean mustRefresh = false;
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
	public CRDATAModuleTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}
	
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}
	/**
	 * Always returns null: cellSet starts as null, so the branch never runs and
	 * operativeDtoContainer stays cleared after every call.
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
	
	@PostConstruct
	public void activate(){
		// The view is set up first, and only then is it added as a locale listener and event
		// receiver.
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		
	}
	
	@PreDestroy
	public void deactivate(){
		
		// Listeners are removed before destroyView, the reverse of the order in activate.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}
	
		
	public void createView(VerticalLayout parent) {
		// Publishes this view in its context under IE4Table so other code can look it up.
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService,user.getLocale());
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
		// Set last, so localeChanged can assume every field above is ready.
		initDone = true;
		
		
	}
	
	public void createComponents() {
		// The old grid is removed first, so the data area never holds two data components when
		// this runs again.
		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}
		// Create the top grid
		dataComponent =  createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		// Expand ratio 1 lets the grid take the free height of the data area.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
		
	}
	
	
	public void setEnableManualInput(boolean manualInput) {
	}
	public void setInput(Object dto) {
		
		
	}
	private boolean getSelectById(){
		
		return true;
	}
	public ISession getSession() {
	 	ISession session = (ISession) eclipseContext.get(ISession.class);
	 	return session;
	 }
	public Component createDtoGrid() {
		
				// Grid-specific keys go into a child context, so they do not leak into the view's
				// own context.
				IEclipseContext childContext = eclipseContext.createChild();
				childContext.set(Locale.class, user.getLocale());
				// The view has to know what content is to be shown.
				// This is done by providing the gridSourceId string.
				childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.CRDATAModuleTableGrid");
				// Maps each topic to its SELECT event, for three topics (module id, product id and
				// head id), all named with the module table as sender; LinkedHashMap keeps that
				// order.
				LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<>();
				MPerspective perspective = ((MPerspective) eclipseContext.get(MPerspective.class));
				// register the fields to receive events for
				EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_CRDATAModule.id", "net.pelnono.app.bdi.ex.model.tables.CRDATAModuleTable");
				selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAModule.id", evnt);
				evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProduct.id", "net.pelnono.app.bdi.ex.model.tables.CRDATAModuleTable");
				selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProduct.id", evnt);
				evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", "net.pelnono.app.bdi.ex.model.tables.CRDATAModuleTable");
				selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", evnt);
				childContext.set("selectionEvnt", selectionEvntList);
				// Initial DTOs are passed only when the task's operative DTO type is the module
				// DTO.
				if ("net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAModuleDto".equals(getTaskOperativeDtoFqn())) {
					childContext.set("inputdata", getTaskInitialOperativeDtos());				
				}
				// Before any head id has arrived, the owner filter compares head.id with "xxx".
				// After a selection, the last id is reused, so a rebuilt grid keeps its filter.
				if (lastOwner == null) {
					lastOwner = "xxx";
				}
				childContext.set("ownerFilter",new Compare.Equal("head.id", lastOwner));
				// The grid component is built by injection from the child context, so it picks up
				// the locale, gridSourceId, selection events, owner filter and any input data set
				// above.
				grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext); 
		return grid;
		}
	
	
	public void localeChanged(Locale locale) {
		// Calls before createView are ignored, because the decorator, lists and maps are still
		// null.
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
			// Translates the view label for the new language tag, so the title follows the locale
			// as well.
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(),"CRDATAModuleTable"));
		}
	}
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			final String topic = event.getTopic();
			switch (event.getCommand())
			{
				case SELECT: 
					{
						// A SELECT changes the filter only if all of these hold: a perspective is
						// active; the event's perspective is null or equal to it; the active part
						// has no accepted_senders list or lists the sender; the data holds an ID;
						// the sender is not the module table itself; and the topic is the head id.
						// Example: a head id of 42 from an accepted part sets lastOwner to 42 and
						// the filter to head.id = 42.
						MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
						if (perspective != null) {
							MPart part = eclipseContext.getActive(MPart.class);
							ArrayList<String> allowedSenderParts = (ArrayList<String>) part.getTransientData().get("accepted_senders");
							if ((event.getPerspective() == null ||
								 (perspective != null) && event.getPerspective().equals(perspective)) &&
									((allowedSenderParts != null && allowedSenderParts.contains(event.getSender())) ||
							         allowedSenderParts == null)) {
								if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID)) {
									if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.CRDATAModuleTable")) {
										if ("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id".equals(topic)) {
											Filter f = null;
											Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID);
											Object dto = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.DTO);
											// A null id resets the owner to "xxx" instead of
											// putting null into the filter.
											if (id == null) {
												lastOwner = "xxx";
												f = new Compare.Equal("head.id", lastOwner);
											} else {
												lastOwner = id;
												f = new Compare.Equal("head.id", lastOwner);
											}
											// The filter is always stored in lastOwner, even when
											// no grid exists yet, so createDtoGrid applies it
											// later.
											if (grid != null) {
												// filter the grid
												grid.setContainerOwnerFilter(f);
											}
										}
									}
								}
							}
						}
					}
					break;
				// REFRESH, SAVE and DELETE fall through to one branch that reacts only to the
				// module entity topic and only to other senders.
				case REFRESH:
				case SAVE:
				case DELETE:
					if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.CRDATAModuleTable")) {
						if (topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAModule")) {
							if (grid != null) {
								// The grid reloads only when its isSelected check for this command
								// returns false.
								if (!grid.isSelected(event.getCommand())) {
									// reload the grid data
									grid.refreshData();									
								}
							}
						}
					}
					break;
			}
		}
	}
	/**
	 * lastRefresh is only read and written through these accessors in the code shown.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}
	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}	
}
