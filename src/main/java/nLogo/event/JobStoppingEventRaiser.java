package nLogo.event;

/**
 * Marker interface; only sources implementing it can raise a JobStoppingEvent.
 */
public interface JobStoppingEventRaiser
    extends EventRaiser {
}
