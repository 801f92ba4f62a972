package hooks.flow;

/**
 * Hook point that the bridge calls; it has no visible effect.
 */
public class InitHook {
    public void beforeInit() {
    }

    public void afterInit() {
    }
}
