// Stand-in for Play Core's internal service client (named deps.ServiceClient here), which no registry serves: with no Play store it binds to no service.
package deps;

public final class ServiceClient {
}
