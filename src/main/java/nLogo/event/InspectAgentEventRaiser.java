package nLogo.event;

/**
 * Marker interface; only sources implementing it can raise an InspectAgentEvent.
 */
public interface InspectAgentEventRaiser
    extends EventRaiser {
}
