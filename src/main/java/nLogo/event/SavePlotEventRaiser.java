package nLogo.event;

/**
 * Marker interface; only sources implementing it can raise a SavePlotEvent.
 */
public interface SavePlotEventRaiser
    extends EventRaiser {
}
