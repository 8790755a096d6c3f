/*
 * Perspective class with an empty constructor; its PostConstruct init only assigns a local.
 */
package net.pelnono.app.pos.entrance.model.perspectives.Net.pelnono.app.pos.entrance;

import javax.annotation.PostConstruct;

public class modelPerspective {
	public modelPerspective() {
	}

	@PostConstruct
	public void init() {
		int x = 1;
	}
}
