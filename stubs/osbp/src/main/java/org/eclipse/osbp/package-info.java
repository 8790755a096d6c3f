/** Stand-in for the host platform's API, which can't be had: only the members that the application calls. */
package org.eclipse.osbp;
