/*
 * Adapts the generic workload-editing calls of a BPM user task to one pair of types. Each method
 * casts the workload to UserWorkloadDto and each operative DTO to UserAccountDto, then adds to,
 * removes from or clears that workload's user account collection. Subclasses supply the task ids
 * and the entry and exit function names through the constructor, plus whatever the base class
 * still leaves abstract.
 */
package net.pelnono.app.tester.model.blips;

import java.util.List;

import net.pelnono.app.tester.model.manual.dtos.UserWorkloadDto;

import org.eclipse.osbp.authentication.account.dtos.UserAccountDto;
import org.eclipse.osbp.bpm.AbstractBlipBPMUserTask;
import org.eclipse.osbp.bpm.api.IBlipBPMWorkloadModifiableItem;
import org.eclipse.osbp.dsl.common.datatypes.IDto;

public abstract class AbstractBPMItemEnableUsersSelectUseraccounts extends AbstractBlipBPMUserTask  implements IBlipBPMWorkloadModifiableItem {
	
	protected AbstractBPMItemEnableUsersSelectUseraccounts(String blipId, String bpmId, String onEntryFunction, String onExitFunction) {
		super(blipId, bpmId, onEntryFunction, onExitFunction);
	}

	/**
	 * A workload or operative DTO of any other type fails here with ClassCastException, and the
	 * other methods cast the same way.
	 */
	@Override
	public void addOperativeDto(IDto workloadDto, IDto operativeDto) {
		((UserWorkloadDto)workloadDto).addToUserAccounts((UserAccountDto)operativeDto);
	}

	@Override
	public void addOperativeDtos(IDto workloadDto, List<IDto> operativeDtos) {
		for(IDto operativeDto : operativeDtos){
			((UserWorkloadDto)workloadDto).addToUserAccounts((UserAccountDto)operativeDto);
		}

	}

	@Override
	public void removeAllOperativeDtos(IDto workloadDto) {
		((UserWorkloadDto)workloadDto).setUserAccounts(null);
	}

	@Override
	public void removeOperativeDto(IDto workloadDto, IDto operativeDto) {
		((UserWorkloadDto)workloadDto).removeFromUserAccounts((UserAccountDto)operativeDto);
	}

	@Override
	public void removeOperativeDtos(IDto workloadDto, List<IDto> operativeDtos) {
		for(IDto operativeDto : operativeDtos){
			((UserWorkloadDto)workloadDto).removeFromUserAccounts((UserAccountDto)operativeDto);
		}
	}

}
