package entity;

/** One starred item as the star store keeps it. */
public class StoredItem {
}
