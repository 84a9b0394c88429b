package nLogo.event;

/**
 * Marker interface; only sources implementing it can raise a HubNetPropertiesEvent.
 */
public interface HubNetPropertiesEventRaiser
    extends EventRaiser {
}
