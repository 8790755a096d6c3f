// Stand-in for the blip DSL's user task whose operative DTOs the user selects into the process workload.
package org.eclipse.osbp.bpm.api;

import java.util.List;

import org.eclipse.osbp.dsl.common.datatypes.IDto;

public interface IBlipBPMWorkloadModifiableItem {
	Class<?> getOperativeDtoClass();

	List<IDto> getOperativeDtos(IDto workloadDto);

	void addOperativeDto(IDto workloadDto, IDto operativeDto);

	void addOperativeDtos(IDto workloadDto, List<IDto> operativeDtos);

	void removeAllOperativeDtos(IDto workloadDto);

	void removeOperativeDto(IDto workloadDto, IDto operativeDto);

	void removeOperativeDtos(IDto workloadDto, List<IDto> operativeDtos);
}
