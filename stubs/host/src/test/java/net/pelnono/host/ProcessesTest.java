package net.pelnono.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.osbp.authentication.account.dtos.UserAccountDto;
import org.eclipse.osbp.bpm.api.BPMServiceBinder;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.standin.Platform;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.xtext.table.common.CellSetFilterTable;
import org.eclipse.osbp.xtext.table.common.CheckboxSelectionCellSetFilterTable;
import org.junit.Test;

import com.vaadin.ui.Button;
import com.vaadin.ui.Component;
import com.vaadin.ui.HasComponents;
import com.vaadin.ui.Label;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;

/** EnableUsers, started from the start page: its task is started from the task list, worked in its select view and completed. */
public class ProcessesTest {

	private static <T extends Component> List<T> all(HasComponents layout, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Iterator<Component> it = layout.iterator(); it.hasNext();) {
			Component component = it.next();
			if (type.isInstance(component)) {
				found.add(type.cast(component));
			} else if (component instanceof HasComponents) {
				found.addAll(all((HasComponents) component, type));
			}
		}
		return found;
	}

	private static UserAccountDto account(String name, String email, String position, boolean enabled) {
		UserAccountDto account = new UserAccountDto();
		account.setUserName(name);
		account.setEmail(email);
		account.setPosition(position);
		account.setEnabled(enabled);
		DtoServiceAccess.getService(UserAccountDto.class).update(account);
		return account;
	}

	@Test
	public void enableUsersEnablesTheSelectedAccountsWithTheirTemplatesSettings() throws Exception {
		Host host = Host.start();
		UI ui = new HostUI();
		UI.setCurrent(ui);
		IDTOService<UserAccountDto> accounts = DtoServiceAccess.getService(UserAccountDto.class);
		// a domain of its own: the template is the only one of its domain in a data folder that earlier runs used
		String domain = "@shop" + System.currentTimeMillis() + ".test";
		UserAccountDto template = account("template", "template" + domain, "Cashier", true);
		template.setTheme("dark");
		accounts.update(template);
		List<String> waiting = new ArrayList<>();
		for (UserAccountDto account : accounts.find(new Query(new LCompare.Equal("enabled", 0)))) {
			waiting.add(account.getId());
		}
		waiting.add(account("anna", "anna" + domain, null, false).getId());
		waiting.add(account("bert", "bert" + domain, null, false).getId());
		VerticalLayout content = new VerticalLayout();
		Processes processes = new Processes(host, content, ui);

		assertTrue(Processes.ids().contains("EnableUsers"));
		processes.start("EnableUsers");
		assertEquals("Task SelectUseraccounts of EnableUsers is ready", ((Label) content.getComponent(0)).getValue());
		assertEquals(Arrays.asList("Administrator"), BPMServiceBinder.getBpmEngine().getGroups());
		CellSetFilterTable tasks = all(content, CellSetFilterTable.class).get(0);
		assertEquals(1, tasks.size());
		// the priority (column 1) shows its icon: the table renders a column of component type as components
		assertTrue(Component.class.isAssignableFrom(tasks.getType(1)));
		tasks.setValue(tasks.getItemIds().iterator().next());
		all(content, Button.class).get(0).click();

		assertEquals("Task SelectUseraccounts of EnableUsers", ((Label) content.getComponent(0)).getValue());
		CheckboxSelectionCellSetFilterTable select = all(content, CheckboxSelectionCellSetFilterTable.class).get(0);
		for (Object row : select.getItemIds()) {
			if (waiting.contains(select.getCellSetIndexedContainer().getStringValueByProperty((Integer) row, "__useraccount__id__"))) {
				select.check(row, true);
			}
		}
		Button complete = all(content, Button.class).get(0);
		assertEquals("complete", complete.getCaption());
		complete.click();

		assertEquals("Process completed", ((Label) content.getComponent(0)).getValue());
		assertTrue(BPMServiceBinder.getTaskClient().getUserTaskList(Platform.get().service(IUser.class), false).isEmpty());
		for (String id : waiting.subList(waiting.size() - 2, waiting.size())) {
			UserAccountDto enabled = accounts.get(id);
			assertTrue(enabled.getEnabled());
			assertFalse(enabled.getNotRegistered());
			assertEquals("Cashier", enabled.getPosition());
			assertEquals("dark", enabled.getTheme());
		}
	}
}
