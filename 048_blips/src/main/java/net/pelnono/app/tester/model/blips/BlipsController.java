/*
 * Registers three BPM process definitions with the framework when the OSGi component activates.
 * Each one is stored in the inherited startInfos map under its process id. A definition names its
 * bpmn2 resource, a function library class, a workload DTO class, and an array of items. Each item
 * ties a blip name to a BPMN element id. In the EnableUsers process, the user task reads the
 * accounts held in a UserWorkloadDto as its operative DTOs.
 */
package net.pelnono.app.tester.model.blips;

import java.util.ArrayList;
import java.util.List;

import net.pelnono.app.tester.model.dtos.UuidtestDto;
import net.pelnono.app.tester.model.functionlibraries.StartInitialtasks;
import net.pelnono.app.tester.model.functionlibraries.UserManagement;
import net.pelnono.app.tester.model.manual.dtos.UserWorkloadDto;

import org.eclipse.osbp.authentication.account.dtos.UserAccountDto;
import org.eclipse.osbp.bpm.AbstractBlipBPMFunctionProvider;
import org.eclipse.osbp.bpm.AbstractBlipBPMItem;
import org.eclipse.osbp.bpm.BPMEndEvent;
import org.eclipse.osbp.bpm.BPMScriptTask;
import org.eclipse.osbp.bpm.BPMSplitGateway;
import org.eclipse.osbp.bpm.BPMSplitGateway.GatewayMode;
import org.eclipse.osbp.bpm.BlipBPMOutgoing;
import org.eclipse.osbp.bpm.BlipBPMStartInfo;
import org.eclipse.osbp.bpm.api.IBlipBPMFunctionProvider;
import org.eclipse.osbp.bpm.api.IBlipBPMOutgoing;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.osgi.service.component.ComponentContext;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component(service = IBlipBPMFunctionProvider.class)
public class BlipsController extends AbstractBlipBPMFunctionProvider {

	private static Logger log = LoggerFactory.getLogger("blip");

	public BlipsController() {
		super();
	}

	@Activate
	protected void activate(ComponentContext context) {


		// The map key repeats the first constructor argument. Script tasks carry a function name
		// as their third argument, and end events carry a flag.
		startInfos.put("EmptyProcess", new BlipBPMStartInfo("EmptyProcess", "EmptyProcess", "bpm/EmptyProcess.bpmn2",null,
					
				null,
				true,
				StartInitialtasks.class, // functionlibrary
				UuidtestDto.class, // workloadDtoClass
				new AbstractBlipBPMItem[] {
						new BPMScriptTask("ScriptTask1", "ScriptTask_1","justLog"),
						new BPMEndEvent("EndEvent1", "EndEvent_1",true)
		}));

		startInfos.put("StartAllTimertasks",new BlipBPMStartInfo("StartAllTimertasks", "StartAllTimertasks", "bpm/StartAllTimertasks.bpmn2",null,
					
				null,
				true,
				UserManagement.class, 
				UserWorkloadDto.class,
				new AbstractBlipBPMItem[] {
						new BPMEndEvent("End","EndEvent_3",true)
		}));

		startInfos.put("EnableUsers",new BlipBPMStartInfo("EnableUsers", "EnableUsers", "bpm/EnableUsers.bpmn2",null,
					
				null,
				true,
				UserManagement.class, 
				UserWorkloadDto.class,
				new AbstractBlipBPMItem[] {
						new BPMSplitGateway("SomethingToDo", "ExclusiveGateway_3", GatewayMode.EXCLUSIVE,new IBlipBPMOutgoing[]{
								new BlipBPMOutgoing("AtLeastOne", "SequenceFlow_8", 1,"somethingToDo"),
								new BlipBPMOutgoing("NothingToDo", "SequenceFlow_9", 2) }),
						new BPMSplitGateway("CheckSelectedElements", "ExclusiveGateway_1", GatewayMode.EXCLUSIVE,new IBlipBPMOutgoing[]{
								new BlipBPMOutgoing("NonSelected", "SequenceFlow_5", 1,"noUsersSelected"),
								new BlipBPMOutgoing("Selected", "SequenceFlow_4", 2) }),
						new BPMSplitGateway("LoopOrEnd", "ExclusiveGateway_6", GatewayMode.EXCLUSIVE,new IBlipBPMOutgoing[]{
								new BlipBPMOutgoing("ToEnd", "SequenceFlow_22", 1,"alwaysFalse"),
								new BlipBPMOutgoing("Loop", "SequenceFlow_12", 2) }),
						new AbstractBPMItemEnableUsersSelectUseraccounts("SelectUseraccounts", "UserTask_1","selectUsersOnEntry","selectUsersOnExit") { 
						public Class<?> getOperativeDtoClass() {
							return UserAccountDto.class;
						}

						@Override
						public List<IDto> getOperativeDtos(
								IDto 	workloadDto) {
							// Returns an empty list, never null, when the workload is not a
							// UserWorkloadDto. Otherwise each account is added one by one, because
							// a List<UserAccountDto> cannot be returned as a List<IDto>.
							List<IDto> result = new ArrayList<>();
							if (workloadDto instanceof UserWorkloadDto) {
								for (UserAccountDto dto : getOperativeUserAccountDtos((UserWorkloadDto) workloadDto)) {
									result.add(dto);
								}
								return result;
							}
							return result;
						}
						
						public List<UserAccountDto> getOperativeUserAccountDtos(
								UserWorkloadDto workloadDto) {
							// Copies the accounts into a new list, so a caller that changes the
							// result does not change the list object that getUserAccounts
							// returned.
							List<UserAccountDto> userAccountDtos = new ArrayList<UserAccountDto>();
							userAccountDtos.addAll(workloadDto.getUserAccounts());
							return userAccountDtos; 
						};

				},
				new BPMScriptTask("ProcessUseraccounts", "ScriptTask_1","releaseUsers")
		}));
		

	}
}
