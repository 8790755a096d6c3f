/*
 * A Vaadin view inside an Eclipse e4 workbench that shows one info grid of records filtered by the
 * id of a selected head record, and that reacts to event-dispatcher messages. After injection,
 * activate registers the view as locale listener and event receiver, and deactivate undoes both.
 * createView builds the layout manager, the filter decorator and a toolbar tagged with a random
 * id. createComponents then puts the grid from createDtoGrid into the data area, so it needs
 * createView to have run first. receiveEvent takes each event under one lock: a SELECT on
 * OSInterchangeHead swaps the grid's owner filter, REFRESH, SAVE or DELETE on BID_XRechnung
 * reloads the grid, and toolbar actions export the tables or render a report PDF on a background
 * thread behind a modal dialog.
 */
package net.pelnono.app.bdi.ex.model.tables;

import com.vaadin.data.Container.Filter;
import com.vaadin.data.util.filter.Compare;
import com.vaadin.server.DownloadStream;
import com.vaadin.server.FileDownloader;
import com.vaadin.server.StreamResource;
import com.vaadin.ui.Button;
import com.vaadin.ui.Component;
import com.vaadin.ui.HorizontalLayout;
import com.vaadin.ui.Label;
import com.vaadin.ui.ProgressBar;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;
import com.vaadin.ui.Window;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.UUID;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import net.pelnono.app.bdi.ex.model.actions.XRechnungDownloadHeadsTableToolbarToolbar;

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
import org.eclipse.osbp.utils.vaadin.OurNotification;
import org.eclipse.osbp.utils.vaadin.ViewLayoutManager;
import org.eclipse.osbp.vaaclipse.common.ecview.api.IECViewSessionHelper;
import org.eclipse.osbp.xtext.action.TableActionEnum;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedCellSet;
import org.eclipse.osbp.xtext.datamart.common.sql.OperativeDtoContainer;
import org.eclipse.osbp.xtext.report.runtime.IReportRegistration;
import org.eclipse.osbp.xtext.report.runtime.ReportRegistrationServiceBinder;
import org.eclipse.osbp.xtext.report.runtime.RuntimeBaseReport;
import org.eclipse.osbp.xtext.table.common.CellSetFilterTable;
import org.eclipse.osbp.xtext.table.common.CellSetIndexedContainer;
import org.eclipse.osbp.xtext.table.common.PropertyLookup;
import org.eclipse.osbp.xtext.table.common.TableFilterDecorator;
import org.eclipse.osbp.xtext.table.common.export.CsvExport;
import org.eclipse.osbp.xtext.table.common.export.ExcelExport;
import org.eclipse.osbp.xtext.table.common.export.PdfExport;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("restriction")
public class XRechnungDownloadTableGrid extends 	AbstractHybridVaaclipseView	 implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {
	/**
	 * The logger category is the class name prefixed with "tables.", so logging configuration can
	 * address all table views under that prefix.
	 */
	private static Logger log = LoggerFactory.getLogger("tables."+XRechnungDownloadTableGrid.class.getName());
	/**
	 * Set as the last step of createView; localeChanged does nothing until then, because the
	 * decorator, collections and layout manager it touches are still null.
	 */
	private boolean initDone = false;
	private	boolean			isSelected =	false;
	private VerticalLayout parent;
	private UI parentUi;
	@Inject
	private IEclipseContext eclipseContext;
	@Inject
	private IUser user;
	@Inject
	private IEventDispatcher eventDispatcher;

	
	/**
	 * Created empty in createView and returned as is by getCoordinateSystem; null before
	 * createView.
	 */
	private ArrayList<Integer> coordinateSystem;
	
	private IViewLayoutManager layoutManager;
	
	@Inject
	private IDSLMetadataService dslMetadataService;
	
	@Inject
	private IBlobService blobService;
	
	private long lastRefresh =	0;
	/**
	 * Id of the head record whose entries the grid shows, kept between calls so a grid rebuilt by
	 * createDtoGrid keeps the last selection. It holds the string "xxx" while no head is selected,
	 * so the owner filter always gets a non-null value.
	 */
	private Object lastOwner;
	/**
	 * Lock held for the whole of receiveEvent, so dispatcher events are handled one at a time even
	 * when they arrive on different threads.
	 */
	private Object eventSynchronizer = new Object();
	
	@Inject
	private IGridSourceFacade			gridSourceService;
	@Inject
	private IECViewSessionHelper		ecviewPropsProvider;
	@Inject
	private ITypeProviderService		bundleSpaceTypeProvider;
	/**
	 * Created only by createDtoGrid; the null checks in setFocus and receiveEvent cover events or
	 * focus that come before the grid exists.
	 */
	private	SingleInfoGridComponent			grid;

	/**
	 * The component currently in the layout's data area, remembered so createComponents can remove
	 * it before adding a new one.
	 */
	private	Component dataComponent;
	private boolean mustRefresh = false;
	
	private HashMap<String,PropertyLookup> attributeLookupMap;
	private HashMap<Component,ArrayList<ArrayList<Integer>>> tabSheets;
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Created empty in createView; the export actions and localeChanged loop over it, so with an
	 * empty list they do nothing.
	 */
	private ArrayList<CellSetFilterTable> tables;
	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;
	
	private TableFilterDecorator tableFilterDecorator;
	/**
	 * PDF stream written by the render thread and read by the StreamResource when the browser
	 * fetches the file, so it is shared between that thread and the request thread.
	 */
	private ByteArrayInputStream is = null;
	/**
	 * Random per view instance; ACTION events are handled only when their topic equals this id, so
	 * toolbars of other views cannot trigger this view's exports.
	 */
	private String toolbarUUID;
	private XRechnungDownloadHeadsTableToolbarToolbar toolbarClass;
	private Thread reportPDFRendererThread;
	/**
	 * Non-null only while the report dialog is open; a second DOWNLOAD_REPORT is ignored until its
	 * close listener sets it back to null.
	 */
	private Window pdfRenderWindow;

 /**
  * Built by e4 injection; the layout, context and application go straight to the hybrid view base
  * class.
  */
 @Inject
	public XRechnungDownloadTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}			

	public ArrayList<Integer> getCoordinateSystem(){
		return coordinateSystem;
	}
	
	public DerivedCellSet getCellSet(boolean limited){
		operativeDtoContainer = null;
		DerivedCellSet cellSet = null; 
		if(cellSet != null){
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet; 
	}
	
	/**
	 * e4 calls this when the part gets focus; the grid may not exist yet, hence the null check.
	 */
	@Focus
	public void setFocus() {
		if (grid != null){
			grid.focus();
		}
	}
	
	/**
	 * Runs once injection is done. The two registrations here must be matched by the removals in
	 * deactivate, or the user and dispatcher keep calling a disposed view.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user	.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}
	
	/**
	 * Listeners are removed before the base view is destroyed, so no locale change or dispatcher
	 * event reaches a view that is being torn down.
	 */
	@PreDestroy
	public void deactivate() {
		user	.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}
	
	/**
	 * Puts this view into its own context under IE4Table, so anything resolving IE4Table from that
	 * context gets this instance.
	 */
	public void createView(VerticalLayout parent) {
		
		getContext().set(IE4Table.class, this);
		
		tables = new ArrayList<>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// Filter text changes take effect only after 500 ms, so typing a word does not filter once
		// per key.
		tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		
		this.parent = parent;
		coordinateSystem = new ArrayList<Integer>();	
		attributeLookupMap = new HashMap<String,PropertyLookup>();
		tabSheets = new HashMap<Component,ArrayList<ArrayList<Integer>>>();
		// The id is made before the toolbar is created with it, so the toolbar and receiveEvent's
		// ACTION check share the same value.
		toolbarUUID = UUID.randomUUID().toString();
		
		toolbarClass = new XRechnungDownloadHeadsTableToolbarToolbar();
		toolbarClass.createToolbar(eclipseContext, renderingEngine, themeResourceService, toolbarUUID);
		// Set last, so localeChanged only works once every object it uses has been created.
		initDone =	true;
	}

	
	/**
	 * Replaces any earlier data component instead of stacking a second one. It needs createView
	 * first, because layoutManager is built there; the expand ratio of 1 lets the grid fill the
	 * free space of the data area.
	 */
	public void createComponents(){
		if(dataComponent != null){
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}
		
		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
	}
	
	@Override
	public void setEnableManualInput(boolean manualInput) {
	}
	@Override
	public void setInput(Object dto) {
	}
	
	private boolean getSelectById(){
		return true;
	}
	
	public ISession getSession(){
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}
	
	/**
	 * Builds the grid in a child of the view's context, so the locale, ids, selection events and
	 * filters set here are visible to the grid's injection but never leak into the view's own
	 * context.
	 */
	public Component createDtoGrid(){
		IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());
		//always send the referenced gridSource's id to ensure each view getting it's own singleton gridSource instance
		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadTableGrid");
		// Maps each entity id topic to a SELECT event sent under this table's name; the sixteen
		// entries keep their insertion order.
		LinkedHashMap<String,EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		EventDispatcherEvent evnt;
		MPerspective perspective = (MPerspective)eclipseContext.get(MPerspective.class);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", "net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id",	evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeSettlementPayment.id", "net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeSettlementPayment.id",	evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnungLogisticsServiceCharge.id", "net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnungLogisticsServiceCharge.id",	evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnungCharge.id", "net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnungCharge.id",	evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeSettlement.id", "net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeSettlement.id",	evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans.id", "net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans.id",	evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnungIncludedNote.id", "net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnungIncludedNote.id",	evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnungAllowance.id", "net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnungAllowance.id",	evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItem.id", "net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItem.id",	evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTaxTotal.id", "net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTaxTotal.id",	evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", "net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",	evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnungFileAttachment.id", "net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnungFileAttachment.id",	evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnungNote.id", "net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnungNote.id",	evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeParty.id", "net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeParty.id",	evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPersistedInvoice.id", "net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPersistedInvoice.id",	evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnungCashDiscount.id", "net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnungCashDiscount.id",	evnt);
		childContext.set("selectionEvnt",	selectionEvntList );
		// Initial task data goes to the grid only when the task's operative DTO type is the
		// XRechnung DTO; otherwise "inputdata" stays unset in the child context.
		if("net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungDto".equals(getTaskOperativeDtoFqn())){
			childContext.set("inputdata",	getTaskInitialOperativeDtos());
		}
		// On the first build no head is selected yet, so the placeholder owner "xxx" is used.
		if(lastOwner == null){
			lastOwner = "xxx";
		}
		// The grid shows only rows whose headEntry.id equals lastOwner; for example, after head 42
		// was selected a rebuilt grid starts filtered to 42.
		childContext.set("ownerFilter", new Compare.Equal("headEntry.id", lastOwner));
		
		// ContextInjectionFactory creates the grid and injects it from the child context, which is
		// how the values set above reach it.
		grid	=	ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		return	grid;
	}
	
	/**
	 * Passes the new locale to the filter decorator, every table, every attribute lookup and the
	 * data container, then re-translates the view caption using the locale's language tag, such as
	 * "de-DE".
	 */
	@Override
	public void localeChanged(Locale locale) {
		if(initDone){
			tableFilterDecorator.setLocale(locale);
			for(CellSetFilterTable table : tables){
				table.setLocale(locale);
			}
			for(String key : attributeLookupMap.keySet()){
				attributeLookupMap.get(key).setLocale(locale);
			}
			if(dataSourceContainer != null){
				dataSourceContainer.setLocale(locale);
			}
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "XRechnungDownloadTable"));
		}
	}

	/**
	 * Runs the whole dispatch under eventSynchronizer, so state such as lastOwner, grid and
	 * pdfRenderWindow is changed by one event at a time.
	 */
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:
				MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
				if (perspective != null) {
				// only accept events from the same perspective and from accepted sender parts
					ArrayList<String> allowedSenderParts = (ArrayList<String>) ((MPart) eclipseContext .getActive(MPart.class)).getTransientData().get("accepted_senders");
					// checking parts
					if ((event.getPerspective() == null || perspective == null || event.getPerspective().equals(perspective)) && (allowedSenderParts == null || allowedSenderParts.contains(event.getSender()) ||  allowedSenderParts == null)) {
						// checking data key
						if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID)) {
							// typical master/detail
							if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadTable")) {
								Compare.Equal f = null;
								// Only a selection of an OSInterchangeHead changes the owner; a
								// null id falls back to "xxx", and an id such as 42 makes the
								// filter headEntry.id = 42.
								if ("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id".equals(topic)) {
									Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID);
									Object dto = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.DTO);
									if(id == null){
										lastOwner = "xxx";
										f = new Compare.Equal("headEntry.id", lastOwner);
									}else{
										lastOwner = id;
										f = new Compare.Equal("headEntry.id", lastOwner);
									}
									if(grid != null){
										grid.setContainerOwnerFilter((Filter) f);
									}
								}
							}
						}
					}
				}
				break;
			case REFRESH:
			case SAVE:
			case DELETE:
				// Refresh, save and delete events sent by this table itself are dropped, so it
				// does not reload from its own changes.
				if(event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.XRechnungDownloadTable")){
					return;
				}
				// Only events on the BID_XRechnung topic reload the grid, and only while
				// grid.isSelected returns false for that command.
				if(topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_XRechnung")){	//true, if the right table
					if(grid	!=	null){
						if(!grid.isSelected(event.getCommand()))
						{
							grid.refreshData();
							return;
						}
					}			
				}
				break;
			case ACTION:
				// Only button events from this view's own toolbar, matched by toolbarUUID, are
				// handled.
				if(toolbarUUID.equals(topic) && event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID)){
					Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID);
					if(id instanceof TableActionEnum){
						TableActionEnum enumId = (TableActionEnum) id;
						switch (enumId) {
						// Each table is exported on its own, with collapsed columns left out and
						// the view caption as title; Excel, CSV and PDF follow the same steps.
						case EXPORT_EXCEL:
							for(CellSetFilterTable table : tables){
								ExcelExport excelExport = new ExcelExport(table,themeResourceService);
								excelExport.excludeCollapsedColumns();
								excelExport.setReportTitle(layoutManager.getCaption());
								excelExport.export();
							}
							break;
						case EXPORT_CSV:
							for(CellSetFilterTable table : tables){
								CsvExport csvExport = new CsvExport(table,themeResourceService);
								csvExport.excludeCollapsedColumns();
								csvExport.setReportTitle(layoutManager.getCaption());
								csvExport.export();
							}
							break;
						case EXPORT_PDF:
							for(CellSetFilterTable table : tables){
								PdfExport pdfExport = new PdfExport(table,themeResourceService);
								pdfExport.excludeCollapsedColumns();
								pdfExport.setReportTitle(layoutManager.getCaption());
								pdfExport.export();
							}
							break;
						case DOWNLOAD_REPORT:
							// Only one report dialog at a time; a request arriving while one is
							// open is dropped.
							if(pdfRenderWindow != null) return;
							// The report name carried in the event selects the registered report
							// and is also used for labels and the file name.
							String reportName = (String) event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.STRING);
							IReportRegistration registration = ReportRegistrationServiceBinder.getReportRegistrationService(reportName);
							pdfRenderWindow = new Window();
							// allow a new report download once this dialog is closed
							pdfRenderWindow.addCloseListener(new Window.CloseListener() {
								@Override
								public void windowClose(Window.CloseEvent closeEvent) {
									pdfRenderWindow = null;
								}
							});
							// Labels are translated for the user's language; the download button
							// stays disabled until the PDF is ready.
							Button downloadButton = new Button(dslMetadataService.translate(user.getLocale().toLanguageTag(), "download file")+" "+reportName+".pdf");
							Label progressLabel = new Label(dslMetadataService.translate(user.getLocale().toLanguageTag(), "generating")+"...");
							ProgressBar progressBar = new ProgressBar();
							progressBar.setIndeterminate(true);
							// UI.getCurrent works only on the request thread, so the UI is
							// captured here for the background thread to change components through
							// ui.access.
							final UI ui = UI.getCurrent();
							Runnable r = new Runnable() {
								@Override
								public void run() {
									try{
										VerticalLayout vl = new VerticalLayout();
										RuntimeBaseReport	newInstance = registration.instantiateReport(vl, eclipseContext, getApplication(), dslMetadataService, themeResourceService, user);
										// If the report's id filters cannot be reset, the dialog
										// is closed and a warning is shown on the UI thread, and
										// no PDF is rendered.
										if(!newInstance.resetIdFilters()){
											ui.access(new Runnable() {
												@Override
												public void run() {
													if(pdfRenderWindow != null && pdfRenderWindow.isClosable()){
														pdfRenderWindow.close();
													}
														OurNotification.show("preparing for download failed", "preparing report for download failed", OurNotification.Type.WARNING_MESSAGE, reportName);
												}
											});
											return;
										}
										// The file name is the report name plus the current
										// milliseconds; getStream is overridden to wrap the is
										// field at the moment the browser fetches the file.
										FileDownloader fileDownloader = new FileDownloader(new StreamResource(newInstance, reportName+"_"+System.currentTimeMillis()+".pdf") {
											@Override
											public DownloadStream getStream() {
												DownloadStream ds = new DownloadStream(is, getMIMEType(), getFilename());
												ds.setBufferSize(getBufferSize());
												ds.setCacheTime(getCacheTime());
												return ds;
											}
										});
										is = newInstance.getPDF();
										// Attaching the downloader and enabling the button go
										// through ui.access, since Vaadin components may only be
										// changed under the session lock.
										ui.access(new Runnable() {
											@Override
											public void run() {
												fileDownloader.extend(downloadButton);
												progressLabel.setValue(dslMetadataService.translate(user.getLocale().toLanguageTag(), "Ready to download"));
												downloadButton.setEnabled(true);
												progressBar.setVisible(false);
											}
										});
									}finally{
										// Runs when the render task ends, whether it succeeded or
										// threw; errors while closing are swallowed.
										try{if(is != null)is.close();}catch(Exception e){}
									}
								}
							};
							downloadButton.setEnabled(false);
							// Close stops a render thread that is still running and closes the
							// dialog in the finally block even if stopping throws; ThreadDeath is
							// logged and rethrown.
							Button closeButton = new Button(dslMetadataService.translate(user.getLocale().toLanguageTag(), "Close"));
							closeButton.addClickListener(new Button.ClickListener() {
								
								@Override
								public void buttonClick(Button.ClickEvent event) {
									try{
										if(reportPDFRendererThread != null && reportPDFRendererThread.isAlive()){
											reportPDFRendererThread.stop();
										}
									}catch (ThreadDeath e){
										log.info("ThreadDeath exception caught");
										throw e;
									}finally{
										pdfRenderWindow.close();
									}
								}
							});
							// The dialog has a first row with progress bar and status text and a
							// second row with the download and close buttons.
							HorizontalLayout hl1 = new HorizontalLayout();
							hl1.setMargin(true);
							hl1.addComponent(progressBar);
							hl1.addComponent(progressLabel);
							hl1.setSpacing(true);
							HorizontalLayout hl2 = new HorizontalLayout();
							hl2.setMargin(true);
							hl2.addComponent(downloadButton);
							hl2.addComponent(closeButton);
							VerticalLayout vl = new VerticalLayout();
							vl.setMargin(true);
							vl.addComponent(hl1);
							vl.addComponent(hl2);
							pdfRenderWindow.setContent(vl);
							// The dialog is shown on the current UI before the thread starts, so
							// the thread's ui.access updates reach components that are already on
							// screen.
							UI.getCurrent().addWindow(pdfRenderWindow);
							pdfRenderWindow.center();
							pdfRenderWindow.bringToFront();
							reportPDFRendererThread = new Thread(r);
							reportPDFRendererThread.start();
							// A tray notification tells the user rendering has begun while the
							// dialog shows the progress.
							OurNotification.show("preparing for download", "preparing report for download", OurNotification.Type.TRAY_NOTIFICATION, reportName);
							break;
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
	 * Read and written only through these accessors; nothing else in this class changes
	 * lastRefresh from its starting value of 0.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}


	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
	

}
