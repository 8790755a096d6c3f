/*
 * Shows the results of the PositionSupplementType datamart as filterable Vaadin tables in an e4
 * part, links row selection to the perspective-wide SelectionStore, and stays in step with
 * dispatcher events. createView sets up the layout, the filter generator and the shared
 * collections. createComponents then loads a limited cell set and builds either one table or
 * nested tab sheets, with one tab level per axis beyond the second. If more rows are available, it
 * loads the full set on a background thread. A row selection is written to the SelectionStore and
 * broadcast as SELECT events. Incoming SELECT, REFRESH, SAVE, DELETE and FINISHED events, and
 * filter changes, come back in through dataRefresh or renderData.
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

import net.pelnono.app.pos.common.datamarts.PositionSupplementTypeDatamart;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.di.Focus;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.IPresentationEngine;
import org.eclipse.osbp.osgi.hybrid.api.AbstractHybridVaaclipseView;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.runtime.common.event.SelectionStore;
import org.eclipse.osbp.runtime.common.historized.UUIDHist;
import org.eclipse.osbp.runtime.common.session.ISession;
import org.eclipse.osbp.system.configuration.api.ConfigurationServiceBinder;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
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

public class PositionSupplementTypeTable extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table, IDatamartFilterGenerator.FilterChangeListener {

	private static Logger log = LoggerFactory.getLogger("tables." + PositionSupplementTypeTable.class.getName());
	/**
	 * Set only at the end of createView; localeChanged does nothing until it is true, because the
	 * decorator, the tables and the layout manager do not exist before then.
	 */
	private boolean initDone = false;
	/**
	 * True after a row was selected in this view and false after a deselect; while true,
	 * dataRefresh ignores events that come from another perspective.
	 */
	private boolean isSelected = false;
	private VerticalLayout parent;
	/**
	 * UI that was current when the last table was built; receiveEvent handles REFRESH only when
	 * the calling thread's current UI is this one.
	 */
	private UI parentUi;

	@Inject
	private IEclipseContext eclipseContext;
	
	@Inject
	private IUser user;
	
	@Inject
	private IEventDispatcher eventDispatcher;
	
	/**
	 * Holds one index per cell-set axis. It is rebuilt in createComponents, set per tab while tab
	 * sheets are built, and replaced with a tab's stored coordinates when that tab is selected.
	 * The same list is passed to every CellSetIndexedContainer.
	 */
	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;
	
	@Inject
	private IDSLMetadataService dslMetadataService;
	@Inject
	private IBlobService blobService;
	
	/**
	 * Read and written only through getLastRefresh and setLastRefresh; nothing in this class
	 * updates it on its own.
	 */
	private long lastRefresh = 0;

	private Object lastOwner;
	/**
	 * Lock object that receiveEvent holds, so that only one dispatcher event is processed at a
	 * time.
	 */
	private Object eventSynchronizer= new Object();

	private PositionSupplementTypeDatamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Copied from the datamart after each getCellSet call; when true, createComponents starts the
	 * background load of the unlimited result.
	 */
	private boolean moreToLoad = false;

	private Component dataComponent;
	private boolean mustRefresh = false;
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * Maps each tab sheet to a list with one coordinate snapshot per tab, in tab order, so that a
	 * selected tab can restore coordinateSystem.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Every table built by the current render; background loading, refresh, focus and locale
	 * changes all iterate over this list.
	 */
	private ArrayList<CellSetFilterTable> tables;
	
	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;
	
	private TableFilterDecorator tableFilterDecorator;
	private ByteArrayInputStream is = null;

	@Inject
	public PositionSupplementTypeTable(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Clears operativeDtoContainer first, so that a null result (which createComponents reports as
	 * a security refusal) leaves no stale container from an earlier load.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = datamartInstance.getResults(limited, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
		moreToLoad = datamartInstance.isMoreToLoad();
		if(cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	@Focus
	public void setFocus() {
		// Focuses only the first table, and only when at least one table has been rendered.
		if (tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}

	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		// filterGenerator is assigned only in createView, so that method must have run before this
		// registration.
		filterGenerator.addFilterChangeListener(this);
	}

	@PreDestroy
	public void deactivate() {
		// Listeners are removed before destroyView, so that no event or filter callback reaches a
		// view that is being torn down.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		
		super.destroyView();
	}

	public void createView(final VerticalLayout parent) {
		// Publishes this view as the IE4Table in its own context.
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		layoutManager=new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
		datamartInstance = new PositionSupplementTypeDatamart();
		datamartInstance.setUser(user);
		// Reads a boolean setting under the "Userinterface" section, with a default of false, and
		// passes it to the filter generator.
		Boolean showCaption = ConfigurationServiceBinder.getConfigurationBoolean("Userinterface","Table net.pelnono.app.pos.backoffice.tables.PositionSupplementType showCaption", false);
		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), showCaption, 10);
		filterGenerator.createUIFilters(layoutManager);
		coordinateSystem = new ArrayList<>();
		attributeLookupMap = new HashMap<>();
		tabSheets = new HashMap<>();

		// Set last, so that localeChanged cannot run against fields that are still null.
		initDone = true;
	}

	/**
	 * Prepares the ID filters from the current selection, loads the limited cell set, clears the
	 * data area and rebuilds the tables or tab sheets from it.
	 */
	public void createComponents() {
		boolean render = false;
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		int lastindex = filters.size()-1;
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			// getSelectById returns false in this class, so only a filter's own select-by-id flag
			// makes it eligible here.
			if(filter.isSelectbyid() || (getSelectById() && filters.lastIndexOf(filter) != lastindex)) {
				if(filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
					for(DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
						// Matches a primary by the last segment of its entity name. For example, a
						// filter entity "PositionSupplementType" matches
						// "net.pelnono.app.pos.common.entities.PositionSupplementType". The store
						// key is then that entity name plus "." plus the attribute.
						if(primary.getEntityName().endsWith("."+filter.getEntityName())) {
							// The SQL is cleared first, so that with no stored selection the
							// filter stays empty and does not trigger a render.
							filter.setSql("");
							String key = primary.getEntityName() + "." + primary.getAttributeName();
							Object idSelectedObj=SelectionStore.getSelectionFromPerspectiveContext(getPart(),key);
							if (idSelectedObj != null) {
								if (idSelectedObj instanceof Integer) {
									// Integer ids are inserted unquoted and String or UUIDHist ids
									// in single quotes. For example, 42 becomes 42, and a String
									// abc becomes 'abc'.
									filter.setSql(((int) idSelectedObj) + "");
								} else if (idSelectedObj instanceof String) {
									filter.setSql("'" + ((String) idSelectedObj) + "'");
								} else if (idSelectedObj instanceof UUIDHist) {
									filter.setSql("'" + ((UUIDHist) idSelectedObj).id + "'");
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
		// renderAllowed returns true while getSelectById is false, so this branch always runs
		// here; render only matters when select-by-id is on.
		if (render || renderAllowed()) {
			DerivedCellSet cellSet = getCellSet(true);
			// A null cell set is shown as the translated "securityMessage" in the data area, and
			// the previous content is left in place.
			if(cellSet==null) {
				promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"), layoutManager.getDataArea());
				return;
			}
			// The old tables and coordinates are removed before rebuilding, because createTabSheet
			// and createTable append to coordinateSystem, tables and tabSheets.
			layoutManager.getDataArea().removeAllComponents();
			getCoordinateSystem().clear();
			tables.clear();

			if (cellSet != null) {
				// The first render uses the limited result. A background thread then fetches the
				// full set and loads it into every table through UI.access, which also sets
				// operativeDtoContainer.
				if(moreToLoad) {
				// The thread loads the unlimited result without the limit, then switches back into
				// the UI with access. There it replaces each table's container with the full data
				// and reapplies the stored selection.
				Runnable backgroundFetch = new Runnable() {
					public void run() {
						final DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
						UI.getCurrent().access(new Runnable() {
							@Override
							public void run() {
								operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
								for(final CellSetFilterTable table : tables) {
									initTableData(table, cellSetAll);
									manageSelection(table);
									filterGenerator.addFilterChangeListener(PositionSupplementTypeTable.this);
								}
							}
						});
					}
				};
				new Thread(backgroundFetch).start();
				// Cleared right away, so that a later call does not start a second background load
				// unless getCellSet sets the flag again.
				moreToLoad = false;
				} else {
					filterGenerator.addFilterChangeListener(this);
				}

				// Adds one zero per axis. For example, a cell set with three axes starts at [0, 0,
				// 0] before the tab loop sets the last index.
				for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
					getCoordinateSystem().add(0);
				}
				if(dataComponent != null) {
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
				}
				// Rows and columns need two axes, so a cell set with fewer than two is logged and
				// nothing is rendered.
				if(cellSet.getAxes().size()<2) {
					log.error("at least 2 axes from referenced datamart PositionSupplementType are needed to render PositionSupplementType");
					return;
				}
				// Passes the axis count as the starting level; with exactly two axes, the result
				// is a single table inside its layout.
				dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
				
				if(dataComponent != null) {
					dataComponent.setSizeFull();
					dataComponent.setId("dataComponent");
					layoutManager.getDataArea().addComponent(dataComponent);
					layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
				}
			} else {
				log.error("referenced datamart PositionSupplementType generates no results");
				return;
			}
		}
	}
	
	@Override
	public void setEnableManualInput(boolean manualInput) {
	}

	@Override
	public void setInput(Object dto) {
	}

	private boolean getSelectById() {
		return false;
	}

	public ISession getSession() {
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Recurses from the highest axis down, until two axes remain for the table. For example, with
	 * three axes and four positions on axis 2, the call with 3 builds one tab sheet. It then calls
	 * itself with 2 for each position, which gives four tables with the coordinates [0,0,0],
	 * [0,0,1], [0,0,2] and [0,0,3].
	 */
	public Component createTabSheet(final DerivedCellSet cellSet, final Integer axisNo) {
		Component component = null;
		if (axisNo != 2) {
			final Integer axis = axisNo - 1;
			TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
				@Override
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					// Reacts only to tab sheets registered by this view. It replaces the shared
					// coordinates with the snapshot of the selected leaf tab.
					if(tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}
				
				// Follows nested tab sheets down through the selected tabs to the innermost sheet.
				// It returns the stored snapshot at that sheet's selected tab position.
				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
					if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					} else {
						return getCoordinates((TabSheet)tabsheet.getSelectedTab());
					}
				}
			});
			// Registered before the loop, because each tab adds its coordinate snapshot to this
			// list.
			tabSheets.put(tabsheet, new ArrayList());
			final DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;
			for(DerivedPosition column : tabAxis.getPositions()) {
				String title = null;
				// Builds the tab title from every member caption of the position, translated into
				// the user's locale and joined by " / ". For example, two members give "A / B".
				for(DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(),member.getCaption());
					} else {
						title = title + " / " + dslMetadataService.translate(user.getLocale().toLanguageTag(),member.getCaption());
					}
				}
				// The current tab number is set on this axis, and a copy of the whole list is
				// stored. Later tabs change the shared list, but each tab keeps its own snapshot.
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
			return createTable(cellSet);
		}
	}
	
	public Component createTable(DerivedCellSet cellSet) {
		// Builds one table wrapped in a vertical layout, registers it in tables, fills it, and
		// attaches listeners. These listeners turn selection into SelectionStore entries and
		// events, and save column state in the user's properties.
		CellSetFilterTable table = new CellSetFilterTable();
		// Remembered for the UI check on REFRESH events in receiveEvent.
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

		table.addValueChangeListener(new Property.ValueChangeListener() {
			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}", event);
				Object msg = null;
				Object id = null;
				String target = null;
				// Accepts either a single Integer row id or a collection with exactly one Integer.
				// Any other value leaves selection at -1 and goes to the deselect branch.
				Object value = table.getValue();
				int selection = -1;
				if (value instanceof Integer) {
					selection = ((Integer) value);
				} else if (value instanceof Collection) {
					if (((Collection<?>) value).size() == 1) {
						value = ((Collection<?>) value).iterator().next();
						if (value instanceof Integer) {
							selection = ((Integer) value);
						}
					}
				}
				// Ids of the main primary in row order; the row id is used as an index into this
				// list.
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__PositionSupplementType__ID__");
				if (selection != -1 && !primaryListKeys.isEmpty()) {
					MPart part = getPart();
					// Row index 3, for example, selects the fourth id of the primary list. That id
					// is stored under the entity id key and sent as a SELECT event from this
					// table.
					Object idObj = primaryListKeys.get(selection);
					SelectionStore.removeSelectionFromPerspectiveContext(part,"net.pelnono.app.pos.common.entities.PositionSupplementType.id",null);
					SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.PositionSupplementType.id", idObj);
					isSelected=true;
					EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.PositionSupplementType.id", "net.pelnono.app.pos.backoffice.tables.PositionSupplementType");
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
					log.debug("sendEvent from Valuechange {}", evnt);
					eventDispatcher.sendEvent(evnt);
					// also send SELECT for the other primaries

					for (String alias : datamartInstance.getPrimaryList().keySet()) {
						if ("__PositionSupplementType__ID__".equals(alias) || datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
							continue;
						}

						String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "." + datamartInstance.getPrimaryList().get(alias).getAttributeName();
						evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.pos.backoffice.tables.PositionSupplementType");
						idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);
						SelectionStore.removeSelectionFromPerspectiveContext(part, attribute,null);
						SelectionStore.putSelectionToPerspectiveContext(part, attribute , idObj);
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
						log.debug("sendEvent from Valuechange {}", evnt);
						eventDispatcher.sendEvent(evnt);
					}
				} else {
					// The deselect events go out only when the datamart has no primary keys or
					// when an id is already stored. Otherwise, with no selection, nothing is
					// changed.
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), "net.pelnono.app.pos.common.entities.PositionSupplementType.id");
					if (primaryListKeys.isEmpty() || idSelectedObj != null) {
						MPart part = getPart();
						Object idObj = null;
						Object idObj1 = idSelectedObj;
						// The stored value is replaced by a value of the same kind as the previous
						// id, a String for String or UUIDHist ids and an Integer for Integer ids.
						// For any other kind, null is stored.
						if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
							idObj = "xxx";
						}
						if (idObj1 instanceof Integer) {
							idObj = -1;
						}
						SelectionStore.removeSelectionFromPerspectiveContext(part,"net.pelnono.app.pos.common.entities.PositionSupplementType.id",null);
						SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.PositionSupplementType.id", idObj);
						isSelected=false;
						EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.PositionSupplementType.id", "net.pelnono.app.pos.backoffice.tables.PositionSupplementType");
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
						// also deselect the other primaries
						for (String alias : datamartInstance.getPrimaryList().keySet()) {
							List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
							if ("__PositionSupplementType__ID__".equals(alias) || pLKs.isEmpty()) {
								continue;
							}
							DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
							String attribute = pL4alias.getEntityName() + "." + pL4alias.getAttributeName();
							evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.pos.backoffice.tables.PositionSupplementType");
							idObj = null;
							// For the other primaries, the first key of their list decides which
							// kind of replacement value is stored.
							idObj1 = pLKs.get(0);
							if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
								idObj = "xxx";
							}
							if (idObj1 instanceof Integer) {
								idObj = -1;
							}
							SelectionStore.removeSelectionFromPerspectiveContext(part,attribute, null);
							SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
							evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
							log.debug("sendDeselectEvent {}", evnt);
							eventDispatcher.sendEvent(evnt);
						}
					}
				}
				
				// show selection store for datamart primaries
				SelectionStore.dumpSelectionOfPerspective(getPart());
			}
		});
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {

			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// The enclosing view's class name is used, because this listener is an anonymous
				// class. The key then matches the one that tableSettingsByUserProperties reads,
				// for example "<view class>.5.collapsed".
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".collapsed";
				if (source instanceof CustomTable) {
					if (((CustomTable)source).isColumnCollapsed(columnId)) {
						user.addToProperties(propertyKey, "true");
					} else {
						user.removeFromProperties(propertyKey);
					}
				}
			}
		});
		table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {

			public void columnReorder(CustomTable.ColumnReorderEvent event) {
				Object source = event.getSource();
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + ".columns";
				if (source instanceof CellSetFilterTable) {
					Map<Object, Integer> visibleColumnsPositions = new HashMap<>();
					// Stores each visible column id by its display position. For example, visible
					// columns [2, 0, 1] are saved as {0=2, 1=0, 2=1}.
					Object[] visibleColumns = ((CellSetFilterTable)source).getVisibleColumns();
					for (int i=0; i<visibleColumns.length; i++) {
						Object visibleColumnKey = visibleColumns[i];
						visibleColumnsPositions.put(i, ((Integer)visibleColumnKey));
					}
					if (visibleColumns != null) {
						log.debug("storePositions for table {}: {}", this.getClass().getCanonicalName(), visibleColumnsPositions);
						user.addToProperties(propertyKey, visibleColumnsPositions);
					}
				}
			}
		});

		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {

			public void columnResize(CustomTable.ColumnResizeEvent event) {
				// The new width is saved as a string under "<view class>.<column id>.width" and is
				// read back in tableSettingsByUserProperties.
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				user.addToProperties(this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".width", String.valueOf(width));
			}
		});

		table.setImmediate(true);
		return tableLayout;
	}
	
	public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet) {
		// The two primary id columns get lookups that set them to collapse, so that id columns are
		// hidden by default.
		attributeLookupMap.put("__POSITIONSUPPLEMENTTYPE__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		attributeLookupMap.put("__SELECTIONTYPE__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));

		log.debug("initTableData");
		// A new container is created on each call, and dataSourceContainer always refers to the
		// most recent one, which is the one dataRefresh updates.
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, coordinateSystem, false);
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);

		// Settings are applied after the data source is set, because they depend on the
		// container's visible columns and property ids.
		tableSettingsByUserProperties(table);
	}
	
	public void manageSelection(CellSetFilterTable table) {
		// Selects the row of the id that is stored for this entity and scrolls it into view. If no
		// row matches, it sends deselect events like the value-change listener does.
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__PositionSupplementType__ID__");
		MPart part = getPart();
		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.PositionSupplementType.id");
		if (idSelectedObj != null && !primaryListKeys.isEmpty()) {
			// first lets look for positionsupplementtype to track it
			int index = primaryListKeys.indexOf(idSelectedObj);
			// index is position of the dto and the container orders the entries like the dtos in datamart list 
			if (index >= 0  && table.getItemIds().size() > 0) {
				if (table.containsId((Object)index)) {
					table.setValue(index);
					int pl = table.getPageLength();
					// Centers the selected row when possible. For example, with index 30 and page
					// length 15, the first visible row becomes 23. With index 5 the result is -2,
					// and the scroll position stays unchanged.
					int newIndex = index - pl/2;
					if (newIndex > 0) {
						table.setCurrentPageFirstItemIndex(newIndex);
					}
				}
				// Called whenever the stored id was found in the primary list, whether or not the
				// table holds that row.
				table.sanitizeSelection();
			}
		} else if(primaryListKeys.isEmpty() || idSelectedObj != null) {
			// Same deselect logic as the value-change listener: type-matched replacement values
			// are stored and SELECT events are sent for the main primary and every other alias
			// that has keys.
			Object idObj = null;
			Object idObj1 = idSelectedObj;
			if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
				idObj = "xxx";
			}
			if (idObj1 instanceof Integer) {
				idObj = -1;
			}
			SelectionStore.removeSelectionFromPerspectiveContext(part,"net.pelnono.app.pos.common.entities.PositionSupplementType.id",null);
			SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.PositionSupplementType.id", idObj);
			EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.PositionSupplementType.id", "net.pelnono.app.pos.backoffice.tables.PositionSupplementType");
			evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
			log.debug("sendDeselectEvent {}", evnt);
			eventDispatcher.sendEvent(evnt);
			// also deselect the other primaries
			for (String alias : datamartInstance.getPrimaryList().keySet()) {
				List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
				if ("__PositionSupplementType__ID__".equals(alias) || pLKs.isEmpty()) {
					continue;
				}
				DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
				String attribute = pL4alias.getEntityName() + "." + pL4alias.getAttributeName();
				evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.pos.backoffice.tables.PositionSupplementType");
				idObj = null;
				idObj1 = pLKs.get(0);
				if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
					idObj = "xxx";
				}
				if (idObj1 instanceof Integer) {
					idObj = -1;
				}
				SelectionStore.removeSelectionFromPerspectiveContext(part,attribute, null);
				SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
				evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
				log.debug("sendDeselectEvent {}", evnt);
				eventDispatcher.sendEvent(evnt);
			}

		}
	}

	/**
	 * Restores the column order, widths and collapsed columns from the user's properties, using
	 * keys built from this class's name and the column id.
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {
		// restore visibleColumns
		Map<Object,Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(this.getClass().getCanonicalName() + ".columns");
		if (visibleColumnsMap!= null) {
			boolean modifiedVisibleColumns=false;
			boolean resetStoredPositions=true;
			Set<Object> keySet = visibleColumnsMap.keySet();
			// The stored order is used only when it has as many entries as the table has visible
			// columns; otherwise it is reset.
			if(keySet.size() == table.getVisibleColumns().length) {
				resetStoredPositions=false;
				for(Object visibleColumnKey : keySet) {
					Integer colHash = visibleColumnsMap.get(visibleColumnKey);
					// An identity map such as {0=0, 1=1} means the default order, so the table is
					// left unchanged. Any key that differs from its value triggers a reorder.
					if(!((Integer)visibleColumnKey).equals(colHash)) {
						modifiedVisibleColumns = true;
						break;
					}
				}
				if(modifiedVisibleColumns) {
					try {
						Object[] visibleColumns = visibleColumnsMap.values().toArray();					
						table.setVisibleColumns(visibleColumns);
					} catch(IllegalArgumentException e) {
						log.error("tableSettingsByUserProperties: exception ignored", e);
						resetStoredPositions=true;
					}
				}
			}
			// Saves the identity order for the current columns. For example, three columns are
			// saved as {0=0, 1=1, 2=2}, replacing a stored map that does not fit the table.
			if(resetStoredPositions) {
				log.debug("resetStoredPositions for table {})", this.getClass().getCanonicalName());
				Map<Object, Integer> visibleColumnsPositions = new HashMap<>();
				Object[] visibleColumns = table.getVisibleColumns();
				for (int i = 0; i < visibleColumns.length; i++) {
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(this.getClass().getCanonicalName() + ".columns", visibleColumnsPositions);
			}
		}
		// A stored width that is not a number raises NumberFormatException, which is a subclass of
		// IllegalArgumentException, so it is logged and skipped.
		for (Object visibleId : table.getVisibleColumns()) {
			// restore width
			String widthStr = user.getColumnUtil().getColumnWidth(this.getClass().getCanonicalName() + "." + visibleId.toString() + ".width");
			if (widthStr != null) {
				
				try {
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch(IllegalArgumentException e) {
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}
		}
		// restore collapsed
		String[] headers = table.getColumnHeaders();
		// A column is collapsed if the user collapsed it before, or if its header contains
		// "__ID__". Integer property ids outside the header range are skipped for the header test.
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil().getColumnCollapsed(this.getClass().getCanonicalName() + "." + propertyId + ".collapsed");
			try {
				if(collapsedColumn != null || ((Integer)propertyId >= 0 && (Integer)propertyId < headers.length && headers[(Integer)propertyId].contains("__ID__"))) {
					table.setColumnCollapsed(propertyId, true);
				}
			} catch(IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
			}
		}

	}
	
	public void dataRefresh(EventDispatcherEvent event) {
		// While this view holds a selection, refresh events from other perspectives are ignored,
		// so that the selected row is not reloaded away.
		if (isSelected && event != null && event.getPerspective() != null && !event.getPerspective().equals(getPerspective())) {
			log.debug("ignore refresh from different perspective due to selection");
			return;
		}
		try {
			// Dispatcher events can arrive on a thread with no current UI, so the first table's UI
			// is set as current before the data is reloaded.
			if(UI.getCurrent() == null) {
				for(CellSetFilterTable table : tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}
			
			// Updating the existing container in place is tried first. If there is no container or
			// the update fails, the whole view is rebuilt with renderData.
			if(dataSourceContainer != null
					&& dataSourceContainer.updateContainer(getCellSet(true))) {
			} else {
				log.debug("cannot update container - full refresh");
				renderData();
			}
			// Selection is reapplied after each refresh, because a reload can change which row
			// holds the stored id.
			for(CellSetFilterTable table : tables) {
				manageSelection(table);
			}
		} catch (Exception e) {
	        // Each exception is logged with its full stack trace and not rethrown, so a failed
	        // refresh cannot break the dispatcher's sender.
	        StringWriter sw = new StringWriter();
	        e.printStackTrace(new PrintWriter(sw));
	        String exceptionDetails = sw.toString();
	        log.error("table data refresh:{}", exceptionDetails);
		}
	}
	/**
	 * When select-by-id is on, this needs at least one counted filter. It returns false if a
	 * mandatory non-ID filter has no selected data, unless a later ID filter with SQL resets the
	 * flag. When select-by-id is off, it returns true.
	 */
	public boolean renderAllowed() {
		// if select by id: render only if all non optional filters have selection values
		// or an ID filter has been set from the selection store
		if(getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter : datamartInstance.getFilters()) {

				if(filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
					// ID filter only counts if set from the selection store
					if (!(filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) || filter.getSql().isEmpty()) {
						continue;
					}
					++cnt;
					// A set ID filter restores the flag to true, so it outweighs an unset
					// mandatory filter that came before it, but not one that comes after it.
					allOptionalOrSet = true;
					continue;
				}
				++cnt;
				
				// filter is not optional and not set
				if(!filter.isOptional() && filter.getSelectedData().isEmpty()) {
					allOptionalOrSet = false;
					continue;
				}
			}
			if (allOptionalOrSet && cnt > 0) {
				return true;
			} else {
				return false;
			}
		}
		return true;
	}

	public void localeChanged(Locale locale) {
		// Locale changes that arrive before createView has finished are ignored.
		if(initDone) {
			tableFilterDecorator.setLocale(locale);
			for(CellSetFilterTable table : tables) {
				table.setLocale(locale);
				table.setDescription(dslMetadataService.translate(locale.toLanguageTag(), ("position supplement types")));
			}
			for(String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}

			if(dataSourceContainer != null)
				dataSourceContainer.setLocale(locale);

			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), ("PositionSupplementType")));
		}
	}

	public void receiveEvent(EventDispatcherEvent event) {
		// The whole dispatch runs under eventSynchronizer, so a refresh started by one event
		// finishes before the next event is handled.
		synchronized (eventSynchronizer) {
		String topic = event.getTopic();
		switch (event.getCommand()) {
		case SELECT:
			MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
			if (perspective == null) {
				break;
			}
			// senders accepted by the active part
			MPart eventTarget = eclipseContext.getActive(MPart.class);
			@SuppressWarnings("unchecked")
			ArrayList<String> allowedSenderParts = (ArrayList<String>)eventTarget.getTransientData().get("accepted_senders");
			// A SELECT is dropped if it comes from another perspective, from a sender not listed
			// in the active part's "accepted_senders" (when that list is present), or from this
			// table itself, which avoids an echo loop.
			if (event.getPerspective() != null && (perspective == null || !event.getPerspective().equals(perspective)) 
					|| (allowedSenderParts == null || !allowedSenderParts.contains(event.getSender())) && allowedSenderParts != null 
					|| event.getSender().equals("net.pelnono.app.pos.backoffice.tables.PositionSupplementType")) {
				break;
			}
			// A rebuild happens only if the filter generator accepted the selection and the topic
			// is one of the two entity id attributes that this datamart filters on.
			if(filterGenerator.selectItem(event, getSelectById())) {
				Boolean isTrue = false;
				isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.PositionSupplementType.id");
				isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.SelectionType.id");
				if(isTrue) {
					log.debug("case SELECT - sender:{}",event.getSender());
					renderData();
				}
			}
			break;
		case REFRESH:
			if(!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.PositionSupplementType")) {
				// REFRESH is handled only on the UI thread that built the tables, and only for the
				// two entities this datamart reads.
				if(UI.getCurrent() == parentUi) {
					if(topic.equals("net.pelnono.app.pos.common.entities.PositionSupplementType") ||
					   topic.equals("net.pelnono.app.pos.common.entities.SelectionType")) {
						datamartInstance.clearCache();
						dataRefresh(event);
					}
				}
			}
			break;
		case SAVE:
		case DELETE:
			if(!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.PositionSupplementType")) {
				if(topic.equals("net.pelnono.app.pos.common.entities.PositionSupplementType") ||
				   topic.equals("net.pelnono.app.pos.common.entities.SelectionType")) {
					// The cache is cleared before contains, so the id is checked against fresh
					// data; the view is refreshed only if the saved or deleted id is in the
					// result.
					datamartInstance.clearCache();
					if(datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
						dataRefresh(event);
					}
				}
			}
			break;
		case FINISHED:
			// Suffix matching accepts a topic such as "SelectionType" or "entities.SelectionType".
			// Both turn into a suffix of "…entities.SelectionType#", while "Type" does not,
			// because of the leading dot.
			if("net.pelnono.app.pos.common.entities.PositionSupplementType#".endsWith("."+topic+"#")
			 ||"net.pelnono.app.pos.common.entities.SelectionType#".endsWith("."+topic+"#")) {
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
		// A change to one of the view's own filters is broadcast as a SELECT event, with the
		// filter name as topic, and then reloaded locally through dataRefresh.
		if(changedFilter != null) {
			MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, changedFilter.getName(), "net.pelnono.app.pos.backoffice.tables.PositionSupplementType");
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}", evnt);
			eventDispatcher.sendEvent(evnt);
			dataRefresh(evnt);
		}
	}

	/**
	 * Accessors for lastRefresh; the value changes only through setLastRefresh.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
}
