// Stand-in for j3.f_2, a listener of a Pangle mediation adapter which no registry serves: told when the SDK start ends.
package j3;

public interface f_2 {
}
