/*
 * Empty subclass that takes all its behaviour from CollectionUtils unchanged.
 */
package app.collect;

public class BaseListImpl extends CollectionUtils {

}
