package nLogo.event;

/**
 * Marker interface; only sources implementing it can raise a Remove2ndJobEvent.
 */
public interface Remove2ndJobEventRaiser
    extends EventRaiser {
}
