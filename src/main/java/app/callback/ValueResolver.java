/*
 * Declares a resolver that produces a value from a Supplier given by the caller, which is a
 * no-argument value factory.
 */
package app.callback;

public interface ValueResolver {

	interface Supplier<T> {
		T get();
	}

	<T> T resolve(ValueResolver.Supplier<T> supplier);

}
