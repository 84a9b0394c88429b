package nLogo.event;

/**
 * Marker interface; only sources implementing it can raise a HubNetControlCenterEvent.
 */
public interface HubNetControlCenterEventRaiser
    extends EventRaiser {
}
