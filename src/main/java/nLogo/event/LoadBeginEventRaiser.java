package nLogo.event;

/**
 * Marker interface; only sources implementing it can raise a LoadBeginEvent.
 */
public interface LoadBeginEventRaiser
    extends EventRaiser {
}
