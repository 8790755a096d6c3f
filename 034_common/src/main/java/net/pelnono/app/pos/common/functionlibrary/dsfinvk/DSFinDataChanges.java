/*
 * Holds, for one DTO class, the lists of removed and added records as the caller hands them in.
 * The lists are stored and returned as given.
 */
package net.pelnono.app.pos.common.functionlibrary.dsfinvk;

import java.util.List;

import net.pelnono.app.pos.common.dtos.DSFin_BaseDto;

public class DSFinDataChanges {
	private Class<? extends DSFin_BaseDto> classType;
	private List<DSFin_BaseDto> deletedData;
	private List<DSFin_BaseDto> newData;

	public DSFinDataChanges(Class<? extends DSFin_BaseDto> classType,
							List<DSFin_BaseDto> deletedData,
							List<DSFin_BaseDto> newData) {
		this.classType = classType;
		this.deletedData = deletedData;
		this.newData = newData;
	}

	public Class<? extends DSFin_BaseDto> getClassType() {
		return classType;
	}

	public List<DSFin_BaseDto> getDeletedData() {
		return deletedData;
	}

	public List<DSFin_BaseDto> getNewData() {
		return newData;
	}

	/**
	 * A null list and an empty list both count as no change. Only a non-empty list on either side
	 * gives true.
	 */
	public boolean haveChanges() {
		if ((deletedData != null && !deletedData.isEmpty()) || (newData != null && !newData.isEmpty())) {
			return true;
		}

		return false;
	}
}
