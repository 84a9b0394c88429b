package nLogo.event;

/**
 * Marker interface; only sources implementing it can raise a HubNetShowCCOptionEvent.
 */
public interface HubNetShowCCOptionEventRaiser
    extends EventRaiser {
}
