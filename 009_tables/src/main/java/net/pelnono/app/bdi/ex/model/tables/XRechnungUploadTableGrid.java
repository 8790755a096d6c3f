/*
 * Shows a grid of uploaded XRechnung records inside an Eclipse 4 / Vaadin hybrid view and keeps it
 * in step with dispatcher events and the user's locale. After activate registers the view as a
 * locale listener and event receiver, createView sets up layout state and createComponents places
 * the grid built by createDtoGrid into the data area. The grid is built by injection from a child
 * context holding the locale, a source id, outgoing selection events and an owner filter on
 * "headEntry.id". SELECT events on the interchange-head topic update lastOwner and the grid's
 * owner filter. REFRESH, SAVE and DELETE events on the BID_XRechnung topic reload the grid.
 */
package net.pelnono.app.bdi.ex.model.tables;

import com.vaadin.data.Container.Filter;
import com.vaadin.data.util.filter.Compare;
import com.vaadin.data.util.filter.Compare.Equal;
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
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherCommand;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherDataTag;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher.SynchronizingReceiver;
import org.eclipse.osbp.runtime.common.session.ISession;
import org.eclipse.osbp.runtime.common.types.ITypeProviderService;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.ui.api.e4.IE4Table;
import org.eclipse.osbp.ui.api.layout.IViewLayoutManager;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.ui.api.user.IUser.UserLocaleListener;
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

public class XRechnungUploadTableGrid extends AbstractHybridVaaclipseView implements UserLocaleListener, SynchronizingReceiver, IE4Table {

	/**
	 * The logger category is this class name with a "tables." prefix.
	 */
	private static Logger log = LoggerFactory.getLogger("tables." + XRechnungUploadTableGrid.class.getName());

	/**
	 * Becomes true only at the end of createView; localeChanged does nothing until then, because
	 * the fields it uses are still null before that point.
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
	 * Null until createView replaces it with an empty list, so getCoordinateSystem returns null
	 * before that.
	 */
	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;

	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IBlobService blobService;

	private long lastRefresh = 0l;

	/**
	 * Id of the last selected interchange head, kept here so a grid rebuilt by createDtoGrid
	 * starts with the same owner filter as the one it replaces.
	 */
	private Object lastOwner;

	/**
	 * Lock for receiveEvent, so concurrent events cannot interleave their updates to lastOwner and
	 * the grid.
	 */
	private Object eventSynchronizer = new Object();

	@Inject
	private IGridSourceFacade gridSourceService;

	@Inject
	private IECViewSessionHelper ecviewPropsProvider;

	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;

	/**
	 * Set only by createDtoGrid; setFocus and receiveEvent check it for null because events and
	 * focus may arrive before the grid exists.
	 */
	private SingleInfoGridComponent grid;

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
	public XRechnungUploadTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	public DerivedCellSet getCellSet(boolean limited) {
		// a grid view holds no cell set, so this always yields null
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

	/**
	 * Calls initView first, then registers for locale and dispatcher callbacks.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	@PreDestroy
	public void deactivate() {
		// Unregisters both listeners before destroyView, the reverse of activate, so no callback
		// reaches the view while it is being torn down.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	@Override
	public void createView(final VerticalLayout parent) {
		// Publishes this view as the IE4Table in its own context.
		getContext().set(IE4Table.class, this);

		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
		// Fresh maps and lists are created here so localeChanged can iterate them once initDone is
		// set.
		coordinateSystem = new ArrayList<Integer>();

		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		initDone = true;
	}

	@Override
	public void createComponents() {
		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}
		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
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

	public ISession getSession() {
		// Returns whatever ISession the injected context holds; IEclipseContext.get yields null
		// when none is set.
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	public Component createDtoGrid() {
		// Values go into a child context so they reach the injected grid without being written
		// into the shared view context.
		IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());
		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadTableGrid");
		// Maps each entity id topic to the SELECT event the grid sends when a row of that entity
		// is chosen. Every event is tied to the current perspective and carries the table id as
		// sender, which receiveEvent uses to ignore its own echoes.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		MPerspective perspective = (MPerspective)eclipseContext.get(MPerspective.class);

		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", evnt);

		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeSettlementPayment.id", "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeSettlementPayment.id", evnt);

		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_XRechnungLogisticsServiceCharge.id", "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnungLogisticsServiceCharge.id", evnt);

		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_XRechnungCharge.id", "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnungCharge.id", evnt);

		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeSettlement.id", "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeSettlement.id", evnt);

		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans.id", "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans.id", evnt);

		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_XRechnungIncludedNote.id", "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnungIncludedNote.id", evnt);

		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_XRechnungAllowance.id", "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnungAllowance.id", evnt);

		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItem.id", "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItem.id", evnt);

		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTaxTotal.id", "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTaxTotal.id", evnt);

		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);

		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_XRechnungFileAttachment.id", "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnungFileAttachment.id", evnt);

		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_XRechnungNote.id", "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnungNote.id", evnt);

		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeParty.id", "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeParty.id", evnt);

		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPersistedInvoice.id", "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPersistedInvoice.id", evnt);

		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherCommand.SELECT, 
				"net.pelnono.app.bdi.ex.model.entities.BID_XRechnungCashDiscount.id", "net.pelnono.app.bdi.ex.model.tables.XRechnungUploadTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnungCashDiscount.id", evnt);

		childContext.set("selectionEvnt", selectionEvntList);
		// Initial rows are handed to the grid only when the inherited task reports
		// BID_XRechnungDto as its operative DTO type.
		if("net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungDto".equals(getTaskOperativeDtoFqn())){
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
		
		// With no head selected yet, the placeholder "xxx" is used, so the owner filter is never
		// built on a null value.
		if (lastOwner == null) {
			lastOwner = "xxx";
		}
		childContext.set("ownerFilter", new Equal("headEntry.id", lastOwner));
		// The grid reads the locale, source id, selection events, input data and owner filter from
		// the child context while it is injected.
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		return grid;
	}
	
	

	/**
	 * Pushes a new locale to the filter decorator, the filter tables, the lookups and the
	 * container, then retranslates the view label from the locale's language tag.
	 */
	public void localeChanged(Locale locale) {
		if (!initDone) {
			return;
		}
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
		layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "XRechnungUploadTable"));
	}

	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			// Event handling runs under eventSynchronizer; see that field for why.
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:
				MPerspective perspective = (MPerspective)eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					MPart activePart = (MPart)eclipseContext.getActive(MPart.class);
					ArrayList<String> allowedSenderParts = (ArrayList<String>)activePart.getTransientData().get("accepted_senders");
					// Java precedence groups this as (event perspective set and different from
					// ours) or (accepted_senders list present and lacking the sender). Example: an
					// event from another perspective is dropped, and so is an event whose sender
					// is missing from a non-null accepted_senders list.
					if (event.getPerspective() != null	&&
							(perspective == null || !event.getPerspective().equals(perspective)) ||
							((allowedSenderParts != null &&	!allowedSenderParts.contains(event.getSender()))) &&
							allowedSenderParts != null) {
						break;
					}
					if (!event.getData().containsKey(EventDispatcherDataTag.ID)) {
						break;
					}
					// Drops events whose sender is this table, which are the selections its own
					// grid sent out.
					if (event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.XRechnungUploadTable")) {
						break;
					}
					// A head selection narrows the grid to rows whose headEntry.id equals the head
					// id. A null id falls back to the "xxx" placeholder, and lastOwner keeps the
					// value for grids built later.
					if ("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id".equals(topic)) {
						Filter f = null;
						Object id = event.getData().get(EventDispatcherDataTag.ID);
						Object dto = event.getData().get(EventDispatcherDataTag.DTO);
						
		
						Equal equal;
						if (id == null) {
							lastOwner = "xxx";
							equal = new Compare.Equal("headEntry.id", lastOwner);
						} else {
							lastOwner = id;				
							equal = new Compare.Equal("headEntry.id", lastOwner);
						}

						if (grid != null) {
							grid.setContainerOwnerFilter(equal);
						}

					}
				}
			break;
			case REFRESH: 
			case SAVE:
				// Reloads only for relevant events, and not when the grid reports itself selected
				// for this command. SAVE falls through to the same code as REFRESH.
				if (potentiallyCoveredTopic(event) && grid != null && ! grid.isSelected(event.getCommand())) {
					grid.refreshData();
				}
			break;
			case DELETE:
				// DELETE applies the same test and reload as REFRESH and SAVE.
				if (potentiallyCoveredTopic(event) && grid != null && ! grid.isSelected(event.getCommand())) {
					grid.refreshData();
				}
			break;
			}
		}
	}
	
	/**
	 * True only when another sender reports on the plain BID_XRechnung topic. For example, sender
	 * "...XRechnungUploadTable" yields false, and topic "...BID_XRechnung.id" yields false because
	 * the match must be exact.
	 */
	private boolean potentiallyCoveredTopic(EventDispatcherEvent event) {
		return ! event.getSender()
		   .equals("net.pelnono.app.bdi.ex.model.tables.XRechnungUploadTable") &&
					event.getTopic().equals("net.pelnono.app.bdi.ex.model.entities.BID_XRechnung");	
	}

	/**
	 * lastRefresh starts at 0, and within this class it changes only through setLastRefresh.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
