// Stand-in for Play Core's internal service store (named deps.ServiceStore here), which no registry serves: with no Play store nothing is stored.
package deps;

public final class ServiceStore {
}
