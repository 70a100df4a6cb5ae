package mapping;

/** The value type that PathUtils.apply (its Function role) hands back: the input is only cast to it. */
public interface MappedValue {
}
