/*
 * Holds the URL path string for the app-list POST endpoint.
 */
package org.nanohttpd.webserver;

public class WebServerInterfaceMethodConstants {

	public static final String POST_APP_LIST = "/postAppList";


}
