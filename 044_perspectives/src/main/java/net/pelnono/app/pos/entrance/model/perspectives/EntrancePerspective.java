/*
 * Defines a class whose init method a container calls once after injection.
 */
package net.pelnono.app.pos.entrance.model.perspectives;

import javax.annotation.PostConstruct;

public class EntrancePerspective {
	
	@PostConstruct
	public void init(){
		int i = 1;
	}

}
