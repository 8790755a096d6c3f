/*
 * Shows rows of the H2memoryPerson datamart as filterable Vaadin tables inside an e4 part, with
 * one nested level of tab sheets for each cell-set axis beyond the first two. createView builds
 * the layout manager, datamart, filter generator and shared maps. createComponents copies
 * selections from other parts into by-id filters, fetches a limited cell set and builds the tab
 * sheet or table tree. Selecting a row stores ids in the perspective's SelectionStore and sends
 * SELECT events. Incoming dispatcher events and filter changes clear the cache, refresh the data
 * and reapply the stored selection. All of these share coordinateSystem, the tables list and the
 * current data container.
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

import net.pelnono.app.tester.model.datamarts.H2memoryPersonDatamart;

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
 * Registers as a locale, event and filter-change listener in activate and unregisters in
 * deactivate, so those two methods must stay paired.
 */
@SuppressWarnings("all")
public class h2memoryPersonsTable extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table, IDatamartFilterGenerator.FilterChangeListener {

	/**
	 * The "tables." prefix gives this view's log output its own logger category.
	 */
	private static Logger log = LoggerFactory.getLogger("tables." + h2memoryPersonsTable.class.getName());
	/**
	 * Set only at the end of createView; localeChanged does nothing until then, because the
	 * decorator, lookup map and layout manager are still null.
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
	 * Holds one index per cell-set axis. createTabSheet writes the tab index for each outer axis
	 * into it, and the same list object is passed to every CellSetIndexedContainer.
	 */
	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;
	@Inject
	private IDSLMetadataService dslMetadataService;
	@Inject
	private IBlobService blobService;

	private long lastRefresh = 0L;

	private H2memoryPersonDatamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Copied from the datamart after each getCellSet call. When it is true after a limited fetch,
	 * createComponents starts the full fetch in the background and resets it.
	 */
	private boolean moreToLoad = false;
	/**
	 * The root tab sheet or table layout currently in the data area; it is removed before a new
	 * one is added.
	 */
	private Component dataComponent;
	private boolean mustRefresh = false;
	/**
	 * Column lookup settings keyed by column name; localeChanged pushes a new locale into every
	 * entry.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * Maps each created TabSheet to one coordinate snapshot per tab, indexed by tab position; the
	 * tab-change listener copies the selected snapshot back into coordinateSystem.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * The container last built by initTableData; dataRefresh first tries to update it in place
	 * before doing a full re-render.
	 */
	private CellSetIndexedContainer dataSourceContainer;

	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Every table built in the current render, in creation order; cleared before each rebuild and
	 * used for focus, refresh, locale and background updates.
	 */
	private ArrayList<CellSetFilterTable> tables;
	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;

	/**
	 * One decorator is shared by all tables, so a locale change applied to it reaches every filter
	 * bar.
	 */
	private TableFilterDecorator tableFilterDecorator;

	/**
	 * Only passes the arguments to the base view; the field-injected services are used from
	 * activate onward.
	 */
	@Inject
	public h2memoryPersonsTable(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}


	/**
	 * Returns the live list, not a copy; the tab listener and createTabSheet change it in place.
	 */
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Passing true asks the datamart for a limited first result; moreToLoad then records whether
	 * more rows remain. createComponents treats a null result as a security refusal and shows the
	 * translated message.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = datamartInstance.getResults(limited, getTaskOperativeDtoClass(),
				getTaskInitialOperativeDtos());
		moreToLoad = datamartInstance.isMoreToLoad();
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		
		return cellSet;
	}

	/**
	 * Focuses the first rendered table, if there is one.
	 */
	@Focus
	public void setFocus() {
		
		if (tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}

	/**
	 * filterGenerator is assigned only in createView, so that method must have run before the
	 * listener registration at the end of this method.
	 */
	@PostConstruct
	public void activate() {
		// init layout first
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}

	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	/**
	 * Builds the view's non-data state once. coordinateSystem, attributeLookupMap and tabSheets
	 * are created here and refilled on every render, not recreated.
	 */
	public void createView(final VerticalLayout parent) {
		// Publishes this view in its context under IE4Table, so anything in that context can look
		// up the table view.
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// Filter text input is applied only after 500 ms without further typing.
		tableFilterDecorator.setTextChangeTimeout(500);
		  
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);

		this.parent = parent;
		
		// The user is handed to the datamart before the filter generator is built on top of it.
		datamartInstance = new H2memoryPersonDatamart();
		datamartInstance.setUser(user);
		
		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), false, 10);
		// The filter generator builds its filter widgets into the layout manager and later calls
		// filterChanged on this view.
		filterGenerator.createUIFilters(layoutManager);

		coordinateSystem = new ArrayList<Integer>();

		attributeLookupMap = new HashMap<String, PropertyLookup>();

		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();

		initDone  = true;
	}

	/**
	 * Rebuilds the data area from a new limited cell set. If no by-id filter received a selection
	 * and renderAllowed is false, it returns and leaves the current content in place.
	 */
	public void createComponents() {

		boolean render = false;
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		int lastindex = filters.size() - 1;

		for (DatamartFilter filter : datamartInstance.getFilters()) {
			// getSelectById is always true, so a filter without selectbyid is skipped here only
			// when it is the last filter. For example, with three such filters, the first two go
			// on to the type check and the third is skipped.
			if (!filter.isSelectbyid() && (!getSelectById() || filters.lastIndexOf(filter) == lastindex)) {
				continue; 
			}
			if ((filter.getType() != DatamartFilter.FilterType.BY_ID && filter.getType() != DatamartFilter.FilterType.BY_HISTUUID)) {
				continue;
			}

			for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
				// An entity name matches on its unqualified suffix. For example,
				// "net.pelnono.app.tester.model.entities.H2memoryPerson" matches filter entity
				// "H2memoryPerson".
				if (primary.getEntityName().endsWith("." + filter.getEntityName())) {
					// The filter SQL is cleared first, so a missing selection never keeps the id
					// from an earlier render.
					filter.setSql("");
					final String key = primary.getEntityName() + "." + primary.getAttributeName();
					
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), key);

					// The id becomes a SQL literal according to its type. Integer 42 gives 42, the
					// String abc gives 'abc', and a UUIDHist gives its id in quotes. Any other
					// type gives an empty string, but render is still set.
					if (idSelectedObj != null) {
						if (idSelectedObj instanceof Integer) {
							filter.setSql(((Integer) idSelectedObj).toString());
						}
						else if (idSelectedObj instanceof String) {
							filter.setSql("'" + (String) idSelectedObj + "'");
						}		
						else if (idSelectedObj instanceof UUIDHist) {
							filter.setSql("'" + ((UUIDHist) idSelectedObj).id + "'");
						}						
						else {
							filter.setSql("");
						}
						render = true;
					}
				}
			}
		}

		// Rendering goes ahead when a stored selection was found or the filter state passes
		// renderAllowed.
		if (!(render || renderAllowed())) {
			return;
		}

		final DerivedCellSet cellSet = getCellSet(true);

		if (cellSet == null) {
			promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"),
					layoutManager.getDataArea());
			return;
		}

		// Old components, coordinates and tables are cleared before the rebuild, because the loop
		// that follows must leave exactly one coordinate per axis.
		layoutManager.getDataArea().removeAllComponents();
		getCoordinateSystem().clear();
		tables.clear();

		if (cellSet != null) {
			// fetch the remaining rows in the background
			if (moreToLoad) {
				Runnable backgroundFetch = new Runnable() {
					public void run() {
						final DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
						// Update the UI thread-safely
						// The full fetch runs off the request thread. Each table is refreshed
						// inside UI.access.
						UI.getCurrent().access(new Runnable() {
							@Override
							public void run() {
								// On the UI thread, the full result replaces the operative DTO
								// container and is loaded into every table in the list, and then
								// each table's stored selection is applied again.
								operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
								for (final CellSetFilterTable table : tables) {
									initTableData(table, cellSetAll);
									manageSelection(table);
									filterGenerator.addFilterChangeListener(h2memoryPersonsTable.this);
								}
							}
						});
					}
				};
				new Thread(backgroundFetch).start();
				// The flag is reset so this render does not start a second full fetch.
				moreToLoad = false;
			} else {
				filterGenerator.addFilterChangeListener(this);
			}

			// One zero per axis is needed because createTabSheet writes into these slots with set,
			// which needs them to exist.
			for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
				getCoordinateSystem().add(0);
			}

			if (dataComponent != null) {
				layoutManager.getDataArea().removeComponent(dataComponent);
				dataComponent = null;
			}

			// createTabSheet gives the last two axes to a single table, so fewer than two axes
			// leaves nothing to render.
			if (cellSet.getAxes().size() < 2) {
				log.error(
						"at least 2 axes from referenced datamart H2memoryPerson are needed to render h2memoryPersons");
				return;
			}

			// The recursion starts from the total axis count. With three axes, the root is a tab
			// sheet over axis 2 that has one table per position.
			dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
			if (dataComponent != null) {
				dataComponent.setSizeFull();
				dataComponent.setId("dataComponent");

				layoutManager.getDataArea().addComponent(dataComponent);
				layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
			}
		} else {
			log.error("referenced datamart H2memoryPerson generates no results");
		}
	}

	@Override
	public void setEnableManualInput(boolean manualInput) {
	}

	@Override
	public void setInput(Object dto) {
	}



	/**
	 * Always returns true, so every test of it in this class takes the by-id path.
	 */
	private boolean getSelectById() {
		
		return true;
	}

	@Override
	public ISession getSession() {
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * axisNo is the number of axes not yet split. At 2 it returns a table over the first two axes.
	 * Otherwise it builds a tab sheet over axis axisNo-1 and recurses once per position. With four
	 * axes, for example, the root tabs cover axis 3, each of their tabs holds a sheet over axis 2,
	 * and each table in them sees coordinates [0,0,i,j].
	 */
	public Component createTabSheet(DerivedCellSet cellSet, Integer axisNo) {
		Component component = null;
		if (axisNo != 2) {
			Integer axis = axisNo - 1;
			final TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();

			// When a tab changes, coordinateSystem is replaced by the snapshot of the innermost
			// selected tab, so later container builds read the matching slice.
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {

				@Override
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}

				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {

					// If the selected tab holds a table layout, its snapshot is looked up by tab
					// position; if it holds a nested sheet, the lookup descends into that sheet.
					if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					}

					return getCoordinates((TabSheet) tabsheet.getSelectedTab());

				}
			});

			// The sheet is registered before its tabs are built, so each tab's snapshot list
			// starts empty and fills in position order.
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;
			for (DerivedPosition column : tabAxis.getPositions()) {
				String title = null;
				// The tab title joins the translated captions of the position's members with " /
				// ". For example, members X and Y give "X / Y".
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					} else {
						title += " / " + dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					}
				}
				// This axis slot is set before the snapshot and the recursion, so inner levels
				// inherit the outer indices and overwrite only their own slot. For example, tab 1
				// on axis 2 stores [0,0,1].
				getCoordinateSystem().set(axis, tabNo);
				tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));
				component = createTabSheet(cellSet, axis);
				if (component != null) {
					component.setCaption(title);
					tabsheet.addComponent(component);
					if (component instanceof CellSetFilterTable)
						tabsheet.addComponent((CellSetFilterTable)component);
				}
				tabNo++;
			}
			return tabsheet;
		} else {
			return createTable(cellSet);
		}

	}

	/**
	 * Returns the wrapping VerticalLayout, not the table itself. It also stores the current UI,
	 * which receiveEvent compares against before handling a REFRESH.
	 */
	public Component createTable(final DerivedCellSet cellSet) {

		CellSetFilterTable table = new CellSetFilterTable();
		parentUi = UI.getCurrent();
		final VerticalLayout tableLayout = new VerticalLayout();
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

		// Registered in tables so that background loads, dataRefresh, focus and locale changes
		// reach this table.
		tables.add(table);

		// init the data part
		initTableData(table, cellSet);
		// Item ids are row indices, and the primary key lists are indexed by the same row number.
		// For example, selecting row 3 stores and sends the person key at position 3, along with
		// each other alias's key at position 3.
		table.addValueChangeListener(new Property.ValueChangeListener() {

			@Override
			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}", event);

				Object value = table.getValue();
				int selection = -1;

				// Only a single Integer or a one-element collection counts as a selection;
				// anything else leaves -1, which leads to the deselect branch.
				if (value instanceof Integer) {
					selection = ((Integer) value).intValue();
				} else if (value instanceof Collection && ((Collection<Object>) value).size() == 1) {
					value = ((Collection<Object>) value).iterator().next();
					if (value instanceof Integer) {
						selection = ((Integer) value).intValue();
					}
				}

				final List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__H2memoryPerson__ID__");
				if (selection != -1 && !primaryListKeys.isEmpty()) {
					final MPart part = getPart();
					Object idObj = primaryListKeys.get(selection);

					// The id is stored and then sent twice, once for the person id and once for
					// the H2memoryCommon id, so listeners on either topic see it.
					SelectionStore.putSelectionToPerspectiveContext(part, 
							"net.pelnono.app.tester.model.entities.H2memoryPerson.id", idObj);

					EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
							EventDispatcherEvent.EventDispatcherCommand.SELECT,
							"net.pelnono.app.tester.model.entities.H2memoryPerson.id",
							"net.pelnono.app.tester.model.tables.h2memoryPersons");
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);  
					log.debug("sendEvent from Valuechange {}", evnt);
					eventDispatcher.sendEvent(evnt);   
					EventDispatcherEvent supertypeEvnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
							EventDispatcherEvent.EventDispatcherCommand.SELECT,
							"net.pelnono.app.tester.model.entities.H2memoryCommon.id",
							"net.pelnono.app.tester.model.tables.h2memoryPersons");
					supertypeEvnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);  
					eventDispatcher.sendEvent(supertypeEvnt)	; 
					log.debug("sendEvent for supertypes {}", supertypeEvnt);

					// Every other alias that has keys gets its own row key stored and sent under
					// its entity.attribute topic.
					for (String alias : datamartInstance.getPrimaryList().keySet()) { 
						if (!"__H2memoryPerson__ID__".equals(alias) && !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
							final String attribute = datamartInstance.getPrimaryList()
									.get(alias).getEntityName()
									+ "." +	datamartInstance.getPrimaryList()
									.get(alias).getAttributeName();
							evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
									EventDispatcherEvent.EventDispatcherCommand.SELECT, 
									attribute,
									"net.pelnono.app.tester.model.tables.h2memoryPersons"); 
							idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);

							SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
							evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);   
							log.debug("sendEvent from Valuechange {}", evnt);
							eventDispatcher.sendEvent(evnt);  
						}
					}
				}
				else { 
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), 
							"net.pelnono.app.tester.model.entities.H2memoryPerson.id");  

					if (!primaryListKeys.isEmpty() && idSelectedObj == null) {
						// don't get selection in neutral context with by id selected filters
					}
					else {
						// The deselect value matches the kind of the stored id: -1 for an Integer,
						// the fixed string for a String or UUIDHist, and null otherwise.
						final MPart part = getPart();
						Object idObj = null;
						if (idSelectedObj instanceof String || idSelectedObj instanceof UUIDHist) {
							idObj = "xxx";
						}
						if (idSelectedObj instanceof Integer) {
							idObj = -1;
						}

						SelectionStore.putSelectionToPerspectiveContext(part,
								"net.pelnono.app.tester.model.entities.H2memoryPerson.id", idObj);

						EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT,
								"net.pelnono.app.tester.model.entities.H2memoryPerson.id",
								"net.pelnono.app.tester.model.tables.h2memoryPersons");
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);  
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);  

						EventDispatcherEvent supertypeEvnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT,
								"net.pelnono.app.tester.model.entities.H2memoryCommon.id",
								"net.pelnono.app.tester.model.tables.h2memoryPersons");
						supertypeEvnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);  
						eventDispatcher.sendEvent(supertypeEvnt)	; 
						log.debug("sendEvent for supertypes {}", supertypeEvnt);

						for (String alias : datamartInstance.getPrimaryList().keySet()) { 
							if (!"__H2memoryPerson__ID__".equals(alias) && !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
								final String attribute = datamartInstance.getPrimaryList()
										.get(alias).getEntityName()
										+ "." +	datamartInstance.getPrimaryList()
										.get(alias).getAttributeName();
								evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
										EventDispatcherEvent.EventDispatcherCommand.SELECT,
										attribute,
										"net.pelnono.app.tester.model.tables.h2memoryPersons");

								// For other aliases, the deselect value's kind comes from the
								// first key in that alias's list.
								idSelectedObj = datamartInstance.getPrimaryListKeys(alias).get(0);
								idObj = null;
								if (idSelectedObj instanceof String || idSelectedObj instanceof UUIDHist) {
									idObj = "xxx";
								}
								if (idSelectedObj instanceof Integer) {
									idObj = -1;
								}							
								SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
								evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);   
								log.debug("sendDeselectEvent {}", evnt);
								eventDispatcher.sendEvent(evnt);  
							}
						}
					}
				}
				// Runs after both the select and the deselect branch, so every value change dumps
				// the perspective's selection.
				SelectionStore.dumpSelectionOfPerspective(getPart());
	}

		});

   
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {

			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// For the anonymous listener, getEnclosingClass is this view, so the key has the
				// same class prefix that tableSettingsByUserProperties reads back.
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName()
						+ "." + columnId.toString() + ".collapsed";
				// A collapse stores "true", and an expand removes the key rather than storing
				// false.
				if (source instanceof CustomTable) {

					if (((CustomTable) source).isColumnCollapsed(columnId)) {
						user.addToProperties(propertyKey, "true");
					} else {
						user.removeFromProperties(propertyKey);
					}
				}
			}
		});

		
		table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {

			@Override
			public void columnReorder(CustomTable.ColumnReorderEvent event) {
				Object source = event.getSource();
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName()
						+ ".columns";
				// Stores a map from position to column id. For example, visible columns [2,0,1]
				// give {0=2,1=0,2=1}. Column ids must be Integers, or the cast throws.
				if (source instanceof CellSetFilterTable) {

					Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
					Object visibleColumns[] = ((CellSetFilterTable) source).getVisibleColumns();
					for (int i = 0; i < visibleColumns.length; i++) {
						Object visibleColumnKey = visibleColumns[i];
						visibleColumnsPositions.put(i, (Integer) visibleColumnKey);
					}
					if (visibleColumns != null) {
						log.debug("storePositions for table {}: {}", this.getClass().getCanonicalName(),
								visibleColumnsPositions);
						user.addToProperties(propertyKey, visibleColumnsPositions);
					}
				}
			}
		});
		// The width is stored as a decimal string under the column's ".width" key and parsed back
		// when settings are applied.
		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {

			@Override
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				user.addToProperties(this.getClass().getEnclosingClass().getCanonicalName() + "."
						+ columnId.toString() + ".width", String.valueOf(width));
			}
		});

		table.setImmediate(true);
		return tableLayout;
	}

	/**
	 * Builds a new container on each call from the given cell set and the shared coordinateSystem,
	 * then reapplies user settings. With several tables, the field is left holding the container
	 * of the last table initialised.
	 */
	public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet) {
		

		// The H2memoryCommon id column lookup is set to collapsed.
		attributeLookupMap.put("__H2MEMORYCOMMON__ID__",
		new PropertyLookup(themeResourceService,dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		log.debug("initTableData");
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, coordinateSystem, false);
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);

		tableSettingsByUserProperties(table);

	}

	/**
	 * Selects the row whose key equals the stored person id and scrolls it toward mid-page. For
	 * example, index 40 with a page length of 15 sets the first visible item to 33. A zero or
	 * negative start leaves the scroll unchanged.
	 */
	public void manageSelection(final CellSetFilterTable table) {
		final List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__H2memoryPerson__ID__");
		final MPart part = getPart();
		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part, 
				"net.pelnono.app.tester.model.entities.H2memoryPerson.id");

		if ((idSelectedObj != null && !primaryListKeys.isEmpty())) {
			int index = primaryListKeys.indexOf(idSelectedObj);
			if (index >= 0 && table.getItemIds().size() > 0) {
				if (table.containsId(index)) {
					table.setValue(index);
					int pl = table.getPageLength();
					int newIndex = index - (pl / 2);
					if (newIndex > 0) {
						table.setCurrentPageFirstItemIndex(newIndex);
					}
				}
				table.sanitizeSelection();
			}
		}
		else {
			// Reaching here means no id is stored or the key list is empty. Of those cases, only
			// an empty key list sends deselect events.
			if (!primaryListKeys.isEmpty() && idSelectedObj == null) {
				// don't get selection in neutral context with by id selected filters
			}
			else {
				Object idObj = null;
				if (idSelectedObj instanceof String || idSelectedObj instanceof UUIDHist) {
					idObj = "xxx";
				}
				if (idSelectedObj instanceof Integer) {
					idObj = -1;
				}

				SelectionStore.putSelectionToPerspectiveContext(part, 
						"net.pelnono.app.tester.model.entities.H2memoryPerson.id", idObj);

				EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
						EventDispatcherEvent.EventDispatcherCommand.SELECT,
						"net.pelnono.app.tester.model.entities.H2memoryPerson.id",
						"net.pelnono.app.tester.model.tables.h2memoryPersons");
				evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);  
				log.debug("sendDeselectEvent {}", evnt);
				eventDispatcher.sendEvent(evnt);  

				for (String alias : datamartInstance.getPrimaryList().keySet()) { 
					List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
					if (!"__H2memoryPerson__ID__".equals(alias) && !pLKs.isEmpty()) {
						final DatamartPrimary pL4alias = datamartInstance.getPrimaryList()
								.get(alias);
						final String attribute = pL4alias.getEntityName()
								+ "." +	pL4alias.getAttributeName();
						evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT,
								attribute,
								"net.pelnono.app.tester.model.tables.h2memoryPersons");

						idSelectedObj = pLKs.get(0);
						idObj = null;
						if (idSelectedObj instanceof String || idSelectedObj instanceof UUIDHist) {
							idObj = "xxx";
						}
						if (idSelectedObj instanceof Integer) {
							idObj = -1;
						}							
						SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);   
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);  
					}
				}
			}
		}
	}

	/**
	 * Reapplies three user settings in order: column order, column widths, then collapsed columns.
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {

		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil()
				.getVisibleColumns(this.getClass().getCanonicalName() + ".columns");
		if (visibleColumnsMap != null) {

			boolean modifiedVisibleColumns = false;
			boolean resetStoredPositions = true;

			Set<Object> keySet = visibleColumnsMap.keySet();
			// A stored order is used only when its size equals the visible column count and some
			// position differs from its column id. For example, {0=2,1=0,2=1} differs at 0, so it
			// is applied.
			if (keySet.size() == table.getVisibleColumns().length) {
				resetStoredPositions = false;
				for (Object visibleColumnKey : keySet) {
					Integer colHash = visibleColumnsMap.get(visibleColumnKey);
					if (!((Integer) visibleColumnKey).equals(colHash)) {
						modifiedVisibleColumns = true;
						break;
					}
				}

				if (modifiedVisibleColumns) {
					try {

						Object visibleColumns[] = visibleColumnsMap.values().toArray();
						table.setVisibleColumns(visibleColumns);
					} catch (IllegalArgumentException e) {
						log.error("tableSettingsByUserProperties: exception ignored", e);
						resetStoredPositions = true;
					}
				}
			}

			// When the sizes differ or the stored order is rejected, the stored order is
			// overwritten with the identity map {0=0,1=1,...}.
			if (resetStoredPositions) {

				log.debug("resetStoredPositions for table {})", this.getClass().getCanonicalName());

				Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
				Object visibleColumns[] = table.getVisibleColumns();
				for (int i = 0; i < visibleColumns.length; i++) {
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(this.getClass().getCanonicalName() + ".columns", visibleColumnsPositions);
			}
		}
		for (Object visibleId : table.getVisibleColumns()) {
			String widthStr = user.getColumnUtil()
					.getColumnWidth(this.getClass().getCanonicalName() + "." + visibleId.toString() + ".width");

			// A bad stored width throws NumberFormatException, which is an
			// IllegalArgumentException, so it is logged and that column is skipped.
			if (widthStr != null) {
				try {
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
					log.debug("widthStr: {}", widthStr);

					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}

		}

		String headers[] = table.getColumnHeaders();
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil()
					.getColumnCollapsed(this.getClass().getCanonicalName() + "." + propertyId + ".collapsed");

			try {

				// A column is collapsed if the user stored that, or if its header ends with
				// "__ID__". When a stored value exists, the header check and its Integer casts
				// never run.
				if (collapsedColumn != null || ((Integer)propertyId >= 0
						&& (Integer)propertyId < headers.length
						&& headers[(Integer) propertyId].endsWith("__ID__"))) {

					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
				
			}
		}
	}

	/**
	 * Refresh can run outside a request, so the current UI is taken from the first table. If the
	 * container cannot be updated in place, a full renderData runs, and then selections are
	 * reapplied. Any exception is logged with its stack trace and not rethrown.
	 */
	public void dataRefresh() {

					

		try {

				if (com.vaadin.ui.UI.getCurrent() == null) {

					for (CellSetFilterTable table : tables) { 
						UI.setCurrent(table.getUI());
						break;
					}
				}

				if (dataSourceContainer == null || ! dataSourceContainer.updateContainer(getCellSet(true))) {
					log.debug("cannot update container - full refresh");
					renderData();   
				}

				for (final CellSetFilterTable table : tables) {
					manageSelection(table);
				}
		} catch (Exception e) {
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionDetails = sw.toString();
			log.error("table data refresh:{}", exceptionDetails);
		}
	}

	/**
	 * Counts mandatory non-id filters and id filters that have SQL, and returns true only if the
	 * count is above zero and the flag is still true. An id filter with SQL sets the flag back to
	 * true, so order matters. An unset mandatory filter followed by an id filter gives true, while
	 * the reverse order gives false. With no filters, the result is false.
	 */
	public boolean renderAllowed() {
		if (getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				if (!filter.isOptional() && filter.getType() != DatamartFilter.FilterType.BY_ID && filter.getType() != DatamartFilter.FilterType.BY_HISTUUID) {
					cnt++;
					if (filter.getSelectedData().isEmpty()) {
						allOptionalOrSet = false;
					}
				}
				else {
					if (filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
						if (!filter.getSql().isEmpty()) {
							cnt++;
							allOptionalOrSet = true;
						}
					}
				}
			}
			if (allOptionalOrSet && cnt > 0) {
				return true;
			}
			return false;
		}
		return true;
	}

	/**
	 * Before initDone, the call is ignored. Afterwards, the locale goes to the decorator, tables,
	 * lookups and container, and the title label is translated again.
	 */
	public void localeChanged(Locale locale) {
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
			
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "h2memoryPersons"));
		}
	}

	public void receiveEvent(EventDispatcherEvent event) {
		
		String topic = event.getTopic();
		switch (event.getCommand()) {
			case SELECT : {
				MPerspective perspective = eclipseContext.get(MPerspective.class);
				if (perspective == null ) {
					return;
				}
				// The check below comes down to this: skip if the event names a different
				// perspective, or if the active part lists accepted senders and this sender is not
				// among them. Events sent by this view are then ignored.
				ArrayList<String> allowedSenderParts = (ArrayList<String>) eclipseContext.getActive(MPart.class).getTransientData().get("accepted_senders");
				if (event.getPerspective() != null && (perspective == null || !event.getPerspective().equals(perspective)) ||
						(allowedSenderParts == null || !allowedSenderParts.contains(event.getSender())) && allowedSenderParts != null) {
					break;
				}
				else {
					if (event.getSender().equals("net.pelnono.app.tester.model.tables.h2memoryPersons")) {
						return;
					}
				}
				// The filter generator decides whether the event changes a filter; only then is
				// the view re-rendered.
				if (filterGenerator.selectItem(event,getSelectById())) {
				log.debug("case SELECT - sender:{}",event.getSender());	
				renderData();
				}
				break;
			}

		case REFRESH:
			// Refreshes from this view are ignored, as are refreshes arriving while a UI other
			// than the one that built the tables is current.
			if (event.getSender().equals( "net.pelnono.app.tester.model.tables.h2memoryPersons") || UI.getCurrent() != parentUi) {
				return;
			}
			if (topic.equals("net.pelnono.app.tester.model.entities.H2memoryCompany")
					 ||
					
				topic.equals("net.pelnono.app.tester.model.entities.H2memoryPerson")
					 ||
					
					false
					) {
			datamartInstance.clearCache();	
			dataRefresh();
			}
			
			break;	
		case DELETE:
		case SAVE:
			if (event.getSender().equals( "net.pelnono.app.tester.model.tables.h2memoryPersons")) {
				return;
			}
			if (topic.equals("net.pelnono.app.tester.model.entities.H2memoryCompany")
					 ||
					
				topic.equals("net.pelnono.app.tester.model.entities.H2memoryPerson")
					 ||
					
					false
					) {
			// The cache is cleared for any matching topic, but data is refreshed only when the
			// saved or deleted id is in the datamart.
			datamartInstance.clearCache();	
			if (datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {       
					dataRefresh();
			}
			}
			
			break;		
		default:
			break;
		}
	}

	/**
	 * A non-null filter is broadcast as a SELECT under its name with its selected data. Both a
	 * null and a non-null filter then refresh the data.
	 */
	public void filterChanged(DatamartFilter changedFilter) {
		
		
		if (changedFilter != null) {
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT,
				changedFilter.getName(),
				"net.pelnono.app.tester.model.tables.h2memoryPersons");
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}", evnt);
			eventDispatcher.sendEvent(evnt);
			
		} 
		dataRefresh();
	}


	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
}
