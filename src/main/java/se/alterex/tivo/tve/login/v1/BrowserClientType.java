package se.alterex.tivo.tve.login.v1;

import org.simpleframework.xml.Root;

/**
 * The browser client element of a login request, the other choice beside mobileDevice. The app
 * signs in only as a mobile device, so this type carries no data of its own.
 */
@Root(name = "browserClient", strict=false)
public class BrowserClientType {

}
