/*
 * Signal entity blueprint built from position, render, signal, script and container components
 * plus browse information. Only the signal component and the browse information are exposed,
 * through the two overridden getters, which return the stored references directly. Either getter
 * yields null if its field was never set.
 */
package ch.tkl.rw.types;

public class SignalBlueprint extends EntityBlueprint implements BaseSignalBlueprint {
    private BrowseableBlueprint.BrowseInformation browseInformation;

    private PosOriBlueprint _posori;

    private SceneryRenderBlueprint _object;

    private SignalComponentBlueprint _signal;

    private ScriptComponentBlueprint _script;

    private EntityContainerBlueprint _container;


    @Override
    public SignalComponentBlueprint getSignal() {
        return _signal;
    }

    @Override
    public BrowseableBlueprint.BrowseInformation getBrowseInformation() {
        return browseInformation;
    }
}
