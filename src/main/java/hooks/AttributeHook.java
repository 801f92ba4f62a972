package hooks;

/**
 * Hook point that the bridge calls; it has no visible effect.
 */
public class AttributeHook {
    public void beforeUpdate() {
    }
}
