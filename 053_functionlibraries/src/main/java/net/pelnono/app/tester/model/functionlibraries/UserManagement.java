/*
 * Static actions and conditions, each taking an opaque kcontext, that drive a user-enabling
 * workflow around the workload returned by getWorkloadDto. Entry and exit hooks log the workload's
 * account count; the entry hook also clears the list and mails a summary of pending accounts. The
 * boolean tests check the workload, or query accounts that are locked, unregistered or disabled.
 * releaseUsers walks the selected accounts. For each one it enables the account, unlocks or
 * creates its runtime record, copies settings from a per-domain template account and mails the
 * user. Each step reports its progress through appendProcessProtocol.
 */
package net.pelnono.app.tester.model.functionlibraries;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.pelnono.app.tester.model.manual.dtos.UserWorkloadDto;

import org.eclipse.osbp.authentication.account.dtos.UserAccountDto;
import org.eclipse.osbp.authentication.account.dtos.UserAccountRuntimeDto;
import org.eclipse.osbp.bpm.BlipBaseFunctionGroup;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.jpa.services.filters.LJoinFilter;
import org.eclipse.osbp.jpa.services.filters.LOr;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.runtime.common.filter.ILFilter;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.utils.email.common.Email;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public final class UserManagement extends BlipBaseFunctionGroup implements IFunctionLibraryGroup { 
	private static Logger log = LoggerFactory.getLogger("functiongroup." + UserManagement.class.getName());
	
	public static final void justLog (Object kcontext) { // NOSONAR 
		appendProcessProtocol(kcontext, "just log ...");
	}

	/**
	 * Only logs whether getWorkloadDto returned null; nothing is changed.
	 */
	public static final void initialScript (Object kcontext) { 
		Object  
			wl = getWorkloadDto(kcontext);
		
		appendProcessProtocol(kcontext, "INITIAL SCRIPT: workload === null: " + (wl == null));
	}
	
	/**
	 * Logs the account count, then sets the list to null when it holds any accounts, so the
	 * selection starts empty. The admin summary mail is sent in both branches, with or without a
	 * workload.
	 */
	public static final void selectUsersOnEntry (Object kcontext) { 
		Object  
			wl = getWorkloadDto(kcontext);
		
		// instanceof is also false for null, so a missing workload takes the else branch.
		if (wl instanceof UserWorkloadDto){
			String _string = Integer.valueOf(((UserWorkloadDto)wl).getUserAccounts().size()).toString();
			String _plus = ("Select Users ENTRY: " + _string);
			String _plus_1 = (_plus + " users in workload");
			appendProcessProtocol(kcontext, _plus_1);
			boolean _greaterThan = (((UserWorkloadDto)wl).getUserAccounts().size() > 0);
			if (_greaterThan) {
				appendProcessProtocol(kcontext, "going to clean workload ...");
				((UserWorkloadDto)wl).setUserAccounts(null);
				appendProcessProtocol(kcontext, "after wl.userAccounts=null ...");
			}
		}
		else
		{
			appendProcessProtocol(kcontext, "Select Users ENTRY: no workload yet");
		}
	
		//Send a list of new accounts and the admin has to enable each of them
		sendAdminInfoMail (kcontext);
	}
	
	/**
	 * Only logs how many accounts the workload holds on leaving; the list is not modified.
	 */
	public static final void selectUsersOnExit (Object kcontext) { //NOSONAR 
		Object  
			wl = getWorkloadDto(kcontext);
		
		if (wl instanceof UserWorkloadDto){
			String _string = Integer.valueOf(((UserWorkloadDto)wl).getUserAccounts().size()).toString();
			String _plus = ("Select Users EXIT: " + _string);
			String _plus_1 = (_plus + " users selected");
			appendProcessProtocol(kcontext, _plus_1);
		}
		else
		{
			appendProcessProtocol(kcontext, "Select Users EXIT: no workload yet");
		}
	}
	
	/**
	 * Blocks the calling thread for sleepTime seconds (10 here), logging before and after the
	 * pause.
	 */
	public static final void suspendForXmin (Object kcontext) { 
		try {
			int 
				sleepTime = 10;

			String _string = Integer.valueOf(sleepTime).toString();
			String _plus = ("GOING TO SLEEP " + _string);
			String _plus_1 = (_plus + "sec");
			appendProcessProtocol(kcontext, _plus_1);
			
			TimeUnit.SECONDS.sleep(sleepTime);
			
			String _string_1 = Integer.valueOf(sleepTime).toString();
			String _plus_2 = ("WOKE UP AFTER " + _string_1);
			String _plus_3 = (_plus_2 + "sec");
			appendProcessProtocol(kcontext, _plus_3);
		} catch (Throwable _e) {
			// Exceptions.sneakyThrow rethrows a checked exception, such as InterruptedException
			// from sleep, without the method declaring it.
			throw Exceptions.sneakyThrow(_e);
		}
	}

	/**
	 * Precondition: the workload must be a UserWorkloadDto with its account list set, since it is
	 * cast and iterated without checks. Per account, the stored account is loaded by id and reset
	 * to an enabled guest. Its runtime record is unlocked, template settings are applied when
	 * found, and then the account is updated and mailed.
	 */
	public static final void releaseUsers (Object kcontext) { // NOSONAR 
		appendProcessProtocol(kcontext, "enter releaseUsers ...");
		UserWorkloadDto	wl = (UserWorkloadDto )getWorkloadDto(kcontext);
		String 			domain,
						templateEmail;
		
		// get specific DtoService
		IDTOService<UserAccountDto> 
			userdtoService = DtoServiceAccess.<UserAccountDto>getService(UserAccountDto.class);
		IDTOService<UserAccountRuntimeDto> 
			userruntimedtoService = DtoServiceAccess.<UserAccountRuntimeDto>getService(UserAccountRuntimeDto.class);
		
		String _string = Integer.valueOf(wl.getUserAccounts().size()).toString();
		String _plus = ("RELEASE " + _string);
		String _plus_1 = (_plus + " USERS");
		appendProcessProtocol(kcontext, _plus_1);
		
		for (UserAccountDto user : wl.getUserAccounts()){
			String _userName = user.getUserName();
			String _plus_2 = ("going to enable User " + _userName);
			appendProcessProtocol(kcontext, _plus_2);
			
			String domains[] = user.getEmail().split("@");
				
			domain = domains[1];
			templateEmail = "template@"+domain;
			
			ILFilter eq = new LCompare.Equal("email", templateEmail);
			Query templateQuery = new Query(eq);
	
			// Exact match on the template's email; the result is used only when it holds exactly
			// one account.
			Collection<UserAccountDto> templateUserCol = userdtoService.find(templateQuery);
			
			// Edits go to the account fetched from the service by id, not to the workload entry.
			// These guest defaults hold unless a unique template later replaces the position,
			// print service and theme.
			UserAccountDto updateUser = userdtoService.get(user.getId());
			updateUser.setPosition("Guest");
			updateUser.setSuperuser(false);
			updateUser.setEnabled(true);
			updateUser.setNotRegistered(false);
			
			// The runtime record is looked up through its userAccount join on the account id. If
			// none exists, a new one is linked to updateUser, so every released account ends with
			// a persisted runtime record that is unlocked and has zero failed attempts.
			ILFilter lfilter_eq = new LCompare.Equal("id", user.getId());
			LJoinFilter filter_runtime = new LJoinFilter("userAccount", lfilter_eq);
			Query runtimeQuery= new Query(filter_runtime);
			
			UserAccountRuntimeDto runtime = userruntimedtoService.getFirst(runtimeQuery);
			if (runtime == null) {
				runtime = new UserAccountRuntimeDto();
				runtime.setUserAccount(updateUser);
			}
			runtime.setLocked(false);
			runtime.setFailedAttempt(0);
			userruntimedtoService.persist(runtime);
				
			// With zero or several template matches, the guest defaults stay and only a message is
			// logged.
			if (templateUserCol.size() == 1) {
				UserAccountDto templateUser = templateUserCol.toArray(new UserAccountDto[1])[0];
				String _email = templateUser.getEmail();
				String _plus_3 = ("Use settings from template user '" + _email);
				String _plus_4 = (_plus_3 + "\'!");
				appendProcessProtocol(kcontext, _plus_4);
				
				updateUser.setPosition(templateUser.getPosition());
				updateUser.setPrintService(templateUser.getPrintService());
				updateUser.setTheme(templateUser.getTheme());
			}
			else
			{
				String _domain = domains[1];
				String _plus_5 = ("no unique template user with \'template@" + _domain);
				String _plus_6 = (_plus_5 + "\' found!");
				appendProcessProtocol(kcontext, _plus_6);
			}
			// update runs before the mail is sent, so the mail goes out after the enablement has
			// been submitted.
			userdtoService.update(updateUser);
			sendEnableMail(kcontext, updateUser);
			String _userName_1 = updateUser.getUserName();
			String _plus_7 = ("User \'" + _userName_1);
			String _plus_8 = (_plus_7 + "\' enabled!");
			appendProcessProtocol(kcontext, _plus_8);
		}
		appendProcessProtocol(kcontext, "releaseUsers done");
	}

	/**
	 * Builds an HTML body with the user name inserted as is and sends it to the account's own
	 * email address.
	 */
	public static final void sendEnableMail (Object kcontext, UserAccountDto user) { 
		Email	Mail = new Email(); 
		
		Mail.setTo (user.getEmail());
		Mail.setSubject(  "Account enabled");
		String _userName = user.getUserName();
		String _plus = ("Your account <b>" + _userName);
		String _plus_1 = (_plus + "</b> is enabled!<br>\n");
		String _plus_2 = (_plus_1 + "<br>\n");
		String _plus_3 = (_plus_2 + "You can login now.");
		Mail.setBody (_plus_3);
		Mail.send();
	}

	/**
	 * Mails a list of all accounts that are locked, not registered or disabled; the OR filter
	 * matches an account if any one of the three holds. The mail is addressed to the Email
	 * object's own from address. It is sent even when nothing matches, with only the heading in
	 * the body.
	 */
	public static final void sendAdminInfoMail (Object kcontext) { 
		Email Mail = new Email();
		
		IDTOService<UserAccountDto> dtoService = DtoServiceAccess.<UserAccountDto>getService(UserAccountDto.class);
		
		ILFilter locked = new LCompare.Equal("locked", 1);
		ILFilter notRegistered =  new LCompare.Equal("notRegistered", 1);
		ILFilter disabled = new LCompare.Equal("enabled", 0);
		
		LOr lor = new LOr(locked, notRegistered, disabled);
		
		Query query = new Query(lor);
	
		Collection<UserAccountDto> templateUserCol = dtoService.find(query);
		
		Mail.setTo( Mail.getFrom());
		Mail.setSubject( "There are accounts that wait to be enabled");
		String Body = "Please enable new accounts!<br>\n<br>\n";
		
		for(UserAccountDto User : templateUserCol) {
			String _userName = User.getUserName();
			String _plus = (Body + "   - ");
			String _plus_1 = (_plus + _userName);
			String _plus_2 = (_plus_1 + " &lt;");
			String _email = User.getEmail();
			String _plus_3 = (_plus_2 + _email);
			String _plus_4 = (_plus_3 + "&gt; <br>\n");
			Body = _plus_4;
		}
		
		Mail.setBody(Body);
		Mail.send();		
	}

	/**
	 * True only for a UserWorkloadDto with at least one account; a missing workload gives false.
	 * In every case it returns the opposite of noUsersSelected.
	 */
	public static final boolean UsersSelected (Object kcontext) { 
		Object  
			wl = getWorkloadDto(kcontext);
		
		if (wl instanceof UserWorkloadDto){
			String _string = Integer.valueOf(((UserWorkloadDto)wl).getUserAccounts().size()).toString();
			String _plus = ("TEST USERS SELECTED: " + _string);
			String _plus_1 = (_plus + "!");
			appendProcessProtocol(kcontext, _plus_1);
			boolean _greaterThan = (((UserWorkloadDto)wl).getUserAccounts().size() > 0);
			if (_greaterThan) {
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			appendProcessProtocol(kcontext, "TEST USERS SELECTED: no workload yet!");
			return false; 
		}
	}

	/**
	 * A missing workload counts as no users selected, so that case returns true.
	 */
	public static final boolean noUsersSelected (Object kcontext) { 
		Object  
			wl = getWorkloadDto(kcontext);
		
		if (wl instanceof UserWorkloadDto){
			List<UserAccountDto> UserAccountList = ((UserWorkloadDto)wl).getUserAccounts();
			String _string = Integer.valueOf(UserAccountList.size()).toString();
			String _plus = ("TEST NO USERS SELECTED:" + _string);
			String _plus_1 = (_plus + "!");
			appendProcessProtocol(kcontext, _plus_1);
			boolean _equals = (((UserWorkloadDto)wl).getUserAccounts().size() == 0);
			if (_equals) {
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			appendProcessProtocol(kcontext, "TEST NO USERS SELECTED: no workload yet!");
			return true; 
		}
	}

	/**
	 * Uses the same three-way OR filter as sendAdminInfoMail, logs the match count and returns
	 * true when at least one account matches.
	 */
	public static final boolean somethingToDo (Object kcontext) { 
		Collection<UserAccountDto> templateUserCol = null;
		IDTOService<UserAccountDto> dtoService	= DtoServiceAccess.<UserAccountDto>getService(UserAccountDto.class);
		
		if (dtoService != null) {
			ILFilter locked = new LCompare.Equal("locked", 1);
			ILFilter notRegistered = new LCompare.Equal("notRegistered", 1);
			ILFilter disabled = new LCompare.Equal("enabled", 0);
			LOr lor = new LOr(locked,notRegistered,disabled);
	
			Query query = new Query(lor);
	
			templateUserCol = dtoService.find(query);
		}
		String _string = Integer.valueOf(templateUserCol.size()).toString();
		String _plus = ("TEST FOR LOCKED or DISABLED USERS:" + _string);
		appendProcessProtocol(kcontext, _plus);
		
		if (templateUserCol.size() > 0) {
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Constant conditions that still log, so their evaluation shows up in the protocol.
	 */
	public static final boolean alwaysFalse (Object kcontext) { 
		appendProcessProtocol(kcontext, "TEST ALWAYS FALSE"); 
		return false;
	}

	public static final boolean alwaysTrue (Object kcontext) { 
		appendProcessProtocol(kcontext, "TEST ALWAYS TRUE"); 
		return true;
	}

	/**
	 * True exactly when getWorkloadDto returns null; the result is logged before returning.
	 */
	public static final boolean workloadIsNull (Object kcontext) { // NOSONAR
		Object  
			wl = getWorkloadDto(kcontext); // NOSONAR 
		appendProcessProtocol(kcontext, "TEST WORKLOAD === null: " + (wl == null)); 
		if (wl == null)
			return true;
		else
			return false;
	}
}
