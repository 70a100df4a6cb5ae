// Stand-in for library internal ka.g_2 (an obfuscated type of a library that no registry serves): the general type of the items ka.n_2 belongs to.
package ka;

public interface g_2 {
}
