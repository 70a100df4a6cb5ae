// Stand-in for the WPS office engine's page source (lib.android.wps), which no registry serves: how many pages of an open document are laid out so far.
package app.page;

public interface PageSource {
    int pageCount();
}
