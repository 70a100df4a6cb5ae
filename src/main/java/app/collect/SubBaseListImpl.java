/*
 * Empty subclass that adds nothing to BaseListImpl.
 */
package app.collect;

public class SubBaseListImpl extends BaseListImpl {

}
