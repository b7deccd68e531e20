package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcColour;
import ch.tkl.rw.types.localisation.UserLocalisedString;

import java.util.ArrayList;
import java.util.List;

/**
 * Cab and HUD control setup. Both lists start empty rather than null; the two InteriorInterface
 * fields have no initialisers and may be null.
 */
public class ControlContainerBlueprint {
    private InteriorInterface interiorInterface;
    private InteriorInterface carriageInteriorInterface;
    private String HUDControlsPath;
    private String minimalHUDControlsPath;
    private String HUDControlsTexturePath;
    private List<ControlValue> controlValues = new ArrayList<>();
    private List<WiperPair> wiperPairs = new ArrayList<>();

    public static class WiperPair {
        private String slaveToAnimationA;
        private String slaveToAnimationB;
        private String textureID;
        private String normalsTextureID;
    }

    public static class InteriorInterface {
        private String interiorGeometryID;
        private NumberOfCabs numberOfCabs;
        private BlueprintLibrary.AbsoluteBlueprintID interiorCamera;
        private BlueprintLibrary.AbsoluteBlueprintID cabOcclusion;
    }

    /**
     * One named control. Nothing here checks that defaultValue lies within minimumValue and
     * maximumValue, so readers must not assume it.
     */
    public static class ControlValue {
        private String controlName;
        private float defaultValue;
        private float minimumValue;
        private float maximumValue;
        private String briefDescription;
        private String detailedDescription;
        /**
         * Wrapper Boolean: may be null, and unboxing a null throws NullPointerException.
         */
        private Boolean applyToConsist;
        private int HUDControlID;
        /**
         * Can mix interior, exterior and HUD elements, since all of them implement Element.
         */
        private List<Element> interfaceElements = new ArrayList<>();
    }

    /**
     * Has no access modifier, so this enum is visible only within package ch.tkl.rw.types.
     */
    enum InterfaceType {
        eCab,
        eCarriage,
        eBoth
    }

    /**
     * Marker interface grouping every control element; DifficultyType is implicitly public and
     * static as a member of an interface.
     */
    public interface Element {
        enum DifficultyType {
            StopGo,
            StopGoOnly,
            Intermediate,
            Expert
        }

    }

    public static class ExteriorElement implements Element {
        private String elementName;
        private Element.DifficultyType difficultyType;
        private HudElement.InterfaceLocation interfaceLocation;
    }

    /**
     * The input and output markers carry no methods; a type's role is read from which interfaces
     * it implements.
     */
    public interface InternalInteriorGeometryOutput {

    }

    public interface InternalInteriorGeometryInput {

        enum MovementType {
            MoveLeftRight,
            MoveRightLeft,
            MoveUpDown,
            MoveDownUp,
            PushButton,
            PushAndHoldButton
        }
    }

    /**
     * Implementers count as both input and output through either parent interface.
     */
    public interface InternalInteriorGeometryInputOutput extends InternalInteriorGeometryInput, InternalInteriorGeometryOutput {
    }

    public static class AmbientLightOutput extends InteriorElement {
        private List<AmbientLightKeyFrame> ambientLightKeyFrames = new ArrayList<>();
        private float minimumIntensity;
        private float maximumIntensity;

        /**
         * Key frames stay in insertion order; nothing here sorts them by time.
         */
        public static class AmbientLightKeyFrame {
            private float time;
            private HcColour colour;
        }
    }

    /**
     * Declares its own animationName; the one in InteriorGeometryOutput is private, so the two
     * fields are separate.
     */
    public static class InteriorDuoSwitch extends InteriorGeometryOutput implements InternalInteriorGeometryInputOutput {
        private String pickTransformName;
        private InternalInteriorGeometryInput.MovementType movementType;
        private float analogInputSensitivity;
        private float digitalInputSensitivity;
        private String animationName;
    }

    /**
     * Base for interior elements; its fields are protected, so subclasses and classes in this
     * package can access them directly.
     */
    public static class InteriorElement implements Element {
        protected String elementName;
        protected Element.DifficultyType difficultyType;
    }

    public static class InteriorGeometryInputOutput extends InteriorElement implements InternalInteriorGeometryInputOutput {
        private String pickTransformName;
        private InternalInteriorGeometryInput.MovementType movementType;
        private float analogInputSensitivity;
        private float digitalInputSensitivity;
        private String animationName;
        private InterfaceType outputInterface;
    }

    public static class InteriorGeometryInput extends InteriorElement implements InternalInteriorGeometryInput {
        private String pickTransformName;
        private InternalInteriorGeometryInput.MovementType movementType;
        private float analogInputSensitivity;
        private float digitalInputSensitivity;
    }

    public static class InteriorGeometryOutput extends InteriorElement implements InternalInteriorGeometryOutput {
        private String animationName;
        private InterfaceType outputInterface;
    }

    public static class InteriorGeometrySlaveOutput extends InteriorElement implements InternalInteriorGeometryOutput {
        private String animationName;
        private InterfaceType outputInterface;
    }

    /**
     * The list element type is NotchData, so it may also hold ExtendedNotchData entries.
     */
    public static class InteriorIrregularNotchedLever extends InteriorNotchedLeverBase {
        private Boolean displayNotchName;
        private List<NotchData> notch = new ArrayList<>();

        /**
         * Protected fields let ExtendedNotchData reuse identifier and value without accessors.
         */
        public static class NotchData {
            protected String identifier;
            protected float value;
        }

        public static class ExtendedNotchData extends NotchData {
            private UserLocalisedString localisedNotchName;
            private HcColour colour;
        }
    }

    public static class InteriorLever extends InteriorElement implements InternalInteriorGeometryInputOutput {
        protected String pickTransformName;
        protected InternalInteriorGeometryInput.MovementType movementType;
        protected float analogInputSensitivity;
        protected float digitalInputSensitivity;
        protected InterfaceType outputInterface;
        protected String animationName;
    }

    /**
     * Inherits every InteriorLever field; the repeated implements clause adds no new contract.
     */
    public static class InteriorMultiRefLever extends InteriorLever implements InternalInteriorGeometryInputOutput {
        private List<ControlReference> controlReference = new ArrayList<>();

        /**
         * Nothing here checks minimumValue against maximumValue for a referenced control.
         */
        public static class ControlReference {
            private String referenceName;
            private float minimumValue;
            private float maximumValue;
            private float outputAtMin;
            private float outputAtMax;
            private boolean disableInput;
        }
    }

    public static class InteriorNotchedLever extends InteriorNotchedLeverBase {
        private float numberOfNotches;
    }

    /**
     * Shared by regular and irregular notched levers; restInNotchedPosition is a nullable Boolean.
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

    public static class InteriorOutputDisplay extends InteriorElement {
        private String textureID;
        private Boolean overdraw;
        private int fontID;
        private RVector2 position;
        private RVector3 colour;
        private String prefix;
        private String suffix;
        private float shift;
        private float decimalPlaces;
    }

    public static class InteriorPushButton extends InteriorElement implements InternalInteriorGeometryInputOutput {
        private String pickTransformName;
        private InternalInteriorGeometryInput.MovementType movementType;
        private float analogInputSensitivity;
        private float digitalInputSensitivity;
        private String animationName;
        private InterfaceType outputInterface;
        private Boolean autoRelease;
    }

    public static class InteriorTriSwitch extends InteriorElement implements InternalInteriorGeometryInputOutput {
        private String pickTransformName;
        private InternalInteriorGeometryInput.MovementType movementType;
        private float analogInputSensitivity;
        private float digitalInputSensitivity;
        private String animationName;
        private InterfaceType outputInterface;
    }

    public static class InteriorVisibilityObject extends InteriorElement {
        private float lowerVisibilityThreshold;
        private float upperVisibilityThreshold;
        private String transformName;
        private ThresholdType thresholdType;
        private InterfaceType outputInterface;

        public enum ThresholdType {
            Value,
            Target
        }
    }

    public static class ExteriorAnimation extends ExteriorElement {
        private String animationID;
        private AnimStyle animStyle;

        public enum AnimStyle {
            Once,
            Toggle,
            Continuous,
            BackAndForthOnce,
            BackAndForthContinuous
        }
    }

    public static class HudElement implements Element {
        private String elementName;
        private Element.DifficultyType difficultyType;
        private InterfaceLocation interfaceLocation;

        public enum InterfaceLocation {
            Interior,
            Exterior,
            InteriorAndExterior
        }
    }
}
