/*
 * Shows the rows of a currency datamart as a filterable Vaadin table inside an Eclipse e4 view,
 * and keeps that table in step with the rest of the perspective. createView builds the layout, the
 * filter UI and the datamart. createComponents fetches a cell set, turns every axis beyond the
 * first two into nested tab sheets and puts a table at each leaf. Row selection is written to the
 * perspective's SelectionStore and sent out as SELECT events, while incoming SELECT, REFRESH,
 * SAVE, DELETE and FINISHED events and filter changes lead back into renderData or dataRefresh.
 * The coordinate list, the tab-sheet map, the table list and the data container are shared by all
 * these paths, and column order, width and collapse state are kept as user properties.
 */
package net.pelnono.app.pos.backoffice.tables;

import com.vaadin.data.Property;
import com.vaadin.ui.Component;
import com.vaadin.ui.CustomTable;
import com.vaadin.ui.TabSheet;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;

import java.io.ByteArrayInputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import net.pelnono.app.pos.common.datamarts.CurrencyDatamart;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.di.Focus;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.IPresentationEngine;
import org.eclipse.osbp.osgi.hybrid.api.AbstractHybridVaaclipseView;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherCommand;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherDataTag;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.runtime.common.event.SelectionStore;
import org.eclipse.osbp.runtime.common.historized.UUIDHist;
import org.eclipse.osbp.runtime.common.session.ISession;
import org.eclipse.osbp.system.configuration.api.ConfigurationServiceBinder;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter.FilterType;
import org.eclipse.osbp.ui.api.datamart.DatamartPrimary;
import org.eclipse.osbp.ui.api.datamart.IDatamartFilterGenerator;
import org.eclipse.osbp.ui.api.e4.IE4Table;
import org.eclipse.osbp.ui.api.layout.IViewLayoutManager;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.utils.vaadin.ViewLayoutManager;
import org.eclipse.osbp.xtext.datamart.common.DatamartFilterGenerator;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedAxis;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedCellSet;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedMember;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedPosition;
import org.eclipse.osbp.xtext.datamart.common.sql.OperativeDtoContainer;
import org.eclipse.osbp.xtext.table.common.CellSetFilterTable;
import org.eclipse.osbp.xtext.table.common.CellSetIndexedContainer;
import org.eclipse.osbp.xtext.table.common.PropertyLookup;
import org.eclipse.osbp.xtext.table.common.TableFilterDecorator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Table for Currency entities
 */
@SuppressWarnings("all")
public class CurrencyTableTable extends AbstractHybridVaaclipseView
implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table, IDatamartFilterGenerator.FilterChangeListener {

	private static Logger log = LoggerFactory.getLogger("tables."+CurrencyTableTable.class.getName());
	
	/**
	 * Set at the end of createView. localeChanged does nothing until then, because the decorator,
	 * layout manager and lookup map it touches are created there.
	 */
	private boolean initDone = false;
	
	/**
	 * True while a row of this table is selected. dataRefresh then ignores events that name
	 * another perspective.
	 */
	private boolean isSelected = false;
	
	private VerticalLayout parent;
	
	/**
	 * The UI that was current when the last table was created. REFRESH events handled under any
	 * other current UI are ignored.
	 */
	private UI parentUi;

	@Inject
	private IEclipseContext eclipseContext;
	
	@Inject
	private IUser user;
	
	@Inject
	private IEventDispatcher eventDispatcher;
	
	/**
	 * Holds one tab index per cell set axis. createTabSheet sets the entries while building, and
	 * the tab listener replaces them with the coordinates of the selected tab.
	 */
	private ArrayList<Integer> coordinateSystem;
	
	private IViewLayoutManager layoutManager;

	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IBlobService blobService;

	private long lastRefresh = 0l;

	private Object lastOwner;
	
	/**
	 * Lock object that serialises receiveEvent calls.
	 */
	private Object eventSynchronizer = new Object();
	
	private CurrencyDatamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Set by getCellSet from the datamart after each fetch. When it is true after the limited
	 * fetch, createComponents starts a background fetch of the full result.
	 */
	private boolean moreToLoad = false;

	/**
	 * The root component currently in the data area, either a tab sheet or a table layout. It is
	 * removed before a new one is added.
	 */
	private Component dataComponent;

	private boolean mustRefresh = false;

	/**
	 * a runtime cache for property lookups of displayed attributes
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	
	/**
	 * handmade binding between tabsheet and actual coordinate system utilized by table
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	
	/**
	 * the container to render to UI
	 */
	private CellSetIndexedContainer dataSourceContainer;
	
	/**
	 * the operative dto container of the last fetched cellset
	 */
	private OperativeDtoContainer operativeDtoContainer;
	
	
	/**
	 * the rendered tables
	 */
	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;
	
	private TableFilterDecorator tableFilterDecorator;
	
	private ByteArrayInputStream is = null;

	@Inject
	public CurrencyTableTable(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}
	
	
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}
	
	
	/**
	 * fetches the actual data for referenced data structures and returns it as a cellset
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		// Cleared first, so a null fetch leaves no container from an earlier cell set.
		operativeDtoContainer = null;
		// limited is true for the calls from createComponents and dataRefresh. The background
		// fetch in createComponents calls the datamart directly with false to get everything.
		DerivedCellSet cellSet = datamartInstance.getResults(limited, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
		// Read right after the fetch, so it reflects this call's limit.
		moreToLoad = datamartInstance.isMoreToLoad();
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}
	
	@Focus
	public void setFocus() {
		// Focus goes to the first table, and nothing happens before any table exists.
		if(tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}
 
	@PostConstruct
	public void activate() {
		// filterGenerator is assigned only in createView, so it must exist by the time the
		// listener is registered below.
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}
	
	@PreDestroy
	public void deactivate() {
		// IMPORTANT: remove the registry for listening on locale change
		user.removeUserLocaleListener(this);
		// Unregisters from the same dispatcher and filter generator that activate registered with,
		// before the base view is torn down.
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		
		super.destroyView();
	}

	@Override
	public void createView(VerticalLayout parent) {
		// Publishes this view as IE4Table in its own context, so code that resolves that type
		// there gets this instance.
		getContext().set(IE4Table.class, this);

		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// Text filters react to typing after a 500 ms timeout.
		tableFilterDecorator.setTextChangeTimeout(500);
		
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		
		this.parent = parent;
		datamartInstance = new CurrencyDatamart();
		datamartInstance.setUser(user);

		// Whether filter captions are shown comes from the configuration service, and is false
		// when the setting is absent.
		Boolean showCaption = ConfigurationServiceBinder.getConfigurationBoolean("Userinterface",
				"Table net.pelnono.app.pos.backoffice.tables.CurrencyTable showCaption", false);

		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), showCaption, 10);
		filterGenerator.createUIFilters(layoutManager);

		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		
		// From here on localeChanged may touch the decorator, the lookups and the layout manager.
		initDone = true;
	}

	@Override
	public void createComponents() {
		// set the Id filter from perspective context, if present
		boolean render = false;
		// Copies stored id selections into select-by-id filters before the fetch. getSelectById
		// always returns false, so only filters for which isSelectbyid is true take part.
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		int lastindex = filters.size()-1;
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			if (
				filter.isSelectbyid() ||
				(getSelectById() && filters.lastIndexOf(filter) != lastindex)) {
				if (filter.getType() == FilterType.BY_ID || filter.getType() == FilterType.BY_HISTUUID){
					for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
						// Matches primaries whose entity name ends with "." plus the filter's
						// entity name, so a short entity name matches a fully qualified one.
						if(primary.getEntityName().endsWith("."+filter.getEntityName())){
							// The SQL is cleared first, so when nothing is stored the filter is
							// left with an empty condition.
							filter.setSql("");
							String key = primary.getEntityName()+"."+primary.getAttributeName();
							Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), key);
							if(idSelectedObj != null) {
								// Integer ids are inserted unquoted, and String and UUIDHist ids
								// in single quotes: 7 becomes 7 and abc becomes 'abc'. Any other
								// type leaves an empty condition but still sets render.
								if(idSelectedObj instanceof Integer) {
									filter.setSql(((Integer)idSelectedObj).toString());
								} else if (idSelectedObj instanceof String) {
									filter.setSql("'"+(String)idSelectedObj+"'");
								} else if(idSelectedObj instanceof UUIDHist) {
							    	filter.setSql("'"+((UUIDHist)idSelectedObj).id+"'");
								} else {
									filter.setSql("");
								}
								render = true;
							}
						}
					}
				}
			}
		}
		// renderAllowed returns true while getSelectById is false, so this block always runs.
		if(render || renderAllowed()) {
			// fetch the cellset
			DerivedCellSet cellSet = getCellSet(true);
			// A null cell set is handled as missing permission. A translated security message is
			// shown in the data area and nothing else is built.
			if (cellSet == null) {
				promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"), layoutManager.getDataArea());
				return;
			}
			// Old components, coordinates and tables are cleared before rebuilding, because
			// createTabSheet and createTable append to these shared lists.
			layoutManager.getDataArea().removeAllComponents();
			getCoordinateSystem().clear();
			tables.clear();
			if (cellSet != null) {
				if(moreToLoad) {
					// load the remaining data in the background
					Runnable backgroundFetch = new Runnable() {
						@Override
						public void run() {
							// Runs off the UI thread; operativeDtoContainer and the tables are
							// replaced under the session lock of that UI, through UI.access.
							final DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
							UI.getCurrent().access(new Runnable() {
								@Override
								public void run() {
									operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
									// Each table is rebound to the full cell set and gets its
									// stored selection back.
									for (final CellSetFilterTable table : tables) {
										initTableData(table, cellSetAll);
										manageSelection(table);
										filterGenerator.addFilterChangeListener(CurrencyTableTable.this);
									}
								}
							});
						}
					};
					new Thread(backgroundFetch).start();
					// Cleared after the thread starts.
					moreToLoad = false;
				} else {
					filterGenerator.addFilterChangeListener(this);
				}
				// build up the coordinate system
				for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
					getCoordinateSystem().add(0);
				}
				
				if (dataComponent != null) {
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
				}
				// create the table grid. the cellset must have at least 2 dimensions.
				if (cellSet.getAxes().size() >= 2) {
					// create the table with depth - 2
					dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
					if (dataComponent != null) {
						dataComponent.setSizeFull();
						dataComponent.setId("dataComponent");
						
						layoutManager.getDataArea().addComponent(dataComponent);
						// Expand ratio 1 lets the data component take all the space the filters
						// leave in the data area.
						layoutManager.getDataArea().setExpandRatio(dataComponent, 1f);
					}
				} else {
					log.error("at least 2 axes from referenced datamart Currency are needed to render CurrencyTable");
				}
			} else {
				log.error("referenced datamart Currency generates no results");
			}
		}
	}

	@Override
	public void setEnableManualInput(boolean manualInput) {
		// add your code to enable manual data input
	}
	
	@Override
	public void setInput(Object dto) {
		// add your code to input a model DTO
	}
	
	/**
	 * Always false. This switches off the by-id branches in createComponents and renderAllowed,
	 * and the value is passed as is to filterGenerator.selectItem.
	 */
	private boolean getSelectById() {
		return false;
	}
	public ISession getSession(){
		ISession  session = (ISession)eclipseContext.get(ISession.class);
		return session;
	}
	/**
	 * recursive tabsheet construction, 3d+ cellsets will be rendered as nested tabsheets
	 * @param cellSet
	 * @param axisNo
	 * @return
	 */
	public Component createTabSheet(DerivedCellSet cellSet, Integer axisNo) {
		Component component = null;
		// Recursion stops when axisNo reaches 2. Above that, a tab sheet is built for axis
		// axisNo-1. With 3 axes, one tab sheet is built over axis 2 with one tab per position, and
		// each tab holds a table over axes 0 and 1.
		if (axisNo != 2) {
			Integer axis = axisNo - 1;
			final TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
				@Override
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					// Only tab sheets registered in tabSheets update the coordinates. The shared
					// list is then replaced with the stored coordinates of the innermost selected
					// tab.
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}

				// Follows the selected tabs down through nested tab sheets, then returns the
				// coordinate copy stored for the selected tab's position.
				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
					if (tabsheet.getSelectedTab() instanceof TabSheet) {
						return getCoordinates((TabSheet) tabsheet.getSelectedTab());
					} else {
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					}
				}
			});
			// Registers the sheet before its tabs are built, so the per-tab coordinate copies can
			// be added in tab order.
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;
			for (DerivedPosition column : tabAxis.getPositions()) {
				String title = null;
				for (DerivedMember member : column.getMembers()) {
					// The tab title joins the translated captions of all members of the position
					// with " / ", for example A / B for two members.
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					} else {
						title += " / " + dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					}
				}
				// The shared coordinate list is set to this tab's index before recursing, and a
				// copy is stored per tab, so entry k in the stored list belongs to tab k.
				getCoordinateSystem().set(axis, tabNo);
				tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));
				component = createTabSheet(cellSet, axis);
				if (component != null) {
					component.setCaption(title);
					tabsheet.addComponent(component);
					if (component instanceof CellSetFilterTable) {
						tabsheet.addComponent((CellSetFilterTable) component);
					}
				}
				tabNo++;
			}
			return tabsheet;
		} else {
			// building the table
			return createTable(cellSet);
		}
	}

	/**
	 * Builds one table wrapped in a vertical layout, adds it to tables and binds it to the cell
	 * set at the current coordinates.
	 */
	public Component createTable(final DerivedCellSet cellSet) {
		final CellSetFilterTable table = new CellSetFilterTable();
		// Remembered so that receiveEvent can skip REFRESH events handled under another UI.
		parentUi = UI.getCurrent();
		
		VerticalLayout tableLayout = new VerticalLayout();
		
		table.setImmediate(true);
		table.setMultiSelect(false);
		table.setColumnCollapsingAllowed(true);
		table.setColumnReorderingAllowed(true);
		table.setId("table");
		table.setRowHeaderMode(CustomTable.RowHeaderMode.HIDDEN);
		table.setFilterDecorator(tableFilterDecorator);
		table.setFilterBarVisible(true);
		table.setSelectable(true);
		table.setSizeFull();
		tableLayout.addComponent(table);
		tables.add(table);

		initTableData(table, cellSet);

		// listen on valueChange
		table.addValueChangeListener(new Property.ValueChangeListener() {
			@Override
			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}", event);
		    	Object msg = null;
		    	Object id = null;
		    	String target = null;
				Object value = table.getValue();
				// The selection is the Integer item id, also when it comes wrapped in a
				// one-element collection. Otherwise it stays -1 and the deselect branch runs.
				int selection = -1;
				if (value instanceof Integer) {
					selection = (int) value;
				} else if (value instanceof Collection) {
					if(((Collection<?>)value).size() == 1) {
						value = ((Collection<?>)value).iterator().next();
						if (value instanceof Integer) {
							selection = (int) value;
						}
					}
				}
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__Currency__ID__");
				if(selection != -1 && !primaryListKeys.isEmpty()) {
					// store selection at part
					MPart part = getPart();
					// The row index is used directly as the index into the primary key list, so
					// row 3 selects the fourth id.
					Object idObj = primaryListKeys.get(selection);
					// Removing before putting replaces any earlier selection stored under this
					// key.
					SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Currency.id", null);
					SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Currency.id", idObj);
			    	isSelected = true;
			    	
		    		// send id to all models of the perspective
					EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), 
								EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Currency.id", "net.pelnono.app.pos.backoffice.tables.CurrencyTable");
					evnt.addItem(EventDispatcherDataTag.ID, idObj);
			    	log.debug("sendEvent from Valuechange {}", evnt);
					eventDispatcher.sendEvent(evnt);
					// Every other primary that has keys gets the id at the same row index, stored
					// and sent under its entity.attribute name.
					for (String alias : datamartInstance.getPrimaryList().keySet()) {
						if(!"__Currency__ID__".equals(alias)) {
							if(!datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
								String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "." + datamartInstance.getPrimaryList().get(alias).getAttributeName();
								evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), 
										EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.pos.backoffice.tables.CurrencyTable");
								idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);
								SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
								SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
								evnt.addItem(EventDispatcherDataTag.ID, idObj);
						    	log.debug("sendEvent from Valuechange {}", evnt);
								eventDispatcher.sendEvent(evnt);
							}
						}
					}
				} else {
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), "net.pelnono.app.pos.common.entities.Currency.id");
					// prevent sending a useless deselect event to all models
					if(primaryListKeys.isEmpty() || idSelectedObj != null) {
						MPart part = getPart();
						Object idObj = null;
						// The deselect value keeps the type of the stored id: the fixed string
						// literal for String or UUIDHist ids, -1 for Integer ids, and null
						// otherwise.
						if(idSelectedObj instanceof String || idSelectedObj instanceof UUIDHist) {
							idObj = "xxx";
						} 
						if(idSelectedObj instanceof Integer) {
							idObj = -1;
						}
						SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Currency.id", null);
						SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Currency.id", idObj);
				    	isSelected = false;
				    	
				    	// send deselect to all models of the perspective
						EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), 
									EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Currency.id", "net.pelnono.app.pos.backoffice.tables.CurrencyTable");
						evnt.addItem(EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
						for (String alias : datamartInstance.getPrimaryList().keySet()) {
							if(!"__Currency__ID__".equals(alias)) {
								if(!datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
									String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "." + datamartInstance.getPrimaryList().get(alias).getAttributeName();
									evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), 
											EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.pos.backoffice.tables.CurrencyTable");
									// For the other aliases, the value type comes from their first
									// key, so only that key's class matters here.
									idSelectedObj = datamartInstance.getPrimaryListKeys(alias).get(0);
									idObj = null;
									if(idSelectedObj instanceof String || idSelectedObj instanceof UUIDHist) {
										idObj = "xxx";
									} 
									if(idSelectedObj instanceof Integer) {
										idObj = -1;
									}
									SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
									SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
									evnt.addItem(EventDispatcherDataTag.ID, idObj);
									log.debug("sendDeselectEvent {}", evnt);
									eventDispatcher.sendEvent(evnt);
								}
							}
						}
					}
				}
				
				// Dumps the perspective's selections after either branch, via SelectionStore.
				SelectionStore.dumpSelectionOfPerspective(getPart());
			}
		});
		
		// listen on column collapse changes for persisting the properties
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// Key has the form <enclosing class>.<columnId>.collapsed. It is set to "true"
				// when the column collapses and removed when it expands, and
				// tableSettingsByUserProperties reads it back.
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName()+"."+columnId.toString()+".collapsed";
				
				if (source instanceof CustomTable) {
					if(((CustomTable) source).isColumnCollapsed(columnId)) {
						user.addToProperties(propertyKey, "true");
					} else {
						user.removeFromProperties(propertyKey);
					}
				}
			}
		});
		
		// listen on column reorder changes for persisting the properties
		table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {
			@SuppressWarnings("unchecked")
			@Override
			public void columnReorder(CustomTable.ColumnReorderEvent event) {
				Object source = event.getSource();
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName()+".columns";

				if (source instanceof CellSetFilterTable) {
					Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
					Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();
					for (int i = 0; i < visibleColumns.length; i++) {
						Object visibleColumnKey = visibleColumns[i];
						// Stores position → column id. The cast needs Integer column ids, which
						// tableSettingsByUserProperties later compares with the positions.
						visibleColumnsPositions.put(i, (Integer) visibleColumnKey);
					}
					
					if (visibleColumns != null) {
						log.debug("storePositions for table {}: {}", this.getClass().getCanonicalName(), visibleColumnsPositions);

						user.addToProperties(propertyKey, (Object)visibleColumnsPositions);
					}
				}
			}
		});

		// listen on column resize changes for persisting the properties
		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
			@Override
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				// The width is truncated to int and stored as a string per column.
				// tableSettingsByUserProperties parses it back.
				int width = (int) event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				user.addToProperties(this.getClass().getEnclosingClass().getCanonicalName()+"."+columnId.toString()+".width", String.valueOf(width));
			}
		});
		
		table.setImmediate(true);
		return tableLayout;
	}
	
	public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet) {
		// Registers a lookup for the ID column that is set to collapse. This happens on every bind
		// and replaces the previous entry.
		attributeLookupMap.put("__CURRENCY__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		
		// connect the container in one step
		log.debug("initTableData");
		// A new container is built on each call from the cell set and the shared coordinate list.
		// It replaces the field that dataRefresh and localeChanged use.
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, coordinateSystem, false);
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);
		
		// set the user properties on the table after data is bound
		tableSettingsByUserProperties(table);
	}

	/**
	 * Restores the stored Currency id as the table's selection, or sends deselect events when the
	 * key list is empty.
	 */
	public void manageSelection(CellSetFilterTable table) {
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__Currency__ID__");
		MPart part = getPart();
		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Currency.id");
		if(idSelectedObj != null && !primaryListKeys.isEmpty()) {
			// The stored id's position in the key list is the row's item id.
			int index = primaryListKeys.indexOf(idSelectedObj);
			if(index >= 0 && table.getItemIds().size() > 0) {
				if(table.containsId(index)) {
					table.setValue(index);
					// recalculate page index
					int pl = table.getPageLength();
					// Scrolls so the selected row sits near mid-page: index 40 with page length 15
					// gives 40 - 7 = 33 as the first visible row. A result of 0 or less leaves the
					// scroll position unchanged.
					int newIndex = (index-pl/2);
					if(newIndex > 0) {
						table.setCurrentPageFirstItemIndex(newIndex);
					}
				}
				table.sanitizeSelection();
			}
		} else {
			// Inside this branch the condition holds only when the key list is empty. A non-empty
			// list with nothing stored sends nothing.
			if(primaryListKeys.isEmpty() || idSelectedObj != null) {
				Object idObj = null;
				if(idSelectedObj instanceof String || idSelectedObj instanceof UUIDHist) {
					idObj = "xxx";
				} 
				if(idSelectedObj instanceof Integer) {
					idObj = -1;
				}
				SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Currency.id", null);
				SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Currency.id", idObj);
		    	
		    	// send deselect to all models of the perspective
				EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), 
							EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Currency.id", "net.pelnono.app.pos.backoffice.tables.CurrencyTable");
				evnt.addItem(EventDispatcherDataTag.ID, idObj);
				log.debug("sendDeselectEvent {}", evnt);
				eventDispatcher.sendEvent(evnt);
				for (String alias : datamartInstance.getPrimaryList().keySet()) {
					List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
					if(!"__Currency__ID__".equals(alias)) {
						if(!pLKs.isEmpty()) {
							DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
							String attribute = pL4alias.getEntityName() + "." + pL4alias.getAttributeName();
							evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), 
									EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.pos.backoffice.tables.CurrencyTable");
							idSelectedObj = pLKs.get(0);
							idObj = null;
							if(idSelectedObj instanceof String || idSelectedObj instanceof UUIDHist) {
								idObj = "xxx";
							} 
							if(idSelectedObj instanceof Integer) {
								idObj = -1;
							}
							SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
							SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
							evnt.addItem(EventDispatcherDataTag.ID, idObj);
							log.debug("sendDeselectEvent {}", evnt);
							eventDispatcher.sendEvent(evnt);
						}
					}
				}
			}
		}
	}

	/**
	 * Applies the stored column order, widths and collapse states. It must run after the container
	 * is bound, because it reads the visible columns, headers and property ids.
	 */
	@SuppressWarnings("unchecked")
	public void tableSettingsByUserProperties(CellSetFilterTable table) { 
		// set column order at first
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(this.getClass().getCanonicalName()+".columns");
		
		if (visibleColumnsMap != null) {
			boolean modifiedVisibleColumns = false;
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();
			// The stored order is used only when it has exactly one entry per visible column.
			// Otherwise it is reset to identity.
			if (keySet.size() == table.getVisibleColumns().length) {
				resetStoredPositions = false;
				
				for (Object visibleColumnKey : keySet) {
					Integer colHash = visibleColumnsMap.get(visibleColumnKey);
					// Any position whose stored column id differs from its key counts as
					// reordered. For example, {0:0, 1:2, 2:1} differs at key 1.
					if (!((Integer)visibleColumnKey).equals(colHash)) {
						modifiedVisibleColumns = true;
						break;
					}
				}
				if (modifiedVisibleColumns) {
					try {
						// modify the column positions
						Object[] visibleColumns = visibleColumnsMap.values().toArray();
						table.setVisibleColumns(visibleColumns);
					} catch (IllegalArgumentException e) {
						log.error("tableSettingsByUserProperties: exception ignored", e);
						// An order the table rejects is replaced by the identity mapping below.
						resetStoredPositions = true;		
					}
				}
			}
			if (resetStoredPositions) {
				log.debug("resetStoredPositions for table {})", this.getClass().getCanonicalName());

				Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
				Object[] visibleColumns = table.getVisibleColumns();
				for (int i = 0; i < visibleColumns.length; i++) {
					// Identity mapping: with 3 columns it stores {0:0, 1:1, 2:2}.
					visibleColumnsPositions.put(i, i);
				}
				
				user.addToProperties(this.getClass().getCanonicalName()+".columns", (Object)visibleColumnsPositions);
			}
		}
		
		// set column widths
		for (Object visibleId : table.getVisibleColumns()) {
			String widthStr = user.getColumnUtil().getColumnWidth(this.getClass().getCanonicalName()+"."+visibleId.toString()+".width");
			if (widthStr != null) {
				try {
					// A non-numeric width throws NumberFormatException, a subclass of
					// IllegalArgumentException, so it is logged and that column is skipped.
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));	
				} catch (IllegalArgumentException e) {
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}
		}

		// set columns collapsed - this must be after the columns has been set
		String[] headers = table.getColumnHeaders();
		for (Object propertyId : (Collection<Object>)table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil().getColumnCollapsed(this.getClass().getCanonicalName()+"."+propertyId+".collapsed");

			try {
				// Collapses a column when any collapse property is stored for it, or when the
				// header at the same index contains "__ID__".
				if(collapsedColumn != null || (((Integer)propertyId) >= 0 && ((Integer)propertyId) < headers.length && headers[(Integer)propertyId].contains("__ID__"))) {
					table.setColumnCollapsed(propertyId, true);	
				}
			}catch (IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
			}
		}
	}

	/**
	 * called on local and on dispatched events to refresh visual data
	 * @param event
	 */
	public void dataRefresh(EventDispatcherEvent event) {
		// continue only for events from the same perspective if this is a table with a selection
		if (this.isSelected && event != null && event.getPerspective() != null && ! event.getPerspective().equals(getPerspective())) {
			// Reached only while this table has a selection and the event names a different
			// perspective.
			log.debug("ignore refresh from different perspective due to selection");
			return;
		}
		
		try {
			// make sure a current UI is set
			if(UI.getCurrent() == null) {
				// When no UI is current, the first table's UI is set, so the UI-bound calls below
				// have one.
				for (CellSetFilterTable table : tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}
			// Tries an in-place update with a fresh limited cell set. When there is no container
			// yet, or the update returns false, renderData rebuilds the view.
			if(dataSourceContainer == null || !dataSourceContainer.updateContainer(getCellSet(true))) {
				log.debug("cannot update container - full refresh");
				renderData();
			}
			// The selection is reapplied after each refresh, because the rows may have moved.
			for (CellSetFilterTable table : tables) {
				manageSelection(table);
			}
		} catch (Exception e) {
			// Any failure is logged with its full stack trace and not rethrown, so event dispatch
			// continues.
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionDetails = sw.toString();
			log.error("table data refresh:{}", exceptionDetails);
		}
	}
	
	public boolean renderAllowed() {
		// Filters decide only in select-by-id mode, which getSelectById never enables. The count
		// covers by-id filters that have SQL and all other filters. Rendering fails when a
		// mandatory non-id filter has no selected data, unless a later by-id filter with SQL sets
		// the flag back to true.
		if(getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				if (filter.getType() == FilterType.BY_ID || filter.getType() == FilterType.BY_HISTUUID){
					if(!filter.getSql().isEmpty()){
						cnt++;
						allOptionalOrSet = true;
					}
				} else {
					cnt++;
					if (!filter.isOptional() && filter.getSelectedData().isEmpty()) {
						allOptionalOrSet = false;
					}
				}
			}
			// At least one counted filter is also required.
			if (allOptionalOrSet && cnt > 0) {
				return true;
			} else {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * notified when user locale changes
	 */
	@Override
	public void localeChanged(Locale locale) {
		// only after the view has been created
		if(initDone) {
			// Pushes the new locale into every part built with the old one: the decorator, the
			// tables, the lookups, the container and the view label.
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
				table.setDescription(dslMetadataService.translate(locale.toLanguageTag(), ""));
			}
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			if(dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "CurrencyTable"));
		}
	}

	/**
	 * this method is synchronized to prevent cascaded calls
	 */
	@Override
	public void receiveEvent(final EventDispatcherEvent event) {
		// All event handling runs under this lock, so one event is fully handled before the next
		// one starts.
		synchronized (eventSynchronizer) {
			
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:
				MPerspective perspective = eclipseContext.get(MPerspective.class);
				if (perspective != null){
					// An optional list of accepted sender ids, read from the active part's
					// transient data.
					ArrayList<String> allowedSenderParts = (ArrayList<String>)eclipseContext.getActive(MPart.class).getTransientData().get("accepted_senders");
						// The event is ignored when it comes from another perspective, from a
						// sender missing from a set accepted list, or from this table itself.
						if (((event.getPerspective() != null && (perspective == null || ! event.getPerspective().equals(perspective))) || 
							(allowedSenderParts != null && !allowedSenderParts.contains(event.getSender()))) || 
							event.getSender().equals("net.pelnono.app.pos.backoffice.tables.CurrencyTable")) {
						break;
					}
				
					// Rerenders only when the filter generator accepts the selection and the topic
					// is the Currency id.
					if (filterGenerator.selectItem(event, getSelectById())){
						Boolean isTrue = false;
						isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.Currency.id");
								
						if(isTrue) {
							log.debug("case SELECT - sender:{}", event.getSender());
							// rendering is done in context
				        	renderData();
						}
					}
				}
				break;
			case REFRESH:
				if (event.getSender().equals("net.pelnono.app.pos.backoffice.tables.CurrencyTable")) {
					break;
				}
				// Refreshes only when the current UI is the one the table was built in.
				if (UI.getCurrent() != parentUi) {
					break;
				}
				
				if (topic.equals("net.pelnono.app.pos.common.entities.Currency")) {
					// The cache is cleared before the refresh, so the fetch rereads the data.
					datamartInstance.clearCache();
				// refresh data for the table
					dataRefresh(event);
				}
				break;
			case SAVE:
			case DELETE:
				if (event.getSender().equals("net.pelnono.app.pos.backoffice.tables.CurrencyTable")) {
					break;
				}
				if (topic.equals("net.pelnono.app.pos.common.entities.Currency")) {
					datamartInstance.clearCache();
				// SAVE and DELETE refresh only when the datamart contains the event's ID. The
				// cache is cleared in either case.
				if(datamartInstance.contains(event.getData().get(EventDispatcherDataTag.ID))) {
					// refresh data for the table
					dataRefresh(event);
				}
				}
				break;
			case FINISHED:
				// Matches when the topic is a dot-aligned tail of the entity name: Currency or
				// entities.Currency match, Curr does not.
				if(("net.pelnono.app.pos.common.entities.Currency" + "#").endsWith("." + topic + "#")) {
					dataRefresh(event);
				}
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	public void filterChanged(DatamartFilter changedFilter) {
		// Sends the changed filter's selection as a SELECT with the filter name as topic, then
		// refreshes this table. receiveEvent skips SELECT events whose sender is this table.
		if (changedFilter != null) {
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, changedFilter.getName(), "net.pelnono.app.pos.backoffice.tables.CurrencyTable");
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}", evnt);
			eventDispatcher.sendEvent(evnt);
			dataRefresh(evnt);
		}
	}

	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long ms) {
		this.lastRefresh = ms;
	}

}
