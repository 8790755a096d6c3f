/*
 * Shows product-flag rows in a Vaadin info grid hosted in an Eclipse e4 view, and keeps that grid
 * in step with dispatcher events. The container builds the view, then calls activate, which runs
 * the base class's initView and registers the view for locale changes and events; deactivate
 * removes both. createView sets up the layout manager, the filter decorator and the toolbar.
 * createComponents puts the grid built by createDtoGrid into the data area. receiveEvent runs
 * under one lock: it refreshes the grid, moves its owner filter when a head entity is selected, or
 * runs toolbar actions such as table exports and a report download that renders on a background
 * thread.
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

import net.pelnono.app.bdi.ex.model.actions.ProductFlagsTableToolbarToolbar;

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

/**
 * Registers as IE4Table so context lookups reach this view, as a locale listener so captions
 * follow the user's language, and as a synchronizing dispatcher receiver for refresh, select and
 * toolbar events.
 */
@SuppressWarnings("restriction")
public class ProductFlagsTableGrid extends AbstractHybridVaaclipseView
		implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {

	/**
	 * The logger name is "tables." followed by the class name; it is written to only when the
	 * close button stops the report thread.
	 */
	private static Logger log = LoggerFactory.getLogger("tables." + ProductFlagsTableGrid.class.getName());
	/**
	 * Set only at the end of createView; localeChanged does nothing until then, because the
	 * decorator, lists and layout manager it touches are created there.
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
	 * Created empty in createView and handed out by getCoordinateSystem; it is null before
	 * createView runs.
	 */
	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;

	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IBlobService blobService;

	private long lastRefresh = 0;
	/**
	 * Id of the head entity whose entries the grid shows, matched against "headEntry.id";
	 * createDtoGrid and SELECT handling both replace null with the literal "xxx", so the
	 * Compare.Equal filter is never built on null.
	 */
	private Object lastOwner;
	/**
	 * Lock held for the whole of receiveEvent, so events arriving on different threads are handled
	 * one at a time and do not interleave updates to lastOwner or the grid.
	 */
	private Object eventSynchronizer = new Object();

	@Inject
	private IGridSourceFacade gridSourceService;

	@Inject
	private IECViewSessionHelper ecviewPropsProvider;

	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;

	/**
	 * Built in createDtoGrid; it stays null until createComponents first runs, which is why
	 * setFocus and receiveEvent check it before use.
	 */
	private SingleInfoGridComponent grid;

	/**
	 * The grid currently placed in the data area; createComponents removes it before adding a new
	 * one, so repeated calls replace the grid and do not stack grids.
	 */
	private Component dataComponent;

	private boolean mustRefresh = false;

	private HashMap<String, PropertyLookup> attributeLookupMap;
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;

	/**
	 * The export actions write one file per entry in this list, so an empty list produces no file.
	 */
	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;

	private TableFilterDecorator tableFilterDecorator;
	/**
	 * PDF bytes of the last rendered report; the render thread stores them here and the
	 * StreamResource's getStream reads this field when the user clicks download.
	 */
	private ByteArrayInputStream is = null;

	/**
	 * Random id given to the toolbar at creation; toolbar clicks arrive as ACTION events whose
	 * topic is this id, which lets receiveEvent ignore other toolbars' actions.
	 */
	private String toolbarUUID;
	private ProductFlagsTableToolbarToolbar toolbarClass;

	private Thread reportPDFRendererThread;
	/**
	 * Non-null while a report download dialog is open; DOWNLOAD_REPORT ignores new requests until
	 * the window's close listener clears it.
	 */
	private Window pdfRenderWindow;

	@Inject
	public ProductFlagsTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/*
	 * Get the DerivedCellSet; this grid has none.
	 * 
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
		// Focus can arrive before createComponents has built the grid, hence the null check.
		if (grid != null) {
			grid.focus();
		}
	}

	@PostConstruct
	public void activate() {
		// The view is built before the listeners are registered, so locale and dispatcher
		// callbacks find initialized fields.
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	@PreDestroy
	public void deactivate() {
		// Listeners go first, so no callback reaches the view while destroyView tears it down.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	@Override
	public void createView(VerticalLayout parent) {
		// Puts this view into the context so code asking the context for IE4Table gets this grid
		// view.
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
		coordinateSystem = new ArrayList<Integer>();

		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();

		// A fresh UUID per view instance keeps toolbar events of two open instances of this view
		// apart.
		toolbarUUID = UUID.randomUUID().toString();
		toolbarClass = new ProductFlagsTableToolbarToolbar();
		toolbarClass.createToolbar(eclipseContext, renderingEngine, themeResourceService, toolbarUUID);

		// Marks the view ready only after every field localeChanged uses has been created.
		initDone = true;
	}

	@Override
	public void createComponents() {
		// Removing the old grid first keeps exactly one grid in the data area on a rebuild.
		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}
		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		// An expand ratio of 1 lets the grid take the free space of the data area.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1f);

	}

	@Override
	public void setEnableManualInput(boolean manualInput) {
		// ignored
	}

	@Override
	public void setInput(Object dto) {
		// ignored
	}

	private boolean getSelectById() {
		return true;
	}

	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	public Component createDtoGrid() {

		// A child context keeps these grid settings local, so they do not leak into the view's own
		// context.
		IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());
		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.ProductFlagsTableGrid");
		// selection list
		EventDispatcherEvent evnt;
		// Three SELECT events, one for each entity id attribute, keyed by that attribute and sent
		// as the table ProductFlagsTable; the grid reads them from the "selectionEvnt" key.
		// LinkedHashMap keeps them in insertion order.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<>();
		MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductFlagProduct.id",
				"net.pelnono.app.bdi.ex.model.tables.ProductFlagsTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductFlagProduct.id", evnt);
		childContext.set("selectionEvnt", selectionEvntList);
		// Initial task DTOs are passed in only when the task's operative DTO type is the product
		// flag DTO.
		if ("net.pelnono.app.bdi.ex.model.dtos.BID_ProductFlagDto".equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
		// Before any head has been selected, the owner filter compares headEntry.id against the
		// literal "xxx".
		if (lastOwner == null) {
			lastOwner = "xxx";
		}
		childContext.set("ownerFilter", new Compare.Equal("headEntry.id", lastOwner));
		// ContextInjectionFactory creates the grid and fills its injected fields from the child
		// context set up above.
		grid = (SingleInfoGridComponent) ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		return grid;
	}

	@Override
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
			// Re-translates the view caption for the new language tag, for example "de-DE".
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "ProductFlagsTable"));
		}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {

		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case REFRESH:
			case SAVE:
			case DELETE:
				// Own events are skipped, and only events on the BID_ProductFlag topic refresh the
				// grid, and only while grid.isSelected returns false for that command.
				if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.ProductFlagsTable")) {
					if (topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag")) {
						if (grid != null && !grid.isSelected(event.getCommand())) {
							grid.refreshData();
						}
					}
				}
				break;
			case ACTION:
				// Only clicks from this view's own toolbar, identified by its UUID topic, are
				// handled here.
				if (toolbarUUID.equals(topic)) {
					if (event.getData().containsKey(EventDispatcherDataTag.BUTTON_ID)) {
						Object id = event.getData().get(EventDispatcherDataTag.BUTTON_ID);
						if (id instanceof TableActionEnum) {
							TableActionEnum enumId = (TableActionEnum) id;
							switch (enumId) {
							case EXPORT_EXCEL:
								// Each export leaves out collapsed columns and uses the view
								// caption as its title.
								for (CellSetFilterTable table : tables) {
									ExcelExport excelExport = new ExcelExport(table, themeResourceService);
									excelExport.excludeCollapsedColumns();
									excelExport.setReportTitle(layoutManager.getCaption());
									excelExport.export();
								}
								break;
							case EXPORT_CSV:
								for (CellSetFilterTable table : tables) {
									CsvExport csvExport = new CsvExport(table, themeResourceService);
									csvExport.excludeCollapsedColumns();
									csvExport.setReportTitle(layoutManager.getCaption());
									csvExport.export();

								}
								break;
							case EXPORT_PDF:
								for (CellSetFilterTable table : tables) {
									PdfExport pdfExport = new PdfExport(table, themeResourceService);
									pdfExport.excludeCollapsedColumns();
									pdfExport.setReportTitle(layoutManager.getCaption());
									pdfExport.export();
								}
								break;
							case DOWNLOAD_REPORT:
							    // Only one download dialog at a time; a second request while the
							    // window is open is dropped.
							    if(pdfRenderWindow != null) {
							        break;
							    }
							    // The report name taken from the event selects the registered
							    // report and also names the button caption and the file.
							    String reportName = (String) event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.STRING);
								IReportRegistration registration = ReportRegistrationServiceBinder.getReportRegistrationService(reportName);
								pdfRenderWindow = new Window();
								pdfRenderWindow.addCloseListener(new Window.CloseListener() {
									@Override
									public void windowClose(Window.CloseEvent e) {
										pdfRenderWindow = null;
									}
								});

								Button downloadButton = new Button(
										dslMetadataService.translate(user.getLocale().toLanguageTag(), "download file")
										+ " "
										+ reportName 
										+ ".pdf"
								);
								Label progressLabel = new Label(dslMetadataService.translate(user.getLocale().toLanguageTag(), "generating")+"...");
								ProgressBar progressBar = new ProgressBar();
								progressBar.setIndeterminate(true);

								// The UI is captured here because the background thread has no
								// current UI; every UI change from that thread goes through
								// ui.access, which runs it under the session lock.
								final UI ui = UI.getCurrent();
								Runnable r = new Runnable() {
									@Override
									public void run() {
										try{
											VerticalLayout vl = new VerticalLayout();
											RuntimeBaseReport newInstance = registration
													.instantiateReport(vl, eclipseContext, getApplication(), dslMetadataService, themeResourceService, user);
											// If the report's id filters cannot be reset, the
											// dialog closes, a warning is shown and the thread
											// ends without offering a download.
											if(!newInstance.resetIdFilters()){
												ui.access(new Runnable() {
													@Override
													public void run() {
														if(pdfRenderWindow != null){
															if(pdfRenderWindow.isClosable()){
																pdfRenderWindow.close();
															}
														}
														OurNotification.show(
																"preparing for download failed",
																"preparing report for download failed",
																OurNotification.Type.WARNING_MESSAGE,
																new String[] { reportName }
														);
													}
												});
												return;
											}
										
										// The file name is the report name plus the current
										// milliseconds, so a report "Flags" downloads as
										// "Flags_<millis>.pdf".
										FileDownloader fileDownloader = new FileDownloader(
												new StreamResource(newInstance,
														reportName + "_" + System.currentTimeMillis() + ".pdf")
												{
													@Override
													public DownloadStream getStream()
													{
														// Serves the stored field "is" rather than the
														// report's own stream, so the bytes rendered on the
														// thread are the ones downloaded.
														DownloadStream ds = new DownloadStream(is, getMIMEType(), getFilename());
														ds.setBufferSize(getBufferSize());
														ds.setCacheTime(getCacheTime());
														return ds;
													}
												}
										);
										is = newInstance.getPDF();
										// The downloader is attached and the button enabled only
										// once the PDF exists, replacing the progress bar with the
										// ready label.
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
											// Closing a ByteArrayInputStream has no effect, so the
											// bytes stay readable for the later download.
											try{
												if(is != null){
												is.close();
												}
											} catch(Exception e){

											}
										}
									}
								};
								// The button stays disabled until the render thread has produced
								// the PDF.
								downloadButton.setEnabled(false);

								Button closeButton = new Button(dslMetadataService.translate(user.getLocale().toLanguageTag(), "Close"));
								closeButton.addClickListener(new Button.ClickListener() {
									@Override
									public void buttonClick(Button.ClickEvent event) {
										try{
											// Stops a render that is still running, rethrows the
											// ThreadDeath it may raise, and closes the window in
											// the finally block in every case.
											if(reportPDFRendererThread != null){
												if(reportPDFRendererThread.isAlive()){
													reportPDFRendererThread.stop();
												}
											}
										}catch(ThreadDeath e){
											log.info("ThreadDeath exception caught");
											throw e;
										}finally{
											pdfRenderWindow.close();
										}
									}
								});
								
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
								// The window is shown before the thread starts, so the thread's
								// ui.access calls update components that are already on screen.
								UI.getCurrent().addWindow(pdfRenderWindow);
								pdfRenderWindow.center();
								pdfRenderWindow.bringToFront();
								reportPDFRendererThread = new Thread(r);
								reportPDFRendererThread.start();
	
								OurNotification.show("preparing for download", "preparing report for download", OurNotification.Type.TRAY_NOTIFICATION, new String[] { reportName });
								break;
							default:
								break;
							}
						}
					}
				}
				break;
			case SELECT:
				// SELECT events are handled only inside a perspective and are filtered by the
				// active part's "accepted_senders" list.
				MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					// non global event
					ArrayList<String> allowedSenderParts = (ArrayList<String>) ((MPart) eclipseContext.getActive(MPart.class))
							.getTransientData().get("accepted_senders");
					// Skips events tagged with another perspective, and events whose sender is
					// missing from the accepted list when such a list exists; a null list accepts
					// any sender.
					if ((event.getPerspective() != null && (perspective == null || !event.getPerspective().equals(perspective)))
							|| ((allowedSenderParts == null || !allowedSenderParts.contains(event.getSender()))
									&& allowedSenderParts != null)) {
						break;
					}
					// Only foreign events carrying an ID and sent for the head entity's id topic
					// move the owner filter.
					if (event.getData().containsKey(EventDispatcherDataTag.ID)
							&& !event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.ProductFlagsTable")) {
						if ("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id".equals(topic)) {
							Filter f = null;
							Object id = event.getData().get(EventDispatcherDataTag.ID);
							Object dto = event.getData().get(EventDispatcherDataTag.DTO);
							Compare.Equal equal;
							// A cleared selection (null id) falls back to "xxx"; otherwise the
							// grid is filtered to entries whose headEntry.id equals the selected
							// id.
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
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Only these accessors touch lastRefresh in this class, and they neither read nor change it
	 * anywhere else here.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
