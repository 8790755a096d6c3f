/** Stand-in for the host program: starts the application and serves its page. */
package net.pelnono.host;
