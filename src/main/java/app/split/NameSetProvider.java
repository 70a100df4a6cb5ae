package app.split;

import java.util.Set;

/** interface for providing name sets */
public interface NameSetProvider {
    Set getNames();
}
