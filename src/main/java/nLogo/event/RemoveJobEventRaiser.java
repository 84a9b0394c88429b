package nLogo.event;

/**
 * Marker interface; only sources implementing it can raise a RemoveJobEvent.
 */
public interface RemoveJobEventRaiser
    extends EventRaiser {
}
