// Stand-in for library internal ka.n_2 (an obfuscated class of a library that no registry serves): the item that qa.c_2.e takes; it carries nothing.
package ka;

public class n_2 implements g_2 {
}
