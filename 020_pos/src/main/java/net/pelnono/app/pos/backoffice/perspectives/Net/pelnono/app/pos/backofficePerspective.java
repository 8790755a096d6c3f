/*
 * Perspective class with an empty constructor; its PostConstruct init only assigns a local.
 */
package net.pelnono.app.pos.backoffice.perspectives.Net.pelnono.app.pos;

import javax.annotation.PostConstruct;

public class backofficePerspective {
	public backofficePerspective() {
	}

	@PostConstruct
	public void init() {
		int x = 1;
	}
}
