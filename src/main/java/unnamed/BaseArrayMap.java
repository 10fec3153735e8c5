/*
 * Abstract class adding no members to ResourceColors; subclasses inherit it unchanged.
 */
package unnamed;

public abstract class BaseArrayMap extends ResourceColors {

}
