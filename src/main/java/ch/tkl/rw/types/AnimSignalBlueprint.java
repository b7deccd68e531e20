/*
 * Entity blueprint for an animated signal, combining position, animated object render, signal,
 * script and container components with browse metadata. It meets BaseSignalBlueprint by returning
 * its stored signal component and browse information as they are, so callers get null for a field
 * that was never set.
 */
package ch.tkl.rw.types;

public class AnimSignalBlueprint extends EntityBlueprint
implements BaseSignalBlueprint
{
	/*      ------------------ Members ------------------      */
	
	private BrowseableBlueprint.BrowseInformation browseInformation;
	private PosOriBlueprint _posori;
	private AnimObjectRenderBlueprint _object;
	private SignalComponentBlueprint _signal;
	private ScriptComponentBlueprint _script;
	private EntityContainerBlueprint _container;
	
	/*      ------------------ Method ------------------      */

	@Override
	public SignalComponentBlueprint getSignal() { return this._signal; }


	@Override
	public BrowseableBlueprint.BrowseInformation getBrowseInformation() { return this.browseInformation; }
}
