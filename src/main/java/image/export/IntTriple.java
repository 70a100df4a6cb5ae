package image.export;

public final class IntTriple {
    public int first;
    public int second;
    public int third;

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || IntTriple.class != o.getClass()) {
            return false;
        }
        IntTriple intTriple = (IntTriple) o;
        return this.first == intTriple.first && this.second == intTriple.second && this.third == intTriple.third;
    }

    public int hashCode() {
        return (((this.first * 31) + this.second) * 31) + this.third;
    }
}
