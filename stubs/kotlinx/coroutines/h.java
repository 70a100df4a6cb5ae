// Stand-in for kotlinx-coroutines internal h (a state that is being changed), which no registry serves: nothing in the app creates one.
package kotlinx.coroutines;

public interface h {
}
