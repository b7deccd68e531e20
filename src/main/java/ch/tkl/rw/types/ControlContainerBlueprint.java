/*
 * Models cab and carriage controls as plain data: a list of ControlValue entries, each carrying
 * the interface elements bound to it, plus interior interfaces, HUD paths and wiper pairs. Element
 * types split into exterior, HUD and interior branches. Interior ones share elementName and
 * difficultyType through InteriorElement, and marker interfaces tag each one as input, output or
 * both. The classes hold fields only, with no constructors or methods, so unset values keep Java
 * defaults and each list starts empty.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcColour;
import ch.tkl.rw.types.localisation.UserLocalisedString;

import java.util.ArrayList;
import java.util.List;

public class ControlContainerBlueprint {

    /**
     * Declared without a modifier, so only code in this package can name it; output-type elements
     * store it as outputInterface.
     */
    enum InterfaceType {
        eCab,
        eCarriage,
        eBoth
    }

    // Control Container Blueprint Elements =========================================================
    public interface Element {
        /**
         * An interface's member types are implicitly public and static and are inherited, so every
         * Element class can write DifficultyType unqualified.
         */
        enum DifficultyType {
            StopGo,
            StopGoOnly,
            Intermediate,
            Expert
        }
    }

    // Advanced Cab Blueprint Elements ==============================================================
    public interface InternalInteriorGeometryOutput {
    }

    /**
     * Marker for elements that take input; it adds no methods, only the MovementType constants.
     */
    public interface InternalInteriorGeometryInput {
        /**
         * The trailing comma is legal; ordinal follows declaration, so MoveLeftRight is 0 and
         * PushAndHoldButton is 5.
         */
        enum MovementType {
            MoveLeftRight,
            MoveRightLeft,
            MoveUpDown,
            MoveDownUp,
            PushButton,
            PushAndHoldButton,
        }
    }

    /**
     * Extends both markers, so each implementer passes an instanceof test for input and for output
     * alike.
     */
    public interface InternalInteriorGeometryInputOutput extends InternalInteriorGeometryOutput, 
            InternalInteriorGeometryInput {
    }

    /**
     * Its fields are private, so ExteriorAnimation inherits them but cannot read them directly.
     */
    public static class ExteriorElement implements Element {
        private String elementName;
        private DifficultyType difficultyType;
        private HudElement.InterfaceLocation interfaceLocation;
    }

    public static class ExteriorAnimation extends ExteriorElement {

        public enum AnimStyle {
            Once,
            Toggle,
            Continuous,
            BackAndForthOnce,
            BackAndForthContinuous
        }
        private String animationID;
        private AnimStyle animStyle;
        private String animationName;
    }
    
    /**
     * Protected fields let every interior subclass read elementName and difficultyType; this class
     * implements Element but neither marker.
     */
    public static class InteriorElement implements Element {
        protected String elementName;
        protected DifficultyType difficultyType;
    }

    /**
     * Input-only element, tagged by the input marker alone, with a pick transform, a movement type
     * and two sensitivities.
     */
    public static class InteriorGeometryInput extends InteriorElement implements InternalInteriorGeometryInput {
        private String pickTransformName;
        private InternalInteriorGeometryInput.MovementType movementType;
        private float analogInputSensitivity;
        private float digitalInputSensitivity;
        
    }
    /**
     * Output-only element that names an animation and the interface it outputs to.
     */
    public static class InteriorGeometryOutput extends InteriorElement implements InternalInteriorGeometryOutput{
        private String animationName;
        private InterfaceType outputInterface;
    }
    
    /**
     * Declares the input fields and the output fields itself rather than inheriting them from
     * either sibling.
     */
    public static class InteriorGeometryInputOutput extends InteriorElement implements InternalInteriorGeometryInputOutput {
        private String pickTransformName;
        private InternalInteriorGeometryInput.MovementType movementType;
        private float analogInputSensitivity;
        private float digitalInputSensitivity;
        private String animationName;
        private InterfaceType outputInterface;
    }
    /**
     * Has the same fields as InteriorGeometryOutput but is a separate type, so an instanceof check
     * on one does not match the other.
     */
    public static class InteriorGeometrySlaveOutput extends InteriorElement implements InternalInteriorGeometryOutput {
        private String animationName;
        private InterfaceType outputInterface;
    }

    /**
     * Implements neither marker, so it counts as neither input nor output under instanceof.
     */
    public static class AmbientLightOutput extends InteriorElement {
        public static class AmbientLightKeyFrame {
            private float time;
            private HcColour colour;
        }

        /**
         * Keyframe order is the list order; the list starts empty.
         */
        private List<AmbientLightKeyFrame> ambientLightKeyFrames = new ArrayList<>();
        private float minimumIntensity;
        private float maximumIntensity;
    }
    
    public static class InteriorVisibilityObject extends InteriorElement {

        public enum ThresholdType {
            Value,
            Target 
        }
        private float lowerVisibilityThreshold;
        private float upperVisibilityThreshold;
        private String transformName;
        private ThresholdType thresholdType;
        private InterfaceType outputInterface;
    }

    public static class InteriorOutputDisplay extends InteriorElement {

        private String textureID;
        /**
         * A boxed Boolean, so an unset value is null rather than false, while fontID as an int
         * defaults to 0.
         */
        private Boolean overdraw;
        private int fontID;
        private RVector2 position;
        private RVector3 colour;
        private String prefix;
        private String suffix;
        private float shift;
        private float decimalPlaces;
    }

    /**
     * Declares its own private fields instead of sharing those of ExteriorElement.
     */
    public static class HudElement implements Element {

        public enum InterfaceLocation {
            Interior,
            Exterior,
            InteriorAndExterior
        }

        private String elementName;
        private DifficultyType difficultyType;
        private InterfaceLocation interfaceLocation;
    }

    public static class InteriorPushButton extends InteriorElement implements InternalInteriorGeometryInputOutput{
        private String pickTransformName;
        private InternalInteriorGeometryInput.MovementType movementType;
        private float analogInputSensitivity;
        private float digitalInputSensitivity;
        private String animationName;
        private InterfaceType outputInterface;
        private Boolean autoRelease;
    }
    public static class InteriorTriSwitch extends InteriorElement implements InternalInteriorGeometryInputOutput{
        private String pickTransformName;
        private InternalInteriorGeometryInput.MovementType movementType;
        private float analogInputSensitivity;
        private float digitalInputSensitivity;
        private String animationName;
        private InterfaceType outputInterface;
    }
    /**
     * Extends InteriorGeometryOutput, so it inherits outputInterface and an animationName; its own
     * animationName hides the inherited one inside this class.
     */
    public static class InteriorDuoSwitch extends InteriorGeometryOutput implements InternalInteriorGeometryInputOutput{
        private String pickTransformName;
        private InternalInteriorGeometryInput.MovementType movementType;
        private float analogInputSensitivity;
        private float digitalInputSensitivity;
        private String animationName;
    }
    /**
     * Protected fields let InteriorMultiRefLever use them directly.
     */
    public static class InteriorLever extends InteriorElement implements InternalInteriorGeometryInputOutput{
        protected String pickTransformName;
        protected InternalInteriorGeometryInput.MovementType movementType;
        protected float analogInputSensitivity;
        protected float digitalInputSensitivity;
        protected InterfaceType outputInterface;
        protected String animationName;
    }
    


    /**
     * Common base for both notched levers; restInNotchedPosition is boxed and is null when unset.
     */
    public static class InteriorNotchedLeverBase extends InteriorElement implements InternalInteriorGeometryInputOutput {
        protected String pickTransformName;
        protected InternalInteriorGeometryInput.MovementType movementType;
        protected float analogInputSensitivity;
        protected float digitalInputSensitivity;
        protected String animationName;
        protected InterfaceType outputInterface;
        protected Boolean restInNotchedPosition;
    }

    public static class InteriorNotchedLever extends InteriorNotchedLeverBase {
        private float numberOfNotches;
    }

    public static class InteriorIrregularNotchedLever extends InteriorNotchedLeverBase {
        public static class NotchData {
            protected String identifier;
            protected float value;
        }
        /**
         * Subclasses NotchData, so the notch list can hold plain and extended entries together.
         */
        public static class ExtendedNotchData extends NotchData{
            private UserLocalisedString localisedNotchName;
            private HcColour colour;
        }

        private Boolean displayNotchName;
        /**
         * Typed as List<NotchData>, so reading localisedNotchName or colour needs an instanceof
         * check and a cast to ExtendedNotchData.
         */
        private List<NotchData> notch = new ArrayList<>();
        private float numberOfNotches;
    }

    /**
     * Already gets the marker through InteriorLever; this class adds only the list of control
     * references.
     */
    public static class InteriorMultiRefLever extends InteriorLever implements InternalInteriorGeometryInputOutput {
        /**
         * Pairs a value range from minimumValue to maximumValue with an output range from
         * outputAtMin to outputAtMax; disableInput defaults to false.
         */
        public static class ControlReference {
            private String referenceName;
            private float minimumValue;
            private float maximumValue;
            private float outputAtMin;
            private float outputAtMax;
            private boolean disableInput;
        }

        private List<ControlReference> controlReference = new ArrayList<>();
    }

    // Advanced Cab Blueprint Components ============================================================
    public static class ControlValue {
        private String controlName;
        private UserLocalisedString localisedControlName;
        private float defaultValue;
        private float minimumValue;
        private float maximumValue;
        private String briefDescription;
        private String detailedDescription;
        private Boolean applyToConsist;
        private int HUDControlID;
        /**
         * Accepts any Element implementer, so one control can mix exterior, HUD and interior
         * elements.
         */
        private List<Element> interfaceElements = new ArrayList<>();
    }

    public static class WiperPair {
        private String slaveToAnimationA;
        private String slaveToAnimationB;
        private String textureID;
        private String normalsTextureID;
    }

    /**
     * Shared type for the interiorInterface and carriageInteriorInterface fields.
     */
    public static class InteriorInterface {

        private String interiorGeometryID;
        private NumberOfCabs numberOfCabs;
        private BlueprintLibrary.AbsoluteBlueprintID interiorCamera;
        private BlueprintLibrary.AbsoluteBlueprintID cabOcclusion;
    }

    // Attributes ===================================================================================

    private InteriorInterface interiorInterface;
    private InteriorInterface carriageInteriorInterface;
    private String HUDControlsPath;
    private String minimalHUDControlsPath;
    private String HUDControlsTexturePath;
    /**
     * Both lists start empty; each ControlValue carries its default, minimum and maximum as
     * floats.
     */
    private List<ControlValue> controlValues = new ArrayList<>();
    private List<WiperPair> wiperPairs = new ArrayList<>();
}
