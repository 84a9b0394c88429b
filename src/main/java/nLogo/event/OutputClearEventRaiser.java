package nLogo.event;

/**
 * Marker interface; only sources implementing it can raise an OutputClearEvent.
 */
public interface OutputClearEventRaiser
    extends EventRaiser {
}
