/*
 * Builds the tester's navigation menu: an accordion with one "Menu" tab that holds a tree of
 * perspective entries, each added only when the user access service authorizes it and its parent.
 * init creates the BPMN window and the tabs and items maps first, registers for locale changes and
 * builds the component once; getMenu hands that same component to every popup button. Selecting a
 * tab swaps icons through selectedMap and creates or destroys the filter and report views. While a
 * popup is shown, per-item runnables mirror each handler's canExecute into the item's enabled
 * state; hiding the popup or destroy removes them.
 */
package net.pelnono.app.tester.model.menus;

import com.vaadin.data.Property;
import com.vaadin.ui.AbstractOrderedLayout;
import com.vaadin.ui.AbstractSelect;
import com.vaadin.ui.Accordion;
import com.vaadin.ui.Component;
import com.vaadin.ui.MenuBar;
import com.vaadin.ui.TabSheet;
import com.vaadin.ui.Tree;
import com.vaadin.ui.VerticalLayout;

import java.util.HashMap;
import java.util.Locale;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;
import javax.inject.Named;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.ui.api.contextfunction.IUserMenuProvider;
import org.eclipse.osbp.ui.api.contextfunction.IVaadinDialogProvider;
import org.eclipse.osbp.ui.api.contextfunction.IViewEmbeddedProvider;
import org.eclipse.osbp.ui.api.menu.IMenuItemHandler;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.perspective.IPerspectiveProvider;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.ui.api.useraccess.IUserAccessService;
import org.eclipse.osbp.utils.vaadin.bpmn.BpmnWindow;
import org.eclipse.osbp.vaaclipse.api.VaadinExecutorService;
import org.eclipse.osbp.xtext.menu.common.MenuBase;
import org.eclipse.osbp.xtext.menu.common.UserMenuItem;
import org.eclipse.xtext.xbase.lib.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.vaadin.hene.popupbutton.PopupButton;

/**
 * The tester's menu: one accordion tab with the tester's perspectives, built from the nodes the
 * current user is authorized for, and handed out as popup content.
 */
public class TesterMenu extends MenuBase implements IUserMenuProvider, IUser.UserLocaleListener, PopupButton.PopupVisibilityListener {

	/**
	 * The logger name is the class name prefixed with "menu.", so menu logging can be configured
	 * separately.
	 */
	static private Logger log = LoggerFactory.getLogger("menu." + TesterMenu.class.getName());

	@Inject
	private IThemeResourceService themeResourceService;
	@Inject
	private IUserAccessService userAccessService;
	@Inject
	private IDSLMetadataService dslMetadataService;
	@Inject
	private IEventDispatcher eventDispatcher;
	@Inject
	private IPerspectiveProvider perspectiveProvider;
	@Inject
	private IUser user;

	/**
	 * Remembers the selected tab of each accordion so setIcon can find the tab whose icon it
	 * resets; each createMenu call rebuilds it empty.
	 */
	private HashMap<Accordion, Component> selectedMap;
	/**
	 * Built once in init and returned by every getMenu call, so all popups share one component.
	 */
	private VerticalLayout menuComponent;
	@Inject
	private IEclipseContext context;

	/**
	 * Optional, so each handler field stays null when the context holds no object under that name.
	 */
	@Inject
	@Optional
	@Named("ReloadModelHandler")
	private IMenuItemHandler reloadModelHandler; 

	@Inject
	@Optional
	@Named("DesignModeHandler")
	private IMenuItemHandler designModeHandler; 

	@Inject
	@Optional
	@Named("DesignerUndoHandler")
	private IMenuItemHandler designerUndoHandler; 

	@Inject
	@Optional
	@Named("DesignerRedoHandler")
	private IMenuItemHandler designerRedoHandler; 

	@Inject
	@Optional
	@Named("NewPerspectiveHandler")
	private IMenuItemHandler newPerspectiveHandler; 

	@Inject
	@Optional
	@Named("ChangePerspectiveHandler")
	private IMenuItemHandler changePerspectiveHandler; 

	@Inject
	@Optional
	@Named("ExportPerspectiveHandler")
	private IMenuItemHandler exportPerspectiveHandler; 

	@Inject
	@Optional
	@Named("DownloadPerspectiveHandler")
	private IMenuItemHandler downloadPerspectiveHandler; 

	// the providers

	@Inject
	@Named("UserFilter")
	private IVaadinDialogProvider userFilter;

	/**
	 * Injected by name; createMenu's listener still checks this field and userFilter for null
	 * before use.
	 */
	@Inject
	@Named("ReportPrinterDialog")
	private IVaadinDialogProvider reportPrinter;

	@Inject
	private VaadinExecutorService executorService;
	
	/**
	 * Keyed by menu bar item, so one item never gets two updaters. Each value is the runnable
	 * handed to the executor, kept so it can be removed again.
	 */
	private HashMap<MenuBar.MenuItem, Runnable> enabledUpdaters = new HashMap<>();
	/**
	 * Maps each handler to the menu bar item whose enabled state follows the handler's canExecute.
	 */
	private HashMap<IMenuItemHandler, MenuBar.MenuItem> menuItems = new HashMap<>();
	private BpmnWindow bpmnWindow;

	/**
	 * All fields are injected by the e4 context
	 */
	@Inject
	public TesterMenu() {
		super();
	}

	/**
	 * Initialize the menu. Immediately build the menu items.
	 */
	@PostConstruct
	public void init() {
		// Must exist before createMenu, because the value change listener built there captures
		// this window.
		bpmnWindow = new BpmnWindow(context);
		bpmnWindow.setId("bpmWindow");
		
		// Both maps are filled by createMenu, so they must be created first.
		tabs = new HashMap<>();
		items = new HashMap<>();

		// Removed again in destroy; without that this instance stays referenced by the user.
		user.addUserLocaleListener(this);
		locale = user.getLocale();
		menuComponent = createMenu();
		// Runs only after createMenu has filled tabs and items.
		localeChanged(locale);

	}
	
	@PreDestroy
	public void destroy() {
		// The null checks and resets make a second destroy call do nothing.
		if (user != null) {
			user.removeUserLocaleListener(this);
			user = null;
		}
		if(bpmnWindow != null) {
			bpmnWindow.dispose();
			bpmnWindow = null;
		}
		// The popup may still be open at disposal, so its updaters are removed here too.
		unregisterEnablementUpdaters();
	}
	
	public VerticalLayout createMenu() {
		// A fresh map per build, so icons are tracked only for the accordion built here.
		selectedMap = new HashMap<Accordion, Component>();
		VerticalLayout tabRoot = new VerticalLayout();
		tabRoot.setSizeFull();
		// Supplies each tree item's localized description as its tooltip.
		final AbstractSelect.ItemDescriptionGenerator generator = new AbstractSelect.ItemDescriptionGenerator() {
			public String generateDescription(Component source, Object itemId, Object propertyId) {
				// Every tree item added in this class is a UserMenuItem; any other item type would
				// throw ClassCastException.
				return ((UserMenuItem) itemId).getI18nDescription();
			}
		};
		
		final MPerspective perspective = context.get(MPerspective.class);
		// Locale, window and perspective are captured once at build time, not looked up again per
		// click.
		final Property.ValueChangeListener valueChangeListener = standardValueChangeListener(locale, bpmnWindow, perspective);
		final Accordion accordion = new Accordion();
		accordion.setId("Menu");
		tabRoot.addComponent(accordion);

		// The same width string is applied to the accordion and the tree.
		String width = menuWithInPix("600px");
		accordion.setWidth(width);
		accordion.addStyleName("os-accordion-level0");
	
		accordion.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {

			@Override
			public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
				// Order matters: reset the old tab to the expand icon, record the new tab, then
				// give it the collapse icon. Recording first would leave the old tab showing
				// collapse.
				setIcon(accordion, false);
				selectedMap.put(accordion, accordion.getSelectedTab());
				setIcon(accordion, true);
				
				// The tab's layout data decides what happens: an embedded view provider, a tab
				// name string, or null.
				Component component = accordion.getSelectedTab();
				if(component instanceof AbstractOrderedLayout){
					Object data = ((VerticalLayout)component).getData();
					if(data instanceof IViewEmbeddedProvider){
						IViewEmbeddedProvider view = (IViewEmbeddedProvider)((AbstractOrderedLayout)component).getData();
						// The embedded view builds its components on every selection of its tab.
						// Then the current user is sent to the perspective as a SELECT event from
						// "Menu", carrying the user DTO and its ID.
						view.createComponents();
						EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
								EventDispatcherEvent.EventDispatcherCommand.SELECT, userAccessService.getUser().getClass().getCanonicalName(), "Menu");
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.DTO, userAccessService.getUser());
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, userAccessService.getId());
						eventDispatcher.sendEvent(evnt);
						// Returning here leaves the filter and report views as they were.
						return;
					}else if(data instanceof String){
						// "tabFilter" shows the filter and drops the printer view, "tabReport"
						// does the reverse, and any other string drops both.
						switch ((String)data) {
						case "tabFilter":
							if(userFilter!=null){
								userFilter.createView((VerticalLayout) component);
							}
							if(reportPrinter!=null){
								reportPrinter.destroyView();
							}
							break;
						case "tabReport":
							if(userFilter!=null){
								userFilter.destroyView();
							}
							if(reportPrinter!=null){
								reportPrinter.createView((VerticalLayout) component);
							}
							break;
						default:
							if(userFilter!=null){
								userFilter.destroyView();
							}
							if(reportPrinter!=null){
								reportPrinter.destroyView();
							}
							break;
						}
					}else if(data==null){
						if(userFilter!=null){
							userFilter.destroyView();
						}
						if(reportPrinter!=null){
							reportPrinter.destroyView();
						}
					}
				}
			}
		});

		// add menu trees to stack
		if (dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.tester.model.menus.Menu", userAccessService)) {
			VerticalLayout tabMenu = new VerticalLayout();
			tabMenu.setId("tabMenu");
			Tree categoryMenu = new Tree();
			categoryMenu.setId("categoryMenu");
			// Nodes can be dragged only when the metadata service reports isPelnono.
			if(dslMetadataService.isPelnono()){
				categoryMenu.setDragMode(Tree.TreeDragMode.NODE);
			}
			// Selecting a tree item runs the standard listener built above.
			categoryMenu.addValueChangeListener(valueChangeListener);
			categoryMenu.addExpandListener(defaultExpandListener());
			categoryMenu.setItemDescriptionGenerator(generator);
			categoryMenu.setWidth(width);
			categoryMenu.addStyleName("os-menutree-level0");
			tabMenu.addComponent(categoryMenu);
			// The tab starts with the expand icon, which the selection listener swaps.
			accordion.addTab(tabMenu, "Menu", themeResourceService.getThemeResource("expand_arrow_16", IThemeResourceService.ThemeResourceType.ICON));
			// Recorded with the key "Menu" in tabs, which localeChanged reads after the build.
			tabs.put(accordion.getTab(tabMenu), new Pair<String, String>("Menu", ""));
			if (dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.tester.model.menus.Menu.Tables", userAccessService)) {
			
			// A NONE item with empty target and path is a category that only groups the
			// perspective leaves below it.
			UserMenuItem MenuTables = new UserMenuItem(dslMetadataService, "Tables", "Tables", UserMenuItem.UserMenuItemType.NONE, "", "", "");
			items.put(MenuTables, "Tables");
			categoryMenu.addItem(MenuTables);
			categoryMenu.setParent(MenuTables, categoryMenu);
			categoryMenu.setChildrenAllowed(MenuTables, true);
			if (dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.tester.model.menus.Menu.Tables.Persons", userAccessService)) {
				
				// A PERSPECTIVE item carries the perspective ID, its description and the path
				// /Tables/Persons; as a leaf it allows no children.
				UserMenuItem TablesPersons = new UserMenuItem(dslMetadataService, "Persons", "net.pelnono.app.tester.model.perspectives.Persons", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Persons of every database", "", "/Tables/Persons");
				items.put(TablesPersons, "Persons");
				categoryMenu.addItem(TablesPersons);
				categoryMenu.setParent(TablesPersons, MenuTables);
				categoryMenu.setChildrenAllowed(TablesPersons, false);
				}
			if (dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.tester.model.menus.Menu.Tables.Companies", userAccessService)) {
				
				UserMenuItem TablesCompanies = new UserMenuItem(dslMetadataService, "Companies", "net.pelnono.app.tester.model.perspectives.Companies", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Companies of every database", "", "/Tables/Companies");
				items.put(TablesCompanies, "Companies");
				categoryMenu.addItem(TablesCompanies);
				categoryMenu.setParent(TablesCompanies, MenuTables);
				categoryMenu.setChildrenAllowed(TablesCompanies, false);
				}
			
			}
			if (dslMetadataService.isMenuNodeAuthorized("net.pelnono.app.tester.model.menus.Menu.Interchanges", userAccessService)) {
			
			// Interchanges is a top-level leaf beside Tables.
			UserMenuItem MenuInterchanges = new UserMenuItem(dslMetadataService, "Interchanges", "net.pelnono.app.tester.model.perspectives.Interchanges", UserMenuItem.UserMenuItemType.PERSPECTIVE, "Data interchanges", "", "/Interchanges");
			items.put(MenuInterchanges, "Interchanges");
			categoryMenu.addItem(MenuInterchanges);
			categoryMenu.setParent(MenuInterchanges, categoryMenu);
			categoryMenu.setChildrenAllowed(MenuInterchanges, false);
			}
		}
		// Runs on every build, even when nothing was authorized.
		dslMetadataService.persistMenuCache();
		return tabRoot;
	}

	/**
	 * Puts the collapse icon on the tab recorded for this accordion when open is true, and the
	 * expand icon otherwise.
	 */
	public void setIcon(Accordion accordion, boolean open){
		// Before the first selection the accordion has no entry, so the null check covers a
		// missing tab.
		TabSheet.Tab tab= accordion.getTab(selectedMap.get(accordion));
		if(tab!=null){
			if(open){
				tab.setIcon(themeResourceService.getThemeResource("collapse_arrow_16", IThemeResourceService.ThemeResourceType.ICON));
			}else{
				tab.setIcon(themeResourceService.getThemeResource("expand_arrow_16", IThemeResourceService.ThemeResourceType.ICON));
			}
		}
	}

	/**
	 * Returns the IMenuProvider popup menu.
	 */
	@Override
	public VerticalLayout getMenu(PopupButton popup) {
		// Each call adds this listener again and returns the same component built in init.
		popup.addPopupVisibilityListener(this);
		return menuComponent;
	}

	@Override
	public void localeChanged(Locale locale) {
		super.localeChanged(locale);
	}

	@Override
	public void popupVisibilityChange(PopupButton.PopupVisibilityEvent event) {
		if(event.isPopupVisible()){
			registerEnablementUpdaters();
		}else{
			unregisterEnablementUpdaters();
		}
	}
	
	/**
	 * Hands the executor one always-running runnable for each handler's menu item.
	 */
	public void registerEnablementUpdaters(){
		// containsKey keeps reopening the popup from registering a second updater for the same
		// item.
		for(final IMenuItemHandler handler:menuItems.keySet()){
			if(!enabledUpdaters.containsKey(menuItems.get(handler))){
				Runnable runnable = new Runnable(){
					@Override
					public void run() {
						// canExecute is asked again on every run, so the item follows the
						// handler's state while the popup is open.
						boolean can = handler.canExecute();
						// setEnabled is called only on a real change, avoiding needless UI updates
						// on each run.
						if(menuItems.get(handler).isEnabled() != can){
							menuItems.get(handler).setEnabled(can);
						}
					}};
				enabledUpdaters.put(menuItems.get(handler), runnable);
				// The runnable keeps running until it is removed through removeAlwaysRunnable.
				executorService.invokeLaterAlways(runnable);
			}
		}
	}
	/**
	 * Removes each item's updater from the map and from the executor; destroy calls this as well.
	 */
	public void unregisterEnablementUpdaters(){
		for(final IMenuItemHandler handler:menuItems.keySet()){
				// Items without an updater yield null and are skipped, so repeated calls are
				// harmless.
				Runnable runnable = enabledUpdaters.remove(menuItems.get(handler));
				if(runnable != null) {
					executorService.removeAlwaysRunnable(runnable);
				}
		}
	}
}
