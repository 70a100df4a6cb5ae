/*
 * Mutable holder for one flag, which WordViewAdapter toggles and reads through getStatus.
 */
package app.view;

public final class ViewFlags {

	public boolean enabled;
}
