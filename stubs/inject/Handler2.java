// Stand-in for Play Core's internal wiring provider (named inject.Handler2 here), which no registry serves: hands out the object of one wiring step.
package inject;

public interface Handler2 {
    Object provide();
}
