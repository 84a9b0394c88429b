package nLogo.event;

/**
 * Marker interface; only sources implementing it can raise a JobRemovedEvent.
 */
public interface JobRemovedEventRaiser
    extends EventRaiser {
}
