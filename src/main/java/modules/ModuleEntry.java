package modules;

/** A named place in a document (a bookmark): target is its character offset. */
public class ModuleEntry {

	public final String title;
	public final long target;

	/**
	 * Title and target are fixed once made.
	 */
	public ModuleEntry(String title, long target) {
		this.title = title;
		this.target = target;
	}
}
