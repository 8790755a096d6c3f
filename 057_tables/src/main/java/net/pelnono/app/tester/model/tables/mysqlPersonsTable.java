/*
 * Shows the results of a person datamart as one or more filterable tables inside a Vaadin view,
 * nested in tab sheets when the cell set has more than two axes. createView builds the layout, the
 * datamart and its filter generator. createComponents fills id filters from the perspective's
 * selection, fetches a limited cell set and builds the component tree, then loads the full result
 * in the background when more rows exist. Row selections are written to the SelectionStore and
 * broadcast as SELECT events. Incoming events, filter changes and locale changes refresh the data
 * or update labels. Column order, width and collapse state are saved to and restored from the
 * user's properties.
 */
package net.pelnono.app.tester.model.tables;

import com.vaadin.data.Property;
import com.vaadin.ui.Component;
import com.vaadin.ui.CustomTable;
import com.vaadin.ui.TabSheet;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;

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

import net.pelnono.app.tester.model.datamarts.MysqlPersonDatamart;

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

/**
 * View state is shared between the build methods, the listeners and the background fetch: tables,
 * coordinateSystem and dataSourceContainer are rebuilt on each render, while the datamart and
 * filter generator live as long as the view.
 */
@SuppressWarnings("restriction")
public class mysqlPersonsTable extends AbstractHybridVaaclipseView
		implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table,
		IDatamartFilterGenerator.FilterChangeListener {
	/**
	 * The logger category is the class name prefixed with "tables.", so log configuration must use
	 * that prefixed name.
	 */
	private static Logger log = LoggerFactory.getLogger("tables." + mysqlPersonsTable.class.getName());
	/**
	 * Set only at the end of createView; localeChanged does nothing until then, because the
	 * decorator, lookups and layout manager do not exist yet.
	 */
	private boolean initDone = false;
	private VerticalLayout parent;
	private UI parentUi;
	@Inject
	private IEclipseContext eclipseContext;
	@Inject
	private IUser user;
	@Inject
	private IEventDispatcher eventDispatcher;
	/**
	 * Holds one Integer per cell set axis, which createComponents fills with zeros and
	 * createTabSheet overwrites while tabs are built. The selected-tab listener replaces its
	 * contents with the coordinates of the chosen tab.
	 */
	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;
	@Inject
	private IDSLMetadataService dslMetadataService;
	@Inject
	private IBlobService blobService;
	
	/**
	 * Read and written only through getLastRefresh and setLastRefresh.
	 */
	private long lastRefresh = 0;

	private MysqlPersonDatamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Copied from the datamart after every getCellSet call; when it is true, createComponents
	 * starts the unlimited background fetch and then clears it.
	 */
	private boolean moreToLoad = false;
	private Component dataComponent;
	private boolean mustRefresh = false;
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * Maps each tab sheet to one coordinate snapshot per tab, in the order the tabs were added, so
	 * a tab's position indexes its snapshot.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * Holds the container created by the most recent initTableData call; dataRefresh tries to
	 * update it in place before falling back to a full render.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;
	
	private TableFilterDecorator tableFilterDecorator;

	@Inject
	public mysqlPersonsTable(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Clears operativeDtoContainer first, so a null cell set leaves it null instead of keeping the
	 * previous result's container. The limited flag is passed straight to the datamart, and
	 * moreToLoad records whether the datamart held rows back.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = datamartInstance.getResults(limited,getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
		moreToLoad = datamartInstance.isMoreToLoad();
		if(cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	/**
	 * Only the first table gets focus, even when nested tab sheets hold several tables.
	 */
	@Focus
	public void setFocus() {
		if (tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}

	/**
	 * Registers this view with the user, the event dispatcher and the filter generator.
	 * filterGenerator is assigned in createView, so that must have run before the third
	 * registration.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);

	}

	/**
	 * Removes the same three registrations that activate added, before the base view is destroyed.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);

		super.destroyView();
	}

	/**
	 * Publishes this view in the context as IE4Table, then builds the layout, datamart and filter
	 * generator. The order matters: the generator is given the datamart, and createUIFilters needs
	 * the initialised layout manager. The table decorator must exist before createTable assigns it
	 * to new tables.
	 */
	public void createView(VerticalLayout parent) {
		getContext().set(IE4Table.class, this);
		this.tables = new ArrayList<>();
		this.tableFilterDecorator = new TableFilterDecorator(this.dslMetadataService,this.user.getLocale());
		// Sets the decorator's text change timeout to 500.
		this.tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
		datamartInstance = new MysqlPersonDatamart();
		datamartInstance.setUser(this.user);
		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), false, 10);
		filterGenerator.createUIFilters(layoutManager);
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<>();
		initDone = true;
	}

	/**
	 * Holds the render decision: it becomes true when at least one id filter was filled from the
	 * perspective's stored selection.
	 */
	public void createComponents() {
		boolean render = false;

		// Avoid usage of empty primary attribute filters
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		// Because getSelectById always returns true, any BY_ID or BY_HISTUUID filter qualifies
		// unless it is the last one. The last one qualifies only when its own isSelectbyid is set.
		// For example, with three filters lastindex is 2, so a BY_ID filter at index 0 is filled
		// even without isSelectbyid. lastIndexOf uses equals, so equal filters count by their last
		// position.
		int lastindex = filters.size() - 1;
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			if ((filter.isSelectbyid() || (this.getSelectById() && (filters.lastIndexOf(filter) != lastindex)))
					&& (filter.getType() == DatamartFilter.FilterType.BY_ID 
					|| 	filter.getType() == DatamartFilter.FilterType.BY_HISTUUID)) {
				// A primary matches when its entity name ends with "." plus the filter's entity
				// name. The SQL is emptied first, so a match without a stored selection leaves the
				// filter empty.
				for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
					if (primary.getEntityName().endsWith("."+filter.getEntityName())) {
						filter.setSql("");
						// The selection key is "entity.attribute" of the primary, the same form
						// used when the tables store selections.
						String key = primary.getEntityName() + "." + primary.getAttributeName();
						Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(),
								key);

						// Integers go in as they are, Strings and UUIDHist ids are wrapped in
						// single quotes, and any other type gives empty SQL. render still becomes
						// true in that last case, because only the presence of a selection is
						// checked.
						if (idSelectedObj != null) {
							if (idSelectedObj instanceof Integer) {
								filter.setSql(((Integer) idSelectedObj).toString());
							} else if (idSelectedObj instanceof String) {
								filter.setSql("'"+((String) idSelectedObj)+"'");
							} else if (idSelectedObj instanceof UUIDHist) {
								filter.setSql("'"+((UUIDHist) idSelectedObj).id+"'");
							} else {
								filter.setSql("");
							}
							render = true;
						}

					}
				}
			}
		}
		// A null cell set shows the translated security message and returns before the data area
		// is cleared, so earlier content stays visible.
		if (render || renderAllowed()) {
			DerivedCellSet cellSet = getCellSet(true);
			if (cellSet == null) {
				promptSecurityMessage(dslMetadataService.translate(this.user.getLocale().toLanguageTag(), "securityMessage"), this.layoutManager.getDataArea());
				return;
			}
			// Clears the data area, the coordinates and the table list before rebuilding, so that
			// tables only references tables created by this render.
			layoutManager.getDataArea().removeAllComponents();
			getCoordinateSystem().clear();
			this.tables.clear();
			if (cellSet != null) {
				// The full, unlimited result is fetched on a separate thread. The table updates
				// run inside UI.access so Vaadin applies them under the session lock. The flag is
				// cleared at once, so a later render does not start a second fetch for this
				// result.
				if (moreToLoad) {
					Runnable backgroundFetch = new Runnable() {

						@Override
						public void run() {
							DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
							UI.getCurrent().access(new Runnable() {
								
								@Override
								public void run() {
										operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
										for (final CellSetFilterTable table : tables) {
											initTableData(table, cellSetAll);
											manageSelection(table);
											filterGenerator.addFilterChangeListener(mysqlPersonsTable.this);
										}
								}
							});

						}
					};

					new Thread(backgroundFetch).start();					
					moreToLoad = false;
				} else {
					this.filterGenerator.addFilterChangeListener(this);
				}
				// Adds one zero coordinate per axis; createTabSheet later overwrites entries by
				// index, which needs the list to already have this size.
				for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
					getCoordinateSystem().add(0);
				}
				if (dataComponent != null) {
					this.layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
				}
				// With fewer than two axes the error is logged and the data area stays empty,
				// because the table needs a column axis and a row axis.
				if (cellSet.getAxes().size() >= 2) {
					dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
				} else {
					log.error("at least 2 axes from referenced datamart MysqlPerson are needed to render mysqlPersons");
					return ;
				}
				if (dataComponent != null) {
					dataComponent.setSizeFull();
					dataComponent.setId("dataComponent");
					this.layoutManager.getDataArea().addComponent(dataComponent);
					this.layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
				}
			} else {
				log.error("referenced datamart MysqlPerson generates no results");
			}
		}
	}

	@Override
	public void setEnableManualInput(boolean manualInput) {
	}

	@Override
	public void setInput(Object dto) {
	}

	
	/**
	 * Always returns true, which switches on the select-by-id branches in createComponents and
	 * renderAllowed.
	 */
	private boolean getSelectById() {
		return true;
	}
	
	/**
	 * Looks the session up in the injected context on every call; the result is not cached.
	 */
	public ISession getSession() {
		ISession session = (ISession) this.eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Recurses down the axes: for axisNo 2 it returns a table, otherwise it builds a tab sheet
	 * over axis axisNo - 1 with one tab per position of that axis, and each tab recurses with that
	 * axis number. With three axes, the sheet covers axis 2 and each tab holds a table. With four
	 * axes, the outer sheet covers axis 3 and each tab holds a sheet over axis 2.
	 */
	public Component createTabSheet(final DerivedCellSet cellSet,final Integer axisNo) {
		Component component = null;
		if (axisNo != 2) {
			final Integer axis = axisNo - 1;
			final TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {

				@Override
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					// Only sheets registered in tabSheets react. getCoordinates follows nested
					// sheets down to the selected leaf tab and returns that tab's stored snapshot
					// by tab position.
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}

				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
					if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					} else {
						return getCoordinates((TabSheet) tabsheet.getSelectedTab());
					}
				}
			});
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
			DerivedAxis tabAxis = (DerivedAxis) cellSet.getAxes().get(axis);
			int tabNo = 0;
			// The tab title joins the translated captions of the position's members with " / ", so
			// captions A and B give "A / B". A position without members gives a null title.
			for (DerivedPosition column : tabAxis.getPositions()) {
				String title = null;
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(this.user.getLocale().toLanguageTag(), member.getCaption());
					} else {
						title += " / " + dslMetadataService.translate(this.user.getLocale().toLanguageTag(), member.getCaption());
					}

				}
				// This axis's coordinate is set before taking the snapshot and before recursing,
				// so nested tables get this tab's coordinates. The snapshot is a copy, so later
				// changes to coordinateSystem do not alter it.
				getCoordinateSystem().set(axis, tabNo);
				tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));
				component = createTabSheet(cellSet,axis);
				if (component != null) {
					component.setCaption(title);
					tabsheet.addComponent(component);
					if(component instanceof CellSetFilterTable){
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

	/**
	 * Returns the layout that wraps the table, not the table itself, and adds the table to tables.
	 * It also records the current UI in parentUi, which receiveEvent compares against before
	 * handling REFRESH.
	 */
	public Component createTable(final DerivedCellSet cellSet) {
		final CellSetFilterTable table = new CellSetFilterTable();
		this.parentUi = UI.getCurrent();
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
		this.tables.add(table);

		// The data is loaded before the listeners are attached, so value changes made while the
		// table is initialised do not reach them.
		initTableData(table, cellSet);
		table.addValueChangeListener(new Property.ValueChangeListener() {

			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}", event);
								
				// Reduces the table value to a row index: an Integer, or a collection holding
				// exactly one Integer. Anything else, including no selection, leaves -1. The index
				// is then used directly as a position in the primary key lists.
				Object value = table.getValue();
				int selection = -1;
				if (value instanceof Integer) {
					selection = (Integer) value;
				} else if (value instanceof Collection<?> && ((Collection<?>) value).size()==1) {
					value = ((Collection<?>) value).iterator().next();
					if(value instanceof Integer){
						selection = (Integer) value;
					}
				}

				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__MysqlPerson__ID__");
				
				// With a valid row, the person id at that position is stored in the perspective
				// and sent as a SELECT event. Then every other primary alias that has keys gets
				// its own stored selection and event, using the same row index.
				if(selection != -1 && !primaryListKeys.isEmpty()){
					MPart part = getPart();
					Object idObj = primaryListKeys.get(selection);					
					SelectionStore.putSelectionToPerspectiveContext(part, 
							"net.pelnono.app.tester.model.entities.MysqlPerson.id", idObj);
					EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
							EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.tester.model.entities.MysqlPerson.id",
							"net.pelnono.app.tester.model.tables.mysqlPersons");
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
					log.debug("sendEvent from Valuechange {}", evnt);
					eventDispatcher.sendEvent(evnt);
					
					for(String alias : datamartInstance.getPrimaryList().keySet()){
							if(!"__MysqlPerson__ID__".equals(alias)
							&& !datamartInstance.getPrimaryListKeys(alias).isEmpty()){
								String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "." + datamartInstance.getPrimaryList().get(alias).getAttributeName(); 
								evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
										EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute,
										"net.pelnono.app.tester.model.tables.mysqlPersons");
								idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);					
								SelectionStore.putSelectionToPerspectiveContext(part, 
										attribute, idObj);
								evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
					
								log.debug("sendEvent from Valuechange {}", evnt);
								eventDispatcher.sendEvent(evnt);					
							}
					}
				}else{
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(),
							"net.pelnono.app.tester.model.entities.MysqlPerson.id");
					// This runs for no selection or an empty key list, but only when there is
					// nothing to pick from or a previous person selection exists to be replaced.
					if(primaryListKeys.isEmpty() || idSelectedObj != null) {
						MPart part = getPart();
						Object idObj1 = idSelectedObj;
						Object idObj = null;
						// A String or UUIDHist selection is replaced by the fixed string "xxx" and
						// an Integer by -1. Any other value, including null, becomes null.
						if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
							idObj = "xxx";
						}
						if (idObj1 instanceof Integer) {
							idObj = -1;
						}


						SelectionStore.putSelectionToPerspectiveContext(part, 
								"net.pelnono.app.tester.model.entities.MysqlPerson.id", idObj);
						EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.tester.model.entities.MysqlPerson.id",
								"net.pelnono.app.tester.model.tables.mysqlPersons");
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
						for(String alias : datamartInstance.getPrimaryList().keySet()){
							if(!"__MysqlPerson__ID__".equals(alias)
							&& !datamartInstance.getPrimaryListKeys(alias).isEmpty()){
								String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "." + datamartInstance.getPrimaryList().get(alias).getAttributeName(); 
								evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
										EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute,
										"net.pelnono.app.tester.model.tables.mysqlPersons");
								// alias may referenced more than one entity.attributes. Get first one.
								idObj1 = datamartInstance.getPrimaryListKeys(alias).get(0);
								idObj = null;
								if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
									idObj = "xxx";
								}
								if (idObj1 instanceof Integer) {
									idObj = -1;
								}
								SelectionStore.putSelectionToPerspectiveContext(part, 
										attribute, idObj);
								evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
	
								log.debug("sendDeselectEvent {}", evnt);
								eventDispatcher.sendEvent(evnt);									
							}
						}
					}

				}
				// Runs after both branches, so the perspective's selection is dumped after every
				// value change.
				SelectionStore.dumpSelectionOfPerspective(getPart());
			}
		});

		// The key is built from the enclosing class's canonical name, the column id and
		// ".collapsed". tableSettingsByUserProperties builds the same form from this.getClass(),
		// so the two match when the runtime class is mysqlPersonsTable.
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
			@Override
			public void columnCollapseStateChange(final CustomTable.ColumnCollapseEvent event) {
				final Object columnId = event.getPropertyId();
				final Object source = event.getSource();

				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + "."
						+ columnId.toString() + ".collapsed";

				if (source instanceof CustomTable) {
					if (((CustomTable) source).isColumnCollapsed(columnId)) {
						user.addToProperties(propertyKey, "true");

					} else {
						// no store since it is the default
						user.removeFromProperties(propertyKey);
					}
				}
			}
		});
		// Stores the new order as a map from position to column id, so visible columns [2, 0, 1]
		// give {0=2, 1=0, 2=1}. The cast requires every column id to be an Integer.
		table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {
			@Override
			public void columnReorder(CustomTable.ColumnReorderEvent event) {
				final Object source = event.getSource();

				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + ".columns";
				if (source instanceof CellSetFilterTable) {
					Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
					final Object[] visibleColumns = ((CellSetFilterTable)source).getVisibleColumns();
					for (int i = 0; i < visibleColumns.length; i++) {
						Object visibleColumnKey = visibleColumns[i];
						Integer colHash = (Integer) visibleColumnKey;
						visibleColumnsPositions.put(i, colHash);
					}
					if (visibleColumns != null) {
						log.debug("storePositions for table {}: {}",
								this.getClass().getCanonicalName(),
								visibleColumnsPositions);
						user.addToProperties(propertyKey, visibleColumnsPositions);
					}
				}
			}
		});

		// Each width is stored as a decimal string under the column's ".width" key and parsed back
		// by tableSettingsByUserProperties.
		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
			@Override
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				final int width = event.getCurrentWidth();
				final Object columnId = event.getPropertyId();
				user.addToProperties(
						this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".width",
						String.valueOf(width));
			}
		});
		table.setImmediate(true);
		return tableLayout;
	}

	
	/**
	 * Creates a new container on every call and replaces dataSourceContainer, so with several
	 * tables the field refers to the last one built. The coordinate list is passed when the
	 * container is created, which is how each nested table gets its slice of the cell set. The
	 * lookups registered for the two id columns are marked for collapsing.
	 */
	public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet) {
		this.attributeLookupMap.put("__MYSQLCOMPANY__ID__", (PropertyLookup) new PropertyLookup(this.themeResourceService,this.dslMetadataService,this.blobService,this.user.getLocale()).setCollapseColumn(true));				
		this.attributeLookupMap.put("__MYSQLPERSON__ID__", (PropertyLookup) new PropertyLookup(this.themeResourceService,this.dslMetadataService,this.blobService,this.user.getLocale()).setCollapseColumn(true));				
		log.debug("initTableData");
		dataSourceContainer = (CellSetIndexedContainer) new CellSetIndexedContainer(this.eclipseContext, this.attributeLookupMap, cellSet, this.coordinateSystem, false);		
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);		
		tableSettingsByUserProperties(table);
	}
	
	/**
	 * Restores the stored person selection into the table. If the id is among the primary keys,
	 * its position is selected and the table scrolls so that row is near the middle. For example,
	 * index 40 with page length 15 gives first index 33. A result of 0 or less leaves the scroll
	 * position unchanged.
	 */
	public void manageSelection(CellSetFilterTable table) {
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__MysqlPerson__ID__");
		MPart part = getPart();
		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part,
				"net.pelnono.app.tester.model.entities.MysqlPerson.id");
		
		if(idSelectedObj != null && !primaryListKeys.isEmpty() ) {
			int index = primaryListKeys.indexOf(idSelectedObj);
			if(index >= 0 && table.getItemIds().size()>0){
				// Item ids are the row positions, so the key's position can be used directly as
				// the item id.
				if(table.containsId(index)){
					table.setValue(index);
					int pl = table.getPageLength();
					int newIndex = index - pl/2;
			
					if(newIndex > 0) {
						table.setCurrentPageFirstItemIndex(newIndex);
						
					}
				}
				
				table.sanitizeSelection();
			}
		}else{
			// In this branch the id is null or the key list is empty, so this condition holds only
			// when the key list is empty. The replacement selection and the deselect events are
			// then broadcast.
			if(primaryListKeys.isEmpty() || idSelectedObj != null) {
				Object idObj1 = idSelectedObj;
				Object idObj = null;
				if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
					idObj = "xxx";
				}
				if (idObj1 instanceof Integer) {
					idObj = -1;
				}
				SelectionStore.putSelectionToPerspectiveContext(part,
						"net.pelnono.app.tester.model.entities.MysqlPerson.id", idObj);
				EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
						EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.tester.model.entities.MysqlPerson.id",
						"net.pelnono.app.tester.model.tables.mysqlPersons");
				evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);

				log.debug("sendDeselectEvent {}", evnt);
				eventDispatcher.sendEvent(evnt);
				
				for(String alias : datamartInstance.getPrimaryList().keySet()){
					List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
					if(!"__MysqlPerson__ID__".equals(alias)
					&& !pLKs.isEmpty()){
						DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
						String attribute = pL4alias.getEntityName() + "." + pL4alias.getAttributeName(); 
						evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute,
								"net.pelnono.app.tester.model.tables.mysqlPersons");
						// alias may referenced more than one entity.attributes. Get first one.
						idObj1 = pLKs.get(0);
						idObj = null;
						if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
							idObj = "xxx";
						}
						if (idObj1 instanceof Integer) {
							idObj = -1;
						}
						SelectionStore.putSelectionToPerspectiveContext(part, 
								attribute, idObj);
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
			
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);					
					}
				}
					
				return;
			}

		}
		
	}

	/**
	 * Stored order is a position-to-column map. If it has the same size as the visible columns and
	 * any entry differs from position equals id, the map's values are applied as the new column
	 * order, in the map's iteration order. A size mismatch or a rejected order overwrites the
	 * stored map with the identity mapping for the current columns.
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(
				this.getClass().getCanonicalName() + ".columns");
		if (visibleColumnsMap != null) {
			boolean modifiedVisibleColumns = false;
			boolean resetStoredPositions = true;
			final Set<Object> keySet = visibleColumnsMap.keySet();
			if (keySet.size() == table.getVisibleColumns().length) {
				resetStoredPositions = false;

				for (Object visibleColumnKey : keySet) {
					Integer colHash = visibleColumnsMap.get(visibleColumnKey);

					if (!((Integer) visibleColumnKey).equals((Integer) colHash)) {
						modifiedVisibleColumns = true;
						break;
					}
				}
				if (modifiedVisibleColumns) {
					try {
						final Object[] visibleColumns = visibleColumnsMap.values().toArray();
						table.setVisibleColumns(visibleColumns);
					} catch (IllegalArgumentException e) {
						log.error("tableSettingsByUserProperties: exception ignored", e);
						resetStoredPositions = true;
					}
				}
			}
			if (resetStoredPositions) {
				log.debug("resetStoredPositions for table {})", this.getClass().getCanonicalName());
				Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
				final Object[] visibleColumns = table.getVisibleColumns();
				for (int i = 0; i < visibleColumns.length; i++) {
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(this.getClass().getCanonicalName() + ".columns", visibleColumnsPositions);
			}
		}
		// A stored width that is not a number makes parseInt throw NumberFormatException, a
		// subclass of IllegalArgumentException, so it is logged and that column keeps its width.
		for (Object visibleId : table.getVisibleColumns()) {
			String propertyKey = this.getClass().getCanonicalName() + "." + visibleId.toString() + ".width";
			String widthStr = user.getColumnUtil().getColumnWidth(propertyKey);
			if (widthStr != null) {
				try {
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}
		}

		// A column is collapsed when a collapse flag is stored for it, or when its header ends
		// with "__ID__", such as "__MYSQLPERSON__ID__". The header check requires integer property
		// ids that index the header array.
		String[] headers = table.getColumnHeaders();
		for (final Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {

			String collapsedColumn = user.getColumnUtil().getColumnCollapsed(
					this.getClass().getCanonicalName()+"."+propertyId+".collapsed");

			try {
				if (collapsedColumn != null
						|| ((Integer)propertyId >= 0
						&& (Integer)propertyId < headers.length
						&& headers[(Integer) propertyId].endsWith("__ID__"))) {

					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'",collapsedColumn,e);
			}
		}
	}

	/*
	 *  Table related refresh  
	 */
	public void dataRefresh() {
		// When the calling thread has no current UI, the first table's UI is used, so Vaadin calls
		// made during the refresh have one.
		try {
		if(UI.getCurrent()==null){
			for(CellSetFilterTable table : this.tables) {
				UI.setCurrent(table.getUI());
				break;
			}
		}
		// try to get new data in containers
		// if some ds number changed, full refresh is needed
			
		if(this.dataSourceContainer == null || !this.dataSourceContainer.updateContainer(getCellSet(true))) {
			// ask for full refresh
			log.debug("cannot update container - full refresh");
			// Falls back to a full render when there is no container yet or updateContainer
			// returns false for the new limited cell set.
			renderData();	
		}
		// set selection
		for (final CellSetFilterTable table : this.tables) {				
			// The selection is reapplied to every table after the update, because the row
			// positions may have moved.
			manageSelection(table);
		}
		
		} catch (Exception e) {
			// Any exception is logged with its full stack trace and not rethrown, so an event
			// handler calling this is not interrupted.
			final StringWriter sw = new StringWriter();
			final PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			String exceptionDetails = sw.toString();
			log.error("table data refresh:{}", exceptionDetails);
		}
	}

	/**
	 * Counts mandatory filters that are not id filters, and id filters whose SQL is set. It
	 * returns true only when at least one was counted and the flag is still true. An empty
	 * mandatory filter clears the flag, but a later id filter with SQL sets it back to true. If
	 * every filter is optional and not an id filter, the count stays 0 and rendering is refused.
	 */
	public boolean renderAllowed() {
		if(this.getSelectById()){
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				if (!filter.isOptional() && filter.getType() != DatamartFilter.FilterType.BY_ID
						&& filter.getType() != DatamartFilter.FilterType.BY_HISTUUID) {
					cnt++;
					if (filter.getSelectedData().isEmpty()) {
						allOptionalOrSet = false;
					}
				} else if(filter.getType() == DatamartFilter.FilterType.BY_ID 
						||	filter.getType() == DatamartFilter.FilterType.BY_HISTUUID){
					if(!filter.getSql().isEmpty()){
						cnt++;
						allOptionalOrSet = true;
						continue;
					}
				}
			}
			if(allOptionalOrSet && cnt>0){
				return true;
			}else{
				return false;
			}
		}
		return true;
	}

	/**
	 * Passes the new locale to the decorator, the tables, the lookups and the container, then
	 * retranslates the view label.
	 */
	public void localeChanged(Locale locale) {
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for(final CellSetFilterTable table : this.tables) {
				table.setLocale(locale);
			}
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(),"mysqlPersons"));
		}
	}

	/**
	 * SELECT is handled only within the same perspective, or when the event has none. It also
	 * requires the sender to be in the active part's "accepted_senders" list, when that list
	 * exists. The view's own events are ignored, and a full render happens only when the filter
	 * generator accepts the item.
	 */
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		String topic = event.getTopic();
		switch (event.getCommand()) {
		case SELECT:
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			if (perspective != null) {
				MPart activePart = eclipseContext.getActive(MPart.class);
				ArrayList<String> allowedSenderParts = (ArrayList<String>) activePart.getTransientData()
						.get("accepted_senders");
				if ((event.getPerspective() == null || event.getPerspective().equals(perspective))
						&& (allowedSenderParts == null || allowedSenderParts.contains(event.getSender()))) {
					
					if (event.getSender().equals("net.pelnono.app.tester.model.tables.mysqlPersons")) 
						break;
					
					if (filterGenerator.selectItem(event,this.getSelectById())) {
						log.debug("case SELECT - sender:{}",event.getSender());
						renderData();
						return;
					}
				}
			}
			break;
		// REFRESH is handled only for other senders, on the UI the tables were created in, and for
		// the person or company topics. The datamart cache is cleared first so the refresh reads
		// new data.
		case REFRESH:
			if (!event.getSender().equals("net.pelnono.app.tester.model.tables.mysqlPersons")) {
				if (UI.getCurrent() == parentUi) {
					if (topic.equals("net.pelnono.app.tester.model.entities.MysqlCompany")
							|| topic.equals("net.pelnono.app.tester.model.entities.MysqlPerson")) {
						datamartInstance.clearCache();
						dataRefresh();
						break;
					}
				}
			}
			break;

		// SAVE and DELETE clear the cache for the two topics but refresh only when the datamart
		// contains the affected id.
		case SAVE:
		case DELETE:
			if (!event.getSender().equals("net.pelnono.app.tester.model.tables.mysqlPersons")){

				if (topic.equals("net.pelnono.app.tester.model.entities.MysqlCompany")
						|| topic.equals("net.pelnono.app.tester.model.entities.MysqlPerson")) {
					datamartInstance.clearCache();
					if (datamartInstance
							.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
						dataRefresh();
					}
				}
			}
			break;

		default:
			break;
		}
	}

	/**
	 * A non-null filter change is broadcast as a SELECT event whose topic is the filter name and
	 * whose data is its selected values. The data is refreshed whether or not a filter is passed.
	 */
	@Override
	public void filterChanged(DatamartFilter changedFilter) {

		if (changedFilter != null) {
			MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
					EventDispatcherEvent.EventDispatcherCommand.SELECT, changedFilter.getName(), "net.pelnono.app.tester.model.tables.mysqlPersons");
			evnt.addData(changedFilter.getSelectedData());

			log.debug("sendEvent for filterchange {}", evnt);
			eventDispatcher.sendEvent(evnt);
		}

		dataRefresh();
	}

	protected long getLastRefresh() {
		return this.lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
